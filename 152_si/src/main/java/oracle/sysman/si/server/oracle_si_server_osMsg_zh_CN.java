/*
 * Supplies Simplified Chinese text for string keys through the standard ResourceBundle mechanism.
 * One static table pairs each key with a value. The values are labels for monitored properties,
 * metric columns, target components, credentials and units, and many labels have a companion key
 * ending in _desc or Description that holds longer help text. The table also holds alert message
 * patterns with numbered {n} placeholders, often paired with a counterpart ending in _clear or
 * _cleared. ListResourceBundle gets the pairs from getContents and answers getString and getObject
 * lookups from them, and this class keeps no other state.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the _zh_CN suffix to the base bundle name
 * when the requested locale is Chinese (China). ResourceBundle.getObject passes a key not found
 * here on to this bundle's parent bundle, if it has one. A label can therefore be added here only
 * under a key that the calling code already looks up. Keys are compared exactly and are
 * case-sensitive, so "hostname" and "Hostname" are two separate entries, and so are
 * "HostnameDescription" and "HostNameDescription". Renaming a key breaks every caller that asks
 * for the old spelling.
 */
public class oracle_si_server_osMsg_zh_CN extends ListResourceBundle
{
  /**
   * Each row is a two-element array: the first element is the String key and the second is the
   * String text returned for it. The values contain Chinese characters written directly in the
   * source, so the file must be compiled with the encoding it is saved in, or the strings will be
   * garbled. Placeholders are numbered and the translation may put them in a different order than
   * their indexes. For example, "{1}的{0}值为{2}" with the arguments ("CPU", "host1", "90") reads
   * "host1的CPU值为90". Code that fills the patterns must therefore match arguments by their number,
   * not by where they appear in the text. A pattern and its cleared counterpart may take different
   * argument lists: "total_errors_alert" uses {0} to {3}, while "total_errors_alert_clear" uses
   * only {0} to {2}.
   */
  static final Object[][] contents = {
  {
    "EMAGENT_DEFAULT_MESSAGE",                      "{0}的值为{1}"
  }
  ,
  {
    "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",             "{1}的{0}值为{2}"
  }
  ,
  {
    "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",         "{0}的预警已清除"
  }
  ,
  {
    "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}的{0}的预警已清除"
  }
  ,
  {
    "server",                                       "系统基础结构服务器 - 操作系统接入点"
  }
  ,
  {
    "network_ports_target_component",               "网络端口"
  }
  ,
  {
    "net_port_tc_desc",                             "网络端口目标组件"
  }
  ,
  {
    "port_id",                                      "名称"
  }
  ,
  {
    "net_port_tc_portid_desc",                      "端口的标识。在目标内唯一, 不论是交换机还是主机"
  }
  ,
  {
    "EM_SYS_STANDARD_PORT_NA",                      "NA"
  }
  ,
  {
    "network_port_address",                         "地址"
  }
  ,
  {
    "net_port_tc_physaddr_desc",                    "端口的地址。对于以太网 - MAC 地址, InfiniBand - GUID"
  }
  ,
  {
    "EM_SYS_STANDARD_PROPERTY_NA",                  "NA"
  }
  ,
  {
    "port_phys_addr",                               "端口地址"
  }
  ,
  {
    "net_port_tc_port_physaddr_desc",               "端口的物理地址"
  }
  ,
  {
    "network_port_number",                          "端口号/ID"
  }
  ,
  {
    "net_port_ext_portno_desc",                     "端口号"
  }
  ,
  {
    "peer_phys_addr",                               "对等地址"
  }
  ,
  {
    "net_port_tc_peer_physaddr_desc",               "对等端口的物理地址"
  }
  ,
  {
    "peer_port_addr",                               "对等端口地址"
  }
  ,
  {
    "net_port_tc_peer_addr_desc",                   "对等端口的端口地址"
  }
  ,
  {
    "peer_port_number",                             "对等端口号"
  }
  ,
  {
    "net_port_tc_peer_portno_desc",                 "对等端口的端口号"
  }
  ,
  {
    "peer_port_type",                               "对等端口类型"
  }
  ,
  {
    "net_port_tc_lnk_recv_desc",                    "对等端口类型"
  }
  ,
  {
    "EM_SYS_STANDARD_ENUM_NA",                      "NA"
  }
  ,
  {
    "port_description",                             "说明"
  }
  ,
  {
    "net_port_tc_desc_desc",                        "端口的说明 (如果有)"
  }
  ,
  {
    "device_path",                                  "设备路径"
  }
  ,
  {
    "net_port_tc_dev_path_desc",                    "端口的设备路径"
  }
  ,
  {
    "device_id",                                    "设备 ID"
  }
  ,
  {
    "net_port_tc_devid_desc",                       "端口的端口设备 ID。"
  }
  ,
  {
    "port_location",                                "位置"
  }
  ,
  {
    "net_port_tc_location_desc",                    "端口的位置。"
  }
  ,
  {
    "port_media",                                   "介质类型"
  }
  ,
  {
    "net_port_tc_media_desc",                       "端口介质类型。"
  }
  ,
  {
    "port_type",                                    "端口类型"
  }
  ,
  {
    "net_port_tc_type_desc",                        "端口类型。"
  }
  ,
  {
    "is_management",                                "管理端口?"
  }
  ,
  {
    "net_port_tc_is_mgmt_desc",                     "指示这是否为管理端口"
  }
  ,
  {
    "EM_SYS_STANDARD_BOOLEAN_BOOLEAN",              "BOOLEAN"
  }
  ,
  {
    "controller_id",                                "所属设备 ID"
  }
  ,
  {
    "net_port_tc_ctlr_id_desc",                     "端口控制器 ID"
  }
  ,
  {
    "port_role",                                    "角色 (物理/逻辑)"
  }
  ,
  {
    "net_port_tc_role",                             "端口的角色"
  }
  ,
  {
    "serial_number",                                "序列号"
  }
  ,
  {
    "net_port_tc_serial_desc",                      "端口序列号"
  }
  ,
  {
    "extended_network_port_group",                  "网络端口扩展信息"
  }
  ,
  {
    "net_port_ext_desc",                            "扩展端口信息。"
  }
  ,
  {
    "net_port_ext_portid_desc",                     "端口的标识符。在目标内唯一, 不论是交换机还是主机"
  }
  ,
  {
    "EM_SYS_STANDARD_NAME_NA",                      "NA"
  }
  ,
  {
    "network_port_version",                         "端口版本"
  }
  ,
  {
    "net_port_ext_version_desc",                    "端口版本"
  }
  ,
  {
    "network_port_local_ip_address",                "本地 IP 地址"
  }
  ,
  {
    "net_port_ext_lcl_ipaddr_desc",                 "与本地端口关联的 IP 地址"
  }
  ,
  {
    "network_port_local_subnetmask",                "本地子网掩码"
  }
  ,
  {
    "net_port_ext_lcl_mask_desc",                   "与本地端口关联的子网掩码"
  }
  ,
  {
    "network_port_remote_ip_address",               "远程 IP 地址"
  }
  ,
  {
    "net_port_ext_rmt_ipaddr_desc",                 "与远程端口关联的 IP 地址。"
  }
  ,
  {
    "network_port_peer_port_number",                "对等端口号"
  }
  ,
  {
    "net_port_ext_peer_portno_desc",                "已连接对等的端口号。"
  }
  ,
  {
    "network_port_local_dns",                       "本地 DNS"
  }
  ,
  {
    "net_port_ext_lcl_dns_desc",                    "与本地端口关联的资产的 dns 名称。"
  }
  ,
  {
    "network_port_remote_dns",                      "远程 DNS"
  }
  ,
  {
    "net_port_ext_rmt_dns_desc",                    "与远程端口关联的资产的 dns 名称。"
  }
  ,
  {
    "connector_type",                               "连接器类型"
  }
  ,
  {
    "net_port_ext_conn_type_desc",                  "端口连接器类型"
  }
  ,
  {
    "connector_id",                                 "连接器 ID"
  }
  ,
  {
    "net_port_ext_conn_id_desc",                    "端口连接器 ID"
  }
  ,
  {
    "connector_pos",                                "连接器位置"
  }
  ,
  {
    "net_port_ext_conn_pos_desc",                   "端口连接器位置"
  }
  ,
  {
    "connector_desc",                               "连接器说明"
  }
  ,
  {
    "net_port_ext_conn_desc",                       "端口连接器说明"
  }
  ,
  {
    "network_port_performance",                     "网络端口性能"
  }
  ,
  {
    "net_port_prf_desc",                            "网络端口的性能"
  }
  ,
  {
    "net_port_prf_portid_desc",                     "端口的标识符。在目标内唯一, 不论是交换机还是主机"
  }
  ,
  {
    "network_port_in_discard",                      "丢弃的数据包数"
  }
  ,
  {
    "net_port_prf_disc_desc",                       "已丢弃数据包的数量"
  }
  ,
  {
    "EM_SYS_STANDARD_COUNT_NA",                     "NA"
  }
  ,
  {
    "network_port_in_errors",                       "入站错误数"
  }
  ,
  {
    "net_port_prf_inerrs_desc",                     "传入错误的数量"
  }
  ,
  {
    "network_port_in_octets",                       "入站八进制数"
  }
  ,
  {
    "net_port_prf_inocts_desc",                     "传入八进制的数量"
  }
  ,
  {
    "network_port_in_nucast",                       "入站多点传送数据包数"
  }
  ,
  {
    "net_port_prf_in_nucast_desc",                  "传入非单点传送数据包的数量"
  }
  ,
  {
    "network_port_in_ucast",                        "入站单点传送数据包数"
  }
  ,
  {
    "net_port_prf_in_ucast_desc",                   "传入单点传送数据包的数量"
  }
  ,
  {
    "network_port_in_unknow_proto",                 "入站未知协议"
  }
  ,
  {
    "net_port_prf_in_unknown_desc",                 "传入未知协议错误的数量"
  }
  ,
  {
    "network_port_in_octet_rate",                   "入站八进制速率"
  }
  ,
  {
    "net_port_prf_in_rate_desc",                    "总传入八进制速率"
  }
  ,
  {
    "EM_SYS_STANDARD_RATE_BPS",                     "BPS"
  }
  ,
  {
    "network_port_out_discard",                     "出站丢弃数"
  }
  ,
  {
    "net_port_prf_out_disc_desc",                   "传出丢弃的数量"
  }
  ,
  {
    "network_port_out_error",                       "出站错误数"
  }
  ,
  {
    "net_port_prf_outerrs_desc",                    "传出错误的数量"
  }
  ,
  {
    "network_port_out_octets",                      "出站八进制数"
  }
  ,
  {
    "net_port_prf_outocts_desc",                    "出站八进制的数量"
  }
  ,
  {
    "network_port_out_nucast_packets",              "出站多点传送数据包数"
  }
  ,
  {
    "net_port_prf_out_nucast_desc",                 "传出非单点传送数据包的数量"
  }
  ,
  {
    "network_port_out_ucast_packets",               "出站单点传送数据包数"
  }
  ,
  {
    "net_port_prf_out_ucast_desc",                  "传出单点传送数据包的数量"
  }
  ,
  {
    "network_port_out_octets_rate",                 "出站八进制速率"
  }
  ,
  {
    "net_port_prf_out_rate_desc",                   "总传出八进制速率"
  }
  ,
  {
    "network_port_total_octets",                    "总八进制速率"
  }
  ,
  {
    "net_port_prf_tot_rate_desc",                   "总八进制 (传入, 传出) 速率"
  }
  ,
  {
    "network_port_oper_status",                     "操作状态"
  }
  ,
  {
    "net_port_prf_opstat_desc",                     "端口的操作状态。UNKNOWN, UP, DOWN, TESTING, UNCONNECTED 等"
  }
  ,
  {
    "EM_SYS_STANDARD_STATUS_NA",                    "NA"
  }
  ,
  {
    "port_status_down",                             "端口已关闭"
  }
  ,
  {
    "port_status_down_desc",                        "端口状态变为关闭"
  }
  ,
  {
    "administrative_state",                         "管理状态"
  }
  ,
  {
    "net_port_prf_adm_state_desc",                  "管理状态。UP, DOWN, TESTING 等"
  }
  ,
  {
    "network_port_speed",                           "速度"
  }
  ,
  {
    "net_port_prf_spd_desc",                        "端口的实际速度"
  }
  ,
  {
    "network_port_speed_units",                     "速度单位"
  }
  ,
  {
    "net_port_prf_spd_unit_desc",                   "速度单位。b/s, Kb/s, Mb/s, Gb/s, Tb/s 等"
  }
  ,
  {
    "network_port_mtu",                             "MTU"
  }
  ,
  {
    "net_port_prf_mtu_desc",                        "实际物理 mtu"
  }
  ,
  {
    "network_port_mode",                            "双工模式"
  }
  ,
  {
    "net_port_prf_mode_desc",                       "端口的实际模式。全双工或半双工"
  }
  ,
  {
    "network_port_partition_keys",                  "分区关键字"
  }
  ,
  {
    "net_port_prf_pkeys_desc",                      "此端口所属的分区关键字列表"
  }
  ,
  {
    "network_port_vlan_ids",                        "vLAN ID"
  }
  ,
  {
    "net_port_prf_vids_desc",                       "此端口所属的 VLAN ID 列表"
  }
  ,
  {
    "extended_network_port_InfiniBand_group",       "网络端口 InfiniBand 性能"
  }
  ,
  {
    "ib_port_perf_desc",                            "InfiniBand 端口的性能。"
  }
  ,
  {
    "network_port_id",                              "端口 ID"
  }
  ,
  {
    "ib_port_perf_portid_desc",                     "InfiniBand 端口的标识"
  }
  ,
  {
    "network_port_local_port_id",                   "本地端口 LID"
  }
  ,
  {
    "ib_port_perf_local_lid_desc",                  "与 InfiniBand 端口关联的 LID (本地标识符)"
  }
  ,
  {
    "network_port_remote_port_id",                  "远程端口 LID"
  }
  ,
  {
    "ib_port_perf_rmt_lid_desc",                    "与远程 InfiniBand 端口关联的 LID (本地标识符)"
  }
  ,
  {
    "ib_supported_speed",                           "支持的速度"
  }
  ,
  {
    "ib_port_perf_sup_spd_desc",                    "InfiniBand 端口支持的速度"
  }
  ,
  {
    "EM_SYS_STANDARD_RATE_GBPS",                    "GBPS"
  }
  ,
  {
    "ib_supported_width",                           "支持的带宽"
  }
  ,
  {
    "ib_port_perf_sup_wdt_desc",                    "InfiniBand 端口支持的带宽"
  }
  ,
  {
    "ib_enabled_speed",                             "启用的速度"
  }
  ,
  {
    "ib_port_perf_ena_spd_desc",                    "InfiniBand 端口已启用的速度"
  }
  ,
  {
    "ib_enabled_width",                             "启用的带宽"
  }
  ,
  {
    "ib_port_perf_ena_wdt_desc",                    "InfiniBand 端口已启用的带宽"
  }
  ,
  {
    "ib_active_speed",                              "有效速度"
  }
  ,
  {
    "ib_port_perf_act_spd_desc",                    "InfiniBand 端口的有效速度"
  }
  ,
  {
    "ib_active_width",                              "有效带宽"
  }
  ,
  {
    "ib_port_perf_act_wdt_desc",                    "InfiniBand 端口的有效带宽"
  }
  ,
  {
    "ib_link_degraded",                             "已降级链路"
  }
  ,
  {
    "ib_port_perf_lnk_deg_desc",                    "指示是否在 InfiniBand 端口上降级链路"
  }
  ,
  {
    "ib_link_state",                                "链路状态"
  }
  ,
  {
    "ib_port_perf_lnk_state_desc",                  "与 InfiniBand 端口关联的链路状态"
  }
  ,
  {
    "ib_phy_link_state",                            "物理链路状态"
  }
  ,
  {
    "ib_port_perf_plnk_state_desc",                 "与 InfiniBand 端口关联的物理链路状态"
  }
  ,
  {
    "ib_portPolling",                               "端口轮询"
  }
  ,
  {
    "ib_portPolling_desc",                          "指示存在电缆但端口正在轮询"
  }
  ,
  {
    "ib_portDisabled",                              "端口已禁用"
  }
  ,
  {
    "ib_portDisabled_desc",                         "指示存在电缆但端口已禁用"
  }
  ,
  {
    "network_port_gateway_link_mode",               "网关端口链路模式"
  }
  ,
  {
    "ib_port_perf_gw_lnk_mode_desc",                "网关端口的模式 (如果适用)"
  }
  ,
  {
    "port_state",                                   "端口状态"
  }
  ,
  {
    "ib_port_perf_port_state_desc",                 "InfiniBand 端口的状态"
  }
  ,
  {
    "cable_state",                                  "电缆状态"
  }
  ,
  {
    "ib_port_perf_cable_state_desc",                "连接到 InfiniBand 端口的电缆的状态"
  }
  ,
  {
    "network_port_IB_traffic_stats",                "网络端口 InfiniBand 通信量统计信息"
  }
  ,
  {
    "ib_port_trf_desc",                             "InfiniBand 端口的通信量统计信息"
  }
  ,
  {
    "ib_port_trf_portid_desc",                      "端口的标识符。在交换机内唯一"
  }
  ,
  {
    "xmit_data",                                    "发送的字节数"
  }
  ,
  {
    "ib_port_trf_outocts_desc",                     "传出八进制总数"
  }
  ,
  {
    "rcv_data",                                     "接收到的字节"
  }
  ,
  {
    "ib_port_trf_inocts_desc",                      "传入八进制总数"
  }
  ,
  {
    "xmit_pkts",                                    "发送的数据包数"
  }
  ,
  {
    "ib_port_trf_outpkts_desc",                     "传出数据包总数"
  }
  ,
  {
    "rcv_pkts",                                     "已接收包"
  }
  ,
  {
    "ib_port_trf_inpkts_desc",                      "传入数据包总数"
  }
  ,
  {
    "unicast_xmit_pkts",                            "发送的单点传送数据包数"
  }
  ,
  {
    "ib_port_trf_out_unicastpkts_desc",             "传出单点传送数据包总数"
  }
  ,
  {
    "unicast_rcv_pkts",                             "已接收单点传送包"
  }
  ,
  {
    "ib_port_trf_in_unicastpkts_desc",              "传入单点传送数据包总数"
  }
  ,
  {
    "multicast_xmit_pkts",                          "发送的多点传送数据包数"
  }
  ,
  {
    "ib_port_trf_out_multicastpkts_desc",           "传出多点传送数据包总数"
  }
  ,
  {
    "multicast_rcv_pkts",                           "已接收多点传送包"
  }
  ,
  {
    "ib_port_trf_in_multicastpkts_desc",            "传入多点传送数据包总数"
  }
  ,
  {
    "network_port_IB_error_stats",                  "网络端口 InfiniBand 错误统计信息"
  }
  ,
  {
    "ib_port_err_desc",                             "InfiniBand 端口错误统计信息"
  }
  ,
  {
    "ib_port_err_portid_desc",                      "端口的标识符。在交换机内唯一"
  }
  ,
  {
    "symbol_errors",                                "符号错误"
  }
  ,
  {
    "ib_port_sym_errs_desc",                        "自上次收集以来的次链路错误数。通常是由于位错误造成的 8b/10b 错误"
  }
  ,
  {
    "link_recovers",                                "链路恢复数"
  }
  ,
  {
    "ib_port_lnk_recv_desc",                        "自上次收集以来的链路错误恢复数"
  }
  ,
  {
    "link_downed",                                  "链路关闭"
  }
  ,
  {
    "ib_port_lnk_down_desc",                        "自上次收集以来的链路错误恢复失败和链路关闭数"
  }
  ,
  {
    "rcv_errors_delta",                             "收到的错误数"
  }
  ,
  {
    "ib_port_delta_recv_err_desc",                  "自上次收集以来在端口上收到的错误数据包数"
  }
  ,
  {
    "rcv_remote_phys_errors_delta",                 "收到的远程物理错误数增量"
  }
  ,
  {
    "ib_port_err_rcv_rmt_phys_desc",                "自上次收集以来在端口上收到的带有 EBP 分隔符的数据包数"
  }
  ,
  {
    "rcv_sw_relay_errors",                          "收到的交换机中继错误数"
  }
  ,
  {
    "ib_port_err_rcv_rely_desc",                    "自上次收集以来收到的交换机中继错误数"
  }
  ,
  {
    "xmt_discards",                                 "发送的丢弃数"
  }
  ,
  {
    "ib_port_err_xmt_disc_desc",                    "自上次收集以来由于端口关闭/堵塞而丢弃的出站数据包数"
  }
  ,
  {
    "xmt_constraint_errors",                        "发送的约束条件错误数"
  }
  ,
  {
    "ib_port_err_xmt_cons_desc",                    "自上次收集以来传输的约束条件错误数"
  }
  ,
  {
    "rcv_constraint_errors",                        "收到的约束条件错误数"
  }
  ,
  {
    "ib_port_err_rcv_cons_desc",                    "自上次收集以来收到的约束条件错误数"
  }
  ,
  {
    "Link_integrity_errors",                        "链路完整性错误数"
  }
  ,
  {
    "ib_port_err_lnk_integ_desc",                   "自上次收集以来的链路完整性错误数"
  }
  ,
  {
    "exc_buf_overrun_errors",                       "执行缓冲区溢出错误数"
  }
  ,
  {
    "ib_port_err_exc_bufo_desc",                    "自上次收集以来的缓冲区溢出错误数"
  }
  ,
  {
    "VL15_Dropped",                                 "虚拟通道 15 丢包数"
  }
  ,
  {
    "ib_port_err_vl15_drp_desc",                    "由于资源限制而丢弃的传入 VL15 数据包数"
  }
  ,
  {
    "ib_total_errors",                              "错误总数"
  }
  ,
  {
    "ib_total_errors_desc",                         "错误总数"
  }
  ,
  {
    "NetworkDataLinkTgtComp",                       "网络数据链路"
  }
  ,
  {
    "net_dl_tc_desc",                               "网络数据链路目标组件"
  }
  ,
  {
    "DatalinkName",                                 "数据链路名称"
  }
  ,
  {
    "net_dl_tc_name_desc",                          "数据链路的名称。"
  }
  ,
  {
    "Description",                                  "数据链路说明"
  }
  ,
  {
    "net_dl_tc_desc_desc",                          "数据链路的说明 (如果有)"
  }
  ,
  {
    "DlPhysicalAddress",                            "数据链路物理地址"
  }
  ,
  {
    "net_dl_tc_phys_addr_desc",                     "在此数据链路上发送的数据包中存在的物理地址。"
  }
  ,
  {
    "DlDeviceName",                                 "设备名称"
  }
  ,
  {
    "net_dl_tc_dev_name_desc",                      "与数据链路关联的设备。"
  }
  ,
  {
    "DlDevicePath",                                 "设备路径"
  }
  ,
  {
    "net_dl_tc_dev_path_desc",                      "与此数据链路关联的设备的路径。"
  }
  ,
  {
    "DlOver",                                       "通过"
  }
  ,
  {
    "net_dl_tc_over_desc",                          "通过其他数据链路创建时的“通过”数据链路。"
  }
  ,
  {
    "DlStatus",                                     "状态"
  }
  ,
  {
    "net_dl_tc_status_desc",                        "数据链路状态。"
  }
  ,
  {
    "DlMTU",                                        "数据链路 MTU"
  }
  ,
  {
    "net_dl_tc_mtu_desc",                           "可以转发的最大 PDU (协议数据单元) 的大小 (字节)。"
  }
  ,
  {
    "EM_SYS_STANDARD_DATASIZE_BYTE",                "字节"
  }
  ,
  {
    "DataLinkClass",                                "数据链路分类"
  }
  ,
  {
    "net_dl_tc_cls_desc",                           "数据链路的分类。"
  }
  ,
  {
    "DlMediaType",                                  "介质类型"
  }
  ,
  {
    "net_dl_tc_media_desc",                         "数据链路介质类型。"
  }
  ,
  {
    "DlVLANId",                                     "vLAN ID"
  }
  ,
  {
    "net_dl_tc_vlanid_desc",                        "网络数据链路 vLAN ID"
  }
  ,
  {
    "DlPkey",                                       "InfiniBand 分区关键字"
  }
  ,
  {
    "net_dl_tc_pkey_desc",                          "数据链路 InfiniBand 分区关键字"
  }
  ,
  {
    "DlPersistAcrossReboot",                        "在重新引导时保留"
  }
  ,
  {
    "net_dl_tc_persist_desc",                       "重新引导时是否保留数据链路配置"
  }
  ,
  {
    "DlIsGLDv3Compliant",                           "与 GLDv3 兼容"
  }
  ,
  {
    "net_dl_tc_gldv3_desc",                         "数据链路是否与 GLDv3 兼容。仅限 Solaris。"
  }
  ,
  {
    "IsAggrMaster",                                 "是聚合主对象"
  }
  ,
  {
    "net_dl_tc_lag_master_desc",                    "数据链路是否为聚合主对象"
  }
  ,
  {
    "DlAggrName",                                   "LAG 名称"
  }
  ,
  {
    "net_dl_tc_lag_name_desc",                      "实例的数据链路 LAG 名称"
  }
  ,
  {
    "DlZoneName",                                   "容器名"
  }
  ,
  {
    "net_dl_tc_zone_name_desc",                     "数据链路所属的区名。"
  }
  ,
  {
    "DlDuplex",                                     "双工"
  }
  ,
  {
    "net_dl_tc_duplex_desc",                        "数据链路双工。"
  }
  ,
  {
    "DlSpeed",                                      "速度"
  }
  ,
  {
    "net_dl_tc_speed_desc",                         "数据链路速度。"
  }
  ,
  {
    "DlSpeedUnits",                                 "速度单位"
  }
  ,
  {
    "net_dl_tc_speed_units_desc",                   "数据链路速度单位。"
  }
  ,
  {
    "NetworkDataLinkLAGConfig",                     "网络数据链路 LAG"
  }
  ,
  {
    "net_dl_lag_desc",                              "网络数据链路 LAG 配置"
  }
  ,
  {
    "LagName",                                      "LAG 名称"
  }
  ,
  {
    "net_dl_lag_name_desc",                         "LAG 的名称, 在目标上下文中唯一。"
  }
  ,
  {
    "MacAddrAutoAssigned",                          "自动分配 MAC 地址"
  }
  ,
  {
    "net_dl_lag_macaddr_auto_desc",                 "自动分配 LAG MAC 地址"
  }
  ,
  {
    "LagType",                                      "LAG 类型"
  }
  ,
  {
    "net_dl_lag_type_desc",                         "LAG 的类型 (Linux 的关联模式)。"
  }
  ,
  {
    "LagPolicy",                                    "LAG 策略"
  }
  ,
  {
    "net_dl_lag_policy_desc",                       "LAG 的策略。"
  }
  ,
  {
    "LagLACPMode",                                  "LACP 模式"
  }
  ,
  {
    "net_dl_lag_lacpmode_desc",                     "LAG LACP 模式。ACTIVE 或 PASSIVE"
  }
  ,
  {
    "LagLACPTimer",                                 "LACP 计时器"
  }
  ,
  {
    "net_dl_lag_lacptimer_desc",                    "LAG LACP 计时器"
  }
  ,
  {
    "NetworkLAGMembers",                            "网络数据链路 LAG 成员"
  }
  ,
  {
    "net_dl_lagmem_desc",                           "LAG 成员资格"
  }
  ,
  {
    "net_dl_lagmem_name_desc",                      "LAG 名称"
  }
  ,
  {
    "LagMemberName",                                "LAG 成员名称"
  }
  ,
  {
    "net_dl_lagmem_mem_name_desc",                  "链路聚合成员名称"
  }
  ,
  {
    "LagPrimary",                                   "是主要的"
  }
  ,
  {
    "net_dl_lagmem_primary_desc",                   "此成员数据链路是主要还是从属的。"
  }
  ,
  {
    "NetworkDataLinkBondingConfig",                 "网络数据链路关联配置"
  }
  ,
  {
    "net_dl_lagbnd_desc",                           "关联配置"
  }
  ,
  {
    "net_dl_lagbnd_name_desc",                      "关联数据链路名称。"
  }
  ,
  {
    "FailoverMAC",                                  "MAC 地址故障转移策略"
  }
  ,
  {
    "net_dl_lagbnd_fover_mac_desc",                 "有关 MAC 地址的故障转移策略"
  }
  ,
  {
    "GratuitousARP",                                "故障转移时的免费 ARP 数"
  }
  ,
  {
    "net_dl_lagbnd_grat_arp_desc",                  "故障转移后要发送的免费 ARP 数"
  }
  ,
  {
    "ResendIGMP",                                   "故障转移时的 IGMP 重新发送数"
  }
  ,
  {
    "net_dl_lagbnd_igmp_rsnd_desc",                 "故障转移后要发送的 IGMP 成员资格报告数"
  }
  ,
  {
    "UnsolicitedIPv6Neighbours",                    "主动式 IPv6 邻居公告数"
  }
  ,
  {
    "net_dl_lagbnd_ipv4_advrts_desc",               "故障转移后要发送的 IPv6 邻居公告数"
  }
  ,
  {
    "UseCarrier",                                   "MIIMON 链路状态检测方法"
  }
  ,
  {
    "net_dl_lagbnd_lnkstat_dtct_desc",              "MIIMON 链路状态检测方法"
  }
  ,
  {
    "DownDelay",                                    "从属设备禁用延迟 (毫秒)"
  }
  ,
  {
    "net_dl_lagbnd_slv_dly_time_desc",              "禁用从属设备之前等待的时间 (以毫秒为单位)。"
  }
  ,
  {
    "EM_SYS_STANDARD_TIME_MILLISEC",                "MILLISECONDS"
  }
  ,
  {
    "UpDelay",                                      "从属设备启用延迟 (毫秒)"
  }
  ,
  {
    "net_dl_lagbnd_slv_enab_dly_time_desc",         "启用从属设备之前等待的时间 (以毫秒为单位)。"
  }
  ,
  {
    "MIIMon",                                       "MII 监视频率/间隔 (毫秒)"
  }
  ,
  {
    "net_dl_lagbnd_miimon_ival_desc",               "介质独立接口监视频率/间隔 (以毫秒为单位)"
  }
  ,
  {
    "NetworkDataLinkBridgeConfig",                  "网络数据链路网桥配置"
  }
  ,
  {
    "net_dl_brdg_desc",                             "网络数据链路网桥配置"
  }
  ,
  {
    "net_dl_brdg_name_desc",                        "网桥数据链路的名称, 在目标上下文中唯一"
  }
  ,
  {
    "BrAddress",                                    "网桥地址"
  }
  ,
  {
    "net_dl_brdg_adrs_desc",                        "网桥地址"
  }
  ,
  {
    "BridgeId",                                     "桥接程序 ID"
  }
  ,
  {
    "net_dl_brdg_id_desc",                          "网桥标识"
  }
  ,
  {
    "BrRootId",                                     "根 ID"
  }
  ,
  {
    "net_dl_brdg_root_id_desc",                     "网桥根标识"
  }
  ,
  {
    "BrState",                                      "状态"
  }
  ,
  {
    "net_dl_brdg_state_desc",                       "网桥状态"
  }
  ,
  {
    "BrProtection",                                 "保护方法"
  }
  ,
  {
    "net_dl_brdg_prot_desc",                        "网桥保护方法 - stp 或 TRILL"
  }
  ,
  {
    "BrPriority",                                   "STP 优先级"
  }
  ,
  {
    "net_dl_brdg_stp_prio_desc",                    "网桥 (生成树) 优先级"
  }
  ,
  {
    "BrMaxAge",                                     "STP 最大时限"
  }
  ,
  {
    "net_dl_brdg_stp_max_age_desc",                 "网桥 (生成树) 最大时限"
  }
  ,
  {
    "BrHelloTime",                                  "STP Hello 时间"
  }
  ,
  {
    "net_dl_brdg_stp_helo_time_desc",               "网桥 (生成树) hello 时间"
  }
  ,
  {
    "BrForwardDelay",                               "网桥 STP 转发延迟"
  }
  ,
  {
    "net_dl_brdg_stp_fwd_delay_desc",               "网桥 (生成树) 转发延迟"
  }
  ,
  {
    "BrForceProtocol",                              "STP 强制协议"
  }
  ,
  {
    "net_dl_brdg_stp_force_desc",                   "网桥 (生成树) 强制协议"
  }
  ,
  {
    "BrRootCost",                                   "STP 根成本"
  }
  ,
  {
    "net_dl_brdg_stp_root_cost_desc",               "网桥 (生成树) 根成本"
  }
  ,
  {
    "NetworkDataLinkBridgeMembers",                 "网络数据链路网桥成员"
  }
  ,
  {
    "net_dl_brdg_mem_desc",                         "网桥成员资格"
  }
  ,
  {
    "net_dl_brdg_mem_name_desc",                    "网桥数据链路的名称, 在目标上下文中唯一"
  }
  ,
  {
    "BridgeMemberName",                             "网桥成员名称"
  }
  ,
  {
    "net_dl_brdg_mem_brid_desc",                    "网桥的标识"
  }
  ,
  {
    "BridgeMemberRootId",                           "根 ID"
  }
  ,
  {
    "net_dl_brdg_mem_rootid_desc",                  "网桥的根标识"
  }
  ,
  {
    "BridgeMemberPortId",                           "成员端口 ID"
  }
  ,
  {
    "net_dl_brdg_mem_portid_desc",                  "网桥成员的端口标识"
  }
  ,
  {
    "BridgeMemberState",                            "成员状态"
  }
  ,
  {
    "net_dl_brdg_mem_state_desc",                   "网桥成员的状态"
  }
  ,
  {
    "BridgeMemberMsgAgeTimer",                      "成员消息时限计时器"
  }
  ,
  {
    "net_dl_brdg_mem_msgage_timer_desc",            "网桥成员的消息时限计时器"
  }
  ,
  {
    "BridgeMemberPathCost",                         "成员路径成本"
  }
  ,
  {
    "net_dl_brdg_mem_path_cost_desc",               "网桥成员的路径成本"
  }
  ,
  {
    "BridgeMemberPriority",                         "成员优先级"
  }
  ,
  {
    "net_dl_brdg_mem_prio_desc",                    "网桥成员的优先级"
  }
  ,
  {
    "NetworkDataLinkPerformance",                   "网络数据链路性能"
  }
  ,
  {
    "net_dl_perf_desc",                             "网络数据链路的性能"
  }
  ,
  {
    "net_dl_perf_name_desc",                        "数据链路的名称, 在目标上下文中唯一"
  }
  ,
  {
    "DlInOctets",                                   "入站八进制数"
  }
  ,
  {
    "net_dl_perf_inocts_desc",                      "入站八进制的数量"
  }
  ,
  {
    "DllnPackets",                                  "入站数据包数"
  }
  ,
  {
    "net_dl_perf_inpkts_desc",                      "入站数据包的数量"
  }
  ,
  {
    "DlInDrops",                                    "入站丢包数"
  }
  ,
  {
    "net_dl_perf_indrop_desc",                      "入站丢包的数量"
  }
  ,
  {
    "DlInDropOctets",                               "入站丢包八进制数"
  }
  ,
  {
    "net_dl_perf_indrop_oct_desc",                  "入站丢包八进制的数量"
  }
  ,
  {
    "DlInBroadcasts",                               "入站广播数"
  }
  ,
  {
    "net_dl_perf_inbcast_desc",                     "入站广播的数量"
  }
  ,
  {
    "DlInBcastOctets",                              "入站广播八进制数"
  }
  ,
  {
    "net_dl_perf_inbcast_oct_desc",                 "入站广播八进制的数量"
  }
  ,
  {
    "DlInMcasts",                                   "入站多点传送数"
  }
  ,
  {
    "net_dl_perf_inmcast_desc",                     "入站多点传送的数量"
  }
  ,
  {
    "DlInMcastOctets",                              "入站多点传送八进制数"
  }
  ,
  {
    "net_dl_perf_inmcast_oct_desc",                 "入站多点传送八进制的数量"
  }
  ,
  {
    "DlInErrors",                                   "入站错误数"
  }
  ,
  {
    "net_dl_perf_inerrs_desc",                      "入站错误的数量"
  }
  ,
  {
    "DlOutOctets",                                  "出站八进制数"
  }
  ,
  {
    "net_dl_perf_outocts_desc",                     "出站八进制的数量"
  }
  ,
  {
    "DlOutPackets",                                 "出站数据包数"
  }
  ,
  {
    "net_dl_perf_outpkts_desc",                     "出站数据包的数量"
  }
  ,
  {
    "DlOutDrops",                                   "出站丢包数"
  }
  ,
  {
    "net_dl_perf_outdrps_desc",                     "出站丢包的数量"
  }
  ,
  {
    "DlOutDropOctets",                              "出站丢包八进制数"
  }
  ,
  {
    "net_dl_perf_outdrps_oct_desc",                 "出站丢包八进制的数量"
  }
  ,
  {
    "DlOutBroadcasts",                              "出站广播数"
  }
  ,
  {
    "net_dl_perf_outbcast_desc",                    "出站广播的数量"
  }
  ,
  {
    "DlOutBcastOctets",                             "出站广播八进制数"
  }
  ,
  {
    "net_dl_perf_outbcast_oct_desc",                "出站广播八进制的数量"
  }
  ,
  {
    "DlOutMcasts",                                  "出站多点传送数"
  }
  ,
  {
    "net_dl_perf_outmcast_desc",                    "出站多点传送的数量"
  }
  ,
  {
    "DlOutMcastOctets",                             "出站多点传送八进制数"
  }
  ,
  {
    "net_dl_perf_outmcast_oct_desc",                "出站多点传送八进制的数量"
  }
  ,
  {
    "DlOutErrors",                                  "出站错误数"
  }
  ,
  {
    "net_dl_perf_outerrs_desc",                     "出站错误的数量"
  }
  ,
  {
    "DlCollisions",                                 "冲突"
  }
  ,
  {
    "net_dl_perf_cols_desc",                        "冲突数"
  }
  ,
  {
    "DlState",                                      "状态"
  }
  ,
  {
    "net_dl_perf_state_desc",                       "数据链路的状态"
  }
  ,
  {
    "net_dl_perf_status_desc",                      "数据链路的状态"
  }
  ,
  {
    "DlInOctetsRate",                               "入站八进制速率"
  }
  ,
  {
    "net_dl_perf_inoctrate_desc",                   "入站八进制的速率"
  }
  ,
  {
    "DlOutOctetsRate",                              "出站八进制速率"
  }
  ,
  {
    "net_dl_perf_outoctrate_desc",                  "出站八进制的速率"
  }
  ,
  {
    "NetworkDataLinkBandwidth",                     "网络数据链路带宽"
  }
  ,
  {
    "net_dl_bw_desc",                               "数据链路带宽"
  }
  ,
  {
    "net_dl_bw_name_desc",                          "数据链路的名称, 在目标上下文中唯一"
  }
  ,
  {
    "FlowName",                                     "数据链路流名称"
  }
  ,
  {
    "net_dl_bw_flowname_desc",                      "数据链路流的名称"
  }
  ,
  {
    "MaxBandwidth",                                 "数据链路最大带宽 (以 Kbps 为单位)"
  }
  ,
  {
    "net_dl_bw_flow_maxbw_desc",                    "数据链路的最大带宽 (以 Kbps 为单位)"
  }
  ,
  {
    "EM_SYS_STANDARD_RATE_KBPS",                    "KBPS"
  }
  ,
  {
    "BandwidthPriority",                            "数据链路相对带宽优先级"
  }
  ,
  {
    "net_dl_bw_prio_desc",                          "数据链路的相对带宽优先级"
  }
  ,
  {
    "DSField",                                      "数据链路差异化服务字段"
  }
  ,
  {
    "net_dl_bw_ds_desc",                            "数据链路的差异化服务字段"
  }
  ,
  {
    "DlBwLocalPort",                                "由本地端口指定的服务"
  }
  ,
  {
    "net_dl_bw_localport_desc",                     "由本地端口指定的服务"
  }
  ,
  {
    "DlBwRemotePort",                               "由远程端口指定的服务"
  }
  ,
  {
    "net_dl_bw_rmtport_desc",                       "由远程端口指定的服务"
  }
  ,
  {
    "DlBwLocalAddress",                             "流的本地地址"
  }
  ,
  {
    "net_dl_bw_loc_addr_desc",                      "与流关联的本地地址"
  }
  ,
  {
    "DlBwRemoteAddress",                            "流的远程地址"
  }
  ,
  {
    "net_dl_bw_rmt_addr_desc",                      "与流关联的远程地址"
  }
  ,
  {
    "DlBwTransport",                                "数据链路传输协议"
  }
  ,
  {
    "net_dl_bw_transport_desc",                     "与带宽流关联的传输协议"
  }
  ,
  {
    "NetworkInterfaceTgtComp",                      "网络接口"
  }
  ,
  {
    "net_ifc_tc_desc",                              "网络接口目标组件"
  }
  ,
  {
    "InterfaceName",                                "接口名称"
  }
  ,
  {
    "net_ifc_tc_name_desc",                         "接口名称, 用于唯一标识该接口。"
  }
  ,
  {
    "IfFlags",                                      "接口标记"
  }
  ,
  {
    "net_ifc_tc_flags_desc",                        "接口的标记"
  }
  ,
  {
    "IfIPAddress",                                  "IP 地址"
  }
  ,
  {
    "net_ifc_tc_ipaddr_desc",                       "接口的 IP 地址"
  }
  ,
  {
    "IfSubnetMask",                                 "子网掩码"
  }
  ,
  {
    "net_ifc_tc_ipmask_desc",                       "接口的子网掩码"
  }
  ,
  {
    "IfIsDHCP",                                     "通过 DHCP"
  }
  ,
  {
    "net_ifc_tc_isdhcp_desc",                       "指示此接口 IP 地址是否通过 DHCP 进行配置"
  }
  ,
  {
    "IfIsIPMPLink",                                 "是 IPMP"
  }
  ,
  {
    "net_ifc_tc_isipmp_desc",                       "指示此接口是否为 IPMP 组"
  }
  ,
  {
    "IfZoneName",                                   "关联的容器"
  }
  ,
  {
    "net_ifc_tc_zone_desc",                         "此接口将分配到的区的名称。仅限 Solaris。"
  }
  ,
  {
    "IfState",                                      "接口状态"
  }
  ,
  {
    "net_ifc_tc_state_desc",                        "接口状态"
  }
  ,
  {
    "IfIsFailover",                                 "故障转移"
  }
  ,
  {
    "net_ifc_tc_fover_desc",                        "指示是否为故障转移接口。"
  }
  ,
  {
    "IfIsStandby",                                  "备用"
  }
  ,
  {
    "net_ifc_tc_stdby_desc",                        "指示是否为备用接口。"
  }
  ,
  {
    "IfIsDeprecated",                               "已废弃"
  }
  ,
  {
    "net_ifc_tc_deprecated_desc",                   "指示是否为已废弃接口。"
  }
  ,
  {
    "IfLogicalInterfaceID",                         "逻辑接口 ID"
  }
  ,
  {
    "net_ifc_tc_log_ifc_desc",                      "逻辑接口 ID, 空值表示物理接口"
  }
  ,
  {
    "IfOver",                                       "与真实接口关联"
  }
  ,
  {
    "net_ifc_tc_over_ifc_desc",                     "对于逻辑接口, 为锚定物理接口的名称。"
  }
  ,
  {
    "IfIPMPGroup",                                  "IPMP 组名"
  }
  ,
  {
    "net_ifc_tc_ipmp_desc",                         "接口所属的 IPMP 组的名称"
  }
  ,
  {
    "IfPersistAcrossReboot",                        "配置在重新引导时保留"
  }
  ,
  {
    "net_ifc_tc_persist_desc",                      "重新引导时是否保留接口配置"
  }
  ,
  {
    "NetworkInterfaceIPv6AddrsConfig",              "网络接口 IPv6 地址"
  }
  ,
  {
    "net_ifc_ipv6_desc",                            "网络接口 IPv6 地址配置"
  }
  ,
  {
    "I6InterfaceName",                              "接口名称"
  }
  ,
  {
    "net_ifc_ipv6_name_desc",                       "接口名称。例如 net0, e1000g0 等"
  }
  ,
  {
    "I6Flags",                                      "接口标记"
  }
  ,
  {
    "net_ifc_ipv6_flags_desc",                      "与接口关联的标记。"
  }
  ,
  {
    "I6IPAddress",                                  "IP 地址"
  }
  ,
  {
    "net_ifc_ipv6_addrs_desc",                      "与接口相关联的 IPv6 地址。"
  }
  ,
  {
    "EM_SYS_STANDARD_IPV6_NA",                      "NA"
  }
  ,
  {
    "I6Scope",                                      "地址范围"
  }
  ,
  {
    "net_ifc_ipv6_scope_desc",                      "与地址相关联的 IPv6 范围。"
  }
  ,
  {
    "NetworkInterfaceMPDataAddrsConfig",            "网络接口多路径数据地址"
  }
  ,
  {
    "net_ifc_mp_desc",                              "接口多路径配置"
  }
  ,
  {
    "IPMPGroupName",                                "组名"
  }
  ,
  {
    "net_ifc_mp_name_desc",                         "IPMP 组名。例如 sc_grp0 等"
  }
  ,
  {
    "IPMPInterfaceName",                            "接口名称"
  }
  ,
  {
    "net_ifc_mp_ifcname_desc",                      "IPMP 组的成员的接口名称。"
  }
  ,
  {
    "IPMPIPAddress",                                "IP 地址"
  }
  ,
  {
    "net_ifc_mp_ipaddr_desc",                       "与接口相关联的 IP 地址。"
  }
  ,
  {
    "NetworkInterfaceBandwidth",                    "网络接口带宽"
  }
  ,
  {
    "net_ifc_bw_desc",                              "网络接口带宽"
  }
  ,
  {
    "IfcBwInterfaceName",                           "接口名称"
  }
  ,
  {
    "net_ifc_bw_name_desc",                         "接口名称, 用于唯一标识该接口。"
  }
  ,
  {
    "IfcBwSpeed",                                   "带宽 (kbps)"
  }
  ,
  {
    "net_ifc_bw_speed_desc",                        "接口速度 (以 kbps 为单位)。"
  }
  ,
  {
    "IfcBwInputAverage",                            "10 分钟输入平均值"
  }
  ,
  {
    "net_ifc_bw_inavg_desc",                        "过去 10 分钟内的平均网络输入速度 (以 KB/秒为单位)"
  }
  ,
  {
    "IfcBwOutputAverage",                           "10 分钟输出平均值"
  }
  ,
  {
    "net_ifc_bw_outavg_desc",                       "过去 10 分钟内的平均网络输出速度 (以 KB/秒为单位)"
  }
  ,
  {
    "IfcBwIOAverage",                               "10 分钟输入/输出平均值"
  }
  ,
  {
    "net_ifc_bw_avg_desc",                          "计算得出的过去 10 分钟内的平均速度 (网络输入和输出速度的平均值), 以 KB/秒为单位"
  }
  ,
  {
    "IfcBwIOAveragePercentage",                     "10 分钟百分比活动平均值"
  }
  ,
  {
    "net_ifc_bw_avg_pct_desc",                      "过去 10 分钟内的平均网络 I/O 带宽百分比。"
  }
  ,
  {
    "EM_SYS_STANDARD_PERCENT_PERCENT",              "PERCENTAGE"
  }
  ,
  {
    "IfcBwIoErrorPercentage",                       "输入/输出错误百分比"
  }
  ,
  {
    "net_ifc_bw_err_pct_desc",                      "输入和输出接口错误的百分比"
  }
  ,
  {
    "IfcBwInputErrorPercentage",                    "输入错误百分比"
  }
  ,
  {
    "net_ifc_bw_inerr_pct_desc",                    "接口输入错误的百分比"
  }
  ,
  {
    "IfcBwOutputErrorPercentage",                   "输出错误百分比"
  }
  ,
  {
    "net_ifc_bw_outerr_pct_desc",                   "接口输出错误的百分比"
  }
  ,
  {
    "CollisionsPercentage",                         "冲突百分比"
  }
  ,
  {
    "net_ifc_bw_coll_pct_desc",                     "接口冲突的百分比"
  }
  ,
  {
    "NetworkInterfacePerformance",                  "网络接口性能"
  }
  ,
  {
    "net_ifc_perf_desc",                            "网络接口性能"
  }
  ,
  {
    "IfcInterfaceName",                             "接口名称"
  }
  ,
  {
    "net_ifc_perf_name_desc",                       "接口的名称, 在目标上下文中唯一"
  }
  ,
  {
    "IfcInOctets",                                  "入站八进制数"
  }
  ,
  {
    "net_ifc_perf_inocts_desc",                     "入站八进制的数量"
  }
  ,
  {
    "IfcInPackets",                                 "入站数据包数"
  }
  ,
  {
    "net_ifc_perf_inpkts_desc",                     "入站数据包的数量"
  }
  ,
  {
    "IfcInErrors",                                  "入站错误数"
  }
  ,
  {
    "net_ifc_perf_inerrs_desc",                     "入站错误的数量"
  }
  ,
  {
    "IfcInDrops",                                   "入站丢包数"
  }
  ,
  {
    "net_ifc_perf_indrop_desc",                     "入站丢包的数量"
  }
  ,
  {
    "IfcInOverruns",                                "入站溢出数"
  }
  ,
  {
    "net_ifc_perf_inover_desc",                     "入站溢出的数量"
  }
  ,
  {
    "IfcInFrame",                                   "帧错误数"
  }
  ,
  {
    "net_ifc_perf_inframe_desc",                    "入站帧错误的数量"
  }
  ,
  {
    "IfcOutOctets",                                 "出站八进制数"
  }
  ,
  {
    "net_ifc_perf_outocts_desc",                    "出站八进制的数量"
  }
  ,
  {
    "IfcOutPackets",                                "出站数据包数"
  }
  ,
  {
    "net_ifc_perf_outpkts_desc",                    "出站数据包的数量"
  }
  ,
  {
    "IfcOutErrors",                                 "出站错误数"
  }
  ,
  {
    "net_ifc_perf_outerrs_desc",                    "出站错误的数量"
  }
  ,
  {
    "IfcOutDrops",                                  "出站丢包数"
  }
  ,
  {
    "net_ifc_perf_outdrop_desc",                    "出站丢包的数量"
  }
  ,
  {
    "IfcOutOverruns",                               "出站溢出数"
  }
  ,
  {
    "IfcOutCarrier",                                "出站运营商错误数"
  }
  ,
  {
    "net_ifc_perf_outcarr_desc",                    "出站运营商错误的数量"
  }
  ,
  {
    "IfcCollisions",                                "冲突"
  }
  ,
  {
    "net_ifc_perf_colls_desc",                      "冲突数"
  }
  ,
  {
    "IfcState",                                     "状态"
  }
  ,
  {
    "net_ifc_perf_state_desc",                      "接口的状态: UNKNOWN, OK, FAULTED, DEGRADED 等"
  }
  ,
  {
    "IfcStatus",                                    "状态"
  }
  ,
  {
    "net_ifc_perf_status_desc",                     "接口的状态: UP, DOWN, STARTING, STOPPING, MAINTENANCE 等"
  }
  ,
  {
    "ifc_up",                                       "接口已启动"
  }
  ,
  {
    "ifc_up_desc",                                  "接口状态转换为启动"
  }
  ,
  {
    "ifc_not_up",                                   "接口未启动"
  }
  ,
  {
    "ifc_not_up_desc",                              "接口状态已从启动转换"
  }
  ,
  {
    "IfcInOctetsRate",                              "入站八进制速率"
  }
  ,
  {
    "net_ifc_perf_inocts_rate_desc",                "入站八进制的速率"
  }
  ,
  {
    "IfcOutOctetsRate",                             "出站八进制速率"
  }
  ,
  {
    "net_ifc_perf_outocts_rate_desc",               "出站八进制的速率"
  }
  ,
  {
    "network_arp_cache",                            "网络接口 ARP 高速缓存"
  }
  ,
  {
    "arp_cache_desc",                               "ARP 高速缓存"
  }
  ,
  {
    "arp_cache_interface_name",                     "接口名称"
  }
  ,
  {
    "arp_cache_ifc_name_desc",                      "与条目关联的接口名称"
  }
  ,
  {
    "arp_cache_ip_address",                         "IP 地址"
  }
  ,
  {
    "arp_cache_ip_addr_desc",                       "与条目关联的 IP 地址"
  }
  ,
  {
    "arp_cache_physical_address",                   "物理地址"
  }
  ,
  {
    "arp_cache_phys_addr_desc",                     "与条目关联的物理地址"
  }
  ,
  {
    "arp_cache_flags",                              "标记"
  }
  ,
  {
    "arp_cache_flags_desc",                         "与条目关联的标记"
  }
  ,
  {
    "ArpCheck",                                     "检查 IP 的 ARP"
  }
  ,
  {
    "arp_check_desc",                               "实时 ARP 检查"
  }
  ,
  {
    "IpAddress",                                    "IP 地址"
  }
  ,
  {
    "arp_check_ip_addr_desc",                       "IP 地址"
  }
  ,
  {
    "PhysAddr",                                     "物理地址"
  }
  ,
  {
    "arp_check_phys_addr_desc",                     "物理地址"
  }
  ,
  {
    "Interface",                                    "接口名称"
  }
  ,
  {
    "arp_check_ifc_name_desc",                      "接口名称"
  }
  ,
  {
    "MediaType",                                    "介质类型"
  }
  ,
  {
    "arp_check_media_desc",                         "介质类型"
  }
  ,
  {
    "Flags",                                        "ARP 标记"
  }
  ,
  {
    "arp_check_flags_desc",                         "ARP 条目标记"
  }
  ,
  {
    "network_routes",                               "网络路由"
  }
  ,
  {
    "net_routes_desc",                              "网络静态路由"
  }
  ,
  {
    "routes_network_addr",                          "网络地址"
  }
  ,
  {
    "net_routes_addr_desc",                         "与路由关联的网络地址"
  }
  ,
  {
    "routes_network_mask",                          "网络掩码"
  }
  ,
  {
    "net_routes_mask_desc",                         "与路由关联的网络掩码"
  }
  ,
  {
    "routes_network_gateway",                       "网络网关"
  }
  ,
  {
    "net_routes_gw_desc",                           "与路由关联的网络网关"
  }
  ,
  {
    "routes_additional_info",                       "附加信息"
  }
  ,
  {
    "net_routes_addl_desc",                         "与路由关联的附加信息"
  }
  ,
  {
    "component_info_config",                        "组件配置"
  }
  ,
  {
    "ComponentInfoConfigTargetComponentDescription", "组件配置"
  }
  ,
  {
    "component_info_config_compid",                 "组件标识符"
  }
  ,
  {
    "ComponentIdDescription",                       "组件标识符"
  }
  ,
  {
    "EM_SYS_STANDARD_NA_NA",                        "NA"
  }
  ,
  {
    "component_info_config_parent_compid",          "父组件标识符"
  }
  ,
  {
    "ComponentParentIdDescription",                 "父组件标识符"
  }
  ,
  {
    "component_info_config_serial",                 "序列号"
  }
  ,
  {
    "SerialNumberDescription",                      "序列号"
  }
  ,
  {
    "component_info_config_part",                   "部件号"
  }
  ,
  {
    "PartNumberDescription",                        "部件号"
  }
  ,
  {
    "component_info_config_manufacturer",           "制造商"
  }
  ,
  {
    "ManufacturerDescription",                      "制造商"
  }
  ,
  {
    "component_info_config_description",            "说明"
  }
  ,
  {
    "DescriptionDescription",                       "说明"
  }
  ,
  {
    "component_info_config_version",                "版本"
  }
  ,
  {
    "VersionDescription",                           "版本"
  }
  ,
  {
    "component_info_config_model",                  "型号"
  }
  ,
  {
    "ModelDescription",                             "型号"
  }
  ,
  {
    "component_info_config_fru",                    "是 FRU"
  }
  ,
  {
    "IsFRUDescription",                             "组件是 FRU"
  }
  ,
  {
    "PhysicalClass",                                "物理分类"
  }
  ,
  {
    "PhysicalClassDescription",                     "物理分类"
  }
  ,
  {
    "component_info_config_internallocationid",     "内部位置标识符"
  }
  ,
  {
    "InternalLocationIdDescription",                "内部位置标识符"
  }
  ,
  {
    "PhysicalParentRelPos",                         "物理父相对位置"
  }
  ,
  {
    "PhysicalParentRelPosDescription",              "物理父相对位置"
  }
  ,
  {
    "PhysicalParentRelPosExt",                      "物理父相对位置扩展"
  }
  ,
  {
    "PhysicalParentRelPosExtDescription",           "物理父相对位置扩展"
  }
  ,
  {
    "component_state",                              "组件状态"
  }
  ,
  {
    "ComponentStateDescription",                    "组件状态"
  }
  ,
  {
    "component_state_state",                        "组件状态"
  }
  ,
  {
    "component_state_error_detail",                 "错误详细信息"
  }
  ,
  {
    "ErrorDetailDescription",                       "错误详细信息"
  }
  ,
  {
    "component_summary_config",                     "组件概要配置"
  }
  ,
  {
    "ComponentSummaryConfigDescription",            "组件概要配置"
  }
  ,
  {
    "component_summary_config_type",                "类型"
  }
  ,
  {
    "PhysicalClassTypeDescription",                 "类型"
  }
  ,
  {
    "component_summary_config_maxcomponents",       "最大组件数"
  }
  ,
  {
    "MaxComponentsDescription",                     "最大组件数"
  }
  ,
  {
    "component_summary_config_installedcomps",      "安装的组件数"
  }
  ,
  {
    "InstalledComponentsDescription",               "安装的组件数"
  }
  ,
  {
    "component_power_supply",                       "组件电源"
  }
  ,
  {
    "ComponentPowerSupplyConfigDescription",        "组件电源"
  }
  ,
  {
    "component_power_supply_input_power",           "输入功率"
  }
  ,
  {
    "InputPowerDescription",                        "输入功率"
  }
  ,
  {
    "component_power_supply_output_power",          "输出功率 (瓦特)"
  }
  ,
  {
    "OutputPowerInWattsDescription",                "输出功率 (以瓦特为单位)"
  }
  ,
  {
    "EM_SYS_STANDARD_POWER_WATT",                   "瓦特"
  }
  ,
  {
    "component_faults",                             "组件故障"
  }
  ,
  {
    "ComponentFaultsDescription",                   "组件故障"
  }
  ,
  {
    "component_faults_uuid",                        "未解决问题 UUID"
  }
  ,
  {
    "OpenProblemUUIDDescription",                   "未解决问题 UUID"
  }
  ,
  {
    "component_faults_component_name",              "组件名"
  }
  ,
  {
    "ComponentNameDescription",                     "组件名"
  }
  ,
  {
    "component_faults_problem_occurance",           "问题发生时间"
  }
  ,
  {
    "ProblemOccurrenceTimeDescription",             "问题发生时间"
  }
  ,
  {
    "component_faults_component_subsystem",         "组件子系统"
  }
  ,
  {
    "ComponentSubsystemDescription",                "组件子系统"
  }
  ,
  {
    "component_faults_description",                 "未解决问题说明"
  }
  ,
  {
    "OpenProblemDescriptionDescription",            "未解决问题说明"
  }
  ,
  {
    "component_faults_probability",                 "未解决问题概率"
  }
  ,
  {
    "OpenProblemProbabilityDescription",            "未解决问题概率"
  }
  ,
  {
    "component_faults_part_number",                 "组件部件号"
  }
  ,
  {
    "ComponentPartNumberDescription",               "组件部件号"
  }
  ,
  {
    "component_faults_serial_number",               "组件序列号"
  }
  ,
  {
    "ComponentSerialNumberDescription",             "组件序列号"
  }
  ,
  {
    "component_faults_reference_document",          "未解决问题参考文档"
  }
  ,
  {
    "OpenProblemRefDocDescription",                 "未解决问题参考文档"
  }
  ,
  {
    "component_faults_status",                      "未解决问题状态"
  }
  ,
  {
    "OpenProblemStatusDescription",                 "未解决问题状态"
  }
  ,
  {
    "disk_component_config",                        "磁盘组件配置"
  }
  ,
  {
    "DiskComponentConfigDescription",               "磁盘组件配置"
  }
  ,
  {
    "disk_component_config_size_bytes",             "大小 (GB)"
  }
  ,
  {
    "SizeInGBDescription",                          "大小 (以 GB 为单位)"
  }
  ,
  {
    "EM_SYS_STANDARD_DATASIZE_GB",                  "GB"
  }
  ,
  {
    "disk_component_config_use",                    "磁盘类型"
  }
  ,
  {
    "USEDescription",                               "磁盘类型"
  }
  ,
  {
    "response",                                     "响应"
  }
  ,
  {
    "response_status",                              "状态"
  }
  ,
  {
    "Capabilities",                                 "目标容量"
  }
  ,
  {
    "capabilities_type",                            "类型"
  }
  ,
  {
    "capabilities_name",                            "名称"
  }
  ,
  {
    "capabilities_priority",                        "优先级"
  }
  ,
  {
    "capabilities_disable_flag",                    "禁用"
  }
  ,
  {
    "correlation_identifier",                       "关联标识符"
  }
  ,
  {
    "correlation_key",                              "关联键"
  }
  ,
  {
    "correlation_value",                            "关联值"
  }
  ,
  {
    "system_summary_config",                        "系统概要配置"
  }
  ,
  {
    "SysSummaryDescription",                        "系统概要配置"
  }
  ,
  {
    "system_summary_config_name",                   "名称"
  }
  ,
  {
    "NameDescription",                              "名称"
  }
  ,
  {
    "system_summary_config_identifier",             "标识符"
  }
  ,
  {
    "IdentifierDescription",                        "标识符"
  }
  ,
  {
    "system_summary_config_model",                  "型号"
  }
  ,
  {
    "system_summary_config_contact",                "联系人"
  }
  ,
  {
    "ContactDescription",                           "联系人"
  }
  ,
  {
    "system_summary_config_location",               "位置"
  }
  ,
  {
    "LocationDescription",                          "位置"
  }
  ,
  {
    "system_summary_config_manufacturer",           "制造商"
  }
  ,
  {
    "system_summary_config_serial_number",          "序列号"
  }
  ,
  {
    "system_summary_config_part_number",            "部件号"
  }
  ,
  {
    "system_summary_config_arch",                   "体系结构"
  }
  ,
  {
    "ArchitectureDescription",                      "体系结构"
  }
  ,
  {
    "system_summary_config_ilom_mac_addr",          "ILOM MAC 地址"
  }
  ,
  {
    "IlomMacAddressDescription",                    "ILOM MAC 地址"
  }
  ,
  {
    "system_summary_config_ilom_ip_addr",           "ILOM IP 地址"
  }
  ,
  {
    "IlomIPAddressDescription",                     "ILOM IP 地址"
  }
  ,
  {
    "system_summary_config_total_memory",           "内存总量"
  }
  ,
  {
    "TotalMemoryDescription",                       "内存总量"
  }
  ,
  {
    "system_summary_config_num_cores",              "核心数量"
  }
  ,
  {
    "NumCoresDescription",                          "核心数量"
  }
  ,
  {
    "system_summary_config_host_mac_addr",          "主机 MAC 地址"
  }
  ,
  {
    "HostMacAddressDescription",                    "主机 MAC 地址"
  }
  ,
  {
    "system_summary_config_is_pdom_container",      "定向到 PDOM 容器"
  }
  ,
  {
    "IsPdomContainerDescription",                   "定向到 PDOM 容器"
  }
  ,
  {
    "host_policy_config",                           "主机策略配置"
  }
  ,
  {
    "HostPolicyConfigDescription",                  "主机策略配置"
  }
  ,
  {
    "host_policy_config_policy_name",               "策略名称"
  }
  ,
  {
    "PolicyConfigPolicyDescription",                "策略名称"
  }
  ,
  {
    "host_policy_config_policy_value",              "策略值"
  }
  ,
  {
    "PolicyValueDescription",                       "策略值"
  }
  ,
  {
    "post_settings_config",                         "开机自检配置"
  }
  ,
  {
    "POSTSettingsConfigDescription",                "开机自检配置"
  }
  ,
  {
    "post_setting_config_settings_name",            "设置名称"
  }
  ,
  {
    "PostSettingConfigDescription",                 "设置名称"
  }
  ,
  {
    "post_settings_config_settings_value",          "设置值"
  }
  ,
  {
    "SettingValueDescription",                      "设置值"
  }
  ,
  {
    "system_status",                                "系统状态"
  }
  ,
  {
    "SystemStatusDescription",                      "系统状态"
  }
  ,
  {
    "system_status_locator_light",                  "定位器灯"
  }
  ,
  {
    "LocatorLightDescription",                      "定位器灯"
  }
  ,
  {
    "system_status_key_switch",                     "关键交换机"
  }
  ,
  {
    "KeySwitchDescription",                         "关键交换机"
  }
  ,
  {
    "system_status_health_status",                  "健康状况"
  }
  ,
  {
    "HealthStatusDescription",                      "健康状况"
  }
  ,
  {
    "system_status_sensor_status",                  "传感器状态"
  }
  ,
  {
    "SensorStatusDescription",                      "传感器状态"
  }
  ,
  {
    "system_status_sp_uptime",                      "服务处理器运行时间"
  }
  ,
  {
    "SPUptimeDescription",                          "服务处理器运行时间"
  }
  ,
  {
    "system_status_power_status",                   "电源状态"
  }
  ,
  {
    "PowerStatusDescription",                       "电源状态"
  }
  ,
  {
    "system_status_os_status",                      "操作系统状态"
  }
  ,
  {
    "OSStatusDescription",                          "操作系统状态"
  }
  ,
  {
    "system_status_hmp_status",                     "HMP 状态"
  }
  ,
  {
    "HMPStatusDescription",                         "HMP 状态"
  }
  ,
  {
    "system_status_avg_fanspeedPct",                "平均风扇速度百分比"
  }
  ,
  {
    "sp_config",                                    "服务处理器配置"
  }
  ,
  {
    "SPConfigDescription",                          "服务处理器配置"
  }
  ,
  {
    "sp_config_timezone",                           "时区"
  }
  ,
  {
    "TimeZoneDescription",                          "时区"
  }
  ,
  {
    "sp_config_use_ntpserver",                      "使用 NTP 服务器"
  }
  ,
  {
    "UseNTPServerDescription",                      "使用 NTP 服务器"
  }
  ,
  {
    "sp_config_chk_presence",                       "检查物理存在"
  }
  ,
  {
    "CheckPhysicalPresenceDescription",             "检查物理存在"
  }
  ,
  {
    "sp_config_cur_hostname",                       "当前主机名"
  }
  ,
  {
    "CurHostNameDescription",                       "当前主机名"
  }
  ,
  {
    "sp_config_sp_hostname",                        "SP 主机名"
  }
  ,
  {
    "SPHostnameDescription",                        "SP 主机名"
  }
  ,
  {
    "sp_config_reset",                              "重设为默认值"
  }
  ,
  {
    "ResetToDefaultsDescription",                   "重置为默认值"
  }
  ,
  {
    "sp_status",                                    "服务处理器状态"
  }
  ,
  {
    "SPStatusDescription",                          "服务处理器状态"
  }
  ,
  {
    "sp_status_datetime",                           "日期时间"
  }
  ,
  {
    "DateTimeDescription",                          "日期时间"
  }
  ,
  {
    "EM_SYS_STANDARD_DATE_NA",                      "NA"
  }
  ,
  {
    "sp_status_uptime",                             "运行时间"
  }
  ,
  {
    "UptimeDescription",                            "运行时间"
  }
  ,
  {
    "sp_clients_config",                            "服务处理器客户机"
  }
  ,
  {
    "SPClientsDescription",                         "服务处理器客户机"
  }
  ,
  {
    "sp_clients_config_name",                       "客户机名称"
  }
  ,
  {
    "ClientNameDescription",                        "客户机名称"
  }
  ,
  {
    "sp_clients_config_address",                    "客户机地址"
  }
  ,
  {
    "ClientAddressDescription",                     "客户机地址"
  }
  ,
  {
    "sp_clients_config_port",                       "客户机端口"
  }
  ,
  {
    "ClientPortDescription",                        "客户机端口"
  }
  ,
  {
    "sp_clients_config_state",                      "客户机状态"
  }
  ,
  {
    "ClientStateDescription",                       "客户机状态"
  }
  ,
  {
    "sp_clients_config_default_role",               "默认角色"
  }
  ,
  {
    "DefaultRoleDescription",                       "默认角色"
  }
  ,
  {
    "sp_clients_config_profile",                    "客户机概要信息"
  }
  ,
  {
    "ClientProfileDescription",                     "客户机概要信息"
  }
  ,
  {
    "sp_clients_config_debug_event_level",          "用于验证的调试事件级别模块"
  }
  ,
  {
    "DebugEventLevelDescription",                   "用于验证的调试事件级别模块"
  }
  ,
  {
    "sp_clients_config_strict_cert_valid_mode",     "严格证书验证模式"
  }
  ,
  {
    "StrictCertValidModeDescription",               "严格证书验证模式"
  }
  ,
  {
    "sp_clients_config_timeout_in_secs",            "超时 (以秒为单位)"
  }
  ,
  {
    "TimeoutInSecsDescription",                     "超时 (以秒为单位)"
  }
  ,
  {
    "EM_SYS_STANDARD_TIME_SEC",                     "SECOND"
  }
  ,
  {
    "sp_client_properties_config",                  "服务处理器客户机属性"
  }
  ,
  {
    "SPClientsPropDescription",                     "服务处理器客户机属性"
  }
  ,
  {
    "ClientsConfigPolicyDescription",               "客户机名称"
  }
  ,
  {
    "sp_client_properties_config_key",              "客户机关键字"
  }
  ,
  {
    "ClientPropConfigDescription",                  "客户机关键字"
  }
  ,
  {
    "sp_client_properties_config_value",            "客户机值"
  }
  ,
  {
    "ClientValueDescription",                       "客户机值"
  }
  ,
  {
    "sp_alert_config",                              "预警配置"
  }
  ,
  {
    "SPAlertDescription",                           "预警配置"
  }
  ,
  {
    "sp_alert_config_alert_name",                   "预警名称"
  }
  ,
  {
    "AlertConfigDescription",                       "预警名称"
  }
  ,
  {
    "sp_alert_config_type",                         "预警类型"
  }
  ,
  {
    "AlertTypeDescription",                         "预警类型"
  }
  ,
  {
    "sp_alert_config_level",                        "预警级别"
  }
  ,
  {
    "AlertLevelDescription",                        "预警级别"
  }
  ,
  {
    "sp_alert_config_dest_address",                 "目标地址"
  }
  ,
  {
    "AlertConfigAddressDescription",                "目标地址"
  }
  ,
  {
    "sp_alert_config_dest_port",                    "目标端口"
  }
  ,
  {
    "DestinationPortDescription",                   "目标端口"
  }
  ,
  {
    "sp_alert_config_snmp_version",                 "SNMP 版本"
  }
  ,
  {
    "SNMPVersionDescription",                       "SNMP 版本"
  }
  ,
  {
    "sp_alert_config_community",                    "团体"
  }
  ,
  {
    "CommunityDescription",                         "团体"
  }
  ,
  {
    "sp_services_config",                           "服务处理器服务"
  }
  ,
  {
    "SPServicesDescription",                        "服务处理器服务"
  }
  ,
  {
    "sp_service_config_name",                       "服务名"
  }
  ,
  {
    "ServiceConfigNameDescription",                 "服务名"
  }
  ,
  {
    "sp_service_config_status",                     "服务状态"
  }
  ,
  {
    "ServiceStatusDescription",                     "服务状态"
  }
  ,
  {
    "sp_service_config_port",                       "服务端口"
  }
  ,
  {
    "ServicePortDescription",                       "服务端口"
  }
  ,
  {
    "sp_service_config_timeout_in_min",             "超时 (以分钟为单位)"
  }
  ,
  {
    "TimeoutInMinDescription",                      "超时 (以分钟为单位)"
  }
  ,
  {
    "EM_SYS_STANDARD_TIME_MINUTE",                  "MINUTES"
  }
  ,
  {
    "sp_service_properties_config",                 "服务处理器服务属性"
  }
  ,
  {
    "SPServicePropDescription",                     "服务处理器服务属性"
  }
  ,
  {
    "sp_service_properties_config_key",             "服务关键字"
  }
  ,
  {
    "ServicePropConfigKeyDescription",              "服务关键字"
  }
  ,
  {
    "sp_service_properties_config_value",           "服务值"
  }
  ,
  {
    "ServiceValueDescription",                      "服务值"
  }
  ,
  {
    "sp_usrdomain_config",                          "服务处理器客户机用户域"
  }
  ,
  {
    "SPUserDomainDescription",                      "服务处理器客户机用户域"
  }
  ,
  {
    "ClientsConfigNameDescription",                 "客户机名称"
  }
  ,
  {
    "sp_usrdomain_config_name",                     "用户域名"
  }
  ,
  {
    "UsrdomainConfigNameDescription",               "用户域名"
  }
  ,
  {
    "sp_usrdomain_config_dom",                      "用户域"
  }
  ,
  {
    "UserDomainDescription",                        "用户域"
  }
  ,
  {
    "sp_dnsloc_config",                             "服务处理器客户机 DNS 定位器服务"
  }
  ,
  {
    "SPDnsDescription",                             "服务处理器 DNS 定位器服务"
  }
  ,
  {
    "sp_dnsloc_config_name",                        "DNS 定位器名称"
  }
  ,
  {
    "DnslocConfigNameDescription",                  "DNS 定位器名称"
  }
  ,
  {
    "sp_dnsloc_config_serv",                        "DNS 定位器服务"
  }
  ,
  {
    "sp_group_config",                              "服务处理器客户机组"
  }
  ,
  {
    "SPGroupDescription",                           "服务处理器客户机组"
  }
  ,
  {
    "sp_group_config_cname",                        "客户机名称"
  }
  ,
  {
    "GroupConfigNameDescription",                   "客户机名称"
  }
  ,
  {
    "sp_group_config_gpid",                         "组 ID"
  }
  ,
  {
    "GroupConfigGroupIDDescription",                "组 ID"
  }
  ,
  {
    "sp_group_config_gpname",                       "组名"
  }
  ,
  {
    "GroupConfigGpnameDescription",                 "组名"
  }
  ,
  {
    "sp_group_config_roles",                        "组角色"
  }
  ,
  {
    "GroupRolesDescription",                        "组角色"
  }
  ,
  {
    "sp_group_config_profile",                      "组概要信息"
  }
  ,
  {
    "GroupProfileDescription",                      "组概要信息"
  }
  ,
  {
    "sp_group_config_iscustom",                     "是定制组?"
  }
  ,
  {
    "GroupIsCustomDescription",                     "是定制组?"
  }
  ,
  {
    "security_cert_config",                         "安全证书配置"
  }
  ,
  {
    "security_cert_config_desc",                    "安全证书配置"
  }
  ,
  {
    "security_cert_config_parent",                  "服务/客户机名称"
  }
  ,
  {
    "security_cert_config_parent_desc",             "服务/客户机名称"
  }
  ,
  {
    "security_cert_config_name",                    "名称"
  }
  ,
  {
    "pci_device_config_desc",                       "名称"
  }
  ,
  {
    "security_cert_config_status",                  "状态"
  }
  ,
  {
    "security_cert_config_status_desc",             "证书文件状态"
  }
  ,
  {
    "security_cert_config_issuer",                  "发布者"
  }
  ,
  {
    "security_cert_config_issuer_desc",             "证书发布者"
  }
  ,
  {
    "security_cert_config_subject",                 "主题"
  }
  ,
  {
    "security_cert_config_subject_desc",            "证书接收者"
  }
  ,
  {
    "security_cert_config_from",                    "有效起始时间"
  }
  ,
  {
    "security_cert_config_from_desc",               "证书的有效起始时间的值"
  }
  ,
  {
    "security_cert_config_until",                   "有效截止时间"
  }
  ,
  {
    "security_cert_config_until_desc",              "证书的有效截止时间的值"
  }
  ,
  {
    "security_cert_config_serial_num",              "序列号"
  }
  ,
  {
    "security_cert_config_serial_num_desc",         "证书序列号"
  }
  ,
  {
    "security_cert_config_version",                 "版本"
  }
  ,
  {
    "security_cert_config_version_desc",            "证书版本信息"
  }
  ,
  {
    "security_keys_config",                         "安全密钥配置"
  }
  ,
  {
    "security_keys_config_desc",                    "有关 SSH 密钥的服务处理器信息"
  }
  ,
  {
    "sp_service_config_name_desc",                  "服务名"
  }
  ,
  {
    "security_keys_config_name",                    "名称"
  }
  ,
  {
    "security_keys_config_name_desc",               "安全 SSH 密钥名称"
  }
  ,
  {
    "security_keys_config_fingerprint",             "指纹"
  }
  ,
  {
    "security_keys_config_fingerprint_desc",        "SSH 密钥指纹"
  }
  ,
  {
    "security_keys_config_length",                  "长度 (以位为单位)"
  }
  ,
  {
    "security_keys_config_length_desc",             "SSH 密钥的长度 (以位为单位)"
  }
  ,
  {
    "security_keys_config_publickey",               "公共密钥"
  }
  ,
  {
    "security_keys_config_publickey_desc",          "SSH 公共密钥"
  }
  ,
  {
    "cpu_info_config",                              "CPU 信息"
  }
  ,
  {
    "CpuInfoConfigDescription",                     "CPU 信息"
  }
  ,
  {
    "cpu_info_config_arch",                         "体系结构"
  }
  ,
  {
    "cpu_info_config_brand",                        "品牌"
  }
  ,
  {
    "BrandDescription",                             "品牌"
  }
  ,
  {
    "cpu_info_config_clock_speed",                  "时钟速度 (GHz)"
  }
  ,
  {
    "ClockSpeedInGHzDescription",                   "时钟速度 (以 GHz 为单位)"
  }
  ,
  {
    "EM_SYS_STANDARD_FREQUENCY_GHZ",                "GHZ"
  }
  ,
  {
    "cpu_info_config_num_cores",                    "核心数量"
  }
  ,
  {
    "cpu_info_config_enabled_cores",                "启用的内核"
  }
  ,
  {
    "EnabledCoresDescription",                      "已启用核心数"
  }
  ,
  {
    "cpu_ext_info_config",                          "CPU 扩展信息"
  }
  ,
  {
    "CpuExtendedConfigDescription",                 "CPU 扩展信息"
  }
  ,
  {
    "cpu_ext_info_config_compid",                   "组件标识符"
  }
  ,
  {
    "cpu_ext_info_config_max_clock_speed",          "最高时钟速度"
  }
  ,
  {
    "MaxClockSpeedDescription",                     "最高时钟速度"
  }
  ,
  {
    "cpu_ext_info_config_current_clock_speed",      "当前时钟速度"
  }
  ,
  {
    "CurrentClockSpeedDescription",                 "当前时钟速度"
  }
  ,
  {
    "cpu_ext_info_config_l1_cache",                 "L1 高速缓存 (KB)"
  }
  ,
  {
    "L1CacheInKbDescription",                       "L1 高速缓存 (以 KB 为单位)"
  }
  ,
  {
    "EM_SYS_STANDARD_DATASIZE_KB",                  "KB"
  }
  ,
  {
    "cpu_ext_info_config_l2_cache",                 "L2 高速缓存 (KB)"
  }
  ,
  {
    "L2CacheInKbDescription",                       "L2 高速缓存 (以 KB 为单位)"
  }
  ,
  {
    "cpu_ext_info_config_l3_cache",                 "L3 高速缓存 (KB)"
  }
  ,
  {
    "cpu_ext_info_config_is_hyperthreaded",         "超线程"
  }
  ,
  {
    "IsHyperthreadedDescription",                   "超线程"
  }
  ,
  {
    "cpu_ext_info_config_family",                   "系列"
  }
  ,
  {
    "FamilyDescription",                            "系列"
  }
  ,
  {
    "cpu_ext_info_config_num_threads",              "线程数"
  }
  ,
  {
    "NumThreadsDescription",                        "线程数"
  }
  ,
  {
    "cpu_ext_info_config_model",                    "型号"
  }
  ,
  {
    "cpu_ext_info_config_model_name",               "型号名称"
  }
  ,
  {
    "ModelNameDescription",                         "型号名称"
  }
  ,
  {
    "cpu_ext_info_config_vendor_name",              "供应商名称"
  }
  ,
  {
    "VendorNameDescription",                        "供应商名称"
  }
  ,
  {
    "firmware_info_config",                         "固件信息"
  }
  ,
  {
    "FirmwareInfoConfigDescription",                "固件信息"
  }
  ,
  {
    "firmware_info_config_id",                      "组件标识符"
  }
  ,
  {
    "FirmwareInfoConfigID",                         "组件标识符"
  }
  ,
  {
    "firmware_component_name",                      "固件组件名称"
  }
  ,
  {
    "FirmwareComponentName",                        "固件组件名称"
  }
  ,
  {
    "firmware_info_config_type",                    "类型"
  }
  ,
  {
    "FwInfoConfTypeDescription",                    "类型"
  }
  ,
  {
    "firmware_info_config_descriptor",              "说明"
  }
  ,
  {
    "firmware_info_config_version",                 "版本"
  }
  ,
  {
    "FwInfoConfVersionDescription",                 "版本"
  }
  ,
  {
    "firmware_info_config_installdate",             "安装日期"
  }
  ,
  {
    "InstallationDateDescription",                  "安装日期"
  }
  ,
  {
    "firmware_info_config_provider",                "提供商"
  }
  ,
  {
    "ProviderDescription",                          "提供商"
  }
  ,
  {
    "firmware_info_config_part_number",             "部件号"
  }
  ,
  {
    "firmware_info_config_release_date",            "发行日期"
  }
  ,
  {
    "ReleaseDateDescription",                       "发行日期"
  }
  ,
  {
    "EM_SYS_STANDARD_TIMESTAMP_NA",                 "NA"
  }
  ,
  {
    "memory_info_config",                           "内存信息"
  }
  ,
  {
    "MemoryInfoConfigDescription",                  "内存信息"
  }
  ,
  {
    "memory_info_config_size",                      "大小 (GB)"
  }
  ,
  {
    "contoller_config",                             "控制器配置"
  }
  ,
  {
    "ControllersConfigDescription",                 "控制器配置"
  }
  ,
  {
    "controller_config_controller_id",              "控制器标识符"
  }
  ,
  {
    "ControllerIdDescription",                      "控制器标识符"
  }
  ,
  {
    "controller_config_controller_desc",            "控制器说明"
  }
  ,
  {
    "ControllerDescDescription",                    "控制器说明"
  }
  ,
  {
    "controller_config_card_type",                  "卡类型"
  }
  ,
  {
    "CardTypeDescription",                          "卡类型"
  }
  ,
  {
    "controller_config_pci_device_id",              "PCI 设备标识符"
  }
  ,
  {
    "PciDeviceIdDescription",                       "PCI 设备 ID"
  }
  ,
  {
    "controller_config_pci_vendor_id",              "PCI 供应商标识符"
  }
  ,
  {
    "PciVendorIdDescription",                       "PCI 供应商 ID"
  }
  ,
  {
    "controller_config_pci_subsystem_vendor_id",    "PCI 子系统供应商标识符"
  }
  ,
  {
    "PciSubsystemVendorIdDescription",              "PCI 子系统供应商 ID"
  }
  ,
  {
    "controller_config_pci_subsystem_device_id",    "PCI 子系统设备标识符"
  }
  ,
  {
    "PciSubsystemDeviceIdDescription",              "PCI 子系统设备标识符"
  }
  ,
  {
    "controller_config_pci_endpoint",               "PCI 端点"
  }
  ,
  {
    "PciEndpointDescription",                       "PCI 端点"
  }
  ,
  {
    "controller_ports_config",                      "控制器端口"
  }
  ,
  {
    "ControllerPortsDescription",                   "控制器端口"
  }
  ,
  {
    "controller_ports_config_port_id",              "端口标识符"
  }
  ,
  {
    "ConfigProtIdDescription",                      "端口标识符"
  }
  ,
  {
    "controller_ports_config_controller_id",        "控制器标识符"
  }
  ,
  {
    "controller_ports_config_pci_device_path",      "PCI 设备路径"
  }
  ,
  {
    "PciDevicePathDescription",                     "PCI 设备路径"
  }
  ,
  {
    "attached_devices_config",                      "连接的设备配置"
  }
  ,
  {
    "AttachedDevicesDescription",                   "连接的设备配置"
  }
  ,
  {
    "attached_devices_config_device_id",            "设备标识符"
  }
  ,
  {
    "AttachedDeviceIdDescription",                  "连接的设备标识符"
  }
  ,
  {
    "attached_devices_config_port_id",              "端口标识符"
  }
  ,
  {
    "AttachedDevicePortIdDescription",              "连接的设备端口标识符"
  }
  ,
  {
    "pci_device_config",                            "PCI 设备配置"
  }
  ,
  {
    "pci_device_config_pci_device_path",            "PCI 设备路径"
  }
  ,
  {
    "pci_device_config_pci_device_path_desc",       "PCI 设备路径"
  }
  ,
  {
    "pci_device_config_pci_endpoint",               "PCI 端点"
  }
  ,
  {
    "pci_device_config_pci_endpoint_desc",          "PCI 端点"
  }
  ,
  {
    "pci_device_config_pci_slot_id",                "PCI 插槽标识符"
  }
  ,
  {
    "pci_device_config_pci_slot_id_desc",           "PCI 插槽标识符"
  }
  ,
  {
    "pci_device_config_pci_device_type",            "PCI 设备类型"
  }
  ,
  {
    "pci_device_config_pci_device_type_desc",       "PCI 设备类型"
  }
  ,
  {
    "pci_device_config_class",                      "PCI 分类"
  }
  ,
  {
    "pci_device_config_class_desc",                 "PCI 分类"
  }
  ,
  {
    "pci_device_config_revision",                   "修订"
  }
  ,
  {
    "pci_device_config_revision_desc",              "修订"
  }
  ,
  {
    "pci_device_config_freq_in_mhz",                "频率 (MHz)"
  }
  ,
  {
    "pci_device_config_freq_in_mhz_desc",           "频率 (MHz)"
  }
  ,
  {
    "EM_SYS_STANDARD_FREQUENCY_MHZ",                "MHZ"
  }
  ,
  {
    "pci_device_config_name",                       "名称"
  }
  ,
  {
    "pci_device_config_name_desc",                  "名称"
  }
  ,
  {
    "pci_device_config_pci_device_id",              "PCI 设备标识符"
  }
  ,
  {
    "pci_device_config_pci_device_id_desc",         "PCI 设备标识符"
  }
  ,
  {
    "pci_device_config_pci_subsystem_device_id",    "PCI 子系统设备标识符"
  }
  ,
  {
    "pci_device_config_pci_subsystem_device_id_desc", "PCI 子系统设备标识符"
  }
  ,
  {
    "pci_device_config_pci_subsystem_vendor_id",    "PCI 子系统供应商标识符"
  }
  ,
  {
    "pci_device_config_pci_subsystem_vendor_id_desc", "PCI 子系统供应商标识符"
  }
  ,
  {
    "pci_device_config_pci_vendor_id",              "PCI 供应商标识符"
  }
  ,
  {
    "pci_device_config_pci_vendor_id_desc",         "PCI 供应商标识符"
  }
  ,
  {
    "power_info_config",                            "功率瓦数信息"
  }
  ,
  {
    "PowerInfoConfigDescription",                   "功率瓦数信息"
  }
  ,
  {
    "power_info_config_avail_power_in_watts",       "可用功率 (以瓦特为单位)"
  }
  ,
  {
    "AvailablePowerDescription",                    "可用功率"
  }
  ,
  {
    "power_info_config_allocated_in_watts",         "分配功率 (以瓦特为单位)"
  }
  ,
  {
    "AllocatedDescription",                         "分配功率 (以瓦特为单位)"
  }
  ,
  {
    "power_info_config_actual_power_in_watts",      "实际功率 (以瓦特为单位)"
  }
  ,
  {
    "ActualPowerDescription",                       "实际幂级数"
  }
  ,
  {
    "power_info_config_min_power_limit_in_watts",   "最低功率限制 (以瓦特为单位)"
  }
  ,
  {
    "MinPowerLimitDescription",                     "最低功率限制"
  }
  ,
  {
    "power_info_config_peak_permitted_in_watts",    "允许的峰值功率 (以瓦特为单位)"
  }
  ,
  {
    "PeakPermittedDescription",                     "允许的峰值功率"
  }
  ,
  {
    "power_info_config_current_cap_policy",         "当前限额策略"
  }
  ,
  {
    "CurrentCapPolicyDescription",                  "当前限额策略"
  }
  ,
  {
    "power_info_config_is_default_cap_policy",      "是默认限额策略"
  }
  ,
  {
    "IsDefaultCapPolicyDescription",                "是默认限额策略"
  }
  ,
  {
    "power_info_config_soft_time_limit_in_secs",    "软性时间限制 (以秒为单位)"
  }
  ,
  {
    "SoftTimeLimitDescription",                     "软性时间限制"
  }
  ,
  {
    "power_info_config_performance_policy",         "性能策略"
  }
  ,
  {
    "PerformancePolicyDescription",                 "性能策略"
  }
  ,
  {
    "power_info_violation_action",                  "违规操作"
  }
  ,
  {
    "ViolationActionDescription",                   "违规操作"
  }
  ,
  {
    "temperature_info",                             "服务器的进气/排气温度信息"
  }
  ,
  {
    "inlet_temperature_in_celsius",                 "进气温度 (以摄氏度为单位)"
  }
  ,
  {
    "EM_SYS_STANDARD_TEMPERATURE_C",                "C"
  }
  ,
  {
    "exhaust_temperature_in_celsius",               "排气温度 (以摄氏度为单位)"
  }
  ,
  {
    "system_temperature_in_celsius",                "系统温度 (以摄氏度为单位)"
  }
  ,
  {
    "power_usage_summary",                          "功耗概要"
  }
  ,
  {
    "power_usage_summary_desc",                     "功耗概要"
  }
  ,
  {
    "power_usage_summary_type",                     "类型"
  }
  ,
  {
    "power_usage_summary_type_desc",                "类型"
  }
  ,
  {
    "power_usage_summary_current_power",            "电流功率 (以瓦特为单位)"
  }
  ,
  {
    "power_usage_summary_current_power_desc",       "电流功率 (以瓦特为单位)"
  }
  ,
  {
    "power_usage_one_min_avg",                      "功率一分钟平均值 (以瓦特为单位)"
  }
  ,
  {
    "power_usage_one_min_avg_desc",                 "功率一分钟平均值 (以瓦特为单位)"
  }
  ,
  {
    "fan_usage",                                    "风扇使用"
  }
  ,
  {
    "FanUsageDescription",                          "风扇使用"
  }
  ,
  {
    "fan_usage_component_id",                       "组件标识符"
  }
  ,
  {
    "FanUsageComponentIdDescription",               "组件标识符"
  }
  ,
  {
    "fan_usage_real_pct",                           "实际百分比"
  }
  ,
  {
    "RealPctDescription",                           "实际百分比"
  }
  ,
  {
    "sensor_info_config",                           "传感器信息"
  }
  ,
  {
    "sens_info_desc",                               "硬件传感器信息"
  }
  ,
  {
    "sensor_info_config_id",                        "标识符"
  }
  ,
  {
    "sens_info_id_desc",                            "硬件传感器标识符"
  }
  ,
  {
    "sensor_info_config_comp_id",                   "组件标识符"
  }
  ,
  {
    "sens_info_comp_id_desc",                       "与硬件传感器关联的组件 ID"
  }
  ,
  {
    "sensor_info_config_type",                      "类型"
  }
  ,
  {
    "sens_info_type_desc",                          "硬件传感器的类型"
  }
  ,
  {
    "sensor_info_config_units",                     "单位"
  }
  ,
  {
    "sens_info_unitsdesc",                          "硬件传感器的单位"
  }
  ,
  {
    "sensor_threshold_config",                      "传感器阈值"
  }
  ,
  {
    "SensorThresholdInfoDescription",               "传感器阈值"
  }
  ,
  {
    "sensor_threshold_config_sensor_id",            "传感器标识符"
  }
  ,
  {
    "sens_thr_sens_id_desc",                        "与硬件传感器关联的标识符"
  }
  ,
  {
    "sens_thr_comp_id_desc",                        "与硬件传感器关联的组件 ID"
  }
  ,
  {
    "sensor_threshold_config_lower_non_rec",        "不可恢复下限"
  }
  ,
  {
    "sens_thr_lower_nonrec_desc",                   "不可恢复错误的下限阈值"
  }
  ,
  {
    "sensor_threshold_config_lower_critical",       "严重下限"
  }
  ,
  {
    "sens_thr_lower_crit_desc",                     "严重错误的下限阈值"
  }
  ,
  {
    "sensor_threshold_config_lower_warning",        "警告下限"
  }
  ,
  {
    "sens_thr_lower_warn_desc",                     "警告错误的下限阈值"
  }
  ,
  {
    "sensor_threshold_config_upper_warning",        "警告上限"
  }
  ,
  {
    "sens_thr_upper_warn_desc",                     "警告错误的上限阈值"
  }
  ,
  {
    "sensor_threshold_config_upper_critical",       "严重上限"
  }
  ,
  {
    "sens_thr_upper_crit_desc",                     "严重错误的上限阈值"
  }
  ,
  {
    "sensor_threshold_config_upper_non_rec",        "不可恢复上限"
  }
  ,
  {
    "sens_thr_upper_nonrec_desc",                   "不可恢复错误的上限阈值"
  }
  ,
  {
    "sensor_status",                                "传感器状态"
  }
  ,
  {
    "sens_stat_desc",                               "硬件传感器状态"
  }
  ,
  {
    "sensor_status_sensor_id",                      "传感器标识符"
  }
  ,
  {
    "sens_stat_id_desc",                            "硬件传感器的标识符"
  }
  ,
  {
    "sens_stat_compid_desc",                        "与硬件传感器关联的组件的标识符"
  }
  ,
  {
    "sensor_status_status",                         "状态"
  }
  ,
  {
    "sens_stat_status_desc",                        "硬件传感器的状态"
  }
  ,
  {
    "sensor_status_unit",                           "单位"
  }
  ,
  {
    "sens_stat_unit_desc",                          "硬件传感器的单位"
  }
  ,
  {
    "sensor_status_value",                          "值"
  }
  ,
  {
    "sens_stat_val_desc",                           "值"
  }
  ,
  {
    "sensor_status_read_value",                     "读取值"
  }
  ,
  {
    "sens_stat_value_desc",                         "从硬件传感器读取的值"
  }
  ,
  {
    "dns_config",                                   "DNS"
  }
  ,
  {
    "dns_config_desc",                              "DNS"
  }
  ,
  {
    "dns_config_use_dhcp",                          "使用 DHCP"
  }
  ,
  {
    "dns_config_use_dhcp_desc",                     "使用 DHCP"
  }
  ,
  {
    "dns_config_ordered_nameserv_ipaddr",           "有序名称服务器 IP 地址"
  }
  ,
  {
    "dns_config_ordered_nameserv_ipaddr_desc",      "有序名称服务器 IP 地址"
  }
  ,
  {
    "dns_config_retries",                           "重试次数"
  }
  ,
  {
    "dns_config_retries_desc",                      "重试次数"
  }
  ,
  {
    "dns_config_ordered_search_suffix",             "有序 DNS 搜索后缀"
  }
  ,
  {
    "dns_config_ordered_search_suffix_desc",        "有序 DNS 搜索后缀"
  }
  ,
  {
    "dns_config_timeout",                           "DNS 超时 (以秒为单位)"
  }
  ,
  {
    "dns_config_timeout_desc",                      "DNS 超时 (以秒为单位)"
  }
  ,
  {
    "EM_SYS_STANDARD_RATE_SEC",                     "SECOND"
  }
  ,
  {
    "IlomSnmpTrapTest",                             "ILOM SNMP 测试陷阱"
  }
  ,
  {
    "IlomSnmpTrapTestDescription",                  "ILOM SNMP 测试陷阱"
  }
  ,
  {
    "chassis_id",                                   "机架 ID"
  }
  ,
  {
    "system_identifier",                            "系统标识符"
  }
  ,
  {
    "SystemIdentifierDescription",                  "系统标识符"
  }
  ,
  {
    "product_name",                                 "产品名称"
  }
  ,
  {
    "ProductNameDescription",                       "产品名称"
  }
  ,
  {
    "TestMessage",                                  "测试消息"
  }
  ,
  {
    "TestMessageDescription",                       "测试消息"
  }
  ,
  {
    "test_status",                                  "测试故障状态"
  }
  ,
  {
    "TestFaultStatusDescription",                   "测试故障状态"
  }
  ,
  {
    "voltage_threshold",                            "ILOM SNMP 电压陷阱"
  }
  ,
  {
    "IlomSnmpTrapVoltageDescription",               "ILOM SNMP 电压陷阱"
  }
  ,
  {
    "component_name",                               "组件名"
  }
  ,
  {
    "ChassisIdDescription",                         "机架 ID"
  }
  ,
  {
    "threshold_type",                               "阈值类型"
  }
  ,
  {
    "ThresholdTypeDescription",                     "阈值类型"
  }
  ,
  {
    "sensor_value",                                 "传感器值"
  }
  ,
  {
    "SensorValueDescription",                       "传感器值"
  }
  ,
  {
    "additional_info",                              "其他信息"
  }
  ,
  {
    "AdditionalInfoDescription",                    "其他信息"
  }
  ,
  {
    "threshold_value",                              "阈值"
  }
  ,
  {
    "ThresholdValueDescription",                    "阈值"
  }
  ,
  {
    "temp_threshold",                               "ILOM SNMP 温度陷阱"
  }
  ,
  {
    "IlomSnmpTrapTempDescription",                  "ILOM SNMP 温度陷阱"
  }
  ,
  {
    "electrical_curr_threshold",                    "ILOM SNMP 电流陷阱"
  }
  ,
  {
    "IlomSnmpTrapElecCurrDescription",              "ILOM SNMP 电流陷阱"
  }
  ,
  {
    "fan_speed_threshold",                          "ILOM SNMP 风扇速度陷阱"
  }
  ,
  {
    "IlomSnmpTrapFanSpeedDescription",              "ILOM SNMP 风扇速度陷阱"
  }
  ,
  {
    "sensor_threshold",                             "ILOM SNMP 传感器陷阱"
  }
  ,
  {
    "IlomSnmpTrapSensorDescription",                "ILOM SNMP 传感器陷阱"
  }
  ,
  {
    "power_threshold",                              "ILOM SNMP 功耗陷阱"
  }
  ,
  {
    "IlomSnmpTrapPowerDescription",                 "ILOM SNMP 功耗陷阱"
  }
  ,
  {
    "power_supply_trap",                            "ILOM SNMP 电源陷阱"
  }
  ,
  {
    "IlomSnmpTrapPowerSupplyDescription",          "ILOM SNMP 电源陷阱"
  }
  ,
  {
    "fault_class",                                  "故障类"
  }
  ,
  {
    "FaultClassDescription",                        "故障类"
  }
  ,
  {
    "fault_certainty",                              "故障确定性"
  }
  ,
  {
    "FaultCertaintyDescription",                    "故障确定性"
  }
  ,
  {
    "fault_message_id",                             "故障消息 ID"
  }
  ,
  {
    "FaultMessageIDDescription",                    "故障消息 ID"
  }
  ,
  {
    "fault_uuid",                                   "故障 UUID"
  }
  ,
  {
    "FaultUUIDDescription",                         "故障 UUID"
  }
  ,
  {
    "fault_status_1",                               "故障状态"
  }
  ,
  {
    "FaultStatusDescription",                       "故障状态"
  }
  ,
  {
    "fan_trap",                                     "ILOM SNMP 风扇陷阱"
  }
  ,
  {
    "IlomSnmpTrapFanDescription",                   "ILOM SNMP 风扇陷阱"
  }
  ,
  {
    "processor_trap",                               "ILOM SNMP 处理器陷阱"
  }
  ,
  {
    "IlomSnmpTrapProcessorDescription",             "ILOM SNMP 处理器陷阱"
  }
  ,
  {
    "memory_trap",                                  "ILOM SNMP 内存陷阱"
  }
  ,
  {
    "IlomSnmpTrapMemoryDescription",                "ILOM SNMP 内存陷阱"
  }
  ,
  {
    "harddrive_trap",                               "ILOM SNMP 硬盘驱动器陷阱"
  }
  ,
  {
    "IlomSnmpTrapHardDriveDescription",             "ILOM SNMP 硬盘驱动器陷阱"
  }
  ,
  {
    "hdrive_fault",                                 "硬盘驱动器故障"
  }
  ,
  {
    "HardDriveFaultDescription",                    "硬盘驱动器故障"
  }
  ,
  {
    "hdrive_status",                                "硬盘驱动器状态"
  }
  ,
  {
    "HardDrStatusDescription",                      "硬盘驱动器状态"
  }
  ,
  {
    "io_trap",                                      "ILOM SNMP IO 陷阱"
  }
  ,
  {
    "IlomSnmpTrapIODescription",                    "ILOM SNMP IO 陷阱"
  }
  ,
  {
    "slot_or_connector_trap",                       "ILOM SNMP SlotOrConnector 陷阱"
  }
  ,
  {
    "IlomSnmpTrapSlotOrConnectorDescription",       "ILOM SNMP SlotOrConnector 陷阱"
  }
  ,
  {
    "component_trap",                               "ILOM SNMP 组件陷阱"
  }
  ,
  {
    "IlomSnmpTrapComponentDescription",             "ILOM SNMP 组件陷阱"
  }
  ,
  {
    "fru_trap",                                     "ILOM SNMP FRU 陷阱"
  }
  ,
  {
    "IlomSnmpTrapFruDescription",                   "ILOM SNMP FRU 陷阱"
  }
  ,
  {
    "component_status_trap",                        "ILOM SNMP 组件状态陷阱"
  }
  ,
  {
    "IlomSnmpTrapCompStatusDescription",            "ILOM SNMP 组件状态陷阱"
  }
  ,
  {
    "disable_reason",                               "禁用原因"
  }
  ,
  {
    "DisableReasonDescription",                     "DisableReason"
  }
  ,
  {
    "pre_os_error_trap",                            "ILOM SNMP PreOSError 陷阱"
  }
  ,
  {
    "IlomSnmpTrapPreOSErrorDescription",            "ILOM SNMP PreOSError 陷阱"
  }
  ,
  {
    "ha_state_change_trap",                         "ILOM SNMP HAState 变化陷阱"
  }
  ,
  {
    "IlomSnmpTrapHAStateChangeDescription",         "ILOM SNMP HAState 变化陷阱"
  }
  ,
  {
    "new_ha_state",                                 "NewHAState"
  }
  ,
  {
    "NewHAStateDescription",                        "NewHAState"
  }
  ,
  {
    "old_ha_state",                                 "OldHAState"
  }
  ,
  {
    "OldHAStateDescription",                        "OldHAState"
  }
  ,
  {
    "security_intrusion_trap",                      "ILOM SNMP 安全入侵陷阱"
  }
  ,
  {
    "IlomSnmpTrapSecurityIntrusionDescription",     "ILOM SNMP 安全入侵陷阱"
  }
  ,
  {
    "drive_controller_trap",                        "ILOM SNMP 驱动器控制器陷阱"
  }
  ,
  {
    "IlomSnmpTrapDriveControllerDescription",       "ILOM SNMP 驱动器控制器陷阱"
  }
  ,
  {
    "probable_cause",                               "可能原因"
  }
  ,
  {
    "ProbableCauseDescription",                     "可能原因"
  }
  ,
  {
    "storage_volume_trap",                          "ILOM SNMP 存储卷陷阱"
  }
  ,
  {
    "IlomSnmpTrapStorageVolumeDescription",         "ILOM SNMP 存储卷陷阱"
  }
  ,
  {
    "fault_diagnosed_trap",                         "ILOM SNMP 诊断的故障陷阱"
  }
  ,
  {
    "IlomSnmpTrapFaultDiagnosedDescription",        "ILOM SNMP 诊断的故障陷阱"
  }
  ,
  {
    "event_time",                                   "EventTime"
  }
  ,
  {
    "EventTimeDescription",                         "EventTime"
  }
  ,
  {
    "ka_url",                                       "ka_url"
  }
  ,
  {
    "kaurlDescription",                             "ka_url"
  }
  ,
  {
    "fault_description",                            "故障说明"
  }
  ,
  {
    "FaultDescriptionDescription",                  "故障说明"
  }
  ,
  {
    "product_manufacturer",                         "产品制造商"
  }
  ,
  {
    "ProductManufacturerDescription",               "产品制造商"
  }
  ,
  {
    "product_sn",                                   "产品序列号"
  }
  ,
  {
    "ProductSnDescription",                         "产品序列号"
  }
  ,
  {
    "diag_entity",                                  "诊断实体"
  }
  ,
  {
    "DiagEntityDescription",                        "诊断实体"
  }
  ,
  {
    "hostname",                                     "主机名"
  }
  ,
  {
    "HostnameDescription",                          "主机名"
  }
  ,
  {
    "suspect_cnt",                                  "可疑计数"
  }
  ,
  {
    "SuspectCntDescription",                        "可疑计数"
  }
  ,
  {
    "suspect_fru_fault_certainty",                  "可疑 FRU 故障确定性"
  }
  ,
  {
    "SuspectFruFaultCertaintyDescription",          "可疑 FRU 故障确定性"
  }
  ,
  {
    "suspect_fru_fault_class",                      "可疑 FruFaultClass"
  }
  ,
  {
    "SuspectFruFaultClassDescription",              "SuspectFruFaultClass"
  }
  ,
  {
    "suspect_fru_name",                             "可疑 FruName"
  }
  ,
  {
    "SuspectFruNameDescription",                    "SuspectFruName"
  }
  ,
  {
    "suspect_fru_location",                         "SuspectFruLocation"
  }
  ,
  {
    "SuspectFruLocationDescription",                "SuspectFruLocation"
  }
  ,
  {
    "suspect_fru_chassis_id",                       "SuspectFruChassisId"
  }
  ,
  {
    "SuspectFruChassisIdDescription",               "可疑 FruChassisId"
  }
  ,
  {
    "suspect_fru_manufacturer",                     "可疑 FRU 制造商"
  }
  ,
  {
    "SuspectFruManufacturerDescription",            "可疑 FRU 制造商"
  }
  ,
  {
    "suspect_fru_pn",                               "可疑 FruPn"
  }
  ,
  {
    "SuspectFruPnDescription",                      "SuspectFruPn"
  }
  ,
  {
    "suspect_fru_sn",                               "可疑 FruSn"
  }
  ,
  {
    "SuspectFruSnDescription",                      "SuspectFruSn"
  }
  ,
  {
    "suspect_fru_revision",                         "可疑 FRU 修订版"
  }
  ,
  {
    "SuspectFruRevisionDescription",                "SuspectFruRevision"
  }
  ,
  {
    "suspect_fru_status",                           "可疑 FRU 状态"
  }
  ,
  {
    "SuspectFruStatusDescription",                  "可疑 FRU 状态"
  }
  ,
  {
    "led_config",                                   "LED 状态配置"
  }
  ,
  {
    "LEDStatusDescription",                         "LED 状态配置"
  }
  ,
  {
    "led_id",                                       "LED ID"
  }
  ,
  {
    "LEDIdDescription",                             "LED ID"
  }
  ,
  {
    "led_value",                                    "LED 值"
  }
  ,
  {
    "LEDValueDescription",                          "LED 值"
  }
  ,
  {
    "TelemetryAlertConfig",                         "遥测预警配置"
  }
  ,
  {
    "TelemetryAlertConfigDesc",                     "遥测预警配置"
  }
  ,
  {
    "Hostname",                                     "主机名"
  }
  ,
  {
    "HostnameDesc",                                 "主机名"
  }
  ,
  {
    "HostIPAddress",                                "主机 IP 地址"
  }
  ,
  {
    "HostIPAddressDesc",                            "主机 IP 地址"
  }
  ,
  {
    "TelemetrySource",                              "遥测源"
  }
  ,
  {
    "TelemetrySourceDesc",                          "遥测源"
  }
  ,
  {
    "TelemetryStatus",                              "遥测状态"
  }
  ,
  {
    "TelemetryStatusDesc",                          "遥测状态"
  }
  ,
  {
    "SNMPTrapConfig",                               "SNMP 陷阱配置"
  }
  ,
  {
    "SNMPTrapConfigDesc",                           "SNMP 陷阱配置"
  }
  ,
  {
    "TrapName",                                     "陷阱名称"
  }
  ,
  {
    "TrapNameDesc",                                 "陷阱名称"
  }
  ,
  {
    "TrapLevel",                                    "陷阱级别"
  }
  ,
  {
    "TrapLevelDesc",                                "陷阱级别"
  }
  ,
  {
    "TrapDest",                                     "陷阱目标"
  }
  ,
  {
    "TrapDestDesc",                                 "陷阱目标"
  }
  ,
  {
    "CommunityString",                              "团体字符串"
  }
  ,
  {
    "CommunityStringDesc",                          "团体字符串"
  }
  ,
  {
    "TrapPort",                                     "陷阱端口"
  }
  ,
  {
    "TrapPortDesc",                                 "陷阱端口"
  }
  ,
  {
    "IsEMAgent",                                    "是 EM 代理"
  }
  ,
  {
    "IsEMAgentDesc",                                "是 EM 代理"
  }
  ,
  {
    "FabricInfo",                                   "网状结构基本信息"
  }
  ,
  {
    "fabric_name",                                  "网状结构名称"
  }
  ,
  {
    "fabric_desc",                                  "网状结构说明"
  }
  ,
  {
    "fabric_type",                                  "网状结构类型"
  }
  ,
  {
    "fabric_topology",                              "网状结构拓扑"
  }
  ,
  {
    "FabricElement",                                "网状结构元素"
  }
  ,
  {
    "fabric_elem_name",                             "名称"
  }
  ,
  {
    "fabric_elem_index",                            "索引"
  }
  ,
  {
    "fabric_elem_type",                             "类型"
  }
  ,
  {
    "fabric_elem_id",                               "网状结构中的元素标识符"
  }
  ,
  {
    "fabric_elem_desc",                             "说明"
  }
  ,
  {
    "fabric_elem_ip_address",                       "IP 地址"
  }
  ,
  {
    "EM_SYS_STANDARD_IPV4_NA",                      "NA"
  }
  ,
  {
    "fabric_elem_num_ext_ports",                    "外部端口数"
  }
  ,
  {
    "fabric_elem_presence",                         "元素存在"
  }
  ,
  {
    "fabric_elem_expected",                         "预期"
  }
  ,
  {
    "fabric_elem_oper_status",                      "操作状态"
  }
  ,
  {
    "fabric_elem_unknown_role",                     "角色未知"
  }
  ,
  {
    "fabric_elem_leaf_switch",                      "是叶交换机"
  }
  ,
  {
    "fabric_elem_spine_switch",                     "是中心交换机"
  }
  ,
  {
    "fabric_elem_sm_active",                        "子网管理器处于活动状态"
  }
  ,
  {
    "fabric_elem_sm_stby",                          "子网管理器处于备用状态"
  }
  ,
  {
    "fabric_elem_gateway",                          "是网关"
  }
  ,
  {
    "fabric_elem_host",                             "是主机"
  }
  ,
  {
    "fabric_elem_rack_position_x",                  "机架位置 X"
  }
  ,
  {
    "fabric_elem_rack_position_y",                  "机架位置 Y"
  }
  ,
  {
    "fabric_elem_rack_position_z",                  "机架位置 Z"
  }
  ,
  {
    "fabric_elem_chassis_mgr_addr",                 "机架管理器地址"
  }
  ,
  {
    "fabric_elem_chassis_pos",                      "机架位置"
  }
  ,
  {
    "FabricExtElement",                             "网状结构非交换机元素"
  }
  ,
  {
    "fabric_ext_elem_name",                         "名称"
  }
  ,
  {
    "fabric_ext_elem_index",                        "索引"
  }
  ,
  {
    "fabric_ext_elem_id",                           "标识符"
  }
  ,
  {
    "fabric_ext_elem_descr",                        "说明"
  }
  ,
  {
    "fabric_ext_elem_phys_address",                 "物理地址"
  }
  ,
  {
    "FabricMgmtGateway",                            "网状结构网关元素"
  }
  ,
  {
    "fabric_gw_elem_name",                          "名称"
  }
  ,
  {
    "fabric_gw_index",                              "索引"
  }
  ,
  {
    "fabric_gw_id",                                 "标识符"
  }
  ,
  {
    "fabric_gw_elem_id",                            "网状结构元素标识符"
  }
  ,
  {
    "gw_type",                                      "类型"
  }
  ,
  {
    "FabricLink",                                   "网状结构链路"
  }
  ,
  {
    "fabric_link_name",                             "链路名称"
  }
  ,
  {
    "fabric_link_index",                            "链路索引"
  }
  ,
  {
    "fabric_link_descr",                            "链路说明"
  }
  ,
  {
    "fabric_link_id",                               "链路标识符"
  }
  ,
  {
    "fabric_link_present",                          "存在链路"
  }
  ,
  {
    "fabric_link_oper_status",                      "链路操作状态"
  }
  ,
  {
    "fabric_link_type",                             "链路类型"
  }
  ,
  {
    "fabric_link_net_type",                         "链路网络类型"
  }
  ,
  {
    "fabric_link_end_1_type",                       "链路端 1 类型"
  }
  ,
  {
    "fabric_link_end_1_elem_id",                    "链路端 1 元素标识符"
  }
  ,
  {
    "fabric_link_end_1_port",                       "链路端 1 端口"
  }
  ,
  {
    "fabric_link_end_1_address",                    "链路端 1 地址"
  }
  ,
  {
    "fabric_link_end_2_type",                       "链路端 2 类型"
  }
  ,
  {
    "fabric_link_end_2_elem_id",                    "链路端 2 元素标识符"
  }
  ,
  {
    "fabric_link_end_2_port",                       "链路端 2 端口"
  }
  ,
  {
    "fabric_link_end_2_address",                    "链路端 2 地址"
  }
  ,
  {
    "FabricPort",                                   "网状结构逻辑端口"
  }
  ,
  {
    "fabric_port_name",                             "端口名称"
  }
  ,
  {
    "fabric_port_id",                               "端口 ID"
  }
  ,
  {
    "fabric_port_index",                            "端口索引"
  }
  ,
  {
    "fabric_port_oper_status",                      "端口操作状态"
  }
  ,
  {
    "fabric_port_local_address",                    "端口本地地址"
  }
  ,
  {
    "fabric_port_remote_address",                   "端口远程地址"
  }
  ,
  {
    "fabric_port_conn_id",                          "端口连接 ID"
  }
  ,
  {
    "fabric_port_conn_pos",                         "端口连接位置"
  }
  ,
  {
    "template_info_config",                         "模板配置"
  }
  ,
  {
    "template_info_config_desc",                    "模板配置"
  }
  ,
  {
    "template_info_config_name",                    "模板名称"
  }
  ,
  {
    "template_info_config_name_desc",               "模板名称"
  }
  ,
  {
    "HalrtTelemetryAlertConfig",                    "HALRT 遥测预警配置"
  }
  ,
  {
    "HalrtTelemetryDescription",                    "HALRT 遥测预警配置"
  }
  ,
  {
    "HostNameDescription",                          "主机名"
  }
  ,
  {
    "HostIPAddressDescription",                     "主机 IP 地址"
  }
  ,
  {
    "HalrtTelemetrySource",                         "HALRT 遥测源"
  }
  ,
  {
    "HalrtTelemetrySourceDescription",              "HALRT 遥测源"
  }
  ,
  {
    "HalrtTelemetryStatus",                         "HALRT 遥测状态"
  }
  ,
  {
    "HalertTelemetryDescription",                   "HALRT 遥测状态"
  }
  ,
  {
    "ExadataImageVersion",                          "映像版本"
  }
  ,
  {
    "ExadataImageVersionDescription",               "映像版本"
  }
  ,
  {
    "ExadataImageActivated",                        "已激活映像"
  }
  ,
  {
    "ExadataImageActivatedDescription",             "已激活映像"
  }
  ,
  {
    "CONNECT_TEST",                                 "连接测试"
  }
  ,
  {
    "RESP_STATUS",                                  "状态"
  }
  ,
  {
    "pdom_summary_config",                          "PDOM 概要"
  }
  ,
  {
    "PdomSummaryConfigDescription",                 "PDOM 概要"
  }
  ,
  {
    "platform_identifier",                          "平台标识符"
  }
  ,
  {
    "PlatformIdDescription",                        "平台标识符"
  }
  ,
  {
    "PdomSummaryDescription",                       "PDOM 概要配置"
  }
  ,
  {
    "pdom_configured",                              "已配置的 PDOM 总数"
  }
  ,
  {
    "PdomConfiguredDescription",                    "已配置的 PDOM 总数"
  }
  ,
  {
    "pdom_unconfigured",                            "未配置的 PDOM 总数"
  }
  ,
  {
    "PdomUnconfiguredDescription",                  "未配置的 PDOM 总数"
  }
  ,
  {
    "dcu_installed_count",                          "已安装的 DCU 总数"
  }
  ,
  {
    "DcuInstalledCountDescription",                 "已安装的 DCU 总数"
  }
  ,
  {
    "dcu_max_count",                                "可能的 DCU 的最大数量"
  }
  ,
  {
    "DcuMaxCount",                                  "可能的 DCU 的最大数量"
  }
  ,
  {
    "dcu_allocated",                                "已分配的 DCU 数"
  }
  ,
  {
    "DcuAllocatedDescription",                      "已分配的 DCU 数"
  }
  ,
  {
    "dcu_free",                                     "未分配的 DCU 数"
  }
  ,
  {
    "DcuFreeDescription",                           "未分配的 DCU 数"
  }
  ,
  {
    "pdom_config",                                  "PDOM 配置"
  }
  ,
  {
    "PdomConfigDescription",                        "PDOM 信息"
  }
  ,
  {
    "pdom_identifier",                              "PDOM 标识符"
  }
  ,
  {
    "pdom_number",                                  "PDOM 编号"
  }
  ,
  {
    "PdomNumberDescription",                        "PDOM 编号"
  }
  ,
  {
    "pdom_name",                                    "PDOM 名称"
  }
  ,
  {
    "PdomNameDescription",                          "PDOM 名称"
  }
  ,
  {
    "pdom_is_configured",                           "PDOM 已配置"
  }
  ,
  {
    "dcu_config",                                   "DCU 配置"
  }
  ,
  {
    "DcuConfigDescription",                         "DCU 信息"
  }
  ,
  {
    "dcu_id",                                       "DCU 标识符"
  }
  ,
  {
    "dcu_cpu_number",                               "CPU 数"
  }
  ,
  {
    "DcuCpuNumDescription",                         "CPU 数"
  }
  ,
  {
    "dcu_memory",                                   "内存 (GB)"
  }
  ,
  {
    "DcuMemoryDescription",                         "内存 (GB)"
  }
  ,
  {
    "dcu_fans",                                     "风扇数量"
  }
  ,
  {
    "DcuFansDescription",                           "风扇数量"
  }
  ,
  {
    "dcu_pdom_id",                                  "PDOM 标识符"
  }
  ,
  {
    "PdomIdDescription",                            "PDOM 标识符"
  }
  ,
  {
    "dcu_fault_status",                             "故障状态"
  }
  ,
  {
    "DcuFaultStatus",                               "故障状态"
  }
  ,
  {
    "dcu_power_status",                             "电源状态"
  }
  ,
  {
    "DcuPowerStatus",                               "电源状态"
  }
  ,
  {
    "credential_type_ssh_creds",                    "SSH 身份证明"
  }
  ,
  {
    "ssh_username",                                 "用户名"
  }
  ,
  {
    "ssh_password",                                 "密码"
  }
  ,
  {
    "ssh_rolename",                                 "角色名称"
  }
  ,
  {
    "ssh_rolepass",                                 "角色口令"
  }
  ,
  {
    "credential_type_ssh_key_auth_creds",           "SSH 密钥验证身份证明"
  }
  ,
  {
    "ssh_key_auth_username",                        "用户名"
  }
  ,
  {
    "ssh_key_auth_keyfile",                         "SSH 私有密钥文件"
  }
  ,
  {
    "ssh_key_auth_passphrase",                      "SSH 私有密钥密码短语"
  }
  ,
  {
    "ssh_key_auth_rolename",                        "角色名称"
  }
  ,
  {
    "ssh_key_auth_rolepass",                        "角色口令"
  }
  ,
  {
    "ssh_key_auth_proxyhost",                       "代理服务器主机名"
  }
  ,
  {
    "ssh_key_auth_proxyport",                       "代理服务器端口"
  }
  ,
  {
    "CREDS_SNMPV1_V2",                              "SNMP V1/V2 身份证明"
  }
  ,
  {
    "COMMUNITY",                                    "团体字符串"
  }
  ,
  {
    "CREDS_SNMPV3",                                 "SNMP V3 身份证明"
  }
  ,
  {
    "CREDS_SNMPV3_USERNAME",                        "用户名"
  }
  ,
  {
    "CREDS_SNMPV3_AUTHPASSWORD",                    "授权口令"
  }
  ,
  {
    "CREDS_SNMPV3_AUTHPROTOCOL",                    "授权协议"
  }
  ,
  {
    "CREDS_SNMPV3_PRIVPASSWORD",                    "隐私口令"
  }
  ,
  {
    "credential_set_ssh",                           "SSH 监视身份证明"
  }
  ,
  {
    "credential_set_admin_ssh",                     "SSH 管理身份证明"
  }
  ,
  {
    "credential_set_snmp_v1v2_v3",                  "SNMP V1/V2 或 V3 监视身份证明"
  }
  ,
  {
    "dispatch_url",                                 "分派 URL"
  }
  ,
  {
    "oracle_si_group_name_hint",                    "组封闭性提示"
  }
  ,
  {
    "is_preferred",                                 "是首选接入点"
  }
  ,
  {
    "is_preferred_desc",                            "是首选接入点"
  }
  ,
  {
    "ms_hard_disk_faults",                          "MS 硬盘故障"
  }
  ,
  {
    "HDComponentFaultsDescription",                 "硬盘故障"
  }
  ,
  {
    "hd_component_info_config_compid",              "组件标识符"
  }
  ,
  {
    "HdComponentIdDescription",                     "组件标识符"
  }
  ,
  {
    "hd_component_faults_component_name",           "组件名"
  }
  ,
  {
    "HDComponentNameDescription",                   "组件名"
  }
  ,
  {
    "hd_fault_status",                              "状态"
  }
  ,
  {
    "HDStatusDescription",                          "状态"
  }
  ,
  {
    "hd_failure_status",                            "失败状态"
  }
  ,
  {
    "HDFailureStatusDescription",                   "失败状态"
  }
  ,
  {
    "hd_make_model",                                "制作模型"
  }
  ,
  {
    "HDMakeModel",                                  "制作模型"
  }
  ,
  {
    "response_target_status_down",                  "{0} 已关闭"
  }
  ,
  {
    "response_target_status_clear",                 "{0}已启动"
  }
  ,
  {
    "led_fault_msg",                                "LED 指示灯 {0} 处于 {1} 状态。（1=亮起，0=熄灭）"
  }
  ,
  {
    "fault_msg",                                    "在 {0} 中于 {1} 发现故障。概率：{3}，部件号：{4}，序列号：{5}，说明：{2}"
  }
  ,
  {
    "clear_fault_msg",                              "清除故障{0}和 UUID {1}"
  }
  ,
  {
    "hd_fault_msg",                                 "在 {0} 中发现硬盘驱动器故障或错误；{1}"
  }
  ,
  {
    "hd_clear_fault_msg",                           "清除故障 {0}"
  }
  ,
  {
    "exadata_dbnode_ms_process_msg",                "MS 服务状态：{0}"
  }
  ,
  {
    "exadata_dbnode_rs_process_msg",                "RS 服务状态：{0}"
  }
  ,
  {
    "exadata_dbnode_ms_process_msg_clear",          "MS 服务状态：{0}"
  }
  ,
  {
    "exadata_dbnode_rs_process_msg_clear",          "RS 服务状态：{0}"
  }
  ,
  {
    "inlet_temp_alert",                             "进气温度为 {0} 摄氏度，已超出警告阈值 ({1}) 或严重阈值 ({2})。"
  }
  ,
  {
    "inlet_temp_alert_clear",                       "进气温度为 {0} 摄氏度，低于警告阈值 ({1}) 或严重阈值 ({2}) 。"
  }
  ,
  {
    "exhaust_temp_alert",                           "排气温度为 {0} 摄氏度，已超出警告阈值 ({1}) 或严重阈值 ({2})。"
  }
  ,
  {
    "exhaust_temp_alert_clear",                     "排气温度为 {0} 摄氏度，低于警告阈值 ({1}) 或严重阈值 ({2}) 。"
  }
  ,
  {
    "system_temp_alert",                            "系统温度为 {0} 摄氏度，已超出警告阈值 ({1}) 或严重阈值 ({2})。"
  }
  ,
  {
    "system_temp_alert_clear",                      "系统温度为 {0} 摄氏度，低于警告阈值 ({1}) 或严重阈值 ({2}) 。"
  }
  ,
  {
    "system_health_status_alert",                   "服务器的健康状况为 {0}"
  }
  ,
  {
    "system_health_status_alert_clear",             "服务器的健康状况为 {0}"
  }
  ,
  {
    "port_down",                                    "端口 {0} 的状态已从{2}转换为{1}。"
  }
  ,
  {
    "port_back_up",                                 "端口 {0} 的状态已还原为 {1}。"
  }
  ,
  {
    "port_degraded",                                "端口 {0} 在降级模式下运行。"
  }
  ,
  {
    "port_degraded_clear",                          "端口 {0} 正在以最高速度和最大带宽运行。"
  }
  ,
  {
    "port_disabled_alert",                          "端口 {0} 已禁用。"
  }
  ,
  {
    "port_disabled_alert_clear",                    "端口 {0} 已启用。"
  }
  ,
  {
    "port_polling_alert",                           "端口 {0} 正在轮询对等端口。当从其中一端拔下电缆或另一端的端口已禁用时, 可能会发生这种情况。"
  }
  ,
  {
    "port_polling_alert_clear",                     "端口 {0} 将不再轮询对等端口。"
  }
  ,
  {
    "total_errors_alert",                           "端口 {0} 共有 {1} 个错误, 已超出警告阈值 ({2}) 或严重阈值 ({3})。"
  }
  ,
  {
    "total_errors_alert_clear",                     "错误总数为 {0}, 低于警告阈值 ({1}) 和严重阈值 ({2})。"
  }
  ,
  {
    "symbol_errors_alert",                          "端口 {0} 有 {1} 个符号错误, 已超出警告阈值 ({2}) 或严重阈值 ({3})。"
  }
  ,
  {
    "symbol_errors_alert_clear",                    "端口 {0} 有 {1} 个符号错误, 低于警告阈值 ({2}) 和严重阈值 ({3})。"
  }
  ,
  {
    "link_recovers_alert",                          "端口 {0} 有 {1} 个链接恢复, 已超出警告阈值 ({2}) 或严重阈值 ({3})。"
  }
  ,
  {
    "link_recovers_alert_clear",                    "端口 {0} 有 {1} 个链接恢复, 低于警告阈值 ({2}) 和严重阈值 ({3})。"
  }
  ,
  {
    "link_downed_alert",                            "端口 {0} 的链路关闭状态为{1}, 已超出警告阈值 ({2}) 或严重阈值 ({3})。"
  }
  ,
  {
    "link_downed_alert_clear",                      "端口 {0} 的接收链路关闭状态为{1}, 低于警告阈值 ({2}) 和严重阈值 ({3})。"
  }
  ,
  {
    "rcv_errors_alert",                             "端口 {0} 有 {1} 个收到的包中包含错误, 已超出警告阈值 ({2}) 或严重阈值 ({3})。"
  }
  ,
  {
    "rcv_errors_alert_clear",                       "端口 {0} 有 {1} 个收到的包中包含错误, 低于警告阈值 ({2}) 和严重阈值 ({3})。"
  }
  ,
  {
    "rcv_phys_errors_alert",                        "端口 {0} 有 {1} 个收到的包使用 EBP 分隔符标记, 已超出警告阈值 ({2}) 或严重阈值 ({3})。"
  }
  ,
  {
    "rcv_phys_errors_alert_clear",                  "端口 {0} 有 {1} 个收到的包使用 EBP 分隔符标记, 低于警告阈值 ({2}) 和严重阈值 ({3})。"
  }
  ,
  {
    "xmt_constraint_errors_alert",                  "端口 {0} 有 {1} 个包由于约束条件而未传输, 已超出警告阈值 ({2}) 或严重阈值 ({3})。"
  }
  ,
  {
    "xmt_constraint_errors_alert_clear",            "端口 {0} 有 {1} 个包由于约束条件而未传输, 低于警告阈值 ({2}) 和严重阈值 ({3})。"
  }
  ,
  {
    "rcv_constraint_errors_alert",                  "端口 {0} 有 {1} 个收到的包由于约束条件而丢弃, 已超出警告阈值 ({2}) 或严重阈值 ({3})。"
  }
  ,
  {
    "rcv_constraint_errors_alert_clear",            "端口 {0} 有 {1} 个收到的包由于约束条件而丢弃, 低于警告阈值 ({2}) 和严重阈值 ({3})。"
  }
  ,
  {
    "link_integrity_errors_alert",                  "端口 {0} 有 {1} 个链接完整性错误, 已超出警告阈值 ({2}) 或严重阈值 ({3})。"
  }
  ,
  {
    "link_integrity_errors_alert_clear",            "端口 {0} 有 {1} 个链接完整性错误, 低于警告阈值 ({2}) 和严重阈值 ({3})。"
  }
  ,
  {
    "exc_buf_overruns_alert",                       "端口 {0} 有 {1} 个过多缓冲区溢出, 已超出警告阈值 ({2}) 或严重阈值 ({3})。"
  }
  ,
  {
    "exc_buf_overruns_alert_clear",                 "端口 {0} 有 {1} 个过多缓冲区溢出, 低于警告阈值 ({2}) 和严重阈值 ({3})。"
  }
  ,
  {
    "vl15_dropped_alert",                           "端口 {0} 有 {1} 个传入的 VL15 包已丢弃, 已超出警告阈值 ({2}) 或严重阈值 ({3})。"
  }
  ,
  {
    "vl15_dropped_alert_clear",                     "端口 {0} 有 {1} 个传入的 VL15 包已丢弃, 低于警告阈值 ({2}) 和严重阈值 ({3})。"
  }
  ,
  {
    "ifc_state_no_longer_up",                       "接口{0}的状态现在为{1}, 以前为{2}。"
  }
  ,
  {
    "ifc_state_restored_to_up",                     "接口{0}的状态再次为启动。"
  }
  ,
  {
    "test_fault_alert",                             "测试{0}中的故障"
  }
  ,
  {
    "test_fault_alert_cleared",                     "测试机架{1}的{0}中的故障。忽略。"
  }
  ,
  {
    "voltage_fault",                                "{0}中的电压阈值故障。    {1}的阈值为{2}。     传感器值为{3}。"
  }
  ,
  {
    "voltage_fault_cleared",                        "{0}的电压阈值已清除"
  }
  ,
  {
    "temp_fault",                                   "{0}中的温度阈值故障。    {1}的阈值为{2}。     传感器值为{3}。"
  }
  ,
  {
    "temp_fault_cleared",                           "{0}的温度阈值已清除"
  }
  ,
  {
    "elec_fault",                                   "{0}中的电流阈值故障。    {1}的阈值为{2}。     传感器值为{3}。"
  }
  ,
  {
    "elec_fault_cleared",                           "{0}的电流阈值已清除"
  }
  ,
  {
    "fan_speed_fault",                              "{0}中的风扇速度阈值故障。    {1}的阈值为{2}。     传感器值为{3}。"
  }
  ,
  {
    "fan_speed_fault_cleared",                      "{0}的风扇速度阈值已清除"
  }
  ,
  {
    "sensor_fault",                                 "{0}中的传感器阈值故障。    {1}的阈值为{2}。     传感器值为{3}。"
  }
  ,
  {
    "sensor_fault_cleared",                         "{0}的传感器阈值已清除"
  }
  ,
  {
    "power_fault",                                  "{0}中的功耗阈值故障。    {1}的阈值为{2}。     传感器值为{3}。"
  }
  ,
  {
    "power_fault_cleared",                          "{0}的功耗阈值已清除"
  }
  ,
  {
    "pwsupply_fault",                               "{0}中的电源故障或错误。        FaultUUID 为 {1}, 确定性为{2}。"
  }
  ,
  {
    "pwsupply_cleared",                             "{0}中的电源故障或错误已清除"
  }
  ,
  {
    "fan_fault",                                    "{0}中的风扇故障或错误。        FaultUUID 为 {1}, 确定性为{2}。"
  }
  ,
  {
    "fan_cleared",                                  "{0}中的风扇故障或错误已清除"
  }
  ,
  {
    "processor_fault",                              "{0}中的处理器故障或错误。        FaultUUID 为 {1}, 确定性为{2}。"
  }
  ,
  {
    "processor_cleared",                            "{0}中的处理器故障或错误已清除"
  }
  ,
  {
    "memory_fault",                                 "{0}中的内存故障或错误。        FaultUUID 为 {1}, 确定性为{2}。"
  }
  ,
  {
    "memory_cleared",                               "{0}中的内存故障或错误已清除"
  }
  ,
  {
    "hard_dr_fault",                                "{0}中的硬盘驱动器故障或错误。        FaultUUID 为 {1}, 确定性为{2}。"
  }
  ,
  {
    "hard_dr_fault_cleared",                        "{0}中的硬盘驱动器故障或错误已清除"
  }
  ,
  {
    "hard_dr_status",                               "{0}的硬盘驱动器状态更新。"
  }
  ,
  {
    "hard_dr_status_cleared",                       "{0}中的硬盘驱动器故障或错误已清除"
  }
  ,
  {
    "io_fault",                                     "{0}中的 IO 故障或错误。        FaultUUID 为 {1}, 确定性为{2}。"
  }
  ,
  {
    "io_cleared",                                   "{0}中的 IO 故障或错误已清除"
  }
  ,
  {
    "slot_fault",                                   "{0}中的 SlotOrConnector 故障或错误。        FaultUUID 为 {1}, 确定性为{2}。"
  }
  ,
  {
    "slot_cleared",                                 "{0}中的 SlotOrConnector 故障或错误已清除"
  }
  ,
  {
    "comp_fault",                                   "{0}中的组件故障或错误。        FaultUUID 为 {1}, 确定性为{2}。"
  }
  ,
  {
    "comp_cleared",                                 "{0}中的组件故障或错误已清除"
  }
  ,
  {
    "fru_remove",                                   "已移除具有机架{1}的 FRU {0}。"
  }
  ,
  {
    "fru_insert",                                   "已插入具有机架{1}的 FRU {0}。"
  }
  ,
  {
    "comp_disable",                                 "已禁用具有机架{1}的{0}。原因:{2}"
  }
  ,
  {
    "comp_enable",                                  "已启用具有机架{1}的{0}。"
  }
  ,
  {
    "preos_error",                                  "{0}的 PreOS 错误"
  }
  ,
  {
    "preos_clear",                                  "PreOSError 已清除"
  }
  ,
  {
    "ha_error",                                     "HA 状态变化。                         旧状态: {0}, 新状态: {1}"
  }
  ,
  {
    "ha_clear",                                     "HAStateChangeTrap 已清除"
  }
  ,
  {
    "security_error",                               "{0} 的 sunHwTrapSecurityIntrusion"
  }
  ,
  {
    "security_clear",                               "sunHwTrapSecurityIntrusion 已清除"
  }
  ,
  {
    "dr_controller_fault",                          "{0}中的驱动器控制器故障或错误。        FaultUUID 为 {1}, 确定性为{2}。        可能原因={3}。"
  }
  ,
  {
    "dr_controller_cleared",                        "{0}中的驱动器控制器故障或错误已清除"
  }
  ,
  {
    "storage_vol_fault",                            "{0}中的存储卷故障或错误。        FaultUUID 为 {1}, 确定性为{2}。        可能原因={3}。"
  }
  ,
  {
    "storage_vol_cleared",                          "{0}中的存储卷故障或错误已清除"
  }
  ,
  {
    "fault_diag",                                   "{0}中的诊断的故障, UUID 为 {1}。"
  }
  ,
  {
    "fault_diag_cleared",                           "{0}中的诊断的故障 (UUID 为 {1}) 已清除"
  }
  ,
  {
    "led_status",                                   "LED 状态"
  }
  ,
  {
    "LEDStatusPerfDescription",                     "LED 状态"
  }
  ,
  {
    "led_status_id",                                "LED ID"
  }
  ,
  {
    "LEDStatusIdDescription",                       "LED ID"
  }
  ,
  {
    "led_status_value",                             "LED 值"
  }
  ,
  {
    "LEDStatusValueDescription",                    "LED 值"
  }
  ,
  {
    "exadata_dbnode_process",                       "Exadata DB 节点进程"
  }
  ,
  {
    "ExadataDBNodeProcessDescription",              "Exadata DB 节点进程的状态"
  }
  ,
  {
    "ms_status",                                    "MS 状态"
  }
  ,
  {
    "MSStatusDescription",                          "管理服务器服务状态"
  }
  ,
  {
    "rs_status",                                    "RS 状态"
  }
  ,
  {
    "RSStatusDescription",                          "重新启动服务器服务状态"
  }

};

  /**
   * ListResourceBundle calls this method when it builds its key-to-value lookup, which happens on
   * the first lookup. Each row must hold exactly a key and a value, and both must be non-null.
   * ListResourceBundle rejects a null key or value with a NullPointerException while it builds the
   * lookup.
   */
  public Object[][] getContents() {
    // Returns the shared static table itself, not a copy.
    return contents;
  }
}
