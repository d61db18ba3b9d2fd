/*
 * Supplies a fixed key-to-text table that java.util.ResourceBundle serves for the zh_TW locale of
 * the base name oracle.sysman.si.virtualization.oracle_si_virtual_server_osMsg, because
 * ResourceBundle picks class-based bundles by appending the locale suffix to the base name. All
 * the text lives in the static contents array, and getContents hands that array to
 * ListResourceBundle, which builds its own key lookup from it the first time a key is asked for.
 * Values are Unicode-escaped strings. Some values are short unit tokens such as BPS or PERCENTAGE,
 * and others carry numbered placeholders that the caller fills in.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle supplies the key lookup and key enumeration, so getContents is the only
 * method needed here. ResourceBundle.getBundle finds the class by its fully qualified name and
 * creates it through the implicit public no-argument constructor. Renaming the class, moving its
 * package or dropping the _zh_TW suffix therefore stops this table from being found for that
 * locale. Keys missing here are looked up in any parent bundle that getBundle has attached. If no
 * bundle in that chain has the key, getObject throws MissingResourceException.
 */
public class oracle_si_virtual_server_osMsg_zh_TW extends ListResourceBundle{

  /**
   * Each row is a two-element {key, value} pair, and lookups match the key exactly and
   * case-sensitively. Row order does not affect lookup, because ListResourceBundle puts every pair
   * into a map. If a key appeared twice, the later row would replace the earlier one in that map.
   * A null key or value makes the map build throw NullPointerException on first lookup.
   * Placeholders are matched to caller arguments by index, not by where they sit in the text. For
   * example, with arguments a0, a1, a2, the port_down text shows a0, then a2, then a1. Most
   * EM_SYS_STANDARD_*_NA keys have the same value.
   */
  static final Object[][] contents = {

    // Note to translators: Do not translate variables of the form {1}.

    {"EMAGENT_DEFAULT_MESSAGE"
        ,"{0} \u7684\u503C\u70BA {1}"},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY"
        ,"{1} \u4E4B {0} \u7684\u503C\u70BA {2}"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE"
        ,"\u5DF2\u6E05\u9664 {0} \u7684\u8B66\u793A"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY"
        ,"\u5DF2\u6E05\u9664 {1} \u4E4B {0} \u7684\u8B66\u793A"},

    {"virtual_server_os"
        ,"\u7CFB\u7D71\u57FA\u790E\u67B6\u69CB\u865B\u64EC\u4F3A\u670D\u5668 - \u4F5C\u696D\u7CFB\u7D71\u5B58\u53D6\u9EDE"},
    {"network_ports_target_component"
        ,"\u7DB2\u8DEF\u9023\u63A5\u57E0"},
    {"net_port_tc_desc"
        ,"\u7DB2\u8DEF\u9023\u63A5\u57E0\u76EE\u6A19\u5143\u4EF6"},
    {"port_id"
        ,"\u540D\u7A31"},
    {"net_port_tc_portid_desc"
        ,"\u9023\u63A5\u57E0\u7684\u8B58\u5225. \u5728\u76EE\u6A19 (\u4EA4\u63DB\u5668\u6216\u4E3B\u6A5F) \u5167\u662F\u552F\u4E00\u7684\u540D\u7A31"},
    {"EM_SYS_STANDARD_PORT_NA"
        ,"\u7121"},
    {"network_port_address"
        ,"\u4F4D\u5740"},
    {"net_port_tc_physaddr_desc"
        ,"\u9023\u63A5\u57E0\u7684\u4F4D\u5740. Ethernet \u70BA MAC \u4F4D\u5740, InfiniBand \u5247\u70BA GUID"},
    {"EM_SYS_STANDARD_PROPERTY_NA"
        ,"\u7121"},
    {"port_phys_addr"
        ,"\u9023\u63A5\u57E0\u4F4D\u5740"},
    {"net_port_tc_port_physaddr_desc"
        ,"\u9023\u63A5\u57E0\u7684\u5BE6\u9AD4\u4F4D\u5740"},
    {"network_port_number"
        ,"\u9023\u63A5\u57E0\u865F\u78BC/ID"},
    {"net_port_ext_portno_desc"
        ,"\u9023\u63A5\u57E0\u865F\u78BC"},
    {"peer_phys_addr"
        ,"\u5C0D\u7B49\u4F4D\u5740"},
    {"net_port_tc_peer_physaddr_desc"
        ,"\u5C0D\u7B49\u9023\u63A5\u57E0\u7684\u5BE6\u9AD4\u4F4D\u5740"},
    {"peer_port_addr"
        ,"\u5C0D\u7B49\u9023\u63A5\u57E0\u4F4D\u5740"},
    {"net_port_tc_peer_addr_desc"
        ,"\u5C0D\u7B49\u9023\u63A5\u57E0\u7684\u9023\u63A5\u57E0\u4F4D\u5740"},
    {"peer_port_number"
        ,"\u5C0D\u7B49\u9023\u63A5\u57E0\u865F\u78BC"},
    {"net_port_tc_peer_portno_desc"
        ,"\u5C0D\u7B49\u9023\u63A5\u57E0\u7684\u9023\u63A5\u57E0\u865F\u78BC"},
    {"peer_port_type"
        ,"\u5C0D\u7B49\u9023\u63A5\u57E0\u985E\u578B"},
    {"net_port_tc_lnk_recv_desc"
        ,"\u5C0D\u7B49\u9023\u63A5\u57E0\u985E\u578B"},
    {"EM_SYS_STANDARD_ENUM_NA"
        ,"\u7121"},
    {"port_description"
        ,"\u63CF\u8FF0"},
    {"net_port_tc_desc_desc"
        ,"\u9023\u63A5\u57E0\u7684\u63CF\u8FF0 (\u5982\u679C\u6709)"},
    {"device_path"
        ,"\u88DD\u7F6E\u8DEF\u5F91"},
    {"net_port_tc_dev_path_desc"
        ,"\u9023\u63A5\u57E0\u7684\u88DD\u7F6E\u8DEF\u5F91"},
    {"device_id"
        ,"\u88DD\u7F6E ID"},
    {"net_port_tc_devid_desc"
        ,"\u9023\u63A5\u57E0\u7684\u9023\u63A5\u57E0\u88DD\u7F6E ID."},
    {"port_location"
        ,"\u4F4D\u7F6E"},
    {"net_port_tc_location_desc"
        ,"\u9023\u63A5\u57E0\u7684\u4F4D\u7F6E."},
    {"port_media"
        ,"\u5A92\u9AD4\u985E\u578B"},
    {"net_port_tc_media_desc"
        ,"\u9023\u63A5\u57E0\u5A92\u9AD4\u985E\u578B."},
    {"port_type"
        ,"\u9023\u63A5\u57E0\u985E\u578B"},
    {"net_port_tc_type_desc"
        ,"\u9023\u63A5\u57E0\u985E\u578B."},
    {"is_management"
        ,"\u7BA1\u7406\u9023\u63A5\u57E0?"},
    {"net_port_tc_is_mgmt_desc"
        ,"\u6307\u793A\u662F\u5426\u70BA\u7BA1\u7406\u9023\u63A5\u57E0"},
    {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN"
        ,"BOOLEAN"},
    {"controller_id"
        ,"\u5305\u542B\u88DD\u7F6E ID"},
    {"net_port_tc_ctlr_id_desc"
        ,"\u9023\u63A5\u57E0\u63A7\u5236\u5668 ID"},
    {"port_role"
        ,"\u89D2\u8272 (\u5BE6\u9AD4/\u908F\u8F2F)"},
    {"net_port_tc_role"
        ,"\u9023\u63A5\u57E0\u7684\u89D2\u8272"},
    {"serial_number"
        ,"\u5E8F\u865F"},
    {"net_port_tc_serial_desc"
        ,"\u9023\u63A5\u57E0\u5E8F\u865F"},
    {"extended_network_port_group"
        ,"\u7DB2\u8DEF\u9023\u63A5\u57E0\u64F4\u5145\u8CC7\u8A0A"},
    {"net_port_ext_desc"
        ,"\u64F4\u5145\u9023\u63A5\u57E0\u8CC7\u8A0A."},
    {"net_port_ext_portid_desc"
        ,"\u9023\u63A5\u57E0\u7684 ID. \u5728\u76EE\u6A19 (\u4EA4\u63DB\u5668\u6216\u4E3B\u6A5F) \u5167\u662F\u552F\u4E00\u7684 ID"},
    {"EM_SYS_STANDARD_NAME_NA"
        ,"\u7121"},
    {"network_port_version"
        ,"\u9023\u63A5\u57E0\u7248\u672C"},
    {"net_port_ext_version_desc"
        ,"\u9023\u63A5\u57E0\u7248\u672C"},
    {"network_port_local_ip_address"
        ,"\u672C\u6A5F IP \u4F4D\u5740"},
    {"net_port_ext_lcl_ipaddr_desc"
        ,"\u8207\u672C\u6A5F\u9023\u63A5\u57E0\u95DC\u806F\u7684 IP \u4F4D\u5740."},
    {"network_port_local_subnetmask"
        ,"\u672C\u6A5F\u5B50\u7DB2\u8DEF\u906E\u7F69"},
    {"net_port_ext_lcl_mask_desc"
        ,"\u8207\u672C\u6A5F\u9023\u63A5\u57E0\u95DC\u806F\u7684\u5B50\u7DB2\u8DEF\u906E\u7F69"},
    {"network_port_remote_ip_address"
        ,"\u9060\u7AEF IP \u4F4D\u5740"},
    {"net_port_ext_rmt_ipaddr_desc"
        ,"\u8207\u9060\u7AEF\u9023\u63A5\u57E0\u95DC\u806F\u7684 IP \u4F4D\u5740."},
    {"network_port_peer_port_number"
        ,"\u5C0D\u7B49\u9023\u63A5\u57E0\u865F\u78BC"},
    {"net_port_ext_peer_portno_desc"
        ,"\u5C0D\u7B49\u9023\u7DDA\u7684\u9023\u63A5\u57E0\u865F\u78BC."},
    {"network_port_local_dns"
        ,"\u672C\u6A5F DNS"},
    {"net_port_ext_lcl_dns_desc"
        ,"\u8207\u672C\u6A5F\u9023\u63A5\u57E0\u95DC\u806F\u7684\u8CC7\u7522 DNS \u540D\u7A31."},
    {"network_port_remote_dns"
        ,"\u9060\u7AEF DNS"},
    {"net_port_ext_rmt_dns_desc"
        ,"\u8207\u9060\u7AEF\u9023\u63A5\u57E0\u95DC\u806F\u7684\u8CC7\u7522 DNS \u540D\u7A31."},
    {"connector_type"
        ,"\u9023\u7DDA\u5668\u985E\u578B"},
    {"net_port_ext_conn_type_desc"
        ,"\u9023\u63A5\u57E0\u9023\u7DDA\u5668\u985E\u578B"},
    {"connector_id"
        ,"\u9023\u7DDA\u5668 ID"},
    {"net_port_ext_conn_id_desc"
        ,"\u9023\u63A5\u57E0\u9023\u7DDA\u5668 ID"},
    {"connector_pos"
        ,"\u9023\u7DDA\u5668\u4F4D\u7F6E"},
    {"net_port_ext_conn_pos_desc"
        ,"\u9023\u63A5\u57E0\u9023\u7DDA\u5668\u4F4D\u7F6E"},
    {"connector_desc"
        ,"\u9023\u7DDA\u5668\u63CF\u8FF0"},
    {"net_port_ext_conn_desc"
        ,"\u9023\u63A5\u57E0\u9023\u7DDA\u5668\u63CF\u8FF0"},
    {"network_port_performance"
        ,"\u7DB2\u8DEF\u9023\u63A5\u57E0\u6548\u80FD"},
    {"net_port_prf_desc"
        ,"\u7DB2\u8DEF\u9023\u63A5\u57E0\u7684\u6548\u80FD"},
    {"net_port_prf_portid_desc"
        ,"\u9023\u63A5\u57E0\u7684 ID. \u5728\u76EE\u6A19 (\u4EA4\u63DB\u5668\u6216\u4E3B\u6A5F) \u5167\u662F\u552F\u4E00\u7684 ID"},
    {"network_port_in_discard"
        ,"\u6368\u68C4\u7684\u5C01\u5305"},
    {"net_port_prf_disc_desc"
        ,"\u6368\u68C4\u7684\u5C01\u5305\u6578\u76EE"},
    {"EM_SYS_STANDARD_COUNT_NA"
        ,"\u7121"},
    {"network_port_in_errors"
        ,"\u5167\u9001\u932F\u8AA4"},
    {"net_port_prf_inerrs_desc"
        ,"\u5167\u9001\u932F\u8AA4\u6578\u76EE"},
    {"network_port_in_octets"
        ,"\u5167\u9001\u516B\u4F4D\u5143\u7D44"},
    {"net_port_prf_inocts_desc"
        ,"\u5167\u9001\u516B\u4F4D\u5143\u7D44\u6578\u76EE"},
    {"network_port_in_nucast"
        ,"\u5167\u9001\u591A\u9EDE\u50B3\u9001\u5C01\u5305"},
    {"net_port_prf_in_nucast_desc"
        ,"\u5167\u9001\u975E\u55AE\u9EDE\u50B3\u9001\u5C01\u5305\u6578\u76EE"},
    {"network_port_in_ucast"
        ,"\u5167\u9001\u55AE\u9EDE\u50B3\u9001\u5C01\u5305"},
    {"net_port_prf_in_ucast_desc"
        ,"\u5167\u9001\u55AE\u9EDE\u50B3\u9001\u5C01\u5305\u6578\u76EE"},
    {"network_port_in_unknow_proto"
        ,"\u5167\u9001\u4E0D\u660E\u5354\u5B9A"},
    {"net_port_prf_in_unknown_desc"
        ,"\u5167\u9001\u4E0D\u660E\u5354\u5B9A\u932F\u8AA4\u6578\u76EE"},
    {"network_port_in_octet_rate"
        ,"\u5167\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387"},
    {"net_port_prf_in_rate_desc"
        ,"\u5167\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387\u7E3D\u8A08"},
    {"EM_SYS_STANDARD_RATE_BPS"
        ,"BPS"},
    {"network_port_out_discard"
        ,"\u5916\u9001\u7684\u6368\u68C4\u9805\u76EE"},
    {"net_port_prf_out_disc_desc"
        ,"\u5916\u9001\u7684\u6368\u68C4\u9805\u76EE\u6578\u76EE"},
    {"network_port_out_error"
        ,"\u5916\u9001\u932F\u8AA4"},
    {"net_port_prf_outerrs_desc"
        ,"\u5916\u9001\u932F\u8AA4\u6578\u76EE"},
    {"network_port_out_octets"
        ,"\u5916\u9001\u516B\u4F4D\u5143\u7D44"},
    {"net_port_prf_outocts_desc"
        ,"\u5916\u9001\u516B\u4F4D\u5143\u7D44\u6578\u76EE"},
    {"network_port_out_nucast_packets"
        ,"\u5916\u9001\u591A\u9EDE\u50B3\u9001\u5C01\u5305"},
    {"net_port_prf_out_nucast_desc"
        ,"\u5916\u9001\u975E\u55AE\u9EDE\u50B3\u9001\u5C01\u5305\u6578\u76EE"},
    {"network_port_out_ucast_packets"
        ,"\u5916\u9001\u55AE\u9EDE\u50B3\u9001\u5C01\u5305"},
    {"net_port_prf_out_ucast_desc"
        ,"\u5916\u9001\u55AE\u9EDE\u50B3\u9001\u5C01\u5305\u6578\u76EE"},
    {"network_port_out_octets_rate"
        ,"\u5916\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387"},
    {"net_port_prf_out_rate_desc"
        ,"\u5916\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387\u7E3D\u8A08"},
    {"network_port_total_octets"
        ,"\u516B\u4F4D\u5143\u7D44\u901F\u7387\u7E3D\u8A08"},
    {"net_port_prf_tot_rate_desc"
        ,"\u516B\u4F4D\u5143\u7D44 (\u5167\u9001\u3001\u5916\u9001) \u901F\u7387\u7E3D\u8A08"},
    {"network_port_oper_status"
        ,"\u4F5C\u696D\u72C0\u614B"},
    {"net_port_prf_opstat_desc"
        ,"\u9023\u63A5\u57E0\u7684\u4F5C\u696D\u72C0\u614B. UNKNOWN\u3001UP\u3001DOWN\u3001TESTING\u3001UNCONNECTED \u7B49."},
    {"EM_SYS_STANDARD_STATUS_NA"
        ,"\u7121"},
    {"port_status_down"
        ,"\u9023\u63A5\u57E0\u76EE\u524D\u505C\u7528"},
    {"port_status_down_desc"
        ,"\u9023\u63A5\u57E0\u72C0\u614B\u5DF2\u8B8A\u70BA\u505C\u7528"},
    {"administrative_state"
        ,"\u7BA1\u7406\u72C0\u614B"},
    {"net_port_prf_adm_state_desc"
        ,"\u7BA1\u7406\u72C0\u614B. UP\u3001DOWN\u3001TESTING \u7B49."},
    {"network_port_speed"
        ,"\u901F\u5EA6"},
    {"net_port_prf_spd_desc"
        ,"\u9023\u63A5\u57E0\u7684\u5BE6\u969B\u901F\u5EA6"},
    {"network_port_speed_units"
        ,"\u901F\u5EA6\u55AE\u4F4D"},
    {"net_port_prf_spd_unit_desc"
        ,"\u901F\u5EA6\u7684\u55AE\u4F4D. b/s\u3001Kb/s\u3001Mb/s\u3001Gb/s\u3001Tb/s \u7B49"},
    {"network_port_mtu"
        ,"MTU"},
    {"net_port_prf_mtu_desc"
        ,"\u5BE6\u969B\u5BE6\u9AD4 MTU"},
    {"network_port_mode"
        ,"\u96D9\u5DE5\u6A21\u5F0F"},
    {"net_port_prf_mode_desc"
        ,"\u9023\u63A5\u57E0\u7684\u5BE6\u969B\u6A21\u5F0F.\u300C\u5168\u96D9\u5DE5\u300D\u6216\u300C\u534A\u96D9\u5DE5\u300D"},
    {"network_port_partition_keys"
        ,"\u5206\u5272\u7D22\u5F15\u9375"},
    {"net_port_prf_pkeys_desc"
        ,"\u6B64\u9023\u63A5\u57E0\u6240\u5C6C\u7684 Pkey \u6E05\u55AE"},
    {"network_port_vlan_ids"
        ,"vLAN ID"},
    {"net_port_prf_vids_desc"
        ,"\u6B64\u9023\u63A5\u57E0\u6240\u5C6C\u7684 VlanId \u6E05\u55AE"},

    {"NetworkDataLinkTgtComp"
        ,"\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50"},
    {"net_dl_tc_desc"
        ,"\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u76EE\u6A19\u5143\u4EF6"},
    {"DatalinkName"
        ,"\u8CC7\u6599\u9023\u7D50\u540D\u7A31"},
    {"net_dl_tc_name_desc"
        ,"\u8CC7\u6599\u9023\u7D50\u7684\u540D\u7A31."},
    {"Description"
        ,"\u8CC7\u6599\u9023\u7D50\u63CF\u8FF0"},
    {"net_dl_tc_desc_desc"
        ,"\u8CC7\u6599\u9023\u7D50\u7684\u63CF\u8FF0 (\u5982\u679C\u6709)"},
    {"DlPhysicalAddress"
        ,"\u8CC7\u6599\u9023\u7D50\u5BE6\u9AD4\u4F4D\u5740"},
    {"net_dl_tc_phys_addr_desc"
        ,"\u6B64\u8CC7\u6599\u9023\u7D50\u50B3\u9001\u4E4B\u5C01\u5305\u4E0A\u7684\u5BE6\u9AD4\u4F4D\u5740."},
    {"DlDeviceName"
        ,"\u88DD\u7F6E\u540D\u7A31"},
    {"net_dl_tc_dev_name_desc"
        ,"\u8207\u8CC7\u6599\u9023\u7D50\u95DC\u806F\u7684\u88DD\u7F6E."},
    {"DlDevicePath"
        ,"\u88DD\u7F6E\u8DEF\u5F91"},
    {"net_dl_tc_dev_path_desc"
        ,"\u8207\u6B64\u8CC7\u6599\u9023\u7D50\u95DC\u806F\u4E4B\u88DD\u7F6E\u7684\u8DEF\u5F91."},
    {"DlOver"
        ,"\u900F\u904E"},
    {"net_dl_tc_over_desc"
        ,"\u82E5\u662F\u900F\u904E\u5176\u4ED6\u8CC7\u6599\u9023\u7D50\u5EFA\u7ACB, \u5247\u70BA\u300C\u900F\u904E\u300D\u8CC7\u6599\u9023\u7D50."},
    {"DlStatus"
        ,"\u72C0\u614B"},
    {"net_dl_tc_status_desc"
        ,"\u8CC7\u6599\u9023\u7D50\u72C0\u614B."},
    {"DlMTU"
        ,"\u8CC7\u6599\u9023\u7D50 MTU"},
    {"net_dl_tc_mtu_desc"
        ,"\u53EF\u4EE5\u8F49\u9001\u4E4B\u6700\u5927 PDU (\u5354\u5B9A\u8CC7\u6599\u55AE\u4F4D) \u7684\u5927\u5C0F (\u4F4D\u5143\u7D44)."},
    {"EM_SYS_STANDARD_DATASIZE_BYTE"
        ,"BYTE"},
    {"DataLinkClass"
        ,"\u8CC7\u6599\u9023\u7D50\u985E\u5225"},
    {"net_dl_tc_cls_desc"
        ,"\u8CC7\u6599\u9023\u7D50\u7684\u985E\u5225."},
    {"DlMediaType"
        ,"\u5A92\u9AD4\u985E\u578B"},
    {"net_dl_tc_media_desc"
        ,"\u8CC7\u6599\u9023\u7D50\u5A92\u9AD4\u985E\u578B."},
    {"DlVLANId"
        ,"vLAN ID"},
    {"net_dl_tc_vlanid_desc"
         ,"\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50 vLAN ID"},
     {"DlPkey"
         ,"InfiniBand \u5206\u5272\u5340\u7D22\u5F15\u9375"},
     {"net_dl_tc_pkey_desc"
         ,"\u8CC7\u6599\u9023\u7D50 InfiniBand \u5206\u5272\u5340\u7D22\u5F15\u9375"},
     {"DlPersistAcrossReboot"
         ,"\u5728\u91CD\u65B0\u555F\u52D5\u671F\u9593\u4FDD\u7559"},
     {"net_dl_tc_persist_desc"
         ,"\u8CC7\u6599\u9023\u7D50\u7D44\u614B\u662F\u5426\u6703\u5728\u91CD\u65B0\u555F\u52D5\u671F\u9593\u4FDD\u7559"},
     {"DlIsGLDv3Compliant"
         ,"\u8207 GLDv3 \u76F8\u5BB9"},
     {"net_dl_tc_gldv3_desc"
         ,"\u8CC7\u6599\u9023\u7D50\u662F\u5426\u8207 GLDv3 \u76F8\u5BB9. \u50C5\u9650 Solaris."},
     {"IsAggrMaster"
         ,"\u662F\u805A\u7E3D\u4E3B\u7AD9"},
     {"net_dl_tc_lag_master_desc"
         ,"\u8CC7\u6599\u9023\u7D50\u7D44\u614B\u662F\u5426\u70BA\u805A\u7E3D\u4E3B\u7AD9"},
     {"DlAggrName"
         ,"LAG \u540D\u7A31"},
     {"net_dl_tc_lag_name_desc"
         ,"\u57F7\u884C\u8655\u7406\u7684\u8CC7\u6599\u9023\u7D50 LAG \u540D\u7A31"},
     {"DlZoneName"
         ,"\u5BB9\u5668\u540D\u7A31"},
     {"net_dl_tc_zone_name_desc"
         ,"\u8CC7\u6599\u9023\u7D50\u6240\u5C6C\u7684\u5340\u57DF\u540D\u7A31."},
     {"DlDuplex"
         ,"\u96D9\u5DE5"},
     {"net_dl_tc_duplex_desc"
         ,"\u8CC7\u6599\u9023\u7D50\u96D9\u5DE5."},
     {"DlSpeed"
         ,"\u901F\u5EA6"},
     {"net_dl_tc_speed_desc"
         ,"\u8CC7\u6599\u9023\u7D50\u901F\u5EA6."},
     {"DlSpeedUnits"
         ,"\u901F\u5EA6\u55AE\u4F4D"},
     {"net_dl_tc_speed_units_desc"
         ,"\u8CC7\u6599\u9023\u7D50\u901F\u5EA6\u55AE\u4F4D."},

    {"NetworkDataLinkLAGConfig"
         ,"\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50 LAG"},
    {"net_dl_lag_desc"
        ,"\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50 LAG \u7D44\u614B"},
    {"LagName"
         ,"LAG \u540D\u7A31"},
    {"net_dl_lag_name_desc"
         ,"LAG \u7684\u540D\u7A31, \u5728\u76EE\u6A19\u7684\u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883\u4E2D\u662F\u552F\u4E00\u7684."},
     {"MacAddrAutoAssigned"
         ,"\u662F\u81EA\u52D5\u6307\u5B9A\u7684 MAC \u4F4D\u5740"},
     {"net_dl_lag_macaddr_auto_desc"
         ,"LAG MAC \u4F4D\u5740\u70BA\u81EA\u52D5\u6307\u5B9A"},
     {"LagType"
         ,"LAG \u985E\u578B"},
     {"net_dl_lag_type_desc"
         ,"LAG \u7684\u985E\u578B (Linux \u7684\u9023\u7D50\u6A21\u5F0F)."},
     {"LagPolicy"
         ,"LAG \u539F\u5247"},
     {"net_dl_lag_policy_desc"
         ,"LAG \u7684\u539F\u5247."},
     {"LagLACPMode"
         ,"LACP \u6A21\u5F0F"},
     {"net_dl_lag_lacpmode_desc"
         ,"LAG LACP \u6A21\u5F0F. ACTIVE \u6216 PASSIVE"},
     {"LagLACPTimer"
         ,"LACP \u8A08\u6642\u5668"},
     {"net_dl_lag_lacptimer_desc"
         ,"LAG LACP \u8A08\u6642\u5668"},

     {"NetworkLAGMembers"
         ,"\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50 LAG \u6210\u54E1"},
     {"net_dl_lagmem_desc"
         ,"LAG \u6210\u54E1"},
     {"net_dl_lagmem_name_desc"
         ,"LAG \u540D\u7A31"},
     {"LagMemberName"
         ,"LAG \u6210\u54E1\u540D\u7A31"},
     {"net_dl_lagmem_mem_name_desc"
         ,"\u9023\u7D50\u805A\u7E3D\u6210\u54E1\u540D\u7A31"},
     {"LagPrimary"
         ,"\u662F\u4E3B\u8981"},
     {"net_dl_lagmem_primary_desc"
         ,"\u6B64\u6210\u54E1\u8CC7\u6599\u9023\u7D50\u70BA\u4E3B\u8981\u6216\u5F9E\u5C6C\u7AD9."},

     {"NetworkDataLinkBondingConfig"
         ,"\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u9023\u7D50\u7D44\u614B"},
     {"net_dl_lagbnd_desc"
         ,"\u9023\u7D50\u7D44\u614B"},
     {"net_dl_lagbnd_name_desc"
         ,"\u9023\u7D50\u8CC7\u6599\u9023\u7D50\u540D\u7A31."},
     {"FailoverMAC"
         ,"\u5BB9\u932F\u79FB\u8F49 MAC \u4F4D\u5740\u539F\u5247"},
     {"net_dl_lagbnd_fover_mac_desc"
         ,"\u8207 MAC \u4F4D\u5740\u76F8\u95DC\u7684\u5BB9\u932F\u79FB\u8F49\u539F\u5247"},
     {"GratuitousARP"
         ,"\u5BB9\u932F\u79FB\u8F49\u6642\u7684\u7121\u511F ARP \u6B21\u6578"},
     {"net_dl_lagbnd_grat_arp_desc"
         ,"\u5BB9\u932F\u79FB\u8F49\u5F8C\u8981\u50B3\u9001\u7684\u7121\u511F ARP \u6B21\u6578"},
     {"ResendIGMP"
         ,"\u5BB9\u932F\u79FB\u8F49\u6642\u7684 IGMP \u91CD\u9001\u6B21\u6578"},
     {"net_dl_lagbnd_igmp_rsnd_desc"
         ,"\u5BB9\u932F\u79FB\u8F49\u5F8C\u8981\u50B3\u9001\u7684 IGMP \u6210\u54E1\u5831\u544A\u6B21\u6578"},
     {"UnsolicitedIPv6Neighbours"
         ,"\u672A\u7D93\u8981\u6C42\u7684 IPv6 \u82B3\u9130\u901A\u544A\u6B21\u6578"},
     {"net_dl_lagbnd_ipv4_advrts_desc"
         ,"\u5BB9\u932F\u79FB\u8F49\u5F8C\u8981\u50B3\u9001\u7684 IPv6 \u82B3\u9130\u901A\u544A\u6B21\u6578"},
     {"UseCarrier"
         ,"MIIMON \u9023\u7D50\u72C0\u614B\u5075\u6E2C\u65B9\u6CD5"},
     {"net_dl_lagbnd_lnkstat_dtct_desc"
         ,"MIIMON \u9023\u7D50\u72C0\u614B\u5075\u6E2C\u65B9\u6CD5"},
     {"DownDelay"
         ,"\u5F9E\u5C6C\u7AD9\u505C\u7528\u5EF6\u9072 (\u6beb\u79d2)"},
     {"net_dl_lagbnd_slv_dly_time_desc"
         ,"\u505C\u7528\u5F9E\u5C6C\u7AD9\u4E4B\u524D\u7684\u7B49\u5F85\u6642\u9593 (\u6beb\u79d2)."},
     {"EM_SYS_STANDARD_TIME_MILLISEC"
         ,"MILLISECONDS"},
     {"UpDelay"
         ,"\u5F9E\u5C6C\u7AD9\u555F\u7528\u5EF6\u9072 (\u6beb\u79d2)"},
     {"net_dl_lagbnd_slv_enab_dly_time_desc"
         ,"\u555F\u7528\u5F9E\u5C6C\u7AD9\u4E4B\u524D\u7684\u7B49\u5F85\u6642\u9593 (\u6beb\u79d2)."},
     {"MIIMon"
         ,"MII \u76E3\u7763\u983B\u7387/\u9593\u9694 (\u6beb\u79d2)"},
     {"net_dl_lagbnd_miimon_ival_desc"
         ,"\u5A92\u9AD4\u7368\u7ACB\u4ECB\u9762\u76E3\u7763\u983B\u7387/\u9593\u9694 (\u6beb\u79d2)"},

     {"NetworkDataLinkBridgeConfig"
          ,"\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u6A4B\u63A5\u5668\u7D44\u614B"},
     {"net_dl_brdg_desc"
         ,"\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u6A4B\u63A5\u5668\u7D44\u614B"},
     {"net_dl_brdg_name_desc"
          ,"\u6A4B\u63A5\u5668\u8CC7\u6599\u9023\u7D50\u7684\u540D\u7A31, \u5728\u76EE\u6A19\u7684\u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883\u4E2D\u662F\u552F\u4E00\u7684\u540D\u7A31"},
     {"BrAddress"
          ,"\u6A4B\u63A5\u5668\u4F4D\u5740"},
     {"net_dl_brdg_adrs_desc"
          ,"\u6A4B\u63A5\u5668\u4F4D\u5740"},
     {"BridgeId"
          ,"\u6A4B\u63A5\u5668 ID"},
     {"net_dl_brdg_id_desc"
          ,"\u6A4B\u63A5\u5668\u8B58\u5225"},
     {"BrRootId"
          ,"\u6839 ID"},
     {"net_dl_brdg_root_id_desc"
          ,"\u6A4B\u63A5\u5668\u6839\u8B58\u5225"},
     {"BrState"
          ,"\u72C0\u614B"},
     {"net_dl_brdg_state_desc"
          ,"\u6A4B\u63A5\u5668\u72C0\u614B"},
     {"BrProtection"
          ,"\u4FDD\u8B77\u65B9\u6CD5"},
     {"net_dl_brdg_prot_desc"
          ,"\u6A4B\u63A5\u5668\u4FDD\u8B77\u65B9\u6CD5 - stp \u6216 TRILL"},
     {"BrPriority"
          ,"STP \u512A\u5148\u9806\u5E8F"},
     {"net_dl_brdg_stp_prio_desc"
          ,"\u6A4B\u63A5\u5668 (\u8DE8\u6A39\u72C0\u7D50\u69CB) \u512A\u5148\u9806\u5E8F"},
     {"BrMaxAge"
          ,"STP \u6709\u6548\u671F\u4E0A\u9650"},
     {"net_dl_brdg_stp_max_age_desc"
          ,"\u6A4B\u63A5\u5668 (\u8DE8\u6A39\u72C0\u7D50\u69CB) \u6700\u9577\u6642\u9650"},
     {"BrHelloTime"
          ,"STP Hello \u6642\u9593"},
     {"net_dl_brdg_stp_helo_time_desc"
          ,"\u6A4B\u63A5\u5668 (\u8DE8\u6A39\u72C0\u7D50\u69CB) hello \u6642\u9593"},
     {"BrForwardDelay"
          ,"\u6A4B\u63A5\u5668 STP \u8F49\u9001\u5EF6\u9072"},
     {"net_dl_brdg_stp_fwd_delay_desc"
          ,"\u6A4B\u63A5\u5668 (\u8DE8\u6A39\u72C0\u7D50\u69CB) \u8F49\u9001\u5EF6\u9072"},
     {"BrForceProtocol"
          ,"STP \u5F37\u5236\u5354\u5B9A"},
     {"net_dl_brdg_stp_force_desc"
          ,"\u6A4B\u63A5\u5668 (\u8DE8\u6A39\u72C0\u7D50\u69CB) \u5F37\u5236\u5354\u5B9A"},
     {"BrRootCost"
          ,"STP \u6839\u76EE\u9304\u6210\u672C"},
     {"net_dl_brdg_stp_root_cost_desc"
          ,"\u6A4B\u63A5\u5668 (\u8DE8\u6A39\u72C0\u7D50\u69CB) \u6839\u76EE\u9304\u6210\u672C"},

     {"NetworkDataLinkBridgeMembers"
          ,"\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u6A4B\u63A5\u5668\u6210\u54E1"},
     {"net_dl_brdg_mem_desc"
          ,"\u6A4B\u63A5\u5668\u6210\u54E1"},
     {"net_dl_brdg_mem_name_desc"
          ,"\u6A4B\u63A5\u5668\u8CC7\u6599\u9023\u7D50\u7684\u540D\u7A31, \u5728\u76EE\u6A19\u7684\u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883\u4E2D\u662F\u552F\u4E00\u7684\u540D\u7A31"},
     {"BridgeMemberName"
          ,"\u6A4B\u63A5\u5668\u6210\u54E1\u540D\u7A31"},
     {"net_dl_brdg_mem_brid_desc"
          ,"\u6A4B\u63A5\u5668\u7684\u8B58\u5225"},
     {"BridgeMemberRootId"
          ,"\u6839 ID"},
     {"net_dl_brdg_mem_rootid_desc"
          ,"\u6A4B\u63A5\u5668\u7684\u6839\u8B58\u5225"},
     {"BridgeMemberPortId"
          ,"\u6210\u54E1\u9023\u63A5\u57E0 ID"},
     {"net_dl_brdg_mem_portid_desc"
          ,"\u6A4B\u63A5\u5668\u6210\u54E1\u7684\u9023\u63A5\u57E0\u8B58\u5225"},
     {"BridgeMemberState"
          ,"\u6210\u54E1\u72C0\u614B"},
     {"net_dl_brdg_mem_state_desc"
          ,"\u6A4B\u63A5\u5668\u6210\u54E1\u7684\u72C0\u614B"},
     {"BridgeMemberMsgAgeTimer"
          ,"\u6210\u54E1\u8A0A\u606F\u6709\u6548\u671F\u8A08\u6642\u5668"},
     {"net_dl_brdg_mem_msgage_timer_desc"
          ,"\u6A4B\u63A5\u5668\u6210\u54E1\u7684\u8A0A\u606F\u6709\u6548\u671F\u8A08\u6642\u5668"},
     {"BridgeMemberPathCost"
          ,"\u6210\u54E1\u8DEF\u5F91\u6210\u672C"},
     {"net_dl_brdg_mem_path_cost_desc"
          ,"\u6A4B\u63A5\u5668\u6210\u54E1\u7684\u8DEF\u5F91\u6210\u672C"},
     {"BridgeMemberPriority"
          ,"\u6210\u54E1\u512A\u5148\u9806\u5E8F"},
     {"net_dl_brdg_mem_prio_desc"
          ,"\u6A4B\u63A5\u5668\u6210\u54E1\u7684\u512A\u5148\u9806\u5E8F"},

     {"NetworkDataLinkPerformance"
          ,"\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u6548\u80FD"},
     {"net_dl_perf_desc"
          ,"\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u7684\u6548\u80FD"},
     {"net_dl_perf_name_desc"
          ,"\u8CC7\u6599\u9023\u7D50\u7684\u540D\u7A31, \u5728\u76EE\u6A19\u7684\u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883\u4E2D\u662F\u552F\u4E00\u7684\u540D\u7A31"},
     {"DlInOctets"
          ,"\u5167\u9001\u516B\u4F4D\u5143\u7D44"},
     {"net_dl_perf_inocts_desc"
          ,"\u5167\u9001\u516B\u4F4D\u5143\u7D44\u6578\u76EE"},
     {"DllnPackets"
          ,"\u5167\u9001\u5C01\u5305"},
     {"net_dl_perf_inpkts_desc"
          ,"\u5167\u9001\u5C01\u5305\u6578\u76EE"},
     {"DlInDrops"
          ,"\u5167\u9001\u7684\u6368\u68C4\u9805\u76EE"},
     {"net_dl_perf_indrop_desc"
          ,"\u5167\u9001\u7684\u6368\u68C4\u9805\u76EE\u6578\u76EE"},
     {"DlInDropOctets"
          ,"\u5167\u9001\u7684\u6368\u68C4\u516B\u4F4D\u5143\u7D44"},
     {"net_dl_perf_indrop_oct_desc"
          ,"\u5167\u9001\u7684\u6368\u68C4\u516B\u4F4D\u5143\u7D44\u6578\u76EE"},
     {"DlInBroadcasts"
          ,"\u5167\u9001\u5EE3\u64AD"},
     {"net_dl_perf_inbcast_desc"
          ,"\u5167\u9001\u5EE3\u64AD\u6578\u76EE"},
     {"DlInBcastOctets"
          ,"\u5167\u9001\u5EE3\u64AD\u516B\u4F4D\u5143\u7D44"},
     {"net_dl_perf_inbcast_oct_desc"
          ,"\u5167\u9001\u5EE3\u64AD\u516B\u4F4D\u5143\u7D44\u6578\u76EE"},
     {"DlInMcasts"
          ,"\u5167\u9001\u591A\u9EDE\u50B3\u9001"},
     {"net_dl_perf_inmcast_desc"
          ,"\u5167\u9001\u591A\u9EDE\u50B3\u9001\u6578\u76EE"},
     {"DlInMcastOctets"
          ,"\u5167\u9001\u591A\u9EDE\u50B3\u9001\u516B\u4F4D\u5143\u7D44"},
     {"net_dl_perf_inmcast_oct_desc"
          ,"\u5167\u9001\u591A\u9EDE\u50B3\u9001\u516B\u4F4D\u5143\u7D44\u6578\u76EE"},
     {"DlInErrors"
          ,"\u5167\u9001\u932F\u8AA4"},
     {"net_dl_perf_inerrs_desc"
          ,"\u5167\u9001\u932F\u8AA4\u6578\u76EE"},
     {"DlOutOctets"
          ,"\u5916\u9001\u516B\u4F4D\u5143\u7D44"},
     {"net_dl_perf_outocts_desc"
          ,"\u5916\u9001\u516B\u4F4D\u5143\u7D44\u6578\u76EE"},
     {"DlOutPackets"
          ,"\u5916\u9001\u5C01\u5305"},
     {"net_dl_perf_outpkts_desc"
          ,"\u5916\u9001\u5C01\u5305\u6578\u76EE"},
     {"DlOutDrops"
          ,"\u5916\u9001\u7684\u6368\u68C4\u9805\u76EE"},
     {"net_dl_perf_outdrps_desc"
          ,"\u5916\u9001\u7684\u6368\u68C4\u9805\u76EE\u6578\u76EE"},
     {"DlOutDropOctets"
          ,"\u5916\u9001\u7684\u6368\u68C4\u516B\u4F4D\u5143\u7D44"},
     {"net_dl_perf_outdrps_oct_desc"
          ,"\u5916\u9001\u7684\u6368\u68C4\u516B\u4F4D\u5143\u7D44\u6578\u76EE"},
     {"DlOutBroadcasts"
          ,"\u5916\u9001\u5EE3\u64AD"},
     {"net_dl_perf_outbcast_desc"
          ,"\u5916\u9001\u5EE3\u64AD\u6578\u76EE"},
     {"DlOutBcastOctets"
          ,"\u5916\u9001\u5EE3\u64AD\u516B\u4F4D\u5143\u7D44"},
     {"net_dl_perf_outbcast_oct_desc"
          ,"\u5916\u9001\u5EE3\u64AD\u516B\u4F4D\u5143\u7D44\u6578\u76EE"},
     {"DlOutMcasts"
          ,"\u5916\u9001\u591A\u9EDE\u50B3\u9001"},
     {"net_dl_perf_outmcast_desc"
          ,"\u5916\u9001\u591A\u9EDE\u50B3\u9001\u6578\u76EE"},
     {"DlOutMcastOctets"
          ,"\u5916\u9001\u591A\u9EDE\u50B3\u9001\u516B\u4F4D\u5143\u7D44"},
     {"net_dl_perf_outmcast_oct_desc"
          ,"\u5916\u9001\u591A\u9EDE\u50B3\u9001\u516B\u4F4D\u5143\u7D44\u6578\u76EE"},
     {"DlOutErrors"
          ,"\u5916\u9001\u932F\u8AA4"},
     {"net_dl_perf_outerrs_desc"
          ,"\u5916\u9001\u932F\u8AA4\u6578\u76EE"},
     {"DlCollisions"
          ,"\u885D\u7A81"},
     {"net_dl_perf_cols_desc"
          ,"\u885D\u7A81\u6578\u76EE"},
     {"DlState"
          ,"\u72C0\u6CC1"},
     {"net_dl_perf_state_desc"
          ,"\u8CC7\u6599\u9023\u7D50\u7684\u72C0\u6CC1"},
     {"net_dl_perf_status_desc"
          ,"\u8CC7\u6599\u9023\u7D50\u7684\u72C0\u614B"},
     {"DlInOctetsRate"
          ,"\u5167\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387"},
     {"net_dl_perf_inoctrate_desc"
          ,"\u5167\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387"},
     {"DlOutOctetsRate"
          ,"\u5916\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387"},
     {"net_dl_perf_outoctrate_desc"
          ,"\u5916\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387"},

     {"NetworkDataLinkBandwidth"
          ,"\u7DB2\u8DEF\u8CC7\u6599\u9023\u7D50\u983B\u5BEC"},
     {"net_dl_bw_desc"
          ,"\u8CC7\u6599\u9023\u7D50\u983B\u5BEC"},
     {"net_dl_bw_name_desc"
          ,"\u8CC7\u6599\u9023\u7D50\u7684\u540D\u7A31, \u5728\u76EE\u6A19\u7684\u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883\u4E2D\u662F\u552F\u4E00\u7684\u540D\u7A31"},
     {"FlowName"
          ,"\u8CC7\u6599\u9023\u7D50\u6D41\u7A0B\u540D\u7A31"},
     {"net_dl_bw_flowname_desc"
          ,"\u8CC7\u6599\u9023\u7D50\u6D41\u7A0B\u7684\u540D\u7A31"},
     {"MaxBandwidth"
          ,"\u8CC7\u6599\u9023\u7D50\u6700\u5927\u983B\u5BEC (Kbps)"},
     {"net_dl_bw_flow_maxbw_desc"
          ,"\u8CC7\u6599\u9023\u7D50\u7684\u6700\u5927\u983B\u5BEC (Kbps)"},
     {"EM_SYS_STANDARD_RATE_KBPS"
          ,"KBPS"},
     {"BandwidthPriority"
          ,"\u8CC7\u6599\u9023\u7D50\u76F8\u5C0D\u983B\u5BEC\u512A\u5148\u9806\u5E8F"},
     {"net_dl_bw_prio_desc"
          ,"\u8CC7\u6599\u9023\u7D50\u7684\u76F8\u5C0D\u983B\u5BEC\u512A\u5148\u9806\u5E8F"},
     {"DSField"
          ,"\u8CC7\u6599\u9023\u7D50\u5DEE\u7570\u5F0F\u670D\u52D9\u6B04\u4F4D"},
     {"net_dl_bw_ds_desc"
          ,"\u8CC7\u6599\u9023\u7D50\u7684\u5DEE\u7570\u5F0F\u670D\u52D9\u6B04\u4F4D"},
     {"DlBwLocalPort"
          ,"\u672C\u6A5F\u9023\u63A5\u57E0\u6307\u5B9A\u7684\u670D\u52D9"},
     {"net_dl_bw_localport_desc"
          ,"\u672C\u6A5F\u9023\u63A5\u57E0\u6307\u5B9A\u7684\u670D\u52D9"},
     {"DlBwRemotePort"
          ,"\u9060\u7AEF\u9023\u63A5\u57E0\u6307\u5B9A\u7684\u670D\u52D9"},
     {"net_dl_bw_rmtport_desc"
          ,"\u9060\u7AEF\u9023\u63A5\u57E0\u6307\u5B9A\u7684\u670D\u52D9"},
     {"DlBwLocalAddress"
          ,"\u6D41\u7A0B\u7684\u672C\u6A5F\u4F4D\u5740"},
     {"net_dl_bw_loc_addr_desc"
          ,"\u8207\u6D41\u7A0B\u95DC\u806F\u7684\u672C\u6A5F\u4F4D\u5740"},
     {"DlBwRemoteAddress"
          ,"\u6D41\u7A0B\u7684\u9060\u7AEF\u4F4D\u5740"},
     {"net_dl_bw_rmt_addr_desc"
          ,"\u8207\u6D41\u7A0B\u95DC\u806F\u7684\u9060\u7AEF\u4F4D\u5740"},
     {"DlBwTransport"
          ,"\u8CC7\u6599\u9023\u7D50\u50B3\u8F38\u5354\u5B9A"},
     {"net_dl_bw_transport_desc"
          ,"\u8207\u983B\u5BEC\u6D41\u7A0B\u95DC\u806F\u7684\u50B3\u8F38\u5354\u5B9A"},

     {"NetworkInterfaceTgtComp"
          ,"\u7DB2\u8DEF\u4ECB\u9762"},
     {"net_ifc_tc_desc"
          ,"\u7DB2\u8DEF\u4ECB\u9762\u76EE\u6A19\u5143\u4EF6"},
     {"InterfaceName"
          ,"\u4ECB\u9762\u540D\u7A31"},
     {"net_ifc_tc_name_desc"
          ,"\u4ECB\u9762\u540D\u7A31, \u7528\u4F86\u552F\u4E00\u8B58\u5225\u4ECB\u9762."},
     {"IfFlags"
          ,"\u4ECB\u9762\u65D7\u6A19"},
     {"net_ifc_tc_flags_desc"
          ,"\u4ECB\u9762\u7684\u65D7\u6A19"},
     {"IfIPAddress"
          ,"IP \u4F4D\u5740"},
     {"net_ifc_tc_ipaddr_desc"
          ,"\u4ECB\u9762\u7684 IP \u4F4D\u5740"},
     {"IfSubnetMask"
          ,"\u5B50\u7DB2\u8DEF\u906E\u7F69"},
     {"net_ifc_tc_ipmask_desc"
          ,"\u4ECB\u9762\u7684\u5B50\u7DB2\u8DEF\u906E\u7F69"},
     {"IfIsDHCP"
          ,"\u900F\u904E DHCP"},
     {"net_ifc_tc_isdhcp_desc"
          ,"\u6307\u793A\u6B64\u4ECB\u9762 IP \u4F4D\u5740\u662F\u5426\u900F\u904E DHCP \u8A2D\u5B9A"},
     {"IfIsIPMPLink"
          ,"\u662F IPMP"},
     {"net_ifc_tc_isipmp_desc"
          ,"\u6307\u793A\u6B64\u4ECB\u9762\u662F\u5426\u70BA IPMP \u7FA4\u7D44"},
     {"IfZoneName"
          ,"\u95DC\u806F\u7684\u5BB9\u5668"},
     {"net_ifc_tc_zone_desc"
          ,"\u6307\u5B9A\u7D66\u6B64\u4ECB\u9762\u7684\u5340\u57DF\u540D\u7A31. \u50C5\u9650 Solaris."},
     {"IfState"
          ,"\u4ECB\u9762\u72C0\u614B"},
     {"net_ifc_tc_state_desc"
          ,"\u4ECB\u9762\u72C0\u614B"},
     {"IfIsFailover"
          ,"\u5BB9\u932F\u79FB\u8F49"},
     {"net_ifc_tc_fover_desc"
          ,"\u6307\u793A\u662F\u5426\u70BA\u5BB9\u932F\u79FB\u8F49\u4ECB\u9762."},
     {"IfIsStandby"
          ,"\u5F85\u547D"},
     {"net_ifc_tc_stdby_desc"
          ,"\u6307\u793A\u662F\u5426\u70BA\u5F85\u547D\u4ECB\u9762."},
     {"IfIsDeprecated"
          ,"\u5DF2\u4E0D\u518D\u4F7F\u7528"},
     {"net_ifc_tc_deprecated_desc"
          ,"\u6307\u793A\u662F\u5426\u70BA\u4E0D\u518D\u4F7F\u7528\u7684\u4ECB\u9762."},
     {"IfLogicalInterfaceID"
          ,"\u908F\u8F2F\u4ECB\u9762 ID"},
     {"net_ifc_tc_log_ifc_desc"
          ,"\u908F\u8F2F\u4ECB\u9762 ID, \u5BE6\u9AD4\u4ECB\u9762\u5247\u70BA\u7A7A\u503C"},
     {"IfOver"
          ,"\u95DC\u806F\u7684\u771F\u5BE6\u4ECB\u9762"},
     {"net_ifc_tc_over_ifc_desc"
          ,"\u82E5\u662F\u908F\u8F2F\u4ECB\u9762, \u5247\u70BA\u5B9A\u9328\u5BE6\u9AD4\u4ECB\u9762\u7684\u540D\u7A31."},
     {"IfIPMPGroup"
          ,"IPMP \u7FA4\u7D44\u540D\u7A31"},
     {"net_ifc_tc_ipmp_desc"
          ,"\u4ECB\u9762\u6240\u5C6C\u7684 IPMP \u7FA4\u7D44\u540D\u7A31"},
     {"IfPersistAcrossReboot"
          ,"\u91CD\u65B0\u555F\u52D5\u6642\u4FDD\u7559\u7D44\u614B"},
     {"net_ifc_tc_persist_desc"
          ,"\u4ECB\u9762\u7D44\u614B\u662F\u5426\u6703\u5728\u91CD\u65B0\u555F\u52D5\u671F\u9593\u4FDD\u7559"},

     {"NetworkInterfaceIPv6AddrsConfig"
          ,"\u7DB2\u8DEF\u4ECB\u9762 IPv6 \u4F4D\u5740"},
     {"net_ifc_ipv6_desc"
          ,"\u7DB2\u8DEF\u4ECB\u9762 IPv6 \u4F4D\u5740\u7D44\u614B"},
     {"I6InterfaceName"
          ,"\u4ECB\u9762\u540D\u7A31"},
     {"net_ifc_ipv6_name_desc"
          ,"\u4ECB\u9762\u540D\u7A31. \u4F8B\u5982 net0\u3001e1000g0 \u7B49."},
     {"I6Flags"
          ,"\u4ECB\u9762\u65D7\u6A19"},
     {"net_ifc_ipv6_flags_desc"
          ,"\u8207\u4ECB\u9762\u95DC\u806F\u7684\u65D7\u6A19."},
     {"I6IPAddress"
          ,"IP \u4F4D\u5740"},
     {"net_ifc_ipv6_addrs_desc"
          ,"\u8207\u4ECB\u9762\u95DC\u806F\u7684 IPv6 \u4F4D\u5740."},
     {"EM_SYS_STANDARD_IPV6_NA"
          ,"\u7121"},
     {"I6Scope"
          ,"\u4F4D\u5740\u7BC4\u570D"},
     {"net_ifc_ipv6_scope_desc"
          ,"\u8207\u4F4D\u5740\u95DC\u806F\u7684 IPv6 \u7BC4\u570D."},

     {"NetworkInterfaceMPDataAddrsConfig"
          ,"\u7DB2\u8DEF\u4ECB\u9762\u591A\u91CD\u8DEF\u5F91\u8CC7\u6599\u4F4D\u5740"},
     {"net_ifc_mp_desc"
          ,"\u4ECB\u9762\u591A\u91CD\u8DEF\u5F91\u7D44\u614B"},
     {"IPMPGroupName"
          ,"\u7FA4\u7D44\u540D\u7A31"},
     {"net_ifc_mp_name_desc"
          ,"IPMP \u7FA4\u7D44\u540D\u7A31. \u4F8B\u5982 sc_grp0 \u7B49."},
     {"IPMPInterfaceName"
          ,"\u4ECB\u9762\u540D\u7A31"},
     {"net_ifc_mp_ifcname_desc"
          ,"\u96B8\u5C6C\u65BC IPMP \u7FA4\u7D44\u6210\u54E1\u7684\u4ECB\u9762\u540D\u7A31."},
     {"IPMPIPAddress"
          ,"IP \u4F4D\u5740"},
     {"net_ifc_mp_ipaddr_desc"
          ,"\u8207\u4ECB\u9762\u95DC\u806F\u7684 IP \u4F4D\u5740."},

     {"NetworkInterfaceBandwidth"
          ,"\u7DB2\u8DEF\u4ECB\u9762\u983B\u5BEC"},
     {"net_ifc_bw_desc"
          ,"\u7DB2\u8DEF\u4ECB\u9762\u983B\u5BEC"},
     {"IfcBwInterfaceName"
          ,"\u4ECB\u9762\u540D\u7A31"},
     {"net_ifc_bw_name_desc"
          ,"\u4ECB\u9762\u540D\u7A31, \u7528\u4F86\u552F\u4E00\u8B58\u5225\u4ECB\u9762."},
     {"IfcBwSpeed"
          ,"\u983b\u5bec (kbps)"},
     {"net_ifc_bw_speed_desc"
          ,"\u4ECB\u9762\u901F\u5EA6 (kbps)."},
     {"IfcBwInputAverage"
          ,"10 \u5206\u9418\u8F38\u5165\u5E73\u5747\u503C"},
     {"net_ifc_bw_inavg_desc"
          ,"\u904E\u53BB 10 \u5206\u9418\u7684\u5E73\u5747\u7DB2\u8DEF\u8F38\u5165 (KB/\u79D2)"},
     {"IfcBwOutputAverage"
          ,"10 \u5206\u9418\u8F38\u51FA\u5E73\u5747\u503C"},
     {"net_ifc_bw_outavg_desc"
          ,"\u904E\u53BB 10 \u5206\u9418\u7684\u5E73\u5747\u7DB2\u8DEF\u8F38\u51FA (KB/\u79D2)"},
     {"IfcBwIOAverage"
          ,"10 \u5206\u9418\u8F38\u5165/\u8F38\u51FA\u5E73\u5747\u503C"},
     {"net_ifc_bw_avg_desc"
          ,"\u904E\u53BB 10 \u5206\u9418\u8A08\u7B97\u7684\u5E73\u5747 (\u7DB2\u8DEF\u8F38\u5165\u548C\u8F38\u51FA\u5169\u8005\u7684\u5E73\u5747) (KB/\u79D2)"},
     {"IfcBwIOAveragePercentage"
          ,"10 \u5206\u9418\u6D3B\u52D5\u767E\u5206\u6BD4\u5E73\u5747\u503C"},
     {"net_ifc_bw_avg_pct_desc"
          ,"\u904E\u53BB 10 \u5206\u9418\u7684\u5E73\u5747\u7DB2\u8DEF I/O \u983B\u5BEC\u767E\u5206\u6BD4 (KB/\u79D2)"},
     {"EM_SYS_STANDARD_PERCENT_PERCENT"
         ,"PERCENTAGE"},
     {"IfcBwIoErrorPercentage"
          ,"\u8F38\u5165/\u8F38\u51FA\u932F\u8AA4\u767E\u5206\u6BD4"},
     {"net_ifc_bw_err_pct_desc"
          ,"\u8F38\u5165\u8207\u8F38\u51FA\u4ECB\u9762\u5169\u8005\u932F\u8AA4\u7684\u767E\u5206\u6BD4"},
     {"IfcBwInputErrorPercentage"
          ,"\u8F38\u5165\u932F\u8AA4\u767E\u5206\u6BD4"},
     {"net_ifc_bw_inerr_pct_desc"
          ,"\u4ECB\u9762\u8F38\u5165\u932F\u8AA4\u7684\u767E\u5206\u6BD4"},
     {"IfcBwOutputErrorPercentage"
          ,"\u8F38\u51FA\u932F\u8AA4\u767E\u5206\u6BD4"},
     {"net_ifc_bw_outerr_pct_desc"
          ,"\u4ECB\u9762\u8F38\u51FA\u932F\u8AA4\u7684\u767E\u5206\u6BD4"},
     {"CollisionsPercentage"
          ,"\u885D\u7A81\u767E\u5206\u6BD4"},
     {"net_ifc_bw_coll_pct_desc"
          ,"\u4ECB\u9762\u885D\u7A81\u7684\u767E\u5206\u6BD4"},

     {"NetworkInterfacePerformance"
          ,"\u7DB2\u8DEF\u4ECB\u9762\u6548\u80FD"},
     {"net_ifc_perf_desc"
          ,"\u7DB2\u8DEF\u4ECB\u9762\u6548\u80FD"},
     {"IfcInterfaceName"
          ,"\u4ECB\u9762\u540D\u7A31"},
     {"net_ifc_perf_name_desc"
          ,"\u4ECB\u9762\u7684\u540D\u7A31, \u5728\u76EE\u6A19\u7684\u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883\u4E2D\u662F\u552F\u4E00\u7684\u540D\u7A31"},
     {"IfcInOctets"
          ,"\u5167\u9001\u516B\u4F4D\u5143\u7D44"},
     {"net_ifc_perf_inocts_desc"
          ,"\u5167\u9001\u516B\u4F4D\u5143\u7D44\u6578\u76EE"},
     {"IfcInPackets"
          ,"\u5167\u9001\u5C01\u5305"},
     {"net_ifc_perf_inpkts_desc"
          ,"\u5167\u9001\u5C01\u5305\u6578\u76EE"},
     {"IfcInErrors"
          ,"\u5167\u9001\u932F\u8AA4"},
     {"net_ifc_perf_inerrs_desc"
          ,"\u5167\u9001\u932F\u8AA4\u6578\u76EE"},
     {"IfcInDrops"
          ,"\u5167\u9001\u7684\u6368\u68C4\u9805\u76EE"},
     {"net_ifc_perf_indrop_desc"
          ,"\u5167\u9001\u7684\u6368\u68C4\u9805\u76EE\u6578\u76EE"},
     {"IfcInOverruns"
          ,"\u5167\u9001\u6EA2\u4F4D"},
     {"net_ifc_perf_inover_desc"
          ,"\u5167\u9001\u6EA2\u4F4D\u6578\u76EE"},
     {"IfcInFrame"
          ,"\u6846\u67B6\u932F\u8AA4"},
     {"net_ifc_perf_inframe_desc"
          ,"\u5167\u9001\u6846\u67B6\u932F\u8AA4\u6578\u76EE"},
     {"IfcOutOctets"
          ,"\u5916\u9001\u516B\u4F4D\u5143\u7D44"},
     {"net_ifc_perf_outocts_desc"
          ,"\u5916\u9001\u516B\u4F4D\u5143\u7D44\u6578\u76EE"},
     {"IfcOutPackets"
          ,"\u5916\u9001\u5C01\u5305"},
     {"net_ifc_perf_outpkts_desc"
          ,"\u5916\u9001\u5C01\u5305\u6578\u76EE"},
     {"IfcOutErrors"
          ,"\u5916\u9001\u932F\u8AA4"},
     {"net_ifc_perf_outerrs_desc"
          ,"\u5916\u9001\u932F\u8AA4\u6578\u76EE"},
     {"IfcOutDrops"
          ,"\u5916\u9001\u7684\u6368\u68C4\u9805\u76EE"},
     {"net_ifc_perf_outdrop_desc"
          ,"\u5916\u9001\u7684\u6368\u68C4\u9805\u76EE\u6578\u76EE"},
     {"IfcOutOverruns"
          ,"\u5916\u9001\u6EA2\u4F4D"},
     {"IfcOutCarrier"
          ,"\u5916\u9001\u96FB\u8A0A\u5EE0\u5546\u932F\u8AA4"},
     {"net_ifc_perf_outcarr_desc"
          ,"\u5916\u9001\u96FB\u8A0A\u5EE0\u5546\u932F\u8AA4\u6578\u76EE"},
     {"IfcCollisions"
          ,"\u885D\u7A81"},
     {"net_ifc_perf_colls_desc"
          ,"\u885D\u7A81\u6578\u76EE"},
     {"IfcState"
          ,"\u72C0\u614B"},
     {"net_ifc_perf_state_desc"
          ,"\u4ECB\u9762\u7684\u72C0\u614B: UNKNOWN\u3001OK\u3001FAULTED\u3001DEGRADED \u7B49."},
     {"IfcStatus"
          ,"\u72C0\u614B"},
     {"net_ifc_perf_status_desc"
          ,"\u4ECB\u9762\u7684\u72C0\u614B: UP\u3001DOWN\u3001STARTING\u3001STOPPING\u3001MAINTENANCE \u7B49."},
     {"ifc_up"
          ,"\u4ECB\u9762\u70BA UP"},
     {"ifc_up_desc"
          ,"\u4ECB\u9762\u72C0\u614B\u5DF2\u8F49\u63DB\u6210 UP"},
     {"IfcInOctetsRate"
          ,"\u5167\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387"},
     {"net_ifc_perf_inocts_rate_desc"
          ,"\u5167\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387"},
     {"IfcOutOctetsRate"
          ,"\u5916\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387"},
     {"net_ifc_perf_outocts_rate_desc"
          ,"\u5916\u9001\u516B\u4F4D\u5143\u7D44\u901F\u7387"},

     {"network_arp_cache"
          ,"\u7DB2\u8DEF\u4ECB\u9762 ARP \u5FEB\u53D6"},
     {"arp_cache_desc"
          ,"ARP \u5FEB\u53D6"},
     {"arp_cache_interface_name"
          ,"\u4ECB\u9762\u540D\u7A31"},
     {"arp_cache_ifc_name_desc"
          ,"\u8207\u9805\u76EE\u95DC\u806F\u7684\u4ECB\u9762\u540D\u7A31"},
     {"arp_cache_ip_address"
          ,"IP \u4F4D\u5740"},
     {"arp_cache_ip_addr_desc"
          ,"\u8207\u9805\u76EE\u95DC\u806F\u7684 IP \u4F4D\u5740"},
     {"arp_cache_physical_address"
          ,"\u5BE6\u9AD4\u4F4D\u5740"},
     {"arp_cache_phys_addr_desc"
          ,"\u8207\u9805\u76EE\u95DC\u806F\u7684\u5BE6\u9AD4\u4F4D\u5740"},
     {"arp_cache_flags"
          ,"\u65D7\u6A19"},
     {"arp_cache_flags_desc"
          ,"\u8207\u9805\u76EE\u95DC\u806F\u7684\u65D7\u6A19"},
     {"ArpCheck"
          ,"\u6AA2\u67E5 ARP \u4EE5\u5C0B\u627E IP"},
     {"arp_check_desc"
          ,"\u5373\u6642 ARP \u6AA2\u67E5"},
     {"IpAddress"
          ,"IP \u4F4D\u5740"},
     {"arp_check_ip_addr_desc"
          ,"IP \u4F4D\u5740"},
     {"PhysAddr"
          ,"\u5BE6\u9AD4\u4F4D\u5740"},
     {"arp_check_phys_addr_desc"
          ,"\u5BE6\u9AD4\u4F4D\u5740"},
     {"Interface"
          ,"\u4ECB\u9762\u540D\u7A31"},
     {"arp_check_ifc_name_desc"
          ,"\u4ECB\u9762\u540D\u7A31"},
     {"MediaType"
          ,"\u5A92\u9AD4\u985E\u578B"},
     {"arp_check_media_desc"
          ,"\u5A92\u9AD4\u985E\u578B"},
     {"Flags"
          ,"ARP \u65D7\u6A19"},
     {"arp_check_flags_desc"
          ,"ARP \u9805\u76EE\u65D7\u6A19"},

     {"network_routes"
          ,"\u7DB2\u8DEF\u8DEF\u7531"},
     {"net_routes_desc"
          ,"\u7DB2\u8DEF\u975C\u614B\u8DEF\u7531"},
     {"routes_network_addr"
          ,"\u7DB2\u8DEF\u4F4D\u5740"},
     {"net_routes_addr_desc"
          ,"\u8207\u8DEF\u7531\u95DC\u806F\u7684\u7DB2\u8DEF\u4F4D\u5740"},
     {"routes_network_mask"
          ,"\u7DB2\u8DEF\u906E\u7F69"},
     {"net_routes_mask_desc"
          ,"\u8207\u8DEF\u7531\u95DC\u806F\u7684\u7DB2\u8DEF\u906E\u7F69"},
     {"routes_network_gateway"
          ,"\u7DB2\u8DEF\u9598\u9053"},
     {"net_routes_gw_desc"
          ,"\u8207\u8DEF\u7531\u95DC\u806F\u7684\u7DB2\u8DEF\u9598\u9053"},
     {"routes_additional_info"
          ,"\u984D\u5916\u8CC7\u8A0A"},
     {"net_routes_addl_desc"
          ,"\u8207\u8DEF\u7531\u95DC\u806F\u7684\u5176\u4ED6\u8CC7\u8A0A"},

     {"component_info_config"
          ,"\u5143\u4EF6\u7D44\u614B"},
     {"ComponentInfoConfigTargetComponentDescription"
          ,"\u5143\u4EF6\u7D44\u614B"},
     {"component_info_config_compid"
          ,"\u5143\u4EF6 ID"},
     {"ComponentIdDescription"
          ,"\u5143\u4EF6 ID"},
     {"EM_SYS_STANDARD_NA_NA"
          ,"\u7121"},
     {"component_info_config_parent_compid"
          ,"\u7236\u9805\u5143\u4EF6 ID"},
     {"ComponentParentIdDescription"
          ,"\u7236\u9805\u5143\u4EF6 ID"},
     {"component_info_config_serial"
          ,"\u5E8F\u865F"},
     {"SerialNumberDescription"
          ,"\u5E8F\u865F"},
     {"component_info_config_part"
          ,"\u7522\u54C1\u7DE8\u865F"},
     {"PartNumberDescription"
          ,"\u7522\u54C1\u7DE8\u865F"},
     {"component_info_config_manufacturer"
          ,"\u88FD\u9020\u5546"},
     {"ManufacturerDescription"
          ,"\u88FD\u9020\u5546"},
     {"component_info_config_description"
          ,"\u63CF\u8FF0"},
     {"DescriptionDescription"
          ,"\u63CF\u8FF0"},
     {"component_info_config_version"
          ,"\u7248\u672C"},
     {"VersionDescription"
          ,"\u7248\u672C"},
     {"component_info_config_model"
          ,"\u578B\u865F"},
     {"ModelDescription"
          ,"\u6A21\u578B"},
     {"component_info_config_fru"
          ,"\u662F FRU"},
     {"IsFRUDescription"
          ,"\u5143\u4EF6\u662F\u5426\u70BA FRU"},
     {"PhysicalClass"
          ,"\u5BE6\u9AD4\u985E\u5225"},
     {"PhysicalClassDescription"
          ,"\u5BE6\u9AD4\u985E\u5225"},
     {"component_info_config_internallocationid"
          ,"\u5167\u90E8\u4F4D\u7F6E ID"},
     {"InternalLocationIdDescription"
          ,"\u5167\u90E8\u4F4D\u7F6E ID"},
     {"PhysicalParentRelPos"
          ,"\u5BE6\u9AD4\u7236\u9805\u76F8\u5C0D\u4F4D\u7F6E"},
     {"PhysicalParentRelPosDescription"
          ,"\u5BE6\u9AD4\u7236\u9805\u76F8\u5C0D\u4F4D\u7F6E"},
     {"PhysicalParentRelPosExt"
          ,"\u5BE6\u9AD4\u7236\u9805\u76F8\u5C0D\u4F4D\u7F6E\u5EF6\u4F38"},
     {"PhysicalParentRelPosExtDescription"
          ,"\u5BE6\u9AD4\u7236\u9805\u76F8\u5C0D\u4F4D\u7F6E\u5EF6\u4F38"},

     {"component_summary_config", "\u5143\u4EF6\u6458\u8981\u7D44\u614B"},
     {"ComponentSummaryConfigDescription", "\u5143\u4EF6\u6458\u8981\u7D44\u614B"},
     {"component_summary_config_type", "\u985E\u578B"},
     {"PhysicalClassTypeDescription", "\u985E\u578B"},
     {"component_summary_config_maxcomponents", "\u5143\u4EF6\u6578\u76EE\u4E0A\u9650"},
     {"MaxComponentsDescription", "\u5143\u4EF6\u6578\u76EE\u4E0A\u9650"},
     {"component_summary_config_installedcomps", "\u5DF2\u5B89\u88DD\u7684\u5143\u4EF6"},
     {"InstalledComponentsDescription", "\u5DF2\u5B89\u88DD\u7684\u5143\u4EF6"},

     {"component_power_supply", "\u5143\u4EF6\u96FB\u6E90\u4F9B\u61C9\u5668"},
     {"ComponentPowerSupplyConfigDescription", "\u5143\u4EF6\u96FB\u6E90\u4F9B\u61C9\u5668"},
     {"component_power_supply_input_power", "\u8F38\u5165\u96FB\u6E90"},
     {"InputPowerDescription", "\u8F38\u5165\u96FB\u6E90"},
     {"component_power_supply_output_power", "\u8F38\u51FA\u96FB\u6E90 (\u74E6\u7279)"},
     {"OutputPowerInWattsDescription", "\u8F38\u51FA\u96FB\u6E90 (\u74E6\u7279)"},
     {"EM_SYS_STANDARD_POWER_WATT", "WATT"},

     {"disk_component_config", "\u78C1\u789F\u5143\u4EF6\u7D44\u614B"},
     {"DiskComponentConfigDescription", "\u78C1\u789F\u5143\u4EF6\u7D44\u614B"},
     {"disk_component_config_size_bytes", "\u5927\u5C0F (GB)"},
     {"SizeInGBDescription", "\u5927\u5C0F (GB)"},
     {"EM_SYS_STANDARD_DATASIZE_GB", "GB"},
     {"disk_component_config_use", "\u78C1\u789F\u985E\u578B"},
     {"USEDescription", "\u78C1\u789F\u985E\u578B"},

        {"config"
                ,"\u4F86\u8CD3\u7D44\u614B"},
            {"VirtConfigDesc"
                ,"\u4F86\u8CD3\u7D44\u614B"},
        {"VirtualizationType"
                ,"\u865B\u64EC\u5316\u985E\u578B"},
            {"VirtualizationTypeDesc"
                ,"\u865B\u64EC\u5316\u985E\u578B"},
        {"VirtualizationMode"
                ,"\u865B\u64EC\u5316\u6A21\u5F0F"},
            {"VirtualizationModeDesc"
                ,"\u865B\u64EC\u5316\u6A21\u5F0F"},
        {"GuestUUID"
                ,"\u4F86\u8CD3 UUID"},
            {"GuestUUIDDesc"
                ,"\u4F86\u8CD3 UUID"},
        {"GuestName"
                ,"\u4F86\u8CD3\u540D\u7A31"},
            {"GuestNameDesc"
                ,"\u4F86\u8CD3\u540D\u7A31"},
        {"IsVirtualPlatformManager"
                ,"\u662F\u865B\u64EC\u5E73\u53F0\u7684\u7BA1\u7406\u7A0B\u5F0F"},
            {"IsVirtualPlatformManagerDesc"
                ,"\u662F\u865B\u64EC\u5E73\u53F0\u7684\u7BA1\u7406\u7A0B\u5F0F"},
        {"IsAutoBoot"
                ,"\u662F\u81EA\u52D5\u555F\u52D5\u7684\u4F86\u8CD3"},
            {"IsAutoBootDesc"
                ,"\u662F\u81EA\u52D5\u555F\u52D5\u7684\u4F86\u8CD3"},
        {"guest_types_config"
                ,"\u4F86\u8CD3\u985E\u578B\u7D44\u614B"},
            {"GuestTypesCfgDesc"
                ,"\u4F86\u8CD3\u985E\u578B\u7D44\u614B"},
     		{"GuestType"
     		    ,"\u4F86\u8CD3\u985E\u578B"},
     		    {"GuestTypeDesc"
     		        ,"\u4F86\u8CD3\u985E\u578B"},
     		{"VirtState"
     		    ,"\u4F86\u8CD3\u72C0\u614B"},
     		    {"VirtStateDesc"
     		        ,"\u4F86\u8CD3\u72C0\u614B"},
     		{"VsState"
     		    ,"\u72C0\u614B"},
     		    {"VsStateDesc"
     		        ,"\u72C0\u614B"},
     		{"VsFlags"
     		    ,"\u65D7\u6A19"},
     		    {"VsFlagsDesc"
     		        ,"\u65D7\u6A19"},
     		    {"PromVariablesConfig"
     		        ,"EPROM \u8B8A\u6578"},
     		    {"PromVariablesCfgDesc"
     		        ,"EPROM \u8B8A\u6578"},
     		    {"PromVarName"
     		            ,"\u7D22\u5F15\u9375"},
     		            {"PromVarNameDesc"
     		                ,"\u7D22\u5F15\u9375"},
     		            {"PromVarValue"
     		                ,"\u503C"},
     		                {"PromVarValueDesc"
     		                    ,"\u503C"},

     		{"CPUUsage"
     		    ,"CPU \u4F7F\u7528\u72C0\u6CC1"},
     		    {"CPUUsageDesc"
     		        ,"CPU \u4F7F\u7528\u72C0\u6CC1"},
     		    {"EM_SYS_STANDARD_UTILIZATION_PERCENTAGE"
     		            ,"PERCENTAGE"},
     		    {"MemoryUsage"
     		        ,"\u8A18\u61B6\u9AD4\u4F7F\u7528\u72C0\u6CC1"},
     		        {"MemoryUsageDesc"
     		            ,"\u8A18\u61B6\u9AD4\u4F7F\u7528\u72C0\u6CC1"},
     		        {"PhysicalMemory"
     		            ,"\u5BE6\u9AD4\u8A18\u61B6\u9AD4\u4F7F\u7528\u72C0\u6CC1"},
     		            {"PhysicalMemoryDesc"
     		                ,"\u5BE6\u9AD4\u8A18\u61B6\u9AD4\u4F7F\u7528\u72C0\u6CC1"},
     		            {"VirtualMemory"
     		                ,"\u865B\u64EC\u8A18\u61B6\u9AD4\u4F7F\u7528\u72C0\u6CC1"},
     		                {"VirtualMemoryDesc"
     		                    ,"\u865B\u64EC\u8A18\u61B6\u9AD4\u4F7F\u7528\u72C0\u6CC1"},
     		                {"LockedMemory"
     		                    ,"\u9396\u5B9A\u7684\u8A18\u61B6\u9AD4\u4F7F\u7528\u72C0\u6CC1"},
     		                    {"LockedMemoryDesc"
     		                        ,"\u9396\u5B9A\u7684\u8A18\u61B6\u9AD4\u4F7F\u7528\u72C0\u6CC1"},

     		{"UpTime"
     		    ,"\u6B63\u5E38\u904B\u4F5C\u6642\u9593"},
     		    {"UpTimeDesc"
     		        ,"\u6B63\u5E38\u904B\u4F5C\u6642\u9593"},
     		    {"VsUpTime"
     		        ,"\u6B63\u5E38\u904B\u4F5C\u6642\u9593"},
     		        {"VsUpTimeDesc"
     		            ,"\u6B63\u5E38\u904B\u4F5C\u6642\u9593"},
     		    {"EM_SYS_STANDARD_TIME_SEC"
     		            ,"SECOND"},
     		        {"VServerSynchro"
     		            ,"\u865B\u64EC\u4F3A\u670D\u5668\u540C\u6B65\u5316"},
     		            {"VServerSyncDesc"
     		                ,"\u865B\u64EC\u4F3A\u670D\u5668\u540C\u6B65\u5316"},
     		            {"IsVsSyncRequired"
     		                ,"\u662F\u5426\u9700\u8981\u865B\u64EC\u4F3A\u670D\u5668\u540C\u6B65\u5316"},
     		                {"IsVsSyncRequiredDesc"
     		                    ,"\u662F\u5426\u9700\u8981\u865B\u64EC\u4F3A\u670D\u5668\u540C\u6B65\u5316"},
     		                {"virtosconfig"
     		                    ,"\u5BB9\u5668\u4F86\u8CD3\u7D44\u614B"},
     		                    {"VirtOSContainerCfgDesc"
     		                        ,"\u5BB9\u5668\u4F86\u8CD3\u7D44\u614B"},
     		                        {"FilesystemPath"
     		                            ,"\u6A94\u6848\u7CFB\u7D71\u8DEF\u5F91"},
     		                            {"FilesystemPathDesc"
     		                                ,"\u6A94\u6848\u7CFB\u7D71\u8DEF\u5F91"},
     		                            {"AutoShutdownAction"
     		                                ,"\u865B\u64EC\u5E73\u53F0\u95DC\u9589\u6642\u7684\u52D5\u4F5C"},
     		                                {"AutoShutdownActionDesc"
     		                                    ,"\u865B\u64EC\u5E73\u53F0\u95DC\u9589\u6642\u7684\u52D5\u4F5C"},
     		                                {"BootArgs"
     		                                    ,"\u555F\u52D5\u5F15\u6578"},
     		                                    {"BootArgsDesc"
     		                                        ,"\u555F\u52D5\u5F15\u6578"},
     		                                    {"EM_SYS_STANDARD_PARAMETER_NA"
     		                                            ,"\u7121"},
     		                                    {"HostID"
     		                                        ,"\u4E3B\u6A5F ID"},
     		                                        {"HostIDDesc"
     		                                            ,"\u4E3B\u6A5F ID"},
     		                                        {"IPType"
     		                                            ,"IP \u7D44\u614B\u985E\u578B"},
     		                                            {"IPTypeDesc"
     		                                                ,"IP \u7D44\u614B\u985E\u578B"},
     		                                            {"ReadOnlyPolicy"
     		                                                ,"\u6A94\u6848\u7CFB\u7D71\u552F\u8B80\u539F\u5247"},
     		                                                {"ReadOnlyPolicyDesc"
     		                                                    ,"\u6A94\u6848\u7CFB\u7D71\u552F\u8B80\u539F\u5247"},
     		                                                {"Memory_CapPhysicalMB"
     		                                                    ,"\u5BE6\u9AD4\u8A18\u61B6\u9AD4\u5BB9\u91CF (MB)"},
     		                                                    {"Memory_CapPhysicalMBDesc"
     		                                                        ,"\u5BE6\u9AD4\u8A18\u61B6\u9AD4\u5BB9\u91CF (MB)"},
     		                                                {"EM_SYS_STANDARD_DATASIZE_MB"
     		                                                        ,"MB"},
     		                                                {"Memory_CapVirtualMB"
     		                                                    ,"\u865B\u64EC\u8A18\u61B6\u9AD4\u5BB9\u91CF (MB)"},
     		                                                    {"Memory_CapVirtualMBDesc"
     		                                                        ,"\u865B\u64EC\u8A18\u61B6\u9AD4\u5BB9\u91CF (MB)"},
     		                                                {"Memory_CapLockedMB"
     		                                                    ,"\u9396\u5B9A\u7684\u8A18\u61B6\u9AD4\u5BB9\u91CF (MB)"},
     		                                                    {"Memory_CapLockedMBDesc"
     		                                                        ,"\u9396\u5B9A\u7684\u8A18\u61B6\u9AD4\u5BB9\u91CF (MB)"},
     		                                                {"VCPU_CapPercentage"
     		                                                    ,"\u4E00\u500B CPU \u7684\u53D7\u914D\u7F6E\u5BB9\u91CF\u9650\u5236\u767E\u5206\u6BD4"},
     		                                                    {"VCPU_CapPercentageDesc"
     		                                                        ,"\u4E00\u500B CPU \u7684\u53D7\u914D\u7F6E\u5BB9\u91CF\u9650\u5236\u767E\u5206\u6BD4"},
     		                                                {"Scheduling_Class"
     		                                                    ,"\u6392\u7A0B\u985E\u5225"},
     		                                                    {"Scheduling_ClassDesc"
     		                                                        ,"\u6392\u7A0B\u985E\u5225"},
     		                                                {"Scheduling_CPUShares"
     		                                                    ,"CPU \u4EFD\u984D"},
     		                                                    {"Scheduling_CPUSharesDesc"
     		                                                        ,"CPU \u4EFD\u984D"},
     		                                                {"Scheduling_MinDedicatedCPUs"
     		                                                    ,"\u5C08\u7528 CPU \u6578\u76EE\u4E0B\u9650"},
     		                                                    {"Scheduling_MinDedicatedCPUsDesc"
     		                                                        ,"\u5C08\u7528 CPU \u6578\u76EE\u4E0B\u9650"},
     		                                                {"Scheduling_MaxDedicatedCPUs"
     		                                                    ,"\u5C08\u7528 CPU \u6578\u76EE\u4E0A\u9650"},
     		                                                    {"Scheduling_MaxDedicatedCPUsDesc"
     		                                                        ,"\u5C08\u7528 CPU \u6578\u76EE\u4E0A\u9650"},
     		                                                {"Scheduling_CPUImportance"
     		                                                    ,"CPU \u91CD\u8981\u6027"},
     		                                                    {"Scheduling_CPUImportanceDesc"
     		                                                        ,"CPU \u91CD\u8981\u6027"},
     		                                                {"ResourcePoolName"
     		                                                    ,"\u8CC7\u6E90\u96C6\u5340\u540D\u7A31"},
     		                                                    {"ResourcePoolNameDesc"
     		                                                        ,"\u8CC7\u6E90\u96C6\u5340\u540D\u7A31"},
     		                                                {"SuspendImagePath"
     		                                                    ,"\u66AB\u505C\u5F71\u50CF\u8DEF\u5F91"},
     		                                                    {"SuspendImagePathDesc"
     		                                                        ,"\u66AB\u505C\u5F71\u50CF\u8DEF\u5F91"},
     		                                                {"SuspendImageStorageURI"
     		                                                    ,"\u66AB\u505C\u5F71\u50CF\u5132\u5B58 URI"},
     		                                                    {"SuspendImageStorageURIDesc"
     		                                                        ,"\u66AB\u505C\u5F71\u50CF\u5132\u5B58 URI"},
     		                                                        {"EM_SYS_STANDARD_URL_NA"
     		                                                                ,"\u7121"},
     		                                                        {"Tenant"
     		                                                            ,"\u865B\u64EC\u4EA4\u63DB\u5668\u79DF\u7528\u6236\u540D\u7A31"},
     		                                                            {"TenantDesc"
     		                                                                ,"\u865B\u64EC\u4EA4\u63DB\u5668\u79DF\u7528\u6236\u540D\u7A31"},
     		                                                            {"MinVirtualCPUCount"
     		                                                                ,"\u865B\u64EC CPU \u6578\u76EE\u4E0B\u9650"},
     		                                                                {"MaxVirtualCPUs"
     		                                                                    ,"\u865B\u64EC CPU \u6578\u76EE\u4E0A\u9650"},
     		                                                                    {"MaxVirtualCPUsDesc"
     		                                                                        ,"\u865B\u64EC CPU \u6578\u76EE\u4E0A\u9650"},
     		                                                                    {"VirtOSContainerDedicatedCPUIDsConfig"
     		                                                                        ,"\u5C08\u7528 CPU ID"},
     		                                                                        {"VirtOSContainerDedicatedCPUIDsCfgDesc"
     		                                                                            ,"\u5C08\u7528 CPU ID"},
     		                                                                        {"CPU_ID"
     		                                                                            ,"CPU ID"},
     		                                                                            {"CPU_IDDesc"
     		                                                                                ,"CPU ID"},
     		                                                                            {"VirtOSContainerDedicatedCoreIDsConfig"
     		                                                                                ,"\u5C08\u7528 CPU \u6838\u5FC3 ID"},
     		                                                                                {"VirtOSContainerDedicatedCoreIDsCfgDesc"
     		                                                                                    ,"\u5C08\u7528 CPU \u6838\u5FC3 ID"},
     		                                                                                {"CORE_ID"
     		                                                                                    ,"CPU \u6838\u5FC3 ID"},
     		                                                                                    {"CORE_IDDesc"
     		                                                                                        ,"CPU \u6838\u5FC3 ID"},
     		                                                                                    {"VirtOSContainerDedicatedSocketIDsConfig"
     		                                                                                        ,"\u5C08\u7528\u901A\u8A0A\u57E0 ID"},
     		                                                                                        {"VirtOSContainerDedicatedSocketIDsCfgDesc"
     		                                                                                            ,"\u5C08\u7528\u901A\u8A0A\u57E0 ID"},
     		                                                                                        {"SOCKET_ID"
     		                                                                                            ,"\u901A\u8A0A\u57E0 ID"},
     		                                                                                            {"SOCKET_IDDesc"
     		                                                                                                ,"\u901A\u8A0A\u57E0 ID"},
     		                                                                                        {"VirtOSContainerResourceControlsConfig"
     		                                                                                            ,"\u8CC7\u6E90\u914D\u7F6E/\u9650\u5236"},
     		                                                                                            {"VirtOSContainerResourceControlsCfgDesc"
     		                                                                                                ,"\u8CC7\u6E90\u914D\u7F6E\u548C\u9650\u5236"},
     		                                                                                            {"ResourceControlName"
     		                                                                                                ,"\u8CC7\u6E90\u63A7\u5236\u540D\u7A31"},
     		                                                                                                {"ResourceControlNameDesc"
     		                                                                                                    ,"\u8CC7\u6E90\u63A7\u5236\u540D\u7A31"},
     		                                                                                                {"ResourceControlType"
     		                                                                                                    ,"\u8CC7\u6E90\u63A7\u5236\u985E\u578B"},
     		                                                                                                    {"ResourceControlTypeDesc"
     		                                                                                                        ,"\u8CC7\u6E90\u63A7\u5236\u985E\u578B"},
     		                                                                                                    {"ResourceControlValue"
     		                                                                                                        ,"\u8CC7\u6E90\u63A7\u5236\u503C"},
     		                                                                                                        {"ResourceControlValueDesc"
     		                                                                                                            ,"\u8CC7\u6E90\u63A7\u5236\u503C"},
     		                                                                                                        {"ResourceControlAction"
     		                                                                                                            ,"\u8CC7\u6E90\u63A7\u5236\u52D5\u4F5C"},
     		                                                                                                            {"ResourceControlActionDesc"
     		                                                                                                                ,"\u8CC7\u6E90\u63A7\u5236\u52D5\u4F5C"},
     		                                                                                                            {"VirtDevices"
     		                                                                                                                ,"\u7D44\u614B\u4E2D\u6307\u5B9A\u7684\u88DD\u7F6E"},
     		                                                                                                                {"VirtOSContainerDevicesCfgDesc"
     		                                                                                                                    ,"\u7D44\u614B\u4E2D\u6307\u5B9A\u7684\u88DD\u7F6E"},
     		                                                                                                                {"Name"
     		                                                                                                                    ,"\u540D\u7A31"},
     		                                                                                                                    {"NameDesc"
     		                                                                                                                        ,"\u540D\u7A31"},
     		                                                                                                                    {"AllowPartition"
     		                                                                                                                        ,"\u5DF2\u555F\u7528\u5206\u5272"},
     		                                                                                                                        {"AllowPartitionDesc"
     		                                                                                                                            ,"\u5DF2\u555F\u7528\u5206\u5272"},
     		                                                                                                                        {"AllowRawIO"
     		                                                                                                                            ,"\u662F\u5141\u8A31\u7684\u539F\u59CB SCSI \u547D\u4EE4"},
     		                                                                                                                            {"AllowRawIODesc"
     		                                                                                                                                ,"\u662F\u5141\u8A31\u7684\u539F\u59CB SCSI \u547D\u4EE4"},
     		                                                                                                                            {"BootPriority"
     		                                                                                                                                ,"\u555F\u52D5\u512A\u5148\u9806\u5E8F"},
     		                                                                                                                                {"BootPriorityDesc"
     		                                                                                                                                    ,"\u555F\u52D5\u512A\u5148\u9806\u5E8F"},
     		                                                                                                                                {"DeviceID"
     		                                                                                                                                    ,"\u88DD\u7F6E ID"},
     		                                                                                                                                    {"DeviceIDDesc"
     		                                                                                                                                        ,"\u88DD\u7F6E ID"},
     		                                                                                                                                    {"VirtOSContainerAdminConfig"
     		                                                                                                                                        ,"\u7BA1\u7406\u54E1"},
     		                                                                                                                                        {"VirtOSContainerAdminCfgDesc"
     		                                                                                                                                            ,"\u7BA1\u7406\u54E1"},
     		                                                                                                                                        {"UserName"
     		                                                                                                                                            ,"\u4F7F\u7528\u8005\u540D\u7A31"},
     		                                                                                                                                            {"UserNameDesc"
     		                                                                                                                                                ,"\u4F7F\u7528\u8005\u540D\u7A31"},
     		                                                                                                                                            {"VirtOSContainerAuthorizationConfig"
     		                                                                                                                                                ,"\u59D4\u6D3E\u7684\u6388\u6B0A"},
     		                                                                                                                                                {"VirtOSContainerAuthorizationCfgDesc"
     		                                                                                                                                                    ,"\u59D4\u6D3E\u7684\u6388\u6B0A"},
     		                                                                                                                                                {"Authorization"
     		                                                                                                                                                    ,"\u6388\u6B0A"},
     		                                                                                                                                                    {"AuthorizationDesc"
     		                                                                                                                                                        ,"\u6388\u6B0A"},
     		                                                                                                                                                {"VirtOSContainerAttributeConfig"
     		                                                                                                                                                    ,"\u8A2D\u5B9A\u7684\u5C6C\u6027"},
     		                                                                                                                                                    {"VirtOSContainerAttributeCfgDesc"
     		                                                                                                                                                        ,"\u8A2D\u5B9A\u7684\u5C6C\u6027"},
     		                                                                                                                                                    {"Type"
     		                                                                                                                                                        ,"\u985E\u578B"},
     		                                                                                                                                                        {"TypeDesc"
     		                                                                                                                                                            ,"\u5C6C\u6027\u7684\u985E\u578B"},
     		                                                                                                                                                        {"Value"
     		                                                                                                                                                            ,"\u503C"},
     		                                                                                                                                                            {"ValueDesc"
     		                                                                                                                                                                ,"\u5C6C\u6027\u7684\u503C"},
     		                                                                                                                                                            {"VirtOSContainerDatasets"
     		                                                                                                                                                                ,"\u8A2D\u5B9A\u7684\u8CC7\u6599\u96C6"},
     		                                                                                                                                                                {"VirtOSContainerDatasetsDesc"
     		                                                                                                                                                                    ,"\u8A2D\u5B9A\u7684\u8CC7\u6599\u96C6"},
     		                                                                                                                                                                {"Alias"
     		                                                                                                                                                                    ,"\u5225\u540D"},
     		                                                                                                                                                                    {"AliasDesc"
     		                                                                                                                                                                        ,"\u5225\u540D"},
     		                                                                                                                                                                    {"VirtOSContainerFilesystems"
     		                                                                                                                                                                        ,"\u8A2D\u5B9A\u7684\u6A94\u6848\u7CFB\u7D71"},
     		                                                                                                                                                                        {"VirtOSContainerFilesystemsDesc"
     		                                                                                                                                                                            ,"\u8A2D\u5B9A\u7684\u6A94\u6848\u7CFB\u7D71"},
     		                                                                                                                                                                        {"Special"
     		                                                                                                                                                                            ,"\u5C01\u9396\u7279\u6B8A\u88DD\u7F6E\u540D\u7A31"},
     		                                                                                                                                                                            {"SpecialDesc"
     		                                                                                                                                                                                ,"\u5C01\u9396\u7279\u6B8A\u88DD\u7F6E\u540D\u7A31"},
     		                                                                                                                                                                            {"RawDevice"
     		                                                                                                                                                                                ,"\u539F\u59CB\u88DD\u7F6E"},
     		                                                                                                                                                                                {"RawDeviceDesc"
     		                                                                                                                                                                                    ,"\u539F\u59CB\u88DD\u7F6E"},
     		                                                                                                                                                                                {"FileSystemType"
     		                                                                                                                                                                                    ,"\u6A94\u6848\u7CFB\u7D71\u985E\u578B"},
             {"FileSystemTypeDesc"
                     ,"\u6A94\u6848\u7CFB\u7D71\u985E\u578B"},
             {"MountOptions"
                     ,"\u639B\u8F09\u9078\u9805"},
             {"MountOptionsDesc"
                     ,"\u639B\u8F09\u9078\u9805"},
            {"VirtOSContainerFSTypeAllowedConfig"
                    ,"\u5141\u8A31\u7684\u6A94\u6848\u7CFB\u7D71\u985E\u578B\u639B\u8F09"},
            {"VirtOSContainerFSTypeAllowedCfgDesc"
                    ,"\u5141\u8A31\u7684\u6A94\u6848\u7CFB\u7D71\u985E\u578B\u639B\u8F09"},
            {"VirtOSContainerPrivilegeConfig"
                                                    ,"\u6B0A\u9650"},
            {"VirtOSContainerPrivilegeCfgDesc"
                                                    ,"\u6B0A\u9650"},
            {"Privilege"
                ,"\u6B0A\u9650"},
                {"PrivilegeDesc"
                    ,"\u6B0A\u9650"},
    		{"VirtOSContainerNetworkPortsConfig"
    		    ,"\u8A2D\u5B9A\u7684\u7DB2\u8DEF\u9023\u63A5\u57E0"},
    		    {"VirtOSContainerNetworkPortsCfgDesc"
    		        ,"\u8A2D\u5B9A\u7684\u7DB2\u8DEF\u9023\u63A5\u57E0"},
    		    {"NetworkPortID"
    		        ,"\u7DB2\u8DEF\u9023\u63A5\u57E0 ID"},
    		        {"IsVNICCreationAutomatic"
    		            ,"\u662F\u81EA\u52D5\u5EFA\u7ACB\u7684 VNIC"},
    		            {"Address"
    		                ,"IP \u4F4D\u5740\u6216\u4E3B\u6A5F\u540D\u7A31"},
    		                {"AddressDesc"
    		                    ,"IP \u4F4D\u5740\u6216\u4E3B\u6A5F\u540D\u7A31"},
    		                {"NetworkInterfaceName"
    		                    ,"\u7DB2\u8DEF\u4ECB\u9762\u540D\u7A31"},
    		                    {"IsAllowedAddressConfigured"
    		                        ,"\u662F\u5DF2\u8A2D\u5B9A\u7684\u5141\u8A31\u4F4D\u5740"},
    		                        {"IsAllowedAddressConfiguredDesc"
    		                            ,"\u662F\u5DF2\u8A2D\u5B9A\u7684\u5141\u8A31\u4F4D\u5740"},
    		                        {"DefaultRouter"
    		                            ,"\u9810\u8A2D\u8DEF\u7531\u5668"},
    		                            {"DefaultRouterDesc"
    		                                ,"\u9810\u8A2D\u8DEF\u7531\u5668"},
    		                            {"LinkName"
    		                                ,"\u81EA\u52D5\u5EFA\u7ACB\u7684 VNIC \u540D\u7A31"},
    		                                {"LinkNameDesc"
    		                                    ,"\u81EA\u52D5\u5EFA\u7ACB\u7684 VNIC \u540D\u7A31"},
    		                                {"LowerLink"
    		                                    ,"\u7528\u4F86\u5EFA\u7ACB VNIC \u7684\u9023\u7D50"},
    		                                    {"LowerLinkDesc"
    		                                        ,"\u7528\u4F86\u5EFA\u7ACB VNIC \u7684\u9023\u7D50"},
    		                                    {"MACAddress"
    		                                        ,"MAC \u4F4D\u5740"},
    		                                        {"MACAddressDesc"
    		                                            ,"MAC \u4F4D\u5740"},
    		                                        {"AutoMACAddress"
    		                                            ,"\u81EA\u52D5 MAC \u4F4D\u5740"},
    		                                            {"AutoMACAddressDesc"
    		                                                ,"\u81EA\u52D5 MAC \u4F4D\u5740"},
    		                                            {"MacPrefix"
    		                                                ,"MAC \u4F4D\u5740\u524D\u7F6E\u78BC"},
    		                                                {"MacPrefixDesc"
    		                                                    ,"MAC \u4F4D\u5740\u524D\u7F6E\u78BC"},
    		                                                {"MacSlot"
    		                                                    ,"MAC \u4F4D\u5740\u63D2\u69FD ID"},
    		                                                    {"MacSlotDesc"
    		                                                        ,"MAC \u4F4D\u5740\u63D2\u69FD ID"},
    		                                                {"MTU"
    		                                                    ,"\u6700\u5927\u50B3\u8F38\u55AE\u4F4D"},
    		                                                    {"MTUDesc"
    		                                                        ,"\u6700\u5927\u50B3\u8F38\u55AE\u4F4D"},
    		                                                {"FullDuplexBW"
    		                                                    ,"\u5168\u96D9\u5DE5\u983B\u5BEC"},
    		                                                    {"FullDuplexBWDesc"
    		                                                        ,"\u5168\u96D9\u5DE5\u983B\u5BEC"},
    		                                                {"EM_SYS_STANDARD_RATE_MBPS"
    		                                                        ,"MBPS"},
    		                                                {"Priority"
    		                                                    ,"\u512A\u5148\u9806\u5E8F"},
    		                                                    {"PriorityDesc"
    		                                                        ,"\u512A\u5148\u9806\u5E8F"},
    		                                                {"VLAN_ID"
    		                                                    ,"VLAN ID"},
    		                                                    {"VLAN_IDDesc"
    		                                                        ,"VLAN ID"},
    		                                                {"VSITypeID"
    		                                                    ,"\u865B\u64EC\u5DE5\u4F5C\u7AD9\u57F7\u884C\u8655\u7406\u985E\u578B ID"},
    		                                                    {"VSITypeIDDesc"
    		                                                        ,"\u865B\u64EC\u5DE5\u4F5C\u7AD9\u57F7\u884C\u8655\u7406\u985E\u578B ID"},
    		                                                {"VSIVersion"
    		                                                    ,"\u865B\u64EC\u5DE5\u4F5C\u7AD9\u57F7\u884C\u8655\u7406\u7248\u672C"},
    		                                                    {"VSIVersionDesc"
    		                                                        ,"\u865B\u64EC\u5DE5\u4F5C\u7AD9\u57F7\u884C\u8655\u7406\u7248\u672C"},
    		                                                {"VSIMgrID"
    		                                                    ,"\u865B\u64EC\u5DE5\u4F5C\u7AD9\u57F7\u884C\u8655\u7406\u7BA1\u7406\u7A0B\u5F0F ID"},
    		                                                    {"VSIMgrIDDesc"
    		                                                        ,"\u865B\u64EC\u5DE5\u4F5C\u7AD9\u57F7\u884C\u8655\u7406\u7BA1\u7406\u7A0B\u5F0F ID"},
    		                                                {"ReceiveFanoutThreads"
    		                                                    ,"\u63A5\u6536\u7AEF\u8F38\u51FA\u7E6B\u7DDA\u6578\u76EE"},
    		                                                    {"ReceiveFanoutThreadsDesc"
    		                                                        ,"\u63A5\u6536\u7AEF\u8F38\u51FA\u7E6B\u7DDA\u6578\u76EE"},
    		                                                {"ReceiveRings"
    		                                                    ,"\u63A5\u6536\u74B0"},
    		                                                    {"ReceiveRingsDesc"
    		                                                        ,"\u63A5\u6536\u74B0"},
    		                                                {"TransmitRings"
    		                                                    ,"\u50B3\u8F38\u74B0"},
    		                                                    {"TransmitRingsDesc"
    		                                                        ,"\u50B3\u8F38\u74B0"},
    		                                                {"IBPartionKey"
    		                                                    ,"InfiniBand \u5206\u5272\u5340\u7D22\u5F15\u9375"},
    		                                                    {"IBPartionKeyDesc"
    		                                                        ,"InfiniBand \u5206\u5272\u5340\u7D22\u5F15\u9375"},
    		                                                {"LinkMode"
    		                                                    ,"InfiniBand \u9023\u7D50\u6A21\u5F0F"},
    		                                                    {"LinkModeDesc"
    		                                                        ,"InfiniBand \u9023\u7D50\u6A21\u5F0F"},
    		                                                {"ETSBandwitdh"
    		                                                    ,"ETS \u983B\u5BEC"},
    		                                                    {"ETSBandwitdhDesc"
    		                                                        ,"ETS \u983B\u5BEC"},
    		                                                {"COSPriority"
    		                                                    ,"\u670D\u52D9\u7B49\u7D1A\u512A\u5148\u9806\u5E8F"},
    		                                                    {"COSPriorityDesc"
    		                                                        ,"\u670D\u52D9\u7B49\u7D1A\u512A\u5148\u9806\u5E8F"},
    		                                                {"EVSName"
    		                                                    ,"\u865B\u64EC\u4EA4\u63DB\u5668\u540D\u7A31"},
    		                                                    {"EVSNameDesc"
    		                                                        ,"\u5F48\u6027\u865B\u64EC\u4EA4\u63DB\u5668\u540D\u7A31"},
    		                                                {"EVSPort"
    		                                                    ,"\u865B\u64EC\u4EA4\u63DB\u5668\u9023\u63A5\u57E0"},
    		                                                    {"EVSPortDesc"
    		                                                        ,"\u5F48\u6027\u865B\u64EC\u4EA4\u63DB\u5668\u9023\u63A5\u57E0"},
    		                                            {"VirtOSContainerAllowedAddressConfig"
    		                                                ,"\u7DB2\u8DEF\u9023\u63A5\u57E0\u5141\u8A31\u7684\u4F4D\u5740"},
    		                                                {"VirtOSContainerAllowedAddressCfgDesc"
    		                                                    ,"\u7DB2\u8DEF\u9023\u63A5\u57E0\u5141\u8A31\u7684\u4F4D\u5740"},
    		                                                {"NetworkPortIDDesc"
    		                                                    ,"\u7DB2\u8DEF\u9023\u63A5\u57E0 ID"},
    		                                                    {"AllowedAddress"
    		                                                        ,"\u5141\u8A31\u7684\u4F4D\u5740"},
    		                                                        {"AllowedAddressDesc"
    		                                                            ,"\u5141\u8A31\u7684\u4F4D\u5740"},
    		                                                    {"VirtOSContainerAllowedDHCPClientIDConfig"
    		                                                        ,"\u5141\u8A31\u7684 DHCP \u5F9E\u5C6C\u7AEF ID"},
    		                                                        {"VirtOSContainerAllowedDHCPClientIDCfgDesc"
    		                                                            ,"\u5141\u8A31\u7684 DHCP \u5F9E\u5C6C\u7AEF ID"},
    		                                                        {"AllowedDHCPClientID"
    		                                                            ,"\u5141\u8A31\u7684 DHCP \u5F9E\u5C6C\u7AEF ID"},
    		                                                            {"AllowedDHCPClientIDDesc"
    		                                                                ,"\u5141\u8A31\u7684 DHCP \u5F9E\u5C6C\u7AEF ID"},
    		                                                        {"VirtOSContainerLinkProtectionConfig"
    		                                                            ,"\u9023\u7D50\u4FDD\u8B77"},
    		                                                            {"VirtOSContainerLinkProtectionCfgDesc"
    		                                                                ,"\u9023\u7D50\u4FDD\u8B77"},
    		                                                            {"LinkProtection"
    		                                                                ,"\u9023\u7D50\u4FDD\u8B77"},
    		                                                                {"LinkProtectionDesc"
    		                                                                    ,"\u9023\u7D50\u4FDD\u8B77"},
    		                                                            {"VirtOSContainerAlternateMacAddressConfig"
    		                                                                ,"\u7DB2\u8DEF\u9023\u63A5\u57E0\u66FF\u4EE3 MAC \u4F4D\u5740"},
    		                                                                {"VirtOSContainerAlternateMacAddressCfgDesc"
    		                                                                    ,"\u7DB2\u8DEF\u9023\u63A5\u57E0\u66FF\u4EE3 MAC \u4F4D\u5740"},
    		                                                                {"MAC_ID"
    		                                                                    ,"MAC \u4F4D\u5740 ID"},
    		                                                                    {"MAC_IDDesc"
    		                                                                        ,"MAC \u4F4D\u5740 ID"},
    		                                                                {"VirtOSContainerRootStoragePoolConfig"
    		                                                                    ,"\u6839\u5132\u5B58\u96C6\u5340"},
    		                                                                    {"VirtOSContainerRootStoragePoolCfgDesc"
    		                                                                        ,"\u6839\u5132\u5B58\u96C6\u5340"},
    		                                                                    {"StorageSize"
    		                                                                        ,"\u5132\u5B58\u5927\u5C0F (MB)"},
    		                                                                        {"StorageSizeDesc"
    		                                                                            ,"\u5132\u5B58\u5927\u5C0F (MB)"},
    		                                                                    {"VirtOSContainerRootStoragePoolURIConfig"
    		                                                                        ,"\u6839\u96C6\u5340\u4E2D\u7684\u5132\u5B58\u88DD\u7F6E"},
    		                                                                        {"VirtOSContainerRootStoragePoolURICfgDesc"
    		                                                                            ,"\u6839\u96C6\u5340\u4E2D\u7684\u5132\u5B58\u88DD\u7F6E"},
    		                                                                        {"StorageDeviceURI"
    		                                                                            ,"\u5132\u5B58 URI"},
    		                                                                            {"StorageDeviceURIDesc"
    		                                                                                ,"\u5132\u5B58 URI"},
    		                                                                        {"VirtOSContainerStoragePoolConfig"
    		                                                                            ,"\u59D4\u6D3E\u7684\u5132\u5B58\u96C6\u5340"},
    		                                                                            {"VirtOSContainerStoragePoolCfgDesc"
    		                                                                                ,"\u59D4\u6D3E\u7684\u5132\u5B58\u96C6\u5340"},
    		                                                                            {"StoragePoolName"
    		                                                                                ,"\u5132\u5B58\u96C6\u5340\u540D\u7A31"},
    		                                                                                {"StoragePoolNameDesc"
    		                                                                                    ,"\u5132\u5B58\u96C6\u5340\u540D\u7A31"},
    		                                                                                {"StorageSizeMB"
    		                                                                                    ,"\u5132\u5B58\u5927\u5C0F (MB)"},
    		                                                                                    {"StorageSizeMBDesc"
    		                                                                                        ,"\u5132\u5B58\u5927\u5C0F (MB)"},
    		                                                                                {"VirtOSContainerStoragePoolURIConfig"
    		                                                                                    ,"\u5132\u5B58\u96C6\u5340\u4E2D\u7684\u5132\u5B58\u88DD\u7F6E"},
    		                                                                                    {"VirtOSContainerStoragePoolURICfgDesc"
    		                                                                                        ,"\u5132\u5B58\u96C6\u5340\u4E2D\u7684\u5132\u5B58\u88DD\u7F6E"},
    		                                                                                    {"VirtOSContainerCappedMemoryUsage"
    		                                                                                        ,"\u53D7\u914D\u7F6E\u5BB9\u91CF\u9650\u5236\u7684\u8A18\u61B6\u9AD4\u4F7F\u7528\u72C0\u6CC1"},
    		                                                                                        {"VirtOSContainerCappedMemoryUsageDesc"
    		                                                                                            ,"\u53D7\u914D\u7F6E\u5BB9\u91CF\u9650\u5236\u7684\u8A18\u61B6\u9AD4\u4F7F\u7528\u72C0\u6CC1\u767E\u5206\u6BD4"},
    		                                                                                    {"virtdomainconfig"
    		                                                                                        ,"\u7DB2\u57DF\u985E\u578B\u4F86\u8CD3\u7D44\u614B"},
    		                                                                                        {"VirtDomainCfgDesc"
    		                                                                                            ,"\u7DB2\u57DF\u985E\u578B\u4F86\u8CD3\u7D44\u614B"},
    		                                                                                            {"vCPUCount"
    		                                                                                                ,"\u914D\u7F6E\u7684 vCPU \u6578\u76EE"},
    		                                                                                                {"vCPUCountDesc"
    		                                                                                                    ,"\u914D\u7F6E\u7684 vCPU \u6578\u76EE"},
    		                                                                                                {"CPUCoreCount"
    		                                                                                                    ,"\u6574\u9AD4 CPU \u6838\u5FC3\u6578\u76EE"},
    		                                                                                                    {"CPUCoreCountDesc"
    		                                                                                                        ,"\u6574\u9AD4 CPU \u6838\u5FC3\u6578\u76EE"},
    		                                                                                                    {"MaxCPUCoreCount"
    		                                                                                                        ,"CPU \u6838\u5FC3\u6578\u76EE\u4E0A\u9650"},
    		                                                                                                        {"MaxCPUCoreCountDesc"
    		                                                                                                            ,"CPU \u6838\u5FC3\u6578\u76EE\u4E0A\u9650"},
    		                                                                                                        {"MemoryAllocMB"
    		                                                                                                            ,"\u914D\u7F6E\u7684\u8A18\u61B6\u9AD4 (MB)"},
    		                                                                                                            {"MemoryAllocMBDesc"
    		                                                                                                                ,"\u914D\u7F6E\u7684\u8A18\u61B6\u9AD4 (MB)"},
    		                                                                                                            {"MaxMemoryAllocMB"
    		                                                                                                                ,"\u914D\u7F6E\u7684\u8A18\u61B6\u9AD4\u4E0A\u9650 (MB)"},
    		                                                                                                                {"MaxMemoryAllocMBDesc"
    		                                                                                                                    ,"\u914D\u7F6E\u7684\u8A18\u61B6\u9AD4\u4E0A\u9650 (MB)"},
    		                                                                                                                {"CpuArch"
    		                                                                                                                    ,"CPU \u67B6\u69CB"},
    		                                                                                                                    {"CpuArchDesc"
    		                                                                                                                        ,"CPU \u67B6\u69CB"},
    		                                                                                                                    {"IsPhysicalCore"
    		                                                                                                                        ,"\u914D\u7F6E\u5BE6\u9AD4\u6838\u5FC3?"},
    		                                                                                                                        {"IsPhysicalCoreDesc"
    		                                                                                                                            ,"\u5982\u679C\u914D\u7F6E\u5BE6\u9AD4\u6838\u5FC3, \u5247\u70BA True"},
    		                                                                                                                        {"IsPhysicalMemory"
    		                                                                                                                            ,"\u914D\u7F6E\u5BE6\u9AD4\u8A18\u61B6\u9AD4?"},
    		                                                                                                                            {"IsPhysicalMemoryDesc"
    		                                                                                                                                ,"\u5982\u679C\u914D\u7F6E\u5BE6\u9AD4\u8A18\u61B6\u9AD4, \u5247\u70BA True"},
    		                                                                                                                            {"FailurePolicy"
    		                                                                                                                                ,"\u5931\u6557\u539F\u5247"},
    		                                                                                                                                {"FailurePolicyDesc"
    		                                                                                                                                    ,"\u5931\u6557\u539F\u5247"},
    		                                                                                                                                {"MasterDomains"
    		                                                                                                                                    ,"\u4E3B\u8981\u7DB2\u57DF\u6E05\u55AE"},
    		                                                                                                                                    {"MasterDomainsDesc"
    		                                                                                                                                        ,"\u4E3B\u8981\u7DB2\u57DF\u6E05\u55AE"},
    		                                                                                                                                    {"GuestCoreConfig"
    		                                                                                                                                        ,"\u6838\u5FC3 CPU \u7D44\u614B"},
    		                                                                                                                                        {"GuestCoreCfgDesc"
    		                                                                                                                                            ,"\u6838\u5FC3 CPU \u7D44\u614B"},
    		                                                                                                                                        {"CoreID"
    		                                                                                                                                            ,"\u6838\u5FC3 ID"},
    		                                                                                                                                            {"CoreIDDesc"
    		                                                                                                                                                ,"\u6838\u5FC3 ID"},
    		                                                                                                                                            {"IsCorePined"
    		                                                                                                                                                ,"\u662F\u91D8\u9078\u7684\u6838\u5FC3"},
    		                                                                                                                                                {"IsCorePinedDesc"
    		                                                                                                                                                    ,"\u662F\u91D8\u9078\u7684\u6838\u5FC3"},
    		                                                                                                                                                {"IsCoreOwner"
    		                                                                                                                                                    ,"\u662F\u6838\u5FC3\u64C1\u6709\u8005"},
    		                                                                                                                                                    {"IsCoreOwnerDesc"
    		                                                                                                                                                        ,"\u662F\u6838\u5FC3\u64C1\u6709\u8005"},
    		                                                                                                                                                {"GuestVcpuConfig"
    		                                                                                                                                                    ,"\u865B\u64EC CPU \u7D44\u614B"},
    		                                                                                                                                                    {"GuestVcpuCfgDesc"
    		                                                                                                                                                        ,"\u865B\u64EC CPU \u7D44\u614B"},
    		                                                                                                                                                {"PROCESSOR_ID"
    		                                                                                                                                                    ,"\u8655\u7406\u5668 ID"},
    		                                                                                                                                                    {"PROCESSOR_IDDesc"
    		                                                                                                                                                        ,"\u8655\u7406\u5668 ID"},
    		                                                                                                                                                {"VCPU_ID"
    		                                                                                                                                                    ,"\u865B\u64EC CPU ID"},
    		                                                                                                                                                    {"VCPU_IDDesc"
    		                                                                                                                                                        ,"\u865B\u64EC CPU ID"},
    		                                                                                                                                                    {"GuestCoreUsage"
    		                                                                                                                                                        ,"\u6838\u5FC3 CPU \u4F7F\u7528\u72C0\u6CC1"},
    		                                                                                                                                                        {"GuestCoreUsageDesc"
    		                                                                                                                                                            ,"\u6838\u5FC3 CPU \u4F7F\u7528\u72C0\u6CC1"},
    		                                                                                                                                                        {"NormUtil"
    		                                                                                                                                                            ,"\u6A19\u6E96\u5316\u4F7F\u7528\u91CF"},
    		                                                                                                                                                            {"NormUtilDesc"
    		                                                                                                                                                                ,"\u6A19\u6E96\u5316\u4F7F\u7528\u91CF"},
    		                                                                                                                                                                {"GuestVcpuUsage"
    		                                                                                                                                                                    ,"\u865B\u64EC CPU \u4F7F\u7528\u72C0\u6CC1"},
    		                                                                                                                                                                    {"GuestVcpuUsageDesc"
    		                                                                                                                                                                        ,"\u865B\u64EC CPU \u4F7F\u7528\u72C0\u6CC1"},

    		{"response"
    		    ,"\u56DE\u61C9"},
    		    {"response_status"
    		        ,"\u72C0\u614B"},

    		{"Capabilities"
    		    ,"\u76EE\u6A19\u529F\u80FD"},
    		    {"capabilities_type"
    		        ,"\u985E\u578B"},
    		        {"capabilities_name"
    		            ,"\u540D\u7A31"},
    		            {"capabilities_priority"
    		                ,"\u512A\u5148\u9806\u5E8F"},
    		                {"capabilities_disable_flag"
    		                    ,"\u505C\u7528"},

    		{"correlation_identifier"
    		    ,"\u95DC\u806F ID"},
    		    {"correlation_key"
    		        ,"\u95DC\u806F\u7D22\u5F15\u9375"},
    		        {"correlation_value"
    		            ,"\u95DC\u806F\u503C"},

         { "system_summary_config"
         , "\u7CFB\u7D71\u6458\u8981\u7D44\u614B" },
         { "SysSummaryDescription"
          ,"\u7CFB\u7D71\u6458\u8981\u7D44\u614B"},
         { "system_summary_config_name"
         , "\u540D\u7A31" },
         { "NameDescription"
          ,"\u540D\u7A31"},
         { "system_summary_config_identifier"
         , "ID" },
         { "IdentifierDescription"
          ,"ID"},
         { "system_summary_config_model"
         , "\u578B\u865F"},
         { "system_summary_config_contact"
         , "\u806F\u7D61\u4EBA" },
         { "ContactDescription"
          ,"\u806F\u7D61\u4EBA"},
         { "system_summary_config_location"
         , "\u4F4D\u7F6E" },
         { "LocationDescription"
          ,"\u4F4D\u7F6E"},

         { "system_summary_config_manufacturer"
         , "\u88FD\u9020\u5546" },
         { "system_summary_config_serial_number"
         , "\u5E8F\u865F" },
         { "system_summary_config_part_number"
         , "\u7522\u54C1\u7DE8\u865F" },
         { "system_summary_config_arch"
         , "\u67B6\u69CB" },
         { "ArchitectureDescription"
          ,"\u67B6\u69CB"},


         { "system_summary_config_ilom_mac_addr"
         , "ILOM MAC \u4F4D\u5740" },
         { "IlomMacAddressDescription"
          ,"ILOM MAC \u4F4D\u5740"},

         { "system_summary_config_ilom_ip_addr"
          , "ILOM IP \u4F4D\u5740" },
          { "IlomIPAddressDescription"
           ,"ILOM IP \u4F4D\u5740"},
         { "system_summary_config_total_memory"
         , "\u8A18\u61B6\u9AD4\u7E3D\u8A08" },
         { "TotalMemoryDescription"
          ,"\u8A18\u61B6\u9AD4\u7E3D\u8A08"},
         { "system_summary_config_num_cores"
         , "\u6838\u5FC3\u6578\u76EE" },
         { "NumCoresDescription"
          ,"\u6838\u5FC3\u6578\u76EE"},
         { "system_summary_config_host_mac_addr"
         , "\u4E3B\u6A5F MAC \u4F4D\u5740" },
         { "HostMacAddressDescription"
          ,"\u4E3B\u6A5F MAC \u4F4D\u5740"},

         { "system_summary_config_is_pdom_container"
         , "\u6B64\u76EE\u6A19\u662F\u5426\u70BA PDOM \u5BB9\u5668" },
         { "IsPdomContainerDescription"
          ,"\u6B64\u76EE\u6A19\u662F\u5426\u70BA PDOM \u5BB9\u5668"},

         { "host_policy_config"
         , "\u4E3B\u6A5F\u539F\u5247\u7D44\u614B"},
         { "HostPolicyConfigDescription"
          ,"\u4E3B\u6A5F\u539F\u5247\u7D44\u614B"},

         { "host_policy_config_policy_name"
         , "\u539F\u5247\u540D\u7A31" },
         { "PolicyConfigPolicyDescription"
          ,"\u539F\u5247\u540D\u7A31"},

         { "host_policy_config_policy_value"
         , "\u539F\u5247\u503C" },
         { "PolicyValueDescription"
          ,"\u539F\u5247\u503C"},

         { "post_settings_config"
          ,"\u958B\u6A5F\u81EA\u6211\u6E2C\u8A66\u7D44\u614B"},
         { "POSTSettingsConfigDescription"
          ,"\u958B\u6A5F\u81EA\u6211\u6E2C\u8A66\u7D44\u614B"},

         { "post_setting_config_settings_name"
         , "\u8A2D\u5B9A\u540D\u7A31" },
         { "PostSettingConfigDescription"
          ,"\u8A2D\u5B9A\u540D\u7A31"},

         { "post_settings_config_settings_value"
         , "\u8A2D\u5B9A\u503C"},
         { "SettingValueDescription"
          ,"\u8A2D\u5B9A\u503C"},

         { "system_status"
         , "\u7CFB\u7D71\u72C0\u614B" },
         { "SystemStatusDescription"
          ,"\u7CFB\u7D71\u72C0\u614B"},

         { "system_status_locator_light"
         , "\u5B9A\u4F4D\u5668\u71C8\u865F" },
         { "LocatorLightDescription"
          ,"\u5B9A\u4F4D\u5668\u71C8\u865F"},

         { "system_status_key_switch"
         , "\u9375\u958B\u95DC" },
         { "KeySwitchDescription"
          ,"\u9375\u958B\u95DC"},

         { "system_status_health_status"
         , "\u72C0\u6CC1\u72C0\u614B" },
         { "HealthStatusDescription"
          ,"\u72C0\u6CC1\u72C0\u614B"},

         { "system_status_sensor_status"
         , "\u611F\u6E2C\u5668\u72C0\u614B" },
         { "SensorStatusDescription"
          ,"\u611F\u6E2C\u5668\u72C0\u614B"},

         { "system_status_sp_uptime"
         , "\u670D\u52D9\u8655\u7406\u5668\u6B63\u5E38\u904B\u4F5C\u6642\u9593" },
         { "SPUptimeDescription"
          ,"\u670D\u52D9\u8655\u7406\u5668\u6B63\u5E38\u904B\u4F5C\u6642\u9593"},

         { "system_status_power_status"
         , "\u96FB\u6E90\u72C0\u614B" },
         { "PowerStatusDescription"
          ,"\u96FB\u6E90\u72C0\u614B"},

         { "system_status_os_status"
         , "\u4F5C\u696D\u7CFB\u7D71\u72C0\u614B" },
         { "OSStatusDescription"
          ,"\u4F5C\u696D\u7CFB\u7D71\u72C0\u614B"},

         { "system_status_hmp_status"
         , "HMP \u72C0\u614B" },
         { "HMPStatusDescription"
          ,"HMP \u72C0\u614B"},

         { "system_status_avg_fanspeedPct"
         , "\u5E73\u5747\u98A8\u6247\u901F\u5EA6 %" },

         { "sp_config"
          ,"\u670D\u52D9\u8655\u7406\u5668\u7D44\u614B" },
          { "SPConfigDescription"
           ,"\u670D\u52D9\u8655\u7406\u5668\u7D44\u614B"},

         { "sp_config_timezone"
         , "\u6642\u5340" },
         { "TimeZoneDescription"
          ,"\u6642\u5340"},

         { "sp_config_use_ntpserver"
         , "\u4F7F\u7528 NTP \u4F3A\u670D\u5668" },
         { "UseNTPServerDescription"
          ,"\u4F7F\u7528 NTP \u4F3A\u670D\u5668"},

         { "sp_config_chk_presence"
         , "\u6AA2\u67E5\u5BE6\u9AD4\u662F\u5426\u5B58\u5728" },
         { "CheckPhysicalPresenceDescription"
          ,"\u6AA2\u67E5\u5BE6\u9AD4\u662F\u5426\u5B58\u5728"},

         { "sp_config_cur_hostname"
         , "\u76EE\u524D\u7684\u4E3B\u6A5F\u540D\u7A31" },
         { "CurHostNameDescription"
          ,"\u76EE\u524D\u7684\u4E3B\u6A5F\u540D\u7A31"},

         { "sp_config_sp_hostname"
         , "SP \u4E3B\u6A5F\u540D\u7A31" },
         { "SPHostnameDescription"
          ,"SP \u4E3B\u6A5F\u540D\u7A31"},

         { "sp_config_reset"
          ,"\u91CD\u8A2D\u70BA\u9810\u8A2D\u503C" },
          { "ResetToDefaultsDescription"
           ,"\u91CD\u8A2D\u70BA\u9810\u8A2D\u503C"},

          { "sp_status"
          ,"\u670D\u52D9\u8655\u7406\u5668\u72C0\u614B" },
          { "SPStatusDescription"
           ,"\u670D\u52D9\u8655\u7406\u5668\u72C0\u614B"},

         { "sp_status_datetime"
         , "\u65E5\u671F\u6642\u9593" },
         { "DateTimeDescription"
          ,"\u65E5\u671F\u6642\u9593"},
         { "EM_SYS_STANDARD_DATE_NA"
         , "\u7121" },
         { "sp_status_uptime"
         , "\u6B63\u5E38\u904B\u4F5C\u6642\u9593" },
         { "UptimeDescription"
          ,"\u6B63\u5E38\u904B\u4F5C\u6642\u9593"},

         { "sp_clients_config"
          ,"\u670D\u52D9\u8655\u7406\u5668\u5F9E\u5C6C\u7AEF" },
          { "SPClientsDescription"
           ,"\u670D\u52D9\u8655\u7406\u5668\u5F9E\u5C6C\u7AEF"},

          { "sp_clients_config_name"
          , "\u5F9E\u5C6C\u7AEF\u540D\u7A31" },
          { "ClientNameDescription"
           ,"\u5F9E\u5C6C\u7AEF\u540D\u7A31"},

          { "sp_clients_config_address"
          , "\u5F9E\u5C6C\u7AEF\u4F4D\u5740" },
          { "ClientAddressDescription"
           ,"\u5F9E\u5C6C\u7AEF\u4F4D\u5740"},

          { "sp_clients_config_port"
          ,"\u5F9E\u5C6C\u7AEF\u9023\u63A5\u57E0" },
          { "ClientPortDescription"
           ,"\u5F9E\u5C6C\u7AEF\u9023\u63A5\u57E0"},

          {  "sp_clients_config_state"
          , "\u5F9E\u5C6C\u7AEF\u72C0\u614B" },
          { "ClientStateDescription"
           ,"\u5F9E\u5C6C\u7AEF\u72C0\u614B"},

          { "sp_clients_config_default_role"
          , "\u9810\u8A2D\u89D2\u8272" },
          { "DefaultRoleDescription"
           ,"\u9810\u8A2D\u89D2\u8272"},

          { "sp_clients_config_profile"
          , "\u5F9E\u5C6C\u7AEF\u8A2D\u5B9A\u6A94" },
          { "ClientProfileDescription"
           ,"\u5F9E\u5C6C\u7AEF\u8A2D\u5B9A\u6A94"},

          { "sp_clients_config_debug_event_level"
          , "\u8A8D\u8B49\u6A21\u7D44\u7684\u9664\u932F\u4E8B\u4EF6\u5C64\u7D1A" },
          { "DebugEventLevelDescription"
           ,"\u8A8D\u8B49\u6A21\u7D44\u7684\u9664\u932F\u4E8B\u4EF6\u5C64\u7D1A"},

          { "sp_clients_config_strict_cert_valid_mode"
          , "\u56B4\u683C\u6191\u8B49\u9A57\u8B49\u6A21\u5F0F" },
          { "StrictCertValidModeDescription"
           ,"\u56B4\u683C\u6191\u8B49\u9A57\u8B49\u6A21\u5F0F"},

          { "sp_clients_config_timeout_in_secs"
          , "\u903E\u6642 (\u79D2)" },
          { "TimeoutInSecsDescription"
           ,"\u903E\u6642 (\u79D2)"},

          { "sp_client_properties_config"
          , "\u670D\u52D9\u8655\u7406\u5668\u5F9E\u5C6C\u7AEF\u7279\u6027" },
          { "SPClientsPropDescription"
           ,"\u670D\u52D9\u8655\u7406\u5668\u5F9E\u5C6C\u7AEF\u7279\u6027"},

          { "ClientsConfigPolicyDescription"
           ,"\u5F9E\u5C6C\u7AEF\u540D\u7A31"},

          { "sp_client_properties_config_key"
          , "\u5F9E\u5C6C\u7AEF\u91D1\u9470" },
          { "ClientPropConfigDescription"
           ,"\u5F9E\u5C6C\u7AEF\u91D1\u9470"},

          { "sp_client_properties_config_value"
          , "\u5F9E\u5C6C\u7AEF\u503C" },
          { "ClientValueDescription"
           ,"\u5F9E\u5C6C\u7AEF\u503C"},

          { "sp_alert_config"
          , "\u8B66\u793A\u7D44\u614B" },
          { "SPAlertDescription"
           ,"\u8B66\u793A\u7D44\u614B"},

          { "sp_alert_config_alert_name"
          , "\u8B66\u793A\u540D\u7A31" },
          { "AlertConfigDescription"
           ,"\u8B66\u793A\u540D\u7A31"},

          { "sp_alert_config_type"
          , "\u8B66\u793A\u985E\u578B" },
          { "AlertTypeDescription"
           ,"\u8B66\u793A\u985E\u578B"},

          { "sp_alert_config_level"
          , "\u8B66\u793A\u5C64\u7D1A" },
          { "AlertLevelDescription"
           ,"\u8B66\u793A\u5C64\u7D1A"},

          { "sp_alert_config_dest_address"
          , "\u76EE\u7684\u5730\u4F4D\u5740" },
          { "AlertConfigAddressDescription"
           ,"\u76EE\u7684\u5730\u4F4D\u5740"},

          { "sp_alert_config_dest_port"
          , "\u76EE\u7684\u5730\u9023\u63A5\u57E0" },
          { "DestinationPortDescription"
           ,"\u76EE\u7684\u5730\u9023\u63A5\u57E0"},

          { "sp_alert_config_snmp_version"
          , "SNMP \u7248\u672C" },
          { "SNMPVersionDescription"
           ,"SNMP \u7248\u672C"},

          { "sp_alert_config_community"
          , "\u901A\u8A0A\u7FA4\u9AD4" },
          { "CommunityDescription"
           ,"\u901A\u8A0A\u7FA4\u9AD4"},

          { "sp_services_config"
          , "\u670D\u52D9\u8655\u7406\u5668\u670D\u52D9" },
          { "SPServicesDescription"
           ,"\u670D\u52D9\u8655\u7406\u5668\u670D\u52D9"},

          { "sp_service_config_name"
          , "\u670D\u52D9\u540D\u7A31" },
          { "ServiceConfigNameDescription"
           ,"\u670D\u52D9\u540D\u7A31"},

          { "sp_service_config_status"
          , "\u670D\u52D9\u72C0\u614B" },
          { "ServiceStatusDescription"
           ,"\u670D\u52D9\u72C0\u614B"},

          { "sp_service_config_port"
          , "\u670D\u52D9\u9023\u63A5\u57E0" },
          { "ServicePortDescription"
           ,"\u670D\u52D9\u9023\u63A5\u57E0"},

          { "sp_service_config_timeout_in_min"
          , "\u903E\u6642 (\u5206\u9418)" },
          { "TimeoutInMinDescription"
           ,"\u903E\u6642 (\u5206\u9418)"},{"EM_SYS_STANDARD_TIME_MINUTE"
                   ,"MINUTES"},

          { "sp_service_properties_config"
          , "\u670D\u52D9\u8655\u7406\u5668\u670D\u52D9\u7279\u6027" },
          { "SPServicePropDescription"
           ,"\u670D\u52D9\u8655\u7406\u5668\u670D\u52D9\u7279\u6027"},

          { "sp_service_properties_config_key"
          , "\u670D\u52D9\u7D22\u5F15\u9375" },
          { "ServicePropConfigKeyDescription"
           ,"\u670D\u52D9\u7D22\u5F15\u9375"},

          { "sp_service_properties_config_value"
          , "\u670D\u52D9\u503C" },
          { "ServiceValueDescription"
           ,"\u670D\u52D9\u503C"},

          { "sp_usrdomain_config"
          , "\u670D\u52D9\u8655\u7406\u5668\u5F9E\u5C6C\u7AEF\u4F7F\u7528\u8005\u7DB2\u57DF" },
          { "SPUserDomainDescription"
           ,"\u670D\u52D9\u8655\u7406\u5668\u5F9E\u5C6C\u7AEF\u4F7F\u7528\u8005\u7DB2\u57DF"},

          { "ClientsConfigNameDescription"
           ,"\u5F9E\u5C6C\u7AEF\u540D\u7A31"},

          { "sp_usrdomain_config_name"
          , "\u4F7F\u7528\u8005\u7DB2\u57DF\u540D\u7A31" },
          { "UsrdomainConfigNameDescription"
           ,"\u4F7F\u7528\u8005\u7DB2\u57DF\u540D\u7A31"},

          { "sp_usrdomain_config_dom"
          , "\u4F7F\u7528\u8005\u7DB2\u57DF" },
          { "UserDomainDescription"
           ,"\u4F7F\u7528\u8005\u7DB2\u57DF"},

          { "sp_dnsloc_config"
          , "\u670D\u52D9\u8655\u7406\u5668\u5F9E\u5C6C\u7AEF DNS \u5B9A\u4F4D\u5668\u670D\u52D9" },
          { "SPDnsDescription"
           ,"\u670D\u52D9\u8655\u7406\u5668 DNS \u5B9A\u4F4D\u5668\u670D\u52D9"},

          { "sp_dnsloc_config_name"
          , "DNS \u5B9A\u4F4D\u5668\u540D\u7A31" },
          { "DnslocConfigNameDescription"
           ,"DNS \u5B9A\u4F4D\u5668\u540D\u7A31"},

          { "sp_dnsloc_config_serv"
          , "DNS \u5B9A\u4F4D\u5668\u670D\u52D9" },

          { "sp_group_config"
          , "\u670D\u52D9\u8655\u7406\u5668\u5F9E\u5C6C\u7AEF\u7FA4\u7D44" },
          { "SPGroupDescription"
           ,"\u670D\u52D9\u8655\u7406\u5668\u5F9E\u5C6C\u7AEF\u7FA4\u7D44"},

          { "sp_group_config_cname"
          , "\u5F9E\u5C6C\u7AEF\u540D\u7A31" },
          { "GroupConfigNameDescription"
           ,"\u5F9E\u5C6C\u7AEF\u540D\u7A31"},

          { "sp_group_config_gpid"
          , "\u7FA4\u7D44 ID" },
          { "GroupConfigGroupIDDescription"
           ,"\u7FA4\u7D44 ID"},

          { "sp_group_config_gpname"
          , "\u7FA4\u7D44\u540D\u7A31" },
          { "GroupConfigGpnameDescription"
           ,"\u7FA4\u7D44\u540D\u7A31"},

          { "sp_group_config_roles"
          , "\u7FA4\u7D44\u89D2\u8272" },
          { "GroupRolesDescription"
           ,"\u7FA4\u7D44\u89D2\u8272"},

          { "sp_group_config_profile"
          , "\u7FA4\u7D44\u8A2D\u5B9A\u6A94" },
          { "GroupProfileDescription"
           ,"\u7FA4\u7D44\u8A2D\u5B9A\u6A94"},

          { "sp_group_config_iscustom"
          , "\u662F\u81EA\u8A02\u7FA4\u7D44?" },
          { "GroupIsCustomDescription"
           ,"\u662F\u81EA\u8A02\u7FA4\u7D44?"},

          { "security_cert_config"
          , "\u5B89\u5168\u6191\u8B49\u7D44\u614B"},
          { "security_cert_config_desc"
           , "\u5B89\u5168\u6191\u8B49\u7D44\u614B"},

          { "security_cert_config_parent"
          , "\u670D\u52D9/\u5F9E\u5C6C\u7AEF\u540D\u7A31"},
          { "security_cert_config_parent_desc"
           , "\u670D\u52D9/\u5F9E\u5C6C\u7AEF\u540D\u7A31"},

          { "security_cert_config_name"
          , "\u540D\u7A31"},
          { "pci_device_config_desc"
           , "\u540D\u7A31"},

          { "security_cert_config_status"
          , "\u72C0\u614B"},
          { "security_cert_config_status_desc"
           , "\u6191\u8B49\u6A94\u6848\u72C0\u614B"},

          { "security_cert_config_issuer"
          , "\u767C\u7167\u8005"},
          { "security_cert_config_issuer_desc"
           , "\u6191\u8B49\u767C\u7167\u8005"},

          { "security_cert_config_subject"
          , "\u4E3B\u9AD4"},
          { "security_cert_config_subject_desc"
           , "\u6191\u8B49\u63A5\u6536\u8005"},

          { "security_cert_config_from"
          , "\u6709\u6548\u671F\u81EA"},
          { "security_cert_config_from_desc"
           , "\u6191\u8B49\u7684\u300C\u6709\u6548\u671F\u81EA\u300D\u503C"},

          { "security_cert_config_until"
          , "\u6709\u6548\u671F\u81F3"},
          { "security_cert_config_until_desc"
           , "\u6191\u8B49\u7684\u300C\u6709\u6548\u671F\u81F3\u300D\u503C"},

          { "security_cert_config_serial_num"
          , "\u5E8F\u865F"},
          { "security_cert_config_serial_num_desc"
           , "\u6191\u8B49\u5E8F\u865F"},

          { "security_cert_config_version"
          , "\u7248\u672C"},
          { "security_cert_config_version_desc"
           , "\u6191\u8B49\u7248\u672C\u8CC7\u8A0A"},

          { "security_keys_config"
          , "\u5B89\u5168\u91D1\u9470\u7D44\u614B"},
          { "security_keys_config_desc"
           , "\u670D\u52D9\u8655\u7406\u5668\u7684 SSH \u91D1\u9470\u8CC7\u8A0A"},

          { "sp_service_config_name_desc"
           , "\u670D\u52D9\u540D\u7A31"},
          { "security_keys_config_name"
          , "\u540D\u7A31"},

          { "security_keys_config_name_desc"
          , "\u5B89\u5168 SSH \u91D1\u9470\u540D\u7A31"},

          { "security_keys_config_fingerprint"
          , "\u6307\u7D0B"},
          { "security_keys_config_fingerprint_desc"
           , "SSH \u91D1\u9470\u6307\u7D0B"},

          { "security_keys_config_length"
          , "\u9577\u5EA6 (\u4F4D\u5143)"},
          { "security_keys_config_length_desc"
           , "SSH \u91D1\u9470\u9577\u5EA6 (\u4F4D\u5143)"},

          { "security_keys_config_publickey"
          , "\u516C\u958B\u91D1\u9470"},
          { "security_keys_config_publickey_desc"
           , "SSH \u516C\u958B\u91D1\u9470"},

          { "led_config"
          , "LED \u72C0\u614B\u7D44\u614B"},
          { "LEDStatusDescription"
            , "LED \u72C0\u614B\u7D44\u614B"},

          { "led_id"
          , "LED ID"},
          { "LEDIdDescription"
           , "LED ID"},

          { "led_value"
          , "LED \u503C"},
          { "LEDValueDescription"
            , "LED \u503C"},
          { "pdom_summary_config"
          , "PDOM \u6458\u8981"},
          { "PdomSummaryConfigDescription"
            , "PDOM \u6458\u8981"},

          { "platform_identifier"
          , "\u5E73\u53F0 ID"},
          { "PlatformIdDescription"
           , "\u5E73\u53F0 ID"},

          { "PdomSummaryDescription"
          , "PDOM \u6458\u8981\u7D44\u614B"},

          { "pdom_configured"
          , "\u5DF2\u8A2D\u5B9A\u7684 PDOM \u7E3D\u6578"},
          { "PdomConfiguredDescription"
            , "\u5DF2\u8A2D\u5B9A\u7684 PDOM \u7E3D\u6578"},

          { "pdom_unconfigured"
          , "\u672A\u8A2D\u5B9A\u7684 PDOM \u7E3D\u6578"},
          { "PdomUnconfiguredDescription"
            , "\u672A\u8A2D\u5B9A\u7684 PDOM \u7E3D\u6578"},

          { "dcu_installed_count"
          , "\u5DF2\u5B89\u88DD\u7684 DCU \u7E3D\u6578"},
          { "DcuInstalledCountDescription"
            , "\u5DF2\u5B89\u88DD\u7684 DCU \u7E3D\u6578"},

          { "dcu_max_count"
          , "\u53EF\u80FD\u7684 DCU \u6578\u76EE\u4E0A\u9650"},
          { "DcuMaxCount"
           , "\u53EF\u80FD\u7684 DCU \u6578\u76EE\u4E0A\u9650"},

          { "dcu_allocated"
          , "\u5DF2\u6307\u5B9A\u7684 DCU \u6578\u76EE"},
          { "DcuAllocatedDescription"
            , "\u5DF2\u6307\u5B9A\u7684 DCU \u6578\u76EE"},

          { "dcu_free"
          , "\u672A\u6307\u5B9A\u7684 DCU \u6578\u76EE"},
          { "DcuFreeDescription"
            , "\u672A\u6307\u5B9A\u7684 DCU \u6578\u76EE"},

          { "pdom_config"
          , "PDOM \u7D44\u614B"},
          { "PdomConfigDescription"
            , "PDOM \u8CC7\u8A0A"},

          { "pdom_identifier"
          , "PDOM ID"},

          { "pdom_number"
          , "PDOM \u7de8\u865f"},
          { "PdomNumberDescription"
            , "PDOM \u7de8\u865f"},

          { "pdom_name"
          , "PDOM \u540d\u7a31"},
          { "PdomNameDescription"
            , "PDOM \u540d\u7a31"},

          { "pdom_is_configured"
          , "\u662f\u5df2\u8a2d\u5b9a\u7684 PDOM"},

          { "dcu_config"
          , "DCU \u7d44\u614b"},
          { "DcuConfigDescription"
            , "DCU \u8cc7\u8a0a"},

          { "dcu_id"
          , "DCU ID"},

          { "dcu_cpu_number"
          , "CPU \u6578\u76ee"},
          { "DcuCpuNumDescription"
            , "CPU \u6578\u76ee"},

          { "dcu_memory"
          , "\u8a18\u61b6\u9ad4 (GB)"},
          { "DcuMemoryDescription"
            , "\u8a18\u61b6\u9ad4 (GB)"},

          { "dcu_fans"
          , "\u98a8\u6247\u6578\u76ee"},
          { "DcuFansDescription"
            , "\u98a8\u6247\u6578\u76ee"},

          { "dcu_pdom_id"
          , "PDOM ID"},
          { "PdomIdDescription"
            , "PDOM ID"},

          { "dcu_fault_status"
          , "\u932f\u8aa4\u72c0\u614b"},
          { "DcuFaultStatus"
            , "\u932f\u8aa4\u72c0\u614b"},

          { "dcu_power_status"
          , "\u96fb\u6e90\u72c0\u614b"},
          { "DcuPowerStatus"
            , "\u96fb\u6e90\u72c0\u614b"},

          { "cpu_info_config"
          , "CPU \u8cc7\u8a0a"},
          { "CpuInfoConfigDescription"
            , "CPU \u8cc7\u8a0a"},

          { "cpu_info_config_arch"
          , "\u67b6\u69cb"},

          { "cpu_info_config_brand"
          , "\u54c1\u724c"},
          { "BrandDescription"
            , "\u54c1\u724c"},

          { "cpu_info_config_clock_speed"
          , "\u6642\u8108\u901f\u5ea6 (GHz)"},
          { "ClockSpeedInGHzDescription"
            , "\u6642\u8108\u901f\u5ea6 (GHz)"},
          { "EM_SYS_STANDARD_FREQUENCY_GHZ"
                          , "GHZ"},

          { "cpu_info_config_num_cores"
          , "\u6838\u5fc3\u6578\u76ee"},

          { "cpu_info_config_enabled_cores"
          , "\u555f\u7528\u7684\u6838\u5fc3"},
          { "EnabledCoresDescription"
            , "\u555f\u7528\u7684\u6838\u5fc3\u6578\u76ee"},

          { "cpu_ext_info_config"
          , "CPU \u64f4\u5145\u8cc7\u8a0a"},
          { "CpuExtendedConfigDescription"
            , "CPU \u64f4\u5145\u8cc7\u8a0a"},
          { "cpu_ext_info_config_compid"
          , "\u5143\u4ef6 ID"},

          { "cpu_ext_info_config_max_clock_speed"
          , "\u6700\u5927\u6642\u8108\u901f\u5ea6"},
          { "MaxClockSpeedDescription"
            , "\u6700\u5927\u6642\u8108\u901f\u5ea6"},

          { "cpu_ext_info_config_current_clock_speed"
          , "\u76ee\u524d\u6642\u8108\u901f\u5ea6"},
          { "CurrentClockSpeedDescription"
            , "\u76ee\u524d\u6642\u8108\u901f\u5ea6"},

          { "cpu_ext_info_config_l1_cache"
          , "L1 \u5feb\u53d6 (KB)"},
          { "L1CacheInKbDescription"
            , "L1 \u5feb\u53d6 (KB)"},
          { "EM_SYS_STANDARD_DATASIZE_KB"
                          , "KB"},

          { "cpu_ext_info_config_l2_cache"
          , "L2 \u5feb\u53d6 (KB)"},
          { "L2CacheInKbDescription"
            , "L2 \u5feb\u53d6 (KB)"},

          { "cpu_ext_info_config_l3_cache"
          , "L3 \u5feb\u53d6 (KB)"},

          { "cpu_ext_info_config_is_hyperthreaded"
          , "\u5df2\u555f\u7528\u8d85\u7e6b\u7dda"},
          { "IsHyperthreadedDescription"
            , "\u5df2\u555f\u7528\u8d85\u7e6b\u7dda"},

          { "cpu_ext_info_config_family"
          , "\u7cfb\u5217"},
          { "FamilyDescription"
            , "\u7cfb\u5217"},

          { "cpu_ext_info_config_num_threads"
          , "\u7e6b\u7dda\u6578\u76ee"},
          { "NumThreadsDescription"
            , "\u7e6b\u7dda\u6578\u76ee"},

          { "cpu_ext_info_config_model"
          , "\u578b\u865f"},

          { "cpu_ext_info_config_model_name"
          , "\u578b\u865f\u540d\u7a31"},
          { "ModelNameDescription"
            , "\u578b\u865f\u540d\u7a31"},

          { "cpu_ext_info_config_vendor_name"
          , "\u5ee0\u5546\u540d\u7a31"},
          { "VendorNameDescription"
            , "\u5ee0\u5546\u540d\u7a31"},

          { "firmware_info_config"
          , "\u97cc\u9ad4\u8cc7\u8a0a"},
          { "FirmwareInfoConfigDescription"
            , "\u97cc\u9ad4\u8cc7\u8a0a"},

          { "firmware_info_config_id"
          , "\u5143\u4ef6 ID"},
          { "FirmwareInfoConfigID"
            , "\u5143\u4ef6 ID"},

          { "firmware_component_name"
          , "\u97cc\u9ad4\u5143\u4ef6\u540d\u7a31"},
          { "FirmwareComponentName"
            , "\u97cc\u9ad4\u5143\u4ef6\u540d\u7a31"},

          { "firmware_info_config_type"
          , "\u985e\u578b"},
          { "FwInfoConfTypeDescription"
            , "\u985e\u578b"},

          { "firmware_info_config_descriptor"
          , "\u63cf\u8ff0"},

          { "firmware_info_config_version"
          , "\u7248\u672c"},
          { "FwInfoConfVersionDescription"
            , "\u7248\u672c"},

          { "firmware_info_config_installdate"
          , "\u5b89\u88dd\u65e5\u671f"},
          { "InstallationDateDescription"
            , "\u5b89\u88dd\u65e5\u671f"},

          { "firmware_info_config_provider"
          , "\u63d0\u4f9b\u8005"},
          { "ProviderDescription"
            , "\u63d0\u4f9b\u8005"},

          { "firmware_info_config_part_number"
          , "\u7522\u54c1\u7de8\u865f"},

          { "firmware_info_config_release_date"
          , "\u767c\u884c\u65e5\u671f"},
          { "ReleaseDateDescription"
            , "\u767c\u884c\u65e5\u671f"},
          { "EM_SYS_STANDARD_TIMESTAMP_NA"
                  , "\u7121"},

          { "memory_info_config"
          , "\u8a18\u61b6\u9ad4\u8cc7\u8a0a"},
          { "MemoryInfoConfigDescription"
            , "\u8a18\u61b6\u9ad4\u8cc7\u8a0a"},

          { "memory_info_config_size"
          , "\u5927\u5c0f (GB)"},

          { "contoller_config"
          , "\u63a7\u5236\u5668\u7d44\u614b"},
          { "ControllersConfigDescription"
            , "\u63a7\u5236\u5668\u7d44\u614b"},

          { "controller_config_controller_id"
          , "\u63a7\u5236\u5668 ID"},
          { "ControllerIdDescription"
            , "\u63a7\u5236\u5668 ID"},

          { "controller_config_controller_desc"
          , "\u63a7\u5236\u5668\u63cf\u8ff0"},
          { "ControllerDescDescription"
            , "\u63a7\u5236\u5668\u63cf\u8ff0"},

          { "controller_config_card_type"
          , "\u4ecb\u9762\u5361\u7a2e\u985e"},
          { "CardTypeDescription"
            , "\u4ecb\u9762\u5361\u7a2e\u985e"},

          { "controller_config_pci_device_id"
          , "PCI \u88dd\u7f6e ID"},
          { "PciDeviceIdDescription"
            , "PCI \u88dd\u7f6e ID"},

          { "controller_config_pci_vendor_id"
          , "PCI \u5ee0\u5546 ID"},
          { "PciVendorIdDescription"
            , "PCI \u5ee0\u5546 ID"},

          { "controller_config_pci_subsystem_vendor_id"
          , "PCI \u5b50\u7cfb\u7d71\u5ee0\u5546 ID"},
          { "PciSubsystemVendorIdDescription"
            , "PCI \u5b50\u7cfb\u7d71\u5ee0\u5546 ID"},

          { "controller_config_pci_subsystem_device_id"
          , "PCI \u5b50\u7cfb\u7d71\u88dd\u7f6e ID"},
          { "PciSubsystemDeviceIdDescription"
            , "PCI \u5b50\u7cfb\u7d71\u88dd\u7f6e ID"},

          { "controller_config_pci_endpoint"
          , "PCI \u7aef\u9ede"},
          { "PciEndpointDescription"
            , "PCI \u7aef\u9ede"},

          { "controller_ports_config"
          , "\u63a7\u5236\u5668\u9023\u63a5\u57e0"},
          { "ControllerPortsDescription"
            , "\u63a7\u5236\u5668\u9023\u63a5\u57e0"},

          { "controller_ports_config_port_id"
          , "\u9023\u63a5\u57e0 ID"},
          { "ConfigProtIdDescription"
            , "\u9023\u63a5\u57e0 ID"},

          { "controller_ports_config_controller_id"
          , "\u63a7\u5236\u5668 ID"},

          { "controller_ports_config_pci_device_path"
          , "PCI \u88dd\u7f6e\u8def\u5f91"},
          { "PciDevicePathDescription"
            , "PCI \u88dd\u7f6e\u8def\u5f91"},

          { "attached_devices_config"
          , "\u9023\u9644\u7684\u88dd\u7f6e\u7d44\u614b"},
          { "AttachedDevicesDescription"
            , "\u9023\u9644\u7684\u88dd\u7f6e\u7d44\u614b"},

          { "attached_devices_config_device_id"
          , "\u88dd\u7f6e ID"},
          { "AttachedDeviceIdDescription"
            , "\u9023\u9644\u7684\u88dd\u7f6e ID"},

          { "attached_devices_config_port_id"
          , "\u9023\u63a5\u57e0 ID"},
          { "AttachedDevicePortIdDescription"
            , "\u9023\u9644\u7684\u88dd\u7f6e\u9023\u63a5\u57e0 ID"},

          { "pci_device_config"
          , "PCI \u88dd\u7f6e\u7d44\u614b"},

          { "pci_device_config_pci_device_path"
          , "PCI \u88dd\u7f6e\u8def\u5f91"},
          { "pci_device_config_pci_device_path_desc"
           , "PCI \u88dd\u7f6e\u8def\u5f91"},

          { "pci_device_config_pci_endpoint"
          , "PCI \u7aef\u9ede"},
          { "pci_device_config_pci_endpoint_desc"
           , "PCI \u7aef\u9ede"},

          { "pci_device_config_pci_slot_id"
          , "PCI \u63d2\u69fd ID"},
          { "pci_device_config_pci_slot_id_desc"
           , "PCI \u63d2\u69fd ID"},

          { "pci_device_config_pci_device_type"
          , "PCI \u88dd\u7f6e\u985e\u578b"},
          { "pci_device_config_pci_device_type_desc"
           , "PCI \u88dd\u7f6e\u985e\u578b"},

          { "pci_device_config_class"
          , "PCI \u985e\u5225"},
          { "pci_device_config_class_desc"
           , "PCI \u985e\u5225"},

          { "pci_device_config_revision"
          , "\u4fee\u8a02\u7248\u672c"},
          { "pci_device_config_revision_desc"
           , "\u4fee\u8a02\u7248\u672c"},

          { "pci_device_config_freq_in_mhz"
          , "\u983b\u7387 (MHz)"},
          { "pci_device_config_freq_in_mhz_desc"
           , "\u983b\u7387 (MHz)"},
          { "EM_SYS_STANDARD_FREQUENCY_MHZ"
                          , "MHZ"},

          { "pci_device_config_name"
          , "\u540d\u7a31"},
          { "pci_device_config_name_desc"
           , "\u540d\u7a31"},

          { "pci_device_config_pci_device_id"
          , "PCI \u88dd\u7f6e ID"},
          { "pci_device_config_pci_device_id_desc"
           , "PCI \u88dd\u7f6e ID"},

          { "pci_device_config_pci_subsystem_device_id"
          , "PCI \u5b50\u7cfb\u7d71\u88dd\u7f6e ID"},
          { "pci_device_config_pci_subsystem_device_id_desc"
           , "PCI \u5b50\u7cfb\u7d71\u88dd\u7f6e ID"},

          { "pci_device_config_pci_subsystem_vendor_id"
          , "PCI \u5b50\u7cfb\u7d71\u5ee0\u5546 ID"},
          { "pci_device_config_pci_subsystem_vendor_id_desc"
           , "PCI \u5b50\u7cfb\u7d71\u5ee0\u5546 ID"},

          { "pci_device_config_pci_vendor_id"
          , "PCI \u5ee0\u5546 ID"},
          { "pci_device_config_pci_vendor_id_desc"
           , "PCI \u5ee0\u5546 ID"},

          { "power_info_config"
          , "\u96fb\u6e90\u74e6\u6578\u8cc7\u8a0a"},
          { "PowerInfoConfigDescription"
            , "\u96fb\u6e90\u74e6\u6578\u8cc7\u8a0a"},

          { "power_info_config_avail_power_in_watts"
          , "\u53ef\u7528\u96fb\u6e90 (\u74e6\u7279)"},
          { "AvailablePowerDescription"
            , "\u53ef\u7528\u7684\u96fb\u6e90"},

          { "power_info_config_allocated_in_watts"
          , "\u914d\u7f6e\u7684\u96fb\u6e90 (\u74e6\u7279)"},
          { "AllocatedDescription"
            , "\u914d\u7f6e\u7684\u96fb\u6e90 (\u74e6\u7279)"},

          { "power_info_config_actual_power_in_watts"
          , "\u5be6\u969b\u96fb\u6e90 (\u74e6\u7279)"},
          { "ActualPowerDescription"
            , "\u5be6\u969b\u96fb\u6e90"},

          { "power_info_config_min_power_limit_in_watts"
          , "\u96fb\u6e90\u4e0b\u9650 (\u74e6\u7279)"},
          { "MinPowerLimitDescription"
            , "\u96fb\u6e90\u4e0b\u9650"},

          { "power_info_config_peak_permitted_in_watts"
          , "\u5141\u8a31\u7684\u4e0a\u9650 (\u74e6\u7279)"},
          { "PeakPermittedDescription"
            , "\u5141\u8a31\u7684\u4e0a\u9650"},

          { "power_info_config_current_cap_policy"
          , "\u76ee\u524d\u9650\u984d\u539f\u5247"},
          { "CurrentCapPolicyDescription"
            , "\u76ee\u524d\u9650\u984d\u539f\u5247"},

          { "power_info_config_is_default_cap_policy"
          , "\u662f\u9810\u8a2d\u9650\u984d\u539f\u5247"},
          { "IsDefaultCapPolicyDescription"
            , "\u662f\u9810\u8a2d\u9650\u984d\u539f\u5247"},

          { "power_info_config_soft_time_limit_in_secs"
          , "\u5bec\u9b06\u6642\u9593\u9650\u5236 (\u79d2)"},
          { "SoftTimeLimitDescription"
            , "\u5bec\u9b06\u6642\u9593\u9650\u5236"},

          { "power_info_config_performance_policy"
          , "\u6548\u80fd\u539f\u5247"},
          { "PerformancePolicyDescription"
            , "\u6548\u80fd\u539f\u5247"},

          { "power_info_violation_action"
          , "\u9055\u898f\u52d5\u4f5c"},
          { "ViolationActionDescription"
            , "\u9055\u898f\u52d5\u4f5c"},

          { "temperature_info"
          , "\u4f3a\u670d\u5668\u7684\u9032\u6c23\u53e3/\u51fa\u98a8\u53e3\u6eab\u5ea6\u8cc7\u8a0a"},

          { "inlet_temperature_in_celsius"
          , "\u9032\u6c23\u53e3\u6eab\u5ea6 (\u651d\u6c0f)"},
          { "EM_SYS_STANDARD_TEMPERATURE_C"
                          , "C"},

          { "exhaust_temperature_in_celsius"
          , "\u51fa\u98a8\u53e3\u6eab\u5ea6 (\u651d\u6c0f)"},

          { "system_temperature_in_celsius"
          , "\u7cfb\u7d71\u6eab\u5ea6 (\u651d\u6c0f)"},

          { "power_usage_summary"
          , "\u96fb\u6e90\u4f7f\u7528\u72c0\u6cc1\u6458\u8981"},
          { "power_usage_summary_desc"
           , "\u96fb\u6e90\u4f7f\u7528\u72c0\u6cc1\u6458\u8981"},

          { "power_usage_summary_type"
          , "\u985e\u578b"},
          { "power_usage_summary_type_desc"
           , "\u985e\u578b"},

          { "power_usage_summary_current_power"
          , "\u76ee\u524d\u96fb\u6e90 (\u74e6\u7279)"},
          { "power_usage_summary_current_power_desc"
           , "\u76ee\u524d\u96fb\u6e90 (\u74e6\u7279)"},

          { "power_usage_one_min_avg"
          , "\u96fb\u6e90\u4e00\u5206\u9418\u5e73\u5747\u503c (\u74e6\u7279)"},
          { "power_usage_one_min_avg_desc"
           , "\u96fb\u6e90\u4e00\u5206\u9418\u5e73\u5747\u503c (\u74e6\u7279)"},

          { "fan_usage"
          , "\u98a8\u6247\u4f7f\u7528\u72c0\u6cc1"},
          { "FanUsageDescription"
            , "\u98a8\u6247\u4f7f\u7528\u72c0\u6cc1"},

          { "fan_usage_component_id"
          , "\u5143\u4ef6 ID"},
          { "FanUsageComponentIdDescription"
            , "\u5143\u4ef6 ID"},

          { "fan_usage_real_pct"
          , "\u771f\u5be6\u767e\u5206\u6bd4"},
          { "RealPctDescription"
            , "\u771f\u5be6\u767e\u5206\u6bd4"},

          { "dns_config"
          , "DNS"},
          { "dns_config_desc"
           , "DNS"},

          { "dns_config_use_dhcp"
          , "\u4f7f\u7528 DHCP"},
          { "dns_config_use_dhcp_desc"
           , "\u4f7f\u7528 DHCP"},

          { "dns_config_ordered_nameserv_ipaddr"
          , "\u6392\u5e8f\u7684\u540d\u7a31\u4f3a\u670d\u5668 IP \u4f4d\u5740"},
          { "dns_config_ordered_nameserv_ipaddr_desc"
           , "\u6392\u5e8f\u7684\u540d\u7a31\u4f3a\u670d\u5668 IP \u4f4d\u5740"},

          { "dns_config_retries"
          , "\u91CD\u8A66"},
          { "dns_config_retries_desc"
           , "\u91CD\u8A66"},

          { "dns_config_ordered_search_suffix"
          , "\u6392\u5e8f\u7684 DNS \u641C\u5C0B\u5C3E\u78BC"},
          { "dns_config_ordered_search_suffix_desc"
           , "\u6392\u5e8f\u7684 DNS \u641C\u5C0B\u5C3E\u78BC"},

          { "dns_config_timeout"
          , "DNS \u903E\u6642 (\u79D2)"},
          { "dns_config_timeout_desc"
           , "DNS \u903E\u6642 (\u79D2)"},
          { "EM_SYS_STANDARD_RATE_SEC"
                          , "SECOND"},

          { "FabricInfo"
          , "\u7D50\u69CB\u57FA\u672C\u8CC7\u8A0A"},

          { "fabric_name"
          , "\u7D50\u69CB\u540D\u7A31"},
          { "fabric_desc"
           , "\u7D50\u69CB\u63CF\u8FF0"},
          { "fabric_type"
          , "\u7D50\u69CB\u985E\u578B"},
          { "fabric_topology"
          , "\u7D50\u69CB\u62D3\u6A38"},
          { "FabricElement"
          , "\u7D50\u69CB\u5143\u7D20"},
          { "fabric_elem_name"
          , "\u540D\u7A31"},
          { "fabric_elem_index"
          , "\u7D22\u5F15"},
          { "fabric_elem_type"
          , "\u985E\u578B"},
          { "fabric_elem_id"
          , "\u7D50\u69CB\u5167\u7684\u5143\u7D20 ID"},
          { "fabric_elem_desc"
           , "\u63CF\u8FF0"},
          { "fabric_elem_ip_address"
          , "IP \u4F4D\u5740"},
          { "EM_SYS_STANDARD_IPV4_NA"
                          , "\u7121"},
          { "fabric_elem_num_ext_ports"
          , "\u5916\u90E8\u9023\u63A5\u57E0\u6578\u76EE"},
          { "fabric_elem_presence"
          , "\u5B58\u5728\u7684\u5143\u7D20"},
          { "fabric_elem_expected"
          , "\u9810\u671F"},
          { "fabric_elem_oper_status"
          , "\u4F5C\u696D\u72C0\u614B"},
          { "fabric_elem_unknown_role"
          , "\u4E0D\u660E\u7684\u89D2\u8272"},
          { "fabric_elem_leaf_switch"
          , "\u662F\u8449\u4EA4\u63DB\u5668"},
          { "fabric_elem_spine_switch"
          , "\u662F\u4E3B\u5E79\u4EA4\u63DB\u5668"},
          { "fabric_elem_sm_active"
          , "\u662F\u4F5C\u7528\u4E2D\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F"},
          { "fabric_elem_sm_stby"
          , "\u662F\u5F85\u547D\u5B50\u7DB2\u8DEF\u7BA1\u7406\u7A0B\u5F0F"},
          { "fabric_elem_gateway"
          , "\u662F\u9598\u9053"},
          { "fabric_elem_host"
          , "\u662F\u4E3B\u6A5F"},
          { "fabric_elem_rack_position_x"
          , "\u6A5F\u67B6\u4F4D\u7F6E X"},
          { "fabric_elem_rack_position_y"
          , "\u6A5F\u67B6\u4F4D\u7F6E Y"},
          { "fabric_elem_rack_position_z"
          , "\u6A5F\u67B6\u4F4D\u7F6E Z"},
          { "fabric_elem_chassis_mgr_addr"
          , "\u5E95\u5EA7\u7BA1\u7406\u7A0B\u5F0F\u4F4D\u5740"},
          { "fabric_elem_chassis_pos"
          , "\u5E95\u5EA7\u4F4D\u7F6E"},
          { "FabricExtElement"
          , "\u7D50\u69CB\u975E\u4EA4\u63DB\u5668\u5143\u7D20"},
          { "fabric_ext_elem_name"
          , "\u540D\u7A31"},
          { "fabric_ext_elem_index"
          , "\u7D22\u5F15"},
          { "fabric_ext_elem_id"
          , "ID"},
          { "fabric_ext_elem_descr"
          , "\u63CF\u8FF0"},
          { "fabric_ext_elem_phys_address"
          , "\u5BE6\u9AD4\u4F4D\u5740"},
          { "FabricMgmtGateway"
          , "\u7D50\u69CB\u9598\u9053\u5143\u7D20"},
          { "fabric_gw_elem_name"
          , "\u540D\u7A31"},
          { "fabric_gw_index"
          , "\u7D22\u5F15"},
          { "fabric_gw_id"
          , "ID"},
          { "fabric_gw_elem_id"
          , "\u7D50\u69CB\u5143\u7D20 ID"},
          { "gw_type"
          , "\u985E\u578B"},
          { "FabricLink"
          , "\u7D50\u69CB\u9023\u7D50"},
          { "fabric_link_name"
          , "\u9023\u7D50\u540D\u7A31"},
          { "fabric_link_index"
          , "\u9023\u7D50\u7D22\u5F15"},
          { "fabric_link_descr"
          , "\u9023\u7D50\u63CF\u8FF0"},
          { "fabric_link_id"
          , "\u9023\u7D50 ID"},
          { "fabric_link_present"
          , "\u662F\u5B58\u5728\u7684\u9023\u7D50"},
          { "fabric_link_oper_status"
          , "\u9023\u7D50\u4F5C\u696D\u72C0\u614B"},
          { "fabric_link_type"
          , "\u9023\u7D50\u985E\u578B"},
          { "fabric_link_net_type"
          , "\u9023\u7D50\u7DB2\u8DEF\u985E\u578B"},
          { "fabric_link_end_1_type"
          , "\u9023\u7D50\u7AEF 1 \u985E\u578B"},
          { "fabric_link_end_1_elem_id"
          , "\u9023\u7D50\u7AEF 1 \u5143\u7D20 ID"},
          { "fabric_link_end_1_port"
          , "\u9023\u7D50\u7AEF 1 \u9023\u63A5\u57E0"},
          { "fabric_link_end_1_address"
          , "\u9023\u7D50\u7AEF 1 \u4F4D\u5740"},
          { "fabric_link_end_2_type"
          , "\u9023\u7D50\u7AEF 2 \u985E\u578B"},
          { "fabric_link_end_2_elem_id"
          , "\u9023\u7D50\u7AEF 2 \u5143\u7D20 ID"},
          { "fabric_link_end_2_port"
          , "\u9023\u7D50\u7AEF 2 \u9023\u63A5\u57E0"},
          { "fabric_link_end_2_address"
          , "\u9023\u7D50\u7AEF 2 \u4F4D\u5740"},
          { "FabricPort"
          , "\u7D50\u69CB\u908F\u8F2F\u9023\u63A5\u57E0"},
          { "fabric_port_name"
          , "\u9023\u63A5\u57E0\u540D\u7A31"},
          { "fabric_port_id"
          , "\u9023\u63A5\u57E0 ID"},
          { "fabric_port_index"
          , "\u9023\u63A5\u57E0\u7D22\u5F15"},
          { "fabric_port_oper_status"
          , "\u9023\u63A5\u57E0\u4F5C\u696D\u72C0\u614B"},
          { "fabric_port_local_address"
          , "\u9023\u63A5\u57E0\u672C\u6A5F\u4F4D\u5740"},
          { "fabric_port_remote_address"
          , "\u9023\u63A5\u57E0\u9060\u7AEF\u4F4D\u5740"},
          { "fabric_port_conn_id"
          , "\u9023\u63A5\u57E0\u9023\u7DDA ID"},
          { "fabric_port_conn_pos"
          , "\u9023\u63A5\u57E0\u9023\u7DDA\u4F4D\u7F6E"},

          { "template_info_config"
          , "\u6A23\u677F\u7D44\u614B"},
          { "template_info_config_desc"
           , "\u6A23\u677F\u7D44\u614B"},

          { "template_info_config_name"
          , "\u6A23\u677F\u540D\u7A31"},
          { "template_info_config_name_desc"
           , "\u6A23\u677F\u540D\u7A31"},

          { "credential_type_ssh_creds"
          , "SSH \u8B49\u660E\u8CC7\u6599"},
          { "ssh_username"
          , "\u4F7F\u7528\u8005\u540D\u7A31"},
          { "ssh_password"
          , "\u5BC6\u78BC"},

          { "ssh_rolename"
          , "\u89D2\u8272\u540D\u7A31"},
          { "ssh_rolepass"
          , "\u89D2\u8272\u5BC6\u78BC"},

          { "credential_type_ssh_key_auth_creds"
          , "SSH \u91D1\u9470\u8A8D\u8B49\u8B49\u660E\u8CC7\u6599"},
          { "ssh_key_auth_username"
          , "\u4F7F\u7528\u8005\u540D\u7A31"},
          { "ssh_key_auth_keyfile"
          , "SSH \u79C1\u5BC6\u91D1\u9470\u6A94\u6848"},
          { "ssh_key_auth_passphrase"
          , "SSH \u79C1\u5BC6\u91D1\u9470\u5BC6\u78BC\u8A5E\u7D44"},
          { "ssh_key_auth_rolename"
          , "\u89D2\u8272\u540D\u7A31"},
          { "ssh_key_auth_rolepass"
          , "\u89D2\u8272\u5BC6\u78BC"},
          { "ssh_key_auth_proxyhost"
          , "\u4EE3\u7406\u4E3B\u6A5F\u4F3A\u670D\u5668\u4E3B\u6A5F\u540D\u7A31"},
          { "ssh_key_auth_proxyport"
          , "\u4EE3\u7406\u4E3B\u6A5F\u4F3A\u670D\u5668\u9023\u63A5\u57E0"},

          { "credential_set_ssh"
          , "SSH \u76E3\u7763\u8B49\u660E\u8CC7\u6599"},

          { "credential_set_admin_ssh"
          , "SSH \u7BA1\u7406\u8B49\u660E\u8CC7\u6599"},

          { "dispatch_url"
          , "\u5206\u914D URL"},
          { "is_preferred"
          , "\u504F\u597D\u7684\u5B58\u53D6\u9EDE"},
          { "is_preferred_desc"
          , "\u504F\u597D\u7684\u5B58\u53D6\u9EDE"},

          { "response_target_status_down"
          , "{0} \u5DF2\u7D93\u505C\u6B62"},
          { "response_target_status_clear"
          , "{0} \u5DF2\u7D93\u555F\u52D5"},

          { "port_down"
           ,"\u9023\u63A5\u57E0 {0} \u72C0\u614B\u5DF2\u5F9E {2} \u8F49\u63DB\u6210 {1}."},
           { "port_back_up"
            ,"\u9023\u63A5\u57E0 {0} \u72C0\u614B\u5DF2\u56DE\u5FA9\u6210 {1}."},
           { "ifc_state_no_longer_up"
            ,"\u4ECB\u9762 {0} \u72C0\u614B\u76EE\u524D\u662F {1}, \u5148\u524D\u70BA {2}."},
           { "ifc_state_restored_to_up"
            ,"\u4ECB\u9762 {0} \u72C0\u614B\u53C8\u56DE\u5FA9\u70BA UP."},

          {"virtual_server_cpu_usage_cond"
          ,"CPU \u4F7F\u7528\u91CF\u70BA {0}%, \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
          {"virtual_server_cpu_usage_cond_clear"
          ,"CPU \u4F7F\u7528\u91CF\u70BA {0}%, \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({1}) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
          {"virtual_server_physical_memory_usage_cond"
          ,"\u5BE6\u9AD4\u8A18\u61B6\u9AD4\u4F7F\u7528\u91CF\u70BA {0}%, \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
          {"virtual_server_physical_memory_usage_cond_clear"
          ,"\u5BE6\u9AD4\u8A18\u61B6\u9AD4\u4F7F\u7528\u91CF\u70BA {0}%, \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({1}) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
          {"virtual_server_virtual_memory_usage_cond"
          ,"\u865B\u64EC\u8A18\u61B6\u9AD4\u4F7F\u7528\u91CF\u70BA {0}%, \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
          {"virtual_server_virtual_memory_usage_cond_clear"
          ,"\u865B\u64EC\u8A18\u61B6\u9AD4\u4F7F\u7528\u91CF\u70BA {0}%, \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({1}) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
          {"virtual_server_capped_physical_memory_usage_cond"
          ,"\u53D7\u914D\u7F6E\u5BB9\u91CF\u9650\u5236\u7684\u5BE6\u9AD4\u8A18\u61B6\u9AD4\u4F7F\u7528\u91CF\u70BA {0}%, \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
          {"virtual_server_capped_physical_memory_usage_cond_clear"
          ,"\u53D7\u914D\u7F6E\u5BB9\u91CF\u9650\u5236\u7684\u5BE6\u9AD4\u8A18\u61B6\u9AD4\u4F7F\u7528\u91CF\u70BA {0}%, \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({1}) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
          {"virtual_server_capped_virtual_memory_usage_cond"
          ,"\u53D7\u914D\u7F6E\u5BB9\u91CF\u9650\u5236\u7684\u865B\u64EC\u8A18\u61B6\u9AD4\u4F7F\u7528\u91CF\u70BA {0}%, \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
          {"virtual_server_capped_virtual_memory_usage_cond_clear"
          ,"\u53D7\u914D\u7F6E\u5BB9\u91CF\u9650\u5236\u7684\u865B\u64EC\u8A18\u61B6\u9AD4\u4F7F\u7528\u91CF\u70BA {0}%, \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({1}) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
          {"virtual_server_capped_locked_memory_usage_cond"
          ,"\u53D7\u914D\u7F6E\u5BB9\u91CF\u9650\u5236\u7684\u9396\u5B9A\u8A18\u61B6\u9AD4\u4F7F\u7528\u91CF\u70BA {0}%, \u8D85\u51FA\u8B66\u544A\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},
          {"virtual_server_capped_locked_memory_usage_cond_clear"
          ,"\u53D7\u914D\u7F6E\u5BB9\u91CF\u9650\u5236\u7684\u9396\u5B9A\u8A18\u61B6\u9AD4\u4F7F\u7528\u91CF\u70BA {0}%, \u4F4E\u65BC\u8B66\u544A\u81E8\u754C\u503C ({1}) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})"},

          {"inlet_temp_alert"
          ,"\u9032\u6C23\u53E3\u6EAB\u5EA6\u70BA\u651D\u6C0F {0} \u5EA6, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})."},
          {"inlet_temp_alert_clear"
          ,"\u9032\u6C23\u53E3\u6EAB\u5EA6\u70BA\u651D\u6C0F {0} \u5EA6, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})."},
          {"exhaust_temp_alert"
          ,"\u51FA\u98A8\u53E3\u6EAB\u5EA6\u70BA\u651D\u6C0F {0} \u5EA6, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})."},
          {"exhaust_temp_alert_clear"
          ,"\u51FA\u98A8\u53E3\u6EAB\u5EA6\u70BA\u651D\u6C0F {0} \u5EA6, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})."},
          {"system_temp_alert"
          ,"\u7CFB\u7D71\u6EAB\u5EA6\u70BA\u651D\u6C0F {0} \u5EA6, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})."},
          {"system_temp_alert_clear"
          ,"\u7CFB\u7D71\u6EAB\u5EA6\u70BA\u651D\u6C0F {0} \u5EA6, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})."},
};

  /**
   * ListResourceBundle calls this method when it builds its lookup map, which happens on the first
   * key lookup rather than on every lookup. Adding or changing a message only needs a change to
   * the contents rows, not to this method.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, so every instance and every call gets the same array
    // object.
    return contents;
  }
}
