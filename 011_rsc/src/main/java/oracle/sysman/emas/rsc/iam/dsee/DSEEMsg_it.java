package oracle.sysman.emas.rsc.iam.dsee;

import java.util.ListResourceBundle;

/**
 * Italian variant of the DSEEMsg bundle. ResourceBundle.getBundle selects this class by its _it
 * suffix for Italian locales, including regional ones when no closer class exists. The more
 * general bundles in the chain become its parent and answer for keys absent here.
 */
public class DSEEMsg_it extends ListResourceBundle {

    static final Object[][] contents = { 
            // Home menu
            { "SERVER_HOME", "Home server Oracle Directory Server Enterprise Edition" }, //$NON-NLS-1$ $NON-NLS-2$
            { "SERVER_MENU", "Server Oracle Directory Server Enterprise Edition" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "LDAP_SERVICE", "Servizio LDAP" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "RESOURCES", "Risorse" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ENT_HOME", "Home Directory Server Enterprise" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ENT_MENU", "Directory Server Enterprise" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "GRP_HOME", "Home gruppo di server delle directory" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "GRP_MENU", "Gruppo di server delle directory" }, //$NON-NLS-1$ //$NON-NLS-2$
            
            // Landing Page 
            { "KEY_METRICS", "Metriche chiave" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "KEY_METRICS_LDAP", "Metriche chiave servizio LDAP" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "KEY_METRICS_LDAP_DSEC", "In questa area vengono visualizzate le metriche pi\u00f9 importanti relative al servizio LDAP del server Directory Server Enterprise Edition trovato." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "KEY_METRICS_RSC", "Metriche chiave risorse" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "KEY_METRICS_RSC_DSEC", "In questa area vengono visualizzate le metriche pi\u00f9 importanti relative alle risorse interne del server Directory Server Enterprise Edition trovate." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "KEY_METRICS_GRP_DSEC", "In questa area vengono visualizzate le metriche pi\u00f9 importanti relative al gruppo Directory Server Enterprise trovato." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "KEY_METRICS_BACKEND_DSEC", "In questa area vengono visualizzate le metriche pi\u00f9 importanti relative alla voce suffisso-backend selezionata del server Directory Server Enterprise Edition trovato." }, //$NON-NLS-1$  
            { "LOAD_RESPONSE", "Carico e risposta" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "LOAD", "Carico" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "SYSTEM_RES", "Risorse di sistema" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DB_CACHE", "Cache database" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "BACKEND_ENTRY", "Voce suffisso-backend" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "BLANK", "" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "STARTUP_MENU", "Avvia" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "SHUTDOWN_MENU", "Chiudi..." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "RESTART_MENU", "Riavvia..." }, //$NON-NLS-1$ //$NON-NLS-2$

            { "SHUTDOWN_CONFIRM", "Si \u00e8 certi di voler chiudere la destinazione {0} del server ODSEE?" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "RESTART_CONFIRM", "Si \u00e8 certi di voler riavviare la destinazione {0} del server ODSEE?" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "STARTUP_POST", "Questa operazione comporta l'avvio della destinazione" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "SHUTDOWN_POST", "Questa operazione comporta l'arresto della destinazione" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "RESTART_POST", "Questa operazione comporta il riavvio della destinazione" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "STARTUP", "Avvio" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "SHUTDOWN", "Chiusura" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "RESTART", "Riavvia" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "INVALID_STARTUP_OP", "Impossibile avviare la destinazione {0} poich\u00e9 gi\u00e0 in esecuzione." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "INVALID_SHUTDOWN_OP", "Impossibile arrestare la destinazione {0} poich\u00e9 gi\u00e0 inattiva." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "INVALID_STARTUP_OP_STATUS", "Impossibile avviare la destinazione {0} poich\u00e9 non \u00e8 inattiva." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "INVALID_SHUTDOWN_OP_STATUS", "Impossibile arrestare la destinazione {0} poich\u00e9 non \u00e8 in esecuzione." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "OP_FAILED_TO", "Esecuzione dell''operazione {0} nella destinazione {1} non riuscita." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "OP_SUC_TO", "Operazione {0} sulla destinazione {1} riuscita." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "OP_PROGRESS", "Operazione in corso." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "OP_COMPLETED", "Operazione completata." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "OP_FAILED", "Operazione non riuscita." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "JOB_SUBMITTED", "Nome del job sottomesso: " }, //$NON-NLS-1$ //$NON-NLS-2$

            { "HOST_CRED", "Credenziali host" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "SELECT_HOST_CRED", "Seleziona credenziali host" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "CRED_SELECTION", "Selezione credenziali" }, //$NON-NLS-1$ //$NON-NLS-2$

            // Performance
            { "LDAP_SERVICE_PERF", "Prestazioni servizio LDAP" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "THROUGHPUT_READ", "Throughput per operazioni di lettura" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ETIME_READ", "Tempo trascorso per operazioni di lettura" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "THROUGHPUT_WRITE", "Throughput per operazioni di scrittura" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ETIME_WRITE", "Tempo trascorso per operazioni di scrittura" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "CONNECTIONS", "Connessioni" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ERRORS", "Errori" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "CPU_USAGE", "Uso CPU" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "GENERAL", "Generale" }, //$NON-NLS-1$ //$NON-NLS-2$

            { "RESOURCES_DBCACHE_PERF", "Prestazioni della cache del database" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "RESOURCES_DBCACHE", "Cache del database" }, //$NON-NLS-1$
            { "RESOURCES_TXN_PERF", "Prestazioni delle transazioni" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "RESOURCES_TXN", "Transazioni" }, //$NON-NLS-1$
            { "OK", "OK" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "CANCEL", "Annulla" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "NA", "N/A" }, //$NON-NLS-1$ //$NON-NLS-2$

            // Instances
            { "MEMBERS", "Membri" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MEMBERS_NOT_CONF", "L'area Membri non \u00e8 stata configurata" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "NAME", "Nome" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "STATUS", "Stato" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "HOST", "Host" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "VERSION", "Versione" }, //$NON-NLS-1$ //$NON-NLS-2$

            // Operation avg and ETime
            { "OP_ETIME", "Media operazioni e tempo trascorso" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "OP_ETIME_NOT_CONF", "L'area Media operazioni e tempo trascorso non \u00e8 stata configurata" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "OP_ETIME_DSEC", "In questa area viene fornita una panoramica di alto livello di tutte le operazioni associate al server trovato di Oracle Directory Server Enterprise Edition." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "TYPE", "Tipo" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "TOTAL", "Totale" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "BIND", "Autentica" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "SEARCH", "Cerca" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MODIFY", "Modifica" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ADD", "Aggiungi" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "DELETE", "Elimina" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MODRDN", "ModRDN" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "COMPARE", "Confronta" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "OP_PER_SEC", "Operazioni (al secondo)" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ETIME_PER_OP", "Tempo trascorso (per operazione)" }, //$NON-NLS-1$ //$NON-NLS-2$

            // Suffixes and backends
            { "SUFFIXES_BEACKENDS", "Suffissi e backend" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "SUFFIX_BACKEND", "Suffisso e backend" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "SUFFIX_BACKEND_DESC", "In questa area viene fornita una panoramica di alto livello di tutti i suffissi e i backend associati al server trovato di Oracle Directory Server Enterprise Edition." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "SUFFIXES_BEACKENDS_NOT_CONF", "L'area Suffissi e backend non \u00e8 stata configurata" }, //$NON-NLS-2$
            { "LDAP_COUNT", "Conteggio voci LDAP" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ENTRY_CACHE_SIZE", "Dimensione cache delle voci (KB)" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ENTRY_CACHE_COUNT", "Conteggio cache delle voci" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ENTRY_CACHE_HITS", "Accessi alla cache delle voci riusciti (al secondo)" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ENTRY_CACHE_TRIES", "Tentativi cache delle voci (al secondo)" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "BACKENDS_EMPTY", "Nessun suffisso e backend trovato" }, //$NON-NLS-2$
            { "BACKENDS_FOUND_SINGLE", "1 suffisso e backend trovato" }, //$NON-NLS-2$
            { "BACKENDS_FOUND_PLURAL", "{0} suffissi e backend trovati" }, //$NON-NLS-2$

            // Backend Files         
            { "FILES", "File" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "FILES_NOT_CONF", "L'area per i file backend non \u00e8 stata configurata" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "BACKEND_FILES", "File backend" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "BACKEND_FILES_DESC", "In questa area viene fornita una panoramica di alto livello di tutti i file associati al suffisso e backend selezionati" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "CACHE_HITS", "Accessi alla cache riusciti (al secondo)" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "CACHE_MISSES", "Accessi alla cache non riusciti (al secondo)" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "CACHE_HIT_RATIO", "Percentuale accessi alla cache riusciti (%)" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "PAGES_CACHE", "Pagine nella cache" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "PAGES_DISK", "Pagine sul disco" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "BACKEND_FILES_EMPTY", "Nessun file backend trovato" }, //$NON-NLS-2$
            { "BACKEND_FILE_FOUND_SINGLE", "1 file backend trovato" }, //$NON-NLS-2$
            { "BACKEND_FILE_FOUND_PLURAL", "{0} file backend trovati" }, //$NON-NLS-2$

            // Replication
            { "SUFFIX", "Suffisso" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "SUFFIXES", "Suffissi" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ENT_SUFFIXES", "Suffissi di Directory Server Enterprise" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ENT_SUFFIXES_DESC", "In questa area viene fornita una panoramica di alto livello di tutti i suffissi associati alla distribuzione Directory Server Enterprise trovata con informazioni sullo stato della replica." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "NUM_ENTRIES", "Voci" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "REP_ROLE", "Ruolo di replica" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "OP_STATUS", "Stato operazione" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "NMC", "Modifiche mancanti" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "AMC", "Durata della modifica mancante pi\u00f9 vecchia (hh:mm:ss)" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "REP_CONFLICTS", "Conflitti di replica" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "REP_AGMT", "Accordo di replica" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MASTER", "Principale" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "HUB", "Hub" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "CONSUMER", "Consumer" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "NOT_REP", "Non replicato" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "SUFFIX_NOT_FOUND", "Nessun suffisso trovato" }, //$NON-NLS-2$
            { "SUFFIX_FOUND_SINGLE", "1 suffisso trovato" }, //$NON-NLS-2$
            { "SUFFIX_FOUND_PLURAL", "{0} suffissi trovati" }, //$NON-NLS-2$

            // Missing Changes
            { "MISSING_CHG", "Modifiche mancanti" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MISSING_CHG_NOT_CONF", "L'area Modifiche mancanti non \u00e8 stata configurata" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "TOTAL_NMC", "Totale modifiche mancanti per tutti i server" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "TOTAL_REP_CONFLICTS", "Totale conflitti di replica per tutti i server" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MAX_NMC", "Numero massimo di modifiche mancanti" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MAX_AMC", "Durata massima della modifica mancante pi\u00f9 vecchia" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ASSOC_NMC", "Modifiche mancanti associate" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ASSOC_AMC", "Durata associata della modifica mancante pi\u00f9 vecchia" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ASSOC_SVR", "Server associato" }, //$NON-NLS-1$ //$NON-NLS-2$

            // Strategy Pane
            { "ENT", "Enterprise" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ENT_MEMBERS", "Membri di Directory Server Enterprise" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ENT_MEMBERS_DESC", "In questa area viene fornita una panoramica di alto livello di tutti i membri associati alla distribuzione Directory Server Enterprise trovata con informazioni sullo stato e le metriche pi\u00f9 importanti per i membri." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "ENT_NOT_CONF", "L'area Enterprise non \u00e8 stata configurata" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "GROUP", "Gruppo" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "GROUP_MEMBERS", "Membri del gruppo di server delle directory" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "GROUP_MEMBERS_DESC", "In questa area viene fornita una panoramica di alto livello di tutti i membri associati al gruppo di server delle directory trovato con informazioni sullo stato e le metriche pi\u00f9 importanti per i membri." }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MEMBERS_NOT_CONF", "L'area Membri non \u00e8 stata configurata" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MEMBER_NOT_FOUND", "Nessun membro trovato" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MEMBER_FOUND_SINGLE", "1 membro trovato" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MEMBER_FOUND_PLURAL", "{0} membri trovati" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "SUFFIX_MEMBERS", "Membri del suffisso di server delle directory" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "SUFFIX_MEMBERS_DESC", "In questa area viene fornita una panoramica di alto livello di tutti i membri associati al suffisso selezionato con le informazioni sullo stato della replica." }, //$NON-NLS-1$ //$NON-NLS-2$

            // Global parameters
            { "SERVER_CPU", "Utilizzo CPU server (%)" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "HOST_CPU", "Utilizzo della CPU host (%)" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "HOST_IO", "Operazioni di I/O host al secondo" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "TOTAL_OPS", "Totale operazioni al secondo" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "TOTAL_ETIME", "Tempo totale trascorso per operazione" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "TOTAL_CONN", "Totale connessioni al secondo" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "TOTAL_ERR", "Totale errori al secondo" }, //$NON-NLS-1$ //$NON-NLS-2$
            { "CONFIG_CHANGES", "Modifiche alla configurazione" }, //$NON-NLS-1$ //$NON-NLS-2$

    };

    /**
     * ListResourceBundle calls this once, on the first lookup, and builds its key table from the
     * result. That table is kept for the life of the bundle, which ResourceBundle normally caches,
     * so later changes to the array are not seen by lookups.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy.
        return contents;
    }
}
