/*
 * Supplies the Spanish text for a set of string keys: metric and alert messages, column and
 * description labels, credential field labels and key names used by the disk shelf monitoring code
 * in this package. The class is a single two-column table that getContents hands to the
 * ListResourceBundle machinery, which turns it into key lookups. Because the class name ends in
 * _es, ResourceBundle.getBundle selects it when asked for the matching base name with a Spanish
 * locale. Keys that are not found here fall back to a parent bundle through the usual resource
 * bundle chain.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * Holds no state beyond the static table. ResourceBundle.getBundle creates the class through the
 * public no-argument constructor that Java supplies by default, so declaring only constructors
 * with parameters would stop the bundle from loading. A lookup such as getString("ssh_username")
 * returns "Nombre de Usuario". A key absent here and from every parent bundle makes getString
 * throw MissingResourceException. Messages with several placeholders need that many arguments:
 * fault_msg uses {0} through {5}, so formatting it with only four arguments leaves {4} and {5}
 * printed literally in the result.
 */
public class oracle_si_zfssa_diskshelf_server_akcliMsg_es extends ListResourceBundle
{
  /**
   * Each row pairs one key with its Spanish value, and every value is a String, so callers can use
   * getString without a cast. Keys must be unique. ListResourceBundle loads the rows into a map in
   * array order, so a repeated key keeps only its last value, and a null key or value makes that
   * load throw NullPointerException. Placeholder values follow java.text.MessageFormat syntax; for
   * example, EMAGENT_DEFAULT_MESSAGE formatted with "CPU" and 5 yields "El valor de CPU es 5". No
   * value contains an apostrophe, which MessageFormat would treat as a quote and drop unless
   * doubled.
   */
  static final Object contents[][] =
  {
    /**
     * Default message for metrics - translators can convert this to 
     * something as natural as possible, but they need to preserve
     * the place holder {0} {1} - the order of these can be changed
     * as necessary.  The place-holders are:
     *   {0} - Metric Name
     *   {1} - Metric value
     *   {2} - MetricI-Key
     */
    {"EMAGENT_DEFAULT_MESSAGE", "El valor de {0} es {1}"},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "El valor de {0} para {1} es {2}"},

    /**
     * Default NO ROW CLEAR message for metrics - translators can convert this to
     * something as natural as possible, but they need to preserve
     * the place holder {0} - the order of these can be changed
     * as necessary.  The place-holders are:
     *   {0} - Metric name
     *   {1} - Metric I-Key
     */
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Se ha borrado la alerta para {0}"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Se ha borrado la alerta para {0} de {1}"},

    // Target types
    {"server", "Chasis de Estantería de Discos de Oracle ZFS Storage Appliance: AKCLI"},

    {"response", "Respuesta"},
{"response_status", "Estado"},
{"EM_SYS_STANDARD_STATUS_NA", "N/A"},
    {"Capabilities", "Capacidades de Destino"},
{"capabilities_type", "Tipo"},
{"EM_SYS_STANDARD_COUNT_NA", "N/A"},
{"capabilities_name", "Nombre"},
{"EM_SYS_STANDARD_NAME_NA", "N/A"},
{"capabilities_priority", "Prioridad"},
{"capabilities_disable_flag", "Desactivar"},
    {"correlation_identifier", "Identificador de Correlación"},
{"correlation_key", "Clave de Correlación"},
{"correlation_value", "Valor de Correlación"},
{"EM_SYS_STANDARD_PROPERTY_NA", "N/A"},
    {"component_info_config", "Configuración de Componente"},
{"ComponentInfoConfigTargetComponentDescription", "Configuración del componente"},
{"component_info_config_compid", "Identificador de Componente"},
{"ComponentIdDescription", "Identificador del componente"},
{"EM_SYS_STANDARD_NA_NA", "N/A"},
{"component_info_config_parent_compid", "Identificador de Componente Principal"},
{"ComponentParentIdDescription", "Identificador de componente principal"},
{"component_info_config_serial", "Número de Serie"},
{"SerialNumberDescription", "Número de serie"},
{"component_info_config_part", "Número de Artículo"},
{"PartNumberDescription", "Número de artículo"},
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
        {"PhysicalClassDescription", "clase física"},
{"component_info_config_internallocationid", "Identificador de Ubicación Interna"},
{"InternalLocationIdDescription", "Identificador de ubicación interna"},


{"PhysicalParentRelPos", "Posición Relativa Principal Física"},
        {"PhysicalParentRelPosDescription", "Posición relativa principal física"},
{"PhysicalParentRelPosExt", "Extensión de Posición Relativa Principal Física"},
        {"PhysicalParentRelPosExtDescription", "Extensión de posición relativa principal física"},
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
{"ComponentFaultsDescription", "Fallos de componentes"},
{"component_faults_uuid", "UUID de Problema Abierto"},
{"OpenProblemUUIDDescription", "UUID de problema abierto"},
{"component_faults_component_name", "Nombre del Componente"},
{"ComponentNameDescription", "Nombre de componente"},
{"component_faults_problem_occurance", "Hora de Incidencia del Problema"},
{"ProblemOccurrenceTimeDescription", "Hora de incidencia del problema"},
{"component_faults_component_subsystem", "Subsistema de Componente"},
{"ComponentSubsystemDescription", "Subsistema del componente"},
{"component_faults_description", "Descripción de Problema Abierto"},
{"OpenProblemDescriptionDescription", "Descripción de problema abierto"},
{"component_faults_probability", "Probabilidad de Problema Abierto"},
{"OpenProblemProbabilityDescription", "Probabilidad de problema abierto"},
{"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},
{"component_faults_part_number", "Número de Artículo de Componente"},
{"ComponentPartNumberDescription", "Número de artículo de componente"},
{"component_faults_serial_number", "Número de Serie de Componente"},
{"ComponentSerialNumberDescription", "Número de serie de componente"},
{"component_faults_reference_document", "Documento de Referencia de Problema Abierto"},
{"OpenProblemRefDocDescription", "Documento de referencia de problema abierto"},
{"component_faults_status", "Estado de Problema Abierto"},
{"OpenProblemStatusDescription", "Estado de problema abierto"},
{"disk_component_config", "Configuración de Componentes de Disco"},
{"DiskComponentConfigDescription", "Configuración de componente de disco"},
{"disk_component_config_size_bytes", "Tamaño (GB)"},
{"SizeInGBDescription", "Tamaño en GB"},
{"EM_SYS_STANDARD_DATASIZE_GB", "GB"},
{"disk_component_config_use", "Tipo de Disco"},
{"USEDescription", "Tipo de disco"},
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
{"system_status", "Estado del Sistema"},
{"si_zfssa_sys_status_desc", "Estado del Sistema"},
{"system_status_locator_light", "Luz de Localizador"},
{"si_zfssa_locator_light", "Luz de Localizador"},
{"system_status_health_status", "Estado"},
{"si_zfssa_health_status", "Estado"},
{"system_status_power_status", "Estado de la Alimentación"},
{"si_zfssa_power_status", "Estado de la Alimentación"},
{"system_status_os_status", "Estado de Sistema Operativo"},
{"si_zfssa_os_status", "Estado de Sistema Operativo"},
{"template_info_config", "Configuración de Plantilla"},
{"template_info_config_desc", "Configuración de Plantilla"},
{"template_info_config_name", "Nombre de Plantilla"},
{"template_info_config_name_desc", "Nombre de Plantilla"},
{"faults_run_collection", "Disparador de RunCollection de Fallos"},
{"runCollectionFaultsDescr", "Fallos del Disparador de RunCollection"},
{"dummy_id_fault", "DUMMY ID"},
{"DummyIDFaultDesc", "ID ficticio"},
{"CONNECT_TEST", "Prueba de Conexión"},
{"RESP_STATUS", "Estado"},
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
{"EM_SYS_STANDARD_TIMESTAMP_NA", "N/A"},
    // Credential types
    {"credential_type_ssh_creds", "Credenciales de SSH"     },
    {"ssh_username",          "Nombre de Usuario"},
    {"ssh_password",          "Contraseña"},
    {"ssh_rolename",          "Nombre de Rol"},
    {"ssh_rolepass",          "Contraseña del Rol"},
    {"credential_type_ssh_key_auth_creds", "Credenciales de Autorización de Claves SSH"  },
    {"ssh_key_auth_username", "Nombre de Usuario"},
    {"ssh_key_auth_keyfile", "Archivo de Claves Privadas SSH"},
    {"ssh_key_auth_passphrase", "Frase de contraseña de Clave Privada SSH"},
    {"ssh_key_auth_rolename", "Nombre de Rol"},
    {"ssh_key_auth_rolepass", "Contraseña del Rol"},
    {"ssh_key_auth_proxyhost", "Nombre de host de servidor proxy"},
    {"ssh_key_auth_proxyport", "Puerto de Servidor Proxy"},

    {"zfssa_http_creds", "Credencial de HTTP de ZFSSA"  },
    {"zfssa_http_alias", "Alias"},
    {"zfssa_http_password", "Contraseña"},

    {"CREDS_SNMPV1_V2",     "Credenciales de SNMP V1/V2"},
    {"COMMUNITY",           "Cadena de Comunidad"},
    {"CREDS_SNMPV3",        "Credenciales de SNMP V3"},
    {"CREDS_SNMPV3_USERNAME", "Nombre de Usuario"},
    {"CREDS_SNMPV3_AUTHPASSWORD", "Contraseña de Autorización"},
    {"CREDS_SNMPV3_AUTHPROTOCOL", "Protocolo de Autorización"},
    {"CREDS_SNMPV3_PRIVPASSWORD", "Contraseña de Privacidad"},

    {"credential_set_ssh",                 "Credenciales de Supervisión de SSH"},
    {"credential_set_admin_ssh",           "Credenciales de Administración de SSH"},
    {"zfssa_http_credential_set",          "Juego de Credenciales de HTTP de ZFSSA"},
    {"credential_set_snmp_v1v2_v3",        "Credenciales de Supervisión V1/V2 o V3 de SNMP"},

    // Key names
    {"dispatch_url",        "URL de Envío"},
    {"zfssa_disk_shelf_id", "Identificador de Estantería de Discos"},

    // Top-level target
    {"response_target_status_down", "{0} está caído"},
    {"response_target_status_clear", "{0} está activo"},
    {"locator_on_alert", "La luz de localizador del servidor de almacenamiento está ENCENDIDA"},
    {"locator_on_alert_cleared", "La luz de localizador del servidor de almacenamiento está APAGADA"},
    {"component_fault_alert", "Se ha encontrado un fallo en el componente {0}"},
    {"component_fault_alert_cleared", "Se ha borrado un fallo del componente {0}"},
    {"component_locator_on_alert", "La luz de localizador del componente {0} está ENCENDIDA"},
    {"component_locator_on_alert_cleared", "La luz de localizador del componente {0} está APAGADA"},
    {"fault_msg", "Se ha encontrado un fallo en {0} a las {1}. Descripción: {2}, Probabilidad: {3}, PartNumber: {4}, SerialNumber: {5}"},
    {"clear_fault_msg", "Borre el fallo {0} y UUID {1}"},
    
};

  /**
   * ListResourceBundle calls this the first time any key, or the key set, is requested. At that
   * point it copies the rows into its own lookup map, and from then on it answers getString,
   * getObject and getKeys from that map instead of calling this method again. Rows such as
   * EM_SYS_STANDARD_BOOLEAN_BOOLEAN, EM_SYS_STANDARD_DATASIZE_GB and the various _NA keys carry
   * values kept as written (BOOLEAN, GB, N/A), so callers receive those exact tokens for this
   * locale.
   */
  public Object[][] getContents() {
  // Returns the static array itself rather than a clone, so every instance of this bundle hands
  // over the same table. Because the lookup map is built from this array once, a change to the
  // rows made after the first lookup would not appear in that bundle's later answers.
  return contents;
}
}
