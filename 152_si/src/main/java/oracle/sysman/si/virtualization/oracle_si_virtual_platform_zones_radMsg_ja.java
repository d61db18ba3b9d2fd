/*
 * Supplies Japanese display text for the Solaris zones virtual platform (RAD) metrics. It covers
 * the metric name, each column label and its description, unit and enumeration tokens, the default
 * alert texts and the health alert texts. The Java ResourceBundle loader selects this class for a
 * Japanese locale because the class name ends in "_ja". On the first lookup, ListResourceBundle
 * calls getContents once and copies the pairs into its own map. Every later getString or getObject
 * call then resolves a key from that map.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * This class defines the column descriptions and properties for the
 * rMetric oracle_si_virtual_platform_zones
 */

public class oracle_si_virtual_platform_zones_radMsg_ja
  extends ListResourceBundle {

  /**
   * Each inner array is one pair: the key comes first, and the display string comes second. Keys
   * are case-sensitive and must be unique; on load, a later pair with the same key silently
   * replaces an earlier one, and a null key or value throws NullPointerException. The values hold
   * numbered placeholders that the caller fills by position, not by where they appear in the text.
   * For example, in the WITH_KEY default message, argument {1} (the key) is printed first, {0}
   * second and {2} last. With the arguments ("CPU", "core1", "80"), the result reads core1, then
   * CPU, then 80.
   */
  static final Object[][] contents = {

  // For Default Message Value
  {"EMAGENT_DEFAULT_MESSAGE", "{0}の値は{1}です"},
  {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}の{0}の値は{2}です"},
  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}に対するアラートはクリアされました"},
  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}の{0}に対するアラートはクリアされました"},


  // For rMetric virtual_platform_zones_rad
  {"virtual_platform_zones_rad", "Solarisゾーン仮想化プラットフォーム(RAD)"}, 
  
  

  //Columns for Platform Configuration
  {"PlatformConfig", "構成"}, 
  {"PlatformCfgDesc", "仮想プラットフォーム構成"},
  
  {"VirtualizationType", "仮想化タイプ"}, 
  {"VirtualizationTypeDesc", "仮想化タイプ"},
  {"EM_SYS_STANDARD_ENUM_NA", "NA"},
  
  {"VirtualizationVersion", "仮想化バージョン"}, 
  {"VirtualizationVersionDesc", "仮想化バージョン"},
  {"EM_SYS_STANDARD_PROPERTY_NA", "NA"},
  
  {"VCPU_Count", "VCPU数"}, 
  {"VCPU_CountDesc", "VCPU数"},
  {"EM_SYS_STANDARD_COUNT_NA", "NA"},
  
  {"VCPU_Allocated", "割当て済VCPUの数"}, 
  {"VCPU_AllocatedDesc", "割当て済VCPUの数"},
  
  {"VCPU_Free", "空きVCPUの数"}, 
  {"VCPU_FreeDesc", "空きVCPUの数"},
  
  {"CPUCore_Count", "CPUコア数"}, 
  {"CPUCore_CountDesc", "CPUコア数"},
  
  {"CPUCore_Allocated", "割当て済CPUコアの数"}, 
  {"CPUCore_AllocatedDesc", "割当て済CPUコアの数"},
  
  {"CPUCore_Free", "空きCPUコアの数"}, 
  {"CPUCore_FreeDesc", "空きCPUコアの数"},
  
  {"Memory_Count", "メモリー数(MB)"}, 
  {"Memory_CountDesc", "メモリー数(MB)"}, 
  {"EM_SYS_STANDARD_DATASIZE_MB", "MB"},
  
  {"Memory_Allocated", "割当てメモリー(MB)"}, 
  {"Memory_AllocatedDesc", "割当てメモリー(MB)"},
  
  {"Memory_Free", "空きメモリー(MB)"}, 
  {"Memory_FreeDesc", "空きメモリー(MB)"},
  
  //Columns for Guest Types supported
  {"supported_guest_types", "サポートされているゲスト・タイプ"}, 
  {"SupportedGuestTypesCfgDesc", "サポートされているゲスト・タイプ構成"},
  
  {"GuestType", "ゲスト・タイプ"}, 
  {"GuestTypeDesc", "ゲスト・タイプ"},
  
  //Columns for Platform status
  {"platform_status", "仮想化プラットフォーム・ステータス"}, 
  {"PlatformStatusDesc", "仮想化プラットフォーム・ステータス"},
  
  
  {"vp_Health", "ヘルス"}, 
  {"vp_HealthDesc", "ヘルス"},
  
  {"vp_State", "状態"}, 
  {"vp_StateDesc", "状態"},
  
  {"vp_BootTime", "ブート時間"}, 
  {"vp_BootTimeDesc", "ブート時間"},
  {"EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS"},

   //Columns for the CPU Usage information
  {"vp_cpu_usage", "CPU使用率情報"}, 
  {"CPUUsageDesc", "CPU使用率情報"},
   
  {"ControlDomainPercent", "制御ドメイン内のCPU比率"}, 
  {"ControlDomainPercentDesc", "制御ドメイン内のCPU比率"}, 
  {"EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE"},
   
  {"OverallBusyPercent", "総ビジー率"},
  {"OverallBusyPercentDesc", "総ビジー率"}, 
   
  {"KernelPercent", "カーネルでの使用率"},
  {"KernelPercentDesc", "カーネルでの使用率"},

  {"UserPercent", "ユーザー領域内の使用率"}, 
  {"UserPercentDesc", "ユーザー領域内の使用率"}, 
  
  {"IdlePercent", "アイドル率"}, 
  {"IdlePercentDesc", "アイドル率"},
  
  
  //Columns for memory usage information
  {"vp_memory_usage", "メモリー使用量情報"}, 
  {"vp_memory_usageDesc", "メモリー使用量情報"},
  
  {"memory_type", "メモリー・タイプ名"}, 
  {"memory_typeDesc", "メモリー・タイプ名"},
  
  {"total_mb", "合計メモリー(MB)"}, 
  {"total_mbDesc", "合計メモリー(MB)"},
  
  {"used_percent", "使用済の割合"}, 
  {"used_percentDesc", "使用済の割合"},
  
  {"kernel_percent", "カーネル比率"}, 
  {"kernel_percentDesc", "カーネル比率"},
  
  {"guests_percent", "ゲスト内の比率"}, 
  {"guests_percentDesc", "ゲスト内の比率"},
  
  {"free_percent", "空き領域の割合"}, 
  
  
  //Columns for the Datalink Configuration information
  {"datalink_associations", "データリンク関連付け"}, 
  {"datalink_associationsDesc", "データリンク関連付け"},
  
  {"vp_datalink_name", "データリンク名"},
  {"vp_datalink_nameDesc", "データリンク名"}, 
  {"EM_SYS_STANDARD_NAME_NA", "NA"},
  {"vp_guest_name", "データリンクに割り当てられたゲスト"}, 
  {"vp_guest_nameDesc", "データリンクに割り当てられたゲスト"},
  
  //Columns for the Datalink Usage information
  {"datalink_usage", "データリンク使用率"}, 
  {"DataLinkUsage", "データリンク使用率"},
  
  {"InOctets", "インバウンド・オクテット数"}, 
  {"InOctetsDesc", "インバウンド・オクテット数"},
  
  {"OutOctets", "アウトバウンド・オクテット数"}, 
  {"OutOctetsDesc", "アウトバウンド・オクテット数"},
  
  {"MaxBandwidth", "最大帯域幅"}, 
  {"MaxBandwidthDesc", "最大帯域幅"},
  {"EM_SYS_STANDARD_RATE_MBPS", "MBPS"},
  
  {"MaxBandwidthPercent", "最大帯域幅の割合"}, 
  {"MaxBandwidthPercentDesc", "最大帯域幅の割合"},
  
  {"IsPhysical", "物理データリンク"}, 
  {"IsPhysicalDesc", "物理データリンク"},
  {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},
  
  
  //Columns for the Configured Guests information
  {"configured_guests", "仮想プラットフォームに構成されたゲスト"}, 
  {"ConfiguredGuestsCfgDesc", "仮想プラットフォームに構成されたゲスト"},
  
  {"guest_uuid", "ゲストUUID"}, 
  {"guest_uuidDesc", "ゲストUUID"}, 
  
  {"guest_name", "ゲスト名"},
  {"guest_nameDesc", "ゲスト名"}, 
  
  {"guest_alternate_id", "ゲスト代替ID"},
  {"guest_alternate_idDesc", "ゲスト代替ID"},
  
  
  //Columns for the Saved SP configuration information
  {"saved_sp_configuration", "保存済SP構成"}, 
  {"SavedSpfgDesc", "保存済SP構成"},
  
  {"sp_config_name", "保存済SP構成名"}, 
  {"sp_config_nameDesc", "保存済SP構成名"}, 
  
  {"sp_config_status", "保存済SP構成ステータス"},
  {"sp_config_statusDesc", "保存済SP構成ステータス"}, 
  
  
  //Columns for the Hypervisor configuration information
  {"hypervisor_configuration", "ハイパーバイザ構成"}, 
  {"HypervisorCfgDesc", "ハイパーバイザ構成"},
  
  {"key", "ハイパーバイザ構成キー"}, 
  {"keyDesc", "ハイパーバイザ構成キー"}, 
  
  {"value", "ハイパーバイザ構成値"},
  {"valueDesc", "ハイパーバイザ構成値"}, 
  
 
  //Columns for the CPU core configuration information
  {"CoreConfig", "コアCPU構成"}, 
  {"CoreCfgDesc", "コアCPU構成"},
  
  {"CoreID", "コアID"}, 
  {"CoreIDDesc", "コアID"},
  
  {"IsCoreUsed", "コア使用"}, 
  {"IsCoreUsedDesc", "コア使用"},
  
  {"IsWholeCore", "コア全体"}, 
  {"IsWholeCoreDesc", "コア全体"},
  
  {"CoreConstraintsConfig", "CPUコア制約"}, 
  {"CoreConstraintsCfgDesc", "CPUコア制約"},
  
  {"IsCoreOwner", "コア所有者"}, 
  {"IsCoreOwnerDesc", "コア所有者"},
  
  //Columns for the VCPU configuration information
  {"CoreVcpuConfig", "仮想CPU構成"}, 
  {"CoreVcpuCfgDesc", "仮想CPU構成"},
  
  {"CPU_ID", "CPU ID"}, 
  {"CPU_IDDesc", "CPU ID"},
  
  {"VCPU_ID", "仮想CPU ID"}, 
  {"VCPU_IDDesc", "仮想CPU ID"},
  
  //Columns for the Resource Group configuration information
  {"ResourcesGroupConfig", "リソース・グループ構成"}, 
  {"ResourcesGroupCfgDesc", "リソース・グループ構成"},
  
  {"rsc_grp_name", "リソース・グループ名"}, 
  {"rsc_grp_nameDesc", "リソース・グループ名"},
  
  {"CoreCount", "コアの数"}, 
  {"CoreCountDesc", "コアの数"},
  
  {"group_address", "グループ・アドレス"}, 
  {"group_addressDesc", "グループ・アドレス"},
  
  {"IoCount", "I/Oデバイス数"}, 
  {"IoCountDesc", "I/Oデバイス数"},
  
  
  //Columns for the Resource Group-CPU-Binding configuration information
  {"RsrcGrpCoreConfig", "リソース・グループ・コア構成"}, 
  {"RsrcGrpCoreCfgDesc", "リソース・グループ・コア構成"},
  
  
  //Columns for the Resource Group-Core bindings configuration information
  {"RsrcGrpCoreBindConfig", "リソース・グループ・コア・バインディング構成"}, 
  {"RsrcGrpCoreBindCfgDesc", "リソース・グループ・コア・バインディング構成"},
  
  
//Columns for the Resource Group-IO configuration information
  {"RsrcGrpIOConfig", "リソース・グループIO構成"}, 
  {"RsrcGrpIOCfgDesc", "リソース・グループIO構成"},
  
  {"device_name", "デバイス名"}, 
  {"device_nameDesc", "デバイス名"}, 
  
  {"device_alias", "デバイス別名"},
  {"device_aliasDesc", "デバイス別名"}, 
  
  
//Columns for the Resource Group-Memory configuration information
  {"RsrcGrpMemoryConfig", "リソース・グループ・メモリー構成"},
  {"RsrcGrpMemoryCfgDesc", "リソース・グループ・メモリー構成"}, 
  
  {"memory_address", "メモリー・アドレス"}, 
  {"memory_addressDesc", "メモリー・アドレス"},
  {"memory_size", "メモリー・サイズ"}, 
  {"memory_sizeDesc", "メモリー・サイズ"},
  
  
  //Columns for the Synchronize hardware configuration information
  {"PlatformSynchro", "仮想プラットフォームの同期"}, 
  {"PlatformSyncDesc", "仮想プラットフォームの同期"},
  
  {"IsSyncRequired", "プラットフォームの同期が必要であるか"}, 
  {"IsSyncRequiredDesc", "プラットフォームの同期が必要であるか"},
  
  
  //Columns for the Service configuration information
  {"ServicesConfig", "サービス構成"}, 
  {"ServicesCfgDesc", "サービス構成"},
  
  {"ServiceType", "サービス・タイプ"}, 
  {"ServiceTypeDesc", "サービス・タイプ"},
  
  {"ServiceDomainName", "サービス・ドメイン名"}, 
  {"ServiceDomainNameDesc", "サービス・ドメイン名"},
  
  {"ServiceName", "サービス・インスタンス名"}, 
  {"ServiceNameDesc", "サービス・インスタンス名"},
  
  
  //Columns for the Console service configuration information
  {"ConsoleServiceConfig", "コンソール・サービス構成"}, 
  {"ConsoleServiceCfgDesc", "コンソール・サービス構成"},
  
  {"PortMin", "最小コンソール・ポート番号"}, 
  {"PortMinDesc", "最小コンソール・ポート番号"},
  
  {"PortMax", "最大コンソール・ポート番号"}, 
  {"PortMaxDesc", "最大コンソール・ポート番号"},
  
  {"ConsoleServiceBindings", "コンソール・サービス・バインディング"},
  {"ConsoleServiceBindingsDesc", "コンソール・サービス・バインディング"},
  
  {"VccConsumerDomainName", "コンシューマ・ドメイン"}, 
  {"VccConsumerDomainNameDesc", "コンシューマ・ドメイン"},
  
  {"PortNumber", "ポート番号"}, 
  {"PortNumberDesc", "ポート番号"},
  
  {"Logging", "コンソール・ロギング"}, 
  {"LoggingDesc", "コンソール・ロギング"},
  
  
  //Columns for the Disks configuration information
  {"DiskServiceConfig", "ディスク・サービス構成"}, 
  {"DiskServiceCfgDesc", "ディスク・サービス構成"},
  
  {"VolumeName", "ボリューム名"}, 
  {"VolumeNameDesc", "ボリューム名"},
  
  {"DevicePath", "デバイス・パス"}, 
  {"DevicePathDesc", "デバイス・パス"},
  
  {"MPGroup", "マルチパス・グループの名前"}, 
  {"MPGroupDesc", "マルチパス・グループの名前"}, 
  
  {"Options", "ボリューム・エクスポート・オプション"}, 
  {"OptionsDesc", "ボリューム・エクスポート・オプション"}, 
  
  {"PortSate", "マルチパス・ポート"}, 
  {"PortStateDesc", "マルチパス・ディスク・ポートの状態"}, 
  
  
   //Columns for the Disk Service Bindings configuration information
  {"DiskServiceBindings", "ディスク・サービス・バインディング"}, 
  {"DiskServiceBindingsDesc", "ディスク・サービス・バインディング"},
  
  {"Volume", "ボリューム名"}, 
  {"VolumeDesc", "ボリューム名"},
  
  {"Disk", "ディスク名"}, 
  {"DiskDesc", "ディスク名"},
  
  {"DiskID", "ディスクID"}, 
  {"DiskIDDesc", "ディスクID"},
  
  {"VdsConsumerDomainName", "コンシューマ・ドメイン"}, 
  {"VdsConsumerDomainNameDesc", "コンシューマ・ドメイン"},
  
  {"DiskTimeout", "ディスクのタイムアウト"}, 
  {"DiskTimeouDesc", "ディスク・アクセスのタイムアウト"},
  {"EM_SYS_STANDARD_TIME_SEC", "SECOND"},
  
  
   //Columns for the Switch service 
  {"SwitchServiceConfig", "スイッチ・サービス構成"}, 
  {"SwitchServiceCfgDesc", "スイッチ・サービス構成"},
  
  {"DefaultVLANID", "デフォルトVLAN ID"}, 
  {"DefaultVLANIDDesc", "デフォルトVLAN ID"}, 
  
  {"PortVLANID", "ポートVLAN ID"}, 
  {"PortVLANIDDesc", "ポートVLAN ID"}, 
    
  {"SwitchID", "スイッチID"}, 
  {"SwitchIDDesc", "スイッチID"}, 
  
 {"NetworkDeviceName", "ネットワーク・デバイス名"}, 
  {"NetworkDeviceNameDesc", "ネットワーク・デバイス名"}, 
  
 {"DeviceName", "デバイス名"}, 
  {"DeviceNameDesc", "デバイス名"}, 
 
 {"ClusterMode", "クラスタ・モード"}, 
  {"ClusterModeDesc", "クラスタ・モード"}, 
  
  {"MTU", "MTUサイズ"}, 
  {"MTUDesc", "MTUサイズ"},
  {"EM_SYS_STANDARD_DATASIZE_BYTE", "BYTE"},
  
  {"MACAddress", "MACアドレス"},
  {"MACAddressDesc", "MACアドレス"},
  
  {"InterVNetLink", "VNET間リンク"}, 
  {"InterVNetLinkDesc", "VNET間リンク"},
  
  {"PhysicalLinkState", "物理リンクの状態"},
  {"PhysicalLinkStateDesc", "物理リンクの状態"},
   
  {"SwitchServiceVLANConfig", "スイッチ・サービスVLAN構成"}, 
  {"SwitchServiceVLANCfgDesc", "スイッチ・サービスVLAN構成"},
  
   {"VLAN", "VLAN ID"}, 
  {"VLANDesc", "VLAN ID"}, 
  
  {"SwitchServiceBindingsConfig", "スイッチ・サービス・バインディング"}, 
  {"SwitchServiceBindingsCfgDesc", "スイッチ・サービス・バインディング"},
  
  {"VswConsumerDomainName", "コンシューマ・ドメイン名"}, 
  {"VswConsumerDomainNameDesc", "コンシューマ・ドメイン名"},
 
  {"VNetName", "VNet名"}, 
  {"VNetNameDesc", "VNet名"},
  
  {"VNetID", "VNET ID"}, 
  {"VNetIDDesc", "VNET ID"}, 
  {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},
  
  
  {"SwitchServiceVLANBindingsConfig", "スイッチ・サービスVLANバインディング"}, 
  {"SwitchServiceVLANBindingsCfgDesc", "スイッチ・サービスVLANバインディング"},
  
  {"SwitchServiceAltMacAddressBindingsConfig", "スイッチ・サービス代替MACアドレス"}, 
  {"SwitchServiceAltMacAddressBindingsCfgDesc", "スイッチ・サービス代替MACアドレス"},
  
  
  //Columns for the I/O devices information
  {"IoDeviceConfig", "IOデバイス構成"}, 
  {"IoDevCfgDesc", "IOデバイス構成"},
  
  {"IODeviceName", "IOデバイス・インスタンス名"}, 
  {"IODeviceNameDesc", "IOデバイス・インスタンス名"}, 
   
  {"ParentName", "親IOデバイス・インスタンス名"}, 
  {"ParentNameDesc", "親IOデバイス・インスタンス名"}, 
    
  {"IODeviceType", "デバイス・タイプ"}, 
  {"IODeviceTypeDesc", "IOデバイス・タイプ"},
  
  {"IODeviceClass", "デバイス・クラス"}, 
  {"IODeviceClassDesc", "デバイス・クラス"}, 
  
  {"IODevicePath", "デバイス・パス"}, 
  
  {"UsedByGuest", "ゲストに割当て済"}, 
  {"UsedByGuestDesc", "ゲストに割当て済"}, 
    
  {"IODeviceStatus", "ステータス"},
  {"DeviceStatusDesc", "ステータス"},
  
  {"IODeviceID", "デバイスID"}, 
  {"DeviceIDDesc", "デバイスID"},
  
  {"IoDeviceSpecificPropertiesConfig", "IOデバイス固有のプロパティ"}, 
  {"IoDevPropsCfgDesc", "IOデバイス固有のプロパティ"},
  
  {"PropertyName", "プロパティ名"}, 
  {"PropertyNameDesc", "プロパティ名"}, 
  
  {"PropertyValue", "プロパティ値"}, 
  {"PropertyValueDesc", "プロパティ値"}, 
  
   
  {"PcieSubdevicesConfig", "PCIeサブデバイス構成"}, 
  {"PcieSubDevCfgDesc", "PCIeサブデバイス構成"},
  
  {"Subdevice", "サブ・デバイス名"}, 
  {"SubdeviceDesc", "サブ・デバイス名"},
  
  
  
  //Columns for the physical functions configuration information
  {"PhysicalFunctionConfig", "物理機能構成"}, 
  {"PhysicalFunctionCfgDesc", "物理機能構成"},
  
  {"NumberOfPorts", "ポートの数"}, 
  {"NumberOfPortsDesc", "ポートの数"},
  
  {"MaxConfigVFs", "最大の構成可能な仮想機能"},
  {"MaxConfigVFsDesc", "最大の構成可能な仮想機能"},
  
  {"PhysicalFunctionEthConfig", "物理機能イーサネット構成"}, 
  {"PhysicalFunctionEthCfgDesc", "物理機能イーサネット構成"},

  {"MaxVFMtu", "仮想機能最大MTUサイズ"}, 
  {"MaxVFMtuDesc", "仮想機能最大MTUサイズ"},
  
  {"MaxVLANs", "VLANの最大数"},
  {"MaxVLANsDesc", "VLANの最大数"}, 
  
  {"PvidExclusive", "ポートVLAN ID排他"}, 
  {"PvidExclusiveDesc", "ポートVLAN ID排他"}, 
  
  
   
  {"UnicastSlots", "ユニキャスト・スロット"}, 
  {"UnicastSlotsDesc", "ユニキャスト・スロット"}, 
  
  
  //Columns for the virtual functions configuration information
  {"VirtualFunctionConfig", "仮想機能構成"}, 
  {"VirtualFunctionCfgDesc", "仮想機能構成"},
  
  {"VirtualFunctionEthConfig", "仮想機能イーサネット構成"}, 
  {"VirtualFunctionEthCfgDesc", "仮想機能イーサネット構成"},
  
  {"PORT_VLAN_ID", "ポートVLAN ID"}, 
  {"PORT_VLAN_IDDesc", "ポートVLAN ID"},
  
  {"VirtualFunctionEthVLANConfig", "仮想機能VLAN構成"}, 
  {"VirtualFunctionEthVLANCfgDesc", "仮想機能VLAN構成"},
  
  {"VLAN_ID", "仮想機能VLAN ID"}, 
  {"VLAN_IDDesc", "仮想機能VLAN ID"}, 
  
  {"VirtualFunctionEthAltMacAddressConfig", "仮想機能代替MACアドレス"}, 
  {"VirtualFunctionEthAltMacAddressCfgDesc", "仮想機能代替MACアドレス"}, 
  
   
  {"VirtualFunctionFCConfig", "仮想機能ファイバ・チャネル構成"},
  {"VirtualFunctionFCCfgDesc", "仮想機能ファイバ・チャネル構成"}, 
   
  {"PortWWN", "ポートWWN"}, 
  {"PortWWNDesc", "ポートWWN"}, 
  
  {"NodeWWN", "ノードWWN"}, 
  {"NodeWWNDesc", "ノードWWN"}, 
  
  {"BandwidthPercent", "帯域幅の割合"}, 
  {"BandwidthPercentDesc", "帯域幅の割合"}, 
  
  // Columns for Guest Power configuration 
   
  {"power_usage_summary", "電力使用量サマリー"},
  {"power_usage_summary_desc", "電力使用量サマリー"},
  {"power_usage_summary_type", "タイプ"},
  {"power_usage_summary_type_desc", "タイプ"},
  {"power_usage_summary_current_power", "現在の電力(ワット)"},
  {"power_usage_summary_current_power_desc", "現在の電力(ワット)"},
  {"EM_SYS_STANDARD_POWER_WATT", "ワット"},
  {"power_usage_one_min_avg", "1分間の平均電力(ワット)"},
  {"power_usage_one_min_avg_desc", "1分間の平均電力(ワット)"},
  
  //common properties
  
  {"response", "レスポンス"},
  {"response_status", "ステータス"},
  {"EM_SYS_STANDARD_STATUS_NA", "NA"},
  
   
  
  //common properties for Targets
  
  {"Capabilities", "ターゲット機能"},
  {"capabilities_type", "タイプ"},
  {"capabilities_name", "名前"},
  {"capabilities_priority", "優先度"},
  {"capabilities_disable_flag", "無効化"},
  {"correlation_identifier", "相関識別子"},
  {"correlation_key", "相関キー"},
  {"correlation_value", "相関値"},
  {"dispatch_url", "ディスパッチURL"},

  
  //For alerts message

  {"response_target_status_down", "{0}は停止しています"},
  {"response_target_status_clear", "{0}は稼働しています"},
  {"Platform_status_health_alertmessage",  "仮想プラットフォームSMFサービス・ヘルスは{0}です"},
  {"Platform_status_health_alertmessage_clear", "CLEARED - 仮想プラットフォームSMFサービス・ヘルスは{0}です"}

  };


/**
   * @return the contents of the oracle_si_virtual_platform_zones_radMsg_ja class
   */
  @Override
  public Object[][] getContents() 
  {
    // Returns the static array itself, so every instance of this bundle shares the same pairs.
    // ResourceBundle reads it only when building its lookup map. If a key is not in that map, the
    // lookup goes to the parent bundle, when one is set; otherwise getString throws
    // MissingResourceException.
    return contents;
  }
}
