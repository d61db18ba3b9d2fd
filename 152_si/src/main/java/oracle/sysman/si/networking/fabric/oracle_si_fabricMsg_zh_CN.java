/*
 * Supplies the Simplified Chinese (zh_CN) display text for fabric and datalink monitoring labels,
 * descriptions and alert messages, each reached through a fixed ASCII key.
 * ResourceBundle.getBundle finds this class when a caller asks for the zh_CN locale of the base
 * name that this class name extends with the _zh_CN suffix. It then caches the instance and
 * answers getString calls from the table returned by getContents. For a key absent here, lookup
 * moves along the parent chain (a _zh bundle, then the base bundle, whichever exist). The only
 * shared state is the static contents array, fixed at class loading.
 */
package oracle.sysman.si.networking.fabric;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means this class only supplies the key/value table, while lookup,
 * key enumeration and parent fallback come from the superclass. The class name must stay the exact
 * base name plus _zh_CN, because getBundle builds candidate class names from the base name and the
 * requested locale and would not find a renamed class. The implicit public no-argument constructor
 * is also needed, since the bundle loader creates the instance reflectively.
 */
public class oracle_si_fabricMsg_zh_CN extends ListResourceBundle
{
  /**
   * Each inner array is one {key, value} pair, key first and value second. The superclass indexes
   * the pairs by key, so their order here has no effect on lookup. Values containing {0}, {1} or
   * {2} are patterns filled by argument position. EMAGENT_DEFAULT_MESSAGE_WITH_KEY places {1}
   * before {0} and then {2}, so for arguments a, b, c the text shows b, then a, then c. The
   * translation can therefore reorder words without callers changing their argument order. The
   * last two entries, response_target_status_down and response_target_status_clear, each take a
   * single {0}. Several EM_SYS_STANDARD_ keys hold the plain ASCII values NA or SECOND rather than
   * escaped text.
   */
  static final Object[][] contents = {
          {"EMAGENT_DEFAULT_MESSAGE","{0}\u7684\u503C\u4E3A{1}"},
          {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","{1}\u7684{0}\u503C\u4E3A{2}"},
          {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","{0}\u7684\u9884\u8B66\u5DF2\u6E05\u9664"},
          {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","{1}\u7684{0}\u7684\u9884\u8B66\u5DF2\u6E05\u9664"},
                    {"oracle_si_fabric", "\u4EE5\u592A\u7F51/InfiniBand Fabric"},
                    {"datalink_component", "VLAN/IB \u5206\u533A"},
                    {"dl_comp_desc", "VLAN \u6216 IB \u5206\u533A Fabric \u7EC4\u4EF6"},
                    {"fabrics", "Fabric \u914D\u7F6E"},
                    {"fab_desc", "\u8868\u793A OSI \u6A21\u578B\u4E2D\u7684\u7B2C 1 \u5C42\u3002\u6DB5\u76D6\u4E86 Ethernet \u548C InfiniBand\u3002"},
                    {"fabric_identifier", "\u7F51\u72B6\u7ED3\u6784\u6807\u8BC6\u7B26"},
                    {"fab_id_desc", "Fabric \u7684\u6807\u8BC6"},
                    {"EM_SYS_STANDARD_NAME_NA", "NA"},
                    {"fabric_mediaType", "\u7F51\u72B6\u7ED3\u6784\u7C7B\u578B"},
                    {"fab_type_desc", "Fabric \u7684\u7C7B\u578B\u3002\u6709\u6548\u7C7B\u578B\u5305\u62EC: VLAN, IB_PARTITION"},
                    {"EM_SYS_STANDARD_ENUM_NA", "NA"},
                    {"fabric_mtu", "Fabric MTU"},
                    {"fab_mtu_desc", "Fabric \u7684 MTU\u3002"},
                    {"EM_SYS_STANDARD_PROPERTY_NA", "NA"},
                    {"fabric_status", "Fabric \u72B6\u6001"},
                    {"fab_status_desc", "Fabric \u7684\u72B6\u6001\u3002"},
                    {"EM_SYS_STANDARD_STATUS_NA","NA"},
                    {"fabric_friendly_name", "Fabric \u53CB\u597D\u540D\u79F0"},
                    {"fab_friendly_name", "Fabric \u7684\u53CB\u597D\u540D\u79F0\u3002"},
                    {"fabric_description", "\u7F51\u72B6\u7ED3\u6784\u8BF4\u660E"},
                    {"fab_desc_name", "Fabric \u7684\u8BF4\u660E\u3002"},
                    {"fabric_performance", "Fabric \u6027\u80FD\u5EA6\u91CF"},
                    {"fab_perf_desc","Fabric \u7684\u6027\u80FD"},
                    {"fab_perf_id_desc", "Fabric \u7684\u6807\u8BC6\u7B26"},
                    {"fabric_total_xmit_octets", "\u4F20\u8F93\u7684\u516B\u8FDB\u5236\u603B\u6570"},
                    {"fab_perf_xmit_octets_desc","\u4F20\u8F93\u7684\u516B\u8FDB\u5236\u603B\u6570"},
                    {"EM_SYS_STANDARD_COUNT_NA", "NA"},
                    {"fabric_xmit_thruput", "\u4F20\u8F93\u7684\u541E\u5410\u7387"},
                    {"fab_perf_xmit_thruput_desc","\u4F20\u8F93\u7684\u541E\u5410\u7387"},
                    {"EM_SYS_STANDARD_RATE_SEC", "SECOND"},
                    {"fabric_total_recv_octets", "\u63A5\u6536\u7684\u516B\u8FDB\u5236\u603B\u6570"},
                    {"fab_perf_recv_octets_desc","\u63A5\u6536\u7684\u516B\u8FDB\u5236\u603B\u6570"},
                    {"fabric_recv_thruput", "\u63A5\u6536\u7684\u541E\u5410\u7387"},
                    {"fab_perf_recv_thruput_desc","\u63A5\u6536\u7684\u541E\u5410\u7387"},
                    {"fabric_total_xmit_packets", "\u4F20\u8F93\u7684\u5305\u603B\u6570"},
                    {"fab_perf_xmit_packets_desc","\u4F20\u8F93\u7684\u5305\u603B\u6570"},
                    {"fabric_total_recv_packets", "\u63A5\u6536\u7684\u5305\u603B\u6570"},
                    {"fab_perf_recv_packets_desc","\u63A5\u6536\u7684\u5305\u603B\u6570"},
                    {"fabric_total_xmit_errors", "\u4F20\u8F93\u7684\u9519\u8BEF\u603B\u6570"},
                    {"fab_perf_xmit_errors_desc","\u4F20\u8F93\u7684\u9519\u8BEF\u603B\u6570"},
                    {"fabric_total_recv_errors", "\u63A5\u6536\u7684\u9519\u8BEF\u603B\u6570"},
                    {"fab_perf_recv_errors_desc","\u63A5\u6536\u7684\u9519\u8BEF\u603B\u6570"},
                    {"fabric_total_errors", "\u9519\u8BEF\u603B\u6570"},
                    {"fab_perf_errors_desc","\u9519\u8BEF\u603B\u6570"},
                    {"fabric_total_xmit_retries", "\u4F20\u8F93\u7684\u91CD\u8BD5\u603B\u6570"},
                    {"fab_perf_xmit_retries_desc","\u4F20\u8F93\u7684\u91CD\u8BD5\u603B\u6570"},
                    {"fabric_total_recv_retries", "\u63A5\u6536\u7684\u91CD\u8BD5\u603B\u6570"},
                    {"fab_perf_rcv_retries_desc","\u63A5\u6536\u7684\u91CD\u8BD5\u603B\u6570"},
                    {"fabric_total_retries", "\u91CD\u8BD5\u603B\u6570"},
                    {"fab_perf_retries_desc","\u91CD\u8BD5\u603B\u6570"},
                    {"fabric_phys_addr_membership", "Fabric \u7269\u7406\u5730\u5740\u6210\u5458\u8D44\u683C"},
                    {"fab_pad_desc", "Fabric \u7269\u7406\u5730\u5740\u6210\u5458\u8D44\u683C"},
                    {"fab_pad_id_desc", "Fabric \u7684\u6807\u8BC6\u7B26"},
                    {"fabric_phys_addr", "\u7269\u7406\u5730\u5740"},
                    {"fab_pad_phys_addr_desc","\u662F\u6B64 Fabric \u7684\u6210\u5458\u7684\u7269\u7406\u5730\u5740"},
                    {"fabric_ip_addr", "IP \u5730\u5740"},
                    {"fab_pad_ipaddr_desc","\u7269\u7406\u5730\u5740\u901A\u8FC7\u5176\u6210\u4E3A Fabric \u7684\u6210\u5458\u7684 IP \u5730\u5740"},
                    {"entity_type", "\u5173\u8054\u7684\u5B9E\u4F53\u7C7B\u578B"},
                    {"fab_pad_elem_type_desc","\u901A\u8FC7\u8FD9\u4E9B\u5730\u5740\u4E0E Fabric \u5173\u8054\u7684\u5143\u7D20\u7C7B\u578B\u3002"},
                    {"entity_name", "\u5173\u8054\u7684\u5B9E\u4F53\u540D"},
                    {"fab_pad_elemname_desc", "\u901A\u8FC7\u8FD9\u4E9B\u5730\u5740\u4E0E Fabric \u5173\u8054\u7684\u5143\u7D20\u540D\u79F0"},
                    {"used_fabric_tag_alloc_group", "\u5DF2\u7528 Fabric \u6807\u8BB0"},
                    {"fab_tag_alloc_desc","\u53D1\u73B0\u5DF2\u5728\u4F7F\u7528\u7684 VID/PKEY \u7684\u8303\u56F4\u3002"},
                    {"fab_tag_used_id_desc", "Fabric \u6807\u8BC6"},
                    {"used_fabric_tag", "Fabric \u6807\u8BB0"},
                    {"fab_tag_used_tag_desc", "\u5DF2\u7528\u96C6\u4E2D\u7684 Fabric \u6807\u8BB0"},
                    {"fabric_free_fabric_tags_group", "\u7A7A\u95F2 Fabric \u6807\u8BB0\u8303\u56F4"},
                    {"fab_tag_free_desc", "\u53EF\u5206\u914D\u7684 VID/PKEY \u7684\u8303\u56F4\u3002"},
                    {"fab_tag_free_id_desc", "\u4E0E\u7A7A\u95F2\u96C6\u5173\u8054\u7684 Fabric \u6807\u8BC6\u3002"},
                    {"free_fabric_range_start_tag", "\u8303\u56F4\u4E2D\u7684\u8D77\u59CB\u7A7A\u95F2 Fabric \u6807\u8BB0"},
                    {"fab_tag_free_start_desc", "\u7A7A\u95F2\u8303\u56F4\u96C6\u4E2D\u7684\u8D77\u59CB Fabric \u6807\u8BB0"},
                    {"used_fabric_range_count", "\u4EE5 Fabric \u6807\u8BB0\u5F00\u59CB\u7684\u8FDE\u7EED\u7A7A\u95F2\u6807\u8BB0\u6570"},
                    {"fab_tag_free_count_desc","\u4EE5\u6240\u6307\u793A\u6807\u8BB0\u5F00\u59CB\u7684\u8FDE\u7EED\u7A7A\u95F2\u6807\u8BB0\u6570"},
                    {"fabric_allocated_fabric_tags_group", "\u5DF2\u5206\u914D Fabric \u6807\u8BB0"},
                    {"fab_tag_alloc_id_desc", "\u4E0E\u5DF2\u5206\u914D\u96C6\u5173\u8054\u7684 Fabric \u6807\u8BC6\u3002"},
                    {"allocated_fabric_tag", "\u5DF2\u5206\u914D Fabric \u6807\u8BB0"},
                    {"fab_tag_alloc_tag_desc", "\u5DF2\u5206\u914D\u8303\u56F4\u96C6\u4E2D\u7684 Fabric \u6807\u8BB0"},
                    {"fabric_alloc_token", "\u5DF2\u5206\u914D\u6807\u8BB0"},
                    {"fab_tag_alloc_token_desc", "\u4F7F\u7528\u5DF2\u5206\u914D\u6807\u8BB0\u8DDF\u8E2A\u5DF2\u5206\u914D\u6807\u8BB0\u7684\u8BF7\u6C42\u8005"},
                    {"fabric_reserved_fabric_tags_group", "\u4FDD\u7559 Fabric \u6807\u8BB0\u8303\u56F4"},
                    {"fab_tag_rsvd_desc", "\u5E94\u8003\u8651\u7981\u6B62\u5206\u914D\u7684 VID/PKEY\u3002"},
                    {"fab_tag_rsvd_id_desc", "\u4E0E\u4FDD\u7559\u96C6\u5173\u8054\u7684 Fabric \u6807\u8BC6\u3002"},
                    {"reserved_fabric_range_start_tag", "\u4FDD\u7559\u8303\u56F4\u4E2D\u7684\u8D77\u59CB Fabric \u6807\u8BB0"},
                    {"fab_tag_rsvd_start_desc", "\u4FDD\u7559\u8303\u56F4\u96C6\u4E2D\u7684\u8D77\u59CB Fabric \u6807\u8BB0"},
                    {"reserved_fabric_range_count", "\u4EE5 Fabric \u6807\u8BB0\u5F00\u59CB\u7684\u8FDE\u7EED\u4FDD\u7559\u5730\u5740\u6570"},
                    {"fab_tag_rsvd_count_desc", "\u4EE5\u8D77\u59CB\u6807\u8BB0\u5F00\u59CB\u7684\u8FDE\u7EED\u4FDD\u7559\u6807\u8BB0\u6570\u3002"},
                    {"datalink_config", "VLAN/IB \u5206\u533A\u914D\u7F6E"},
                    {"dl_desc", "\u6570\u636E\u94FE\u8DEF\u5BF9\u8C61\u3002OSI \u6A21\u578B\u4E2D\u7684\u7B2C 2 \u5C42"},
                    {"datalink_identifier", "VLAN/IB \u5206\u533A"},
                    {"dl_id_desc", "VLAN \u6216 IB \u5206\u533A\u7684\u6807\u8BC6\u7B26\u3002\u5728\u5C01\u95ED Fabric \u4E2D\u552F\u4E00\u3002"},
                    {"datalink_type", "\u7C7B\u578B"},
                    {"dl_type_desc", "\u6570\u636E\u94FE\u8DEF\u7684\u7C7B\u578B\u3002\u793A\u4F8B: VLAN, IB_PARTITION"},
                    {"datalink_fabric_tag", "\u4E3B VID/\u5206\u533A\u5173\u952E\u5B57"},
                    {"dl_fabtag_desc", "\u6570\u636E\u94FE\u8DEF\u7684\u6807\u8BB0 (VLAN ID \u6216 IB PKey)"},
                    {"datalink_secondary_tag", "\u8F85\u52A9 VID/\u5206\u533A\u5173\u952E\u5B57"},
                    {"dl_sec_fabtag_desc", "\u96A7\u9053/\u5C01\u88C5\u4E2D\u8868\u793A\u7684\u8F85\u52A9 Fabric \u6807\u8BB0\u3002"},
                    {"datalink_mtu", "MTU"},
                    {"dl_mtu_desc", "\u4E0E\u6570\u636E\u94FE\u8DEF\u5173\u8054\u7684\u5DF2\u58F0\u660E MTU\u3002"},
                    {"datalink_status", "\u72B6\u6001"},
                    {"dl_status_desc", "\u6570\u636E\u94FE\u8DEF\u7684\u805A\u96C6\u72B6\u6001\u3002"},
                    {"datalink_friendly_name", "\u53CB\u597D\u540D\u79F0"},
                    {"dl_friendly_name_desc","\u5206\u914D\u7ED9\u6570\u636E\u94FE\u8DEF\u7684\u53CB\u597D\u540D\u79F0"},
                    {"datalink_description", "\u8BF4\u660E"},
                    {"dl_desc_desc", "\u5206\u914D\u7ED9\u6570\u636E\u94FE\u8DEF\u7684\u8BF4\u660E"},
                    {"datalink_performance", "VLAN/IB \u5206\u533A\u6027\u80FD\u5EA6\u91CF"},
                    {"dl_perf_desc", "Fabric \u4E2D\u7684\u6570\u636E\u94FE\u8DEF\u7684\u6027\u80FD"},
                    {"dl_perf_id_desc", "\u6570\u636E\u94FE\u8DEF\u7684\u6807\u8BC6\u7B26\u3002\u5728\u5C01\u95ED Fabric \u4E2D\u552F\u4E00"},
                    {"datalink_total_xmit_octets", "\u4F20\u8F93\u7684\u516B\u8FDB\u5236\u603B\u6570"},
                    {"dl_perf_tot_xmit_oct_desc","\u4F20\u8F93\u7684\u516B\u8FDB\u5236\u603B\u6570"},
                    {"datalink_xmit_thruput", "\u4F20\u8F93\u7684\u541E\u5410\u7387"},
                    {"dl_perf_xmit_thput_desc","\u4F20\u8F93\u7684\u541E\u5410\u7387"},
                    {"datalink_total_recv_octets", "\u63A5\u6536\u7684\u516B\u8FDB\u5236\u603B\u6570"},
                    {"dl_perf_tot_recv_octets_desc", "\u63A5\u6536\u7684\u516B\u8FDB\u5236\u603B\u6570"},
                    {"datalink_recv_thruput", "\u63A5\u6536\u7684\u541E\u5410\u7387"},
                    {"dl_perf_recv_thput_desc","\u63A5\u6536\u7684\u541E\u5410\u7387"},
                    {"datalink_total_xmit_packets", "\u4F20\u8F93\u7684\u5305\u603B\u6570"},
                    {"dl_perf_tot_xmit_pkts_desc", "\u4F20\u8F93\u7684\u5305\u603B\u6570"},
                    {"datalink_total_recv_packets", "\u63A5\u6536\u7684\u5305\u603B\u6570"},
                    {"dl_perf_tot_recv_pkts_desc", "\u63A5\u6536\u7684\u5305\u603B\u6570"},
                    {"datalink_total_xmit_errors", "\u4F20\u8F93\u7684\u9519\u8BEF\u603B\u6570"},
                    {"dl_perf_tot_xmit_err_desc", "\u4F20\u8F93\u7684\u9519\u8BEF\u603B\u6570"},
                    {"datalink_total_recv_errors", "\u63A5\u6536\u7684\u9519\u8BEF\u603B\u6570"},
                    {"dl_perf_tot_recv_err_desc", "\u63A5\u6536\u7684\u9519\u8BEF\u603B\u6570"},
                    {"datalink_total_errors", "\u9519\u8BEF\u603B\u6570"},
                    {"dl_perf_tot_err_desc", "\u9519\u8BEF\u603B\u6570"},
                    {"datalink_total_xmit_retries", "\u4F20\u8F93\u7684\u91CD\u8BD5\u603B\u6570"},
                    {"dl_perf_tot_xmit_desc", "\u4F20\u8F93\u7684\u91CD\u8BD5\u603B\u6570"},
                    {"datalink_total_recv_retries", "\u63A5\u6536\u7684\u91CD\u8BD5\u603B\u6570"},
                    {"dl_perf_tot_recv_retries_desc", "\u63A5\u6536\u7684\u91CD\u8BD5\u603B\u6570"},
                    {"datalink_total_retries", "\u91CD\u8BD5\u603B\u6570"},
                    {"dl_perf_tot_retries_desc", "\u91CD\u8BD5\u603B\u6570"},
                    {"datalink_phys_addr_membership", "\u5206\u914D\u6709\u6210\u5458\u8D44\u683C\u7684\u6570\u636E\u94FE\u8DEF\u7269\u7406\u5730\u5740"},
                    {"dl_pad_desc", "\u6570\u636E\u94FE\u8DEF\u6210\u5458\u8D44\u683C"},
                    {"dl_pad_id_desc", "\u6570\u636E\u94FE\u8DEF\u7684\u6807\u8BC6\u7B26\u3002\u5728\u5C01\u95ED Fabric \u4E2D\u552F\u4E00"},
                    {"datalink_phys_addr", "\u7269\u7406\u5730\u5740"},
                    {"dl_pad_physadd_desc","\u6570\u636E\u94FE\u8DEF\u7684\u7269\u7406\u5730\u5740\u6210\u5458"},
                    {"dl_pad_entype_desc", "\u901A\u8FC7\u8FD9\u4E9B\u5730\u5740\u4E0E\u6570\u636E\u94FE\u8DEF\u5173\u8054\u7684\u5143\u7D20\u7C7B\u578B"},
                    {"dl_pad_enname_desc", "\u901A\u8FC7\u8FD9\u4E9B\u5730\u5740\u4E0E\u6570\u636E\u94FE\u8DEF\u5173\u8054\u7684\u5143\u7D20\u540D\u79F0"},
                    {"response", "\u54CD\u5E94"},
                    {"response_status", "\u72B6\u6001"},
                    {"response_target_status_down", "{0} \u5DF2\u5173\u95ED"},
		    {"response_target_status_clear", "{0}\u5DF2\u542F\u52A8"}
  };

  /**
   * ListResourceBundle calls this when it first needs its lookup table and loads the pairs into a
   * map. Every key must therefore be a String, and no key or value may be null, or building the
   * table fails with a NullPointerException. Keys are matched exactly and case-sensitively, so
   * each must equal the string passed to getString and the one used in sibling bundles for other
   * locales. A key missing from this class and from every parent bundle makes getString throw
   * MissingResourceException. Labels and their explanations use separate keys, such as fabric_mtu
   * for the field name and fab_mtu_desc for its description.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // hands the superclass the same table. The superclass reads the table once while building its
    // lookup, and later getString and getObject calls resolve against that lookup. Because every
    // value in the table is a String, getString can return any key here without a
    // ClassCastException.
    return contents;
  }
}
