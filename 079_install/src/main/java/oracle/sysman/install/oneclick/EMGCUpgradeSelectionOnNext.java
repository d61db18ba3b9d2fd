/*
 * Handles the Next action of an installer's upgrade-selection step: it decides whether an OMS
 * upgrade was asked for, finds and checks the old home, and fills the shared static maps in
 * EMGCInstallStaticVariables with upgrade flags, hostname and repository connect details. In
 * silent mode the old home is the OLD_BASE_DIR value in the passed map, matched against the rows
 * built by getHomeInfo; otherwise it is the selection held by EMGCInstallSettingsDlg. Both upgrade
 * paths may call minimumRuVersionCheck, then getHostnamefromOldHome, then
 * getDatabaseRelatedValues, and end with copyVtPluginxmlFromScratch. Each file helper reads
 * sysman/config/emInstanceMapping.properties and follows its key starting with "EMGC" to an
 * instance properties file. Results are kept in static flags and in instance fields of the
 * singleton returned by getInstance.
 */
package oracle.sysman.install.oneclick;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;
import oracle.sysman.oii.oiii.OiiiVersion;

/**
 * The repository fields below are filled by getDatabaseRelatedValues and read back through the
 * getters, so they hold the values of the last home that was read.
 */
public class EMGCUpgradeSelectionOnNext implements EMGCActionOnClickOfNext {
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    public static EMGCUpgradeSelectionOnNext oEMGCUpgradeSelectionOnNext = null;
    /**
     * Relative to an OMS home; on UNIX this is sysman/config/ with a trailing separator, so file
     * names can be appended directly.
     */
    public static final String PATH_CONFIG = "sysman" + File.separator + "config" + File.separator;
    public static final String PATH_EMOMS_PROPERTIES = PATH_CONFIG + "emoms.properties";
    /**
     * Maps instance names to instance property files; every helper here loads it first and follows
     * the value of a key that begins with EMGC.
     */
    public static final String PATH_EMINSTANCE_PROPERTIES = PATH_CONFIG + "emInstanceMapping.properties";

    public final String PROP_EML_EMD_REP_SERVER = "oracle.sysman.eml.mntr.emdRepServer";
    public final String PROP_EML_EMD_REP_SID = "oracle.sysman.eml.mntr.emdRepSID";
    public final String PROP_EML_EMD_REP_PORT = "oracle.sysman.eml.mntr.emdRepPort";
    public final String PROP_EML_EMD_REP_CONNECTDESCRIPTOR = "oracle.sysman.eml.mntr.emdRepConnectDescriptor";
    public final String PROP_EMGC_PROP = "EMGC_OMS1";
	
    /**
     * Appended to the old base dir to build s_oldAgentHome on both upgrade paths.
     */
    static String agentHomeSuffix = "agent10g";
    static String omsHomeSuffix = "oms10g";
    static String dbHomeSuffix = "db10g";

    static String agentHomeSuffixFor11g = "agent11g";
    static String omsHomeSuffixFor11g = "oms11g";
    static String dbHomeSuffixFor11g = "db11g";
    static String omsHomeSuffixFor12g = "oms";
    /**
     * A home whose version is not laterThan this one is rejected on both upgrade paths.
     */
    static final OiiiVersion supportedMinVersion = new OiiiVersion("13.1.0.2.0");
    /**
     * Together with emgc13300version, a silent-mode home at this version sets
     * upgrade_from_1301_to_1302.
     */
    static final OiiiVersion emgc13200version = new OiiiVersion("13.2.0.0.0");
    static final OiiiVersion emgc13300version = new OiiiVersion("13.3.0.0.0");
    static final OiiiVersion emgc13400version = new OiiiVersion("13.4.0.0.0");
    static final OiiiVersion emgc13500version = new OiiiVersion("13.5.0.0.0");
    /**
     * Filled only when B_UPGRADE is false, by parsing the connect descriptor, and then passed to
     * the no-seed details dialog.
     */
    String DBHostName = null;
    String DBPort = null;
    String DBSid = null;
    /**
     * A null value after getDatabaseRelatedValues is the failure signal; actionsOnClickofNext then
     * returns code 3. Once that method has processed it, whitespace and backslashes are removed.
     */
    String ConnectDescriptor = null;
    /**
     * The trust store and key store paths are read from the instance properties only when
     * B_UPGRADE is true.
     */
    String trustStoreLocation = null;
    String keyStoreLocation = null;

    
    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static EMGCUpgradeSelectionOnNext getInstance() {
        if (oEMGCUpgradeSelectionOnNext == null) {
            oEMGCUpgradeSelectionOnNext = new EMGCUpgradeSelectionOnNext();
        }
        return oEMGCUpgradeSelectionOnNext;
    }

    /**
     * Returns code 2 when the step completes and 3 on every validation failure. It dispatches on
     * the UPGRADE_OMS entry of hMap, so in interactive mode that entry must already be present.
     */
    @Override
    public EMGCReturnType actionsOnClickofNext(HashMap hMap) {
		
		
		// Replaced by a new empty list each time Next is pressed.
		EMGCInstallStaticVariables.pluginsNeededForMigrate =   new ArrayList<>();

   
        // Silent installs always take the OMS upgrade path, whatever value hMap held.
        if (EMGCInstaller.isSilentInstall()) {
            hMap.put("UPGRADE_OMS", "true");
        }
        // equals is called on this value directly, so a missing UPGRADE_OMS entry throws
        // NullPointerException.
        String oneSystemUpgrade = (String)hMap.get("UPGRADE_OMS");
        String oldHomeVersion = null;
        if (oneSystemUpgrade.equals("true")) {

            if (EMGCInstaller.isSilentInstall()) {

                // This is the caller-supplied path, compared with the base dir of each detected
                // home.
                String OLD_BASE_DIR = (String)hMap.get("OLD_BASE_DIR");
                boolean properHomeFound = false;

                String s_foundBaseDir = null;
                // Each row is [Boolean false, base dir, version, unused]; in silent mode agent
                // homes are included after the seed and OMS homes.
                Object[][] HomeInfo = getHomeInfo();


                for (int i = 0; i < HomeInfo.length; i++) {
                    s_foundBaseDir = (String)HomeInfo[i][1];
                    oldHomeVersion = (String)HomeInfo[i][2];

                    // Outside UNIX both sides are lowercased, so C:\EM and c:\em match.
                    // OLD_BASE_DIR stays lowercased for every later use, including the paths built
                    // below.
                    if (!EMGCInstallStaticVariables.b_isUNIX) {
                        // compare in a case in-sensitive manner 
                        s_foundBaseDir = s_foundBaseDir.toLowerCase();
                        OLD_BASE_DIR = OLD_BASE_DIR.toLowerCase();
                    }

                    // Only an exact string match is accepted; /u01/em and /u01/em/ do not match,
                    // and that row is skipped.
                    if (OLD_BASE_DIR.compareTo(s_foundBaseDir) != 0) {
                        continue;
                    }
                    // The version comes from column 2 of the matched row.
                    OiiiVersion versionFound = new OiiiVersion(oldHomeVersion);
                    // A version that is too old is printed and logged, and EMGCLoggingUtil.error
                    // ends the install.
                    if (!versionFound.laterThan(supportedMinVersion)) {
                        System.out.println("\n----------------------" + 
                                           ResourceBundleManager.getString("UPGRADE_NO_HOME_ERROR") + 
                                           "-----------------------");
                        System.out.println(ResourceBundleManager.getString("UPGRADE_INVALID_VERSION_HOME_SELECTED"));
                        System.out.println("\n----------------------" + 
                                           ResourceBundleManager.getString("UPGRADE_NO_HOME_ERROR") + 
                                           "-----------------------");

                        String error = ResourceBundleManager.getString("UPGRADE_INVALID_VERSION_HOME_SELECTED");
                        EMGCLoggingUtil.error(error);

                    }
                    // Homes at exactly 13.2.0.0.0 or 13.3.0.0.0 set upgrade_from_1301_to_1302;
                    // other versions leave the flag as it was.
                    if (oldHomeVersion != null && 
                        (versionFound.equals(emgc13200version) || versionFound.equals(emgc13300version))) {
                        EMGCInstallStaticVariables.upgrade_from_1301_to_1302 = true;
                    }
                    EMGCLoggingUtil.writeToLog("b_skipRuVersionCheck flag value is " + EMGCInstaller.b_skipRuVersionCheck);
                    // The RU check runs only for upgrades that neither skip it nor only configure.
                    // A failure returns code 3 before the install type and OUI flags are set for
                    // this home.
                    if (EMGCInstallStaticVariables.B_UPGRADE && 
                        !EMGCInstaller.b_skipRuVersionCheck && !EMGCInstaller.b_onlyConfig) {
                        // Outside UNIX this is the lowercased base dir, so the version file is
                        // looked up under that spelling.
                        String oldOmsHome = s_foundBaseDir;
                        EMGCLoggingUtil.writeToLog("s_foundBaseDir value is " + s_foundBaseDir + 
                                                   " OLD_BASE_DIR is " + OLD_BASE_DIR);
                        if (!minimumRuVersionCheck(oldOmsHome))
                            return new EMGCReturnType(3, EMGCInputValidation.ErrMsg);
                    }

                    // Set before the remaining steps, so a later null ConnectDescriptor returns
                    // code 3 instead of printing the no-home error.
                    properHomeFound = true;

                    // INSTALL_TYPE 1, then prepareForNoSeedInstall, then
                    // AddRequiredValuestoHashMap: every path of this method runs this sequence.
                    EMGCInstallStaticVariables.INSTALL_TYPE = 1;
                    EMGCInstallSettingsDlg.prepareForNoSeedInstall();
                    EMGCUtil.AddRequiredValuestoHashMap();

                    // When given a home, getHostnamefromOldHome also sets
                    // upgrade_from_1301_to_1302 to true before reading any file, so
                    // b_upgrade131to132 below comes out "true" and getDatabaseRelatedValues reads
                    // the instance files.
                    EMGCInstallStaticVariables.ORACLE_HOSTNAME = 
                            getHostnamefromOldHome(OLD_BASE_DIR, versionFound);

                    // If the local hostname and the old home's EM_INSTANCE_HOST differ, keep ORACLE_HOSTNAME in the common map
                    if (!EMGCInstallStaticVariables.FULL_HOSTNAME.equals(EMGCInstallStaticVariables.ORACLE_HOSTNAME)) {

                        EMGCLoggingUtil.writeToLog(ResourceBundleManager.getString("cs_hostNameChangeWarning", 
                                                                                   new String[] 
                                                                                   { EMGCInstallStaticVariables.FULL_HOSTNAME, 
                                                                                     EMGCInstallStaticVariables.ORACLE_HOSTNAME }));

                        // put hostName in CommonHashMap
                        EMGCInstallStaticVariables.CommonHashMap.put(OneClickConstants.ORACLE_HOSTNAME_LBL, 
                                                                     EMGCInstallStaticVariables.ORACLE_HOSTNAME);
                    } else {

                        // remove ORACLE_HOSTNAME from common/OUIMap
                        if (EMGCInstallStaticVariables.CommonHashMap.containsKey(OneClickConstants.ORACLE_HOSTNAME_LBL)) {
                            // The names match, so the key is dropped from both maps and a
                            // differing hostname stored by an earlier pass is not carried forward.
                            EMGCInstallStaticVariables.CommonHashMap.remove(OneClickConstants.ORACLE_HOSTNAME_LBL);
                        }
                        if (EMGCInstallStaticVariables.OUIInputMap.containsKey(OneClickConstants.ORACLE_HOSTNAME_LBL)) {
                            EMGCInstallStaticVariables.OUIInputMap.remove(OneClickConstants.ORACLE_HOSTNAME_LBL);
                        }
                    }


                    // On UNIX, /u01/em becomes /u01/em/agent10g; the OMS home is the base dir
                    // itself.
                    String agentHome = OLD_BASE_DIR + File.separator + agentHomeSuffix;
                    String omsHome = OLD_BASE_DIR;


                    // These upgrade-kind flags are fixed: only b_upgrade121to122 is true, whatever
                    // version was found.
                    EMGCInstallStaticVariables.OUIInputMap.put("b_upgrade12to13", "false");
                    EMGCInstallStaticVariables.OUIInputMap.put("b_upgrade111to112", "false");
                    EMGCInstallStaticVariables.OUIInputMap.put("b_upgrade121to122", "true");

                    EMGCLoggingUtil.debug("EM with already existing DB");
                    HashMap ouiMap = EMGCInstallStaticVariables.OUIInputMap;
                    ouiMap.put("s_oldAgentHome", agentHome);
                    ouiMap.put("s_oldOMSHome", omsHome);
                    // Add the flags for repository upgrade 
                    ouiMap.put("b_upgrade", "true");
                    // The repository is upgraded rather than configured fresh.
                    ouiMap.put("b_reposConfig", "false");
                    ouiMap.put("b_reposUpgrade", "true");
                   if (EMGCInstallStaticVariables.upgrade_from_1301_to_1302) {
                        ouiMap.put("b_upgrade131to132", "true");
                    } else {
                        ouiMap.put("b_upgrade131to132", "false");
                    }


                    // Reads the descriptor from the old home's instance file. A read failure or a
                    // missing EM_REPOS_CONNECTDESCRIPTOR key leaves ConnectDescriptor null, and
                    // this method then returns 3.
                    getDatabaseRelatedValues(omsHome);
                    if (ConnectDescriptor == null)
                        return new EMGCReturnType(3, EMGCInputValidation.ErrMsg);
                    // For example, "(HOST = h1)\n\t(PORT=1521)" becomes "(HOST=h1)(PORT=1521)".
                    String URL = ConnectDescriptor;
                    // Removes newlines, tabs, spaces and backslashes, so a descriptor split across
                    // lines becomes a single string.
                    URL = URL.replaceAll("\\n", "");
                    URL = URL.replaceAll("\\t", "");
                    URL = URL.replaceAll(" ", "");
                    // The Java literal "\\\\" is the regex \\, which matches one backslash.
                    URL = URL.replaceAll("\\\\", "");
                    ConnectDescriptor = URL;
                    ouiMap.put("CONNECT_STRING", ConnectDescriptor);
                    EMGCInputValidation.setConnectString(ConnectDescriptor);
                    // Stops at the first matching row, so later rows with the same base dir are
                    // ignored.
                    break;
                }
                
                // No matching home with the specified old home path was found 
                if (!properHomeFound) {
                    System.out.println("\n----------------------" + 
                                       ResourceBundleManager.getString("UPGRADE_NO_HOME_ERROR") + 
                                       "-----------------------");
                    System.out.println(ResourceBundleManager.getString("UPGRADE_ERROR_REASONS"));
                    System.out.println(ResourceBundleManager.getString("UPGRADE_INVALID_VERSION_ERROR"));
                    System.out.println(ResourceBundleManager.getString("UPGRADE_INCORRECT_HOME_ERROR"));
                    System.out.println("\n----------------------" + 
                                       ResourceBundleManager.getString("UPGRADE_NO_HOME_ERROR") + 
                                       "-----------------------");

                    // The three reason messages printed above are joined with newlines for the
                    // error log.
                    String error = 
                        ResourceBundleManager.getString("UPGRADE_ERROR_REASONS") + "\n" + 
                        ResourceBundleManager.getString("UPGRADE_INVALID_VERSION_ERROR") + "\n" + 
                        ResourceBundleManager.getString("UPGRADE_INCORRECT_HOME_ERROR");
                    EMGCLoggingUtil.error(error);
                }

                // Reached after the loop whether or not a home matched. Outside UNIX, OLD_BASE_DIR
                // may have been lowercased by the loop.
                EMGCInstallStaticVariables.OUIInputMap.put("b_omsUpgrade", "true");
                // Runs with the OLD_BASE_DIR supplied in the map.
                copyVtPluginxmlFromScratch(OLD_BASE_DIR);

            }


            else {
                // In a config run that is also an upgrade, the existing OUIInputMap is kept;
                // otherwise it is replaced by an empty map before anything is added.
                if (EMGCInstaller.b_config && EMGCInstallStaticVariables.B_UPGRADE) {
                } else {

                    EMGCInstallStaticVariables.OUIInputMap = new HashMap();

                }
                OiiiVersion versionFound = null;
                // With no home selected, an error popup is shown and the method returns 3.
                if (EMGCInstallSettingsDlg.getInstance().getSelectedOldHomes() == null) {
                    EMGCPopupUtil.showError(EMGCInstallSettingsDlg.getInstance().getmainPanel(), 
                                            ResourceBundleManager.getString("UPGRADE_NO_HOME_SELECTED"));
                    return new EMGCReturnType(3, EMGCInputValidation.ErrMsg);
                }
                // If the dialog reports no version, this check is skipped and versionFound stays
                // null, which is passed on as is to getHostnamefromOldHome, where it is only
                // logged.
                if (EMGCInstallSettingsDlg.getInstance().getOldHomeVersion() != null) {
                    versionFound = new OiiiVersion(EMGCInstallSettingsDlg.getInstance().getOldHomeVersion());
                    if (!versionFound.laterThan(supportedMinVersion)) {
                        EMGCPopupUtil.showError(EMGCInstallSettingsDlg.getInstance().getmainPanel(), 
                                                ResourceBundleManager.getString("UPGRADE_INVALID_VERSION_HOME_SELECTED"));
                        return new EMGCReturnType(3, EMGCInputValidation.ErrMsg);
                    }
                }
                if (EMGCInstallSettingsDlg.getInstance().getOldHomeVersion() != null) {

                    versionFound = new OiiiVersion(EMGCInstallSettingsDlg.getInstance().getOldHomeVersion());
                    if (oldHomeVersion != null && 
                        (versionFound.equals(emgc13200version) || versionFound.equals(emgc13300version))) {
                        EMGCInstallStaticVariables.upgrade_from_1301_to_1302 = true;
                    }

                }
                EMGCLoggingUtil.writeToLog("b_skipRuVersionCheck flag value is " + EMGCInstaller.b_skipRuVersionCheck);
                // Same gating as the silent path, applied to the home selected in the dialog.
                if (EMGCInstallStaticVariables.B_UPGRADE && 
                    !EMGCInstaller.b_skipRuVersionCheck && !EMGCInstaller.b_onlyConfig) {
                    // The RU check uses the selected home path exactly as the dialog returns it,
                    // with no case folding.
                    String oldOmsHome = EMGCInstallSettingsDlg.getInstance().getSelectedOldHomes();
                    // A failed RU check stops the Next action.
                    boolean validRU = minimumRuVersionCheck(oldOmsHome);
                    if (!validRU)
                        return new EMGCReturnType(3, EMGCInputValidation.ErrMsg);
                }
                EMGCUtil.setNextBillBoardPanel();
                EMGCInstallStaticVariables.INSTALL_TYPE = 1;
                EMGCInstallSettingsDlg.getInstance();
                EMGCInstallSettingsDlg.prepareForNoSeedInstall();
                EMGCUtil.AddRequiredValuestoHashMap();

                // The agent home is the selected home plus agentHomeSuffix, built the same way as
                // in the silent path.
                String agentHome = 
                    EMGCInstallSettingsDlg.getInstance().getSelectedOldHomes() + File.separator + agentHomeSuffix;
                String omsHome = EMGCInstallSettingsDlg.getInstance().getSelectedOldHomes();

                EMGCInstallStaticVariables.OUIInputMap.put("b_upgrade12to13", "false");
                EMGCInstallStaticVariables.OUIInputMap.put("b_upgrade111to112", "false");
                EMGCInstallStaticVariables.OUIInputMap.put("b_upgrade121to122", "true");
                

                              
                // Stores OMSNAME and IsAdminHost as side effects and sets
                // upgrade_from_1301_to_1302 when a home is given, so the flag test below follows
                // from this call.
                EMGCInstallStaticVariables.ORACLE_HOSTNAME = 
                        getHostnamefromOldHome(EMGCInstallSettingsDlg.getInstance().getSelectedOldHomes(), versionFound);

                // If the local hostname and the old home's EM_INSTANCE_HOST differ, keep ORACLE_HOSTNAME in the common map
                if (!EMGCInstallStaticVariables.FULL_HOSTNAME.equals(EMGCInstallStaticVariables.ORACLE_HOSTNAME)) {

                    EMGCLoggingUtil.writeToLog(ResourceBundleManager.getString("cs_hostNameChangeWarning", 
                                                                               new String[] 
                                                                               { EMGCInstallStaticVariables.FULL_HOSTNAME, 
                                                                                 EMGCInstallStaticVariables.ORACLE_HOSTNAME }));

                    // put hostName in CommonHashMap
                    EMGCInstallStaticVariables.CommonHashMap.put(OneClickConstants.ORACLE_HOSTNAME_LBL, 
                                                                 EMGCInstallStaticVariables.ORACLE_HOSTNAME);
                } else {

                    // remove ORACLE_HOSTNAME from common/OUIMap
                    if (EMGCInstallStaticVariables.CommonHashMap.containsKey(OneClickConstants.ORACLE_HOSTNAME_LBL)) {
                        EMGCInstallStaticVariables.CommonHashMap.remove(OneClickConstants.ORACLE_HOSTNAME_LBL);
                    }
                    if (EMGCInstallStaticVariables.OUIInputMap.containsKey(OneClickConstants.ORACLE_HOSTNAME_LBL)) {
                        EMGCInstallStaticVariables.OUIInputMap.remove(OneClickConstants.ORACLE_HOSTNAME_LBL);
                    }
                }


                HashMap ouiMap = EMGCInstallStaticVariables.OUIInputMap;
                EMGCInstallSettingsDlg instSetDlg = EMGCInstallSettingsDlg.getInstance();
                // This path writes OLD_BASE_DIR, OLD_OMS_VERSION and UPGRADE_OMS into the OUI map
                // itself; the silent path leaves them in hMap.
                ouiMap.put("OLD_BASE_DIR", instSetDlg.getSelectedOldHomes());
                ouiMap.put("OLD_OMS_VERSION", instSetDlg.getOldHomeVersion());
                ouiMap.put("s_oldAgentHome", agentHome);
                ouiMap.put("s_oldOMSHome", omsHome);
                ouiMap.put("b_upgrade", "true");
                ouiMap.put("b_reposConfig", "false");
                ouiMap.put("b_reposUpgrade", "true");
                if (EMGCInstallStaticVariables.upgrade_from_1301_to_1302) {
                    ouiMap.put("b_upgrade131to132", "true");
                } else {
                    ouiMap.put("b_upgrade131to132", "false");
                }

                ouiMap.put("UPGRADE_OMS", "true");


                // Also writes OMSNAME into OUIInputMap when one of the upgrade flags is set; a
                // null result returns 3 before the dialog is touched.
                getDatabaseRelatedValues(omsHome);
                if (ConnectDescriptor == null)
                    return new EMGCReturnType(3, EMGCInputValidation.ErrMsg);
                String URL = ConnectDescriptor;
                URL = URL.replaceAll("\\n", "");
                URL = URL.replaceAll("\\t", "");
                URL = URL.replaceAll(" ", "");
                URL = URL.replaceAll("\\\\", "");
                ConnectDescriptor = URL;
                // Fills the upgrade details dialog with the repository values as non-editable.
                // DBHostName, DBPort and DBSid are parsed only when B_UPGRADE is false, so they
                // can still be null here.
                EMGCNoSeedInstallDetailsDlg_new emgc_noseed_instance = 
                    EMGCNoSeedInstallDetailsDlg_new.getUpgradeInstance();
                emgc_noseed_instance.setValuesToMakeNonEditable(DBHostName, DBPort, DBSid, ConnectDescriptor, 
                                                                trustStoreLocation, keyStoreLocation);
                emgc_noseed_instance.setValuesToMakeDDMPDisabled();
                EMGCInputValidation.setDefaultValues();
                EMGCInstallStaticVariables.OUIInputMap.put("b_omsUpgrade", "true");
                copyVtPluginxmlFromScratch(omsHome);
            }
            // Both upgrade paths that pass validation end here with code 2.
            return new EMGCReturnType(2, EMGCInputValidation.ErrMsg);
        } else {
            // Without an OMS upgrade the same preparation runs, but only the repository upgrade
            // flags are set, b_omsUpgrade is false, and no old home is read.
            EMGCInstallStaticVariables.INSTALL_TYPE = 1;
            EMGCInstallSettingsDlg.getInstance();
            EMGCInstallSettingsDlg.prepareForNoSeedInstall();
            EMGCUtil.AddRequiredValuestoHashMap();
            HashMap ouiMap = EMGCInstallStaticVariables.OUIInputMap;
            ouiMap.put("UPGRADE_OMS", "false");
            EMGCInputValidation.setDefaultValues();
            ouiMap.put("b_reposConfig", "false");
            ouiMap.put("b_upgrade", "true");
            ouiMap.put("b_reposUpgrade", "true");
           // upgrade_from_1301_to_1302 keeps whatever value earlier steps left.
           if (EMGCInstallStaticVariables.upgrade_from_1301_to_1302) {
                ouiMap.put("b_upgrade131to132", "true");
            } else {
                ouiMap.put("b_upgrade131to132", "false");
            }
            ouiMap.put("b_omsUpgrade", "false");
            return new EMGCReturnType(2, EMGCInputValidation.ErrMsg);
        }
    }


    /**
     * Reads EM_INSTANCE_HOST from the instance file named in emInstanceMapping.properties, also
     * putting OMSNAME into OUIInputMap and IS_ADMIN_HOST into IsAdminHost. A null home or any I/O
     * error returns the empty string after the fallback log line; versionFound is only logged.
     */
    public static String getHostnamefromOldHome(String selectedHome, OiiiVersion versionFound) {

        Properties props = new Properties();
        try {
            if (selectedHome != null) {

                EMGCLoggingUtil.writeToLog("getHostnamefromOldHome: selectedHome=" + selectedHome + 
                                           " version=" + versionFound);
                String omsHome = selectedHome;
                // Set as soon as a home is given, before any file is read, so the flag is true
                // even if a read then fails.
                EMGCInstallStaticVariables.upgrade_from_1301_to_1302 = true;
                String path = omsHome + File.separator + PATH_EMINSTANCE_PROPERTIES;
                try (FileInputStream in = new FileInputStream(path)) { props.load(in); }
                Iterator iter = props.entrySet().iterator();


                // If several keys begin with EMGC, the iteration order of the Properties table
                // decides which path wins. If none does, path stays the mapping file, which is
                // loaded again.
                while (iter.hasNext()) {
                    Map.Entry pairs = (Map.Entry)iter.next();
                    String key = (String)pairs.getKey();
                    String value = props.getProperty(key);
                    if (key.startsWith("EMGC")) {
                        path = value;
                    }
                }

                // Loading into the same Properties object adds the instance file's keys on top of
                // the mapping file's, with the instance file winning on any duplicate key.
                try (FileInputStream in = new FileInputStream(path)) { props.load(in); }
                // getProperty returns null when OMSNAME is absent, and that null is stored in the
                // map.
                EMGCInstallStaticVariables.OUIInputMap.put("EMGCINSTALLER_OMS_NAME", props.getProperty("OMSNAME"));
                EMGCLoggingUtil.writeToLog("getHostnamefromOldHome: OMSNAME=" + props.getProperty("OMSNAME"));
                //set whether the host is admin host
                EMGCInstallStaticVariables.IsAdminHost = 
                        Boolean.parseBoolean(props.getProperty("IS_ADMIN_HOST"));
                // parseBoolean gives false for a missing IS_ADMIN_HOST and for any value other
                // than "true" in any letter case.
                EMGCLoggingUtil.writeToLog("EMGCInstallStaticVariables.IsAdminHost=" + 
                                           EMGCInstallStaticVariables.IsAdminHost);
                EMGCLoggingUtil.writeToLog("getHostnamefromOldHome: hostname from old home is " + 
                                           props.getProperty("EM_INSTANCE_HOST"));
                return props.getProperty("EM_INSTANCE_HOST");

            }
        } catch (IOException e) {
            // I/O errors are printed and fall through to the empty-string return below.
            e.printStackTrace();
        }
        EMGCLoggingUtil.writeToLog("getHostnamefromOldHome: Control Should never come here");
        return "";

    }

    /**
     * Builds one row per upgradable home: seed homes first, then OMS homes, then agent homes in
     * silent mode only. For example, 1 seed, 2 OMS and 1 agent home in silent mode give seed row
     * 0, OMS rows 1 and 2, and agent row 3.
     */
    public Object[][] getHomeInfo() {
        Object[][] OracleHomesInfo = null;
        List emSeed = null;
        List omses = null;
        List agents = null;
        EMGCGetUpgradeableHomes.getInstance();
        emSeed = EMGCGetUpgradeableHomes.getUpgradableEMSeedHomes();
        omses = EMGCGetUpgradeableHomes.getUpgradableOMSHomes();
        agents = EMGCGetUpgradeableHomes.getUpgradableAgentHomes();
        int totalHomes = emSeed.size() + omses.size() + agents.size();
        EMGCLoggingUtil.debug("Total Homes for upgrade is :" + totalHomes);

        // Sized for all three lists; column 3 is never written.
        OracleHomesInfo = new Object[totalHomes][4];
        for (int i = 0; i < emSeed.size(); i++) {
            OracleHomesInfo[i][0] = Boolean.valueOf(false);

            EMGCOracleHomeDescription desc = (EMGCOracleHomeDescription)emSeed.get(i);
            OracleHomesInfo[i][1] = desc.getbaseDir();
            OracleHomesInfo[i][2] = desc.getVersion();

        }
        // OMS rows start right after the seed rows.
        int j = emSeed.size();
        for (int i = 0; i < omses.size(); i++) {
            OracleHomesInfo[j][0] = Boolean.valueOf(false);
            EMGCOracleHomeDescription desc = (EMGCOracleHomeDescription)omses.get(i);
            OracleHomesInfo[j][1] = desc.getbaseDir();
            OracleHomesInfo[j][2] = desc.getVersion();
            j++;
        }
        // Agent rows follow the OMS rows, starting at the combined seed and OMS count.
        if (EMGCInstaller.isSilentInstall()) {
            int k = emSeed.size() + omses.size();
            for (int i = 0; i < agents.size(); i++) {
                OracleHomesInfo[k][0] = Boolean.valueOf(false);
                EMGCOracleHomeDescription desc = (EMGCOracleHomeDescription)agents.get(i);

                OracleHomesInfo[k][1] = desc.getbaseDir();
                OracleHomesInfo[k][2] = desc.getVersion();
                k++;
            }
        }
        return OracleHomesInfo;
    }

    /**
     * Fills ConnectDescriptor and, depending on B_UPGRADE, either the TLS store paths or the host,
     * port and SID parsed from the descriptor. Instance files are read only when
     * upgrade_from_12_to_13 or upgrade_from_1301_to_1302 is set; otherwise props stays empty and
     * every lookup gives null.
     */
    public void getDatabaseRelatedValues(String omsHome) {
        String repositoryConnectingDes = null;
        Properties props = new Properties();
        String instFileLoc = "";
        try {
            // actionsOnClickofNext calls getHostnamefromOldHome first, which sets
            // upgrade_from_1301_to_1302, so this branch runs on those paths.
            if (EMGCInstallStaticVariables.upgrade_from_12_to_13 || 
                EMGCInstallStaticVariables.upgrade_from_1301_to_1302) {
                String path = omsHome + File.separator + PATH_EMINSTANCE_PROPERTIES;

                try (FileInputStream in = new FileInputStream(path)) { props.load(in); }
                Iterator iter = props.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry pairs = (Map.Entry)iter.next();
                    String key = (String)pairs.getKey();
                    String value = props.getProperty(key);
                    if (key.startsWith("EMGC")) {
                        instFileLoc = value;
                    }
                }

                // The same Properties object is reused, so keys from emInstanceMapping.properties
                // stay visible unless the instance file overrides them. If no key starts with
                // "EMGC", instFileLoc stays "" and this load throws, which the catch below
                // prints, clearing ConnectDescriptor.
                try (FileInputStream in = new FileInputStream(instFileLoc)) { props.load(in); }
                // OMSNAME comes from the instance file, or from the mapping file if only that one
                // defines it.
                String omsName = props.getProperty("OMSNAME");
                HashMap ouiMap = EMGCInstallStaticVariables.OUIInputMap;
                ouiMap.put("OMSNAME", omsName);

            }
            // With B_UPGRADE set, the raw descriptor and TLS paths are copied unchanged, and
            // DBHostName, DBPort and DBSid keep their earlier values.
            if (EMGCInstallStaticVariables.B_UPGRADE) {
                ConnectDescriptor = props.getProperty("EM_REPOS_CONNECTDESCRIPTOR");
                trustStoreLocation = props.getProperty("omr.config.tls.trustStore");
                keyStoreLocation = props.getProperty("omr.config.tls.keyStore");
            } else {
                repositoryConnectingDes = props.getProperty("EM_REPOS_CONNECTDESCRIPTOR");
                ConnectDescriptor = repositoryConnectingDes;


                // For (ADDRESS=(HOST=dbh)(PORT=1521))(CONNECT_DATA=(SID=orcl)), the first '=' and
                // ')' after HOST bound "dbh", and PORT gives "1521" the same way. Spaces are kept
                // because the descriptor has not been stripped yet, so "HOST = dbh" yields " dbh".
                int hostIndex = repositoryConnectingDes.indexOf("HOST");
                int startIndex = repositoryConnectingDes.indexOf("=", hostIndex);
                int endIndex = repositoryConnectingDes.indexOf(")", hostIndex);
                DBHostName = repositoryConnectingDes.substring(startIndex + 1, endIndex);
                EMGCLoggingUtil.debug("The Db host name is" + DBHostName);
                int portIndex = repositoryConnectingDes.indexOf("PORT");
                startIndex = repositoryConnectingDes.indexOf("=", portIndex);
                endIndex = repositoryConnectingDes.indexOf(")", portIndex);
                DBPort = repositoryConnectingDes.substring(startIndex + 1, endIndex);
                EMGCLoggingUtil.debug("The Db port name is" + DBPort);

                // SERVICE_NAME is preferred; the SID search runs only when SERVICE_NAME does not
                // appear.
                if (repositoryConnectingDes.indexOf("SERVICE_NAME") != -1) {
                    int serviceIndex = repositoryConnectingDes.indexOf("SERVICE_NAME");
                    startIndex = repositoryConnectingDes.indexOf("=", serviceIndex);
                    endIndex = repositoryConnectingDes.indexOf(")", serviceIndex);

                    DBSid = repositoryConnectingDes.substring(startIndex + 1, endIndex);
                    EMGCLoggingUtil.debug("The Db service name is" + DBSid);
                } else {


                    // The value is bounded by the next '=' and ')' after SID, as for HOST and
                    // PORT: SID=orcl) gives "orcl".
                    int sidIndex = repositoryConnectingDes.indexOf("SID");
                    startIndex = repositoryConnectingDes.indexOf("=", sidIndex);
                    endIndex = repositoryConnectingDes.indexOf(")", sidIndex);

                    DBSid = repositoryConnectingDes.substring(startIndex + 1, endIndex);
                    EMGCLoggingUtil.debug("The Db sid name is" + DBSid);
                }
            }

        } catch (IOException e) {
            // A read failure clears ConnectDescriptor, which callers treat as the error signal.
            e.printStackTrace();
            ConnectDescriptor = null;
        }


    }

    /**
     * Returns the descriptor from the last getDatabaseRelatedValues call, stripped once
     * actionsOnClickofNext has processed it, or null after a failed read.
     */
    public String getConnectDescriptor() {
        return ConnectDescriptor;
    }
    
    public String getTrustStoreLocation() {
        return trustStoreLocation;
    }
    
    public String getKeyStoreLocation() {
        return keyStoreLocation;
    }
    
    /**
     * Looks up one property through the same mapping-then-instance read. It returns the empty
     * string on I/O failure and null if neither file defines the key; because the mapping file's
     * keys stay loaded, a name found only there is returned too.
     */
    public static String getPropertyValue(String omsHome, String propertyName) {
        try {
            String path = omsHome + File.separator + PATH_EMINSTANCE_PROPERTIES;
            Properties props = new Properties();
            try (FileInputStream in = new FileInputStream(path)) { props.load(in); }
            Iterator iter = props.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry pairs = (Map.Entry)iter.next();
                String key = (String)pairs.getKey();
                String value = props.getProperty(key);
                if (key.startsWith("EMGC")) {
                    path = value;
                }
            }
            // If no key begins with EMGC, path is still the mapping file and is loaded a second
            // time.
            try (FileInputStream in = new FileInputStream(path)) { props.load(in); }
            return props.getProperty(propertyName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public boolean minimumRuVersionCheck(String oldOmsHome) {

        boolean valid = true;
        String minRUVersion = "13.5.0.22";
        String errorMsg = "";
        // VersionFileLocation is appended as is, with no separator added here.
        String verFileLoc = oldOmsHome + OneClickConstants.VersionFileLocation;
        EMGCLoggingUtil.writeToLog("verFileLoc in old oms home is:" + verFileLoc);
        File versionFile = new File(verFileLoc);
        if (versionFile.exists()) {
            String fileContent = EMGCUtil.readFile(verFileLoc);
            String oldVersion = EMGCUtil.extractVersion(fileContent);
            EMGCLoggingUtil.writeToLog("Minimum RU version:" + minRUVersion + " Old version:" + oldVersion);

            int success = EMGCUtil.compareVersions(oldVersion, minRUVersion);
            // Only a negative comparison result fails, so a version that compares equal to the
            // minimum passes.
            if (success < 0) {
                errorMsg = ResourceBundleManager.getString("CHECK_OMS_RU_VERSION_REC_MSG", 
                                                           new String[] { oldVersion });
                EMGCLoggingUtil.writeToLog("Error: Minimum RU not applied on current OMS to upgrade to 24C");
                EMGCPopupUtil.showError(EMGCInstallSettingsDlg.getInstance().getmainPanel(), errorMsg);
                valid = false;
            }
        } else {

            String baseVersion = "13.5.0.0";
            EMGCLoggingUtil.writeToLog("Error: version.txt not found in old oms home");
            errorMsg = ResourceBundleManager.getString("CHECK_OMS_RU_VERSION_REC_MSG", 
                                                       new String[] { baseVersion });
            EMGCLoggingUtil.writeToLog("Error: Minimum RU not applied on current OMS to upgrade to 24C");
            EMGCPopupUtil.showError(EMGCInstallSettingsDlg.getInstance().getmainPanel(), errorMsg);
            valid = false;
        }
        return valid;
    }
    
    /**
     * Overwrites plugin.xml in the old home's 13.5.1.0.0 plugin directory with plugin/plugin.xml
     * from the directory named by the oracle.installer.scratchPath system property, and only when
     * the old file exists. I/O errors are logged and not rethrown, so the Next action goes on
     * regardless.
     */
    public void copyVtPluginxmlFromScratch(String oldhome) {
		 try
		 {
			EMGCLoggingUtil.writeToLog("Calling copyVtPluginxmlFromScratch..");
			String oldhome_vt_pluginPath = oldhome+File.separator+ "plugins"+File.separator+"oracle.sysman.vt.oms.plugin_13.5.1.0.0/plugin.xml";
			String scratch_vt_pluginPath = System.getProperty("oracle.installer.scratchPath")+File.separator+ "plugin"+File.separator+"plugin.xml";
			File f = new File(oldhome_vt_pluginPath); 
			EMGCLoggingUtil.writeToLog("oldhome_vt_pluginPath: "+oldhome_vt_pluginPath+"  scratch_vt_pluginPath:" +scratch_vt_pluginPath);
			// When the old file is absent, nothing is copied and only a log line is written.
			if (f.exists())
			{
				
				EMGCLoggingUtil.writeToLog("Replacing scratch vt plugin.xml in old home to comment vt plugin dependencies");
				// REPLACE_EXISTING lets the copy overwrite the existing file. A missing scratch
				// file throws an IOException, which the catch below logs.
				Files.copy(Paths.get(scratch_vt_pluginPath), Paths.get(oldhome_vt_pluginPath), StandardCopyOption.REPLACE_EXISTING);
				EMGCLoggingUtil.writeToLog("vt plugin.xml copied successfully");
			}
			else
			{
				EMGCLoggingUtil.writeToLog("Skipping vt plugin.xml copy as directory not exist"+oldhome_vt_pluginPath);
			}
			}	
				
			catch(IOException e)
			{
				EMGCLoggingUtil.writeToLog("Error in replacing vt plugin file :"+e);
			}
	}	

}
