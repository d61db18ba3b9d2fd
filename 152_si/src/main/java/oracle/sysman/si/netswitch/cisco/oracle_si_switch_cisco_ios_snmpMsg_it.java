/*
 * Supplies the Italian text for the keys that label an SNMP-monitored Cisco IOS switch: its
 * metrics and columns, its units, its credential fields and its alert messages. It does this as a
 * java.util.ListResourceBundle. Because the class name ends in _it, ResourceBundle.getBundle
 * selects it for an Italian locale when asked for the same name without that suffix. The whole
 * bundle is one static table of key/value rows, handed to the base class through getContents.
 * ListResourceBundle reads the table when a key is first requested and then answers getString or
 * getObject from it.
 */
package oracle.sysman.si.netswitch.cisco;

import java.util.ListResourceBundle;

/**
 * Relies on ListResourceBundle for all lookup behaviour, and adds only the table through
 * getContents. If a key is not in the table, ResourceBundle searches the parent bundles along the
 * locale fallback chain. If no bundle has the key, getString throws MissingResourceException. Keys
 * are matched exactly, including case, so "Status", "status" and "sw_status_status_desc" are
 * unrelated entries. The class name and package must match the base name the caller requests plus
 * the _it suffix, or getBundle will not find this class for Italian.
 */
public class oracle_si_switch_cisco_ios_snmpMsg_it extends ListResourceBundle
{
  /**
   * Each row must have exactly two elements, a String key first and its value second.
   * ListResourceBundle casts the key to String and rejects a null key or value with
   * NullPointerException when it loads the table. Rows are copied into a map in array order, so a
   * repeated key keeps the later row's value. Values with {n} markers are MessageFormat patterns,
   * where '' yields one apostrophe: sw_power_supply_status_alert with arguments "PS0" and 3 reads
   * "Lo stato dell'alimentatore PS0 è avvertenza o critico. Il codice di stato corrente è 3 ...".
   * In Java source \' is simply ', and %Name% is plain text to MessageFormat.
   */
  static final Object contents[][] =
  {
    { "EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} è {1}" }
    , { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Il valore di {0} per {1} è {2}" }
    , { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "L''alert per {0} è stato cancellato" }
    , { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "L''alert per {0} per {1} è stato cancellato" }
    , { "oracle_si_switch_cisco_ios_snmp", "Switch Cisco per infrastruttura di sistemi - SNMP" }
    , { "response", "Risposta" }
    , { "response_status", "Stato" }
    , { "EM_SYS_STANDARD_STATUS_NA", "N/A" }
    , { "Capabilities", "Funzionalità destinazione" }
    , { "capabilities_type", "Tipo" }
    , { "EM_SYS_STANDARD_COUNT_NA", "N/A" }
    , { "capabilities_name", "Nome" }
    , { "EM_SYS_STANDARD_NAME_NA", "N/A" }
    , { "capabilities_priority", "Priorità" }
    , { "capabilities_disable_flag", "Disabilita" }
    , { "correlation_identifier", "Identificativo correlazione" }
    , { "correlation_key", "Chiave di correlazione" }
    , { "correlation_value", "Valore correlazione" }
    , { "EM_SYS_STANDARD_PROPERTY_NA", "N/A" }
    , { "component_info_config", "Configurazione componente" }
    , { "ComponentInfoConfigTargetComponentDescription", "La configurazione del componente" }
    , { "component_info_config_compid", "Identificativo componente" }
    , { "ComponentIdDescription", "L\'identificativo del componente" }
    , { "EM_SYS_STANDARD_NA_NA", "N/A" }
    , { "component_info_config_parent_compid", "Identificativo componente padre" }
    , { "ComponentParentIdDescription", "L\'identificativo del componente padre" }
    , { "component_info_config_serial", "Numero di serie" }
    , { "SerialNumberDescription", "Il numero di serie" }
    , { "component_info_config_part", "Numero parte" }
    , { "PartNumberDescription", "Il numero parte" }
    , { "component_info_config_manufacturer", "Produttore" }
    , { "ManufacturerDescription", "Il produttore" }
    , { "component_info_config_description", "Descrizione" }
    , { "DescriptionDescription", "La descrizione" }
    , { "component_info_config_version", "Versione" }
    , { "VersionDescription", "La versione" }
    , { "component_info_config_model", "Modello" }
    , { "ModelDescription", "Il modello" }
    , { "component_info_config_fru", "FRU" }
    , { "IsFRUDescription", "Indica se il componente è un\'unità FRU" }
    , { "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "Booleano" }
    , { "PhysicalClass", "Classe fisica" }
    , { "PhysicalClassDescription", "La classe fisica" }
    , { "component_info_config_internallocationid", "Identificativo posizione interna" }
    , { "InternalLocationIdDescription", "L\'identificativo della posizione interna" }
    , { "PhysicalParentRelPos", "Posizione relativa padre fisica" }
    , { "PhysicalParentRelPosDescription", "La posizione relativa padre fisica" }
    , { "PhysicalParentRelPosExt", "Estensione posizione relativa padre fisica" }
    , { "PhysicalParentRelPosExtDescription", "L\'estensione della posizione relativa padre fisica" }
    , { "component_state", "Stato componente" }
    , { "ComponentStateDescription", "Lo stato del componente" }
    , { "component_state_state", "Stato componente" }
    , { "component_state_error_detail", "Dettagli errore" }
    , { "ErrorDetailDescription", "I dettagli dell\'errore" }
    , { "component_summary_config", "Riepilogo componenti configurati" }
    , { "ComponentSummaryConfigDescription", "Il riepilogo dei componenti configurati" }
    , { "component_summary_config_type", "Tipo" }
    , { "PhysicalClassTypeDescription", "Tipo" }
    , { "component_summary_config_maxcomponents", "Numero massimo di componenti" }
    , { "MaxComponentsDescription", "Il numero massimo di componenti" }
    , { "component_summary_config_installedcomps", "Componenti installati" }
    , { "InstalledComponentsDescription", "Il numero dei componenti installati" }
    , { "system_status", "Stato sistema aggregato switch" }
    , { "sw_sys_status_desc", "Lo stato aggregato del sistema di switch" }
    , { "locator_light", "Luce locator" }
    , { "sw_sys_status_ll_desc", "Lo stato della luce del locator per lo switch di rete" }
    , { "health_status", "Stato integrità" }
    , { "sw_sys_status_hlth_desc", "Lo stato di integrità aggregato per lo switch di rete" }
    , { "cable_state", "Stato cavo" }
    , { "sw_sys_status_cabl_hlth_desc", "Lo stato del cavo per lo switch di rete" }
    , { "cable_state_change", "Modifica stato cavo" }
    , { "sw_sys_status_cabl_chg_desc", "Indicatore per segnalare che lo stato del cavo per lo switch di rete è stato modificato" }
    , { "infiniband_state", "Stato InfiniBand" }
    , { "sw_sys_status_ib_state_desc", "Lo stato del sottosistema InfiniBand per lo switch di rete" }
    , { "power_state", "Stato alimentazione" }
    , { "sw_sys_status_pwr_state_desc", "Lo stato di alimentazione del sottosistema InfiniBand per lo switch di rete" }
    , { "power_redundancy", "Ridondanza alimentazione" }
    , { "sw_sys_status_pwr_redun_desc", "Lo stato della ridondanza di alimentazione per lo switch di rete" }
    , { "voltage_state", "Stato tensione" }
    , { "sw_sys_status_volt_state_desc", "Lo stato della tensione per lo switch di rete" }
    , { "cooling_state", "Stato raffreddamento" }
    , { "sw_sys_status_cool_state_desc", "Lo stato del sottosistema di raffreddamento per lo switch di rete" }
    , { "cooling_redundancy", "Ridondanza raffreddamento" }
    , { "sw_sys_status_cool_redun_desc", "Lo stato della ridondanza di raffreddamento per lo switch di rete" }
    , { "temperature_state", "Stato temperatura" }
    , { "sw_sys_status_temp_state_desc", "Lo stato della temperatura per lo switch di rete" }
    , { "template_info_config", "Configurazione modello" }
    , { "template_info_config_desc", "La configurazione del modello" }
    , { "template_info_config_name", "Nome modello" }
    , { "template_info_config_name_desc", "Il nome del modello" }
    , { "firmware_info_config", "Informazioni firmware" }
    , { "FirmwareInfoConfigDescription", "Le informazioni sul firmware" }
    , { "firmware_info_config_id", "Identificativo componente" }
    , { "FirmwareInfoConfigID", "L\'identificativo del componente" }
    , { "firmware_component_name", "Nome componente firmware" }
    , { "FirmwareComponentName", "Il nome del componente firmware" }
    , { "firmware_info_config_type", "Tipo" }
    , { "FwInfoConfTypeDescription", "Tipo" }
    , { "firmware_info_config_descriptor", "Descrizione" }
    , { "firmware_info_config_version", "Versione" }
    , { "FwInfoConfVersionDescription", "Versione" }
    , { "firmware_info_config_installdate", "Data di installazione" }
    , { "InstallationDateDescription", "La data di installazione" }
    , { "firmware_info_config_provider", "Provider" }
    , { "ProviderDescription", "Provider" }
    , { "firmware_info_config_part_number", "Numero parte" }
    , { "firmware_info_config_release_date", "Data di rilascio" }
    , { "ReleaseDateDescription", "La data di rilascio" }
    , { "EM_SYS_STANDARD_TIMESTAMP_NA", "N/A" }
    , { "sensor_info_config", "Informazioni sui sensori" }
    , { "sens_info_desc", "Informazioni sui sensori hardware" }
    , { "sensor_info_config_id", "Identificativo" }
    , { "sens_info_id_desc", "Identificativo del sensore hardware" }
    , { "sensor_info_config_comp_id", "Identificativo componente" }
    , { "sens_info_comp_id_desc", "L\'identificativo componente associato al sensore hardware" }
    , { "sensor_info_config_type", "Tipo" }
    , { "sens_info_type_desc", "Il tipo del sensore hardware" }
    , { "sensor_info_config_units", "Unità" }
    , { "sens_info_unitsdesc", "Le unità del sensore hardware" }
    , { "sensor_threshold_config", "Soglie sensore" }
    , { "SensorThresholdInfoDescription", "Soglie sensore" }
    , { "sensor_threshold_config_sensor_id", "Identificativo sensore" }
    , { "sens_thr_sens_id_desc", "Identificativo associato al sensore hardware" }
    , { "sens_thr_comp_id_desc", "L\'identificativo componente associato al sensore hardware" }
    , { "sensor_threshold_config_lower_non_rec", "Non recuperabile inferiore" }
    , { "sens_thr_lower_nonrec_desc", "Valore soglia inferiore per gli errori non recuperabili" }
    , { "sensor_threshold_config_lower_critical", "Critico inferiore" }
    , { "sens_thr_lower_crit_desc", "Valore soglia inferiore per gli errori critici" }
    , { "sensor_threshold_config_lower_warning", "Avvertenza inferiore" }
    , { "sens_thr_lower_warn_desc", "Valore soglia inferiore per gli errori di avvertenza" }
    , { "sensor_threshold_config_upper_warning", "Avvertenza superiore" }
    , { "sens_thr_upper_warn_desc", "Valore soglia superiore per gli errori di avvertenza" }
    , { "sensor_threshold_config_upper_critical", "Critico superiore" }
    , { "sens_thr_upper_crit_desc", "Valore soglia superiore per gli errori critici" }
    , { "sensor_threshold_config_upper_non_rec", "Non recuperabile superiore" }
    , { "sens_thr_upper_nonrec_desc", "Valore soglia superiore per gli errori non recuperabili" }
    , { "sensor_status", "Stato sensore" }
    , { "sens_stat_desc", "Lo stato del sensore hardware" }
    , { "sensor_status_sensor_id", "Identificativo sensore" }
    , { "sens_stat_id_desc", "Identificativo per il sensore hardware" }
    , { "sens_stat_compid_desc", "Identificativo per il componente associato al sensore hardware" }
    , { "sensor_status_status", "Stato" }
    , { "sens_stat_status_desc", "Lo stato del sensore hardware" }
    , { "sensor_status_unit", "Unità" }
    , { "sens_stat_unit_desc", "Le unità del sensore hardware" }
    , { "sensor_status_value", "Valore" }
    , { "sens_stat_val_desc", "Valore" }
    , { "sensor_status_read_value", "Valore letto" }
    , { "sens_stat_value_desc", "Il valore letto dal sensore hardware" }
    , { "NetworkDataLinkTgtComp", "Collegamenti dati di rete" }
    , { "net_dl_tc_desc", "Il componente di destinazione dei collegamenti dati di rete" }
    , { "DatalinkName", "Nome collegamento dati" }
    , { "net_dl_tc_name_desc", "Il nome del collegamento dati" }
    , { "Description", "Descrizione collegamento dati" }
    , { "net_dl_tc_desc_desc", "La descrizione del collegamento dati" }
    , { "DlPhysicalAddress", "Indirizzo fisico collegamento dati" }
    , { "net_dl_tc_phys_addr_desc", "L\'indirizzo fisico presente sui pacchetti inviati tramite il collegamento dati" }
    , { "DlDeviceName", "Nome dispositivo" }
    , { "net_dl_tc_dev_name_desc", "Il dispositivo associato al collegamento dati" }
    , { "DlDevicePath", "Percorso dispositivo" }
    , { "net_dl_tc_dev_path_desc", "Il percorso del dispositivo associato a questo collegamento dati" }
    , { "DlOver", "Su" }
    , { "net_dl_tc_over_desc", "Il collegamento dati creato su un altro collegamento dati" }
    , { "DlStatus", "Stato" }
    , { "net_dl_tc_status_desc", "Lo stato del collegamento dati" }
    , { "DlMTU", "MTU collegamento dati" }
    , { "net_dl_tc_mtu_desc", "La dimensione in byte dell\'unità PDU (unità dati di protocollo, protocol data unit) più grande che può essere inoltrata" }
    , { "EM_SYS_STANDARD_DATASIZE_BYTE", "Byte" }
    , { "DataLinkClass", "Classe collegamento dati" }
    , { "net_dl_tc_cls_desc", "La classe del collegamento dati" }
    , { "EM_SYS_STANDARD_ENUM_NA", "N/A" }
    , { "DlMediaType", "Tipo di supporto" }
    , { "net_dl_tc_media_desc", "Il tipo di supporto del collegamento dati" }
    , { "DlVLANId", "ID vLAN" }
    , { "net_dl_tc_vlanid_desc", "L\'ID vLAN del collegamento dati di rete" }
    , { "DlPkey", "Chiave di partizionamento InfiniBand" }
    , { "net_dl_tc_pkey_desc", "La chiave di partizionamento InfiniBand del collegamento dati" }
    , { "DlPersistAcrossReboot", "Rendi persistente durante il riavvio" }
    , { "net_dl_tc_persist_desc", "Indica se la configurazione del collegamento dati persiste tra un riavvio e l\'altro" }
    , { "DlIsGLDv3Compliant", "Conforme con GLDv3" }
    , { "net_dl_tc_gldv3_desc", "Indica se il collegamento dati è conforme a GLDv3 (solo per Solaris)" }
    , { "IsAggrMaster", "Master di aggregazione" }
    , { "net_dl_tc_lag_master_desc", "Indica se il collegamento dati è un master di aggregazione" }
    , { "DlAggrName", "Nome LAG" }
    , { "net_dl_tc_lag_name_desc", "Il nome LAG del collegamento dati per l\'istanza" }
    , { "DlZoneName", "Nome contenitore" }
    , { "net_dl_tc_zone_name_desc", "La zona alla quale appartiene il collegamento dati" }
    , { "DlDuplex", "Duplex" }
    , { "net_dl_tc_duplex_desc", "La modalità duplex del collegamento dati" }
    , { "DlSpeed", "Velocità" }
    , { "net_dl_tc_speed_desc", "La velocità del collegamento dati" }
    , { "EM_SYS_STANDARD_RATE_BPS", "BPS" }
    , { "DlSpeedUnits", "Unità di velocità" }
    , { "net_dl_tc_speed_units_desc", "Le unità di velocità del collegamento dati" }
    , { "NetworkDataLinkLAGConfig", "LAG collegamenti dati rete" }
    , { "net_dl_lag_desc", "La configurazione del LAG del collegamento dati di rete" }
    , { "LagName", "Nome LAG" }
    , { "net_dl_lag_name_desc", "Il nome del LAG, univoco nel contesto della destinazione" }
    , { "MacAddrAutoAssigned", "Assegnazione automatica dell\'indirizzo MAC" }
    , { "net_dl_lag_macaddr_auto_desc", "Indica se l\'indirizzo MAC del LAG viene assegnato in modo automatico" }
    , { "LagType", "Tipo di LAG" }
    , { "net_dl_lag_type_desc", "Il tipo di LAG (modalità di legame per Linux)" }
    , { "LagPolicy", "Criterio LAG" }
    , { "net_dl_lag_policy_desc", "Il criterio del LAG" }
    , { "LagLACPMode", "Modalità LACP" }
    , { "net_dl_lag_lacpmode_desc", "Modalità LACP del LAG (ACTIVE o PASSIVE)" }
    , { "LagLACPTimer", "Timer LACP" }
    , { "net_dl_lag_lacptimer_desc", "Il timer LACP del LAG" }
    , { "NetworkLAGMembers", "Membri LAG collegamenti dati rete" }
    , { "net_dl_lagmem_desc", "Appartenenza al LAG" }
    , { "net_dl_lagmem_name_desc", "Nome LAG" }
    , { "LagMemberName", "Nome membro LAG" }
    , { "net_dl_lagmem_mem_name_desc", "Nome del membro di aggregazione dei collegamenti" }
    , { "LagPrimary", "Primario" }
    , { "net_dl_lagmem_primary_desc", "Indica se questo collegamento dati membro è di tipo primario o slave" }
    , { "NetworkDataLinkBondingConfig", "Configurazione legame collegamenti dati rete" }
    , { "net_dl_lagbnd_desc", "La configurazione del legame dei collegamenti dati di rete" }
    , { "net_dl_lagbnd_name_desc", "Il nome del collegamento dati di legame" }
    , { "FailoverMAC", "Criterio per indirizzo MAC di failover" }
    , { "net_dl_lagbnd_fover_mac_desc", "Il criterio di failover per l\'indirizzo MAC" }
    , { "GratuitousARP", "Numero di ARP gratuiti in caso di failover" }
    , { "net_dl_lagbnd_grat_arp_desc", "Numero di ARP gratuiti da inviare dopo il failover" }
    , { "ResendIGMP", "Numero di nuovi invii IGMP in caso di failover" }
    , { "net_dl_lagbnd_igmp_rsnd_desc", "Numero di report di appartenenza IGMP da inviare dopo il failover" }
    , { "UnsolicitedIPv6Neighbours", "Annunci di IPv6 vicini non richiesti" }
    , { "net_dl_lagbnd_ipv4_advrts_desc", "Numero di annunci di IPv6 vicini da inviare dopo il failover" }
    , { "UseCarrier", "Metodo di rilevamento stato collegamento MIIMON" }
    , { "net_dl_lagbnd_lnkstat_dtct_desc", "Il metodo di rilevamento dello stato del collegamento MIIMON" }
    , { "DownDelay", "Ritardo disabilitazione slave (ms)" }
    , { "net_dl_lagbnd_slv_dly_time_desc", "Tempo di attesa in millisecondi prima della disabilitazione di uno slave" }
    , { "EM_SYS_STANDARD_TIME_MILLISEC", "Millisecondi" }
    , { "UpDelay", "Ritardo abilitazione slave (ms)" }
    , { "net_dl_lagbnd_slv_enab_dly_time_desc", "Il tempo di attesa in millisecondi prima dell\'abilitazione di uno slave" }
    , { "MIIMon", "Intervallo/frequenza di monitoraggio MII (ms)" }
    , { "net_dl_lagbnd_miimon_ival_desc", "Intervallo/frequenza di monitoraggio dell\'interfaccia MII (Media Independent Interface) in millisecondi" }
    , { "NetworkDataLinkBridgeConfig", "Configurazione bridge collegamenti dati rete" }
    , { "net_dl_brdg_desc", "La configurazione del bridge dei collegamenti dati di rete" }
    , { "net_dl_brdg_name_desc", "Il nome del collegamento dati del bridge, univoco nel contesto della destinazione" }
    , { "BrAddress", "Indirizzo bridge" }
    , { "net_dl_brdg_adrs_desc", "L\'indirizzo del bridge" }
    , { "BridgeId", "ID bridge" }
    , { "net_dl_brdg_id_desc", "L\'identificativo del bridge" }
    , { "BrRootId", "ID radice" }
    , { "net_dl_brdg_root_id_desc", "L\'identificativo radice del bridge" }
    , { "BrState", "Stato" }
    , { "net_dl_brdg_state_desc", "Stato del bridge" }
    , { "BrProtection", "Metodo di protezione" }
    , { "net_dl_brdg_prot_desc", "Il metodo di protezione del bridge: STP o TRILL" }
    , { "BrPriority", "Priorità STP" }
    , { "net_dl_brdg_stp_prio_desc", "Priorità del bridge (Spanning Tree)" }
    , { "BrMaxAge", "Durata massima STP" }
    , { "net_dl_brdg_stp_max_age_desc", "Durata massima del bridge (Spanning Tree)" }
    , { "BrHelloTime", "Tempo di ricezione STP" }
    , { "net_dl_brdg_stp_helo_time_desc", "Tempo di ricezione del bridge (Spanning Tree)" }
    , { "BrForwardDelay", "Ritardo di inoltro STP bridge" }
    , { "net_dl_brdg_stp_fwd_delay_desc", "Ritardo di inoltro del bridge (Spanning Tree)" }
    , { "BrForceProtocol", "Protocollo di forzatura STP" }
    , { "net_dl_brdg_stp_force_desc", "Protocollo di forzatura del bridge (Spanning Tree)" }
    , { "BrRootCost", "Costo radice STP" }
    , { "net_dl_brdg_stp_root_cost_desc", "Costo radice del bridge (Spanning Tree)" }
    , { "NetworkDataLinkBridgeMembers", "Membri bridge collegamenti dati rete" }
    , { "net_dl_brdg_mem_desc", "Appartenenza bridge" }
    , { "net_dl_brdg_mem_name_desc", "Il nome del collegamento dati del bridge, univoco nel contesto della destinazione" }
    , { "BridgeMemberName", "Nome membro bridge" }
    , { "net_dl_brdg_mem_brid_desc", "Il nome del membro bridge" }
    , { "BridgeMemberRootId", "ID radice" }
    , { "net_dl_brdg_mem_rootid_desc", "L\'identificativo radice del bridge" }
    , { "BridgeMemberPortId", "ID porta membro" }
    , { "net_dl_brdg_mem_portid_desc", "L\'identificativo della porta del membro bridge" }
    , { "BridgeMemberState", "Stato membro" }
    , { "net_dl_brdg_mem_state_desc", "Lo stato del membro bridge" }
    , { "BridgeMemberMsgAgeTimer", "Timer durata messaggio membro" }
    , { "net_dl_brdg_mem_msgage_timer_desc", "Il timer di durata dei messaggi del membro bridge" }
    , { "BridgeMemberPathCost", "Costo percorso membro" }
    , { "net_dl_brdg_mem_path_cost_desc", "Il costo percorso del membro bridge" }
    , { "BridgeMemberPriority", "Priorità membro" }
    , { "net_dl_brdg_mem_prio_desc", "La priorità del membro bridge" }
    , { "NetworkDataLinkPerformance", "Prestazioni collegamenti dati rete" }
    , { "net_dl_perf_desc", "Le prestazioni dei collegamenti dati della rete" }
    , { "net_dl_perf_name_desc", "Il nome del collegamento dati, univoco nel contesto della destinazione" }
    , { "DlInOctets", "Ottetti in entrata" }
    , { "net_dl_perf_inocts_desc", "Numero di ottetti in entrata" }
    , { "DllnPackets", "Pacchetti in entrata" }
    , { "net_dl_perf_inpkts_desc", "Numero di pacchetti in entrata" }
    , { "DlInDrops", "Eliminazioni in entrata" }
    , { "net_dl_perf_indrop_desc", "Numero di eliminazioni in entrata" }
    , { "DlInDropOctets", "Ottetti eliminati in entrata" }
    , { "net_dl_perf_indrop_oct_desc", "Il numero di ottetti eliminati in entrata" }
    , { "DlInBroadcasts", "Trasmissioni in entrata" }
    , { "net_dl_perf_inbcast_desc", "Il numero di trasmissioni in entrata" }
    , { "DlInBcastOctets", "Ottetti trasmessi in entrata" }
    , { "net_dl_perf_inbcast_oct_desc", "Il numero di ottetti trasmessi in entrata" }
    , { "DlInMcasts", "Multicast in entrata" }
    , { "net_dl_perf_inmcast_desc", "Il numero di Multicast in entrata" }
    , { "DlInMcastOctets", "Ottetti Multicast in entrata" }
    , { "net_dl_perf_inmcast_oct_desc", "Il numero di ottetti Multicast in entrata" }
    , { "DlInErrors", "Errori in entrata" }
    , { "net_dl_perf_inerrs_desc", "Numero di errori in entrata" }
    , { "DlOutOctets", "Ottetti in uscita" }
    , { "net_dl_perf_outocts_desc", "Numero di ottetti in uscita" }
    , { "DlOutPackets", "Pacchetti in uscita" }
    , { "net_dl_perf_outpkts_desc", "Numero di pacchetti in uscita" }
    , { "DlOutDrops", "Eliminazioni in uscita" }
    , { "net_dl_perf_outdrps_desc", "Numero di eliminazioni in uscita" }
    , { "DlOutDropOctets", "Ottetti eliminati in uscita" }
    , { "net_dl_perf_outdrps_oct_desc", "Numero di ottetti eliminati in uscita" }
    , { "DlOutBroadcasts", "Trasmissioni in uscita" }
    , { "net_dl_perf_outbcast_desc", "Numero di trasmissioni in uscita" }
    , { "DlOutBcastOctets", "Ottetti trasmessi in uscita" }
    , { "net_dl_perf_outbcast_oct_desc", "Numero di ottetti trasmessi in uscita" }
    , { "DlOutMcasts", "Multicast in uscita" }
    , { "net_dl_perf_outmcast_desc", "Numero di Multicast in uscita" }
    , { "DlOutMcastOctets", "Ottetti Multicast in uscita" }
    , { "net_dl_perf_outmcast_oct_desc", "Numero di ottetti Multicast in uscita" }
    , { "DlOutErrors", "Errori in uscita" }
    , { "net_dl_perf_outerrs_desc", "Numero di errori in uscita" }
    , { "DlCollisions", "Conflitti" }
    , { "net_dl_perf_cols_desc", "Numero di conflitti" }
    , { "DlState", "Stato collegamento dati" }
    , { "net_dl_perf_state_desc", "Lo stato del collegamento dati" }
    , { "net_dl_perf_status_desc", "Lo stato del collegamento dati" }
    , { "DlInOctetsRate", "Frequenza di ottetti in entrata" }
    , { "net_dl_perf_inoctrate_desc", "Frequenza di ottetti in entrata" }
    , { "DlOutOctetsRate", "Frequenza di ottetti in uscita" }
    , { "net_dl_perf_outoctrate_desc", "Frequenza di ottetti in uscita" }
    , { "NetworkDataLinkBandwidth", "Ampiezza di banda collegamenti dati rete" }
    , { "net_dl_bw_desc", "L\'ampiezza di banda dei collegamenti dati" }
    , { "net_dl_bw_name_desc", "Il nome del collegamento dati, univoco nel contesto della destinazione" }
    , { "FlowName", "Nome flusso collegamento dati" }
    , { "net_dl_bw_flowname_desc", "Il nome del flusso del collegamento dati" }
    , { "MaxBandwidth", "Ampiezza di banda massima collegamento dati in Kbps" }
    , { "net_dl_bw_flow_maxbw_desc", "L\'ampiezza di banda massima del collegamento dati in Kbps" }
    , { "EM_SYS_STANDARD_RATE_KBPS", "Kbps" }
    , { "BandwidthPriority", "Priorità ampiezza di banda relativa collegamento dati" }
    , { "net_dl_bw_prio_desc", "La priorità dell\'ampiezza di banda relativa del collegamento dati" }
    , { "DSField", "Campo servizio differenziato collegamento dati" }
    , { "net_dl_bw_ds_desc", "Il campo servizio differenziato del collegamento dati" }
    , { "DlBwLocalPort", "Servizio porta locale" }
    , { "net_dl_bw_localport_desc", "Il servizio specificato dalla porta locale" }
    , { "DlBwRemotePort", "Servizio porta remota" }
    , { "net_dl_bw_rmtport_desc", "Il servizio specificato dalla porta remota" }
    , { "DlBwLocalAddress", "Indirizzo locale flusso" }
    , { "net_dl_bw_loc_addr_desc", "L\'indirizzo locale associato al flusso" }
    , { "DlBwRemoteAddress", "Indirizzo remoto flusso" }
    , { "net_dl_bw_rmt_addr_desc", "L\'indirizzo remoto associato al flusso" }
    , { "DlBwTransport", "Protocollo di trasporto collegamento dati" }
    , { "net_dl_bw_transport_desc", "Il protocollo di trasporto associato al flusso dell\'ampiezza di banda" }
    , { "NetworkInterfaceTgtComp", "Interfacce di rete" }
    , { "net_ifc_tc_desc", "I componenti di destinazione delle interfacce di rete" }
    , { "InterfaceName", "Nome interfaccia" }
    , { "net_ifc_tc_name_desc", "Il nome utilizzato per identificare in modo univoco l\'interfaccia" }
    , { "IfFlags", "Flag interfaccia" }
    , { "net_ifc_tc_flags_desc", "I flag dell\'interfaccia" }
    , { "IfIPAddress", "Indirizzo IP" }
    , { "net_ifc_tc_ipaddr_desc", "L\'indirizzo IP dell\'interfaccia" }
    , { "IfSubnetMask", "Subnet mask" }
    , { "net_ifc_tc_ipmask_desc", "La subnet mask dell\'interfaccia" }
    , { "IfIsDHCP", "Configurato tramite DHCP" }
    , { "net_ifc_tc_isdhcp_desc", "Indica se l\'indirizzo IP dell\'interfaccia è stato configurato tramite il protocollo DHCP" }
    , { "IfIsIPMPLink", "Gruppo IPMP" }
    , { "net_ifc_tc_isipmp_desc", "Indica se l\'interfaccia è un gruppo IPMP" }
    , { "IfZoneName", "Contenitore associato" }
    , { "net_ifc_tc_zone_desc", "Il nome della zona alla quale è stata assegnata l\'interfaccia (solo per Solaris)" }
    , { "IfState", "Stato interfaccia" }
    , { "net_ifc_tc_state_desc", "Lo stato dell\'interfaccia" }
    , { "IfIsFailover", "Failover" }
    , { "net_ifc_tc_fover_desc", "Indica un\'interfaccia di failover" }
    , { "IfIsStandby", "È Standby" }
    , { "net_ifc_tc_stdby_desc", "Indica un\'interfaccia standby" }
    , { "IfIsDeprecated", "Non più valido" }
    , { "net_ifc_tc_deprecated_desc", "Indica un\'interfaccia non più valida" }
    , { "IfLogicalInterfaceID", "ID interfaccia logica" }
    , { "net_ifc_tc_log_ifc_desc", "L\'identificativo di interfaccia logica (nullo per le interfacce fisiche)" }
    , { "IfOver", "Associato a interfaccia reale" }
    , { "net_ifc_tc_over_ifc_desc", "Se si tratta di un\'interfaccia logica, il nome dell\'interfaccia fisica di ancoraggio" }
    , { "IfIPMPGroup", "Nome gruppo IPMP" }
    , { "net_ifc_tc_ipmp_desc", "Il nome del gruppo IPMP al quale appartiene l\'interfaccia" }
    , { "IfPersistAcrossReboot", "Configurazione persistente al riavvio" }
    , { "net_ifc_tc_persist_desc", "Indica se la configurazione dell\'interfaccia persiste tra un riavvio e l\'altro" }
    , { "NetworkInterfaceIPv6AddrsConfig", "Indirizzi IPv6 interfacce di rete" }
    , { "net_ifc_ipv6_desc", "Configurazione degli indirizzi IPv6 delle interfacce di rete" }
    , { "I6InterfaceName", "Nome interfaccia" }
    , { "net_ifc_ipv6_name_desc", "Il nome dell\'interfaccia (esempi: net0, e1000g0)" }
    , { "I6Flags", "Flag interfaccia" }
    , { "net_ifc_ipv6_flags_desc", "I flag associati all\'interfaccia" }
    , { "I6IPAddress", "Indirizzo IP" }
    , { "net_ifc_ipv6_addrs_desc", "L\'indirizzo IPv6 associato all\'interfaccia" }
    , { "EM_SYS_STANDARD_IPV6_NA", "N/A" }
    , { "I6Scope", "Ambito indirizzo" }
    , { "net_ifc_ipv6_scope_desc", "L\'ambito IPv6 associato all\'indirizzo" }
    , { "NetworkInterfaceMPDataAddrsConfig", "Indirizzi dati multipathing interfacce di rete" }
    , { "net_ifc_mp_desc", "La configurazione multipathing delle interfacce" }
    , { "IPMPGroupName", "Nome gruppo" }
    , { "net_ifc_mp_name_desc", "Il nome del gruppo IPMP, ad esempio sc_grp0" }
    , { "IPMPInterfaceName", "Nome interfaccia" }
    , { "net_ifc_mp_ifcname_desc", "Il nome dell\'interfaccia membro del gruppo IPMP" }
    , { "IPMPIPAddress", "Indirizzo IP" }
    , { "net_ifc_mp_ipaddr_desc", "L\'indirizzo IP associato all\'interfaccia" }
    , { "NetworkInterfaceBandwidth", "Ampiezza di banda interfacce di rete" }
    , { "net_ifc_bw_desc", "L\'ampiezza di banda delle interfacce di rete" }
    , { "IfcBwInterfaceName", "Nome interfaccia" }
    , { "net_ifc_bw_name_desc", "Il nome utilizzato per identificare in modo univoco l\'interfaccia" }
    , { "IfcBwSpeed", "Ampiezza di banda (Kbps)" }
    , { "net_ifc_bw_speed_desc", "La velocità dell\'interfaccia (Kbps)" }
    , { "IfcBwInputAverage", "Media input 10 minuti" }
    , { "net_ifc_bw_inavg_desc", "L\'input medio della rete in KB al secondo negli ultimi 10 minuti" }
    , { "IfcBwOutputAverage", "Media output 10 minuti" }
    , { "net_ifc_bw_outavg_desc", "L\'output medio della rete in KB al secondo negli ultimi 10 minuti" }
    , { "IfcBwIOAverage", "Media input/output 10 minuti" }
    , { "net_ifc_bw_avg_desc", "Media (sia per l\'input che per l\'output della rete) in KB al secondo calcolata negli ultimi 10 minuti" }
    , { "IfcBwIOAveragePercentage", "Media attività percentuale 10 minuti" }
    , { "net_ifc_bw_avg_pct_desc", "Percentuale media dell\'ampiezza di banda di I/O della rete negli ultimi 10 minuti" }
    , { "EM_SYS_STANDARD_PERCENT_PERCENT", "Percentuale" }
    , { "IfcBwIoErrorPercentage", "Percentuale errori di input/output" }
    , { "net_ifc_bw_err_pct_desc", "Percentuale degli errori di input/output dell\'interfaccia" }
    , { "IfcBwInputErrorPercentage", "Percentuale errori di input" }
    , { "net_ifc_bw_inerr_pct_desc", "Percentuale degli errori di input dell\'interfaccia" }
    , { "IfcBwOutputErrorPercentage", "Percentuali errori di output" }
    , { "net_ifc_bw_outerr_pct_desc", "Percentuale degli errori di output dell\'interfaccia" }
    , { "CollisionsPercentage", "Percentuale di conflitti" }
    , { "net_ifc_bw_coll_pct_desc", "Percentuale di conflitti dell\'interfaccia" }
    , { "NetworkInterfacePerformance", "Prestazioni interfacce di rete" }
    , { "net_ifc_perf_desc", "Prestazioni delle interfacce di rete" }
    , { "IfcInterfaceName", "Nome interfaccia" }
    , { "net_ifc_perf_name_desc", "Il nome dell\'interfaccia, univoco nel contesto della destinazione" }
    , { "IfcInOctets", "Ottetti in entrata" }
    , { "net_ifc_perf_inocts_desc", "Numero di ottetti in entrata" }
    , { "IfcInPackets", "Pacchetti in entrata" }
    , { "net_ifc_perf_inpkts_desc", "Numero di pacchetti in entrata" }
    , { "IfcInErrors", "Errori in entrata" }
    , { "net_ifc_perf_inerrs_desc", "Numero di errori in entrata" }
    , { "IfcInDrops", "Eliminazioni in entrata" }
    , { "net_ifc_perf_indrop_desc", "Numero di eliminazioni in entrata" }
    , { "IfcInOverruns", "Sovraccarichi in entrata" }
    , { "net_ifc_perf_inover_desc", "Numero di sovraccarichi in entrata" }
    , { "IfcInFrame", "Errori frame" }
    , { "net_ifc_perf_inframe_desc", "Numero di errori di frame in entrata" }
    , { "IfcOutOctets", "Ottetti in uscita" }
    , { "net_ifc_perf_outocts_desc", "Numero di ottetti in uscita" }
    , { "IfcOutPackets", "Pacchetti in uscita" }
    , { "net_ifc_perf_outpkts_desc", "Numero di pacchetti in uscita" }
    , { "IfcOutErrors", "Errori in uscita" }
    , { "net_ifc_perf_outerrs_desc", "Numero di errori in uscita" }
    , { "IfcOutDrops", "Eliminazioni in uscita" }
    , { "net_ifc_perf_outdrop_desc", "Numero di eliminazioni in uscita" }
    , { "IfcOutOverruns", "Sovraccarichi in uscita" }
    , { "IfcOutCarrier", "Errori vettore in uscita" }
    , { "net_ifc_perf_outcarr_desc", "Numero di errori vettore in uscita" }
    , { "IfcCollisions", "Conflitti" }
    , { "net_ifc_perf_colls_desc", "Numero di conflitti" }
    , { "IfcState", "Stato" }
    , { "net_ifc_perf_state_desc", "Lo stato dell\'interfaccia(UNKNOWN, OK, FAULTED, DEGRADED e così via)" }
    , { "IfcStatus", "Stato" }
    , { "net_ifc_perf_status_desc", "Lo stato dell\'interfaccia(UP, DOWN, STARTING, STOPPING, MAINTENANCE e così via)" }
    , { "ifc_up", "Stato interfaccia: UP" }
    , { "ifc_up_desc", "L\'interfaccia è passata allo stato UP" }
    , { "IfcInOctetsRate", "Frequenza di ottetti in entrata" }
    , { "net_ifc_perf_inocts_rate_desc", "Frequenza di ottetti in entrata" }
    , { "IfcOutOctetsRate", "Frequenza di ottetti in uscita" }
    , { "net_ifc_perf_outocts_rate_desc", "Frequenza di ottetti in uscita" }
    , { "network_arp_cache", "Cache ARP interfacce di rete" }
    , { "arp_cache_desc", "Cache ARP" }
    , { "arp_cache_interface_name", "Nome interfaccia" }
    , { "arp_cache_ifc_name_desc", "Il nome interfaccia associato alla voce" }
    , { "arp_cache_ip_address", "Indirizzo IP" }
    , { "arp_cache_ip_addr_desc", "L\'indirizzo IP associato alla voce" }
    , { "arp_cache_physical_address", "Indirizzo fisico" }
    , { "arp_cache_phys_addr_desc", "L\'indirizzo fisico associato alla voce" }
    , { "arp_cache_flags", "Flag" }
    , { "arp_cache_flags_desc", "I flag associati alla voce" }
    , { "ArpCheck", "Controlla ARP per IP" }
    , { "arp_check_desc", "Controllo del protocollo ARP in tempo reale" }
    , { "IpAddress", "Indirizzo IP" }
    , { "arp_check_ip_addr_desc", "Indirizzo IP" }
    , { "PhysAddr", "Indirizzo fisico" }
    , { "arp_check_phys_addr_desc", "Indirizzo fisico" }
    , { "Interface", "Nome interfaccia" }
    , { "arp_check_ifc_name_desc", "Il nome dell\'interfaccia" }
    , { "MediaType", "Tipo di supporto" }
    , { "arp_check_media_desc", "Il tipo di supporto" }
    , { "Flags", "Flag ARP" }
    , { "arp_check_flags_desc", "I flag delle voci ARP" }
    , { "network_ports_target_component", "Porte di rete" }
    , { "net_port_tc_desc", "I componenti di destinazione delle porte di rete" }
    , { "port_id", "Nome" }
    , { "net_port_tc_portid_desc", "L\'identità della porta. Univoca nella destinazione, sia essa uno switch o un host." }
    , { "EM_SYS_STANDARD_PORT_NA", "N/A" }
    , { "network_port_address", "Indirizzo" }
    , { "net_port_tc_physaddr_desc", "L\'indirizzo della porta (indirizzo MAC per Ethernet, GUID per InfiniBand)" }
    , { "port_phys_addr", "Indirizzo porta" }
    , { "net_port_tc_port_physaddr_desc", "L\'indirizzo fisico della porta" }
    , { "network_port_number", "Numero/ID porta" }
    , { "net_port_ext_portno_desc", "Il numero della porta" }
    , { "peer_phys_addr", "Indirizzo peer" }
    , { "net_port_tc_peer_physaddr_desc", "L\'indirizzo fisico della porta peer" }
    , { "peer_port_addr", "Indirizzo porta peer" }
    , { "net_port_tc_peer_addr_desc", "L\'indirizzo della porta peer" }
    , { "peer_port_number", "Numero porta peer" }
    , { "net_port_tc_peer_portno_desc", "Il numero della porta peer" }
    , { "peer_port_type", "Tipo di porta peer" }
    , { "net_port_tc_lnk_recv_desc", "Tipo di porta peer" }
    , { "port_description", "Descrizione della porta" }
    , { "net_port_tc_desc_desc", "La descrizione della porta" }
    , { "device_path", "Percorso dispositivo" }
    , { "net_port_tc_dev_path_desc", "Il percorso dispositivo della porta" }
    , { "device_id", "ID dispositivo" }
    , { "net_port_tc_devid_desc", "L\'ID dispositivo della porta" }
    , { "port_location", "Posizione" }
    , { "net_port_tc_location_desc", "La posizione della porta" }
    , { "port_media", "Tipo di supporto" }
    , { "net_port_tc_media_desc", "Il tipo di supporto della porta" }
    , { "port_type", "Tipo di porta" }
    , { "net_port_tc_type_desc", "Il tipo di porta" }
    , { "is_management", "Porta di gestione?" }
    , { "net_port_tc_is_mgmt_desc", "Indica se si tratta di una porta di gestione" }
    , { "controller_id", "ID dispositivo contenente" }
    , { "net_port_tc_ctlr_id_desc", "L\'ID del controller delle porte" }
    , { "port_role", "Ruolo (fisico/logico)" }
    , { "net_port_tc_role", "Il ruolo della porta" }
    , { "serial_number", "Numero di serie" }
    , { "net_port_tc_serial_desc", "Numero di serie della porta" }
    , { "extended_network_port_group", "Informazioni estese porte di rete" }
    , { "net_port_ext_desc", "Informazioni estese sulle porte" }
    , { "net_port_ext_portid_desc", "L\'identificativo della porta. Univoco nella destinazione, sia essa uno switch o un host." }
    , { "network_port_version", "Versione porta" }
    , { "net_port_ext_version_desc", "La versione della porta" }
    , { "network_port_local_ip_address", "Indirizzo IP locale" }
    , { "net_port_ext_lcl_ipaddr_desc", "L\'indirizzo IP associato alla porta locale" }
    , { "network_port_local_subnetmask", "Subnet mask locale" }
    , { "net_port_ext_lcl_mask_desc", "La subnet mask associata alla porta locale" }
    , { "network_port_remote_ip_address", "Indirizzo IP remoto" }
    , { "net_port_ext_rmt_ipaddr_desc", "L\'indirizzo IP associato alla porta remota" }
    , { "network_port_peer_port_number", "Numero porta peer" }
    , { "net_port_ext_peer_portno_desc", "Il numero di porta del peer connesso" }
    , { "network_port_local_dns", "DNS locale" }
    , { "net_port_ext_lcl_dns_desc", "Il nome DNS dell\'asset associato alla porta locale" }
    , { "network_port_remote_dns", "DNS remoto" }
    , { "net_port_ext_rmt_dns_desc", "Il nome DNS dell\'asset associato alla porta remota" }
    , { "connector_type", "Tipo di connettore" }
    , { "net_port_ext_conn_type_desc", "Il tipo di connettore della porta" }
    , { "connector_id", "ID connettore" }
    , { "net_port_ext_conn_id_desc", "L\'identificativo del connettore della porta" }
    , { "connector_pos", "Posizione connettore" }
    , { "net_port_ext_conn_pos_desc", "La posizione del connettore della porta" }
    , { "connector_desc", "Descrizione connettore" }
    , { "net_port_ext_conn_desc", "La descrizione del connettore della porta" }
    , { "network_port_performance", "Prestazioni porte di rete" }
    , { "net_port_prf_desc", "Prestazioni delle porte di rete" }
    , { "net_port_prf_portid_desc", "L\'identificativo della porta (univoco nella destinazione, sia essa uno switch o un host)" }
    , { "network_port_in_discard", "Pacchetti eliminati" }
    , { "net_port_prf_disc_desc", "Il numero di pacchetti eliminati." }
    , { "network_port_in_errors", "Errori in entrata" }
    , { "net_port_prf_inerrs_desc", "Numero di errori in entrata" }
    , { "network_port_in_octets", "Ottetti in entrata" }
    , { "net_port_prf_inocts_desc", "Numero di ottetti in entrata" }
    , { "network_port_in_nucast", "Pacchetti Multicast in entrata" }
    , { "net_port_prf_in_nucast_desc", "Numero di pacchetti non Unicast in entrata" }
    , { "network_port_in_ucast", "Pacchetti Unicast in entrata" }
    , { "net_port_prf_in_ucast_desc", "Numero di pacchetti Unicast in entrata" }
    , { "network_port_in_unknow_proto", "Errori protocollo sconosciuto in entrata" }
    , { "net_port_prf_in_unknown_desc", "Il numero di errori di protocollo sconosciuto in entrata" }
    , { "network_port_in_octet_rate", "Frequenza di ottetti in entrata" }
    , { "net_port_prf_in_rate_desc", "Frequenza totale di ottetti in entrata" }
    , { "network_port_out_discard", "Eliminazioni in uscita" }
    , { "net_port_prf_out_disc_desc", "Numero di eliminazioni in uscita" }
    , { "network_port_out_error", "Errori in uscita" }
    , { "net_port_prf_outerrs_desc", "Numero di errori in uscita" }
    , { "network_port_out_octets", "Ottetti in uscita" }
    , { "net_port_prf_outocts_desc", "Numero di ottetti in uscita" }
    , { "network_port_out_nucast_packets", "Pacchetti Multicast in uscita" }
    , { "net_port_prf_out_nucast_desc", "Il numero di pacchetti non Unicast in uscita" }
    , { "network_port_out_ucast_packets", "Pacchetti Unicast in uscita" }
    , { "net_port_prf_out_ucast_desc", "Il numero di pacchetti Unicast in uscita" }
    , { "network_port_out_octets_rate", "Frequenza di ottetti in uscita" }
    , { "net_port_prf_out_rate_desc", "Frequenza totale di ottetti in uscita" }
    , { "network_port_total_octets", "Frequenza totale di ottetti" }
    , { "net_port_prf_tot_rate_desc", "La frequenza totale di ottetti (in entrata, in uscita)" }
    , { "network_port_oper_status", "Stato operazione" }
    , { "net_port_prf_opstat_desc", "Lo stato operativo della porta (UNKNOWN, UP, DOWN, TESTING, UNCONNECTED e così via)" }
    , { "port_status_down", "La porta è inattiva" }
    , { "port_status_down_desc", "Lo stato della porta è diventato inattivo" }
    , { "administrative_state", "Stato amministrativo" }
    , { "net_port_prf_adm_state_desc", "La stato amministrativo (UP, DOWN, TESTING e così via)" }
    , { "network_port_speed", "Velocità porta" }
    , { "net_port_prf_spd_desc", "Velocità effettiva della porta" }
    , { "network_port_speed_units", "Unità di velocità" }
    , { "net_port_prf_spd_unit_desc", "L\'unità di velocità della porta: B/s, KB/s, MB/s, GB/s, TB/s e così via" }
    , { "network_port_mtu", "MTU" }
    , { "net_port_prf_mtu_desc", "MTU fisica effettiva" }
    , { "network_port_mode", "Modalità duplex" }
    , { "net_port_prf_mode_desc", "La modalità effettiva della porta: Full o Half" }
    , { "network_port_partition_keys", "Chiavi di partizionamento" }
    , { "net_port_prf_pkeys_desc", "La lista delle chiavi di partizionamento alle quali appartiene la porta" }
    , { "network_port_vlan_ids", "ID vLAN" }
    , { "net_port_prf_vids_desc", "La lista degli ID vLAN ai quali appartiene la porta" }
    , { "Aggregate_Switch_Port_Statistics", "Statistiche porte switch" }
    , { "sw_port_stats_desc", "Statistiche aggregate delle porte switch" }
    , { "RcvErrorRate", "Percentuale di errori in entrata" }
    , { "sw_port_stats_inerr_rate_desc", "Percentuale di errori in entrata" }
    , { "EM_SYS_STANDARD_RATE_SEC", "Secondi" }
    , { "RcvThroughput", "Throughput in entrata" }
    , { "sw_port_stats_inthput_desc", "Throughput in entrata aggregato" }
    , { "TotalRcvErrors", "Errori in entrata" }
    , { "sw_port_stats_inerrs_desc", "Numero totale di errori in entrata" }
    , { "TotalRcvOctets", "Ottetti in entrata" }
    , { "sw_port_stats_inocts_desc", "Numero totale di ottetti in entrata" }
    , { "TotalXmitErrors", "Errori in uscita" }
    , { "sw_port_stats_outerrs_desc", "Numero totale di errori in uscita" }
    , { "TotalXmitOctets", "Ottetti in uscita" }
    , { "sw_port_stats_outocts_desc", "Numero totale di ottetti in uscita" }
    , { "XmitErrorRate", "Percentuale di errori in uscita" }
    , { "sw_port_stats_outrate_desc", "Percentuale di errori in uscita" }
    , { "XmitThroughput", "Throughput in uscita" }
    , { "sw_port_stats_out_tput_desc", "Throughput aggregato in uscita" }
    , { "ibswitch_port_config_monitor", "Monitoraggio configurazione porta switch" }
    , { "ibswitch_port_cfg_mon", "Monitoraggio configurazione porta switch" }
    , { "net_port_peer_addr_desc", "L\'indirizzo della porta peer" }
    , { "net_port_peer_portno_desc", "Il numero della porta peer" }
    , { "net_port_peer_type_desc", "Tipo di porta peer" }
    , { "peer_ip_addr", "Indirizzo IP peer" }
    , { "net_port_peer_ip_addr_desc", "L\'indirizzo IP del peer" }
    , { "peer_dns_name", "Nome DNS peer" }
    , { "net_port_peer_dns_name_desc", "Il nome DNS del peer" }
    , { "port_disc_from", "Tipo entità connessa in precedenza" }
    , { "net_disc_from_desc", "Tipo dell\'entità alla quale era connessa questa porta disconnessa" }
    , { "eth_ports", "Statistiche porte Ethernet" }
    , { "eth_port_stats_desc", "Statistiche porte Ethernet dello switch" }
    , { "bandwidth", "Ampiezza di banda (MB/s)" }
    , { "eth_port_bwidth", "Ampiezza di banda (MB/s)" }
    , { "admin_status", "Stato amministrativo" }
    , { "eth_port_adm_stat", "Lo stato amministrativo" }
    , { "oper_status", "Stato operazione" }
    , { "eth_port_oper_stat", "Lo stato operativo" }
    , { "eth_port_status_error", "Stato porta Eth." }
    , { "eth_port_stat_err_desc", "Stato porta Eth." }
    , { "recd_rate", "Traffico in entrata (Kb/s)" }
    , { "recd_rate_desc", "Traffico in entrata (KB/s)" }
    , { "gbps_percent_bandwidth_usedInc", "Ampiezza di banda utilizzata in entrata (%)" }
    , { "bw_used_in_desc", "Ampiezza di banda utilizzata in entrata (%)" }
    , { "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "Percentuale" }
    , { "sent_rate", "Traffico in uscita (Kb/s)" }
    , { "sent_rate_desc", "Traffico in uscita (Kb/s)" }
    , { "gbps_percent_bandwidth_usedOut", "Ampiezza di banda utilizzata in uscita (%)" }
    , { "bw_used_out_desc", "Ampiezza di banda utilizzata in uscita (%)" }
    , { "percent_discards_in", "Eliminazioni in entrata (%)" }
    , { "percent_discards_out", "Eliminazioni in uscita (%)" }
    , { "percent_errors_in", "Errori in entrata (%)" }
    , { "percent_errors_out", "Errori in uscita (%)" }
    , { "SwitchConfig", "Configurazione switch" }
    , { "sw_cfg_desc", "Configurazione dello switch di rete" }
    , { "SwitchId", "ID switch" }
    , { "sw_cfg_swid_desc", "Identificativo univoco per l\'istanza dello switch di rete" }
    , { "Manufacturer", "Produttore" }
    , { "sw_cfg_manuf_desc", "Il produttore dello switch di rete" }
    , { "Model", "Modello" }
    , { "sw_cfg_model_desc", "Il modello dello switch di rete" }
    , { "SerialNumber", "Numero di serie" }
    , { "sw_cfg_serial_desc", "Il numero di serie dello switch di rete" }
    , { "MgmtIPAddress", "Indirizzo IP gestione" }
    , { "sw_cfg_ipaddr_desc", "L\'indirizzo IP di gestione dello switch di rete" }
    , { "MACAddress", "Indirizzo MAC" }
    , { "sw_cfg_macaddr_desc", "L\'indirizzo MAC dello switch di rete dell\'interfaccia di gestione" }
    , { "PartNumber", "Numero parte" }
    , { "sw_cfg_partno_desc", "Il numero parte associato allo switch di rete" }
    , { "Version", "Versione" }
    , { "sw_cfg_version_desc", "La versione dello switch di rete" }
    , { "Architecture", "Architettura switch" }
    , { "sw_cfg_arch_desc", "L\'architettura (ETHERNET, INFINIBAND e così via) dello switch di rete" }
    , { "IsGatewaySwitch", "Switch gateway" }
    , { "sw_cfg_is_gw_desc", "Indica se lo switch di rete è uno switch gateway" }
    , { "isSensorNotifEnabled", "Notifica sensore hardware abilitata" }
    , { "sw_cfg_is_sn_enabled_desc", "Indica se lo switch di rete è abilitato per le notifiche dei sensori" }
    , { "MachineHardwareClass", "Classe hardware computer" }
    , { "sw_cfg_mach_hw_cls_desc", "La classe hardware di computer dello switch di rete" }
    , { "ProductName", "Nome prodotto" }
    , { "sw_cfg_prod_name_desc", "Il nome prodotto dello switch di rete assegnato dal fornitore" }
    , { "ProductURN", "URN prodotto" }
    , { "sw_cfg_prod_urn_desc", "L\'URN prodotto dello switch di rete assegnato dal fornitore" }
    , { "IsFirmwareUpdateEnabled", "Aggiornamento firmware abilitato" }
    , { "sw_cfg_is_fw_enabled_desc", "Indica se lo switch di rete è abilitato per l\'aggiornamento del firmware" }
    , { "NumNetworkDevices", "Numero di dispositivi di rete" }
    , { "sw_cfg_non_netdev_desc", "Il numero di dispositivi di rete nello switch di rete" }
    , { "MaxNumNetworkDeviceSlots", "Numero massimo di slot per dispositivi di rete" }
    , { "sw_cfg_non_netdev_slots_desc", "Il numero di slot per dispositivi di rete nello switch di rete" }
    , { "MaxNumRealPorts", "Numero massimo di porte reali" }
    , { "sw_cfg_max_no_real_port_desc", "Il numero massimo di porte reali supportato dallo switch di rete" }
    , { "MaxNumVirtualPorts", "Numero massimo di porte virtuali" }
    , { "sw_cfg_max_no_virt_port_desc", "Il numero massimo di porte virtuali supportato dallo switch di rete" }
    , { "VirtSwitchType", "Tipo di switch virtuale" }
    , { "sw_cfg_virt_sw_type_desc", "Il tipo di switch virtuale associato (nullo se non si tratta di uno switch virtuale)" }
    , { "VirtSwitchContainer", "Contenitore switch virtuale" }
    , { "sw_cfg_virt_sw_cont_desc", "Il contenitore dello switch virtuale associato (nullo se non si tratta di uno switch virtuale)" }
    , { "SwitchConsoleConfig", "Configurazione console switch" }
    , { "sw_cons_cfg_desc", "La configurazione della console dello switch" }
    , { "ConsoleURL", "URL console" }
    , { "sw_cons_cfg_url_desc", "L\'URL della console" }
    , { "SwitchLocationConfig", "Configurazione posizione switch" }
    , { "sw_loc_cfg_desc", "La posizione dello switch" }
    , { "Location", "Posizione" }
    , { "sw_loc_loc_desc", "La posizione" }
    , { "ChassisPosition", "Posizione chassis" }
    , { "sw_loc_chs_desc", "La posizione dello chassis" }
    , { "RackXPosition", "Posizione X rack" }
    , { "sw_loc_x_desc", "La posizione della coordinata X" }
    , { "RackYPosition", "Posizione Y rack" }
    , { "sw_loc_y_desc", "La posizione della coordinata Y" }
    , { "RackZPosition", "Posizione Z rack" }
    , { "sw_loc_z_desc", "La posizione della coordinata Z" }
    , { "SwitchStatus", "Stato di base switch" }
    , { "sw_status_desc", "Lo stato aggregato dello switch" }
    , { "Status", "Stato" }
    , { "sw_status_status_desc", "Lo stato dello switch" }
    , { "IsPoweredOn", "Acceso" }
    , { "sw_status_powered_desc", "Indica se lo switch è acceso" }
    , { "BootedOn", "Avviato" }
    , { "sw_status_booted_desc", "Indica quando è stato avviato lo switch" }
    , { "IsLocatorLightOn", "Luce locator accesa" }
    , { "sw_status_llight_desc", "Indica se la luce del locator è accesa" }
    , { "power_supply", "Stato alimentatore" }
    , { "ps_desc", "Lo stato dell\'alimentatore" }
    , { "ps_name", "Nome alimentatore" }
    , { "ps_name_desc", "Identificativo univoco per l\'alimentatore" }
    , { "ps_status", "Stato alimentatore" }
    , { "ps_status_desc", "Lo stato dell\'alimentatore" }
    , { "ps_value", "Valore sensore alimentatore" }
    , { "ps_state_desc", "Il valore del sensore dell\'alimentatore" }
    , { "ps_unit", "Unità valore sensore" }
    , { "ps_units_desc", "Le unità per il valore del sensore dell\'alimentatore" }
    , { "FabricInfo", "Informazioni di base fabric" }
    , { "fabric_name", "Nome fabric" }
    , { "fabric_desc", "Descrizione fabric" }
    , { "fabric_type", "Tipo di fabric" }
    , { "fabric_topology", "Topologia fabric" }
    , { "FabricElement", "Elementi fabric" }
    , { "fabric_elem_name", "Nome" }
    , { "fabric_elem_index", "Indice" }
    , { "fabric_elem_type", "Tipo" }
    , { "fabric_elem_id", "Identificativo elemento nel fabric" }
    , { "fabric_elem_desc", "Descrizione del membro fabric" }
    , { "fabric_elem_ip_address", "Indirizzo IP" }
    , { "EM_SYS_STANDARD_IPV4_NA", "N/A" }
    , { "fabric_elem_num_ext_ports", "Numero di porte esterne" }
    , { "fabric_elem_presence", "Presenza elemento" }
    , { "fabric_elem_expected", "Previsto" }
    , { "fabric_elem_oper_status", "Stato operazione" }
    , { "fabric_elem_unknown_role", "Ruolo sconosciuto" }
    , { "fabric_elem_leaf_switch", "Switch foglia" }
    , { "fabric_elem_spine_switch", "Switch modulare" }
    , { "fabric_elem_sm_active", "Subnet Manager attivo" }
    , { "fabric_elem_sm_stby", "Subnet Manager in standby" }
    , { "fabric_elem_gateway", "Gateway" }
    , { "fabric_elem_host", "Host" }
    , { "fabric_elem_rack_position_x", "Posizione X rack" }
    , { "fabric_elem_rack_position_y", "Posizione Y rack" }
    , { "fabric_elem_rack_position_z", "Posizione Z rack" }
    , { "fabric_elem_chassis_mgr_addr", "Indirizzo Chassis Manager" }
    , { "fabric_elem_chassis_pos", "Posizione chassis" }
    , { "FabricExtElement", "Elementi non Switch fabric" }
    , { "fabric_ext_elem_name", "Nome fabric" }
    , { "fabric_ext_elem_index", "Indice fabric" }
    , { "fabric_ext_elem_id", "Identificativo fabric" }
    , { "fabric_ext_elem_descr", "Descrizione fabric" }
    , { "fabric_ext_elem_phys_address", "Indirizzo fisico" }
    , { "FabricMgmtGateway", "Elementi gateway fabric" }
    , { "fabric_gw_elem_name", "Nome elemento gateway fabric" }
    , { "fabric_gw_index", "Indice elemento gateway fabric" }
    , { "fabric_gw_id", "Identificativo elemento gateway fabric" }
    , { "fabric_gw_elem_id", "Identificativo elemento fabric" }
    , { "gw_type", "Tipo elemento gateway fabric" }
    , { "FabricLink", "Collegamenti fabric" }
    , { "fabric_link_name", "Nome collegamento" }
    , { "fabric_link_index", "Indice collegamento" }
    , { "fabric_link_descr", "Descrizione collegamento" }
    , { "fabric_link_id", "Identificativo collegamento" }
    , { "fabric_link_present", "Collegamento presente" }
    , { "fabric_link_oper_status", "Stato operativo collegamento" }
    , { "fabric_link_type", "Tipo di collegamento" }
    , { "fabric_link_net_type", "Tipo di rete collegamento" }
    , { "fabric_link_end_1_type", "Tipo di fine collegamento 1" }
    , { "fabric_link_end_1_elem_id", "Identificativo elemento fine collegamento 1" }
    , { "fabric_link_end_1_port", "Porta fine collegamento 1" }
    , { "fabric_link_end_1_address", "Indirizzo fine collegamento 1" }
    , { "fabric_link_end_2_type", "Tipo di fine collegamento 2" }
    , { "fabric_link_end_2_elem_id", "Identificativo elemento fine collegamento 2" }
    , { "fabric_link_end_2_port", "Porta fine collegamento 2" }
    , { "fabric_link_end_2_address", "Indirizzo fine collegamento 2" }
    , { "FabricPort", "Porte logiche fabric" }
    , { "fabric_port_name", "Nome porta" }
    , { "fabric_port_id", "ID porta" }
    , { "fabric_port_index", "Indice porta" }
    , { "fabric_port_oper_status", "Stato operativo porta" }
    , { "fabric_port_local_address", "Indirizzo locale porta" }
    , { "fabric_port_remote_address", "Indirizzo remoto porta" }
    , { "fabric_port_conn_id", "ID connessione porta" }
    , { "fabric_port_conn_pos", "Posizione connessione porta" }
    , { "EthernetSwitchPortFabricTagBinding", "Associazioni VLAN porte switch" }
    , { "sw_eth_port_fabtags_desc", "Associazioni VLAN delle porte switch" }
    , { "EthSwPortId", "ID porta" }
    , { "sw_eth_port_fabtags_portid_desc", "Identità della porta associata all\'ID vLAN" }
    , { "EthSwVlanId", "ID vLAN" }
    , { "sw_eth_port_fabtags_vlanid_desc", "ID vLAN" }
    , { "EthSwForbidden", "Porta vietata da vLAN" }
    , { "sw_eth_port_fabtags_forbid_desc", "Indica se la presenza della porta nella vLAN è vietata" }
    , { "EthSwTrunkOrAccess", "Accesso/tronco" }
    , { "sw_eth_port_fabtags_trunk_acc_desc", "Indica se la porta è del tipo tronco o accesso" }
    , { "EthSwVlanStatus", "Stato vLAN" }
    , { "sw_eth_port_fabtags_status_desc", "Lo stato della vLAN" }
    , { "EthSwVlanType", "Tipo di vLAN" }
    , { "sw_eth_port_fabtags_type_desc", "Il tipo della vLAN" }
    , { "ethernet_switch_PVID_binding", "Associazioni porta switch-VID" }
    , { "sw_pvid_binding_desc", "Associazioni tra porta e ID vLAN" }
    , { "PortId", "ID porta" }
    , { "sw_pvid_portid_desc", "Identità della porta associata all\'ID vLAN" }
    , { "VlanId", "ID vLAN" }
    , { "sw_pvid_vlanid_desc", "ID vLAN" }
    , { "SnmpConfig", "Configurazione SNMP" }
    , { "snmp_config", "La configurazione SNMP" }
    , { "AgentUri", "URI agente" }
    , { "snmp_agent_uri", "L\'URI agente" }
    , { "AgentIP", "IP agente" }
    , { "snmp_agent_ip", "L\'indirizzo IP agente" }
    , { "SnmpEnabled", "Abilitato per SNMP" }
    , { "snmp_enabled", "Indica se è abilitato per SNMP" }
    , { "SnmpTrapEnabled", "Interrupt SNMP abilitati" }
    , { "snmp_traps_enabled", "Indica se gli interrupt SNMP sono abilitati" }
    , { "SwitchIBPortMapConfig", "Mappa porte InfiniBand switch" }
    , { "sw_ib_port_map_desc", "Mapping tra gli ID porta e gli indici ID oggetto SNMP per le porte" }
    , { "sw_ib_port_port_id_desc", "Identificativo di porta univoco (univoco nella destinazione)" }
    , { "network_port_oid_index", "Indice OID porta" }
    , { "sw_ib_port_oid_idx_desc", "L\'indice ID oggetto SNMP della porta" }
    , { "SwitchETHPortMapConfig", "Mappa porte Ethernet switch" }
    , { "eth_port_map_desc", "Corrispondenza tra gli ID porta e gli ID oggetto SNMP" }
    , { "eth_port_map_portid_desc", "Identificativo porta" }
    , { "eth_port_map_oid_desc", "Indice ID oggetto SNMP associato a ogni porta Ethernet" }
    , { "network_eth_port_event", "Eventi Ethernet porte di rete" }
    , { "net_eth_port_evt_desc", "Contenitore degli eventi (interrupt) SNMP delle porte Ethernet" }
    , { "net_eth_port_evt_oid_desc", "ID oggetto SNMP associato all\'evento." }
    , { "network_port_op_status", "Stato operazione" }
    , { "net_eth_port_evt_op_status_desc", "Lo stato operativo nel payload di eventi" }
    , { "network_port_admin_state", "Stato amministrativo" }
    , { "net_eth_port_evt_adm_state_desc", "Lo stato amministrativo nel payload di eventi" }
    , { "CONNECT_TEST", "Test della connessione" }
    , { "RESP_STATUS", "Stato" }
    , { "CREDS_SNMPV1_V2", "Credenziali SNMP V1/V2" }
    , { "COMMUNITY", "Stringa community" }
    , { "CREDS_SNMPV3", "Credenziali SNMP V3" }
    , { "CREDS_SNMPV3_USERNAME", "Nome utente" }
    , { "CREDS_SNMPV3_AUTHPASSWORD", "Password autorizzazione" }
    , { "CREDS_SNMPV3_AUTHPROTOCOL", "Protocollo autorizzazione" }
    , { "CREDS_SNMPV3_PRIVPASSWORD", "Password riservatezza" }
    , { "credential_set_snmp_v1v2_v3", "Credenziali di monitoraggio V1/V2 o V3 SNMP" }
    , { "snmp_port", "Porta SNMP (impostazione predefinita: 161)" }
    , { "snmp_timeout", "Timeout SNMP (impostazione predefinita: 5 secondi)" }
    , { "snmp_version", "Versione SNMP (se SNMPV1Creds)" }
    , { "dispatch_url", "URL di spedizione" }
    , { "oracle_si_group_name_hint", "Suggerimento per contenimento gruppo" }
    , { "response_target_status_down", "{0} è inattivo" }
    , { "response_target_status_clear", "{0} è attivo" }
    , { "component_fault_alert", "È stato trovato un guasto nel componente {0}" }
    , { "component_fault_alert_cleared", "Guasto cancellato nel componente {0}" }
    , { "sensor_status_fault_alert", "È stato trovato un guasto nel sensore {0}" }
    , { "sensor_status_fault_alert_cleared", "Guasto cancellato nel sensore {0}" }
    , { "sw_health_status_alert", "Lo stato globale del sistema {0} presenta errori. Esaminare le metriche Sensore per identificare il sensore il cui stato indica un problema. Per gli switch InfiniBand è possibile determinare la causa esaminando l\'\'output del comando showunhealthy nell\'\'interfaccia CLI dello switch." }
    , { "sw_health_status_clear", "Lo stato del sistema {0} è diventato normale con il valore di codice di stato {1}." }
    , { "sw_cable_state_alert", "Lo stato globale dei cavi nel sistema {0} presenta errori." }
    , { "sw_cable_state_clear", "Lo stato dei cablaggi nel sistema {0} è diventato normale con il valore di codice di stato {1}." }
    , { "sw_cable_state_change_alert", "La modifica nella connettività dei cavi nel sistema {0} presenta errori." }
    , { "sw_cable_state_change_clear", "La modifica della connettività dei cavi nel sistema {0} è diventata normale con il valore di codice di stato {1}." }
    , { "sw_ib_state_alert", "Lo stato del modulo InfiniBand nel sistema {0} presenta errori." }
    , { "sw_ib_state_clear", "Lo stato del modulo InfiniBand nel sistema {0} è diventato normale con il valore di codice di stato {1}." }
    , { "sw_power_alert", "Lo stato globale dell\'\'alimentazione nel sistema {0} presenta errori." }
    , { "sw_power_clear", "Lo stato globale dell\'\'alimentazione nel sistema {0} è diventato normale con il valore di codice di stato {1}." }
    , { "sw_power_redun_alert", "Lo stato di ridondanza dell\'\'alimentazione nel sistema {0} presenta errori." }
    , { "sw_power_redun_clear", "Lo stato di ridondanza dell\'\'alimentazione nel sistema {0} è diventato normale con il valore di codice di stato {1}." }
    , { "sw_cooling_alert", "Lo stato globale del raffreddamento nel sistema {0} presenta errori." }
    , { "sw_cooling_clear", "Lo stato globale del raffreddamento nel sistema {0} è diventato normale con il valore di codice di stato {1}." }
    , { "sw_cooling_redun_alert", "Lo stato di ridondanza del raffreddamento nel sistema {0} presenta errori." }
    , { "sw_cooling_redun_clear", "Lo stato di ridondanza del raffreddamento nel sistema {0} è diventato normale con il valore di codice di stato {1}." }
    , { "sw_temperature_alert", "Lo stato globale della temperatura nel sistema {0} presenta errori." }
    , { "sw_temperature_clear", "Lo stato globale della temperatura nel sistema {0} è diventato normale con il valore di codice di stato {1}." }
    , { "sw_power_supply_status_alert", "Lo stato dell\'\'alimentatore {0} è avvertenza o critico. Il codice di stato corrente è {1}. I valori del codice di stato sono mappati nel modo seguente: 1=normale, 2=avvertenza, 3=critico, 4=chiusura, 5=non presente, 6=non funziona" }
    , { "sw_power_supply_status_clear", "Lo stato dell\'\'alimentatore {0} è diventato normale con il valore di codice di stato {1}." }
    , { "ifc_state_no_longer_up", "Lo stato {0} dell\'\'interfaccia ora è {1}. Stato precedente: {2}." }
    , { "ifc_state_restored_to_up", "Lo stato dell\'\'interfaccia {0} è di nuovo UP." }
    , { "port_down", "La porta {0} è passata dallo stato {2} allo stato {1}." }
    , { "port_back_up", "È stato ripristinato lo stato {1} della porta {0}." }
    , { "disconnected_from_port", "La porta {0} è disconnessa dalla porta {1} {2}." }
    , { "disconnected_from_clear", "La porta {0} e la porta {1} su {2} sono connesse ora." }
    , { "sw_Timeout_port_int_stat_admin_cond", "Il valore AdminStatus della porta {0} è {1}." }
    , { "sw_Timeout_port_int_stat_admin_clear", "Valore AdminStatus della porta {0} recuperato." }
    , { "sw_Timeout_port_int_stat_oper_cond", "Il valore OperStatus della porta {0} è {1}." }
    , { "sw_Timeout_port_int_stat_oper_clear", "Valore OperStatus della porta {0} recuperato." }
    , { "sw_Timeout_port_int_stat_error_cond", "Errore della porta {0}." }
    , { "sw_Timeout_port_int_stat_error_clear", "Porta {0} recuperata." }
    , { "sw_Timeout_port_per_discards_in_cond", "La percentuale dei pacchetti in entrata scartati alla porta {0} è {1}%. Questo valore supera la soglia di avvertenza ({2}%) o critica ({3}%)." }
    , { "sw_Timeout_port_per_discards_in_clear", "La percentuale dei pacchetti in entrata scartati alla porta {0} è {1}%. Questo valore è inferiore alla soglia di avvertenza ({2}%) o critica ({3}%)." }
    , { "sw_Timeout_port_per_errors_in_cond", "La percentuale degli errori dei pacchetti in entrata alla porta {0} è {1}%. Questo valore supera la soglia di avvertenza ({2}%) o critica ({3}%)." }
    , { "sw_Timeout_port_per_errors_in_clear", "La percentuale degli errori dei pacchetti in entrata alla porta {0} è {1}%. Questo valore è inferiore alla soglia di avvertenza ({2}%) o critica ({3}%)." }
    , { "sw_Timeout_port_per_discards_out_cond", "La percentuale dei pacchetti in uscita scartati alla porta {0} è {1}%. Questo valore supera la soglia di avvertenza ({2}%) o critica ({3}%)." }
    , { "sw_Timeout_port_per_discards_out_clear", "La percentuale dei pacchetti in uscita scartati alla porta {0} è {1}%. Questo valore è inferiore alla soglia di avvertenza ({2}%) o critica ({3}%)." }
    , { "sw_Timeout_port_per_errors_out_cond", "La percentuale degli errori dei pacchetti in uscita alla porta {0} è {1}%. Questo valore supera la soglia di avvertenza ({2}%) o critica ({3}%)." }
    , { "sw_Timeout_port_per_errors_out_clear", "La percentuale degli errori dei pacchetti in uscita alla porta {0} è {1}%. Questo valore è inferiore alla soglia di avvertenza ({2}%) o critica ({3}%)." }
    , { "sw_stats_per_bandwidth_used_in_cond", "La porta {0} ha usato {1}% della propria ampiezza di banda. Questo valore supera la soglia di avvertenza ({2}%) o critica ({3}%)." }
    , { "sw_stats_per_bandwidth_used_in_clear", "La porta {0} ha usato {1}% della propria ampiezza di banda. Questo valore è inferiore alla soglia di avvertenza ({2}%) o critica ({3}%)." }
    , { "sw_stats_per_bandwidth_used_out_cond", "La porta {0} ha usato {1}% della propria ampiezza di banda. Questo valore supera la soglia di avvertenza ({2}%) o critica ({3}%)." }
    , { "sw_stats_per_bandwidth_used_out_clear", "La porta {0} ha usato {1}% della propria ampiezza di banda. Questo valore è inferiore alla soglia di avvertenza ({2}%) o critica ({3}%)." }
    , { "sw_network_recd_rate_cond", "La velocità del traffico in entrata per l\'\'interfaccia di rete %Name% è di {0} Kilobit al secondo. Questo valore supera la soglia di avvertenza ({1}%) o critica ({2}%)." }
    , { "sw_network_recd_rate_clear", "La velocità del traffico in entrata per l\'\'interfaccia di rete %Name% è di {0} Kilobit al secondo. Questo valore è inferiore alla soglia di avvertenza ({1}%) o critica ({2}%)." }
    , { "sw_network_sent_rate_cond", "La velocità del traffico in uscita per l\'\'interfaccia di rete %Name% è di {0} Kilobit al secondo. Questo valore supera la soglia di avvertenza ({1}%) o critica ({2}%)." }
    , { "sw_network_sent_rate_clear", "La velocità del traffico in uscita per l\'\'interfaccia di rete %Name% è di {0} Kilobit al secondo. Questo valore è inferiore alla soglia di avvertenza ({1}%) o critica ({2}%)." }
  };

  /**
   * Called by ListResourceBundle, not by lookup code directly, when the bundle first needs its key
   * map. Because argument indexes in the patterns are positional, callers pass arguments in key
   * order, not text order. For example, port_down with arguments "eth1", "DOWN", "UP" yields "La
   * porta eth1 è passata dallo stato UP allo stato DOWN.", because {2} appears before {1}. A new
   * key therefore needs a row added to the table, with its placeholders numbered to match what
   * callers supply.
   */
  public Object[] [] getContents()
  {
    // Hands back the same static array object on every call; no copy is made. The rows are
    // therefore shared by every instance of this bundle class, and the base class builds its map
    // from whatever the array holds at load time.
    return contents;
  }
}
