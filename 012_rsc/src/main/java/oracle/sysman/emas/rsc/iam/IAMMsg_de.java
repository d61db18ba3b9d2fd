/*
 * Supplies German display text for an identity and access monitoring console, keyed by short
 * identifiers. The text covers dashboard regions, target and component type names, table headers,
 * incident severities, member status categories, unmanaged directory server registration, the
 * system creation and edit wizard, target deletion dialogs and diagnostic checks. The class holds
 * one static two-column table and hands it to the ListResourceBundle machinery of the Java
 * library. That machinery turns the table into its lookup map the first time a key is requested.
 * Because this class extends the library base directly, it has no logic of its own beyond
 * returning that table.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * Because the class name ends in _de, ResourceBundle.getBundle can find it for a German locale
 * when asked for the bundle family named without that suffix. Each row of contents is one pair: a
 * case-sensitive String key followed by its German value. Keys must stay identical across locale
 * variants of the family, or lookups fall through to a parent bundle or end in
 * MissingResourceException. Some values are MessageFormat-style patterns with numbered arguments.
 * For example, formatting "{0} Ziele gefunden" with the argument 3 yields "3 Ziele gefunden", and
 * DELETE_TGT_INFO takes three arguments, {0} to {2}. Adding a key means appending another
 * two-element row. A null key or value in a row makes the library throw NullPointerException when
 * it builds its map. If a key appears twice, the later row replaces the earlier one in that map.
 */
public class IAMMsg_de extends ListResourceBundle
{

  // locale-dependent resources
  static final Object[][] contents =
  {
    {
      "IAM",
      "Identity und Access Dashboard"},
    {
      "KEY_METRICS",
      "Schlüsselmetriken"},
    {
      "KEY_METRICS_DESC",
      "In diesem Bereich werden die kritischsten Metriken für ein Ziel angezeigt."},
    {
      "KEY_METRICS_NOT_CONF",
      "Schlüsselmetriken sind nicht konfiguriert"},
    {
      "METRICS_OVERVIEW",
      "Metriküberblick"},
    {
      "METRICS_OVERVIEW_NOT_CONF",
      "Metriküberblick ist nicht konfiguriert"},
    {
      "LOAD",
      "Belastung"},
    {
      "RESPONSE",
      "Antwort"},
    {
      "SECURITY",
      "Sicherheit"},
    {
      "PERF_OVERVIEW",
      "Performanceüberblick"},
    {
      "PERF_OVERVIEW_NOT_CONF",
      "Performanceüberblick ist nicht konfiguriert"},
    {
      "TOP_RESOURCE_USAGE",
      "Ressourcennutzung (Top 5 Komponenten)"},
    {
      "TOP_RESOURCE_USAGE_DESC",
      "In diesem Bereich werden die Top 5 Identity Management-Komponenten angezeigt, die die höchste CPU-Auslastung (%) und Speicherauslastung (%) aufweisen."},
    {
      "COMP_SUMMARY",
      "Komponentenmitglieder - Zusammenfassung"},
    {
      "COMP_SUMMARY_DESC",
      "Dieser Bereich enthält eine Zusammenfassung aller Zielmitglieder, die mit dem erkannten Identity Management-Deployment verknüpft sind, mit Informationen über Status, Version, Host, Vorfälle und Konfigurationsänderungen."},
    {
      "COMP_OVERVIEW",
      "Komponententyp - Überblick"},
    {
      "COMP_OVERVIEW_DESC",
      "Dieser Bereich enthält einen Überblick auf hoher Ebene aller Komponententypen, die mit dem erkannten Identity Management-Deployment verknüpft sind, mit Information über Status und Vorfällen."},
    {
      "SUMMARY",
      "Zusammenfassung"},
    {
      "SYSTEMS",
      "Systeme"},
    {
      "AVAILABILITY",
      "Verfügbarkeit"},
    {
      "TARGET_NOT_MONITORED_MSG",
      "Ziel nicht überwacht"},
    {
      "TARGET_AVAIL_UNDETERMINED_MSG",
      "Zielverfügbarkeit unbestimmt"},
    {
      "SYSTEMS_DESC",
      "Dieser Bereich enthält einen Überblick auf hoher Ebene über alle Identity- und Access-Systeme, mit Informationen über den Status der Mitgliedskomponenten und Vorfälle."},
    {
      "SERVICES",
      "Services"},
    {
      "SERVICES_DESC",
      "Dieser Bereich enthält einen Überblick auf hoher Ebene aller Services, die mit den Identity- und Access-Systemen verknüpft sind, mit Information über Status und Vorfällen."},
    {
      "COMP_EMPTY",
      "Es wurde keine Komponente ermittelt."},
    {
      "SYSTEMS_EMPTY",
      "Es wurde kein Identity- und Access-System erstellt."},
    {
      "SERVICES_EMPTY",
      "Es wurde kein Service für das Identity- und Access-System erstellt"},
    {
      "SERVICES_EMPTY_IAM",
      "Es wurde kein Service erstellt, der mit Identity- und Access-Zielen verknüpft ist"},
    {
      "TARGET_EMPTY",
      "Es wurde kein Ziel erkannt-"},
    {
      "COMP_FOUND_SINGLE",
      "1 Komponententyp gefunden"},
    {
      "COMP_FOUND_PLURAL",
      "{0} Komponententypen gefunden"},
    {
      "SYSTEMS_FOUND_SINGLE",
      "1 System gefunden"},
    {
      "SYSTEMS_FOUND_PLURAL",
      "{0} Systeme gefunden"},
    {
      "SERVICES_FOUND_SINGLE",
      "1 Service gefunden"},
    {
      "SERVICES_FOUND_PLURAL",
      "{0} Services gefunden"},
    {
      "TGT_EMPTY",
      "Kein Ziel gefunden"},
    {
      "TGT_FOUND_SINGLE",
      "1 Ziel gefunden"},
    {
      "TGT_FOUND_PLURAL",
      "{0} Ziele gefunden"},
    {
      "NO_DATA",
      "Keine Daten"},
    {
      "UNAVAILABLE",
      "Nicht verfügbar"},
    // Directory Server Enterprise Edition area
    {
      "DSEE_OVERVIEW_DESC",
      "In diesem Bereich werden die kritischsten Metriken (einschließlich \"Gesamte pro Sekunde abgeschlossene LDAP-Vorgänge\", \"Gesamte Verbindungen pro Sekunde\" und \"Gesamte Fehler pro Sekunde\") für die erkannten Directory Server Enterprise Edition Server angezeigt."},
    // Oracle Internet Directory area
    {
      "OID_OVERVIEW_DESC",
      "In diesem Bereich werden die kritischsten Metriken (einschließlich \"Serverantwort\", \"Geöffnete Anmeldesessions gesamt\" und \"Nicht erfolgreiche LDAP-Superuser-Anmeldung\") für die erkannten Oracle Internet Directory-Server angezeigt."},
    // Oracle Virtual Directory server
    {
      "OVD_OVERVIEW_DESC",
      "In diesem Bereich werden die kritischsten Metriken (einschließlich \"Gesamtanzahl offene Verbindungen\", \"Benutzer gesamt\" und \"IPs gesamt\") für die erkannten Oracle Virtual Directory Server angezeigt."},
    // Oracle Identity Manager Cluster area
    {
      "OIM_CLST_OVERVIEW_DESC",
      "In diesem Bereich werden die kritischsten Metriken (einschließlich \"Abgeschlossene Selfservice-Registrierungsanforderungen\", \"Abgeschlossene Provisioning-Anforderungen\" und \" Abgeschlossene Anforderungen für das Erteilen von Rollen\") für die erkannten Oracle Identity Manager-Cluster angezeigt."},
    // Oracle Access Manager area
    {
      "OAM_OVERVIEW_DESC",
      "In diesem Bereich werden die kritischsten Metriken (einschließlich \"Erfolgsrate/Fehlerrate bei Authentifizierung\", \"Erfolgsrate/Fehlerrate bei Autorisierung\" und \"LDAP-Erfolgsrate/-Fehlerrate\") für die erkannten Oracle Access Manager Server angezeigt."},
    // Oracle Adaptive Access Manager area
    {
      "OAAM_OVERVIEW_DESC",
      "In diesem Bereich werden die kritischsten Metriken (einschließlich \"Erfolgreiche Anmeldungen\", \"Nicht erfolgreiche Anmeldungen\" und \"Anmeldungen mit geheimer Kennwortfrage\") für die erkannten Oracle Adaptive Access Manager-Server angezeigt."},
    // Target Metrics spark chart description area
    {
      "TARGET_OVERVIEW_SPARK_DESC",
      "Dieses Diagramm zeigt die Performancetrends der Metrik in den letzten 24 Stunden an."},
    // Compliance region
    {
      "COMPLIANCE_SUMMARY",
      "Compliancezusammenfassung"},
    {
      "TARGET_EVALUATIONS",
      "Zielauswertungen"},
    {
      "NO_IDM_TARGETS_FOUND",
      "Keine Identity and Access Management-Ziele gefunden."},
    {
      "NO_INCIDENTS_FOUND",
      "Keine Vorfälle für IDM-Ziele gemeldet"},
    {
      "TARGET_VIOLATIONS",
      "Zielverletzungen"},
    // Names of IDM Targets (displayed in Systems & Services region)
    {
      "DSEE",
      "Oracle Directory Server Enterprise Edition"},
    {
      "DSEE_SVR",
      "Directory Server Enterprise Edition-Server"},
    {
      "DSEE_GRP",
      "Directory Server-Gruppe"},
    {
      "DSEE_ENT",
      "Directory Server Enterprise"},
    {
      "COREID_ACCESS",
      "Access Manager - Access Server"},
    {
      "COREID_IDENTITY",
      "Access Manager - Identity Server"},
    {
      "DAS",
      "Oracle Delegated Administration Services"},
    {
      "DAS_SVR",
      "Delegated Administration Services-Server"},
    {
      "DIP",
      "Oracle Directory Integration Platform"},
    {
      "DIP_SVR",
      "Directory Integration Platform-Server"},
    {
      "OAM",
      "Oracle Access Manager"},
    {
      "OAM_SVR",
      "Access Manager-Server"},
    {
      "OAM_CLST",
      "Access Manager-Cluster"},
    {
      "OAAM",
      "Oracle Adaptive Access Manager"},
    {
      "OAAM_SVR",
      "Adaptive Access Manager-Server"},
    {
      "OAAM_CLST",
      "Adaptive Access Manager Cluster"},
    {
      "APM",
      "Oracle Authorization Policy Manager"},
    {
      "APM_SVR",
      "Autorisierungs-Policy-Manager"},
    {
      "OID",
      "Oracle Internet Directory"},
    {
      "OID_SVR",
      "Internet Directory-Server"},
    {
      "OIF",
      "Oracle Identity Federation"},
    {
      "OIF_SVR",
      "Identity Federation-Server"},
    {
      "OIM",
      "Oracle Identity Manager"},
    {
      "OIM_SVR",
      "Identity Manager-Server"},
    {
      "OIM_CLST",
      "Identity Manager Cluster"},
    {
      "OIM_REPO",
      "Identity Manager Repository"},
    {
      "OVD",
      "Oracle Virtual Directory"},
    {
      "OVD_SVR",
      "Virtual Directory-Server"},
    {
      "SSO",
      "Oracle Single Sign-On"},
    {
      "SSO_SVR",
      "Single Sign-On-Server"},
    {
      "OUD",
      "Oracle Unified Directory"},
    {
      "OUD_SVR",
      "Unified Directory-Server"},
    // IDM Component table headers
    {
      "NAME",
      "Name"},
    {
      "TYPE",
      "Typ"},
    {
      "STATUS",
      "Status"},
    {
      "VERSION",
      "Version"},
    {
      "HOST",
      "Host"},
    {
      "INCIDENTS",
      "Vorfälle"},
    {
      "CONFIG_CHANGES",
      "Konfigurationsänderungen (letzte 7 Tage)"},
    {
      "PATCHES_APPLIED",
      "Eingespielte Patches"},
    // Incident severities
    {
      "FATAL",
      "Schwerwiegend"},
    {
      "CRITICAL",
      "Kritisch"},
    {
      "WARNING",
      "Warnung"},
    {
      "ESCALATED",
      "Eskaliert"},
    //======================================Member Status Summary Pagelet==================================
    // Title
    {
      "MEMBER_STATUS_SUMMARY",
      "Zusammenfassung des Member-Status"},
    // Graph Title
    {
      "STATUS_SUMMARY",
      "Statuszusammenfassung"},
    // Graph Categories
    {
      "STATUS_UP",
      "Hochgefahren"},
    {
      "STATUS_DOWN",
      "Heruntergefahren"},
    {
      "STATUS_OTHER",
      "Andere"},
    {
      "STATUS_ERROR",
      "Metriksammlungsfehler"},
    {
      "STATUS_BLACKOUT",
      "Blackout"},
    {
      "STATUS_AGENT_DOWN",
      "Agent heruntergefahren"},
    {
      "STATUS_TARGET_UNREACH",
      "Agent nicht zugänglich"},
    {
      "STATUS_PENDING",
      "Status Ausstehend"},
    {
      "DATA_NA",
      "Keine Daten verfügbar"},
    // ======================================Load and Security Pagelet Resources==================================
    {
      "LOAD_AND_SEC",
      "Laden und Sicherheit"},
    {
      "SVR_NAME",
      "Servername"},
    {
      "UNMANAGED_SERVER_TITLE",
      "Nicht verwalteten Server registrieren"},
    {
      "UNMANAGED_SERVER_ADD",
      "Hinzufügen"},
    {
      "UNMANAGED_SERVER_EDIT",
      "Bearbeiten"},
    {
      "UNMANAGED_SERVER_REMOVE",
      "Entfernen"},
    {
      "UNMANAGED_SERVER_NAME",
      "Name"},
    {
      "UNMANAGED_SERVER_VENDOR",
      "Hersteller"},
    {
      "UNMANAGED_SERVER_PRODUCT_NAME",
      "Produktname"},
    {
      "UNMANAGED_SERVER_VERSION",
      "Version"},
    {
      "UNMANAGED_SERVER_HOST",
      "Host"},
    {
      "UNMANAGED_SERVER_PORT",
      "Port"},
    {
      "UNMANAGED_SERVER_IS_SSL",
      "Ist SSL"},
    {
      "UNMANAGED_SERVER_OK",
      "OK"},
    {
      "UNMANAGED_SERVER_CANCEL",
      "Abbrechen"},
    {
      "VENDOR_NAME_MSFT",
      "Microsoft"},
    {
      "VENDOR_NAME_ORCL",
      "Oracle"},
    {
      "VENDOR_NAME_NOVL",
      "Novel"},
    {
      "VENDOR_NAME_SUNW",
      "Sun Microsystems"},
    {
      "VENDOR_NAME_IBM",
      "IBM"},
    {
      "VENDOR_NAME_OID",
      "OID"},
    {
      "VENDOR_NAME_OVD",
      "OVD"},
    {
      "VENDOR_NAME_AD",
      "AD"},
    {
      "VENDOR_NAME_ADAM",
      "ADAM"},
    {
      "VENDOR_NAME_NOVELL",
      "Novell"},
    {
      "VENDOR_NAME_TIVOLI",
      "Tivoli"},
    {
      "VENDOR_NAME_SUN",
      "Sun"},
    {
      "VENDOR_NAME_OPENLDAP",
      "OpenLDAP"},
    {
      "PRODUCT_NAME_OID",
      "Oracle Internet Directory"},
    {
      "PRODUCT_NAME_OVD",
      "Oracle Virtual Directory"},
    {
      "PRODUCT_NAME_AD",
      "Microsoft Active Directory"},
    {
      "PRODUCT_NAME_ADAM",
      "Microsoft Directory Application Mode"},
    {
      "PRODUCT_NAME_SUN",
      "Sun iPlanet Directory"},
    {
      "PRODUCT_NAME_NOVELL",
      "Novell eDirectory"},
    {
      "PRODUCT_NAME_TIVOLI",
      "IBM Tivoli Directory"},
    {
      "PRODUCT_NAME_OPENLDAP",
      "OpenLDAP"},
    {
      "HOME_CPU_UTILIZATION",
      "CPU-Auslastung (%)"},
    {
      "HOME_MEM_UTILIZATION",
      "Speicherauslastung (%)"},
    {
      "HOME_RESOURCE_USAGE",
      "Ressourcennutzung"},
    {
      "HOME_ERRORS",
      "Fehler"},
    {
      "HOME_NO_ERROR",
      "Kein Fehler"},
    {
      "RELATED_COMP_TITLE",
      "Zugehörige Komponenten"},
    {
      "RELATED_COMP_MAS_LOGIN",
      "Dieser Abschnitt enthält Daten, die eine Anmeldung bei der Farm erfordern."},
    {
      "RELATED_COMP_NO_DATA_AVAILABLE",
      "Keine Daten verfügbar"},
    {
      "RELATED_COMP_NAME",
      "Name"},
    {
      "RELATED_COMP_TYPE",
      "Typ"},
    {
      "RELATED_COMP_STATUS",
      "Status"},
    {
      "RELATED_COMP_HOST",
      "Host"},
    {
      "RELATED_COMP_RESPONSE",
      "Durchschnittliche Antwortzeit (Sekunden)"},
    {
      "RELATED_COMP_LOAD",
      "Durchschnittliche Vorgänge (pro Sekunde)"},
    {
      "UNKNOWN",
      "Unbekannt"},
    {
      "STAUTS_NOT_APPLICABLE",
      "Status nicht anwendbar"},
    {
      "ORACLE_DB",
      "Oracle Database"},
    {
      "DIP_QUARTZ_SCHEDULER",
      "DIP Quartz Scheduler"},
    {
      "NA",
      "n/v"},
    {
      "RESOURCE_USAGE",
      "Ressourcennutzung"},
    {
      "CPU_UTIL",
      "CPU-Auslastung (%)"},
    {
      "MEM_UTIL",
      "Speicherauslastung (%)"},
    {
      "ADMIN_MENU",
      "Administration"},
    {
      "SECURITY_MENU",
      "Sicherheit"},
    {
      "LOGS_MENU",
      "Logs"},
    {
      "ODSM_SUB_MENU",
      "Directory Services Manager"},
    {
      "APM_MENU",
      "Autorisierungs-Policy-Manager"},
    // System create plugin
    {
      "CREATE_SYS_WIZARD_NOTE",
      "Wählen Sie die Identity Management-Installation aus der Tabelle, und gehen Sie zum nächsten Schritt, um die Ziele für die Installation auszuwählen"},
    {
      "NO_IDM_INSTANCE_NOTE",
      "Keine IDM-Instanz überwacht"},
    {
      "NO_IDM_TARGETS_SELECTED",
      "Keine IDM-Ziele ausgewählt"},
    {
      "TARGET_LIST_EMPTY",
      "Keine Ziele für das System aufgelistet"},
    // System Create plugin to show target list
    {
      "SELECT",
      "Auswählen"},
    {
      "INSTALL_VER",
      "Installierte Version"},
    {
      "IDM_TYPES",
      "Zieltypen"},
    // Members related names
    {
      "IAS",
      "Root-Ziel"},
    {
      "IDM_TARGETS",
      "IDM-Ziele"},
    // System create plugin display grid values
    {
      "CREATE_SYS_WIZARD",
      "Identity- und Access-System erstellen"},
    {
      "EDIT_SYS_WIZARD",
      "Identity- und Access-System bearbeiten"},
    {
      "TRAIN_CREATE_SYS_SELECT_INSTALL",
      "Identity Management-Installation auswählen"},
    {
      "TRAIN_CREATE_SYS_SELECT_TARGETS",
      "Ziele auswählen"},
    {
      "TRAIN_CREATE_SYS_SUMMARY",
      "Zusammenfassung"},
    {
      "WIZARD_CREATE",
      "Erstellen"},
    {
      "START_WIZARD",
      "Start"},
    // System creation wizard's second page
    {
      "SELECT_TARGETS_NOTE",
      "Wählen Sie das Identity Management und die zugehörigen Ziele, die Bestandteil des Systems sein sollen"},
    // System Creation Summary Page
    {
      "SELECTED_INSTALL_VERSION",
      "Ausgewählte installierte Version"},
    {
      "SELECTED_IAS",
      "Ausgewähltes Root-Ziel"},
    {
      "SELECTED_SYSTEM_TYPE",
      "Ausgewählter Systemtyp"},
    {
      "SYSTEM_NAME",
      "Systemname"},
    {
      "SELECT_SYSTEM_TIMEZONE",
      "Systemzeitzone auswählen"},
    {
      "ADD",
      "Hinzufügen"},
    {
      "REMOVE",
      "Löschen"},
    {
      "TARGET_DISPLAY_NAME",
      "Zielanzeigename"},
    {
      "TARGET_NAME",
      "Zielname"},
    {
      "TARGET_TYPE",
      "Zieltyp"},
    {
      "TIMEZONE",
      "Zeitzone"},
    {
      "SUMMARY_PAGE_NOTE",
      "Prüfen Sie die Daten, und klicken Sie auf OK, um das System zu erstellen"},
    {
      "EDIT_SUMMARY_PAGE_NOTE",
      "Prüfen Sie die Daten, und klicken Sie auf \"Fertigstellen\", um das System zu speichern"},
    {
      "SYSTEM_TIMEZONE",
      "Systemzeitzone"},
    {
      "OK_BUTTON",
      "Fertigstellen"},
    // Errors and Success
    {
      "SYSNAME_ERROR_MSG",
      "Systemname darf nicht Null sein"},
    {
      "SYSTIMEZONE_ERROR_MSG",
      "Systemzeitzone darf nicht Null sein"},
    {
      "NOSELECT_ERROR_MSG",
      "Keine Datensätze ausgewählt"},
    {
      "SYSCREATION_ERROR_MSG",
      "Fehler beim Erstellen des Systems."},
    {
      "CONFIRM_DIALOG",
      "Bestätigung"},
    {
      "CONFIRM_MESSAGE",
      "Das System \"{0}\" wurde erfolgreich erstellt."},
    // plugin specific values
    {
      "GENERIC_IDM_SYSTEM",
      "Identity-und Access-System"},
    {
      "GENERIC_IDM_SYSTEM_TYPE",
      "generic_idm_system"},
    // System Creation Confirmation page
    {
      "TRAIN_CREATE_SYS_CONFIRM",
      "Bestätigen"},
    {
      "GOTO_SYS_HOME_PAGE",
      "Gehe zu System-Homepage"},
    {
      "SELECTED_TARGETS_FOR_SYS",
      "Ausgewählte Ziele für das System"},
    {
      "TARGET_COLLECT_ERROR",
      "Ausnahme beim Erfassen von Daten zu den Zielen der ausgewählten Installation"},
    {
      "EDIT_SYSTEM",
      "Identity- und Access-System bearbeiten"},
    {
      "DELETE_TGT",
      "{0} entfernen"},
    {
      "DELETE_TGT_CONFIRM",
      "Sie haben beschlossen, {0} ({1}) zu entfernen. Möchten Sie fortfahren?"},
    {
      "DELETE_TGT_DSEC",
      "Wenn {0} aus Cloud Control entfernt wird, werden alle damit verknüpften Ziele ebenfalls entfernt."},
    {
      "DELETE_TGT_INFO",
      "Ziel {0} ({1}) und alle damit verknüpften Ziele wurden gelöscht. {2}"},
    {
      "DELETE_TGT_FAILED",
      "Ziel {0} ({1}) und alle damit verknüpften Ziele konnten nicht gelöscht werden. Weitere Einzelheiten finden Sie in den Logs."},
    {
      "DELETE_IAM_CLUSTERS",
      "Sie können die WebLogic-Domain aktualisieren, um diese Ziele erneut zu überwachen."},
    {
      "DELETE_DSEE_ENT",
      "Sie können Directory Server Enterprise erneut erkennen, um diese Ziele erneut zu überwachen."},
    {
      "DATA_IDENTITY",
      "Datenspeicher"},
    {
      "NO_DATA_IDENTITY_FOUND",
      "Kein Datenspeicher gefunden"},
    // Screen reader support strings
    {
      "DATA_IDENTITY_TABLE_SUMMARY_TEXT",
      "Datenspeicherinformationen"},
    {
      "DATA_IDENTITY_NAME",
      "Name"},
    {
      "DATA_IDENTITY_TYPE",
      "Typ"},
    {
      "DATA_IDENTITY_STATUS",
      "Status"},
    {
      "DATA_IDENTITY_HOST",
      "Host"},
    {
      "DATA_IDENTITY_PORT",
      "Port"},
    {
      "MANAGE_IDM",
      "Oracle Identity Management verwalten"},
    {
      "MANAGE_IDM_SUMMARY",
      "Diese Demo zeigt, wie Sie Oracle Identity Management mit Oracle Enterprise Manager Cloud Control 12c verwalten"},
    {
      "EM12C_COMPLIANCE_MANAGE_IDM",
      "Oracle Enterprise Manager 12c: Compliancemanagement für Oracle Identity Manager"},
    {
      "EM12C_COMPLIANCE_MANAGE_IDM_SUMMARY",
      ""},
    {
      "VALID_CREDENTIALS",
      "Gültige Zugangsdaten."},
    //Plug-in
    {
      "IDENTITY_ACCESS",
      "Identity And Access"},
    {
      "IDENTITY_ACCESS_REGION_TITLE",
      "Identity And Access"},
    {
      "IDENTITY_ACCESS_REGION_DESC",
      "In diesem Bereich werden Identity And Access-Ziele im Engineered System angezeigt"},
    {
      "NO_DATA_TO_DISPLAY",
      "Keine anzuzeigenden Daten"},
    {
      "SYSTEM_SERVICES",
      "Systeme und Services"},
    {
      "PERFORMANCE",
      "Performance"},
    {
      "SEVERITY",
      "Schweregrad"},
    {
      "PRIORITY",
      "Priorität"},
    {
      "LAST_UPDATED",
      "Zuletzt aktualisiert"},
    {
      "CATEGORY",
      "Kategorie"},
    {
      "OVERVIEW",
      "Überblick"},
    {
      "PERFORMANCE_PAGE_CUSTOMIZATION",
      "Diese Seite kann angepasst werden, indem Sie Regionen hinzufügen/entfernen. Sie können Regionen wie die Performancemetrikregion hinzufügen, in der Diagramme für ausgewählte Metriken und Ziele dargestellt werden. Klicken Sie auf \"Seite personalisieren\" -> \"Inhalt hinzufügen\" -> \"Diagramm Performancemetrik\"."},
    {
      "METRIC_COLLECTION_ERROR_DB",
      "Prüfen Sie IDM-Ziele auf Metrikerfassungsfehler aufgrund von fehlenden Zugangsdaten"},
    {
      "METRIC_COLLECTION_ERROR_OIM",
      "Prüfen Sie den Metrikerfassungsfehler für das Oracle Identity Manager-Cluster aufgrund fehlender Zugangsdaten."},
    {
      "METRIC_COLLECTION_ERROR_OAM",
      "Prüfen Sie den Metrikerfassungsfehler für das Oracle Access Manager-Cluster aufgrund fehlender Zugangsdaten."},
    {
      "METRIC_COLLECTION_ERROR_DB_IMPACT",
      "Wenn Sie keine oder falsche Zugangsdaten festlegen, führt dies in einigen Metriken zu Metrikerfassungsfehlern"},
    {
      "METRIC_COLLECTION_ERROR_IMPACT",
      "Metrikerfassungsfehler für dieses Ziel aufgetreten. Einige Metriken werden nicht erfasst"},
    {
      "FOR_EXAMPLE",
      "Beispiel"},
    {
      "METRIC_COLLECTION_ERROR_RECOMMENDATION",
      "Prüfen Sie die Logs. Überprüfen Sie bei Bedarf die Monitoringzugangsdaten für das Ziel."},
    {
      "METRIC_COLLECTION_ERROR_DB_RECOMMENDATION",
      "Geben Sie die Monitoringzugangsdaten ein, indem Sie \"Setup\" -> \"Sicherheit\" -> \"Monitoringzugangsdaten\" aufrufen."},
    {
      "IDM_DIAGNOSTICS",
      "IDM-Diagnose"},
    {
      "METRIC_COLLECTION_ERROR",
      "Prüfen Sie IDM-Ziele auf Metrikerfassungsfehler"},
    {
      "CPU_UTILIZATION_IAM",
      "CPU-Auslastung für Top 3-IAM-Ziele"},
    {
      "MEMORY_UTILIZATION_IAM",
      "Speicherauslastung für Top 3-IAM-Ziele"},
    {
      "OAM_REQUEST_AUTHNPERSEC",
      "Authentifizierungsanforderungen pro Sekunde für OAM-Ziele"},
    {
      "METRIC_COLLECTION_ERROR_OID",
      "Prüfen Sie, ob ein Metrikerfassungsfehler für das Oracle Identity Directory-Ziel vorhanden ist."},
    {
      "METRIC_COLLECTION_ERROR_OVD",
      "Prüfen Sie, ob ein Metrikerfassungsfehler für das Oracle Virtual Directory-Ziel vorhanden ist."},
    {
      "DB_ASSOC_TEST_DESC_OAM",
      "Prüfen Sie, ob die Oracle-Datenbank mit dem Oracle Access Manager-Cluster verknüpft ist"},
    {
      "DB_ASSOC_TEST_DESC_OIM",
      "Prüfen Sie, ob die Oracle-Datenbank mit dem Oracle Identity Manager-Cluster verknüpft ist"},
    {
      "DB_ASSOC_TEST_IMPACT",
      "Die vom Ziel verwendete Datenbank ist nicht mit dem Ziel verknüpft. Informationen zur Datenbankperformance können erst angezeigt werden, nachdem das Datenbankziel erkannt wurde und mit der Rolle \"Normal\" überwacht wird."},
    {
      "DB_ASSOC_TEST_RECOMMENDATION",
      "Ermitteln Sie die Datenbank für das Ziel."},
    {
      "PATCH_RECOMMENDATION",
      "Patchempfehlungsübersicht"
    },
    }; // end of list

/**
 * Returns the contents of this class
 *
 * @return Object[][]
 */
  public Object[][] getContents() {
    // ListResourceBundle calls this once, lazily, and copies each key/value pair into its internal
    // map. The array returned is the static contents field itself, so every instance of this
    // bundle is backed by the same table.
    return this.contents;
  }
}
