/*
 * Implements a procedure Function whose execute writes a message that this deployment procedure is
 * no longer supported to the command manager's error writer, then throws ProcedureException to
 * stop the run. The private helpers prepare runtime data for a cluster install: a
 * prerequisite-component lookup, OCM patch data for CRS, RAC and ASM, hashing of per-target
 * passwords, a list of directories for root to create, and a listener-backup flag. They read and
 * write keys in the RuntimeData passed to them. They also share two instance fields, the login
 * user name and the prerequisite base path.
 */
package oracle.sysman.pp.racprov;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.util.Iterator;

import oracle.sysman.emCfg.support.Formatter;
import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonDPUtil;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.util.Platform;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.paf.Target;
import oracle.sysman.emSDK.core.paf.TargetList;

import org.apache.log4j.Category;

public class InitializeDP implements Function
{
  private Category LOGGER = Category.getInstance(InitializeDP.class);

  /**
   * Stays empty until validateRuntimeParameters stores the first command parameter here.
   * setPrereqParmstoRuntimeData reads authenticationUser from runtime data only while this is
   * still null or blank, so a parameter set first takes precedence.
   */
  private String LoginUserName = "";


  /**
   * Sets RUN_PREREQS to whether the prerequisite component exists under the chosen path, forces
   * RUN_FIX_VARIFY to false and records the job staging area.
   */
  private void setPrereqParmstoRuntimeData(Connection conn, RuntimeData rd, Procedure proc)
  {
    boolean prereqPresent = false;

    /* Get the user-name to be used */
    if(LoginUserName == null || LoginUserName.trim().length() <= 0)
    {
      LoginUserName = (String)rd.get("authenticationUser");
    }

    // A blank user is only logged; the lookup below still runs with it.
    if(LoginUserName == null || LoginUserName.trim().length() <= 0)
    {
      LOGGER.info("Unable to process the initialization step. Unable to find User name in runtime data or parameters");
    }

    String platformDir = (String)rd.get("platform");
    LOGGER.debug("PLATFORM is : " + platformDir);

    // Any platform value containing "win" keeps its own folder name; anything else, including
    // null, uses the shared all_platforms folder.
    if (platformDir != null && platformDir.indexOf("win") != -1)
    {
      LOGGER.debug("Using prereq component from : " + platformDir);
    }
    else
    {
      platformDir = "all_platforms";
    }

    String mode = proc.getHeader("mode");
    if("NG".equals(mode))
    {
      // This overwrites the instance field, so the shorter base path also applies to any later
      // call on the same object.
      PREREQ_BASE_PATH = "Prerequisite-fixup components/";
    }

    // For example, a non-NG mode on a non-Windows platform gives "Components/Oracle
    // Components/Prerequisite-fixup components/all_platforms".
    String prereqPath = PREREQ_BASE_PATH + platformDir;

    try
    {
      prereqPresent = ProvCommonUtil.checkIfPrereqCompExist(conn, prereqPath, PREREQ_SHIPHOME_NAME, LoginUserName);
    }
    catch(Exception e)
    {
      // On failure prereqPresent stays false, so RUN_PREREQS is set to FALSE rather than the step
      // failing.
      LOGGER.error("Unable to intialize DP." + e.getMessage());
    }

    rd.set("RUN_FIX_VARIFY", Boolean.FALSE);
    rd.set("RUN_PREREQS", prereqPresent ? Boolean.TRUE : Boolean.FALSE);
    LOGGER.info("Value for Prereq Check set to " + prereqPresent);

    rd.set("JOB_STAGE_LOC", proc.getStagingArea(false));
  }


  /**
   * Only the first command parameter is used, and it must be a String or the cast throws
   * ClassCastException. A null or empty array leaves the user name unchanged.
   */
  private void validateRuntimeParameters(Object[] commandParameters)
  {
    LOGGER.info("InitializeDP: validated running parameters");
    if(commandParameters == null || commandParameters.length == 0)
    {
      return;
    }

    LoginUserName = (String)commandParameters[0];
  }

  /**
   * With an execution context, writes the message to the error writer and lets the
   * ProcedureException thrown below reach the caller. Returns null when the context is null
   * or the message cannot be written.
   */
  public Object execute(ExecutionContext execContext, Object[] arglist) throws
    ProcedureException
  {
    if(execContext != null)
    {
      Writer writer = null;
      try
      {
        // The repository connection is needed only to obtain the error writer.
        Connection reposConn = execContext.getRepositoryConnection();
        writer = execContext.getCommandManager().getErrorWriter(reposConn);

        String errMsg = "This Deployment Procedure is no longer supported from Oracle Enterprise Manager Cloud Control 13c Release 3.";
        writer.write(errMsg);
        // Thrown to stop the procedure; the writer is flushed and closed in
        // finally either way.
        throw new ProcedureException(errMsg);
      }
      catch(ProcedureException pe)
      {
        LOGGER.error(pe);
        throw pe;
      }
      catch(Exception e)
      {
        // Any other failure, such as the write or the writer lookup throwing, is logged and
        // execution falls through to return null.
        LOGGER.error(e);
      }
      finally
      {
        // The writer is still null when obtaining it failed, so there is nothing to close.
        if(writer != null)
        {
          try
          {
            writer.flush();
            writer.close();
          }
          catch(IOException e)
          {
            LOGGER.error("Unable to close writer: " + e.getMessage());
          }
        }
      }

    }
    else
    {
      LOGGER.error("Execution context null!");
    }
    return null;
  }

  /**
   * Builds OCM patch data from the platform ARU id of the first install host plus each component's
   * product version, then derives the combined data.
   */
  private void setOCMParamsData(Connection conn, RuntimeData rd, String emUser)
  {

    String oneTarget = this.getOneTargetHostnameFromHostsForInstall(rd);
    String ptFormARUID = null; //this is the platformARU based on the oneTarget .. usually the first target in the targetlist(hostsForInstall)
    ProvCommonDPUtil util = ProvCommonDPUtil.getInstance();
    if(oneTarget != null && rd != null)
    {
      Platform platform = ProvCommonDAO.getPlatformDetails(conn, oneTarget);
      if(platform != null)
      {
        // ptFormARUID stays null when no platform details are found for the host; the component
        // calls still run with it.
        ptFormARUID = platform.getAruId();
      }

      String relVersion = null;

      //Check For CRS Version and OCM Data

      relVersion = (String) rd.get("CRS_PRODUCT_VERSION");
      // The CRS, RAC and ASM calls differ only in the version key read and in the PATCH_DATA and
      // STEP_ENABLED key names passed.
      util.setOCMComponentData(rd, ptFormARUID, relVersion, emUser, conn, oneTarget, "CRS_OCM_PATCH_DATA", "CRS_OCM_STEP_ENABLED", "OS_NAME");

      //Check For RAC Version and OCM Data
      relVersion = (String) rd.get("RAC_PRODUCT_VERSION");
      util.setOCMComponentData(rd, ptFormARUID, relVersion, emUser, conn,  oneTarget, "RAC_OCM_PATCH_DATA", "RAC_OCM_STEP_ENABLED", "OS_NAME");

      //Check For ASM Version and OCM Data
      relVersion = (String) rd.get("ASM_PRODUCT_VERSION");
      util.setOCMComponentData(rd, ptFormARUID, relVersion, emUser, conn, oneTarget, "ASM_OCM_PATCH_DATA", "ASM_OCM_STEP_ENABLED", "OS_NAME");

      //Now based on the values of derived flags, prepare for combined data
      util.setOCMDerivedData(rd,conn);
    }
    else
      LOGGER.debug("Either one target from hosts for install target list is null or the runtime data is null");
  }


  /**
   * Returns the name of the first target in hostsForInstall, or null when the list is missing,
   * empty or its first entry is null.
   */
  private String getOneTargetHostnameFromHostsForInstall(RuntimeData rd)
  {
    TargetList tList = null;
    Target tgt = null;

    String oneTarget = null;

    tList = (TargetList) rd.get("hostsForInstall");

    if(tList == null)
    {
      LOGGER.debug("No target list set into Runtime Data for hosts for install");
      return null;
    }

    Iterator iter = tList.targets();
    if(iter.hasNext())
    {
      tgt = (Target) iter.next();
      oneTarget = tgt != null? tgt.getName() : null;
    }
    else
      LOGGER.debug("Target list is empty for hosts for install");
    
    return oneTarget;
  }
  
  private void readSetTargetList(Connection conn, RuntimeData rd, ExecutionContext execContext)
  {
    TargetList tList = null;
    Target tgt = null;

    String oldVal;
    String newVal;

    tList = (TargetList) rd.get("hostsForInstall");
    // hostsForInstall is not checked, so a missing list throws NullPointerException here; only the
    // RAC and ASM lists below are optional.
    Iterator iter = tList.targets();
    while (iter.hasNext())
    {
      tgt = (Target) iter.next();
      oldVal = (String) tgt.get("OBFUSCATED_PASSWORD");
      newVal = obfuscateString(oldVal);
      tgt.set("OBFUSCATED_PASSWORD", newVal);
    }

    tList = (TargetList) rd.get("racHostsForInstall");
    if (tList !=null)
    {
      iter = tList.targets();
      while (iter.hasNext())
      {
        tgt = (Target) iter.next();
        oldVal = (String) tgt.get("OBFUSCATED_PASSWORD");
        newVal = obfuscateString(oldVal);
        tgt.set("OBFUSCATED_PASSWORD", newVal);
      }
    }
    else
      LOGGER.info("racHostsForInstall is null");

    tList = (TargetList) rd.get("asmHostsForInstall");
    if (tList !=null)
    {
      iter = tList.targets();
      while (iter.hasNext())
      {
        tgt = (Target) iter.next();
        oldVal = (String) tgt.get("OBFUSCATED_PASSWORD");
        newVal = obfuscateString(oldVal);

        if (tgt != null)
        {
          tgt.set("OBFUSCATED_PASSWORD", newVal);
        }
      }
    }
    else
      LOGGER.info("asmHostsForInstall is null");
  }


  /**
   * Returns "" for null or blank input, and also when Formatter throws. Otherwise it returns
   * Formatter's hex-string form of the UTF8 input.
   */
  private String obfuscateString(String input)
  {
    try
    {
      if (input == null || input.trim().length() < 1)
        return "";
      
      return Formatter.normalStringToHexStringMD5(input, "UTF8");
    } catch (Exception cfwE) {
      
    	return "";
    }
  }


  private void setASMObfPassword(RuntimeData rd)
  {
    // A missing ASMPASSWORD is treated as "", so ASMPASSWORD_OBF is then "" too.
    String asmPassword = (String)rd.get("ASMPASSWORD") == null ? "" : (String)rd.get("ASMPASSWORD");
    String asmObfPassword = obfuscateString(asmPassword);
    rd.set("ASMPASSWORD_OBF", asmObfPassword);
  }

  /**
   * Builds USER_DIR_LIST as "root:<top dir>" entries joined by '#'. The order is CRS home, RAC
   * base, ASM base and home (only when ASM is selected), RAC home, then scratch.
   */
  private void setDirsToCreate(RuntimeData rd)
  {
    String crsHomeLoc = (String)rd.get("CRS_ORACLE_HOME_LOC") == null ? "" : (String)rd.get("CRS_ORACLE_HOME_LOC");
    String racBaseLoc = (String)rd.get("RAC_ORACLE_BASE_LOC") == null ? "" : (String)rd.get("RAC_ORACLE_BASE_LOC");
    String racHomeLoc = (String)rd.get("RAC_ORACLE_HOME_LOC") == null ? "" : (String)rd.get("RAC_ORACLE_HOME_LOC");
    String asmBaseLoc = (String)rd.get("ASM_ORACLE_BASE_LOC") == null ? "" : (String)rd.get("ASM_ORACLE_BASE_LOC");
    String asmHomeLoc = (String)rd.get("ASM_ORACLE_HOME_LOC") == null ? "" : (String)rd.get("ASM_ORACLE_HOME_LOC");
    String scratchLoc = (String)rd.get("SCRATCH_LOCATION") == null ? "" : (String)rd.get("SCRATCH_LOCATION");
    boolean asmSelected = rd.get("IS_ASM_SELECTED") == null ? false : ((Boolean)rd.get("IS_ASM_SELECTED")).booleanValue();
    String userDirList = "";

    // Takes the text from the first '/' up to the second. For example, "/u01/app/crs" gives index
    // 0 and sindex 4, so the entry is "root:/u01#".
    int index = crsHomeLoc.indexOf("/");
    int sindex = crsHomeLoc.indexOf("/", index+1);
    if (sindex == -1)
      sindex = crsHomeLoc.length()-1;

    // An empty or slash-free location has index -1 and adds nothing.
    if (index != -1)
      userDirList = "root:" + crsHomeLoc.substring(index,sindex) + "#";

    index = racBaseLoc.indexOf("/");
    sindex = racBaseLoc.indexOf("/", index+1);
    if (sindex == -1)
      sindex = racBaseLoc.length()-1;

    if (index != -1)
      userDirList += "root:" + racBaseLoc.substring(index,sindex) + "#";

    if (asmSelected)
    {
      index = asmBaseLoc.indexOf("/");
      sindex = asmBaseLoc.indexOf("/", index+1);
      if (sindex == -1)
        sindex = asmBaseLoc.length()-1;

      if (index != -1)
        userDirList += "root:" + asmBaseLoc.substring(index,sindex) + "#";

      index = asmHomeLoc.indexOf("/");
      sindex = asmHomeLoc.indexOf("/", index+1);
      if (sindex == -1)
        sindex = asmHomeLoc.length()-1;

      if (index != -1)
        userDirList += "root:" + asmHomeLoc.substring(index,sindex) + "#";
    }

    index = racHomeLoc.indexOf("/");
    sindex = racHomeLoc.indexOf("/", index+1);
    if (sindex == -1)
      sindex = racHomeLoc.length()-1;

    if (index != -1)
      userDirList += "root:" + racHomeLoc.substring(index,sindex) + "#";

    index = scratchLoc.indexOf("/");
    sindex = scratchLoc.indexOf("/", index+1);
    if (sindex == -1)
      sindex = scratchLoc.length()-1;
    // The scratch entry is last and has no trailing '#'.
    if (index != -1)
      userDirList += "root:" + scratchLoc.substring(index,sindex);

    LOGGER.info("crsHomeLoc = " + crsHomeLoc);
    LOGGER.info("racBaseLoc = " + racBaseLoc);
    LOGGER.info("racHomeLoc = " + racHomeLoc);
    LOGGER.info("asmBaseLoc = " + asmBaseLoc);
    LOGGER.info("asmHomeLoc = " + asmHomeLoc);
    LOGGER.info("scratchLoc = " + scratchLoc);
    LOGGER.info("userDirList = " + userDirList);

    rd.set("USER_DIR_LIST", userDirList);
  }

  /**
   * Sets BACKUP_LSNR_ENABLE to true only when ASM is selected, an ASM instance is created, the DB
   * install is completed, and the ASM and RAC homes differ.
   */
  private void setBackupLsnrStepEnable(RuntimeData rd)
  {

    String ASM_ORACLE_HOME_LOC = (String)rd.get("ASM_ORACLE_HOME_LOC") == null ? "" : (String)rd.get("ASM_ORACLE_HOME_LOC");
    String DB_ORACLE_HOME_LOC = (String)rd.get("RAC_ORACLE_HOME_LOC") == null ? "" : (String)rd.get("RAC_ORACLE_HOME_LOC");
    // Trimming first means homes that differ only in surrounding spaces count as the same.
    ASM_ORACLE_HOME_LOC = ASM_ORACLE_HOME_LOC.trim();
    DB_ORACLE_HOME_LOC = DB_ORACLE_HOME_LOC.trim();


    boolean dp_AsmRacHomeSame = true;
    String platformDir = (String)rd.get("platform");
    LOGGER.debug("PLATFORM is : " + platformDir);

    if (platformDir != null && platformDir.indexOf("win") != -1)
    {
      LOGGER.debug("for windows: ");
      // Windows path (case insensitive)
      dp_AsmRacHomeSame = ASM_ORACLE_HOME_LOC.equalsIgnoreCase(DB_ORACLE_HOME_LOC);
    }
    else
    {  // all other platforms
      LOGGER.debug("for unix: ");
      dp_AsmRacHomeSame = ASM_ORACLE_HOME_LOC.equals(DB_ORACLE_HOME_LOC); // case sensitive for unix
    }

    Boolean IS_ASM_SELECTED = (Boolean)rd.get("IS_ASM_SELECTED") == null ? Boolean.FALSE : (Boolean)rd.get("IS_ASM_SELECTED");
    Boolean CREATE_ASM_INSTANCE = (Boolean)rd.get("CREATE_ASM_INSTANCE") == null ? Boolean.FALSE : (Boolean)rd.get("CREATE_ASM_INSTANCE");
    Boolean COMPLETE_DB_INSTALL = (Boolean)rd.get("COMPLETE_DB_INSTALL") == null ? Boolean.FALSE : (Boolean)rd.get("COMPLETE_DB_INSTALL");

    // Default first, so the flag is always written, as FALSE unless every condition below holds.
    rd.set("BACKUP_LSNR_ENABLE", Boolean.FALSE);

    // Missing flags were defaulted to FALSE above, so this unboxing cannot hit a null.
    if(IS_ASM_SELECTED && CREATE_ASM_INSTANCE.equals(Boolean.TRUE) && COMPLETE_DB_INSTALL.equals(Boolean.TRUE) && !dp_AsmRacHomeSame)
    {
      rd.set("BACKUP_LSNR_ENABLE", Boolean.TRUE);
    }
  }

    /**
     * Shiphome name passed with the path when checking whether the prerequisite component exists.
     */
    private String PREREQ_SHIPHOME_NAME = "Prerequisite-Fixup component";
    /**
     * Default base path; setPrereqParmstoRuntimeData replaces it in NG mode.
     */
    private String PREREQ_BASE_PATH = "Components/Oracle Components/Prerequisite-fixup components/";
}
