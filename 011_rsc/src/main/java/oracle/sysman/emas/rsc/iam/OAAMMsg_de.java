/*
 * Supplies German display strings for a console view of access-manager metrics: login and
 * challenge counts, checkpoint, rule and policy execution figures, data-store connection fields,
 * cluster members, deployments, and server CPU and memory usage. Lookups go through
 * ListResourceBundle. On first access it reads the pairs from getContents into a key map, and
 * getString or getObject then answer from that map. When the class is loaded through
 * ResourceBundle.getBundle for a German locale, a key missing here is resolved in the parent
 * bundle.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

public class OAAMMsg_de extends ListResourceBundle {
    /**
     * Each row is a key followed by its text. Both must be non-null, because ListResourceBundle
     * throws NullPointerException for a null entry while building its map.
     * OTP_CHALLENGES_PER_MINUTE occurs twice with identical text, so the later row overwriting the
     * earlier leaves the result unchanged. Values are returned verbatim, including the trailing
     * space after the KBA label.
     */
    static final Object[][] contents =
            {
                    {"OAAM_HOME_PAGETITLE", "Oracle Adaptive Access Manager"},
                    {"OAAM_CLUSTER_HOME_PAGETITLE", "Oracle Adaptive Access Manager Cluster"},

                    {"KEY_METRICS", "Schlüsselmetriken"},

                    {"LOGINS_HEADER", "Anmeldungen"},
                    {"LOGINS_PER_MINUTE", "Erfolgreiche Anmeldungen pro Sekunde"},
                    {"LOGINS_TOTAL", "Anmeldungen gesamt"},
                    {"LOGINS_FAILED", "Nicht erfolgreiche Anmeldungen"},
                    {"LOGINS_SUCCESSFULL", "Erfolgreiche Anmeldungen"},
                    {"KBA_CHALLENGES_PER_MINUTE", "KBA-Challenges pro Minute "},
                    {"TRANSACTIONS_PER_MINUTE", "Transaktionen pro Minute"},
                    {"OTP_CHALLENGES_PER_MINUTE", "OTP-Challenges pro Minute"},
                    {"LOGIN_RATE_PCT", "Anmeldungsrate (%)"},

                    {"RUNTIME_HEADER", "CheckPoints"},
                    {"RUNTIME_ACTIVE_THREAD", "Aktive Threads"},
                    {"RUNTIME_AVG_EXECUTION", "Durchschnittliche Verarbeitungszeit (ms)"},
                    {"RUNTIME_COMPLETED", "Anzahl verarbeitete Checkpoints"},
                    {"OTP_CHALLENGES_PER_MINUTE", "OTP-Challenges pro Minute"},



                    {"RULES_HEADER", "Regelausführungsmetriken"},
                    {"RULES_ACTIVE_THREAD", "Aktive Threads"},
                    {"RULES_AVG_EXECUTION", "Durchschnittliche Ausführungszeit (ms)"},
                    {"RULES_COMPLETED", "Anzahl abgeschlossene Regelausführungen"},


                    {"POLICY_HEADER", "Policys"},
                    {"POLICY_ACTIVE_THREAD", "Aktive Threads"},
                    {"POLICY_AVG_EXECUTION", "Durchschnittliche Policy-Verarbeitungszeit (ms)"},
                    {"POLICY_COMPLETED", "Anzahl verarbeitete Policys"},

                    {"RESPONSE_LOAD_HEADER", "Antwort und Belastung"},
                    {"HOME_RESPONSE_LOAD", "Anmeldung und Transaktionen pro Minute"},

                    {"DATA_STORE_HEADER", "Datenspeicher"},
                    {"DATA_STORE_HOST_NAME", "Hostname"},
                    {"DATA_STORE_PORT", "Port"},
                    {"DATA_STORE_SERVICEID", "Service-ID"},

                    {"OAAM_CLUSTER_MEMBERS", "Member"},
                    {"OAAM_CLUSTER_MEMBER_NAME", "Member-Name"},

                    {"DEPLOYMENTS_HEADER", "Deployments"},
                    {"DEPLOYMENT_INSTANCE_NAME", "Instanzname"},
                    {"DEPLOYMENT_STATUS", "Status"},
                    {"NO_DEPLOYMENTS_FOUND", "Keine Deployments gefunden"},
                    {"DEPLOYMENTS_TABLE_SUMMARY_TEXT", "Liste aller Deployments für diese OAAM-Installation."},

                    {"SERVER_RESOURCE_USAGE", "Ressourcennutzung von Server"},
                    {"CPU_USAGE", "CPU-Auslastung (%)"},
                    {"MEMORY_USAGE", "Speicherauslastung (%)"},

            };

    /**
     * Public and argument-free so that ResourceBundle.getBundle can create the bundle by
     * reflection.
     */
    public OAAMMsg_de() {
    }

    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy. The base class reads it when
        // it first builds its lookup, so later edits to the array would not show through
        // getString.
        return contents;
    }
}
