/*
 * Supplies the Italian text for a server-monitoring message catalog as key–value pairs that the
 * standard ResourceBundle lookup serves when the Italian locale is requested. The pairs cover
 * short labels and longer descriptions for network ports, data links, interfaces, hardware
 * components, service-processor settings, sensors and SNMP trap fields. They also cover alert
 * texts with numbered placeholders that callers fill through MessageFormat. All data lives in one
 * static two-column table, and the single overridden accessor hands that table to
 * ListResourceBundle. ListResourceBundle turns the table into its own lookup map on the first key
 * request.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * The _it suffix follows the ResourceBundle naming convention, so ResourceBundle.getBundle with
 * the base name oracle.sysman.si.server.oracle_si_server_mapMsg and an Italian locale loads this
 * class. A key missing here is looked up in the parent bundle for that base name, if one exists.
 * Otherwise getString throws MissingResourceException. Keys are case-sensitive, so "Hostname" and
 * "hostname", or "HostnameDescription" and "HostNameDescription", are separate entries. Renaming a
 * key here without renaming it everywhere else makes lookups for the old key fall through to the
 * parent.
 */
public class oracle_si_server_mapMsg_it extends ListResourceBundle
{
  static final Object[][] contents =
            {
    
        { "EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} \u00E8 {1}" },
        { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Il valore di {0} per {1} "+
            "\u00E8 {2}" },
        { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "L''alert per {0} \u00E8 "+
            "stato cancellato" },
        { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "L''alert per "+
            "{0} per {1} \u00E8 stato cancellato" },
        
        { "server",     "Server infrastruttura di sistemi" },
        { "network_ports_component", "Porta di rete" },
        { "net_port_component_desc","I componenti porte " +
                    "della rete" },
        { "network_datalink_component", "Collegamenti dati di rete" },
        { "net_dl_component_desc","Componenti collegamenti " +
                      "dati della rete" },
        { "network_interfaces_component", "Interfacce di rete" },
        { "net_ifc_comp_desc", "Componenti di destinazione " +
                    "delle interfacce di rete" },
        { "hw_component", "Componente hardware" },
        { "network_ports_target_component", "Porte di rete" },
        { "net_port_tc_desc", "Componenti di destinazione " +
                        "delle porte di rete" },
        { "port_id", "Nome" },
        { "net_port_tc_portid_desc", "L'identit\u00E0 della porta. " +
            "Univoca nella destinazione, sia essa uno switch o un host." },
        { "EM_SYS_STANDARD_PORT_NA", "N/A" },
        { "network_port_address", "Indirizzo" },
        { "net_port_tc_physaddr_desc", "L'indirizzo della porta. Per " + 
                        "Ethernet: indirizzo MAC, per InfiniBand: GUID." },
        { "EM_SYS_STANDARD_PROPERTY_NA", "N/A" },
        { "port_phys_addr", "Indirizzo porta" },
        { "net_port_tc_port_physaddr_desc", "L'indirizzo fisico della porta" },
        { "network_port_number", "Numero/ID porta" },
        { "net_port_ext_portno_desc", "Il numero della porta" },
        { "peer_phys_addr", "Indirizzo peer" },
        { "net_port_tc_peer_physaddr_desc", "L'indirizzo fisico della " +
                        "porta peer" },
        { "peer_port_addr", "Indirizzo porta peer" },
        { "net_port_tc_peer_addr_desc", "L'indirizzo della porta peer" },
        { "peer_port_number", "Numero porta peer" },
        { "net_port_tc_peer_portno_desc", "Il numero della porta peer" },
        { "peer_port_type", "Tipo di porta peer" },
        { "net_port_tc_lnk_recv_desc", "Tipo di porta peer" },
        { "EM_SYS_STANDARD_ENUM_NA", "N/A" },
        { "port_description", "Descrizione" },
        { "net_port_tc_desc_desc", "L'eventuale descrizione della porta" },
        { "device_path", "Percorso dispositivo" },
        { "net_port_tc_dev_path_desc", "Il percorso dispositivo della porta" },
        { "device_id", "ID dispositivo" },
        { "net_port_tc_devid_desc", "L'ID dispositivo della porta." },
        { "port_location", "Posizione" },
        { "net_port_tc_location_desc", "La posizione della porta." },
        { "port_media", "Tipo di supporto" },
        { "net_port_tc_media_desc", "Il tipo di supporto della porta." },
        { "port_type", "Tipo di porta" },
        { "net_port_tc_type_desc", "Il tipo di porta." },
        { "is_management", "Porta di gestione?" },
        { "net_port_tc_is_mgmt_desc", "Indica se si tratta di una porta "+
                           "di gestione" },
        { "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN" },
        { "controller_id", "ID dispositivo contenente" },
        { "net_port_tc_ctlr_id_desc", "L'ID del controller delle porte" },
        { "port_role", "Ruolo (fisico/logico)" },
        { "net_port_tc_role", "Il ruolo della porta" },
        { "serial_number", "Numero di serie" },
        { "net_port_tc_serial_desc", "Numero di serie della porta" },
        { "extended_network_port_group", "Informazioni estese porte di rete" },
        { "net_port_ext_desc", "Informazioni estese sulle porte." },
        { "net_port_ext_portid_desc", "L'identificativo della porta. Univoco " +
            "nella destinazione, sia essa uno switch o un host." },
        { "EM_SYS_STANDARD_NAME_NA", "N/A" },
        { "network_port_version", "Versione porta" },
        { "net_port_ext_version_desc", "La versione della porta" },
        { "network_port_local_ip_address", "Indirizzo IP locale" },
        { "net_port_ext_lcl_ipaddr_desc", "L'indirizzo IP associato alla " +
                           "porta locale" },
        { "network_port_local_subnetmask", "Subnet mask locale" },
        { "net_port_ext_lcl_mask_desc", "La subnet mask associata alla " +
                          "porta locale" },
        { "network_port_remote_ip_address", "Indirizzo IP remoto" },
        { "net_port_ext_rmt_ipaddr_desc", "L'indirizzo IP associato " +
                           "alla porta remota." },
        { "network_port_peer_port_number", "Numero porta peer" },
        { "net_port_ext_peer_portno_desc", "Il numero di porta del peer " +
                            "connesso." },
        { "network_port_local_dns", "DNS locale" },
        { "net_port_ext_lcl_dns_desc", "Il nome DNS dell'asset associato " +
            "alla porta locale." },
        { "network_port_remote_dns", "DNS remoto" },
        { "net_port_ext_rmt_dns_desc", "Il nome DNS dell'asset associato " +
            "alla porta remota." },
        { "connector_type", "Tipo di connettore" },
        { "net_port_ext_conn_type_desc", "Il tipo di connettore della porta" },
        { "connector_id", "ID connettore" },
        { "net_port_ext_conn_id_desc", "L'identificativo del connettore " +
                                "della porta" },
        { "connector_pos", "Posizione connettore" },
        { "net_port_ext_conn_pos_desc", "La posizione del connettore " +
                                "della porta" },
        { "connector_desc", "Descrizione connettore" },
        { "net_port_ext_conn_desc", "La descrizione del connettore della porta" },
        { "network_port_performance", "Prestazioni porte di rete" },
        { "net_port_prf_desc", "Prestazioni delle porte di rete" },
        { "net_port_prf_portid_desc", "L'identificativo della porta. Univoco " +
            "nella destinazione, sia essa uno switch o un host." },
        { "network_port_in_discard", "Pacchetti eliminati" },
        { "net_port_prf_disc_desc", "Il numero di pacchetti eliminati." },
        { "EM_SYS_STANDARD_COUNT_NA", "N/A" },
        { "network_port_in_errors", "Errori in entrata" },
        { "net_port_prf_inerrs_desc", "Numero di errori in entrata" },
        { "network_port_in_octets", "Ottetti in entrata" },
        { "net_port_prf_inocts_desc", "Numero di ottetti in entrata" },
        { "network_port_in_nucast", "Pacchetti Multicast in entrata" },
        { "net_port_prf_in_nucast_desc", "Numero di pacchetti non Unicast " +
                          "in entrata" },
        { "network_port_in_ucast", "Pacchetti Unicast in entrata" },
        { "net_port_prf_in_ucast_desc", "Numero di pacchetti Unicast " +
                         "in entrata" },
        { "network_port_in_unknow_proto", "Protocollo sconosciuto in entrata" },
        { "net_port_prf_in_unknown_desc", "Numero di errori di protocollo " +
                          "sconosciuto in entrata" },
        { "network_port_in_octet_rate", "Frequenza di ottetti in entrata" },
        { "net_port_prf_in_rate_desc", "Frequenza totale di ottetti " +
                        "in entrata" },
        { "EM_SYS_STANDARD_RATE_BPS", "BPS" },
        { "network_port_out_discard", "Eliminazioni in uscita" },
        { "net_port_prf_out_disc_desc", "Numero di eliminazioni in uscita" },
        { "network_port_out_error", "Errori in uscita" },
        { "net_port_prf_outerrs_desc", "Numero di errori in uscita" },
        { "network_port_out_octets", "Ottetti in uscita" },
        { "net_port_prf_outocts_desc", "Numero di ottetti in uscita" },
        { "network_port_out_nucast_packets", "Pacchetti Multicast in uscita" },
        { "net_port_prf_out_nucast_desc", "Numero di pacchetti non Unicast " +
                          "in uscita" },
        { "network_port_out_ucast_packets", "Pacchetti Unicast in uscita" },
        { "net_port_prf_out_ucast_desc", "Numero di pacchetti Unicast " +
                          "in uscita" },
        { "network_port_out_octets_rate", "Frequenza di ottetti in uscita" },
        { "net_port_prf_out_rate_desc", "Frequenza totale di ottetti " +
                         "in uscita" },
        { "network_port_total_octets", "Frequenza totale di ottetti" },
        { "net_port_prf_tot_rate_desc", "Frequenza totale di ottetti " +
                         "(in entrata, in uscita)" },
        { "network_port_oper_status", "Stato operazione" },
        { "net_port_prf_opstat_desc", "Stato operativo della porta: UNKNOWN, " +
            "UP, DOWN, TESTING, UNCONNECTED e cos\u00EC via." },
        { "EM_SYS_STANDARD_STATUS_NA", "N/A" },
        { "port_status_down", "La porta \u00E8 inattiva" },
        { "port_status_down_desc", "Lo stato della porta \u00E8 diventato " +
            "inattivo" },
        { "administrative_state", "Stato amministrazione" },
        { "net_port_prf_adm_state_desc", "Stato amministrativo: UP, DOWN, " +
            "TESTING e cos\u00EC via." },
        { "network_port_speed", "Velocit\u00E0" },
        { "net_port_prf_spd_desc", "Velocit\u00E0 effettiva della porta" },
        { "network_port_speed_units", "Unit\u00E0 di velocit\u00E0" },
        { "net_port_prf_spd_unit_desc", "L'unit\u00E0 di velocit\u00E0: B/s, " +
            "KB/s, MB/s, GB/s, TB/s e cos\u00EC via" },
        { "network_port_mtu", "MTU" },
        { "net_port_prf_mtu_desc", "MTU fisica effettiva" },
        { "network_port_mode", "Modalit\u00E0 duplex" },
        { "net_port_prf_mode_desc", "Modalit\u00E0 effettiva della porta: Full " +
            "o Half" },
        { "network_port_partition_keys", "Chiavi di partizionamento" },
        { "net_port_prf_pkeys_desc", "Lista delle chiavi di partizionamento " +
                          "alle quali appartiene questa porta" },
        { "network_port_vlan_ids", "ID vLAN" },
        { "net_port_prf_vids_desc", "Lista degli ID vLAN ai quali appartiene " +
                         "la porta" },
        { "extended_network_port_InfiniBand_group", "Prestazioni InfiniBand " +
            "porte di rete" },
        { "ib_port_perf_desc", "Prestazioni delle porte InfiniBand." },
        { "network_port_id", "ID porta" },
        { "ib_port_perf_portid_desc", "L'identit\u00E0 della porta InfiniBand" },
        { "network_port_local_port_id", "LID porta locale" },
        { "ib_port_perf_local_lid_desc", "Il LID (identificativo locale) " +
                         "associato alla porta InfiniBand" },
        { "network_port_remote_port_id", "LID porta remota" },
        { "ib_port_perf_rmt_lid_desc", "Il LID (identificativo locale) " + 
                          "associato alla porta InfiniBand remota" },
        { "ib_supported_speed", "Velocit\u00E0 supportata" },
        { "ib_port_perf_sup_spd_desc", "La velocit\u00E0 supportata per la " +
                        "porta InfiniBand" },
        { "EM_SYS_STANDARD_RATE_GBPS", "GBPS" },
        { "ib_supported_width", "Larghezza supportata" },
        { "ib_port_perf_sup_wdt_desc", "La larghezza supportata della " +
                        "porta InfiniBand" },
        { "ib_enabled_speed", "Velocit\u00E0 abilitata" },
        { "ib_port_perf_ena_spd_desc", "La velocit\u00E0 abilitata per la " +
                        "porta InfiniBand" },
        { "ib_enabled_width", "Larghezza abilitata" },
        { "ib_port_perf_ena_wdt_desc", "La larghezza abilitata della " +
                        "porta InfiniBand" },
        { "ib_active_speed", "Velocit\u00E0 attiva" },
        { "ib_port_perf_act_spd_desc", "La velocit\u00E0 attiva della " +
                        "porta InfiniBand" },
        { "ib_active_width", "Larghezza attiva" },
        { "ib_port_perf_act_wdt_desc", "La larghezza attiva della " +
                        "porta InfiniBand" },
        { "ib_link_degraded", "Collegamento di qualit\u00E0 inferiore" },
        { "ib_port_perf_lnk_deg_desc", "Indica se il collegamento \u00E8 " +
            "di qualit\u00E0 inferiore sulla porta InfiniBand" },
        { "ib_link_state", "Stato collegamento" },
        { "ib_port_perf_lnk_state_desc", "Lo stato del collegamento " +
                         "associato alla porta InfiniBand" },
        { "ib_phy_link_state", "Stato collegamento fisico" },
        { "ib_port_perf_plnk_state_desc", "Lo stato del collegamento fisico " +
                          "associato alla porta InfiniBand" },
        { "ib_portPolling", "Polling porta" },
        { "ib_portPolling_desc", "Indica che il cavo \u00E8 presente ma che " + 
            "la porta sta eseguendo il polling" },
        { "ib_portDisabled", "Porta disabilitata" },
        { "ib_portDisabled_desc", "Indica che il cavo \u00E8 presente ma che " +
            "la porta \u00E8 disabilitata" },
        { "network_port_gateway_link_mode", "Modalit\u00E0 collegamento " +
            "porta gateway" },
        { "ib_port_perf_gw_lnk_mode_desc", "La modalit\u00E0 della porta " +
            "gateway, se applicabile" },
        { "port_state", "Stato porta" },
        { "ib_port_perf_port_state_desc", "Lo stato della porta InfiniBand" },
        { "cable_state", "Stato cavo" },
        { "ib_port_perf_cable_state_desc", "Lo stato del cavo collegato " +
                        "alla porta InfiniBand" },
        { "network_port_IB_traffic_stats", "Statistiche traffico InfiniBand " +
            "porte di rete" },
        { "ib_port_trf_desc", "Statistiche relative al traffico per le porte " +
            "InfiniBand" },
        { "ib_port_trf_portid_desc", "L'identificativo della porta, univoco " + 
            "nello switch" },
        { "xmit_data", "Byte inviati" },
        { "ib_port_trf_outocts_desc", "Numero totale di ottetti in uscita" },
        { "rcv_data", "Byte ricevuti" },
        { "ib_port_trf_inocts_desc", "Numero totale di ottetti in entrata" },
        { "xmit_pkts", "Pacchetti inviati" },
        { "ib_port_trf_outpkts_desc", "Numero totale di pacchetti in uscita" },
        { "rcv_pkts", "Pacchetti ricevuti" },
        { "ib_port_trf_inpkts_desc", "Numero totale di pacchetti in entrata" },
        { "unicast_xmit_pkts", "Pacchetti Unicast inviati" },
        { "ib_port_trf_out_unicastpkts_desc", "Numero totale di pacchetti " +
                           "Unicast in uscita" },
        { "unicast_rcv_pkts", "Pacchetti Unicast ricevuti" },
        { "ib_port_trf_in_unicastpkts_desc", "Numero totale di pacchetti " +
                           "Unicast in entrata" },
        { "multicast_xmit_pkts", "Pacchetti Multicast inviati" },
        { "ib_port_trf_out_multicastpkts_desc", "Numero totale di pacchetti " +
                             "Multicast in uscita" },
        { "multicast_rcv_pkts", "Pacchetti Multicast ricevuti" },
        { "ib_port_trf_in_multicastpkts_desc", "Numero totale di pacchetti " +
                             "Multicast in entrata" },
        { "network_port_IB_error_stats", "Statistiche errori InfiniBand " +
            "porte di rete" },
        { "ib_port_err_desc", "Statistiche relative agli errori per le " +
            "porte InfiniBand" },
        { "ib_port_err_portid_desc", "L'identificativo per la porta, " +
            "univoco nello switch" },
        { "symbol_errors", "Errori simbolo" },
        { "ib_port_sym_errs_desc", "Numero degli errori di collegamento " +
            "minori dall'ultima raccolta. Si tratta in genere di un errore " +
            "8b/10b dovuto a un errore di bit." },
        { "link_recovers", "Recuperi collegamento" },
        { "ib_port_lnk_recv_desc", "Numero dei recuperi da errori di " +
            "collegamento dall'ultima raccolta." },
        { "link_downed", "Collegamento non pi\u00F9 attivo" },
        { "ib_port_lnk_down_desc", "Numero dei recuperi da errori di " +
            "collegamento non riusciti con collegamento non pi\u00F9 attivo " +
            "dall'ultima raccolta." },
        { "rcv_errors_delta", "Errori ricevuti" },
        { "ib_port_delta_recv_err_desc", "Numero dei pacchetti errati " +
            "ricevuti sulla porta dall'ultima raccolta." },
        { "rcv_remote_phys_errors_delta", "Delta errori fisici remoti ricevuti" },
        { "ib_port_err_rcv_rmt_phys_desc", "Numero dei pacchetti con " +
            "delimitatore EBP ricevuti sulla porta dall'ultima raccolta." },
        { "rcv_sw_relay_errors", "Errori di relay switch ricevuti" },
        { "ib_port_err_rcv_rely_desc", "Numero degli errori di relay switch " +
            "ricevuti dall'ultima raccolta." },
        { "xmt_discards", "Eliminazioni inviate" },
        { "ib_port_err_xmt_disc_desc", "Numero dei pacchetti in uscita " +
            "scartati poich\u00E9 la porta \u00E8 inattiva o bloccata " +
            "dall'ultima raccolta." },
        { "xmt_constraint_errors", "Errori di vincolo inviati" },
        { "ib_port_err_xmt_cons_desc", "Numero degli errori di vincolo " +
            "trasmessi dall'ultima raccolta." },
        { "rcv_constraint_errors", "Errori di vincolo ricevuti" },
        { "ib_port_err_rcv_cons_desc", "Numero degli errori di vincolo " +
            "ricevuti dall'ultima raccolta." },
        { "Link_integrity_errors", "Errori di integrit\u00E0 collegamento" },
        { "ib_port_err_lnk_integ_desc", "Numero degli errori di integrit\u00E0 " +
            "del collegamento dall'ultima raccolta." },
        { "exc_buf_overrun_errors", "Errori sovraccarico buffer di esecuzione" },
        { "ib_port_err_exc_bufo_desc", "Numero degli errori di sovraccarico " +
                        "del buffer dall'ultima raccolta." },
        { "VL15_Dropped", "Corsia virtuale - 15 pacchetti eliminati" },
        { "ib_port_err_vl15_drp_desc", "Numero di pacchetti VL15 in entrata " +
            "eliminati a causa di risorse limitate" },
        { "ib_total_errors", "Totale errori" },
        { "ib_total_errors_desc", "Numero totale di errori" },
        
        { "NetworkDataLinkTgtComp", "Collegamenti dati di rete" },
        { "net_dl_tc_desc", "Componente di destinazione dei collegamenti " +
                    "dati di rete" },
        { "DatalinkName", "Nome collegamento dati" },
        { "net_dl_tc_name_desc", "Il nome del collegamento dati." },
        { "Description", "Descrizione collegamento dati" },
        { "net_dl_tc_desc_desc", "L'eventuale descrizione del collegamento " +
                         "dati" },
        { "DlPhysicalAddress", "Indirizzo fisico collegamento dati" },
        { "net_dl_tc_phys_addr_desc", "L'indirizzo fisico presente sui " +
                          "pacchetti inviati tramite il collegamento dati." },
        { "DlDeviceName", "Nome dispositivo" },
        { "net_dl_tc_dev_name_desc", "Il dispositivo associato al " +
                          "collegamento dati." },
        { "DlDevicePath", "Percorso dispositivo" },
        { "net_dl_tc_dev_path_desc", "Percorso del dispositivo associato " +
                          "al collegamento dati." },
        { "DlOver", "Su" },
        { "net_dl_tc_over_desc", "Il collegamento dati creato su un altro " +
                          "collegamento dati." },
        { "DlStatus", "Stato" },
        { "net_dl_tc_status_desc", "Lo stato del collegamento dati." },
        { "DlMTU", "MTU collegamento dati" },
        { "net_dl_tc_mtu_desc", "La dimensione in byte dell'unit\u00E0 PDU " +
            "(unit\u00E0 dati di protocollo, protocol data unit) pi\u00F9 " +
            "grande che pu\u00F2 essere inoltrata." },
        { "EM_SYS_STANDARD_DATASIZE_BYTE", "BYTE" },
        { "DataLinkClass", "Classe collegamento dati" },
        { "net_dl_tc_cls_desc", "La classe del collegamento dati." },
        { "DlMediaType", "Tipo di supporto" },
        { "net_dl_tc_media_desc", "Il tipo di supporto del collegamento dati." },
        { "DlVLANId", "ID vLAN" },
        { "net_dl_tc_vlanid_desc", "L'ID vLAN del collegamento dati di rete" },
        { "DlPkey", "Chiave di partizionamento InfiniBand" },
        { "net_dl_tc_pkey_desc", "La chiave di partizionamento InfiniBand " + 
                         "del collegamento dati" },
        { "DlPersistAcrossReboot", "Rendi persistente durante il riavvio" },
        { "net_dl_tc_persist_desc", "Indica se la configurazione del " +
            "collegamento dati persiste tra un riavvio e l'altro" },
        { "DlIsGLDv3Compliant", "Conforme con GLDv3" },
        { "net_dl_tc_gldv3_desc", "Indica se il collegamento dati " +
                           "\u00E8 conforme con GLDv3. Solo per Solaris." },
        { "IsAggrMaster", "Master di aggregazione" },
        { "net_dl_tc_lag_master_desc", "Indica se il collegamento dati \u00E8 " +
            "un master di aggregazione" },
        { "DlAggrName", "Nome LAG" },
        { "net_dl_tc_lag_name_desc", "Il nome LAG del collegamento dati per " +
            "l'istanza" },
        { "DlZoneName", "Nome contenitore" },
        { "net_dl_tc_zone_name_desc", "Il nome della zona alla quale " +
                           "appartiene il collegamento dati." },
        { "DlDuplex", "Duplex" },
        { "net_dl_tc_duplex_desc", "La modalit\u00E0 duplex del collegamento " +
                        "dati." },
        { "DlSpeed", "Velocit\u00E0" },
        { "net_dl_tc_speed_desc", "La velocit\u00E0 del collegamento " +
                       "dati." },
        { "DlSpeedUnits", "Unit\u00E0 di velocit\u00E0" },
        { "net_dl_tc_speed_units_desc", "Le unit\u00E0 di velocit\u00E0 " +
                        "del collegamento dati." },
        { "NetworkDataLinkLAGConfig", "LAG collegamenti dati rete" },
        { "net_dl_lag_desc", "Configurazione LAG dei collegamenti dati di rete" },
        { "LagName", "Nome LAG" },
        { "net_dl_lag_name_desc", "Il nome del LAG, univoco nel contesto " +
                           "della destinazione." },
        { "MacAddrAutoAssigned", "Assegnazione automatica dell'indirizzo MAC" },
        { "net_dl_lag_macaddr_auto_desc", "L'indirizzo MAC del LAG viene " +
                      "assegnato in modo automatico" },
        { "LagType", "Tipo di LAG" },
        { "net_dl_lag_type_desc", "Il tipo di LAG (modalit\u00E0 di legame " +
                           "per Linux)." },
        { "LagPolicy", "Criterio LAG" },
        { "net_dl_lag_policy_desc", "Il criterio del LAG." },
        { "LagLACPMode", "Modalit\u00E0 LACP" },
        { "net_dl_lag_lacpmode_desc", "Modalit\u00E0 LACP del LAG: ACTIVE " +
                           "o PASSIVE" },
        { "LagLACPTimer", "Timer LACP" },
        { "net_dl_lag_lacptimer_desc", "Timer LACP del LAG" },
        { "NetworkLAGMembers", "Membri LAG collegamenti dati rete" },
        { "net_dl_lagmem_desc", "Appartenenza al LAG" },
        { "net_dl_lagmem_name_desc", "Nome LAG" },
        { "LagMemberName", "Nome membro LAG" },
        { "net_dl_lagmem_mem_name_desc", "Nome del membro di aggregazione " + 
                           "dei collegamenti" },
        { "LagPrimary", "Primario", },
        { "net_dl_lagmem_primary_desc", "Indica se questo collegamento dati " +
            "membro \u00E8 di tipo primario o slave." },
        { "NetworkDataLinkBondingConfig", "Configurazione legame " +
            "collegamenti dati rete" },
        { "net_dl_lagbnd_desc", "Configurazione di legame" },
        { "net_dl_lagbnd_name_desc", "Il nome del collegamento dati " +
                          "di legame." },
        { "FailoverMAC", "Criterio per indirizzo MAC di failover" },
        { "net_dl_lagbnd_fover_mac_desc", "Criterio di failover relativo " +
                           "agli indirizzi MAC" },
        { "GratuitousARP", "Numero di ARP gratuiti in caso di failover" },
        { "net_dl_lagbnd_grat_arp_desc", "Numero di ARP gratuiti da inviare " +
                          "dopo il failover" },
        { "ResendIGMP", "Numero di nuovi invii IGMP in caso di failover" },
        { "net_dl_lagbnd_igmp_rsnd_desc", "Numero di report di appartenenza " +
            "IGMP da inviare dopo il failover" },
        { "UnsolicitedIPv6Neighbours", "Numero di annunci di IPv6 vicini non richiesti" },
        { "net_dl_lagbnd_ipv4_advrts_desc", "Numero di annunci di IPv6 vicini " +
                           "da inviare dopo il failover" },
        { "UseCarrier", "Metodo di rilevamento stato collegamento MIIMON" },
        { "net_dl_lagbnd_lnkstat_dtct_desc", "Metodo di rilevamento stato " +
            "collegamento MIIMON" },
        { "DownDelay", "Ritardo disabilitazione slave (ms)" },
        { "net_dl_lagbnd_slv_dly_time_desc", "Tempo di attesa in millisecondi " +
            "prima della disabilitazione di uno slave." },
        { "EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS" },
        { "UpDelay", "Ritardo abilitazione slave (ms)" },
        { "net_dl_lagbnd_slv_enab_dly_time_desc", "Tempo di attesa in " +
            "millisecondi prima dell'abilitazione di uno slave." },
        { "MIIMon", "Intervallo/frequenza di monitoraggio MII (ms)" },
        { "net_dl_lagbnd_miimon_ival_desc", "Intervallo/frequenza di " +
            "monitoraggio dell'interfaccia MII (Media Independent Interface) " +
            "in millisecondi" },
        { "NetworkDataLinkBridgeConfig", "Configurazione bridge " +
                            "collegamenti dati rete" },
        { "net_dl_brdg_desc", "Configurazione del bridge dei collegamenti dati " + 
                         "di rete" },
        { "net_dl_brdg_name_desc", "Il nome del collegamento dati del bridge, " +
            "univoco nel contesto della destinazione" },
        { "BrAddress", "Indirizzo bridge" },
        { "net_dl_brdg_adrs_desc", "Indirizzo bridge" },
        { "BridgeId", "ID bridge" },
        { "net_dl_brdg_id_desc", "Identit\u00E0 del bridge" },
        { "BrRootId", "ID radice" },
        { "net_dl_brdg_root_id_desc", "Identit\u00E0 radice del bridge" },
        { "BrState", "Stato" },
        { "net_dl_brdg_state_desc", "Stato del bridge" },
        { "BrProtection", "Metodo di protezione" },
        { "net_dl_brdg_prot_desc", "Metodo di protezione del bridge: STP o TRILL" },
        { "BrPriority", "Priorit\u00E0 STP" },
        { "net_dl_brdg_stp_prio_desc", "Priorit\u00E0 del bridge (Spanning Tree)" },
        { "BrMaxAge", "Durata massima STP" },
        { "net_dl_brdg_stp_max_age_desc", "Durata massima del bridge (Spanning Tree)" },
        { "BrHelloTime", "Tempo di ricezione STP" },
        { "net_dl_brdg_stp_helo_time_desc", "Tempo di ricezione del bridge " +
                             "(Spanning Tree)" },
        { "BrForwardDelay", "Ritardo di inoltro STP bridge" },
        { "net_dl_brdg_stp_fwd_delay_desc", "Ritardo di inoltro del bridge " +
                             "(Spanning Tree)" },
        { "BrForceProtocol", "Protocollo di forzatura STP" },
        { "net_dl_brdg_stp_force_desc", "Protocollo di forzatura del bridge " +
                             "(Spanning Tree)" },
        { "BrRootCost", "Costo radice STP" },
        { "net_dl_brdg_stp_root_cost_desc", "Costo radice del bridge " +
                             "(Spanning Tree)" },
        { "NetworkDataLinkBridgeMembers", "Membri bridge collegamenti " +
                          "dati rete" },
        { "net_dl_brdg_mem_desc", "Appartenenza bridge" },
        { "net_dl_brdg_mem_name_desc", "Il nome del collegamento dati del " +
            "bridge, univoco nel contesto della destinazione" },
        { "BridgeMemberName", "Nome membro bridge" },
        { "net_dl_brdg_mem_brid_desc", "L'identit\u00E0 del bridge" },
        { "BridgeMemberRootId", "ID radice" },
        { "net_dl_brdg_mem_rootid_desc", "L'identit\u00E0 radice " +
                          "del bridge" },
        { "BridgeMemberPortId", "ID porta membro" },
        { "net_dl_brdg_mem_portid_desc", "L'identit\u00E0 della porta del " +
                          "membro bridge" },
        { "BridgeMemberState", "Stato membro" },
        { "net_dl_brdg_mem_state_desc", "Lo stato del membro bridge" },
        { "BridgeMemberMsgAgeTimer", "Timer durata messaggio membro" },
        { "net_dl_brdg_mem_msgage_timer_desc", "Il timer di durata dei " +
                        "messaggi del membro bridge" },
        { "BridgeMemberPathCost", "Costo percorso membro" },
        { "net_dl_brdg_mem_path_cost_desc", "Il costo percorso del membro " +
                        "bridge" },
        { "BridgeMemberPriority", "Priorit\u00E0 membro" },
        { "net_dl_brdg_mem_prio_desc", "La priorit\u00E0 del membro bridge" },
        { "NetworkDataLinkPerformance", "Prestazioni collegamenti dati rete" },
        { "net_dl_perf_desc", "Le prestazioni dei collegamenti dati della rete" },
        { "net_dl_perf_name_desc", "Il nome del collegamento dati, univoco nel " +
            "contesto della destinazione" },
        { "DlInOctets", "Ottetti in entrata" },
        { "net_dl_perf_inocts_desc", "Numero di ottetti in entrata" },
        { "DllnPackets", "Pacchetti in entrata" },
        { "net_dl_perf_inpkts_desc", "Numero di pacchetti in entrata" },
        { "DlInDrops", "Eliminazioni in entrata" },
        { "net_dl_perf_indrop_desc", "Numero di eliminazioni in entrata" },
        { "DlInDropOctets", "Ottetti eliminati in entrata" },
        { "net_dl_perf_indrop_oct_desc", "Numero di ottetti eliminati in " +
                          "entrata" },
        { "DlInBroadcasts", "Trasmissioni in entrata" },
        { "net_dl_perf_inbcast_desc", "Numero di trasmissioni in entrata" },
        { "DlInBcastOctets", "Ottetti trasmessi in entrata" },
        { "net_dl_perf_inbcast_oct_desc", "Numero di ottetti trasmessi in " +
                          "entrata" },
        { "DlInMcasts", "Multicast in entrata" },
        { "net_dl_perf_inmcast_desc", "Numero di Multicast in entrata" },
        { "DlInMcastOctets", "Ottetti Multicast in entrata" },
        { "net_dl_perf_inmcast_oct_desc", "Numero di ottetti Multicast in " +
                          "entrata" },
        { "DlInErrors", "Errori in entrata" },
        { "net_dl_perf_inerrs_desc", "Numero di errori in entrata" },
        { "DlOutOctets", "Ottetti in uscita" },
        { "net_dl_perf_outocts_desc", "Numero di ottetti in uscita" },
        { "DlOutPackets", "Pacchetti in uscita" },
        { "net_dl_perf_outpkts_desc", "Numero di pacchetti in uscita" },
        { "DlOutDrops", "Eliminazioni in uscita" },
        { "net_dl_perf_outdrps_desc", "Numero di eliminazioni in uscita" },
        { "DlOutDropOctets", "Ottetti eliminati in uscita" },
        { "net_dl_perf_outdrps_oct_desc", "Numero di ottetti eliminati " +
                          "in uscita" },
        { "DlOutBroadcasts", "Trasmissioni in uscita" },
        { "net_dl_perf_outbcast_desc", "Numero di trasmissioni in uscita" },
        { "DlOutBcastOctets", "Ottetti trasmessi in uscita" },
        { "net_dl_perf_outbcast_oct_desc", "Numero di ottetti trasmessi " +
                          "in uscita" },
        { "DlOutMcasts", "Multicast in uscita" },
        { "net_dl_perf_outmcast_desc", "Numero di Multicast in uscita" },
        { "DlOutMcastOctets", "Ottetti Multicast in uscita" },
        { "net_dl_perf_outmcast_oct_desc", "Numero di ottetti Multicast " +
                          "in uscita" },
        { "DlOutErrors", "Errori in uscita" },
        { "net_dl_perf_outerrs_desc", "Numero di errori in uscita" },
        { "DlCollisions", "Conflitti" },
        { "net_dl_perf_cols_desc", "Numero di conflitti" },
        { "DlState", "Stato" },
        { "net_dl_perf_state_desc", "Stato del collegamento dati" },
        { "net_dl_perf_status_desc", "Lo stato del collegamento dati" },
        { "DlInOctetsRate", "Frequenza di ottetti in entrata" },
        { "net_dl_perf_inoctrate_desc", "Frequenza di ottetti in entrata" },
        { "DlOutOctetsRate", "Frequenza di ottetti in uscita" },
        { "net_dl_perf_outoctrate_desc", "Frequenza di ottetti in uscita" },
        { "NetworkDataLinkBandwidth", "Ampiezza di banda collegamenti " +
                          "dati rete" },
        { "net_dl_bw_desc", "L'ampiezza di banda dei collegamenti dati" },
        { "net_dl_bw_name_desc", "Il nome del collegamento dati, univoco nel " +
            "contesto della destinazione" },
        { "FlowName", "Nome flusso collegamento dati" },
        { "net_dl_bw_flowname_desc", "Il nome del flusso del collegamento dati" },
        { "MaxBandwidth", "Ampiezza di banda massima collegamento dati in Kbps" },
        { "net_dl_bw_flow_maxbw_desc", "L'ampiezza di banda massima del " +
            "collegamento dati in Kbps" },
        { "EM_SYS_STANDARD_RATE_KBPS", "KBPS" },
        { "BandwidthPriority", "Priorit\u00E0 ampiezza di banda relativa " +
                    "collegamento dati" },
        { "net_dl_bw_prio_desc", "La priorit\u00E0 dell'ampiezza di banda " +
            "relativa del collegamento dati" },
        { "DSField", "Campo servizio differenziato collegamento dati" },
        { "net_dl_bw_ds_desc", "Il campo servizio differenziato del " +
                        "collegamento dati" },
        { "DlBwLocalPort", "Servizio specificato dalla porta locale" },
        { "net_dl_bw_localport_desc", "Il servizio specificato dalla " +
                           "porta locale" },
        { "DlBwRemotePort", "Servizio specificato dalla porta remota" },
        { "net_dl_bw_rmtport_desc", "Il servizio specificato dalla " +
                           "porta remota" },
        { "DlBwLocalAddress", "Indirizzo locale per il flusso" },
        { "net_dl_bw_loc_addr_desc", "L'indirizzo locale associato al flusso" },
        { "DlBwRemoteAddress", "Indirizzo remoto per il flusso" },
        { "net_dl_bw_rmt_addr_desc", "L'indirizzo remoto associato al flusso" },
        { "DlBwTransport", "Protocollo di trasporto collegamento dati" },
        { "net_dl_bw_transport_desc", "Il protocollo di trasporto associato " + 
            "al flusso dell'ampiezza di banda" },
        
        { "NetworkInterfaceTgtComp", "Interfacce di rete" },
        { "net_ifc_tc_desc", "Componenti di destinazione delle interfacce " +
                      "di rete" },
        { "InterfaceName", "Nome interfaccia" },
        { "net_ifc_tc_name_desc", "Il nome utilizzato per identificare in modo " +
                       "univoco l'interfaccia" },
        { "IfFlags", "Flag interfaccia" },
        { "net_ifc_tc_flags_desc", "I flag dell'interfaccia" },
        { "IfIPAddress", "Indirizzo IP" },
        { "net_ifc_tc_ipaddr_desc", "L'indirizzo IP dell'interfaccia" },
        { "IfSubnetMask", "Subnet mask" },
        { "net_ifc_tc_ipmask_desc", "La subnet mask dell'interfaccia" },
        { "IfIsDHCP", "Via DHCP" }, 
        { "net_ifc_tc_isdhcp_desc", "Indica se l'indirizzo IP " + 
            "dell'interfaccia \u00E8 stato configurato tramite il protocollo " +
            "DHCP" },
        { "IfIsIPMPLink", "IPMP" },
        { "net_ifc_tc_isipmp_desc", "Indica se l'interfaccia \u00E8 un " +
            "gruppo IPMP" },
        { "IfZoneName", "Contenitore associato" },
        { "net_ifc_tc_zone_desc", "Nome della zona alla quale \u00E8 stata " +
            "assegnata l'interfaccia. Solo per Solaris." },
        { "IfState", "Stato interfaccia" },
        { "net_ifc_tc_state_desc", "Lo stato dell'interfaccia" },
        { "IfIsFailover", "Failover" }, 
        { "net_ifc_tc_fover_desc", "Indica se si tratta di " +
                        "un'interfaccia di failover." },
        { "IfIsStandby", "\u00C8 Standby" },
        { "net_ifc_tc_stdby_desc", "Indica se si tratta di " +
                        "un'interfaccia standby." },
        { "IfIsDeprecated", "Non pi\u00F9 valido" },
        { "net_ifc_tc_deprecated_desc", "Indica se si tratta di " +
                         "un'interfaccia non pi\u00F9 valida." },
        { "IfLogicalInterfaceID", "ID interfaccia logica" },
        { "net_ifc_tc_log_ifc_desc", "Identificativo di interfaccia logica, " + 
                          "nullo per le interfacce fisiche" },
        { "IfOver", "Associato a interfaccia reale" },
        { "net_ifc_tc_over_ifc_desc", "Se si tratta di un'interfaccia " +
            "logica, il nome dell'interfaccia fisica di ancoraggio." },
        { "IfIPMPGroup", "Nome gruppo IPMP" },
        { "net_ifc_tc_ipmp_desc", "Il nome del gruppo IPMP al quale " +
                       "appartiene l'interfaccia" },
        { "IfPersistAcrossReboot", "Configurazione persistente al riavvio" },
        { "net_ifc_tc_persist_desc", "Indica se la configurazione " +
            "dell'interfaccia persiste tra un riavvio e l'altro" },
        { "NetworkInterfaceIPv6AddrsConfig", "Indirizzi IPv6 interfacce " +
                             "di rete" },
        { "net_ifc_ipv6_desc", "Configurazione degli indirizzi IPv6 delle " +
                        "interfacce di rete"},
        { "I6InterfaceName", "Nome interfaccia" },
        { "net_ifc_ipv6_name_desc", "Il nome dell'interfaccia, ad esempio " +
            "net0, e1000g0 e cos\u00EC via" },
        { "I6Flags", "Flag interfaccia" },
        { "net_ifc_ipv6_flags_desc", "I flag associati all'interfaccia." },
        { "I6IPAddress", "Indirizzo IP" },
        { "net_ifc_ipv6_addrs_desc", "L'indirizzo IPv6 associato " +
                          "all'interfaccia." },
        { "EM_SYS_STANDARD_IPV6_NA", "N/A" },
        { "I6Scope", "Ambito indirizzo" },
        { "net_ifc_ipv6_scope_desc", "L'ambito IPv6 associato all'indirizzo." },
        { "NetworkInterfaceMPDataAddrsConfig", "Indirizzi dati multipathing " +
                             "interfacce di rete" },
        { "net_ifc_mp_desc", "La configurazione multipathing delle interfacce" },
        { "IPMPGroupName", "Nome gruppo" }, 
        { "net_ifc_mp_name_desc", "Il nome del gruppo IPMP, ad esempio " +
            "sc_grp0 e cos\u00EC via" },
        { "IPMPInterfaceName", "Nome interfaccia" },
        { "net_ifc_mp_ifcname_desc", "Il nome dell'interfaccia membro del " +
                          "gruppo IPMP." },
        { "IPMPIPAddress", "Indirizzo IP" },
        { "net_ifc_mp_ipaddr_desc", "L'indirizzo IP associato all'interfaccia." },
        { "NetworkInterfaceBandwidth", "Ampiezza di banda interfacce di rete" },
        { "net_ifc_bw_desc", "L'ampiezza di banda delle interfacce di rete" },
        { "IfcBwInterfaceName", "Nome interfaccia" },
        { "net_ifc_bw_name_desc", "Il nome utilizzato per identificare in " +
            "modo univoco l'interfaccia" },
        { "IfcBwSpeed", "Ampiezza di banda (kbps)" },
        { "net_ifc_bw_speed_desc", "La velocit\u00E0 dell'interfaccia " +
                        "(in kbps)." },
        { "IfcBwInputAverage", "Media input 10 minuti" },
        { "net_ifc_bw_inavg_desc", "L'input medio della rete in KB al secondo " +
            "negli ultimi 10 minuti" },
        { "IfcBwOutputAverage", "Media output 10 minuti" },
        { "net_ifc_bw_outavg_desc", "L'output medio della rete in KB al secondo " +
            "negli ultimi 10 minuti" },
        { "IfcBwIOAverage", "Media input/output 10 minuti" },
        { "net_ifc_bw_avg_desc", "Media (sia per l'input che per l'output " +
            "della rete) in KB al secondo calcolata negli ultimi 10 minuti" },
        { "IfcBwIOAveragePercentage", "Media attivit\u00E0 percentuale " +
                                  "10 minuti" },
        { "net_ifc_bw_avg_pct_desc", "Percentuale media dell'ampiezza di banda " +
            "di I/O della rete negli ultimi 10 minuti." },
        { "EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE" },
        { "IfcBwIoErrorPercentage", "Percentuale errori di input/output" },
        { "net_ifc_bw_err_pct_desc", "Percentuale degli errori di input/output " +
                          "dell'interfaccia" },
        { "IfcBwInputErrorPercentage", "Percentuale errori di input" },
        { "net_ifc_bw_inerr_pct_desc", "Percentuale degli errori di input " +
                           "dell'interfaccia" },
        { "IfcBwOutputErrorPercentage", "Percentuali errori di output" },
        { "net_ifc_bw_outerr_pct_desc", "Percentuale degli errori di output " +
                            "dell'interfaccia" },
        { "CollisionsPercentage", "Percentuale di conflitti" },
        { "net_ifc_bw_coll_pct_desc", "Percentuale di conflitti " +
                           "dell'interfaccia" },
        { "NetworkInterfacePerformance", "Prestazioni interfacce di rete" },
        { "net_ifc_perf_desc", "Prestazioni delle interfacce di rete" },
        { "IfcInterfaceName", "Nome interfaccia" },
        { "net_ifc_perf_name_desc", "Il nome dell'interfaccia, univoco " +
            "nel contesto della destinazione" },
        { "IfcInOctets", "Ottetti in entrata" },
        { "net_ifc_perf_inocts_desc", "Numero di ottetti in entrata" },
        { "IfcInPackets", "Pacchetti in entrata" },
        { "net_ifc_perf_inpkts_desc", "Numero di pacchetti in entrata" },
        { "IfcInErrors", "Errori in entrata" },
        { "net_ifc_perf_inerrs_desc", "Numero di errori in entrata" },
        { "IfcInDrops", "Eliminazioni in entrata" },
        { "net_ifc_perf_indrop_desc", "Numero di eliminazioni in entrata" },
        { "IfcInOverruns", "Sovraccarichi in entrata" },
        { "net_ifc_perf_inover_desc", "Numero di sovraccarichi in entrata" },
        { "IfcInFrame", "Errori frame" },
        { "net_ifc_perf_inframe_desc", "Numero di errori di frame in entrata" },
        { "IfcOutOctets", "Ottetti in uscita" },
        { "net_ifc_perf_outocts_desc", "Numero di ottetti in uscita" },
        { "IfcOutPackets", "Pacchetti in uscita" },
        { "net_ifc_perf_outpkts_desc", "Numero di pacchetti in uscita" },
        { "IfcOutErrors", "Errori in uscita" },
        { "net_ifc_perf_outerrs_desc", "Numero di errori in uscita" },
        { "IfcOutDrops", "Eliminazioni in uscita" },
        { "net_ifc_perf_outdrop_desc", "Numero di eliminazioni in uscita" },
        { "IfcOutOverruns", "Sovraccarichi in uscita" },
        { "IfcOutCarrier", "Errori vettore in uscita" },
        { "net_ifc_perf_outcarr_desc", "Numero di errori vettore in uscita" },
        { "IfcCollisions", "Conflitti" },
        { "net_ifc_perf_colls_desc", "Numero di conflitti" },
        { "IfcState", "Stato" },
        { "net_ifc_perf_state_desc", "Stato dell'interfaccia: UNKNOWN, " + 
            "OK, FAULTED, DEGRADED e cos\u00EC via." },
        { "IfcStatus", "Stato" },
        { "net_ifc_perf_status_desc", "Stato dell'interfaccia: UP, DOWN, " +
            "STARTING, STOPPING, MAINTENANCE e cos\u00EC via." },
        { "ifc_up", "Stato interfaccia: UP" },
        { "ifc_up_desc", "L'interfaccia \u00E8 passata allo stato UP" },
        { "ifc_not_up", "Stato interfaccia: NOT UP" },
        { "ifc_not_up_desc", "L'interfaccia non \u00E8 pi\u00F9 nello stato UP" },
        { "IfcInOctetsRate", "Frequenza di ottetti in entrata" },
        { "net_ifc_perf_inocts_rate_desc", "Frequenza di ottetti in entrata" },
        { "IfcOutOctetsRate", "Frequenza di ottetti in uscita" },
        { "net_ifc_perf_outocts_rate_desc", "Frequenza di ottetti in uscita" },
        { "network_arp_cache", "Cache ARP interfacce di rete" },
        { "arp_cache_desc", "Cache ARP" },
        { "arp_cache_interface_name", "Nome interfaccia" },
        { "arp_cache_ifc_name_desc", "Il nome interfaccia associato " +
                          "alla voce" },
        { "arp_cache_ip_address", "Indirizzo IP" },
        { "arp_cache_ip_addr_desc", "L'indirizzo IP associato alla voce" },
        { "arp_cache_physical_address", "Indirizzo fisico" },
        { "arp_cache_phys_addr_desc", "L'indirizzo fisico associato alla voce" },
        { "arp_cache_flags", "Flag" },
        { "arp_cache_flags_desc", "I flag associati alla voce" },
        { "ArpCheck", "Controlla ARP per IP" },
        { "arp_check_desc", "Controllo del protocollo ARP in tempo reale" },
        { "IpAddress", "Indirizzo IP" },
        { "arp_check_ip_addr_desc", "Indirizzo IP" },
        { "PhysAddr", "Indirizzo fisico" },
        { "arp_check_phys_addr_desc", "Indirizzo fisico" },
        { "Interface", "Nome interfaccia" },
        { "arp_check_ifc_name_desc", "Nome interfaccia" },
        { "MediaType", "Tipo di supporto" },
        { "arp_check_media_desc", "Tipo di supporto" },
        { "Flags", "Flag ARP" },
        { "arp_check_flags_desc", "Flag delle voci ARP" },
        { "network_routes", "Instradamenti di rete" },
        { "net_routes_desc", "Instradamenti statici di rete" },
        { "routes_network_addr", "Indirizzo di rete" },
        { "net_routes_addr_desc", "Indirizzo di rete associato all'instradamento" },
        { "routes_network_mask", "Maschera di rete" },
        { "net_routes_mask_desc", "Maschera di rete associata all'instradamento" },
        { "routes_network_gateway", "Gateway rete" },
        { "net_routes_gw_desc", "Gateway di rete associato all'instradamento" },
        { "routes_additional_info", "Informazioni aggiuntive" },
        { "net_routes_addl_desc", "Informazioni aggiuntive associate " +
                       "all'instradamento" },
        { "component_info_config", "Configurazione componente" },
        { "ComponentInfoConfigTargetComponentDescription", "La configurazione " +
                             "del componente" },
        { "component_info_config_compid", "Identificativo componente" },
        { "ComponentIdDescription", "L'identificativo del componente" },
        { "EM_SYS_STANDARD_NA_NA", "N/A" },
        { "component_info_config_parent_compid", "Identificativo componente padre" },
        { "ComponentParentIdDescription", "L'identificativo del componente padre" },
        { "component_info_config_serial", "Numero di serie" },
        { "SerialNumberDescription", "Il numero di serie" },
        { "component_info_config_part", "Numero parte" },
        { "PartNumberDescription", "Il numero parte" },
        { "component_info_config_manufacturer", "Produttore" },
        { "ManufacturerDescription", "Il produttore" },
        { "component_info_config_description", "Descrizione" },
        { "DescriptionDescription", "La descrizione" },
        { "component_info_config_version", "Versione" },
        { "VersionDescription", "La versione" },
        { "component_info_config_model", "Modello" },
        { "ModelDescription", "Il modello" },
        { "component_info_config_fru", "FRU" },
        { "IsFRUDescription", "Indica se il componente \u00E8 un'unit\u00E0 FRU" },
        { "PhysicalClass", "Classe fisica" },
        { "PhysicalClassDescription", "La classe fisica" },
        { "component_info_config_internallocationid", "Identificativo posizione " +
                   "interna" },
        { "InternalLocationIdDescription", "L'identificativo della posizione interna" },
        { "PhysicalParentRelPos", "Posizione relativa padre fisica" },
        { "PhysicalParentRelPosDescription", "La posizione relativa padre fisica" },
        { "PhysicalParentRelPosExt", "Estensione posizione relativa padre fisica" },
        { "PhysicalParentRelPosExtDescription", "L'estensione della posizione " + 
                          "relativa padre fisica" },
        { "component_state", "Stato componente" },
        { "ComponentStateDescription", "Lo stato del componente" },
        { "component_state_state", "Stato componente" },
        { "component_state_error_detail", "Dettagli errore" },
        { "ErrorDetailDescription", "I dettagli dell'errore" },
        { "component_summary_config", "Riepilogo componenti configurati" },
        { "ComponentSummaryConfigDescription", "Riepilogo componenti configurati" },
        { "component_summary_config_type", "Tipo" },
        { "PhysicalClassTypeDescription", "Tipo" },
        { "component_summary_config_maxcomponents", "Numero massimo di " +
                              "componenti" },
        { "MaxComponentsDescription", "Numero massimo di componenti" },
        { "component_summary_config_installedcomps", "Componenti installati" },
        { "InstalledComponentsDescription", "Componenti installati" },
        { "component_faults", "Errori componente" },
        { "ComponentFaultsDescription", "Gli errori del componente" },
        { "component_faults_uuid", "UUID problema aperto" },
        { "OpenProblemUUIDDescription", "L'UUID del problema aperto" },
        { "component_faults_component_name", "Nome componente" },
        { "ComponentNameDescription", "Il nome del componente" },
        { "component_faults_problem_occurance", "Ora ricorrenza problema" },
        { "ProblemOccurrenceTimeDescription", "L'ora di ricorrenza del problema" },
        { "component_faults_component_subsystem", "Sistema secondario componente" },
        { "ComponentSubsystemDescription", "Il sistema secondario del componente" },
        { "component_faults_description", "Descrizione problema aperto" },
        { "OpenProblemDescriptionDescription", "La descrizione del problema aperto" },
        { "component_faults_probability", "Probabilit\u00E0 problema aperto" },
        { "OpenProblemProbabilityDescription", "La probabilit\u00E0 del " +
                              "problema aperto" },
        { "component_faults_part_number", "Numero parte componente" },
        { "ComponentPartNumberDescription", "Il numero parte del componente" },
        { "component_faults_serial_number", "Numero di serie componente" },
        { "ComponentSerialNumberDescription", "Il numero di serie del componente" },
        { "component_faults_reference_document", "Documento di riferimento " +
                              "problema aperto" },
        { "OpenProblemRefDocDescription", "Il documento di riferimento del " + 
                           "problema aperto" },
        { "component_faults_status", "Stato problema aperto" },
        { "OpenProblemStatusDescription", "Lo stato del problema aperto" },
        { "component_power_supply", "Alimentazione componente" },
        { "ComponentPowerSupplyConfigDescription", "L'alimentazione del componente" },
        { "component_power_supply_input_power", "Potenza in entrata" },
        { "InputPowerDescription", "La potenza in entrata" },
        { "component_power_supply_output_power", "Potenza in uscita (watt)" },
        { "OutputPowerInWattsDescription", "La potenza di uscita in watt" },
        { "EM_SYS_STANDARD_POWER_WATT", "WATT" },
        { "disk_component_config", "Configurazione componente disco" },
        { "DiskComponentConfigDescription", "La configurazione del componente disco" },
        { "disk_component_config_size_bytes", "Dimensione (GB)" },
        { "SizeInGBDescription", "La dimensione in GB" },
        { "EM_SYS_STANDARD_DATASIZE_GB", "GB" },
        { "disk_component_config_use", "Tipo di disco" },
        { "USEDescription", "Il tipo di disco" },
        { "response", "Risposta" },
        { "response_status", "Stato" },
        { "Capabilities",   "Funzionalit\u00E0 destinazione" },
        { "capabilities_type",       "Tipo" },
        { "capabilities_name",              "Nome" },
        { "capabilities_priority",          "Priorit\u00E0" },
        { "capabilities_disable_flag", "Disabilita" },
        { "correlation_identifier",  "Identificativo correlazione" },
        { "correlation_key",  "Chiave di correlazione" },
        { "correlation_value",  "Valore correlazione" },
        
        // Sun_HW Config Compliance.
        { "system_summary_config",  "Riepilogo componenti sistema configurati" },
        { "SysSummaryDescription",  "Riepilogo componenti sistema configurati" },
        { "system_summary_config_name",  "Nome" },
        { "NameDescription",  "Nome" },
        { "system_summary_config_identifier",  "Identificativo" },
        { "IdentifierDescription",  "Identificativo" },
        { "system_summary_config_model",  "Modello" },
        { "system_summary_config_contact",  "Contatto" },
        { "ContactDescription",  "Contatto" },
        { "system_summary_config_location",  "Posizione" },
        { "LocationDescription",  "Posizione" },
        { "system_summary_config_manufacturer",  "Produttore" },
        { "system_summary_config_serial_number",  "Numero di serie" },
        { "system_summary_config_part_number",  "Numero parte" },
        { "system_summary_config_arch",  "Architettura" },
        { "ArchitectureDescription",  "Architettura" },
        { "system_summary_config_ilom_mac_addr",  "Indirizzo MAC ILOM" },
        { "IlomMacAddressDescription",  "Indirizzo MAC ILOM" },
        { "system_summary_config_ilom_ip_addr",  "Indirizzo IP ILOM" },
        { "IlomIPAddressDescription",  "Indirizzo IP ILOM" },
        { "system_summary_config_total_memory",  "Memoria totale" },
        { "TotalMemoryDescription",  "Memoria totale" },
        { "system_summary_config_num_cores",  "Numero di memorie centrali" },
        { "NumCoresDescription",  "Numero di memorie centrali" },
        { "system_summary_config_host_mac_addr",  "Indirizzo MAC host" },
        { "HostMacAddressDescription",  "Indirizzo MAC host" },
        { "system_summary_config_is_pdom_container",  "Questa destinazione " +
            "\u00E8 un contenitore PDOM" },
        { "IsPdomContainerDescription",  "Questa destinazione " +
            "\u00E8 un contenitore PDOM" },
        
        { "host_policy_config",   "Configurazione criterio host" },
        { "HostPolicyConfigDescription",  "Configurazione criterio host" },
        { "host_policy_config_policy_name",       "Nome criterio" },
        { "PolicyConfigPolicyDescription",  "Nome criterio" },
        { "host_policy_config_policy_value",    "Valore criterio" },
        { "PolicyValueDescription",    "Valore criterio" },
        
        { "post_settings_config",  "Configurazione test automatico all'accensione" },
        { "POSTSettingsConfigDescription",  "Configurazione test automatico all'accensione" },
        { "post_setting_config_settings_name",   "Nome impostazione" },
        { "PostSettingConfigDescription",  "Nome impostazione" },
        { "post_settings_config_settings_value",      "Valore impostazione" },
        { "SettingValueDescription",     "Valore impostazione" },
        
        { "system_status",               "Stato sistema" },
        { "SystemStatusDescription",     "Stato sistema" },
        { "system_status_locator_light",         "Luce locator" },
        { "LocatorLightDescription",     "Luce locator" },
        { "system_status_key_switch",   "Switch chiave" },
        { "KeySwitchDescription",       "Switch chiave" },
        { "system_status_health_status",       "Stato integrit\u00E0" },
        { "HealthStatusDescription",          "Stato integrit\u00E0" },
        { "system_status_sensor_status",            "Stato sensore" },
        { "SensorStatusDescription",               "Stato sensore" },
        { "system_status_sp_uptime",           "Tempo di attivit\u00E0 " +
                      "processore servizi" },
        { "SPUptimeDescription",         "Tempo di attivit\u00E0 " +
                      "processore servizi" },
        { "system_status_power_status",           "Stato alimentazione" },
        { "PowerStatusDescription",              "Stato alimentazione" },
        { "system_status_os_status",             "Stato sistema operativo" },
        { "OSStatusDescription",         "Stato sistema operativo" },
        { "system_status_hmp_status",           "Stato HMP" },
        { "HMPStatusDescription",              "Stato HMP" },
        { "system_status_avg_fanspeedPct",           "% velocit\u00E0 ventola media" },
        
        { "sp_config",          "Configurazione processore servizi" },
        { "SPConfigDescription",  "Configurazione processore servizi" },
        { "sp_config_timezone",         "Fuso orario" },
        { "TimeZoneDescription",   "Fuso orario" },
        { "sp_config_use_ntpserver",   "Usa server NTP" },
        { "UseNTPServerDescription",     "Usa server NTP" },
        { "sp_config_chk_presence",   "Controlla presenza fisica" },
        { "CheckPhysicalPresenceDescription",   "Controlla presenza fisica" },
        { "sp_config_cur_hostname",      "Nome host corrente" },
        { "CurHostNameDescription",      "Nome host corrente" },
        { "sp_config_sp_hostname",       "Nome host SP" },
        { "SPHostnameDescription",       "Nome host SP" },
        { "sp_config_reset",  "Ripristina valori predefiniti" },
        { "ResetToDefaultsDescription",  "Ripristina valori predefiniti" },
        
        { "sp_status",          "Stato processore servizi" },
        { "SPStatusDescription",  "Stato processore servizi" },
        { "sp_status_datetime",           "Data/ora" },
        { "DateTimeDescription",          "Data/ora" },
        { "EM_SYS_STANDARD_DATE_NA",      "N/A" },
        { "sp_status_uptime",               "Tempo di attivit\u00E0" },
        { "UptimeDescription",              "Tempo di attivit\u00E0" },
        
        { "sp_clients_config",         "Client processore servizi" },
        { "SPClientsDescription",  "Client processore servizi" },
        { "sp_clients_config_name",         "Nome client" },
        { "ClientNameDescription",  "Nome client" },
        { "sp_clients_config_address",     "Indirizzo client" },
        { "ClientAddressDescription",     "Indirizzo client" },
        { "sp_clients_config_port",     "Porta client" },
        { "ClientPortDescription",     "Porta client" },
        { "sp_clients_config_state",   "Stato client" },
        { "ClientStateDescription",   "Stato client" },
        { "sp_clients_config_default_role",       "Ruolo predefinito" },
        { "DefaultRoleDescription",       "Ruolo predefinito" },
        { "sp_clients_config_profile",   "Profilo client" },
        { "ClientProfileDescription",   "Profilo client" },
        { "sp_clients_config_debug_event_level",   "Livello evento di debug " +
                     "per modulo di autenticazione" },
        { "DebugEventLevelDescription",   "Livello evento di debug " +
                     "per modulo di autenticazione" },
        { "sp_clients_config_strict_cert_valid_mode",       "Modalit\u00E0 " +
                            "di verifica certificati rigorosa" },
        { "StrictCertValidModeDescription",       "Modalit\u00E0 " +
                            "di verifica certificati rigorosa" },
        { "sp_clients_config_timeout_in_secs",         "Timeout in secondi" },
        { "TimeoutInSecsDescription",         "Timeout in secondi" },
        { "EM_SYS_STANDARD_TIME_SEC", "SECOND" },
        
        { "sp_client_properties_config",    "Propriet\u00E0 client " +
                             "processore servizi" },
        { "SPClientsPropDescription",    "Propriet\u00E0 client " +
                             "processore servizi" },
        { "ClientsConfigPolicyDescription",     "Nome client" },
        { "sp_client_properties_config_key",     "Chiave client" },
        { "ClientPropConfigDescription",     "Chiave client" },
        { "sp_client_properties_config_value",     "Valore client" },
        { "ClientValueDescription",     "Valore client" },
        
        { "sp_alert_config",    "Configurazione alert" },
        { "SPAlertDescription",    "Configurazione alert" },
        { "sp_alert_config_alert_name",       "Nome alert" },
        { "AlertConfigDescription",       "Nome alert" },
        { "sp_alert_config_type",          "Tipo di alert" },
        { "AlertTypeDescription",          "Tipo di alert" },
        { "sp_alert_config_level",        "Livello alert" },
        { "AlertLevelDescription",        "Livello alert" },
        { "sp_alert_config_dest_address",     "Indirizzo destinazione" },
        { "AlertConfigAddressDescription",     "Indirizzo destinazione" },
        { "sp_alert_config_dest_port",     "Porta di destinazione" },
        { "DestinationPortDescription",     "Porta di destinazione" },
        { "sp_alert_config_snmp_version",     "Versione SNMP" },
        { "SNMPVersionDescription",     "Versione SNMP" },
        { "sp_alert_config_community",     "Community" },
        { "CommunityDescription",     "Community" },
        
        { "sp_services_config",       "Servizi processore servizi" },
        { "SPServicesDescription",       "Servizi processore servizi" },
        { "sp_service_config_name",        "Nome servizio" },
        { "ServiceConfigNameDescription",        "Nome servizio" },
        { "sp_service_config_status",         "Stato servizio" },
        { "ServiceStatusDescription",         "Stato servizio" },
        { "sp_service_config_port",         "Porta del servizio" },
        { "ServicePortDescription",         "Porta del servizio" },
        { "sp_service_config_timeout_in_min",         "Timeout in minuti" },
        { "TimeoutInMinDescription",         "Timeout in minuti" },
        { "EM_SYS_STANDARD_TIME_MINUTE", "MINUTES" },
        
        { "sp_service_properties_config",    "Propriet\u00E0 servizio " +
                           "processore servizi" },
        { "SPServicePropDescription",    "Propriet\u00E0 servizio " +
                           "processore servizi" },
        { "sp_service_properties_config_key",     "Chiave servizio" },
        { "ServicePropConfigKeyDescription",     "Chiave servizio" },
        { "sp_service_properties_config_value",     "Valore servizio" },
        { "ServiceValueDescription",     "Valore servizio" },
        
        { "sp_usrdomain_config",   "Domini utente client " +
                      "processore servizi" },
        { "SPUserDomainDescription",   "Domini utente client " +
                      "processore servizi" },
        { "ClientsConfigNameDescription",     "Nome client" },
        { "sp_usrdomain_config_name",         "Nome dominio utente" },
        { "UsrdomainConfigNameDescription",         "Nome dominio utente" },
        { "sp_usrdomain_config_dom",            "Dominio utente" },
        { "UserDomainDescription",            "Dominio utente" },
        
        { "sp_dnsloc_config",    "Servizio locator DNS client " +
                  "processore servizi" },
        { "SPDnsDescription",    "Servizio locator DNS " +
                  "processore servizi" },
        { "sp_dnsloc_config_name",     "Nome locator DNS" },
        { "DnslocConfigNameDescription",     "Nome locator DNS" },
        { "sp_dnsloc_config_serv",     "Servizio locator DNS" },
        
        { "sp_group_config",    "Gruppi di client processore servizi" },
        { "SPGroupDescription",    "Gruppi di client processore servizi" },
        { "sp_group_config_cname",    "Nome client" },
        { "GroupConfigNameDescription",    "Nome client" },
        { "sp_group_config_gpid",    "ID gruppo" },
        { "GroupConfigGroupIDDescription",    "ID gruppo" },
        { "sp_group_config_gpname",    "Nome gruppo" },
        { "GroupConfigGpnameDescription",    "Nome gruppo" },
        { "sp_group_config_roles",     "Ruoli del gruppo" },
        { "GroupRolesDescription",     "Ruoli del gruppo" },
        { "sp_group_config_profile",      "Profilo gruppo" },
        { "GroupProfileDescription",      "Profilo gruppo" },
        { "sp_group_config_iscustom",       "Gruppo personalizzato" },
        { "GroupIsCustomDescription",       "Gruppo personalizzato" },
        
        { "security_cert_config",             "Configurazione " +
                         "certificato di sicurezza" },
        { "security_cert_config_desc",        "Configurazione " +
                         "certificato di sicurezza" },
        { "security_cert_config_parent",      "Nome servizio/client" },
        { "security_cert_config_parent_desc", "Nome servizio/client" },
        { "security_cert_config_name",        "Nome" },
        { "pci_device_config_desc",           "Nome" },
        { "security_cert_config_status",      "Stato" },
        { "security_cert_config_status_desc", "Stato del file di certificato" },
        { "security_cert_config_issuer",      "Emittente" },
        { "security_cert_config_issuer_desc", "Emittente certificato" },
        { "security_cert_config_subject",     "Oggetto" },
        { "security_cert_config_subject_desc",
                                              "Destinatario certificato" },
        { "security_cert_config_from",        "Inizio validit\u00E0" },
        { "security_cert_config_from_desc",   "Valore di inizio validit\u00E0 " +
                            "del certificato" },
        { "security_cert_config_until",       "Fine validit\u00E0" },
        { "security_cert_config_until_desc",  "Valore di fine validit\u00E0 " +
                            "del certificato" },
        { "security_cert_config_serial_num",  "Numero di serie" },
        { "security_cert_config_serial_num_desc",
                                              "Numero di serie del certificato" },
        { "security_cert_config_version",     "Versione" },
        { "security_cert_config_version_desc",
                                              "Informazioni sulla versione " +
                                "del certificato" },
        { "security_keys_config",             "Configurazione " +
                          "chiavi di sicurezza" },
        { "security_keys_config_desc",        "Informazioni processore servizi " +
                          "sulle chiavi SSH" },
        { "sp_service_config_name_desc",      "Nome servizio" },
        { "security_keys_config_name",        "Nome" },
        { "security_keys_config_name_desc",   "Nome della chiave SSH di sicurezza" },
        { "security_keys_config_fingerprint", "Impronta" },
        { "security_keys_config_fingerprint_desc",
                                              "Impronta della chiave SSH" },
        { "security_keys_config_length",      "Lunghezza (in bit)" },
        { "security_keys_config_length_desc", "Lunghezza in bit della chiave SSH" },
        { "security_keys_config_publickey",   "Chiave pubblica" },
        { "security_keys_config_publickey_desc",
                                              "Chiave pubblica SSH" },
        
        { "cpu_info_config",          "Informazioni CPU" },
        { "CpuInfoConfigDescription",          "Le informazioni relative alla CPU" },
        { "cpu_info_config_arch",     "Architettura" },
        { "cpu_info_config_brand",           "Brand" },
        { "BrandDescription",           "Il brand" },
        { "cpu_info_config_clock_speed",   "Velocit\u00E0 clock (GHz)" },
        { "ClockSpeedInGHzDescription",   "La velocit\u00E0 di clock in GHz" },
        { "EM_SYS_STANDARD_FREQUENCY_GHZ", "GHZ" },
        { "cpu_info_config_num_cores",   "Numero di memorie centrali" },
        { "cpu_info_config_enabled_cores",   "Memorie centrali abilitate" },
        { "EnabledCoresDescription",   "Il numero di memorie centrali abilitate" },
        
        { "cpu_ext_info_config",   "Informazioni estese CPU" },
        { "CpuExtendedConfigDescription",   "Informazioni estese CPU" },
        { "cpu_ext_info_config_compid",   "Identificativo componente" },
        { "cpu_ext_info_config_max_clock_speed",          "Velocit\u00E0 massima clock" },
        { "MaxClockSpeedDescription",          "Velocit\u00E0 massima clock" },
        { "cpu_ext_info_config_current_clock_speed",       "Velocit\u00E0 clock corrente" },
        { "CurrentClockSpeedDescription",       "Velocit\u00E0 clock corrente" },
        { "cpu_ext_info_config_l1_cache",      "Cache L1 (KB)" },
        { "L1CacheInKbDescription",      "Cache L1 in KB" },
        { "EM_SYS_STANDARD_DATASIZE_KB", "KB" },
        { "cpu_ext_info_config_l2_cache",      "Cache L2 (KB)" },
        { "L2CacheInKbDescription",      "Cache L2 in KB" },
        { "cpu_ext_info_config_l3_cache",          "Cache L3 (KB)" },
        { "cpu_ext_info_config_is_hyperthreaded",      "Con HyperThread" },
        { "IsHyperthreadedDescription",      "Con HyperThread" },
        { "cpu_ext_info_config_family",      "Famiglia" },
        { "FamilyDescription",      "Famiglia" },
        { "cpu_ext_info_config_num_threads",     "Numero di thread" },
        { "NumThreadsDescription",     "Numero di thread" },
        { "cpu_ext_info_config_model",     "Modello" },
        { "cpu_ext_info_config_model_name",           "Nome modello" },
        { "ModelNameDescription",           "Nome modello" },
        { "cpu_ext_info_config_vendor_name",       "Nome fornitore" },
        { "VendorNameDescription",       "Nome fornitore" },
        
        { "firmware_info_config",         "Informazioni firmware" },
        { "FirmwareInfoConfigDescription", "Informazioni firmware" },
        { "firmware_info_config_id",      "Identificativo componente" },
        { "FirmwareInfoConfigID",         "Identificativo componente" },
        { "firmware_component_name",      "Nome componente firmware" },
        { "FirmwareComponentName",        "Nome componente firmware" },
        { "firmware_info_config_type",    "Tipo" },
        { "FwInfoConfTypeDescription",    "Tipo" },
        { "firmware_info_config_descriptor",    "Descrizione" },
        { "firmware_info_config_version",   "Versione" },
        { "FwInfoConfVersionDescription",   "Versione" },
        { "firmware_info_config_installdate",   "Data di installazione" },
        { "InstallationDateDescription",   "Data di installazione" },
        { "firmware_info_config_provider",   "Provider" },
        { "ProviderDescription",   "Provider" },
        { "firmware_info_config_part_number",    "Numero parte" },
        { "firmware_info_config_release_date",    "Data di rilascio" },
        { "ReleaseDateDescription",    "Data di rilascio" },
        { "EM_SYS_STANDARD_TIMESTAMP_NA",    "N/A" },
        
        
        { "memory_info_config",          "Informazioni memoria" },
        { "MemoryInfoConfigDescription",          "Le informazioni relative alla memoria" },
        { "memory_info_config_size",      "Dimensione (GB)" },
        
        { "contoller_config",        "Configurazione controller" },
        { "ControllersConfigDescription",        "Configurazione controller" },
        { "controller_config_controller_id",   "Identificativo controller" },
        { "ControllerIdDescription",   "Identificativo controller" },
        { "controller_config_controller_desc",    "Descrizione controller" },
        { "ControllerDescDescription",    "Descrizione controller" },
        { "controller_config_card_type",    "Tipo di scheda" },
        { "CardTypeDescription",    "Tipo di scheda" },
        { "controller_config_pci_device_id",    "Identificativo dispositivo PCI" },
        { "PciDeviceIdDescription",    "ID dispositivo PCI" },
        { "controller_config_pci_vendor_id",    "Identificativo fornitore PCI" },
        { "PciVendorIdDescription",    "ID fornitore PCI" },
        { "controller_config_pci_subsystem_vendor_id",    "Identificativo " +
                             "fornitore sistema secondario PCI" },
        { "PciSubsystemVendorIdDescription",    "ID fornitore sistema secondario PCI" },
        { "controller_config_pci_subsystem_device_id",  "Identificativo " +
                       "dispositivo sistema secondario PCI" },
        { "PciSubsystemDeviceIdDescription",  "Identificativo dispositivo " + 
                           "sistema secondario PCI" },
        { "controller_config_pci_endpoint",     "Endpoint PCI" },
        { "PciEndpointDescription",     "Endpoint PCI" },
        
        { "controller_ports_config",     "Porte controller" },
        { "ControllerPortsDescription",     "Porte controller" },
        { "controller_ports_config_port_id",     "Identificativo porta" },
        { "ConfigProtIdDescription",     "Identificativo porta" },
        { "controller_ports_config_controller_id",     "Identificativo controller" },
        { "controller_ports_config_pci_device_path",     "Percorso dispositivo PCI" },
        { "PciDevicePathDescription",     "Percorso dispositivo PCI" },
        
        { "attached_devices_config",  "Configurazione dispositivi associati" },
        { "AttachedDevicesDescription",  "Configurazione dispositivi associati" },
        { "attached_devices_config_device_id",          "Identificativo dispositivo" },
        { "AttachedDeviceIdDescription",          "Identificativo dispositivo collegato" },
        { "attached_devices_config_port_id",             "Identificativo porta" },
        { "AttachedDevicePortIdDescription",             "Identificativo porta dispositivo collegato" },
        
        { "pci_device_config",             "Configurazione dispositivo PCI" },
        { "pci_device_config_pci_device_path",       "Percorso dispositivo PCI" },
        { "pci_device_config_pci_device_path_desc",   "Percorso dispositivo PCI" },
        { "pci_device_config_pci_endpoint",   "Endpoint PCI" },
        { "pci_device_config_pci_endpoint_desc",   "Endpoint PCI" },
        { "pci_device_config_pci_slot_id",          "Identificativo slot PCI" },
        { "pci_device_config_pci_slot_id_desc",          "Identificativo slot PCI" },
        { "pci_device_config_pci_device_type",          "Tipo di dispositivo PCI" },
        { "pci_device_config_pci_device_type_desc",          "Tipo di dispositivo PCI" },
        { "pci_device_config_class",   "Classe PCI" },
        { "pci_device_config_class_desc",   "Classe PCI" },
        { "pci_device_config_revision",      "Revisione" },
        { "pci_device_config_revision_desc",      "Revisione" },
        { "pci_device_config_freq_in_mhz", "Frequenza (MHz)" },
        { "pci_device_config_freq_in_mhz_desc", "Frequenza (MHz)" },
        { "EM_SYS_STANDARD_FREQUENCY_MHZ", "MHz" },
        { "pci_device_config_name",              "Nome" },
        { "pci_device_config_name_desc",              "Nome" },
        { "pci_device_config_pci_device_id",          "Identificativo dispositivo PCI" },
        { "pci_device_config_pci_device_id_desc",          "Identificativo dispositivo PCI" },
        { "pci_device_config_pci_subsystem_device_id",     "Identificativo dispositivo " +
                         "sistema secondario PCI" },
        { "pci_device_config_pci_subsystem_device_id_desc",     "Identificativo " +
                         "dispositivo sistema secondario PCI" },
        { "pci_device_config_pci_subsystem_vendor_id",     "Identificativo " +
                                                     "fornitore sistema secondario PCI" },
        { "pci_device_config_pci_subsystem_vendor_id_desc",    "Identificativo " +
                                                                   "fornitore " +
                                                 "sistema secondario PCI" },
        { "pci_device_config_pci_vendor_id",    "Identificativo fornitore PCI" },
        { "pci_device_config_pci_vendor_id_desc",    "Identificativo fornitore PCI" },
        
        { "power_info_config",         "Informazioni wattaggio alimentazione" },
        { "PowerInfoConfigDescription",         "Informazioni wattaggio alimentazione" },
        { "power_info_config_avail_power_in_watts", "Potenza disponibile in watt" },
        { "AvailablePowerDescription", "Potenza disponibile" },
        { "power_info_config_allocated_in_watts",   "Allocazione in watt" },
        { "AllocatedDescription",   "Allocazione in watt" },
        { "power_info_config_actual_power_in_watts","Potenza effettiva in watt" },
        { "ActualPowerDescription","Potenza effettiva" },
        { "power_info_config_min_power_limit_in_watts",   "Limita minimo di " +
                        "potenza in watt" },
        { "MinPowerLimitDescription",   "Limite minimo potenza" },
        { "power_info_config_peak_permitted_in_watts", "Picco consentito in watt" },
        { "PeakPermittedDescription", "Picco consentito" },
        { "power_info_config_current_cap_policy",   "Criterio di limitazione " +
                          "corrente" },
        { "CurrentCapPolicyDescription",   "Criterio di limitazione corrente" },
        { "power_info_config_is_default_cap_policy",            "Criterio di " +
                            "limitazione predefinito" },
        { "IsDefaultCapPolicyDescription",            "Criterio di " +
                            "limitazione predefinito" },
        { "power_info_config_soft_time_limit_in_secs",   "Limite orario relativo" +
                                     " in secondi" },
        { "SoftTimeLimitDescription",   "Limite orario relativo" },
        { "power_info_config_performance_policy",    "Criterio prestazioni" },
        { "PerformancePolicyDescription",    "Criterio prestazioni" },
        { "power_info_violation_action",    "Azione di violazione" },
        { "ViolationActionDescription",    "Azione di violazione" },
        
        { "temperature_info",         "Informazioni su temperatura in " +
                     "entrata/in uscita per il server" },
        { "inlet_temperature_in_celsius",          "Temperatura in entrata in " +
                                   "gradi Celsius" },
        { "EM_SYS_STANDARD_TEMPERATURE_C", "C" },
        { "exhaust_temperature_in_celsius",          "Temperatura in uscita in " +
                                   "gradi Celsius" },
        { "system_temperature_in_celsius",          "Temperatura sistema in " +
                                   "gradi Celsius" },
        
        { "power_usage_summary",         "Riepilogo uso alimentazione" },
        { "power_usage_summary_desc",      "Riepilogo uso alimentazione" },
        { "power_usage_summary_type",                    "Tipo" },
        { "power_usage_summary_type_desc",                    "Tipo" },
        { "power_usage_summary_current_power", "Potenza corrente in watt" },
        { "power_usage_summary_current_power_desc", "Potenza corrente in watt" },
        { "power_usage_one_min_avg",        "Media accensione di un minuto in " +
                             "watt" },
        { "power_usage_one_min_avg_desc",        "Media accensione di un " + 
                           "minuto in watt" },
        { "fan_usage",         "Uso ventola" },
        { "FanUsageDescription",         "Uso ventola" },
        { "fan_usage_component_id",          "Identificativo componente" },
        { "FanUsageComponentIdDescription",          "Identificativo componente" },
        { "fan_usage_real_pct",          "Percentuale reale" },
        { "RealPctDescription",          "Percentuale reale" },
        
        { "sensor_info_config",            "Informazioni sui sensori" },
        { "sens_info_desc",           "Informazioni sui sensori hardware" },
        { "sensor_info_config_id",     "Identificativo" },
        { "sens_info_id_desc",     "Identificativo del sensore hardware" },
        { "sensor_info_config_comp_id",     "Identificativo componente" },
        { "sens_info_comp_id_desc",     "ID componente associato al sensore hardware" },
        { "sensor_info_config_type",           "Tipo" },
        { "sens_info_type_desc",           "Il tipo del sensore hardware" },
        { "sensor_info_config_units",          "Unit\u00E0" },
        { "sens_info_unitsdesc",          "Le unit\u00E0 del sensore hardware" },
        { "sensor_threshold_config", "Soglie sensore" },
        { "SensorThresholdInfoDescription", "Soglie sensore" },
        { "sensor_threshold_config_sensor_id", "Identificativo sensore" },
        { "sens_thr_sens_id_desc",       "Identificativo associato al sensore " +
                            "hardware" },
        { "sens_thr_comp_id_desc",       "ID componente associato al sensore " +
                         "hardware" },
        { "sensor_threshold_config_lower_non_rec",    "Non recuperabile " +
                          "inferiore" },
        { "sens_thr_lower_nonrec_desc",    "Valore soglia inferiore per gli " +
                        "errori non recuperabili" },
        { "sensor_threshold_config_lower_critical",   "Critico inferiore" },
        { "sens_thr_lower_crit_desc",   "Valore soglia inferiore per gli " + 
                      "errori critici" },
        { "sensor_threshold_config_lower_warning",   "Avvertenza inferiore" },
        { "sens_thr_lower_warn_desc",   "Valore soglia inferiore per gli " + 
                      "errori di avvertenza" },
        { "sensor_threshold_config_upper_warning", "Avvertenza superiore" },
        { "sens_thr_upper_warn_desc", "Valore soglia superiore per gli " + 
                      "errori di avvertenza" },
        { "sensor_threshold_config_upper_critical", "Critico superiore" },
        { "sens_thr_upper_crit_desc",  "Valore soglia superiore per gli " + 
                      "errori critici" },
        { "sensor_threshold_config_upper_non_rec", "Non recuperabile " +
                          "superiore" },
        { "sens_thr_upper_nonrec_desc", "Valore soglia superiore per gli " + 
                        "errori non recuperabili" },
        { "sensor_status",            "Stato sensore" },
        { "sens_stat_desc",           "Stato dei sensori hardware" },
        { "sensor_status_sensor_id",     "Identificativo sensore" },
        { "sens_stat_id_desc",     "Identificativo per il sensore hardware" },
        { "sens_stat_compid_desc",     "Identificativo per il componente " +
                       "associato al sensore hardware" },
        { "sensor_status_status",           "Stato" },
        { "sens_stat_status_desc",           "Lo stato del sensore hardware" },
        { "sensor_status_unit",          "Unit\u00E0" },
        { "sens_stat_unit_desc",          "Le unit\u00E0 del sensore hardware" },
        { "sensor_status_value",            "Valore" },
        { "sens_stat_val_desc",            "Valore" },
        { "sensor_status_read_value",            "Valore letto" },
        { "sens_stat_value_desc",            "Il valore letto dal sensore " +
                        "hardware" },
        
        { "dns_config",            "DNS" },
        { "dns_config_desc",       "DNS" },
        { "dns_config_use_dhcp",            "Usa DHCP" },
        { "dns_config_use_dhcp_desc",       "Usa DHCP" },
        { "dns_config_ordered_nameserv_ipaddr",       "indirizzi IP server dei " +
                             "nomi ordinati" },
        { "dns_config_ordered_nameserv_ipaddr_desc",       "indirizzi IP server" +
                              " dei nomi ordinati" },
        { "dns_config_retries",                "Nuovi tentativi" },
        { "dns_config_retries_desc",                "Nuovi tentativi" },
        { "dns_config_ordered_search_suffix",  "Suffissi di ricerca DNS ordinati" },
        { "dns_config_ordered_search_suffix_desc",  "Suffissi di ricerca DNS ordinati" },
        { "dns_config_timeout",             "Timeout DNS in secondi" },
        { "dns_config_timeout_desc",             "Timeout DNS in secondi" },
        { "EM_SYS_STANDARD_RATE_SEC", "SECOND" },
        
        { "IlomSnmpTrapTest",    "Interrupt test SNMP ILOM" },
        { "IlomSnmpTrapTestDescription", "Interrupt test SNMP ILOM" },
        { "chassis_id",    "ID chassis" },
        { "system_identifier",          "Identificativo di sistema" },
        { "SystemIdentifierDescription",          "Identificativo di sistema" },
        { "product_name",             "Nome prodotto" },
        { "ProductNameDescription",             "Nome prodotto" },
        { "TestMessage",              "Messaggio di test" },
        { "TestMessageDescription",              "Messaggio di test" },
        { "test_status",               "Stato guasto test" },
        { "TestFaultStatusDescription",               "Stato guasto test" },
        { "voltage_threshold",     "Interrupt tensione SNMP ILOM" },
        { "IlomSnmpTrapVoltageDescription",     "Interrupt tensione SNMP ILOM" },
        { "component_name",         "Nome componente" },
        { "ChassisIdDescription",         "ID chassis" },
        { "threshold_type",           "Tipo di soglia" },
        { "ThresholdTypeDescription",           "Tipo di soglia" },
        { "sensor_value",               "Valore sensore" },
        { "SensorValueDescription",               "Valore sensore" },
        { "additional_info",       "Informazioni aggiuntive" },
        { "AdditionalInfoDescription",       "Informazioni aggiuntive" },
        { "threshold_value",      "Valore di soglia" },
        { "ThresholdValueDescription",      "Valore di soglia" },
        { "temp_threshold", "Interrupt temperatura SNMP ILOM" },
        { "IlomSnmpTrapTempDescription", "Interrupt temperatura SNMP ILOM" },
        { "electrical_curr_threshold", "Interrupt corrente elettrica SNMP ILOM" },
        { "IlomSnmpTrapElecCurrDescription", "Interrupt corrente elettrica SNMP ILOM" },
        { "fan_speed_threshold", "Interrupt velocit\u00E0 ventola SNMP ILOM" },
        { "IlomSnmpTrapFanSpeedDescription", "Interrupt velocit\u00E0 ventola SNMP ILOM" },
        { "sensor_threshold", "Interrupt sensore SNMP ILOM" },
        { "IlomSnmpTrapSensorDescription", "Interrupt sensore SNMP ILOM" },
        { "power_threshold", "Interrupt consumo elettrico SNMP ILOM" },
        { "IlomSnmpTrapPowerDescription", "Interrupt consumo elettrico SNMP ILOM" },
        { "power_supply_trap", "Interrupt alimentazione SNMP ILOM" },
        { "IlomSnmpTrapPowerSupplyDescription", "Interrupt alimentazione " +
                                                    "SNMP ILOM" },
        { "fault_class",  "Classe guasto" },
        { "FaultClassDescription",  "Classe guasto" },
        { "fault_certainty",   "Certezza guasto" },
        { "FaultCertaintyDescription",   "Certezza guasto" },
        { "fault_message_id", "ID messaggio di guasto" },
        { "FaultMessageIDDescription", "ID messaggio di guasto" },
        { "fault_uuid",   "UUID guasto" },
        { "FaultUUIDDescription",   "UUID guasto" },
        { "fault_status_1",   "Stato guasto" },
        { "FaultStatusDescription",   "Stato guasto" },
        
        { "fan_trap",   "Interrupt ventola SNMP ILOM" },
        { "IlomSnmpTrapFanDescription",   "Interrupt ventola SNMP ILOM" },
        { "processor_trap",  "Interrupt processore SNMP ILOM" },
        { "IlomSnmpTrapProcessorDescription",  "Interrupt processore SNMP ILOM" },
        { "memory_trap",   "Interrupt memoria SNMP ILOM" },
        { "IlomSnmpTrapMemoryDescription",   "Interrupt memoria SNMP ILOM" },
        { "harddrive_trap",   "Interrupt unit\u00E0 fissa SNMP ILOM" },
        { "IlomSnmpTrapHardDriveDescription",   "Interrupt unit\u00E0 fissa SNMP ILOM" },
        { "hdrive_fault",   "Guasto unit\u00E0 fissa" },
        { "HardDriveFaultDescription",   "Guasto unit\u00E0 fissa" },
        { "hdrive_status",   "Stato unit\u00E0 fissa" },
        { "HardDrStatusDescription",   "Stato unit\u00E0 fissa" },
        { "io_trap",  "Interrupt I/O SNMP ILOM" },
        { "IlomSnmpTrapIODescription",  "Interrupt I/O SNMP ILOM" },
        { "slot_or_connector_trap",   "Interrupt slot o connettore SNMP ILOM" },
        { "IlomSnmpTrapSlotOrConnectorDescription",   "Interrupt slot o " +
                              "connettore SNMP ILOM" },
        { "component_trap",   "Interrupt componente SNMP ILOM" },
        { "IlomSnmpTrapComponentDescription",   "Interrupt componente SNMP ILOM" },
        { "fru_trap",   "Interrupt FRU SNMP ILOM" },
        { "IlomSnmpTrapFruDescription",   "Interrupt FRU SNMP ILOM" },
        { "component_status_trap",   "Interrupt stato componente SNMP ILOM" },
        { "IlomSnmpTrapCompStatusDescription",   "Interrupt stato componente SNMP ILOM" },
        { "disable_reason",   "Causa disabilitazione" },
        { "DisableReasonDescription",   "DisableReason" },
        { "pre_os_error_trap",   "Interrupt errore precedente a sistema operativo " +
                 "SNMP ILOM" },
        { "IlomSnmpTrapPreOSErrorDescription",   "Interrupt errore precedente a sistema " +
                                               "operativo SNMP ILOM" },
        { "ha_state_change_trap",  "Interrupt modifica stato HA SNMP ILOM" },
        { "IlomSnmpTrapHAStateChangeDescription",  "Interrupt modifica stato HA SNMP ILOM" },
        { "new_ha_state",  "Nuovo stato HA" },
        { "NewHAStateDescription",  "Nuovo stato HA" },
        { "old_ha_state",   "Vecchio stato HA" },
        { "OldHAStateDescription",   "Vecchio stato HA" },
        { "security_intrusion_trap", "Interrupt intrusione sicurezza SNMP ILOM" },
        { "IlomSnmpTrapSecurityIntrusionDescription", "Interrupt intrusione sicurezza " +
                                                "SNMP ILOM" },
        { "drive_controller_trap",  "Interrupt controller unit\u00E0 SNMP ILOM" },
        { "IlomSnmpTrapDriveControllerDescription",  "Interrupt controller unit\u00E0 " +
                                               "SNMP ILOM" },
        { "probable_cause",   "Causa probabile" },
        { "ProbableCauseDescription",   "Causa probabile" },
        { "storage_volume_trap",   "Interrupt volume memoria SNMP ILOM" },
        { "IlomSnmpTrapStorageVolumeDescription",   "Interrupt volume memoria SNMP ILOM" },
        { "fault_diagnosed_trap",   "Interrupt guasto diagnosticato SNMP ILOM" },
        { "IlomSnmpTrapFaultDiagnosedDescription",   "Interrupt guasto " +
                                                 "diagnosticato SNMP ILOM" },
        { "event_time",         "Ora evento" },
        { "EventTimeDescription",         "Ora evento" },
        { "ka_url",              "ka_url" },
        { "kaurlDescription",              "ka_url" },
        { "fault_description",   "Descrizione errore" },
        { "FaultDescriptionDescription",   "Descrizione errore" },
        { "product_manufacturer",   "Produttore del prodotto" },
        { "ProductManufacturerDescription",   "Produttore del prodotto" },
        { "product_sn",             "Sn del prodotto" },
        { "ProductSnDescription",             "Sn del prodotto" },
        { "diag_entity",             "Entit\u00E0 di diagnostica" },
        { "DiagEntityDescription",             "Entit\u00E0 di diagnostica" },
        { "hostname",              "Nome host" },
        { "HostnameDescription",              "Nome host" },
        { "suspect_cnt",               "Conteggio sospetti" },
        { "SuspectCntDescription",               "Conteggio sospetti" },
        { "suspect_fru_fault_certainty",   "Certezza guasto FRU sospetta" },
        { "SuspectFruFaultCertaintyDescription",  "Certezza guasto FRU sospetta" },
        { "suspect_fru_fault_class",   "FruFaultClass sospetta" },
        { "SuspectFruFaultClassDescription",  "SuspectFruFaultClass" },
        { "suspect_fru_name",   "FruName sospetto" },
        { "SuspectFruNameDescription",  "SuspectFruName" },
        { "suspect_fru_location",  "SuspectFruLocation" },
        { "SuspectFruLocationDescription",  "SuspectFruLocation" },
        { "suspect_fru_chassis_id",  "SuspectFruChassisId" },
        { "SuspectFruChassisIdDescription",  "FruChassisId sospetto" },
        { "suspect_fru_manufacturer",  "Produttore FRU sospetta" },
        { "SuspectFruManufacturerDescription",  "Produttore FRU sospetta" },
        { "suspect_fru_pn",            "FruPn sospetta" },
        { "SuspectFruPnDescription",            "SuspectFruPn" },
        { "suspect_fru_sn",            "FruSn sospetto" },
        { "SuspectFruSnDescription",            "SuspectFruSn" },
        { "suspect_fru_revision",  "Revisione FRU sospetta" },
        { "SuspectFruRevisionDescription",  "SuspectFruRevision" },
        { "suspect_fru_status",  "Stato FRU sospetta" },
        { "SuspectFruStatusDescription",  "Stato FRU sospetta" },
        { "led_config",             "Configurazione stato LED" },
        { "LEDStatusDescription",             "Configurazione stato LED" },
        { "led_id",            "LED ID" },
        { "LEDIdDescription",            "LED ID" },
        { "led_value",             "Valore LED" },
        { "LEDValueDescription",             "Valore LED" },
        
        { "TelemetryAlertConfig",     "Configurazione alert telemetria" },
        { "TelemetryAlertConfigDesc",              "Configurazione alert telemetria" },
        { "Hostname",           "Nome host" },
        { "HostnameDesc",           "Nome host" },
        { "HostIPAddress",    "Indirizzo IP host" },
        { "HostIPAddressDesc",    "Indirizzo IP host" },
        { "TelemetrySource",   "Origine telemetria" },
        { "TelemetrySourceDesc",   "Origine telemetria" },
        { "TelemetryStatus",   "Stato telemetria" },
        { "TelemetryStatusDesc",   "Stato telemetria" },
        
        { "SNMPTrapConfig",  "Configurazione interrupt SNMP" },
        { "SNMPTrapConfigDesc",  "Configurazione interrupt SNMP" },
        { "TrapName",         "Nome interrupt" },
        { "TrapNameDesc",         "Nome interrupt" },
        { "TrapLevel",        "Livello di interrupt" },
        { "TrapLevelDesc",        "Livello di interrupt" },
        { "TrapDest",          "Destinazione interrupt" },
        { "TrapDestDesc",          "Destinazione interrupt" },
        { "CommunityString",          "Stringa community" },
        { "CommunityStringDesc",          "Stringa community" },
        { "TrapPort",               "Porta interrupt" },
        { "TrapPortDesc",               "Porta interrupt" },
        { "IsEMAgent",           "Indica che \u00E8 un agente EM" },
        { "IsEMAgentDesc",           "Indica che \u00E8 un agente EM" },
        
        { "FabricInfo",           "Informazioni di base fabric" },
        { "fabric_name",      "Nome fabric" },
        { "fabric_desc",      "Descrizione fabric" },
        { "fabric_type",      "Tipo di fabric" },
        { "fabric_topology", "Topologia fabric" },
        
        { "FabricElement",          "Elementi fabric" },
        { "fabric_elem_name",      "Nome" },
        { "fabric_elem_index",      "Indice" },
        { "fabric_elem_type",      "Tipo" },
        { "fabric_elem_id",      "Identificativo elemento nel fabric" },
        { "fabric_elem_desc",      "Descrizione" },
        { "fabric_elem_ip_address",      "Indirizzo IP" },
        { "EM_SYS_STANDARD_IPV4_NA", "N/A" },
        { "fabric_elem_num_ext_ports",      "Numero di porte esterne" },
        { "fabric_elem_presence",      "Presenza elemento" },
        { "fabric_elem_expected",      "Previsto" },
        { "fabric_elem_oper_status",      "Stato operazione" },
        
        { "fabric_elem_unknown_role",      "Ruolo sconosciuto" },
        { "fabric_elem_leaf_switch",      "Switch foglia" },
        { "fabric_elem_spine_switch",      "Switch modulare" },
        { "fabric_elem_sm_active",      "Subnet Manager attivo" },
        { "fabric_elem_sm_stby",      "Subnet Manager in standby" },
        { "fabric_elem_gateway",      "Gateway" },
        { "fabric_elem_host",      "Host" },
        
        { "fabric_elem_rack_position_x",      "Posizione X rack" },
        { "fabric_elem_rack_position_y",      "Posizione Y rack" },
        { "fabric_elem_rack_position_z",      "Posizione Z rack" },
        { "fabric_elem_chassis_mgr_addr",      "Indirizzo Chassis Manager" },
        
        { "fabric_elem_chassis_pos",      "Posizione chassis" },
        
        { "FabricExtElement",          "Elementi non Switch fabric" },
        { "fabric_ext_elem_name",      "Nome" },
        { "fabric_ext_elem_index",      "Indice" },
        { "fabric_ext_elem_id",      "Identificativo" },
        { "fabric_ext_elem_descr",      "Descrizione" },
        { "fabric_ext_elem_phys_address",      "Indirizzo fisico" },
        
        { "FabricMgmtGateway",      "Elementi gateway fabric" },
        { "fabric_gw_elem_name",      "Nome" },
        { "fabric_gw_index",      "Indice" },
        { "fabric_gw_id",      "Identificativo" },
        { "fabric_gw_elem_id",      "Identificativo elemento fabric" },
        { "gw_type",           "Tipo" },
        
        { "FabricLink",          "Collegamenti fabric" },
        
        { "fabric_link_name",      "Nome collegamento" },
        { "fabric_link_index",      "Indice collegamento" },
        { "fabric_link_descr",      "Descrizione collegamento" },
        { "fabric_link_id",      "Identificativo collegamento" },
        { "fabric_link_present",      "Collegamento presente" },
        { "fabric_link_oper_status",      "Stato operativo collegamento" },
        { "fabric_link_type",      "Tipo di collegamento" },
        { "fabric_link_net_type",      "Tipo di rete collegamento" },
        
        { "fabric_link_end_1_type",      "Tipo di fine collegamento 1" },
        { "fabric_link_end_1_elem_id",      "Identificativo elemento " +
                             "fine collegamento 1" },
        { "fabric_link_end_1_port",      "Porta fine collegamento 1" },
        { "fabric_link_end_1_address",      "Indirizzo fine collegamento 1" },
        
        { "fabric_link_end_2_type",      "Tipo di fine collegamento 2" },
        { "fabric_link_end_2_elem_id",      "Identificativo elemento " +
                             "fine collegamento 2" },
        { "fabric_link_end_2_port",      "Porta fine collegamento 2" },
        { "fabric_link_end_2_address",      "Indirizzo fine collegamento 2" },
        
        { "FabricPort",          "Porte logiche fabric" },
        
        { "fabric_port_name",      "Nome porta" },
        { "fabric_port_id",      "ID porta" },
        { "fabric_port_index",      "Indice porta" },
        { "fabric_port_oper_status",      "Stato operativo porta" },
        
        { "fabric_port_local_address",      "Indirizzo locale porta" },
        { "fabric_port_remote_address",      "Indirizzo remoto porta" },
        { "fabric_port_conn_id",       "ID connessione porta" },
        { "fabric_port_conn_pos",       "Posizione connessione porta" },
       
        // Exadata Alert Config.
        
        { "HalrtTelemetryAlertConfig",     "Configurazione alert " +
                          "telemetria HALRT" },
        { "HalrtTelemetryDescription",     "Configurazione alert " +
                          "telemetria HALRT" },
        { "HostNameDescription",           "Nome host" },
        { "HostIPAddressDescription",      "Indirizzo IP host" },
        { "HalrtTelemetrySource",          "Origine telemetria HALRT" },
        { "HalrtTelemetrySourceDescription","Origine telemetria HALRT" },
        { "HalrtTelemetryStatus",           "Stato telemetria HALRT" },
        
        { "HalertTelemetryDescription",     "Stato telemetria HALRT" },
        
        { "ExadataImageVersion",     "Versione immagine" },
        { "ExadataImageVersionDescription",     "Versione immagine" },
        { "ExadataImageActivated",     "Immagine attivata" },
        { "ExadataImageActivatedDescription",     "Immagine attivata" },
        
        // Template Config Metric.
        
        { "template_info_config", "Configurazione modello" },
        { "template_info_config_desc", "Configurazione modello" },
        { "template_info_config_name", "Nome modello" },
        { "template_info_config_name_desc", "Nome modello" },
                
        // Test metric.
        { "CONNECT_TEST",    "Test della connessione" },
        { "RESP_STATUS",    "Stato" },
        
        { "run_collection_state",               "Trigger RunCollection" },
        { "runCollectionStateDesc",             "RunCollection" },
        { "dummy_id_state",                     "DUMMY ID" },
        { "DummyIDStateDesc",                   "ID fittizio" },
                                                
        { "faults_run_collection",         "Trigger errori RunCollection" },
        { "runCollectionFaultsDescr",      "Esegue il trigger degli errori "+
            "RunCollection" },
        { "dummy_id_fault",                "DUMMY ID" },
        { "DummyIDFaultDesc",              "ID fittizio" },
        
        // Sun_HW Access Point.
        
        { "ap_response",                    "Risposta punto di accesso" },
        { "accesspoint_guid",                  "GUID punto di accesso" },
        { "accesspoint_guid_desc",             "GUID punto di accesso" },
        { "accesspoint_name",                "Nome punto di accesso" },
        { "accesspoint_name_desc",           "Nome punto di accesso" },
        { "ap_response_status",                "Stato" },
        { "ap_response_status_desc",                "Stato della risposta " +
            "punto di accesso" },
        
        // PDOM Protocol Metric.
        
        { "pdom_summary_config",                "Riepilogo PDOM" },
        { "PdomSummaryConfigDescription",       "Riepilogo PDOM" },
        { "platform_identifier",                "Identificativo piattaforma" },
        { "PlatformIdDescription",              "L'identificativo della piattaforma" },
        { "PdomSummaryDescription",             "Riepilogo configurazione PDOM" },
        { "pdom_configured",                    "Numero totale di PDOM configurati" },
        { "PdomConfiguredDescription",          "Numero totale di PDOM configurati" },
        { "pdom_unconfigured",                  "Numero totale di PDOM di cui "+
            "\u00E8 stata annullata la configurazione" },
        { "PdomUnconfiguredDescription",        "Numero totale di PDOM di cui "+
            "\u00E8 stata annullata la configurazione" },
        { "dcu_installed_count",                "Numero totale di DCU installate" },
        { "DcuInstalledCountDescription",       "Numero totale di DCU installate" },
        { "dcu_max_count",                      "Numero massimo di DCU consentite" },
        { "DcuMaxCount",                        "Numero massimo di DCU consentite" },
        { "dcu_allocated",                      "Numero di DCU assegnate" },
        { "DcuAllocatedDescription",            "Numero di DCU assegnate" },
        { "dcu_free",                           "Numero di DCU non assegnate" },
        { "DcuFreeDescription",                 "Numero di DCU non assegnate" },
        { "pdom_config",                        "Configurazione PDOM" },
        { "PdomConfigDescription",              "Informazioni PDOM" },
        { "pdom_identifier",                    "Identificativo PDOM" },
        { "pdom_number",                        "Numero PDOM" },
        { "PdomNumberDescription",              "Numero PDOM" },
        { "pdom_name",                          "Nome PDOM" },
        { "PdomNameDescription",                "Nome PDOM" },
        { "pdom_is_configured",                 "PDOM configurato" },
        { "dcu_config",                         "Configurazione DCU" },
        { "DcuConfigDescription",               "Informazioni DCU" },
        { "dcu_id",                             "Identificativo DCU" },
        { "dcu_cpu_number",                     "Numero di CPU" },
        { "DcuCpuNumDescription",               "Numero di CPU" },
        { "dcu_memory",                         "Memoria (GB)" },
        { "DcuMemoryDescription",               "Memoria (GB)" },
        { "dcu_fans",                           "Numero di ventole" },
        { "DcuFansDescription",                 "Numero di ventole" },
        { "dcu_pdom_id",                        "Identificativo PDOM" },
        { "PdomIdDescription",                  "Identificativo PDOM" },
        { "dcu_fault_status",                   "Stato guasto" },
        { "DcuFaultStatus",                     "Stato guasto" },
        { "dcu_power_status",                   "Stato alimentazione" },
        { "DcuPowerStatus",                     "Stato alimentazione" },
        
        // SNMP Config Metric.
        
        { "SnmpConfig",                        "Configurazione SNMP" },
        { "snmp_config",            "La configurazione SNMP" },
        { "AgentUri",                    "URI agente" },
        { "snmp_agent_uri",             "L'URI agente" },
        { "AgentIP",                         "IP agente" },
        { "snmp_agent_ip",            "L'indirizzo IP agente" },
        { "SnmpEnabled",                "Abilitato per SNMP" },
        { "snmp_enabled",             "Indica se \u00E8 abilitato per SNMP" },
        { "SnmpTrapEnabled",             "Interrupt SNMP abilitati" },
        { "snmp_traps_enabled",       "Indica se gli interrupt SNMP sono " +
         "abilitati" },
        { "dispatch_url",  "URL di spedizione" },
        { "oracle_si_group_name_hint", "Suggerimento per contenimento gruppo" },
        
        //target versions.
        
        {"target_version",     "Versione destinazione"},
        
        //Hard Disk Metric.
        { "ms_hard_disk_faults",       "Guasti disco fisso MS" },
        { "HDComponentFaultsDescription",  "Guasti del disco fisso" },
        { "hd_component_info_config_compid",   "Identificativo componente" },
        { "HdComponentIdDescription",   "L'identificativo del componente" },
        { "hd_component_faults_component_name",   "Nome componente" },
        { "HDComponentNameDescription",   "Il nome del componente" },
        { "hd_fault_status",   "Stato" },
        { "HDStatusDescription",   "Stato" },
        { "hd_failure_status",   "Stato di errore" },
        { "HDFailureStatusDescription",   "Stato di errore" },
        { "hd_make_model",   "Marca/modello" },
        { "HDMakeModel",   "Marca/modello" },
        
        // Alert Messages or Descriptions.
        
        { "response_target_status_down", "{0} \u00E8 inattivo" },
        { "response_target_status_clear", "{0} \u00E8 attivo" },
        
        { "led_fault_msg", "L''indicatore LED {0} \u00E8 {1}. "+
            "(1=ATTIVO, 0=NON ATTIVO)" },
        
        { "fault_msg", "Errore trovato in {0} @ {1}. Probabilit\u00E0: "+
            "{3}, Numero parte: {4}, Numero di serie: {5}, "+
            "Descrizione: {2}" },
        
        { "clear_fault_msg", "Cancella guasto {0} e UUID {1}" },
        
        { "hd_fault_msg", "\u00C8 stato trovato un guasto o un errore "+
            "dell''unit\u00E0 fissa in {0}; {1}" },
        
        { "hd_clear_fault_msg", "Cancella guasto {0}" },
        
        { "exadata_dbnode_ms_process_msg", "Stato del servizio MS: {0}" },
        { "exadata_dbnode_ms_process_msg_clear", "Stato del servizio MS: {0}" },
        { "exadata_dbnode_rs_process_msg_clear", "Stato del servizio RS: {0}" },
        { "exadata_dbnode_rs_process_msg", "Stato del servizio RS: {0}" },
        
        // Metric Alert Config.
        
        { "inlet_temp_alert", "La temperatura in entrata in gradi Celsius "+
            "\u00E8 pari a {0}. Questo valore supera la soglia di "+
            "avvertenza ({1}) o critica ({2})." },
        
        { "inlet_temp_alert_clear", "La temperatura in entrata in gradi "+
            "Celsius \u00E8 pari a {0}. Questo valore \u00E8 inferiore alla soglia di "+
            "avvertenza ({1}) o critica ({2})." },
        
        { "exhaust_temp_alert", "La temperatura in uscita in gradi Celsius "+
            "\u00E8 pari a {0}. Questo valore supera la soglia di "+
            "avvertenza ({1}) o critica ({2})." },
        
        { "exhaust_temp_alert_clear", "La temperatura in uscita in gradi "+
            "Celsius \u00E8 pari a {0}. Questo valore \u00E8 inferiore alla soglia di "+
            "avvertenza ({1}) o critica ({2})." },
        
        { "system_temp_alert", "La temperatura di sistema in gradi Celsius "+
            "\u00E8 pari a {0}. Questo valore supera la soglia di "+
            "avvertenza ({1}) o critica ({2})." },
        
        { "system_temp_alert_clear", "La temperatura di sistema in gradi "+
            "Celsius \u00E8 pari a {0}. Questo valore \u00E8 inferiore alla soglia di "+
            "avvertenza ({1}) o critica ({2})." },
        
        { "system_health_status_alert", "Lo stato di integrit\u00E0 del "+
            "server \u00E8 {0}" },
        
        { "system_health_status_alert_clear", "Lo stato di integrit\u00E0 del "+
            "server \u00E8 {0}" },
        
        { "sensor_status_fault_alert", "\u00C8 stato trovato un guasto nel "+
            "sensore {0}" },
        
        { "sensor_status_fault_alert_cleared", "Guasto cancellato nel sensore {0}" },
        
        { "port_down", "La porta {0} \u00E8 passata dallo stato {2} allo "+
            "stato {1}." },
        
        { "port_back_up", "\u00C8 stato ripristinato lo stato {1} della "+
            "porta {0}." },
        
        { "ifc_state_no_longer_up", "Lo stato dell''interfaccia {0} ora "+
            "\u00E8 {1}. Stato precedente: {2}." },
        
        { "ifc_state_restored_to_up", "Lo stato dell''interfaccia {0} \u00E8 "+
            "di nuovo UP." },
        
        { "test_fault_alert", "Errore del test in {0}" },
        
        { "test_fault_alert_cleared", "Errore del test in {0} per lo chassis "+
            "{1}. Ignora." },
        
        { "voltage_fault", "Errore della soglia di tensione in {0}."+
            "     Soglia {1} con {2}."+
            "      Il valore del sensore \u00E8 {3}." },
        
        { "voltage_fault_cleared", "Soglia della tensione per {0} cancellata" },
        
        { "temp_fault", "Errore della soglia di temperatura in {0}."+
            "     Soglia {1} con {2}."+
            "      Il valore del sensore \u00E8 {3}." },
        
        { "temp_fault_cleared", "Soglia della temperatura per {0} cancellata" },
        
        {"elec_fault", "Errore della soglia di corrente elettrica in {0}."+
            "     Soglia {1} con {2}."+
            "      Il valore del sensore \u00E8 {3}." },
        
        { "elec_fault_cleared", "Soglia della corrente elettrica per {0} "+
            "cancellata" },
        
        { "fan_speed_fault", "Errore della soglia di velocit\u00E0 della "+
            "ventola in {0}."+
            "     Soglia {1} con {2}."+
            "      Il valore del sensore \u00E8 {3}." },
        
        { "fan_speed_fault_cleared", "Soglia della velocit\u00E0 della ventola "+
            "per {0} cancellata" },
        
        { "sensor_fault", "Errore della soglia del sensore in {0}."+
            "     Soglia {1} con {2}."+
            "      Il valore del sensore \u00E8 {3}." },
        
        { "sensor_fault_cleared", "Soglia del sensore per {0} cancellata" },
        
        { "power_fault", "Errore della soglia di consumo elettrico in {0}."+
            "     Soglia {1} con {2}."+
            "      Il valore del sensore \u00E8 {3}." },
        
        { "power_fault_cleared", "Soglia del consumo elettrico per {0} cancellata" },
        
        { "pwsupply_fault", "Guasto o errore dell''alimentazione elettrica "+
            "in {0}."+
            "        UUID errore {1} con certezza {2}." },
        
        { "pwsupply_cleared", "Guasto o errore dell''alimentazione elettrica "+
            "in {0} cancellato." },
        
        { "fan_fault", "Guasto o errore della ventola in {0}."+
            "        UUID errore {1} con certezza {2}." },
        
        { "fan_cleared", "Guasto o errore della ventola in {0} cancellato." },
        
        { "processor_fault", "Guasto o errore del processore in {0}."+
            "        UUID errore {1} con certezza {2}." },
        
        { "processor_cleared", "Guasto o errore del processore in {0} cancellato." },
        
        { "memory_fault", "Guasto o errore della memoria in {0}."+
            "        UUID errore {1} con certezza {2}." },
        
        { "memory_cleared", "Guasto o errore della memoria in {0} cancellato." },
        
        { "hard_dr_fault", "Guasto o errore dell''unit\u00E0 fissa in {0}."+
            "        UUID errore {1} con certezza {2}." },
        
        { "hard_dr_fault_cleared", "Guasto o errore dell''unit\u00E0 fissa in {0} cancellato." },
        
        { "hard_dr_status", "Aggiornamento stato unit\u00E0 fissa per {0}." },
        
        { "hard_dr_status_cleared", "Guasto o errore dell''unit\u00E0 fissa "+
            "in {0} cancellato." },
        
        { "io_fault", "Guasto o errore di I/O in {0}."+
            "        UUID errore {1} con certezza {2}." },
        
        { "io_cleared", "Guasto o errore di I/O in {0} cancellato." },
        
        { "slot_fault", "Guasto o errore di slot o connettore in {0}."+
            "        UUID errore {1} con certezza {2}." },
        
        { "slot_cleared", "Guasto o errore di slot o connettore in {0} cancellato." },
        
        { "comp_fault", "Guasto o errore del componente in {0}."+
            "        UUID errore {1} con certezza {2}." },
        
        { "comp_cleared", "Guasto o errore del componente in {0} cancellato." },
        
        { "fru_remove", "L''unit\u00E0 FRU {0} con chassis {1} \u00E8 stata rimossa." },
        
        { "fru_insert", "L''unit\u00E0 FRU {0} con chassis {1} \u00E8 stata inserita." },
        
        { "comp_disable", "{0} con chassis {1} disabilitato. Causa: {2}" },
        
        { "comp_enable", "{0} con chassis {1} abilitato." },
        
        { "preos_error", "Errore precedente a sistema operativo per {0}" },
        
        { "preos_clear", "Errore precedente a sistema operativo cancellato" },
        
        { "ha_error", "Modifica dello stato HA."+
            "                         Vecchio stato: {0}, Nuovo stato:{1}" },
        
        { "ha_clear", "Interrupt modifica stato HA cancellato" },
        
        { "security_error", "sunHwTrapSecurityIntrusion per {0}" },
        
        { "security_clear", "Interrupt intrusione sicurezza SNMP ILOM cancellato" },
        
        { "dr_controller_fault", "Guasto o errore del controller dell''unit\u00E0 in {0}."+
            "        UUID errore {1} con certezza {2}."+
            "        Causa probabile={3}." },
        
        { "dr_controller_cleared", "Guasto o errore del controller dell''unit\u00E0 in {0} "+
            "cancellato." },
        
        { "storage_vol_fault", "Guasto o errore del volume di memoria in {0}."+
            "        UUID errore {1} con certezza {2}."+
            "        Causa probabile={3}." },
        
        { "storage_vol_cleared", "Guasto o errore del volume di memoria in {0} "+
            "cancellato." },
        
        { "fault_diag", "Guasto diagnosticato in {0} con UUID {1}." },
        
        { "fault_diag_cleared", "Guasto diagnosticato in {0} con UUID {1} cancellato" },
        
        { "ap_down_alert", "Il punto di accesso {0} \u00E8 in stato {1}" },
        
        { "ap_status_up", "Il punto di accesso {0} \u00E8 di nuovo attivo" },
        
        // LEDStatus Metric.
        
        { "led_status",            "Stato LED" },
        { "LEDStatusPerfDescription",      "Stato LED" },
        { "led_status_id",       "LED ID" },
        { "LEDStatusIdDescription",       "LED ID" },
        { "led_status_value",      "Valore LED" },
        { "LEDStatusValueDescription",      "Valore LED" },
        
        // Exadata DB node process metric.
        
        { "exadata_dbnode_process", "Processo del nodo Exadata DB" },
        { "ExadataDBNodeProcessDescription", "Stato del processo del nodo Exadata DB" },
        { "ms_status", "Stato MS" },
        { "MSStatusDescription", "Stato del servizio del Management Server" },
        { "rs_status", "Stato RS" },
        { "RSStatusDescription", "Stato del servizio di riavvio del server" },
        
        
        
            };
  
  @Override
  public Object[][] getContents()
  {
    // The static array itself is returned rather than a copy. Because the superclass reads it only
    // once, at its first lookup, the entries present at that moment are the ones every later
    // getString call on this bundle sees.
    return contents;
  }
}
