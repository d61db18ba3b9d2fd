package oracle.sysman.pp.ec.dp;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInstanceUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.ProcedureManager;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.paf.Target;
import oracle.sysman.emSDK.core.paf.TargetList;
import oracle.sysman.emSDK.core.paf.TargetListDef;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.pp.common.rac.dao.ProvCommonGetListenerOHDAO;
import oracle.sysman.pp.common.rac.helper.ProvCommonRACHelper;
import oracle.sysman.pp.ec.ui.helper.RuntimeDataHelper;
import oracle.sysman.pp.ec.ui.validate.PrereqCompValidator;

import org.apache.log4j.Category;

/**
 * This is initialize procedure for the deployment procedure.
 * It sets the necessary runtime data which are derived
 * from deployment procedure's input runtime data.
 */

public class ExtendClusterInitializeDeplProc implements
    Function, ExtendClusterDeplProcConstants
{

    private static final Category LOGGER = Category
        .getInstance(ExtendClusterInitializeDeplProc.class);

    // Instance variables to access logging utilities
    private CommandManager      cmdMgr     = null;
    private Connection          cmdMgrConn = null;

    /**
     * Stores the command manager and opens its connection, which is used for job log output. A
     * null manager or a SQL failure aborts initialization with a ProcedureException.
     */
    private void setCommandManager(CommandManager cmdMgr)
        throws ProcedureException
    {
        this.cmdMgr = cmdMgr;
        if (this.cmdMgr == null)
        {
            throw new ProcedureException(
                "Could not initialize, Command Manager is NULL");
        }
        try
        {
            this.cmdMgrConn = this.cmdMgr.getConnection();
        }
        catch (SQLException e1)
        {
            LOGGER
                .debug(
                    "SQL exception when trying to access the command manager connection",
                    e1);
            throw new ProcedureException(
                "SQL exception when trying to access the command manager connection",
                e1);
        }
    }

    /**
     * Messages go to the job log once a command manager has been set. Before that, they go to the
     * class logger at debug level.
     */
    private void log(String message)
    {
        if (cmdMgr != null)
        {
            ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, message
                + "\n");
        }
        else
        {
            LOGGER.debug(message);
        }
    }

    /**
     * Same routing as log(String), but the exception is also recorded. When it goes to the job
     * log, it is written as an error.
     */
    private void log(String message, Exception e)
    {
        if (cmdMgr != null)
        {
            ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, message
                + "\n", e);
        }
        else
        {
            LOGGER.debug(message, e);
        }
    }

    /**
     * Default Constructor
     */
    public ExtendClusterInitializeDeplProc()
    {

    }

    /**
     * Builds the runtime data object from the deployment properties, then
     * traverses the TargetListDefs of the procedure, creates a TargetList for
     * each known name, populates it and sets it to the runtime data under the
     * name of the TargetListDef. Finally the remaining derived runtime
     * properties are set.
     */
    public Object execute(ExecutionContext ctx, Object[] args)
        throws ProcedureException
    {
        LOGGER
            .info("ExtendClusterInitializeDeplProc.execute : Method Entry");

        RuntimeData rtData = ctx.getRuntimeData();
        Connection conn = null;
        String emUser = null;
        Procedure p = null;
        ProcedureManager pm = null;

        try
        {
            pm = ProcedureManager.instance();
            p = ctx.getCurrentProcedure();
            conn = ctx.getRepositoryConnection();
            // Set this early, so that log messages from the rest of execute reach the job log.
            setCommandManager(ctx.getCommandManager());
            emUser = ctx.getUserName();

            log("[Initialize Deployment] - Setting derived data and target lists to runtime data.");

            ExtendClusterRuntimeData runtime = new ExtendClusterRuntimeData();
            runtime.setCommandManager(ctx.getCommandManager());
            log("Creating the Extend Cluster runtime data object from the deployment properties");
            runtime.setDeploymentProperties(rtData);
            log("Deployment Properties summary\n"
                + runtime.printDeploymentSummary());
            log("Deriving target and Oracle home information from the repository and setting Runtime properties");
            // Deployment properties must be loaded before repository data is derived, because
            // setRuntimeData builds on what setDeploymentProperties placed in the runtime object.
            runtime.setRuntimeData(rtData, conn, emUser);

            // Read once here and reused for every ASM-related list in the loop.
            boolean isAsm = runtime.isASMApplicable();
            // At this juncture, we have the deployment properties. We also have the
            // TargetListDef that are properties in the procecdure document. Now for
            // each such TargetListDef, we create a corresponding TargetList and populate
            // the targets in the same.

            // In short, we are going the reverse of searching. While creating the TargetList
            // instances using the TargetListDef, we set the TargetList instances in the RuntimeData
            // with the name of the TargetListDef. This way, a TLD is name "target1" will have a
            // corresponding TL object assigned to rtData with the name "target1"

            log("Setting runtime target list data started");

            // Each TargetListDef name is matched exactly against the fixed names below. A name
            // that matches none of them gets no TargetList in rtData.
            for (Iterator allTgtLists = p.getTargetListDefs(); allTgtLists
                .hasNext();)
            {

                TargetListDef tgf = (TargetListDef) allTgtLists
                    .next();
                LOGGER.debug("TargetListDef tgf " + tgf);
                String tListName = tgf.getName().toString();
                LOGGER.debug("tListName " + tListName);
                if (tListName.equals("ALL_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    // The list is stored under the TargetListDef's own name, so later steps can
                    // look it up with the same string. For example, rtData.get("CRS_HOME_TGTS")
                    // returns the list built here.
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildAllTargetsList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("ALL_TGTS_CRS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildAllTargetsCrsList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("SSH_SETUP_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildSSHSetupTargetsList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("SSH_SETUP_CRS_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildSSHSetupCRSTargetsList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("SSH_SETUP_RAC_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildSSHSetupRACTargetsList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("SSH_SETUP_ASM_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildSSHSetupASMTargetsList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("CRS_HOME_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildCRSHomeTargetsList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("CRS_AGENT_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildCRSAgentTargetsList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("REF_TGT"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildRefTargetList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("REF_CRS_TGT"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildRefCrsTargetList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("SEL_RAC_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildSelectedRACTargetsList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("RAC_HOME_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildRACHomeTargetsList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("RAC_AGENT_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildRACAgentTargetsList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("ASM_HOME_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    // When ASM does not apply, the list is still created and stored, but it is
                    // left unpopulated. Later lookups therefore find an empty list instead of no
                    // entry.
                    TargetList tList = pm.createTargetList(tgf);
                    if (isAsm)
                    {
                        runtime.buildASMHomeTargetsList(tList);
                    }
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("CRS_HOME_ONE_TGT"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildFirstCRSHomeTargetList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("CRS_ADD_NODE_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildCRSAddNodeTgtList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("ARCHIVE_CRS_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildArchiveCrsTargetList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("ARCHIVE_ASM_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildArchiveAsmTargetList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("ARCHIVE_RAC_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildArchiveRacTargetList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("ARCHIVE_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildArchiveTargetList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("COPY_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildCopyTargetList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("COPY_CRS_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildCopyCrsTargetList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("COPY_ASM_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildCopyAsmTargetList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("COPY_RAC_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildCopyRacTargetList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
                else if (tListName.equals("CLUSTER_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildExistingClusterTargetsList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);

                }
                else if (tListName.equals("RAC_ADD_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildRACAddTargetsList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);

                }
                else if (tListName.equals("CRS_ADD_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildCRSAddTargetList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);

                }
                else if (tListName.equals("RAC_ADD_AGENT_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildRACAddTargetsAgentList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);

                }
                else if (tListName.equals("ASM_ADD_TGTS"))
                {
                    // Same rule as ASM_HOME_TGTS: the list is always stored, and it is populated
                    // only when ASM applies.
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    if (isAsm)
                    {
                        runtime.buildASMAddTargetsList(tList);
                    }
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);

                }
                else if (tListName.equals("CRS_ADD_TGTS"))
                {
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    runtime.buildCRSAddTargetList(tList);
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);

                }
                else if (tListName.equals("REF_ASM_TGT"))
                {
                    // Same rule as ASM_HOME_TGTS: the list is always stored, and it is populated
                    // only when ASM applies.
                    log("\n\nSetting target data for target list: "
                        + tListName);
                    TargetList tList = pm.createTargetList(tgf);
                    if (isAsm)
                    {
                        runtime.buildRefAsmTargetList(tList);
                    }
                    rtData.set(tListName, tList);
                    log("Done with target list: " + tListName);
                }
            }
            log("Setting runtime target list data ended\n\n");

            log("++++  IS_HOME_POST_112 :"
                + rtData.get("IS_HOME_POST_112"));

            // Reset the fix verify flag
            rtData.set("RUN_FIX_VARIFY", new Boolean("false"));

            // Order matters from here on. The listener home must be set before readSetMvLsnroraVar
            // reads it. PLATFORM is set by determinePrereqExecution, and both
            // determineUnixOrWindows and readSetMvLsnroraVar read it. The CRS, RAC and ASM home
            // target lists built in the loop above are read by the OCFS2, node list and user
            // comparison steps.
            setListenerOracleHome(rtData, conn);

            // Set values for USER_DIR_LIST
            doInitForUserDirList(rtData);

            // Now determine whether prerequisite component exist or not
            determinePrereqExecution(ctx, conn, rtData);

            determineUnixOrWindows(rtData);

            doInitializationsForOcfs2SharedHome(rtData);

            doInitForRebootReqdForPlatform(ctx);

            setClusterwareNodeList(rtData);

            readSetTargetList(conn, rtData);

            readSetASMRACUsersDiff(rtData);

            readSetMvLsnroraVar(rtData);

            // Credentials are recalculated last, after every target list and derived value has
            // been placed in rtData.
            pm.recalculateCredentials(p, rtData);
        }
        catch (ProcedureException pe)
        {
            LOGGER.error(pe);
            pe.printStackTrace();
            log(pe.getMessage(), pe);
            throw pe;
        }
        catch (Exception e)
        {
            LOGGER.error(e);
            e.printStackTrace();
            log(e.getMessage(), e);
            throw new ProcedureException(e.getMessage(), e);
        }

        log("Done with runtime deployment initialization. derived data and target lists have been set.");
        LOGGER
            .info("ExtendClusterInitializeDeplProc.execute : Method Exit");
        return null;
    }

    /**
     * Sets up the listener oracle home. It derives the same from the repository,
     * falling back to the ASM oracle home or else the RAC oracle home.
     */
    private void setListenerOracleHome(RuntimeData rtData,
                                       Connection conn)
        throws ProcedureException
    {

        String racTargetName = (String) rtData.get("DB_TARGET");
        String hostName = (String) rtData.get("REF_NODENAME");
        String listenerOH = null;

        log("Determining Listener Oracle home...");
        log("The RAC Target name : " + racTargetName);
        log("The reference host name : " + hostName);

        try
        {
            // A null or blank repository result falls back to the ASM home if that is non-empty,
            // and otherwise to the RAC home. The RAC home itself may be null, and that null is
            // stored as it is.
            listenerOH = ProvCommonGetListenerOHDAO.getInstance()
                .getListenerOHForRACDatabase(conn, racTargetName,
                    hostName);

            if (null == listenerOH || "".equals(listenerOH.trim()))
            { // set it to the rac oh or asm oh
                String racOH = (String) rtData.get("DB_ORACLE_HOME_LOC");
                String asmOH = (String) rtData.get("ASM_ORACLE_HOME_LOC");

                // The ASM home is tested as given, without trimming, so a value made only of
                // blanks is still chosen.
                if ((asmOH != null) && !("".equals(asmOH)))
                {
                    listenerOH = asmOH;
                }
                else
                {
                    listenerOH = racOH;
                }
            }
        }
        catch (SQLException e1)
        {
            LOGGER.error(
                "Error when hitting repository for listerner OH", e1);
            e1.printStackTrace();

            throw new ProcedureException(
                "Error when hitting repository for listerner OH", e1);
        }

        log("The listerner OH : " + listenerOH
            + ". Setting the same to RT Data.");

        // set the derived run time property
        rtData.set("LISTENER_ORACLE_HOME", listenerOH);

        return;
    }

    private void readSetTargetList(Connection conn, RuntimeData rd)
    {
    }

    private String obfuscateString(String input)
    {
        return ProvisioningUtil.encrypt(input);
    }

    private void determinePrereqExecution(ExecutionContext eCtx,
                                          Connection conn,
                                          RuntimeData rtData)
        throws ProcedureException
    {
        Procedure proc = eCtx.getCurrentProcedure();
        // Extract the platform specific definitions from the procedure
        // level header attributes. these are emulated as a key-value pair
        // as the proc headers are strings, we add separators and read them
        // as a token string
        List platformList = ProvCommonUtil.stringToList(proc
            .getHeader("platforms"), ",");
        // The platforms header and the platformDirectories header are parallel comma lists. The
        // directory at position i belongs to the ARU id at position i. For example, with platforms
        // "46,233" and directories "linux,win", ARU id 233 maps to "win".
        List dirList = ProvCommonUtil.stringToList(proc
            .getHeader("platformDirectories"), ",");
        String platformDir = null;

        // The above two list are emulating a map of key-values (aruid, src directory)
        // platform list has a list of aru id of platform s and dir list has the corresponding
        // directory name on OCS.

        String platForm = rtData.get("REF_HOST_ARU_ID").toString();
        // The loop does not stop at the first match, so if an ARU id appears twice, the last match
        // wins. A match whose position lies beyond the directory list leaves platformDir null.
        for (int i = 0; i < platformList.size(); i++)
        {
            String dpPlatform = (String) platformList.get(i);

            if ((dpPlatform != null) && dpPlatform.trim().equals(platForm))
            {
                // this is a match
                if (dirList.size() > i)
                { // bound check
                    platformDir = (String) dirList.get(i);
                }
            }

        }

        // now platform dir has the value of the dir or null !!
        log("\n\nDetermining Prereq steps execution...");
        log("The ARU id for the reference host: " + platForm);
        log("Platform directory name is : " + platformDir);

        // Only a directory name containing "win" is kept. Any other value, including null, falls
        // back to "all_platforms".
        if ((platformDir != null)
            && (platformDir.indexOf("win") != -1))
        {
            // we have found the directory
            log("Using prereq component from : " + platformDir);
        }
        else
        {
            platformDir = "all_platforms";
        }

        log("Using Prereq comp from: " + platformDir);

        rtData.set("PREREQ_COMPONENT_DIR", platformDir);
        // PLATFORM receives the same value as PREREQ_COMPONENT_DIR. determineUnixOrWindows and
        // readSetMvLsnroraVar later test it for "win".
        rtData.set("PLATFORM", platformDir);

        // Now determine whether a prereq component already exist for the platform.
        // this requires hitting the respository for the repository id based on the directory
        // that contains the prereq component
        String emUser = "" + rtData.get("EM_REP_USER_NAME");
        boolean isEnabled = true;

        try
        {
            // isEnabled reports whether a prereq component exists in the software library for
            // platformDir. Any failure here aborts initialization with a ProcedureException.
            isEnabled = PrereqCompValidator.getInstance().validate(conn,
                platformDir, emUser, false);
        }
        catch (Exception e1)
        {
            LOGGER
                .error(
                    "Error when hitting repository for prereq component existance",
                    e1);
            e1.printStackTrace();

            throw new ProcedureException(
                "Error when hitting repository for prereq component existance",
                e1);
        }

        log("Prerequisite component exists in software library? : "
            + isEnabled);

        // Set the property IS_PRE_REQ_ENABLED depending on the run deployment property.
        // if the flag is set to false and we have the prereq component,
        // we turn on the prereqs even in the dp only mode

        Boolean runDeployMent = null;
        runDeployMent = (Boolean) rtData.get("RUN_DEPLOYMENT");
        log("Perform deployment? is :" + runDeployMent);

        // When RUN_DEPLOYMENT is absent, IS_PRE_REQ_ENABLED and RUN_FIX_VARIFY are left exactly as
        // they are.
        if (runDeployMent == null)
        {
            // we are here without the proper runtime data
            // isEnabled is set appropriately as above
            LOGGER.debug("RUN_DEPLOYMENT is null. could not get from Runtime Data");
        }
        else
        {

            if (runDeployMent == true)
            {
                LOGGER.debug("RUN_DEPLOYMENT is : true");

                Boolean runPrereqs = (Boolean) rtData
                    .get("IS_PRE_REQ_ENABLED");

                // Prereqs that were requested stay enabled only if the component exists. If the
                // component is missing, they are switched off.
                if (runPrereqs == true)
                {
                    // prereqs requested; keep them only if the component exists
                    LOGGER
                        .debug("IS_PREREQ_ENABLED is : true. DP + PREREQ + FIXUP");
                    rtData.set("IS_PRE_REQ_ENABLED", new Boolean(
                        isEnabled));
                }

                // When prereqs are not requested, the run is deployment only and fix verify is
                // kept off.
                if (runPrereqs == false)
                {
                    // DP only mode, do not run fix verify
                    rtData.set("RUN_FIX_VARIFY", Boolean.FALSE);
                    LOGGER
                        .debug("IS_PREREQ_ENABLED is : fase . DP ONLY mode");
                }

            }

            // Without deployment, an existing component turns prereqs on whatever the user chose,
            // and fixups are not run. Without deployment and without a component, nothing is
            // changed.
            if ((runDeployMent == false) && (isEnabled == true))
            {
                LOGGER.debug("RUN_DEPLOYMENT is : false");
                // we don't need the DP now and we have the prereq
                // bundle/component stored. enable the prereqs regardless of the user option

                rtData.set("IS_PRE_REQ_ENABLED", Boolean.TRUE);
                rtData.set("RUN_FIX_VARIFY", Boolean.FALSE); // need not run fixups.
                LOGGER
                    .debug("IS_PREREQ_ENABLED is set to true. RUN_FIX_VARIFY is set to false");
            }
        }
        // set the job staging location to the staging area of the current procedure
        rtData.set("JOB_STAGE_LOC", proc.getStagingArea(false));

    }

    // initialization for user dir list. contains unix file locations
    // UserDirList is a list of 'user1:dir1#user2:dir2#...'
    private void doInitForUserDirList(RuntimeData rd)
    {

        // get the locations for appending
        String crsHomeLoc = ProvCommonUtil.NVL((String) rd
            .get("CLUSTERWARE_ORACLE_HOME_LOC"));
        String racHomeLoc = ProvCommonUtil.NVL((String) rd
            .get("DB_ORACLE_HOME_LOC"));
        String asmHomeLoc = ProvCommonUtil.NVL((String) rd
            .get("ASM_ORACLE_HOME_LOC"));
        String userDirList = "";
        // Worked example: for "/u01/app/crs", index is 0 and sindex is 4, so "root:/u01#" is
        // appended. Only the first path component is kept, so homes that share a top directory
        // each add the same entry. For example, three homes under /u01 give
        // "root:/u01#root:/u01#root:/u01#".
        int index = crsHomeLoc.indexOf("/");
        int sindex = crsHomeLoc.indexOf("/", index + 1);
        // With no second slash the whole path is taken. For "/ora11.2", sindex becomes 8, which is
        // the length, and "root:/ora11.2#" is appended.
        if (sindex == -1)
        { // oracle home directly under root, e.g. /ora11.2
            sindex = crsHomeLoc.length();
        }
        // A location with no slash at all, including an empty one, adds nothing. In that case
        // index is -1, so the substring is never taken.
        if (index != -1)
        {
            userDirList = "root:"
                + crsHomeLoc.substring(index, sindex) + "#";
        }
        // The same derivation is repeated for the ASM home, and then for the RAC home. Entries are
        // appended in the order CRS, ASM, RAC.
        index = asmHomeLoc.indexOf("/");
        sindex = asmHomeLoc.indexOf("/", index + 1);
        if (sindex == -1)
        { // oracle home directly under root, e.g. /ora11.2
            sindex = asmHomeLoc.length();
        }
        if (index != -1)
        {
            userDirList += "root:"
                + asmHomeLoc.substring(index, sindex) + "#";
        }
        index = racHomeLoc.indexOf("/");
        sindex = racHomeLoc.indexOf("/", index + 1);
        if (sindex == -1)
        { // oracle home directly under root, e.g. /ora11.2
            sindex = racHomeLoc.length();
        }
        if (index != -1)
        {
            userDirList += "root:"
                + racHomeLoc.substring(index, sindex) + "#";
        }

        //set the userDirList Derived property
        log("Setting value for USER_DIR_LIST = " + userDirList);
        rd.set("USER_DIR_LIST", userDirList);

    }

    private void determineUnixOrWindows(RuntimeData rtData)
    {
        String platformDir = (String) rtData.get("PLATFORM");
        boolean isWindows = false;
          
        // IS_WINDOWS and IS_NOT_WINDOWS are always set as an opposite pair. A missing PLATFORM
        // value counts as not Windows.
        if ((platformDir != null)
            && (platformDir.indexOf("win") != -1))
        {
            isWindows = true;
        }
        rtData.set("IS_NOT_WINDOWS", new Boolean(!isWindows));

        rtData.set("IS_WINDOWS", new Boolean(isWindows));

    }

    /**
     * Builds the host list and the IP list used to configure OCFS2 on the CRS_HOME_TGTS nodes. It
     * must run after the target list loop has stored that list.
     */
    private void doInitializationsForOcfs2SharedHome(RuntimeData rd)
        throws ProcedureException
    {
        List hostNameList = new ArrayList();
        List ipAddList = new ArrayList();
        String strHosts = null;
        String strIPs = null;
        Iterator ite = null;
        Target tgt = null;
        TargetList crsHomeTgts = (TargetList) rd.get("CRS_HOME_TGTS");

        // If there is no CRS_HOME_TGTS list, both values are still set, built from empty lists.
        if (crsHomeTgts != null)
        {
            ite = crsHomeTgts.targets();
            while (ite.hasNext())
            {
                tgt = (Target) ite.next();

                try
                {
                    // A host that cannot be resolved is logged and left out of both lists, so the
                    // host list and the IP list always keep matching positions.
                    ipAddList.add(InetAddress.getByName(tgt.getName())
                        .getHostAddress());
                    hostNameList.add(tgt.getName());
                }
                catch (UnknownHostException e)
                {
                    LOGGER.error(
                        "Error when resolving public IP for hostname: "
                            + tgt.getName(), e);

                    e.printStackTrace();

                    // proceed despite the errors
                }
            }
        }
        strHosts = RuntimeDataHelper.getInstance()
            .getCommaSeperatedListStr(hostNameList);

        strIPs = RuntimeDataHelper.getInstance()
            .getCommaSeperatedIPListStr(ipAddList);

        log("Setting host list for Shared home : " + strHosts);
        log("Setting ip list for Shared home : " + strIPs);

        // now set them
        rd.set("PUBLIC_HOSTNAME_OCFS2_CONFIG_NODES", strHosts);
        rd.set("PUBLIC_IP_OCFS2_CONFIG_NODES", strIPs);
    }

    private void doInitForRebootReqdForPlatform(ExecutionContext eCtx)
    {
        RuntimeData rd = eCtx.getRuntimeData();
        Procedure proc = eCtx.getCurrentProcedure();
        String aruId = null;
        String rebootReqdPtforms = null;

        rebootReqdPtforms = proc
            .getHeader("rebootReqdPtforms");
        // Concatenating with "" turns a missing ARU id into the text "null". That text is not
        // treated as empty below, so it is simply looked up in the list and normally not found.
        aruId = "" + rd.get("REF_HOST_ARU_ID"); //obtained from the ref host
        boolean isRebootReqd = isRebootRequiredForPlatform(aruId,
            rebootReqdPtforms);

        rd
            .set("IS_REBOOT_REQUIRED_FOR_PLATFORM", new Boolean(
                isRebootReqd));

    }

    /**
     * Returns true only when both inputs are non-empty and aruId is an exact element of the comma
     * list. For example, "226" with "46,226" gives true, and "26" with "46,226" gives false. Any
     * missing input gives false and only logs an error.
     */
    public boolean isRebootRequiredForPlatform(String aruId,
                                               String rebootReqdPtforms)
    {

        List rebootReqdList = null;
        boolean rebootReqd = false;

        if ((aruId == null) || (aruId.trim().equals("")))
        { // null or empty
            LOGGER.error("input ARU id is null : " + aruId);
        }
        else
        {// valid

            if ((rebootReqdPtforms == null)
                || (rebootReqdPtforms.trim().equals("")))
            {
                LOGGER.error("The reboot Reqd platform list : "
                    + rebootReqdPtforms + " is NULL");

            }
            else
            {
                // both are valid
                rebootReqdList = ProvCommonUtil.stringToList(
                    rebootReqdPtforms, ",");
                if (rebootReqdList.contains(aruId))
                {
                    rebootReqd = true;
                    LOGGER.debug("Reboot required after fixups for platform aru id : "
                        + aruId);

                }
                else
                { // not contained
                    LOGGER.debug("Reboot not required after fixups for platform aru id : "
                        + aruId);
                }
            }
        }

        return rebootReqd;

    }

    private void setClusterwareNodeList(RuntimeData rd)
    {

        List retList = new ArrayList();
        Iterator ite = null;
        TargetList apTgtList = null;

        // CRS_NODE_LIST is derived from the same CRS_HOME_TGTS list. The names are joined with
        // commas after their domains are removed, so "node1.example.com" is written as "node1".
        apTgtList = (TargetList) rd.get("CRS_HOME_TGTS");
        if (apTgtList != null)
        { // use the tlst now
            ite = apTgtList.targets();
            while (ite.hasNext())
            {
                Target tgt = (Target) ite.next();
                retList.add(tgt.getName());
            }
        }

        // strip off the domain names to make the node names consistent

        retList = ProvCommonRACHelper.getInstance()
            .getHostNameSansDomain(retList);

        // set the list that would be used for the clusterware installer
        rd
            .set("CRS_NODE_LIST", ProvCommonUtil
                .listToString(retList, ","));

    }

    /**
     * Stores whether the RAC and ASM homes use different users. It reads RAC_HOME_TGTS and
     * ASM_HOME_TGTS, so it must run after the target list loop.
     */
    private void readSetASMRACUsersDiff(RuntimeData rd)
    {
        rd
            .set("ASM_RAC_DIFF_USER", new Boolean(isASMRACUsersDiff(rd)));

    }

    /**
     * Returns true if the ASM and RAC homes in the runtimeData has different users.
     * @param rd
     * @return true if the usernames are known and differ
     */
    private boolean isASMRACUsersDiff(RuntimeData rd)
    {
        boolean isDiff = false;
        JobCredRecord racCreds = null;
        JobCredRecord asmCreds = null;

        Iterator ite = null;
        Target tgt = null;

        // /////// Get the credentials for the RAC home and ASM home target/////////////////

        if (rd != null)
        {
            // Only the first target of each list supplies credentials. An empty or absent list
            // leaves those credentials null, and the result is false.
            TargetList deplRACHomeTgts = (TargetList) rd
                .get("RAC_HOME_TGTS");
            if (deplRACHomeTgts != null)
            {
                ite = deplRACHomeTgts.targets();
                if (ite.hasNext())
                {
                    tgt = (Target) ite.next();
                    racCreds = tgt.getJobCredRecord();
                }
            }
            TargetList deplASMHomeTgts = (TargetList) rd
                .get("ASM_HOME_TGTS");
            if (deplASMHomeTgts != null)
            {
                ite = deplASMHomeTgts.targets();
                if (ite.hasNext())
                {
                    tgt = (Target) ite.next();
                    asmCreds = tgt.getJobCredRecord();
                }
            }
        }

        // //////// take the usernames out for the RAC and ASM jcr ////////

        if ((null == racCreds) || (null == asmCreds))
        { // Check for null
            isDiff = false;
            LOGGER.debug("ASM or RAC creds is null");
        }
        else
        {
            // not null
            String racUser = getUsername(racCreds);
            String asmUser = getUsername(asmCreds);

            if (null == racUser || null == asmUser)
            { // could not get any of the 2 usernames
                isDiff = false;
                LOGGER.debug("ASM or RAC user name is null");
            }
            else
            { // and we do have non null values.
                if (racUser.equals(asmUser))
                { // same user
                    LOGGER
                        .debug("RAC, ASM homes have same username: "
                            + racUser);
                    isDiff = false;
                }
                else
                {
                    LOGGER.debug("RAC homes username: "
                        + racUser + " and ASM username:" + asmUser
                        + "is different.");
                    isDiff = true;
                }
            }
        }

        return isDiff;
    }

    /**
     * Returns the username from the JCR.
     * @param jcr
     * @return The username or null if not found
     */
    private String getUsername(JobCredRecord jcr)
    {
        String userName = null;
        if (jcr != null)
        { // valid param, non null
            CredRowRecord crr[] = jcr.getValues();
            if (crr == null || crr.length < 1)
            { // null check or less that 1 record??
                LOGGER
                    .debug("The Cred Row Record array is NULL or has less that 1 record!");
            }
            else
            {
                // non null array of size >= 1
                CredRowRecord userNameCRR = crr[0]; //WE JUST NEED THE FIRST ONE ONLY!
                if (userNameCRR != null)
                {
                    userName = userNameCRR.getCredentialValue();
                }
                else
                {
                    LOGGER
                        .debug("The Cred Row Record corresponding to the username is NULL");
                }
            }

        }
        else
        {
            LOGGER.debug("Invalid Argument : JCR is NULL");
        }

        return userName;
    }

    // sets two derived properties for moving the listener.ora.
    // if RAC and ASM are on the same home, the listener is moved only when
    // it is not already in the RAC home. If they have different homes,
    // the listener is moved between the ASM and RAC homes.

    private void readSetMvLsnroraVar(RuntimeData rd)
    {
        String listenerOH = ProvCommonUtil.NVL((String) rd
            .get("LISTENER_ORACLE_HOME"));
        String racOH = ProvCommonUtil.NVL((String) rd
            .get("DB_ORACLE_HOME_LOC"));
        String asmOH = ProvCommonUtil.NVL((String) rd
            .get("ASM_ORACLE_HOME_LOC"));

        String platformDir = (String) rd.get("PLATFORM");
        // On Windows all three paths are lowercased first. Paths that differ only in letter case
        // then compare equal in the checks below. The values stored in MV_LSNR_HOME_LOC are the
        // lowercased ones.
        if ((platformDir != null)
            && (platformDir.indexOf("win") != -1))
        {
            // windows , use only small case  

            listenerOH = listenerOH.toLowerCase();
            racOH = racOH.toLowerCase();
            asmOH = asmOH.toLowerCase();
        }

        // This decision needs LISTENER_ORACLE_HOME, so it must run after setListenerOracleHome. An
        // empty ASM home, or one equal to the RAC home, counts as a single home. In that case the
        // move is enabled only when the listener is not already in the RAC home.
        if ("".equals(asmOH) || (asmOH.equals(racOH)))
        { // no or same
            if (listenerOH.equals(racOH))
            { // listener is already in the rac home
                // The move is disabled and the location is cleared, so that MV_LSNR_HOME_LOC is
                // never left unset.
                rd.set("IS_MVLSNRORA_ENABLE", new Boolean(false));
                // no need to add mv command
                rd.set("MV_LSNR_HOME_LOC", "");
            }
            else
            { // they are diff, two different
                rd.set("IS_MVLSNRORA_ENABLE", new Boolean(true));
                rd.set("MV_LSNR_HOME_LOC", racOH); // MV from here
                                                   // to there
            }
        }
        else
        { // we are here only if ASM OH is != racOH
            // ASM and RAC homes differ here, so a move is always enabled. If the listener is in
            // the ASM home, the target is the RAC home. Otherwise the target is the ASM home.
            rd.set("IS_MVLSNRORA_ENABLE", new Boolean(true)); // we do wanna mv this
            if (listenerOH.equals(asmOH))
            {
                rd.set("MV_LSNR_HOME_LOC", racOH); // mv this listener ora
            }
            else
            {
                rd.set("MV_LSNR_HOME_LOC", asmOH); // mv the current
                // listener ora to
                // the asm home
            }

        }

    }

}
