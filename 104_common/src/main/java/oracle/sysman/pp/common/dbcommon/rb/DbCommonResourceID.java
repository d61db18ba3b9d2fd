/*
 * Defines a flat set of public string constants in which each value repeats its own identifier
 * letter for letter, so each constant works as a text key that callers pass on for lookup. The
 * keys come mostly in pairs, a header or name key and a matching description key. A second block,
 * prefixed DBCLIENT_, runs alongside the unprefixed block, and a few loose keys at the end cover
 * OCM jobs, procedure names and one exception message. There is no logic and no mutable state. The
 * private constructor leaves the class usable only as a namespace for these keys.
 */
package oracle.sysman.pp.common.dbcommon.rb;

/**
 * Every field here is static final and set from a string literal, so each is a compile-time
 * constant that javac copies into every class that reads it. If a value changes, classes compiled
 * against the old value keep the old text until they are rebuilt too. The constants can also serve
 * as case labels in a switch on String.
 */
public class DbCommonResourceID
{
  /**
   * The value always equals the identifier: DIR_DISCOVERY_NAME holds "DIR_DISCOVERY_NAME".
   * Renaming the field changes only the Java symbol and breaks callers at compile time. Editing
   * the quoted value compiles cleanly but changes the key looked up at run time, so any stored
   * text under the old key is no longer found.
   */
  public static final String DIR_DISCOVERY_NAME = "DIR_DISCOVERY_NAME";
  /**
   * The _NAME key and this _DESC key form a pair: one gives a short heading and the other the
   * longer text for the same item. The pairing exists only in the names; nothing in the class
   * links the two, so callers must ask for each key themselves.
   */
  public static final String DIR_DISCOVERY_DESC = "DIR_DISCOVERY_DESC";

  public static final String COMP_STAGE_GOLD_SETUP_DESC = "COMP_STAGE_GOLD_SETUP_DESC";

  /**
   * Keys in this group work at two levels. Keys starting with PHASE_ name a phase and keys
   * starting with DIR_ name an entry inside it, and each level has its own heading key (HDR) and
   * description key (DESC). The spaces before the equals signs only align the source and have no
   * effect on the values.
   */
  public static final String PHASE_HDR_DB_VERIFY      = "PHASE_HDR_DB_VERIFY";
  public static final String PHASE_DESC_DB_VERIFY     = "PHASE_DESC_DB_VERIFY";
  public static final String DIR_HDR_DB_VERIFY        = "DIR_HDR_DB_VERIFY";
  public static final String DIR_DESC_DB_VERIFY       = "DIR_DESC_DB_VERIFY";
  /**
   * Unlike the HDR/DESC keys just above, this pair uses a _NAME/_DESC ending. Callers must pick
   * the exact constant, because no suffix rule can be applied to build one key from another.
   */
  public static final String DIR_ATTACH_HOME_NAME     = "DIR_ATTACH_HOME_NAME";
  public static final String DIR_ATTACH_HOME_DESC     = "DIR_ATTACH_HOME_DESC";

  /**
   * Here the heading key is the bare name and only the description carries a suffix, _DESC. This
   * is a third naming pattern alongside _NAME/_DESC and HDR/DESC. Because every value is distinct,
   * the three patterns never collide.
   */
  public static final String PHASE_DEST_USER_PERMISSION_CHECKS          = "PHASE_DEST_USER_PERMISSION_CHECKS";
  public static final String PHASE_DEST_USER_PERMISSION_CHECKS_DESC     = "PHASE_DEST_USER_PERMISSION_CHECKS_DESC";

  /**
   * Each value equals its own identifier and Java forbids two fields with the same name in one
   * class, so no two constants in this class share a value. A lookup by any key therefore reaches
   * exactly one entry.
   */
  public static final String VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP          = "VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP";
  public static final String VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP_DESC     = "VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP_DESC";
  public static final String VERIFY_SUDO_ACCESS_HOST_CMD_STEP                   = "VERIFY_SUDO_ACCESS_HOST_CMD_STEP";
  public static final String VERIFY_SUDO_ACCESS_HOST_CMD_STEP_DESC              = "VERIFY_SUDO_ACCESS_HOST_CMD_STEP_DESC";

  /**
   * The disk-check step keys follow the bare-name plus _DESC pattern of the permission and sudo
   * step keys above. A new step added to this group should use the same two-key shape so that
   * heading and description stay paired.
   */
  public static final String VERIFY_DISK_HOST_CMD_STEP                   = "VERIFY_DISK_HOST_CMD_STEP";
  public static final String VERIFY_DISK_HOST_CMD_STEP_DESC              = "VERIFY_DISK_HOST_CMD_STEP_DESC";

  /**
   * The description key keeps HDR inside its value, "DIR_HDR_CREATE_DIR_DESC". The key is opaque
   * text, so it must stay exactly as spelled to match the stored entry.
   */
  public static final String DIR_HDR_CREATE_DIR                         = "DIR_HDR_CREATE_DIR";
  public static final String DIR_HDR_CREATE_DIR_DESC                    = "DIR_HDR_CREATE_DIR_DESC";

  public static final String PHASE_AGENT_USER_PERMISSION_CHECKS         = "PHASE_AGENT_USER_PERMISSION_CHECKS";
  public static final String PHASE_AGENT_USER_PERMISSION_CHECKS_DESC    = "PHASE_AGENT_USER_PERMISSION_CHECKS_DESC";
  /**
   * The reference-user pair sits beside the agent-user pair with the same _DESC ending. The two
   * pairs are distinct keys, so their texts can differ even though their identifiers differ by one
   * word.
   */
  public static final String PHASE_REFERENCE_USER_PERMISSION_CHECKS         = "PHASE_REFERENCE_USER_PERMISSION_CHECKS";
  public static final String PHASE_REFERENCE_USER_PERMISSION_CHECKS_DESC    = "PHASE_REFERENCE_USER_PERMISSION_CHECKS_DESC";
  public static final String PHASE_CREATE_DIR                           = "PHASE_CREATE_DIR";
  public static final String PHASE_CREATE_DIR_DESC                      = "PHASE_CREATE_DIR_DESC";
  public static final String DIR_HDR_PREP_CREATE_DIR                    = "DIR_HDR_PREP_CREATE_DIR";
  /**
   * The value ends in DESC twice, "DIR_DESC_PREP_CREATE_DIR_DESC". As with every key here, a
   * lookup must use this exact string, so the value must not be shortened.
   */
  public static final String DIR_DESC_PREP_CREATE_DIR_DESC              = "DIR_DESC_PREP_CREATE_DIR_DESC";

  /**
   * This group writes the modifiers as final static instead of static final. Java treats the two
   * orders the same, so these fields are compile-time constants exactly like the others.
   */
  public final static String PHASE_STAGE_DB_SHARED_LOCATION             = "PHASE_STAGE_DB_SHARED_LOCATION";
  public final static String PHASE_STAGE_DB_SHARED_LOCATION_DESC        = "PHASE_STAGE_DB_SHARED_LOCATION_DESC";
  public final static String CREATE_NEW_STAGE_LOC_INST_HOME             = "CREATE_NEW_STAGE_LOC_INST_HOME";
  public final static String CREATE_NEW_STAGE_LOC_INST_HOME_DESC        = "CREATE_NEW_STAGE_LOC_INST_HOME_DESC";
  public final static String CREATE_NEW_STAGE_LOC_SFT_LIB               = "CREATE_NEW_STAGE_LOC_SFT_LIB";
  public final static String CREATE_NEW_STAGE_LOC_SFT_LIB_DESC          = "CREATE_NEW_STAGE_LOC_SFT_LIB_DESC";

  public static final String PHASE_STAGE_PREREQ_NAME                = "PHASE_STAGE_PREREQ_NAME";
  public static final String PHASE_STAGE_PREREQ_DESC                = "PHASE_STAGE_PREREQ_DESC";
  public static final String DIR_STAGE_PREREQ_NAME                  = "DIR_STAGE_PREREQ_NAME";
  public static final String DIR_STAGE_PREREQ_DESC                  = "DIR_STAGE_PREREQ_DESC";
  public static final String DIR_PREREQ_NAME                        = "DIR_PREREQ_NAME";
  public static final String DIR_PREREQ_DESC                        = "DIR_PREREQ_DESC";
  /**
   * The fixup-check keys use the HDR/DESC form inside a group that otherwise uses _NAME/_DESC. A
   * caller gets the right key only by referencing the constant itself, never by building the
   * string.
   */
  public static final String DIR_HDR_EXE_CHECK_IF_FIXUP_REQ                         = "DIR_HDR_EXE_CHECK_IF_FIXUP_REQ";
  public static final String DIR_DESC_EXE_CHECK_IF_FIXUP_REQ                        = "DIR_DESC_EXE_CHECK_IF_FIXUP_REQ";
  /**
   * Four keys come in two name/description pairs, but they are declared in the order name, name,
   * desc, desc. Declaration order has no effect on static final constants, so each _NAME still
   * pairs with the _DESC that shares its stem.
   */
  public static final String DIR_PREREQ_ONLY_EXECUTION_NAME                         = "DIR_PREREQ_ONLY_EXECUTION_NAME";
  public static final String DIR_PREREQ_EXECUTION_NAME                              = "DIR_PREREQ_EXECUTION_NAME";
  public static final String DIR_PREREQ_ONLY_EXECUTION_DESC                         = "DIR_PREREQ_ONLY_EXECUTION_DESC";
  public static final String DIR_PREREQ_EXECUTION_DESC                              = "DIR_PREREQ_EXECUTION_DESC";
  /**
   * The WIN keys are separate entries from the plain execution keys above, so each variant has its
   * own text. Nothing in this class chooses between the variants; that choice happens wherever
   * these keys are read.
   */
  public static final String DIR_PREREQ_WIN_EXECUTION_NAME                              = "DIR_PREREQ_WIN_EXECUTION_NAME";
  public static final String DIR_PREREQ_WIN_EXECUTION_DESC                              = "DIR_PREREQ_WIN_EXECUTION_DESC";
  public static final String DIR_CONFIGURE_SYSCTL_NAME                              = "DIR_CONFIGURE_SYSCTL_NAME";
  public static final String DIR_CONFIGURE_SYSCTL_DESC                              = "DIR_CONFIGURE_SYSCTL_DESC";
  // single instance deployable resource
  public static final  String SIDB_DESC                             = "SIDB_DESC";
  /**
   * SIDBDP and SIDBDP_DESC form a name/description pair whose name key has no suffix at all. Other
   * code can use it in a switch on String because it is a compile-time constant.
   */
  public static final  String SIDBDP                                = "SIDBDP";
  public static final  String SIDBDP_DESC                           = "SIDBDP_DESC";
  public static final  String COMPUTE_INIT_DP                       = "COMPUTE_INIT_DP";
  public static final  String COMPUTE_INIT_DP_DESC                  = "COMPUTE_INIT_DP_DESC";

  /**
   * The phase keys and the COMP_ keys for the same step are separate pairs, giving four keys for
   * one prerequisite fixup item. They stay independent even where the wording matches.
   */
  public static final  String PHASE_SIDB_PREREQ_FIXUP               = "PHASE_SIDB_PREREQ_FIXUP";
  public static final  String PHASE_SIDB_PREREQ_FIXUP_DESC          = "PHASE_SIDB_PREREQ_FIXUP_DESC";
  public static final  String COMP_SIDB_PREREQ_FIXUP                = "COMP_SIDB_PREREQ_FIXUP";
  public static final  String COMP_SIDB_PREREQ_FIXUP_DESC           = "COMP_SIDB_PREREQ_FIXUP_DESC";

  public static final  String PHASE_PREPARE_CLONE_ZIP               = "PHASE_PREPARE_CLONE_ZIP";
  public static final  String PHASE_PREPARE_CLONE_ZIP_DESC          = "PHASE_PREPARE_CLONE_ZIP_DESC";
  public static final  String DIR_PREPARE_CLONE_ZIP                 = "DIR_PREPARE_CLONE_ZIP";
  public static final  String DIR_PREPARE_CLONE_ZIP_DESC            = "DIR_PREPARE_CLONE_ZIP_DESC";

  /**
   * The agent-home phase pair and the command-step pair below it are separate keys. Changing the
   * phase text does not affect the step text.
   */
  public static final  String PHASE_PREPARE_AGENT_HOME               = "PHASE_PREPARE_AGENT_HOME";
  public static final  String PHASE_PREPARE_AGENT_HOME_DESC          = "PHASE_PREPARE_AGENT_HOME_DESC";
  public static final  String PREPARE_AGENT_HOME_CMD_STEP            = "PREPARE_AGENT_HOME_CMD_STEP";
  public static final  String PREPARE_AGENT_HOME_CMD_STEP_DESC       = "PREPARE_AGENT_HOME_CMD_STEP_DESC";

  public static final  String PHASE_COPY_CLONE_ZIP                  = "PHASE_COPY_CLONE_ZIP";
  public static final  String PHASE_COPY_CLONE_ZIP_DESC             = "PHASE_COPY_CLONE_ZIP_DESC";
  /**
   * The JOB_ key for copying sits in the same copy phase as the DIR_ unzip key below it. Callers
   * select among the keys by prefix, and the class imposes no order among them.
   */
  public static final  String JOB_COPY_CLONE_ZIP                    = "JOB_COPY_CLONE_ZIP";
  public static final  String JOB_COPY_CLONE_ZIP_DESC               = "JOB_COPY_CLONE_ZIP_DESC";
  public static final  String DIR_UNZIP_CLONE_ZIP                   = "DIR_UNZIP_CLONE_ZIP";
  public static final  String DIR_UNZIP_CLONE_ZIP_DESC              = "DIR_UNZIP_CLONE_ZIP_DESC";

  public static final  String PHASE_PREPARE_STAGE_AREA               = "PHASE_PREPARE_STAGE_AREA";
  public static final  String PHASE_PREPARE_STAGE_AREA_DESC          = "PHASE_PREPARE_STAGE_AREA_DESC";
  public static final  String COMP_STAGE_SETUP                       = "COMP_STAGE_SETUP";
  public static final  String COMP_STAGE_SETUP_DESC                  = "COMP_STAGE_SETUP_DESC";
  /**
   * The timestamp-update pair belongs to the stage-setup group above. It is among the unprefixed
   * keys with no DBCLIENT_ form in the later block.
   */
  public static final  String DIR_UPDATE_OH_TIMESTAMP               = "DIR_UPDATE_OH_TIMESTAMP";
  public static final  String DIR_UPDATE_OH_TIMESTAMP_DESC          = "DIR_UPDATE_OH_TIMESTAMP_DESC";

  public static final  String PHASE_DEPLOY_DB                        = "PHASE_DEPLOY_DB";
  public static final  String PHASE_DEPLOY_DB_DESC                   = "PHASE_DEPLOY_DB_DESC";
  public static final  String DIR_DEPLOY_DB                          = "DIR_DEPLOY_DB";
  public static final  String DIR_DEPLOY_DB_DESC                     = "DIR_DEPLOY_DB_DESC";

  public static final  String PHASE_ROOT_SCRIPTS                     = "PHASE_ROOT_SCRIPTS";
  public static final  String PHASE_ROOT_SCRIPTS_DESC                = "PHASE_ROOT_SCRIPTS_DESC";
  public static final  String DIR_ROOT_SCRIPTS                       = "DIR_ROOT_SCRIPTS";
  public static final  String DIR_ROOT_SCRIPTS_DESC                  = "DIR_ROOT_SCRIPTS_DESC";


  /**
   * The identifiers and values use the spelling REFESH, and the two must match letter for letter.
   * Correcting only the identifier changes the Java symbol, while correcting only the value moves
   * the key away from any stored entry under the current spelling.
   */
  public static final  String PHASE_REFESH_HOST_CONF                 = "PHASE_REFESH_HOST_CONF";
  public static final  String PHASE_REFESH_HOST_CONF_DESC            = "PHASE_REFESH_HOST_CONF_DESC";
  public static final  String JOB_REFESH_HOST_CONF                   = "JOB_REFESH_HOST_CONF";
  public static final  String JOB_REFESH_HOST_CONF_DESC              = "JOB_REFESH_HOST_CONF_DESC";

  public static final  String PHASE_DB_CONF                           = "PHASE_DB_CONF";
  public static final  String PHASE_DB_CONF_DESC                      = "PHASE_DB_CONF_DESC";
  /**
   * This phase uses both DIR_HDR_/DIR_DESC_ keys and DIR_..._NAME/_DESC keys. The naming differs
   * within one phase, so each key must be referenced through its own constant.
   */
  public static final  String DIR_HDR_CREATE_SPFILE                   = "DIR_HDR_CREATE_SPFILE";
  public static final  String DIR_DESC_CREATE_SPFILE                  = "DIR_DESC_CREATE_SPFILE";
  public static final  String DIR_PRE_ROOT_NAME                       = "DIR_PRE_ROOT_NAME";
  public static final  String DIR_PRE_ROOT_DESC                       = "DIR_PRE_ROOT_DESC";
  public static final  String COMP_RUN_DB_CONF_TOOLS                  = "COMP_RUN_DB_CONF_TOOLS";
  public static final  String COMP_RUN_DB_CONF_TOOLS_DESC             = "COMP_RUN_DB_CONF_TOOLS_DESC";

  public static final  String DIR_HDR_REGISTER_TARGETS_WITH_AGENT             = "DIR_HDR_REGISTER_TARGETS_WITH_AGENT";
  public static final  String DIR_HDR_REGISTER_TARGETS_WITH_AGENT_DESC        = "DIR_HDR_REGISTER_TARGETS_WITH_AGENT_DESC";

   /**
    * These four constants are indented differently from their neighbours, which has no effect.
    * They remain public static final constants with values equal to their names.
    */
   public static final String PHASE_DISCOVER_NODE                  = "PHASE_DISCOVER_NODE";
   public static final String PHASE_DISCOVER_NODE_DESC             = "PHASE_DISCOVER_NODE_DESC";
   public static final String DIR_DISCOVER_NODE                    = "DIR_DISCOVER_NODE";
   public static final String DIR_DISCOVER_NODE_DESC               = "DIR_DISCOVER_NODE_DESC";

  public static final  String PHASE_CLEANUP_STAGE_AREA                 = "PHASE_CLEANUP_STAGE_AREA";
  public static final  String PHASE_CLEANUP_STAGE_AREA_DESC            = "PHASE_CLEANUP_STAGE_AREA_DESC";
  public static final  String DIR_CLEANUP_STAGE_AREA                   = "DIR_CLEANUP_STAGE_AREA";
  public static final  String DIR_CLEANUP_STAGE_AREA_DESC              = "DIR_CLEANUP_STAGE_AREA_DESC";

  public static final String  PHASE_SRC_CLEANUP_STAGE_AREA             = "PHASE_SRC_CLEANUP_STAGE_AREA";
  public static final String  PHASE_SRC_CLEANUP_STAGE_AREA_DESC        = "PHASE_SRC_CLEANUP_STAGE_AREA_DESC";
  /**
   * This directive key has its description key, DIR_SRC_CLEANUP_STAGE_AREA_DESC, declared much
   * further down. Field order does not matter for compile-time constants, so the pair works the
   * same as if the two were adjacent.
   */
  public static final String  DIR_SRC_CLEANUP_STAGE_AREA               = "DIR_SRC_CLEANUP_STAGE_AREA";

  /**
   * The register-targets step uses a COMPUTE_STEP_ / COMPUTE_STEP_DESC_ form. Here the description
   * marker sits in the middle of the key, not at the end.
   */
  public static final  String COMPUTE_STEP_REGISTER_DB_TGTS_TO_EM             = "COMPUTE_STEP_REGISTER_DB_TGTS_TO_EM";
  public static final  String COMPUTE_STEP_DESC_REGISTER_DB_TGTS_TO_EM        = "COMPUTE_STEP_DESC_REGISTER_DB_TGTS_TO_EM";

  public static final  String COMP_COPY_DBCA_RESP_FILE                        = "COMP_COPY_DBCA_RESP_FILE";
  public static final  String COMP_COPY_DBCA_RESP_FILE_DESC                   = "COMP_COPY_DBCA_RESP_FILE_DESC";

  public static final  String COMP_COPY_DBCA_TMPL_FILE                        = "COMP_COPY_DBCA_TMPL_FILE";
  public static final  String COMP_COPY_DBCA_TMPL_FILE_DESC                   = "COMP_COPY_DBCA_TMPL_FILE_DESC";
  /**
   * The JOB_ template-copy pair belongs under the COMP_ template-copy pair above. Both are needed
   * where a component and its job each show their own text.
   */
  public static final  String JOB_COPY_TMPL_FILE                      = "JOB_COPY_TMPL_FILE";
  public static final  String JOB_COPY_TMPL_FILE_DESC                 = "JOB_COPY_TMPL_FILE_DESC";

  // common
  public static final  String DBREPLAYCLIENTDP                      = "DBREPLAYCLIENTDP";
  /**
   * The _NG key is a separate entry from DBREPLAYCLIENTDP. It is selected by referencing it
   * directly, not by adding a suffix to the other value.
   */
  public static final  String DBREPLAYCLIENTDP_NG                   = "DBREPLAYCLIENTDP_NG";
  public static final  String ADD_OH_TARGET                         = "ADD_OH_TARGET";
  public static final  String SRCH_CRITERIAL_HOST                   = "SRCH_CRITERIAL_HOST";
  public static final  String DBREPLAYCLIENTDP_DESC                 = "DBREPLAYCLIENTDP_DESC";

  /**
   * DbReplayClientDP classes resource bundle
   */
  public static final  String DBCLIENT_DIR_DISCOVERY_NAME = "DBCLIENT_DIR_DISCOVERY_NAME";
  /**
   * Keys in this block pair with the unprefixed ones above by adding the nine-character prefix
   * "DBCLIENT_". For example, PHASE_DEPLOY_DB (15 characters) becomes DBCLIENT_PHASE_DEPLOY_DB (24
   * characters). Because the prefixed keys are distinct strings, their texts are kept and changed
   * separately.
   */
  public static final  String DBCLIENT_DIR_DISCOVERY_DESC = "DBCLIENT_DIR_DISCOVERY_DESC";

  public static final  String DBCLIENT_COMP_STAGE_GOLD_SETUP_DESC = "DBCLIENT_COMP_STAGE_GOLD_SETUP_DESC";

  public static final  String DBCLIENT_PHASE_HDR_DB_VERIFY      = "DBCLIENT_PHASE_HDR_DB_VERIFY";
  public static final  String DBCLIENT_PHASE_DESC_DB_VERIFY     = "DBCLIENT_PHASE_DESC_DB_VERIFY";
  public static final  String DBCLIENT_DIR_HDR_DB_VERIFY        = "DBCLIENT_DIR_HDR_DB_VERIFY";
  public static final  String DBCLIENT_DIR_DESC_DB_VERIFY       = "DBCLIENT_DIR_DESC_DB_VERIFY";
  public static final  String DBCLIENT_DIR_ATTACH_HOME_NAME     = "DBCLIENT_DIR_ATTACH_HOME_NAME";
  public static final  String DBCLIENT_DIR_ATTACH_HOME_DESC     = "DBCLIENT_DIR_ATTACH_HOME_DESC";

  /**
   * Like its unprefixed twin, this permission pair uses a bare heading key and a _DESC key. The
   * DBCLIENT_ block copies the naming pattern of each unprefixed group along with the group
   * itself.
   */
  public static final  String DBCLIENT_PHASE_DEST_USER_PERMISSION_CHECKS          = "DBCLIENT_PHASE_DEST_USER_PERMISSION_CHECKS";
  public static final  String DBCLIENT_PHASE_DEST_USER_PERMISSION_CHECKS_DESC     = "DBCLIENT_PHASE_DEST_USER_PERMISSION_CHECKS_DESC";

  public static final  String DBCLIENT_VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP          = "DBCLIENT_VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP";
  public static final  String DBCLIENT_VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP_DESC     = "DBCLIENT_VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP_DESC";
  public static final  String DBCLIENT_VERIFY_SUDO_ACCESS_HOST_CMD_STEP                   = "DBCLIENT_VERIFY_SUDO_ACCESS_HOST_CMD_STEP";
  public static final  String DBCLIENT_VERIFY_SUDO_ACCESS_HOST_CMD_STEP_DESC              = "DBCLIENT_VERIFY_SUDO_ACCESS_HOST_CMD_STEP_DESC";

  public static final  String DBCLIENT_VERIFY_DISK_HOST_CMD_STEP                   = "DBCLIENT_VERIFY_DISK_HOST_CMD_STEP";
  public static final  String DBCLIENT_VERIFY_DISK_HOST_CMD_STEP_DESC              = "DBCLIENT_VERIFY_DISK_HOST_CMD_STEP_DESC";

  public static final  String DBCLIENT_DIR_HDR_CREATE_DIR                         = "DBCLIENT_DIR_HDR_CREATE_DIR";
  public static final  String DBCLIENT_DIR_HDR_CREATE_DIR_DESC                    = "DBCLIENT_DIR_HDR_CREATE_DIR_DESC";

  public static final  String DBCLIENT_PHASE_AGENT_USER_PERMISSION_CHECKS         = "DBCLIENT_PHASE_AGENT_USER_PERMISSION_CHECKS";
  public static final  String DBCLIENT_PHASE_AGENT_USER_PERMISSION_CHECKS_DESC    = "DBCLIENT_PHASE_AGENT_USER_PERMISSION_CHECKS_DESC";
  public static final  String DBCLIENT_PHASE_REFERENCE_USER_PERMISSION_CHECKS         = "DBCLIENT_PHASE_REFERENCE_USER_PERMISSION_CHECKS";
  public static final  String DBCLIENT_PHASE_REFERENCE_USER_PERMISSION_CHECKS_DESC    = "DBCLIENT_PHASE_REFERENCE_USER_PERMISSION_CHECKS_DESC";
  public static final  String DBCLIENT_PHASE_CREATE_DIR                           = "DBCLIENT_PHASE_CREATE_DIR";
  public static final  String DBCLIENT_PHASE_CREATE_DIR_DESC                      = "DBCLIENT_PHASE_CREATE_DIR_DESC";
  public static final  String DBCLIENT_DIR_HDR_PREP_CREATE_DIR                    = "DBCLIENT_DIR_HDR_PREP_CREATE_DIR";
  public static final  String DBCLIENT_DIR_DESC_PREP_CREATE_DIR_DESC              = "DBCLIENT_DIR_DESC_PREP_CREATE_DIR_DESC";

  /**
   * This group repeats the final static order of its unprefixed twin. The modifier order does not
   * change how the constants behave.
   */
  public final static String DBCLIENT_PHASE_STAGE_DB_SHARED_LOCATION             = "DBCLIENT_PHASE_STAGE_DB_SHARED_LOCATION";
  public final static String DBCLIENT_PHASE_STAGE_DB_SHARED_LOCATION_DESC        = "DBCLIENT_PHASE_STAGE_DB_SHARED_LOCATION_DESC";
  public final static String DBCLIENT_CREATE_NEW_STAGE_LOC_INST_HOME             = "DBCLIENT_CREATE_NEW_STAGE_LOC_INST_HOME";
  public final static String DBCLIENT_CREATE_NEW_STAGE_LOC_INST_HOME_DESC        = "DBCLIENT_CREATE_NEW_STAGE_LOC_INST_HOME_DESC";
  public final static String DBCLIENT_CREATE_NEW_STAGE_LOC_SFT_LIB               = "DBCLIENT_CREATE_NEW_STAGE_LOC_SFT_LIB";
  public final static String DBCLIENT_CREATE_NEW_STAGE_LOC_SFT_LIB_DESC          = "DBCLIENT_CREATE_NEW_STAGE_LOC_SFT_LIB_DESC";

  public static final  String DBCLIENT_PHASE_STAGE_PREREQ_NAME                = "DBCLIENT_PHASE_STAGE_PREREQ_NAME";
  public static final  String DBCLIENT_PHASE_STAGE_PREREQ_DESC                = "DBCLIENT_PHASE_STAGE_PREREQ_DESC";
  public static final  String DBCLIENT_DIR_STAGE_PREREQ_NAME                  = "DBCLIENT_DIR_STAGE_PREREQ_NAME";
  public static final  String DBCLIENT_DIR_STAGE_PREREQ_DESC                  = "DBCLIENT_DIR_STAGE_PREREQ_DESC";
  public static final  String DBCLIENT_DIR_PREREQ_NAME                        = "DBCLIENT_DIR_PREREQ_NAME";
  public static final  String DBCLIENT_DIR_PREREQ_DESC                        = "DBCLIENT_DIR_PREREQ_DESC";
  /**
   * The fixup-check keys in this block keep the HDR/DESC form of their unprefixed twins. The
   * prefix changes the key string but not the pattern within it.
   */
  public static final  String DBCLIENT_DIR_HDR_EXE_CHECK_IF_FIXUP_REQ                         = "DBCLIENT_DIR_HDR_EXE_CHECK_IF_FIXUP_REQ";
  public static final  String DBCLIENT_DIR_DESC_EXE_CHECK_IF_FIXUP_REQ                        = "DBCLIENT_DIR_DESC_EXE_CHECK_IF_FIXUP_REQ";
  public static final  String DBCLIENT_DIR_PREREQ_ONLY_EXECUTION_NAME                         = "DBCLIENT_DIR_PREREQ_ONLY_EXECUTION_NAME";
  public static final  String DBCLIENT_DIR_PREREQ_EXECUTION_NAME                              = "DBCLIENT_DIR_PREREQ_EXECUTION_NAME";
  public static final  String DBCLIENT_DIR_PREREQ_ONLY_EXECUTION_DESC                         = "DBCLIENT_DIR_PREREQ_ONLY_EXECUTION_DESC";
  public static final  String DBCLIENT_DIR_PREREQ_EXECUTION_DESC                              = "DBCLIENT_DIR_PREREQ_EXECUTION_DESC";
  public static final  String DBCLIENT_DIR_PREREQ_WIN_EXECUTION_NAME                              = "DBCLIENT_DIR_PREREQ_WIN_EXECUTION_NAME";
  public static final  String DBCLIENT_DIR_PREREQ_WIN_EXECUTION_DESC                              = "DBCLIENT_DIR_PREREQ_WIN_EXECUTION_DESC";
  public static final  String DBCLIENT_DIR_CONFIGURE_SYSCTL_NAME                              = "DBCLIENT_DIR_CONFIGURE_SYSCTL_NAME";
  public static final  String DBCLIENT_DIR_CONFIGURE_SYSCTL_DESC                              = "DBCLIENT_DIR_CONFIGURE_SYSCTL_DESC";
  // single instance deployable resource
  public static final  String DBCLIENT_SIDB_DESC                             = "DBCLIENT_SIDB_DESC";
  /**
   * This name key has no suffix, mirroring SIDBDP. A caller wanting the DBCLIENT_ text must use
   * this constant, since the unprefixed SIDBDP is a different key.
   */
  public static final  String DBCLIENT_SIDBDP                                = "DBCLIENT_SIDBDP";
  public static final  String DBCLIENT_SIDBDP_DESC                           = "DBCLIENT_SIDBDP_DESC";
  public static final  String DBCLIENT_COMPUTE_INIT_DP                       = "DBCLIENT_COMPUTE_INIT_DP";
  public static final  String DBCLIENT_COMPUTE_INIT_DP_DESC                  = "DBCLIENT_COMPUTE_INIT_DP_DESC";

  public static final  String DBCLIENT_PHASE_SIDB_PREREQ_FIXUP               = "DBCLIENT_PHASE_SIDB_PREREQ_FIXUP";
  public static final  String DBCLIENT_PHASE_SIDB_PREREQ_FIXUP_DESC          = "DBCLIENT_PHASE_SIDB_PREREQ_FIXUP_DESC";
  public static final  String DBCLIENT_COMP_SIDB_PREREQ_FIXUP                = "DBCLIENT_COMP_SIDB_PREREQ_FIXUP";
  public static final  String DBCLIENT_COMP_SIDB_PREREQ_FIXUP_DESC           = "DBCLIENT_COMP_SIDB_PREREQ_FIXUP_DESC";

  public static final  String DBCLIENT_PHASE_PREPARE_CLONE_ZIP               = "DBCLIENT_PHASE_PREPARE_CLONE_ZIP";
  public static final  String DBCLIENT_PHASE_PREPARE_CLONE_ZIP_DESC          = "DBCLIENT_PHASE_PREPARE_CLONE_ZIP_DESC";
  public static final  String DBCLIENT_DIR_PREPARE_CLONE_ZIP                 = "DBCLIENT_DIR_PREPARE_CLONE_ZIP";
  public static final  String DBCLIENT_DIR_PREPARE_CLONE_ZIP_DESC            = "DBCLIENT_DIR_PREPARE_CLONE_ZIP_DESC";

  public static final  String DBCLIENT_PHASE_PREPARE_AGENT_HOME               = "DBCLIENT_PHASE_PREPARE_AGENT_HOME";
  public static final  String DBCLIENT_PHASE_PREPARE_AGENT_HOME_DESC          = "DBCLIENT_PHASE_PREPARE_AGENT_HOME_DESC";
  public static final  String DBCLIENT_PREPARE_AGENT_HOME_CMD_STEP            = "DBCLIENT_PREPARE_AGENT_HOME_CMD_STEP";
  public static final  String DBCLIENT_PREPARE_AGENT_HOME_CMD_STEP_DESC       = "DBCLIENT_PREPARE_AGENT_HOME_CMD_STEP_DESC";

  public static final  String DBCLIENT_PHASE_COPY_CLONE_ZIP                  = "DBCLIENT_PHASE_COPY_CLONE_ZIP";
  public static final  String DBCLIENT_PHASE_COPY_CLONE_ZIP_DESC             = "DBCLIENT_PHASE_COPY_CLONE_ZIP_DESC";
  public static final  String DBCLIENT_JOB_COPY_CLONE_ZIP                    = "DBCLIENT_JOB_COPY_CLONE_ZIP";
  public static final  String DBCLIENT_JOB_COPY_CLONE_ZIP_DESC               = "DBCLIENT_JOB_COPY_CLONE_ZIP_DESC";
  public static final  String DBCLIENT_DIR_UNZIP_CLONE_ZIP                   = "DBCLIENT_DIR_UNZIP_CLONE_ZIP";
  public static final  String DBCLIENT_DIR_UNZIP_CLONE_ZIP_DESC              = "DBCLIENT_DIR_UNZIP_CLONE_ZIP_DESC";

  public static final  String DBCLIENT_PHASE_PREPARE_STAGE_AREA               = "DBCLIENT_PHASE_PREPARE_STAGE_AREA";
  public static final  String DBCLIENT_PHASE_PREPARE_STAGE_AREA_DESC          = "DBCLIENT_PHASE_PREPARE_STAGE_AREA_DESC";
  /**
   * This setup pair, DBCLIENT_COMP_STAGE_SETUP and its _DESC key, is the whole DBCLIENT_
   * stage-setup group. Unlike the unprefixed group, it has no timestamp-update keys.
   */
  public static final  String DBCLIENT_COMP_STAGE_SETUP                       = "DBCLIENT_COMP_STAGE_SETUP";
  public static final  String DBCLIENT_COMP_STAGE_SETUP_DESC                  = "DBCLIENT_COMP_STAGE_SETUP_DESC";

  public static final  String DBCLIENT_PHASE_DEPLOY_DB                        = "DBCLIENT_PHASE_DEPLOY_DB";
  public static final  String DBCLIENT_PHASE_DEPLOY_DB_DESC                   = "DBCLIENT_PHASE_DEPLOY_DB_DESC";
  public static final  String DBCLIENT_DIR_DEPLOY_DB                          = "DBCLIENT_DIR_DEPLOY_DB";
  public static final  String DBCLIENT_DIR_DEPLOY_DB_DESC                     = "DBCLIENT_DIR_DEPLOY_DB_DESC";

  public static final  String DBCLIENT_PHASE_ROOT_SCRIPTS                     = "DBCLIENT_PHASE_ROOT_SCRIPTS";
  public static final  String DBCLIENT_PHASE_ROOT_SCRIPTS_DESC                = "DBCLIENT_PHASE_ROOT_SCRIPTS_DESC";
  public static final  String DBCLIENT_DIR_ROOT_SCRIPTS                       = "DBCLIENT_DIR_ROOT_SCRIPTS";
  public static final  String DBCLIENT_DIR_ROOT_SCRIPTS_DESC                  = "DBCLIENT_DIR_ROOT_SCRIPTS_DESC";

  public static final  String DBCLIENT_PHASE_REFESH_HOST_CONF                 = "DBCLIENT_PHASE_REFESH_HOST_CONF";
  public static final  String DBCLIENT_PHASE_REFESH_HOST_CONF_DESC            = "DBCLIENT_PHASE_REFESH_HOST_CONF_DESC";
  public static final  String DBCLIENT_JOB_REFESH_HOST_CONF                   = "DBCLIENT_JOB_REFESH_HOST_CONF";
  public static final  String DBCLIENT_JOB_REFESH_HOST_CONF_DESC              = "DBCLIENT_JOB_REFESH_HOST_CONF_DESC";

  public static final  String DBCLIENT_PHASE_DB_CONF                           = "DBCLIENT_PHASE_DB_CONF";
  public static final  String DBCLIENT_PHASE_DB_CONF_DESC                      = "DBCLIENT_PHASE_DB_CONF_DESC";
  public static final  String DBCLIENT_DIR_HDR_CREATE_SPFILE                   = "DBCLIENT_DIR_HDR_CREATE_SPFILE";
  public static final  String DBCLIENT_DIR_DESC_CREATE_SPFILE                  = "DBCLIENT_DIR_DESC_CREATE_SPFILE";
  public static final  String DBCLIENT_DIR_PRE_ROOT_NAME                       = "DBCLIENT_DIR_PRE_ROOT_NAME";
  public static final  String DBCLIENT_DIR_PRE_ROOT_DESC                       = "DBCLIENT_DIR_PRE_ROOT_DESC";
  public static final  String DBCLIENT_COMP_RUN_DB_CONF_TOOLS                  = "DBCLIENT_COMP_RUN_DB_CONF_TOOLS";
  public static final  String DBCLIENT_COMP_RUN_DB_CONF_TOOLS_DESC             = "DBCLIENT_COMP_RUN_DB_CONF_TOOLS_DESC";

  public static final  String DBCLIENT_DIR_HDR_REGISTER_TARGETS_WITH_AGENT             = "DBCLIENT_DIR_HDR_REGISTER_TARGETS_WITH_AGENT";
  public static final  String DBCLIENT_DIR_HDR_REGISTER_TARGETS_WITH_AGENT_DESC        = "DBCLIENT_DIR_HDR_REGISTER_TARGETS_WITH_AGENT_DESC";

  public static final String DBCLIENT_PHASE_DISCOVER_NODE                  = "DBCLIENT_PHASE_DISCOVER_NODE";
  public static final String DBCLIENT_PHASE_DISCOVER_NODE_DESC             = "DBCLIENT_PHASE_DISCOVER_NODE_DESC";
  public static final String DBCLIENT_DIR_DISCOVER_NODE                    = "DBCLIENT_DIR_DISCOVER_NODE";
  public static final String DBCLIENT_DIR_DISCOVER_NODE_DESC               = "DBCLIENT_DIR_DISCOVER_NODE_DESC";

  public static final  String DBCLIENT_PHASE_CLEANUP_STAGE_AREA               = "DBCLIENT_PHASE_CLEANUP_STAGE_AREA";
  public static final  String DBCLIENT_PHASE_CLEANUP_STAGE_AREA_DESC          = "DBCLIENT_PHASE_CLEANUP_STAGE_AREA_DESC";
  public static final  String DBCLIENT_DIR_CLEANUP_STAGE_AREA                 = "DBCLIENT_DIR_CLEANUP_STAGE_AREA";
  public static final  String DBCLIENT_DIR_CLEANUP_STAGE_AREA_DESC            = "DBCLIENT_DIR_CLEANUP_STAGE_AREA_DESC";

  public static final String  DBCLIENT_PHASE_SRC_CLEANUP_STAGE_AREA             = "DBCLIENT_PHASE_SRC_CLEANUP_STAGE_AREA";
  public static final String  DBCLIENT_PHASE_SRC_CLEANUP_STAGE_AREA_DESC        = "DBCLIENT_PHASE_SRC_CLEANUP_STAGE_AREA_DESC";
  /**
   * This directive key has a description key for its unprefixed twin but none with the DBCLIENT_
   * prefix in this class. Callers wanting one must use a constant defined elsewhere.
   */
  public static final String  DBCLIENT_DIR_SRC_CLEANUP_STAGE_AREA               = "DBCLIENT_DIR_SRC_CLEANUP_STAGE_AREA";

  // ocm configuration
  public static final String OCM_CONFIG_JOB_NAME = "OCM_CONFIG_JOB_NAME";
  public static final String OCM_CONFIG_JOB_DESC = "OCM_CONFIG_JOB_DESC";

  /**
   * STEP1 and STEP2 are separate keys next to DBCLIENT_VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP,
   * so each numbered step carries its own text. No description keys are declared for them here.
   */
  public static final  String DBCLIENT_VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP1          = "DBCLIENT_VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP1";
  public static final  String DBCLIENT_VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP2          = "DBCLIENT_VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP2";

  public static final  String DBCLIENT_DIR_PREREQ_OUI_ONLY_EXECUTION_NAME                         = "DBCLIENT_DIR_PREREQ_OUI_ONLY_EXECUTION_NAME";
  /**
   * INTROSPECT_INSTALL_TYPE is declared between the two OUI keys, but it forms a pair with
   * INTROSPECT_INSTALL_TYPE_COMPU_CMD_STEP_DESC two lines below. The OUI _NAME key pairs with the
   * OUI _DESC key.
   */
  public static final  String INTROSPECT_INSTALL_TYPE                         = "INTROSPECT_INSTALL_TYPE";
  public static final  String DBCLIENT_DIR_PREREQ_OUI_ONLY_EXECUTION_DESC                         = "DBCLIENT_DIR_PREREQ_OUI_ONLY_EXECUTION_DESC";
  public static final  String INTROSPECT_INSTALL_TYPE_COMPU_CMD_STEP_DESC                         = "INTROSPECT_INSTALL_TYPE_COMPU_CMD_STEP_DESC";

  /**
   * This is the description key for DIR_SRC_CLEANUP_STAGE_AREA, declared apart from it. Both are
   * compile-time constants, so their distance in the source changes nothing.
   */
  public static final String DIR_SRC_CLEANUP_STAGE_AREA_DESC    = "DIR_SRC_CLEANUP_STAGE_AREA_DESC";

  // dn: deploy next, ec: execution complete
  public static final String PROCEDURE_NAME_DN_NG = "PROCEDURE_NAME_DN_NG";
  public static final String PROCEDURE_NAME_EC_NG = "PROCEDURE_NAME_EC_NG";
  /**
   * The UNIX and WIN procedure keys are separate entries, so each platform gets its own text.
   * Nothing here chooses between them; code that knows the target platform must pick the constant.
   */
  public static final String PROCEDURE_NAME_UNIX = "PROCEDURE_NAME_UNIX";
  public static final String PROCEDURE_NAME_WIN = "PROCEDURE_NAME_WIN";

  /**
   * This key names the text of an exception message. Unlike the paired keys above, it stands alone
   * and has no heading or description partner.
   */
  public static final String PA_EXCEPTION_NO_DATABASE_CONNECTION_MSG = "PA_EXCEPTION_NO_DATABASE_CONNECTION_MSG";

  /**
   * The only constructor is private, so code outside this class can neither create an instance nor
   * extend it. All access goes through the static fields, e.g. DbCommonResourceID.PHASE_DEPLOY_DB.
   */
  private DbCommonResourceID() {}
}
