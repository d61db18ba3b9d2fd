package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * French entries of a ListResourceBundle, looked up by key under the base name without the "_fr"
 * suffix when the locale is French; a key absent here is looked up in the parent bundle. Each row
 * is one key and its text, the key first. A null key or null text makes the first lookup throw a
 * NullPointerException. A key given twice does not fail: the later row silently replaces the
 * earlier one. Keys must match those of the other language bundles exactly, since they are the
 * shared lookup names. Texts with {n} placeholders are MessageFormat patterns, so an apostrophe in
 * them is doubled, as in "L''alerte de {0}". Texts without placeholders keep a single apostrophe
 * and are expected to be shown as they stand.
 */
public class oracle_si_virtual_server_ldomMsg_fr extends ListResourceBundle
{

  /*
   * Strings are MessageFormat patterns: an apostrophe that must appear in the
   * output of a pattern with arguments is written as two apostrophes.
   */
  static final Object[][] contents = 
  {
    /*
     * Key: EMAGENT_DEFAULT_MESSAGE
     * Message: The value of {0} is {1}
     */
    { "EMAGENT_DEFAULT_MESSAGE",              "La valeur de {0} est {1}" },

    /*
     * Key: EMAGENT_DEFAULT_MESSAGE_WITH_KEY
     * Message: The value of {0} for {1} is {2}
     */
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",     "La valeur de {0} pour {1} est {2}" },

    /*
     * Key: EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE
     * Message: The alert for {0} has cleared
     */
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "L''alerte de {0} a été effacée" },

    /*
     * Key: EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY
     * Message: The alert for {0} for {1} has cleared
     */
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "L''alerte de {0} pour {1} a été effacée" },

    { "virtual_server_ldom",       "Domaine logique" },

    /*
     * Descriptive Name: Ports
     */

    { "network_ports_target_component", "Ports du réseau" },

    /*
     * Descriptive Name: This target type represent a set of target's network ports on the server.
     * ================
     */

    { "net_port_tc_desc", "Composants cible des ports réseau" },


    /*
     * === Port ID (port_id) ===
     *
     * Descriptive name: Port ID
     */

    { "port_id", "Nom" },


    /*
     * Descriptive name: Unique identity of port. Unique within the target - either grid connector or host
     * =====================
     */

    { "net_port_tc_portid_desc", "Identité du port. Unique au sein de la cible, qu'il s'agisse d'un commutateur ou d'un hôte" },

    /*
     * Descriptive name: NA
     * User-visible: NO
     */

    { "EM_SYS_STANDARD_PORT_NA", "NA" },


    /*
     * === Address (port_address) ===
     *
     * Descriptive name: Address
     */

    { "network_port_address", "Adresse" },




    /*
     * Descriptive name: Address of the port. Ethernet: MAC. Infiniband: GUID
     * =====================
     */

    { "net_port_tc_physaddr_desc", "Adresse du port. Pour Ethernet : adresse MAC, InfiniBand : GUID" },


    /*
     * Descriptive name: NA
     * User-visible: NO
     */

    { "EM_SYS_STANDARD_PROPERTY_NA", "NA" },


    /*
     * === Physical Address (port_phys_addr) ===
     *
     * Descriptive name: Port Address
     */

    { "port_phys_addr", "Adresse de port" },



    /*
     * Descriptive name: The physical address of port
     * =====================
     */

    { "net_port_tc_port_physaddr_desc", "Adresse physique du port" },



    /*
     * === Port ID/Number (port_number) ===
     *
     * Descriptive name: Port ID/Number
     */

    { "network_port_number", "ID/Numéro de port" },


    /*
     * Descriptive name: Port number. Uses integer if the type of control is numeric
     * =====================
     */

    { "net_port_ext_portno_desc", "Numéro de port" },


    /*
     * === Peer Physical Address (peer_phys_addr) ===
     *
     * Descriptive name: Peer address
     */

    { "peer_phys_addr", "Adresse homologue" },



    /*
     * Descriptive name: Physical address of peer port to which this port is connected
     * =====================
     */

    { "net_port_tc_peer_physaddr_desc", "Adresse physique du port homologue" },


    /*
     * === Peer port address (peer_port_addr) ===
     *
     * Descriptive name: Peer port address
     */

    { "peer_port_addr", "Adresse de port homologue" },


    /*
     * Descriptive name: Address of peer port to which this port is connected
     * =====================
     */

    { "net_port_tc_peer_addr_desc", "Adresse du port homologue" },


    /*
     * === Peer port number (peer_port_number) ===
     *
     * Descriptive name: Peer port number
     */

    { "peer_port_number", "Numéro de port homologue" },



    /*
     * Descriptive name: Port number of peer port to which this port is connected
     * =====================
     */

    { "net_port_tc_peer_portno_desc", "Numéro du port homologue" },


    /*
     * === Peer port type (peer_port_type) ===
     *
     * Descriptive name: Peer port type
     */

    { "peer_port_type", "Type de port homologue" },


    /*
     * Descriptive name: Type of peer port to which this port is connected
     * =====================
     */

    { "net_port_tc_lnk_recv_desc", "Type de port homologue" },


    /*
     * Descriptive name: NA
     * User-visible: NO
     */

    { "EM_SYS_STANDARD_ENUM_NA", "NA" },


    /*
     * === Description (port_description) ===
     *
     * Descriptive name: Description
     */

    { "port_description", "Description" },


    /*
     * Descriptive name: Optional description of the port
     * =====================
     */

    { "net_port_tc_desc_desc", "Description (le cas échéant) du port" },




    /*
     * === Device Path (device_path) ===
     *
     * Descriptive name: Device path
     */

    { "device_path", "Chemin de périphérique" },


    /*
     * Descriptive name: Optional device path for the port
     * =====================
     */

    { "net_port_tc_dev_path_desc", "Chemin de périphérique du port" },


    /*
     * === Device ID (device_id) ===
     *
     * Descriptive name: Device ID
     */

    { "device_id", "ID de périphérique" },



    /*
     * Descriptive name: Optional device id of the port.
     * =====================
     */

    { "net_port_tc_devid_desc", "ID de périphérique du port." },



    /*
     * === Location (port_location) ===
     *
     * Descriptive name: Location
     */

    { "port_location", "Emplacement" },



    /*
     * Descriptive name: Optional port location.
     * =====================
     */

    { "net_port_tc_location_desc", "Emplacement du port." },




    /*
     * === Media (port_media) ===
     *
     * Descriptive name: Medium type
     */

    { "port_media", "Type de support" },



    /*
     * Descriptive name: The medium type of port.
     * =====================
     */

    { "net_port_tc_media_desc", "Type de support du port." },



    /*
     * === Port type (port_type) ===
     *
     * Descriptive name: Port type
     */

    { "port_type", "Type de port" },



    /*
     * Descriptive name: The type of port.
     * =====================
     */

    { "net_port_tc_type_desc", "Type de port." },


    /*
     * === Is a management port (is_mgmt) ===
     *
     * Descriptive name: Management port?
     */

    { "is_management", "Port de gestion ?" },


    /*
     * Descriptive name: Whether port is intended for management.
     * =====================
     */

    { "net_port_tc_is_mgmt_desc", "Indique s'il s'agit d'un port de gestion" },


    /*
     * Descriptive name: BOOLEAN
     * User-visible: NO
     */

    { "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN" },



    /*
     * === Controller device ID (controlller_id) ===
     *
     * Descriptive name: Container device ID
     */

    { "controller_id", "ID de périphérique conteneur" },




    /*
     * Descriptive name: Controller device id of the ports
     * =====================
     */

    { "net_port_tc_ctlr_id_desc", "ID de contrôleur des ports" },



    /*
     * === Role (physical vs logical) (port_role) ===
     *
     * Descriptive name: Role (physical vs logical)
     */

    { "port_role", "Rôle (physique/logique)" },




    /*
     * Descriptive name: The device role value can be physical or logical.
     * ================================
     */

    { "net_port_tc_role", "Rôle du port" },




    /*
     * === Serial number (serial_number) ===
     *
     * Descriptive name: Serial number
     */

    { "serial_number", "Numéro de série" },




    /*
     * Descriptive name: Optional serial number
     * =====================
     */

    { "net_port_tc_serial_desc", "Numéro de série du port" },





    /*
     * Descriptive name: Extended Network Port Information
     */

    { "extended_network_port_group", "Informations étendues relatives aux ports réseau" },




    /*
     * Descriptive name: Extended port information
     * ================================
     */

    { "net_port_ext_desc", "Informations étendues relatives aux ports." },



    /*
     * Descriptive name: Port identifier. Unique within the target - either grid connector or host
     * =================================
     */

    { "net_port_ext_portid_desc", "Identificateur du port. Unique au sein de la cible, qu'il s'agisse d'un commutateur ou d'un hôte" },



    /*
     * === Port no (port_no) ===
     *
     * Descriptive name: NA
     * User-visible: NO
     */

    { "EM_SYS_STANDARD_NAME_NA", "NA" },



    /*
     * === Port version (port_version) ===
     *
     * Descriptive name: Port version
     */

    { "network_port_version", "Version de port" },



    /*
     * Descriptive name: Port version
     * =================================
     */

    { "net_port_ext_version_desc", "Version du port" },



    /*
     * === Local IP address (dc_connector_localip) ===
     *
     * Descriptive name: Local IP address
     */

    { "network_port_local_ip_address", "Adresse IP locale" },



    /*
     * Descriptive name: Interface IP address configured on local port
     * =================================
     */

    { "net_port_ext_lcl_ipaddr_desc", "Adresse IP associée au port local" },



    /*
     * === Local subnet mask (local_subnetmask) ===
     *
     * Descriptive name: Local subnet mask
     */

    { "network_port_local_subnetmask", "Masque de sous-réseau local" },



    /*
     * Descriptive name: Local subnet mask
     * =================================
     */

    { "net_port_ext_lcl_mask_desc", "Masque de sous-réseau associé au port local" },


    /*
     * === Remote IP address (remote_ipaddr) ===
     *
     * Descriptive name: Remote IP address
     */

    { "network_port_remote_ip_address", "Adresse IP distante" },



    /*
     * Descriptive name: Interface IP address configured on remote port
     * =================================
     */

    { "net_port_ext_rmt_ipaddr_desc", "Adresse IP associée au port distant." },



    /*
     * === Peer port number (peer_no) ===
     *
     * Descriptive name: Peer port number
     */

    { "network_port_peer_port_number", "Numéro de port homologue" },



    /*
     * Descriptive name: Peer port number of connected peer
     * =================================
     */

    { "net_port_ext_peer_portno_desc", "Numéro de port de l'homologue connecté." },


    /*
     * === Dns local(local_dns) ===
     *
     */

    { "network_port_local_dns", "DNS local" },




    /*
     * Descriptive name: Local dns name of the resource associated to the local port
     * =================================
     */

    { "net_port_ext_lcl_dns_desc", "Nom DNS de la ressource associée au port local." },



    /*
     * === Dns remote(remote_dns) ===
     *
     */

    { "network_port_remote_dns", "DNS distant" },



    /*
     * Descriptive name: Remote dns name of the resource associated to the port
     * =================================
     */

    { "net_port_ext_rmt_dns_desc", "Nom DNS de la ressource associée au port distant." },



    /*
     * === Connector type (connector_type) ===
     *
     * Descriptive name: Connector type
     */

    { "connector_type", "Type de connecteur" },




    /*
     * Descriptive name: Connector type of port
     * =================================
     */

    { "net_port_ext_conn_type_desc", "Type de connecteur de port" },



    /*
     * === ConnId (connector_id) ===
     *
     * Descriptive name: Connector ID
     */

    { "connector_id", "ID de connecteur" },




    /*
     * Descriptive name: Connector ID of port
     * =================================
     */

    { "net_port_ext_conn_id_desc", "ID de connecteur de port" },



    /*
     * === Position (connector_position) ===
     *
     * Descriptive name: Connector position
     */

    { "connector_pos", "Position de connecteur" },



    /*
     * Descriptive name: Connector position of port
     * =================================
     */

    { "net_port_ext_conn_pos_desc", "Position de connecteur de port" },



    /*
     * === Connector description (connector_description) ===
     *
     * Descriptive name: Connector description
     */

    { "connector_desc", "Description de connecteur" },



    /*
     * Descriptive name: Connector description of port
     * =================================
     */

    { "net_port_ext_conn_desc", "Description de connecteur de port" },

    /*
     * === Port Performance Data (port_perf_data) ===
     *
     * Descriptive name: Performance Data for network ports
     */

    { "network_port_performance", "Performances de ports réseau" },



    /*
     * Descriptive name: Performance data for network ports
     * ====================
     */

    { "net_port_prf_desc", "Performances pour les ports réseau" },



    /*
     * Descriptive name: Port identifier. Unique within the target - either grid connector or host
     * =================================
     */

    { "net_port_prf_portid_desc", "Identificateur du port. Unique au sein de la cible, qu'il s'agisse d'un commutateur ou d'un hôte" },



    /*
     * === Inbound discards (port_in_discards) ===
     *
     * Descriptive name: Inbound discards
     */

    { "network_port_in_discard", "Paquets rejetés" },



    /*
     * Descriptive name: Inbound discards (packets)
     * ====================
     */

    { "net_port_prf_disc_desc", "Nombre de paquets rejetés" },



    /*
     * Descriptive name: NA
     * User-visible: NO
     * ====================
     */

    { "EM_SYS_STANDARD_COUNT_NA", "NA" },



    /*
     * === Inbound errors (port_in_errors) ===
     *
     * Descriptive name: Inbound errors
     */

    { "network_port_in_errors", "Erreurs entrantes" },



    /*
     * Descriptive name: Inbound errors
     * ====================
     */

    { "net_port_prf_inerrs_desc", "Nombre d'erreurs entrantes" },



    /*
     * === Inbound octets (port_in_octets) ===
     *
     * Descriptive name: Inbound octets
     */

    { "network_port_in_octets", "Octets entrants" },



    /*
     * Descriptive name: Inbound octets
     * ====================
     */

    { "net_port_prf_inocts_desc", "Nombre d'octets entrants" },



    /*
     * === Inbound non-unicast packets (port_in_non_unicast) ===
     *
     * Descriptive name: Inbound non-unicast packets
     */

    { "network_port_in_nucast", "Paquets de multidiffusion entrants" },



    /*
     * Descriptive name: Inbound non-unicast packets
     * ====================
     */

    { "net_port_prf_in_nucast_desc", "Nombre de paquets entrants autres que de monodiffusion" },



    /*
     * === Inbound unicast packets (port_in_unicast) ===
     *
     * Descriptive name: Inbound unicast packets
     */

    { "network_port_in_ucast", "Paquets de monodiffusion entrants" },



    /*
     * Descriptive name: Inbound unicast packets
     */

    { "net_port_prf_in_ucast_desc", "Nombre de paquets de monodiffusion entrants" },



    /*
     * === Inbound unknow protocols (port_in_unknow_proto) ===
     *
     * Descriptive name: Inbound unknow protocols
     */

    { "network_port_in_unknow_proto", "Protocole inconnu entrant" },



    /*
     * Descriptive name: Inbound unknown protocols
     */

    { "net_port_prf_in_unknown_desc", "Nombre d'erreurs entrantes de protocole inconnu" },



    /*
     * === Inbound Octets Per Minute (port_in_octet_rate) ===
     *
     * Descriptive name: Inbound octet rate
     */

    { "network_port_in_octet_rate", "Taux d'octets entrants" },



    /*
     * Descriptive name: Inbound octet rate (total)
     * Bits/sec
     */

    { "net_port_prf_in_rate_desc", "Taux d'octets entrants total" },



    /*
     * Descriptive name: Bits/s
     * Bits per second
     */

    { "EM_SYS_STANDARD_RATE_BPS", "Bits/s" },



    /*
     * === Outbound discards (port_out_discards) ===
     *
     * Descriptive name: Outbound discards
     */

    { "network_port_out_discard", "Rejets sortants" },



    /*
     * Descriptive name: Outbound discards
     */

    { "net_port_prf_out_disc_desc", "Nombre de rejets sortants" },



    /*
     * === Outbound errors (port_out_errors) ===
     *
     * Descriptive name: Outbound errors
     */

    { "network_port_out_error", "Erreurs sortantes" },



    /*
     * Descriptive name: Outbound errors
     */

    { "net_port_prf_outerrs_desc", "Nombre d'erreurs sortantes" },



    /*
     * === Outbound octets (port_out_octets) ===
     *
     * Descriptive name: Outbound octets
     */

    { "network_port_out_octets", "Octets sortants" },



    /*
     * Descriptive name: Outbound octets
     */

    { "net_port_prf_outocts_desc", "Nombre d'octets sortants" },



    /*
     * === Outbound non-unicast packets (port_out_non_unicast_packets) ===
     *
     * Descriptive name: Outbound non-unicast packets
     */

    { "network_port_out_nucast_packets", "Paquets de multidiffusion sortants" },



    /*
     * Descriptive name: Outbound non-unicast packets
     */

    { "net_port_prf_out_nucast_desc", "Nombre de paquets sortants autres que de monodiffusion" },



    /*
     * === Outbound unicast packets (port_out_unicast_packets) ===
     *
     * Descriptive name: Outbound unicast packets
     */

    { "network_port_out_ucast_packets", "Paquets de monodiffusion sortants" },



    /*
     * Descriptive name: Outbound unicast packets
     */

    { "net_port_prf_out_ucast_desc", "Nombre de paquets de monodiffusion sortants" },



    /*
     * === Outbound octets per minute (port_out_octets_sec) ===
     *
     * Descriptive name: Outbound octets rate
     */

    { "network_port_out_octets_rate", "Taux d'octets sortants" },



    /*
     * Descriptive name: Outbound octets rate (total)
     */

    { "net_port_prf_out_rate_desc", "Taux d'octets sortants total" },



    /*
     * === Total octets per minute (port_tot_octets_sec) ===
     *
     * Descriptive name: Total octets rate
     */

    { "network_port_total_octets", "Taux d'octets total" },



    /*
     * Descriptive name: Total octets rate (in and out)
     */

    { "net_port_prf_tot_rate_desc", "Taux d'octets total (entrants, sortants)" },



    /*
     * === Port Status (port_status) ===
     *
     * Descriptive name: Operational status
     */

    { "network_port_oper_status", "Statut opérationnel" },



    /*
     * Descriptive name: Operational status: UNKNOWN, UP, DOWN, TESTING, UNCONNECTED, etc.
     * ========================
     */

    { "net_port_prf_opstat_desc", "Statut opérationnel du port : UNKNOWN, UP, DOWN, TESTING, UNCONNECTED, etc." },



    /*
     * Descriptive name: NA
     * User-visible: NO
     */

    { "EM_SYS_STANDARD_STATUS_NA", "NA" },



    /*
     * Descriptive name: Port is down
     * User-visible: Yes
     */

    { "port_status_down", "Le port est arrêté" },



    /*
     * Descriptive name: The port went to Down state
     */

    { "port_status_down_desc", "Le statut du port est passé à Arrêté" },



    /*
     * === Administrative State (adm_state) ===
     *
     * Descriptive name: Administrative state
     */

    { "administrative_state", "Etat d'administration" },



    /*
     * Descriptive name: Administrative state: UP, DOWN, TESTING, etc.
     */

    { "net_port_prf_adm_state_desc", "Etat d'administration : UP, DOWN, TESTING, etc." },



    /*
     * === Port Speed (port_speed) ===
     *
     * Descriptive name: Speed
     */

    { "network_port_speed", "Vitesse" },



    /*
     * Descriptive name: Speed of the port
     */

    { "net_port_prf_spd_desc", "Vitesse réelle du port" },



    /*
     * === Port speed units (port_speed_units) ===
     *
     * Descriptive name: Speed Units
     */

    { "network_port_speed_units", "Unités de vitesse" },



    /*
     * Descriptive name: Typical speed unit : bytes/s, kB/s, MB/s, GB/s, TB/s, etc.
     */

    { "net_port_prf_spd_unit_desc", "Unité de vitesse : octets/s, ko/s, Mo/s, Go/s, To/s, etc." },



    /*
     * === MTU (mtu) ===
     *
     * Descriptive name: MTU
     */

    { "network_port_mtu", "MTU" },



    /*
     * Descriptive name: Real physical MTU.
     */

    { "net_port_prf_mtu_desc", "MTU physique réelle" },



    /*
     * === Duplex mode (duplex_mode) ===
     *
     * Descriptive name: Duplex Mode
     */

    { "network_port_mode", "Mode duplex" },



    /*
     * Descriptive name: Actual duplex mode for the port. Full or "half".
     */

    { "net_port_prf_mode_desc", "Mode réel du port. Intégral ou \"semi\"" },



    /*
     * === Partition Keys (port_partition_keys) ===
     *
     * Descriptive name: Partition Keys
     */

    { "network_port_partition_keys", "Clés de partitionnement" },



    /*
     * Descriptive name: List of partition keys that this port is member of
     */

    { "net_port_prf_pkeys_desc", "Liste des clés de partitionnement auxquelles ce port appartient" },



    /*
     * === VLAN IDs (port_vlan_ids) ===
     *
     * Descriptive name: VLAN IDs
     */

    { "network_port_vlan_ids", "ID VLAN" },



    /*
     * Descriptive name: List of VLAN IDs that this port is member of
     */

    { "net_port_prf_vids_desc", "Liste des ID VLAN auxquels ce port appartient" },

    /*
     * Descriptive name: Guest Configuration
     */

    { "config", "Configuration d'invité" },



    /*
     * Descriptive name: Guest Configuration
     */

    { "VirtConfigDesc", "Configuration d'invité" },



    /*
     * Descriptive name: Virtualization Type
     */

    { "VirtualizationType", "Type de virtualisation" },



    /*
     * Descriptive name: Virtualization Type
     */

    { "VirtualizationTypeDesc", "Type de virtualisation" },



    /*
     * Descriptive name: Virtualization Mode
     */

    { "VirtualizationMode", "Mode de virtualisation" },



    /*
     * Descriptive name: Virtualization Mode
     */

    { "VirtualizationModeDesc", "Mode de virtualisation" },



    /*
     * Descriptive name: Guest UUID
     */

    { "GuestUUID", "UUID invité" },



    /*
     * Descriptive name: Guest UUID
     */

    { "GuestUUIDDesc", "UUID invité" },



    /*
     * Descriptive name: Guest Name
     */

    { "GuestName", "Nom d'invité" },



    /*
     * Descriptive name: Guest Name
     */

    { "GuestNameDesc", "Nom d'invité" },



    /*
     * Descriptive name: Is Virtual Platform Manager
     */

    { "IsVirtualPlatformManager", "Est le gestionnaire de la plate-forme virtuelle" },



    /*
     * Descriptive name: Is Virtual Platform Manager
     */

    { "IsVirtualPlatformManagerDesc", "Est le gestionnaire de la plate-forme virtuelle" },



    /*
     * Descriptive name: Is Autoboot
     */

    { "IsAutoBoot", "L'invité est-il automatiquement initialisé ?" },



    /*
     * Descriptive name: Is Autoboot
     */

    { "IsAutoBootDesc", "L'invité est-il automatiquement initialisé ?" },



    /*
     * Descriptive name: Guest Types Configuration
     */

    { "guest_types_config", "Configuration de types d'invité" },



    /*
     * Descriptive name: Guest Types Configuration
     */

    { "GuestTypesCfgDesc", "Configuration de types d'invité" },



    /*
     * Descriptive name: Guest Type
     */

    { "GuestType", "Type d'invité" },



    /*
     * Descriptive name: Guest Type
     */

    { "GuestTypeDesc", "Type d'invité" },



    /*
     * Descriptive name: Guest State
     */

    { "VirtState", "Etat de l'invité" },



    /*
     * Descriptive name: Guest State
     */

    { "VirtStateDesc", "Etat de l'invité" },



    /*
     * Descriptive name: State
     */

    { "VsState", "Etat" },



    /*
     * Descriptive name: State
     */

    { "VsStateDesc", "Etat" },



    /*
     * Descriptive name: Flags
     */

    { "VsFlags", "Indicateurs" },



    /*
     * Descriptive name: Flags
     */

    { "VsFlagsDesc", "Indicateurs" },



    /*
     * Descriptive name: Prom Variables
     */

    { "PromVariablesConfig", "Variables EPROM" },



    /*
     * Descriptive name: Prom Variables
     */

    { "PromVariablesCfgDesc", "Variables EPROM" },



    /*
     * Descriptive name: Name
     */

    { "PromVarName", "Clé" },



    /*
     * Descriptive name: Name
     */

    { "PromVarNameDesc", "Clé" },



    /*
     * Descriptive name: Value
     */

    { "PromVarValue", "Valeur" },



    /*
     * Descriptive name: Value
     */

    { "PromVarValueDesc", "Valeur" },



    /*
     * Descriptive name: CPU Usage
     */

    { "CPUUsage", "Utilisation de l'UC" },



    /*
     * Descriptive name: CPU Usage
     */

    { "CPUUsageDesc", "Utilisation de l'UC" },



    /*
     * Descriptive name: PERCENTAGE as a metric value precision
     */

    { "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE" },



    /*
     * Descriptive name: Memory Usage
     */

    { "MemoryUsage", "Utilisation de la mémoire" },



    /*
     * Descriptive name: Memory Usage
     */

    { "MemoryUsageDesc", "Utilisation de la mémoire" },



    /*
     * Descriptive name: Physical Memory Usage
     */

    { "PhysicalMemory", "Utilisation de la mémoire physique" },



    /*
     * Descriptive name: Physical Memory Usage
     */

    { "PhysicalMemoryDesc", "Utilisation de la mémoire physique" },



    /*
     * Descriptive name: Virtual Memory Usage
     */

    { "VirtualMemory", "Utilisation de la mémoire virtuelle" },



    /*
     * Descriptive name: Virtual Memory Usage
     */

    { "VirtualMemoryDesc", "Utilisation de la mémoire virtuelle" },



    /*
     * Descriptive name: Locked Memory Usage
     */

    { "LockedMemory", "Utilisation de la mémoire verrouillée" },



    /*
     * Descriptive name: Locked Memory Usage
     */

    { "LockedMemoryDesc", "Utilisation de la mémoire verrouillée" },



    /*
     * Descriptive name: Up Time
     */

    { "UpTime", "Temps d'activité" },



    /*
     * Descriptive name: Up Time
     */

    { "UpTimeDesc", "Temps d'activité" },



    /*
     * Descriptive name: Up Time
     */

    { "VsUpTime", "Temps d'activité" },



    /*
     * Descriptive name: Up Time
     */

    { "VsUpTimeDesc", "Temps d'activité" },



    /*
     * Descriptive name: SECOND as a metric value precision
     */

    { "EM_SYS_STANDARD_TIME_SEC", "SECOND" },



    /*
     * Descriptive name: Virtual Server Synchronization
     */

    { "VServerSynchro", "Synchronisation du serveur virtuel" },



    /*
     * Descriptive name: Virtual Server Synchronization
     */

    { "VServerSyncDesc", "Synchronisation du serveur virtuel" },



    /*
     * Descriptive name: Is Detected Synchronization Required
     */

    { "IsVsSyncRequired", "Exige la synchronisation du serveur virtuel" },



    /*
     * Descriptive name: Is Detected Synchronization Required
     */

    { "IsVsSyncRequiredDesc", "Exige la synchronisation du serveur virtuel" },



    /*
     * Descriptive name: OS container guest configuration
     */

    { "virtosconfig", "Configuration d'invité de conteneur" },



    /*
     * Descriptive name: OS container guest configuration
     */

    { "VirtOSContainerCfgDesc", "Configuration d'invité de conteneur" },



    /*
     * Descriptive name: Filesystem path
     */

    { "FilesystemPath", "Chemin de système de fichiers" },



    /*
     * Descriptive name: Filesystem path
     */

    { "FilesystemPathDesc", "Chemin de système de fichiers" },



    /*
     * Descriptive name: Auto Shutdown Action
     */

    { "AutoShutdownAction", "Action lors de l'arrêt de la plate-forme virtuelle" },



    /*
     * Descriptive name: Auto Shutdown Action
     */

    { "AutoShutdownActionDesc", "Action lors de l'arrêt de la plate-forme virtuelle" },



    /*
     * Descriptive name: Boot Arguments
     */

    { "BootArgs", "Arguments d'initialisation" },



    /*
     * Descriptive name: Boot Arguments
     */

    { "BootArgsDesc", "Arguments d'initialisation" },



    /*
     * Descriptive name: NA
     * User-visible: NO
     */

    { "EM_SYS_STANDARD_PARAMETER_NA", "NA" },


    /*
     * Descriptive name: HostID
     */

    { "HostID", "ID d'hôte" },



    /*
     * Descriptive name: HostID
     */

    { "HostIDDesc", "ID d'hôte" },



    /*
     * Descriptive name: IPType
     */

    { "IPType", "Type de configuration d'adresse IP" },



    /*
     * Descriptive name: IPType
     */

    { "IPTypeDesc", "Type de configuration d'adresse IP" },



    /*
     * Descriptive name: Read Only Policy
     */

    { "ReadOnlyPolicy", "Règle de lecture seule de système de fichiers" },



    /*
     * Descriptive name: Read Only Policy
     */

    { "ReadOnlyPolicyDesc", "Règle de lecture seule de système de fichiers" },



    /*
     * Descriptive name: Memory Capacity, Physical
     */

    { "Memory_CapPhysicalMB", "Capacité de mémoire physique (Mo)" },



    /*
     * Descriptive name: Memory Capacity, Physical
     */

    { "Memory_CapPhysicalMBDesc", "Capacité de mémoire physique (Mo)" },



    /*
     * Descriptive name: MB as a metric value precision
     */

    { "EM_SYS_STANDARD_DATASIZE_MB", "Mo" },



    /*
     * Descriptive name: Memory Capacity, Virtual
     */

    { "Memory_CapVirtualMB", "Capacité de mémoire virtuelle (Mo)" },



    /*
     * Descriptive name: Memory Capacity, Virtual
     */

    { "Memory_CapVirtualMBDesc", "Capacité de mémoire virtuelle (Mo)" },



    /*
     * Descriptive name: Memory Capacity, Locked
     */

    { "Memory_CapLockedMB", "Capacité de mémoire verrouillée (Mo)" },



    /*
     * Descriptive name: Memory Capacity, Locked
     */

    { "Memory_CapLockedMBDesc", "Capacité de mémoire verrouillée (Mo)" },



    /*
     * Descriptive name: VCPU Capped Percentage, per VCPU
     */

    { "VCPU_CapPercentage", "Pourcentage plafonné d'une UC" },



    /*
     * Descriptive name: VCPU Capped Percentage, per VCPU
     */

    { "VCPU_CapPercentageDesc", "Pourcentage plafonné d'une UC" },



    /*
     * Descriptive name: PERCENT as a metric value precision
     */

    { "EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE" },



    /*
     * Descriptive name: Scheduling Class
     */

    { "Scheduling_Class", "Classe de programmation" },



    /*
     * Descriptive name: Scheduling Class
     */

    { "Scheduling_ClassDesc", "Classe de programmation" },



    /*
     * Descriptive name: Scheduling, CPU Shares
     */

    { "Scheduling_CPUShares", "Partages d'UC" },



    /*
     * Descriptive name: Scheduling, CPU Shares
     */

    { "Scheduling_CPUSharesDesc", "Partages d'UC" },



    /*
     * Descriptive name: Scheduling, Min Dedicated CPUs
     */

    { "Scheduling_MinDedicatedCPUs", "Nombre minimal d'UC dédiées" },



    /*
     * Descriptive name: Scheduling, Min Dedicated CPUs
     */

    { "Scheduling_MinDedicatedCPUsDesc", "Nombre minimal d'UC dédiées" },



    /*
     * Descriptive name: Scheduling, Max Dedicated CPUs
     */

    { "Scheduling_MaxDedicatedCPUs", "Nombre maximal d'UC dédiées" },



    /*
     * Descriptive name: Scheduling, Max Dedicated CPUs
     */

    { "Scheduling_MaxDedicatedCPUsDesc", "Nombre maximal d'UC dédiées" },



    /*
     * Descriptive name: Scheduling, CPU Importance
     */

    { "Scheduling_CPUImportance", "Importance de l'UC" },



    /*
     * Descriptive name: Scheduling, CPU Importance
     */

    { "Scheduling_CPUImportanceDesc", "Importance de l'UC" },



    /*
     * Descriptive name: Resource Pool Name
     */

    { "ResourcePoolName", "Nom de pool de ressources" },



    /*
     * Descriptive name: Resource Pool Name
     */

    { "ResourcePoolNameDesc", "Nom de pool de ressources" },



    /*
     * Descriptive name: Suspend Image Path
     */

    { "SuspendImagePath", "Suspendre le chemin de l'image" },



    /*
     * Descriptive name: Suspend Image Path
     */

    { "SuspendImagePathDesc", "Suspendre le chemin de l'image" },



    /*
     * Descriptive name: Suspend Image Storage URI
     */

    { "SuspendImageStorageURI", "Suspendre l'URI de stockage d'image" },



    /*
     * Descriptive name: Suspend Image Storage URI
     */

    { "SuspendImageStorageURIDesc", "Suspendre l'URI de stockage d'image" },



    /*
     * Descriptive name: NA
     */

    { "EM_SYS_STANDARD_URL_NA", "NA" },



    /*
     * Descriptive name: Tenant
     */

    { "Tenant", "Nom de locataire de commutateur virtuel" },



    /*
     * Descriptive name: Tenant
     */

    { "TenantDesc", "Nom de locataire de commutateur virtuel" },



    /*
     * Descriptive name: Min VCPU Count
     */

    { "MinVirtualCPUCount", "Nombre minimal d'UC virtuelles" },



    /*
     * Descriptive name: Max VCPUs
     */

    { "MaxVirtualCPUs", "Nombre maximal d'UC virtuelles" },



    /*
     * Descriptive name: Max VCPUs
     */

    { "MaxVirtualCPUsDesc", "Nombre maximal d'UC virtuelles" },



    /*
     * Descriptive name: Dedicated CPU IDs configuration
     */

    { "VirtOSContainerDedicatedCPUIDsConfig", "ID d'UC dédiée" },



    /*
     * Descriptive name: Dedicated CPU IDs configuration
     */

    { "VirtOSContainerDedicatedCPUIDsCfgDesc", "ID d'UC dédiée" },



    /*
     * Descriptive name: CPU ID
     */

    { "CPU_ID", "CPU ID" },



    /*
     * Descriptive name: CPU ID
     */

    { "CPU_IDDesc", "CPU ID" },



    /*
     * Descriptive name: Dedicated Core IDs configuration
     */

    { "VirtOSContainerDedicatedCoreIDsConfig", "ID de coeur de processeur dédié" },



    /*
     * Descriptive name: Dedicated Core IDs configuration
     */

    { "VirtOSContainerDedicatedCoreIDsCfgDesc", "ID de coeur de processeur dédié" },



    /*
     * Descriptive name: Core ID
     */

    { "CORE_ID", "ID de coeur de processeur" },



    /*
     * Descriptive name: Core ID
     */

    { "CORE_IDDesc", "ID de coeur de processeur" },



    /*
     * Descriptive name: Dedicated Socket IDs configuration
     */

    { "VirtOSContainerDedicatedSocketIDsConfig", "ID de socket dédié" },



    /*
     * Descriptive name: Dedicated Socket IDs configuration
     */

    { "VirtOSContainerDedicatedSocketIDsCfgDesc", "ID de socket dédié" },



    /*
     * Descriptive name: Socket ID
     */

    { "SOCKET_ID", "ID de socket" },



    /*
     * Descriptive name: Socket ID
     */

    { "SOCKET_IDDesc", "ID de socket" },



    /*
     * Descriptive name: Resource Allocation/Limits Configuration
     */

    { "VirtOSContainerResourceControlsConfig", "Allocation/Limites de ressource" },



    /*
     * Descriptive name: Resource Allocation and Limits Configuration
     */

    { "VirtOSContainerResourceControlsCfgDesc", "Allocation et limites de ressource" },



    /*
     * Descriptive name: Resource Control Name
     */

    { "ResourceControlName", "Nom de contrôle de ressource" },



    /*
     * Descriptive name: Resource Control Name
     */

    { "ResourceControlNameDesc", "Nom de contrôle de ressource" },



    /*
     * Descriptive name: Resource Control Type
     */

    { "ResourceControlType", "Type de contrôle de ressource" },



    /*
     * Descriptive name: Resource Control Type
     */

    { "ResourceControlTypeDesc", "Type de contrôle de ressource" },



    /*
     * Descriptive name: Resource Control Value
     */

    { "ResourceControlValue", "Valeur de contrôle de ressource" },



    /*
     * Descriptive name: Resource Control Value
     */

    { "ResourceControlValueDesc", "Valeur de contrôle de ressource" },



    /*
     * Descriptive name: Resource Control Action
     */

    { "ResourceControlAction", "Action de contrôle de ressource" },



    /*
     * Descriptive name: Resource Control Action
     */

    { "ResourceControlActionDesc", "Action de contrôle de ressource" },



    /*
     * Descriptive name: Devices specified in the configuration
     */

    { "VirtDevices", "Périphériques spécifiés dans la configuration" },



    /*
     * Descriptive name: Devices specified in the configuration
     */

    { "VirtOSContainerDevicesCfgDesc", "Périphériques spécifiés dans la configuration" },



    /*
     * Descriptive name: Name
     */

    { "Name", "Nom" },



    /*
     * Descriptive name: Name
     */

    { "NameDesc", "Nom" },



    /*
     * Descriptive name: Allow Partitioning
     */

    { "AllowPartition", "Le partitionnement est-il activé ?" },



    /*
     * Descriptive name: Allow Partitioning
     */

    { "AllowPartitionDesc", "Le partitionnement est-il activé ?" },




    /*
     * Descriptive name: Allow Raw IO
     */

    { "AllowRawIO", "Les commandes SCSI brutes sont-elles autorisées ?" },



    /*
     * Descriptive name: Allow Raw IO
     */

    { "AllowRawIODesc", "Les commandes SCSI brutes sont-elles autorisées ?" },




    /*
     * Descriptive name: Boot Priority
     */

    { "BootPriority", "Priorité d'initialisation" },



    /*
     * Descriptive name: Boot Priority
     */

    { "BootPriorityDesc", "Priorité d'initialisation" },



    /*
     * Descriptive name: Device ID
     */

    { "DeviceID", "ID de périphérique" },



    /*
     * Descriptive name: Device ID
     */

    { "DeviceIDDesc", "ID de périphérique" },



    /*
     * Descriptive name: Administrators
     */

    { "VirtOSContainerAdminConfig", "Administrateurs" },



    /*
     * Descriptive name: Administrators
     */

    { "VirtOSContainerAdminCfgDesc", "Administrateurs" },



    /*
     * Descriptive name: Username
     */

    { "UserName", "Nom utilisateur" },



    /*
     * Descriptive name: Username
     */

    { "UserNameDesc", "Nom utilisateur" },



    /*
     * Descriptive name: Delegated authorizations
     */

    { "VirtOSContainerAuthorizationConfig", "Autorisations déléguées" },



    /*
     * Descriptive name: Delegated authorizations
     */

    { "VirtOSContainerAuthorizationCfgDesc", "Autorisations déléguées" },



    /*
     * Descriptive name: Authorization
     */

    { "Authorization", "Autorisation" },



    /*
     * Descriptive name: Authorization
     */

    { "AuthorizationDesc", "Autorisation" },



    /*
     * Descriptive name: Configuration Attributes
     */

    { "VirtOSContainerAttributeConfig", "Attributs configurés" },



    /*
     * Descriptive name: Configuration Attributes
     */

    { "VirtOSContainerAttributeCfgDesc", "Attributs configurés" },



    /*
     * Descriptive name: Type
     */

    { "Type", "Type" },



    /*
     * Descriptive name: Type
     */

    { "TypeDesc", "Type d'attribut" },



    /*
     * Descriptive name: Value
     */

    { "Value", "Valeur" },



    /*
     * Descriptive name: Value
     */

    { "ValueDesc", "Valeur de l'attribut" },



    /*
     * Descriptive name: Configured Datasets
     */

    { "VirtOSContainerDatasets", "Ensembles de données configurés" },



    /*
     * Descriptive name: Configured Datasets
     */

    { "VirtOSContainerDatasetsDesc", "Ensembles de données configurés" },



    /*
     * Descriptive name: Alias
     */

    { "Alias", "Alias" },



    /*
     * Descriptive name: Alias
     */

    { "AliasDesc", "Alias" },



    /*
     * Descriptive name: Configured Filesystems
     */

    { "VirtOSContainerFilesystems", "Systèmes de fichiers configurés" },



    /*
     * Descriptive name: Configured Filesystems
     */

    { "VirtOSContainerFilesystemsDesc", "Systèmes de fichiers configurés" },



    /*
     * Descriptive name: Special Block device name
     */

    { "Special", "Nom d'unité de blocs spéciale" },



    /*
     * Descriptive name: Special Block device name
     */

    { "SpecialDesc", "Nom d'unité de blocs spéciale" },



    /*
     * Descriptive name: Raw Device
     */

    { "RawDevice", "Raw device" },



    /*
     * Descriptive name: Raw Device
     */

    { "RawDeviceDesc", "Raw device" },



    /*
     * Descriptive name: Filesystem Type
     */

    { "FileSystemType", "Type de système de fichiers" },



    /*
     * Descriptive name: Filesystem Type
     */

    { "FileSystemTypeDesc", "Type de système de fichiers" },



    /*
     * Descriptive name: Mount Options
     */

    { "MountOptions", "Options de montage" },



    /*
     * Descriptive name: Mount Options
     */

    { "MountOptionsDesc", "Options de montage" },



    /*
     * Descriptive name: Filesystem Types Allowed to Mount
     */

    { "VirtOSContainerFSTypeAllowedConfig", "Montage des types de systèmes de fichiers autorisé" },



    /*
     * Descriptive name: Filesystem Types Allowed to Mount
     */

    { "VirtOSContainerFSTypeAllowedCfgDesc", "Montage des types de systèmes de fichiers autorisé" },



    /*
     * Descriptive name: Configured Privileges
     */

    { "VirtOSContainerPrivilegeConfig", "Privilèges" },



    /*
     * Descriptive name: Configured Privileges
     */

    { "VirtOSContainerPrivilegeCfgDesc", "Privilèges" },



    /*
     * Descriptive name: Privilege
     */

    { "Privilege", "Privilège" },



    /*
     * Descriptive name: Privilege
     */

    { "PrivilegeDesc", "Privilège" },



    /*
     * Descriptive name: Configured Ports
     */

    { "VirtOSContainerNetworkPortsConfig", "Ports réseau configurés" },



    /*
     * Descriptive name: Configured Ports
     */

    { "VirtOSContainerNetworkPortsCfgDesc", "Ports réseau configurés" },



    /*
     * Descriptive name: Network port ID
     */

    { "NetworkPortID", "ID de port réseau" },

    /*
     * Descriptive name: Is virtual NIC creation automatic
     */

    { "IsVNICCreationAutomatic", "Une carte d'interface réseau virtuelle est-elle automatiquement créée ?" },



    /*
     * Descriptive name: IP Address or Host Name
     */

    { "Address", "Adresse IP ou nom d'hôte" },



    /*
     * Descriptive name: IP Address or Host Name
     */

    { "AddressDesc", "Adresse IP ou nom d'hôte" },



    /*
     * Descriptive name: NIC name
     */

    { "NetworkInterfaceName", "Nom d'interface réseau" },



    /*
     * Descriptive name: Is allowed address configured
     */

    { "IsAllowedAddressConfigured", "Est l'adresse autorisée configurée" },



    /*
     * Descriptive name: Is allowed address configured
     */

    { "IsAllowedAddressConfiguredDesc", "Est l'adresse autorisée configurée" },



    /*
     * Descriptive name: Default Router
     */

    { "DefaultRouter", "Routeur par défaut" },



    /*
     * Descriptive name: Default Router
     */

    { "DefaultRouterDesc", "Routeur par défaut" },



    /*
     * Descriptive name: Automatic Virtual NIC link name
     */

    { "LinkName", "Nom de carte d'interface réseau virtuelle créée automatiquement" },



    /*
     * Descriptive name: Automatic Virtual NIC link name
     */

    { "LinkNameDesc", "Nom de carte d'interface réseau virtuelle créée automatiquement" },



    /*
     * Descriptive name: Lower layer link used to create the virtual NIC link on top of
     */

    { "LowerLink", "Liaison utilisée pour créer une carte d'interface réseau virtuelle" },



    /*
     * Descriptive name: Lower layer link used to create the virtual NIC link on top of
     */

    { "LowerLinkDesc", "Liaison utilisée pour créer une carte d'interface réseau virtuelle" },



    /*
     * Descriptive name: Link MAC address
     */

    { "MACAddress", "Adresse MAC" },



    /*
     * Descriptive name: Link MAC address
     */

    { "MACAddressDesc", "Adresse MAC" },



    /*
     * Descriptive name: Is MAC address automatically generated
     */

    { "AutoMACAddress", "Adresse MAC automatique" },



    /*
     * Descriptive name: Is MAC address automatically generated
     */

    { "AutoMACAddressDesc", "Adresse MAC automatique" },



    /*
     * Descriptive name: Specifies the MAC prefix
     */

    { "MacPrefix", "Préfixe d'adresse MAC" },



    /*
     * Descriptive name: Specifies the MAC prefix
     */

    { "MacPrefixDesc", "Préfixe d'adresse MAC" },



    /*
     * Descriptive name: Specifies the MAC slot identifier
     */

    { "MacSlot", "Identificateur d'emplacement d'adresse MAC" },



    /*
     * Descriptive name: Specifies the MAC slot identifier
     */

    { "MacSlotDesc", "Identificateur d'emplacement d'adresse MAC" },



    /*
     * Descriptive name: Maximum Transmission Unit (MTU)
     */

    { "MTU", "Unité de transmission maximale (MTU)" },



    /*
     * Descriptive name: Maximum Transmission Unit (MTU)
     */

    { "MTUDesc", "Unité de transmission maximale (MTU)" },



    /*
     * Descriptive name: BYTE as a metric value precision
     */

    { "EM_SYS_STANDARD_DATASIZE_BYTE", "Octet" },



    /*
     * Descriptive name: Full Duplex Bandwidth
     */

    { "FullDuplexBW", "Bande passante en duplex intégral" },



    /*
     * Descriptive name: Full Duplex Bandwidth
     */

    { "FullDuplexBWDesc", "Bande passante en duplex intégral" },



    /*
     * Descriptive name: MBPS as a metric value precision
     */

    { "EM_SYS_STANDARD_RATE_MBPS", "Mbits/s" },



    /*
     * Descriptive name: Priority
     */

    { "Priority", "Priorité" },



    /*
     * Descriptive name: Priority
     */

    { "PriorityDesc", "Priorité" },



    /*
     * Descriptive name: VLAN ID
     */

    { "VLAN_ID", "VLAN ID" },



    /*
     * Descriptive name: VLAN ID
     */

    { "VLAN_IDDesc", "VLAN ID" },



    /*
     * Descriptive name: Virtual Station Instance Type ID
     */

    { "VSITypeID", "ID de type d'instance de station virtuelle" },



    /*
     * Descriptive name: Virtual Station Instance Type ID
     */

    { "VSITypeIDDesc", "ID de type d'instance de station virtuelle" },



    /*
     * Descriptive name: Virtual Station Instance Version
     */

    { "VSIVersion", "Version d'instance de station virtuelle" },



    /*
     * Descriptive name: Virtual Station Instance Version
     */

    { "VSIVersionDesc", "Version d'instance de station virtuelle" },



    /*
     * Descriptive name: Virtual Station Instance Manager ID
     */

    { "VSIMgrID", "ID de gestionnaire d'instance de station virtuelle" },



    /*
     * Descriptive name: Virtual Station Instance Manager ID
     */

    { "VSIMgrIDDesc", "ID de gestionnaire d'instance de station virtuelle" },



    /*
     * Descriptive name: Number of Receive Side Scaling threads
     */

    { "ReceiveFanoutThreads", "Nombre de threads de type de répartition côté réception" },



    /*
     * Descriptive name: Number of Receive Side Scaling threads
     */

    { "ReceiveFanoutThreadsDesc", "Nombre de threads de type de répartition côté réception" },



    /*
     * Descriptive name: Receive Rings
     */

    { "ReceiveRings", "Anneaux de réception" },



    /*
     * Descriptive name: Receive Rings
     */

    { "ReceiveRingsDesc", "Anneaux de réception" },



    /*
     * Descriptive name: Transmit Rings
     */

    { "TransmitRings", "Anneaux de transmission" },



    /*
     * Descriptive name: Transmit Rings
     */

    { "TransmitRingsDesc", "Anneaux de transmission" },



    /*
     * Descriptive name: InfiniBand Partition Key
     */

    { "IBPartionKey", "Clé de partitionnement InfiniBand" },



    /*
     * Descriptive name: InfiniBand Partition Key
     */

    { "IBPartionKeyDesc", "Clé de partitionnement InfiniBand" },



    /*
     * Descriptive name: InfiniBand Link Mode
     */

    { "LinkMode", "Mode de liaison InfiniBand" },



    /*
     * Descriptive name: InfiniBand Link Mode
     */

    { "LinkModeDesc", "Mode de liaison InfiniBand" },



    /*
     * Descriptive name: Enhanced Transmission Selection Bandwidth
     */

    { "ETSBandwitdh", "Bande passante ETS" },



    /*
     * Descriptive name: Enhanced Transmission Selection Bandwidth
     */

    { "ETSBandwitdhDesc", "Bande passante ETS" },



    /*
     * Descriptive name: Class of Service Priority Value
     */

    { "COSPriority", "Priorité de classe de service" },



    /*
     * Descriptive name: Class of Service Priority Value
     */

    { "COSPriorityDesc", "Priorité de classe de service" },



    /*
     * Descriptive name: Elastic Virtual Switch name
     */

    { "EVSName", "Nom de commutateur virtuel" },



    /*
     * Descriptive name: Elastic Virtual Switch name
     */

    { "EVSNameDesc", "Nom de commutateur virtuel élastique" },



    /*
     * Descriptive name: Elastic Virtual Switch port
     */

    { "EVSPort", "Port de commutateur virtuel" },



    /*
     * Descriptive name: Elastic Virtual Switch port
     */

    { "EVSPortDesc", "Port de commutateur virtuel élastique" },



    /*
     * Descriptive name: Network Port Allowed Addresses
     */

    { "VirtOSContainerAllowedAddressConfig", "Adresses autorisées de port réseau" },



    /*
     * Descriptive name: Network Port Allowed Addresses
     */

    { "VirtOSContainerAllowedAddressCfgDesc", "Adresses autorisées de port réseau" },



    /*
     * Descriptive name: Network Port ID
     */

    { "NetworkPortIDDesc", "ID de port réseau" },



    /*
     * Descriptive name: Allowed Address
     */

    { "AllowedAddress", "Adresse autorisée" },



    /*
     * Descriptive name: Allowed Address
     */

    { "AllowedAddressDesc", "Adresse autorisée" },



    /*
     * Descriptive name: Allowed DHCP Client ID
     */

    { "VirtOSContainerAllowedDHCPClientIDConfig", "ID client DHCP autorisé" },



    /*
     * Descriptive name: Allowed DHCP Client ID
     */

    { "VirtOSContainerAllowedDHCPClientIDCfgDesc", "ID client DHCP autorisé" },



    /*
     * Descriptive name: Allowed DHCP Client ID
     */

    { "AllowedDHCPClientID", "ID client DHCP autorisé" },



    /*
     * Descriptive name: Allowed DHCP Client ID
     */

    { "AllowedDHCPClientIDDesc", "ID client DHCP autorisé" },



    /*
     * Descriptive name: Link Protection
     */

    { "VirtOSContainerLinkProtectionConfig", "Protection de liaison" },



    /*
     * Descriptive name: Link Protection
     */

    { "VirtOSContainerLinkProtectionCfgDesc", "Protection de liaison" },



    /*
     * Descriptive name: Link Protection
     */

    { "LinkProtection", "Protection de liaison" },



    /*
     * Descriptive name: Link Protection
     */

    { "LinkProtectionDesc", "Protection de liaison" },



    /*
     * Descriptive name: Network Port Alternate MAC Addresses
     */

    { "VirtOSContainerAlternateMacAddressConfig", "Autres adresses MAC de port réseau" },



    /*
     * Descriptive name: Network Port Alternate MAC Address
     */

    { "VirtOSContainerAlternateMacAddressCfgDesc", "Autres adresses MAC de port réseau" },



    /*
     * Descriptive name: MAC ID
     */

    { "MAC_ID", "ID d'adresse MAC" },



    /*
     * Descriptive name: MAC ID
     */

    { "MAC_IDDesc", "ID d'adresse MAC" },



    /*
     * Descriptive name: Root Storage Pool
     */

    { "VirtOSContainerRootStoragePoolConfig", "Pool de stockage racine" },



    /*
     * Descriptive name: Root Storage Pool
     */

    { "VirtOSContainerRootStoragePoolCfgDesc", "Pool de stockage racine" },



    /*
     * Descriptive name: Storage Size in MB
     */

    { "StorageSize", "Taille de stockage (Mo)" },



    /*
     * Descriptive name: Storage Size in MB
     */

    { "StorageSizeDesc", "Taille de stockage (Mo)" },



    /*
     * Descriptive name: Storage Devices in the Root Storage Pool
     */

    { "VirtOSContainerRootStoragePoolURIConfig", "Périphériques de stockage dans le pool racine" },



    /*
     * Descriptive name: Storage Devices in the Root Storage Pool
     */

    { "VirtOSContainerRootStoragePoolURICfgDesc", "Périphériques de stockage dans le pool racine" },



    /*
     * Descriptive name: Storage URIs of the storage device, such as a file path
     */

    { "StorageDeviceURI", "URI de stockage" },



    /*
     * Descriptive name: Storage URIs of the storage device, such as a file path
     */

    { "StorageDeviceURIDesc", "URI de stockage" },



    /*
     * Descriptive name: Finegrain Storage Pools
     */

    { "VirtOSContainerStoragePoolConfig", "Pools de stockage délégués" },



    /*
     * Descriptive name: Finegrain Storage Pools
     */

    { "VirtOSContainerStoragePoolCfgDesc", "Pools de stockage délégués" },



    /*
     * Descriptive name: Storage Pool Name
     */

    { "StoragePoolName", "Nom de pool de stockage" },



    /*
     * Descriptive name: Storage Pool Name
     */

    { "StoragePoolNameDesc", "Nom de pool de stockage" },



    /*
     * Descriptive name: Storage Size in MB
     */

    { "StorageSizeMB", "Taille de stockage (Mo)" },



    /*
     * Descriptive name: Storage Size in MB
     */

    { "StorageSizeMBDesc", "Taille de stockage (Mo)" },



    /*
     * Descriptive name: Storage Devices in the Storage Pool
     */

    { "VirtOSContainerStoragePoolURIConfig", "Périphériques de stockage dans le pool de stockage" },



    /*
     * Descriptive name: Storage Devices in the Storage Pool
     */

    { "VirtOSContainerStoragePoolURICfgDesc", "Périphériques de stockage dans le pool de stockage" },



    /*
     * Descriptive name: Utilization of the Guest's Capped Memory
     */

    { "VirtOSContainerCappedMemoryUsage", "Utilisation plafonnée de la mémoire" },



    /*
     * Descriptive name: Percentage of the Guest's Capped Memory Used
     */

    { "VirtOSContainerCappedMemoryUsageDesc", "Pourcentage d'utilisation plafonnée de la mémoire" },



    /*
     * Descriptive name: Guest domain type configuration
     */

    { "virtdomainconfig", "Configuration d'invité de type de domaine" },



    /*
     * Descriptive name: Guest domain type configuration
     */

    { "VirtDomainCfgDesc", "Configuration d'invité de type de domaine" },



    /*
     * Descriptive name: vCPU Count
     */

    { "vCPUCount", "Nombre d'UC virtuelles allouées" },



    /*
     * Descriptive name: vCPU Count
     */

    { "vCPUCountDesc", "Nombre d'UC virtuelles allouées" },



    /*
     * Descriptive name: Core Count
     */

    { "CPUCoreCount", "Nombre de coeurs de processeur complets" },




    /*
     * Descriptive name: Core Count
     */

    { "CPUCoreCountDesc", "Nombre de coeurs de processeur complets" },



    /*
     * Descriptive name: Maximum Core Count
     */

    { "MaxCPUCoreCount", "Nombre maximal de coeurs de processeur" },



    /*
     * Descriptive name: Maximum Core Count
     */

    { "MaxCPUCoreCountDesc", "Nombre maximal de coeurs de processeur" },



    /*
     * Descriptive name: Allocated Memory in MB
     */

    { "MemoryAllocMB", "Mémoire allouée (Mo)" },



    /*
     * Descriptive name: Allocated Memory in MB
     */

    { "MemoryAllocMBDesc", "Mémoire allouée (Mo)" },



    /*
     * Descriptive name: Maximum Allocated Memory in MB
     */

    { "MaxMemoryAllocMB", "Quantité maximale de mémoire allouée (Mo)" },



    /*
     * Descriptive name: Maximum Allocated Memory in MB
     */

    { "MaxMemoryAllocMBDesc", "Quantité maximale de mémoire allouée (Mo)" },



    /*
     * Descriptive name: CPU Architecture
     */

    { "CpuArch", "Architecture d'UC" },



    /*
     * Descriptive name: CPU Architecture
     */

    { "CpuArchDesc", "Architecture d'UC" },



    /*
     * Descriptive name: Are Physical Cores Allocated
     */

    { "IsPhysicalCore", "Coeurs physiques alloués ?" },



    /*
     * Descriptive name: Are Physical Cores Allocated
     */

    { "IsPhysicalCoreDesc", "True si les coeurs physiques sont alloués" },



    /*
     * Descriptive name: Is Physical Memory Allocated
     */

    { "IsPhysicalMemory", "Mémoire physique allouée ?" },



    /*
     * Descriptive name: Is Physical Memory Allocated
     */

    { "IsPhysicalMemoryDesc", "True si la mémoire physique est allouée" },



    /*
     * Descriptive name: Failure Policy
     */

    { "FailurePolicy", "Règle d'échec" },



    /*
     * Descriptive name: Failure Policy
     */

    { "FailurePolicyDesc", "Règle d'échec" },



    /*
     * Descriptive name: MasterDomains
     */

    { "MasterDomains", "Liste des domaines maître" },



    /*
     * Descriptive name: MasterDomains
     */

    { "MasterDomainsDesc", "Liste des domaines maître" },



    /*
     * Descriptive name: Guest Core-to-domain Assignment Configuration
     */

    { "GuestCoreConfig", "Configuration d'UC de coeur" },



    /*
     * Descriptive name: Guest Core-to-domain Assignment Configuration
     */

    { "GuestCoreCfgDesc", "Configuration d'UC de coeur" },



    /*
     * Descriptive name: Core ID
     */

    { "CoreID", "ID de coeur" },



    /*
     * Descriptive name: Core ID
     */

    { "CoreIDDesc", "ID de coeur" },



    /*
     * Descriptive name: Is Core Pinned to a Domain
     */

    { "IsCorePined", "Est un coeur affecté" },



    /*
     * Descriptive name: Is Core Pinned to a Domain
     */

    { "IsCorePinedDesc", "Est un coeur affecté" },



    /*
     * Descriptive name: Is the Owning Domain of a Core
     */

    { "IsCoreOwner", "Est le propriétaire du coeur" },



    /*
     * Descriptive name: Is the Owning Domain of a Core
     */

    { "IsCoreOwnerDesc", "Est le propriétaire du coeur" },



    /*
     * Descriptive name: Guest Virtual CPU Configuration
     */

    { "GuestVcpuConfig", "Configuration d'UC virtuelle" },



    /*
     * Descriptive name: Guest Virtual CPU Configuration
     */

    { "GuestVcpuCfgDesc", "Configuration d'UC virtuelle" },



    /*
     * Descriptive name: Processor ID
     */

    { "PROCESSOR_ID", "ID de processeur" },



    /*
     * Descriptive name: Processor ID
     */

    { "PROCESSOR_IDDesc", "ID de processeur" },



    /*
     * Descriptive name: Virtual CPU ID
     */

    { "VCPU_ID", "ID d'UC virtuelle" },



    /*
     * Descriptive name: Virtual CPU ID
     */

    { "VCPU_IDDesc", "ID d'UC virtuelle" },



    /*
     * Descriptive name: Master Core Utilization
     */

    { "GuestCoreUsage", "Utilisation de l'UC principale" },



    /*
     * Descriptive name: Master Core Utilization
     */

    { "GuestCoreUsageDesc", "Utilisation de l'UC principale" },



    /*
     * Descriptive name: Normalized Utilization
     */

    { "NormUtil", "Utilisation normalisée" },



    /*
     * Descriptive name: Normalized Utilization
     */

    { "NormUtilDesc", "Utilisation normalisée" },



    /*
     * Descriptive name: Virtual CPU Utilization
     */

    { "GuestVcpuUsage", "Utilisation de l'UC virtuelle" },



    /*
     * Descriptive name: Virtual CPU Utilization
     */

    { "GuestVcpuUsageDesc", "Utilisation de l'UC virtuelle" },



    /*
     * === XML field in the Raw XML payload (response) ===
     * Descriptive name: response
     */

    { "response", "Réponse" },

    /*
     * === Element of XML field within the XML Raw payload (response_status) ===
     * Descriptive name: Status
     */

    { "response_status", "Statut" },

    /*
     * === Element of XML field within the XML Raw payload (Capabilities) ===
     * Descriptive name: target capabilities
     */

    { "Capabilities", "Capacités cible" },

    /*
     * === Element of XML field within the XML Raw payload (Type) ===
     * Descriptive name: Capabilities type.
     */

    { "capabilities_type", "Type" },

    /*
     * === Element of XML field within the XML Raw payload (Name) ===
     * Descriptive name: CIM capability name
     */

    { "capabilities_name", "Nom" },

    /*
     * === Element of XML field within the XML Raw payload (Priority) ===
     * Descriptive name: Capabilities priority
     */

    { "capabilities_priority", "Priorité" },

    /*
     * === Element of XML field within the XML Raw payload (DisableTool)===
     * Descriptive name: Disable?
     */

    { "capabilities_disable_flag", "Désactiver" },

    /*
     * Descriptive name: Correlation Identifier metadata
     */

    { "correlation_identifier", "Identificateur de corrélation" },

    /*
     * === Element of XML field within the XML Raw payload (key) ===
     * Descriptive name: Correlation Key
     */

    { "correlation_key", "Clé de corrélation" },

    /*
     * === Element of XML field within the XML Raw payload (value) ===
     * Descriptive name: Correlation Value
     */

    { "correlation_value", "Valeur de corrélation" },

    /*
     * Descriptive name:  System Configuration Summary
     */

    { "system_summary_config", "Configuration de récapitulatif de système" },

    /*
     * === Element of XML field system_Summary_Config ===
     * Descriptive name: System Configuration Summary
     */

    { "SysSummaryDescription", "Configuration de récapitulatif de système" },

    /*
     * === Element of XML field within the XML Raw payload (name) ===
     * Descriptive name: name
     */

    { "system_summary_config_name", "Nom" },

    /*
     * === Element of XML field within the XML Raw payload (description) ===
     * Descriptive name: description
     */

    { "NameDescription", "Nom" },

    /*
     * === Element of XML field within the XML Raw payload (Name) ===
     * Descriptive name: NA
	 *  User-visible: NO
     */

    { "EM_SYS_STANDARD_NA_NA", "NA" },

    /*
     * === Element of XML field within the XML Raw payload (ID) ===
     * Descriptive name: id
     */

    { "system_summary_config_identifier", "Identificateur" },

    /*
     * === Element of XML field within the XML Raw pay load (description) ===
     * Descriptive name: identifier
     */

    { "IdentifierDescription", "Identificateur" },


    /*
     * === Element of XML field within the XML Raw payload (Model) ===
     * Descriptive name: model
     */

    { "system_summary_config_model", "Modèle" },

    /*
     * === Element of XML field within the XML Raw pay load (description) ===
     * Descriptive name: Model
     */

    { "ModelDescription", "Modèle" },

    /*
     * === Element of XML field within the XML Raw payload (Contact) ===
     * Descriptive name: contact
     */

    { "system_summary_config_contact", "Contact" },

    /*
     * === Element of XML field within the XML Raw pay load (description) ===
     * Descriptive name: Contact
     */

    { "ContactDescription", "Contact" },

    /*
     * === Element of XML field within the XML Raw payload (Location) ===
     * Descriptive name: Location
     */

    { "system_summary_config_location", "Emplacement" },

    /*
     * === Element of XML field within the XML Raw pay load (description) ===
     * Descriptive name: Location
     */

    { "LocationDescription", "Emplacement" },

    /*
     * === Element of XML field within the XML Raw payload (Manufacturer) ===
     * Descriptive name: manufacturer
     */

    { "system_summary_config_manufacturer", "Fabricant" },

    /*
     * === Element of XML field within the XML Raw pay load (description) ===
     * Descriptive name: Manufacturer
     */

    { "ManufacturerDescription", "Fabricant" },

    /*
     * === Element of XML field within the XML Raw payload (Serial Number) ===
     * Descriptive name: Serial Number
     */

    { "system_summary_config_serial_number", "Numéro de série" },

    /*
     * === Element of XML field within the XML Raw pay load (description) ===
     * Descriptive name: SerialNumber
     */

    { "SerialNumberDescription", "Numéro de série" },

    /*
     * === Element of XML field system_Summary_Config (part_number) ===
     * Descriptive name: part Number
     */

    { "system_summary_config_part_number", "Référence" },

    /*
     * === Element of XML field within the XML Raw pay load (description) ===
     * Descriptive name: PartNumber
     */

    { "PartNumberDescription", "Référence" },

    /*
     * === Element of XML field within the XML Raw payload (Architecture) ===
     * Descriptive name: architecture
     */

    { "system_summary_config_arch", "Architecture" },

    /*
     * === Element of XML field within the XML Raw pay load (description) ===
     * Descriptive name: architecture
     */

    { "ArchitectureDescription", "Architecture" },

    /*
     * === Element of XML field within the XML Raw payload (IlomMacAddress) ===
     * Descriptive name: ILOM MAC address
     */

    { "system_summary_config_ilom_mac_addr", "Adresse MAC ILOM" },

    /*
     * === Element of XML field within the XML Raw pay load (description) ===
     * Descriptive name: ILOM MAC address
     */

    { "IlomMacAddressDescription", "Adresse MAC ILOM" },

    /*
     * === Element of XML field within the XML Raw payload (IlomIPAddress) ===
     * Descriptive name:IlomIPAddress
     */

    { "system_summary_config_ilom_ip_addr", "Adresse IP ILOM" },

    /*
     * === Element of XML field within the XML Raw pay load (description) ===
     * Descriptive name:IlomIPAddress
     */

    { "IlomIPAddressDescription", "Adresse IP ILOM" },


    /*
     * === Element of XML field within the XML Raw payload (TotalMemory) ===
     *Descriptive name: TotalMemory
     */

    { "system_summary_config_total_memory", "Mémoire totale" },

    /*
     * === Element of XML field within the XML Raw pay load (description) ===
     * Descriptive name: TotalMemory
     */

    { "TotalMemoryDescription", "Mémoire totale" },

    /*
     * === Element of XML field within the XML Raw payload (NumCores) ===
     * Descriptive name: NumCores
     */

    { "system_summary_config_num_cores", "Nombre de coeurs" },

    /*
     * === Element of XML field within the XML Raw pay load (description) ===
     * Descriptive name: NumCores
     */

    { "NumCoresDescription", "Nombre de coeurs" },

    /*
     * === Element of XML field within the XML Raw payload (HostMacAddress) ===
     * Descriptive name:HostMacAddress
     */

    { "system_summary_config_host_mac_addr", "Adresse MAC d'hôte" },


    /*
     * === Element of XML field within the XML Raw pay load (description) ===
     * Descriptive name:HostMacAddress
     */

    { "HostMacAddressDescription", "Adresse MAC d'hôte" },

    /*
     * === Element of XML field PolicySettingsConfig (IsPdomContainer) ===
     * Descriptive name:IsPdomContainer
     */

    { "system_summary_config_is_pdom_container", "Cette cible est-elle un conteneur PDOM ?" },


    /*
     * === Element of XML field PolicySettingsConfig (description) ===
     * Descriptive name: IsPdomContainer
     */

    { "IsPdomContainerDescription", "Cette cible est-elle un conteneur PDOM ?" },

    /*
     * === Element of XML field within the XML Raw payload (HostPolicySettings) ===
     * Descriptive name:HostPolicySettings
     */

    { "host_policy_config", "Configuration de règle d'hôte" },

    /*
     * === Element of XML field HostPolicySettingsConfig (description) ===
     * Descriptive name: Host Policy Settings
     */

    { "HostPolicyConfigDescription", "Configuration de règle d'hôte" },

    /*
     * === Element of XML field HostPolicySettingsConfig (keyword) ===
     * Descriptive name:keyword in policy
     */

    { "host_policy_config_policy_name", "Nom de règle" },

    /*
     * === Element of XML field PolicySettingsConfig (description) ===
     * Descriptive name: keyword in policy
     */

    { "PolicyConfigPolicyDescription", "Nom de règle" },

    /*
     * === Element of XML field HostPolicySettingsConfig (value) ===
     * Descriptive name:value in policy
     */

    { "host_policy_config_policy_value", "Valeur de règle" },

    /*
     * === Element of XML field HostPolicySettingsConfig (description) ===
     * Descriptive name: value in policy
     */

    { "PolicyValueDescription", "Valeur de règle" },

    /*
     * Descriptive name: POST settings configuration
     */

    { "post_settings_config", "Configuration d'auto-test de mise sous tension" },

    /*
     * Descriptive name: Property configuration
     */

    { "POSTSettingsConfigDescription", "Configuration d'auto-test de mise sous tension" },

    /*
     * Descriptive name: POST Setting name in config
     */

    { "post_setting_config_settings_name", "Nom de paramètre" },

    /*
     * Descriptive name: POST setting configuration(Name)
     */

    { "PostSettingConfigDescription", "Nom de paramètre" },

    /*
     * Descriptive name: POST Setting value in config
     */

    { "post_settings_config_settings_value", "Valeur de paramètre" },

    /*
     * Descriptive name: POST setting configuration(Value)
     */

    { "SettingValueDescription", "Valeur de paramètre" },

    /*
     * Descriptive name:System State
     */

    { "system_status", "Statut du système" },

    /*
     * Descriptive name: System State Summary
     */

    { "SystemStatusDescription", "Statut du système" },

    /*
     * Descriptive name: XML ELEMENT "LocatorLight"
     */

    { "system_status_locator_light", "Voyant d'adresse" },

    /*
     * Descriptive name: system Locator Light state
     */

    { "LocatorLightDescription", "Voyant d'adresse" },

    /*
     * Descriptive name: XML ELEMENT "KeySwitch"
     */

    { "system_status_key_switch", "Commutateur clé" },

    /*
     * Descriptive name: system KeySwitch state
     */

    { "KeySwitchDescription", "Commutateur clé" },

    /*
     * Descriptive name: XML ELEMENT "HeathStatus"
     */

    { "system_status_health_status", "Etat de santé" },

    /*
     * Descriptive name: system Health Status
     */

    { "HealthStatusDescription", "Etat de santé" },

    /*
     * Descriptive name: XML ELEMENT "SensorStatus"
     */

    { "system_status_sensor_status", "Statut de capteur" },

    /*
     * Descriptive name: system Sensor Status
     */

    { "SensorStatusDescription", "Statut de capteur" },

    /*
     * Descriptive name: Service Process Uptime
     */

    { "system_status_sp_uptime", "Temps d'activité de processeur de service" },

    /*
     * Descriptive name: Service Process Uptime
     */

    { "SPUptimeDescription", "Temps d'activité de processeur de service" },

    /*
     * Descriptive name: XML ELEMENT "PowerStatus"
     */

    { "system_status_power_status", "Statut d'alimentation" },

    /*
     * Descriptive name: system Power Status
     */

    { "PowerStatusDescription", "Statut d'alimentation" },

    /*
     * Descriptive name: XML ELEMENT "OSStatus"
     */

    { "system_status_os_status", "Statut de système d'exploitation" },

    /*
     * Descriptive name: system OS Status
     */

    { "OSStatusDescription", "Statut de système d'exploitation" },

    /*
     * Descriptive name: XML ELEMENT "HMPStatus"
     */

    { "system_status_hmp_status", "Statut de pack de gestion du matériel" },

    /*
     * Descriptive name: system HMP Status
     */

    { "HMPStatusDescription", "Statut de pack de gestion du matériel" },

    /*
     * Descriptive name: XML ELEMENT "AvgFanSpeedPct"
     */

    { "system_status_avg_fanspeedPct", "Vitesse moyenne de ventilateur en %" },

    /*
     * Descriptive name: Service Process Configuration
     */

    { "sp_config", "Configuration de processeur de service" },

    /*
     * Descriptive name: Service Process Configuration
     */

    { "SPConfigDescription", "Configuration de processeur de service" },

    /*
     * Descriptive name: Service Process Time Zone
     */

    { "sp_config_timezone", "Fuseau horaire" },

    /*
     * Descriptive name: Service Process Time Zone
     */

    { "TimeZoneDescription", "Fuseau horaire" },

    /*
     * Descriptive name: XML ELEMENT "UseNTPServer"
     */

    { "sp_config_use_ntpserver", "Utiliser le serveur NTP" },

    /*
     * Descriptive name: sp Use NTP server true or false
     */

    { "UseNTPServerDescription", "Utiliser le serveur NTP" },

    /*
     * Descriptive name: XML ELEMENT "CheckPhysicalPresence"
     */

    { "sp_config_chk_presence", "Vérifier la présence physique" },

    /*
     * Descriptive name: sp Check Physical Presence true or false
     */

    { "CheckPhysicalPresenceDescription", "Vérifier la présence physique" },

    /*
     * Descriptive name: XML ELEMENT "CurHostName"
     */

    { "sp_config_cur_hostname", "Nom d'hôte en cours" },

    /*
     * Descriptive name: sp Current Host Name
     */

    { "CurHostNameDescription", "Nom d'hôte en cours" },

    /*
     * Descriptive name: XML ELEMENT "SPHostname"
     */

    { "sp_config_sp_hostname", "Nom d'hôte de processeur de service" },

    /*
     * Descriptive name: sp Service Process Host Name
     */

    { "SPHostnameDescription", "Nom d'hôte de processeur de service" },

    /*
     * Descriptive name: XML ELEMENT "ResetToDefaults"
     */

    { "sp_config_reset", "Rétablir les valeurs par défaut" },

    /*
     * Descriptive name: reset Service Process config to defaults
     */

    { "ResetToDefaultsDescription", "Restaurer les paramètres par défaut" },

    /*
     * Descriptive name: Service Process Status
     */

    { "sp_status", "Statut de processeur de service" },

    /*
     * Descriptive name: Service Process Status
     */

    { "SPStatusDescription", "Statut de processeur de service" },

    /*
     * Descriptive name: XML ELEMENT "DateTime"
     */

    { "sp_status_datetime", "Date/Heure" },

    /*
     * Descriptive name: Service Process DateTime
     */

    { "DateTimeDescription", "Date/Heure" },

    /*
     * Descriptive name: NA
     * User-visible: NO
     */

    { "EM_SYS_STANDARD_DATE_NA", "NA" },

    /*
     * Descriptive name: XML ELEMENT "Uptime"
     */

    { "sp_status_uptime", "Temps d'activité" },

    /*
     * Descriptive name: Service Process Uptime
     */

    { "UptimeDescription", "Temps d'activité" },

    /*
     * Descriptive name: Service Process Clients
     */

    { "sp_clients_config", "Clients de processeur de service" },

    /*
     * Descriptive name: Service Process Clients
     */

    { "SPClientsDescription", "Clients de processeur de service" },

    /*
     * Descriptive name: XML ELEMENT "name"
     */

    { "sp_clients_config_name", "Nom du client" },

    /*
     * Descriptive name: Client name
     */

    { "ClientNameDescription", "Nom du client" },

    /*
     * Descriptive name: XML ELEMENT "Address"
     */

    { "sp_clients_config_address", "Adresse client" },

    /*
     * Descriptive name: Client Address
     */

    { "ClientAddressDescription", "Adresse client" },

    /*
     * Descriptive name: XML ELEMENT "Port"
     */

    { "sp_clients_config_port", "Port client" },

    /*
     * Descriptive name: Client Port
     */

    { "ClientPortDescription", "Port client" },

    /*
     * Descriptive name: XML ELEMENT "State"
     */

    { "sp_clients_config_state", "Etat client" },

    /*
     * Descriptive name: Client State
     */

    { "ClientStateDescription", "Etat client" },

    /*
     * Descriptive name: XML ELEMENT "DefaultRole"
     */

    { "sp_clients_config_default_role", "Rôle par défaut" },

    /*
     * Descriptive name: Client Default Role
     */

    { "DefaultRoleDescription", "Rôle par défaut" },

    /*
     * Descriptive name: XML ELEMENT "Profile"
     */

    { "sp_clients_config_profile", "Profil client" },

    /*
     * Descriptive name: Client Profile
     */

    { "ClientProfileDescription", "Profil client" },

    /*
     * Descriptive name: XML ELEMENT "DebugEventLevel"
     */

    { "sp_clients_config_debug_event_level", "Niveau d'événement de débogage du module d'authentification" },

    /*
     * Descriptive name: Client Debug Event Level
     */

    { "DebugEventLevelDescription", "Niveau d'événement de débogage du module d'authentification" },

    /*
     * Descriptive name: XML ELEMENT "StrictCertValidMode"
     */

    { "sp_clients_config_strict_cert_valid_mode", "Mode de validation de certificat strict" },

    /*
     * Descriptive name: Client Strict Cert Valid Mode
     */

    { "StrictCertValidModeDescription", "Mode de validation de certificat strict" },

    /*
     * Descriptive name: XML ELEMENT "TimeoutInSecs"
     */

    { "sp_clients_config_timeout_in_secs", "Délai d'expiration (en secondes)" },

    /*
     * Descriptive name: Client Idle Timeout in seconds
     */

    { "TimeoutInSecsDescription", "Délai d'expiration (en secondes)" },

    /*
     * Descriptive name: Service Process Clients' Properties
     */

    { "sp_client_properties_config", "Propriétés de client de processeur de service" },

    /*
     * Descriptive name: Service Process Clients' Properties
     */

    { "SPClientsPropDescription", "Propriétés de clients de processeur de service" },

    /*
     * Descriptive name: Client name
     */

    { "ClientsConfigPolicyDescription", "Nom du client" },

    /*
     * Descriptive name: XML ELEMENT "Key"
     */

    { "sp_client_properties_config_key", "Clé client" },

    /*
     * Descriptive name: Client Property Policy Key
     */

    { "ClientPropConfigDescription", "Clé client" },

    /*
     * Descriptive name: XML ELEMENT "Value"
     */

    { "sp_client_properties_config_value", "Valeur client" },

    /*
     * Descriptive name: Client Property Value
     */

    { "ClientValueDescription", "Valeur client" },

    /*
     * Descriptive name: Service Process Alert Configuration
     */

    { "sp_alert_config", "Configuration d'alerte" },

    /*
     * Descriptive name: Service Process Alert Configuration
     */

    { "SPAlertDescription", "Configuration d'alerte" },

    /*
     * Descriptive name: XML ELEMENT "AlertName"
     */

    { "sp_alert_config_alert_name", "Nom d'alerte" },

    /*
     * Descriptive name: Alert Name
     */

    { "AlertConfigDescription", "Nom d'alerte" },

    /*
     * Descriptive name: XML ELEMENT "AlertType"
     */

    { "sp_alert_config_type", "Type d'alerte" },

    /*
     * Descriptive name: Alert Type
     */

    { "AlertTypeDescription", "Type d'alerte" },

    /*
     * Descriptive name: XML ELEMENT "AlertLevel"
     */

    { "sp_alert_config_level", "Niveau d'alerte" },

    /*
     * Descriptive name: Alert Level
     */

    { "AlertLevelDescription", "Niveau d'alerte" },

    /*
     * Descriptive name: XML ELEMENT "DestinationAddress"
     */

    { "sp_alert_config_dest_address", "Adresse de destination" },

    /*
     * Descriptive name: Alert Destination Address
     */

    { "AlertConfigAddressDescription", "Adresse de destination" },

    /*
     * Descriptive name: XML ELEMENT "DestinationPort"
     */

    { "sp_alert_config_dest_port", "Port de destination" },

    /*
     * Descriptive name: Alert Destination Port
     */

    { "DestinationPortDescription", "Port de destination" },

    /*
     * Descriptive name: XML ELEMENT "SNMPVersion"
     */

    { "sp_alert_config_snmp_version", "Version SNMP" },

    /*
     * Descriptive name: SNMP Version
     */

    { "SNMPVersionDescription", "Version SNMP" },

    /*
     * Descriptive name: XML ELEMENT "Community"
     */

    { "sp_alert_config_community", "Communauté" },

    /*
     * Descriptive name: Community
     */

    { "CommunityDescription", "Communauté" },

    /*
     * Descriptive name: Service Process Services Configuration
     */

    { "sp_services_config", "Services de processeur de service" },

    /*
     * Descriptive name: Service Process Services Configuration
     */

    { "SPServicesDescription", "Services de processeur de service" },

    /*
     * Descriptive name: XML ELEMENT "name"
     */

    { "sp_service_config_name", "Nom de service" },

    /*
     * Descriptive name: Service name in config
     */

    { "ServiceConfigNameDescription", "Nom de service" },

    /*
     * Descriptive name: XML ELEMENT "Status"
     */

    { "sp_service_config_status", "Statut de service" },

    /*
     * Descriptive name: Service status
     */

    { "ServiceStatusDescription", "Statut de service" },

    /*
     * Descriptive name: XML ELEMENT "Port"
     */

    { "sp_service_config_port", "Port du service" },

    /*
     * Descriptive name: Service port
     */

    { "ServicePortDescription", "Port du service" },

    /*
     * Descriptive name: XML ELEMENT "TimeoutInMin"
     */

    { "sp_service_config_timeout_in_min", "Délai d'expiration (en minutes)" },

    /*
     * Descriptive name: Timeout in minutes
     */

    { "TimeoutInMinDescription", "Délai d'expiration (en minutes)" },

    /*
     * Descriptive name: MINUTE as a metric value precision
     */

    { "EM_SYS_STANDARD_TIME_MINUTE", "MINUTES" },

    /*
     * Descriptive name: Service Process Services' Properties
     */

    { "sp_service_properties_config", "Propriétés de service de processeur de service" },

    /*
     * Descriptive name: Service Process Services' Properties
     */

    { "SPServicePropDescription", "Propriétés de service de processeur de service" },

    /*
     * Descriptive name: XML ELEMENT "Key"
     */

    { "sp_service_properties_config_key", "Clé de service" },

    /*
     * Descriptive name: Service Process Services Policy Key
     */

    { "ServicePropConfigKeyDescription", "Clé de service" },

    /*
     * Descriptive name: XML ELEMENT "Value"
     */

    { "sp_service_properties_config_value", "Valeur de service" },

    /*
     * Descriptive name: Service Process Services Policy Value
     */

    { "ServiceValueDescription", "Valeur de service" },

    /*
     * Descriptive name: Service Process Clients' User Domains
     */

    { "sp_usrdomain_config", "Domaines utilisateur de client de processeur de service" },

    /*
     * Descriptive name: Security UserDomains Config Description
     */

    { "SPUserDomainDescription", "Domaines utilisateur de client de processeur de service" },

    /*
     * Descriptive name:  Service Process Clients config
     */

    { "ClientsConfigNameDescription", "Nom du client" },

    /*
     * Descriptive name: XML ELEMENT "name"
     */

    { "sp_usrdomain_config_name", "Nom de domaine utilisateur" },

    /*
     * Descriptive name: Service Process UserDomains Name in config
     */

    { "UsrdomainConfigNameDescription", "Nom de domaine utilisateur" },

    /*
     * Descriptive name: XML ELEMENT "UserDomain"
     */

    { "sp_usrdomain_config_dom", "Domaine utilisateur" },

    /*
     * Descriptive name: Service Process User Domain status
     */

    { "UserDomainDescription", "Domaine utilisateur" },

    /*
     * Descriptive name:  Service Process DNS Locator Config
     */

    { "sp_dnsloc_config", "Service d'adresses DNS de client de processeur de service" },

    /*
     * Descriptive name: Service Process DNS Description
     */

    { "SPDnsDescription", "Service d'adresses DNS de processeur de service" },

    /*
     * Descriptive name:  Service Process DNS name in config
     */

    { "sp_dnsloc_config_name", "Nom d'adresse DNS" },

    /*
     * Descriptive name: DnslocConfigNameSummary
     */

    { "DnslocConfigNameDescription", "Nom d'adresse DNS" },

    /*
     * Descriptive name: XML ELEMENT "UDServer"
     */

    { "sp_dnsloc_config_serv", "Service d'adresse DNS" },

    /*
     * Descriptive name: Service Process Groups Config
     */

    { "sp_group_config", "Groupes de clients de processeur de service" },

    /*
     * Descriptive name: Service Process Groups Description
     */

    { "SPGroupDescription", "Groupes de clients de processeur de service" },

    /*
     * Descriptive name: XML ELEMENT "name"
     */

    { "sp_group_config_cname", "Nom du client" },

    /*
     * Descriptive name: Service Process Group name in config
     */

    { "GroupConfigNameDescription", "Nom du client" },

    /*
     * Descriptive name: XML ELEMENT "GroupID"
     */

    { "sp_group_config_gpid", "ID de groupe" },

    /*
     * Descriptive name: Service Process Group ID in config
     */

    { "GroupConfigGroupIDDescription", "ID de groupe" },

    /*
     * Descriptive name: XML ELEMENT "Gpname"
     */

    { "sp_group_config_gpname", "Nom de groupe" },

    /*
     * Descriptive name: Service Process Group GPname
     */

    { "GroupConfigGpnameDescription", "Nom de groupe" },

    /*
     * Descriptive name: XML ELEMENT "Roles"
     */

    { "sp_group_config_roles", "Rôles du groupe" },

    /*
     * Descriptive name: Service Process Group Roles
     */

    { "GroupRolesDescription", "Rôles du groupe" },

    /*
     * Descriptive name: XML ELEMENT "Profile"
     */

    { "sp_group_config_profile", "Profil de groupe" },

    /*
     * Descriptive name: Service Process group Profiles
     */

    { "GroupProfileDescription", "Profil de groupe" },

    /*
     * Descriptive name: XML ELEMENT "IsCustom"
     */

    { "sp_group_config_iscustom", "Est un groupe personnalisé ?" },

    /*
     * Descriptive name: this is a custom group
     */

    { "GroupIsCustomDescription", "Est un groupe personnalisé ?" },

    /*
     * Descriptive name: Cpu Extended Info
     */

    { "cpu_ext_info_config", "Informations étendues sur l'UC" },

    /*
     * Descriptive name: Cpu Extended Info Description
     */

    { "CpuExtendedConfigDescription", "Informations étendues sur l'UC" },

    /*
     * Descriptive name: Cpu Extended Info component id
     */

    { "cpu_ext_info_config_compid", "Identificateur de composant" },

    /*
     * Descriptive name: Cpu Extended Info Component Id
     */

    { "ComponentIdDescription", "Identificateur de composant" },

    /*
     * Descriptive name: Cpu Extended Info Max Clock Speed
     */

    { "cpu_ext_info_config_max_clock_speed", "Fréquence d'horloge maximale" },

    /*
     * Descriptive name: Cpu Extended Info Max Clock Speed Description
     */

    { "MaxClockSpeedDescription", "Fréquence d'horloge maximale" },

    /*
     * Descriptive name: Cpu Extended Info Current Clock Speed
     */

    { "cpu_ext_info_config_current_clock_speed", "Fréquence d'horloge en cours" },

    /*
     * Descriptive name: Cpu Extended Current Clock Speed Description
     */

    { "CurrentClockSpeedDescription", "Fréquence d'horloge en cours" },

    /*
     * Descriptive name: Cpu Extended Info L1Cache
     */

    { "cpu_ext_info_config_l1_cache", "Cache L1 (ko)" },

    /*
     * Descriptive name: Cpu Extended Info L1Cache Description
     */

    { "L1CacheInKbDescription", "Cache L1 en ko" },

    /*
     * Descriptive name: KB as a metric value precision
     */

    { "EM_SYS_STANDARD_DATASIZE_KB", "ko" },

    /*
     * Descriptive name: Cpu Extended Info L2Cache
     */

    { "cpu_ext_info_config_l2_cache", "Cache L2 (ko)" },

    /*
     * Descriptive name: Cpu Extended Info L2Cache Description
     */

    { "L2CacheInKbDescription", "Cache L2 en ko" },

    /*
     * Descriptive name: Cpu Extended Info L3Cache
     */

    { "cpu_ext_info_config_l3_cache", "Cache L3 (ko)" },

    /*
     * Descriptive name: Cpu Extended Info L3Cache Description
     */

    { "Description", "Cache L3 en ko" },

    /*
     * Descriptive name: Cpu Extended Info is hyperthreaded
     */

    { "cpu_ext_info_config_is_hyperthreaded", "Est de type hyperthread" },

    /*
     * Descriptive name: Cpu Extended Info is hyperthreaded
     */

    { "IsHyperthreadedDescription", "Est de type hyperthread" },

    /*
     * Descriptive name: Cpu Extended Info Generation
     */

    { "cpu_ext_info_config_family", "Famille" },

    /*
     * Descriptive name: Cpu Extended Info Generation
     */

    { "FamilyDescription", "Famille" },

    /*
     * Descriptive name: Cpu Extended Info num threads
     */

    { "cpu_ext_info_config_num_threads", "Nombre de threads" },

    /*
     * Descriptive name: Cpu Extended Info Num Threads Description
     */

    { "NumThreadsDescription", "Nombre de threads" },

    /*
     * Descriptive name: Cpu Extended Info Model
     */

    { "cpu_ext_info_config_model", "Modèle" },

    /*
     * Descriptive name: Cpu Extended Info Model Name
     */

    { "cpu_ext_info_config_model_name", "Nom de modèle" },

    /*
     * Descriptive name: Cpu Extended Info Model Name Description
     */

    { "ModelNameDescription", "Nom de modèle" },

    /*
     * Descriptive name: Cpu Extended Info Vendor
     */

    { "cpu_ext_info_config_vendor_name", "Nom de fournisseur" },

    /*
     * Descriptive name: Cpu Extended Info Vendor
     */

    { "VendorNameDescription", "Nom de fournisseur" },

    /*
     * Descriptive name: Firmware Info
     */

    { "firmware_info_config", "Informations sur le microprogramme" },

    /*
     * Descriptive name: Firmware Info Description
     */

    { "FirmwareInfoConfigDescription", "Informations sur le microprogramme" },

    /*
     * Descriptive name: Firmware Info component id
     */

    { "firmware_info_config_id", "Identificateur de composant" },

    /*
     * Descriptive name: Firmware Info Component Id
     */

    { "FirmwareInfoConfigID", "Identificateur de composant" },

    /*
     * Descriptive name: Firmware Component Name
     */

    { "firmware_component_name", "Nom de composant de microprogramme" },

    /*
     * Descriptive name: Firmware Component Name
     */

    { "FirmwareComponentName", "Nom de composant de microprogramme" },

    /*
     * Descriptive name: Firmware Info Type
     */

    { "firmware_info_config_type", "Type" },

    /*
     * Descriptive name: Firmware Info Type
     */

    { "FwInfoConfTypeDescription", "Type" },

    /*
     * Descriptive name: Firmware Info Descriptor
     */

    { "firmware_info_config_descriptor", "Description" },

    /*
     * Descriptive name: Firmware Info Descriptor
     */

    { "DescriptionDescription", "Description" },

    /*
     * Descriptive name: Firmware Info Version
     */

    { "firmware_info_config_version", "Version" },

    /*
     * Descriptive name: Firmware Info Version
     */

    { "FwInfoConfVersionDescription", "Version" },

    /*
     * Descriptive name: Firmware Info Installation Date
     */

    { "firmware_info_config_installdate", "Date d'installation" },

    /*
     * Descriptive name: Firmware Info Installation Date
     */

    { "InstallationDateDescription", "Date d'installation" },

    /*
     * Descriptive name: Firmware Info Provider
     */

    { "firmware_info_config_provider", "Prestataire" },

    /*
     * Descriptive name: Firmware Info Provider
     */

    { "ProviderDescription", "Prestataire" },

    /*
     * Descriptive name: Firmware Info Part Number
     */

    { "firmware_info_config_part_number", "Référence" },

    /*
     * Descriptive name: Firmware Info Release Date
     */

    { "firmware_info_config_release_date", "Date de publication" },

    /*
     * Descriptive name: Firmware Info Release Date
     */

    { "ReleaseDateDescription", "Date de publication" },

    /*
     * Descriptive name: NA
     * User-visible: NO
     */

    { "EM_SYS_STANDARD_TIMESTAMP_NA", "NA" },

    /*
     * Descriptive name: Controller Configuration
     */

    { "contoller_config", "Configuration de contrôleur" },

    /*
     * Descriptive name: Controller Configuration
     */

    { "ControllersConfigDescription", "Configuration de contrôleur" },

    /*
     * Descriptive name: Controller ID
     */

    { "controller_config_controller_id", "Identificateur de contrôleur" },

    /*
     * Descriptive name: Controller ID
     */

    { "ControllerIdDescription", "Identificateur de contrôleur" },

    /*
     * Descriptive name: Controller Description
     */

    { "controller_config_controller_desc", "Description de contrôleur" },

    /*
     * Descriptive name: Controller Description
     */

    { "ControllerDescDescription", "Description de contrôleur" },

    /*
     * Descriptive name: Card Type
     */

    { "controller_config_card_type", "Type de carte" },

    /*
     * Descriptive name: Card Type
     */

    { "CardTypeDescription", "Type de carte" },

    /*
     * Descriptive name: PCI Device ID
     */

    { "controller_config_pci_device_id", "Identificateur de périphérique PCI" },

    /*
     * Descriptive name: PCI Device ID
     */

    { "PciDeviceIdDescription", "ID de périphérique PCI" },

    /*
     * Descriptive name: PCI Vendor ID
     */

    { "controller_config_pci_vendor_id", "Identificateur de fournisseur PCI" },

    /*
     * Descriptive name: PCI Vendor ID
     */

    { "PciVendorIdDescription", "ID de fournisseur PCI" },

    /*
     * Descriptive name: PCI Subsystem Vendor ID
     */

    { "controller_config_pci_subsystem_vendor_id", "Identificateur de fournisseur de sous-système PCI" },

    /*
     * Descriptive name: PCI Subsystem Vendor ID
     */

    { "PciSubsystemVendorIdDescription", "ID de fournisseur de sous-système PCI" },

    /*
     * Descriptive name: PCI Subsystem Device ID
     */

    { "controller_config_pci_subsystem_device_id", "Identificateur de périphérique de sous-système PCI" },

    /*
     * Descriptive name: PCI Subsystem Device ID
     */

    { "PciSubsystemDeviceIdDescription", "Identificateur de périphérique de sous-système PCI" },

    /*
     * Descriptive name: PCI Endpoint Address
     */

    { "controller_config_pci_endpoint", "Adresse PCI" },

    /*
     * Descriptive name: PCI Endpoint Address
     */

    { "PciEndpointDescription", "Adresse PCI" },

    /*
     * Descriptive name: Controller Ports Configuration
     */

    { "controller_ports_config", "Ports de contrôleur" },

    /*
     * Descriptive name: Controller Ports Configuration
     */

    { "ControllerPortsDescription", "Ports de contrôleur" },

    /*
     * Descriptive name: Controller Port ID
     */

    { "controller_ports_config_port_id", "Identificateur de port" },

    /*
     * Descriptive name: Controller Port ID
     */

    { "ConfigProtIdDescription", "Identificateur de port" },

    /*
     * Descriptive name: Controller Controller ID
     */

    { "controller_ports_config_controller_id", "Identificateur de contrôleur" },

    /*
     * Descriptive name: Controller Ports PCI Device Path
     */

    { "controller_ports_config_pci_device_path", "Chemin de périphérique PCI" },

    /*
     * Descriptive name: Controller Port PCI Device Path
     */

    { "PciDevicePathDescription", "Chemin de périphérique PCI" },

    /*
     * Descriptive name: Attached Devices Configuration
     */

    { "attached_devices_config", "Configuration de périphériques attachés" },

    /*
     * Descriptive name: Attached Devices Configuration
     */

    { "AttachedDevicesDescription", "Configuration de périphériques attachés" },

    /*
     * Descriptive name: Attached Device ID
     */

    { "attached_devices_config_device_id", "Identificateur de périphérique" },

    /*
     * Descriptive name: Attached Device ID
     */

    { "AttachedDeviceIdDescription", "Identificateur de périphérique attaché" },

    /*
     * Descriptive name: Attached Device Port ID
     */

    { "attached_devices_config_port_id", "Identificateur de port" },

    /*
     * Descriptive name: Attached Device Port ID
     */

    { "AttachedDevicePortIdDescription", "Identificateur de port de périphérique attaché" },

    /*
     * Descriptive name: Power Info
     */

    { "power_info_config", "Informations de puissance nominale" },

    /*
     * Descriptive name: Power Info
     */

    { "PowerInfoConfigDescription", "Informations de puissance nominale" },

    /*
     * Descriptive name: Available Power
     */

    { "power_info_config_avail_power_in_watts", "Puissance disponible en watts" },

    /*
     * Descriptive name: Available Power
     */

    { "AvailablePowerDescription", "Puissance disponible" },

    /*
     * Descriptive name: WATT as a metric value precision
     */

    { "EM_SYS_STANDARD_POWER_WATT", "WATT" },

    /*
     * Descriptive name: Allocated Power
     */

    { "power_info_config_allocated_in_watts", "Puissance allouée en watts" },

    /*
     * Descriptive name: Allocated Power
     */

    { "AllocatedDescription", "Puissance allouée en watts" },

    /*
     * Descriptive name: Actual Power
     */

    { "power_info_config_actual_power_in_watts", "Puissance réelle en watts" },

    /*
     * Descriptive name: Actual Power
     */

    { "ActualPowerDescription", "Puissance réelle" },

    /*
     * Descriptive name: Minimum Power Limit
     */

    { "power_info_config_min_power_limit_in_watts", "Limite minimale de puissance en watts" },

    /*
     * Descriptive name: Minimum Power Limit
     */

    { "MinPowerLimitDescription", "Limite minimale de puissance" },

    /*
     * Descriptive name: Peak Permitted Power
     */

    { "power_info_config_peak_permitted_in_watts", "Valeur maximale autorisée en watts" },

    /*
     * Descriptive name: Peak Permitted
     */

    { "PeakPermittedDescription", "Valeur maximale autorisée" },

    /*
     * Descriptive name: Current Power Cap Policy
     */

    { "power_info_config_current_cap_policy", "Règle de capacité en cours" },

    /*
     * Descriptive name: Current Cap Policy
     */

    { "CurrentCapPolicyDescription", "Règle de capacité en cours" },

    /*
     * Descriptive name: Is Default Power Cap Policy
     */

    { "power_info_config_is_default_cap_policy", "Est la règle de capacité par défaut" },

    /*
     * Descriptive name: Is Default Cap Policy
     */

    { "IsDefaultCapPolicyDescription", "Est la règle de capacité par défaut" },

    /*
     * Descriptive name: Soft Time Limit
     */

    { "power_info_config_soft_time_limit_in_secs", "Limite ajustable en secondes" },

    /*
     * Descriptive name: Soft Time Limit
     */

    { "SoftTimeLimitDescription", "Limite ajustable" },

    /*
     * Descriptive name: Performance Policy
     */

    { "power_info_config_performance_policy", "Règle de performances" },

    /*
     * Descriptive name: Performance Policy
     */

    { "PerformancePolicyDescription", "Règle de performances" },

    /*
     * Descriptive name: Violation Action
     */

    { "power_info_violation_action", "Action de violation" },

    /*
     * Descriptive name: Violation Action
     */

    { "ViolationActionDescription", "Action de violation" },

    /*
     * Descriptive name: Zone Inlet/Exhaust Zone Information
     */

    { "temperature_info", "Informations de température d'entrée/de sortie du serveur" },

    /*
     * Descriptive name: Inlet Temperature
     */

    { "inlet_temperature_in_celsius", "Température d'entrée en degrés Celsius" },

    /*
     * Descriptive name: C as a metric value precision
     */

    { "EM_SYS_STANDARD_TEMPERATURE_C", "C" },

    /*
     * Descriptive name: Exhaust Temperature
     */

    { "exhaust_temperature_in_celsius", "Température de sortie en degrés Celsius" },

    /*
     * Descriptive name: System Temperature
     */

    { "system_temperature_in_celsius", "Température du système en degrés Celsius" },

    /*
     * Descriptive name: System Power Usage Summary
     */

    { "power_usage_summary", "Récapitulatif d'utilisation de l'alimentation" },

    /*
     * Descriptive name: System Power Usage Summary
     */

    { "power_usage_summary_desc", "Récapitulatif d'utilisation de l'alimentation" },

    /*
     * Descriptive name: Power Usage Summary Type
     */

    { "power_usage_summary_type", "Type" },

    /*
     * Descriptive name: Power Usage Summary Type
     */

    { "power_usage_summary_type_desc", "Type" },

    /*
     * Descriptive name: Power Usage Summary Current Power
     */

    { "power_usage_summary_current_power", "Alimentation en cours en watts" },

    /*
     * Descriptive name: Power Usage Summary Current Power
     */

    { "power_usage_summary_current_power_desc", "Alimentation en cours en watts" },

    /*
     * Descriptive name: Power Usage One Minute Average
     */

    { "power_usage_one_min_avg", "Moyenne sur une minute de l'alimentation en watts" },

    /*
     * Descriptive name: Power Usage One Minute Average
     */

    { "power_usage_one_min_avg_desc", "Moyenne sur une minute de l'alimentation en watts" },

    /*
     * Descriptive name: Fan Usage
     */

    { "fan_usage", "Utilisation du ventilateur" },

    /*
     * Descriptive name: Fan Usage
     */

    { "FanUsageDescription", "Utilisation du ventilateur" },

    /*
     * Descriptive name: Fan Usage Component ID
     */

    { "fan_usage_component_id", "Identificateur de composant" },

    /*
     * Descriptive name: Fan Usage Component ID
     */

    { "FanUsageComponentIdDescription", "Identificateur de composant" },

    /*
     * Descriptive name: Fan Usage Real Percentage
     */

    { "fan_usage_real_pct", "Pourcentage réel" },

    /*
     * Descriptive name: Fan Usage Real Percentage
     */

    { "RealPctDescription", "Pourcentage réel" },

    /* Descriptive name: PCI Device Configuration
 */

    { "pci_device_config", "Configuration de périphérique PCI" },

    /*
     * Descriptive name: PCI Device Configuration
     */

    { "pci_device_config_desc", "Configuration de périphérique PCI" },

    /*
     * Descriptive name: PCI Device Path String
     */

    { "pci_device_config_pci_device_path", "Chemin de périphérique PCI" },

    /*
     * Descriptive name: PCI Device Path String
     */

    { "pci_device_config_pci_device_path_desc", "Chemin de périphérique PCI" },

    /*
     * Descriptive name: PCI Endpoint Address
     */

    { "pci_device_config_pci_endpoint", "Adresse PCI" },

    /*
     * Descriptive name: PCI Endpoint Address
     */

    { "pci_device_config_pci_endpoint_desc", "Adresse PCI" },

    /*
     * Descriptive name: PCI Slot ID
     */

    { "pci_device_config_pci_slot_id", "Identificateur d'emplacement PCI" },

    /*
     * Descriptive name: PCI Slot ID
     */

    { "pci_device_config_pci_slot_id_desc", "Identificateur d'emplacement PCI" },

    /*
     * Descriptive name: PCI Device Type
     */

    { "pci_device_config_pci_device_type", "Type de périphérique PCI" },

    /*
     * Descriptive name: PCI Device Type
     */

    { "pci_device_config_pci_device_type_desc", "Type de périphérique PCI" },

    /*
     * Descriptive name: PCI Class
     */

    { "pci_device_config_class", "Classe PCI" },

    /*
     * Descriptive name: PCI Class
     */

    { "pci_device_config_class_desc", "Classe PCI" },

    /*
     * Descriptive name: PCI Revision
     */

    { "pci_device_config_revision", "Révision" },

    /*
     * Descriptive name: PCI Revision
     */

    { "pci_device_config_revision_desc", "Révision" },

    /*
     * Descriptive name: Frequency in MHz
     */

    { "pci_device_config_freq_in_mhz", "Fréquence (MHz)" },

    /*
     * Descriptive name: Frequency in MHz
     */

    { "pci_device_config_freq_in_mhz_desc", "Fréquence (MHz)" },

    /*
     * Descriptive name: MHZ as a metric value precision
     */

    { "EM_SYS_STANDARD_FREQUENCY_MHZ", "MHz" },

    /*
     * Descriptive name: PCI Device Name
     */

    { "pci_device_config_name", "Nom" },

    /*
     * Descriptive name: PCI Device Name
     */

    { "pci_device_config_name_desc", "Nom" },

    /*
     * Descriptive name: PCI Device ID
     */

    { "pci_device_config_pci_device_id", "Identificateur de périphérique PCI" },

    /*
     * Descriptive name: PCI Device ID
     */

    { "pci_device_config_pci_device_id_desc", "Identificateur de périphérique PCI" },

    /*
     * Descriptive name: PCI Subsystem Device ID
     */

    { "pci_device_config_pci_subsystem_device_id", "Identificateur de périphérique de sous-système PCI" },

    /*
     * Descriptive name: PCI Subsystem Device ID
     */

    { "pci_device_config_pci_subsystem_device_id_desc", "Identificateur de périphérique de sous-système PCI" },

    /*
     * Descriptive name: PCI subsystem vendor ID
     */

    { "pci_device_config_pci_subsystem_vendor_id", "Identificateur de fournisseur de sous-système PCI" },

    /*
     * Descriptive name: PCI subsystem vendor ID
     */

    { "pci_device_config_pci_subsystem_vendor_id_desc", "Identificateur de fournisseur de sous-système PCI" },

    /*
     * Descriptive name: PCI vendor ID
     */

    { "pci_device_config_pci_vendor_id", "Identificateur de fournisseur PCI" },

    /*
     * Descriptive name: PCI vendor ID
     */

    { "pci_device_config_pci_vendor_id_desc", "Identificateur de fournisseur PCI" },

    /*
     * Descriptive name: LED Status Configuration
     */

    { "led_config", "Configuration de statut de voyant" },

    /*
     * Descriptive name: LED Status Configuration
     */

    { "LEDStatusDescription", "Configuration de statut de voyant" },

    /*
     * Descriptive name: LED Identifier
     */

    { "led_id", "LED ID" },

    /*
     * Descriptive name: LED Identifier
     */

    { "LEDIdDescription", "LED ID" },

    /*
     * Descriptive name: LED Value
     */

    { "led_value", "Valeur de voyant" },

    /*
     * Descriptive name: LED Status Value
     */

    { "LEDValueDescription", "Valeur de voyant" },

    /*
     * Descriptive name: Security certificate configuration
     */

    { "security_cert_config", "Configuration de certificat de sécurité" },

    /*
     * Descriptive name: Security certificate configuration
     */

    { "security_cert_config_desc", "Configuration de certificat de sécurité" },

    /*
     * Descriptive name: Security certificate parent
     */

    { "security_cert_config_parent", "Nom de client/service" },

    /*
     * Descriptive name: Security certificate parent
     */

    { "security_cert_config_parent_desc", "Nom de client/service" },

    /*
     * Descriptive name: Security Certificate Name
     */

    { "security_cert_config_name", "Nom" },

    /*
     * Descriptive name: Security certificate status
     */

    { "security_cert_config_status", "Statut" },

    /*
     * Descriptive name: Security certificate status
     */

    { "security_cert_config_status_desc", "Statut de fichier de certificat" },

    /*
     * Descriptive name: Security certificate issuer
     */

    { "security_cert_config_issuer", "Emetteur" },

    /*
     * Descriptive name: Security certificate issuer
     */

    { "security_cert_config_issuer_desc", "Emetteur de certificat" },

    /*
     * Descriptive name: Security certificate subject
     */

    { "security_cert_config_subject", "Sujet" },

    /*
     * Descriptive name: Security certificate subject
     */

    { "security_cert_config_subject_desc", "Destinataire de certificat" },

    /*
     * Descriptive name: start date for security certificate validity
     */

    { "security_cert_config_from", "Date de début de validité" },

    /*
     * Descriptive name: start date for security certificate validity
     */

    { "security_cert_config_from_desc", "Date de début de validité du certificat" },

    /*
     * Descriptive name: end date for security certificate validity
     */

    { "security_cert_config_until", "Date de fin de validité" },

    /*
     * Descriptive name: end date for security certificate validity
     */

    { "security_cert_config_until_desc", "Date de fin de validité du certificat" },

    /*
     * Descriptive name: Security certificate serial number
     */

    { "security_cert_config_serial_num", "Numéro de série" },

    /*
     * Descriptive name: Security certificate serial number
     */

    { "security_cert_config_serial_num_desc", "Numéro de série de certificat" },

    /*
     * Descriptive name: Security certificate version
     */

    { "security_cert_config_version", "Version" },

    /*
     * Descriptive name: Security certificate version
     */

    { "security_cert_config_version_desc", "Informations de version du certificat" },

    /*
     * Descriptive name: Security Keys Configuration
     */

    { "security_keys_config", "Configuration de clés de sécurité" },

    /*
     * Descriptive name: Security Keys config Description
     */

    { "security_keys_config_desc", "Informations de processeur de service sur les clés SSH" },

    /*
     * Descriptive name: Service Name
     *
     */

    { "sp_service_config_name_desc", "Nom de service" },

    /*
     * Descriptive name: Security Keys config Name
     */

    { "security_keys_config_name", "Nom" },

    /*
     * Descriptive name: SSH security key and its key name
     */

    { "security_keys_config_name_desc", "Nom de clé SSH de sécurité" },

    /*
     * Descriptive name: Security Keys Fingerprint
     */

    { "security_keys_config_fingerprint", "Empreinte" },

    /*
     * Descriptive name: Security Keys Fingerprint
     */

    { "security_keys_config_fingerprint_desc", "Empreinte de clé SSH" },

    /*
     * Descriptive name: Security Keys config Length
     */

    { "security_keys_config_length", "Longueur (bits)" },

    /*
     * Descriptive name: Security Keys config Length
     */

    { "security_keys_config_length_desc", "Longueur en bits de la clé SSH" },

    /*
     * Descriptive name: Security Keys Config Public Key
     */

    { "security_keys_config_publickey", "Clé publique" },

    /*
     * Descriptive name: Security Keys Config Public Key
     */

    { "security_keys_config_publickey_desc", "Clé publique SSH" },

    /*
     * Descriptive name: PDOM Summary Configuration
     */

    { "pdom_summary_config", "Récapitulatif PDOM" },

    /*
     * Descriptive name: PDOM Summary Configuration Description
     */

    { "PdomSummaryConfigDescription", "Récapitulatif PDOM" },

    /*
     * Descriptive name: PDOM Summary Configuration PlatformID
     */

    { "platform_identifier", "Identificateur de plate-forme" },

    /*
     * Descriptive name: PDOM Summary Configuration PlatformID Description
     */

    { "PlatformIdDescription", "Identificateur de plate-forme" },

    /*
     * Descriptive name: PDOM Summary Configuration PDOM Summary
     */

    { "PdomSummaryDescription", "Configuration de récapitulatif PDOM" },

    /*
     * Descriptive name: Total Number of Configured PDOMs
     */

    { "pdom_configured", "Nombre total de PDOM configurés" },

    /*
     * Descriptive name: Total Number of Configured PDOMs
     */

    { "PdomConfiguredDescription", "Nombre total de PDOM configurés" },

    /*
     * Descriptive name: Total Number of unconfigured PDOMs
     */

    { "pdom_unconfigured", "Nombre total de PDOM non configurés" },

    /*
     * Descriptive name: Total Number of unconfigured PDOMs
     */

    { "PdomUnconfiguredDescription", "Nombre total de PDOM non configurés" },

    /*
     * Descriptive name: Total number of DCUs installed
     */

    { "dcu_installed_count", "Nombre total de DCU installées" },

    /*
     * Descriptive name: Total number of DCUs installed
     */

    { "DcuInstalledCountDescription", "Nombre total de DCU installées" },

    /*
     * Descriptive name: Max number of possible DCUs
     */

    { "dcu_max_count", "Nombre maximal de DCU possibles" },

    /*
     * Descriptive name: Max number of possible DCUs
     */

    { "DcuMaxCount", "Nombre maximal de DCU possibles" },

    /*
     * Descriptive name: Number of DCUs allocated to PDOMs
     */

    { "dcu_allocated", "Nombre de DCU affectées" },

    /*
     * Descriptive name: Number of DCUs allocated to PDOMs
     */

    { "DcuAllocatedDescription", "Nombre de DCU affectées" },

    /*
     * Descriptive name: Number of DCUs that are not allocated to PDOMs
     */

    { "dcu_free", "Nombre de DCU non affectées" },

    /*
     * Descriptive name: Number of DCUs that are not allocated to PDOMs
     */

    { "DcuFreeDescription", "Nombre de DCU non affectées" },

    /*
     * Descriptive name: PDOM Configuration
     */

    { "pdom_config", "Configuration PDOM" },

    /*
     * Descriptive name: PDOM Configuration Description
     */

    { "PdomConfigDescription", "Informations de PDOM" },

    /*
     * Descriptive name: PDOM ID
     */

    { "pdom_identifier", "Identificateur PDOM" },

    /*
     * Descriptive name: PDOM Number
     */

    { "pdom_number", "Numéro PDOM" },

    /*
     * Descriptive name: PDOM Number
     */

    { "PdomNumberDescription", "Numéro PDOM" },

    /*
     * Descriptive name: PDOM Name
     */

    { "pdom_name", "Nom de PDOM" },

    /*
     * Descriptive name: PDOM Name
     */

    { "PdomNameDescription", "Nom de PDOM" },

    /*
     * Descriptive name: Is PDOM Configured
     */

    { "pdom_is_configured", "Avec PDOM configuré" },

    /*
     * Descriptive name: DCU Configuration
     */

    { "dcu_config", "Configuration DCU" },

    /*
     * Descriptive name: DCU Configuration Description
     */

    { "DcuConfigDescription", "Informations de DCU" },

    /*
     * Descriptive name: DCU ID
     */

    { "dcu_id", "Identificateur DCU" },

    /*
     * Descriptive name: Number of CPUs
     */

    { "dcu_cpu_number", "Nombre d'UC" },

    /*
     * Descriptive name: Number of CPUs Description
     */

    { "DcuCpuNumDescription", "Nombre d'UC" },

    /*
     * Descriptive name: Size of Memory in GBs
     */

    { "dcu_memory", "Mémoire (Go)" },

    /*
     * Descriptive name: Size of Memory in GBs Description
     */

    { "DcuMemoryDescription", "Mémoire (Go)" },

    /*
     * Descriptive name: GB as a metric value precision
     */

    { "EM_SYS_STANDARD_DATASIZE_GB", "Go" },

    /*
     * Descriptive name: Number of fans
     */

    { "dcu_fans", "Nombre de ventilateurs" },

    /*
     * Descriptive name: Number of fans Description
     */

    { "DcuFansDescription", "Nombre de ventilateurs" },

    /*
     * Descriptive name: PDOM ID of DCU
     */

    { "dcu_pdom_id", "Identificateur PDOM" },

    /*
     * Descriptive name: PDOM ID of DCU
     */

    { "PdomIdDescription", "Identificateur PDOM" },

    /*
     * Descriptive name: DCU Fault Status
     */

    { "dcu_fault_status", "Statut d'erreur" },

    /*
     * Descriptive name: DCU Fault Status
     */

    { "DcuFaultStatus", "Statut d'erreur" },

    /*
     * Descriptive name: DCU Power Status
     */

    { "dcu_power_status", "Statut d'alimentation" },

    /*
     * Descriptive name: DCU Power Status
     */

    { "DcuPowerStatus", "Statut d'alimentation" },

    /*
     * Descriptive name: SSH Credentials
     */

    { "credential_type_ssh_creds", "Informations d'identification SSH" },

    /*
     * Descriptive name: SSH Credentials user name
     */

    { "ssh_username", "Nom utilisateur" },

    /*
     * Descriptive name: SSH Credentials password
     */

    { "ssh_password", "Mot de passe" },

    /*
     * Descriptive name: SSH Credentials role name
     */

    { "ssh_rolename", "Nom de rôle" },

    /*
     * Descriptive name: SSH Credentials role password
     */

    { "ssh_rolepass", "Mot de passe de rôle" },

    /*
     * Descriptive name: SSH Key Auth Credentials
     */

    { "credential_type_ssh_key_auth_creds", "Informations d'identification d'authentification par clé SSH" },

    /*
     * Descriptive name: SSH Key Auth Credentials user name
     */

    { "ssh_key_auth_username", "Nom utilisateur" },

    /*
     * Descriptive name: SSH Key Auth Credentials keyfile
     */

    { "ssh_key_auth_keyfile", "Fichier de clé privée SSH" },

    /*
     * Descriptive name: SSH Key Auth Credentials passphrase
     */

    { "ssh_key_auth_passphrase", "Phrase de passe de clé privée SSH" },

    /*
     * Descriptive name: SSH Key Auth role name
     */

    { "ssh_key_auth_rolename", "Nom de rôle" },

    /*
     * Descriptive name: SSH Key Auth role password
     */

    { "ssh_key_auth_rolepass", "Mot de passe de rôle" },

    /*
     * Descriptive name: SSH Key Auth proxy host
     */

    { "ssh_key_auth_proxyhost", "Nom d'hôte du serveur proxy" },

    /*
     * Descriptive name: SSH Key Auth proxy port
     */

    { "ssh_key_auth_proxyport", "Port du serveur proxy" },

    /*
     * Descriptive name: SSH Credentials
     */

    { "credential_set_ssh", "Informations d'identification de surveillance SSH" },

    /*
     * Descriptive name: SSH Admin Credentials
     */

    { "credential_set_admin_ssh", "Informations d'identification d'administration SSH" },

    { "dispatch_url", "URL de répartition" },

    { "oracle_si_group_name_hint", "Conseil de restriction de groupe" },

    { "virtual_server_identifier", "Identificateur de serveur virtuel" },

    /*
     * Descriptive name: Target is down
     * User-visible: Yes
     */

    { "response_target_status_down", "{0} est arrêté" },

    /*
     * Descriptive name: Target is up
     * User-visible: Yes
     */

    { "response_target_status_clear", "{0} est démarré" },

    /*
     * Descriptive name: Port is down
     * User-visible: Yes
     */

    { "port_down", "Le statut du port {0} est passé à {1}. Statut précédent : {2}." },

    /*
     * Descriptive name: Port is up
     * User-visible: Yes
     */

    { "port_back_up", "Le statut du port {0} a été restauré sur {1}." },

    /*
     * Descriptive name: CPU Utilization rate is very high
     */

    { "virtual_server_cpu_usage_cond", "Utilisation de l''UC : {0} %, seuil d''avertissement ({1}) ou critique ({2}) dépassé" },

    /*
     * Descriptive name: virtual_server_cpu_usage_cond_clear
     */

    { "virtual_server_cpu_usage_cond_clear", "Utilisation de l''UC : {0} %, respecte le seuil d''avertissement ({1}) et le seuil critique ({2})" },

    /*
     * Descriptive name: Host Physical Memory Utilization rate
     * User-visible: Yes
     */

    { "virtual_server_physical_memory_usage_cond", "Utilisation de la mémoire physique : {0} %, seuil d''avertissement ({1}) ou critique ({2}) dépassé." },

    /*
     * Descriptive name: virtual_server_physical_memory_usage_cond_clear
     * User-visible: Yes
     */

    { "virtual_server_physical_memory_usage_cond_clear", "Utilisation de la mémoire physique : {0} %, seuils d''avertissement ({1}) et critique ({2}) respectés." },

    /*
     * Descriptive name: Host Virtual Memory Utilization rate
     * User-visible: Yes
     */

    { "virtual_server_virtual_memory_usage_cond", "Utilisation de la mémoire virtuelle : {0} %, seuil d''avertissement ({1}) ou critique ({2}) dépassé." },

    /*
     * Descriptive name: virtual_server_virtual_memory_usage_cond_clear
     * User-visible: Yes
     */

    { "virtual_server_virtual_memory_usage_cond_clear", "Utilisation de la mémoire virtuelle : {0} %, seuils d''avertissement ({1}) et critique ({2}) respectés." },

    /*
     * Descriptive name: Host Capped Physical Memory Usage rate
     * User-visible: Yes
     */

    { "virtual_server_capped_physical_memory_usage_cond", "Utilisation plafonnée de la mémoire physique : {0} %, seuil d''avertissement ({1}) ou critique ({2}) dépassé" },

    /*
     * Descriptive name: virtual_server_capped_physical_memory_usage_cond_clear
     * User-visible: Yes
     */

    { "virtual_server_capped_physical_memory_usage_cond_clear", "Utilisation plafonnée de la mémoire physique : {0} %, seuils d''avertissement ({1}) et critique ({2}) respectés" },

    /*
     * Descriptive name: Host Capped Virtual Memory Usage rate
     * User-visible: Yes
     */

    { "virtual_server_capped_virtual_memory_usage_cond", "Utilisation plafonnée de la mémoire virtuelle : {0} %, seuil d''avertissement ({1}) ou critique ({2}) dépassé" },

    /*
     * Descriptive name: virtual_server_capped_virtual_memory_usage_cond_clear
     * User-visible: Yes
     */

    { "virtual_server_capped_virtual_memory_usage_cond_clear", "Utilisation plafonnée de la mémoire virtuelle : {0} %, seuils d''avertissement ({1}) et critique ({2}) respectés" },

    /*
     * Descriptive name: Host Capped Locked Memory Usage rate
     * User-visible: Yes
     */

    { "virtual_server_capped_locked_memory_usage_cond", "Utilisation plafonnée de la mémoire verrouillée : {0} %, seuil d''avertissement ({1}) ou critique ({2}) dépassé" },

    /*
     * Descriptive name: virtual_server_capped_locked_memory_usage_cond_clear
     * User-visible: Yes
     */

    { "virtual_server_capped_locked_memory_usage_cond_clear", "Utilisation plafonnée de la mémoire verrouillée : {0} %, seuils d''avertissement ({1}) et critique ({2}) respectés" }

  };

  /*
   * This method returns the pairs specified above
  */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. ListResourceBundle reads it once, on the
    // first lookup, and caches the pairs, so changes made to the array after that point are not
    // seen by lookups.
    return contents;
  }

}
