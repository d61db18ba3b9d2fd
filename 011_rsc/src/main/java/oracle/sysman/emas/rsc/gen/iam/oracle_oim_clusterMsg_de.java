/*
 * Supplies German text for the labels, column headings, credential prompts and threshold alert
 * messages of an identity manager cluster monitoring target. It works as a standard Java resource
 * bundle: when a caller requests this bundle family for a German locale, ResourceBundle.getBundle
 * picks this class by its "_de" suffix and calls getContents to get the key/value table. Lookups
 * such as getString then return the German string for a key. If a key is absent here, the standard
 * resource bundle search goes on to any parent bundle and throws MissingResourceException when no
 * bundle has the key.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * This is the German resource bundle of oracle OIM cluster messages/strings
 * 
 */
public class oracle_oim_clusterMsg_de extends ListResourceBundle
{
  static final Object[][] contents = {
      { "EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}" },
      {
          "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
          "Der Wert von {0} f\u00fcr {1} ist {2}" },
      {
          "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
          "Alert f\u00fcr {0} ist zur\u00fcckgesetzt" },
      {
          "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
          "Alert f\u00fcr {0} f\u00fcr {1} ist zur\u00fcckgesetzt" },
      { "OIM_CLUSTER_NAME", "Oracle Identity Manager Cluster" },
      { "OIM_CLUSTER_DESC", "Oracle Access Manager Cluster" },
      { "oracle_oim_cluster_response", "Antwort" },
      { "oracle_oim_cluster_status", "Status" },
      {
          "OIM_CLUSTER_SELF_SVC_REQUESTS_METRIC_LABEL",
          "Selfservice-Registrierungsanforderungen" },
      {
          "OIM_CLUSTER_COMPLETED_SELF_SVC_LABEL",
          "Abgeschlossene Selfservice-Registrierungsanforderungen" },
      {
          "OIM_CLUSTER_FAILED_SELF_SVC_LABEL",
          "Nicht erfolgreiche Selfservice-Registrierungsanforderungen" },
      {
          "OIM_CLUSTER_PENDING_SELF_SVC_LABEL",
          "Ausstehende Selfservice-Registrierungsanforderungen" },
      {
          "SELF_SVC_REQUESTS_METRIC_DESC",
          "Metrik f\u00fcr Selfservice-Registrierung" },
      {
          "OIM_CLUSTER_SELF_SVC_COMP_RATE_LABEL",
          "Zeit f\u00fcr abgeschlossene Selfservice-Registrierungsanforderungen (pro Sek.)" },
      { "OIM_CLUSTER_PROVISIONING_REQUESTS_METRIC_LABEL",
          "Provisioning-Anforderungen" },
      { "OIM_CLUSTER_COMPLETED_PROVISIONING_LABEL",
          "Abgeschlossene Provisioning-Anforderungen" },
      { "OIM_CLUSTER_FAILED_PROVISIONING_LABEL",
          "Nicht erfolgreiche Provisioning-Anforderungen" },
      { "OIM_CLUSTER_PENDING_PROVISIONING_LABEL",
          "Ausstehende Provisioning-Anforderungen" },
      { "OIM_CLUSTER_PROVISIONING_COMP_RATE_LABEL",
          "Zeit f\u00fcr abgeschlossene Provisioning-Anforderungen (pro Sekunde)" },
      { "OIM_CLUSTER_ROLE_GRANT_REQUESTS_METRIC_LABEL",
          "Anforderungen f\u00fcr das Erteilen von Rollen" },
      {
          "OIM_CLUSTER_COMPLETED_ROLE_GRANT_LABEL",
          "Abgeschlossene Anforderungen f\u00fcr das Erteilen von Rollen" },
      {
          "OIM_CLUSTER_FAILED_ROLE_GRANT_LABEL",
          "Nicht erfolgreiche Anforderungen f\u00fcr das Erteilen von Rollen" },
      {
          "OIM_CLUSTER_PENDING_ROLE_GRANT_LABEL",
          "Ausstehende Anforderungen f\u00fcr das Erteilen von Rollen" },
      {
          "OIM_CLUSTER_ROLE_GRANT_COMP_RATE_LABEL",
          "Zeit f\u00fcr abgeschlossene Anforderungen f\u00fcr das Erteilen von Rollen (pro Sekunde)" },
      { "OIM_CLUSTER_RECON_METRIC_LABEL", "Reconciliations (letzte 24 Stunden)" },
      { "OIM_CLUSTER_JOBS_STARTED_LABEL", "Gestartete Jobs" },
      { "OIM_CLUSTER_JOBS_FINISHED_LABEL", "Abgeschlossene Jobs" },
      { "SPML_WEB_SERVICE", "SPML-Web Services" },
      { "WEB_SERVICE_NAME", "Web Service-Name" },
      { "INCOMING_CALLS", "Eingehende Aufrufe" },
      { "AVG_RESPONSE", "Durchschnittliche Antwortzeit (ms)" },
      { "MS", "ms " },
      { "KEY_TABLES", "Schl\u00fcsseltabellen" },
      { "TABLE_NAME_COL", "Tabellenname" },
      { "TABLESPACE_NAME_COL", "Tablespace-Name" },
      { "SEGMENT_SIZE_COL", "Segmentgr\u00f6\u00dfe (MB)" },
      { "MB", "MB" },
      { "ENTENTS_USED_COL", "Verwendete Extents" },
      { "TABLE_ROWS_COL", "Tabellenzeilen" },
      { "LAST_UPDATED_COL", "Letztes Analysedatum" },
      { "SEGMENT_SIZE_GROWTH_COL", "Wachstum Segmentgr\u00f6\u00dfe (%)" },
      { "PCT", "%" },
      { "TOP_SQL_QUERIES", "Top SQL-Abfragen" },
      { "SQL_ID_COL", "SQL-ID" },
      { "DB_TIME_PCT_COL", "DB-Zeit (%)" },
      { "DB_TIME_COL", "DB-Zeit (Sek.)" }, { "SEC", "s" },
      { "CPU_TIME_COL", "CPU-Zeit (s)" },
      { "IO_TIME_COL", "I/O-Wartezeit (Sek.)" },
      { "OTHER_TIME_COL", "Sonstige Wartezeit (s)" },
      { "SQL_TEXT_COL", "SQL-Abfragetext" },
      { "TABLESPACESE", "Tablespaces" },
      { "OIM_CLUSTER_CONFIG", "Systemkonfigurationen" },
      { "PROPERTY_NAME_COL", "Eigenschaftsname" },
      { "PROPERTY_VALUE_COL", "Eigenschaftswert" },
      { "OIM_SCHEMA_CREDENTIALS_LABEL", "OIM-Schemazugangsdaten" },
      { "OIM_SCHEMA_USERNAME_LABEL", "Benutzername f\u00fcr OIM-Schema" },
      { "OIM_SCHEMA_PASSWORD_LABEL", "OIM-Schemakennwort" },
      { "OIM_DB_MON_CREDENTIALS_LABEL",
          "Datenbank\u00fcberwachungszugangsdaten" },
      { "OIM_DB_MON_USERNAME_LABEL", "Datenbank\u00fcberwachungsbenutzername" },
      { "OIM_DB_MON_PASSWORD_LABEL", "Datenbank\u00fcberwachungskennwort" },
      { "OIM_CRED_LABEL", "OIM-Zugangsdaten" },
      { "OIM_USERNAME_LABEL", "OIM-Benutzername" },
      { "OIM_PASSWORD_LABEL", "OIM-Kennwort" }, { "version_iprop", "Version" },
      { "IS_RAC", "IS RAC" },
      { "oim_racurl_iprop",
          "JDBC-URL f\u00fcr mehrere OIM-Repository-Hosts" },
      { "oim_dbHost_iprop", "OIM-Repository-Hostname" },
      { "oim_dbPort_iprop", "OIM-Repository-Port" },
      { "oim_dbSid_iprop", "OIM-Repository-SID" },
      { "version_cat_iprop", "Versionskategorie" },
      { "OIM_CLUSTER__JDBC_URL_LABEL", "JDBC-URL" },
      { "OIM_CLUSTER_JDBC_DRIVER_LABEL", "JDBC-Treiber" },
      { "appName", "Deployment-Name" }, { "OracleHome", "Oracle Home" },
      { "DomainHome", "Domain-Home" },
      { "DATA_SIZE_QUERY", "Datengr\u00f6\u00dfe nach Feature" },
      { "FEATURE_NAME", "Featurename" },
      { "SUB_FEATURE_NAME", "Subfeature-Name" },
      { "DATA_SIZE", "Datengr\u00f6\u00dfe (MB)" },
      {
          "DataSizeQuery_dataSize_greater_cond",
          "Datengr\u00f6\u00dfe f\u00fcr Feature %featureName% und Typ %subfeatureName% betr\u00e4gt {0} (MB). Warnungs- ({1}) oder kritischer Schwellenwert ({2}) \u00fcberschritten.\"" },
      { "OIM_CLUSTER_CREDENTIALS_LABEL", "Datenbank-Zugangsdaten" },
      { "OIM_CLUSTER_USERNAME_LABEL", "Datenbank-Benutzername" },
      { "OIM_CLUSTER_PASSWORD_LABEL", "Datenbankkennwort" },
      {
          "Response_Status_alertmessage",
          "Das Oracle Identity Manager-Cluster ist nicht aktiv." },
      {
          "Response_Status_clearmessage",
          "Das Oracle Identity Manager-Cluster ist aktiv." },
      {
          "SelfSvcRequests_noOfCompSelfSvcReq_greater_cond",
          "Abgeschlossene Selfservice-Registrierungsanforderungen {0} haben Warnungs- ({1}) oder kritischen ({2}) Schwellenwert \u00fcberschritten." },
      {
          "SelfSvcRequests_noOfCompSelfSvcReq_greater_cond_clear",
          "GEL\u00d6ST - Abgeschlossene Selfservice-Registrierungsanforderungen {0} haben Warnungs- ({1}) oder kritischen ({2}) Schwellenwert \u00fcberschritten." },
      {
          "SelfSvcRequests_noOfFailedSelfSvcReq_greater_cond",
          "Nicht erfolgreiche Selfservice-Registrierungsanforderungen {0} haben Warnungs- ({1}) oder kritischen ({2}) Schwellenwert \u00fcberschritten." },
      {
          "SelfSvcRequests_noOfFailedSelfSvcReq_greater_cond_clear",
          "GEL\u00d6ST - Nicht erfolgreiche Selfservice-Registrierungsanforderungen {0} haben Warnungs- ({1}) oder kritischen ({2}) Schwellenwert \u00fcberschritten." },
      {
          "SelfSvcRequests_noOfPendingSelfSvcReq_greater_cond",
          "Ausstehende Selfservice-Registrierungsanforderungen {0} haben Warnungs- ({1}) oder kritischen ({2}) Schwellenwert \u00fcberschritten." },
      {
          "SelfSvcRequests_noOfPendingSelfSvcReq_greater_cond_clear",
          "GEL\u00d6ST - Ausstehende Selfservice-Registrierungsanforderungen {0} haben Warnungs- ({1}) oder kritischen ({2}) Schwellenwert \u00fcberschritten." },
      {
          "SelfSvcRequests_noOfCompSelfSvcReqRate_greater_cond",
          "Verarbeitungszeit f\u00fcr abgeschlossene Selfservice-Registrierungsanforderungen (pro Sekunde) {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "SelfSvcRequests_noOfCompSelfSvcReqRate_greater_cond_clear",
          "GEL\u00d6ST - Verarbeitungszeit f\u00fcr abgeschlossene Selfservice-Registrierungsanforderungen (pro Sekunde) {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "ProvisioningRequests_noOfCompProvisioningReq_greater_cond",
          "Abgeschlossene Provisioning-Anforderungen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "ProvisioningRequests_noOfCompProvisioningReq_greater_cond_clear",
          "GEL\u00d6ST - Abgeschlossene Provisioning-Anforderungen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "ProvisioningRequests_noOfFailedProvisioningReq_greater_cond",
          "Nicht erfolgreiche Provisioning-Anforderungen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "ProvisioningRequests_noOfFailedProvisioningReq_greater_cond_clear",
          "GEL\u00d6ST - Nicht erfolgreiche Provisioning-Anforderungen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "ProvisioningRequests_noOfPendingProvisioningReq_greater_cond",
          "Ausstehende Provisioning-Anforderungen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "ProvisioningRequests_noOfPendingProvisioningReq_greater_cond_clear",
          "GEL\u00d6ST - Ausstehende Provisioning-Anforderungen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "ProvisioningRequests_noOfCompProvisioningReqRate_greater_cond",
          "Verarbeitungszeit f\u00fcr abgeschlossene Provisioning-Anforderungen (pro Sekunde) {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "ProvisioningRequests_noOfCompProvisioningReqRate_greater_cond_clear",
          "GEL\u00d6ST - Verarbeitungszeit f\u00fcr abgeschlossene Provisioning-Anforderungen (pro Sekunde) {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "RoleGrantRequests_noOfCompRoleGrantReq_greater_cond",
          "Abgeschlossene Rollenzuweisungs-Anforderungen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "RoleGrantRequests_noOfCompRoleGrantReq_greater_cond_clear",
          "GEL\u00d6ST - Abgeschlossene Rollenzuweisungs-Anforderungen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "RoleGrantRequests_noOfFailedRoleGrantReq_greater_cond",
          "Nicht erfolgreiche Rollenzuweisungs-Anforderungen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "RoleGrantRequests_noOfFailedRoleGrantReq_greater_cond_clear",
          "GEL\u00d6ST - Nicht erfolgreiche Rollenzuweisungs-Anforderungen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "RoleGrantRequests_noOfPendingRoleGrantReq_greater_cond",
          "Ausstehende Rollenzuordnungs-Anforderungen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "RoleGrantRequests_noOfPendingRoleGrantReq_greater_cond_clear",
          "GEL\u00d6ST - Ausstehende Rollenzuordnungs-Anforderungen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "RoleGrantRequests_noOfCompRoleGrantReqRate_greater_cond",
          "Verarbeitungszeit f\u00fcr abgeschlossene Rollenerteilungsanforderungen (pro Sekunde) {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "RoleGrantRequests_noOfCompRoleGrantReqRate_greater_cond_clear",
          "GEL\u00d6ST - Verarbeitungszeit f\u00fcr abgeschlossene Rollenerteilungsanforderungen (pro Sekunde) {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "Reconciliations_jobsStarted_greater_cond",
          "Gestartete Jobs {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "Reconciliations_jobsStarted_greater_cond_clear",
          "GEL\u00d6ST - Gestartete Jobs {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "Reconciliations_jobsCompleted_greater_cond",
          "Abgeschlossene Jobs {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "SPMLWebService_incomingCalls_greater_cond",
          "Eingehende Aufrufe {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "SPMLWebService_incomingCalls_greater_cond_clear",
          "GEL\u00d6ST - Eingehende Aufrufe {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "SPMLWebService_avgResponse_greater_cond",
          "Durchschnittliche Antwortzeit (ms) {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "SPMLWebService_avgResponse_greater_cond_clear",
          "GEL\u00d6ST - Durchschnittliche Antwortzeit (ms) {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "KeyTables_extendsUsed_greater_cond",
          "F\u00fcr %tableName% verwendete Extents betragen {0}. Warnungs- ({1}) oder kritischer Schwellenwert ({2}) \u00fcberschritten." },
      {
          "KeyTables_segmentSizeGrowth_greater_cond",
          "Segmentgr\u00f6\u00dfenwachstum f\u00fcr %tableName% betr\u00e4gt {0} (PCT). Warnungs- ({1}) oder kritischer Schwellenwert ({2}) \u00fcberschritten." },
      {
          "KeyTables_segmentSize_greater_cond",
          "Segmentgr\u00f6\u00dfe f\u00fcr %tableName% betr\u00e4gt {0} (MB). Warnungs- ({1}) oder kritischer Schwellenwert ({2}) \u00fcberschritten." },
      { "OIM_ORCH", "OIM-Orchestrierung" },
      { "ACTIVE_OPS", "Aktive Vorg\u00e4nge" },
      {
          "COMPLETED_OPS",
          "Abgeschlossene Vorg\u00e4nge seit letztem Sammeln" },
      { "COMPLETED_OPS_PERMIN", "Abgeschlossene Vorg\u00e4nge pro Minute" },
      {
          "COMPENSATED_OPS",
          "Kompensierte Vorg\u00e4nge seit letztem Sammeln" },
      { "COMPENSATED_OPS_PERMIN", "Kompensierte Vorg\u00e4nge pro Minute" },
      { "PENDING_OPS", "Ausstehende Vorg\u00e4nge seit letztem Sammeln" },
      { "PENDING_OPS_PERMIN", "Ausstehende Vorg\u00e4nge pro Minute" },
      { "CANCELLED_OPS", "Abgebrochene Vorg\u00e4nge seit letztem Sammeln" },
      { "CANCELLED_OPS_PERMIN", "Abgebrochene Vorg\u00e4nge pro Minute" },
      {
          "FAILED_OPS",
          "Nicht erfolgreiche Vorg\u00e4nge seit letztem Sammeln" },
      { "FAILED_OPS_PERMIN", "Nicht erfolgreiche Vorg\u00e4nge pro Minute" },
      { "MIN_EVENT_EXEC", "Minimale Ereignisausf\u00fchrungszeit (ms)" },
      { "TEXT_INDEX_OPTIMIZATION", "Textindexoptimierung" },
      { "BYTES", "Byte" },
      { "COMPLETED_OPS_ORCH_RATE", "Abgeschlossene Vorg\u00e4nge pro Sek." },
      {
          "SUC_REGISTRATION_DELTA_DESC",
          "Anzahl erfolgreicher Selbstregistrierungsanforderungen in letzter Collection." },
      { "SECUREFILE_STORAGE", "Sicherer Dateispeicher" },
      { "AVG_TIME_ORCH", "Durchschnittliche Ausf\u00fchrungszeit (ms)" },
      { "OIM_ORCHESTRATION", "OIM-Orchestrierung" },
      { "COLUMN_NAME_COL", "Spaltenname" }, { "STATE", "Status" },
      {
          "FAILED_REGISTRATION_RATE_DESC",
          "Rate der Anzahl nicht erfolgreicher Selbstregistrierungsanforderungen in letzter Collection." },
      { "MAX_JOB", "H\u00f6chstanzahl aktive Jobs" },
      { "JOB_NAME", "Jobname" },
      { "COMPLETED_JOBS", "Anzahl abgeschlossene Jobs" },
      {
          "FAILED_REGISTRATION_DELTA",
          "Anzahl nicht erfolgreiche Selbstregistrierungsanforderungen in letzter Collection" },
      { "DATABASE_STATISTICS", "Datenbankstatistiken" },
      {
          "API_TIME_TAKEN",
          "Zeit (in ms) f\u00fcr Weiterleitung einer Selbstregistrierungsanforderung (API-Zeit)" },
      { "COMPLETED_OPS_ORCH", "Abgeschlossene Vorg\u00e4nge" },
      {
          "TOTAL_NO_SELF_SERVICE_REQ_DESC",
          "Gesamtanzahl der Selbstregistrierungsanforderungen." },
      {
          "API_TIME_TAKEN_DESC",
          "API-Zeit zum Weiterleiten einer Selbstregistrierungsanforderung." },
      {
          "SUC_REGISTRATION_COUNT",
          "Anzahl erfolgreiche Selbstregistrierungsanforderungen in letzter Collection" },
      {
          "FAILED_REGISTRATION_COUNT",
          "Anzahl nicht erfolgreiche Selbstregistrierungsanforderungen" },
      {
          "SUC_REGISTRATION_RATE_DESC",
          "Rate der Anzahl erfolgreicher Selbstregistrierungsanforderungen in letzter Collection." },
      { "LAST_ANALYZED", "Zuletzt analysiert" },
      {
          "FAILED_REGISTRATION_DELTA_DESC",
          "Gesamtanzahl nicht erfolgreicher Selbstregistrierungsanforderungen in letzter Collection." },
      {
          "SUC_REGISTRATION_COUNT_DESC",
          "Gesamtanzahl erfolgreich abgeschlossener Selbstregistrierungsanforderungen." },
      {
          "FAILED_REGISTRATION_RATE",
          "Anzahl nicht erfolgreiche Selbstregistrierungsanforderungen pro Sekunde in letzter Collection" },
      { "REDO_LOGS", "Redo-Logs" },
      { "SELF_REGISTRATION", "OIM-Selbstregistrierung" },
      { "COMPLETED_JOBS_RATE", "Jobabschl\u00fcsse pro Sek." },
      { "FAILED_JOBS_RATE", "Anzahl nicht erfolgreiche Jobs pro Sek." },
      { "MAX_EVENT_EXEC", "Maximale Ereignisausf\u00fchrungszeit (ms" },
      {
          "SUC_REGISTRATION_DELTA",
          "Anzahl erfolgreicher Selbstregistrierungsanforderungen in letzter Collection" },
      {
          "FAILED_REGISTRATION_COUNT_DESC",
          "Gesamtanzahl nicht erfolgreicher Selbstregistrierungsanforderungen." },
      { "OIM_JOB_METRICS", "OIM-Jobmetrik" },
      { "ACTIVE_JOB", "Anzahl aktive Jobs" },
      {
          "SUC_REGISTRATION_RATE",
          "Anzahl erfolgreiche Selbstregistrierungsanforderungen pro Sekunde in letzter Collection" },
      { "FAILED_JOB", "Anzahl nicht erfolgreiche Jobs" },
      { "MEMBER_COL", "Member" },
      { "JOB_AVERAGE", "Durchschnittliche Zeit f\u00fcr Jobabschluss (ms)" },
      { "TOTAL_NO_SELF_SERVICE_REQ",
          "Gesamtanzahl Selbstregistrierungsanforderungen" },
      {
          "active_ops_count_greater_cond",
          "Anzahl aktiver Vorg\u00e4nge betr\u00e4gt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "compl_ops_count_greater_cond",
          "Anzahl abgeschlossener Vorg\u00e4nge betr\u00e4gt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "compl_ops_permin_greater_cond",
          "Anzahl abgeschlossener Vorg\u00e4nge pro Minute betr\u00e4gt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "comp_ops_count_greater_cond",
          "Anzahl kompensierter Vorg\u00e4nge betr\u00e4gt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "comp_ops_permin_greater_cond",
          "Anzahl kompensierter Vorg\u00e4nge pro Minute betr\u00e4gt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "pend_ops_count_greater_cond",
          "Anzahl ausstehender Vorg\u00e4nge betr\u00e4gt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "pend_ops_permin_greater_cond",
          "Anzahl ausstehender Vorg\u00e4nge pro Minute betr\u00e4gt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "fail_ops_count_greater_cond",
          "Anzahl nicht erfolgreicher Vorg\u00e4nge betr\u00e4gt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "fail_ops_permin_greater_cond",
          "Anzahl nicht erfolgreicher Vorg\u00e4nge pro Minute betr\u00e4gt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "cancel_ops_count_greater_cond",
          "Anzahl abgebrochener Vorg\u00e4nge betr\u00e4gt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "cancel_ops_permin_greater_cond",
          "Anzahl abgebrochener Vorg\u00e4nge pro Minute betr\u00e4gt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten." },
      {
          "OIMJobMetrics_JobMaxTime",
          "H\u00f6chstanzahl aktive Jobs f\u00fcr %Name% betr\u00e4gt %value%, Warnungs- (%warning_threshold%) oder kritischer (%critical_threshold%) Schwellenwert \u00fcberschritten." },
      {
          "SelfRegistrationMetrics_successdelta",
          "Anzahl abgeschlossene Selbstregistrierungsanforderungen in letzter Collection (%value%) hat Warnungs- (%warning_threshold%) oder kritischen Schwellenwert (%critical_threshold%) \u00fcberschritten." },
      {
          "OIMJobMetrics_JobCompleted",
          "Anzahl abgeschlossene Jobs f\u00fcr %Name% betr\u00e4gt %value%, Warnungs- (%warning_threshold%) oder kritischer (%critical_threshold%) Schwellenwert \u00fcberschritten." },
      {
          "OIMJobMetrics_JobFailedRate",
          "Anzahl nicht erfolgreiche Jobs pro Sekunde in letzter Collection f\u00fcr %Name% betr\u00e4gt %value%, Warnungs- (%warning_threshold%) oder kritischer (%critical_threshold%) Schwellenwert \u00fcberschritten." },
      {
          "SelfRegistrationMetrics_faileddelta",
          "Anzahl nicht erfolgreiche Selbstregistrierungsanforderungen in letzter Collection (%value%) hat Warnungs- (%warning_threshold%) oder kritischen Schwellenwert (%critical_threshold%) \u00fcberschritten." },
      {
          "OIM_Orchestration_MinTime",
          "Minimale Jobverarbeitungszeit f\u00fcr %Name% betr\u00e4gt %value% (ms), Warnungs- (%warning_threshold%) oder kritischer Schwellenwert (%critical_threshold%) \u00fcberschritten." },
      {
          "SelfRegistrationMetrics_failedcount",
          "Anzahl nicht erfolgreiche Selbstregistrierungsanforderungen in letzter Collection (%value%) hat Warnungs- (%warning_threshold%) oder kritischen Schwellenwert (%critical_threshold%) \u00fcberschritten." },
      {
          "SelfRegistrationMetrics_successrate",
          "Anzahl abgeschlossene Selbstregistrierungsanforderungen (%value%) hat Warnungs- (%warning_threshold%) oder kritischen Schwellenwert (%critical_threshold%) \u00fcberschritten." },
      {
          "OIM_Orchestration_CompletedOpsOrchPerSec",
          "Anzahl abgeschlossene Vorg\u00e4nge pro Sekunde f\u00fcr %Name% betr\u00e4gt %value%, Warnungs- (%warning_threshold%) oder kritischer (%critical_threshold%) Schwellenwert \u00fcberschritten." },
      {
          "OIM_Orchestration_AvgTime",
          "Durchschnittliche Verarbeitungszeit f\u00fcr %Name% betr\u00e4gt %value% (ms), Warnungs- (%warning_threshold%) oder kritischer Schwellenwert (%critical_threshold%) \u00fcberschritten." },
      {
          "SelfRegistrationMetrics_count",
          "Gesamtanzahl Selbstregistrierungsanforderungen (%value%) hat Warnungs- (%warning_threshold%) oder kritischen Schwellenwert (%critical_threshold%) \u00fcberschritten." },
      {
          "OIMJobMetrics_JobCompletedRate",
          "Anzahl abgeschlossene Jobs pro Sekunde in letzter Collection f\u00fcr %Name% betr\u00e4gt %value%, Warnungs- (%warning_threshold%) oder kritischer (%critical_threshold%) Schwellenwert \u00fcberschritten." },
      {
          "OIMJobMetrics_JobActive",
          "Anzahl aktive Jobs f\u00fcr %Name% betr\u00e4gt %value%, Warnungs- (%warning_threshold%) oder kritischer (%critical_threshold%) Schwellenwert \u00fcberschritten." },
      {
          "SelfRegistrationMetrics_apiTimeTaken",
          "API-Verarbeitungszeit in letzter Collection betr\u00e4gt %value% (ms), Warnungs- (%warning_threshold%) oder kritischer Schwellenwert (%critical_threshold%) \u00fcberschritten." },
      {
          "OIM_Orchestration_CompletedOpsOrch",
          "Anzahl abgeschlossene Vorg\u00e4nge f\u00fcr %Name% betr\u00e4gt %value%, Warnungs- (%warning_threshold%) oder kritischer (%critical_threshold%) Schwellenwert \u00fcberschritten." },
      {
          "OIM_Orchestration_MaxTime",
          "Maximale Jobverarbeitungszeit f\u00fcr %Name% betr\u00e4gt %value% (ms), Warnungs- (%warning_threshold%) oder kritischer Schwellenwert (%critical_threshold%) \u00fcberschritten." },
      {
          "SelfRegistrationMetrics_failedrate",
          "Anzahl nicht erfolgreicher Selbstregistrierungsanforderungen (%value%) hat Warnungs- (%warning_threshold%) oder kritischen Schwellenwert (%critical_threshold%) \u00fcberschritten." },
      {
          "OIMJobMetrics_JobAvgTime",
          "Durchschnittliche Jobabschlusszeit von %Name% betr\u00e4gt %value% (ms), Warnungs- (%warning_threshold%) oder kritischer Schwellenwert (%critical_threshold%) \u00fcberschritten." },
      {
          "SelfRegistrationMetrics_success",
          "Anzahl abgeschlossene Selbstregistrierungsanforderungen (%value%) hat Warnungs- (%warning_threshold%) oder kritischen Schwellenwert (%critical_threshold%) \u00fcberschritten." },
      { "OIM_LDAP_CRED_LABEL", "OIM-LDAP-Zugangsdaten" },
      { "OIM_LDAP_USERNAME_LABEL", "OIM-LDAP-Benutzername" },
      { "OIM_LDAP_PASSWORD_LABEL", "OIM-LDAP-Kennwort" },
      { "OIM_LDAP_ADMIN_CRED_LABEL", "OIM-LDAP-Admin-Zugangsdaten" },
      { "OIM_LDAP_ADMIN_USERNAME_LABEL", "OIM-LDAP-Admin-DN" },
      { "OIM_LDAP_ADMIN_PASSWORD_LABEL", "OIM-LDAP-Admin-Kennwort" }

  };

  /*
   * (non-Javadoc)
   * 
   * @see java.util.ListResourceBundle#getContents()
   */
  @Override
  public Object[][] getContents() 
  {
    // Returns the shared static table itself, not a copy, and ListResourceBundle builds its lookup
    // from it. Strings with numbered placeholders are in MessageFormat style. For example,
    // MessageFormat.format on the value of EMAGENT_DEFAULT_MESSAGE with "CPU" and 42 gives "Der
    // Wert von CPU ist 42". The bundle does not substitute tokens written as %tableName% or
    // %value%. getString returns them unchanged, so any replacement must happen in the code that
    // reads the string.
    return (contents);
  }

}
