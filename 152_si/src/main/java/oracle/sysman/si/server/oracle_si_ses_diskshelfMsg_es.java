/*
 * Supplies Spanish display text for a SES disk shelf target as key/value pairs, which the standard
 * ResourceBundle machinery serves when Spanish is the requested locale. Java's bundle lookup joins
 * a base name with a locale suffix, so a request for locale es under the base name
 * oracle.sysman.si.server.oracle_si_ses_diskshelfMsg resolves to this class. The table holds
 * labels for metric groups and their columns, short descriptions, property names, and alert
 * message templates. Lookups go through the inherited ResourceBundle methods, which in turn call
 * getContents to read the table. No state other than the static table is kept.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the key lookup itself; a subclass only has to provide getContents.
 * getObject and getString first ask this bundle, then its parent chain if one was set by
 * getBundle, and throw MissingResourceException only when no bundle in the chain has the key. A
 * key removed here can therefore still resolve through a parent bundle, or fail at run time
 * instead of at compile time.
 */
public class oracle_si_ses_diskshelfMsg_es extends ListResourceBundle {
    static final Object[][] contents = new Object[][]{
            // Top Level
            {"EMAGENT_DEFAULT_MESSAGE", "El valor de {0} es {1}"},
            {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "El valor de {0} para {1} es {2}"},
            {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Se ha borrado la alerta para {0}"},
            {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Se ha borrado la alerta para {0} de {1}"},
            {"ses_diskshelf", "Estantería de Discos de SES de Infraestructura de Sistemas"},

            // Response Section
            {"response", "Respuesta"},
            {"response_status", "Estado"},
            {"EM_SYS_STANDARD_STATUS_NA", "N/D"},

            // Target Types Capabilities Section
            {"Capabilities", "Capacidades de Destino"},
            {"capabilities_type", "Tipo"},
            {"EM_SYS_STANDARD_COUNT_NA", "N/D"},
            {"capabilities_name", "Nombre"},
            {"EM_SYS_STANDARD_NAME_NA", "N/D"},
            {"capabilities_priority", "Prioridad"},
            {"capabilities_disable_flag", "Desactivar"},
            {"correlation_identifier", "Identificador de Correlación"},
            {"correlation_key", "Clave de Correlación"},
            {"correlation_value", "Valor de Correlación"},
            {"EM_SYS_STANDARD_PROPERTY_NA", "N/D"},

            // Target Type Component Config Section
            {"component_info_config", "Configuración de Componente"},
            {"ComponentInfoConfigTargetComponentDescription", "Configuración del componente"},
            {"component_info_config_compid", "Identificador de Componente"},
            {"ComponentIdDescription", "Identificador del componente"},
            {"EM_SYS_STANDARD_NA_NA", "N/D"},
            {"component_info_config_parent_compid", "Identificador de Componente Principal"},
            {"ComponentParentIdDescription", "Identificador del componente principal"},
            {"component_info_config_serial", "Número de Serie"},
            {"SerialNumberDescription", "Número de serie"},
            {"component_info_config_part", "Número de Artículo"},
            {"PartNumberDescription", "Número del artículo"},
            {"component_info_config_manufacturer", "Fabricante"},
            {"ManufacturerDescription", "Fabricante"},
            {"component_info_config_description", "Descripción"},
            {"DescriptionDescription", "Descripción"},
            {"component_info_config_version", "Versión"},
            {"VersionDescription", "Versión"},
            {"component_info_config_model", "Modelo"},
            {"ModelDescription", "Modelo"},
            {"component_info_config_fru", "FRU"},
            {"IsFRUDescription", "El componente es FRU"},
            {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},
            {"PhysicalClass", "Clase Física"},
            {"PhysicalClassDescription", "Clase física"},
            {"component_info_config_internallocationid", "Identificador de Ubicación Interna"},
            {"InternalLocationIdDescription", "Identificador de la ubicación interna"},
            {"PhysicalParentRelPos", "Posición Relativa Principal Física"},
            {"PhysicalParentRelPosDescription", "Posición relativa principal física"},
            {"PhysicalParentRelPosExt", "Extensión de Posición Relativa Principal Física"},
            {"PhysicalParentRelPosExtDescription", "Extensión de posición relativa principal física"},

            // Target Type Component addl Section
            {"component_state", "Estado del Componente"},
            {"ComponentStateDescription", "Estado del componente"},
            {"component_state_state", "Estado del Componente"},
            {"component_state_error_detail", "Detalles del Error"},
            {"ErrorDetailDescription", "Detalles de error"},
            {"component_locator_state", "Estado de Luz de Localizador del Componente"},
            {"ComponentLocatorStateDescription", "Estado de la luz del localizador del componente"},
            {"component_locator_state_state", "Estado de Luz de Localizador"},
            {"component_summary_config", "Configuración de Resumen de Componente"},
            {"ComponentSummaryConfigDescription", "Configuración de Resumen de Componente"},
            {"component_summary_config_type", "Tipo"},
            {"PhysicalClassTypeDescription", "Tipo"},
            {"component_summary_config_maxcomponents", "Máximo de Componentes"},
            {"MaxComponentsDescription", "Máximo de Componentes"},
            {"component_summary_config_installedcomps", "Componentes Instalados"},
            {"InstalledComponentsDescription", "Componentes Instalados"},
            {"component_faults", "Fallos de Componente"},
            {"ComponentFaultsDescription", "Fallos del componente"},
            {"component_faults_uuid", "UUID de Problema Abierto"},
            {"OpenProblemUUIDDescription", "UUID del problema abierto"},
            {"component_faults_component_name", "Nombre de Componente"},
            {"ComponentNameDescription", "Nombre del componente"},
            {"component_faults_problem_occurance", "Hora de Incidencia del Problema"},
            {"ProblemOccurrenceTimeDescription", "Hora de incidencia del problema"},
            {"component_faults_component_subsystem", "Subsistema de Componente"},
            {"ComponentSubsystemDescription", "Subsistema del componente"},
            {"component_faults_description", "Descripción de Problema Abierto"},
            {"OpenProblemDescriptionDescription", "Descripción del problema abierto"},
            {"component_faults_probability", "Probabilidad de Problema Abierto"},
            {"OpenProblemProbabilityDescription", "Probabilidad del problema abierto"},
            {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},
            {"component_faults_part_number", "Número de Artículo de Componente"},
            {"ComponentPartNumberDescription", "Número de artículo del componente"},
            {"component_faults_serial_number", "Número de Serie de Componente"},
            {"ComponentSerialNumberDescription", "Número de serie del componente"},
            {"component_faults_reference_document", "Documento de Referencia de Problema Abierto"},
            {"OpenProblemRefDocDescription", "Documento de referencia del problema abierto"},
            {"component_faults_status", "Estado de Problema Abierto"},
            {"OpenProblemStatusDescription", "Estado del problema abierto"},

            // Target Type Disk Specific Component Config Section
            {"disk_component_config", "Configuración de Componente de Disco"},
            {"DiskComponentConfigDescription", "Configuración del componente de disco"},
            {"disk_component_config_size_bytes", "Tamaño (GB)"},
            {"SizeInGBDescription", "Tamaño en GB"},
            {"EM_SYS_STANDARD_DATASIZE_GB", "GB"},
            {"disk_component_config_use", "Tipo de Disco"},
            {"USEDescription", "Tipo de disco"},

            // Target Type Config Section
            {"system_summary_config", "Configuración de Resumen de Sistema"},
            {"system_summary_config_desc", "Captura información de resumen general sobre un servidor de almacenamiento"},
            {"system_summary_config_name", "Nombre"},
            {"system_summary_config_name_desc", "Nombre de controlador"},
            {"system_summary_config_identifier", "Identificador"},
            {"system_summary_config_identifier_desc", "Identificador de controlador"},
            {"system_summary_config_model", "Modelo"},
            {"system_summary_config_model_desc", "Modelo de servidor de almacenamiento"},
            {"system_summary_config_manufacturer", "Fabricante"},
            {"system_summary_config_manufacturer_desc", "Fabricante del sistema"},
            {"system_summary_config_ilom_mac_addr", "Dirección MAC de ILOM"},
            {"system_summary_config_ilom_mac_addr_desc", "Dirección MAC de ILOM"},
            {"system_summary_config_ilom_ip_addr", "Dirección IP de ILOM"},
            {"system_summary_config_ilom_ip_addr_desc", "Dirección IP de ILOM"},

            // Target Type Metric Group - System Status
            {"system_status", "Estado del Sistema"},
            {"si_zfssa_sys_status_desc", "Estado del Sistema"},
            {"system_status_locator_light", "Luz de Localizador"},
            {"si_zfssa_locator_light", "Luz de Localizador"},
            {"system_status_health_status", "Estado"},
            {"si_zfssa_health_status", "Estado"},
            {"system_status_power_status", "Estado de Potencia"},
            {"si_zfssa_power_status", "Estado de Potencia"},
            {"system_status_os_status", "Estado de Sistema Operativo"},
            {"si_zfssa_os_status", "Estado de Sistema Operativo"},

            // Template Info
            {"template_info_config", "Configuración de Plantilla"},
            {"template_info_config_desc", "Configuración de Plantilla"},
            {"template_info_config_name", "Nombre de Plantilla"},
            {"template_info_config_name_desc", "Nombre de Plantilla"},

            // RunCollection Metrics
            {"faults_run_collection", "Disparador de RunCollection de Fallos"},
            {"runCollectionFaultsDescr", "Fallos del Disparador de RunCollection"},

            // Dummy ID metrics
            {"dummy_id_fault", "DUMMY ID"},
            {"DummyIDFaultDesc", "ID ficticio"},

            // Connect Test Metric
            {"CONNECT_TEST", "Prueba de Conexión"},
            {"RESP_STATUS", "Estado"},

            // Firmware Information
            {"firmware_info_config", "Información de Firmware"},
            {"FirmwareInfoConfigDescription", "Información de Firmware"},
            {"firmware_info_config_id", "Identificador de Componente"},
            {"FirmwareInfoConfigID", "Identificador de Componente"},
            {"firmware_component_name", "Nombre de Componente de Firmware"},
            {"FirmwareComponentName", "Nombre de Componente de Firmware"},
            {"firmware_info_config_type", "Tipo"},
            {"FwInfoConfTypeDescription", "Tipo"},
            {"firmware_info_config_descriptor", "Descripción"},
            {"firmware_info_config_version", "Versión"},
            {"FwInfoConfVersionDescription", "Versión"},
            {"firmware_info_config_installdate", "Fecha de Instalación"},
            {"InstallationDateDescription", "Fecha de Instalación"},
            {"firmware_info_config_provider", "Proveedor"},
            {"ProviderDescription", "Proveedor"},
            {"firmware_info_config_part_number", "Número de Artículo"},
            {"firmware_info_config_release_date", "Fecha de Versión"},
            {"ReleaseDateDescription", "Fecha de Versión"},
            {"EM_SYS_STANDARD_TIMESTAMP_NA", "N/D"},

            // Target Type Property
            {"dispatch_url", "URL de Envío"},
            {"SesDiskshelfId", "ID de Estantería de Discos de SES"},
            {"SesDiskshelfName", "Nombre de Estantería de Discos de SES"},
            {"SesDiskshelfSerial", "Serie de Estantería de Discos de SES"},

            // Messages
            {"response_target_status_down", "{0} está caído"},
            {"response_target_status_clear", "{0} está activo"},
            {"locator_on_alert", "La luz de localizador del servidor de almacenamiento está ENCENDIDA"},
            {"locator_on_alert_cleared", "La luz de localizador del servidor de almacenamiento está APAGADA"},
            {"component_fault_alert", "Se ha encontrado un fallo en el componente {0}"},
            {"component_fault_alert_cleared", "Se ha borrado un fallo del componente {0}"},
            {"component_locator_on_alert", "La luz de localizador del componente {0} está ENCENDIDA"},
            {"component_locator_on_alert_cleared", "La luz de localizador del componente {0} está APAGADA"},
            {"fault_msg", "Se ha encontrado un fallo en {0} a las {1}. Descripción: {2}, Probabilidad: {3}, PartNumber: {4}, SerialNumber: {5}"},
            {"clear_fault_msg", "Borre el fallo {0} y UUID {1}"}
    };

    /**
     * ListResourceBundle calls this method to fill its internal map, which is built the first time
     * any key is looked up rather than when the class loads. After the map is built, the bundle
     * answers lookups from that map instead of reading this array again. Rows added to the static
     * initializer are therefore picked up by the next class load, not by an instance already in
     * use.
     */
    public Object[][] getContents() {
        // The static array itself is returned, so every instance of this bundle shares one table
        // of keys and values instead of each holding its own.
        return contents;
    }
}
