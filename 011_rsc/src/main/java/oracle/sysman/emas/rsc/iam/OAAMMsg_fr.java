/*
 * French labels for the same console keys: page titles, login and challenge metrics, checkpoint,
 * rule and policy figures, data-store fields, cluster members, deployments and server resource
 * usage. ListResourceBundle turns the rows from getContents into a lookup map on first use and
 * answers getString from it. No constructor is declared, and the implicit public no-argument one
 * is all that ResourceBundle.getBundle needs to instantiate the class.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

public class OAAMMsg_fr extends ListResourceBundle {
    /**
     * Rows are key then text, and neither may be null, or the base class throws
     * NullPointerException while loading them. OTP_CHALLENGES_PER_MINUTE appears twice with the
     * same long text, so the map ends up with that text either way. DATA_STORE_HEADER and the KBA
     * label keep their trailing spaces in what getString returns.
     */
    static final Object[][] contents =
            {
                    {"OAAM_HOME_PAGETITLE", "Oracle Adaptive Access Manager"},
                    {"OAAM_CLUSTER_HOME_PAGETITLE", "Cluster Oracle Adaptive Access Manager"},
                    {"KEY_METRICS", "Mesures de clé"},

                    {"LOGINS_HEADER", "Connexions"},
                    {"LOGINS_PER_MINUTE", "Connexions établies par seconde"},
                    {"LOGINS_TOTAL", "Nombre total de connexions"},
                    {"LOGINS_FAILED", "Connexions ayant échoué"},
                    {"LOGINS_SUCCESSFULL", "Connexions établies"},
                    {"KBA_CHALLENGES_PER_MINUTE", "Questions Challenge KBA par minute "},
                    {"TRANSACTIONS_PER_MINUTE", "Transactions par minute"},
                    {"OTP_CHALLENGES_PER_MINUTE", "Questions Challenge de mot de passe à usage unique par minute"},
                    {"LOGIN_RATE_PCT", "Taux de connexions (%)"},

                    {"RUNTIME_HEADER", "Points de reprise"},
                    {"RUNTIME_ACTIVE_THREAD", "Threads actifs"},
                    {"RUNTIME_AVG_EXECUTION", "Temps moyen de traitement (ms)"},
                    {"RUNTIME_COMPLETED", "Nombre de points de reprise traités"},
                    {"OTP_CHALLENGES_PER_MINUTE", "Questions Challenge de mot de passe à usage unique par minute"},

                    {"RULES_HEADER", "Mesures d'exécution de règles"},
                    {"RULES_ACTIVE_THREAD", "Threads actifs"},
                    {"RULES_AVG_EXECUTION", "Temps moyen d'exécution (ms)"},
                    {"RULES_COMPLETED", "Nombre d'exécutions de règles ayant abouti"},

                    {"POLICY_HEADER", "Stratégies"},
                    {"POLICY_ACTIVE_THREAD", "Threads actifs"},
                    {"POLICY_AVG_EXECUTION", "Temps de traitement moyen des stratégies (ms)"},
                    {"POLICY_COMPLETED", "Nombre de stratégies traitées"},

                    {"RESPONSE_LOAD_HEADER", "Temps de réponse et charge"},
                    {"HOME_RESPONSE_LOAD", "Connexion et transactions par minute"},

                    {"DATA_STORE_HEADER", "Banque de données "},
                    {"DATA_STORE_HOST_NAME", "Nom d'hôte"},
                    {"DATA_STORE_PORT", "Port"},
                    {"DATA_STORE_SERVICEID", "ID de service"},

                    {"OAAM_CLUSTER_MEMBERS", "Membres"},
                    {"OAAM_CLUSTER_MEMBER_NAME", "Nom de membre"},

                    {"DEPLOYMENTS_HEADER", "Déploiements"},
                    {"DEPLOYMENT_INSTANCE_NAME", "Nom d'instance"},
                    {"DEPLOYMENT_STATUS", "Statut"},
                    {"NO_DEPLOYMENTS_FOUND", "Aucun déploiement trouvé"},
                    {"DEPLOYMENTS_TABLE_SUMMARY_TEXT", "Liste de tous les déploiements de cette installation OAAM."},


                    {"SERVER_RESOURCE_USAGE", "Utilisation des ressources du serveur"},
                    {"CPU_USAGE", "Utilisation de l'UC (%)"},
                    {"MEMORY_USAGE", "Utilisation de la mémoire (%)"},

            };

    /**
     * The annotation makes compilation fail if this method stops matching the abstract getContents
     * of ListResourceBundle.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself, not a copy. The base class reads it once, when it first
        // builds its map. The static initializer fills the array before any instance exists, so
        // the array is always complete by the time of that read.
        return contents;
    }
}
