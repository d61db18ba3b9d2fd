/*
 * Supplies the German display text for a directory-server monitoring target: its type name, metric
 * and column labels, instance property labels, unit names and alert messages, each under a fixed
 * string key. The one class hands a static two-column table to the standard ListResourceBundle,
 * which reads it through getContents on the first lookup and then answers getString or getObject
 * by key. ResourceBundle.getBundle picks this table when asked for the base name with a German
 * locale, because of the _de suffix on the class name. Values with {0}, {1} and further markers
 * are templates that the caller fills with arguments. Most keys ending in _clear hold the
 * cleared-state text of the alert with the same stem, prefixed by "GELÖST".
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle means only getContents has to be written; the superclass builds a
 * key-to-value map from it and does the lookups. A key that is absent from the table goes on to
 * the parent bundle, if getBundle linked one, and otherwise getString throws
 * MissingResourceException. Keys are compared exactly and are case-sensitive, so "Name" and
 * "name", and "MB" and "mb", are separate entries. Each must be requested with the spelling shown
 * here.
 */
public class oracle_ovdMsg_de extends ListResourceBundle
{

  static final Object[][] contents =
  {
/**
  * Keys and default messages for generic middleware alerts
  */

    {"EMAGENT_DEFAULT_MESSAGE",                           "Der Wert von {0} ist {1}"},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY",                  "Der Wert von {0} f\u00fcr {1} ist {2}"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",              "Alert f\u00fcr {0} ist zur\u00fcckgesetzt"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",     "Alert f\u00fcr {0} f\u00fcr {1} ist zur\u00fcckgesetzt"},

    {"oracle_ovd",                                  "Oracle Virtual Directory"},          /* Target Type Description */
    {"odl_lmt_internam_name",                       "Interner Name"},

    {"odl_lmt_ierror_count",                        "Vorfallfehlermeldungen protokollieren"},          /* Metric Label  */
    {"odl_lmt_error_count",                         "Fehlermeldungen protokollieren"},
    {"odl_lmt_warning_count",                       "Warnmeldungen protokollieren"},
    {"odl_lmt_notification_count",                  "Benachrichtigungsmeldungen protokollieren"},
    {"odl_lmt_trace_count",                         "Tracemeldungen protokollieren"},
    {"odl_lmt_unknown_count",                       "Unbekannte Meldungen protokollieren"},
    {"odl_lmt_ierror_count_cache",                  "Gecachten Wert der Vorfallfehlermeldungen protokollieren"},
    {"odl_lmt_error_count_cache",                   "Gecachten Wert der Fehlermeldungen protokollieren"},
    {"odl_lmt_warning_count_cache",                 "Gecachten Wert der Warnmeldungen protokollieren"},
    {"odl_lmt_notification_count_cache",            "Gecachten Wert der Benachrichtigungsmeldungen protokollieren"},
    {"odl_lmt_trace_count_cache",                   "Gecachten Wert der Tracemeldungen protokollieren"},
    {"odl_lmt_unknown_count_cache",                 "Gecachten Wert der unbekannten Meldungen protokollieren"},

    {"odl_lmt_summary",                             "Diagnoselogzusammenfassung"},          /* Metric Label  */
    {"odl_lmt_ierror_rate",                         "Vorfallfehlermeldungen protokollieren (mehr als 15 Minuten)"},
    {"odl_lmt_error_rate",                          "Fehlermeldungen protokollieren (mehr als 15 Minuten)"},
    {"odl_lmt_warning_rate",                        "Warnmeldungen protokollieren (mehr als 15 Minuten)"},
    {"odl_lmt_notification_rate",                   "Benachrichtigungsmeldungen protokollieren (mehr als 15 Minuten)"},
    {"odl_lmt_trace_rate",                          "Tracemeldungen protokollieren (mehr als 15 Minuten)"},
    {"odl_lmt_unknown_rate",                        "Unbekannte Meldungen protokollieren (mehr als 15 Minuten)"},

    {"odl_message_alert",                           "Meldungsalerts protokollieren"},        /* Metric Label  */
    {"odl_message_alert_rule_name",                 "Alertregelname"},
    {"odl_message_alert_occurrence_time",           "Zeitpunkt des Vorkommens"},
    {"odl_message_alert_occurrence_count",          "Anzahl Vorkommen"},
    {"odl_log_message_event",                       "Monitoringregeln protokollieren"},
    {"odl_message_alert_matching_text",             "\u00DCbereinstimmender Meldungstext"},

    {"ovd_ResourceUsage",                 "Ressourcennutzung"},          /* Metric Label  */
    {"ovd_resource_cpu_component",        "CPU-Auslastung (%)"},
    {"ovd_resource_cpu_other",            "Sonstige CPU-Auslastung (%)"},
    {"ovd_resource_cpu_idle",             "CPU-Leerlaufzeit (%)"},
    {"ovd_resource_memory_component",     "Speicherauslastung (KB)"},
    {"ovd_resource_memoryPercentage_component",    "Speicherauslastung (%)"},
    {"ovd_resource_memory_other",          "Sonstige Speicherauslastung (KB)"},
    {"ovd_resource_memory_free",           "Freier Speicher (KB)"},

    {"ResourceUsage",                                   "Ressourcennutzung"},          /* Metric Label  */
    {"resource_cpu_component",                          "CPU-Auslastung (%)"},  /* Icon Label        */
    {"percent",                                         "%"},                   /* Unit display name */

    {"resource_cpu_other",                              "Sonstige CPU-Auslastung (%)"},  /* Icon Label        */
    {"resource_cpu_idle",                               "CPU-Leerlaufzeit (%)"},  /* Icon Label        */

    {"resource_memory_component",                       "Speicherauslastung (MB)"}, /* Icon Label        */
    {"mb",                                              "MB"},                  /* Unit display name */

    {"resource_memoryPercentage_component",             "Speicherauslastung (%)"},

    {"resource_memory_other",                           "Sonstige Speicherauslastung (MB)"},  /* Icon Label        */
    {"resource_memoryPercentage_other",                 "Sonstige Speicherauslastung (%)"},  /* Icon Label        */
    {"resource_memory_free",                            "Freier Speicher (MB)"},  /* Icon Label        */
    {"resource_memoryPercentage_free",                  "Freier Speicher (%)"},  /* Icon Label        */
    {"resource_memory_total",                           "Gesamter Speicher (MB)"},  /* Icon Label        */

    {"resource_heap_component",                         "Heap-Nutzung (MB)"},   /* Icon Label        */
    {"resource_upTime",                                 "Betriebszeit (ms seit Epoch)"},   /* Icon Label        */
    {"resource_startTime",                              "Startzeit (ms seit Epoch)"},   /* Icon Label   */

    {"response",                                        "Antwort"},             /* Icon Label        */
    {"response_status",                                 "UpDown-Status"},         /* Icon Label        */
    {"ServerWideMetrics",                               "Server-weite Verbindungsmetriken"},  /* Icon Label        */
    {"ServerWideMetrics_OpCnt",                         "Gesamtanzahl von Vorg\u00e4ngen betr\u00e4gt {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00FCberschritten"},
    {"ServerWideMetrics_OpenConnections",               "Gesamtanzahl offene Verbindungen"},
    {"ServerWideMetrics_NoOfUsers",                     "Gesamtanzahl angemeldete Benutzer"},
    {"ServerWideMetrics_NoOfIPS",                       "Gesamtanzahl angemeldete IP-Adressen"},
    {"getAvailableMemory",                              "Verf\u00FCgbarer Speicher"},
    {"AvailableMemory",                                 "Verf\u00FCgbarer Speicher"},
    {"getPlugins",                                      "Plug-ins"},
    {"className",                                       "Klassenname"},
    {"add",                                             "Hinzuf\u00FCgen"},
    {"bind",                                            "Bind"},
    {"delete",                                          "L\u00F6schen"},
    {"description",                                     "Beschreibung"},
    {"fileName",                                        "Dateiname"},
    {"get",                                             "Abrufen"},
    {"modify",                                          "\u00C4ndern"},
    {"name",                                            "Name"},
    {"getUsers",                                        "Angemeldete Benutzer"},
    {"Name",                                            "Name"},
    {"CurrentConnections",                              "Aktuelle Verbindungen"},
    {"TotalConnections",                                "Verbindungen gesamt"},
    {"Type",                                            "Typ"},
    {"ListenersInfo",                                   "Listener"},  /* Icon Label        */
    {"active",                                          "Aktiv"},
    {"operationalVersion",                              "Aktuelle Version"},
    {"provisionedVersion",                              "Durch Provisioning bereitgestellte Version"},
    {"isRunning",                                       "wird ausgef\u00FChrt"},
    {"Status",                                          "Status"},
    {"getIPs",                                          "Angemeldete IPs"},
    {"ServerMetrics",                                   "Server-Latenzzeit-Metriken"},  /* Icon Label        */
    {"vdeNumSearches_raw",                              "Gesamtanzahl von LDAP-Such-Anforderungen"},
    {"vdeNumAdds_raw",                                  "Gesamtanzahl von Anforderungen \"LDAP hinzuf\u00FCgen\""},
    {"vdeNumBinds_raw",                                 "Gesamtanzahl von Anforderungen \"LDAP-Bind\""},
    {"vdeNumDeletes_raw",                               "Gesamtanzahl von Anforderungen \"LDAP l\u00F6schen\""},
    {"vdeNumModifies_raw",                              "Gesamtanzahl von Anforderungen \"LDAP \u00E4ndern\""},
    {"vdeNumRenames_raw",                               "Gesamtanzahl von Anforderungen \"LDAP umbenennen\""},
    {"vdeMinSearchCompleteTime",                        "Mindestzeit (ms), die jemals f\u00FCr den Abschluss einer Suchanforderung ben\u00F6tigt wurde"},
    {"vdeMaxSearchCompleteTime",                        "H\u00F6chstzeit (ms), die jemals f\u00FCr den Abschluss einer Suchanforderung ben\u00F6tigt wurde"},
    {"vdeAverageSearchCompletionTime",                  "Durchschnittszeit (ms), die f\u00FCr den Abschluss einer LDAP-Suchanforderung ben\u00F6tigt wurde"},
    {"vdeNumSearches",                                  "Anzahl von LDAP-Such-Anforderungen"},
    {"vdeNumAdds",                                      "Anzahl von Anforderungen \"LDAP hinzuf\u00FCgen\""},
    {"vdeNumBinds",                                     "Anzahl von Anforderungen \"LDAP-Bind\""},
    {"vdeNumDeletes",                                   "Anzahl von Anforderungen \"LDAP l\u00F6schen\""},
    {"vdeNumModifies",                                  "Anzahl von Anforderungen \"LDAP \u00E4ndern\""},
    {"vdeNumRenames",                                   "Anzahl von Anforderungen der Art \"LDAP umbenennen\""},
    {"oracle_ovd_server_num_op",                        "Gesamte Vorg\u00E4nge"},
    {"oracle_ovd_server_num_op_desc",                   "Gesamtanzahl von Vorg\u00E4ngen"},

    {"Adapters_Metrics",                                "Adapter-Metriken"},  /* Icon Label        */
    {"Enabled",                                         "Aktiviert"},
    {"type",                                            "Typ"},
    {"OpCnt",                                           "Gesamtanzahl an Vorg\u00E4ngen"},
    {"OpAdds",                                          "Anzahl Hinzuf\u00FCgevorg\u00E4nge"},
    {"OpMods",                                          "Anzahl an Bearbeitungsvorg\u00E4ngen"},
    {"OpSearches",                                      "Anzahl an Suchvorg\u00E4ngen"},
    {"OpDeletes",                                       "Anzahl L\u00F6schvorg\u00E4nge"},
    {"OpRenames",                                       "Anzahl an Umbenennungsvorg\u00E4ngen"},
    {"OpBinds",                                         "Anzahl Zuordnungsvorg\u00E4nge"},
    {"ConsOpen",                                        "Anzahl offene Verbindungen"},
    {"ConsReuse",                                       "Anzahl erneut verwendete Verbindungen"},
    {"ConsProcessed",                                   "Anzahl verarbeitete Verbindungen"},

    {"SMAI_LABEL",                                      "Gesamtanzahl an Vorg\u00E4ngen"},  /* Icon Label        */
    {"SMAI_DESC",                                       "Gesamtanzahl der Vorg\u00E4nge w\u00E4hrend des letzten Intervalls"},
    {"SMAI_LABEL_OPCOUNT",                              "Gesamtanzahl Vorg\u00E4nge"},  /* Icon Label        */
    {"SMAI_DESC_OPCOUNT",                               "Gesamtanzahl der Vorg\u00E4nge w\u00E4hrend des letzten Intervalls"},
    {"SMAI_LABEL_OPADDED",                              "Anzahl Hinzuf\u00FCgevorg\u00E4nge"},  /* Icon Label        */
    {"SMAI_DESC_OPADDED",                               "Gesamtanzahl der Hinzuf\u00FCgevorg\u00E4nge w\u00E4hrend des letzten Intervalls"},
    {"SMAI_LABEL_OPMODS",                               "Anzahl an Bearbeitungsvorg\u00E4ngen"},  /* Icon Label        */
    {"SMAI_DESC_OPMODS",                                "Gesamtanzahl der \u00C4nderungsvorg\u00E4nge w\u00E4hrend des letzten Intervalls"},
    {"SMAI_LABEL_OPSRCH",                               "Anzahl an Suchvorg\u00E4ngen"},  /* Icon Label        */
    {"SMAI_DESC_OPSRCH",                                "Gesamtanzahl der Suchvorg\u00E4nge w\u00E4hrend des letzten Intervalls"},
    {"SMAI_LABEL_OPDEL",                                "Anzahl L\u00F6schvorg\u00E4nge"},  /* Icon Label        */
    {"SMAI_DESC_OPDEL",                                 "Gesamtanzahl der L\u00F6schvorg\u00E4nge w\u00E4hrend des letzten Intervalls"},
    {"SMAI_LABEL_OPCON",                                "Offene Verbindungen"},  /* Icon Label        */
    {"SMAI_DESC_OPCON",                                 "Gesamtanzahl von Vorg\u00E4ngen, die w\u00E4hrend des letzten Intervalls ge\u00F6ffnet wurden"},

    {"ovd_server_config",           "Serverkonfigurationen"},  /* Icon Label        */
    {"quota_active",                "Quota-Durchsetzung aktivieren"},
    {"exempt_ip_address",           "Ausgenommene IP-Adressen"},
    {"exempt_subject",              "Ausgenommene Subjects"},
    {"max_inactive_conn_timeout",   "Maximaler Zeitraum, in dem eine Verbindung inaktiv sein kann (in Minuten)"},
    {"minute",                      "Minute"},
    {"max_operations_per_connection",   "Maximale Vorg\u00E4nge pro Verbindung"},
    {"max_connections",             "Maximale Client-Verbindungen"},
    {"max_conn_per_sub",            "Maximale Verbindungen pro authentifiziertem Subject"},
    {"max_conn_per_ipadd",          "Maximale Verbindungen pro IP-Adresse"},
    {"quota_rate_period",           "Federation-Datenspeicher (LDAP) - Maximale Verbindungen"},
    {"acl_check",                   "Zugriffskontrollpr\u00FCfung aktivieren"},
    {"schemna_check",               "Schemapr\u00FCfung aktivieren"},

    {"search_limit",                "Grenzwerte f\u00FCr Suchen"},
    {"anonymous_search_limit",      "Anonyme Suche"},
    {"authenticated_search_limit",  "Suche nach authentifiziertem Benutzer"},
    {"persistent_search",           "Persistente Suche"},
    {"schema_locations",            "Schema-Speicherorte"},
    {"locations",                   "Speicherorte"},

    {"listener_config",             "Listener-Konfigurationen"},  /* Icon Label        */
    {"lsnr_name",                   "Name"},
    {"lsnr_type",                   "Typ"},
    {"lsnr_version",                "Version"},
    {"lsnr_active",                 "Aktiv"},
    {"lsnr_host",                   "Host"},
    {"lsnr_port",                   "Port"},
    {"threads",                     "Threads"},
    {"group_url",                   "Gruppen-URL"},
    {"ssl_enabled",                 "SSL-f\u00E4hig"},
    {"ssl_auth_type",               "SSL-Authentifizierungstyp"},
    {"ssl_trust_store",             "SSL-Truststore-Name"},
    {"ssl_key_store",               "SSL-Keystore-Name"},
    {"ssl_protocols",               "SSL-Protokolle"},
    {"ssl_ciphers",                 "SSL-Cipher-Suite"},

    {"getUsedMemory",                           "Belegter Speicher"},
    {"dms_HTTPMachine_iprop",                   "Rechnername"},
    {"UsedMemory",                              "Belegter Speicher"},
    {"dms_HTTPPort_iprop",                      "Admin-Port f\u00FCr Virtual Directory"},
    {"dms_LDAPPort_iprop",                      "LDAP-Port f\u00FCr Virtual Directory"},
    {"dms_authCreds_iprop",                     "Zugangsdaten f\u00FCr Virtual Directory"},
    {"dms_authUser_iprop",                      "Benutzername f\u00FCr Virtual Directory"},
    {"dms_authPasswd_iprop",                    "Kennwort f\u00FCr Virtual Directory"},
    {"MAS_OracleInstanceLabel",                 "Home der Oracle-Instanz f\u00FCr MAS"},
    {"MAS_toplogyNodeIDLabel",                  "Topologieknoten-ID"},
    {"dms_OracleHome_iprop",                    "Pfad von Oracle Home"},
    {"oracle_ovd_version_iprop",                "Version von Virtual Directory"},
    {"version_cat_iprop",                       "Versionskategorie"},

    /**
     * JVM properties
     */
    {"jvm_serviceURL_LABEL",                    "Service-URL f\u00FCr Middleware Administration Server"},
    {"jvm_Monitoring_creds",                    "WegLogic-Zugangsdaten"},
    {"jvm_UserName_Label",                      "Benutzername f\u00FCr WebLogic-Monitoring"},
    {"jvm_Password_Label",                      "WebLogic-Monitoringkennwort"},

    {"oracle_ovd_instprop_farmName",            "Farm-Name f\u00FCr Middleware Administration Server"},
    {"oracle_ovd_instprop_httpssl",             "Admin Gateway HTTP SSL aktiv"},
    {"oracle_ovd_instprop_ldapssl",             "LDAP Listener SSL aktiv"},
    {"oracle_ovd_instprop_farmTopologyNodeID",  "Farm-Topologieknoten-ID"},

    {"object_name_prop",                        "Objektname"},
    {"mas_oracle_home_prop",                    "Oracle Home f\u00FCr MAS"},
    {"mas_version_prop",                        "MAS-Version"},
    {"mas_farm_guid_prop",                      "MAS-Farm-GUID"},
    {"canonical_path_prop",                     "Kanonischer Pfad"},
    {"oracle_instance_prop" ,                   "Home der Oracle-Instanz"},
    {"oracle_home_prop",                        "Oracle Home"},

    {"odl_lmt_ierror_rate_message",             "Vorfalls-Fehlermeldungsrate betr\u00e4gt {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten."},
    {"odl_lmt_ierror_rate_message_clear",       "Vorfalls-Fehlermeldungsrate betr\u00e4gt {0}, unter Warnungs- ({1}) und kritische ({2}) Schwellenwerte gefallen."},
    {"odl_lmt_error_rate_message",              "Fehlermeldungsrate betr\u00e4gt {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten."},
    {"odl_lmt_error_rate_message_clear",        "Fehlermeldungsrate betr\u00e4gt {0}, unter Warnungs- ({1}) oder kritischen ({2}) Schwellenwert gefallen."},
    {"odl_lmt_warning_rate_message",            "Warnmeldungsrate betr\u00e4gt {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten."},
    {"odl_lmt_warning_rate_message_clear",      "Warnmeldungsrate betr\u00e4gt {0}, unter Warnungs- ({1}) oder kritischen ({2}) Schwellenwert gefallen."},
    {"odl_lmt_notification_rate_message",       "Benachrichtigungsmeldungsrate {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten."},
    {"odl_lmt_notification_rate_message_clear", "Benachrichtigungsmeldungsrate betr\u00e4gt {0}, unter Warnungs- ({1}) oder kritischen ({2}) Schwellenwert gefallen."},
    {"odl_lmt_trace_rate_message",              "Tracemeldungsrate betr\u00e4gt {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten."},
    {"odl_lmt_trace_rate_message_clear",        "Tracemeldungsrate betr\u00e4gt {0}, unter Warnungs- ({1}) oder kritischen ({2}) Schwellenwert gefallen."},
    {"odl_lmt_unknown_rate_message",            "Unbekannte Meldungsrate betr\u00e4gt {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten."},
    {"odl_lmt_unknown_rate_message_clear",      "Unbekannte Meldungsrate betr\u00e4gt {0}, unter Warnungs- ({1}) oder kritischen ({2}) Schwellenwert gefallen."},
    {"odl_log_alert_message_cond",              "Protokollieren Sie ein Monitoringereignis f\u00FCr Regel \"{0}\". Protokollieren Sie Meldungen, die mit dieser Regel im Durchsuchungszeitraum \u00FCbereinstimmten: \"%odl_message_alert_occurrence_count%\". F\u00FCr die zuletzt ausgegebene Logmeldung, die mit dieser Regel \u00FCbereinstimmte, lautet der Logmeldungstext: \"{1}\"."},
    {"odl_log_alert_message_cond_clear",        "GEL\u00D6ST - Protokollieren Sie ein Monitoringereignis f\u00FCr Regel \"{0}\". Protokollieren Sie Meldungen, die mit dieser Regel im Durchsuchungszeitraum \u00FCbereinstimmten: \"%odl_message_alert_occurrence_count%\". F\u00FCr die zuletzt ausgegebene Logmeldung, die mit dieser Regel \u00FCbereinstimmte, lautet der Logmeldungstext: \"{1}\"."},

    {"Response_Status_down",                   "Die Oracle Virtual Directory-Instanz ist heruntergefahren"},
    {"Response_Status_down_clear",             "GEL\u00D6ST - Die Oracle Virtual Directory-Instanz ist hochgefahren"},

    {"ServerWideMetrics_OpCnt_alert",      "Gesamtanzahl von Vorg\u00E4ngen ist {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00FCberschritten"},
    {"ServerWideMetrics_OpCnt_alert_clear","GEL\u00D6ST - Gesamtanzahl von Vorg\u00E4ngen ist {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00FCberschritten"},

    {"ServerWideMetrics_NoOfUsers_alert",           "Gesamtanzahl der derzeit verbundenen Benutzer ist {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00FCberschritten"},
    {"ServerWideMetrics_NoOfUsers_alert_clear",     "GEL\u00D6ST - Gesamtanzahl der derzeit verbundenen Benutzer ist {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00FCberschritten"},

    {"ServerWideMetrics_NoOfIPS_alert",             "Gesamtanzahl der derzeit verbundenen IP-Adressen ist {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00FCberschritten "},
    {"ServerWideMetrics_NoOfIPS_alert_clear",       "GEL\u00D6ST - Gesamtanzahl der derzeit verbundenen IP-Adressen ist {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00FCberschritten"},

    {"ServerWideMetrics_OpenConnections_alert",     "Gesamtanzahl von offenen Verbindungen ist {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00FCberschritten"},
    {"ServerWideMetrics_OpenConnections_alert_clear","GEL\u00D6ST - Gesamtanzahl von offenen Verbindungen ist {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00FCberschritten"},

    {"CurrentConnections_alert",       "Aktuelle Verbindungen {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00FCberschritten"},
    {"CurrentConnections_alert_clear", "GEL\u00D6ST - Aktuelle Verbindungen {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00FCberschritten"},

    {"TotalConnections_alert",       "Gesamtverbindungen {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00FCberschritten"},
    {"TotalConnections_alert_clear", "GEL\u00D6ST - Gesamtverbindungen {0}, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00FCberschritten"},

    {"vdeAverageSearchCompletionTime_alert",          "Durchschnittliche Zeit zum Abschluss einer LDAP-Suchanforderung ({0} (ms)) hat Warnungs- ({1}) oder kritischen Schwellenwert ({2}) \u00FCberschritten"},
    {"vdeAverageSearchCompletionTime_alert_clear",    "GEL\u00D6ST - Durchschnittliche Zeit zum Abschluss einer LDAP-Suchanforderung ({0} (ms)) hat Warnungs- ({1}) oder kritischen Schwellenwert ({2}) \u00FCberschritten"},

    {"vdeNumSearches_alert",                "LDAP-Suchanforderungen ({0}) haben Warnungs- ({1}) oder kritischen Schwellenwert ({2}) \u00FCberschritten"},
    {"vdeNumSearches_alert_clear",          "GEL\u00D6ST - LDAP-Suchanforderungen ({0}) haben Warnungs- ({1}) oder kritischen Schwellenwert ({2}) \u00FCberschritten"},

    {"vdeNumAdds_alert",                    "LDAP-Anforderungen zum Hinzuf\u00FCgen ({0}) haben Warnungs- ({1}) oder kritischen Schwellenwert ({2}) \u00FCberschritten"},
    {"vdeNumAdds_alert_clear",              "GEL\u00D6ST - LDAP-Anforderungen zum Hinzuf\u00FCgen ({0}) haben Warnungs- ({1}) oder kritischen Schwellenwert ({2}) \u00FCberschritten"},

    {"vdeNumBinds_alert",                   "LDAP-Bind-Anforderungen ({0}) haben Warnungs- ({1}) oder kritischen Schwellenwert ({2}) \u00FCberschritten"},
    {"vdeNumBinds_alert_clear",             "GEL\u00D6ST - LDAP-Bind-Anforderungen ({0}) haben Warnungs- ({1}) oder kritischen Schwellenwert ({2}) \u00FCberschritten"},

    {"vdeNumDeletes_alert",                 "LDAP-L\u00F6schanforderungen ({0}) haben Warnungs- ({1}) oder kritischen Schwellenwert ({2}) \u00FCberschritten"},
    {"vdeNumDeletes_alert_clear",           "GEL\u00D6ST - LDAP-L\u00F6schanforderungen ({0}) haben Warnungs- ({1}) oder kritischen Schwellenwert ({2}) \u00FCberschritten"},

    {"vdeNumModifies_alert",                "LDAP-\u00C4nderungsanforderungen ({0}) haben Warnungs- ({1}) oder kritischen Schwellenwert ({2}) \u00FCberschritten"},
    {"vdeNumModifies_alert_clear",          "GEL\u00D6ST - LDAP-\u00C4nderungsanforderungen ({0}) haben Warnungs- ({1}) oder kritischen Schwellenwert ({2}) \u00FCberschritten"},

    {"vdeNumRenames_alert",                 "LDAP-Umbenennungsanforderungen ({0}) haben Warnungs- ({1}) oder kritischen Schwellenwert ({2}) \u00FCberschritten"},
    {"vdeNumRenames_alert_clear",           "GEL\u00D6ST - LDAP-Umbenennungsanforderungen ({0}) haben Warnungs- ({1}) oder kritischen Schwellenwert ({2}) \u00FCberschritten"},

    {"oracle_ovd_server_num_op_alert",      "Gesamtvorg\u00E4nge ({0}) haben Warnungs- ({1}) oder kritischen Schwellenwert ({2}) \u00FCberschritten"},
    {"oracle_ovd_server_num_op_alert_clear", "GEL\u00D6ST - Gesamtvorg\u00E4nge ({0}) haben Warnungs- ({1}) oder kritischen Schwellenwert ({2}) \u00FCberschritten"},

    {"oracle_ovd_resource_cpu_usage_alert" ,      "Die CPU-Auslastung ist gr\u00F6\u00DFer als {0}"},
    {"oracle_ovd_resource_cpu_usage_alert_clear", "GEL\u00D6ST - Die CPU-Auslastung ist gr\u00F6\u00DFer als {0}"},

    {"oracl_ovd_resource_mem_usage_alert",        "Die Speicherauslastung ist gr\u00F6\u00DFer als {0}"},
    {"oracl_ovd_resource_mem_usage_alert_clear",  "GEL\u00D6ST - Die Speicherauslastung ist gr\u00F6\u00DFer als {0}"},

    {"server_name_prop",                        "Servername"},         /* Icon Label        */

    {"MB",                                      "MB"},

    /* Time units */
    {"ms",                                     "ms"},

    /*
     * Start - Metrics region for Monitoring of Log files
     **/

    {"ovd_log_file_monitoring",                  "Monitoring von Logdatei"},         /* Type Label   */
    {"ovd_log_file_name",                        "Logdateiname"},                    /* columns of type */
    {"ovd_log_file_match_pattern",                "Mit Muster \u00FCbereinstimmen"},
    {"ovd_log_file_ignore_pattern",              "Muster ignorieren"},
    {"ovd_log_file_timestamp",                   "Zeitstempel"},
    {"ovd_log_file_match_count",                 "Anzahl von Zeilen in Logdatei-Mustervergleich"},
    {"ovd_log_file_message",                     "Inhalt von Logdatei-Mustervergleich"},
    {"ovd_log_file_match_count_cond",            "{0}. {1} haben Warnungs- ({2}) oder kritischen ({3}) Schwellenwert erreicht."},
    {"ovd_log_file_match_count_cond_clear",      "GEL\u00D6ST - {0}. {1} haben Warnungs- ({2}) oder kritischen ({3}) Schwellenwert erreicht."},
    {"ovd_log_file_first_occur_time",            "Erstes Vorkommen"},
    {"ovd_log_file_last_occur_time",             "Letztes Vorkommen"},

    /*
     * End - Metrics region for Monitoring of Log files
     **/

     {"ListernInfo",                                "Listener-Metriken"},   /* Icon Label        */
     {"OVD_ListernInfo",                            "Listener-Metriken"},
     {"ListernInfoListenerName",                    "Listener-Name"},
     {"ListernInfoType",                            "Listener-Typ"},
     {"ListernInforemainingcapacity",               "Verbleibende Kapazit\u00E4t in Listener-Arbeitsqueue"},
     {"ListernInfoworkthreadsactive",               "Aktive Listener Worker-Threads"},
     {"ListernInfoworkthreadsinactive",             "Inaktive Listener Worker-Threads"},

     {"oracle_ovd_remainingcapacity_alert",         "Der Wert der verbleibenden Kapazit\u00E4t in Listener-Arbeitsqueue {0} ist {1}"},
     {"oracle_ovd_workthreadsactive_alert",         "Der Wert der aktiven Worker-Threads f\u00FCr Listener {0} ist {1}"},
     {"oracle_ovd_workthreadsinactive_alert",       "Der Wert der inaktiven Worker-Threads f\u00FCr Listener {0} ist {1}"}
  };

  /**
   * Called by ListResourceBundle when it first needs a value, not by each lookup. The superclass
   * caches the map it builds from this array, so the table is read once for each bundle instance.
   */
  public Object[][] getContents()
  {
    // Returns the same static array on every call rather than building a new table. The order of
    // the rows affects lookups only when a key appears more than once, in which case the last row
    // wins.
    return contents;
  }

}
