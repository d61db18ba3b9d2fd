/*
 * Prepares the runtime data for a deployment procedure that extends a cluster. The first part runs
 * as one compute step: execute gets the connection, procedure and execution data from the base
 * step. It builds an ExtendClusterConfigData from the submitted properties and fills each
 * procedure target list whose name it recognizes. It then derives runtime variables in a fixed
 * order, and later steps read what earlier ones wrote, such as LISTENER_ORACLE_HOME and PLATFORM.
 * String values are written through setConfigDataStr, which skips nulls, and then
 * setStringValueToDPVariable, which only updates variables that already hold a scalar value.
 */
package oracle.sysman.pp.ec.dp;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.job.cred.CredentialUsageDef;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.TargetListDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.pp.common.rac.dao.ProvCommonClusterSelectDAO;
import oracle.sysman.pp.common.rac.dao.ProvCommonGetListenerOHDAO;
import oracle.sysman.pp.common.rac.helper.ProvCommonRACHelper;
import oracle.sysman.pp.ec.ui.helper.RuntimeDataHelper;
import oracle.sysman.pp.ec.ui.validate.PrereqCompValidator;

import org.apache.log4j.Category;

/**
 * Compute step whose fields hold the procedure, connection and execution data captured by execute.
 * The private helpers below receive most of these as arguments. A few helpers read the fields or
 * refetch them from the base step.
 */
public class ExtendClusterInitializeDeplProcNG extends ProvCommonComputeStep
  implements ExtendClusterDeplProcConstants
{
  /**
   * These fields are filled at the start of each execute call rather than in a constructor, so
   * code that reads them must run after execute has begun.
   */
  private ProcedureConfigurationManager procedureConfigManager;
  private ProcedureManager procedureManager;
  private Procedure currentProcedure;
  private ExecutionData execData;
  private String loginUserName;
  private Connection conn;
  private ExecutionContext executionContext;
  /**
   * Assigned from the same object as execData, so the submitted deployment properties and the
   * derived runtime data are read from and written to one ExecutionData.
   */
  private ConfigData submissionData;
  /**
   * The category is looked up by the ExtendClusterInitializeDeplProc class, so logging
   * configuration for that class name controls this class's output.
   */
  private static final Category LOGGER = Category.getInstance(ExtendClusterInitializeDeplProc.class);

  /**
   * This method is called from procedure . Add your logic to execute the
   * deployment here.
   * 
   * @param objects
   * @throws ProcedureException
   */
  public Object execute(Object[] objects)
    throws ProcedureException
  {
    // On success execute returns null; every failure reaches the caller as a ProcedureException,
    // either the original one or a wrapper.
    LOGGER.info("ExtendClusterInitializeDeplProc.execute : Method Entry");
    // These three calls sit outside both try blocks, so an exception they raise is not wrapped or
    // logged by this method.
    this.executionContext = getExecutionContext();
    this.currentProcedure = getCurrentProcedure();
    this.loginUserName = getLoginUserName();
    String emUser;
    // get the procedure data
    try
    {
      // Any exception from getting the connection, the managers or the execution data is replaced
      // by a ProcedureException with a fixed message, and the original exception is not attached
      // as its cause.
      this.conn = getConn();
      this.procedureConfigManager = getProcedureConfigManager();
      this.procedureManager = ProcedureManagerFactory.instance(this.conn).getManager();
      this.execData = getExecData();
      this.submissionData = this.execData;
      // emUser is never given another value here, so setConfigData below always receives null for
      // it.
      emUser = null;
    }
    catch (Exception e)
    {
      // The job log message is written only when a connection can still be obtained. The exception
      // is thrown in either case.
      if (getConn() != null)
        writeErrMsgToJobLog("Exception occured while fetching connection data from the Deployment Procedure");

      throw new ProcedureException("Exception occured while fetching connection data from the Deployment Procedure");
    }

    // A ProcedureException from the work below is logged and rethrown unchanged. Any other
    // exception is logged and wrapped, keeping its message and cause.
    try
    {
      log("[Initialize Deployment] - Setting derived data and target lists to runtime data.");

      /*
       * First we initialize and build the Extend Cluster runtime data object
       * from the deployment properties. This is used to build the deployment
       * data.
       */
      ExtendClusterConfigData configData = new ExtendClusterConfigData();
      // The context is set before the deployment properties are loaded and the summary is printed
      // from them.
      configData.setContext(this.executionContext);

      log("Creating the Extend Cluster runtime data object from the deployment properties");
      configData.setDeploymentProperties(this.submissionData);
      log("Deployment Properties summary\n" + configData.printDeploymentSummary());

      log("Deriving target and Oracle home information from the repository and setting Runtime properties");
      // Derived target and home data is set here before the target-list loop and before isASM is
      // read, so each list builder below sees it.
      configData.setConfigData(this.execData, this.conn, emUser);

      // Evaluated once; when false, the ASM_HOME_TGTS, ASM_ADD_TGTS and REF_ASM_TGT lists are
      // logged but not built, and keep whatever the execution data already holds.
      boolean isASM = configData.isASMApplicable();

      /*
       * Setting runtime target list data
       */
      log("Setting runtime target list data started");

      // Each target list declared on the procedure is matched by exact, case-sensitive name to one
      // builder, and the first matching branch wins. A declared list whose name has no branch is
      // left as it is.
      List<TargetListDef> tgtListDefs = this.currentProcedure.getTargetListDefs();
      for (TargetListDef tgtListDef : tgtListDefs)
      {
        LOGGER.debug("TargetListDef tgf " + tgtListDef.toString());
        String tListName = tgtListDef.getName().toString();
        LOGGER.debug("tListName " + tListName);
        // The builder fills the runtime list of the same name taken from the execution data, not
        // the definition itself.
        TargetList tList = this.execData.getTargetList(tListName);
        List<CredentialUsageDef> credUsageDefs = tgtListDef.getCredentialUsageDefs();
        // Holds the usage string of each credential usage definition in declaration order; for
        // example, two definitions yield a two-element list passed to the builder.
        ArrayList<String> credUsages = new ArrayList<String>();
        for (CredentialUsageDef credUsageDef : credUsageDefs)
        {
          credUsages.add(credUsageDef.getUsage());
        }
        if (tListName.equals("ALL_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);

          configData.buildAllTargetsList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("ALL_TGTS_CRS"))
        {
          log("\n\nSetting target data for target list: " + tListName);

          configData.buildAllTargetsCrsList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("SSH_SETUP_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);

          configData.buildSSHSetupTargetsList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("SSH_SETUP_CRS_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);

          configData.buildSSHSetupCRSTargetsList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("SSH_SETUP_RAC_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);

          configData.buildSSHSetupRACTargetsList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("SSH_SETUP_ASM_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);

          configData.buildSSHSetupASMTargetsList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("CRS_HOME_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);

          configData.buildCRSHomeTargetsList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("CRS_AGENT_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);

          configData.buildCRSAgentTargetsList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("REF_TGT"))
        {
          log("\n\nSetting target data for target list: " + tListName);

          configData.buildRefTargetList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("REF_CRS_TGT"))
        {
          log("\n\nSetting target data for target list: " + tListName);

          // This builder, like the one for REF_ASM_TGT, receives no credential usages.
          configData.buildRefCrsTargetList(tList);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("SEL_RAC_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);

          configData.buildSelectedRACTargetsList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("RAC_HOME_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);

          configData.buildRACHomeTargetsList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("RAC_AGENT_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);

          configData.buildRACAgentTargetsList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("ASM_HOME_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          // Skipped when the deployment is not ASM-based; the log lines around it are still
          // written.
          if (isASM) {
            configData.buildASMHomeTargetsList(tList, credUsages);
          }

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("CRS_HOME_ONE_TGT"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          // Called for CRS_HOME_ONE_TGT; the builder gets the same credential usages as the other
          // CRS home lists.
          configData.buildFirstCRSHomeTargetList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("CRS_ADD_NODE_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          configData.buildCRSAddNodeTgtList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("ARCHIVE_CRS_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          configData.buildArchiveCrsTargetList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("ARCHIVE_ASM_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          configData.buildArchiveAsmTargetList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("ARCHIVE_RAC_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          configData.buildArchiveRacTargetList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("ARCHIVE_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          configData.buildArchiveTargetList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("COPY_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          configData.buildCopyTargetList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("COPY_CRS_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          configData.buildCopyCrsTargetList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("COPY_ASM_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          configData.buildCopyAsmTargetList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("COPY_RAC_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          configData.buildCopyRacTargetList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("CLUSTER_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          configData.buildExistingClusterTargetsList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("RAC_ADD_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          configData.buildRACAddTargetsList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("CRS_ADD_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          configData.buildCRSAddTargetList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("RAC_ADD_AGENT_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          configData.buildRACAddTargetsAgentList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("ASM_ADD_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          if (isASM) {
            configData.buildASMAddTargetsList(tList, credUsages);
          }

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("CRS_ADD_TGTS"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          configData.buildCRSAddTargetList(tList, credUsages);

          log("Done with target list: " + tListName);
        }
        else if (tListName.equals("REF_ASM_TGT"))
        {
          log("\n\nSetting target data for target list: " + tListName);
          if (isASM) {
            configData.buildRefAsmTargetList(tList);
          }

          log("Done with target list: " + tListName);
        }
      }

      log("Setting runtime target list data ended\n\n");

      /*
       * Additional initializations required here as part of init deployment
       * step
       */
      log("++++  IS_HOME_POST_112 :" + getConfigDataStr(this.execData, "IS_HOME_POST_112"));
      // RUN_FIX_VARIFY starts as false here. determinePrereqExecution below only ever writes false
      // to it again, so nothing in this step turns it on.
      setConfigDataBoolean(this.execData, "RUN_FIX_VARIFY", new Boolean("false"));

      // Must run before readSetMvLsnroraVar, which compares against the LISTENER_ORACLE_HOME
      // written here.
      setListenerOracleHome(this.execData, this.conn);

      doInitForUserDirList(this.execData);
      // Writes PLATFORM, which determineUnixOrWindows and readSetMvLsnroraVar read, so it has to
      // come before both.
      determinePrereqExecution(this.executionContext, this.conn, this.execData);
      determineUnixOrWindows(this.execData);
      // Reads CRS_HOME_TGTS, so it relies on the target-list loop above having filled that list;
      // setClusterwareNodeList does the same.
      doInitializationsForOcfs2SharedHome(this.execData);
      doInitForRebootReqdForPlatform(this.executionContext);
      setClusterwareNodeList(this.execData);
      readSetTargetList(this.conn, this.execData);
      // Compares the credentials of the first RAC_HOME_TGTS and ASM_HOME_TGTS targets, so it also
      // depends on the loop above.
      readSetASMRACUsersDiff(this.execData);
      readSetMvLsnroraVar(this.execData);
      checkisConsolidatedDB(this.execData);
      initializeRootScriptsExecutionMode();
      // Any EMCredentialException from this call is not a ProcedureException, so the generic catch
      // below wraps it.
      this.setRealDbName(this.conn, this.execData);
      setPreStageOption();
    }
    catch (ProcedureException e)
    {
      LOGGER.error(e);
      e.printStackTrace();

      log(e.getMessage(), e);

      // Rethrown unchanged so the caller sees the original message and cause.
      throw e;
    }
    catch (Exception e)
    {
      LOGGER.error(e);
      e.printStackTrace();

      log(e.getMessage(), e);

      // Wrapping keeps the original message and cause for the procedure framework.
      throw new ProcedureException(e.getMessage(), e);
    }

    log("Done with runtime deployment initialization. derived data and target lists have been set.");

    LOGGER.info("ExtendClusterInitializeDeplProc.execute : Method Exit");

    // No result is needed by the caller; everything this step produces is in the execution data.
    return null;
  }

  /**
   * Asks the repository for the listener home of DB_TARGET on REF_NODENAME. If the lookup gives
   * null or a blank string, it falls back to the ASM home when one is set, otherwise to the
   * database home. For example, a blank lookup with ASM home "" and database home "/u01/db" gives
   * "/u01/db". An SQLException becomes a ProcedureException.
   */
  private void setListenerOracleHome(ExecutionData execData, Connection conn)
    throws ProcedureException
  {
    String racTargetName = getConfigDataStr(execData, "DB_TARGET");
    String hostName = getConfigDataStr(execData, "REF_NODENAME");
    log("Determining Listener Oracle home...");
    log("The RAC Target name : " + racTargetName);
    log("The reference host name : " + hostName);

    String listenerOH = null;
    try {
      listenerOH = ProvCommonGetListenerOHDAO.getInstance().getListenerOHForRACDatabase(conn, racTargetName, hostName);
      // A lookup result made only of spaces counts as empty. The ASM home is not trimmed, though,
      // so only null or an exactly empty string falls through to the database home.
      if ((null == listenerOH) || ("".equals(listenerOH.trim()))) {
        String racOH = getConfigDataStr(execData, "DB_ORACLE_HOME_LOC");
        String asmOH = getConfigDataStr(execData, "ASM_ORACLE_HOME_LOC");
        if ((asmOH == null) || ("".equals(asmOH)))
          listenerOH = racOH;
        else
          listenerOH = asmOH;
      }
    }
    catch (SQLException e)
    {
      LOGGER.error("Error when hitting repository for listerner OH", e);
      e.printStackTrace();
      throw new ProcedureException("Error when hitting repository for listerner OH", e);
    }
    log("The listerner OH : " + listenerOH + ". Setting the same to RT Data.");
    // If every source was null, setConfigDataStr skips the write and LISTENER_ORACLE_HOME keeps
    // its earlier value.
    setConfigDataStr(execData, "LISTENER_ORACLE_HOME", listenerOH);
  }

  /**
   * Uses DB_TARGET to fetch the database name, domain and OSM cluster name from the repository. It
   * writes REAL_DB_SID and REAL_DB_TARGET, each falling back to DB_SID and DB_TARGET when the
   * lookup is empty. It then copies the database monitoring credential into DBMON variables. When
   * an OSM cluster is found, it stores the cluster name and fills ASMPASSWORD from the ASM
   * monitoring credential if the user left it empty.
   */
  private void setRealDbName(Connection conn, ExecutionData execData)
    throws ProcedureException, EMCredentialException
  {
    String racTargetName = getConfigDataStr(execData, "DB_TARGET");
    String racDBname = getConfigDataStr(execData, "DB_SID");
    String realDBSid = "";
    String realDBTarget = "";

    String domainName = "";
    String osmClusterName = "";

    domainName = ProvCommonClusterSelectDAO.getInstance().getDomainNameByCustDbName(conn, racTargetName);
    realDBSid = ProvCommonClusterSelectDAO.getInstance().getDBNameByCustDbName(conn, racTargetName);
    osmClusterName = ProvCommonClusterSelectDAO.getInstance().getOSMClusterByCustDbName(conn, racTargetName);

    if (!ProvCommonUtil.isNullOrEmpty(realDBSid))
    {
      // The target name is the name joined with the domain by a dot; for example, name "orcl" and
      // domain "dom1" give "orcl.dom1", while an empty domain gives just "orcl". With no name,
      // realDBTarget stays "".
      realDBTarget = ProvCommonUtil.isNullOrEmpty(domainName) ? realDBSid : realDBSid + "." + domainName;
    }

    log("The real db sid : " + realDBSid + ". Setting the same to RT Data.");
    log("The real db target : " + realDBTarget + ". Setting the same to RT Data.");
    log("The customer osm cluster name : " + osmClusterName + ". Setting the same to RT Data.");

    // An empty repository name means REAL_DB_SID is set from DB_SID, and REAL_DB_TARGET from
    // DB_TARGET below.
    if (!ProvCommonUtil.isNullOrEmpty(realDBSid))
      setConfigDataStr(execData, "REAL_DB_SID", realDBSid);
    else {
      setConfigDataStr(execData, "REAL_DB_SID", racDBname);
    }
    if (!ProvCommonUtil.isNullOrEmpty(realDBTarget))
      setConfigDataStr(execData, "REAL_DB_TARGET", realDBTarget);
    else {
      setConfigDataStr(execData, "REAL_DB_TARGET", racTargetName);
    }

    // Credentials are looked up only when a target name exists. getDBMonitorCredential returns
    // null when the credential service raises EMCredentialException, so nothing is copied in that
    // case.
    if (!ProvCommonUtil.isNullOrEmpty(racTargetName)) {
      EMCredential credential = getDBMonitorCredential(racTargetName, "rac_database");
      // no monitoring credential available: the DB target is left for manual configuration
      if (credential != null) {
        // A null attribute value gives null, which setConfigDataStr skips.
        String monUser = charsToString(credential.getAttributeValue("DBUserName"));
        // The password is written only through the protected setter and logged as asterisks.
        String monPwd = charsToString(credential.getAttributeValue("DBPassword"));
        String monRole = charsToString(credential.getAttributeValue("DBRole"));

        setConfigDataStr(execData, "DBMON_USERNAME", monUser);
        log("Setting value for Db monitor user name = " + monUser);

        // The protected setter writes the same way as setConfigDataStr but masks the value in the
        // debug log.
        setConfigDataStrProtected(execData, "DBMON_PASSWORD", monPwd);
        log("Setting value for Db monitor user password = ******");

        setConfigDataStr(execData, "DBMON_USERROLE", monRole);
        log("Setting value for Db monitor user role = " + monRole);
      }
    }

    // replaceFirst removes the first plus sign wherever it appears, so "+CRS" becomes "CRS". The
    // credential lookup below still uses the raw name, plus sign included.
    if (!ProvCommonUtil.isNullOrEmpty(osmClusterName)) {
      // Set cust osm Cluster to runtime variable without its leading "+"
      setConfigDataStr(execData, "CUST_OSM_CUSTER", osmClusterName.replaceFirst("\\+", ""));

    	// getConfigDataValue is used here because it does not put the value in the debug log. It
    	// returns "" for a missing variable, which the empty check also catches.
    	String originalAsmPassword = getConfigDataValue(execData, "ASMPASSWORD");
    	if (ProvCommonUtil.isNullOrEmpty(originalAsmPassword)) {
    		// we have to get ASM password when user doesn't type password
        EMCredential credential = getASMMonitorCredential(osmClusterName);
    		// A null credential or a missing password gives null, and in that case ASMPASSWORD is
    		// left unchanged.
    		String asmMonitorPassword = getASMMonitorPassword(credential);

    		if (!ProvCommonUtil.isNullOrEmpty(asmMonitorPassword)) 
    			setConfigDataStrProtected(execData,	"ASMPASSWORD", asmMonitorPassword);
    	}
    }
  }

  /**
   * Turns a credential attribute into a String, mapping a null array to null so the setters skip
   * it.
   */
  private static String charsToString(char[] value)
  {
    return (value == null) ? null : new String(value);
  }

  /**
   * Fetches the monitoring credential of the "DBCredsMonitoring" set for the given target name and
   * type, using a connection from the base step. An EMCredentialException is written to the job
   * log and turns into a null result, so the caller must check for null. Other exceptions pass
   * through.
   */
  private EMCredential getDBMonitorCredential(String dbTargetName, String dbTargetType) 
    throws ProcedureException
  {
    EMCredential credential = null;
    try
    {
      Connection conn = getConn();
      EMSecurityContext.getSecurityContext();
      
      EMCredentialService cs = EMSecurityContext.getCredentialService();
      credential = cs.getMonitoringCredential(conn, dbTargetName, dbTargetType, "DBCredsMonitoring");
    }
    catch (EMCredentialException e)
    {
      log("\n\nEM will not config the DB target because it can not get the DB Monitor Credential. Please manually config the DB target after the DP finished");
    }

    return credential;
  }

  /**
   * Defaults the target type to "osm_cluster" for the cluster name passed in.
   */
  private EMCredential getASMMonitorCredential(String asmTargetName) 
    throws ProcedureException
  {
    return getASMMonitorCredential(asmTargetName, "osm_cluster");
  }

  /**
   * Works like getDBMonitorCredential but uses the "ASMCredsMonitoring" set. It also returns null
   * after logging when the credential service raises EMCredentialException.
   */
  private EMCredential getASMMonitorCredential(String asmTargetName, String asmTargetType) 
    throws ProcedureException
  {
    EMCredential credential = null;
    try
    {
      Connection conn = getConn();
      EMSecurityContext.getSecurityContext();

      EMCredentialService cs = EMSecurityContext.getCredentialService();
      credential = cs.getMonitoringCredential(conn, asmTargetName, asmTargetType, "ASMCredsMonitoring");
    }
    catch (EMCredentialException e)
    {
      log("\n\nEM will not config the ASM target because it can not get the ASM Monitor Credential. Please manually config the ASM target after the DP finished");
    }

    return credential;
  }

  /**
   * Reads the DBPassword attribute of an ASM monitoring credential. It returns null for a null
   * credential, for a null attribute or when reading the attribute fails; the last two cases also
   * write a job log message.
   */
  private String getASMMonitorPassword(EMCredential asmCred) 
    throws ProcedureException
  {
    String monitorPassword = null;
    if (asmCred != null) {
      try {
        char[] value = asmCred.getAttributeValue("DBPassword");
        if (value != null)
          monitorPassword = new String(value);
        else {
          log("\n\nEM will not config the ASM target because the ASM Monitor password is empty. Please manually config the ASM target after the DP finished.");
        }
      }
      catch (EMCredentialException e) {
        log("\n\nEM will not config the ASM target because it can not get the ASM Monitor Credential. Please manually config the ASM target after the DP finished.");
      }

    }

    return monitorPassword;
  }

  private void readSetTargetList(Connection conn, ExecutionData execData)
  {
  }

  /**
   * This method can be used to obfuscate a string, E.g Passwords usually.
   * 
   * @param input
   * @return
   */
  private String obfuscateString(String input)
  {
    return ProvisioningUtil.encrypt(input);
  }

  /**
   * Chooses the prerequisite component directory for the reference host's platform and checks that
   * the component exists. Using RUN_DEPLOYMENT and IS_PRE_REQ_ENABLED, it then decides whether
   * prerequisites and fixup verification run. Finally it records the job staging location.
   */
  private void determinePrereqExecution(ExecutionContext eCtx, Connection conn, ExecutionData execData)
    throws ProcedureException
  {
    Procedure proc = getCurrentProcedure();
    // The platforms and platformDirectories custom attributes are parallel comma-separated lists;
    // the platform at position i maps to the directory at position i.
    List platformList = ProvCommonUtil.stringToList(proc.getCustomAttributeValue("platforms"), ",");
    List dirList = ProvCommonUtil.stringToList(proc.getCustomAttributeValue("platformDirectories"), ",");

    String platformDir = null;
    String platForm = getConfigDataStr(execData, "REF_HOST_ARU_ID");
    // The last matching entry wins, and a match with no directory at the same position is ignored.
    // For example, platforms "A,B", directories "dirA,win_dir" and REF_HOST_ARU_ID "B" give
    // "win_dir".
    for (int i = 0; i < platformList.size(); i++)
    {
      String dpPlatform = (String)platformList.get(i);
      // Each platform entry is trimmed before comparing, but the host's value is compared as read.
      if ((dpPlatform != null) && (dpPlatform.trim().equals(platForm)) && (dirList.size() > i))
      {
        platformDir = (String)dirList.get(i);
      }
    }
    log("\n\nDetermining Prereq steps execution...");
    log("The ARU id for the reference host: " + platForm);
    log("Platform directory name is : " + platformDir);

    // for windows platform files are under win_x64 directory
    if ((platformDir != null) && (platformDir.indexOf("win") != -1)) {
      log("Using prereq component from : " + platformDir);
    } else {
      // Any directory without "win" in it, including no match at all, is replaced by
      // "all_platforms"; for example, "linux_x64" becomes "all_platforms".
      platformDir = "all_platforms";
    }

    log("Using Prereq comp from: " + platformDir);
    // PLATFORM gets the same value as PREREQ_COMPONENT_DIR, so later checks for "win" see either a
    // Windows directory or "all_platforms".
    setConfigDataStr(execData, "PREREQ_COMPONENT_DIR", platformDir);
    setConfigDataStr(execData, "PLATFORM", platformDir);

    String emUser = getConfigDataStr(execData, "EM_REP_USER_NAME");

    boolean isEnabled = true;
    try
    {
      // Any failure while checking the software library becomes a ProcedureException, so isEnabled
      // is always the validator's answer past this point.
      isEnabled = PrereqCompValidator.getInstance().validate(conn, platformDir, emUser, true);
    }
    catch (Exception e)
    {
      LOGGER.error("Error when hitting repository for prereq component existance", e);
      e.printStackTrace();
      throw new ProcedureException("Error when hitting repository for prereq component existance", e);
    }
    log("Prerequisite component exists in software library? : " + isEnabled);

    Boolean runPrereqs = null;
    Boolean runDeployMent = null;

    // With RUN_DEPLOYMENT null, nothing changes. With true, an enabled IS_PRE_REQ_ENABLED is
    // replaced by whether the component exists, and a disabled one forces RUN_FIX_VARIFY off. With
    // false and the component present, prerequisites are forced on and fixup verification off.
    // With false and no component, nothing changes.
    runDeployMent = getConfigDataBoolean(execData, "RUN_DEPLOYMENT");
    log("Perform deployment? is :" + runDeployMent);
    if (runDeployMent == null) {
      LOGGER.debug("RUN_DEPLOYMENT is null. could not get from Runtime Data");
    }
    else if (runDeployMent.booleanValue()) {
      LOGGER.debug("RUN_DEPLOYMENT is : true");

      // When RUN_DEPLOYMENT is true, IS_PRE_REQ_ENABLED must hold a boolean, because it is unboxed
      // below without a null check.
      runPrereqs = getConfigDataBoolean(execData, "IS_PRE_REQ_ENABLED");

      if (runPrereqs.booleanValue()) {
        LOGGER.debug("IS_PREREQ_ENABLED is : true. DP + PREREQ + FIXUP");
        setConfigDataBoolean(execData, "IS_PRE_REQ_ENABLED", new Boolean(isEnabled));
      }

      if (!runPrereqs.booleanValue()) {
        setConfigDataBoolean(execData, "RUN_FIX_VARIFY", Boolean.FALSE);
        LOGGER.debug("IS_PREREQ_ENABLED is : fase . DP ONLY mode");
      }
    }
    else if ((!runDeployMent.booleanValue()) && (isEnabled))
    {
      LOGGER.debug("RUN_DEPLOYMENT is : false");
      setConfigDataBoolean(execData, "IS_PRE_REQ_ENABLED", Boolean.TRUE);
      setConfigDataBoolean(execData, "RUN_FIX_VARIFY", Boolean.FALSE);
      LOGGER.debug("IS_PREREQ_ENABLED is set to true. RUN_FIX_VARIFY is set to false");
    }

    // Records the staging area of the current procedure as JOB_STAGE_LOC whether or not
    // prerequisites run.
    setConfigDataStr(execData, "JOB_STAGE_LOC", proc.getStagingArea(false));
  }

  /**
   * Builds USER_DIR_LIST from the CRS, ASM and database homes in that order. Each home adds
   * "root:" plus the path up to its second slash, followed by "#". For example, CRS
   * "/u01/app/crs", ASM "" and database "/u02/db" give "root:/u01#root:/u02#". A home with no
   * slash, such as an empty one, adds nothing.
   */
  private void doInitForUserDirList(ExecutionData execData)
  {
    String crsHomeLoc = ProvCommonUtil.NVL(getConfigDataStr(execData, "CLUSTERWARE_ORACLE_HOME_LOC"));
    String racHomeLoc = ProvCommonUtil.NVL(getConfigDataStr(execData, "DB_ORACLE_HOME_LOC"));
    String asmHomeLoc = ProvCommonUtil.NVL(getConfigDataStr(execData, "ASM_ORACLE_HOME_LOC"));

    String userDirList = "";
    // index finds the first slash and sindex the next one after it, which ends the first path
    // component.
    int index = crsHomeLoc.indexOf("/");
    int sindex = crsHomeLoc.indexOf("/", index + 1);
    if (sindex == -1) {
      // With no second slash, sindex becomes the length, and substring(index, sindex) keeps
      // the rest of the path. For "/u01" this yields "/u01"; for "/u01/app/crs" it yields "/u01".
      sindex = crsHomeLoc.length();
    }
    if (index != -1) {
      userDirList = "root:" + crsHomeLoc.substring(index, sindex) + "#";
    }

    // Same extraction for the ASM home, appended after the CRS entry.
    index = asmHomeLoc.indexOf("/");
    sindex = asmHomeLoc.indexOf("/", index + 1);
    if (sindex == -1) {
      sindex = asmHomeLoc.length();
    }
    if (index != -1) {
      userDirList = userDirList + "root:" + asmHomeLoc.substring(index, sindex) + "#";
    }

    // Same extraction for the database home, appended last.
    index = racHomeLoc.indexOf("/");
    sindex = racHomeLoc.indexOf("/", index + 1);
    if (sindex == -1) {
      sindex = racHomeLoc.length();
    }
    if (index != -1) {
      userDirList = userDirList + "root:" + racHomeLoc.substring(index, sindex) + "#";
    }
    log("Setting value for USER_DIR_LIST = " + userDirList);
    setConfigDataStr(execData, "USER_DIR_LIST", userDirList);
  }

  /**
   * Reads the PLATFORM written by determinePrereqExecution. Only a directory containing "win" sets
   * IS_WINDOWS true, and IS_NOT_WINDOWS is always its opposite.
   */
  private void determineUnixOrWindows(ExecutionData execData)
  {
    String platformDir = getConfigDataStr(execData, "PLATFORM");
    boolean isWindows = false;

    // for windows platform files are under win_x64 directory
    if ((platformDir != null) && (platformDir.indexOf("win") != -1)) {
      isWindows = true;
    }
    setConfigDataBoolean(execData, "IS_NOT_WINDOWS", new Boolean(!isWindows));
    setConfigDataBoolean(execData, "IS_WINDOWS", new Boolean(isWindows));
  }

  /**
   * Resolves each CRS_HOME_TGTS target name to an address through InetAddress.getByName. It stores
   * the names and addresses as two comma-joined variables for the shared home configuration. A
   * missing target list still writes the lists built from no entries.
   */
  private void doInitializationsForOcfs2SharedHome(ExecutionData execData)
    throws ProcedureException
  {
    List hostNameList = new ArrayList();
    List ipAddList = new ArrayList();
    String strHosts = null;
    String strIPs = null;

    TargetList crsHomeTgts = execData.getTargetList("CRS_HOME_TGTS");

    if (crsHomeTgts != null)
    {
      List targetlist = crsHomeTgts.getValues();
      for (Iterator ite = targetlist.iterator(); ite.hasNext(); )
      {
        Target tgt = (Target)ite.next();
        // A host that does not resolve is logged and left out of both lists, so the host list and
        // the IP list always keep matching positions.
        try {
          ipAddList.add(InetAddress.getByName(tgt.getName()).getHostAddress());
          hostNameList.add(tgt.getName());
        }
        catch (UnknownHostException e)
        {
          LOGGER.error("Error when resolving public IP for hostname: " + tgt.getName(), e);
          e.printStackTrace();
        }
      }
    }
    // The joins run even when no host resolved, so both variables are written from empty lists in
    // that case.
    strHosts = RuntimeDataHelper.getInstance().getCommaSeperatedListStr(hostNameList);
    strIPs = RuntimeDataHelper.getInstance().getCommaSeperatedIPListStr(ipAddList);
    log("Setting host list for Shared home : " + strHosts);
    log("Setting ip list for Shared home : " + strIPs);

    setConfigDataStr(execData, "PUBLIC_HOSTNAME_OCFS2_CONFIG_NODES", strHosts);
    setConfigDataStr(execData, "PUBLIC_IP_OCFS2_CONFIG_NODES", strIPs);
  }

  /**
   * Refetches the execution data and current procedure into the fields. It looks up the host's
   * REF_HOST_ARU_ID in the rebootReqdPtforms custom attribute and stores the answer as
   * IS_REBOOT_REQUIRED_FOR_PLATFORM.
   */
  private void doInitForRebootReqdForPlatform(ExecutionContext eCtx)
  {
    this.execData = getExecData();
    this.currentProcedure = getCurrentProcedure();
    String aruId = null;
    String rebootReqdPtforms = null;

    rebootReqdPtforms = this.currentProcedure.getCustomAttributeValue("rebootReqdPtforms");
    aruId = getConfigDataStr(this.execData, "REF_HOST_ARU_ID");
    boolean isRebootReqd = isRebootRequiredForPlatform(aruId, rebootReqdPtforms);

    setConfigDataBoolean(this.execData, "IS_REBOOT_REQUIRED_FOR_PLATFORM", new Boolean(isRebootReqd));
  }

  /**
   * Returns false when either input is null or blank, logging an error. Otherwise it returns
   * whether the comma-split list contains aruId exactly; for example, list "X,Y" with "Y" gives
   * true, provided stringToList yields "Y" as an element.
   */
  public boolean isRebootRequiredForPlatform(String aruId, String rebootReqdPtforms)
  {
    List rebootReqdList = null;
    boolean rebootReqd = false;
    if ((aruId == null) || (aruId.trim().equals("")))
    {
      LOGGER.error("input ARU id is null : " + aruId);
      return rebootReqd;
    }

    if ((rebootReqdPtforms == null) || (rebootReqdPtforms.trim().equals("")))
    {
      LOGGER.error("The reboot Reqd platform list : " + rebootReqdPtforms + " is NULL");
      return rebootReqd;
    }

    rebootReqdList = ProvCommonUtil.stringToList(rebootReqdPtforms, ",");
    if (rebootReqdList.contains(aruId)) {
      rebootReqd = true;
      LOGGER.debug("Reboot required after fixups for platform aru id : " + aruId);
    }
    else {
      LOGGER.debug("Reboot not required after fixups for platform aru id : " + aruId);
    }
    return rebootReqd;
  }

  /**
   * Collects the names of the CRS_HOME_TGTS targets, strips their domains through
   * ProvCommonRACHelper and stores them comma-joined as CRS_NODE_LIST. A missing list passes an
   * empty list through the same steps.
   */
  private void setClusterwareNodeList(ExecutionData execData)
  {
    List retList = new ArrayList();
    TargetList apTgtList = execData.getTargetList("CRS_HOME_TGTS");

    if (apTgtList != null)
    {
      List targetlist = apTgtList.getValues();
      for (Iterator ite = targetlist.iterator(); ite.hasNext(); )
      {
        Target tgt = (Target)ite.next();
        retList.add(tgt.getName());
      }
    }
    retList = ProvCommonRACHelper.getInstance().getHostNameSansDomain(retList);
    setConfigDataStr(execData, "CRS_NODE_LIST", ProvCommonUtil.listToString(retList, ","));
  }

  /**
   * Stores whether the RAC and ASM homes are owned by different OS users as ASM_RAC_DIFF_USER.
   */
  private void readSetASMRACUsersDiff(ExecutionData execData)
  {
    setConfigDataBoolean(execData, "ASM_RAC_DIFF_USER", new Boolean(isASMRACUsersDiff(execData)));
  }

  /**
   * Compares only the first target of RAC_HOME_TGTS, using its "rac_os_creds" credential, with the
   * first of ASM_HOME_TGTS, using "asm_os_creds". The result is true only when both user names are
   * present and differ by a case-sensitive comparison. Any missing list, credential or name gives
   * false.
   */
  private boolean isASMRACUsersDiff(ExecutionData execData)
  {
    boolean isDiff = false;
    EMCredentialReference racHomeCredsRef = null;
    EMCredentialReference asmHomeCredsRef = null;

    if (execData != null)
    {
      TargetList deplRACHomeTgts = execData.getTargetList("RAC_HOME_TGTS");
      if (deplRACHomeTgts != null)
      {
        List racTargetList = deplRACHomeTgts.getValues();
        // Only the first target is read; later targets in the list are assumed to share the same
        // credential and are not checked.
        Iterator ite = racTargetList.iterator();
        if (ite.hasNext())
        {
          Target tgt = (Target)ite.next();
          racHomeCredsRef = (EMCredentialReference)tgt.getCredentials().get("rac_os_creds");
        }
      }

      TargetList deplASMHomeTgts = execData.getTargetList("ASM_HOME_TGTS");
      if (deplASMHomeTgts != null)
      {
        List asmTargetList = deplASMHomeTgts.getValues();
        Iterator ite = asmTargetList.iterator();
        if (ite.hasNext())
        {
          Target tgt = (Target)ite.next();
          asmHomeCredsRef = (EMCredentialReference)tgt.getCredentials().get("asm_os_creds");
        }
      }
    }

    if ((null == racHomeCredsRef) || (null == asmHomeCredsRef))
    {
      isDiff = false;
      LOGGER.debug("ASM or RAC creds is null");
    }
    else
    {
      String racUser = getUserName(racHomeCredsRef);
      String asmUser = getUserName(asmHomeCredsRef);

      if ((null == racUser) || (null == asmUser))
      {
        isDiff = false;
        LOGGER.debug("ASM or RAC user name is null");
      }
      else if (racUser.equals(asmUser))
      {
        LOGGER.debug("RAC, ASM homes have same username: " + racUser);
        isDiff = false;
      }
      else
      {
        LOGGER.debug("RAC homes username: " + racUser + " and ASM username:" + asmUser + "is different.");
        isDiff = true;
      }
    }

    return isDiff;
  }

  /**
   * Decides whether the listener must be moved and to which home. Without a separate ASM home, a
   * move to the database home is enabled when the listener lives elsewhere. With a separate ASM
   * home, a move is always enabled, to whichever of the two homes does not hold the listener. For
   * example, listener "/a", database "/b" and ASM "" give IS_MVLSNRORA_ENABLE true and
   * MV_LSNR_HOME_LOC "/b".
   */
  private void readSetMvLsnroraVar(ExecutionData execData)
  {
    String listenerOH = ProvCommonUtil.NVL(getConfigDataStr(execData, "LISTENER_ORACLE_HOME"));
    String racOH = ProvCommonUtil.NVL(getConfigDataStr(execData, "DB_ORACLE_HOME_LOC"));
    String asmOH = ProvCommonUtil.NVL(getConfigDataStr(execData, "ASM_ORACLE_HOME_LOC"));
    String platformDir = getConfigDataStr(execData, "PLATFORM");

    // On Windows the three paths are lowercased so the comparisons ignore case, and the lowercased
    // home is what gets written to MV_LSNR_HOME_LOC.
    if ((platformDir != null) && (platformDir.indexOf("win") != -1)) {
      listenerOH = listenerOH.toLowerCase();
      racOH = racOH.toLowerCase();
      asmOH = asmOH.toLowerCase();
    }
    // An ASM home that is empty or equal to the database home is treated as no separate ASM home.
    if (("".equals(asmOH)) || (asmOH.equals(racOH)))
    {
      if (!listenerOH.equals(racOH)) {
        setConfigDataBoolean(execData, "IS_MVLSNRORA_ENABLE", new Boolean(true));
        setConfigDataStr(execData, "MV_LSNR_HOME_LOC", racOH);
      }
      else
      {
        setConfigDataBoolean(execData, "IS_MVLSNRORA_ENABLE", new Boolean(false));
        setConfigDataStr(execData, "MV_LSNR_HOME_LOC", "");
      }
    }
    else
    {
      setConfigDataBoolean(execData, "IS_MVLSNRORA_ENABLE", new Boolean(true));

      // If the listener is in the ASM home it moves to the database home; otherwise it moves to
      // the ASM home.
      if (listenerOH.equals(asmOH))
        setConfigDataStr(execData, "MV_LSNR_HOME_LOC", racOH);
      else
        setConfigDataStr(execData, "MV_LSNR_HOME_LOC", asmOH);
    }
  }

  /**
   * Reads the CDB property of DB_TARGET as a rac_database target and writes IS_CDB as the string
   * "true" or "false". An empty target name or a TargetException leaves the answer false.
   */
  private void checkisConsolidatedDB(ExecutionData execData)
  {
    String dbTargtName = ProvCommonUtil.NVL(getConfigDataStr(execData, "DB_TARGET"));
    String targetType = "rac_database";
    boolean cdb = false;
    if (!ProvCommonUtil.isNullOrEmpty(dbTargtName))
    {
      TargetManager tgtMgr = TargetManager.getInstance();
      try
      {
        TargetInstance dbInst = tgtMgr.getTargetInstance(dbTargtName, targetType);
        String cdbProp = dbInst.getProperty("CDB");
        log("CDB property of target " + dbTargtName + " is " + cdbProp);
        // Only "YES", in any letter case, counts; any other value, including null, gives false.
        cdb = "YES".equalsIgnoreCase(cdbProp);
      }
      catch (TargetException e)
      {
        LOGGER.error("Unable to get target details for target " + dbTargtName + " of type " + targetType + ". " + e.getMessage(), e);
      }

    }

    if (cdb)
    {
      setConfigDataStr(execData, "IS_CDB", "true");
      log("Setting value for CDB = true");
    } else {
      setConfigDataStr(execData, "IS_CDB", "false");
      log("Setting value for CDB = false");
    }
  }
  
  /**
   * Sets the PRESTAGE variable to "false" only when it is empty, through the base step's
   * one-argument variable accessors; a value already present is kept and logged. If the variable
   * is locked, the failure goes to the job log and a ProcedureException is thrown.
   */
  private void setPreStageOption()
      throws ProcedureException
  {
  	String preStageoption = getVariableValueAsString("PRESTAGE");
  	
  	if(ProvCommonUtil.isNullOrEmpty(preStageoption))
  	{
  		try {
  		    setVariableValue("PRESTAGE",Boolean.FALSE.toString());
  			writeDebugMsgToJobLog("\n\nOracle Home prestage option : " + getVariableValueAsString("PRESTAGE"));
  		} catch (LockedVariableException e) {
  			String errMsg = "Failed to set Prestage option value.";
  			writeErrMsgToJobLog(errMsg);
  			throw new ProcedureException(errMsg);
  		}  		
  	}
  	else
  		writeDebugMsgToJobLog("\n\nOracle Home prestage option : " + preStageoption);
  }

  /**
   * Writes a string variable and logs the value in clear text. A null config data, key or value
   * skips the write. The write goes through setStringValueToDPVariable, so a missing variable or a
   * locked-variable failure also leaves nothing written without raising an error.
   */
  public void setConfigDataStr(ConfigData cd, String key, String value)
  {
    if ((cd != null) && (key != null) && (value != null)) {
      LOGGER.debug("Setting into config data for variable: " + key + " the value: " + value);
      setStringValueToDPVariable(cd, key, value);
    }
    else {
      LOGGER.debug("Config data: " + cd + " or key: " + key + " or value: " + value + " is NULL");
    }
  }

  /**
   * Works the same as setConfigDataStr but keeps the value out of the debug log, for passwords.
   */
  public void setConfigDataStrProtected(ConfigData cd, String key, String value)
  {
    if ((cd != null) && (key != null) && (value != null)) {
      LOGGER.debug("Setting into config data for variable: " + key + " the value: ****");

      setStringValueToDPVariable(cd, key, value);
    }
    else {
      LOGGER.debug("Config data: " + cd + " or key: " + key + " or value is NULL");
    }
  }

  /**
   * Returns the variable's value or null when the config data or key is null. Because
   * getVariableValueAsString returns "" for a missing variable, a caller gets "" rather than null
   * in that case. null comes back only when the scalar itself holds null.
   */
  @Override
  public String getConfigDataStr(ConfigData cd, String key)
  {
    if ((cd != null) && (key != null)) {
      String obj = getVariableValueAsString(cd, key);
      if (obj != null) {
        LOGGER.debug("Config data key: " + key + " and String value: " + obj);
        return obj;
      }

      LOGGER.debug("Config data key: " + key + " String value not found");
    } else {
      LOGGER.error("Config data: " + cd + " or the key to search: " + key + " is NULL");
    }
    return null;
  }

  /**
   * Works the same as getConfigDataStr but never logs the key or value, for reading secrets.
   */
  public String getConfigDataValue(ConfigData cd, String key)
  {
    if ((cd != null) && (key != null)) {
      String obj = getVariableValueAsString(cd, key);
      if (obj != null) {
        LOGGER.debug("String value fetched");
        return obj;
      }

      LOGGER.debug("String value not found");
    }
    else {
      LOGGER.error("Config data or the key to search is NULL");
    }
    return null;
  }

  /**
   * Writes without leaving the variable locked. A LockedVariableException is logged at debug level
   * and dropped, so the caller cannot tell that the write failed.
   */
  public static void setStringValueToDPVariable(ConfigData configData, String variableName, String value)
  {
    try
    {
      setStringValueToDPVariable(configData, variableName, value, false);
    }
    catch (LockedVariableException e) {
      LOGGER.debug("LockedVariableException when setStringValueToDPVariable ");
    }
  }

  /**
   * Only updates a variable that already exists and holds a ScalarValue. A missing or non-scalar
   * variable is skipped silently and never created. After the write the variable is locked if lock
   * is true, otherwise unlocked.
   */
  public static void setStringValueToDPVariable(ConfigData configData, String variableName, String value, boolean lock)
    throws LockedVariableException
  {
    if ((null != configData) && (null != variableName))
    {
      Variable dpVar = configData.getVariable(variableName);
      if ((null != dpVar) && (null != dpVar.getValue()) && ((dpVar.getValue() instanceof ScalarValue)))
      {
        ScalarValue scalarVal = (ScalarValue)dpVar.getValue();
        if (null != scalarVal)
        {
          // Unlocking first lets the write succeed on a variable that an earlier call left locked.
          dpVar.unlock();

          scalarVal.setActualValue(value);

          if (lock)
            dpVar.lock();
          else
            dpVar.unlock();
        }
      }
    }
  }

  /**
   * Returns "" when the config data or name is null, the variable is missing or its value is not
   * scalar. Otherwise it returns the scalar's actual value, which may itself be null.
   */
  public static String getVariableValueAsString(ConfigData configData, String variableName)
  {
    String retValue = "";
    if ((null != configData) && (null != variableName))
    {
      Variable dpVar = configData.getVariable(variableName);
      if ((null != dpVar) && (null != dpVar.getValue()) && ((dpVar.getValue() instanceof ScalarValue)))
      {
        ScalarValue scalarVal = (ScalarValue)dpVar.getValue();
        if (null != scalarVal)
        {
          retValue = scalarVal.getActualValue();
        }
      }
    }
    return retValue;
  }

  /**
   * Sets ROOTSCRIPTS_EXECUTION_MODE to "serial" when the maintain_provisioning_node_order
   * configuration property is true, otherwise to "parallel". The property defaults to false. Any
   * exception is wrapped in a ProcedureException.
   */
  private void initializeRootScriptsExecutionMode()
    throws ProcedureException
  {
    boolean flag = false;

    try
    {
      // "parallel" is written before the property is read, so it is already in place if a later
      // call throws.
      setConfigDataStr(getExecData(), "ROOTSCRIPTS_EXECUTION_MODE", "parallel");
      ConfigManager configManager = ConfigManager.getInstance();

      // A missing property counts as false, which keeps the parallel mode.
      flag = configManager.getBooleanProperty("oracle.sysman.db.provision.maintain_provisioning_node_order", false);

      writeDebugMsgToJobLog("\n\n Root Scripts execution mode property is set to : " + flag);
      if (flag)
      {
        setConfigDataStr(getExecData(), "ROOTSCRIPTS_EXECUTION_MODE", "serial");
      } else
        setConfigDataStr(getExecData(), "ROOTSCRIPTS_EXECUTION_MODE", "parallel");
    }
    catch (Exception e)
    {
      // Covers failures from the configuration manager and from the job log writes alike.
      throw new ProcedureException("Error in setting variable", e);
    }

    // Reads the value back through the base step's one-argument accessor to log the mode that was
    // actually stored.
    writeDebugMsgToJobLog("\n\n Root Scripts execution mode  : " + getVariableValueAsString("ROOTSCRIPTS_EXECUTION_MODE"));
  }
}
