/*
 * Holds the message keys used with the FmwProvisioningClientSideMsg class name. getInventory
 * builds verb usage, summary and help group keys from them, and the verb base class formats
 * EMPTY_ARGUMENT_ERR with the bundle it loads for the command's locale. Each constant is a plain
 * string, so a lookup depends only on its value.
 */
package oracle.sysman.fmw.provisioning.emcli.client;

public class FmwProvisioningClientSideMsgID {
  /**
   * checkEmptyArgValue formats this key when an option is present but blank. Its single argument
   * is the option name with a dash, so key name gives -name, and each message is appended to
   * clientErr on its own line.
   */
  public static final String EMPTY_ARGUMENT_ERR = "EMPTY_ARGUMENT_ERR";
  /**
   * INVALID_PROFILE_TARGET_TYPE, NO_SOA_OR_OSB and INVALID_PRODUCT hold the same value, so all
   * three select one entry.
   */
  public static final String INVALID_PROFILE_TARGET_TYPE = "OBSOLETE";
  public static final String PRODUCT_FILE_ABSENT = "PRODUCT_FILE_ABSENT";
  public static final String NO_SOA_OR_OSB = "OBSOLETE";
  public static final String INVALID_PRODUCT = "OBSOLETE";
  public static final String INVALID_SOURCE_TYPE = "INVALID_SOURCE_TYPE";
  public static final String HOST_AND_CRED_SIZE_MISMATCH = "HOST_AND_CRED_SIZE_MISMATCH";
  
  //FMWPROVISIONING
  public static final String FMWPROV_HELP_GROUP = "FMWPROV_HELP_GROUP";
  
  //GENERIC PROV
  public static final String GENERIC_PROV_HELP_GROUP = "GENERIC_PROV_HELP_GROUP";

  //JVMD
  public static final String JVMD_HELP_GROUP = "JVMD_HELP_GROUP";
  
  //GENERIC PROV - generic_prov_help_group
  public static final String PROVISION_ROFILE_USAGE = "PROVISION_ROFILE_USAGE";
  /**
   * The pairs from here through CREATE_FMWPROFILE_SUMMARY serve the five verbs of
   * generic_prov_help_group.
   */
  public static final String PROVISION_PROFILE_SUMMARY = "PROVISION_PROFILE_SUMMARY";
  public static final String LIST_GENERIC_PROFILES_USAGE = "LIST_GENERIC_PROFILES_USAGE";
  public static final String LIST_GENERIC_PROFILES_SUMMARY = "LIST_GENERIC_PROFILES_SUMMARY";
  public static final String DELETE_GENERIC_PROFILE_USAGE = "DELETE_GENERIC_PROFILE_USAGE";
  public static final String DELETE_GENERIC_PROFILE_SUMMARY = "DELETE_GENERIC_PROFILE_SUMMARY";
  public static final String LIST_PARAMETERS_USAGE = "LIST_PARAMETERS_USAGE";
  public static final String LIST_PARAMETERS_SUMMARY = "LIST_PARAMETERS_SUMMARY";
  public static final String CREATE_FMWPROFILE_USAGE = "CREATE_FMWPROFILE_USAGE";
  public static final String CREATE_FMWPROFILE_SUMMARY = "CREATE_FMWPROFILE_SUMMARY";
  
  //FMWPROVISIONING
  public static final String CREATE_FMW_DOMAIN_PROFILE_USAGE = "CREATE_FMW_DOMAIN_PROFILE_USAGE";
  /**
   * The pairs from here down serve the eight verbs of fmwprov_help_group.
   */
  public static final String CREATE_FMW_DOMAIN_PROFILE_SUMMARY = "CREATE_FMW_DOMAIN_PROFILE_SUMMARY";
  public static final String CREATE_FMW_HOME_PROFILE_USAGE = "CREATE_FMW_HOME_PROFILE_USAGE";
  public static final String CREATE_FMW_HOME_PROFILE_SUMMARY = "CREATE_FMW_HOME_PROFILE_SUMMARY";
  public static final String CREATE_INST_MEDIA_PROFILE_USAGE = "CREATE_INST_MEDIA_PROFILE_USAGE";
  public static final String CREATE_INST_MEDIA_PROFILE_SUMMARY = "CREATE_INST_MEDIA_PROFILE_SUMMARY";
  public static final String LIST_FMWPROFILES_USAGE = "LIST_FMWPROFILES_USAGE";
  public static final String LIST_FMWPROFILES_SUMMARY = "LIST_FMWPROFILES_SUMMARY";
  public static final String DELETE_FMWPROFILE_USAGE = "DELETE_FMWPROFILE_USAGE";
  public static final String DELETE_FMWPROFILE_SUMMARY = "DELETE_FMWPROFILE_SUMMARY";
  public static final String DESCRIBE_FMWPROFILE_USAGE = "DESCRIBE_FMWPROFILE_USAGE";
  public static final String DESCRIBE_FMWPROFILE_SUMMARY = "DESCRIBE_FMWPROFILE_SUMMARY";
  public static final String DOMAIN_SCALEDOWN_SUMMARY = "DOMAIN_SCALEDOWN_SUMMARY";
  public static final String DOMAIN_SCALEDOWN_USAGE = "DOMAIN_SCALEDOWN_USAGE";
  public static final String CREATE_PARTITION_PROFILE_SUMMARY = "CREATE_PARTITION_PROFILE_SUMMARY";
  public static final String CREATE_PARTITION_PROFILE_USAGE = "CREATE_PARTITION_PROFILE_USAGE";
  
  //JVMD - jvmd_help_group
  public static final String DEPLOY_JVMD_SUMMARY = "DEPLOY_JVMD_SUMMARY";
  /**
   * This key, together with DEPLOY_JVMD_SUMMARY, is the only pair for jvmd_help_group and belongs
   * to deploy_jvmd.
   */
  public static final String DEPLOY_JVMD_USAGE = "DEPLOY_JVMD_USAGE";
  
}
