/*
 * Supplies the Traditional Chinese (Taiwan) text for an InfiniBand switch monitoring target as a
 * fixed table of key and value pairs. The table covers labels and descriptions for its data
 * groups, credential and connection fields, and alert and clear messages. The class extends
 * java.util.ListResourceBundle, so ResourceBundle.getBundle can select it for the zh_TW locale by
 * the suffix of its class name. The bundle calls getContents to read the table when it first
 * builds its lookup. Any key not found here is then looked up in the parent bundles for broader
 * locales.
 */
package oracle.sysman.si.netswitch.ib;

import java.util.ListResourceBundle;

/**
 * The class adds no state or logic beyond the table. ListResourceBundle reads the table lazily on
 * the first lookup and builds a map from it. Each entry must be a two-element row whose first
 * element is a String key. A non-String key fails with a ClassCastException, and a null key or
 * value throws a NullPointerException when that map is built. If the same key appears twice, the
 * later row replaces the earlier one.
 */
public class oracle_si_switch_oracle_ibMsg_zh_TW extends ListResourceBundle {
	/**
	 * Rows are grouped by data group under block comments. Most groups pair a short label key with
	 * a longer description key. Several "N/A" and unit entries use EM_SYS_STANDARD_ prefixed keys.
	 * Messages hold numbered placeholders such as {0} and {1}, which are filled by position when
	 * the text is formatted. A caller must pass its arguments in the order the text expects: in
	 * the threshold alerts, for example, {0} is the port, {1} the count, {2} the warning threshold
	 * and {3} the critical threshold. The network rate messages also contain the literal %Name%,
	 * which numbered formatting leaves as it is.
	 */
	static final Object[][] contents = { 
		{ "EMAGENT_DEFAULT_MESSAGE", "{0} 的值為 {1}"},
		{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} 之 {0} 的值為 {2}"},
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "已清除 {0} 的警示"},
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "已清除 {1} 之 {0} 的警示"},

		{ "oracle_si_switch_oracle_ib", "系統基礎架構 Oracle InfiniBand 交換器 - ILOM" },

		{ "response",                                                "回應"},
		{ "response_status",                                				"狀態" },

		{ "EM_SYS_STANDARD_STATUS_NA",						"N/A"}, 

		/*
		 * Capabilities Data Group
		 */		
		{ "Capabilities",  					    						"目標功能"},
		{ "capabilities_type",					           				"類型" },
		{ "EM_SYS_STANDARD_COUNT_NA",						"N/A"}, 
		{ "capabilities_name", 											"名稱" },
		{ "EM_SYS_STANDARD_NAME_NA", 						"N/A"}, 		
		{ "capabilities_priority",							 			"優先順序" },
		{ "capabilities_disable_flag",										"停用" },

		{ "correlation_identifier",  					    			"關聯 ID"},
		{ "correlation_key",					           				"關聯索引鍵" },
		{ "correlation_value",									"關聯值" },
		{ "EM_SYS_STANDARD_PROPERTY_NA",											"N/A" },		
		
		/*
		 * Component Management Interface Data Group
		 */
		{ "component_info_config", 								   			"元件組態"},
		{ "ComponentInfoConfigTargetComponentDescription", 							"元件組態"},

		{ "component_info_config_compid", 								   			"元件 ID"},
		{ "ComponentIdDescription", 							"元件 ID"},
		{ "EM_SYS_STANDARD_NA_NA", 									"N/A"},	
		
		{ "component_info_config_parent_compid", 								"父項元件 ID"},
		{ "ComponentParentIdDescription", 							"父項元件 ID"},

		{ "component_info_config_serial", 							"序號"},
		{ "SerialNumberDescription", 							"序號"},

		{ "component_info_config_part", 							"產品編號"},
		{ "PartNumberDescription", 								"產品編號"},

		{ "component_info_config_manufacturer", 					"製造商"},
		{ "ManufacturerDescription", 									"製造商"},

		{ "component_info_config_description", 						"描述"},
		{ "DescriptionDescription", 								"描述"},

		{ "component_info_config_version", 								"版本"},
		{ "VersionDescription", 								"版本"},

		{ "component_info_config_model", 								"型號"},
		{ "ModelDescription", 								"模型"},

		{ "component_info_config_fru", 								"是 FRU"},
		{ "IsFRUDescription", 										"元件是否為 FRU"},
		{ "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", 							"布林值"},

		{ "PhysicalClass", 									"實體類別"},
		{ "PhysicalClassDescription", 									"實體類別"},

		{ "component_info_config_internallocationid", 								"內部位置 ID"},
		{ "InternalLocationIdDescription", 							"內部位置 ID"},

		{ "PhysicalParentRelPos", 								"實體父項相對位置"},
		{ "PhysicalParentRelPosDescription", 							"實體父項相對位置"},

		{ "PhysicalParentRelPosExt", 				"實體父項相對位置延伸"},
		{ "PhysicalParentRelPosExtDescription", 			"實體父項相對位置延伸"},

		/*
		 * Component State Data Group
		 */		
		{ "component_state", 								   			"元件狀態"},
		{ "ComponentStateDescription", 								   			"元件狀態"},

		{ "component_state_state", 								   			"元件狀態"},
		
		{ "component_state_error_detail", 					"錯誤詳細資訊"},
		{ "ErrorDetailDescription", 								   			"錯誤詳細資訊"},
		
		/*
		 * Component Summary Config Group
		 */
		{ "component_summary_config",  					    			"元件摘要組態"},
		{ "ComponentSummaryConfigDescription", 										"元件摘要組態"},

		{ "component_summary_config_type",  					    			"類型"},
		{ "PhysicalClassTypeDescription", 					"類型"},		

		{ "component_summary_config_maxcomponents",  					    			"元件數目上限"},
		{ "MaxComponentsDescription", 										"元件數目上限"},		

		{ "component_summary_config_installedcomps",  					    			"已安裝的元件"},
		{ "InstalledComponentsDescription", 										"已安裝的元件數目"},		

		/*
		 * System Status Code Group
		 */
		{ "system_status", 								   			"交換器聚總系統狀態"},
		{ "sw_sys_status_desc", 										"聚總的交換器系統狀態"},

		{ "locator_light", 								   			"定位器燈號"},
		{ "sw_sys_status_ll_desc", 								   			"網路交換器的定位器燈號狀態"},

		{ "health_status", 								   			"狀況狀態"},
		{ "sw_sys_status_hlth_desc", 								   			"網路交換器的聚總狀況狀態"},

		{ "cable_state", 								   			"纜線狀態"},
		{ "sw_sys_status_cabl_hlth_desc", 								   			"網路交換器的纜線狀態"},

		{ "cable_state_change", 								   			"纜線狀態變更"},
		{ "sw_sys_status_cabl_chg_desc", 								   			"網路交換器之纜線狀態已變更的指標"},

		{ "infiniband_state", 								   			"InfiniBand 狀態"},
		{ "sw_sys_status_ib_state_desc", 								   			"網路交換器的 InfiniBand 子系統狀態"},

		{ "power_state", 								   			"電源狀態"},
		{ "sw_sys_status_pwr_state_desc", 								   			"網路交換器的 InfiniBand 子系統電源狀態"},

		{ "power_redundancy", 								   			"備援電源"},
		{ "sw_sys_status_pwr_redun_desc", 								   			"網路交換器的備援電源狀態"},

		{ "voltage_state", 								   			"電壓狀態"},
		{ "sw_sys_status_volt_state_desc", 								   			"網路交換器的電壓狀態"},

		{ "cooling_state", 								   			"冷卻狀態"},
		{ "sw_sys_status_cool_state_desc", 								   			"網路交換器的冷卻子系統狀態"},

		{ "cooling_redundancy", 								   			"冷卻備援"},
		{ "sw_sys_status_cool_redun_desc", 								   			"網路交換器的冷卻備援狀態"},

		{ "temperature_state", 								   			"溫度狀態"},
		{ "sw_sys_status_temp_state_desc", 								   			"網路交換器的溫度狀態"},


		/*
		 * Template Config Group
		 */
		{ "template_info_config", 								   			"樣板組態"},
		{ "template_info_config_desc", 										"樣板組態"},

		{ "template_info_config_name", 								   			"樣板名稱"},
		{ "template_info_config_name_desc", 										"樣板名稱"},

		/*
		 * Firmware Info Config Group
		 */
		{ "firmware_info_config", 								   			"韌體資訊"},
		{ "FirmwareInfoConfigDescription", 										"韌體資訊"},

		{ "firmware_info_config_id", 								   			"元件 ID"},
		{ "FirmwareInfoConfigID", 										"元件 ID"},

		{ "firmware_component_name", 								   			"韌體元件名稱"},
		{ "FirmwareComponentName", 										"韌體元件名稱"},

		{ "firmware_info_config_type", 								   			"類型"},
		{ "FwInfoConfTypeDescription", 										"類型"},

		{ "firmware_info_config_descriptor", 								   			"描述"},

		{ "firmware_info_config_version", 								   			"版本"},
		{ "FwInfoConfVersionDescription", 										"版本"},

		{ "firmware_info_config_installdate", 								   			"安裝日期"},
		{ "InstallationDateDescription", 										"安裝的日期"},

		{ "firmware_info_config_provider", 								   			"提供者"},
		{ "ProviderDescription", 										"提供者"},

		{ "firmware_info_config_part_number", 								   			"產品編號"},

		{ "firmware_info_config_release_date", 								   			"發行日期"},
		{ "ReleaseDateDescription", 										"發行日期"},
		{ "EM_SYS_STANDARD_TIMESTAMP_NA", 										"N/A"},

		
		/*
		 * Sensor Info Config Group
		 */
		{ "sensor_info_config", 								   								"感測器資訊"},
		{ "sens_info_desc", 																	"硬體感測器資訊"},

		{ "sensor_info_config_id", 								   								"ID"},
		{ "sens_info_id_desc", 																	"硬體感測器 ID"},

		{ "sensor_info_config_comp_id", 					   									"元件 ID"},		
		{ "sens_info_comp_id_desc", 															"硬體感測器的元件 ID"},


		{ "sensor_info_config_type", 						   									"類型"},
		{ "sens_info_type_desc", 															"硬體感測器的類型"},

		{ "sensor_info_config_units", 						   									"單位"},
		{ "sens_info_unitsdesc", 															"硬體感測器的單位"},

		/*
		 * Sensor Thresholds Config Group
		 */
		{ "sensor_threshold_config",  					    									"感測器臨界值"},
		{ "SensorThresholdInfoDescription", 												"感測器臨界值"},

		{ "sensor_threshold_config_sensor_id", 						   																					"感測器 ID"},
		{ "sens_thr_sens_id_desc", 															"硬體感測器的 ID"},
		{ "sens_thr_comp_id_desc", 															"硬體感測器的元件 ID"},

		{ "sensor_threshold_config_lower_non_rec", 										"非可復原狀態下限"},
		{ "sens_thr_lower_nonrec_desc", 												"非可復原錯誤的臨界值下限"},

		{ "sensor_threshold_config_lower_critical", 							"嚴重狀態下限"},
		{ "sens_thr_lower_crit_desc", 								   															"嚴重錯誤的臨界值下限"},

		{ "sensor_threshold_config_lower_warning", 								                                                "警告狀態下限"},
		{ "sens_thr_lower_warn_desc", 								   															"警告錯誤的臨界值下限"},

		{ "sensor_threshold_config_upper_warning", 								                                                "警告狀態上限"},
		{ "sens_thr_upper_warn_desc", 								   															"警告錯誤的臨界值上限"},

		{ "sensor_threshold_config_upper_critical", 								                                                "嚴重狀態上限"},
		{ "sens_thr_upper_crit_desc", 								   															"嚴重錯誤的臨界值上限"},

		{ "sensor_threshold_config_upper_non_rec", 										             "非可復原狀態上限"},
		{ "sens_thr_upper_nonrec_desc", 								   															"非可復原錯誤的臨界值上限"},

		/*
		 * Sensor Status Data Group
		 */
		{ "sensor_status", 								   			"感測器狀態"},
		{ "sens_stat_desc", 						"硬體感應器狀態"},

		{ "sensor_status_sensor_id", 								   			"感測器 ID"},
		{ "sens_stat_id_desc", 								   			"硬體感測器的 ID"},
		{ "sens_stat_compid_desc", 								   			"與硬體感測器關聯之元件的 ID"},

		{ "sensor_status_status", 								   			"狀態"},
		{ "sens_stat_status_desc", 								   			"硬體感測器的狀態"},

		{ "sensor_status_unit", 					   			"單位"},
		{ "sens_stat_unit_desc", 					   			"硬體感測器的單位"},

		{ "sensor_status_value", 					   			"值"},
		{ "sens_stat_val_desc", 								   			"值"},

		{ "sensor_status_read_value", 					   			"讀取值"},
		{ "sens_stat_value_desc", 								   			"硬體感測器的讀取值"},

		/*
		 * Network Data Link Group
		 */
		{ "NetworkDataLinkTgtComp", 					   						"網路資料連結"},
		{ "net_dl_tc_desc", 					   						"網路資料連結目標元件"},

		{ "DatalinkName", 					   						"資料連結名稱"},
		{ "net_dl_tc_name_desc", 					   						"資料連結的名稱"},

		{ "Description", 					   						"資料連結描述"},
		{ "net_dl_tc_desc_desc", 					   						"資料連結的描述"},

		{ "DlPhysicalAddress", 					   						"資料連結實體位址"},
		{ "net_dl_tc_phys_addr_desc", 					   						"此資料連結傳送之封包上的實體位址"},

		{ "DlDeviceName", 					   						"裝置名稱"},
		{ "net_dl_tc_dev_name_desc", 					   						"與資料連結關聯的裝置"},

		{ "DlDevicePath", 					   						"裝置路徑"},
		{ "net_dl_tc_dev_path_desc", 					   						"與此資料連結關聯之裝置的路徑"},
		
		{ "DlOver", 					   						"透過"},
		{ "net_dl_tc_over_desc", 					   						"若是透過其他資料連結建立, 則為「透過」資料連結"},

		{ "DlStatus", 					   						"狀態"},
		{ "net_dl_tc_status_desc", 					   						"資料連結狀態"},

		{ "DlMTU", 					   						"資料連結 MTU"},
		{ "net_dl_tc_mtu_desc", 					   						"可以轉送之最大 PDU (協定資料單位) 的大小 (位元組)"},
		{ "EM_SYS_STANDARD_DATASIZE_BYTE", 					   						"位元組"},

		{ "DataLinkClass",			   								   			"資料連結類別"},
		{ "net_dl_tc_cls_desc", 					   						"資料連結的類別"},
		{ "EM_SYS_STANDARD_ENUM_NA", 					   						"N/A"},

		{ "DlMediaType",			   								   			"媒體類型"},
		{ "net_dl_tc_media_desc", 					   						"資料連結媒體類型"},

		{ "DlVLANId",			   								   			"vLAN ID"},
		{ "net_dl_tc_vlanid_desc", 					   						"網路資料連結 vLAN ID"},

		{ "DlPkey",			   								   			"InfiniBand 分割區索引鍵"},
		{ "net_dl_tc_pkey_desc", 					   						"資料連結 InfiniBand 分割區索引鍵"},

		{ "DlPersistAcrossReboot",			   								   			"在重新啟動期間保留"},
		{ "net_dl_tc_persist_desc", 					   						"指示資料連結組態是否會在重新啟動期間保留"},

		{ "DlIsGLDv3Compliant",			   								   			"與 GLDv3 相容"},
		{ "net_dl_tc_gldv3_desc", 					   						"資料連結是否與 GLDv3 相容 (僅限 Solaris)"},

		{ "IsAggrMaster",			   								   			"是聚總主站"},
		{ "net_dl_tc_lag_master_desc", 					   						"資料連結組態是否為聚總主站"},

		{ "DlAggrName",	   								   			"LAG 名稱"},
		{ "net_dl_tc_lag_name_desc", 					   						"執行處理的資料連結 LAG 名稱"},

		{ "DlZoneName",	   								   			"容器名稱"},
		{ "net_dl_tc_zone_name_desc", 					   						"資料連結所屬的區域"},

		{ "DlDuplex",			   								   			"雙工"},
		{ "net_dl_tc_duplex_desc", 					   						"資料連結雙工"},

		{ "DlSpeed",			   								   			"速度"},
		{ "net_dl_tc_speed_desc", 					   						"資料連結速度"},

		{ "EM_SYS_STANDARD_RATE_BPS",		   					   			"BPS"},
		{ "DlSpeedUnits",			   								   			"速度單位"},
		{ "net_dl_tc_speed_units_desc", 					   						"資料連結速度單位"},

		/*
		 * Network Data Link LAG Group
		 */
		{ "NetworkDataLinkLAGConfig",			   								   			"網路資料連結 LAG"},
		{ "net_dl_lag_desc", 					   						"網路資料連結「連結聚總群組」組態"},

		{ "LagName",			   								   			"LAG 名稱"},
		{ "net_dl_lag_name_desc", 					   						"LAG 的名稱, 在目標的相關資訊環境中是唯一的"},

		{ "MacAddrAutoAssigned",			   								   			"是自動指定的 MAC 位址"},
		{ "net_dl_lag_macaddr_auto_desc", 					   						"是自動指定的 LAG MAC 位址"},

		{ "LagType",			   								   			"LAG 類型"},
		{ "net_dl_lag_type_desc", 					   						"LAG 的類型 (Linux 的連結模式)"},

		{ "LagPolicy",			   								   			"LAG 原則"},
		{ "net_dl_lag_policy_desc", 					   						"LAG 的原則"},

		{ "LagLACPMode",			   								   			"LACP 模式"},
		{ "net_dl_lag_lacpmode_desc", 					   						"LAG LACP 模式 (ACTIVE 或 PASSIVE)"},

		{ "LagLACPTimer",			   								   			"LACP 計時器"},
		{ "net_dl_lag_lacptimer_desc", 					   						"LAG LACP 計時器"},
		
		/*
		 * Network Data Link LAG Members Group
		 */
		{ "NetworkLAGMembers",			   								   			"網路資料連結 LAG 成員"},
		{ "net_dl_lagmem_desc", 					   						"LAG 成員"},

		{ "net_dl_lagmem_name_desc", 					   						"LAG 名稱"},
		{ "LagMemberName",			   								   			"LAG 成員名稱"},

		{ "net_dl_lagmem_mem_name_desc", 					   						"連結聚總成員名稱"},

		{ "LagPrimary",			   								   			"是主要"},
		{ "net_dl_lagmem_primary_desc", 					   						"指示此成員資料連結為主要或從屬站"},

		
		/*
		 * Network Data Link Bonding Group
		 */
		{ "NetworkDataLinkBondingConfig",			   								   			"網路資料連結連結組態"},
		{ "net_dl_lagbnd_desc", 					   						"網路資料連結連結的組態"},

		{ "net_dl_lagbnd_name_desc", 					   						"連結資料連結的名稱"},
		
		{ "FailoverMAC",			   								   			"容錯移轉 MAC 位址原則"},
		{ "net_dl_lagbnd_fover_mac_desc", 					   						"MAC 位址的容錯移轉原則"},

		{ "GratuitousARP",			   								   			"容錯移轉時的無償 ARP 次數"},
		{ "net_dl_lagbnd_grat_arp_desc", 					   						"容錯移轉後要傳送的無償 ARP 次數"},

		{ "ResendIGMP",			   								   			"容錯移轉時的 IGMP 重送次數"},
		{ "net_dl_lagbnd_igmp_rsnd_desc", 					   						"容錯移轉後要傳送的 IGMP 成員報告次數"},

		{ "UnsolicitedIPv6Neighbours",			   								   			"未經要求的 IPv6 芳鄰通告"},
		{ "net_dl_lagbnd_ipv4_advrts_desc", 					   						"容錯移轉後要傳送的 IPv6 芳鄰通告次數"},

		{ "UseCarrier",			   								   			"MIIMON 連結狀態偵測方法"},
		{ "net_dl_lagbnd_lnkstat_dtct_desc", 					   						"MIIMON 連結狀態偵測方法"},

		{ "DownDelay",			   								   			"從屬站停用延遲 (毫秒)"},
		{ "net_dl_lagbnd_slv_dly_time_desc", 					   						"停用從屬站之前的等待時間 (毫秒)"},
		{ "EM_SYS_STANDARD_TIME_MILLISEC", 					   						"毫秒"},

		{ "UpDelay",			   								   			"從屬站啟用延遲 (毫秒)"},
		{ "net_dl_lagbnd_slv_enab_dly_time_desc", 					   						"啟用從屬站之前的等待時間 (毫秒)"},

		{ "MIIMon",			   								   			"MII 監督頻率/間隔 (毫秒)"},
		{ "net_dl_lagbnd_miimon_ival_desc", 					   						"媒體獨立介面監督頻率/間隔 (毫秒)"},


		
		/*
		 * Network Data Link Bridge Group
		 */
		{ "NetworkDataLinkBridgeConfig",			   							"網路資料連結橋接器組態"},
		{ "net_dl_brdg_desc", 					   						"網路資料連結橋接器組態"},

		{ "net_dl_brdg_name_desc", 					   						"橋接器資料連結的名稱, 在目標的相關資訊環境中是唯一的名稱"},

		{ "BrAddress",			   								   			"橋接器位址"},
		{ "net_dl_brdg_adrs_desc", 					   						"橋接器位址"},

		{ "BridgeId",			   								   			"橋接器 ID"},
		{ "net_dl_brdg_id_desc", 					   						"橋接器 ID"},

		{ "BrRootId",			   								   			"根 ID"},
		{ "net_dl_brdg_root_id_desc", 					   						"橋接器根 ID"},

		{ "BrState",			   								   			"狀態"},
		{ "net_dl_brdg_state_desc", 					   						"橋接器狀態"},

		{ "BrProtection",			   								   			"保護方法"},
		{ "net_dl_brdg_prot_desc", 					   						"橋接器保護方法 (STP 或 TRILL)"},

		{ "BrPriority",			   								   			"STP 優先順序"},
		{ "net_dl_brdg_stp_prio_desc", 					   						"橋接器 (跨樹狀結構) 優先順序"},

		{ "BrMaxAge",			   								   			"STP 最長時限"},
		{ "net_dl_brdg_stp_max_age_desc", 					   						"橋接器 (跨樹狀結構) 最長時限"},

		{ "BrHelloTime",			   								   			"STP Hello 時間"},
		{ "net_dl_brdg_stp_helo_time_desc", 					   						"橋接器 (跨樹狀結構) hello 時間"},

		{ "BrForwardDelay",			   								   			"橋接器 STP 轉送延遲"},
		{ "net_dl_brdg_stp_fwd_delay_desc", 					   						"橋接器 (跨樹狀結構) 轉送延遲"},

		{ "BrForceProtocol",			   								   			"STP 強制協定"},
		{ "net_dl_brdg_stp_force_desc", 					   						"橋接器 (跨樹狀結構) 強制協定"},

		{ "BrRootCost",			   								   			"STP 根目錄成本"},
		{ "net_dl_brdg_stp_root_cost_desc", 					   						"橋接器 (跨樹狀結構) 根目錄成本"},

		/*
		 * Network Data Link Bridge Members Group
		 */
		{ "NetworkDataLinkBridgeMembers",			   												"網路資料連結橋接器成員"},
		{ "net_dl_brdg_mem_desc", 					   						"橋接器成員"},

		{ "net_dl_brdg_mem_name_desc", 					   						"橋接器資料連結的名稱, 在目標的相關資訊環境中是唯一的名稱"},
		{ "BridgeMemberName",			   								   			"橋接器成員名稱"},

		{ "net_dl_brdg_mem_brid_desc", 					   						"橋接器成員名稱"},
		{ "BridgeMemberRootId",			   								   			"根 ID"},

		{ "net_dl_brdg_mem_rootid_desc", 					   						"橋接器的根 ID"},
		{ "BridgeMemberPortId",			   								   			"成員連接埠 ID"},

		{ "net_dl_brdg_mem_portid_desc", 					   						"橋接器成員的連接埠 ID"},
		{ "BridgeMemberState",			   								   			"成員狀態"},

		{ "net_dl_brdg_mem_state_desc", 					   						"橋接器成員的狀態"},
		{ "BridgeMemberMsgAgeTimer",			   								   			"成員訊息有效期計時器"},

		{ "net_dl_brdg_mem_msgage_timer_desc", 					   						"橋接器成員的訊息有效期計時器"},
		{ "BridgeMemberPathCost",			   								   			"成員路徑成本"},

		{ "net_dl_brdg_mem_path_cost_desc", 					   						"橋接器成員的路徑成本"},
		{ "BridgeMemberPriority",			   								   			"成員優先順序"},

		{ "net_dl_brdg_mem_prio_desc", 					   						"橋接器成員的優先順序"},


		/*
		 * Network Data Link Performance Group
		 */
		{ "NetworkDataLinkPerformance",				   										"網路資料連結效能"},
		{ "net_dl_perf_desc", 					   						"網路資料連結的效能"},


		{ "net_dl_perf_name_desc", 					   						"資料連結的名稱, 在目標的相關資訊環境中是唯一的名稱"},
		{ "DlInOctets",		   					   											"內送八位元組"},
		{ "net_dl_perf_inocts_desc", 					   						"內送八位元組數目"},


		{ "DllnPackets",		   					   											"內送封包"},
		{ "net_dl_perf_inpkts_desc", 					   						"內送封包數目"},


		{ "DlInDrops",		   					   											"內送的捨棄項目"},
		{ "net_dl_perf_indrop_desc", 					   						"內送的捨棄項目數目"},


		{ "DlInDropOctets",		   					   											"內送的捨棄八位元組"},
		{ "net_dl_perf_indrop_oct_desc", 					   						"內送的捨棄八位元組數目"},


		{ "DlInBroadcasts",		   					   											"內送廣播"},
		{ "net_dl_perf_inbcast_desc", 					   						"內送廣播數目"},


		{ "DlInBcastOctets",		   					   											"內送廣播八位元組"},
		{ "net_dl_perf_inbcast_oct_desc", 					   						"內送廣播八位元組數目"},


		{ "DlInMcasts",		   					   											"內送多點傳送"},
		{ "net_dl_perf_inmcast_desc", 					   						"內送多點傳送數目"},


		{ "DlInMcastOctets",		   					   											"內送多點傳送八位元組"},
		{ "net_dl_perf_inmcast_oct_desc", 					   						"內送多點傳送八位元組數目"},


		{ "DlInErrors",		   					   											"內送錯誤"},
		{ "net_dl_perf_inerrs_desc", 					   						"內送錯誤數目"},


		{ "DlOutOctets",		   					   											"外送八位元組"},
		{ "net_dl_perf_outocts_desc", 					   						"外送八位元組數目"},


		{ "DlOutPackets",		   					   											"外送封包"},
		{ "net_dl_perf_outpkts_desc", 					   						"外送封包數目"},


		{ "DlOutDrops",		   					   											"外送的捨棄項目"},
		{ "net_dl_perf_outdrps_desc", 					   						"外送的捨棄項目數目"},


		{ "DlOutDropOctets",		   					   											"外送的捨棄八位元組"},
		{ "net_dl_perf_outdrps_oct_desc", 					   						"外送的捨棄八位元組數目"},


		{ "DlOutBroadcasts",		   					   											"外送廣播"},
		{ "net_dl_perf_outbcast_desc", 					   						"外送廣播數目"},


		{ "DlOutBcastOctets",		   					   											"外送廣播八位元組"},
		{ "net_dl_perf_outbcast_oct_desc", 					   						"外送廣播八位元組數目"},


		{ "DlOutMcasts",		   					   											"外送多點傳送"},
		{ "net_dl_perf_outmcast_desc", 					   						"外送多點傳送數目"},


		{ "DlOutMcastOctets",		   					   											"外送多點傳送八位元組"},
		{ "net_dl_perf_outmcast_oct_desc", 					   						"外送多點傳送八位元組數目"},


		{ "DlOutErrors",		   					   											"外送錯誤"},
		{ "net_dl_perf_outerrs_desc", 					   						"外送錯誤數目"},


		{ "DlCollisions",		   					   											"衝突"},
		{ "net_dl_perf_cols_desc", 					   						"衝突數目"},

		
		{ "DlState",		   					   											"資料連結狀況"},
		{ "net_dl_perf_state_desc", 					   						"資料連結的狀況"},

		{ "net_dl_perf_status_desc", 					   						"資料連結的狀態"},

		{ "DlInOctetsRate",		   					   											"內送八位元組速率"},
		{ "net_dl_perf_inoctrate_desc", 					   						"內送八位元組速率"},
		
		{ "DlOutOctetsRate",		   					   											"外送八位元組速率"},
		{ "net_dl_perf_outoctrate_desc", 					   						"外送八位元組速率"},

		/*
		 * Network Data Link Bandwidth Group
		 */
		{ "NetworkDataLinkBandwidth",				   										"網路資料連結頻寬"},
		{ "net_dl_bw_desc", 					   						"資料連結頻寬"},


		{ "net_dl_bw_name_desc", 					   						"資料連結的名稱, 在目標的相關資訊環境中是唯一的名稱"},
		{ "FlowName", 					   												"資料連結流程名稱"},
		{ "net_dl_bw_flowname_desc", 					   						"資料連結流程的名稱"},

		{ "MaxBandwidth", 					   													"資料連結最大頻寬 (Kbps)"},
		{ "net_dl_bw_flow_maxbw_desc", 					   						"資料連結的最大頻寬 (Kbps)"},
		{ "EM_SYS_STANDARD_RATE_KBPS", 					   						"Kbps"},


		{ "BandwidthPriority", 					   												"資料連結相對頻寬優先順序"},
		{ "net_dl_bw_prio_desc", 					   						"資料連結的相對頻寬優先順序"},


		{ "DSField", 					   												"資料連結差異式服務欄位"},
		{ "net_dl_bw_ds_desc", 					   						"資料連結的差異式服務欄位"},

		
		{ "DlBwLocalPort", 					   												"本機連接埠服務"},
		{ "net_dl_bw_localport_desc", 					   						"本機連接埠指定的服務"},


		{ "DlBwRemotePort", 					   												"遠端連接埠服務"},
		{ "net_dl_bw_rmtport_desc", 					   						"遠端連接埠指定的服務"},

		{ "DlBwLocalAddress", 					   												"流程本機位址"},
		{ "net_dl_bw_loc_addr_desc", 					   						"與流程關聯的本機位址"},

		{ "DlBwRemoteAddress", 					   												"流程遠端位址"},
		{ "net_dl_bw_rmt_addr_desc", 					   						"與流程關聯的遠端位址"},


		{ "DlBwTransport", 					   												"資料連結傳輸協定"},
		{ "net_dl_bw_transport_desc", 					   						"與頻寬流程關聯的傳輸協定"},

		
		/*
		 * Network Interface Group
		 */
		{ "NetworkInterfaceTgtComp", 					   						"網路介面"},
		{ "net_ifc_tc_desc", 					   						"網路介面目標元件"},

		{ "InterfaceName", 					   						"介面名稱"},
		{ "net_ifc_tc_name_desc", 					   						"介面名稱, 用來唯一識別介面"},

		{ "IfFlags", 					   						"介面旗標"},
		{ "net_ifc_tc_flags_desc", 					   						"介面的旗標"},

		{ "IfIPAddress", 					   						"IP 位址"},
		{ "net_ifc_tc_ipaddr_desc", 					   						"介面的 IP 位址"},

		{ "IfSubnetMask", 					   						"子網路遮罩"},
		{ "net_ifc_tc_ipmask_desc", 					   						"介面的子網路遮罩"},

		{ "IfIsDHCP", 					   						"透過 DHCP 設定"},
		{ "net_ifc_tc_isdhcp_desc", 					   						"指示此介面 IP 位址是否透過 DHCP 設定"},

		{ "IfIsIPMPLink", 					   						"是 IPMP 群組"},
		{ "net_ifc_tc_isipmp_desc", 					   						"指示此介面是否為 IPMP 群組"},

		{ "IfZoneName", 					   						"關聯的容器"},
		{ "net_ifc_tc_zone_desc", 					   						"指定給此介面的區域名稱 (僅限 Solaris)"},

		{ "IfState", 					   						"介面狀態"},
		{ "net_ifc_tc_state_desc", 					   						"介面狀態"},

		{ "IfIsFailover", 					   						"容錯移轉"},
		{ "net_ifc_tc_fover_desc", 					   						"代表容錯移轉介面"},

		{ "IfIsStandby", 					   						"待命"},
		{ "net_ifc_tc_stdby_desc", 					   						"代表待命介面"},

		{ "IfIsDeprecated", 					   						"已不再使用"},
		{ "net_ifc_tc_deprecated_desc", 					   						"代表不再使用的介面"},

		{ "IfLogicalInterfaceID", 					   						"邏輯介面 ID"},
		{ "net_ifc_tc_log_ifc_desc", 					   						"邏輯介面 ID (實體介面則為空值)"},

		{ "IfOver", 					   						"關聯的真實介面"},
		{ "net_ifc_tc_over_ifc_desc", 					   						"若是邏輯介面, 則為定錨實體介面的名稱"},

		{ "IfIPMPGroup", 					   						"IPMP 群組名稱"},
		{ "net_ifc_tc_ipmp_desc", 					   						"介面所屬的 IPMP 群組名稱"},

		{ "IfPersistAcrossReboot", 					   						"重新啟動時保留組態"},
		{ "net_ifc_tc_persist_desc", 					   						"指示介面組態是否會在重新啟動期間保留"},
		
		/*
		 * Network Interface IPv6 Addresses Group
		 */
		{ "NetworkInterfaceIPv6AddrsConfig", 					   						"網路介面 IPv6 位址"},
		{ "net_ifc_ipv6_desc", 					   						"網路介面 IPv6 位址組態"},

		{ "I6InterfaceName", 					   						"介面名稱"},
		{ "net_ifc_ipv6_name_desc", 					   						"介面名稱 (例如 net0、e1000g0)"},

		{ "I6Flags", 					   						"介面旗標"},
		{ "net_ifc_ipv6_flags_desc", 					   						"與介面關聯的旗標"},

		{ "I6IPAddress", 					   						"IP 位址"},
		{ "net_ifc_ipv6_addrs_desc", 					   						"與介面關聯的 IPv6 位址"},
		{ "EM_SYS_STANDARD_IPV6_NA", 					   						"N/A"},

		{ "I6Scope", 					   						"位址範圍"},
		{ "net_ifc_ipv6_scope_desc", 					   						"與位址關聯的 IPv6 範圍"},

		/*
		 * Network Interface Multipath Data Addresses Group
		 */
		{ "NetworkInterfaceMPDataAddrsConfig",			   								   			"網路介面多重路徑資料位址"},
		{ "net_ifc_mp_desc", 					   						"介面多重路徑組態"},

		{ "IPMPGroupName", 					   				"群組名稱"},
		{ "net_ifc_mp_name_desc", 					   						"IPMP 群組名稱 (例如 sc_grp0)"},

		{ "IPMPInterfaceName", 					   				"介面名稱"},
		{ "net_ifc_mp_ifcname_desc", 					   						"隸屬於 IPMP 群組成員的介面名稱"},

		{ "IPMPIPAddress", 					   				"IP 位址"},
		{ "net_ifc_mp_ipaddr_desc", 					   						"與介面關聯的 IP 位址"},
		
		/*
		 * Network Interface Bandwidth Group
		 */
		{ "NetworkInterfaceBandwidth", 					   						"網路介面頻寬"},
		{ "net_ifc_bw_desc", 					   						"網路介面頻寬"},

		{ "IfcBwInterfaceName", 					   					"介面名稱"},
		{ "net_ifc_bw_name_desc", 					   						"介面名稱, 用來唯一識別介面"},

		{ "IfcBwSpeed", 					   					"頻寬 (kbps)"},
		{ "net_ifc_bw_speed_desc", 					   						"介面速度 (kbps)"},

		{ "IfcBwInputAverage", 					   					"10 分鐘輸入平均值"},
		{ "net_ifc_bw_inavg_desc", 					   						"過去 10 分鐘的平均網路輸入 (KB/秒)"},

		{ "IfcBwOutputAverage", 					   					"10 分鐘輸出平均值"},
		{ "net_ifc_bw_outavg_desc", 					   						"過去 10 分鐘的平均網路輸出 (KB/秒)"},

		{ "IfcBwIOAverage", 					   					"10 分鐘輸入/輸出平均值"},
		{ "net_ifc_bw_avg_desc", 					   						"過去 10 分鐘的平均值 (網路輸入與輸出二者) (KB/秒)"},

		{ "IfcBwIOAveragePercentage", 					   					"10 分鐘活動百分比平均值"},
		{ "net_ifc_bw_avg_pct_desc", 					   						"過去 10 分鐘的平均網路 I/O 頻寬百分比 (KB/秒)"},
		{ "EM_SYS_STANDARD_PERCENT_PERCENT", 			   					"百分比"},

		{ "IfcBwIoErrorPercentage", 					   					"輸入/輸出錯誤百分比"},
		{ "net_ifc_bw_err_pct_desc", 					   						"輸入與輸出介面兩者錯誤的百分比"},

		{ "IfcBwInputErrorPercentage", 					   					"輸入錯誤百分比"},
		{ "net_ifc_bw_inerr_pct_desc", 					   						"介面輸入錯誤的百分比"},

		{ "IfcBwOutputErrorPercentage", 					   					"輸出錯誤百分比"},
		{ "net_ifc_bw_outerr_pct_desc", 					   						"介面輸出錯誤的百分比"},

		{ "CollisionsPercentage", 					   					"衝突百分比"},
		{ "net_ifc_bw_coll_pct_desc", 					   						"介面衝突的百分比"},

		/*
		 * Network Interface Performance Group
		 */
		{ "NetworkInterfacePerformance", 					   					"網路介面效能"},
		{ "net_ifc_perf_desc", 					   						"網路介面效能"},

		{ "IfcInterfaceName", 					   					"介面名稱"},
		{ "net_ifc_perf_name_desc", 					   						"介面的名稱, 在目標的相關資訊環境中是唯一的名稱"},

		{ "IfcInOctets", 					   					"內送八位元組"},
		{ "net_ifc_perf_inocts_desc", 					   						"內送八位元組數目"},

		{ "IfcInPackets", 					   					"內送封包"},
		{ "net_ifc_perf_inpkts_desc", 					   						"內送封包數目"},

		{ "IfcInErrors", 					   					"內送錯誤"},
		{ "net_ifc_perf_inerrs_desc", 					   						"內送錯誤數目"},

		{ "IfcInDrops", 					   					"內送的捨棄項目"},
		{ "net_ifc_perf_indrop_desc", 					   						"內送的捨棄項目數目"},

		{ "IfcInOverruns", 					   					"內送溢位"},
		{ "net_ifc_perf_inover_desc", 					   						"內送溢位數目"},

		{ "IfcInFrame", 					   					"框架錯誤"},
		{ "net_ifc_perf_inframe_desc", 					   						"內送框架錯誤數目"},

		{ "IfcOutOctets", 					   					"外送八位元組"},
		{ "net_ifc_perf_outocts_desc", 					   						"外送八位元組數目"},

		{ "IfcOutPackets", 					   					"外送封包"},
		{ "net_ifc_perf_outpkts_desc", 					   						"外送封包數目"},

		{ "IfcOutErrors", 					   					"外送錯誤"},
		{ "net_ifc_perf_outerrs_desc", 					   						"外送錯誤數目"},

		{ "IfcOutDrops", 					   					"外送的捨棄項目"},
		{ "net_ifc_perf_outdrop_desc", 					   						"外送的捨棄項目數目"},

		{ "IfcOutOverruns", 					   					"外送溢位"},
		{ "IfcOutCarrier", 					   					"外送電訊廠商錯誤"},
		{ "net_ifc_perf_outcarr_desc", 					   						"外送電訊廠商錯誤數目"},

		{ "IfcCollisions", 					   					"衝突"},
		{ "net_ifc_perf_colls_desc", 					   						"衝突數目"},

		{ "IfcState", 					   					"狀況"},
		{ "net_ifc_perf_state_desc", 					   						"介面的狀況 (UNKNOWN、OK、FAULTED、DEGRADED 等)"},

		{ "IfcStatus", 					   					"狀態"},
		{ "net_ifc_perf_status_desc", 					   						"介面的狀態 (UP、DOWN、STARTING、STOPPING、MAINTENANCE 等)"},

		{ "ifc_up", 					   					"介面為 UP"},
		{ "ifc_up_desc", 					   						"介面狀態已轉換成 UP"},
		
		{ "IfcInOctetsRate", 					   					"內送八位元組速率"},
		{ "net_ifc_perf_inocts_rate_desc", 					   						"內送八位元組速率"},

		{ "IfcOutOctetsRate", 					   					"外送八位元組速率"},
		{ "net_ifc_perf_outocts_rate_desc", 					   						"外送八位元組速率"},


		/*
		 * Network Interface ARP Cache Group 
		 */
		{ "network_arp_cache", 					   				"網路介面 ARP 快取"},
		{ "arp_cache_desc", 					   						"ARP 快取"},

		{ "arp_cache_interface_name", 					   				"介面名稱"},
		{ "arp_cache_ifc_name_desc", 					   						"與項目關聯的介面名稱"},

		{ "arp_cache_ip_address", 					   				"IP 位址"},
		{ "arp_cache_ip_addr_desc", 					   						"與項目關聯的 IP 位址"},

		{ "arp_cache_physical_address", 					   				"實體位址"},
		{ "arp_cache_phys_addr_desc", 					   						"與項目關聯的實體位址"},

		{ "arp_cache_flags", 					   				"旗標"},
		{ "arp_cache_flags_desc", 					   						"與項目關聯的旗標"},

		/*
		 * Network Interface ARP Check Group 
		 */
		{ "ArpCheck", 					   				"檢查 ARP 以尋找 IP"},
		{ "arp_check_desc", 					   						"即時 ARP 檢查"},

		{ "IpAddress", 					   				"IP 位址"},
		{ "arp_check_ip_addr_desc", 					   						"IP 位址"},

		{ "PhysAddr", 					   				"實體位址"},
		{ "arp_check_phys_addr_desc", 					   						"實體位址"},

		{ "Interface", 					   				"介面名稱"},
		{ "arp_check_ifc_name_desc", 					   						"介面名稱"},

		{ "MediaType", 					   				"媒體類型"},
		{ "arp_check_media_desc", 					   						"媒體類型"},

		{ "Flags", 					   				"ARP 旗標"},
		{ "arp_check_flags_desc", 					   						"ARP 項目旗標"},
		
		
		/*
		 * Network Port Group
		 */
		{ "network_ports_target_component", 					   		"網路連接埠"},
		{ "net_port_tc_desc", 					   						"網路連接埠目標元件"},

		{ "port_id", 					   				"名稱"},
		{ "net_port_tc_portid_desc", 					   						"連接埠的識別. 在目標 (交換器或主機) 內是唯一的名稱"},
		{ "EM_SYS_STANDARD_PORT_NA", 					   						"N/A"},

		{ "network_port_address", 					   		"位址"},
		{ "net_port_tc_physaddr_desc", 					   						"連接埠的位址 (Ethernet 為 MAC 位址, InfiniBand 則為 GUID)"},

		{ "port_phys_addr", 					   		"連接埠位址"},
		{ "net_port_tc_port_physaddr_desc", 					   						"連接埠的實體位址"},

		{ "network_port_number", 					   		"連接埠號碼/ID"},
		{ "net_port_ext_portno_desc", 					   						"連接埠號碼"},

		{ "peer_phys_addr", 					   		"對等位址"},
		{ "net_port_tc_peer_physaddr_desc", 					   						"對等連接埠的實體位址"},

		{ "peer_port_addr", 					   		"對等連接埠位址"},
		{ "net_port_tc_peer_addr_desc", 					   						"對等連接埠的連接埠位址"},

		{ "peer_port_number", 					   		"對等連接埠號碼"},
		{ "net_port_tc_peer_portno_desc", 					   						"對等連接埠的連接埠號碼"},

		{ "peer_port_type", 					   		"對等連接埠類型"},
		{ "net_port_tc_lnk_recv_desc", 					   						"對等連接埠類型"},

		{ "port_description", 					   		"連接埠描述"},
		{ "net_port_tc_desc_desc", 					   						"連接埠描述"},

		{ "device_path", 					   		"裝置路徑"},
		{ "net_port_tc_dev_path_desc", 					   						"連接埠的裝置路徑"},

		{ "device_id", 					   		"裝置 ID"},
		{ "net_port_tc_devid_desc", 					   						"連接埠的裝置 ID"},

		{ "port_location", 					   		"位置"},
		{ "net_port_tc_location_desc", 					   						"連接埠的位置"},

		{ "port_media", 					   		"媒體類型"},
		{ "net_port_tc_media_desc", 					   						"連結埠媒體類型"},

		{ "port_type", 					   		"連接埠類型"},
		{ "net_port_tc_type_desc", 					   						"連接埠類型"},

		{ "is_management", 					   		"管理連接埠?"},
		{ "net_port_tc_is_mgmt_desc", 					   						"指示是否為管理連接埠"},

		{ "controller_id", 					   		"包含裝置 ID"},
		{ "net_port_tc_ctlr_id_desc", 					   						"連接埠控制器 ID"},

		{ "port_role", 					   		"角色 (實體/邏輯)"},
		{ "net_port_tc_role", 					   						"連接埠的角色"},

		{ "serial_number", 					   		"序號"},
		{ "net_port_tc_serial_desc", 					   						"連接埠序號"},

		/*
		 * Extended Network Port Group
		 */
		{ "extended_network_port_group", 					   	"網路連接埠擴充資訊"},
		{ "net_port_ext_desc", 					   					"擴充連接埠資訊"},

		{ "net_port_ext_portid_desc", 					   			"連接埠的 ID. 在目標 (交換器或主機) 內是唯一的 ID"},

		{ "network_port_version", 					   				"連接埠版本"},
		{ "net_port_ext_version_desc", 					   			"連接埠版本"},

		{ "network_port_local_ip_address", 					   		"本機 IP 位址"},
		{ "net_port_ext_lcl_ipaddr_desc", 					   		"與本機連接埠關聯的 IP 位址."},

		{ "network_port_local_subnetmask", 					   		"本機子網路遮罩"},
		{ "net_port_ext_lcl_mask_desc", 					   		"與本機連接埠關聯的子網路遮罩"},

		{ "network_port_remote_ip_address", 					   	"遠端 IP 位址"},
		{ "net_port_ext_rmt_ipaddr_desc", 					   		"與遠端連接埠關聯的 IP 位址"},

		{ "network_port_peer_port_number", 					   		"對等連接埠號碼"},
		{ "net_port_ext_peer_portno_desc", 					   		"已連線對等的連接埠號碼"},

		{ "network_port_local_dns", 					   			"本機 DNS"},
		{ "net_port_ext_lcl_dns_desc", 					   			"與本機連接埠關聯的資產 DNS 名稱"},

		{ "network_port_remote_dns", 					   			"遠端 DNS"},
		{ "net_port_ext_rmt_dns_desc", 					   			"與遠端連接埠關聯的資產 DNS 名稱"},

		{ "connector_type", 					   					"連線器類型"},
		{ "net_port_ext_conn_type_desc", 					   		"連接埠連線器類型"},

		{ "connector_id", 					   						"連線器 ID"},
		{ "net_port_ext_conn_id_desc", 					   			"連接埠連線器 ID"},

		{ "connector_pos", 					   						"連線器位置"},
		{ "net_port_ext_conn_pos_desc", 					   		"連接埠連線器位置"},

		{ "connector_desc", 					   					"連線器描述"},
		{ "net_port_ext_conn_desc", 					   			"連接埠連線器描述"},

		/*
		 * Network Port Performance Group
		 */
		{ "network_port_performance", 					   					"網路連接埠效能"},
		{ "net_port_prf_desc", 					   						"網路連接埠的效能"},

		{ "net_port_prf_portid_desc", 					   			"連接埠的連接埠 ID (在目標 (包含交換器和主機) 內必須是唯一的)"},

		{ "network_port_in_discard", 					   				"捨棄的封包"},
		{ "net_port_prf_disc_desc", 					   						"捨棄的封包數目"},

		{ "network_port_in_errors", 					   				"內送錯誤"},
		{ "net_port_prf_inerrs_desc", 					   						"內送錯誤數目"},

		{ "network_port_in_octets", 					   				"內送八位元組"},
		{ "net_port_prf_inocts_desc", 					   						"內送八位元組數目"},

		{ "network_port_in_nucast", 					   				"內送多點傳送封包"},
		{ "net_port_prf_in_nucast_desc", 					   						"內送非單點傳送封包數目"},

		{ "network_port_in_ucast", 					   				"內送單點傳送封包"},
		{ "net_port_prf_in_ucast_desc", 					   						"內送單點傳送封包數目"},

		{ "network_port_in_unknow_proto", 					   				"內送不明協定錯誤"},
		{ "net_port_prf_in_unknown_desc", 					   						"內送不明協定錯誤數目"},

		{ "network_port_in_octet_rate", 					   				"內送八位元組速率"},
		{ "net_port_prf_in_rate_desc", 					   						"內送八位元組速率總計"},

		{ "network_port_out_discard", 					   				"外送的捨棄項目"},
		{ "net_port_prf_out_disc_desc", 					   						"外送的捨棄項目數目"},

		{ "network_port_out_error", 					   				"外送錯誤"},
		{ "net_port_prf_outerrs_desc", 					   						"外送錯誤數目"},

		{ "network_port_out_octets", 					   				"外送八位元組"},
		{ "net_port_prf_outocts_desc", 					   						"外送八位元組數目"},

		{ "network_port_out_nucast_packets", 					   				"外送多點傳送封包"},
		{ "net_port_prf_out_nucast_desc", 					   						"外送非單點傳送封包數目"},

		{ "network_port_out_ucast_packets", 					   				"外送單點傳送封包"},
		{ "net_port_prf_out_ucast_desc", 					   						"外送單點傳送封包數目"},

		{ "network_port_out_octets_rate", 					   				"外送八位元組速率"},
		{ "net_port_prf_out_rate_desc", 					   						"外送八位元組速率總計"},

		{ "network_port_total_octets", 					   				"八位元組速率總計"},
		{ "net_port_prf_tot_rate_desc", 					   						"八位元組速率總計 (內送、外送)"},

		{ "network_port_oper_status", 					   				"作業狀態"},
		{ "net_port_prf_opstat_desc", 					   						"連接埠的作業狀態 (UNKNOWN、UP、DOWN、TESTING、UNCONNECTED 等.)"},

		{ "port_status_down", 					   				"連接埠目前停用"},
		{ "port_status_down_desc", 					   						"連接埠狀態已變為停用"},

		{ "administrative_state", 					   				"管理狀態"},
		{ "net_port_prf_adm_state_desc", 					   						"管理狀態 (UP、DOWN、TESTING 等.)"},

		
		{ "network_port_speed", 					   				"連接埠速度"},
		{ "net_port_prf_spd_desc", 					   						"連接埠的實際速度"},
		
		{ "network_port_speed_units", 					   				"速度單位"},
		{ "net_port_prf_spd_unit_desc", 					   						"連接埠速度的單位 (b/s、Kb/s、Mb/s、Gb/s、Tb/s 等)"},
		
		{ "network_port_mtu", 					   				"MTU"},
		{ "net_port_prf_mtu_desc", 					   						"實際實體 MTU"},
		
		{ "network_port_mode", 					   				"雙工模式"},
		{ "net_port_prf_mode_desc", 					   						"連接埠的實際模式 (全雙工或半雙工)"},
		
		{ "network_port_partition_keys", 					   				"分割索引鍵"},
		{ "net_port_prf_pkeys_desc", 					   						"連接埠所屬的分割區索引鍵清單"},
		
		{ "network_port_vlan_ids", 					   				"vLAN ID"},
		{ "net_port_prf_vids_desc", 					   						"連接埠所屬的 Vlan ID 清單"},
		/*
		 * Aggregate Switch Port Stats Group
		 */
		{ "Aggregate_Switch_Port_Statistics", 					   				"交換器連接埠統計資料"},
		{ "sw_port_stats_desc", 					   						"聚總交換器連接埠統計資料"},

		{ "RcvErrorRate", 					   				"內送錯誤率"},
		{ "sw_port_stats_inerr_rate_desc", 					   						"內送錯誤率"},
		{ "EM_SYS_STANDARD_RATE_SEC",             "秒"},

		{ "RcvThroughput", 					   				"內送處理量"},
		{ "sw_port_stats_inthput_desc", 					   						"內送聚總處理量"},

		{ "TotalRcvErrors", 					   				"內送錯誤"},
		{ "sw_port_stats_inerrs_desc", 					   						"內送錯誤總數"},

		{ "TotalRcvOctets", 					   				"內送八位元組"},
		{ "sw_port_stats_inocts_desc", 					   						"內送八位元組總數"},

		{ "TotalXmitErrors", 					   				"外送錯誤"},
		{ "sw_port_stats_outerrs_desc", 					   						"外送錯誤總數"},

		{ "TotalXmitOctets", 					   				"外送八位元組"},
		{ "sw_port_stats_outocts_desc", 					   						"外送八位元組總數"},

		{ "XmitErrorRate", 					   				"外送錯誤率"},
		{ "sw_port_stats_outrate_desc", 					   						"外送錯誤率"},

		{ "XmitThroughput", 					   				"外送處理量"},
		{ "sw_port_stats_out_tput_desc", 					   						"外送聚總處理量"},

		
		/*
		 * switch port config monitor group
		 */
		{ "ibswitch_port_config_monitor", 					   				"交換器連接埠組態監督器"},
		{ "ibswitch_port_cfg_mon", 					   				"交換器連接埠組態監督器"},

		{ "net_port_peer_addr_desc", 					   				"對等連接埠的位址"},
		{ "net_port_peer_portno_desc", 					   				"對等連接埠的連接埠號碼"},
		{ "net_port_peer_type_desc", 					   				"對等連接埠類型"},

		{ "peer_ip_addr", 					   				"對等 IP 位址"},
		{ "net_port_peer_ip_addr_desc", 					   				"對等的 IP 位址"},

		{ "peer_dns_name", 					   				"對等 DNS 名稱"},
		{ "net_port_peer_dns_name_desc", 					   				"對等的 DNS 名稱"},

		{ "port_disc_from", 					   				"先前連線的實體類型"},
		{ "net_disc_from_desc", 					   				"此中斷連線之連接埠所連線的實體類型"},

		/*
		 * Ethernet Port Stats Table
		 */
		{ "eth_ports", 					   				"Ethernet 連接埠統計資料"},
		{ "eth_port_stats_desc", 					   						"交換器 Ethernet 連接埠統計資料"},

		{ "bandwidth", 					   				"頻寬 (Mb/秒)"},
		{ "eth_port_bwidth", 					   				"頻寬 (Mb/秒)"},

		{ "admin_status", 					   				"管理狀態"},
		{ "eth_port_adm_stat", 					   				"管理狀態"},

		{ "oper_status", 					   				"作業狀態"},
		{ "eth_port_oper_stat", 					   				"作業狀態"},

		{ "eth_port_status_error", 					   				"Eth 連接埠狀態"},
		{ "eth_port_stat_err_desc", 					   				"Eth 連接埠狀態"},

		{ "recd_rate", 					   				"內送流量 (Kb/秒)"},
		{ "recd_rate_desc", 					   				"內送流量 (Kb/秒)"},
		{ "gbps_percent_bandwidth_usedInc", 					   				"已使用的內送頻寬 (%)"},
		{ "bw_used_in_desc", 					   				"已使用的內送頻寬 (%)"},
		{ "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", 					   				"百分比"},

		{ "sent_rate", 					   				"外送流量 (Kb/秒)"},
		{ "sent_rate_desc", 					   				"外送流量 (Kb/秒)"},
		{ "gbps_percent_bandwidth_usedOut",				"已使用的外送頻寬 (%)"},
		{ "bw_used_out_desc", 					   				"已使用的外送頻寬 (%)"},

		{ "percent_discards_in", 					   				"內送捨棄 (%)"},
		{ "percent_discards_out", 					   				"外送捨棄 (%)"},
		{ "percent_errors_in", 					   				"內送錯誤 (%)"},
		{ "percent_errors_out", 					   				"外送錯誤 (%)"},

		
		/**
		 * Switch Config Table
		 */
		{ "SwitchConfig", 					   				"交換器組態"},
		{ "sw_cfg_desc", 					   						"網路交換器組態"},

		{ "SwitchId", 					   				"交換器 ID"},
		{ "sw_cfg_swid_desc", 					   				"網路交換器執行處理的唯一 ID"},
		
		{ "Manufacturer", 					   				"製造商"},
		{ "sw_cfg_manuf_desc", 					   				"網路交換器的製造商"},

		{ "Model", 					   				"型號"},
		{ "sw_cfg_model_desc", 					   				"網路交換器的型號"},

		{ "SerialNumber", 					   				"序號"},
		{ "sw_cfg_serial_desc", 					   				"網路交換器的序號"},

		{ "MgmtIPAddress", 					   				"管理 IP 位址"},
		{ "sw_cfg_ipaddr_desc", 					   				"網路交換器的管理 IP 位址"},

		{ "MACAddress", 					   				"MAC 位址"},
		{ "sw_cfg_macaddr_desc", 					   				"管理介面網路交換器的 MAC 位址"},

		{ "PartNumber", 					   				"產品編號"},
		{ "sw_cfg_partno_desc", 					   				"與網路交換器關聯的產品編號"},

		{ "Version", 					   				"版本"},
		{ "sw_cfg_version_desc", 					   				"網路交換器的版本"},

		{ "Architecture", 					   				"交換器架構"},
		{ "sw_cfg_arch_desc", 					   				"網路交換器的架構 (ETHERNET、INFINIBAND 等)"},

		{ "IsGatewaySwitch", 					   				"是閘道交換器"},
		{ "sw_cfg_is_gw_desc", 					   				"指示網路交換器是否為閘道交換器"},

		{ "isSensorNotifEnabled", 					   				"已啟用硬體感測器通知"},
		{ "sw_cfg_is_sn_enabled_desc", 					   				"指示網路交換器是否啟用感測器通知"},

		{ "MachineHardwareClass", 					   				"機器硬體類別"},
		{ "sw_cfg_mach_hw_cls_desc", 					   				"網路交換器的機器硬體類別"},

		{ "ProductName", 					   				"產品名稱"},
		{ "sw_cfg_prod_name_desc", 					   				"廠商指定的網路交換器產品名稱"},

		{ "ProductURN", 					   				"產品 URN"},
		{ "sw_cfg_prod_urn_desc", 					   				"廠商指定的網路交換器產品 URN"},

		{ "IsFirmwareUpdateEnabled", 					   				"已啟用韌體更新"},
		{ "sw_cfg_is_fw_enabled_desc", 					   				"指示網路交換器是否啟用韌體更新"},

		{ "NumNetworkDevices", 					   				"網路裝置數目"},
		{ "sw_cfg_non_netdev_desc", 					   				"網路交換器中的網路裝置數目"},

		{ "MaxNumNetworkDeviceSlots", 					   				"網路裝置插槽數目上限"},
		{ "sw_cfg_non_netdev_slots_desc", 					   				"網路交換器中的網路裝置插槽數目"},

		{ "MaxNumRealPorts", 					   				"真實連接埠上限"},
		{ "sw_cfg_max_no_real_port_desc", 					   				"網路交換器支援的真實連接埠數目上限"},

		{ "MaxNumVirtualPorts", 					   				"虛擬連接埠上限"},
		{ "sw_cfg_max_no_virt_port_desc", 					   				"網路交換器支援的虛擬連接埠數目上限"},

		{ "VirtSwitchType", 					   				"虛擬交換器類型"},
		{ "sw_cfg_virt_sw_type_desc", 					   				"關聯的虛擬交換器類型 (如果不是虛擬交換器, 則為空值)"},

		{ "VirtSwitchContainer", 					   				"虛擬交換器容器"},
		{ "sw_cfg_virt_sw_cont_desc", 					   				"關聯的虛擬交換器容器 (如果不是虛擬交換器, 則為空值)"},

		/**
		 * Console URL Table
		 */
		{ "SwitchConsoleConfig", 					   				"交換器主控台組態"},
		{ "sw_cons_cfg_desc", 					   				"交換器主控台組態"},

		{ "ConsoleURL", 					   				"主控台 URL"},
		{ "sw_cons_cfg_url_desc", 					   				"主控台的 URL"},

		/**
		 * Switch Location Table
		 */
		{ "SwitchLocationConfig", 					   		"交換器位置組態"},
		{ "sw_loc_cfg_desc", 					   				"交換器位置"},

		{ "Location", 					   				"位置"},
		{ "sw_loc_loc_desc", 					   				"位置"},

		{ "ChassisPosition", 					   				"底座位置"},
		{ "sw_loc_chs_desc", 					   				"底座位置"},

		{ "RackXPosition", 					   				"機架 X 位置"},
		{ "sw_loc_x_desc", 					   				"X 座標位置"},

		{ "RackYPosition", 					   				"機架 Y 位置"},
		{ "sw_loc_y_desc", 					   				"Y 座標位置"},

		{ "RackZPosition", 					   				"機架 Z 位置"},
		{ "sw_loc_z_desc", 					   				"Z 座標位置"},

		/**
		 * Switch Status Table
		 */
		{ "SwitchStatus", 					   				"交換器基本狀態"},
		{ "sw_status_desc", 					   				"交換器聚總狀態"},

		{ "Status", 					   		"狀態"},
		{ "sw_status_status_desc", 					   				"交換器狀態"},

		{ "IsPoweredOn", 					   				"已開啟電源"},
		{ "sw_status_powered_desc", 					   				"指示交換器電源是否已開啟"},

		{ "BootedOn", 					   				"啟動時間"},
		{ "sw_status_booted_desc", 					   				"指示交換器啟動的時間"},

		{ "IsLocatorLightOn", 					   				"已開啟定位器燈號"},
		{ "sw_status_llight_desc", 					   				"指示定位器燈號是否開啟"},

		/**
		 * Power Supply Table
		 */
		{ "power_supply", 					   				"電源供應器狀態"},
		{ "ps_desc", 					   						"電源供應器狀態"},

		{ "ps_name", 					   				"電源供應器名稱"},
		{ "ps_name_desc", 					   				"電源供應器的唯一 ID"},

		{ "ps_status", 					   				"電源供應器狀態"},
		{ "ps_status_desc", 					   				"電源供應器的狀態"},

		{ "ps_value", 					   				"電源供應器感測器值"},
		{ "ps_state_desc", 					   				"電源供應器的感測器值"},

		{ "ps_unit", 					   				"感測器值單位"},
		{ "ps_units_desc", 					   				"電源供應器的感測器值單位"},

		/**
		 * Fabric Table
		 */
		{ "FabricInfo", 					   				"結構基本資訊"},

		{ "fabric_name", 					   				"結構名稱"},
		{ "fabric_desc", 					   				"結構描述"},
		{ "fabric_type", 					   				"結構類型"},
		{ "fabric_topology", 					   				"結構拓樸"},

		/**
		 * Fabric Element Table
		 */
		{ "FabricElement", 					   				"結構元素"},

		{ "fabric_elem_name", 					   				"名稱"},
		{ "fabric_elem_index", 					   				"索引"},
		{ "fabric_elem_type", 					   				"類型"},
		{ "fabric_elem_id", 					   				"結構內的元素 ID"},
		{ "fabric_elem_desc", 					   				"結構成員描述"},
		{ "fabric_elem_ip_address", 					   				"IP 位址"},
		{ "EM_SYS_STANDARD_IPV4_NA", 					   				"N/A"},

		{ "fabric_elem_num_ext_ports", 					   				"外部連接埠數目"},
		{ "fabric_elem_presence", 					   				"存在的元素"},
		{ "fabric_elem_expected", 					   				"預期"},
		{ "fabric_elem_oper_status", 					   				"作業狀態"},
		{ "fabric_elem_unknown_role", 					   				"不明的角色"},
		{ "fabric_elem_leaf_switch", 					   				"是葉交換器"},
		{ "fabric_elem_spine_switch", 					   				"是主幹交換器"},
		{ "fabric_elem_sm_active", 					   				"是作用中子網路管理程式"},
		{ "fabric_elem_sm_stby", 					   				"是待命子網路管理程式"},
		{ "fabric_elem_gateway", 					   				"是閘道"},
		{ "fabric_elem_host", 					   				"是主機"},
		{ "fabric_elem_rack_position_x", 					   				"機架位置 X"},
		{ "fabric_elem_rack_position_y", 					   				"機架位置 Y"},
		{ "fabric_elem_rack_position_z", 					   				"機架位置 Z"},
		{ "fabric_elem_chassis_mgr_addr", 					   				"底座管理程式位址"},
		{ "fabric_elem_chassis_pos", 					   				"底座位置"},

		/**
		 * Fabric Non-Switch Element Table
		 */
		{ "FabricExtElement", 					   				"結構非交換器元素"},

		{ "fabric_ext_elem_name", 					   				"結構名稱"},
		{ "fabric_ext_elem_index", 					   				"結構索引"},
		{ "fabric_ext_elem_id", 					   				"結構 ID"},
		{ "fabric_ext_elem_descr", 					   				"結構描述"},
		{ "fabric_ext_elem_phys_address", 					   				"實體位址"},

		/**
		 * Fabric Gateway Element Node Table
		 */
		{ "FabricMgmtGateway", 					   				"結構閘道元素"},

		{ "fabric_gw_elem_name", 					   				"結構閘道元素名稱"},
		{ "fabric_gw_index", 					   				"結構閘道元素索引"},
		{ "fabric_gw_id", 					   				"結構閘道元素 ID"},
		{ "fabric_gw_elem_id", 					   				"結構元素 ID"},
		{ "gw_type", 					   				"結構閘道元素類型"},

		/**
		 * Fabric Link Table
		 */
		{ "FabricLink", 					   				"結構連結"},

		{ "fabric_link_name", 					   				"連結名稱"},
		{ "fabric_link_index", 					   				"連結索引"},
		{ "fabric_link_descr", 					   				"連結描述"},
		{ "fabric_link_id", 					   				"連結 ID"},
		{ "fabric_link_present", 					   				"是存在的連結"},
		{ "fabric_link_oper_status", 					   				"連結作業狀態"},
		{ "fabric_link_type", 					   				"連結類型"},
		{ "fabric_link_net_type", 					   				"連結網路類型"},
		{ "fabric_link_end_1_type", 					   				"連結端 1 類型"},
		{ "fabric_link_end_1_elem_id", 					   				"連結端 1 元素 ID"},
		{ "fabric_link_end_1_port", 					   				"連結端 1 連接埠"},
		{ "fabric_link_end_1_address", 					   				"連結端 1 位址"},
		{ "fabric_link_end_2_type", 					   				"連結端 2 類型"},
		{ "fabric_link_end_2_elem_id", 					   				"連結端 2 元素 ID"},
		{ "fabric_link_end_2_port", 					   				"連結端 2 連接埠"},
		{ "fabric_link_end_2_address", 					   				"連結端 2 位址"},

		/**
		 * Fabric Logical Port Table
		 */
		{ "FabricPort", 					   				"結構邏輯連接埠"},

		{ "fabric_port_name", 					   				"連接埠名稱"},
		{ "fabric_port_id", 					   				"連接埠 ID"},
		{ "fabric_port_index", 					   				"連接埠索引"},
		{ "fabric_port_oper_status", 					   				"連接埠作業狀態"},
		{ "fabric_port_local_address", 					   				"連接埠本機位址"},
		{ "fabric_port_remote_address", 					   				"連接埠遠端位址"},
		{ "fabric_port_conn_id", 					   				"連接埠連線 ID"},
		{ "fabric_port_conn_pos", 					   				"連接埠連線位置"},

		/**
		 * Extended InfiniBand Switch Group
		 */
		{ "ExtendedIBSwitch", 					   				"交換器擴充 InfiniBand 資訊"},
		{ "ext_ib_sw_desc", 					   				"InfiniBand 交換器的擴充資訊"},

		{ "SubnetManagerAddress", 					   				"子網路管理程式位址"},
		{ "ext_ib_sw_sm_addr_desc", 					   				"子網路管理程式 (SM) 的位址"},

		{ "SubnetManagerGuid", 					   				"子網路管理程式 InfiniBand GUID"},
		{ "ext_ib_sw_sm_guid_desc", 					   				"子網路管理程式 (SM) 的 GUID"},

		{ "LocalGuid", 					   				"本機 GUID"},
		{ "ext_ib_sw_local_guid_desc", 					   				"交換器的本機 GUID"},

		{ "SmLid", 					   				"子網路管理程式 LID"},
		{ "ext_ib_sw_sm_lid_desc", 					   				"結構子網路管理程式的 LID (本機 ID)"},

		{ "LocalSmEnabled", 					   				"已啟用本機子網路管理程式協助程式"},
		{ "ext_ib_sw_local_sm_enab_desc", 					   				"指示是否已啟用本機子網路管理程式協助程式"},

		{ "LocalSmRunning", 					   				"本機子網路管理程式協助程式在執行中"},
		{ "ext_ib_sw_local_sm_run_desc", 					   				"指示本機子網路管理程式協助程式是否在執行中"},

		{ "sm_priority", 					   				"子網路管理程式優先順序"},
		{ "ext_ib_sw_local_sm_prio_desc", 					   				"本機子網路管理程式優先順序"},

		{ "sm_state", 					   				"子網路管理程式狀態"},
		{ "ext_ib_sw_sm_state_desc", 					   				"子網路管理程式的狀態"},

		{ "sm_activity_cnt", 					   				"子網路管理程式活動個數"},
		{ "ext_ib_sw_sm_actvc_desc", 					   				"子網路管理程式活動的計數器"},

		/*
		 * InfiniBand Port Performance Group
		 */
		{ "extended_network_port_InfiniBand_group", 				"網路連接埠 InfiniBand 效能"},
		{ "ib_port_perf_desc", 				  						"InfiniBand 連接埠的效能"},

		{ "network_port_id", 										"連接埠 ID"},
		{ "ib_port_perf_portid_desc", 								"InfiniBand 連接埠的識別"},

		{ "network_port_local_port_id", 							"本機連接埠 LID"},
		{ "ib_port_perf_local_lid_desc", 							"與 InfiniBand 連接埠關聯的 LID (本機 ID)"},

		{ "network_port_remote_port_id", 							"遠端連接埠 LID"},
		{ "ib_port_perf_rmt_lid_desc", 								"與遠端 InfiniBand 連接埠關聯的 LID (本機 ID)"},

		{ "ib_supported_speed", 									"支援的速度"},
		{ "ib_port_perf_sup_spd_desc", 								"InfiniBand 連接埠支援的速度"},
		{ "EM_SYS_STANDARD_RATE_GBPS", 								"GBPS"},

		{ "ib_supported_width", 									"支援的頻寬"},
		{ "ib_port_perf_sup_wdt_desc", 								"InfiniBand 連接埠支援的頻寬"},

		{ "ib_enabled_speed", 										"啟用的速度"},
		{ "ib_port_perf_ena_spd_desc", 								"InfiniBand 連接埠啟用的速度"},

		{ "ib_enabled_width", 										"啟用的頻寬"},
		{ "ib_port_perf_ena_wdt_desc", 								"InfiniBand 連接埠啟用的頻寬"},

		{ "ib_active_speed", 										"作用中速度"},
		{ "ib_port_perf_act_spd_desc", 								"InfiniBand 連接埠的作用中速度"},

		{ "ib_active_width", 										"作用中頻寬"},
		{ "ib_port_perf_act_wdt_desc", 								"InfiniBand 連接埠的作用中頻寬"},

		{ "ib_link_degraded", 										"降級的連結"},
		{ "ib_port_perf_lnk_deg_desc", 								"指示 InfiniBand 連接埠上的連結是否降級"},

		{ "ib_link_state", 											"連結狀態"},
		{ "ib_port_perf_lnk_state_desc", 							"與 InfiniBand 連接埠關聯的連結狀態"},

		{ "ib_phy_link_state", 										"實體連結狀態"},
		{ "ib_port_perf_plnk_state_desc", 							"與 InfiniBand 連接埠關聯的實體連結狀態"},

		{ "ib_portPolling", 										"連接埠輪詢"},
		{ "ib_portPolling_desc", 									"代表纜線存在, 但連接埠正在進行輪詢"},

		{ "ib_portDisabled", 										"連接埠已停用"},
		{ "ib_portDisabled_desc", 									"代表纜線存在, 但連接埠已停用"},


		{ "network_port_gateway_link_mode", 						"閘道連接埠連結模式"},
		{ "ib_port_perf_gw_lnk_mode_desc", 							"閘道連接埠的模式 (如果適用)"},

		{ "port_state", 												"連接埠狀態"},
		{ "ib_port_perf_port_state_desc", 									"InfiniBand 連接埠的狀態"},

		{ "ib_port_perf_cable_state_desc", 									"連線到 InfiniBand 連接埠的纜線狀態"},


		/*
		 * InfiniBand Port Traffic Stats Group
		 */
		{ "network_port_IB_traffic_stats", 				"網路連接埠 InfiniBand 流量統計資料"},
		{ "ib_port_trf_desc", 				  						"InfiniBand 連接埠的流量統計資料"},

		{ "ib_port_trf_portid_desc", 								"連接埠的 ID. 在交換器內是唯一的 ID"},

		{ "xmit_data", 												"傳送的位元組"},
		{ "ib_port_trf_outocts_desc", 								"外送八位元組總數"},

		{ "rcv_data", 												"收到的位元組"},
		{ "ib_port_trf_inocts_desc", 								"內送八位元組總數"},

		{ "xmit_pkts", 												"傳送的封包"},
		{ "ib_port_trf_outpkts_desc", 								"外送封包總數"},

		{ "rcv_pkts", 												"收到的封包"},
		{ "ib_port_trf_inpkts_desc", 								"內送封包總數"},

		{ "unicast_xmit_pkts", 											"傳送的單點傳送封包"},
		{ "ib_port_trf_out_unicastpkts_desc", 								"外送單點傳送封包總數"},

		{ "unicast_rcv_pkts", 											"收到的單點傳送封包"},
		{ "ib_port_trf_in_unicastpkts_desc", 								"內送單點傳送封包總數"},

		{ "multicast_xmit_pkts", 											"傳送的多點傳送封包"},
		{ "ib_port_trf_out_multicastpkts_desc", 								"外送多點傳送封包總數"},

		{ "multicast_rcv_pkts", 											"收到的多點傳送封包"},
		{ "ib_port_trf_in_multicastpkts_desc", 								"內送多點傳送封包總數"},

		/*
		 * InfiniBand Port Error Stats Group
		 */
		{ "network_port_IB_error_stats", 				"網路連接埠 InfiniBand 錯誤統計資料"},
		{ "ib_port_err_desc", 				  						"InfiniBand 連接埠錯誤統計資料"},

		{ "ib_port_err_portid_desc", 								"連接埠的 ID. 在交換器內是唯一的 ID"},

		{ "symbol_errors", 				  							"符號錯誤"},
		{ "ib_port_sym_errs_desc", 				  					"自上次收集後, 次要連結錯誤數目. 通常是由於位元錯誤引起的 8b/10b 錯誤"},

		{ "link_recovers", 				  							"連結復原"},
		{ "ib_port_lnk_recv_desc", 				  					"自上次收集後, 連結錯誤復原數目"},

		{ "link_downed", 				  							"連結停止"},
		{ "ib_port_lnk_down_desc", 				  					"自上次收集後, 連結錯誤復原和連結停止數目"},

		{ "rcv_errors_delta", 				  						"收到的錯誤"},
		{ "ib_port_delta_recv_err_desc", 				  			"自上次收集後, 連接埠上收到的錯誤封包數目"},

		{ "rcv_remote_phys_errors_delta", 				  			"收到的遠端實體錯誤差異 (Delta)"},
		{ "ib_port_err_rcv_rmt_phys_desc", 				  			"自上次收集後, 連接埠上收到含有 EBP 分界字元封包數目"},

		{ "rcv_sw_relay_errors", 				  					"收到的交換器轉送錯誤"},
		{ "ib_port_err_rcv_rely_desc", 				  				"自上次收集後, 收到的交換器轉送錯誤數目"},

		{ "xmt_discards", 				  							"傳送的捨棄項目"},
		{ "ib_port_err_xmt_disc_desc", 				  				"自上次收集後, 因連接埠停止作用/擁塞而捨棄的外送封包數目"},

		{ "xmt_constraint_errors", 				  					"傳送的限制條件錯誤"},
		{ "ib_port_err_xmt_cons_desc", 				  				"自上次收集後, 傳輸的限制條件錯誤數目"},

		{ "rcv_constraint_errors", 				  					"收到的限制條件錯誤"},
		{ "ib_port_err_rcv_cons_desc", 				  				"自上次收集後, 收到的限制條件錯誤數目"},

		{ "Link_integrity_errors", 				  					"連結完整性錯誤"},
		{ "ib_port_err_lnk_integ_desc", 				  				"自上次收集後, 連結完整性錯誤數目"},

		{ "exc_buf_overrun_errors", 				  					"執行緩衝區溢位錯誤"},
		{ "ib_port_err_exc_bufo_desc", 				  				"自上次收集後, 緩衝區溢位錯誤數目"},

		{ "VL15_Dropped", 				  				"虛擬通道 15 捨棄項目"},
		{ "ib_port_err_vl15_drp_desc", 				  				"因資源限制而刪除的內送 VL15 封包數目"},

		{ "ib_total_errors", 										"錯誤總數"},
		{ "ib_total_errors_desc", 							"錯誤總數"},

		/**
		 * IBSwitchFabricTagConfig Group
		 */
		{ "IBSwitchFabricTagConfig", 					   				"交換器 InfiniBand PKey 組態"},
		{ "ib_sw_fabtag_desc", 					   				"InfiniBand 交換器 PKey 組態"},

		{ "IBPkey", 					   				"InfiniBand 分割區索引鍵"},
		{ "ib_sw_fabtag_pkey_desc", 					   				"交換器上定義的 InfiniBand PKey"},

		{ "Protocol", 					   				"協定"},
		{ "ib_sw_fabtag_proto_desc", 					   				"與 PKey 關聯的 InfiniBand 協定. 例如: ipoib"},

		{ "Mtu", 					   				"MTU"},
		{ "ib_sw_fabtag_mtu_desc", 					   				"關聯之 PKey 的 InfiniBand 封包 MTU"},

		{ "Rate", 					   				"速率"},
		{ "ib_sw_fabtag_rate_desc", 					   				"關聯之 PKey 的封包傳輸速率"},

		{ "ServiceLane", 					   				"服務通道"},
		{ "ib_sw_fabtag_sl_desc", 					   				"關聯之 PKey 的服務通道"},

		{ "Scope", 					   				"範圍"},
		{ "ib_sw_fabtag_scope_desc", 					   				"關聯之 PKey 的範圍"},

		{ "DefMembership", 					   				"預設成員"},
		{ "ib_sw_fabtag_def_mem_desc", 					   				"關聯之 PKey 成員的預設成員"},

		/**
		 * IBSwitchFabricTagMembership Group
		 */
		{ "IBSwitchFabricTagMembership", 					   				"交換器 InfiniBand PKey-GUID 成員"},
		{ "ib_sw_fabtag_mem_desc", 					   				"PKey-GUID 成員"},

		{ "ib_sw_fabtag_mem_pkey_desc", 					   				"成員之間共用的 PKey"},
		{ "Guid", 					   				"成員 GUID"},
		{ "ib_sw_fabtag_mem_guid_desc", 					   				"InfiniBand 分割區索引鍵的 GUID 成員"},
		{ "Membership", 					   				"GUID 成員"},
		{ "ib_sw_fabtag_mem_guid_mem_desc", 					   				"GUID 特定成員 (覆寫預設值)"},

		/**
		 * EthernetSwitchPortFabricTagBinding Group
		 */
		{ "EthernetSwitchPortFabricTagBinding", 					   				"交換器連接埠 VLAN 連結"},
		{ "sw_eth_port_fabtags_desc", 					   				"交換器連接埠 vLAN 連結"},

		{ "EthSwPortId", 					   				"連接埠 ID"},
		{ "sw_eth_port_fabtags_portid_desc", 					   					"與 vLAN ID 關聯的連接埠識別"},
		
		{ "EthSwVlanId", 					   						"vLAN ID"},
		{ "sw_eth_port_fabtags_vlanid_desc", 					   	"vLAN ID"},

		{ "EthSwForbidden", 					   						"是 vLAN 禁止的連接埠"},
		{ "sw_eth_port_fabtags_forbid_desc", 					   	"指示是否為 vLAN 上禁止的連接埠"},

		{ "EthSwTrunkOrAccess", 					   						"存取/主幹"},
		{ "sw_eth_port_fabtags_trunk_acc_desc", 					   	"指示連接埠為主幹或存取連接埠"},

		{ "EthSwVlanStatus", 					   						"vLAN 狀態"},
		{ "sw_eth_port_fabtags_status_desc", 					   	"vLAN 的狀態"},

		{ "EthSwVlanType", 					   						"vLAN 類型"},
		{ "sw_eth_port_fabtags_type_desc", 					   	"vLAN 的類型"},

		/**
		 * ethernet_switch_PVID_binding Group
		 */
		{ "ethernet_switch_PVID_binding", 					   				"交換器連接埠-VID 連結"},
		{ "sw_pvid_binding_desc", 					   				"vLAN ID 連結的連接埠"},

		{ "PortId", 					   				"連接埠 ID"},
		{ "sw_pvid_portid_desc", 					   				"與 vLAN ID 關聯的連接埠識別"},

		{ "VlanId", 					   				"vLAN ID"},
		{ "sw_pvid_vlanid_desc", 					   				"vLAN ID"},

		/*
		 * SNMP Agent Config Table
		 */
		{ "SnmpConfig", 					   				"SNMP 組態"},
		{ "snmp_config", 					   				"SNMP 組態"},
		{ "AgentUri", 					   				"代理程式 URI"},
		{ "snmp_agent_uri", 					   				"代理程式 URI"},
		{ "AgentIP", 					   				"代理程式 IP"},
		{ "snmp_agent_ip", 					   				"代理程式 IP 位址"},
		{ "SnmpEnabled", 					   				"已啟用 SNMP"},
		{ "snmp_enabled", 					   				"SNMP 已啟用"},
		{ "SnmpTrapEnabled", 					   				"已啟用 SNMP 設陷"},
		{ "snmp_traps_enabled", 					   				"指示是否啟用 SNMP 設陷"},

		/*
		 * Switch InfiniBand Port Map Table
		 */
		{ "SwitchIBPortMapConfig", 					   				"交換器 InfiniBand 連接埠對應"},
		{ "sw_ib_port_map_desc", 					   				"連接埠 ID 和連接埠之 SNMP 物件 ID 索引之間的對應"},

		{ "sw_ib_port_port_id_desc", 					   				"唯一的連接埠 ID (在目標內必須是唯一的)"},

		{ "network_port_oid_index", 					   				"連接埠 OID 索引"},
		{ "sw_ib_port_oid_idx_desc", 					   				"連接埠的 SNMP 物件 ID 索引"},

		/*
		 * Switch Ethernet Port Map Table
		 */
		{ "SwitchETHPortMapConfig", 					   				"交換器 Ethernet 連接埠對應"},

		{ "eth_port_map_desc", 					   				"連接埠 ID 和 SNMP 物件 ID 之間的對應關係."},

		{ "eth_port_map_portid_desc", 					   				"連接埠 ID"},

		{ "eth_port_map_oid_desc", 					   				"與每個交換器連接埠關聯的 SNMP 物件 ID 索引"},

		/* button text */ 
		{ "CONNECT_TEST", 					   				"連線測試"},
		{ "RESP_STATUS", 					   				"狀態"},

		
		{"credential_type_ilom_creds", "ILOM SSH 證明資料"},
		{"ilom_username", "使用者名稱"},
		{"ilom_password", "密碼"},

		{"credential_type_ilom_key_auth_creds", "ILOM SSH 金鑰認證證明資料"},
		{"ilom_key_auth_username", "使用者名稱"},
		{"ilom_key_auth_keyfile", "SSH 私密金鑰檔案"},
		{"ilom_key_auth_passphrase", "SSH 私密金鑰密碼詞組"},
		{"ilom_key_auth_proxyhost", "代理主機伺服器主機名稱"},
		{"ilom_key_auth_proxyport", "代理主機伺服器連接埠"},
		
		{"CREDS_SNMPV1_V2", "SNMP V1/V2 證明資料"},
		{"COMMUNITY", "通訊群體字串"},
		{"CREDS_SNMPV3", "SNMP V3 證明資料"},
		{"CREDS_SNMPV3_USERNAME", "使用者名稱"},
		{"CREDS_SNMPV3_AUTHPASSWORD", "授權密碼"},
		{"CREDS_SNMPV3_AUTHPROTOCOL", "授權協定"},
		{"CREDS_SNMPV3_PRIVPASSWORD", "私密密碼"},

		{"credential_set_ilom", "ILOM SSH 監督證明資料"},
		{"credential_set_ilom_admin", "ILOM SSH 管理證明資料"},
		{"credential_set_snmp_v1v2_v3", "SNMP V1/V2 或 V3 監督證明資料"},

		{"dispatch_url", "分配 URL"},
		{"oracle_si_group_name_hint", "群組內容提示"},

		{"snmp_port", "SNMP 連接埠 (預設值: 161)"},
		{"snmp_timeout", "SNMP 逾時 (預設值: 5 秒)"},
		{"snmp_version", "SNMP 版本 (當使用 SNMPV1Creds 時)"},

		/* verify targetStatus */
		{"response_target_status_down", "{0} 已經停止"},
		{"response_target_status_clear", "{0} 已經啟動"},

		// Component Status Code
		{"component_fault_alert", 			"在元件 {0} 中發現錯誤"},
      	{"component_fault_alert_cleared", 	"已清除元件 {0} 中的錯誤"},
		{"sensor_status_fault_alert", 		"在感測器 {0} 中發現錯誤"},
		{"sensor_status_fault_alert_cleared", 	"已清除感測器 {0} 中的錯誤"},

		/* System Status Code alerts */
		{"sw_health_status_alert", "系統 {0} 的整體狀態為發生錯誤. 請檢查「感測器」度量, 以找出有問題狀態的部分. 若為 InfiniBand 交換器, 您可以檢查交換器 CLI 之 showunhealthy 命令的輸出來判斷原因."},
		{"sw_health_status_clear", "系統 {0} 的狀態已變為正常, 狀態代碼值為 {1}."},
		
		{"sw_cable_state_alert", "系統 {0} 中的整體纜線狀態為發生錯誤."},
		{"sw_cable_state_clear", "系統 {0} 中的纜線連接狀態已變為正常, 狀態代碼值為 {1}."},
		{"sw_cable_state_change_alert", "系統 {0} 中的纜線連線變更發生錯誤."},
		{"sw_cable_state_change_clear", "系統 {0} 中的纜線連線變更已變為正常, 狀態代碼值為 {1}."},

		{"sw_ib_state_alert", "系統 {0} 中的 InfiniBand 模組狀態為發生錯誤."},
		{"sw_ib_state_clear", "系統 {0} 中的 InfiniBand 模組狀態已變為正常, 狀態代碼值為 {1}."},
		{"sw_power_alert", "系統 {0} 中的整體電源狀態為發生錯誤."},
		{"sw_power_clear", "系統 {0} 中的整體電源狀態已變為正常, 狀態代碼值為 {1}."},
		{"sw_power_redun_alert", "系統 {0} 中的電源備援狀態為發生錯誤."},
		{"sw_power_redun_clear", "系統 {0} 中的電源備援狀態已變為正常, 狀態代碼值為 {1}."},

		{"sw_cooling_alert", "系統 {0} 中的整體冷卻狀態為發生錯誤."},
		{"sw_cooling_clear", "系統 {0} 中的整體冷卻狀態已變為正常, 狀態代碼值為 {1}."},
		{"sw_cooling_redun_alert", "系統 {0} 中的冷卻備援狀態為發生錯誤."},
		{"sw_cooling_redun_clear", "系統 {0} 中的冷卻備援狀態已變為正常, 狀態代碼值為 {1}."},

		{"sw_temperature_alert", "系統 {0} 中的整體溫度狀態為發生錯誤."},
		{"sw_temperature_clear", "系統 {0} 中的整體溫度狀態已變為正常, 狀態代碼值為 {1}."},

		{"sw_power_supply_status_alert", "電源供應器 {0} 的狀態為警告或嚴重. 目前的狀態代碼為 {1}. 狀態代碼值的對應如下: 1=正常,2=警告,3=嚴重,4=關機,5=不存在,6=未運作"},
		{"sw_power_supply_status_clear", "電源供應器 {0} 的狀態已變為正常, 狀態代碼值為 {1}."},

		{"ifc_state_no_longer_up", "介面 {0} 狀態目前是 {1}, 先前為 {2}."},
		{"ifc_state_restored_to_up", "介面 {0} 狀態又回復為 UP."},

		{"port_down", "連接埠 {0} 狀態已從 {2} 轉換成 {1}."},
		{"port_back_up", "連接埠 {0} 狀態已回復成 {1}."},
		{"port_degraded", "連接埠 {0} 正以降級模式執行."},
		{"port_degraded_clear", "連接埠 {0} 正以最大速度和頻寬運作."},
		{"port_disabled_alert", "連接埠 {0} 已停用."},
		{"port_disabled_alert_clear", "連接埠 {0} 已啟用."},
		{"port_polling_alert", "連接埠 {0} 正在輪詢對等連接埠. 如果拔除某一端的纜線, 或停用另一端的連接埠, 則可能會發生此狀況."},
		{"port_polling_alert_clear", "連接埠 {0} 不再輪詢對等連接埠."},

		{"total_errors_alert", "連接埠 {0} 共有 {1} 個錯誤, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"total_errors_alert_clear", "錯誤總數為 {0}, 低於警告臨界值 ({1}) 或嚴重性臨界值 ({2})."},
		{"symbol_errors_alert", "連接埠 {0} 有 {1} 個符號錯誤, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"symbol_errors_alert_clear", "連接埠 {0} 有 {1} 個符號錯誤, 低於警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"link_recovers_alert", "連接埠 {0} 有 {1} 個連結復原, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"link_recovers_alert_clear", "連接埠 {0} 有 {1} 個連結復原, 低於警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"link_downed_alert", "連接埠 {0} 有 {1} 個連結為停止狀態, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"link_downed_alert_clear", "連接埠 {0} 收到 {1} 個停止狀態的連結, 低於警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"rcv_errors_alert", "連接埠 {0} 收到 {1} 個含有錯誤的封包, 超過警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"rcv_errors_alert_clear", "連接埠 {0} 收到 {1} 個含有錯誤的封包, 低於警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"rcv_phys_errors_alert", "連接埠 {0} 收到 {1} 個以 EBP 分界字元標示的封包, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"rcv_phys_errors_alert_clear", "連接埠 {0} 收到 {1} 個以 EBP 分界字元標示的封包, 低於警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"xmt_constraint_errors_alert", "因為限制條件的關係, 連接埠 {0} 有 {1} 個封包未傳輸, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"xmt_constraint_errors_alert_clear", "因為限制條件的關係, 連接埠 {0} 有 {1} 個封包未傳輸, 低於警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"rcv_constraint_errors_alert", "因為限制條件的關係, 連接埠 {0} 有 {1} 個收到的封包被捨棄, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"rcv_constraint_errors_alert_clear", "因為限制條件的關係, 連接埠 {0} 有 {1} 個收到的封包被捨棄, 低於警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"link_integrity_errors_alert", "連接埠 {0} 有 {1} 個連結完整性錯誤, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"link_integrity_errors_alert_clear", "連接埠 {0} 有 {1} 個連結完整性錯誤, 低於警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"exc_buf_overruns_alert", "連接埠 {0} 有 {1} 個超出的緩衝區溢位, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"exc_buf_overruns_alert_clear", "連接埠 {0} 有 {1} 個超出的緩衝區溢位, 低於警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"vl15_dropped_alert", "連接埠 {0} 捨棄 {1} 個內送 VL15 封包, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"vl15_dropped_alert_clear", "連接埠 {0} 捨棄 {1} 個內送 VL15 封包, 低於警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
		{"disconnected_from_port", "連接埠 {0} 已中斷與 {1} 連接埠 {2} 的連線."},
		{"disconnected_from_clear", "連接埠 {0} 與 {2} 的連接埠 {1} 現在已恢復連線."},

		{"sw_Timeout_port_int_stat_admin_cond", "連接埠 {0} 的管理狀態為 {1}."},
		{"sw_Timeout_port_int_stat_admin_clear", "連接埠 {0} 的管理狀態已復原."},
		{"sw_Timeout_port_int_stat_oper_cond", "連接埠 {0} 的操作狀態為 {1}."},
		{"sw_Timeout_port_int_stat_oper_clear", "連接埠 {0} 的操作狀態已復原."},
		{"sw_Timeout_port_int_stat_error_cond", "連接埠 {0} 失敗."},
		{"sw_Timeout_port_int_stat_error_clear", "連接埠 {0} 已復原."},

		{"sw_Timeout_port_per_discards_in_cond", "連接埠 {0} 捨棄的內送封包百分比為 {1}%. 超出警告臨界值 ({2}%) 或嚴重性臨界值 ({3}%)."},
		{"sw_Timeout_port_per_discards_in_clear", "連接埠 {0} 捨棄的內送封包百分比為 {1}%. 低於警告臨界值 ({2}%) 或嚴重性臨界值 ({3}%)."},
		{"sw_Timeout_port_per_errors_in_cond", "連接埠 {0} 的內送封包錯誤百分比為 {1}%. 超出警告臨界值 ({2}%) 或嚴重性臨界值 ({3}%)."},
		{"sw_Timeout_port_per_errors_in_clear", "連接埠 {0} 的內送封包錯誤百分比為 {1}%. 低於警告臨界值 ({2}%) 或嚴重性臨界值 ({3}%)."},
		{"sw_Timeout_port_per_discards_out_cond", "連接埠 {0} 捨棄的外送封包百分比為 {1}%. 超出警告臨界值 ({2}%) 或嚴重性臨界值 ({3}%)."},
		{"sw_Timeout_port_per_discards_out_clear", "連接埠 {0} 捨棄的外送封包百分比為 {1}%. 低於警告臨界值 ({2}%) 或嚴重性臨界值 ({3}%)."},
		{"sw_Timeout_port_per_errors_out_cond", "連接埠 {0} 的外送封包錯誤百分比為 {1}%. 超出警告臨界值 ({2}%) 或嚴重性臨界值 ({3}%)."},
		{"sw_Timeout_port_per_errors_out_clear", "連接埠 {0} 的外送封包錯誤百分比為 {1}%. 低於警告臨界值 ({2}%) 或嚴重性臨界值 ({3}%)."},
		{"sw_stats_per_bandwidth_used_in_cond", "連接埠 {0} 已使用 {1}% 的頻寬. 超出警告臨界值 ({2}%) 或嚴重性臨界值 ({3}%)."},
		{"sw_stats_per_bandwidth_used_in_clear", "連接埠 {0} 已使用 {1}% 的頻寬. 低於警告臨界值 ({2}%) 或嚴重性臨界值 ({3}%)."},
		{"sw_stats_per_bandwidth_used_out_cond", "連接埠 {0} 已使用 {1}% 的頻寬. 超出警告臨界值 ({2}%) 或嚴重性臨界值 ({3}%)."},
		{"sw_stats_per_bandwidth_used_out_clear", "連接埠 {0} 已使用 {1}% 的頻寬. 低於警告臨界值 ({2}%) 或嚴重性臨界值 ({3}%)."},

		{"sw_network_recd_rate_cond", "網路介面 %Name% 的內送流量速率為 {0}Kb/秒. 超出警告臨界值 ({1}%) 或嚴重性臨界值 ({2}%)."},
		{"sw_network_recd_rate_clear", "網路介面 %Name% 的內送流量速率為 {0}Kb/秒. 低於警告臨界值 ({1}%) 或嚴重性臨界值 ({2}%)."},
		{"sw_network_sent_rate_cond", "網路介面 %Name% 的外送流量速率為 {0}Kb/秒. 超出警告臨界值 ({1}%) 或嚴重性臨界值 ({2}%)."},
		{"sw_network_sent_rate_clear", "網路介面 %Name% 的外送流量速率為 {0}Kb/秒. 低於警告臨界值 ({1}%) 或嚴重性臨界值 ({2}%)."}
	};

	/**
	 * ListResourceBundle calls this method once, when it first needs its lookup map. After that,
	 * keys are resolved from the map it built, not from this method.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy. Changes made to the array after the
		// bundle has built its lookup are not reflected in later lookups.
		return contents;
	}
}
