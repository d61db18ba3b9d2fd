/*
 * Supplies Italian text for a Java resource bundle: each key maps to a label, a description, a
 * unit word or a message pattern. The table is the only state. It is handed to the standard
 * ListResourceBundle machinery through getContents, which builds its key lookup from it. Lookups
 * that use the Italian locale and this bundle's base name reach this class because of the "_it"
 * suffix on the class name. Keys not found here are looked up in the parent bundle, the one
 * without a locale suffix. Entries with numbered placeholders are meant to be filled in with
 * java.text.MessageFormat after the lookup.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * Every value is a String, so callers can read it with getString as well as getObject. The class
 * holds no instance state, so every instance serves the same static table. To add or change a
 * translation, edit the table only; no lookup code needs to change. A key missing here, and also
 * missing from every parent bundle, makes getString throw MissingResourceException rather than
 * return null.
 */
public class oracle_si_virtual_server_zone_radMsg_it extends ListResourceBundle
{
  static final Object[][] contents = 
  {
    {"EMAGENT_DEFAULT_MESSAGE","Il valore di {0} è {1}"},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","Il valore di {0} per {1} è {2}"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","L''alert per {0} è stato cancellato"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","L''alert per {0} per {1} è stato cancellato"},
    
    {"virtual_server_zone_rad", "Punto di accesso RAD a zona Solaris"},
    {"network_ports_target_component", "Porte di rete"},
    
    {"net_port_tc_desc", "Componenti di destinazione delle porte di rete"},
    
    {"port_id", "Nome"},
    {"net_port_tc_portid_desc", 
    "L'identità della porta. Univoca nella destinazione, sia essa uno switch o un host."},
    {"EM_SYS_STANDARD_PORT_NA", "N/A"},
    
    {"network_port_address", "Indirizzo"},
    {"net_port_tc_physaddr_desc", 
    "L'indirizzo della porta. Per Ethernet: indirizzo MAC, per InfiniBand: GUID."},
    {"EM_SYS_STANDARD_PROPERTY_NA", "N/A"},
    
    {"port_phys_addr", "Indirizzo porta"},
    {"net_port_tc_port_physaddr_desc", "L'indirizzo fisico della porta"},
    
    {"network_port_number", "Numero/ID porta"},
    {"net_port_ext_portno_desc", "Il numero della porta"},
    
    {"peer_phys_addr", "Indirizzo peer"},
    {"net_port_tc_peer_physaddr_desc", "L'indirizzo fisico della porta peer"},
    
    {"peer_port_addr", "Indirizzo porta peer"},
    {"net_port_tc_peer_addr_desc", "L'indirizzo della porta peer"},
    
    {"peer_port_number", "Numero porta peer"},
    {"net_port_tc_peer_portno_desc", "Il numero della porta peer"},
    
    {"peer_port_type", "Tipo di porta peer"},
    {"net_port_tc_lnk_recv_desc", "Tipo di porta peer"},
    {"EM_SYS_STANDARD_ENUM_NA", "N/A"},
    
    {"port_description", "Descrizione"},
    {"net_port_tc_desc_desc", "L'eventuale descrizione della porta"},
    
    {"device_path", "Percorso dispositivo"},
    {"net_port_tc_dev_path_desc", "Il percorso dispositivo della porta"},
    
    {"device_id", "ID dispositivo"},
    {"net_port_tc_devid_desc", "L'ID dispositivo della porta."},
    
    {"port_location", "Posizione"},
    {"net_port_tc_location_desc", "La posizione della porta."},
    
    {"port_media", "Tipo di supporto"},
    {"net_port_tc_media_desc", "Il tipo di supporto della porta."},
    
    {"port_type", "Tipo di porta"},
    {"net_port_tc_type_desc", "Il tipo di porta."},
    
    {"is_management", "Porta di gestione?"},
    {"net_port_tc_is_mgmt_desc", 
    "Indica se si tratta di una porta di gestione"},
    {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},
    
    {"controller_id", "ID dispositivo contenente"},
    {"net_port_tc_ctlr_id_desc", "L'ID del controller delle porte"},
    
    {"port_role", "Ruolo (fisico/logico)"},
    {"net_port_tc_role", "Il ruolo della porta"},
    
    {"serial_number", "Numero di serie"},
    {"net_port_tc_serial_desc", "Numero di serie della porta"},
    
    {"extended_network_port_group", "Informazioni estese porte di rete"},
    
    {"net_port_ext_desc", "Informazioni estese sulle porte."},
    
    {"net_port_ext_portid_desc", 
    "L'identificativo della porta. Univoco nella destinazione, sia essa uno switch o un host."},
    {"EM_SYS_STANDARD_NAME_NA", "N/A"},
    
    {"network_port_version", "Versione porta"},
    {"net_port_ext_version_desc", "La versione della porta"},
    
    {"network_port_local_ip_address", "Indirizzo IP locale"},
    {"net_port_ext_lcl_ipaddr_desc", 
    "L'indirizzo IP associato alla porta locale"},
    
    {"network_port_local_subnetmask", "Subnet mask locale"},
    {"net_port_ext_lcl_mask_desc", 
    "La subnet mask associata alla porta locale"},
    
    {"network_port_remote_ip_address", "Indirizzo IP remoto"},
    {"net_port_ext_rmt_ipaddr_desc", 
    "L'indirizzo IP associato alla porta remota."},
    
    {"network_port_peer_port_number", "Numero porta peer"},
    {"net_port_ext_peer_portno_desc", 
    "Il numero di porta del peer connesso."},
    
    {"network_port_local_dns", "DNS locale"},
    {"net_port_ext_lcl_dns_desc", 
    "Il nome DNS dell'asset associato alla porta locale."},
    
    {"network_port_remote_dns", "DNS remoto"},
    {"net_port_ext_rmt_dns_desc", 
    "Il nome DNS dell'asset associato alla porta remota."},
    
    {"connector_type", "Tipo di connettore"},
    {"net_port_ext_conn_type_desc", "Il tipo di connettore della porta"},
    
    {"connector_id", "ID connettore"},
    {"net_port_ext_conn_id_desc", 
    "L'identificativo del connettore della porta"},
    
    {"connector_pos", "Posizione connettore"},
    {"net_port_ext_conn_pos_desc", 
    "La posizione del connettore della porta"},
    
    {"connector_desc", "Descrizione connettore"},
    {"net_port_ext_conn_desc", 
    "La descrizione del connettore della porta"},
    
    {"network_port_performance", "Prestazioni porte di rete"},
    
    {"net_port_prf_desc", "Prestazioni delle porte di rete"},
    
    {"net_port_prf_portid_desc", 
    "L'identificativo della porta. Univoco nella destinazione, sia essa uno switch o un host."},
    
    {"network_port_in_discard", "Pacchetti eliminati"},
    {"net_port_prf_disc_desc", "Il numero di pacchetti eliminati."},
    {"EM_SYS_STANDARD_COUNT_NA", "N/A"},
    
    {"network_port_in_errors", "Errori in entrata"},
    {"net_port_prf_inerrs_desc", "Numero di errori in entrata"},
    
    {"network_port_in_octets", "Ottetti in entrata"},
    {"net_port_prf_inocts_desc", "Numero di ottetti in entrata"},
    
    {"network_port_in_nucast", "Pacchetti Multicast in entrata"},
    {"net_port_prf_in_nucast_desc", 
    "Numero di pacchetti non Unicast in entrata"},
    
    {"network_port_in_ucast", "Pacchetti Unicast in entrata"},
    {"net_port_prf_in_ucast_desc", 
    "Numero di pacchetti Unicast in entrata"},
    
    {"network_port_in_unknow_proto", "Protocollo sconosciuto in entrata"},
    {"net_port_prf_in_unknown_desc", 
    "Numero di errori di protocollo sconosciuto in entrata"},
    
    {"network_port_in_octet_rate", "Frequenza di ottetti in entrata"},
    {"net_port_prf_in_rate_desc", 
    "Frequenza totale di ottetti in entrata"},
    {"EM_SYS_STANDARD_RATE_BPS", "BPS"},
    
    {"network_port_out_discard", "Eliminazioni in uscita"},
    {"net_port_prf_out_disc_desc", 
    "Numero di eliminazioni in uscita"},
    
    {"network_port_out_error", "Errori in uscita"},
    {"net_port_prf_outerrs_desc", "Numero di errori in uscita"},
    
    {"network_port_out_octets", "Ottetti in uscita"},
    {"net_port_prf_outocts_desc", "Numero di ottetti in uscita"},
    
    {"network_port_out_nucast_packets", "Pacchetti Multicast in uscita"},
    {"net_port_prf_out_nucast_desc", 
    "Numero di pacchetti non Unicast in uscita"},
    
    {"network_port_out_ucast_packets", "Pacchetti Unicast in uscita"},
    {"net_port_prf_out_ucast_desc", 
    "Numero di pacchetti Unicast in uscita"},
    
    {"network_port_out_octets_rate", "Frequenza di ottetti in uscita"},
    {"net_port_prf_out_rate_desc", 
    "Frequenza totale di ottetti in uscita"},
    
    {"network_port_total_octets", "Frequenza totale di ottetti"},
    {"net_port_prf_tot_rate_desc", 
    "Frequenza totale di ottetti (in entrata, in uscita)"},
    
    {"network_port_oper_status", "Stato operazione"},
    {"net_port_prf_opstat_desc", 
    "Stato operativo della porta: UNKNOWN, UP, DOWN, TESTING, UNCONNECTED e così via."},
    {"EM_SYS_STANDARD_STATUS_NA", "N/A"},
    
    {"port_status_down", "La porta è inattiva"},
    {"port_status_down_desc", "Lo stato della porta è diventato inattivo"},
    
    {"administrative_state", "Stato amministrazione"},
    {"net_port_prf_adm_state_desc", 
    "Stato amministrativo: UP, DOWN, TESTING e così via."},
    
    {"network_port_speed", "Velocità"},
    {"net_port_prf_spd_desc", "Velocità effettiva della porta"},
    
    {"network_port_speed_units", "Unità di velocità"},
    {"net_port_prf_spd_unit_desc", "L'unità di velocità: B/s, KB/s, MB/s, GB/s, TB/s e così via"},
    
    {"network_port_mtu", "MTU"},
    {"net_port_prf_mtu_desc", "MTU fisica effettiva"},
    
    {"network_port_mode", "Modalità duplex"},
    {"net_port_prf_mode_desc", 
    "Modalità effettiva della porta: Full o Half"},
    
    {"network_port_partition_keys", "Chiavi di partizionamento"},
    {"net_port_prf_pkeys_desc", 
    "Lista delle chiavi di partizionamento alle quali appartiene questa porta"},
    
    {"network_port_vlan_ids", "ID vLAN"},
    {"net_port_prf_vids_desc", 
    "Lista degli ID vLAN ai quali appartiene la porta"},
    
    {"config", "Configurazione guest"},
    {"VirtConfigDesc", "Configurazione guest"},
    
    {"VirtualizationType", "Tipo di virtualizzazione"},
    {"VirtualizationTypeDesc", "Tipo di virtualizzazione"},
    
    {"VirtualizationMode", "Modalità di virtualizzazione"},
    {"VirtualizationModeDesc", "Modalità di virtualizzazione"},
    
    {"GuestUUID", "UUID guest"},
    {"GuestUUIDDesc", "UUID guest"},
    
    {"GuestName", "Nome guest"},
    {"GuestNameDesc", "Nome guest"},
    
    {"IsVirtualPlatformManager", "Responsabile della piattaforma virtuale"},
    {"IsVirtualPlatformManagerDesc", "Responsabile della piattaforma virtuale"},
    
    {"IsAutoBoot", "Guest avviato automaticamente"},
    {"IsAutoBootDesc", "Guest avviato automaticamente"},
    
    {"guest_types_config", "Configurazione tipi di guest"},
    {"GuestTypesCfgDesc", "Configurazione tipi di guest"},
    
    {"GuestType", "Tipo di guest"},
    {"GuestTypeDesc", "Tipo di guest"},
    
    {"VirtState", "Stato guest"},
    {"VirtStateDesc", "Stato guest"},
    
    {"VsState", "Stato"},
    {"VsStateDesc", "Stato"},
    
    {"VsFlags", "Flag"},
    {"VsFlagsDesc", "Flag"},
    
    {"PromVariablesConfig", "Variabili EPROM"},
    {"PromVariablesCfgDesc", "Variabili EPROM"},
    
    {"PromVarName", "Chiave"},
    {"PromVarNameDesc", "Chiave"},
    
    {"PromVarValue", "Valore"},
    {"PromVarValueDesc", "Valore"},
    
    {"CPUUsage", "Uso CPU"},
    {"CPUUsageDesc", "Uso CPU"},
    {"EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE"},
    
    {"MemoryUsage", "Uso memoria"},
    {"MemoryUsageDesc", "Uso memoria"},
    
    {"PhysicalMemory", "Uso memoria fisica"},
    {"PhysicalMemoryDesc", "Uso memoria fisica"},
    
    {"VirtualMemory", "Uso memoria virtuale"},
    {"VirtualMemoryDesc", "Uso memoria virtuale"},
    
    {"LockedMemory", "Uso memoria bloccata"},
    {"LockedMemoryDesc", "Uso memoria bloccata"},
    
    {"UpTime", "Tempo di attività"},
    {"UpTimeDesc", "Tempo di attività"},
    
    {"VsUpTime", "Tempo di attività"},
    {"VsUpTimeDesc", "Tempo di attività"},
    {"EM_SYS_STANDARD_TIME_SEC", "SECOND"},
    
    {"VServerSynchro", "Sincronizzazione server virtuale"},
    {"VServerSyncDesc", "Sincronizzazione server virtuale"},
    
    {"IsVsSyncRequired", "Sincronizzazione server virtuale necessaria"},
    {"IsVsSyncRequiredDesc", "Sincronizzazione server virtuale necessaria"},
    
    {"virtosconfig", "Configurazione guest contenitore"},
    {"VirtOSContainerCfgDesc", "Configurazione guest contenitore"},
    
    {"FilesystemPath", "Percorso file system"},
    {"FilesystemPathDesc", "Percorso file system"},
    
    {"AutoShutdownAction", "Azione in caso di chiusura della piattaforma virtuale"},
    {"AutoShutdownActionDesc", "Azione in caso di chiusura della piattaforma virtuale"},
    
    {"BootArgs", "Argomenti di avvio"},
    {"BootArgsDesc", "Argomenti di avvio"},
    {"EM_SYS_STANDARD_PARAMETER_NA", "N/A"},
    
    {"HostID", "ID host"},
    {"HostIDDesc", "ID host"},
    
    {"IPType", "Tipo di configurazione IP"},
    {"IPTypeDesc", "Tipo di configurazione IP"},
    
    {"ReadOnlyPolicy", "Criterio di sola lettura file system"},
    {"ReadOnlyPolicyDesc", "Criterio di sola lettura file system"},
    
    {"Memory_CapPhysicalMB", "Limitazione memoria fisica (MB)"},
    {"Memory_CapPhysicalMBDesc", "Limitazione memoria fisica (MB)"},
    {"EM_SYS_STANDARD_DATASIZE_MB", "MB"},
    
    {"Memory_CapVirtualMB", "Limitazione memoria virtuale (MB)"},
    {"Memory_CapVirtualMBDesc", "Limitazione memoria virtuale (MB)"},
    
    {"Memory_CapLockedMB", "Limitazione memoria bloccata (MB)"},
    {"Memory_CapLockedMBDesc", "Limitazione memoria bloccata (MB)"},
    
    {"VCPU_CapPercentage", "Percentuale limitata di una CPU"},
    {"VCPU_CapPercentageDesc", "Percentuale limitata di una CPU"},
    {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},
    
    {"Scheduling_Class", "Classe di pianificazione"},
    {"Scheduling_ClassDesc", "Classe di pianificazione"},
    
    {"Scheduling_CPUShares", "Condivisioni CPU"},
    {"Scheduling_CPUSharesDesc", "Condivisioni CPU"},
    
    {"Scheduling_MinDedicatedCPUs", "Numero minimo di CPU dedicate"},
    {"Scheduling_MinDedicatedCPUsDesc", "Numero minimo di CPU dedicate"},
    
    {"Scheduling_MaxDedicatedCPUs", "Numero massimo di CPU dedicate"},
    {"Scheduling_MaxDedicatedCPUsDesc", "Numero massimo di CPU dedicate"},
    
    {"Scheduling_CPUImportance", "Importanza CPU"},
    {"Scheduling_CPUImportanceDesc", "Importanza CPU"},
    
    {"ResourcePoolName", "Nome pool di risorse"},
    {"ResourcePoolNameDesc", "Nome pool di risorse"},
    
    {"SuspendImagePath", "Percorso immagine Sospendi"},
    {"SuspendImagePathDesc", "Percorso immagine Sospendi"},
    
    {"SuspendImageStorageURI", "URI memoria immagine Sospendi"},
    {"SuspendImageStorageURIDesc", "URI memoria immagine Sospendi"},
    {"EM_SYS_STANDARD_URL_NA", "N/A"},
    
    {"Tenant", "Nome tenant switch virtuale"},
    {"TenantDesc", "Nome tenant switch virtuale"},
    
    {"MinVirtualCPUCount", "Numero minimo di CPU virtuali"},
    
    {"MaxVirtualCPUs", "Numero massimo di CPU virtuali"},
    {"MaxVirtualCPUsDesc", "Numero massimo di CPU virtuali"},
    
    {"VirtOSContainerDedicatedCPUIDsConfig", "ID CPU dedicata"},
    {"VirtOSContainerDedicatedCPUIDsCfgDesc", "ID CPU dedicata"},
    
    {"CPU_ID", "CPU ID"},
    {"CPU_IDDesc", "CPU ID"},
    
    {"VirtOSContainerDedicatedCoreIDsConfig", "ID memoria centrale CPU dedicata"},
    {"VirtOSContainerDedicatedCoreIDsCfgDesc", "ID memoria centrale CPU dedicata"},
    
    {"CORE_ID", "ID memoria centrale CPU"},
    {"CORE_IDDesc", "ID memoria centrale CPU"},
    
    {"VirtOSContainerDedicatedSocketIDsConfig", "ID socket dedicato"},
    {"VirtOSContainerDedicatedSocketIDsCfgDesc", "ID socket dedicato"},
    
    {"SOCKET_ID", "ID socket"},
    {"SOCKET_IDDesc", "ID socket"},
    
    {"VirtOSContainerResourceControlsConfig", "Allocazione/limitazioni risorse"},
    {"VirtOSContainerResourceControlsCfgDesc", "Allocazione e limitazioni delle risorse"},
    
    {"ResourceControlName", "Nome controllo risorsa"},
    {"ResourceControlNameDesc", "Nome controllo risorsa"},
    
    {"ResourceControlType", "Tipo di controllo risorsa"},
    {"ResourceControlTypeDesc", "Tipo di controllo risorsa"},
    
    {"ResourceControlValue", "Valore controllo risorsa"},
    {"ResourceControlValueDesc", "Valore controllo risorsa"},
    
    {"ResourceControlAction", "Azione controllo risorsa"},
    {"ResourceControlActionDesc", "Azione controllo risorsa"},
    
    {"VirtDevices", "Dispositivi specificati nella configurazione"},
    {"VirtOSContainerDevicesCfgDesc", "Dispositivi specificati nella configurazione"},
    
    {"Name", "Nome"},
    {"NameDesc", "Nome"},
    
    {"AllowPartition", "Partizionamento abilitato"},
    {"AllowPartitionDesc", "Partizionamento abilitato"},
    
    {"AllowRawIO", "I comandi SCSI raw sono consentiti?"},
    {"AllowRawIODesc", "I comandi SCSI raw sono consentiti?"},
    
    {"BootPriority", "Priorità di avvio"},
    {"BootPriorityDesc", "Priorità di avvio"},
    
    {"DeviceID", "ID dispositivo"},
    {"DeviceIDDesc", "ID dispositivo"},
    
    {"VirtOSContainerAdminConfig", "Amministratori"},
    {"VirtOSContainerAdminCfgDesc", "Amministratori"},
    
    {"UserName", "Nome utente"},
    {"UserNameDesc", "Nome utente"},
    
    {"VirtOSContainerAuthorizationConfig", "Autorizzazioni predefinite"},
    {"VirtOSContainerAuthorizationCfgDesc", "Autorizzazioni predefinite"},
    
    {"Authorization", "Autorizzazione"},
    {"AuthorizationDesc", "Autorizzazione"},
    
    {"VirtOSContainerAttributeConfig", "Attributi configurati"},
    {"VirtOSContainerAttributeCfgDesc", "Attributi configurati"},
    
    {"Type", "Tipo"},
    {"TypeDesc", "Tipo dell'attributo"},
    
    {"Value", "Valore"},
    {"ValueDesc", "Valore dell'attributo"},
    
    {"VirtOSContainerDatasets", "Set di dati configurati"},
    {"VirtOSContainerDatasetsDesc", "Set di dati configurati"},
    
    {"Alias", "Alias"},
    {"AliasDesc", "Alias"},
    
    {"VirtOSContainerFilesystems", "File system configurati"},
    {"VirtOSContainerFilesystemsDesc", "File system configurati"},
    
    {"Special", "Nome dispositivo speciale blocco"},
    {"SpecialDesc", "Nome dispositivo speciale blocco"},
    
    {"RawDevice", "Unità raw"},
    {"RawDeviceDesc", "Unità raw"},
    
    {"FileSystemType", "Tipo di file system"},
    {"FileSystemTypeDesc", "Tipo di file system"},
    
    {"MountOptions", "Opzioni MOUNT"},
    {"MountOptionsDesc", "Opzioni MOUNT"},
    
    {"VirtOSContainerFSTypeAllowedConfig", "MOUNT di tipi di file system consentito"},
    {"VirtOSContainerFSTypeAllowedCfgDesc", "MOUNT di tipi di file system consentito"},
    
    {"VirtOSContainerPrivilegeConfig", "Privilegi"},
    {"VirtOSContainerPrivilegeCfgDesc", "Privilegi"},
    
    {"Privilege", "Privilegio"},
    {"PrivilegeDesc", "Privilegio"},
    
    {"VirtOSContainerNetworkPortsConfig", "Porte di rete configurate"},
    {"VirtOSContainerNetworkPortsCfgDesc", "Porte di rete configurate"},
    
    {"NetworkPortID", "ID porta di rete"},
    
    {"IsVNICCreationAutomatic", "Viene creato automaticamente un VNIC"},
    
    {"Address", "Indirizzo IP o nome host"},
    {"AddressDesc", "Indirizzo IP o nome host"},
    
    {"NetworkInterfaceName", "Nome interfaccia di rete"},
    
    {"IsAllowedAddressConfigured", "Indirizzo consentito configurato"},
    {"IsAllowedAddressConfiguredDesc", "Indirizzo consentito configurato"},
    
    {"DefaultRouter", "Router predefinito"},
    {"DefaultRouterDesc", "Router predefinito"},
    
    {"LinkName", "Nome VNIC creato automaticamente"},
    {"LinkNameDesc", "Nome VNIC creato automaticamente"},
    
    {"LowerLink", "Collegamento utilizzato per creare il VNIC"},
    {"LowerLinkDesc", "Collegamento utilizzato per creare il VNIC"},
    
    {"MACAddress", "Indirizzo MAC"},
    {"MACAddressDesc", "Indirizzo MAC"},
    
    {"AutoMACAddress", "Indirizzo MAC automatico"},
    {"AutoMACAddressDesc", "Indirizzo MAC automatico"},
    
    {"MacPrefix", "Prefisso indirizzo MAC"},
    {"MacPrefixDesc", "Prefisso indirizzo MAC"},
    
    {"MacSlot", "Identificativo slot indirizzo MAC"},
    {"MacSlotDesc", "Identificativo slot indirizzo MAC"},
    
    {"MTU", "Unità di trasmissione massima"},
    {"MTUDesc", "Unità di trasmissione massima"},
    {"EM_SYS_STANDARD_DATASIZE_BYTE", "Byte"},
    
    {"FullDuplexBW", "Ampiezza di banda duplex completa"},
    {"FullDuplexBWDesc", "Ampiezza di banda duplex completa"},
    {"EM_SYS_STANDARD_RATE_MBPS", "MBPS"},
    
    {"Priority", "Priorità"},
    {"PriorityDesc", "Priorità"},
    
    {"VLAN_ID", "VLAN ID"},
    {"VLAN_IDDesc", "VLAN ID"},
    
    {"VSITypeID", "ID tipo di istanza postazione virtuale"},
    {"VSITypeIDDesc", "ID tipo di istanza postazione virtuale"},
    
    {"VSIVersion", "Versione istanza postazione virtuale"},
    {"VSIVersionDesc", "Versione istanza postazione virtuale"},
    
    {"VSIMgrID", "ID Instance Manager postazione virtuale"},
    {"VSIMgrIDDesc", "ID Instance Manager postazione virtuale"},
    
    {"ReceiveFanoutThreads", "Numero di thread di fanout sul lato ricezione"},
    {"ReceiveFanoutThreadsDesc", "Numero di thread di fanout sul lato ricezione"},
    
    {"ReceiveRings", "Anelli di ricezione"},
    {"ReceiveRingsDesc", "Anelli di ricezione"},
    
    {"TransmitRings", "Anelli di trasmissione"},
    {"TransmitRingsDesc", "Anelli di trasmissione"},
    
    {"IBPartionKey", "Chiave di partizionamento InfiniBand"},
    {"IBPartionKeyDesc", "Chiave di partizionamento InfiniBand"},
    
    {"LinkMode", "Modalità collegamento InfiniBand"},
    {"LinkModeDesc", "Modalità collegamento InfiniBand"},
    
    {"ETSBandwitdh", "Ampiezza di banda ETS"},
    {"ETSBandwitdhDesc", "Ampiezza di banda ETS"},
    
    {"COSPriority", "Priorità classe di servizio"},
    {"COSPriorityDesc", "Priorità classe di servizio"},
    
    {"EVSName", "Nome switch virtuale"},
    {"EVSNameDesc", "Nome Elastic Virtual Switch"},
    
    {"EVSPort", "Porta switch virtuale"},
    {"EVSPortDesc", "Porta Elastic Virtual Switch"},
    
    {"VirtOSContainerAllowedAddressConfig", "Indirizzi consentiti per porta di rete"},
    {"VirtOSContainerAllowedAddressCfgDesc", "Indirizzi consentiti per porta di rete"},
    
    {"NetworkPortIDDesc", "ID porta di rete"},
    
    {"AllowedAddress", "Indirizzo consentito"},
    {"AllowedAddressDesc", "Indirizzo consentito"},
    
    {"VirtOSContainerAllowedDHCPClientIDConfig", "ID client DHCP consentito"},
    {"VirtOSContainerAllowedDHCPClientIDCfgDesc", "ID client DHCP consentito"},
    
    {"AllowedDHCPClientID", "ID client DHCP consentito"},
    {"AllowedDHCPClientIDDesc", "ID client DHCP consentito"},
    
    {"VirtOSContainerLinkProtectionConfig", "Protezione collegamento"},
    {"VirtOSContainerLinkProtectionCfgDesc", "Protezione collegamento"},
    
    {"LinkProtection", "Protezione collegamento"},
    {"LinkProtectionDesc", "Protezione collegamento"},
    
    {"VirtOSContainerAlternateMacAddressConfig", "Indirizzi MAC alternativi per porta di rete"},
    {"VirtOSContainerAlternateMacAddressCfgDesc", "Indirizzi MAC alternativi per porta di rete"},
    
    {"MAC_ID", "ID indirizzo MAC"},
    {"MAC_IDDesc", "ID indirizzo MAC"},
    
    {"VirtOSContainerRootStoragePoolConfig", "Pool di memoria radice"},
    {"VirtOSContainerRootStoragePoolCfgDesc", "Pool di memoria radice"},
    
    {"StorageSize", "Dimensione memoria (MB)"},
    {"StorageSizeDesc", "Dimensione memoria (MB)"},
    
    {"VirtOSContainerRootStoragePoolURIConfig", "Dispositivi di memoria nel pool radice"},
    {"VirtOSContainerRootStoragePoolURICfgDesc", "Dispositivi di memoria nel pool radice"},
    
    {"StorageDeviceURI", "URI memoria"},
    {"StorageDeviceURIDesc", "URI memoria"},
    
    {"VirtOSContainerStoragePoolConfig", "Pool di memoria delegati"},
    {"VirtOSContainerStoragePoolCfgDesc", "Pool di memoria delegati"},
    
    {"StoragePoolName", "Nome pool di memorie"},
    {"StoragePoolNameDesc", "Nome pool di memorie"},
    
    {"StorageSizeMB", "Dimensione memoria (MB)"},
    {"StorageSizeMBDesc", "Dimensione memoria (MB)"},
    
    {"VirtOSContainerStoragePoolURIConfig", "Dispositivi di memoria nel pool di memorie"},
    {"VirtOSContainerStoragePoolURICfgDesc", "Dispositivi di memoria nel pool di memorie"},
    
    {"VirtOSContainerCappedMemoryUsage", "Uso memoria limitata"},
    {"VirtOSContainerCappedMemoryUsageDesc", "Percentuale d'uso della memoria limitata"},
    
    {"virtdomainconfig", "Configurazione guest tipo di dominio"},
    {"VirtDomainCfgDesc", "Configurazione guest tipo di dominio"},
    
    {"vCPUCount", "Numero di vCPU allocate"},
    {"vCPUCountDesc", "Numero di vCPU allocate"},
    
    {"CPUCoreCount", "Numero di memorie centrali CPU intere"},
    {"CPUCoreCountDesc", "Numero di memorie centrali CPU intere"},
    
    {"MaxCPUCoreCount", "Numero massimo di memorie centrali CPU"},
    {"MaxCPUCoreCountDesc", "Numero massimo di memorie centrali CPU"},
    
    {"MemoryAllocMB", "Memoria allocata (MB)"},
    {"MemoryAllocMBDesc", "Memoria allocata (MB)"},
    
    {"MaxMemoryAllocMB", "Memoria massima allocata (MB)"},
    {"MaxMemoryAllocMBDesc", "Memoria massima allocata (MB)"},
    
    {"CpuArch", "Architettura CPU"},
    {"CpuArchDesc", "Architettura CPU"},
    
    {"IsPhysicalCore", "Memorie centrali fisiche allocate?"},
    {"IsPhysicalCoreDesc", "True se sono allocate memorie centrali fisiche"},
    
    {"IsPhysicalMemory", "Memoria fisica allocata?"},
    {"IsPhysicalMemoryDesc", "True se la memoria fisica è allocata"},
    
    {"FailurePolicy", "Criterio di errore"},
    {"FailurePolicyDesc", "Criterio di errore"},
    
    {"MasterDomains", "Lista domini master"},
    {"MasterDomainsDesc", "Lista domini master"},
    
    {"GuestCoreConfig", "Configurazione CPU memoria centrale"},
    {"GuestCoreCfgDesc", "Configurazione CPU memoria centrale"},
    
    {"CoreID", "ID memoria centrale"},
    {"CoreIDDesc", "ID memoria centrale"},
    
    {"IsCorePined", "Fissato in memoria centrale"},
    {"IsCorePinedDesc", "Fissato in memoria centrale"},
    
    {"IsCoreOwner", "Proprietario memoria centrale"},
    {"IsCoreOwnerDesc", "Proprietario memoria centrale"},
    
    {"GuestVcpuConfig", "Configurazione CPU virtuale"},
    {"GuestVcpuCfgDesc", "Configurazione CPU virtuale"},
    
    {"PROCESSOR_ID", "ID processore"},
    {"PROCESSOR_IDDesc", "ID processore"},
    
    {"VCPU_ID", "ID CPU virtuale"},
    {"VCPU_IDDesc", "ID CPU virtuale"},
    
    {"GuestCoreUsage", "Uso CPU memoria centrale"},
    {"GuestCoreUsageDesc", "Uso CPU memoria centrale"},
    
    {"NormUtil", "Utilizzo normalizzato"},
    {"NormUtilDesc", "Utilizzo normalizzato"},
    
    {"GuestVcpuUsage", "Uso CPU virtuale"},
    {"GuestVcpuUsageDesc", "Uso CPU virtuale"},
    
    {"response", "Risposta"},
    
    {"response_status", "Stato"},
    
    {"Capabilities", "Funzionalità destinazione"},
    
    {"capabilities_type", "Tipo"},
    
    {"capabilities_name", "Nome"},
    
    {"capabilities_priority", "Priorità"},
    
    {"capabilities_disable_flag", "Disabilita"},
    
    {"correlation_identifier", "Identificativo correlazione"},
    
    {"correlation_key", "Chiave di correlazione"},
    
    {"correlation_value", "Valore correlazione"},
    
    {"dispatch_url", "URL di spedizione"},
    
    {"virtual_server_identifier", "Identificativo server virtuale"},
    
    {"response_target_status_down", "{0} è inattivo"},
    
    {"response_target_status_clear", "{0} è attivo"},
    
    {"port_down", "La porta {0} è passata dallo stato {2} allo stato {1}."},
    
    {"port_back_up", "È stato ripristinato lo stato {1} della porta {0}."},
    
    {"virtual_server_cpu_usage_cond", "L''utilizzo della CPU è pari a {0}%. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})"},
    
    {"virtual_server_cpu_usage_cond_clear", "L''utilizzo della CPU è pari a {0}%. Questo valore è inferiore alla soglia di avvertenza ({1}) o critica ({2})"},
    
    {"virtual_server_physical_memory_usage_cond", "L''utilizzo della memoria fisica è pari a {0}%. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    
    {"virtual_server_physical_memory_usage_cond_clear", "La memoria fisica è pari a {0}%. Questo valore è inferiore alla soglia di avvertenza ({1}) o critica ({2})."},
    
    {"virtual_server_virtual_memory_usage_cond", "L''utilizzo della memoria virtuale è pari a {0}%. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    
    {"virtual_server_virtual_memory_usage_cond_clear", "La memoria virtuale è pari a {0}%. Questo valore è inferiore alla soglia di avvertenza ({1}) o critica ({2})."},
    
    {"virtual_server_capped_physical_memory_usage_cond", "L''utilizzo della memoria fisica limitata è pari a {0}%. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    
    {"virtual_server_capped_physical_memory_usage_cond_clear", "La memoria fisica limitata è pari a {0}%. Questo valore è inferiore alle soglie di avvertenza ({1}) e critica ({2})."},
    
    {"virtual_server_capped_virtual_memory_usage_cond", "L''utilizzo della memoria virtuale limitata è pari a {0}%. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    
    {"virtual_server_capped_virtual_memory_usage_cond_clear", "La memoria virtuale limitata è pari a {0}%. Questo valore è inferiore alle soglie di avvertenza ({1}) e critica ({2})."},
    
    {"virtual_server_capped_locked_memory_usage_cond", "L''utilizzo della memoria bloccata limitata è pari a {0}%. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    
    {"virtual_server_capped_locked_memory_usage_cond_clear", "La memoria bloccata limitata è pari a {0}%. Questo valore è inferiore alle soglie di avvertenza ({1}) e critica ({2})."},
  };

  /**
   * ListResourceBundle calls this method to fill its key lookup, on the first lookup against this
   * bundle rather than at construction. Each later lookup reads the resulting map, not this
   * method. A change made to the table's rows after that first load therefore does not show in
   * lookups on the same bundle instance.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, with no copy. Every instance and every caller of
    // getContents sees the same rows.
    return contents;
  }
}
