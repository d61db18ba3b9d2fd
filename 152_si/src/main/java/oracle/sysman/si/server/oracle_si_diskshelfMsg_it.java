/*
 * Supplies the Italian texts for the disk shelf target's metric names, descriptions, units and
 * alert messages as a Java ListResourceBundle. Callers never use this class directly.
 * ResourceBundle finds it by the "_it" suffix on the base name
 * oracle.sysman.si.server.oracle_si_diskshelfMsg when the requested locale is Italian. It then
 * calls getContents to build its key lookup. Keys missing here are looked up in the parent bundle
 * for the base name, if that bundle exists. Values containing {n} placeholders are patterns meant
 * to be filled in with java.text.MessageFormat.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own beyond the static table. ListResourceBundle does the lookup work: on
 * the first getString or getObject call it reads getContents and caches the pairs in a map, so
 * later lookups do not rescan the array.
 */
public class oracle_si_diskshelfMsg_it extends ListResourceBundle
{
  static final Object[][] contents = {
// We want to internationalize the generated message also.
// --------------------------------------------------------
    {"EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} \u00E8 {1}"},

    // FOR TARGET KEYS in EXTRA_ARGS
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Il valore di {0} per {1} \u00E8 {2}"},

    // FOR SEVERITY CLEAR
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "L''alert per {0} \u00E8 stato cancellato"},

    // FOR SEVERITY CLEAR WITH TARGET KEYS in EXTRA_ARGS
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "L''alert per {0} per {1} \u00E8 stato cancellato"},

//Translated from English

// --------------------------------------------------------
// Translated text comments from metadata files English values
// --------------------------------------------------------
// --------------------------------------------------------
// Meatdata file
// --------------------------------------------------------

    {"server", "Supporto disco infrastruttura di sistemi"},    
     {"hw_component", "Componente hardware"},

     {"component_info_config", "Configurazione componente"},
     {"ComponentInfoConfigTargetComponentDescription", "La configurazione del componente"},
     {"component_info_config_compid", "Identificativo componente"},
     {"ComponentIdDescription", "L'identificativo del componente"},
     {"EM_SYS_STANDARD_NA_NA", "N/A"},
     {"component_info_config_parent_compid", "Identificativo componente padre"},
     {"ComponentParentIdDescription", "L'identificativo del componente padre"},
     {"component_info_config_serial", "Numero di serie"},
     {"SerialNumberDescription", "Il numero di serie"},
     {"component_info_config_part", "Numero parte"},
     {"PartNumberDescription", "Il numero parte"},
     {"component_info_config_manufacturer", "Produttore"},
     {"ManufacturerDescription", "Il produttore"},
     {"component_info_config_description", "Descrizione"},
     {"DescriptionDescription", "La descrizione"},
     {"component_info_config_version", "Versione"},
     {"VersionDescription", "La versione"},
     {"component_info_config_model", "Modello"},
     {"ModelDescription", "Il modello"},
     {"component_info_config_fru", "FRU"},
     {"IsFRUDescription", "Indica se il componente \u00E8 un\'unit\u00E0 FRU"},
     {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},
     {"PhysicalClass", "Classe fisica"},
     {"PhysicalClassDescription", "La classe fisica"},
     {"component_info_config_internallocationid", "Identificativo posizione interna"},
     {"InternalLocationIdDescription", "L'identificativo della posizione interna"},
     {"PhysicalParentRelPos", "Posizione relativa padre fisica"},
     {"PhysicalParentRelPosDescription", "La posizione relativa padre fisica"},
     {"PhysicalParentRelPosExt", "Estensione posizione relativa padre fisica"},
     {"PhysicalParentRelPosExtDescription", "L'estensione della posizione relativa padre fisica"},

     {"component_state", "Stato componente"},
     {"ComponentStateDescription", "Lo stato del componente"},
     {"component_state_state", "Stato componente"},
     {"component_state_error_detail", "Dettagli errore"},
     {"ErrorDetailDescription", "I dettagli dell\'errore"},

     {"component_locator_state", "Stato luce locator componente"},
     {"ComponentLocatorStateDescription", "Lo stato della luce del locator del componente"},
     {"component_locator_state_state", "Stato luce locator"},

     {"component_summary_config", "Riepilogo componenti configurati"},
     {"ComponentSummaryConfigDescription", "Riepilogo componenti configurati"},
     {"component_summary_config_type", "Tipo"},
     {"PhysicalClassTypeDescription", "Tipo"},
     {"component_summary_config_maxcomponents", "Numero massimo di componenti"},
     {"MaxComponentsDescription", "Numero massimo di componenti"},
     {"component_summary_config_installedcomps", "Componenti installati"},
     {"InstalledComponentsDescription", "Componenti installati"},

     {"component_faults", "Errori componente"},
     {"ComponentFaultsDescription", "Gli errori del componente"},
     {"component_faults_uuid", "UUID problema aperto"},
     {"OpenProblemUUIDDescription", "L\'UUID del problema aperto"},
     {"component_faults_component_name", "Nome componente"},
     {"ComponentNameDescription", "Il nome del componente"},
     {"EM_SYS_STANDARD_NAME_NA", "N/A"},
     {"component_faults_problem_occurance", "Ora ricorrenza problema"},
     {"ProblemOccurrenceTimeDescription", "L\'ora di ricorrenza del problema"},
     {"component_faults_component_subsystem", "Sistema secondario componente"},
     {"ComponentSubsystemDescription", "Il sistema secondario del componente"},
     {"component_faults_description", "Descrizione problema aperto"},
     {"OpenProblemDescriptionDescription", "La descrizione del problema aperto"},
     {"component_faults_probability", "Probabilit\u00E0 problema aperto"},
     {"OpenProblemProbabilityDescription", "La probabilit\u00E0 del problema aperto"},
     {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},  
     {"component_faults_part_number", "Numero parte componente"},
     {"ComponentPartNumberDescription", "Il numero parte del componente"},
     {"component_faults_serial_number", "Numero di serie componente"},
     {"ComponentSerialNumberDescription", "Il numero di serie del componente"},
     {"component_faults_reference_document", "Documento di riferimento problema aperto"},
     {"OpenProblemRefDocDescription", "Il documento di riferimento del problema aperto"},
     {"component_faults_status", "Stato problema aperto"},
     {"OpenProblemStatusDescription", "Lo stato del problema aperto"},

     {"disk_component_config", "Configurazione componente disco"},
     {"DiskComponentConfigDescription", "La configurazione del componente disco"},
     {"disk_component_config_size_bytes", "Dimensione (GB)"},
     {"SizeInGBDescription", "La dimensione in GB"},
     {"EM_SYS_STANDARD_DATASIZE_GB", "GB"},
     {"disk_component_config_use", "Tipo di disco"},
     {"USEDescription", "Il tipo di disco"},

     {"response",  "Risposta"},
     {"response_status",  "Stato"},
     {"EM_SYS_STANDARD_STATUS_NA", "N/A"},
     
     {"Capabilities", "Funzionalit\u00e0 destinazione"},
     {"capabilities_type", "Tipo"},
     {"EM_SYS_STANDARD_COUNT_NA", "N/A"},
     {"capabilities_name", "Nome"},
     {"capabilities_priority", "Priorit\u00e0"},
     {"capabilities_disable_flag", "Disabilita"},
     
     {"correlation_identifier", "Identificativo correlazione"},
     {"correlation_key", "Chiave di correlazione"},
     {"correlation_value", "Valore correlazione"},
     {"EM_SYS_STANDARD_PROPERTY_NA", "N/A"},

     {"system_summary_config", "Riepilogo componenti sistema configurati"},
     {"system_summary_config_desc",  "Acquisisce le informazioni di riepilogo globali relative a un server di memorizzazione"},
     {"system_summary_config_name",  "Nome"},
     {"system_summary_config_name_desc",  "Nome del controller"},
     {"system_summary_config_identifier",  "Identificativo"},
     {"system_summary_config_identifier_desc",  "Identificativo del controller"},
     {"system_summary_config_model",  "Modello"},
     {"system_summary_config_model_desc",  "Modello del server di memorizzazione ZFS"},
     {"system_summary_config_manufacturer",  "Produttore"},
     {"system_summary_config_manufacturer_desc",  "Produttore del sistema"},
     {"system_summary_config_ilom_mac_addr",  "Indirizzo MAC ILOM"},
     {"system_summary_config_ilom_mac_addr_desc",  "Indirizzo MAC ILOM"},
     {"system_summary_config_ilom_ip_addr",  "Indirizzo IP ILOM"},
     {"system_summary_config_ilom_ip_addr_desc",  "Indirizzo IP ILOM"},
    
    {"system_status",  "Stato sistema"},
    {"si_zfssa_sys_status_desc",  "Stato sistema"},
    {"system_status_locator_light",  "Luce locator"},
    {"si_zfssa_locator_light",  "Luce locator"},
    {"system_status_health_status",  "Stato integrit\u00e0"},
    {"si_zfssa_health_status",  "Stato integrit\u00e0"},
    {"system_status_power_status",  "Stato alimentazione"},
    {"si_zfssa_power_status",  "Stato alimentazione"},
    {"system_status_os_status",  "Stato sistema operativo"},
    {"si_zfssa_os_status",  "Stato sistema operativo"},    

    {"template_info_config", "Configurazione modello"},
    {"template_info_config_desc",  "Configurazione modello"},
    {"template_info_config_name",  "Nome modello"},
    {"template_info_config_name_desc",  "Nome modello"},
    {"faults_run_collection", "Trigger errori RunCollection"},
    {"runCollectionFaultsDescr", "Esegue il trigger degli errori RunCollection"},
     {"dummy_id_fault", "DUMMY ID"},
     {"DummyIDFaultDesc", "ID fittizio"},
     {"CONNECT_TEST", "Test della connessione"},
     {"RESP_STATUS", "Stato"},  
     {"ap_response",  "Risposta punto di accesso"},

     {"accesspoint_guid", "GUID punto di accesso"},
     {"accesspoint_guid_desc", "GUID punto di accesso"},
     {"accesspoint_name", "Nome punto di accesso"},
     {"accesspoint_name_desc", "Nome punto di accesso"},
     {"ap_response_status", "Stato"},
     {"ap_response_status_desc", "Stato della risposta punto di accesso"},

     {"firmware_info_config", "Informazioni firmware"},
     {"FirmwareInfoConfigDescription", "Informazioni firmware"},
     {"firmware_info_config_id", "Identificativo componente"},
     {"FirmwareInfoConfigID", "Identificativo componente"},
     {"firmware_component_name", "Nome componente firmware"},
     {"FirmwareComponentName", "Nome componente firmware"},
     {"firmware_info_config_type", "Tipo"},
     {"FwInfoConfTypeDescription", "Tipo"},
     {"firmware_info_config_descriptor", "Descrizione"},
     {"firmware_info_config_version", "Versione"},
     {"FwInfoConfVersionDescription", "Versione"},
     {"firmware_info_config_installdate", "Data di installazione"},
     {"InstallationDateDescription", "Data di installazione"},
     {"firmware_info_config_provider", "Provider"},
     {"ProviderDescription", "Provider"},
     {"firmware_info_config_part_number", "Numero parte"},
     {"firmware_info_config_release_date", "Data di rilascio"},
     {"ReleaseDateDescription", "Data di rilascio"},
     {"EM_SYS_STANDARD_TIMESTAMP_NA", "N/A"},
     
// ---------------------------------------
// ---------------------------------------
// Dispatcher properties
    {"dispatch_url", "URL di spedizione"},
    {"oracle_si_group_name_hint", "Suggerimento per contenimento gruppo"},
// ---------------------------------------

     {"target_version", "Versione destinazione"},

// ---------------------------------------
// MISCELLANEOUS
// ---------------------------------------
    {"ap_down_alert", "Il punto di accesso {0} \u00E8 in stato {1}"},
    {"ap_status_up", "Il punto di accesso {0} \u00E8 di nuovo attivo"},
    {"response_target_status_down", "{0} \u00E8 inattivo"},
    {"response_target_status_clear", "{0} \u00E8 attivo"},
    {"locator_on_alert", "La luce del locator del server di memorizzazione \u00E8 accesa"},
    {"locator_on_alert_cleared", "La luce del locator del server di memorizzazione \u00E8 spenta"},
    {"component_fault_alert", "\u00C8 stato trovato un guasto nel componente {0}"}, //msg
    {"component_fault_alert_cleared", "Guasto cancellato nel componente {0}"}, //clear_msg
    {"component_locator_on_alert", "La luce del locator del componente {0} \u00E8 accesa"}, //msg
    {"component_locator_on_alert_cleared", "La luce del locator del componente {0} \u00E8 spenta"}, //clear_msg
    {"fault_msg", "Guasto trovato in {0} @ {1}. Descrizione: {2}, Probabilit\u00E0: {3}, Numero parte: {4}, Numero di serie: {5}"},
    {"clear_fault_msg", "Cancella guasto {0} e UUID {1}"},
     
  };
  
// ********************************************************************** 
// DO NOT MODIFY ANY OF THE CODE BELOW THIS LINE 
// ********************************************************************** 
  //-----------------------------------------------------------------------
  @Override
  public Object[][] getContents()
  {
    // Returns the static table itself rather than building a new array. Every instance of this
    // bundle therefore reads the same entries. ResourceBundle calls this while loading the bundle
    // and keeps its own map of the pairs afterwards, so edits must go into the table above, not
    // into code that runs after loading.
    return contents;
  }
}
