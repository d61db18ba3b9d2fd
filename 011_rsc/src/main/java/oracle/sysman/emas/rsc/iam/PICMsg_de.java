/*
 * Supplies German display texts for a setup wizard and console pages around directory, single
 * sign-on and integration servers, as key/value pairs that ResourceBundle.getBundle returns when
 * it resolves the PICMsg base name for a German locale. The static contents table holds the pairs,
 * and getContents hands that table to ListResourceBundle, which reads it on the first key lookup
 * and answers later getString or getObject calls from the map it builds. A key absent from the
 * table is looked up in the parent bundle that getBundle chains behind this one, and a
 * MissingResourceException follows only if no bundle in that chain has the key.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * The _de suffix on the class name is what getBundle matches against the requested locale, so
 * renaming the class or moving it to another package stops German lookups from reaching it, and
 * those lookups then fall back to another candidate such as the base bundle. getBundle creates the
 * bundle reflectively, so the class must keep a public no-argument constructor, which the implicit
 * default constructor supplies here.
 */
public class PICMsg_de extends ListResourceBundle {
	/**
	 * Each row is a two-element pair, key first and text second. ListResourceBundle casts the key
	 * to String and rejects a null key or value with NullPointerException while it builds its map,
	 * so one malformed row makes the first lookup of any key fail, not only the lookup of that
	 * row's key. Keys are case-sensitive, and if a key appears twice, the later row overwrites the
	 * earlier one in the map. The texts carry no {0} style placeholders, and getString returns a
	 * quote inside a text exactly as written, as with 'Hinzufügen' and \"Hinzufügen\" below.
	 */
	static final Object[][] contents = {
		{"DAS_SVR_DEPLOY", "Oracle Delegated Administration Services-Server bereitstellen"},
		{"DAS_SVR_DEPLOY_MSG", "Oracle Delegated Administration Services-Server wird in dem folgenden OC4J-Container bereitgestellt:"},
		{"DIP_SVR_DEPLOY", "Oracle Directory Integration Platform-Server bereitstellen"},
		{"DIP_SVR_DEPLOY_MSG", "Oracle Directory Integration Platform-Server wird in dem folgenden OC4J-Container bereitgestellt:"},
		{"DIP_SVR_PARM", "Oracle Directory Integration Platform-Parameter"},
		{"DIP_USERNAME", "Registration Identity-Benutzername"},
		{"DIP_PWD", "Registration Identity-Kennwort"},
		{"DIP_PWD_CONF", "Registration Identity-Kennwort bestätigen"},
		{"OID_SVR_CREATION", "Oracle Internet Directory erstellen"},
		{"OID_SVR_CREATION_MSG", "Oracle Internet Directory wird in der folgenden Application Server-Instanz erstellt:"},
		{"OIDDB_CONN_MSG", "Sie können einen Datenbank-Server, auf dem das Oracle Internet Directory-Schema geladen ist und der mit der aktuellen Management-Domain registriert ist, in der folgenden Tabelle auswählen oder können auf die Schaltfläche 'Hinzufügen' klicken, um einen Datenbank-Server anzugeben, auf dem das Oracle Internet Directory-Schema geladen ist und der nicht mit der aktuellen Management-Domain registriert ist."},
		{"OID_SVR_PARM", "Oracle Internet Directory-Serverparameter"},
		{"NAMESPACE", "Namespace"},
		{"OID_PWD", "Administratorkennwort"},
		{"OID_PWD_CONF", "Administratorkennwort bestätigen"},
		{"OID_INST", "Oracle Internet Directory-Instanz"},
		{"OVD_SVR_CREATION", "Oracle Virtual Directory erstellen"},
		{"OVD_SVR_CREATION_MSG", "Oracle Virtual Server wird in der folgenden Application Server-Instanz erstellt:"},
		{"ADM_PARM", "Administratorinformationen"},
		{"ADM_PARM_MSG", "Dieser Administratoraccount wird für alle privilegierten Directory-Vorgänge verwendet."},
		{"ADM_NAME", "Domain"},
		{"ADM_PWD", "Kennwort"},
		{"ADM_PWD_CONF", "Kennwort bestätigen"},
		{"LSN_PORT", "Port"},
		{"CLIENT_LSN", "Verbindungszeichenfolge für Client-Listener"},
		{"CLIENT_LSN_MSG", "Wählen Sie die Listener, die konfiguriert werden sollen."},
		{"LDAPV3", "LDAPv3"},
		{"DSMLV2", "DSMLv2"},
		{"HTTP_WEB", "HTTP-Web Gateway"},
		{"SSO_SVR_DEPLOY", "Oracle Single Sign-On Server bereitstellen"},
		{"SSO_SVR_DEPLOY_MSG", "Oracle Single Sign-On Server wird in dem folgenden OC4J-Container bereitgestellt:"},
		{"SSODB_CONN_MSG", "Sie können einen Datenbank-Server, auf dem das Oracle Single Sign-On-Schema geladen ist und der mit der aktuellen Management-Domain registriert ist, in der folgenden Tabelle auswählen oder können auf die Schaltfläche 'Hinzufügen' klicken, um einen Datenbank-Server anzugeben, auf dem das Oracle Single Sign-On-Schema geladen ist und der nicht mit der aktuellen Management-Domain registriert ist."},
		{"BIND_USER", "Bind-Benutzer"},
		{"BIND_PWD", "Bind-Benutzerkennwort"},
		{"SERVICE_ADD", "LDAP-Service-Adresse"},
		{"SERVICE_ADD_MSG", "Geben Sie die folgenden Informationen für das Erstellen der LDAP-Serviceadresse an."},
		{"SERVICE_ADD_CONN", "Verbindungszeichenfolge für LDAP-Service-Adresse"},
		{"SELECT_SA_INFO", "Sie können die LDAP-Service-Adresse, die in der aktuellen Management-Domain registriert ist, in der folgenden Tabelle auswählen oder können eine Adresse angeben, die nicht registriert wurde, indem Sie auf die Schaltfläche \"Hinzufügen\" klicken."},
		{"SELECT_SA_INFO_NO_CREATE", "Wählen Sie eine LDAP-Service-Adresse in der folgenden Tabelle."},
		{"OID_CONN", "Oracle Internet Directory-Verbindung"},
		{"OID_CONN_MSG", "Wählen Sie eines der Oracle Internet Directorys in der aktuellen Management-Domain:"},
		{"LDAP_CONN", "Anmeldung bei Directory-Server"},
		{"SELECT_LDAP_INFO", "Sie können den Directory-Server, der in der aktuellen Management-Domain registriert ist, in der folgenden Tabelle auswählen oder können einen Server angeben, der nicht registriert wurde, indem Sie auf die Schaltfläche \"Hinzufügen\" klicken."},
		{"DB_CONN", "Datenbankanmeldung"},
		{"DBA_PRIV", "Benutzer mit DBA-Berechtigungen"},
		{"DBA_PWD", "Benutzerkennwort"},
		{"OHS_CONN", "Oracle HTTP Server-Verbindung"},
		{"SELECT_OHS_INFO_SSO", "Wählen Sie eine Oracle HTTP Server-Instanz oder einen Oracle HTTP Server-Zugriffspunkt, den der Oracle Single Sign-On Server zur Kommunikation mit dem OC4J-Container oben verwendet."},
		{"SELECT_OHS_INFO_DAS", "Wählen Sie eine Oracle HTTP Server-Instanz oder einen Oracle HTTP Server-Zugriffspunkt, den der Oracle Delegated Administrative-Server zur Kommunikation mit dem OC4J-Container oben verwendet."},
		{"LSN_NAME", "Listener-Name"},
		{"OHS_INST", "OHS-Instanz"},
		{"OHS_AP", "OHS-Zugriffspunkt"},
		{"GT", "Erste Schritte"},
		{"GT_DAS_SVR", "Diese Seite ermöglicht einen einfachen Zugriff auf die allgemeinen administrativen Aufgaben zur Verwaltung des Oracle Delegated Administrative Services-Servers. Sie können auf die Links unten klicken, um diese Aufgaben auszuführen."},
		{"USER_OBJ", "Benutzer-Objektklasse konfigurieren"},
		{"GP_OBJ", "Gruppen-Objektklasse konfigurieren"},
		{"GT_DIP_SVR", "Diese Seite ermöglicht einen einfachen Zugriff auf die allgemeinen administrativen Aufgaben zur Verwaltung des Oracle Directory Integration Platform-Servers. Sie können auf die Links unten klicken, um diese Aufgaben auszuführen."},
		{"SETUP_SYNC_PROF", "Synchronisierungsprofil einrichten"},
		{"CONF_SVR", "Server-Konfigurationsparameter konfigurieren"},
		{"GT_OID_SVR", "Diese Seite ermöglicht einen einfachen Zugriff auf die allgemeinen administrativen Aufgaben zur Verwaltung des Oracle Internet Directory-Servers. Sie können auf die Links unten klicken, um diese Aufgaben auszuführen."},
		{"CHANGE_WORKER_PRO", "Anzahl von Threadprozessen ändern"},
		{"CHANGE_DB_PRO", "Anzahl von Datenbankverbindungen pro Prozess ändern"},
		{"SET_SSL", "SSL-Konfiguration und Serverzertifikat festlegen"},
		{"ENABLE_ACC", "Anonymen Zugriff aktivieren"},
		{"CONF_REP", "Replikation konfigurieren"},
		{"SETUP_LB", "Load Balancer einrichten"},
		{"ENABLE_AUD", "Auditing aktivieren"},
		{"GT_OVD_SVR", "Diese Seite ermöglicht einen einfachen Zugriff auf die allgemeinen administrativen Aufgaben zur Verwaltung des Oracle Virtual Directory-Servers. Sie können auf die Links unten klicken, um diese Aufgaben auszuführen."},
		{"SET_ACC_QUOTAS", "Zugriffsquota festlegen"},
		{"MNG_LSNS", "Listener verwalten"},
		{"GT_SSO_SVR", "Diese Seite ermöglicht einen einfachen Zugriff auf die allgemeinen administrativen Aufgaben zur Verwaltung des Oracle Single Sign-On Servers. Sie können auf die Links unten klicken, um diese Aufgaben auszuführen."},
		{"SSL_CONF", "SSL-Konfigurationen einrichten"},
		{"ENABLE_LOG", "Logging aktivieren und konfigurieren"},
		{"CONF_SSO_SESSION", "Einstellungen für Single Sign-On Session konfigurieren"},
		{"CONF_AUTH_LEVEL", "Authentifizierungsebenen konfigurieren"},
		{"PARTNER_APP", "Partner-Anwendungen konfigurieren"},
		{"GT_ODSM", "Diese Seite ermöglicht einen einfachen Zugriff auf die allgemeinen administrativen Aufgaben zur Verwaltung des Oracle Directory Service Managers. Sie können auf die Links unten klicken, um diese Aufgaben auszuführen."},
		{"ODSM_HOME", "Bei Oracle Directory Service Manager anmelden"},
		{"HOST", "Host"},
		{"PORT", "Port"},
		{"SECURE", "Sicher"},
		{"S_PORT", "Sicherer Port"},
		{"AUTO_SEL", "Automatisch auswählen"},
		{"AS_INST", "Application Server-Instanz"},
		{"OC4J", "OC4J"},
		{"INST_NAME", "Instanzname"},
		{"TYPE", "Typ"},
		{"ROOT_DN", "Root-DN"},
		{"ROOT_PWD", "Root-Kennwort"},
		{"LDAP_REALM", "Realm"},
		{"SERVICE_NAME", "Service-Name"},
		{"LOGIN_NAME", "Anmelde-Benutzername"},
		{"LOGIN_PWD", "Anmelde-Kennwort"},
		{"DB_NAME", "Name des Datenbank-Servers"},
		{"CANCEL", "Abbrechen"},
		{"BACK", "Zurück"},
		{"FINISH", "Fertig"},
		{"OK", "OK"},
		{"CREATION", "Erstellen"},
		{"DEPLOYMENT", "Deployment"},
		{"OID", "Oracle Internet Directory"},
		{"AD", "Microsoft Active Directory"},
		{"TIVOLI", "IBM Tivoli Directory"},
		{"OTHER_LDAP", "Anderer Directory-Server"}
	};
	
	/**
	 * ListResourceBundle calls this only once per bundle instance, lazily and inside a
	 * synchronized load, and copies the pairs into its own map. Changes made to the array after
	 * that first call are therefore not seen by that instance. Because getBundle caches the
	 * instance, this holds for every later lookup through it.
	 */
	@Override
	public Object[][] getContents() {
		// The static array itself is returned, not a copy, so every instance of this class reads
		// the same rows.
		return contents;
	}
}
