/*
 * Maps error keys, plus one display label, to fixed English message text for the admin
 * provisioning code, using the standard ResourceBundle mechanism. Callers get the bundle through
 * ResourceBundle.getBundle and look up a key with getString; the ListResourceBundle base class
 * calls getContents once, on first lookup, and builds its key-to-value map from the returned rows.
 * The class name carries no locale suffix, so it serves as the base bundle of its family:
 * locale-specific variants with the same name plus a suffix would fall back to it for any key they
 * lack.
 */
package oracle.sysman.emgc.provision.impl.admin;

import java.util.ListResourceBundle;

/**
 * The base class builds its lookup map lazily from getContents and keeps it for later lookups, so
 * the table is read only once per bundle instance. A key absent from the table and from any parent
 * bundle makes getString throw MissingResourceException rather than return null. That means a
 * caller passing a misspelled key fails at lookup time, not at compile time. Adding a message
 * therefore means adding a row here with exactly the key string the caller uses.
 */
public class AdminImplProperties extends ListResourceBundle
{
  /**
   * Returns the table as rows of two elements, each a key followed by its value, which is the
   * shape ListResourceBundle expects. The base class throws NullPointerException while loading if
   * any key or value is null. This applies to the first row, whose key comes from
   * AdminImplRsrc.ERR_FETCHING_OMS_DATA.toString(). If two rows share a key, the base class puts
   * them into its map in array order, so the later row replaces the earlier one.
   */
  public Object[][] getContents()
  {
    // Hands back the same static array on every call, not a copy. The forward reference to
    // CONTENTS, declared below, is fine because static fields are initialised when the class
    // loads, before any instance method can run.
    return CONTENTS;
  }

  private static final Object[][] CONTENTS = {
      { AdminImplRsrc.ERR_FETCHING_OMS_DATA.toString(), "An error occurred while fetching data from multiple OMS." },
      { "ERR_Failed_to_fetch_boot_server", "An error occurred while fetching the Boot server." },
      { "ERR_Failed_to_create_boot_server_instance", "An error occurred while creating the Boot server object instance." },
      { "ERR_Failed_to_create_boot_server", "An error occurred while creating the Boot server." },
      { "ERR_Failed_to_update_boot_server", "An error occurred while updating the Boot server." },
      { "ERR_Failed_to_delete_boot_server", "An error occurred while deleting the Boot server." },

      { "ERR_Failed_to_fetch_dhcp_server", "An error occurred while fetching the DHCP server." },
      { "ERR_Failed_to_create_dhcp_server_instance", "An error occurred while creating the DHCP server object instance." },
      { "ERR_Failed_to_create_dhcp_server", "An error occurred while creating the DHCP server." },
      { "ERR_Failed_to_update_dhcp_server", "An error occurred while updating the DHCP server." },
      { "ERR_Failed_to_delete_dhcp_server", "An error occurred while deleting the DHCP server." },

      { "ERR_Failed_to_fetch_default_image", "An error occurred while trying to fetch the default Images." },
      { "ERR_Failed_to_create_default_image_instace", "An error occurred while creating the Default Image object instance." },
      { "ERR_Failed_to_create_default_image", "An error occurred while creating the Default Image." },
      { "ERR_Failed_to_remove_default_image", "An error occurred while deleting the Default Image." },
      { "ERR_Failed_to_create_assignment_state", "An error occurred while creating the assignment state." },

      { "ERR_Failed_to_fetch_rpm", "An error occurred while fetching the RPM repository." },
      { "ERR_Failed_to_construct_rpm_instance", "An error occurred while creating the RPM repository object instance." },
      { "ERR_Failed_to_create_rpm", "An error occurred while creating the RPM." },
      { "ERR_Failed_to_update_rpm", "An error occurred while updating the RPM." },
      { "ERR_Failed_to_delete_rpm", "An error occurred while deleting the RPM." },
      
      { "ERR_Failed_to_update_prov_status", "An error occurred while updating the provision status." },
      { "ERR_Failed_to_create_assignment", "An error occurred while creating the assignment." },
      { "ERR_Failed_to_set_context", "An error occurred while setting the context." },
      { "ERR_Failed_to_update_ip_prefix", "An error occurred while updating the IP address prefix." },
      { "ERR_Failed_to_update_def_img_desc", "An error occurred while updating the Default Image description." },
      
      { "ERR_Failed_to_update_assignment", "An error occurred while updating the assignment." },

      { "ERR_Error_Multiple_users_update_conflict", "An error has occurred during Data staling. Trying to update a stale data." },
      { "ERR_Failed_to_get_assignment", "An error occurred while getting the assignment." },
      { "ERR_Failed_to_initiate_staging", "An error has occurred. The application could not initiate staging of the Default Image." },

      { "ERR_Failed_to_delete_net_config", "Error in deleting network configuration." },
      { "ERR_Error_ip_addr_in_use", "Error: IP Address is still reserved." },
      { "ERR_Failed_to_fetch_resvd_ips", "Error in fetching reserved IP address list." },

      { "ERR_Failed_to_create_net_config", "Error: could not create network configuration." },
      { "ERR_Failed_to_create_ip_range", "Error: Could not create IP Address range." },
      { "ERR_Error_found_range_overlap", "Error: Found IP address range overlap." },
      { "ERR_Failed_to_get_ip_ranges", "Error: Could not fetch IP address range." },
      { "ERR_Error_resvd_addr_fallout", "Error: reserved IP address fell out of range." },
      { "ERR_Error_updating_net_config", "Error: Unable to update network configuration." },
      { "ERR_Error_updating_ip_ranges", "Error: Could not update IP Address range." },
      { "ERR_Error_create_net_config_instance", "Error: Unable to create network configuration instance." },
      { "ERR_Error_fetching_net_config", "Error: Could not fetch network configuration." },
      
      { "ERR_sql_failed_to_fetch_boot_server",
      "Error: SQL Query Execution failed. Unable to fetch the boot server record." },
      { "ERR_gen_failed_to_fetch_boot_server", "Error: Unable to fetch the boot server record." },
      { "ERR_gen_failed_to_fetch_oms_data", "Error: Unable to fetch multiple oms data." },
      { "ERR_sql_failed_to_create_boot_server",
      "Error: SQL Query Execution failed. Unable to create the boot server record." },
      { "ERR_gen_failed_to_create_boot_server", "Error: Unable to create the boot server record." },
      { "ERR_sql_failed_to_update_boot_server",
      "Error: SQL Query Execution failed. Unable to update the boot server record." },
      { "ERR_gen_failed_to_update_boot_server", "Error: Unable to update the boot server record." },
      { "ERR_sql_failed_to_delete_boot_server",
      "Error: SQL Query Execution failed. Unable to delete the boot server record." },
      { "ERR_gen_failed_to_delete_boot_server", "Error: Unable to delete the boot server record." },
      { "ERR_sql_failed_to_fetch_dhcp_server",
      "Error: SQL Query Execution failed. Unable to fetch the DHCP server record." },
      { "ERR_gen_failed_to_fetch_dhcp_server", "Error: Unable to fetch the DHCP server record." },
      { "ERR_sql_failed_to_create_dhcp_server",
      "Error: SQL Query Execution failed. Unable to create the DHCP server record." },
      { "ERR_gen_failed_to_create_dhcp_server", "Error: Unable to create the DHCP server record." },
      { "ERR_sql_failed_to_update_dhcp_server",
      "Error: SQL Query Execution failed. Unable to update the DHCP server record." },
      { "ERR_gen_failed_to_update_dhcp_server", "Error: Unable to update the DHCP server record." },
      { "ERR_sql_failed_to_delete_dhcp_server",
      "Error: SQL Query Execution failed. Unable to delete the DHCP server record." },
      { "ERR_gen_failed_to_delete_dhcp_server", "Error: Unable to delete the DHCP server record." },
      { "ERR_sql_failed_to_fetch_default_image",
      "Error: SQL Query Execution failed. Unable to fetch the Default Image record." },
      { "ERR_gen_failed_to_fetch_default_image", "Error: Unable to fetch the Default Image record." },
      { "ERR_sql_failed_to_create_default_image",
      "Error: SQL Query Execution failed. Unable to create the Default Image record." },
      { "ERR_gen_failed_to_create_default_image", "Error: Unable to create the image record." },
      { "ERR_Context_null", "An error occurred. The context is null." },
      { "ERR_Failed_to_get_con_from_context",
      "An error occurred while establishing the connection from the context." },
      { "ERR_sql_failed_to_update_default_image",
      "Error: SQL Query Execution failed. Unable to update the Default Image record." },
      { "ERR_gen_failed_to_update_default_image", "Error: Unable to update the Default Image record." },
      { "ERR_sql_failed_to_get_assignment_guid", "Error: Unable to update the image record." },
      { "ERR_gen_failed_to_get_assignment_guid",
      "Error: SQL Query Execution failed. Unable to fetch the assignment.GUID for the Default Image record." },
      { "ERR_sql_failed_to_delete_default_image",
      "Error: SQL Query Execution failed. Unable to delete the Default Image record." },
      { "ERR_gen_failed_to_delete_default_image", "Error: Unable to delete the image record." },
      {
              "ERR_sql_failed_to_update_prov_status",
              "Error: SQL Query Execution failed. Unable to update the Default Image. assignment status record" },
      { "ERR_gen_failed_to_update_prov_status",
      "Error: Unable to update the Default Image. assignment status record" },
      { "ERR_sql_failed_to_fetch_rpm", "Error: SQL Query Execution failed. Unable to fetch the RPM record." },
      { "ERR_gen_failed_to_fetch_rpm", "Error: Unable to fetch the RPM record." },
      { "ERR_sql_failed_to_create_rpm", "Error: SQL Query Execution failed. Unable to create the RPM record." },
      { "ERR_gen_failed_to_create_rpm", "Error: Unable to create the RPM record." },
      { "ERR_sql_failed_to_update_rpm", "Error: SQL Query Execution failed. Unable to update the RPM record." },
      { "ERR_gen_failed_to_update_rpm", "Error: Unable to update the RPM record." },
      { "ERR_sql_failed_to_delete_rpm", "Error: SQL Query Execution failed. Unable to delete the RPM record." },
      { "ERR_gen_failed_to_delete_rpm", "Error: Unable to delete the RPM record." },

      { "ERR_sql_failed_to_fetch_network_configuration",
      "Error: SQL Query Execution failed. Unable to fetch network configuration record" },
      { "ERR_gen_failed_to_fetch_network_configuration",
      "Error: Unable to fetch network configuration record" },
      { "ERR_sql_failed_to_create_network_configuration",
      "Error: SQL Query Execution failed. Unable to create network configuration record" },
      { "ERR_gen_failed_to_create_network_configuration",
      "Error: Unable to create network configuration record" },
      { "ERR_sql_failed_to_update_network_configuration",
      "Error: SQL Query Execution failed. Unable to update network configuration record" },
      { "ERR_gen_failed_to_update_network_configuration",
      "Error: Unable to update network configuration record" },
      { "ERR_sql_failed_to_delete_network_configuration",
      "Error: SQL Query Execution failed. Unable to delete network configuration record" },
      { "ERR_gen_failed_to_delete_network_configuration",
      "Error: Unable to delete network configuration record" },

      { "ERR_sql_failed_to_fetch_ip_address_range",
      "Error: SQL Query Execution failed. Unable to fetch IP address range record" },
      { "ERR_gen_failed_to_fetch_ip_address_range", "Error: Unable to fetch IP address range record" },
      { "ERR_sql_failed_to_create_ip_address_range",
      "Error: SQL Query Execution failed. Unable to create IP address range record" },
      { "ERR_gen_failed_to_create_ip_address_range", "Error: Unable to create IP address range record" },
      { "ERR_sql_failed_to_update_ip_address_range",
      "Error: SQL Query Execution failed. Unable to update IP address range record" },
      { "ERR_gen_failed_to_update_ip_address_range", "Error: Unable to update IP address range record" },
      { "ERR_sql_failed_to_delete_ip_address_range",
      "Error: SQL Query Execution failed. Unable to delete IP address range record" },
      { "ERR_gen_failed_to_delete_ip_address_range", "Error: Unable to delete IP address range record" },
      { "ERR_gen_invalid_ordering_of_ip_addresses", "Error: IP Addresses ordering found invalid" },
      { "ERR_sql_failed_to_fetch_reserved_ip_addrs",
      "Error: SQL Query Execution failed. Unable to fetch reserved IP address record" },
      { "ERR_gen_failed_to_fetch_reserved_ip_addrs", "Error: Unable to fetch reserved IP address record" },
      { "ERR_sql_failed_to_create_reserved_ip_addrs",
      "Error: SQL Query Execution failed. Unable to create reserved IP address record" },
      { "ERR_gen_failed_to_create_reserved_ip_addrs",
      "Error: Unable to create reserved IP address record" },
      { "ERR_sql_failed_to_update_reserved_ip_addrs",
      "Error: SQL Query Execution failed. Unable to update reserved IP address record" },
      { "ERR_gen_failed_to_update_reserved_ip_addrs",
      "Error: Unable to update reserved IP address record" },
      { "ERR_sql_failed_to_delete_reserved_ip_addrs",
      "Error: SQL Query Execution failed. Unable to delete reserved IP address record" },
      { "ERR_gen_failed_to_delete_reserved_ip_addrs",
      "Error: Unable to delete reserved IP address record" },
      { "ERR_Error_invalid_ip_resvd_order", "Error: IP Addresses ordering found invalid" },
      { "ERR_Error_category_name_unrecognized", "Error: IP Category name found invalid" },
      { "ERR_Error_freeing_resvd_ip_addr", "Error: Unable to free already reserved IP Address" },
      { "ERR_Error_generating_host_pattern", "Error: Unable to generate a new host pattern" },
      { "ERR_Error_generating_ip_addr", "Error: Unable to generate a new IP Address" },
      { "ERR_Failed_to_check_range_conflicts", "Error: Unable to check range conflicts" },
      { "ERR_Failed_to_check_resvd_addr_conflicts",
      "Error: Unable to check reserved IP address conflicts" },
      { "ERR_Error_no_valid_ip_addr_found", "Error: Unable to generate a valid IP Address" },
      { "ERR_Error_delete_owner_resvd_ips", "Error: Unable to delete IP address reserved by owner" },
      { "ERR_Error_delete_single_resvd_ip", "Error: Unable to delete single IP address " },
      { "ERR_Error_invalid_host_pattern_generated", "Error: Unable to generate valid host pattern" },
      { "ERR_Error_owner_urn_null", "Error: Owner URN is null" },
      { "default_image_asn_name_key", "Default Image" },
      { "ERR_Error_delete_boot_delete_assignment",
      "The Boot Server cannot be deleted. Please delete all the Assignments associated with this Boot Server before deleting it." },
      { "ERR_Error_delete_dhcp_delete_assignment",
      "The DHCP Server cannot be deleted. Please delete all the Assignments associated with this DHCP Server before deleting it." }, };
}
