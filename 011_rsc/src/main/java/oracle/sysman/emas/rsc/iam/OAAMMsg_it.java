/*
 * Italian strings for the console's metric labels and headings, keyed identically to the other
 * language bundles. ListResourceBundle builds its key map from getContents the first time a key is
 * requested and serves lookups from that map afterwards. If ResourceBundle.getBundle loads this
 * class for an Italian locale, keys absent here fall through to the parent bundle.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly. Fallback to other bundles therefore comes from the parent
 * chain that getBundle sets up, not from Java inheritance.
 */
public class OAAMMsg_it extends ListResourceBundle {
    /**
     * Each inner array is a key and its text, and a null in either slot causes
     * NullPointerException when the base class loads them. OTP_CHALLENGES_PER_MINUTE is listed
     * twice with identical text, so the overwrite changes nothing. The KBA value keeps its
     * trailing space.
     */
    static final Object[][] contents =
            {
                    {"OAAM_HOME_PAGETITLE", "Oracle Adaptive Access Manager"},
                    {"OAAM_CLUSTER_HOME_PAGETITLE", "Cluster Oracle Adaptive Access Manager"},

                    {"KEY_METRICS", "Metriche chiave"},
                    {"LOGINS_HEADER", "Login"},
                    {"LOGINS_PER_MINUTE", "Login riusciti al secondo"},
                    {"LOGINS_TOTAL", "Totale login"},
                    {"LOGINS_FAILED", "Login non riusciti"},
                    {"LOGINS_SUCCESSFULL", "Login riusciti"},
                    {"KBA_CHALLENGES_PER_MINUTE", "Richieste di verifica KBA al minuto "},
                    {"TRANSACTIONS_PER_MINUTE", "Transazioni al minuto"},
                    {"OTP_CHALLENGES_PER_MINUTE", "Richieste di verifica OTP al minuto"},
                    {"LOGIN_RATE_PCT", "Tasso login (%)"},

                    {"RUNTIME_HEADER", "Checkpoint"},
                    {"RUNTIME_ACTIVE_THREAD", "Thread attivi"},
                    {"RUNTIME_AVG_EXECUTION", "Tempo medio di elaborazione (ms)"},
                    {"RUNTIME_COMPLETED", "Numero di checkpoint elaborati"},
                    {"OTP_CHALLENGES_PER_MINUTE", "Richieste di verifica OTP al minuto"},



                    {"RULES_HEADER", "Metriche di esecuzione delle regole"},
                    {"RULES_ACTIVE_THREAD", "Thread attivi"},
                    {"RULES_AVG_EXECUTION", "Tempo medio di esecuzione (ms)"},
                    {"RULES_COMPLETED", "Numero di esecuzioni di regole completate"},


                    {"POLICY_HEADER", "Criteri"},
                    {"POLICY_ACTIVE_THREAD", "Thread attivi"},
                    {"POLICY_AVG_EXECUTION", "Tempo medio per elaborazione criteri (ms)"},
                    {"POLICY_COMPLETED", "Numero di criteri elaborati"},

                    {"RESPONSE_LOAD_HEADER", "Risposta e carico"},
                    {"HOME_RESPONSE_LOAD", "Login e transazioni al minuto"},

                    {"DATA_STORE_HEADER", "Data store"},
                    {"DATA_STORE_HOST_NAME", "Nome host"},
                    {"DATA_STORE_PORT", "Porta"},
                    {"DATA_STORE_SERVICEID", "ID servizio"},

                    {"OAAM_CLUSTER_MEMBERS", "Membri"},
                    {"OAAM_CLUSTER_MEMBER_NAME", "Nome membro"},

                    {"DEPLOYMENTS_HEADER", "Distribuzioni"},
                    {"DEPLOYMENT_INSTANCE_NAME", "Nome istanza"},
                    {"DEPLOYMENT_STATUS", "Stato"},
                    {"NO_DEPLOYMENTS_FOUND", "Nessuna distribuzione trovata"},
                    {"DEPLOYMENTS_TABLE_SUMMARY_TEXT", "Lista di tutte le distribuzioni per questa installazione OAAM."},

                    {"SERVER_RESOURCE_USAGE", "Uso risorse server"},
                    {"CPU_USAGE", "Utilizzo CPU (%)"},
                    {"MEMORY_USAGE", "Utilizzo memoria (%)"},

            };

    /**
     * A public no-argument constructor is required for getBundle to create the instance by
     * reflection.
     */
    public OAAMMsg_it() {
    }

    public Object[][] getContents() {
        // Gives out the shared static array, not a copy. Lookups read the map built from its first
        // read, so changing the array afterwards would not affect getString results.
        return contents;
    }
}
