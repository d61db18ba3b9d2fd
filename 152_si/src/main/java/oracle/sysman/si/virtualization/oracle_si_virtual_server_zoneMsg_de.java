/*
 * A German message table that a resource-bundle lookup uses to turn keys into display text for
 * Solaris zones, network ports, guest settings, SSH credentials and alert messages. Each row pairs
 * a key with its German string, and placeholders such as {0} are filled in by whoever formats the
 * message. The only logic is inherited: the lookup calls getContents once and builds its key map
 * from the returned rows. Keys missing here fall back to the parent bundle in the resource-bundle
 * chain, if one exists.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * The _de suffix on the class name is what makes ResourceBundle.getBundle pick this class for a
 * German locale when given the base name without the suffix. Renaming the class or moving it out
 * of this package breaks that match, and the lookup then silently falls back to another bundle.
 * ListResourceBundle supplies handleGetObject and getKeys, so this subclass only has to provide
 * the row array.
 */
public class oracle_si_virtual_server_zoneMsg_de extends ListResourceBundle
{
   // Message key/value pairs
   public Object [][] getContents()
   {
      // Returns the shared static array itself rather than a copy. ListResourceBundle reads it
      // once, on the first lookup, and loads every row into a map. On that load a null key or null
      // value throws NullPointerException. If a key appears twice, the later row replaces the
      // earlier one, so only its text is ever returned.
      return contents;
   }

   static final Object [][] contents =
   {
        
	   {
	    "EMAGENT_DEFAULT_MESSAGE",
	    "Der Wert von {0} ist {1}"
	    },
	    {
	      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
	      "Der Wert von {0} f\u00fcr {1} ist {2}"
	    },
	    {
	      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
	      "Alert f\u00FCr {0} wurde zur\u00FCckgesetzt"
	    },
	    {
	      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
	      "Alert f\u00FCr {0} f\u00FCr {1} wurde zur\u00FCckgesetzt"
	    },
	    
      //--------------------- MetricGroup: Zonen -----------------------//
      { "virtual_server_zone","Solaris-Zonen" },
      
      //--------------------- MetricGroup: Network Ports -----------------------//
      { "network_ports_target_component", "Netzwerkports" },
      { "net_port_tc_desc", "Zielkomponenten der Netzwerkports" },
      { "port_id", "Name" },
      { "net_port_tc_portid_desc", "Identit\u00E4t des Ports. Im Ziel eindeutig, ob Switch oder Host" },
      { "EM_SYS_STANDARD_PORT_NA", "NA" },
      { "network_port_address", "Adresse" },
      { "net_port_tc_physaddr_desc", "Die Adresse des Ports. Bei Ethernet - MAC-Adresse, InfiniBand - GUID" },
      { "EM_SYS_STANDARD_PROPERTY_NA", "NA" },
      { "port_phys_addr", "Portadresse" },
      { "net_port_tc_port_physaddr_desc", "Die physische Adresse des Ports" },
      { "network_port_number", "Portnummer/ID" },
      { "net_port_ext_portno_desc", "Die Portnummer" },
      { "peer_phys_addr", "Peeradresse" },
      { "net_port_tc_peer_physaddr_desc", "Die physische Adresse des Peerports" },
      { "peer_port_addr", "Peerportadresse" },
      { "net_port_tc_peer_addr_desc", "Die Portadresse des Peerports" },
      { "peer_port_number", "Peerportnummer" },
      { "net_port_tc_peer_portno_desc", "Die Portnummer des Peerports" },
      { "peer_port_type", "Peerporttyp" },
      { "net_port_tc_lnk_recv_desc", "Peerporttyp" },
      { "EM_SYS_STANDARD_ENUM_NA", "NA" },
      { "port_description", "Beschreibung" },
      { "net_port_tc_desc_desc", "Die Beschreibung des Ports (falls vorhanden)" },
      { "device_path", "Ger\u00E4tepfad" },
      { "net_port_tc_dev_path_desc", "Der Ger\u00E4tepfad des Ports" },
      { "device_id", "Ger\u00E4te-ID" },
      { "net_port_tc_devid_desc", "Die Portger\u00E4te-ID des Ports." },
      { "port_location", "Standort" },
      { "net_port_tc_location_desc", "Der Standort des Ports." },
      { "port_media", "Medientyp" },
      { "net_port_tc_media_desc", "Portmedientyp." },
      { "port_type", "Porttyp" },
      { "net_port_tc_type_desc", "Der Porttyp." },
      { "is_management", "Managementport?" },
      { "net_port_tc_is_mgmt_desc", "Gibt an, ob dies ein Managementport ist" },
      { "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN" },
      { "controller_id", "Containerger\u00E4te-ID" },
      { "net_port_tc_ctlr_id_desc", "Die Portcontroller-ID" },
      { "port_role", "Rolle (physisch/logisch)" },
      { "net_port_tc_role", "Die Rolle des Ports" },
      { "serial_number", "Seriennummer" },
      { "net_port_tc_serial_desc", "Seriennummer des Ports" },
      
      //--------------------- MetricGroup: Network Ports Extended Info -----------------------//
      { "extended_network_port_group", "Netzwerkports - Erweiterte Informationen" },
      { "net_port_ext_desc", "Erweiterte Portinformationen." },
      { "net_port_ext_portid_desc", "ID f\u00FCr den Port. Im Ziel eindeutig, ob Switch oder Host" },
      { "EM_SYS_STANDARD_NAME_NA", "NA" },
      { "network_port_version", "Portversion" },
      { "net_port_ext_version_desc", "Die Portversion" },
      { "network_port_local_ip_address", "Lokale IP-Adresse" },
      { "net_port_ext_lcl_ipaddr_desc", "Die mit dem lokalen Port verkn\u00FCpfte IP-Adresse" },
      { "network_port_local_subnetmask", "Lokale Subnetzmaske" },
      { "net_port_ext_lcl_mask_desc", "Die mit dem lokalen Port verkn\u00FCpfte Subnetzmaske" },
      { "network_port_remote_ip_address", "Remote-IP-Adresse" },
      { "net_port_ext_rmt_ipaddr_desc", "Die mit dem Remote-Port verkn\u00FCpfte IP-Adresse." },
      { "network_port_peer_port_number", "Peerportnummer" },
      { "net_port_ext_peer_portno_desc", "Die Portnummer des verbundenen Peers." },
      { "network_port_local_dns", "Lokaler DNS" },
      { "net_port_ext_lcl_dns_desc", "Der DNS-Name des Assets, das mit dem lokalen Port verkn\u00FCpft ist." },
      { "network_port_remote_dns", "Remote-DNS" },
      { "net_port_ext_rmt_dns_desc", "Der DNS-Name des Assets, das mit dem Remote-Port verkn\u00FCpft ist." },
      { "connector_type", "Connector-Typ" },
      { "net_port_ext_conn_type_desc", "Der Port-Connector-Typ" },
      { "connector_id", "Connector-ID" },
      { "net_port_ext_conn_id_desc", "Die Port-Connector-ID" },
      { "connector_pos", "Connector-Position" },
      { "net_port_ext_conn_pos_desc", "Die Port-Connector-Position" },
      { "connector_desc", "Connector-Beschreibung" },
      { "net_port_ext_conn_desc", "Die Port-Connector-Beschreibung" },
      
     //--------------------- MetricGroup: Network Ports Performance -----------------------//
      { "network_port_performance", "Netzwerkports - Performance" },
      { "net_port_prf_desc", "Performance f\u00FCr die Netzwerkports" },
      { "net_port_prf_portid_desc", "ID f\u00FCr den Port. Im Ziel eindeutig, ob Switch oder Host" },
      { "network_port_in_discard", "Verworfene Pakete" },
      { "net_port_prf_disc_desc", "Anzahl verworfene Pakete" },
      { "EM_SYS_STANDARD_COUNT_NA", "NA" },
      { "network_port_in_errors", "Eingehende Fehler" },
      { "net_port_prf_inerrs_desc", "Anzahl eingehende Fehler" },
      { "network_port_in_octets", "Eingehende Oktette" },
      { "net_port_prf_inocts_desc", "Anzahl eingehende Oktette" },
      { "network_port_in_nucast", "Eingehende Multicast-Pakete" },
      { "net_port_prf_in_nucast_desc", "Anzahl eingehende Nicht-Unicast-Pakete" },
      { "network_port_in_ucast", "Eingehende Unicast-Pakete" },
      { "net_port_prf_in_ucast_desc", "Anzahl eingehende Unicast-Pakete" },
      { "network_port_in_unknow_proto", "Eingehendes unbekanntes Protokoll" },
      { "net_port_prf_in_unknown_desc", "Anzahl eingehende Fehler wegen unbekanntem Protokoll" },
      { "network_port_in_octet_rate", "Eingehende Oktettrate" },
      { "net_port_prf_in_rate_desc", "Gesamtrate eingehende Oktette" },
      { "EM_SYS_STANDARD_RATE_BPS", "BPS" },
      { "network_port_out_discard", "Ausgehende Verwerfungen" },
      { "net_port_prf_out_disc_desc", "Anzahl ausgehende Verwerfungen" },
      { "network_port_out_error", "Ausgehende Fehler" },
      { "net_port_prf_outerrs_desc", "Anzahl ausgehende Fehler" },
      { "network_port_out_octets", "Ausgehende Oktette" },
      { "net_port_prf_outocts_desc", "Anzahl ausgehende Oktette" },
      { "network_port_out_nucast_packets", "Ausgehende Multicast-Pakete" },
      { "net_port_prf_out_nucast_desc", "Anzahl ausgehende Nicht-Unicast-Pakete" },
      { "network_port_out_ucast_packets", "Ausgehende Unicast-Pakete" },
      { "net_port_prf_out_ucast_desc", "Anzahl ausgehende Unicast-Pakete" },
      { "network_port_out_octets_rate", "Ausgehende Oktettrate" },
      { "net_port_prf_out_rate_desc", "Gesamtrate ausgehende Oktette" },
      { "network_port_total_octets", "Gesamtrate Oktette" },
      { "net_port_prf_tot_rate_desc", "Gesamtrate Oktette (eingehend, ausgehend)" },
      { "network_port_oper_status", "Betriebsstatus" },
      { "net_port_prf_opstat_desc", "Betriebsstatus des Ports. UNKNOWN, UP, DOWN, TESTING, UNCONNECTED usw." },
      { "EM_SYS_STANDARD_STATUS_NA", "NA" },
      { "port_status_down", "Port ist heruntergefahren" },
      { "port_status_down_desc", "Der Port hat in den Status DOWN gewechselt" },
      { "administrative_state", "Admin-Status" },
      { "net_port_prf_adm_state_desc", "Administrativer Status. UP, DOWN, TESTING usw." },
      { "network_port_speed", "Geschwindigkeit" },
      { "net_port_prf_spd_desc", "Tats\u00E4chliche Geschwindigkeit des Ports" },
      { "network_port_speed_units", "Geschwindigkeitseinheiten" },
      { "net_port_prf_spd_unit_desc", "Die Geschwindigkeitseinheit. Bit/s, KBit/s, MBit/s, GBit/s, TBit/s usw." },
      { "network_port_mtu", "MTU" },
      { "net_port_prf_mtu_desc", "Tats\u00E4chliche physische MTU" },
      { "network_port_mode", "Duplex-Modus" },
      { "net_port_prf_mode_desc", "Tats\u00E4chlicher Modus f\u00FCr den Port. Voll oder Halb" },
      { "network_port_partition_keys", "Partitionsschl\u00FCssel" },
      { "net_port_prf_pkeys_desc", "Liste der Pkeys, zu denen dieser Port geh\u00F6rt" },
      { "network_port_vlan_ids", "vLAN-IDs" },
      { "net_port_prf_vids_desc", "Liste der VlanIds, zu denen dieser Port geh\u00F6rt" },
      
      //--------------------- MetricGroup: Config -----------------------//
      // config group
      { "config","Gastkonfiguration" },
      { "VirtConfigDesc","Gastkonfiguration" },
      { "VirtualizationType","Virtualisierungstyp" },
      { "VirtualizationTypeDesc","Virtualisierungstyp" },
      { "VirtualizationMode","Virtualisierungsmodus" },
      { "VirtualizationModeDesc","Virtualisierungsmodus" },

      // Guest
      { "GuestUUID","Gast-UUID" },
      { "GuestUUIDDesc","Gast-UUID" },
      { "GuestName","Gastname" },
      { "GuestNameDesc","Gastname" },
      { "IsVirtualPlatformManager","Ist Manager von Virtual Platform" },
      { "IsVirtualPlatformManagerDesc","Ist Manager von Virtual Platform" },
      { "IsAutoBoot","Wird Gast automatisch gestartet" },
 	  { "IsAutoBootDesc","Wird Gast automatisch gestartet" },
 	  { "guest_types_config","Gasttypen - Konfiguration" },
      { "GuestTypesCfgDesc","Gasttypen - Konfiguration" },
      { "GuestType","Gasttyp" },
      { "GuestTypeDesc","Gasttyp" },
      { "VirtState","Gaststatus" },
      { "VirtStateDesc","Gaststatus" },
      { "VsState","Status" },
      { "VsStateDesc","Status" },
      { "VsFlags","Flags" },
      { "VsFlagsDesc","Flags" },
      
      // PROM variable config
      { "PromVariablesConfig","EPROM-Variablen" },
      { "PromVariablesCfgDesc","EPROM-Variablen" },
      { "PromVarName","Schl\u00FCssel" },
      { "PromVarNameDesc","Schl\u00FCssel" },
      { "PromVarValue","Wert" },
      { "PromVarValueDesc","Wert" },

      // data
      { "CPUUsage","CPU-Auslastung" },
      { "CPUUsageDesc","CPU-Auslastung" },
      { "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE" },

      { "MemoryUsage","Speicherauslastung" },
      { "MemoryUsageDesc","Speicherauslastung" },
      { "PhysicalMemory","Physische Speicherauslastung" },
      { "PhysicalMemoryDesc","Physische Speicherauslastung" },
      { "VirtualMemory","Virtuelle Speicherauslastung" },
      { "VirtualMemoryDesc","Virtuelle Speicherauslastung" },
      { "LockedMemory","Auslastung des gesperrten Speichers" },
      { "LockedMemoryDesc","Auslastung des gesperrten Speichers" },
      
      { "UpTime","Betriebszeit" },
      { "UpTimeDesc","Betriebszeit" },
      { "VsUpTime","Betriebszeit" },
      { "VsUpTimeDesc","Betriebszeit" },
      { "EM_SYS_STANDARD_TIME_SEC", "SECOND" },

      
      { "VServerSynchro","Virtuelle Serversynchronisierung" },
      { "VServerSyncDesc","Virtuelle Serversynchronisierung" },
      { "IsVsSyncRequired","Angabe, ob virtuelle Serversynchronisierung erforderlich ist" },
      { "IsVsSyncRequiredDesc","Angabe, ob virtuelle Serversynchronisierung erforderlich ist" },

      
      // OS Container
      { "virtosconfig","Containergast - Konfiguration" },
      { "VirtOSContainerCfgDesc","Containergast - Konfiguration" },
      { "FilesystemPath","Dateisystempfad" },
      { "FilesystemPathDesc","Dateisystempfad" },
      { "AutoShutdownAction","Aktion beim Herunterfahren von Virtual Platform" },
      { "AutoShutdownActionDesc","Aktion beim Herunterfahren von Virtual Platform" },
      { "BootArgs","Bootargumente" },
      { "BootArgsDesc","Bootargumente" },
      { "EM_SYS_STANDARD_PARAMETER_NA", "NA" },
      { "HostID","Host-ID" },
      { "HostIDDesc","Host-ID" },
      { "IPType","IP-Konfigurationstyp" },
      { "IPTypeDesc","IP-Konfigurationstyp" },
      { "ReadOnlyPolicy","Schreibschutz-Policy des Dateisystems" },
      { "ReadOnlyPolicyDesc","Schreibschutz-Policy des Dateisystems" },
      { "Memory_CapPhysicalMB","Obergrenze des physischen Speichers (MB)" },
      { "Memory_CapPhysicalMBDesc","Obergrenze des physischen Speichers (MB)" },
      { "EM_SYS_STANDARD_DATASIZE_MB", "MB" },
      { "Memory_CapVirtualMB","Obergrenze des virtuellen Speichers (MB)" },
      { "Memory_CapVirtualMBDesc","Obergrenze des virtuellen Speichers (MB)" },
      { "Memory_CapLockedMB","Obergrenze des gesperrten Speichers (MB)" },
      { "Memory_CapLockedMBDesc","Obergrenze des gesperrten Speichers (MB)" },
      { "VCPU_CapPercentage","Begrenzter Prozentsatz einer CPU" },
      { "VCPU_CapPercentageDesc","Begrenzter Prozentsatz einer CPU" },
      { "EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE" },

      { "Scheduling_Class","Scheduler-Klasse" },
      { "Scheduling_ClassDesc","Scheduler-Klasse" },
      { "Scheduling_CPUShares","CPU-Shares" },
      { "Scheduling_CPUSharesDesc","CPU-Shares" },
      { "Scheduling_MinDedicatedCPUs","Mindestanzahl dedizierte CPUs" },
      { "Scheduling_MinDedicatedCPUsDesc","Mindestanzahl dedizierte CPUs" },
      { "Scheduling_MaxDedicatedCPUs","H\u00F6chstanzahl dedizierte CPUs" },
      { "Scheduling_MaxDedicatedCPUsDesc","H\u00F6chstanzahl dedizierte CPUs" },
      { "Scheduling_CPUImportance","CPU-Wichtigkeit" },
      { "Scheduling_CPUImportanceDesc","CPU-Wichtigkeit" },
      { "ResourcePoolName","Ressourcenpoolname" },
      { "ResourcePoolNameDesc","Ressourcenpoolname" },
      { "SuspendImagePath","Bildpfad unterbrechen" },
      { "SuspendImagePathDesc","Bildpfad unterbrechen" },
      { "SuspendImageStorageURI","Bildspeicher-URI unterbrechen" },

      { "SuspendImageStorageURIDesc","Bildspeicher-URI unterbrechen" },
      { "EM_SYS_STANDARD_URL_NA", "NA" },

      { "Tenant","Name des virtuellen Switch-Mandanten" },
      { "TenantDesc","Name des virtuellen Switch-Mandanten" },
      { "MinVirtualCPUCount","Mindestanzahl virtuelle CPUs" },
      { "MaxVirtualCPUs","H\u00F6chstanzahl virtuelle CPUs" },
      { "MaxVirtualCPUsDesc","H\u00F6chstanzahl virtuelle CPUs" },

      // Dedicated CPUs, cores and sockets
      { "VirtOSContainerDedicatedCPUIDsConfig","Dedizierte CPU - ID" },
      { "VirtOSContainerDedicatedCPUIDsCfgDesc","Dedizierte CPU - ID" },
      { "CPU_ID","CPU ID" },
      { "CPU_IDDesc","CPU ID" },
      { "VirtOSContainerDedicatedCoreIDsConfig","Dedizierter CPU-Core - ID" },
      { "VirtOSContainerDedicatedCoreIDsCfgDesc","Dedizierter CPU-Core - ID" },
      { "CORE_ID","CPU-Core-ID" },

      { "CORE_IDDesc","CPU-Core-ID" },
      { "VirtOSContainerDedicatedSocketIDsConfig","Dediziertes Socket - ID" },
      { "VirtOSContainerDedicatedSocketIDsCfgDesc","Dediziertes Socket - ID" },
      { "SOCKET_ID","Socket-ID" },
      { "SOCKET_IDDesc","Socket-ID" },

      // Resource Controls
      { "VirtOSContainerResourceControlsConfig","Ressourcenzuordnung/-einschr\u00E4nkungen" },
      { "VirtOSContainerResourceControlsCfgDesc","Ressourcenzuweisung und -einschr\u00E4nkungen" },
      { "ResourceControlName","Ressourcensteuerung - Name" },
      { "ResourceControlNameDesc","Ressourcensteuerung - Name" },
      { "ResourceControlType","Ressourcensteuerung - Typ" },
      { "ResourceControlTypeDesc","Ressourcensteuerung - Typ" },
      { "ResourceControlValue","Ressourcensteuerung - Wert" },
      { "ResourceControlValueDesc","Ressourcensteuerung - Wert" },
      { "ResourceControlAction","Ressourcensteuerung - Aktion" },
      { "ResourceControlActionDesc","Ressourcensteuerung - Aktion" },


      // Devices
      { "VirtDevices","In der Konfiguration angegebene Ger\u00E4te" },
      { "VirtOSContainerDevicesCfgDesc","In der Konfiguration angegebene Ger\u00E4te" },
      { "Name","Name" },
      { "NameDesc","Name" },
      { "AllowPartition","Ist Partitionierung aktiviert" },
      { "AllowPartitionDesc","Ist Partitionierung aktiviert" },
      { "AllowRawIO","Sind SCSI-RAW-Befehle zul\u00E4ssig" },
      { "AllowRawIODesc","Sind SCSI-RAW-Befehle zul\u00E4ssig" },
      { "BootPriority","Bootpriorit\u00E4t" },
      { "BootPriorityDesc","Bootpriorit\u00E4t" },
      { "DeviceID","Ger\u00E4te-ID" },
      { "DeviceIDDesc","Ger\u00E4te-ID" },

      // Admins
      { "VirtOSContainerAdminConfig","Administratoren" },
      { "VirtOSContainerAdminCfgDesc","Administratoren" },
      { "UserName","Benutzername" },
      { "UserNameDesc","Benutzername" },

      // Authorizations
      { "VirtOSContainerAuthorizationConfig","Delegierte Autorisierungen" },
      { "VirtOSContainerAuthorizationCfgDesc","Delegierte Autorisierungen" },
      { "Authorization","Autorisierung" },
      { "AuthorizationDesc","Autorisierung" },

      // Attributes
      { "VirtOSContainerAttributeConfig","Konfigurierte Attribute" },
      { "VirtOSContainerAttributeCfgDesc","Konfigurierte Attribute" },
      { "Type","Typ" },
      { "TypeDesc","Typ des Attributs" },
      { "Value","Wert" },
      { "ValueDesc","Wert des Attributs" },

      // Datasets
      { "VirtOSContainerDatasets","Konfigurierte Datasets" },
      { "VirtOSContainerDatasetsDesc","Konfigurierte Datasets" },
      { "Alias","Alias" },
      { "AliasDesc","Alias" },

      // Filesystems
      { "VirtOSContainerFilesystems","Konfigurierte Dateisysteme" },
      { "VirtOSContainerFilesystemsDesc","Konfigurierte Dateisysteme" },
      { "Special","Speziellen Ger\u00E4tenamen blockieren" },
      { "SpecialDesc","Speziellen Ger\u00E4tenamen blockieren" },
      { "RawDevice","Raw Device" },
      { "RawDeviceDesc","Raw Device" },
      { "FileSystemType","Dateisystemtyp" },
      { "FileSystemTypeDesc","Dateisystemtyp" },
      { "MountOptions","Mountoptionen" },
      { "MountOptionsDesc","Mountoptionen" },

      // Allowed Filesystem Types
      { "VirtOSContainerFSTypeAllowedConfig","Dateisystemtypen, f\u00FCr die Mount zul\u00E4ssig ist" },
      { "VirtOSContainerFSTypeAllowedCfgDesc","Dateisystemtypen, f\u00FCr die Mount zul\u00E4ssig ist" },

      // Privileges
      { "VirtOSContainerPrivilegeConfig","Berechtigungen" },
      { "VirtOSContainerPrivilegeCfgDesc","Berechtigungen" },
      { "Privilege","Berechtigung" },
      { "PrivilegeDesc","Berechtigung" },

/////////////// Network Interfaces //////////////////////////////////////////////
      { "VirtOSContainerNetworkPortsConfig","Konfigurierte Netzwerkports" },
      { "VirtOSContainerNetworkPortsCfgDesc","Konfigurierte Netzwerkports" },
      { "NetworkPortID","Netzwerkport-ID" },
      { "IsVNICCreationAutomatic","Wird VNIC automatisch erstellt" },


      // Network Interface: Exclusive IP stack
      { "Address","IP-Adresse oder Hostname" },
      { "AddressDesc","IP-Adresse oder Hostname" },
      { "NetworkInterfaceName","Name der Netzwerkschnittstelle" },
      { "IsAllowedAddressConfigured","Ist zul\u00E4ssige Adresse konfiguriert" },
      { "IsAllowedAddressConfiguredDesc","Ist zul\u00E4ssige Adresse konfiguriert" },
      { "DefaultRouter","Standardrouter " },
      { "DefaultRouterDesc","Standardrouter " },

      // For Auto Created VNICS
      { "LinkName","Automatisch erstellter VNIC-Name" },
      { "LinkNameDesc","Automatisch erstellter VNIC-Name" },
      { "LowerLink","Zur Erstellung von VNIC verwendeter Link" },
      { "LowerLinkDesc","Zur Erstellung von VNIC verwendeter Link" },
      { "MACAddress","MAC-Adresse" },
      { "MACAddressDesc","MAC-Adresse" },
      { "AutoMACAddress","Automatische MAC-Adresse" },
      { "AutoMACAddressDesc","Automatische MAC-Adresse" },
      { "MacPrefix","MAC-Adresspr\u00E4fix" },
      { "MacPrefixDesc","MAC-Adresspr\u00E4fix" },
      { "MacSlot","ID des MAC-Adressplatzes" },
      { "MacSlotDesc","ID des MAC-Adressplatzes" },
      { "MTU","Maximum Transmission Unit " },
      { "MTUDesc","Maximum Transmission Unit " },
      { "EM_SYS_STANDARD_DATASIZE_BYTE", "Byte" },
      { "FullDuplexBW","Vollduplex-Bandbreite" },
      { "FullDuplexBWDesc","Vollduplex-Bandbreite" },
      { "EM_SYS_STANDARD_RATE_MBPS", "MBPS" },
      { "Priority","Priorit\u00E4t" },
      { "PriorityDesc","Priorit\u00E4t" },
      { "VLAN_ID","VLAN ID" },
      { "VLAN_IDDesc","VLAN ID" },
      { "VSITypeID","Virtuelle Stationsinstanz - Typ-ID" },
      { "VSITypeIDDesc","Virtuelle Stationsinstanz - Typ-ID" },
      { "VSIVersion","Virtuelle Stationsinstanz - Version" },
      { "VSIVersionDesc","Virtuelle Stationsinstanz - Version" },
      { "VSIMgrID","Virtuelle Stationsinstanz - Manager-ID" },
      { "VSIMgrIDDesc","Virtuelle Stationsinstanz - Manager-ID" },

      // Performance Tuning
      { "ReceiveFanoutThreads","Anzahl empfangsseitige Fan-out-Threads" },
      { "ReceiveFanoutThreadsDesc","Anzahl empfangsseitige Fan-out-Threads" },
      { "ReceiveRings","Empfangsringe" },
      { "ReceiveRingsDesc","Empfangsringe" },
      { "TransmitRings","\u00DCbertragungsringe" },
      { "TransmitRingsDesc","\u00DCbertragungsringe" },

      // InfiniBand
      { "IBPartionKey","InfiniBand-Partitionsschl\u00FCssel" },
      { "IBPartionKeyDesc","InfiniBand-Partitionsschl\u00FCssel" },
      { "LinkMode","InfiniBand-Linkmodus" },
      { "LinkModeDesc","InfiniBand-Linkmodus" },

      // ETS (Enhanced Transmission Selection)
      { "ETSBandwitdh","ETS-Bandbreite" },
      { "ETSBandwitdhDesc","ETS-Bandbreite" },
      { "COSPriority","Serviceklassenpriorit\u00E4t" },
      { "COSPriorityDesc","Serviceklassenpriorit\u00E4t" },

      // VirtualSwitchPort
      { "EVSName","Virtueller Switch - Name" },
      { "EVSNameDesc","Elastic Virtual Switch - Name" },
      { "EVSPort","Virtueller Switch - Port" },
      { "EVSPortDesc","Elastic Virtual Switch - Port" },
      { "VirtOSContainerAllowedAddressConfig","In Netzwerkport zul\u00E4ssige Adressen" },
      { "VirtOSContainerAllowedAddressCfgDesc","In Netzwerkport zul\u00E4ssige Adressen" },
      { "NetworkPortIDDesc","Netzwerkport-ID" },
      { "AllowedAddress","Zul\u00E4ssige Adresse" },
      { "AllowedAddressDesc","Zul\u00E4ssige Adresse" },
      { "VirtOSContainerAllowedDHCPClientIDConfig","Zul\u00E4ssige DHCP-Client-ID" },
      { "VirtOSContainerAllowedDHCPClientIDCfgDesc","Zul\u00E4ssige DHCP-Client-ID" },
      { "AllowedDHCPClientID","Zul\u00E4ssige DHCP-Client-ID" },
      { "AllowedDHCPClientIDDesc","Zul\u00E4ssige DHCP-Client-ID" },
      { "VirtOSContainerLinkProtectionConfig","Linkschutz" },
      { "VirtOSContainerLinkProtectionCfgDesc","Linkschutz" },
      { "LinkProtection","Linkschutz" },
      { "LinkProtectionDesc","Linkschutz" },


      // Alternate MAC Address
      { "VirtOSContainerAlternateMacAddressConfig","Alternative MAC-Adressen f\u00FCr Netzwerkport" },
      { "VirtOSContainerAlternateMacAddressCfgDesc","Alternative MAC-Adressen f\u00FCr Netzwerkport" },
      { "MAC_ID","MAC-Adressen-ID" },
      { "MAC_IDDesc","MAC-Adressen-ID" },

      // Storage Definitions
      { "VirtOSContainerRootStoragePoolConfig","Root-Speicherpool" },
      { "VirtOSContainerRootStoragePoolCfgDesc","Root-Speicherpool" },
      { "StorageSize","Speichergr\u00F6\u00DFe (MB)" },
      { "StorageSizeDesc","Speichergr\u00F6\u00DFe (MB)" },
      { "VirtOSContainerRootStoragePoolURIConfig","Speicherger\u00E4te in Root-Pool" },
      { "VirtOSContainerRootStoragePoolURICfgDesc","Speicherger\u00E4te in Root-Pool" },
      { "StorageDeviceURI","Speicher-URI" },
      { "StorageDeviceURIDesc","Speicher-URI" },
      { "VirtOSContainerStoragePoolConfig","Delegierte Speicherpools" },
      { "VirtOSContainerStoragePoolCfgDesc","Delegierte Speicherpools" },
      { "StoragePoolName","Speicherpoolname" },
      { "StoragePoolNameDesc","Speicherpoolname" },
      { "StorageSizeMB","Speichergr\u00F6\u00DFe (MB)" },
      { "StorageSizeMBDesc","Speichergr\u00F6\u00DFe (MB)" },
      { "VirtOSContainerStoragePoolURIConfig","Speicherger\u00E4te in Speicherpool" },
      { "VirtOSContainerStoragePoolURICfgDesc","Speicherger\u00E4te in Speicherpool" },

      // Capped memory
      { "VirtOSContainerCappedMemoryUsage", "Begrenzte Speicherbelegung" },
      { "VirtOSContainerCappedMemoryUsageDesc","Begrenzte Speicherbelegung in Prozent" },

      //--------------------- MetricGroup: Config -----------------------//
      // Domain Config

      { "virtdomainconfig","Gastkonfiguration f\u00FCr Domaintyp" },
      { "VirtDomainCfgDesc","Gastkonfiguration f\u00FCr Domaintyp" },
      { "vCPUCount","Anzahl zugewiesene vCPUs" },
      { "vCPUCountDesc","Anzahl zugewiesene vCPUs" },
      { "CPUCoreCount","Anzahl vollst\u00E4ndige CPU-Cores" },
      { "CPUCoreCountDesc","Anzahl vollst\u00E4ndige CPU-Cores" },
      { "MaxCPUCoreCount","Maximale Anzahl CPU-Cores" },
      { "MaxCPUCoreCountDesc","Maximale Anzahl CPU-Cores" },
      { "MemoryAllocMB","Zugewiesener Speicher (MB)" },
      { "MemoryAllocMBDesc","Zugewiesener Speicher (MB)" },
      { "MaxMemoryAllocMB","Maximal zugewiesener Speicher (MB)" },
      { "MaxMemoryAllocMBDesc","Maximal zugewiesener Speicher (MB)" },
      { "CpuArch","CPU-Architektur" },
      { "CpuArchDesc","CPU-Architektur" },
      { "IsPhysicalCore","Physische Cores zugewiesen?" },
      { "IsPhysicalCoreDesc","True, wenn physische Cores zugewiesen sind" },
      { "IsPhysicalMemory","Physischer Speicher zugewiesen?" },
      { "IsPhysicalMemoryDesc","True, wenn physischer Speicher zugewiesen ist" },
      { "FailurePolicy","Fehler-Policy" },
      { "FailurePolicyDesc","Fehler-Policy" },
      { "MasterDomains","Liste der Masterdomains" },
      { "MasterDomainsDesc","Liste der Masterdomains" },

      // Guest Core CPU
      { "GuestCoreConfig","Core-CPU-Konfiguration" },
      { "GuestCoreCfgDesc","Core-CPU-Konfiguration" },
      { "CoreID","Core-ID" },
      { "CoreIDDesc","Core-ID" },
      { "IsCorePined","Ist Core gepinnt" },
      { "IsCorePinedDesc","Ist Core gepinnt" },
      { "IsCoreOwner","Ist Coreeigent\u00FCmer" },
      { "IsCoreOwnerDesc","Ist Coreeigent\u00FCmer" },

      // Guest Core VCPU
      { "GuestVcpuConfig","Virtuelle CPU-Konfiguration" },
      { "GuestVcpuCfgDesc","Virtuelle CPU-Konfiguration" },
      { "PROCESSOR_ID","Prozessor-ID" },
      { "PROCESSOR_IDDesc","Prozessor-ID" },
      { "VCPU_ID","Virtuelle CPU-ID" },
      { "VCPU_IDDesc","Virtuelle CPU-ID" },

      // data collection
      // Guest Core CPU
      { "GuestCoreUsage","Core-CPU-Auslastung" },
      { "GuestCoreUsageDesc","Core-CPU-Auslastung" },
    
      // Guest Core vCPU
      { "NormUtil","Normalisierte Auslastung" },
      { "NormUtilDesc","Normalisierte Auslastung" },
      { "GuestVcpuUsage","Virtuelle CPU-Auslastung" },
      { "GuestVcpuUsageDesc","Virtuelle CPU-Auslastung" },
      { "response","Antwort" },
      { "response_status","Status" },
      { "Capabilities", "Zielfunktionen" },
      { "capabilities_type", "Typ" },
      { "capabilities_name", "Name" },
      { "capabilities_priority", "Priorit\u00E4t" },
      { "capabilities_disable_flag", "Deaktivieren" },
      { "correlation_identifier", "Korrelations-ID" },
      { "correlation_key", "Korrelationsschl\u00FCssel" },
      { "correlation_value", "Korrelationswert" },
      
      { "credential_type_ssh_creds", "SSH-Zugangsdaten" },
      { "ssh_username", "Benutzername" },
      { "ssh_password", "Kennwort" },
      { "ssh_rolename", "Rollenname" },
      { "ssh_rolepass", "Rollenkennwort" },
      { "credential_type_ssh_key_auth_creds", "Auth-Zugangsdaten f\u00FCr SSH-Schl\u00FCssel" },
      { "ssh_key_auth_username", "Benutzername" },
      { "ssh_key_auth_keyfile", "SSH-Private-Key-Datei" },
      { "ssh_key_auth_passphrase", "Passphrase von SSH-Private Key" },
      { "ssh_key_auth_rolename", "Rollenname" },
      { "ssh_key_auth_rolepass", "Rollenkennwort" },
      { "ssh_key_auth_proxyhost", "Proxyserver-Hostname" },
      { "ssh_key_auth_proxyport", "Proxyserver-Port" },
      { "credential_set_ssh", "SSH-\u00DCberwachungszugangsdaten" },
      { "credential_set_admin_ssh", "SSH-Administrationszugangsdaten" },
      
      // response metric
      { "dispatch_url", "Dispatcher-URL" },
      { "virtual_server_identifier", "Virtual Server-ID" },

      // target status
      { "response_target_status_down", "{0} ist heruntergefahren" },
      { "response_target_status_clear", "{0} ist hochgefahren" },
      // Network Ports
      { "port_down", "Der Status von Port {0} hat von {2} zu {1} gewechselt." },
      { "port_back_up", "Der Status von Port {0} wurde auf {1} zur\u00FCckgesetzt." },


      //------------------------ Metrics Alarms Messages --------------------------------------//
      
      { "virtual_server_cpu_usage_cond",
        "CPU-Auslastung ist {0}%, Schwellenwert f\u00FCr Warnung ({1}) oder kritischen Fehler ({2}) \u00FCberschritten"
      },
      { "virtual_server_cpu_usage_cond_clear",
        "CPU-Auslastung ist {0} %, unterhalb des Schwellenwertes f\u00FCr Warnungen ({1}) und kritische Fehler ({2})"
      },
      { "virtual_server_physical_memory_usage_cond",
        "Physische Speicherauslastung ist {0} %, Schwellenwert f\u00FCr Warnungen ({1}) oder kritische Fehler ({2}) \u00FCberschritten"
      },
      { "virtual_server_physical_memory_usage_cond_clear",
        "Physischer Speicher ist {0} %, unterhalb des Schwellenwertes f\u00FCr Warnungen ({1}) und kritische Fehler ({2})"
      },
      { "virtual_server_virtual_memory_usage_cond",
        "Virtuelle Speicherauslastung ist {0} %, Schwellenwert f\u00FCr Warnungen ({1}) oder kritische Fehler ({2}) \u00FCberschritten"
      },
      { "virtual_server_virtual_memory_usage_cond_clear",
        "Virtueller Speicher ist {0} %, unterhalb des Schwellenwertes f\u00FCr Warnungen ({1}) und kritische Fehler ({2})"
      },

      // Capped Metrics Conditions
      { "virtual_server_capped_physical_memory_usage_cond",
        "Begrenzte physische Speicherauslastung betr\u00E4gt {0} % und hat den Warnungs- oder kritischen Schwellenwert ({1} bzw. {2}) \u00FCberschritten"
      },
      { "virtual_server_capped_physical_memory_usage_cond_clear",
        "Begrenzter physischer Speicher betr\u00E4gt {0} % und ist unter den Warnungs- und kritischen Schwellenwert ({1} bzw. {2}) gefallen"
      },
      { "virtual_server_capped_virtual_memory_usage_cond",
        "Begrenzte virtuelle Speicherauslastung betr\u00E4gt {0} % und hat den Warnungs- oder kritischen Schwellenwert ({1} bzw. {2}) \u00FCberschritten"
      },
      { "virtual_server_capped_virtual_memory_usage_cond_clear",
        "Begrenzter virtueller Speicher betr\u00E4gt {0} % und ist unter den Warnungs- und kritischen Schwellenwert ({1} bzw. {2}) gefallen"
      },
      { "virtual_server_capped_locked_memory_usage_cond",
        "Begrenzte gesperrte Speicherauslastung betr\u00E4gt {0} % und hat den Warnungs- oder kritischen Schwellenwert ({1} bzw. {2}) \u00FCberschritten"
      },
      { "virtual_server_capped_locked_memory_usage_cond_clear",
        "Begrenzter gesperrter Speicher betr\u00E4gt {0} % und ist unter den Warnungs- und kritischen Schwellenwert ({1} bzw. {2}) gefallen"
      },

             
    };




}
