/*
 * Supplies Italian display text for a monitored access-manager cluster target: labels for metrics,
 * table columns, units and credential fields, plus alert texts for thresholds being crossed and
 * cleared. Every entry is a key-to-text pair held in one static two-column array. The Java
 * resource-bundle machinery asks getContents for that array on first lookup and builds its key map
 * from it. After that, lookups by key return these strings. Many values carry {0}, {1} and {2}
 * slots in java.text.MessageFormat syntax, so the caller fills in the measured value and the
 * warning and critical thresholds when it formats the text.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Under the ResourceBundle naming rule, the "_it" suffix on the base name lets
 * ResourceBundle.getBundle pick this class for an Italian locale. If a key is not found here, the
 * lookup goes on to the parent bundle in the locale chain, normally the base bundle without a
 * suffix. If no bundle in the chain has the key, getObject and getString throw
 * MissingResourceException. A key added to the base bundle but not here therefore shows its
 * base-bundle text to Italian users rather than failing.
 */
public class oracle_oam_clusterMsg_it extends ListResourceBundle
{
  static final Object[][] contents =
  {


    { "EMAGENT_DEFAULT_MESSAGE","Il valore di {0} \u00E8 {1}" }, 
  
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Il valore di {0} per {1} \u00E8 {2}" }, 
    
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert per {0} cancellato" }, 
    
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert per {0} per {1} cancellato" },

    { "oracle_oam_ClusterNLSID", "Cluster Oracle Access Manager" },

    { "oracle_oam_ClusterShortName", "Cluster Oracle Access Manager" },

    { "oracle_oam_ClusterDescription", "Cluster Oracle Access Manager" },

    { "oracle_oam_cluster_response", "Risposta" },

    { "oracle_oam_cluster_status", "Stato" },

	{ "AUTHORIZATIONS_ROLLUP", "Aggregati autorizzazioni" },

	{ "AUTHORIZATION_LATENCY", "Latenza media autorizzazione (ms)" },

	{ "IDM_LCM_PATH", "Percorso IDM Lifecycle Management" },

	{ "millisec", "ms" },

	{ "AUTHORIZATION_SUCCESS_FAILURE_RATE", "Tasso di successo autorizzazione (%)" },

	{ "percent", "%" },

	{ "AUTHORIZATION_REQUESTS", "Richieste di autorizzazione al secondo" },

	{ "NAME", "Nome server" },

	{ "AUTHORIZATIONS_ROLLUP_RATE", "Throughput autorizzazioni (aggregate)" },

	{ "AUTHENTICATIONS_ROLLUP", "Aggregati autenticazione" },

	{ "AUTHENTICATION_LATENCY", "Latenza media autenticazione (ms)" },

	{ "AUTHENTICATION_SUCCESS_FAILURE_RATE", "Tasso di successo autenticazione (%)" },

	{ "AUTHENTICATION_REQUESTS", "Richieste di autenticazione al secondo" },

	{ "AUTHENTICATIONS_ROLLUP_RATE", "Throughput autenticazioni (aggregate)" },

	{ "LOG_OPERATIONS_ROLLUP", "Aggregati operazione di log" },

	{ "LOG_OPERATIONS_SERVER_NAME", "Nome server" },

	{ "LOG_OPERATIONS_LATENCY", "Latenza media (ms)" },

	{ "LOG_OPERATIONS_THROUGHPUT", "Operazioni di log al secondo" },

	{ "LOG_OPERATIONS_ROLLUP_RATE", "Throughput operazioni di log (aggregate)" },

	{ "AUDIT_OPERATIONS_ROLLUP", "Aggregati operazione di audit" },

	{ "AUDIT_OPERATIONS_SERVER_NAME", "Nome server" },

	{ "AUDIT_OPERATIONS_LATENCY", "Latenza media audit (ms)" },

	{ "AUDIT_OPERATIONS_THROUGHPUT", "Operazioni di audit al secondo" },

	{ "AUDIT_OPERATIONS_ROLLUP_RATE", "Throughput operazioni di audit (aggregate)" },

	{ "LDAP_OPERATIONS_ROLLUP", "Aggregati operazioni LDAP" },

	{ "OPERATION_NAME", "Nome operazione" },

	{ "LDAP_OPERATIONS_LATENCY", "Latenza media (ms)" },

	{ "OPERATIONS_SUCCESS_FAILURE_RATE", "Tasso di successo operazioni LDAP (%)" },

	{ "serverNameLabel", "Nomi server" },

	{ "appName", "Nome applicazione" },

	{ "LDAP_OPERATIONS_THROUGHPUT", "Operazioni LDAP al secondo" },

	{ "LDAP_OPERATIONS_ROLLUP_RATE", "Throughput operazioni LDAP (aggregate)" },

	{ "ACCESS_CLIENTS_10G_OSSO_ROLLUP", "Aggregati OSSO 10g" },

	{ "ACCESS_CLIENT_NAME", "Nome Access Client" },

	{ "OSSO_OPERATIONS_LATENCY", "Latenza media autenticazione client OSSO (ms)" },

	{ "OSSO_AUTHENTICATION_SUCCESS_FAILURE_RATE", "Tasso di successo autenticazione (%)" },

	{ "OSSO_OPERATIONS_THROUGHPUT", "Richieste di autenticazione client OSSO al secondo" },

	{ "ACCESS_CLIENTS_10G_OSSO_ROLLUP_RATE", "Throughput OSSO 10g (aggregato)" },

	{ "ACCESS_CLIENTS_10G_OAM_ROLLUP", "Aggregati OAM 10g" },

	{ "OAM_OPERATIONS_LATENCY", "Latenza media autenticazione client OAM (ms)" },

	{ "OAM_AUTHENTICATION_SUCCESS_FAILURE_RATE", "Tasso di successo autenticazioni client OAM (%)" },

	{ "OAM_AUTHORIZATIONS_LATENCY", "Latenza media autorizzazione client OAM (ms)" },

	{ "OAM_AUTHORIZATION_SUCCESS_FAILURE_RATE", "Tasso di successo autorizzazioni client OAM (%)" },

	{ "NAP_NUMBER_OF_OPEN_CONNECTIONS", "Connessioni aperte NAP client OAM" },

	{ "NAP_HANDSHAKE_LATENCY", "Latenza handshake NAP per client OAM (ms)" },

	{ "NAP_HANDSHAKE_SUCCESS_FAILURE_RATE", "Tasso di successo handshake NAP per client OAM (%)" },

	{ "OAM_OPERATIONS_THROUGHPUT", "Richieste di autenticazione client OAM al secondo" },

	{ "ACCESS_CLIENTS_10G_OAM_ROLLUP_RATE", "Throughput OAM 10g (aggregato)" },

	{ "OAM_AUTHENTICATIONS_THROUGHPUT", "Autenticazioni client OAM al secondo" },

	{ "OAM_AUTHORIZATIONS_THROUGHPUT", "Autorizzazioni client OAM al secondo" },

	{ "ACCESS_CLIENTS_APPLICATIONS_ROLLUP", "Domini applicazione OAM (aggregati)" },

	{ "APPLICATION_AUTHENTICATION_LATENCY", "Latenza autenticazione applicazione (ms)" },

	{ "APPLICATION_AUTHORIZATION_LATENCY", "Latenza autorizzazione applicazione (ms)" },

	{ "APPLICATION_AUTHENTICATION_SUCCESS_FAILURE_RATE", "Tasso di successo autenticazione applicazioni (%)" },

	{ "APPLICATION_AUTHORIZATION_SUCCESS_FAILURE_RATE", "Tasso di successo autorizzazione applicazioni (%)" },

	{ "APPLICATION_AUTHENTICATION_REQUESTS", "Richieste di autenticazione applicazione al secondo" },

	{ "APPLICATION_AUTHORIZATION_REQUESTS", "Richieste di autorizzazione applicazione al secondo" },

	{ "ACCESS_CLIENTS_APPLICATIONS_ROLLUP_RATE", "Throughput applicazioni OAM (aggregate)" },

	{ "APPLICATION_OPERATIONS_THROUGHPUT", "Richieste di autenticazione applicazione al secondo" },

	{ "APPLICATION_AUTHORIZATIONS_THROUGHPUT", "Richieste di autorizzazione applicazione al secondo" },

	{ "TOKEN_ISSUANCES_ROLLUP", "Emissioni token" },

	{ "TOTAL_TOKENS_ISSUED", "Token emessi" },

	{ "TOKEN_ISSUANCE_LATENCY", "Latenza emissione token (ms)" },

	{ "TOKEN_ISSUANCE_THROUGHPUT", "Token emessi al secondo" },

	{ "TOKEN_ISSUANCE_SUCCESS_RATE", "Tasso di successo emissioni token (%)" },

	{ "TOTAL_TOKENS_VALIDATED", "Token convalidati" },

	{ "TOKEN_VALIDATION_LATENCY", "Latenza convalida token (ms)" },

	{ "TOKEN_VALIDATION_THROUGHPUT", "Convalide token al secondo" },

	{ "TOKEN_VALIDATION_SUCCESS_RATE", "Tasso di successo convalida token (%)" },

	{ "CORE_TOKEN_GENERATION_OPERATIONS_ROLLUP", "Operazioni di generazione token di base" },

	{ "TOKEN_TYPE", "Tipo di token" },

	{ "CORE_TOKEN_VALIDATION_OPERATIONS_ROLLUP", "Operazioni di convalida token di base" },

	{ "PARTNERS_DATA_ROLLUP", "Client servizi token" },

	{ "REQUESTER_ID", "Richiedente" },

    { "oracle_oam_cluster_config_files", "File di configurazione OAM" },

    { "oracle_oam_cluster_files", "File di configurazione OAM aggiuntivo" },

    { "OIM_ASSOC_CONFIG_SERVER", "Configurazione OAM - Associazione server" },

    { "OAM_SERVER_COL", "Nome server OAM" },

    { "OAM_HOST_COL", "Nome host OAM" },

    { "OAM_PORT_COL", "Porta OAM" },

    { "OAM_PROXY_PORT_COL", "Porta proxy OAM" },

    { "OIM_ASSOC_CONFIG_LDAP",  "Configurazione OAM - Associazione LDAP" },

    { "LDAP_TYPE_COL", "Provider LDAP" },

    { "LDAP_HOST_COL", "Nome host OAM" },

    { "LDAP_PORT_COL", "Porta OAM" },

    { "OIM_ASSOC_CONFIG_OIM", "Configurazione OAM - Associazione servizio identit\u00E0" },

    { "OIM_HOST_COL", "Nome host OIM" },

    { "OIM_PORT_COL", "Porta OIM" },

    { "SERVER_NAMES", "Nomi server" },

    { "APPLICATION_NAME", "Nome applicazione" },

    { "OAM_CONFIG_AGENT", "Configurazione OAM - Configurazione agente" },

    { "AGENT_NAME_COL", "Nome agente" },

    { "MAX_CONNECTION_COL", "Numero massimo di connessioni" },

    { "CACHE_PRAGMA_HEADER_COL", "Intestazione Pragma cache" },

    { "CACHE_CONTROL_HEADER_COL", "Intestazione di controllo cache" },

    { "OAM_CONFIG_AGENT_SVR", "Configurazione OAM - Configurazione server agente" },

    { "SERVER_TYPE_COL", "Tipo di server" },

    { "SERVER_HOST_COL", "Nome host server" },

    { "SERVER_PORT_COL", "Porta server" },

    { "MAX_NUM_CONNECTION_COL", "Numero massimo di connessioni" },

	{ "OIC_OAMToken", "Mobile and Social - Token OAM" },

	{ "OIC_CreateOAMToken_THROUGHPUT", "Token di creazione OAM (al secondo)" },

	{ "OIC_CreateOAMToken_AVG", "Latenza del token di creazione OAM (ms)" },

	{ "OIC_CreateOAMAccessToken_THROUGHPUT", "Token di creazione accesso OAM (al secondo)" },

	{ "OIC_CreateOAMAccessToken_AVG", "Latenza del token di creazione accesso OAM (ms)" },

	{ "OIC_CreateOAMUserToken_THROUGHPUT", "Token di creazione utente OAM (al secondo)" },

	{ "OIC_CreateOAMUserToken_AVG", "Latenza del token di creazione utente OAM (ms)" },

	{ "OIC_CreateOAMClientToken_THROUGHPUT", "Token di creazione client OAM (al secondo)" },

	{ "OIC_CreateOAMClientToken_AVG", "Latenza del token di creazione client OAM (ms)" },

	{ "OIC_GetOAMToken_THROUGHPUT", "Token di richiesta OAM (al secondo)" },

	{ "OIC_GetOAMToken_AVG", "Latenza del token di richiesta OAM (ms)" },

	{ "OIC_TerminateOAMToken_THROUGHPUT", "Token di interruzione OAM (al secondo)" },

	{ "OIC_TerminateOAMToken_AVG", "Latenza del token di interruzione OAM (ms)" },

	{ "OIC_JWTToken", "Mobile and Social - Token JWT" },

	{ "OIC_CreateJWTAccessToken_THROUGHPUT", "Token di creazione accesso JWT (al secondo)" },

	{ "OIC_CreateJWTAccessToken_AVG", "Latenza del token di creazione accesso JWT (ms)" },

	{ "OIC_CreateJWTUserToken_THROUGHPUT", "Token di creazione utente JWT (al secondo)" },

	{ "OIC_CreateJWTUserToken_AVG", "Latenza del token di creazione utente JWT (ms)" },

	{ "OIC_CreateJWTClientToken_THROUGHPUT", "Token di creazione client JWT (al secondo)" },

	{ "OIC_CreateJWTClientToken_AVG", "Latenza del token di creazione client JWT (ms)" },

	{ "OIC_GetJWTToken_THROUGHPUT", "Token di richiesta JWT (al secondo)" },

	{ "OIC_GetJWTToken_AVG", "Latenza del token di richiesta JWT (ms)" },

	{ "OIC_Mobile_OAMToken", "Mobile and Social - Token OAM Mobile" },

	{ "OIC_Mobile_JWTToken", "Mobile and Social - Token JWT Mobile" },

	{ "OIC_InternetIdentityProviders", "Mobile and Social - Provider Internet Identity" },

	{ "OIC_Protocol", "Protocollo" },

	{ "OIC_Provider", "Provider" },

	{ "OIC_Authn_THROUGHPUT", "Autenticazioni (al secondo)" },

	{ "OIC_LOCAL_LOGIN_REG", "Mobile and Social - Login locali e registrazioni" },

	{ "OIC_LoginComp_THROUGHPUT", "Login locali completati (al secondo)" },

	{ "OIC_FailedLogin_THROUGHPUT", "Login locali non riusciti (al secondo)" },

	{ "OIC_RegSucc_THROUGHPUT", "Registrazioni utente completate (al secondo)" },

	{ "OIC_RegSkip_THROUGHPUT", "Registrazioni utente incomplete (al secondo)" },

	{ "OIC_UserProfile_People", "Mobile and Social - Servizio di profilo utente - Persone" },

	{ "OIC_CreateUsers_THROUGHPUT", "Operazioni di creazione persone (al secondo)" },

	{ "OIC_CreateUsers_AVG", "Latenza delle operazioni di creazione persone (ms)" },

	{ "ms", "ms" },

	{ "OIC_ReadUsers_THROUGHPUT", "Operazioni di lettura persone (al secondo)" },

	{ "OIC_ReadUsers_AVG", "Latenza delle operazioni di lettura persone (ms)" },

	{ "OIC_DeleteUsers_THROUGHPUT", "Operazioni di eliminazione persone (al secondo)" },

	{ "OIC_DeleteUsers_AVG", "Latenza delle operazioni di eliminazione persone (ms)" },

	{ "OIC_UpdateUsers_THROUGHPUT", "Operazioni di aggiornamento persone (al secondo)" },

	{ "OIC_UpdateUsers_AVG", "Latenza delle operazioni di aggiornamento persone (ms)" },

	{ "OIC_SearchUsers_THROUGHPUT", "Operazioni di ricerca persone (al secondo)" },

	{ "OIC_SearchUsers_AVG", "Latenza delle operazioni di ricerca persone (ms)" },

	{ "OIC_UserProfile_Group", "Mobile and Social - Servizio di profilo utente - Gruppo" },

	{ "OIC_CreateGroup_THROUGHPUT", "Operazioni di creazione gruppo (al secondo)" },

	{ "OIC_CreateGroup_AVG", "Latenza delle operazioni di creazione gruppo (ms)" },

	{ "OIC_ReadGroup_THROUGHPUT", "Operazioni di lettura gruppo (al secondo)" },

	{ "OIC_ReadGroup_AVG", "Latenza delle operazioni di lettura gruppo (ms)" },

	{ "OIC_DeleteGroup_THROUGHPUT", "Operazioni di eliminazione gruppo (al secondo)" },

	{ "OIC_DeleteGroup_AVG", "Latenza delle operazioni di eliminazione gruppo (ms)" },

	{ "OIC_UpdateGroup_THROUGHPUT", "Operazioni di aggiornamento gruppo (al secondo)" },

	{ "OIC_UpdateGroup_AVG", "Latenza delle operazioni di aggiornamento gruppo (ms)" },

	{ "OIC_SearchGroup_THROUGHPUT", "Operazioni di ricerca gruppo (al secondo)" },

	{ "OIC_SearchGroup_AVG", "Latenza delle operazioni di ricerca gruppo (ms)" },

	{ "OIC_UserProfile_Relationship", "Mobile and Social - Servizio di profilo utente - Relazione" },

	{ "OIC_CreateRelationship_THROUGHPUT", "Operazioni di creazione relazione (al secondo)" },

	{ "OIC_CreateRelationship_AVG", "Latenza delle operazioni di creazione relazione (ms)" },

	{ "OIC_ReadRelationship_THROUGHPUT", "Operazioni di lettura relazione (al secondo)" },

	{ "OIC_ReadRelationship_AVG", "Latenza delle operazioni di lettura relazione (ms)" },

	{ "OIC_DeleteRelationship_THROUGHPUT", "Operazioni di eliminazione relazione (al secondo)" },

	{ "OIC_DeleteRelationship_AVG", "Latenza delle operazioni di eliminazione relazione (ms)" },

	{ "OIC_SearchRelationship_THROUGHPUT", "Operazioni di ricerca relazione (al secondo)" },

	{ "OIC_SearchRelationship_AVG", "Latenza delle operazioni di ricerca relazione (ms)" },

	{ "OIF_TotalFedSSO_Rollup", "Identity Federation - Totale SSO federati aggregati" },

	{ "OIF_TOTAL_FedSSORequestProcessing_THROUGHPUT", "Totale Single Sign-On federati aggregati del provider di identit\u00E0 (al secondo)" },

	{ "OIF_TOTAL_FedSSORequestProcessing_AVG", "Latenza totale Single Sign-On federati aggregati del provider di identit\u00E0 (ms)" },

	{ "OIF_TOTAL_FedSSOResponseProcessing_THROUGHPUT", "Totale Single Sign-On federati aggregati del provider di servizi (al secondo)" },

	{ "OIF_FedSSOResponseProcessing_AVG", "Latenza totale Single Sign-On federati aggregati del provider di servizi" },

	{ "OIF_ProtocolFedSSO_Rollup", "Identity Federation - SSO federati aggregati del protocollo" },

	{ "OIF_PROTOCOL", "Protocollo" },

	{ "OIF_PROTOCOL_FedSSORequestProcessing_THROUGHPUT", "Single Sign-On federati aggregati del provider di identit\u00E0 (al secondo)" },

	{ "OIF_PROTOCOL_FedSSORequestProcessing_AVG", "Latenza Single Sign-On federati aggregati del provider di identit\u00E0 (ms)" },

	{ "OIF_PROTOCOL_FedSSOResponseProcessing_THROUGHPUT", "Single Sign-On federati aggregati del provider di servizi (al secondo)" },

	{ "OIF_PROTOCOL_FedSSOResponseProcessing_AVG", "Latenza Single Sign-On federati aggregati del provider di servizi (ms)" },

	{ "OIF_SPFedSSO_Rollup", "Identity Federation - SSO federati aggregati dei partner del provider di servizi" },

	{ "OIF_PARTNER", "Nome partner" },

	{ "OIF_FedSSORequestProcessing_THROUGHPUT", "Single Sign-On federati aggregati (al secondo)" },

	{ "OIF_FedSSORequestProcessing_AVG", "Latenza Single Sign-On federati aggregati (ms)" },

	{ "OIF_IdPFedSSO_Rollup", "Identity Federation - SSO federati aggregati dei partner del provider di identit\u00E0" },

	{ "OIF_FedSSOResponseProcessing_THROUGHPUT", "Single Sign-On federati aggregati (al secondo)" },

    { "KEY_TABLES", "Tabelle chiavi" },

    { "OAMSessionExpiry_noOfExpiredSSOSessions_greater_cond", "Il numero di sessioni SSO scadute \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "KeyTables_extendsUsed_greater_cond", "Gli extent usati per %tableName% sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "KeyTables_segmentSizeGrowth_greater_cond", "La crescita dimensione segmento per %tableName% \u00E8 pari a {0} (PCT). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "KeyTables_segmentSize_greater_cond", "La dimensione segmento per %tableName% \u00E8 pari a {0} (MB). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "TopSQLQueries_cpuTime_greater_cond", "Il tempo CPU per %sqlId% \u00E8 pari a {0} (SEC). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "TopSQLQueries_dbTime_greater_cond", "Il tempo DB per %sqlId% \u00E8 pari a {0} (SEC). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "TopSQLQueries_dbTime_pct_greater_cond", "La percentuale di tempo DB per %sqlId% \u00E8 pari a {0} (PCT). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "TopSQLQueries_ioTime_greater_cond", "Il tempo I/O per %sqlId% \u00E8 pari a {0} (SEC). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "TopSQLQueries_otherTime_greater_cond", "L''altro tempo per %sqlId% \u00E8 pari a {0} (SEC). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "TABLE_NAME_COL", "Nome tabella" },

    { "TABLESPACE_NAME_COL", "Nome tablespace" },

    { "SEGMENT_SIZE_COL", "Dimensione segmento (MB)" },

    { "MB", "MB" },

    { "ENTENTS_USED_COL", "Extent usati" },

    { "TABLE_ROWS_COL", "Righe tabella" },

    { "LAST_UPDATED_COL", "Data ultima analisi" },

    { "SEGMENT_SIZE_GROWTH_COL", "Crescita dimensione segmento (%)" },

    { "OAM_SESSION", "Scadenza sessioni OAM" },

    { "NoOfExpiredSSOSessions", "Numero di sessioni SSO scadute" },

    { "PCT", "%" },

    { "TOP_SQL_QUERIES", "Prime query SQL" },

    { "SQL_ID_COL", "ID SQL" },

    { "ID_COL", "ID" },

    { "DB_TIME_PCT_COL", "Tempo DB (%)" },

    { "DB_TIME_COL", "Tempo DB (sec)" },

    { "SEC", "sec" },

    { "CPU_TIME_COL", "Tempo CPU (sec)" },

    { "IO_TIME_COL", "Tempo di attesa I/O (sec)" },

    { "OTHER_TIME_COL", "Altro tempo di attesa (sec)" },

    { "SQL_TEXT_COL", "Testo query SQL" },

    { "TABLESPACESE", "Tablespace" },

    { "OAM_SCHEMA_CREDENTIALS_LABEL", "Credenziali schema OAM" },

    { "OAM_SCHEMA_USERNAME_LABEL", "Nome utente schema OAM" },

    { "OAM_SCHEMA_PASSWORD_LABEL", "Password schema OAM" },

    { "OAM_DB_MON_CREDENTIALS_LABEL", "Credenziali di monitoraggio del database" },

    { "OAM_DB_MON_USERNAME_LABEL", "Nome utente di monitoraggio del database" },

    { "OAM_DB_MON_PASSWORD_LABEL", "Password di monitoraggio del database" },

    { "VERSION", "Versione" },

    { "version_cat_iprop", "Categoria versione" },

    { "IS_RAC", "IS RAC" },

    { "oam_racurl_iprop", "URL JDBC con pi\u00F9 host del repository OAM" },

    { "oim_dbHost_iprop", "Nome host repository OAM" },

    { "oim_dbPort_iprop", "Porta repository OAM" },

    { "oim_dbSid_iprop", "SID repository OAM" },

    { "OAM_CLUSTER_JDBC_URL_LABEL", "URL JDBC" },

    { "OAM_CLUSTER_JDBC_DRIVER_LABEL", "Driver JDBC" },

    { "OracleHome", "Oracle home" },

    { "DomainHome", "Home dominio" },

    { "OAM_CLUSTER_CREDENTIALS_LABEL", "Credenziali database" },

    { "OAM_CLUSTER_USERNAME_LABEL", "Nome utente database" },

    { "OAM_CLUSTER_PASSWORD_LABEL", "Password database" },

    { "Response_Status_down", "L'istanza di Oracle Access Manager \u00E8 inattiva" },

    { "Response_Status_down_clear", "CANCELLATO - L'istanza di Oracle Access Manager \u00E8 attiva" },

    { "oam_authz_latency_cond", "La latenza di autorizzazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_authz_latency_cond_clear", "CANCELLATO - La latenza di autorizzazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_authz_requests_throughput_cond", "Il throughput di richieste di autorizzazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_authz_requests_throughput_cond_clear", "CANCELLATO - Il throughput di richieste di autorizzazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_authz_success_failure_ratio_cond", "La percentuale di operazioni riuscite/non riuscite di autorizzazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_authz_success_failure_ratio_cond_clear", "CANCELLATO - La percentuale di operazioni riuscite/non riuscite di autorizzazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_authn_latency_cond", "La latenza di autenticazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_authn_latency_cond_clear", "CANCELLATO - La latenza di autenticazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_authn_requests_throughput_cond", "Il throughput di richieste di autenticazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_authn_requests_throughput_cond_clear", "CANCELLATO - Il throughput di richieste di autenticazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_authn_success_failure_ratio_cond", "La percentuale di operazioni riuscite/non riuscite di autenticazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_authn_success_failure_ratio_cond_clear", "CANCELLATO - La percentuale di operazioni riuscite/non riuscite di autenticazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_log_operation_latency_cond", "La latenza di operazioni di log durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_log_operation_latency_cond_clear", "CANCELLATO - La latenza di operazioni di log durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_log_operation_throughput_cond", "Il throughput di operazioni di log durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_log_operation_throughput_cond_clear", "CANCELLATO - Il throughput delle operazioni di log durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_audit_operation_latency_cond", "La latenza di operazioni di audit durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_audit_operation_latency_cond_clear", "CANCELLATO - La latenza di operazioni di audit durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_audit_operation_throughput_cond", "Il throughput delle operazioni di audit durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_audit_operation_throughput_cond_clear", "CANCELLATO - Il throughput delle operazioni di audit durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_ldap_operation_latency_cond", "La latenza delle operazioni LDAP durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_ldap_operation_latency_cond_clear", "CANCELLATO - La latenza delle operazioni LDAP durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_ldap_operations_throughput_cond", "Il throughput delle operazioni LDAP durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "oam_ldap_operations_throughput_cond_clear", "CANCELLATO - Il throughput delle operazioni LDAP durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "ldap_operations_success_failure_ratio_cond", "La percentuale di operazioni LDAP riuscite/non riuscite durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "ldap_operations_success_failure_ratio_cond_clear", "CANCELLATO - La percentuale di operazioni LDAP riuscite/non riuscite durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "nap_number_of_open_connections_cond", "Il numero NAP di connessioni aperte durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "nap_number_of_open_connections_cond_clear", "CANCELLATO - Il numero NAP di connessioni aperte durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "nap_handshake_latency_cond", "La latenza di handshake NAP durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "nap_handshake_latency_cond_clear", "CANCELLATO - La latenza di handshake NAP durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "nap_handshake_success_failure_rate_cond", "La percentuale di operazioni di handshake NAP riuscite/non riuscite durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "nap_handshake_success_failure_rate_cond_clear", "CANCELLATO - La percentuale di operazioni di handshake NAP riuscite/non riuscite durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_token_issue_requests_cond", "Le richieste di esecuzione del token durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_token_issue_requests_cond_clear", "CANCELLATO - Le richieste di esecuzione del token durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_token_issue_latency_cond", "La latenza delle richieste di esecuzione del token (ms) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_token_issue_latency_cond_clear", "CANCELLATO - La latenza delle richieste di esecuzione del token (ms) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_token_issue_request_throughput_cond", "Il throughput di richieste di esecuzione del token durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_token_issue_request_throughput_cond_clear", "CANCELLATO - Il throughput di richieste di esecuzione del token durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_token_issuance_success_rate_cond", "Il tasso di successo delle richieste di esecuzione del token (%) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_token_issuance_success_rate_cond_clear", "CANCELLATO - Il tasso di successo delle richieste di esecuzione del token (%) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_token_validation_requests_cond", "Le richieste di convalida del token durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_token_validation_requests_cond_clear", "CANCELLATO - Le richieste di convalida del token durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_token_validation_latency_cond", "La latenza delle richieste di convalida del token (ms) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_token_validation_latency_cond_clear", "CANCELLATO - La latenza delle richieste di convalida del token (ms) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_token_validation_request_throughput_cond", "Il throughput di richieste di convalida del token durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_token_validation_request_throughput_cond_clear", "CANCELLATO - Il throughput delle richieste di convalida del token durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_token_validation_success_rate_cond", "Il tasso di successo delle richieste di convalida del token (%) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_token_validation_success_rate_cond_clear", "CANCELLATO - Il tasso di successo delle richieste di convalida del token (%) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_core_token_creation_requests_cond", "Le creazioni del token durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_core_token_creation_requests_cond_clear", "CANCELLATO - Le creazioni del token durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_core_token_creation_throughput_cond", "Il throughput di creazione del token durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_core_token_creation_throughput_cond_clear", "CANCELLATO - Il throughput di creazione del token durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_core_token_creation_latency_cond", "La latenza di creazione dell''esecuzione del token (ms) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_core_token_creation_latency_cond_clear", "CANCELLATO - La latenza di creazione dell''esecuzione del token (ms) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_core_token_validation_requests_cond", "Le convalide del token durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_core_token_validation_requests_cond_clear", "CANCELLATO - Le convalide del token durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_core_token_validation_throughput_cond", "Il throughput di convalida del token durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_core_token_validation_throughput_cond_clear", "CANCELLATO - Il throughput di convalida del token durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_core_token_validation_latency_cond", "La latenza di convalida dell''esecuzione del token (ms) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_core_token_validation_latency_cond_clear", "CANCELLATO - La latenza di convalida dell''esecuzione del token (ms) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_partner_token_requests_cond", "Le richieste del token partner durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_partner_token_requests_cond_clear", "CANCELLATO - Le richieste del token partner durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_partner_token_issue_latency_cond", "La latenza di esecuzione del token partner (ms) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_partner_token_issue_latency_cond_clear", "CANCELLATO - La latenza di esecuzione del token partner (ms) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_partner_token_issuance_throughput_cond", "Il throughput di richieste di esecuzione del token partner durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_partner_token_issuance_throughput_cond_clear", "CANCELLATO - Il throughput di richieste di esecuzione del token partner durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_partner_token_request_success_rate_cond", "Il tasso di successo dell''esecuzione delle richieste del token partner (%) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_partner_token_request_success_rate_cond_clear", "CANCELLATO - Il tasso di successo dell''esecuzione delle richieste del token partner (%) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_partner_token_validation_request_cond", "Le richieste di convalida del token partner durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_partner_token_validation_request_cond_clear", "CANCELLATO - Le richieste di convalida del token partner durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_partner_token_validation_latency_cond", "La latenza delle richieste di convalida del token partner (ms) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_partner_token_validation_latency_cond_clear", "CANCELLATO - La latenza delle richieste di convalida del token partner (ms) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_partner_token_validation_throughput_cond", "Il throughput delle richieste di convalida del token partner durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_partner_token_validation_throughput_cond_clear", "CANCELLATO - Il throughput delle richieste di convalida del token partner durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_partner_token_validation_success_rate_cond", "Il tasso di successo delle richieste di convalida del token partner (%) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "sts_partner_token_validation_success_rate_cond_clear", "CANCELLATO - Il tasso di successo delle richieste di convalida del token partner (%) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_TOTAL_FedSSORequestProcessing_THROUGHPUT_cond", "Il totale di Single Sign-On federati del provider di identit\u00E0 (al secondo) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_TOTAL_FedSSORequestProcessing_THROUGHPUT_cond_clear", "CANCELLATO - Il totale di Single Sign-On federati del provider di identit\u00E0 (al secondo) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_TOTAL_FedSSORequestProcessing_AVG_cond", "La latenza totale di Single Sign-On federati del provider di identit\u00E0 durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_TOTAL_FedSSORequestProcessing_AVG_cond_clear", "CANCELLATO - La latenza totale di Single Sign-On federati del provider di identit\u00E0 durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_TOTAL_FedSSOResponseProcessing_THROUGHPUT_cond", "Il totale di Single Sign-On federati del provider di servizi (al secondo) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_TOTAL_FedSSOResponseProcessing_THROUGHPUT_cond_clear", "CANCELLATO - Il totale di Single Sign-On federati del provider di servizi (al secondo) durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_TOTAL_FedSSOResponseProcessing_AVG_cond", "La latenza totale di Single Sign-On federati del provider di servizi durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_TOTAL_FedSSOResponseProcessing_AVG_cond_clear", "CANCELLATO - La latenza totale di Single Sign-On federati del provider di servizi durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_PROTOCOL_FedSSORequestProcessing_THROUGHPUT_cond", "I Single Sign-On federati del provider di identit\u00E0 (al secondo) durante l''ultimo intervallo di raccolta sono {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_PROTOCOL_FedSSORequestProcessing_THROUGHPUT_cond_clear", "CANCELLATO - I Single Sign-On federati del provider di identit\u00E0 (al secondo) durante l''ultimo intervallo di raccolta sono {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_PROTOCOL_FedSSORequestProcessing_AVG_cond", "La latenza di Single Sign-On federati del provider di identit\u00E0 durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_PROTOCOL_FedSSORequestProcessing_AVG_cond_clear", "CANCELLATO - La latenza di Single Sign-On federati del provider di identit\u00E0 durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_PROTOCOL_FedSSOResponseProcessing_THROUGHPUT_cond", "I Single Sign-On federati del provider di servizi (al secondo) durante l''ultimo intervallo di raccolta sono {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_PROTOCOL_FedSSOResponseProcessing_THROUGHPUT_cond_clear", "CANCELLATO - I Single Sign-On federati del provider di servizi (al secondo) durante l''ultimo intervallo di raccolta sono {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_PROTOCOL_FedSSOResponseProcessing_AVG_cond", "La latenza di Single Sign-On federati del provider di servizi durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_PROTOCOL_FedSSOResponseProcessing_AVG_cond_clear", "CANCELLATO - La latenza di Single Sign-On federati del provider di servizi durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_FedSSORequestProcessing_THROUGHPUT_cond", "I Single Sign-On federati dei partner del provider di servizi (al secondo) durante l''ultimo intervallo di raccolta sono {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_FedSSORequestProcessing_THROUGHPUT_cond_clear", "CANCELLATO - I Single Sign-On federati dei partner del provider di servizi (al secondo) durante l''ultimo intervallo di raccolta sono {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_FedSSORequestProcessing_AVG_cond", "La latenza di Single Sign-On federati dei partner del provider di servizi durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_FedSSORequestProcessing_AVG_cond_clear", "CANCELLATO - La latenza di Single Sign-On federati dei partner del provider di servizi durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_FedSSOResponseProcessing_THROUGHPUT_cond", "I Single Sign-On federati dei partner del provider di identit\u00E0 (al secondo) durante l''ultimo intervallo di raccolta sono {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_FedSSOResponseProcessing_THROUGHPUT_cond_clear", "CANCELLATO - I Single Sign-On federati dei partner del provider di identit\u00E0 (al secondo) durante l''ultimo intervallo di raccolta sono {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_FedSSOResponseProcessing_AVG_cond", "La latenza di Single Sign-On federati dei partner del provider di identit\u00E0 durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIF_FedSSOResponseProcessing_AVG_cond_clear", "CANCELLATO - La latenza di Single Sign-On federati dei partner del provider di identit\u00E0 durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateOAMToken_THROUGHPUT_cond", "I token di creazione OAM durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateOAMToken_THROUGHPUT_cond_clear", "CANCELLATO - I token di creazione OAM durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateOAMToken_AVG_cond", "La latenza del token di creazione OAM durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateOAMToken_AVG_cond_clear", "CANCELLATO - La latenza del token di creazione OAM durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_GetOAMToken_THROUGHPUT_cond", "I token di richiesta OAM durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_GetOAMToken_THROUGHPUT_cond_clear", "CANCELLATO - I token di richiesta OAM durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_GetOAMToken_AVG_cond", "La latenza del token di richiesta OAM durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_GetOAMToken_AVG_cond_clear", "CANCELLATO - La latenza del token di richiesta OAM durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_TerminateOAMToken_THROUGHPUT_cond", "I token di interruzione OAM durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_TerminateOAMToken_THROUGHPUT_cond_clear", "CANCELLATO - I token di interruzione OAM durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_TerminateOAMToken_AVG_cond", "La latenza del token di interruzione OAM durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_TerminateOAMToken_AVG_cond_clear", "CANCELLATO - La latenza del token di interruzione OAM durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateJWTAccessToken_THROUGHPUT_cond", "I token di creazione accesso JWT durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateJWTAccessToken_THROUGHPUT_cond_clear", "CANCELLATO - I token di creazione accesso JWT durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateJWTAccessToken_AVG_cond", "La latenza del token di creazione accesso JWT durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateJWTAccessToken_AVG_cond_clear", "CANCELLATO - La latenza del token di creazione accesso JWT durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateJWTUserToken_THROUGHPUT_cond", "I token di creazione utente JWT durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateJWTUserToken_THROUGHPUT_cond_clear", "CANCELLATO - I token di creazione utente JWT durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateJWTUserToken_AVG_cond", "La latenza del token di creazione utente JWT durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateJWTUserToken_AVG_cond_clear", "CANCELLATO - La latenza del token di creazione utente JWT durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateJWTClientToken_THROUGHPUT_cond", "I token di creazione client JWT durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateJWTClientToken_THROUGHPUT_cond_clear", "CANCELLATO - I token di creazione client JWT durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateJWTClientToken_AVG_cond", "La latenza del token di creazione client JWT durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateJWTClientToken_AVG_cond_clear", "CANCELLATO - La latenza del token di creazione client JWT durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_GetJWTToken_THROUGHPUT_cond", "I token di creazione richiesta JWT durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_GetJWTToken_THROUGHPUT_cond_clear", "CANCELLATO - I token di creazione richiesta JWT durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_GetJWTToken_AVG_cond", "La latenza del token di creazione richiesta JWT durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_GetJWTToken_AVG_cond_clear", "CANCELLATO - La latenza del token di creazione richiesta JWT durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateOAMAccessToken_THROUGHPUT_cond", "I token di creazione accesso OAM durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateOAMAccessToken_THROUGHPUT_cond_clear", "CANCELLATO - I token di creazione accesso OAM durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateOAMAccessToken_AVG_cond", "La latenza del token di creazione accesso OMA durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateOAMAccessToken_AVG_cond_clear", "CANCELLATO - La latenza del token di creazione accesso OMA durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateOAMUserToken_THROUGHPUT_cond", "I token di creazione utente OAM durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateOAMUserToken_THROUGHPUT_cond_clear", "CANCELLATO - I token di creazione utente OAM durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateOAMUserToken_AVG_cond", "La latenza del token di creazione utente OAM durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateOAMUserToken_AVG_cond_clear", "CANCELLATO - La latenza del token di creazione utente OAM durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateOAMClientToken_THROUGHPUT_cond", "I token di creazione client OAM durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateOAMClientToken_THROUGHPUT_cond_clear", "CANCELLATO - I token di creazione client OAM durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateOAMClientToken_AVG_cond", "La latenza del token di creazione client OAM durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateOAMClientToken_AVG_cond_clear", "CANCELLATO - La latenza del token di creazione client OAM durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_Authn_THROUGHPUT_cond", "Le autenticazioni durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_Authn_THROUGHPUT_cond_clear", "CANCELLATO - Le autenticazioni durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_LoginComp_THROUGHPUT_cond", "I login locali completati durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_LoginComp_THROUGHPUT_cond_clear", "CANCELLATO - I login locali completati durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_FailedLogin_THROUGHPUT_cond", "I login locali non riusciti durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_FailedLogin_THROUGHPUT_cond_clear", "CANCELLATO - I login locali non riusciti durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_RegSucc_THROUGHPUT_cond", "Le registrazioni utente completate durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_RegSucc_THROUGHPUT_cond_clear", "CANCELLATO - Le registrazioni utente completate durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_RegSkip_THROUGHPUT_cond", "Le registrazioni utente incomplete durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_RegSkip_THROUGHPUT_cond_clear", "CANCELLATO - Le registrazioni utente incomplete durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateUsers_THROUGHPUT_cond", "Le operazioni di creazione persone durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateUsers_THROUGHPUT_cond_clear", "CANCELLATO - Le operazioni di creazione persone durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateUsers_AVG_cond", "La latenza delle operazioni di creazione persone durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateUsers_AVG_cond_clear", "CANCELLATO - La latenza delle operazioni di creazione persone durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_ReadUsers_THROUGHPUT_cond", "Le operazioni di lettura persone durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_ReadUsers_THROUGHPUT_cond_clear", "CANCELLATO - Le operazioni di lettura persone durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_ReadUsers_AVG_cond", "La latenza delle operazioni di lettura persone durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_ReadUsers_AVG_cond_clear", "CANCELLATO - La latenza delle operazioni di lettura persone durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_DeleteUsers_THROUGHPUT_cond", "Le operazioni di eliminazione persone durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_DeleteUsers_THROUGHPUT_cond_clear", "CANCELLATO - Le operazioni di eliminazione persone durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_DeleteUsers_AVG_cond", "La latenza delle operazioni di eliminazione persone durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_DeleteUsers_AVG_cond_clear", "CANCELLATO - La latenza delle operazioni di eliminazione persone durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_UpdateUsers_THROUGHPUT_cond", "Le operazioni di aggiornamento persone durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_UpdateUsers_THROUGHPUT_cond_clear", "CANCELLATO - Le operazioni di aggiornamento persone durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_UpdateUsers_AVG_cond", "La latenza delle operazioni di aggiornamento persone durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_UpdateUsers_AVG_cond_clear", "CANCELLATO - La latenza delle operazioni di aggiornamento persone durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_SearchUsers_THROUGHPUT_cond", "Le operazioni di ricerca persone durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_SearchUsers_THROUGHPUT_cond_clear", "CANCELLATO - Le operazioni di ricerca persone durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_SearchUsers_AVG_cond", "La latenza delle operazioni di ricerca persone durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_SearchUsers_AVG_cond_clear", "CANCELLATO - La latenza delle operazioni di ricerca persone durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateGroup_THROUGHPUT_cond", "Le operazioni di creazione gruppo durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateGroup_THROUGHPUT_cond_clear", "CANCELLATO - Le operazioni di creazione gruppo durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateGroup_AVG_cond", "La latenza delle operazioni di creazione gruppo durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateGroup_AVG_cond_clear", "CANCELLATO - La latenza delle operazioni di creazione gruppo durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_ReadGroup_THROUGHPUT_cond", "Le operazioni di lettura gruppo durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_ReadGroup_THROUGHPUT_cond_clear", "CANCELLATO - Le operazioni di lettura gruppo durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_ReadGroup_AVG_cond", "La latenza delle operazioni di lettura gruppo durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_ReadGroup_AVG_cond_clear", "CANCELLATO - La latenza delle operazioni di lettura gruppo durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_DeleteGroup_THROUGHPUT_cond", "Le operazioni di eliminazione gruppo durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_DeleteGroup_THROUGHPUT_cond_clear", "CANCELLATO - Le operazioni di eliminazione gruppo durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_DeleteGroup_AVG_cond", "La latenza delle operazioni di eliminazione gruppo durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_DeleteGroup_AVG_cond_clear", "CANCELLATO - La latenza delle operazioni di eliminazione gruppo durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_UpdateGroup_THROUGHPUT_cond", "Le operazioni di aggiornamento gruppo durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_UpdateGroup_THROUGHPUT_cond_clear", "CANCELLATO - Le operazioni di aggiornamento gruppo durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_UpdateGroup_AVG_cond", "La latenza delle operazioni di aggiornamento gruppo durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_UpdateGroup_AVG_cond_clear", "CANCELLATO - La latenza delle operazioni di aggiornamento gruppo durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_SearchGroup_THROUGHPUT_cond", "Le operazioni di ricerca gruppo durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_SearchGroup_THROUGHPUT_cond_clear", "CANCELLATO - Le operazioni di ricerca gruppo durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_SearchGroup_AVG_cond", "La latenza delle operazioni di ricerca gruppo durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_SearchGroup_AVG_cond_clear", "CANCELLATO - La latenza delle operazioni di ricerca gruppo durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateRelationship_THROUGHPUT_cond", "Le operazioni di creazione relazione durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateRelationship_THROUGHPUT_cond_clear", "CANCELLATO - Le operazioni di creazione relazione durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateRelationship_AVG_cond", "La latenza delle operazioni di creazione relazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_CreateRelationship_AVG_cond_clear", "CANCELLATO - La latenza delle operazioni di creazione relazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_ReadRelationship_THROUGHPUT_cond", "Le operazioni di lettura relazione durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_ReadRelationship_THROUGHPUT_cond_clear", "CANCELLATO - Le operazioni di lettura relazione durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_ReadRelationship_AVG_cond", "La latenza delle operazioni di lettura relazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_ReadRelationship_AVG_cond_clear", "CANCELLATO - La latenza delle operazioni di lettura relazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_DeleteRelationship_THROUGHPUT_cond", "Le operazioni di eliminazione relazione durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_DeleteRelationship_THROUGHPUT_cond_clear", "CANCELLATO - Le operazioni di eliminazione relazione durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_DeleteRelationship_AVG_cond", "La latenza delle operazioni di eliminazione relazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_DeleteRelationship_AVG_cond_clear", "CANCELLATO - La latenza delle operazioni di eliminazione relazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_SearchRelationship_THROUGHPUT_cond", "Le operazioni di ricerca relazione durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_SearchRelationship_THROUGHPUT_cond_clear", "CANCELLATO - Le operazioni di ricerca relazione durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_SearchRelationship_AVG_cond", "La latenza delle operazioni di ricerca relazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OIC_SearchRelationship_AVG_cond_clear", "CANCELLATO - La latenza delle operazioni di ricerca relazione durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "SESSION_COUNTS", "Conteggio sessioni" },

    { "EXPIRED_SESSION_COUNT", "Conteggio sessioni scadute" },

    { "VALID_SESSION_COUNT", "Conteggio sessioni attive" },

    { "SESSION_CACHE_RUNTIME", "Fase di esecuzione cache sessione" },

    { "AVERAGE_HIT_MILLIS", "Latenza media di accessi riusciti alla cache (ms)" },

    { "AVERAGE_MISS_MILLIS", "Latenza media di accessi non riusciti alla cache (ms)" },

    { "CACHE_HITS", "Accessi alla cache riusciti" },

    { "CACHE_HITS_MILLIS", "Latenza totale di accessi riusciti alla cache (ms)" },

    { "CACHE_MISSES", "Accessi alla cache non riusciti" },

    { "CACHE_MISSES_MILLIS", "Latenza totale di accessi non riusciti alla cache (ms)" },

    { "QUEUE_SIZE", "Dimensione coda di lavoro cache" },

    { "CACHE_SIZE", "Dimensione cache" },

    { "TOTAL_GETS", "Conteggio recuperi dalla cache totali" },

    { "TOTAL_GETS_MILLIS", "Latenza richieste totali cache (ms)" },

    { "TOTAL_PUTS", "Conteggio inserimenti totali nella cache" },

    { "TOTAL_PUTS_MILLIS", "Latenza inserimenti totali nella cache (ms)" },

    { "ValidSessionCount_cond", "Il conteggio sessioni attive durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "ExpiredSessionCount_cond", "Il conteggio delle sessioni scadute \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "AverageHitMillis_cond", "La latenza media di accessi riusciti alla cache durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "AverageMissMillis_cond", "La latenza media di accessi non riusciti alla cache durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "CacheHits_cond", "Gli accessi riusciti alla cache durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "CacheHitsMillis_cond", "La latenza totale di accessi riusciti alla cache durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "CacheMisses_cond", "Gli accessi non riusciti alla cache durante l''ultimo intervallo di raccolta sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "CacheMissesMillis_cond", "La latenza totale di accessi non riusciti alla cache durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "QueueSize_cond", "La dimensione della coda di lavoro cache durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "Size_cond", "La dimensione cache durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "TotalGets_cond", "Il conteggio richieste totali cache durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "TotalGetsMillis_cond", "La latenza delle richieste totali cache durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "TotalPuts_cond", "Il conteggio inserimenti totali nella cache durante l''ultimo intervallo di raccolta \u00E8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "TotalPutsMillis_cond", "La latenza degli inserimenti totali nella cache durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (ms). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "CacheHitsPerSec", "Accessi alla cache riusciti al secondo" },

    { "CacheMissesPerSec", "Accessi alla cache non riusciti al secondo" },

    { "TotalGetsPerSec", "Conteggio richieste totali cache al secondo" },

    { "TotalPutsPerSec", "Conteggio inserimenti totali nella cache al secondo" },

    { "CacheHitsPerSec_cond", "Gli accessi riusciti alla cache durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "CacheMissesPerSec_cond", "Gli accessi non riusciti alla cache durante l''ultimo intervallo di raccolta sono pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "TotalGetsPerSec_cond", "Il conteggio richieste totali cache durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "TotalPutsPerSec_cond", "Il conteggio inserimenti totali nella cache durante l''ultimo intervallo di raccolta \u00E8 pari a {0} (al secondo). Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },

    { "OAM_CRED_LABEL", "Credenziali OAM" },

    { "OAM_USERNAME_LABEL", "Nome utente OAM" },

    { "OAM_PASSWORD_LABEL", "Password OAM" },

    { "OUD_CRED_LABEL", "Credenziali OUD" },

    { "OUD_USERNAME_LABEL", "Nome utente OUD" },

    { "OUD_PASSWORD_LABEL", "Password OUD" },

    { "OAM_ADMIN_CRED_LABEL",  "Credenziali amministratore OAM" },

    { "OAM_ADMIN_USERNAME_LABEL", "Nome utente amministratore OAM" },

    { "OAM_ADMIN_PASSWORD_LABEL", "Password amministratore OAM" },

    { "OAM_SCHEMA_NAME", "Nome schema OAM" },

    { "CACHE_MISSES_PERSEC", "Accessi alla cache non riusciti al secondo" },

    { "TOTAL_PUTS_PERSEC", "Conteggio inserimenti totali nella cache al secondo" },

    { "TOTAL_GETS_PERSEC", "Conteggio richieste totali cache al secondo" },

    { "CACHE_HITS_PERSEC", "Accessi alla cache riusciti al secondo" },

    { "OUD_ADMIN_CRED_LABEL", "Credenziali amministratore OUD" },

    { "OUD_ADMIN_USERNAME_LABEL", "Nome utente amministratore OUD" },

    { "OUD_ADMIN_PASSWORD_LABEL", "Password amministratore OUD"  }

  };


  /**
   * ListResourceBundle calls this method once, on the first key lookup, and copies every pair into
   * its own lookup map. Later lookups read that map instead of the array, so changes made to the
   * array after that first call are not seen by the bundle. The method returns the static array
   * itself, with no copy. Keys can be added by appending rows to the array, with no change to this
   * method. In the same way, the pairs that take MessageFormat slots do not change the loading
   * path.
   */
  @Override
  public Object[][] getContents()
  {
    // Formatting is the caller's job and happens after this lookup. Take the key
    // "oam_authn_latency_cond" with arguments 350, 200 and 500: MessageFormat puts 350, 200 and
    // 500 into {0}, {1} and {2}, and turns each doubled '' into one apostrophe, so "dell''ultimo"
    // prints as "dell'ultimo". Tokens such as %tableName% and %sqlId% are not MessageFormat
    // syntax. MessageFormat leaves them as literal text, so something else must replace them
    // before display.
    return contents;
  }
}
