/*
 * Supplies German display text for a Solaris Zones virtualization platform: labels for
 * configuration and metric columns, their descriptions, unit tokens, alert and status messages,
 * and credential field names. The Java ResourceBundle machinery uses it as a ListResourceBundle: a
 * call such as ResourceBundle.getBundle with a German locale finds this class by the "_de" suffix
 * on its base name, then calls getContents to build its key-to-text lookup. Keys that are absent
 * here are looked up in the parent bundle for the base name. The only state is the static contents
 * table, which every instance shares.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * 
 * This class is to define the German translatable
 * messages for the metadata.
 */
public class oracle_si_virtual_platform_zonesMsg_de extends ListResourceBundle {

	static final Object[][] contents = {

	{
			// EMVMessage Templates
			"EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}" },

	{
			"EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
			"Der Wert von {0} f\u00fcr {1} ist {2}" },

	{
			"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
			"Alert f\u00fcr {0} wurde zur\u00fcckgesetzt" },

	{
			"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
			"Alert f\u00fcr {0} f\u00fcr {1} wurde zur\u00fcckgesetzt" },

			{ "virtual_platform_zones",		"Solaris Zones - Virtualisierungsplattform" },
	
			{ "PlatformConfig",				"Konfiguration" },
			
			{ "PlatformCfgDesc",			"Virtual Platform - Konfiguration" },
	
			{ "VirtualizationType",			"Virtualisierungstyp" },
	
			{ "VirtualizationTypeDesc",		"Virtualisierungstyp" },

			{ "EM_SYS_STANDARD_ENUM_NA",	"NA" },

			{ "VirtualizationVersion",		"Virtualisierungsversion" },

			{ "VirtualizationVersionDesc",  "Virtualisierungsversion" },

			{ "EM_SYS_STANDARD_PROPERTY_NA", "NA" },

			{ "VCPU_Count", 				"VCPU-Anzahl" },

			{ "VCPU_CountDesc",		    	"VCPU-Anzahl" },

			{ "EM_SYS_STANDARD_COUNT_NA",	"NA" },

			{ "VCPU_Allocated", 			"Anzahl zugewiesene VCPUs" },

			{ "VCPU_AllocatedDesc",			"Anzahl zugewiesene VCPUs"  },

			{ "VCPU_Free",			    	"Anzahl freie VCPUs" },

			{ "VCPU_FreeDesc",				"Anzahl freie VCPUs" },

			{ "CPUCore_Count", 			    "Anzahl CPU-Cores" },

			{ "CPUCore_CountDesc", 			"Anzahl CPU-Cores" },

			{ "CPUCore_Allocated", 			"Anzahl zugewiesene CPU-Cores" },

			{ "CPUCore_AllocatedDesc",		"Anzahl zugewiesene CPU-Cores"  },

			{ "CPUCore_Free", 			    "Anzahl freie CPU-Cores" },

			{ "CPUCore_FreeDesc", 			"Anzahl freie CPU-Cores" },

			{ "Memory_Count", 				"Speichermenge (MB)" },
	
			{ "Memory_CountDesc", 			"Speichermenge (MB)" },

			{ "EM_SYS_STANDARD_DATASIZE_MB", "MB" },

			{ "Memory_Allocated", 			"Zugewiesener Speicher (MB)" },

			{ "Memory_AllocatedDesc",		"Zugewiesener Speicher (MB)"  },

			{ "Memory_Free", 				"Freier Speicher (MB)" },

			{ "Memory_FreeDesc", 			"Freier Speicher (MB)" },

			{ "supported_guest_types",		"Unterst\u00fctzte Gasttypen" },
	
			{ "SupportedGuestTypesCfgDesc",	"Konfiguration der unterst\u00fctzten Gasttypen" },

			{ "GuestType", 					"Gasttyp" },

			{ "GuestTypeDesc",				"Gasttyp"  },

			{ "platform_status", 		    "Virtualisierungsplattform - Status" },
	
			{ "PlatformStatusDesc", 	    "Virtualisierungsplattform - Status" },

			{ "vp_Health",				    "Zustand" },

			{ "vp_HealthDesc",				"Zustand"  },

			{ "vp_State",				    "Status" },

			{ "vp_StateDesc",				"Status"  },

			{ "vp_BootTime",				"Boot-Zeit" },

			{ "vp_BootTimeDesc",			"Boot-Zeit"  },
	
			{ "EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS" },

			{ "vp_cpu_usage", 	            "Informationen zur CPU-Auslastung" },
	
			{ "CPUUsageDesc", 	            "Informationen zur CPU-Auslastung" },

			{ "ControlDomainPercent",		"CPU-Prozentsatz in Kontrolldomain" },
	
			{ "ControlDomainPercentDesc",	"CPU-Prozentsatz in Kontrolldomain"  },
	
			{ "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE" },
	
			{ "OverallBusyPercent",			"Belegt insgesamt - Prozentsatz" },
	
			{ "OverallBusyPercentDesc",		"Belegt insgesamt - Prozentsatz"  },
	
			{ "KernelPercent",				"Prozentuale Auslastung im Kernel" },
	
			{ "KernelPercentDesc",			"Prozentuale Auslastung im Kernel"  },
	
			{ "UserPercent",				"Prozentuale Auslastung im Benutzerbereich" },
	
			{ "UserPercentDesc",			"Prozentuale Auslastung im Benutzerbereich" },
	
			{ "IdlePercent",				"Inaktiv in %" },
	
			{ "IdlePercentDesc",			"Inaktiv in %"  },

			{ "vp_memory_usage",			"Informationen zur Speicherauslastung" },

			{ "vp_memory_usageDesc",		"Informationen zur Speicherauslastung"},

			{ "memory_type",				"Name des Speichertyps" },

			{ "memory_typeDesc",			"Name des Speichertyps" },

			{ "total_mb",					"Speicher gesamt (MB)" },

			{ "total_mbDesc",				"Speicher gesamt (MB)" },

			{ "used_percent",				"Verwendeter Prozentsatz" },

			{ "used_percentDesc",			"Verwendeter Prozentsatz" },

			{ "kernel_percent",				"Prozentsatz Kernel" },

			{ "kernel_percentDesc",			"Prozentsatz Kernel" },

			{ "guests_percent",				"Prozentsatz G\u00e4ste" },

			{ "guests_percentDesc",			"Prozentsatz G\u00e4ste" },

			{ "free_percent",				"Prozent frei" },

			{ "datalink_associations",		"Datenlink-Verkn\u00fcpfungen" },

			{ "datalink_associationsDesc",	"Datenlink-Verkn\u00fcpfungen" },

			{ "vp_datalink_name",			"Datenlinkname" },

			{ "vp_datalink_nameDesc",		"Datenlinkname" },

			{ "EM_SYS_STANDARD_NAME_NA",	"NA" },

			{ "vp_guest_name",				"Dem Datenlink zugewiesener Gast" },

			{ "vp_guest_nameDesc",			"Dem Datenlink zugewiesener Gast" },

			{ "datalink_usage",				"Datenlink-Nutzung" },

			{ "DataLinkUsage",				"Datenlink-Nutzung" },

			{ "InOctets",					"Anzahl eingehende Oktette" },

			{ "InOctetsDesc",				"Anzahl eingehende Oktette" },

			{ "OutOctets",					"Anzahl ausgehende Oktette" },

			{ "OutOctetsDesc",				"Anzahl ausgehende Oktette" },

			{ "MaxBandwidth",				"Maximale Bandbreite" },

			{ "MaxBandwidthDesc",			"Maximale Bandbreite" },

			{ "EM_SYS_STANDARD_RATE_MBPS",	"MBPS" },

			{ "MaxBandwidthPercent",		"Maximale Bandbreite in Prozent" },

			{ "MaxBandwidthPercentDesc",	"Maximale Bandbreite in Prozent" },

			{ "IsPhysical",					"Ist Datenlink physisch" },

			{ "IsPhysicalDesc",				"Ist Datenlink physisch" },

			{ "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN" },

			{ "configured_guests",			"Auf virtueller Plattform konfigurierte G\u00e4ste" },

			{ "ConfiguredGuestsCfgDesc",	"Auf virtueller Plattform konfigurierte G\u00e4ste" },

			{ "guest_uuid",					"Gast-UUID" },

			{ "guest_uuidDesc",				"Gast-UUID" },

			{ "guest_name",					"Gastname" },

			{ "guest_nameDesc",				"Gastname" },

			{ "guest_alternate_id",			"Alternative Gast-ID" },

			{ "guest_alternate_idDesc",		"Alternative Gast-ID" },

			{ "saved_sp_configuration",		"Gespeicherte SP-Konfigurationen" },

			{ "SavedSpfgDesc",				"Gespeicherte SP-Konfigurationen" },

			{ "sp_config_name",				"Gespeicherte SP-Konfiguration - Name" },

			{ "sp_config_nameDesc",			"Gespeicherte SP-Konfiguration - Name" },

			{ "sp_config_status",				"Gespeicherte SP-Konfiguration - Status" },

			{ "sp_config_statusDesc",			"Gespeicherte SP-Konfiguration - Status" },

			{ "hypervisor_configuration",	"Hypervisor-Konfiguration" },

			{ "HypervisorCfgDesc",			"Hypervisor-Konfiguration" },

			{ "key",                        "Hypervisor-Konfigurationsschl\u00fcssel" },

			{ "keyDesc",                    "Hypervisor-Konfigurationsschl\u00fcssel" },

			{ "value",                      "Hypervisor-Konfigurationswert" },

			{ "valueDesc",                  "Hypervisor-Konfigurationswert" },

			{ "CoreConfig",                 "Core-CPU-Konfiguration" },

			{ "CoreCfgDesc",                "Core-CPU-Konfiguration" },

			{ "CoreID",                     "Core-ID" },

			{ "CoreIDDesc",                 "Core-ID" },

			{ "IsCoreUsed",                 "Wird Core verwendet" },

			{ "IsCoreUsedDesc",             "Wird Core verwendet" },

			{ "IsWholeCore",                "Ist vollst\u00e4ndiges Core" },

			{ "IsWholeCoreDesc",            "Ist vollst\u00e4ndiges Core" },

			{ "CoreConstraintsConfig",      "CPU-Core-Constraints" },

			{ "CoreConstraintsCfgDesc",     "CPU-Core-Constraints" },

			{ "IsCoreOwner",                "Ist Coreeigent\u00fcmer" },

			{ "IsCoreOwnerDesc",            "Ist Coreeigent\u00fcmer" },

			{ "CoreVcpuConfig",             "Virtuelle CPU-Konfiguration" },

			{ "CoreVcpuCfgDesc",            "Virtuelle CPU-Konfiguration" },

			{ "CPU_ID",                     "CPU ID" },

			{ "CPU_IDDesc",                 "CPU ID" },

			{ "VCPU_ID",                    "Virtuelle CPU-ID" },

			{ "VCPU_IDDesc",                "Virtuelle CPU-ID" },

			{ "ResourcesGroupConfig",       "Konfiguration der Ressourcengruppen" },

			{ "ResourcesGroupCfgDesc",      "Konfiguration der Ressourcengruppen" },

			{ "rsc_grp_name",               "Name der Ressourcengruppe" },

			{ "rsc_grp_nameDesc",           "Name der Ressourcengruppe" },

			{ "CoreCount",                  "Anzahl Cores" },

			{ "CoreCountDesc",              "Anzahl Cores" },

			{ "group_address",              "Gruppenadresse" },

			{ "group_addressDesc",          "Gruppenadresse" },

			{ "IoCount",                    "Anzahl I/O-Ger\u00e4te" },

			{ "IoCountDesc",                "Anzahl I/O-Ger\u00e4te" },

			{ "RsrcGrpCoreConfig",          "Corekonfiguration der Ressourcengruppe" },

			{ "RsrcGrpCoreCfgDesc",         "Corekonfiguration der Ressourcengruppe" },

			{ "RsrcGrpCoreBindConfig",      "Core-Binding-Konfiguration der Ressourcengruppe" },

			{ "RsrcGrpCoreBindCfgDesc",     "Core-Binding-Konfiguration der Ressourcengruppe" },

			{ "RsrcGrpIOConfig",            "I/O-Konfiguration der Ressourcengruppe" },

			{ "RsrcGrpIOCfgDesc",           "I/O-Konfiguration der Ressourcengruppe" },

			{ "device_name",                "Ger\u00e4tename" },

			{ "device_nameDesc",            "Ger\u00e4tename" },

			{ "device_alias",               "Ger\u00e4tealias" },

			{ "device_aliasDesc",           "Ger\u00e4tealias" },

			{ "RsrcGrpMemoryConfig",        "Speicherkonfiguration der Ressourcengruppe" },

			{ "RsrcGrpMemoryCfgDesc",       "Speicherkonfiguration der Ressourcengruppe" },

			{ "memory_address",             "Speicheradresse" },

			{ "memory_addressDesc",         "Speicheradresse" },

			{ "memory_size",                "Speichergr\u00f6\u00dfe" },

			{ "memory_sizeDesc",            "Speichergr\u00f6\u00dfe" },

			{ "PlatformSynchro",            "Virtuelle Plattform - Synchronisierung" },

			{ "PlatformSyncDesc",           "Virtuelle Plattform - Synchronisierung" },

			{ "IsSyncRequired",             "Ist Plattformsynchronisierung erforderlich" },

			{ "IsSyncRequiredDesc",         "Ist Plattformsynchronisierung erforderlich" },

			{ "ServicesConfig",             "Servicekonfiguration" },

			{ "ServicesCfgDesc",            "Servicekonfiguration" },

			{ "ServiceType",                "Servicetyp" },

			{ "ServiceTypeDesc",            "Servicetyp" },

			{ "ServiceDomainName",          "Servicedomainname" },

			{ "ServiceDomainNameDesc",      "Servicedomainname" },

			{ "ServiceName",                "Serviceinstanzname" },

			{ "ServiceNameDesc",            "Serviceinstanzname" },

			{ "ConsoleServiceConfig",       "Konsolenservices - Konfiguration" },

			{ "ConsoleServiceCfgDesc",      "Konsolenservices - Konfiguration" },

			{ "PortMin",                    "Mindestanzahl Konsolenports" },

			{ "PortMinDesc",                "Mindestanzahl Konsolenports" },

			{ "PortMax",                    "H\u00f6chstanzahl Konsolenports" },

			{ "PortMaxDesc",                "H\u00f6chstanzahl Konsolenports" },

			{ "ConsoleServiceBindings",     "Konsolenservice-Bindings" },

			{ "ConsoleServiceBindingsDesc", "Konsolenservice-Bindings" },

			{ "VccConsumerDomainName",      "Consumer-Domain" },

			{ "VccConsumerDomainNameDesc",  "Consumer-Domain" },

			{ "PortNumber",                 "Portnummer" },

			{ "PortNumberDesc",             "Portnummer" },

			{ "Logging",                    "Konsolenlogging" },

			{ "LoggingDesc",                "Konsolenlogging" },

			{ "DiskServiceConfig",          "Datentr\u00e4gerservices - Konfiguration" },

			{ "DiskServiceCfgDesc",         "Datentr\u00e4gerservices - Konfiguration" },

			{ "VolumeName",                 "Datentr\u00e4gername" },

			{ "VolumeNameDesc",             "Datentr\u00e4gername" },

			{ "DevicePath",                 "Ger\u00e4tepfad" },

			{ "DevicePathDesc",             "Ger\u00e4tepfad" },

			{ "MPGroup",                    "Name der Multipathing-Gruppe" },

			{ "MPGroupDesc",                "Name der Multipathing-Gruppe" },

			{ "Options",                    "Datentr\u00e4ger-Exportoptionen" },

			{ "OptionsDesc",                "Datentr\u00e4ger-Exportoptionen" },

			{ "PortSate",                   "Multipathing-Port" },

			{ "PortStateDesc",              "Status des Multipathing-Datentr\u00e4gerports" },

			{ "DiskServiceBindings",        "Datentr\u00e4gerservice-Bindings" },

			{ "DiskServiceBindingsDesc",    "Datentr\u00e4gerservice-Bindings" },

			{ "Volume",                     "Datentr\u00e4gername" },

			{ "VolumeDesc",                 "Datentr\u00e4gername" },

			{ "Disk",                       "Datentr\u00e4gername" },

			{ "DiskDesc",                   "Datentr\u00e4gername" },

			{ "DiskID",                     "Datentr\u00e4ger-ID" },

			{ "DiskIDDesc",                 "Datentr\u00e4ger-ID" },

			{ "VdsConsumerDomainName",      "Consumer-Domain" },

			{ "VdsConsumerDomainNameDesc",  "Consumer-Domain" },

			{ "DiskTimeout",                "Datentr\u00e4gertimeout" },

			{ "DiskTimeouDesc",             "Timeout f\u00fcr Datentr\u00e4gerzugriff" },

			{ "EM_SYS_STANDARD_TIME_SEC",   "SECOND" },

			{ "SwitchServiceConfig",        "Switch-Services - Konfiguration" },

			{ "SwitchServiceCfgDesc",       "Switch-Services - Konfiguration" },

			{ "DefaultVLANID",              "Standard-VLAN-ID" },

			{ "DefaultVLANIDDesc",          "Standard-VLAN-ID" },

			{ "PortVLANID",                 "Port-VLAN-ID" },

			{ "PortVLANIDDesc",             "Port-VLAN-ID" },

			{ "SwitchID",                   "Switch-ID" },

			{ "SwitchIDDesc",               "Switch-ID" },

			{ "NetworkDeviceName",          "Netzwerkger\u00e4tename" },

			{ "NetworkDeviceNameDesc",      "Netzwerkger\u00e4tename" },

			{ "DeviceName",                 "Ger\u00e4tename" },

			{ "DeviceNameDesc",             "Ger\u00e4tename" },

			{ "ClusterMode",                "Clustermodus" },

			{ "ClusterModeDesc",            "Clustermodus" },

			{ "MTU",                        "MTU-Gr\u00f6\u00dfe" },

			{ "MTUDesc",                    "MTU-Gr\u00f6\u00dfe" },

			{ "EM_SYS_STANDARD_DATASIZE_BYTE", "BYTE" },

			{ "MACAddress",                 "MAC-Adresse" },

			{ "MACAddressDesc",             "MAC-Adresse" },

			{ "InterVNetLink",              "Inter-VNET-Link" },

			{ "InterVNetLinkDesc",          "Inter-VNET-Link" },

			{ "PhysicalLinkState",          "Status des physischen Links" },

			{ "PhysicalLinkStateDesc",      "Status des physischen Links" },

			{ "SwitchServiceVLANConfig",    "Switch-Service-VLAN - Konfiguration" },

			{ "SwitchServiceVLANCfgDesc",   "Switch-Service-VLAN - Konfiguration" },

			{ "VLAN",                       "VLAN ID" },

			{ "VLANDesc",                   "VLAN ID" },

			{ "SwitchServiceBindingsConfig",   "Switch-Service-Bindings" },

			{ "SwitchServiceBindingsCfgDesc",  "Switch-Service-Bindings" },

			{ "VswConsumerDomainName",      "Name der Consumer-Domain" },

			{ "VswConsumerDomainNameDesc",  "Name der Consumer-Domain" },

			{ "VNetName",                   "VNet-Name" },

			{ "VNetNameDesc",               "VNet-Name" },

			{ "VNetID",                     "VNET ID" },

			{ "VNetIDDesc",                 "VNET ID" },

			{ "EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE" },

			{ "SwitchServiceVLANBindingsConfig",  "Switch-Service-VLAN-Bindings" },

			{ "SwitchServiceVLANBindingsCfgDesc", "Switch-Service-VLAN-Bindings" },

			{ "SwitchServiceAltMacAddressBindingsConfig",  "Alternative MAC-Adressen Switch-Services" },

			{ "SwitchServiceAltMacAddressBindingsCfgDesc", "Alternative MAC-Adressen Switch-Services" },

			{ "IoDeviceConfig",             "I/O-Ger\u00e4tekonfiguration" },

			{ "IoDevCfgDesc",               "I/O-Ger\u00e4tekonfiguration" },

			{ "IODeviceName",               "Instanzname des I/O-Ger\u00e4tes" },

			{ "IODeviceNameDesc",           "Instanzname des I/O-Ger\u00e4tes" },

			{ "ParentName",                 "Instanzname des \u00fcbergeordneten I/O-Ger\u00e4tes" },

			{ "ParentNameDesc",             "Instanzname des \u00fcbergeordneten I/O-Ger\u00e4tes" },

			{ "IODeviceType",               "Ger\u00e4tetyp" },

			{ "IODeviceTypeDesc",           "IO-Ger\u00e4tetyp" },

			{ "IODeviceClass",              "Ger\u00e4teklasse" },

			{ "IODeviceClassDesc",          "Ger\u00e4teklasse" },

			{ "IODevicePath",               "Ger\u00e4tepfad" },

			{ "UsedByGuest",                "Dem Gast zugewiesen" },

			{ "UsedByGuestDesc",            "Dem Gast zugewiesen" },

			{ "IODeviceStatus",             "Status" },

			{ "DeviceStatusDesc",           "Status" },

			{ "IODeviceID",                 "Ger\u00e4te-ID" },

			{ "DeviceIDDesc",               "Ger\u00e4te-ID" },

			{ "IoDeviceSpecificPropertiesConfig",   "Spezifische Eigenschaften des I/O-Ger\u00e4tes" },

			{ "IoDevPropsCfgDesc",                  "Spezifische Eigenschaften des I/O-Ger\u00e4tes" },

			{ "PropertyName",               "Eigenschaftsname" },

			{ "PropertyNameDesc",           "Eigenschaftsname" },

			{ "PropertyValue",              "Eigenschaftswert" },

			{ "PropertyValueDesc",          "Eigenschaftswert" },

			{ "PcieSubdevicesConfig",       "PCIe-Unterger\u00e4te - Konfiguration" },

			{ "PcieSubDevCfgDesc",          "PCIe-Unterger\u00e4te - Konfiguration" },

			{ "Subdevice",                  "Name des Unterger\u00e4tes" },

			{ "SubdeviceDesc",              "Name des Unterger\u00e4tes" },

			{ "PhysicalFunctionConfig",     "Physische Funktion - Konfiguration" },

			{ "PhysicalFunctionCfgDesc",    "Physische Funktion - Konfiguration" },

			{ "NumberOfPorts",              "Anzahl Ports" },

			{ "NumberOfPortsDesc",          "Anzahl Ports" },

			{ "MaxConfigVFs",               "Maximal konfigurierbare virtuelle Funktionen" },

			{ "MaxConfigVFsDesc",           "Maximal konfigurierbare virtuelle Funktionen" },

			{ "PhysicalFunctionEthConfig",  "Physische Funktion - Ethernet-Konfiguration" },

			{ "PhysicalFunctionEthCfgDesc", "Physische Funktion - Ethernet-Konfiguration" },

			{ "MaxVFMtu",                   "Maximale MTU-Gr\u00f6\u00dfe der virtuellen Funktion" },

			{ "MaxVFMtuDesc",               "Maximale MTU-Gr\u00f6\u00dfe der virtuellen Funktion" },

			{ "MaxVLANs",                   "Maximale Anzahl VLANs" },

			{ "MaxVLANsDesc",               "Maximale Anzahl VLANs" },

			{ "PvidExclusive",              "Ist Port-VLAN-ID exklusiv" },

			{ "PvidExclusiveDesc",          "Ist Port-VLAN-ID exklusiv" },

			{ "UnicastSlots",               "Unicast-Einschubf\u00e4cher" },

			{ "UnicastSlotsDesc",           "Unicast-Einschubf\u00e4cher" },

			{ "VirtualFunctionConfig",      "Virtuelle Funktion - Konfiguration" },

			{ "VirtualFunctionCfgDesc",     "Virtuelle Funktion - Konfiguration" },

			{ "VirtualFunctionEthConfig",   "Virtuelle Funktion - Ethernet-Konfiguration" },

			{ "VirtualFunctionEthCfgDesc",  "Virtuelle Funktion - Ethernet-Konfiguration" },

			{ "PORT_VLAN_ID",               "Port-VLAN-ID" },

			{ "PORT_VLAN_IDDesc",           "Port-VLAN-ID" },

			{ "VirtualFunctionEthVLANConfig",  "Virtuelle Funktion - VLAN-Konfiguration" },

			{ "VirtualFunctionEthVLANCfgDesc", "Virtuelle Funktion - VLAN-Konfiguration" },

			{ "VLAN_ID",                    "VLAN-ID der virtuellen Funktion" },

			{ "VLAN_IDDesc",                "VLAN-ID der virtuellen Funktion" },

			{ "VirtualFunctionEthAltMacAddressConfig",  "Alternative MAC-Adressen der virtuellen Funktion" },

			{ "VirtualFunctionEthAltMacAddressCfgDesc", "Alternative MAC-Adressen der virtuellen Funktion" },

			{ "VirtualFunctionFCConfig",    "Virtuelle Funktion - Fibre Channel-Konfiguration" },

			{ "VirtualFunctionFCCfgDesc",   "Virtuelle Funktion - Fibre Channel-Konfiguration" },

			{ "PortWWN",                    "Port-WWN" },

			{ "PortWWNDesc",                "Port-WWN" },

			{ "NodeWWN",                    "Knoten-WWN" },

			{ "NodeWWNDesc",                "Knoten-WWN" },

			{ "BandwidthPercent",           "Bandbreite in Prozent" },

			{ "BandwidthPercentDesc",       "Bandbreite in Prozent" },

			{ "power_usage_summary",        "Stromverbrauch - Zusammenfassung" },

			{ "power_usage_summary_desc",   "Stromverbrauch - Zusammenfassung" },

			{ "power_usage_summary_type",   "Typ" },

			{ "power_usage_summary_type_desc",  "Typ" },

			{ "power_usage_summary_current_power",      "Aktuelle Leistung in Watt" },

			{ "power_usage_summary_current_power_desc", "Aktuelle Leistung in Watt" },

			{ "EM_SYS_STANDARD_POWER_WATT", "WATT" },

			{ "power_usage_one_min_avg",    "Stromverbrauch im 1-Minuten-Durchschnitt in Watt" },

			{ "power_usage_one_min_avg_desc",  "Stromverbrauch im 1-Minuten-Durchschnitt in Watt" },

			{ "response",  					"Antwort" },

			{ "response_status",  			"Status" },

			{ "EM_SYS_STANDARD_STATUS_NA",  "NA" },

			{ "Capabilities",       "Zielfunktionen" },

			{ "capabilities_type",  "Typ" },

			{ "capabilities_name",  "Name" },

			{ "capabilities_priority",		      "Priorit\u00e4t" },

			{ "capabilities_disable_flag",		  "Deaktivieren" },

			{ "correlation_identifier",			  "Korrelations-ID" },

			{ "correlation_key",			  "Korrelationsschl\u00fcssel" },

			{ "correlation_value",		      "Korrelationswert" },

			{ "credential_type_ssh_creds",    "SSH-Zugangsdaten" },

			{ "ssh_username",                 "Benutzername" },

			{ "ssh_password",                 "Kennwort" },

			{ "ssh_rolename",                 "Rollenname" },

			{ "ssh_rolepass",                 "Rollenkennwort" },

			{ "credential_type_ssh_key_auth_creds",   "Auth-Zugangsdaten f\u00fcr SSH-Schl\u00fcssel" },

			{ "ssh_key_auth_username",        "Benutzername" },

			{ "ssh_key_auth_keyfile",         "SSH-Private-Key-Datei" },

			{ "ssh_key_auth_passphrase",      "Passphrase von SSH-Private Key" },

			{ "ssh_key_auth_rolename",        "Rollenname" },

			{ "ssh_key_auth_rolepass",        "Rollenkennwort" },

			{ "ssh_key_auth_proxyhost",       "Proxyserver-Hostname" },

			{ "ssh_key_auth_proxyport",       "Proxyserver-Port" },

			{ "credential_set_ssh",           "SSH-\u00dcberwachungszugangsdaten" },

			{ "credential_set_admin_ssh",     "SSH-Administrationszugangsdaten" },

			{ "dispatch_url",      "Dispatcher-URL" },

			{ "response_target_status_down",     "{0} ist heruntergefahren" },

			{ "response_target_status_clear",     "{0} ist hochgefahren" },

			{ "Platform_status_health_alertmessage",    "Virtual Platform - SMF-Servicezustand ist {0}" },

			{ "Platform_status_health_alertmessage_clear",    "GEL\u00d6SCHT - Virtual Platform - SMF-Servicezustand ist {0}" }
	};

	/**
	 * ListResourceBundle calls this method to fill its key lookup. It returns the shared static
	 * table itself, not a copy, so any change a caller makes to the array's rows changes the data
	 * for every instance. The lookup built from it is what getString and getObject search. A
	 * missing key falls through to the parent bundle, and if no bundle in the chain has it, a
	 * MissingResourceException is thrown.
	 */
	public Object[][] getContents() {
		// Returning the same array on every call is enough here, because the table is only read
		// while the lookup is built.
		return contents;
	}
}
