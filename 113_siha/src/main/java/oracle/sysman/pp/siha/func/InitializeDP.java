/*
 * Prepares a standalone grid-infrastructure provisioning run by reading user inputs from
 * RuntimeData, validating them and writing derived flags and per-host target lists back into it,
 * but the public execute entry point now only reports that the procedure is unsupported and
 * throws. The private helpers share the cmdMgr and cmdMgrConn fields, which every job-output log
 * line and every throwProcException call passes to ProvCommonInstanceUtil. setSourceDetails
 * validates one of three source kinds and returns the source type. setSihaTargetDetails uses that
 * type: it first builds one DbCommonTargetDataBean per destination host from parallel
 * comma-separated lists, then turns those beans into the target lists named by the procedure's
 * TargetListDefs.
 */
package oracle.sysman.pp.siha.func;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonComponentUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInstanceUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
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
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.pp.common.ProvCommonManager;
import oracle.sysman.pp.common.api.ProvWorkingDirectoryDetails;
import oracle.sysman.pp.common.exception.ProvConnContextException;

import org.apache.log4j.Category;

/**
 * Implements the procedure framework's Function contract, so the framework calls execute with its
 * ExecutionContext and an argument array; the argument array is never read.
 */
public class InitializeDP implements Function
{
  /**
   * Log4j category for diagnostic logging, kept separate from the job output that the logDetails
   * calls write.
   */
  private Category LOGGER = Category.getInstance(InitializeDP.class);
  /**
   * Folder prefix for prerequisite components in the software library; a platform folder name or
   * all_platforms is appended to it to form a lookup path.
   */
  public static final String CVU_PREREQ_BASE_PATH = "Components/Oracle Components/CVU Prerequisite-fixup components/";
  /**
   * Prefix for a second lookup location: the prerequisite check accepts a component either at its
   * plain path or at this prefix plus that path.
   */
  public static final String MIGRATED = "Migrated/";
  /**
   * Component name searched under the all_platforms folder.
   */
  private String CVU_GENERIC_PREREQ_SHIPHOME_NAME = "CVU Generic Prerequisite-Fixup component";
  /**
   * Component name searched under the platform-specific folder.
   */
  private String CVU_OSD_PREREQ_SHIPHOME_NAME = "CVU OSD Prerequisite-Fixup component";  
  /**
   * User name passed to every software-library lookup here: the prerequisite checks and the
   * component fetch.
   */
  private String LoginUserName = "";
  private static final String PASSWD_FIELD_INDICATOR = "PASSWORD"; 
  /**
   * Starts true and is cleared only by setASMConfigurationFlag, once the ASM inputs are complete
   * enough to configure an instance.
   */
  private boolean softwareOnlyProv = true;
  private static final String EMPTY_VAL = "";
  /**
   * cmdMgr and cmdMgrConn start as null and are passed unchanged to every logDetails and logError
   * call, so all job-output logging depends on whatever values they hold at call time.
   */
  private CommandManager cmdMgr = null;
  private Connection cmdMgrConn = null;

  /**
   * Writes a not-supported message to the job error output and lets the ProcedureException
   * thrown here reach the caller. Returns null when the context is null or the message cannot
   * be written.
   */
  public Object execute(ExecutionContext execContext, Object[] arglist) throws ProcedureException
  {
	  // A null context skips all job output and only logs to the category, after which the method
	  // returns null.
	  if ( execContext != null) {
		 Writer writer = null;
	     try {

	    	// The repository connection is needed only to obtain the command manager's error
	    	// writer for this job.
	    	Connection reposConn = execContext.getRepositoryConnection();
	        writer = execContext.getCommandManager().getErrorWriter(reposConn);
 	        
	        final String errMsg = "This Deployment Procedure is no longer supported from Oracle Enterprise Manager Cloud Control 13c Release 3.";
	        // The message is written before the exception is built, so it appears in the job's
	        // error output even though the exception also carries it.
	        writer.write(errMsg);
	        
	        // This throw is caught by the ProcedureException clause below, logged and rethrown;
	        // the finally block then flushes and closes the writer before the exception leaves the
	        // method.
	        throw new ProcedureException(errMsg);
	       
	     } 
	     catch (ProcedureException pe)
	     {
	     	LOGGER.error(pe);
	     	throw pe;
	     }
	     catch (Exception e)
	     {
	     	// Any other failure, such as getErrorWriter or write failing, is only logged and
	     	// swallowed, so control falls through to the null return instead of throwing.
	     	LOGGER.error(e);	
	     }
	     finally {
		     // The writer stays null when getErrorWriter itself failed, so there is nothing to
		     // close in that case.
		     if (writer != null) {
		     	try {
		     		// Flushing before closing makes sure the buffered message reaches the error
		     		// output; a close failure is logged and not rethrown, so it never hides the
		     		// ProcedureException.
		     		writer.flush();
		     		writer.close();
				} catch (IOException e) {
					LOGGER.error("Unable to close writer: " + e.getMessage());
				}
		     }
	     }
	 } else {
	 	LOGGER.error("Execution context null!");
	 }

    return null;
  }
  
  
  /**
   * Decides whether an ASM instance is configured along with the software, records the decision in
   * CONFIGURE_ASM and logs the ASM inputs to job output.
   */
  private void setASMConfigurationFlag(RuntimeData rd)
  {
    // The three keys are reset first, so every run leaves them defined; only CONFIGURE_ASM can be
    // switched to true later in this method.
    rd.set("CONFIGURE_ASM", "false");
    rd.set("CONFIGURE_DB", "false");
    rd.set("DB_SID", "");

    String DiskGroupName = (String)rd.get("DISK_GROUP_NAMES");
    String DiskString = (String)rd.get("ASM_DISK_STRINGS");
    String DiskList = (String)rd.get("ASM_DISK_LISTS");
    String Redundancy = (String)rd.get("REDUNDANCYS");
    Boolean bol = (Boolean)rd.get("NOT_WINDOWS");
    // A missing NOT_WINDOWS value counts as false, so after the inversion below it is treated as
    // Windows. For example, NOT_WINDOWS = TRUE gives isWin = false.
    boolean isWin = bol == null ? false : bol.booleanValue();
    // NOT_WINDOWS is inverted to obtain the Windows flag
    isWin = !isWin;
    
    // On non-Windows hosts any supplied stamp list is blanked, so the condition below can only be
    // satisfied there by a disk string.
    if (!isWin)
      rd.set("DISK_STAMP_LIST", "");
    String DiskStampList = (String)rd.get("DISK_STAMP_LIST");

    // Disk group names, disk list and redundancy must all be non-empty. On Windows a stamp list or
    // a disk string must also be present; on other platforms a disk string must be present.
    // Example: on Linux with groups, list and redundancy set but no disk string, the else branch
    // runs and only software is provisioned.
    if ((!ProvCommonUtil.isNullOrEmpty(DiskGroupName)) && (!ProvCommonUtil.isNullOrEmpty(DiskList)) && (!ProvCommonUtil.isNullOrEmpty(Redundancy)) && ((isWin) && (!ProvCommonUtil.isNullOrEmpty(DiskStampList)) || ((isWin) && (!ProvCommonUtil.isNullOrEmpty(DiskString))) || ((!isWin) && (!ProvCommonUtil.isNullOrEmpty(DiskString)))))
    {
      rd.set("CONFIGURE_ASM", "true");
      
      // Clearing this flag is the only change to instance state made here; everything else goes
      // into RuntimeData.
      softwareOnlyProv=false;

      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Grid Infrastructure Software for a StandAlone Server will be provisioned and a new ASM instance will be created and configured.\n");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n===============================================================\n");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\t\tASM Parameters Details\n");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "===============================================================\n");
      

      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\nASM DISK GROUP NAMES => " + rd.get("DISK_GROUP_NAMES") + "\n");

      // When both a disk string and a stamp list are given, only the disk string is deduplicated
      // and logged.
      if (!ProvCommonUtil.isNullOrEmpty(DiskString))
      {
        // remove duplicate disk strings
        String[] tokens = DiskString.split("\\,");
        // Deduplication goes through a HashSet, so the original order is not kept. Tokens are not
        // trimmed, so "/dev/a,/dev/b,/dev/a" becomes two entries, but "/dev/a, /dev/a" keeps both
        // because one has a leading space.
        Set tokenSet = new HashSet();
        for (String token : tokens) {
          tokenSet.add(token);
        }
        String new_disk_String = "";
        Iterator ite = tokenSet.iterator();
        // The separator starts empty and becomes a comma after the first token, so the joined
        // string has no leading or trailing comma.
        String comma = "";
        while (ite.hasNext()) {
          new_disk_String = new_disk_String + comma + (String)ite.next();
          comma = ",";
        }

        // The deduplicated string replaces the user's input in RuntimeData, so later steps see
        // only unique disk strings.
        rd.set("ASM_DISK_STRINGS", new_disk_String);
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "ASM DISK STRINGS => " + rd.get("ASM_DISK_STRINGS") + "\n");
      } else if (!ProvCommonUtil.isNullOrEmpty(DiskStampList)) {
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "DISK_STAMP_LIST => " + rd.get("DISK_STAMP_LIST") + "\n");
      }
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "ASM DISK LISTS => " + rd.get("ASM_DISK_LISTS") + "\n");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "ASM REDUNDANCYS => " + rd.get("REDUNDANCYS") + "\n");
    }
    else
    {
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Only Grid Infrastructure Software for a StandAlone Server will be provisioned. ASM instance will not be created in the current provisioning \n");
    }

    LOGGER.debug("The asm configuration tool condition value is : " + rd.get("CONFIGURE_ASM"));
  }

  /**
   * Normalises the additional installer parameters, then checks the software library for the
   * generic and the platform-specific prerequisite components and stores whether prerequisites can
   * run.
   */
  private void setAdditionalParamsAndPrereqDetails(RuntimeData rd, Connection conn) throws ProcedureException
  {
    String installOptions = (String)rd.get("ADDITIONAL_PARAM");
    LOGGER.debug("ADDITIONAL PARAM IS :" + installOptions);
    // Only a non-blank value is changed: a single backslash is prepended, so "-silent" becomes
    // "\-silent". A null or blank value is stored unchanged and logged as is.
    if ((installOptions != null) && (installOptions.trim().length() > 0)) {
      installOptions = "\\" + installOptions;
      rd.set("ADDITIONAL_PARAM", installOptions);
      LOGGER.debug("ADDITIONAL PARAM1 IS :" + installOptions);
    }
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\nAdditional Parameter is: " + installOptions + "\n");

    String platform = rd.get("platform").toString();
    LOGGER.debug("Source Platform: " + platform);
    // throwProcException always throws, so an empty platform stops the method here.
    if (ProvCommonUtil.isNullOrEmpty(platform)) {
      throwProcException("Platform name cannot be empty.It must be specified /n");
    }

    // The platform name is used directly as the folder name under the prerequisite base path, so
    // it must match the library folder exactly.
    String prereqCompDir = platform;
    String prereqPath = null;
    // The generic component is always looked up under the all_platforms folder, whatever the
    // platform.
    String prereqGenericPath="Components/Oracle Components/CVU Prerequisite-fixup components/all_platforms";
    boolean prereqPresent = false;
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\nPlatform name for prerequisite: " + prereqCompDir + "\n");
    prereqPath = "Components/Oracle Components/CVU Prerequisite-fixup components/" + prereqCompDir;
    LOGGER.debug("Using Prereq comp from" + prereqPath);
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "About to check if the prerequisite component is available...\n");

    if ((LoginUserName != null) || (LoginUserName.trim().length() > 0)) {
      try {
        // both the generic and the platform specific component must exist, either directly or under the migrated path
        prereqPresent = (ProvCommonUtil.checkIfPrereqCompExist(conn, prereqGenericPath, this.CVU_GENERIC_PREREQ_SHIPHOME_NAME, LoginUserName)
				|| ProvCommonUtil.checkIfPrereqCompExist(conn, MIGRATED + prereqGenericPath, this.CVU_GENERIC_PREREQ_SHIPHOME_NAME, LoginUserName))
			&& (ProvCommonUtil.checkIfPrereqCompExist(conn, prereqPath, this.CVU_OSD_PREREQ_SHIPHOME_NAME, LoginUserName)
        		|| ProvCommonUtil.checkIfPrereqCompExist(conn, MIGRATED + prereqPath, this.CVU_OSD_PREREQ_SHIPHOME_NAME, LoginUserName));
      }
      catch (ComponentException ce )
      {
        // A library lookup failure becomes a ProcedureException with a fixed message; the
        // ComponentException's own text is not included.
        throwProcException("Exception occurred while fetching prereq details from repository.");
      }

    }

    // The log lines show the plain paths even when the components were found under the Migrated
    // prefix.
    if (prereqPresent) {
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Prerequisite component: " + prereqGenericPath +"/" +this.CVU_GENERIC_PREREQ_SHIPHOME_NAME + " is available in the software library\n");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Prerequisite component: " + prereqPath +"/" +this.CVU_OSD_PREREQ_SHIPHOME_NAME+ " is available in the software library\n");
    } else {
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Prerequisite component: " + prereqGenericPath +"/" +this.CVU_GENERIC_PREREQ_SHIPHOME_NAME + " is not available in the software library\n");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Prerequisite component: " + prereqPath +"/" +this.CVU_OSD_PREREQ_SHIPHOME_NAME+ " is not available in the software library\n");
    }
    // RUN_PREREQS is stored as a Boolean object, not as a string, so later steps that read it must
    // expect that type.
    rd.set("RUN_PREREQS", prereqPresent ? Boolean.TRUE : Boolean.FALSE);
    // PREREQ_COMPONENT_DIR receives the bare platform name, not the full library path.
    rd.set("PREREQ_COMPONENT_DIR", prereqCompDir);

    LOGGER.info("Value for Prereq Check set to " + prereqPresent);
  }

  /**
   * Builds the destination host beans once, records whether a new stage area is wanted, then fills
   * each target list defined on the procedure from those beans.
   */
  private void setSihaTargetDetails(ProcedureManager pm, Procedure p, RuntimeData rd, Connection conn, String sourceType)
    throws ProcedureException
  {
    String tListName = null;
    // The EM user is put into every job credential record that the per-list builders create.
    String emuser1 = ProvCommonUtil.getEMUser(conn);
    Iterator allTgtLists = p.getTargetListDefs();
    TargetListDef tgf = null;

    ProvCommonManager mgr = ProvCommonManager.getInstance();
    // Working-directory details resolve each host's base working directory into a full path for
    // the reference and destination lists.
    ProvWorkingDirectoryDetails workDirDet = mgr.getWorkingDirectoryDetails(conn);

    Boolean bol = (Boolean)rd.get("NOT_WINDOWS");
    boolean isWin = bol == null ? false : bol.booleanValue();
    isWin = !isWin;

    // Built before the loop, so any missing required input throws before any target list is
    // written to RuntimeData.
    List destTgtList = getTargetDetailsFromRuntimeData(conn, rd);

    boolean newStageLocSet = false;
    String newStageLoc = (String)rd.get("NEW_STAGE_LOCATION");
    // A blank value is normalised to the empty string in RuntimeData, so later readers never see
    // null.
    if (!ProvCommonUtil.isNullOrEmpty(newStageLoc))
    {
      newStageLocSet = true;
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "New staging area will be created at: " + newStageLoc + "\n");
    } else {
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Create new stage area is not selected.\n");
      rd.set("NEW_STAGE_LOCATION", "");
    }
    // setDestHostDetails checks NEW_STAGE_LOCATION again on its own, so both places must treat
    // blank the same way.
    rd.set("CREATE_NEW_STAGE_LOCATION", new Boolean(newStageLocSet));

    LOGGER.debug("allEnabledTargetListDefs " + allTgtLists.hasNext());
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "About to create target list data...\n");

    // Names are matched ignoring case; a definition whose name matches none of the four branches
    // is skipped without error.
    while (allTgtLists.hasNext()) {
      tgf = (TargetListDef)allTgtLists.next();
      LOGGER.debug("TargetListDef tgf " + tgf);
      tListName = tgf.getName().toString();
      LOGGER.debug("tListName " + tListName);
      // The reference host list is filled only for cloning from an installed home; for other
      // source types a REF_HOST definition is left empty.
      if ((tListName.equalsIgnoreCase("REF_HOST")) && (sourceType.equalsIgnoreCase("INSTALLED_HOME"))) {
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "About to create reference host data...\n");
        setRefHostDetails(tgf, pm, rd, workDirDet, isWin, emuser1);
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\nReference host data set successfully...\n\n");
      }
      else if (tListName.equalsIgnoreCase("hostsForInstall"))
      {
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "About to create destination host data...\n");
        setDestHostDetails(tgf, pm, rd, workDirDet, isWin, emuser1, destTgtList, conn);
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\nDestination host data set successfully...\n\n");
      }
      else if (tListName.equalsIgnoreCase("AGENT_HOST"))
      {
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "About to create agent host data...\n");
        setAgentHostDetails(tgf, pm, rd, workDirDet, isWin, emuser1, destTgtList);
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\nAgent host data set successfully...\n\n");
      }
      else if ((tListName.equalsIgnoreCase("STAGE_HOST_LIST")) && (newStageLocSet)) {
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "About to create stage host data...\n");
        setStageHostDetails(tgf, pm, rd, emuser1, destTgtList);
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\nStage host data set successfully...\n\n");
      }
    }
  }

  /**
   * Reads the per-host inputs as comma-separated strings in which position i of every list belongs
   * to host i, checks the required ones, logs them and pairs them by index in setTargetInfo.
   */
  @SuppressWarnings({ "unused", "unchecked", "rawtypes" })
private List getTargetDetailsFromRuntimeData(Connection conn, RuntimeData rd)
    throws ProcedureException
  {
    String targetNodes = (String)rd.get("PUB_NODELIST_ALIAS_VALUE");
    String[] targetNodeList = targetNodes.split(",");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The destination host list is: " + targetNodes + "\n");
    // Host list, working directories, base locations, install users and home locations are
    // required; the first empty one throws, and the checks below run in that order.
    if (ProvCommonUtil.isNullOrEmpty(targetNodes)) {
      throwProcException("The target node list cannot be empty..\n");
    }

    String workDirs = (String)rd.get("WORK_DIR_LOCS");
    String[] workDirList = workDirs.split(",");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The list of working directory on destination hosts are: " + workDirs + "\n");
    if (ProvCommonUtil.isNullOrEmpty(workDirs)) {
      throwProcException("The working directory on destination hosts cannot be empty..\n");
    }

    String oracleHomeBaseLocs = (String)rd.get("ORACLE_HOME_BASE_LOCS");
    String[] oracleHomeBaseLocList = oracleHomeBaseLocs.split(",");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The list of Oracle Base location on destination hosts are: " + oracleHomeBaseLocs + "\n");
    if (ProvCommonUtil.isNullOrEmpty(oracleHomeBaseLocs)) {
      throwProcException("The Oracle Home Base Location cannot be empty..\n");
    }

    String installUsers = (String)rd.get("INSTALL_USERS");
    String[] installUserList = installUsers.split(",");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The list of Oracle Home users on destination hosts are: " + installUsers + "\n");
    if (ProvCommonUtil.isNullOrEmpty(installUsers)) {
      throwProcException("The Oracle Home users cannot be empty..\n");
    }

    // Agent users default to the install users when missing or empty. For example, INSTALL_USERS
    // "u1,u2" with no agent list makes the agents u1 and u2 as well.
    String agentUsers = (String)rd.get("AGENT_USER_NAME_LIST");
    if ((agentUsers == null) || (agentUsers.length() <= 0)) {
      agentUsers = installUsers;
    }
    String[] agentUserList = agentUsers.split(",");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The list of Agent Home users on destination hosts are: " + agentUsers + "\n");

    String sihaOracleHomeLocs = (String)rd.get("SIHA_ORACLE_HOME_LOCATIONS");
    String[] sihaOracleHomeLocList = sihaOracleHomeLocs.split(",");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The list of Oracle Home list on destination hosts are: " + sihaOracleHomeLocs + "\n");
    if (ProvCommonUtil.isNullOrEmpty(sihaOracleHomeLocs)) {
      throwProcException("The Oracle Home Location cannot be empty..\n");
    }

    String sihaOracleHomeNames = (String)rd.get("SIHA_ORACLE_HOME_NAMES");
    String[] sihaOracleHomeNameList = null;
    // Home names are optional; when they are absent the array stays null and setOracleHomeName
    // generates a name for each host.
    if (!ProvCommonUtil.isNullOrEmpty(sihaOracleHomeNames))
    {
      sihaOracleHomeNameList = sihaOracleHomeNames.split(",");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The list of Oracle Home Name list on destination hosts are: " + sihaOracleHomeNames + "\n");
    } else {
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Oracle Home Name not provided. The Oracle Home Name will be auto computed for destination hosts.\n");
    }

    // Passwords are split by the same comma rule as the other lists but are never logged or
    // checked for emptiness.
    String userPasswords = (String)rd.get("USER_PASSWORDS");
    String[] userPasswordList = userPasswords.split(",");

    // Agent passwords fall back to the install-user passwords in the same way that agent users
    // fall back to install users, so the two lists stay aligned.
    String agentPwd = (String)rd.get("AGENT_PWD_LIST");
    if ((agentPwd == null) || (agentPwd.length() <= 0)) {
      agentPwd = userPasswords;
    }
    String[] agentPwdList = agentPwd.split(",");

    String custHostName = (String)rd.get("CUST_HOST_NAME_LIST");
    String[] custHostNameList = null;
    // Custom host names are optional; setTargetInfo gives each host without one an empty string.
    if (!ProvCommonUtil.isNullOrEmpty(custHostName))
    {
      custHostNameList = custHostName.split(",");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The list of Custom Host Name list on destination hosts are: " + custHostName + "\n");
    }

    // The OSDBA, OSOPER and OSASM groups are required only when this value is true.
    if (Boolean.TRUE.equals(rd.get("NOT_WINDOWS")))
    {
      String osdbaGroup = (String)rd.get("OSDBA_GROUP");
      if (!ProvCommonUtil.isNullOrEmpty(osdbaGroup)) {
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "ASM Database Administrator Group(OSDBA): " + osdbaGroup + "\n");
      } else {
        // The groups are checked in the order OSDBA, OSOPER, OSASM, and the first missing one
        // stops the method.
        throwProcException("OSDBA group cannot be empty.It must be specified \n");
      }

      String osoperGroup = (String)rd.get("OSOPER_GROUP");
      if (!ProvCommonUtil.isNullOrEmpty(osoperGroup)) {
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "ASM Instance Operator Group(OSOPER): " + osoperGroup + "\n");
      } else {
        throwProcException("OSOPER group cannot be empty.It must be specified \n");
      }

      String osasmGroup = (String)rd.get("OSASM_GROUP");
      if (!ProvCommonUtil.isNullOrEmpty(osasmGroup)) {
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "ASM Instance Administrator Group(OSASM): " + osasmGroup + "\n");
      } else {
        throwProcException("OSASM group cannot be empty.It must be specified \n");
      }

    }

    // The listener port is only reported here; it is neither validated nor copied into the host
    // beans.
    String listenerPort = rd.get("LISTENER_PORT").toString();
    if (!ProvCommonUtil.isNullOrEmpty(listenerPort)) {
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Specified Listener Port is: " + listenerPort + "\n");
    }
    else {
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Listener Port is not specified. Default port 1521 or next available port is taken. \n");
    }
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Computing the target data information...\n");
    // setTargetInfo takes the number of hosts from targetNodeList; every other required array is
    // indexed with the same i.
    List destTgtList = setTargetInfo(targetNodeList, installUserList, userPasswordList, oracleHomeBaseLocList, sihaOracleHomeLocList, sihaOracleHomeNameList, workDirList, agentUserList, agentPwdList, custHostNameList, conn, rd);

    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Target data information computed successfully...\n");
    return destTgtList;
  }

  /**
   * Stores the current time as a 14-digit stamp in SESSION_TS_LOC. The "HH" pattern is the 24-hour
   * clock, so for example 3 pm gives "15" and 3 am gives "03".
   */
  private void setSessionTimeStamp(RuntimeData rd)
  {
    // The calendar uses the execution context's locale, while SimpleDateFormat uses the JVM
    // default locale; the all-digit pattern gives the same text either way.
    Calendar c1 = Calendar.getInstance(EMExecutionContext.getExecutionContext().getLocale());
    String DATE_FORMAT = "yyyyMMddHHmmss";
    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
    // Goes to standard output, not to the job output or the log4j category.
    System.out.println("Date is : " + sdf.format(c1.getTime()));

    rd.set("SESSION_TS_LOC", sdf.format(c1.getTime()).toString());
  }

  /**
   * Validates the chosen source and sets three string flags. SOFTWARE_LIBRARY gives install "true"
   * and gold taken from the component subtype; INSTALLED_HOME gives clone "true" and gold "false";
   * STAGE_LOCATION leaves install and clone "false" and takes gold from the binary type.
   */
  private String setSourceDetails(RuntimeData rd, Connection conn) throws ProcedureException
  {
    String isClone = "false";
    String isInstall = "false";
    String isGold = "false";

    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Acquiring the source details...\n");
    String sourceType = (String)rd.get("SOURCE_TYPE");
    // The type is matched ignoring case below, but a null or empty type is rejected first.
    if (ProvCommonUtil.isNullOrEmpty(sourceType)) {
      throwProcException("No source type specified. Valid source types are SOFTWARE_LIBRARY/INSTALLED_HOME/STAGE_LOCATION\n");
    }

    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n===============================================================\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\t\tSource Details\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "===============================================================\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The source type is: " + sourceType + "\n");
    if (sourceType.equalsIgnoreCase("SOFTWARE_LIBRARY"))
    {
      isInstall = "true";
      // Concatenating with "" turns the boolean into the text "true" or "false", so all three
      // flags are stored as strings.
      isGold = "" + validateAndSetSoftwareLibraryDetails(rd, conn);
    } else if (sourceType.equalsIgnoreCase("INSTALLED_HOME"))
    {
      validateRefHostDetails(rd);
      isClone = "true";
      isGold = "false";
    } else if (sourceType.equalsIgnoreCase("STAGE_LOCATION")) {
      isGold = "" + validateStageLocationDetails(rd);
    } else {
      // Any other value, such as "NFS", throws here before any flag is written.
      throwProcException("Invalid source type is specified. Valid source types are SOFTWARE_LIBRARY/INSTALLED_HOME/STAGE_LOCATION\n");
    }

    // The version is only logged here; setOracleHomeName reads it again to build generated home
    // names.
    String srcVersion = (String)rd.get("SIHA_PRODUCT_VERSION");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The product version is: " + srcVersion + "\n");

    rd.set("IS_SIHA_CLONE", isClone);
    rd.set("IS_SIHA_INSTALL", isInstall);
    rd.set("IS_SIHA_GOLD", isGold);

    // Always stored as FALSE, whatever the source type.
    rd.set("RUN_FIX_VARIFY", Boolean.FALSE);

    // Returned so that setSihaTargetDetails can decide whether to build the reference host list.
    return sourceType;
  }

  /**
   * Fetches the software-library component at SIHA_COMPONENT, requires it to have a binary, an
   * accepted subtype and a usable state, stores its file name, and reports whether it is a gold
   * image.
   */
  private boolean validateAndSetSoftwareLibraryDetails(RuntimeData rd, Connection conn)
    throws ProcedureException
  {
    String compLocation = (String)rd.get("SIHA_COMPONENT");
    boolean isGoldImage = false;

    String errMsg = "Unable to fetch the component details from the software library. Ensure the component exists in the software library and is in Ready/Active state\n";

    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "About to validate the software library details .....\n");

    if (ProvCommonUtil.isNullOrEmpty(compLocation))
      throwProcException("The component location is not specified for the Software Library option.\n");
    try
    {
      ComponentData cmpData = ProvCommonComponentUtil.getComponentData(conn, compLocation, this.LoginUserName);
      // throwProcException always throws, so the getters below never run on a null component.
      if (cmpData == null)
      {
        throwProcException(errMsg);

      }

      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The Siha component specified is: " + cmpData.getComponentLocation() + "\n");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The Siha component name is: " + cmpData.getName() + "\n");
      if (ProvCommonUtil.isNullOrEmpty(cmpData.getFileName())) {
        throwProcException(errMsg + "Ensure a valid binary is associated with the component: " + cmpData.getComponentLocation());

      }

      // Only two subtypes are accepted; any other subtype throws even if the component is
      // otherwise usable.
      if ((!cmpData.getSubtype().equals("SUB_OracleCRS")) && (!cmpData.getSubtype().equals("SUB_Generic"))) {
        throwProcException("The subtype of the component is invalid. Ensure the subtype of the component is Generic/Oracle Siha Clone.");
      }

      // The status string is compared with the text form of the READY and ACTIVE enum values, so
      // either state passes.
      if ((!cmpData.getStatus().equals(StateType.READY.toString())) && (!cmpData.getStatus().equals(StateType.ACTIVE.toString()))) {
        throwProcException("The component is in invalid state. Ensure the component is in Ready/Active state.");
      }

      rd.set("FILENAME", cmpData.getFileName());
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The Binary File name is: " + cmpData.getFileName() + "\n");
      // A SUB_OracleCRS component counts as a gold image; SUB_Generic is treated as install media.
      if (cmpData.getSubtype().equals("SUB_OracleCRS"))
        isGoldImage = true;
    }
    catch (ComponentException e) {
      throwProcException(errMsg + e.getMessage() + "\n");
    } catch (UrnException e) {
      throwProcException(errMsg + e.getMessage() + "\n");
    }

    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Software library details validated successfully .....\n");

    return isGoldImage;
  }

  /**
   * Checks the reference host inputs in a fixed order (host name, source home, user name,
   * password), so the first missing one is the one reported; it then fixes the clone archive name.
   */
  private void validateRefHostDetails(RuntimeData rd)
    throws ProcedureException
  {
    String referenceHostName = (String)rd.get("REF_HOST_NAME");
    String referenceHostUserName = (String)rd.get("REF_HOST_USERNAME");
    String referenceHostPassword = (String)rd.get("REF_HOST_PASSWORD");

    String sourceOracleHome = (String)rd.get("SOURCE_SIHA_HOME_LOC");

    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "About to validate the reference host details...\n");

    if (ProvCommonUtil.isNullOrEmpty(referenceHostName)) {
      throwProcException("The source host name cannot be empty..\n");
    }
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Reference host name is:" + referenceHostName + "\n");

    if (ProvCommonUtil.isNullOrEmpty(sourceOracleHome)) {
      throwProcException("The source oracle home location cannot be empty..\n");
    }
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Source Oracle Home location is:" + sourceOracleHome + "\n");

    if (ProvCommonUtil.isNullOrEmpty(referenceHostUserName)) {
      throwProcException("The source host user name cannot be empty..\n");
    }
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Source host user name is:" + referenceHostUserName + "\n");

    // The password is only checked for presence and never logged.
    if (ProvCommonUtil.isNullOrEmpty(referenceHostPassword)) {
      throwProcException("The source host password cannot be empty..\n");
    }

    // Cloning always uses this fixed archive name, unlike the other two source kinds, which take
    // FILENAME from user input.
    rd.set("FILENAME", "sihaClone.zip");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Binary File Name: sihaClone.zip\n");

    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Refernce host details validated succesfully...\n");
  }

  /**
   * Checks the stage location and its binary type and returns true only for GOLD_IMAGE.
   */
  private boolean validateStageLocationDetails(RuntimeData rd)
    throws ProcedureException
  {
    boolean isGold = false;

    String stageLocation = (String)rd.get("STAGE_LOCATION");
    String stageLocationType = (String)rd.get("STAGE_LOCATION_BINARY_TYPE");

    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "About to validate the Stage Location source option...\n");
    if (ProvCommonUtil.isNullOrEmpty(stageLocation))
      throwProcException("The stage location value cannot be empty for the Stage Location source type");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Stage Location is: " + stageLocation + "\n");

    if (ProvCommonUtil.isNullOrEmpty(stageLocationType))
      throwProcException("The stage location type cannot be empty for the Stage Location source type. The valid values are: INSTALL_MEDIA/GOLD_IMAGE\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Stage Location type is: " + stageLocationType + "\n");

    // The type match is case-sensitive, unlike SOURCE_TYPE, so "gold_image" is rejected.
    if ((!stageLocationType.equals("INSTALL_MEDIA")) && (!stageLocationType.equals("GOLD_IMAGE"))) {
      throwProcException("Invalid stage location type. The valid values are: INSTALL_MEDIA/GOLD_IMAGE\n");
    }

    if (stageLocationType.equals("GOLD_IMAGE"))
    {
      isGold = true;
    }

    // For this source kind FILENAME holds the stage location path itself.
    rd.set("FILENAME", stageLocation);
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Binary File Name: " + stageLocation + "\n");

    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Validated the stage location option successfully...\n");

    return isGold;
  }

  /**
   * Builds AGENT_HOST with one target per destination bean, carrying the agent user's credentials
   * and the home location and name.
   */
  private void setAgentHostDetails(TargetListDef tgf, ProcedureManager pm, RuntimeData rd, ProvWorkingDirectoryDetails workDirDet, boolean isWin, String emUser, List destTgtList)
  {
    TargetList tList = pm.createTargetList(tgf);
    DbCommonTargetDataBean tgtData = null;
    int numElements = destTgtList.size();

    Target t = pm.createTarget();
    LOGGER.debug("About to iterate through targets ....");

    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n===============================================================\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\t\tAgent Host Data\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "===============================================================\n");

    for (int i = 0; i < numElements; i++) {
      tgtData = (DbCommonTargetDataBean)destTgtList.get(i);

      t = pm.createTarget();

      // Agent credentials are stored under the HostCredsNormal type, so setTargetCredDetails uses
      // the plain username and password keys.
      setTargetCredDetails(tgtData.getAgentUserName(), tgtData.getAgentPassword(), t, emUser, true, "HostCredsNormal");

      t.setName(tgtData.getHostName());
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tAgent Host Name =>" + tgtData.getHostName() + "\n");

      t.set("SIHA_ORACLE_HOME_LOCATION", tgtData.getOrclHome());
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tOracle Home Location =>" + tgtData.getOrclHome() + "\n");

      t.set("SIHA_ORACLE_HOME_NAME", tgtData.getOracleHomeName());
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tOracle Home Name is =>" + tgtData.getOracleHomeName() + "\n");

      t.set("AGENT_USER_NAME", tgtData.getAgentUserName());
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tAgent User Name =>" + tgtData.getAgentUserName() + "\n");

      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n");

      LOGGER.debug("Added Target :" + tgtData.getHostName());
      tList.add(t);
    }

    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "===============================================================\n");

    rd.set("AGENT_HOST", tList);
  }

  /**
   * Builds STAGE_HOST_LIST from only the first destination host, using the install user's
   * credentials.
   */
  private void setStageHostDetails(TargetListDef tgf, ProcedureManager pm, RuntimeData rd, String emUser, List destTgtList)
  {
    TargetList tList = pm.createTargetList(tgf);
    DbCommonTargetDataBean tgtData = null;
    int numElements = destTgtList.size();
    // With no destination hosts the method returns before STAGE_HOST_LIST is set, so that key
    // keeps any earlier value.
    if (numElements == 0){
      return;
    }
    final int NUMBER_OF_STAGE_TGTS = 1;

    Target t = pm.createTarget();
    LOGGER.debug("About to iterate through targets ....");

    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n===============================================================\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\t\tStage Host Data\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "===============================================================\n");
    // only the first destination host is used as stage host
    for (int i = 0; i < NUMBER_OF_STAGE_TGTS; i++) {
      tgtData = (DbCommonTargetDataBean)destTgtList.get(i);

      t = pm.createTarget();

      setTargetCredDetails(tgtData.getOrclUserName(), tgtData.getOrclPassword(), t, emUser, true, "HostCredsNormal");

      t.setName(tgtData.getHostName());
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tStage Host Name =>" + tgtData.getHostName() + "\n");

      t.set("SIHA_ORACLE_HOME_LOCATION", tgtData.getOrclHome());
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tOracle Home Location =>" + tgtData.getOrclHome() + "\n");

      t.set("INSTALL_USER", tgtData.getOrclUserName());
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tStage Host User Name =>" + tgtData.getOrclUserName() + "\n");

      // The password is stored through setEncrypted rather than set, and only a confirmation line
      // goes to job output.
      t.setEncrypted("USER_PASSWORD", tgtData.getOrclPassword());
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tStage Host Password set successfully.\n");

      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n");

      LOGGER.debug("Added Target :" + tgtData.getHostName());
      tList.add(t);
    }
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "===============================================================\n");

    rd.set("STAGE_HOST_LIST", tList);
  }

  /**
   * Creates one DbCommonTargetDataBean per entry of targetNodeList, pairing the other arrays by
   * index. A required array shorter than the host list throws ArrayIndexOutOfBoundsException. For
   * example, two hosts with one working directory fail at i = 1.
   */
  @SuppressWarnings({ "unchecked"})
private List setTargetInfo(String[] targetNodeList, String[] installUserList, String[] userPasswordList, String[] oracleHomeBaseLocList, String[] sihaOracleHomeLocList, String[] sihaOracleHomeNameList, String[] workDirList, String[] agentUserList, String[] agentPwdList, String[] custHostNameList, Connection conn, RuntimeData rd)
  {
    List destTgtList = new ArrayList();
    DbCommonTargetDataBean tgtData = null;

    int numberOfTgts = targetNodeList.length;

    for (int i = 0; i < numberOfTgts; i++) {
      tgtData = new DbCommonTargetDataBean();

      tgtData.setHostName(targetNodeList[i]);
      tgtData.setOrclUserName(installUserList[i]);
      tgtData.setOrclPassword(userPasswordList[i]);

      tgtData.setOrclBase(oracleHomeBaseLocList[i]);
      tgtData.setOrclHome(sihaOracleHomeLocList[i]);

      String homeName = null;

      // Optional arrays are length-guarded; a missing home name becomes null and is generated, and
      // a missing custom host name becomes the empty string.
      if ((sihaOracleHomeNameList != null) && (sihaOracleHomeNameList.length > i))
        homeName = sihaOracleHomeNameList[i];
      if ((custHostNameList != null) && (custHostNameList.length > i))
        tgtData.setCustHostName(custHostNameList[i]);
      else {
        tgtData.setCustHostName("");
      }
      // Runs before the working directory is set, because home-name generation may query the
      // repository through conn.
      setOracleHomeName(tgtData, homeName, conn, rd);

      tgtData.setWorkingDirectory(workDirList[i]);

      tgtData.setAgentUserName(agentUserList[i]);
      tgtData.setAgentPassword(agentPwdList[i]);

      destTgtList.add(tgtData);
    }

    return destTgtList;
  }

  /**
   * Keeps a supplied home name, or else asks the DAO for a unique name derived from the prefix
   * "Siha" and the product version.
   */
  private void setOracleHomeName(DbCommonTargetDataBean tgtData, String homeName, Connection conn, RuntimeData rd)
  {
    String oracleHomeName = homeName;
    String srcVersion = (String)rd.get("SIHA_PRODUCT_VERSION");

    // Null and empty are treated the same, so an empty entry inside a supplied name list also
    // triggers generation.
    if (ProvCommonUtil.isNullOrEmpty(homeName)) {
      oracleHomeName = ProvCommonDAO.getUniqueHomeName(conn, ProvCommonUtil.getHomeNameFromPrefix("Siha", srcVersion));
    }

    tgtData.setOracleHomeName(oracleHomeName);
  }

  /**
   * Writes the message to the job output through logError, then throws it. Callers depend on this
   * method never returning normally, although the compiler does not know that.
   */
  private void throwProcException(String errMsg)
    throws ProcedureException
  {
    ProcedureException procExcep = new ProcedureException(errMsg);
    ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, errMsg, procExcep);
    throw procExcep;
  }

  /**
   * Builds hostsForInstall, one target per bean, holding home-user credentials, native-form paths,
   * the resolved working directory and the stage directory.
   */
  private void setDestHostDetails(TargetListDef tgf, ProcedureManager pm, RuntimeData rd, ProvWorkingDirectoryDetails workDirDet, boolean isWin, String emUser, List destTgtList, Connection conn)
  {
    TargetList tList = pm.createTargetList(tgf);
    DbCommonTargetDataBean tgtData = null;
    String workDirPath = null;
    String baseWorkDir = null;
    int numElements = destTgtList.size();

    Target t = pm.createTarget();

    boolean newStageLocSet = false;
    // The stage flag is derived again from RuntimeData; setSihaTargetDetails stored an empty
    // string when none was given, so both derivations agree.
    String newStageLoc = (String)rd.get("NEW_STAGE_LOCATION");
    if (!ProvCommonUtil.isNullOrEmpty(newStageLoc))
      newStageLocSet = true;
    LOGGER.debug("About to iterate thru targets ....");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n===============================================================\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\t\tDestination Host Data\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "===============================================================\n");
    for (int i = 0; i < numElements; i++) {
      tgtData = (DbCommonTargetDataBean)destTgtList.get(i);

      t = pm.createTarget();

      // OHCreds is not HostCredsNormal, so the credential rows use the OHUsername and OHPassword
      // keys.
      setTargetCredDetails(tgtData.getOrclUserName(), tgtData.getOrclPassword(), t, emUser, true, "OHCreds");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Destination Host Name =>" + tgtData.getHostName() + "\n");

      t.setName(tgtData.getHostName());

      // Paths are converted to the host platform's native form using the Windows flag inverted
      // from NOT_WINDOWS.
      String baseLoc = ProvCommonUtil.getNativePath(tgtData.getOrclBase(), isWin);
      t.set("ORACLE_HOME_BASE_LOC", baseLoc);
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Oracle Base Location =>" + baseLoc + "\n");

      // NVL guards the custom host name, which setTargetInfo already set to empty when it was not
      // supplied.
      t.set("SIHA_CUSTOM_HOST_NAME", ProvCommonUtil.NVL(tgtData.getCustHostName()));
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tCustom Host Name =>" + ProvCommonUtil.NVL(tgtData.getCustHostName()) + "\n");

      t.set("INSTALL_USER", tgtData.getOrclUserName());

      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tOracle Home User Name =>" + tgtData.getOrclUserName() + "\n");

      String val = ProvCommonUtil.getNativePath(tgtData.getOrclHome(), isWin);

      t.set("SIHA_ORACLE_HOME_LOCATION", val);
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tOracle Home location is =>" + val + "\n");

      t.set("SIHA_ORACLE_HOME_NAME", tgtData.getOracleHomeName());
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tOracle Home Name is =>" + tgtData.getOracleHomeName() + "\n");

      t.setEncrypted("USER_PASSWORD", tgtData.getOrclPassword());

      // Base and home locations are joined with one space into a single string value.
      t.set("USER_DIR_LIST", ProvCommonUtil.getNativePath(tgtData.getOrclBase(), isWin) + " " + ProvCommonUtil.getNativePath(tgtData.getOrclHome(), isWin));
      baseWorkDir = tgtData.getWorkingDirectory();
      try
      {
        // The base working directory is expanded with the "siha" label and the destination target
        // type into a full path.
        workDirPath = workDirDet.getDirectoryPath(tgtData.getWorkingDirectory(), "siha", ProvWorkingDirectoryDetails.TargetType.dest);

        workDirPath = ProvCommonUtil.getNativePath(workDirPath, isWin);

        LOGGER.info("InitializeDP:execute => Working directory of hostsForInstall for target " + tgtData.getHostName() + ": " + workDirPath);
      } catch (ProvConnContextException e) {
        LOGGER.error("Unable to fetch the complete working directory location. Defaulting it to the base value: " + baseWorkDir);
        LOGGER.error(e.getMessage(), e);
        workDirPath = baseWorkDir;
      }

      t.set("WORK_DIR_LOC", workDirPath);
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tWorking directory is =>" + workDirPath + "\n");

      // A new stage location takes precedence; otherwise each host stages into its own resolved
      // working directory.
      if (newStageLocSet)
      {
        t.set("STAGE_DIR", newStageLoc);
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tStage directory is =>" + newStageLoc + "\n");
      }
      else {
        t.set("STAGE_DIR", workDirPath);
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tStage directory is =>" + workDirPath + "\n");
      }

      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n");
      LOGGER.debug("Added Target :" + tgtData.getHostName());
      tList.add(t);
    }

    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n===============================================================\n");

    rd.set("hostsForInstall", tList);
  }

  /**
   * Builds REF_HOST with a single target for the reference host, using its credentials and a
   * resolved source-side working directory.
   */
  private void setRefHostDetails(TargetListDef tgf, ProcedureManager pm, RuntimeData rd, ProvWorkingDirectoryDetails workDirDet, boolean isWin, String emUser)
  {
    String workDirPath = null;
    String baseWorkDir = null;
    TargetList tListClone = null;
    Target tc = null;

    tListClone = pm.createTargetList(tgf);
    tc = pm.createTarget();

    String referenceHostName = (String)rd.get("REF_HOST_NAME");
    String referenceHostUserName = (String)rd.get("REF_HOST_USERNAME");
    String referenceHostPassword = (String)rd.get("REF_HOST_PASSWORD");

    setTargetCredDetails(referenceHostUserName, referenceHostPassword, tc, emUser, true, "HostCredsNormal");

    tc.setName(referenceHostName);
    try
    {
      baseWorkDir = (String)rd.get("REF_WORK_DIR_LOC");
      // The source target type is used here, unlike the destination type in setDestHostDetails.
      workDirPath = workDirDet.getDirectoryPath(baseWorkDir, "siha", ProvWorkingDirectoryDetails.TargetType.src);

      workDirPath = ProvCommonUtil.getNativePath(workDirPath, isWin);

      LOGGER.info("InitializeDP:execute => Working directory for REF_HOST for target " + referenceHostName + ": " + workDirPath);
    } catch (ProvConnContextException e) {
      // If resolution fails, the raw REF_WORK_DIR_LOC value is used as is.
      LOGGER.error("Unable to fetch the complete working directory location. Defaulting it to the base value: " + baseWorkDir);
      LOGGER.error(e.getMessage(), e);
      workDirPath = baseWorkDir;
    }

    tc.set("WORK_DIR_LOC", workDirPath);

    // REF_WORK_DIR_LOC in RuntimeData is overwritten with the resolved path, so later steps see
    // the full location rather than the user's base value.
    rd.set("REF_WORK_DIR_LOC", workDirPath);
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n===============================================================\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\t\tReference Host Data\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "===============================================================\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tReference Host Name =>" + referenceHostName + "\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tReference Host User Name =>" + referenceHostUserName + "\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tReference Host Working Directory =>" + workDirPath + "\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n===============================================================\n");

    tListClone.add(tc);
    rd.set("REF_HOST", tListClone);
    LOGGER.debug("REFRENCE HOST LIST Prepared ...");
  }
  
  /**
   * Attaches a job credential record to the target and marks the target as a host. Every caller
   * shown passes isHost true, so the record's target type is always "host".
   */
  @SuppressWarnings("unused")
private void setTargetCredDetails(String userName, String password, Target tgt, String emUser, boolean isHost, String credType)
  {
    String tgtType = "host";
    CredRowRecord[] credSet = null;
    JobCredRecord jobCred = null;

    if (!isHost) {
      tgtType = "home";
    }
    credSet = new CredRowRecord[2];

    // Only HostCredsNormal uses the plain username and password keys; any other credential type,
    // such as OHCreds, gets the OH-prefixed keys.
    if ("HostCredsNormal".equals(credType)) {
      credSet[0] = new CredRowRecord("username", userName);
      credSet[1] = new CredRowRecord("password", password);
    }
    else {
      credSet[0] = new CredRowRecord("OHUsername", userName);
      credSet[1] = new CredRowRecord("OHPassword", password);
    }

    // The record takes the target's name at the moment of the call.
    jobCred = new JobCredRecord(tgt.getName(), tgtType, emUser, credType, credSet);
    tgt.setJobCredRecord(jobCred);
    // The target type is set to "host" even when the credential record was built with "home".
    tgt.setType("host");
  }
}
