/*
 * Supplies the French text for a Cisco IOS network switch monitored over SNMP, as a fixed table of
 * key and translation pairs. ResourceBundle.getBundle selects this class for a French locale
 * because of the _fr suffix on the base name, then ListResourceBundle calls getContents and builds
 * its key lookup from the returned rows. Most keys are metric or column labels paired with a
 * description key, next to shared EM_SYS_STANDARD_ unit and N/A labels, SNMP credential and
 * connection labels, and alert messages with numbered placeholders. A key that is not in this
 * table is looked up in the parent bundle chain, and getObject throws MissingResourceException if
 * no bundle holds it.
 */
package oracle.sysman.si.netswitch.cisco;

import java.util.ListResourceBundle;

/**
 * The class adds no state or behaviour beyond the table: ListResourceBundle does every lookup
 * through handleGetObject and getKeys, both driven by the rows that getContents returns. A lookup
 * with a null key throws NullPointerException before the table is consulted. Keys are
 * case-sensitive, so "Description", "DescriptionDescription" and
 * "component_info_config_description" are three separate entries, each resolved on its own.
 */
public class oracle_si_switch_cisco_ios_snmpMsg_fr extends ListResourceBundle

{
  /**
   * Each row must hold exactly two elements, a String key followed by its text. ListResourceBundle
   * copies the rows into a hash map on the first lookup, and a null key or value there throws
   * NullPointerException. If a key is repeated, the later row overwrites the earlier one. Text
   * that is formatted with placeholders follows java.text.MessageFormat rules: {n} takes the n-th
   * argument, and a doubled apostrophe prints as one. For example, "L''alerte de {0} a été
   * effacée" formatted with "CPU" gives "L'alerte de CPU a été effacée". The four-placeholder
   * threshold messages take, in order, the port, the measured percentage, the warning threshold
   * and the critical threshold. So the arguments ("Gi0/1", 12, 5, 10) produce "... au niveau du
   * port Gi0/1 : 12 % ; seuil d'avertissement (5 %) ou seuil critique (10 %) dépassé." %Name% is
   * not a MessageFormat argument, so formatting leaves it in the text unchanged.
   */
  static final Object[][] contents =
    {


      {"EMAGENT_DEFAULT_MESSAGE", "La valeur de {0} est {1}"}

      , {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "La valeur de {0} pour {1} est {2}"}

      , {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "L''alerte de {0} a été effacée"}

      , {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "L''alerte de {0} pour {1} a été effacée"}




      , {"oracle_si_switch_cisco_ios_snmp", "Commutateur Cisco d'infrastructure de systèmes - SNMP"},

      {"response", "Réponse"},
      {"response_status", "Statut"},
      {"EM_SYS_STANDARD_STATUS_NA", "N/A"},


      {"Capabilities", "Capacités cible"},

      {"capabilities_type", "Type"},
      {"EM_SYS_STANDARD_COUNT_NA", "N/A"},

      {"capabilities_name", "Nom"},
      {"EM_SYS_STANDARD_NAME_NA", "N/A"},


      {"capabilities_priority", "Priorité"},

      {"capabilities_disable_flag", "Désactiver"},

      {"correlation_identifier", "Identificateur de corrélation"},
      {"correlation_key", "Clé de corrélation"},
      {"correlation_value", "Valeur de corrélation"},
      {"EM_SYS_STANDARD_PROPERTY_NA", "N/A"},



      {"component_info_config", "Configuration de composant"},
      {"ComponentInfoConfigTargetComponentDescription", "Configuration de composant"},

      {"component_info_config_compid", "Identificateur de composant"},
      {"ComponentIdDescription", "Identificateur de composant"},
      {"EM_SYS_STANDARD_NA_NA", "N/A"},

      {"component_info_config_parent_compid", "Identificateur de composant parent"},
      {"ComponentParentIdDescription", "Identificateur de composant parent"},

      {"component_info_config_serial", "Numéro de série"},
      {"SerialNumberDescription", "Numéro de série"},

      {"component_info_config_part", "Référence"},
      {"PartNumberDescription", "Référence"},

      {"component_info_config_manufacturer", "Fabricant"},
      {"ManufacturerDescription", "Fabricant"},

      {"component_info_config_description", "Description"},
      {"DescriptionDescription", "Description"},

      {"component_info_config_version", "Version"},
      {"VersionDescription", "Version"},

      {"component_info_config_model", "Modèle"},
      {"ModelDescription", "Le modèle"},

      {"component_info_config_fru", "Est une unité remplaçable sur site"},
      {"IsFRUDescription", "Indique si le composant est une unité remplaçable sur site"},
      {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "Booléen"},

      {"PhysicalClass", "Classe physique"},
      {"PhysicalClassDescription", "Classe physique"},

      {"component_info_config_internallocationid", "Identificateur d'emplacement interne"},
      {"InternalLocationIdDescription", "Identificateur d'emplacement interne"},

      {"PhysicalParentRelPos", "Position relative de parent physique"},
      {"PhysicalParentRelPosDescription", "Position relative de parent physique"},

      {"PhysicalParentRelPosExt", "Extension de position relative de parent physique"},
      {"PhysicalParentRelPosExtDescription", "Extension de position relative de parent physique"},

      {"component_state", "Etat du composant"},
      {"ComponentStateDescription", "Etat du composant"},

      {"component_state_state", "Etat du composant"},

      {"component_state_error_detail", "Détail de l'erreur"},
      {"ErrorDetailDescription", "Détails de l'erreur"},



      {"component_summary_config", "Configuration de récapitulatif de composant"},
      {"ComponentSummaryConfigDescription", "Configuration de récapitulatif de composant"},

      {"component_summary_config_type", "Type"},
      {"PhysicalClassTypeDescription", "Type"},

      {"component_summary_config_maxcomponents", "Nombre maximal de composants"},
      {"MaxComponentsDescription", "Nombre maximal de composants"},

      {"component_summary_config_installedcomps", "Composants installés"},
      {"InstalledComponentsDescription", "Nombre de composants installés"},




      {"system_status", "Statut de système agrégé de commutateur"},

      {"sw_sys_status_desc", "Statut du système de commutateur agrégé"},

      {"locator_light", "Voyant d'adresse"},

      {"sw_sys_status_ll_desc", "Etat du voyant d'adresse pour le commutateur réseau"},

      {"health_status", "Etat de santé"},
      {"sw_sys_status_hlth_desc", "Etat de santé agrégé pour le commutateur réseau"},

      {"cable_state", "Etat de câble"},
      {"sw_sys_status_cabl_hlth_desc", "Etat de câble pour le commutateur réseau"},

      {"cable_state_change", "Modification d'état de câble"},
      {"sw_sys_status_cabl_chg_desc", "Indicateur de modification de l'état de câble pour le commutateur réseau"},

      {"infiniband_state", "Etat InfiniBand"},
      {"sw_sys_status_ib_state_desc", "Etat de sous-système InfiniBand pour le commutateur réseau"},

      {"power_state", "Etat d'alimentation"},
      {"sw_sys_status_pwr_state_desc", "Etat d'alimentation de sous-système InfiniBand pour le commutateur réseau"},

      {"power_redundancy", "Redondance d'alimentation"},
      {"sw_sys_status_pwr_redun_desc", "Statut de redondance d'alimentation pour le commutateur réseau"},

      {"voltage_state", "Etat de tension"},
      {"sw_sys_status_volt_state_desc", "Etat de tension pour le commutateur réseau"},

      {"cooling_state", "Etat de refroidissement"},
      {"sw_sys_status_cool_state_desc", "Etat de sous-système de refroidissement pour le commutateur réseau"},

      {"cooling_redundancy", "Redondance de refroidissement"},
      {"sw_sys_status_cool_redun_desc", "Etat de redondance de refroidissement pour le commutateur réseau"},

      {"temperature_state", "Etat de température"},
      {"sw_sys_status_temp_state_desc", "Etat de température pour le commutateur réseau"},




      {"template_info_config", "Configuration de modèle"},

      {"template_info_config_desc", "Configuration de modèle"},

      {"template_info_config_name", "Nom de modèle"},

      {"template_info_config_name_desc", "Nom de modèle"},






      {"firmware_info_config", "Informations sur le microprogramme"},
      {"FirmwareInfoConfigDescription", "Informations sur le microprogramme"},

      {"firmware_info_config_id", "Identificateur de composant"},
      {"FirmwareInfoConfigID", "Identificateur de composant"},

      {"firmware_component_name", "Nom de composant de microprogramme"},
      {"FirmwareComponentName", "Nom de composant de microprogramme"},

      {"firmware_info_config_type", "Type"},
      {"FwInfoConfTypeDescription", "Type"},

      {"firmware_info_config_descriptor", "Description"},

      {"firmware_info_config_version", "Version"},
      {"FwInfoConfVersionDescription", "Version"},

      {"firmware_info_config_installdate", "Date d'installation"},
      {"InstallationDateDescription", "Date d'installation"},

      {"firmware_info_config_provider", "Prestataire"},
      {"ProviderDescription", "Prestataire"},

      {"firmware_info_config_part_number", "Référence"},
      {"firmware_info_config_release_date", "Date de publication"},
      {"ReleaseDateDescription", "Date de publication"},

      {"EM_SYS_STANDARD_TIMESTAMP_NA", "N/A"},






      {"sensor_info_config", "Informations sur le capteur"},

      {"sens_info_desc", "Informations sur le capteur matériel"},

      {"sensor_info_config_id", "Identificateur"},

      {"sens_info_id_desc", "Identificateur de capteur matériel"},

      {"sensor_info_config_comp_id", "Identificateur de composant"},

      {"sens_info_comp_id_desc", "Identificateur de composant associé au capteur matériel"},

      {"sensor_info_config_type", "Type"},

      {"sens_info_type_desc", "Type de capteur matériel"},

      {"sensor_info_config_units", "Unités"},

      {"sens_info_unitsdesc", "Unités du capteur matériel"},





  

      {"sensor_threshold_config", "Seuils de capteur"},
      {"SensorThresholdInfoDescription", "Seuils de capteur"},

      {"sensor_threshold_config_sensor_id", "Identificateur de capteur"},

      {"sens_thr_sens_id_desc", "Identificateur associé au capteur matériel"},

      {"sens_thr_comp_id_desc", "Identificateur de composant associé au capteur matériel"},

      {"sensor_threshold_config_lower_non_rec", "Inférieur - Non récupérable"},
      {"sens_thr_lower_nonrec_desc", "Valeur de seuil inférieur pour les erreurs non récupérables"},

      {"sensor_threshold_config_lower_critical", "Inférieur - Critique"},
      {"sens_thr_lower_crit_desc", "Valeur de seuil inférieur pour les erreurs critiques"},

      {"sensor_threshold_config_lower_warning", "Inférieur - Avertissement"},
      {"sens_thr_lower_warn_desc", "Valeur de seuil inférieur pour les erreurs d'avertissement"},

      {"sensor_threshold_config_upper_warning", "Supérieur - Avertissement"},
      {"sens_thr_upper_warn_desc", "Valeur de seuil supérieur pour les erreurs d'avertissement"},

      {"sensor_threshold_config_upper_critical", "Supérieur - Critique"},
      {"sens_thr_upper_crit_desc", "Valeur de seuil supérieur pour les erreurs critiques"},

      {"sensor_threshold_config_upper_non_rec", "Supérieur - Non récupérable"},
      {"sens_thr_upper_nonrec_desc", "Valeur de seuil supérieur pour les erreurs non récupérables"},





  

      {"sensor_status", "Statut de capteur"},
      {"sens_stat_desc", "Statut de capteur matériel"},

      {"sensor_status_sensor_id", "Identificateur de capteur"},

      {"sens_stat_id_desc", "Identificateur du capteur matériel"},

      {"sens_stat_compid_desc", "Identificateur du composant associé au capteur matériel"},

      {"sensor_status_status", "Statut"},

      {"sens_stat_status_desc", "Statut du capteur matériel"},

      {"sensor_status_unit", "Unité"},

      {"sens_stat_unit_desc", "Unités du capteur matériel"},

      {"sensor_status_value", "Valeur"},

      {"sens_stat_val_desc", "Valeur"},

      {"sensor_status_read_value", "Valeur lue"},
      {"sens_stat_value_desc", "Valeur lue sur le capteur matériel"},

      
      

      {"NetworkDataLinkTgtComp", "Liaisons de données réseau"},
      {"net_dl_tc_desc", "Composant cible des liaisons de données réseau"},

      {"DatalinkName", "Nom de liaison de données"},
      {"net_dl_tc_name_desc", "Nom de la liaison de données"},
      {"Description", "Description de liaison de données"},
      {"net_dl_tc_desc_desc", "Description de la liaison de données"},


      {"DlPhysicalAddress", "Adresse physique de liaison de données"},
      {"net_dl_tc_phys_addr_desc", "Adresse physique présente sur les paquets envoyés sur cette liaison de données"},

      {"DlDeviceName", "Nom de périphérique"},
      {"net_dl_tc_dev_name_desc", "Périphérique associé à la liaison de données"},
      {"DlDevicePath", "Chemin de périphérique"},
      {"net_dl_tc_dev_path_desc", "Chemin du périphérique associé à cette liaison de données"},

      {"DlOver", "Sur"},
      {"net_dl_tc_over_desc", "Liaison de données de type Sur si elle est créée sur une autre liaison de données"},

      {"DlStatus", "Statut"},
      {"net_dl_tc_status_desc", "Statut de liaison de données"},

      {"DlMTU", "MTU de liaison de données"},
      {"net_dl_tc_mtu_desc", "Taille (octets) de la PDU (unité de données de protocole) la plus volumineuse qui peut être transmise"},
      {"EM_SYS_STANDARD_DATASIZE_BYTE", "Octet"},

      {"DataLinkClass", "Classe de liaison de données"},
      {"net_dl_tc_cls_desc", "Classe de la liaison de données"},
      {"EM_SYS_STANDARD_ENUM_NA", "N/A"},


      {"DlMediaType", "Type de support"},
      {"net_dl_tc_media_desc", "Type de support de la liaison de données"},

      {"DlVLANId", "ID VLAN"},
      {"net_dl_tc_vlanid_desc",  "ID VLAN de liaison de données réseau"},

      {"DlPkey", "Clé de partitionnement InfiniBand"},
      {"net_dl_tc_pkey_desc",  "Clé de partitionnement InfiniBand de la liaison de données"},

      {"DlPersistAcrossReboot", "Persistant après réinitialisation"},
      {"net_dl_tc_persist_desc",  "Indique si la configuration de la liaison de données est persistante après les réinitialisations"},

      
      {"DlIsGLDv3Compliant", "Est conforme à GLDv3"},
      {"net_dl_tc_gldv3_desc",  "Indique si la liaison de données est conforme à GLDv3 (Solaris uniquement)"},

      {"IsAggrMaster", "Est un maître d'agrégation"},
      {"net_dl_tc_lag_master_desc",  "Indique si la liaison de données est un maître d'agrégation"},

      {"DlAggrName", "Nom de LAG"},
      {"net_dl_tc_lag_name_desc", "Nom de LAG de la liaison de données pour l'instance"},

      {"DlZoneName", "Nom de conteneur"},
      {"net_dl_tc_zone_name_desc", "Zone à laquelle la liaison de données appartient"},

      {"DlDuplex", "Duplex"},
      {"net_dl_tc_duplex_desc", "Duplex de la liaison de données"},

      {"DlSpeed", "Vitesse"},
      {"net_dl_tc_speed_desc", "Vitesse de la liaison de données"},
      {"EM_SYS_STANDARD_RATE_BPS", "Bits/s"},

      {"DlSpeedUnits", "Unités de vitesse"},
      {"net_dl_tc_speed_units_desc", "Unités de vitesse de la liaison de données"},


      {"NetworkDataLinkLAGConfig", "LAG de liaisons de données réseau"},
      {"net_dl_lag_desc", "Configuration du groupe d'agrégation de liaisons (LAG) pour la liaison de données réseau"},

      {"LagName", "Nom de LAG"},
      {"net_dl_lag_name_desc", "Nom de LAG, unique dans le contexte de la cible"},

      {"MacAddrAutoAssigned", "Est l'adresse MAC affectée automatiquement"},
      {"net_dl_lag_macaddr_auto_desc", "Indique si l'adresse MAC de LAG est affectée automatiquement"},
      {"LagType", "Type de LAG"},
      {"net_dl_lag_type_desc", "Type de LAG (mode de liaison pour Linux)"},

      {"LagPolicy", "Règle de LAG"},
      {"net_dl_lag_policy_desc", "Règle de LAG"},
      {"LagLACPMode", "Mode LACP"},
      {"net_dl_lag_lacpmode_desc", "Mode LACP de LAG (ACTIVE ou PASSIVE)"},

      {"LagLACPTimer", "Minuterie LACP"},
      {"net_dl_lag_lacptimer_desc", "Minuterie LACP de LAG"},


      {"NetworkLAGMembers", "Membres de LAG de liaisons de données réseau"},

      {"net_dl_lagmem_desc", "Appartenance de LAG"},
      {"net_dl_lagmem_name_desc", "Nom de LAG"},

      {"LagMemberName", "Nom de membre de LAG"},
      {"net_dl_lagmem_mem_name_desc", "Nom de membre d'agrégation de liaisons"},

      {"LagPrimary", "Principal"},
      {"net_dl_lagmem_primary_desc", "Indique si la liaison de données de ce membre est la liaison principale ou esclave"},




      {"NetworkDataLinkBondingConfig", "Configuration d'union de liaisons de données réseau"},
      {"net_dl_lagbnd_desc", "Configuration d'union de liaisons de données réseau"},
      {"net_dl_lagbnd_name_desc", "Nom de la liaison de données d'union"},


      {"FailoverMAC", "Règle de basculement d'adresse MAC"},
      {"net_dl_lagbnd_fover_mac_desc", "Règle de basculement pour l'adresse MAC"},

      {"GratuitousARP", "Nombre d'ARP gratuits en cas de basculement"},
      {"net_dl_lagbnd_grat_arp_desc", "Nombre d'ARP gratuits à envoyer après un basculement"},

      {"ResendIGMP", "Nombre de renvois IGMP en cas de basculement"},
      {"net_dl_lagbnd_igmp_rsnd_desc", "Nombre de rapports d'appartenance IGMP à envoyer après un basculement"},

      {"UnsolicitedIPv6Neighbours", "Annonces voisines IPv6 non sollicitées"},
      {"net_dl_lagbnd_ipv4_advrts_desc", "Nombre d'annonces voisines IPv6 à envoyer après un basculement"},

      {"UseCarrier", "Méthode de détection de statut de liaison MIIMON"},
      {"net_dl_lagbnd_lnkstat_dtct_desc", "Méthode de détection de statut de liaison MIIMON"},

      {"DownDelay", "Délai de désactivation d'esclave (ms)"},
      {"net_dl_lagbnd_slv_dly_time_desc", "Temps d'attente (en ms) après la désactivation d'un esclave"},
      {"EM_SYS_STANDARD_TIME_MILLISEC", "Millisecondes"},

      {"UpDelay", "Délai d'activation d'esclave (ms)"},
      {"net_dl_lagbnd_slv_enab_dly_time_desc", "Temps d'attente (en ms) avant l'activation d'un esclave"},

      {"MIIMon", "Fréquence/intervalle de surveillance MII (ms)"},
      {"net_dl_lagbnd_miimon_ival_desc", "Fréquence/intervalle de surveillance MII (Media Independent Interface) (en ms)"},


      {"NetworkDataLinkBridgeConfig", "Configuration de pont de liaisons de données réseau"},
      {"net_dl_brdg_desc", "Configuration de pont de liaisons de données réseau"},
      {"net_dl_brdg_name_desc", "Nom de la liaison de données de pont, unique dans le contexte de la cible"},
      {"BrAddress", "Adresse de pont"},
      {"net_dl_brdg_adrs_desc", "Adresse de pont"},


      {"BridgeId", "ID de pont"},
      {"net_dl_brdg_id_desc", "Identificateur de pont"},


      {"BrRootId", "ID racine"},
      {"net_dl_brdg_root_id_desc", "Identificateur racine de pont"},

      {"BrState", "Etat"},
      {"net_dl_brdg_state_desc", "Etat du pont"},


      {"BrProtection", "Méthode de protection"},
      {"net_dl_brdg_prot_desc", "Méthode de protection de pont (STP ou TRILL)"},


      {"BrPriority", "Priorité STP"},
      {"net_dl_brdg_stp_prio_desc", "Priorité de pont (arbre couvrant)"},

      {"BrMaxAge", "Ancienneté maximale STP"},
      {"net_dl_brdg_stp_max_age_desc", "Ancienneté maximale de pont (arbre couvrant)"},

      {"BrHelloTime", "Délai Hello STP"},
      {"net_dl_brdg_stp_helo_time_desc", "Délai Hello de pont (arbre couvrant)"},

      {"BrForwardDelay", "Délai de retransmission STP de pont"},
      {"net_dl_brdg_stp_fwd_delay_desc", "Délai de retransmission de pont (arbre couvrant)"},

      {"BrForceProtocol", "Protocole de forçage STP"},
      {"net_dl_brdg_stp_force_desc", "Protocole de forçage de pont (arbre couvrant)"},

      {"BrRootCost", "Coût racine STP"},
      {"net_dl_brdg_stp_root_cost_desc", "Coût racine de pont (arbre couvrant)"},


      {"NetworkDataLinkBridgeMembers", "Membres de pont de liaisons de données réseau"},

      {"net_dl_brdg_mem_desc", "Appartenance de pont"},
      {"net_dl_brdg_mem_name_desc", "Nom de la liaison de données de pont, unique dans le contexte de la cible"},

      {"BridgeMemberName", "Nom de membre de pont"},
      {"net_dl_brdg_mem_brid_desc", "Nom de membre de pont"},

      {"BridgeMemberRootId", "ID racine"},
      {"net_dl_brdg_mem_rootid_desc",  "Identificateur racine de pont"},

      {"BridgeMemberPortId", "ID de port de membre"},
      {"net_dl_brdg_mem_portid_desc", "Identificateur de port du membre de pont"},


      {"BridgeMemberState", "Etat de membre"},
      {"net_dl_brdg_mem_state_desc", "Etat du membre de pont"},

      {"BridgeMemberMsgAgeTimer", "Horloge d'ancienneté de message de membre"},
      {"net_dl_brdg_mem_msgage_timer_desc", "Horloge d'ancienneté de message du membre de pont"},

      {"BridgeMemberPathCost", "Coût de chemin de membre"},
      {"net_dl_brdg_mem_path_cost_desc", "Coût de chemin du membre de pont"},

      {"BridgeMemberPriority", "Priorité de membre"},
      {"net_dl_brdg_mem_prio_desc", "Priorité du membre de pont"},


      {"NetworkDataLinkPerformance", "Performances de liaisons de données réseau"},

      {"net_dl_perf_desc", "Performances des liaisons de données réseau"},
      {"net_dl_perf_name_desc", "Nom de la liaison de données, unique dans le contexte de la cible"},

      {"DlInOctets", "Octets entrants"},
      {"net_dl_perf_inocts_desc", "Nombre d'octets entrants"},
      {"DllnPackets", "Paquets entrants"},
      {"net_dl_perf_inpkts_desc", "Nombre de paquets entrants"},
      {"DlInDrops", "Suppressions entrantes"},
      {"net_dl_perf_indrop_desc", "Nombre de suppressions entrantes"},

      {"DlInDropOctets", "Octets supprimés entrants"},
      {"net_dl_perf_indrop_oct_desc", "Nombre d'octets supprimés entrants"},

      {"DlInBroadcasts", "Diffusions entrantes"},
      {"net_dl_perf_inbcast_desc", "Nombre de diffusions entrantes"},

      {"DlInBcastOctets", "Octets de diffusion entrants"},
      {"net_dl_perf_inbcast_oct_desc", "Nombre d'octets de diffusion entrants"},

      {"DlInMcasts", "Multidiffusions entrantes"},
      {"net_dl_perf_inmcast_desc", "Nombre de multidiffusions entrantes"},

      {"DlInMcastOctets", "Octets de multidiffusion entrants"},
      {"net_dl_perf_inmcast_oct_desc", "Nombre d'octets de multidiffusion entrants"},

      {"DlInErrors", "Erreurs entrantes"},
      {"net_dl_perf_inerrs_desc", "Nombre d'erreurs entrantes"},

      {"DlOutOctets", "Octets sortants"},
      {"net_dl_perf_outocts_desc", "Nombre d'octets sortants"},

      {"DlOutPackets", "Paquets sortants"},
      {"net_dl_perf_outpkts_desc", "Nombre de paquets sortants"},

      {"DlOutDrops", "Suppressions sortantes"},
      {"net_dl_perf_outdrps_desc", "Nombre de suppressions sortantes"},

      {"DlOutDropOctets", "Octets supprimés sortants"},
      {"net_dl_perf_outdrps_oct_desc", "Nombre d'octets supprimés sortants"},

      {"DlOutBroadcasts", "Diffusions sortantes"},
      {"net_dl_perf_outbcast_desc", "Nombre de diffusions sortantes"},

      {"DlOutBcastOctets", "Octets de diffusion sortants"},
      {"net_dl_perf_outbcast_oct_desc", "Nombre d'octets de diffusion sortants"},


      {"DlOutMcasts", "Multidiffusions sortantes"},
      {"net_dl_perf_outmcast_desc", "Nombre de multidiffusions sortantes"},

      {"DlOutMcastOctets", "Octets de multidiffusion sortants"},
      {"net_dl_perf_outmcast_oct_desc", "Nombre d'octets de multidiffusion sortants"},

      {"DlOutErrors", "Erreurs sortantes"},
      {"net_dl_perf_outerrs_desc", "Nombre d'erreurs sortantes"},

      {"DlCollisions", "Collisions"},
      {"net_dl_perf_cols_desc", "Nombre de collisions"},

      {"DlState", "Etat de la liaison de données"},

      {"net_dl_perf_state_desc", "Etat de la liaison de données"},

      {"net_dl_perf_status_desc", "Statut de la liaison de données"},

      {"DlInOctetsRate", "Taux d'octets entrants"},
      {"net_dl_perf_inoctrate_desc", "Taux d'octets entrants"},

      {"DlOutOctetsRate", "Taux d'octets sortants"},
      {"net_dl_perf_outoctrate_desc", "Taux d'octets sortants"},


      {"NetworkDataLinkBandwidth", "Bande passante de liaisons de données réseau"},

      {"net_dl_bw_desc", "Bande passante des liaisons de données"},
      {"net_dl_bw_name_desc", "Nom de la liaison de données, unique dans le contexte de la cible"},

      {"FlowName", "Nom de flux de liaison de données"},
      {"net_dl_bw_flowname_desc",  "Nom du flux de liaison de données"},


      {"MaxBandwidth", "Bande passante maximale de liaison de données (kbits/s)"},
      {"net_dl_bw_flow_maxbw_desc",  "Bande passante maximale de la liaison de données (kbits/s)"},
      {"EM_SYS_STANDARD_RATE_KBPS", "kbits/s"},

      {"BandwidthPriority", "Priorité de bande passante relative de liaison de données"},
      {"net_dl_bw_prio_desc",  "Priorité de bande passante relative de la liaison de données"},

      {"DSField", "Champ de service différencié de liaison de données"},
      {"net_dl_bw_ds_desc",  "Champ de service différencié de la liaison de données"},



      {"DlBwLocalPort", "Service de port local"},
      {"net_dl_bw_localport_desc",  "Service indiqué par le port local"},

      {"DlBwRemotePort", "Service de port distant"},
      {"net_dl_bw_rmtport_desc",  "Service indiqué par le port distant"},

      {"DlBwLocalAddress", "Adresse locale de flux"},
      {"net_dl_bw_loc_addr_desc",  "Adresse locale associée au flux"},

      {"DlBwRemoteAddress", "Adresse distante de flux"},
      {"net_dl_bw_rmt_addr_desc",  "Adresse distante associée au flux"},

      {"DlBwTransport", "Protocole de transport de liaison de données"},
      {"net_dl_bw_transport_desc",  "Protocole de transport associé au flux de bande passante"},







      {"NetworkInterfaceTgtComp", "Interfaces réseau"},
      {"net_ifc_tc_desc", "Composants cible des interfaces réseau"},

      {"InterfaceName", "Nom d'interface"},
      {"net_ifc_tc_name_desc",  "Nom de l'interface, utilisé pour identifier l'interface de façon unique"},

      {"IfFlags", "Indicateurs d'interface"},
      {"net_ifc_tc_flags_desc", "Indicateurs de l'interface"},

      {"IfIPAddress", "Adresse IP"},
      {"net_ifc_tc_ipaddr_desc", "Adresse IP de l'interface"},

      {"IfSubnetMask", "Masque de sous-réseau"},
      {"net_ifc_tc_ipmask_desc", "Masque de sous-réseau de l'interface"},

      {"IfIsDHCP", "Configuré via DHCP"},
      {"net_ifc_tc_isdhcp_desc", "Indique si l'adresse IP de cette interface est configurée via DHCP"},

      {"IfIsIPMPLink", "Est un groupe IPMP"},
      {"net_ifc_tc_isipmp_desc", "Indique si cette interface est un groupe IPMP"},

      {"IfZoneName", "Conteneur associé"},
      {"net_ifc_tc_zone_desc", "Nom de la zone à laquelle cette interface est affectée (Solaris uniquement)"},
      {"IfState", "Etat d'interface"},

      {"net_ifc_tc_state_desc",  "Etat d'interface"},

      {"IfIsFailover", "Est un composant de basculement"},
      {"net_ifc_tc_fover_desc",  "Indique une interface de basculement"},


      {"IfIsStandby", "Est une base de secours"},
      {"net_ifc_tc_stdby_desc",  "Indique une interface de secours"},

      {"IfIsDeprecated", "Est en phase d'abandon"},
      {"net_ifc_tc_deprecated_desc",  "Indique une interface en phase d'abandon"},
      {"IfLogicalInterfaceID", "ID d'interface logique"},
      {"net_ifc_tc_log_ifc_desc",  "ID d'interface logique (NULL pour les interfaces physiques)"},

      {"IfOver", "Interface réelle associée"},
      {"net_ifc_tc_over_ifc_desc",  "S'il s'agit d'une interface logique, nom de l'interface physique d'ancrage"},

      {"IfIPMPGroup", "Nom de groupe IPMP"},
      {"net_ifc_tc_ipmp_desc",  "Nom du groupe IPMP auquel l'interface appartient"},
      {"IfPersistAcrossReboot", "La configuration persiste lors de la réinitialisation"},
      {"net_ifc_tc_persist_desc",  "Indique si la configuration de l'interface est persistante après les réinitialisations"},

      {"NetworkInterfaceIPv6AddrsConfig", "Adresses IPv6 d'interfaces réseau"},
      {"net_ifc_ipv6_desc", "Configuration d'adresse IPv6 des interfaces réseau"},

      {"I6InterfaceName", "Nom d'interface"},
      {"net_ifc_ipv6_name_desc",  "Nom de l'interface (par exemple : net0, e1000g0)"},

      {"I6Flags", "Indicateurs d'interface"},
      {"net_ifc_ipv6_flags_desc",  "Indicateurs associés à l'interface"},

      {"I6IPAddress", "Adresse IP"},
      {"net_ifc_ipv6_addrs_desc",  "Adresse IPv6 associée à l'interface"},

      {"EM_SYS_STANDARD_IPV6_NA", "N/A"},

      {"I6Scope", "Portée d'adresse"},
      {"net_ifc_ipv6_scope_desc",  "Portée IPv6 associée à l'adresse"},


      {"NetworkInterfaceMPDataAddrsConfig", "Adresses de données à chemins d'accès multiples d'interfaces réseau"},
      {"net_ifc_mp_desc", "Configuration de chemins d'accès multiples de l'interface"},


      {"IPMPGroupName", "Nom de groupe"},
      {"net_ifc_mp_name_desc",  "Nom de groupe IPMP (par exemple : sc_grp0)"},

      {"IPMPInterfaceName", "Nom d'interface"},
      {"net_ifc_mp_ifcname_desc",  "Nom de l'interface membre du groupe IPMP"},

      {"IPMPIPAddress", "Adresse IP"},
      {"net_ifc_mp_ipaddr_desc",  "Adresse IP associée à l'interface"},

      {"NetworkInterfaceBandwidth", "Bande passante des interfaces réseau"},

      {"net_ifc_bw_desc", "Bande passante des interfaces réseau"},
      {"IfcBwInterfaceName", "Nom d'interface"},
      {"net_ifc_bw_name_desc", "Nom de l'interface, utilisé pour identifier l'interface de façon unique"},

      {"IfcBwSpeed", "Bande passante (kbits/s)"},
      {"net_ifc_bw_speed_desc", "Vitesse de l'interface (en kbits/s)"},

      {"IfcBwInputAverage", "Moyenne d'entrée sur 10 minutes"},
      {"net_ifc_bw_inavg_desc", "Moyenne d'entrée réseau en kbits/s sur les 10 dernières minutes"},

      {"IfcBwOutputAverage", "Moyenne de sortie sur 10 minutes"},
      {"net_ifc_bw_outavg_desc", "Moyenne de sortie réseau en kbits/s sur les 10 dernières minutes"},
      {"IfcBwIOAverage", "Moyenne d'entrée/de sortie sur 10 minutes"},
      {"net_ifc_bw_avg_desc", "Moyenne (pour l'entrée et la sortie réseau) en kbits/s sur les 10 dernières minutes"},

      {"IfcBwIOAveragePercentage", "Moyenne d'activité en pourcentage sur 10 minutes"},
      {"net_ifc_bw_avg_pct_desc", "Pourcentage moyen de bande passante d'E/S réseau sur les 10 dernières minutes"},
      {"EM_SYS_STANDARD_PERCENT_PERCENT", "Pourcentage"},



      {"IfcBwIoErrorPercentage", "Pourcentage d'erreurs d'entrée/de sortie"},
      {"net_ifc_bw_err_pct_desc", "Pourcentage des erreurs d'interface d'entrée et de sortie"},

      {"IfcBwInputErrorPercentage", "Pourcentage d'erreurs d'entrée"},
      {"net_ifc_bw_inerr_pct_desc",  "Pourcentage d'erreurs d'entrée d'interface"},


      {"IfcBwOutputErrorPercentage", "Pourcentage d'erreurs de sortie"},
      {"net_ifc_bw_outerr_pct_desc",  "Pourcentage d'erreurs de sortie d'interface"},

      {"CollisionsPercentage", "Pourcentage de collisions"},
      {"net_ifc_bw_coll_pct_desc",  "Pourcentage de collisions d'interface"},




      {"NetworkInterfacePerformance", "Performances d'interfaces réseau"},
      {"net_ifc_perf_desc", "Performances des interfaces réseau"},

      {"IfcInterfaceName", "Nom d'interface"},
      {"net_ifc_perf_name_desc",  "Nom de l'interface, unique dans le contexte de la cible"},

      {"IfcInOctets", "Octets entrants"},
      {"net_ifc_perf_inocts_desc",  "Nombre d'octets entrants"},

      {"IfcInPackets", "Paquets entrants"},
      {"net_ifc_perf_inpkts_desc",  "Nombre de paquets entrants"},

      {"IfcInErrors", "Erreurs entrantes"},
      {"net_ifc_perf_inerrs_desc",  "Nombre d'erreurs entrantes"},

      {"IfcInDrops", "Suppressions entrantes"},
      {"net_ifc_perf_indrop_desc",  "Nombre de suppressions entrantes"},

      {"IfcInOverruns", "Dépassements entrants"},
      {"net_ifc_perf_inover_desc",  "Nombre de dépassements entrants"},

      {"IfcInFrame", "Erreurs de cadre"},
      {"net_ifc_perf_inframe_desc",  "Nombre d'erreurs de cadre entrantes"},

      {"IfcOutOctets", "Octets sortants"},
      {"net_ifc_perf_outocts_desc",  "Nombre d'octets sortants"},

      {"IfcOutPackets", "Paquets sortants"},
      {"net_ifc_perf_outpkts_desc",  "Nombre de paquets sortants"},

      {"IfcOutErrors", "Erreurs sortantes"},
      {"net_ifc_perf_outerrs_desc",  "Nombre d'erreurs sortantes"},

      {"IfcOutDrops", "Suppressions sortantes"},
      {"net_ifc_perf_outdrop_desc",  "Nombre de suppressions sortantes"},

      {"IfcOutOverruns", "Dépassements sortants"},
      {"IfcOutCarrier", "Erreurs d'opérateur sortantes"},
      {"net_ifc_perf_outcarr_desc",  "Nombre d'erreurs d'opérateur sortantes"},

      {"IfcCollisions", "Collisions"},
      {"net_ifc_perf_colls_desc",  "Nombre de collisions"},

      {"IfcState", "Etat"},
      {"net_ifc_perf_state_desc",  "Etat de l'interface (UNKNOWN, OK, FAULTED, DEGRADED, etc.)"},

      {"IfcStatus", "Statut"},
      {"net_ifc_perf_status_desc", "Statut de l'interface (UP, DOWN, STARTING, STOPPING, MAINTENANCE, etc.)"},

      {"ifc_up", "L'interface est UP"},
      {"ifc_up_desc", "L'état de l'interface est passé à UP"},

      {"IfcInOctetsRate", "Taux d'octets entrants"},
      {"net_ifc_perf_inocts_rate_desc", "Taux d'octets entrants"},

      {"IfcOutOctetsRate", "Taux d'octets sortants"},
      {"net_ifc_perf_outocts_rate_desc", "Taux d'octets sortants"},




     {"network_arp_cache", "Cache ARP d'interfaces réseau"},
  
     {"arp_cache_desc", "Cache ARP"},

     {"arp_cache_interface_name", "Nom d'interface"},

     {"arp_cache_ifc_name_desc", "Nom d'interface associé à l'entrée"},

     {"arp_cache_ip_address", "Adresse IP"},

     {"arp_cache_ip_addr_desc", "Adresse IP associée à l'entrée"},

     {"arp_cache_physical_address", "Adresse physique"},

     {"arp_cache_phys_addr_desc", "Adresse physique associée à l'entrée"},

     {"arp_cache_flags", "Indicateurs"},

     {"arp_cache_flags_desc", "Indicateurs associés à l'entrée"},

  
      {"ArpCheck", "Vérifier ARP pour l'adresse IP"},
  
      {"arp_check_desc", "Vérification ARP en temps réel"},

      {"IpAddress", "Adresse IP"},

      {"arp_check_ip_addr_desc", "Adresse IP"},

      {"PhysAddr", "Adresse physique"},

      {"arp_check_phys_addr_desc", "Adresse physique"},

      {"Interface", "Nom d'interface"},

      {"arp_check_ifc_name_desc", "Nom de l'interface"},

      {"MediaType", "Type de support"},

      {"arp_check_media_desc", "Type de support"},

      {"Flags", "Indicateurs ARP"},

      {"arp_check_flags_desc", "Indicateurs d'entrée ARP"},


      {"network_ports_target_component", "Ports du réseau"},
      {"net_port_tc_desc", "Composants cible des ports réseau"},

      {"port_id", "Nom"},
      {"net_port_tc_portid_desc", "Identité du port. Unique au sein de la cible, qu'il s'agisse d'un commutateur ou d'un hôte"},
      {"EM_SYS_STANDARD_PORT_NA", "N/A"},

      {"network_port_address", "Adresse"},

      {"net_port_tc_physaddr_desc", "Adresse du port (adresse MAC pour Ethernet, GUID pour InfiniBand)"},

      {"port_phys_addr", "Adresse de port"},

      {"net_port_tc_port_physaddr_desc", "Adresse physique du port"},

      {"network_port_number", "ID/Numéro de port"},

      {"net_port_ext_portno_desc", "Numéro de port"},

      {"peer_phys_addr", "Adresse homologue"},

      {"net_port_tc_peer_physaddr_desc", "Adresse physique du port homologue"},

      {"peer_port_addr", "Adresse de port homologue"},

      {"net_port_tc_peer_addr_desc", "Adresse du port homologue"},

      {"peer_port_number", "Numéro de port homologue"},

      {"net_port_tc_peer_portno_desc", "Numéro du port homologue"},

      {"peer_port_type", "Type de port homologue"},

      {"net_port_tc_lnk_recv_desc", "Type de port homologue"},

      {"port_description", "Description du port"},

      {"net_port_tc_desc_desc", "Description du port"},

      {"device_path", "Chemin de périphérique"},

      {"net_port_tc_dev_path_desc", "Chemin de périphérique du port"},

      {"device_id", "ID de périphérique"},

      {"net_port_tc_devid_desc", "ID de périphérique du port"},

      {"port_location", "Emplacement"},

      {"net_port_tc_location_desc", "Emplacement du port"},

      {"port_media", "Type de support"},

      {"net_port_tc_media_desc", "Type de support du port"},

      {"port_type", "Type de port"},

      {"net_port_tc_type_desc", "Type de port"},

      {"is_management", "Port de gestion ?"},
      {"net_port_tc_is_mgmt_desc", "Indique s'il s'agit d'un port de gestion"},
      {"controller_id", "ID de périphérique conteneur"},
      {"net_port_tc_ctlr_id_desc", "ID de contrôleur des ports"},
      {"port_role", "Rôle (physique/logique)"},
      {"net_port_tc_role", "Rôle du port"},
      {"serial_number", "Numéro de série"},
      {"net_port_tc_serial_desc", "Numéro de série du port"},


      {"extended_network_port_group", "Informations étendues relatives aux ports réseau"},
      {"net_port_ext_desc", "Informations étendues relatives aux ports"},

      {"net_port_ext_portid_desc", "Identificateur du port. Unique au sein de la cible, qu'il s'agisse d'un commutateur ou d'un hôte"},
      {"network_port_version", "Version de port"},
      {"net_port_ext_version_desc", "Version du port"},
      {"network_port_local_ip_address", "Adresse IP locale"},
      {"net_port_ext_lcl_ipaddr_desc", "Adresse IP associée au port local"},
      {"network_port_local_subnetmask", "Masque de sous-réseau local"},
      {"net_port_ext_lcl_mask_desc", "Masque de sous-réseau associé au port local"},
      {"network_port_remote_ip_address", "Adresse IP distante"},

      {"net_port_ext_rmt_ipaddr_desc", "Adresse IP associée au port distant"},

      {"network_port_peer_port_number", "Numéro de port homologue"},
      {"net_port_ext_peer_portno_desc", "Numéro de port de l'homologue connecté"},
      {"network_port_local_dns", "DNS local"},
      {"net_port_ext_lcl_dns_desc", "Nom DNS de la ressource associée au port local."},
      {"network_port_remote_dns", "DNS distant"},
      {"net_port_ext_rmt_dns_desc", "Nom DNS de la ressource associée au port distant."},
      {"connector_type", "Type de connecteur"},
      {"net_port_ext_conn_type_desc", "Type de connecteur de port"},
      {"connector_id", "ID de connecteur"},
      {"net_port_ext_conn_id_desc", "ID de connecteur de port"},
      {"connector_pos", "Position de connecteur"},
      {"net_port_ext_conn_pos_desc", "Position de connecteur de port"},
      {"connector_desc", "Description de connecteur"},
      {"net_port_ext_conn_desc", "Description de connecteur de port"},

      {"network_port_performance", "Performances de ports réseau"},
      {"net_port_prf_desc", "Performances pour les ports réseau"},

      {"net_port_prf_portid_desc", "Identificateur du port (unique au sein de la cible, qu'il s'agisse d'un commutateur ou d'un hôte)"},

      {"network_port_in_discard", "Paquets rejetés"},
      {"net_port_prf_disc_desc", "Nombre de paquets rejetés"},

      {"network_port_in_errors", "Erreurs entrantes"},

      {"net_port_prf_inerrs_desc", "Nombre d'erreurs entrantes"},

      {"network_port_in_octets", "Octets entrants"},

      {"net_port_prf_inocts_desc", "Nombre d'octets entrants"},

      {"network_port_in_nucast", "Paquets de multidiffusion entrants"},
      {"net_port_prf_in_nucast_desc", "Nombre de paquets entrants autres que de monodiffusion"},

      {"network_port_in_ucast", "Paquets de monodiffusion entrants"},
      {"net_port_prf_in_ucast_desc", "Nombre de paquets de monodiffusion entrants"},

      {"network_port_in_unknow_proto", "Erreurs entrantes de protocole inconnu"},
      {"net_port_prf_in_unknown_desc", "Nombre d'erreurs entrantes de protocole inconnu"},

      {"network_port_in_octet_rate", "Taux d'octets entrants"},
      {"net_port_prf_in_rate_desc", "Taux d'octets entrants total"},

      {"network_port_out_discard", "Rejets sortants"},
      {"net_port_prf_out_disc_desc", "Nombre de rejets sortants"},

      {"network_port_out_error", "Erreurs sortantes"},
      {"net_port_prf_outerrs_desc", "Nombre d'erreurs sortantes"},

      {"network_port_out_octets", "Octets sortants"},
      {"net_port_prf_outocts_desc", "Nombre d'octets sortants"},

      {"network_port_out_nucast_packets", "Paquets de multidiffusion sortants"},
      {"net_port_prf_out_nucast_desc", "Nombre de paquets sortants autres que de monodiffusion"},

      {"network_port_out_ucast_packets", "Paquets de monodiffusion sortants"},
      {"net_port_prf_out_ucast_desc", "Nombre de paquets de monodiffusion sortants"},

      {"network_port_out_octets_rate", "Taux d'octets sortants"},
      {"net_port_prf_out_rate_desc", "Taux d'octets sortants total"},
      {"network_port_total_octets", "Taux d'octets total"},
      {"net_port_prf_tot_rate_desc", "Taux d'octets total (entrants, sortants)"},
      {"network_port_oper_status", "Statut opérationnel"},
      {"net_port_prf_opstat_desc", "Statut opérationnel du port (UNKNOWN, UP, DOWN, TESTING, UNCONNECTED, etc.)"},

      {"port_status_down", "Le port est arrêté"},
      {"port_status_down_desc", "Le statut du port est passé à Arrêté"},

      {"administrative_state", "Etat d'administration"},
      {"net_port_prf_adm_state_desc", "Etat d'administration (UP, DOWN, TESTING, etc.)"},
      {"network_port_speed", "Vitesse du port"},
      {"net_port_prf_spd_desc", "Vitesse réelle du port"},
      {"network_port_speed_units", "Unité de vitesse"},
      {"net_port_prf_spd_unit_desc", "Unité de vitesse du port (octets/s, ko/s, Mo/s, Go/s, To/s, etc.)"},
      {"network_port_mtu", "MTU"},
      {"net_port_prf_mtu_desc", "MTU physique réelle"},
      {"network_port_mode", "Mode duplex"},
      {"net_port_prf_mode_desc", "Mode réel du port (intégral ou \"semi\")"},
      {"network_port_partition_keys", "Clés de partitionnement"},
      {"net_port_prf_pkeys_desc", "Liste des clés de partitionnement auxquelles le port appartient"},
      {"network_port_vlan_ids", "ID VLAN"},
      {"net_port_prf_vids_desc", "Liste des ID VLAN auxquels le port appartient"},

      {"Aggregate_Switch_Port_Statistics", "Statistiques de ports de commutateur"},
      {"sw_port_stats_desc", "Statistiques de port de commutateur agrégé"},
      {"RcvErrorRate", "Taux d'erreurs entrantes"},
      {"sw_port_stats_inerr_rate_desc", "Taux d'erreurs entrantes"},

      {"EM_SYS_STANDARD_RATE_SEC", "Secondes"},

      {"RcvThroughput", "Débit entrant"},
      {"sw_port_stats_inthput_desc", "Débit agrégé entrant"},
      {"TotalRcvErrors", "Erreurs entrantes"},
      {"sw_port_stats_inerrs_desc", "Nombre total d'erreurs entrantes"},
      {"TotalRcvOctets", "Octets entrants"},
      {"sw_port_stats_inocts_desc", "Nombre total d'octets entrants"},
      {"TotalXmitErrors", "Erreurs sortantes"},
      {"sw_port_stats_outerrs_desc", "Nombre total d'erreurs sortantes"},
      {"TotalXmitOctets", "Octets sortants"},
      {"sw_port_stats_outocts_desc", "Nombre total d'octets sortants"},
      {"XmitErrorRate", "Taux d'erreurs sortantes"},
      {"sw_port_stats_outrate_desc", "Taux d'erreurs sortantes"},
      {"XmitThroughput", "Débit sortant"},
      {"sw_port_stats_out_tput_desc", "Débit agrégé sortant"},


      {"ibswitch_port_config_monitor", "Surveillance de la configuration de port de commutateur"},
      {"ibswitch_port_cfg_mon", "Surveillance de la configuration de port de commutateur"},


      {"net_port_peer_addr_desc", "Adresse du port homologue"},
      {"net_port_peer_portno_desc", "Numéro du port homologue"},
      {"net_port_peer_type_desc", "Type de port homologue"},
      {"peer_ip_addr", "Adresse IP homologue"},
      {"net_port_peer_ip_addr_desc", "Adresse IP de l'homologue"},
      {"peer_dns_name", "Nom DNS homologue"},
      {"net_port_peer_dns_name_desc", "Nom DNS de l'homologue"},


      {"port_disc_from", "Type d'entité précédemment connecté"},
      {"net_disc_from_desc", "Type de l'entité à laquelle le port déconnecté a été connecté"},

      {"eth_ports", "Statistiques sur les ports Ethernet"},
      {"eth_port_stats_desc", "Statistiques sur les ports Ethernet de commutateur"},
      {"bandwidth", "Bande passante (Mo/s)"},
      {"eth_port_bwidth", "Bande passante (Mo/s)"},
      {"admin_status", "Statut d'administration"},
      {"eth_port_adm_stat", "Statut d'administration"},
      {"oper_status", "Statut opérationnel"},
      {"eth_port_oper_stat", "Statut opérationnel"},
      {"eth_port_status_error", "Statut de port Ethernet"},
      {"eth_port_stat_err_desc", "Statut de port Ethernet"},
      {"recd_rate", "Trafic entrant (ko/s)"},
      {"recd_rate_desc", "Trafic entrant (ko/s)"},
      {"gbps_percent_bandwidth_usedInc", "Bande passante entrante utilisée (%)"},
      {"bw_used_in_desc", "Bande passante entrante utilisée (%)"},
      {"EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "Pourcentage"},
      {"sent_rate", "Trafic sortant (ko/s)"},
      {"sent_rate_desc", "Trafic sortant (ko/s)"},
      {"gbps_percent_bandwidth_usedOut", "Bande passante sortante utilisée (%)"},
      {"bw_used_out_desc", "Bande passante sortante utilisée (%)"},
      {"percent_discards_in", "Rejets entrants (%)"},
      {"percent_discards_out", "Rejets sortants (%)"},
      {"percent_errors_in", "Erreurs entrantes (%)"},
      {"percent_errors_out", "Erreurs sortantes (%)"},


      {"SwitchConfig", "Configuration de commutateur"},

      {"sw_cfg_desc", "Configuration de commutateur réseau"},

      {"SwitchId", "ID de commutateur"},
      {"sw_cfg_swid_desc", "Identificateur unique de l'instance de commutateur réseau"},
      {"Manufacturer", "Fabricant"},
      {"sw_cfg_manuf_desc", "Fabricant du commutateur réseau"},
      {"Model", "Modèle"},
      {"sw_cfg_model_desc", "Modèle du commutateur réseau"},
      {"SerialNumber", "Numéro de série"},
      {"sw_cfg_serial_desc", "Numéro de série du commutateur réseau"},
      {"MgmtIPAddress", "Adresse IP de gestion"},
      {"sw_cfg_ipaddr_desc", "Adresse IP de gestion du commutateur réseau"},
      {"MACAddress", "Adresse MAC"},
      {"sw_cfg_macaddr_desc", "Adresse MAC du commutateur réseau d'interface de gestion"},
      {"PartNumber", "Référence"},
      {"sw_cfg_partno_desc", "Référence associée au commutateur réseau"},
      {"Version", "Version"},
      {"sw_cfg_version_desc", "Version du commutateur réseau"},
      {"Architecture", "Architecture de commutateur"},
      {"sw_cfg_arch_desc", "Architecture du commutateur réseau (ETHERNET, INFINIBAND, etc.)"},
      {"IsGatewaySwitch", "Est un commutateur de passerelle"},
      {"sw_cfg_is_gw_desc", "Indique si le commutateur réseau est un commutateur de passerelle"},
      {"isSensorNotifEnabled", "Notification de capteur matériel activée"},
      {"sw_cfg_is_sn_enabled_desc", "Indique si les notifications de capteur sont activées sur le commutateur réseau"},
      {"MachineHardwareClass", "Classe de matériel de la machine"},
      {"sw_cfg_mach_hw_cls_desc", "Classe de matériel de la machine du commutateur réseau"},
      {"ProductName", "Nom de produit"},
      {"sw_cfg_prod_name_desc", "Nom de produit affecté par le fournisseur pour le commutateur réseau"},
      {"ProductURN", "URN de produit"},
      {"sw_cfg_prod_urn_desc", "URN de produit affecté par le fournisseur pour le commutateur réseau"},
      {"IsFirmwareUpdateEnabled", "Mise à jour de microprogramme activée"},
      {"sw_cfg_is_fw_enabled_desc", "Indique si les mises à jour de microprogramme sont activées sur le commutateur réseau"},
      {"NumNetworkDevices", "Nombre de périphériques réseau"},
      {"sw_cfg_non_netdev_desc", "Nombre de périphériques réseau du commutateur réseau"},
      {"MaxNumNetworkDeviceSlots", "Nombre maximal d'emplacements de périphérique réseau"},
      {"sw_cfg_non_netdev_slots_desc", "Nombre d'emplacements de périphérique réseau dans le commutateur réseau"},
      {"MaxNumRealPorts", "Nombre maximal de ports réels"},
      {"sw_cfg_max_no_real_port_desc", "Nombre maximal de ports réels pris en charge par le commutateur réseau"},
      {"MaxNumVirtualPorts", "Nombre maximal de ports virtuels"},
      {"sw_cfg_max_no_virt_port_desc", "Nombre maximal de ports virtuels pris en charge par le commutateur réseau"},
      {"VirtSwitchType", "Type de commutateur virtuel"},
      {"sw_cfg_virt_sw_type_desc", "Type de commutateur virtuel associé (NULL s'il ne s'agit pas d'un commutateur virtuel)"},
      {"VirtSwitchContainer", "Conteneur de commutateur virtuel"},
      {"sw_cfg_virt_sw_cont_desc", "Conteneur du commutateur virtuel associé (NULL s'il ne s'agit pas d'un commutateur virtuel)"},


      {"SwitchConsoleConfig", "Configuration de console de commutateur"},

      {"sw_cons_cfg_desc", "Configuration de console de commutateur"},

      {"ConsoleURL", "URL de console"},

      {"sw_cons_cfg_url_desc", "URL de la console"},

      {"SwitchLocationConfig", "Configuration d'emplacement de commutateur"},

      {"sw_loc_cfg_desc", "Emplacement du commutateur"},

      {"Location", "Emplacement"},
      {"sw_loc_loc_desc", "Emplacement"},
      {"ChassisPosition", "Position de châssis"},
      {"sw_loc_chs_desc", "Position du châssis"},
      {"RackXPosition", "Position X du rack"},
      {"sw_loc_x_desc", "Position de la coordonnée X"},
      {"RackYPosition", "Position Y du rack"},
      {"sw_loc_y_desc", "Position de la coordonnée Y"},
      {"RackZPosition", "Position Z du rack"},
      {"sw_loc_z_desc", "Position de la coordonnée Z"},



      {"SwitchStatus", "Statut de base de commutateur"},

      {"sw_status_desc", "Statut d'agrégation du commutateur"},

      {"Status", "Statut"},
      {"sw_status_status_desc", "Statut du commutateur"},

      {"IsPoweredOn", "Mis sous tension"},
      {"sw_status_powered_desc", "Indique si le commutateur est sous tension"},

      {"BootedOn", "Initialisé"},
      {"sw_status_booted_desc", "Indique à quel moment le commutateur a été initialisé"},

      {"IsLocatorLightOn", "Voyant d'adresse activé"},
      {"sw_status_llight_desc", "Indique si le voyant d'adresse est activé"},


      {"power_supply", "Statut de l'alimentation"},
      {"ps_desc", "Statut de l'alimentation"},
      {"ps_name", "Nom de l'alimentation"},
      {"ps_name_desc", "Identificateur unique de l'alimentation"},
      {"ps_status", "Statut de l'alimentation"},
      {"ps_status_desc", "Statut de l'alimentation"},
      {"ps_value", "Valeur de capteur d'alimentation"},
      {"ps_state_desc", "Valeur de capteur de l'alimentation"},
      {"ps_unit", "Unités de valeur de capteur"},
      {"ps_units_desc", "Unités pour la valeur du capteur de l'alimentation"},



      {"FabricInfo", "Informations de base Fabric"},

      {"fabric_name", "Nom de Fabric"},
      {"fabric_desc", "Description de Fabric"},
      {"fabric_type", "Type de Fabric"},
      {"fabric_topology", "Topologie Fabric"},


      {"FabricElement", "Eléments Fabric"},

      {"fabric_elem_name", "Nom"},
      {"fabric_elem_index", "Index"},
      {"fabric_elem_type", "Type"},
      {"fabric_elem_id", "Identificateur d'élément dans Fabric"},
      {"fabric_elem_desc", "Description de membre Fabric"},
      {"fabric_elem_ip_address", "Adresse IP"},
      {"EM_SYS_STANDARD_IPV4_NA", "N/A"},
      {"fabric_elem_num_ext_ports", "Nombre de ports externes"},
      {"fabric_elem_presence", "Situation géographique de l'élément"},
      {"fabric_elem_expected", "Attendu"},
      {"fabric_elem_oper_status", "Statut opérationnel"},
      {"fabric_elem_unknown_role", "Rôle inconnu"},
      {"fabric_elem_leaf_switch", "Est un commutateur de feuille"},
      {"fabric_elem_spine_switch", "Est un commutateur modulaire"},
      {"fabric_elem_sm_active", "Est le gestionnaire de sous-réseau actif"},
      {"fabric_elem_sm_stby", "Est le gestionnaire de sous-réseau de secours"},
      {"fabric_elem_gateway", "Est une passerelle"},
      {"fabric_elem_host", "Est un hôte"},
      {"fabric_elem_rack_position_x", "Position X du rack"},
      {"fabric_elem_rack_position_y", "Position Y du rack"},
      {"fabric_elem_rack_position_z", "Position Z du rack"},
      {"fabric_elem_chassis_mgr_addr", "Adresse de gestionnaire de châssis"},
      {"fabric_elem_chassis_pos", "Position de châssis"},


      {"FabricExtElement", "Eléments Fabric autres que commutateurs"},

      {"fabric_ext_elem_name", "Nom de Fabric"},
      {"fabric_ext_elem_index", "Index de Fabric"},
      {"fabric_ext_elem_id", "Identificateur de Fabric"},
      {"fabric_ext_elem_descr", "Description de Fabric"},
      {"fabric_ext_elem_phys_address", "Adresse physique"},


      {"FabricMgmtGateway", "Eléments de passerelle Fabric"},

      {"fabric_gw_elem_name", "Nom d'élément de passerelle Fabric"},
      {"fabric_gw_index", "Index d'élément de passerelle Fabric"},
      {"fabric_gw_id", "Identificateur d'élément de passerelle Fabric"},
      {"fabric_gw_elem_id", "Identificateur d'élément Fabric"},
      {"gw_type", "Type d'élément de passerelle Fabric"},



      {"FabricLink", "Liaisons Fabric"},

      {"fabric_link_name", "Nom de liaison"},
      {"fabric_link_index", "Index de liaison"},
      {"fabric_link_descr", "Description de liaison"},
      {"fabric_link_id", "Identificateur de liaison"},
      {"fabric_link_present", "Est une liaison présente"},
      {"fabric_link_oper_status", "Statut opérationnel de liaison"},
      {"fabric_link_type", "Type de liaison"},
      {"fabric_link_net_type", "Type de réseau de liaison"},
      {"fabric_link_end_1_type", "Type de fin de liaison 1"},
      {"fabric_link_end_1_elem_id", "Identificateur d'élément de fin de liaison 1"},
      {"fabric_link_end_1_port", "Port de fin de liaison 1"},
      {"fabric_link_end_1_address", "Adresse de fin de liaison 1"},
      {"fabric_link_end_2_type", "Type de fin de liaison 2"},
      {"fabric_link_end_2_elem_id", "Identificateur d'élément de fin de liaison 2"},
      {"fabric_link_end_2_port", "Port de fin de liaison 2"},
      {"fabric_link_end_2_address",  "Adresse de fin de liaison 2"},

      {"FabricPort", "Ports logiques Fabric"},

      {"fabric_port_name", "Nom de port"},
      {"fabric_port_id", "ID de port"},
      {"fabric_port_index", "Index de port"},
      {"fabric_port_oper_status", "Statut opérationnel du port"},
      {"fabric_port_local_address", "Adresse locale du port"},
      {"fabric_port_remote_address", "Adresse distante du port"},
      {"fabric_port_conn_id", "ID de connexion au port"},
      {"fabric_port_conn_pos", "Position de connexion au port"},


      {"EthernetSwitchPortFabricTagBinding", "Liaisons VLAN de ports de commutateur"},

      {"sw_eth_port_fabtags_desc", "Liaisons VLAN de ports de commutateur"},

      {"EthSwPortId", "ID de port"},
      {"sw_eth_port_fabtags_portid_desc", "Identificateur du port associé à l'ID VLAN"},


      {"EthSwVlanId", "ID VLAN"},
      {"sw_eth_port_fabtags_vlanid_desc", "ID VLAN"},


      {"EthSwForbidden", "Port interdit à partir de VLAN ?"},
      {"sw_eth_port_fabtags_forbid_desc", "Indique si la présence des ports est interdite sur VLAN"},


      {"EthSwTrunkOrAccess", "Accès/Tronc"},
      {"sw_eth_port_fabtags_trunk_acc_desc", "Indique si le port est un tronc ou un port d'accès"},


      {"EthSwVlanStatus", "Statut VLAN"},
      {"sw_eth_port_fabtags_status_desc", "Statut VLAN"},


      {"EthSwVlanType", "Type VLAN"},
      {"sw_eth_port_fabtags_type_desc", "Type VLAN"},


      {"ethernet_switch_PVID_binding","Liaisons de VID/port de commutateur"},

      {"sw_pvid_binding_desc","Liaisons entre le port et l'ID VLAN"},

      {"PortId", "ID de port"},

      {"sw_pvid_portid_desc", "Identité du port associé à l'ID VLAN"},


      {"VlanId", "ID VLAN"},

      {"sw_pvid_vlanid_desc", "ID VLAN"},

      {"SnmpConfig", "Configuration SNMP"},
      {"snmp_config", "Configuration SNMP"},


      {"AgentUri", "URI d'agent"},
      {"snmp_agent_uri", "URI d'agent"},

      {"AgentIP", "Adresse IP de l'agent"},
      {"snmp_agent_ip", "Adresse IP d'agent"},

      {"SnmpEnabled", "SNMP activé"},
      {"snmp_enabled", "SNMP est-il activé ?"},

      {"SnmpTrapEnabled", "Interruptions SNMP activées"},
      {"snmp_traps_enabled", "Indique si les interruptions SNMP sont activées"},
      


      {"SwitchIBPortMapConfig", "Correspondance de ports InfiniBand de commutateur"},
      {"sw_ib_port_map_desc", "Correspondance entre les ID de port et les index d'ID d'objet SNMP pour les ports"},

      {"sw_ib_port_port_id_desc", "Identificateur unique du port (unique dans la cible)"},


      {"network_port_oid_index", "Index OID de port"},
      {"sw_ib_port_oid_idx_desc", "Index d'ID d'objet SNMP du port"},

      {"SwitchETHPortMapConfig", "Correspondance de ports Ethernet de commutateur"},


      {"eth_port_map_desc", "Correspondance entre les ID de port et les ID d'objet SNMP"},

      {"eth_port_map_portid_desc", "Identificateur de port"},

      {"eth_port_map_oid_desc", "Index d'ID d'objet SNMP associé à chaque port Ethernet"},


      {"network_eth_port_event", "Evénements Ethernet de ports réseau"},
      {"net_eth_port_evt_desc", "Détenteur des événements SNMP de port Ethernet (interruptions)"},
      {"net_eth_port_evt_oid_desc", "ID d'objet SNMP associé à l'événement"},

      {"network_port_op_status", "Statut opérationnel"},


      {"net_eth_port_evt_op_status_desc", "Statut opérationnel des données traitées d'événement"},

      {"network_port_admin_state", "Etat d'administration"},


      {"net_eth_port_evt_adm_state_desc", "Statut d'administration des données traitées d'événement"},

      {"CONNECT_TEST", "Test de connexion"},

      {"RESP_STATUS", "Statut"},

      {"CREDS_SNMPV1_V2", "Informations d'identification SNMP V1/V2"},

      {"COMMUNITY", "Chaîne d'accès communautaire"},

      {"CREDS_SNMPV3", "Informations d'identification V3 SNMP"},

      {"CREDS_SNMPV3_USERNAME", "Nom utilisateur"},
      {"CREDS_SNMPV3_AUTHPASSWORD", "Mot de passe d'autorisation"},

      {"CREDS_SNMPV3_AUTHPROTOCOL", "Protocole d'autorisation"},

      {"CREDS_SNMPV3_PRIVPASSWORD", "Mot de passe de confidentialité"},

      {"credential_set_snmp_v1v2_v3", "Informations d'identification de surveillance SNMP V1/V2 ou V3"},

      {"snmp_port", "Port SNMP (par défaut : 161)"},

      {"snmp_timeout", "Délai d'expiration SNMP (par défaut : 5 secondes)"},

      {"snmp_version", "Version SNMP (quand SNMPV1Creds)"},
      {"dispatch_url", "URL de répartition"},

      {"oracle_si_group_name_hint", "Conseil de restriction de groupe"},



      {"response_target_status_down", "{0} est arrêté"},
      {"response_target_status_clear", "{0} est démarré"},
      {"component_fault_alert", "Erreur trouvée dans le composant {0}"},
      {"component_fault_alert_cleared", "Erreur effacée dans le composant {0}"},
      {"sensor_status_fault_alert", "Erreur trouvée dans le capteur {0}"},
      {"sensor_status_fault_alert_cleared", "Erreur effacée dans le capteur {0}"},


      {"sw_health_status_alert", "L''état général du système {0} comporte une erreur. Inspectez les mesures du capteur pour identifier celle présentant un statut problématique. Pour les commutateurs InfiniBand, vous pouvez déterminer la cause en examinant la sortie de la commande showunhealthy sur la CLI de commutateur."},
      {"sw_health_status_clear", "L''état du système {0} est devenu normal avec la valeur de code d''état {1}."},
      {"sw_cable_state_alert", "L''état de câble global dans le système {0} comporte une erreur."},
      {"sw_cable_state_clear", "L''état du câblage dans le système {0} est devenu normal avec la valeur de code d''état {1}."},
      {"sw_cable_state_change_alert", "La modification de la connectivité du câble dans le système {0} comporte une erreur."},
      {"sw_cable_state_change_clear", "La modification de la connectivité du câble dans le système {0} est devenue normale avec la valeur de code d''état {1}."},
      {"sw_ib_state_alert", "L''état du module InfiniBand dans le système {0} comporte une erreur."},
      {"sw_ib_state_clear", "L''état du module InfiniBand dans le système {0} est devenu normal avec la valeur de code d''état {1}."},
      {"sw_power_alert", "L''état d''alimentation global dans le système {0} comporte une erreur."},
      {"sw_power_clear", "L''état d''alimentation global dans le système {0} est devenu normal avec la valeur de code d''état {1}."},
      {"sw_power_redun_alert", "L''état de redondance d''alimentation dans le système {0} comporte une erreur."},
      {"sw_power_redun_clear", "L''état de redondance d''alimentation dans le système {0} est devenu normal avec la valeur de code d''état {1}."},
      {"sw_cooling_alert", "L''état de refroidissement global dans le système {0} comporte une erreur."},
      {"sw_cooling_clear", "L''état de refroidissement global dans le système {0} est devenu normal avec la valeur de code d''état {1}."},
      {"sw_cooling_redun_alert", "L''état de redondance de refroidissement dans le système {0} comporte une erreur."},
      {"sw_cooling_redun_clear", "L''état de redondance de refroidissement dans le système {0} est devenu normal avec la valeur de code d''état {1}."},
      {"sw_temperature_alert", "L''état de température global dans le système {0} comporte une erreur."},
      {"sw_temperature_clear", "L''état de température global dans le système {0} est devenu normal avec la valeur de code d''état {1}."},

      {"sw_power_supply_status_alert", "L''état de l''alimentation {0} est Avertissement ou Critique. Le code d''état en cours est {1}. Les valeurs de code d''état sont mises en correspondance de la manière suivante : 1 = normal, 2 = avertissement, 3 = critique, 4 = arrêt, 5 = absent, 6 = ne fonctionne pas"},
      {"sw_power_supply_status_clear", "L''état de l''alimentation {0} est devenu normal avec la valeur de code d''état {1}."},
      {"ifc_state_no_longer_up", "L''état de l''interface {0} est maintenant {1}. Etat précédent : {2}."},
      {"ifc_state_restored_to_up", "L''état de l''interface {0} est à nouveau UP."},
      {"port_down", "Le statut du port {0} est passé à {1}. Statut précédent : {2}."},
      {"port_back_up", "Le statut du port {0} a été restauré sur {1}."},
      {"disconnected_from_port", "Le port {0} est déconnecté du port {1} {2}."},
      {"disconnected_from_clear", "Le port {0} et le port {1} sur {2} sont maintenant connectés."},
      {"sw_Timeout_port_int_stat_admin_cond", "L''élément AdminStatus du port {0} est {1}."},
      {"sw_Timeout_port_int_stat_admin_clear", "Elément AdminStatus du port {0} récupéré."},
      {"sw_Timeout_port_int_stat_oper_cond", "L''élément OperStatus du port {0} est {1}."},
      {"sw_Timeout_port_int_stat_oper_clear", "Elément OperStatus du port {0} récupéré."},
      {"sw_Timeout_port_int_stat_error_cond", "Echec du port {0}."},
      {"sw_Timeout_port_int_stat_error_clear", "Port {0} récupéré."},
      {"sw_Timeout_port_per_discards_in_cond", "Pourcentage de paquets entrants rejetés au niveau du port {0} : {1} % ; seuil d''avertissement ({2} %) ou seuil critique ({3} %) dépassé."},
      {"sw_Timeout_port_per_discards_in_clear", "Pourcentage de paquets entrants rejetés au niveau du port {0} : {1} % ; respect du seuil d''avertissement ({2} %) ou du seuil critique ({3} %)."},
      {"sw_Timeout_port_per_errors_in_cond", "Pourcentage d''erreurs de paquet entrant au niveau du port {0} : {1} % ; seuil d''avertissement ({2} %) ou seuil critique ({3} %) dépassé."},
      {"sw_Timeout_port_per_errors_in_clear", "Pourcentage d''erreurs de paquet entrant au niveau du port {0} : {1} % ; respect du seuil d''avertissement ({2} %) ou du seuil critique ({3} %)."},
      {"sw_Timeout_port_per_discards_out_cond", "Pourcentage de paquets sortants rejetés au niveau du port {0} : {1} % ; seuil d''avertissement ({2} %) ou seuil critique ({3} %) dépassé."},
      {"sw_Timeout_port_per_discards_out_clear", "Pourcentage de paquets sortants rejetés au niveau du port {0} : {1} % ; respect du seuil d''avertissement ({2} %) ou du seuil critique ({3} %)."},
      {"sw_Timeout_port_per_errors_out_cond", "Pourcentage d''erreurs de paquet sortant au niveau du port {0} : {1} % ; seuil d''avertissement ({2} %) ou seuil critique ({3} %) dépassé."},
      {"sw_Timeout_port_per_errors_out_clear", "Pourcentage d''erreurs de paquet sortant au niveau du port {0} : {1} % ; respect du seuil d''avertissement ({2} %) ou du seuil critique ({3} %)."},
      {"sw_stats_per_bandwidth_used_in_cond", "Le port {0} a utilisé {1} % de sa bande passante ; seuil d''avertissement ({2} %) ou critique ({3} %) dépassé."},
      {"sw_stats_per_bandwidth_used_in_clear", "Le port {0} a utilisé {1} % de sa bande passante ; respect du seuil d''avertissement ({2} %) et du seuil critique ({3} %)."},
      {"sw_stats_per_bandwidth_used_out_cond", "Le port {0} a utilisé {1} % de sa bande passante ; seuil d''avertissement ({2} %) ou critique ({3} %) dépassé."},
      {"sw_stats_per_bandwidth_used_out_clear", "Le port {0} a utilisé {1} % de sa bande passante ; respect du seuil d''avertissement ({2} %) et du seuil critique ({3} %)."},
      {"sw_network_recd_rate_cond", "Taux de trafic entrant pour l''interface réseau %Name% : {0} kbits/s ; seuil d''avertissement ({1} %) ou critique ({2} %) dépassé."},
      {"sw_network_recd_rate_clear", "Taux de trafic entrant pour l''interface réseau %Name% : {0} kbits/s ; respect du seuil d''avertissement ({1} %) ou du seuil critique ({2} %)."},
      {"sw_network_sent_rate_cond", "Taux de trafic sortant pour l''interface réseau %Name% : {0} kbits/s ; seuil d''avertissement ({1} %) ou critique ({2} %) dépassé."},
      {"sw_network_sent_rate_clear", "Taux de trafic sortant pour l''interface réseau %Name% : {0} kbits/s ; respect du seuil d''avertissement ({1} %) ou du seuil critique ({2} %)."},
 

    


   };


  /**
   * ListResourceBundle calls this from its lazy loader, which runs once per bundle instance on the
   * first key lookup or key listing. After that, lookups read the map built from the rows and
   * never call this method again. Because of that, editing the array after the first lookup is not
   * seen by a bundle that has already loaded, and getBundle caches bundle instances. Translation
   * changes therefore belong in the array initializer itself.
   */
  public Object[][] getContents()
  {
    // The static array itself is returned on every call, not a copy, so each caller shares the
    // same rows. The field has package access and is not private, so any class in the package can
    // reach and change its elements.
    return contents;
  }
}
