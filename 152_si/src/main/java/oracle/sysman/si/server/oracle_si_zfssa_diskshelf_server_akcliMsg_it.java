/*
 * Supplies the Italian display text for the Oracle ZFS Storage Appliance disk shelf target that is
 * reached through AKCLI. The text covers metric group names, column labels and descriptions,
 * credential types and their fields, target properties, and alert and fault messages. The class
 * extends ListResourceBundle, so the standard ResourceBundle lookup picks it by the _it suffix of
 * its name when an Italian locale is asked for under this base name. Strings are then fetched by
 * key from the pairs that getContents hands over. A key that is not listed here is looked up in
 * the parent bundle, following the usual fallback chain. Some values hold positional placeholders
 * such as {0}, which the caller fills in.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * Only getContents has to be supplied. ListResourceBundle turns the returned pairs into a
 * key-to-value lookup, which serves handleGetObject, getString and getKeys. Because the class must
 * be found by name through reflection, its package and name must match the bundle base name plus
 * the locale suffix. If either is renamed, Italian lookups silently fall back to the parent
 * bundle.
 */
public class oracle_si_zfssa_diskshelf_server_akcliMsg_it extends ListResourceBundle
{

 final static Object[][] contents =
 {
 
  /**
    * Message used to display default event data.
    * Parameters:
    * 0 - property name
    * 1 - property value as string
    **/
   
   {"EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} \u00e8 {1}"},
   
  /**
    * Message used to display default event data for key property metrics.
    * Parameters:
    * 0 - property name
    * 1 - key value
    * 2 - property value as string
    **/
   
   {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
    "Il valore di {0} per {1} \u00e8 {2}"},
   
   /**
    * Message used to display no row cleared default event data.
    * Parameters:
    * 0 - property name
    **/
   
   {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "L''alert per {0} \u00e8 stato cancellato"},
   
   /**
    * Message used to display no row cleared default event data for key
    * property metrics.
    * Parameters:
    * 0 - key value
    * 1 - property name
    **/

   {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
    "L''alert per {0} per {1} \u00e8 stato cancellato"},
   
   /*************************************************************
          * Frontend specific para
    ***************************************************************/

    {"server", "Chassis supporto disco di Oracle ZFS Storage Appliance - AKCLI"},
    {"response", "Risposta"},
    {"response_status", "Stato"},
    {"EM_SYS_STANDARD_STATUS_NA", "N/A"},
    {"Capabilities", "Funzionalità destinazione"},
    {"capabilities_type", "Tipo"},
    {"EM_SYS_STANDARD_COUNT_NA", "N/A"},
    {"capabilities_name", "Nome"},
    {"EM_SYS_STANDARD_NAME_NA", "N/A"},
    {"capabilities_priority", "Priorità"},
    {"capabilities_disable_flag", "Disabilita"},
    {"correlation_identifier", "Identificativo correlazione"},
    {"correlation_key", "Chiave di correlazione"},
    {"correlation_value", "Valore correlazione"},
    {"EM_SYS_STANDARD_PROPERTY_NA", "N/A"},
    /*************************************************************
     * SPECIFIC FOR component_info_config metrics
     ***************************************************************/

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
    {"IsFRUDescription", "Indica se il componente è un'unità FRU"},
    {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},
    {"PhysicalClass", "Classe fisica"},
    {"PhysicalClassDescription", "La classe fisica"},
    {"component_info_config_internallocationid", "Identificativo posizione interna"},
    {"InternalLocationIdDescription", "L'identificativo della posizione interna"},
    {"PhysicalParentRelPos", "Posizione relativa padre fisica"},
    {"PhysicalParentRelPosDescription", "La posizione relativa padre fisica"},
    {"PhysicalParentRelPosExt", "Estensione posizione relativa padre fisica"},
    {"PhysicalParentRelPosExtDescription", "L'estensione della posizione relativa padre fisica"},

    /*************************************************************
     * SPECIFIC FOR component_state metrics
     ***************************************************************/

    {"component_state", "Stato componente"},
    {"ComponentStateDescription", "Lo stato del componente"},
    {"component_state_state", "Stato componente"},
    {"component_state_error_detail", "Dettagli errore"},
    {"ErrorDetailDescription", "I dettagli dell'errore"},

    /*************************************************************
     * SPECIFIC FOR component_locator_state metrics
     ***************************************************************/

    {"component_locator_state", "Stato luce locator componente"},
    {"ComponentLocatorStateDescription", "Lo stato della luce del locator del componente"},
    {"component_locator_state_state", "Stato luce locator"},

    /*************************************************************
     * SPECIFIC FOR component_summary_config metrics
     ***************************************************************/
    {"component_summary_config", "Riepilogo componenti configurati"},
    {"ComponentSummaryConfigDescription", "Riepilogo componenti configurati"},
    {"component_summary_config_type", "Tipo"},
    {"PhysicalClassTypeDescription", "Tipo"},
    {"component_summary_config_maxcomponents", "Numero massimo di componenti"},
    {"MaxComponentsDescription", "Numero massimo di componenti"},
    {"component_summary_config_installedcomps", "Componenti installati"},
    {"InstalledComponentsDescription", "Componenti installati"},
    /*************************************************************
     * SPECIFIC FOR component_faults metrics
     ***************************************************************/
    {"component_faults", "Errori componente"},
    {"ComponentFaultsDescription", "Gli errori del componente"},
    {"component_faults_uuid", "UUID problema aperto"},
    {"OpenProblemUUIDDescription", "L'UUID del problema aperto"},
    {"component_faults_component_name", "Nome componente"},
    {"ComponentNameDescription", "Il nome del componente"},
    {"component_faults_problem_occurance", "Ora ricorrenza problema"},
    {"ProblemOccurrenceTimeDescription", "L'ora di ricorrenza del problema"},
    {"component_faults_component_subsystem", "Sistema secondario componente"},
    {"ComponentSubsystemDescription", "Il sistema secondario del componente"},
    {"component_faults_description", "Descrizione problema aperto"},
    {"OpenProblemDescriptionDescription", "La descrizione del problema aperto"},
    {"component_faults_probability", "Probabilità problema aperto"},
    {"OpenProblemProbabilityDescription", "La probabilità del problema aperto"},
    {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},
    {"component_faults_part_number", "Numero parte componente"},
    {"ComponentPartNumberDescription", "Il numero parte del componente"},
    {"component_faults_serial_number", "Numero di serie componente"},
    {"ComponentSerialNumberDescription", "Il numero di serie del componente"},
    {"component_faults_reference_document", "Documento di riferimento problema aperto"},
    {"OpenProblemRefDocDescription", "Il documento di riferimento del problema aperto"},
    {"component_faults_status", "Stato problema aperto"},
    {"OpenProblemStatusDescription", "Lo stato del problema aperto"},

    /*************************************************************
     * SPECIFIC FOR disk_component_config metrics
     ***************************************************************/
    {"disk_component_config", "Configurazione componente disco"},
    {"DiskComponentConfigDescription", "La configurazione del componente disco"},
    {"disk_component_config_size_bytes", "Dimensione (GB)"},
    {"SizeInGBDescription", "La dimensione in GB"},
    {"EM_SYS_STANDARD_DATASIZE_GB", "GB"},
    {"disk_component_config_use", "Tipo di disco"},
    {"USEDescription", "Il tipo di disco"},
    /*************************************************************
     * END OF disk_component_config metrics
     ***************************************************************/

    {"system_summary_config", "Riepilogo componenti sistema configurati"},
    {"system_summary_config_desc", "Acquisisce le informazioni di riepilogo globali relative a un server di memorizzazione"},
    {"system_summary_config_name", "Nome"},
    {"system_summary_config_name_desc", "Nome del controller"},
    {"system_summary_config_identifier", "Identificativo"},
    {"system_summary_config_identifier_desc", "Identificativo del controller"},
    {"system_summary_config_model", "Modello"},
    {"system_summary_config_model_desc", "Modello del server di memorizzazione ZFS"},
    {"system_summary_config_manufacturer", "Produttore"},
    {"system_summary_config_manufacturer_desc", "Produttore del sistema"},
    {"system_summary_config_ilom_mac_addr", "Indirizzo MAC ILOM"},
    {"system_summary_config_ilom_mac_addr_desc", "Indirizzo MAC ILOM"},
    {"system_summary_config_ilom_ip_addr", "Indirizzo IP ILOM"},
    {"system_summary_config_ilom_ip_addr_desc", "Indirizzo IP ILOM"},
    
    {"system_status","Stato sistema"},
    {"si_zfssa_sys_status_desc", "Stato sistema"},
    {"system_status_locator_light","Luce locator"},
    {"si_zfssa_locator_light", "Luce locator"},
    {"system_status_health_status", "Stato integrità"},
    {"si_zfssa_health_status", "Stato integrità"},
    {"system_status_power_status", "Stato alimentazione"},
    {"si_zfssa_power_status", "Stato alimentazione"},
    {"system_status_os_status", "Stato sistema operativo"},
    {"si_zfssa_os_status","Stato sistema operativo"},
    
    {"template_info_config", "Configurazione modello"},
    {"template_info_config_desc", "Configurazione modello"},
    {"template_info_config_name", "Nome modello"},
    {"template_info_config_name_desc", "Nome modello"},

    {"faults_run_collection", "Trigger errori RunCollection"},
    {"runCollectionFaultsDescr", "Esegue il trigger degli errori RunCollection"},
    {"dummy_id_fault","DUMMY ID"},
    {"DummyIDFaultDesc","ID fittizio"},


    {"CONNECT_TEST", "Test della connessione"},
    {"RESP_STATUS", "Stato"},

    // metrics firmware_info_config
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

    /** --- credentials -------------------- **/
    {"credential_type_ssh_creds", "Credenziali SSH"},
	
	/** -----Credential for password only ----- */
	{"ssh_username", "Nome utente"},
	{"ssh_password", "Password"},
	{"ssh_rolename", "Nome ruolo"},
	{"ssh_rolepass", "Password ruolo"},

	/** -----Credential for Key only ----- */
   {"credential_type_ssh_key_auth_creds", "Credenziali di autenticazione chiave SSH"},
	{"ssh_key_auth_username", "Nome utente"},
	{"ssh_key_auth_keyfile", "File di chiavi private SSH"},
	{"ssh_key_auth_passphrase", "Passphrase per chiave privata SSH"},
	{"ssh_key_auth_rolename", "Nome ruolo"},
	{"ssh_key_auth_rolepass", "Password ruolo"},
	{"ssh_key_auth_proxyhost", "Nome host del server proxy"},
	{"ssh_key_auth_proxyport", "Porta del server proxy"},

	/** -----Credential for HTTP------ */
    {"zfssa_http_creds","Credenziale HTTP ZFSSA"},
	{"zfssa_http_alias", "Alias"},
	{"zfssa_http_password", "Password"},
	
	/** -----Credential for SNMP V1/V2 ------ */
	{"CREDS_SNMPV1_V2","Credenziali SNMP V1/V2"},
	{"COMMUNITY","Stringa community" },
	 
	/** -----Credential for SNMP V3 ------*/
	{"CREDS_SNMPV3","Credenziali SNMP V3"},
	{"CREDS_SNMPV3_USERNAME","Nome utente"},
	{"CREDS_SNMPV3_AUTHPASSWORD","Password autorizzazione"},
	{"CREDS_SNMPV3_AUTHPROTOCOL","Protocollo autorizzazione"},
	{"CREDS_SNMPV3_PRIVPASSWORD","Password riservatezza"},

	/** -----------credential sets--------- */
	{"credential_set_ssh", "Credenziali di monitoraggio SSH"},
	{"credential_set_admin_ssh", "Credenziali di amministrazione SSH"},
    {"zfssa_http_credential_set", "Set di credenziali HTTP ZFSSA"},
    {"credential_set_snmp_v1v2_v3","Credenziali di monitoraggio V1/V2 o V3 SNMP"},



    /** -----------Frontend target properties -------------*/
    {"dispatch_url", "URL di spedizione"},
    {"zfssa_disk_shelf_id", "Identificativo supporto disco"},
 	
    {"response_target_status_down","{0} è inattivo"},
    {"response_target_status_clear", "{0} è attivo"},

    /** -----------Frontend messages -------------*/
    {"locator_on_alert","La luce del locator del server di memorizzazione è accesa"},
    {"locator_on_alert_cleared","La luce del locator del server di memorizzazione è spenta"},
    {"component_fault_alert","È stato trovato un guasto nel componente {0}"},
    {"component_fault_alert_cleared", "Guasto cancellato nel componente {0}"},
    {"component_locator_on_alert", "La luce del locator del componente {0} è accesa"},
    {"component_locator_on_alert_cleared", "La luce del locator del componente {0} è spenta"},
    {"fault_msg", "Guasto trovato in {0} @ {1}. Descrizione: {2}, Probabilità: {3}, Numero parte: {4}, Numero di serie: {5}"},
    {"clear_fault_msg", "Cancella guasto {0} e UUID {1}"},
			  

 };

 /**
  * ListResourceBundle calls this method when it first needs a key, to fill its lookup table.
  * Adding a translation therefore only means adding a row to contents, with a key that matches the
  * one the caller asks for.
  */
 @Override
 public Object[][] getContents()
 {
   // Returns the static array itself, so every call yields the same object, shared by all
   // instances of the class.
   return contents;
 }

}
