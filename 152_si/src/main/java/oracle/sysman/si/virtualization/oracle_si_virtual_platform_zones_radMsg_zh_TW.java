/*
 * Supplies the Traditional Chinese (Taiwan) display text for one group of virtualization
 * monitoring labels, descriptions, units and alert messages, as a java.util.ListResourceBundle.
 * Because the class name ends in _zh_TW, ResourceBundle.getBundle picks it when asked for the base
 * name oracle.sysman.si.virtualization.oracle_si_virtual_platform_zones_radMsg with a zh_TW
 * locale. The only state is the static contents table, and getContents hands it to the inherited
 * lookup code. Callers fetch a value by key with getString or getObject, then, for entries holding
 * {n} placeholders, fill them with java.text.MessageFormat.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * The inherited ListResourceBundle code turns getContents into a hash lookup the first time a key
 * is asked for, then reuses that map for this instance. A key absent here is searched in the
 * parent bundle that getBundle attaches for the less specific locale. If no bundle in that chain
 * has it, getString throws MissingResourceException. Keys are matched exactly and
 * case-sensitively. For example "DeviceName" and "device_name" are two separate entries with the
 * same text, and asking for "devicename" finds neither. If a key appeared twice in the table, the
 * later row would overwrite the earlier one when the map is built.
 */
public class oracle_si_virtual_platform_zones_radMsg_zh_TW extends ListResourceBundle {
        /**
         * Each row is a two-element {key, value} pair. The key is a String and the value is the
         * localized String returned for it; the inherited loader throws NullPointerException on a
         * null key or value. Most entries come as a label "X" and a description "XDesc" that here
         * often carry the same wording. The // comments only group the rows and do not affect
         * lookup. Values with {0}, {1}, {2} are MessageFormat patterns, and the translation may
         * reorder arguments. For example, formatting "{1} 之 {0} 的值為 {2}" with arguments "CPU",
         * "zone1", "80" yields "zone1 之 CPU 的值為 80". Entries such as the EM_SYS_STANDARD_* unit
         * keys keep English values like "MILLISECONDS", "PERCENTAGE" or "WATT", and those are
         * returned exactly as written. The field has package access and is static final, so the
         * reference cannot change, but the rows themselves are plain mutable arrays. The comma
         * after the last row is legal in a Java array initializer and adds no element.
         */
        static final Object[][] contents=
        {
                {"EMAGENT_DEFAULT_MESSAGE","{0} 的值為 {1}"},
                {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","{1} 之 {0} 的值為 {2}"},
                {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","已清除 {0} 的警示"},
                {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","已清除 {1} 之 {0} 的警示"},
                {"virtual_platform_zones_rad","Solaris 區域虛擬化平台 (RAD)"},

                //PlatformConfig
                {"PlatformConfig", "組態"},
                {"PlatformCfgDesc", "虛擬平台組態"},
                {"VirtualizationType", "虛擬化類型"},
                {"VirtualizationTypeDesc", "虛擬化類型"},
                {"EM_SYS_STANDARD_ENUM_NA", "無"},
                {"VirtualizationVersion", "虛擬化版本"},
                {"VirtualizationVersionDesc", "虛擬化版本"},
                {"EM_SYS_STANDARD_PROPERTY_NA", "無"},
                {"VCPU_Count", "VCPU 個數"},
                {"VCPU_CountDesc", "VCPU 個數"},
                {"EM_SYS_STANDARD_COUNT_NA", "無"},
                {"VCPU_Allocated", "配置的 VCPU 數目"},
                {"VCPU_AllocatedDesc", "配置的 VCPU 數目"},
                {"VCPU_Free", "可用的 VCPU 數目"},
                {"VCPU_FreeDesc", "可用的 VCPU 數目"},
                {"CPUCore_Count", "CPU 核心計數"},
                {"CPUCore_CountDesc", "CPU 核心計數"},
                {"CPUCore_Allocated", "配置的 CPU 核心數目"},
                {"CPUCore_AllocatedDesc", "配置的 CPU 核心數目"},
                {"CPUCore_Free", "可用的 CPU 核心數目"},
                {"CPUCore_FreeDesc", "可用的 CPU 核心數目"},
                {"Memory_Count", "記憶體計數 (MB)"},
                {"Memory_CountDesc", "記憶體計數 (MB)"},
                {"EM_SYS_STANDARD_DATASIZE_MB", "MB"},
                {"Memory_Allocated", "配置的記憶體 (MB)"},
                {"Memory_AllocatedDesc", "配置的記憶體 (MB)"},
                {"Memory_Free", "可用記憶體 (MB)"},
                {"Memory_FreeDesc", "可用記憶體 (MB)"},
                {"supported_guest_types", "支援的來賓類型"},
                {"SupportedGuestTypesCfgDesc", "支援的來賓類型組態"},
                {"GuestType", "來賓類型"},
                {"GuestTypeDesc", "來賓類型"},

                //platform_status
                {"platform_status", "虛擬化平台狀態"},
                {"PlatformStatusDesc", "虛擬化平台狀態"},
                {"vp_Health", "狀況"},
                {"vp_HealthDesc", "狀況"},
                {"vp_State", "狀態"},
                {"vp_StateDesc", "狀態"},
                {"vp_BootTime", "啟動時間"},
                {"vp_BootTimeDesc", "啟動時間"},
                {"EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS"},
                {"vp_cpu_usage", "CPU 使用狀況資訊"},
                {"CPUUsageDesc", "CPU 使用狀況資訊"},
                {"ControlDomainPercent", "控制網域中的 CPU 百分比"},
                {"ControlDomainPercentDesc", "控制網域中的 CPU 百分比"},
                {"EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE"},
                {"OverallBusyPercent", "整體忙碌百分比"},
                {"OverallBusyPercentDesc", "整體忙碌百分比"},
                {"KernelPercent", "核心中的使用百分比"},
                {"KernelPercentDesc", "核心中的使用百分比"},
                {"UserPercent", "使用者空間中的使用百分比"},
                {"UserPercentDesc", "使用者空間中的使用百分比"},
                {"IdlePercent", "閒置百分比"},
                {"IdlePercentDesc", "閒置百分比"},
                {"vp_memory_usage", "記憶體使用狀況資訊"},
                {"vp_memory_usageDesc", "記憶體使用狀況資訊"},
                {"memory_type", "記憶體類型的名稱"},
                {"memory_typeDesc", "記憶體類型的名稱"},
                {"total_mb", "記憶體總計 (MB)"},
                {"total_mbDesc", "記憶體總計 (MB)"},
                {"used_percent", "已使用百分比"},
                {"used_percentDesc", "已使用百分比"},
                {"kernel_percent", "核心百分比"},
                {"kernel_percentDesc", "核心百分比"},
                {"guests_percent", "來賓中的百分比"},
                {"guests_percentDesc", "來賓中的百分比"},
                {"free_percent", "可用百分比"},

                //datalink_associations
                {"datalink_associations", "資料連結關聯"},
                {"datalink_associationsDesc", "資料連結關聯"},
                {"vp_datalink_name", "資料連結名稱"},
                {"vp_datalink_nameDesc", "資料連結名稱"},
                {"EM_SYS_STANDARD_NAME_NA", "無"},
                {"vp_guest_name", "指定給資料連結的來賓"},
                {"vp_guest_nameDesc", "指定給資料連結的來賓"},
                {"datalink_usage", "資料連結使用狀況"},
                {"DataLinkUsage", "資料連結使用狀況"},
                {"InOctets", "內送八位元組計數"},
                {"InOctetsDesc", "內送八位元組計數"},
                {"OutOctets", "外送八位元組計數"},
                {"OutOctetsDesc", "外送八位元組計數"},
                {"MaxBandwidth", "最大頻寬"},
                {"MaxBandwidthDesc", "最大頻寬"},
                {"EM_SYS_STANDARD_RATE_MBPS", "MBPS"},
                {"MaxBandwidthPercent", "最大頻寬百分比"},
                {"MaxBandwidthPercentDesc", "最大頻寬百分比"},
                {"IsPhysical", "是實體資料連結"},
                {"IsPhysicalDesc", "是實體資料連結"},
                {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},

                //configured_guests
                {"configured_guests", "虛擬平台上設定的來賓"},
                {"ConfiguredGuestsCfgDesc", "虛擬平台上設定的來賓"},
                {"guest_uuid", "來賓 UUID"},
                {"guest_uuidDesc", "來賓 UUID"},
                {"guest_name", "來賓名稱"},
                {"guest_nameDesc", "來賓名稱"},
                {"guest_alternate_id", "來賓替代 ID"},
                {"guest_alternate_idDesc", "來賓替代 ID"},

                //saved_sp_configuration
                {"saved_sp_configuration", "已儲存的服務處理器組態"},
                {"SavedSpfgDesc", "已儲存的服務處理器組態"},
                {"sp_config_name", "已儲存的服務處理器組態名稱"},
                {"sp_config_nameDesc", "已儲存的服務處理器組態名稱"},
                {"sp_config_status", "已儲存的服務處理器組態狀態"},
                {"sp_config_statusDesc", "已儲存的服務處理器組態狀態"},

                //hypervisor_configuration
                {"hypervisor_configuration", "Hypervisor 組態"},
                {"HypervisorCfgDesc", "Hypervisor 組態"},
                {"key", "Hypervisor 組態索引鍵"},
                {"keyDesc", "Hypervisor 組態索引鍵"},
                {"value", "Hypervisor 組態值"},
                {"valueDesc", "Hypervisor 組態值"},

                //CoreConfig
                {"CoreConfig", "核心 CPU 組態"},
                {"CoreCfgDesc", "核心 CPU 組態"},
                {"CoreID", "核心 ID"},
                {"CoreIDDesc", "核心 ID"},
                {"IsCoreUsed", "是使用的核心"},
                {"IsCoreUsedDesc", "是使用的核心"},
                {"IsWholeCore", "是整體核心"},
                {"IsWholeCoreDesc", "是整體核心"},

                //CoreConstraintsConfig
                {"CoreConstraintsConfig", "CPU 核心限制條件"},
                {"CoreConstraintsCfgDesc", "CPU 核心限制條件"},
                {"IsCoreOwner", "是核心擁有者"},
                {"IsCoreOwnerDesc", "是核心擁有者"},

                //CoreVcpuConfig
                {"CoreVcpuConfig", "虛擬 CPU 組態"},
                {"CoreVcpuCfgDesc", "虛擬 CPU 組態"},
                {"CPU_ID", "CPU ID"},
                {"CPU_IDDesc", "CPU ID"},
                {"VCPU_ID", "虛擬 CPU ID"},
                {"VCPU_IDDesc", "虛擬 CPU ID"},

                //ResourcesGroupConfig
                {"ResourcesGroupConfig", "資源群組組態"},
                {"ResourcesGroupCfgDesc", "資源群組組態"},
                {"rsc_grp_name", "資源群組名稱"},
                {"rsc_grp_nameDesc", "資源群組名稱"},
                {"CoreCount", "核心數目"},
                {"CoreCountDesc", "核心數目"},
                {"group_address", "群組位址"},
                {"group_addressDesc", "群組位址"},
                {"IoCount", "IO 裝置數目"},
                {"IoCountDesc", "IO 裝置數目"},

                //RsrcGrpCoreConfig
                {"RsrcGrpCoreConfig", "資源群組核心組態"},
                {"RsrcGrpCoreCfgDesc", "資源群組核心組態"},

                //RsrcGrpCoreBindConfig
                {"RsrcGrpCoreBindConfig", "資源群組核心連結組態"},
                {"RsrcGrpCoreBindCfgDesc", "資源群組核心連結組態"},

                //RsrcGrpIOConfig
                {"RsrcGrpIOConfig", "資源群組 IO 組態"},
                {"RsrcGrpIOCfgDesc", "資源群組 IO 組態"},
                {"device_name", "裝置名稱"},
                {"device_nameDesc", "裝置名稱"},
                {"device_alias", "裝置別名"},
                {"device_aliasDesc", "裝置別名"},

                //RsrcGrpMemoryConfig
                {"RsrcGrpMemoryConfig", "資源群組記憶體組態"},
                {"RsrcGrpMemoryCfgDesc", "資源群組記憶體組態"},
                {"memory_address", "記憶體位址"},
                {"memory_addressDesc", "記憶體位址"},
                {"memory_size", "記憶體大小"},
                {"memory_sizeDesc", "記憶體大小"},

                //PlatformSynchro
                {"PlatformSynchro", "虛擬平台同步化"},
                {"PlatformSyncDesc", "虛擬平台同步化"},
                {"IsSyncRequired", "需要平台同步化"},
                {"IsSyncRequiredDesc", "需要平台同步化"},

                //ServicesConfig
                {"ServicesConfig", "服務組態"},
                {"ServicesCfgDesc", "服務組態"},
                {"ServiceType", "服務類型"},
                {"ServiceTypeDesc", "服務類型"},
                {"ServiceDomainName", "服務網域名稱"},
                {"ServiceDomainNameDesc", "服務網域名稱"},
                {"ServiceName", "服務執行處理名稱"},
                {"ServiceNameDesc", "服務執行處理名稱"},

                //ConsoleServiceConfig
                {"ConsoleServiceConfig", "主控台服務組態"},
                {"ConsoleServiceCfgDesc", "主控台服務組態"},
                {"PortMin", "最小主控台連接埠號碼"},
                {"PortMinDesc", "最小主控台連接埠號碼"},
                {"PortMax", "最大主控台連接埠號碼"},
                {"PortMaxDesc", "最大主控台連接埠號碼"},

                //ConsoleServiceBindings
                {"ConsoleServiceBindings", "主控台服務連結"},
                {"ConsoleServiceBindingsDesc", "主控台服務連結"},
                {"VccConsumerDomainName", "用戶網域"},
                {"VccConsumerDomainNameDesc", "用戶網域"},
                {"PortNumber", "連接埠號碼"},
                {"PortNumberDesc", "連接埠號碼"},
                {"Logging", "主控台日誌記錄"},
                {"LoggingDesc", "主控台日誌記錄"},

                //DiskServiceConfig
                {"DiskServiceConfig", "磁碟服務組態"},
                {"DiskServiceCfgDesc", "磁碟服務組態"},
                {"VolumeName", "磁碟區名稱"},
                {"VolumeNameDesc", "磁碟區名稱"},
                {"DevicePath", "裝置路徑"},
                {"DevicePathDesc", "裝置路徑"},
                {"MPGroup", "多重路徑群組的名稱"},
                {"MPGroupDesc", "多重路徑群組的名稱"},
                {"Options", "磁碟區匯出選項"},
                {"OptionsDesc", "磁碟區匯出選項"},
                {"PortSate", "多重路徑連接埠"},
                {"PortStateDesc", "多重路徑磁碟連接埠狀態"},

                //DiskServiceBindings
                {"DiskServiceBindings", "磁碟服務連結"},
                {"DiskServiceBindingsDesc", "磁碟服務連結"},
                {"Volume", "磁碟區名稱"},
                {"VolumeDesc", "磁碟區名稱"},
                {"Disk", "磁碟名稱"},
                {"DiskDesc", "磁碟名稱"},
                {"DiskID", "磁碟 ID"},
                {"DiskIDDesc", "磁碟 ID"},
                {"VdsConsumerDomainName", "用戶網域"},
                {"VdsConsumerDomainNameDesc", "用戶網域"},
                {"DiskTimeout", "磁碟逾時"},
                {"DiskTimeouDesc", "磁碟存取逾時"},
                {"EM_SYS_STANDARD_TIME_SEC", "SECOND"},

                //SwitchServiceConfig
                {"SwitchServiceConfig", "交換器服務組態"},
                {"SwitchServiceCfgDesc", "交換器服務組態"},
                {"DefaultVLANID", "預設 VLAN ID"},
                {"DefaultVLANIDDesc", "預設 VLAN ID"},
                {"PortVLANID", "連接埠 VLAN ID"},
                {"PortVLANIDDesc", "連接埠 VLAN ID"},
                {"SwitchID", "交換器 ID"},
                {"SwitchIDDesc", "交換器 ID"},
                {"NetworkDeviceName", "網路裝置名稱"},
                {"NetworkDeviceNameDesc", "網路裝置名稱"},
                {"DeviceName", "裝置名稱"},
                {"DeviceNameDesc", "裝置名稱"},
                {"ClusterMode", "叢集模式"},
                {"ClusterModeDesc", "叢集模式"},
                {"MTU", "MTU 大小"},
                {"MTUDesc", "MTU 大小"},
                {"EM_SYS_STANDARD_DATASIZE_BYTE", "BYTE"},
                {"MACAddress", "MAC 位址"},
                {"MACAddressDesc", "MAC 位址"},
                {"InterVNetLink", "VNET 間連結"},
                {"InterVNetLinkDesc", "VNET 間連結"},
                {"PhysicalLinkState", "實體連結狀態"},
                {"PhysicalLinkStateDesc", "實體連結狀態"},

                //SwitchServiceVLANConfig
                {"SwitchServiceVLANConfig", "交換器服務 VLAN 組態"},
                {"SwitchServiceVLANCfgDesc", "交換器服務 VLAN 組態"},
                {"VLAN", "VLAN ID"},
                {"VLANDesc", "VLAN ID"},

                //SwitchServiceBindingsConfig
                {"SwitchServiceBindingsConfig", "交換器服務連結"},
                {"SwitchServiceBindingsCfgDesc", "交換器服務連結"},
                {"VswConsumerDomainName", "用戶網域名稱"},
                {"VswConsumerDomainNameDesc", "用戶網域名稱"},
                {"VNetName", "VNet 名稱"},
                {"VNetNameDesc", "VNet 名稱"},
                {"VNetID", "VNET ID"},
                {"VNetIDDesc", "VNET ID"},
                {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},

                //SwitchServiceVLANBindingsConfig
                {"SwitchServiceVLANBindingsConfig", "交換器服務 VLAN 連結"},
                {"SwitchServiceVLANBindingsCfgDesc", "交換器服務 VLAN 連結"},

                //SwitchServiceAltMacAddressBindingsConfig
                {"SwitchServiceAltMacAddressBindingsConfig", "交換器服務替代 MAC 位址"},
                {"SwitchServiceAltMacAddressBindingsCfgDesc", "交換器服務替代 MAC 位址"},

                //IoDeviceConfig
                {"IoDeviceConfig", "IO 裝置組態"},
                {"IoDevCfgDesc", "IO 裝置組態"},
                {"IODeviceName", "IO 裝置執行處理名稱"},
                {"IODeviceNameDesc", "IO 裝置執行處理名稱"},
                {"ParentName", "父項 IO 裝置執行處理名稱"},
                {"ParentNameDesc", "父項 IO 裝置執行處理名稱"},
                {"IODeviceType", "裝置類型"},
                {"IODeviceTypeDesc", "IO 裝置類型"},
                {"IODeviceClass", "裝置類別"},
                {"IODeviceClassDesc", "裝置類別"},
                {"IODevicePath", "裝置路徑"},
                {"UsedByGuest", "配置給來賓"},
                {"UsedByGuestDesc", "配置給來賓"},
                {"IODeviceStatus", "狀態"},
                {"DeviceStatusDesc", "狀態"},
                {"IODeviceID", "裝置 ID"},
                {"DeviceIDDesc", "裝置 ID"},

                //IoDeviceSpecificPropertiesConfig
                {"IoDeviceSpecificPropertiesConfig", "IO 裝置特定特性"},
                {"IoDevPropsCfgDesc", "IO 裝置特定特性"},
                {"PropertyName", "特性名稱"},
                {"PropertyNameDesc", "特性名稱"},
                {"PropertyValue", "特性值"},
                {"PropertyValueDesc", "特性值"},

                //PcieSubdevicesConfig
                {"PcieSubdevicesConfig", "PCIe 子裝置組態"},
                {"PcieSubDevCfgDesc", "PCIe 子裝置組態"},
                {"Subdevice", "子裝置名稱"},
                {"SubdeviceDesc", "子裝置名稱"},

                //PhysicalFunctionConfig
                {"PhysicalFunctionConfig", "實體功能組態"},
                {"PhysicalFunctionCfgDesc", "實體功能組態"},
                {"NumberOfPorts", "連接埠數目"},
                {"NumberOfPortsDesc", "連接埠數目"},
                {"MaxConfigVFs", "可設定的虛擬功能數目上限"},
                {"MaxConfigVFsDesc", "可設定的虛擬功能數目上限"},

                //PhysicalFunctionEthConfig
                {"PhysicalFunctionEthConfig", "實體功能 Ethernet 組態"},
                {"PhysicalFunctionEthCfgDesc", "實體功能 Ethernet 組態"},
                {"MaxVFMtu", "虛擬功能 MTU 大小上限"},
                {"MaxVFMtuDesc", "虛擬功能 MTU 大小上限"},
                {"MaxVLANs", "VLAN 數目上限"},
                {"MaxVLANsDesc", "VLAN 數目上限"},
                {"PvidExclusive", "是獨佔的連接埠 VLAN ID"},
                {"PvidExclusiveDesc", "是獨佔的連接埠 VLAN ID"},
                {"UnicastSlots", "單點傳送插槽"},
                {"UnicastSlotsDesc", "單點傳送插槽"},

                //VirtualFunctionConfig
                {"VirtualFunctionConfig", "虛擬功能組態"},
                {"VirtualFunctionCfgDesc", "虛擬功能組態"},

                //VirtualFunctionEthConfig
                {"VirtualFunctionEthConfig", "虛擬功能 Ethernet 組態"},
                {"VirtualFunctionEthCfgDesc", "虛擬功能 Ethernet 組態"},
                {"PORT_VLAN_ID", "連接埠 VLAN ID"},
                {"PORT_VLAN_IDDesc", "連接埠 VLAN ID"},

                //VirtualFunctionEthVLANConfig
                {"VirtualFunctionEthVLANConfig", "虛擬功能 VLAN 組態"},
                {"VirtualFunctionEthVLANCfgDesc", "虛擬功能 VLAN 組態"},
                {"VLAN_ID", "虛擬功能 VLAN ID"},
                {"VLAN_IDDesc", "虛擬功能 VLAN ID"},

                //VirtualFunctionEthAltMacAddressConfig
                {"VirtualFunctionEthAltMacAddressConfig", "虛擬功能替代 MAC 位址"},
                {"VirtualFunctionEthAltMacAddressCfgDesc", "虛擬功能替代 MAC 位址"},

                //VirtualFunctionFCConfig
                {"VirtualFunctionFCConfig", "虛擬功能光纖通道組態"},
                {"VirtualFunctionFCCfgDesc", "虛擬功能光纖通道組態"},
                {"PortWWN", "連接埠 WWN"},
                {"PortWWNDesc", "連接埠 WWN"},
                {"NodeWWN", "節點 WWN"},
                {"NodeWWNDesc", "節點 WWN"},
                {"BandwidthPercent", "頻寬百分比"},
                {"BandwidthPercentDesc", "頻寬百分比"},

                //power_usage_summary
                {"power_usage_summary", "電源使用狀況摘要"},
                {"power_usage_summary_desc", "電源使用狀況摘要"},
                {"power_usage_summary_type", "類型"},
                {"power_usage_summary_type_desc", "類型"},
                {"power_usage_summary_current_power", "目前電源 (瓦特)"},
                {"power_usage_summary_current_power_desc", "目前電源 (瓦特)"},
                {"EM_SYS_STANDARD_POWER_WATT", "WATT"},
                {"power_usage_one_min_avg", "電源一分鐘平均值 (瓦特)"},
                {"power_usage_one_min_avg_desc", "電源一分鐘平均值 (瓦特)"},

                //response
                {"response", "回應"},
                {"response_status", "狀態"},
                {"EM_SYS_STANDARD_STATUS_NA", "無"},

                //Capabilities
                {"Capabilities", "目標功能"},
                {"capabilities_type", "類型"},
                {"capabilities_name", "名稱"},
                {"capabilities_priority", "優先順序"},
                {"capabilities_disable_flag", "停用"},

                //correlation_identifier
                {"correlation_identifier", "關聯 ID"},
                {"correlation_key", "關聯索引鍵"},
                {"correlation_value", "關聯值"}, 
                {"dispatch_url", "分配 URL"},

                //Response target status up/down
                {"response_target_status_down", "{0} 已經停止"},
                {"response_target_status_clear", "{0} 已經啟動"},

                //status
                {"Platform_status_health_alertmessage", "虛擬平台 SMF 服務狀況為 {0}"},

                //status clear
                {"Platform_status_health_alertmessage_clear", "已清除 - 虛擬平台 SMF 服務狀況為 {0}"},
        };

        /**
         * Overrides the one abstract method of ListResourceBundle. The library calls it to fill
         * the lookup map, and after that lookups for this bundle instance no longer consult the
         * array. getBundle normally caches bundle instances, so in practice the table is read once
         * per loaded bundle rather than on every getString call. Any new translation must be added
         * as a row in contents to be visible, because nothing else feeds the lookup.
         */
        @Override
        public Object[][] getContents() {
                // Returns the shared static array itself rather than a copy. Every caller of
                // getContents therefore sees the same rows. A change made to a row through this
                // reference before the lookup map is built would show up in looked-up values. A
                // change made after the map is built would not, because the map already holds the
                // earlier strings. Leaving the array untouched keeps all of these views in
                // agreement.
                return contents;
        }
}
