/*
 * Supplies German display texts for directory server pages as a fixed two-column table of keys and
 * strings, which the ListResourceBundle base class turns into a key lookup. The table holds page
 * and menu titles, region descriptions, startup, shutdown and restart confirmations, job and
 * operation status messages, metric column headers and found-count messages. getContents hands the
 * table to the base class, which reads it when a lookup first needs it and answers getString and
 * getObject calls from then on. Several texts carry {0} or {1} argument markers.
 */
package oracle.sysman.emas.rsc.iam.dsee;

import java.util.ListResourceBundle;

/**
 * With the _de suffix on a ListResourceBundle, ResourceBundle.getBundle finds this class for a
 * German locale under the base name ending in DSEEMsg. For a key this table lacks, the lookup goes
 * on in whatever parent bundle getBundle has attached. A key found in no bundle of that chain
 * makes the base class throw MissingResourceException. The class keeps no state beyond the static
 * table, so every instance answers the same.
 */
public class DSEEMsg_de extends ListResourceBundle {
  /**
   * Each row needs exactly two cells, a String key and then its value, because the base class
   * casts cell 0 to String and keeps cell 1 as the value. A null in either cell makes it throw
   * NullPointerException while it builds its table. Keys match case-sensitively. MEMBERS_NOT_CONF
   * occurs twice with identical text, so the later row replaces the earlier one with no change in
   * result. Unicode escapes such as the one for ä give the same characters as literal umlauts. The
   * literal ones come out right only when the compiler reads the file in its actual encoding.
   */
  static final Object contents[][] = { { "SERVER_HOME", "Oracle Directory Server Enterprise Edition Home" }, { "SERVER_MENU", "Oracle Directory Server Enterprise Edition Server" }, { "LDAP_SERVICE",
      "LDAP-Service" }, { "RESOURCES", "Ressourcen" }, { "ENT_HOME", "Home von Directory Server Enterprise" }, { "ENT_MENU", "Directory Server Enterprise" }, { "GRP_HOME", "Home der Directory Server-Gruppe" }, {
      "GRP_MENU", "Directory Server-Gruppe" }, { "KEY_METRICS", "Schlüsselmetriken" }, { "KEY_METRICS_LDAP", "LDAP-Service - Schlüsselmetriken" }, { "KEY_METRICS_LDAP_DSEC",
      "In diesem Bereich werden die kritischsten Metriken für den erkannten LDAP-Service des Directory Server Enterprise Edition-Servers angezeigt." }, { "KEY_METRICS_RSC", "Ressourcenschlüsselmetriken" }, {
      "KEY_METRICS_RSC_DSEC",
      "In diesem Bereich werden die kritischsten Metriken für die internen Ressourcen des erkannten Directory Server Enterprise Edition-Servers angezeigt." }, { "KEY_METRICS_GRP_DSEC",
      "In diesem Bereich werden die kritischsten Metriken für die erkannte Directory Server Enterprise-Gruppe angezeigt." }, { "KEY_METRICS_BACKEND_DSEC",
      "In diesem Bereich werden die kritischsten Metriken für das ausgewählte Suffix-Backend des erkannten Directory Server Enterprise Edition-Servers angezeigt." }, { "LOAD_RESPONSE", "Belastung und Antwort" }, {
      "LOAD", "Belastung" }, { "SYSTEM_RES", "Systemressourcen" }, { "DB_CACHE", "Datenbankcache" }, { "BACKEND_ENTRY", "Suffix-Backend-Eintrag" }, { "BLANK", "" }, { "STARTUP_MENU", "Hochfahren" }, {
      "SHUTDOWN_MENU", "Herunterfahren..." }, { "RESTART_MENU", "Neu starten..." }, { "SHUTDOWN_CONFIRM", "Möchten Sie das ODSEE-Serverziel {0} wirklich herunterfahren?" }, { "RESTART_CONFIRM",
      "Möchten Sie das ODSEE-Serverziel {0} wirklich neu starten?" }, { "STARTUP_POST", "Dadurch wird das Ziel gestartet" }, { "SHUTDOWN_POST", "Dadurch kann das Ziel nicht mehr arbeiten" }, {
      "RESTART_POST", "Dadurch wird das Ziel neu gestartet" }, { "STARTUP", "Hochfahren" }, { "SHUTDOWN", "Herunterfahren" }, { "RESTART", "Neu starten" }, { "INVALID_STARTUP_OP",
      "Das Ziel {0} kann nicht gestartet werden, da bereits gestartet." }, { "INVALID_SHUTDOWN_OP", "Das Ziel {0} kann nicht gestoppt werden, da bereits heruntergefahren." }, { "INVALID_STARTUP_OP_STATUS",
      "Das Ziel {0} kann nicht gestartet werden, weil es nicht heruntergefahren ist." }, { "INVALID_SHUTDOWN_OP_STATUS", "Das Ziel {0} kann nicht gestoppt werden, weil es nicht gestartet ist." }, {
      "OP_FAILED_TO", "Ausführen von Vorgang {0} auf Ziel {1} nicht erfolgreich." }, { "OP_SUC_TO", "Vorgang {0} bei Ziel {1} erfolgreich. " }, { "OP_PROGRESS", "Vorgang läuft." }, { "OP_COMPLETED",
      "Vorgang abgeschlossen." }, { "OP_FAILED", "Vorgang nicht erfolgreich." }, { "JOB_SUBMITTED", "Name des weitergeleiteten Jobs:" }, { "HOST_CRED", "Hostzugangsdaten" }, { "SELECT_HOST_CRED",
      "Hostzugangsdaten auswählen" }, { "CRED_SELECTION", "Auswahl der Zugangsdaten" }, { "LDAP_SERVICE_PERF", "LDAP-Service-Performance" }, { "THROUGHPUT_READ", "Durchsatz für Lesevorgänge" }, {
      "ETIME_READ", "Abgelaufene Zeit für Lesevorgänge" }, { "THROUGHPUT_WRITE", "Durchsatz für Schreibvorgänge" }, { "ETIME_WRITE", "Abgelaufene Zeit für Schreibvorgänge" }, { "CONNECTIONS",
      "Verbindungen" }, { "ERRORS", "Fehler" }, { "CPU_USAGE", "CPU-Auslastung" }, { "GENERAL", "Allgemein" }, { "RESOURCES_DBCACHE_PERF", "DB-Cacheperformance" }, { "RESOURCES_DBCACHE", "DB-Cache" }, {
      "RESOURCES_TXN_PERF", "Transaktionsperformance" }, { "RESOURCES_TXN", "Transaktionen" }, { "OK", "OK" }, { "CANCEL", "Abbrechen" }, { "NA", "N/V" }, { "MEMBERS", "Mitglieder" }, { "MEMBERS_NOT_CONF",
      "Der Bereich \"Member\" ist nicht konfiguriert" }, { "NAME", "Name" }, { "STATUS", "Status" }, { "HOST", "Host" }, { "VERSION", "Version" }, { "OP_ETIME", "Durchschnittliche Vorgänge und abgelaufene Zeit" }, {
      "OP_ETIME_NOT_CONF", "Der Bereich \"Durchschnittliche Vorgänge und abgelaufene Zeit\" ist nicht konfiguriert" }, {
      "OP_ETIME_DSEC",
      "Dieser Bereich enthält einen \u00dcberblick auf hoher Ebene über alle Vorgänge mit dem erkannten Oracle Directory Server Enterprise Edition Server." }, { "TYPE", "Typ" }, { "TOTAL", "Gesamt" }, { "BIND", "Binden" }, {
      "SEARCH", "Suchen" }, { "MODIFY", "Ändern" }, { "ADD", "Hinzufügen" }, { "DELETE", "Löschen" }, { "MODRDN", "ModRDN" }, { "COMPARE", "Vergleichen" }, { "OP_PER_SEC", "Vorgänge (pro Sek)" }, { "ETIME_PER_OP",
      "Abgelaufene Zeit (pro Vorgang)" }, { "SUFFIXES_BEACKENDS", "Suffixe und Backends" }, { "SUFFIX_BACKEND", "Suffix und Backend" }, {
      "SUFFIX_BACKEND_DESC",
      "Dieser Bereich enth\u00e4lt einen \u00dcberblick auf hoher Ebene \u00fcber alle Suffixe und Backends, die mit dem erkannten Oracle Directory Server Enterprise Edition Server verkn\u00fcpft sind." }, {
      "SUFFIXES_BEACKENDS_NOT_CONF", "Der Bereich \"Suffixe und Backends\" ist nicht konfiguriert" }, { "LDAP_COUNT", "Anzahl LDAP-Eintr\u00e4ge" }, { "ENTRY_CACHE_SIZE",
      "Eintragscachegr\u00f6\u00dfe (KB)" }, { "ENTRY_CACHE_COUNT", "Eintragscacheanzahl" }, { "ENTRY_CACHE_HITS", "Eintragscachetreffer (pro Sek)" },
      { "ENTRY_CACHE_TRIES", "Eintragscacheversuche (pro Sek)" }, { "BACKENDS_EMPTY", "Kein Suffix und Backend gefunden" }, { "BACKENDS_FOUND_SINGLE", "1 Suffix und Backend gefunden" }, {
      "BACKENDS_FOUND_PLURAL", "{0} Suffixe und Backends gefunden" }, { "FILES", "Dateien" }, { "FILES_NOT_CONF", "Der Bereich \"Backend-Dateien\" ist nicht konfiguriert" }, { "BACKEND_FILES", "Backend-Dateien" }, {
      "BACKEND_FILES_DESC",
      "Dieser Bereich enth\u00e4lt eine \u00dcbersicht auf hoher Ebene aller Dateien, die mit dem ausgew\u00e4hlten Suffix und Backend verkn\u00fcpft sind" }, { "CACHE_HITS",
      "Cachetreffer (pro Sek)" }, { "CACHE_MISSES", "Cachefehlschl\u00e4ge (pro Sek)" }, { "CACHE_HIT_RATIO", "Cachetrefferrate (%)" }, { "PAGES_CACHE",
      "Lagert Elemente auf Cache ein" }, { "PAGES_DISK", "Lagert Elemente auf Datentr\u00e4ger aus" }, { "BACKEND_FILES_EMPTY", "Keine Backend-Datei gefunden" }, { "BACKEND_FILE_FOUND_SINGLE",
      "1 Backend-Datei gefunden" }, { "BACKEND_FILE_FOUND_PLURAL", "{0} Backend-Dateien gefunden" }, { "SUFFIX", "Suffix" }, { "SUFFIXES", "Suffixe" }, { "ENT_SUFFIXES",
      "Directory Server Enterprise-Suffixe" }, {
      "ENT_SUFFIXES_DESC",
      "Dieser Bereich enth\u00e4lt eine \u00dcbersicht auf hoher Ebene aller Suffixe, die mit dem erkannten Directory Server Enterprise Deployment verkn\u00fcpft sind, mit Informationen \u00fcber den Replikationsstatus." }, { "NUM_ENTRIES",
      "Eintr\u00e4ge" }, { "REP_ROLE", "Replikationsrolle" }, { "OP_STATUS", "Betriebszustand" }, { "NMC", "Fehlende \u00c4nderungen" }, { "AMC", "Alter der \u00e4ltesten fehlenden \u00c4nderung (hh:mm:ss)" },
      { "REP_CONFLICTS", "Replikationskonflikte" }, { "REP_AGMT", "Replikationsvereinbarung" }, { "MASTER", "Master" }, { "HUB", "Hub" }, { "CONSUMER", "Consumer-Server" }, { "NOT_REP",
      "Nicht repliziert" }, { "SUFFIX_NOT_FOUND", "Kein Suffix gefunden" }, { "SUFFIX_FOUND_SINGLE", "1 Suffix gefunden" }, { "SUFFIX_FOUND_PLURAL", "{0} Suffixe gefunden" }, { "MISSING_CHG",
      "Fehlende \u00c4nderungen" }, { "MISSING_CHG_NOT_CONF", "Der Bereich \"Fehlende \u00c4nderungen\" ist nicht konfiguriert" }, { "TOTAL_NMC",
      "Gesamtanzahl der fehlenden \u00c4nderungen für alle Server" }, { "TOTAL_REP_CONFLICTS", "Gesamtanzahl der Replikationskonflikte für alle Server" }, { "MAX_NMC",
      "Maximale Anzahl der fehlenden \u00c4nderungen" }, { "MAX_AMC", "Maximales Alter der \u00e4ltesten fehlenden \u00c4nderung" }, { "ASSOC_NMC", "Zugeordnete fehlende \u00c4nderungen" }, { "ASSOC_AMC",
      "Zugeordnetes Alter der \u00e4ltesten fehlenden \u00c4nderung" }, { "ASSOC_SVR", "Zugeordneter Server" }, { "ENT", "Enterprise" }, { "ENT_MEMBERS", "Directory Server Enterprise Member" }, {
      "ENT_MEMBERS_DESC",
      "Dieser Bereich enth\u00e4lt eine \u00dcbersicht auf hoher Ebene aller Member, die mit dem erkannten Directory Server Enterprise Deployment verkn\u00fcpft sind, mit Informationen über den Status und die kritischsten Metriken für die Member." }, {
      "ENT_NOT_CONF", "Der Bereich \"Enterprise\" ist nicht konfiguriert" }, { "GROUP", "Gruppe" }, { "GROUP_MEMBERS", "Directory Server-Gruppenmitglieder" }, {
      "GROUP_MEMBERS_DESC",
      "Dieser Bereich enth\u00e4lt eine \u00dcbersicht auf hoher Ebene aller Member, die mit der erkannten Directory Server-Gruppe verkn\u00fcpft sind, mit Informationen über den Status und die kritischsten Metriken für die Member." }, {
      "MEMBERS_NOT_CONF", "Der Bereich \"Member\" ist nicht konfiguriert" }, { "MEMBER_NOT_FOUND", "Kein Member gefunden" }, { "MEMBER_FOUND_SINGLE", "1 Member gefunden" }, { "MEMBER_FOUND_PLURAL",
      "{0} Member gefunden" }, { "SUFFIX_MEMBERS", "Directory Server-Suffix-Member" }, {
      "SUFFIX_MEMBERS_DESC",
      "Dieser Bereich enth\u00e4lt einen \u00dcberblick auf hoher Ebene \u00fcber alle Member, die mit dem ausgew\u00e4hlten Suffix verkn\u00fcpft sind, zusammen mit Informationen über den Replikationsstatus." }, {
      "SERVER_CPU", "Server-CPU-Auslastung (%)" }, { "HOST_CPU", "Host-CPU-Auslastung (%)" }, { "HOST_IO", "Host-I/O-Vorgänge pro Sekunde" }, { "TOTAL_OPS", "Gesamte Vorgänge pro Sekunde" }, {
      "TOTAL_ETIME", "Gesamte abgelaufene Zeit pro Vorgang" }, { "TOTAL_CONN", "Gesamte Verbindungen pro Sekunde" }, { "TOTAL_ERR", "Gesamte Fehler pro Sekunde" }, { "CONFIG_CHANGES",
      "Konfigurationsänderungen" } };

  /**
   * The {0} and {1} markers follow java.text.MessageFormat syntax. Formatting OP_SUC_TO with "Neu
   * starten" and "ds1", for example, yields "Vorgang Neu starten bei Ziel ds1 erfolgreich. " with
   * its trailing space. Count messages come as separate entries for none, one and many, such as
   * BACKENDS_EMPTY, BACKENDS_FOUND_SINGLE and BACKENDS_FOUND_PLURAL. Only the plural text takes
   * {0}, so 3 gives "3 Suffixe und Backends gefunden". Under MessageFormat a single quote starts
   * quoted text, so an apostrophe added to a formatted text must be written twice.
   */
  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy. The base class reads it once, on the
    // first lookup, into its own map. Rows changed in the array after that do not show up in
    // lookups, yet code in this package can still reach and alter the array through the
    // package-private field.
    return contents;
  }
}
