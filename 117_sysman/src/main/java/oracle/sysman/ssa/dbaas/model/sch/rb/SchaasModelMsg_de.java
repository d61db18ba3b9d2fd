/*
 * Supplies the German texts for the schema-service model as a ListResourceBundle: a static table
 * of key and text pairs that getContents hands to the ListResourceBundle machinery.
 * ResourceBundle.getBundle picks this class for German locales from its _de suffix. Any key that
 * is absent here is looked up through the parent bundle chain, which ends at the base
 * SchaasModelMsg bundle. The keys must match those of the other language bundles exactly, because
 * callers look texts up by key alone.
 */
package oracle.sysman.ssa.dbaas.model.sch.rb;

import java.util.ListResourceBundle;

/**
 * The class must stay public with an implicit public no-argument constructor, because
 * ResourceBundle.getBundle creates it reflectively by its name.
 */
public class SchaasModelMsg_de extends ListResourceBundle{
  /**
   * Each row is a key followed by its text. ListResourceBundle reads the whole table into a map
   * once, on the first lookup. At that point a null key or text throws a NullPointerException, and
   * a later duplicate key overwrites an earlier one. Non-ASCII letters are written as Unicode
   * escapes (a backslash, u and four hex digits), which the compiler turns into characters before
   * parsing, so the stored text does not depend on the file's encoding. The markers {0} and {1}
   * are positional placeholders. The doubled backslash in the last entry stores a single backslash
   * followed by a zero.
   */
  private static Object s_contents[][] =
  { 
		 { "SCHAAS_POOL_NAME", "Schemaservicepool" },
		 { "SCHAAS_POOL_DESC","Erstellen Sie einen Datenbankpool, der f\u00fcr \"Schema-as-a-Service\" geeignet ist" },
		 { "SCHAAS_CONSTRAINT_CPU_LABEL" , "Maximale CPU-Auslastung (%)" },
		 { "SCHAAS_CONSTRAINT_CPU_DESC" , "Definiert den maximalen CPU-Grenzwert f\u00fcr jede Datenbank, \u00fcber den hinaus keine weitere Serviceanforderung mehr gestellt werden kann. Die Anzahl von Cores, die f\u00fcr jede Datenbank verf\u00fcgbar ist, basiert auf der Anzahl von Cores bei einer Cage-L\u00f6sung oder der Anzahl von Cores auf dem Host." },
		 { "SCHAAS_CONSTRAINT_MEMORY_LABEL" , "Maximale Speicherzuweisung (%)"},
		 { "SCHAAS_CONSTRAINT_MEMORY_DESC" , "Definiert den Grenzwert f\u00fcr die maximale Speicherauslastung, \u00fcber den hinaus keine weiteren Serviceanforderungen mehr gestellt werden k\u00f6nnen. Der Speicher besteht aus der Summe von System Global Area (SGA) und Program Global Area (PGA)."},
		 { "SCHAAS_CONSTRAINT_SERVICES_LABEL" , "Maximale Anzahl Services"},
		 { "SCHAAS_CONSTRAINT_SERVICES_DESC" , "Definiert den Grenzwert f\u00fcr die maximale Anzahl von Services, \u00fcber den hinaus keine weiteren Serviceanforderungen mehr gestellt werden k\u00f6nnen."},
		 { "SCHAAS_CONSTRAINT_TARGET_TYPE_LABEL" , "Zieltyp"},
		 { "SCHAAS_CONSTRAINT_TARGET_TYPE_DESC" , "Zieltyp"},
		 { "SCHAAS_CONSTRAINT_PLATFORM_LABEL" , "Plattform"},
		 { "SCHAAS_CONSTRAINT_PLATFORM_DESC" , "Plattform"},
		 { "SCHAAS_CONSTRAINT_VERSION_LABEL" , "Version"},
		 { "SCHAAS_CONSTRAINT_VERSION_DESC" , "Version"},

		 { "DATABASE_CREDENTIAL_GUID", "Datenbankzugangsdaten-GUID"},
		 { "DATABASE_CREDENTIAL_OWNER","Eigent\u00fcmer der Datenbankzugangsdaten"},
		 { "SHARED_STORAGE_LOCATION","Freigegebener Speicherort"},
		 { "ENFORCE_WORKLOAD","Workload durchsetzen"},
		 { "ENABLE_ALERTS","Alerts aktivieren"},
		 { "ENFORCE_CPU","CPU-Constraint durchsetzen"},
		 { "ENFORCE_STORAGE","Speicherungs-Constraint durchsetzen"},
		 { "CPU_WARNING_THRESHOLD","Grenzwert f\u00fcr CPU-Warnungsschwellenwert"},
		 { "CPU_CRITICAL_THRESHOLD","Grenzwert f\u00fcr kritischen CPU-Schwellenwert"},
		 { "MEMORY_WARNING_THRESHOLD","Grenzwert f\u00fcr Speicherwarnungsschwellenwert"},
		 { "MEMORY_CRITICAL_THRESHOLD","Grenzwert f\u00fcr kritischen Speicherschwellenwert"},
		 { "STORAGE_WARNING_THRESHOLD","Grenzwert f\u00fcr Speicherungswarnungsschwellenwert"},
		 { "STORAGE_CRITICAL_THRESHOLD","Grenzwert f\u00fcr kritischen Speicherungsschwellenwert"},
		 
		 {"SCHAAS_TEMPLATE_HANDLER_NAME","\"Schema-as-a-Service\"-Vorlage"},
		 {"SCHAAS_TEMPLATE_HANDLER_DESCRIPTION","L\u00e4sst zu, dass der Administrator eine neue Servicevorlage f\u00fcr Schemaservices erstellt."},

	{"SSA_SCHAAS_POOL_NO_MATCHED_TARGET","Kein Ziel stimmt mit \"{0}\" \u00fcberein."},
	{"SSA_SCHAAS_POOL_FIND_TARGETS_NUM","{0} Ziele gefunden."},						
	{"SSA_DPADMIN_CLOUD_FIND_A_OF_B","{0} von {1}"},

	{"SCHAAS_REQUEST_NO_ZONE_SPECIFIED","Sie m\u00fcssen eine g\u00fcltige Zone zur Speicherung der Serviceanforderung angeben."},
	{"SCHAAS_REQUEST_NO_REQUEST_DATA_AVLBL","Die Details der Anforderung k\u00f6nnen nicht aus den Ausf\u00fchrungsdaten der Prozedur abgerufen werden."},
	{"SCHAAS_REQUEST_NO_HOST_CRED_AVLBL","Die Hostzugangsdaten k\u00f6nnen nicht aus der Zone abgerufen werden. Stellen Sie sicher, dass g\u00fcltige Hostzugangsdaten mit der Zone verkn\u00fcpft sind."},
	{"SCHAAS_REQUEST_INVALID_ZONE_CRED","Die Zugangsdatendetails k\u00f6nnen nicht aus der Zone abgerufen werden. Stellen Sie sicher, dass die Zugangsdatenreferenz, die in der Zone festgelegt ist, noch vorhanden und in Enterprise Manager zug\u00e4nglich ist."},
	{"SCHAAS_REQUEST_NO_DB_CRED_AVLBL","Die Datenbankzugangsdaten k\u00f6nnen nicht aus dem Pool abgerufen werden. Stellen Sie sicher, dass g\u00fcltige Datenbankzugangsdaten mit dem Schemapool verkn\u00fcpft sind."},
	{"SCHAAS_REQUEST_INVALID_DB_POOL_CRED","Die Zugangsdatendetails k\u00f6nnen nicht aus dem Schemapool abgerufen werden. Stellen Sie sicher, dass die Zugangsdatenreferenz, die in dem Pool festgelegt ist, noch vorhanden und in Enterprise Manager zug\u00e4nglich ist."},
	{"SCHAAS_CLEANUP_REQUEST_HANDLER_NAME","Anforderungs-Handler f\u00fcr \"Schema-as-a-Service\" bereinigen."},
	{"SCHAAS_CLEANUP_REQUEST_HANDLER_DESC","Bereinigt die Schemas, die als Bestandteil der Anforderung erstellt wurden."},
	{"SCHAAS_CREATE_REQUEST_HANDLER_NAME","Anforderungs-Handler erstellen"},
	{"SCHAAS_CREATE_REQUEST_HANDLER_DESC","Erstellt Anforderungs-Handler f\u00fcr \"Schema-as-a-Service\"."},
	
	{"SCHAAS_OBJ_MAX_LEN_ERR_MSG", "Der Schemaname darf maximal 27 Zeichen lang sein."},
	{"SCHAAS_OBJECTNAME_INVALID","Der Name enth\u00e4lt ung\u00fcltige Zeichen.\" , . und \\0 sind nicht zul\u00e4ssig."},
  };

  /**
   * ListResourceBundle calls this to fill its lookup map. The static array itself is returned, so
   * every instance shares one table. Changing an entry after an instance's first lookup does not
   * change what that instance returns, since its map is already built.
   */
  @Override
  protected Object[][] getContents()
  {
    // A row added here is only visible to German lookups. The same key needs a row in the base
    // bundle so that other locales find it too.
    return s_contents;
  }
}
