/*
 * Runs the checks behind the Next button of the installer page that collects repository user
 * details. It picks a check sequence from the run mode (fresh install, config-only or
 * software-only run, primary or additional OMS upgrade) and runs database and filesystem checks
 * through EMGCInputValidation and related helpers. It records each outcome as a row in an
 * in-memory prereq list. The checks share static state: OUIInputMap carries inputs and receives
 * derived flags and paths, EMGCInputValidation.resultMap and ErrMsg carry query results, and
 * emdbPrereqResult holds the prereq kit rows that getCombinedPrereqList merges with the installer
 * rows into an HTML report. Repository user creation runs in a separate JVM that gets its
 * passwords on standard input and signals success through a marker file.
 */
package oracle.sysman.install.oneclick;

import java.awt.Container;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import oracle.bali.ewt.wizard.WizardPage;
import oracle.opatch.opatchsdk.homecollection.InstalledPatch;
import oracle.opatch.opatchsdk.homecollection.InstalledPatchesInventory;
import oracle.sysman.install.oneclick.queries.executeSql;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;
import oracle.sysman.install.oneclick.util.PluginUtil;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.omsca.util.CoreOMSConfigAssistantUtil;

/**
 * Handles the Next action of the LCM user page and runs the database,
 * install and upgrade prereq checks.
 **/
public class EMGCLcmUseronNext implements EMGCActionOnClickOfNext {
    /**
     * Holds the single instance handed out by getInstance. Because the instance is reused,
     * omsPrereqList keeps rows from earlier Next clicks unless clearSecondaryList is called.
     */
    static EMGCLcmUseronNext instance = null;

    /**
     * Result of the latest Next click. It is static so the GUI worker thread can store it and
     * actionsOnClickofNext can return it once the secondary loop ends. It is reset to null at the
     * start of every click.
     */
    static EMGCReturnType staticretVal = null;
    /**
     * Installer-side prereq rows added by addPrereqIntoList. getSecondPrereqList removes
     * duplicates from it in place, and getCombinedPrereqList appends it after the prereq kit rows.
     */
    ArrayList<EMGCDbPrereqObj> omsPrereqList = new ArrayList<EMGCDbPrereqObj>();

    /**
     * Running result of actionsOnClickofNext2: 2 means the checks so far passed and 3 means one
     * failed. checkAndSetTableSpaceForNoSeedNotUpgrade reads this field, so it must be set before
     * that call. actionsOnClickofNext4, runEmPrereqKit and most check helpers declare a local of
     * the same name that hides this field.
     */
    int pageLevelValidationretVal = 2;
    /**
     * Holds the shared input map as it was when this instance was built. actionsOnClickofNext2
     * passes it to setOMSDetailforUpgradeVersion.
     */
    HashMap ouiMap = EMGCInstallStaticVariables.OUIInputMap;
    /**
     * Whether the repository is reached through a non-SYS user. It is refreshed from the input map
     * on every Next click and decides which branch getDBUserDetails takes.
     */
    boolean INSTALL_WITH_NON_SYS_USER = false;
    public static boolean swonlyupg = false;

    /**
     * Creates the instance on first use. Every later call returns the same object, and therefore
     * the same prereq list.
     */
    public static EMGCLcmUseronNext getInstance() {
        if (instance == null) {
            instance = new EMGCLcmUseronNext();
        }
        return instance;
    }

    /**
     * Entry point for the Next button. It clears the previous click's result and kit rows, then
     * runs actionsOnClickofNext4 for a config-only upgrade and actionsOnClickofNext2 for every
     * other mode. In GUI mode the chosen method runs on a worker thread. In silent mode it runs
     * inline, and checkPrereqsForSilent then evaluates the rows it collected. The returned object
     * carries exit code 2 when the page may advance and 3 when it may not.
     */
    @Override
    public EMGCReturnType actionsOnClickofNext(HashMap map) {
        staticretVal = null;
        // Dropping the previous kit rows keeps getCombinedPrereqList from reporting an earlier
        // click's results when this click does not run the kit.
        EMGCInstallStaticVariables.emdbPrereqResult = (String[][]) null;
        EMGCLoggingUtil.writeToLog(" EMGCLcmUseronNext : EMGCInstaller.b_installPlugin_inSW  : " + EMGCInstaller.b_installPlugin_inSW +
                " EMGCInstaller.b_onlyConfig " + EMGCInstaller.b_onlyConfig + "  EMGCInstallStaticVariables.B_UPGRADE : " + EMGCInstallStaticVariables.B_UPGRADE + "isATPSDB" + EMGCInstallStaticVariables.isATPSDB);
        // new Boolean(String) is true only for "true" in any letter case, so a missing key or any
        // other text selects the SYS user path.
        INSTALL_WITH_NON_SYS_USER = new Boolean((String) EMGCInstallStaticVariables.OUIInputMap.get("INSTALL_WITH_NON_SYS_USER")).booleanValue();
        if (EMGCInstaller.isGUI()) {
            final Toolkit kit = Toolkit.getDefaultToolkit();
            // The secondary loop lets the waiting thread, normally the event dispatch thread, keep
            // dispatching paint and input events. This keeps the processing dialog responsive
            // while the database checks run.
            final SecondaryLoop loop =
                    kit.getSystemEventQueue().createSecondaryLoop();
            // Worker that runs the checks off the event thread. It writes its outcome into
            // staticretVal, which is read only after the loop has been exited.
            final Thread dbchecks = new Thread() {
                @Override
                public void run() {
                    try {
                        // The dialog is shown before any check starts. The repaint asks it to draw
                        // before the worker becomes busy with queries.
                        EMGCPopupUtil.showProcessingDialog(EMGCWizardFlow.getInstance().getWizardFrame(), ResourceBundleManager.getString("cs_emprereqkit_processing"));
                        EMGCInstallStaticVariables.BusyProcessingDialog.repaint();
                        if (EMGCInstaller.b_onlyConfig && EMGCInstallStaticVariables.B_UPGRADE) {
                            staticretVal = actionsOnClickofNext4(map);
                        } else
                            staticretVal =
                                    actionsOnClickofNext2(map);
                    } finally {

                        // Both steps sit in finally so that an exception thrown by a check still
                        // closes the dialog and releases loop.enter. Without loop.exit the waiting
                        // thread would stay blocked.
                        EMGCPopupUtil.stopProcessingDialog();
                        loop.exit();
                    }
                }
            };

            // The thread starts before the loop is entered. enter then blocks this call until the
            // worker calls exit, so staticretVal is already set when the method returns.
            dbchecks.start();
            loop.enter();
        } else
        {
            //adding 1 way / 2 way ssl check
            if (EMGCInstaller.b_supportssl_install) {
                // Silent mode only. The SSL store settings are checked before any database work.
                // Errors go through the logger at severe level, and nothing comes back through the
                // argument.
                checkOneTwoWaySSLConnection(staticretVal);
            }

            if (EMGCInstaller.b_onlyConfig && EMGCInstallStaticVariables.B_UPGRADE) {
                staticretVal = actionsOnClickofNext4(map);
            } else
                staticretVal = actionsOnClickofNext2(map);

            EMGCLoggingUtil.writeToLog("This is silent install .. checking all prereqs ..");
                // Runs after the checks because it reads the rows they added. It builds the
                // combined list, rewrites the HTML report and reports failures through the logger.
                checkPrereqsForSilent();
        }

        // In GUI mode this is the value the worker stored; in silent mode it is the value set
        // inline above.
        return staticretVal;
    }

    /**
     * Check sequence for a config-only upgrade. It runs the repository user step, then decides
     * from ReposVersionCheckForAddUpgrade whether this host upgrades the primary OMS or an
     * additional one. It runs the software library and lifecycle admin checks and, for upgrades
     * from older releases, copies the old home's admin server details into the input map. It then
     * prefills the next wizard page and ends with the RU version check and, for the primary only,
     * the prereq kit. Failed checks add FAILED rows and set returnVal to 3; the method returns
     * early only when the repository user step fails.
     */
    public EMGCReturnType actionsOnClickofNext4(HashMap map) {
        EMGCLoggingUtil.writeToLog("*** EMGCLcmUser : actionsOnClickofNext4 Start...............");
        boolean add_oms_upg = false;
        int totalNoOfTargets = 0;
        EMGCReturnType returnVal = new EMGCReturnType(2, "");
        // This local starts at 2 and hides the field, so the guard below always admits the block,
        // and the field itself is not changed by this method.
        int pageLevelValidationretVal = 2;
        int pageValidationResult = 2;

        EMGCLoggingUtil.writeToLog("Calling CreateLCMuserblock for upgrade on next4.. here sys user:" +
                (String) EMGCInstallStaticVariables.OUIInputMap.get("SYS_USER") + " dbuser:" +
                (String) EMGCInstallStaticVariables.OUIInputMap.get("dbUser") + "INSTALL_WITH_NON_SYS_USER" +
                (String) EMGCInstallStaticVariables.OUIInputMap.get("INSTALL_WITH_NON_SYS_USER") + " from map dbUser: " + map.get("dbUser"));
            if (pageLevelValidationretVal == 2) {
                EMGCLoggingUtil.writeToLog("EMGCLcmUseronNext : CONNECT_STRING " + EMGCInstallStaticVariables.OUIInputMap.get("CONNECT_STRING"));
            if (EMGCInstaller.isSilentInstall()) {
                EMGCLoggingUtil.writeToLog("Validating dbuser,dbpassword for silent\n");
                // Silent runs validate dbUser and dbPassword before any connection is made. The
                // validation runs only when INSTALL_WITH_NON_SYS_USER is set in the map.
                validateAllUserPwdForSilent();
            }
            // returnVal was just created with code 2, so the repository user step always runs
            // here. A 3 from it ends the sequence, because the later checks connect as that user.
            if (returnVal.getExitcode() == 2) {
                returnVal = getDBUserDetails(returnVal);
                if (returnVal.getExitcode() == 3) {
                    return returnVal;
                }
            }

            // INSTALL_TYPE 3, set below, marks the additional OMS path for the rest of the
            // installer.
            if (EMGCInstallStaticVariables.INSTALL_TYPE == 1 || EMGCInstallStaticVariables.INSTALL_TYPE == 3) {
                // calling RepoVErsionCheckForAddUpgrade if first OMS gets upgraded
                int retValue = EMGCInputValidation.validate("ReposVersionCheckForAddUpgrade", "abc");
                if (retValue != 2 && EMGCInstallStaticVariables.IsAdminHost)
                {
                    EMGCInstallStaticVariables.OUIInputMap.put("EM_INSTALL_TYPE", "NOSEED");

                    System.getProperty("emgcinstaller.ignoreBP1AgtCheck");
                } else
                {
                    add_oms_upg = true;
                    HashMap ouiMap = EMGCInstallStaticVariables.OUIInputMap;
                    EMGCInstallStaticVariables.INSTALL_TYPE = 3;
                    EMGCInstallStaticVariables.OUIInputMap.put("EM_INSTALL_TYPE", "OMS");
                    // On the additional path the middleware home must match the first OMS's home.
                    // A mismatch adds a FAILED row, sets returnVal to 3 and stops the RU and kit
                    // steps at the end.
                    pageLevelValidationretVal = checkForFirstOMSHome(returnVal);

                    //  fresh/upgrade install related settings
                    EMGCInstallStaticVariables.OUIInputMap.put("b_reposUpgrade", "false");
                    EMGCInstallStaticVariables.OUIInputMap.put("b_omsUpgrade", "true");
                    EMGCInstallStaticVariables.OUIInputMap.put("b_FirstOMSUpgradeORFreshInstall", "false");
                }
                EMGCLoggingUtil.writeToLog("pageLevelValidationretVal before checking isBugFixedInInstalledPatches" + pageLevelValidationretVal);
                // INSTALL_TYPE is tested again because it may have just become 3. Only the primary
                // path with a passing result gets the repository MDS flag and the first-OMS flag.
                if (EMGCInstallStaticVariables.INSTALL_TYPE == 1 && pageLevelValidationretVal == 2) {
                    if (EMGCInstaller.b_supportssl_install) {
                        // The JDBC patch check applies only to SSL installs. Its outcome is a
                        // prereq row, not a change to the return code.
                        isBugFixedInInstalledPatches();
                    }
                    HashMap ouiMap = EMGCInstallStaticVariables.OUIInputMap;

                    EMGCInstallStaticVariables.OUIInputMap.put("b_reposMDSSchema", "true");
                    EMGCInstallStaticVariables.OUIInputMap.put("b_FirstOMSUpgradeORFreshInstall", "true");
                }
            }

            EMGCLoggingUtil.writeToLog("Other checks for upgrade");
            if ((pageLevelValidationretVal == 2)) {
                EMGCLoggingUtil.writeToLog("EMGCInstaller.b_skipSWLibLocValidation flag value is :: " + EMGCInstaller.b_skipSWLibLocValidation);
                if (!EMGCInstaller.b_skipSWLibLocValidation) {
                    if (!add_oms_upg) {
                        // Overwrites the running result, so a failed library location skips both
                        // the RU check and the prereq kit at the end. The location is not checked
                        // on the additional path.
                        pageLevelValidationretVal = checkSWLibValid(returnVal);
                    }
                }
                if (!EMGCInstaller.b_skipManagementLCMAdmin) {
                    if (EMGCInstallStaticVariables.IsAdminHost) {
                        // Runs only on the admin host. It records its outcome as a row and always
                        // returns 2, so it never blocks the sequence by itself.
                        validateManagementLCMAdmin();
                    }
                }
            }
        }
        HashMap ouiMap = EMGCInstallStaticVariables.OUIInputMap;
        // For upgrades from older releases, the admin server host, HTTPS port and user name are
        // read from the old OMS home's configuration for the OMS named by OMSNAME.
        if (EMGCInstallStaticVariables.upgrade_from_12_to_13 || EMGCInstallStaticVariables.upgrade_from_1301_to_1302) {

            String oldOmsHome = (String) ouiMap.get("s_oldOMSHome");
            String omsName = (String) ouiMap.get("OMSNAME");
            // AS_HOST,AS_HTTPS_PORT,AS_USERNAME
            String hostname = CoreOMSConfigAssistantUtil.getPropertyValue(oldOmsHome, omsName, "AS_HOST", OiiolTextLogger.getTextLogger());
            String port = CoreOMSConfigAssistantUtil.getPropertyValue(oldOmsHome, omsName, "AS_HTTPS_PORT", OiiolTextLogger.getTextLogger());
            String userName = CoreOMSConfigAssistantUtil.getPropertyValue(oldOmsHome, omsName, "AS_USERNAME", OiiolTextLogger.getTextLogger());

            // GUI mode copies the values only when all three are non-empty, and also locks the
            // matching fields on the ExistingWebLogicDetails page. Silent mode stores the values
            // as read, including null or empty ones.
            if (EMGCInstaller.isGUI()) {
                if (hostname != null && hostname.length() != 0 && port != null &&
                        port.length() != 0 && userName != null && userName.length() != 0) {
                    ExistingWebLogicDetails.getInstance().setValuesToMakeNonEditable(hostname, port, userName);
                    EMGCInstallStaticVariables.OUIInputMap.put("ADMIN_SERVER_HOSTNAME", hostname);
                    EMGCInstallStaticVariables.OUIInputMap.put("ADMIN_SERVER_PORT", port);
                    EMGCInstallStaticVariables.OUIInputMap.put("WLS_ADMIN_SERVER_USERNAME", userName);
                }
            } else {
                EMGCInstallStaticVariables.OUIInputMap.put("ADMIN_SERVER_HOSTNAME", hostname);
                EMGCInstallStaticVariables.OUIInputMap.put("ADMIN_SERVER_PORT", port);
                EMGCInstallStaticVariables.OUIInputMap.put("WLS_ADMIN_SERVER_USERNAME", userName);
            }
        }

        // setting the default values..
        if (EMGCInstaller.isGUI()) {
            // Defaults are pushed into the next page after the map updates above, so the page
            // shows the derived values. Doing this earlier would show stale entries.
            WizardPage nextPage = EMGCInstallStaticVariables.dynamicWizard.getPageAt(EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex() + 1);
            EMGCComponentUtil.setDefaultValuesToInputFields((Container) nextPage.getContent(), EMGCInstallStaticVariables.OUIInputMap);
        }
        EMGCLoggingUtil.writeToLog("add_oms_upg value is " + add_oms_upg);

        // Tests the local result, so a failed first-OMS home check or a failed library check
        // suppresses both the RU check and the kit.
        if (pageLevelValidationretVal == 2) {
            if (EMGCInstaller.b_onlyConfig) {
                EMGCLoggingUtil.writeToLog("EMGCLcmUseronNext EMGCInstaller.b_config " + EMGCInstaller.b_config);
                String newOmsHome = EMGCInstallStaticVariables.CONFIGUREGC_ORACLE_HOME;
                EMGCLoggingUtil.writeToLog("EMGCLcmUseronNext: Calling RU mapping check for new oms home:" + newOmsHome);
                // In config-only mode the RU version check runs against the newly configured home
                // rather than the scratch path.
                ruVersionCheck(newOmsHome);
                if (!add_oms_upg) {
                    EMGCLoggingUtil.writeToLog("Calling em prereq kit for primary oms upgrade configureGC ");
                    // The kit runs only for the primary upgrade. Additional OMS upgrades report
                    // installer rows only.
                    runEmPrereqKit();
                }
            }
        }

        EMGCLoggingUtil.writeToLog("*** EMGCLcmUser : actionsOnClickofNext4 End...............");
        return returnVal;
    }

    /**
     * Check sequence for every mode except a config-only upgrade. The upgrade branch runs the
     * repository user step, chooses primary or additional OMS, and runs version, plugin,
     * certificate, software library and agent checks while setting the plugin page sequencers. The
     * install branch validates the user and memory and, for type 3, the repository version. Both
     * branches then set tablespace defaults and upgrade OMS details, run the JDBC patch check, and
     * run the prereq kit where it applies. Failures add FAILED rows and set returnVal to 3; the
     * method returns early only when the repository user cannot be validated.
     */
    public EMGCReturnType actionsOnClickofNext2(HashMap map)
    {
        EMGCLoggingUtil.writeToLog("*** EMGCLcmUser : actionsOnClickofNext2 Start...............");
        boolean add_oms_upg = false;
        int totalNoOfTargets = 0;
        EMGCReturnType returnVal = new EMGCReturnType(2, "");
        int pageValidationResult = 2;
        // The field is reset so that a failure from an earlier click does not carry into this run.
        // checkAndSetTableSpaceForNoSeedNotUpgrade reads the field later.
        pageLevelValidationretVal = 2;
        EMGCLoggingUtil.writeToLog("INSTALL_TYPE : " + EMGCInstallStaticVariables.INSTALL_TYPE
                + " B_UPGRADE : " + EMGCInstallStaticVariables.B_UPGRADE
                + " b_onlyConfig : " + EMGCInstaller.b_onlyConfig + "INSTALL_WITH_NON_SYS_USER:"
                + INSTALL_WITH_NON_SYS_USER
                + "  b_installPlugin_inSW:" + EMGCInstaller.b_installPlugin_inSW
        );
        // Silent credential validation is skipped in software-only plugin mode and when isATPSDB
        // is set.
        if (EMGCInstaller.isSilentInstall() && (!EMGCInstaller.b_installPlugin_inSW) && (!EMGCInstallStaticVariables.isATPSDB)) {
            EMGCLoggingUtil.writeToLog("Validating dbuser,dbpassword for silent\n");
            validateAllUserPwdForSilent();
        }

        // Silent config-only runs never show the plugin selection page, so the plugin model is
        // loaded here if it is still null.
        if (EMGCInstaller.b_onlyConfig && EMGCInstaller.isSilentInstall()) {
            if (EMGCInstallStaticVariables.pluginsSelectionsModel == null) {
                EMGCInstallStaticVariables.pluginsSelectionsModel = EMGCPluginSelectionDlgonNext.getPluginInfo();
            }
        }

        if (EMGCInstallStaticVariables.B_UPGRADE) {

            EMGCLoggingUtil.writeToLog(" EMGCLcmUseronNext: It could be  s/w only primary oms upgrade +  s/w only add oms upg+ end to end  primary upg ");
            if (EMGCInstallStaticVariables.INSTALL_TYPE == 1 || EMGCInstallStaticVariables.INSTALL_TYPE == 3) {

                // Software-only plugin mode skips the repository user step. In any other mode a 3
                // from it ends the sequence.
                if (!EMGCInstaller.b_installPlugin_inSW) {
                    returnVal = getDBUserDetails(returnVal);
                    if (returnVal.getExitcode() == 3) {
                        return returnVal;
                    }
                }
                if (!EMGCInstaller.b_skipManagementLCMAdmin) {
                    // The lifecycle admin check is skipped for INSTALL_TYPE 3 and in software-only
                    // plugin mode.
                    if ((!EMGCInstaller.b_installPlugin_inSW) && EMGCInstallStaticVariables.INSTALL_TYPE != 3) {
                        validateManagementLCMAdmin();
                    }
                }

                if (EMGCInstallStaticVariables.IsAdminHost) {
                    // GET_CONFIG_TYPE runs only on the admin host, where it also records the
                    // target count. On other hosts the running result stays 2.
                    pageLevelValidationretVal = checkConfigtype(returnVal);
                }
                if (pageLevelValidationretVal == 2)
                {
                    // calling RepoVErsionCheckForAddUpgrade if first OMS gets upgraded
                    int retValue = EMGCInputValidation.validate("ReposVersionCheckForAddUpgrade", "abc");
                    if (retValue != 2 && EMGCInstallStaticVariables.IsAdminHost) {
                        EMGCInstallStaticVariables.OUIInputMap.put("EM_INSTALL_TYPE", "NOSEED");

                        System.getProperty("emgcinstaller.ignoreBP1AgtCheck");
                    } else
                    {
                        add_oms_upg = true;
                        if (retValue == 2) {
                            EMGCInstallStaticVariables.OUIInputMap.put("FIRST_OMS_UPGRADED", "TRUE");
                        } else {
                            EMGCInstallStaticVariables.OUIInputMap.put("FIRST_OMS_UPGRADED", "FALSE");
                        }
                        EMGCLoggingUtil.writeToLog("Setting the value for FIRST_OMS_UPGRADED " + EMGCInstallStaticVariables.OUIInputMap.get("FIRST_OMS_UPGRADED"));
                        EMGCInstallStaticVariables.INSTALL_TYPE = 3;
                        EMGCInstallStaticVariables.OUIInputMap.put("EM_INSTALL_TYPE", "OMS");
                        // The middleware home comparison runs only when b_config is set.
                        if (EMGCInstaller.b_config) {
                            pageLevelValidationretVal = checkForFirstOMSHome(returnVal);
                        }
                        //  fresh/upgrade install related settings
                        EMGCInstallStaticVariables.OUIInputMap.put("b_reposUpgrade", "false");
                        EMGCInstallStaticVariables.OUIInputMap.put("b_omsUpgrade", "true");
                        EMGCInstallStaticVariables.OUIInputMap.put("b_FirstOMSUpgradeORFreshInstall", "false");
                    }
                }
                // Primary path: the basic upgrade check runs first, and the minimum version check
                // runs only if it passed. The repository, MDS and BI flags are written whatever
                // the two results were.
                if (EMGCInstallStaticVariables.INSTALL_TYPE == 1 && pageLevelValidationretVal == 2) {
                    EMGCLoggingUtil.writeToLog("Calling NOSEED_INSTALL with valid result");
                    pageLevelValidationretVal = checkBasicUpgradeVal(returnVal);
                    EMGCLoggingUtil.writeToLog("Start checking upgrade 12_to_13 ");

                    if (pageLevelValidationretVal == 2) {
                        pageLevelValidationretVal = checkOtherUpgradeVal(returnVal);
                    }
                    EMGCLoggingUtil.writeToLog("setting value in OUI map");
                    EMGCInstallStaticVariables.OUIInputMap.put("b_reposMDSSchema", "true");
                    EMGCInstallStaticVariables.OUIInputMap.put("b_FirstOMSUpgradeORFreshInstall", "true");
                    //Enabling BI Config
                    EMGCInstallStaticVariables.OUIInputMap.put("b_BIConfig", "true");
                    EMGCLoggingUtil.writeToLog("End checking upgrade 12_to_13 ");
                }
            }
            String scratchPath = "";
            // Enters only when every check since the reset has passed; INSTALL_TYPE now tells the
            // primary path (1) from the additional path.
            if (pageLevelValidationretVal == 2 && EMGCInstallStaticVariables.B_UPGRADE) {
                EMGCLoggingUtil.writeToLog("Inside upgrade 12_to_13c");
                if (EMGCInstallStaticVariables.INSTALL_TYPE == 1) {
                    // The repository readiness checks apply only to the primary upgrade.
                    pageLevelValidationretVal = runUpgradeChecks(returnVal);
                }

                if (pageLevelValidationretVal == 2) {
                    EMGCLoggingUtil.writeToLog("Inside only Valid block to check install plugins");
                    // primary OMS upgrade: plugin selections come from the installed plugins prereq result
                    if (EMGCInstallStaticVariables.INSTALL_TYPE == 1) {

                        EMGCLoggingUtil.writeToLog("b_skipAgtVersionCheck flag value is " + EMGCInstaller.b_skipAgtVersionCheck);

                        // Primary upgrade: the installed plugins read from the repository feed
                        // updatePluginInfoForUpgrade, which adjusts the current plugin model. A
                        // query failure or an update failure adds a FAILED row and sets 3.
                        pageLevelValidationretVal = EMGCInputValidation.validate("GET_INSTALLED_PLUGINS", "abc");
                        if (pageLevelValidationretVal == 3) {
                            addPrereqIntoList(ResourceBundleManager.getString("GET_INSTALLED_PLUGINS"), EMGCInputValidation.getErrMsg(), EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
                            returnVal.setExitcode(3, "");
                            pageLevelValidationretVal = 3;
                        } else {
                            EMGCReturnType pluginretVal = EMGCPluginSelectionDlgonNext.updatePluginInfoForUpgrade((String) EMGCInputValidation.resultMap.get("get12101InstalledPlugins"), EMGCPluginSelectionDlgonNext.getPluginInfo());
                            if (pluginretVal.getExitcode() == 3) {

                                returnVal.setExitcode(3, "");
                                pageLevelValidationretVal = 3;
                                addPrereqIntoList(ResourceBundleManager.getString("GET_INSTALLED_PLUGINS"), pluginretVal.getErrorMsg(), EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
                            } else {
                                // show the plugin deploy pages
                                 if (EMGCInstaller.isGUI()) {
                                    if (EMGCInstaller.b_installPlugin_inSW) {
                                        EMGCWizardFlow.getInstance().pluginsDeployLaterPageSequencer.setSequenceIndex(1);
                                    } else {
                                        EMGCWizardFlow.getInstance().pluginsDeployPageSequencer.setSequenceIndex(1);
                                    }
                                    //Now showing the plugin upgrade page
                                    EMGCWizardFlow.getInstance().pluginsUpgradePageSequencer.setSequenceIndex(1);
                                }
                            }
                            // Runs whether or not the plugin update above failed, and its result
                            // replaces the running value. returnVal keeps any earlier 3.
                            pageLevelValidationretVal = checkObsoletePlugins(returnVal);
                        }
                    } else {
                        // Additional OMS path: the installed plugin query must succeed before
                        // getAddOmsPlugins reads its results from resultMap.
                        pageLevelValidationretVal = EMGCInputValidation.validate("GET_INSTALLED_PLUGINS", "abc");
                        if (pageLevelValidationretVal == 3) {

                            returnVal.setExitcode(3, "");
                            pageLevelValidationretVal = 3;
                            addPrereqIntoList(ResourceBundleManager.getString("GET_INSTALLED_PLUGINS"), EMGCInputValidation.getErrMsg(), EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
                        } else {
                            pageLevelValidationretVal = getAddOmsPlugins(returnVal);
                        }
                    }
                }
            }

            // The expired certificate check applies to the primary upgrade unless
            // b_skipExpiredCertCheck is set. It runs whatever the running result is, and replaces
            // it.
            if (!add_oms_upg && EMGCInstallStaticVariables.B_UPGRADE && !EMGCInstaller.b_skipExpiredCertCheck) {
                pageLevelValidationretVal = checkExpiredCerts(returnVal);
            }

            EMGCLoggingUtil.writeToLog("Other checks for upgrade");
            // This block runs only when the value left by the certificate check, or by the earlier
            // checks when that check was skipped, is still 2.
            if (pageLevelValidationretVal == 2) {
                if (EMGCInstallStaticVariables.B_UPGRADE && !EMGCInstaller.b_installPlugin_inSW) {
                    // For a full upgrade the RU check uses the installer scratch path as the new
                    // home. Software-only plugin mode skips it.
                    scratchPath = System.getProperty("oracle.installer.scratchPath");
                    EMGCLoggingUtil.writeToLog("EMGCLcmUseronNext: Calling RU mapping check. Scratchpath: " + scratchPath);
                    ruVersionCheck(scratchPath);
                }

                if (EMGCInstallStaticVariables.B_UPGRADE && !add_oms_upg && !EMGCInstaller.b_skipEmdrepTargetCheck) {
                    // Checks which agent monitors the repository target; primary path only. Its
                    // result replaces the running value. A query failure adds a FAILED row but
                    // leaves returnVal as it is.
                    pageLevelValidationretVal = checkAgentStatus();
                }

                // Plugin inventory migration is switched off for every upgrade that reaches this
                // block.
                EMGCInstallStaticVariables.OUIInputMap.put("b_pluginInvMig", "false");

                EMGCLoggingUtil.writeToLog("EMGCInstaller.b_skipSWLibLocValidation flag value is : " + EMGCInstaller.b_skipSWLibLocValidation);
                if (!EMGCInstaller.b_skipSWLibLocValidation) {

                    if (!add_oms_upg) {
                        pageLevelValidationretVal = checkSWLibValid(returnVal);
                    }
                }
                // The EMCA certificate check applies only to upgrades from 12 to 13, and only
                // while the earlier checks in this block passed.
                if (EMGCInstallStaticVariables.upgrade_from_12_to_13) {
                    EMGCLoggingUtil.writeToLog("b_skipEmcaCertValidation flag value is "
                            + EMGCInstaller.b_skipEmcaCertValidation);
                    if (!EMGCInstaller.b_skipEmcaCertValidation) {
                        if (!add_oms_upg && (pageLevelValidationretVal == 2)) {
                            pageLevelValidationretVal = checkEmcaCert(returnVal);
                        }
                    }
                }
            }

            //CSA plugin check for Agent Upgrades
            EMGCLoggingUtil.writeToLog("CSA plugin check for agent upgrade");
            EMGCLoggingUtil.writeToLog("EMGCInstaller.b_skipCSAPlgCheck flag value is "
                    + EMGCInstaller.b_skipCSAPlgCheck);
            // The CSA, VT, TLS and 12c target checks below run whatever the earlier results were,
            // and each replaces pageLevelValidationretVal. After them the variable reflects only
            // the last check that ran; earlier failures survive in returnVal and in the prereq
            // list. The TLS and target checks only warn, but a 3 from their queries still skips
            // the agent patch check.
            if (EMGCInstallStaticVariables.B_UPGRADE && !EMGCInstaller.b_skipCSAPlgCheck) {
                if (!add_oms_upg) {
                    pageLevelValidationretVal = checkAgentCSAPlugin(returnVal);
                }
            }

            //VT plugin check for Agent Upgrades
            EMGCLoggingUtil.writeToLog("VT plugin check for agent upgrade");
            EMGCLoggingUtil.writeToLog("EMGCInstaller.b_skipVTPlgCheck flag value is "
                    + EMGCInstaller.b_skipVTPlgCheck);
            if (EMGCInstallStaticVariables.B_UPGRADE && !EMGCInstaller.b_skipVTPlgCheck) {
                if (!add_oms_upg) {
                    pageLevelValidationretVal = checkAgentVTPlugin(returnVal);
                }
            }

            //Agent TLS protocol version check for Agent Upgrades
            EMGCLoggingUtil.writeToLog("Check for TLS protocol version in agents");
            EMGCLoggingUtil.writeToLog("b_skipTLSVersionCheck flag value is "
                    + EMGCInstaller.b_skipTLSVersionCheck);
            if (EMGCInstallStaticVariables.B_UPGRADE && !EMGCInstaller.b_skipTLSVersionCheck) {
                pageLevelValidationretVal = checkAgentTLSVersion();
            }

            EMGCLoggingUtil.writeToLog("Check for Exadata 12c target types");
            EMGCLoggingUtil.writeToLog("b_skipExa12cTargetsCheck flag value is "
                    + EMGCInstaller.b_skipExa12cTargetsCheck);
            if (EMGCInstallStaticVariables.B_UPGRADE && !EMGCInstaller.b_skipExa12cTargetsCheck) {
                pageLevelValidationretVal = checkExadata12cTargets();
            }

            EMGCLoggingUtil.writeToLog("b_skipAgtPatchCheck flag value is "
                    + EMGCInstaller.b_skipAgtPatchCheck);
            // The agent patch check runs for the primary upgrade only, and only while the running
            // value is still 2.
            if (!EMGCInstaller.b_skipAgtPatchCheck) {
                if (!add_oms_upg) {
                    if (pageLevelValidationretVal == 2) {
                        pageLevelValidationretVal = checkAgentPatches(returnVal);
                    }
                }
            }

            // Adds an informational compatibility row on the admin host for upgrades that are not
            // config-only, provided the sequence has passed so far.
            if (!EMGCInstaller.b_onlyConfig && EMGCInstallStaticVariables.IsAdminHost
                    && pageLevelValidationretVal == 2) {
                addPrereqIntoList(ResourceBundleManager.getString("cs_upgrade_compatibility_info"),
                        ResourceBundleManager.getString("cs_upgrade_compatibility_info"), EMGCInstallStaticVariables.INFO, EMGCInstallStaticVariables.NOT_REQUIRED);
            }

        }
        else
        {
            EMGCLoggingUtil.writeToLog("Its Install flow ( End to end  || ConfigureGC) ***********");

            // Silent non-SYS installs check the user name's syntax first. A failure returns before
            // any connection is attempted.
            if (INSTALL_WITH_NON_SYS_USER&&EMGCInstaller.isSilentInstall()&&(!EMGCInstallStaticVariables.isATPSDB)) {
                if (!validateDBUserName(returnVal)) {
                    return returnVal;
                }
            }

            // isATPSDB skips the repository user step. Otherwise a 3 from it ends the sequence.
            if (!EMGCInstallStaticVariables.isATPSDB) {
                returnVal = getDBUserDetails(returnVal);
            }
            if (returnVal.getExitcode() == 3) {
                return returnVal;
            }

            EMGCLoggingUtil.writeToLog(" pageValidationResult value before PhysicalMemCheck" + pageValidationResult);
            if (pageLevelValidationretVal == 2) {

                // A physical memory shortfall only adds a WARNING row; it never changes the return
                // code.
                pageValidationResult = EMGCInputValidation.validate("PhysicalMemCheck", "abc");
                EMGCLoggingUtil.writeToLog("PhysicalMemCheck");
                if (pageValidationResult == 3) {
                    addPrereqIntoList(ResourceBundleManager.getString("PhysicalMemCheck"), EMGCInputValidation.getErrMsg(), EMGCInstallStaticVariables.WARNING, EMGCInstallStaticVariables.MANUAL);

                }
            }

            if (EMGCInstallStaticVariables.INSTALL_TYPE == 3) {
                // Repository version check for type 3. With b_noConfig a failure is only a
                // WARNING; otherwise it is FAILED and returnVal becomes 3. Messages that start
                // with ERROR get the database connection error text appended. Both failure
                // branches break, so the loop repeats only when the result is neither 2 nor 3.
                do {
                    pageLevelValidationretVal = EMGCInputValidation.validate("REPOSVERSIONCHECK", "abc");
                    if (pageLevelValidationretVal == 3 && EMGCInstaller.b_noConfig) {
                        if (EMGCInputValidation.ErrMsg.startsWith("ERROR")) {
                            addPrereqIntoList(ResourceBundleManager.getString("REPOSVERSIONCHECK"),
                                    EMGCInputValidation.ErrMsg + EMGCUtil.getDBconnectionError(), EMGCInstallStaticVariables.WARNING, EMGCInstallStaticVariables.MANUAL);
                        } else {
                            addPrereqIntoList(ResourceBundleManager.getString("REPOSVERSIONCHECK"), EMGCInputValidation.getErrMsg(), EMGCInstallStaticVariables.WARNING, EMGCInstallStaticVariables.MANUAL);
                        }
                        break;
                    }
                    if (pageLevelValidationretVal == 3 && !EMGCInstaller.b_noConfig) {

                        if (EMGCInputValidation.ErrMsg.startsWith("ERROR")) {
                            addPrereqIntoList(ResourceBundleManager.getString("REPOSVERSIONCHECK"), EMGCInputValidation.ErrMsg + EMGCUtil.getDBconnectionError(), EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
                        } else {
                            addPrereqIntoList(ResourceBundleManager.getString("REPOSVERSIONCHECK"), EMGCInputValidation.getErrMsg(), EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
                        }
                        returnVal.setExitcode(3, "");
                        break;
                    }
                } while (pageLevelValidationretVal != 2);
            }

            // Only type 1 stores true for the repository MDS schema flag; every other type stores
            // false.
            if (EMGCInstallStaticVariables.INSTALL_TYPE == 1) {
                EMGCInstallStaticVariables.OUIInputMap.put("b_reposMDSSchema", "true");
            }
            else {
                EMGCInstallStaticVariables.OUIInputMap.put("b_reposMDSSchema", "false");
            }
        }

        // Fresh installs of any type except 4 set tablespace defaults through the field-driven
        // method. Upgrades and type 4 installs take the else branch, which for a type 4 fresh
        // install only prefills the next page.
        if (EMGCInstallStaticVariables.INSTALL_TYPE != 4 && !EMGCInstallStaticVariables.B_UPGRADE) {
            checkAndSetTableSpaceForNoSeedNotUpgrade(map);
        }else {

            // Tablespace defaults for an upgrade are set only on the primary path, and only when
            // the checks passed.
            if (EMGCInstallStaticVariables.INSTALL_TYPE == 1 && EMGCInstallStaticVariables.B_UPGRADE && pageLevelValidationretVal == 2) {
                checkAndSetTableSpace(map);
            }

            if (EMGCInstallStaticVariables.B_UPGRADE) {
                // Copies the old home's admin server details for every upgrade, before the next
                // page's defaults are set below.
                setOMSDetailforUpgradeVersion(ouiMap);
            }


            if (EMGCInstaller.isGUI()) {
                WizardPage nextPage =
                    EMGCInstallStaticVariables.dynamicWizard.getPageAt(EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex() + 1);
                EMGCComponentUtil.setDefaultValuesToInputFields((Container) nextPage.getContent(),
                        EMGCInstallStaticVariables.OUIInputMap);
            }
        }
        // Checking JDBC bug fix in the installed patches
        EMGCLoggingUtil.writeToLog("calling isBugFixedInInstalledPatches" + "....b_onlyConfig::" + EMGCInstaller.b_onlyConfig + "  b_supportssl_install:" + EMGCInstaller.b_supportssl_install);
        // JDBC patch check for config-only SSL runs that have passed so far. It only adds a row.
        if (pageLevelValidationretVal == 2 && EMGCInstaller.b_onlyConfig && EMGCInstaller.b_supportssl_install) {
            isBugFixedInInstalledPatches();
        }

        if (pageLevelValidationretVal == 2) {
            EMGCLoggingUtil.writeToLog("b_install " + EMGCInstaller.b_install + "b_onlyConfig" + EMGCInstaller.b_onlyConfig +
                "  sw only flag" + EMGCInstaller.b_installPlugin_inSW + "add_oms_upg: " + add_oms_upg + "  b_config" + EMGCInstaller.b_config);
            // Prereq kit block, for the primary only. When b_install or b_onlyConfig is set
            // outside software-only plugin mode, the kit runs only if b_config is also set. Any
            // exception from the kit sets returnVal to 3 with the basic DB check error type.
            if (!add_oms_upg) {
                if ((EMGCInstaller.b_install || EMGCInstaller.b_onlyConfig) && (!EMGCInstaller.b_installPlugin_inSW)) {
                    try {
                            EMGCLoggingUtil.writeToLog("EMGCLcmUseronNext Running emprereqkit for end to end install of primary oms..");

                        // Run EMPrereqKit only for end-to-end , sw only will have no targets and no db connection.
                        if (EMGCInstaller.b_config) {
                            runEmPrereqKit();
                        }

                    } catch (Exception e) {
                        EMGCLoggingUtil.writeToLog("ERROR :" + ResourceBundleManager.getString("cs_emprereq_exception"));
                        returnVal.setExitcode(3, OneClickConstants.DB_BASIC_CHECK);
                    }



                } else {
                    // Reached in software-only plugin mode, or when neither b_install nor
                    // b_onlyConfig is set. A config-only fresh install still runs the kit.
                    // Otherwise EMPREREQKIT_RESULTDIR is set to .gcinstall_temp under the
                    // middleware home.
                    if (EMGCInstaller.b_onlyConfig && !EMGCInstallStaticVariables.B_UPGRADE) {
                        try {
                            EMGCLoggingUtil.writeToLog("EMGCLcmUseronNext Running emprereqkit for configureGC install of primary oms..");
                            runEmPrereqKit();
                        } catch (Exception e) {
                            EMGCLoggingUtil.writeToLog("ERROR :" + ResourceBundleManager.getString("cs_emprereq_exception"));
                            returnVal.setExitcode(3, OneClickConstants.DB_BASIC_CHECK);
                        }
                    } else {
                        //For sw only primary upgrade
                        String tempDir =EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_MIDDLEWARE_HOME_LOCATION")+ File.separator + ".gcinstall_temp";
                        EMGCInstallStaticVariables.OUIInputMap.put("EMPREREQKIT_RESULTDIR", tempDir);
                    }
                }
                if (pageLevelValidationretVal == 2) {
                    // Database patch check. A failure only adds an INFO row.
                    int retVal = EMGCInputValidation.validate("EMSYSDEF_DBPATCHES", "abc");
                    if (retVal == 3) {
                        addPrereqIntoList(ResourceBundleManager.getString("EMSYSDEF_DBPATCHES"), EMGCInputValidation.getErrMsg(), EMGCInstallStaticVariables.INFO, EMGCInstallStaticVariables.NOT_REQUIRED);
                    }
                }
            }
        }

        EMGCLoggingUtil.writeToLog("*** EMGCLcmUseronNext : actionsOnClickofNext2 End..............");
        return returnVal;
    }

    /**
     * Checks the new home's RU against the compatible version the repository requires. From
     * RU_VERSION_CHECK, a result of 2 means there is no constraint, and 3 puts the required
     * version in resultMap. An ERROR-prefixed message means the query itself failed, and a FAILED
     * row is added. Otherwise the version file under newOmsHome is read and compared. Returns
     * false when the file is missing or holds a lower version; each failure is also added as a
     * FAILED row.
     */
    public boolean ruVersionCheck(String newOmsHome) {
        boolean valid   = true;
        int retValue    = EMGCInputValidation.validate("RU_VERSION_CHECK", "abc");
        if (retValue == 3) {
            String compatibleVersion = (String)EMGCInputValidation.resultMap.get("version");
            EMGCLoggingUtil.writeToLog("compatibleVersion for ruVersionCheck:" + compatibleVersion);
            if(EMGCInputValidation.ErrMsg.startsWith("ERROR")){
                EMGCLoggingUtil.writeToLog("ruVersionCheck :: error");
                addPrereqIntoList(ResourceBundleManager.getString("cs_migrateVerMsgDisp"), EMGCInputValidation.getErrMsg(),
                    EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
            }
            else {
                // The path is the new home followed by a fixed relative location; no separator is
                // inserted here.
                String verFileLoc= newOmsHome + OneClickConstants.VersionFileLocation;
                EMGCLoggingUtil.writeToLog("verFileLoc is:" + verFileLoc);
                File versionFile = new File(verFileLoc);
                if(!versionFile.exists()) {
                    EMGCLoggingUtil.writeToLog("Version file does not exist");
                    valid =false;
                    //For 24.1.0.x, suggesting version as 24.1.0.1
                    if(!compatibleVersion.equalsIgnoreCase("24.1.0.x")) {
                        addPrereqIntoList(ResourceBundleManager.getString("cs_migrateVerMsgDisp"), ResourceBundleManager.getString("EM_UPGRADE_VER_CHECK", new String[]{compatibleVersion}),
                                EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
                    }
                    else{
                        addPrereqIntoList(ResourceBundleManager.getString("cs_migrateVerMsgDisp"), ResourceBundleManager.getString("EM_UPGRADE_VER_CHECK", new String[]{"24.1.0.1"}),
                                EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
                    }
                }
                else {
                    if(!compatibleVersion.equalsIgnoreCase("24.1.0.x")) {
                        String fileContent = EMGCUtil.readFile(verFileLoc);
                        String curVersion = EMGCUtil.extractVersion(fileContent);
                        EMGCLoggingUtil.writeToLog("verfileloc " + verFileLoc + " compVersion " + compatibleVersion + " CurVer" + curVersion);

                        int success = EMGCUtil.compareVersions(curVersion, compatibleVersion);
                        if (success < 0) {
                            EMGCLoggingUtil.writeToLog("The current version is less than Compatible version");
                            addPrereqIntoList(ResourceBundleManager.getString("cs_migrateVerMsgDisp"),
                                    ResourceBundleManager.getString("EM_UPGRADE_VER_CHECK", new String[]{compatibleVersion}), EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);

                            valid = false;
                        }
                    }
                    else{
                        EMGCLoggingUtil.writeToLog("The compatible version is 24.1.0.x");
                    }
                }
            }
        }
        else{
            EMGCLoggingUtil.writeToLog("The user can update to any of the RU versions");
        }
        return valid;
    }

    /**
     * Tablespace setup for fresh installs; it does nothing unless the field
     * pageLevelValidationretVal is 2. For type 1 the base directory comes from the repository's
     * data files; on an ERROR result it falls back to oradata under the middleware home, so
     * "/u01/mw" gives "/u01/mw/oradata/". Non-SIMPLE configurations then get full file locations,
     * while SIMPLE clears the three location keys in the map passed in. A missing
     * CONFIGURATION_TYPE counts as non-SIMPLE.
     */
    public void checkAndSetTableSpaceForNoSeedNotUpgrade(HashMap map) {

        if (pageLevelValidationretVal == 2) {

            if (EMGCInstallStaticVariables.INSTALL_TYPE == 1) {
                String s_tblSpaceBaseDir = getTableSpaceLocation();
                if (s_tblSpaceBaseDir.startsWith("ERROR:")) {
                    EMGCLoggingUtil.writeToLog("EMGCLcmUseronNext:pagevalidation:" + s_tblSpaceBaseDir);
                    EMGCLoggingUtil.writeToLog("So Adding default basedir/oradata value");
                    EMGCInstallStaticVariables.OUIInputMap.put("s_tableSpaceBaseDir", EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_MIDDLEWARE_HOME_LOCATION") + "/oradata/");
                } else {
                    EMGCInstallStaticVariables.OUIInputMap.put("s_tableSpaceBaseDir", s_tblSpaceBaseDir);
                }
            }

            // The next page's defaults are set after s_tableSpaceBaseDir is stored, so the page
            // shows the derived directory.
            if (EMGCInstaller.isGUI()) {
                WizardPage nextPage =
                    EMGCInstallStaticVariables.dynamicWizard.getPageAt(EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex() + 1);
                EMGCComponentUtil.setDefaultValuesToInputFields((Container) nextPage.getContent(),
                        EMGCInstallStaticVariables.OUIInputMap);
            }

            if (!"SIMPLE".equals(((String) (EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURATION_TYPE"))))) {
                prefillTablespaceLocations();
            } else {
                map.put("MANAGEMENT_TABLESPACE_LOCATION", "");
                map.put("CONFIGURATION_DATA_TABLESPACE_LOCATION", "");
                map.put("JVM_DIAGNOSTICS_TABLESPACE_LOCATION", "");
            }
        }

    }

    /**
     * Reads the admin server host, HTTPS port and user from the old OMS home named by s_oldOMSHome
     * and OMSNAME, and stores them under the admin server keys. In GUI mode the values are stored,
     * and the page fields locked, only when all three are non-empty. Silent mode stores them as
     * read.
     */
    public void setOMSDetailforUpgradeVersion(HashMap ouiMap) {

                String oldOmsHome = (String) ouiMap.get("s_oldOMSHome");
                String omsName = (String) ouiMap.get("OMSNAME");
                String hostname = CoreOMSConfigAssistantUtil.getPropertyValue(oldOmsHome, omsName, "AS_HOST", OiiolTextLogger.getTextLogger());
                String port = CoreOMSConfigAssistantUtil.getPropertyValue(oldOmsHome, omsName, "AS_HTTPS_PORT", OiiolTextLogger.getTextLogger());
                String userName = CoreOMSConfigAssistantUtil.getPropertyValue(oldOmsHome, omsName, "AS_USERNAME", OiiolTextLogger.getTextLogger());

                if (EMGCInstaller.isGUI()) {
                    if (hostname != null && hostname.length() != 0 && port != null &&
                        port.length() != 0 && userName != null && userName.length() != 0) {
                        ExistingWebLogicDetails.getInstance().setValuesToMakeNonEditable(hostname, port, userName);
                        EMGCInstallStaticVariables.OUIInputMap.put("ADMIN_SERVER_HOSTNAME", hostname);
                        EMGCInstallStaticVariables.OUIInputMap.put("ADMIN_SERVER_PORT", port);
                        EMGCInstallStaticVariables.OUIInputMap.put("WLS_ADMIN_SERVER_USERNAME", userName);
                    }
                } else {
                    EMGCInstallStaticVariables.OUIInputMap.put("ADMIN_SERVER_HOSTNAME", hostname);
                    EMGCInstallStaticVariables.OUIInputMap.put("ADMIN_SERVER_PORT", port);
                    EMGCInstallStaticVariables.OUIInputMap.put("WLS_ADMIN_SERVER_USERNAME", userName);
                }


    }

    /**
     * Tablespace setup for the primary upgrade. The base directory comes from
     * getTableSpaceLocation, with oradata under the middleware home as the fallback. GUI runs with
     * a non-SIMPLE configuration prefill through the upgrade details page. Silent runs and SIMPLE
     * configurations clear the three location keys in the map passed in.
     */
    public void checkAndSetTableSpace(HashMap map) {
        String s_tblSpaceBaseDir = getTableSpaceLocation();
        OiiolTextLogger.appendText("EBR_FILES_LOC :" + (String) EMGCInstallStaticVariables.OUIInputMap.get("EBR_FILES_LOC"));
        if (s_tblSpaceBaseDir.startsWith("ERROR:")) {
            EMGCLoggingUtil.writeToLog("EMGCLcmUseronNext:pagevalidation:" + s_tblSpaceBaseDir);
            EMGCLoggingUtil.writeToLog("So Adding default basedir/oradata value");
            EMGCInstallStaticVariables.OUIInputMap.put("s_tableSpaceBaseDir",
                EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_MIDDLEWARE_HOME_LOCATION") +
                "/oradata/");

        } else
            EMGCInstallStaticVariables.OUIInputMap.put("s_tableSpaceBaseDir", s_tblSpaceBaseDir);
        if (EMGCInstaller.isGUI() && (!"SIMPLE".equals(((String)(EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURATION_TYPE")))))) {
            EMGCUpgradeOMSDetails.getInstance().prefillTablespaceLocations();
        }
        else{
            map.put("MANAGEMENT_TABLESPACE_LOCATION", "");
            map.put("CONFIGURATION_DATA_TABLESPACE_LOCATION", "");
            map.put("JVM_DIAGNOSTICS_TABLESPACE_LOCATION", "");
        }
    }

    /**
     * Derives the tablespace base directory from the repository's SYSAUX data file, retrying with
     * USERS when the first query answers with ERROR. The same path also sets EBR_FILES_LOC and
     * triggers the disk group lookup. Returns the directory with its trailing separator, or "<ASM
     * DISK>/" for a path starting with "+". An "ERROR:..." text is returned unchanged so callers
     * can fall back.
     */
    public String getTableSpaceLocation() {
        String fileNameQry =
            "Select FILE_NAME from DBA_DATA_FILES where TABLESPACE_NAME='SYSAUX'";
	    String altFileNameQry =
                      "Select FILE_NAME from DBA_DATA_FILES where TABLESPACE_NAME='USERS'";
        String retVal = null;
        Vector inputVector = new Vector();
        inputVector.addElement(new OiilActionInputElement("sqlQuery", fileNameQry));
                inputVector.addElement(new OiilActionInputElement("schemaPassword", EMGCInstallStaticVariables.OUIInputMap.get("dbPassword")));
                inputVector.addElement(new OiilActionInputElement("schemaName", (String)EMGCInstallStaticVariables.OUIInputMap.get("dbUser")));
        inputVector.addElement(new OiilActionInputElement("connectString", EMGCInputValidation.getConnectString()));
        try {
            executeSql execSql = new executeSql();
            retVal = (String) execSql.performQuery(inputVector);
            if (retVal.startsWith("ERROR")) {
                // The retry reuses the same input vector, with the USERS query added as a further
                // sqlQuery element.
                inputVector.addElement(new OiilActionInputElement("sqlQuery", altFileNameQry));
                retVal = (String) execSql.performQuery(inputVector);
            }

        } catch (OiilQueryException e) {
            // Query exceptions become an "ERROR:" string, so callers see a single failure form.
            e.printStackTrace();
            retVal = "ERROR:" + e.getMessage();
        }
        if (retVal.startsWith("ERROR:"))
            return(retVal);

        //Gettting the asm disk groups at this point
        String asmdiskgroups = get_ASM_Diskgroups();
        EMGCInstallStaticVariables.OUIInputMap.put("EMGC_ASMDISKGROUPS", asmdiskgroups);
        // A value that contains commas is cut at the first one. For example
        // "/u01/oradata/sysaux01.dbf,/u01/oradata/sysaux02.dbf" becomes
        // "/u01/oradata/sysaux01.dbf".
        if (retVal.trim().contains(",")) {
            retVal = retVal.substring(0, retVal.indexOf(","));
        }

        // EBR_FILES_LOC keeps everything up to and including the last separator.
        // "/u01/oradata/sysaux01.dbf" gives "/u01/oradata/", and "C:\app\oradata\SYSAUX01.DBF"
        // gives "C:\app\oradata\". Other forms use the platform separator, so on a "/" platform
        // "+DATA/db/sysaux.dbf" gives "+DATA/db/".
        if(retVal.trim().startsWith("/")) {
            EMGCInstallStaticVariables.OUIInputMap.put("EBR_FILES_LOC", retVal.substring(0, retVal.lastIndexOf("/") +1 ));
        } else if(retVal.trim().indexOf(":\\") != -1) {
            EMGCInstallStaticVariables.OUIInputMap.put("EBR_FILES_LOC", retVal.substring(0,retVal.lastIndexOf("\\") +1));
        } else {
            EMGCInstallStaticVariables.OUIInputMap.put("EBR_FILES_LOC", retVal.substring(0,retVal.lastIndexOf(File.separator) +1));
        }

        OiiolTextLogger.appendText("EBR_FILES_LOC" + retVal);

        // A path starting with "+" returns a fixed placeholder. Every other case returns the same
        // directory prefix that was stored in EBR_FILES_LOC.
        if (retVal.trim().startsWith("+")) {
            return "<ASM DISK>/";
        } else if (retVal.trim().startsWith("/")) {

        return (retVal.substring(0, retVal.lastIndexOf("/") +1 ));
          } else if(retVal.trim().indexOf(":\\") != -1) {
        return(retVal.substring(0,retVal.lastIndexOf("\\") +1));
          } else {
         return(retVal.substring(0,retVal.lastIndexOf(File.separator) +1));
          }
    }

    /**
     * Lists disk group names from v$asm_diskgroup using the entered repository credentials.
     * Returns an empty string on an error or on the NULL_VALUE sentinel, so EMGC_ASMDISKGROUPS
     * never holds an error message.
     */
    public String get_ASM_Diskgroups() {

    String asm_diskgroups =
        "select name from v$asm_diskgroup";
        String retVal = null;
        Vector inputVector = new Vector();
        inputVector.addElement(new OiilActionInputElement("sqlQuery", asm_diskgroups));
                inputVector.addElement(new OiilActionInputElement("schemaPassword", EMGCInstallStaticVariables.OUIInputMap.get("dbPassword")));
                inputVector.addElement(new OiilActionInputElement("schemaName", (String)EMGCInstallStaticVariables.OUIInputMap.get("dbUser")));

        inputVector.addElement(new OiilActionInputElement("connectString", EMGCInputValidation.getConnectString()));
        try {
            executeSql execSql = new executeSql();
            retVal = (String) execSql.performQuery(inputVector);
        } catch (OiilQueryException e) {
            e.printStackTrace();
            retVal = "ERROR:" + e.getMessage();
        }
        if (retVal.startsWith("ERROR:"))
         {
           EMGCLoggingUtil.writeToLog("Error while running get_ASM_Diskgroups():"+retVal);
           retVal="";
         }
        else
        {
          EMGCLoggingUtil.writeToLog("Return value of  get_ASM_Diskgroups():"+retVal);
          if (retVal.equals("NULL_VALUE")) {
              retVal="";
          }
        }
        return retVal;
    }

    private static String getPropertyValue(String fileName, String keyString) {
        EMGCLoggingUtil.writeToLog("calling function BIPConfig : getPropertyValue");
        Properties props = new Properties();
        EMGCLoggingUtil.writeToLog("fileName=" + fileName);
        try {
            try (FileInputStream in = new FileInputStream(fileName)) { props.load(in); }
            Iterator iter = props.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry pairs = (Map.Entry)iter.next();
                String key = (String)pairs.getKey();
                String value = props.getProperty(key);
                if (key.equals(keyString)) {
                    EMGCLoggingUtil.writeToLog("Key::" + keyString + "  value::" + value);
                    return value;
                }
            }

        } catch (Exception e) {
            EMGCLoggingUtil.writeToLog("Unable to read the  " + fileName);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the three tablespace file locations from s_tableSpaceBaseDir plus each tablespace's
     * file name. In GUI mode it fills the dialog fields, puts the caret one character before the
     * end of each, and writes the same values into the input map. In silent mode only values that
     * begin with the placeholder "%s_tableSpaceBaseDir%" are rebuilt, and the whole value is
     * replaced. For example, "%s_tableSpaceBaseDir%mgmt.dbf" with base "/u01/oradata/" and
     * s_mgmtTbsFileName "mgmt.dbf" becomes "/u01/oradata/mgmt.dbf".
     */
    public static void prefillTablespaceLocations() {
        Map map = EMGCInstallStaticVariables.OUIInputMap;

        if (EMGCInstaller.isGUI()) {
            EMGCNoSeedSpecifyPasswdDialog_new emgcInstance = EMGCNoSeedSpecifyPasswdDialog_new.getInstance();
            emgcInstance.m_mgmtTBSpaceTF.setText((String) map.get("s_tableSpaceBaseDir") +
                                                 (String) map.get("s_mgmtTbsFileName"));
            emgcInstance.m_mgmtTBSpaceTF.setCaretPosition(emgcInstance.m_mgmtTBSpaceTF.getText().length() -
                                                          1);
            emgcInstance.m_configDataTBSpaceTF.setText((String) map.get("s_tableSpaceBaseDir") +
                                                       (String) map.get("s_ecmTbsFileName"));
            emgcInstance.m_configDataTBSpaceTF.setCaretPosition(emgcInstance.m_configDataTBSpaceTF.getText().length() -
                                                                1);
            emgcInstance.m_jvmDiagonosticsTBSpaceTF.setText((String) map.get("s_tableSpaceBaseDir") +
                                                            (String) map.get("s_jvmDiagTbsFileName"));
            emgcInstance.m_jvmDiagonosticsTBSpaceTF.setCaretPosition(emgcInstance.m_jvmDiagonosticsTBSpaceTF.getText().length() -
                                                                     1);

            map.put("MANAGEMENT_TABLESPACE_LOCATION", (String) map.get("s_tableSpaceBaseDir") +
                    (String) map.get("s_mgmtTbsFileName"));
            map.put("CONFIGURATION_DATA_TABLESPACE_LOCATION",
                    (String) map.get("s_tableSpaceBaseDir") +
                    (String) map.get("s_ecmTbsFileName"));
            map.put("JVM_DIAGNOSTICS_TABLESPACE_LOCATION",
                    (String) map.get("s_tableSpaceBaseDir") +
                    (String) map.get("s_jvmDiagTbsFileName"));
        } else {

            if (map.containsKey("MANAGEMENT_TABLESPACE_LOCATION") &&
                ((String) map.get("MANAGEMENT_TABLESPACE_LOCATION")).startsWith("%s_tableSpaceBaseDir%")) {
                map.put("MANAGEMENT_TABLESPACE_LOCATION",
                        (String) map.get("s_tableSpaceBaseDir") + (String) map.get("s_mgmtTbsFileName"));
            }
            if (map.containsKey("CONFIGURATION_DATA_TABLESPACE_LOCATION") &&
                ((String) map.get("CONFIGURATION_DATA_TABLESPACE_LOCATION")).startsWith("%s_tableSpaceBaseDir%")) {
                map.put("CONFIGURATION_DATA_TABLESPACE_LOCATION",
                        (String) map.get("s_tableSpaceBaseDir") + (String) map.get("s_ecmTbsFileName"));
            }
            if (map.containsKey("JVM_DIAGNOSTICS_TABLESPACE_LOCATION") &&
                ((String) map.get("JVM_DIAGNOSTICS_TABLESPACE_LOCATION")).startsWith("%s_tableSpaceBaseDir%")) {
                map.put("JVM_DIAGNOSTICS_TABLESPACE_LOCATION",
                        (String) map.get("s_tableSpaceBaseDir") +
                        (String) map.get("s_jvmDiagTbsFileName"));
            }

        }
    }


    /**
     * Checks a SYSMAN password against the policy. Returns an empty string when it passes,
     * otherwise a localized message. The rules are tested in order: not null; at most 30 and at
     * least 8 characters; first character not a digit; at least one digit; only letters, digits,
     * underscore, space, '#' and '$'. For example "Welcome1" passes, "1Welcome" fails the
     * first-character rule, "Welcomes" fails the digit rule, and "Welcome!1" fails on '!'.
     */
    public static String isSysmanPwdValid(String sysmanPwd)
    {
        String ErrMsg = "";
        int maxlength = 30;
        int minlength = 8;
        String firstcharshouldnotbe = "0123456789";
        String shouldcontain = "0123456789";

        String validChars =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_ #$";
        try
        {
            if (sysmanPwd == null)
            {
                ErrMsg = ResourceBundleManager.getString("cs_sysmanPasswordNull");
                return ErrMsg;
            } else if (sysmanPwd.length() > maxlength)
            {
                ErrMsg = ResourceBundleManager.getString("cs_passwordLongError");
                return ErrMsg;
            } else if (sysmanPwd.length() < minlength)
            {
                ErrMsg = ResourceBundleManager.getString("cs_PwdPolicy");
                return ErrMsg;
            } else if ((EMGCInputValidation.strContains(firstcharshouldnotbe, sysmanPwd.charAt(0))))
            {
                ErrMsg = ResourceBundleManager.getString("cs_invalidchars_sysman_password_up_upgrade");
                return ErrMsg;
            } else
            {
                boolean found = false;
                for (int cindex = 0; cindex < shouldcontain.length(); cindex++)
                {
                    if (EMGCInputValidation.strContains(sysmanPwd,
                            shouldcontain.charAt(cindex)))
                    {
                        found = true;
                        break;
                    }
                }
                if (!found)
                {
                    ErrMsg = ResourceBundleManager.getString("cs_PwdPolicy");
                    return ErrMsg;
                } else
                {
                    for (int cindex = 0; cindex < sysmanPwd.length(); cindex++)
                    {
                        if (!(EMGCInputValidation.strContains(validChars,
                                sysmanPwd.charAt(cindex))))
                        {
                            ErrMsg = ResourceBundleManager.getString("cs_invalidchars_sysman_password_up_upgrade");
                            EMGCLoggingUtil.debug("This is the Error:" +
                                    ErrMsg);
                            return ErrMsg;
                        }
                    }

                    return ErrMsg;
                }
            }


        } catch (Exception e)
        {

            e.printStackTrace();
            return ErrMsg;
        }
    }

    /**
     * Overwrites fileName with data encoded in the platform default charset. An IOException is
     * logged and not rethrown.
     */
    public void writeInFile(String fileName, String data) {
        EMGCLoggingUtil.writeToLog("calling function writeInFile:" + fileName + " data " + data);

        FileOutputStream fop = null;
        try {
            EMGCLoggingUtil.writeToLog("start writing");
            fop = new FileOutputStream(new File(fileName));

            fop.write(data.getBytes());
            EMGCLoggingUtil.writeToLog("data written successfully");
            fop.flush();
            EMGCLoggingUtil.writeToLog("file flush successfully");
            fop.close();
            EMGCLoggingUtil.writeToLog("file closed successfully");
        } catch (IOException e) {
            EMGCLoggingUtil.writeToLog("Error in updating setupinfo.txt file " + e.getMessage());
            e.printStackTrace();
        }
    }
    private boolean validateSysPassword(EMGCReturnType returnVal) {
        if (!EMGCInstaller.b_skipSysmanPwdValidation && EMGCInstallStaticVariables.INSTALL_TYPE != 3) {
                //Validating entered sysman password
                String sysman_pwd = (String)EMGCInstallStaticVariables.OUIInputMap.get("SYSMAN_PASSWORD");
                String error = isSysmanPwdValid(sysman_pwd);
                if(!error.equalsIgnoreCase("")){
                    EMGCPopupUtil.showHTMLError(null, error);
                    EMGCLoggingUtil.writeToLog("Sysman password is not invalid as per the policy");
                    returnVal.setExitcode(3, OneClickConstants.DB_BASIC_CHECK);
                    return false;
                }
                EMGCLoggingUtil.writeToLog("Sysman pwd is valid as per policy");
            }
        return true;
    }

    /**
     * Runs the prereq kit in the mode that fits the run: install_adb when isATPSDB is set,
     * otherwise upgrade or INSTALL depending on B_UPGRADE. Results are fetched only when a
     * CONNECT_STRING value is present. They are stored in emdbPrereqResult, where
     * getCombinedPrereqList and checkPrereqsForSilent read them. The processing dialog is stopped
     * as soon as the results are in.
     */
    private void runEmPrereqKit() {
        int pageLevelValidationretVal = 2;

        String type = null;
        if (EMGCInstallStaticVariables.isATPSDB) {
            type = "install_adb";
        } else {
            type = (EMGCInstallStaticVariables.B_UPGRADE) ? "upgrade" : "INSTALL";
        }
        new EMPrereqKit(type);

        if (EMGCInstallStaticVariables.OUIInputMap.containsKey("CONNECT_STRING") && EMGCInstallStaticVariables.OUIInputMap.get("CONNECT_STRING") != null) {
            EMGCLoggingUtil.writeToLog("Calling the em prereq kit prereqs for install type...." + type);
            EMGCInstallStaticVariables.emdbPrereqResult = EMPrereqKit.getEMPrereqkitInListForm("FIRST");
            EMGCPopupUtil.stopProcessingDialog();
            EMGCLoggingUtil.writeToLog("EM prereqs are storred in static list" + EMGCInstallStaticVariables.emdbPrereqResult.length);
            EMGCLoggingUtil.writeToLog("em prereq kit execution completed");

        }

    }

    private int getConnectString(EMGCReturnType returnVal) {
        int pageLevelValidationretVal = EMGCInputValidation.validate("dbConnectionStringExist",
                                                "abc");
        if (pageLevelValidationretVal == 3) {           
            EMGCLoggingUtil.writeToLog("EMGCLcmUseronNext : DBConnectionValidation is not valid");
            if(EMGCInputValidation.ErrMsg.startsWith("ERROR")) {
                EMGCPopupUtil.showError(null, EMGCInputValidation.ErrMsg + ResourceBundleManager.getString("cs_connectionError"));
            } else {
                EMGCPopupUtil.showError(null, EMGCInputValidation.ErrMsg);
            }
            returnVal.setExitcode(3, OneClickConstants.DB_BASIC_CHECK);
        } else if (pageLevelValidationretVal == 2) {
            EMGCLoggingUtil.writeToLog("EMGCLcmUseronNext : DBConnectionValidation is valid");
        }
        return pageLevelValidationretVal;
    }

    /**
     * Silent credential check for non-SYS installs. It validates dbUser and dbPassword after
     * building an EMGCInputValidation from the current install type and map. Failures are reported
     * to the logger at severe level, and nothing is returned.
     */
    private void validateAllUserPwdForSilent() {
        EMGCLoggingUtil.writeToLog("EMGCLcmUseronNext :Start of validateAllUserPwdForSilent");
        new EMGCInputValidation(EMGCInstallStaticVariables.INSTALL_TYPE, EMGCInstallStaticVariables.OUIInputMap);
        // Parsed again from the map here rather than taken from the instance field.
        boolean INSTALL_WITH_NON_SYS_USER =
            new Boolean((String) EMGCInstallStaticVariables.OUIInputMap.get("INSTALL_WITH_NON_SYS_USER")).booleanValue();
        HashMap inputMap = EMGCInstallStaticVariables.OUIInputMap;
        int retValForValidate = -1;
       if (INSTALL_WITH_NON_SYS_USER) {
            retValForValidate = EMGCInputValidation.validate("dbUser", (String) inputMap.get("dbUser"));
            EMGCLoggingUtil.writeToLog("EMGCLcmUseronNext:validate code for dbUser is " + retValForValidate);
            if (retValForValidate != 2) {
                EMGCLoggingUtil.error(EMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE);
            }
            retValForValidate = EMGCInputValidation.validate("dbPassword", (String) inputMap.get("dbPassword"));
            EMGCLoggingUtil.writeToLog("EMGCLcmUseronNext:validate code for dbPassword is " + retValForValidate);
            if (retValForValidate != 2) {
                EMGCLoggingUtil.error(EMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE);
            }
        }
    }


    /**
     * Looks for a pending lifecycle management operation through GET_LCM_STATUS. NULL_VALUE in
     * isLCMOPCompleted adds a SUCCEEDED row; any other value adds a FAILED row that names the
     * operation. A failing query records nothing. Always returns 2, so the outcome shows only in
     * the prereq list.
     */
    private int validateManagementLCMAdmin() {
        String lcmOPName = "";
        EMGCLoggingUtil.writeToLog("Start checking Management LCM admin");
        int pageLevelValidationretValForLCMOP = EMGCInputValidation.validate("GET_LCM_STATUS", "abc");
        EMGCLoggingUtil.writeToLog("Page validation value for Management LCM admin is  " + pageLevelValidationretValForLCMOP);
        String value = "";
        if (pageLevelValidationretValForLCMOP == 2) {
            value = (String) EMGCInputValidation.resultMap.get("isLCMOPCompleted");
            if (value.equalsIgnoreCase("NULL_VALUE")) {
                addPrereqIntoList(ResourceBundleManager.getString("GET_MGMT_TYPE"), ResourceBundleManager.getString("GET_MGMT_TYPE_ERROR"),
                                  EMGCInstallStaticVariables.SUCCEEDED, EMGCInstallStaticVariables.NOT_REQUIRED);
            } else {
                if (value != null) {
                        lcmOPName = EMGCUtil.getLCMOperationName(value);
                    }
                addPrereqIntoList(ResourceBundleManager.getString("GET_MGMT_TYPE"), ResourceBundleManager.getString("GET_MGMT_TYPE_ERROR",
                                  new String[]{lcmOPName}), EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
                }
            }
        return 2;
    }


    /**
     * Runs GET_CONFIG_TYPE. A failure adds a FAILED row and sets returnVal to 3. Success adds a
     * SUCCEEDED row and, when NumberOfTargets is present, stores its integer value in
     * NO_OF_TARGETS. The validation code is returned.
     */
    private int checkConfigtype(EMGCReturnType returnVal) {
        int totalNoOfTargets = 0;
        int pageLevelValidationretVal = EMGCInputValidation.validate("GET_CONFIG_TYPE", "abc");
        if (pageLevelValidationretVal == 3) {

            addPrereqIntoList(ResourceBundleManager.getString("GET_CONFIG_TYPE"), EMGCInputValidation.ErrMsg, EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
            returnVal.setExitcode(3, "");

            } else {
            addPrereqIntoList(ResourceBundleManager.getString("GET_CONFIG_TYPE"),
                              EMGCInputValidation.ErrMsg, EMGCInstallStaticVariables.SUCCEEDED, EMGCInstallStaticVariables.NOT_REQUIRED);
            if ((String)EMGCInputValidation.resultMap.get("NumberOfTargets")!=null) {
                totalNoOfTargets = new Integer((String) EMGCInputValidation.resultMap.get("NumberOfTargets")).intValue();
                EMGCInstallStaticVariables.NO_OF_TARGETS = totalNoOfTargets;
            EMGCLoggingUtil.writeToLog("No Of targets : " + totalNoOfTargets);
            }
            }


        return pageLevelValidationretVal;

    }


    /**
     * Compares the middleware home with the first OMS's home through
     * CheckFirstMWHomeForOneSystemAddOMS. As in the other check helpers, 3 gives a FAILED MANUAL
     * row and returnVal 3, and any other result gives a SUCCEEDED NOT_REQUIRED row. The same
     * message text is attached in both cases.
     */
    private int checkForFirstOMSHome(EMGCReturnType returnVal) {

        int pageLevelValidationretVal = EMGCInputValidation.validate("CheckFirstMWHomeForOneSystemAddOMS", "abc");
        if (pageLevelValidationretVal == 3) {
            addPrereqIntoList(ResourceBundleManager.getString("CheckFirstMWHomeForOneSystemAddOMS"),
                    ResourceBundleManager.getString("cs_firstOMSMiddleHomeIsDiff"), EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);

            returnVal.setExitcode(3, "");
        } else {
            addPrereqIntoList(ResourceBundleManager.getString("CheckFirstMWHomeForOneSystemAddOMS"),
                    ResourceBundleManager.getString("cs_firstOMSMiddleHomeIsDiff"),
                    EMGCInstallStaticVariables.SUCCEEDED, EMGCInstallStaticVariables.NOT_REQUIRED);
        }
        return pageLevelValidationretVal;

    }

    /**
     * Basic repository upgrade check. It is reported as a FAILED or a SUCCEEDED row, with the
     * validation message attached either way.
     */
    private int checkBasicUpgradeVal(EMGCReturnType returnVal) {
        int pageLevelValidationretVal = EMGCInputValidation.validate("NOSEEDUPGRADE", "abc");
        if (pageLevelValidationretVal == 3) {
            addPrereqIntoList(ResourceBundleManager.getString("NOSEEDUPGRADE"),
                    EMGCInputValidation.getErrMsg(), EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
            returnVal.setExitcode(3, "");
            } else {

            addPrereqIntoList(ResourceBundleManager.getString("NOSEEDUPGRADE"),
                    EMGCInputValidation.getErrMsg(), EMGCInstallStaticVariables.SUCCEEDED, EMGCInstallStaticVariables.NOT_REQUIRED);
            }

        return pageLevelValidationretVal;

    }
    /**
     * Minimum source version check. actionsOnClickofNext2 calls it only after NOSEEDUPGRADE has
     * passed.
     */
    private int checkOtherUpgradeVal(EMGCReturnType returnVal) {
        EMGCLoggingUtil.writeToLog("calling NOSEEDUPGRADE_MIN_VERSION_CHECK ");
        int pageLevelValidationretVal = EMGCInputValidation.validate("NOSEEDUPGRADE_MIN_VERSION_CHECK", "abc");
        EMGCLoggingUtil.writeToLog("pageLevelValidationretVal for checkOtherUpgradeVal " +
                pageLevelValidationretVal);
        if (pageLevelValidationretVal == 3) {
            addPrereqIntoList(ResourceBundleManager.getString("NOSEEDUPGRADE_MIN_VERSION_CHECK"),
                    EMGCInputValidation.getErrMsg(), EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
            returnVal.setExitcode(3, "");
            } else {
            addPrereqIntoList(ResourceBundleManager.getString("NOSEEDUPGRADE_MIN_VERSION_CHECK"),
                    EMGCInputValidation.getErrMsg(), EMGCInstallStaticVariables.SUCCEEDED, EMGCInstallStaticVariables.NOT_REQUIRED);
            }
        return pageLevelValidationretVal;
    }

    /**
     * Repository upgrade readiness check. When b_ignore_upg_switch_over_checks is set, it adds no
     * row and returns 2.
     */
    private int runUpgradeChecks(EMGCReturnType returnVal) {
        int pageLevelValidationretVal = 2;

        //running plsql to perform upgrade readiness check
        if (!EMGCInstaller.b_ignore_upg_switch_over_checks) {

            pageLevelValidationretVal = EMGCInputValidation.validate("UPGRADE_CHECKS", "abc");
            if (pageLevelValidationretVal == 3) {
                    addPrereqIntoList(ResourceBundleManager.getString("UPGRADE_CHECKS"), EMGCInputValidation.getErrMsg(),
                                      EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
                    returnVal.setExitcode(3, "");

                } else {
                    addPrereqIntoList(ResourceBundleManager.getString("UPGRADE_CHECKS"), EMGCInputValidation.getErrMsg(),
                                      EMGCInstallStaticVariables.SUCCEEDED, EMGCInstallStaticVariables.NOT_REQUIRED);
                }
            }
        return pageLevelValidationretVal;
        }

    /**
     * Two-stage obsolete plugin check. The query must succeed first; then PluginUtil inspects
     * getRepositoryPlugins, and its exit code becomes the result. A failure at either stage adds a
     * FAILED row and sets returnVal to 3.
     */
    private int checkObsoletePlugins(EMGCReturnType returnVal) {
        int pageLevelValidationretVal = EMGCInputValidation.validate("CHECK_OBSOLETE_PLUGINS", "abc");
        if (pageLevelValidationretVal == 3) {
            addPrereqIntoList(ResourceBundleManager.getString("CHECK_OBSOLETE_PLUGINS"), EMGCInputValidation.getErrMsg(),
                              EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
            returnVal.setExitcode(3, "");
        } else {
            EMGCReturnType obsoletePluginretVal = PluginUtil.checkObsoletePluginsDuringUpgrade((String) EMGCInputValidation.resultMap.get("getRepositoryPlugins"));
            pageLevelValidationretVal = obsoletePluginretVal.getExitcode();
            if (pageLevelValidationretVal == 3) {
                addPrereqIntoList(ResourceBundleManager.getString("CHECK_OBSOLETE_PLUGINS"),
                              obsoletePluginretVal.getErrorMsg(),EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
                returnVal.setExitcode(3, "");
            } else {
                addPrereqIntoList(ResourceBundleManager.getString("CHECK_OBSOLETE_PLUGINS"),
                                  obsoletePluginretVal.getErrorMsg(), EMGCInstallStaticVariables.SUCCEEDED, EMGCInstallStaticVariables.NOT_REQUIRED);
            }
        }
        return pageLevelValidationretVal;


    }

    /**
     * Updates the plugin model for an additional OMS upgrade. With b_config the plugins to upgrade
     * come from GET_PLUGINS_FOR_ADD_OMS_UPGRADE, and a query failure returns 3 at once. Otherwise
     * only the installed plugins from the earlier query are used. A failed update adds a FAILED
     * row. On success the GUI picks the deploy page sequence from FIRST_OMS_UPGRADED and adds a
     * SUCCEEDED row; silent mode adds no row.
     */
    private int getAddOmsPlugins(EMGCReturnType returnVal) {
        int pageLevelValidationretVal = 2;
        EMGCReturnType pluginretVal = null;
        if (EMGCInstaller.b_config) {
            pageLevelValidationretVal = EMGCInputValidation.validate("GET_PLUGINS_FOR_ADD_OMS_UPGRADE", "abc");
            if (pageLevelValidationretVal == 2) {
                    pluginretVal = EMGCPluginSelectionDlgonNext.updatePluginInfoForaddomsUpgrade((String) EMGCInputValidation.resultMap.get("listofpluginsforupgrade"),
                                             (String) EMGCInputValidation.resultMap.get("get12101InstalledPlugins"), EMGCPluginSelectionDlgonNext.getPluginInfo());
            } else {
                addPrereqIntoList(ResourceBundleManager.getString("GET_PLUGINS_FOR_ADD_OMS_UPGRADE"), EMGCInputValidation.getErrMsg(), EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
                    returnVal.setExitcode(3, "");
                    pageLevelValidationretVal = 3;
                    return pageLevelValidationretVal;
                }
            } else {
            // This path relies on resultMap still holding the installed plugin list from the
            // GET_INSTALLED_PLUGINS query, which the caller runs just before.
            pluginretVal = EMGCPluginSelectionDlgonNext.updatePluginInfoForUpgrade((String) EMGCInputValidation.resultMap.get("get12101InstalledPlugins"), EMGCPluginSelectionDlgonNext.getPluginInfo());
        }
        
        if (pluginretVal.getExitcode() == 3) {
            addPrereqIntoList(ResourceBundleManager.getString("GET_PLUGINS_FOR_ADD_OMS_UPGRADE"),
                              pluginretVal.getErrorMsg(), EMGCInstallStaticVariables.FAILED, EMGCInstallStaticVariables.MANUAL);
            returnVal.setExitcode(3, "");
            pageLevelValidationretVal = 3;
        } else {
            if (EMGCInstaller.isGUI()) {
                //displaying plugins TO be deployed later page based on whether its the first OMS being upgraded or not
                String isFirstOMSUpg = (String)EMGCInstallStaticVariables.OUIInputMap.getOrDefault("FIRST_OMS_UPGRADED", "FALSE");
                if (isFirstOMSUpg.equals("TRUE")) {
                    if (EMGCInstaller.b_installPlugin_inSW) {
                        EMGCWizardFlow.getInstance().pluginsDeployLaterPageSequencer.setSequenceIndex(0);
                    } else {
                        EMGCWizardFlow.getInstance().pluginsDeployPageSequencer.setSequenceIndex(0);
                    }

                } else {
                    if (EMGCInstaller.b_installPlugin_inSW) {
                        EMGCWizardFlow.getInstance().pluginsDeployLaterPageSequencer.setSequenceIndex(1);
                    } else {
                        //Should never come here as Add OMS cannot be upgraded if the first OMS is not upgraded
                        EMGCLoggingUtil.writeToLog("The control should never come here as the add oms cannot be upgraded without the primary oms being upgraded");
                        EMGCWizardFlow.getInstance().pluginsDeployPageSequencer.setSequenceIndex(1);
                    }
                }
            //Now showing the plugin upgrade page
                EMGCWizardFlow.getInstance().pluginsUpgradePageSequencer.setSequenceIndex(1);
                addPrereqIntoList(ResourceBundleManager.getString("GET_PLUGINS_FOR_ADD_OMS_UPGRADE"), pluginretVal.getErrorMsg(),
                                  EMGCInstallStaticVariables.SUCCEEDED, EMGCInstallStaticVariables.NOT_REQUIRED);
            }
            }

        return pageLevelValidationretVal;

    }

    /**
     * Runs GET_ORACLE_EMREP_TARGET_AGENT. When the query passes and names an agent other than
     * NO_DATA_FOUND, an INFO row quotes that agent; when no agent is named, nothing is recorded. A
     * query failure adds a FAILED row but touches no return object, so callers see only the
     * returned code.
     */
    private int checkAgentStatus() {
        EMGCLoggingUtil.writeToLog("Start emRep check");
        int pageLevelValidationretVal =
            EMGCInputValidation.validate("GET_ORACLE_EMREP_TARGET_AGENT", "abc");

        EMGCLoggingUtil.writeToLog("*********pageLevelValidationretVal:" +
                         pageLevelValidationretVal + "emdrepTargetAgent::: " +
                                   (String)EMGCInputValidation.resultMap.get("emdrepTargetAgent"));
        if (pageLevelValidationretVal == 2) {
            String emdrepTargetAgent =
                (String)EMGCInputValidation.resultMap.get("emdrepTargetAgent");
            if (emdrepTargetAgent != null &&
                !emdrepTargetAgent.equalsIgnoreCase("NO_DATA_FOUND")) {
                addPrereqIntoList(ResourceBundleManager.getString("GET_ORACLE_EMREP_TARGET_AGENT"),
                                  ResourceBundleManager.getString("cs_oracleEmdrepMonitoringAgent",
                                                                  new String[] {
                                                                      emdrepTargetAgent }),
                                  EMGCInstallStaticVariables.INFO,
                                  EMGCInstallStaticVariables.NOT_REQUIRED);

            }
        } else {
            addPrereqIntoList(ResourceBundleManager.getString("GET_ORACLE_EMREP_TARGET_AGENT"),
                              EMGCInputValidation.getErrMsg(),
                              EMGCInstallStaticVariables.FAILED,
                              EMGCInstallStaticVariables.MANUAL);
        }
        EMGCLoggingUtil.writeToLog("End emRep check");
        return pageLevelValidationretVal;
        }

    /**
     * Validates the software library location for the upgrade and reports a FAILED or a SUCCEEDED
     * row. A 3 also sets returnVal to 3.
     */
    private int checkSWLibValid(EMGCReturnType returnVal) {
        EMGCLoggingUtil.writeToLog("Start sw lib check.");
        int pageLevelValidationretValForSwLibLoc =
            EMGCInputValidation.validate("GET_SWLIB_LOC_FOR_UPG", "abc");
        EMGCLoggingUtil.writeToLog("Page validation value for swlib is " +
                pageLevelValidationretValForSwLibLoc);
        if (pageLevelValidationretValForSwLibLoc == 3) {
            addPrereqIntoList(ResourceBundleManager.getString("GET_SWLIB_LOC_FOR_UPG"),
                              EMGCInputValidation.getErrMsg(),
                              EMGCInstallStaticVariables.FAILED,
                              EMGCInstallStaticVariables.MANUAL);
            returnVal.setExitcode(3, "");
        } else {
            EMGCLoggingUtil.writeToLog("Sw lib Loc is valid.");
            addPrereqIntoList(ResourceBundleManager.getString("GET_SWLIB_LOC_FOR_UPG"),
                              EMGCInputValidation.getErrMsg(),
                              EMGCInstallStaticVariables.SUCCEEDED,
                              EMGCInstallStaticVariables.NOT_REQUIRED);
        }
        return pageLevelValidationretValForSwLibLoc;
        }

    /**
     * EMCA certificate check. On a 3, emcaCertResult is read as an Integer. Any nonzero value adds
     * a FAILED row and sets returnVal to 3, while 0 records nothing, although 3 is still returned.
     * Any other result adds a SUCCEEDED row.
     */
    private int checkEmcaCert(EMGCReturnType returnVal) {
        EMGCLoggingUtil.writeToLog("Start emca certificate check");
        int pageLevelValidationRetValForEmcaCert =
            EMGCInputValidation.validate("GET_EMCA_CERTIFICATE", "abc");
        EMGCLoggingUtil.writeToLog("Page validation value of for EmcaCert is " +
                pageLevelValidationRetValForEmcaCert);
        if (pageLevelValidationRetValForEmcaCert == 3) {
            int certVal =
                (Integer)EMGCInputValidation.resultMap.get("emcaCertResult");
            EMGCLoggingUtil.writeToLog("Certificate value from 3rd party API is " +
                    certVal);
            if (certVal != 0) {

                EMGCLoggingUtil.writeToLog("Showing errors for invalid emca certificate value");
                addPrereqIntoList(ResourceBundleManager.getString("GET_EMCA_CERTIFICATE"),
                                  EMGCInputValidation.getErrMsg(),
                                  EMGCInstallStaticVariables.FAILED,
                                  EMGCInstallStaticVariables.MANUAL);
                returnVal.setExitcode(3, "");
        }
        } else {
            EMGCLoggingUtil.writeToLog("*********emca_certificate valid result*****************");
            addPrereqIntoList(ResourceBundleManager.getString("GET_EMCA_CERTIFICATE"),
                              EMGCInputValidation.getErrMsg(),
                              EMGCInstallStaticVariables.SUCCEEDED,
                              EMGCInstallStaticVariables.NOT_REQUIRED);
        }
        EMGCLoggingUtil.writeToLog("End emca certificate check");
        return pageLevelValidationRetValForEmcaCert;
        }

    /**
     * Lists agents that lack a required patch, through CHECK_AGENT_PATCHES. A non-empty
     * AGENT_LIST_PS3 other than NULL_VALUE is formatted into the AGENT_WO_PATCH message together
     * with the fixed version and patch strings. That adds a FAILED row and turns the result into
     * 3. An empty list adds a SUCCEEDED row. A failing query records nothing, and its code is
     * returned.
     */
    private int checkAgentPatches(EMGCReturnType returnVal) {
        EMGCLoggingUtil.writeToLog("Start skip agent patch check");
        int pageLevelValidationretVal =
            EMGCInputValidation.validate("CHECK_AGENT_PATCHES", "abc");
        EMGCLoggingUtil.writeToLog("Page validation value of for for agent patch check is " +
                pageLevelValidationretVal);
        if (pageLevelValidationretVal == 2) {
            String patchMsg="";
            String retVal1 = (String)EMGCInputValidation.resultMap.get("AGENT_LIST_PS3");
            if ((retVal1!=null) && (retVal1.length()!=0)&&(!retVal1.equals("NULL_VALUE")))
            { patchMsg+=ResourceBundleManager.getString("AGENT_WO_PATCH", new String[]{"12.1.0.4.0","20282974",retVal1});}
            EMGCLoggingUtil.writeToLog("patchMsg"+patchMsg+" AGENT_LIST_PS3:"+retVal1);

            if (!patchMsg.equals("")) {
                addPrereqIntoList(ResourceBundleManager.getString("CHECK_AGENT_PATCHES"),
                                  patchMsg,
                                  EMGCInstallStaticVariables.FAILED,
                                  EMGCInstallStaticVariables.MANUAL);
                returnVal.setExitcode(3, "");
                pageLevelValidationretVal = 3;
            } else {
                addPrereqIntoList(ResourceBundleManager.getString("CHECK_AGENT_PATCHES"),
                                patchMsg,
                                EMGCInstallStaticVariables.SUCCEEDED,
                                EMGCInstallStaticVariables.NOT_REQUIRED);
            }
        }
        EMGCLoggingUtil.writeToLog("End skip agent patch check");
        return pageLevelValidationretVal;
        }

    /**
     * Removes duplicate rows in place, using EMGCDbPrereqObj's equals and hashCode, and returns
     * the field itself. Callers that add to or clear the result therefore change omsPrereqList. A
     * HashSet does not keep insertion order, so the rows may come back in a different order after
     * each call.
     */
    public ArrayList<EMGCDbPrereqObj> getSecondPrereqList() {

        HashSet<EMGCDbPrereqObj> set =
            new HashSet<EMGCDbPrereqObj>(omsPrereqList);
        omsPrereqList.clear();
        omsPrereqList.addAll(set);
        return omsPrereqList;

    }

    /**
     * Empties the shared installer prereq list so rows from an earlier Next click are not reported
     * again.
     */
    public void clearSecondaryList() {
        getSecondPrereqList().clear();
    }


    /**
     * Adds one installer row, storing a null or blank recommendation as "NA". The list is
     * deduplicated through getSecondPrereqList before the new row is appended.
     */
    public void addPrereqIntoList(String prereqName, String prereqRecommendation, String prereqStatus,
                                  String prereqType) {
        EMGCLoggingUtil.writeToLog("Calling addPrereqIntoList function for " + prereqName +
                                   " for status " + prereqStatus);
        EMGCDbPrereqObj obj = new EMGCDbPrereqObj();
        obj.setPrereqName(prereqName);
        if (null != prereqRecommendation &&
            prereqRecommendation.trim().length() != 0)
                obj.setPrereqRecommendation(prereqRecommendation);
            else
                obj.setPrereqRecommendation("NA");
        obj.setPrereqStatus(prereqStatus);
        obj.setPrereqType(prereqType);
        getSecondPrereqList().add(obj);
    }

    /**
     * Logs each row together with the list size; the list itself is not changed.
     */
    public void printPrereqArrayList(List<EMGCDbPrereqObj> prereqList) {
        for (EMGCDbPrereqObj obj : prereqList) {
            EMGCLoggingUtil.writeToLog("size" + prereqList.size() + "   " + obj.getPrereqName() + "   " +
                                       obj.getPrereqRecommendation() + "   " + obj.getPrereqStatus() + " " +
                                       obj.getPrereqType());
        }
    }

    /**
     * Builds the table that is shown to the user and evaluated in silent mode: the prereq kit rows
     * first, then the deduplicated installer rows. Each row has six columns: name, recommendation,
     * status, type, a fifth column copied from the kit (empty for installer rows), and a source
     * tag, EMPREREQ or INSTALLPREREQ. For example, 3 kit rows and 2 installer rows give 5 rows,
     * with the installer rows at indexes 3 and 4. The HTML report is rewritten on every call.
     */
    public String[][] getCombinedPrereqList() {

        String[][] prereqListTmp = EMGCInstallStaticVariables.emdbPrereqResult;
        EMGCLoggingUtil.writeToLog("calling secondprereq list");
        ArrayList<EMGCDbPrereqObj> installerPrereqList =
            getSecondPrereqList();
        EMGCLoggingUtil.writeToLog("length of installerEmprereq  " + installerPrereqList.size());
        int emPrereqListLength = 0;
        // A null kit result, such as after a click that did not run the kit, counts as zero rows.
        if (prereqListTmp != null) {
            emPrereqListLength = prereqListTmp.length;
        }
        int InstallerPrereqListLength = installerPrereqList.size();
        EMGCLoggingUtil.writeToLog("length of emprereq  " + emPrereqListLength);
        String[][] prereqLst =
            new String[emPrereqListLength + InstallerPrereqListLength][6];

        for (int i = 0; i < emPrereqListLength; i++) {

            prereqLst[i][0] = prereqListTmp[i][0];
            prereqLst[i][1] = prereqListTmp[i][1];
            prereqLst[i][2] = prereqListTmp[i][2];
            prereqLst[i][3] = prereqListTmp[i][3];
            prereqLst[i][4] = prereqListTmp[i][4];
            prereqLst[i][5] = "EMPREREQ";
        }
        EMGCLoggingUtil.writeToLog("prereqLst array length after first list copied " + prereqLst.length);
        for (int i = 0; i < InstallerPrereqListLength; i++) {
            EMGCDbPrereqObj obj = installerPrereqList.get(i);
            prereqLst[(emPrereqListLength + i)][0] = obj.getPrereqName();
            prereqLst[(emPrereqListLength + i)][1] =
                    obj.getPrereqRecommendation();
            prereqLst[(emPrereqListLength + i)][2] = obj.getPrereqStatus();
            prereqLst[(emPrereqListLength + i)][3] = obj.getPrereqType();
            prereqLst[(emPrereqListLength + i)][4] = "";
            prereqLst[(emPrereqListLength + i)][5] = "INSTALLPREREQ";
        }
        EMGCLoggingUtil.writeToLog("After copying all prereqLst size is " + prereqLst.length);
        printDataIntoHtmlFile(prereqLst);
        return prereqLst;

    }

    /**
     * Silent-mode evaluation of the combined list. A row of type MANUAL with status FAILED always
     * counts as a failure. A row of type AUTO with status FAILED counts as one only when
     * EMPREREQ_AUTO_CORRECTION is not true. Either case is reported to the logger at severe level.
     * When auto correction is on and auto-fixable failures exist, the kit's corrective action
     * runs, its rows replace emdbPrereqResult, and the method calls itself to evaluate the new
     * list. This repeats only while AUTO failures remain.
     */
    public void checkPrereqsForSilent() {

        EMGCLoggingUtil.writeToLog("Start of printPrereqStringArrayData");
        boolean isAutoCorrectiveFailedExist = false;
        boolean isPrereqAutoCorrectionFlag = false;
        boolean isFailed = false;
        String errorMsg =
            "There are some failed prereqs exist , Installer can not proceed further. Refer " + EMGCInstallStaticVariables.PREREQ_RESULT_REPORT + " file for details.";
        String[][] list = getCombinedPrereqList();

        // A missing key leaves auto correction off. Otherwise the value's text is parsed, so only
        // "true" in any letter case turns it on.
        if (((String)(EMGCInstallStaticVariables.OUIInputMap.get("EMPREREQ_AUTO_CORRECTION"))) != null) {
            isPrereqAutoCorrectionFlag =
                    Boolean.parseBoolean(EMGCInstallStaticVariables.OUIInputMap.get("EMPREREQ_AUTO_CORRECTION").toString());
            EMGCLoggingUtil.writeToLog("EMPREREQ_AUTO_CORRECTION Flag value from rsp file is " +
                    isPrereqAutoCorrectionFlag);
        }

        EMGCLoggingUtil.writeToLog("isPrereqAutoCorrectionFlag value from rsp file is " +
                isPrereqAutoCorrectionFlag);
        StringBuilder sb = new StringBuilder();

        EMGCLoggingUtil.writeToLog("Total executed prereqs are " + list.length);
        for (int i = 0; i < list.length; i++) {
            final String s = i + 1 + ". " + list[i][0] + "\t" + list[i][1] + "\t" + list[i][2] + "\t" + list[i][3] + "\n";
            sb.append(s);
                if (!isAutoCorrectiveFailedExist) {
                if (list[i][3].equalsIgnoreCase(EMGCInstallStaticVariables.AUTO) &&
                    list[i][2].equalsIgnoreCase(EMGCInstallStaticVariables.FAILED)) {
                        isAutoCorrectiveFailedExist = true;
                    }
                }
                if (!isFailed) {
                if (list[i][3].equalsIgnoreCase(EMGCInstallStaticVariables.MANUAL) &&
                    list[i][2].equalsIgnoreCase(EMGCInstallStaticVariables.FAILED)) {
                        isFailed = true;
                    }
                }
            }

        if (isFailed || ((!isPrereqAutoCorrectionFlag) && (isAutoCorrectiveFailedExist))) {
            EMGCLoggingUtil.error(errorMsg, OiiolTextLogger.LOG_SEVERE);
        }
            EMGCLoggingUtil.writeToLog("isPrereqAutoCorrectionFlag" +
                    isPrereqAutoCorrectionFlag + "  isAutoCorrectiveFailedExist" +
                    isAutoCorrectiveFailedExist);
            if (isPrereqAutoCorrectionFlag && isAutoCorrectiveFailedExist) {
                EMGCLoggingUtil.writeToLogAndConsole("EMPREREQ_ATUO_CORRECTION flag is true.Performing auto correction for fixable prereqs.");
                try {
                    EMGCInstallStaticVariables.emdbPrereqResult =
                            EMPrereqKit.runAutoCorrectiveAction(EMPrereqKit.getEMPrereqkit());
                    // An empty result from the corrective action is reported as a severe error
                    // that names the kit logs. The re-evaluation below still follows.
                    if(EMGCInstallStaticVariables.emdbPrereqResult.length<=0)
                        {EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_emprereq_exception", new String[]{EMPrereqKit.logs}),OiiolTextLogger.LOG_SEVERE);
                    }
                    checkPrereqsForSilent();

                } catch (Exception e) {

                    // Exceptions from auto correction are written to the console only; no return
                    // value carries them.
                    EMGCLoggingUtil.writeToConsole("ERROR :" + ResourceBundleManager.getString("cs_emprereq_exception", new String[]{EMPrereqKit.logs}));

                }
            }

    }

    /**
     * Writes the combined rows as a sortable HTML table to PREREQ_RESULT_REPORT, replacing any
     * earlier file. It then copies the file into the inventory logs directory as
     * prereqResultReport.html. Write errors are printed and copy errors are logged; neither stops
     * the caller.
     */
    public void printDataIntoHtmlFile(String[][] prereqList) {
        EMGCLoggingUtil.writeToLog("Prereq list size is " + prereqList.length);

        StringBuilder sb = new StringBuilder();
        String scratchLoc = System.getProperty("oracle.installer.scratchPath");
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_hh_mm_ss").format(new Date());
        EMGCLoggingUtil.writeToLog("prereq report file location : " + EMGCInstallStaticVariables.PREREQ_RESULT_REPORT);
        try {

            sb.append("<hmtl><head>");
            sb.append(getScriptForSortingTableColumns());
            sb.append("</head> <h3 style=\"text-align:'center';\">Enterprise Management Prereq Report</b></h3><table id=\"prereqTable\"  border=1><tbody>");
            // The Status header calls sortTable(1) and the Type header calls sortTable(2). These
            // match the second and third cells of each row, because the script counts TD elements
            // from 0.
            sb.append("<tr bgcolor='silver'><th><b>Name</b></th><th onclick=\"sortTable(1)\"><b>Status &#8645</b></th><th onclick=\"sortTable(2)\"><b>Type &#8645</b></th><th><b>Recommendation</b></th><th><b>Auto Fixable</b></th>");
            for (int i = 0; i < prereqList.length; i++) {
                sb.append("<tr>");
                // Status colors compare against literal words, ignoring case: Failed is red,
                // warning yellow, info orange, and anything else green.
                String color = prereqList[i][2].equalsIgnoreCase("Failed")?"RED":(prereqList[i][2].equalsIgnoreCase("warning")?"YELLOW": (prereqList[i][2].equalsIgnoreCase("info"))? "ORANGE" : "GREEN") ;
                String isFixable = prereqList[i][3].equalsIgnoreCase("AUTO")? "Yes" : "";
                // Rows of type NOT_REQUIRED show a blank type cell, and the Auto Fixable cell says
                // Yes only for type AUTO. The source tag in column 5 picks the log location shown
                // for kit rows versus installer rows.
                String type=(prereqList[i][3].equalsIgnoreCase(EMGCInstallStaticVariables.NOT_REQUIRED))? " ":prereqList[i][3];
                String row = "<td width='450px'>"+prereqList[i][0]+"</td><td style='width:50px;background-color:"+color+"'>"+prereqList[i][2]
                + "</td><td width='100px'>"+type +"</td><td width='500px'>"+prereqList[i][1]+ " <br> Log Location : "+  EMGCPopupUtil.getPrereqLogLocation(prereqList[i][5])+"</td><td width='50px'>"+isFixable+"</td>";
                sb.append(row);
                sb.append("</tr>");
                row=null;
            }
            sb.append("</table></tbody></hmtl>");

            BufferedWriter bwr = new BufferedWriter(new FileWriter(new File(EMGCInstallStaticVariables.PREREQ_RESULT_REPORT)));

            //write contents of StringBuffer to a file
            bwr.write(sb.toString());

            //flush the stream
            bwr.flush();

            //close the stream
            bwr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        //Copy prereq report file into the inventory logs
        try {
            EMGCLoggingUtil.writeToLog("Copying file from " + EMGCInstallStaticVariables.PREREQ_RESULT_REPORT + " to " + EMGCUtil.getInventoryLocation() + File.separator + "logs");
            String inv_path_for_report = EMGCUtil.getInventoryLocation() + File.separator + "logs" + File.separator + "prereqResultReport.html";
            // COPY_ATTRIBUTES keeps the file's attributes, and REPLACE_EXISTING lets each run
            // overwrite the previous copy.
            Files.copy(Paths.get(EMGCInstallStaticVariables.PREREQ_RESULT_REPORT), Paths.get(inv_path_for_report), StandardCopyOption.COPY_ATTRIBUTES,
                                     StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            EMGCLoggingUtil.writeToLog(e);
        }
        
        
    }

    /**
     * Returns an embedded script whose sortTable(n) bubble-sorts the rows of the table with id
     * prereqTable by cell n, skipping row 0, the header. Cells are compared as lower-case text, so
     * the order is lexical. Each pass swaps the first out-of-order pair and starts over. If the
     * first ascending pass finds nothing to swap, the direction flips to descending, so a second
     * click on a sorted column reverses it. For example, statuses Succeeded and Failed become
     * Failed then Succeeded in ascending order.
     */
    public String getScriptForSortingTableColumns() {
        StringBuilder sb = new StringBuilder();
        sb.append("<script> function sortTable(n) { var table, rows, switching, i, x, y, shouldSwitch, dir, switchcount = 0 ; ");
        sb.append(" table = document.getElementById(\"prereqTable\");   switching = true;   dir = \"asc\";");
        sb.append(" while (switching) { ");
        sb.append(" switching = false;");
        sb.append("  rows = table.rows;");
        sb.append(" for (i = 1; i < (rows.length - 1); i++) {");
        sb.append(" shouldSwitch = false;");
        sb.append(" x = rows[i].getElementsByTagName(\"TD\")[n];");
        sb.append(" y = rows[i + 1].getElementsByTagName(\"TD\")[n];");
        sb.append(" if (dir == \"asc\") {");
        sb.append("  if (x.innerHTML.toLowerCase() > y.innerHTML.toLowerCase()) {");
        sb.append(" shouldSwitch = true;");
        sb.append(" break;");
        sb.append("     }");
        sb.append("   } else if (dir == \"desc\") {");
        sb.append(" if (x.innerHTML.toLowerCase() < y.innerHTML.toLowerCase()) {");
        sb.append(" shouldSwitch = true;");
        sb.append(" break;");
        sb.append(" }");
        sb.append(" }");
        sb.append(" }");
        sb.append("if (shouldSwitch) {");
        sb.append("rows[i].parentNode.insertBefore(rows[i + 1], rows[i]);");
        sb.append("switching = true;");
        sb.append("switchcount ++;");
        sb.append("} else {");
        sb.append("if (switchcount == 0 && dir == \"asc\") {");
        sb.append("dir = \"desc\";");
        sb.append("switching = true;");
        sb.append("}");
        sb.append("}");
        sb.append("}");
        sb.append("}");
        sb.append("</script>");
        return sb.toString();
    }

    // This is prepared to print the results of em prereq kit for agent related prereqs
    public void printPrereqResultIntoHtmlFile(String[] prereqResult, String reportLoc, String reportTitle, String idx) {
        // Writes a single-column report with one row per agent name to reportLoc, replacing any
        // earlier file. idx is appended to the table id so the TLS and VT reports get different
        // ids. Errors are printed and not passed on.
        EMGCLoggingUtil.writeToLog("Prereq result list size is " + prereqResult.length);

        StringBuilder sb = new StringBuilder();
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_hh_mm_ss").format(new Date());
        EMGCLoggingUtil.writeToLog(timeStamp + ":Prereq report file location : " +
                reportLoc);
        try {

            sb.append("<hmtl><head>");
            sb.append(getScriptForSortingTableColumns());
            sb.append("</head> <h3 style=\"text-align:'center';\">"+ reportTitle +"</b></h3><table id=\"prereqTable_"+idx+"\" border=1><tbody>");
            sb.append("<tr bgcolor='silver'><th onclick=\"sortTable(1)\"><b>Agent Name</b></th>");

            for (int i = 0; i < prereqResult.length; i++) {
                sb.append("<tr>");
                String row =
                    "<td width='550px'>" + prereqResult[i] + "</td>";
                sb.append(row);
                sb.append("</tr>");
                row = null;
            }
            sb.append("</table></tbody></html>");

            BufferedWriter bwr =
                new BufferedWriter(new FileWriter(new File(reportLoc)));

            //write contents of StringBuffer to a file
            bwr.write(sb.toString());

            //flush the stream
            bwr.flush();

            //close the stream
            bwr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String getTimeStamp() {
        String timeStamp =
            new SimpleDateFormat("yyyy_MM_dd_hh_mm_ss").format(new Date());
        return timeStamp;
    }

    /**
     * Silent-mode SSL input check; a flag counts as on only when its value equals "true", ignoring
     * case. Two-way SSL without one-way SSL is reported with the truststore-required message. With
     * one-way SSL the trust store location and password are validated, and with two-way SSL as
     * well, the key store location and password are validated first. Every error goes to the
     * logger at severe level.
     */
    private void checkOneTwoWaySSLConnection(EMGCReturnType returnVal) {

        new EMGCInputValidation(EMGCInstallStaticVariables.INSTALL_TYPE,
                                EMGCInstallStaticVariables.OUIInputMap);
        HashMap inputMap = EMGCInstallStaticVariables.OUIInputMap;
        int retValForValidate = -1;
        String isTwoway = (String)EMGCInstallStaticVariables.OUIInputMap.get("Is_twoWaySSL");
        String isOneway = (String)EMGCInstallStaticVariables.OUIInputMap.get("Is_oneWaySSL");
        if ((isOneway == null || isOneway.length() == 0 || !isOneway.equalsIgnoreCase("true"))) {
            if ((isTwoway != null && isTwoway.length() != 0 && isTwoway.equalsIgnoreCase("true"))) {
            EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_truststore_required"), OiiolTextLogger.LOG_SEVERE);
            }
        } else {	

            if ((isTwoway != null && isTwoway.length() != 0 && isTwoway.equalsIgnoreCase("true"))) {
                String keyloc = (String)EMGCInstallStaticVariables.OUIInputMap.get("KEYSTORE_LOCATION");
                retValForValidate = EMGCInputValidation.validate("KEYSTORE_LOCATION", keyloc);
                if (retValForValidate != 2) {
                    EMGCLoggingUtil.error(EMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE);
                    }
                retValForValidate = EMGCInputValidation.validate("KEYSTORE_PASSWORD", (String)inputMap.get("KEYSTORE_PASSWORD"));
                if (retValForValidate != 2) {
                    EMGCLoggingUtil.error(EMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE);
                    }
                }
            	String trustloc = (String)EMGCInstallStaticVariables.OUIInputMap.get("TRUSTSTORE_LOCATION");
                retValForValidate = EMGCInputValidation.validate("TRUSTSTORE_LOCATION", trustloc);
            	        if (retValForValidate != 2) {
                    EMGCLoggingUtil.error(EMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE);
                }
                retValForValidate = EMGCInputValidation.validate("TRUSTSTORE_PASSWORD", (String)inputMap.get("TRUSTSTORE_PASSWORD"));
                if (retValForValidate != 2) {
                    EMGCLoggingUtil.error(EMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE);
                    }
            }
    }

    /**
     * Searches the installed patch inventory of the middleware home for a fixed bug whose numeric
     * id equals JDBCBugId. A match adds a SUCCEEDED row, and no match adds a WARNING MANUAL row.
     * The break leaves only the inner loop, so every patch that contains the fix adds its own
     * SUCCEEDED row. Any exception, including a bug id that is not a number, is logged, and the
     * scan stops without adding the WARNING row.
     */
    private void isBugFixedInInstalledPatches() {
        EMGCLoggingUtil.writeToLog("checking if JDBC bug is fixed as part of applied patches");
        boolean isJDBCBugFixFound = false;
        // The middleware location is taken from CommonHashMap, not from OUIInputMap.
        String middleWareLoc = (String)EMGCInstallStaticVariables.CommonHashMap.get("ORACLE_MIDDLEWARE_HOME_LOCATION");
        try {
            InstalledPatchesInventory ohInv = new InstalledPatchesInventory(middleWareLoc);
            InstalledPatch[] patches = ohInv.getInstalledPatches();
            for (InstalledPatch patch : patches) {
                for (InstalledPatch.FixedBug bug : patch.getFixedBugs()) {
                    if (Integer.parseInt(bug.getBugId()) == EMGCInstallStaticVariables.JDBCBugId) {
                        EMGCLoggingUtil.writeToLog(bug.getBugId() +
                            " bug is fixed as part of patch id " + patch.getPatchId());
                        addPrereqIntoList(ResourceBundleManager.getString("JDBC_BUG_FIX_CHECK"),
                                          ResourceBundleManager.getString("cs_jdbcBugShouldBeFixed"),
                                          EMGCInstallStaticVariables.SUCCEEDED,
                                          EMGCInstallStaticVariables.NOT_REQUIRED);
                        isJDBCBugFixFound = true;
                        break;
                    }
                }
            }
            if (!isJDBCBugFixFound) {
            addPrereqIntoList(ResourceBundleManager.getString("JDBC_BUG_FIX_CHECK"),
                              ResourceBundleManager.getString("cs_jdbcBugShouldBeFixed"),
                              EMGCInstallStaticVariables.WARNING,
                              EMGCInstallStaticVariables.MANUAL);
            }
        } catch (Exception e) {
            EMGCLoggingUtil.writeToLog("Error :" + e.getMessage());
        }
    }

    /**
     * Checks for expired certificates before the upgrade. getExpiredCerts holds comma-separated
     * rows, each with at least four "::"-separated fields: field 0 is the data type, field 1 the
     * OMS name and field 3 the certificate type. NULL_VALUE adds a SUCCEEDED row. Any listed rows
     * add one FAILED row and make the result 3, and a query failure does the same. A null value
     * adds no row and returns 2.
     */
    private int checkExpiredCerts(EMGCReturnType returnVal) {

        EMGCLoggingUtil.writeToLog("Start checkExpiredCerts check");
        int pageLevelValidationretVal =
            EMGCInputValidation.validate("CHECK_CERT_EXPIRY", "abc");
        String recommendedMsg = "";
        if (pageLevelValidationretVal == 2) {
            String allCertsString = (String)EMGCInputValidation.resultMap.get("getExpiredCerts");
            if (allCertsString != null) {
                if (allCertsString.equals("NULL_VALUE")){
                    EMGCLoggingUtil.writeToLog("prereq CHECK_CERT_EXPIRY is passed, No expired certificates found");
                    addPrereqIntoList(ResourceBundleManager.getString("GET_EXPIRED_CERTS_FOR_OMS_UPGRADE"),
                                "",
                                EMGCInstallStaticVariables.SUCCEEDED,
                                EMGCInstallStaticVariables.MANUAL);
                }
                else
                {
                    // Making the prereq failed
                    String[] expiredCertsArray = allCertsString.split("\\,");
                    if (expiredCertsArray.length > 0) {
                        EMGCLoggingUtil.writeToLog("Number of Certificates Expired are :: "+expiredCertsArray.length);
                        // The recommendation reflects the last row with a known type. For
                        // "D::oms1::x::EM_CA_SIGNED,D::oms2::y::CUSTOM_CA_SIGNED" the custom
                        // certificate message is used; a row with an unknown type leaves the
                        // previous message in place.
                        for (int i=0; i < expiredCertsArray.length; i++) {
                            final StringBuilder sb = new StringBuilder();
                            String rowString = expiredCertsArray[i];
                            String[] colArray = rowString.split("\\::");
                            String certType = colArray[3];
                            sb.append("OMS_NAME :: ").append(colArray[1]).append(", DATA_TYPE :: ").append(colArray[0]).append(", CERT_TYPE :: ").append(certType);
                            EMGCLoggingUtil.writeToLog(sb.toString());
                            if ("EM_CA_SIGNED".equalsIgnoreCase(certType)) {
                                recommendedMsg = ResourceBundleManager.getString("GET_RECOM_EXPIRED_DEFAULT_CERT");
                            }
                            if ("CUSTOM_CA_SIGNED".equalsIgnoreCase(certType)) {
                                recommendedMsg = ResourceBundleManager.getString("GET_RECOM_EXPIRED_CUSTOM_CERT");
                            }
                        }
                        EMGCLoggingUtil.writeToLog("Adding the prereq CHECK_CERT_EXPIRY now");
                        addPrereqIntoList(ResourceBundleManager.getString("GET_EXPIRED_CERTS_FOR_OMS_UPGRADE"),
                                                recommendedMsg,
                                                EMGCInstallStaticVariables.FAILED,
                                                EMGCInstallStaticVariables.MANUAL);
                        returnVal.setExitcode(3, "");
                        pageLevelValidationretVal = 3;
                    }
                }
            }
        } else {
            EMGCLoggingUtil.writeToLog("There was an error while executing the query for prereq CHECK_CERT_EXPIRY");
            addPrereqIntoList(ResourceBundleManager.getString("GET_EXPIRED_CERTS_FOR_OMS_UPGRADE"),
                                    "",
                                    EMGCInstallStaticVariables.FAILED,
                                    EMGCInstallStaticVariables.MANUAL);
            returnVal.setExitcode(3, "");
            pageLevelValidationretVal = 3;
        }
        EMGCLoggingUtil.writeToLog("End checkExpiredCerts check");
        return pageLevelValidationretVal;
    }

    /**
     * Creates or upgrades the repository user by launching CreateLCMUser in a separate JVM with
     * the installer's jar path as classpath. The positional arguments, in order, are: synonym
     * flag, connect string, dbUser, base path, edition, job count, INSTALL or UPGRADE, old OMS
     * home (empty for installs), one-way flag and two-way flag. They are followed by the trust
     * store location when one-way SSL is on and the key store location when two-way SSL is on.
     * Passwords are written to the child's standard input, not put on the command line. Success is
     * judged by the marker file lcmuser.txt in the base path, not by the exit code.
     */
    public boolean createLCMUserInRepository() {
        String mainClass = "oracle.sysman.install.oneclick.CreateLCMUser";
        String scratchPath = System.getProperty("oracle.installer.scratchPath");
        String basePath = scratchPath;
        Boolean isTwoway = new Boolean((String)EMGCInstallStaticVariables.OUIInputMap.getOrDefault("Is_twoWaySSL", "false"));
        Boolean isOneway =new Boolean((String)EMGCInstallStaticVariables.OUIInputMap.getOrDefault("Is_oneWaySSL", "false"));
        String EM_INSTALL_TYPE="INSTALL";
        int jobs = 50;
        String old_oms_home="";
        if (EMGCInstallStaticVariables.B_UPGRADE) {
            EM_INSTALL_TYPE="UPGRADE";
            old_oms_home = (String)EMGCInstallStaticVariables.OUIInputMap.get("s_oldOMSHome");
        }
        // Config-only runs use ORACLE_HOME as the base directory; all other runs use the scratch
        // path. The marker file is looked for in the same place.
        if (EMGCInstaller.b_onlyConfig) {
            basePath = (String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_HOME");
        }

        EMGCLoggingUtil.writeToLog("EMGCInstaller.b_onlyConfig : " + EMGCInstaller.b_onlyConfig +
                " scratchPath : " + scratchPath +
                "  basePath: " + basePath + " Connection String is "+ EMGCInstallStaticVariables.OUIInputMap.get("CONNECT_STRING"));

        String jarFilePath = EMGCUtil.getJarFilePath();
        EMGCLoggingUtil.writeToLog("Classpath: " + jarFilePath);

        // Dynamic entries -> list of additional arguments; the passwords go to the process's standard input
        ArrayList<String> dynamicArray = new ArrayList<>();
        // The password order must match what CreateLCMUser reads: SYS_PASSWORD, dbPassword, then
        // the trust store password when one-way SSL is on and the key store password when two-way
        // SSL is on, each on its own line.
        ArrayList<String> passwords = new ArrayList<>();
        dynamicArray.add(Integer.toString(EMGCUtil.isSynonymsPresentInDB()));
        dynamicArray.add((String)EMGCInstallStaticVariables.OUIInputMap.get("CONNECT_STRING"));
        passwords.add((String)EMGCInstallStaticVariables.OUIInputMap.get("SYS_PASSWORD"));
        dynamicArray.add((String)EMGCInstallStaticVariables.OUIInputMap.get("dbUser"));
        passwords.add((String)EMGCInstallStaticVariables.OUIInputMap.get("dbPassword"));
        dynamicArray.add(basePath);

        // edition used for the grants
        if (EMGCInstallStaticVariables.B_UPGRADE && EMGCInstaller.b_onlyConfig) {
            String editionForGrant=EMGCUtil.getEditionNameforGrants();
            if(editionForGrant.equalsIgnoreCase("ERROR")) {
                System.out.println("Error in user creation. Not able to get Edition name used for Actualization. Please check log for details");
                return false;
            }
            dynamicArray.add(editionForGrant);
        }
        else{
            dynamicArray.add("ORA$BASE");
        }
        // The job count passed to the child comes from checkPDBJobQueue, which replaces the
        // initial 50.
        jobs=EMGCUtil.checkPDBJobQueue();
        dynamicArray.add(Integer.toString(jobs));
        dynamicArray.add(EM_INSTALL_TYPE);
        dynamicArray.add(old_oms_home);

        // one way / two way ssl settings
        dynamicArray.add(isOneway.toString());
        dynamicArray.add(isTwoway.toString());
        if(isOneway) {
            dynamicArray.add((String)EMGCInstallStaticVariables.OUIInputMap.get("TRUSTSTORE_LOCATION"));
            passwords.add((String)EMGCInstallStaticVariables.OUIInputMap.get("TRUSTSTORE_PASSWORD"));
        }
        if(isTwoway) {
            dynamicArray.add((String)EMGCInstallStaticVariables.OUIInputMap.get("KEYSTORE_LOCATION"));
            passwords.add((String)EMGCInstallStaticVariables.OUIInputMap.get("KEYSTORE_PASSWORD"));
        }

        // Convert to array
        String[] additionalArgs = dynamicArray.toArray(new String[dynamicArray.size()]);
        // Command with main class and classpath
        String[] javaCommandArgs = { EMGCUtil.getJavaPath(), "-cp", jarFilePath, mainClass };
        // Combine Java command with additional arguments
        String[] commandWithArgs = Arrays.copyOf(javaCommandArgs, javaCommandArgs.length + additionalArgs.length);
        // Appends the dynamic arguments after java, -cp, the jar path and the main class.
        System.arraycopy(additionalArgs, 0, commandWithArgs, javaCommandArgs.length, additionalArgs.length);
        try {
            ProcessBuilder processBuilder = new ProcessBuilder(commandWithArgs);
            // Redirect standard error to output
            processBuilder.redirectErrorStream(true);
            // Start process
            Process process = processBuilder.start();
            // Hand over the passwords, one a line, in the order CreateLCMUser reads them
            try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()))) {
                // Closing the writer at the end of this try block also closes the child's standard
                // input, so the child's reads reach end of input after the last password.
                for (String password : passwords) {
                    writer.write(password);
                    writer.newLine();
                }
            }
            // Capture and print logs
            captureAndPrintLogs(process);
            // Wait for process to finish
            int exitCode = process.waitFor();
            // Handle the exit code
            EMGCLoggingUtil.writeToLog("Process exited with code: " + exitCode);
            //Copy user creation log to central inventory
            try {
                // The copy's name is em_createuser followed by a 24-hour timestamp, so copies from
                // earlier runs are kept. A copy failure is logged and does not change the result.
                String timestamp = new SimpleDateFormat("yyyy_MM_dd-HH_mm_ss").format(new Date());
                String logFileName = "em_createuser"  + timestamp + ".log";

                String inv_path_for_rculog = EMGCUtil.getInventoryLocation() + File.separator + "logs" + File.separator + logFileName;
                EMGCLoggingUtil.writeToLog("Copying log file from " + EMGCInstallStaticVariables.rcuLCMUserLogFilePath + " to " + EMGCUtil.getInventoryLocation() + File.separator + "logs"
                        + File.separator +logFileName);
                Files.copy(Paths.get(EMGCInstallStaticVariables.rcuLCMUserLogFilePath), Paths.get(inv_path_for_rculog),
                        StandardCopyOption.COPY_ATTRIBUTES, StandardCopyOption.REPLACE_EXISTING);

            } catch (IOException e) {
                EMGCLoggingUtil.writeToLog("Failed to copy createUser logs to central inventory-" + e.getMessage());
            }
            // The marker is deleted after it is found, so a later run cannot see a stale marker
            // and report success.
            File lcmUserFile = new File(basePath,"lcmuser.txt");
            if (lcmUserFile.exists()) {
                EMGCLoggingUtil.writeToLog("User creation executed successfully");
                if(lcmUserFile.delete()){
                    EMGCLoggingUtil.writeToLog("lcmUserFile deleted successfully.");
                }
                return true;
            } else {
                System.out.println("Error in user creation.Please check log for details");
                return false;
            }


        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the child's merged output line by line into the installer log until the stream ends.
     * This has to finish before waitFor is called; otherwise a child that fills the pipe buffer
     * would block and never exit.
     */
    private static void captureAndPrintLogs(Process process) {
        // Create a BufferedReader to read from the InputStream
        try (InputStream inputStream = process.getInputStream(); BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                EMGCLoggingUtil.writeToLog(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rejects a new repository user whose upper-cased name appears in schemaUserList, for example
     * "sysman" when the list holds "SYSMAN". It does so by setting 3 and the cs_inValidLCMUser
     * message.
     */
    private void validateSchemaUsersLocally(EMGCReturnType returnVal) {
        String dbUser = EMGCInstallStaticVariables.OUIInputMap.get("dbUser").toString();
        if (EMGCInstallStaticVariables.schemaUserList.contains(dbUser.toUpperCase())) {
            returnVal.setExitcode(3, OneClickConstants.DB_BASIC_CHECK);
            returnVal.setErrorMsg(ResourceBundleManager.getString("cs_inValidLCMUser"));
        }
    }

    /**
     * Checks the syntax of dbUser through a freshly built EMGCInputValidation. On failure it
     * stores 3 and the message in returnVal, shows a popup in GUI mode and returns false.
     */
    private boolean validateDBUserName(EMGCReturnType returnVal) {
        int retValForValidate = -1;
        new EMGCInputValidation(EMGCInstallStaticVariables.INSTALL_TYPE, EMGCInstallStaticVariables.OUIInputMap);
        retValForValidate = EMGCInputValidation.validate("dbUser", (String) EMGCInstallStaticVariables.OUIInputMap.get("dbUser"));
        if (retValForValidate != 2) {
            returnVal.setExitcode(3, OneClickConstants.DB_BASIC_CHECK);
            returnVal.setErrorMsg(EMGCInputValidation.getErrMsg());
            if (EMGCInstaller.isGUI()) {
                EMGCPopupUtil.showError(null, EMGCInputValidation.getErrMsg());
            }
            return false;
        }
        return true;
    }

    /**
     * When the repository already knows a user (repoLcmUserName is not blank), only the password
     * is validated. For a new user the name is checked against schemaUserList. Errors are left in
     * returnVal, and a local name rejection also shows a popup in GUI mode.
     */
    private EMGCReturnType validateLCMUser(EMGCReturnType returnVal) {
        EMGCLoggingUtil.writeToLog("Inside validateLCMUser ........");
        int retValForValidate = -1;
        String repoDBUser = EMGCInstallStaticVariables.repoLcmUserName.trim();
        if (repoDBUser != null && !repoDBUser.isEmpty()) {
            EMGCLoggingUtil.writeToLog("calling validatePassword as user already exist ");
            if (!EMGCUtil.validatePassword("dbPassword", returnVal)) {
                return returnVal;
            }
        } else {
            validateSchemaUsersLocally(returnVal);
            if (returnVal.getExitcode() == 3) {
                if (EMGCInstaller.isGUI()) {
                    EMGCPopupUtil.showError(null, returnVal.getErrorMsg());
                }
                return returnVal;
            }
        }
        return returnVal;
    }

    /**
     * Asks the repository, through IS_VALID_LCM_USER, whether the SYS connection may run the
     * upgrade. lcmUserCode is parsed from resultMap before the result is checked. A code of 3 is
     * only logged as a version-support warning, and the exit code is forced to 2. A failing query
     * sets 3 with its message.
     */
    private EMGCReturnType ifUserValidtoPerformOperation(EMGCReturnType returnVal) {
            int retValForValidate = EMGCInputValidation.validate("IS_VALID_LCM_USER", "abc");
            int lcmUserCode=Integer.parseInt((String)EMGCInputValidation.resultMap.get("lcmUserCode"));
            EMGCLoggingUtil.writeToLog("IS_VALID_LCM_USER code  is :::" +lcmUserCode);
            if (retValForValidate == 2) {
                if (lcmUserCode ==3) {
                    EMGCLoggingUtil.writeToLog("Warning:Upgrading from version 13.5 to 24.1 is always supported from the supported RUs, which are always the current RU version (n), the previous RU version (n-1), and the RU version before that (n-2). ");
                    returnVal.setExitcode(2);
                }
            } else {
                returnVal.setExitcode(3, OneClickConstants.DB_BASIC_CHECK);
                returnVal.setErrorMsg(EMGCInputValidation.getErrMsg());
            }
       return returnVal;
    }

    /**
     * Validates the repository user and creates it when needed. Config-only runs point the
     * creation log at install/logs/rcu.log under ORACLE_HOME, and the error text that names that
     * path is built before any step runs. Creation is skipped when a known user exists and
     * isUpgradedLCMUserVerExist returns false. After a successful creation, dbUser is stored in
     * repoLcmUserName, so the next Next click validates a password instead of creating the user
     * again.
     */
    private EMGCReturnType lcmUserValidationAndCreation(EMGCReturnType returnVal) {
        if (EMGCInstaller.b_onlyConfig) {
            EMGCInstallStaticVariables.rcuLCMUserLogFilePath = (String) EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_HOME") + File.separator + "install" +
                    File.separator + "logs" + File.separator + "rcu.log";
        }
        String rcuLogFilePathError = ResourceBundleManager.getString("RCU_LOG_FILEPATH_ERROR", new String[]{EMGCInstallStaticVariables.rcuLCMUserLogFilePath});
        returnVal = validateLCMUser(returnVal);
        //to create lcm user or to update the lcm user
        if(returnVal.getExitcode() == 3) {
            EMGCLoggingUtil.writeToLog("error code for validlcm user is " + returnVal.getExitcode() +" type  "+ returnVal.getErrorType());
            return returnVal;
        }
        EMGCLoggingUtil.writeToLog("create if user not exist or update lcm user if exist in repository  ");
        if(!EMGCInstallStaticVariables.repoLcmUserName.isEmpty() && (!EMGCUtil.isUpgradedLCMUserVerExist())) {
            EMGCLoggingUtil.writeToLog("Updated lcm user exist in repository ,so skipping lcm user upgrade process.");
            return returnVal;
        }
        if(!createLCMUserInRepository()){
            returnVal.setExitcode(3, OneClickConstants.DB_BASIC_CHECK);
            returnVal.setErrorMsg(rcuLogFilePathError);
            if (EMGCInstaller.isGUI()) {
                EMGCPopupUtil.showError(null, rcuLogFilePathError);
            }
            return returnVal;
        }
        EMGCInstallStaticVariables.repoLcmUserName=EMGCInstallStaticVariables.OUIInputMap.get("dbUser").toString();
        return returnVal;
    }

    /**
     * Repository user step shared by both sequences. Non-SYS installs validate or create the user.
     * In GUI mode a failure returns at once, while silent mode logs it at severe level and still
     * returns the failed result. SYS upgrades run the IS_VALID_LCM_USER check, showing a popup in
     * GUI mode or logging in silent mode. SYS fresh installs pass returnVal through unchanged.
     */
    private EMGCReturnType getDBUserDetails(EMGCReturnType returnVal) {
        if (INSTALL_WITH_NON_SYS_USER) {
            returnVal = lcmUserValidationAndCreation(returnVal);
            if (returnVal.getExitcode() == 3) {
                if (!EMGCInstaller.isSilentInstall()) {
                    return returnVal;
                } else {
                    //silent install: report the error through the logger
                    EMGCLoggingUtil.error(returnVal.getErrorMsg(), OiiolTextLogger.LOG_SEVERE);
                }
            }
        } else if (EMGCInstallStaticVariables.B_UPGRADE) {
            EMGCLoggingUtil.writeToLog("Checking if SYS user is valid to perform upg operation");
            returnVal = ifUserValidtoPerformOperation(returnVal);
            if (returnVal.getExitcode() == 3) {
                if (EMGCInstaller.isSilentInstall()) {
                    EMGCLoggingUtil.error(returnVal.getErrorMsg(), OiiolTextLogger.LOG_SEVERE);
                } else {
                    EMGCPopupUtil.showError(null, returnVal.getErrorMsg());
                }
                return returnVal;
            }
        }
        return returnVal;
    }

    /**
     * CSA plugin check on agents. A query failure, or a non-empty csaPluginResult other than
     * NULL_VALUE, adds a FAILED row and sets returnVal to 3; in the second case the result is
     * quoted in the recommendation. Otherwise a SUCCEEDED row is added. The validation code is
     * returned, so a listed result alone still returns 2.
     */
    private int checkAgentCSAPlugin(EMGCReturnType returnVal) {
        String retVal="";
        String recommendedMsg = "";
        int pageLevelValidationretValForCSAPlg =
            EMGCInputValidation.validate("CHECK_CSA_PLUGIN", "abc");
        EMGCLoggingUtil.writeToLog("Page validation value for CSA plugin check " +
                pageLevelValidationretValForCSAPlg);
        if (pageLevelValidationretValForCSAPlg == 3) {
            addPrereqIntoList(ResourceBundleManager.getString("CHECK_CSA_PLUGIN"),
                              EMGCInputValidation.getErrMsg(),
                              EMGCInstallStaticVariables.FAILED,
                              EMGCInstallStaticVariables.MANUAL);
            returnVal.setExitcode(3, "");
        } else {
            retVal = (String)EMGCInputValidation.resultMap.get("csaPluginResult");
            EMGCLoggingUtil.writeToLog("Return value: " + retVal);
            if (retVal != null && !"".equals(retVal) && !retVal.equals("NULL_VALUE")) {
                recommendedMsg = ResourceBundleManager.getString("CHECK_CSA_PLUGIN_REC_MSG", new String[]{retVal});
                addPrereqIntoList(ResourceBundleManager.getString("CHECK_CSA_PLUGIN"),
                                  recommendedMsg,
                                  EMGCInstallStaticVariables.FAILED,
                                  EMGCInstallStaticVariables.MANUAL);
                returnVal.setExitcode(3, "");
            } else {
                addPrereqIntoList(ResourceBundleManager.getString("CHECK_CSA_PLUGIN"),
               "",
                                  EMGCInstallStaticVariables.SUCCEEDED,
                                  EMGCInstallStaticVariables.NOT_REQUIRED);
            }
        }
        return pageLevelValidationretValForCSAPlg;
    }

    /**
     * TLS protocol check on agents, where every problem is only a WARNING. Listed agents, split on
     * commas, go into a separate HTML report whose path is quoted in the recommendation. returnVal
     * is never changed, but a failing query still returns 3.
     */
    private int checkAgentTLSVersion() {
        String retVal="";
        String recommendedMsg = "";
        int pageLevelValidationretValForTLS =
            EMGCInputValidation.validate("CHECK_TLS_VERSION", "abc");
        EMGCLoggingUtil.writeToLog("Page validation value for TLS Version check " +
                pageLevelValidationretValForTLS);        
        if (pageLevelValidationretValForTLS == 3) {
            addPrereqIntoList(ResourceBundleManager.getString("CHECK_TLS_VERSION"), 
                              EMGCInputValidation.getErrMsg(),
                              EMGCInstallStaticVariables.WARNING,
                              EMGCInstallStaticVariables.MANUAL);
        } else {
            retVal = (String)EMGCInputValidation.resultMap.get("tlsVersionResult");
            EMGCLoggingUtil.writeToLog("Return value: " + retVal);
            if (retVal != null && !"".equals(retVal) && !retVal.equals("NULL_VALUE")) {
                String[] agentList = retVal.split(",");
                final String reportTitle =
                    "Enterprise Manager Agent TLS v1/v1.1 Protocol Version Check Report";
                String reportLoc = EMGCInstallStaticVariables.TLS_VERSION_CHECK_REPORT;
                printPrereqResultIntoHtmlFile(agentList, reportLoc, reportTitle, "1");
                EMGCLoggingUtil.writeToLog(EMGCInstallStaticVariables.TLS_VERSION_CHECK_REPORT);
                String reportPath = EMGCInstallStaticVariables.TLS_VERSION_CHECK_REPORT;
                recommendedMsg = ResourceBundleManager.getString("CHECK_TLS_VERSION_REC_MSG", new String[]{reportPath});
                addPrereqIntoList(ResourceBundleManager.getString("CHECK_TLS_VERSION"),
                                  recommendedMsg,
                                  EMGCInstallStaticVariables.WARNING,
                                  EMGCInstallStaticVariables.MANUAL);
            } else {
                addPrereqIntoList(ResourceBundleManager.getString("CHECK_TLS_VERSION"),
               "",
                                  EMGCInstallStaticVariables.SUCCEEDED,
                                  EMGCInstallStaticVariables.NOT_REQUIRED);
            }
        }
        return pageLevelValidationretValForTLS;
    }

    /**
     * 12c target type check. Both a query failure and a listed result only add WARNING rows, the
     * latter with a fixed recommendation, and returnVal is never changed. The validation code is
     * returned.
     */
    private int checkExadata12cTargets() {
        String retVal="";
        String recommendedMsg = "";
        int pageLevelValidationretValForExadataTargets =
            EMGCInputValidation.validate("CHECK_EXADATA_12C_TARGETS", "abc");
        EMGCLoggingUtil.writeToLog("Page validation value for Exadata 12c Targets check " +
                pageLevelValidationretValForExadataTargets);         
        if (pageLevelValidationretValForExadataTargets == 3) {
            addPrereqIntoList(ResourceBundleManager.getString("CHECK_EXADATA_TARGETS"), 
                              EMGCInputValidation.getErrMsg(),
                              EMGCInstallStaticVariables.WARNING,
                              EMGCInstallStaticVariables.MANUAL);
        } else {
            retVal = (String)EMGCInputValidation.resultMap.get("exadata12TargetsResult");
            EMGCLoggingUtil.writeToLog("Return value: " + retVal);
            if (retVal != null && !"".equals(retVal) && !retVal.equals("NULL_VALUE")) {
                recommendedMsg = ResourceBundleManager.getString("CHECK_EXADATA_TARGETS_REC_MSG");
                addPrereqIntoList(ResourceBundleManager.getString("CHECK_EXADATA_TARGETS"),
                                  recommendedMsg,
                                  EMGCInstallStaticVariables.WARNING,
                                  EMGCInstallStaticVariables.MANUAL);
            } else {
                addPrereqIntoList(ResourceBundleManager.getString("CHECK_EXADATA_TARGETS"),
               "",
                                  EMGCInstallStaticVariables.SUCCEEDED,
                                  EMGCInstallStaticVariables.NOT_REQUIRED);
            }
        }
        return pageLevelValidationretValForExadataTargets;
    }

    /**
     * VT plugin check on agents. Like the TLS check it writes the listed agents to their own
     * report, but here a listed agent gives a FAILED row and sets returnVal to 3, as does a
     * failing query. The validation code is returned, so a listed result alone still returns 2.
     */
    private int checkAgentVTPlugin(EMGCReturnType returnVal) {
        String retVal="";
        String recommendedMsg = "";
        int pageLevelValidationretValForVTPlg =
            EMGCInputValidation.validate("CHECK_VT_PLUGIN", "abc");
        EMGCLoggingUtil.writeToLog("Page validation value for VT plugin check " +
                pageLevelValidationretValForVTPlg);        
        if (pageLevelValidationretValForVTPlg == 3) {
            addPrereqIntoList(ResourceBundleManager.getString("CHECK_VT_PLUGIN"), 
                              EMGCInputValidation.getErrMsg(),
                              EMGCInstallStaticVariables.FAILED,
                              EMGCInstallStaticVariables.MANUAL);
            returnVal.setExitcode(3, "");
        } else {
            retVal = (String)EMGCInputValidation.resultMap.get("vtPluginResult");
            EMGCLoggingUtil.writeToLog("Return value: " + retVal);
            if (retVal != null && !"".equals(retVal) && !retVal.equals("NULL_VALUE")) {
                String[] agentList = retVal.split(",");
                final String reportTitle =
                    "Enterprise Manager Agent VT Plugin Check Report";
                String reportLoc = EMGCInstallStaticVariables.VT_PLG_CHECK_REPORT;
                printPrereqResultIntoHtmlFile(agentList, reportLoc, reportTitle, "2");
                EMGCLoggingUtil.writeToLog(EMGCInstallStaticVariables.VT_PLG_CHECK_REPORT);
                String reportPath = EMGCInstallStaticVariables.VT_PLG_CHECK_REPORT;
                recommendedMsg = ResourceBundleManager.getString("CHECK_VT_PLUGIN_REC_MSG", new String[]{reportPath});
                addPrereqIntoList(ResourceBundleManager.getString("CHECK_VT_PLUGIN"),
                                  recommendedMsg,
                                  EMGCInstallStaticVariables.FAILED,
                                  EMGCInstallStaticVariables.MANUAL);
                returnVal.setExitcode(3, "");
            } else {
                addPrereqIntoList(ResourceBundleManager.getString("CHECK_VT_PLUGIN"),
               "",
                                  EMGCInstallStaticVariables.SUCCEEDED,
                                  EMGCInstallStaticVariables.NOT_REQUIRED);
            }
        }
        return pageLevelValidationretValForVTPlg;
    }
}
