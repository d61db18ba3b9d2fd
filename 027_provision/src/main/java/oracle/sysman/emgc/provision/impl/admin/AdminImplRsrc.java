package oracle.sysman.emgc.provision.impl.admin;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Keys into AdminImplProperties, the provisioning admin code's messages; the VAL_NET_CONFIG_
 * keys are the value names a network configuration answers (NetworkConfigurationImpl.getValue),
 * and DEFAULT_IMAGE_ASN_NAME names a default image's assignment.
 */
public class AdminImplRsrc extends ResourceKey
{
  protected static final MessageLocalizer LOCALIZER =
    MessageLocalizer.createMessageLocalizer(AdminImplProperties.class.getName(), AdminImplRsrc.class.getClassLoader());

  public static final AdminImplRsrc DEFAULT_IMAGE_ASN_NAME = new AdminImplRsrc("default_image_asn_name_key");
  public static final AdminImplRsrc ERR_CHECKING_RANGE_CONFLICTS = new AdminImplRsrc("ERR_Failed_to_check_range_conflicts");
  public static final AdminImplRsrc ERR_CHECKING_RESVD_ADDR_CONFLICTS = new AdminImplRsrc("ERR_Failed_to_check_resvd_addr_conflicts");
  public static final AdminImplRsrc ERR_CONFLICT_UPDATE_DATA = new AdminImplRsrc("ERR_Error_Multiple_users_update_conflict");
  public static final AdminImplRsrc ERR_CREATING_ASSIGNMENT = new AdminImplRsrc("ERR_Failed_to_create_assignment");
  public static final AdminImplRsrc ERR_CREATING_ASSIGNMENT_STATE = new AdminImplRsrc("ERR_Failed_to_create_assignment_state");
  public static final AdminImplRsrc ERR_CREATING_BOOT_SERVER = new AdminImplRsrc("ERR_Failed_to_create_boot_server");
  public static final AdminImplRsrc ERR_CREATING_BOOT_SERVER_INSTANCE = new AdminImplRsrc("ERR_Failed_to_create_boot_server_instance");
  public static final AdminImplRsrc ERR_CREATING_DEFAULT_IMAGE = new AdminImplRsrc("ERR_Failed_to_create_default_image");
  public static final AdminImplRsrc ERR_CREATING_DEFAULT_IMAGE_INSTANCE = new AdminImplRsrc("ERR_Failed_to_create_default_image_instace");
  public static final AdminImplRsrc ERR_CREATING_DHCP_SERVER = new AdminImplRsrc("ERR_Failed_to_create_dhcp_server");
  public static final AdminImplRsrc ERR_CREATING_DHCP_SERVER_INSTANCE = new AdminImplRsrc("ERR_Failed_to_create_dhcp_server_instance");
  public static final AdminImplRsrc ERR_CREATING_IP_RANGE_INSTANCE = new AdminImplRsrc("ERR_Failed_to_create_ip_range");
  public static final AdminImplRsrc ERR_CREATING_NET_CONFIG = new AdminImplRsrc("ERR_Failed_to_create_net_config");
  public static final AdminImplRsrc ERR_CREATING_NET_CONFIG_INSTANCE = new AdminImplRsrc("ERR_Error_create_net_config_instance");
  public static final AdminImplRsrc ERR_CREATING_RPM = new AdminImplRsrc("ERR_Failed_to_create_rpm");
  public static final AdminImplRsrc ERR_CREATING_RPM_INSTANCE = new AdminImplRsrc("ERR_Failed_to_construct_rpm_instance");
  public static final AdminImplRsrc ERR_DAO_CONNECTION = new AdminImplRsrc("ERR_Failed_to_get_con_from_context");
  public static final AdminImplRsrc ERR_DAO_CONTEXT_NULL = new AdminImplRsrc("ERR_Context_null");
  public static final AdminImplRsrc ERR_DELETING_BOOT_SERVER = new AdminImplRsrc("ERR_Failed_to_delete_boot_server");
  public static final AdminImplRsrc ERR_DELETING_DEFAULT_IMAGE = new AdminImplRsrc("ERR_Failed_to_remove_default_image");
  public static final AdminImplRsrc ERR_DELETING_DHCP_SERVER = new AdminImplRsrc("ERR_Failed_to_delete_dhcp_server");
  public static final AdminImplRsrc ERR_DELETING_NET_CONFIG = new AdminImplRsrc("ERR_Failed_to_delete_net_config");
  public static final AdminImplRsrc ERR_DELETING_OWNER_RESVD_IPS = new AdminImplRsrc("ERR_Error_delete_owner_resvd_ips");
  public static final AdminImplRsrc ERR_DELETING_RPM = new AdminImplRsrc("ERR_Failed_to_delete_rpm");
  public static final AdminImplRsrc ERR_DELETING_SINGLE_RESVD_IP = new AdminImplRsrc("ERR_Error_delete_single_resvd_ip");
  public static final AdminImplRsrc ERR_FETCHING_BOOT_SERVER = new AdminImplRsrc("ERR_Failed_to_fetch_boot_server");
  public static final AdminImplRsrc ERR_FETCHING_DEFAULT_IMAGES = new AdminImplRsrc("ERR_Failed_to_fetch_default_image");
  public static final AdminImplRsrc ERR_FETCHING_DHCP_SERVER = new AdminImplRsrc("ERR_Failed_to_fetch_dhcp_server");
  public static final AdminImplRsrc ERR_FETCHING_IP_RANGE = new AdminImplRsrc("ERR_Failed_to_get_ip_ranges");
  public static final AdminImplRsrc ERR_FETCHING_IP_RESERVED = new AdminImplRsrc("ERR_Failed_to_fetch_resvd_ips");
  public static final AdminImplRsrc ERR_FETCHING_NET_CONFIG = new AdminImplRsrc("ERR_Error_fetching_net_config");
  public static final AdminImplRsrc ERR_FETCHING_OMS_DATA = new AdminImplRsrc("ERR_FETCHING_OMS_DATA");
  public static final AdminImplRsrc ERR_FETCHING_RPM = new AdminImplRsrc("ERR_Failed_to_fetch_rpm");
  public static final AdminImplRsrc ERR_FOUND_RANGE_OVERLAP = new AdminImplRsrc("ERR_Error_found_range_overlap");
  public static final AdminImplRsrc ERR_FREEING_RESVD_IP_ADDR = new AdminImplRsrc("ERR_Error_freeing_resvd_ip_addr");
  public static final AdminImplRsrc ERR_GEN_ASSIGNMENT_GUID_FETCH = new AdminImplRsrc("ERR_gen_failed_to_get_assignment_guid");
  public static final AdminImplRsrc ERR_GEN_BOOT_SERVER_CREATE = new AdminImplRsrc("ERR_gen_failed_to_create_boot_server");
  public static final AdminImplRsrc ERR_GEN_BOOT_SERVER_DELETE = new AdminImplRsrc("ERR_gen_failed_to_delete_boot_server");
  public static final AdminImplRsrc ERR_GEN_BOOT_SERVER_FETCH = new AdminImplRsrc("ERR_gen_failed_to_fetch_boot_server");
  public static final AdminImplRsrc ERR_GEN_BOOT_SERVER_UPDATE = new AdminImplRsrc("ERR_gen_failed_to_update_boot_server");
  public static final AdminImplRsrc ERR_GEN_DEFAULT_IMG_CREATE = new AdminImplRsrc("ERR_gen_failed_to_create_default_image");
  public static final AdminImplRsrc ERR_GEN_DEFAULT_IMG_DELETE = new AdminImplRsrc("ERR_gen_failed_to_delete_default_image");
  public static final AdminImplRsrc ERR_GEN_DEFAULT_IMG_UPDATE = new AdminImplRsrc("ERR_gen_failed_to_update_default_image");
  public static final AdminImplRsrc ERR_GEN_DEFAULT_IMG_UPDATE_STATUS = new AdminImplRsrc("ERR_gen_failed_to_update_prov_status");
  public static final AdminImplRsrc ERR_GEN_DHCP_SERVER_CREATE = new AdminImplRsrc("ERR_gen_failed_to_create_dhcp_server");
  public static final AdminImplRsrc ERR_GEN_DHCP_SERVER_DELETE = new AdminImplRsrc("ERR_gen_failed_to_delete_dhcp_server");
  public static final AdminImplRsrc ERR_GEN_DHCP_SERVER_FETCH = new AdminImplRsrc("ERR_gen_failed_to_fetch_dhcp_server");
  public static final AdminImplRsrc ERR_GEN_DHCP_SERVER_UPDATE = new AdminImplRsrc("ERR_gen_failed_to_update_dhcp_server");
  public static final AdminImplRsrc ERR_GEN_IMG_FETCH = new AdminImplRsrc("ERR_gen_failed_to_fetch_default_image");
  public static final AdminImplRsrc ERR_GEN_IP_RANGE_CREATE = new AdminImplRsrc("ERR_gen_failed_to_create_ip_address_range");
  public static final AdminImplRsrc ERR_GEN_IP_RANGE_DELETE = new AdminImplRsrc("ERR_gen_failed_to_delete_ip_address_range");
  public static final AdminImplRsrc ERR_GEN_IP_RANGE_FETCH = new AdminImplRsrc("ERR_gen_failed_to_fetch_ip_address_range");
  public static final AdminImplRsrc ERR_GEN_IP_RANGE_ORDER = new AdminImplRsrc("ERR_gen_invalid_ordering_of_ip_addresses");
  public static final AdminImplRsrc ERR_GEN_IP_RANGE_UPDATE = new AdminImplRsrc("ERR_gen_failed_to_update_ip_address_range");
  public static final AdminImplRsrc ERR_GEN_IP_RESERVED_CREATE = new AdminImplRsrc("ERR_gen_failed_to_create_reserved_ip_addrs");
  public static final AdminImplRsrc ERR_GEN_IP_RESERVED_DELETE = new AdminImplRsrc("ERR_gen_failed_to_delete_reserved_ip_addrs");
  public static final AdminImplRsrc ERR_GEN_IP_RESERVED_FETCH = new AdminImplRsrc("ERR_gen_failed_to_fetch_reserved_ip_addrs");
  public static final AdminImplRsrc ERR_GEN_NETWORK_CONFIGURATION_CREATE = new AdminImplRsrc("ERR_gen_failed_to_create_network_configuration");
  public static final AdminImplRsrc ERR_GEN_NETWORK_CONFIGURATION_DELETE = new AdminImplRsrc("ERR_gen_failed_to_delete_network_configuration");
  public static final AdminImplRsrc ERR_GEN_NETWORK_CONFIGURATION_FETCH = new AdminImplRsrc("ERR_gen_failed_to_fetch_network_configuration");
  public static final AdminImplRsrc ERR_GEN_NETWORK_CONFIGURATION_UPDATE = new AdminImplRsrc("ERR_gen_failed_to_update_network_configuration");
  public static final AdminImplRsrc ERR_GEN_NEW_IP_ADDR = new AdminImplRsrc("ERR_Error_generating_ip_addr");
  public static final AdminImplRsrc ERR_GEN_NO_VALID_IP_ADDR = new AdminImplRsrc("ERR_Error_no_valid_ip_addr_found");
  public static final AdminImplRsrc ERR_GEN_OMS_FETCH = new AdminImplRsrc("ERR_gen_failed_to_fetch_oms_data");
  public static final AdminImplRsrc ERR_GEN_RPM_CREATE = new AdminImplRsrc("ERR_gen_failed_to_create_rpm");
  public static final AdminImplRsrc ERR_GEN_RPM_DELETE = new AdminImplRsrc("ERR_gen_failed_to_delete_rpm");
  public static final AdminImplRsrc ERR_GEN_RPM_FETCH = new AdminImplRsrc("ERR_gen_failed_to_fetch_rpm");
  public static final AdminImplRsrc ERR_GEN_RPM_UPDATE = new AdminImplRsrc("ERR_gen_failed_to_update_rpm");
  public static final AdminImplRsrc ERR_GETTING_ASSIGNMENT = new AdminImplRsrc("ERR_Failed_to_get_assignment");
  public static final AdminImplRsrc ERR_INITIATE_STAGING_DEFAULT_IMAGE = new AdminImplRsrc("ERR_Failed_to_initiate_staging");
  public static final AdminImplRsrc ERR_INVALID_CATEGORY_NAME = new AdminImplRsrc("ERR_Error_category_name_unrecognized");
  public static final AdminImplRsrc ERR_IP_ADDRESS_IN_USE = new AdminImplRsrc("ERR_Error_ip_addr_in_use");
  public static final AdminImplRsrc ERR_OWNER_URN_NULL = new AdminImplRsrc("ERR_Error_owner_urn_null");
  public static final AdminImplRsrc ERR_SETTING_CONTEXT = new AdminImplRsrc("ERR_Failed_to_set_context");
  public static final AdminImplRsrc ERR_SQL_ASSIGNMENT_GUID_FETCH = new AdminImplRsrc("ERR_sql_failed_to_get_assignment_guid");
  public static final AdminImplRsrc ERR_SQL_BOOT_SERVER_CREATE = new AdminImplRsrc("ERR_sql_failed_to_create_boot_server");
  public static final AdminImplRsrc ERR_SQL_BOOT_SERVER_DELETE = new AdminImplRsrc("ERR_sql_failed_to_delete_boot_server");
  public static final AdminImplRsrc ERR_SQL_BOOT_SERVER_FETCH = new AdminImplRsrc("ERR_sql_failed_to_fetch_boot_server");
  public static final AdminImplRsrc ERR_SQL_BOOT_SERVER_UPDATE = new AdminImplRsrc("ERR_sql_failed_to_update_boot_server");
  public static final AdminImplRsrc ERR_SQL_DEFAULT_IMG_CREATE = new AdminImplRsrc("ERR_sql_failed_to_create_default_image");
  public static final AdminImplRsrc ERR_SQL_DEFAULT_IMG_DELETE = new AdminImplRsrc("ERR_sql_failed_to_delete_default_image");
  public static final AdminImplRsrc ERR_SQL_DEFAULT_IMG_UPDATE = new AdminImplRsrc("ERR_sql_failed_to_update_default_image");
  public static final AdminImplRsrc ERR_SQL_DEFAULT_IMG_UPDATE_STATUS = new AdminImplRsrc("ERR_sql_failed_to_update_prov_status");
  public static final AdminImplRsrc ERR_SQL_DHCP_SERVER_CREATE = new AdminImplRsrc("ERR_sql_failed_to_create_dhcp_server");
  public static final AdminImplRsrc ERR_SQL_DHCP_SERVER_DELETE = new AdminImplRsrc("ERR_sql_failed_to_delete_dhcp_server");
  public static final AdminImplRsrc ERR_SQL_DHCP_SERVER_FETCH = new AdminImplRsrc("ERR_sql_failed_to_fetch_dhcp_server");
  public static final AdminImplRsrc ERR_SQL_DHCP_SERVER_UPDATE = new AdminImplRsrc("ERR_sql_failed_to_update_dhcp_server");
  public static final AdminImplRsrc ERR_SQL_IMG_FETCH = new AdminImplRsrc("ERR_sql_failed_to_fetch_default_image");
  public static final AdminImplRsrc ERR_SQL_IP_RANGE_CREATE = new AdminImplRsrc("ERR_sql_failed_to_create_ip_address_range");
  public static final AdminImplRsrc ERR_SQL_IP_RANGE_DELETE = new AdminImplRsrc("ERR_sql_failed_to_delete_ip_address_range");
  public static final AdminImplRsrc ERR_SQL_IP_RANGE_FETCH = new AdminImplRsrc("ERR_sql_failed_to_fetch_ip_address_range");
  public static final AdminImplRsrc ERR_SQL_IP_RANGE_UPDATE = new AdminImplRsrc("ERR_sql_failed_to_update_ip_address_range");
  public static final AdminImplRsrc ERR_SQL_IP_RESERVED_CREATE = new AdminImplRsrc("ERR_sql_failed_to_create_reserved_ip_addrs");
  public static final AdminImplRsrc ERR_SQL_IP_RESERVED_DELETE = new AdminImplRsrc("ERR_sql_failed_to_delete_reserved_ip_addrs");
  public static final AdminImplRsrc ERR_SQL_IP_RESERVED_FETCH = new AdminImplRsrc("ERR_sql_failed_to_fetch_reserved_ip_addrs");
  public static final AdminImplRsrc ERR_SQL_NETWORK_CONFIGURATION_CREATE = new AdminImplRsrc("ERR_sql_failed_to_create_network_configuration");
  public static final AdminImplRsrc ERR_SQL_NETWORK_CONFIGURATION_DELETE = new AdminImplRsrc("ERR_sql_failed_to_delete_network_configuration");
  public static final AdminImplRsrc ERR_SQL_NETWORK_CONFIGURATION_FETCH = new AdminImplRsrc("ERR_sql_failed_to_fetch_network_configuration");
  public static final AdminImplRsrc ERR_SQL_NETWORK_CONFIGURATION_UPDATE = new AdminImplRsrc("ERR_sql_failed_to_update_network_configuration");
  public static final AdminImplRsrc ERR_SQL_RPM_CREATE = new AdminImplRsrc("ERR_sql_failed_to_create_rpm");
  public static final AdminImplRsrc ERR_SQL_RPM_DELETE = new AdminImplRsrc("ERR_sql_failed_to_delete_rpm");
  public static final AdminImplRsrc ERR_SQL_RPM_FETCH = new AdminImplRsrc("ERR_sql_failed_to_fetch_rpm");
  public static final AdminImplRsrc ERR_SQL_RPM_UPDATE = new AdminImplRsrc("ERR_sql_failed_to_update_rpm");
  public static final AdminImplRsrc ERR_UPDATING_ASSIGNMENT = new AdminImplRsrc("ERR_Failed_to_update_assignment");
  public static final AdminImplRsrc ERR_UPDATING_BOOT_SERVER = new AdminImplRsrc("ERR_Failed_to_update_boot_server");
  public static final AdminImplRsrc ERR_UPDATING_DHCP_SERVER = new AdminImplRsrc("ERR_Failed_to_update_dhcp_server");
  public static final AdminImplRsrc ERR_UPDATING_IP_PREFIX = new AdminImplRsrc("ERR_Failed_to_update_ip_prefix");
  public static final AdminImplRsrc ERR_UPDATING_IP_RANGE = new AdminImplRsrc("ERR_Error_updating_ip_ranges");
  public static final AdminImplRsrc ERR_UPDATING_NET_CONFIG = new AdminImplRsrc("ERR_Error_updating_net_config");
  public static final AdminImplRsrc ERR_UPDATING_PROV_STATUS = new AdminImplRsrc("ERR_Failed_to_update_prov_status");
  public static final AdminImplRsrc ERR_UPDATING_RPM = new AdminImplRsrc("ERR_Failed_to_update_rpm");
  public static final AdminImplRsrc VAL_NET_CONFIG_ALL = new AdminImplRsrc("VAL_NET_CONFIG_ALL");
  public static final AdminImplRsrc VAL_NET_CONFIG_DNS_ADDRS = new AdminImplRsrc("VAL_NET_CONFIG_DNS_ADDRS");
  public static final AdminImplRsrc VAL_NET_CONFIG_DOMAIN_NAME = new AdminImplRsrc("VAL_NET_CONFIG_DOMAIN_NAME");
  public static final AdminImplRsrc VAL_NET_CONFIG_GATEWAY_ADDRS = new AdminImplRsrc("VAL_NET_CONFIG_GATEWAY_ADDRS");
  public static final AdminImplRsrc VAL_NET_CONFIG_HOST_PATTERN = new AdminImplRsrc("VAL_NET_CONFIG_HOST_PATTERN");
  public static final AdminImplRsrc VAL_NET_CONFIG_IP_ADDRESS = new AdminImplRsrc("VAL_NET_CONFIG_IP_ADDRESS");
  public static final AdminImplRsrc VAL_NET_CONFIG_NAME = new AdminImplRsrc("VAL_NET_CONFIG_NAME");
  public static final AdminImplRsrc VAL_NET_CONFIG_SUBNET_MASK = new AdminImplRsrc("VAL_NET_CONFIG_SUBNET_MASK");

  private AdminImplRsrc(String key)
  {
    super(key);
  }

  @Override
  protected MessageLocalizer getMessageLocalizer()
  {
    return LOCALIZER;
  }
}
