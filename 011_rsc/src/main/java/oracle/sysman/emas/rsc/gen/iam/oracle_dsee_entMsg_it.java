/*
 * Gives Italian text for a directory server's replication and availability monitoring, covering
 * metric labels, connection-property labels and alert templates with numbered slots. The key/value
 * rows live in one static array, which getContents exposes and from which ListResourceBundle
 * builds its lookup table. Lookups by key then return the Italian string, falling back to the
 * parent bundle for keys not listed.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle chooses this class through the _it suffix on the shared base name when
 * an Italian locale is requested.
 */
public class oracle_dsee_entMsg_it extends ListResourceBundle
{

    /**
     * Kept public and parameterless because bundle classes are instantiated by reflection. No
     * setup is needed, as all data is static.
     */
    public oracle_dsee_entMsg_it()
    {
    }

    /**
     * Each row must be a {String key, value} pair. A null in either position makes
     * ListResourceBundle throw NullPointerException when it loads the rows.
     */
    public Object[][] getContents()
    {
        // Returns the static array itself, so all instances share the same rows.
        return contents;
    }

    /**
     * In Replication_AMC_alert, slot {0} is the suffix, {1} the server and {2} the age in seconds,
     * so arguments ("dc=a", "srv", 30) produce a message ending "per il suffisso di replica dc=a
     * nel server srv \350 30". Each _clear key keeps these slots behind CANCELLATO -. Keys are
     * case-sensitive, so Replication_Suffix and Replication_suffix are separate rows with
     * different labels.
     */
    static final Object contents[][] = {
        {
            "EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} \350 {1}"        }, {
            "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Il valore di {0} per {1} \350 {2}"        }, {
            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert per {0} cancellato"        }, {
            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert per {0} per {1} cancellato"        }, {
            "oracle_dsee_ent", "Directory Server Enterprise"        }, {
            "Response", "Risposta"        }, {
            "Response_Status", "Stato"        }, {
            "Replication", "Replica"        }, {
            "Replication_Suffix", "Nome suffisso di replica"        }, {
            "Replication_Server", "Nome server"        }, {
            "Replication_Role", "Ruolo di replica"        }, {
            "Replication_Entry", "Voci di replica"        }, {
            "Replication_Agmt", "Numero di accordo di replica"        }, {
            "Replication_State", "Stato operazione"        }, {
            "Replication_NMC", "Modifiche mancanti nella replica"        }, {
            "Replication_AMC", "Durata della modifica mancante pi\371 vecchia (secondo)"        }, {
            "Replication_Status", "Stato della replica"        }, {
            "ReplicationSummary", "Riepilogo replica"        }, {
            "ReplicationSummary_Suffix", "Nome suffisso di replica"        }, {
            "ReplicationSummary_NMC", "Totale modifiche mancanti"        }, {
            "ReplicationSummary_AMC", "Durata massima della modifica mancante pi\371 vecchia (secondo)"        }, {
            "LDAPHostName_iprop", "Host server registro directory"        }, {
            "LDAPPort_iprop", "Porta server registro directory"        }, {
            "authCreds_iprop", "Credenziali server registro directory"        }, {
            "authUser_iprop", "Nome utente server registro directory"        }, {
            "authPasswd_iprop", "Password server registro directory"        }, {
            "InstallHome_iprop", "Home installazione server registro directory"        }, {
            "ldap_dsee_ent_down_cond", "Directory Enterprise inattivo"        }, {
            "ldap_dsee_ent_down_cond_clear", "Directory Enterprise attivo"        }, {
            "Replication_NMC_alert", "Le modifiche mancanti per il suffisso di replica {0} nel server {1} sono pari a {2}"        }, {
            "Replication_NMC_alert_clear", "CANCELLATO - Le modifiche mancanti per il suffisso di replica {0} nel server {1} sono pari a {2}"        }, {
            "Replication_AMC_alert", "La durata in secondi delle modifiche mancanti pi\371 vecchie per il suffisso di replica {0} nel server {1} \350 {2}"        }, {
            "Replication_AMC_alert_clear", "CANCELLATO - La durata in secondi delle modifiche mancanti pi\371 vecchie per il suffisso di replica {0} nel server {1} \350 {2}"        }, {
            "ReplicationSummary_NMC_alert", "Il totale delle modifiche mancanti per il suffisso di replica {0} \350 pari a {1}"        }, {
            "ReplicationSummary_NMC_alert_clear", "CANCELLATO - Il totale delle modifiche mancanti per il suffisso di replica {0} \350 pari a {1}"        }, {
            "ReplicationSummary_AMC_alert", "La durata massima in secondi delle modifiche mancanti pi\371 vecchie per il suffisso di replica {0} \350 {1}"        }, {
            "ReplicationSummary_AMC_alert_clear", "CANCELLATO - La durata massima in secondi delle modifiche mancanti pi\371 vecchie per il suffisso di replica {0} \350 {1}"        }, {
            "dms_LDAPPort_iprop", "Porta server registro directory"        }, {
            "dms_authUser_iprop", "Nome utente server registro directory"        }, {
            "dms_authPasswd_iprop", "Password server registro directory"        }, {
            "Response_status", "Stato"        }, {
            "Replication_suffix", "Nome suffisso"        }, {
            "InstallHome", "Home installazione server registro directory"        }, {
            "oracle_ent_version_iprop", "Versione server registro directory"        }
    };
}
