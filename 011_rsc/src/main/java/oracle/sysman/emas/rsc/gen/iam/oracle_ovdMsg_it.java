/*
 * Supplies Italian display strings for the labels, units, configuration fields and alert texts of
 * an LDAP directory server's monitoring metrics, each under a fixed identifier. The whole table
 * sits in one static array. getContents hands that array to the ListResourceBundle machinery,
 * which turns it into a key-to-value map on the first lookup and then answers getString and
 * getObject calls from that map. Many values are MessageFormat patterns whose numbered slots the
 * caller fills. Most alert keys come in pairs: the second key ends in _clear and its text opens
 * with "CANCELLATO - ". Nothing in the class writes to the table after initialization, so lookups
 * need no particular call order.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when asked for base name
 * oracle.sysman.emas.rsc.gen.iam.oracle_ovdMsg with an Italian locale, because the class name is
 * that base name plus the _it suffix. Renaming or moving the class breaks that match. A key
 * missing here is searched for in the parent bundle, if one exists, before
 * MissingResourceException is thrown. The class relies on the public no-argument constructor Java
 * supplies by default, since the bundle loader creates the instance reflectively.
 */
public class oracle_ovdMsg_it extends ListResourceBundle
{
 /**
  * Each row pairs a String key in column 0 with its String value in column 1, and
  * ListResourceBundle throws NullPointerException if either is null when it builds its map. Keys
  * match by exact String equality, so case matters: "Name" and "name" are separate entries, as are
  * "MB" and "mb". The compiler turns Unicode escapes into real characters, which keeps the source
  * ASCII. In a MessageFormat pattern a lone single quote opens a quoted span, so entries with
  * slots write a literal apostrophe as two quotes. With 85, the CPU alert formats to "L'utilizzo
  * della CPU è superiore a 85". MessageFormat treats the %...% token in the log-rule texts as
  * plain text, so it survives formatting unchanged.
  */
 static final Object[][] contents = 
 {
  {"EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} \u00E8 {1}"}
  ,{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Il valore di {0} per {1} \u00E8 {2}"}
  ,{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert per {0} cancellato"}
  ,{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert per {0} per {1} cancellato"}
  ,{"oracle_ovd", "Oracle Virtual Directory"}
  ,{"odl_lmt_internam_name", "Nome interno"}
  ,{"odl_lmt_ierror_count", "Messaggi di errore incidente registrati"}
  ,{"odl_lmt_error_count", "Messaggi di errore registrati"}
  ,{"odl_lmt_warning_count", "Messaggi di avvertenza registrati"}
  ,{"odl_lmt_notification_count", "Messaggi di notifica registrati"}
  ,{"odl_lmt_trace_count", "Messaggi di trace registrati"}
  ,{"odl_lmt_unknown_count", "Messaggi sconosciuti registrati"}

  ,{"odl_lmt_ierror_count_cache", "Valore inserito nella cache dei messaggi di errore incidente registrati"}
  ,{"odl_lmt_error_count_cache", "Valore inserito nella cache dei messaggi di errore registrati"}
  ,{"odl_lmt_warning_count_cache", "Valore inserito nella cache dei messaggi di avvertenza registrati"}
  ,{"odl_lmt_notification_count_cache", "Valore inserito nella cache dei messaggi di notifica registrati"}
  ,{"odl_lmt_trace_count_cache", "Valore inserito nella cache dei messaggi di trace registrati"}
  ,{"odl_lmt_unknown_count_cache", "Valore inserito nella cache dei messaggi sconosciuti registrati"}
  ,{"odl_lmt_summary", "Riepilogo log di diagnostica"}
  ,{"odl_lmt_ierror_rate", "Messaggi di errore incidente registrati (oltre 15 minuti)"}
  ,{"odl_lmt_error_rate", "Messaggi di errore registrati (oltre 15 minuti)"}
  ,{"odl_lmt_warning_rate", "Messaggi di avvertenza registrati (oltre 15 minuti)"}
  ,{"odl_lmt_notification_rate", "Messaggi di notifica registrati (oltre 15 minuti)"}
  ,{"odl_lmt_trace_rate", "Messaggi di trace registrati (oltre 15 minuti)"}
  ,{"odl_lmt_unknown_rate", "Messaggi sconosciuti registrati (oltre 15 minuti)"}
  ,{"odl_message_alert", "Alert messaggi di log"}
  ,{"odl_message_alert_rule_name", "Nome regola di alert"}
  ,{"odl_message_alert_occurrence_time", "Ora ricorrenza"}
  ,{"odl_message_alert_occurrence_count", "Conteggio ricorrenze"}
  ,{"odl_log_message_event", "Regole di monitoraggio log"}
  ,{"odl_message_alert_matching_text", "Testo messaggio corrispondente"}
  ,{"ovd_ResourceUsage", "Uso risorse"}
  ,{"ovd_resource_cpu_component", "Utilizzo CPU (%)"}
  ,{"ovd_resource_cpu_other", "Altro utilizzo CPU (%)"}
  ,{"ovd_resource_cpu_idle", "Tempo di inattivit\u00E0 CPU (%)"}
  ,{"ovd_resource_memory_component", "Utilizzo memoria (KB)"}
  ,{"ovd_resource_memoryPercentage_component", "Utilizzo memoria (%)"}
  ,{"ovd_resource_memory_other", "Altro utilizzo memoria (KB)"}
  ,{"ovd_resource_memory_free", "Memoria libera (KB)"}
  ,{"ResourceUsage", "Uso risorse"}
  ,{"resource_cpu_component", "Utilizzo CPU (%)"}
  ,{"percent", "%"}
  ,{"resource_cpu_other", "Altro utilizzo CPU (%)"}
  ,{"resource_cpu_idle", "Tempo di inattivit\u00E0 CPU (%)"}
  ,{"resource_memory_component", "Utilizzo memoria (MB)"}
  ,{"mb", "MB"}
  ,{"resource_memoryPercentage_component", "Utilizzo memoria (%)"}
  ,{"resource_memory_other", "Altro utilizzo memoria (MB)"}
  ,{"resource_memoryPercentage_other", "Altro utilizzo memoria (%)"}
  ,{"resource_memory_free", "Memoria libera (MB)"}
  ,{"resource_memoryPercentage_free", "Memoria libera (%)"}
  ,{"resource_memory_total", "Memoria totale (MB)"}
  ,{"resource_heap_component", "Uso heap (MB)"}
  ,{"resource_upTime", "Tempo di attivit\u00E0 (ms da epoca)"}
  ,{"resource_startTime", "Ora di inizio (millisecondi da epoca)"}
  ,{"response", "Risposta"}
  ,{"response_status", "Stato attivo/inattivo"}
  ,{"ServerWideMetrics", "Metriche di connessione server"}
  ,{"ServerWideMetrics_OpCnt", "Il numero totale di operazioni \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"ServerWideMetrics_OpenConnections", "Totale connessioni aperte"}
  ,{"ServerWideMetrics_NoOfUsers", "Totale utenti connessi"}
  ,{"ServerWideMetrics_NoOfIPS", "Totale indirizzi IP connessi"}
  ,{"getAvailableMemory", "Memoria disponibile"}
  ,{"AvailableMemory", "Memoria disponibile"}
  ,{"getPlugins", "Plugin"}
  ,{"className", "Nome classe"}
  ,{"add", "Aggiungi"}
  ,{"bind", "Autentica"}
  ,{"delete", "Elimina"}
  ,{"description", "Descrizione"}
  ,{"fileName", "Nome file"}
  ,{"get", "Recupera"}
  ,{"modify", "Modifica"}
  ,{"name", "Nome"}
  ,{"getUsers", "Utenti connessi"}
  ,{"Name", "Nome"}
  ,{"CurrentConnections", "Connessioni correnti"}
  ,{"TotalConnections", "Connessioni totali"}
  ,{"Type", "Tipo"}
  ,{"ListenersInfo", "Listener"}
  ,{"active", "Attivo"}
  ,{"operationalVersion", "Versione operativa"}
  ,{"provisionedVersion", "Versione fornita"}
  ,{"isRunning", "\u00E8 in esecuzione"}
  ,{"Status", "Stato"}
  ,{"getIPs", "IP connessi"}
  ,{"ServerMetrics", "Metriche di latenza server"}
  ,{"vdeNumSearches_raw", "Numero totale di richieste di ricerca LDAP"}
  ,{"vdeNumAdds_raw", "Numero totale di richieste di aggiunta LDAP"}
  ,{"vdeNumBinds_raw", "Numero totale di richieste di autenticazione LDAP"}
  ,{"vdeNumDeletes_raw", "Numero totale di richieste di eliminazione LDAP"}
  ,{"vdeNumModifies_raw", "Numero totale di richieste di modifica LDAP"}
  ,{"vdeNumRenames_raw", "Numero totale di richieste di ridenominazione LDAP"}
  ,{"vdeMinSearchCompleteTime", "Tempo minimo assoluto (ms) per completamento richiesta di ricerca"}
  ,{"vdeMaxSearchCompleteTime", "Tempo massimo assoluto (ms) per completamento richiesta di ricerca"}
  ,{"vdeAverageSearchCompletionTime", "Tempo medio (ms) per il completamento di una richiesta di ricerca LDAP"}
  ,{"vdeNumSearches", "Numero di richieste di ricerca LDAP"}
  ,{"vdeNumAdds", "Numero di richieste di aggiunta LDAP"}
  ,{"vdeNumBinds", "Numero di richieste di autenticazione LDAP"}
  ,{"vdeNumDeletes", "Numero di richieste di eliminazione LDAP"}
  ,{"vdeNumModifies", "Numero di richieste di modifica LDAP"}
  ,{"vdeNumRenames", "Numero di richieste di ridenominazione LDAP"}
  ,{"oracle_ovd_server_num_op", "Totale operazioni"}
  ,{"oracle_ovd_server_num_op_desc", "Numero totale di operazioni"}
  ,{"Adapters_Metrics", "Metriche adattatore"}
  ,{"Enabled", "Abilitato"}
  ,{"type", "Tipo"}
  ,{"OpCnt", "Numero di operazioni totali"}
  ,{"OpAdds", "Numero di operazioni di aggiunta"}
  ,{"OpMods", "Numero di operazioni di modifica"}
  ,{"OpSearches", "Numero di operazioni di ricerca"}
  ,{"OpDeletes", "Numero di operazioni di eliminazione"}
  ,{"OpRenames", "Numero di operazioni di ridenominazione"}
  ,{"OpBinds", "Numero di operazioni di associazione"}
  ,{"ConsOpen", "Numero di connessioni aperte"}
  ,{"ConsReuse", "Numero di connessioni riutilizzate"}
  ,{"ConsProcessed", "Numero di connessioni elaborate"}
  ,{"SMAI_LABEL", "Numero di operazioni totali"}
  ,{"SMAI_DESC", "Il numero totale di operazioni effettuate durante l'ultimo intervallo"}
  ,{"SMAI_LABEL_OPCOUNT", "Numero totale di operazioni"}
  ,{"SMAI_DESC_OPCOUNT", "Il numero totale di operazioni effettuate durante l'ultimo intervallo"}
  ,{"SMAI_LABEL_OPADDED", "Numero di operazioni di aggiunta"}
  ,{"SMAI_DESC_OPADDED", "Il numero totale di operazioni di aggiunta effettuate durante l'ultimo intervallo"}
  ,{"SMAI_LABEL_OPMODS", "Numero di operazioni di modifica"}
  ,{"SMAI_DESC_OPMODS", "Il numero totale di operazioni di modifica effettuate durante l'ultimo intervallo"}
  ,{"SMAI_LABEL_OPSRCH", "Numero di operazioni di ricerca"}
  ,{"SMAI_DESC_OPSRCH", "Il numero totale di operazioni di ricerca effettuate durante l'ultimo intervallo"}
  ,{"SMAI_LABEL_OPDEL", "Numero di operazioni di eliminazione"}
  ,{"SMAI_DESC_OPDEL", "Il numero totale di operazioni di eliminazione effettuate durante l'ultimo intervallo"}
  ,{"SMAI_LABEL_OPCON", "Connessioni aperte"}
  ,{"SMAI_DESC_OPCON", "Il numero totale di connessioni aperte durante l'ultimo intervallo"}
  ,{"ovd_server_config", "Configurazioni server"}
  ,{"quota_active", "Abilita applicazione quota"}
  ,{"exempt_ip_address", "Indirizzi IP esentati"}
  ,{"exempt_subject", "Oggetti esentati"}
  ,{"max_inactive_conn_timeout", "Periodo di tempo massimo durante il quale una connessione pu\u00F2 rimanere inattiva (minuto)"}
  ,{"minute", "minuto"}
  ,{"max_operations_per_connection", "Numero massimo di operazioni per connessione"}
  ,{"max_connections", "Numero massimo di connessioni client"}
  ,{"max_conn_per_sub", "Numero massimo di connessioni per oggetto autenticato"}
  ,{"max_conn_per_ipadd", "Numero massimo di connessioni per indirizzo IP"}
  ,{"quota_rate_period", "Data store federazione - Numero massimo di connessioni (LDAP)"}
  ,{"acl_check", "Abilita verifica controllo dell'accesso"}
  ,{"schemna_check", "Abilita controllo schema"}
  ,{"search_limit", "Limiti ricerca"}
  ,{"anonymous_search_limit", "Ricerca anonima"}
  ,{"authenticated_search_limit", "Ricerca utente autenticato"}
  ,{"persistent_search", "Ricerca persistente"}
  ,{"schema_locations", "Posizioni schema"}
  ,{"locations", "Posizioni"}
  ,{"listener_config", "Configurazioni listener"}
  ,{"lsnr_name", "Nome"}
  ,{"lsnr_type", "Tipo"}
  ,{"lsnr_version", "Versione"}
  ,{"lsnr_active", "Attivo"}
  ,{"lsnr_host", "Host"}
  ,{"lsnr_port", "Porta"}
  ,{"threads", "Thread"}
  ,{"group_url", "URL gruppo"}
  ,{"ssl_enabled", "SSL abilitato"}
  ,{"ssl_auth_type", "Tipo di autenticazione SSL"}
  ,{"ssl_trust_store", "Nome truststore SSL"}
  ,{"ssl_key_store", "Nome keystore SSL"}
  ,{"ssl_protocols", "Protocolli SSL"}
  ,{"ssl_ciphers", "Suite di cifratura SSL"}
  ,{"getUsedMemory", "Memoria usata"}
  ,{"dms_HTTPMachine_iprop", "Nome computer"}
  ,{"UsedMemory", "Memoria usata"}
  ,{"dms_HTTPPort_iprop", "Porta di amministrazione di Virtual Directory"}
  ,{"dms_LDAPPort_iprop", "Porta LDAP di Virtual Directory"}
  ,{"dms_authCreds_iprop", "Credenziali di Virtual Directory"}
  ,{"dms_authUser_iprop", "Nome utente di Virtual Directory"}
  ,{"dms_authPasswd_iprop", "Password di Virtual Directory"}
  ,{"MAS_OracleInstanceLabel", "Home istanza Oracle MAS"}
  ,{"MAS_toplogyNodeIDLabel", "ID nodo di topologia"}
  ,{"dms_OracleHome_iprop", "Percorso Oracle home"}
  ,{"oracle_ovd_version_iprop", "Versione di Virtual Directory"}
  ,{"version_cat_iprop", "Categoria versione"}
  ,{"jvm_serviceURL_LABEL", "URL del servizio Middleware Administration Server"}
  ,{"jvm_Monitoring_creds", "Credenziali WegLogic"}
  ,{"jvm_UserName_Label", "Nome utente di controllo WebLogic"}
  ,{"jvm_Password_Label", "Password di controllo WebLogic"}
  ,{"oracle_ovd_instprop_farmName", "Nome insieme Middleware Administration Server"}
  ,{"oracle_ovd_instprop_httpssl", "SSL HTTP gateway amministrazione abilitato"}
  ,{"oracle_ovd_instprop_ldapssl", "SSL listener LDAP abilitato"}
  ,{"oracle_ovd_instprop_farmTopologyNodeID", "ID nodo di topologia insieme"}
  ,{"object_name_prop", "Nome oggetto"}
  ,{"mas_oracle_home_prop", "Oracle home MAS"}
  ,{"mas_version_prop", "Versione MAS"}
  ,{"mas_farm_guid_prop", "GUID insieme MAS"}
  ,{"canonical_path_prop", "Percorso canonico"}
  ,{"oracle_instance_prop", "Home istanza Oracle"}
  ,{"oracle_home_prop", "Oracle home"}
  ,{"odl_lmt_ierror_rate_message", "La frequenza dei messaggi di errore incidente \u00E8 di {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"odl_lmt_ierror_rate_message_clear", "La frequenza dei messaggi di errore incidente \u00E8 di {0}. Questo valore \u00E8 inferiore alle soglie di avvertenza ({1}) e critica ({2})."}
  ,{"odl_lmt_error_rate_message", "La frequenza dei messaggi di errore \u00E8 di {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"odl_lmt_error_rate_message_clear", "La frequenza dei messaggi di errore \u00E8 di {0}. Questo valore \u00E8 inferiore alle soglie di avvertenza ({1}) e critica ({2})."}
  ,{"odl_lmt_warning_rate_message", "La frequenza dei messaggi di avvertenza \u00E8 di {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"odl_lmt_warning_rate_message_clear", "La frequenza dei messaggi di avvertenza \u00E8 di {0}. Questo valore \u00E8 inferiore alle soglie di avvertenza ({1}) e critica ({2})."}
  ,{"odl_lmt_notification_rate_message", "La frequenza dei messaggi di notifica \u00E8 di {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"odl_lmt_notification_rate_message_clear", "La frequenza dei messaggi di notifica \u00E8 di {0}. Questo valore \u00E8 inferiore alle soglie di avvertenza ({1}) e critica ({2})."}
  ,{"odl_lmt_trace_rate_message", "La frequenza dei messaggi di trace \u00E8 di {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"odl_lmt_trace_rate_message_clear", "La frequenza dei messaggi di trace \u00E8 di {0}. Questo valore \u00E8 inferiore alle soglie di avvertenza ({1}) e critica ({2})."}
  ,{"odl_lmt_unknown_rate_message", "La frequenza dei messaggi sconosciuti \u00E8 di {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"odl_lmt_unknown_rate_message_clear", "La frequenza dei messaggi sconosciuti \u00E8 di {0}. Questo valore \u00E8 inferiore alle soglie di avvertenza ({1}) e critica ({2})."}
  ,{"odl_log_alert_message_cond", "Evento di monitoraggio log per la regola \"{0}\". Messaggi di log corrispondenti a questa regola nel periodo di scansione: \"%odl_message_alert_occurrence_count%\". Per i messaggi di log pi\u00F9 recenti corrispondenti a questa regola, il testo del messaggio di log \u00E8 il seguente: \"{1}\"."}
  ,{"odl_log_alert_message_cond_clear", "CANCELLATO - Evento di monitoraggio log per la regola \"{0}\". Messaggi di log corrispondenti a questa regola nel periodo di scansione: \"%odl_message_alert_occurrence_count%\". Per i messaggi di log pi\u00F9 recenti corrispondenti a questa regola, il testo del messaggio di log \u00E8 il seguente: \"{1}\"."}
  ,{"Response_Status_down", "L'istanza di Oracle Virtual Directory \u00E8 inattiva"}
  ,{"Response_Status_down_clear", "CANCELLATO - L'istanza di Oracle Virtual Directory \u00E8 attiva"}
  ,{"ServerWideMetrics_OpCnt_alert", "Il numero totale di operazioni \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"ServerWideMetrics_OpCnt_alert_clear", "CANCELLATO - Il numero totale di operazioni \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"ServerWideMetrics_NoOfUsers_alert", "Il numero totale di utenti attualmente connessi \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"ServerWideMetrics_NoOfUsers_alert_clear", "CANCELLATO - Il numero totale di utenti attualmente connessi \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"ServerWideMetrics_NoOfIPS_alert", "Il numero totale di IP attualmente connessi \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2}). "}
  ,{"ServerWideMetrics_NoOfIPS_alert_clear", "CANCELLATO - Il numero totale di IP attualmente connessi \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"ServerWideMetrics_OpenConnections_alert", "Il numero totale di connessioni aperte \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"ServerWideMetrics_OpenConnections_alert_clear", "CANCELLATO - Il numero totale di connessioni aperte \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"CurrentConnections_alert", "Connessioni correnti pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"CurrentConnections_alert_clear", "CANCELLATO - Connessioni correnti pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"TotalConnections_alert", "Totale connessioni pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"TotalConnections_alert_clear", "CANCELLATO - Totale connessioni pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"vdeAverageSearchCompletionTime_alert", "Il tempo medio per completare una richiesta di ricerca LDAP \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"vdeAverageSearchCompletionTime_alert_clear", "CANCELLATO - Il tempo medio per completare una richiesta di ricerca LDAP \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"vdeNumSearches_alert", "Le richieste di ricerca LDAP {0} hanno superato la soglia di avvertenza ({1}) o critica ({2})"}
  ,{"vdeNumSearches_alert_clear", "CANCELLATO - Le richieste di ricerca LDAP {0} hanno superato la soglia di avvertenza ({1}) o critica ({2})"}
  ,{"vdeNumAdds_alert", "Le richieste di aggiunta LDAP {0} hanno superato la soglia di avvertenza ({1}) o critica ({2})"}
  ,{"vdeNumAdds_alert_clear", "CANCELLATO - Le richieste di aggiunta LDAP {0} hanno superato la soglia di avvertenza ({1}) o critica ({2})"}
  ,{"vdeNumBinds_alert", "Le richieste di autenticazione LDAP {0} hanno superato la soglia di avvertenza ({1}) o critica ({2})"}
  ,{"vdeNumBinds_alert_clear", "CANCELLATO - Le richieste di autenticazione LDAP {0} hanno superato la soglia di avvertenza ({1}) o critica ({2})"}
  ,{"vdeNumDeletes_alert", "Le richieste di eliminazione LDAP {0} hanno superato la soglia di avvertenza ({1}) o critica ({2})"}
  ,{"vdeNumDeletes_alert_clear", "CANCELLATO - Le richieste di eliminazione LDAP {0} hanno superato la soglia di avvertenza ({1}) o critica ({2})"}
  ,{"vdeNumModifies_alert", "Le richieste di modifica LDAP {0} hanno superato la soglia di avvertenza ({1}) o critica ({2})"}
  ,{"vdeNumModifies_alert_clear", "CANCELLATO - Le richieste di modifica LDAP {0} hanno superato la soglia di avvertenza ({1}) o critica ({2})"}
  ,{"vdeNumRenames_alert", "Le richieste di ridenominazione LDAP {0} hanno superato la soglia di avvertenza ({1}) o critica ({2})"}
  ,{"vdeNumRenames_alert_clear", "CANCELLATO - Le richieste di ridenominazione LDAP {0} hanno superato la soglia di avvertenza ({1}) o critica ({2})"}
  ,{"oracle_ovd_server_num_op_alert", "Totale operazioni pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"oracle_ovd_server_num_op_alert_clear", "CANCELLATO - Totale operazioni pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."}
  ,{"oracle_ovd_resource_cpu_usage_alert", "L''utilizzo della CPU \u00E8 superiore a {0}"}
  ,{"oracle_ovd_resource_cpu_usage_alert_clear", "CANCELLATO - L''utilizzo della CPU \u00E8 superiore a {0}"}
  ,{"oracl_ovd_resource_mem_usage_alert", "L''utilizzo della memoria \u00E8 superiore a {0}"}
  ,{"oracl_ovd_resource_mem_usage_alert_clear", "CANCELLATO - L''utilizzo della memoria \u00E8 superiore a {0}"}
  ,{"server_name_prop", "Nome server"}
  ,{"MB", "mb"}
  ,{"ms", "ms"}
  ,{"ovd_log_file_monitoring", "Controllo file di log"}
  ,{"ovd_log_file_name", "Nome file di log"}
  ,{"ovd_log_file_match_pattern", "Pattern di corrispondenza"}
  ,{"ovd_log_file_ignore_pattern", "Ignora pattern"}
  ,{"ovd_log_file_timestamp", "Indicatore orario"}
  ,{"ovd_log_file_match_count", "Conteggio righe corrispondenti a pattern file di log"}
  ,{"ovd_log_file_message", "Contenuto corrispondente a pattern file di log"}
  ,{"ovd_log_file_match_count_cond", "{0}. {1} supera la soglia di avvertenza ({2}) o critica ({3})."}
  ,{"ovd_log_file_match_count_cond_clear", "CANCELLATO - {0}. {1} supera la soglia di avvertenza ({2}) o critica ({3})."}
  ,{"ovd_log_file_first_occur_time", "Prima ricorrenza"}
  ,{"ovd_log_file_last_occur_time", "Ultima ricorrenza"}
  ,{"ListernInfo", "Metriche listener"}
  ,{"OVD_ListernInfo", "Metriche listener"}
  ,{"ListernInfoListenerName", "Nome listener"}
  ,{"ListernInfoType", "Tipo di listener"}
  ,{"ListernInforemainingcapacity", "Capacit\u00E0 rimanente coda di lavoro listener"}
  ,{"ListernInfoworkthreadsactive", "Thread operativi attivi listener"}
  ,{"ListernInfoworkthreadsinactive", "Thread operativi inattivi listener"}
  ,{"oracle_ovd_remainingcapacity_alert", "Il valore Capacit\u00E0 rimanente coda di lavoro per il listener {0} \u00E8 {1}"}
  ,{"oracle_ovd_workthreadsactive_alert", "Il valore Thread operativi attivi per il listener {0} \u00E8 {1}"}
  ,{"oracle_ovd_workthreadsinactive_alert", "Il valore Thread operativi inattivi per il listener {0} \u00E8 {1}"}
 };

  /**
   * Get the contents of the ResourceBundle.
   *
   * @return the contents array
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every call and every instance
    // of this bundle gets the same rows. ListResourceBundle reads the array once per instance,
    // lazily, when it first builds its lookup map. Later lookups never call this method again.
    // Example: formatting the "ServerWideMetrics_OpCnt" value with 120, 100 and 150 gives "...
    // pari a 120. Questo valore supera la soglia di avvertenza (100) o critica (150)."
    return contents;
  }


}
