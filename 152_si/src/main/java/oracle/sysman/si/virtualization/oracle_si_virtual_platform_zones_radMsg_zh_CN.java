/*
 * Supplies the zh_CN display text for the Solaris zones RAD virtualization platform through the
 * standard Java resource bundle mechanism. A single static table pairs each message key with its
 * text, and getContents hands that table to ListResourceBundle, which builds its key lookup from
 * it. Per the naming rule of ResourceBundle.getBundle, this class is chosen by the _zh_CN suffix
 * on its name when that locale is requested. Any key not listed here is looked up in the less
 * specific bundles of the same base name. The keys cover metric and column labels with matching
 * Desc entries, unit names under the EM_SYS_STANDARD_ prefix, and alert templates with numbered
 * placeholders.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

public class oracle_si_virtual_platform_zones_radMsg_zh_CN extends ListResourceBundle
{

  // Pairs of message key and localized message text
  static final Object[][] contents =
  {
    // Default dispatch messages
    {"EMAGENT_DEFAULT_MESSAGE", "{0}"+"\u7684\u503c\u4e3a{1}"},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}"+"\u7684{0}"+"\u503c\u4e3a{2}"},    
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}"+"\u7684\u9884\u8b66"+"\u5df2\u6e05\u9664"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}"+"\u7684{0}"+"\u7684\u9884\u8b66"+"\u5df2\u6e05\u9664"},
     
    
    {"virtual_platform_zones_rad","Solaris \u533a\u865a\u62df\u5316\u5e73\u53f0 (RAD)"},
    
    {"PlatformConfig", "\u914d\u7f6e"},
    {"PlatformCfgDesc", "\u865a\u62df\u5e73\u53f0\u914d\u7f6e"},
    
    {"VirtualizationType", "\u865a\u62df\u5316\u7c7b\u578b"},
    {"VirtualizationTypeDesc", "\u865a\u62df\u5316\u7c7b\u578b"},
    // Enumeration Default values
    {"EM_SYS_STANDARD_ENUM_NA" ,"NA" },
    
    {"VirtualizationVersion", "\u865a\u62df\u5316\u7248\u672c"},
    {"VirtualizationVersionDesc", "\u865a\u62df\u5316\u7248\u672c"},
    // Property Default values
    {"EM_SYS_STANDARD_PROPERTY_NA", "NA"},
    
    {"VCPU_Count", "VCPU \u8ba1\u6570"},
    {"VCPU_CountDesc", "VCPU \u8ba1\u6570"},
    // Count Default values
    {"EM_SYS_STANDARD_COUNT_NA", "NA"},
    {"VCPU_Allocated", "\u5206\u914d\u7684 VCPU \u6570"},
    {"VCPU_AllocatedDesc", "\u5206\u914d\u7684 VCPU \u6570"},
    {"VCPU_Free", "\u7a7a\u95f2 VCPU \u6570"},
    {"VCPU_FreeDesc", "\u7a7a\u95f2 VCPU \u6570"},
    
    {"CPUCore_Count", "CPU \u5185\u6838\u8ba1\u6570"},
    {"CPUCore_CountDesc", "CPU \u5185\u6838\u8ba1\u6570"},
    {"CPUCore_Allocated", "\u5206\u914d\u7684 CPU \u6838\u5fc3\u6570"},
    {"CPUCore_AllocatedDesc", "\u5206\u914d\u7684 CPU \u6838\u5fc3\u6570"},
    {"CPUCore_Free", "\u7a7a\u95f2 CPU \u6838\u5fc3\u6570"},
    {"CPUCore_FreeDesc", "\u7a7a\u95f2 CPU \u6838\u5fc3\u6570"},
    
    {"Memory_Count", "\u5185\u5b58\u8ba1\u6570 (MB)"},
    {"Memory_CountDesc", "\u5185\u5b58\u8ba1\u6570 (MB)"},
    // DataSize Default values 
    {"EM_SYS_STANDARD_DATASIZE_MB", "MB"},
    {"Memory_Allocated", "\u5206\u914d\u7684\u5185\u5b58 (MB)"},
    {"Memory_AllocatedDesc", "\u5206\u914d\u7684\u5185\u5b58 (MB)"},
    {"Memory_Free", "\u7a7a\u95f2\u5185\u5b58 (MB)"},
    {"Memory_FreeDesc", "\u7a7a\u95f2\u5185\u5b58 (MB)"},
    
    {"supported_guest_types", "\u652f\u6301\u7684\u6765\u5bbe\u7c7b\u578b"},
    {"SupportedGuestTypesCfgDesc", "\u652f\u6301\u7684\u6765\u5bbe\u7c7b\u578b\u914d\u7f6e"},
    {"GuestType", "\u6765\u5bbe\u7c7b\u578b"},
    {"GuestTypeDesc", "\u6765\u5bbe\u7c7b\u578b"},
    
    {"platform_status", "\u865a\u62df\u5316\u5e73\u53f0\u72b6\u6001"},
    {"PlatformStatusDesc", "\u865a\u62df\u5316\u5e73\u53f0\u72b6\u6001"},
    {"vp_Health", "\u5065\u5eb7\u72b6\u51b5"},
    {"vp_HealthDesc", "\u5065\u5eb7\u72b6\u51b5"},
    {"vp_State", "\u72b6\u6001"},
    {"vp_StateDesc", "\u72b6\u6001"},
    {"vp_BootTime", "\u5f15\u5bfc\u65f6\u95f4"},
    {"vp_BootTimeDesc", "\u5f15\u5bfc\u65f6\u95f4"},
    {"EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS"},
  
    {"vp_cpu_usage", "CPU \u5360\u7528\u7387\u4fe1\u606f"},
    {"CPUUsageDesc", "CPU \u5360\u7528\u7387\u4fe1\u606f"},
    {"ControlDomainPercent", "\u63a7\u5236\u57df\u4e2d\u7684 CPU \u767e\u5206\u6bd4"},      
    {"ControlDomainPercentDesc", "\u63a7\u5236\u57df\u4e2d\u7684 CPU \u767e\u5206\u6bd4"},   
    // Percentage Default values
    {"EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE"},
    
    {"OverallBusyPercent", "\u603b\u4f53\u5fd9\u767e\u5206\u6bd4"},
    {"OverallBusyPercentDesc", "\u603b\u4f53\u5fd9\u767e\u5206\u6bd4"},
    {"KernelPercent", "\u5185\u6838\u4e2d\u7684\u4f7f\u7528\u767e\u5206\u6bd4"},
    {"KernelPercentDesc", "\u5185\u6838\u4e2d\u7684\u4f7f\u7528\u767e\u5206\u6bd4"},
    {"UserPercent", "\u7528\u6237\u7a7a\u95f4\u4e2d\u7684\u4f7f\u7528\u767e\u5206\u6bd4"},      
    {"UserPercentDesc", "\u7528\u6237\u7a7a\u95f4\u4e2d\u7684\u4f7f\u7528\u767e\u5206\u6bd4"},            
    {"IdlePercent", "\u7a7a\u95f2\u767e\u5206\u6bd4"},
    {"IdlePercentDesc", "\u7a7a\u95f2\u767e\u5206\u6bd4"},     
   
    
      
    {"vp_memory_usage", "\u5185\u5b58\u4f7f\u7528\u7387\u4fe1\u606f"},
    {"vp_memory_usageDesc", "\u5185\u5b58\u4f7f\u7528\u7387\u4fe1\u606f"},
    {"memory_type", "\u5185\u5b58\u7c7b\u578b\u7684\u540d\u79f0"},
    {"memory_typeDesc", "\u5185\u5b58\u7c7b\u578b\u7684\u540d\u79f0"},
    {"total_mb", "\u5185\u5b58\u603b\u91cf (MB)"},
    {"total_mbDesc", "\u5185\u5b58\u603b\u91cf (MB)"},
         
    
    {"used_percent", "\u5df2\u7528\u767e\u5206\u6bd4"},
    {"used_percentDesc", "\u5df2\u7528\u767e\u5206\u6bd4"},
    {"kernel_percent", "\u5185\u6838\u767e\u5206\u6bd4"},
    {"kernel_percentDesc", "\u5185\u6838\u767e\u5206\u6bd4"},
    {"guests_percent", "\u6765\u5bbe\u4e2d\u7684\u767e\u5206\u6bd4"},
    {"guests_percentDesc", "\u6765\u5bbe\u4e2d\u7684\u767e\u5206\u6bd4"},
    {"free_percent", "\u7a7a\u95f2\u767e\u5206\u6bd4"},
    
    
    {"datalink_associations", "\u6570\u636e\u94fe\u8def\u5173\u8054"},
    {"datalink_associationsDesc", "\u6570\u636e\u94fe\u8def\u5173\u8054"},
    {"vp_datalink_name", "\u6570\u636e\u94fe\u8def\u540d\u79f0"},
    {"vp_datalink_nameDesc", "\u6570\u636e\u94fe\u8def\u540d\u79f0"},
    //Default Name value
    {"EM_SYS_STANDARD_NAME_NA", "NA"},
    {"vp_guest_name", "\u5206\u914d\u7ed9\u6570\u636e\u94fe\u8def\u7684\u6765\u5bbe"},
    {"vp_guest_nameDesc", "\u5206\u914d\u7ed9\u6570\u636e\u94fe\u8def\u7684\u6765\u5bbe"},
    
    {"datalink_usage", "\u6570\u636e\u94fe\u8def\u4f7f\u7528"},
    {"DataLinkUsage", "\u6570\u636e\u94fe\u8def\u4f7f\u7528"},
    {"InOctets", "\u5165\u7ad9\u516b\u8fdb\u5236\u8ba1\u6570"},
    {"InOctetsDesc", "\u5165\u7ad9\u516b\u8fdb\u5236\u8ba1\u6570"},
    {"OutOctets", "\u51fa\u7ad9\u516b\u8fdb\u5236\u8ba1\u6570"},
    {"OutOctetsDesc", "\u51fa\u7ad9\u516b\u8fdb\u5236\u8ba1\u6570"},
    {"MaxBandwidth", "\u6700\u5927\u5e26\u5bbd"},
    {"MaxBandwidthDesc", "\u6700\u5927\u5e26\u5bbd"},
    //Data Rate Default values
    {"EM_SYS_STANDARD_RATE_MBPS", "MBPS"}, 
    {"MaxBandwidthPercent","\u6700\u5927\u5e26\u5bbd\u767e\u5206\u6bd4"},
    {"MaxBandwidthPercentDesc","\u6700\u5927\u5e26\u5bbd\u767e\u5206\u6bd4"},
    
    {"IsPhysical", "\u6570\u636e\u94fe\u8def\u662f\u7269\u7406\u7684"},
    {"IsPhysicalDesc", "\u6570\u636e\u94fe\u8def\u662f\u7269\u7406\u7684"},
    // Boolean Default values
    {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},  
    
    {"configured_guests", "\u5728\u865a\u62df\u5e73\u53f0\u4e0a\u914d\u7f6e\u7684\u6765\u5bbe"},
    {"ConfiguredGuestsCfgDesc", "\u5728\u865a\u62df\u5e73\u53f0\u4e0a\u914d\u7f6e\u7684\u6765\u5bbe"},
    {"guest_uuid", "\u6765\u5bbe UUID"},
    {"guest_uuidDesc", "\u6765\u5bbe UUID"},
    {"guest_name", "\u6765\u5bbe\u540d\u79f0"},
    {"guest_nameDesc", "\u6765\u5bbe\u540d\u79f0"},
    {"guest_alternate_id", "\u6765\u5bbe\u5907\u7528 ID"},
    {"guest_alternate_idDesc", "\u6765\u5bbe\u5907\u7528 ID"},
    
    {"saved_sp_configuration", "\u4fdd\u5b58\u7684\u670d\u52a1\u5904\u7406\u5668\u914d\u7f6e"},
    {"SavedSpfgDesc", "\u4fdd\u5b58\u7684\u670d\u52a1\u5904\u7406\u5668\u914d\u7f6e"},
    {"sp_config_name", "\u4fdd\u5b58\u7684\u670d\u52a1\u5904\u7406\u5668\u914d\u7f6e\u540d\u79f0"},
    {"sp_config_nameDesc", "\u4fdd\u5b58\u7684\u670d\u52a1\u5904\u7406\u5668\u914d\u7f6e\u540d\u79f0"},
    {"sp_config_status", "\u4fdd\u5b58\u7684\u670d\u52a1\u5904\u7406\u5668\u914d\u7f6e\u72b6\u6001"},
    {"sp_config_statusDesc", "\u4fdd\u5b58\u7684\u670d\u52a1\u5904\u7406\u5668\u914d\u7f6e\u72b6\u6001"},

    {"hypervisor_configuration", "\u7ba1\u7406\u7a0b\u5e8f\u914d\u7f6e"},
    {"HypervisorCfgDesc", "\u7ba1\u7406\u7a0b\u5e8f\u914d\u7f6e"},
    {"key", "\u7ba1\u7406\u7a0b\u5e8f\u914d\u7f6e\u5173\u952e\u5b57"},
    {"keyDesc", "\u7ba1\u7406\u7a0b\u5e8f\u914d\u7f6e\u5173\u952e\u5b57"},
    {"value", "\u7ba1\u7406\u7a0b\u5e8f\u914d\u7f6e\u503c"},
    {"valueDesc", "\u7ba1\u7406\u7a0b\u5e8f\u914d\u7f6e\u503c"},
    
    {"CoreConfig", "\u6838\u5fc3 CPU \u914d\u7f6e"},
    {"CoreCfgDesc", "\u6838\u5fc3 CPU \u914d\u7f6e"},
    {"CoreID", "\u6838\u5fc3 ID"},
    {"CoreIDDesc", "\u6838\u5fc3 ID"},
    {"IsCoreUsed", "\u6838\u5fc3\u5df2\u4f7f\u7528"},
    {"IsCoreUsedDesc", "\u6838\u5fc3\u5df2\u4f7f\u7528"},
    {"IsWholeCore", "\u662f\u6574\u4e2a\u6838\u5fc3"}, 
    {"IsWholeCoreDesc", "\u662f\u6574\u4e2a\u6838\u5fc3"},      
    {"CoreConstraintsConfig", "CPU \u6838\u5fc3\u7ea6\u675f\u6761\u4ef6"},
    {"CoreConstraintsCfgDesc", "CPU \u6838\u5fc3\u7ea6\u675f\u6761\u4ef6"},
    {"IsCoreOwner", "\u662f\u6838\u5fc3\u6240\u6709\u8005"},
    {"IsCoreOwnerDesc", "\u662f\u6838\u5fc3\u6240\u6709\u8005"},
    {"CoreVcpuConfig", "\u865a\u62df CPU \u914d\u7f6e"},
    {"CoreVcpuCfgDesc", "\u865a\u62df CPU \u914d\u7f6e"},
    {"CPU_ID", "CPU ID"},
    {"CPU_IDDesc", "CPU ID"},
    {"VCPU_ID", "\u865a\u62df CPU ID"},
    {"VCPU_IDDesc", "\u865a\u62df CPU ID"},
    
    {"ResourcesGroupConfig", "\u8d44\u6e90\u7ec4\u914d\u7f6e"},
    {"ResourcesGroupCfgDesc", "\u8d44\u6e90\u7ec4\u914d\u7f6e"},
    {"rsc_grp_name", "\u8d44\u6e90\u7ec4\u540d\u79f0"},
    {"rsc_grp_nameDesc", "\u8d44\u6e90\u7ec4\u540d\u79f0"},
    {"CoreCount", "\u6838\u5fc3\u6570\u91cf"},
    {"CoreCountDesc", "\u6838\u5fc3\u6570\u91cf"},
    {"group_address", "\u7ec4\u5730\u5740"},
    {"group_addressDesc", "\u7ec4\u5730\u5740"},
    {"IoCount", "IO \u8bbe\u5907\u7684\u6570\u91cf"},
    {"IoCountDesc", "IO \u8bbe\u5907\u7684\u6570\u91cf"},
    {"RsrcGrpCoreConfig", "\u8d44\u6e90\u7ec4\u6838\u5fc3\u914d\u7f6e"},
    {"RsrcGrpCoreCfgDesc", "\u8d44\u6e90\u7ec4\u6838\u5fc3\u914d\u7f6e"},
    {"RsrcGrpCoreBindConfig", "\u8d44\u6e90\u7ec4\u6838\u5fc3\u7ed1\u5b9a\u914d\u7f6e"},
    {"RsrcGrpCoreBindCfgDesc", "\u8d44\u6e90\u7ec4\u6838\u5fc3\u7ed1\u5b9a\u914d\u7f6e"},

    {"RsrcGrpIOConfig", "\u8d44\u6e90\u7ec4 IO \u914d\u7f6e"},
    {"RsrcGrpIOCfgDesc", "\u8d44\u6e90\u7ec4 IO \u914d\u7f6e"},
    {"device_name", "\u8bbe\u5907\u540d\u79f0"},
    {"device_nameDesc", "\u8bbe\u5907\u540d\u79f0"},
    {"device_alias", "\u8bbe\u5907\u522b\u540d"},
    {"device_aliasDesc", "\u8bbe\u5907\u522b\u540d"},
    
    {"RsrcGrpMemoryConfig", "\u8d44\u6e90\u7ec4\u5185\u5b58\u914d\u7f6e"},
    {"RsrcGrpMemoryCfgDesc", "\u8d44\u6e90\u7ec4\u5185\u5b58\u914d\u7f6e"},
    {"memory_address", "\u5185\u5b58\u5730\u5740"},
    {"memory_addressDesc", "\u5185\u5b58\u5730\u5740"}, 
    {"memory_size", "\u5185\u5b58\u5927\u5c0f"},
    {"memory_sizeDesc", "\u5185\u5b58\u5927\u5c0f"}, 
   
    {"PlatformSynchro", "\u865a\u62df\u5e73\u53f0\u540c\u6b65"},
    {"PlatformSyncDesc", "\u865a\u62df\u5e73\u53f0\u540c\u6b65"},
    
    {"IsSyncRequired", "\u9700\u8981\u5e73\u53f0\u540c\u6b65"},
    {"IsSyncRequiredDesc", "\u9700\u8981\u5e73\u53f0\u540c\u6b65"},
    
    {"ServicesConfig", "\u670d\u52a1\u914d\u7f6e"},
    {"ServicesCfgDesc", "\u670d\u52a1\u914d\u7f6e"},
    {"ServiceType", "\u670d\u52a1\u7c7b\u578b"},
    {"ServiceTypeDesc", "\u670d\u52a1\u7c7b\u578b"},
    {"ServiceDomainName", "\u670d\u52a1\u57df\u540d\u79f0"},
    {"ServiceDomainNameDesc", "\u670d\u52a1\u57df\u540d\u79f0"},
    {"ServiceName", "\u670d\u52a1\u5b9e\u4f8b\u540d"},
    {"ServiceNameDesc", "\u670d\u52a1\u5b9e\u4f8b\u540d"},
    
    {"ConsoleServiceConfig", "\u63a7\u5236\u53f0\u670d\u52a1\u914d\u7f6e"},
    {"ConsoleServiceCfgDesc", "\u63a7\u5236\u53f0\u670d\u52a1\u914d\u7f6e"},
    {"PortMin", "\u6700\u5c0f\u63a7\u5236\u53f0\u7aef\u53e3\u53f7"},
    {"PortMinDesc", "\u6700\u5c0f\u63a7\u5236\u53f0\u7aef\u53e3\u53f7"},
    {"PortMax", "\u6700\u5927\u63a7\u5236\u53f0\u7aef\u53e3\u53f7"},
    {"PortMaxDesc", "\u6700\u5927\u63a7\u5236\u53f0\u7aef\u53e3\u53f7"},
    {"ConsoleServiceBindings", "\u63a7\u5236\u53f0\u670d\u52a1\u7ed1\u5b9a"},
    {"ConsoleServiceBindingsDesc", "\u63a7\u5236\u53f0\u670d\u52a1\u7ed1\u5b9a"},
    {"VccConsumerDomainName", "\u4f7f\u7528\u8005\u57df"},
    {"VccConsumerDomainNameDesc", "\u4f7f\u7528\u8005\u57df"},
    {"PortNumber", "\u7aef\u53e3\u53f7"},
    {"PortNumberDesc", "\u7aef\u53e3\u53f7"},
    {"Logging", "\u63a7\u5236\u53f0\u65e5\u5fd7\u8bb0\u5f55"},
    {"LoggingDesc", "\u63a7\u5236\u53f0\u65e5\u5fd7\u8bb0\u5f55"},
    
    {"DiskServiceConfig", "\u78c1\u76d8\u670d\u52a1\u914d\u7f6e"},
    {"DiskServiceCfgDesc", "\u78c1\u76d8\u670d\u52a1\u914d\u7f6e"},
    {"VolumeName", "\u5377\u540d"},
    {"VolumeNameDesc", "\u5377\u540d"},
    {"DevicePath", "\u8bbe\u5907\u8def\u5f84"},
    {"DevicePathDesc", "\u8bbe\u5907\u8def\u5f84"},
    {"MPGroup", "\u591a\u8def\u5f84\u7ec4\u540d"},
    {"MPGroupDesc", "\u591a\u8def\u5f84\u7ec4\u540d"},
    {"Options", "\u5377\u5bfc\u51fa\u9009\u9879"},
    {"OptionsDesc", "\u5377\u5bfc\u51fa\u9009\u9879"},
    {"PortSate", "\u591a\u8def\u5f84\u7aef\u53e3"},
    {"PortStateDesc", "\u591a\u8def\u5f84\u78c1\u76d8\u7aef\u53e3\u72b6\u6001"},
    {"DiskServiceBindings", "\u78c1\u76d8\u670d\u52a1\u7ed1\u5b9a"},
    {"DiskServiceBindingsDesc", "\u78c1\u76d8\u670d\u52a1\u7ed1\u5b9a"},
    {"Volume", "\u5377\u540d"},
    {"VolumeDesc", "\u5377\u540d"},
    {"Disk", "\u78c1\u76d8\u540d"},
    {"DiskDesc", "\u78c1\u76d8\u540d"},
    {"DiskID", "\u78c1\u76d8 ID"},
    {"DiskIDDesc", "\u78c1\u76d8 ID"},
    {"VdsConsumerDomainName", "\u4f7f\u7528\u8005\u57df"},
    {"VdsConsumerDomainNameDesc", "\u4f7f\u7528\u8005\u57df"},
    {"DiskTimeout", "\u78c1\u76d8\u8d85\u65f6"},
    {"DiskTimeouDesc", "\u78c1\u76d8\u8bbf\u95ee\u8d85\u65f6"},
        // Time Default values 
        {"EM_SYS_STANDARD_TIME_SEC", "SECOND"},
        
    {"SwitchServiceConfig", "\u4ea4\u6362\u673a\u670d\u52a1\u914d\u7f6e"},
    {"SwitchServiceCfgDesc", "\u4ea4\u6362\u673a\u670d\u52a1\u914d\u7f6e"},
    {"DefaultVLANID", "\u9ed8\u8ba4 VLAN ID"},
    {"DefaultVLANIDDesc", "\u9ed8\u8ba4 VLAN ID"},
    {"PortVLANID", "\u7aef\u53e3 VLAN ID"},
    {"PortVLANIDDesc", "\u7aef\u53e3 VLAN ID"},
    {"SwitchID", "\u4ea4\u6362\u673a ID"},
    {"SwitchIDDesc", "\u4ea4\u6362\u673a ID"},
    {"NetworkDeviceName", "\u7f51\u7edc\u8bbe\u5907\u540d\u79f0"},
    {"NetworkDeviceNameDesc", "\u7f51\u7edc\u8bbe\u5907\u540d\u79f0"},
    {"DeviceName", "\u8bbe\u5907\u540d\u79f0"},
    {"DeviceNameDesc", "\u8bbe\u5907\u540d\u79f0"},
    {"ClusterMode", "\u96c6\u7fa4\u6a21\u5f0f"},
    {"ClusterModeDesc", "\u96c6\u7fa4\u6a21\u5f0f"},
    {"MTU", "MTU \u5927\u5c0f"}, 
    {"MTUDesc", "MTU \u5927\u5c0f"},
        // DataSize Default values 
        {"EM_SYS_STANDARD_DATASIZE_BYTE", "\u5b57\u8282"},
    {"MACAddress", "MAC \u5730\u5740"},
    {"MACAddressDesc", "MAC \u5730\u5740"},
    {"InterVNetLink", "VNET \u95f4\u94fe\u8def"},
    {"InterVNetLinkDesc", "VNET \u95f4\u94fe\u8def"},
    {"PhysicalLinkState", "\u7269\u7406\u94fe\u8def\u72b6\u6001"},
    {"PhysicalLinkStateDesc", "\u7269\u7406\u94fe\u8def\u72b6\u6001"},
    
    {"SwitchServiceVLANConfig", "\u4ea4\u6362\u673a\u670d\u52a1 VLAN \u914d\u7f6e"},
    {"SwitchServiceVLANCfgDesc", "\u4ea4\u6362\u673a\u670d\u52a1 VLAN \u914d\u7f6e"},
    {"VLAN", "VLAN ID"},
    {"VLANDesc", "VLAN ID"},
    
    {"SwitchServiceBindingsConfig", "\u4ea4\u6362\u673a\u670d\u52a1\u7ed1\u5b9a"},
    {"SwitchServiceBindingsCfgDesc", "\u4ea4\u6362\u673a\u670d\u52a1\u7ed1\u5b9a"},
    {"VswConsumerDomainName", "\u4f7f\u7528\u8005\u57df\u540d\u79f0"},
    {"VswConsumerDomainNameDesc", "\u4f7f\u7528\u8005\u57df\u540d\u79f0"},
    {"VNetName", "VNet \u540d\u79f0"},
    {"VNetNameDesc", "VNet \u540d\u79f0"},
    {"VNetID", "VNET ID"},
    {"VNetIDDesc", "VNET ID"},
    //Percentage Default values. 
    {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},      
    
    {"SwitchServiceVLANBindingsConfig", "\u4ea4\u6362\u673a\u670d\u52a1 VLAN \u7ed1\u5b9a"},
    {"SwitchServiceVLANBindingsCfgDesc", "\u4ea4\u6362\u673a\u670d\u52a1 VLAN \u7ed1\u5b9a"},

    {"SwitchServiceAltMacAddressBindingsConfig", "\u4ea4\u6362\u673a\u670d\u52a1\u5907\u7528 MAC \u5730\u5740"},
    {"SwitchServiceAltMacAddressBindingsCfgDesc", "\u4ea4\u6362\u673a\u670d\u52a1\u5907\u7528 MAC \u5730\u5740"},
    
    {"IoDeviceConfig", "IO \u8bbe\u5907\u914d\u7f6e"},
    {"IoDevCfgDesc", "IO \u8bbe\u5907\u914d\u7f6e"},
    {"IODeviceName", "IO \u8bbe\u5907\u5b9e\u4f8b\u540d"},
    {"IODeviceNameDesc", "IO \u8bbe\u5907\u5b9e\u4f8b\u540d"},
    {"ParentName", "\u7236 IO \u8bbe\u5907\u5b9e\u4f8b\u540d"},
    {"ParentNameDesc", "\u7236 IO \u8bbe\u5907\u5b9e\u4f8b\u540d"},
    {"IODeviceType", "\u8bbe\u5907\u7c7b\u578b"},
    {"IODeviceTypeDesc", "IO \u8bbe\u5907\u7c7b\u578b"},
    {"IODeviceClass", "\u8bbe\u5907\u7c7b\u522b"},
    {"IODeviceClassDesc", "\u8bbe\u5907\u7c7b\u522b"},
    {"IODevicePath", "\u8bbe\u5907\u8def\u5f84"},
    
    {"UsedByGuest", "\u5206\u914d\u7ed9\u6765\u5bbe"},
    {"UsedByGuestDesc", "\u5206\u914d\u7ed9\u6765\u5bbe"},
    {"IODeviceStatus", "\u72b6\u6001"},
    {"DeviceStatusDesc", "\u72b6\u6001"},
    {"IODeviceID", "\u8bbe\u5907 ID"},
    {"DeviceIDDesc", "\u8bbe\u5907 ID"},
    
    {"IoDeviceSpecificPropertiesConfig", "IO \u8bbe\u5907\u7279\u5b9a\u5c5e\u6027"},
    {"IoDevPropsCfgDesc", "IO \u8bbe\u5907\u7279\u5b9a\u5c5e\u6027"},
    {"PropertyName", "\u5c5e\u6027\u540d"},
    {"PropertyNameDesc", "\u5c5e\u6027\u540d"},
    {"PropertyValue", "\u5c5e\u6027\u503c"},
    {"PropertyValueDesc", "\u5c5e\u6027\u503c"},
    
    {"PcieSubdevicesConfig", "PCIe \u5b50\u8bbe\u5907\u914d\u7f6e"},
    {"PcieSubDevCfgDesc", "PCIe \u5b50\u8bbe\u5907\u914d\u7f6e"},
    {"Subdevice", "\u5b50\u8bbe\u5907\u540d\u79f0"},
    {"SubdeviceDesc", "\u5b50\u8bbe\u5907\u540d\u79f0"},
    
    {"PhysicalFunctionConfig", "\u7269\u7406\u529f\u80fd\u914d\u7f6e"},
    {"PhysicalFunctionCfgDesc", "\u7269\u7406\u529f\u80fd\u914d\u7f6e"},
    {"NumberOfPorts", "\u7aef\u53e3\u6570"},
    {"NumberOfPortsDesc", "\u7aef\u53e3\u6570"},
    {"MaxConfigVFs", "\u6700\u5927\u53ef\u914d\u7f6e\u865a\u62df\u529f\u80fd\u6570"},
    {"MaxConfigVFsDesc", "\u6700\u5927\u53ef\u914d\u7f6e\u865a\u62df\u529f\u80fd\u6570"},
    
    {"PhysicalFunctionEthConfig", "\u7269\u7406\u529f\u80fd\u4ee5\u592a\u7f51\u914d\u7f6e"},
    {"PhysicalFunctionEthCfgDesc", "\u7269\u7406\u529f\u80fd\u4ee5\u592a\u7f51\u914d\u7f6e"}, 
    {"MaxVFMtu", "\u865a\u62df\u529f\u80fd\u6700\u5927 MTU \u5927\u5c0f"},
    {"MaxVFMtuDesc", "\u865a\u62df\u529f\u80fd\u6700\u5927 MTU \u5927\u5c0f"},
    {"MaxVLANs", "\u6700\u5927 VLAN \u6570"},
    {"MaxVLANsDesc", "\u6700\u5927 VLAN \u6570"},
    {"PvidExclusive", "\u7aef\u53e3 VLAN ID \u662f\u4e13\u7528\u7684"},
    {"PvidExclusiveDesc", "\u7aef\u53e3 VLAN ID \u662f\u4e13\u7528\u7684"},
    {"UnicastSlots", "\u5355\u70b9\u4f20\u9001\u63d2\u69fd"},
    {"UnicastSlotsDesc", "\u5355\u70b9\u4f20\u9001\u63d2\u69fd"},

    {"VirtualFunctionConfig", "\u865a\u62df\u529f\u80fd\u914d\u7f6e"},
    {"VirtualFunctionCfgDesc", "\u865a\u62df\u529f\u80fd\u914d\u7f6e"},
    
    {"VirtualFunctionEthConfig", "\u865a\u62df\u529f\u80fd\u4ee5\u592a\u7f51\u914d\u7f6e"},
    {"VirtualFunctionEthCfgDesc", "\u865a\u62df\u529f\u80fd\u4ee5\u592a\u7f51\u914d\u7f6e"},
    {"PORT_VLAN_ID", "\u7aef\u53e3 VLAN ID"},
    {"PORT_VLAN_IDDesc", "\u7aef\u53e3 VLAN ID"},

    {"VirtualFunctionEthVLANConfig", "\u865a\u62df\u529f\u80fd VLAN \u914d\u7f6e"},    
    {"VirtualFunctionEthVLANCfgDesc", "\u865a\u62df\u529f\u80fd VLAN \u914d\u7f6e"},
    {"VLAN_ID", "\u865a\u62df\u529f\u80fd VLAN ID"},
    {"VLAN_IDDesc", "\u865a\u62df\u529f\u80fd VLAN ID"},

    {"VirtualFunctionEthAltMacAddressConfig", "\u865a\u62df\u529f\u80fd\u5907\u7528 MAC \u5730\u5740"},
    {"VirtualFunctionEthAltMacAddressCfgDesc", "\u865a\u62df\u529f\u80fd\u5907\u7528 MAC \u5730\u5740"},
    
    {"VirtualFunctionFCConfig", "\u865a\u62df\u529f\u80fd\u5149\u7ea4\u901a\u9053\u914d\u7f6e"},
    {"VirtualFunctionFCCfgDesc", "\u865a\u62df\u529f\u80fd\u5149\u7ea4\u901a\u9053\u914d\u7f6e"},
    
    {"PortWWN", "\u7aef\u53e3 WWN"},
    {"PortWWNDesc", "\u7aef\u53e3 WWN"},
    {"NodeWWN", "\u8282\u70b9 WWN"},
    {"NodeWWNDesc", "\u8282\u70b9 WWN"},
    {"BandwidthPercent", "\u5e26\u5bbd\u767e\u5206\u6bd4"},
    {"BandwidthPercentDesc", "\u5e26\u5bbd\u767e\u5206\u6bd4"},
    
    
    {"power_usage_summary", "\u529f\u8017\u6982\u8981"},
    {"power_usage_summary_desc", "\u529f\u8017\u6982\u8981"},
    {"power_usage_summary_type", "\u7c7b\u578b"},
    {"power_usage_summary_type_desc", "\u7c7b\u578b"},
    {"power_usage_summary_current_power", "\u7535\u6d41\u529f\u7387 (\u4ee5\u74e6\u7279\u4e3a\u5355\u4f4d)"},
    {"power_usage_summary_current_power_desc", "\u7535\u6d41\u529f\u7387 (\u4ee5\u74e6\u7279\u4e3a\u5355\u4f4d)"},
    {"EM_SYS_STANDARD_POWER_WATT", "\u74e6\u7279"},
    {"power_usage_one_min_avg", "\u529f\u7387\u4e00\u5206\u949f\u5e73\u5747\u503c (\u4ee5\u74e6\u7279\u4e3a\u5355\u4f4d)"},
    {"power_usage_one_min_avg_desc", "\u529f\u7387\u4e00\u5206\u949f\u5e73\u5747\u503c (\u4ee5\u74e6\u7279\u4e3a\u5355\u4f4d)"},
    
    {"response", "\u54cd\u5e94"},
    {"response_status", "\u72b6\u6001"},
    //Default Status value
    {"EM_SYS_STANDARD_STATUS_NA", "NA"},
    {"Capabilities","\u76ee\u6807\u5bb9\u91cf"},
    {"capabilities_type","\u7c7b\u578b"},
    {"capabilities_name","\u540d\u79f0"},
    {"capabilities_priority","\u4f18\u5148\u7ea7"},
    {"capabilities_disable_flag","\u7981\u7528"},
    {"correlation_identifier","\u5173\u8054\u6807\u8bc6\u7b26"},
    {"correlation_key","\u5173\u8054\u952e"},
    {"correlation_value","\u5173\u8054\u503c"},
    {"dispatch_url","\u5206\u6d3e URL"},  
  
    {"response_target_status_down","{0} \u5df2\u5173\u95ed"},
    {"response_target_status_clear","{0}"+"\u5df2\u542f\u52a8"},
    
    {"Platform_status_health_alertmessage", "\u865a\u62df\u5e73\u53f0 SMF \u670d\u52a1\u5065\u5eb7\u72b6\u51b5\u4e3a{0}"},
    {"Platform_status_health_alertmessage_clear", "CLEARED - \u865a\u62df\u5e73\u53f0 SMF \u670d\u52a1\u5065\u5eb7\u72b6\u51b5\u4e3a{0}"},
    
  };

  /**
   * ListResourceBundle calls this once, on the first key lookup, and copies the pairs into its own
   * map. Each row must hold exactly a String key then a non-null value. A null key or value makes
   * loading throw a NullPointerException, and a key that is not a String makes it throw a
   * ClassCastException. If a key appears twice, the later row's value replaces the earlier one.
   * Placeholders are filled by number, not by their position in the text. For example,
   * EMAGENT_DEFAULT_MESSAGE_WITH_KEY given the arguments ("Health", "zone1", "OK") prints zone1
   * first, then Health, then OK, because its text begins with {1}.
   */
  public Object[][] getContents()
  {
    // The shared static array is returned itself, not a copy. Changing its rows before the
    // bundle's first lookup changes what gets loaded. Once the lookup map is built, those changes
    // no longer reach the bundle.
    return contents;
  }
}
