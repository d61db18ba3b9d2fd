/*
 * Supplies German display text for a virtual platform monitoring bundle, mapping fixed string keys
 * to text for table and group titles, column labels, their descriptions, unit tokens and alert or
 * status messages. The platform's ResourceBundle machinery creates the class, reads the key/value
 * pairs from getContents and then answers lookups by key. A key not listed here is looked up in
 * the parent bundle of the locale chain instead. The table is built once when the class is
 * initialised and nothing here changes it afterwards, so the only order of calls is the one the
 * library imposes.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written, because key lookup, key
 * enumeration and parent fallback are inherited. ResourceBundle.getBundle finds this class for a
 * German locale by adding the _de suffix to the base bundle name, so the class name, its package
 * and its public modifier must all stay as they are. If any of them change, German lookups quietly
 * fall back to the parent bundle and show its text instead.
 */
public class oracle_si_virtual_platform_mapMsg_de extends ListResourceBundle
{
  /**
   * Bundle loading creates the class reflectively through a public no-argument constructor, so
   * this constructor has to stay public and take no parameters. It has nothing to set up because
   * all the data sits in the static contents table.
   */
  public oracle_si_virtual_platform_mapMsg_de()
  {
  }

  static final Object[][] contents = {
    { "EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}"},
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Der Wert von {0} f\u00fcr {1} ist {2}"},
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert f\u00fcr {0} wurde zur\u00fcckgesetzt"},
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert f\u00fcr {0} f\u00fcr {1} wurde zur\u00fcckgesetzt"},

    /* Table virtual_platform */
    { "virtual_platform" , "Systems Infrastructure - Virtualisierungsplattform"},

    /* Table group PlatformConfig */
    { "PlatformConfig", "Konfiguration" },
    { "PlatformCfgDesc", "Virtual Platform - Konfiguration" },

    /* Column VirtualizationType */
    { "VirtualizationType", "Virtualisierungstyp" },
    { "VirtualizationTypeDesc", "Virtualisierungstyp" },
    { "EM_SYS_STANDARD_ENUM_NA", "NA" },

    /* Column VirtualizationVersion */
    { "VirtualizationVersion", "Virtualisierungsversion" },
    { "VirtualizationVersionDesc", "Virtualisierungsversion" },
    { "EM_SYS_STANDARD_PROPERTY_NA", "NA" },

    /* Column VCPU_Count */
    { "VCPU_Count", "VCPU-Anzahl" },
    { "VCPU_CountDesc", "VCPU-Anzahl" },
    { "EM_SYS_STANDARD_COUNT_NA", "NA" },

    /* Column VCPU_Allocated */
    { "VCPU_Allocated", "Anzahl zugewiesene VCPUs" },
    { "VCPU_AllocatedDesc", "Anzahl zugewiesene VCPUs" },

    /* Column VCPU_Free */
    { "VCPU_Free", "Anzahl freie VCPUs" },
    { "VCPU_FreeDesc", "Anzahl freie VCPUs" },

    /* Column CPUCore_Count */
    { "CPUCore_Count", "Anzahl CPU-Cores" },
    { "CPUCore_CountDesc", "Anzahl CPU-Cores" },

    /* Column CPUCore_Allocated */
    { "CPUCore_Allocated", "Anzahl zugewiesene CPU-Cores" },
    { "CPUCore_AllocatedDesc", "Anzahl zugewiesene CPU-Cores" },

    /* Column CPUCore_Free */
    { "CPUCore_Free", "Anzahl freie CPU-Cores" },
    { "CPUCore_FreeDesc", "Anzahl freie CPU-Cores" },

    /* Column Memory_Count */
    { "Memory_Count", "Speichermenge (MB)" },
    { "Memory_CountDesc", "Speichermenge (MB)" },
    { "EM_SYS_STANDARD_DATASIZE_MB", "MB" },

    /* Column Memory_Allocated */
    { "Memory_Allocated", "Zugewiesener Speicher (MB)" },
    { "Memory_AllocatedDesc", "Zugewiesener Speicher (MB)" },

    /* Column Memory_Free */
    { "Memory_Free", "Freier Speicher (MB)" },
    { "Memory_FreeDesc", "Freier Speicher (MB)" },

    /* Table group supported_guest_types */
    { "supported_guest_types", "Unterst\u00fctzte Gasttypen" },
    { "SupportedGuestTypesCfgDesc", "Konfiguration der unterst\u00fctzten Gasttypen" },

    /* Column GuestType */
    { "GuestType", "Gasttyp" },
    { "GuestTypeDesc", "Gasttyp" },

    /* Table group platform_status */
    { "platform_status", "Virtualisierungsplattform - Status" },
    { "PlatformStatusDesc", "Virtualisierungsplattform - Status" },

    /* Column vp_Health */
    { "vp_Health", "Zustand" },
    { "vp_HealthDesc", "Zustand" },

    /* Column vp_State */
    { "vp_State", "Status" },
    { "vp_StateDesc", "Status" },

    /* Column vp_BootTime */
    { "vp_BootTime", "Boot-Zeit" },
    { "vp_BootTimeDesc", "Boot-Zeit" },
    { "EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS" },

    /* Table group vp_cpu_usage */
    { "vp_cpu_usage", "Informationen zur CPU-Auslastung" },
    { "CPUUsageDesc", "Informationen zur CPU-Auslastung" },

    /* Column ControlDomainPercent */
    { "ControlDomainPercent", "CPU-Prozentsatz in Kontrolldomain" },
    { "ControlDomainPercentDesc", "CPU-Prozentsatz in Kontrolldomain" },
    { "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE" },

    /* Column OverallBusyPercent */
    { "OverallBusyPercent", "Belegt insgesamt - Prozentsatz" },
    { "OverallBusyPercentDesc", "Belegt insgesamt - Prozentsatz" },

    /* Column KernelPercent */
    { "KernelPercent", "Prozentuale Auslastung im Kernel" },
    { "KernelPercentDesc", "Prozentuale Auslastung im Kernel" },

    /* Column UserPercent */
    { "UserPercent", "Prozentuale Auslastung im Benutzerbereich" },
    { "UserPercentDesc", "Prozentuale Auslastung im Benutzerbereich" },

    /* Column IdlePercent */
    { "IdlePercent", "Inaktiv in %" },
    { "IdlePercentDesc", "Inaktiv in %" },

    /* Table group vp_memory_usage */
    { "vp_memory_usage", "Informationen zur Speicherauslastung" },
    { "vp_memory_usageDesc", "Informationen zur Speicherauslastung" },

    /* Column memory_type */
    { "memory_type", "Name des Speichertyps" },
    { "memory_typeDesc", "Name des Speichertyps" },

    /* Column total_mb */
    { "total_mb", "Speicher gesamt (MB)" },
    { "total_mbDesc", "Speicher gesamt (MB)" },

    /* Column used_percent */
    { "used_percent", "Verwendeter Prozentsatz" },
    { "used_percentDesc", "Verwendeter Prozentsatz" },

    /* Column kernel_percent */
    { "kernel_percent", "Prozentsatz Kernel" },
    { "kernel_percentDesc", "Prozentsatz Kernel" },

    /* Column guests_percent */
    { "guests_percent", "Prozentsatz G\u00e4ste" },
    { "guests_percentDesc", "Prozentsatz G\u00e4ste" },

    /* Column free_percent */
    { "free_percent", "Prozent frei" },

    /* Table group datalink_associations */
    { "datalink_associations", "Datenlink-Verkn\u00fcpfungen" },
    { "datalink_associationsDesc", "Datenlink-Verkn\u00fcpfungen" },

    /* Column vp_datalink_name */
    { "vp_datalink_name", "Datenlinkname" },
    { "vp_datalink_nameDesc", "Datenlinkname" },
    { "EM_SYS_STANDARD_NAME_NA", "NA" },

    /* Column vp_guest_name */
    { "vp_guest_name", "Dem Datenlink zugewiesener Gast" },
    { "vp_guest_nameDesc", "Dem Datenlink zugewiesener Gast" },

    /* Table group datalink_usage */
    { "datalink_usage", "Datenlink-Nutzung" },
    { "DataLinkUsage", "Datenlink-Nutzung" },

    /* Column InOctets */
    { "InOctets", "Anzahl eingehende Oktette" },
    { "InOctetsDesc", "Anzahl eingehende Oktette" },

    /* Column OutOctets */
    { "OutOctets", "Anzahl ausgehende Oktette" },
    { "OutOctetsDesc", "Anzahl ausgehende Oktette" },

    /* Column MaxBandwidth */
    { "MaxBandwidth", "Maximale Bandbreite" },
    { "MaxBandwidthDesc", "Maximale Bandbreite" },
    { "EM_SYS_STANDARD_RATE_MBPS", "MBPS" },


    /* Column MaxBandwidthPercent */
     { "MaxBandwidthPercent", "Maximale Bandbreite in Prozent" },
     { "MaxBandwidthPercentDesc", "Maximale Bandbreite in Prozent" },

    /* Column IsPhysical */
    { "IsPhysical", "Ist Datenlink physisch" },
    { "IsPhysicalDesc", "Ist Datenlink physisch" },
    { "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN" },

    /* Table group configured_guests */
    { "configured_guests", "Auf virtueller Plattform konfigurierte G\u00e4ste" },
    { "ConfiguredGuestsCfgDesc", "Auf virtueller Plattform konfigurierte G\u00e4ste" },

    /* Column guest_uuid */
    { "guest_uuid", "Gast-UUID" },
    { "guest_uuidDesc", "Gast-UUID" },

    /* Column guest_name */
    { "guest_name", "Gastname" },
    { "guest_nameDesc", "Gastname" },

    /* Column guest_alternate_id */
    { "guest_alternate_id", "Alternative Gast-ID" },
    { "guest_alternate_idDesc", "Alternative Gast-ID" },

    /* Table group saved_sp_configuration */
    { "saved_sp_configuration", "Gespeicherte SP-Konfigurationen" },
    { "SavedSpfgDesc", "Gespeicherte SP-Konfigurationen" },

    /* Column sp_config_name */
    { "sp_config_name", "Gespeicherte SP-Konfiguration - Name" },
    { "sp_config_nameDesc", "Gespeicherte SP-Konfiguration - Name" },

    /* Column sp_config_status */
    { "sp_config_status", "Gespeicherte SP-Konfiguration - Status" },
    { "sp_config_statusDesc", "Gespeicherte SP-Konfiguration - Status" },

    /* Table group hypervisor_configuration */
    { "hypervisor_configuration", "Hypervisor-Konfiguration" },
    { "HypervisorCfgDesc", "Hypervisor-Konfiguration" },

    /* Column key */
    { "key", "Hypervisor-Konfigurationsschl\u00fcssel" },
    { "keyDesc", "Hypervisor-Konfigurationsschl\u00fcssel" },

    /* Column value */
    { "value", "Hypervisor-Konfigurationswert" },
    { "valueDesc", "Hypervisor-Konfigurationswert" },

    /* Table group CoreConfig */
    { "CoreConfig", "Core-CPU-Konfiguration" },
    { "CoreCfgDesc", "Core-CPU-Konfiguration" },

    /* Column CoreID */
    { "CoreID", "Core-ID" },
    { "CoreIDDesc", "Core-ID" },

    /* Column IsCoreUsed */
    { "IsCoreUsed", "Wird Core verwendet" },
    { "IsCoreUsedDesc", "Wird Core verwendet" },

    /* Column IsWholeCore */
    { "IsWholeCore", "Ist vollst\u00e4ndiges Core" },
    { "IsWholeCoreDesc", "Ist vollst\u00e4ndiges Core" },

    /* Table group CoreConstraintsConfig */
    { "CoreConstraintsConfig", "CPU-Core-Constraints" },
    { "CoreConstraintsCfgDesc", "CPU-Core-Constraints" },

    /* Column IsCoreOwner */
    { "IsCoreOwner", "Ist Coreeigent\u00fcmer" },
    { "IsCoreOwnerDesc", "Ist Coreeigent\u00fcmer" },

    /* Table group CoreVcpuConfig */
    { "CoreVcpuConfig", "Virtuelle CPU-Konfiguration" },
    { "CoreVcpuCfgDesc", "Virtuelle CPU-Konfiguration" },

    /* Column CPU_ID */
    { "CPU_ID", "CPU ID" },
    { "CPU_IDDesc", "CPU ID" },

    /* Column VCPU_ID */
    { "VCPU_ID", "Virtuelle CPU-ID" },
    { "VCPU_IDDesc", "Virtuelle CPU-ID" },

    /* Table group ResourcesGroupConfig */
    { "ResourcesGroupConfig", "Konfiguration der Ressourcengruppen" },
    { "ResourcesGroupCfgDesc", "Konfiguration der Ressourcengruppen" },

    /* Column rsc_grp_name */
    { "rsc_grp_name", "Name der Ressourcengruppe" },
    { "rsc_grp_nameDesc", "Name der Ressourcengruppe" },

    /* Column CoreCount */
    { "CoreCount", "Anzahl Cores" },
    { "CoreCountDesc", "Anzahl Cores" },

    /* Column group_address */
    { "group_address", "Gruppenadresse" },
    { "group_addressDesc", "Gruppenadresse" },

    /* Column IoCount */
    { "IoCount", "Anzahl I/O-Ger\u00e4te" },
    { "IoCountDesc", "Anzahl I/O-Ger\u00e4te" },

    /* Column RsrcGrpCoreConfig */
    { "RsrcGrpCoreConfig", "Corekonfiguration der Ressourcengruppe" },
    { "RsrcGrpCoreCfgDesc", "Corekonfiguration der Ressourcengruppe" },

    /* Table group RsrcGrpCoreBindConfig */
    { "RsrcGrpCoreBindConfig", "Core-Binding-Konfiguration der Ressourcengruppe" },
    { "RsrcGrpCoreBindCfgDesc", "Core-Binding-Konfiguration der Ressourcengruppe" },

    /* Column RsrcGrpIOConfig */
    { "RsrcGrpIOConfig", "I/O-Konfiguration der Ressourcengruppe" },
    { "RsrcGrpIOCfgDesc", "I/O-Konfiguration der Ressourcengruppe" },

    /* Column device_name */
    { "device_name", "Ger\u00e4tename" },
    { "device_nameDesc", "Ger\u00e4tename" },

    /* Column device_alias */
    { "device_alias", "Ger\u00e4tealias" },
    { "device_aliasDesc", "Ger\u00e4tealias" },

    /* Table group RsrcGrpMemoryConfig */
    { "RsrcGrpMemoryConfig", "Speicherkonfiguration der Ressourcengruppe" },
    { "RsrcGrpMemoryCfgDesc", "Speicherkonfiguration der Ressourcengruppe" },

    /* Column memory_address */
    { "memory_address", "Speicheradresse" },
    { "memory_addressDesc", "Speicheradresse" },

    /* Column memory_size */
    { "memory_size", "Speichergr\u00f6\u00dfe" },
    { "memory_sizeDesc", "Speichergr\u00f6\u00dfe" },

    /* Table group PlatformSynchro */
    { "PlatformSynchro", "Virtuelle Plattform - Synchronisierung" },
    { "PlatformSyncDesc", "Virtuelle Plattform - Synchronisierung" },

    /* Column IsSyncRequired */
    { "IsSyncRequired", "Ist Plattformsynchronisierung erforderlich" },
    { "IsSyncRequiredDesc", "Ist Plattformsynchronisierung erforderlich" },

    /* Table group ServicesConfig */
    { "ServicesConfig", "Servicekonfiguration" },
    { "ServicesCfgDesc", "Servicekonfiguration" },

    /* Column ServiceType */
    { "ServiceType", "Servicetyp" },
    { "ServiceTypeDesc", "Servicetyp" },

    /* Column ServiceDomainName */
    { "ServiceDomainName", "Servicedomainname" },
    { "ServiceDomainNameDesc", "Servicedomainname" },

    /* Column ServiceName */
    { "ServiceName", "Serviceinstanzname" },
    { "ServiceNameDesc", "Serviceinstanzname" },

    /* Table group ConsoleServiceConfig */
    { "ConsoleServiceConfig", "Konsolenservices - Konfiguration" },
    { "ConsoleServiceCfgDesc", "Konsolenservices - Konfiguration" },

    /* Column PortMin */
    { "PortMin", "Mindestanzahl Konsolenports" },
    { "PortMinDesc", "Mindestanzahl Konsolenports" },

    /* Column PortMax */
    { "PortMax", "H\u00f6chstanzahl Konsolenports" },
    { "PortMaxDesc", "H\u00f6chstanzahl Konsolenports" },

    /* Table group ConsoleServiceBindings */
    { "ConsoleServiceBindings", "Konsolenservice-Bindings" },
    { "ConsoleServiceBindingsDesc", "Konsolenservice-Bindings" },

    /* Column VccConsumerDomainName */
    { "VccConsumerDomainName", "Consumer-Domain" },
    { "VccConsumerDomainNameDesc", "Consumer-Domain" },

    /* Column PortNumber */
    { "PortNumber", "Portnummer" },
    { "PortNumberDesc", "Portnummer" },

    /* Column Logging */
    { "Logging", "Konsolenlogging" },
    { "LoggingDesc", "Konsolenlogging" },

    /* Table group DiskServiceConfig */
    { "DiskServiceConfig", "Datentr\u00e4gerservices - Konfiguration" },
    { "DiskServiceCfgDesc", "Datentr\u00e4gerservices - Konfiguration" },

    /* Column VolumeName */
    { "VolumeName", "Datentr\u00e4gername" },
    { "VolumeNameDesc", "Datentr\u00e4gername" },

    /* Column DevicePath */
    { "DevicePath", "Ger\u00e4tepfad" },
    { "DevicePathDesc", "Ger\u00e4tepfad" },

    /* Column MPGroup */
    { "MPGroup", "Name der Multipathing-Gruppe" },
    { "MPGroupDesc", "Name der Multipathing-Gruppe" },

    /* Column Options */
    { "Options", "Datentr\u00e4ger-Exportoptionen" },
    { "OptionsDesc", "Datentr\u00e4ger-Exportoptionen" },

    /* Column PortSate */
    { "PortSate", "Multipathing-Port" },
    { "PortStateDesc", "Status des Multipathing-Datentr\u00e4gerports" },

    /* Table group DiskServiceBindings */
    { "DiskServiceBindings", "Datentr\u00e4gerservice-Bindings" },
    { "DiskServiceBindingsDesc", "Datentr\u00e4gerservice-Bindings" },

    /* Column Volume */
    { "Volume", "Datentr\u00e4gername" },
    { "VolumeDesc", "Datentr\u00e4gername" },

    /* Column Disk */
    { "Disk", "Datentr\u00e4gername" },
    { "DiskDesc", "Datentr\u00e4gername" },

    /* Column DiskID */
    { "DiskID", "Datentr\u00e4ger-ID" },
    { "DiskIDDesc", "Datentr\u00e4ger-ID" },

    /* Column VdsConsumerDomainName */
    { "VdsConsumerDomainName", "Consumer-Domain" },
    { "VdsConsumerDomainNameDesc", "Consumer-Domain" },

    /* Column DiskTimeout */
    { "DiskTimeout", "Datentr\u00e4gertimeout" },
    { "DiskTimeouDesc", "Timeout f\u00fcr Datentr\u00e4gerzugriff" },
    { "EM_SYS_STANDARD_TIME_SEC", "SECOND" },


    /* Table group SwitchServiceConfig */
    { "SwitchServiceConfig", "Switch-Services - Konfiguration" },
    { "SwitchServiceCfgDesc", "Switch-Services - Konfiguration" },

    /* Column DefaultVLANID */
    { "DefaultVLANID", "Standard-VLAN-ID" },
    { "DefaultVLANIDDesc", "Standard-VLAN-ID" },

    /* Column PortVLANID */
    { "PortVLANID", "Port-VLAN-ID" },
    { "PortVLANIDDesc", "Port-VLAN-ID" },

    /* Column SwitchID */
    { "SwitchID", "Switch-ID" },
    { "SwitchIDDesc", "Switch-ID" },

    /* Column NetworkDeviceName */
    { "NetworkDeviceName", "Netzwerkger\u00e4tename" },
    { "NetworkDeviceNameDesc", "Netzwerkger\u00e4tename" },

    /* Column DeviceName */
    { "DeviceName", "Ger\u00e4tename" },
    { "DeviceNameDesc", "Ger\u00e4tename" },

    /* Column ClusterMode */
    { "ClusterMode", "Clustermodus" },
    { "ClusterModeDesc", "Clustermodus" },

    /* Column MTU */
    { "MTU", "MTU-Gr\u00f6\u00dfe" },
    { "MTUDesc", "MTU-Gr\u00f6\u00dfe" },
    { "EM_SYS_STANDARD_DATASIZE_BYTE", "BYTE" },

    /* Column MACAddress */
    { "MACAddress", "MAC-Adresse" },
    { "MACAddressDesc", "MAC-Adresse" },

    /* Column InterVNetLink */
    { "InterVNetLink", "Inter-VNET-Link" },
    { "InterVNetLinkDesc", "Inter-VNET-Link" },

    /* Column PhysicalLinkState */
    { "PhysicalLinkState", "Status des physischen Links" },
    { "PhysicalLinkStateDesc", "Status des physischen Links" },

    /* Table group SwitchServiceVLANConfig */
    { "SwitchServiceVLANConfig", "Switch-Service-VLAN - Konfiguration" },
    { "SwitchServiceVLANCfgDesc", "Switch-Service-VLAN - Konfiguration" },

    /* Column VLAN */
    { "VLAN", "VLAN ID" },
    { "VLANDesc", "VLAN ID" },

    /* Table group SwitchServiceBindingsConfig */
    { "SwitchServiceBindingsConfig", "Switch-Service-Bindings" },
    { "SwitchServiceBindingsCfgDesc", "Switch-Service-Bindings" },

    /* Column VswConsumerDomainName */
    { "VswConsumerDomainName", "Name der Consumer-Domain" },
    { "VswConsumerDomainNameDesc", "Name der Consumer-Domain" },

    /* Column VNetName */
    { "VNetName", "VNet-Name" },
    { "VNetNameDesc", "VNet-Name" },

    /* Column VNetID */
    { "VNetID", "VNET ID" },
    { "VNetIDDesc", "VNET ID" },


    { "EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE" },


    /* Table group SwitchServiceVLANBindingsConfig */
    { "SwitchServiceVLANBindingsConfig", "Switch-Service-VLAN-Bindings" },
    { "SwitchServiceVLANBindingsCfgDesc", "Switch-Service-VLAN-Bindings" },

    /* Table group SwitchServiceAltMacAddressBindingsConfig */
    { "SwitchServiceAltMacAddressBindingsConfig", "Alternative MAC-Adressen Switch-Services" },
    { "SwitchServiceAltMacAddressBindingsCfgDesc", "Alternative MAC-Adressen Switch-Services" },

    /* Table group IoDeviceConfig */
    { "IoDeviceConfig", "I/O-Ger\u00e4tekonfiguration" },
    { "IoDevCfgDesc", "I/O-Ger\u00e4tekonfiguration" },

    /* Column IODeviceName */
    { "IODeviceName", "Instanzname des I/O-Ger\u00e4tes" },
    { "IODeviceNameDesc", "Instanzname des I/O-Ger\u00e4tes" },

    /* Column ParentName */
    { "ParentName", "Instanzname des \u00fcbergeordneten I/O-Ger\u00e4tes" },
    { "ParentNameDesc", "Instanzname des \u00fcbergeordneten I/O-Ger\u00e4tes" },

    /* Column IODeviceType */
    { "IODeviceType", "Ger\u00e4tetyp" },
    { "IODeviceTypeDesc", "IO-Ger\u00e4tetyp" },

    /* Column IODeviceClass */
    { "IODeviceClass", "Ger\u00e4teklasse" },
    { "IODeviceClassDesc", "Ger\u00e4teklasse" },

    /* Column IODevicePath */
    { "IODevicePath", "Ger\u00e4tepfad" },

    /* Column UsedByGuest */
    { "UsedByGuest", "Dem Gast zugewiesen" },
    { "UsedByGuestDesc", "Dem Gast zugewiesen" },

    /* Column IODeviceStatus */
    { "IODeviceStatus", "Status" },
    { "DeviceStatusDesc", "Status" },

    /* Column IODeviceID */
    { "IODeviceID", "Ger\u00e4te-ID" },
    { "DeviceIDDesc", "Ger\u00e4te-ID" },

    /* Table group IoDeviceSpecificPropertiesConfig */
    { "IoDeviceSpecificPropertiesConfig", "Spezifische Eigenschaften des I/O-Ger\u00e4tes" },
    { "IoDevPropsCfgDesc", "Spezifische Eigenschaften des I/O-Ger\u00e4tes" },

    /* Column PropertyName */
    { "PropertyName", "Eigenschaftsname" },
    { "PropertyNameDesc", "Eigenschaftsname" },

    /* Column PropertyValue */
    { "PropertyValue", "Eigenschaftswert" },
    { "PropertyValueDesc", "Eigenschaftswert" },

    /* Table group PcieSubdevicesConfig */
    { "PcieSubdevicesConfig", "PCIe-Unterger\u00e4te - Konfiguration" },
    { "PcieSubDevCfgDesc", "PCIe-Unterger\u00e4te - Konfiguration" },

    /* Column Subdevice */
    { "Subdevice", "Name des Unterger\u00e4tes" },
    { "SubdeviceDesc", "Name des Unterger\u00e4tes" },

    /* Table group PhysicalFunctionConfig */
    { "PhysicalFunctionConfig", "Physische Funktion - Konfiguration" },
    { "PhysicalFunctionCfgDesc", "Physische Funktion - Konfiguration" },

    /* Column NumberOfPorts */
    { "NumberOfPorts", "Anzahl Ports" },
    { "NumberOfPortsDesc", "Anzahl Ports" },

    /* Column MaxConfigVFs */
    { "MaxConfigVFs", "Maximal konfigurierbare virtuelle Funktionen" },
    { "MaxConfigVFsDesc", "Maximal konfigurierbare virtuelle Funktionen" },

    /* Table group PhysicalFunctionEthConfig */
    { "PhysicalFunctionEthConfig", "Physische Funktion - Ethernet-Konfiguration" },
    { "PhysicalFunctionEthCfgDesc", "Physische Funktion - Ethernet-Konfiguration" },

    /* Column MaxVFMtu */
    { "MaxVFMtu", "Maximale MTU-Gr\u00f6\u00dfe der virtuellen Funktion" },
    { "MaxVFMtuDesc", "Maximale MTU-Gr\u00f6\u00dfe der virtuellen Funktion" },

    /* Column MaxVLANs */
    { "MaxVLANs", "Maximale Anzahl VLANs" },
    { "MaxVLANsDesc", "Maximale Anzahl VLANs" },

    /* Column PvidExclusive */
    { "PvidExclusive", "Ist Port-VLAN-ID exklusiv" },
    { "PvidExclusiveDesc", "Ist Port-VLAN-ID exklusiv" },

    /* Column UnicastSlots */
    { "UnicastSlots", "Unicast-Einschubf\u00e4cher" },
    { "UnicastSlotsDesc", "Unicast-Einschubf\u00e4cher" },

    /* Table group VirtualFunctionConfig */
    { "VirtualFunctionConfig", "Virtuelle Funktion - Konfiguration" },
    { "VirtualFunctionCfgDesc", "Virtuelle Funktion - Konfiguration" },

    /* Table group VirtualFunctionEthConfig */
    { "VirtualFunctionEthConfig", "Virtuelle Funktion - Ethernet-Konfiguration" },
    { "VirtualFunctionEthCfgDesc", "Virtuelle Funktion - Ethernet-Konfiguration" },

    /* Column PORT_VLAN_ID */
    { "PORT_VLAN_ID", "Port-VLAN-ID" },
    { "PORT_VLAN_IDDesc", "Port-VLAN-ID" },

    /* Table group VirtualFunctionEthVLANConfig */
    { "VirtualFunctionEthVLANConfig", "Virtuelle Funktion - VLAN-Konfiguration" },
    { "VirtualFunctionEthVLANCfgDesc", "Virtuelle Funktion - VLAN-Konfiguration" },

    /* Column VLAN_ID */
    { "VLAN_ID", "VLAN-ID der virtuellen Funktion" },
    { "VLAN_IDDesc", "VLAN-ID der virtuellen Funktion" },

    /* Table group VirtualFunctionEthAltMacAddressConfig */
    { "VirtualFunctionEthAltMacAddressConfig", "Alternative MAC-Adressen der virtuellen Funktion" },
    { "VirtualFunctionEthAltMacAddressCfgDesc", "Alternative MAC-Adressen der virtuellen Funktion" },

    /* Table group VirtualFunctionFCConfig */
    { "VirtualFunctionFCConfig", "Virtuelle Funktion - Fibre Channel-Konfiguration" },
    { "VirtualFunctionFCCfgDesc", "Virtuelle Funktion - Fibre Channel-Konfiguration" },

    /* Column PortWWN */
    { "PortWWN", "Port-WWN" },
    { "PortWWNDesc", "Port-WWN" },

    /* Column NodeWWN */
    { "NodeWWN", "Knoten-WWN" },
    { "NodeWWNDesc", "Knoten-WWN" },

    /* Column BandwidthPercent */
    { "BandwidthPercent", "Bandbreite in Prozent" },
    { "BandwidthPercentDesc", "Bandbreite in Prozent" },

    /* Consumer power_usage_summary */
    { "power_usage_summary", "Stromverbrauch - Zusammenfassung" },
    { "power_usage_summary_desc", "Stromverbrauch - Zusammenfassung" },

    /* Column power_usage_summary_type */
    { "power_usage_summary_type" , "Typ"},
    { "power_usage_summary_type_desc" , "Typ"},

    /* Column power_usage_summary_current_power */
    { "power_usage_summary_current_power" , "Aktuelle Leistung in Watt"},
    { "power_usage_summary_current_power_desc" , "Aktuelle Leistung in Watt"},

    { "EM_SYS_STANDARD_POWER_WATT", "WATT" },


    /* Column power_usage_one_min_avg */
    { "power_usage_one_min_avg" , "Stromverbrauch im 1-Minuten-Durchschnitt in Watt"},
    { "power_usage_one_min_avg_desc" , "Stromverbrauch im 1-Minuten-Durchschnitt in Watt"},

    /* Table response */
    { "response", "Antwort" },

    /* Column response_status */
    { "response_status" , "Status"},
    { "EM_SYS_STANDARD_STATUS_NA", "NA" },

    /* Table Capabilities */
    { "Capabilities" , "Zielfunktionen"},

    /* Column capabilities_type */
    { "capabilities_type" , "Typ"},

    /* Column capabilities_name */
    { "capabilities_name" , "Name"},

    /* Column capabilities_priority */
    { "capabilities_priority" , "Priorit\u00e4t"},

    /* Column capabilities_disable_flag */
    { "capabilities_disable_flag" , "Deaktivieren"},

    { "correlation_identifier", "Korrelations-ID" },
    { "correlation_key", "Korrelationsschl\u00fcssel" },
    { "correlation_value", "Korrelationswert" },

    /* Table ap_response */
    { "ap_response" , "Zugriffspunktantwort"},

    /* Column accesspoint_guid */
    { "accesspoint_guid" , "Zugriffspunkt-GUID"},
    { "accesspoint_guid_desc" , "Zugriffspunkt-GUID"},

    /* Column accesspoint_name */
    { "accesspoint_name" , "Name des Zugriffspunkts"},
    { "accesspoint_name_desc" , "Name des Zugriffspunkts"},

    /* Column ap_response_status */
    { "ap_response_status" , "Status"},
    { "ap_response_status_desc" , "Status der Zugriffspunktantwort"},

    { "response_target_status_down", "{0} ist heruntergefahren" },
    { "response_target_status_clear", "{0} ist hochgefahren" },

    { "Platform_status_health_alertmessage","Virtual Platform - SMF-Servicezustand ist {0}" },

    { "Platform_status_health_alertmessage_clear","GEL\u00d6SCHT - Virtual Platform - SMF-Servicezustand ist {0}" },
    
    { "ap_down_alert", "Status des Zugriffspunktes {0}: {1}" },
    
    { "ap_status_up", "Zugriffspunkt {0} ist wieder hochgefahren" },
  };

  /**
   * The inherited lookup methods read the pairs through this method when they need the table, so
   * it is the only way the entries reach callers. It takes no locale argument and does no
   * filtering, so the bundle holds exactly the pairs listed in contents. Keys not listed there are
   * answered by the parent bundle, or the lookup fails with MissingResourceException when no
   * bundle in the chain has them.
   */
  @Override
  public Object[][] getContents()
  {
    // The shared static array itself is returned on every call, not a newly built one. Every value
    // is a String, so getString works for every key listed here. Values with {0}, {1} or {2}
    // follow java.text.MessageFormat's numbered argument syntax, and the numbers give the argument
    // order whatever the German word order is. For example, EMAGENT_DEFAULT_MESSAGE_WITH_KEY
    // formatted with CPU, host1 and 5 gives "Der Wert von CPU für host1 ist 5". A new value that
    // contains an apostrophe needs it doubled if it is formatted this way, because MessageFormat
    // treats a single quote as a quoting character.
    return contents;
  }
}
