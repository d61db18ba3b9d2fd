/*
 * Supplies Italian display text for Access Manager monitoring pages as a ListResourceBundle. The
 * bundle is a fixed table of key/value string pairs that the standard ResourceBundle machinery
 * reads through getContents. The static contents array holds the pairs, grouped by page region.
 * getContents hands that same array to the base class, which turns it into its lookup table on
 * first use. Callers ask for a key such as AUTHENTICATIONS_HEADER and get the Italian string back,
 * so only the second element of each pair is translated. A few values carry placeholders that a
 * caller fills in before display.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * The _it suffix follows the ResourceBundle naming rule, so ResourceBundle.getBundle picks this
 * class for an Italian locale when asked for the OAMMsg base name. Any key not found here falls
 * through to the parent bundle in the lookup chain, if one exists. ListResourceBundle supplies
 * handleGetObject and getKeys, so this class only has to provide getContents.
 */
public class OAMMsg_it extends ListResourceBundle {

    /**
     * Each inner array has exactly two elements, key first and Italian text second.
     * ListResourceBundle throws NullPointerException for a null key or value, and a repeated key
     * would replace the earlier pair in its map. Strings split with + are joined into one
     * constant, so each fragment ends in a space, as in "raccogliere le " + "metriche"; without it
     * the words would run together. The %s in STS_PARTNER_DETAILS is a String.format placeholder.
     * {0}, {1} and {2} follow MessageFormat, whose quoting rule is why sull''host doubles its
     * apostrophe to print a single one.
     */
    static final Object[][] contents = {
        {"BLANK", " "},

        {"NA", "n/a"},
        {"OAM_SERVER", "Oracle Access Management Server"},
        {"OAM_CLUSTER", "Cluster Oracle Access Management"},

        {"OAM_HOME_PAGETITLE", "Access Management Server"},
        {"OAM_CLUSTER_HOME_PAGETITLE", "Cluster Access Manager"},
        {"OAM_SERVICES_PAGETITLE", "Componenti di Access Manager"},

        {"ORACLE_ACCESS_MANAGER", "Access Manager"},
        {"OAM_SERVICES_MENU", "Prestazioni componente"},
        {"OAMHOME_OIF_MENU", "Identity Federation"},


        //Performance sub menu items
        {"SSO_MENUITEM", "Single Sign-On"},
        {"KEY_METRICS", "Metriche chiave"},
        {"OAM_WEBSSO", "Single Sign-On tramite Web"},
        {"OIF_PERF", "Prestazioni Identity Federation"},
        {"STS_PERF", "Prestazioni STS (Security Token Service)"},
        {"MOBILE_AND_SOCIAL", "Mobile and Social"},

        {"REGION_NOT_CONF", "Area non configurata"},
        {"TABLE_EMPTY_TEXT", "Nessun dato trovato"},
        {"PAGE_NOT_SUPPORTED", "Questa pagina non è supportata per questa versione di OAM"},
        {"MISSING_PROP_MSG", "Mancano alcune proprietà di configurazione del monitoraggio. È possibile raccogliere le " +
                                 "metriche per richieste e riconciliazioni cluster di Oracle Access Manager solo dopo aver fornito " +
                                 "le proprietà mancanti. Per configurare queste proprietà, andare alla " +
                                 "pagina 'Configurazione monitoraggio' in 'Impostazione destinazione' dal menu della destinazione."},
        {"NO_DB_FOUND", "Il database usato da Oracle Access Manager non è monitorato da Oracle Enterprise Manager. " +
                        "Le informazioni sulle prestazioni del database possono essere visualizzate solo se la destinazione database " +
                        "viene trovata e monitorata con il ruolo NORMAL."},
        {"NON_NORMAL_ROLE", "Le credenziali di monitoraggio per il database OAM non sono impostate. Le metriche del " +
                            "database, quali Prime istruzioni SQL e Prime tabelle, non verranno raccolte. Per immettere le credenziali di monitoraggio, " +
                            "accedere a Impostazione -> Sicurezza -> Credenziali di monitoraggio -> Cluster Oracle Access Manager."},

        // Authentications region
        {"AUTHENTICATIONS_HEADER", "Autenticazioni"},
        {"AUTHENTICATIONS_RATE", "Autenticazioni al secondo"},
        {"AVERAGE_AUTHENTICATIONS_LATENCY", "Latenza media autenticazione (ms)"},
        {"AUTHENTICATIONS_SUCCESS_RATE", "Tasso di successo (% di autenticazioni riuscite)"},

        {"AUTHORIZATIONS_HEADER", "Autorizzazioni"},
        {"AUTHORIZATIONS_RATE", "Autorizzazioni al secondo"},
        {"AVERAGE_AUTHORIZATIONS_LATENCY", "Latenza media autorizzazione (ms)"},
        {"AUTHORIZATIONS_SUCCESS_RATE", "Tasso di successo (% di autorizzazioni riuscite)"},

        // LDAP Servers region
        {"LDAP_SERVERS_HEADER", "Server LDAP"},
        {"LDAP_SERVER_NAME", "Nome server"},
        {"LDAP_SERVER_STATUS", "Stato"},
        {"LDAP_SERVER_TYPE","Tipo di server"},
        {"LDAP_SERVER_HOST", "Nome host"},
        {"LDAP_SERVER_PORT", "Porta"},

        {"LDAP_SERVER_OPERATIONS_RATE", "Operazioni LDAP al secondo"},
        {"LDAP_SERVER_OPERATIONS_LATENCY", "Latenza LDAP (ms)"},
        {"LDAP_SERVER_OPERATIONS_SUCCESS_RATE", "Tasso di successo LDAP"},

        {"LDAP_PROVIDERS_TABLE_SUMMARY_TEXT", "Lista di tutti i server LDAP configurati per questa istanza OAM."},

        // Access Client region
        {"ACCESS_CLIENTS_HEADER", "Access Client"},

        // Application Domains region
        {"APPLICATION_DOMAINS_HEADER", "Domini applicazione"},
        {"APPLICATION_DOMAIN_ID", "Nome dominio applicazione"},

        {"ACCESS_CLIENT_ID", "ID client"},
        {"ACCESS_CLIENT_STATUS", "Stato"},
        {"ACCESS_CLIENT_TYPE", "Tipo"},
        {"ACCESS_CLIENT_HOST", "Nome host"},
        {"ACCESS_CLIENT_PORT", "Porta"},

        {"ACCESS_CLIENT_AUTHN_OPERATIONS_RATE", "Autenticazioni al secondo"},
        {"ACCESS_CLIENT_AUTHN_OPERATIONS_LATENCY", "Latenza (ms)"},
        {"ACCESS_CLIENT_AUTHN_SUCCESS_FAIL_RATIO", "Tasso di successo (%)"},

        {"ACCESS_CLIENT_AUTHZ_OPERATIONS_RATE", "Autorizzazioni al secondo"},
        {"ACCESS_CLIENT_AUTHZ_OPERATIONS_LATENCY", "Latenza (ms)"},
        {"ACCESS_CLIENT_AUTHZ_SUCCESS_FAIL_RATIO", "Tasso di successo (%)"},

        {"ACCESS_CLIENT_TABLE_SUMMARY_TEXT", "Lista di tutti i Web Access Client configurati per questa istanza OAM."},
        {"APPLICATION_DOMAINS_TABLE_SUMMARY_TEXT", "Lista di tutti i domini applicazione configurati per questa istanza OAM."},

        {"ACCESS_CLIENT_TYPE_OSSO_10G", "OSSO 10G"},
        {"ACCESS_CLIENT_TYPE_OAM_10G", "WebGate OAM"},
        {"ACCESS_CLIENT_TYPE_APPLICATIONS", "Applicazione"},


        // OAM settings metrics
        {"ACCESS_SUITE_SERVICES", "Prestazioni componente"},

        // Token Service region
        {"ACCESS_SUITE_TOKEN_SERVICE", "STS (Security Token Service)"},

        {"TOKEN_ISSUANCE_HEADER", "Emissioni token"},
        {"TOKEN_VALIDATION_HEADER", "Convalide token"},

        {"STS_ISSUANCE_RATE", "Richieste al secondo"},
        {"STS_TOKEN_ISSUANCE_RATE", "Emissioni token al secondo"},
        {"STS_ISSUANCE_LATENCY", "Latenza media emissione (ms)"},
        {"STS_ISSUANCE_SUCCESS_RATE", "Tasso di successo emissioni (%)"},

        {"STS_VALIDATION_RATE", "Richieste al secondo"},
        {"STS_TOKEN_VALIDATION_RATE", "Convalide token al secondo"},
        {"STS_VALIDATION_LATENCY", "Latenza media convalida (ms)"},
        {"STS_VALIDATION_SUCCESS_RATE", "Tasso di successo convalide (%)"},

        {"STS_ISSUANCE_BINDING", "Associazione emissioni (WS-Trust)"},
        {"STS_VALIDATION_BINDING", "Associazione convalide (WS-Trust)"},

        {"STS_CORE_TOKEN_OPERATIONS", "Operazioni token"},
        {"STS_CORE_TOKEN_OPERATIONS_AGGREGATED", "Operazioni token (aggregate)"},

        {"STS_PARTNERS", "Partner richiedenti"},
        {"STS_PARTNER_ID", "ID partner"},
        {"STS_PARTNERS_AGGREGATED", "Partner richiedenti (aggregati)"},

        {"STS_PARTNER_DETAILS_MESSAGE", "Selezionare un partner per visualizzare più dettagli."},
        {"STS_PARTNER_DETAILS", "Dettagli parte ricevente per %s"},

        {"RELYING_PARTY_PARTNER_ID", "ID partner"},
        {"NO_RELYING_PARTNER_FOUND", "Nessuna parte ricevente trovata."},
        {"NO_STS_PARTNER_FOUND", "Nessun partner STS (Security Token Service) trovato."},
        {"NO_CORE_TOKENS_FOUND", "Nessun dato di operazioni token."},

        {"STS_TOKEN_TYPE", "Tipo di token"},
        {"STS_TOKEN_CREATED", "Totale token generati"},
        {"STS_TOKEN_VALIDATED", "Totale token convalidati"},
        {"STS_TOKEN_VALIDATION_FAILURE_RATE", "Frequenza errori"},

        {"TOKEN_REQUESTS", "Totale richieste"},
        {"TOKEN_REQUEST_RATE", "Richieste al secondo"},

        // Federation region
        {"IDP_FED_SSO", "Single Sign-On federato IdP"},
        {"SP_FED_SSO", "Single Sign-On federato SP"},


        // OIF Perf Stats metrics
        {"OIF_TOTAL_FedSSORequestProcessing_COMPLETED", "Totale Single Sign-On federati del provider di identità (dall'avvio)"},
        {"OIF_TOTAL_FedSSORequestProcessing_THROUGHPUT", "Totale Single Sign-On federati del provider di identità (al secondo)"},
        {"OIF_TOTAL_FedSSORequestProcessing_AVG", "Latenza totale Single Sign-On federati del provider di identità (ms)"},
        {"OIF_TOTAL_FedSSOResponseProcessing_COMPLETED", "Totale Single Sign-On federati del provider di servizi (dall'avvio)"},
        {"OIF_TOTAL_FedSSOResponseProcessing_THROUGHPUT", "Totale Single Sign-On federati del provider di servizi (al secondo)"},
        {"OIF_TOTAL_FedSSOResponseProcessing_AVG", "Latenza totale Single Sign-On federati del provider di servizi"},


        {"FEDSSO_NOT_CONF", "Area SSO delle federazioni non configurata"},
        {"IDENTITY_PROVIDERS", "Provider di identità"},

        {"SERVICE_PROVIDERS", "Provider di servizi"},


        // STS Perf metrics
        {"FEDREGIONTITLE", "Federazione tra i client di accesso e il servizio STS (Security Token Service)"},

        {"PARTNER", "Partner"},

        {"TOTAL_OPS", "Totale operazioni"},
        {"REQ_PER_SEC", "Richieste (al secondo)"},
        {"LATENCY", "Latenza (ms)"},


        // User Stores region
        {"DATA_IDENTITY_HEADER", "Area di memorizzazione delle identità e data store"},

        {"DATA_IDENTITY_DB", "Istanza di database"},
        {"DATA_IDENTITY_OVD", "Oracle Virtual Directory"},
        {"DATA_IDENTITY_SOA", "Infrastruttura Oracle SOA"},

        {"NO_LDAP_IDENTITY_FOUND", "Nessuna area di memorizzazione delle identità e nessun data store trovati"},
        {"DATA_IDENTITY_TABLE_SUMMARY_TEXT", "Lista di data store e aree di memorizzazione delle identità per il cluster Oracle Access Manager."},
        {"TYPE", "Tipo"},


        // Local Login and User Registration
        {"LOCAL_LOGIN_USER_REG", "Login locali e registrazioni utente"},

        // Mobile and Social metrics
        {"MOBILE_TOKEN_SERVICE", "Servizio token Mobile"},

        // OIC
        {"OIC_CreateOAMAccessToken_AVG", "Latenza del token di creazione accesso (ms)"},
        {"OIC_CreateOAMUserToken_AVG", "Latenza del token di creazione utente (ms)"},
        {"OIC_CreateOAMClientToken_AVG", "Latenza del token di creazione client (ms)"},
        {"OIC_GetOAMToken_AVG", "Latenza del token di richiesta (ms)"},
        {"OIC_TerminateOAMToken_AVG", "Latenza del token di interruzione (ms)"},

        {"OIC_CreateJWTAccessToken_AVG", "Latenza del token di creazione accesso JWT (ms)"},
        {"OIC_CreateJWTUserToken_AVG", "Latenza del token di creazione utente JWT (ms)"},
        {"OIC_CreateJWTClientToken_AVG", "Latenza del token di creazione client JWT (ms)"},
        {"OIC_GetJWTToken_AVG", "Latenza del token di richiesta JWT (ms)"},
        {"OIC_TerminateJWTToken_AVG", "Latenza del token di interruzione JWT (ms)"},

        {"OPERATIONS", "Operazioni (al secondo)"},

        // Mobile and Social region
        {"USER_PROFILE_SERVICE", "Servizio di profilo utente"},
        {"CREATIONS", "Creazioni"},
        {"READ", "Leggi"},
        {"DELETE", "Elimina"},
        {"UPDATE", "Aggiorna"},
        {"SEARCH", "Cerca"},

        {"INTERNET_ID_SERVICE", "Servizio Internet Identity"},
        {"PROTOCOL", "Protocollo"},
        {"PROVIDER", "Provider"},
        {"AUTHENTICATION", "Autenticazioni (al secondo)"},

        // Deployments region
        {"DEPLOYMENTS_HEADER", "Distribuzioni"},

        {"DEPLOYMENT_INSTANCE_NAME", "Nome istanza"},
        {"DEPLOYMENT_STATUS", "Stato"},
        {"DEPLOYMENTS_TABLE_SUMMARY_TEXT", "Lista di tutte le distribuzioni per questa installazione OAM."},

        {"SERVER_RESOURCE_USAGE", "Uso risorse server"},
        {"CPU_USAGE", "Utilizzo CPU (%)"},
        {"MEMORY_USAGE", "Utilizzo memoria (%)"},
        {"RESPONSE_LOAD_HEADER", "Richieste di autenticazione e autorizzazione"},

        {"NO_LDAP_PROVIDERS_FOUND", "Nessun server LDAP trovato"},
        {"NO_ACCESS_CLIENTS_FOUND", "Nessun Access Client trovato"},
        {"NO_DEPLOYMENTS_FOUND", "Nessuna distribuzione trovata"},
        {"NO_APPLICATION_DOMAINS_FOUND", "Nessun dominio applicazione trovato"},

        {"METRICS_COLLECTION_ERROR", "Errore durante il recupero dei dati delle prestazioni per questa destinazione."},

        {"SWB", "Workbench di supporto"},
        {"GET_ASSOCTARGETS_ERROR", "Recupero delle associazioni con nome {0} per la destinazione {1} non riuscito. "},
        {"DB_CONNECTION_ERROR", "Errore durante il tentativo di ottenere la connessione al repository."},

        {"ADR_BASE", "Base ADR"},
        {"ADR_HOME", "Home ADR"},
        {"OIC_LOCATION", "Posizione OIC"},

        {"SERVICE_STATUS", "Stato servizio"},
        {"SERVICES", "Servizi"},
        {"ENABLED", "Abilitato"},

        // Oracle Access Manager Homepage
        {"HOME", "Home"},
        {"DB_PERF", "Prestazioni del database"},
        {"STORAGE", "Memoria"},
        {"OAM_SESSION", "Sessione scaduta OAM"},
        {"STORAGE_NOT_CONF", "Area di memoria non configurata."},

        {"KEY_TABLES", "Prime tabelle"},
        {"KEY_TABLES_EMPTY", "Prima tabella non trovata."},

        {"OSI_NOTE", "Memorizza task. Utilizzare la utility \"Task Archival\" per archiviare i task completati."},

        {"REQUEST_NOTE", "Memorizza richieste. Utilizzare la utility \"Request Archival\" per archiviare le richieste completate/chiuse."},

        {"RECON_EVENTS_NOTE", "Memorizza eventi di riconciliazione. Utilizzare la utility \"Reconciliation Archival\" per archiviare i dati riconciliati."},

        {"ORCHPROCESS_NOTE", "Memorizza dati dei processi di orchestrazione. Utilizzare il task pianificato \"Orchestration Process Cleanup\" per rimuovere i processi completati."},

        {"CONTEXT_NOTE", "Memorizza dati dei contesti di orchestrazione. Utilizzare il task pianificato \"Orchestration Process Cleanup\" per rimuovere i contesti completati."},

        {"UPA_NOTE", "Memorizza dati di audit dei profili utente. Utilizzare la utility \"Audit Archival and Purge\" per archiviare/rimuovere i vecchi dati di audit."},

        {"TABLE_NAME", "Nome tabella"},
        {"TABLESPACE_NAME", "Nome tablespace"},
        {"GROWTH_RATE", "Percentuale crescita dimensione segmento (%)"},
        {"TOTAL_ROWS", "Righe totali"},
        {"SEG_SIZE", "Dimensione segmento (MB)"},
        {"ENT_USED", "Extent usati"},
        {"LAST_ANALYZED_DATE", "Data ultima analisi"},
        {"NOTE", "Nota"},

        {"EXECUTION", "Esecuzione"},
        {"EXECUTION_NOT_CONF", "Area di esecuzione non configurata."},
        {"TOP_SQL", "Prime istruzioni SQL"},
        {"TOP_SQL_EMPTY", "Nessuna istruzione SQL trovata."},
        {"TOP_SQL_ERROR", "Errore durante il richiamo di Prime query SQL. Verificare che le credenziali di monitoraggio dell'utente del " +
                          "database Oracle Access Manager siano impostate e possano essere utilizzate per la connessione al database."},
        {"TOP_SQL_DESC", "Questa tabella rappresenta i risultati delle prime istruzioni SQL dalle sessioni attive. Vengono visualizzate le prestazioni " +
                         "del database in tempo reale per Oracle Access Manager."},

        {"SQL_ID", "SQL ID"},
        {"DB_TIME_PCT", "Tempo DB (%)"},
        {"DB_TIME_SEC", "Tempo DB totale (sec)"},
        {"CPU_SEC", "CPU (sec)"},
        {"IO_WAITS_SEC", "Attese I/O (sec)"},
        {"OTHER_WAITS_SEC", "Altre attese (sec)"},
        {"QUERY", "Query"},

        {"PERF", "Prestazioni"},
        {"CPU", "CPU"},
        {"CPU_CORE", "Memoria CPU"},
        {"IO_WAIT", "Attesa di I/O"},
        {"OTHER_WAIT", "Altra attesa"},
        {"ACTIVE_SESSION", "Sessioni attive"},

        {"SUMMARY", "Riepilogo"},
        {"SUMMARY_NOT_CONF", "Area di riepilogo non configurata."},
        {"GENERAL", "Generale"},
        {"DB_NAME", "Nome database"},
        {"DB_SCHEMA", "Nome schema"},
        {"JDBC_DRIVER", "Nome driver JDBC"},

        {"THROUGHPUT", "Throughput"},
        {"THROUGHPUT_EMPTY", "Nessuna voce di throughput trovata."},
        {"NO_OF_TRANSACTION_SEC", "Numero di transazioni (al secondo)"},
        {"PHYSICAL_READ_SEC", "Letture fisiche (per transazione)"},
        {"PHYSICAL_WRITE_SEC", "Scritture fisiche (per transazione)"},
        {"COMMITS_SEC", "Commit utente (per transazione)"},

        {"WAIT_BOTTLENECKS", "Punti critici attesa"},
        {"WAIT_BOTTLENECKS_EMPTY", "Nessuna voce di punti critici di attesa trovata."},
        {"TABLESPACE_EMPTY", "Nessuna tablespace trovata."},
        {"TABLESPACE_ALLOCATION", "Allocazione tablespace"},
        {"SPACE_ALLOCATED", "Spazio allocato (MB)"},
        {"SPACE_FREE", "Spazio libero (MB)"},
        {"SPACE_USED", "Spazio usato (MB)"},
        {"SPACE_FREE_PCT", "Spazio libero (%)"},
        {"SPACE_USED_PCT", "Spazio utilizzato (%)"},

        {"GROWTH", "Crescita primi elementi"},
        {"GROWTH_NOT_CONF", "Aree di crescita primi elementi non configurate."},
        {"GROWTH_TOP_TS_USAGE", "Uso prime tablespace"},
        {"GROWTH_TOP_ROW_GROWTH", "Crescita righe prime tabelle"},

        {"METRIC_COLL_ERROR_HOME_PAGE", "Si è verificato un errore di raccolta delle metriche per questa destinazione. " +
                                        "Per ulteriori dettagli, selezionare Monitoraggio -> Errori di raccolta di metriche."},

        { "COMP_TEMPLATE_DEFAULT_OAM_DESC_ID", "Modello di confronto configurazione predefinito fornito da Oracle per il cluster " +
                                               "Oracle Access Manager" },
        { "COMP_TEMPLATE_DEFAULT_OAM_NAME_ID", "Cluster Oracle Access Manager predefinito" },

        {"AGENT_PLUGIN_VER_ERR", "La funzionalità presente in questa pagina richiede la versione del plugin Fusion Middleware " +
                              "{0} o successiva. Aggiornare il plugin Fusion Middleware alla versione {1} o successiva sull''host {2}."},


        {
           "AGENT_PLUGIN_VERSION_ERR",
           "La versione del plugin Fusion Middleware distribuita nell'agente selezionato non è compatibile con il plugin Fusion Middleware " +
           "OMS. Aggiornare l'agente con il plugin Fusion Middleware versione 12.1.0.5.0 o successiva."
        }
    };


    /**
     * Called by ListResourceBundle, which reads the pairs once into its internal lookup map and
     * synchronises that load. Changes made to the array elements after that load would not reach
     * lookups.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every call and every
        // instance see the same pairs. Every value is a string, so getString on any key here
        // returns without a ClassCastException.
        return contents;
    }
}
