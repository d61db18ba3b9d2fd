/*
 * Holds French strings for the same message keys, looked up through ResourceBundle: getBundle
 * resolves to this class for the fr language and calls getContents once to fill its key table.
 * Placeholders {0} to {2} are positional and filled with the caller's arguments.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * A locale such as fr_CA resolves here when getBundle finds no class with the _fr_CA suffix, since
 * it tries language-and-country names before language-only ones.
 */
public class oracle_si_server_ldomMsg_fr extends ListResourceBundle {
    
    /**
     * In the alert-cleared messages, '' is the MessageFormat escape for one apostrophe, so with
     * argument X the first renders "L'alerte de X a été effacée". Keys are case-sensitive, and the
     * four NA keys share one value.
     */
    static final Object[][] contents = {
            
            { "EMAGENT_DEFAULT_MESSAGE", "La valeur de {0} est {1}" },
            { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "La valeur de {0} pour {1} est {2}" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "L''alerte de {0} a été effacée" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "L''alerte de {0} pour {1} a été effacée" },
            { "server_ldom", "Serveur d'infrastructure de systèmes - Point d'accès LDOM" },
            { "response", "Réponse" },
            { "response_status", "Statut" },
            { "EM_SYS_STANDARD_STATUS_NA", "NA" },
            { "Capabilities", "Capacités cible" },
            { "capabilities_type", "Type" },
            { "EM_SYS_STANDARD_COUNT_NA", "NA" },
            { "capabilities_name", "Nom" },
            { "EM_SYS_STANDARD_NAME_NA", "NA" },
            { "capabilities_priority", "Priorité" },
            { "capabilities_disable_flag", "Désactiver" },
            { "correlation_identifier", "Identificateur de corrélation" },
            { "correlation_key", "Clé de corrélation" },
            { "correlation_value", "Valeur de corrélation" },
            { "EM_SYS_STANDARD_PROPERTY_NA", "NA" },
            { "credential_type_ssh_creds", "Informations d'identification SSH" },
            { "ssh_username", "Nom utilisateur" },
            { "ssh_password", "Mot de passe" },
            { "ssh_rolename", "Nom de rôle" },
            { "ssh_rolepass", "Mot de passe de rôle" },
            { "credential_type_ssh_key_auth_creds", "Informations d'identification d'authentification par clé SSH" },
            { "ssh_key_auth_username", "Nom utilisateur" },
            { "ssh_key_auth_keyfile", "Fichier de clé privée SSH" },
            { "ssh_key_auth_passphrase", "Phrase de passe de clé privée SSH" },
            { "ssh_key_auth_rolename", "Nom de rôle" },
            { "ssh_key_auth_rolepass", "Mot de passe de rôle" },
            { "ssh_key_auth_proxyhost", "Nom d'hôte du serveur proxy" },
            { "ssh_key_auth_proxyport", "Port du serveur proxy" },
            { "credential_set_ssh", "Informations d'identification de surveillance SSH" },
            { "credential_set_admin_ssh", "Informations d'identification d'administration SSH" },
            { "dispatch_url", "URL de répartition" },
            { "is_preferred", "Est un point d'accès enregistré" },
            { "is_preferred_desc", "Est un point d'accès enregistré" },
            { "response_target_status_down", "{0} est arrêté" },
            { "response_target_status_clear", "{0} est démarré" }
    };

    /**
     * ListResourceBundle calls this on first lookup to copy the pairs into a map; null entries
     * raise NullPointerException, and a duplicated key keeps its last value.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
