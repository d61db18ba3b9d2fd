/*
 * Holds the string keys and package-level ResourceKey constants for assignment messages, all
 * resolved through one MessageLocalizer bound to the resource bundle named after
 * AssignmentProperties. Public key strings let code outside the package name a message, while the
 * package-private ResourceKey constants wrap those same strings for use inside the package. Each
 * wrapper is built by the private constructor and passed to the ProvisionRsrc superclass. Lookups
 * then reach the shared localizer through the getMessageLocalizer override. Every key string is a
 * compile-time constant made by joining a prefix to a suffix, so its value is fixed before any
 * static initializer runs.
 */
package oracle.sysman.emgc.provision.assignment;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class AssignmentRsrc extends ProvisionRsrc
{
  /**
   * Used only to reach the class loader that the localizer is given below.
   */
  private static final Class THIS_CLASS = AssignmentRsrc.class;
  /**
   * The bundle name is the fully qualified class name,
   * "oracle.sysman.emgc.provision.assignment.AssignmentProperties", and not a properties file
   * path.
   */
  private static final String RSRC_BUNDLE = AssignmentProperties.class.getName();

  /**
   * Static fields initialize in textual order, and neither THIS_CLASS nor RSRC_BUNDLE is a
   * compile-time constant, so both must stay declared above this line. Moving this line above them
   * would pass null for the bundle name and throw a NullPointerException on
   * THIS_CLASS.getClassLoader().
   */
  protected static final MessageLocalizer LOCALIZER   = MessageLocalizer.createMessageLocalizer(PROVISION_LOCALIZER, RSRC_BUNDLE,
      THIS_CLASS.getClassLoader());

  /**
   * The prefixes are joined at compile time, so for example NO_DEFAULT_DICTIONARY_FOUND_KEY below
   * is the literal "ERR_NoDefaultDictionaryFound".
   */
  private static final String ERROR_PREFIX            = "ERR_";
  private static final String TARGET_PREFIX           = "TARGET_";
  private static final String ASSIGNMENT_PREFIX       = "ASSIGNMENT_";
  private static final String ASSIGNMENT_SUBTYPE_PREFIX       = "ASSIGNMENT_SUBTYPE_";  
  private static final String NAME_PREFIX             = "NAME_";

  public static final String NO_DEFAULT_DICTIONARY_FOUND_KEY = ERROR_PREFIX + "NoDefaultDictionaryFound";
  /**
   * These two keys take no prefix, so the bundle entries are looked up exactly as "hw" and
   * "default_image".
   */
  public static final String TARGET_HARDWARE_SERVER_KEY = "hw";
  public static final String TARGET_DEFAULT_IMAGE_KEY = "default_image";
  public static final String TARGET_CLUSTER_KEY           = TARGET_PREFIX + "cluster";
  public static final String TARGET_SUITE_INSTANCE_KEY    = TARGET_PREFIX + "suite_instance";

  public static final String ASSIGNMENT_IMAGE_KEY         = ASSIGNMENT_PREFIX + "image";
  public static final String ASSIGNMENT_SUITE_KEY         = ASSIGNMENT_PREFIX + "suite";
  public static final String ASSIGNMENT_SUITE_IMAGE_KEY   = ASSIGNMENT_PREFIX + "suite_image";
  public static final String ASSIGNMENT_CLUSTER_KEY       = ASSIGNMENT_PREFIX + "cluster";

  /**
   * Subtype keys come out as, for example, "ASSIGNMENT_SUBTYPE_create" and
   * "ASSIGNMENT_SUBTYPE_remove_node", with the lower-case suffix kept as written.
   */
  public static final String ASSIGNMENT_SUBTYPE_CREATE_KEY         = ASSIGNMENT_SUBTYPE_PREFIX + "create";
  public static final String ASSIGNMENT_SUBTYPE_DELETE_KEY       = ASSIGNMENT_SUBTYPE_PREFIX + "delete";
  public static final String ASSIGNMENT_SUBTYPE_REPROVISION_KEY         = ASSIGNMENT_SUBTYPE_PREFIX + "reprovision";
  public static final String ASSIGNMENT_SUBTYPE_ADD_NODE_KEY         = ASSIGNMENT_SUBTYPE_PREFIX + "add_node";
  public static final String ASSIGNMENT_SUBTYPE_REMOVE_NODE_KEY         = ASSIGNMENT_SUBTYPE_PREFIX + "remove_node";
  public static final String ASSIGNMENT_SUBTYPE_EDIT_KEY   = ASSIGNMENT_SUBTYPE_PREFIX + "edit";
  /**
   * Property-name keys all start with "NAME_". PATCH_GROUP_NAME, MONITORING_TEMPLATE_NAME and
   * every key from NFS_PROPERTY_KEY down exist here only as public strings and have no ResourceKey
   * constant below.
   */
  public static final String BOOT_SERVER_HOSTNAME_PROPERTY_KEY = NAME_PREFIX + "BootServerHostname";
  public static final String BOOT_SERVER_PATH_PROPERTY_KEY = NAME_PREFIX + "BootServerPath";
  public static final String DHCP_SERVER_HOSTNAME_PROPERTY_KEY = NAME_PREFIX + "DhcpServerHostname";
  public static final String DHCP_SERVER_PATH_PROPERTY_KEY = NAME_PREFIX + "DhcpServerPath";
  public static final String PATCH_GROUP_NAME_PROPERTY_KEY = NAME_PREFIX + "PatchGroupName";
  public static final String MONITORING_TEMPLATE_NAME_PROPERTY_KEY = NAME_PREFIX + "MonitoringTemplateName";
  public static final String IMAGE_PROPERTY_KEY           = NAME_PREFIX + "Image";
  public static final String SUITE_PROPERTY_KEY           = NAME_PREFIX + "Suite";
  public static final String NETWORK_PROFILE_PROPERTY_KEY = NAME_PREFIX + "NetworkProfile";
  public static final String STAGE_BASE_URL_PROPERTY_KEY  = NAME_PREFIX + "StageBaseUrl";
  public static final String STAGE_SHARED_MOUNTPOINT_PROPERTY_KEY  = NAME_PREFIX + "StageSharedMountPoint";
  public static final String MAC_ADDRESS_PROPERTY_KEY     = NAME_PREFIX + "MacAddress";
  public static final String IP_PREFIX_PROPERTY_KEY       = NAME_PREFIX + "IpPrefix";
  public static final String NFS_PROPERTY_KEY    = NAME_PREFIX + "NFS";
  public static final String FIREWALL_PROPERTY_KEY    = NAME_PREFIX + "FIREWALL";
  public static final String SYSCTL_PROPERTY_KEY    = NAME_PREFIX + "SYSCTL";
  public static final String NTP_PROPERTY_KEY    = NAME_PREFIX + "NTP";
  public static final String NIS_PROPERTY_KEY    = NAME_PREFIX + "NIS";
  public static final String ENABLESUDO_PROPERTY_KEY    = NAME_PREFIX + "ENABLE_SUDO"; 
  public static final String AGTINSUSR_PROPERTY_KEY    = NAME_PREFIX + "AGENT_INSTALL_USER";
  public static final String AGTINSGRP_PROPERTY_KEY    = NAME_PREFIX + "AGENT_INSTALL_GROUP";
  public static final String AGTINSLOC_PROPERTY_KEY    = NAME_PREFIX + "AGENT_INSTALL_LOC";
  public static final String AGTINSRPMPATH_PROPERTY_KEY    = NAME_PREFIX + "AGENT_INSTALL_RPM_PATH";
  public static final String INITTAB_PROPERTY_KEY    = NAME_PREFIX + "INITTAB";
  public static final String DISK_PROPERTY_KEY    = NAME_PREFIX + "DISK";
  public static final String SELINUX_PROPERTY_KEY    = NAME_PREFIX + "SELINUX";
  public static final String POSTSECTION_PROPERTY_KEY    = NAME_PREFIX + "POSTSECTION";
  public static final String ORACLEHOMEPATH_PROPERTY_KEY = NAME_PREFIX + "ORACLE_HOME_PATH";
  public static final String NO_OF_NICS_PROPERTY_KEY    = NAME_PREFIX + "NO_OF_NICS";
  
  /**
   * These wrappers have no access modifier, so only classes in this package can use them. Outside
   * callers must use the public key strings instead.
   */
  static final ResourceKey TARGET_HARDWARE_SERVER         = new AssignmentRsrc(TARGET_HARDWARE_SERVER_KEY);
  static final ResourceKey TARGET_DEFAULT_IMAGE         = new AssignmentRsrc(TARGET_DEFAULT_IMAGE_KEY);
   
  static final ResourceKey TARGET_CLUSTER                 = new AssignmentRsrc(TARGET_CLUSTER_KEY);
  static final ResourceKey TARGET_SUITE_INSTANCE          = new AssignmentRsrc(TARGET_SUITE_INSTANCE_KEY);
  static final ResourceKey NO_DEFAULT_DICTIONARY_FOUND    = new AssignmentRsrc(NO_DEFAULT_DICTIONARY_FOUND_KEY);
  static final ResourceKey ASSIGNMENT_IMAGE               = new AssignmentRsrc(ASSIGNMENT_IMAGE_KEY);
  static final ResourceKey ASSIGNMENT_SUITE               = new AssignmentRsrc(ASSIGNMENT_SUITE_KEY);
  static final ResourceKey ASSIGNMENT_SUITE_IMAGE         = new AssignmentRsrc(ASSIGNMENT_SUITE_IMAGE_KEY);
  static final ResourceKey ASSIGNMENT_CLUSTER             = new AssignmentRsrc(ASSIGNMENT_CLUSTER_KEY);

  static final ResourceKey ASSIGNMENT_SUBTYPE_CREATE             = new AssignmentRsrc(ASSIGNMENT_SUBTYPE_CREATE_KEY);
  static final ResourceKey ASSIGNMENT_SUBTYPE_DELETE             = new AssignmentRsrc(ASSIGNMENT_SUBTYPE_DELETE_KEY);
  static final ResourceKey ASSIGNMENT_SUBTYPE_REPROVISION             = new AssignmentRsrc(ASSIGNMENT_SUBTYPE_REPROVISION_KEY);
  static final ResourceKey ASSIGNMENT_SUBTYPE_ADD_NODE             = new AssignmentRsrc(ASSIGNMENT_SUBTYPE_ADD_NODE_KEY);
  static final ResourceKey ASSIGNMENT_SUBTYPE_REMOVE_NODE             = new AssignmentRsrc(ASSIGNMENT_SUBTYPE_REMOVE_NODE_KEY);
  static final ResourceKey ASSIGNMENT_SUBTYPE_EDIT   = new AssignmentRsrc(ASSIGNMENT_SUBTYPE_EDIT_KEY);

  static final ResourceKey BOOT_SERVER_HOSTNAME_PROPERTY = new AssignmentRsrc(BOOT_SERVER_HOSTNAME_PROPERTY_KEY);
  static final ResourceKey BOOT_SERVER_PATH_PROPERTY      = new AssignmentRsrc(BOOT_SERVER_PATH_PROPERTY_KEY);
  static final ResourceKey DHCP_SERVER_HOSTNAME_PROPERTY   = new AssignmentRsrc(DHCP_SERVER_HOSTNAME_PROPERTY_KEY);
  static final ResourceKey DHCP_SERVER_PATH_PROPERTY       = new AssignmentRsrc(DHCP_SERVER_PATH_PROPERTY_KEY);
  static final ResourceKey IMAGE_PROPERTY                 = new AssignmentRsrc(IMAGE_PROPERTY_KEY);
  static final ResourceKey SUITE_PROPERTY                 = new AssignmentRsrc(SUITE_PROPERTY_KEY);
  static final ResourceKey NETWORK_PROFILE_PROPERTY       = new AssignmentRsrc(NETWORK_PROFILE_PROPERTY_KEY);
  static final ResourceKey STAGE_BASE_URL_PROPERTY        = new AssignmentRsrc(STAGE_BASE_URL_PROPERTY_KEY);
  static final ResourceKey STAGE_SHARED_MOUNTPOINT_PROPERTY        = new AssignmentRsrc(STAGE_SHARED_MOUNTPOINT_PROPERTY_KEY);
  static final ResourceKey MAC_ADDRESS_PROPERTY           = new AssignmentRsrc(MAC_ADDRESS_PROPERTY_KEY);
  static final ResourceKey IP_PREFIX_PROPERTY             = new AssignmentRsrc(IP_PREFIX_PROPERTY_KEY);

  /**
   * Being private, this constructor stops any other class from making an AssignmentRsrc, so the
   * keys are limited to the constants declared here.
   */
  private AssignmentRsrc(String key)
  {
    super(key);
  }

  /**
   * Every key made by this class resolves against the single static LOCALIZER, so all of them read
   * from the same bundle and class loader.
   */
  @Override
  protected final MessageLocalizer getMessageLocalizer()
  {
    return LOCALIZER;
  }
}
