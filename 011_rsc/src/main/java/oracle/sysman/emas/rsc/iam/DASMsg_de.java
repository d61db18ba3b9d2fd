/*
 * Supplies the German text for the DAS console as a ListResourceBundle whose static table maps
 * message keys to labels, menu titles, settings names and status messages. For the base name
 * DASMsg, ResourceBundle.getBundle picks this class for a German locale. The inherited getString
 * and getObject then search a lookup table that ListResourceBundle builds from getContents the
 * first time a key is needed. A key not found here is looked up in the parent bundle chain, and a
 * MissingResourceException is thrown only if no bundle in that chain has it.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * Custom ResourceBundle implementation to retrieve the string messages
 */
public class DASMsg_de extends ListResourceBundle
{
   /**
    * Each row is a {key, value} pair, and both must be non-null: ListResourceBundle throws
    * NullPointerException when it loads a null key or value, and if a key appears twice only the
    * later row is kept. The DAS_LOG_* values stay in English and read the same as in the es and fr
    * tables, while the other values are translated. The keys match those of the other shown
    * bundles, so a key added to only one table falls back to the parent text in the others.
    * Umlauts such as in Überblick depend on the source being compiled with the right encoding.
    */
   static final Object[][] contents =
   {
         // resource bundle for DAS
         {"DAS_LOG_OFF", "OFF"},                                       // No i18n check required.
         {"DAS_LOG_SEV", "SEVERE"},                                    // No i18n check required.
         {"DAS_LOG_WAR", "WARNING"},                                   // No i18n check required.
         {"DAS_LOG_INF", "INFO"},                                      // No i18n check required.
         {"DAS_LOG_CON", "CONFIG"},                                    // No i18n check required.
         {"DAS_LOG_FIN", "FINE"},                                      // No i18n check required.
         {"DAS_LOG_FINER", "FINER"},                                   // No i18n check required.
         {"DAS_LOG_FINEST", "FINEST"},                                 // No i18n check required.
         {"DAS_LOG_INH", "INHERIT"},                                   // No i18n check required.
         {"DAS_LOG_ALL", "ALL"},                                       // No i18n check required.
         
         {"DAS_NAME", "DAS-Server"},
         {"DAS_SHORT_NAME", "DAS"},
         {"DAS_HOME", "Home"},
         {"CONN_POOL_OVERVIEW", "Überblick über Verbindungspool"},
         {"PERFORMANCE_SECTION_HEADER", "Antwort (letzte 5 Minuten)"},
         {"LOAD_SECTION_HEADER", "Belastung (letzte 5 Minuten)"},
         {"PERFORMANCE_HISTORY", "Antwort- und Belastungshistorie"},
         {"CONN_POOL_ACTIVITY_HEADER", "Verbindungspool-Aktivität"},
         {"SESSION_ACTIVITY_HEADER", "Sessionaktivität"},
         {"AVG_REQ_PROC_TIME_LABEL", "Durchschnittliche HTTP-Verarbeitungszeit (ms)"},
         {"TOT_REQ_PROC_TIME_LABEL", "Gesamte Verarbeitungszeit für Anforderung (ms)"},
         {"AVG_LDAP_CONN_OP_TIME_LABEL", "Durchschnittliche LDAP-Verbindungszeit (ms)"},
         {"TOTAL_CONN_LABEL", "Gesamte LDAP-Verbindungen"},
         {"CAPTURED_CONN_LABEL", "Erfasste Verbindungen"},
         {"RELEASED_CONN_LABEL", "Freigegebene Verbindungen"},
         {"TOTAL_REQUESTS_LABEL", "Gesamte HTTP-Anforderungen"},
         {"ACTIVE_SESSIONS_LABEL", "Aktive HTTP-Sessions"},
         {"NEW_SESSIONS_LABEL", "Neue HTTP-Sessions"},
         {"DAS_ADMIN_MENU", "Administration"},
         {"DAS_MENU", "Delegated Administration Server"},
         {"PERFORMANCE_SUMMARY_MENU", "Performanceübersicht"},
         {"DAS_SERVER_CONF_SETTINGS_MENU", "Server-Eigenschaften"},
         {"CONFIG_SERVER_SETTINGS", "Server-Einstellungen konfigurieren"},
         {"HEADER_NAME_DIAG_SETTINGS", "Diagnoseeinstellungen"},
         {"LOG_LEVEL", "Java-Loggingebene"},
         {"OID_URL", "OID URL"},
         {"DISPLAY_DIAGNOSTICS", "On-Page-Diagnosen"},
         {"DISPLAY_DIAGNOSTICS_DESC", "Die Auswahl dieser Option führt dazu, dass die Diagnosemeldungen auf den DAS-Seiten angezeigt werden."},
         {"HEADER_NAME_GENERAL_SETTINGS", "Allgemeine Einstellungen"},
         {"RESET_PASSWORD", "Feature \"Kennwort vergessen\""},
         {"HOME_PAGE", "Standardseite der DAS-Konsole"},
         {"CONSOLE_HOME_PAGE", "Standardseite der Self-Service-Konsole"},
         {"HEADER_NAME_SEARCH_SETTINGS", "Sucheinstellungen der Seitengruppe"},
         {"SEARCH_SIZE_LIMIT", "Grenzwert der LDAP-Suchgröße"},
         {"SEARCH_TIME_LIMIT", "Grenzwert der LDAP-Suchzeit (ms)"},
         {"HEADER_NAME_CONN_POOL_SETTINGS", "Einstellungen für LDAP-Verbindungspool"},
         {"MAX_CONN", "Maximale LDAP-Verbindungen"},
         {"MIN_CONN", "Minimale LDAP-Verbindungen"},
         {"REVERT", "Wiederherstellen"},
         {"APPLY", "Anwenden"},
         {"CPU_UTIL", "CPU-Auslastung"},
         {"MEM_UTIL", "Speicherauslastung"},
         {"ERRORS", "Fehler"},
         {"OID_DAS_HOME", "Standard"},
         {"OID_EUSER_HOME", "Enterprise User Security"},         
         
         {"DAS_INITIALIZE_DATA_FAILED", "DAS-Konfigurationsdaten konnten nicht gelesen werden."},
         {"MBEAN_LOOKUP_FAILED_DETAILED_MSG", "Das DAS-Konfigurations-MBean kann nicht durchsucht werden. Stellen Sie sicher, dass die Anwendung richtig bereitgestellt ist. Wenden Sie sich an den Administrator."},
         {"REVERT_FAILED_DETAILED_MSG", "Der Wiederherstellvorgang war nicht erfolgreich. Folgende Meldung wurde ausgegeben: {0}"},
         {"REVERT_FAILED_HEADER_MSG", "Wiederherstellvorgang nicht erfolgreich."},
         {"UPDATE_FAILED_DETAILED_MSG", "Der Aktualisiervorgang war nicht erfolgreich. Folgende Meldung wurde ausgegeben: {0}"},
         {"UPDATE_FAILED_HEADER_MSG", "Aktualisierung der Konfigurationsparameter war nicht erfolgreich."},
         {"UPDATE_SUCCEEDED_DETAILED_MSG", "Sie haben die Konfigurationsparameter erfolgreich aktualisiert."},
         {"UPDATE_SUCCEEDED_HEADER_MSG", "Update der Konfigurationsparameter war erfolgreich."},
         {"DAS_CONSOLE_URL_TITLE", "DAS-Konsol-URL"},
         {"DAS_CONSOLE_SAVE_FAILED", "Daten konnten nicht gespeichert werden. Weitere Einzelheiten finden Sie in den Logdateien."},         
         {"DAS_CONSOLE_URL", "DAS URL"}         
   };
   
   /**
    * @return The key/value pairs contained in the current bundle.
    */
   public Object[][] getContents()
   {
      // Returns the shared static array itself, not a copy, so every instance reads the same rows.
      // ListResourceBundle calls this method once per instance, when it first needs a key or the
      // key set, and copies the pairs into its own lookup table, so later edits to the array do
      // not reach an instance already loaded.
      return contents;
   }
}
