/*
 * Supplies the Simplified Chinese (zh_CN) text that the PDU monitoring code shows. It covers
 * default alert lines, labels and descriptions for network port, data link, interface and PDU
 * module metrics, credential field names, and alert messages with placeholders. All the text sits
 * in one static two-column table. ListResourceBundle reads that table through getContents, builds
 * its own key-to-text lookup from it, and serves the entries through ResourceBundle lookups such
 * as getString. The class has no other state or behaviour, so callers only need it to be found by
 * the standard locale-suffix naming when they ask ResourceBundle.getBundle for the zh_CN locale.
 */
package oracle.sysman.si.pdu;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its name, which is a base name ending in _zh_CN.
 * Renaming the class or moving its package would stop it from being found for that locale, and
 * lookups would then fall back to a less specific bundle. If a parent bundle with the same base
 * name is found, getBundle links it as the parent. A key absent from this table is then looked up
 * there before getString gives up with MissingResourceException.
 */
public class oracle_si_pduMsg_zh_CN extends ListResourceBundle {
  /**
   * Each row is {key, text}, and every key is a String. ListResourceBundle requires keys to be
   * Strings and rejects a null key or value with a NullPointerException when it loads the table.
   * Many keys come in pairs, a short label key and a matching description key, and both must be
   * present for their own lookups to succeed. Some values hold positional placeholders such as
   * {0}, {1} and {2}. This table fills none of them, so the code that formats a message must pass
   * arguments in the order each string numbers them. For example,
   * alert_message_pdu_module_phase_amp_thresh_oms uses {0} through {4}. The EM_SYS_STANDARD_* rows
   * map to short text such as "NA", "BPS" or "AMP".
   */
  final static Object[][] contents = {
    //default messages
    { "EMAGENT_DEFAULT_MESSAGE",                           "{0}的值为{1}" },
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",                  "{1}的{0}值为{2}" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",              "{0}的预警已清除" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",     "{1}的{0}的预警已清除" },
 
    { "oracle_si_pdu"         , "系统基础结构 PDU" },

    { "network_ports_component" , "网络端口" },
    { "net_port_component_desc" , "网络端口组件" },
    
    { "network_datalink_component" , "网络数据链路" },
    { "net_dl_component_desc" , "网络数据链路组件" },
    
    { "network_interfaces_component" , "网络接口" },
    { "net_ifc_comp_desc" , "网络接口目标组件" },
    
    { "hw_component" , "硬件组件" },
    
    { "firmware_info_config"            , "固件信息" },
    { "FirmwareInfoConfigDescription", "固件信息" },

    { "firmware_info_config_id"            , "组件标识符" },
    { "FirmwareInfoConfigID", "组件标识符" },
    { "EM_SYS_STANDARD_NA_NA", "NA" },

    { "firmware_component_name"            , "固件组件名称" },
    { "FirmwareComponentName", "固件组件名称" },

    { "firmware_info_config_type"            , "类型" },
    { "FwInfoConfTypeDescription", "类型" },

    { "firmware_info_config_descriptor"            , "说明" },
    { "DescriptionDescription", "说明" },

    { "firmware_info_config_version"            , "版本" },
    { "FwInfoConfVersionDescription", "版本" },

    { "firmware_info_config_installdate"            , "安装日期" },
    { "InstallationDateDescription", "安装日期" },

    { "firmware_info_config_provider"            , "提供商" },
    { "ProviderDescription", "提供商" },

    { "firmware_info_config_part_number"            , "部件号" },
    { "PartNumberDescription", "部件号" },

    { "firmware_info_config_release_date"            , "发行日期" },
    { "ReleaseDateDescription", "发行日期" },
    { "EM_SYS_STANDARD_TIMESTAMP_NA", "NA" },


    // Component Info Config
    { "component_info_config"            , "组件配置" },
    { "ComponentInfoConfigTargetComponentDescription", "组件配置" },
    
    { "component_info_config_compid"            , "组件标识符" },
    { "ComponentIdDescription", "组件标识符" },
    
    { "component_info_config_parent_compid"            , "父组件标识符" },
    { "ComponentParentIdDescription", "父组件标识符" },
    
    { "component_info_config_serial"            , "序列号" },
    { "SerialNumberDescription", "序列号" },
    
    { "component_info_config_part"            , "部件号" },
    
    { "component_info_config_manufacturer"    , "制造商" },
    { "ManufacturerDescription", "制造商" },
    
    { "component_info_config_description"     , "说明" },
    
    { "component_info_config_version"            , "版本" },
    { "VersionDescription", "版本" },
    
    { "component_info_config_model"            , "型号" },
    { "ModelDescription", "型号" },
    
    { "component_info_config_fru"            , "是 FRU" },
    { "IsFRUDescription", "组件是 FRU" },
    { "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN" },
    
    { "PhysicalClass", "物理分类" },
    { "PhysicalClassDescription", "物理分类" },

    { "component_info_config_internallocationid"            , "内部位置标识符" },
    { "InternalLocationIdDescription", "内部位置标识符" },
    
    { "PhysicalParentRelPos", "物理父相对位置" },
    { "PhysicalParentRelPosDescription", "物理父相对位置" },
    
    { "PhysicalParentRelPosExt", "物理父相对位置扩展" },
    { "PhysicalParentRelPosExtDescription", "物理父相对位置扩展" },

    { "component_state", "组件状态" },
    { "ComponentStateDescription", "组件状态" },

    { "component_state_state", "组件状态" },

    { "component_state_error_detail", "错误详细信息" },
    { "ErrorDetailDescription", "错误详细信息" },

    //template messages
    { "template_info_config"                   , "模板配置" },
    { "template_info_config_desc"              , "模板配置" },

    { "template_info_config_name"              , "模板名称" },
    { "template_info_config_name_desc"         , "模板名称" },
    { "EM_SYS_STANDARD_NAME_NA"                , "NA" },

    { "response"                    , "响应" },
    { "response_status"             , "状态" },
    { "EM_SYS_STANDARD_STATUS_NA"   , "NA" },

    { "SnmpConfig"                  , "SNMP 配置" },
    { "snmp_config"                 , "SNMP 配置" },

    { "AgentUri"                    , "代理 URI" },
    { "snmp_agent_uri"              , "代理 URI" },
    { "EM_SYS_STANDARD_PROPERTY_NA" , "NA" },
    { "AgentIP"                     , "代理 IP" },
    { "snmp_agent_ip"               , "代理 IP 地址" },

    { "SnmpEnabled"                 , "已启用 SNMP" },
    { "snmp_enabled"                , "启用 SNMP" },

    { "SnmpTrapEnabled"             , "SNMP 陷阱已启用" },
    { "snmp_traps_enabled"          , "启用 SNMP 陷阱" },

    { "network_ports_target_component" , "网络端口" },
    { "net_port_tc_desc" , "网络端口目标组件" },

    { "port_id" , "名称" },
    { "net_port_tc_portid_desc" , "端口的标识。在目标内唯一, 不论是交换机还是主机" },
    { "EM_SYS_STANDARD_PORT_NA" , "NA" },

    { "network_port_address" , "地址" },
    { "net_port_tc_physaddr_desc" , "端口的地址。对于以太网 - MAC 地址, InfiniBand - GUID" },
    { "port_phys_addr" , "端口地址" },
    { "net_port_tc_port_physaddr_desc" , "端口的物理地址" },

    { "network_port_number" , "端口号/ID" },
    { "net_port_ext_portno_desc" , "端口号" },

    { "peer_phys_addr" , "对等地址" },
    { "net_port_tc_peer_physaddr_desc" , "对等端口的物理地址" },

    { "peer_port_addr" , "对等端口地址" },
    { "net_port_tc_peer_addr_desc" , "对等端口的端口地址" },

    { "peer_port_number" , "对等端口号" },
    { "net_port_tc_peer_portno_desc" , "对等端口的端口号" },

    { "peer_port_type" , "对等端口类型" },
    { "net_port_tc_lnk_recv_desc" , "对等端口类型" },
    { "EM_SYS_STANDARD_ENUM_NA" , "NA" },

    { "port_description" , "说明" },
    { "net_port_tc_desc_desc" , "端口的说明 (如果有)" },

    { "device_path" , "设备路径" },
    { "net_port_tc_dev_path_desc" , "端口的设备路径" },

    { "device_id" , "设备 ID" },
    { "net_port_tc_devid_desc" , "端口的端口设备 ID。" },

    { "port_location" , "位置" },
    { "net_port_tc_location_desc" , "端口的位置。" },

    { "port_media" , "介质类型" },
    { "net_port_tc_media_desc" , "端口介质类型。" },

    { "port_type" , "端口类型" },
    { "net_port_tc_type_desc" , "端口类型。" },


    { "is_management" , "管理端口?" },
    { "net_port_tc_is_mgmt_desc" , "指示这是否为管理端口" },

    { "controller_id" , "所属设备 ID" },
    { "net_port_tc_ctlr_id_desc" , "端口控制器 ID" },

    { "port_role" , "角色 (物理/逻辑)" },
    { "net_port_tc_role" , "端口的角色" },

    { "serial_number" , "序列号" },
    { "net_port_tc_serial_desc" , "端口序列号" },


    { "extended_network_port_group" , "网络端口扩展信息" },
    { "net_port_ext_desc" , "扩展端口信息。" },

    { "net_port_ext_portid_desc" , "端口的标识符。在目标内唯一, 不论是交换机还是主机" },
    { "network_port_version" , "端口版本" },
    { "net_port_ext_version_desc" , "端口版本" },

    { "network_port_local_ip_address" , "本地 IP 地址" },
    { "net_port_ext_lcl_ipaddr_desc" , "与本地端口关联的 IP 地址" },

    { "network_port_local_subnetmask" , "本地子网掩码" },
    { "net_port_ext_lcl_mask_desc" , "与本地端口关联的子网掩码" },

    { "network_port_remote_ip_address" , "远程 IP 地址" },
    { "net_port_ext_rmt_ipaddr_desc" , "与远程端口关联的 IP 地址。" },

    { "network_port_peer_port_number" , "对等端口号" },
    { "net_port_ext_peer_portno_desc" , "已连接对等的端口号。" },

    { "network_port_local_dns" , "本地 DNS" },
    { "net_port_ext_lcl_dns_desc" , "与本地端口关联的资产的 dns 名称。" },

    { "network_port_remote_dns" , "远程 DNS" },
    { "net_port_ext_rmt_dns_desc" , "与远程端口关联的资产的 dns 名称。" },

    { "connector_type" , "连接器类型" },
    { "net_port_ext_conn_type_desc" , "端口连接器类型" },

    { "connector_id" , "连接器 ID" },
    { "net_port_ext_conn_id_desc" , "端口连接器 ID" },

    { "connector_pos" , "连接器位置" },
    { "net_port_ext_conn_pos_desc" , "端口连接器位置" },

    { "connector_desc" , "连接器说明" },
    { "net_port_ext_conn_desc" , "端口连接器说明" },

    { "network_port_performance" , "网络端口性能" },
    { "net_port_prf_desc" , "网络端口的性能" },

    { "net_port_prf_portid_desc" , "端口的标识符。在目标内唯一, 不论是交换机还是主机" },
    { "network_port_in_discard" , "丢弃的数据包数" },
    { "net_port_prf_disc_desc" , "已丢弃数据包的数量" },
    { "EM_SYS_STANDARD_COUNT_NA" , "NA" },

    { "network_port_in_errors" , "入站错误数" },
    { "net_port_prf_inerrs_desc" , "传入错误的数量" },

    { "network_port_in_octets" , "入站八进制数" },
    { "net_port_prf_inocts_desc" , "传入八进制的数量" },

    { "network_port_in_nucast" , "入站多点传送数据包数" },
    { "net_port_prf_in_nucast_desc" , "传入非单点传送数据包的数量" },

    { "network_port_in_ucast" , "入站单点传送数据包数" },
    { "net_port_prf_in_ucast_desc" , "传入单点传送数据包的数量" },

    { "network_port_in_unknow_proto" , "入站未知协议" },
    { "net_port_prf_in_unknown_desc" , "传入未知协议错误的数量" },

    { "network_port_in_octet_rate" , "入站八进制速率" },
    { "net_port_prf_in_rate_desc" , "总传入八进制速率" },
    { "EM_SYS_STANDARD_RATE_BPS" , "BPS" },

    { "network_port_out_discard" , "出站丢弃数" },
    { "net_port_prf_out_disc_desc" , "传出丢弃的数量" },

    { "network_port_out_error" , "出站错误数" },
    { "net_port_prf_outerrs_desc" , "传出错误的数量" },

    { "network_port_out_octets" , "出站八进制数" },
    { "net_port_prf_outocts_desc" , "出站八进制的数量" },

    { "network_port_out_nucast_packets" , "出站多点传送数据包数" },
    { "net_port_prf_out_nucast_desc" , "传出非单点传送数据包的数量" },

    { "network_port_out_ucast_packets" , "出站单点传送数据包数" },
    { "net_port_prf_out_ucast_desc" , "传出单点传送数据包的数量" },

    { "network_port_out_octets_rate" , "出站八进制速率" },
    { "net_port_prf_out_rate_desc" , "总传出八进制速率" },

    { "network_port_total_octets" , "总八进制速率" },
    { "net_port_prf_tot_rate_desc" , "总八进制 (传入, 传出) 速率" },

    { "network_port_oper_status" , "操作状态" },
    { "net_port_prf_opstat_desc" , "端口的操作状态。UNKNOWN, UP, DOWN, TESTING, UNCONNECTED 等" },

    { "port_status_down" , "端口已关闭" },
    { "port_status_down_desc" , "端口状态变为关闭" },

    { "administrative_state" , "管理状态" },
    { "net_port_prf_adm_state_desc" , "管理状态。UP, DOWN, TESTING 等" },

    { "network_port_speed" , "速度" },
    { "net_port_prf_spd_desc" , "端口的实际速度" },

    { "network_port_speed_units" , "速度单位" },
    { "net_port_prf_spd_unit_desc" , "速度单位。b/s, Kb/s, Mb/s, Gb/s, Tb/s 等" },

    { "network_port_mtu" , "MTU" },
    { "net_port_prf_mtu_desc" , "实际物理 mtu" },

    { "network_port_mode" , "双工模式" },
    { "net_port_prf_mode_desc" , "端口的实际模式。全双工或半双工" },

    { "network_port_partition_keys" , "分区关键字" },
    { "net_port_prf_pkeys_desc" , "此端口所属的分区关键字列表" },

    { "network_port_vlan_ids" , "vLAN ID" },
    { "net_port_prf_vids_desc" , "此端口所属的 VLAN ID 列表" },

    {"NetworkDataLinkTgtComp",  "网络数据链路"},
    {"net_dl_tc_desc",          "网络数据链路目标组件"},

    {"DatalinkName",            "数据链路名称"},
    {"net_dl_tc_name_desc",     "数据链路的名称。"},

    {"Description",             "数据链路说明"},
    {"net_dl_tc_desc_desc",	"数据链路的说明 (如果有)"},

    {"DlPhysicalAddress",       "数据链路物理地址"},
    {"net_dl_tc_phys_addr_desc",    "在此数据链路上发送的数据包中存在的物理地址。"},

    {"DlDeviceName",            "设备名称"},
    {"net_dl_tc_dev_name_desc", "与数据链路关联的设备。"},

    {"DlDevicePath",        "设备路径"},
    {"net_dl_tc_dev_path_desc", "与此数据链路关联的设备的路径。"},

    {"DlOver",              "通过"},
    {"net_dl_tc_over_desc", "通过其他数据链路创建时的“通过”数据链路。"},

    {"DlStatus",                "状态"},
    {"net_dl_tc_status_desc",       "数据链路状态。"},

    {"DlMTU",                           "数据链路 MTU"},
    {"net_dl_tc_mtu_desc",              "可以转发的最大 PDU (协议数据单元) 的大小 (字节)。"},
    {"EM_SYS_STANDARD_DATASIZE_BYTE",   "字节"},

    {"DataLinkClass",           "数据链路分类"},
    {"net_dl_tc_cls_desc",          "数据链路的分类。"},

    {"DlMediaType",         "介质类型"},
    {"net_dl_tc_media_desc",    "数据链路介质类型。"},

    {"DlVLANId",            "vLAN ID"},
    {"net_dl_tc_vlanid_desc","网络数据链路 vLAN ID"},

    {"DlPkey",          "InfiniBand 分区关键字"},
    {"net_dl_tc_pkey_desc","数据链路 InfiniBand 分区关键字"},

    {"DlPersistAcrossReboot",       "在重新引导时保留"},
    {"net_dl_tc_persist_desc",      "重新引导时是否保留数据链路配置"},

    {"DlIsGLDv3Compliant",          "与 GLDv3 兼容"},
    {"net_dl_tc_gldv3_desc",        "数据链路是否与 GLDv3 兼容。仅限 Solaris。"},

    {"IsAggrMaster",            "是聚合主对象"},
    {"net_dl_tc_lag_master_desc",   "数据链路是否为聚合主对象"},

    {"DlAggrName",              "LAG 名称"},
    {"net_dl_tc_lag_name_desc",     "实例的数据链路 LAG 名称"},

    {"DlZoneName",          "容器名"},
    {"net_dl_tc_zone_name_desc",    "数据链路所属的区名。"},

    {"DlDuplex",                "双工"},
    {"net_dl_tc_duplex_desc",       "数据链路双工。"},

    {"DlSpeed",             "速度"},
    {"net_dl_tc_speed_desc",    "数据链路速度。"},

    {"DlSpeedUnits",                "速度单位"},
    {"net_dl_tc_speed_units_desc",      "数据链路速度单位。"},

    {"NetworkDataLinkLAGConfig",        "网络数据链路 LAG"},
    {"net_dl_lag_desc",     "网络数据链路 LAG 配置"},

    {"LagName",        "LAG 名称"},
    {"net_dl_lag_name_desc",   "LAG 的名称, 在目标上下文中唯一。"},

    {"MacAddrAutoAssigned",         "自动分配 MAC 地址"},
    {"net_dl_lag_macaddr_auto_desc",    "自动分配 LAG MAC 地址"},

    {"LagType",                     "LAG 类型"},
    {"net_dl_lag_type_desc",            "LAG 的类型 (Linux 的关联模式)。"},

    {"LagPolicy",               "LAG 策略"},
    {"net_dl_lag_policy_desc",  "LAG 的策略。"},

    {"LagLACPMode",                 "LACP 模式"},
    {"net_dl_lag_lacpmode_desc",    "LAG LACP 模式。ACTIVE 或 PASSIVE"},

    {"LagLACPTimer",        "LACP 计时器"},
    {"net_dl_lag_lacptimer_desc",   "LAG LACP 计时器"},

    {"NetworkLAGMembers",                   "网络数据链路 LAG 成员"},
    {"net_dl_lagmem_desc",           "LAG 成员资格"},

    {"net_dl_lagmem_name_desc",           "LAG 名称"},
    {"LagMemberName",                   "LAG 成员名称"},
    {"net_dl_lagmem_mem_name_desc",           "链路聚合成员名称"},

    {"LagPrimary",              "是主要的"},
    {"net_dl_lagmem_primary_desc",          "此成员数据链路是主要还是从属的。"},

    {"NetworkDataLinkBondingConfig",          "网络数据链路关联配置"},
    {"net_dl_lagbnd_desc",            "关联配置"},
    {"net_dl_lagbnd_name_desc",        "关联数据链路名称。"},

    {"FailoverMAC",                 "MAC 地址故障转移策略"},
    {"net_dl_lagbnd_fover_mac_desc",    "有关 MAC 地址的故障转移策略"},

    {"GratuitousARP",               "故障转移时的免费 ARP 数"},
    {"net_dl_lagbnd_grat_arp_desc",     "故障转移后要发送的免费 ARP 数"},

    {"ResendIGMP",                          "故障转移时的 IGMP 重新发送数"},
    {"net_dl_lagbnd_igmp_rsnd_desc",            "故障转移后要发送的 IGMP 成员资格报告数"},

    {"UnsolicitedIPv6Neighbours",                   "主动式 IPv6 邻居公告数"},
    {"net_dl_lagbnd_ipv4_advrts_desc",          "故障转移后要发送的 IPv6 邻居公告数"},

    {"UseCarrier",                          "MIIMON 链路状态检测方法"},
    {"net_dl_lagbnd_lnkstat_dtct_desc",          "MIIMON 链路状态检测方法"},

    {"DownDelay",                                   "从属设备禁用延迟 (毫秒)"},
    {"net_dl_lagbnd_slv_dly_time_desc",         "禁用从属设备之前等待的时间 (以毫秒为单位)。"},

    {"EM_SYS_STANDARD_TIME_MILLISEC",            "MILLISECONDS"},

    {"UpDelay",                                   "从属设备启用延迟 (毫秒)"},
    {"net_dl_lagbnd_slv_enab_dly_time_desc",    "启用从属设备之前等待的时间 (以毫秒为单位)。"},

    {"MIIMon",                              "MII 监视频率/间隔 (毫秒)"},
    {"net_dl_lagbnd_miimon_ival_desc",          "介质独立接口监视频率/间隔 (以毫秒为单位)"},

    {"NetworkDataLinkBridgeConfig",         "网络数据链路网桥配置"},
    {"net_dl_brdg_desc",            "网络数据链路网桥配置"},

    {"net_dl_brdg_name_desc",         "网桥数据链路的名称, 在目标上下文中唯一"},

    {"BrAddress",                            "网桥地址"},
    {"net_dl_brdg_adrs_desc",                   "网桥地址"},

    {"BridgeId",                            "桥接程序 ID"},
    {"net_dl_brdg_id_desc",                  "网桥标识"},

    {"BrRootId",                            "根 ID"},
    {"net_dl_brdg_root_id_desc",                   "网桥根标识"},

    {"BrState",                            "状态"},
    {"net_dl_brdg_state_desc",                   "网桥状态"},

    {"BrProtection",                             "保护方法"},
    {"net_dl_brdg_prot_desc",                   "网桥保护方法 - stp 或 TRILL"},

    {"BrPriority",                             "STP 优先级"},
    {"net_dl_brdg_stp_prio_desc",                   "网桥 (生成树) 优先级"},

    {"BrMaxAge",                             "STP 最大时限"},
    {"net_dl_brdg_stp_max_age_desc",                   "网桥 (生成树) 最大时限"},

    {"BrHelloTime",                             "STP Hello 时间"},
    {"net_dl_brdg_stp_helo_time_desc",                   "网桥 (生成树) hello 时间"},

    {"BrForwardDelay",                             "网桥 STP 转发延迟"},
    {"net_dl_brdg_stp_fwd_delay_desc",                   "网桥 (生成树) 转发延迟"},

    {"BrForceProtocol",                             "STP 强制协议"},
    {"net_dl_brdg_stp_force_desc",                   "网桥 (生成树) 强制协议"},

    {"BrRootCost",                             "STP 根成本"},
    {"net_dl_brdg_stp_root_cost_desc",                   "网桥 (生成树) 根成本"},

    {"NetworkDataLinkBridgeMembers",         "网络数据链路网桥成员"},
    {"net_dl_brdg_mem_desc",            "网桥成员资格"},

    {"net_dl_brdg_mem_name_desc",         "网桥数据链路的名称, 在目标上下文中唯一"},
    {"BridgeMemberName",                   "网桥成员名称"},

    {"net_dl_brdg_mem_brid_desc",          "网桥的标识"},
    {"BridgeMemberRootId",                   "根 ID"},

    {"net_dl_brdg_mem_rootid_desc",          "网桥的根标识"},
    {"BridgeMemberPortId",                   "成员端口 ID"},

    {"net_dl_brdg_mem_portid_desc",          "网桥成员的端口标识"},
    {"BridgeMemberState",                   "成员状态"},

    {"net_dl_brdg_mem_state_desc",          "网桥成员的状态"},
    {"BridgeMemberMsgAgeTimer",                   "成员消息时限计时器"},

    {"net_dl_brdg_mem_msgage_timer_desc",          "网桥成员的消息时限计时器"},
    {"BridgeMemberPathCost",                   "成员路径成本"},

    {"net_dl_brdg_mem_path_cost_desc",          "网桥成员的路径成本"},
    {"BridgeMemberPriority",                   "成员优先级"},

    {"net_dl_brdg_mem_prio_desc",          "网桥成员的优先级"},

    {"NetworkDataLinkPerformance",          "网络数据链路性能"},
    {"net_dl_perf_desc",             "网络数据链路的性能"},

    {"net_dl_perf_name_desc",         "数据链路的名称, 在目标上下文中唯一"},

    {"DlInOctets",                              "入站八进制数"},
    {"net_dl_perf_inocts_desc",                   "入站八进制的数量"},


    {"DllnPackets",                              "入站数据包数"},
    {"net_dl_perf_inpkts_desc",                   "入站数据包的数量"},

    {"DlInDrops",                              "入站丢包数"},
    {"net_dl_perf_indrop_desc",                   "入站丢包的数量"},

    {"DlInDropOctets",                              "入站丢包八进制数"},
    {"net_dl_perf_indrop_oct_desc",                   "入站丢包八进制的数量"},

    {"DlInBroadcasts",                              "入站广播数"},
    {"net_dl_perf_inbcast_desc",                   "入站广播的数量"},

    {"DlInBcastOctets",                              "入站广播八进制数"},
    {"net_dl_perf_inbcast_oct_desc",                   "入站广播八进制的数量"},

    {"DlInMcasts",                              "入站多点传送数"},
    {"net_dl_perf_inmcast_desc",                   "入站多点传送的数量"},

    {"DlInMcastOctets",                              "入站多点传送八进制数"},
    {"net_dl_perf_inmcast_oct_desc",                   "入站多点传送八进制的数量"},

    {"DlInErrors",                              "入站错误数"},
    {"net_dl_perf_inerrs_desc",                   "入站错误的数量"},

    {"DlOutOctets",                              "出站八进制数"},
    {"net_dl_perf_outocts_desc",                   "出站八进制的数量"},

    {"DlOutPackets",                              "出站数据包数"},
    {"net_dl_perf_outpkts_desc",                   "出站数据包的数量"},

    {"DlOutDrops",                              "出站丢包数"},
    {"net_dl_perf_outdrps_desc",                   "出站丢包的数量"},

    {"DlOutDropOctets",                              "出站丢包八进制数"},
    {"net_dl_perf_outdrps_oct_desc",                   "出站丢包八进制的数量"},

    {"DlOutBroadcasts",                              "出站广播数"},
    {"net_dl_perf_outbcast_desc",                   "出站广播的数量"},

    {"DlOutBcastOctets",                              "出站广播八进制数"},
    {"net_dl_perf_outbcast_oct_desc",                   "出站广播八进制的数量"},

    {"DlOutMcasts",                              "出站多点传送数"},
    {"net_dl_perf_outmcast_desc",                   "出站多点传送的数量"},

    {"DlOutMcastOctets",                              "出站多点传送八进制数"},
    {"net_dl_perf_outmcast_oct_desc",                   "出站多点传送八进制的数量"},

    {"DlOutErrors",                              "出站错误数"},
    {"net_dl_perf_outerrs_desc",                   "出站错误的数量"},

    {"DlCollisions",                              "冲突"},
    {"net_dl_perf_cols_desc",                   "冲突数"},

    {"DlState",                              "状态"},
    {"net_dl_perf_state_desc",                   "数据链路的状态"},

    {"net_dl_perf_status_desc",                   "数据链路的状态"},

    {"DlInOctetsRate",                              "入站八进制数"},
    {"net_dl_perf_inoctrate_desc",                   "入站八进制的速率"},

    {"DlOutOctetsRate",                              "出站八进制速率"},
    {"net_dl_perf_outoctrate_desc",                   "出站八进制的速率"},

    {"NetworkDataLinkBandwidth",           "网络数据链路带宽"},
    {"net_dl_bw_desc",              "数据链路带宽"},

    {"net_dl_bw_name_desc",          "数据链路的名称, 在目标上下文中唯一"},
    {"FlowName",                 "数据链路流名称"},

    {"net_dl_bw_flowname_desc",          "数据链路流的名称"},
    {"MaxBandwidth",               "数据链路最大带宽 (以 Kbps 为单位)"},

    {"net_dl_bw_flow_maxbw_desc",          "数据链路的最大带宽 (以 Kbps 为单位)"},
    {"EM_SYS_STANDARD_RATE_KBPS",               "KBPS"},

    {"BandwidthPriority",                 "数据链路相对带宽优先级"},
    {"net_dl_bw_prio_desc",          "数据链路的相对带宽优先级"},

    {"DSField",               "数据链路差异化服务字段"},
    {"net_dl_bw_ds_desc",          "数据链路的差异化服务字段"},

    {"DlBwLocalPort",               "由本地端口指定的服务"},
    {"net_dl_bw_localport_desc",          "由本地端口指定的服务"},

    {"DlBwRemotePort",               "由远程端口指定的服务"},
    {"net_dl_bw_rmtport_desc",          "由远程端口指定的服务"},

    {"DlBwLocalAddress",               "流的本地地址"},
    {"net_dl_bw_loc_addr_desc",          "与流关联的本地地址"},

    {"DlBwRemoteAddress",               "流的远程地址"},
    {"net_dl_bw_rmt_addr_desc",          "与流关联的远程地址"},

    {"DlBwTransport",               "数据链路传输协议"},
    {"net_dl_bw_transport_desc",          "与带宽流关联的传输协议"},

    {"NetworkInterfaceTgtComp",              "网络接口"},

    {"net_ifc_tc_desc",         "网络接口目标组件"},

    {"InterfaceName",           "接口名称"},
    {"net_ifc_tc_name_desc",         "接口名称, 用于唯一标识该接口。"},

    {"IfFlags",         "接口标记"},
    {"net_ifc_tc_flags_desc",         "接口的标记"},

    {"IfIPAddress",         "IP 地址"},
    {"net_ifc_tc_ipaddr_desc",         "接口的 IP 地址"},

    {"IfSubnetMask",         "子网掩码"},
    {"net_ifc_tc_ipmask_desc",         "接口的子网掩码"},

    {"IfIsDHCP",         "通过 DHCP"},
    {"net_ifc_tc_isdhcp_desc",         "指示此接口 IP 地址是否通过 DHCP 进行配置"},

    {"IfIsIPMPLink",         "是 IPMP"},
    {"net_ifc_tc_isipmp_desc",         "指示此接口是否为 IPMP 组"},

    {"IfZoneName",         "关联的容器"},
    {"net_ifc_tc_zone_desc",         "此接口将分配到的区的名称。仅限 Solaris。"},

    {"IfState",         "接口状态"},
    {"net_ifc_tc_state_desc",         "接口状态"},

    {"IfIsFailover",         "故障转移"},
    {"net_ifc_tc_fover_desc",         "指示是否为故障转移接口。"},

    {"IfIsStandby",         "备用"},
    {"net_ifc_tc_stdby_desc",         "指示是否为备用接口。"},

    {"IfIsDeprecated",         "已废弃"},
    {"net_ifc_tc_deprecated_desc",         "指示是否为已废弃接口。"},

    {"IfLogicalInterfaceID",         "逻辑接口 ID"},
    {"net_ifc_tc_log_ifc_desc",         "逻辑接口 ID, 空值表示物理接口"},

    {"IfOver",         "与真实接口关联"},
    {"net_ifc_tc_over_ifc_desc",         "对于逻辑接口, 为锚定物理接口的名称。"},

    {"IfIPMPGroup",         "IPMP 组名"},
    {"net_ifc_tc_ipmp_desc",         "接口所属的 IPMP 组的名称"},

    {"IfPersistAcrossReboot",         "配置在重新引导时保留"},
    {"net_ifc_tc_persist_desc",         "重新引导时是否保留接口配置"},

    {"NetworkInterfaceIPv6AddrsConfig",         "网络接口 IPv6 地址"},
    {"net_ifc_ipv6_desc",         "网络接口 IPv6 地址配置"},

    {"I6InterfaceName",         "接口名称"},
    {"net_ifc_ipv6_name_desc",         "接口名称。例如 net0, e1000g0 等"},

    {"I6Flags",         "接口标记"},
    {"net_ifc_ipv6_flags_desc",        "与接口关联的标记。"},

    {"I6IPAddress",         "IP 地址"},
    {"net_ifc_ipv6_addrs_desc",        "与接口相关联的 IPv6 地址。"},
    {"EM_SYS_STANDARD_IPV6_NA",         "NA"},

    {"I6Scope",         "地址范围"},
    {"net_ifc_ipv6_scope_desc",        "与地址相关联的 IPv6 范围。"},

    {"NetworkInterfaceMPDataAddrsConfig",         "网络接口多路径数据地址"},
    {"net_ifc_mp_desc",         "接口多路径配置"},

    {"IPMPGroupName",         "组名"},
    {"net_ifc_mp_name_desc",         "IPMP 组名。例如 sc_grp0 等"},

    {"IPMPInterfaceName",         "接口名称"},
    {"net_ifc_mp_ifcname_desc",         "IPMP 组的成员的接口名称。"},

    {"IPMPIPAddress",         "IP 地址"},
    {"net_ifc_mp_ipaddr_desc",         "与接口相关联的 IP 地址。"},

    {"NetworkInterfaceBandwidth",         "网络接口带宽"},
    {"net_ifc_bw_desc",         "网络接口带宽"},

    {"IfcBwInterfaceName",         "接口名称"},
    {"net_ifc_bw_name_desc",         "接口名称, 用于唯一标识该接口。"},

    {"IfcBwSpeed",         "带宽 (kbps)"},
    {"net_ifc_bw_speed_desc",         "接口速度 (以 kbps 为单位)。"},

    {"IfcBwInputAverage",         "10 分钟输入平均值"},
    {"net_ifc_bw_inavg_desc",         "过去 10 分钟内的平均网络输入速度 (以 KB/秒为单位)"},

    {"IfcBwOutputAverage",         "10 分钟输出平均值"},
    {"net_ifc_bw_outavg_desc",         "过去 10 分钟内的平均网络输出速度 (以 KB/秒为单位)"},

    {"IfcBwIOAverage",         "10 分钟输入/输出平均值"},
    {"net_ifc_bw_avg_desc",         "计算得出的过去 10 分钟内的平均速度 (网络输入和输出速度的平均值), 以 KB/秒为单位"},

    {"IfcBwIOAveragePercentage",         "10 分钟百分比活动平均值"},
    {"net_ifc_bw_avg_pct_desc",        "过去 10 分钟内的平均网络 I/O 带宽百分比。"},

    {"EM_SYS_STANDARD_PERCENT_PERCENT",         "PERCENTAGE"},

    {"IfcBwIoErrorPercentage",         "输入/输出错误百分比"},
    {"net_ifc_bw_err_pct_desc",        "输入和输出接口错误的百分比"},

    {"IfcBwInputErrorPercentage",         "输入错误百分比"},
    {"net_ifc_bw_inerr_pct_desc",        "接口输入错误的百分比"},

    {"IfcBwOutputErrorPercentage",         "输出错误百分比"},
    {"net_ifc_bw_outerr_pct_desc",        "接口输出错误的百分比"},

    {"CollisionsPercentage",         "冲突百分比"},
    {"net_ifc_bw_coll_pct_desc",        "接口冲突的百分比"},

    {"NetworkInterfacePerformance",  		"网络接口性能"},
    {"net_ifc_perf_desc",  		"网络接口性能"},

    {"IfcInterfaceName",             "接口名称"},
    {"net_ifc_perf_name_desc",       "接口的名称, 在目标上下文中唯一"},

    {"IfcInOctets",                  "入站八进制数"},
    {"net_ifc_perf_inocts_desc",     "入站八进制的数量"},

    {"IfcInPackets",                  "入站数据包数"},
    {"net_ifc_perf_inpkts_desc",     "入站数据包的数量"},

    {"IfcInErrors",                  "入站错误数"},
    {"net_ifc_perf_inerrs_desc",     "入站错误的数量"},

    {"IfcInDrops",                   "入站丢包数"},
    {"net_ifc_perf_indrop_desc",     "入站丢包的数量"},

    {"IfcInOverruns",                   "入站溢出数"},
    {"net_ifc_perf_inover_desc",     "入站溢出的数量"},

    {"IfcInFrame",                   "帧错误数"},
    {"net_ifc_perf_inframe_desc",     "入站帧错误的数量"},

    {"IfcOutOctets",                  "出站八进制数"},
    {"net_ifc_perf_outocts_desc",     "出站八进制的数量"},

    {"IfcOutPackets",                  "出站数据包数"},
    {"net_ifc_perf_outpkts_desc",     "出站数据包的数量"},

    {"IfcOutErrors",                  "出站错误数"},
    {"net_ifc_perf_outerrs_desc",     "出站错误的数量"},

    {"IfcOutDrops",                   "出站丢包数"},
    {"net_ifc_perf_outdrop_desc",     "出站丢包的数量"},

    {"IfcOutOverruns",                   "出站溢出数"},

    {"IfcOutCarrier",                   "出站运营商错误数"},
    {"net_ifc_perf_outcarr_desc",     "出站运营商错误的数量"},

    {"IfcCollisions",                "冲突"},
    {"net_ifc_perf_colls_desc",      "冲突数"},

    {"IfcState",                "状态"},
    {"net_ifc_perf_state_desc",      "接口的状态: UNKNOWN, OK, FAULTED, DEGRADED 等"},

    {"IfcStatus",                "状态"},
    {"net_ifc_perf_status_desc",      "接口的状态: UP, DOWN, STARTING, STOPPING, MAINTENANCE 等"},

    {"ifc_up",                "接口已启动"},
    {"ifc_up_desc",             "接口状态转换为启动"},
    {"ifc_not_up",                "接口未启动"},
    {"ifc_not_up_desc",             "接口状态已从启动转换"},

    {"IfcInOctetsRate",                  "入站八进制速率"},
    {"net_ifc_perf_inocts_rate_desc",     "入站八进制的速率"},

    {"IfcOutOctetsRate",                  "出站八进制速率"},
    {"net_ifc_perf_outocts_rate_desc",     "出站八进制的速率"},

    {"CONNECT_TEST",    "连接测试"},

    {"RESP_STATUS",     "状态"},

    {"SummaryConfig",       "概要"},
    {"SummaryConfigDesc",   "PDU 概要配置详细信息"},

    {"MacAddress",      "MAC 地址"},
    {"MacAddressDesc",  "MAC 地址"},

    {"Manufacturer",        "制造商"},
    {"ManufacturerDesc",    "制造商"},

    {"Model",               "型号"},
    {"ModelDesc",           "型号"},

    {"ModelDescriptionDesc","型号说明"},

    {"PartNumber",              "部件号"},
    {"PartNumberDesc",          "部件号"},

    {"SerialNumber",            "序列号"},
    {"SerialNumberDesc",        "序列号"},

    {"SnmpEnabledDesc",         "SNMP 监视已启用"},

    {"NumberOfModules",         "模块数"},
    {"NumberOfModulesDescription", "PDU 模块数"},

    {"PduModuleConfig",                 "PDU 模块"},
    {"PduModuleConfigDesc",             "PDU 模块"},

    {"component_info_config_compid_desc",            "组件标识符"},

    {"OutOfBalanceAmpLevelThresh",          "PDU 模块不平衡电流等级阈值"},
    {"OutOfBalanceAmpLevelThreshDesc",      "PDU 模块不平衡电流等级阈值"},

    {"EM_SYS_STANDARD_POWER_AMP",           "AMP"},

    {"ModuleSnmpEnabled",               "PDU 模块 SNMP 监视已启用"},
    {"ModuleSnmpEnabledDesc",           "PDU 模块 SNMP 监视已启用"},

    {"NumberOfPhases",              "PDU 模块的相位数"},
    {"ModuleNumberOfPhasesDesc",    "PDU 模块的相位数"},

    {"PduModuleStatus",                 "PDU 模块状态"},
    {"PduModuleStatusDescription",      "PDU 模块的状态"},

    {"PduModuleNumber",                 "PDU 模块编号"},
    {"PduModuleNumberDescription",      "PDU 模块的编号"},

    {"OutOfBalanceAmpLevel",            "PDU 模块不平衡电流等级"},
    {"OutOfBalanceAmpLevelDescription", "PDU 模块不平衡的电流等级"},

    {"OutOfBalanceThresholdValue",              "PDU 模块不平衡阈值溢出级别"},
    {"OutOfBalanceThresholdValueDescription",   "不要更改“度量和收集设置”中的列阈值, 这会导致无法预料的预警生成行为。"},

    {"PduModulePhaseConfig",                "PDU 模块相位"},
    {"PduModulePhaseConfigDesc",            "PDU 模块相位"},

    {"ThresholdInfoLow",                    "信息不足相位阈值"},
    {"ThresholdInfoLowDesc",                "信息不足相位阈值"},

    {"ThresholdPreWarning",                  "提前警告相位阈值"},
    {"ThresholdPreWarningDesc",              "提前警告相位阈值"},

    {"ThresholdAlarm",                      "预警相位阈值"},
    {"ThresholdAlarmDesc",                  "预警相位阈值"},

    {"PduModulePhaseStatus",                 "PDU 模块相位状态"},
    {"PduModulePhaseStatusDescription",      "PDU 模块相位状态"},

    {"PduModulePhaseNumber",                 "PDU 模块相位编号"},
    {"PduModulePhaseNumberDescription",      "PDU 相位模块的编号"},

    {"ModulePhaseAmp",                 "相位电流消耗"},
    {"ModulePhaseAmpDescription",      "相位电流消耗"},

    {"ModulePhaseThresholdValue",               "PDU 模块相位硬件阈值溢出级别"},
    {"ModulePhaseThresholdValueDescription",    "不要更改“度量和收集设置”中的列阈值, 这会导致无法预料的预警生成行为。"},

    {"PduHttpResponse", "PDU HTTP 响应"},
    {"PduHttpResponseDesc", "收集 PDU HTTP 接口的响应"},


    {"PduSnmpTrapTest",           "PDU SNMP 测试陷阱"},
    {"PduSnmpTrapTestDescription",
     "PDU SNMP 测试陷阱"},

    {"PduSnmpTrapTestStatus",
    "SNMP 测试陷阱故障状态"},

    {"PduSnmpTrapTestStatusDescription",
    "SNMP 测试陷阱故障状态"},
    // PDU Module RunCollection Trigger
    {"pdu_module_run_collection",             "PDU 模块 RunCollection 触发器"},
    {"runCollectionPduModuleDescr",         "触发 RunCollection PDU 模块"},

    {"dummy_id_pdu_module",              "DUMMY ID"},
    {"DummyIdPduModuleDesc",          "虚拟 ID"},

    //PDU Module Phase RunCollection Trigger
    {"pdu_module_phase_run_collection",             "PDU 模块相位 RunCollection 触发器"},
    {"runCollectionPduModulePhaseDescr",         "触发 RunCollection PDU 模块相位"},

    {"dummy_id_pdu_module_phase",              "DUMMY ID"},
    {"DummyIdPduModulePhaseDesc",          "虚拟 ID"},

    {"credential_type_http",              "HTTP 身份证明"},

    {"http_username",              "用户名"},

    {"http_password",            "密码"},

    {"CREDS_SNMPV1_V2",                "SNMP V1/V2 身份证明"},
 
    {"COMMUNITY",                      "团体字符串"},

    {"CREDS_SNMPV3",                      "SNMP V3 身份证明"},
 
    {"CREDS_SNMPV3_USERNAME",  "用户名"},

    {"CREDS_SNMPV3_AUTHPASSWORD","授权口令"},

    {"CREDS_SNMPV3_AUTHPROTOCOL","授权协议"},

    {"CREDS_SNMPV3_PRIVPASSWORD","隐私口令"},


    {"credential_set_http", "HTTP 监视身份证明"},

    {"credential_set_http_admin", "HTTP 管理身份证明"},

    {"credential_set_snmp_v1v2_v3", "SNMP V1/V2 或 V3 监视身份证明"},

    {"dispatch_url", "分派 URL"},

    {"oracle_si_group_name_hint", "组封闭性提示"},
    {"snmp_port", "SNMP 端口 (默认值: 161)"},
    {"snmp_timeout", "SNMP 超时 (默认值: 30 秒)"},

    {"snmp_mib_version", "SNMP MIB 版本 ('原始', '增强' 或空)"},

    {"snmp_mib_version_desc","此配置仅对于增强版 PDU 有效。输入 '原始' 或 '增强' 以选择 SNMP MIB 版本。如果未输入任何内容, 则将使用在 PDU Web 界面中配置的版本。请注意, 如果您输入某个版本, 则将配置 PDU 以使用此 MIB 版本。一次只能有一个 MIB 版本处于活动状态。如果其他 PDU 监视软件依赖的版本不同于所选版本, 它可能会停止工作。"},

    {"skip_snmp_subscription", "跳过 SNMP 订阅（默认值：false）"},

    {"response_target_status_down",     "{0} 已关闭"},
    {"response_target_status_clear",    "{0}已启动"},

    {"alert_message_pdu_module_out_of_balance_thresh",      "PDU 模块{0}超过了在 PDU Web 界面“参数”页中设置的相位不平衡电流等级预警阈值。不平衡电流等级为 {1} 安培。" },
    {"alert_message_pdu_module_out_of_balance_thresh_clear","PDU 模块{0}的相位不平衡电流等级已恢复到在 PDU Web 界面“参数”页中设置的预警阈值之下。不平衡电流等级为 {1} 安培。" },

    {"alert_message_pdu_module_out_of_balance_thresh_oms",       "PDU 模块{0}超过了用户在监视模板中设置的相位不平衡电流等级预警阈值 {1} 安培。不平衡电流等级为 {2} 安培。" },
    {"alert_message_pdu_module_out_of_balance_thresh_oms_clear", "PDU 模块{0}的相位不平衡电流等级已恢复到用户在监视模板中设置的预警阈值 {1} 安培之下。不平衡电流等级为 {2} 安培。" },

    {"alert_message_pdu_module_phase_amp_thresh",       "PDU 模块{0}, 相位{1}超过了在 PDU Web 界面“参数”页中设置的模块相位电流等级预警阈值或警告阈值。模块相位电流等级为 {2} 安培。" },
    {"alert_message_pdu_module_phase_amp_thresh_clear", "PDU 模块{0}, 相位{1}的模块相位电流等级已恢复到在 PDU Web 界面“参数”页中设置的正常水平。模块相位电流等级为 {2} 安培。" },

    {"alert_message_pdu_module_phase_amp_thresh_oms",       "PDU 模块{0}, 相位{1}超过了用户在监视模板中设置的模块相位电流等级预警阈值 {2} 安培或警告阈值 {3} 安培。模块相位电流等级为 {4} 安培。" },
    {"alert_message_pdu_module_phase_amp_thresh_oms_clear", "PDU 模块{0}, 相位{1}的模块相位电流等级已恢复到用户在监视模板中设置的正常水平。模块相位电流等级为 {2} 安培。" },

    {"pdu_snmp_response_status_down", "{0} SNMP 接口已关闭。PDU 可能已关闭或者未正确配置。请检查“目标菜单 (系统基础结构 PDU) > 监视 > 所有度量”中的度量收集错误。"},

    {"pdu_snmp_response_status_clear", "{0} SNMP 接口已启动"},

    {"pdu_test_trap_receive", "已成功收到 PDU SNMP 测试陷阱。"},
    {"pdu_test_trap_clear", "已清除 PDU SNMP 测试陷阱。"},

    { "ifc_state_no_longer_up",      "接口{0}的状态现在为{1}, 以前为{2}。" },
    { "ifc_state_restored_to_up",    "接口{0}的状态再次为启动。" },

    //Port Status
    { "port_down",                        "端口 {0} 的状态已从{2}转换为{1}。" },
    { "port_back_up",                        "端口 {0} 的状态已从{2}还原为{1}。" }
  };

  /**
   * ListResourceBundle calls getContents when it first needs a lookup and turns the rows into its
   * own map. If a key appeared twice, only one of the rows would be reachable, so a key added here
   * must not repeat an existing one.
   */
  @Override
  public Object[][] getContents() {
    // The static table itself is returned, so every call gives back the same array object. Any
    // change to the messages has to be made in the contents initializer above, not here.
    return contents;
  }
}
