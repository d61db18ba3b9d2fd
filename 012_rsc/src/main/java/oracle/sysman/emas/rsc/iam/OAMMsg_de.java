/*
 * German-language ResourceBundle for the Oracle Access Manager monitoring pages: page titles,
 * region headers, column labels, empty-table texts and error messages, each tied to a fixed key.
 * ResourceBundle.getBundle picks this class by its "_de" suffix for German locales, and
 * ListResourceBundle turns the pairs returned by getContents into its lookup table. Callers fetch
 * text by key. A key that is not listed here is looked up in the parent bundle, following
 * ResourceBundle's usual fallback. A few values carry placeholders that the caller must fill with
 * the matching formatter before display.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * Locale is chosen by class name alone, so renaming this class or moving its package stops
 * getBundle from finding it for German, for example when it is asked for the base name
 * oracle.sysman.emas.rsc.iam.OAMMsg with Locale.GERMAN. The bundle has no other state, and all of
 * its behaviour comes from ListResourceBundle.
 */
public class OAMMsg_de extends ListResourceBundle{

  /**
   * Each row is one pair of key then value, and every key and every value must be a non-null
   * String. ListResourceBundle throws NullPointerException on a null, and getString throws
   * ClassCastException if a value is not a String. Keys are matched exactly, case included, so
   * "NA" returns "n/v" but "na" falls through to the parent. Values with {0}, {1} or {2} are meant
   * for MessageFormat, and in those a single quote would have to be doubled. STS_PARTNER_DETAILS
   * uses "%s", which only String.format fills. The two long agent-plugin messages are joined with
   * "+" into single constants, so each is still one value.
   */
  final static Object[][] contents = {
      {"BLANK", " "},
      {"NA", "n/v"},
      {"OAM_SERVER", "Oracle Access Management-Server"},
      {"OAM_CLUSTER", "Oracle Access Management-Cluster"},
      {"OAM_HOME_PAGETITLE", "Access Management-Server"},
      {"OAM_CLUSTER_HOME_PAGETITLE", "Access Manager-Cluster"},
      {"OAM_SERVICES_PAGETITLE", "Access Manager-Komponenten"},
      {"ORACLE_ACCESS_MANAGER","Access Manager"},
      {"OAM_SERVICES_MENU","Komponenten-Performance"},
      {"OAMHOME_OIF_MENU","Identity Federation"},
      {"SSO_MENUITEM", "Single Sign-On"},
      {"KEY_METRICS","Schlüsselmetriken"},
      {"OAM_WEBSSO","Web-Single Sign-On"},
      {"OIF_PERF","Identity Federation-Performance"},
      {"STS_PERF","Performance des Sicherheitstokenservice"},
      {"MOBILE_AND_SOCIAL", "Mobile and Social"},

//      Error Keys

      {"REGION_NOT_CONF", "Bereich nicht konfiguriert"},
      {"TABLE_EMPTY_TEXT", "Keine Daten gefunden"},
      {"PAGE_NOT_SUPPORTED", "Diese Seite wird für diese Version von OAM nicht unterstützt"},
      {"MISSING_PROP_MSG","Einige Eigenschaften für die Monitoringkonfiguration fehlen. Oracle Access Manager-Clusteranforderungs- und Abstimmungsmetriken können nur gesammelt werden, nachdem die fehlenden Eigenschaften angegeben wurden. Um diese Eigenschaften zu konfigurieren, gehen Sie im Zielmenü unter \"Zielsetup\" zur Seite \"Monitoringkonfiguration\"."},
      {"NO_DB_FOUND", "Die von Oracle Access Manager verwendete Datenbank wird nicht von Oracle Enterprise Manager überwacht. Informationen zur Datenbankperformance können erst angezeigt werden, nachdem das Datenbankziel erkannt wurde und mit der Rolle \"Normal\" überwacht wird."},
      {"NON_NORMAL_ROLE","Monitoringzugangsdaten für OAM-Datenbank sind nicht festgelegt. Datenbankmetriken wie Top-SQL und Top-Tabellen werden nicht erfasst. Geben Sie die Monitoringzugangsdaten ein, indem Sie \"Setup -> Sicherheit -> Monitoringzugangsdaten -> Oracle Access Manager-Cluster\" aufrufen."},


//      Region key
      {"AUTHENTICATIONS_HEADER", "Authentifizierungen"},

//      labels

      {"AUTHENTICATIONS_RATE", "Authentifizierungen pro Sekunde"},
      {"AVERAGE_AUTHENTICATIONS_LATENCY", "Durchschnittliche Authentifizierungslatenzzeit (ms)"},
      {"AUTHENTICATIONS_SUCCESS_RATE", "Erfolgsrate (% von erfolgreichen Authentifizierungen)"},

//      Region key
      {"AUTHORIZATIONS_HEADER", "Autorisierungen"},

//      labels

      {"AUTHORIZATIONS_RATE", "Autorisierungen pro Sekunde"},
      {"AVERAGE_AUTHORIZATIONS_LATENCY", "Durchschnittliche Autorisierungslatenzzeit (ms)"},
      {"AUTHORIZATIONS_SUCCESS_RATE", "Erfolgsrate (% von erfolgreichen Autorisierungen)"},

//      Region key

      {"LDAP_SERVERS_HEADER", "LDAP-Server"},

//      labels

      {"LDAP_SERVER_NAME", "Servername"},
      {"LDAP_SERVER_STATUS", "Status"},
      {"LDAP_SERVER_TYPE", "Servertyp"},
      {"LDAP_SERVER_HOST", "Hostname"},
      {"LDAP_SERVER_PORT", "Port"},
      {"LDAP_SERVER_OPERATIONS_RATE", "LDAP-Vorgänge pro Sekunde"},
      {"LDAP_SERVER_OPERATIONS_LATENCY", "LDAP-Latenzzeit (ms)"},
      {"LDAP_SERVER_OPERATIONS_SUCCESS_RATE", "LDAP-Erfolgsrate"},

//      summary
      {"LDAP_PROVIDERS_TABLE_SUMMARY_TEXT", "Liste aller konfigurierten LDAP-Server für diese OAAM-Instanz."},

//      Region keys

      {"ACCESS_CLIENTS_HEADER", "Access-Clients"},
      {"APPLICATION_DOMAINS_HEADER", "Anwendungsdomains"},

//      labels
      {"APPLICATION_DOMAIN_ID", "Anwendungsdomainname"},
      {"ACCESS_CLIENT_ID", "Client-ID"},
      {"ACCESS_CLIENT_STATUS", "Status"},
      {"ACCESS_CLIENT_TYPE", "Typ"},
      {"ACCESS_CLIENT_HOST", "Hostname"},
      {"ACCESS_CLIENT_PORT", "Port"},
      {"ACCESS_CLIENT_AUTHN_OPERATIONS_RATE", "Authentifizierungen pro Sekunde"},
      {"ACCESS_CLIENT_AUTHN_OPERATIONS_LATENCY", "Latenzzeit (ms)"},
      {"ACCESS_CLIENT_AUTHN_SUCCESS_FAIL_RATIO", "Erfolgsrate (%)"},
      {"ACCESS_CLIENT_AUTHZ_OPERATIONS_RATE", "Autorisierungen pro Sekunde"},
      {"ACCESS_CLIENT_AUTHZ_OPERATIONS_LATENCY", "Latenzzeit (ms)"},
      {"ACCESS_CLIENT_AUTHZ_SUCCESS_FAIL_RATIO", "Erfolgsrate (%)"},

//      summary

      {"ACCESS_CLIENT_TABLE_SUMMARY_TEXT", "Liste aller konfigurierten Web Access-Clients für diese OAM-Instanz."},
      {"APPLICATION_DOMAINS_TABLE_SUMMARY_TEXT", "Liste aller konfigurierten Anwendungsdomains für diese OAM-Instanz."},

//      Region All values keys

      {"ACCESS_CLIENT_TYPE_OSSO_10G", "OSSO 10G"},
      {"ACCESS_CLIENT_TYPE_OAM_10G", "OAM WebGate"},
      {"ACCESS_CLIENT_TYPE_APPLICATIONS", "Anwendung"},

//      Region key

      {"ACCESS_SUITE_SERVICES", "Komponenten-Performance"},

//      Region key

      {"ACCESS_SUITE_TOKEN_SERVICE", "Sicherheitstokenservice"},

//      Region keys

      {"TOKEN_ISSUANCE_HEADER", "Tokenausstellungen"},
      {"TOKEN_VALIDATION_HEADER", "Tokenvalidierungen"},

//      labels

      {"STS_ISSUANCE_RATE", "Anforderungen pro Sekunde"},
      {"STS_TOKEN_ISSUANCE_RATE", "Tokenausstellungen pro Sekunde"},
      {"STS_ISSUANCE_LATENCY", "Durchschnittliche Ausstellungslatenzzeit (ms)"},
      {"STS_ISSUANCE_SUCCESS_RATE", "Erfolgsrate bei Ausstellung (%)"},
      {"STS_VALIDATION_RATE", "Anforderungen pro Sekunde"},
      {"STS_TOKEN_VALIDATION_RATE", "Tokenvalidierungen pro Sekunde"},
      {"STS_VALIDATION_LATENCY", "Durchschnittliche Validierungslatenzzeit (ms)"},
      {"STS_VALIDATION_SUCCESS_RATE", "Erfolgsrate bei Validierungen (%)"},

//      table key
      {"STS_ISSUANCE_BINDING", "Binding der Ausstellungen (WS-Trust)"},

//      table key
      {"STS_VALIDATION_BINDING", "Binding der Validierungen (WS-Trust)"},

//      table key

      {"STS_CORE_TOKEN_OPERATIONS", "Tokenvorgänge"},
      {"STS_CORE_TOKEN_OPERATIONS_AGGREGATED", "Tokenvorgänge (aggregiert)"},
      {"STS_PARTNERS", "Partner des Anforderers"},
      {"STS_PARTNER_ID", "Partner-ID"},
      {"STS_PARTNERS_AGGREGATED", "Partner des Anforderers (aggregiert)"},
      {"STS_PARTNER_DETAILS_MESSAGE", "Wählen Sie einen Partner, um weitere Details anzuzeigen."},
      {"STS_PARTNER_DETAILS", "Relying Party-Details für %s"},
      {"RELYING_PARTY_PARTNER_ID","Partner-ID"},
      {"NO_RELYING_PARTNER_FOUND","Es wurden keine vertrauenden Seiten gefunden."},
      {"NO_STS_PARTNER_FOUND","Keine Partner des Sicherheitstokenservice gefunden."},
      {"NO_CORE_TOKENS_FOUND","Keine Daten für Tokenvorgänge."},

//      labels

      {"STS_TOKEN_TYPE", "Token-Typ"},
      {"STS_TOKEN_CREATED", "Gesamte generierte Token"},
      {"STS_TOKEN_VALIDATED", "Gesamte validierte Token"},
      {"STS_TOKEN_VALIDATION_FAILURE_RATE", "Fehlerrate"},
      {"TOKEN_REQUESTS", "Anforderungen gesamt"},
      {"TOKEN_REQUEST_RATE", "Anforderungen pro Sekunde"},

//      region key

      {"IDP_FED_SSO", "IdP - Föderiertes Single Sign-On"},
      {"SP_FED_SSO", "SP - Föderiertes Single Sign-On"},

//      OIF total fed sso operations

      {"OIF_TOTAL_FedSSORequestProcessing_COMPLETED", "Identitätsprovider - Föderierte Single Sign-Ons gesamt (seit Hochfahren)"},
      {"OIF_TOTAL_FedSSORequestProcessing_THROUGHPUT", "Identitätsprovider - Föderierte Single Sign-Ons gesamt (pro Sekunde)"},
      {"OIF_TOTAL_FedSSORequestProcessing_AVG", "Identitätsprovider - Föderierte Single Sign-Ons gesamt - Latenzzeit (ms)"},
      {"OIF_TOTAL_FedSSOResponseProcessing_COMPLETED", "Serviceprovider - Föderierte Single Sign-Ons gesamt (seit Hochfahren)"},
      {"OIF_TOTAL_FedSSOResponseProcessing_THROUGHPUT", "Serviceprovider - Föderierte Single Sign-Ons gesamt (pro Sekunde)"},
      {"OIF_TOTAL_FedSSOResponseProcessing_AVG", "Serviceprovider - Föderierte Single Sign-Ons gesamt - Latenzzeit"},
      {"FEDSSO_NOT_CONF", "Federations-SSO-Bereich nicht konfiguriert"},
      {"IDENTITY_PROVIDERS", "Identitätsprovider"},
      {"SERVICE_PROVIDERS", "Serviceprovider"},

//      federation page keys

      {"FEDREGIONTITLE", "Federation zwischen Access-Clients und Sicherheitstokenservice"},
      {"PARTNER", "Partner"},
      {"TOTAL_OPS", "Gesamte Vorgänge"},
      {"REQ_PER_SEC", "Anforderungen (pro Sekunde)"},
      {"LATENCY", "Latenzzeit (ms)"},

//      Data and identity stores keys

      {"DATA_IDENTITY_HEADER", "Identity- und Datenspeicher"},
      {"DATA_IDENTITY_DB", "Datenbankinstanz"},
      {"DATA_IDENTITY_OVD", "Oracle Virtual Directory"},
      {"DATA_IDENTITY_SOA", "Oracle SOA Infra"},
      {"NO_LDAP_IDENTITY_FOUND", "Kein Identity- und Datenspeicher gefunden"},
      {"DATA_IDENTITY_TABLE_SUMMARY_TEXT", "Liste der Daten- und Identitätsspeicher für das Oracle Access Manager Cluster."},
      {"TYPE","Typ"},

      {"LOCAL_LOGIN_USER_REG","Lokale Anmeldungen und Benutzerregistrierungen"},
      {"MOBILE_TOKEN_SERVICE","Mobiler Tokenservice"},
      {"OIC_CreateOAMAccessToken_AVG","Zugriffstoken erstellen - Latenzzeit (ms)"},
      {"OIC_CreateOAMUserToken_AVG","Benutzertoken erstellen - Latenzzeit (ms)"},
      {"OIC_CreateOAMClientToken_AVG","Clienttoken erstellen - Latenzzeit (ms)"},
      {"OIC_GetOAMToken_AVG","Token abrufen - Latenzzeit (ms)"},
      {"OIC_TerminateOAMToken_AVG","Token beenden - Latenzzeit (ms)"},
      {"OIC_CreateJWTAccessToken_AVG","JWT-Zugriffstoken erstellen - Latenzzeit (ms)"},
      {"OIC_CreateJWTUserToken_AVG","JWT-Benutzertoken erstellen - Latenzzeit (ms)"},
      {"OIC_CreateJWTClientToken_AVG","JWT-Clienttoken erstellen - Latenzzeit (ms)"},
      {"OIC_GetJWTToken_AVG","JWT-Token abrufen - Latenzzeit (ms)"},
      {"OIC_TerminateJWTToken_AVG","JWT-Token beenden - Latenzzeit (ms)"},
      {"OPERATIONS","Vorgänge (pro Sekunde)"},
      {"USER_PROFILE_SERVICE","Benutzerprofilservice"},
      {"CREATIONS","Erstellvorgänge"},
      {"READ","Lesen"},
      {"DELETE","Löschen"},
      {"UPDATE","Aktualisieren"},
      {"SEARCH","Suchen"},
      {"INTERNET_ID_SERVICE","Internet-Identity-Service"},
      {"PROTOCOL","Protokoll"},
      {"PROVIDER","Provider"},
      {"AUTHENTICATION","Authentifizierungen (pro Sekunde)"},

      // deployments
      {"DEPLOYMENTS_HEADER","Deployments"},
      {"DEPLOYMENT_INSTANCE_NAME","Instanzname"},
      {"DEPLOYMENT_STATUS","Status"},
      {"DEPLOYMENTS_TABLE_SUMMARY_TEXT","Liste aller Deployments für diese OAM-Installation."},
      {"SERVER_RESOURCE_USAGE", "Ressourcennutzung von Server"},
      {"CPU_USAGE","CPU-Auslastung (%)"},
      {"MEMORY_USAGE","Speicherauslastung (%)"},
      {"RESPONSE_LOAD_HEADER", "Authentifizierungs- und Autorisierungsanforderungen"},
      {"NO_LDAP_PROVIDERS_FOUND","Keine LDAP-Server gefunden"},
      {"NO_ACCESS_CLIENTS_FOUND","Keine Access-Clients gefunden"},
      {"NO_DEPLOYMENTS_FOUND","Keine Deployments gefunden"},
      {"NO_APPLICATION_DOMAINS_FOUND","Keine Anwendungsdomains gefunden"},
      {"METRICS_COLLECTION_ERROR","Fehler beim Abrufen von Performancedaten für dieses Ziel."},

      {"SWB","Support Workbench"},
      {"GET_ASSOCTARGETS_ERROR","Verknüpfungen mit Name {0} für Ziel {1} konnten nicht abgerufen werden "},
      {"DB_CONNECTION_ERROR","Fehler beim Abrufen der Repository-Verbindung."},

      // oic loader

      {"ADR_BASE", "ADR-Basis"},
      {"ADR_HOME", "ADR-Home"},
      {"OIC_LOCATION", "OIC-Speicherort"},
      {"SERVICE_STATUS", "Service-Status"},
      {"SERVICES", "Services"},
      {"ENABLED", "Aktiviert"},
      {"HOME", "Home"},


//      DB performance
      {"DB_PERF","Datenbankperformance"},

//      Subpage titles keys

      {"STORAGE", "Speicherung"},
      {"OAM_SESSION", "Abgelaufene OAM-Session"},
      {"STORAGE_NOT_CONF", "Der Bereich \"Speicherung\" ist nicht konfiguriert."},
      {"KEY_TABLES", "Top Tabellen"},
      {"KEY_TABLES_EMPTY", "Top Tabelle nicht gefunden."},
      {"OSI_NOTE","Speichert Aufgaben. Verwenden Sie das Utility \"Aufgabenarchivierung\", um abgeschlossene Aufgaben zu archivieren."},
      {"REQUEST_NOTE","Speichert Anforderungen. Verwenden Sie die Utility \"Anforderungsarchivierung\", um abgeschlossene/geschlossene Anforderungen zu archivieren."},
      {"RECON_EVENTS_NOTE","Speichert Reconciliation-Ereignisse. Verwenden Sie die Utility \"Reconciliation Archivierung\", um abgestimmte Daten zu archivieren."},
      {"ORCHPROCESS_NOTE","Speichert Orchestrierungsprozessdaten. Verwenden Sie die geplante Aufgabe \"Orchestrierungsprozessbereinigung\", um abgeschlossene Prozesse zu löschen."},
      {"CONTEXT_NOTE","Speichert Orchestrierungskontextdaten. Verwenden Sie die geplante Aufgaben \"Orchestrierungsprozessbereinigung\", um abgeschlossene Kontexte zu löschen."},
      {"UPA_NOTE","Speichert Benutzerprofil-Auditdaten. Verwenden Sie die Utility \"Auditarchivierung und -löschung\", um alte Auditdaten zu archivieren/löschen."},


//      labels
      {"TABLE_NAME", "Tabellenname"},
      {"TABLESPACE_NAME", "Tablespace-Name"},
      {"GROWTH_RATE", "Wachstumsrate Segmentgröße (%)"},
      {"TOTAL_ROWS", "Zeilen gesamt"},
      {"SEG_SIZE", "Segmentgröße (MB)"},
      {"ENT_USED", "Verwendete Extents"},
      {"LAST_ANALYZED_DATE", "Letztes Analysedatum"},
      {"NOTE", "Hinweis"},

//      Sub page titles keys
      {"EXECUTION", "Ausführung"},
      {"EXECUTION_NOT_CONF", "Der Bereich \"Ausführung\" ist nicht konfiguriert."},
      {"TOP_SQL", "Top-SQL"},
      {"TOP_SQL_EMPTY", "Keine SQL gefunden."},
      {"TOP_SQL_ERROR","Fehler beim Abrufen der Top SQL-Abfragen. Prüfen Sie, ob die Zugangsdaten für das Monitoring des Oracle Access Manager-Datenbankbenutzers festgelegt sind und Verbindung zu der Datenbank herstellen können."},
      {"TOP_SQL_DESC", "Diese Tabelle stellt die Top-SQLs aus den Ergebnissen aktiver Sessions dar. Die Datenbankperformance für Oracle Access Manager wird in Echtzeit angezeigt."},

//      labels
      {"SQL_ID", "SQL ID"},
      {"DB_TIME_PCT", "DB-Zeit (%)"},
      {"DB_TIME_SEC", "Gesamte DB-Zeit (s)"},
      {"CPU_SEC", "CPU (s)"},
      {"IO_WAITS_SEC", "I/O-Waits (s)"},
      {"OTHER_WAITS_SEC", "Sonstige Waits (s)"},
      {"QUERY", "Abfrage"},
      {"PERF", "Performance"},
//      Graph labels
      {"CPU","CPU"},
      {"CPU_CORE","CPU-Core"},
      {"IO_WAIT", "I/O-Wait"},
      {"OTHER_WAIT", "Sonstige Waits"},
      {"ACTIVE_SESSION", "Aktive Sessions"},

//      Sub page titles keys
      {"SUMMARY", "Zusammenfassung"},
      {"SUMMARY_NOT_CONF", "Der Bereich \"Zusammenfassung\" ist nicht konfiguriert."},
      {"GENERAL", "Allgemein"},
      {"DB_NAME", "Datenbankname"},
      {"DB_SCHEMA", "Schemaname"},
      {"JDBC_DRIVER", "JDBC-Treibername"},
      {"THROUGHPUT", "Durchsatz"},
      {"THROUGHPUT_EMPTY", "Kein Durchsatzeintrag gefunden."},
//      labels
      {"NO_OF_TRANSACTION_SEC", "Anzahl Transaktionen (pro Sek.)"},
      {"PHYSICAL_READ_SEC", "Physische Lesezugriffe (pro Transaktion)"},
      {"PHYSICAL_WRITE_SEC", "Physische Schreibzugriffe (pro Transaktion)"},
      {"COMMITS_SEC", "Benutzer-Commits (pro Transaktion)"},

//      Sub page titles keys
      {"WAIT_BOTTLENECKS", "Wait-Engpässe"},
      {"WAIT_BOTTLENECKS_EMPTY", "Kein Wait-Engpasseintrag gefunden."},
      {"TABLESPACE_EMPTY", "Kein Tablespace gefunden"},

//      labels
      {"TABLESPACE_ALLOCATION", "Tablespace-Zuweisung"},
      {"SPACE_ALLOCATED", "Zugewiesener Speicherplatz (MB)"},
      {"SPACE_FREE", "Freier Speicherplatz (MB)"},
      {"SPACE_USED", "Belegter Speicherplatz (MB)"},
      {"SPACE_FREE_PCT", "Freier Speicherplatz (%)"},
      {"SPACE_USED_PCT", "Belegter Speicherplatz (%)"},
      {"GROWTH", "Top-Wachstum"},
      {"GROWTH_NOT_CONF", "Bereich \"Top-Wachstum\" ist nicht konfiguriert."},
      {"GROWTH_TOP_TS_USAGE", "Top-Tablespace-Nutzung"},
      {"GROWTH_TOP_ROW_GROWTH", "Top-Tabellenzeilenwachstum"},

      {"METRIC_COLL_ERROR_HOME_PAGE", "Metrikerfassungsfehler für dieses Ziel aufgetreten. Weitere Details finden Sie unter Monitoring -> Metrikerfassungsfehler."},

      {"COMP_TEMPLATE_DEFAULT_OAM_DESC_ID","Standardvorlage für Konfigurationsvergleich von Oracle für Oracle Access Manager-Cluster"},
      {"COMP_TEMPLATE_DEFAULT_OAM_NAME_ID","Oracle Access Manager-Standardcluster"},


      {"AGENT_PLUGIN_VER_ERR", "Für die Funktionalität dieser Seite ist mindestens Version {0} des Fusion Middleware-Plug-ins erforderlich. Führen Sie ein Upgrade des "
              + "Fusion Middleware-Plug-ins auf mindestens Version {1} auf dem Host {2} durch"},

      {"AGENT_PLUGIN_VERSION_ERR", "Die auf dem ausgewählten Agent bereitgestellte Plug-in-Version von Fusion Middleware ist mit dem OMS Fusion Middleware-Plug-in "
              + "inkompatibel. Aktualisieren Sie den Agent mit Plug-in-Version 12.1.0.5.0 oder einer höheren Version von Fusion Middleware."},


  };
  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle reads it once, on the
   * first key lookup, builds its table from it and answers later lookups from that table.
   */
  public Object[][] getContents() {
    return contents;
  }
}
