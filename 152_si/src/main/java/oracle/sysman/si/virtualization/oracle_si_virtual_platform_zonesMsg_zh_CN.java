/*
 * Supplies Simplified Chinese (zh_CN) display text for a Solaris zones virtualization platform
 * target. The text covers metric and configuration labels with their descriptions, unit names,
 * alert and clear messages, and credential field names. The class extends ListResourceBundle, so
 * all text lives in one static key/value table that getContents hands to the JDK.
 * ResourceBundle.getBundle picks this class for the zh_CN locale from the _zh_CN suffix on the
 * bundle base name. Callers read entries with getString or getObject. A key missing here falls
 * through to the parent bundle in the lookup chain, and MissingResourceException is thrown only
 * when no bundle in the chain has it.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * The class keeps no instance state of its own and relies on the implicit public no-argument
 * constructor. ResourceBundle.getBundle uses that constructor to create the bundle reflectively
 * and then caches the instance. ListResourceBundle builds its internal lookup map from getContents
 * the first time any key is requested, not at construction. Most keys come as a pair: a label and
 * a matching Desc key, often with the same text. The caller must ask for whichever of the two it
 * needs, because neither key is derived from the other here.
 */
public class oracle_si_virtual_platform_zonesMsg_zh_CN extends ListResourceBundle{

	/**
	 * Each row must hold exactly a String key at index 0 and its value at index 1. When
	 * ListResourceBundle copies the rows into its map, a null key or value throws
	 * NullPointerException and a non-String key throws ClassCastException. Both happen at first
	 * lookup, not at class load. Keys are case-sensitive, and if a key appeared twice, the later
	 * row would replace the earlier one. Values with {n} markers are MessageFormat patterns, and
	 * the markers may be reordered for Chinese word order. For example, formatting the WITH_KEY
	 * message "{1}的{0}值为{2}" with ("CPU", "host1", 95) gives "host1的CPU值为95".
	 */
	static final Object[][] contents = {
			{"EMAGENT_DEFAULT_MESSAGE", "{0}的值为{1}"},
			{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}的{0}值为{2}"},
			{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}的预警已清除"},
			{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}的{0}的预警已清除"},
			
			{"virtual_platform_zones", "Solaris 区虚拟化平台"},
			
			{"PlatformConfig", "配置"},
			{"PlatformCfgDesc", "虚拟平台配置"},
			
			{"VirtualizationType", "虚拟化类型"},
			{"VirtualizationTypeDesc", "虚拟化类型"},
			{"EM_SYS_STANDARD_ENUM_NA", "NA"},
			
			{"VirtualizationVersion", "虚拟化版本"},
			{"VirtualizationVersionDesc", "虚拟化版本"},
			{"EM_SYS_STANDARD_PROPERTY_NA", "NA"},
			
			{"VCPU_Count", "VCPU 计数"},
			{"VCPU_CountDesc", "VCPU 计数"},
			{"EM_SYS_STANDARD_COUNT_NA", "NA"},
			
			{"VCPU_Allocated", "分配的 VCPU 数"},
			{"VCPU_AllocatedDesc", "分配的 VCPU 数"},
			
			{"VCPU_Free", "空闲 VCPU 数"},
			{"VCPU_FreeDesc", "空闲 VCPU 数"},
			
			{"CPUCore_Count", "CPU 内核计数"},
			{"CPUCore_CountDesc", "CPU 内核计数"},
			
			{"CPUCore_Allocated", "分配的 CPU 核心数"},
			{"CPUCore_AllocatedDesc", "分配的 CPU 核心数"},
			
			{"CPUCore_Free", "空闲 CPU 核心数"},
			{"CPUCore_FreeDesc", "空闲 CPU 核心数"},
			
			{"Memory_Count", "内存计数 (MB)"},
			{"Memory_CountDesc", "内存计数 (MB)"},
			{"EM_SYS_STANDARD_DATASIZE_MB", "MB"},
			
			{"Memory_Allocated", "分配的内存 (MB)"},
			{"Memory_AllocatedDesc", "分配的内存 (MB)"},
			
			{"Memory_Free", "空闲内存 (MB)"},
			{"Memory_FreeDesc", "空闲内存 (MB)"},
			
			{"supported_guest_types", "支持的来宾类型"},
			{"SupportedGuestTypesCfgDesc", "支持的来宾类型配置"},
			
			{"GuestType", "来宾类型"},
			{"GuestTypeDesc", "来宾类型"},
			
			{"platform_status", "虚拟化平台状态"},
			{"PlatformStatusDesc", "虚拟化平台状态"},
			
			{"vp_Health", "健康状况"},
			{"vp_HealthDesc", "健康状况"},
			
			{"vp_State", "状态"},
			{"vp_StateDesc", "状态"},
			{"vp_BootTime", "引导时间"},
			{"vp_BootTimeDesc", "引导时间"},
			{"EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS"},
			
			{"vp_cpu_usage", "CPU 占用率信息"},
			{"CPUUsageDesc", "CPU 占用率信息"},
			
			{"ControlDomainPercent", "控制域中的 CPU 百分比"},
			{"ControlDomainPercentDesc", "控制域中的 CPU 百分比"},
			{"EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE"},
			
			{"OverallBusyPercent", "总体忙百分比"},
			{"OverallBusyPercentDesc", "总体忙百分比"},
			
			{"KernelPercent", "内核中的使用百分比"},
			{"KernelPercentDesc", "内核中的使用百分比"},
			
			{"UserPercent", "用户空间中的使用百分比"},
			{"UserPercentDesc", "用户空间中的使用百分比"},
			
			{"IdlePercent", "空闲百分比"},
			{"IdlePercentDesc", "空闲百分比"},
			
			{"vp_memory_usage", "内存使用率信息"},
			{"vp_memory_usageDesc", "内存使用率信息"},
			
			{"memory_type", "内存类型的名称"},
			{"memory_typeDesc", "内存类型的名称"},
			
			{"total_mb", "内存总量 (MB)"},
			{"total_mbDesc", "内存总量 (MB)"},
			
			{"used_percent", "已用百分比"},
			{"used_percentDesc", "已用百分比"},
			
			{"kernel_percent", "内核百分比"},
			{"kernel_percentDesc", "内核百分比"},
			
			{"guests_percent", "来宾中的百分比"},
			{"guests_percentDesc", "来宾中的百分比"},
			
			{"free_percent", "空闲百分比"},
			
			{"datalink_associations", "数据链路关联"},
			{"datalink_associationsDesc", "数据链路关联"},
			
			{"vp_datalink_name", "数据链路名称"},
			{"vp_datalink_nameDesc", "数据链路名称"},
			{"EM_SYS_STANDARD_NAME_NA", "NA"},
			
			{"vp_guest_name", "分配给数据链路的来宾"},
			{"vp_guest_nameDesc", "分配给数据链路的来宾"},
			
			{"datalink_usage", "数据链路使用"},
			{"DataLinkUsage", "数据链路使用"},
			
			{"InOctets", "入站八进制计数"},
			{"InOctetsDesc", "入站八进制计数"},
			
			{"OutOctets", "出站八进制计数"},
			{"OutOctetsDesc", "出站八进制计数"},
			
			{"MaxBandwidth", "最大带宽"},
			{"MaxBandwidthDesc", "最大带宽"},
			{"EM_SYS_STANDARD_RATE_MBPS", "MBPS"},
			
			{"MaxBandwidthPercent", "最大带宽百分比"},
			{"MaxBandwidthPercentDesc", "最大带宽百分比"},
			
			{"IsPhysical", "数据链路是物理的"},
			{"IsPhysicalDesc", "数据链路是物理的"},
			{"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},
			
			{"configured_guests", "在虚拟平台上配置的来宾"},
			{"ConfiguredGuestsCfgDesc", "在虚拟平台上配置的来宾"},
			
			{"guest_uuid", "来宾 UUID"},
			{"guest_uuidDesc", "来宾 UUID"},
			
			{"guest_name", "来宾名称"},
			{"guest_nameDesc", "来宾名称"},
			
			{"guest_alternate_id", "来宾备用 ID"},
			{"guest_alternate_idDesc", "来宾备用 ID"},
			
			{"saved_sp_configuration", "保存的服务处理器配置"},
			{"SavedSpfgDesc", "保存的服务处理器配置"},
			
			{"sp_config_name", "保存的服务处理器配置名称"},
			{"sp_config_nameDesc", "保存的服务处理器配置名称"},
			
			{"sp_config_status", "保存的服务处理器配置状态"},
			{"sp_config_statusDesc", "保存的服务处理器配置状态"},
			
			{"hypervisor_configuration", "管理程序配置"},
			{"HypervisorCfgDesc", "管理程序配置"},
			
			{"key", "管理程序配置关键字"},
			{"keyDesc", "管理程序配置关键字"},
			
			{"value", "管理程序配置值"},
			{"valueDesc", "管理程序配置值"},
			
			{"CoreConfig", "核心 CPU 配置"},
			{"CoreCfgDesc", "核心 CPU 配置"},
			
			{"CoreID", "核心 ID"},
			{"CoreIDDesc", "核心 ID"},
			
			{"IsCoreUsed", "核心已使用"},
			{"IsCoreUsedDesc", "核心已使用"},
			
			{"IsWholeCore", "是整个核心"},
			{"IsWholeCoreDesc", "是整个核心"},
			
			{"CoreConstraintsConfig", "CPU 核心约束条件"},
			{"CoreConstraintsCfgDesc", "CPU 核心约束条件"},
			
			{"IsCoreOwner", "是核心所有者"},
			{"IsCoreOwnerDesc", "是核心所有者"},
			
			{"CoreVcpuConfig", "虚拟 CPU 配置"},
			{"CoreVcpuCfgDesc", "虚拟 CPU 配置"},
			
			{"CPU_ID", "CPU ID"},
			{"CPU_IDDesc", "CPU ID"},
			
			{"VCPU_ID", "虚拟 CPU ID"},
			{"VCPU_IDDesc", "虚拟 CPU ID"},
			
			{"ResourcesGroupConfig", "资源组配置"},
			{"ResourcesGroupCfgDesc", "资源组配置"},
			
			{"rsc_grp_name", "资源组名称"},
			{"rsc_grp_nameDesc", "资源组名称"},
			
			{"CoreCount", "核心数量"},
			{"CoreCountDesc", "核心数量"},
			
			{"group_address", "组地址"},
			{"group_addressDesc", "组地址"},
			
			{"IoCount", "IO 设备的数量"},
			{"IoCountDesc", "IO 设备的数量"},
			
			{"RsrcGrpCoreConfig", "资源组核心配置"},
			{"RsrcGrpCoreCfgDesc", "资源组核心配置"},
			
			{"RsrcGrpCoreBindConfig", "资源组核心绑定配置"},
			{"RsrcGrpCoreBindCfgDesc", "资源组核心绑定配置"},
			
			{"RsrcGrpIOConfig", "资源组 IO 配置"},
			{"RsrcGrpIOCfgDesc", "资源组 IO 配置"},
			
			{"device_name", "设备名称"},
			{"device_nameDesc", "设备名称"},

			{"device_alias", "设备别名"},
			{"device_aliasDesc", "设备别名"},
			
			{"RsrcGrpMemoryConfig", "资源组内存配置"},
			{"RsrcGrpMemoryCfgDesc", "资源组内存配置"},
			
			{"memory_address", "内存地址"},
			{"memory_addressDesc", "内存地址"},
			
			{"memory_size", "内存大小"},
			{"memory_sizeDesc", "内存大小"},
			
			{"PlatformSynchro", "虚拟平台同步"},
			{"PlatformSyncDesc", "虚拟平台同步"},
			
			{"IsSyncRequired", "需要平台同步"},
			{"IsSyncRequiredDesc", "需要平台同步"},
			
			{"ServicesConfig", "服务配置"},
			{"ServicesCfgDesc", "服务配置"},
			
			{"ServiceType", "服务类型"},
			{"ServiceTypeDesc", "服务类型"},
			
			{"ServiceDomainName", "服务域名称"},
			{"ServiceDomainNameDesc", "服务域名称"},
			
			{"ServiceName", "服务实例名"},
			{"ServiceNameDesc", "服务实例名"},
			
			{"ConsoleServiceConfig", "控制台服务配置"},
			{"ConsoleServiceCfgDesc", "控制台服务配置"},
			
			{"PortMin", "最小控制台端口号"},
			{"PortMinDesc", "最小控制台端口号"},
			
			{"PortMax", "最大控制台端口号"},
			{"PortMaxDesc", "最大控制台端口号"},
			
			{"ConsoleServiceBindings", "控制台服务绑定"},
			{"ConsoleServiceBindingsDesc", "控制台服务绑定"},
			
			{"VccConsumerDomainName", "使用者域"},
			{"VccConsumerDomainNameDesc", "使用者域"},
			
			{"PortNumber", "端口号"},
			{"PortNumberDesc", "端口号"},
			
			{"Logging", "控制台日志记录"},
			{"LoggingDesc", "控制台日志记录"},
			
			{"DiskServiceConfig", "磁盘服务配置"},
			{"DiskServiceCfgDesc", "磁盘服务配置"},
			
			{"VolumeName", "卷名"},
			{"VolumeNameDesc", "卷名"},
			
			{"DevicePath", "设备路径"},
			{"DevicePathDesc", "设备路径"},
			
			{"MPGroup", "多路径组名"},
			{"MPGroupDesc", "多路径组名"},
			
			{"Options", "卷导出选项"},
			{"OptionsDesc", "卷导出选项"},
			
			{"PortSate", "多路径端口"},
			{"PortStateDesc", "多路径磁盘端口状态"},
			
			{"DiskServiceBindings", "磁盘服务绑定"},
			{"DiskServiceBindingsDesc", "磁盘服务绑定"},
			
			{"Volume", "卷名"},
			{"VolumeDesc", "卷名"},
			
			{"Disk", "磁盘名"},
			{"DiskDesc", "磁盘名"},
			
			{"DiskID", "磁盘 ID"},
			{"DiskIDDesc", "磁盘 ID"},
			
			{"VdsConsumerDomainName", "使用者域"},
			{"VdsConsumerDomainNameDesc", "使用者域"},
			
			{"DiskTimeout", "磁盘超时"},
			{"DiskTimeouDesc", "磁盘访问超时"},
			{"EM_SYS_STANDARD_TIME_SEC", "SECOND"},
			
			{"SwitchServiceConfig", "交换机服务配置"},
			{"SwitchServiceCfgDesc", "交换机服务配置"},
			
			{"DefaultVLANID", "默认 VLAN ID"},
			{"DefaultVLANIDDesc", "默认 VLAN ID"},
			
			{"PortVLANID", "端口 VLAN ID"},
			{"PortVLANIDDesc", "端口 VLAN ID"},
			
			{"SwitchID", "交换机 ID"},
			{"SwitchIDDesc", "交换机 ID"},
			
			{"NetworkDeviceName", "网络设备名称"},
			{"NetworkDeviceNameDesc", "网络设备名称"},
			
			{"DeviceName", "设备名称"},
			{"DeviceNameDesc", "设备名称"},
			
			{"ClusterMode", "集群模式"},
			{"ClusterModeDesc", "集群模式"},
			
			{"MTU", "MTU 大小"},
			{"MTUDesc", "MTU 大小"},
			{"EM_SYS_STANDARD_DATASIZE_BYTE", "字节"},
			
			{"MACAddress", "MAC 地址"},
			{"MACAddressDesc", "MAC 地址"},
			
			{"InterVNetLink", "VNET 间链路"},
			{"InterVNetLinkDesc", "VNET 间链路"},
			
			{"PhysicalLinkState", "物理链路状态"},
			{"PhysicalLinkStateDesc", "物理链路状态"},
			
			{"SwitchServiceVLANConfig", "交换机服务 VLAN 配置"},
			{"SwitchServiceVLANCfgDesc", "交换机服务 VLAN 配置"},
			
			{"VLAN", "VLAN ID"},
			{"VLANDesc", "VLAN ID"},
			
			{"SwitchServiceBindingsConfig", "交换机服务绑定"},
			{"SwitchServiceBindingsCfgDesc", "交换机服务绑定"},
			
			{"VswConsumerDomainName", "使用者域名称"},
			{"VswConsumerDomainNameDesc", "使用者域名称"},
			
			{"VNetName", "VNet 名称"},
			{"VNetNameDesc", "VNet 名称"},
			
			{"VNetID", "VNET ID"},
			{"VNetIDDesc", "VNET ID"},
			
			{"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},
			
			{"SwitchServiceVLANBindingsConfig", "交换机服务 VLAN 绑定"},
			{"SwitchServiceVLANBindingsCfgDesc", "交换机服务 VLAN 绑定"},
			
			{"SwitchServiceAltMacAddressBindingsConfig", "交换机服务备用 MAC 地址"},
			{"SwitchServiceAltMacAddressBindingsCfgDesc", "交换机服务备用 MAC 地址"},
			
			{"IoDeviceConfig", "IO 设备配置"},
			{"IoDevCfgDesc", "IO 设备配置"},
			
			{"IODeviceName", "IO 设备实例名"},
			{"IODeviceNameDesc", "IO 设备实例名"},
			
			{"ParentName", "父 IO 设备实例名"},
			{"ParentNameDesc", "父 IO 设备实例名"},
			
			{"IODeviceType", "设备类型"},
			{"IODeviceTypeDesc", "IO 设备类型"},
			
			{"IODeviceClass", "设备类别"},
			{"IODeviceClassDesc", "设备类别"},
			
			{"IODevicePath", "设备路径"},
			
			{"UsedByGuest", "分配给来宾"},
			{"UsedByGuestDesc", "分配给来宾"},
			
			{"IODeviceStatus", "状态"},
			{"DeviceStatusDesc", "状态"},
			
			{"IODeviceID", "设备 ID"},
			{"DeviceIDDesc", "设备 ID"},
			
			{"IoDeviceSpecificPropertiesConfig", "IO 设备特定属性"},
			{"IoDevPropsCfgDesc", "IO 设备特定属性"},
			
			{"PropertyName", "属性名"},
			{"PropertyNameDesc", "属性名"},
			
			{"PropertyValue", "属性值"},
			{"PropertyValueDesc", "属性值"},
			
			{"PcieSubdevicesConfig", "PCIe 子设备配置"},
			{"PcieSubDevCfgDesc", "PCIe 子设备配置"},
			
			{"Subdevice", "子设备名称"},
			{"SubdeviceDesc", "子设备名称"},
			
			{"PhysicalFunctionConfig", "物理功能配置"},
			{"PhysicalFunctionCfgDesc", "物理功能配置"},
			
			{"NumberOfPorts", "端口数"},
			{"NumberOfPortsDesc", "端口数"},
			
			{"MaxConfigVFs", "最大可配置虚拟功能数"},
			{"MaxConfigVFsDesc", "最大可配置虚拟功能数"},
			
			{"PhysicalFunctionEthConfig", "物理功能以太网配置"},
			{"PhysicalFunctionEthCfgDesc", "物理功能以太网配置"},
			
			{"MaxVFMtu", "虚拟功能最大 MTU 大小"},
			{"MaxVFMtuDesc", "虚拟功能最大 MTU 大小"},
			
			{"MaxVLANs", "最大 VLAN 数"},
			{"MaxVLANsDesc", "最大 VLAN 数"},
			
			{"PvidExclusive", "端口 VLAN ID 是专用的"},
			{"PvidExclusiveDesc", "端口 VLAN ID 是专用的"},
			
			{"UnicastSlots", "单点传送插槽"},
			{"UnicastSlotsDesc", "单点传送插槽"},
			
			{"VirtualFunctionConfig", "虚拟功能配置"},
			{"VirtualFunctionCfgDesc", "虚拟功能配置"},
			
			{"VirtualFunctionEthConfig", "虚拟功能以太网配置"},
			{"VirtualFunctionEthCfgDesc", "虚拟功能以太网配置"},
			
			{"PORT_VLAN_ID", "端口 VLAN ID"},
			{"PORT_VLAN_IDDesc", "端口 VLAN ID"},
			
			{"VirtualFunctionEthVLANConfig", "虚拟功能 VLAN 配置"},
			{"VirtualFunctionEthVLANCfgDesc", "虚拟功能 VLAN 配置"},
			
			{"VLAN_ID", "虚拟功能 VLAN ID"},
			{"VLAN_IDDesc", "虚拟功能 VLAN ID"},
			
			{"VirtualFunctionEthAltMacAddressConfig", "虚拟功能备用 MAC 地址"},
			{"VirtualFunctionEthAltMacAddressCfgDesc", "虚拟功能备用 MAC 地址"},
			
			{"VirtualFunctionFCConfig", "虚拟功能光纤通道配置"},
			{"VirtualFunctionFCCfgDesc", "虚拟功能光纤通道配置"},
			
			{"PortWWN", "端口 WWN"},
			{"PortWWNDesc", "端口 WWN"},
			
			{"NodeWWN", "节点 WWN"},
			{"NodeWWNDesc", "节点 WWN"},
			
			{"BandwidthPercent", "带宽百分比"},
			{"BandwidthPercentDesc", "带宽百分比"},
			
			{"power_usage_summary", "功耗概要"},
			{"power_usage_summary_desc", "功耗概要"},
			{"power_usage_summary_type", "类型"},
			{"power_usage_summary_type_desc", "类型"},
			{"power_usage_summary_current_power", "电流功率 (以瓦特为单位)"},
			{"power_usage_summary_current_power_desc", "电流功率 (以瓦特为单位)"},
			{"EM_SYS_STANDARD_POWER_WATT", "瓦特"},
			{"power_usage_one_min_avg", "功率一分钟平均值 (以瓦特为单位)"},
			{"power_usage_one_min_avg_desc", "功率一分钟平均值 (以瓦特为单位)"},
			
			{"response", "响应"},
			{"response_status", "状态"},
			{"EM_SYS_STANDARD_STATUS_NA", "NA"},
			
			{"Capabilities", "目标容量"},
			{"capabilities_type", "类型"},
			{"capabilities_name", "名称"},
			{"capabilities_priority", "优先级"},
			{"capabilities_disable_flag", "禁用"},
			
			{"correlation_identifier", "关联标识符"},
			{"correlation_key", "关联键"},
			{"correlation_value", "关联值"},
			
			{"credential_type_ssh_creds", "SSH 身份证明"},
			{"ssh_username", "用户名"},
			{"ssh_password", "密码"},
			{"ssh_rolename", "角色名称"},
			{"ssh_rolepass", "角色口令"},
			
			{"credential_type_ssh_key_auth_creds", "SSH 密钥验证身份证明"},
			{"ssh_key_auth_username", "用户名"},
			{"ssh_key_auth_keyfile", "SSH 私有密钥文件"},
			{"ssh_key_auth_passphrase", "SSH 私有密钥密码短语"},
			{"ssh_key_auth_rolename", "角色名称"},
			{"ssh_key_auth_rolepass", "角色口令"},
			{"ssh_key_auth_proxyhost", "代理服务器主机名"},
			{"ssh_key_auth_proxyport", "代理服务器端口"},
			
			{"credential_set_ssh", "SSH 监视身份证明"},
			{"credential_set_admin_ssh", "SSH 管理身份证明"},
			
			{"dispatch_url","分派 URL"},
			{"response_target_status_down", "{0} 已关闭"},
			{"response_target_status_clear", "{0}已启动"},
			
			{"Platform_status_health_alertmessage", "虚拟平台 SMF 服务健康状况为{0}"},
			{"Platform_status_health_alertmessage_clear", "CLEARED - 虚拟平台 SMF 服务健康状况为{0}"},

	};
	
	/**
	 * ListResourceBundle calls this once, under its own lock, when it first builds the key map for
	 * this bundle. Later lookups read that map and do not call this method again. Returning an
	 * empty array would give a bundle in which every lookup falls through to the parent bundle.
	 * Returning null would make the first lookup fail with a NullPointerException.
	 */
	@Override
	public Object[][] getContents()
	{
		// Hands back the shared static array itself, and every call and every instance sees the
		// same rows. The bundle copies the entries into its map only once, so a change to an
		// element of this array after the first lookup does not show through getString. The same
		// change made before the first lookup would be picked up.
		return contents ;
	}
}
