package oracle.sysman.oms.resource;

/**
 * Holds only string constants used as keys into the OMS resource bundle. Each value must match an
 * entry name in the bundle exactly; renaming a constant is harmless, but changing its string value
 * breaks the lookup unless the bundle is changed too.
 */
public class OmsResourceBundleMsgID {
  /* Labels the RepManager exception when create fails */
  public static final String RepManagerCreateError = "RepManagerCreateError";
  /* Labels the RepManager exception when drop fails */
  public static final String RepManagerDropError = "RepManagerDropError";
  /* Labels PropertyError */
  public static final String PropertyError = "PropertyError";
  /* Labels the RepManager exception creating a completely out of the box OMS */
  public static final String RepManagerOutOfBoxError = "RepManagerOutOfBoxError";
  /* Labels exception when invocation mode isnt defined */
  public static final String InvalidInvocationMode = "InvalidInvocationMode";
  /* Labels exception when file not found */
  public static final String FileNotFound = "FileNotFound";
  /* Labels exception when Initial SQL fails */
  public static final String Failed_Init_SQL = "Failed_Init_SQL";
  /* Labels exception when SQL execution fails */
  public static final String Failed_Exec_SQL = "Failed_Exec_SQL";
  /* Labels when failed query */
  public static final String Failed_Query_SQL = "Failed_Query_SQL";
  /* Labels OmsStart errors */
  public static final String StartOmsError = "StartOmsError";
  /* Labels OmsStop errors */
  public static final String StopOmsError = "StopOmsError";
  /* Labels PortAllocator errors */
  public static final String PortAllocationError = "PortAllocationError";
  /* Labels OmsStatus errors */
  public static final String StatusOmsError = "StatusOmsError";
  /* Labels OmsSecure errors */
  public static final String SecureOmsError = "SecureOmsError";
  /* Labels OMS Internal Operation */
  public static final String AgentParamSetError = "AgentParamSetError";
  /* Labels Opmn start errors */
  public static final String StartOpmnError = "StartOpmnError";
  /* Labels Opmn stop errors */
  public static final String StopOpmnError = "StopOpmnError";
  /* Labels Precompile JSP Operation errors */
  public static final String PrecompJspError = "PrecompJspError";
  /* Labels Additional Services Operation errors */
  public static final String AdditionalServicesError = "AdditionalServicesError";
  /* Labels deploy EM errors */
  public static final String EMDeployError = "EMDeployError";
  /* Labels FixTimeZone Operation errors */
  public static final String FixTimeZoneError = "FixTimeZoneError";
  /* Labels Emkey Validation Error */
  public static final String EmkeyError = "EmkeyError";
  /* OmsOperator PROGRESS MESSAGES */
  public static final String PROGRESS_REPORT1 = "PROGRESS_REPORT1";
  /**
   * The numbered series has no shared base key; each number is a separate bundle entry looked up
   * by its full name.
   */
  public static final String PROGRESS_REPORT2 = "PROGRESS_REPORT2";
  public static final String PROGRESS_REPORT3 = "PROGRESS_REPORT3";
  public static final String PROGRESS_REPORT4 = "PROGRESS_REPORT4";
  /* Messages for Addon Status */
  public static final String ADDON_STATUS1 = "ADDON_STATUS1";
  public static final String ADDON_STATUS2 = "ADDON_STATUS2";
  /**
   * ADDON_STATUS3 is defined in the section below with the key "OBSOLETE", so this live series
   * skips 3.
   */
  public static final String ADDON_STATUS4 = "ADDON_STATUS4";
  /* Messages for Oms Status */
  public static final String OMS_STATUS1 = "OMS_STATUS1";
  public static final String OMS_STATUS2 = "OMS_STATUS2";
  public static final String OMS_STATUS3 = "OMS_STATUS3";
  public static final String OMS_STATUS4 = "OMS_STATUS4";
  public static final String OMS_STATUS5 = "OMS_STATUS5";
  public static final String OMS_STATUS6 = "OMS_STATUS6";
  public static final String OMS_STATUS7 = "OMS_STATUS7";
  public static final String OMS_STATUS8 = "OMS_STATUS8";
  public static final String OMS_STATUS9 = "OMS_STATUS9";
  public static final String OMS_STATUS10 = "OMS_STATUS10";
  public static final String OMS_STATUS11 = "OMS_STATUS11";
  public static final String OMS_STATUS12 = "OMS_STATUS12";
  public static final String OMS_STATUS13 = "OMS_STATUS13";
  public static final String OMS_STATUS14 = "OMS_STATUS14";
  /**
   * OMS_STATUS15 is defined below with the key "OBSOLETE", and no constant here uses 15 or 17;
   * only the listed numbers have their own keys.
   */
  public static final String OMS_STATUS16 = "OMS_STATUS16";
  public static final String OMS_STATUS18 = "OMS_STATUS18";
  public static final String OMS_STATUS19 = "OMS_STATUS19";
  public static final String OMS_STATUS20 = "OMS_STATUS20";
  public static final String OMS_STATUS21 = "OMS_STATUS21";
  /* Messages used for writing Error messages to log files */
  public static final String REP_PERFORM = "REP_PERFORM";
  public static final String REP_RUNNING = "REP_RUNNING";
  public static final String REP_SET_PROP = "REP_SET_PROP";
  public static final String REP_REQ_SET = "REP_REQ_SET";
  public static final String REP_CREATE_COMP = "REP_CREATE_COMP";
  public static final String REP_PARALLEL = "REP_PARALLEL";
  /**
   * REP_UP_PARALLEL holds the same key string as REP_PARALLEL, so both names look up one and the
   * same bundle entry; changing this value to its own key needs a matching entry in the resource
   * bundle.
   */
  public static final String REP_UP_PARALLEL = "REP_PARALLEL";
  public static final String REP_STATUS = "REP_STATUS";
  public static final String REP_TRANSX_FAIL = "REP_TRANSX_FAIL";
  public static final String REP_CMD_EXEC = "REP_CMD_EXEC";
  public static final String REP_CMD_STATUS = "REP_CMD_STATUS";
  public static final String REP_PREUPGRADE = "REP_PREUPGRADE";
  public static final String REP_EBRUPGRADE = "REP_EBRUPGRADE";
  public static final String REP_UPGRADE = "REP_UPGRADE";
  /* Corrective actions to be taken when the update process fails */
  public static final String POST_CORRECTIVE_ACTION_1 = "POST_CORRECTIVE_ACTION_1";
  public static final String POST_CORRECTIVE_ACTION_2 = "POST_CORRECTIVE_ACTION_2";
  public static final String POST_CORRECTIVE_ACTION_3 = "POST_CORRECTIVE_ACTION_3";
  public static final String POST_CORRECTIVE_ACTION_4 = "POST_CORRECTIVE_ACTION_4";
  public static final String POST_CORRECTIVE_ACTION_5 = "POST_CORRECTIVE_ACTION_5";
  /* Messages related to Schema creation for APM installs */
  public static final String FAILED_TO_GET_REPOS_CONN_MSG = "FAILED_TO_GET_REPOS_CONN_MSG";
  public static final String CREATE_REPOS_FAILED_MSG_APM = "CREATE_REPOS_FAILED_MSG_APM";
  public static final String ALREADY_CREATED_MSG_APM = "ALREADY_CREATED_MSG_APM";
  public static final String ALREADY_DROPPED_MSG_APM = "ALREADY_DROPPED_MSG_APM";
  public static final String CREATE_REPOS_SUCCESS_MSG_APM = "CREATE_REPOS_SUCCESS_MSG_APM";
  /* Messages for OMS RECOVERY */
  public static final String OMS_RECOVERY_SUCCESS = "OMS_RECOVERY_SUCCESS";
  public static final String OMS_RECOVERY_FAIL = "OMS_RECOVERY_FAIL";
  public static final String OMS_COMPLETE_NOTE = "OMS_COMPLETE_NOTE";
  public static final String OMS_COMPLETE_NOTE_STEPS = "OMS_COMPLETE_NOTE_STEPS";
  public static final String OMS_COMPLETE_NOTE_STEP_1 = "OMS_COMPLETE_NOTE_STEP_1";
  public static final String OMS_COMPLETE_NOTE_STEP_2 = "OMS_COMPLETE_NOTE_STEP_2";
  public static final String OMS_COMPLETE_NOTE_STEP_3 = "OMS_COMPLETE_NOTE_STEP_3";
  public static final String OMS_COMPLETE_NOTE_STEP_4 = "OMS_COMPLETE_NOTE_STEP_4";
  public static final String OMS_COMPLETE_NOTE_STEP_5 = "OMS_COMPLETE_NOTE_STEP_5";
  public static final String OMS_COMPLETE_NOTE_STEP_6 = "OMS_COMPLETE_NOTE_STEP_6";
  public static final String OMS_COMPLETE_NOTE_STEP_7 = "OMS_COMPLETE_NOTE_STEP_7";
  /**
   * The OPSS, SVCTBL and APM groups follow the same CREATE_REPOS and ALREADY_* pattern, each with
   * its own key per schema type.
   */
  public static final String CREATE_REPOS_FAILED_MSG_OPSS =  "CREATE_REPOS_FAILED_MSG_OPSS";
  public static final String ALREADY_CREATED_MSG_OPSS =   "ALREADY_CREATED_MSG_OPSS";
  public static final String ALREADY_DROPPED_MSG_OPSS =   "ALREADY_DROPPED_MSG_OPSS";
  public static final String CREATE_REPOS_SUCCESS_MSG_OPSS =  "CREATE_REPOS_SUCCESS_MSG_OPSS";
  public static final String INVALID_ARGS_FOR_SCHEMA_CREATION = "INVALID_ARGS_FOR_SCHEMA_CREATION";
  public static final String CREATE_REPOS_SUCCESS_MSG_SVCTBL = "CREATE_REPOS_SUCCESS_MSG_SVCTBL";
  public static final String CREATE_REPOS_FAILED_MSG_SVCTBL = "CREATE_REPOS_FAILED_MSG_SVCTBL";
  public static final String ALREADY_CREATED_MSG_SVCTBL = "ALREADY_CREATED_MSG_SVCTBL";
  public static final String ALREADY_DROPPED_MSG_SVCTBL = "ALREADY_DROPPED_MSG_SVCTBL";
  public static final String PLUGIN_DATA_MIGRATION = "PLUGIN_DATA_MIGRATION";
  public static final String PLUGIN_DATA_MIG_STAT = "PLUGIN_DATA_MIG_STAT";
  public static final String EXEC_QUERY = "EXEC_QUERY";
  public static final String EXEC_QUERY_EXCEP = "EXEC_QUERY_EXCEP";
  /**
   * The START_OMS and EXPORT series are numbered keys; each number needs its own entry in the
   * bundle.
   */
  public static final String START_OMS1 = "START_OMS1";
  public static final String START_OMS2 = "START_OMS2";
  public static final String START_OMS3 = "START_OMS3";
  public static final String START_OMS4 = "START_OMS4";
  public static final String START_OMS5 = "START_OMS5";
  public static final String EXPORT1 = "EXPORT1";
  public static final String EXPORT2 = "EXPORT2";
  public static final String EXPORT3 = "EXPORT3";
  public static final String EXPORT4 = "EXPORT4";
  public static final String EXPORT5 = "EXPORT5";
  public static final String STOP_AS_CMD = "STOP_AS_CMD";
  public static final String STOP_AS_SUC = "STOP_AS_SUC";
  /**
   * Unlike its neighbours, this value is not its own name: lookups use the key "FAIL", so the
   * bundle entry must be named FAIL and any other constant set to "FAIL" would share it.
   */
  public static final String STOP_AS_FAIL = "FAIL";
  // Check if AS port is in use.
  public static final String CHK_AS_PORT = "CHK_AS_PORT";

  public static final String AS_PORT_IN_USE = "AS_PORT_IN_USE";

  public static final String OMS_PORT_IN_USE = "OMS_PORT_IN_USE";

  public static final String EMGC_PORT_INFO="EMGC_PORT_INFO";

  //AS stop fail msg
  public static final String AS_STOP_FAIL_MSG = "AS_STOP_FAIL_MSG";
/**
 * Key for plugin repository configuration messages; the value matches the constant name like the
 * other live keys.
 */
public static final String PLUGIN_REPOS_CONFIG="PLUGIN_REPOS_CONFIG";
  // This Constructor exists simply to prevent accidental instantiation of
  // the class. In reality you should never instantiate an
  // OmsResourceBundleMsgID.
  private OmsResourceBundleMsgID() {
  }

    /** OBSOLETE section
    *
    **/
   public static final String CREATE_DIR = "OBSOLETE";

   /**
    * Every constant in this section shares the single key "OBSOLETE", so any of them resolves to
    * the same bundle entry, if one exists, rather than to a message of its own.
    */
   public static final String INVALID_PARAM = "OBSOLETE";
   
    /* Labels Configuration Operation errors */
    public static final String PasswordEncryptOmsError = "OBSOLETE";
    /**
     * Shares the key "OBSOLETE" with the rest of this section, so these two labels yield no
     * distinct text of their own.
     */
    public static final String ConfigureOmsError = "OBSOLETE";
   
    /* Messages for Addon Status */
    public static final String ADDON_STATUS3 = "OBSOLETE";
    /* Messages for Oms Status */
    public static final String OMS_STATUS15 = "OBSOLETE";
  
    /* Messages used for writing Error messages to log files */
    public static final String REP_STATUS1 = "OBSOLETE";
    /**
     * Like REP_STATUS1, these resolve to the shared "OBSOLETE" key, not to separate REP_STATUS
     * messages.
     */
    public static final String REP_STATUS2 = "OBSOLETE";
    public static final String REP_STATUS3 = "OBSOLETE";
    public static final String REP_RUN_MOS = "OBSOLETE";

    public static final String EMCLI_STATUS1 = "OBSOLETE";

    public static final String EMCLISETUPERROR = "OBSOLETE";
    public static final String EMCLI_MANUALCONFIG_MESSAGE = "OBSOLETE";

    public static final String JOB_QUEUE_PROCESSES = "OBSOLETE";
    
    /**
     * The DROP_* names here all map to "OBSOLETE", while the ALREADY_DROPPED_* keys above keep
     * their own entries.
     */
    public static final String DROP_REPOS_FAILED_MSG_APM = "OBSOLETE";
    public static final String DROP_REPOS_SUCCESS_MSG_APM = "OBSOLETE";
    public static final String DROP_REPOS_FAILED_MSG_OPSS =  "OBSOLETE";
    public static final String DROP_REPOS_SUCCESS_MSG_OPSS =  "OBSOLETE";
  
}
