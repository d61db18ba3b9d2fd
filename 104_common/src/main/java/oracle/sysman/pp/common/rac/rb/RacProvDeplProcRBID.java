/*
 * Holds string constants used as keys for the display names and descriptions of deployment
 * procedures and of their phases, directive steps, compute steps and host command steps. The
 * constants come mostly in pairs, a header or name key beside a description key. Most values
 * repeat their field name exactly, so any lookup matches on the literal string and not on the Java
 * identifier. Every member is a public static final String set from a literal, so each is a
 * compile-time constant that the compiler copies into the classes that reference it. The class
 * holds no state and cannot be instantiated.
 */
package oracle.sysman.pp.common.rac.rb;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated and is used only through its static fields. Because the fields are compile-time
 * constants, changing a literal here does not reach a class compiled against the old value until
 * that class is also recompiled.
 */
final public class RacProvDeplProcRBID 
{

    /**
     * These are the top-level procedure keys: a name, a type and a description. The name has a
     * generic form and separate Unix and Windows forms, all three distinct strings. The code that
     * builds the procedure has to choose among them, because the constants hold no selection
     * logic.
     */
    public static final String PROCEDURE_NAME = "PROCEDURE_NAME";   
    public static final String PROCEDURE_NAME_UNIX = "PROCEDURE_NAME_UNIX";   
    public static final String PROCEDURE_NAME_WIN = "PROCEDURE_NAME_WIN";   
    public static final String PROCEDURE_TYPE = "PROCEDURE_TYPE";  
    public static final String PROCEDURE_DESC = "PROCEDURE_DESC"; 
  
    /**
     * Phase keys here follow the form PHASE_HDR_x for the heading and PHASE_DESC_x for its text,
     * with the same suffix on both in most cases. When adding a phase, declare both literals.
     * Nothing here checks the pairing, and a misspelled literal is simply a different key.
     */
    public static final String PHASE_HDR_SETUP_SSH =  "PHASE_HDR_SETUP_SSH"; 
    public static final String PHASE_DESC_SETUP_SSH = "PHASE_DESC_SETUP_SSH"; 
    public static final String PHASE_HDR_PREREQ = "PHASE_HDR_PREREQ"; 
    public static final String PHASE_DESC_PREREQ = "PHASE_DESC_PREREQ"; 
    public static final String PHASE_HDR_PREPARE_STAGE = "PHASE_HDR_PREPARE_STAGE"; 
    public static final String PHASE_DESC_PREPARE_STAGE = "PHASE_DESC_PREPARE_STAGE";
    public static final String PHASE_HDR_CVU = "PHASE_HDR_CVU"; 
    /**
     * The description for the CVU phase has the suffix CVU_READY, while its heading has only CVU.
     * This pair therefore cannot be found by swapping HDR for DESC, and a caller has to name both
     * fields explicitly.
     */
    public static final String PHASE_DESC_CVU_READY = "PHASE_DESC_CVU_READY"; 
    public static final String PHASE_HDR_DEPLOY_CRS= "PHASE_HDR_DEPLOY_CRS"; 
    public static final String PHASE_DESC_DEPLOY_CRS = "PHASE_DESC_DEPLOY_CRS";
    public static final String PHASE_HDR_ROOT = "PHASE_HDR_ROOT"; 
    public static final String PHASE_DESC_ROOT = "PHASE_DESC_ROOT"; 
    public static final String PHASE_HDR_CRS_CONF = "PHASE_HDR_CRS_CONF"; 
    public static final String PHASE_DESC_CRS_CONF = "PHASE_DESC_CRS_CONF";
    public static final String PHASE_HDR_HOME_REG = "PHASE_HDR_HOME_REG"; 
    public static final String PHASE_DESC_HOME_REG = "PHASE_DESC_HOME_REG";
    public static final String PHASE_HDR_CVU_POST = "PHASE_HDR_CVU_POST"; 
    public static final String PHASE_DESC_CVU_POST = "PHASE_DESC_CVU_POST";
    public static final String PHASE_HDR_CLEAN_CRS = "PHASE_HDR_CLEAN_CRS"; 
    public static final String PHASE_DESC_CLEAN_CRS = "PHASE_DESC_CLEAN_CRS";
    public static final String PHASE_HDR_PREPARE_DB_STAGE = "PHASE_HDR_PREPARE_DB_STAGE"; 
    public static final String PHASE_DESC_PREPARE_DB_STAGE = "PHASE_DESC_PREPARE_DB_STAGE";
    public static final String PHASE_HDR_DEPLOY_DB = "PHASE_HDR_DEPLOY_DB"; 
    public static final String PHASE_DESC_DEPLOY_DB = "PHASE_DESC_DEPLOY_DB";
    /**
     * PHASE_HDR_CVU_PREDB has no PHASE_DESC_CVU_PREDB partner in this class, so any description
     * shown with it comes from another key.
     */
    public static final String PHASE_HDR_CVU_PREDB = "PHASE_HDR_CVU_PREDB";
    public static final String PHASE_HDR_DB_CONF = "PHASE_HDR_DB_CONF";
    public static final String PHASE_DESC_DB_CONF = "PHASE_DESC_DB_CONF";
    public static final String PHASE_HDR_DB_VERIFY = "PHASE_HDR_DB_VERIFY"; 
    public static final String PHASE_DESC_DB_VERIFY = "PHASE_DESC_DB_VERIFY";
    public static final String PHASE_HDR_CLEAN_DB = "PHASE_HDR_CLEAN_DB"; 
    public static final String PHASE_DESC_CLEAN_DB = "PHASE_DESC_CLEAN_DB";
    /**
     * The format, mount-fixup and shared-location phase keys are declared as three headings
     * followed by their three descriptions, not as interleaved pairs. The order of declaration has
     * no effect on the values.
     */
    public static final String PHASE_HDR_FORMAT_OCFS = "PHASE_HDR_FORMAT_OCFS"; 
    public static final String PHASE_HDR_MOUNT_PREREQ_FIXUP = "PHASE_HDR_MOUNT_PREREQ_FIXUP";
    public static final String PHASE_HDR_VERIFY_SHARED_LOC = "PHASE_HDR_VERIFY_SHARED_LOC";
    public static final String PHASE_DESC_FORMAT_OCFS = "PHASE_DESC_FORMAT_OCFS"; 
    public static final String PHASE_DESC_MOUNT_PREREQ_FIXUP = "PHASE_DESC_MOUNT_PREREQ_FIXUP";
    public static final String PHASE_DESC_VERIFY_SHARED_LOC = "PHASE_DESC_VERIFY_SHARED_LOC";
    public static final String PHASE_HDR_BACKUP_LSNR = "PHASE_HDR_BACKUP_LSNR";
    public static final String PHASE_DESC_BACKUP_LSNR  = "PHASE_DESC_BACKUP_LSNR";

    /**
     * Directive keys use DIR_HDR_x and DIR_DESC_x in the same way the phase keys use PHASE_HDR_x
     * and PHASE_DESC_x. Some suffixes mirror a phase, such as SETUP_SSH, PREREQ, FORMAT_OCFS and
     * BACKUP_LSNR. Others differ in wording, such as PHASE_HDR_CRS_CONF against DIR_HDR_CRS_CONFIG
     * and PHASE_HDR_CLEAN_CRS against DIR_HDR_CLEANUP_CRS. For those, changing the prefix alone
     * does not turn a phase key into a directive key.
     */
    public static final String DIR_HDR_PREREQ = "DIR_HDR_PREREQ"; 
    public static final String DIR_DESC_PREREQ = "DIR_DESC_PREREQ";
    public static final String DIR_HDR_SETUP_STAGE = "DIR_HDR_SETUP_STAGE"; 
    public static final String DIR_DESC_SETUP_STAGE = "DIR_DESC_SETUP_STAGE";
    public static final String DIR_HDR_COPY_CRS_ARCHIVE = "DIR_HDR_COPY_CRS_ARCHIVE"; 
    public static final String DIR_DESC_COPY_CRS_ARCHIVE = "DIR_DESC_COPY_CRS_ARCHIVE";
    public static final String DIR_HDR_STAGE_CRS_ARCHIVE = "DIR_HDR_STAGE_CRS_ARCHIVE"; 
    public static final String DIR_DESC_STAGE_CRS_ARCHIVE = "DIR_DESC_STAGE_CRS_ARCHIVE";
    public static final String DIR_HDR_PRE_CVU = "DIR_HDR_PRE_CVU";
    public static final String DIR_DESC_PRE_CVU = "DIR_DESC_PRE_CVU";
    public static final String DIR_HDR_INSTALL_CRS = "DIR_HDR_INSTALL_CRS";
    public static final String DIR_DESC_INSTALL_CRS = "DIR_DESC_INSTALL_CRS";
    public static final String DIR_HDR_ROOT = "DIR_HDR_ROOT"; 
    public static final String DIR_DESC_ROOT = "DIR_DESC_ROOT";
    public static final String DIR_HDR_CRS_CONFIG = "DIR_HDR_CRS_CONFIG"; 
    public static final String DIR_DESC_CRS_CONFIG = "DIR_DESC_CRS_CONFIG";
    public static final String DIR_HDR_REG_CRS = "DIR_HDR_REG_CRS"; 
    public static final String DIR_DESC_REG_CRS = "DIR_DESC_REG_CRS";
    public static final String DIR_HDR_POST_CVU = "DIR_HDR_POST_CVU"; 
    public static final String DIR_DESC_POST_CVU = "DIR_DESC_POST_CVU";
    public static final String DIR_HDR_CLEANUP_CRS = "DIR_HDR_CLEANUP_CRS"; 
    public static final String DIR_DESC_CLEANUP_CRS = "DIR_DESC_CLEANUP_CRS";
    public static final String DIR_HDR_SETUP_DB_STAGE = "DIR_HDR_SETUP_DB_STAGE"; 
    public static final String DIR_DESC_SETUP_DB_STAGE = "DIR_DESC_SETUP_DB_STAGE";
    public static final String DIR_HDR_INSTALL_DB = "DIR_HDR_INSTALL_DB";
    public static final String DIR_DESC_INSTALL_DB = "DIR_DESC_INSTALL_DB";
    public static final String DIR_HDR_REG_DB = "DIR_HDR_REG_DB";
    public static final String DIR_DESC_REG_DB = "DIR_DESC_REG_DB";
    public static final String DIR_HDR_REFRESH = "DIR_HDR_REFRESH";
    public static final String DIR_DESC_REFRESH = "DIR_DESC_REFRESH";
    /**
     * DIR_HDR_PREDB_CVU is declared without a DIR_DESC partner, as is PHASE_HDR_CVU_PREDB above.
     */
    public static final String DIR_HDR_PREDB_CVU = "DIR_HDR_PREDB_CVU";
    public static final String DIR_HDR_DB_CONFIG = "DIR_HDR_DB_CONFIG"; 
    public static final String DIR_DESC_DB_CONFIG = "DIR_DESC_DB_CONFIG";
    public static final String DIR_HDR_DB_VERIFY = "DIR_HDR_DB_VERIFY"; 
    public static final String DIR_DESC_DB_VERIFY = "DIR_DESC_DB_VERIFY";
    public static final String DIR_HDR_CLEANUP_DB = "DIR_HDR_CLEANUP_DB"; 
    public static final String DIR_DESC_CLEANUP_DB = "DIR_DESC_CLEANUP_DB";
    public static final String DIR_HDR_SETUP_SSH = "DIR_HDR_SETUP_SSH"; 
    public static final String DIR_DESC_SETUP_SSH = "DIR_DESC_SETUP_SSH";
    public static final String DIR_HDR_RACIFY_AGENT = "DIR_HDR_RACIFY_AGENT";
    public static final String DIR_DESC_RACIFY_AGENT = "DIR_DESC_RACIFY_AGENT";
    /**
     * This block lists the headings before the descriptions. The shared-location directive has two
     * variants, a plain one and one with an ASM suffix, each with its own heading and description.
     * The phase keys above have only the plain variant.
     */
    public static final String DIR_HDR_FORMAT_OCFS = "DIR_HDR_FORMAT_OCFS";
    public static final String DIR_HDR_MOUNT_PREREQ_FIXUP = "DIR_HDR_MOUNT_PREREQ_FIXUP";
    public static final String DIR_HDR_VERIFY_SHARED_LOC = "DIR_HDR_VERIFY_SHARED_LOC";
    public static final String DIR_HDR_VERIFY_SHARED_LOC_ASM = "DIR_HDR_VERIFY_SHARED_LOC_ASM";
    public static final String DIR_DESC_FORMAT_OCFS = "DIR_DESC_FORMAT_OCFS";
    public static final String DIR_DESC_MOUNT_PREREQ_FIXUP = "DIR_DESC_MOUNT_PREREQ_FIXUP";
    public static final String DIR_DESC_VERIFY_SHARED_LOC = "DIR_DESC_VERIFY_SHARED_LOC";
    public static final String DIR_DESC_VERIFY_SHARED_LOC_ASM = "DIR_DESC_VERIFY_SHARED_LOC_ASM";
    public static final String DIR_HDR_BACKUP_LSNR = "DIR_HDR_BACKUP_LSNR";
    public static final String DIR_DESC_BACKUP_LSNR = "DIR_DESC_BACKUP_LSNR";



    /**
     * Permission-check phase keys do not use the HDR/DESC prefix form. The heading key is the bare
     * name and the description key appends _DESC. There are five user categories, each with its
     * own pair, so a new category needs both a bare-name literal and a _DESC literal.
     */
    public static final String PHASE_RAC_USER_PERMISSION_CHECKS = "PHASE_RAC_USER_PERMISSION_CHECKS";
    public static final String PHASE_RAC_USER_PERMISSION_CHECKS_DESC = "PHASE_RAC_USER_PERMISSION_CHECKS_DESC";
    public static final String PHASE_CRS_USER_PERMISSION_CHECKS = "PHASE_CRS_USER_PERMISSION_CHECKS";
    public static final String PHASE_CRS_USER_PERMISSION_CHECKS_DESC = "PHASE_CRS_USER_PERMISSION_CHECKS_DESC";
    public static final String PHASE_ASM_USER_PERMISSION_CHECKS = "PHASE_ASM_USER_PERMISSION_CHECKS";
    public static final String PHASE_ASM_USER_PERMISSION_CHECKS_DESC = "PHASE_ASM_USER_PERMISSION_CHECKS_DESC";
    public static final String PHASE_AGENT_USER_PERMISSION_CHECKS = "PHASE_AGENT_USER_PERMISSION_CHECKS";
    public static final String PHASE_AGENT_USER_PERMISSION_CHECKS_DESC = "PHASE_AGENT_USER_PERMISSION_CHECKS_DESC";
    public static final String PHASE_REFERENCE_USER_PERMISSION_CHECKS = "PHASE_REFERENCE_USER_PERMISSION_CHECKS";
    public static final String PHASE_REFERENCE_USER_PERMISSION_CHECKS_DESC = "PHASE_REFERENCE_USER_PERMISSION_CHECKS_DESC";

    /**
     * Host command step keys use the same bare-name plus _DESC form as the permission checks.
     * Three checks are declared: the stage location permission, sudo access and disk.
     */
    public static final String VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP = "VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP";
    public static final String VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP_DESC = "VERIFY_STAGE_LOC_PERMISSION_HOST_CMD_STEP_DESC";
    public static final String VERIFY_SUDO_ACCESS_HOST_CMD_STEP = "VERIFY_SUDO_ACCESS_HOST_CMD_STEP";
    public static final String VERIFY_SUDO_ACCESS_HOST_CMD_STEP_DESC = "VERIFY_SUDO_ACCESS_HOST_CMD_STEP_DESC";
    public static final String VERIFY_DISK_HOST_CMD_STEP = "VERIFY_DISK_HOST_CMD_STEP";
    public static final String VERIFY_DISK_HOST_CMD_STEP_DESC = "VERIFY_DISK_HOST_CMD_STEP_DESC";

    /**
     * This heading key itself ends in _DESC, and its value repeats that name, so the string
     * DIR_HDR_CREATE_DIR_DESC acts as a heading key despite its suffix. DIR_HDR_PREP_CREATE_DIR
     * and DIR_DESC_PREP_CREATE_DIR_DESC follow it. A separate DIR_HDR_CREATE_DIR and
     * DIR_DESC_CREATE_DIR pair is declared further down. All these strings differ from one
     * another, so each one is looked up on its own.
     */
    public static final String DIR_HDR_CREATE_DIR_DESC = "DIR_HDR_CREATE_DIR_DESC"; 
    public static final String DIR_HDR_PREP_CREATE_DIR = "DIR_HDR_PREP_CREATE_DIR";
    public static final String DIR_DESC_PREP_CREATE_DIR_DESC = "DIR_DESC_PREP_CREATE_DIR_DESC";

    /**
     * These generic prerequisite and fixup directive keys use the _NAME and _DESC suffix form
     * rather than a HDR or DESC prefix.
     */
    public static final String DIR_PREREQ_NAME = "DIR_PREREQ_NAME";
    public static final String DIR_PREREQ_DESC = "DIR_PREREQ_DESC";
    public static final String DIR_FIXUP_NAME = "DIR_FIXUP_NAME";
    public static final String DIR_FIXUP_DESC = "DIR_FIXUP_DESC";

    /**
     * This block holds heading and description pairs for preparing a parameter file and for
     * creating an spfile, in the DIR_HDR and DIR_DESC form.
     */
    public static final String DIR_HDR_PREPARE_PARAMFILE = "DIR_HDR_PREPARE_PARAMFILE";
    public static final String DIR_DESC_PREPARE_PARAMFILE = "DIR_DESC_PREPARE_PARAMFILE";
    public static final String DIR_HDR_CREATE_SPFILE = "DIR_HDR_CREATE_SPFILE";
    public static final String DIR_DESC_CREATE_SPFILE = "DIR_DESC_CREATE_SPFILE";

    /**
     * There is one attach-home heading and description pair each for the cluster, ASM and RAC
     * variants. The timestamp keys after them switch to a bare name with a _DESC suffix.
     */
    public static final String DIR_HDR_CLUSTER_ATTACH_HOME = "DIR_HDR_CLUSTER_ATTACH_HOME";
    public static final String DIR_DESC_CLUSTER_ATTACH_HOME = "DIR_DESC_CLUSTER_ATTACH_HOME";
    public static final String DIR_HDR_ASM_ATTACH_HOME = "DIR_HDR_ASM_ATTACH_HOME";
    public static final String DIR_DESC_ASM_ATTACH_HOME = "DIR_DESC_ASM_ATTACH_HOME";
    public static final String DIR_HDR_RAC_ATTACH_HOME = "DIR_HDR_RAC_ATTACH_HOME";
    public static final String DIR_DESC_RAC_ATTACH_HOME = "DIR_DESC_RAC_ATTACH_HOME";
    public static final String DIR_UPDATE_OH_TIMESTAMP = "DIR_UPDATE_OH_TIMESTAMP";
    public static final String DIR_UPDATE_OH_TIMESTAMP_DESC = "DIR_UPDATE_OH_TIMESTAMP_DESC";

    
    /**
     * The compute step key and its description differ by DESC_ inserted after COMPUTE_STEP_, not
     * by a suffix. The DB and ASM registration compute keys near the end follow this same form.
     */
    public static final String COMPUTE_STEP_UPLOAD_TO_SOFTWARE_LIBRARY = "COMPUTE_STEP_UPLOAD_TO_SOFTWARE_LIBRARY";
    public static final String COMPUTE_STEP_DESC_UPLOAD_TO_SOFTWARE_LIBRARY = "COMPUTE_STEP_DESC_UPLOAD_TO_SOFTWARE_LIBRARY";

    /**
     * this section contains Procedure Step keys dedicated to PP Report parameters
     */
    public static final String CRS_HOME_TGTS_DESC = "CRS_HOME_TGTS_DESC";
    /**
     * This group holds description-only keys for sets of targets, and none of them has a name
     * partner. CRS_HOME_TGTS_DESC and CRS_HOME_ONE_TGT_DESC are separate strings, so the plural
     * wording and the single-target wording are looked up independently. The same holds for AP
     * against NON_AP, for archive against copy, and for OCFS2 configured against OCFS2 to be
     * configured.
     */
    public static final String CRS_HOME_ONE_TGT_DESC = "CRS_HOME_ONE_TGT_DESC";
    public static final String ASM_HOME_TGTS_DESC = "ASM_HOME_TGTS_DESC";
    public static final String RAC_HOME_TGTS_DESC = "RAC_HOME_TGTS_DESC";
    public static final String CLUSTER_TGTS_DESC = "CLUSTER_TGTS_DESC";
    public static final String ALL_TGTS_DESC = "ALL_TGTS_DESC";
    public static final String REF_TGT_DESC = "REF_TGT_DESC";
    public static final String NON_AP_TGTS_DESC = "NON_AP_TGTS_DESC";
    public static final String AP_TGTS_DESC = "AP_TGTS_DESC";
    public static final String ARCHIVE_TGTS_DESC = "ARCHIVE_TGTS_DESC";
    public static final String COPY_TGTS_DESC = "COPY_TGTS_DESC";
    public static final String ARCHIVE_CRS_TGTS_DESC = "ARCHIVE_CRS_TGTS_DESC";
    public static final String COPY_CRS_TGTS_DESC = "COPY_CRS_TGTS_DESC";
    public static final String OCFS2_CONFIGURED_TGTS_DESC = "OCFS2_CONFIGURED_TGTS_DESC";
    public static final String OCFS2_TOBE_CONFIGURED_TGTS_DESC = "OCFS2_TOBE_CONFIGURED_TGTS_DESC";
    
    
  /**
  * EC Procedure keys
  */
    public static final String PROCEDURE_NAME_EC = "PROCEDURE_NAME_EC";
    /**
     * The EC procedure name and description carry an _EC suffix, which keeps them apart from the
     * generic PROCEDURE_NAME and PROCEDURE_DESC keys.
     */
    public static final String PROCEDURE_DESC_EC = "PROCEDURE_DESC_EC";
    
    /**
     * EC phase keys use the form PHASE_x_NAME and PHASE_x_DESC, with the kind word last. The
     * earlier phase keys use PHASE_HDR_x and PHASE_DESC_x. The two forms give different strings
     * for similar steps, for example PHASE_CRS_ROOT_SCRIPTS_NAME here against PHASE_HDR_ROOT
     * above. A key from one form cannot be derived from the other by rewriting prefixes.
     */
    public static final String PHASE_STAGE_PREREQ_NAME = "PHASE_STAGE_PREREQ_NAME";
    public static final String PHASE_STAGE_PREREQ_DESC = "PHASE_STAGE_PREREQ_DESC";
    public static final String PHASE_AGENT_ZIP_COPY_NAME = "PHASE_AGENT_ZIP_COPY_NAME";
    public static final String PHASE_AGENT_ZIP_COPY_DESC = "PHASE_AGENT_ZIP_COPY_DESC";
    public static final String PHASE_CLUSTER_INTROSPECTION_NAME = "PHASE_CLUSTER_INTROSPECTION_NAME";
    public static final String PHASE_CLUSTER_INTROSPECTION_DESC = "PHASE_CLUSTER_INTROSPECTION_DESC";
    public static final String PHASE_CRS_ZIP_NAME = "PHASE_CRS_ZIP_NAME";
    public static final String PHASE_CRS_ZIP_DESC = "PHASE_CRS_ZIP_DESC";
    public static final String PHASE_STAGE_CRS_CLONE_ZIP_NAME = "PHASE_STAGE_CRS_CLONE_ZIP_NAME";
    public static final String PHASE_STAGE_CRS_CLONE_ZIP_DESC = "PHASE_STAGE_CRS_CLONE_ZIP_DESC";
    public static final String PHASE_CRS_CLONE_NAME = "PHASE_CRS_CLONE_NAME";
    public static final String PHASE_CRS_CLONE_DESC = "PHASE_CRS_CLONE_DESC";
    public static final String PHASE_CRS_ATTACH_NAME = "PHASE_CRS_ATTACH_NAME";
    public static final String PHASE_CRS_ATTACH_DESC = "PHASE_CRS_ATTACH_DESC";
    public static final String PHASE_CRS_ADD_NODE_NAME = "PHASE_CRS_ADD_NODE_NAME";
    public static final String PHASE_CRS_ADD_NODE_DESC = "PHASE_CRS_ADD_NODE_DESC";
    public static final String PHASE_CRS_UPDATE_NODELIST_NAME = "PHASE_CRS_UPDATE_NODELIST_NAME";
    public static final String PHASE_CRS_UPDATE_NODELIST_DESC = "PHASE_CRS_UPDATE_NODELIST_DESC";
    public static final String PHASE_CRS_ROOT_SCRIPTS_NAME = "PHASE_CRS_ROOT_SCRIPTS_NAME";
    public static final String PHASE_CRS_ROOT_SCRIPTS_DESC = "PHASE_CRS_ROOT_SCRIPTS_DESC";
    public static final String PHASE_CRS_RACGONS_CONFIG_NAME = "PHASE_CRS_RACGONS_CONFIG_NAME";
    public static final String PHASE_CRS_RACGONS_CONFIG_DESC = "PHASE_CRS_RACGONS_CONFIG_DESC";
    public static final String PHASE_ASM_ZIP_NAME = "PHASE_ASM_ZIP_NAME";
    public static final String PHASE_ASM_ZIP_DESC = "PHASE_ASM_ZIP_DESC";
    public static final String PHASE_STAGE_ASM_CLONE_ZIP_NAME = "PHASE_STAGE_ASM_CLONE_ZIP_NAME";
    public static final String PHASE_STAGE_ASM_CLONE_ZIP_DESC = "PHASE_STAGE_ASM_CLONE_ZIP_DESC";
    public static final String PHASE_ASM_CLONE_NAME = "PHASE_ASM_CLONE_NAME";
    public static final String PHASE_ASM_CLONE_DESC = "PHASE_ASM_CLONE_DESC";
    public static final String PHASE_ASM_ATTACH_NAME = "PHASE_ASM_ATTACH_NAME";
    public static final String PHASE_ASM_ATTACH_DESC = "PHASE_ASM_ATTACH_DESC";
    public static final String PHASE_ASM_UPDATE_NODELIST_NAME = "PHASE_ASM_UPDATE_NODELIST_NAME";
    public static final String PHASE_ASM_UPDATE_NODELIST_DESC = "PHASE_ASM_UPDATE_NODELIST_DESC";
    /**
     * ASM has two nodelist description keys, the plain one and a _SHARED_DESC variant, but only
     * one name key. The RAC nodelist keys below have the same three-key shape.
     */
    public static final String PHASE_ASM_UPDATE_NODELIST_SHARED_DESC = "PHASE_ASM_UPDATE_NODELIST_SHARED_DESC";
    public static final String PHASE_ASM_ROOT_SCRIPTS_NAME = "PHASE_ASM_ROOT_SCRIPTS_NAME";
    public static final String PHASE_ASM_ROOT_SCRIPTS_DESC = "PHASE_ASM_ROOT_SCRIPTS_DESC";
    public static final String PHASE_RAC_ZIP_NAME = "PHASE_RAC_ZIP_NAME";
    public static final String PHASE_RAC_ZIP_DESC = "PHASE_RAC_ZIP_DESC";
    public static final String PHASE_STAGE_RAC_CLONE_ZIP_NAME = "PHASE_STAGE_RAC_CLONE_ZIP_NAME";
    public static final String PHASE_STAGE_RAC_CLONE_ZIP_DESC = "PHASE_STAGE_RAC_CLONE_ZIP_DESC";
    public static final String PHASE_RAC_CLONE_NAME = "PHASE_RAC_CLONE_NAME";
    public static final String PHASE_RAC_CLONE_DESC = "PHASE_RAC_CLONE_DESC";
    public static final String PHASE_RAC_ATTACH_NAME = "PHASE_RAC_ATTACH_NAME";
    public static final String PHASE_RAC_ATTACH_DESC = "PHASE_RAC_ATTACH_DESC";
    public static final String PHASE_RAC_UPDATE_NODELIST_NAME = "PHASE_RAC_UPDATE_NODELIST_NAME";
    public static final String PHASE_RAC_UPDATE_NODELIST_DESC = "PHASE_RAC_UPDATE_NODELIST_DESC";
    public static final String PHASE_RAC_UPDATE_NODELIST_SHARED_DESC = "PHASE_RAC_UPDATE_NODELIST_SHARED_DESC";
    public static final String PHASE_RAC_ROOT_SCRIPTS_NAME = "PHASE_RAC_ROOT_SCRIPTS_NAME";
    public static final String PHASE_RAC_ROOT_SCRIPTS_DESC = "PHASE_RAC_ROOT_SCRIPTS_DESC";
    public static final String PHASE_RAC_ADD_INSTANCE_NAME = "PHASE_RAC_ADD_INSTANCE_NAME";
    public static final String PHASE_RAC_ADD_INSTANCE_DESC = "PHASE_RAC_ADD_INSTANCE_DESC";
    /**
     * These phase pairs cover the combined archive and its copy. Prerequisite variants of both
     * pairs appear further down with _PREREQ_ inserted, and they are distinct strings.
     */
    public static final String PHASE_ARCHIVE_ALL_ZIP_NAME = "PHASE_ARCHIVE_ALL_ZIP_NAME";
    public static final String PHASE_ARCHIVE_ALL_ZIP_DESC = "PHASE_ARCHIVE_ALL_ZIP_DESC";
    public static final String PHASE_COPY_ALL_ZIP_NAME = "PHASE_COPY_ALL_ZIP_NAME";
    public static final String PHASE_COPY_ALL_ZIP_DESC = "PHASE_COPY_ALL_ZIP_DESC";
    public static final String PHASE_CLEAN_UP_NAME = "PHASE_CLEAN_UP_NAME";
    public static final String PHASE_CLEAN_UP_DESC = "PHASE_CLEAN_UP_DESC";
    public static final String PHASE_ADD_LISTENER_NAME = "PHASE_ADD_LISTENER_NAME";
    public static final String PHASE_ADD_LISTENER_DESC = "PHASE_ADD_LISTENER_DESC";
    public static final String PHASE_EXTEND_ASM_NAME = "PHASE_EXTEND_ASM_NAME";
    public static final String PHASE_EXTEND_ASM_DESC = "PHASE_EXTEND_ASM_DESC";
    /**
     * The AP stage prerequisite keys differ from PHASE_STAGE_PREREQ_NAME and
     * PHASE_STAGE_PREREQ_DESC above only by the AP_ infix, so they are separate keys.
     */
    public static final String PHASE_AP_STAGE_PREREQ_NAME = "PHASE_AP_STAGE_PREREQ_NAME";
    public static final String PHASE_AP_STAGE_PREREQ_DESC = "PHASE_AP_STAGE_PREREQ_DESC";
    /**
     * These are name and description pairs for the OCFS2 configuration update, load and node-slot
     * check. CRS archive and copy pairs follow them, then RPM copy and install pairs.
     */
    public static final String PHASE_OCFS2_CONFIG_UPDATE_NAME = "PHASE_OCFS2_CONFIG_UPDATE_NAME";
    public static final String PHASE_OCFS2_CONFIG_UPDATE_DESC = "PHASE_OCFS2_CONFIG_UPDATE_DESC";
    public static final String PHASE_OCFS2_LOAD_NAME = "PHASE_OCFS2_LOAD_NAME";
    public static final String PHASE_OCFS2_LOAD_DESC = "PHASE_OCFS2_LOAD_DESC";
    public static final String PHASE_OCFS2_NODE_SLOTS_CHECK_NAME = "PHASE_OCFS2_NODE_SLOTS_CHECK_NAME";
    public static final String PHASE_OCFS2_NODE_SLOTS_CHECK_DESC = "PHASE_OCFS2_NODE_SLOTS_CHECK_DESC";
    public static final String PHASE_ARCHIVE_CRS_ZIP_NAME = "PHASE_ARCHIVE_CRS_ZIP_NAME";
    public static final String PHASE_ARCHIVE_CRS_ZIP_DESC = "PHASE_ARCHIVE_CRS_ZIP_DESC";
    public static final String PHASE_COPY_CRS_ZIP_NAME = "PHASE_COPY_CRS_ZIP_NAME";
    public static final String PHASE_COPY_CRS_ZIP_DESC = "PHASE_COPY_CRS_ZIP_DESC";
    public static final String PHASE_COPY_RPMS_NAME = "PHASE_COPY_RPMS_NAME";
    public static final String PHASE_COPY_RPMS_DESC = "PHASE_COPY_RPMS_DESC";
    public static final String PHASE_INSTALL_RPMS_NAME = "PHASE_INSTALL_RPMS_NAME";
    public static final String PHASE_INSTALL_RPMS_DESC = "PHASE_INSTALL_RPMS_DESC";
    public static final String PHASE_ARCHIVE_ALL_PREREQ_ZIP_NAME = "PHASE_ARCHIVE_ALL_PREREQ_ZIP_NAME";
    public static final String PHASE_ARCHIVE_ALL_PREREQ_ZIP_DESC = "PHASE_ARCHIVE_ALL_PREREQ_ZIP_DESC";
    public static final String PHASE_COPY_ALL_PREREQ_ZIP_NAME = "PHASE_COPY_ALL_PREREQ_ZIP_NAME";
    public static final String PHASE_COPY_ALL_PREREQ_ZIP_DESC = "PHASE_COPY_ALL_PREREQ_ZIP_DESC";
    /**
     * The prerequisite-check phase keys for CRS, ASM and RAC users use a bare name with a _DESC
     * suffix, like the permission-check keys near the top. The words PREREQ and PERMISSION give a
     * different string for each user type.
     */
    public static final String PHASE_CRS_USER_PREREQ_CHECKS = "PHASE_CRS_USER_PREREQ_CHECKS";
    public static final String PHASE_CRS_USER_PREREQ_CHECKS_DESC = "PHASE_CRS_USER_PREREQ_CHECKS_DESC";
    public static final String PHASE_ASM_USER_PREREQ_CHECKS = "PHASE_ASM_USER_PREREQ_CHECKS";
    public static final String PHASE_ASM_USER_PREREQ_CHECKS_DESC = "PHASE_ASM_USER_PREREQ_CHECKS_DESC";
    public static final String PHASE_RAC_USER_PREREQ_CHECKS = "PHASE_RAC_USER_PREREQ_CHECKS";
    public static final String PHASE_RAC_USER_PREREQ_CHECKS_DESC = "PHASE_RAC_USER_PREREQ_CHECKS_DESC";
    
    
    /**
     * These are directive keys for the prerequisite archive. The copy keys begin COPY_COPY_ rather
     * than DIR_ and declare the description before the name, so a search on the DIR_ prefix alone
     * misses them.
     */
    public static final String DIR_ARCHIVE_ALL_PREREQ_ZIP_NAME = "DIR_ARCHIVE_ALL_PREREQ_ZIP_NAME";
    public static final String DIR_ARCHIVE_ALL_PREREQ_ZIP_DESC = "DIR_ARCHIVE_ALL_PREREQ_ZIP_DESC";
    public static final String COPY_COPY_ALL_PREREQ_ZIP_DESC = "COPY_COPY_ALL_PREREQ_ZIP_DESC";
    public static final String COPY_COPY_ALL_PREREQ_ZIP_NAME = "COPY_COPY_ALL_PREREQ_ZIP_NAME";
    public static final String DIR_STAGE_ALL_PREREQ_ZIP_NAME = "DIR_STAGE_ALL_PREREQ_ZIP_NAME";
    public static final String DIR_STAGE_ALL_PREREQ_ZIP_DESC = "DIR_STAGE_ALL_PREREQ_ZIP_DESC";
    public static final String DIR_STAGE_PREREQ_NAME = "DIR_STAGE_PREREQ_NAME";
    public static final String DIR_STAGE_PREREQ_DESC = "DIR_STAGE_PREREQ_DESC";
    
    /**
     * These EC directive keys use the x_NAME and x_DESC form. The prerequisite execution keys have
     * a generic form and a _WIN_ variant, which are two separate strings.
     */
    public static final String DIR_AGENT_ZIP_COPY_NAME = "DIR_AGENT_ZIP_COPY_NAME";
    public static final String DIR_AGENT_ZIP_COPY_DESC = "DIR_AGENT_ZIP_COPY_DESC";
    public static final String DIR_CLONE_AGENT_TO_NODES_NAME = "DIR_CLONE_AGENT_TO_NODES_NAME";
    public static final String DIR_CLONE_AGENT_TO_NODES_DESC = "DIR_CLONE_AGENT_TO_NODES_DESC";
    public static final String DIR_CLUSTER_INTROSPECTION_NAME = "DIR_CLUSTER_INTROSPECTION_NAME";
    public static final String DIR_CLUSTER_INTROSPECTION_DESC = "DIR_CLUSTER_INTROSPECTION_DESC";
    public static final String DIR_PREREQ_EXECUTION_NAME = "DIR_PREREQ_EXECUTION_NAME";
    public static final String DIR_PREREQ_EXECUTION_DESC = "DIR_PREREQ_EXECUTION_DESC";
    public static final String DIR_PREREQ_WIN_EXECUTION_NAME = "DIR_PREREQ_WIN_EXECUTION_NAME";
    public static final String DIR_PREREQ_WIN_EXECUTION_DESC = "DIR_PREREQ_WIN_EXECUTION_DESC";
    public static final String DIR_PREPARE_CRS_CLONE_ZIP_NAME = "DIR_PREPARE_CRS_CLONE_ZIP_NAME";
    public static final String DIR_PREPARE_CRS_CLONE_ZIP_DESC = "DIR_PREPARE_CRS_CLONE_ZIP_DESC";
    /**
     * Each of the CRS, ASM and RAC clone sequences is declared in the same order: prepare, then a
     * COPY_COPY_ copy step, then stage, then clone. Only the CRS, ASM or RAC word changes from one
     * sequence to the next.
     */
    public static final String COPY_COPY_CRS_CLONE_ZIP_NAME = "COPY_COPY_CRS_CLONE_ZIP_NAME";
    public static final String COPY_COPY_CRS_CLONE_ZIP_DESC = "COPY_COPY_CRS_CLONE_ZIP_DESC";
    public static final String DIR_STAGE_CRS_CLONE_ZIP_NAME = "DIR_STAGE_CRS_CLONE_ZIP_NAME";
    public static final String DIR_STAGE_CRS_CLONE_ZIP_DESC = "DIR_STAGE_CRS_CLONE_ZIP_DESC";
    public static final String DIR_CRS_CLONE_NAME = "DIR_CRS_CLONE_NAME";
    public static final String DIR_CRS_CLONE_DESC = "DIR_CRS_CLONE_DESC";
    public static final String DIR_CRS_ADD_NODE_NAME = "DIR_CRS_ADD_NODE_NAME";
    public static final String DIR_CRS_ADD_NODE_DESC = "DIR_CRS_ADD_NODE_DESC";
    public static final String DIR_CRS_UPDATE_NODELIST_NAME = "DIR_CRS_UPDATE_NODELIST_NAME";
    public static final String DIR_CRS_UPDATE_NODELIST_DESC = "DIR_CRS_UPDATE_NODELIST_DESC";
    /**
     * CRS has both an add-node root pair and a root-scripts pair, which are distinct keys. The ASM
     * and RAC groups below declare only root-scripts keys.
     */
    public static final String DIR_CRS_ROOT_ADD_NODE_NAME = "DIR_CRS_ROOT_ADD_NODE_NAME";
    public static final String DIR_CRS_ROOT_ADD_NODE_DESC = "DIR_CRS_ROOT_ADD_NODE_DESC";
    public static final String DIR_CRS_ROOT_SCRIPTS_NAME = "DIR_CRS_ROOT_SCRIPTS_NAME";
    public static final String DIR_CRS_ROOT_SCRIPTS_DESC = "DIR_CRS_ROOT_SCRIPTS_DESC";
    public static final String DIR_CRS_RACGONS_CONFIG_NAME = "DIR_CRS_RACGONS_CONFIG_NAME";
    public static final String DIR_CRS_RACGONS_CONFIG_DESC = "DIR_CRS_RACGONS_CONFIG_DESC";
    /**
     * These registration keys add _NAME or _DESC to names that already start DIR_HDR or DIR_DESC.
     * As a result, DIR_HDR_REG_CRS_NAME is a different string from DIR_HDR_REG_CRS declared
     * earlier, and both exist. The same holds for the post-CVU keys here and for the ASM and DB
     * registration keys below.
     */
    public static final String DIR_HDR_REG_CRS_NAME = "DIR_HDR_REG_CRS_NAME";
    public static final String DIR_DESC_REG_CRS_DESC = "DIR_DESC_REG_CRS_DESC";
    public static final String DIR_HDR_POST_CVU_NAME = "DIR_HDR_POST_CVU_NAME";
    public static final String DIR_DESC_POST_CVU_DESC = "DIR_DESC_POST_CVU_DESC";
    public static final String DIR_PREPARE_ASM_CLONE_ZIP_NAME = "DIR_PREPARE_ASM_CLONE_ZIP_NAME";
    public static final String DIR_PREPARE_ASM_CLONE_ZIP_DESC = "DIR_PREPARE_ASM_CLONE_ZIP_DESC";
    public static final String COPY_COPY_ASM_CLONE_ZIP_NAME = "COPY_COPY_ASM_CLONE_ZIP_NAME";
    public static final String COPY_COPY_ASM_CLONE_ZIP_DESC = "COPY_COPY_ASM_CLONE_ZIP_DESC";
    public static final String DIR_STAGE_ASM_CLONE_ZIP_NAME = "DIR_STAGE_ASM_CLONE_ZIP_NAME";
    public static final String DIR_STAGE_ASM_CLONE_ZIP_DESC = "DIR_STAGE_ASM_CLONE_ZIP_DESC";
    public static final String DIR_ASM_CLONE_NAME = "DIR_ASM_CLONE_NAME";
    public static final String DIR_ASM_CLONE_DESC = "DIR_ASM_CLONE_DESC";
    public static final String DIR_ASM_UPDATE_NODELIST_NAME = "DIR_ASM_UPDATE_NODELIST_NAME";
    public static final String DIR_ASM_UPDATE_NODELIST_DESC = "DIR_ASM_UPDATE_NODELIST_DESC";
    public static final String DIR_ASM_ROOT_SCRIPTS_NAME = "DIR_ASM_ROOT_SCRIPTS_NAME";
    public static final String DIR_ASM_ROOT_SCRIPTS_DESC = "DIR_ASM_ROOT_SCRIPTS_DESC";
    /**
     * Both keys in this pair keep the DIR_HDR_ prefix, including the description, unlike the CRS
     * pair above whose description starts DIR_DESC_. The DB registration pair further down has the
     * same shape.
     */
    public static final String DIR_HDR_REG_ASM_NAME = "DIR_HDR_REG_ASM_NAME";
    public static final String DIR_HDR_REG_ASM_DESC = "DIR_HDR_REG_ASM_DESC";
    public static final String DIR_PREPARE_RAC_CLONE_ZIP_NAME = "DIR_PREPARE_RAC_CLONE_ZIP_NAME";
    public static final String DIR_PREPARE_RAC_CLONE_ZIP_DESC = "DIR_PREPARE_RAC_CLONE_ZIP_DESC";
    public static final String COPY_COPY_RAC_CLONE_ZIP_NAME = "COPY_COPY_RAC_CLONE_ZIP_NAME";
    public static final String COPY_COPY_RAC_CLONE_ZIP_DESC = "COPY_COPY_RAC_CLONE_ZIP_DESC";
    public static final String DIR_STAGE_RAC_CLONE_ZIP_NAME = "DIR_STAGE_RAC_CLONE_ZIP_NAME";
    public static final String DIR_STAGE_RAC_CLONE_ZIP_DESC = "DIR_STAGE_RAC_CLONE_ZIP_DESC";
    public static final String DIR_RAC_CLONE_NAME = "DIR_RAC_CLONE_NAME";
    public static final String DIR_RAC_CLONE_DESC = "DIR_RAC_CLONE_DESC";
    public static final String DIR_RAC_UPDATE_NODELIST_NAME = "DIR_RAC_UPDATE_NODELIST_NAME";
    public static final String DIR_RAC_UPDATE_NODELIST_DESC = "DIR_RAC_UPDATE_NODELIST_DESC";
    public static final String DIR_RAC_ROOT_SCRIPTS_NAME = "DIR_RAC_ROOT_SCRIPTS_NAME";
    public static final String DIR_RAC_ROOT_SCRIPTS_DESC = "DIR_RAC_ROOT_SCRIPTS_DESC";
    public static final String DIR_HDR_REG_DB_NAME = "DIR_HDR_REG_DB_NAME";
    public static final String DIR_HDR_REG_DB_DESC = "DIR_HDR_REG_DB_DESC";
    /**
     * This pair begins JOB_ rather than DIR_ or PHASE_. The add-instance wording also appears as
     * PHASE_RAC_ADD_INSTANCE and DIR_RAC_ADD_INSTANCE keys, which makes three separate pairs.
     */
    public static final String JOB_RAC_ADD_INSTANCE_NAME = "JOB_RAC_ADD_INSTANCE_NAME";
    public static final String JOB_RAC_ADD_INSTANCE_DESC = "JOB_RAC_ADD_INSTANCE_DESC";
    
    /**
     * These are compute step keys in name and description form for the agent push and for loading
     * cluster data. COMPUTE_LOAD_CLUSTER_DATA_NAME is a different string from the value of
     * COMPUTE_NAME_LOAD_CLUSTER_RUNTIME_DATA in the delete block.
     */
    public static final String COMPUTE_AGENT_PUSH_NAME = "COMPUTE_AGENT_PUSH_NAME";
    public static final String COMPUTE_AGENT_PUSH_DESC = "COMPUTE_AGENT_PUSH_DESC";
    public static final String COMPUTE_LOAD_CLUSTER_DATA_NAME = "COMPUTE_LOAD_CLUSTER_DATA_NAME";
    public static final String COMPUTE_LOAD_CLUSTER_DATA_DESC = "COMPUTE_LOAD_CLUSTER_DATA_DESC";
    
    /**
     * The discovery phase and directive keys form one pair each, told apart only by the PHASE_ or
     * DIR_ prefix.
     */
    public static final String PHASE_DISCOVERY_NAME = "PHASE_DISCOVERY_NAME";
    public static final String PHASE_DISCOVERY_DESC = "PHASE_DISCOVERY_DESC";
    public static final String DIR_DISCOVERY_NAME = "DIR_DISCOVERY_NAME";
    public static final String DIR_DISCOVERY_DESC = "DIR_DISCOVERY_DESC";
    
    /**
     * The prerequisite-only execution keys differ from DIR_PREREQ_EXECUTION_NAME above through the
     * ONLY_ infix, so they are looked up separately.
     */
    public static final String DIR_PREREQ_ONLY_EXECUTION_NAME = "DIR_PREREQ_ONLY_EXECUTION_NAME";
    public static final String DIR_PREREQ_ONLY_EXECUTION_DESC = "DIR_PREREQ_ONLY_EXECUTION_DESC";    
    public static final String DIR_ASM_DISK_SETUP_NAME = "DIR_ASM_DISK_SETUP_NAME";
    public static final String DIR_ASM_DISK_SETUP_DESC = "DIR_ASM_DISK_SETUP_DESC";
    public static final String DIR_SETUP_CRS_HOME_NAME = "DIR_SETUP_CRS_HOME_NAME";
    public static final String DIR_SETUP_CRS_HOME_DESC = "DIR_SETUP_CRS_HOME_DESC";
    public static final String DIR_SETUP_ASM_HOME_NAME = "DIR_SETUP_ASM_HOME_NAME";
    public static final String DIR_SETUP_ASM_HOME_DESC = "DIR_SETUP_ASM_HOME_DESC";
    public static final String DIR_SETUP_RAC_HOME_NAME = "DIR_SETUP_RAC_HOME_NAME";
    public static final String DIR_SETUP_RAC_HOME_DESC = "DIR_SETUP_RAC_HOME_DESC";
    public static final String DIR_ARCHIVE_ALL_ZIP_NAME = "DIR_ARCHIVE_ALL_ZIP_NAME";
    public static final String DIR_ARCHIVE_ALL_ZIP_DESC = "DIR_ARCHIVE_ALL_ZIP_DESC";
    public static final String COPY_COPY_ALL_ZIP_NAME = "COPY_COPY_ALL_ZIP_NAME";
    public static final String COPY_COPY_ALL_ZIP_DESC = "COPY_COPY_ALL_ZIP_DESC";
    public static final String DIR_STAGE_ALL_ZIP_NAME = "DIR_STAGE_ALL_ZIP_NAME";
    public static final String DIR_STAGE_ALL_ZIP_DESC = "DIR_STAGE_ALL_ZIP_DESC";
    public static final String DIR_CLEAN_UP_NAME = "DIR_CLEAN_UP_NAME";
    public static final String DIR_CLEAN_UP_DESC = "DIR_CLEAN_UP_DESC";
    public static final String DIR_ADD_LISTENERS_NAME = "DIR_ADD_LISTENERS_NAME";
    public static final String DIR_ADD_LISTENERS_DESC = "DIR_ADD_LISTENERS_DESC";
    public static final String DIR_EXTEND_ASM_NAME = "DIR_EXTEND_ASM_NAME";
    public static final String DIR_EXTEND_ASM_DESC = "DIR_EXTEND_ASM_DESC";
    public static final String DIR_RAC_ADD_INSTANCE_NAME = "DIR_RAC_ADD_INSTANCE_NAME";
    public static final String DIR_RAC_ADD_INSTANCE_DESC = "DIR_RAC_ADD_INSTANCE_DESC";
    public static final String DIR_AP_STAGE_PREREQ_NAME = "DIR_AP_STAGE_PREREQ_NAME";
    public static final String DIR_AP_STAGE_PREREQ_DESC = "DIR_AP_STAGE_PREREQ_DESC";
    /**
     * Two SSH setup directive pairs follow, one with the AP_ infix and one without. Both are
     * distinct from DIR_HDR_SETUP_SSH and DIR_STAGE_SSH_NAME, which are declared elsewhere.
     */
    public static final String DIR_AP_SETUP_SSH_NAME = "DIR_AP_SETUP_SSH_NAME";
    public static final String DIR_AP_SETUP_SSH_DESC = "DIR_AP_SETUP_SSH_DESC";
    public static final String DIR_SETUP_SSH_NAME = "DIR_SETUP_SSH_NAME";
    public static final String DIR_SETUP_SSH_DESC = "DIR_SETUP_SSH_DESC";
    public static final String COMPUTE_INIT_DP_NAME = "COMPUTE_INIT_DP_NAME";
    public static final String COMPUTE_INIT_DP_DESC = "COMPUTE_INIT_DP_DESC";

    
    /**
     * These are the OCFS2 and fstab directive keys. The fstab copy appears twice, as
     * DIR_FSTAB_COPY and DIR_FSTAB_COPY_MOUNT, and each has its own pair.
     */
    public static final String DIR_OCFS2_UPDATE_NAME = "DIR_OCFS2_UPDATE_NAME";
    public static final String DIR_OCFS2_UPDATE_DESC = "DIR_OCFS2_UPDATE_DESC";    
    public static final String DIR_OCFS2_COPY_NAME = "DIR_OCFS2_COPY_NAME";
    public static final String DIR_OCFS2_COPY_DESC = "DIR_OCFS2_COPY_DESC";
    public static final String DIR_FSTAB_COPY_NAME = "DIR_FSTAB_COPY_NAME";
    public static final String DIR_FSTAB_COPY_DESC = "DIR_FSTAB_COPY_DESC";
    public static final String DIR_OCFS2_LOAD_NAME = "DIR_OCFS2_LOAD_NAME";
    public static final String DIR_OCFS2_LOAD_DESC = "DIR_OCFS2_LOAD_DESC";
    public static final String DIR_OCFS2_NODE_SLOTS_CHECK_NAME = "DIR_OCFS2_NODE_SLOTS_CHECK_NAME";
    public static final String DIR_OCFS2_NODE_SLOTS_CHECK_DESC = "DIR_OCFS2_NODE_SLOTS_CHECK_DESC";    
    public static final String DIR_FSTAB_COPY_MOUNT_NAME = "DIR_FSTAB_COPY_MOUNT_NAME";
    public static final String DIR_FSTAB_COPY_MOUNT_DESC = "DIR_FSTAB_COPY_MOUNT_DESC";    
    public static final String DIR_ATTACH_HOME_NAME = "DIR_ATTACH_HOME_NAME";
    public static final String DIR_ATTACH_HOME_DESC = "DIR_ATTACH_HOME_DESC";    
    public static final String DIR_ARCHIVE_CRS_ZIP_NAME = "DIR_ARCHIVE_CRS_ZIP_NAME";
    public static final String DIR_ARCHIVE_CRS_ZIP_DESC = "DIR_ARCHIVE_CRS_ZIP_DESC";
    public static final String COPY_COPY_CRS_ZIP_NAME = "COPY_COPY_CRS_ZIP_NAME";
    public static final String COPY_COPY_CRS_ZIP_DESC = "COPY_COPY_CRS_ZIP_DESC";
    public static final String DIR_STAGE_CRS_ZIP_NAME = "DIR_STAGE_CRS_ZIP_NAME";
    public static final String DIR_STAGE_CRS_ZIP_DESC = "DIR_STAGE_CRS_ZIP_DESC";
    public static final String COPY_COPY_RPMS_NAME = "COPY_COPY_RPMS_NAME";
    public static final String COPY_COPY_RPMS_DESC = "COPY_COPY_RPMS_DESC";
    public static final String DIR_INSTALL_RPMS_NAME = "DIR_INSTALL_RPMS_NAME";
    public static final String DIR_INSTALL_RPMS_DESC = "DIR_INSTALL_RPMS_DESC";       
    /**
     * The bonding keys come as a phase pair and a directive pair with the same stem. The sysctl
     * configuration pair after them exists only as a directive.
     */
    public static final String PHASE_BONDING_INTEFACES_NAME = "PHASE_BONDING_INTEFACES_NAME";
    public static final String PHASE_BONDING_INTEFACES_DESC = "PHASE_BONDING_INTEFACES_DESC";
    public static final String DIR_BONDING_INTEFACES_NAME = "DIR_BONDING_INTEFACES_NAME";
    public static final String DIR_BONDING_INTEFACES_DESC = "DIR_BONDING_INTEFACES_DESC";
    public static final String DIR_CONFIGURE_SYSCTL_NAME = "DIR_CONFIGURE_SYSCTL_NAME";
    public static final String DIR_CONFIGURE_SYSCTL_DESC = "DIR_CONFIGURE_SYSCTL_DESC";  
    
    
  /**
  * Delete procedure keys
  */
    public static final String PROCEDURE_NAME_DN = "PROCEDURE_NAME_DN";
    /**
     * The procedure name and description here use a _DN suffix, which keeps them distinct from the
     * generic and EC procedure keys.
     */
    public static final String PROCEDURE_DESC_DN = "PROCEDURE_DESC_DN";
    
    /**
     * From here on, keys put the kind word before NAME or DESC: PHASE_NAME_x and PHASE_DESC_x,
     * STEP_NAME_x and STEP_DESC_x, and COMPUTE_NAME_x and COMPUTE_DESC_x. This is a third naming
     * form, alongside PHASE_HDR_x and PHASE_x_NAME used earlier.
     */
    public static final String PHASE_NAME_INITIALIZATION = "PHASE_NAME_INITIALIZATION";
    public static final String PHASE_DESC_INITIALIZATION = "PHASE_DESC_INITIALIZATION";
    
    public static final String COMPUTE_NAME_INITIALIZATION = "COMPUTE_NAME_INITIALIZATION";
    public static final String COMPUTE_DESC_INITIALIZATION = "COMPUTE_DESC_INITIALIZATION";
    
    public static final String STEP_NAME_VERIFY_CLUSTERWARE_ALL_SERVS = "STEP_NAME_VERIFY_CLUSTERWARE_ALL_SERVS";
    public static final String STEP_DESC_VERIFY_CLUSTERWARE_ALL_SERVS = "STEP_DESC_VERIFY_CLUSTERWARE_ALL_SERVS";
    
    public static final String PHASE_NAME_INTROSPECTION = "PHASE_NAME_INTROSPECTION";
    public static final String PHASE_DESC_INTROSPECTION = "PHASE_DESC_INTROSPECTION";
    
    public static final String STEP_NAME_INTROSPECTION = "STEP_NAME_INTROSPECTION";
    public static final String STEP_DESC_INTROSPECTION = "STEP_DESC_INTROSPECTION";
    
    /**
     * The value of this key omits RUNTIME and reads COMPUTE_NAME_LOAD_CLUSTER_DATA, so it does not
     * match its field name, and lookups see only the literal. The description key on the next line
     * likewise has the value COMPUTE_DESC_LOAD_CLUSTER_DATA.
     */
    public static final String COMPUTE_NAME_LOAD_CLUSTER_RUNTIME_DATA = "COMPUTE_NAME_LOAD_CLUSTER_DATA";
    public static final String COMPUTE_DESC_LOAD_CLUSTER_RUNTIME_DATA = "COMPUTE_DESC_LOAD_CLUSTER_DATA";
    
    public static final String PHASE_NAME_SHUTDOWN_CRS = "PHASE_NAME_SHUTDOWN_CRS";
    public static final String PHASE_DESC_SHUTDOWN_CRS = "PHASE_DESC_SHUTDOWN_CRS";
    
    public static final String STEP_NAME_SHUTDOWN_CRS_APPS = "STEP_NAME_SHUTDOWN_CRS_APPS";
    public static final String STEP_DESC_SHUTDOWN_CRS_APPS = "STEP_DESC_SHUTDOWN_CRS_APPS";
    
    public static final String STEP_NAME_SHUTDOWN_CRS = "STEP_NAME_SHUTDOWN_CRS";
    public static final String STEP_DESC_SHUTDOWN_CRS = "STEP_DESC_SHUTDOWN_CRS";
    
    public static final String PHASE_NAME_DELETE_CONFIG = "PHASE_NAME_DELETE_CONFIG";
    public static final String PHASE_DESC_DELETE_CONFIG = "PHASE_DESC_DELETE_CONFIG";
    
    public static final String STEP_NAME_DELETE_INSTANCE = "STEP_NAME_DELETE_INSTANCE";
    public static final String STEP_DESC_DELETE_INSTANCE = "STEP_DESC_DELETE_INSTANCE";
    
    public static final String STEP_NAME_RELOCATE_SERVICE = "STEP_NAME_RELOCATE_SERVICE";
    public static final String STEP_DESC_RELOCATE_SERVICE = "STEP_DESC_RELOCATE_SERVICE";
    
    public static final String STEP_NAME_DELETE_NODES_FROM_CRS = "STEP_NAME_DELETE_NODES_FROM_CRS";
    public static final String STEP_DESC_DELETE_NODES_FROM_CRS = "STEP_DESC_DELETE_NODES_FROM_CRS";
    
    public static final String PHASE_NAME_CLEANUP_DISK = "PHASE_NAME_CLEANUP_DISK";
    public static final String PHASE_DESC_CLEANUP_DISK = "PHASE_DESC_CLEANUP_DISK";
    
    public static final String STEP_NAME_CLEANUP_DISK = "STEP_NAME_CLEANUP_DISK";
    public static final String STEP_DESC_CLEANUP_DISK = "STEP_DESC_CLEANUP_DISK";
    
    public static final String PHASE_NAME_DELETE_ASM_HOMES = "PHASE_NAME_DELETE_ASM_HOMES";
    public static final String PHASE_DESC_DELETE_ASM_HOMES = "PHASE_DESC_DELETE_ASM_HOMES";
    
    public static final String STEP_NAME_DELETE_ASM_HOMES = "STEP_NAME_DELETE_ASM_HOMES";
    public static final String STEP_DESC_DELETE_ASM_HOMES = "STEP_DESC_DELETE_ASM_HOMES";
    
    public static final String DIR_BRUTE_FORCE_NAME = "DIR_BRUTE_FORCE_NAME";
    public static final String DIR_BRUTE_FORCE_DESC = "DIR_BRUTE_FORCE_DESC";    
    
    public static final String PHASE_NAME_DELETE_DB_HOMES = "PHASE_NAME_DELETE_DB_HOMES";
    public static final String PHASE_DESC_DELETE_DB_HOMES = "PHASE_DESC_DELETE_DB_HOMES";
    
    public static final String STEP_NAME_UPDATE_INVENTORY = "STEP_NAME_UPDATE_INVENTORY";
    public static final String STEP_DESC_UPDATE_INVENTORY = "STEP_DESC_UPDATE_INVENTORY";
    
    public static final String STEP_NAME_DELETE_DB_HOMES = "STEP_NAME_DELETE_DB_HOMES";
    public static final String STEP_DESC_DELETE_DB_HOMES = "STEP_DESC_DELETE_DB_HOMES";
    
    public static final String PHASE_NAME_UPDATE_NODELIST = "PHASE_NAME_UPDATE_NODELIST";
    public static final String PHASE_DESC_UPDATE_NODELIST = "PHASE_DESC_UPDATE_NODELIST";
    
    /**
     * The field names say FROM_HOME but the literals say FOR_HOME. The strings actually used are
     * PHASE_NAME_UPDATE_NODELIST_FOR_HOME and PHASE_DESC_UPDATE_NODELIST_FOR_HOME.
     */
    public static final String PHASE_NAME_UPDATE_NODELIST_FROM_HOME = "PHASE_NAME_UPDATE_NODELIST_FOR_HOME";
    public static final String PHASE_DESC_UPDATE_NODELIST_FROM_HOME = "PHASE_DESC_UPDATE_NODELIST_FOR_HOME";
    
    public static final String STEP_NAME_UPDATE_NODELIST = "STEP_NAME_UPDATE_NODELIST";
    public static final String STEP_DESC_UPDATE_NODELIST = "STEP_DESC_UPDATE_NODELIST";
    
    public static final String PHASE_NAME_VERIFY_CLUSTERWARE = "PHASE_NAME_VERIFY_CLUSTERWARE";
    public static final String PHASE_DESC_VERIFY_CLUSTERWARE = "PHASE_DESC_VERIFY_CLUSTERWARE";
    
    public static final String STEP_NAME_VERIFY_CLUSTERWARE = "STEP_NAME_VERIFY_CLUSTERWARE";
    public static final String STEP_DESC_VERIFY_CLUSTERWARE = "STEP_DESC_VERIFY_CLUSTERWARE";
    
    public static final String PHASE_NAME_CLEANUP_NODES = "PHASE_NAME_CLEANUP_NODES";
    public static final String PHASE_DESC_CLEANUP_NODES = "PHASE_DESC_CLEANUP_NODES";
    
    public static final String STEP_NAME_CLEANUP_NODES = "STEP_NAME_CLEANUP_NODES";
    public static final String STEP_DESC_CLEANUP_NODES = "STEP_DESC_CLEANUP_NODES";
    
    public static final String PHASE_NAME_DELETE_NODES = "PHASE_NAME_DELETE_NODES";
    public static final String PHASE_DESC_DELETE_NODES = "PHASE_DESC_DELETE_NODES";
    
    /**
     * The update-CRS keys exist as a step pair and as a phase pair, and the phase pair is declared
     * description first.
     */
    public static final String STEP_NAME_UPDATE_CRS = "STEP_NAME_UPDATE_CRS";
    public static final String STEP_DESC_UPDATE_CRS = "STEP_DESC_UPDATE_CRS";
    
    public static final String PHASE_DESC_UPDATE_CRS = "PHASE_DESC_UPDATE_CRS";
    public static final String PHASE_NAME_UPDATE_CRS = "PHASE_NAME_UPDATE_CRS";
    
    public static final String PHASE_NAME_REMOVE_OCR = "PHASE_NAME_REMOVE_OCR";
    public static final String PHASE_DESC_REMOVE_OCR = "PHASE_DESC_REMOVE_OCR";
    
    public static final String STEP_NAME_REMOVE_OCR = "STEP_NAME_REMOVE_OCR";
    public static final String STEP_DESC_REMOVE_OCR = "STEP_DESC_REMOVE_OCR";
    
    /**
     * Stopping the listener and stopping ASM each have their own step name and description pair.
     */
    public static final String STEP_NAME_STOP_LISTENER_FROM_CRS = "STEP_NAME_STOP_LISTENER_FROM_CRS";
    public static final String STEP_DESC_STOP_LISTENER_FROM_CRS = "STEP_DESC_STOP_LISTENER_FROM_CRS";
    
    public static final String STEP_NAME_STOP_ASM_FROM_CRS = "STEP_NAME_STOP_ASM_FROM_CRS";
    public static final String STEP_DESC_STOP_ASM_FROM_CRS = "STEP_DESC_STOP_ASM_FROM_CRS";
    
    public static final String PHASE_NAME_CLEANUP_SOFTWARE = "PHASE_NAME_CLEANUP_SOFTWARE";
    public static final String PHASE_DESC_CLEANUP_SOFTWARE = "PHASE_DESC_CLEANUP_SOFTWARE";
    
    public static final String STEP_NAME_DEINSTALL = "STEP_NAME_DEINSTALL";
    public static final String STEP_DESC_DEINSTALL = "STEP_DESC_DEINSTALL";
    
    public static final String PHASE_NAME_CLEANUP_CLUSTER_FILES = "PHASE_NAME_CLEANUP_CLUSTER_FILES";
    public static final String PHASE_DESC_CLEANUP_CLUSTER_FILES = "PHASE_DESC_CLEANUP_CLUSTER_FILES";
    
    public static final String STEP_NAME_REMOVE_CLUSTER_FILES = "STEP_NAME_REMOVE_CLUSTER_FILES";
    public static final String STEP_DESC_REMOVE_CLUSTER_FILES = "STEP_DESC_REMOVE_CLUSTER_FILES";
    
    public static final String STEP_NAME_REMOVE_ORCL_CLUSTER = "STEP_NAME_REMOVE_ORCL_CLUSTER";
    public static final String STEP_DESC_REMOVE_ORCL_CLUSTER = "STEP_DESC_REMOVE_ORCL_CLUSTER";
    
    public static final String STEP_NAME_RE_READ_INITTAB = "STEP_NAME_RE_READ_INITTAB";
    public static final String STEP_DESC_RE_READ_INITTAB = "STEP_DESC_RE_READ_INITTAB";
    
    public static final String PHASE_NAME_AGENT_RECONFIG = "PHASE_NAME_AGENT_RECONFIG";
    public static final String PHASE_DESC_AGENT_RECONFIG = "PHASE_DESC_AGENT_RECONFIG";
    
    /**
     * Starting and stopping a blackout are separate compute step pairs, so each can be labelled on
     * its own.
     */
    public static final String COMPUTE_NAME_START_BLACKOUT = "COMPUTE_NAME_START_BLACKOUT";
    public static final String COMPUTE_DESC_START_BLACKOUT = "COMPUTE_DESC_START_BLACKOUT";
    
    public static final String COMPUTE_NAME_STOP_BLACKOUT = "COMPUTE_NAME_STOP_BLACKOUT";
    public static final String COMPUTE_DESC_STOP_BLACKOUT = "COMPUTE_DESC_STOP_BLACKOUT";
    
    public static final String STEP_NAME_DISCOVER_NODES = "STEP_NAME_DISCOVER_NODES";
    public static final String STEP_DESC_DISCOVER_NODES = "STEP_DESC_DISCOVER_NODES";
    
    public static final String STEP_NAME_UPDATE_AGENT_NODELIST = "STEP_NAME_UPDATE_AGENT_NODELIST";
    public static final String STEP_DESC_UPDATE_AGENT_NODELIST = "STEP_DESC_UPDATE_AGENT_NODELIST";
    
    public static final String STEP_NAME_UNRACIFY_AGENT = "STEP_NAME_UNRACIFY_AGENT";
    public static final String STEP_DESC_UNRACIFY_AGENT = "STEP_DESC_UNRACIFY_AGENT";
    
    public static final String STEP_NAME_DETACH_HOME = "STEP_NAME_DETACH_HOME";
    public static final String STEP_DESC_DETACH_HOME = "STEP_DESC_DETACH_HOME";
    
    /**
     * The deconfiguration keys come in two groups. PHASE_NAME_DECONFIG comes with download and
     * staging steps and an enable compute step. PHASE_NAME_RUN_DECONFIG is a separate phase pair
     * with its own STEP_NAME_RUN_DECONFIG step.
     */
    public static final String PHASE_NAME_DECONFIG = "PHASE_NAME_DECONFIG";
    public static final String PHASE_DESC_DECONFIG = "PHASE_DESC_DECONFIG";
    
    public static final String STEP_NAME_DECONFIG_DOWNLOAD = "STEP_NAME_DECONFIG_DOWNLOAD";
    public static final String STEP_DESC_DECONFIG_DOWNLOAD = "STEP_DESC_DECONFIG_DOWNLOAD";
    
    public static final String COMPUTE_NAME_ENABLE_DECONFIG = "COMPUTE_NAME_ENABLE_DECONFIG";
    public static final String COMPUTE_DESC_ENABLE_DECONFIG = "COMPUTE_DESC_ENABLE_DECONFIG";
    
    public static final String STEP_NAME_DECONFIG_STAGING = "STEP_NAME_DECONFIG_STAGING";
    public static final String STEP_DESC_DECONFIG_STAGING = "STEP_DESC_DECONFIG_STAGING";
    
    public static final String STEP_NAME_REMOVE_CRS_INVENTORY = "STEP_NAME_REMOVE_CRS_INVENTORY";
    public static final String STEP_DESC_REMOVE_CRS_INVENTORY = "STEP_DESC_REMOVE_CRS_INVENTORY";
    
    public static final String PHASE_NAME_RUN_DECONFIG = "PHASE_NAME_RUN_DECONFIG";
    public static final String PHASE_DESC_RUN_DECONFIG = "PHASE_DESC_RUN_DECONFIG";
    
    public static final String STEP_NAME_RUN_DECONFIG = "STEP_NAME_RUN_DECONFIG";
    public static final String STEP_DESC_RUN_DECONFIG = "STEP_DESC_RUN_DECONFIG";
    
    public static final String PHASE_NAME_RECONFIG_TGT_AGNT = "PHASE_NAME_RECONFIG_TGT_AGNT";
    public static final String PHASE_DESC_RECONFIG_TGT_AGNT = "PHASE_DESC_RECONFIG_TGT_AGNT";
    
    public static final String COMPUTE_NAME_TARGET_REMOVAL = "COMPUTE_NAME_TARGET_REMOVAL";
    public static final String COMPUTE_DESC_TARGET_REMOVAL = "COMPUTE_DESC_TARGET_REMOVAL";
    
    public static final String PHASE_NAME_CLEANUP_SOFTWARE_FROM_HOME = "PHASE_NAME_CLEANUP_SOFTWARE_FROM_HOME";
    public static final String PHASE_DESC_CLEANUP_SOFTWARE_FROM_HOME = "PHASE_DESC_CLEANUP_SOFTWARE_FROM_HOME";
    
    public static final String STEP_NAME_RUN_ORAINST_ROOT = "STEP_NAME_RUN_ORAINST_ROOT";
    public static final String STEP_DESC_RUN_ORAINST_ROOT = "STEP_DESC_RUN_ORAINST_ROOT";
    
    /**
     * Two headings are each shared by two descriptions. DIR_HDR_EXE_PREREQ_CHECKS goes with either
     * the EC or the RAC description, and DIR_HDR_VERIFY_FIXES does the same with its own EC and
     * RAC descriptions, so the caller picks the description. The check-if-fixup and fixup headings
     * each have a single description.
     */
    public static final String DIR_HDR_EXE_PREREQ_CHECKS = "DIR_HDR_EXE_PREREQ_CHECKS";
    public static final String DIR_DESC_EC_EXE_PREREQ_CHECKS = "DIR_DESC_EC_EXE_PREREQ_CHECKS";
    public static final String DIR_DESC_RAC_EXE_PREREQ_CHECKS = "DIR_DESC_RAC_EXE_PREREQ_CHECKS"; 
    public static final String DIR_HDR_EXE_CHECK_IF_FIXUP_REQ = "DIR_HDR_EXE_CHECK_IF_FIXUP_REQ";
    public static final String DIR_DESC_EXE_CHECK_IF_FIXUP_REQ = "DIR_DESC_EXE_CHECK_IF_FIXUP_REQ"; 
    public static final String DIR_HDR_EXE_FIXUP = "DIR_HDR_EXE_FIXUP";
    public static final String DIR_DESC_EXE_FIXUP = "DIR_DESC_EXE_FIXUP";
    public static final String DIR_HDR_VERIFY_FIXES = "DIR_HDR_VERIFY_FIXES";
    public static final String DIR_DESC_EC_VERIFY_FIXES = "DIR_DESC_EC_VERIFY_FIXES";   
    public static final String DIR_DESC_RAC_VERIFY_FIXES = "DIR_DESC_RAC_VERIFY_FIXES";  
    /**
     * This block has one phase heading, PHASE_HDR_FORMAT_LOCATIONS, plus directive pairs for ASM
     * and OCFS2. DIR_HDR_FORMAT_OCFS2 and DIR_DESC_FORMAT_OCFS2 are different strings from the
     * DIR_HDR_FORMAT_OCFS and DIR_DESC_FORMAT_OCFS keys declared earlier.
     */
    public static final String DIR_DESC_FORMAT_ASM = "DIR_DESC_FORMAT_ASM";  
    public static final String DIR_DESC_FORMAT_OCFS2 = "DIR_DESC_FORMAT_OCFS2";
    public static final String PHASE_HDR_FORMAT_LOCATIONS= "PHASE_HDR_FORMAT_LOCATIONS";
    public static final String DIR_HDR_FORMAT_ASM = "DIR_HDR_FORMAT_ASM";
    public static final String DIR_HDR_FORMAT_OCFS2 = "DIR_HDR_FORMAT_OCFS2";
    /**
     * These ASM keys are declared in mixed order, often description before heading. They cover
     * registration, install, stage setup, deploy, cleanup, verify and configuration.
     * PHASE_DESC_SETUP_STAGE_ALL, in the middle of this run, has no heading partner in the class.
     */
    public static final String DIR_DESC_REG_ASM = "DIR_DESC_REG_ASM";
    public static final String DIR_HDR_REG_ASM = "DIR_HDR_REG_ASM";
    public static final String DIR_DESC_INSTALL_ASM = "DIR_DESC_INSTALL_ASM";
    public static final String DIR_HDR_INSTALL_ASM = "DIR_HDR_INSTALL_ASM";
    public static final String DIR_DESC_SETUP_ASM_STAGE = "DIR_DESC_SETUP_ASM_STAGE";
    public static final String PHASE_DESC_SETUP_STAGE_ALL = "PHASE_DESC_SETUP_STAGE_ALL";
    public static final String DIR_HDR_SETUP_ASM_STAGE = "DIR_HDR_SETUP_ASM_STAGE"; 
    public static final String PHASE_HDR_DEPLOY_ASM = "PHASE_HDR_DEPLOY_ASM";
    public static final String DIR_HDR_CLEANUP_ASM = "DIR_HDR_CLEANUP_ASM";
    public static final String DIR_DESC_ASM_VERIFY = "DIR_DESC_ASM_VERIFY";
    public static final String DIR_HDR_ASM_VERIFY = "DIR_HDR_ASM_VERIFY";
    public static final String DIR_DESC_ASM_CONFIG = "DIR_DESC_ASM_CONFIG";
    public static final String DIR_HDR_ASM_CONFIG = "DIR_HDR_ASM_CONFIG";
    public static final String PHASE_DESC_ASM_VERIFY = "PHASE_DESC_ASM_VERIFY";
    public static final String PHASE_HDR_ASM_VERIFY = "PHASE_HDR_ASM_VERIFY";
    public static final String PHASE_DESC_ASM_CONF = "PHASE_DESC_ASM_CONF";
    public static final String PHASE_HDR_ASM_CONF = "PHASE_HDR_ASM_CONF";
    public static final String PHASE_DESC_DEPLOY_ASM = "PHASE_DESC_DEPLOY_ASM";
    public static final String PHASE_HDR_CLEAN_ASM = "PHASE_HDR_CLEAN_ASM";
    public static final String PHASE_DESC_CLEAN_ASM = "PHASE_DESC_CLEAN_ASM";
    public static final String DIR_DESC_CLEANUP_ASM = "DIR_DESC_CLEANUP_ASM";  
    /**
     * Target registration keys exist as both a phase pair and a directive pair with the same stem.
     */
    public static final String PHASE_HDR_REGISTER_TARGETS_WITH_AGENT = "PHASE_HDR_REGISTER_TARGETS_WITH_AGENT";
    public static final String PHASE_DESC_REGISTER_TARGETS_WITH_AGENT = "PHASE_DESC_REGISTER_TARGETS_WITH_AGENT";
    public static final String DIR_HDR_REGISTER_TARGETS_WITH_AGENT = "DIR_HDR_REGISTER_TARGETS_WITH_AGENT";
    public static final String DIR_DESC_REGISTER_TARGETS_WITH_AGENT = "DIR_DESC_REGISTER_TARGETS_WITH_AGENT";
    /**
     * These keys cover installing and removing cvuqdisk and updating file permissions.
     * DIR_HDR_UPD_FILE_PER is a different string from DIR_UPDATE_FILE_PERM_NAME, which is declared
     * further down, and both exist.
     */
    public static final String PHASE_HDR_INST_CVUQDISK = "PHASE_HDR_INST_CVUQDISK";
    public static final String PHASE_DESC_INST_CVUQDISK = "PHASE_DESC_INST_CVUQDISK";
    public static final String DIR_HDR_INST_CVUQDISK = "DIR_HDR_INST_CVUQDISK";
    public static final String DIR_DESC_INST_CVUQDISK = "DIR_DESC_INST_CVUQDISK";
    public static final String DIR_HDR_REM_CVUQDISK = "DIR_HDR_REM_CVUQDISK";
    public static final String DIR_DESC_REM_CVUQDISK = "DIR_DESC_REM_CVUQDISK";
    public static final String DIR_HDR_UPD_FILE_PER = "DIR_HDR_UPD_FILE_PER";
    public static final String DIR_DESC_UPD_FILE_PER = "DIR_DESC_UPD_FILE_PER";
    /**
     * PHASE_CHECK_MEM and DIR_CHECK_MEM are bare names whose descriptions insert DESC_ after the
     * prefix, giving PHASE_DESC_CHECK_MEM and DIR_DESC_CHECK_MEM. The sanity check that follows
     * appends _DESC instead.
     */
    public static final String PHASE_CHECK_MEM = "PHASE_CHECK_MEM";
    public static final String PHASE_DESC_CHECK_MEM = "PHASE_DESC_CHECK_MEM";
    public static final String DIR_CHECK_MEM = "DIR_CHECK_MEM";
    public static final String DIR_DESC_CHECK_MEM = "DIR_DESC_CHECK_MEM";    
    public static final String PHASE_SANITY_CHECK = "PHASE_SANITY_CHECK";
    public static final String PHASE_SANITY_CHECK_DESC = "PHASE_SANITY_CHECK_DESC";
    /**
     * The agent reconfiguration and nodelist update keys each come as a DIR pair and a PHASE pair
     * in the x_NAME and x_DESC form. They differ from PHASE_NAME_AGENT_RECONFIG and
     * PHASE_NAME_UPDATE_NODELIST in the delete block.
     */
    public static final String DIR_AGENT_RECONFIGURATION_NAME = "DIR_AGENT_RECONFIGURATION_NAME";
    public static final String DIR_AGENT_RECONFIGURATION_DESC = "DIR_AGENT_RECONFIGURATION_DESC";
    public static final String PHASE_AGENT_RECONFIGURATION_NAME = "PHASE_AGENT_RECONFIGURATION_NAME";
    public static final String PHASE_AGENT_RECONFIGURATION_DESC = "PHASE_AGENT_RECONFIGURATION_DESC";
    public static final String DIR_UPDATE_NODELIST_NAME = "DIR_UPDATE_NODELIST_NAME";
    public static final String DIR_UPDATE_NODELIST_DESC = "DIR_UPDATE_NODELIST_DESC";
    public static final String PHASE_UPDATE_NODELIST_NAME = "PHASE_UPDATE_NODELIST_NAME";
    public static final String PHASE_UPDATE_NODELIST_DESC = "PHASE_UPDATE_NODELIST_DESC";
    public static final String PHASE_NAME_DISCOVER_NODES = "PHASE_NAME_DISCOVER_NODES";
    public static final String PHASE_DESC_DISCOVER_NODES = "PHASE_DESC_DISCOVER_NODES";
    public static final String STEP_NAME_EXEC_PREUPDATE = "STEP_NAME_EXEC_PREUPDATE";
    public static final String STEP_DESC_EXEC_PREUPDATE = "STEP_DESC_EXEC_PREUPDATE";
    /**
     * The name key here contains NODEAPPS while the description declared next to it contains
     * NODES, so this pair cannot be matched by changing NAME to DESC.
     */
    public static final String STEP_NAME_REMOVE_NODEAPPS_FROM_CRS = "STEP_NAME_REMOVE_NODEAPPS_FROM_CRS";
    public static final String STEP_DESC_REMOVE_NODES_FROM_CRS = "STEP_DESC_REMOVE_NODES_FROM_CRS";
    
    public static final String DIR_STAGE_SSH_NAME = "DIR_STAGE_SSH_NAME";
    public static final String DIR_STAGE_SSH_DESC = "DIR_STAGE_SSH_DESC";
    public static final String DIR_HDR_CREATE_DIR = "DIR_HDR_CREATE_DIR";
    public static final String DIR_DESC_CREATE_DIR = "DIR_DESC_CREATE_DIR";
    public static final String DIR_PRE_ROOT_NAME = "DIR_PRE_ROOT_NAME";
    public static final String DIR_PRE_ROOT_DESC = "DIR_PRE_ROOT_DESC";
    /**
     * Cluster preparation and CRS config cleanup each have a phase heading, a phase description
     * and a directive description, with no DIR_HDR key of their own.
     */
    public static final String PHASE_HDR_PREP_CLUSTERWARE = "PHASE_HDR_PREP_CLUSTERWARE";
    public static final String PHASE_DESC_PREP_CLUSTERWARE = "PHASE_DESC_PREP_CLUSTERWARE";
    public static final String DIR_DESC_PREP_CLUSTERWARE = "DIR_DESC_PREP_CLUSTERWARE"; 
    public static final String PHASE_HDR_CLEANUP_CRS_CONFIG = "PHASE_HDR_CLEANUP_CRS_CONFIG";
    public static final String PHASE_DESC_CLEANUP_CRS_CONFIG = "PHASE_DESC_CLEANUP_CRS_CONFIG";
    public static final String DIR_DESC_CLEANUP_CRS_CONFIG = "DIR_DESC_CLEANUP_CRS_CONFIG"; 
    public static final String PHASE_HDR_INIT_CRS = "PHASE_HDR_INIT_CRS";
    public static final String PHASE_DESC_INIT_CRS = "PHASE_DESC_INIT_CRS";  
    /**
     * The OCR backup phase has a generic heading and a _WIN heading, with step descriptions
     * STEP_DESC_SHOW_BACKUP_OCR and STEP_DESC_SHOW_BACKUP_OCR_WIN. The phase description has no
     * Windows variant.
     */
    public static final String PHASE_HDR_SHOW_BACKUP_OCR = "PHASE_HDR_SHOW_BACKUP_OCR";
    public static final String PHASE_DESC_SHOW_BACKUP_OCR = "PHASE_DESC_SHOW_BACKUP_OCR";
    public static final String PHASE_HDR_SHOW_BACKUP_OCR_WIN = "PHASE_HDR_SHOW_BACKUP_OCR_WIN";
    public static final String STEP_DESC_SHOW_BACKUP_OCR = "STEP_DESC_SHOW_BACKUP_OCR";
    public static final String STEP_DESC_SHOW_BACKUP_OCR_WIN = "STEP_DESC_SHOW_BACKUP_OCR_WIN";
  
    public static final String DIR_UPDATE_FILE_PERM_NAME = "DIR_UPDATE_FILE_PERM_NAME";
    public static final String DIR_UPDATE_FILE_PERM_DESC = "DIR_UPDATE_FILE_PERM_DESC";  
    
    
    
    /**
     * EM registration for DB targets and for ASM targets each has a phase pair and a compute step
     * pair. In both, the compute description inserts DESC_ after COMPUTE_STEP_.
     */
    public static final String PHASE_REGISTER_DB_TGTS_TO_EM = "PHASE_REGISTER_DB_TGTS_TO_EM";
    public static final String PHASE_DESC_REGISTER_DB_TGTS_TO_EM = "PHASE_DESC_REGISTER_DB_TGTS_TO_EM";
    public static final String COMPUTE_STEP_REGISTER_DB_TGTS_TO_EM = "COMPUTE_STEP_REGISTER_DB_TGTS_TO_EM";
    public static final String COMPUTE_STEP_DESC_REGISTER_DB_TGTS_TO_EM = "COMPUTE_STEP_DESC_REGISTER_DB_TGTS_TO_EM";
    public static final String PHASE_REGISTER_ASM_TGTS_TO_EM = "PHASE_REGISTER_ASM_TGTS_TO_EM";
    public static final String PHASE_DESC_REGISTER_ASM_TGTS_TO_EM = "PHASE_DESC_REGISTER_ASM_TGTS_TO_EM";
    public static final String COMPUTE_STEP_REGISTER_ASM_TGTS_TO_EM = "COMPUTE_STEP_REGISTER_ASM_TGTS_TO_EM";
    public static final String COMPUTE_STEP_DESC_REGISTER_ASM_TGTS_TO_EM = "COMPUTE_STEP_DESC_REGISTER_ASM_TGTS_TO_EM";
    /**
     * Clearing raw devices has a phase heading and description pair and a directive name and
     * description pair.
     */
    public static final String PHASE_HDR_CLEAR_RAW_DEVICES = "PHASE_HDR_CLEAR_RAW_DEVICES";
    public static final String PHASE_DESC_CLEAR_RAW_DEVICES = "PHASE_DESC_CLEAR_RAW_DEVICES";
    
    public static final String DIR_CLEAR_RAW_DEVICES_NAME = "DIR_CLEAR_RAW_DEVICES_NAME";
    public static final String DIR_CLEAR_RAW_DEVICES_DESC = "DIR_CLEAR_RAW_DEVICES_DESC";  
    
    /**
     * These are the name and description keys for the OCM configuration job. The 112RACPROV
     * procedure description after them has no name key of its own here.
     */
    public static final String OCM_CONFIG_JOB_NAME = "OCM_CONFIG_JOB_NAME";
    public static final String OCM_CONFIG_JOB_DESC = "OCM_CONFIG_JOB_DESC";
    public static final String PROCEDURE_DESC_112RACPROV = "PROCEDURE_DESC_112RACPROV";

    /**
     * for CHECK_ORADATA  host cmd step in db and ec install tb
     */
    public static final String VERIFY_ORADATA_HOST_CMD_STEP = "VERIFY_ORADATA_HOST_CMD_STEP";
    public static final String VERIFY_ORADATA_HOST_CMD_STEP_DESC = "VERIFY_ORADATA_HOST_CMD_STEP_DESC";
    /**
     * The inventory pointer verification keys follow the bare-name plus _DESC form used by the
     * host command steps near the top.
     */
    public static final String VERIFY_INVENTORY_POINTER = "VERIFY_INVENTORY_POINTER";
    public static final String VERIFY_INVENTORY_POINTER_DESC = "VERIFY_INVENTORY_POINTER_DESC";
    
    //Added for COPY_DBCA_RESP_FILE Host cmd step
    public static final String COMP_COPY_DBCA_RESP_FILE = "COMP_COPY_DBCA_RESP_FILE";
    public static final String COMP_COPY_DBCA_RESP_FILE_DESC = "COMP_COPY_DBCA_RESP_FILE_DESC";
    //Added for COPY_DBCA_TMPL_FILE Host cmd step
    public static final String COMP_COPY_DBCA_TMPL_FILE = "COMP_COPY_DBCA_TMPL_FILE";
    public static final String COMP_COPY_DBCA_TMPL_FILE_DESC = "COMP_COPY_DBCA_TMPL_FILE_DESC";

    /**
     * The constructor is private and empty, so no instance can be created from outside the class,
     * and nothing inside creates one.
     */
    private RacProvDeplProcRBID() {}
}
