/*
 * Supplies German text for the staging error messages as a ListResourceBundle, mapping each String
 * key to one fixed message. ResourceBundle.getBundle picks this class by the _de suffix on the
 * base name when the requested locale's language is German. It also links the base bundle as the
 * parent, so a key absent here is looked up there before a MissingResourceException is thrown. The
 * table is read through getContents on the first lookup, and the map built from it then answers
 * each later getString or getObject call. The keys match those of the Spanish table, so callers
 * pass one key and get the text of the chosen locale.
 */
package oracle.sysman.emgc.provision.impl.stage;

import java.util.ListResourceBundle;

/**
 * getBundle creates this class by reflection, which needs a public class with a public no-argument
 * constructor; the implicit constructor meets that, so adding a constructor with parameters would
 * stop the reflective creation. It extends ListResourceBundle directly, so the base bundle's
 * entries reach callers only through the parent link getBundle sets, not through Java inheritance.
 */
public class StagingImplProperties_de extends ListResourceBundle {
  /**
   * Each row is a two-element pair of a String key and its message; a null key or value makes the
   * first lookup throw NullPointerException, and a non-String key a ClassCastException. Keys come
   * in pairs for one operation: an ERR_sql_ entry starts with "SQLError:" and its ERR_gen_ twin
   * starts with "Error:" or "Fehler:". The key ERR_Failed_to_remove_stagedComponents appears
   * twice, and the lookup map is filled in row order, so the later SQL-error text replaces the
   * earlier one and is the only one callers get. No message holds a placeholder such as {0}, so
   * each is returned as written.
   */
  private static final Object[][] CONTENTS = {

    {  "ERR_Failed_to_load_class", "Beim Laden der Klasse ist ein Fehler aufgetreten." },

    {  "ERR_Failed_to_set_context", "Beim Festlegen des Kontexts ist ein Fehler aufgetreten. Der Kontext ist ungültig oder kann keinen DAO aus diesem Kontext erstellen." },

    {  "ERR_Stale_data_error",
    "Ein Fehler ist aufgetreten, weil die Daten nicht aktuell sind. Diese Daten wurden bereits von einem anderen Benutzer aktualisiert."
    },

    {  "ERR_Failed_to_fetch_stageService",
    "Beim Abrufen des Stage Service ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_create_stageService_instance",
    "Beim Erstellen der Stage Service-Instanz ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_create_stageService_record",
    "Beim Erstellen eines neuen Stage Service Records ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_fetch_stageStorage",
    "Beim Abrufen des Stage-Speichers ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_add_stageStorage",
    "Beim Hinzufügen des Stage-Speichers zu dem Staging Service ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_update_stageStorage",
    "Beim Aktualisieren des Stage-Speichers in dem Staging Service ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_remove_stagedComponents",
    "Beim Entfernen der bereitgestellten Komponenten aus dem Staging Service ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_remove_stageStorage",
    "Beim Entfernen des Stage-Speichers aus dem Staging Service ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_reload_stageService",
    "Beim Neuladen des Staging Service ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_fetch_stagedComponents",
    "Beim Abrufen der bereitgestellten Komponenten aus dem Staging Service ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_construct_urn_from_string",
    "Beim Erstellen des URNs aus dem Zeichenfolgenwert ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_fetch_binary_data_path",
    "Beim Abrufen des Pfads für die Binärdaten ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_fetch_binary_data_url",
    "Beim Abrufen der Binärdaten-URL ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_fetch_image_dir_path",
    "Beim Abrufen des Pfads für das Image-Verzeichnis ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_fetch_image_dir_path_for_HW",
    "Beim Abrufen des Image-Verzeichnisses für eine bestimmte Hardware ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_fetch_image_dir_url",
    "Beim Abrufen der Image-Verzeichnis-URL ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_create_binary_data_path",
    "Beim Erstellen des Pfads für die Binärdaten ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_create_image_dir_path",
    "Beim Erstellen des Pfads für das Image-Verzeichnis ist ein Fehler aufgetreten."
    },

    {  "ERR_Failed_to_fetch_components",
    "Beim Abrufen der bereitgestellten Komponenten ist ein Fehler aufgetreten."
    },

    {  "ERR_Context_null", "Ein Fehler ist aufgetreten, weil der Kontext Null ist." },

    {  "ERR_Failed_to_get_con_from_context",
    "Beim Abrufen der Verbindung aus dem Kontext ist ein Fehler aufgetreten."
    },

    {  "ERR_sql_failed_to_fetch_service",
    "SQLError: Ausführung der SQL-Abfrage nicht erfolgreich. Die Stage Service-Daten können nicht aus der Stage-Tabelle abgerufen werden."
    },
    {  "ERR_gen_failed_to_fetch_service",
    "Error: Ausführung der SQL-Abfrage nicht erfolgreich. Die Stage Service-Daten können nicht aus der Stage-Tabelle abgerufen werden."
    },

    {  "ERR_sql_failed_to_creat_service",
    "SQLError: Ausführung der SQL-Abfrage nicht erfolgreich. Der Stage Service kann nicht erstellt werden."
    },
    {  "ERR_gen_failed_to_creat_service",
    "Error: Ausführung der SQL-Abfrage nicht erfolgreich. Der Stage Service kann nicht erstellt werden."
    },

    {  "ERR_sql_failed_to_add_storage",
    "SQLError: Ausführung der SQL-Abfrage nicht erfolgreich. Stage-Speicher kann nicht hinzugefügt werden."
    },
    {  "ERR_gen_failed_to_add_storage",
    "Fehler: Stage-Speicher kann nicht hinzugefügt werden."
    },

    {  "ERR_sql_failed_to_update_storage",
    "SQLError: Ausführung der SQL-Abfrage nicht erfolgreich. Stage-Speicher kann nicht hinzugefügt werden."
    },
    {  "ERR_gen_failed_to_update_storage",
    "Fehler: Stage-Speicher kann nicht hinzugefügt werden."
    },

    {  "ERR_sql_failed_to_delete_storage",
    "SQLError: Ausführung der SQL-Abfrage nicht erfolgreich. Stage-Speicher kann nicht hinzugefügt werden."
    },
    {  "ERR_gen_failed_to_delete_storage",
    "Fehler: Stage-Speicher kann nicht hinzugefügt werden."
    },

    {  "ERR_gen_multiple_stage_service_for_a_host",
    "Fehler: Mehrere Stage Services für einen Host zurückgegeben."
    },

    {  "ERR_sql_failed_to_fetch_components",
    "SQLError: Ausführung der SQL-Abfrage nicht erfolgreich. Komponentendaten konnten aus der Stage-Tabelle nicht abgerufen werden."
    },
    {  "ERR_gen_failed_to_fetch_components",
    "Error: Ausführung der SQL-Abfrage nicht erfolgreich. Komponentendaten konnten aus der Stage-Tabelle nicht abgerufen werden."
    },

    {  "ERR_sql_failed_to_fetch_directories",
    "SQLError: Ausführung der SQL-Abfrage nicht erfolgreich. Verzeichnisdaten konnten aus der Stage-Tabelle nicht abgerufen werden."
    },
    {  "ERR_gen_failed_to_fetch_directories",
    "Error: Ausführung der SQL-Abfrage nicht erfolgreich. Verzeichnisdaten konnten aus der Stage-Tabelle nicht abgerufen werden."
    },

    {  "ERR_sql_failed_to_insert_directories",
    "SQLError: Ausführung der SQL-Abfrage nicht erfolgreich. Verzeichnisdaten konnten nicht in die Stage-Tabelle eingefügt werden."
    },
    {  "ERR_gen_failed_to_insert_directories",
    "Error: Ausführung der SQL-Abfrage nicht erfolgreich. Verzeichnisdaten konnten nicht in die Stage-Tabelle eingefügt werden."
    },

    {  "ERR_sql_failed_to_delete_directories",
    "SQLError: Ausführung der SQL-Abfrage nicht erfolgreich. Verzeichnisdaten konnten nicht aus der Stage-Tabelle gelöscht werden."
    },
    {  "ERR_gen_failed_to_delete_directories",
    "Error: Ausführung der SQL-Abfrage nicht erfolgreich. Verzeichnisdaten konnten nicht aus der Stage-Tabelle gelöscht werden."
    },

    {  "ERR_Failed_to_remove_stagedComponents",
    "SQLError: Ausführung der SQL-Abfrage nicht erfolgreich. Komponentendaten konnten nicht aus der Stage-Tabelle entfernt werden."
    },

  
   {   "ERR_remove_stage_del_assignments",
    "Fehler: Der Stage-Server kann nicht gelöscht werden. Löschen Sie alle Zuweisungen, die mit diesem Stage-Server verknüpft sind, bevor Sie ihn löschen."},
  
   {   "ERR_Error_delete_boot_delete_asn",
    "Der Boot-Server kann nicht gelöscht werden. Löschen Sie alle Zuweisungen, die mit diesem Boot-Server verknüpft sind, bevor Sie ihn löschen."},             
    
   {   "ERR_Error_delete_dhcp_delete_assignment",
        "Der DHCP-Server kann nicht gelöscht werden. Löschen Sie alle Zuweisungen, die mit diesem DHCP-Server verknüpft sind, bevor Sie ihn löschen."},
                                                      

  };

  /**
   * Returns the shared static array without copying it. ListResourceBundle calls this once, on the
   * first key lookup or key-set request, to build its internal map, and later lookups read only
   * that map.
   */
  public Object[][] getContents() {
    return CONTENTS;
  }


}
