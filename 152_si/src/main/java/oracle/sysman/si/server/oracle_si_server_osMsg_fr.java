/*
 * Provides French text for a ResourceBundle: labels, descriptions, unit names and alert message
 * patterns, each stored under a fixed string key. The whole table is one static two-column array
 * that getContents hands to ListResourceBundle. ListResourceBundle reads that array into its own
 * key map on the first lookup and answers every later getString or getObject call from that map.
 * Callers reach these strings only through the ResourceBundle API, by key. The "_fr" suffix on the
 * class name lets ResourceBundle.getBundle pick this class for French locales and fall back along
 * its parent chain for any key not listed here.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * Holds no per-instance state and adds only getContents to ListResourceBundle, so every instance
 * serves the same strings. Keys are matched exactly and case-sensitively, so "Hostname" and
 * "hostname" are separate entries. A key absent here is looked up in the parent bundle, if one is
 * set, before getString throws MissingResourceException. ResourceBundle.getBundle needs a public
 * class with a public no-argument constructor, which the implicit default constructor supplies.
 */
public class oracle_si_server_osMsg_fr extends ListResourceBundle
{
  /**
   * Each inner array is one pair: element 0 is the String key and element 1 is its value, all
   * Strings here. ListResourceBundle throws NullPointerException if any key or value is null. A
   * repeated key is stored twice in its map, so the later pair would replace the earlier one.
   * Values with {0}, {1} and similar placeholders are message patterns. For example, "port_down"
   * takes the port in {0}, the new status in {1} and the previous status in {2}. In those patterns
   * each apostrophe is written as '', which java.text.MessageFormat prints as one apostrophe.
   * Plain labels without placeholders use a single apostrophe. The "EM_SYS_STANDARD_*" keys hold
   * short unit or type tokens, such as "NA", "Bits/s" or "GHz", rather than sentences.
   */
  static final Object[][] contents = {
// *** Default EM agent messages

    {"EMAGENT_DEFAULT_MESSAGE","La valeur de {0} est {1}"},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","La valeur de {0} pour {1} est {2}"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","L''alerte de {0} a été effacée"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","L''alerte de {0} pour {1} a été effacée"},

// *** Oracle SI Server Target Type ****

    {"server","Serveur d'infrastructure de systèmes - Point d'accès de système d'exploitation"},

    {"network_ports_target_component","Ports du réseau"},
    {"net_port_tc_desc","Composants cible des ports réseau"},

    {"port_id","Nom"},
    {"net_port_tc_portid_desc","Identité du port. Unique au sein de la cible, qu'il s'agisse d'un commutateur ou d'un hôte"},
    
    {"EM_SYS_STANDARD_PORT_NA", "NA"},

    {"network_port_address","Adresse"},
    {"net_port_tc_physaddr_desc","Adresse du port. Pour Ethernet : adresse MAC, InfiniBand : GUID"},

    {"EM_SYS_STANDARD_PROPERTY_NA", "NA"},

    {"port_phys_addr","Adresse de port"},
    {"net_port_tc_port_physaddr_desc","Adresse physique du port"},

    {"network_port_number","ID/Numéro de port"},
    {"net_port_ext_portno_desc","Numéro de port"},

    {"peer_phys_addr","Adresse homologue"},
    {"net_port_tc_peer_physaddr_desc","Adresse physique du port homologue"},

    {"peer_port_addr","Adresse de port homologue"},
    {"net_port_tc_peer_addr_desc","Adresse du port homologue"},

    {"peer_port_number","Numéro de port homologue"},
    {"net_port_tc_peer_portno_desc","Numéro du port homologue"},

    {"peer_port_type","Type de port homologue"},
    {"net_port_tc_lnk_recv_desc","Type de port homologue"},

    {"EM_SYS_STANDARD_ENUM_NA", "NA"},

    {"port_description","Description"},
    {"net_port_tc_desc_desc","Description (le cas échéant) du port"},

    {"device_path","Chemin de périphérique"},
    {"net_port_tc_dev_path_desc","Chemin de périphérique du port"},

    {"device_id","ID de périphérique"},
    {"net_port_tc_devid_desc","ID de périphérique du port."},

    {"port_location","Emplacement"},
    {"net_port_tc_location_desc","Emplacement du port."},

    {"port_media","Type de support"},
    {"net_port_tc_media_desc","Type de support du port."},

    {"port_type","Type de port"},
    {"net_port_tc_type_desc","Type de port."},

    {"is_management","Port de gestion ?"},
    {"net_port_tc_is_mgmt_desc","Indique s'il s'agit d'un port de gestion"},

    {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},

    {"controller_id","ID de périphérique conteneur"},
    {"net_port_tc_ctlr_id_desc","ID de contrôleur des ports"},

    {"port_role","Rôle (physique/logique)"},
    {"net_port_tc_role","Rôle du port"},

    {"serial_number","Numéro de série"},
    {"net_port_tc_serial_desc","Numéro de série du port"},

    {"extended_network_port_group","Informations étendues relatives aux ports réseau"},
    {"net_port_ext_desc","Informations étendues relatives aux ports."},

    {"net_port_ext_portid_desc","Identificateur du port. Unique au sein de la cible, qu'il s'agisse d'un commutateur ou d'un hôte"},
    
    {"EM_SYS_STANDARD_NAME_NA", "NA"},

    {"network_port_version","Version de port"},
    {"net_port_ext_version_desc","Version du port"},

    {"network_port_local_ip_address","Adresse IP locale"},
    {"net_port_ext_lcl_ipaddr_desc","Adresse IP associée au port local"},

    {"network_port_local_subnetmask","Masque de sous-réseau local"},
    {"net_port_ext_lcl_mask_desc","Masque de sous-réseau associé au port local"},

    {"network_port_remote_ip_address","Adresse IP distante"},
    {"net_port_ext_rmt_ipaddr_desc","Adresse IP associée au port distant."},

    {"network_port_peer_port_number","Numéro de port homologue"},
    {"net_port_ext_peer_portno_desc","Numéro de port de l'homologue connecté."},

    {"network_port_local_dns","DNS local"},
    {"net_port_ext_lcl_dns_desc","Nom DNS de la ressource associée au port local."},

    {"network_port_remote_dns","DNS distant"},
    {"net_port_ext_rmt_dns_desc","Nom DNS de la ressource associée au port distant."},

    {"connector_type","Type de connecteur"},
    {"net_port_ext_conn_type_desc","Type de connecteur de port"},

    {"connector_id","ID de connecteur"},
    {"net_port_ext_conn_id_desc","ID de connecteur de port"},

    {"connector_pos","Position de connecteur"},
    {"net_port_ext_conn_pos_desc","Position de connecteur de port"},

    {"connector_desc","Description de connecteur"},
    {"net_port_ext_conn_desc","Description de connecteur de port"},
    
    {"network_port_performance","Performances de ports réseau"},
    {"net_port_prf_desc","Performances pour les ports réseau"},

    {"net_port_prf_portid_desc","Identificateur du port. Unique au sein de la cible, qu'il s'agisse d'un commutateur ou d'un hôte"},
    
    {"network_port_in_discard","Paquets rejetés"},
    {"net_port_prf_disc_desc","Nombre de paquets rejetés"},

    {"EM_SYS_STANDARD_COUNT_NA", "NA"},

    {"network_port_in_errors","Erreurs entrantes"},
    {"net_port_prf_inerrs_desc","Nombre d'erreurs entrantes"},
    
    {"network_port_in_octets","Octets entrants"},
    {"net_port_prf_inocts_desc","Nombre d'octets entrants"},

    {"network_port_in_nucast","Paquets de multidiffusion entrants"},
    {"net_port_prf_in_nucast_desc","Nombre de paquets entrants autres que de monodiffusion"},

    {"network_port_in_ucast","Paquets de monodiffusion entrants"},
    {"net_port_prf_in_ucast_desc","Nombre de paquets de monodiffusion entrants"},

    {"network_port_in_unknow_proto","Protocole inconnu entrant"},
    {"net_port_prf_in_unknown_desc","Nombre d'erreurs entrantes de protocole inconnu"},

    {"network_port_in_octet_rate","Taux d'octets entrants"},
    {"net_port_prf_in_rate_desc","Taux d'octets entrants total"},

    {"EM_SYS_STANDARD_RATE_BPS", "Bits/s"},

    {"network_port_out_discard","Rejets sortants"},
    {"net_port_prf_out_disc_desc","Nombre de rejets sortants"},

    {"network_port_out_error","Erreurs sortantes"},
    {"net_port_prf_outerrs_desc","Nombre d'erreurs sortantes"},

    {"network_port_out_octets","Octets sortants"},
    {"net_port_prf_outocts_desc","Nombre d'octets sortants"},

    {"network_port_out_nucast_packets","Paquets de multidiffusion sortants"},
    {"net_port_prf_out_nucast_desc","Nombre de paquets sortants autres que de monodiffusion"},

    {"network_port_out_ucast_packets","Paquets de monodiffusion sortants"},
    {"net_port_prf_out_ucast_desc","Nombre de paquets de monodiffusion sortants"},

    {"network_port_out_octets_rate","Taux d'octets sortants"},
    {"net_port_prf_out_rate_desc","Taux d'octets sortants total"},

    {"network_port_total_octets","Taux d'octets total"},
    {"net_port_prf_tot_rate_desc","Taux d'octets total (entrants, sortants)"},

    {"network_port_oper_status","Statut opérationnel"},
    {"net_port_prf_opstat_desc","Statut opérationnel du port : UNKNOWN, UP, DOWN, TESTING, UNCONNECTED, etc."},

    {"EM_SYS_STANDARD_STATUS_NA", "NA"},

    {"port_status_down","Le port est arrêté"},
    {"port_status_down_desc","Le statut du port est passé à Arrêté"},

    {"administrative_state","Etat d'administration"},
    {"net_port_prf_adm_state_desc","Etat d'administration : UP, DOWN, TESTING, etc."},

    {"network_port_speed","Vitesse"},
    {"net_port_prf_spd_desc","Vitesse réelle du port"},

    {"network_port_speed_units","Unités de vitesse"},
    {"net_port_prf_spd_unit_desc","Unité de vitesse : octets/s, ko/s, Mo/s, Go/s, To/s, etc."},

    {"network_port_mtu","MTU"},
    {"net_port_prf_mtu_desc","MTU physique réelle"},

    {"network_port_mode","Mode duplex"},
    {"net_port_prf_mode_desc","Mode réel du port. Intégral ou \"semi\""},

    {"network_port_partition_keys","Clés de partitionnement"},
    {"net_port_prf_pkeys_desc","Liste des clés de partitionnement auxquelles ce port appartient"},

    {"network_port_vlan_ids","ID VLAN"},
    {"net_port_prf_vids_desc","Liste des ID VLAN auxquels ce port appartient"},
    
    {"extended_network_port_InfiniBand_group","Performances InfiniBand de ports réseau"},
    {"ib_port_perf_desc","Performances des ports InfiniBand."},

    {"network_port_id","ID de port"},
    {"ib_port_perf_portid_desc","Identité du port InfiniBand"},

    {"network_port_local_port_id","LID de port local"},
    {"ib_port_perf_local_lid_desc","LID (identificateur local) associé au port InfiniBand"},

    {"network_port_remote_port_id","LID de port distant"},
    {"ib_port_perf_rmt_lid_desc","LID (identificateur local) associé au port InfiniBand distant"},

    {"ib_supported_speed","Vitesse prise en charge"},
    {"ib_port_perf_sup_spd_desc","Vitesse prise en charge pour le port InfiniBand"},

    {"EM_SYS_STANDARD_RATE_GBPS", "Gbits/s"},

    {"ib_supported_width","Largeur prise en charge"},
    {"ib_port_perf_sup_wdt_desc","Largeur prise en charge pour le port InfiniBand"},

    {"ib_enabled_speed","Vitesse activée"},
    {"ib_port_perf_ena_spd_desc","Vitesse activée pour le port InfiniBand"},

    {"ib_enabled_width","Largeur activée"},
    {"ib_port_perf_ena_wdt_desc","Largeur activée du port InfiniBand"},

    {"ib_active_speed","Vitesse active"},
    {"ib_port_perf_act_spd_desc","Vitesse active du port InfiniBand"},

    {"ib_active_width","Largeur active"},
    {"ib_port_perf_act_wdt_desc","Largeur active du port InfiniBand"},

    {"ib_link_degraded","Liaison dégradée"},
    {"ib_port_perf_lnk_deg_desc","Indique si la liaison est dégradée sur le port InfiniBand"},

    {"ib_link_state","Etat de liaison"},
    {"ib_port_perf_lnk_state_desc","Etat de liaison associé au port InfiniBand"},

    {"ib_phy_link_state","Etat de liaison physique"},
    {"ib_port_perf_plnk_state_desc","Etat de liaison physique associé au port InfiniBand"},

    {"ib_portPolling","Interrogation de port"},
    {"ib_portPolling_desc","Indique que le câble est présent mais que le port effectue une recherche"},

    {"ib_portDisabled","Port désactivé"},
    {"ib_portDisabled_desc","Indique que le câble est présent mais que le port est désactivé"},

    {"network_port_gateway_link_mode","Mode de liaison de port de passerelle"},
    {"ib_port_perf_gw_lnk_mode_desc","Mode du port de passerelle, le cas échéant"},

    {"port_state","Etat de port"},
    {"ib_port_perf_port_state_desc","Etat du port InfiniBand"},

    {"cable_state","Etat de câble"},
    {"ib_port_perf_cable_state_desc","Etat du câble connecté au port InfiniBand"},

    {"network_port_IB_traffic_stats","Statistiques de trafic InfiniBand de ports réseau"},
    {"ib_port_trf_desc","Statistiques de trafic pour les ports InfiniBand"},

    {"ib_port_trf_portid_desc","Identificateur du port. Unique dans le commutateur"},
    
    {"xmit_data","Octets envoyés"},
    {"ib_port_trf_outocts_desc","Nombre total d'octets sortants"},

    {"rcv_data","Octets reçus"},
    {"ib_port_trf_inocts_desc","Nombre total d'octets entrants"},

    {"xmit_pkts","Paquets envoyés"},
    {"ib_port_trf_outpkts_desc","Nombre total de paquets sortants"},

    {"rcv_pkts","Paquets reçus"},
    {"ib_port_trf_inpkts_desc","Nombre total de paquets entrants"},

    {"unicast_xmit_pkts","Paquets de monodiffusion envoyés"},
    {"ib_port_trf_out_unicastpkts_desc","Nombre total de paquets de monodiffusion sortants"},

    {"unicast_rcv_pkts","Paquets de monodiffusion reçus"},
    {"ib_port_trf_in_unicastpkts_desc","Nombre total de paquets de monodiffusion entrants"},

    {"multicast_xmit_pkts","Paquets de multidiffusion envoyés"},
    {"ib_port_trf_out_multicastpkts_desc","Nombre total de paquets de multidiffusion sortants"},

    {"multicast_rcv_pkts","Paquets de multidiffusion reçus"},
    {"ib_port_trf_in_multicastpkts_desc","Nombre total de paquets de multidiffusion entrants"},

    {"network_port_IB_error_stats","Statistiques d'erreur InfiniBand de ports réseau"},
    {"ib_port_err_desc","Statistiques d'erreur des ports InfiniBand"},

    {"ib_port_err_portid_desc","Identificateur du port. Unique dans le commutateur"},

    {"symbol_errors","Erreurs de symbole"},
    {"ib_port_sym_errs_desc","Nombre d'erreurs mineures de liaison depuis la dernière collecte. Généralement, erreur 8b/10b due à une erreur de bit"},

    {"link_recovers","Récupérations de liaison"},
    {"ib_port_lnk_recv_desc","Nombre de récupérations d'erreur de liaison depuis la dernière collecte"},

    {"link_downed","Liaison interrompue"},
    {"ib_port_lnk_down_desc","Nombre de récupérations d'erreur de liaison en échec avec liaison interrompue depuis la dernière collecte"},

    {"rcv_errors_delta","Erreurs reçues"},
    {"ib_port_delta_recv_err_desc","Nombre de paquets d'erreurs reçus sur le port depuis la dernière collecte"},

    {"rcv_remote_phys_errors_delta","Erreurs physiques distantes reçues - Delta"},
    {"ib_port_err_rcv_rmt_phys_desc","Nombre de paquets avec délimiteur EBP reçus sur le port depuis la dernière collecte"},

    {"rcv_sw_relay_errors","Erreurs de relais de commutateur reçues"},
    {"ib_port_err_rcv_rely_desc","Nombre d'erreurs de relais de commutateur reçues depuis la dernière collecte"},

    {"xmt_discards","Rejets envoyés"},
    {"ib_port_err_xmt_disc_desc","Nombre de paquets sortants rejetés en raison d'un port arrêté/encombré depuis la dernière collecte"},

    {"xmt_constraint_errors","Erreurs de contrainte envoyées"},
    {"ib_port_err_xmt_cons_desc","Nombre d'erreurs de contrainte transmises depuis la dernière collecte"},

    {"rcv_constraint_errors","Erreurs de contrainte reçues"},
    {"ib_port_err_rcv_cons_desc","Nombre d'erreurs de contrainte reçues depuis la dernière collecte"},

    {"Link_integrity_errors","Erreurs d'intégrité de liaison"},
    {"ib_port_err_lnk_integ_desc","Nombre d'erreurs d'intégrité de liaison depuis la dernière collecte"},

    {"exc_buf_overrun_errors","Erreurs de dépassement de tampon d'exécution"},
    {"ib_port_err_exc_bufo_desc","Nombre d'erreurs de dépassement de tampon depuis la dernière collecte"},

    {"VL15_Dropped","Couloir virtuel 15 - Paquets supprimés"},
    {"ib_port_err_vl15_drp_desc","Nombre de paquets VL15 entrants supprimés en raison de limites de ressources"},

    {"ib_total_errors","Nombre total d'erreurs"},
    {"ib_total_errors_desc","Nombre total d'erreurs"},

    {"NetworkDataLinkTgtComp","Liaisons de données réseau"},
    {"net_dl_tc_desc","Composant cible des liaisons de données réseau"},
    
    {"DatalinkName","Nom de liaison de données"},
    {"net_dl_tc_name_desc","Nom de la liaison de données."},

    {"Description","Description de liaison de données"},
    {"net_dl_tc_desc_desc","Description (le cas échéant) de la liaison de données"},

    {"DlPhysicalAddress","Adresse physique de liaison de données"},
    {"net_dl_tc_phys_addr_desc","Adresse physique présente sur les paquets envoyés sur cette liaison de données."},

    {"DlDeviceName","Nom de périphérique"},
    {"net_dl_tc_dev_name_desc","Périphérique associé à la liaison de données."},

    {"DlDevicePath","Chemin de périphérique"},
    {"net_dl_tc_dev_path_desc","Chemin du périphérique associé à cette liaison de données."},

    {"DlOver","Sur"},
    {"net_dl_tc_over_desc","Liaison de données de type Sur si elle est créée sur une autre liaison de données."},

    {"DlStatus","Statut"},
    {"net_dl_tc_status_desc","Statut de liaison de données."},

    {"DlMTU","MTU de liaison de données"},
    {"net_dl_tc_mtu_desc","Taille (octets) de la PDU (unité de données de protocole) la plus volumineuse qui peut être transmise."},
    {"EM_SYS_STANDARD_DATASIZE_BYTE", "BYTE"},

    {"DataLinkClass","Classe de liaison de données"},
    {"net_dl_tc_cls_desc","Classe de la liaison de données."},

    {"DlMediaType","Type de support"},
    {"net_dl_tc_media_desc","Type de support de la liaison de données."},

    {"DlVLANId","ID VLAN"},
    {"net_dl_tc_vlanid_desc","ID VLAN de liaison de données réseau"},

    {"DlPkey","Clé de partitionnement InfiniBand"},
    {"net_dl_tc_pkey_desc","Clé de partitionnement InfiniBand de la liaison de données"},

    {"DlPersistAcrossReboot","Persistant après réinitialisation"},
    {"net_dl_tc_persist_desc","Indique si la configuration de la liaison de données est persistante après les réinitialisations"},

    {"DlIsGLDv3Compliant","Est conforme à GLDv3"},
    {"net_dl_tc_gldv3_desc","Indique si la liaison de données est conforme à GLDv3. Solaris uniquement."},

    {"IsAggrMaster","Est un maître d'agrégation"},
    {"net_dl_tc_lag_master_desc","Indique si la liaison de données est un maître d'agrégation"},

    {"DlAggrName","Nom de LAG"},
    {"net_dl_tc_lag_name_desc","Nom de LAG de la liaison de données pour l'instance"},

    {"DlZoneName","Nom de conteneur"},
    {"net_dl_tc_zone_name_desc","Nom de la zone à laquelle la liaison de données appartient."},

    {"DlDuplex","Duplex"},
    {"net_dl_tc_duplex_desc","Duplex de la liaison de données."},

    {"DlSpeed","Vitesse"},
    {"net_dl_tc_speed_desc","Vitesse de la liaison de données."},

    {"DlSpeedUnits","Unités de vitesse"},
    {"net_dl_tc_speed_units_desc","Unités de vitesse de la liaison de données."},

    {"NetworkDataLinkLAGConfig","LAG de liaisons de données réseau"},
    {"net_dl_lag_desc","Configuration de LAG de liaison de données réseau"},

    {"LagName","Nom de LAG"},
    {"net_dl_lag_name_desc","Nom de LAG, unique dans le contexte de la cible."},

    {"MacAddrAutoAssigned","Est l'adresse MAC affectée automatiquement"},
    {"net_dl_lag_macaddr_auto_desc","L'adresse MAC de LAG est affectée automatiquement"},

    {"LagType","Type de LAG"},
    {"net_dl_lag_type_desc","Type de LAG (mode de liaison pour Linux)."},

    {"LagPolicy","Règle de LAG"},
    {"net_dl_lag_policy_desc","Règle de LAG."},

    {"LagLACPMode","Mode LACP"},
    {"net_dl_lag_lacpmode_desc","Mode LACP de LAG. ACTIVE ou PASSIVE"},

    {"LagLACPTimer","Minuterie LACP"},
    {"net_dl_lag_lacptimer_desc","Minuterie LACP de LAG"},

    {"NetworkLAGMembers","Membres de LAG de liaisons de données réseau"},
    {"net_dl_lagmem_desc","Appartenance de LAG"},

    {"net_dl_lagmem_name_desc","Nom de LAG"},
    {"LagMemberName","Nom du membre du LAG"},

    {"net_dl_lagmem_mem_name_desc","Nom de membre d'agrégation de liaisons"},
    {"LagPrimary","Principal"},
    {"net_dl_lagmem_primary_desc","Indique si la liaison de données de ce membre est la liaison principale ou esclave."},

    {"NetworkDataLinkBondingConfig","Configuration d'union de liaisons de données réseau"},
    {"net_dl_lagbnd_desc","Configuration de liaison"},

    {"net_dl_lagbnd_name_desc","Nom de liaison de données de la liaison."},
    {"FailoverMAC","Règle de basculement d'adresse MAC"},
    {"net_dl_lagbnd_fover_mac_desc","Règle de basculement concernant les adresses MAC"},

    {"GratuitousARP","Nombre d'ARP gratuits en cas de basculement"},
    {"net_dl_lagbnd_grat_arp_desc","Nombre d'ARP gratuits à envoyer après un basculement"},

    {"ResendIGMP","Nombre de renvois IGMP en cas de basculement"},
    {"net_dl_lagbnd_igmp_rsnd_desc","Nombre de rapports d'appartenance IGMP à envoyer après un basculement"},

    {"UnsolicitedIPv6Neighbours","Nombre d'annonces voisines IPv6 non sollicitées"},
    {"net_dl_lagbnd_ipv4_advrts_desc","Nombre d'annonces voisines IPv6 à envoyer après un basculement"},

    {"UseCarrier","Méthode de détection de statut de liaison MIIMON"},
    {"net_dl_lagbnd_lnkstat_dtct_desc","Méthode de détection de statut de liaison MIIMON"},

    {"DownDelay","Délai de désactivation d'esclave (ms)"},
    {"net_dl_lagbnd_slv_dly_time_desc","Temps d'attente (en ms) après la désactivation d'un esclave."},

    {"EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS"},

    {"UpDelay","Délai d'activation d'esclave (ms)"},
    {"net_dl_lagbnd_slv_enab_dly_time_desc","Temps d'attente (en ms) après l'activation d'un esclave."},

    {"MIIMon","Fréquence/intervalle de surveillance MII (ms)"},
    {"net_dl_lagbnd_miimon_ival_desc","Fréquence/intervalle de surveillance Media Independent Interface (en ms)"},

    {"NetworkDataLinkBridgeConfig","Configuration de pont de liaisons de données réseau"},
    {"net_dl_brdg_desc","Configuration de pont de liaisons de données réseau"},

    {"net_dl_brdg_name_desc","Nom de la liaison de données de pont, unique dans le contexte de la cible"},

    {"BrAddress","Adresse de pont"},
    {"net_dl_brdg_adrs_desc","Adresse de pont"},

    {"BridgeId","ID de pont"},
    {"net_dl_brdg_id_desc","Identité de pont"},

    {"BrRootId","ID racine"},
    {"net_dl_brdg_root_id_desc","Identité de racine de pont"},

    {"BrState","Etat"},
    {"net_dl_brdg_state_desc","Etat du pont"},

    {"BrProtection","Méthode de protection"},
    {"net_dl_brdg_prot_desc","Méthode de protection de pont : STP ou TRILL" },

    {"BrPriority","Priorité STP"},
    {"net_dl_brdg_stp_prio_desc","Priorité de pont (arbre couvrant)"},

    {"BrMaxAge","Ancienneté maximale STP"},
    {"net_dl_brdg_stp_max_age_desc","Ancienneté maximale de pont (arbre couvrant)"},
    {"BrHelloTime","Délai Hello STP"},
    {"net_dl_brdg_stp_helo_time_desc","Délai Hello de pont (arbre couvrant)"},

    {"BrForwardDelay","Délai de retransmission STP de pont"},
    {"net_dl_brdg_stp_fwd_delay_desc","Délai de retransmission de pont (arbre couvrant)"},

    {"BrForceProtocol","Protocole de forçage STP"},
    {"net_dl_brdg_stp_force_desc","Protocole de forçage de pont (arbre couvrant)"},

    {"BrRootCost","Coût racine STP"},
    {"net_dl_brdg_stp_root_cost_desc","Coût racine de pont (arbre couvrant)"},

    {"NetworkDataLinkBridgeMembers","Membres de pont de liaisons de données réseau"},
    {"net_dl_brdg_mem_desc","Appartenance de pont"},

    {"net_dl_brdg_mem_name_desc","Nom de la liaison de données de pont, unique dans le contexte de la cible"},
    {"BridgeMemberName","Nom de membre de pont"},

    {"net_dl_brdg_mem_brid_desc","Identité du pont"},
    {"BridgeMemberRootId","ID racine"},

    {"net_dl_brdg_mem_rootid_desc","Identité racine de pont"},
    {"BridgeMemberPortId","ID de port de membre"},

    {"net_dl_brdg_mem_portid_desc","Identité de port du membre de pont"},
    {"BridgeMemberState","Etat de membre"},

    {"net_dl_brdg_mem_state_desc","Etat du membre de pont"},
    {"BridgeMemberMsgAgeTimer","Horloge d'ancienneté de message de membre"},

    {"net_dl_brdg_mem_msgage_timer_desc","Horloge d'ancienneté de message du membre de pont"},
    {"BridgeMemberPathCost","Coût de chemin de membre"},

    {"net_dl_brdg_mem_path_cost_desc","Coût de chemin du membre de pont"},
    {"BridgeMemberPriority","Priorité de membre"},

    {"net_dl_brdg_mem_prio_desc","Priorité du membre de pont"},

    {"NetworkDataLinkPerformance","Performances de liaisons de données réseau"},
    {"net_dl_perf_desc","Performances des liaisons de données réseau"},

    {"net_dl_perf_name_desc","Nom de la liaison de données, unique dans le contexte de la cible"},
    {"DlInOctets","Octets entrants"},

    {"net_dl_perf_inocts_desc","Nombre d'octets entrants"},
    {"DllnPackets","Paquets entrants"},

    {"net_dl_perf_inpkts_desc","Nombre de paquets entrants"},
    {"DlInDrops","Suppressions entrantes"},

    {"net_dl_perf_indrop_desc","Nombre de suppressions entrantes"},
    {"DlInDropOctets","Octets supprimés entrants"},

    {"net_dl_perf_indrop_oct_desc","Nombre d'octets supprimés entrants"},
    {"DlInBroadcasts","Diffusions entrantes"},

    {"net_dl_perf_inbcast_desc","Nombre de diffusions entrantes"},
    {"DlInBcastOctets","Octets de diffusion entrants"},

    {"net_dl_perf_inbcast_oct_desc","Nombre d'octets de diffusion entrants"},
    {"DlInMcasts","Multidiffusions entrantes"},

    {"net_dl_perf_inmcast_desc","Nombre de multidiffusions entrantes"},
    {"DlInMcastOctets","Octets de multidiffusion entrants"},

    {"net_dl_perf_inmcast_oct_desc","Nombre d'octets de multidiffusion entrants"},
    {"DlInErrors","Erreurs entrantes"},

    {"net_dl_perf_inerrs_desc","Nombre d'erreurs entrantes"},
    {"DlOutOctets","Octets sortants"},

    {"net_dl_perf_outocts_desc","Nombre d'octets sortants"},
    {"DlOutPackets","Paquets sortants"},

    {"net_dl_perf_outpkts_desc","Nombre de paquets sortants"},
    {"DlOutDrops","Suppressions sortantes"},

    {"net_dl_perf_outdrps_desc","Nombre de suppressions sortantes"},
    {"DlOutDropOctets","Octets supprimés sortants"},

    {"net_dl_perf_outdrps_oct_desc","Nombre d'octets supprimés sortants"},
    {"DlOutBroadcasts","Diffusions sortantes"},

    {"net_dl_perf_outbcast_desc","Nombre de diffusions sortantes"},
    {"DlOutBcastOctets","Octets de diffusion sortants"},

    {"net_dl_perf_outbcast_oct_desc","Nombre d'octets de diffusion sortants"},
    {"DlOutMcasts","Multidiffusions sortantes"},

    {"net_dl_perf_outmcast_desc","Nombre de multidiffusions sortantes"},
    {"DlOutMcastOctets","Octets de multidiffusion sortants"},

    {"net_dl_perf_outmcast_oct_desc","Nombre d'octets de multidiffusion sortants"},
    {"DlOutErrors","Erreurs sortantes"},

    {"net_dl_perf_outerrs_desc","Nombre d'erreurs sortantes"},
    {"DlCollisions","Collisions"},

    {"net_dl_perf_cols_desc","Nombre de collisions"},
    {"DlState","Etat"},

    {"net_dl_perf_state_desc","Etat de la liaison de données"},
    {"net_dl_perf_status_desc","Statut de la liaison de données"},
    {"DlInOctetsRate","Taux d'octets entrants"},

    {"net_dl_perf_inoctrate_desc","Taux d'octets entrants"},
    {"DlOutOctetsRate","Taux d'octets sortants"},

    {"net_dl_perf_outoctrate_desc","Taux d'octets sortants"},
    {"NetworkDataLinkBandwidth","Bande passante de liaisons de données réseau"},

    {"net_dl_bw_desc","Bande passante des liaisons de données"},
    {"net_dl_bw_name_desc","Nom de la liaison de données, unique dans le contexte de la cible"},

    {"FlowName","Nom de flux de liaison de données"},
    {"net_dl_bw_flowname_desc","Nom du flux de liaison de données"},

    {"MaxBandwidth","Bande passante maximale de liaison de données en kbits/s"},
    {"net_dl_bw_flow_maxbw_desc","Bande passante maximale de la liaison de données en kbits/s"},

    {"EM_SYS_STANDARD_RATE_KBPS", "kbits/s"},

    {"BandwidthPriority","Priorité de bande passante relative de liaison de données"},
    {"net_dl_bw_prio_desc","Priorité de bande passante relative de la liaison de données"},

    {"DSField","Champ de service différencié de liaison de données"},
    {"net_dl_bw_ds_desc","Champ de service différencié de la liaison de données"},

    {"DlBwLocalPort","Service indiqué par le port local"},
    {"net_dl_bw_localport_desc","Service indiqué par le port local"},

    {"DlBwRemotePort","Service indiqué par le port distant"},
    {"net_dl_bw_rmtport_desc","Service indiqué par le port distant"},

    {"DlBwLocalAddress","Adresse locale pour le flux"},
    {"net_dl_bw_loc_addr_desc","Adresse locale associée au flux"},

    {"DlBwRemoteAddress","Adresse distante pour le flux"},
    {"net_dl_bw_rmt_addr_desc","Adresse distante associée au flux"},

    {"DlBwTransport","Protocole de transport de liaison de données"},
    {"net_dl_bw_transport_desc","Protocole de transport associé au flux de bande passante"},

    {"NetworkInterfaceTgtComp","Interfaces réseau"},
    {"net_ifc_tc_desc","Composants cible des interfaces réseau"},

    {"InterfaceName","Nom d'interface"},
    {"net_ifc_tc_name_desc","Nom de l'interface, utilisé pour identifier l'interface de façon unique."},

    {"IfFlags","Indicateurs d'interface"},
    {"net_ifc_tc_flags_desc","Indicateurs de l'interface"},

    {"IfIPAddress","Adresse IP"},
    {"net_ifc_tc_ipaddr_desc","Adresse IP de l'interface"},

    {"IfSubnetMask","Masque de sous-réseau"},
    {"net_ifc_tc_ipmask_desc","Masque de sous-réseau de l'interface"},

    {"IfIsDHCP","Via DHCP"},
    {"net_ifc_tc_isdhcp_desc","Indique si l'adresse IP de cette interface est configurée via DHCP"},

    {"IfIsIPMPLink","Est IPMP"},
    {"net_ifc_tc_isipmp_desc","Indique si cette interface est un groupe IPMP"},

    {"IfZoneName","Conteneur associé"},
    {"net_ifc_tc_zone_desc","Nom de la zone à laquelle cette interface est affectée. Solaris uniquement."},

    {"IfState","Etat d'interface"},
    {"net_ifc_tc_state_desc","Etat d'interface"},

    {"IfIsFailover","Est un composant de basculement"},
    {"net_ifc_tc_fover_desc","Indique s'il s'agit d'une interface de basculement."},

    {"IfIsStandby","Est une base de secours"},
    {"net_ifc_tc_stdby_desc","Indique s'il s'agit d'une interface de secours."},

    {"IfIsDeprecated","Est en phase d'abandon"},
    {"net_ifc_tc_deprecated_desc","Indique s'il s'agit d'une interface en phase d'abandon."},

    {"IfLogicalInterfaceID","ID d'interface logique"},
    {"net_ifc_tc_log_ifc_desc","ID d'interface logique, NULL pour les interfaces physiques"},

    {"IfOver","Interface réelle associée"},
    {"net_ifc_tc_over_ifc_desc","S'il s'agit d'une interface logique, nom de l'interface physique d'ancrage."},

    {"IfIPMPGroup","Nom de groupe IPMP"},
    {"net_ifc_tc_ipmp_desc","Nom du groupe IPMP auquel l'interface appartient"},

    {"IfPersistAcrossReboot","La configuration persiste lors de la réinitialisation"},
    {"net_ifc_tc_persist_desc","Indique si la configuration de l'interface est persistante après les réinitialisations"},

    {"NetworkInterfaceIPv6AddrsConfig","Adresses IPv6 d'interfaces réseau"},
    {"net_ifc_ipv6_desc","Configuration d'adresse IPv6 des interfaces réseau"},

    {"I6InterfaceName","Nom d'interface"},
    {"net_ifc_ipv6_name_desc","Nom de l'interface. Par exemple : net0, e1000g0, etc."},

    {"I6Flags","Indicateurs d'interface"},
    {"net_ifc_ipv6_flags_desc","Indicateurs associés à l'interface."},

    {"I6IPAddress","Adresse IP"},
    {"net_ifc_ipv6_addrs_desc","Adresse IPv6 associée à l'interface."},

    {"EM_SYS_STANDARD_IPV6_NA", "NA"},

    {"I6Scope","Portée d'adresse"},
    {"net_ifc_ipv6_scope_desc","Portée IPv6 associée à l'adresse."},

    {"NetworkInterfaceMPDataAddrsConfig","Adresses de données à chemins d'accès multiples d'interfaces réseau"},
    {"net_ifc_mp_desc","Configuration de chemins d'accès multiples de l'interface"},

    {"IPMPGroupName","Nom de groupe"},
    {"net_ifc_mp_name_desc","Nom de groupe IPMP. Par exemple, sc_grp0, etc."},

    {"IPMPInterfaceName","Nom d'interface"},
    {"net_ifc_mp_ifcname_desc","Nom de l'interface membre du groupe IPMP."},

    {"IPMPIPAddress","Adresse IP"},
    {"net_ifc_mp_ipaddr_desc","Adresse IP associée à l'interface."},

    {"NetworkInterfaceBandwidth","Bande passante des interfaces réseau"},
    {"net_ifc_bw_desc","Bande passante des interfaces réseau"},

    {"IfcBwInterfaceName","Nom d'interface"},
    {"net_ifc_bw_name_desc","Nom de l'interface, utilisé pour identifier l'interface de façon unique."},

    {"IfcBwSpeed","Bande passante (kbits/s)"},
    {"net_ifc_bw_speed_desc","Vitesse de l'interface (en kbits/s)."},

    {"IfcBwInputAverage","Moyenne d'entrée sur 10 minutes"},
    {"net_ifc_bw_inavg_desc","Moyenne d'entrée réseau en kbits/s sur les 10 dernières minutes"},

    {"IfcBwOutputAverage","Moyenne de sortie sur 10 minutes"},
    {"net_ifc_bw_outavg_desc","Moyenne de sortie réseau en kbits/s sur les 10 dernières minutes"},

    {"IfcBwIOAverage","Moyenne d'entrée/de sortie sur 10 minutes"},
    {"net_ifc_bw_avg_desc","Moyenne (moyenne d'entrée et de sortie réseau) en kbits/s, calculée sur les 10 dernières minutes"},

    {"IfcBwIOAveragePercentage","Moyenne d'activité en pourcentage sur 10 minutes"},
    {"net_ifc_bw_avg_pct_desc","Pourcentage moyen de bande passante d'E/S réseau sur les 10 dernières minutes."},

    {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},

    {"IfcBwIoErrorPercentage","Pourcentage d'erreurs d'entrée/de sortie"},
    {"net_ifc_bw_err_pct_desc","Pourcentage des erreurs d'interface d'entrée et de sortie"},

    {"IfcBwInputErrorPercentage","Pourcentage d'erreurs d'entrée"},
    {"net_ifc_bw_inerr_pct_desc","Pourcentage d'erreurs d'entrée d'interface"},

    {"IfcBwOutputErrorPercentage","Pourcentage d'erreurs de sortie"},
    {"net_ifc_bw_outerr_pct_desc","Pourcentage d'erreurs de sortie d'interface"},

    {"CollisionsPercentage","Pourcentage de collisions"},
    {"net_ifc_bw_coll_pct_desc","Pourcentage de collisions d'interface"},

    {"NetworkInterfacePerformance","Performances d'interfaces réseau"},
    {"net_ifc_perf_desc","Performances des interfaces réseau"},

    {"IfcInterfaceName","Nom d'interface"},
    {"net_ifc_perf_name_desc","Nom de l'interface, unique dans le contexte de la cible"},

    {"IfcInOctets","Octets entrants"},
    {"net_ifc_perf_inocts_desc","Nombre d'octets entrants"},

    {"IfcInPackets","Paquets entrants"},
    {"net_ifc_perf_inpkts_desc","Nombre de paquets entrants"},

    {"IfcInErrors","Erreurs entrantes"},
    {"net_ifc_perf_inerrs_desc","Nombre d'erreurs entrantes"},

    {"IfcInDrops","Suppressions entrantes"},
    {"net_ifc_perf_indrop_desc","Nombre de suppressions entrantes"},

    {"IfcInOverruns","Dépassements entrants"},
    {"net_ifc_perf_inover_desc","Nombre de dépassements entrants"},

    {"IfcInFrame","Erreurs de cadre"},
    {"net_ifc_perf_inframe_desc","Nombre d'erreurs de cadre entrantes"},

    {"IfcOutOctets","Octets sortants"},
    {"net_ifc_perf_outocts_desc","Nombre d'octets sortants"},

    {"IfcOutPackets","Paquets sortants"},
    {"net_ifc_perf_outpkts_desc","Nombre de paquets sortants"},

    {"IfcOutErrors","Erreurs sortantes"},
    {"net_ifc_perf_outerrs_desc","Nombre d'erreurs sortantes"},

    {"IfcOutDrops","Suppressions sortantes"},
    {"net_ifc_perf_outdrop_desc","Nombre de suppressions sortantes"},

    {"IfcOutOverruns","Dépassements sortants"},
    {"IfcOutCarrier","Erreurs d'opérateur sortantes"},
    {"net_ifc_perf_outcarr_desc","Nombre d'erreurs d'opérateur sortantes"},

    {"IfcCollisions","Collisions"},
    {"net_ifc_perf_colls_desc","Nombre de collisions"},

    {"IfcState","Etat"},
    {"net_ifc_perf_state_desc","Etat de l'interface : UNKNOWN, OK, FAULTED, DEGRADED, etc."},

    {"IfcStatus","Statut"},
    {"net_ifc_perf_status_desc","Statut de l'interface : UP, DOWN, STARTING, STOPPING, MAINTENANCE, etc."},

    {"ifc_up","L'interface est UP"},
    {"ifc_up_desc","L'état de l'interface est passé à UP"},

    {"ifc_not_up","L'interface n'est pas démarrée"},
    {"ifc_not_up_desc","L'état de l'interface n'est plus UP"},

    {"IfcInOctetsRate","Taux d'octets entrants"},
    {"net_ifc_perf_inocts_rate_desc","Taux d'octets entrants"},

    {"IfcOutOctetsRate","Taux d'octets sortants"},
    {"net_ifc_perf_outocts_rate_desc","Taux d'octets sortants"},

    {"network_arp_cache","Cache ARP d'interfaces réseau"},
    {"arp_cache_desc","Cache ARP"},

    {"arp_cache_interface_name","Nom d'interface"},
    {"arp_cache_ifc_name_desc","nom d'interface associé à l'entrée"},

    {"arp_cache_ip_address","Adresse IP"},
    {"arp_cache_ip_addr_desc","adresse IP associée à l'entrée"},

    {"arp_cache_physical_address","Adresse physique"},
    {"arp_cache_phys_addr_desc","adresse physique associée à l'entrée"},

    {"arp_cache_flags","Indicateurs"},
    {"arp_cache_flags_desc","indicateurs associés à l'entrée"},

    {"ArpCheck","Vérifier ARP pour l'adresse IP"},
    {"arp_check_desc","Vérification ARP en temps réel"},

    {"IpAddress","Adresse IP"},
    {"arp_check_ip_addr_desc","Adresse IP"},

    {"PhysAddr","Adresse physique"},
    {"arp_check_phys_addr_desc","Adresse physique"},

    {"Interface","Nom d'interface"},
    {"arp_check_ifc_name_desc","Nom d'interface"},

    {"MediaType","Type de support"},
    {"arp_check_media_desc","Type de support"},

    {"Flags","Indicateurs ARP"},
    {"arp_check_flags_desc","Indicateurs d'entrée ARP"},

    {"network_routes","Acheminements réseau"},
    {"net_routes_desc","Acheminements réseau statiques"},

    {"routes_network_addr","Adresse réseau"},
    {"net_routes_addr_desc","Adresse réseau associée à l'acheminement"},

    {"routes_network_mask","Masque réseau"},
    {"net_routes_mask_desc","Masque réseau associé à l'acheminement"},

    {"routes_network_gateway","Passerelle réseau"},
    {"net_routes_gw_desc","Passerelle réseau associée à l'acheminement"},

    {"routes_additional_info","Informations supplémentaires"},
    {"net_routes_addl_desc","Informations supplémentaires associées à l'acheminement"},

    {"component_info_config","Configuration de composant"},
    {"ComponentInfoConfigTargetComponentDescription","Configuration de composant"},

    {"component_info_config_compid","Identificateur de composant"},
    {"ComponentIdDescription","Identificateur de composant"},
    {"EM_SYS_STANDARD_NA_NA", "NA"},

    {"component_info_config_parent_compid","Identificateur de composant parent"},
    {"ComponentParentIdDescription","Identificateur de composant parent"},

    {"component_info_config_serial","Numéro de série"},
    {"SerialNumberDescription","Numéro de série"},

    {"component_info_config_part","Référence"},
    {"PartNumberDescription","Référence"},

    {"component_info_config_manufacturer","Fabricant"},
    {"ManufacturerDescription","Fabricant"},

    {"component_info_config_description","Description"},
    {"DescriptionDescription","Description"},

    {"component_info_config_version","Version"},
    {"VersionDescription","Version"},

    {"component_info_config_model","Modèle"},
    {"ModelDescription","Le modèle"},

    {"component_info_config_fru","Est une unité remplaçable sur site"},
    {"IsFRUDescription","Indique si le composant est une unité remplaçable sur site"},

    {"PhysicalClass","Classe physique"},
    {"PhysicalClassDescription","classe physique"},

    {"component_info_config_internallocationid","Identificateur d'emplacement interne"},
    {"InternalLocationIdDescription","Identificateur d'emplacement interne"},

    {"PhysicalParentRelPos","Position relative de parent physique"},
    {"PhysicalParentRelPosDescription","Position relative de parent physique"},

    {"PhysicalParentRelPosExt","Extension de position relative de parent physique"},
    {"PhysicalParentRelPosExtDescription","Extension de position relative de parent physique"},

    {"component_state","Etat du composant"},
    {"ComponentStateDescription","Etat du composant"},

    {"component_state_state","Etat du composant"},
    {"component_state_error_detail","Détail de l'erreur"},
    {"ErrorDetailDescription","Détails de l'erreur"},

    {"component_summary_config","Configuration de récapitulatif de composant"},
    {"ComponentSummaryConfigDescription","Configuration de récapitulatif de composant"},

    {"component_summary_config_type","Type"},
    {"PhysicalClassTypeDescription","Type"},

    {"component_summary_config_maxcomponents","Nombre maximal de composants"},
    {"MaxComponentsDescription","Nombre maximal de composants"},

    {"component_summary_config_installedcomps","Composants installés"},
    {"InstalledComponentsDescription","Composants installés"},

    {"component_power_supply","Source d'alimentation de composant"},
    {"ComponentPowerSupplyConfigDescription","Source d'alimentation de composant"},

    {"component_power_supply_input_power","Puissance d'entrée"},
    {"InputPowerDescription","Puissance d'entrée"},

    {"component_power_supply_output_power","Puissance de sortie (en watts)"},
    {"OutputPowerInWattsDescription","Puissance de sortie en watts"},

    {"EM_SYS_STANDARD_POWER_WATT", "WATT"},

    {"component_faults","Erreurs de composant"},
    {"ComponentFaultsDescription","Erreurs de composant"},

    {"component_faults_uuid","UUID de problème non résolu"},
    {"OpenProblemUUIDDescription","UUID de problème non résolu"},

    {"component_faults_component_name","Nom de composant"},
    {"ComponentNameDescription","Nom de composant"},

    {"component_faults_problem_occurance","Heure de survenue du problème"},
    {"ProblemOccurrenceTimeDescription","Heure de survenue du problème"},

    {"component_faults_component_subsystem","Sous-système de composant"},
    {"ComponentSubsystemDescription","Sous-système de composant"},

    {"component_faults_description","Description du problème non résolu"},
    {"OpenProblemDescriptionDescription","Description du problème non résolu"},

    {"component_faults_probability","Probabilité du problème non résolu"},
    {"OpenProblemProbabilityDescription","Probabilité du problème non résolu"},

    {"component_faults_part_number","Référence de composant"},
    {"ComponentPartNumberDescription","Référence de composant"},

    {"component_faults_serial_number","Numéro de série de composant"},
    {"ComponentSerialNumberDescription","Numéro de série de composant"},

    {"component_faults_reference_document","Document de référence du problème non résolu"},
    {"OpenProblemRefDocDescription","Document de référence du problème non résolu"},

    {"component_faults_status","Statut du problème non résolu"},
    {"OpenProblemStatusDescription","Statut du problème non résolu"},

    {"disk_component_config","Configuration de composant de disque"},
    {"DiskComponentConfigDescription","Configuration de composant de disque"},

    {"disk_component_config_size_bytes","Taille (Go)"},
    {"SizeInGBDescription","Taille en Go"},
    {"EM_SYS_STANDARD_DATASIZE_GB", "Go"},

    {"disk_component_config_use","Type de disque"},
    {"USEDescription","Type de disque"},

    {"response","Réponse"},
    {"response_status","Statut"},

    {"Capabilities","Capacités cible"},
    {"capabilities_type","Type"},
    {"capabilities_name","Nom"},
    {"capabilities_priority","Priorité"},
    {"capabilities_disable_flag","Désactiver"},

    {"correlation_identifier","Identificateur de corrélation"},
    {"correlation_key","Clé de corrélation"},
    {"correlation_value","Valeur de corrélation"},

    {"system_summary_config","Configuration de récapitulatif de système"},
    {"SysSummaryDescription","Configuration de récapitulatif de système"},

    {"system_summary_config_name","Nom"},
    {"NameDescription","Nom"},

    {"system_summary_config_identifier","Identificateur"},
    {"IdentifierDescription","Identificateur"},

    {"system_summary_config_model","Modèle"},

    {"system_summary_config_contact","Contact"},
    {"ContactDescription","Contact"},

    {"system_summary_config_location","Emplacement"},
    {"LocationDescription","Emplacement"},

    {"system_summary_config_manufacturer","Fabricant"},

    {"system_summary_config_serial_number","Numéro de série"},

    {"system_summary_config_part_number","Référence"},

    {"system_summary_config_arch","Architecture"},
    {"ArchitectureDescription","Architecture"},

    {"system_summary_config_ilom_mac_addr","Adresse MAC ILOM"},
    {"IlomMacAddressDescription","Adresse MAC ILOM"},

    {"system_summary_config_ilom_ip_addr","Adresse IP ILOM"},
    {"IlomIPAddressDescription","Adresse IP ILOM"},

    {"system_summary_config_total_memory","Mémoire totale"},
    {"TotalMemoryDescription","Mémoire totale"},

    {"system_summary_config_num_cores","Nombre de coeurs"},
    {"NumCoresDescription","Nombre de coeurs"},

    {"system_summary_config_host_mac_addr","Adresse MAC d'hôte"},
    {"HostMacAddressDescription","Adresse MAC d'hôte"},

    {"system_summary_config_is_pdom_container","Cette cible est-elle un conteneur PDOM ?"},
    {"IsPdomContainerDescription","Cette cible est-elle un conteneur PDOM ?"},

    {"host_policy_config","Configuration de règle d'hôte"},
    {"HostPolicyConfigDescription","Configuration de règle d'hôte"},

    {"host_policy_config_policy_name","Nom de règle"},
    {"PolicyConfigPolicyDescription","Nom de règle"},

    {"host_policy_config_policy_value","Valeur de règle"},
    {"PolicyValueDescription","Valeur de règle"},

    {"post_settings_config","Configuration d'auto-test de mise sous tension"},
    {"POSTSettingsConfigDescription","Configuration d'auto-test de mise sous tension"},

    {"post_setting_config_settings_name","Nom de paramètre"},
    {"PostSettingConfigDescription","Nom de paramètre"},

    {"post_settings_config_settings_value","Valeur de paramètre"},
    {"SettingValueDescription","Valeur de paramètre"},

    {"system_status","Statut du système"},
    {"SystemStatusDescription","Statut du système"},

    {"system_status_locator_light","Voyant d'adresse"},
    {"LocatorLightDescription","Voyant d'adresse"},

    {"system_status_key_switch","Commutateur clé"},
    {"KeySwitchDescription","Commutateur clé"},

    {"system_status_health_status","Etat de santé"},
    {"HealthStatusDescription","Etat de santé"},

    {"system_status_sensor_status","Statut de capteur"},
    {"SensorStatusDescription","Statut de capteur"},

    {"system_status_sp_uptime","Temps d'activité de processeur de service"},
    {"SPUptimeDescription","Temps d'activité de processeur de service"},

    {"system_status_power_status","Statut d'alimentation"},
    {"PowerStatusDescription","Statut d'alimentation"},

    {"system_status_os_status","Statut de système d'exploitation"},
    {"OSStatusDescription","Statut de système d'exploitation"},

    {"system_status_hmp_status","Statut de pack de gestion du matériel"},
    {"HMPStatusDescription","Statut de pack de gestion du matériel"},

    {"system_status_avg_fanspeedPct","Vitesse moyenne de ventilateur en %"},

    {"sp_config","Configuration de processeur de service"},
    {"SPConfigDescription","Configuration de processeur de service"},

    {"sp_config_timezone","Fuseau horaire"},
    {"TimeZoneDescription","Fuseau horaire"},

    {"sp_config_use_ntpserver","Utiliser le serveur NTP"},
    {"UseNTPServerDescription","Utiliser le serveur NTP"},

    {"sp_config_chk_presence","Vérifier la présence physique"},
    {"CheckPhysicalPresenceDescription","Vérifier la présence physique"},

    {"sp_config_cur_hostname","Nom d'hôte en cours"},
    {"CurHostNameDescription","Nom d'hôte en cours"},

    {"sp_config_sp_hostname","Nom d'hôte de processeur de service"},
    {"SPHostnameDescription","Nom d'hôte de processeur de service"},

    {"sp_config_reset","Rétablir les valeurs par défaut"},
    {"ResetToDefaultsDescription","Restaurer les paramètres par défaut"},

    {"sp_status","Statut de processeur de service"},
    {"SPStatusDescription","Statut de processeur de service"},

    {"sp_status_datetime","Date/Heure"},
    {"DateTimeDescription","Date/Heure"},
    {"EM_SYS_STANDARD_DATE_NA", "NA"},

    {"sp_status_uptime","Temps d'activité"},
    {"UptimeDescription","Temps d'activité"},

    {"sp_clients_config","Clients de processeur de service"},
    {"SPClientsDescription","Clients de processeur de service"},

    {"sp_clients_config_name","Nom du client"},
    {"ClientNameDescription","Nom du client"},

    {"sp_clients_config_address","Adresse client"},
    {"ClientAddressDescription","Adresse client"},

    {"sp_clients_config_port","Port client"},
    {"ClientPortDescription","Port client"},

    {"sp_clients_config_state","Etat client"},
    {"ClientStateDescription","Etat client"},

    {"sp_clients_config_default_role","Rôle par défaut"},
    {"DefaultRoleDescription","Rôle par défaut"},

    {"sp_clients_config_profile","Profil client"},
    {"ClientProfileDescription","Profil client"},

    {"sp_clients_config_debug_event_level","Niveau d'événement de débogage du module d'authentification"},
    {"DebugEventLevelDescription","Niveau d'événement de débogage du module d'authentification"},

    {"sp_clients_config_strict_cert_valid_mode","Mode de validation de certificat strict"},
    {"StrictCertValidModeDescription","Mode de validation de certificat strict"},

    {"sp_clients_config_timeout_in_secs","Délai d'expiration (en secondes)"},
    {"TimeoutInSecsDescription","Délai d'expiration (en secondes)"},
    {"EM_SYS_STANDARD_TIME_SEC", "SECOND"},

    {"sp_client_properties_config","Propriétés de client de processeur de service"},
    {"SPClientsPropDescription","Propriétés de clients de processeur de service"},

    {"ClientsConfigPolicyDescription","Nom du client"},

    {"sp_client_properties_config_key","Clé client"},
    {"ClientPropConfigDescription","Clé client"},

    {"sp_client_properties_config_value","Valeur client"},
    {"ClientValueDescription","Valeur client"},

    {"sp_alert_config","Configuration d'alerte"},
    {"SPAlertDescription","Configuration d'alerte"},

    {"sp_alert_config_alert_name","Nom d'alerte"},
    {"AlertConfigDescription","Nom d'alerte"},

    {"sp_alert_config_type","Type d'alerte"},
    {"AlertTypeDescription","Type d'alerte"},

    {"sp_alert_config_level","Niveau d'alerte"},
    {"AlertLevelDescription","Niveau d'alerte"},

    {"sp_alert_config_dest_address","Adresse de destination"},
    {"AlertConfigAddressDescription","Adresse de destination"},

    {"sp_alert_config_dest_port","Port de destination"},
    {"DestinationPortDescription","Port de destination"},

    {"sp_alert_config_snmp_version","Version SNMP"},
    {"SNMPVersionDescription","Version SNMP"},

    {"sp_alert_config_community","Communauté"},
    {"CommunityDescription","Communauté"},

    {"sp_services_config","Services de processeur de service"},
    {"SPServicesDescription","Services de processeur de service"},

    {"sp_service_config_name","Nom de service"},
    {"ServiceConfigNameDescription","Nom de service"},

    {"sp_service_config_status","Statut de service"},
    {"ServiceStatusDescription","Statut de service"},

    {"sp_service_config_port","Port du service"},
    {"ServicePortDescription","Port du service"},

    {"sp_service_config_timeout_in_min","Délai d'expiration (en minutes)"},
    {"TimeoutInMinDescription","Délai d'expiration (en minutes)"},
    {"EM_SYS_STANDARD_TIME_MINUTE", "MINUTES"},

    {"sp_service_properties_config","Propriétés de service de processeur de service"},
    {"SPServicePropDescription","Propriétés de service de processeur de service"},

    {"sp_service_properties_config_key","Clé de service"},
    {"ServicePropConfigKeyDescription","Clé de service"},

    {"sp_service_properties_config_value","Valeur de service"},
    {"ServiceValueDescription","Valeur de service"},

    {"sp_usrdomain_config","Domaines utilisateur de client de processeur de service"},
    {"SPUserDomainDescription","Domaines utilisateur de client de processeur de service"},

    {"ClientsConfigNameDescription","Nom du client"},

    {"sp_usrdomain_config_name","Nom de domaine utilisateur"},
    {"UsrdomainConfigNameDescription","Nom de domaine utilisateur"},

    {"sp_usrdomain_config_dom","Domaine utilisateur"},
    {"UserDomainDescription","Domaine utilisateur"},

    {"sp_dnsloc_config","Service d'adresses DNS de client de processeur de service"},
    {"SPDnsDescription","Service d'adresses DNS de processeur de service"},

    {"sp_dnsloc_config_name","Nom d'adresse DNS"},
    {"DnslocConfigNameDescription","Nom d'adresse DNS"},

    {"sp_dnsloc_config_serv","Service d'adresse DNS"},

    {"sp_group_config","Groupes de clients de processeur de service"},
    {"SPGroupDescription","Groupes de clients de processeur de service"},

    {"sp_group_config_cname","Nom du client"},
    {"GroupConfigNameDescription","Nom du client"},

    {"sp_group_config_gpid","ID de groupe"},
    {"GroupConfigGroupIDDescription","ID de groupe"},

    {"sp_group_config_gpname","Nom de groupe"},
    {"GroupConfigGpnameDescription","Nom de groupe"},

    {"sp_group_config_roles","Rôles du groupe"},
    {"GroupRolesDescription","Rôles du groupe"},

    {"sp_group_config_profile","Profil de groupe"},
    {"GroupProfileDescription","Profil de groupe"},

    {"sp_group_config_iscustom","Est un groupe personnalisé ?"},
    {"GroupIsCustomDescription","Est un groupe personnalisé ?"},

    {"security_cert_config","Configuration de certificat de sécurité"},
    {"security_cert_config_desc","Configuration de certificat de sécurité"},

    {"security_cert_config_parent","Nom de client/service"},
    {"security_cert_config_parent_desc","Nom de client/service"},

    {"security_cert_config_name","Nom"},
    {"pci_device_config_desc", "Nom"},

    {"security_cert_config_status","Statut"},
    {"security_cert_config_status_desc","Statut de fichier de certificat"},

    {"security_cert_config_issuer","Emetteur"},
    {"security_cert_config_issuer_desc","Emetteur de certificat"},

    {"security_cert_config_subject","Sujet"},
    {"security_cert_config_subject_desc","Destinataire de certificat"},

    {"security_cert_config_from","Date de début de validité"},
    {"security_cert_config_from_desc","Date de début de validité du certificat"},

    {"security_cert_config_until","Date de fin de validité"},
    {"security_cert_config_until_desc","Date de fin de validité du certificat"},

    {"security_cert_config_serial_num","Numéro de série"},
    {"security_cert_config_serial_num_desc","Numéro de série de certificat"},

    {"security_cert_config_version","Version"},
    {"security_cert_config_version_desc","Informations de version du certificat"},

    {"security_keys_config","Configuration de clés de sécurité"},
    {"security_keys_config_desc","Informations de processeur de service sur les clés SSH"},

    {"sp_service_config_name_desc","Nom de service"},
    {"security_keys_config_name","Nom"},
    {"security_keys_config_name_desc","Nom de clé SSH de sécurité"},

    {"security_keys_config_fingerprint","Empreinte"},
    {"security_keys_config_fingerprint_desc","Empreinte de clé SSH"},

    {"security_keys_config_length","Longueur (bits)"},
    {"security_keys_config_length_desc","Longueur en bits de la clé SSH"},

    {"security_keys_config_publickey","Clé publique"},
    {"security_keys_config_publickey_desc","Clé publique SSH"},

    {"cpu_info_config","Informations sur l'UC"},
    {"CpuInfoConfigDescription","Informations sur l'UC"},

    {"cpu_info_config_arch","Architecture"},
    {"cpu_info_config_brand","Marque"},
    {"BrandDescription","Marque"},

    {"cpu_info_config_clock_speed","Fréquence d'horloge (GHz)"},
    {"ClockSpeedInGHzDescription","Fréquence d'horloge en GHz"},
    {"EM_SYS_STANDARD_FREQUENCY_GHZ", "GHz"},

    {"cpu_info_config_num_cores","Nombre de coeurs"},
    {"cpu_info_config_enabled_cores","Mémoires centrales activées"},
    {"EnabledCoresDescription","Nombre de coeurs activés"},

    {"cpu_ext_info_config","Informations étendues sur l'UC"},
    {"CpuExtendedConfigDescription","Informations étendues sur l'UC"},

    {"cpu_ext_info_config_compid","Identificateur de composant"},
    {"cpu_ext_info_config_max_clock_speed","Fréquence d'horloge maximale"},
    {"MaxClockSpeedDescription","Fréquence d'horloge maximale"},

    {"cpu_ext_info_config_current_clock_speed","Fréquence d'horloge en cours"},
    {"CurrentClockSpeedDescription","Fréquence d'horloge en cours"},

    {"cpu_ext_info_config_l1_cache","Cache L1 (ko)"},
    {"L1CacheInKbDescription","Cache L1 en ko"},
    {"EM_SYS_STANDARD_DATASIZE_KB", "ko"},

    {"cpu_ext_info_config_l2_cache","Cache L2 (ko)"},
    {"L2CacheInKbDescription","Cache L2 en ko"},

    {"cpu_ext_info_config_l3_cache","Cache L3 (ko)"},
    {"cpu_ext_info_config_is_hyperthreaded","Est de type hyperthread"},
    {"IsHyperthreadedDescription","Est de type hyperthread"},

    {"cpu_ext_info_config_family","Famille"},
    {"FamilyDescription","Famille"},

    {"cpu_ext_info_config_num_threads","Nombre de threads"},
    {"NumThreadsDescription","Nombre de threads"},

    {"cpu_ext_info_config_model","Modèle"},
    {"cpu_ext_info_config_model_name","Nom de modèle"},
    {"ModelNameDescription","Nom de modèle"},

    {"cpu_ext_info_config_vendor_name","Nom de fournisseur"},
    {"VendorNameDescription","Nom de fournisseur"},

    {"firmware_info_config","Informations sur le microprogramme"},
    {"FirmwareInfoConfigDescription","Informations sur le microprogramme"},

    {"firmware_info_config_id","Identificateur de composant"},
    {"FirmwareInfoConfigID","Identificateur de composant"},

    {"firmware_component_name","Nom de composant de microprogramme"},
    {"FirmwareComponentName","Nom de composant de microprogramme"},

    {"firmware_info_config_type","Type"},
    {"FwInfoConfTypeDescription","Type"},

    {"firmware_info_config_descriptor","Description"},
    {"firmware_info_config_version","Version"},
    {"FwInfoConfVersionDescription","Version"},

    {"firmware_info_config_installdate","Date d'installation"},
    {"InstallationDateDescription","Date d'installation"},

    {"firmware_info_config_provider","Prestataire"},
    {"ProviderDescription","Prestataire"},

    {"firmware_info_config_part_number","Référence"},
    {"firmware_info_config_release_date","Date de publication"},
    {"ReleaseDateDescription","Date de publication"},
    {"EM_SYS_STANDARD_TIMESTAMP_NA", "NA"},

    {"memory_info_config","Informations sur la mémoire"},
    {"MemoryInfoConfigDescription","Informations sur la mémoire"},

    {"memory_info_config_size","Taille (Go)"},

    {"contoller_config","Configuration de contrôleur"},
    {"ControllersConfigDescription","Configuration de contrôleur"},

    {"controller_config_controller_id","Identificateur de contrôleur"},
    {"ControllerIdDescription","Identificateur de contrôleur"},

    {"controller_config_controller_desc","Description de contrôleur"},
    {"ControllerDescDescription","Description de contrôleur"},

    {"controller_config_card_type","Type de carte"},
    {"CardTypeDescription","Type de carte"},

    {"controller_config_pci_device_id","Identificateur de périphérique PCI"},
    {"PciDeviceIdDescription","ID de périphérique PCI"},

    {"controller_config_pci_vendor_id","Identificateur de fournisseur PCI"},
    {"PciVendorIdDescription","ID de fournisseur PCI"},

    {"controller_config_pci_subsystem_vendor_id","Identificateur de fournisseur de sous-système PCI"},
    {"PciSubsystemVendorIdDescription","ID de fournisseur de sous-système PCI"},

    {"controller_config_pci_subsystem_device_id","Identificateur de périphérique de sous-système PCI"},
    {"PciSubsystemDeviceIdDescription","Identificateur de périphérique de sous-système PCI"},

    {"controller_config_pci_endpoint","Adresse PCI"},
    {"PciEndpointDescription","Adresse PCI"},

    {"controller_ports_config","Ports de contrôleur"},
    {"ControllerPortsDescription","Ports de contrôleur"},

    {"controller_ports_config_port_id","Identificateur de port"},
    {"ConfigProtIdDescription","Identificateur de port"},

    {"controller_ports_config_controller_id","Identificateur de contrôleur"},
    {"controller_ports_config_pci_device_path","Chemin de périphérique PCI"},
    {"PciDevicePathDescription","Chemin de périphérique PCI"},

    {"attached_devices_config","Configuration de périphériques attachés"},
    {"AttachedDevicesDescription","Configuration de périphériques attachés"},

    {"attached_devices_config_device_id","Identificateur de périphérique"},
    {"AttachedDeviceIdDescription","Identificateur de périphérique attaché"},

    {"attached_devices_config_port_id","Identificateur de port"},
    {"AttachedDevicePortIdDescription","Identificateur de port de périphérique attaché"},

    {"pci_device_config","Configuration de périphérique PCI"},

    {"pci_device_config_pci_device_path","Chemin de périphérique PCI"},
    {"pci_device_config_pci_device_path_desc","Chemin de périphérique PCI"},

    {"pci_device_config_pci_endpoint","Adresse PCI"},
    {"pci_device_config_pci_endpoint_desc","Adresse PCI"},

    {"pci_device_config_pci_slot_id","Identificateur d'emplacement PCI"},
    {"pci_device_config_pci_slot_id_desc","Identificateur d'emplacement PCI"},

    {"pci_device_config_pci_device_type","Type de périphérique PCI"},
    {"pci_device_config_pci_device_type_desc","Type de périphérique PCI"},

    {"pci_device_config_class","Classe PCI"},
    {"pci_device_config_class_desc","Classe PCI"},

    {"pci_device_config_revision","Révision"},
    {"pci_device_config_revision_desc","Révision"},

    {"pci_device_config_freq_in_mhz","Fréquence (MHz)"},
    {"pci_device_config_freq_in_mhz_desc","Fréquence (MHz)"},
    {"EM_SYS_STANDARD_FREQUENCY_MHZ", "MHz"},

    {"pci_device_config_name","Nom"},
    {"pci_device_config_name_desc","Nom"},

    {"pci_device_config_pci_device_id","Identificateur de périphérique PCI"},
    {"pci_device_config_pci_device_id_desc","Identificateur de périphérique PCI"},

    {"pci_device_config_pci_subsystem_device_id","Identificateur de périphérique de sous-système PCI"},
    {"pci_device_config_pci_subsystem_device_id_desc","Identificateur de périphérique de sous-système PCI"},

    {"pci_device_config_pci_subsystem_vendor_id","Identificateur de fournisseur de sous-système PCI"},
    {"pci_device_config_pci_subsystem_vendor_id_desc","Identificateur de fournisseur de sous-système PCI"},

    {"pci_device_config_pci_vendor_id","Identificateur de fournisseur PCI"},
    {"pci_device_config_pci_vendor_id_desc","Identificateur de fournisseur PCI"},

    {"power_info_config","Informations de puissance nominale"},
    {"PowerInfoConfigDescription","Informations de puissance nominale"},

    {"power_info_config_avail_power_in_watts","Puissance disponible en watts"},
    {"AvailablePowerDescription","Puissance disponible"},

    {"power_info_config_allocated_in_watts","Puissance allouée en watts"},
    {"AllocatedDescription","Puissance allouée en watts"},

    {"power_info_config_actual_power_in_watts","Puissance réelle en watts"},
    {"ActualPowerDescription","Puissance réelle"},

    {"power_info_config_min_power_limit_in_watts","Limite minimale de puissance en watts"},
    {"MinPowerLimitDescription","Limite minimale de puissance"},

    {"power_info_config_peak_permitted_in_watts","Valeur maximale autorisée en watts"},
    {"PeakPermittedDescription","Valeur maximale autorisée"},

    {"power_info_config_current_cap_policy","Règle de capacité en cours"},
    {"CurrentCapPolicyDescription","Règle de capacité en cours"},

    {"power_info_config_is_default_cap_policy","Est la règle de capacité par défaut"},
    {"IsDefaultCapPolicyDescription","Est la règle de capacité par défaut"},

    {"power_info_config_soft_time_limit_in_secs","Limite ajustable en secondes"},
    {"SoftTimeLimitDescription","Limite ajustable"},

    {"power_info_config_performance_policy","Règle de performances"},
    {"PerformancePolicyDescription","Règle de performances"},

    {"power_info_violation_action","Action de violation"},
    {"ViolationActionDescription","Action de violation"},

    {"temperature_info","Informations de température d'entrée/de sortie du serveur"},
    {"inlet_temperature_in_celsius","Température d'entrée en degrés Celsius"},
    {"EM_SYS_STANDARD_TEMPERATURE_C", "C"},

    {"exhaust_temperature_in_celsius","Température de sortie en degrés Celsius"},
    {"system_temperature_in_celsius","Température du système en degrés Celsius"},

    {"power_usage_summary","Récapitulatif d'utilisation de l'alimentation"},
    {"power_usage_summary_desc","Récapitulatif d'utilisation de l'alimentation"},

    {"power_usage_summary_type","Type"},
    {"power_usage_summary_type_desc","Type"},

    {"power_usage_summary_current_power","Alimentation en cours en watts"},
    {"power_usage_summary_current_power_desc","Alimentation en cours en watts"},

    {"power_usage_one_min_avg","Moyenne sur une minute de l'alimentation en watts"},
    {"power_usage_one_min_avg_desc","Moyenne sur une minute de l'alimentation en watts"},

    {"fan_usage","Utilisation du ventilateur"},
    {"FanUsageDescription","Utilisation du ventilateur"},

    {"fan_usage_component_id","Identificateur de composant"},
    {"FanUsageComponentIdDescription","Identificateur de composant"},

    {"fan_usage_real_pct","Pourcentage réel"},
    {"RealPctDescription","Pourcentage réel"},

    {"sensor_info_config","Informations sur le capteur"},
    {"sens_info_desc","Informations sur le capteur matériel"},

    {"sensor_info_config_id","Identificateur"},
    {"sens_info_id_desc","Identificateur de capteur matériel"},

    {"sensor_info_config_comp_id","Identificateur de composant"},
    {"sens_info_comp_id_desc","ID de composant associé au capteur matériel"},

    {"sensor_info_config_type","Type"},
    {"sens_info_type_desc","Type de capteur matériel"},

    {"sensor_info_config_units","Unités"},
    {"sens_info_unitsdesc","Unités du capteur matériel"},

    {"sensor_threshold_config","Seuils de capteur"},
    {"SensorThresholdInfoDescription","Seuils de capteur"},

    {"sensor_threshold_config_sensor_id","Identificateur de capteur"},
    {"sens_thr_sens_id_desc","Identificateur associé au capteur matériel"},

    {"sens_thr_comp_id_desc","ID de composant associé au capteur matériel"},

    {"sensor_threshold_config_lower_non_rec","Inférieur - Non récupérable"},
    {"sens_thr_lower_nonrec_desc","Valeur de seuil inférieur pour les erreurs non récupérables"},

    {"sensor_threshold_config_lower_critical","Inférieur - Critique"},
    {"sens_thr_lower_crit_desc","Valeur de seuil inférieur pour les erreurs critiques"},

    {"sensor_threshold_config_lower_warning","Inférieur - Avertissement"},
    {"sens_thr_lower_warn_desc","Valeur de seuil inférieur pour les erreurs d'avertissement"},

    {"sensor_threshold_config_upper_warning","Supérieur - Avertissement"},
    {"sens_thr_upper_warn_desc","Valeur de seuil supérieur pour les erreurs d'avertissement"},

    {"sensor_threshold_config_upper_critical","Supérieur - Critique"},
    {"sens_thr_upper_crit_desc","Valeur de seuil supérieur pour les erreurs critiques"},

    {"sensor_threshold_config_upper_non_rec","Supérieur - Non récupérable"},
    {"sens_thr_upper_nonrec_desc","Valeur de seuil supérieur pour les erreurs non récupérables"},

    {"sensor_status","Statut de capteur"},
    {"sens_stat_desc","Statut des capteurs matériels"},
    {"sensor_status_sensor_id","Identificateur de capteur"},

    {"sens_stat_id_desc","Identificateur du capteur matériel"},
    {"sens_stat_compid_desc","Identificateur du composant associé au capteur matériel"},

    {"sensor_status_status","Statut"},
    {"sens_stat_status_desc","Statut du capteur matériel"},

    {"sensor_status_unit","Unité"},
    {"sens_stat_unit_desc","Unités du capteur matériel"},

    {"sensor_status_value","Valeur"},
    {"sens_stat_val_desc","Valeur"},

    {"sensor_status_read_value","Valeur lue"},
    {"sens_stat_value_desc","Valeur lue sur le capteur matériel"},

    {"dns_config","DNS"},
    {"dns_config_desc","DNS"},

    {"dns_config_use_dhcp","Utiliser DHCP"},
    {"dns_config_use_dhcp_desc","Utiliser DHCP"},

    {"dns_config_ordered_nameserv_ipaddr","Adresses IP de serveur de noms triées"},
    {"dns_config_ordered_nameserv_ipaddr_desc","Adresses IP de serveur de noms triées"},

    {"dns_config_retries","Nouvelles tentatives"},
    {"dns_config_retries_desc","Nouvelles tentatives"},

    {"dns_config_ordered_search_suffix","Suffixes de recherche de DNS triés"},
    {"dns_config_ordered_search_suffix_desc","Suffixes de recherche de DNS triés"},

    {"dns_config_timeout","Délai d'expiration DNS (en secondes)"},
    {"dns_config_timeout_desc","Délai d'expiration DNS (en secondes)"},
    {"EM_SYS_STANDARD_RATE_SEC", "SECOND"},

    {"IlomSnmpTrapTest","Interruption de test SNMP ILOM"},
    {"IlomSnmpTrapTestDescription","Interruption de test SNMP ILOM"},

    {"chassis_id","ID de châssis"},
    {"system_identifier","Identificateur système"},
    {"SystemIdentifierDescription","Identificateur système"},

    {"product_name","Nom de produit"},
    {"ProductNameDescription","Nom de produit"},

    {"TestMessage","Message de test"},
    {"TestMessageDescription","Message de test"},

    {"test_status","Statut d'erreur de test"},
    {"TestFaultStatusDescription","Statut d'erreur de test"},

    {"voltage_threshold","Interruption de tension SNMP ILOM"},
    {"IlomSnmpTrapVoltageDescription","Interruption de tension SNMP ILOM"},

    {"component_name","Nom de composant"},
    {"ChassisIdDescription","ID de châssis"},

    {"threshold_type","Type de seuil"},
    {"ThresholdTypeDescription","Type de seuil"},

    {"sensor_value","Valeur de capteur"},
    {"SensorValueDescription","Valeur de capteur"},

    {"additional_info","Informations supplémentaires"},
    {"AdditionalInfoDescription","Informations supplémentaires"},

    {"threshold_value","Valeur de seuil"},
    {"ThresholdValueDescription","Valeur de seuil"},

    {"temp_threshold","Interruption de température SNMP ILOM"},
    {"IlomSnmpTrapTempDescription","Interruption de température SNMP ILOM"},

    {"electrical_curr_threshold","Interruption de courant électrique SNMP ILOM"},
    {"IlomSnmpTrapElecCurrDescription","Interruption de courant électrique SNMP ILOM"},

    {"fan_speed_threshold","Interruption de vitesse de ventilateur SNMP ILOM"},
    {"IlomSnmpTrapFanSpeedDescription","Interruption de vitesse de ventilateur SNMP ILOM"},

    {"sensor_threshold","Interruption de capteur SNMP ILOM"},
    {"IlomSnmpTrapSensorDescription","Interruption de capteur SNMP ILOM"},

    {"power_threshold","Interruption de consommation d'énergie SNMP ILOM"},
    {"IlomSnmpTrapPowerDescription","Interruption de consommation d'énergie SNMP ILOM"},

    {"power_supply_trap","Interruption d'alimentation SNMP ILOM"},
    {"IlomSnmpTrapPowerSupplyDescription","Interruption d'alimentation SNMP ILOM"},

    {"fault_class","Classe d'erreur"},
    {"FaultClassDescription","Classe d'erreur"},

    {"fault_certainty","Certitude d'erreur"},
    {"FaultCertaintyDescription","Certitude d'erreur"},

    {"fault_message_id","ID de message d'erreur"},
    {"FaultMessageIDDescription","ID de message d'erreur"},

    {"fault_uuid","UUID d'erreur"},
    {"FaultUUIDDescription","UUID d'erreur"},

    {"fault_status_1","Statut d'erreur"},
    {"FaultStatusDescription","Statut d'erreur"},

    {"fan_trap","Interruption de ventilateur SNMP ILOM"},
    {"IlomSnmpTrapFanDescription","Interruption de ventilateur SNMP ILOM"},

    {"processor_trap","Interruption de processeur SNMP ILOM"},
    {"IlomSnmpTrapProcessorDescription","Interruption de processeur SNMP ILOM"},

    {"memory_trap","Interruption de mémoire SNMP ILOM"},
    {"IlomSnmpTrapMemoryDescription","Interruption de mémoire SNMP ILOM"},

    {"harddrive_trap","Interruption de disque dur SNMP ILOM"},
    {"IlomSnmpTrapHardDriveDescription","Interruption de disque dur SNMP ILOM"},

    {"hdrive_fault","Erreur de disque dur"},
    {"HardDriveFaultDescription","Erreur de disque dur"},

    {"hdrive_status","Statut de disque dur"},
    {"HardDrStatusDescription","Statut de disque dur"},

    {"io_trap","Interruption d'E/S SNMP ILOM"},
    {"IlomSnmpTrapIODescription","Interruption d'E/S SNMP ILOM"},

    {"slot_or_connector_trap","Interruption SlotOrConnector SNMP ILOM"},
    {"IlomSnmpTrapSlotOrConnectorDescription","Interruption SlotOrConnector SNMP ILOM"},

    {"component_trap","Interruption de composant SNMP ILOM"},
    {"IlomSnmpTrapComponentDescription","Interruption de composant SNMP ILOM"},

    {"fru_trap","Interruption d'unité remplaçable sur site SNMP ILOM"},
    {"IlomSnmpTrapFruDescription","Interruption d'unité remplaçable sur site SNMP ILOM"},

    {"component_status_trap","Interruption de statut de composant SNMP ILOM"},
    {"IlomSnmpTrapCompStatusDescription","Interruption de statut de composant SNMP ILOM"},

    {"disable_reason","Motif de désactivation"},
    {"DisableReasonDescription","DisableReason"},

    {"pre_os_error_trap","Interruption PreOSError SNMP ILOM"},
    {"IlomSnmpTrapPreOSErrorDescription","Interruption PreOSError SNMP ILOM"},

    {"ha_state_change_trap","Interruption de modification de l'état haute disponibilité SNMP ILOM"},
    {"IlomSnmpTrapHAStateChangeDescription","Interruption de modification de l'état haute disponibilité SNMP ILOM"},

    {"new_ha_state","NewHAState"},
    {"NewHAStateDescription","NewHAState"},

    {"old_ha_state","OldHAState"},
    {"OldHAStateDescription","OldHAState"},

    {"security_intrusion_trap","Interruption d'intrusion de sécurité SNMP ILOM"},
    {"IlomSnmpTrapSecurityIntrusionDescription","Interruption d'intrusion de sécurité SNMP ILOM"},

    {"drive_controller_trap","Interruption de contrôleur de lecteur SNMP ILOM"},
    {"IlomSnmpTrapDriveControllerDescription","Interruption de contrôleur de lecteur SNMP ILOM"},

    {"probable_cause","Cause probable"},
    {"ProbableCauseDescription","Cause probable"},

    {"storage_volume_trap","Interruption de volume de stockage SNMP ILOM"},
    {"IlomSnmpTrapStorageVolumeDescription","Interruption de volume de stockage SNMP ILOM"},

    {"fault_diagnosed_trap","Interruption d'erreur diagnostiquée SNMP ILOM"},
    {"IlomSnmpTrapFaultDiagnosedDescription","Interruption d'erreur diagnostiquée SNMP ILOM"},

    {"event_time","EventTime"},
    {"EventTimeDescription","EventTime"},

    {"ka_url","ka_url"},
    {"kaurlDescription","ka_url"},

    {"fault_description","Description de l'erreur"},
    {"FaultDescriptionDescription","Description de l'erreur"},

    {"product_manufacturer","Fabricant du produit"},
    {"ProductManufacturerDescription","Fabricant du produit"},

    {"product_sn","Numéro de série du produit"},
    {"ProductSnDescription","Numéro de série du produit"},

    {"diag_entity","Entité de diagnostic"},
    {"DiagEntityDescription","Entité de diagnostic"},

    {"hostname","Nom d'hôte"},
    {"HostnameDescription","Nom d'hôte"},

    {"suspect_cnt","Nombre suspect"},
    {"SuspectCntDescription","Nombre suspect"},

    {"suspect_fru_fault_certainty","Certitude d'erreur d'unité remplaçable sur site suspecte"},
    {"SuspectFruFaultCertaintyDescription","Certitude d'erreur d'unité remplaçable sur site suspecte"},

    {"suspect_fru_fault_class","Valeur FruFaultClass suspecte"},
    {"SuspectFruFaultClassDescription","SuspectFruFaultClass"},

    {"suspect_fru_name","Valeur FruName suspecte"},
    {"SuspectFruNameDescription","SuspectFruName"},

    {"suspect_fru_location","SuspectFruLocation"},
    {"SuspectFruLocationDescription","SuspectFruLocation"},

    {"suspect_fru_chassis_id","SuspectFruChassisId"},
    {"SuspectFruChassisIdDescription","Valeur FruChassisId suspecte"},

    {"suspect_fru_manufacturer","Fabricant d'unité remplaçable sur site suspect"},
    {"SuspectFruManufacturerDescription","Fabricant d'unité remplaçable sur site suspect"},

    {"suspect_fru_pn","Valeur FruPn suspecte"},
    {"SuspectFruPnDescription","SuspectFruPn"},

    {"suspect_fru_sn","Valeur FruSn suspecte"},
    {"SuspectFruSnDescription","SuspectFruSn"},

    {"suspect_fru_revision","Révision d'unité remplaçable sur site suspecte"},
    {"SuspectFruRevisionDescription","SuspectFruRevision"},

    {"suspect_fru_status","Statut d'unité remplaçable sur site suspecte"},
    {"SuspectFruStatusDescription","Statut d'unité remplaçable sur site suspecte"},

    {"led_config","Configuration de statut de voyant"},
    {"LEDStatusDescription","Configuration de statut de voyant"},
    {"led_id","LED ID"},

    {"LEDIdDescription","LED ID"},
    {"led_value","Valeur de voyant"},

    {"LEDValueDescription","Valeur de voyant"},

    {"TelemetryAlertConfig","Configuration d'alerte de télémétrie"},
    {"TelemetryAlertConfigDesc","Configuration d'alerte de télémétrie"},
    {"Hostname","Nom d'hôte"},

    {"HostnameDesc","Nom d'hôte"},
    {"HostIPAddress","Adresse IP d'hôte"},
    {"HostIPAddressDesc","Adresse IP d'hôte"},
    {"TelemetrySource","Source de télémétrie"},
    {"TelemetrySourceDesc","Source de télémétrie"},
    {"TelemetryStatus","Statut de télémétrie"},
    {"TelemetryStatusDesc","Statut de télémétrie"},
    {"SNMPTrapConfig","Configuration d'interruption SNMP"},
    {"SNMPTrapConfigDesc","Configuration d'interruption SNMP"},
    {"TrapName","Nom d'interruption"},
    {"TrapNameDesc","Nom d'interruption"},
    {"TrapLevel","Niveau d'interruption"},
    {"TrapLevelDesc","Niveau d'interruption"},
    {"TrapDest","Destination d'interruption"},
    {"TrapDestDesc","Destination d'interruption"},
    {"CommunityString","Chaîne d'accès communautaire"},
    {"CommunityStringDesc","Chaîne d'accès communautaire"},
    {"TrapPort","Port d'interruption"},
    {"TrapPortDesc","Port d'interruption"},
    {"IsEMAgent","Est l'agent EM"},
    {"IsEMAgentDesc","Est l'agent EM"},

// Fabric Information Section
    {"FabricInfo","Informations de base Fabric"},
    {"fabric_name","Nom de Fabric"},
    {"fabric_desc","Description de Fabric"},
    {"fabric_type","Type de Fabric"},
    {"fabric_topology","Topologie Fabric"},

// Fabric Element Section
    {"FabricElement","Eléments Fabric"},
    {"fabric_elem_name","Nom"},
    {"fabric_elem_index","Index"},
    {"fabric_elem_type","Type"},
    {"fabric_elem_id","Identificateur d'élément dans Fabric"},
    {"fabric_elem_desc","Description"},
    {"fabric_elem_ip_address","Adresse IP"},
    {"EM_SYS_STANDARD_IPV4_NA", "NA"},

    {"fabric_elem_num_ext_ports","Nombre de ports externes"},
    {"fabric_elem_presence","Situation géographique de l'élément"},
    {"fabric_elem_expected","Attendu"},
    {"fabric_elem_oper_status","Statut opérationnel"},
    {"fabric_elem_unknown_role","Rôle inconnu"},
    {"fabric_elem_leaf_switch","Est un commutateur de feuille"},
    {"fabric_elem_spine_switch","Est un commutateur modulaire"},
    {"fabric_elem_sm_active","Est le gestionnaire de sous-réseau actif"},
    {"fabric_elem_sm_stby","Est le gestionnaire de sous-réseau de secours"},
    {"fabric_elem_gateway","Est une passerelle"},
    {"fabric_elem_host","Est un hôte"},
    {"fabric_elem_rack_position_x","Position X du rack"},
    {"fabric_elem_rack_position_y","Position Y du rack"},
    {"fabric_elem_rack_position_z","Position Z du rack"},
    {"fabric_elem_chassis_mgr_addr","Adresse de gestionnaire de châssis"},
    {"fabric_elem_chassis_pos","Position de châssis"},

// Fabric Ext Element Section
    {"FabricExtElement","Eléments Fabric autres que commutateurs"},
    {"fabric_ext_elem_name","Nom"},
    {"fabric_ext_elem_index","Index"},
    {"fabric_ext_elem_id","Identificateur"},
    {"fabric_ext_elem_descr","Description"},
    {"fabric_ext_elem_phys_address","Adresse physique"},

// Fabric Gateway Section
    {"FabricMgmtGateway","Eléments de passerelle Fabric"},
    {"fabric_gw_elem_name","Nom"},
    {"fabric_gw_index","Index"},
    {"fabric_gw_id","Identificateur"},
    {"fabric_gw_elem_id","Identificateur d'élément Fabric"},
    {"gw_type","Type"},

// Fabric Link Section
    {"FabricLink","Liaisons Fabric"},
    {"fabric_link_name","Nom de liaison"},
    {"fabric_link_index","Index de liaison"},
    {"fabric_link_descr","Description de liaison"},
    {"fabric_link_id","Identificateur de liaison"},
    {"fabric_link_present","Est une liaison présente"},
    {"fabric_link_oper_status","Statut opérationnel de liaison"},
    {"fabric_link_type","Type de liaison"},
    {"fabric_link_net_type","Type de réseau de liaison"},
    {"fabric_link_end_1_type","Type de fin de liaison 1"},
    {"fabric_link_end_1_elem_id","Identificateur d'élément de fin de liaison 1"},
    {"fabric_link_end_1_port","Port de fin de liaison 1"},
    {"fabric_link_end_1_address","Adresse de fin de liaison 1"},
    {"fabric_link_end_2_type","Type de fin de liaison 2"},
    {"fabric_link_end_2_elem_id","Identificateur d'élément de fin de liaison 2"},
    {"fabric_link_end_2_port","Port de fin de liaison 2"},
    {"fabric_link_end_2_address","Adresse de fin de liaison 2"},

// Fabric Port Section
    {"FabricPort","Ports logiques Fabric"},
    {"fabric_port_name","Nom de port"},
    {"fabric_port_id","ID de port"},
    {"fabric_port_index","Index de port"},
    {"fabric_port_oper_status","Statut opérationnel du port"},
    {"fabric_port_local_address","Adresse locale du port"},
    {"fabric_port_remote_address","Adresse distante du port"},
    {"fabric_port_conn_id","ID de connexion au port"},
    {"fabric_port_conn_pos","Position de connexion au port"},

// Template Information
    {"template_info_config","Configuration de modèle"},
    {"template_info_config_desc","Configuration de modèle"},
    {"template_info_config_name","Nom de modèle"},
    {"template_info_config_name_desc","Nom de modèle"},

    {"HalrtTelemetryAlertConfig","Configuration d'alerte de télémétrie HALRT"},
    {"HalrtTelemetryDescription","Configuration d'alerte de télémétrie HALRT"},
    {"HostNameDescription","Nom d'hôte"},
    {"HostIPAddressDescription","Adresse IP d'hôte"},
    {"HalrtTelemetrySource","Source de télémétrie HALRT"},
    {"HalrtTelemetrySourceDescription","Source de télémétrie HALRT"},
    {"HalrtTelemetryStatus","Statut de télémétrie HALRT"},
    {"HalertTelemetryDescription","Statut de télémétrie HALRT"},

    {"ExadataImageVersion","Version d'image"},
    {"ExadataImageVersionDescription","Version d'image"},
    {"ExadataImageActivated","Image activée"},
    {"ExadataImageActivatedDescription","Image activée"},
    
    {"CONNECT_TEST","Test de connexion"},
    {"RESP_STATUS","Statut"},

    {"pdom_summary_config","Récapitulatif PDOM"},
    {"PdomSummaryConfigDescription","Récapitulatif PDOM"},

    {"platform_identifier","Identificateur de plate-forme"},
    {"PlatformIdDescription","Identificateur de plate-forme"},

// PDOM Summary
    {"PdomSummaryDescription","Configuration de récapitulatif PDOM"},
    {"pdom_configured","Nombre total de PDOM configurés"},
    {"PdomConfiguredDescription","Nombre total de PDOM configurés"},
    {"pdom_unconfigured","Nombre total de PDOM non configurés"},
    {"PdomUnconfiguredDescription","Nombre total de PDOM non configurés"},
    {"dcu_installed_count","Nombre total de DCU installées"},
    {"DcuInstalledCountDescription","Nombre total de DCU installées"},
    {"dcu_max_count","Nombre maximal de DCU possibles"},
    {"DcuMaxCount","Nombre maximal de DCU possibles"},
    {"dcu_allocated","Nombre de DCU affectées"},
    {"DcuAllocatedDescription","Nombre de DCU affectées"},
    {"dcu_free","Nombre de DCU non affectées"},
    {"DcuFreeDescription","Nombre de DCU non affectées"},

// PDOM CONFIG
    {"pdom_config","Configuration PDOM"},
    {"PdomConfigDescription","Informations de PDOM"},
    {"pdom_identifier","Identificateur PDOM"},
    {"pdom_number","Numéro PDOM"},
    {"PdomNumberDescription","Numéro PDOM"},
    {"pdom_name","Nom PDOM"},
    {"PdomNameDescription","Nom PDOM"},
    {"pdom_is_configured","Avec PDOM configuré"},

// DCU CONFIG
    {"dcu_config","Configuration DCU"},
    {"DcuConfigDescription","Informations de DCU"},
    {"dcu_id","Identificateur DCU"},
    {"dcu_cpu_number","Nombre d'UC"},
    {"DcuCpuNumDescription","Nombre d'UC"},
    {"dcu_memory","Mémoire (Go)"},
    {"DcuMemoryDescription","Mémoire (Go)"},
    {"dcu_fans","Nombre de ventilateurs"},
    {"DcuFansDescription","Nombre de ventilateurs"},
    {"dcu_pdom_id","Identificateur PDOM"},
    {"PdomIdDescription","Identificateur PDOM"},
    {"dcu_fault_status","Statut d'erreur"},
    {"DcuFaultStatus","Statut d'erreur"},
    {"dcu_power_status","Statut d'alimentation"},
    {"DcuPowerStatus","Statut d'alimentation"},

// Metadata Credential types
    {"credential_type_ssh_creds","Informations d'identification SSH"},
    {"ssh_username","Nom utilisateur"},
    {"ssh_password","Mot de passe"},
    {"ssh_rolename","Nom de rôle"},
    {"ssh_rolepass","Mot de passe de rôle"},
    {"credential_type_ssh_key_auth_creds","Informations d'identification d'authentification par clé SSH"},
    {"ssh_key_auth_username","Nom utilisateur"},
    {"ssh_key_auth_keyfile","Fichier de clé privée SSH"},
    {"ssh_key_auth_passphrase","Phrase de passe de clé privée SSH"},
    {"ssh_key_auth_rolename","Nom de rôle"},
    {"ssh_key_auth_rolepass","Mot de passe de rôle"},
    {"ssh_key_auth_proxyhost","Nom d'hôte du serveur proxy"},
    {"ssh_key_auth_proxyport","Port du serveur proxy"},
    {"CREDS_SNMPV1_V2","Informations d'identification SNMP V1/V2"},
    {"COMMUNITY","Chaîne d'accès communautaire"},
    {"CREDS_SNMPV3","Informations d'identification V3 SNMP"},
    {"CREDS_SNMPV3_USERNAME","Nom utilisateur"},
    {"CREDS_SNMPV3_AUTHPASSWORD","Mot de passe d'autorisation"},
    {"CREDS_SNMPV3_AUTHPROTOCOL","Protocole d'autorisation"},
    {"CREDS_SNMPV3_PRIVPASSWORD","Mot de passe de confidentialité"},

// Credential Set Types
    {"credential_set_ssh","Informations d'identification de surveillance SSH"},
    {"credential_set_admin_ssh","Informations d'identification d'administration SSH"},
    {"credential_set_snmp_v1v2_v3","Informations d'identification de surveillance SNMP V1/V2 ou V3"},

    {"dispatch_url","URL de répartition"},
    {"oracle_si_group_name_hint","Conseil de restriction de groupe"},
    {"is_preferred","Est un point d'accès enregistré"},
    {"is_preferred_desc","Est un point d'accès enregistré"},

// Hard Disk Faults
    {"ms_hard_disk_faults","Erreurs de disque dur MS"},
    {"HDComponentFaultsDescription","Erreurs de disque dur"},
    {"hd_component_info_config_compid","Identificateur de composant"},
    {"HdComponentIdDescription","Identificateur de composant"},

    {"hd_component_faults_component_name","Nom de composant"},
    {"HDComponentNameDescription","Nom de composant"},
    {"hd_fault_status","Statut"},
    {"HDStatusDescription","Statut"},
    {"hd_failure_status","Statut Echec"},
    {"HDFailureStatusDescription","Statut Echec"},
    {"hd_make_model","Modèle de création"},
    {"HDMakeModel","Modèle de création"},

// Strings for EMD messages
    {"response_target_status_down","{0} est arrêté"},
    {"response_target_status_clear","{0} est démarré"},
    {"led_fault_msg","Le voyant LED {0} est {1}. (1=ON , 0=OFF)"},
    {"fault_msg","Erreur trouvée dans {0} @ {1}. Probabilité : {3}. Référence : {4}. Numéro de série : {5}. Description : {2}"},
    {"clear_fault_msg","Effacer l''erreur {0} et l''UUID {1}"},
    {"hd_fault_msg","Erreur HardDrive trouvée dans {0} ; {1}"},
    {"hd_clear_fault_msg","Effacer l''erreur {0}"},
    {"exadata_dbnode_ms_process_msg","Statut du service MS : {0}"},
    {"exadata_dbnode_rs_process_msg","Statut du service RS : {0}"},
    {"exadata_dbnode_ms_process_msg_clear","Statut du service MS : {0}"},
    {"exadata_dbnode_rs_process_msg_clear","Statut du service RS : {0}"},
    {"inlet_temp_alert","Température d''entrée en degrés Celsius : {0}, seuil d''avertissement ({1}) ou seuil critique ({2}) dépassé."},
    {"inlet_temp_alert_clear","Température d''entrée en degrés Celsius : {0}, seuil d''avertissement ({1}) ou seuil critique ({2}) respecté."},
    {"exhaust_temp_alert","Température de sortie en degrés Celsius : {0}, seuil d''avertissement ({1}) ou seuil critique ({2}) dépassé."},
    {"exhaust_temp_alert_clear","Température de sortie en degrés Celsius : {0}, seuil d''avertissement ({1}) ou seuil critique ({2}) respecté."},
    {"system_temp_alert","Température du système en degrés Celsius : {0}, seuil d''avertissement ({1}) ou seuil critique ({2}) dépassé."},
    {"system_temp_alert_clear","Température du système en degrés Celsius : {0}, seuil d''avertissement ({1}) ou seuil critique ({2}) respecté."},
    {"system_health_status_alert","Etat de santé du serveur : {0}"},
    {"system_health_status_alert_clear","Etat de santé du serveur : {0}"},
    {"port_down","Le statut du port {0} est passé à {1}. Statut précédent : {2}."},
    {"port_back_up","Le statut du port {0} a été restauré sur {1}."},
    {"port_degraded","Le port {0} est exécuté en mode dégradé."},
    {"port_degraded_clear","Le port {0} fonctionne à vitesse et largeur maximales."},
    {"port_disabled_alert","Le port {0} est désactivé."},
    {"port_disabled_alert_clear","Le port {0} est activé."},
    {"port_polling_alert","Le port {0} interroge le port homologue. Cela se produit lorsque le câble est débranché de l''une des extrémités ou que l''autre extrémité du port est désactivée."},
    {"port_polling_alert_clear","Le port {0} ne recherche plus le port homologue."},
    {"total_errors_alert","Le port {0} comporte {1} erreurs au total, seuil d''avertissement ({2}) ou critique ({3}) dépassé."},
    {"total_errors_alert_clear","Nombre d''erreurs total : {0}, respecte le seuil d''avertissement ({1}) et le seuil critique ({2})."},
    {"symbol_errors_alert","Le port {0} présente {1} erreurs de symbole ; seuil d''avertissement ({2}) ou seuil critique ({3}) dépassé."},
    {"symbol_errors_alert_clear","Le port {0} présente {1} erreurs de symbole ; respect du seuil d''avertissement ({2}) ou seuil critique ({3})."},
    {"link_recovers_alert","Le port {0} présente {1} récupérations de lien ; seuil d''avertissement ({2}) ou seuil critique ({3}) dépassé."},
    {"link_recovers_alert_clear","Le port {0} présente {1} récupérations de lien ; respect du seuil d''avertissement ({2}) ou seuil critique ({3})."},
    {"link_downed_alert","Le port {0} présente {1} statuts de liaison interrompue ; seuil d''avertissement ({2}) ou seuil critique ({3}) dépassé."},
    {"link_downed_alert_clear","Le port {0} présente {1} statuts de liaison interrompue reçus ; respect du seuil d''avertissement ({2}) ou seuil critique ({3})."},
    {"rcv_errors_alert","Le port {0} a reçu {1} paquets contenant une erreur ; seuil d''avertissement ({2}) ou seuil critique ({3}) dépassé."},
    {"rcv_errors_alert_clear","Le port {0} a reçu {1} paquets contenant une erreur ; respect du seuil d''avertissement ({2}) ou seuil critique ({3})."},
    {"rcv_phys_errors_alert","Le port {0} a reçu {1} paquets marqués à l''aide du délimiteur EBP ; seuil d''avertissement ({2}) ou seuil critique ({3}) dépassé."},
    {"rcv_phys_errors_alert_clear","Le port {0} a reçu {1} paquets marqués à l''aide du délimiteur EBP ; respect du seuil d''avertissement ({2}) ou seuil critique ({3})."},
    {"xmt_constraint_errors_alert","Le port {0} présente {1} paquets non transmis en raison de contraintes ; seuil d''avertissement ({2}) ou seuil critique ({3}) dépassé."},
    {"xmt_constraint_errors_alert_clear","Le port {0} présente {1} paquets non transmis en raison de contraintes ; respect du seuil d''avertissement ({2}) ou seuil critique ({3})."},
    {"rcv_constraint_errors_alert","Le port {0} a reçu {1} paquets rejetés en raison de contraintes ; seuil d''avertissement ({2}) ou seuil critique ({3}) dépassé."},
    {"rcv_constraint_errors_alert_clear","Le port {0} a reçu {1} paquets rejetés en raison de contraintes ; respect du seuil d''avertissement ({2}) ou seuil critique ({3})."},
    {"link_integrity_errors_alert","Le port {0} présente {1} erreurs d''intégrité de lien ; seuil d''avertissement ({2}) ou seuil critique ({3}) dépassé."},
    {"link_integrity_errors_alert_clear","Le port {0} présente {1} erreurs d''intégrité de lien ; respect du seuil d''avertissement ({2}) ou seuil critique ({3})."},
    {"exc_buf_overruns_alert","Le port {0} présente {1} exécutions excessives de tampon ; seuil d''avertissement ({2}) ou seuil critique ({3}) dépassé."},
    {"exc_buf_overruns_alert_clear","Le port {0} présente {1} exécutions excessives de tampon ; respect du seuil d''avertissement ({2}) ou seuil critique ({3})."},
    {"vl15_dropped_alert","Le port {0} présente {1} paquets VL15 entrants rejetés ; seuil d''avertissement ({2}) ou seuil critique ({3}) dépassé."},
    {"vl15_dropped_alert_clear","Le port {0} présente {1} paquets VL15 entrants rejetés ; respect du seuil d''avertissement ({2}) ou seuil critique ({3})."},
    {"ifc_state_no_longer_up","L''état de l''interface {0} est maintenant {1}. Etat précédent : {2}."},
    {"ifc_state_restored_to_up","L''état de l''interface {0} est à nouveau UP."},
    {"test_fault_alert","Erreur de test dans {0}"},
    {"test_fault_alert_cleared","Erreur de test dans {0} pour le châssis {1}. Ignorer."},
    {"voltage_fault","Erreur de seuil de tension dans {0}.      Seuil de type {1} avec la valeur {2}.       SensorValue = {3}."},
    {"voltage_fault_cleared","Le seuil de tension pour {0} a été effacé"},
    {"temp_fault","Erreur de seuil de température dans {0}.      Seuil de type {1} avec la valeur {2}.       SensorValue = {3}."},
    {"temp_fault_cleared","Le seuil de température pour {0} a été effacé"},
    {"elec_fault","Erreur de seuil ElectricalCurrent dans {0}.      Seuil de type {1} avec la valeur {2}.       SensorValue = {3}."},
    {"elec_fault_cleared","Le seuil ElectricalCurrent pour {0} a été effacé"},
    {"fan_speed_fault","Erreur de seuil FanSpeed dans {0}.      Seuil de type {1} avec la valeur {2}.       SensorValue = {3}."},
    {"fan_speed_fault_cleared","Le seuil FanSpeed pour {0} a été effacé"},
    {"sensor_fault","Erreur de seuil de capteur dans {0}.      Seuil de type {1} avec la valeur {2}.       SensorValue = {3}."},
    {"sensor_fault_cleared","Le seuil de capteur pour {0} a été effacé"},
    {"power_fault","Erreur de seuil PowerConsumption dans {0}.      Seuil de type {1} avec la valeur {2}.       SensorValue = {3}."},
    {"power_fault_cleared","Le seuil PowerConsumption pour {0} a été effacé"},
    {"pwsupply_fault","Erreur de source d''alimentation dans {0}.         FaultUUID : {1}, certitude : {2}."},
    {"pwsupply_cleared","L''erreur de source d''alimentation dans {0} a été effacée"},
    {"fan_fault","Erreur de ventilateur dans {0}.        FaultUUID : {1}, certitude : {2}."},
    {"fan_cleared","L''erreur de ventilateur dans {0} a été effacée"},
    {"processor_fault","Erreur de processeur dans {0}.         FaultUUID : {1}, certitude : {2}."},
    {"processor_cleared","L''erreur de processeur dans {0} a été effacée"},
    {"memory_fault","Erreur de mémoire dans {0}.         FaultUUID : {1}, certitude : {2}."},
    {"memory_cleared","L''erreur de mémoire dans {0} a été effacée"},
    {"hard_dr_fault","Erreur HardDrive dans {0}.          FaultUUID : {1}, certitude : {2}."},
    {"hard_dr_fault_cleared","L''erreur HardDrive dans {0} a été effacée"},
    {"hard_dr_status","Mise à jour de statut de disque dur pour {0}."},
    {"hard_dr_status_cleared","L''erreur HardDrive dans {0} a été effacée"},
    {"io_fault","Erreur d''E/S dans {0}.         FaultUUID : {1}, certitude : {2}."},
    {"io_cleared","L''erreur d''E/S dans {0} a été effacée"},
    {"slot_fault","Erreur SlotOrConnector dans {0}.          FaultUUID : {1}, certitude : {2}."},
    {"slot_cleared","L''erreur SlotOrConnector dans {0} a été effacée"},
    {"comp_fault","Erreur de composant dans {0}.          FaultUUID : {1}, certitude : {2}."},
    {"comp_cleared","L''erreur de composant dans {0} a été effacée"},
    {"fru_remove","L''unité remplaçable sur site {0} avec le châssis {1} a été enlevée."},
    {"fru_insert","L''unité remplaçable sur site {0} avec le châssis {1} a été insérée."},
    {"comp_disable","L''élément {0} avec le châssis {1} a été désactivé. Motif : {2}"},
    {"comp_enable","L''élément {0} avec le châssis {1} a été activé."},
    {"preos_error","Erreur PreOS pour {0}"},
    {"preos_clear","PreOSError effacé"},
    {"ha_error","Modification de l''état HA.                         OldState : {0}, NewState : {1}"},
    {"ha_clear","HAStateChangeTrap a été effacé"},
    {"security_error","sunHwTrapSecurityIntrusion pour {0}"},
    {"security_clear","sunHwTrapSecurityIntrusion effacé"},
    {"dr_controller_fault","Erreur DriveController dans {0}.        FaultUUID : {1}, certitude : {2}.        ProbableCause={3}."},
    {"dr_controller_cleared","L''erreur DriveController dans {0} a été effacée"},
    {"storage_vol_fault","Erreur de volume de stockage dans {0}.        FaultUUID : {1}, certitude : {2}.        ProbableCause={3}."},
    {"storage_vol_cleared","L''erreur de volume de stockage dans {0} a été effacée"},
    {"fault_diag","FaultDiagnosed dans {0} avec l''UUID {1}."},
    {"fault_diag_cleared","FaultDiagnosed dans {0} avec l''UUID {1} a été effacé"},
    {"led_status","Statut du voyant lumineux"},

    {"LEDStatusPerfDescription","Statut du voyant lumineux"},
    {"led_status_id","LED ID"},
    {"LEDStatusIdDescription","LED ID"},
    {"led_status_value","Valeur de voyant"},
    {"LEDStatusValueDescription","Valeur de voyant"},

    {"exadata_dbnode_process","Processus de noeud de base de données Exadata"},
    {"ExadataDBNodeProcessDescription","Statut du processus de noeud de base de données Exadata"},
    {"ms_status","Statut de MS"},
    {"MSStatusDescription","Statut du service Management Server"},
    {"rs_status","Statut de l'ensemble de résultats"},
    {"RSStatusDescription","Statut du service Restart Server"}

  };

  /**
   * Returns the shared static table itself, not a copy, so every call and every instance gets the
   * same array. ListResourceBundle calls this method when it first needs a value and builds its
   * lookup map from the result. Edits made to the array after that first lookup are not reflected
   * in the map it has already built.
   */
  @Override
  public Object[][] getContents() { return contents; }

}
