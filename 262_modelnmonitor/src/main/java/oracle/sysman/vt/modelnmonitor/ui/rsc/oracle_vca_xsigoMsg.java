/*
 * Supplies fixed English display labels and message patterns through the standard Java
 * resource-bundle mechanism, each looked up by a string key. ResourceBundle.getBundle finds this
 * class by its fully qualified name. The inherited lookup then calls getContents to read the
 * static key/value table, and answers getString or getObject requests from it. Most labels come in
 * pairs: a short column or property name, and a matching key ending in _desc. Alert texts pair a
 * key ending in _cond with one ending in _cond_clear. Nothing here formats text; callers fill the
 * numbered placeholders.
 */
package oracle.sysman.vt.modelnmonitor.ui.rsc;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle, the class only has to provide getContents; key lookup, key enumeration
 * and fallback to a parent bundle come from the superclass. For a given locale, getBundle first
 * looks for a class with this name plus a locale suffix such as _fr, then falls back to this one
 * as the base bundle. Its keys are therefore the full set a translation should carry. A key
 * missing here and in every parent makes getString throw MissingResourceException.
 */
public class oracle_vca_xsigoMsg extends ListResourceBundle {

    /**
     * Returns the shared static array itself, not a copy. The superclass reads the pairs into its
     * own lookup map. Each pair's first element must be a String key and its second a non-null
     * value, or ListResourceBundle throws NullPointerException while building that map.
     */
    public Object[][] getContents() {
        // The order of pairs has no meaning for lookup, because entries are found by key. Grouping
        // them by table here only keeps related labels and their descriptions next to each other
        // for the reader.
        return contents;
    }

    /**
     * Each inner array is one {key, value} pair. Because the field is static final, the reference
     * cannot be reassigned, but array elements are still writable. Placeholders such as {0} follow
     * java.text.MessageFormat syntax. The _cond and _cond_clear patterns take the current value as
     * {0}, the warning threshold as {1} and the critical threshold as {2}. For example, 12, 10 and
     * 20 applied to vca_xsigo_server_vhba_cond give "vHBA count is 12, crossed warning (10) or
     * critical (20) threshold." The _WITH_KEY default messages put the key in {1}, which moves the
     * value to {2}. Under MessageFormat an apostrophe starts quoted text, so any added apostrophe
     * needs doubling. The trailing comma adds no element.
     */
    static final Object[][] contents = {
            { "EMAGENT_DEFAULT_MESSAGE", "The value of {0} is {1}" },
            { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "The value of {0} for {1} is {2}" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert for {0} is cleared" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert for {0} for {1} is cleared" },
            { "oracle_vca_xsigo", "Fabric Interconnect" }, { "TGT_PROP_TOKEN_ID", "Token ID" },
            { "vca_xsigo_response", "Response" }, { "vca_xsigo_status", "Status" },
            { "vca_xsigo_response_desc", "Heartbeat Status of Fabric Interconnect " },
            { "vca_xsigo_status_desc", "Up/Down Status of Fabric Interconnect" },
            { "vca_xsigo_ipaddr", "Fabric Interconnect IP Address" },
            { "vca_xsigo_response_status", "{0} is down" }, { "vca_xsigo_response_status_clear", "{0} is Up" },
            { "vca_xsigo_summary", "Summary" }, { "vca_xsigo_summary_unique_key", "Key" },
            { "vca_xsigo_summary_version", "Version" }, { "vca_xsigo_summary_ha_mode", "HA Mode" },
            { "vca_xsigo_alarms", "Alarms" }, { "vca_xsigo_alarms_dn", "DN" },
            { "vca_xsigo_alarms_severity", "Severity" }, { "vca_xsigo_chassis_name", "Chassis Name" },
            { "vca_xsigo_alarms_description", "Description" }, { "vca_xsigo_alarms_detailed", "Detailed" },
            { "vca_xsigo_directors", "Devices" }, { "vca_xsigo_directors_dn", "DN" },
            { "vca_xsigo_directors_host_name", "Host Name" }, { "vca_xsigo_directors_address", "IP Address" },
            { "vca_xsigo_directors_oper_state", "State" }, { "vca_xsigo_directors_version", "Software Version" },
            { "vca_xsigo_directors_model_number", "Model" }, { "vca_xsigo_servers", "Servers" },
            { "vca_xsigo_servers_dn", "DN" }, { "vca_xsigo_servers_displayed_name", "Name" },
            { "vca_xsigo_servers_os", "Host OS" }, { "vca_xsigo_servers_io_profile_name", "IO Profile Name" },
            { "vca_xsigo_servers_vnic_count", "vNICs" }, { "vca_xsigo_servers_vhba_count", "vHBAs" },
            { "vca_xsigo_network_clouds", "Network Clouds" }, { "vca_xsigo_network_clouds_dn", "DN" },
            { "vca_xsigo_network_clouds_displayed_name", "Name" }, { "vca_xsigo_network_clouds_port_count", "Ports" },
            { "vca_xsigo_network_clouds_lag_count", "Lags" }, { "vca_xsigo_storage_clouds", "Storage Cloud" },
            { "vca_xsigo_storage_clouds_dn", "DN" }, { "vca_xsigo_storage_clouds_displayed_name", "Name" },
            { "vca_xsigo_storage_clouds_port_count", "Ports" }, { "vca_xsigo_io_templates", "IO Templates" },
            { "vca_xsigo_io_templates_dn", "DN" }, { "vca_xsigo_io_templates_displayed_name", "Name" },
            { "vca_xsigo_io_templates_vnic_count", "vNICs" }, { "vca_xsigo_io_templates_vhba_count", "vHBAs" },
            { "vca_xsigo_io_templates_description", "Description" }, { "vca_xsigo_stats", "Stats" },
            { "vca_xsigo_stats_vnic_total_mbps", "vNIC Total (MB/s)" },
            { "vca_xsigo_stats_vhba_total_mbps", "vHBA Total (MB/s)" },
            { "vca_xsigo_cred_type", "Fabric Interconnect Credentials" }, { "vca_xsigo_cred_alias", "User Name" },
            { "vca_xsigo_cred_password", "Password" }, { "CRED_TYPE", "Store Credential Type" },
            { "CRED_STORE_LOCATION", "Store Location" }, { "CRED_STORE_TYPE", "Store Type" },
            { "CRED_STORE_PASSWORD", "Store Password" },
            { "vca_xsigo_ofm_host_name", "Fabric Interconnect Host Name" }, { "CONNECT_TEST", "Connection Test" },
            { "vca_xsigo_server_vinc_cond",
                    "vNIC count is {0}, crossed warning ({1}) or critical ({2}) threshold." },
            { "vca_xsigo_server_vinc_cond_clear",
                    "vNIC count  is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
            { "vca_xsigo_server_vhba_cond",
                    "vHBA count is {0}, crossed warning ({1}) or critical ({2}) threshold." },
            { "vca_xsigo_server_vhba_cond_clear",
                    "vHBA count is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
            { "vca_xsigo_networkcloud_port_cond",
                    "Port count is {0}, crossed warning ({1}) or critical ({2}) threshold." },
            { "vca_xsigo_networkcloud_port_cond_clear",
                    "Port count  is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
            { "vca_xsigo_networkcloud_lag_cond",
                    "Lag count is {0}, crossed warning ({1}) or critical ({2}) threshold." },
            { "vca_xsigo_networkcloud_lag_cond_clear",
                    "Lag count  is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
            { "vca_xsigo_storagecloud_port_cond",
                    "Port count is {0}, crossed warning ({1}) or critical ({2}) threshold." },
            { "vca_xsigo_storagecloud_port_cond_clear",
                    "Port count  is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
            { "vca_xsigo_ioTemplate_vinc_cond",
                    "vNIC count is {0}, crossed warning ({1}) or critical ({2}) threshold." },
            { "vca_xsigo_ioTemplate_vinc_cond_clear",
                    "vNIC count  is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
            { "vca_xsigo_ioTemplate_vhba_cond",
                    "vHBA count is {0}, crossed warning ({1}) or critical ({2}) threshold." },
            { "vca_xsigo_ioTemplate_vhba_cond_clear",
                    "vHBA count  is {0}, fallen below warning {1}) and critical ({2}) thresholds." },
            { "vca_xsigo_stats_vinc_cond",
                    "vNIC throughput is {0}, crossed warning ({1}) or critical ({2}) threshold." },
            { "vca_xsigo_stats_vinc_cond_clear",
                    "vNIC throughput  is {0}, fallen below warning ({1}) and critical ({2}) thresholds." },
            { "vca_xsigo_stats_vhba_cond",
                    "vHBA throughput is {0} MBps, crossed warning ({1}) or critical ({2}) threshold." },
            { "vca_xsigo_stats_vhba_cond_clear",
                    "vHBA throughput  is {0} MBps, fallen below warning ({1}) and critical ({2}) thresholds." },
            { "vca_xsigo_summary_desc", "Fabric Interconnect Summary" },
            { "vca_xsigo_summary_unique_key_desc", "Key" }, { "vca_xsigo_summary_version_desc", "Version" },
            { "vca_xsigo_summary_ha_mode_desc", "HA Mode" },
            { "vca_xsigo_alarms_desc", "Fabric Interconnect Alarms" }, { "vca_xsigo_alarms_dn_desc", "DN" },
            { "vca_xsigo_alarms_severity_desc", "Severity" },
            { "vca_xsigo_alarms_chassis_name_desc", "Chassis Name" },
            { "vca_xsigo_alarms_description_desc", "Description" },
            { "vca_xsigo_alarms_detailed_desc", "Detailed" },
            { "vca_xsigo_devices_desc", "Fabric Interconnect Devices" },
            { "vca_xsigo_directors_dn_desc", "DN" },
            { "vca_xsigo_directors_host_name_desc", "Host Name" },
            { "vca_xsigo_directors_address_desc", "IP Address" },
            { "vca_xsigo_directors_state_desc", "State" },
            { "vca_xsigo_directors_version_desc", "Software Version" },
            { "vca_xsigo_directors_model_number_desc", "Model" },
            { "vca_xsigo_servers_desc", "Fabric Interconnect Servers" },
            { "vca_xsigo_servers_dn_desc", "DN" }, { "vca_xsigo_servers_displayed_name_desc", "Name" },
            { "vca_xsigo_servers_os_desc", "Host OS" },
            { "vca_xsigo_servers_io_profile_name_desc", "IO Profile Name" },
            { "vca_xsigo_servers_vnic_count_desc", "vNICs" }, { "vca_xsigo_servers_vhba_count_desc", "vHBAs" },
            { "vca_xsigo_networkclouds_desc", "Fabric Interconnect Network Clouds" },
            { "vca_xsigo_network_clouds_dn_desc", "DN" },
            { "vca_xsigo_network_clouds_displayed_name_desc", "Name" },
            { "vca_xsigo_network_clouds_port_count_desc", "Ports" },
            { "vca_xsigo_network_clouds_lag_count_desc", "Lags" },
            { "vca_xsigo_storageclouds_desc", "Fabric Interconnect Storage Clouds" },
            { "vca_xsigo_storage_clouds_dn_desc", "DN" },
            { "vca_xsigo_storage_clouds_displayed_name_desc", "Name" },
            { "vca_xsigo_storage_clouds_port_count_desc", "Ports" },
            { "vca_xsigo_iotemplates_desc", "Fabric Interconnect IO Templates" },
            { "vca_xsigo_io_templates_dn_desc", "DN" }, { "vca_xsigo_io_templates_displayed_name_desc", "Name" },
            { "vca_xsigo_io_templates_vnic_count_desc", "vNICs" },
            { "vca_xsigo_io_templates_vhba_count_desc", "vHBAs" },
            { "vca_xsigo_io_templates_description_desc", "Description" },
            { "vca_xsigo_stats_desc", "Fabric Interconnect Stats" },
            { "vca_xsigo_stats_vnic_total_mbps_desc", "vNIC Total (MB/s)" },
            { "vca_xsigo_stats_vhba_total_mbps_desc", "vHBA Total (MB/s)" },
            { "vca_xsigo_connecttest_desc", "Fabric Interconnect Connection Test" },
            { "vca_xsigo_sn", "Serial Number" }, { "vca_xsigo_sn_desc", "Fabric Interconnect Serial Number" },
            { "vca_xsigo_switch_name", "Switch Name" }, { "vca_xsigo_switch_name_desc", "Switch Name" },
            { "vca_xsigo_serial_num", "Serial Number" },
            { "vca_xsigo_serial_num_desc", "Fabric Interconnect Serial Number" }, { "vca_xsigo_serial_num_dn", "DN" },
            { "vca_xsigo_serial_num_dn_desc", "DN" },

    };

}
