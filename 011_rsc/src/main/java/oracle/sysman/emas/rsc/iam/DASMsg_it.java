/*
 * Supplies the Italian texts for the DAS administration screens as a ListResourceBundle. A static
 * table of key and text pairs is handed over by getContents, and the ResourceBundle machinery
 * builds its lookup from that table. Callers reach it through ResourceBundle.getBundle with the
 * DASMsg base name and an Italian locale, then fetch texts by key. The keys cover menus, section
 * headers, field labels, log level names and success or failure messages.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * The _it suffix in the class name is what lets ResourceBundle.getBundle pick this bundle for an
 * Italian locale. A key that is absent here is looked up in the parent bundle of the chain. If no
 * bundle has it, getString throws MissingResourceException.
 */
public class DASMsg_it extends ListResourceBundle {
    /**
     * Each row is a two-element pair, key first and text second. Keys must be non-null Strings and
     * values non-null, or loading the bundle fails with an exception. The key set matches the
     * Japanese bundle row for row, so a screen gets a label whichever of the two locales is
     * chosen. Entries such as REVERT_FAILED_DETAILED_MSG carry a {0} slot in MessageFormat style;
     * if a caller shows the text without formatting it, the braces appear literally. The log level
     * entries keep the English uppercase names as their Italian text.
     */
    static final Object[][] contents = {
            { "DAS_LOG_OFF", "OFF" },
            { "DAS_LOG_SEV", "SEVERE" },
            { "DAS_LOG_WAR", "WARNING" },
            { "DAS_LOG_INF", "INFO" },
            { "DAS_LOG_CON", "CONFIG" },
            { "DAS_LOG_FIN", "FINE" },
            { "DAS_LOG_FINER", "FINER" },
            { "DAS_LOG_FINEST", "FINEST" },
            { "DAS_LOG_INH", "INHERIT" },
            { "DAS_LOG_ALL", "ALL" },

            { "DAS_NAME", "Server DAS" },
            { "DAS_SHORT_NAME", "DAS" },
            { "DAS_HOME", "Home" },
            { "CONN_POOL_OVERVIEW", "Panoramica connection pool" },
            { "PERFORMANCE_SECTION_HEADER", "Risposta (ultimi 5 minuti)" },
            { "LOAD_SECTION_HEADER", "Carico (ultimi 5 minuti)" },
            { "PERFORMANCE_HISTORY", "Cronologia risposta e carico" },
            { "CONN_POOL_ACTIVITY_HEADER", "Attività connection pool" },
            { "SESSION_ACTIVITY_HEADER", "Attività della sessione" },
            { "AVG_REQ_PROC_TIME_LABEL", "Tempo medio di elaborazione HTTP (ms)" },
            { "TOT_REQ_PROC_TIME_LABEL", "Tempo totale di elaborazione richieste (ms)" },
            { "AVG_LDAP_CONN_OP_TIME_LABEL", "Tempo medio operazione di connessione LDAP (ms)" },
            { "TOTAL_CONN_LABEL", "Totale connessioni LDAP" },
            { "CAPTURED_CONN_LABEL", "Connessioni acquisite" },
            { "RELEASED_CONN_LABEL", "Connessioni rilasciate" },
            { "TOTAL_REQUESTS_LABEL", "Totale richieste HTTP" },
            { "ACTIVE_SESSIONS_LABEL", "Sessioni HTTP attive" },
            { "NEW_SESSIONS_LABEL", "Nuove sessioni HTTP" },
            { "DAS_ADMIN_MENU", "Amministrazione" },
            { "DAS_MENU", "Delegated Administration Server" },
            { "PERFORMANCE_SUMMARY_MENU", "Riepilogo prestazioni" },
            { "DAS_SERVER_CONF_SETTINGS_MENU", "Proprietà server" },
            { "CONFIG_SERVER_SETTINGS", "Configura impostazioni server" },
            { "HEADER_NAME_DIAG_SETTINGS", "Impostazioni di diagnostica" },
            { "LOG_LEVEL", "Livello di log Java" },
            { "OID_URL", "OID URL" },
            { "DISPLAY_DIAGNOSTICS", "Diagnostica di pagina" },
            { "DISPLAY_DIAGNOSTICS_DESC", "La selezione di questa opzione determinerà la visualizzazione dei messaggi di diagnostica sulle pagine DAS." },
            { "HEADER_NAME_GENERAL_SETTINGS", "Impostazioni generali" },
            { "RESET_PASSWORD", "Funzione \"Password dimenticata\"" },
            { "HOME_PAGE", "Pagina predefinita console DAS" },
            { "CONSOLE_HOME_PAGE", "Pagina predefinita Self-Service Console" },
            { "HEADER_NAME_SEARCH_SETTINGS", "Impostazioni di ricerca pagine gruppo" },
            { "SEARCH_SIZE_LIMIT", "Limite dimensione ricerche LDAP" },
            { "SEARCH_TIME_LIMIT", "Limite tempo ricerche LDAP (ms)" },
            { "HEADER_NAME_CONN_POOL_SETTINGS", "Impostazioni connection pool LDAP" },
            { "MAX_CONN", "Numero massimo di connessioni LDAP" },
            { "MIN_CONN", "Numero minimo di connessioni LDAP" },
            { "REVERT", "Ripristina" },
            { "APPLY", "Applica" },
            { "CPU_UTIL", "Utilizzo CPU" },
            { "MEM_UTIL", "Utilizzo memoria" },
            { "ERRORS", "Errori" },
            { "OID_DAS_HOME", "Predefinito" },
            { "OID_EUSER_HOME", "Enterprise User Security" },
            { "DAS_INITIALIZE_DATA_FAILED", "Lettura dei dati di configurazione DAS non riuscita." },
            { "MBEAN_LOOKUP_FAILED_DETAILED_MSG", "Impossibile ricercare l'MBean di configurazione DAS. Accertarsi che l'applicazione sia stata distribuita correttamente. Rivolgersi all'amministratore." },
            { "REVERT_FAILED_DETAILED_MSG", "Operazione di ripristino non riuscita con il seguente messaggio: {0}" },
            { "REVERT_FAILED_HEADER_MSG", "Operazione di ripristino non riuscita." },
            { "UPDATE_FAILED_DETAILED_MSG", "Operazione di aggiornamento non riuscita con il seguente messaggio: {0}" },
            { "UPDATE_FAILED_HEADER_MSG", "Aggiornamento dei parametri di configurazione non riuscito." },
            { "UPDATE_SUCCEEDED_DETAILED_MSG", "L'aggiornamento dei parametri di configurazione è riuscito." },
            { "UPDATE_SUCCEEDED_HEADER_MSG", "Aggiornamento dei parametri di configurazione riuscito." },
            { "DAS_CONSOLE_URL_TITLE", "URL console DAS" },
            { "DAS_CONSOLE_SAVE_FAILED", "Salvataggio dei dati non riuscito. Controllare i file di log per i dettagli." },
            { "DAS_CONSOLE_URL", "DAS URL" },
           };

    /**
       * Returns an array of arrays containing the locale-specific objects.
       */
      @Override
      public Object[][] getContents() {
          // The same static array is returned on every call rather than a copy, so every instance
          // of this bundle shares one table. The superclass builds its key lookup from that table
          // on first use.
          return contents;
      }
}
