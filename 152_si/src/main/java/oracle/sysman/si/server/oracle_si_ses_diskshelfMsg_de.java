/*
 * Supplies German text for the ses_diskshelf message keys as key and text pairs, which
 * ResourceBundle.getBundle selects by the _de suffix and ListResourceBundle loads through
 * getContents. The table covers the four EMAGENT_DEFAULT templates, a label for each collected
 * property (many followed by a matching Description key), texts for the EM_SYS_STANDARD_* entries,
 * and alert messages. Texts with numbered placeholders, from {0} up to {5}, are
 * java.text.MessageFormat patterns that the caller fills in; the rest are returned as they stand.
 * Keys not present here are looked up in the parent bundle that getBundle chains in, if one
 * exists.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * Kept public with only the implicit no-argument constructor, which ResourceBundle needs to create
 * it by reflection. The class name must stay the base name plus _de. Otherwise getBundle cannot
 * find it for German locales, and lookups either fall back to other candidates or fail with
 * MissingResourceException. It extends ListResourceBundle directly, so, unlike
 * oracle_si_ses_diskshelfMsg_en, it inherits no entries.
 */
public class oracle_si_ses_diskshelfMsg_de extends ListResourceBundle 
{


    /**
     * Each row is {key, text}; ListResourceBundle throws NullPointerException on a null key or
     * text, and a key that appears twice keeps only its later row. Umlauts and ß are typed
     * directly rather than as Unicode escapes, so javac must read the file in the encoding it was
     * saved in, or texts such as Größe come out garbled. For example, fault_msg formatted with p,
     * q, r, s, t, u gives "Fault gefunden in p @ q. Beschreibung: r, Wahrscheinlichkeit: s,
     * PartNumber: t, SerialNumber: u". MessageFormat treats a single quote as an escape, so any
     * apostrophe added to a pattern must be doubled.
     */
    static final Object[][] contents = {

        //=================================== Begin ResBundle Templates ======================================= 

   
      	{ "EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}"},
      
        { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Der Wert von {0} für {1} ist {2}"},
      
        
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert für {0} wurde zurückgesetzt"},
      
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert für {0} für {1} wurde zurückgesetzt"},

   	//=================================== End ResBundle Templates ======================================= 
  
         {"ses_diskshelf", "Systems Infrastructure - SES-Datenträgerablage" }, 
        
         {"response", "Antwort" }, 

         {"response_status", "Status" }, 
         {"EM_SYS_STANDARD_STATUS_NA", "N/V" },
  
         {"Capabilities", "Zielfunktionen" }, 

         {"capabilities_type", "Typ" }, 
         {"EM_SYS_STANDARD_COUNT_NA", "N/V" }, 

         {"capabilities_name", "Name" }, 
         {"EM_SYS_STANDARD_NAME_NA", "N/V" }, 

         {"capabilities_priority", "Priorität" }, 

         {"capabilities_disable_flag", "Deaktivieren" }, 

         {"correlation_identifier", "Korrelations-ID" }, 

         {"correlation_key", "Korrelationsschlüssel" }, 
      
         {"correlation_value", "Korrelationswert" }, 
         {"EM_SYS_STANDARD_PROPERTY_NA", "N/V" }, 
    
         {"component_info_config", "Komponentenkonfiguration" }, 
         {"ComponentInfoConfigTargetComponentDescription", "Die Komponentenkonfiguration" }, 

         {"component_info_config_compid", "Komponenten-ID" }, 
         {"ComponentIdDescription", "Die Komponenten-ID" }, 

         {"EM_SYS_STANDARD_NA_NA", "N/V" }, 

         {"component_info_config_parent_compid", "Übergeordnete Komponenten-ID" }, 
         {"ComponentParentIdDescription", "Die übergeordnete Komponenten-ID" }, 

         {"component_info_config_serial", "Seriennummer" }, 
         {"SerialNumberDescription", "Die Seriennummer" }, 

         {"component_info_config_part", "Teilenummer" }, 
         {"PartNumberDescription", "Die Teilenummer" }, 

         {"component_info_config_manufacturer", "Hersteller" }, 
         {"ManufacturerDescription", "Der Hersteller" }, 

         {"component_info_config_description", "Beschreibung" }, 
         {"DescriptionDescription", "Die Beschreibung" }, 

         {"component_info_config_version", "Version" }, 
         {"VersionDescription", "Die Version" }, 

         {"component_info_config_model", "Modell" }, 
         {"ModelDescription", "Das Modell" }, 

         {"component_info_config_fru", "Ist FRU" }, 
         {"IsFRUDescription", "Ist die Komponente eine FRU" }, 
         {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN" },

         {"PhysicalClass", "Physische Klasse" }, 
         {"PhysicalClassDescription", "Die physische Klasse" }, 

         {"component_info_config_internallocationid", "Interne Standort-ID" }, 
         {"InternalLocationIdDescription", "Die interne Standort-ID" }, 

         {"PhysicalParentRelPos", "Relative Position zu physischer übergeordneter Komponente" }, 
         {"PhysicalParentRelPosDescription", "Die relative Position zur physischen übergeordneten Komponente" }, 

         {"PhysicalParentRelPosExt", "Relative Positionserweiterung zu physischer übergeordneter Komponente" }, 
         {"PhysicalParentRelPosExtDescription", "Die relative Positionserweiterung zur physischen übergeordneten Komponente" }, 

         {"component_state", "Komponentenstatus" }, 
         {"ComponentStateDescription", "Der Komponentenstatus" }, 

         {"component_state_state", "Komponentenstatus" }, 

         {"component_state_error_detail", "Fehlerdetails" }, 
         {"ErrorDetailDescription", "Die Fehlerdetails" }, 

         {"component_locator_state", "Status von Komponenten-Locator-Licht" }, 
         {"ComponentLocatorStateDescription", "Der Status von Komponenten-Locator-Licht" }, 

         {"component_locator_state_state", "Status von Locator-Licht" }, 

         {"component_summary_config", "Komponentenzusammenfassung - Konfiguration" }, 
         {"ComponentSummaryConfigDescription", "Komponentenzusammenfassung - Konfiguration" }, 

         {"component_summary_config_type", "Typ" }, 
         {"PhysicalClassTypeDescription", "Typ" }, 

         {"component_summary_config_maxcomponents", "Maximale Komponenten" }, 
         {"MaxComponentsDescription", "Maximale Komponenten" }, 

         {"component_summary_config_installedcomps", "Installierte Komponenten" }, 
         {"InstalledComponentsDescription", "Installierte Komponenten" }, 

         {"component_faults", "Komponentenfaults" }, 
         {"ComponentFaultsDescription", "Die Komponentenfaults" }, 

         {"component_faults_uuid", "Offenes Problem - UUID" }, 
         {"OpenProblemUUIDDescription", "Die UUID des offenen Problems" }, 

         {"component_faults_component_name", "Komponentenname" }, 
         {"ComponentNameDescription", "Der Komponentenname" }, 

         {"component_faults_problem_occurance", "Zeitpunkt des Problemvorkommens" }, 
         {"ProblemOccurrenceTimeDescription", "Der Zeitpunkt des Problemvorkommens" }, 

         {"component_faults_component_subsystem", "Komponentensubsystem" }, 
         {"ComponentSubsystemDescription", "Das Komponentensubsystem" }, 

         {"component_faults_description", "Offenes Problem - Beschreibung" }, 
         {"OpenProblemDescriptionDescription", "Die Beschreibung des offenen Problems" }, 

         {"component_faults_probability", "Offenes Problem - Wahrscheinlichkeit" }, 
         {"OpenProblemProbabilityDescription", "Die Wahrscheinlichkeit des offenen Problems" }, 
         {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE" },

         {"component_faults_part_number", "Komponententeilenummer" }, 
         {"ComponentPartNumberDescription", "Die Komponententeilenummer" }, 

         {"component_faults_serial_number", "Komponentenseriennummer" }, 
         {"ComponentSerialNumberDescription", "Die Komponentenseriennummer" }, 

         {"component_faults_reference_document", "Offenes Problem - Referenzdokument" }, 
         {"OpenProblemRefDocDescription", "Das Referenzdokument des offenen Problems" }, 

         {"component_faults_status", "Offenes Problem - Status" }, 
         {"OpenProblemStatusDescription", "Der Status des offenen Problems" }, 

         {"disk_component_config", "Datenträgerkomponente - Konfiguration" }, 
         {"DiskComponentConfigDescription", "Die Konfiguration der Datenträgerkomponente" }, 

         {"disk_component_config_size_bytes", "Größe (GB)" }, 
         {"SizeInGBDescription", "Die Größe in GB" }, 
         {"EM_SYS_STANDARD_DATASIZE_GB", "GB" }, 

         {"disk_component_config_use", "Datenträgertyp" }, 
         {"USEDescription", "Der Datenträgertyp" }, 

         {"system_summary_config", "Systemübersicht - Konfiguration" }, 

         {"system_summary_config_desc", "Erfasst allgemeine zusammenfassende Informationen zu einem Storage Server" }, 

         {"system_summary_config_name", "Name" }, 
         {"system_summary_config_name_desc", "Name des Controllers" }, 

         {"system_summary_config_identifier", "ID" }, 
         {"system_summary_config_identifier_desc", "Eine ID des Controllers" }, 

         {"system_summary_config_model", "Modell" }, 
         {"system_summary_config_model_desc", "Storage Server-Modell" }, 

         {"system_summary_config_manufacturer", "Hersteller" }, 
         {"system_summary_config_manufacturer_desc", "Systemhersteller" }, 

         {"system_summary_config_ilom_mac_addr", "ILOM-MAC-Adresse" }, 
         {"system_summary_config_ilom_mac_addr_desc", "ILOM-MAC-Adresse" }, 

         {"system_summary_config_ilom_ip_addr", "ILOM-IP-Adresse" }, 
         {"system_summary_config_ilom_ip_addr_desc", "ILOM-IP-Adresse" }, 

         {"system_status", "Systemstatus" }, 
         {"si_zfssa_sys_status_desc", "Systemstatus" }, 

         {"system_status_locator_light", "Locator-Licht" }, 
         {"si_zfssa_locator_light", "Locator-Licht" }, 

         {"system_status_health_status", "Zustand" }, 
         {"si_zfssa_health_status", "Zustand" }, 

         {"system_status_power_status", "Energiestatus" }, 
         {"si_zfssa_power_status", "Energiestatus" }, 

         {"system_status_os_status", "BS-Status" }, 
         {"si_zfssa_os_status", "BS-Status" }, 

         {"template_info_config", "Vorlagenkonfiguration" }, 
         {"template_info_config_desc", "Vorlagenkonfiguration" }, 

         {"template_info_config_name", "Vorlagenname" }, 
         {"template_info_config_name_desc", "Vorlagenname" }, 

         {"faults_run_collection", "Faults-RunCollection-Trigger" }, 
         {"runCollectionFaultsDescr", "Trigger-RunCollection-Faults" }, 

         {"dummy_id_fault", "DUMMY ID" }, 
         {"DummyIDFaultDesc", "Die Dummy-ID" }, 

         {"CONNECT_TEST", "Verbindungstest" }, 

         {"RESP_STATUS", "Status" }, 

         {"firmware_info_config", "Informationen zu Firmware" }, 
         {"FirmwareInfoConfigDescription", "Informationen zu Firmware" }, 


         {"firmware_info_config_id", "Komponenten-ID" }, 
         {"FirmwareInfoConfigID", "Komponenten-ID" }, 

         {"firmware_component_name", "Firmwarekomponentenname" }, 
         {"FirmwareComponentName", "Firmwarekomponentenname" }, 

         {"firmware_info_config_type", "Typ" }, 
         {"FwInfoConfTypeDescription", "Typ" }, 

         {"firmware_info_config_descriptor", "Beschreibung" }, 

         {"firmware_info_config_version", "Version" }, 
         {"FwInfoConfVersionDescription", "Version" }, 

         {"firmware_info_config_installdate", "Installationsdatum" }, 
         {"InstallationDateDescription", "Installationsdatum" }, 

         {"firmware_info_config_provider", "Provider" }, 
         {"ProviderDescription", "Provider" }, 

         {"firmware_info_config_part_number", "Teilenummer" }, 

         {"firmware_info_config_release_date", "Releasedatum" }, 
         {"ReleaseDateDescription", "Releasedatum" }, 
         {"EM_SYS_STANDARD_TIMESTAMP_NA", "N/V" }, 


         {"dispatch_url", "Dispatcher-URL" }, 

         {"SesDiskshelfId", "SES-Datenträgerablage-ID" }, 

         {"SesDiskshelfName", "SES-Datenträgerablagename" }, 

         {"SesDiskshelfSerial", "SES-Datenträgerablage - Seriennummer" }, 

         {"response_target_status_down", "{0} ist heruntergefahren" }, 

         {"response_target_status_clear", "{0} ist hochgefahren" }, 

         {"locator_on_alert", "Storage Server - Locator-Licht ist eingeschaltet" }, 

         {"locator_on_alert_cleared", "Storage Server - Locator-Licht ist ausgeschaltet" }, 

         {"component_fault_alert", "Fault in Komponente {0} gefunden" }, 

         {"component_fault_alert_cleared", "Fault in Komponente {0} beseitigt" }, 

         {"component_locator_on_alert", "{0} Komponenten-Locator-Licht ist eingeschaltet" }, 

         {"component_locator_on_alert_cleared", "{0} Komponenten-Locator-Licht ist ausgeschaltet" }, 

         {"fault_msg", "Fault gefunden in {0} @ {1}. Beschreibung: {2}, Wahrscheinlichkeit: {3}, PartNumber: {4}, SerialNumber: {5}" }, 

         {"clear_fault_msg", "Fault {0} und UUID {1} löschen" }, 
    };

    /**
     * Hands back the static array itself rather than a copy. ListResourceBundle calls this lazily,
     * on the first lookup, and copies the pairs into its own map, so later changes to the array do
     * not alter what a loaded bundle returns. getBundle also caches bundle instances, so an edited
     * table takes effect only after recompiling and reloading the class.
     */
    public Object[][] getContents() {return contents;}
};
