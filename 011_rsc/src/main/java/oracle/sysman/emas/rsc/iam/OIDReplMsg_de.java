package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * The _de suffix lets ResourceBundle.getBundle choose this class for a German locale under the
 * base name OIDReplMsg. The class must stay public and keep a public no-argument constructor (here
 * the implicit one), because getBundle creates it by reflection. It extends ListResourceBundle
 * directly rather than OIDReplMsg, as OIDReplMsg_en does. A key it lacks is therefore found only
 * through the parent bundle that getBundle links in, not through inheritance.
 */
public class OIDReplMsg_de extends ListResourceBundle
{
	/**
	 * Get Contents Method.
	 * 
	 * @return Object[][] - Resource data
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy. ListResourceBundle reads it once
		// when building its lookup map, so later changes to m_contents are not seen by an already
		// loaded bundle. Each row must be a two-element array holding a String key and a non-null
		// value, or building the map throws. If a key were repeated, the later row would overwrite
		// the earlier one in the map.
		return m_contents;
	}

	/**
	 * Message Contents.
	 */
	static final Object[][] m_contents = new Object[][] {

	// Message Template Key #, Message Template String
	{ "OID-JREMTOOL-00000", "Erfolgreich." },
	{ "OID-JREMTOOL-00001", "Anmeldung bei Directory LDAP://{0}:{1} nicht erfolgreich. Bind-DN: {2}" },
	{ "OID-JREMTOOL-00002", "Replikat-ID eingeben." },
	{ "OID-JREMTOOL-00003", "Replikat {0} ist bereits in der Multimaster-Replikationsvereinbarung vorhanden." },
	{ "OID-JREMTOOL-00004", "Replikat {0} ist nicht in der Multimaster-Replikationsvereinbarung vorhanden." },
	{ "OID-JREMTOOL-00005", "Attributliste konnte nicht abgerufen werden, da kein OidReplica ausgew\u00e4hlt wurde." },
	{ "OID-JREMTOOL-00006", "Untergeordnete Objekte von {0} konnten nicht zur\u00fcckgegeben werden, da kein DirContext ausgew\u00e4hlt wurde." },
	{ "OID-JREMTOOL-00007", "Fehler beim Abrufen der unmittelbar untergeordneten Objekte von {0}." },
	{ "OID-JREMTOOL-00008", "\u00c4nderungen des Benennungskontexteintrags {0} in {1} konnten nicht angewendet werden." },
	{ "OID-JREMTOOL-00009", "\u00c4nderungen von Vereinbarungseintrag {0} in LDAP://{1}:{2} konnten nicht angewendet werden." },
	{ "OID-JREMTOOL-00010", "\u00c4nderungen von Vereinbarungseintrag {0} in {1} konnten nicht angewendet werden." },
	{ "OID-JREMTOOL-00011", "Replikat-ID von LDAP konnte nicht abgerufen werden://{0}:{1}/." },
	{ "OID-JREMTOOL-00012", "Replikat \"{0}\" ist bereits Bestandteil der Replikationsvereinbarung \"{1}\". Deshalb kann dieses Replikat nicht zur Replikationsgruppe hinzugef\u00fcgt werden." },
	{ "OID-JREMTOOL-00013", "Validierung nicht erfolgreich. {0}." },
	{ "OID-JREMTOOL-00014", "Mindestens zwei Verzeichnisse sind erforderlich, um die Multimaster-Replikation zu konfigurieren." },
	{ "OID-JREMTOOL-00015", "Attribut \"{0}\" konnte nicht aus Eintrag \"{1}\" in LDAP abgerufen werden://{2}:{3}/." },
	{ "OID-JREMTOOL-00016", "Replikationsvereinbarungseintrag {0} konnte in LDAP nicht erstellt werden://{1}:{2}/." },
	{ "OID-JREMTOOL-00017", "Benennungskontext-Container-Eintrag {0} konnte in LDAP nicht erstellt werden://{1}:{2}/." },
	{ "OID-JREMTOOL-00018", "Ung\u00fcltiger OidReplNamingContext \u00fcbergeben. Attribut orclincludednamingcontexts ist Null." },
	{ "OID-JREMTOOL-00019", "Suchvorgang in LDAP nicht erfolgreich://{0}:{1}. Basis-DN: \"{2}\"." },
	{ "OID-JREMTOOL-00020", "Eintrag \"{0}\" konnte in LDAP nicht hinzugef\u00fcgt werden://{1}:{2}." },
	{ "OID-JREMTOOL-00021", "Replikationsvereinbarungseintrag \"{0}\" konnte nicht ge\u00e4ndert werden, um das neue Multimaster-Replikat \"{1}\" aufzunehmen." },
	{ "OID-JREMTOOL-00022", "Attribut \"{0}\" von \"{1}\" konnte in LDAP nicht ge\u00e4ndert werden://{2}:{3}." },
	{ "OID-JREMTOOL-00023", "Attribut \"{0}\" von LDAP konnte nicht abgerufen werden://{0}:{1}." },
	{ "OID-JREMTOOL-00024", "Eintrag \"{0}\" konnte in LDAP nicht gel\u00f6scht werden://{1}:{2}." },
	{ "OID-JREMTOOL-00025", "Eintrag \"{0}\" konnte in LDAP nicht in {1} umbenannt werden://{2}:{3}." },
	{ "OID-JREMTOOL-00026", "Replikat \"{0}\" [LDAP://{1}:{2}] ist nicht Bestandteil der Multimaster-Replikationsvereinbarung {3}. Deshalb kann es nicht aus der Multimaster-Replikationsvereinbarung entfernt werden." },
	{ "OID-JREMTOOL-00027", "Um das Prim\u00e4rreplikat aus der Multimaster-Replikationsvereinbarung zu l\u00f6schen, muss ein alternatives Prim\u00e4rreplikat angegeben werden." },
	{ "OID-JREMTOOL-00028", "Eintrag \"{0}\" konnte in LDAP nicht ge\u00e4ndert werden://{1}:{2}." },
	{ "OID-JREMTOOL-00029", "Katalogsynchronisierung f\u00fcr Consumer-Replikat \"{0}\" nicht erfolgreich." },
	{ "OID-JREMTOOL-00030", "RootDSE ACIs-Synchronisierung f\u00fcr Consumer-Replikat \"{0}\" nicht erfolgreich." },
	{ "OID-JREMTOOL-00031", "Schemasynchronisierung f\u00fcr Consumer-Replikat \"{0}\" nicht erfolgreich." },
	{ "OID-JREMTOOL-00032", "Ung\u00fcltiger OidInstanceName \"{0}\" und OidComponentName \"{1}\" in LDAP://{2}:{3}/." },
	{ "OID-JREMTOOL-00033", "Ung\u00fcltiger Vorgang. ReplicaID kann nur f\u00fcr DB-Kopie-basierten Knoten ge\u00e4ndert werden." },
	{ "OID-JREMTOOL-00034", "Neue ReplicaID \"{0}\" ist identisch mit der alten ReplicaID \"{1}\"." },
	{ "OID-JREMTOOL-00035", "Neue ReplicaID ist ung\u00fcltig. ReplicaID \"{0}\" ist bereits in der Replikationsgruppe vorhanden." },
	{ "OID-JREMTOOL-00036", "ReplicaID konnte in LDAP nicht in {0} ge\u00e4ndert werden://{0}:{1}." },
	{ "OID-JREMTOOL-00037", "Interner Fehler: Diese Methode kann im \"record-change\"-Modus nicht aufgerufen werden." },
	{ "OID-JREMTOOL-00038", "Vereinbarungsname darf weder null noch eine leere Zeichenfolge sein." },
	{ "OID-JREMTOOL-00039", "Vereinbarungsname \"{0}\" ist nicht vereinbar mit dem Namen der Vereinbarung \"{1}\"." },
	{ "OID-JREMTOOL-00040", "Supplier- und Consumer-Server haben dieselbe Replikat-ID {0}. Geben Sie g\u00fcltige Supplier- und Consumer-Details an." },
	{ "OID-JREMTOOL-00041", "Replikat-ID {0} wird mehr als einmal angegeben. Geben Sie g\u00fcltige Replikatdetails an." },
	{ "OID-JREMTOOL-00042", "Replikationsvereinbarung \"{0}\" kann nicht gel\u00f6scht werden, da Replikat \"{1}\" \u00fcber Consumer-Replikate verf\u00fcgt." },
	{ "OID-JREMTOOL-00043", "F\u00fcr einige der Replikatfelder wurden keine Werte angegeben" },
	{ "OID-JREMTOOL-00044", "Informationen zum Replikat \"{0}\", das Teil des Replikations-Agreements \"{1}\" ist, stehen nicht zur Verf\u00fcgung, da der Eintrag \"orclreplicaid={0},cn=replication configuration\" und dessen untergeordneten Elemente fehlen." },
};
}
