/*
 * Gives Italian text for the message keys via ResourceBundle, where getBundle picks this class for
 * the it language and reads getContents to build the key table. Entries with {0}, {1} or {2} are
 * patterns whose numbered slots receive the caller's arguments by index.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

public class oracle_si_server_ldomMsg_it extends ListResourceBundle {
    
    /**
     * Each row pairs a case-sensitive key with its text, and distinct keys may share text, as the
     * four N/A entries and the two is_preferred keys do. With argument X, the cleared-alert
     * pattern renders "L'alert per X è stato cancellato" because '' escapes one apostrophe.
     */
    static final Object[][] contents = {
            
            { "EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} è {1}" },
            { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Il valore di {0} per {1} è {2}" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "L''alert per {0} è stato cancellato" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "L''alert per {0} per {1} è stato cancellato" },
            { "server_ldom", "Server per infrastruttura di sistemi - Punto di accesso LDOM" },
            { "response", "Risposta" },
            { "response_status", "Stato" },
            { "EM_SYS_STANDARD_STATUS_NA", "N/A" },
            { "Capabilities", "Funzionalità destinazione" },
            { "capabilities_type", "Tipo" },
            { "EM_SYS_STANDARD_COUNT_NA", "N/A" },
            { "capabilities_name", "Nome" },
            { "EM_SYS_STANDARD_NAME_NA", "N/A" },
            { "capabilities_priority", "Priorità" },
            { "capabilities_disable_flag", "Disabilita" },
            { "correlation_identifier", "Identificativo correlazione" },
            { "correlation_key", "Chiave di correlazione" },
            { "correlation_value", "Valore correlazione" },
            { "EM_SYS_STANDARD_PROPERTY_NA", "N/A" },
            { "credential_type_ssh_creds", "Credenziali SSH" },
            { "ssh_username", "Nome utente" },
            { "ssh_password", "Password" },
            { "ssh_rolename", "Nome ruolo" },
            { "ssh_rolepass", "Password ruolo" },
            { "credential_type_ssh_key_auth_creds", "Credenziali di autenticazione chiave SSH" },
            { "ssh_key_auth_username", "Nome utente" },
            { "ssh_key_auth_keyfile", "File di chiavi private SSH" },
            { "ssh_key_auth_passphrase", "Passphrase per chiave privata SSH" },
            { "ssh_key_auth_rolename", "Nome ruolo" },
            { "ssh_key_auth_rolepass", "Password ruolo" },
            { "ssh_key_auth_proxyhost", "Nome host del server proxy" },
            { "ssh_key_auth_proxyport", "Porta del server proxy" },
            { "credential_set_ssh", "Credenziali di monitoraggio SSH" },
            { "credential_set_admin_ssh", "Credenziali di amministrazione SSH" },
            { "dispatch_url", "URL di spedizione" },
            { "is_preferred", "Punto di accesso preferenziale" },
            { "is_preferred_desc", "Punto di accesso preferenziale" },
            { "response_target_status_down", "{0} è inattivo" },
            { "response_target_status_clear", "{0} è attivo" }
    };

    /**
     * ListResourceBundle builds its lookup map from this array on first use; a null key or value
     * there raises NullPointerException.
     */
    @Override
    public Object[][] getContents() {
        // Keys not found here are sought in any parent bundle, and getString throws
        // MissingResourceException if none has them.
        return contents;
    }
}
