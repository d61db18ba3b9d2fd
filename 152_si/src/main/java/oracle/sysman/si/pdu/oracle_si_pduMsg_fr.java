/*
 * Supplies French display strings for a PDU monitoring component, as key-value rows that Java's
 * ResourceBundle machinery reads through the ListResourceBundle contract. The "_fr" suffix on the
 * class name lets ResourceBundle.getBundle choose this bundle for French locales. The keys cover
 * several groups: metric and column labels, their longer descriptions, unit tokens, credential
 * field names, target properties and alert texts. Some of those alert texts contain MessageFormat
 * placeholders such as {0}. Nothing here computes a value: every lookup goes through getContents,
 * which hands the whole table to the base class.
 */
package oracle.sysman.si.pdu;

import java.util.ListResourceBundle;

/**
 * Lookups by key go through the inherited getObject and getString methods, not through members
 * declared here. On the first lookup, ListResourceBundle calls getContents and copies every row
 * into its own hash map. Each later lookup reads that map. A key that is absent from the table is
 * passed on to the parent bundle, if one is set. If no bundle in the chain has the key, the call
 * throws MissingResourceException.
 */
public class oracle_si_pduMsg_fr extends ListResourceBundle
{
  /**
   * Each row must hold exactly two elements, a String key at index 0 and its value at index 1.
   * When the base class loads the table, a null key or a null value throws NullPointerException.
   * If a key were listed twice, the later row would replace the earlier one in the lookup map.
   * Values that contain {n} write each apostrophe as two quotes, because MessageFormat reads a
   * lone quote as the start of literal text. For example, formatting "L''alerte de {0} a été
   * effacée" with the argument "CPU" gives "L'alerte de CPU a été effacée". Each caller must pass
   * its arguments in the order the text numbers them. For the phase amp threshold text, that order
   * runs from {0} through {4}: module, phase, alarm threshold, warning threshold, then measured
   * level.
   */
  static final Object[][] contents = { 
   { "EMAGENT_DEFAULT_MESSAGE", "La valeur de {0} est {1}" },
   { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
     "La valeur de {0} pour {1} est {2}" },
   { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
     "L''alerte de {0} a été effacée" },
   { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
     "L''alerte de {0} pour {1} a été effacée" },
   { "oracle_si_pdu", "PDU d'infrastructure de systèmes" },
   { "network_ports_component", "Port réseau" }, 

   { "net_port_component_desc", "Composants des ports réseau" }, 
   { "network_datalink_component", "Liaisons de données réseau" }, 

   { "net_dl_component_desc", "Composants des liaisons de données réseau" }, 
   { "network_interfaces_component", "Interfaces réseau" }, 

   { "net_ifc_comp_desc", "Composants cible des interfaces réseau" }, 
   { "hw_component", "Composant matériel" }, 
   { "firmware_info_config", "Informations sur le microprogramme" }, 

   { "FirmwareInfoConfigDescription", "Informations sur le microprogramme" }, 
   { "firmware_info_config_id", "Identificateur de composant" }, 
   { "FirmwareInfoConfigID", "Identificateur de composant" }, 
   { "EM_SYS_STANDARD_NA_NA", "NA" }, 

   { "firmware_component_name", "Nom de composant de microprogramme" }, 

   { "FirmwareComponentName",
     "Nom de composant de microprogramme" }, 
   { "firmware_info_config_type", "Type" }, 
   { "FwInfoConfTypeDescription", "Type" }, 

   { "firmware_info_config_descriptor", "Description" }, 

   { "DescriptionDescription", "Description" }, 

   { "firmware_info_config_version", "Version" }, 

   { "FwInfoConfVersionDescription", "Version" }, 

   { "firmware_info_config_installdate", "Date d'installation" }, 

   { "InstallationDateDescription", "Date d'installation" }, 
   { "firmware_info_config_provider", "Prestataire" }, 

   { "ProviderDescription", "Prestataire" }, 

   { "firmware_info_config_part_number", "Référence" }, 

   { "PartNumberDescription", "Référence" }, 

   { "firmware_info_config_release_date", "Date de publication" }, 

   { "ReleaseDateDescription", "Date de publication" }, 

   { "EM_SYS_STANDARD_TIMESTAMP_NA", "NA" }, 
   { "component_info_config", "Configuration de composant" }, 

   { "ComponentInfoConfigTargetComponentDescription",
     "Configuration de composant" }, 
   { "component_info_config_compid", "Identificateur de composant" }, 

   { "ComponentIdDescription", "Identificateur de composant" }, 

   { "component_info_config_parent_compid",
     "Identificateur de composant parent" }, 

   { "ComponentParentIdDescription",
     "Identificateur de composant parent" }, 
   { "component_info_config_serial", "Numéro de série" }, 

   { "SerialNumberDescription", "Numéro de série" }, 

   { "component_info_config_part", "Référence" }, 
   { "component_info_config_manufacturer", "Fabricant" }, 

   { "ManufacturerDescription", "Fabricant" }, 

   { "component_info_config_description", "Description" }, 
   { "component_info_config_version", "Version" }, 

   { "VersionDescription", "Version" }, 

   { "component_info_config_model", "Modèle" }, 

   { "ModelDescription", "Le modèle" }, 

   { "component_info_config_fru",
     "Est une unité remplaçable sur site" }, 

   { "IsFRUDescription", "Indique si le composant est une unité remplaçable sur site" }, 
   { "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN" }, 

   { "PhysicalClass", "Classe physique" }, 

   { "PhysicalClassDescription", "classe physique" }, 

   { "component_info_config_internallocationid",
     "Identificateur d'emplacement interne" }, 

   { "InternalLocationIdDescription",
     "Identificateur d'emplacement interne" }, 
   { "PhysicalParentRelPos",
     "Position relative de parent physique" }, 

   { "PhysicalParentRelPosDescription",
     "Position relative de parent physique" }, 

   { "PhysicalParentRelPosExt",
     "Extension de position relative de parent physique" }, 

   { "PhysicalParentRelPosExtDescription",
     "Extension de position relative de parent physique" }, 
   { "component_state", "Etat du composant" }, 

   { "ComponentStateDescription", "Etat du composant" }, 

   { "component_state_state", "Etat du composant" }, 
   { "component_state_error_detail", "Détail de l'erreur" }, 

   { "ErrorDetailDescription", "Détails de l'erreur" }, 

   { "template_info_config", "Configuration de modèle" }, 

   { "template_info_config_desc",
     "Configuration de modèle" }, 

   { "template_info_config_name", "Nom de modèle" }, 

   { "template_info_config_name_desc", "Nom de modèle" }, 
   { "EM_SYS_STANDARD_NAME_NA", "NA" }, 
   { "response", "Réponse" }, 
   { "response_status", "Statut" }, 
   { "EM_SYS_STANDARD_STATUS_NA", "NA" }, 
   { "SnmpConfig", "Configuration SNMP" }, 
   { "snmp_config", "Configuration SNMP" }, 
   { "AgentUri", "URI d'agent" }, 
   { "snmp_agent_uri", "URI d'agent" }, 
   { "EM_SYS_STANDARD_PROPERTY_NA", "NA" }, 

   { "AgentIP", "Adresse IP de l'agent" }, 

   { "snmp_agent_ip", "Adresse IP d'agent" }, 

   { "SnmpEnabled", "SNMP activé" }, 

   { "snmp_enabled", "SNMP est-il activé ?" }, 

   { "SnmpTrapEnabled", "Interruptions SNMP activées" }, 

   { "snmp_traps_enabled",
     "Sont des interruptions SNMP activées" }, 
   { "network_ports_target_component", "Ports du réseau" }, 

   { "net_port_tc_desc",
     "Composants cible des ports réseau" }, 

   { "port_id", "Nom" }, 

   { "net_port_tc_portid_desc", "Identité du port. Unique au sein de la cible, qu'il s'agisse d'un commutateur ou d'un hôte" }, 

   { "EM_SYS_STANDARD_PORT_NA", "NA" }, 
   { "network_port_address", "Adresse" }, 

   { "net_port_tc_physaddr_desc", "Adresse du port. Pour Ethernet : adresse MAC, InfiniBand : GUID" }, 

   { "port_phys_addr", "Adresse de port" }, 

   { "net_port_tc_port_physaddr_desc", "Adresse physique du port" }, 
   { "network_port_number", "ID/Numéro de port" }, 

   { "net_port_ext_portno_desc", "Numéro de port" }, 

   { "peer_phys_addr", "Adresse homologue" }, 

   { "net_port_tc_peer_physaddr_desc", "Adresse physique du port homologue" }, 
   { "peer_port_addr", "Adresse de port homologue" }, 

   { "net_port_tc_peer_addr_desc", "Adresse du port homologue" }, 
   { "peer_port_number", "Numéro de port homologue" }, 

   { "net_port_tc_peer_portno_desc",
     "Numéro du port homologue" }, 
   { "peer_port_type", "Type de port homologue" }, 

   { "net_port_tc_lnk_recv_desc",
     "Type de port homologue" }, 
   { "EM_SYS_STANDARD_ENUM_NA", "NA" }, 

   { "port_description", "Description" }, 

   { "net_port_tc_desc_desc",
     "Description (le cas échéant) du port" }, 

   { "device_path", "Chemin de périphérique" }, 

   { "net_port_tc_dev_path_desc",
     "Chemin de périphérique du port" }, 
   { "device_id", "ID de périphérique" }, 

   { "net_port_tc_devid_desc", "ID de périphérique du port." }, 
   { "port_location", "Emplacement" }, 

   { "net_port_tc_location_desc", "Emplacement du port." }, 
   { "port_media", "Type de support" }, 
   { "net_port_tc_media_desc", "Type de support du port." }, 
   { "port_type", "Type de port" }, 

   { "net_port_tc_type_desc", "Type de port." }, 
   { "is_management", "Port de gestion ?" }, 

   { "net_port_tc_is_mgmt_desc",
     "Indique s'il s'agit d'un port de gestion" }, 
   { "controller_id", "ID de périphérique conteneur" }, 

   { "net_port_tc_ctlr_id_desc", "ID de contrôleur des ports" }, 
   { "port_role", "Rôle (physique/logique)" }, 

   { "net_port_tc_role", "Rôle du port" }, 
   { "serial_number", "Numéro de série" }, 

   { "net_port_tc_serial_desc",
     "Numéro de série du port" }, 

   { "extended_network_port_group", "Informations étendues relatives aux ports réseau" }, 

   { "net_port_ext_desc",
     "Informations étendues relatives aux ports." }, 

   { "net_port_ext_portid_desc", "Identificateur du port. Unique au sein de la cible, qu'il s'agisse d'un commutateur ou d'un hôte" }, 
   { "network_port_version", "Version de port" }, 

   { "net_port_ext_version_desc", "Version du port" }, 

   { "network_port_local_ip_address", "Adresse IP locale" }, 

   { "net_port_ext_lcl_ipaddr_desc", "Adresse IP associée au port local" }, 
   { "network_port_local_subnetmask", "Masque de sous-réseau local" }, 

   { "net_port_ext_lcl_mask_desc", "Masque de sous-réseau associé au port local" }, 

   { "network_port_remote_ip_address", "Adresse IP distante" }, 

   { "net_port_ext_rmt_ipaddr_desc", "Adresse IP associée au port distant." }, 
   { "network_port_peer_port_number", "Numéro de port homologue" }, 

   { "net_port_ext_peer_portno_desc", "Numéro de port de l'homologue connecté." }, 

   { "network_port_local_dns", "DNS local" }, 
   { "net_port_ext_lcl_dns_desc", "Nom DNS de la ressource associée au port local." }, 

   { "network_port_remote_dns", "DNS distant" }, 
   { "net_port_ext_rmt_dns_desc", "Nom DNS de la ressource associée au port distant." }, 
   { "connector_type", "Type de connecteur" }, 
   { "net_port_ext_conn_type_desc", "Type de connecteur de port" }, 
   { "connector_id", "ID de connecteur" }, 

   { "net_port_ext_conn_id_desc", "ID de connecteur de port" }, 

   { "connector_pos", "Position de connecteur" }, 

   { "net_port_ext_conn_pos_desc", "Position de connecteur de port" }, 

   { "connector_desc", "Description de connecteur" }, 

   { "net_port_ext_conn_desc", "Description de connecteur de port" }, 

   { "network_port_performance", "Performances de ports réseau" }, 
   { "net_port_prf_desc",
     "Performances pour les ports réseau" }, 

   { "net_port_prf_portid_desc", "Identificateur du port. Unique au sein de la cible, qu'il s'agisse d'un commutateur ou d'un hôte" }, 

   { "network_port_in_discard", "Paquets rejetés" }, 

   { "net_port_prf_disc_desc", "Nombre de paquets rejetés" }, 
   { "EM_SYS_STANDARD_COUNT_NA", "NA" }, 

   { "network_port_in_errors", "Erreurs entrantes" }, 

   { "net_port_prf_inerrs_desc", "Nombre d'erreurs entrantes" }, 

   { "network_port_in_octets", "Octets entrants" }, 

   { "net_port_prf_inocts_desc", "Nombre d'octets entrants" }, 

   { "network_port_in_nucast", "Paquets de multidiffusion entrants" }, 

   { "net_port_prf_in_nucast_desc", "Nombre de paquets entrants autres que de monodiffusion" }, 

   { "network_port_in_ucast", "Paquets de monodiffusion entrants" }, 

   { "net_port_prf_in_ucast_desc", "Nombre de paquets de monodiffusion entrants" }, 

   { "network_port_in_unknow_proto", "Protocole inconnu entrant" }, 
   { "net_port_prf_in_unknown_desc", "Nombre d'erreurs entrantes de protocole inconnu" }, 
   { "network_port_in_octet_rate", "Taux d'octets entrants" }, 

   { "net_port_prf_in_rate_desc", "Taux d'octets entrants total" }, 
   { "EM_SYS_STANDARD_RATE_BPS", "Bits/s" }, 

   { "network_port_out_discard", "Rejets sortants" }, 

   { "net_port_prf_out_disc_desc", "Nombre de rejets sortants" }, 
   { "network_port_out_error", "Erreurs sortantes" }, 

   { "net_port_prf_outerrs_desc", "Nombre d'erreurs sortantes" }, 
   { "network_port_out_octets", "Octets sortants" }, 

   { "net_port_prf_outocts_desc", "Nombre d'octets sortants" }, 

   { "network_port_out_nucast_packets", "Paquets de multidiffusion sortants" }, 

   { "net_port_prf_out_nucast_desc", "Nombre de paquets sortants autres que de monodiffusion" }, 

   { "network_port_out_ucast_packets", "Paquets de monodiffusion sortants" }, 

   { "net_port_prf_out_ucast_desc", "Nombre de paquets de monodiffusion sortants" }, 

   { "network_port_out_octets_rate", "Taux d'octets sortants" }, 

   { "net_port_prf_out_rate_desc", "Taux d'octets sortants total" }, 

   { "network_port_total_octets", "Taux d'octets total" }, 

   { "net_port_prf_tot_rate_desc", "Taux d'octets total (entrants, sortants)" }, 
   { "network_port_oper_status", "Statut opérationnel" }, 

   { "net_port_prf_opstat_desc", "Statut opérationnel du port : UNKNOWN, UP, DOWN, TESTING, UNCONNECTED, etc." }, 

   { "port_status_down", "Le port est arrêté" }, 

   { "port_status_down_desc",
     "Le statut du port est passé à Arrêté" }, 

   { "administrative_state", "Etat d'administration" }, 

   { "net_port_prf_adm_state_desc", "Etat d'administration : UP, DOWN, TESTING, etc." }, 
   { "network_port_speed", "Vitesse" }, 

   { "net_port_prf_spd_desc", "Vitesse réelle du port" }, 
   { "network_port_speed_units", "Unités de vitesse" }, 

   { "net_port_prf_spd_unit_desc", "Unité de vitesse : octets/s, ko/s, Mo/s, Go/s, To/s, etc." }, 
   { "network_port_mtu", "MTU" }, 

   { "net_port_prf_mtu_desc", "MTU physique réelle" }, 
   { "network_port_mode", "Mode duplex" }, 

   { "net_port_prf_mode_desc", "Mode réel du port. Intégral ou \"semi\"" }, 

   { "network_port_partition_keys", "Clés de partitionnement" }, 

   { "net_port_prf_pkeys_desc", "Liste des clés de partitionnement auxquelles ce port appartient" }, 

   { "network_port_vlan_ids", "ID VLAN" }, 

   { "net_port_prf_vids_desc", "Liste des ID VLAN auxquels ce port appartient" }, 
   { "NetworkDataLinkTgtComp",
     "Liaisons de données réseau" }, 

   { "net_dl_tc_desc",
     "Composant cible des liaisons de données réseau" }, 

   { "DatalinkName", "Nom de liaison de données" }, 

   { "net_dl_tc_name_desc", "Nom de la liaison de données." }, 

   { "Description", "Description de liaison de données" }, 

   { "net_dl_tc_desc_desc",
     "Description (le cas échéant) de la liaison de données" }, 

   { "DlPhysicalAddress", "Adresse physique de liaison de données" }, 

   { "net_dl_tc_phys_addr_desc",
     "Adresse physique présente sur les paquets envoyés sur cette liaison de données." }, 

   { "DlDeviceName", "Nom de périphérique" }, 

   { "net_dl_tc_dev_name_desc", "Périphérique associé à la liaison de données." }, 
   { "DlDevicePath", "Chemin de périphérique" }, 

   { "net_dl_tc_dev_path_desc", "Chemin du périphérique associé à cette liaison de données." }, 

   { "DlOver", "Sur" }, 

   { "net_dl_tc_over_desc", "Liaison de données de type Sur si elle est créée sur une autre liaison de données." }, 
   { "DlStatus", "Statut" }, 

   { "net_dl_tc_status_desc", "Statut de liaison de données." }, 
   { "DlMTU", "MTU de liaison de données" }, 

   { "net_dl_tc_mtu_desc", "Taille (octets) de la PDU (unité de données de protocole) la plus volumineuse qui peut être transmise." }, 

   { "EM_SYS_STANDARD_DATASIZE_BYTE", "BYTE" }, 
   { "DataLinkClass", "Classe de liaison de données" }, 
   { "net_dl_tc_cls_desc", "Classe de la liaison de données." }, 
   { "DlMediaType", "Type de support" }, 

   { "net_dl_tc_media_desc", "Type de support de la liaison de données." }, 
   { "DlVLANId", "ID VLAN" }, 

   { "net_dl_tc_vlanid_desc", "ID VLAN de liaison de données réseau" }, 
   { "DlPkey", "Clé de partitionnement InfiniBand" }, 

   { "net_dl_tc_pkey_desc", "Clé de partitionnement InfiniBand de la liaison de données" }, 

   { "DlPersistAcrossReboot", "Persistant après réinitialisation" }, 

   { "net_dl_tc_persist_desc", "Indique si la configuration de la liaison de données est persistante après les réinitialisations" }, 

   { "DlIsGLDv3Compliant", "Est conforme à GLDv3" }, 

   { "net_dl_tc_gldv3_desc", "Indique si la liaison de données est conforme à GLDv3. Solaris uniquement." }, 
   { "IsAggrMaster", "Est un maître d'agrégation" }, 
   { "net_dl_tc_lag_master_desc", "Indique si la liaison de données est un maître d'agrégation" }, 
   { "DlAggrName", "Nom de LAG" }, 

   { "net_dl_tc_lag_name_desc", "Nom de LAG de la liaison de données pour l'instance" }, 

   { "DlZoneName", "Nom de conteneur" }, 

   { "net_dl_tc_zone_name_desc", "Nom de la zone à laquelle la liaison de données appartient." }, 
   { "DlDuplex", "Duplex" }, 

   { "net_dl_tc_duplex_desc", "Duplex de la liaison de données." }, 
   { "DlSpeed", "Vitesse" }, 

   { "net_dl_tc_speed_desc", "Vitesse de la liaison de données." }, 
   { "DlSpeedUnits", "Unités de vitesse" }, 

   { "net_dl_tc_speed_units_desc", "Unités de vitesse de la liaison de données." }, 

   { "NetworkDataLinkLAGConfig", "LAG de liaisons de données réseau" }, 

   { "net_dl_lag_desc", "Configuration de LAG de liaison de données réseau" }, 
   { "LagName", "Nom de LAG" }, 

   { "net_dl_lag_name_desc", "Nom de LAG, unique dans le contexte de la cible." }, 

   { "MacAddrAutoAssigned", "Est l'adresse MAC affectée automatiquement" }, 
   { "net_dl_lag_macaddr_auto_desc", "L'adresse MAC de LAG est affectée automatiquement" }, 

   { "LagType", "Type de LAG" }, 

   { "net_dl_lag_type_desc", "Type de LAG (mode de liaison pour Linux)." }, 
   { "LagPolicy", "Règle de LAG" }, 
   { "net_dl_lag_policy_desc", "Règle de LAG." }, 
   { "LagLACPMode", "Mode LACP" }, 

   { "net_dl_lag_lacpmode_desc", "Mode LACP de LAG. ACTIVE ou PASSIVE" }, 

   { "LagLACPTimer", "Minuterie LACP" }, 
   { "net_dl_lag_lacptimer_desc", "Minuterie LACP de LAG" }, 
   { "NetworkLAGMembers", "Membres de LAG de liaisons de données réseau" }, 

   { "net_dl_lagmem_desc", "Appartenance de LAG" }, 
   { "net_dl_lagmem_name_desc", "Nom de LAG" }, 
   { "LagMemberName", "Nom du membre du LAG" }, 

   { "net_dl_lagmem_mem_name_desc", "Nom de membre d'agrégation de liaisons" }, 
   { "LagPrimary", "Principal" }, 

   { "net_dl_lagmem_primary_desc", "Indique si la liaison de données de ce membre est la liaison principale ou esclave." }, 

   { "NetworkDataLinkBondingConfig", "Configuration d'union de liaisons de données réseau" }, 
   { "net_dl_lagbnd_desc", "Configuration de liaison" }, 
   { "net_dl_lagbnd_name_desc", "Nom de liaison de données de la liaison." }, 
   { "FailoverMAC", "Règle de basculement d'adresse MAC" }, 

   { "net_dl_lagbnd_fover_mac_desc", "Règle de basculement concernant les adresses MAC" }, 
   { "GratuitousARP", "Nombre d'ARP gratuits en cas de basculement" }, 

   { "net_dl_lagbnd_grat_arp_desc", "Nombre d'ARP gratuits à envoyer après un basculement" }, 

   { "ResendIGMP", "Nombre de renvois IGMP en cas de basculement" }, 

   { "net_dl_lagbnd_igmp_rsnd_desc", "Nombre de rapports d'appartenance IGMP à envoyer après un basculement" }, 

   { "UnsolicitedIPv6Neighbours", "Nombre d'annonces voisines IPv6 non sollicitées" }, 

   { "net_dl_lagbnd_ipv4_advrts_desc", "Nombre d'annonces voisines IPv6 à envoyer après un basculement" }, 

   { "UseCarrier", "Méthode de détection de statut de liaison MIIMON" }, 

   { "net_dl_lagbnd_lnkstat_dtct_desc", "Méthode de détection de statut de liaison MIIMON" }, 

   { "DownDelay", "Délai de désactivation d'esclave (ms)" }, 

   { "net_dl_lagbnd_slv_dly_time_desc", "Temps d'attente (en ms) après la désactivation d'un esclave." }, 

   { "EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS" }, 

   { "UpDelay", "Délai d'activation d'esclave (ms)" }, 

   { "net_dl_lagbnd_slv_enab_dly_time_desc", "Temps d'attente (en ms) après l'activation d'un esclave." }, 

   { "MIIMon", "Fréquence/intervalle de surveillance MII (ms)" }, 

   { "net_dl_lagbnd_miimon_ival_desc",
     "Fréquence/intervalle de surveillance Media Independent Interface (en ms)" }, 
   { "NetworkDataLinkBridgeConfig", "Configuration de pont de liaisons de données réseau" }, 

   { "net_dl_brdg_desc", "Configuration de pont de liaisons de données réseau" }, 

   { "net_dl_brdg_name_desc", "Nom de la liaison de données de pont, unique dans le contexte de la cible" }, 
   { "BrAddress", "Adresse de pont" }, 

   { "net_dl_brdg_adrs_desc", "Adresse de pont" }, 

   { "BridgeId", "ID de pont" }, 

   { "net_dl_brdg_id_desc", "Identité de pont" }, 

   { "BrRootId", "ID racine" }, 

   { "net_dl_brdg_root_id_desc", "Identité de racine de pont" }, 

   { "BrState", "Etat" }, 

   { "net_dl_brdg_state_desc", "Etat du pont" }, 

   { "BrProtection", "Méthode de protection" }, 

   { "net_dl_brdg_prot_desc", "Méthode de protection de pont : STP ou TRILL" }, 
   { "BrPriority", "Priorité STP" }, 

   { "net_dl_brdg_stp_prio_desc", "Priorité de pont (arbre couvrant)" }, 

   { "BrMaxAge", "Ancienneté maximale STP" }, 

   { "net_dl_brdg_stp_max_age_desc", "Ancienneté maximale de pont (arbre couvrant)" }, 

   { "BrHelloTime", "Délai Hello STP" }, 

   { "net_dl_brdg_stp_helo_time_desc", "Délai Hello de pont (arbre couvrant)" }, 

   { "BrForwardDelay", "Délai de retransmission STP de pont" }, 

   { "net_dl_brdg_stp_fwd_delay_desc", "Délai de retransmission de pont (arbre couvrant)" }, 

   { "BrForceProtocol", "Protocole de forçage STP" }, 

   { "net_dl_brdg_stp_force_desc", "Protocole de forçage de pont (arbre couvrant)" }, 
   { "BrRootCost", "Coût racine STP" }, 
   { "net_dl_brdg_stp_root_cost_desc", "Coût racine de pont (arbre couvrant)" }, 
   { "NetworkDataLinkBridgeMembers", "Membres de pont de liaisons de données réseau" }, 
   { "net_dl_brdg_mem_desc", "Appartenance de pont" }, 

   { "net_dl_brdg_mem_name_desc", "Nom de la liaison de données de pont, unique dans le contexte de la cible" }, 
   { "BridgeMemberName", "Nom de membre de pont" }, 

   { "net_dl_brdg_mem_brid_desc", "Identité du pont" }, 
   { "BridgeMemberRootId", "ID racine" }, 
   { "net_dl_brdg_mem_rootid_desc", "Identité racine de pont" }, 
   { "BridgeMemberPortId", "ID de port de membre" }, 

   { "net_dl_brdg_mem_portid_desc", "Identité de port du membre de pont" }, 

   { "BridgeMemberState", "Etat de membre" }, 

   { "net_dl_brdg_mem_state_desc", "Etat du membre de pont" }, 

   { "BridgeMemberMsgAgeTimer", "Horloge d'ancienneté de message de membre" }, 

   { "net_dl_brdg_mem_msgage_timer_desc", "Horloge d'ancienneté de message du membre de pont" }, 

   { "BridgeMemberPathCost", "Coût de chemin de membre" }, 

   { "net_dl_brdg_mem_path_cost_desc", "Coût de chemin du membre de pont" }, 
   { "BridgeMemberPriority", "Priorité de membre" }, 
   { "net_dl_brdg_mem_prio_desc", "Priorité du membre de pont" }, 
   { "NetworkDataLinkPerformance", "Performances de liaisons de données réseau" }, 
   { "net_dl_perf_desc", "Performances des liaisons de données réseau" }, 

   { "net_dl_perf_name_desc",
     "Nom de la liaison de données, unique dans le contexte de la cible" }, 

   { "DlInOctets", "Octets entrants" }, 

   { "net_dl_perf_inocts_desc", "Nombre d'octets entrants" }, 

   { "DllnPackets", "Paquets entrants" }, 

   { "net_dl_perf_inpkts_desc", "Nombre de paquets entrants" }, 

   { "DlInDrops", "Suppressions entrantes" }, 

   { "net_dl_perf_indrop_desc", "Nombre de suppressions entrantes" }, 

   { "DlInDropOctets", "Octets supprimés entrants" }, 

   { "net_dl_perf_indrop_oct_desc", "Nombre d'octets supprimés entrants" }, 
   { "DlInBroadcasts", "Diffusions entrantes" }, 
   { "net_dl_perf_inbcast_desc", "Nombre de diffusions entrantes" }, 
   { "DlInBcastOctets", "Octets de diffusion entrants" }, 

   { "net_dl_perf_inbcast_oct_desc", "Nombre d'octets de diffusion entrants" }, 

   { "DlInMcasts", "Multidiffusions entrantes" }, 
   { "net_dl_perf_inmcast_desc", "Nombre de multidiffusions entrantes" }, 
   { "DlInMcastOctets", "Octets de multidiffusion entrants" }, 

   { "net_dl_perf_inmcast_oct_desc", "Nombre d'octets de multidiffusion entrants" }, 

   { "DlInErrors", "Erreurs entrantes" }, 

   { "net_dl_perf_inerrs_desc", "Nombre d'erreurs entrantes" }, 

   { "DlOutOctets", "Octets sortants" }, 

   { "net_dl_perf_outocts_desc", "Nombre d'octets sortants" }, 

   { "DlOutPackets", "Paquets sortants" }, 

   { "net_dl_perf_outpkts_desc", "Nombre de paquets sortants" }, 

   { "DlOutDrops", "Suppressions sortantes" }, 

   { "net_dl_perf_outdrps_desc", "Nombre de suppressions sortantes" }, 
   { "DlOutDropOctets", "Octets supprimés sortants" }, 

   { "net_dl_perf_outdrps_oct_desc", "Nombre d'octets supprimés sortants" }, 

   { "DlOutBroadcasts", "Diffusions sortantes" }, 

   { "net_dl_perf_outbcast_desc", "Nombre de diffusions sortantes" }, 

   { "DlOutBcastOctets", "Octets de diffusion sortants" }, 

   { "net_dl_perf_outbcast_oct_desc", "Nombre d'octets de diffusion sortants" }, 
   { "DlOutMcasts", "Multidiffusions sortantes" }, 
   { "net_dl_perf_outmcast_desc", "Nombre de multidiffusions sortantes" }, 

   { "DlOutMcastOctets", "Octets de multidiffusion sortants" }, 

   { "net_dl_perf_outmcast_oct_desc", "Nombre d'octets de multidiffusion sortants" }, 

   { "DlOutErrors", "Erreurs sortantes" }, 
   { "net_dl_perf_outerrs_desc", "Nombre d'erreurs sortantes" }, 
   { "DlCollisions", "Collisions" }, 
   { "net_dl_perf_cols_desc", "Nombre de collisions" }, 
   { "DlState", "Etat" }, 
   { "net_dl_perf_state_desc", "Etat de la liaison de données" }, 

   { "net_dl_perf_status_desc", "Statut de la liaison de données" }, 
   { "DlInOctetsRate", "Octets entrants" }, 
   { "net_dl_perf_inoctrate_desc", "Taux d'octets entrants" }, 
   { "DlOutOctetsRate", "Taux d'octets sortants" }, 
   { "net_dl_perf_outoctrate_desc", "Taux d'octets sortants" }, 
   { "NetworkDataLinkBandwidth", "Bande passante de liaisons de données réseau" }, 
   { "net_dl_bw_desc", "Bande passante des liaisons de données" }, 

   { "net_dl_bw_name_desc", "Nom de la liaison de données, unique dans le contexte de la cible" }, 

   { "FlowName", "Nom de flux de liaison de données" }, 

   { "net_dl_bw_flowname_desc", "Nom du flux de liaison de données" }, 

   { "MaxBandwidth", "Bande passante maximale de liaison de données en kbits/s" }, 

   { "net_dl_bw_flow_maxbw_desc", "Bande passante maximale de la liaison de données en kbits/s" }, 

   { "EM_SYS_STANDARD_RATE_KBPS", "kbits/s" }, 

   { "BandwidthPriority", "Priorité de bande passante relative de liaison de données" }, 

   { "net_dl_bw_prio_desc", "Priorité de bande passante relative de la liaison de données" }, 

   { "DSField", "Champ de service différencié de liaison de données" }, 

   { "net_dl_bw_ds_desc", "Champ de service différencié de la liaison de données" }, 

   { "DlBwLocalPort", "Service indiqué par le port local" }, 
   { "net_dl_bw_localport_desc", "Service indiqué par le port local" }, 

   { "DlBwRemotePort", "Service indiqué par le port distant" }, 
   { "net_dl_bw_rmtport_desc", "Service indiqué par le port distant" }, 
   { "DlBwLocalAddress", "Adresse locale pour le flux" }, 
   { "net_dl_bw_loc_addr_desc", "Adresse locale associée au flux" }, 
   { "DlBwRemoteAddress", "Adresse distante pour le flux" }, 
   { "net_dl_bw_rmt_addr_desc", "Adresse distante associée au flux" }, 

   { "DlBwTransport", "Protocole de transport de liaison de données" }, 

   { "net_dl_bw_transport_desc", "Protocole de transport associé au flux de bande passante" }, 

   { "NetworkInterfaceTgtComp", "Interfaces réseau" }, 
   { "net_ifc_tc_desc", "Composants cible des interfaces réseau" }, 
   { "InterfaceName", "Nom d'interface" }, 

   { "net_ifc_tc_name_desc", "Nom de l'interface, utilisé pour identifier l'interface de façon unique." }, 
   { "IfFlags", "Indicateurs d'interface" }, 

   { "net_ifc_tc_flags_desc", "Indicateurs de l'interface" }, 
   { "IfIPAddress", "Adresse IP" }, 

   { "net_ifc_tc_ipaddr_desc", "Adresse IP de l'interface" }, 
   { "IfSubnetMask", "Masque de sous-réseau" }, 

   { "net_ifc_tc_ipmask_desc", "Masque de sous-réseau de l'interface" }, 
   { "IfIsDHCP", "Via DHCP" }, 

   { "net_ifc_tc_isdhcp_desc", "Indique si l'adresse IP de cette interface est configurée via DHCP" }, 

   { "IfIsIPMPLink", "Est IPMP" }, 

   { "net_ifc_tc_isipmp_desc", "Indique si cette interface est un groupe IPMP" }, 
   { "IfZoneName", "Conteneur associé" }, 

   { "net_ifc_tc_zone_desc", "Nom de la zone à laquelle cette interface est affectée. Solaris uniquement." }, 
   { "IfState", "Etat d'interface" }, 

   { "net_ifc_tc_state_desc", "Etat d'interface" }, 
   { "IfIsFailover", "Est un composant de basculement" }, 

   { "net_ifc_tc_fover_desc", "Indique s'il s'agit d'une interface de basculement." }, 

   { "IfIsStandby", "Est une base de secours" }, 

   { "net_ifc_tc_stdby_desc", "Indique s'il s'agit d'une interface de secours." }, 

   { "IfIsDeprecated", "Est en phase d'abandon" }, 

   { "net_ifc_tc_deprecated_desc", "Indique s'il s'agit d'une interface en phase d'abandon." }, 

   { "IfLogicalInterfaceID", "ID d'interface logique" }, 
   { "net_ifc_tc_log_ifc_desc", "ID d'interface logique, NULL pour les interfaces physiques" }, 
   { "IfOver", "Interface réelle associée" }, 

   { "net_ifc_tc_over_ifc_desc", "S'il s'agit d'une interface logique, nom de l'interface physique d'ancrage." }, 

   { "IfIPMPGroup", "Nom de groupe IPMP" }, 
   { "net_ifc_tc_ipmp_desc", "Nom du groupe IPMP auquel l'interface appartient" }, 

   { "IfPersistAcrossReboot", "La configuration persiste lors de la réinitialisation" }, 
   { "net_ifc_tc_persist_desc", "Indique si la configuration de l'interface est persistante après les réinitialisations" }, 

   { "NetworkInterfaceIPv6AddrsConfig", "Adresses IPv6 d'interfaces réseau" }, 

   { "net_ifc_ipv6_desc", "Configuration d'adresse IPv6 des interfaces réseau" }, 

   { "I6InterfaceName", "Nom d'interface" }, 

   { "net_ifc_ipv6_name_desc", "Nom de l'interface. Par exemple : net0, e1000g0, etc." }, 

   { "I6Flags", "Indicateurs d'interface" }, 
   { "net_ifc_ipv6_flags_desc", "Indicateurs associés à l'interface." }, 

   { "I6IPAddress", "Adresse IP" }, 

   { "net_ifc_ipv6_addrs_desc", "Adresse IPv6 associée à l'interface." }, 
   { "EM_SYS_STANDARD_IPV6_NA", "NA" }, 
   { "I6Scope", "Portée d'adresse" }, 
   { "net_ifc_ipv6_scope_desc", "Portée IPv6 associée à l'adresse." }, 
   { "NetworkInterfaceMPDataAddrsConfig", "Adresses de données à chemins d'accès multiples d'interfaces réseau" }, 
   { "net_ifc_mp_desc", "Configuration de chemins d'accès multiples de l'interface" }, 

   { "IPMPGroupName", "Nom de groupe" }, 
   { "net_ifc_mp_name_desc", "Nom de groupe IPMP. Par exemple, sc_grp0, etc." }, 
   { "IPMPInterfaceName", "Nom d'interface" }, 
   { "net_ifc_mp_ifcname_desc", "Nom de l'interface membre du groupe IPMP." }, 
   { "IPMPIPAddress", "Adresse IP" }, 
   { "net_ifc_mp_ipaddr_desc", "Adresse IP associée à l'interface." }, 
   { "NetworkInterfaceBandwidth", "Bande passante des interfaces réseau" }, 

   { "net_ifc_bw_desc", "Bande passante des interfaces réseau" }, 

   { "IfcBwInterfaceName", "Nom d'interface" }, 
   { "net_ifc_bw_name_desc", "Nom de l'interface, utilisé pour identifier l'interface de façon unique." }, 
   { "IfcBwSpeed", "Bande passante (kbits/s)" }, 

   { "net_ifc_bw_speed_desc", "Vitesse de l'interface (en kbits/s)." }, 

   { "IfcBwInputAverage", "Moyenne d'entrée sur 10 minutes" }, 

   { "net_ifc_bw_inavg_desc", "Moyenne d'entrée réseau en kbits/s sur les 10 dernières minutes" }, 

   { "IfcBwOutputAverage", "Moyenne de sortie sur 10 minutes" }, 

   { "net_ifc_bw_outavg_desc", "Moyenne de sortie réseau en kbits/s sur les 10 dernières minutes" }, 

   { "IfcBwIOAverage", "Moyenne d'entrée/de sortie sur 10 minutes" }, 

   { "net_ifc_bw_avg_desc", "Moyenne (moyenne d'entrée et de sortie réseau) en kbits/s, calculée sur les 10 dernières minutes" }, 

   { "IfcBwIOAveragePercentage", "Moyenne d'activité en pourcentage sur 10 minutes" }, 

   { "net_ifc_bw_avg_pct_desc", "Pourcentage moyen de bande passante d'E/S réseau sur les 10 dernières minutes." }, 

   { "EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE" }, 
   { "IfcBwIoErrorPercentage", "Pourcentage d'erreurs d'entrée/de sortie" }, 

   { "net_ifc_bw_err_pct_desc", "Pourcentage des erreurs d'interface d'entrée et de sortie" }, 

   { "IfcBwInputErrorPercentage", "Pourcentage d'erreurs d'entrée" }, 
   { "net_ifc_bw_inerr_pct_desc", "Pourcentage d'erreurs d'entrée d'interface" }, 
   { "IfcBwOutputErrorPercentage", "Pourcentage d'erreurs de sortie" }, 
   { "net_ifc_bw_outerr_pct_desc", "Pourcentage d'erreurs de sortie d'interface" }, 
   { "CollisionsPercentage", "Pourcentage de collisions" }, 
   { "net_ifc_bw_coll_pct_desc", "Pourcentage de collisions d'interface" }, 
   { "NetworkInterfacePerformance", "Performances d'interfaces réseau" }, 
   { "net_ifc_perf_desc", "Performances des interfaces réseau" }, 

   { "IfcInterfaceName", "Nom d'interface" }, 
   { "net_ifc_perf_name_desc", "Nom de l'interface, unique dans le contexte de la cible" }, 
   { "IfcInOctets", "Octets entrants" }, 
   { "net_ifc_perf_inocts_desc", "Nombre d'octets entrants" }, 
   { "IfcInPackets", "Paquets entrants" }, 
   { "net_ifc_perf_inpkts_desc", "Nombre de paquets entrants" }, 
   { "IfcInErrors", "Erreurs entrantes" }, 
   { "net_ifc_perf_inerrs_desc", "Nombre d'erreurs entrantes" }, 
   { "IfcInDrops", "Suppressions entrantes" }, 
   { "net_ifc_perf_indrop_desc", "Nombre de suppressions entrantes" }, 
   { "IfcInOverruns", "Dépassements entrants" }, 
   { "net_ifc_perf_inover_desc", "Nombre de dépassements entrants" }, 
   { "IfcInFrame", "Erreurs de cadre" }, 
   { "net_ifc_perf_inframe_desc", "Nombre d'erreurs de cadre entrantes" }, 
   { "IfcOutOctets", "Octets sortants" }, 
   { "net_ifc_perf_outocts_desc", "Nombre d'octets sortants" }, 
   { "IfcOutPackets", "Paquets sortants" }, 
   { "net_ifc_perf_outpkts_desc", "Nombre de paquets sortants" }, 
   { "IfcOutErrors", "Erreurs sortantes" }, 
   { "net_ifc_perf_outerrs_desc", "Nombre d'erreurs sortantes" }, 
   { "IfcOutDrops", "Suppressions sortantes" }, 
   { "net_ifc_perf_outdrop_desc", "Nombre de suppressions sortantes" }, 
   { "IfcOutOverruns", "Dépassements sortants" }, 
   { "IfcOutCarrier", "Erreurs d'opérateur sortantes" }, 
   { "net_ifc_perf_outcarr_desc", "Nombre d'erreurs d'opérateur sortantes" }, 
   { "IfcCollisions", "Collisions" }, 
   { "net_ifc_perf_colls_desc", "Nombre de collisions" }, 
   { "IfcState", "Etat" }, 

   { "net_ifc_perf_state_desc", "Etat de l'interface : UNKNOWN, OK, FAULTED, DEGRADED, etc." }, 
   { "IfcStatus", "Statut" }, 

   { "net_ifc_perf_status_desc", "Statut de l'interface : UP, DOWN, STARTING, STOPPING, MAINTENANCE, etc." }, 
   { "ifc_up", "L'interface est UP" }, 
   { "ifc_up_desc", "L'état de l'interface est passé à UP" }, 
   { "ifc_not_up", "L'interface n'est pas démarrée" }, 
   { "ifc_not_up_desc", "L'état de l'interface n'est plus UP" }, 
   { "IfcInOctetsRate", "Taux d'octets entrants" }, 
   { "net_ifc_perf_inocts_rate_desc", "Taux d'octets entrants" }, 
   { "IfcOutOctetsRate", "Taux d'octets sortants" }, 
   { "net_ifc_perf_outocts_rate_desc", "Taux d'octets sortants" }, 
   { "CONNECT_TEST", "Test de connexion" }, 

   { "RESP_STATUS", "Statut" }, 

   { "SummaryConfig", "Récapitulatif" }, 

   { "SummaryConfigDesc", "Détails de configuration de récapitulatif de PDU" }, 

   { "MacAddress", "Adresse MAC" }, 

   { "MacAddressDesc", "Adresse MAC" }, 

   { "Manufacturer", "Fabricant" }, 

   { "ManufacturerDesc", "Fabricant" }, 

   { "Model", "Modèle" }, 

   { "ModelDesc", "Modèle" }, 

   { "ModelDescriptionDesc", "Description de modèle" }, 
   { "PartNumber", "Référence" }, 
   { "PartNumberDesc", "Référence" }, 
   { "SerialNumber", "Numéro de série" }, 
   { "SerialNumberDesc", "Numéro de série" }, 
   { "SnmpEnabledDesc", "Surveillance SNMP activée" }, 
   { "NumberOfModules", "Nombre de modules" }, 
   { "NumberOfModulesDescription", "Nombre de modules PDU" }, 
   { "PduModuleConfig", "Module PDU" }, 
   { "PduModuleConfigDesc", "Module PDU" }, 
   { "component_info_config_compid_desc",
     "Identificateur de composant" }, 
   { "OutOfBalanceAmpLevelThresh",
     "Seuil du niveau d'ampères de déséquilibre du module PDU" }, 

   { "OutOfBalanceAmpLevelThreshDesc", "Seuil du niveau d'ampères de déséquilibre du module PDU" }, 

   { "EM_SYS_STANDARD_POWER_AMP", "AMP" }, 

   { "ModuleSnmpEnabled", "Surveillance SNMP activée pour le module PDU" }, 

   { "ModuleSnmpEnabledDesc", "Surveillance SNMP activée pour le module PDU" }, 

   { "NumberOfPhases", "Nombre de phases pour le module PDU" }, 

   { "ModuleNumberOfPhasesDesc", "Nombre de phases pour le module PDU" }, 
   { "PduModuleStatus", "Statut du module PDU" }, 

   { "PduModuleStatusDescription", "Statut du module PDU" }, 
   { "PduModuleNumber", "Numéro du module PDU" }, 
   { "PduModuleNumberDescription", "Numéro du module PDU" }, 
   { "OutOfBalanceAmpLevel",
     "Niveau d'ampères de déséquilibre du module PDU" }, 

   { "OutOfBalanceAmpLevelDescription", "Niveau d'ampères de déséquilibre du module PDU" }, 
   { "OutOfBalanceThresholdValue",
     "Niveau de dépassement de seuil de déséquilibre du module PDU" }, 
   { "OutOfBalanceThresholdValueDescription", "Ne modifiez pas le seuil de colonne dans les paramètres de mesure et de collecte, cela pourrait entraîner un comportement imprévisible de la génération d'alertes." }, 

   { "PduModulePhaseConfig", "Phase du module PDU" }, 

   { "PduModulePhaseConfigDesc", "Phase du module PDU" }, 

   { "ThresholdInfoLow",
     "Seuil de phase d'information de faible capacité" }, 
   { "ThresholdInfoLowDesc",
     "Seuil de phase d'information de faible capacité" }, 

   { "ThresholdPreWarning",
     "Seuil de phase d'avertissement préalable" }, 
   { "ThresholdPreWarningDesc",
     "Seuil de phase d'avertissement préalable" }, 
   { "ThresholdAlarm", "Seuil de phase d'alarme" }, 
   { "ThresholdAlarmDesc", "Seuil de phase d'alarme" }, 
   { "PduModulePhaseStatus", "Statut de phase du module PDU" }, 

   { "PduModulePhaseStatusDescription", "Statut de phase du module PDU" }, 

   { "PduModulePhaseNumber", "Numéro de phase du module PDU" }, 

   { "PduModulePhaseNumberDescription",
     "Numéro du module de phase PDU" }, 
   { "ModulePhaseAmp", "Consommation d'ampères en cours lors de la phase" }, 

   { "ModulePhaseAmpDescription", "Consommation d'ampères en cours lors de la phase" }, 
   { "ModulePhaseThresholdValue", "Niveau de seuil matériel de phase de module PDU dépassé" }, 

   { "ModulePhaseThresholdValueDescription", "Ne modifiez pas le seuil de colonne dans les paramètres de mesure et de collecte, cela pourrait entraîner un comportement imprévisible de la génération d'alertes." }, 

   { "PduHttpResponse", "Réponse HTTP de PDU" }, 

   { "PduHttpResponseDesc",
     "Collecte la réponse pour l'interface HTTP de PDU" }, 
   { "PduSnmpTrapTest", "Interruption de test SNMP de PDU" }, 

   { "PduSnmpTrapTestDescription",
     "Interruption de test SNMP de PDU" }, 

   { "PduSnmpTrapTestStatus",
     "Statut d'erreur d'interruption de test SNMP" }, 

   { "PduSnmpTrapTestStatusDescription",
     "Statut d'erreur d'interruption de test SNMP" }, 

   { "pdu_module_run_collection",
     "Déclencheur RunCollection de module PDU" }, 

   { "runCollectionPduModuleDescr",
     "Active le déclencheur RunCollection de module PDU" }, 

   { "dummy_id_pdu_module", "DUMMY ID" }, 
   { "DummyIdPduModuleDesc", "ID fictif" }, 
   { "pdu_module_phase_run_collection",
     "Déclencheur RunCollection de phase de module PDU" }, 
   { "runCollectionPduModulePhaseDescr",
     "Active le déclencheur RunCollection de phase de module PDU" }, 
   { "dummy_id_pdu_module_phase", "DUMMY ID" }, 
   { "DummyIdPduModulePhaseDesc", "ID fictif" }, 
   { "credential_type_http", "Informations d'identification HTTP" }, 
   { "http_username", "Nom utilisateur" }, 
   { "http_password", "Mot de passe" }, 
   { "CREDS_SNMPV1_V2", "Informations d'identification SNMP V1/V2" }, 
   { "COMMUNITY", "Chaîne d'accès communautaire" }, 
   { "CREDS_SNMPV3", "Informations d'identification V3 SNMP" }, 
   { "CREDS_SNMPV3_USERNAME", "Nom utilisateur" }, 
   { "CREDS_SNMPV3_AUTHPASSWORD",
     "Mot de passe d'autorisation" }, 
   { "CREDS_SNMPV3_AUTHPROTOCOL",
     "Protocole d'autorisation" }, 
   { "CREDS_SNMPV3_PRIVPASSWORD",
     "Mot de passe de confidentialité" }, 

   { "credential_set_http",
     "Informations d'identification de surveillance HTTP" }, 

   { "credential_set_http_admin",
     "Informations d'identification d'administration HTTP" }, 

   { "credential_set_snmp_v1v2_v3",
     "Informations d'identification de surveillance SNMP V1/V2 ou V3" }, 
   { "dispatch_url", "URL de répartition" }, 
   { "oracle_si_group_name_hint", "Conseil de restriction de groupe" }, 
   { "snmp_port", "Port SNMP (Par défaut : 161)" }, 
   { "snmp_timeout",
     "Délai d'expiration SNMP (Par défaut : 30 secondes)" }, 

   { "snmp_mib_version", "Version de MIB SNMP ('Originale', 'Améliorée' ou vide)" }, 
   { "snmp_mib_version_desc", "Cette configuration est valide uniquement pour la PDU améliorée. Entrez 'Originale' ou 'Améliorée' pour sélectionner la version de MIB SNMP. Si aucune valeur n'est indiquée, la version configurée dans l'interface Web de la PDU est utilisée. Si vous indiquez une version, la PDU sera configurée pour utiliser cette version de MIB. Une seule version de MIB peut être active à la fois. Si un autre logiciel de surveillance de PDU dépend d'une version différente de celle sélectionnée, il est possible qu'il cesse de fonctionner." }, 

   { "skip_snmp_subscription", "Ignorer l'abonnement SNMP (Par défaut : False)" }, 

   { "response_target_status_down", "{0} est arrêté" }, 

   { "response_target_status_clear", "{0} est démarré" }, 
   { "alert_message_pdu_module_out_of_balance_thresh", "Le module PDU {0} a dépassé le seuil d''alarme de niveau d''ampères de déséquilibre des phases défini sur la page des paramètres de l''interface Web PDU. Le niveau d''ampères de déséquilibre était {1} A." }, 

   { "alert_message_pdu_module_out_of_balance_thresh_clear", "Le niveau d''ampères de déséquilibre des phases du module PDU {0} est repassé sous le seuil d''alarme défini sur la page des paramètres de l''interface Web PDU. Le niveau d''ampères de déséquilibre était {1} A." }, 

   { "alert_message_pdu_module_out_of_balance_thresh_oms",
     "Le module PDU {0} a dépassé le seuil d''alarme de niveau d''ampères de déséquilibre des phases {1} A défini par l''utilisateur dans le modèle de surveillance. Le niveau d''ampères de déséquilibre était {2} A." }, 
   { "alert_message_pdu_module_out_of_balance_thresh_oms_clear", "Le niveau d''ampères de déséquilibre des phases du module PDU {0} est redescendu en dessous du seuil d''alarme {1} A défini par l''utilisateur dans le modèle de surveillance. Le niveau d''ampères de déséquilibre était {2} A." }, 

   { "alert_message_pdu_module_phase_amp_thresh", "Le module PDU {0}, phase {1}, a dépassé le seuil d''avertissement ou d''alarme du niveau d''ampères de phase de module défini sur la page de paramètres de l''interface Web PDU. Le niveau d''ampères de phase de module était {2} A." }, 
   { "alert_message_pdu_module_phase_amp_thresh_clear", "Le niveau d''ampères de phase de module PDU {0}, phase {1}, est revenu au niveau normal défini sur la page de paramètres de l''interface Web PDU. Le niveau d''ampères de phase de module était {2} A." }, 

   { "alert_message_pdu_module_phase_amp_thresh_oms", "Le module PDU {0}, phase {1}, a dépassé le seuil d''alarme {2} A ou d''avertissement {3} A du niveau d''ampères de phase de module défini par l''utilisateur dans le modèle de surveillance. Le niveau d''ampères de phase de module était {4} A." }, 
   { "alert_message_pdu_module_phase_amp_thresh_oms_clear", "Le niveau d''ampères de phase de module PDU {0}, phase {1}, est revenu au niveau normal défini par l''utilisateur dans le modèle de surveillance. Le niveau d''ampères de phase de module était {2} A." }, 
   { "pdu_snmp_response_status_down", "L''interface SNMP {0} est arrêtée. La PDU est probablement arrêtée ou configurée de manière incorrecte. Sélectionnez Menu de cible (PDU d''infrastructure de systèmes) > Surveillance > Toutes les mesures pour les erreurs de collecte de mesure." }, 

   { "pdu_snmp_response_status_clear", "L''interface SNMP {0} est démarrée" }, 
   { "pdu_test_trap_receive",
     "L'interruption de test SNMP de PDU a été reçue." }, 
   { "pdu_test_trap_clear",
     "L'interruption de test SNMP de PDU a été effacée." }, 

   { "ifc_state_no_longer_up",
     "L''état de l''interface {0} est maintenant {1}. Etat précédent : {2}." }, 

   { "ifc_state_restored_to_up",
     "L''état de l''interface {0} est à nouveau UP." }, 

   { "port_down",
     "Le statut du port {0} est passé à {1}. Statut précédent : {2}." }, 
   { "port_back_up",
     "Le statut du port {0} a été restauré sur {1}. Statut précédent : {2}." }
       };
  /**
   * Returns the shared static array itself, so every instance hands the same rows to the base
   * class. ListResourceBundle reads this array once, the first time a lookup is made, and builds
   * its map from it. After that point, lookups no longer consult the array.
   */
  @Override
  public Object[][] getContents() { return contents; }
}
