/*
 * Turns the runtime data of a database client deployment procedure into the values and target
 * lists its later steps read. It validates the SOURCE_TYPE choice, sets the binary name and job
 * staging area, then builds one target list per matching target list definition (reference host,
 * install hosts, agent hosts, stage hosts), each with job credentials. Finally it sets installer
 * options and the prerequisite check flag, and recalculates credentials. The execute method stores
 * the repository connection, repository user and command manager in fields first, and every helper
 * reads those fields, so the helpers only work when called from execute in its fixed order.
 */
package oracle.sysman.pp.dbreplay.dbclient.func;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUserContext;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInstanceUtil;
import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.PAFException;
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
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.pp.common.ProvCommonManager;
import oracle.sysman.pp.common.api.ProvWorkingDirectoryDetails;
import oracle.sysman.pp.common.exception.ProvConnContextException;
import oracle.sysman.pp.dbreplay.dbclient.util.DbClientInstanceUtil;

import org.apache.log4j.Category;

/*
 *  This function prepares the Data Object required by the Deploy Procedure
 *  It reads TargetList containing Target Node Information as well as the
 *  Deployment Information.
 *
 */


public class InitializeDP implements Function
{
  /**
   * log4j category used for diagnostic messages; the user-facing progress lines go through
   * ProvCommonInstanceUtil.logDetails instead.
   */
  private Category LOGGER = Category.getInstance(InitializeDP.class);

  /**
   * Repository folder prefix; setAdditionalParamsAndPrereqDetails appends either the platform
   * value or "all_platforms" to it to locate the prerequisite component.
   */
  public static final String   PREREQ_BASE_PATH = "Components/Oracle Components/Prerequisite-fixup components/";
  /**
   * Component name passed with the prerequisite path when asking the repository whether the
   * prerequisite component exists.
   */
  private String PREREQ_SHIPHOME_NAME = "Prerequisite-Fixup component";
  /**
   * Filled by execute before any helper runs; an empty or blank value makes
   * setAdditionalParamsAndPrereqDetails skip the repository lookup, leaving RUN_PREREQS false.
   */
  private String reposUser = "";
  /**
   * Command manager and its connection are fetched in execute and used by every helper to write
   * the job's progress and error output.
   */
  private CommandManager cmdMgr   = null;
  private Connection     cmdMgrConn = null;
  /**
   * Repository connection from the execution context; helpers that take a Connection parameter are
   * passed this same object.
   */
  private Connection     conn = null;

  /**
   * Runs the whole initialization and always returns null; its only results are the values written
   * into the procedure's RuntimeData.
   */
  public Object execute(ExecutionContext execContext, Object[] arglist) throws ProcedureException
  {
    ProcedureManager pm = ProcedureManager.instance();
    Procedure  p = execContext.getCurrentProcedure();
    RuntimeData rd = execContext.getRuntimeData();


    // PAFException and SQLException are both rethrown as ProcedureException carrying only the
    // message, so the cause stays only in the log.
    try
    {
      // set the repos user name
      reposUser = ProvCommonInstanceUtil.getReposUser(execContext);
      // The repository user must be set first, as setSourceDetails, setDbClientTargetDetails and
      // the prereq check all read the reposUser field.
      LOGGER.info("Repos user name is: " + reposUser);

      //Retrieve the connection object from ExecutionContext
      conn =  execContext.getRepositoryConnection();
      // Without a repository connection nothing later can query component or working directory
      // data, so the procedure stops here.
      if (conn == null)
      {
        throw new ProcedureException("Unable to create connection to repository");
      }

      // The user context is registered before source details are read, so the software library
      // lookups done for SOFTWARE_LIBRARY sources run with it in place.
      ProvCommonUserContext userCtx = new ProvCommonUserContext(conn, reposUser);
      ProvisioningRequest.setContext(userCtx);

      // get the command manager
      cmdMgr = execContext.getCommandManager();
      // A failure to get this connection surfaces as the SQLException handled below.
      cmdMgrConn = cmdMgr.getConnection();

      // get the source details
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "About to fetch the source details\n");
      // Must precede setBinaryName: it rejects bad source types, and for SOFTWARE_LIBRARY it
      // already sets FILENAME, which setBinaryName then leaves alone.
      String sourceType = setSourceDetails(rd);
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Fetched the source details successfully\n");

      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n===============================================================\n");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\t\tDeployment Instance Details\n");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "===============================================================\n");

      // set the file name
      setBinaryName(rd, sourceType);

      // Set the Job Staging Area
      setJobStagingArea(p, rd);

      // Set the target list details
      setDbClientTargetDetails(pm, p, rd, conn, sourceType);

      //Set Additional parameters to be passed to Installer
      //and set Prereqcheck flag
      setAdditionalParamsAndPrereqDetails(rd, conn);

      // Runs last, after every target list and its credential records have been placed in the
      // runtime data.
      pm.recalculateCredentials(p,rd);
      return null;
    }
    catch (PAFException e)
    {
      LOGGER.error(e.getMessage(), e);
      throw new ProcedureException(e.getMessage());
    }
    catch (SQLException e )
    {
      LOGGER.error("Error occured while fetching connection object from Command Manager.");
      LOGGER.error(e.getMessage(), e);
      throw new ProcedureException(e.getMessage());
   }
  }



  /**
   * set the Job Staging Area
   *
   * @param p
   * @param rd
   */
  private void setJobStagingArea(Procedure p, RuntimeData rd)
  {
    // The staging area is read with false and stored under JOB_STAGE_LOC for later steps.
    String stageArea = p.getStagingArea(false);
    rd.set("JOB_STAGE_LOC", stageArea);
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Job Staging area set to: " + stageArea + "\n");
  }



  /**
   * set the binary name
   *
   * @throws ProcedureException
   *
   */
  private void setBinaryName(RuntimeData rd, String sourceType) throws ProcedureException
  {
    // FILENAME comes from a fixed archive name for an installed home, or from the STAGE_LOCATION
    // value for a stage location; a null result for either stops the procedure.
    String filename = null;

    // SOFTWARE_LIBRARY sets FILENAME in setSoftwareLibraryDetails, so nothing happens here for
    // that type. The comparisons ignore case, as setSourceDetails does.
    if (!sourceType.equalsIgnoreCase("SOFTWARE_LIBRARY"))
    {
      if (sourceType.equalsIgnoreCase("INSTALLED_HOME"))
      {
        filename = "dbClientClone.zip";
      }
      else if (sourceType.equalsIgnoreCase("STAGE_LOCATION"))
      {
        // If STAGE_LOCATION is absent, filename stays null and the check below throws.
        filename = ((String) rd.get("STAGE_LOCATION"));
      }

      if (filename == null)
      {
        ProvCommonInstanceUtil.logError(cmdMgr, conn, "Unable to fetch the the binary name.", null);
        throw new ProcedureException("Unable to fetch the the binary name.");
      }

      // FILENAME is written only for the INSTALLED_HOME and STAGE_LOCATION branches; for
      // SOFTWARE_LIBRARY the value set earlier is kept.
      rd.set("FILENAME", filename);
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Binary file name is: " + filename + "\n");
    }
  }



  /**
   * Set the additional installer parameters and the prereq check details.
   */
  private void setAdditionalParamsAndPrereqDetails(RuntimeData rd, Connection conn)
  {
    // Stays false unless the repository lookup below runs and reports the component present, so a
    // skipped or failed lookup disables the prerequisite run.
    boolean prereqPresent = false;

    // Set Additional Parameters
    String  installOptions = (String) rd.get("ADDITIONAL_PARAM");
    LOGGER.debug("ADDITIONAL PARAM IS :" + installOptions);

    // Only a value with non-blank text is changed: a backslash is put in front, e.g. "-silent"
    // becomes "\-silent"; null or all-blank values are left as they are.
    if ( installOptions != null && installOptions.trim().length() > 0 )
    {
        installOptions = "\\" + installOptions;
        rd.set("ADDITIONAL_PARAM", installOptions);
        LOGGER.debug("ADDITIONAL PARAM1 IS :" + installOptions);
    }

    //Check wheather Prereq Comp Exists.
    Object platformValue = rd.get("platform");
    // The platform is read as any object and turned into a string, so non-string values are
    // accepted too.
    String platform = (platformValue == null) ? null : platformValue.toString();
    String prereqCompDir = null;

    // The match is case-sensitive: "win64" selects the folder "win64", while "linux_x64",
    // "Windows" or a missing platform all select "all_platforms".
    if (platform != null && platform.indexOf("win") !=-1)
    {
      prereqCompDir = platform;
    }
    else
    {
      prereqCompDir = "all_platforms";
    }

    // Check if the Prereq Comp Exists
    String prereqPath = PREREQ_BASE_PATH + prereqCompDir;
    // For "win64" the lookup path is "Components/Oracle Components/Prerequisite-fixup
    // components/win64".
    LOGGER.debug("Using Prereq comp from" + prereqPath );

    if (reposUser != null && reposUser.trim().length() > 0)
    {
      try
      {
        // Any exception from the lookup is logged and swallowed, so the procedure continues with
        // RUN_PREREQS set to false.
        prereqPresent = ProvCommonUtil.checkIfPrereqCompExist(conn, prereqPath, PREREQ_SHIPHOME_NAME, reposUser);
      }
      catch ( Exception e )
      {
        LOGGER.error("Exception occurred while fetching prereq details from repository.");
        LOGGER.error(e.getMessage(), e);
      }
    }

    // set the rundata
    rd.set("RUN_PREREQS", prereqPresent ? Boolean.TRUE : Boolean.FALSE);
    // PREREQ_COMPONENT_DIR is set even when the component was not found, holding the folder name
    // chosen above.
    rd.set("PREREQ_COMPONENT_DIR", prereqCompDir);

    LOGGER.info("Value for Prereq Check set to " + prereqPresent);
  }



  /**
   * Set the destination/ref hosts details
   *
   * @param pm
   * @param p
   * @param rd
   * @param conn
   * @param sourceType
   * @throws ProcedureException
   */
  private void setDbClientTargetDetails(ProcedureManager pm, Procedure p, RuntimeData rd, Connection conn, String sourceType) throws ProcedureException
  {
    // Builds a target list for each target list definition whose name matches one of the known
    // names; definitions with other names, or whose condition fails, are skipped and their runtime
    // data left untouched.
    String tListName = null;
    String emuser1 = ProvCommonUtil.getEMUser(conn);
    Iterator allTgtLists = p.getTargetListDefs();
    ProvCommonManager mgr = ProvCommonManager.getInstance();
    ProvWorkingDirectoryDetails workDirDet = mgr.getWorkingDirectoryDetails(conn);
    // NOT_WINDOWS is inverted to get isWin; a missing value counts as false, so isWin becomes
    // true, and only an explicit TRUE makes isWin false.
    Boolean bol = (Boolean)rd.get("NOT_WINDOWS");
    boolean isWin = (bol == null) ? false : bol.booleanValue();
    isWin = !(isWin);
    // One host list is fetched once and shared by the install, agent and stage lists, so all three
    // hold the same hosts in the same order.
    List destTgtList = DbClientInstanceUtil.getTargetDetails(rd, cmdMgr, cmdMgrConn, conn, reposUser);
    boolean newStageLocSet = false;

    // check if stage location is set
    String newStageLoc = (String)rd.get("NEW_STAGE_LOCATION");
    // A non-blank NEW_STAGE_LOCATION turns on the stage host list and makes setDestHostDetails
    // stage the binary only on the first install host.
    if (!ProvCommonUtil.isNullOrEmpty(newStageLoc))
    {
      newStageLocSet = true;
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "New staging area will be created at: " + newStageLoc + "\n");
    }
    else
    {
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "Create new stage area is not selected.\n");
    }

    // set the flag at the rundata
    rd.set("CREATE_NEW_STAGE_LOCATION", new Boolean(newStageLocSet));

    LOGGER.debug("allEnabledTargetListDefs " + allTgtLists.hasNext());
    // Iterate through the target list defs (REF_HOST, hostsForInstall, AGENT_HOST, STAGE_HOST_LIST)
    while (allTgtLists.hasNext())
    {
      TargetListDef tgf = (TargetListDef)allTgtLists.next();
      LOGGER.debug("TargetListDef tgf " + tgf);

      // If a definition or its name is null, tListName keeps the value from the previous loop
      // pass.
      if (tgf != null && tgf.getName() != null)
      {
        tListName = tgf.getName().toString(); // get the tgtList name
        LOGGER.debug("tListName " + tListName);
      }

      // The reference host list is built only when the source is an installed home; for other
      // source types that definition is skipped.
      if ("REF_HOST".equalsIgnoreCase(tListName) && "INSTALLED_HOME".equalsIgnoreCase(sourceType))
      {
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "About to set the source host details\n");
        setRefHostDetails(tgf, pm, rd, workDirDet, isWin, emuser1, cmdMgr, conn);
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The source host details set successfully\n");
      }
      else if ("hostsForInstall".equalsIgnoreCase(tListName))
      {
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "About to set the destination host details\n");
        setDestHostDetails(tgf, pm, rd, workDirDet, isWin, emuser1, destTgtList, sourceType);
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The destination host details set successfully\n");
      }
      else if ("AGENT_HOST".equalsIgnoreCase(tListName))
      {
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "About to set the agent host details\n");
        setAgentHostDetails(tgf, pm, rd, workDirDet, isWin, emuser1, destTgtList);
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The agent host details set successfully\n");
      }
      else if ("STAGE_HOST_LIST".equalsIgnoreCase(tListName) && newStageLocSet)
      {
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "About to set the stage host details\n");
        setStageHostDetails(tgf, pm, rd, emuser1, destTgtList);
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The stage host details set successfully\n");
      }
    }
  }



  /**
   * Set the Source details
   *
   * @param rd
   * @return
   * @throws ProcedureException
   */
  private String setSourceDetails(RuntimeData rd) throws ProcedureException
  {
    String sourceType = (String) rd.get("SOURCE_TYPE");

    // check for the source type
    if (ProvCommonUtil.isNullOrEmpty(sourceType))
    {
      ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, "The Source Type cannot be empty. The valid source types are SOFTWARE_LIBRARY/INSTALLED_HOME/STAGE_LOCATION", null);
      throw new ProcedureException ("The Source Type cannot be empty. The valid source types are SOFTWARE_LIBRARY/INSTALLED_HOME/STAGE_LOCATION");
    }

    if (!"SOFTWARE_LIBRARY".equalsIgnoreCase(sourceType) && !"INSTALLED_HOME".equalsIgnoreCase(sourceType) && !"STAGE_LOCATION".equalsIgnoreCase(sourceType))
    {
      ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, "Invalid Source Type specifed. The valid source types are SOFTWARE_LIBRARY/INSTALLED_HOME/STAGE_LOCATION", null);
      throw new ProcedureException ("Invalid Source Type specifed. The valid source types are SOFTWARE_LIBRARY/INSTALLED_HOME/STAGE_LOCATION");
    }


    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n===============================================================\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\t\tSource Details\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "===============================================================\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The source type is: " + sourceType + "\n");
    // Each valid type runs its own source check; INSTALLED_HOME validation goes through
    // DbClientInstanceUtil using the repository connection and user.
    if ("SOFTWARE_LIBRARY".equalsIgnoreCase(sourceType))
    {
      setSoftwareLibraryDetails(rd);
    }
    else if ("INSTALLED_HOME".equalsIgnoreCase(sourceType))
    {
      DbClientInstanceUtil.validateInstalledHomeDetails(rd, cmdMgr, cmdMgrConn, conn, reposUser);
    }
    else if ("STAGE_LOCATION".equalsIgnoreCase(sourceType))
    {
      setStageLocationDetails(rd);
    }

    //Set the flag to Run FixVarify
    rd.set("RUN_FIX_VARIFY", Boolean.FALSE);

    return sourceType;
  }



  /**
   * Set the stage location info
   *
   * @param rd
   * @throws ProcedureException
   */
  private void setStageLocationDetails(RuntimeData rd) throws ProcedureException
  {
    String stageLocType = null;

    // validate the staged binary
    DbClientInstanceUtil.validateStageLocationDetails(rd, cmdMgr, cmdMgrConn);

    // set the gold image flag
    stageLocType = (String)rd.get("STAGE_LOCATION_BINARY_TYPE");
    // FALSE is written first so the flag is defined when the type is missing or different; the
    // match below is exact and case-sensitive, so "gold_image" stays FALSE.
    rd.set("IS_GOLD_IMAGE", Boolean.FALSE);
    if ("GOLD_IMAGE".equals(stageLocType))
    {
      rd.set("IS_GOLD_IMAGE", Boolean.TRUE);
    }
  }



  /**
   * set the software library details
   */
  private void setSoftwareLibraryDetails(RuntimeData rd) throws ProcedureException
  {
    ComponentData cmpData = null;
    Boolean isGold = Boolean.FALSE;

    // fetch and validate the component details
    cmpData = DbClientInstanceUtil.fetchComponentDetails(rd, cmdMgr, cmdMgrConn, conn, reposUser);
    // A failed check stops the procedure before any component value is written to the runtime
    // data.
    if (!DbClientInstanceUtil.validateComponentDetaiils(cmpData, cmdMgr, cmdMgrConn))
    {
      throw new ProcedureException("Invalid component data.");
    }
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The component name is: " + cmpData.getName() + "\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The component location is: " + cmpData.getComponentLocation() + "\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The component subtype is: " + cmpData.getSubtype() + "\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The product version is: " + cmpData.getProductVersion() + "\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "The binary associated with the component is: " + cmpData.getFileName() + "\n");

    // set the product version and also the gold image flag
    rd.set("PRODUCT_VERSION", ("") );
    if (cmpData != null && "SUB_Generic".equals(cmpData.getSubtype()))
    {
      rd.set("PRODUCT_VERSION", (cmpData.getProductVersion()) );
      isGold = Boolean.FALSE;
    }
    else
    {
      isGold = Boolean.TRUE;
    }
    rd.set("IS_GOLD_IMAGE", isGold);

    // set the binary file name
    rd.set("FILENAME", cmpData.getFileName());
  }



  /**
   * Set the agent host details.
   *
   * @param tgf
   * @param pm
   * @param rd
   * @param workDirDet
   * @param isWin
   * @param emUser
   * @param destTgtList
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
    // Each pass creates a fresh Target, so no values carry over from one host to the next.
    for (int i = 0; i < numElements; i++)
    {
      tgtData = (DbCommonTargetDataBean) destTgtList.get(i);
      t = pm.createTarget();

      t.setName(tgtData.getHostName());
      // The name must already be set here, since setTargetCredDetails copies it into the
      // credential record.
      setTargetCredDetails(tgtData.getAgentUserName(), tgtData.getAgentPassword(), t, emUser, true, "HostCredsNormal");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tAgent Host Name =>" + tgtData.getHostName() + "\n");
      t.set("DB_ORACLE_HOME_LOCATION", tgtData.getOrclHome());
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tOracle Home Location =>" + tgtData.getOrclHome() + "\n");
      t.set("AGENT_USER_NAME", tgtData.getAgentUserName());
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tAgent User Name =>" + tgtData.getAgentUserName() + "\n");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n");
      LOGGER.debug("Added Target :" + tgtData.getHostName() );
      tList.add(t);
    }
    rd.set("AGENT_HOST", tList);
  }



  /**
   * Set the staging host details.
   *
   * @param tgf
   * @param pm
   * @param rd
   * @param emUser
   * @param destTgtList
   */
  private void setStageHostDetails(TargetListDef tgf, ProcedureManager pm, RuntimeData rd, String emUser, List destTgtList)
  {
    TargetList tList = pm.createTargetList(tgf);
    DbCommonTargetDataBean tgtData = null;
    int numElements = destTgtList.size();
    Target t = pm.createTarget();

    LOGGER.debug("About to iterate through targets ....");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n===============================================================\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\t\tStage Host Data\n");
    ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "===============================================================\n");
    for (int i = 0; i < numElements; i++)
    {
      tgtData = (DbCommonTargetDataBean) destTgtList.get(i);
      t = pm.createTarget();

      t.setName(tgtData.getHostName());
      setTargetCredDetails(tgtData.getOrclUserName(), tgtData.getOrclPassword(), t, emUser, true, "HostCredsNormal");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tStage Host Name =>" + tgtData.getHostName() + "\n");

      t.set("DB_ORACLE_HOME_LOCATION", tgtData.getOrclHome());
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tOracle Home Location =>" + tgtData.getOrclHome() + "\n");

      t.set("INSTALL_USER", tgtData.getOrclUserName());
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tStage Host User Name =>" + tgtData.getOrclUserName() + "\n");

      // The password goes in with setEncrypted, while the other values use plain set.
      t.setEncrypted("USER_PASSWORD", tgtData.getOrclPassword());
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tStage Host Password set successfully.\n");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n");
      LOGGER.debug("Added Target :" + tgtData.getHostName() );
      tList.add(t);
    }
    rd.set("STAGE_HOST_LIST", tList);
  }

  /**
   * Set the hostsForInstall Details
   *
   * @param tgf
   * @param pm
   * @param rd
   * @param workDirDet
   * @param isWin
   * @param emUser
   * @param destTgtList
   */
  private void setDestHostDetails(TargetListDef tgf,
                                  ProcedureManager pm,
                                  RuntimeData rd,
                                  ProvWorkingDirectoryDetails workDirDet,
                                  boolean isWin,
                                  String emUser,
                                  List destTgtList,
                                  String sourceType)
  {
      TargetList tList = pm.createTargetList(tgf);
      DbCommonTargetDataBean tgtData = null;
      String workDirPath = null;
      String baseWorkDir = null;
      int numElements = destTgtList.size();
      Target t = pm.createTarget();
      // Recomputed from NEW_STAGE_LOCATION the same way setDbClientTargetDetails does, so both
      // methods agree on whether a new stage location is in use.
      boolean newStageLocSet = false;

      // check if stage location is set
      String newStageLoc = (String)rd.get("NEW_STAGE_LOCATION");
      if (!ProvCommonUtil.isNullOrEmpty(newStageLoc))
      {
        newStageLocSet = true;
      }

      LOGGER.debug("About to iterate through targets ....");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n===============================================================\n");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\t\tDestination Host Data\n");
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "===============================================================\n");
      for (int i = 0; i < numElements; i++)
      {
          tgtData = (DbCommonTargetDataBean)destTgtList.get(i);
          t = pm.createTarget();

          t.setName(tgtData.getHostName());
          setTargetCredDetails(tgtData.getOrclUserName(), tgtData.getOrclPassword(), t, emUser, true, "HostCredsNormal");
          ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tDestination Host Name =>" + tgtData.getHostName() + "\n");

          // Paths are converted with the isWin flag derived from NOT_WINDOWS, so the same base or
          // home value may be written differently per platform.
          String baseLoc = ProvCommonUtil.getNativePath(tgtData.getOrclBase(), isWin);
          t.set("ORACLE_HOME_BASE_LOC", baseLoc);
          ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tOracle Base Location =>" + baseLoc + "\n");

          t.set("INSTALL_USER", tgtData.getOrclUserName());
          ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tOracle Home User Name =>" + tgtData.getOrclUserName() + "\n");

          String orHomeLoc = ProvCommonUtil.getNativePath(tgtData.getOrclHome(), isWin);
          t.set("DB_ORACLE_HOME_LOCATION", orHomeLoc);
          ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tOracle Home Location =>" + orHomeLoc + "\n");

          // The password is stored with setEncrypted here, as in the stage host list.
          t.setEncrypted("USER_PASSWORD", tgtData.getOrclPassword());

          // Home and base joined by one space, e.g. home "/u01/app/oracle/product/client" and base
          // "/u01/app/oracle" give "/u01/app/oracle/product/client /u01/app/oracle".
          t.set("USER_DIR_LIST", ProvCommonUtil.getNativePath(tgtData.getOrclHome(), isWin) + " " + ProvCommonUtil.getNativePath(tgtData.getOrclBase(), isWin));

          t.set("DB_ORACLE_HOME_NAME", ProvCommonUtil.NVL(tgtData.getOracleHomeName()));
          if (!ProvCommonUtil.isNullOrEmpty(tgtData.getOracleHomeName()))
          {
            ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tOracle Home Name is =>" + tgtData.getOracleHomeName() + "\n");
          }
          else
          {
            ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tOracle Home Name will be autogenerated for host: " + tgtData.getHostName() + "\n");
          }

          t.set("CUSTOM_HOST_NAME", ProvCommonUtil.NVL(tgtData.getCustHostName()));
          ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tCustom Host Name =>" + ProvCommonUtil.NVL(tgtData.getCustHostName()) + "\n");

          try
          {
            // The raw value is saved first so it can serve as the fallback when resolving the full
            // path fails.
            baseWorkDir = tgtData.getWorkingDirectory();
            // Resolves the host's working directory for a "dbclient" destination target, then
            // converts it to the native path form.
            workDirPath = workDirDet.getDirectoryPath(tgtData.getWorkingDirectory(), "dbclient", ProvWorkingDirectoryDetails.TargetType.dest);
            workDirPath = ProvCommonUtil.getNativePath(workDirPath, isWin);
            LOGGER.info("InitializeDP:execute => Working directory of hostsForInstall for target " + tgtData.getHostName() + ": " + workDirPath);
          }
          catch (ProvConnContextException e)
          {
            // Only ProvConnContextException is handled; the target then gets the unresolved
            // working directory value.
            LOGGER.error("Unable to fetch the complete working directory location. Defaulting it to the base value: " + baseWorkDir);
            LOGGER.error(e.getMessage(), e);
            workDirPath = baseWorkDir;
          }
          t.set("WORK_DIR_LOC", workDirPath);
          ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tWorking directory is =>" + workDirPath + "\n");

          String stgLocation = workDirPath;
          // Staging defaults on, except for SOFTWARE_LIBRARY sources, where the flag is off and
          // the location is still the working directory.
          Boolean stgFlag = Boolean.TRUE;
          // The match ignores case, as setSourceDetails does.
          if ("SOFTWARE_LIBRARY".equalsIgnoreCase(sourceType))
          {
            stgFlag = Boolean.FALSE;
          }
          // with a new stage location only the first host stages the binary there
          if (newStageLocSet)
          {
            // With three hosts and NEW_STAGE_LOCATION "/stage", host 0 gets STAGE_BINARY TRUE and
            // "/stage"; hosts 1 and 2 get FALSE and their own working directories, whatever the
            // source type.
            if (i == 0)
            {
              stgFlag = Boolean.TRUE;
              stgLocation = newStageLoc;
            }
            else
            {
              stgFlag = Boolean.FALSE;
              stgLocation = workDirPath;
            }
          }
          t.set("STAGE_BINARY", stgFlag);
          t.set("STAGE_LOCATION", stgLocation);
          ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\tStage directory is =>" + stgLocation + "\n");

          LOGGER.debug("Added Target :" + tgtData.getHostName() );
          tList.add(t);
          ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "\n\n");
      }
      // The list is stored under the same name as its definition, replacing any earlier value.
      rd.set("hostsForInstall" , tList);
  }



  /**
   * Set the refhosts details if source type is refhome.
   *
   * @param tgf
   * @param pm
   * @param rd
   * @param workDirDet
   * @param isWin
   * @param emUser
   * @param cmdMgr
   * @param conn
   */
  private void setRefHostDetails(TargetListDef tgf, ProcedureManager pm, RuntimeData rd, ProvWorkingDirectoryDetails workDirDet, boolean isWin, String emUser, CommandManager cmdMgr, Connection  conn)
  {
      String workDirPath = null;
      String baseWorkDir = null;
      TargetList tListClone = null;
      Target tc = null;

      tListClone = pm.createTargetList(tgf);
      tc = pm.createTarget();

      String referenceHostName = (String) rd.get("REF_HOST_NAME");
      String referenceHostUserName = (String) rd.get("REF_HOST_USERNAME");
      String referenceHostPassword = (String) rd.get("REF_HOST_PASSWORD");

      // The name is set before the credentials are built, so the credential record carries it.
      tc.setName(referenceHostName);
      setTargetCredDetails(referenceHostUserName, referenceHostPassword, tc, emUser, true, "HostCredsNormal");

      try
      {
        baseWorkDir = (String) rd.get("REF_WORK_DIR_LOC");
        // Unlike the install hosts, the directory is resolved as a source target (TargetType.src).
        workDirPath = workDirDet.getDirectoryPath(baseWorkDir, "dbclient", ProvWorkingDirectoryDetails.TargetType.src);
        workDirPath = ProvCommonUtil.getNativePath(workDirPath, isWin);
        ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "InitializeDP:execute => Working directory for REF_HOST for target " + referenceHostName + ": " + workDirPath);
      }
      catch (ProvConnContextException e)
      {
        // On failure the unresolved REF_WORK_DIR_LOC value is kept and the error is written to the
        // job output along with the exception.
        ProvCommonInstanceUtil.logError(cmdMgr, cmdMgrConn, MessageFormat.format("Unable to fetch the complete working directory location. Defaulting it to the base value: {0}", new String[] {baseWorkDir}), e);
        workDirPath = baseWorkDir;
      }
      tc.set("WORK_DIR_LOC", workDirPath);
      // REF_WORK_DIR_LOC is overwritten with the resolved path, so later steps read the full
      // directory instead of the base value read above.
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
      ProvCommonInstanceUtil.logDetails(cmdMgr, cmdMgrConn, "REFRENCE HOST LIST Prepared ...");
  }



  /**
   * Sets the job credentials on the given target.
   *
   * @param userName
   * @param password
   * @param tgt
   * @param emUser
   * @param isHost
   * @param credType
   */
  private void setTargetCredDetails(String userName, String password, Target tgt, String emUser, boolean isHost, String credType)
  {
    // Every caller here passes isHost as true, so the record's target type is "host"; false would
    // give "home".
    String tgtType = "host";

    if (!isHost)
    {
      tgtType = "home";
    }

    CredRowRecord[] credSet = null;
    JobCredRecord jobCred = null;
    credSet = new CredRowRecord[2];
    credSet[0] = new CredRowRecord("username", userName);
    credSet[1] = new CredRowRecord("password", password);
    // Null user names or passwords are passed on as they are, without a check here.
    jobCred = new JobCredRecord(tgt.getName(), tgtType, emUser, credType, credSet);
    tgt.setJobCredRecord(jobCred);

    // The target type is always "host", whatever isHost was.
    tgt.setType("host");
  }
}
