package oracle.sysman.si.networking.fabric;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its name suffix when the requested locale is zh_TW.
 * The class name and package must therefore stay as they are. If a key is missing here, the lookup
 * falls back to the parent bundles for zh and then for the base name. Every key used by callers
 * should appear in this table, so that the Traditional Chinese text is used instead of the
 * fallback.
 */
public class oracle_si_fabricMsg_zh_TW extends ListResourceBundle
{

  /**
   * Constructor
   */
  public oracle_si_fabricMsg_zh_TW()
  {
  }

  /**
   * Each of these four constants has a value equal to its own name, and that value is the lookup
   * key. Callers fetch the text with that string, so the string itself must not be changed. The
   * matching texts are MessageFormat patterns. Here {0} is the value's name and {1} is its value.
   */
  static final String EMAGENT_DEFAULT_MESSAGE                         = "EMAGENT_DEFAULT_MESSAGE";
  /**
   * In this pattern {0} is the name, {1} is the key and {2} is the value. The Chinese wording
   * places {1} before {0}. The argument numbers must keep the same meaning in every locale even
   * when the order of words differs. For example, the arguments ("狀態", "eth0", "UP") produce "eth0
   * 之 狀態 的值為 UP".
   */
  static final String EMAGENT_DEFAULT_MESSAGE_WITH_KEY                = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
  /**
   * This clear message takes only the name in {0}. It is the variant used when no row key is
   * supplied.
   */
  static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE            = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
  /**
   * This is the keyed form of the clear message. Here {0} is the name and {1} is the key, and the
   * Chinese text again places {1} first. For example, the arguments ("結構狀態", "ib0") produce "已清除
   * ib0 之 結構狀態 的警示".
   */
  static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY   = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";

  
  /**
   * This is our main resource bundle.
   */

  static final Object[][] contents = {

    { EMAGENT_DEFAULT_MESSAGE, "{0} 的值為 {1}" },
    { EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "{1} 之 {0} 的值為 {2}"},
    { EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE, "已清除 {0} 的警示" },
    { EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY, "已清除 {1} 之 {0} 的警示"},  
  
    /*'Metrics for "fabrics": This metric group represents 
     * a collection of "fabrics" in the system. "Fabrics" include the Ethernet and Infiniband fabrics.' 
    */
    {"oracle_si_fabric", "Ethernet/InfiniBand 結構"},
    {"datalink_component", "VLAN/IB 分割區"},
    {"dl_comp_desc","vLAN 或 IB 分割區結構元件" },
    {"fabrics", "結構組態"},
    {"fab_desc", "代表 OSI 模型的第 1 層. 涵蓋 Ethernet 和 InfiniBand."},
    {"fabric_identifier","結構 ID"},
    {"fab_id_desc","結構的識別"},
    {"EM_SYS_STANDARD_NAME_NA", "無"},
    {"fabric_mediaType","結構類型"},
    {"fab_type_desc","結構的類型. 有效的類型包括: VLAN 和 IB_PARTITION"},
    {"EM_SYS_STANDARD_ENUM_NA", "無"},
    {"fabric_mtu","結構 MTU"},
    {"fab_mtu_desc", "結構的 MTU."},
    {"EM_SYS_STANDARD_PROPERTY_NA", "無"},
    {"fabric_status", "結構狀態"},
    {"fab_status_desc","結構的狀態."},
    {"EM_SYS_STANDARD_STATUS_NA", "無"},
    {"fabric_friendly_name", "結構易記名稱"},
    {"fab_friendly_name","結構的易記名稱."},
    {"fabric_description", "結構描述"},
    {"fab_desc_name","結構的描述."},

    /*'Fabric performance metrics for a particular fabric: Provides
     * a mechanism to collect fabric statistics like the number of octets transmitted, received, retries, etc.'
     */
    {"fabric_performance", "結構效能度量"},
    {"fab_perf_desc", "結構的效能"},
    {"fab_perf_id_desc", "結構的 ID"},
    {"fabric_total_xmit_octets", "傳輸的八位元組總數"},
    {"fab_perf_xmit_octets_desc", "傳輸的八位元組總數"},
    {"EM_SYS_STANDARD_COUNT_NA", "無"},
    {"fabric_xmit_thruput", "傳輸的傳輸率"},
    {"fab_perf_xmit_thruput_desc", "傳輸的傳輸率"},
    {"EM_SYS_STANDARD_RATE_SEC", "SECOND"},
    {"fabric_total_recv_octets", "收到的八位元組總數"},
    {"fab_perf_recv_octets_desc", "收到的八位元組總數"},
    {"fabric_recv_thruput", "接收的傳輸率"},
    {"fab_perf_recv_thruput_desc", "接收的傳輸率"},
    {"fabric_total_xmit_packets", "傳輸的封包總數"},
    {"fab_perf_xmit_packets_desc", "傳輸的封包總數"},
    {"fabric_total_recv_packets", "收到的封包總數"},
    {"fab_perf_recv_packets_desc", "收到的封包總數"},
    {"fabric_total_xmit_errors", "傳輸的錯誤總數"},
    {"fab_perf_xmit_errors_desc", "傳輸的錯誤總數"},
    {"fabric_total_recv_errors", "收到的錯誤總數"},
    {"fab_perf_recv_errors_desc", "收到的錯誤總數"},
    {"fabric_total_errors", "錯誤總數"},
    {"fab_perf_errors_desc", "錯誤總數"},
    {"fabric_total_xmit_retries", "傳輸的重試總數"},
    {"fab_perf_xmit_retries_desc", "傳輸的重試總數"},
    {"fabric_total_recv_retries", "收到的重試總數"},
    {"fab_perf_rcv_retries_desc", "收到的重試總數"},
    {"fabric_total_retries", "重試總數"},
    {"fab_perf_retries_desc", "重試總數"},

    /*'Fabric physical address for a particular fabric: Provides a mechanism
     * for collecting physical addressing information of each member of  particular fabric.
     */
    {"fabric_phys_addr_membership", "結構實體位址成員"},
    {"fab_pad_desc", "結構實體位址成員"},
    {"fab_pad_id_desc", "結構的 ID"},
    {"fabric_phys_addr", "實體位址"},
    {"fab_pad_phys_addr_desc", "此結構的成員實體位址"},
    {"fabric_ip_addr", "IP 位址"},
    {"fab_pad_ipaddr_desc", "實體位址成為結構成員所憑藉的 IP 位址"},
    {"entity_type", "關聯的實體類型"},
    {"fab_pad_elem_type_desc", "透過位址而與結構關聯的元素類型."},
    {"entity_name", "關聯的實體名稱"},
    {"fab_pad_elemname_desc", "透過位址而與結構關聯的元素名稱"},

    /*'Used-fabric-tags' : Collection of  VIDs/PKEYs that are currently in use.'
        * For each fabric therein, shows the range(s) of tags that are allocated'
        * to the associated fabric.'
    */
    {"used_fabric_tag_alloc_group", "已使用的結構標記"},
    {"fab_tag_alloc_desc", "已在使用中的 VID/PKEY 範圍."},
    {"fab_tag_used_id_desc", "結構識別"},
    {"used_fabric_tag", "結構標記"},
    {"fab_tag_used_tag_desc", "已使用集合中的結構標記"},

    /*     'Free-fabric-tags' : Collection of   VIDs/PKEYs that can be
     * configured.' */
         {"fabric_free_fabric_tags_group", "可用的結構標記範圍"},
         {"fab_tag_free_desc", "可以配置的 VID/PKEY 範圍."},
         {"fab_tag_free_id_desc", "可用集合的相關結構識別."},
         {"free_fabric_range_start_tag", "範圍中的起始可用結構標記"},
         {"fab_tag_free_start_desc", "可用範圍集合中的起始結構標記"},
         {"used_fabric_range_count", "起始於結構標記的連續可用標記數目"},
         {"fab_tag_free_count_desc", "從指示標記開始的連續可用標記數目"},
      

    /*
     * 'Allocated-fabric-tags' : Collection of  VIDs/PKEYs that mark the ranges that
     * are allocated. For each range, shows the token of its requester'.
    */
    {"fabric_allocated_fabric_tags_group", "配置的結構標記"},
    {"fab_tag_alloc_id_desc", "已配置集合的相關結構識別."},
    {"allocated_fabric_tag", "配置的結構標記"},
    {"fab_tag_alloc_tag_desc", "已配置範圍集合中的結構標記"},
    {"fabric_alloc_token", "配置的權杖"},
    {"fab_tag_alloc_token_desc", "allocatedToken 主要用於追蹤配置標記的要求者"},

    /*'Reserved-fabric-tags' : Collection  of  VIDs/PKEYs that are not configurable.'''
    */
    {"fabric_reserved_fabric_tags_group", "保留的結構標記範圍"},
    {"fab_tag_rsvd_desc", "不可配置的 VIDS/PKEYS."},
    {"fab_tag_rsvd_id_desc", "保留集合的相關結構識別."},
    {"reserved_fabric_range_start_tag", "保留範圍中的起始結構標記"},
    {"fab_tag_rsvd_start_desc", "保留範圍集合中的起始結構標記"},
    {"reserved_fabric_range_count", "起始於結構標記的連續保留位址數目"},
    {"fab_tag_rsvd_count_desc", "從起始標記開始的連續保留標記數目."},


    /*
     * 'Available datalink components: This metric group represents
     * a collection of "datalinks" in the system.'
     */
    {"datalink_config", "VLAN/IB 分割區組態"},
    {"dl_desc", "DataLink 物件. OSI 模型的第 2 層."},
    {"datalink_identifier", "VLAN/IB 分割區"},
    {"dl_id_desc", "vLAN 或 IB 分割區的 ID. 在內含的結構中必須是唯一的."},
    {"datalink_type", "類型"},
    {"dl_type_desc", "DataLink 的類型. 範例: VLAN、IB_PARTITION"},
    {"datalink_fabric_tag", "主要 VID/PKey"},
    {"dl_fabtag_desc", "DataLink 的標記 (vlanId 或 IB PKey)"},
    {"datalink_secondary_tag", "次要 VID/PKey"},
    {"dl_sec_fabtag_desc", "以通道/封裝方式表示的次要 FabricTag."},
    {"datalink_mtu", "MTU"},
    {"dl_mtu_desc", "DataLink 的相關已宣告 MTU."},
    {"datalink_status", "狀態"},
    {"dl_status_desc", "資料連結的聚總狀態."},
    {"datalink_friendly_name", "易記名稱"},
    {"dl_friendly_name_desc", "指定給資料連結的易記名稱"},
    {"datalink_description", "描述"},
    {"dl_desc_desc", "指定給資料連結的描述"},

    /*
     * 'Datalink-component performance metrics for a particular datalink: Provides
     * a mechanism to collect data relevant to the datalink like tx octets, rx octets, retries etc.'
     */
    {"datalink_performance", "VLAN/IB 分割區效能度量"},
    {"dl_perf_desc", "結構內資料連結的效能"},
    {"dl_perf_id_desc", "資料連結的 ID. 在內含的結構中必須是唯一的."},
    {"datalink_total_xmit_octets", "傳輸的八位元組總數"},
    {"dl_perf_tot_xmit_oct_desc", "傳輸的八位元組總數"},
    {"datalink_xmit_thruput", "傳輸的傳輸率"},
    {"dl_perf_xmit_thput_desc", "傳輸的傳輸率"},
    {"datalink_total_recv_octets", "收到的八位元組總數"},
    {"dl_perf_tot_recv_octets_desc", "收到的八位元組總數"},
    {"datalink_recv_thruput", "接收的傳輸率"},
    {"dl_perf_recv_thput_desc", "接收的傳輸率"},
    {"datalink_total_xmit_packets", "傳輸的封包總數"},
    {"dl_perf_tot_xmit_pkts_desc", "傳輸的封包總數"},
    {"datalink_total_recv_packets", "收到的封包總數"},
    {"dl_perf_tot_recv_pkts_desc", "收到的封包總數"},
    {"datalink_total_xmit_errors", "傳輸的錯誤總數"},
    {"dl_perf_tot_xmit_err_desc", "傳輸的錯誤總數"},
    {"datalink_total_recv_errors", "收到的錯誤總數"},
    {"dl_perf_tot_recv_err_desc", "收到的錯誤總數"},
    {"datalink_total_errors", "錯誤總數"},
    {"dl_perf_tot_err_desc", "錯誤總數"},
    {"datalink_total_xmit_retries", "傳輸的重試總數"},
    {"dl_perf_tot_xmit_desc", "傳輸的重試總數"},
    {"datalink_total_recv_retries", "收到的重試總數"},
    {"dl_perf_tot_recv_retries_desc", "收到的重試總數"},
    {"datalink_total_retries","重試總數"},
    {"dl_perf_tot_retries_desc", "重試總數"},

    /*'Datalink-component physical address membership for a particular datalink: Provides
     * a mechanism for collecting data relevant to the datalink like the physical address member etc.'
     */
    {"datalink_phys_addr_membership", "資料連結實體位址指定的成員"},
    {"dl_pad_desc","資料連結成員"},
    {"dl_pad_id_desc", "資料連結的 ID. 在內含的結構中必須是唯一的."},
    {"datalink_phys_addr","實體位址"},
    {"dl_pad_physadd_desc","資料連結的實體位址成員"},
    {"dl_pad_entype_desc", "透過位址而與資料連結關聯的元素類型"},
    {"dl_pad_enname_desc", "透過位址而與資料連結關聯的元素名稱"},
    
    /*
     * Response
     */
    { "response", "回應"},
    { "response_status", "狀態"},
    { "response_target_status_down","{0} 已經停止"},
    { "response_target_status_clear","{0} 已經啟動"},
  };

  /**
   * Get the bundle contents.
   */
  public Object[][] getContents()
  {
    // ListResourceBundle reads this array once, on the first lookup, and copies each pair into its
    // own map. After that, later lookups never consult the array again, so edits made to it
    // afterwards are not seen. Every key and every value in the array must be non-null, or that
    // first load throws a NullPointerException. If a key appears twice, the later pair silently
    // replaces the earlier one.
    return contents;
  }
}
