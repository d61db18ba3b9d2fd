/*
 * Supplies the German text for an Internet Directory management interface as one table of key and
 * value pairs that the java.util.ResourceBundle machinery reads through getContents.
 * ResourceBundle.getBundle picks this class for German locales by its _de suffix, and a key that
 * is not found here is then looked up in the parent bundle, if getBundle found one. The class has
 * no state of its own beyond the static table, and callers need not call anything in a set order.
 * Lookups go by exact key string, so a key spelled differently from the one a caller asks for is
 * simply never found.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * This is the German resource bundle file to support
 * OID.
 */
public class OIDMsg_de extends ListResourceBundle {

	static final Object[][] contents = {

			{ "NO_VALUE_KEY", "Kein Wert" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_NAME", "Oracle Internet Directory" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_SHORT_NAME", "OID" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_GENERAL_TAB", "Allgemein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_PERFORMANCE_TAB", "Performance" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_SASL_TAB", "SASL" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_LOGGING_TAB", "Logging" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_NON_SSL_PORT", "Nicht-SSL-Port" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_SSL_PORT", "SSL-Port" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ENABLED", "Aktiviert" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPOSITORY", "Repository" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_AUTO_SELECT", "Automatisch ausw\u00e4hlen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ANONYMOUS_BINDS_FLAG", "Anonymer Bind" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSERVERMODE", "Servermodus" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSERVERMODE_R", "Schreibgesch\u00fctzt" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSERVERMODE_RW", "Mit Schreibzugriff" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSERVERMODE_RM", "Lesen/\u00c4ndern" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSERVERPROCS", "Anzahl von OID-LDAP-Server-Prozessen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLMAXCC", "Anzahl von DB-Verbindungen pro Server-Prozess" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLECACHEENABLED", "Eintrags-Cache aktivieren" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLECACHEMAXENTRIES", "Maximale Anzahl der Eintr\u00e4ge im Eintrags-Cache" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLECACHEMAXENTSIZE", "Maximale Eintragsgr\u00f6\u00dfe im Cache (Byte)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLECACHEMAXSIZE", "Maximale Gr\u00f6\u00dfe des Eintragscache (MB)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSSLMAXCONNINCACHE", "Anzahl der Benutzer im Mitglieder-Cache der privilegierten Gruppe" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLLDAPCONNTIMEOUT", "LDAP-Timeout wegen nicht mehr aktiver Verbindung (Min.)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLNWRWTIMEOUT", "Timeout bei OID Server Network wegen Lese-/Schreibwiederholung (s)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDISPTHREADS", "Anzahl von Dispatcher Threads pro Server-Prozess" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLMAXLDAPCONNS", "Maximale Anzahl von LDAP-Verbindungen pro Server-Prozess" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLPLUGINWORKERS", "Anzahl von Plug-in-Threads pro Serverprozess" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSIZELIMIT", "H\u00f6chstanzahl der Eintr\u00e4ge, die von einer Suche zur\u00fcckgegeben werden k\u00f6nnen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLTIMELIMIT", "Maximale Zeit, die f\u00fcr den Abschluss der Suche zul\u00e4ssig ist (s)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLREQATTRCASE", "Gro\u00df-/Kleinschreibung des in der Suchanfrage bestimmten erforderlichen Attributnamens beibehalten" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLACTIVATEREPLICATION", "Replikation aktivieren" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLCHANGELOGGENERATION", "\u00c4nderungsloggenerierung aktivieren" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSSLENABLE", "SSL aktivieren" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSSLENABLE_0", "Nur Nicht-SSL" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSSLENABLE_1", "Nur SSL" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSSLENABLE_2", "Nicht-SSL und SSL" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSSLAUTHENTICATION", "SSL-Authentifizierung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSSLAUTHENTICATION_1", "Keine SSL-Authentifizierung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSSLAUTHENTICATION_32", "Unidirektionale Authentifizierung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSSLAUTHENTICATION_64", "Bidirektionale Authentifizierung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSSLVERSION", "SSL-Version" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSSLCIPHERSUITE", "SSL-Cipher-Suite" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSSLWALLET", "SSL-Wallet-URL" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLMECHANISM", "SASL-Verfahren" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLAUTHENTICATIONMODE", "MD5-SASL-Authentifizierungsmodus" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLAUTHENTICATIONMODE_AUTH", "Nur Authentifizierung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLAUTHENTICATIONMODE_AUTH_INT", "Authentifizierung mit Integrit\u00e4tsschutz" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLAUTHENTICATIONMODE_AUTH_CONF", "Authentifizierung mit Integrit\u00e4ts- und Datenschutz" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLCIPHERCHOICE", "SASL Cipher-Wahl f\u00fcr Datenschutz" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLCIPHERCHOICE_DES", "DES" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLCIPHERCHOICE_3DES", "3DES" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLCIPHERCHOICE_RC4", "RC4" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLCIPHERCHOICE_RC4_40", "RC4-40" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLCIPHERCHOICE_RC4_56", "RC4-56" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLEXTERNALAUTHENTICATIONMODE", "Externer SASL-Authentifizierungsmodus" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLMECHANISMEXTERNAL", "Externe SASL-Authentifizierung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLEXTERNALAUTHENTICATIONMODE_TEXT", "Oracle Internet Directory unterst\u00fctzt nur SSL als externes SASL-Verfahren. Um SSL als externes SASL-Verfahren zu aktivieren, m\u00fcssen Sie das Oracle Internet Directory zur Durchf\u00fchrung der SSL-Client- und Server-Authentifizierung konfigurieren." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLEXTERNALAUTHENTICATIONMODE_TEXT1", "Verwenden Sie den Abschnitt der erweiterten SSL-Einstellungen der SSL-Konfigurationsseite" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLEXTERNALAUTHENTICATIONMODE_LINK", "Seite \"SSL-Konfiguration\"" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUGFORCEFLUSH", "Wegschreiben von Debug-Meldungen erzwingen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUGFLAG", "Debugebene" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUG_ALL", "Alle" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUG_HEAVY_TRACE", "Heavy Trace Debugging" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUG_PACKET_HANDLING", "Pakethandling debuggen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUG_CONNECTIONS", "Anmeldungsverwaltung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUG_SEARCH_FILTER", "Verarbeitung des Suchfilters" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUG_ENTRY_PARSING", "Parsen des Eintrags" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUG_CONFIG", "Verarbeitung der Konfigurationsdatei" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUG_ACI", "Verarbeitung der Access Control-Liste" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUG_DB", "Log der Kommunikation mit dem Backend" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUG_SCHEMA", "Schemavorg\u00e4nge" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUG_REPL", "Replikationsvorg\u00e4nge" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUG_NET_STAT", "Anzahl und Identit\u00e4t der Clients, die mit diesem Server verbunden sind" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUG_FUNCTION", "Tracefunktionsaufrufe" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUG_TRACE", "Argumente des Tracefunktionsaufrufs" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUG_PLUGIN_EXTERNAL", "Externes Java Plug-in" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUG_PLUGIN_INTERNAL", "Internes Java Plug-in" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUGOP", "F\u00fcr Debug aktivierte Vorg\u00e4nge" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUGOP_BIND", "ldapbind" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUGOP_UNBIND", "ldapunbind" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUGOP_ADD", "ldapadd" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUGOP_DELETE", "ldapdelete" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUGOP_MODIFY", "ldapmodify" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUGOP_MODRDN", "ldapmodrdn" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUGOP_COMPARE", "ldapcompare" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUGOP_SEARCH", "ldapsearch" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLDEBUGOP_ABANDON", "ldapabandon" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLLOGGING_TITLE", "Logging" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLMAXLOGFILESIZE", "Maximale Gr\u00f6\u00dfe der Logdatei (MB)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLMAXLOGFILES", "Die maximale Anzahl der Logdateien, die in der Rotation beibehalten werden sollen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLMECHANISM_DIGEST_MD5", "Digest-MD5" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLSASLMECHANISM_EXTERNAL", "Extern" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_SERVER_PARAM_HEADER", "Servereigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_SHARED_SERVER_PARAM_HEADER", "Freigegebene Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_STATISTICS_TAB", "Statistiken" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_EVENT_LEVEL", "Ereignisebenen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_EVENTLEVEL_SUPER_USER_LOGIN", "Superuser-Anmeldung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_EVENTLEVEL_PROXY_USER_LOGIN", "Anmeldung von Proxybenutzer" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_EVENT_LEVEL_REPLICATION_LOGIN", "Replikations-Anmeldung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_EVENT_LEVEL_ADD_ACCESS", "Hinzuf\u00fcgenzugriff" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_EVENT_LEVEL_DELETE_ACCESS", "L\u00f6schenzugriff" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_EVENT_LEVEL_WRITE_ACCESS", "Schreibzugriff" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_EVENT_LEVEL_CRITICAL_DB_ERROR", "Kritische Datenbankfehler" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_EVENT_LEVEL_SERVER_TERM_COUNT", "Anzahl von Server-Beendigungen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_STATS_GENERAL", "Allgemein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_STATS_USER_STATISTICS", "Benutzerstatistiken" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_STATS_LEVEL_TEXT", "Erm\u00f6glicht das Sammeln von Benutzerstatistiken f\u00fcr diese Instanz. Verwenden Sie den Abschnitt \"Statistiken\" auf der Seite \"Gemeinsame Parameter\" zur Definition von Benutzern f\u00fcr das Sammeln von Statistiken." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_STATS_LEVEL", "Sammeln von Benutzerstatistiken" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_STATS_DN", "Benutzer-DN" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_STATS_DN_TEXT", "Geben Sie die Benutzer-DNs f\u00fcr das Sammeln von Statistiken hier ein. Verwenden Sie den Abschnitt \"Benutzerstatistiken\" auf der Seite \"Instanzparameter\", um das Sammeln von Benutzerstatistiken f\u00fcr eine Instanz zu aktivieren." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_STATS_FLAG", "Statistik-Flag" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_STATS_PERIODICITY", "Statistikh\u00e4ufigkeit (Min)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_OP_TRACK_LEVEL_BIND", "Tracking des Sicherheitsereignisses binden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLOPTRACKLEVELBIND_0", "Kein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLOPTRACKLEVELBIND_1", "Nur DN binden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLOPTRACKLEVELBIND_2", "DN und IP-Adresse binden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_OP_TRACK_LEVEL_COMPARE", "Tracking des Sicherheitsereignisses vergleichen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLOPTRACKLEVELCOMPARE_0", "Kein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLOPTRACKLEVELCOMPARE_4", "Nur DN vergleichen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLOPTRACKLEVELCOMPARE_8", "DN und IP-Adresse vergleichen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCLOPTRACKLEVELCOMPARE_16", "DN und IP-Adresse vergleichen und Fehler-Details" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_OP_TRACK_LEVEL", "Tracking des Sicherheitsereignisses vergleichen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_OP_TRACK_LEVEL_VALUE_1", "Nur DN binden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_OP_TRACK_LEVEL_VALUE_2", "DN und IP-Adresse binden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_OP_TRACK_LEVEL_VALUE_4", "Nur DN vergleichen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_OP_TRACK_LEVEL_VALUE_8", "DN und IP-Adresse vergleichen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_OP_TRACK_LEVEL_VALUE_16", "DN und IP-Adresse vergleichen und Fehler-Details" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_TUNING_TAB", "Optimierung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_SKIP_REFIN_SQL", "Referral f\u00fcr Suche \u00fcberspringen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_SKEWED_ATTRIBUTE", "Schiefverteilte Attribute" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_MATCH_DN_ENABLED", "DN abgleichen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_TLIMIT_MODE", "Zeitbegrenzungsmodus" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_TLIMIT_MODE_ACCURATE", "Genau" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_TLIMIT_MODE_APPROXIMATE", "N\u00e4herung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_ANONYMOUS_BINDS_FLAG", "Anonymer Bind" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_ANONYMOUS_BINDS_FLAG_0", "Nicht zulassen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_ANONYMOUS_BINDS_FLAG_1", "Zulassen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_ANONYMOUS_BINDS_FLAG_2", "Nicht zulassen mit Ausnahme von Lesezugriff auf dem Root-DSE" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_PKI_MATCHING_RULE", "PKI-Vergleichsregel" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_PKI_MATCHING_RULE_EXACT_MATCH", "Genaue \u00dcbereinstimmung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_PKI_MATCHING_RULE_CERTIFICATE_SEARCH", "Zertifikatsuche" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_PKI_MATCHING_RULE_EXACT_CERTIFICATE_SEARCH", "Genaue \u00dcbereinstimmung und Zertifikatsuche" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_PKI_MATCHING_RULE_MAPPING_RULE", "Nur Zuordnungsregel" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_PKI_MATCHING_RULE_MAPPING_RULE_EXACT_CERTIFICATE_SEARCH", "Zuordnungsregel, Zertifikatsuche und Genaue \u00dcbereinstimmung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_RI_ENABLED", "Referenzielle Integrit\u00e4t" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_RI_ENABLED_DISABLED", "Deaktiviert" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_RI_ENABLED_GRP_NAMES", "F\u00fcr GroupOfNames und GroupOfUniqueNames aktiviert" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_RI_ENABLED_GRP_NAMES_DN", "F\u00fcr GroupOfNames, GroupOfUniqueNames und konfigurierte DN-Attribute aktiviert" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ERROR_FAILED_CREATE_SERVER_TOPOLOGY_NODE", "Ein Server-Topologieknoten konnte nicht erstellt werden." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ERROR_FAILED_UPDATE_SERVER_TOPOLOGY_NODE", "Ein Server-Topologieknoten konnte nicht aktualisiert werden." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ERROR_SERVER_ALREAY_EXISTS", "Der Server-Topologieknoten ist bereits vorhanden." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_MAX_FILT_SIZE", "Maximale Filtergr\u00f6\u00dfe (Byte)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_ORCL_REFRESH_DGR_MEMS", "Dynamische Gruppenmitgliedschaften aktualisieren" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "HOME_TITLE_REPLICATION", "Replikation" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_TITLE_GARBAGE_COLLECTION", "Garbage Collection" }, //$NON-NLS-1$ //$NON-NLS-2$

			// Frequently used Menu option Labels
			{ "OID_MENU", "Oracle Internet Directory" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_ADMIN_MENU", "Administration" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_SERVER_PARAM_MENU", "Servereigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_SHARED_SERVER_PARAM_MENU", "Freigegebene Eigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_SIZING_TUNING_MENU", "Optimierung und Skalierung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_REPLICATION_MENU", "Replikationsverwaltung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_ODSM_SCHEMA", "Schema" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_ODSM_SECURITY", "Sicherheit" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_ODSM_SERVER", "Erweitert" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_ODSM_EXTENSIONS", "Erweitert" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_ODSM_DATABROWSER", "Data Browser" }, //$NON-NLS-1$ //$NON-NLS-2$

			// ODSM label HELP
			{ "OID_SHARED_USER_DN_HELP", "Geben Sie g\u00fcltige DNs jeweils in einer neuen Zeile ein. Beispiel: cn=john doe,ou=people,dc=acme,dc=com" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_SHARED_HASHEDATTR_HELP", "Geben Sie jedes gehashte Attribut in einer neuen Zeile ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_SHARED_SKIPREFERAL_HELP", "Aktivieren Sie diese Option, wenn keine Referral-Eintr\u00e4ge im Directory vorhanden sind. Dies f\u00fchrt zu einer deutlichen Verbesserung der LDAP-Suchleistung." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_SHARED_SKEWEDATTR_HELP", "Listenname von LDAP-Attributen, deren Werte \"schiefverteilt\" sind. Weitere Informationen dazu finden Sie im Kapitel \"OID Tuning\" des OID Admin Guides." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_SHARED_MATCH_DN_HELP", "Deaktivieren Sie diese Option, um eine bessere LDAP-Suchleistung zu erzielen, wenn detailliertere Informationen \u00fcber den n\u00e4chsten zutreffenden DN nicht ben\u00f6tigt werden, falls der Basis-DN des LDAP-Suchvorgangs nicht im Directory gefunden wird." }, //$NON-NLS-1$ //$NON-NLS-2$

			// General message used for update etc.
			{ "MSG_UPDATE_NO_INSTANCE_PARAMETER_SUMMARY", "Kein Parameter-Update erfolgt" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MSG_UPDATE_NO_INSTANCE_PARAMETER_DETAIL", "Kein Parameter wurde aktualisiert, weil Sie keine \u00c4nderung durchgef\u00fchrt haben." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MSG_UPDATE_SUCCESS_INSTANCE_PARAMETER_SUMMARY", "Sie haben die Konfigurations\u00e4nderungen erfolgreich aktualisiert." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MSG_UPDATE_SUCCESS_INSTANCE_PARAMETER_DETAIL", "Sie haben die Konfigurations\u00e4nderungen erfolgreich aktualisiert." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MSG_UPDATE_ERROR_INSTANCE_PARAMETER_SUMMARY", "Instanzparameter konnten nicht aktualisiert werden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MSG_UPDATE_ERROR_INSTANCE_PARAMETER_DETAIL", "Sie haben die Instanzparameter nicht erfolgreich aktualisiert." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MSG_UPDATE_WARN_INSTANCE_PARAMETER_SUMMARY", "Instanz neu starten" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MSG_UPDATE_WARN_INSTANCE_PARAMETER_DETAIL", "Sie haben die Instanzparameter erfolgreich aktualisiert. Sie m\u00fcssen die Instanz neu starten, damit die \u00c4nderung wirksam wird." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MSG_INVALID_PORT_NUMBER_SUMMARY", "Ung\u00fcltige Portnummer" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MSG_INVALID_PORT_NUMBER_DETAIL", "Die Portnummer muss eine einzelne nat\u00fcrliche Zahl sein, zum Beispiel 389." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MSG_ACTIVATE_REPL_MSG1", "W\u00e4hlen Sie eine Instanz zum Starten des Replikationsservers" }, //$NON-NLS-1$ //$NON-NLS-2$

			// Miscellaneous                        
			{ "YES", "Ja" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "NO", "Nein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "NEVER", "Nie" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "AFTER", "Nach" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "SECONDS", "Sekunden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MINUTES", "Minuten" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOURS", "Stunden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "EVERY", "In Abst\u00e4nden von " }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "EVERYDAY", "T\u00e4glich" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DAYS", "Tage" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "WEEKS", "Wochen" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "MONTHS", "Monate" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "YEARS", "Jahre" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "ENTRIES", "Eintr\u00e4ge" }, //$NON-NLS-1$ //$NON-NLS-2$   
			{ "IMMEDIATELY", "Sofort" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "AT", "um" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "NOON", "Mittag" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SET", "Festlegen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "KB", "KB" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MB", "MB" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "GB", "GB" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "TO", "auf" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "BYTES", "Byte" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PER_HOUR", "Update-Vorg\u00e4nge pro Stunde" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MINUTES_OF_IDLE_TIME", "Leerlaufzeit in Minuten" }, //$NON-NLS-1$ //$NON-NLS-2$

			//Question Keys

			{ "ANSWER_NOT_PROVIDED", "ANSWER NOT PROVIDED" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_OF_CPU", "Anzahl der Prozessoren auf dem Server, auf dem Oracle Internet Directory ausgef\u00fchrt wird" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_MAX_CONCURR_LDAP_CONN", "H\u00f6chstanzahl von erwarteten nebenl\u00e4ufigen LDAP-Verbindungen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NEED_DETAIL_INFO", "Server-Antwort, wenn der in einer LDAP-Suche angegebene Basiseintrag nicht vorhanden ist" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "NEED_DETAIL_INFO_VALUE1", "Detaillierte Informationen angeben" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "NEED_DETAIL_INFO_VALUE2", "Keine detaillierten Informationen angeben" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NEED_LDAP_REFERRAL_ENTRIES", "Directory enth\u00e4lt LDAP-Referral-Eintr\u00e4ge" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NEED_IDLE_CONN_CLOSE", "Directory schlie\u00dft LDAP-Verbindungen im Leerlauf" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_REPL_CONFIGURED", "Replikation wird bereitgestellt" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_DIP_CONFIGURED", "Directory Integration Platform wird bereitgestellt" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_GENERATE_CHANGE_LOG", "Generieren Sie \u00c4nderungslogs f\u00fcr Directory-Schreibvorg\u00e4nge" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_MAX_SERVERRSP_TIME", "Maximale Zeit in Sekunden, in der der Serverprozess auf den Dispatcher-Prozess antworten muss" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_TOTAL_SIZE", "Anzahl Eintr\u00e4ge im Directory" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_UNIQUE_MEM_ATTRIBUTES", "Anzahl Member im gr\u00f6\u00dften Gruppeneintrag" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_ENVISION_LDAP_SEARCH", "Erwarten Sie LDAP-Suchvorg\u00e4nge bei gro\u00dfen Gruppeneintr\u00e4gen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_ENVISION_ATTRIBUTES", "Directory enth\u00e4lt schiefverteilte Attribute" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_ENVISION_ATTRIBUTE_NAMES", "Namen der schiefverteilten Attribute" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "UNIT_ENVISION_ATTRIBUTE_NAMES", "Durch Komma trennen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HINT_ENVISION_ATTRIBUTE_NAMES", "Hinweis: Stimmt der Filter \"attname=value1\" und \n \"attname=value2\" f\u00fcr ein bestimmtes Attribut namens 'attname' \n mit vielen unterschiedlichen Eintr\u00e4gen in dem Directory \u00fcberein? \n Wenn ja, geben Sie diese Attributnamen an." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_DEPLOY_OID_PLUGIN", "Oracle Internet Directory-Plug-ins werden bereitgestellt" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_OID_PLUGIN_DEPLOYED", "Anzahl bereitgestellte Plug-ins" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_PLUGIN_ACCESS_SAME_SERVER", "Oracle Internet Directory" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_AVAILABLE_RAM_FOR_OID", "Verf\u00fcgbarer RAM f\u00fcr Oracle Internet Directory" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_OID_PW_POLICIES_USED", "Directory enth\u00e4lt Kennwort-Policys" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "STR_USING_32BIT_OID_SOFTWARE", "32-Bit-Version von Oracle Internet Directory wird verwendet" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_GROUP_ENTRIES_EXISTS_DEPLOY", "Directory enth\u00e4lt Gruppeneintr\u00e4ge" }, //$NON-NLS-1$ //$NON-NLS-2$   
			{ "STR_AVAILABLE_RAM_OID_DB", "Verf\u00fcgbarer RAM f\u00fcr Directory-Datenbank" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_PERFORM_BULKLOAD_OPR", "Bulkvorg\u00e4nge werden f\u00fcr das Directory ausgef\u00fchrt" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "YES_FOR_ONE_TIME", "Ja, einmal" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "YES_FOR_ON_GOING", "Ja, fortlaufend" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_PEAK_RATE_UPDATES", "Spitzenrate von Updates f\u00fcr das Directory" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_DEDICATED_SS_DB_REDO_LOGS", "Datenbank-Redo-Logs verwenden ein dediziertes Datentr\u00e4ger-Subsystem" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_IS_RAC_DEPLOYED_OID", "F\u00fcr das Directory wird eine RAC-Datenbank bereitgestellt" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_RAC_DEPLOYED", "Anzahl der f\u00fcr das Directory bereitgestellten RAC-Knoten" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_UPDATE_CHANGES", "Replikationsh\u00e4ufigkeit" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_PURGING_SCHEDULE", "Startzeit von L\u00f6schjobs" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_PURGING_SCHEDULE_UNIT", "(Datum und Uhrzeit liegen in der Zeitzone, die von der Oracle Internet Directory-Datenbank verwendet wird)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_PURGING_FREQUENCY", "Bei einem L\u00f6schen-Aufruf werden L\u00f6schjobs gestartet" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HINT_PURGING_FREQUENCY", "Hinweis: Das L\u00f6schen des Plans basiert auf der Rechnerzeit." }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "STR_EXPECTED_AVG_UPDATES_PER_DAY", "Anzahl der pro Tag ausgef\u00fchrten Directory-Aktualisierungen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NEED_RETAIN_CHANGES", "\u00c4nderungslogs beibehalten, nachdem sie konsumiert wurden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_DURATION_RETAIN_CHANGES", "Dauer der Beibehaltung von \u00c4nderungslogs" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_LDIF_FILE_SIZE", "Gr\u00f6\u00dfe der LDIF-Datei, die in das Directory geladen werden soll" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_ANY_BINARY_ATTR", "Directory enth\u00e4lt Bin\u00e4rattribute" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_BINARY_ATTR", "Anzahl Bin\u00e4rattribute im Directory" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_AVG_SIZE_BINARY_ATTR_VALUES", "Durchschnittliche Gr\u00f6\u00dfe des Bin\u00e4rattributwertes" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_CHANGE_LOG_GEN_ENABLED", "Replikation oder Oracle Directory Integration Platform wird bereitgestellt" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_OID_SERVER_STATISTICS_ENABLED", "Statistiken zur Server-Verwaltbarkeit werden gesammelt" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_PART_OF_MULTIMASTER_GROUP", "Directory wird Teil der Multimaster-Replikationsgruppe" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_MULTIMASTER_REPLICAS", "Anzahl Multimaster-Replikate" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_PART_OF_FANOUT_REPLICA", "Directory wird Teil einer Fan-out-Replikationsgruppe" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_FANOUT_REPLICAS", "Anzahl wechselseitiger Fan-out-Replikate f\u00fcr Supplier/Consumer" }, //$NON-NLS-1$ //$NON-NLS-2$

			//sizing wizard TextBox Label 
			{ "SAT_TITLE", "Assistent f\u00fcr Skalierungs- und Optimierungsempfehlungen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SIZING", "Skalierung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "TUNING", "Optimierung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "BOTH", "Beide" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DUPLICATE_NAME_TITLE", "Doppelter Name" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DUPLICATE_NAME_MSG", "Ein Report mit dem gleichen Namen ist bereits vorhanden." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SAT_TYPE", "Empfehlungsauswahl" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SAT_TYPE_SEL", "Empfehlungstyp" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SIZING_TYPE", "Ebene der Skalierungsempfehlung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "COARSE_GRAINED", "Einfach" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "FINE_GRAINED", "Erweitert" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "WIZARD_NOTE", "Der Assistent liefert Skalierungs- und Optimierungsempfehlungen f\u00fcr Oracle Internet Directory. Er f\u00fchrt keine Skalierungs- und Optimierungsaufgaben aus. Er ben\u00f6tigt keinen Zugriff auf das Directory oder die Datenbank." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "RESULT_NOTE", "Es sind keine Berichte gespeichert. Klicken Sie auf \"Erstellen\", um einen Bericht zu erstellen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SAT_TOOL_TIP", "Berichte werden bis zum Ende der Session gespeichert" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "RECOMMENDATION_NOTE", "Benutzer k\u00f6nnen mithilfe der Seite f\u00fcr das EM-Konfigurations-Management f\u00fcr Oracle Internet Directory die Konfigurationsparameter des Oracle Internet Directory aktualisieren." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DETAILS", "Details anzeigen" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "FG_DISK_SPACE_SIZING", "Beantworten Sie die folgenden Fragen zu den LDAP-Daten, die in Oracle Internet Directory gespeichert werden sollen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_TOTAL_NUM_LDAP_ENTRIES", "Anzahl LDAP-Eintr\u00e4ge im Directory" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_AVG_NUM_ATTRS_PER_ENTRY", "Durchschnittliche Anzahl von Attributen in einem Eintrag" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_AVG_SIZE_ATTR_VALUE", "Durchschnittliche Gr\u00f6\u00dfe eines Attributwerts" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_AVG_SIZE_ATTR_NAME", "Durchschnittliche Gr\u00f6\u00dfe eines Attributnamens" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_AVG_SIZE_DN", "Durchschnittliche Gr\u00f6\u00dfe eines Distinguished Name (DN)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_CATALOGED_ATTRS", "Anzahl indexierte Attribute" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_OBJCLASS_VALUES_PER_ENTRY", "Durchschnittliche Anzahl von Objektklassen in einem Eintrag" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_TOTAL_NUM_ENTRIES_CONTAIN_CATALOGED_ATTR", "Anzahl der Eintr\u00e4ge, die mindestens ein indexiertes Attribut enthalten" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_EXPECTED_PEAK_RATE_UPDATE_IN_DEPLOY", "Erwartete Spitzen-Update-Rate im Deployment" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_DAYS_RETAIN_CHANGE_LOGS", "Wie lange werden die \u00c4nderungslogs beibehalten" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "OID_SIZING_TUNING_RECOMMENDATIONS", "Assistent f\u00fcr Skalierungs- und Optimierungsempfehlungen f\u00fcr Oracle Internet Directory" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OID_SIZING_TUNING_REPORT_TABLE", "Berichtstabelle f\u00fcr Skalierungs- und Optimierungsempfehlungen f\u00fcr Oracle Internet Directory" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SYSTEM", "Hardware" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LOAD", "Belastung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "FEATURES", "Features" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DATA_CHARACTERISTICS", "Dateneigenschaften" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LDAP_TUNING", "LDAP-Optimierung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DB_TUNING", "Datenbankoptimierung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_TUNING", "Replikationsoptimierung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "GARBAGE_TUNING", "Einstellungen f\u00fcr Garbage Collection" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CG_DS_SIZING", "Einfach granulierte Skalierung des Datentr\u00e4gerspeicherplatzes" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "FG_DS_SIZING", "Fein granulierte Skalierung des Datentr\u00e4gerspeicherplatzes" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REVIEW", "Pr\u00fcfen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DOWNLOAD", "Bericht herunterladen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PRINT", "Drucken" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DELETE", "L\u00f6schen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CREATE", "Erstellen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CREATE_WITH_ELLIPSES", "Erstellen..." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "NEXT", "Weiter" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "BACK", "Zur\u00fcck" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CANCEL", "Abbrechen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "FINISH", "Fertig" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "RESTORE", "Wiederherstellen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPORT_NAME", "Berichtsname" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPORT_TYPE", "Empfehlungstyp" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPORT_MSG", "Report_" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "NO_RECOMMENDATIONS", "Es werden keine Empfehlungen angegeben, weil keine f\u00fcr diesen Abschnitt spezifischen Eingabeparameter vorhanden waren" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "NOTE", "Hinweis: Obligatorische Felder werden mit * angegeben" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DATE", "Datum" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPORT_ERROR_MSG", "Berichtsname darf nicht Null sein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DELETE_MSG", "M\u00f6chten Sie den ausgew\u00e4hlten Bericht l\u00f6schen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SAVE_MSG", "M\u00f6chten Sie die Empfehlungen speichern" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SAVE_DIALOG", "Dialogfeld \"Speichern\"" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DELETE_DIALOG", "Dialogfeld \"L\u00f6schen\"" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SET_PARAM", "Legen Sie \"{0} {1}\" auf {2} fest" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LDAP_ALG3", "Deaktivieren Sie die Generierung von \u00c4nderungslogs f\u00fcr Oracle Internet Directory" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LDAP_ALG4", "Deaktivieren Sie die Kennwort-Policys in Oracle Internet Directory" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LDAP_ALG7", "Optimieren Sie Oracle Internet Directory, wie in \"Large Groups Tuning\" im Kapitel \"Oracle Internet Directory Tuning\" des Oracle Internet Directory Admin Guides beschrieben" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "LDAP_ALG8", "\"{0}\" auf \"{1}\" in Enterprise Manager festgelegt. Dadurch wird \"{1}\" als schiefverteiltes Attribut [\"orclskewedattribute\"] in Eintrag \"cn=dsaconfig,cn=configsets,cn=oracle internet directory\" festgelegt." }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "DB_ALG1", "Legen Sie den Datenbankkonfigurationsparameter {0} auf {1}{2} fest" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DB_ALG2", "Nach Abschluss des Bulk Load-Vorgangs legen Sie den Datenbankkonfigurationsparameter {0} auf {1} fest" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DB_ALG3_1", "Vergr\u00f6\u00dfern Sie die Redo-Logdateien auf jeweils einige hundert MB" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DB_ALG3_2", "Vergr\u00f6\u00dfern Sie den UNDO-Tablespace auf mehrere hundert MB" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DB_ALG4", "Im Hinblick auf optimale Performance wird empfohlen, die Redo-Logdateien auf eine separate Gruppe von Datentr\u00e4gern umzuspeichern" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DB_ALG5_HINT", "Hinweis: Die empfohlenen Konfigurationsparameterwerte sind die Mindestwerte. Wenn die Werte bereits h\u00f6her sind, kann der h\u00f6here Wert beibehalten werden." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_ALG1", "Legen Sie \"{0}\" in der Replikationsvereinbarung auf {1} fest" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_ALG2", "Legen Sie \"{0}\" im Eintrag \"{2}\" auf {1} fest" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "GARBAGE_ALG1", "Legen Sie \"{0}\" im Eintrag \"{2}\" auf {1} fest" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CG_ALG1", "Legen Sie die Gr\u00f6\u00dfe des Tablespaces {0} auf mindestens {1} fest" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CG_ALG3_1", "Sie sollten f\u00fcr die Tablespaces TEMP, UNDO und SYSTEM sowie f\u00fcr die REDO Logs entsprechenden Speicherplatz zuweisen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CG_ALG3_2", "Wenn ein Bulk Load-Vorgang geplant ist, sollten Sie {0} Speicherplatz f\u00fcr \"Zwischendateien\" zuweisen, die im Rahmen des Bulk Load-Prozesses generiert werden" }, //$NON-NLS-1$ //$NON-NLS-2$

			// DEFINITION VARIABLE
			{ "REPORT_NAME_DEF", "W\u00e4hlen Sie einen Namen f\u00fcr diesen Bericht" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "TYPE_OF_RECO_DEF", "W\u00e4hlen Sie den Empfehlungstyp, den Sie ben\u00f6tigen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SIZING_DEF", "\"Skalierung\" liefert eine Empfehlung, in welcher Gr\u00f6\u00dfe der Tablespace f\u00fcr Oracle Internet Directory in der Datenbank eingerichtet werden sollte" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "TUNING_DEF", "\"Optimierung\" liefert Empfehlungen f\u00fcr die Optimierung des Oracle Internet Directory und der von Oracle Internet Directory verwendeten Oracle-Datenbank" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SIZING_AND_TUNING_DEF", "\"Beide\" liefert Empfehlungen f\u00fcr Skalierung und Optimierung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LEVEL_OF_RECO_DEF", "W\u00e4hlen Sie die Ebene der Skalierungsempfehlung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADVANCED_DEF", "Verwenden Sie \"Erweitert\" f\u00fcr komplexe Deployments mit Eintr\u00e4gen von mehr als 100 K" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "BASIC_DEF", "Verwenden Sie \"Einfach\" f\u00fcr einfache Deployments mit Eintr\u00e4gen von weniger als 100 K" }, //$NON-NLS-1$ //$NON-NLS-2$

			// Question Definition
			{ "STR_NUM_OF_CPU_DEF", "Geben Sie die Anzahl der Prozessoren an, die auf dem System verf\u00fcgbar sind, auf dem der Oracle Internet Directory-Server ausgef\u00fchrt wird" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_MAX_CONCURR_LDAP_CONN_DEF", "Geben Sie an, wie viele aktive Verbindungen Directory-Server zu einem beliebigen gegebenen Zeitpunkt verarbeitet" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NEED_DETAIL_INFO_DEF", "Geben Sie an, ob der DN bis zum \u00fcbereinstimmenden Teil angezeigt werden soll, wenn der Basiseintrag nicht vorhanden ist" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NEED_LDAP_REFERRAL_ENTRIES_DEF", "Ein Referral ist ein Hinweis des Directorys an eine Client-Anwendung, dass es \u00fcber keine Kopie des angeforderten Eintrags verf\u00fcgt (oder genauer gesagt, dass der Abschnitt des Directory-Baums, in dem sich das Objekt befinden m\u00fcsste, wenn es tats\u00e4chlich existieren w\u00fcrde, nicht vorhanden ist). Zus\u00e4tzlich wird dem Client ein Speicherort genannt, der mit gr\u00f6\u00dferer Wahrscheinlichkeit das Objekt enth\u00e4lt." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NEED_IDLE_CONN_CLOSE_DEF", "G\u00fcltigkeitsdauer f\u00fcr LDAP-Verbindungen im Leerlauf" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_REPL_CONFIGURED_DEF", "Replikation ist der Prozess des Kopierens und Verwaltens von mehrfachen Verzeichniseintr\u00e4gen, der eine hohe verteilte Verf\u00fcgbarkeit bietet. Die an einer Site vorgenommenen \u00c4nderungen werden lokal erfasst und gespeichert, bevor sie an alle Remote-Speicherorte weitergegeben und angewendet werden." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_DIP_CONFIGURED_DEF", "Geben Sie an, ob Sie Directoy Integration Platform bereitstellen, um die Daten in Oracle Internet Directory mit den Daten in Anwendungen und anderen Directorys konsistent zu halten." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_TOTAL_SIZE_DEF", "Geben Sie die Anzahl von Eintr\u00e4gen an, die dieses Directory aufnehmen wird" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_GROUP_ENTRIES_EXISTS_DEPLOY_DEF", "Geben Sie an, ob Sie \u00fcber Gruppeneintr\u00e4ge verf\u00fcgen. Ein Gruppeneintrag enth\u00e4lt eine Liste von Membern. Ein Gruppeneintrag besteht aus der Objektklasse \"groupofnames\" oder \"groupofuniquenames\" oder \"orclgroup\" oder \"orcldynamicgroup\"" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_UNIQUE_MEM_ATTRIBUTES_DEF", "Geben Sie die durchschnittliche Member-Anzahl f\u00fcr jeden Gruppeneintrag an" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_UNIQUE_MEM_ATTRIBUTES_SHORTDESC", "Geben Sie einen positiven ganzzahligen Wert ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_ENVISION_ATTRIBUTES_DEF", "Ein schiefverteiltes Attribut ist ein Attribut, das abh\u00e4ngig von seinem Wert sehr unterschiedliche Antwortzeiten f\u00fcr Suchergebnisse aufweist" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_ENVISION_ATTRIBUTE_NAMES_DEF", "Namen von schiefverteilten Attributen getrennt durch das Kommazeichen (die Attribute werden als Werte des Attributs \"orclskewedattribute\" hinzugef\u00fcgt)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_AVAILABLE_RAM_FOR_OID_DEF", "Geben Sie den verf\u00fcgbaren RAM f\u00fcr das System an, auf dem der Oracle Internet Directory-Server ausgef\u00fchrt wird" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_OID_PW_POLICIES_USED_DEF", "Geben Sie an, ob Ihr Oracle Internet Directory-Server Kennwort-Policys enth\u00e4lt" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_USING_32BIT_OID_SOFTWARE_DEF", "Geben Sie an, ob Ihr Oracle Internet Directory-Server eine 32-Bit-Installation ist" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_AVAILABLE_RAM_OID_DB_DEF", "Geben Sie den verf\u00fcgbaren RAM f\u00fcr das System an, auf dem das Metadaten-Repository ausgef\u00fchrt wird" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_PERFORM_BULKLOAD_OPR_DEF", "Geben Sie an, ob Sie Bulktools verwenden, wie asctl bulkload und asctl bulkmodify ..." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_PEAK_RATE_UPDATES_DEF", "Maximale Anzahl Update-Vorg\u00e4nge" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_IS_RAC_DEPLOYED_OID_DEF", "Geben Sie an, ob Sie die RAC-Datenbank f\u00fcr die Bereitstellung von Oracle Internet Directory verwenden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_RAC_DEPLOYED_DEF", "Geben Sie die Anzahl der Knoten in Real Application Cluster an" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_RAC_DEPLOYED_SHORTDESC", "Geben Sie einen Wert ein, der gr\u00f6\u00dfer als oder gleich 2 ist" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_UPDATE_CHANGES_DEF", "Sie k\u00f6nnen das Intervall zwischen den Replikationen mithilfe der Replikationsh\u00e4ufigkeitsoptionen angeben. Der Wert 0 bedeutet, dass die Replikation immer sofort durchgef\u00fchrt wird." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_UPDATE_CHANGES_SHORTDESC", "Geben Sie einen Wert ein, der gr\u00f6\u00dfer als oder gleich 0 ist. Null bedeutet sofortige Replikation." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_PURGING_SCHEDULE_DEF", "Der erste Job zum Leeren des \u00c4nderungslogs wird zum hier angegebenen Zeitpunkt gestartet" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_PURGING_SCHEDULE_SHORTDESC", "Geben Sie das Datum im Langformat und die Uhrzeit im Kurzformat in der von der Oracle Internet Directory-Datenbank verwendeten Zeitzone ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_PURGING_FREQUENCY_DEF", "Geben Sie das Intervall zwischen zwei aufeinanderfolgenden Bereinigungsjobs in Stunden an" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "INTEGER_HOURS_SHORTDESC", "Geben Sie einen positiven ganzzahligen Wert in Stunden ein" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "STR_NEED_RETAIN_CHANGES_DEF", "Geben Sie an, wie lange Sie das \u00c4nderungslog aufbewahren m\u00f6chten, nachdem es von allen Abonnenten oder Consumern des \u00c4nderungslogs konsumiert wurde" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_DURATION_RETAIN_CHANGES_DEF", "Sobald ein \u00c4nderungslog von allen Abonnenten konsumiert wurde, wird es als Garbage markiert. Diese Garbage \u00c4nderungslogs werden in regelm\u00e4\u00dfigen Abst\u00e4nden durch entsprechende Jobs geleert. Sie k\u00f6nnen gegebenenfalls f\u00fcr eine angegebene Dauer beibehalten werden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_LDIF_FILE_SIZE_DEF", "Geben Sie die Gr\u00f6\u00dfe der Datei, die Eintr\u00e4ge im LDIF-Format enth\u00e4lt, die in die Oracle Internet Directory-Datenbank geladen werden sollen, in Megabyte an" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_LDIF_FILE_SIZE_SHORTDESC", "Geben Sie einen positiven ganzzahligen Wert in Megabyte ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_ANY_BINARY_ATTR_DEF", "Geben Sie an, ob Eintr\u00e4ge Bin\u00e4rattribute, beispielsweise jpegphoto, usercertificate und photo, verwenden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_BINARY_ATTR_DEF", "Geben Sie die Anzahl der Bin\u00e4rattribute pro Eintrag an" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_AVG_SIZE_BINARY_ATTR_VALUES_DEF", "Geben Sie die durchschnittliche Gr\u00f6\u00dfe eines Bin\u00e4rattributs an" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "STR_CHANGE_LOG_GEN_ENABLED_DEF", "Geben Sie an, ob Sie die Replikation f\u00fcr hohe Verf\u00fcgbarkeit oder Directory Integration Platform zur Synchronisierung mit Drittanbieter-Directorys konfigurieren" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_OID_SERVER_STATISTICS_ENABLED_DEF", "Geben Sie an, ob Server-Verwaltbarkeitsstatistiken, beispielsweise die Anzahl der Suchvorg\u00e4nge pro Sekunde, gesammelt werden sollen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_PART_OF_MULTIMASTER_GROUP_DEF", "Geben Sie an, ob dieser Knoten Teil einer Multimaster-Replikationsgruppe sein soll oder nicht." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_MULTIMASTER_REPLICAS_DEF", "Geben Sie an, wie viele Replikate einschlie\u00dflich dieses Replikats Teil einer Multimaster-Replikationsgruppe sein sollen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_MULTIMASTER_REPLICAS_SHORTDESC", "Geben Sie einen Wert ein, der gr\u00f6\u00dfer als oder gleich 2 ist" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_PART_OF_FANOUT_REPLICA_DEF", "Bei der Fan-out-Replikation, auch als Point-to-Point-Replikationsgruppe bekannt, repliziert ein Supplier direkt an einen Consumer. Dieser Consumer kann dann an einen oder mehrere andere Consumer replizieren. Dies kann entweder einseitig oder wechselseitig geschehen." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_FANOUT_REPLICAS_DEF", "Geben Sie die Anzahl der wechselseitigen Fan-out Consumer-Replikate an, an die dieses Replikat replizieren soll" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_FANOUT_REPLICAS_SHORTDESC", "Geben Sie einen positiven ganzzahligen Wert ein, der gr\u00f6\u00dfer als oder gleich 1 ist" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_TOTAL_NUM_LDAP_ENTRIES_DEF", "Geben Sie die Anzahl der Eintr\u00e4ge an, die Sie voraussichtlich jetzt und in der Zukunft in das Directory laden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_AVG_NUM_ATTRS_PER_ENTRY_DEF", "Ein Eintrag besteht aus Attributwertepaaren. Geben Sie die Anzahl der Attribute an, die in einem durchschnittlichen Eintrag vorhanden sind" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_AVG_SIZE_ATTR_VALUE_DEF", "Geben Sie die durchschnittliche L\u00e4nge der nicht-bin\u00e4ren Attributwerte an. Ein Attributwert kann maximal 4096 Zeichen haben" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_AVG_SIZE_ATTR_NAME_DEF", "Geben Sie die durchschnittliche L\u00e4nge der Attributnamen an. Ein Attribut kann aus 1 bis 256 Zeichen bestehen. Der Standardwert der durchschnittlichen L\u00e4nge von Attributnamen ist 25" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_AVG_SIZE_DN_DEF", "Geben Sie die durchschnittliche L\u00e4nge der Distinguished Names der Eintr\u00e4ge an. Der Distinguished Name ist die eindeutige ID eines Eintrags" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_CATALOGED_ATTRS_DEF", "Geben Sie die Anzahl der indexierten Attribute pro Eintrag an. Dabei handelt es sich um die Zahl der Attribute, die in Suchfilterkriterien angegeben werden kann" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_NUM_OBJCLASS_VALUES_PER_ENTRY_DEF", "Geben Sie die durchschnittliche Anzahl von Objektklassen in einem Eintrag an. Die Anzahl von Objektklassen f\u00fcr \"inetorgperson\" ist beispielsweise 2, da \"inetorgperson\" von \"orgperson\" abgeleitet ist, die wiederum von \"top\" abgeleitet ist" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STR_TOTAL_NUM_ENTRIES_CONTAIN_CATALOGED_ATTR_DEF", "Geben Sie die Anzahl der Eintr\u00e4ge an, die mindestens ein indexiertes Attribut aufweisen. Ein indexiertes Attribut kann in Suchfilterkriterien angegeben werden. Oracle Internet Directory unterst\u00fctzt nur indexierte Attribute in Suchfilterkriterien" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "INTEGER_SHORTDESC", "Geben Sie einen positiven numerischen Wert ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ERROR_MSG", "Auf dieser Seite werden keine Werte f\u00fcr alle Pflichtfelder angegeben" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "INTEGER_ERROR_MSG", "Keine g\u00fcltige Zahl" }, //$NON-NLS-1$ //$NON-NLS-2$

			// Replication TAB 
			{ "REPLICATION", "Replikation" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ONE_WAY_REPLICATION", "Einseitige Replikation" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "TWO_WAY_REPLICATION", "Wechselseitige Replikation" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MULTI_MASTER_REPLICATION", "Multimaster-Replikation" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_ADD_REPLICA_POPUP_TITLE", "Multimaster-Replikate hinzuf\u00fcgen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLICATION_TEXT", "Liste der vorhandenen Replikationsvereinbarungen innerhalb der Farm" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLICATION_AGREEMENTS", "Replikationsvereinbarungen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "AGREEMENT_NAME", "Name der Vereinbarung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLICATION_TYPE", "Replikationsart" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SUPPLIER", "Supplier-Server" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONSUMER", "Consumer-Server" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "AGREEMENT_NAME_HELP", "Geben Sie einen eindeutigen Namen f\u00fcr diese Vereinbarung ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLICATION_TYPE_HELP", "Einseitig / Wechselseitig / Multimaster" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SUPPLIER_HELP", "Geben Sie Details f\u00fcr das Supplier-Verzeichnis ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONSUMER_HELP", "Geben Sie Details f\u00fcr das Consumer-Verzeichnis ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STATUS", "Status" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLICATION_TYPE_SELECTION", "Auswahl der Replikationsart" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLICATION_DEFINITION", "Replikate" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "INFO_REQUIRED", "* - Wert erforderlich" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLICATION_DEFINITION_TW_TEXT", "Daten aus dem Supplier-Server werden auf den Consumer-Server repliziert" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLICATION_DEFINITION_MM_TEXT", "Prim\u00e4rreplikat ist das Oracle Internet Directory, auf dem die Replikationsvereinbarung gespeichert ist" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SCHEDULE", "Replikationskonfiguration" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SCOPE", "Geltungsbereich" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SUCCESS", "Erfolgreich" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SCOPE_TEXT", "F\u00fcgen Sie Benennungskontexte hinzu, um den Geltungsbereich der Replikation zu definieren" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SUMMARY", "Zusammenfassung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOST", "Host" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PORT", "Port" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOST_HELP_INST", "Geben Sie den Hostnamen oder die IP-Adresse ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PORT_HELP_INST", "Geben Sie die Portnummer ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "USERNAME", "Benutzername" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PASSWORD", "Kennwort" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PASSWORD_HELP_INST", "Geben Sie das Kennwort f\u00fcr den Replikations-DN an" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLICAS", "Replikat" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "VALIDATE", "Validieren" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "GET_DN_HEADER", "Replikations-DN abrufen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "GET_LABEL", "Abrufen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "NODE_TYPE", "Knotentyp" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MAKE_PRIMARY_NODE", "Zum Prim\u00e4rknoten machen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PRIMARY_NODE", "Prim\u00e4rknoten" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SECONDARY_NODE", "Sekund\u00e4rknoten" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MAKE_PRIMARY_ERROR", "Der zu \u00e4ndernde Eintrag kann nicht gefunden werden. Aktualisieren Sie die Vereinbarungen, oder wenden Sie sich an den Administrator" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLICATION_PROTOCOL", "Replikationsprotokoll" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LDAP_CONNECTION", "LDAP-Verbindung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLICATION_FREQUENCY", "Replikationsh\u00e4ufigkeit" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HIQ_SCHEDULE", "Human Intervention Queue-Plan" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "KEEP_ALIVE", "Keepalive" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "NEW_CONNECTION", "Immer neue Verbindung verwenden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PRIMARY_NAMING_CONTEXTS", "Prim\u00e4re Benennungskontexte" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "EMTPY_PRIMARY_NAMING_CONTEXT", "Es wurden keine prim\u00e4ren Benennungskontexte definiert" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PRIMARY_NAMING_CONTEXT", "Aufgenommener Benennungskontext" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "NULL_PRI_NAM_CTXT_MSG", "Aufgenommener Benennungskontext darf nicht Null sein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SECONDARY_NAMING_CONTEXTS", "Sekund\u00e4re Benennungskontexte" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SECONDARY_NAMING_CONTEXTS_TO_EXCLUDE", "Auszuschlie\u00dfender sekund\u00e4rer Benennungskontext" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SELECT_PRIMARY_NAMING_CONTEXT", "Prim\u00e4ren Benennungskontext ausw\u00e4hlen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "EXCLUDED_SECONDARY_NAMING_CONTEXTS", "Ausgeschlossene Benennungskontexte" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SELECT_EXCLUDED_SECONDARY_NAMING_CONTEXTS", "Auszuschlie\u00dfenden sekund\u00e4ren Benennungskontext ausw\u00e4hlen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "EXCLUDED_ATTRIBUTES", "Ausgeschlossene Attribute" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SELECT_EXCLUDED_ATTRIBUTES", "Auszuschlie\u00dfende Attribute ausw\u00e4hlen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "EMPTY_EXCLUDED_NC", "Keine ausgeschlossenen Benennungskontexte vorhanden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "EMPTY_EXCLUDED_ATTBS", "Keine ausgeschlossenen Attribute vorhanden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SELECT_EXCLUDED_ATTRIBUTES", "Auszuschlie\u00dfende Attribute ausw\u00e4hlen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ATTRIBUTES", "Attribute" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "DELETE_REPL_AGREEMENT", "Replikationsvereinbarung l\u00f6schen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "TITLE_DELETE_PNC", "Prim\u00e4ren Benennungskontext l\u00f6schen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "TITLE_DELETE_REPLICA", "Replikat l\u00f6schen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLSTATE_BOOTSTRAP", "Bootstrap" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLSTATE_ONLINE", "Online" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLSTATE_OFFLINE", "Offline" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLSTATE_BOOT_IN_PROG", "Bootvorgang l\u00e4uft" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLSTATE_ORCLCTX_DONE", "Oracle Context abgeschlossen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLSTATE_BOOT_FAILED", "Booten nicht erfolgreich" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLSTATE_DBCOPYNODE", "DB-Kopie Knoten" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLSTATE_SYNCSCHEMA", "Schema synchronisieren" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLSTATE_BOOTSTRAP_WO_SCHEMA_SYNC", "Bootstrap ohne Schemasynchronisierung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HEADER_START_SERVERS", "Server starten" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HEADER_START_DETAILS", "Details zum Start von Replikationsserver" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLICA_ID", "Replikat-ID" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "COL_START_SERVER", "Server starten" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "COL_INSTANCE", "Instanzname" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "COL_COMPONENT", "Komponentenname" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "COL_ENABLE_BOOTSTRAP", "Bootstrap aktivieren" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ERROR_UNABLE_START", "Der Replikationsserver kann nicht gestartet werden - " }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ERROR_UNABLE_STOP", "Der Replikationsserver kann nicht gestoppt werden - " }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "FIND", "Suchen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SAVE", "Speichern" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "QUEUE_STATISTICS", "Queuestatistiken" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SEARCH", "Suchen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ATTRIBUTE_NAME", "Attributname" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "FROM", "Von" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_TO", "Bis" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LAST_APPLIED_CHANGE", "Letzte angewendete \u00c4nderung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LAST_TRANSPORTED_CHANGE", "Letzte transportierte \u00c4nderung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SCOPE_DIRECTION", "Geltungsbereichsrichtung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "BIDIRECTIONAL", "Bidirektional" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SUPPLIER_TO_CONSUMER", "Supplier-Server an Consumer-Server" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONSUMER_TO_SUPPLIER", "Consumer-Server an Supplier-Server" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "EDIT", "Bearbeiten" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "EDIT_WITH_ELLIPSES", "Bearbeiten..." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_WARNING_POPUP_TITLE", "Dialogfeld \"Replikationswarnung\"" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_LOGIN_POPUP_TITLE", "Dialogfeld \"Replikationsanmeldung\"" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LIVE", "Live" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CANNOT_DELETE_REPLICA", "Das ausgew\u00e4hlte Replikat kann nicht gel\u00f6scht werden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_TYPE_CHANGE_WARNING_MSG", "Alle Daten gehen wegen der Typ\u00e4nderung verloren" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ANONYMOUS_BIND_ERROR", "Replikations-DN kann nicht abgerufen werden, da der LDAP-Server nicht hochgefahren ist oder anonyme Bind-Vorg\u00e4nge deaktiviert sind." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "OK", "OK" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "APPLY", "Anwenden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "INCLUDE", "Aufnehmen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "EXCLUDE", "Ausschlie\u00dfen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SELECT", "Ausw\u00e4hlen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SELECT_WITH_ELLIPSES", "Ausw\u00e4hlen..." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CREATE_PRIMARY_NAMING_CONTEXT", "Aufgenommenen Benennungskontext erstellen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "EDIT_PRIMARY_NAMING_CONTEXT", "Aufgenommenen Benennungskontext bearbeiten" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "NEW_CHANGES", "Neue \u00c4nderungen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "RETRY_CHANGES", "\u00c4nderungen wiederholen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PURGE_CHANGES", "\u00c4nderungen l\u00f6schen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HIQ_CHANGES", "HIQ-\u00c4nderungen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_EDIT_POPUP_TITLE", "Replikationssetup bearbeiten" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SELECT_TYPE", "Replikationsart zur Konfiguration ausw\u00e4hlen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLICATION_CONFIGURATION_TEXT", "Um die Replikation zu konfigurieren und zu verwalten, melden Sie sich mit dem Replikations-DN an" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LOGIN", "Anmelden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "WARNING", "Warnung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LOGIN_ERROR", "Die Anmeldung f\u00fcr {0} ist nicht erfolgreich. \u00dcberpr\u00fcfen Sie die Verbindungsdetails" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADD", "Hinzuf\u00fcgen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REFRESH", "Aktualisieren" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_DELETE_MSG", "M\u00f6chten Sie die Replikationsvereinbarung \"{0}\" l\u00f6schen?" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_NOT_FOUND_MSG", "Das zu l\u00f6schende Agreement wurde nicht gefunden. Klicken Sie auf die Schaltfl\u00e4che \"Aktualisieren\", um die neuesten Daten abzurufen." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PNC_DELETE_MSG", "M\u00f6chten Sie den prim\u00e4ren Benennungskontext \"{0}\" l\u00f6schen?" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPLICA_DELETE_MSG", "Wollen Sie das Replikat bei Host \"{0}\" l\u00f6schen?" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "STEPS_DETAILS_MESSAGE", "Schritt {0} von {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ADD_EMPTY_ROW", "Zeile hinzuf\u00fcgen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_DN", "Replikations-DN" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_DN_HELP_INST", "Geben Sie den Replikations-DN des Directory-Servers (Replikat) ein" }, //$NON-NLS-1$ //$NON-NLS-2$

			// Replication Definition Page Help
			{ "REPL_DN_HELP_DEFN", "Directory Replication Server und die Replikations-Tools verwenden zur Authentifizierung beim Directory-Server eine eindeutige Bezeichnung, die \"Replikations-DN\" genannt wird, und das entsprechende Kennwort. Der Replikations-Bind-DN hat die Form \"cn=replication dn,orclreplicaid=<unique_replica_identifier>,cn=replication configuration\". Der Replikations-Bind-DN wird automatisch gef\u00fcllt, wenn der Directory-Server anonyme Binds erlaubt." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ONE_WAY_DESC", "Bei einer einseitigen Replikation werden die am Supplier-Replikat vorgenommenen \u00c4nderungen an das Consumer-Replikat repliziert. Die \u00c4nderungen k\u00f6nnen nur am Supplier-Replikat vorgenommen werden. Das Consumer-Replikat wird als schreibgesch\u00fctztes Replikat konfiguriert. Daher k\u00f6nnen keine \u00c4nderungen am Consumer-Replikat vorgenommen werden. Bei diesem Modus kann es f\u00fcr ein Supplier-Replikat eine beliebige Anzahl von Consumer-Replikaten geben, f\u00fcr ein Consumer-Replikat jedoch nur ein Supplier-Replikat." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "TWO_WAY_DESC", "Bei einer wechselseitigen Replikation werden die am Supplier-Replikat vorgenommenen \u00c4nderungen an das Consumer-Replikat repliziert und umgekehrt. Bei diesem Modus kann es f\u00fcr ein Supplier-Replikat eine beliebige Zahl von Consumer-Replikaten geben, f\u00fcr ein Consumer-Replikat jedoch nur ein Supplier-Replikat." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MULTI_MASTER_DESC", "Bei der Multimaster-Replikation, auch als Peer-to-Peer- oder n-seitige Replikation bekannt, werden zur Verwaltung von Gruppen replizierter Eintr\u00e4ge mehrere Directorys aktiviert, die als gleichberechtigte Peers agieren. Jede Site in einer Multimaster-Replikationsumgebung ist eine Master Site, und jede Site kommuniziert mit den anderen Master Sites." }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "REPL_AGREEMENT_EMPTY_TEXT", "Keine Replikationsvereinbarung gefunden" }, //$NON-NLS-1$ //$NON-NLS-2$
			// General
			{ "REPL_WIZARD_TITLE", "Assistent zur Konfiguration von Replikationen in Oracle Internet Directory" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_AGREEMENTNAME_ERR_MSG", "Vereinbarungsname darf nicht Null sein." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CON_HOST_HELP_INSTN", "Geben Sie den Hostnamen oder die IP-Adresse des Consumer-Replikats (Directory-Server) ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CON_PORT_HELP_INSTN", "Geben Sie die Portnummer des Consumer-Replikats (Directory-Server) ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CON_REPL_DN_HELP_INSTN", "Geben Sie den Replikations-DN des Consumer-Replikats (Directory-Server) ein " }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CON_PWD_HELP_INSTN", "Geben Sie das Kennwort des Replikations-Bind-DNs des Consumer-Replikats ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SUP_HOST_HELP_INSTN", "Geben Sie den Hostnamen oder die IP-Adresse des Supplier-Replikats (Directory-Server) ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SUP_PORT_HELP_INSTN", "Geben Sie die Portnummer des Supplier-Replikats (Directory-Server) ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SUP_REPL_DN_HELP_INSTN", "Geben Sie den Replikations-DN des Supplier-Replikats (Directory-Server) ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SUP_PWD_HELP_INSTN", "Geben Sie das Kennwort des Replikations-Bind-DNs des Supplier-Replikats ein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LDAP_CONN_HELP_INSTN", "Geben Sie die LDAP-Verbindungseinstellungen an" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_FREQ_HELP_INSTN", "Geben Sie einen Wert ein, der gr\u00f6\u00dfer als oder gleich 0 ist" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_FREQ_HELP_DEFN", "Sie k\u00f6nnen das Intervall zwischen den Replikationen mithilfe der Replikationsh\u00e4ufigkeitsoption angeben. Der Wert 0 bedeutet, dass die Replikation immer sofort durchgef\u00fchrt wird." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "QUEUE_SCHEDULE_HELP_INSTN", "Geben Sie einen Wert ein, der gr\u00f6\u00dfer als oder gleich 1 ist" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "QUEUE_SCHEDULE_HELP_DEFN", "Mit der Option \"Human Intervention Queue-Plan\" k\u00f6nnen Sie das Intervall zwischen der Verarbeitung von \u00c4nderungslogs in der Human Intervention Queue nach Replikationsserver angeben." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PRI_CONTEXT_HELP_DEFN", "Dieser Eintrag und alle untergeordneten Eintr\u00e4ge werden in die Replikation eingeschlossen." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PRI_CONTEXT_HELP_INSTN", "Geben Sie den Distinguished Name (DN) des Root-Eintrags aus dem Directory Information Tree (DIT) ein, der repliziert werden soll." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "EXCLUDE_CONTEXT_HELP_DEFN", "Sie k\u00f6nnen einen oder mehrere Teile aus dem oben ausgew\u00e4hlten Directory Information Tree (DIT) von der Replikation ausschlie\u00dfen. Der durch den DN identifizierte Eintrag und seine untergeordneten Eintr\u00e4ge werden von der Replikation ausgeschlossen. Dieser DN wird in dem im prim\u00e4ren Benennungskontext angegebenen DIT zu einem untergeordneten Element." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "EXCLUDE_CONTEXT_HELP_INSTN", "Geben Sie DNs ein, die von der Replikation ausgeschlossen werden." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "EXCLUDE_ATTRS_HELP_DEFN", "Wenn ein Eintrag von Supplier zu Consumer repliziert wird, werden alle Attribute eines Eintrags, die sich von diesen Attributen unterscheiden, repliziert. Sie k\u00f6nnen gegebenenfalls ein oder mehrere Attribute von der Replikation ausschlie\u00dfen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "EXCLUDE_ATTRS_HELP_INSTN", "Geben Sie die Attribute ein, die gegebenenfalls von der Replikation ausgeschlossen werden sollen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOST_HELP_DEFN", "Der Name oder die IP-Adresse des Hostrechners, auf dem der Directory-Server (das Replikat) ausgef\u00fchrt wird. Dieser Directory-Server wird Teil der Replikationsgruppe, die Sie verwalten m\u00f6chten." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PORT_HELP_DEFN", "Die Portnummer, die der Directory-Server (das Replikat) auf eingehende Anforderungen abh\u00f6rt." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "PWD_HELP_DEFN", "Das Kennwort f\u00fcr den oben angegebenen Replikations-DN. Es wird von diesem Tool zur Authentifizierung des Directory-Servers verwendet." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "ONE_WAY_HELP_INSTN", "W\u00e4hlen Sie diesen Modus, wenn die bei dem als Supplier zugewiesenen OID vorgenommenen \u00c4nderungen an das als Consumer zugewiesene OID repliziert werden sollen." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "TWO_WAY_HELP_INSTN", "W\u00e4hlen Sie diesen Modus, wenn die \u00c4nderungen in beide Richtungen repliziert werden sollen, vom Supplier zum Consumer und umgekehrt." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "MULTI_MASTER_HELP_INSTN", "W\u00e4hlen Sie diesen Modus, wenn mehrere Replikate dieselben Informationen verwalten und als gleichberechtigte Peers agieren sollen." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "AGREEMENT_NAME_HELP_DEFN", "Der Name der Vereinbarung wird zur Identifizierung einer Replikationsvereinbarung verwendet" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SUP_HELP_DEFN", "Geben Sie die Details des Supplier-Replikats (Directory) ein. Bei einseitiger Replikation ist das Supplier-Replikat das Directory, in dem die \u00c4nderungen vorgenommen werden. Bei wechselseitiger Replikation ist das Supplier-Replikat das Directory, in dem die \u00c4nderungen haupts\u00e4chlich vorgenommen werden." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CON_HOST_HELP_DEFN", "Der Name oder die IP-Adresse des Hostrechners, auf dem der Consumer Directory-Server (das Replikat) ausgef\u00fchrt wird." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CON_PORT_HELP_DEFN", "Die Portnummer, die der Consumer Directory-Server (das Replikat) auf eingehende Anforderungen abh\u00f6rt." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CON_PWD_HELP_DEFN", "Das Kennwort f\u00fcr den oben angegebenen Replikations-DN. Es wird von diesem Tool zur Authentifizierung des Directory-Servers verwendet." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SUP_HOST_HELP_DEFN", "Der Name oder die IP-Adresse des Hostrechners, auf dem der Supplier Directory-Server (das Replikat) ausgef\u00fchrt wird." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SUP_PORT_HELP_DEFN", "Die Portnummer, die der Supplier Directory-Server (das Replikat) auf eingehende Anforderungen abh\u00f6rt." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SUP_PWD_HELP_DEFN", "Das Kennwort f\u00fcr den oben angegebenen Replikations-DN. Es wird von diesem Tool zur Authentifizierung des Directory-Servers verwendet." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LDAP_CONN_HELP_DEFN", "Der Replikationsserver kann f\u00fcr jede Anforderung eine neue Verbindung verwenden, oder er kann dieselbe Verbindung f\u00fcr mehrere Anforderungen verwenden. W\u00e4hlen Sie \"Keepalive\", wenn dieselbe Verbindung f\u00fcr mehrere Anforderungen verwendet werden soll. W\u00e4hlen Sie \"Immer neue Verbindung verwenden\", wenn der Replikationsserver f\u00fcr jede Anforderung eine neue Verbindung verwenden soll." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_AGREEMENT_HELP_DEFN", "Name Replikationsvereinbarung" }, //$NON-NLS-1$ //$NON-NLS-2$

			// for message string
			{ "CONFIG_LOGGING_TAB_TEXT", "Auf dieser Seite werden die Loggingparameter angegeben. Zur Anzeige der Logs {0} klicken Sie hier {1} " }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_LOGGING_TAB_DEBUG_ALL", "Alles debuggen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "HOME_AVG_RESPONSE_LOAD", "Durchschnittliche Antwort und Belastung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REPL_UP_SINCE", "Hochgefahren seit" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LDAP_SERVER_PORT", "LDAP-Server:Port" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LDAP_SUPPLIER_REPLICA_NAME", "Name des Supplier-Replikats:" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "LDAP_REPLICA_BACKLOG", "Backlog" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_REVERT", "Wiederherstellen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_APPLY", "Anwenden" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_REQUIRES_RESTART", "Erfordert einen Neustart des Servers" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_OID_PORT_NUMBERS", "Portnummern" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "CONFIG_CHANGE_SSL_SETTINGS", "SSL-Einstellungen \u00e4ndern" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_SEARCH_FILTERS", "Im Speicher zu verarbeitende Suchfilter" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_HASHEDATTRIBUTES", "Gehashte Attribute" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_CHANGE_SUPERUSER", "Superuser-Kennwort \u00e4ndern " }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_CHANGE_SUPERUSER_TEXT", "Kennwort f\u00fcr cn=orcladmin \u00e4ndern" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_CHANGE_SUPERUSER_OLDPASSWD", "Altes Kennwort" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_CHANGE_SUPERUSER_NEWPASSWD", "Neues Kennwort" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_CHANGE_SUPERUSER_CONFIRMPASSWD", "Kennwort best\u00e4tigen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPLCONFIGSET", "Replikations-Configset" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_CHANGERETRYCOUNT", "Z\u00e4hler f\u00fcr Wiederholung \u00e4ndern" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_MAXWORKERS", "Worker-H\u00f6chstanzahl" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_AUTOTUNE", "Automatische Tuning-Replikation" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_NOOFAPPLYTHREADS", "Anzahl der Apply Threads pro Supplier-Server" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_NOOFTRANSPORTTHREADS", "Anzahl der Transport-Threads pro Supplier" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_NOOFENTRIESREPLCYCLE", "Maximale Anzahl von Eintr\u00e4gen, die pro Replikationszyklus verarbeitet werden sollen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_AUTORESOLVECONFLICTS", "Replikationskonflikte automatisch l\u00f6sen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_GENSTACKDUMP", "Stack Dump generieren" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_SASLREPLBIND", "SASL f\u00fcr Replikations-Bind" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_SASLMODE1", "Kein" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_SASLMODE2", "Nur Authentifizierung" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_SASLMODE3", "Authentifizierung mit Integrit\u00e4tsschutz" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_SASLMODE4", "Authentifizierung mit Integrit\u00e4ts- und Datenschutz" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_LOGFILESIZE", "Maximale Gr\u00f6\u00dfe der Logdatei (MB)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_LOGFILES", "Die maximale Anzahl der Logdateien, die in der Rotation beibehalten werden sollen" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_CONFLICT_RESOLUTION", "Konfliktaufl\u00f6sung f\u00fcr \u00c4nderungsvorg\u00e4nge" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_CONFLICT_RESOLUTION_VAL1", "Zeitstempel \u00e4ndern" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_CONFLICT_RESOLUTION_VAL2", "Attributversion" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_DEBUGREPLPROCESS", "Replikationsprozess" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_DEBUGTRACEFUNCCALLS", "Tracefunktionsaufrufe" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_DEBUGPERFLOG", "Replikations-Performance-Log" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_DEBUGHEAVYTRACE", "Heavy Trace Debugging" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_STATUS", "Replikationsserverstatus" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_STATUS1", "Replikationsstatus" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_ACTIVEON", "Replikation aktivieren f\u00fcr" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_REPLICADETAILS", "Replikatdetails" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_REPLICAID", "Replikat-ID" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_PRIMARYREPLICAURI", "Prim\u00e4re Replikat-URI" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_SECONDARYREPLICAURI", "Sekund\u00e4re Replikat-URI" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_REPLICASTATE", "Replikatstatus" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_REPLICASTATE1", "Bootstrap" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_REPLICASTATE2", "Online" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_REPLICASTATE3", "DB-Kopie AddNode" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_REPLICATYPE", "Replikattyp" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_REPLICATYPE1", "Mit Schreibzugriff" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_REPLICATYPE2", "ReadOnly" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_REPLICATYPE3", "Pilot" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_ACTIVATE", "Aktivieren" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_INACTIVATE", "Deaktivieren" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_ACTIVE", "Aktiv auf {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_INACTIVE", "Inaktiv" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "SHARED_CONFIG_REPL_INACTIVE_ON", "Inaktiv auf {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "UPDATE_FAILED", "Aktualisierung der Konfigurationsparameter war nicht erfolgreich" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "UPDATE_FAILED_MSG", "Konfigurationsparameter k\u00f6nnen nicht erfolgreich aktualisiert werden: Grund {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "UPDATE_FAILED_MSG_REPL", "Replikationsstatus kann nicht erfolgreich aktualisiert werden: Grund {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REFRESH_DYNAMIC_GRPS", "Dynamische Gruppenmitgliedschaften aktualisiert" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "REFRESH_DYNAMIC_GRPS_MSG", "Sie haben die dynamischen Gruppenmitgliedschaften erfolgreich aktualisiert." }, //$NON-NLS-1$ //$NON-NLS-2$

			// OID Home Page 
			{ "HOME_PERF_AVGOPER", "Durchschnittliche Antwortzeit f\u00fcr Vorg\u00e4nge (ms)" }, //$NON-NLS-1$
			{ "HOME_PERF_MSGSRHRSP", "Antwortzeit f\u00fcr Messaging-Suche (ms)" }, //$NON-NLS-1$
			{ "HOME_PERF_BINDRSP", "Antwortzeit f\u00fcr Bind-Vorg\u00e4nge (ms)" }, //$NON-NLS-1$
			{ "HOME_LOAD_TOTLDAPCONN", "Gesamte LDAP-Verbindungen" }, //$NON-NLS-1$
			{ "HOME_LOAD_TOTOPSCOMP", "Abgeschlossene Vorg\u00e4nge" }, //$NON-NLS-1$
			{ "HOME_LOAD_TOTOPSPROG", "Laufende Vorg\u00e4nge" }, //$NON-NLS-1$
			{ "HOME_SECURITY_FAILBINDOPS", "Nicht erfolgreiche Bind-Vorg\u00e4nge" }, //$NON-NLS-1$
			{ "HOME_SECURITY_FAILSULOGINS", "Nicht erfolgreiche Superuser-Anmeldungen" }, //$NON-NLS-1$
			{ "HOME_SECURITY_SUCESSSULOGINS", "Erfolgreiche Superuser-Anmeldungen" }, //$NON-NLS-1$
			{ "HOME_REPLICA_TABLE_SUMMARY", "Replikatdetails" }, //$NON-NLS-1$

			// OID Replication Home Page 
			{ "REPL_CONFIG_INFOMSG", "Verwenden Sie diese Seite, um Eigenschaften f\u00fcr den OID-Replikationsserver festzulegen. Sie m\u00fcssen den Replikationsserver neu starten, damit diese Eigenschaften in Kraft treten. Davon ausgenommen sind die Eigenschaften der Debugebene und der Replikatdetails, die sofort in Kraft treten, wenn die \u00c4nderungen angewendet wurden." }, //$NON-NLS-1$
			{ "OID_UPDATECONF_RESTART", "Konfigurations\u00e4nderung gespeichert. Einige Konfigurationsparameter erfordern einen Neustart von Internet Directory." },
			{ "OID_SVRCONFIGINIT_FAILED", "Serverkonfiguration konnte nicht geladen werden. Pr\u00fcfen Sie die Internet Directory Server-Logs. M\u00f6glicher Fehler:\"{0}\"" }, //$NON-NLS-1$
			{ "OID_ADMINPORT", "Konfigurations\u00e4nderungen gespeichert. Die LDAP-Portnummer wurde ge\u00e4ndert. Sie m\u00fcssen den Internet Directory Server neu starten, bevor Sie weitere \u00c4nderungen machen." }, //$NON-NLS-1$

			{ "OID_REPLUP", "Hochgefahren" }, //$NON-NLS-1$
			{ "OID_REPLDOWN", "Heruntergefahren" }, //$NON-NLS-1$

			{ "ERROR_POPUP_TITLE", "Fehler" }, //$NON-NLS-1$
			{ "SHOW_ERROR_DETAILS", "Details" }, //$NON-NLS-1$
			{ "HIDE_ERROR_DETAILS", "Ausblenden" }, //$NON-NLS-1$

			//OID Group 
			{ "OID_GROUP_MENU", "Oracle Internet Directory-Gruppe" }, //$NON-NLS-1$

			// Topic in Train tool
			{ "TRAIN_TYPE_SELECTION", "Typauswahl" }, //$NON-NLS-1$
			{ "TRAIN_SIZING", "Skalierung" }, //$NON-NLS-1$
			{ "TRAIN_HARDWARE", "Hardware" }, //$NON-NLS-1$
			{ "TRAIN_FEATURES", "Features" }, //$NON-NLS-1$
			{ "TRAIN_LOAD", "Belastung" }, //$NON-NLS-1$
			{ "TRAIN_DC", "Dateneigenschaften" }, //$NON-NLS-1$
			{ "TRAIN_GC", "Garbage Collection" }, //$NON-NLS-1$
			{ "TRAIN_REVIEW", "Pr\u00fcfen" }, //$NON-NLS-1$

			// Topic in Train replication tool
			{ "TRAIN_REPL_TYPE", "Typ" }, //$NON-NLS-1$
			{ "TRAIN_REPL_REPLICAS", "Replikate" }, //$NON-NLS-1$
			{ "TRAIN_REPL_SETTINGS", "Einstellungen" }, //$NON-NLS-1$
			{ "TRAIN_REPL_SCOPE", "Geltungsbereich" }, //$NON-NLS-1$
			{ "TRAIN_REPL_SUMMARY", "Zusammenfassung" }, //$NON-NLS-1$

			// OID Replication Home Page 
			{ "REPLICATION_PERF", "Replikationsperformance" },
			{ "REPLICATION_QUEUE", "Replikationsqueue" },
			{ "TOTAL_LOCAL_CHANGE_LOGS", "Gesamte lokale \u00c4nderungslogs" },
			{ "TOTAL_NEW_CHANGE_LOGS", "Gesamte neue \u00c4nderungslogs" },
			{ "TOTAL_RETRY_CHANGE_LOGS", "Gesamte Wiederholungs-\u00c4nderungslogs" },
			{ "TOTAL_HIQ_CHANGE_LOGS", "Gesamte Human Intervention Queue (HIQ) \u00c4nderungslogs " },
			{ "CHANGE_LOG_PURGE_QUEUE", "Leeren-Queue f\u00fcr \u00c4nderungslog" },
			{ "LOCAL", "Lokal" },
			{ "REMOTE", "Remote" }
	};

	/**
	 * ListResourceBundle calls this once, when it first builds its lookup table, and after that
	 * answers getString and getObject from that table. A key that is missing both here and in
	 * every parent bundle makes getString throw MissingResourceException.
	 */
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy, so any change to its elements is
		// visible to every caller, but the bundle's lookup table is not rebuilt once it has been
		// loaded.
		return contents;
	}
}
