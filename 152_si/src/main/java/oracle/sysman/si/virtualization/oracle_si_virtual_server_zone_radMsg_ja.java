/*
 * Supplies a fixed table of key-to-text pairs as a Java resource bundle whose class name ends in
 * the language suffix "_ja". ResourceBundle.getBundle can select this class by that suffix when
 * the requested locale's language is "ja". Callers then ask the bundle for a string by key. The
 * only data is the static two-column array, which getContents hands to ListResourceBundle.
 * ListResourceBundle loads that array into its own key lookup the first time the bundle is
 * queried. Keys not found here are resolved through the bundle's parent chain, when
 * ResourceBundle.getBundle has set a parent.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so it only has to provide getContents. Lookup, key enumeration and
 * fallback to a parent bundle all come from the superclass. Because of that, adding or changing a
 * translation means editing the contents array, not writing code. A key has to match, character
 * for character, the key that callers pass to getString or getObject. A misspelled key is not
 * reported here. The lookup simply falls through to the parent bundle, and ends in
 * MissingResourceException if no bundle in the chain has it.
 */
public class oracle_si_virtual_server_zone_radMsg_ja extends
 ListResourceBundle
{

  static final Object[][] contents =
  {
    { "EMAGENT_DEFAULT_MESSAGE",
      "{0}\u306E\u5024\u306F{1}\u3067\u3059"},
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
      "{1}\u306E{0}\u306E\u5024\u306F{2}\u3067\u3059"},
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
      "{0}\u306B\u5BFE\u3059\u308B\u30A2\u30E9\u30FC\u30C8\u306F\u30AF\u30EA\u30A2\u3055\u308C\u307E\u3057\u305F"},
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
      "{1}\u306E{0}\u306B\u5BFE\u3059\u308B\u30A2\u30E9\u30FC\u30C8\u306F\u30AF\u30EA\u30A2\u3055\u308C\u307E\u3057\u305F"},
      
    { "virtual_server_zone_rad",
      "Solaris\u30BE\u30FC\u30F3RAD\u30A2\u30AF\u30BB\u30B9\u30FB\u30DD\u30A4\u30F3\u30C8"},

    { "network_ports_target_component",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30DD\u30FC\u30C8"},

    { "net_port_tc_desc",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30DD\u30FC\u30C8\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8"},

    { "port_id",
      "\u540D\u524D"},

    { "net_port_tc_portid_desc",
      "\u30DD\u30FC\u30C8\u306EID\u3002\u30B9\u30A4\u30C3\u30C1\u304B\u30DB\u30B9\u30C8\u3067\u3042\u308A\u3001\u30BF\u30FC\u30B2\u30C3\u30C8\u5185\u3067\u4E00\u610F"},

    { "EM_SYS_STANDARD_PORT_NA", "NA" },

    { "network_port_address",
      "\u30A2\u30C9\u30EC\u30B9"},

    { "net_port_tc_physaddr_desc",
      "\u30DD\u30FC\u30C8\u306E\u30A2\u30C9\u30EC\u30B9\u3002\u30A4\u30FC\u30B5\u30CD\u30C3\u30C8\u306E\u5834\u5408 - MAC\u30A2\u30C9\u30EC\u30B9\u3001\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u306E\u5834\u5408- GUID"},

    { "EM_SYS_STANDARD_PROPERTY_NA", "NA" },

    { "port_phys_addr",
      "\u30DD\u30FC\u30C8\u30FB\u30A2\u30C9\u30EC\u30B9"},

    { "net_port_tc_port_physaddr_desc",
      "\u30DD\u30FC\u30C8\u306E\u7269\u7406\u30A2\u30C9\u30EC\u30B9"},

    { "network_port_number",
      "\u30DD\u30FC\u30C8\u756A\u53F7/ID"},

    { "net_port_ext_portno_desc",
      "\u30DD\u30FC\u30C8\u756A\u53F7"},

    { "peer_phys_addr",
      "\u30D4\u30A2\u30FB\u30A2\u30C9\u30EC\u30B9"},

    { "net_port_tc_peer_physaddr_desc",
      "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u306E\u7269\u7406\u30A2\u30C9\u30EC\u30B9"},

    { "peer_port_addr",
      "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u30FB\u30A2\u30C9\u30EC\u30B9"},

    { "net_port_tc_peer_addr_desc",
      "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u306E\u30DD\u30FC\u30C8\u30FB\u30A2\u30C9\u30EC\u30B9"},

    { "peer_port_number",
      "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u756A\u53F7"},

    { "net_port_tc_peer_portno_desc",
      "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u306E\u30DD\u30FC\u30C8\u756A\u53F7"},

    { "peer_port_type",
      "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u30FB\u30BF\u30A4\u30D7"},

    { "net_port_tc_lnk_recv_desc",
      "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u30FB\u30BF\u30A4\u30D7"},

    { "EM_SYS_STANDARD_ENUM_NA", "NA" },

    { "port_description",
      "\u8AAC\u660E"},

    { "net_port_tc_desc_desc",
      "\u30DD\u30FC\u30C8\u306E\u8AAC\u660E(\u3042\u308B\u5834\u5408)"},

    { "device_path",
      "\u30C7\u30D0\u30A4\u30B9\u30FB\u30D1\u30B9"},

    { "net_port_tc_dev_path_desc",
      "\u30DD\u30FC\u30C8\u306E\u30C7\u30D0\u30A4\u30B9\u30FB\u30D1\u30B9"},

    { "device_id",
      "\u30C7\u30D0\u30A4\u30B9ID"},

    { "net_port_tc_devid_desc",
      "\u30DD\u30FC\u30C8\u306E\u30DD\u30FC\u30C8\u30FB\u30C7\u30D0\u30A4\u30B9ID\u3002"},

    { "port_location",
      "\u5834\u6240"},

    { "net_port_tc_location_desc",
      "\u30DD\u30FC\u30C8\u306E\u5834\u6240\u3002"},

    { "port_media",
       "\u30E1\u30C7\u30A3\u30A2\u30FB\u30BF\u30A4\u30D7"},

    { "net_port_tc_media_desc",
       "\u30DD\u30FC\u30C8\u30FB\u30E1\u30C7\u30A3\u30A2\u30FB\u30BF\u30A4\u30D7\u3002"},

    { "port_type",
       "\u30DD\u30FC\u30C8\u30FB\u30BF\u30A4\u30D7"},

    { "net_port_tc_type_desc",
       "\u30DD\u30FC\u30C8\u30FB\u30BF\u30A4\u30D7\u3002"},

    { "is_management",
       "\u7BA1\u7406\u30DD\u30FC\u30C8\u3067\u3059\u304B\u3002"},

    { "net_port_tc_is_mgmt_desc",
       "\u3053\u308C\u304C\u7BA1\u7406\u30DD\u30FC\u30C8\u304B\u3069\u3046\u304B\u3092\u793A\u3057\u307E\u3059"},

    { "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN" },

    { "controller_id",
       "\u30C7\u30D0\u30A4\u30B9ID\u3092\u542B\u3080"},

    { "net_port_tc_ctlr_id_desc",
       "\u30DD\u30FC\u30C8\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30E9ID"},

    { "port_role",
       "\u30ED\u30FC\u30EB(\u7269\u7406/\u8AD6\u7406)"},

    { "net_port_tc_role",
        "\u30DD\u30FC\u30C8\u306E\u30ED\u30FC\u30EB"},

    { "serial_number",
        "\u30B7\u30EA\u30A2\u30EB\u756A\u53F7"},

    { "net_port_tc_serial_desc",
       "\u30DD\u30FC\u30C8\u30FB\u30B7\u30EA\u30A2\u30EB\u756A\u53F7"},

    { "extended_network_port_group",
       "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30DD\u30FC\u30C8\u62E1\u5F35\u60C5\u5831"},

    { "net_port_ext_desc",
       "\u62E1\u5F35\u30DD\u30FC\u30C8\u60C5\u5831\u3002"},

    { "net_port_ext_portid_desc",
       "\u30DD\u30FC\u30C8\u306E\u8B58\u5225\u5B50\u3002\u30B9\u30A4\u30C3\u30C1\u304B\u30DB\u30B9\u30C8\u3067\u3042\u308A\u3001\u30BF\u30FC\u30B2\u30C3\u30C8\u5185\u3067\u4E00\u610F"},

    { "EM_SYS_STANDARD_NAME_NA", "NA" },

    { "network_port_version",
       "\u30DD\u30FC\u30C8\u30FB\u30D0\u30FC\u30B8\u30E7\u30F3"},

    { "net_port_ext_version_desc",
       "\u30DD\u30FC\u30C8\u30FB\u30D0\u30FC\u30B8\u30E7\u30F3"},

    { "network_port_local_ip_address",
       "\u30ED\u30FC\u30AB\u30EBIP\u30A2\u30C9\u30EC\u30B9"},

    { "net_port_ext_lcl_ipaddr_desc",
       "\u30ED\u30FC\u30AB\u30EB\u30FB\u30DD\u30FC\u30C8\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305FIP\u30A2\u30C9\u30EC\u30B9"},

    { "network_port_local_subnetmask",
       "\u30ED\u30FC\u30AB\u30EB\u30FB\u30B5\u30D6\u30CD\u30C3\u30C8\u30FB\u30DE\u30B9\u30AF"},

    { "net_port_ext_lcl_mask_desc",
       "\u30ED\u30FC\u30AB\u30EB\u30FB\u30DD\u30FC\u30C8\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30B5\u30D6\u30CD\u30C3\u30C8\u30FB\u30DE\u30B9\u30AF"},

    { "network_port_remote_ip_address",
       "\u30EA\u30E2\u30FC\u30C8IP\u30A2\u30C9\u30EC\u30B9"},

    { "net_port_ext_rmt_ipaddr_desc",
       "\u30EA\u30E2\u30FC\u30C8\u30FB\u30DD\u30FC\u30C8\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305FIP\u30A2\u30C9\u30EC\u30B9\u3002"},

    { "network_port_peer_port_number",
       "\u30D4\u30A2\u30FB\u30DD\u30FC\u30C8\u756A\u53F7"},

    { "net_port_ext_peer_portno_desc",
       "\u30D4\u30A2\u304C\u63A5\u7D9A\u3057\u3066\u3044\u308B\u30DD\u30FC\u30C8\u756A\u53F7\u3002"},

    { "network_port_local_dns",
       "\u30ED\u30FC\u30AB\u30EBDNS"},

    { "net_port_ext_lcl_dns_desc",
        "\u30ED\u30FC\u30AB\u30EB\u30FB\u30DD\u30FC\u30C8\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30A2\u30BB\u30C3\u30C8\u306EDNS\u540D\u3002"},

    { "network_port_remote_dns",
       "\u30EA\u30E2\u30FC\u30C8DNS"},

    { "net_port_ext_rmt_dns_desc",
       "\u30EA\u30E2\u30FC\u30C8\u30FB\u30DD\u30FC\u30C8\u3068\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u30A2\u30BB\u30C3\u30C8\u306EDNS\u540D\u3002"},

    { "connector_type",
       "\u30B3\u30CD\u30AF\u30BF\u30FB\u30BF\u30A4\u30D7"},

    { "net_port_ext_conn_type_desc",
       "\u30DD\u30FC\u30C8\u30FB\u30B3\u30CD\u30AF\u30BF\u30FB\u30BF\u30A4\u30D7"},

    { "connector_id",
       "\u30B3\u30CD\u30AF\u30BFID"},

    { "net_port_ext_conn_id_desc",
        "\u30DD\u30FC\u30C8\u30FB\u30B3\u30CD\u30AF\u30BFID"},

    { "connector_pos",
       "\u30B3\u30CD\u30AF\u30BF\u4F4D\u7F6E"},

    { "net_port_ext_conn_pos_desc",
        "\u30DD\u30FC\u30C8\u30FB\u30B3\u30CD\u30AF\u30BF\u4F4D\u7F6E"},

    { "connector_desc",
        "\u30B3\u30CD\u30AF\u30BF\u306E\u8AAC\u660E"},

    { "net_port_ext_conn_desc",
        "\u30DD\u30FC\u30C8\u30FB\u30B3\u30CD\u30AF\u30BF\u306E\u8AAC\u660E"},

    { "network_port_performance",
       "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30DD\u30FC\u30C8\u30FB\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9"},

    { "net_port_prf_desc",
       "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30DD\u30FC\u30C8\u306E\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9"},

    { "net_port_prf_portid_desc",
       "\u30DD\u30FC\u30C8\u306E\u8B58\u5225\u5B50\u3002\u30B9\u30A4\u30C3\u30C1\u304B\u30DB\u30B9\u30C8\u3067\u3042\u308A\u3001\u30BF\u30FC\u30B2\u30C3\u30C8\u5185\u3067\u4E00\u610F"},

    { "network_port_in_discard",
       "\u5EC3\u68C4\u30D1\u30B1\u30C3\u30C8"},

    { "net_port_prf_disc_desc",
        "\u5EC3\u68C4\u30D1\u30B1\u30C3\u30C8\u306E\u6570"},

    { "EM_SYS_STANDARD_COUNT_NA", "NA" },

    { "network_port_in_errors",
       "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30A8\u30E9\u30FC"},

    { "net_port_prf_inerrs_desc",
       "\u53D7\u4FE1\u30A8\u30E9\u30FC\u306E\u6570"},

    { "network_port_in_octets",
       "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8"},

    { "net_port_prf_inocts_desc",
       "\u53D7\u4FE1\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u5408\u8A08"},

    { "network_port_in_nucast",
       "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30DE\u30EB\u30C1\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8"},

    { "net_port_prf_in_nucast_desc",
       "\u53D7\u4FE1\u3057\u305F\u975E\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8\u306E\u6570"},

    { "network_port_in_ucast",
       "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8"},

    { "net_port_prf_in_ucast_desc",
       "\u53D7\u4FE1\u3057\u305F\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8\u306E\u6570"},

    { "network_port_in_unknow_proto",
       "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u4E0D\u660E\u30D7\u30ED\u30C8\u30B3\u30EB"},

    { "net_port_prf_in_unknown_desc",
       "\u53D7\u4FE1\u3057\u305F\u4E0D\u660E\u30D7\u30ED\u30C8\u30B3\u30EB\u30FB\u30A8\u30E9\u30FC\u306E\u6570"},

    { "network_port_in_octet_rate",
       "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"},

    { "net_port_prf_in_rate_desc",
       "\u5408\u8A08\u53D7\u4FE1\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"},

    { "EM_SYS_STANDARD_RATE_BPS", "BPS" },

    { "network_port_out_discard",
       "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u5EC3\u68C4"},

    { "net_port_prf_out_disc_desc",
       "\u9001\u4FE1\u5EC3\u68C4\u6570"},

    { "network_port_out_error",
       "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30A8\u30E9\u30FC"},

    { "net_port_prf_outerrs_desc",
       "\u9001\u4FE1\u30A8\u30E9\u30FC\u6570"},

    { "network_port_out_octets",
       "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8"},

    { "net_port_prf_outocts_desc",
       "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u6570"},

    { "network_port_out_nucast_packets",
       "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30DE\u30EB\u30C1\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8"},

    { "net_port_prf_out_nucast_desc",
       "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u975E\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8\u306E\u6570"},

    { "network_port_out_ucast_packets",
       "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8"},

    { "net_port_prf_out_ucast_desc",
       "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8\u306E\u6570"},

    { "network_port_out_octets_rate",
       "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"},

    { "net_port_prf_out_rate_desc",
       "\u5408\u8A08\u9001\u4FE1\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"},

    { "network_port_total_octets",
       "\u5408\u8A08\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"},

    { "net_port_prf_tot_rate_desc",
       "\u5408\u8A08\u9001\u53D7\u4FE1\u30AA\u30AF\u30C6\u30C3\u30C8\u7387"},

    { "network_port_oper_status",
       "\u64CD\u4F5C\u306E\u30B9\u30C6\u30FC\u30BF\u30B9"},

    { "net_port_prf_opstat_desc",
       "\u30DD\u30FC\u30C8\u64CD\u4F5C\u306E\u30B9\u30C6\u30FC\u30BF\u30B9\u3002UNKNOWN\u3001UP\u3001DOWN\u3001TESTING\u3001UNCONNECTED\u306A\u3069"},

    { "EM_SYS_STANDARD_STATUS_NA", "NA" },

    { "port_status_down",
       "\u30DD\u30FC\u30C8\u306F\u505C\u6B62\u3057\u3066\u3044\u307E\u3059"},

    { "port_status_down_desc",
       "\u30DD\u30FC\u30C8\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9\u306F\u505C\u6B62\u306B\u306A\u308A\u307E\u3057\u305F"},

    { "administrative_state",
       "\u7BA1\u7406\u72B6\u614B"},

    { "net_port_prf_adm_state_desc",
       "\u7BA1\u7406\u72B6\u614B\u3002UP\u3001DOWN\u3001TESTING\u306A\u3069"},

    { "network_port_speed",
       "\u901F\u5EA6"},

    { "net_port_prf_spd_desc",
       "\u30DD\u30FC\u30C8\u306E\u5B9F\u969B\u306E\u901F\u5EA6"},

    { "network_port_speed_units",
       "\u901F\u5EA6\u30E6\u30CB\u30C3\u30C8"},

    { "net_port_prf_spd_unit_desc",
       "\u901F\u5EA6\u5358\u4F4D\u3002B/\u79D2\u3001KB/\u79D2\u3001MB/\u79D2\u3001GB/\u79D2\u3001TB/\u79D2\u306A\u3069"},

    { "network_port_mtu",
       "MTU"},

    { "net_port_prf_mtu_desc",
       "\u5B9F\u969B\u306E\u7269\u7406MTU"},

    { "network_port_mode",
       "\u4E8C\u91CD\u30E2\u30FC\u30C9"},

    { "net_port_prf_mode_desc",
       "\u30DD\u30FC\u30C8\u306E\u5B9F\u969B\u306E\u30E2\u30FC\u30C9\u3002\u5168\u307E\u305F\u306F\u534A"},

    { "network_port_partition_keys",
       "\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u30FB\u30AD\u30FC"},

    { "net_port_prf_pkeys_desc",
       "\u3053\u306E\u30DD\u30FC\u30C8\u304C\u5C5E\u3057\u3066\u3044\u308B\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u30FB\u30AD\u30FC\u306E\u30EA\u30B9\u30C8"},

    { "network_port_vlan_ids",
       "vLAN ID"},

    { "net_port_prf_vids_desc",
       "\u3053\u306E\u30DD\u30FC\u30C8\u304C\u5C5E\u3057\u3066\u3044\u308BvLAN ID\u306E\u30EA\u30B9\u30C8"},

    { "config",
       "\u30B2\u30B9\u30C8\u69CB\u6210"},

    { "VirtConfigDesc",
       "\u30B2\u30B9\u30C8\u69CB\u6210"},

    { "VirtualizationType",
       "\u4eee\u60f3\u5316\u30bf\u30a4\u30d7"},

    { "VirtualizationTypeDesc",
       "\u4eee\u60f3\u5316\u30bf\u30a4\u30d7"},

    { "VirtualizationMode",
       "\u4eee\u60f3\u5316\u30e2\u30fc\u30c9"},

    { "VirtualizationModeDesc",
       "\u4eee\u60f3\u5316\u30e2\u30fc\u30c9"},

    { "GuestUUID",
       "\u30b2\u30b9\u30c8UUID"},

    { "GuestUUIDDesc",
       "\u30b2\u30b9\u30c8UUID"},

    { "GuestName",
       "\u30b2\u30b9\u30c8\u540d"},

    { "GuestNameDesc",
       "\u30b2\u30b9\u30c8\u540d"},

    { "IsVirtualPlatformManager",
       "\u4eee\u60f3\u30d7\u30e9\u30c3\u30c8\u30d5\u30A9\u30FC\u30E0\u306E\u30DE\u30CD\u30FC\u30B8\u30E3"},

    { "IsVirtualPlatformManagerDesc",
       "\u4eee\u60f3\u30d7\u30e9\u30c3\u30c8\u30d5\u30A9\u30fc\u30e0\u306E\u30DE\u30CD\u30FC\u30B8\u30E3"},

    { "IsAutoBoot",
       "\u30b2\u30B9\u30C8\u3092\u81EA\u52D5\u7684\u306B\u8D77\u52D5"},

    { "IsAutoBootDesc",
       "\u30b2\u30B9\u30C8\u3092\u81EA\u52D5\u7684\u306B\u8D77\u52D5"},

    { "guest_types_config",
       "\u30B2\u30B9\u30C8\u30FB\u30BF\u30A4\u30D7\u69CB\u6210"},

    { "GuestTypesCfgDesc",
       "\u30B2\u30B9\u30C8\u30FB\u30BF\u30A4\u30D7\u69CB\u6210"},

    { "GuestType",
       "\u30B2\u30B9\u30C8\u30FB\u30BF\u30A4\u30D7"},

    { "GuestTypeDesc",
       "\u30B2\u30B9\u30C8\u30FB\u30BF\u30A4\u30D7"},

    { "VirtState",
       "\u30b2\u30b9\u30c8\u306E\u72b6\u614b"},

    { "VirtStateDesc",
       "\u30b2\u30b9\u30c8\u306E\u72b6\u614b"},

    { "VsState",
       "\u72b6\u614B"},

    { "VsStateDesc",
       "\u72b6\u614B"},

    { "VsFlags",
       "\u30D5\u30E9\u30B0"},

    { "VsFlagsDesc",
       "\u30D5\u30E9\u30B0"},

    { "PromVariablesConfig",
       "EPROM\u5909\u6570"},

    { "PromVariablesCfgDesc",
       "EPROM\u5909\u6570"},

    { "PromVarName",
       "\u30ad\u30fc"},

    { "PromVarNameDesc",
       "\u30ad\u30fc"},

    { "PromVarValue",
       "\u5024"},

    { "PromVarValueDesc",
       "\u5024"},

    { "CPUUsage",
       "CPU\u4f7f\u7528\u7387"},

    { "CPUUsageDesc",
       "CPU\u4f7f\u7528\u7387"},

     { "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE" },

    { "MemoryUsage",
       "\u30e1\u30e2\u30ea\u30fc\u4f7f\u7528\u91cf"},

    { "MemoryUsageDesc",
       "\u30e1\u30e2\u30ea\u30fc\u4f7f\u7528\u91cf"},

    { "PhysicalMemory",
       "\u7269\u7406\u30e1\u30e2\u30ea\u30fc\u4f7f\u7528\u91cf"},

    { "PhysicalMemoryDesc",
       "\u7269\u7406\u30e1\u30e2\u30ea\u30fc\u4f7f\u7528\u91cf"},

    { "VirtualMemory",
       "\u4eee\u60f3\u30e1\u30e2\u30ea\u30fc\u4f7f\u7528\u91cf"},

    { "VirtualMemoryDesc",
       "\u4eee\u60f3\u30e1\u30e2\u30ea\u30fc\u4f7f\u7528\u91cf"},

    { "LockedMemory",
       "\u30ed\u30c3\u30af\u3055\u308c\u305f\u30e1\u30e2\u30ea\u30fc\u4f7f\u7528\u91cf"},

    { "LockedMemoryDesc",
       "\u30ed\u30c3\u30af\u3055\u308c\u305f\u30e1\u30e2\u30ea\u30fc\u4f7f\u7528\u91cf"},

    { "UpTime",
       "\u7a3c\u50cd\u6642\u9593"},

    { "UpTimeDesc",
       "\u7a3c\u50cd\u6642\u9593"},

   { "VsUpTime",
       "\u7a3c\u50cd\u6642\u9593"},

    { "VsUpTimeDesc",
       "\u7a3c\u50cd\u6642\u9593"},

   { "EM_SYS_STANDARD_TIME_SEC", "SECOND" },

   { "VServerSynchro",
      "\u4eee\u60f3\u30b5\u30fc\u30d0\u30fc\u306e\u540c\u671f"},

   { "VServerSyncDesc",
      "\u4eee\u60f3\u30b5\u30fc\u30d0\u30fc\u306e\u540c\u671f"},

   { "IsVsSyncRequired",
      "\u4eee\u60f3\u30b5\u30fc\u30d0\u30fc\u306e\u540c\u671f\u304C\u5fc5\u8981\u3067\u3042\u308B\u304b"},

   { "IsVsSyncRequiredDesc",
      "\u4eee\u60f3\u30b5\u30fc\u30d0\u30fc\u306e\u540c\u671f\u304C\u5fc5\u8981\u3067\u3042\u308B\u304b"},

   { "virtosconfig",
      "\u30b3\u30f3\u30c6\u30ca\u30fb\u30b2\u30b9\u30c8\u69cb\u6210"},

   { "VirtOSContainerCfgDesc",
      "\u30b3\u30f3\u30c6\u30ca\u30fb\u30b2\u30b9\u30c8\u69cb\u6210"},

   { "FilesystemPath",
      "\u30d5\u30a1\u30a4\u30eb\u30b7\u30b9\u30c6\u30e0\u30fb\u30d1\u30b9"},

   { "FilesystemPathDesc",
      "\u30d5\u30a1\u30a4\u30eb\u30b7\u30b9\u30c6\u30e0\u30fb\u30d1\u30b9"},

   { "AutoShutdownAction",
      "\u4eee\u60f3\u30d7\u30e9\u30c3\u30c8\u30d5\u30a9\u30fc\u30e0\u505c\u6b62\u6642\u306e\u30a2\u30af\u30b7\u30e7\u30f3"},

   { "AutoShutdownActionDesc",
      "\u4eee\u60f3\u30d7\u30e9\u30c3\u30c8\u30d5\u30a9\u30fc\u30e0\u505c\u6b62\u6642\u306e\u30a2\u30af\u30b7\u30e7\u30f3"},


   { "BootArgs",
      "\u30d6\u30fc\u30c8\u5f15\u6570"},

   { "BootArgsDesc",
      "\u30d6\u30fc\u30c8\u5f15\u6570"},

   { "EM_SYS_STANDARD_PARAMETER_NA", "NA" },

   { "HostID",
      "\u30db\u30b9\u30c8ID"},

   { "HostIDDesc",
       "\u30db\u30b9\u30c8ID"},

   { "IPType",
       "IP\u69cb\u6210\u30bf\u30a4\u30d7"},

   { "IPTypeDesc",
       "IP\u69cb\u6210\u30bf\u30a4\u30d7"},

   { "ReadOnlyPolicy",
       "\u30d5\u30a1\u30a4\u30eb\u30fb\u30b7\u30b9\u30c6\u30e0\u8aad\u53d6\u308a\u5c02\u7528\u30dd\u30ea\u30b7\u30fc"},

   { "ReadOnlyPolicyDesc",
       "\u30d5\u30a1\u30a4\u30eb\u30fb\u30b7\u30b9\u30c6\u30e0\u8aad\u53d6\u308a\u5c02\u7528\u30dd\u30ea\u30b7\u30fc"},

   { "Memory_CapPhysicalMB", 
      "\u7269\u7406\u30e1\u30e2\u30ea\u30fc\u5bb9\u91cf(MB)"},

   { "Memory_CapPhysicalMBDesc",
      "\u7269\u7406\u30e1\u30e2\u30ea\u30fc\u5bb9\u91cf(MB)"},

   { "EM_SYS_STANDARD_DATASIZE_MB", "MB" },

   { "Memory_CapVirtualMB",
      "\u4eee\u60f3\u30e1\u30e2\u30ea\u30fc\u5bb9\u91cf(MB)"},

   { "Memory_CapVirtualMBDesc",
      "\u4eee\u60f3\u30e1\u30e2\u30ea\u30fc\u5bb9\u91cf(MB)"},

   { "Memory_CapLockedMB",
      "\u30ed\u30c3\u30af\u3055\u308c\u305f\u30e1\u30e2\u30ea\u30fc\u5bb9\u91cf(MB)"},

   { "Memory_CapLockedMBDesc",
      "\u30ed\u30c3\u30af\u3055\u308c\u305f\u30e1\u30e2\u30ea\u30fc\u5bb9\u91cf(MB)"},

   { "VCPU_CapPercentage",
      "1\u3064\u306eCPU\u5185\u306e\u5236\u9650\u306e\u5272\u5408"},

   { "VCPU_CapPercentageDesc",
      "1\u3064\u306eCPU\u5185\u306e\u5236\u9650\u306e\u5272\u5408"},

   { "EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE" },

   { "Scheduling_Class",
      "\u30b9\u30b1\u30b8\u30e5\u30fc\u30ea\u30f3\u30b0\u30fb\u30af\u30e9\u30b9"},

   { "Scheduling_ClassDesc",
      "\u30b9\u30b1\u30b8\u30e5\u30fc\u30ea\u30f3\u30b0\u30fb\u30af\u30e9\u30b9"},

   { "Scheduling_CPUShares",
       "CPU\u5171\u6709"},

   { "Scheduling_CPUSharesDesc",
       "CPU\u5171\u6709"},

   { "Scheduling_MinDedicatedCPUs",
       "\u5c02\u7528CPU\u306e\u6700\u5c0f\u6570"},

   { "Scheduling_MinDedicatedCPUsDesc",
       "\u5c02\u7528CPU\u306e\u6700\u5c0f\u6570"},

   { "Scheduling_MaxDedicatedCPUs",
       "\u5c02\u7528CPU\u306e\u6700\u5927\u6570"},

   { "Scheduling_MaxDedicatedCPUsDesc",
       "\u5c02\u7528CPU\u306e\u6700\u5927\u6570"},

   { "Scheduling_CPUImportance",
       "CPU\u91CD\u8981\u5EA6"},

   { "Scheduling_CPUImportanceDesc",
       "CPU\u91CD\u8981\u5EA6"},

   { "ResourcePoolName",
      "\u30ea\u30bd\u30fc\u30b9\u30fb\u30d7\u30fc\u30eb\u540d"},

   { "ResourcePoolNameDesc",
       "\u30ea\u30bd\u30fc\u30b9\u30fb\u30d7\u30fc\u30eb\u540d"},

   { "SuspendImagePath",
      "\u30a4\u30e1\u30fc\u30b8\u30fb\u30d1\u30b9\u306e\u4e00\u6642\u505c\u6b62"},

   { "SuspendImagePathDesc",
      "\u30a4\u30e1\u30fc\u30b8\u30fb\u30d1\u30b9\u306e\u4e00\u6642\u505c\u6b62"},

   { "SuspendImageStorageURI",
      "\u30a4\u30e1\u30fc\u30b8\u8a18\u61b6\u57dfURI\u306e\u4e00\u6642\u505c\u6b62"},

   { "SuspendImageStorageURIDesc",
      "\u30a4\u30e1\u30fc\u30b8\u8a18\u61b6\u57dfURI\u306e\u4e00\u6642\u505c\u6b62"},

   { "EM_SYS_STANDARD_URL_NA", "NA" },

   { "Tenant",
      "\u4eee\u60f3\u30b9\u30A4\u30C3\u30C1\u30FB\u30C6\u30CA\u30F3\u30C8\u540D"},

   { "TenantDesc",
      "\u4eee\u60f3\u30b9\u30a4\u30c3\u30c1\u30fb\u30c6\u30ca\u30f3\u30c8\u540d"},

   { "MinVirtualCPUCount",
      "\u4eee\u60f3CPU\u306e\u6700\u5c0f\u6570"},

   { "MaxVirtualCPUs",
      "\u4eee\u60f3CPU\u306e\u6700\u5927\u6570"},

   { "MaxVirtualCPUsDesc", 
      "\u4eee\u60f3CPU\u306e\u6700\u5927\u6570"},

   { "VirtOSContainerDedicatedCPUIDsConfig",
      "\u5c02\u7528CPU ID"},

   { "VirtOSContainerDedicatedCPUIDsCfgDesc",
       "\u5c02\u7528CPU ID"},

   { "CPU_ID",
       "CPU ID"},

   { "CPU_IDDesc",
       "CPU ID"},

   { "VirtOSContainerDedicatedCoreIDsConfig",
      "\u5c02\u7528CPU\u30b3\u30a2ID"},

   { "VirtOSContainerDedicatedCoreIDsCfgDesc",
       "\u5c02\u7528CPU\u30b3\u30a2ID"},

   { "CORE_ID",
       "CPU\u30b3\u30a2ID"},

   { "CORE_IDDesc",
       "CPU\u30b3\u30a2ID"},

   { "VirtOSContainerDedicatedSocketIDsConfig",
      "\u5c02\u7528\u30bd\u30b1\u30c3\u30c8ID"},

   { "VirtOSContainerDedicatedSocketIDsCfgDesc",
       "\u5c02\u7528\u30bd\u30b1\u30c3\u30c8ID"},

   { "SOCKET_ID",
      "\u30bd\u30b1\u30c3\u30c8ID"},

   { "SOCKET_IDDesc",
       "\u30bd\u30b1\u30c3\u30c8ID"},

   { "VirtOSContainerResourceControlsConfig",
      "\u30ea\u30bd\u30fc\u30b9\u5272\u5f53\u3066/\u5236\u9650"},

   { "VirtOSContainerResourceControlsCfgDesc",
       "\u30ea\u30bd\u30fc\u30b9\u5272\u5f53\u3066\u3068\u5236\u9650"},

   { "ResourceControlName",
      "\u30ea\u30bd\u30fc\u30b9\u5236\u5fa1\u540d"},

   { "ResourceControlNameDesc",
      "\u30ea\u30bd\u30fc\u30b9\u5236\u5fa1\u540d"},

   { "ResourceControlType",
      "\u30ea\u30bd\u30fc\u30b9\u5236\u5fa1\u30bf\u30a4\u30d7"},

   { "ResourceControlTypeDesc",
      "\u30ea\u30bd\u30fc\u30b9\u5236\u5fa1\u30bf\u30a4\u30d7"},

   { "ResourceControlValue",
      "\u30ea\u30bd\u30fc\u30b9\u5236\u5fa1\u5024"},

   { "ResourceControlValueDesc",
      "\u30ea\u30bd\u30fc\u30b9\u5236\u5fa1\u5024"},

   { "ResourceControlAction",
      "\u30ea\u30bd\u30fc\u30b9\u5236\u5fa1\u30a2\u30af\u30b7\u30e7\u30f3"},

   { "ResourceControlActionDesc",
      "\u30ea\u30bd\u30fc\u30b9\u5236\u5fa1\u30a2\u30af\u30b7\u30e7\u30f3"},

   { "VirtDevices",
      "\u69cb\u6210\u3067\u6307\u5b9a\u3055\u308c\u305f\u30c7\u30d0\u30a4\u30b9"},

   { "VirtOSContainerDevicesCfgDesc",
       "\u69cb\u6210\u3067\u6307\u5b9a\u3055\u308c\u305f\u30c7\u30d0\u30a4\u30b9"},

   { "Name",
      "\u540d\u524d"},

   { "NameDesc",
       "\u540d\u524d"},

   { "AllowPartition",
      "\u30d1\u30fc\u30c6\u30a3\u30b7\u30e7\u30f3\u5316\u6709\u52b9"},

   { "AllowPartitionDesc",
      "\u30d1\u30fc\u30c6\u30a3\u30b7\u30e7\u30f3\u5316\u6709\u52b9"},

   { "AllowRawIO",
      "raw SCSI\u30b3\u30de\u30f3\u30c9\u8a31\u53ef"},

   { "AllowRawIODesc",
      "raw SCSI\u30b3\u30de\u30f3\u30c9\u8a31\u53ef"},

   { "BootPriority",
      "\u30d6\u30fc\u30c8\u512A\u5148\u5EA6"},

   { "BootPriorityDesc",
      "\u30d6\u30fc\u30c8\u512A\u5148\u5EA6"},

   { "DeviceID",
      "\u30C7\u30D0\u30A4\u30B9ID"},

   { "DeviceIDDesc",
      "\u30C7\u30D0\u30A4\u30B9ID"},

   { "VirtOSContainerAdminConfig",
      "\u7ba1\u7406\u8005"},

   { "VirtOSContainerAdminCfgDesc",
       "\u7ba1\u7406\u8005"},

   { "UserName",
      "\u30e6\u30fc\u30b6\u30fc\u540d"},

   { "UserNameDesc",
       "\u30e6\u30fc\u30b6\u30fc\u540d"},

   { "VirtOSContainerAuthorizationConfig",
      "\u59d4\u4efb\u3055\u308c\u305f\u8a8d\u53ef"},

   { "VirtOSContainerAuthorizationCfgDesc",
      "\u59d4\u4efb\u3055\u308c\u305f\u8a8d\u53ef"},

   { "Authorization",
      "\u8a8d\u53ef"},

   { "AuthorizationDesc",
      "\u8a8d\u53ef"},

   { "VirtOSContainerAttributeConfig",
      "\u69cb\u6210\u6e08\u306e\u5c5e\u6027"},

   { "VirtOSContainerAttributeCfgDesc",
       "\u69cb\u6210\u6e08\u306e\u5c5e\u6027"},

   { "Type",
      "\u30bf\u30a4\u30d7"},

   { "TypeDesc",
       "\u5c5e\u6027\u306e\u30bf\u30a4\u30d7"},

   { "Value",
      "\u5024"},

   { "ValueDesc",
       "\u5c5e\u6027\u306e\u5024"},

   { "VirtOSContainerDatasets",
      "\u69cb\u6210\u6e08\u306e\u30c7\u30fc\u30bf\u30bb\u30c3\u30c8"},

   { "VirtOSContainerDatasetsDesc",
       "\u69cb\u6210\u6e08\u306e\u30c7\u30fc\u30bf\u30bb\u30c3\u30c8"},

   { "Alias",
      "\u5225\u540d"},

   { "AliasDesc",
       "\u5225\u540d"},

   { "VirtOSContainerFilesystems",
      "\u69cb\u6210\u6e08\u306e\u30d5\u30a1\u30a4\u30eb\u30b7\u30b9\u30c6\u30e0"},

   { "VirtOSContainerFilesystemsDesc",
       "\u69cb\u6210\u6e08\u306e\u30d5\u30a1\u30a4\u30eb\u30b7\u30b9\u30c6\u30e0"},

   { "Special",
      "\u30d6\u30ed\u30c3\u30af\u7279\u6b8a\u30c7\u30d0\u30a4\u30b9\u540d"},

   { "SpecialDesc",
       "\u30d6\u30ed\u30c3\u30af\u7279\u6b8a\u30c7\u30d0\u30a4\u30b9\u540d"},

   { "RawDevice",
      "RAW\u30c7\u30d0\u30a4\u30b9"},

   { "RawDeviceDesc",
       "RAW\u30c7\u30d0\u30a4\u30b9"},

   { "FileSystemType",
      "\u30d5\u30a1\u30a4\u30eb\u30fb\u30b7\u30b9\u30c6\u30e0\u30fb\u30bf\u30a4\u30d7"},

   { "FileSystemTypeDesc",
       "\u30d5\u30a1\u30a4\u30eb\u30fb\u30b7\u30b9\u30c6\u30e0\u30fb\u30bf\u30a4\u30d7"},

   { "MountOptions",
      "\u30de\u30a6\u30f3\u30c8\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3"},

   { "MountOptionsDesc",
       "\u30de\u30a6\u30f3\u30c8\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3"},

   { "VirtOSContainerFSTypeAllowedConfig",
      "\u30d5\u30a1\u30a4\u30eb\u30b7\u30b9\u30c6\u30e0\u30fb\u30bf\u30a4\u30d7\u30fb\u30de\u30a6\u30f3\u30c8\u8a31\u53ef"},
      
   { "VirtOSContainerFSTypeAllowedCfgDesc",
      "\u30d5\u30a1\u30a4\u30eb\u30b7\u30b9\u30c6\u30e0\u30fb\u30bf\u30a4\u30d7\u30fb\u30de\u30a6\u30f3\u30c8\u8a31\u53ef"},

   { "VirtOSContainerPrivilegeConfig",
      "\u6a29\u9650"},

   { "VirtOSContainerPrivilegeCfgDesc",
       "\u6a29\u9650"},

   { "Privilege",
      "\u6a29\u9650"},

   { "PrivilegeDesc",
       "\u6a29\u9650"},

   { "VirtOSContainerNetworkPortsConfig",
      "\u69cb\u6210\u6e08\u306e\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u30fb\u30dd\u30fc\u30c8"},

   { "VirtOSContainerNetworkPortsCfgDesc",
       "\u69cb\u6210\u6e08\u306e\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u30fb\u30dd\u30fc\u30c8"},

   { "NetworkPortID",
      "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u30fb\u30dd\u30fc\u30c8ID"},

   { "IsVNICCreationAutomatic",
      "VNIC\u3092\u81EA\u52D5\u7684\u306B\u4F5C\u6210"},

   { "Address",
      "IP\u30A2\u30C9\u30EC\u30B9\u307E\u305F\u306F\u30DB\u30B9\u30C8\u540D"},

   { "AddressDesc",
      "IP\u30A2\u30C9\u30EC\u30B9\u307E\u305F\u306F\u30DB\u30B9\u30C8\u540D"},

   { "NetworkInterfaceName",
      "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u540D"},

   { "IsAllowedAddressConfigured",
      "\u69cb\u6210\u6e08\u6709\u52b9\u30a2\u30C9\u30EC\u30B9"},

   { "IsAllowedAddressConfiguredDesc",
       "\u69cb\u6210\u6e08\u6709\u52b9\u30a2\u30c9\u30ec\u30b9"},

   { "DefaultRouter",
      "\u30c7\u30d5\u30a9\u30eb\u30c8\u30fb\u30eb\u30fc\u30bf\u30fc"},

   { "DefaultRouterDesc",
       "\u30c7\u30d5\u30a9\u30eb\u30c8\u30fb\u30eb\u30fc\u30bf\u30fc"},

   { "LinkName",
      "\u81EA\u52D5\u7684\u306B\u4F5C\u6210\u3055\u308C\u305FVNIC\u540D"},

   { "LinkNameDesc",
      "\u81EA\u52D5\u7684\u306B\u4F5C\u6210\u3055\u308C\u305FVNIC\u540D"},

   { "LowerLink",
      "VNIC\u306E\u4F5C\u6210\u306B\u4F7F\u7528\u3055\u308C\u308B\u30EA\u30F3\u30AF"},

   { "LowerLinkDesc",
      "VNIC\u306E\u4F5C\u6210\u306B\u4F7F\u7528\u3055\u308C\u308B\u30EA\u30F3\u30AF"},

   { "MACAddress",
      "MAC\u30A2\u30C9\u30EC\u30B9"},

   { "MACAddressDesc",
      "MAC\u30A2\u30C9\u30EC\u30B9"},

   { "AutoMACAddress",
      "\u81EA\u52D5MAC\u30A2\u30C9\u30EC\u30B9"},

   { "AutoMACAddressDesc",
      "\u81EA\u52D5MAC\u30A2\u30C9\u30EC\u30B9"},

   { "MacPrefix",
      "MAC\u30A2\u30C9\u30EC\u30B9\u63A5\u982D\u8F9E"},

   { "MacPrefixDesc",
      "MAC\u30A2\u30C9\u30EC\u30B9\u63A5\u982D\u8F9E"},

   { "MacSlot",
      "MAC\u30A2\u30C9\u30EC\u30B9\u30FB\u30B9\u30ED\u30C3\u30C8\u8B58\u5225\u5B50"},

   { "MacSlotDesc",
      "MAC\u30A2\u30C9\u30EC\u30B9\u30FB\u30B9\u30ED\u30C3\u30C8\u8B58\u5225\u5B50"},

   { "MTU",
      "\u6700\u5927\u8ee2\u9001\u5358\u4f4d"},

   { "MTUDesc",
      "\u6700\u5927\u8ee2\u9001\u5358\u4f4d"},

   { "EM_SYS_STANDARD_DATASIZE_BYTE", "\u30D0\u30A4\u30C8" },

   { "FullDuplexBW",
      "\u5168\u4E8C\u91CD\u5E2F\u57DF\u5E45"},

   { "FullDuplexBWDesc",
      "\u5168\u4E8C\u91CD\u5E2F\u57DF\u5E45"},

   { "EM_SYS_STANDARD_RATE_MBPS", "MBPS" },

   { "Priority",
      "\u512A\u5148\u5EA6"},

   { "PriorityDesc",
      "\u512A\u5148\u5EA6"},

   { "VLAN_ID",
      "VLAN ID"},

   { "VLAN_IDDesc",
      "VLAN ID"},


   { "VSITypeID",
      "\u4eee\u60f3\u30b9\u30c6\u30fc\u30b7\u30e7\u30f3\u30fb\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u30fb\u30bf\u30a4\u30d7ID"},

   { "VSITypeIDDesc",
      "\u4eee\u60f3\u30b9\u30c6\u30fc\u30b7\u30e7\u30f3\u30fb\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u30fb\u30bf\u30a4\u30d7ID"},

   { "VSIVersion",
      "\u4eee\u60f3\u30b9\u30c6\u30fc\u30b7\u30e7\u30f3\u30fb\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u30fb\u30d0\u30FC\u30B8\u30E7\u30F3"},

   { "VSIVersionDesc",
      "\u4eee\u60f3\u30b9\u30c6\u30fc\u30b7\u30e7\u30f3\u30fb\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u30fb\u30d0\u30FC\u30B8\u30E7\u30F3"},

   { "VSIMgrID",
      "\u4eee\u60f3\u30b9\u30c6\u30fc\u30b7\u30e7\u30f3\u30fb\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u30fb\u30de\u30cd\u30FC\u30B8\u30E3ID"},

   { "VSIMgrIDDesc",
      "\u4eee\u60f3\u30b9\u30c6\u30fc\u30b7\u30e7\u30f3\u30fb\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u30fb\u30de\u30cd\u30FC\u30B8\u30E3ID"},

   { "ReceiveFanoutThreads",
      "\u53D7\u4FE1\u5074\u30D5\u30A1\u30F3\u30A2\u30A6\u30C8\u30FB\u30B9\u30EC\u30C3\u30C9\u306E\u6570"},

   { "ReceiveFanoutThreadsDesc",
      "\u53D7\u4FE1\u5074\u30D5\u30A1\u30F3\u30A2\u30A6\u30C8\u30FB\u30B9\u30EC\u30C3\u30C9\u306E\u6570"},

   { "ReceiveRings",
      "\u53D7\u4FE1\u30EA\u30F3\u30B0"},

   { "ReceiveRingsDesc",
      "\u53D7\u4FE1\u30EA\u30F3\u30B0"},

   { "TransmitRings",
      "\u9001\u4FE1\u30EA\u30F3\u30B0"},

   { "TransmitRingsDesc",
      "\u9001\u4FE1\u30EA\u30F3\u30B0"},

   { "IBPartionKey",
      "\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u30FB\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u30FB\u30AD\u30FC"},

   { "IBPartionKeyDesc",
      "\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u30FB\u30D1\u30FC\u30C6\u30A3\u30B7\u30E7\u30F3\u30FB\u30AD\u30FC"},

   { "LinkMode",
      "\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u30FB\u30EA\u30F3\u30AF\u30FB\u30E2\u30FC\u30C9"},

   { "LinkModeDesc",
      "\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9\u30FB\u30EA\u30F3\u30AF\u30FB\u30E2\u30FC\u30C9"},

   { "ETSBandwitdh",
      "ETS\u5e2f\u57df\u5e45"},

   { "ETSBandwitdhDesc",
      "ETS\u5e2f\u57df\u5e45"},

   { "COSPriority",
      "\u30b5\u30fc\u30d3\u30b9\u30fb\u30af\u30e9\u30b9\u306e\u512a\u5148\u5ea6"},

   { "COSPriorityDesc",
      "\u30b5\u30fc\u30d3\u30b9\u30fb\u30af\u30e9\u30b9\u306e\u512a\u5148\u5ea6"},

   { "EVSName",
      "\u4eee\u60f3\u30b9\u30A4\u30C3\u30C1\u540D"},

   { "EVSNameDesc",
      "\u30a8\u30e9\u30b9\u30c6\u30a3\u30c3\u30af\u4eee\u60f3\u30b9\u30a4\u30c3\u30c1\u540d"},

   { "EVSPort",
      "\u4eee\u60f3\u30b9\u30A4\u30C3\u30C1\u30FB\u30dd\u30fc\u30c8"},

   { "EVSPortDesc",
      "\u30a8\u30e9\u30b9\u30c6\u30a3\u30c3\u30af\u4eee\u60f3\u30b9\u30a4\u30c3\u30c1\u30fb\u30dd\u30fc\u30c8"},

  { "VirtOSContainerAllowedAddressConfig",
      "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u30fb\u30dd\u30fc\u30c8\u306e\u8a31\u53ef\u3055\u308c\u305f\u30A2\u30C9\u30EC\u30B9"},

  { "VirtOSContainerAllowedAddressCfgDesc",
       "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u30fb\u30dd\u30fc\u30c8\u306e\u8a31\u53ef\u3055\u308c\u305f\u30A2\u30C9\u30EC\u30B9"},

  { "NetworkPortIDDesc",
       "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u30fb\u30dd\u30fc\u30c8ID"},

  { "AllowedAddress",
      "\u8a31\u53ef\u3055\u308c\u305f\u30A2\u30C9\u30EC\u30B9"},

  { "AllowedAddressDesc",
       "\u8a31\u53ef\u3055\u308c\u305f\u30A2\u30C9\u30EC\u30B9"},

  { "VirtOSContainerAllowedDHCPClientIDConfig",
      "\u8a31\u53ef\u3055\u308c\u305fDHCP\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8ID"},

  { "VirtOSContainerAllowedDHCPClientIDCfgDesc",
      "\u8a31\u53ef\u3055\u308c\u305fDHCP\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8ID"},

  { "AllowedDHCPClientID",
      "\u8a31\u53ef\u3055\u308c\u305fDHCP\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8ID"},

  { "AllowedDHCPClientIDDesc",
       "\u8a31\u53ef\u3055\u308c\u305fDHCP\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8ID"},

  { "VirtOSContainerLinkProtectionConfig",
      "\u30ea\u30F3\u30AF\u4FDD\u8B77"},

  { "VirtOSContainerLinkProtectionCfgDesc",
      "\u30ea\u30F3\u30AF\u4FDD\u8B77"},

  { "LinkProtection",
      "\u30ea\u30F3\u30AF\u4FDD\u8B77"},

  { "LinkProtectionDesc",
       "\u30ea\u30F3\u30AF\u4FDD\u8B77"},

  { "VirtOSContainerAlternateMacAddressConfig",
      "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u30fb\u30dd\u30fc\u30c8\u306E\u4EE3\u66FFMAC\u30A2\u30C9\u30EC\u30B9"},

  { "VirtOSContainerAlternateMacAddressCfgDesc",
      "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u30fb\u30dd\u30fc\u30c8\u306E\u4EE3\u66FFMAC\u30A2\u30C9\u30EC\u30B9"},

  { "MAC_ID",
      "MAC\u30A2\u30C9\u30EC\u30B9ID"},

  { "MAC_IDDesc",
       "MAC\u30A2\u30C9\u30EC\u30B9ID"},

  { "VirtOSContainerRootStoragePoolConfig",
      "\u30EB\u30FC\u30C8\u8A18\u61B6\u57DF\u30D7\u30FC\u30EB"},

  { "VirtOSContainerRootStoragePoolCfgDesc",
       "\u30EB\u30FC\u30C8\u8A18\u61B6\u57DF\u30D7\u30FC\u30EB"},

  { "StorageSize",
      "\u8A18\u61B6\u57DF\u30B5\u30A4\u30BA(MB)"},

  { "StorageSizeDesc",
       "\u8A18\u61B6\u57DF\u30B5\u30A4\u30BA(MB)"},

  { "VirtOSContainerRootStoragePoolURIConfig",
      "\u30EB\u30FC\u30C8\u30FB\u30D7\u30FC\u30EB\u5185\u306E\u8A18\u61B6\u57DF\u30C7\u30D0\u30A4\u30B9"},

  { "VirtOSContainerRootStoragePoolURICfgDesc",
      "\u30EB\u30FC\u30C8\u30FB\u30D7\u30FC\u30EB\u5185\u306E\u8A18\u61B6\u57DF\u30C7\u30D0\u30A4\u30B9"},

  { "StorageDeviceURI",
      "\u8A18\u61B6\u57DFURI"},

  { "StorageDeviceURIDesc",
       "\u8A18\u61B6\u57DFURI"},

  { "VirtOSContainerStoragePoolConfig",
      "\u59D4\u4EFB\u3055\u308C\u305F\u8A18\u61B6\u57DF\u30D7\u30FC\u30EB"},

  { "VirtOSContainerStoragePoolCfgDesc",
       "\u59D4\u4EFB\u3055\u308C\u305F\u8A18\u61B6\u57DF\u30D7\u30FC\u30EB"},

  { "StoragePoolName",
      "\u8A18\u61B6\u57DF\u30D7\u30FC\u30EB\u540D"},

  { "StoragePoolNameDesc",
       "\u8A18\u61B6\u57DF\u30D7\u30FC\u30EB\u540D"},

  { "StorageSizeMB",
      "\u8A18\u61B6\u57DF\u30B5\u30A4\u30BA(MB)"},

  { "StorageSizeMBDesc",
       "\u8A18\u61B6\u57DF\u30B5\u30A4\u30BA(MB)"},

  { "VirtOSContainerStoragePoolURIConfig",
      "\u8A18\u61B6\u57DF\u30D7\u30FC\u30EB\u5185\u306E\u8A18\u61B6\u57DF\u30C7\u30D0\u30A4\u30B9"},

  { "VirtOSContainerStoragePoolURICfgDesc",
      "\u8A18\u61B6\u57DF\u30D7\u30FC\u30EB\u5185\u306E\u8A18\u61B6\u57DF\u30C7\u30D0\u30A4\u30B9"},

  { "VirtOSContainerCappedMemoryUsage",
      "\u5236\u9650\u3055\u308C\u305F\u30E1\u30E2\u30EA\u30FC\u4F7F\u7528\u91CF"},

  { "VirtOSContainerCappedMemoryUsageDesc",
       "\u5236\u9650\u3055\u308C\u305F\u30E1\u30E2\u30EA\u30FC\u4F7F\u7528\u91CF\u306E\u5272\u5408"},


   { "virtdomainconfig",
      "\u30c9\u30e1\u30a4\u30f3\u30fb\u30bf\u30a4\u30d7\u30fb\u30b2\u30b9\u30c8\u69cb\u6210"},

   { "VirtDomainCfgDesc",
       "\u30c9\u30e1\u30a4\u30f3\u30fb\u30bf\u30a4\u30d7\u30fb\u30b2\u30b9\u30c8\u69cb\u6210"},

   { "vCPUCount",
       "\u5272\u5f53\u3066\u6e08vCPU\u306e\u6570"},

   { "vCPUCountDesc",
       "\u5272\u5f53\u3066\u6e08vCPU\u306e\u6570"},

   { "CPUCoreCount",
       "CPU\u30b3\u30a2\u5168\u4f53\u306e\u6570"},

   { "CPUCoreCountDesc",
       "CPU\u30b3\u30a2\u5168\u4f53\u306e\u6570"},

   { "MaxCPUCoreCount",
       "CPU\u30b3\u30a2\u306e\u6700\u5927\u6570"},

   { "MaxCPUCoreCountDesc",
       "CPU\u30b3\u30a2\u306e\u6700\u5927\u6570"},

   { "MemoryAllocMB",
       "\u5272\u5f53\u3066\u30e1\u30e2\u30ea\u30fc(MB)"},

   { "MemoryAllocMBDesc",
       "\u5272\u5f53\u3066\u30e1\u30e2\u30ea\u30fc(MB)"},

   { "MaxMemoryAllocMB",
       "\u6700\u5927\u30e1\u30e2\u30ea\u30fc\u5272\u5f53\u3066(MB)"},

   { "MaxMemoryAllocMBDesc",
       "\u6700\u5927\u30e1\u30e2\u30ea\u30fc\u5272\u5f53\u3066(MB)"},

   { "CpuArch",
       "CPU\u30a2\u30fc\u30ad\u30c6\u30af\u30c1\u30e3"},

   { "CpuArchDesc",
       "CPU\u30a2\u30fc\u30ad\u30c6\u30af\u30c1\u30e3"},

   { "IsPhysicalCore",
       "\u7269\u7406\u30b3\u30a2\u306f\u5272\u308a\u5f53\u3066\u3089\u308c\u3066\u3044\u307e\u3059\u304b\u3002"},

   { "IsPhysicalCoreDesc",
       "\u7269\u7406\u30b3\u30a2\u304c\u5272\u308a\u5f53\u3066\u3089\u308c\u3066\u3044\u308b\u5834\u5408\u306fTRUE"},

   { "IsPhysicalMemory",
       "\u7269\u7406\u30e1\u30e2\u30ea\u30fc\u306f\u5272\u308a\u5f53\u3066\u3089\u308c\u3066\u3044\u307e\u3059\u304b\u3002"},

   { "IsPhysicalMemoryDesc",
       "\u7269\u7406\u30e1\u30e2\u30ea\u30fc\u304c\u5272\u308a\u5f53\u3066\u3089\u308c\u3066\u3044\u308b\u5834\u5408\u306fTRUE"},

   { "FailurePolicy",
       "\u5931\u6557\u30dd\u30ea\u30b7\u30fc"},

   { "FailurePolicyDesc",
       "\u5931\u6557\u30dd\u30ea\u30b7\u30fc"},

   { "MasterDomains",
       "\u30de\u30b9\u30bf\u30fc\u30fb\u30c9\u30e1\u30a4\u30f3\u30fb\u30ea\u30b9\u30c8"},

   { "MasterDomainsDesc",
       "\u30de\u30b9\u30bf\u30fc\u30fb\u30c9\u30e1\u30a4\u30f3\u30fb\u30ea\u30b9\u30c8"},

   { "GuestCoreConfig",
       "\u30b3\u30a2CPU\u69cb\u6210"},

   { "GuestCoreCfgDesc",
       "\u30b3\u30a2CPU\u69cb\u6210"},

   { "CoreID",
       "\u30b3\u30a2ID"},

   { "CoreIDDesc",
       "\u30b3\u30a2ID"},

   { "IsCorePined",
       "\u30b3\u30a2\u5E0C\u671B"},

   { "IsCorePinedDesc",
       "\u30b3\u30a2\u5E0C\u671B"},

   { "IsCoreOwner",
       "\u30b3\u30a2\u6240\u6709\u8005"},

   { "IsCoreOwnerDesc",
       "\u30b3\u30a2\u6240\u6709\u8005"},

   { "GuestVcpuConfig",
       "\u4eee\u60f3CPU\u69cb\u6210"},

   { "GuestVcpuCfgDesc",
       "\u4eee\u60f3CPU\u69cb\u6210"},

   { "PROCESSOR_ID",
       "\u30d7\u30ed\u30bb\u30c3\u30b5ID"},

   { "PROCESSOR_IDDesc",
       "\u30d7\u30ed\u30bb\u30c3\u30b5ID"},

   { "VCPU_ID",
       "\u4eee\u60f3CPU ID"},

   { "VCPU_IDDesc",
       "\u4eee\u60f3CPU ID"},

   { "GuestCoreUsage",
       "\u30b3\u30a2CPU\u4f7f\u7528\u7387"},

   { "GuestCoreUsageDesc",
       "\u30b3\u30a2CPU\u4f7f\u7528\u7387"},

   { "NormUtil",
       "\u6B63\u898F\u5316\u3055\u308C\u305F\u4F7F\u7528\u7387"},

   { "NormUtilDesc",
       "\u6B63\u898F\u5316\u3055\u308C\u305F\u4F7F\u7528\u7387"},

   { "GuestVcpuUsage",
       "\u4eee\u60f3CPU\u4f7f\u7528\u7387"},

   { "GuestVcpuUsageDesc",
       "\u4eee\u60f3CPU\u4f7f\u7528\u7387"},

      
   { "response",
      "\u30ec\u30b9\u30dd\u30f3\u30b9"},

   { "response_status",
      "\u30b9\u30c6\u30fc\u30BF\u30b9"},

   { "Capabilities",
      "\u30BF\u30FC\u30B2\u30C3\u30C8\u6A5F\u80FD"},

   { "capabilities_type",
      "\u30BF\u30a4\u30d7"},

   { "capabilities_name",
      "\u540D\u524d"},

   { "capabilities_priority",
      "\u512A\u5148\u5EA6"},

   { "capabilities_disable_flag",
      "\u7121\u52B9\u5316"},

   { "correlation_identifier",
      "\u76F8\u95A2\u8B58\u5225\u5B50"},

   { "correlation_key",
      "\u76F8\u95A2\u30AD\u30FC"},

   { "correlation_value",
      "\u76F8\u95A2\u5024"},

   { "dispatch_url",
      "\u30C7\u30A3\u30B9\u30D1\u30C3\u30C1URL"},

   { "virtual_server_identifier",
      "\u4eee\u60F3\u30B5\u30FC\u30D0\u30fc\u8b58\u5225\u5b50"},

   { "response_target_status_down",
      "{0}\u306F\u505C\u6B62\u3057\u3066\u3044\u307E\u3059"},

   { "response_target_status_clear",
      "{0}\u306F\u7A3C\u50CD\u3057\u3066\u3044\u307E\u3059"},


   { "port_down",
      "\u30DD\u30FC\u30C8{0}\u306E\u30B9\u30C6\u30FC\u30BF\u30B9\u306F{2}\u304B\u3089{1}\u306B\u79FB\u884C\u3057\u307E\u3057\u305F\u3002"},

   { "port_back_up",
      "\u30DD\u30FC\u30C8{0}\u306E\u30B9\u30C6\u30FC\u30BF\u30B9\u306F{1}\u306B\u5FA9\u5143\u3055\u308C\u307E\u3057\u305F\u3002"},

   { "virtual_server_cpu_usage_cond",
      "CPU\u4F7F\u7528\u7387\u306F{0}%\u3067\u3001\u8B66\u544A({1})\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059"},

   { "virtual_server_cpu_usage_cond_clear",
      "CPU\u4F7F\u7528\u7387\u306F{0}%\u3067\u3001\u8B66\u544A({1})\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059"},

   { "virtual_server_physical_memory_usage_cond",
      "\u7269\u7406\u30E1\u30E2\u30EA\u30FC\u4F7F\u7528\u7387\u306F{0}%\u3067\u3001\u8B66\u544A({1})\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059"},

   { "virtual_server_physical_memory_usage_cond_clear",
      "\u7269\u7406\u30E1\u30E2\u30EA\u30FC\u306F{0}%\u3067\u3001\u8B66\u544A({1})\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059"},

   { "virtual_server_virtual_memory_usage_cond",
      "\u4eee\u60f3\u30e1\u30e2\u30ea\u30FC\u4F7F\u7528\u7387\u306F{0}%\u3067\u3001\u8B66\u544A({1})\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059"},

   { "virtual_server_virtual_memory_usage_cond_clear",
      "\u4eee\u60f3\u30e1\u30e2\u30EA\u30FC\u306F{0}%\u3067\u3001\u8B66\u544A({1})\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059"},

   { "virtual_server_capped_physical_memory_usage_cond",
      "\u5236\u9650\u3055\u308C\u305F\u7269\u7406\u30e1\u30E2\u30EA\u30FC\u4F7F\u7528\u7387\u306F{0}%\u3067\u3001\u8B66\u544A({1})\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059"},

   { "virtual_server_capped_physical_memory_usage_cond_clear",
      "\u5236\u9650\u3055\u308C\u305F\u7269\u7406\u30e1\u30E2\u30EA\u30FC\u306F{0}%\u3067\u3001\u8B66\u544A({1})\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059"},

   { "virtual_server_capped_virtual_memory_usage_cond",
      "\u5236\u9650\u3055\u308C\u305F\u4eee\u60f3\u30e1\u30E2\u30EA\u30FC\u4F7F\u7528\u7387\u306F{0}%\u3067\u3001\u8B66\u544A({1})\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059"},

   { "virtual_server_capped_virtual_memory_usage_cond_clear",
      "\u5236\u9650\u3055\u308C\u305F\u4eee\u60f3\u30e1\u30E2\u30EA\u30FC\u306F{0}%\u3067\u3001\u8B66\u544A({1})\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059"},

   { "virtual_server_capped_locked_memory_usage_cond",
      "\u5236\u9650\u3055\u308C\u305F\u30ED\u30C3\u30AF\u6E08\u30e1\u30E2\u30EA\u30FC\u4F7F\u7528\u7387\u306F{0}%\u3067\u3001\u8B66\u544A({1})\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059"},

   { "virtual_server_capped_locked_memory_usage_cond_clear",
      "\u5236\u9650\u3055\u308C\u305F\u30ED\u30C3\u30AF\u6E08\u30e1\u30E2\u30EA\u30FC\u306F{0}%\u3067\u3001\u8B66\u544A({1})\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059"} 
 };

    /**
     * Called by ListResourceBundle rather than by application code. On the first lookup or key
     * enumeration it walks the returned rows and builds its internal key map. After that it
     * answers from the map without calling this method again for the same bundle instance. The
     * result must therefore hold every key this bundle should answer for at that moment. Returning
     * null or a malformed row surfaces as a runtime exception during that first load, not at
     * compile time.
     */
    @Override
    public Object[][] getContents() {
    	// Returns the static array itself, not a copy, so each instance of this class hands back
    	// the same table. Because ListResourceBundle copies the rows into its own map on first
    	// use, later edits to this array would not reach a bundle instance that has already loaded
    	// it.
    	return contents;
    }


}
