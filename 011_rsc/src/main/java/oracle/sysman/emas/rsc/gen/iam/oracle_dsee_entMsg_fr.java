/*
 * Supplies French strings for a directory server's replication monitoring: labels for metrics and
 * connection properties, plus alert and clear-alert templates whose numbered slots take
 * caller-supplied values. The class exposes its pairs through getContents, and ListResourceBundle
 * turns them into a keyed table. ResourceBundle.getBundle selects the class by its _fr suffix when
 * a French locale is requested. The static contents array is the single piece of state and is
 * shared by all instances.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Every lookup method is inherited from ListResourceBundle. A key not found here is resolved
 * through the parent bundle that ResourceBundle.getBundle sets up.
 */
public class oracle_dsee_entMsg_fr extends ListResourceBundle
{

    /**
     * Has to remain public with no parameters, since ResourceBundle.getBundle builds bundle
     * classes reflectively.
     */
    public oracle_dsee_entMsg_fr()
    {
    }

    /**
     * Rows are read in order as a key and a value. A row with a null key or value makes the lookup
     * build throw NullPointerException, and a repeated key would keep only the later value.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Entries with {n} slots write the apostrophe doubled, as in L''alerte. Under
     * java.text.MessageFormat a single apostrophe opens a quoted section in which {0} would not be
     * replaced, while '' prints as one apostrophe. Plain labels such as Replication_Agmt keep a
     * single one. So EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE with ("disque") renders beginning
     * "L'alerte pour disque". The _clear keys reuse their base template's slots behind a CLEARED
     * prefix.
     */
    static final Object contents[][] = {
        {
            "EMAGENT_DEFAULT_MESSAGE", "La valeur de {0} est {1}"        }, {
            "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "La valeur de {0} pour {1} est {2}"        }, {
            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "L''alerte pour {0} a \351t\351 effac\351e"        }, {
            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "L''alerte de {0} pour {1} a \351t\351 effac\351e"        }, {
            "oracle_dsee_ent", "Directory Server Enterprise"        }, {
            "Response", "R\351ponse"        }, {
            "Response_Status", "Statut"        }, {
            "Replication", "R\351plication"        }, {
            "Replication_Suffix", "Suffixe de nom de r\351plication"        }, {
            "Replication_Server", "Nom de serveur"        }, {
            "Replication_Role", "R\364le de r\351plication"        }, {
            "Replication_Entry", "Entr\351es de r\351plication"        }, {
            "Replication_Agmt", "Num\351ro d'accord de r\351plication"        }, {
            "Replication_State", "Statut op\351rationnel"        }, {
            "Replication_NMC", "Modifications manquantes dans la r\351plication"        }, {
            "Replication_AMC", "Age de la modification manquante la plus ancienne (secondes)"        }, {
            "Replication_Status", "Statut de la r\351plication"        }, {
            "ReplicationSummary", "R\351capitulatif de la r\351plication"        }, {
            "ReplicationSummary_Suffix", "Suffixe de nom de r\351plication"        }, {
            "ReplicationSummary_NMC", "Nombre total de modifications manquantes"        }, {
            "ReplicationSummary_AMC", "Age maximal de la modification manquante la plus ancienne (secondes)"        }, {
            "LDAPHostName_iprop", "H\364te du serveur de registre d'annuaire"        }, {
            "LDAPPort_iprop", "Port du serveur de registre d'annuaire"        }, {
            "authCreds_iprop", "Informations d'identification du serveur de registre d'annuaire"        }, {
            "authUser_iprop", "Nom utilisateur du serveur de registre d'annuaire"        }, {
            "authPasswd_iprop", "Mot de passe du serveur de registre d'annuaire"        }, {
            "InstallHome_iprop", "R\351pertoire de base d'installation du serveur de registre d'annuaire"        }, {
            "ldap_dsee_ent_down_cond", "Directory Enterprise est arr\352t\351"        }, {
            "ldap_dsee_ent_down_cond_clear", "Directory Enterprise est en fonctionnement"        }, {
            "Replication_NMC_alert", "Modifications manquantes pour le suffixe de r\351plication {0} sur le serveur {1} : {2}"        }, {
            "Replication_NMC_alert_clear", "CLEARED - Modifications manquantes pour le suffixe de r\351plication {0} sur le serveur {1} : {2}"        }, {
            "Replication_AMC_alert", "Age, en secondes, des modifications manquantes les plus anciennes pour le suffixe de r\351plication {0} sur le serveur {1} : {2}"        }, {
            "Replication_AMC_alert_clear", "CLEARED - Age, en secondes, des modifications manquantes les plus anciennes pour le suffixe de r\351plication {0} sur le serveur {1} : {2}"        }, {
            "ReplicationSummary_NMC_alert", "Nombre total de modifications manquantes pour le suffixe de r\351plication {0} : {1}"        }, {
            "ReplicationSummary_NMC_alert_clear", "CLEARED - Nombre total de modifications manquantes pour le suffixe de r\351plication {0} : {1}"        }, {
            "ReplicationSummary_AMC_alert", "Age maximal, en secondes, des modifications manquantes les plus anciennes pour le suffixe de r\351plication {0} : {1}"        }, {
            "ReplicationSummary_AMC_alert_clear", "CLEARED - Age maximal, en secondes, des modifications manquantes les plus anciennes pour le suffixe de r\351plication {0} : {1}"        }, {
            "dms_LDAPPort_iprop", "Port du serveur de registre d'annuaire"        }, {
            "dms_authUser_iprop", "Nom utilisateur du serveur de registre d'annuaire"        }, {
            "dms_authPasswd_iprop", "Mot de passe du serveur de registre d'annuaire"        }, {
            "Response_status", "Statut"        }, {
            "Replication_suffix", "Nom de suffixe"        }, {
            "InstallHome", "R\351pertoire de base d'installation du serveur de registre d'annuaire"        }, {
            "oracle_ent_version_iprop", "Version du serveur de registre d'annuaire"        }
    };
}
