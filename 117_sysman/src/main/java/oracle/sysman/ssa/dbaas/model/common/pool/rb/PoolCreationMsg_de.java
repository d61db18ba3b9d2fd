/*
 * German text for pool creation, held as key/value pairs that ListResourceBundle turns into a
 * lookup map the first time a key is requested. The entries are short labels such as target types
 * and column headers, longer help paragraphs, and validation messages. Several messages carry {0}
 * and {1} slots for a caller to fill, for instance through java.text.MessageFormat. A key missing
 * from this table is looked up in the parent bundle if one is chained, and otherwise getObject
 * throws MissingResourceException. Nothing is computed here; getContents just returns the shared
 * static array.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.rb;

import java.util.ListResourceBundle;

/**
 * Each long message is split across adjacent literals joined with +, which the compiler folds into
 * one constant string. The trailing space inside each piece, as in "neuen Zugangsdaten " followed
 * by "verwenden", is the only separator, so removing it runs two words together. Unicode escapes
 * and literal umlauts compile to the same characters, so either form may appear.
 * POOL_HOST_MISSING_PLUGIN is the one entry that ends in a colon and space with no placeholder, so
 * any host names must be appended after the text rather than substituted into it.
 */
public class PoolCreationMsg_de extends ListResourceBundle
{
  /*
   * Static contents
   */
  static final Object[][] contents =
  { { "DBAAS_ZONES_SEARCH", "Wählen und suchen: Zonen" }, { "DBAAS_ZONES_NAME", "Zonenname" },
      { "DBAAS_ZONES_DESC", "Zonenbeschreibung" }, { "DBAAS_DB_SEARCH", "Ziele wählen und hinzufügen" },
      { "DBAAS_DB_NAME", "Name" }, { "DBAAS_OH_LOC", "Verzeichnis" }, { "DBAAS_DB_TYPE", "Typ" },
      { "DBAAS_DB_GROUP", "Gruppe" }, { "DBAAS_DB_ON_HOST", "Auf Host" }, { "DBAAS_DB_STATUS", "Status" },
      { "SSA_DBAAS_ADD_NEW_CRED_DESC",
              "Geben Sie den Benutzernamen und das Kennwort ein, die Sie für diese neuen Zugangsdaten "
                      + "verwenden möchten." },
      { "SSA_DBAAS_ADD_NEW_DB_CRED_DESC",
              "Geben Sie den Benutzernamen und das Kennwort für diese neuen Zugangsdaten ein. Die "
                      + "Datenbankzugangsdaten erfordern SYSDBA-Berechtigungen." },
      { "SSA_DBAAS_ADD_NEW_ASM_CRED_DESC",
              "Geben Sie den Benutzernamen und das Kennwort ein, die Sie für diese neuen Zugangsdaten auf "
                      + "ASM-Zielen verwenden möchten." },
      { "SSA_DBAAS_ADD_NEW_DB_SYSKM_CRED_DESC",
              "Geben Sie den Benutzernamen und das Kennwort für diese neuen Zugangsdaten ein. Die "
                      + "Datenbankzugangsdaten erfordern SYSKM-Berechtigungen." },
      { "SSA_DBAAS_POOL_CREATION_DB_TGT_TYPE", "Datenbankinstanz" },
      { "SSA_DBAAS_POOL_CREATION_RAC_TGT_TYPE", "Cluster-Datenbank" },
      { "SSA_DBAAS_POOL_CREATION_OH_TGT_TYPE", "Oracle Home" }, { "DB_TGT_TYPE_SINGULAR", "Datenbank" },
      { "DB_TGT_TYPE_PLURAL", "Datenbanken" }, { "OH_TGT_TYPE_SINGULAR", "Oracle Home" },
      { "OH_TGT_TYPE_PLURAL", "Oracle Homes" }, { "CDB_TGT_TYPE_SINGULAR", "Containerdatenbank" },
      { "CDB_TGT_TYPE_PLURAL", "Containerdatenbanken" }, { "HOST_TGT_TYPE_SINGULAR", "Host" },
      { "GI_HOST_TGT_TYPE_SINGULAR", "Grid Infrastructure" }, { "ROOT_HOST_TGT_TYPE_SINGULAR", "Root" },
      { "ASM_TGT_TYPE_SINGULAR", "ASM" },
      { "POOL_EMPTY_TGT_LIST",
              "Kein {0} für diesen Pool gewählt. Wählen Sie mindestens ein {1}, um den Pool zu erstellen." },
      { "POOL_EMPTY_GI_CREDS",
              "Sie müssen gültige Grid Infrastructure-Zugangsdaten wählen, die für das Erstellen eines "
                      + "neuen Datenbankservice verwendet werden." },
      { "POOL_EMPTY_HOST_CREDS", "Sie müssen gültige Hostzugangsdaten wählen." },
      { "POOL_EMPTY_DB_CREDS", "Sie müssen gültige Datenbankzugangsdaten wählen." },
      { "POOL_INVALID_CREDS", "Die gewählten {0} Zugangsdaten sind für das Ziel ung\u00fcltig: {1}" },
      { "POOL_INVALID_SYSDBA_CRED", "Ungültige Datenbankzugangsdaten. Nur SYSDBA-Zugangsdaten sind zulässig." },
      { "PDBAAS_POOL_MISSING_ALL_CONSTRAINTS",
              "Definieren Sie mindestens einen Placement Policy Constraint für den Pool. Geben Sie die "
                      + "maximale Anzahl von integrierbaren Datenbanken in einer Containerdatenbank "
                      + "und/oder die maximalen Workloads an, die mit Anforderungen des integrierbaren "
                      + "Datenbankservice verknüpft sind." },
      { "SCHAAS_POOL_MISSING_ALL_CONSTRAINTS",
              "Definieren Sie mindestens einen Placement Policy Constraint für den Pool. Geben Sie die "
                      + "maximale Anzahl von Services in einer beliebigen Datenbank und/oder die maximalen "
                      + "Workloads an, die mit Anforderungen des Schemaservice verknüpft sind." },
      { "POOL_HOST_MISSING_PLUGIN",
              "F\u00fcr jedes gew\u00e4hlte Oracle Home muss in dem Management Agent, der dessen Host "
                      + "\u00fcberwacht, das Oracle Database-Plug-in, Version 12.1.0.3.0 oder h\u00f6her "
                      + "bereitgestellt sein. Auf den folgenden Hosts ist das erforderliche Plug-in nicht "
                      + "bereitgestellt: " },
      { "POOL_MEMBER_MISSING_METRICS", "Metriken für {0} nicht verfügbar." },
      { "POOL_MEMBER_MISSING_METRICS_RESOLUTION",
              "Die Metriksammlung für ein Ziel kann aus der Homepage des Ziels gestartet werden (\"Ziel "
                      + "-> Konfiguration -> Zuletzt gesammelt\")." },
      { "POOL_INVALID_TARGETS",
              "Die ausgew\u00e4hlten Ziele sind nicht g\u00fcltig. W\u00e4hlen Sie entweder alle oder keine der Ziele aus, die mit transparenter Datenverschl\u00fcsselung (TDE) konfiguriert sind." },
      { "HOST_CRED_POPUP_HDR", "Hostzugangsdaten erstellen" },
      { "DB_CRED_POPUP_HDR", "Datenbankzugangsdaten erstellen" },
      { "DB_SYSKM_CRED_POPUP_HDR", "Zugangsdaten für Datenbank-Keystore-Manager erstellen" },
      { "DB_CRED_REGION_DESC",
              "Geben Sie die Hostzugangsdaten an, mit denen Vorgänge zur Datenbankerstellung ausgeführt "
                      + "werden. Root-Zugangsdaten sind optional. Sie sind erforderlich, wenn Sie diesen "
                      + "Pool für Datenbankanforderungen verwenden möchten, die mit Snap Clone erstellt "
                      + "wurden. Grid Infrastructure-Zugangsdaten sind ebenfalls optional. Sie sind "
                      + "erforderlich, wenn Sie diesen Pool für das Live-Klonen einer Datenbank mit ASM "
                      + "verwenden möchten" },
      {
              "SCH_CRED_REGION_DESC",
              "Geben Sie die Datenbankzugangsdaten für die Ausführung von Datenbankvorgängen an, wie das Erstellen von Schemas. Die Datenbankzugangsdaten erfordern SYSDBA-Berechtigungen." },
      {
              "PDB_CRED_REGION_DESC",
              "Geben Sie die Datenbankzugangsdaten für die Ausführung von Datenbankvorgängen an, wie das Erstellen der integrierbaren Datenbank. Die Datenbankzugangsdaten erfordern SYSDBA-Berechtigungen." },
      { "DB_CRED_HIDE_MSG",
              "Dieser Softwarepool wurde mit einer anderen Version des Oracle Cloud Application-Plug-ins "
                      + "erstellt, weshalb die Zugangsdatenauswahl deaktiviert ist." },
      { "DB_MEMBER_REGION_HDR", "Oracle Homes" }, { "SCH_MEMBER_REGION_HDR", "Datenbanken" },
      { "PDB_MEMBER_REGION_HDR", "Containerdatenbanken" },
      { "DB_MEMBER_REGION_DESC",
              "Fügen Sie mindestens ein Oracle Home dem Pool hinzu. Alle Oracle Homes müssen in derselben PaaS-Infrastrukturzone gespeichert sein. Die Homogenität wird von den Zielfiltern kontrolliert, die nach dem Erstellen des Pools nicht geändert werden können." },
      { "SCH_MEMBER_REGION_DESC",
              "Fügen Sie mindestens eine Datenbank dem Pool hinzu. Alle Datenbanken müssen in derselben PaaS-Infrastrukturzone gespeichert sein. Die Homogenität wird von den Zielfiltern kontrolliert, die nach dem Erstellen des Pools nicht geändert werden können." },
      { "PDB_MEMBER_REGION_DESC",
              "Fügen Sie mindestens eine Containerdatenbank dem Pool aus einer einzelnen PaaS-Infrastrukturzone hinzu. Die Homogenität wird von den Zielfiltern kontrolliert, die nach dem Erstellen des Pools nicht geändert werden können." },
      { "DB_CONSTRAINTS_MAX_INST_NAME", "Maximale Anzahl Datenbankinstanzen pro Host" },
      { "SCH_CONSTRAINTS_MAX_INST_NAME", "Maximale Anzahl Datenbankservices" },
      { "SCH_CONSTRAINTS_MAX_INST_SHORT_NAME", "Services" },
      { "PDB_CONSTRAINTS_MAX_INST_NAME", "Maximale Anzahl von integrierbaren Datenbanken" },
      { "PDB_CONSTRAINTS_MAX_INST_SHORT_NAME", "Integrierbare Datenbanken" },
      { "DB_HOST_ASSOC_VALIDATION_ERROR", "Obligatorische Zielverknüpfungen für {0} nicht verfügbar." },
      { "DB_STANDBY_REGION_HDR", "Standbypools" },
      {"DB_STANDBY_REGION_DESC","Verknüpfen Sie mindestens einen Pool für das Provisioning der physischen Standbydatenbanken. Die Liste \"Hinzufügen\" enthält ein gefiltertes Poolset basierend auf der Data Guard-Kompatibilitätsmatrix."},
      { "DB_POOLS_SEARCH", "Standbypools hinzufügen" }, { "DB_POOL_NAME", "Name" },
      { "POOL_INVALID_PRIV_CREDS", "Keine standardmäßigen privilegierten {0}-Zugangsdaten für das Ziel {1} festgelegt."},
      { "POOL_INVALID_PREF_CREDS", "Keine standardmäßigen bevorzugten {0}-Zugangsdaten für das Ziel {1} festgelegt"},
      {"MISMATCH_PREF_CREDS", "Standardmäßige bevorzugte Database OracleHome-Zugangsdaten sind nicht für alle Member identisch"},
      {"DB_POOL_DESC", "Beschreibung"}
      
  };

  /**
   * Kept protected, as ListResourceBundle declares it, so only subclasses and this package can
   * call it; other code reads entries through getString or getObject. Every key and value in the
   * returned array must be non-null, since a null in either place makes the lookup build throw
   * NullPointerException. If these patterns go through MessageFormat, a single apostrophe added to
   * any of them would be read as a quote and dropped unless doubled. Example: POOL_INVALID_CREDS
   * formatted with Host and db1 gives "Die gewählten Host Zugangsdaten sind für das Ziel ungültig:
   * db1".
   */
  protected Object[][] getContents()
  {
    // Returns the static array itself on every call, so all instances and the lookup map built
    // from it share one table. Worked example of a two-slot entry: POOL_EMPTY_TGT_LIST formatted
    // with Datenbank in both {0} and {1} reads "Kein Datenbank für diesen Pool gewählt. Wählen Sie
    // mindestens ein Datenbank, um den Pool zu erstellen."
    return contents;
  }
}
