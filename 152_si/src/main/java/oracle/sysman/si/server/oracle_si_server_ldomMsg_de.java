/*
 * German message bundle for the server LDOM access point, mapping each key to display labels,
 * credential field names and alert message templates. ListResourceBundle calls getContents to
 * build its key table, and lookups by key return these strings. Templates carry
 * MessageFormat-style placeholders such as {0} and {1}, which the caller fills in.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

public class oracle_si_server_ldomMsg_de extends ListResourceBundle{

	/**
	 * Each row is a key followed by its German text, and row order does not affect lookup. For
	 * example, EMAGENT_DEFAULT_MESSAGE_WITH_KEY formatted with status, host1 and down yields "Der
	 * Wert von status für host1 ist down". The four NA status and name keys all map to the same
	 * literal.
	 */
	final static Object[][] contents =
	{
		{"EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}"},
		{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Der Wert von {0} für {1} ist {2}"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert für {0} wurde zurückgesetzt"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert für {0} für {1} wurde zurückgesetzt"},
        {"server_ldom", "Systems Infrastructure - Server - LDOM-Zugriffspunkt"},
		{"response", "Antwort"},
		{"response_status", "Status"},
		{"EM_SYS_STANDARD_STATUS_NA", "NA"},
		{"Capabilities", "Zielfunktionen"},
		{"capabilities_type", "Typ"},
		{"EM_SYS_STANDARD_COUNT_NA", "NA"},
		{"capabilities_name", "Name"},
		{"EM_SYS_STANDARD_NAME_NA", "NA"},
		{"capabilities_priority", "Priorität "},
		{"capabilities_disable_flag", "Deaktivieren"},
		{"correlation_identifier", "Korrelations-ID"},
		{"correlation_key", "Korrelationsschlüssel"},
		{"correlation_value", "Korrelationswert"},
		{"EM_SYS_STANDARD_PROPERTY_NA", "NA"},
        {"credential_type_ssh_creds", "SSH-Zugangsdaten"},
        {"ssh_username", "Benutzername"},
        {"ssh_password", "Kennwort"},
        {"ssh_rolename", "Rollenname"},
        {"ssh_rolepass", "Rollenkennwort"},
        {"credential_type_ssh_key_auth_creds", "Auth-Zugangsdaten für SSH-Schlüssel"},
        {"ssh_key_auth_username", "Benutzername"},
        {"ssh_key_auth_keyfile", "SSH-Private-Key-Datei"},
        {"ssh_key_auth_passphrase", "Passphrase von SSH-Private Key"},
        {"ssh_key_auth_rolename", "Rollenname"},
        {"ssh_key_auth_rolepass", "Rollenkennwort"},
        {"ssh_key_auth_proxyhost", "Proxyserver-Hostname"},
        {"ssh_key_auth_proxyport", "Proxyserver-Port"},
        {"credential_set_ssh", "SSH-Überwachungszugangsdaten"},
        {"credential_set_admin_ssh", "SSH-Administrationszugangsdaten"},
        {"dispatch_url", "Dispatcher-URL"},
        {"is_preferred", "Ist bevorzugter Zugriffspunkt"},
        {"is_preferred_desc", "Ist bevorzugter Zugriffspunkt"},
		{"response_target_status_down", "{0} ist heruntergefahren"},
		{"response_target_status_clear", "{0} ist hochgefahren"},
	 };
	/**
	 * Returns the shared array itself rather than a copy; ListResourceBundle reads it when it
	 * builds its key table on the first lookup.
	 */
	public Object[][] getContents(){
		return contents;
	}
}
