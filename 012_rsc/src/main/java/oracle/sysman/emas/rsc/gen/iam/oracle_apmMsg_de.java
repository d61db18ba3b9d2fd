/*
 * Supplies German display text for a monitoring catalogue of deployed Java EE applications: metric
 * group titles, column labels, instance property names and alert messages for EJB pools and
 * caches, servlets, data sources, work managers, connector pools, ADF pools and task flows, web
 * services and JAX-RS resources. All text sits in one static two-column table that the standard
 * ResourceBundle machinery reads through getContents, turning it into a key-to-string lookup for
 * the German locale. Alert templates usually come in pairs, where a key ending in "_clear" repeats
 * the message prefixed with "GELÖST - ". Templates carry positional placeholders such as {0}, {1}
 * and {2} that callers fill in.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle resolves a locale-suffixed class like this one by name, so renaming the
 * class or moving its package would stop the German text from being found. A lookup of a key
 * absent from this table moves on to any parent bundle in the chain; if no bundle in the chain has
 * the key, getString throws MissingResourceException.
 */
public class oracle_apmMsg_de extends ListResourceBundle
{
  /**
   * Each row is a {key, value} pair, and the key must be a String. ListResourceBundle loads the
   * rows into a map on first lookup, so row order has no effect on results, and a key listed twice
   * keeps only the value of its later row. A null key or value makes that load fail with
   * NullPointerException. "NULL" is an ordinary text key and is found only by the string "NULL".
   * Placeholders run by position: "ejb_pool_ejbPoolUsed_active_cond" with "A", "B" and 5 reads
   * "Die Anzahl von verwendeten Beans für EJB A, EJB-Modul B beträgt 5.", while app-level keys
   * such as "app_ejb_pool_ejbPoolUsed_active_cond" use only {0}.
   */
  static final Object[][] contents = {
     {"EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}"},

     {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Der Wert von {0} für {1} ist {2}"},

     {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert für {0} ist zurückgesetzt"},

     {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert für {0} für {1} ist zurückgesetzt"},

     {"ORACLE_AUTH_POLICY_MANAGER_NAME", "Oracle Authorization Policy Manager"},

     {"ORACLE_AUTH_POLICY_MANAGER_DESC", "Oracle Authorization Policy Manager"},

     {"j2ee_app_response", "Antwort"},

     {"j2ee_app_status", "UpDown-Status"},

     {"j2ee_app_response_int", "Antwort intern"},

     {"app_overview", "Überblicksmetriken"},

     {"app_overview_sessionActive", "Aktive Sessions"},

     {"app_overview_serviceTime", "Verarbeitungszeit für Anforderungen (ms)"},

     {"app_overview_serviceThroughput", "Anforderungen (pro Minute)"},

     {"app_overview_ejbCacheActivationThroughput", "Bean-Aktivierungen (pro Minute)"},

     {"app_overview_ejbCacheAccessThroughput", "Cachezugriffe (pro Minute)"},

     {"app_overview_ejbCacheActive", "Gecachte Beans"},

     {"app_overview_ejbCacheMissThroughput", "Cachefehlschläge (pro Minute)"},

     {"app_overview_ejbCacheHitPercentage", "Cachetreffer (%)"},

     {"app_overview_ejbPoolAccessThroughput", "Bean-Zugriffe (pro Minute)"},

     {"app_overview_ejbPoolUsedActive", "Verwendete Beans"},

     {"app_overview_ejbPoolDestroyThroughput", "Bean-Zerstörungen (pro Minute)"},

     {"app_overview_ejbPoolFailedThroughput", "Nicht erfolgreiche Bean-Zugriffe (pro Minute)"},

     {"app_overview_ejbPoolAccessSuccessPercentage", "Erfolgreiche Beans (%)"},

     {"app_overview_ejbPoolAvailableActive", "Freie Bean-Instanzen"},

     {"app_overview_ejbTransactionCommitThroughput", "Bean-Transaktions-Commits (pro Minute)"},

     {"app_overview_ejbTransactionCommitPercentage", "Bean-Transaktions-Commits (%)"},

     {"app_overview_ejbTransactionRollbackThroughput", "Bean-Transaktions-Rollbacks (pro Minute)"},

     {"app_overview_ejbTransactionTimeoutThroughput", "Timeouts für Bean-Transaktion (pro Minute)"},

     {"app_overview_mdbMessageThroughput", "MDB-Meldungen (pro Minute)"},

     {"app_overview_mdbSuspendThroughput", "MDB-Aussetzungen (pro Minute)"},

     {"app_overview_wmProcessedThroughput", "Work Manager-Anforderungen (pro Minute)"},

     {"app_overview_wmPendingActive", "Ausstehende Work Manager-Anforderungen"},

     {"web_module", "Web-Modulmetriken"},

     {"web_module_name", "Name Webmodul"},

     {"web_module_sessionActive", "Aktive Sessions"},

     {"web_module_serviceTime", "Verarbeitungszeit für Anforderungen (ms)"},

     {"web_module_serviceThroughput", "Anforderungen (pro Minute)"},

     {"ejb_module", "EJB-Modulmetriken"},

     {"ejb_module_name", "EJB-Modulname"},

     {"ejb_module_ejbCacheActivationThroughput", "Bean-Aktivierungen (pro Minute)"},

     {"ejb_module_ejbCacheActive", "Gecachte Beans"},

     {"ejb_module_ejbCacheMissThroughput", "Cachefehlschläge (pro Minute)"},

     {"ejb_module_ejbCacheHitPercentage", "Cachetreffer (%)"},

     {"ejb_module_ejbPoolAccessThroughput", "Bean-Zugriffe (pro Minute)"},

     {"ejb_module_ejbPoolUsedActive", "Verwendete Beans"},

     {"ejb_module_ejbPoolDestroyThroughput", "Bean-Zerstörungen (pro Minute)"},

     {"ejb_module_ejbPoolFailedThroughput", "Nicht erfolgreiche Bean-Zugriffe (pro Minute)"},

     {"ejb_module_ejbPoolAccessSuccessPercentage", "Erfolgreiche Bean-Zugriffe (%)"},

     {"ejb_module_ejbPoolAvailableActive", "Freie Bean-Instanzen"},

     {"ejb_module_ejbTransactionCommitThroughput", "Bean-Transaktions-Commits (pro Minute)"},

     {"ejb_module_ejbTransactionRollbackThroughput", "Bean-Transaktions-Rollbacks (pro Minute)"},

     {"ejb_module_ejbTransactionTimeoutThroughput", "Timeouts für Bean-Transaktion (pro Minute)"},

     {"servlet_jsp", "Servlet/JSP-Metriken"},

     {"servlet_jsp_name", "Name"},

     {"servlet_jsp_webModuleName", "Name Webmodul"},

     {"servlet_jsp_serviceTime", "Verarbeitungszeit für Anforderungen (ms)"},

     {"servlet_jsp_serviceThroughput", "Anforderungen (pro Minute)"},

     {"servlet_jsp_reloadThroughput", "Reloads (pro Minute)"},

     {"module_servlet_jsp", "Servlet/JSP - Metriken nach Modul"},

     {"module_servlet_jsp_webModuleName", "Name Webmodul"},

     {"module_servlet_jsp_serviceTime", "Verarbeitungszeit für Anforderungen (ms)"},

     {"module_servlet_jsp_serviceThroughput", "Anforderungen (pro Minute)"},

     {"module_servlet_jsp_reloadThroughput", "Reloads (pro Minute)"},

     {"app_servlet_jsp", "Servlet/JSP - Metriken nach Anwendung"},

     {"app_servlet_jsp_serviceTime", "Verarbeitungszeit für Anforderungen (ms)"},

     {"app_servlet_jsp_serviceThroughput", "Anforderungen (pro Minute)"},

     {"app_servlet_jsp_reloadThroughput", "Reloads (pro Minute)"},

     {"deployment_servlet_jsp_delta", "Deployment Servlet/JSP-Delta-Metriken"},

     {"service_deltaCompleted_col_label", "Anzahl Ausführungen für Servlet/JSP während des letzten Zeitraums"},

     {"service_deltaTime_col_label", "Zeit für die Ausführung von Servlet/JSP im letzten Zeitraum (Sekunden)"},

     {"deployment_ejb_transaction", "EJB-Transaktionsmetriken"},

     {"ejb_name", "EJB-Name"},

     {"ejb_transaction_ejbTransactionCommitThroughput", "Bean-Transaktions-Commits (pro Minute)"},

     {"ejb_transaction_ejbTransactionRollbackThroughput", "Bean-Transaktions-Rollbacks (pro Minute)"},

     {"ejb_transaction_ejbTransactionTimeoutThroughput", "Timeouts für Bean-Transaktion (pro Minute)"},

     {"ejb_transaction_ejbTransactionCommitPercentage", "Bean-Transaktions-Commits (%)"},

     {"deployment_module_ejb_transaction", "Modul-EJB-Transaktionsmetriken"},

     {"module_ejb_transaction_ejbTransactionCommitThroughput", "Bean-Transaktions-Commits (pro Minute)"},

     {"module_ejb_transaction_ejbTransactionRollbackThroughput", "Bean-Transaktions-Rollbacks (pro Minute)"},

     {"module_ejb_transaction_ejbTransactionTimeoutThroughput", "Timeouts für Bean-Transaktion (pro Minute)"},

     {"module_ejb_transaction_ejbTransactionCommitPercentage", "Bean-Transaktions-Commits (%)"},

     {"deployment_app_ejb_transaction", "Anwendungs-EJB-Transaktionsmetriken"},

     {"app_ejb_transaction_ejbTransactionCommitThroughput", "Bean-Transaktions-Commits (pro Minute)"},

     {"app_ejb_transaction_ejbTransactionRollbackThroughput", "Bean-Transaktions-Rollbacks (pro Minute)"},

     {"app_ejb_transaction_ejbTransactionTimeoutThroughput", "Timeouts für Bean-Transaktion (pro Minute)"},

     {"app_ejb_transaction_ejbTransactionCommitPercentage", "Bean-Transaktions-Commits (%)"},

     {"deployment_datasource", "Datenquellmetriken"},

     {"datasource_name", "Name der Datenquelle"},

     {"datasource_connectionInUse", "Verwendete Verbindungen"},

     {"datasource_connectionCreatedThroughput", "Erstellte Verbindungen (pro Minute)"},

     {"datasource_connectionPoolSizeActive", "Verbindungspoolgröße"},

     {"datasource_connectionRequestFailuresThroughput", "Nicht erfolgreiche Verbindungsanforderungen (pro Minute)"},

     {"datasource_connectionRequestsThroughput", "Verbindungsanforderungen (pro Minute)"},

     {"datasource_connectionSuccessPercentage", "Erfolgreiche Verbindungen (%)"},

     {"datasource_connectionRefreshFailuresThroughput", "Nicht erfolgreiche Verbindungsaktualisierungen (pro Minute)"},

     {"datasource_connectionLeaksThroughput", "Verbindungslecks (pro Minute)"},

     {"datasource_connectionAvailableActive", "Verfügbare Verbindungen"},

     {"datasource_connectionUnavailableActive", "Nicht verfügbare Verbindungen"},

     {"datasource_stmtCacheAddedThroughput", "Zum Cache hinzugefügte Anweisungen (pro Minute)"},

     {"datasource_stmtCacheSizeActive", "Größe des Anweisungscache"},

     {"datasource_stmtCacheDiscardedThroughput", "Aus dem Cache entfernte Anweisungen (pro Minute)"},

     {"datasource_stmtCacheSatisfiedThroughput", "Verwendete gecachte Anweisungen (pro Minute)"},

     {"datasource_stmtCacheNotSatisfiedThroughput", "Nicht verwendete gecachte Anweisungen (pro Minute)"},

     {"datasource_stmtCacheSatisfiedPercentage", "Verwendete gecachte Anweisungen (%)"},

     {"datasource_state", "Status"},

     {"datasource_connectionWaitersActive", "Wartende Verbindungsanforderungen"},

     {"datasource_connectionWaitFailuresThroughput", "Nicht erfolgreiche wartende Verbindungsanforderungen (pro Minute)"},

     {"datasource_connectionWaitSuccessesThroughput", "Erfolgreiches Warten auf Verbindung (pro Minute)"},

     {"datasource_connectionWaitsThroughput", "Verbindungsanforderungen, die gewartet haben (pro Minute)"},

     {"datasource_connectionWaitSuccessesPercentage", "Erfolgreiches Warten auf Verbindung (%)"},

     {"datasource_state_metric", "Metrik für Datenquellstatus"},

     {"datasource_state_state", "Status"},

     {"deployment_app_level_work_manager", "Deployment Work Manager auf Anwendungsebene - Metriken"},

     {"deployment_app_level_work_manager_name", "Work Manager-Name"},

     {"deployment_app_level_work_manager_wmProcessedThroughput", "Work Manager-Anforderungen (pro Minute)"},

     {"deployment_app_level_work_manager_wmPendingActive", "Ausstehende Work Manager-Anforderungen"},

     {"deployment_app_level_work_manager_wmStuckActive", "Hängende Threads Work Manager"},

     {"deployment_work_manager", "Deployment Work Manager-Metriken"},

     {"deployment_work_manager_wmProcessedThroughput", "Work Manager-Anforderungen (pro Minute)"},

     {"deployment_work_manager_wmPendingActive", "Ausstehende Work Manager-Anforderungen"},

     {"deployment_work_manager_wmStuckActive", "Hängende Threads Work Manager"},

     {"module", "Deployment-Modulmetriken"},

     {"deployment_module_sessionActive", "Aktive Sessions"},

     {"app_module", "Deployment-Modulmetriken nach Anwendung"},

     {"deployment_app_module_sessionActive", "Aktive Sessions"},

     {"ejb_pool", "EJB Pool-Metriken"},

     {"ejb_pool_poolAccessThroughput", "Bean-Zugriffe (pro Minute)"},

     {"ejb_pool_poolUsedActive", "Verwendete Beans"},

     {"ejb_pool_poolDestroyThroughput", "Bean-Zerstörungen (pro Minute)"},

     {"ejb_pool_poolFailedThroughput", "Nicht erfolgreiche Bean-Zugriffe (pro Minute)"},

     {"ejb_pool_poolAccessSuccessPercentage", "Erfolgreiche Bean-Zugriffe (%)"},

     {"ejb_pool_poolAvailableActive", "Verfügbare Beans"},

     {"module_ejb_pool", "Modul-EJB-Poolmetriken"},

     {"module_ejb_pool_poolAccessThroughput", "Bean-Zugriffe (pro Minute)"},

     {"module_ejb_pool_poolUsedActive", "Verwendete Beans"},

     {"module_ejb_pool_poolDestroyThroughput", "Bean-Zerstörungen (pro Minute)"},

     {"module_ejb_pool_poolFailedThroughput", "Nicht erfolgreiche Bean-Zugriffe (pro Minute)"},

     {"module_ejb_pool_poolAccessSuccessPercentage", "Erfolgreiche Bean-Zugriffe (%)"},

     {"module_ejb_pool_poolAvailableActive", "Verfügbare Beans"},

     {"app_ejb_pool", "Anwendungs-EJB-Poolmetriken"},

     {"app_ejb_pool_poolAccessThroughput", "Bean-Zugriffe (pro Minute)"},

     {"app_ejb_pool_poolUsedActive", "Verwendete Beans"},

     {"app_ejb_pool_poolDestroyThroughput", "Bean-Zerstörungen (pro Minute)"},

     {"app_ejb_pool_poolFailedThroughput", "Nicht erfolgreiche Bean-Zugriffe (pro Minute)"},

     {"app_ejb_pool_poolAccessSuccessPercentage", "Erfolgreiche Bean-Zugriffe (%)"},

     {"app_ejb_pool_poolAvailableActive", "Verfügbare Beans"},

     {"mdb", "Message-Driven-EJB-Metriken"},

     {"mdb_mdbMessageThroughput", "MDB-Meldungen (pro Minute)"},

     {"module_mdb", "Modul - Message-Driven-EJB-Metriken"},

     {"module_mdb_mdbMessageThroughput", "MDB-Meldungen (pro Minute)"},

     {"app_module_mdb", "Anwendung - Message-Driven-EJB-Metriken"},

     {"app_mdb_mdbMessageThroughput", "MDB-Meldungen (pro Minute)"},

     {"ejb_cache", "EJB-Cachemetriken"},

     {"ejb_cache_cacheActivationThroughput", "Bean-Aktivierungen (pro Minute)"},

     {"ejb_cache_cacheAccessThroughput", "Cachezugriffe (pro Minute)"},

     {"ejb_cache_cacheActive", "Gecachte Beans"},

     {"ejb_cache_cacheMissThroughput", "Cachefehlschläge (pro Minute)"},

     {"ejb_cache_cacheHitPercentage", "Cachetreffer (%)"},

     {"ejb_cache_cachePassivationThroughput", "Cachepassivierungen (pro Minute)"},

     {"module_ejb_cache", "Modul - EJB-Cachemetriken"},

     {"module_ejb_cache_cacheActivationThroughput", "Bean-Aktivierungen (pro Minute)"},

     {"module_ejb_cache_cacheAccessThroughput", "Cachezugriffe (pro Minute)"},

     {"module_ejb_cache_cacheActive", "Gecachte Beans"},

     {"module_ejb_cache_cacheMissThroughput", "Cachefehlschläge (pro Minute)"},

     {"module_ejb_cache_cacheHitPercentage", "Cachetreffer (%)"},

     {"module_ejb_cache_cachePassivationThroughput", "Cachepassivierungen (pro Minute)"},

     {"app_ejb_cache", "Anwendungs-EJB-Cache - Metriken"},

     {"app_ejb_cache_cacheActivationThroughput", "Bean-Aktivierungen (pro Minute)"},

     {"app_ejb_cache_cacheAccessThroughput", "Cachezugriffe (pro Minute)"},

     {"app_ejb_cache_cacheActive", "Gecachte Beans"},

     {"app_ejb_cache_cacheMissThroughput", "Cachefehlschläge (pro Minute)"},

     {"app_ejb_cache_cacheHitPercentage", "Cachetreffer (%)"},

     {"app_ejb_cache_cachePassivationThroughput", "Cachepassivierungen (pro Minute)"},

     {"adf_app_module_pools", "ADF-Anwendungsmodulpools"},

     {"adf_module", "Anwendungsmodul"},

     {"adf_availableInstances", "Verfügbare Instanzen"},

     {"adf_avg_creation_time", "Durchschnittliche Erstellzeit (ms)"},

     {"adf_pool_check_in", "Einchecken in Pool (pro Min.)"},

     {"adf_pool_check_outs", "Auschecken aus Pool (pro Min.)"},

     {"adf_pool_check_outs_failed", "Fehler beim Auschecken aus Pool (pro Min.)"},

     {"adf_activeCount", "Aktive Instanzen"},

     {"adf_instanceCreated", "Erstellte Instanzen (pro Minute)"},

     {"adf_instanceRemoved", "Entfernte Instanzen (pro Minute)"},

     {"adf_pool_reused", "Wiederverwendete referenzierte Module (pro Min.)"},

     {"adf_pool_ref_recycled", "Wiederverwendete referenzierte Module (pro Min.)"},

     {"adf_request_count", "Anforderungen (pro Minute)"},

     {"adf_pool_activations", "Aktivierungen (pro Minute)"},

     {"adf_pool_passivations", "Passivierungen (pro Minute)"},

     {"adf_pool_unref_recycled", "Nicht wiederverwendete referenzierte Module (pro Min.)"},

     {"adfc_taskflow_delta", "ADFC-Taskflow-Deltametriken"},

     {"adfc_taskflow_name", "Taskflow-Name"},

     {"adf_app_name", "Anwendungsname"},

     {"adfc_active_value_five_min", "Aktive Taskflows (pro Minute)"},

     {"adfc_entered_count", "Eingegebene Taskflows (pro Minute)"},

     {"adfc_invoke_completed", "Aufgerufene Taskflows (pro Minute)"},

     {"adfc_invoke_time", "Taskflow-Aufrufzeit (ms)"},

     {"adfc_tf_active_value_five_min", "Aktive ADFC-Taskflows (pro Minute)"},

     {"adfc_tf_entered_count", "Eingegebene ADFC-Taskflows (pro Minute)"},

     {"adfc_tf_invoke_completed", "Aufgerufene ADFC-Taskflows (pro Minute)"},

     {"adfc_tf_invoke_time", "ADFC-Taskflow-Aufrufzeit (ms)"},

     {"adfc_taskflow", "ADFC-Taskflow-Metriken"},

     {"adfc_taskflow_request_proc_time", "ADFC-Taskflow - Anforderungsverarbeitungszeit (ms)"},

     {"adfc_avgTime", "Durchschnittliche Zeit für Verarbeitung von Anforderungen (ms)"},

     {"app_adfc_taskflow", "ADFC - Aggregierte Taskflow-Metriken"},

     {"app_adfc_active", "Aktive Taskflows (pro Minute)"},

     {"app_adfc_entered", "Eingegebene Taskflows (pro Minute)"},

     {"app_adfc_invoked", "Aufgerufene Taskflows (pro Minute)"},

     {"app_adfc_invoke_time", "Taskflow-Aufrufzeit (ms)"},

     {"ampool_avlblinstance_msg", "Anwendungsmodulpool - Wert für verfügbare Instanzen für {0} ist {1}."},

     {"ampool_inst_count_msg", "Anwendungsmodulpool - Anzahl aktiver Instanzen für {0} ist {1}."},

     {"ampool_avg_createtime_msg", "Anwendungsmodulpool - Durchschnittliche Erstellungszeit für {0} ist {1} Millisekunden."},

     {"ampool_inst_cin_msg", "Anwendungsmodulpool - Durchsatz für eingecheckte Instanzen für {0} ist {1} pro Minute."},

     {"ampool_inst_co_msg", "Anwendungsmodulpool - Durchsatz für ausgecheckte Instanzen für {0} ist {1} pro Minute."},

     {"ampool_inst_co_failed_msg", "Anwendungsmodulpool - Durchsatz für nicht erfolgreich ausgecheckte Instanzen für {0} ist {1} pro Minute."},

     {"ampool_inst_create_msg", "Anwendungsmodulpool - Durchsatz für erstellte Instanzen für {0} ist {1} pro Minute."},

     {"ampool_inst_remove_msg", "Anwendungsmodulpool - Durchsatz für entfernte Instanzen für {0} ist {1} pro Minute."},

     {"ampool_inst_reused_msg", "Anwendungsmodulpool - Durchsatz für wiederverwendete Instanzen für {0} ist {1} pro Minute."},

     {"ampool_refinst_recycled_msg", "Anwendungsmodulpool - Recyclingdurchsatz für referenzierte Module für {0} ist {1} pro Minute."},

     {"ampool_unrefinst_recycled_msg", "Anwendungsmodulpool - Recyclingdurchsatz für nicht referenzierte Module für {0} ist {1} pro Minute."},

     {"ampool_request_msg", "Anwendungsmodulpool - Anforderungsdurchsatz für {0} ist {1} pro Minute."},

     {"ampool_activated_msg", "Anwendungsmodulpool - Aktivierungsdurchsatz für {0} ist {1} pro Minute."},

     {"ampool_passivated_msg", "Anwendungsmodulpool - Passivierungsdurchsatz für {0} ist {1} pro Minute."},

     {"adfctaskflow_active_msg", "ADFC-Taskflow - Aktiver Durchsatz für {0}#{1} ist {2} pro Minute."},

     {"adfctaskflow_entered_msg", "ADFC-Taskflow - Eingabedurchsatz für {0}#{1} ist {2} pro Minute."},

     {"adfctaskflow_invoke_msg", "ADFC-Taskflow - Aufrufdurchsatz für {0}#{1} ist {2} pro Minute."},

     {"adfctaskflow_invoketime_msg", "ADFC-Taskflow - Aufrufzeit für {0}#{1} ist {2} Millisekunden."},

     {"NULL", "Oracle Web Service-Endpunktmetriken"},

     {"j2ee_app_jrf_endpoint", "Oracle Web Service-Endpunktmetriken"},

     {"j2ee_app_jrf_endpoint_webservice_name", "Web Service-Name"},

     {"j2ee_app_jrf_endpoint_name", "Endpunktname"},

     {"j2ee_app_jrf_endpoint_faults", "Oracle WS-Endpunkt - Faultanzahl"},

     {"j2ee_app_jrf_endpoint_fault_dl", "Oracle WS-Endpunkt - Faultanzahl - Delta"},

     {"j2ee_app_jrf_endpoint_fault_thr", "Oracle WS-Endpunkt - Faultdurchsatz (pro Minute)"},

     {"j2ee_app_jrf_endpoint_requests", "Oracle WS-Endpunkt - Anzahl Aufrufe"},

     {"j2ee_app_jrf_endpoint_inv_dl", "Oracle WS-Endpunkt - Anzahl Aufrufe - Delta"},

     {"j2ee_app_jrf_inv_throughput_min", "Oracle WS-Endpunkt - Aufrufdurchsatz (pro Minute)"},

     {"j2ee_app_jrf_endpoint_requests_total_time", "Oracle WS-Endpunkt - Gesamte Aufrufzeit (Sek.)"},

     {"j2ee_app_jrf_endpoint_inv_time_dl", "Oracle WS-Endpunkt - Gesamte Aufrufzeit - Delta (Sek.)"},

     {"j2ee_app_jrf_endpoint_start_time", "Oracle WS-Endpunkt - Startzeit (ms seit Epoch)"},

     {"j2ee_app_jrf_endpoint_rp_aet", "Oracle WS-Endpunkt - Durchschn. Aufrufzeit pro Intervall (Sek.)"},

     {"j2ee_app_jrf_endpoint_rp_aet_d", "Durchschnittliche Aufrufzeit pro Erfassungsintervall"},

     {"j2ee_app_jrf_ws_prop", "Oracle Web Service-Endpunkt-Eigenschaften"},

     {"SubjectResourcePattern_col", "Subject-Ressourcenmuster"},

     {"WSDL", "WSDL URI"},

     {"MaxRequestSize", "Maximale Anforderungsgröße"},

     {"j2ee_app_jrf_oper", "Oracle Web Service-Vorgangsmetriken"},

     {"j2ee_app_jrf_oper_webservice_name", "Web Service-Name"},

     {"j2ee_app_jrf_oper_port_name", "Endpunktname"},

     {"j2ee_app_jrf_oper_operation_name", "Vorgangsname"},

     {"j2ee_app_jrf_oper_faults", "Oracle WS-Vorgang - Faultanzahl"},

     {"j2ee_app_jrf_oper_faults_d", "Oracle WS-Vorgang - Faultanzahl - Delta"},

     {"j2ee_app_jrf_oper_inv", "Oracle WS-Vorgang - Anzahl Aufrufe"},

     {"j2ee_app_jrf_oper_inv_d", "Oracle WS-Vorgang - Anzahl Aufrufe - Delta"},

     {"j2ee_app_jrf_oper_inv_time", "Oracle WS-Vorgang - Gesamte Aufrufzeit (ms)"},

     {"j2ee_app_jrf_oper_inv_time_d", "Oracle WS-Vorgang - Gesamte Aufrufzeit - Delta (ms)"},

     {"j2ee_app_jrf_oper_resp", "Oracle WS-Vorgang - Anzahl Antworten"},

     {"j2ee_app_jrf_oper_resp_d", "Oracle WS-Vorgang - Anzahl Antworten - Delta"},

     {"j2ee_app_jrf_ws_oper_rp_aet", "Oracle WS-Vorgang - Durchschn. Aufrufzeit pro Intervall (ms)"},

     {"j2ee_app_jrf_ws_oper_rp_aet_d", "Durchschnittliche Aufrufzeit pro Erfassungsintervall"},

     {"j2ee_app_jee_ws_port_rp", "JEE-Web Service-Endpunktmetriken"},

     {"j2ee_app_jee_ws_port_rp_ws", "Web Service-Name"},

     {"j2ee_app_jee_ws_port_rp_port", "Endpunktname"},

     {"j2ee_app_jee_ws_port_rp_tpt", "Transportprotokolltyp"},

     {"j2ee_app_jee_ws_port_rp_tpt_d", "Transportprotokolltyp des Web Service-Endpunkts"},

     {"j2ee_app_jee_ws_port_rp_ainv", "JEE WS-Endpunkt - Anzahl Aufrufe"},

     {"j2ee_app_jee_ws_port_rp_ainv_d", "Gesamtanzahl der Aufrufe (seit Hochfahren)"},

     {"j2ee_app_jee_ws_port_rp_arec", "JEE WS-Endpunkt - Anzahl Antwortfehler"},

     {"j2ee_app_jee_ws_port_rp_arec_d", "Gesamtanzahl der Antwortfehler (seit Hochfahren)"},

     {"j2ee_app_jee_ws_port_rp_tdt", "JEE WS-Endpunkt - Gesamte Dispatch-Zeit (ms)"},

     {"j2ee_app_jee_ws_port_rp_tdt_d", "Gesamte Dispatch-Zeit (seit Hochfahren)"},

     {"j2ee_app_jee_ws_port_rp_tet", "JEE WS-Endpunkt - Gesamte Ausführungszeit (ms)"},

     {"j2ee_app_jee_ws_port_rp_tet_d", "Gesamte Ausführungszeit (seit Hochfahren)"},

     {"j2ee_app_jee_ws_port_rp_trt", "JEE WS-Endpunkt - Gesamte Antwortzeit (ms)"},

     {"j2ee_app_jee_ws_port_rp_trt_d", "Gesamte Antwortzeit (seit Hochfahren)"},

     {"j2ee_app_jee_ws_ws_port_tdt_dl", "JEE WS-Endpunkt - Gesamte Dispatch-Zeit - Delta (ms)"},

     {"j2ee_app_jee_ws_port_rp_tdt_dl_d", "Dispatch-Zeit pro Erfassungsintervall"},

     {"j2ee_app_jee_ws_ws_port_tet_dl", "JEE WS-Endpunkt - Gesamte Ausführungszeit - Delta (ms)"},

     {"j2ee_app_jee_ws_port_rp_tet_dl_d", "Ausführungszeit pro Erfassungsintervall"},

     {"j2ee_app_jee_ws_port_rp_trt_dl", "JEE WS-Endpunkt - Gesamte Antwortzeit - Delta (ms)"},

     {"j2ee_app_jee_ws_port_rp_trt_dl_d", "Antwortzeit pro Erfassungsintervall"},

     {"j2ee_app_jee_ws_port_rp_inv", "JEE WS-Endpunkt - Anzahl Aufrufe - Delta"},

     {"j2ee_app_jee_ws_port_rp_inv_d", "Anzahl der Aufrufe pro Erfassungsintervall"},

     {"j2ee_app_jee_ws_port_rp_inv_sec", "JEE WS-Endpunkt - Aufrufdurchsatz (pro Minute)"},

     {"j2ee_app_jee_ws_port_rp_inv_sec_d", "Aufrufdurchsatz pro Minute"},

     {"j2ee_app_jee_ws_port_rp_rec", "JEE WS-Endpunkt - Anzahl Antwortfehler - Delta"},

     {"j2ee_app_jee_ws_port_rp_rec_d", "Anzahl der Antwortfehler pro Erfassungsintervall"},

     {"j2ee_app_jee_ws_port_rp_rec_sec", "JEE WS-Endpunkt - Antwortfehlerdurchsatz (pro Minute)"},

     {"j2ee_app_jee_ws_port_rp_rec_sec_d", "Antwortfehlerdurchsatz pro Minute"},

     {"j2ee_app_jee_ws_port_rp_adt", "JEE WS-Endpunkt - Durchschn. Dispatch-Zeit pro Intervall (ms)"},

     {"j2ee_app_jee_ws_port_rp_adt_d", "Durchschnittliche Dispatch-Zeit pro Erfassungsintervall"},

     {"j2ee_app_jee_ws_port_rp_aet", "JEE WS-Endpunkt - Durchschn. Ausführungszeit pro Intervall (ms)"},

     {"j2ee_app_jee_ws_port_rp_aet_d", "Durchschnittliche Ausführungszeit pro Erfassungsintervall"},

     {"j2ee_app_jee_ws_port_rp_art", "JEE WS-Endpunkt - Durchschn. Antwortzeit pro Intervall (ms)"},

     {"j2ee_app_jee_ws_port_rp_art_d", "Durchschnittliche Antwortzeit pro Erfassungsintervall"},

     {"j2ee_app_jee_ws_port_rp_ait", "JEE WS-Endpunkt - Durchschn. Aufrufzeit pro Intervall (ms)"},

     {"j2ee_app_jee_ws_port_rp_ait_d", "Durchschnittliche Aufrufzeit pro Erfassungsintervall"},

     {"j2ee_app_jee_ws_service_rp", "JEE-Webservice-Metriken"},

     {"j2ee_app_jee_ws_oper_rp_ws", "Web Service-Name"},

     {"j2ee_app_jee_ws_ws_oper_tdt_dl", "JEE WS-Vorgang - Gesamte Dispatch-Zeit - Delta (ms)"},

     {"j2ee_app_jee_ws_ws_oper_tet_dl", "JEE WS-Vorgang - Gesamte Ausführungszeit - Delta (ms)"},

     {"j2ee_app_jee_ws_oper_rp_trt_dl", "JEE WS-Vorgang - Gesamte Antwortzeit - Delta (ms)"},

     {"j2ee_app_jee_ws_oper_rp_inv", "JEE WS-Vorgang - Anzahl Aufrufe - Delta"},

     {"j2ee_app_jee_ws_oper_rp_rec", "JEE WS-Vorgang - Anzahl Antwortfehler - Delta"},

     {"j2ee_app_jee_ws_oper_rp_adt", "JEE WS-Vorgang - Durchschn. Dispatch-Zeit pro Intervall (ms)"},

     {"j2ee_app_jee_ws_oper_rp_aet", "JEE WS-Vorgang - Durchschn. Ausführungszeit pro Intervall (ms)"},

     {"j2ee_app_jee_ws_oper_rp_art", "JEE WS-Vorgang - Durchschn. Antwortzeit pro Intervall (ms)"},

     {"j2ee_app_jee_ws_oper_rp_ait", "JEE WS-Vorgang - Durchschn. Aufrufzeit pro Intervall (ms)"},

     {"j2ee_app_jee_ws_port_prop_tpt", "URI"},

     {"j2ee_app_jee_ws_oper_rp_l", "JEE-Web Service-Vorgangsmetriken"},

     {"j2ee_app_jee_ws_oper_rp_port", "Endpunktname"},

     {"j2ee_app_jee_ws_oper_rp_oper", "Vorgangsname"},

     {"j2ee_app_jee_ws_oper_rp_ainv", "JEE WS-Vorgang - Anzahl Aufrufe"},

     {"j2ee_app_jee_ws_oper_rp_arec", "JEE WS-Vorgang - Anzahl Antwortfehler"},

     {"j2ee_app_jee_ws_oper_rp_tdt", "JEE WS-Vorgang - Gesamte Dispatch-Zeit (ms)"},

     {"j2ee_app_jee_ws_oper_rp_tet", "JEE WS-Vorgang - Gesamte Ausführungszeit (ms)"},

     {"j2ee_app_jee_ws_oper_rp_trt", "JEE WS-Vorgang - Gesamte Antwortzeit (ms)"},

     {"j2ee_app_total_owsm_policy_port_metrics", "OWSM-Policy-Verletzung - Zusammenfassende Metriken"},

     {"j2ee_app_total_owsm_policy_port_ws_name", "Web Service-Name"},

     {"j2ee_app_total_owsm_policy_port_name", "Endpunktname"},

     {"j2ee_app_total_owsm_policy_port_tf", "Zusammenfassung der OWSM-Policy-Verletzungen - Verletzungen gesamt"},

     {"j2ee_app_total_owsm_policy_port_tf_d", "Zusammenfassung der OWSM-Policy-Verletzungen - Verletzungen gesamt - Delta"},

     {"j2ee_app_owsm_policy_metrics", "OWSM-Policy-Verletzung - Detailmetriken"},

     {"j2ee_app_owsm_policy_webservice_name", "Web Service-Name"},

     {"j2ee_app_owsm_policy_port_name", "Endpunktname"},

     {"j2ee_app_owsm_policy_policy_name", "OWSM-Policy-Name"},

     {"j2ee_app_owsm_policy_policy_category", "OWSM-Policy-Kategorie"},

     {"j2ee_app_owsm_policy_authen_faults", "OWSM-Policy-Verletzung - Authentifizierungsfaults"},

     {"j2ee_app_owsm_policy_authen_faults_dl", "OWSM-Policy-Verletzung - Authentifizierungsfaults - Delta"},

     {"j2ee_app_owsm_policy_auth_faults", "OWSM-Policy-Verletzung - Autorisierungsfaults"},

     {"j2ee_app_owsm_policy_auth_faults_dl", "OWSM-Policy-Verletzung - Autorisierungsfaults - Delta"},

     {"j2ee_app_owsm_policy_con_faults", "OWSM-Policy-Verletzung - Vertraulichkeitsfaults"},

     {"j2ee_app_owsm_policy_con_faults_dl", "OWSM-Policy-Verletzung - Vertraulichkeitsfaults - Delta"},

     {"j2ee_app_owsm_policy_int_faults", "OWSM-Policy-Verletzung - Integritätsfaults"},

     {"j2ee_app_owsm_policy_int_faults_dl", "OWSM-Policy-Verletzung - Integritätsfaults - Delta"},

     {"j2ee_app_owsm_policy_total_faults", "OWSM-Policy-Verletzung - Gesamte Policy Faults"},

     {"j2ee_app_owsm_policy_total_faults_dl", "OWSM-Policy-Verletzung - Gesamte Policy Faults - Delta"},

     {"j2ee_app_jee_ws_wsrt_l", "Interne Metriken für JEE-WS-Service"},

     {"j2ee_app_jee_ws_operrt_port", "Web Service-Endpunktname"},

     {"j2ee_app_jee_ws_operrt_oper", "Vorgangsname für Web Service"},

     {"j2ee_app_jee_ws_operrt_inv", "Anzahl Aufrufe"},

     {"j2ee_app_jee_ws_operrt_rc", "Anzahl Antworten"},

     {"j2ee_app_jee_ws_operrt_rec", "Anzahl Antwortfehler"},

     {"j2ee_app_jee_ws_operrt_adt", "Durchschnittliche Dispatch-Zeit"},

     {"j2ee_app_jee_ws_operrt_tdt", "Gesamte Dispatch-Zeit"},

     {"j2ee_app_jee_ws_operrt_aet", "Durchschnittliche Ausführungszeit"},

     {"j2ee_app_jee_ws_operrt_tet", "Ausführungszeit gesamt"},

     {"j2ee_app_jee_ws_operrt_art", "Durchschnittliche Antwortzeit"},

     {"j2ee_app_jee_ws_operrt_trt", "Gesamte Antwortzeit"},

     {"mds_j2ee_application_rollup", "MDS-Metriken"},

     {"IOsPerMOGet_rate", "IOs pro Einlesen eines Metadatenobjekts"},

     {"IOsPerDocumentGet_rate", "IOs pro Einlesen eines Dokuments"},

     {"IOsPerMOContentGet_rate", "IOs pro Einlesen eines MO-Inhalts"},

     {"getMetadataObject_throughput", "Anzahl der Einlesungen von Metadaten-Objekten pro Sekunde"},

     {"getMetadataObject_time", "Verarbeitungszeit zum Einlesen von Metadaten-Objekten (Sekunden)"},

     {"MetadataUpdate_throughput", "Metadaten-Update-Vorgänge pro Sekunde"},

     {"MetadataUpdate_time", "Metadaten-Update-Verarbeitungszeit (Sekunden)"},

     {"object_name_prop", "Objektname"},

     {"serverNames", "Servernamen"},

     {"canonical_path_prop", "Kanonischer Pfad"},

     {"oracle_instance_prop", "Oracle-Instanz"},

     {"j2ee_app_version_iprop", "Version des Anwendungs-Deployments"},

     {"j2ee_app_runtime_object_name_iprop", "Name des Laufzeitobjekts"},

     {"j2ee_app_runtime_object_name_noloc_iprop", "Laufzeitobjektname (kein Speicherort)"},

     {"j2ee_app_name_iprop", "Name des Anwendungs-Deployments"},

     {"j2ee_simple_appname_iprop", "Einfacher Name des Anwendungs-Deployments"},

     {"j2ee_plan_version_iprop", "Version des Anwendungs-Deployment-Planes"},

     {"j2ee_internal_app_iprop", "Ist dies eine interne Anwendung?"},

     {"j2ee_app_application_runtime_name_iprop", "Laufzeitname der Anwendung"},

     {"j2ee_app_object_name_iprop", "Objektname des Anwendungs-Deployments"},

     {"j2ee_app_type_iprop", "Typ des Anwendungs-Deployments"},

     {"j2ee_domain_home_iprop", "Domain-Home"},

     {"j2ee_is_emgc_app_iprop", "Ist die OMS-Anwendung"},

     {"j2ee_local_jee_home_iprop", "Lokales JEE-Home"},

     {"j2ee_middleware_home_prop", "Middleware-Home"},

     {"J2EE_Staging_directory_name_prop", "Staging-Verzeichnisname"},

     {"j2ee_isJRFEnabled_iprop", "Ist JRF-fähig"},

     {"j2ee_disco_help_iprop", "Discovery Helper nicht für Host verwenden"},

     {"j2ee_monMode_iprop", "Monitoringmodus"},

     {"version_cat_iprop", "Versionskategorie"},

     {"computed_app_name", "MBean-Name des Anwendungs-Deployments (je nach AppVersion)"},

     {"server_type_iprop", "Servertyp"},

     {"integrators_iprop", "Integratoren"},

     {"partitionName_iprop", "Die Domainpartition, die diese Anwendung hostet"},

     {"deploymentType_iprop", "Der Deployment-Typ dieser Anwendung"},

     {"Response_Status_down", "Die J2EE-Anwendung ist nicht aktiv"},

     {"Response_Status_down_clear", "GELÖST - Die J2EE-Anwendung ist aktiv"},

     {"ejb_modulemdbMessage_tp_cond", "Die MDB-Nachrichten für EJB {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"ejb_modulemdbMessage_tp_cond_clear", "GELÖST - Die MDB-Nachrichten für EJB {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"module_ejb_modulemdbMessage_tp_cond", "Die MDB-Nachrichten für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"module_ejb_modulemdbMessage_tp_cond_clear", "GELÖST - Die MDB-Nachrichten für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"app_ejb_modulemdbMessage_tp_cond", "Die MDB-Nachrichten betragen {0} (pro Minute)."},

     {"app_ejb_modulemdbMessage_tp_cond_clear", "GELÖST - Die MDB-Nachrichten betragen {0} (pro Minute)."},

     {"ejb_pool_ejbPoolAccess_tp_cond", "Die Bean-Zugriffe für EJB {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"ejb_pool_ejbPoolAccess_tp_cond_clear", "GELÖST - Die Bean-Zugriffe für EJB {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"ejb_pool_ejbPoolDestroy_tp_cond", "Die Bean-Zerstörungen für EJB {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"ejb_pool_ejbPoolDestroy_tp_cond_clear", "GELÖST - Die Bean-Zerstörungen für EJB {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"ejb_pool_ejbPoolFailed_tp_cond", "Die nicht erfolgreichen Bean-Zugriffe für EJB {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"ejb_pool_ejbPoolFailed_tp_cond_clear", "GELÖST - Die nicht erfolgreichen Bean-Zugriffe für EJB {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"ejb_pool_ejbPoolUsed_active_cond", "Die Anzahl von verwendeten Beans für EJB {0}, EJB-Modul {1} beträgt {2}."},

     {"ejb_pool_ejbPoolUsed_active_cond_clear", "GELÖST - Die Anzahl von verwendeten Beans für EJB {0}, EJB-Modul {1} beträgt {2}."},

     {"ejb_pool_ejbPoolAccessSuccess_percentage_cond", "Die Rate der erfolgreichen Bean-Zugriffe für EJB {0}, EJB-Modul {1} beträgt {2}%."},

     {"ejb_pool_ejbPoolAccessSuccess_percentage_cond_clear", "GELÖST - Die Rate der erfolgreichen Bean-Zugriffe für EJB {0}, EJB-Modul {1} beträgt {2} %."},

     {"ejb_pool_ejbPoolAvailable_active_cond", "Die Anzahl von verfügbaren Beans für EJB {0}, EJB-Modul {1} beträgt {2}."},

     {"ejb_pool_ejbPoolAvailable_active_cond_clear", "GELÖST - Die Anzahl von verfügbaren Beans für EJB {0}, EJB-Modul {1} beträgt {2}."},

     {"module_ejb_pool_ejbPoolAccess_tp_cond", "Die Bean-Zugriffe für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"module_ejb_pool_ejbPoolAccess_tp_cond_clear", "GELÖST - Die Bean-Zugriffe für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"module_ejb_pool_ejbPoolDestroy_tp_cond", "Die Bean-Zerstörungen für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"module_ejb_pool_ejbPoolDestroy_tp_cond_clear", "GELÖST - Die Bean-Zerstörungen für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"module_ejb_pool_ejbPoolFailed_tp_cond", "Die nicht erfolgreichen Bean-Zugriffe für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"module_ejb_pool_ejbPoolFailed_tp_cond_clear", "GELÖST - Die nicht erfolgreichen Bean-Zugriffe für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"module_ejb_pool_ejbPoolUsed_active_cond", "Die Anzahl verwendeter Beans für EJB-Modul {0} beträgt {1}."},

     {"module_ejb_pool_ejbPoolUsed_active_cond_clear", "GELÖST - Die Anzahl verwendeter Beans für EJB-Modul {0} beträgt {1}."},

     {"module_ejb_pool_ejbPoolAccessSuccess_percentage_cond", "Die Rate der erfolgreichen Bean-Zugriffe für EJB-Modul {0} beträgt {1} %."},

     {"module_ejb_pool_ejbPoolAccessSuccess_percentage_cond_clear", "GELÖST - Die Rate der erfolgreichen Bean-Zugriffe für EJB-Modul {0} beträgt {1} %."},

     {"module_ejb_pool_ejbPoolAvailable_active_cond", "Die Anzahl von verfügbaren Beans für EJB-Modul {0} beträgt {1}."},

     {"module_ejb_pool_ejbPoolAvailable_active_cond_clear", "GELÖST - Die Anzahl von verfügbaren Beans für EJB-Modul {0} beträgt {1}."},

     {"app_ejb_pool_ejbPoolAccess_tp_cond", "Die Bean-Zugriffe betragen {0} (pro Minute)."},

     {"app_ejb_pool_ejbPoolAccess_tp_cond_clear", "GELÖST - Die Bean-Zugriffe betragen {0} (pro Minute)."},

     {"app_ejb_pool_ejbPoolDestroy_tp_cond", "Die Bean-Zerstörungen betragen {0} (pro Minute)."},

     {"app_ejb_pool_ejbPoolDestroy_tp_cond_clear", "GELÖST - Die Bean-Zerstörungen betragen {0} (pro Minute)."},

     {"app_ejb_pool_ejbPoolFailed_tp_cond", "Die nicht erfolgreichen Bean-Zugriffe betragen {0} (pro Minute)."},

     {"app_ejb_pool_ejbPoolFailed_tp_cond_clear", "GELÖST - Die nicht erfolgreichen Bean-Zugriffe betragen {0} (pro Minute)."},

     {"app_ejb_pool_ejbPoolUsed_active_cond", "Die Anzahl von verwendeten Beans beträgt {0}."},

     {"app_ejb_pool_ejbPoolUsed_active_cond_clear", "GELÖST - Die Anzahl von verwendeten Beans beträgt {0}."},

     {"app_ejb_pool_ejbPoolAccessSuccess_percentage_cond", "Die Rate von erfolgreichen Bean-Zugriffen beträgt {0} %."},

     {"app_ejb_pool_ejbPoolAccessSuccess_percentage_cond_clear", "GELÖST - Die Rate von erfolgreichen Bean-Zugriffen beträgt {0}%."},

     {"app_ejb_pool_ejbPoolAvailable_active_cond", "Die Anzahl von verfügbaren Beans beträgt {0}."},

     {"app_ejb_pool_ejbPoolAvailable_active_cond_clear", "GELÖST - Die Anzahl von verfügbaren Beans beträgt {0}."},

     {"deployment_servlet_jsp_service_time_cond", "Die Zeit zur Verarbeitung der Anforderung für Servlet/JSP {0}, Webmodul {1} beträgt {2} ms."},

     {"deployment_servlet_jsp_service_time_cond_clear", "GELÖST - Die Zeit zur Verarbeitung der Anforderung für Servlet/JSP {0}, Webmodul {1} beträgt {2} ms."},

     {"deployment_servlet_jsp_service_tp_cond", "Die für Servlet/JSP {0}, Webmodul {1}, verarbeiteten Anforderungen betragen {2} (pro Minute)."},

     {"deployment_servlet_jsp_service_tp_cond_clear", "GELÖST - Die für Servlet/JSP {0}, Webmodul {1}, verarbeiteten Anforderungen betragen {2} (pro Minute)."},

     {"deployment_servlet_jsp_reload_tp_cond", "Die Reloads für Servlet/JSP {0}, Webmodul {1}, betragen {2} (pro Minute)."},

     {"deployment_servlet_jsp_reload_tp_cond_clear", "GELÖST - Die Reloads für Servlet/JSP {0}, Webmodul {1}, betragen {2} (pro Minute)."},

     {"deployment_module_servlet_jsp_service_time_cond", "Die Verarbeitungszeit der Anforderung für Webmodul {0} beträgt {1} ms."},

     {"deployment_module_servlet_jsp_service_time_cond_clear", "GELÖST - Die Verarbeitungszeit der Anforderung für Webmodul {0} beträgt {1} ms."},

     {"deployment_module_servlet_jsp_service_tp_cond", "Die Anforderungen, die für Webmodul {0} verarbeitet wurden, betragen {1} (pro Minute)."},

     {"deployment_module_servlet_jsp_service_tp_cond_clear", "GELÖST - Die Anforderungen, die für Webmodul {0} verarbeitet wurden, betragen {1} (pro Minute)."},

     {"deployment_module_servlet_jsp_reload_tp_cond", "Die Reloads für Webmodul {0} betragen {1} (pro Minute)."},

     {"deployment_module_servlet_jsp_reload_tp_cond_clear", "GELÖST - Die Reloads für Webmodul {0} betragen {1} (pro Minute)."},

     {"deployment_app_servlet_jsp_service_time_cond", "Die Zeit zur Verarbeitung der Anforderung beträgt {0} ms."},

     {"deployment_app_servlet_jsp_service_time_cond_clear", "GELÖST - Die Zeit zur Verarbeitung der Anforderung beträgt {0} ms."},

     {"deployment_app_servlet_jsp_service_tp_cond", "Die verarbeiteten Anforderungen betragen {0} (pro Minute)."},

     {"deployment_app_servlet_jsp_service_tp_cond_clear", "GELÖST - Die verarbeiteten Anforderungen betragen {0} (pro Minute)."},

     {"deployment_app_servlet_jsp_reload_tp_cond", "Die Reloads betragen {0} (pro Minute)."},

     {"deployment_app_servlet_jsp_reload_tp_cond_clear", "GELÖST - Die Reloads betragen {0} (pro Minute)."},

     {"deployment_ejb_transaction_ejbTransactionCommit_percentage_cond", "Die Commit-Rate für Bean-Transaktionen für EJB {0}, EJB-Modul {1} beträgt {2} %."},

     {"deployment_ejb_transaction_ejbTransactionCommit_percentage_cond_clear", "GELÖST - Die Commit-Rate für Bean-Transaktionen für EJB {0}, EJB-Modul {1} beträgt {2} %."},

     {"deployment_ejb_transaction_ejbTransactionCommit_tp_cond", "Die Bean-Transaktions-Commits für EJB {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"deployment_ejb_transaction_ejbTransactionCommit_tp_cond_clear", "GELÖST - Die Bean-Transaktions-Commits für EJB {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"deployment_ejb_transaction_ejbTransactionRollback_tp_cond", "Die Bean-Transaktions-Rollbacks für EJB {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"deployment_ejb_transaction_ejbTransactionRollback_tp_cond_clear", "GELÖST - Die Bean-Transaktions-Rollbacks für EJB {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"deployment_ejb_transaction_ejbTransactionTimeout_tp_cond", "Die Timeouts für Bean-Transaktionen für EJB {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"deployment_ejb_transaction_ejbTransactionTimeout_tp_cond_clear", "GELÖST - Die Timeouts für Bean-Transaktionen für EJB {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"dep_module_ejb_transaction_ejbTransactionCommit_percentage_cond", "Die Bean-Transaktions-Commit-Rate für EJB-Modul {0} beträgt {1} %."},

     {"dep_module_ejb_transaction_ejbTransactionCommit_percentage_cond_clear", "GELÖST - Die Bean-Transaktions-Commit-Rate für EJB-Modul {0} beträgt {1} %."},

     {"deployment_module_ejb_transaction_ejbTransactionCommit_tp_cond", "Die Bean-Transaktions-Commits für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_module_ejb_transaction_ejbTransactionCommit_tp_cond_clear", "GELÖST - Die Bean-Transaktions-Commits für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_module_ejb_transaction_ejbTransactionRollback_tp_cond", "Die Bean-Transaktions-Rollbacks für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_module_ejb_transaction_ejbTransactionRollback_tp_cond_clear", "GELÖST - Die Bean-Transaktions-Rollbacks für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_module_ejb_transaction_ejbTransactionTimeout_tp_cond", "Die Timeouts für Bean-Transaktionen für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_module_ejb_transaction_ejbTransactionTimeout_tp_cond_clear", "GELÖST - Die Timeouts für Bean-Transaktionen für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"dep_app_ejb_transaction_ejbTransactionCommit_percentage_cond", "Die Bean-Transaktions-Commit-Rate beträgt {0} %."},

     {"dep_app_ejb_transaction_ejbTransactionCommit_percentage_cond_clear", "GELÖST - Die Commit-Rate der Bean-Transaktion beträgt {0} %."},

     {"deployment_app_ejb_transaction_ejbTransactionCommit_tp_cond", "Die Bean-Transaktions-Commits betragen {0} (pro Minute)."},

     {"deployment_app_ejb_transaction_ejbTransactionCommit_tp_cond_clear", "GELÖST - Die Bean-Transaktions-Commits betragen {0} (pro Minute)."},

     {"deployment_app_ejb_transaction_ejbTransactionRollback_tp_cond", "Die Bean-Transaktions-Rollbacks betragen {0} (pro Minute)."},

     {"deployment_app_ejb_transaction_ejbTransactionRollback_tp_cond_clear", "GELÖST - Die Bean-Transaktions-Rollbacks betragen {0} (pro Minute)."},

     {"deployment_app_ejb_transaction_ejbTransactionTimeout_tp_cond", "Die Timeouts für Bean-Transaktionen betragen {0} (pro Minute)."},

     {"deployment_app_ejb_transaction_ejbTransactionTimeout_tp_cond_clear", "GELÖST - Die Timeouts für Bean-Transaktionen betragen {0} (pro Minute)."},

     {"deployment_datasource_connectionInUse_active_cond", "Die Anzahl von verwendeten Verbindungen für Datenquelle {0} beträgt {1}."},

     {"deployment_datasource_connectionInUse_active_cond_clear", "GELÖST - Die Anzahl von verwendeten Verbindungen für Datenquelle {0} beträgt {1}."},

     {"deployment_datasource_connectionSuccess_percentage_cond", "Die Rate erfolgreicher Verbindungen für Datenquelle {0} beträgt {1} %."},

     {"deployment_datasource_connectionSuccess_percentage_cond_clear", "GELÖST - Die Rate erfolgreicher Verbindungen für Datenquelle {0} beträgt {1} %."},

     {"deployment_datasource_connectionAvailable_active_cond", "Die Anzahl verfügbarer Verbindungen für Datenquelle {0} beträgt {1}."},

     {"deployment_datasource_connectionAvailable_active_cond_clear", "GELÖST - Die Anzahl verfügbarer Verbindungen für Datenquelle {0} beträgt {1}."},

     {"deployment_datasource_connectionUnavailable_active_cond", "Die Anzahl nicht verfügbarer Verbindungen für Datenquelle {0} beträgt {1}."},

     {"deployment_datasource_connectionUnavailable_active_cond_clear", "GELÖST - Die Anzahl nicht verfügbarer Verbindungen für Datenquelle {0} beträgt {1}."},

     {"deployment_datasource_stmtCacheSatisfied_percentage_cond", "Die Rate verwendeter gecachter Anweisungen für Datenquelle {0} beträgt {1} %."},

     {"deployment_datasource_stmtCacheSatisfied_percentage_cond_clear", "GELÖST - Die Rate verwendeter gecachter Anweisungen für Datenquelle {0} beträgt {1} %."},

     {"deployment_datasource_connectionWaiters_active_cond", "Die Anzahl wartender Verbindungsanforderungen für Datenquelle {0} beträgt {1}."},

     {"deployment_datasource_connectionWaiters_active_cond_clear", "GELÖST - Die Anzahl wartender Verbindungsanforderungen für Datenquelle {0} beträgt {1}."},

     {"deployment_datasource_connectionWaitSuccesses_percentage_cond", "Die Rate für das erfolgreiche Warten auf Verbindungen für Datenquelle {0} beträgt {1} %."},

     {"deployment_datasource_connectionWaitSuccesses_percentage_cond_clear", "GELÖST - Die Rate für das erfolgreiche Warten auf Verbindungen für Datenquelle {0} beträgt {1} %."},

     {"deployment_datasource_connectionCreated_tp_cond", "Die für Datenquelle {0} aufgebauten Verbindungen betragen {1} (pro Minute)."},

     {"deployment_datasource_connectionCreated_tp_cond_clear", "GELÖST - Die für Datenquelle {0} aufgebauten Verbindungen betragen {1} (pro Minute)."},

     {"deployment_datasource_connectionRequestFailures_tp_cond", "Die nicht erfolgreichen Verbindungsanforderungen für Datenquelle {0} betragen {1} (pro Minute)."},

     {"deployment_datasource_connectionRequestFailures_tp_cond_clear", "GELÖST - Die nicht erfolgreichen Verbindungsanforderungen für Datenquelle {0} betragen {1} (pro Minute)."},

     {"deployment_datasource_connectionRequests_tp_cond", "Die Verbindungsanforderungen für Datenquelle {0} betragen {1} (pro Minute)."},

     {"deployment_datasource_connectionRequests_tp_cond_clear", "GELÖST - Die Verbindungsanforderungen für Datenquelle {0} betragen {1} (pro Minute)."},

     {"deployment_datasource_connectionRefreshFailures_tp_cond", "Die nicht erfolgreichen Verbindungsaktualisierungen für Datenquelle {0} betragen {1} (pro Minute)."},

     {"deployment_datasource_connectionRefreshFailures_tp_cond_clear", "GELÖST - Die nicht erfolgreichen Verbindungsaktualisierungen für Datenquelle {0} betragen {1} (pro Minute)."},

     {"deployment_datasource_connectionLeaks_tp_cond", "Die Verbindungslecks für Datenquelle {0} betragen {1} (pro Minute)."},

     {"deployment_datasource_connectionLeaks_tp_cond_clear", "GELÖST - Die Verbindungslecks für Datenquelle {0} betragen {1} (pro Minute)."},

     {"deployment_datasource_stmtCacheAdded_tp_cond", "Die Anweisungen, die dem Cache für Datenquelle {0} hinzugefügt wurden, betragen {1} (pro Minute)."},

     {"deployment_datasource_stmtCacheAdded_tp_cond_clear", "GELÖST - Die Anweisungen, die dem Cache für Datenquelle {0} hinzugefügt wurden, betragen {1} (pro Minute)."},

     {"deployment_datasource_stmtCacheDiscarded_tp_cond", "Die Anweisungen, die aus dem Cache für Datenquelle {0} verworfen wurden, betragen {1} (pro Minute)."},

     {"deployment_datasource_stmtCacheDiscarded_tp_cond_clear", "GELÖST - Die Anweisungen, die aus dem Cache für Datenquelle {0} verworfen wurden, betragen {1} (pro Minute)."},

     {"deployment_datasource_stmtCacheSatisfied_tp_cond", "Die Cacheanweisungen, die für Datenquelle {0} verwendet werden, betragen {1} (pro Minute)."},

     {"deployment_datasource_stmtCacheSatisfied_tp_cond_clear", "GELÖST - Die Cacheanweisungen, die für Datenquelle {0} verwendet werden, betragen {1} (pro Minute)."},

     {"deployment_datasource_stmtCacheNotSatisfied_tp_cond", "Die Cacheanweisungen, die nicht für Datenquelle {0} verwendet werden, betragen {1} (pro Minute)."},

     {"deployment_datasource_stmtCacheNotSatisfied_tp_cond_clear", "GELÖST - Die Cacheanweisungen, die nicht für Datenquelle {0} verwendet werden, betragen {1} (pro Minute)."},

     {"deployment_datasource_connectionWaitFailures_tp_cond", "Die nicht erfolgreichen Verbindungs-Waits für Datenquelle {0} betragen {1} (pro Minute)."},

     {"deployment_datasource_connectionWaitFailures_tp_cond_clear", "GELÖST - Die nicht erfolgreichen Verbindungs-Waits für Datenquelle {0} betragen {1} (pro Minute)."},

     {"deployment_datasource_connectionWaitSuccesses_tp_cond", "Die erfolgreichen Verbindungs-Waits für Datenquelle {0} betragen {1} (pro Minute)."},

     {"deployment_datasource_connectionWaitSuccesses_tp_cond_clear", "GELÖST - Die erfolgreichen Verbindungs-Waits für Datenquelle {0} betragen {1} (pro Minute)."},

     {"deployment_datasource_connectionWaits_tp_cond", "Die Verbindungen, die auf Datenquelle {0} gewartet haben, betragen {1} (pro Minute)."},

     {"deployment_datasource_connectionWaits_tp_cond_clear", "GELÖST - Die Verbindungen, die auf Datenquelle {0} gewartet haben, betragen {1} (pro Minute)."},

     {"datasource_state_state_cond", "Der Status der Datenquelle {0} ist {1}."},

     {"datasource_state_state_cond_clear", "GELÖST - Der Status der Datenquelle {0} ist {1}."},

     {"deployment_app_work_manager_wmPending_active_cond", "Die Anzahl von ausstehenden Work Manager-Anforderungen für Work Manager {0} beträgt {1}."},

     {"deployment_app_work_manager_wmPending_active_cond_clear", "GELÖST - Die Anzahl von ausstehenden Work Manager-Anforderungen für Work Manager {0} beträgt {1}."},

     {"deployment_app_work_manager_wmStuck_active_cond", "Die Anzahl von hängenden Work Manager-Threads für Work Manager {0} beträgt {1}."},

     {"deployment_app_work_manager_wmStuck_active_cond_clear", "GELÖST - Die Anzahl von hängenden Work Manager-Threads für Work Manager {0} beträgt {1}."},

     {"deployment_app_work_manager_wmProcessed_tp_cond", "Die Work Manager-Anforderungen für Work Manager {0} betragen {1} (pro Minute)."},

     {"deployment_app_work_manager_wmProcessed_tp_cond_clear", "GELÖST - Die Work Manager-Anforderungen für Work Manager {0} betragen {1} (pro Minute)."},

     {"deployment_work_manager_wmPending_active_cond", "Die Anzahl von ausstehenden Work Manager-Anforderungen beträgt {0}."},

     {"deployment_work_manager_wmPending_active_cond_clear", "GELÖST - Die Anzahl von ausstehenden Work Manager-Anforderungen beträgt {0}."},

     {"deployment_work_manager_wmStuck_active_cond", "Die Anzahl von hängenden Work Manager Threads beträgt {0}."},

     {"deployment_work_manager_wmStuck_active_cond_clear", "GELÖST - Die Anzahl von hängenden Work Manager Threads beträgt {0}."},

     {"deployment_work_manager_wmProcessed_tp_cond", "Die Work Manager-Anforderungen betragen {0} (pro Minute)."},

     {"deployment_work_manager_wmProcessed_tp_cond_clear", "GELÖST - Die Work Manager-Anforderungen betragen {0} (pro Minute)."},

     {"deployment_module_session_active_cond", "Die Anzahl aktiver Sessions für Webmodul {0} beträgt {1}."},

     {"deployment_module_session_active_cond_clear", "GELÖST - Die Anzahl aktiver Sessions für Webmodul {0} beträgt {1}."},

     {"deployment_app_session_active_cond", "Die Anzahl von aktiven Sessions beträgt {0}."},

     {"deployment_app_session_active_cond_clear", "GELÖST - Die Anzahl von aktiven Sessions beträgt {0}."},

     {"deployment_overview_session_active_cond", "Die Anzahl von aktiven Sessions beträgt {0}."},

     {"deployment_overview_session_active_cond_clear", "GELÖST - Die Anzahl von aktiven Sessions beträgt {0}."},

     {"deployment_overview_ejbCache_active_cond", "Die Anzahl von gecachten Beans beträgt {0}."},

     {"deployment_overview_ejbCache_active_cond_clear", "GELÖST - Die Anzahl von gecachten Beans beträgt {0}."},

     {"deployment_overview_ejbCacheHit_percentage_cond", "Die Cachetrefferrate beträgt {0} %."},

     {"deployment_overview_ejbCacheHit_percentage_cond_clear", "GELÖST - Die Cachetrefferrate beträgt {0} %."},

     {"deployment_overview_ejbPoolUsed_active_cond", "Die Anzahl von verwendeten Beans beträgt {0}."},

     {"deployment_overview_ejbPoolUsed_active_cond_clear", "GELÖST - Die Anzahl von verwendeten Beans beträgt {0}."},

     {"deployment_overview_ejbPoolAccessSuccess_percentage_cond", "Die Bean-Erfolgsrate beträgt {0} %."},

     {"deployment_overview_ejbPoolAccessSuccess_percentage_cond_clear", "GELÖST - Die Bean-Erfolgsrate beträgt {0} %."},

     {"deployment_overview_ejbPoolAvailable_active_cond", "Die Anzahl von freien Bean-Instanzen beträgt {0}."},

     {"deployment_overview_ejbPoolAvailable_active_cond_clear", "GELÖST - Die Anzahl von freien Bean-Instanzen beträgt {0}."},

     {"deployment_overview_ejbTransactionCommit_percentage_cond", "Die Bean-Transaktions-Commit-Rate beträgt {0} %."},

     {"deployment_overview_ejbTransactionCommit_percentage_cond_clear", "GELÖST - Die Commit-Rate der Bean-Transaktion beträgt {0} %."},

     {"deployment_overview_wmPending_active_cond", "Die Anzahl von ausstehenden Work Manager-Anforderungen beträgt {0}."},

     {"deployment_overview_wmPending_active_cond_clear", "GELÖST - Die Anzahl von ausstehenden Work Manager-Anforderungen beträgt {0}."},

     {"deployment_overview_ejbCacheAccess_tp_cond", "Die Cachezugriffe betragen {0} (pro Minute)."},

     {"deployment_overview_ejbCacheAccess_tp_cond_clear", "GELÖST - Die Cachezugriffe betragen {0} (pro Minute)."},

     {"deployment_overview_ejbCacheActivation_tp_cond", "Die Bean-Aktivierungen betragen {0} (pro Minute)."},

     {"deployment_overview_ejbCacheActivation_tp_cond_clear", "GELÖST - Die Bean-Aktivierungen betragen {0} (pro Minute)."},

     {"deployment_overview_ejbCacheMiss_tp_cond", "Die Cachefehlschläge betragen {0} (pro Minute)."},

     {"deployment_overview_ejbCacheMiss_tp_cond_clear", "GELÖST - Die Cachefehlschläge betragen {0} (pro Minute)."},

     {"deployment_overview_ejbPoolAccess_tp_cond", "Die Bean-Zugriffe betragen {0} (pro Minute)."},

     {"deployment_overview_ejbPoolAccess_tp_cond_clear", "GELÖST - Die Bean-Zugriffe betragen {0} (pro Minute)."},

     {"deployment_overview_ejbPoolDestroy_tp_cond", "Die Bean-Zerstörungen betragen {0} (pro Minute)."},

     {"deployment_overview_ejbPoolDestroy_tp_cond_clear", "GELÖST - Die Bean-Zerstörungen betragen {0} (pro Minute)."},

     {"deployment_overview_ejbPoolFailed_tp_cond", "Die nicht erfolgreichen Bean-Zugriffe betragen {0} (pro Minute)."},

     {"deployment_overview_ejbPoolFailed_tp_cond_clear", "GELÖST - Die nicht erfolgreichen Bean-Zugriffe betragen {0} (pro Minute)."},

     {"deployment_overview_ejbTransactionCommit_tp_cond", "Die Bean-Transaktions-Commits betragen {0} (pro Minute)."},

     {"deployment_overview_ejbTransactionCommit_tp_cond_clear", "GELÖST - Die Bean-Transaktions-Commits betragen {0} (pro Minute)."},

     {"deployment_overview_ejbTransactionRollback_tp_cond", "Die Bean-Transaktions-Rollbacks betragen {0} (pro Minute)."},

     {"deployment_overview_ejbTransactionRollback_tp_cond_clear", "GELÖST - Die Bean-Transaktions-Rollbacks betragen {0} (pro Minute)."},

     {"deployment_overview_ejbTransactionTimeout_tp_cond", "Die Timeouts für Bean-Transaktionen betragen {0} (pro Minute)."},

     {"deployment_overview_ejbTransactionTimeout_tp_cond_clear", "GELÖST - Die Timeouts für Bean-Transaktionen betragen {0} (pro Minute)."},

     {"deployment_overview_mdbMessage_tp_cond", "Die MDB-Nachrichten betragen {0} (pro Minute)."},

     {"deployment_overview_mdbMessage_tp_cond_clear", "GELÖST - Die MDB-Nachrichten betragen {0} (pro Minute)."},

     {"deployment_overview_wmProcessed_tp_cond", "Die Work Manager-Anforderungen betragen {0} (pro Minute)."},

     {"deployment_overview_wmProcessed_tp_cond_clear", "GELÖST - Die Work Manager-Anforderungen betragen {0} (pro Minute)."},

     {"deployment_web_module_session_active_cond", "Die Anzahl aktiver Sessions für Webmodul {0} beträgt {1}."},

     {"deployment_web_module_session_active_cond_clear", "GELÖST - Die Anzahl aktiver Sessions für Webmodul {0} beträgt {1}."},

     {"deployment_ejb_module_ejbCache_active_cond", "Die Anzahl gecachter Beans für EJB-Modul {0} beträgt {1}."},

     {"deployment_ejb_module_ejbCache_active_cond_clear", "GELÖST - Die Anzahl gecachter Beans für EJB-Modul {0} beträgt {1}."},

     {"deployment_ejb_module_ejbCacheHit_percentage_cond", "Die Cachetrefferrate für EJB-Modul {0} beträgt {1} %."},

     {"deployment_ejb_module_ejbCacheHit_percentage_cond_clear", "GELÖST - Die Cachetrefferrate für EJB-Modul {0} beträgt {1} %."},

     {"deployment_ejb_module_ejbPoolUsed_active_cond", "Die Anzahl verwendeter Beans für EJB-Modul {0} beträgt {1}."},

     {"deployment_ejb_module_ejbPoolUsed_active_cond_clear", "GELÖST - Die Anzahl verwendeter Beans für EJB-Modul {0} beträgt {1}."},

     {"deployment_ejb_module_ejbPoolAccessSuccess_percentage_cond", "Die Erfolgsrate für den Bean-Zugriff für EJB-Modul {0} beträgt {1} %."},

     {"deployment_ejb_module_ejbPoolAccessSuccess_percentage_cond_clear", "GELÖST - Die Erfolgsrate für den Bean-Zugriff für EJB-Modul {0} beträgt {1} %."},

     {"deployment_ejb_module_ejbPoolAvailable_active_cond", "Die Anzahl freier Bean-Instanzen für EJB-Modul {0} beträgt {1}."},

     {"deployment_ejb_module_ejbPoolAvailable_active_cond_clear", "GELÖST - Die Anzahl freier Bean-Instanzen für EJB-Modul {0} beträgt {1}."},

     {"deployment_ejb_module_ejbCacheActivation_tp_cond", "Die Bean-Aktivierungen für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_ejb_module_ejbCacheActivation_tp_cond_clear", "GELÖST - Die Bean-Aktivierungen für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_ejb_module_ejbCacheMiss_tp_cond", "Die Cachefehlschläge für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_ejb_module_ejbCacheMiss_tp_cond_clear", "GELÖST - Die Cachefehlschläge für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_ejb_module_ejbPoolAccess_tp_cond", "Die Bean-Zugriffe für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_ejb_module_ejbPoolAccess_tp_cond_clear", "GELÖST - Die Bean-Zugriffe für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_ejb_module_ejbPoolDestroy_tp_cond", "Die Bean-Zerstörungen für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_ejb_module_ejbPoolDestroy_tp_cond_clear", "GELÖST - Die Bean-Zerstörungen für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_ejb_module_ejbPoolFailed_tp_cond", "Die nicht erfolgreichen Bean-Zugriffe für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_ejb_module_ejbPoolFailed_tp_cond_clear", "GELÖST - Die nicht erfolgreichen Bean-Zugriffe für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_ejb_module_ejbTransactionCommit_tp_cond", "Die Bean-Transaktions-Commits für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_ejb_module_ejbTransactionCommit_tp_cond_clear", "GELÖST - Die Bean-Transaktions-Commits für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_ejb_module_ejbTransactionRollback_tp_cond", "Die Bean-Transaktions-Rollbacks für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_ejb_module_ejbTransactionRollback_tp_cond_clear", "GELÖST - Die Bean-Transaktions-Rollbacks für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_ejb_module_ejbTransactionTimeout_tp_cond", "Die Timeouts für Bean-Transaktionen für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"deployment_ejb_module_ejbTransactionTimeout_tp_cond_clear", "GELÖST - Die Timeouts für Bean-Transaktionen für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"ejb_ejbCache_active_cond", "Die Anzahl von gecachten Beans für EJB-Name {0}, EJB-Modul {1} beträgt {2}."},

     {"ejb_ejbCache_active_cond_clear", "GELÖST - Die Anzahl von gecachten Beans für EJB-Name {0}, EJB-Modul {1} beträgt {2}."},

     {"ejb_ejbCacheHit_percentage_cond", "Die EJB-Cachetrefferrate für EJB-Name {0}, EJB-Modul {1} beträgt {2} %."},

     {"ejb_ejbCacheHit_percentage_cond_clear", "GELÖST - Die EJB-Cachetrefferrate für EJB-Name {0}, EJB-Modul {1} beträgt {2} %."},

     {"ejb_ejbCacheActivation_tp_cond", "Die Bean-Aktivierungen für EJB-Name {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"ejb_ejbCacheActivation_tp_cond_clear", "GELÖST - Die Bean-Aktivierungen für EJB-Name {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"ejb_ejbCacheAccess_tp_cond", "Die Cachezugriffe für EJB-Name {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"ejb_ejbCacheAccess_tp_cond_clear", "GELÖST - Die Cachezugriffe für EJB-Name {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"ejb_ejbCacheMiss_tp_cond", "Die Cachefehlschläge für EJB-Name {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"ejb_ejbCacheMiss_tp_cond_clear", "GELÖST - Die Cachefehlschläge für EJB-Name {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"ejb_ejbCachePassivation_tp_cond", "Die EJB-Passivierungen für EJB-Name {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"ejb_ejbCachePassivation_tp_cond_clear", "GELÖST - Die EJB-Passivierungen für EJB-Name {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"module_ejb_ejbCache_active_cond", "Die Anzahl gecachter Beans für EJB-Modul {0} beträgt {1}."},

     {"module_ejb_ejbCache_active_cond_clear", "GELÖST - Die Anzahl gecachter Beans für EJB-Modul {0} beträgt {1}."},

     {"module_ejb_ejbCacheHit_percentage_cond", "Die EJB-Cachetrefferrate für EJB-Modul {0} beträgt {1} %."},

     {"module_ejb_ejbCacheHit_percentage_cond_clear", "GELÖST - Die EJB-Cachetrefferrate für EJB-Modul {0} beträgt {1} %."},

     {"module_ejb_ejbCacheActivation_tp_cond", "Die Bean-Aktivierungen für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"module_ejb_ejbCacheActivation_tp_cond_clear", "GELÖST - Die Bean-Aktivierungen für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"module_ejb_ejbCacheAccess_tp_cond", "Die Cachezugriffe für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"module_ejb_ejbCacheAccess_tp_cond_clear", "GELÖST - Die Cachezugriffe für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"module_ejb_ejbCacheMiss_tp_cond", "Die Cachefehlschläge für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"module_ejb_ejbCacheMiss_tp_cond_clear", "GELÖST - Die Cachefehlschläge für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"module_ejb_ejbCachePassivation_tp_cond", "Die EJB-Passivierungen für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"module_ejb_ejbCachePassivation_tp_cond_clear", "GELÖST - Die EJB-Passivierungen für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"app_ejb_ejbCache_active_cond", "Die Anzahl von gecachten Beans beträgt {0}."},

     {"app_ejb_ejbCache_active_cond_clear", "GELÖST - Die Anzahl von gecachten Beans beträgt {0}."},

     {"app_ejb_ejbCacheHit_percentage_cond", "Die EJB-Cachetrefferrate beträgt {0} %."},

     {"app_ejb_ejbCacheHit_percentage_cond_clear", "GELÖST - Die EJB-Cachetrefferrate beträgt {0} %."},

     {"app_ejb_ejbCacheActivation_tp_cond", "Die Bean-Aktivierungen betragen {0} (pro Minute)."},

     {"app_ejb_ejbCacheActivation_tp_cond_clear", "GELÖST - Die Bean-Aktivierungen betragen {0} (pro Minute)."},

     {"app_ejb_ejbCacheAccess_tp_cond", "Die Cachezugriffe betragen {0} (pro Minute)."},

     {"app_ejb_ejbCacheAccess_tp_cond_clear", "GELÖST - Die Cachezugriffe betragen {0} (pro Minute)."},

     {"app_ejb_ejbCacheMiss_tp_cond", "Die Cachefehlschläge betragen {0} (pro Minute)."},

     {"app_ejb_ejbCacheMiss_tp_cond_clear", "GELÖST - Die Cachefehlschläge betragen {0} (pro Minute)."},

     {"app_ejb_ejbCachePassivation_tp_cond", "Die EJB-Passivierungen betragen {0} (pro Minute)."},

     {"app_ejb_ejbCachePassivation_tp_cond_clear", "GELÖST - Die EJB-Passivierungen betragen {0} (pro Minute)."},

     {"j2ee_app_jee_ws_port_rollup_ait", "Durchschnittliche Aufrufzeit für den Endpunkt in einem Intervall von fünf Minuten ist {0}."},

     {"j2ee_app_jee_ws_port_rollup_ait_clear", "GELÖST - Durchschnittliche Aufrufzeit für den Endpunkt in einem Intervall von fünf Minuten ist {0}."},

     {"j2ee_app_jee_ws_port_rollup_rec", "Antwortfehlerdurchsatz für den Endpunkt in einem Intervall von fünf Minuten ist {0}."},

     {"j2ee_app_jee_ws_port_rollup_rec_clear", "GELÖST - Antwortfehlerdurchsatz für den Endpunkt in einem Intervall von fünf Minuten ist {0}."},

     {"j2ee_app_jee_ws_port_rollup_inv", "Aufrufdurchsatz für den Endpunkt in einem Intervall von fünf Minuten ist {0}."},

     {"j2ee_app_jee_ws_port_rollup_inv_clear", "GELÖST - Aufrufdurchsatz für den Endpunkt in einem Intervall von fünf Minuten ist {0}."},

     {"j2ee_app_webservices_port_ait", "Durchschnittliche Aufrufzeit für den Endpunkt in einem Intervall von fünf Minuten ist {0}."},

     {"j2ee_app_webservices_port_ait_clear", "GELÖST - Durchschnittliche Aufrufzeit für den Endpunkt in einem Intervall von fünf Minuten ist {0}."},

     {"j2ee_app_webservices_port_flt", "Faultdurchsatz für den Endpunkt in einem Intervall von fünf Minuten ist {0}."},

     {"j2ee_app_webservices_port_flt_clear", "GELÖST - Faultdurchsatz für den Endpunkt in einem Intervall von fünf Minuten ist {0}."},

     {"j2ee_app_webservices_port_inv", "Aufrufdurchsatz für den Endpunkt in einem Intervall von fünf Minuten ist {0}."},

     {"j2ee_app_webservices_port_inv_clear", "GELÖST - Aufrufdurchsatz für den Endpunkt in einem Intervall von fünf Minuten ist {0}."},

     {"IOsPerMOGet_rate_msg", "Die durchschnittliche Anzahl von physischen IOs pro Metadatenobjektabruf ist {0}."},

     {"IOsPerMOGet_rate_msg_clear", "GELÖST - Die durchschnittliche Anzahl von physischen IOs pro Metadatenobjektabruf ist {0}."},

     {"IOsPerDocumentGet_rate_msg", "Die durchschnittliche Anzahl von physischen IOs pro Dokumentenabruf ist {0}."},

     {"IOsPerDocumentGet_rate_msg_clear", "GELÖST - Die durchschnittliche Anzahl von physischen IOs pro Dokumentenabruf ist {0}."},

     {"IOsPerMOContentGet_rate_msg", "Die durchschnittliche Anzahl von physischen IOs pro MO-Contentabruf ist {0}."},

     {"IOsPerMOContentGet_rate_msg_clear", "GELÖST - Die durchschnittliche Anzahl von physischen IOs pro MO-Inhaltsabruf ist {0}."},

     {"getMetadataObject_time_msg", "Die durchschnittliche Verarbeitungszeit für jeden Metadatenobjektabruf beträgt {0} Sekunden."},

     {"getMetadataObject_time_msg_clear", "GELÖST - Die durchschnittliche Verarbeitungszeit für jeden Metadatenobjektabruf beträgt {0} Sekunden."},

     {"MetadataUpdate_time_msg", "Die durchschnittliche Verarbeitungszeit für jedes Metadatenupdate beträgt {0} Sekunden."},

     {"MetadataUpdate_time_msg_clear", "GELÖST - Die durchschnittliche Verarbeitungszeit für jedes Metadatenupdate beträgt {0} Sekunden."},

     {"app_overview_serviceTotalTime", "Durchschnittliche Zeit für Verarbeitung von Anforderung (seit Hochfahren) (ms)"},

     {"app_overview_serviceCompleted", "Anforderungen (seit Hochfahren)"},

     {"app_overview_ejbCacheActivationCompleted", "Bean-Aktivierungen (seit Hochfahren)"},

     {"app_overview_ejbCacheAccessCompleted", "Cachezugriffe (seit Hochfahren)"},

     {"app_overview_ejbCacheMissCompleted", "Cachefehlschläge (seit Hochfahren)"},

     {"app_overview_ejbPoolAccessCompleted", "Bean-Zugriffe (seit Hochfahren)"},

     {"app_overview_ejbPoolDestroyCompleted", "Bean-Zerstörungen (seit Hochfahren)"},

     {"app_overview_ejbPoolFailedCompleted", "Nicht erfolgreiche Bean-Zugriffe (seit Hochfahren)"},

     {"app_overview_ejbTransactionCommitCompleted", "Bean-Transaktions-Commits (seit Hochfahren)"},

     {"app_overview_ejbTransactionRollbackCompleted", "Bean-Transaktions-Rollbacks (seit Hochfahren)"},

     {"app_overview_ejbTransactionTimeoutCompleted", "Timeouts für Bean-Transaktion (seit Hochfahren)"},

     {"app_overview_mdbMessageCompleted", "MDB-Meldungen (seit Hochfahren)"},

     {"servlet_jsp_serviceAvg", "Durchschnittliche Zeit für Verarbeitung von Anforderungen (ms)"},

     {"servlet_jsp_reloadCompleted", "Reloads (seit Hochfahren)"},

     {"module_servlet_jsp_serviceTotalTime", "Durchschnittliche Zeit für Verarbeitung von Anforderung (seit Hochfahren) (ms)"},

     {"module_servlet_jsp_serviceCompleted", "Anforderungen (seit Hochfahren)"},

     {"module_servlet_jsp_serviceAvg", "Durchschnittliche Zeit für Verarbeitung von Anforderungen (ms)"},

     {"module_servlet_jsp_reloadCompleted", "Reloads (seit Hochfahren)"},

     {"app_servlet_jsp_serviceTotalTime", "Durchschnittliche Zeit für Verarbeitung von Anforderung (seit Hochfahren) (ms)"},

     {"app_servlet_jsp_serviceCompleted", "Anforderungen (seit Hochfahren)"},

     {"app_servlet_jsp_serviceAvg", "Durchschnittliche Zeit für Verarbeitung von Anforderungen (ms)"},

     {"app_servlet_jsp_reloadCompleted", "Reloads (seit Hochfahren)"},

     {"datasource_connectionCreated", "Erstellte Verbindungen (seit Hochfahren)"},

     {"datasource_connectionRequestFailuresCompleted", "Nicht erfolgreiche Verbindungsanforderungen (seit Hochfahren)"},

     {"datasource_connectionRequestsCompleted", "Verbindungsanforderungen (seit Hochfahren)"},

     {"datasource_connectionRefreshFailures", "Nicht erfolgreiche Verbindungsaktualisierungen (seit Hochfahren)"},

     {"datasource_connectionLeaksCompleted", "Verbindungslecks (seit Hochfahren)"},

     {"datasource_stmtCacheAddedCompleted", "Zum Cache hinzugefügte Anweisungen (seit Hochfahren)"},

     {"datasource_stmtCacheDiscardedCompleted", "Aus dem Cache entfernte Anweisungen (seit Hochfahren)"},

     {"datasource_stmtCacheSatisfiedCompleted", "Verwendete gecachte Anweisungen (seit Hochfahren)"},

     {"datasource_stmtCacheNotSatisfiedCompleted", "Nicht verwendete gecachte Anweisungen (seit Hochfahren)"},

     {"datasource_connectionWaitFailuresCompleted", "Nicht erfolgreiche wartende Verbindungsanforderungen (seit Hochfahren)"},

     {"datasource_connectionWaitSuccessesCompleted", "Erfolgreiches Warten auf Verbindung (seit Hochfahren)"},

     {"datasource_connectionWaitsCompleted", "Verbindungsanforderungen, die gewartet haben (seit Hochfahren)"},

     {"deployment_app_level_work_manager_wmProcessedCompleted", "Work Manager-Anforderungen (seit Hochfahren)"},

     {"module_ejb_pool_poolAccessCompleted", "Bean-Zugriffe (seit Hochfahren)"},

     {"module_ejb_pool_poolDestroyCompleted", "Bean-Zerstörungen (seit Hochfahren)"},

     {"module_ejb_pool_poolFailedCompleted", "Nicht erfolgreiche Bean-Zugriffe (seit Hochfahren)"},

     {"app_ejb_pool_poolAccessCompleted", "Bean-Zugriffe (seit Hochfahren)"},

     {"app_ejb_pool_poolDestroyCompleted", "Bean-Zerstörungen (seit Hochfahren)"},

     {"app_ejb_pool_poolFailedCompleted", "Nicht erfolgreiche Bean-Zugriffe (seit Hochfahren)"},

     {"ejb_cache_cachePassivationCompleted", "Cachepassivierungen (seit Hochfahren)"},

     {"module_ejb_cache_cacheActivationCompleted", "Bean-Aktivierungen (seit Hochfahren)"},

     {"module_ejb_cache_cacheAccessCompleted", "Cachezugriffe (seit Hochfahren)"},

     {"module_ejb_cache_cacheMissCompleted", "Cachefehlschläge (seit Hochfahren)"},

     {"module_ejb_cache_cachePassivationCompleted", "Cachepassivierungen (seit Hochfahren)"},

     {"app_ejb_cache_cacheActivationCompleted", "Bean-Aktivierungen (seit Hochfahren)"},

     {"app_ejb_cache_cacheAccessCompleted", "Cachezugriffe (seit Hochfahren)"},

     {"app_ejb_cache_cacheMissCompleted", "Cachefehlschläge (seit Hochfahren)"},

     {"app_ejb_cache_cachePassivationCompleted", "Cachepassivierungen (seit Hochfahren)"},

     {"web_module_serviceTotalTime", "Durchschnittliche Zeit für Verarbeitung von Anforderung (seit Hochfahren) (ms)"},

     {"web_module_serviceCompleted", "Anforderungen (seit Hochfahren)"},

     {"ejb_module_ejbCacheActivationCompleted", "Bean-Aktivierungen (seit Hochfahren)"},

     {"ejb_module_ejbCacheMissCompleted", "Cachefehlschläge (seit Hochfahren)"},

     {"ejb_module_ejbPoolAccessCompleted", "Bean-Zugriffe (seit Hochfahren)"},

     {"ejb_module_ejbPoolDestroyCompleted", "Bean-Zerstörungen (seit Hochfahren)"},

     {"ejb_module_ejbPoolFailedCompleted", "Nicht erfolgreiche Bean-Zugriffe (seit Hochfahren)"},

     {"ejb_module_ejbTransactionCommitCompleted", "Bean-Transaktions-Commits (seit Hochfahren)"},

     {"ejb_module_ejbTransactionRollbackCompleted", "Bean-Transaktions-Rollbacks (seit Hochfahren)"},

     {"ejb_module_ejbTransactionTimeoutCompleted", "Timeouts für Bean-Transaktion (seit Hochfahren)"},

     {"servlet_jsp_serviceTotalTime", "Durchschnittliche Zeit für Verarbeitung von Anforderung (seit Hochfahren) (ms)"},

     {"servlet_jsp_serviceCompleted", "Anforderungen (seit Hochfahren)"},

     {"ejb_transaction_ejbTransactionCommitCompleted", "Bean-Transaktions-Commits (seit Hochfahren)"},

     {"ejb_transaction_ejbTransactionRollbackCompleted", "Bean-Transaktions-Rollbacks (seit Hochfahren)"},

     {"ejb_transaction_ejbTransactionTimeoutCompleted", "Timeouts für Bean-Transaktion (seit Hochfahren)"},

     {"module_ejb_transaction_ejbTransactionCommitCompleted", "Bean-Transaktions-Commits (seit Hochfahren)"},

     {"module_ejb_transaction_ejbTransactionRollbackCompleted", "Bean-Transaktions-Rollbacks (seit Hochfahren)"},

     {"module_ejb_transaction_ejbTransactionTimeoutCompleted", "Timeouts für Bean-Transaktion (seit Hochfahren)"},

     {"app_ejb_transaction_ejbTransactionCommitCompleted", "Bean-Transaktions-Commits (seit Hochfahren)"},

     {"app_ejb_transaction_ejbTransactionRollbackCompleted", "Bean-Transaktions-Rollbacks (seit Hochfahren)"},

     {"app_ejb_transaction_ejbTransactionTimeoutCompleted", "Timeouts für Bean-Transaktion (seit Hochfahren)"},

     {"deployment_work_manager_wmProcessedCompleted", "Work Manager-Anforderungen (seit Hochfahren)"},

     {"ejb_pool_poolAccessCompleted", "Bean-Zugriffe (seit Hochfahren)"},

     {"ejb_pool_poolDestroyCompleted", "Bean-Zerstörungen (seit Hochfahren)"},

     {"ejb_pool_poolFailedCompleted", "Nicht erfolgreiche Bean-Zugriffe (seit Hochfahren)"},

     {"mdb_mdbMessageCompleted", "MDB-Meldungen (seit Hochfahren)"},

     {"module_mdb_mdbMessageCompleted", "MDB-Meldungen (seit Hochfahren)"},

     {"app_mdb_mdbMessageCompleted", "MDB-Meldungen (seit Hochfahren)"},

     {"ejb_cache_cacheActivationCompleted", "Bean-Aktivierungen (seit Hochfahren)"},

     {"ejb_cache_cacheAccessCompleted", "Cachezugriffe (seit Hochfahren)"},

     {"ejb_cache_cacheMissCompleted", "Cachefehlschläge (seit Hochfahren)"},

     {"jrf_web_sevice", "Oracle Web Service-Metriken"},

     {"jrf_web_sevice_faults", "Faults pro Intervall"},

     {"jrf_web_sevice_fault_thp", "Faultdurchsatz (pro Minute)"},

     {"jrf_web_sevice_inv_delta", "Aufrufe pro Intervall"},

     {"jrf_web_sevice_inv_thp", "Aufrufdurchsatz (pro Minute)"},

     {"jrf_web_sevice_invt_delta", "Aufrufzeit pro Intervall"},

     {"jrf_web_sevice_avg_delta", "Durchschnittliche Antwortzeit pro Intervall (ms)"},

     {"jrf_web_sevice_resp_delta", "Antworten pro Intervall"},

     {"j2ee_app_jee_ws_tdt_dl", "JEE Web Service - Gesamte Dispatch-Zeit pro Intervall (ms)"},

     {"j2ee_app_jee_ws_tet_dl", "JEE Web Service - Gesamte Ausführungszeit pro Intervall (ms)"},

     {"j2ee_app_jee_ws_trt_dl", "JEE Web Service - Gesamte Antwortzeit pro Intervall (ms)"},

     {"j2ee_app_jee_ws_rp_inv", "JEE Web Service - Anzahl Aufrufe pro Intervall"},

     {"j2ee_app_jee_ws_rp_rec", "JEE Web Service - Anzahl Antwortfehler pro Intervall"},

     {"j2ee_app_jee_ws_rp_adt", "JEE Web Service - Durchschn. Dispatch-Zeit pro Intervall (ms)"},

     {"j2ee_app_jee_ws_rp_aet", "JEE Web Service - Durchschn. Ausführungszeit pro Intervall (ms)"},

     {"j2ee_app_jee_ws_rp_art", "JEE Web Service - Durchschn. Antwortzeit pro Intervall (ms)"},

     {"j2ee_app_jee_ws_rp_ait", "JEE Web Service - Durchschn. Aufrufzeit pro Intervall (ms)"},

     {"j2ee_app_jee_ws_re_thp", "JEE Web Service - Antwortfehlerdurchsatz (pro Minute)"},

     {"j2ee_app_jee_ws_inv_thp", "JEE Web Service - Aufrufdurchsatz (pro Minute)"},

     {"jee_ws_policy_metrics", "JEE Web Service - WLS Policy-Metriken"},

     {"jee_ws_policy_au_sec_delta", "Authentifizierungserfolge pro Intervall"},

     {"jee_ws_policy_auo_sec_delta", "Autorisierungserfolge pro Intervall"},

     {"jee_ws_policy_con_sec_delta", "Vertraulichkeitserfolge pro Intervall"},

     {"jee_ws_policy_int_sec_delta", "Integritätserfolge pro Intervall"},

     {"jee_ws_policy_au_vio_delta", "Authentifizierungsverletzungen pro Intervall"},

     {"jee_ws_policy_auo_vio_delta", "Autorisierungsverletzungen pro Intervall"},

     {"jee_ws_policy_con_vio_delta", "Vertraulichkeitsverletzungen pro Intervall"},

     {"jee_ws_policy_int_vio_delta", "Integritätsverletzungen pro Intervall"},

     {"jee_ws_policy_fault_delta", "Policy Faults pro Intervall"},

     {"jee_ws_total_plcy_fault_delta", "Faults gesamt pro Intervall"},

     {"jee_ws_total_vio_delta", "Verletzungen gesamt pro Intervall"},

     {"jrf_ws_tc_metric_name", "Oracle Web Service-Zielkomponentenmetriken"},

     {"adfc_taskflow_file_name", "Taskflow-Dateiname"},

     {"jrf_ws_tc_name", "Web Service-Zielkomponentenname"},

     {"deployment_all_datasources", "Alle Datenquellmetriken"},

     {"app_datasource_connectionInUseActive", "Verwendete Verbindungen"},

     {"app_datasource_connectionCreatedCompleted", "Erstellte Verbindungen (seit Hochfahren)"},

     {"app_datasource_connectionCreatedThroughput", "Erstellte Verbindungen (pro Minute)"},

     {"app_datasource_connectionPoolSizeActive", "Verbindungspoolgröße"},

     {"app_datasource_connectionRequestFailuresCompleted", "Nicht erfolgreiche Verbindungsanforderungen (seit Hochfahren)"},

     {"app_datasource_connectionRequestsCompleted", "Verbindungsanforderungen (seit Hochfahren)"},

     {"app_datasource_connectionRequestsThroughput", "Verbindungsanforderungen (pro Minute)"},

     {"app_datasource_connectionSuccessPercentage", "Erfolgreiche Verbindungen (%)"},

     {"app_datasource_connectionAvailableActive", "Verfügbare Verbindungen"},

     {"app_datasource_stmtCacheAddedCompleted", "Zum Cache hinzugefügte Anweisungen (seit Hochfahren)"},

     {"app_datasource_stmtCacheAddedThroughput", "Zum Cache hinzugefügte Anweisungen (pro Minute)"},

     {"app_datasource_stmtCacheSizeActive", "Größe des Anweisungscache"},

     {"app_datasource_stmtCacheSatisfiedCompleted", "Verwendete gecachte Anweisungen (seit Hochfahren)"},

     {"app_datasource_stmtCacheSatisfiedThroughput", "Verwendete gecachte Anweisungen (pro Minute)"},

     {"app_datasource_stmtCacheNotSatisfiedCompleted", "Nicht verwendete gecachte Anweisungen (seit Hochfahren)"},

     {"app_datasource_stmtCacheNotSatisfiedThroughput", "Nicht verwendete gecachte Anweisungen (pro Minute)"},

     {"app_datasource_stmtCacheSatisfiedPercentage", "Verwendete gecachte Anweisungen (%)"},

     {"app_datasource_connectionWaitersActive", "Wartende Verbindungsanforderungen"},

     {"app_datasource_connectionWaitSuccessesCompleted", "Erfolgreiches Warten auf Verbindung (seit Hochfahren)"},

     {"app_datasource_connectionWaitSuccessesThroughput", "Erfolgreiches Warten auf Verbindung (pro Minute)"},

     {"app_datasource_connectionWaitsCompleted", "Verbindungsanforderungen, die gewartet haben (seit Hochfahren)"},

     {"app_datasource_connectionWaitsThroughput", "Verbindungsanforderungen, die gewartet haben (pro Minute)"},

     {"app_datasource_connectionWaitSuccessesPercentage", "Erfolgreiches Warten auf Verbindung (%)"},

     {"deployment_connector_connection_pool", "Connector Verbindungspool-Metriken"},

     {"connector_connection_pool_name", "Verbindungspool-Name"},

     {"connector_connection_pool_connectionOpenActive", "Offene Verbindungen"},

     {"connector_connection_pool_connectionCloseCompleted", "Geschlossene Verbindungen (seit Hochfahren)"},

     {"connector_connection_pool_connectionCloseThroughput", "Geschlossene Verbindungen (pro Minute)"},

     {"connector_connection_pool_connectionDestroyErrorCompleted", "Aufgrund von Fehler zerstörte Verbindungen (seit Hochfahren)"},

     {"connector_connection_pool_connectionDestroyErrorThroughput", "Aufgrund von Fehler zerstörte Verbindungen (pro Minute)"},

     {"connector_connection_pool_connectionDestroyShrinkCompleted", "Durch Verkleinerung zerstörte Verbindungen (seit Hochfahren)"},

     {"connector_connection_pool_connectionDestroyShrinkThroughput", "Durch Verkleinerung zerstörte Verbindungen (pro Minute)"},

     {"connector_connection_pool_connectionDestroyCompleted", "Zerstörte Verbindungen (seit Hochfahren)"},

     {"connector_connection_pool_connectionDestroyThroughput", "Zerstörte Verbindungen (pro Minute)"},

     {"connector_connection_pool_connectionSatisfiedCompleted", "Erfüllte Verbindungsanforderungen (seit Hochfahren)"},

     {"connector_connection_pool_connectionSatisfiedThroughput", "Erfüllte Verbindungsanforderungen (pro Minute)"},

     {"connector_connection_pool_connectionRejectedCompleted", "Abgelehnte Verbindungsanforderungen (seit Hochfahren)"},

     {"connector_connection_pool_connectionRejectedThroughput", "Abgelehnte Verbindungsanforderungen (pro Minute)"},

     {"connector_connection_pool_connectionFreeActive", "Freie Verbindungen"},

     {"connector_connection_pool_connectionUnavailableActive", "Nicht verfügbare Verbindungen"},

     {"connector_connection_pool_connectionWaitersActive", "Verbindungswartende"},

     {"connector_connection_pool_connectionRecycledCompleted", "Wiederverwendete Verbindungen (seit Hochfahren)"},

     {"connector_connection_pool_connectionRecycledThroughput", "Wiederverwendete Verbindungen (pro Minute)"},

     {"deployment_connection_pool", "Connector-Metriken"},

     {"app_connection_pool_connectionSatisfiedCompleted", "Erfüllte Verbindungsanforderungen (seit Hochfahren)"},

     {"mdb_mdbSuspendCompleted", "MDB-Aussetzungen (seit Hochfahren)"},

     {"mdb_mdbSuspendThroughput", "MDB-Aussetzungen (pro Minute)"},

     {"mdb_status", "MDB-Status"},

     {"ejb_modulemdbSuspend_tp_cond", "Die MDB-Aussetzungen für EJB {0}, EJB-Modul {1} betragen {2} (pro Minute)."},

     {"module_ejb_modulemdbSuspend_tp_cond", "Die MDB-Aussetzungen für EJB-Modul {0} betragen {1} (pro Minute)."},

     {"module_ejb_status", "Der MDB-Status für EJB {0}, EJB-Modul {1} lautet {2}."},

     {"app_ejb_modulemdbSuspend_tp_cond", "Die MDB-Aussetzungen betragen {0} (pro Minute)."},

     {"app_datasource_connectionInUse_active_cond", "Die Anzahl verwendeter Verbindungen beträgt {0}."},

     {"app_datasource_connectionSuccess_percentage_cond", "Die Rate erfolgreicher Verbindungen beträgt {0}%."},

     {"app_datasource_connectionAvailable_active_cond", "Die Anzahl verfügbarer Verbindungen beträgt {0}."},

     {"app_datasource_stmtCacheSatisfied_percentage_cond", "Die Rate verwendeter gecachter Anweisungen beträgt {0}%."},

     {"app_datasource_connectionWaiters_active_cond", "Die Anzahl wartender Verbindungsanforderungen beträgt {0}."},

     {"app_datasource_connectionCreated_tp_cond", "Die erstellten Verbindungen betragen {0} (pro Minute)."},

     {"app_datasource_connectionRequests_tp_cond", "Die Verbindungsanforderungen betragen {0} (pro Minute)."},

     {"app_datasource_stmtCacheAdded_tp_cond", "Die dem Cache hinzugefügten Anweisungen betragen {0} (pro Minute)."},

     {"app_datasource_stmtCacheSatisfied_tp_cond", "Die verwendeten Cacheanweisungen betragen {0} (pro Minute)."},

     {"app_datasource_stmtCacheNotSatisfied_tp_cond", "Die nicht verwendeten Cacheanweisungen betragen {0} (pro Minute)."},

     {"app_datasource_connectionWaitSuccesses_tp_cond", "Das erfolgreiche Warten auf Verbindungen beträgt {0} (pro Minute)."},

     {"app_datasource_connectionWaits_tp_cond", "Die Verbindungen, die gewartet haben, betragen {0} (pro Minute)."},

     {"app_datasource_connectionPoolSize_active_cond", "Die Verbindungspoolgröße ist {0}."},

     {"app_datasource_stmtCacheSize_active_cond", "Die Cachegröße ist {0}."},

     {"app_datasource_connectionWaitSuccesses_percentage_cond", "Das erfolgreiche Warten auf Verbindungen beträgt {0} %."},

     {"connector_connection_pool_connectionOpen_active_cond", "Die Anzahl der offenen Connector-Verbindungen für Pool {0} beträgt {1}."},

     {"connector_connection_pool_connectionClose_tp_cond", "Die Anzahl der geschlossenen Connector-Verbindungen für Pool {0} beträgt {1} (pro Minute)."},

     {"connector_connection_pool_connectionCreate_tp_cond", "Die Anzahl der erstellten Connector-Verbindungen für Pool {0} beträgt {1} (pro Minute)."},

     {"connector_connection_pool_connectionDestroyError_tp_cond", "Die Anzahl der aufgrund eines Fehlers zerstörten Connector-Verbindungen für Pool {0} beträgt {1} (pro Minute)."},

     {"connector_connection_pool_connectionDestroyShrink_tp_cond", "Die Anzahl der aufgrund von Verkleinerung zerstörten Connector-Verbindungen für Pool {0} beträgt {1} (pro Minute)."},

     {"connector_connection_pool_connectionDestroy_tp_cond", "Die Anzahl der zerstörten Connector-Verbindungen für Pool {0} beträgt {1} (pro Minute)."},

     {"connector_connection_pool_connectionSatisfied_tp_cond", "Die Anzahl der erfüllten Connector-Verbindungen für Pool {0} beträgt {1} (pro Minute)."},

     {"connector_connection_pool_connectionRejected_tp_cond", "Die Anzahl der abgelehnten Connector-Verbindungen für Pool {0} beträgt {1} (pro Minute)."},

     {"connector_connection_pool_connectionFree_active_cond", "Die Anzahl der freien Connector-Verbindungen für Pool {0} beträgt {1}."},

     {"connector_connection_pool_connectionUnavailable_active_cond", "Die Anzahl der nicht verfügbaren Connector-Verbindungen für Pool {0} beträgt {1}."},

     {"connector_connection_pool_connectionWaiters_active_cond", "Die Anzahl der wartenden Connector-Verbindungen für Pool {0} beträgt {1}."},

     {"connector_connection_pool_connectionRecycled_tp_cond", "Die Anzahl der wiederverwendeten Connector-Verbindungen für Pool {0} beträgt {1} (pro Minute)."},

     {"connector_connection_pool_connectionCreateCompleted", "Erstellte Verbindungen (seit Hochfahren)"},

     {"connector_connection_pool_connectionCreateThroughput", "Erstellte Verbindungen (pro Minute)"},

     {"app_connection_pool_connectionOpenActive", "Offene Verbindungen"},

     {"app_connection_pool_connectionCloseCompleted", "Geschlossene Verbindungen (seit Hochfahren)"},

     {"app_connection_pool_connectionCloseThroughput", "Geschlossene Verbindungen (pro Minute)"},

     {"app_connection_pool_connectionCreateCompleted", "Erstellte Verbindungen (seit Hochfahren)"},

     {"app_connection_pool_connectionCreateThroughput", "Erstellte Verbindungen (pro Minute)"},

     {"app_connection_pool_connectionDestroyErrorCompleted", "Aufgrund von Fehler zerstörte Verbindungen (seit Hochfahren)"},

     {"app_connection_pool_connectionDestroyErrorThroughput", "Aufgrund von Fehler zerstörte Verbindungen (pro Minute)"},

     {"app_connection_pool_connectionDestroyShrinkCompleted", "Durch Verkleinerung zerstörte Verbindungen (seit Hochfahren)"},

     {"app_connection_pool_connectionDestroyShrinkThroughput", "Durch Verkleinerung zerstörte Verbindungen (pro Minute)"},

     {"app_connection_pool_connectionDestroyCompleted", "Zerstörte Verbindungen (seit Hochfahren)"},

     {"app_connection_pool_connectionDestroyThroughput", "Zerstörte Verbindungen (pro Minute)"},

     {"app_connection_pool_connectionSatisfiedThroughput", "Erfüllte Verbindungsanforderungen (pro Minute)"},

     {"app_connection_pool_connectionRejectedCompleted", "Abgelehnte Verbindungsanforderungen (seit Hochfahren)"},

     {"app_connection_pool_connectionRejectedThroughput", "Abgelehnte Verbindungsanforderungen (pro Minute)"},

     {"app_connection_pool_connectionFreeActive", "Freie Verbindungen"},

     {"app_connection_pool_connectionUnavailableActive", "Nicht verfügbare Verbindungen"},

     {"app_connection_pool_connectionWaitersActive", "Verbindungswartende"},

     {"app_connection_pool_connectionRecycledCompleted", "Wiederverwendete Verbindungen (seit Hochfahren)"},

     {"app_connection_pool_connectionRecycledThroughput", "Wiederverwendete Verbindungen (pro Minute)"},

     {"module_mdb_mdbSuspendCompleted", "MDB-Aussetzungen (seit Hochfahren)"},

     {"module_mdb_mdbSuspendThroughput", "MDB-Aussetzungen (pro Minute)"},

     {"app_mdb_mdbSuspendCompleted", "MDB-Aussetzungen (seit Hochfahren)"},

     {"app_mdb_mdbSuspendThroughput", "MDB-Aussetzungen (pro Minute)"},

     {"app_connection_pool_connectionOpen_active_cond", "Die Anzahl der offenen Connector-Verbindungen beträgt {0}."},

     {"app_connection_pool_connectionCreate_tp_cond", "Die Anzahl der erstellten Connector-Verbindungen beträgt {0} (pro Minute)."},

     {"app_connection_pool_connectionDestroyError_tp_cond", "Die Anzahl der aufgrund eines Fehlers zerstörten Connector-Verbindungen beträgt {0} (pro Minute)."},

     {"app_connection_pool_connectionDestroyShrink_tp_cond", "Die Anzahl der aufgrund von Verkleinerung zerstörten Connector-Verbindungen beträgt {0} (pro Minute)."},

     {"app_connection_pool_connectionDestroy_tp_cond", "Die Anzahl der zerstörten Connector-Verbindungen beträgt {0} (pro Minute)."},

     {"app_connection_pool_connectionSatisfied_tp_cond", "Die Anzahl der erfüllten Connector-Verbindungen beträgt {0} (pro Minute)."},

     {"app_connection_pool_connectionRejected_tp_cond", "Die Anzahl der abgelehnten Connector-Verbindungen beträgt {0} (pro Minute)."},

     {"app_connection_pool_connectionFree_active_cond", "Die Anzahl der freien Connector-Verbindungen beträgt {0}."},

     {"app_connection_pool_connectionUnavailable_active_cond", "Die Anzahl der nicht verfügbaren Connector-Verbindungen beträgt {0}."},

     {"app_connection_pool_connectionWaiters_active_cond", "Die Anzahl der wartenden Connector-Verbindungen beträgt {0}."},

     {"app_connection_pool_connectionClose_tp_cond", "Die Anzahl der geschlossenen Connector-Verbindungen beträgt {0} (pro Minute)."},

     {"app_connection_pool_connectionRecycled_tp_cond", "Die Anzahl der wiederverwendeten Connector-Verbindungen beträgt {0} (pro Minute)."},

     {"app_state", "Anwendungsstatusmetriken"},

     {"app_state_state", "Anwendungsstatus"},

     {"application_state_cond", "Anwendungsstatus ist {0}."},

     {"mdb_jmsDestination", "JMS-Ziel"},

     {"app_log_file_monitoring", "Monitoring von Logdatei"},

     {"app_log_file_name", "Logdateiname"},

     {"app_log_file_match_pattern", "Mit Muster übereinstimmen"},

     {"app_log_file_ignore_pattern", "Muster ignorieren"},

     {"app_log_file_timestamp", "Zeitstempel"},

     {"app_log_file_match_count", "Anzahl von Zeilen in Logdatei-Mustervergleich"},

     {"app_log_file_message", "Inhalt von Logdatei-Mustervergleich"},

     {"app_log_file_first_occur_time", "Erstes Vorkommen"},

     {"app_log_file_last_occur_time", "Letztes Vorkommen"},

     {"app_log_file_match_count_cond", "{0}. {1} haben Warnungs- ({2}) oder kritischen ({3}) Schwellenwert erreicht."},

     {"app_log_file_match_count_cond_clear", "GELÖST - {0}. {1} haben Warnungs- ({2}) oder kritischen ({3}) Schwellenwert erreicht."},

     {"j2ee_app_server_version_iprop", "Application Server-Version"},

     {"j2ee_app_jaxrs_app", "RESTful Service-Anwendungsmetriken"},

     {"j2ee_app_jaxrs_resource", "RESTful Service-Ressourcenmetriken"},

     {"j2ee_app_jaxrs_method", "RESTful Service-Methodenmetriken"},

     {"jaxrs_app_name", "RESTful Service-Anwendungsname"},

     {"jaxrs_resource_name", "RESTful Service-Ressourcenname"},

     {"jaxrs_method_name", "RESTful Service-Methodenname"},

     {"jaxrs_error_count", "RESTful Service-Fehleranzahl"},

     {"jaxrs_execution_time_total", "RESTful Service-Ausführungszeit gesamt"},

     {"jaxrs_invocation_count", "RESTful Service-Aufrufanzahl"},

     {"jaxrs_invocation_throughput", "Durchsatz von RESTful Serviceaufruf (pro Minute)"},

     {"jaxrs_errorcount_throughput", "Anzahl Fehler bei Durchsatz von RESTful Service (pro Minute)"},

     {"jaxrs_execution_time_average", "Durchschnittliche Ausführungszeit von RESTful Service (Sekunden)"},

     {"jaxrs_invocation_throughput_cond", "Die RESTful Serviceaufrufe betragen {0} (pro Minute)."},

     {"jaxrs_errorcount_throughput_cond", "Die Anzahl Fehler bei RESTful Service beträgt {0} (pro Minute)."},

     {"jaxrs_execution_time_average_cond", "Die durchschnittliche Ausführungszeit von RESTful Service beträgt {0} (Sekunden)."},

     {"rest_ws_tc_metric_name", "RESTful Webservice-Zielkomponentenmetriken"},

     {"rest_ws_tc_name", "RESTful Webservice-Zielkomponentenname"},

     {"j2ee_app_jee_client_port_rp", "JEE-Clientendpunktmetriken"},

     {"j2ee_app_jee_client_port_rp_client_name", "Clientname"},

     {"j2ee_app_jee_client_port_rp_port_name", "Endpunktname"},

     {"j2ee_app_jee_client_port_rp_tpt", "Transportprotokolltyp"},

     {"j2ee_app_jee_client_port_rp_inv", "JEE-Clientendpunkt - Anzahl Aufrufe"},

     {"j2ee_app_jee_client_port_rp_rec", "JEE-Clientendpunkt - Anzahl Antwortfehler"},

     {"j2ee_app_jee_client_port_rp_aet", "JEE-Clientendpunkt - Durchschn. Ausführungszeit pro Intervall (ms)"},

     {"j2ee_app_jee_client_port_rp_art", "JEE-Clientendpunkt - Durchschn. Antwortzeit pro Intervall (ms)"},

     {"j2ee_app_jee_client_policy_fault", "JEE-Clientendpunkt - Policy Faults pro Intervall (ms)"},

     {"j2ee_app_jee_client_total_fault", "JEE-Clientendpunkt - Faults gesamt pro Intervall (ms)"},

     {"j2ee_app_jee_client_port_rp_inv_sec", "JEE-Clientendpunkt - Aufrufdurchsatz (pro Minute)"},

     {"j2ee_app_jee_client_port_rollup_inv", "Aufrufdurchsatz für Client {0} des Endpunktes {1} beträgt {2} (pro Minute)."},

     {"j2ee_app_jee_client_port_rollup_eta", "Durchschnittliche Ausführungszeit für Client {0} des Endpunktes {1} beträgt {2}."},

     {"j2ee_app_jee_client_port_rollup_rta", "Durchschnittliche Antwortzeit für Client {0} des Endpunktes {1} beträgt {2}."},

     {"j2ee_app_jrf_oper_server_name", "Servername"},

     {"j2ee_app_jrf_oper_app_name", "Anwendungsname"},

     {"JAXRSAPP_CONFIG", "JAX-RS"},

     {"JAXRSAPP_CONFIG_APPLICATIONENABLED", "Anwendung aktiviert"},

     {"JAXRSAPP_CONFIG_WADLGENERATIONENABLED", "WADL-Generierung aktiviert"},

     {"JAXRSAPP_CONFIG_RESOURCEPATTERN", "Ressourcenmuster"},

     {"JAXRSAPP_CONFIG_WADLURL", "WADL URL"},

  };

  /**
   * Returns the contents of this ResourceBundle.
   *
   * @return an array of key/value pairs
   */
  @Override
  public Object[][] getContents()
  {
    // The shared static array itself goes back on every call, not a copy, so a caller that writes
    // into a row changes what later calls return. A bundle instance reads the table into its own
    // map once, on its first lookup, and a change made after that does not show in that instance.
    return contents;
  }
}
