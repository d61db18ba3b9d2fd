/*
 * Supplies Simplified Chinese texts under the same keys as the pt_BR bundle beside it, and
 * ResourceBundle selects it for the zh_CN locale. ListResourceBundle takes the key and value pairs
 * from getContents, serves getString lookups from them and falls back to the parent bundle for any
 * key not listed.
 */
package oracle.sysman.si.networking.network;

import java.util.ListResourceBundle;

/**
 * The zh_CN suffix must stay in the class name, because getBundle derives the candidate class name
 * from the base name plus the locale.
 */
public class oracle_si_networkMsg_zh_CN extends ListResourceBundle {
  /**
   * The rows carry the same keys as the pt_BR bundle, so a key added to one locale has to be added
   * here too, or its lookups fall back to the parent bundle. The alert templates put the numbered
   * markers in Chinese word order. For the keyed message, {1} comes first, then {0}, then {2}:
   * with arguments CPU, host1 and 5, the pattern {1}的{0}值为{2} becomes host1的CPU值为5. The rate unit
   * row keeps the value SECOND, as in the pt_BR bundle.
   */
  static final Object[][] contents = {
    { "EMAGENT_DEFAULT_MESSAGE", "{0}的值为{1}" },
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}的{0}值为{2}" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}的预警已清除" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}的{0}的预警已清除" },
    {"oracle_si_network", "系统基础结构网络"},
    {"networks", "网络度量"},
    {"net_desc", "表示 OSI 模型中的第 3 层。涵盖了 IPv4 和 IPv6 网络。"},
    {"network_identifier", "网络标识符"},
    {"net_id_desc", "网络的标识符"},
    {"EM_SYS_STANDARD_NAME_NA", "NA"},
    {"network_ipv4address", "IPv4 地址"},
    {"net_ipv4addr_desc", "IPv4 网络地址 (如果是 IPv4 网络)"},
    {"EM_SYS_STANDARD_PROPERTY_NA", "NA"},
    {"network_ipv6address", "IPv6 地址"},
    {"net_ipv6addr_desc", "IPv6 网络地址 (如果是 IPv6 网络)"},
    {"network_gateway", "网关"},
    {"net_gateway_desc", "推断的网络网关"},
    {"network_decl_vlanId", "以太网 vLAN ID"},
    {"net_vlanid_desc", "与网络关联的 VID。"},
    {"network_decl_pkey", "InfiniBand 分区关键字"},
    {"net_pkey_desc", "与网络基于的数据链路关联的分区关键字。"},
    {"network_status", "状态"},
    {"net_status_desc", "网络的聚集状态。"},
    {"EM_SYS_STANDARD_STATUS_NA", "NA"},
    {"network_friendly_name", "友好名称"},
    {"net_fr_name_desc", "为网络分配的友好名称"},
    {"network_description", "说明"},
    {"net_desc_desc", "网络的说明"},
    {"network_performance", "网络性能度量"},
    {"net_perf_desc", "网络的性能"},
    {"net_perf_id_desc", "网络的标识符"},
    {"network_total_xmit_octets", "传输的八进制总数"},
    {"net_perf_xmit_octets_desc", "传输的八进制总数"},
    {"EM_SYS_STANDARD_COUNT_NA", "NA"},
    {"network_xmit_thruput", "传输的吞吐率"},
    {"net_perf_xmit_thruput_desc", "传输的吞吐率"},
    {"EM_SYS_STANDARD_RATE_SEC", "SECOND"},
    {"network_total_recv_octets", "接收的八进制总数"},
    {"net_perf_recv_octets_desc", "接收的八进制总数"},
    {"network_recv_thruput", "接收的吞吐率"},
    {"net_perf_recv_thruput_desc", "接收的吞吐率"},
    {"network_total_xmit_packets", "传输的包总数"},
    {"net_perf_xmit_packets_desc", "传输的包总数"},
    {"network_total_recv_packets", "接收的包总数"},
    {"net_perf_recv_packets_desc", "接收的包总数"},
    {"network_total_xmit_errors", "传输的错误总数"},
    {"net_perf_xmit_errors_desc", "传输的错误总数"},
    {"network_total_recv_errors", "接收的错误总数"},
    {"net_perf_recv_errors_desc", "接收的错误总数"},
    {"network_total_errors", "错误总数"},
    {"net_perf_errors_desc", "错误总数"},
    {"network_total_xmit_retries", "传输的重试总数"},
    {"net_perf_xmit_retries_desc", "传输的重试总数"},
    {"network_total_recv_retries", "接收的重试总数"},
    {"net_perf_recv_retries_desc", "接收的重试总数"},
    {"network_total_retries", "重试总数"},
    {"net_perf_retries_desc", "重试总数"},
    {"network_phys_addr_membership", "分配有 IP 地址的网络物理地址"},
    {"net_pad_desc", "网络地址成员资格"},
    {"net_pad_id_desc", "网络的标识符"},
    {"network_ip_addr", "IP 地址"},
    {"net_pad_ip_addr_desc", "物理地址通过其成为网络成员的 IP 地址"},
    {"network_phys_addr", "物理地址"},
    {"net_pad_physaddr_desc", "作为此网络的成员的物理地址。"},
    {"entity_type", "关联的实体类型"},
    {"net_pad_ent_type_desc", "通过这些地址与网络关联的元素类型"},
    {"EM_SYS_STANDARD_ENUM_NA", "NA"},
    {"entity_name", "关联的实体名"},
    {"net_pad_ent_name_desc", "通过这些地址与网络关联的元素名称"},
    {"network_roles_membership", "网络角色"},
    {"net_rol_desc", "分配给网络的角色。网络可具有任意数目的角色。"},
    {"net_rol_id_desc", "网络的标识符"},
    {"network_role", "网络角色"},
    {"net_rol_role_desc", "网络的角色"},
    {"network_used_ip_address_group", "网络已用 IP 地址"},
    {"net_ip_used_desc", "发现已在使用的 IP 地址的范围。"},
    {"net_ip_used_id_desc", "与使用的 IP 地址集关联的网络的标识符。"},
    {"network_ipaddr", "已用 IP 地址"},
    {"net_ip_used_addr_desc", "使用的 IP 地址"},
    {"network_free_ip_address_group", "网络空闲 IP 地址范围"},
    {"net_ip_free_desc", "可从中分配地址的 IP 地址范围。"},
    {"free_network_range_start_ipaddr", "范围中的起始空闲 IP 地址"},
    {"net_ip_free_addr_desc", "空闲范围中的起始 IP 地址"},
    {"free_network_range_count", "以 IP 地址开始的连续空闲地址数"},
    {"net_ip_free_cnt_desc", "空闲范围中的连续 IP 地址数"},
    {"network_allocated_ip_address_group", "网络已分配 IP 地址"},
    {"net_ip_alloc_desc", "已分配的关联的 IP 地址范围。"},
    {"net_ip_alloc_id_desc", "与分配的 IP 地址集关联的网络的标识符。"},
    {"allocated_network_ipaddr", "已分配 IP 地址"},
    {"net_ip_alloc_addr_desc", "分配的 IP 地址"},
    {"allocated_network_alloc_token", "已分配标记"},
    {"net_ip_alloc_tok_desc", "表示与分配请求关联的实体的标记。"},
    {"network_reserved_ip_address_group", "网络保留 IP 地址"},
    {"net_ip_rsvd_desc", "考虑禁止分配的 IP 地址范围。"},
    {"net_ip_rsvd_id_desc", "与保留 IP 地址集关联的网络的标识符。"},
    {"reserved_etwork_range_start_ipaddr", "保留范围中的起始 IP 地址"},
    {"net_ip_rsvd_addr_desc", "保留范围中的起始 IP 地址"},
    {"reserved_network_range_count", "以 IP 地址开始的连续保留地址数"},
    {"net_ip_rsvd_cnt_desc", "保留范围中的连续 IP 地址数"}

  };
  
  /**
   * ListResourceBundle calls this itself while it builds its lookup map; code asking for messages
   * never calls it.
   */
  @Override
  public Object[][] getContents() {
    // Hands back the static array directly. After loading, ListResourceBundle answers from its own
    // map, so that bundle instance does not read this array again.
    return contents;
  }
}
