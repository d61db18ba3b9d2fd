/*
 * Prepares a RAC provisioning run before its later steps use the runtime data. execute takes an
 * optional EM user from its arguments, or else from authenticationUser. It then builds the
 * procedure's host target lists from TARGET_HOSTS with credentials per list, derives more runtime
 * variables (prerequisite flag, working and staging directories, source mode, storage codes,
 * interfaces, response and template file components, platform flags), and asks the procedure
 * manager to recalculate credentials. The emUser field is shared state: it is set first and later
 * read by component lookups and job credential records. Finally the procedure variables are
 * written to the job log with secret values masked.
 */
package oracle.sysman.pp.racprov.dp.eleven2;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.sysman.emCfg.support.Formatter;
import oracle.sysman.emInternalSDK.core.patch.util.ComponentUtil;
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
import oracle.sysman.emSDK.core.paf.VariableDef;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.storage.FileEntry;

import org.apache.log4j.Category;

/**
 * Initialises the runtime data and the target lists of the RAC provisioning
 * deployment procedure.
 */
public class InitialiseDP implements Function {
  private Category       LOGGER                  =
    Category.getInstance(InitialiseDP.class);


  /**
   * Starts empty and is set by validateRuntimeParameters or execute. buildTargetList and both
   * fetchComponent overloads read it, so it must hold the final user before those calls run.
   */
  private String emUser = "";

  public static final String PREREQ_BASE_PATH =
    "Components/Oracle Components/Prerequisite-fixup components/";


  /**
   * Prefixed to the CVU path for the first of the three component existence checks.
   */
  public static final String MIGRATED = "Migrated/";
  public static final String CVU_PREREQ_ALL_PLTF_PATH =
    "Components/Oracle Components/CVU Prerequisite-fixup components/all_platforms/";

  public static final String CVU_PREREQ_SHIPHOME_NAME =
    "CVU Generic Prerequisite-Fixup component";

  public static final String PREREQ_SHIPHOME_NAME =
    "Prerequisite-Fixup component";

  /**
   * The separator of the JVM running this code, appended to SHARED_STAGING_LOC when that value
   * lacks one.
   */
  public static final char                  sep =
      File.separatorChar;

  public static final String LINE80 =
  "--------------------------------------------------------------------------------";


  /**
   *
   * @param conn
   * @param rd
   * @param proc
   */
  private void setPrereqParmstoRuntimeData(Connection conn, RuntimeData rd, Procedure proc) {
    // Stays false when any check throws, so a lookup failure turns prerequisite runs off instead
    // of stopping initialisation.
    boolean prereqPresent =   false;

    String platformDir   =  rd.get("platform") == null ? null : rd.get("platform").toString();
    LOGGER.debug("PLATFORM is : " + platformDir);

    String prerequisitePath = "";
    // Any platform containing "win", e.g. "win64", selects the folder ".../win64". Anything else,
    // including a missing platform, uses the all_platforms folder.
    if (platformDir != null && platformDir.indexOf("win") != -1)
    {
        //Takes care if platform is passed as win32/win64
        LOGGER.debug("Using prereq component from : " + platformDir);
        prerequisitePath = PREREQ_BASE_PATH + platformDir;
    }
    else
    {
        prerequisitePath = PREREQ_BASE_PATH + "all_platforms";
    }

    // The three checks short-circuit in order: migrated CVU location, then CVU location, then the
    // platform folder with a trailing slash. The first one that finds its component skips the
    // rest.
    try {
        //Check if the prereq binary is present.. if yes then the prereq check should be performed
        // if binary is not present then the prereq should not be performed

      //First Check CVU Prereq Shiphome locations

      prereqPresent =  ProvCommonUtil.checkIfPrereqCompExist(conn, MIGRATED + CVU_PREREQ_ALL_PLTF_PATH , CVU_PREREQ_SHIPHOME_NAME,emUser) ||
                       ProvCommonUtil.checkIfPrereqCompExist(conn, CVU_PREREQ_ALL_PLTF_PATH , CVU_PREREQ_SHIPHOME_NAME,emUser) ||
                       ProvCommonUtil.checkIfPrereqCompExist(conn, prerequisitePath + "/" , PREREQ_SHIPHOME_NAME,emUser) ; 
         

    } catch (Exception e) {
      LOGGER.error("Unable to intialize DP." + e.getMessage());
    }

    // RUN_FIX_VARIFY is set to false whatever the outcome of the checks.
    rd.set("RUN_FIX_VARIFY",  false);
    rd.set("RUN_PREREQS", prereqPresent ? Boolean.TRUE : Boolean.FALSE);

    // The default is applied after the folder was chosen, so a missing platform still searched
    // all_platforms. setTargetHostRelatedVariables later reads this value and would fail on a null
    // platform without it.
    if (platformDir == null || "".equals(platformDir)) {
      rd.set("platform", "linux32");
    }
    LOGGER.info("Value for Prereq Check set to " + prereqPresent);
  }

  /**
   * Only the first argument is read, cast to String. With no arguments emUser keeps its current
   * value, and execute then falls back to the runtime data.
   */
  private void validateRuntimeParameters(RuntimeData rd, Object[] commandParameters) {
    LOGGER.info("InitializeDP: validated running parameters");
    if (null == commandParameters || commandParameters.length == 0) {
      return; //optional
    }
    emUser = (String) commandParameters[0];
  }

  /**
   * Executes the initialisation plugin
   * @param execContext execution context passed on by the
   *           Provisioning Framework
   * @param arglist optional parameters, the first one being the EM user
   * @exception ProcedureException if error encountered in the process
   *
   */
  public Object execute(ExecutionContext execContext, Object[] arglist) throws ProcedureException {
      LOGGER.debug("Entered execute method");
      RuntimeData rd = execContext.getRuntimeData();
      CommandManager mgr = null;
      validateRuntimeParameters(rd, arglist);
      Procedure proc = null;
      ProcedureManager pm = null;
      try {
          pm = ProcedureManager.instance();
          mgr = execContext.getCommandManager();
          // get connection to repository
          Connection conn =
              execContext.getRepositoryConnection();
          if (null == conn) {
              throw new ProcedureException("Unable to create connection to repository");
          }

          // An argument takes precedence; authenticationUser is used only when emUser is null or
          // blank.
          if(emUser == null || emUser.trim().length()==0) {
            emUser = (String) rd.get("authenticationUser");
          }

          // A missing user is only logged. Execution goes on with a null or blank emUser, which
          // then appears in every job credential record and component lookup.
          if(emUser == null || emUser.trim().length()==0) {
            LOGGER.info("Unable to process the initialization step. Unable to find User name in runtime data or parameters");

          }

          // Order matters. Target lists are built first from the user inputs, before
          // setDerivedData rewrites values such as INSTALL_USERNAME, GI_USERNAME and
          // SHARED_STAGING_LOC. Credentials are recalculated last so they see the finished lists.
          proc = execContext.getCurrentProcedure();
          //set target lists
          buildAllTargetLists(rd, proc);
          //set the derived runtime data
          setDerivedData(rd, proc, conn);

          //Now we will recalculate the credentials
          pm.recalculateCredentials(proc, rd);
      } catch (Exception e) {
          LOGGER.error("Error in InitialiseDP", e);
          e.printStackTrace();
          // Every failure, including the missing connection, is rethrown as a ProcedureException
          // with only the message; the full cause is logged above.
          throw new ProcedureException(e.getMessage());
      } finally {
          // This runs whether or not initialisation succeeded, so the runtime data is logged to
          // the job whenever the procedure and command manager are known.
          if (proc != null && mgr != null) {
              emitRuntimeData(rd, proc, mgr);
          }
      }
      return null;
  }

  /**
   * Returns a string of asterisks of the given length
   * @param len
   * @return
   */
  private String getAsteriks(int len) {
    // Builds the mask used for secrets, e.g. len 5 gives "*****"; len 0 or a negative value gives
    // "".
    StringBuffer ret = new StringBuffer("");
    for(int i=0; i<len; i++) {
      ret.append('*');
    }
    return ret.toString();
  }

  /**
   * This method prints out the runtime data, after the initial values are set.
   * @param rd
   * @param proc
   * @param mgr
   * @throws ProcedureException
   */
  private void emitRuntimeData(RuntimeData rd, Procedure proc, CommandManager mgr) throws ProcedureException {
    StringBuffer buff = new StringBuffer("Runtime Data contains following information:\n");
    buff.append(LINE80);

    try {
      String key, value = "";
      // Only variable definitions are written, each as key=value followed by an 80-dash line. A
      // variable with no value makes toString throw, and the inner catch drops that entry.
      Iterator ite = proc.getVariableDefs();
      while(ite.hasNext()) {
        try {
          VariableDef vdef = (VariableDef)ite.next();
          key = vdef.getName();
          value = rd.get(key).toString();
          // Masks when the definition is secret or the name contains PASSWORD in any case. For
          // example "ref_host_password" with value "abc" logs as "***", so only the length shows.
          if(vdef.isSecret() || (key.toUpperCase().indexOf("PASSWORD") != -1)) {
            //mask
            value = this.getAsteriks(value.length());
          }
          buff.append("\n").append(key).append("=").append(value).append("\n").append(LINE80);
        } catch (Exception e) {
        }
      }

      ite = proc.getTargetListDefs();

    } catch (Exception e) {
      LOGGER.error("Error in InitialiseDP", e);
      e.printStackTrace();
      throw new ProcedureException(e.getMessage());
    } finally {
      try {
          // Runs in finally, so whatever was collected is written to the job even if iteration
          // fails. An SQLException here is only logged, but a ProcedureException thrown by the
          // catch above still propagates.
          ProvCommonInstanceUtil.logDetails(mgr, mgr.getConnection(),   buff.toString() );
      } catch (SQLException e) {
          LOGGER.error("Error in InitialiseDP:emitRuntimeData", e);
          e.printStackTrace();
      }
    }
  }

  /**
   * This mehtod is to build all the target lists that are defined in the procedure
   * @param rd
   * @param proc
   */
  private void buildAllTargetLists(RuntimeData rd, Procedure proc) {
    // TARGET_HOSTS must be set, or this throws NullPointerException. For "a,b,c", targets is
    // [a,b,c], firstTarget is [a] and otherTargets becomes [b,c].
    String[] targets = ((String)rd.get("TARGET_HOSTS")).split(",");
    String[] firstTarget = new String[] {targets[0]};

    // With a single host the array is empty, so remainingHosts becomes an empty list.
    String[] otherTargets = new String[targets.length - 1];
    String[] refTarget = new String[] {(String)rd.get("REF_HOST_NAME")};

    String sourceType= (String) rd.get("SOURCE_TYPE");
    String ref_user= (String) rd.get("REF_HOST_USERNAME");
    String ref_password=(String) rd.get("REF_HOST_PASSWORD");

    String install_user      =(String) rd.get("INSTALL_USERNAME");
    String install_password  =(String) rd.get("INSTALL_PASSWORD");

    String gi_user           =(String) rd.get("GI_USERNAME");
    String gi_password       =(String) rd.get("GI_PASSWORD");


    String rac_user          =(String) rd.get("RAC_USERNAME");
    String rac_password      =(String) rd.get("RAC_PASSWORD");

    String agent_user          =(String) rd.get("AGENT_USERNAME");
    String agent_password      =(String) rd.get("AGENT_PASSWORD");

    Boolean iDiff_users      =(Boolean) rd.get("DIFF_USERS");
    // Unboxing needs DIFF_USERS, and below USE_SHARED_STAGING_LOC, to be present; a null value
    // throws NullPointerException.
    boolean diff_users = iDiff_users ;

    String db_sid            =(String) rd.get("GDB_NAME");

    String ref_rac_user      =(String) rd.get("REF_HOST_RAC_USERNAME");
    String ref_rac_password  = (String) rd.get("REF_HOST_RAC_PASSWORD");

    CredRowRecord[] giCreds = null;
    CredRowRecord[] racCreds = null;
    CredRowRecord[] agentCreds = null;
    CredRowRecord[] refCreds = null;
    CredRowRecord[] refRacCreds = null;



    for(int i=0; i<targets.length; i++) {
      if(i == 0) continue; //skip the 1st target
      otherTargets[i-1] = targets[i];
    }

    Boolean iUse_shared_staging_loc=(Boolean) rd.get("USE_SHARED_STAGING_LOC");
    boolean use_shared_staging_loc = iUse_shared_staging_loc;
    // With a shared staging location only the first host stages, because the others read the same
    // place; otherwise every host stages.
    String[]  stageTargets  = use_shared_staging_loc ? firstTarget : targets;


    // When users differ, GI, RAC and agent each get their own OHUsername/OHPassword pair.
    // Otherwise all three share one array built from the INSTALL credentials.
    if(diff_users){
      giCreds = createCredRecords(gi_user, gi_password);
      racCreds = createCredRecords(rac_user, rac_password);

      agentCreds = createCredRecords(agent_user, agent_password);

    }
    else{
      giCreds = createCredRecords(install_user, install_password);
      racCreds = giCreds;
      agentCreds =  giCreds;
    }

    //now what if the reference host user is different
    if("EI".equalsIgnoreCase(sourceType)){
      refCreds = createCredRecords(ref_user, ref_password);
      refRacCreds = createCredRecords(ref_rac_user, ref_rac_password);
    }


    Iterator it = proc.getTargetListDefs();
    String tgtListName="";
    TargetListDef tgf = null;
    ProcedureManager pm = ProcedureManager.instance();
    // Each definition is matched by name, ignoring case. Whole-cluster lists use all hosts, the
    // "first" lists use host one, and remainingHosts uses the rest. Definitions not named here
    // leave the runtime data untouched.
    while(it.hasNext()) {
      tgf = (TargetListDef)it.next();
      tgtListName = tgf.getName();
      if("hostsForInstall".equalsIgnoreCase(tgtListName)) {
        buildTargetList(rd, pm, targets, tgf, giCreds);
      }
      else if("racHostsForInstall".equalsIgnoreCase(tgtListName)){
          buildTargetList(rd, pm, targets, tgf, racCreds);
      }
      else if("agentsOnAllHosts".equalsIgnoreCase(tgtListName)){
        buildTargetList(rd, pm, targets, tgf, agentCreds);
      }
      else if("firstHostName".equalsIgnoreCase(tgtListName)) {
          buildTargetList(rd, pm, firstTarget, tgf, giCreds);
      }
      else  if("racFirstHostName".equalsIgnoreCase(tgtListName)) {
          buildTargetList(rd, pm, firstTarget, tgf, racCreds);
      }
      else  if("REF_HOST".equalsIgnoreCase(tgtListName) && "EI".equalsIgnoreCase(sourceType)) {
        buildTargetList(rd, pm, refTarget, tgf, refCreds);
      }
      else  if("REF_HOST_RAC".equalsIgnoreCase(tgtListName) && "EI".equalsIgnoreCase(sourceType)) {
        buildTargetList(rd, pm, refTarget, tgf, refRacCreds);
      }
      else if("STAGE_HOSTS".equalsIgnoreCase(tgtListName)) {
        buildTargetList(rd, pm, stageTargets, tgf, giCreds);
      }
      else  if("remainingHosts".equalsIgnoreCase(tgtListName)) {
          buildTargetList(rd, pm, otherTargets, tgf, giCreds);
      }
    }

    // set DB_NODE_SID on targets
    TargetList tList = (TargetList)rd.get("racHostsForInstall");
    setDbNodeSid(tList, db_sid, rd);

    tList = (TargetList)rd.get("agentsOnAllHosts");
    setDbNodeSid(tList, db_sid, rd);

  }

  /**
   * Basically to set a db node name
   * @param tList
   * @param db_sid
   * @param rd
   */
  private void setDbNodeSid(TargetList tList, String db_sid, RuntimeData rd) {
    // Numbers targets from 1 in list order, restarting on each call so both lists get the same
    // sequence. With GDB_NAME "orcl" and three hosts: orcl1, orcl2, orcl3; with DB_CONFIG_TYPE
    // POLICY: orcl_1, orcl_2, orcl_3.
    int node_counter = 1;
    Iterator it = tList.targets();
    Target tgt = null;

    String dbConfigType = (String)rd.get("DB_CONFIG_TYPE");
    String append = ("POLICY".equalsIgnoreCase(dbConfigType)? "_" : "");


    while(it.hasNext()) {
      tgt = (Target)it.next();
      tgt.set("DB_NODE_SID", db_sid+append+(node_counter++));
    }
  }

  /**
   * Creates the Oracle home credential records
   * @param username
   * @param password
   * @return
   */
  private CredRowRecord[] createCredRecords(String username, String password) {
    // Always two entries under the keys OHUsername and OHPassword; null values are passed on as
    // given.
    CredRowRecord[] creds = new CredRowRecord[2];
    creds[0] = new CredRowRecord("OHUsername", username);
    creds[1] = new CredRowRecord("OHPassword", password);
    return creds;
  }

  /**
   * Populate the target list
   * @param rd
   * @param pm procedure manager instance
   * @param targets list of target hosts
   * @param tgf target list definition
   * @param creds credentials set on each target
   */
  private void buildTargetList(RuntimeData rd, ProcedureManager pm, String[] targets, TargetListDef tgf, CredRowRecord[] creds) {
    LOGGER.debug("Entered buildHostsForInstallList method");
      // Creates a list from the definition and one host target per name. Each target gets its own
      // JobCredRecord for the "OHCreds" set under emUser, but all targets share the same creds
      // array. The result replaces any value stored under the definition's name.
      TargetList tList = pm.createTargetList(tgf);
      String tgtListName = tgf.getName();
      JobCredRecord jCred = null;
      Target t = null ;
      for(int i=0; i<targets.length; i++) {
        t = pm.createTarget();
        t.setName(targets[i]);
        jCred = new JobCredRecord(t.getName(), "host", this.emUser, "OHCreds", creds);
        t.setJobCredRecord(jCred);
        t.setType("host");
        tList.add(t);
      }
      rd.set(tgtListName, tList);
  }

  /**
   * Sets all runtime variables that are dependent on the input parameter
   * (Some values can be derived from the user input - these can be set in the plugin)
   *
   * @param rd
   * @param proc
   * @param conn
   */
  private void setDerivedData(RuntimeData rd, Procedure proc,  Connection conn) {


    // The staging area is read with false and stored as JOB_STAGE_LOC.
    rd.set("JOB_STAGE_LOC", proc.getStagingArea(false));
    // Must precede setTargetHostRelatedVariables, which dereferences platform; this call fills in
    // "linux32" when it is missing.
    setPrereqParmstoRuntimeData(conn, rd, proc);

    String workDir = (String)rd.get("WORKING_DIR");
    // A missing or empty working directory defaults to "/tmp/" and is written back so later steps
    // see it.
    if (ProvisioningUtil.isNullOrEmpty(workDir)) {
      workDir = "/tmp/";
      rd.set("WORKING_DIR", workDir);
    }

    String staging_loc = workDir;
    // Unboxing needs USE_SHARED_STAGING_LOC set. SHARED_STAGING_LOC is read here before
    // setSourceRelatedVariables appends a separator, so STAGING_LOC keeps the value as entered.
    boolean use_shared_staging_loc = (Boolean)rd.get("USE_SHARED_STAGING_LOC");
    if(use_shared_staging_loc){
       staging_loc = (String)rd.get("SHARED_STAGING_LOC");
    }
    rd.set("STAGING_LOC", staging_loc);

    String add_param = (String)rd.get("ADDITIONAL_PARAMS");
    if(null != add_param && add_param.length()>0){
      // Prefixes one backslash, e.g. "-silent" becomes "\-silent". Empty or missing values are
      // left as they are.
      rd.set("ADDITIONAL_PARAMS","\\"+add_param);
    }

    String install_password=(String)rd.get("INSTALL_PASSWORD");
    String rac_password=(String)rd.get("RAC_PASSWORD");
    // Stores the Formatter hex digest of each password, or "" for a null or blank one.
    rd.set("OBFUSCATED_PASSWORD", this.obfuscateString(install_password));
    rd.set("RAC_OBFUSCATED_PASSWORD", this.obfuscateString(rac_password));

    // Epoch milliseconds as text, giving each run a distinct value.
    rd.set("SESSION_TS_LOC", String.valueOf(System.currentTimeMillis()));

    boolean diff_users       =(Boolean) rd.get("DIFF_USERS");
    // For example RAC_ORACLE_BASE "/u01/base" and RAC_HOME_LOC "/u01/db" give "/u01/base /u01/db".
    // With one user, the GI home and base are put in front: "/u01/gi /u01/gibase /u01/base
    // /u01/db". Missing values appear as "null".
    String userDirList = (String)rd.get("RAC_ORACLE_BASE") + " " + (String)rd.get("RAC_HOME_LOC");
    if(!diff_users) {
      userDirList = (String)rd.get("GI_HOME_LOC") + " "+ (String)rd.get("GI_ORACLE_BASE") + " " + userDirList;
    }
    rd.set("RAC_WORK_DIR_LIST", userDirList);


    // set variable derived from source
    setSourceRelatedVariables(rd, conn);


    String giStorageType = (String)rd.get("GI_STORAGE_TYPE");
    String racStorageType = (String)rd.get("RAC_STORAGE_TYPE");


    //CREATE_ASM_INSTANCE
    if(("ASM".equalsIgnoreCase(giStorageType)) || "ASM".equalsIgnoreCase(racStorageType)){
        rd.set("CREATE_ASM_INSTANCE", Boolean.TRUE);
    }
    else{
        rd.set("CREATE_ASM_INSTANCE", Boolean.FALSE);
    }

    if(("FS".equalsIgnoreCase(giStorageType)) || "FS".equalsIgnoreCase(racStorageType)){
        rd.set("ENABLE_FS_CHECK", Boolean.TRUE);
    }
    else{
        rd.set("ENABLE_FS_CHECK", Boolean.FALSE);
    }

    String stamps = (String)rd.get("ASM_DISK_GROUP_DISK_STAMPS_LIST");
    String asmDisco = (String)rd.get("ASM_DISCOVERY_STRING");

    // The literal text "null", even with spaces around it, is cleared to an empty string.
    if(null != asmDisco && asmDisco.trim().equals("null"))
        rd.set("ASM_DISCOVERY_STRING", "");

    // Non-empty stamps swap the two lists: the disk list receives the formatted stamps, and the
    // stamp list receives the former disk list.
    if(null != stamps && stamps.length() >= 1){
        String disks = (String)rd.get("ASM_DISK_GROUP_DISKS_LIST");
        String stamped = getFormattedWinASMDisks(stamps);
        rd.set("ASM_DISK_GROUP_DISKS_LIST", stamped);
        rd.set("ASM_DISK_GROUP_DISK_STAMPS_LIST", disks);

        //For OCR/Vdsk disks
        String quorum = (String)rd.get("OCR_VDSK_DISKS");
        // OCR/voting disks are formatted only when stamps were given, and only if the list itself
        // is non-empty.
        if(null != quorum && quorum.length() >= 1){
            stamped = getFormattedWinASMDisks(quorum);
            rd.set("OCR_VDSK_DISKS", stamped);
        }
    }

    setGiVariables(rd);
    setRacVariables(rd, conn);


    setTargetHostRelatedVariables(rd);

  }

  /**
   * To set derived GI variables
   * @param rd
   */
  private void setGiVariables(RuntimeData rd){

    String giStorageType = (String)rd.get("GI_STORAGE_TYPE");

    // Maps ASM to "1" and FS to "2"; any other value is left unchanged.
    if("ASM".equalsIgnoreCase(giStorageType)){
        rd.set("GI_STORAGE_TYPE", "1");
    }
    else if("FS".equalsIgnoreCase(giStorageType)){
        rd.set("GI_STORAGE_TYPE", "2");
    }

    String interfaceParamValue = (String)rd.get("INTERFACE_PARAM_VALUE");
    // Expects at least two comma-separated entries, each with at least two colon-separated parts,
    // or an index exception reaches execute. "eth0:netA,eth1:netB" gives INTERFACE_FOR_CLSCFG
    // "eth0/netA:public eth1/netB:cluster_interconnect" and INTERFACE_LIST
    // "{eth0:netA,eth1:netB}".
    if(!ProvisioningUtil.isNullOrEmpty(interfaceParamValue)) {
        List intList = getInterfaceList(interfaceParamValue);

        rd.set("INTERFACE_FOR_CLSCFG", getInterfaceForClscfg(intList));
        rd.set("INTERFACE_LIST", "{"+interfaceParamValue+"}");
    }

    boolean diff_users       =(Boolean) rd.get("DIFF_USERS");
    // With one user, the GI pair copies the INSTALL pair; otherwise INSTALL is overwritten from
    // GI, so both pairs end up equal either way.
    if(!diff_users) {
        rd.set("GI_USERNAME", (String)rd.get("INSTALL_USERNAME"));
        rd.set("GI_PASSWORD", (String)rd.get("INSTALL_PASSWORD"));
    }
    else{
        rd.set("INSTALL_USERNAME", (String)rd.get("GI_USERNAME"));
        rd.set("INSTALL_PASSWORD", (String)rd.get("GI_PASSWORD"));
    }

    String asm_diskString = (String)rd.get("ASM_DISCOVERY_STRING");
    if(null != asm_diskString && asm_diskString.trim().length() > 0){
        // Exact duplicates are removed through a HashSet, so the output order follows the set, not
        // the input. Tokens are not trimmed, so "a, a" keeps both entries.
        String[] tokens = asm_diskString.split("\\,");
        Set<String> tokenSet = new HashSet<String>();
        for (String token : tokens){
            tokenSet.add(token);
        }
        String new_disk_String = "";
        Iterator<String> ite = tokenSet.iterator();
        String comma = "";
        while(ite.hasNext()){
            new_disk_String += comma + ite.next();
            comma = ",";
        }
        if(null != new_disk_String && new_disk_String.trim().equals("null")){
            rd.set("ASM_DISCOVERY_STRING", "");
        }
        else{
            rd.set("ASM_DISCOVERY_STRING", new_disk_String);
        }
    }

  }

  /**
   * Uses only the first two entries: the first is tagged public and the second
   * cluster_interconnect, each written as name/value.
   */
  private String getInterfaceForClscfg(List intfList){
      String retStr = "";
      String[] intfInfo = (String [])intfList.get(0);


      retStr += intfInfo[0] + "/" + intfInfo[1] + ":public ";

      intfInfo = (String [])intfList.get(1);
      retStr += intfInfo[0] + "/" + intfInfo[1] + ":cluster_interconnect";

      return retStr;
  }
  /**
   * To get interface list
   * @param interfaceString
   * @return
   */
  private List getInterfaceList(String interfaceString){
    // Splits the first two comma-separated entries at ':'; any later entries are ignored.
    String[] interfaces = interfaceString.split(",");
    List list = new ArrayList();

    list.add(interfaces[0].split(":"));
    list.add(interfaces[1].split(":"));

    return list;
  }
  /**
   * To set derived Rac variables
   * @param rd
   * @param conn
   */
  private void setRacVariables(RuntimeData rd, Connection conn) {


    // RAC_STORAGE_TYPE must be present because toString is called on it; ASM and FS map to "1" and
    // "2" as for GI.
    String racStorageType = rd.get("RAC_STORAGE_TYPE").toString();
    if("ASM".equalsIgnoreCase(racStorageType)){
        rd.set("RAC_STORAGE_TYPE", "1");
    }
    else if("FS".equalsIgnoreCase(racStorageType)){
        rd.set("RAC_STORAGE_TYPE", "2");
    }

    String dbConfigType = (String)rd.get("DB_CONFIG_TYPE");
    boolean policyManaged = false;
    if("POLICY".equalsIgnoreCase(dbConfigType)){ policyManaged = true;}
    rd.set("IS_POLICY_MANAGED", new Boolean(policyManaged));


    // Missing response and template settings get false or "" defaults so later steps can read them
    // without null checks.
    if(null == rd.get("USE_CUSTOM_RESP_FILE")) {
        rd.set("USE_CUSTOM_RESP_FILE", Boolean.FALSE);
    }

    if(null == rd.get("RESP_FILE_SOURCE_SWLIB")) {
        rd.set("RESP_FILE_SOURCE_SWLIB", Boolean.FALSE);
    }

    if(null == rd.get("RESP_FILE_LOC")) {
        rd.set("RESP_FILE_LOC", "");
    }


    // A blank component location clears both the location and file name. Otherwise the path is
    // split at its last '/' and looked up, and the file name is "" when no component matches.
    if(null == rd.get("RESP_FILE_COMP_LOC") || rd.get("RESP_FILE_COMP_LOC").toString().trim().equals("") ){
        rd.set("RESP_FILE_COMP_LOC", "");
        rd.set("RESP_FILE_COMP_FILENAME", "");
    }
    else{

        rd.set("RESP_FILE_COMP_FILENAME", getComponentFileName(fetchComponent(rd.get("RESP_FILE_COMP_LOC").toString(), conn)));
    }


    if(null == rd.get("USE_CUSTOM_TEMPLATE_FILE")) {
        rd.set("USE_CUSTOM_TEMPLATE_FILE", Boolean.FALSE);
    }

    if(null == rd.get("TEMPLATE_FILE_SOURCE_SWLIB")) {
        rd.set("TEMPLATE_FILE_SOURCE_SWLIB", Boolean.FALSE);
    }

    if(null == rd.get("TEMPLATE_FILE_LOC")) {
        rd.set("TEMPLATE_FILE_LOC", "");
    }


    if(null == rd.get("TEMPLATE_FILE_COMP_LOC") || rd.get("TEMPLATE_FILE_COMP_LOC").toString().trim().equals("") ){
        rd.set("TEMPLATE_FILE_COMP_LOC", "");
        rd.set("TEMPLATE_FILE_COMP_FILENAME", "");
    }
    else{

        rd.set("TEMPLATE_FILE_COMP_FILENAME", getComponentFileName(fetchComponent(rd.get("TEMPLATE_FILE_COMP_LOC").toString(), conn)));
    }

  }

  private void setTargetHostRelatedVariables(RuntimeData rd) {

    //TARGET_HOSTS
    ((String)rd.get("TARGET_HOSTS")).split(",");
    boolean isWindows = false;

    //platform
    String platform = rd.get("platform").toString();
    // Only values starting with "windows" in any case count, e.g. "Windows_X64" is Windows and
    // "linux32" is not. IS_NOT_WINDOWS is always the opposite of IS_WINDOWS.
    if(platform.toLowerCase().startsWith("windows")){
        isWindows = true;
    }

    if(isWindows){
        rd.set("IS_WINDOWS", Boolean.TRUE);
        rd.set("IS_NOT_WINDOWS", Boolean.FALSE);
    }
    else{
        rd.set("IS_WINDOWS", Boolean.FALSE);
        rd.set("IS_NOT_WINDOWS", Boolean.TRUE);
    }

  }


  /**
   * obfuscate given string
   * @param input unobfuscated string
   * @return obfuscaed string
   */
  private  String obfuscateString(String input) {
      // Null or blank input, and any exception from Formatter, yield "" instead of an error.
      try {
        if(null == input || input.trim().length() < 1)
          return "";
        return Formatter.normalStringToHexStringMD5(input, "UTF8");
    } catch (Exception e) {
        return "";
    }
  }


  private void setSourceRelatedVariables(RuntimeData rd, Connection conn) {

      boolean isGIShiphome =false;
      boolean isRACShiphome =false;
      boolean isGIGoldImage =false;
      boolean isRACGoldImage =false;
      boolean isGIClone =false;
      boolean isRACClone =false;

      boolean sourceSwlib =false;
      boolean sourceEI =false;
      boolean sourceStagedLoc =false;

      String giDeployType="";
      String racDeployType="";

      String giArchiveFileName = "";
      String racArchiveFileName = "";


      // Three modes: SWLIB looks up software library components, EI uses fixed clone archives, and
      // any other value, including null, uses staged file locations.
      String sourceType=(String)rd.get("SOURCE_TYPE");
      String shared_loc = (String) rd.get("SHARED_STAGING_LOC");




      if("SWLIB".equalsIgnoreCase(sourceType)) {
        sourceSwlib = true;

        // One try covers both lookups. If the GI component is not found, the call on null throws
        // and is only logged, and the RAC lookup is skipped, so its flags stay false and its
        // deploy type stays "".
        try{

            String componentLoc = (String)rd.get("GI_COMPONENT_LOCATION");
            String componentName = (String)rd.get("GI_COMPONENT_NAME");
            Component component = fetchComponent(componentLoc, componentName, conn);
            String compSubType = component.getSubtype().getKey().toString();

            Iterator fileEntryIterRc = null;
            FileEntry entryRc  = null;
            fileEntryIterRc =component.getFileSet().getFileEntries().iterator();
            // Only the first file entry of the component supplies the archive name; a component
            // without files leaves it "".
            if (fileEntryIterRc.hasNext()) {
                  entryRc = ( FileEntry)fileEntryIterRc.next();
            }
            if (entryRc != null) {
              giArchiveFileName =  entryRc.getFileName();
            }

            // Subtype SUB_Generic is treated as an installable shiphome; any other subtype is
            // treated as a gold image.
            if("SUB_Generic".equalsIgnoreCase(compSubType)) {
                isGIShiphome = true;
                giDeployType = "install";
            }
            else{
                isGIGoldImage = true;
                giDeployType = "goldImage";
            }


            //rac source
            componentLoc = (String)rd.get("RAC_COMPONENT_LOCATION");
            componentName = (String)rd.get("RAC_COMPONENT_NAME");
            component = fetchComponent(componentLoc, componentName, conn);
            compSubType = component.getSubtype().getKey().toString();

            Iterator fileEntryIterRac = component.getFileSet().getFileEntries().iterator();
            FileEntry entry  = null;
            if (fileEntryIterRac.hasNext()) {
                  entry = ( FileEntry)fileEntryIterRac.next();
            }
            if (entry != null) {
              racArchiveFileName =  entry.getFileName();
            }


            if("SUB_Generic".equalsIgnoreCase(compSubType)) {
                isRACShiphome = true;
                racDeployType = "install";
            }
            else{
                isRACGoldImage = true;
                racDeployType = "goldImage";
            }
        }
        catch(Exception e){
            LOGGER.error("Error in determining component type", e);
        }
      }
      else if("EI".equalsIgnoreCase(sourceType)){
        sourceEI = true;
        isGIClone = true;
        isRACClone = true;
        giDeployType = "clone";
        racDeployType = "clone";
        // Clone sources use fixed archive names instead of reading any file location.
        giArchiveFileName = "crsClone.zip";
        racArchiveFileName = "racClone.zip";

      }
      else{
        sourceStagedLoc = true;
        // to use the exact zip file specified in GI_FILE_LOCATION and RAC_FILE_LOCATION
        giArchiveFileName = (((String)rd.get("GI_FILE_LOCATION")));
        racArchiveFileName = (((String)rd.get("RAC_FILE_LOCATION")));
        giDeployType = "source_stagedloc";
        racDeployType = "source_stagedloc";

      }

      rd.set("IS_GI_SHIPHOME", new Boolean(isGIShiphome));
      rd.set("IS_RAC_SHIPHOME", new Boolean(isRACShiphome));
      rd.set("IS_GI_GOLDIMAGE", new Boolean(isGIGoldImage));
      rd.set("IS_RAC_GOLDIMAGE", new Boolean(isRACGoldImage));
      rd.set("IS_GI_CLONE", new Boolean(isGIClone));
      rd.set("IS_RAC_CLONE", new Boolean(isRACClone));

      rd.set("SOURCE_SWLIB", new Boolean(sourceSwlib));
      rd.set("SOURCE_EI", new Boolean(sourceEI));
      rd.set("SOURCE_STAGEDLOC", new Boolean(sourceStagedLoc));

      rd.set("GI_DEPLOY_TYPE", giDeployType);
      rd.set("RAC_DEPLOY_TYPE", racDeployType);

      rd.set("GI_ARCHIVE_FILE_NAME", giArchiveFileName);
      rd.set("RAC_ARCHIVE_FILE_NAME", racArchiveFileName);


      // A non-empty shared location forces USE_SHARED_STAGING_LOC to true and ensures a trailing
      // separator, e.g. "/share/stage" becomes "/share/stage/" on Unix. This runs after the target
      // lists and STAGING_LOC are already set.
      if(null != shared_loc && shared_loc.length()>0){
          rd.set("USE_SHARED_STAGING_LOC", new Boolean(true));
          if(!shared_loc.endsWith(sep+"")) {
              shared_loc = shared_loc + sep;
              rd.set("SHARED_STAGING_LOC", shared_loc);
          }
      }

  }

    /**
     * returns a component, given the full component path
     * @param componentLoc
     * @param conn
     * @return
     */
    private Component fetchComponent(String componentLoc, Connection conn) {
        // Splits at the last '/', e.g. "Components/Resp/file1" becomes "Components/Resp/" and
        // "file1". A path without '/' gives an empty location, which the other overload fails on
        // and returns null.
        int index = componentLoc.lastIndexOf('/')+1;
        return fetchComponent(componentLoc.substring(0, index), componentLoc.substring(index), conn);
    }

    /**
     * returns the file name of the first file entry of a component, or an empty string
     * @param component
     * @return
     */
    private String getComponentFileName(Component component) {
        if (component == null) {
            return "";
        }
        // Returns the name of the first file entry, or "" when the component has none.
        Iterator it = component.getFileSet().getFileEntries().iterator();
        return it.hasNext() ? ((FileEntry) it.next()).getFileName() : "";
    }

    /**
     * returns a component, given the component name
     * @param componentLoc
     * @param componentName
     * @param conn
     * @return
     */
    private Component fetchComponent(String componentLoc, String componentName, Connection conn) {
        try {
            // Searches by name at revision CURRENT. It returns the first summary whose full path
            // matches, whose state is READY or ACTIVE, and whose display name equals the name
            // exactly. It returns null on no match, on a null result, or on any exception.
            ComponentUtil compUtil = new ComponentUtil(conn, this.emUser);
            ComponentManagerFactory compFactory = ComponentUtil.COMP_FACTORY;

            ComponentManager compMgr = compFactory.getComponentManager();
            ComponentSearchCriteria searchCriteria = new ComponentSearchCriteria();
            searchCriteria.setNamePattern(componentName);

            // Ensures a trailing slash so location plus name forms the full path compared below;
            // an empty location throws here and ends in the catch.
            if (componentLoc.charAt(componentLoc.length() - 1) != '/') {
                componentLoc = componentLoc + "/";
            }

            searchCriteria.setRevision("CURRENT");
            String compPath = "";
            ComponentSummary[] compSumm = compMgr.findComponents(searchCriteria);
            if (compSumm != null) {
                for (int i = 0; i < compSumm.length; i++) {

                    compPath = compMgr.getComponentPath(compSumm[i].getUrn());
                    if (compPath.equals(componentLoc+componentName) && (compSumm[i].getState() == StateType.READY || compSumm[i].getState() == StateType.ACTIVE)  && compSumm[i].getDisplayName().equals(componentName)   ) {
                        return compUtil.getComponentsFromSummary(new ComponentSummary[]{compSumm[i]})[0];
                    }
                }
                return null; // no valid Components found.

            } else {
                return null;
            }
        } catch (Exception e) {
            LOGGER.error("Error in retrieving the component " +componentLoc+"/"+
                         componentName, e);
        return null;
        }
    }


    /**
     * The disk stamps are formatted in the following manner in the em console
     * 'C:,F:,I:,H:,J:'
     * @param disks
     * @return
     */
    public String getFormattedWinASMDisks(String disks) {
        // The Java literal is the four characters \\.\. It is added at the start and after every
        // ':' or ','. For example "C:,F:" becomes \\.\C:\\.\,\\.\F:\\.\
        String delim = "\\\\.\\";
        char[] chars = disks.toCharArray();
        StringBuffer buff = new StringBuffer(delim);
        for(char c : chars) {
            buff.append(c);
            if(c == ':' || c == ',') {
                buff.append(delim);
            }
        }
        return buff.toString();
    }




}
