/*
 * Supplies German display texts for monitoring labels, column headers, units, credential prompts
 * and alert messages as one table of key/value pairs that Java's resource bundle lookup reads.
 * ResourceBundle.getBundle maps a German locale to this class by its "_de" suffix on the base name
 * oracle_oam_clusterMsg. ListResourceBundle then calls getContents, builds its key map from the
 * returned pairs and answers getString lookups from that map. Keys missing here fall back to a
 * parent bundle for the same base name, if one exists. The class keeps no state beyond the static
 * table.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle supplies all lookup logic, so this subclass only has to provide getContents.
 * For example, getBundle with base name oracle.sysman.emas.rsc.gen.iam.oracle_oam_clusterMsg and
 * Locale.GERMAN resolves to this class. getString("oracle_oam_cluster_status") on the result
 * returns "Status". A key absent from both this table and any parent bundle makes getString throw
 * MissingResourceException.
 */
public class oracle_oam_clusterMsg_de extends ListResourceBundle {
    /**
     * Each inner array is one pair: the lookup key first, the German text second.
     * ListResourceBundle copies the pairs into a hash map, so row order does not matter. A
     * repeated key would let the later row replace the earlier one, and a null key or value fails
     * with NullPointerException when the map is built. Indexed placeholders such as {0}, {1} and
     * {2} follow java.text.MessageFormat syntax. For example, "EMAGENT_DEFAULT_MESSAGE_WITH_KEY"
     * formatted with "Status", "srv1" and "Up" gives "Der Wert von Status für srv1 ist Up". Tokens
     * written as %tableName% or %sqlId% are not MessageFormat syntax and would pass through
     * MessageFormat unchanged. The field is package-private, so classes in the same package can
     * read it without going through the bundle.
     */
    static final Object[][] contents = {
            {
                    "EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}"
            },
            {
                    "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Der Wert von {0} für {1} ist {2}"
            },
            {
                    "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert für {0} ist zurückgesetzt"
            },
            {
                    "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert für {0} für {1} ist zurückgesetzt"
            },
            {
                    "oracle_oam_ClusterNLSID", "Oracle Access Manager-Cluster"
            },
            {
                    "oracle_oam_ClusterShortName", "Oracle Access Manager-Cluster"
            },
            {
                    "oracle_oam_ClusterDescription", "Oracle Access Manager-Cluster"
            },
            {
                    "oracle_oam_cluster_response", "Antwort"
            },
            {
                    "oracle_oam_cluster_status", "Status"
            },
            {
                    "AUTHORIZATIONS_ROLLUP", "Autorisierungsaggregate"
            },
            {
                    "AUTHORIZATION_LATENCY", "Durchschnittliche Autorisierungslatenzzeit (ms)"
            },
            {
                    "IDM_LCM_PATH", "Pfad zur Verwaltung von IDM-Lebenszyklus"
            },
            {
                    "millisec", "ms"
            },
            {
                    "AUTHORIZATION_SUCCESS_FAILURE_RATE", "Erfolgsrate bei Autorisierungen (%)"
            },
            {
                    "percent", "%"
            },
            {
                    "AUTHORIZATION_REQUESTS", "Autorisierungsanforderungen pro Sekunde"
            },
            {
                    "NAME", "Servername"
            },
            {
                    "AUTHORIZATIONS_ROLLUP_RATE", "Autorisierungsdurchsatz (aggregiert)"
            },
            {
                    "AUTHENTICATIONS_ROLLUP", "Authentifizierungsaggregate"
            },
            {
                    "AUTHENTICATION_LATENCY", "Durchschnittliche Authentifizierungslatenzzeit (ms)"
            },
            {
                    "AUTHENTICATION_SUCCESS_FAILURE_RATE", "Erfolgsrate bei Authentifizierung (%)"
            },
            {
                    "AUTHENTICATION_REQUESTS", "Authentifizierungsanforderungen pro Sekunde"
            },
            {
                    "AUTHENTICATIONS_ROLLUP_RATE", "Authentifizierungsdurchsatz (aggregiert)"
            },
            {
                    "LOG_OPERATIONS_ROLLUP", "Logvorgangsaggregate"
            },
            {
                    "LOG_OPERATIONS_SERVER_NAME", "Servername"
            },
            {
                    "LOG_OPERATIONS_LATENCY", "Durchschnittliche Latenzzeit (ms)"
            },
            {
                    "LOG_OPERATIONS_THROUGHPUT", "Logvorgänge pro Sekunde"
            },
            {
                    "LOG_OPERATIONS_ROLLUP_RATE", "Logvorgangs-Durchsatz (aggregiert)"
            },
            {
                    "AUDIT_OPERATIONS_ROLLUP", "Auditvorgangsaggregate"
            },
            {
                    "AUDIT_OPERATIONS_SERVER_NAME", "Servername"
            },
            {
                    "AUDIT_OPERATIONS_LATENCY", "Durchschnittliche Auditlatenzzeit (ms)"
            },
            {
                    "AUDIT_OPERATIONS_THROUGHPUT", "Auditvorgänge pro Sekunde"
            },
            {
                    "AUDIT_OPERATIONS_ROLLUP_RATE", "Auditvorgangsdurchsatz (aggregiert)"
            },
            {
                    "LDAP_OPERATIONS_ROLLUP", "LDAP-Vorgangsaggregate"
            },
            {
                    "OPERATION_NAME", "Vorgangsname"
            },
            {
                    "LDAP_OPERATIONS_LATENCY", "Durchschnittliche Latenzzeit (ms)"
            },
            {
                    "OPERATIONS_SUCCESS_FAILURE_RATE", "Erfolgsrate bei LDAP-Vorgängen (%)"
            },
            {
                    "serverNameLabel", "Servernamen"
            },
            {
                    "appName", "Anwendungsname"
            },
            {
                    "LDAP_OPERATIONS_THROUGHPUT", "LDAP-Vorgänge pro Sekunde"
            },
            {
                    "LDAP_OPERATIONS_ROLLUP_RATE", "LDAP-Vorgangsdurchsatz (aggregiert)"
            },
            {
                    "ACCESS_CLIENTS_10G_OSSO_ROLLUP", "OSSO 10g-Aggregate"
            },
            {
                    "ACCESS_CLIENT_NAME", "Access-Clientname"
            },
            {
                    "OSSO_OPERATIONS_LATENCY", "OSSO Client durchschnittliche Authentifizierungslatenzzeit (ms)"
            },
            {
                    "OSSO_AUTHENTICATION_SUCCESS_FAILURE_RATE", "Erfolgsrate bei Authentifizierung (%)"
            },
            {
                    "OSSO_OPERATIONS_THROUGHPUT", "OSSO-Clientauthentifizierungsanforderungen pro Sekunde"
            },
            {
                    "ACCESS_CLIENTS_10G_OSSO_ROLLUP_RATE", "Durchsatz für OSSO 10g (aggregiert)"
            },
            {
                    "ACCESS_CLIENTS_10G_OAM_ROLLUP", "OAM 10g-Aggregate"
            },
            {
                    "OAM_OPERATIONS_LATENCY", "Durchschnittliche Authentifizierungslatenzzeit für OAM-Client (ms)"
            },
            {
                    "OAM_AUTHENTICATION_SUCCESS_FAILURE_RATE", "Erfolgsrate bei OAM-Clientauthentifizierung (%)"
            },
            {
                    "OAM_AUTHORIZATIONS_LATENCY", "Durchschnittliche Autorisierungslatenzzeit für OAM-Client (ms)"
            },
            {
                    "OAM_AUTHORIZATION_SUCCESS_FAILURE_RATE", "Erfolgsrate bei OAM-Clientautorisierung (%)"
            },
            {
                    "NAP_NUMBER_OF_OPEN_CONNECTIONS", "NAP für OAM-Client - Geöffnete Verbindungen"
            },
            {
                    "NAP_HANDSHAKE_LATENCY", "NAP für OAM-Client - Handshake-Latenzzeit (ms)"
            },
            {
                    "NAP_HANDSHAKE_SUCCESS_FAILURE_RATE", "NAP für OAM-Client - Handshake-Erfolgsrate bei Handshake (%)"
            },
            {
                    "OAM_OPERATIONS_THROUGHPUT", "OAM-Clientauthentifizierungsanforderungen pro Sekunde"
            },
            {
                    "ACCESS_CLIENTS_10G_OAM_ROLLUP_RATE", "Durchsatz für OAM 10g (aggregiert)"
            },
            {
                    "OAM_AUTHENTICATIONS_THROUGHPUT", "OAM-Clientauthentifizierungen pro Sekunde"
            },
            {
                    "OAM_AUTHORIZATIONS_THROUGHPUT", "OAM-Clientautorisierungen pro Sekunde"
            },
            {
                    "ACCESS_CLIENTS_APPLICATIONS_ROLLUP", "OAM-Anwendungsdomains (aggregiert)"
            },
            {
                    "APPLICATION_AUTHENTICATION_LATENCY", "Authentifizierungslatenzzeit für Anwendung (ms)"
            },
            {
                    "APPLICATION_AUTHORIZATION_LATENCY", "Autorisierungslatenzzeit für Anwendung (ms)"
            },
            {
                    "APPLICATION_AUTHENTICATION_SUCCESS_FAILURE_RATE", "Erfolgsrate bei Anwendungsauthentifizierung (%)"
            },
            {
                    "APPLICATION_AUTHORIZATION_SUCCESS_FAILURE_RATE", "Erfolgsrate bei Anwendungsautorisierung (%)"
            },
            {
                    "APPLICATION_AUTHENTICATION_REQUESTS", "Anwendung - Authentifizierungsanforderungen pro Sekunde"
            },
            {
                    "APPLICATION_AUTHORIZATION_REQUESTS", "Anwendung - Autorisierungsanforderungen pro Sekunde"
            },
            {
                    "ACCESS_CLIENTS_APPLICATIONS_ROLLUP_RATE", "OAM-Anwendungsdurchsatz (aggregiert)"
            },
            {
                    "APPLICATION_OPERATIONS_THROUGHPUT", "Anwendung - Authentifizierungsanforderungen pro Sekunde"
            },
            {
                    "APPLICATION_AUTHORIZATIONS_THROUGHPUT", "Anwendung - Autorisierungsanforderungen pro Sekunde"
            },
            {
                    "TOKEN_ISSUANCES_ROLLUP", "Tokenausstellungen"
            },
            {
                    "TOTAL_TOKENS_ISSUED", "Ausgestellte Token"
            },
            {
                    "TOKEN_ISSUANCE_LATENCY", "Latenzzeit bei Tokenausstellung (ms)"
            },
            {
                    "TOKEN_ISSUANCE_THROUGHPUT", "Pro Sekunde ausgegebene Token"
            },
            {
                    "TOKEN_ISSUANCE_SUCCESS_RATE", "Erfolgsrate bei Tokenausstellung (%)"
            },
            {
                    "TOTAL_TOKENS_VALIDATED", "Validierte Token"
            },
            {
                    "TOKEN_VALIDATION_LATENCY", "Tokenvalidierungslatenzzeit (ms)"
            },
            {
                    "TOKEN_VALIDATION_THROUGHPUT", "Tokenvalidierungen pro Sekunde"
            },
            {
                    "TOKEN_VALIDATION_SUCCESS_RATE", "Erfolgsrate bei Tokenvalidierung (%)"
            },
            {
                    "CORE_TOKEN_GENERATION_OPERATIONS_ROLLUP", "Core-Tokengenerierungsvorgänge"
            },
            {
                    "TOKEN_TYPE", "Token-Typ"
            },
            {
                    "CORE_TOKEN_VALIDATION_OPERATIONS_ROLLUP", "Core-Tokenvalidierungsvorgänge"
            },
            {
                    "PARTNERS_DATA_ROLLUP", "Tokenserviceclients"
            },
            {
                    "REQUESTER_ID", "Anforderer"
            },
            {
                    "oracle_oam_cluster_config_files", "OAM-Konfigurationsdatei"
            },
            {
                    "oracle_oam_cluster_files", "Zusätzliche OAM-Konfigurationsdateien"
            },
            {
                    "OIM_ASSOC_CONFIG_SERVER", "OAM-Konfiguration - Serververknüpfung"
            },
            {
                    "OAM_SERVER_COL", "OAM-Servername"
            },
            {
                    "OAM_HOST_COL", "OAM-Hostname"
            },
            {
                    "OAM_PORT_COL", "OAM-Port"
            },
            {
                    "OAM_PROXY_PORT_COL", "OAM-Proxyport"
            },
            {
                    "OIM_ASSOC_CONFIG_LDAP", "OAM-Konfiguration - LDAP-Verknüpfung"
            },
            {
                    "LDAP_TYPE_COL", "LDAP-Provider"
            },
            {
                    "LDAP_HOST_COL", "OAM-Hostname"
            },
            {
                    "LDAP_PORT_COL", "OAM-Port"
            },
            {
                    "OIM_ASSOC_CONFIG_OIM", "OAM-Konfiguration - Identity-Serviceverknüpfung"
            },
            {
                    "OIM_HOST_COL", "OIM-Hostname"
            },
            {
                    "OIM_PORT_COL", "OIM-Port"
            },
            {
                    "SERVER_NAMES", "Servernamen"
            },
            {
                    "APPLICATION_NAME", "Anwendungsname"
            },
            {
                    "OAM_CONFIG_AGENT", "OAM-Konfiguration - Agent-Konfiguration"
            },
            {
                    "AGENT_NAME_COL", "Agent-Name"
            },
            {
                    "MAX_CONNECTION_COL", "Maximale Verbindungen"
            },
            {
                    "CACHE_PRAGMA_HEADER_COL", "Cache-Pragma-Header"
            },
            {
                    "CACHE_CONTROL_HEADER_COL", "Cache-Control-Header"
            },
            {
                    "OAM_CONFIG_AGENT_SVR", "OAM-Konfiguration - Agent-Serverkonfiguration"
            },
            {
                    "SERVER_TYPE_COL", "Servertyp"
            },
            {
                    "SERVER_HOST_COL", "Server-Hostname"
            },
            {
                    "SERVER_PORT_COL", "Server-Port"
            },
            {
                    "MAX_NUM_CONNECTION_COL", "Höchstanzahl der Verbindungen"
            },
            {
                    "OIC_OAMToken", "Mobil und Social - OAM-Token"
            },
            {
                    "OIC_CreateOAMToken_THROUGHPUT", "OAM-Token erstellen (pro Sekunde)"
            },
            {
                    "OIC_CreateOAMToken_AVG", "OAM-Token erstellen - Latenzzeit (ms)"
            },
            {
                    "OIC_CreateOAMAccessToken_THROUGHPUT", "OAM-Zugriffstoken erstellen (pro Sekunde)"
            },
            {
                    "OIC_CreateOAMAccessToken_AVG", "OAM-Zugriffstoken erstellen - Latenzzeit (ms)"
            },
            {
                    "OIC_CreateOAMUserToken_THROUGHPUT", "OAM-Benutzertoken erstellen (pro Sekunde)"
            },
            {
                    "OIC_CreateOAMUserToken_AVG", "OAM-Benutzertoken erstellen - Latenzzeit (ms)"
            },
            {
                    "OIC_CreateOAMClientToken_THROUGHPUT", "OAM-Clienttoken erstellen (pro Sekunde)"
            },
            {
                    "OIC_CreateOAMClientToken_AVG", "OAM-Clienttoken erstellen - Latenzzeit (ms)"
            },
            {
                    "OIC_GetOAMToken_THROUGHPUT", "OAM-Token abrufen (pro Sekunde)"
            },
            {
                    "OIC_GetOAMToken_AVG", "OAM-Token abrufen - Latenzzeit (ms)"
            },
            {
                    "OIC_TerminateOAMToken_THROUGHPUT", "OAM-Token beenden (pro Sekunde)"
            },
            {
                    "OIC_TerminateOAMToken_AVG", "OAM-Token beenden - Latenzzeit (ms)"
            },
            {
                    "OIC_JWTToken", "Mobil und Social - JWT-Token"
            },
            {
                    "OIC_CreateJWTAccessToken_THROUGHPUT", "JWT-Zugriffstoken erstellen (pro Sekunde)"
            },
            {
                    "OIC_CreateJWTAccessToken_AVG", "JWT-Zugriffstoken erstellen - Latenzzeit (ms)"
            },
            {
                    "OIC_CreateJWTUserToken_THROUGHPUT", "JWT-Benutzertoken erstellen (pro Sekunde)"
            },
            {
                    "OIC_CreateJWTUserToken_AVG", "JWT-Benutzertoken erstellen - Latenzzeit (ms)"
            },
            {
                    "OIC_CreateJWTClientToken_THROUGHPUT", "JWT-Clienttoken erstellen (pro Sekunde)"
            },
            {
                    "OIC_CreateJWTClientToken_AVG", "JWT-Clienttoken erstellen - Latenzzeit (ms)"
            },
            {
                    "OIC_GetJWTToken_THROUGHPUT", "JWT-Token abrufen (pro Sekunde)"
            },
            {
                    "OIC_GetJWTToken_AVG", "JWT-Token abrufen - Latenzzeit (ms)"
            },
            {
                    "OIC_Mobile_OAMToken", "Mobil und Social - Mobile OAM-Token"
            },
            {
                    "OIC_Mobile_JWTToken", "Mobil und Social - Mobile JWT-Token"
            },
            {
                    "OIC_InternetIdentityProviders", "Mobil und Social - Internet-Identitätsprovider"
            },
            {
                    "OIC_Protocol", "Protokoll"
            },
            {
                    "OIC_Provider", "Provider"
            },
            {
                    "OIC_Authn_THROUGHPUT", "Authentifizierungen (pro Sekunde)"
            },
            {
                    "OIC_LOCAL_LOGIN_REG", "Mobil und Social - Lokale Anmeldungen und Registrierungen"
            },
            {
                    "OIC_LoginComp_THROUGHPUT", "Abgeschlossene lokale Anmeldungen (pro Sekunde)"
            },
            {
                    "OIC_FailedLogin_THROUGHPUT", "Nicht erfolgreiche lokale Anmeldungen (pro Sekunde)"
            },
            {
                    "OIC_RegSucc_THROUGHPUT", "Abgeschlossene Benutzerregistrierungen (pro Sekunde)"
            },
            {
                    "OIC_RegSkip_THROUGHPUT", "Unvollständige Benutzerregistrierungen (pro Sekunde)"
            },
            {
                    "OIC_UserProfile_People", "Mobil und Social - Benutzerprofilservice - Personen"
            },
            {
                    "OIC_CreateUsers_THROUGHPUT", "Personen erstellen - Vorgänge (pro Sekunde)"
            },
            {
                    "OIC_CreateUsers_AVG", "Personen erstellen - Vorgang - Latenzzeit (ms)"
            },
            {
                    "ms", "ms"
            },
            {
                    "OIC_ReadUsers_THROUGHPUT", "Personen lesen - Vorgänge (pro Sekunde)"
            },
            {
                    "OIC_ReadUsers_AVG", "Personen lesen - Vorgang - Latenzzeit (ms)"
            },
            {
                    "OIC_DeleteUsers_THROUGHPUT", "Personen löschen - Vorgänge (pro Sekunde)"
            },
            {
                    "OIC_DeleteUsers_AVG", "Personen löschen - Vorgang - Latenzzeit (ms)"
            },
            {
                    "OIC_UpdateUsers_THROUGHPUT", "Personen aktualisieren - Vorgänge (pro Sekunde)"
            },
            {
                    "OIC_UpdateUsers_AVG", "Personen aktualisieren - Vorgang - Latenzzeit (ms)"
            },
            {
                    "OIC_SearchUsers_THROUGHPUT", "Personen suchen - Vorgänge (pro Sekunde)"
            },
            {
                    "OIC_SearchUsers_AVG", "Personen suchen - Vorgang - Latenzzeit (ms)"
            },
            {
                    "OIC_UserProfile_Group", "Mobil und Social - Benutzerprofilservice - Gruppen"
            },
            {
                    "OIC_CreateGroup_THROUGHPUT", "Gruppe erstellen - Vorgänge (pro Sekunde)"
            },
            {
                    "OIC_CreateGroup_AVG", "Gruppe erstellen - Vorgang - Latenzzeit (ms)"
            },
            {
                    "OIC_ReadGroup_THROUGHPUT", "Gruppe lesen - Vorgänge (pro Sekunde)"
            },
            {
                    "OIC_ReadGroup_AVG", "Gruppe lesen - Vorgang - Latenzzeit (ms)"
            },
            {
                    "OIC_DeleteGroup_THROUGHPUT", "Gruppe löschen - Vorgänge (pro Sekunde)"
            },
            {
                    "OIC_DeleteGroup_AVG", "Gruppe löschen - Vorgang - Latenzzeit (ms)"
            },
            {
                    "OIC_UpdateGroup_THROUGHPUT", "Gruppe aktualisieren - Vorgänge (pro Sekunde)"
            },
            {
                    "OIC_UpdateGroup_AVG", "Gruppe aktualisieren - Vorgang - Latenzzeit (ms)"
            },
            {
                    "OIC_SearchGroup_THROUGHPUT", "Gruppe suchen - Vorgänge (pro Sekunde)"
            },
            {
                    "OIC_SearchGroup_AVG", "Gruppe suchen - Vorgang - Latenzzeit (ms)"
            },
            {
                    "OIC_UserProfile_Relationship", "Mobil und Social - Benutzerprofilservice - Beziehung"
            },
            {
                    "OIC_CreateRelationship_THROUGHPUT", "Beziehung erstellen - Vorgänge (pro Sekunde)"
            },
            {
                    "OIC_CreateRelationship_AVG", "Beziehung erstellen - Vorgang - Latenzzeit (ms)"
            },
            {
                    "OIC_ReadRelationship_THROUGHPUT", "Beziehung lesen - Vorgänge (pro Sekunde)"
            },
            {
                    "OIC_ReadRelationship_AVG", "Beziehung lesen - Vorgang - Latenzzeit (ms)"
            },
            {
                    "OIC_DeleteRelationship_THROUGHPUT", "Beziehung löschen - Vorgänge (pro Sekunde)"
            },
            {
                    "OIC_DeleteRelationship_AVG", "Beziehung löschen - Vorgang - Latenzzeit (ms)"
            },
            {
                    "OIC_SearchRelationship_THROUGHPUT", "Beziehung suchen - Vorgänge (pro Sekunde)"
            },
            {
                    "OIC_SearchRelationship_AVG", "Beziehung suchen - Vorgang - Latenzzeit (ms)"
            },
            {
                    "OIF_TotalFedSSO_Rollup", "Identity Federation - Aggregierte föderierte SSO gesamt"
            },
            {
                    "OIF_TOTAL_FedSSORequestProcessing_THROUGHPUT", "IdP - Aggregierte föderierte Single Sign-Ons gesamt (pro Sekunde)"
            },
            {
                    "OIF_TOTAL_FedSSORequestProcessing_AVG", "IdP - Aggregierte föderierte Single Sign-Ons gesamt - Latenzzeit (ms)"
            },
            {
                    "OIF_TOTAL_FedSSOResponseProcessing_THROUGHPUT", "SP - Aggregierte föderierte Single Sign-Ons gesamt (pro Sekunde)"
            },
            {
                    "OIF_FedSSOResponseProcessing_AVG", "SP - Aggregierte föderierte Single Sign-Ons gesamt - Latenzzeit"
            },
            {
                    "OIF_ProtocolFedSSO_Rollup", "Identity Federation - Protokoll - Aggregiertes föderiertes SSO"
            },
            {
                    "OIF_PROTOCOL", "Protokoll"
            },
            {
                    "OIF_PROTOCOL_FedSSORequestProcessing_THROUGHPUT", "IdP - Aggregierte föderierte Single Sign-Ons (pro Sekunde)"
            },
            {
                    "OIF_PROTOCOL_FedSSORequestProcessing_AVG", "IdP - Aggregierte föderierte Single Sign-Ons - Latenzzeit (ms)"
            },
            {
                    "OIF_PROTOCOL_FedSSOResponseProcessing_THROUGHPUT", "SP - Aggregierte föderierte Single Sign-Ons (pro Sekunde)"
            },
            {
                    "OIF_PROTOCOL_FedSSOResponseProcessing_AVG", "SP - Aggregierte föderierte Single Sign-Ons - Latenzzeit (ms)"
            },
            {
                    "OIF_SPFedSSO_Rollup", "Identity Federation - SP-Partner - Aggregiertes föderiertes SSO"
            },
            {
                    "OIF_PARTNER", "Partnername"
            },
            {
                    "OIF_FedSSORequestProcessing_THROUGHPUT", "Aggregierte föderierte Single Sign-Ons (pro Sekunde)"
            },
            {
                    "OIF_FedSSORequestProcessing_AVG", "Aggregierte föderierte Single Sign-Ons - Latenzzeit (ms)"
            },
            {
                    "OIF_IdPFedSSO_Rollup", "Identity Federation -IdP-Partner - Aggregiertes föderiertes SSO"
            },
            {
                    "OIF_FedSSOResponseProcessing_THROUGHPUT", "Aggregierte föderierte Single Sign-Ons (pro Sekunde)"
            },
            {
                    "KEY_TABLES", "Schlüsseltabellen"
            },
            {
                    "OAMSessionExpiry_noOfExpiredSSOSessions_greater_cond", "Anzahl abgelaufene SSO-Sessions ({0}) hat Warnungs- ({1}) oder kritischen Schwellenwert ({2}) überschritten."
            },
            {
                    "KeyTables_extendsUsed_greater_cond", "Für %tableName% verwendete Extents betragen {0}. Warnungs- ({1}) oder kritischer Schwellenwert ({2}) überschritten."
            },
            {
                    "KeyTables_segmentSizeGrowth_greater_cond", "Segmentgrößenwachstum für %tableName% beträgt {0} (PCT). Warnungs- ({1}) oder kritischer Schwellenwert ({2}) überschritten."
            },
            {
                    "KeyTables_segmentSize_greater_cond", "Segmentgröße für %tableName% beträgt {0} (MB). Warnungs- ({1}) oder kritischer Schwellenwert ({2}) überschritten."
            },
            {
                    "TopSQLQueries_cpuTime_greater_cond", "CPU-Zeit für %sqlId% beträgt {0} (SEC). Warnungs- ({1}) oder kritischer Schwellenwert ({2}) überschritten."
            },
            {
                    "TopSQLQueries_dbTime_greater_cond", "DB-Zeit für %sqlId% beträgt {0} (SEC). Warnungs- ({1}) oder kritischer Schwellenwert ({2}) überschritten."
            },
            {
                    "TopSQLQueries_dbTime_pct_greater_cond", "DB-Zeitprozentsatz für %sqlId% beträgt {0} (PCT). Warnungs- ({1}) oder kritischer Schwellenwert ({2}) überschritten."
            },
            {
                    "TopSQLQueries_ioTime_greater_cond", "IO-Zeit für %sqlId% beträgt {0} (SEC). Warnungs- ({1}) oder kritischer Schwellenwert ({2}) überschritten."
            },
            {
                    "TopSQLQueries_otherTime_greater_cond", "Andere Zeit für %sqlId% beträgt {0} (SEC). Warnungs- ({1}) oder kritischer Schwellenwert ({2}) überschritten."
            },
            {
                    "TABLE_NAME_COL", "Tabellenname"
            },
            {
                    "TABLESPACE_NAME_COL", "Tablespace-Name"
            },
            {
                    "SEGMENT_SIZE_COL", "Segmentgröße (MB)"
            },
            {
                    "MB", "MB"
            },
            {
                    "ENTENTS_USED_COL", "Verwendete Extents"
            },
            {
                    "TABLE_ROWS_COL", "Tabellenzeilen"
            },
            {
                    "LAST_UPDATED_COL", "Letztes Analysedatum"
            },
            {
                    "SEGMENT_SIZE_GROWTH_COL", "Wachstum Segmentgröße (%)"
            },
            {
                    "OAM_SESSION", "Ablauf von OAM-Session"
            },
            {
                    "NoOfExpiredSSOSessions", "Anzahl abgelaufene SSO-Sessions"
            },
            {
                    "PCT", "%"
            },
            {
                    "TOP_SQL_QUERIES", "Top SQL-Abfragen"
            },
            {
                    "SQL_ID_COL", "SQL-ID"
            },
            {
                    "ID_COL", "ID"
            },
            {
                    "DB_TIME_PCT_COL", "DB-Zeit (%)"
            },
            {
                    "DB_TIME_COL", "DB-Zeit (Sek.)"
            },
            {
                    "SEC", "s"
            },
            {
                    "CPU_TIME_COL", "CPU-Zeit (s)"
            },
            {
                    "IO_TIME_COL", "I/O-Wartezeit (Sek.)"
            },
            {
                    "OTHER_TIME_COL", "Sonstige Wartezeit (s)"
            },
            {
                    "SQL_TEXT_COL", "SQL-Abfragetext"
            },
            {
                    "TABLESPACESE", "Tablespaces"
            },
            {
                    "OAM_SCHEMA_CREDENTIALS_LABEL", "Zugangsdaten für OAM-Schema"
            },
            {
                    "OAM_SCHEMA_USERNAME_LABEL", "Benutzername für OAM-Schema"
            },
            {
                    "OAM_SCHEMA_PASSWORD_LABEL", "Kennwort für OAM-Schema"
            },
            {
                    "OAM_DB_MON_CREDENTIALS_LABEL", "Datenbanküberwachungszugangsdaten"
            },
            {
                    "OAM_DB_MON_USERNAME_LABEL", "Datenbanküberwachungsbenutzername"
            },
            {
                    "OAM_DB_MON_PASSWORD_LABEL", "Datenbanküberwachungskennwort"
            },
            {
                    "VERSION", "Version"
            },
            {
                    "version_cat_iprop", "Versionskategorie"
            },
            {
                    "IS_RAC", "IS RAC"
            },
            {
                    "oam_racurl_iprop", "JDBC-URL für mehrere OAM-Repository-Hosts"
            },
            {
                    "oim_dbHost_iprop", "OAM-Repository-Hostname"
            },
            {
                    "oim_dbPort_iprop", "OAM-Repository-Port"
            },
            {
                    "oim_dbSid_iprop", "OAM-Repository-SID"
            },
            {
                    "OAM_CLUSTER_JDBC_URL_LABEL", "JDBC-URL"
            },
            {
                    "OAM_CLUSTER_JDBC_DRIVER_LABEL", "JDBC-Treiber"
            },
            {
                    "OracleHome", "Oracle Home"
            },
            {
                    "DomainHome", "Domain-Home"
            },
            {
                    "OAM_CLUSTER_CREDENTIALS_LABEL", "Datenbank-Zugangsdaten"
            },
            {
                    "OAM_CLUSTER_USERNAME_LABEL", "Datenbank-Benutzername"
            },
            {
                    "OAM_CLUSTER_PASSWORD_LABEL", "Datenbankkennwort"
            },
            {
                    "Response_Status_down", "Die Oracle Access Manager-Instanz ist nicht aktiv"
            },
            {
                    "Response_Status_down_clear", "GELÖST - Die Oracle Access Manager-Instanz ist aktiv"
            },
            {
                    "oam_authz_latency_cond", "Autorisierungslatenzzeit während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten."
            },
            {
                    "oam_authz_latency_cond_clear", "GELÖST - Autorisierungslatenzzeit während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_authz_requests_throughput_cond", "Durchsatz von Autorisierungsanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_authz_requests_throughput_cond_clear", "GELÖST - Durchsatz von Autorisierungsanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_authz_success_failure_ratio_cond", "Autorisierungserfolgs-/-fehlerrate während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_authz_success_failure_ratio_cond_clear", "GELÖST - Autorisierungserfolgs-/-fehlerrate während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_authn_latency_cond", "Authentifizierungslatenzzeit während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_authn_latency_cond_clear", "GELÖST - Authentifizierungslatenzzeit während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_authn_requests_throughput_cond", "Durchsatz von Authentifizierungsanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_authn_requests_throughput_cond_clear", "GELÖST - Durchsatz von Authentifizierungsanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_authn_success_failure_ratio_cond", "Authentifizierungserfolgs-/-fehlerrate während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_authn_success_failure_ratio_cond_clear", "GELÖST - Authentifizierungserfolgs-/-fehlerrate während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_log_operation_latency_cond", "Latenzzeit der Logvorgänge während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_log_operation_latency_cond_clear", "GELÖST - Latenzzeit der Logvorgänge während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_log_operation_throughput_cond", "Durchsatz der Logvorgänge während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_log_operation_throughput_cond_clear", "GELÖST - Durchsatz der Logvorgänge während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_audit_operation_latency_cond", "Latenzzeit der Auditvorgänge während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_audit_operation_latency_cond_clear", "GELÖST - Latenzzeit der Auditvorgänge während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_audit_operation_throughput_cond", "Durchsatz der Auditvorgänge während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_audit_operation_throughput_cond_clear", "GELÖST - Durchsatz der Auditvorgänge während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_ldap_operation_latency_cond", "LDAP-Vorgangslatenzzeit während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_ldap_operation_latency_cond_clear", "GELÖST - LDAP-Vorgangslatenzzeit während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_ldap_operations_throughput_cond", "LDAP-Vorgangsdurchsatz während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "oam_ldap_operations_throughput_cond_clear", "GELÖST - LDAP-Vorgangsdurchsatz während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "ldap_operations_success_failure_ratio_cond", "Erfolgs-/Fehlerrate von LDAP-Vorgängen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "ldap_operations_success_failure_ratio_cond_clear", "GELÖST - Erfolgs-/Fehlerrate von LDAP-Vorgängen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "nap_number_of_open_connections_cond", "NAP - Anzahl geöffneter Verbindungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "nap_number_of_open_connections_cond_clear", "GELÖST - NAP - Anzahl geöffneter Verbindungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "nap_handshake_latency_cond", "NAP - Handshake-Latenzzeit während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "nap_handshake_latency_cond_clear", "GELÖST - NAP - Handshake-Latenzzeit während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "nap_handshake_success_failure_rate_cond", "Erfolgs-/Fehlerrate von NAP-Handshake während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "nap_handshake_success_failure_rate_cond_clear", "GELÖST - Erfolgs-/Fehlerrate von NAP-Handshake während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_token_issue_requests_cond", "Tokenausgabeanforderungen während des letzten Sammlungsintervalls betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_token_issue_requests_cond_clear", "GELÖST - Tokenausgabeanforderungen während des letzten Sammlungsintervalls betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_token_issue_latency_cond", "Latenz (ms) der Tokenausgabeanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_token_issue_latency_cond_clear", "GELÖST - Latenzzeit (ms) der Tokenausgabeanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_token_issue_request_throughput_cond", "Ausgabeanforderungsdurchsatz von Token während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_token_issue_request_throughput_cond_clear", "GELÖST - Durchsatz von Tokenausgabeanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_token_issuance_success_rate_cond", "Erfolgsrate (%) der Tokenausgabeanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_token_issuance_success_rate_cond_clear", "GELÖST - Erfolgsrate (%) der Tokenausgabeanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_token_validation_requests_cond", "Tokenvalidierungsanforderungen während des letzten Sammlungsintervalls betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_token_validation_requests_cond_clear", "GELÖST - Tokenvalidierungsanforderungen während des letzten Sammlungsintervalls betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_token_validation_latency_cond", "Latenz (ms) der Tokenvalidierungsanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_token_validation_latency_cond_clear", "GELÖST - Latenzzeit (ms) der Tokenvalidierungsanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_token_validation_request_throughput_cond", "Validierungsanforderungsdurchsatz von Token während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_token_validation_request_throughput_cond_clear", "GELÖST - Durchsatz von Tokenvalidierungsanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_token_validation_success_rate_cond", "Erfolgsrate (%) der Tokenvalidierungsanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_token_validation_success_rate_cond_clear", "GELÖST - Erfolgsrate (%) der Tokenvalidierungsanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_core_token_creation_requests_cond", "Tokenerstellung während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten."
            },
            {
                    "sts_core_token_creation_requests_cond_clear", "GELÖST - Tokenerstellung während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten."
            },
            {
                    "sts_core_token_creation_throughput_cond", "Tokenerstellungsdurchsatz während des letzten Sammlungsintervalls beträgt {0}. Warnungs -({1}) oder kritischer ({2}) Schwellenwert überschritten."
            },
            {
                    "sts_core_token_creation_throughput_cond_clear", "GELÖST - Tokenerstellungsdurchsatz während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten."
            },
            {
                    "sts_core_token_creation_latency_cond", "Latenz (ms) der Tokenausgabeerstellung während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_core_token_creation_latency_cond_clear", "GELÖST - Latenzzeit (ms) der Tokenausgabeerstellung während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_core_token_validation_requests_cond", "Tokenvalidierungen während des letzten Sammlungsintervalls betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten."
            },
            {
                    "sts_core_token_validation_requests_cond_clear", "GELÖST - Tokenvalidierungen während des letzten Sammlungsintervalls betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten."
            },
            {
                    "sts_core_token_validation_throughput_cond", "Tokenvalidierungsdurchsatz während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_core_token_validation_throughput_cond_clear", "GELÖST - Tokenvalidierungsdurchsatz während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_core_token_validation_latency_cond", "Latenz (ms) der Tokenausgabevalidierung während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_core_token_validation_latency_cond_clear", "GELÖST - Latenzzeit (ms) der Tokenausgabevalidierung während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_partner_token_requests_cond", "Partnertokenanforderungen während des letzten Sammlungsintervalls betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_partner_token_requests_cond_clear", "GELÖST - Partnertokenanforderungen während des letzten Sammlungsintervalls betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_partner_token_issue_latency_cond", "Latenz (ms) der Partnertokenausgabe während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_partner_token_issue_latency_cond_clear", "GELÖST - Latenzzeit (ms) der Partnertokenausgabe während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_partner_token_issuance_throughput_cond", "Durchsatz von Partnertokenausgabeanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_partner_token_issuance_throughput_cond_clear", "GELÖST - Durchsatz von Partnertokenausgabeanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_partner_token_request_success_rate_cond", "Erfolgsrate (%) der Anforderungsausgabe von Partnertoken während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_partner_token_request_success_rate_cond_clear", "GELÖST - Erfolgsrate (%) der Anforderungsausgabe von Partnertoken während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_partner_token_validation_request_cond", "Validierungsanforderungen für Partnertoken während des letzten Sammlungsintervalls betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_partner_token_validation_request_cond_clear", "GELÖST - Validierungsanforderungen für Partnertoken während des letzten Sammlungsintervalls betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_partner_token_validation_latency_cond", "Latenzzeit (ms) der Anforderungen zur Partnertokenvalidierung während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_partner_token_validation_latency_cond_clear", "GELÖST - Latenzzeit (ms) der Anforderungen zur Partnertokenvalidierung während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_partner_token_validation_throughput_cond", "Durchsatz von Partnertokenvalidierungsanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_partner_token_validation_throughput_cond_clear", "GELÖST - Durchsatz von Partnertokenvalidierungsanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_partner_token_validation_success_rate_cond", "Erfolgsrate (%) der Partnertokenvalidierungsanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "sts_partner_token_validation_success_rate_cond_clear", "GELÖST - Erfolgsrate (%) der Partnertokenvalidierungsanforderungen während des letzten Sammlungsintervalls beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_TOTAL_FedSSORequestProcessing_THROUGHPUT_cond", "IdP - Föderierte Single Sign-Ons gesamt während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_TOTAL_FedSSORequestProcessing_THROUGHPUT_cond_clear", "GELÖST - IdP - Föderierte Single Sign-Ons gesamt während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_TOTAL_FedSSORequestProcessing_AVG_cond", "IdP - Latenzzeit der föderierten Single Sign-Ons gesamt während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_TOTAL_FedSSORequestProcessing_AVG_cond_clear", "GELÖST - IdP - Latenzzeit der föderierten Single Sign-Ons gesamt während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_TOTAL_FedSSOResponseProcessing_THROUGHPUT_cond", "SP - Föderierte Single Sign-Ons gesamt während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_TOTAL_FedSSOResponseProcessing_THROUGHPUT_cond_clear", "GELÖST - SP - Föderierte Single Sign-Ons gesamt während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_TOTAL_FedSSOResponseProcessing_AVG_cond", "SP - Latenzzeit der föderierten Single Sign-Ons gesamt während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_TOTAL_FedSSOResponseProcessing_AVG_cond_clear", "GELÖST - SP - Latenzzeit der föderierten Single Sign-Ons gesamt während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_PROTOCOL_FedSSORequestProcessing_THROUGHPUT_cond", "IdP - Föderierte Single Sign-Ons während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_PROTOCOL_FedSSORequestProcessing_THROUGHPUT_cond_clear", "GELÖST - IdP - Föderierte Single Sign-Ons während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_PROTOCOL_FedSSORequestProcessing_AVG_cond", "IdP - Latenzzeit der föderierten Single Sign-Ons während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_PROTOCOL_FedSSORequestProcessing_AVG_cond_clear", "GELÖST - IdP - Latenzzeit der föderierten Single Sign-Ons während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_PROTOCOL_FedSSOResponseProcessing_THROUGHPUT_cond", "SP - Föderierte Single Sign-Ons während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_PROTOCOL_FedSSOResponseProcessing_THROUGHPUT_cond_clear", "GELÖST - SP - Föderierte Single Sign-Ons während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_PROTOCOL_FedSSOResponseProcessing_AVG_cond", "SP - Latenzzeit der föderierten Single Sign-Ons während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_PROTOCOL_FedSSOResponseProcessing_AVG_cond_clear", "GELÖST - SP - Latenzzeit der föderierten Single Sign-Ons während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_FedSSORequestProcessing_THROUGHPUT_cond", "SP-Partner - Föderierte Single Sign-Ons während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_FedSSORequestProcessing_THROUGHPUT_cond_clear", "GELÖST - SP-Partner - Föderierte Single Sign-Ons während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_FedSSORequestProcessing_AVG_cond", "SP-Partner - Latenzzeit der föderierten Single Sign-Ons während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_FedSSORequestProcessing_AVG_cond_clear", "GELÖST - SP-Partner - Latenzzeit der föderierten Single Sign-Ons während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_FedSSOResponseProcessing_THROUGHPUT_cond", "IdP-Partner - Föderierte Single Sign-Ons während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_FedSSOResponseProcessing_THROUGHPUT_cond_clear", "GELÖST - IdP-Partner - Föderierte Single Sign-Ons während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_FedSSOResponseProcessing_AVG_cond", "IdP-Partner - Latenzzeit der föderierten Single Sign-Ons während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIF_FedSSOResponseProcessing_AVG_cond_clear", "GELÖST - IdP-Partner - Latenzzeit der föderierten Single Sign-Ons während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateOAMToken_THROUGHPUT_cond", "Erstellte OAM-Token während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateOAMToken_THROUGHPUT_cond_clear", "GELÖST - Erstellte OAM-Token während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateOAMToken_AVG_cond", "Latenzzeit bei OAM-Tokenerstellung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateOAMToken_AVG_cond_clear", "GELÖST - Latenzzeit bei OAM-Tokenerstellung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_GetOAMToken_THROUGHPUT_cond", "Abgerufene OAM-Token während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_GetOAMToken_THROUGHPUT_cond_clear", "GELÖST - Abgerufene OAM-Token während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_GetOAMToken_AVG_cond", "Latenzzeit bei OAM-Tokenabruf während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_GetOAMToken_AVG_cond_clear", "GELÖST - Latenzzeit bei OAM-Tokenabruf während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_TerminateOAMToken_THROUGHPUT_cond", "Beendete OAM-Token während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_TerminateOAMToken_THROUGHPUT_cond_clear", "GELÖST - Beendete OAM-Token während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_TerminateOAMToken_AVG_cond", "Latenzzeit bei OAM-Tokenbeendigung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_TerminateOAMToken_AVG_cond_clear", "GELÖST - Latenzzeit bei OAM-Tokenbeendigung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateJWTAccessToken_THROUGHPUT_cond", "Erstellte JWT-Zugriffstoken während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateJWTAccessToken_THROUGHPUT_cond_clear", "GELÖST - Erstellte JWT-Zugriffstoken während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateJWTAccessToken_AVG_cond", "Latenzzeit bei JWT-Zugriffstokenerstellung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateJWTAccessToken_AVG_cond_clear", "GELÖST - Latenzzeit bei JWT-Zugriffstokenerstellung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateJWTUserToken_THROUGHPUT_cond", "Erstellte JWT-Benutzertoken während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateJWTUserToken_THROUGHPUT_cond_clear", "GELÖST - Erstellte JWT-Benutzertoken während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateJWTUserToken_AVG_cond", "Latenzzeit bei JWT-Benutzertokenerstellung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateJWTUserToken_AVG_cond_clear", "GELÖST - Latenzzeit bei JWT-Benutzertokenerstellung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateJWTClientToken_THROUGHPUT_cond", "Erstellte JWT-Clienttoken während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateJWTClientToken_THROUGHPUT_cond_clear", "GELÖST - Erstellte JWT-Clienttoken während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateJWTClientToken_AVG_cond", "Latenzzeit bei JWT-Clienttokenerstellung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateJWTClientToken_AVG_cond_clear", "GELÖST - Latenzzeit bei JWT-Clienttokenerstellung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_GetJWTToken_THROUGHPUT_cond", "Erstellte abgerufene JWT-Token während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_GetJWTToken_THROUGHPUT_cond_clear", "GELÖST - Erstellte abgerufene JWT-Token während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_GetJWTToken_AVG_cond", "Latenzzeit bei JWT-Tokenabruferstellung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_GetJWTToken_AVG_cond_clear", "GELÖST - Latenzzeit bei JWT-Tokenabruferstellung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateOAMAccessToken_THROUGHPUT_cond", "Erstellte OAM-Zugriffstoken während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateOAMAccessToken_THROUGHPUT_cond_clear", "GELÖST - Erstellte OAM-Zugriffstoken während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateOAMAccessToken_AVG_cond", "Latenzzeit bei OAM-Zugriffstokenerstellung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateOAMAccessToken_AVG_cond_clear", "GELÖST - Latenzzeit bei OAM-Zugriffstokenerstellung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateOAMUserToken_THROUGHPUT_cond", "Erstellte OAM-Benutzertoken während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateOAMUserToken_THROUGHPUT_cond_clear", "GELÖST - Erstellte OAM-Benutzertoken während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateOAMUserToken_AVG_cond", "Latenzzeit bei OAM-Benutzertokenerstellung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateOAMUserToken_AVG_cond_clear", "GELÖST - Latenzzeit bei OAM-Benutzertokenerstellung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateOAMClientToken_THROUGHPUT_cond", "Erstellte OAM-Clienttoken während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateOAMClientToken_THROUGHPUT_cond_clear", "GELÖST - Erstellte OAM-Clienttoken während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateOAMClientToken_AVG_cond", "Latenzzeit bei OAM-Clienttokenerstellung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateOAMClientToken_AVG_cond_clear", "GELÖST - Latenzzeit bei OAM-Clienttokenerstellung während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_Authn_THROUGHPUT_cond", "Authentifizierungen während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_Authn_THROUGHPUT_cond_clear", "GELÖST - Authentifizierungen während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_LoginComp_THROUGHPUT_cond", "Abgeschlossene lokale Anmeldungen während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_LoginComp_THROUGHPUT_cond_clear", "GELÖST - Abgeschlossene lokale Anmeldungen während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_FailedLogin_THROUGHPUT_cond", "Nicht erfolgreiche lokale Anmeldungen während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_FailedLogin_THROUGHPUT_cond_clear", "GELÖST - Nicht erfolgreiche lokale Anmeldungen während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_RegSucc_THROUGHPUT_cond", "Abgeschlossene Benutzerregistrierungen während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_RegSucc_THROUGHPUT_cond_clear", "GELÖST - Abgeschlossene Benutzerregistrierungen während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_RegSkip_THROUGHPUT_cond", "Unvollständige Benutzerregistrierungen während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_RegSkip_THROUGHPUT_cond_clear", "GELÖST - Unvollständige Benutzerregistrierungen während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateUsers_THROUGHPUT_cond", "Vorgänge \"Personen erstellen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateUsers_THROUGHPUT_cond_clear", "GELÖST - Vorgänge \"Personen erstellen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateUsers_AVG_cond", "Latenzzeit bei Vorgängen \"Personen erstellen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateUsers_AVG_cond_clear", "GELÖST - Latenzzeit bei Vorgängen \"Personen erstellen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_ReadUsers_THROUGHPUT_cond", "Vorgänge \"Personen lesen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_ReadUsers_THROUGHPUT_cond_clear", "GELÖST - Vorgänge \"Personen lesen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_ReadUsers_AVG_cond", "Latenzzeit bei Vorgängen \"Personen lesen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_ReadUsers_AVG_cond_clear", "GELÖST - Latenzzeit bei Vorgängen \"Personen lesen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_DeleteUsers_THROUGHPUT_cond", "Vorgänge \"Personen löschen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_DeleteUsers_THROUGHPUT_cond_clear", "GELÖST - Vorgänge \"Personen löschen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_DeleteUsers_AVG_cond", "Latenzzeit bei Vorgängen \"Personen löschen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_DeleteUsers_AVG_cond_clear", "GELÖST - Latenzzeit bei Vorgängen \"Personen löschen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_UpdateUsers_THROUGHPUT_cond", "Vorgänge \"Personen aktualisieren\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_UpdateUsers_THROUGHPUT_cond_clear", "GELÖST - Vorgänge \"Personen aktualisieren\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_UpdateUsers_AVG_cond", "Latenzzeit bei Vorgängen \"Personen aktualisieren\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_UpdateUsers_AVG_cond_clear", "GELÖST - Latenzzeit bei Vorgängen \"Personen aktualisieren\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_SearchUsers_THROUGHPUT_cond", "Vorgänge \"Personen suchen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_SearchUsers_THROUGHPUT_cond_clear", "GELÖST - Vorgänge \"Personen suchen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_SearchUsers_AVG_cond", "Latenzzeit bei Vorgängen \"Personen suchen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_SearchUsers_AVG_cond_clear", "GELÖST - Latenzzeit bei Vorgängen \"Personen suchen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateGroup_THROUGHPUT_cond", "Vorgänge \"Gruppe erstellen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateGroup_THROUGHPUT_cond_clear", "GELÖST - Vorgänge \"Gruppe erstellen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateGroup_AVG_cond", "Latenzzeit bei Vorgängen \"Gruppe erstellen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateGroup_AVG_cond_clear", "GELÖST - Latenzzeit bei Vorgängen \"Gruppe erstellen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_ReadGroup_THROUGHPUT_cond", "Vorgänge \"Gruppe lesen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_ReadGroup_THROUGHPUT_cond_clear", "GELÖST - Vorgänge \"Gruppe lesen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_ReadGroup_AVG_cond", "Latenzzeit bei Vorgängen \"Gruppe lesen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_ReadGroup_AVG_cond_clear", "GELÖST - Latenzzeit bei Vorgängen \"Gruppe lesen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_DeleteGroup_THROUGHPUT_cond", "Vorgänge \"Gruppe löschen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_DeleteGroup_THROUGHPUT_cond_clear", "GELÖST - Vorgänge \"Gruppe löschen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_DeleteGroup_AVG_cond", "Latenzzeit bei Vorgängen \"Gruppe löschen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_DeleteGroup_AVG_cond_clear", "GELÖST - Latenzzeit bei Vorgängen \"Gruppe löschen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_UpdateGroup_THROUGHPUT_cond", "Vorgänge \"Gruppe aktualisieren\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_UpdateGroup_THROUGHPUT_cond_clear", "GELÖST - Vorgänge \"Gruppe aktualisieren\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_UpdateGroup_AVG_cond", "Latenzzeit bei Vorgängen \"Gruppe aktualisieren\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_UpdateGroup_AVG_cond_clear", "GELÖST - Latenzzeit bei Vorgängen \"Gruppe aktualisieren\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_SearchGroup_THROUGHPUT_cond", "Vorgänge \"Gruppe suchen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_SearchGroup_THROUGHPUT_cond_clear", "GELÖST - Vorgänge \"Gruppe suchen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_SearchGroup_AVG_cond", "Latenzzeit bei Vorgängen \"Gruppe suchen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_SearchGroup_AVG_cond_clear", "GELÖST - Latenzzeit bei Vorgängen \"Gruppe suchen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateRelationship_THROUGHPUT_cond", "Vorgänge \"Beziehung erstellen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateRelationship_THROUGHPUT_cond_clear", "GELÖST - Vorgänge \"Beziehung erstellen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateRelationship_AVG_cond", "Latenzzeit bei Vorgängen \"Beziehung erstellen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_CreateRelationship_AVG_cond_clear", "GELÖST - Latenzzeit bei Vorgängen \"Beziehung erstellen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_ReadRelationship_THROUGHPUT_cond", "Vorgänge \"Beziehung lesen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_ReadRelationship_THROUGHPUT_cond_clear", "GELÖST - Vorgänge \"Beziehung lesen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_ReadRelationship_AVG_cond", "Latenzzeit bei Vorgängen \"Beziehung lesen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_ReadRelationship_AVG_cond_clear", "GELÖST - Latenzzeit bei Vorgängen \"Beziehung lesen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_DeleteRelationship_THROUGHPUT_cond", "Vorgänge \"Beziehung löschen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_DeleteRelationship_THROUGHPUT_cond_clear", "GELÖST - Vorgänge \"Beziehung löschen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_DeleteRelationship_AVG_cond", "Latenzzeit bei Vorgängen \"Beziehung löschen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_DeleteRelationship_AVG_cond_clear", "GELÖST - Latenzzeit bei Vorgängen \"Beziehung löschen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_SearchRelationship_THROUGHPUT_cond", "Vorgänge \"Beziehung suchen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_SearchRelationship_THROUGHPUT_cond_clear", "GELÖST - Vorgänge \"Beziehung suchen\" während des letzten Sammlungsintervalls betragen {0} (pro Sekunde). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_SearchRelationship_AVG_cond", "Latenzzeit bei Vorgängen \"Beziehung suchen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "OIC_SearchRelationship_AVG_cond_clear", "GELÖST - Latenzzeit bei Vorgängen \"Beziehung suchen\" während des letzten Sammlungsintervalls beträgt {0} (ms). Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten"
            },
            {
                    "SESSION_COUNTS", "Sessionanzahl"
            },
            {
                    "EXPIRED_SESSION_COUNT", "Anzahl abgelaufene Sessions"
            },
            {
                    "VALID_SESSION_COUNT", "Anzahl aktive Sessions"
            },
            {
                    "SESSION_CACHE_RUNTIME", "Sessioncache-Ausführungszeit"
            },
            {
                    "AVERAGE_HIT_MILLIS", "Durchschnittliche Cachetrefferlatenz (ms)"
            },
            {
                    "AVERAGE_MISS_MILLIS", "Durchschnittliche Cachefehlschlaglatenz (ms)"
            },
            {
                    "CACHE_HITS", "Cachetreffer"
            },
            {
                    "CACHE_HITS_MILLIS", "Gesamt-Cachetrefferlatenz (ms)"
            },
            {
                    "CACHE_MISSES", "Cachefehlschläge"
            },
            {
                    "CACHE_MISSES_MILLIS", "Gesamt-Cachefehlschlaglatenz (ms)"
            },
            {
                    "QUEUE_SIZE", "Größe der Arbeitsqueue im Cache"
            },
            {
                    "CACHE_SIZE", "Cachegröße"
            },
            {
                    "TOTAL_GETS", "Gesamtanzahl Get-Befehle im Cache"
            },
            {
                    "TOTAL_GETS_MILLIS", "Get-Befehlslatenz gesamt im Cache (ms)"
            },
            {
                    "TOTAL_PUTS", "Gesamtanzahl Put-Befehle im Cache"
            },
            {
                    "TOTAL_PUTS_MILLIS", "Put-Befehlslatenz gesamt im Cache (ms)"
            },
            {
                    "ValidSessionCount_cond", "Anzahl aktiver Sessions während des letzten Collection-Intervalls beträgt {0}. Warnungs- ({1}) oder kritischer Schwellenwert ({2}) überschritten"
            },
            {
                    "ExpiredSessionCount_cond", "Anzahl abgelaufener Sessions beträgt {0}. Warnungs- ({1}) oder kritischer Schwellenwert ({2}) überschritten"
            },
            {
                    "AverageHitMillis_cond", "Durchschnittliche Cachetrefferlatenz {0} (ms) während des letzten Collection-Intervalls hat Warnungs- ({1}) oder kritischen  Schwellenwert ({2}) überschritten"
            },
            {
                    "AverageMissMillis_cond", "Durchschnittliche Cachefehlschlaglatenz {0} (ms) während des letzten Collection-Intervalls hat Warnungs- ({1}) oder kritischen  Schwellenwert ({2}) überschritten"
            },
            {
                    "CacheHits_cond", "Cachetreffer während des letzten Collection-Intervalls betragen {0}. Warnungs- ({1}) oder kritischer Schwellenwert ({2}) überschritten"
            },
            {
                    "CacheHitsMillis_cond", "Gesamt-Cachetrefferlatenz {0} (ms) während des letzten Collection-Intervalls hat Warnungs- ({1}) oder kritischen  Schwellenwert ({2}) überschritten"
            },
            {
                    "CacheMisses_cond", "Cachefehlschläge während des letzten Collection-Intervalls betragen {0}. Warnungs- ({1}) oder kritischer Schwellenwert ({2}) überschritten"
            },
            {
                    "CacheMissesMillis_cond", "Gesamt-Cachefehlschlaglatenz {0} (ms) während des letzten Collection-Intervalls hat Warnungs- ({1}) oder kritischen  Schwellenwert ({2}) überschritten"
            },
            {
                    "QueueSize_cond", "Größe der Arbeitsqueue im Cache {0} während des letzten Collection-Intervalls hat Warnungs- ({1}) oder kritischen Schwellenwert ({2}) überschritten"
            },
            {
                    "Size_cond", "Cachegröße {0} während des letzten Collection-Intervalls hat Warnungs- ({1}) oder kritischen Schwellenwert ({2}) überschritten"
            },
            {
                    "TotalGets_cond", "Gesamtanzahl der Get-Befehle im Cache {0} während des letzten Collection-Intervalls hat Warnungs- ({1}) oder kritischen Schwellenwert ({2}) überschritten"
            },
            {
                    "TotalGetsMillis_cond", "Gesamtlatenz der Get-Befehle im Cache {0} (ms) während des letzten Collection-Intervalls hat Warnungs- ({1}) oder kritischen Schwellenwert ({2}) überschritten"
            },
            {
                    "TotalPuts_cond", "Gesamtanzahl der Put-Befehle im Cache {0} während des letzten Collection-Intervalls hat Warnungs- ({1}) oder kritischen Schwellenwert ({2}) überschritten"
            },
            {
                    "TotalPutsMillis_cond", "Gesamtlatenz der Put-Befehle im Cache {0} (ms) während des letzten Collection-Intervalls hat Warnungs- ({1}) oder kritischen Schwellenwert ({2}) überschritten"
            },
            {
                    "CacheHitsPerSec", "Cachetreffer pro Sekunde"
            },
            {
                    "CacheMissesPerSec", "Cachefehlschläge pro Sekunde"
            },
            {
                    "TotalGetsPerSec", "Gesamtanzahl Get-Befehle im Cache pro Sekunde"
            },
            {
                    "TotalPutsPerSec", "Gesamtanzahl Put-Befehle im Cache pro Sekunde"
            },
            {
                    "CacheHitsPerSec_cond", "Cachetreffer (pro Sekunde) während des letzten Collection-Intervalls betragen {0}. Warnungs- ({1}) oder kritischer Schwellenwert ({2}) überschritten"
            },
            {
                    "CacheMissesPerSec_cond", "Cachefehlschläge (pro Sekunde) während des letzten Collection-Intervalls betragen {0}. Warnungs- ({1}) oder kritischer Schwellenwert ({2}) überschritten"
            },
            {
                    "TotalGetsPerSec_cond", "Gesamtanzahl der Get-Befehle im Cache {0} (pro Sekunde) während des letzten Collection-Intervalls hat Warnungs- ({1}) oder kritischen Schwellenwert ({2}) überschritten"
            },
            {
                    "TotalPutsPerSec_cond", "Gesamtanzahl der Put-Befehle im Cache {0} (pro Sekunde) während des letzten Collection-Intervalls hat Warnungs- ({1}) oder kritischen Schwellenwert ({2}) überschritten"
            },
            {
                    "OAM_CRED_LABEL", "OAM-Zugangsdaten"
            },
            {
                    "OAM_USERNAME_LABEL", "OAM-Benutzername"
            },
            {
                    "OAM_PASSWORD_LABEL", "OAM-Kennwort"
            },
            {
                    "OUD_CRED_LABEL", "OUD-Zugangsdaten"
            },
            {
                    "OUD_USERNAME_LABEL", "OUD-Benutzername"
            },
            {
                    "OUD_PASSWORD_LABEL", "OUD-Kennwort"
            },
            {
                    "OAM_ADMIN_CRED_LABEL", "OAM-Admin-Zugangsdaten"
            },
            {
                    "OAM_ADMIN_USERNAME_LABEL", "OAM-Admin-Benutzername"
            },
            {
                    "OAM_ADMIN_PASSWORD_LABEL", "OAM-Admin-Kennwort"
            },
            {
                    "OAM_SCHEMA_NAME", "OAM-Schemaname"
            },
            {
                    "CACHE_MISSES_PERSEC", "Cachefehlschläge pro Sekunde"
            },
            {
                    "TOTAL_PUTS_PERSEC", "Gesamtanzahl Put-Befehle im Cache pro Sekunde"
            },
            {
                    "TOTAL_GETS_PERSEC", "Gesamtanzahl Get-Befehle im Cache pro Sekunde"
            },
            {
                    "CACHE_HITS_PERSEC", "Cachetreffer pro Sekunde"
            },
            {
                    "OUD_ADMIN_CRED_LABEL", "OUD-Admin-Zugangsdaten"
            },
            {
                    "OUD_ADMIN_USERNAME_LABEL", "OUD-Admin-Benutzername"
            },
            {
                    "OUD_ADMIN_PASSWORD_LABEL", "OUD-Admin-Kennwort"
            }
    };

    /**
     * ListResourceBundle declares getContents as its abstract source of data, and the annotation
     * makes the compiler check that this method really overrides it. ResourceBundle calls it when
     * it first needs its key map, not on every getString. The map is built once per bundle
     * instance, so later edits to the rows do not reach a bundle that has already loaded.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, so every call and every bundle instance gets the
        // same object.
        return contents;
    }
}
