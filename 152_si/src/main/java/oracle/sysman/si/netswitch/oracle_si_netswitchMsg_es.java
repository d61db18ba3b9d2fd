package oracle.sysman.si.netswitch;

import java.util.ListResourceBundle;

/**
 * Spanish resource bundle for the network switch target. The class name ends in "_es", which
 * ResourceBundle lookup uses to pick it for Spanish locales over the base bundle of the same
 * family. Any key missing here is looked up in the parent bundle, so dropping an entry changes the
 * language shown rather than raising an error.
 */
public class oracle_si_netswitchMsg_es extends ListResourceBundle
{

  /**
   * ResourceBundle loads bundles by reflection and needs a public no-argument constructor, so this
   * one must stay even though it is empty.
   */
  public oracle_si_netswitchMsg_es()
  {

  }

  /**
   * ListResourceBundle calls this once and builds its lookup map from the returned pairs. Each row
   * must be a key followed by its value. The base class does not copy the array, so changing the
   * rows at runtime would give results that depend on whether the map had already been built.
   */
  public Object[][] getContents()
  {
      // The static array is returned as it stands. Callers should read it and not modify it.
      return contents;
  }

  static final Object contents[][] =
  {
    { "EMAGENT_DEFAULT_MESSAGE", //$NON-NLS-1$
        "El valor de {0} es {1}" }, //$NON-NLS-1$
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", //$NON-NLS-1$
        "El valor de {0} para {1} es {2}" }, //$NON-NLS-1$
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", //$NON-NLS-1$
        "Se ha borrado la alerta para {0}" }, //$NON-NLS-1$
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", //$NON-NLS-1$
        "Se ha borrado la alerta para {0} de {1}" }, //$NON-NLS-1$
        
    // tgt type name
    { "oracle_si_switch", "Conmutador de Infraestructura de Sistemas" }, //SUN IO Net Switch Targettype
    
    // comp label
  	{ "network_ports_component", "Puerto de Red" }, // EM_SYS_STANDARD_PORT

  	// comp desc
  	{ "net_port_component_desc", "Componentes de puertos de red" },

    // comp label
	  { "network_datalink_component", "Enlaces de Datos de Red" }, // EM_SYS_STANDARD_DATALINKS , //$NON-NLS-1$	

    // comp desc
    { "net_dl_component_desc", "Componentes de enlaces de datos de red" },
    
    // comp label
    { "network_interfaces_component", "Interfaces de Red" }, // EM_SYS_STANDARD_INTERFACES
    
    // comp_desc 
    { "net_ifc_comp_desc", "Componentes de Destino de Interfaces de Red" },

  	// comp label
    { "hw_component", "Componente de Hardware" }, // EM_SYS_STANDARD_HW_COMPONENT

    // metric label
  	{ "response", "Respuesta" }, // EM_SYS_STANDARD_RESPONSE

  	{ "response_status", "Estado" }, // EM_SYS_STANDARD_STATUS,

  	//EM_SYS_STANDARD_STATUS_NA=N/A	unknown status, that's why mapped to N/A.
  	{ "EM_SYS_STANDARD_STATUS_NA", "N/A" }, // EM_SYS_STANDARD_STATUS_NA

  	// metric label
  	{ "Capabilities", "Capacidades de Destino" }, // EM_SYS_STANDARD_TARGET_CAPABILITIES

  	// metric label
  	{ "capabilities_type", "Tipo" }, // EM_SYS_STANDARD_ENUM

  	//EM_SYS_STANDARD_COUNT_NA=N/A,
  	{ "EM_SYS_STANDARD_COUNT_NA", "N/A" }, // EM_SYS_STANDARD_COUNT_NA

  	// metric label
  	{ "capabilities_name", "Nombre" }, // EM_SYS_STANDARD_NAME

  	//EM_SYS_STANDARD_NAME_NA=N/A,
  	{ "EM_SYS_STANDARD_NAME_NA", "N/A" }, // EM_SYS_STANDARD_NAME_NA

    // metric label
  	{ "capabilities_priority", "Prioridad" }, //EM_SYS_STANDARD_RANK

  	// metric label
    { "capabilities_disable_flag", "Desactivar" }, // EM_SYS_STANDARD_DISABLE_FLAG
    
    // metric label
    { "correlation_identifier", "Identificador de Correlaci\u00f3n" }, // EM_SYS_STANDARD_CORRELATION_IDENTIFIER
    
    //metric label
    { "correlation_key", "Clave de Correlaci\u00f3n" }, // EM_SYS_STANDARD_CORRELATION_KEY
    
    //metric label
    { "correlation_value", "Valor de Correlaci\u00f3n" }, // EM_SYS_STANDARD_CORRELATION_VALUE
    
    //EM_SYS_STANDARD_PROPERTY_NA=N/A,
    { "EM_SYS_STANDARD_PROPERTY_NA", "N/A" }, // EM_SYS_STANDARD_PROPERTY_NA
    
    // persistent metric group
    { "ap_response", "Respuesta de Punto de Acceso" }, // AccessPointResponse
    
    // persistent metric group
    { "accesspoint_guid", "GUID de Punto de Acceso" }, // AccessPointGUID
    
    // persistent metric group metric col
    { "accesspoint_guid_desc", "GUID de Punto de Acceso" }, // AccessPointGUIDDescription
    
    // persistent metric group
    { "accesspoint_name", "Nombre de Punto de Acceso" }, // AccessPointName
    
    // persistent metric group metric col
    { "accesspoint_name_desc", "Nombre de Punto de Acceso" }, // AccessPointNameDescription
    
    // persistent metric group
    { "ap_response_status", "Estado" }, // AccessPointStatus

    // persistent metric group metric col
    { "ap_response_status_desc", "Estado de la Respuesta de Punto de Acceso" }, // AccessPointStatusDescription
    
    // persistent metric group
    { "status_msg", "Mensaje de estado" }, // StatusMsgDescription
    
    // persistent metric group metric col
    { "status_msg_desc", "Descripci\u00f3n del mensaje de estado" }, // StatusMsgDescription

    // metric group
  	{ "component_info_config", "Configuraci\u00f3n de Componente" }, // ComponentInfoConfig

  	// metric group description
  	{ "ComponentInfoConfigTargetComponentDescription", "Configuraci\u00f3n del componente" }, // ComponentInfoConfigTargetComponentDescription
  	
  	// metric group
    { "component_info_config_compid", "Identificador de Componente" }, // ComponentInfoConfigID
    
    // metric group metric col
    { "ComponentIdDescription", "Identificador del componente" }, // ComponentIdDescription
    
    //EM_SYS_STANDARD_NA=N/A
    { "EM_SYS_STANDARD_NA_NA", "N/A" }, //$NON-NLS-1$
    
    // metric group
  	{ "component_info_config_parent_compid", "Identificador de Componente Principal" }, // ComponentInfoConfigParentID
  	
  	// metric group metric col
    { "ComponentParentIdDescription", "Identificador de componente principal" }, // ComponentParentIdDescription
  	
  	// metric group
    { "component_info_config_serial", "N\u00famero de Serie" }, // ComponentInfoConfigSerial
    
    // metric group metric col
    { "SerialNumberDescription", "N\u00famero de serie" }, // SerialNumberDescription
    
    // metric group
  	{ "component_info_config_part", "N\u00famero de Art\u00edculo" }, // ComponentInfoConfigPartNumber
  	
  	// metric group metric col
    { "PartNumberDescription", "N\u00famero de art\u00edculo" }, // PartNumberDescription

    // metric group  
    { "component_info_config_manufacturer", "Fabricante" }, // ComponentInfoConfigManufacturer
    
    // metric group metric col
    { "ManufacturerDescription", "Fabricante" }, // ManufacturerDescription
    
    // metric group
  	{ "component_info_config_description", "Descripci\u00f3n" }, // ComponentInfoConfigDescription

  	// metric group metric col
    { "DescriptionDescription", "Descripci\u00f3n" }, // DescriptionDescription
    
    // metric group
    { "component_info_config_version", "Versi\u00f3n" }, // ComponentInfoConfigVersion
    
    // metric group metric col
    { "VersionDescription", "Versi\u00f3n" }, // VersionDescription
    
    //metric group
	  { "component_info_config_model", "Modelo" }, // ComponentInfoConfigModel
	
	  // metric group metric col
    { "ModelDescription", "Modelo" }, // ModelDescription

    // metric group  
    { "component_info_config_fru", "FRU" }, // ComponentInfoConfigFRU
    
    // metric group metric col
    { "IsFRUDescription", "El componente es FRU" }, // IsFRUDescription
    
    //EM_SYS_STANDARD_BOOLEAN=Boolean
    { "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "Booleano" }, // EM_SYS_STANDARD_BOOLEAN
    
    //metric label
    { "PhysicalClass", "Clase F\u00edsica" }, // PhysicalClass
    
    //metric label
    { "PhysicalClassDescription", "Clase f\u00edsica" }, // PhysicalClassDescription
    
    //metric label
    { "component_info_config_internallocationid", "Identificador de Ubicaci\u00f3n Interna" }, // ComponentInfoConfigInternalLocationId
    
    //metric label
    { "InternalLocationIdDescription", "Identificador de ubicaci\u00f3n interna" }, // InternalLocationIdDescription
    
    //metric label
    { "PhysicalParentRelPos", "Posici\u00f3n Relativa Principal F\u00edsica" }, // PhysicalParentRelPos
    
    //metric label
    { "PhysicalParentRelPosDescription", "Posici\u00f3n relativa principal f\u00edsica" }, // PhysicalParentRelPosDescription
    
    //metric label
    { "PhysicalParentRelPosExt", "Extensi\u00f3n de Posici\u00f3n Relativa Principal F\u00edsica" }, // PhysicalParentRelPosExt
    
    //metric label
    { "PhysicalParentRelPosExtDescription", "Extensi\u00f3n de posici\u00f3n relativa principal f\u00edsica" }, // PhysicalParentRelPosExtDescription
    
    // metric group
  	{ "component_state", "Estado del Componente" }, // ComponentState
  	
  	// metric group metric col
    { "ComponentStateDescription", "Estado del componente" }, // ComponentStateDescription
    
    // metric group
    { "component_state_state", "Estado del Componente" }, // ComponentStateState
    
    // metric group
    { "component_state_error_detail", "Detalles del Error" }, // ComponentStateErrorDetail
    
    // metric group metric col
    { "ErrorDetailDescription", "Detalles de error" }, // ErrorDetailDescription
    
    // metric group
  	{ "component_summary_config", "Configuraci\u00f3n de Resumen de Componente" }, // ComponentSummaryConfig
  	
  	// metric group metric col
    { "ComponentSummaryConfigDescription", "Configuraci\u00f3n de resumen del componente" }, // ComponentSummaryConfigDescription
    
    // metric group
    { "component_summary_config_type", "Tipo" }, // ComponentSummaryConfigType
    
    // metric group metric col
    { "PhysicalClassTypeDescription", "Tipo" }, // PhysicalClassTypeDescription
    
    // metric group
  	{ "component_summary_config_maxcomponents", "M\u00e1ximo de Componentes" }, // ComponentSummaryConfigMaxComponents
  	
  	// metric group metric col
    { "MaxComponentsDescription", "N\u00famero m\u00e1ximo de componentes" }, // MaxComponentsDescription
    
    // metric group 
    { "component_summary_config_installedcomps", "Componentes Instalados" }, // ComponentSummaryConfigInstalledComponents
    
    // metric group metric col
    { "InstalledComponentsDescription", "N\u00famero de componentes instalados" }, // InstalledComponentsDescription

    // metric group
  	{ "system_status", "Estado del Sistema Agregado de Conmutador" }, // SwitchSystemStatus

  	//metric group description
  	{ "sw_sys_status_desc", "Estado de sistema de conmutadores agregado" }, // SwitchSystemStatusDescription

  	// metric group
  	{ "locator_light", "Luz de Localizador" }, // SwitchSystemStatusLlStatus  

  	// metric group metric col
  	{ "sw_sys_status_ll_desc", "Estado de la luz de localizador del conmutador de red" }, // SwitchSystemStatusLlStatusDescription

  	// metric group
  	{ "health_status", "Estado" }, // SwitchSystemStatusHealth

  	// metric group
  	{ "sw_sys_status_hlth_desc", "Estado agregado del conmutador de red" }, // SwitchSystemStatusHealthDescription

  	// metric group
  	{ "cable_state", "Estado de Cable" }, // SwitchSystemStatusCableState

  	// metric group metric col
  	{ "sw_sys_status_cabl_hlth_desc", "Estado de cable para el conmutador de red" }, // SwitchSystemStatusCableHealthDescription

  	// metric group
  	{ "cable_state_change", "Cambio de Estado de Cable" }, // SwitchSystemStatusCableChange

  	// metric group metric col
  	{ "sw_sys_status_cabl_chg_desc", "Indica si ha cambiado el estado del cable del conmutador de red" }, // SwitchSystemStatusCableChangeDescription

  	// metric group
  	{ "infiniband_state", "Estado de InfiniBand" }, // SwitchSystemStatusIbState

  	// metric group metric col
  	{ "sw_sys_status_ib_state_desc", "Estado de subsistema InfiniBand para el conmutador de red" }, // SwitchSystemStatusIbStateDescription

  	// metric group
  	{ "power_state", "Estado de la Alimentaci\u00f3n" }, // SwitchSystemStatusPowerState

  	// metric group metric col
  	{ "sw_sys_status_pwr_state_desc", "Estado de la alimentaci\u00f3n del subsistema InfiniBand para el conmutador de red" }, // SwitchSystemStatusPowerStateDescription

  	// metricgroup
  	{ "power_redundancy", "Redundancia de Alimentaci\u00f3n" }, // SwitchSystemStatusPowerRedundancyState

  	// metric group metric col
  	{ "sw_sys_status_pwr_redun_desc", "Estado de redundancia de alimentaci\u00f3n para el conmutador de red" }, // SwitchSystemStatusPowerRedundancyStateDescription

  	// metric group
  	{ "voltage_state", "Estado de Voltaje" }, // SwitchSystemStatusVoltageState

  	// metric group metric col
  	{ "sw_sys_status_volt_state_desc", "Estado de voltaje del conmutador de red" }, // SwitchSystemStatusVoltageStateDescription

  	// metric group
  	{ "cooling_state", "Estado de Refrigeraci\u00f3n" }, // SwitchSystemStatusCoolingState

  	// metric group metric col
  	{ "sw_sys_status_cool_state_desc", "Estado de subsistema de refrigeraci\u00f3n del conmutador de red" }, // SwitchSystemStatusCoolingStateDescription
    
    // metric group
  	{ "cooling_redundancy", "Redundancia de Refrigeraci\u00f3n" }, // SwitchSystemStatusCoolingRedundancyState
    
    // metric group metric col
  	{ "sw_sys_status_cool_redun_desc", "Estado de redundancia de refrigeraci\u00f3n del conmutador de red" }, // SwitchSystemStatusCoolingRedundancyStateDescription
    
    // metric group
  	{ "temperature_state", "Estado de Temperatura" }, // SwitchSystemStatusTemperatureState
    
    // metric group metric col
  	{ "sw_sys_status_temp_state_desc", "Estado de temperatura del conmutador de red" }, // SwitchSystemStatusTemperatureStateDescription

    // metric group
    { "template_info_config", "Configuraci\u00f3n de Plantilla" }, // TemplateInfoConfig
    
    // metric group metric col
    { "template_info_config_desc", "Configuraci\u00f3n de la plantilla" }, // TemplateInfoConfigDescription
    
    // metric group
  	{ "template_info_config_name", "Nombre de Plantilla" }, // TemplateInfoConfigName
  	
  	// metric group metric col
    { "template_info_config_name_desc", "Nombre de la plantilla" }, // TemplateInfoConfigNameDescription

    // metric group
  	{ "sensor_info_config", "Informaci\u00f3n del Sensor" }, // SensorInfoConfig

  	//metric group description
  	{ "sens_info_desc", "Informaci\u00f3n de sensor de hardware" }, // SensorInfoConfigDescription
  	
  	// metric group 
    { "sensor_info_config_id", "Identificador" }, // SensorInfoConfigID
    
    // metric group metric col
    { "sens_info_id_desc", "Identificador de sensor de hardware" }, // SensorInfoConfigIDDescription

    // metric group
    { "sensor_info_config_comp_id", "Identificador de Componente" }, // SensorInfoConfigComponentID
    
    // metric group metric col
    { "sens_info_comp_id_desc", "Identificador del componente asociado al sensor de hardware" }, // SensorInfoConfigComponentIDDescription

    // metric group
  	{ "sensor_info_config_type", "Tipo" }, // SensorInfoConfigType

  	//metric group description
  	{ "sens_info_type_desc", "Tipo del sensor de hardware" }, // SensorInfoConfigTypeDescription
  	
  	// metric group
  	{ "sensor_info_config_units", "Unidades" }, // SensorInfoConfigUnits
  	
  	// metric group metric col
    { "sens_info_unitsdesc", "Unidades del sensor de hardware" }, // SensorInfoConfigUnitsDescription

    // metric group
  	{ "sensor_threshold_config", "Umbrales de Sensor" }, // SensorThresholdInfo

  	//metric group description
  	{ "SensorThresholdInfoDescription", "Umbrales de Sensor" }, // SensorThresholdInfoDescription

  	// metric group
  	{ "sensor_threshold_config_sensor_id", "Identificador de Sensor" }, // SensorThresholdInfoSensorID
  	
  	// metric group metric col
    { "sens_thr_sens_id_desc", "Identificador asociado al sensor de hardware" }, // SensorThresholdInfoSensorIDDescription

    // metric group metric col
    { "sens_thr_comp_id_desc", "Identificador del componente asociado al sensor de hardware" }, // SensorThresholdInfoComponentIDDescription
    
    // metric group
  	{ "sensor_threshold_config_lower_non_rec", "Inferior No Recuperable" }, // SensorThresholdInfoLowerNonRecoverable
  	
  	// metric group metric col
  	{ "sens_thr_lower_nonrec_desc", "Valor de umbral inferior para errores no recuperables" }, // SensorThresholdInfoLowerNonRecoverableDescription

  	// metric group
  	{ "sensor_threshold_config_lower_critical", "Inferior Cr\u00edtico" }, // SensorThresholdInfoLowerCritical
  	
  	// metric group metric col
    { "sens_thr_lower_crit_desc", "Valor de umbral inferior para errores cr\u00edticos" }, // SensorThresholdInfoLowerCriticalDescription
    
    // metric group
  	{ "sensor_threshold_config_lower_warning", "Inferior Advertencia" }, // SensorThresholdInfoLowerWarning

  	// metric group metric col
  	{ "sens_thr_lower_warn_desc", "Valor de umbral inferior para errores de advertencia" }, // SensorThresholdInfoLowerWarningDescription

  	// metric group
  	{ "sensor_threshold_config_upper_warning", "Superior Advertencia" }, // SensorThresholdInfoUpperWarning

  	// metric group metric col
  	{ "sens_thr_upper_warn_desc", "Valor de umbral superior para errores de advertencia" }, // SensorThresholdInfoUpperWarningDescription

  	// metric group
  	{ "sensor_threshold_config_upper_critical", "Superior Cr\u00edtico" }, // SensorThresholdInfoUpperCritical

  	// metric group metric col
  	{ "sens_thr_upper_crit_desc", "Valor de umbral superior para errores cr\u00edticos" }, // SensorThresholdInfoUpperCriticalDescription

  	// metric group
  	{ "sensor_threshold_config_upper_non_rec", "Superior No Recuperable" }, // SensorThresholdInfoUpperNonRecoverable

  	// metric group metric col
  	{ "sens_thr_upper_nonrec_desc", "Valor de umbral superior para errores no recuperables" }, // SensorThresholdInfoUpperNonRecoverableDescription

  	//metric group
  	{ "sensor_status", "Estado de Sensor" }, // SensorStatusInfo
  	
  	// metric group metric col
    { "sens_stat_desc", "Estado del sensor de hardware" }, // SensorStatusInfoDescription

    // metric group
    { "sensor_status_sensor_id", "Identificador de Sensor" }, // SensorStatusInfoSensorID
    
    // metric group metric col
  	{ "sens_stat_id_desc", "Identificador del sensor de hardware" }, // SensorStatusInfoSensorIDDescription
  	
  	// metric group metric col
  	{ "sens_stat_compid_desc", "Identificador del componente asociado al sensor de hardware" }, // 	SensorStatusInfoComponentIDDescription
    
    // metric group
  	{ "sensor_status_status", "Estado" }, // SensorStatusInfoStatus

  	// metric group metric col
  	{ "sens_stat_status_desc", "Estado del sensor de hardware" }, // SensorStatusInfoStatusDescription

  	// metric group
  	{ "sensor_status_unit", "Unidad" }, // SensorStatusInfoUnit

  	// metric group metric col
  	{ "sens_stat_unit_desc", "Unidades del sensor de hardware" }, // SensorStatusInfoUnitDescription

  	// metric group
  	{ "sensor_status_value", "Valor" }, // SensorStatusInfoValue

  	// metric group metric col
  	{ "sens_stat_val_desc", "Valor" }, // SensorStatusInfoValueDescription

  	// metric group
  	{ "sensor_status_read_value", "Valor Le\u00eddo" }, // SensorStatusInfoReadValue

  	// metric group metric col
  	{ "sens_stat_value_desc", "Lectura de valores del sensor de hardware" }, // SensorStatusInfoReadValueDescription

  	// metric group
  	{ "firmware_info_config", "Informaci\u00f3n de Firmware" }, // FirmwareInfoConfig

  	// metric group metric col
  	{ "FirmwareInfoConfigDescription", "Informaci\u00f3n de firmware" }, // FirmwareInfoConfigDescription
  	
  	// metric group
    { "firmware_info_config_id", "Identificador de Componente" }, // FirmwareInfoConfigID
    
    // metric group metric col
    { "FirmwareInfoConfigID", "Identificador del componente" }, // FirmwareInfoConfigID
    
    // metric group
    { "firmware_component_name", "Nombre de Componente de Firmware" }, // FirmwareComponentName
    
    // metric group metric col
    { "FirmwareComponentName", "Nombre de componente del firmware" }, // FirmwareComponentName

    // metric group
  	{ "firmware_info_config_type", "Tipo" }, // FirmwareInfoConfigType

  	// metric group metric col
  	{ "FwInfoConfTypeDescription", "Tipo" }, // FwInfoConfTypeDescription

  	// metric group
  	{ "firmware_info_config_descriptor", "Descripci\u00f3n" }, // FwInfoConfTypeDescription
  	
  	// metric group  	
    { "firmware_info_config_version", "Versi\u00f3n" }, // FirmwareInfoConfigVersion
    
    // metric group metric col
    { "FwInfoConfVersionDescription", "Versi\u00f3n" }, // FwInfoConfVersionDescription

    // metric group
    { "firmware_info_config_installdate", "Fecha de Instalaci\u00f3n" }, // FirmwareInfoConfigInstallationDate
    
    // metric group metric col
    { "InstallationDateDescription", "Fecha de instalaci\u00f3n" }, // InstallationDateDescription
    
    // metric group
  	{ "firmware_info_config_provider", "Proveedor" }, // FirmwareInfoConfigProvider
  	
  	// metric group metric col
    { "ProviderDescription", "Proveedor" }, // ProviderDescription
    
    // metric group
    { "firmware_info_config_part_number", "N\u00famero de Art\u00edculo" }, // FirmwareInfoConfigProvider

    // metric group
    { "firmware_info_config_release_date", "Fecha de Versi\u00f3n" }, // FirmwareInfoConfigReleaseDate

    // metric group metric col
    { "ReleaseDateDescription", "Fecha de Versi\u00f3n" }, // ReleaseDateDescription

    //EM_SYS_STANDARD_TIMESTAMP=N/A,
    { "EM_SYS_STANDARD_TIMESTAMP_NA", "N/A" }, // EM_SYS_STANDARD_TIMESTAMP_NA

    //
    //  Metric group label
    //
    { "NetworkDataLinkTgtComp", "Enlaces de Datos de Red" }, // NetworkDataLinkTgtComp //$NON-NLS-1$
    
    //  Metric group description label
    { "net_dl_tc_desc", "Componente de destino de los enlaces de datos de red" }, // NetworkDataLinkTgtCompDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DatalinkName", "Nombre de Enlace de Datos" }, // DlName //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_name_desc", "Nombre del enlace de datos" }, // DlNameDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "Description", "Descripci\u00f3n de Enlace de Datos" }, // DlDescription //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_desc_desc", "Descripci\u00f3n del enlace de datos" }, // DlDescriptionDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlPhysicalAddress", "Direcci\u00f3n F\u00edsica de Enlace de Datos" }, // DlPhysicalAddress //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_phys_addr_desc", "Direcci\u00f3n f\u00edsica presente en los paquetes enviados en este enlace de datos" }, // DlPhysicalAddressDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlDeviceName", "Nombre de Dispositivo" }, // DlDeviceName //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_dev_name_desc", "Dispositivo asociado al enlace de datos" }, // DlDeviceNameDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlDevicePath", "Ruta de Dispositivo" }, // DlDevicePath //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_dev_path_desc", "Ruta del dispositivo asociado a este enlace de datos" }, // DlDevicePathDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlOver", "En" }, // DlOver //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_over_desc", "Enlace de datos de arriba si se crea sobre otro enlace de datos" }, // DlOverDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlStatus", "Estado" }, // DlStatus //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_status_desc", "Estado de enlace de datos" }, // DlStatusDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlMTU", "MTU de Enlace de Datos" }, // DlMTU //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_mtu_desc", "Tama\u00f1o m\u00e1ximo (bytes) de la PDU (unidad de datos de protocolo) que se puede reenviar" }, // DlMTUDesc //$NON-NLS-1$
    
    //  Metric group col data unit
    { "EM_SYS_STANDARD_DATASIZE_BYTE", "Byte" }, //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DataLinkClass", "Clase de Enlace de Datos" }, // DlClass //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_cls_desc", "Clase del enlace de datos" }, // DlClassDesc //$NON-NLS-1$

    { "EM_SYS_STANDARD_ENUM_NA", "N/A" }, //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlMediaType", "Tipo de Medio" }, // DlMediaType //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_media_desc", "Tipo de medio de enlace de datos" }, // DlMediaDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlVLANId", "ID de vLAN" }, // DlVLANId //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_vlanid_desc", "ID de vLAN de Enlace de Datos de Red" }, // DlVLANIdDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlPkey", "Clave de Partici\u00f3n de InfiniBand" }, // DlPkey //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_pkey_desc", "Clave de partici\u00f3n InfiniBand de enlace de datos" }, // DlPkeyDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlPersistAcrossReboot", "Guardar al Reiniciar" }, // DlPersistAcrossReboot //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_persist_desc", "Indica si la configuraci\u00f3n de enlace de datos se mantiene al reiniciar" }, // DlPersistAcrossRebootDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlIsGLDv3Compliant", "Compatible con GLDv3" }, // DlIsGLDv3Compliant //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_gldv3_desc", "Si el enlace de datos es compatible con GLDv3 (solo Solaris)" }, // DlIsGLDv3CompliantDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "IsAggrMaster", "Maestro de Agregaci\u00f3n" }, // DlIsAggrMaster //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_lag_master_desc", "Si el enlace de datos es un maestro de agregaci\u00f3n" }, // DlIsAggrMasterDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlAggrName", "Nombre de Agregaci\u00f3n de Enlace" }, // DlAggrName //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_lag_name_desc", "Nombre de agregaci\u00f3n de enlace de datos de la instancia" }, // DlAggrNameDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlZoneName", "Nombre de Contenedor" }, // DlZoneName //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_zone_name_desc", "Zona a la que pertenece el enlace de datos" }, // DlZoneNameDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlDuplex", "D\u00faplex" }, // DlDuplex //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_duplex_desc", "D\u00faplex de enlace de datos" }, // DlDuplexDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlSpeed", "Velocidad" }, // DlSpeed //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_speed_desc", "Velocidad de enlace de datos" }, // DlSpeedDesc //$NON-NLS-1$
    
    //  Metric group col data unit
    { "EM_SYS_STANDARD_RATE_BPS", "BPS" }, //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlSpeedUnits", "Unidades de Velocidad" }, // DlSpeedUnits  //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_tc_speed_units_desc", "Unidades de velocidad de enlace de datos" }, // DlSpeedUnitsDesc  //$NON-NLS-1$
    
    //
    //  Metric group label
    //
    { "NetworkDataLinkLAGConfig", "Agregaci\u00f3n de Enlace de Enlaces de Datos de Red" }, // NetworkDataLinkLAGs //$NON-NLS-1$
    
    //  Metric group description label
    { "net_dl_lag_desc", "Configuraci\u00f3n del grupo de agregaci\u00f3n de enlaces del enlace de datos de red" }, // NetworkDataLinkLAGsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "LagName", "Nombre de Agregaci\u00f3n de Enlace" }, // LagName //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_lag_name_desc", "Nombre de la agregaci\u00f3n de enlace, \u00fanico en el contexto del destino" }, // LagNameDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "MacAddrAutoAssigned", "Direcci\u00f3n MAC Asignada Autom\u00e1ticamente" }, // LagMacAddrAutoAssigned //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_lag_macaddr_auto_desc", "La direcci\u00f3n MAC del grupo de agregaci\u00f3n de enlaces est\u00e1 asignada autom\u00e1ticamente" }, // LagMacAddrAutoAssignedDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "LagType", "Tipo de Agregaci\u00f3n de Enlace" }, // LagType //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_lag_type_desc", "Tipo de agregaci\u00f3n de enlace (modo vinculado para Linux)" }, // LagTypeDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "LagPolicy", "Pol\u00edtica de Agregaci\u00f3n de Enlace" }, // LagPolicy //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_lag_policy_desc", "Pol\u00edtica de la agregaci\u00f3n de enlace" }, // LagPolicyDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "LagLACPMode", "Modo de LACP" }, // LagLACPMode //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_lag_lacpmode_desc", "Modo de LACP de Agregaci\u00f3n de Enlace (ACTIVE o PASSIVE)" }, // LagLACPModeDesc //$NON-NLS-1$

    //  Metric group col | attr label
    { "LagLACPTimer", "Temporizador de LACP" }, // LagLACPTimer //$NON-NLS-1$

    //  Metric group col | attr label
    { "net_dl_lag_lacptimer_desc", "Temporizador de LACP del grupo de agregaci\u00f3n de enlaces" }, // LagLACPTimerDesc //$NON-NLS-1$

    //
    //  Metric group label
    //
    { "NetworkLAGMembers", "Miembros de Agregaci\u00f3n de Enlace de Enlaces de Datos de Red" }, // NetworkDataLinkLAGMembers //$NON-NLS-1$
    
    //  Metric group description label
    { "net_dl_lagmem_desc", "Miembros de Agregaci\u00f3n de Enlace" }, // NetworkDataLinkLAGMembersDesc //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_lagmem_name_desc", "Nombre de Agregaci\u00f3n de Enlace" }, // LagNameDesc2 //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "LagMemberName", "Nombre del miembro del grupo de agregaci\u00f3n de enlaces" }, // LagMemberName //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_lagmem_mem_name_desc", "Nombre de miembro de agregaci\u00f3n de enlace" }, // LagMemberNameDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "LagPrimary", "Principal" }, // LagPrimary //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_lagmem_primary_desc", "Indica si este enlace de datos de miembro es principal o esclavo" }, // LagPrimaryDesc //$NON-NLS-1$
    
    //
    //  Metric group label
    //
    { "NetworkDataLinkBondingConfig", "Configuraci\u00f3n de Vinculaci\u00f3n de Enlaces de Datos de Red" }, // NetworkDataLinkBondingConfig //$NON-NLS-1$
    
    //  Metric group description
    { "net_dl_lagbnd_desc", "Configuraci\u00f3n de la vinculaci\u00f3n de los enlaces de datos de red" }, // NetworkDataLinkBondingConfigDesc //$NON-NLS-1$
    
    //  Metric group description
    { "net_dl_lagbnd_name_desc", "Nombre del enlace de datos de vinculaci\u00f3n" }, // NetworkDataLinkBondingConfigNameDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "FailoverMAC", "Pol\u00edtica de failover para direcci\u00f3n MAC" }, // BondFailoverMAC //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_lagbnd_fover_mac_desc", "Pol\u00edtica de failover para la direcci\u00f3n MAC" }, // BondFailoverMACDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "GratuitousARP", "N\u00famero de ARP Gratuitos en Failover" }, // BondGratuitousARP //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_lagbnd_grat_arp_desc", "N\u00famero de ARP gratuitos que enviar tras el failover" }, // BondGratuitousARPDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "ResendIGMP", "N\u00famero de Reenv\u00edos de IGMP en Failover" }, // BondResendIGMP //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_lagbnd_igmp_rsnd_desc", "N\u00famero de informes de miembros de IGMP que enviar tras el failover" }, // BondResendIGMPDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "UnsolicitedIPv6Neighbours", "Anuncios de vecinos IPv6 no solicitados" }, // BondUnsolicitedIPv6Neighbours //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_lagbnd_ipv4_advrts_desc", "N\u00famero de anuncios de vecinos IPv6 que enviar tras el failover" }, // BondUnsolicitedIPv6NeighboursDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "UseCarrier", "M\u00e9todo de detecci\u00f3n de estado de enlace MIIMON" }, // BondUseCarrier //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_lagbnd_lnkstat_dtct_desc", "M\u00e9todo de detecci\u00f3n de estado de enlace MIIMON" }, // BondUseCarrierDesc //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "DownDelay", "Retraso de Desactivaci\u00f3n de Esclavo (ms)" }, // BondDownDelay //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_lagbnd_slv_dly_time_desc", "Tiempo de espera (en ms) antes de que se desactive un esclavo" }, // BondDownDelayDesc //$NON-NLS-1$
    
    { "EM_SYS_STANDARD_TIME_MILLISEC", "Milisegundos" }, //EM_SYS_STANDARD_TIME_MILLISEC //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "UpDelay", "Retraso de Activaci\u00f3n de Esclavo (ms)" }, // BondUpDelay //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_lagbnd_slv_enab_dly_time_desc", "Tiempo de espera (en ms) antes de que se active un esclavo" }, // BondUpDelayDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "MIIMon", "Frecuencia/Intervalo de Supervisi\u00f3n de MII (ms)" }, // BondMIIMon //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_lagbnd_miimon_ival_desc", "Frecuencia/intervalo de supervisi\u00f3n de interfaz independiente de medios (en ms)" }, // BondMIIMonDesc //$NON-NLS-1$
    
    //
    //  Metric group label
    //
    { "NetworkDataLinkBridgeConfig", "Configuraci\u00f3n de Bridge de Enlaces de Datos de Red" }, // NetworkDataLinkBridgeConfig //$NON-NLS-1$
    
    //  Metric group description
    { "net_dl_brdg_desc", "Configuraci\u00f3n de bridge de enlaces de datos de red" }, // NetworkDataLinkBridgeConfigDesc //$NON-NLS-1$
    
    //  Metric group description
    { "net_dl_brdg_name_desc", "Nombre del enlace de datos del bridge, \u00fanico en el contexto del destino" }, // NetworkDataLinkBridgeConfigNameDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BrAddress", "Direcci\u00f3n de Bridge" }, // BrAddress //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_brdg_adrs_desc", "Direcci\u00f3n de bridge" }, // BrAddressDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BridgeId", "ID de Bridge" }, // BridgeId //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_brdg_id_desc", "Identificador de bridge" }, // BridgeIdDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BrRootId", "ID de Ra\u00edz" }, // BrRootId //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_brdg_root_id_desc", "Identificador de ra\u00edz de bridge" }, // BrRootIdDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BrState", "Estado" }, // BrState //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_brdg_state_desc", "Estado de bridge" }, //  BrStateDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BrProtection", "M\u00e9todo de Protecci\u00f3n" }, // BrProtection //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_brdg_prot_desc", "M\u00e9todo de protecci\u00f3n de bridge (STP o TRILL)" }, // BrProtectionDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BrPriority", "Prioridad de STP" }, // BrPriority //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_brdg_stp_prio_desc", "Prioridad de bridge (\u00e1rbol de expansi\u00f3n)" }, // BrPriorityDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BrMaxAge", "Antig\u00fcedad m\u00e1xima de STP" }, // BrMaxAge //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_brdg_stp_max_age_desc", "Antig\u00fcedad m\u00e1xima de bridge (\u00e1rbol de expansi\u00f3n)" }, // BrMaxAgeDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BrHelloTime", "Tiempo de Saludo de STP" }, // BrHelloTime //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_brdg_stp_helo_time_desc", "Tiempo de saludo de bridge (\u00e1rbol de expansi\u00f3n)" }, // BrHelloTimeDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BrForwardDelay", "Retraso de Reenv\u00edo de STP de Bridge" }, // BrForwardDelay //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_brdg_stp_fwd_delay_desc", "Retraso de reenv\u00edo de bridge (\u00e1rbol de expansi\u00f3n)" }, // BrForwardDelayDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BrForceProtocol", "Protocolo de Forzado de STP" }, // BrForceProtocol //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_brdg_stp_force_desc", "Protocolo de forzado de bridge (\u00e1rbol de expansi\u00f3n)" }, // BrForceProtocolDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BrRootCost", "Costo Ra\u00edz de STP" }, // BrRootCost //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_brdg_stp_root_cost_desc", "Costo ra\u00edz de bridge (\u00e1rbol de expansi\u00f3n)" }, // BrRootCostDesc //$NON-NLS-1$
    
    //
    //  Metric group label
    //
    { "NetworkDataLinkBridgeMembers", "Miembros de Bridge de Enlaces de Datos de Red" }, // NetworkDataLinkBridgeMembers //$NON-NLS-1$
    
    //  Metric group description
    { "net_dl_brdg_mem_desc", "Miembros de Bridge" }, // NetworkDataLinkBridgeMembersDesc //$NON-NLS-1$
    
    //  Metric group description
    { "net_dl_brdg_mem_name_desc", "Nombre del enlace de datos del bridge, \u00fanico en el contexto del destino" }, // NetworkDataLinkBridgeMembersNameDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BridgeMemberName", "Nombre de Miembro de Bridge" }, // BridgeMemberName //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_brdg_mem_brid_desc", "Nombre de miembro de bridge" }, // BridgeMemberNameDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BridgeMemberRootId", "ID de Ra\u00edz" }, // BridgeMemberRootId //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_brdg_mem_rootid_desc", "Identificador de ra\u00edz de bridge" }, // BridgeMemberRootIdDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BridgeMemberPortId", "ID de Puerto de Miembro" }, // BridgeMemberPortId //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_brdg_mem_portid_desc", "Identificador de puerto del miembro de bridge" }, // BridgeMemberPortIdDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BridgeMemberState", "Estado de Miembro" }, // BridgeMemberState //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_brdg_mem_state_desc", "Estado del miembro de bridge" }, // BridgeMemberStateDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BridgeMemberMsgAgeTimer", "Temporizador de Antig\u00fcedad de Mensaje de Miembro" }, // BridgeMemberMsgAgeTimerDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_brdg_mem_msgage_timer_desc", "Temporizador de antig\u00fcedad del mensaje de miembro de bridge" }, // BridgeMemberMsgAgeTimerDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BridgeMemberPathCost", "Costo de Ruta de Miembro" }, // BridgeMemberPathCost //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_brdg_mem_path_cost_desc", "Costo de ruta del miembro de bridge" }, // BridgeMemberPathCostDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BridgeMemberPriority", "Prioridad de Miembro" }, // BridgeMemberPriority //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_brdg_mem_prio_desc", "Prioridad del miembro de bridge" }, // BridgeMemberPriorityDesc //$NON-NLS-1$
    
    //
    //  Metric group label
    //
    { "NetworkDataLinkPerformance", "Rendimiento de Enlaces de Datos de Red" }, // NetworkDataLinkPerformance //$NON-NLS-1$
    
    //  Metric group description
    { "net_dl_perf_desc", "Rendimiento de los enlaces de datos de red" }, // NetworkDataLinkPerformanceDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_perf_name_desc", "Nombre del enlace de datos, \u00fanico en el contexto del destino" }, // NetworkDataLinkPerformanceNameDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlInOctets", "Octetos de Entrada" }, // DlInOctets //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_inocts_desc", "N\u00famero de octetos de entrada" }, // DlInOctetsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DllnPackets", "Paquetes de Entrada" }, // DlInPackets //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_inpkts_desc", "N\u00famero de paquetes de entrada" }, // DlInPacketsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlInDrops", "Borrados de Entrada" }, // DlInDrops //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_indrop_desc", "N\u00famero de borrados de entrada" }, // DlInDropsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlInDropOctets", "Octetos Borrados de Entrada" }, // DlInDropOctets //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_indrop_oct_desc", "N\u00famero de octetos borrados de entrada" }, // DlInDropOctetsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlInBroadcasts", "Difusiones de Entrada" }, // DlInBroadcasts //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_inbcast_desc", "N\u00famero de difusiones de entrada" }, // DlInBroadcastsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlInBcastOctets", "Octetos de Difusi\u00f3n de Entrada" }, // DlInBcastOctets //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_inbcast_oct_desc", "N\u00famero de octetos de difusi\u00f3n de entrada" }, // DlInBcastOctetsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlInMcasts", "Multidifusiones de Entrada" }, // DlInMcasts //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_inmcast_desc", "N\u00famero de multidifusiones de entrada" }, // DlInMcastsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlInMcastOctets", "Octetos de Multidifusi\u00f3n de Entrada" }, // DlInMcastOctets //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_inmcast_oct_desc", "N\u00famero de octetos de multidifusi\u00f3n de entrada" }, // DlInMcastOctetsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlInErrors", "Errores de Entrada" }, // DlInErrors //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_inerrs_desc", "N\u00famero de errores de entrada" }, // DlInErrorsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlOutOctets", "Octetos de Salida" }, // DlOutOctets //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_outocts_desc", "N\u00famero de octetos de salida" }, // DlOutOctetsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlOutPackets", "Paquetes de Salida" }, // DlOutPackets //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_outpkts_desc", "N\u00famero de paquetes de salida" }, // DlOutPacketsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlOutDrops", "Borrados de Salida" }, // DlOutDrops //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_outdrps_desc", "N\u00famero de borrados de salida" }, // DlOutDropsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlOutDropOctets", "Octetos Borrados de Salida" }, // DlOutDropOctets //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_outdrps_oct_desc", "N\u00famero de octetos borrados de salida" }, // DlOutDropOctetsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlOutBroadcasts", "Difusiones de Salida" }, // DlOutBroadcasts //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_outbcast_desc", "N\u00famero de difusiones de salida" }, // DlOutBroadcastsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlOutBcastOctets", "Octetos de Difusi\u00f3n de Salida" }, // DlOutBcastOctets //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_outbcast_oct_desc", "N\u00famero de octetos de difusi\u00f3n de salida" }, // DlOutBcastOctetsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlOutMcasts", "Multidifusiones de Salida" }, // DlOutMcasts //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_outmcast_desc", "N\u00famero de multidifusiones de salida" }, // DlOutMcastsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlOutMcastOctets", "Octetos de Multidifusi\u00f3n de Salida" }, // DlOutMcastOctets //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_outmcast_oct_desc", "N\u00famero de octetos de multidifusi\u00f3n de salida" }, // DlOutMcastOctetsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlOutErrors", "Errores de Salida" }, // DlOutErrors //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_outerrs_desc", "N\u00famero de errores de salida" }, // DlOutErrorsDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlCollisions", "Colisiones" }, // DlCollisions //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_perf_cols_desc", "N\u00famero de colisiones" }, // DlCollisionsDesc //$NON-NLS-1$
    
    // persistent metris
    { "DlState", "Estado de enlace de datos" }, // DlState //$NON-NLS-1$
    
    { "net_dl_perf_state_desc", "Estado del enlace de datos" }, // DlStateDesc //$NON-NLS-1$
    
    { "net_dl_perf_status_desc", "Estado del enlace de datos" }, // DlStatusDesc //$NON-NLS-1$
    
    // transient metrics
    { "DlInOctetsRate", "Ratio de Octetos de Entrada" }, // DlInOctetsRate //$NON-NLS-1$
    
    { "net_dl_perf_inoctrate_desc", "Ratio de octetos de entrada" }, // DlInOctetsRateDesc //$NON-NLS-1$
    
    { "DlOutOctetsRate", "Ratio de Octetos de Salida" }, // DlOutOctetsRate //$NON-NLS-1$
    
    { "net_dl_perf_outoctrate_desc", "Ratio de octetos de salida" }, // DlOutOctetsRateDesc //$NON-NLS-1$
    
    //
    //  Metric group label
    //
    { "NetworkDataLinkBandwidth", "Ancho de Banda de Enlaces de Datos de Red" }, // NetworkDataLinkBandwidth //$NON-NLS-1$
    
    //  Metric group description label
    { "net_dl_bw_desc", "Ancho de banda de enlaces de datos" }, // NetworkDataLinkBandwidthDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_bw_name_desc", "Nombre del enlace de datos, \u00fanico en el contexto del destino" }, // NetworkDataLinkBandwidthNameDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "FlowName", "Nombre de flujo de enlace de datos" }, // DlBwFlowName//$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_bw_flowname_desc", "Nombre del flujo de enlace de datos" }, // DlBwFlowNameDesc//$NON-NLS-1$
    
    //  Metric group col | attr label
    { "MaxBandwidth", "Ancho de banda m\u00e1ximo de enlace de datos (en kbps)" }, // DlBwFlowMaxbw //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_bw_flow_maxbw_desc", "Ancho de banda m\u00e1ximo del enlace de datos (en kbps)" }, // DlBwFlowMaxbwDesc//$NON-NLS-1$
    
    //  Metric group col unit data
    { "EM_SYS_STANDARD_RATE_KBPS", "Kbps" }, //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "BandwidthPriority", "Prioridad de Ancho de Banda Relativo de Enlace de Datos" }, // DlBwFlowPrio //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_bw_prio_desc", "Prioridad de ancho de banda relativo del enlace de datos" }, // DlBwFlowPrioDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DSField", "Campo de Servicio Diferenciado de Enlace de Datos" }, // DlBwFlowDSField //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_bw_ds_desc", "Campo de servicio diferenciado del enlace de datos" }, // DlBwFlowDSFieldDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlBwLocalPort", "Servicio de puerto local" }, // DlBwFlowLocalPort //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_bw_localport_desc", "Servicio especificado por el puerto local" }, // DlBwFlowLocalPortDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlBwRemotePort", "Servicio de puerto remoto" }, // DlBwFlowRemotePort //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_bw_rmtport_desc", "Servicio especificado por el puerto remoto" }, // DlBwFlowRemotePortDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlBwLocalAddress", "Direcci\u00f3n local de flujo" }, // DlBwFlowLocalAddress //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_bw_loc_addr_desc", "Direcci\u00f3n local asociada al flujo" }, // DlBwFlowLocalAddressDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlBwRemoteAddress", "Direcci\u00f3n remota de flujo" }, // DlBwFlowRemoteAddress //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "net_dl_bw_rmt_addr_desc", "Direcci\u00f3n remota asociada al flujo" }, // DlBwFlowRemoteAddressDesc //$NON-NLS-1$
    
    //  Metric group col | attr label
    { "DlBwTransport", "Protocolo de Transporte de Enlace de Datos" }, // DlBwFlowTransport //$NON-NLS-1$
    
    //  Metric group col | attr description
    { "net_dl_bw_transport_desc", "Protocolo de transporte asociado al flujo de ancho de banda" }, // DlBwFlowTransportDesc //$NON-NLS-1$
    
    
//    
//    -----------------------------------------------------------
//                    NET INTERFACE
//    -----------------------------------------------------------
//    
      // Metric group label
      { "NetworkInterfaceTgtComp", "Interfaces de Red" }, // NetworkInterfaceTgtComp //$NON-NLS-1$
      
      //  Metric group label
      { "net_ifc_tc_desc", "Componentes de destino de las interfaces de red" }, // NetworkInterfaceTgtCompDesc //$NON-NLS-1$
      
      //  Metric group col
      { "InterfaceName", "Nombre de la Interfaz" }, // IfaceName //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_tc_name_desc", "Nombre de interfaz utilizado para identificarla de forma \u00fanica" }, // IfaceNameDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfFlags", "Indicadores de Interfaz" }, // IfFlags //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_tc_flags_desc", "Indicadores de la interfaz" }, // IfFlagsDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfIPAddress", "Direcci\u00f3n IP" }, // IfIP //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_tc_ipaddr_desc", "Direcci\u00f3n IP de la interfaz" }, // IfIPDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfSubnetMask", "M\u00e1scara de Subred" }, // IfSubnetMask //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_tc_ipmask_desc", "M\u00e1scara de subred de la interfaz" }, // IfSubnetMaskDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfIsDHCP", "Configurada a trav\u00e9s de DHCP" }, // IfIsDHCP//$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_tc_isdhcp_desc", "Indica si la direcci\u00f3n IP de interfaz est\u00e1 configurada a trav\u00e9s de DHCP" }, // IfIsDHCPDesc//$NON-NLS-1$
      
      //  Metric group col
      { "IfIsIPMPLink", "Es un grupo IPMP" }, // IfIsIPMPLink //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_tc_isipmp_desc", "Indica si esta interfaz es un grupo de IPMP" }, // IfIsIPMPLinkDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfZoneName", "Contenedor Asociado" }, // IfZoneName //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_tc_zone_desc", "Nombre de la zona a la que est\u00e1 asignada esta interfaz (solo Solaris)" }, // IfZoneNameDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfState", "Estado de Interfaz" }, // IfState //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_tc_state_desc", "Estado de la interfaz" }, // IfStateDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfIsFailover", "Failover" }, // IfIsFailover //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_tc_fover_desc", "Indica una interfaz de failover" }, // IfIsFailoverDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfIsStandby", "En Espera" }, // IfIsStandby //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_tc_stdby_desc", "Indica una interfaz en espera" }, // IfIsStandbyDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfIsDeprecated", "En desuso" }, // IfIsDeprecated //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_tc_deprecated_desc", "Indica una interfaz en desuso" }, // IfIsDeprecatedDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfLogicalInterfaceID", "ID de Interfaz L\u00f3gica" }, // IfLogicalInterfaceID //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_tc_log_ifc_desc", "ID de interfaz l\u00f3gica (nulo para interfaces f\u00edsicas)" }, // IfLogicalInterfaceIdDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfOver", "Interfaz Real Asociada" }, // IfOver //$NON-NLS-1$

      //  Metric group col 
      { "net_ifc_tc_over_ifc_desc", "En el caso de una interfaz l\u00f3gica, nombre de la interfaz f\u00edsica de anclaje" }, // IfOverIfDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfIPMPGroup", "Nombre de Grupo de IPMP" }, // IfIPMPGroup //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_tc_ipmp_desc", "Nombre del grupo IPMP al que pertenece la interfaz" }, //IfIPMPGroupDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfPersistAcrossReboot", "La configuraci\u00f3n se guarda al reiniciar" }, // IfPersistAcrossReboot //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_tc_persist_desc", "Indica si la configuraci\u00f3n de interfaz se mantiene al reiniciar" }, // IfPersistAcrossRebootDesc //$NON-NLS-1$
      
      
      //
      //  Metric group label
      //
      { "NetworkInterfaceIPv6AddrsConfig", "Direcciones IPv6 de Interfaces de Red" }, // NetworkInterfaceIPv6Config //$NON-NLS-1$
      
      //  Metric group label
      { "net_ifc_ipv6_desc", "Configuraci\u00f3n de direcci\u00f3n IPv6 de las interfaces de red" }, // NetworkInterfaceIPv6ConfigDesc //$NON-NLS-1$
      
      //  Metric group col
      { "I6InterfaceName", "Nombre de la Interfaz" }, // I6IfName //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_ipv6_name_desc", "Nombre de la interfaz (por ejemplo: net0, e1000g0)" }, // I6IfNameDesc //$NON-NLS-1$
      
      //  Metric group col
      { "I6Flags", "Indicadores de Interfaz" }, // I6Flags //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_ipv6_flags_desc", "Indicadores asociados a la interfaz" }, // I6FlagsDesc //$NON-NLS-1$
      
      //  Metric group col
      { "I6IPAddress", "Direcci\u00f3n IP" }, // I6Address //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_ipv6_addrs_desc", "Direcci\u00f3n IPv6 asociada a la interfaz" }, // I6AddressDesc //$NON-NLS-1$
      
      //EM_SYS_STANDARD_IPV6_NA=N/A
      { "EM_SYS_STANDARD_IPV6_NA", "N/A" }, //$NON-NLS-1$
      
      //  Metric group col
      { "I6Scope", "\u00c1mbito de Direcci\u00f3n" }, // I6Scope //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_ipv6_scope_desc", "\u00c1mbito IPv6 asociado a la direcci\u00f3n" }, // I6ScopeDesc //$NON-NLS-1$
      
      
      //
      //  Metric group label
      //
      { "NetworkInterfaceMPDataAddrsConfig", "Direcciones de Datos de Rutas M\u00faltiples de Interfaces de Red" }, // NetworkInterfaceMultiPathConfig //$NON-NLS-1$
      
      //  Metric group label
      { "net_ifc_mp_desc", "Configuraci\u00f3n de activaci\u00f3n de rutas m\u00faltiples de interfaz" }, // NetworkInterfaceMultiPathConfigDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IPMPGroupName", "Nombre de Grupo" }, // MPGroupName //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_mp_name_desc", "Nombre de grupo IPMP (por ejemplo: sc_grp0)" }, // MPGroupNameDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IPMPInterfaceName", "Nombre de la Interfaz" }, // MPIfName //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_mp_ifcname_desc", "Nombre de la interfaz miembro del grupo de IPMP" }, // MPIfNameDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IPMPIPAddress", "Direcci\u00f3n IP" }, // MPIfAddress //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_mp_ipaddr_desc", "Direcci\u00f3n IP asociada a la interfaz" }, // MPIfAddressDesc //$NON-NLS-1$
      
      //
      //  Metric group label
      //
      { "NetworkInterfaceBandwidth", "Ancho de Banda de Interfaces de Red" }, // NetworkInterfaceBandwidth //$NON-NLS-1$
      
      //  Metric group label
      { "net_ifc_bw_desc", "Ancho de banda de interfaces de red" }, // NetworkInterfaceBandwidthDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfcBwInterfaceName", "Nombre de la Interfaz" }, // IfcBwIfaceName //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_bw_name_desc", "Nombre de interfaz utilizado para identificarla de forma \u00fanica" }, // IfcBwIfaceNameDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfcBwSpeed", "Ancho de banda (en kbps)" }, // IfcBwSpeed //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_bw_speed_desc", "Velocidad de la interfaz (en kbps)" }, // IfcBwSpeedDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfcBwInputAverage", "Media de Entrada (10 Minutos)" }, // IfcBwInAvg //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_bw_inavg_desc", "Media de entrada de red en KB/seg en los \u00faltimos 10 minutos" }, // IfcBwInAvgDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfcBwOutputAverage", "Media de Salida (10 Minutos)" }, // IfcBwOutAvg //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_bw_outavg_desc", "Media de salida de red en KB/seg en los \u00faltimos 10 minutos" }, // IfcBwOutAvgDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfcBwIOAverage", "Media de Entrada/Salida (10 Minutos)" }, // IfcBwIOAvg //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_bw_avg_desc", "Media (de entradas y salidas de red) en KB/s calculada para los \u00faltimos 10 minutos" }, // IfcBwIOAvgDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfcBwIOAveragePercentage", "Media de Actividad de Porcentaje (10 Minutos)" }, // IfcBwIOAvgPct //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_bw_avg_pct_desc", "Porcentaje medio de ancho de banda de E/S de red en los \u00faltimos 10 minutos" }, // IfcBwIOAvgPctDesc //$NON-NLS-1$
      
      //  Metric group col data unit
      { "EM_SYS_STANDARD_PERCENT_PERCENT", "Porcentaje" }, //$NON-NLS-1$
      
      //  Metric group col
      { "IfcBwIoErrorPercentage", "Porcentaje de Errores de Entrada/Salida" }, // IfcBwIoErrPct //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_bw_err_pct_desc", "Porcentaje de errores de interfaz de entrada y de salida" }, // IfcBwIoErrPctDesc //$NON-NLS-1$
      
      //  Metric group col
      { "IfcBwInputErrorPercentage", "Porcentaje de Errores de Entrada" }, // IfcBwInErrPct //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_bw_inerr_pct_desc", "Porcentaje de errores de entrada de interfaz" }, // IfcBwInErrPctDesc //$NON-NLS-1$

      //  Metric group col
      { "IfcBwOutputErrorPercentage", "Porcentaje de Errores de Salida" }, // IfcBwOutErrPct //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_bw_outerr_pct_desc", "Porcentaje de errores de salida de interfaz" }, // IfcBwOutErrPctDesc //$NON-NLS-1$
      
      //  Metric group col
      { "CollisionsPercentage", "Porcentaje de Colisiones" }, // IfcBwCollPct //$NON-NLS-1$
      
      //  Metric group col
      { "net_ifc_bw_coll_pct_desc", "Porcentaje de colisiones de interfaz" }, // IfcBwCollPctDesc //$NON-NLS-1$
      
      //
      //  Metric group label
      //
      { "NetworkInterfacePerformance", "Rendimiento de Interfaces de Red" }, // NetworkInterfacePerformance //$NON-NLS-1$
      
      //  Metric group description label
      { "net_ifc_perf_desc", "Rendimiento de las interfaces de red" }, // NetworkInterfacePerformanceDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IfcInterfaceName", "Nombre de la Interfaz" }, // IfcIfaceName //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "net_ifc_perf_name_desc", "Nombre de la interfaz, \u00fanico en el contexto del destino" }, // IfcIfaceNameDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IfcInOctets", "Octetos de Entrada" }, // IfcInOctets //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_ifc_perf_inocts_desc", "N\u00famero de octetos de entrada" }, // IfcInOctetsDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IfcInPackets", "Paquetes de Entrada" }, // IfcInPackets //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_ifc_perf_inpkts_desc", "N\u00famero de paquetes de entrada" }, // IfcInPacktesDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IfcInErrors", "Errores de Entrada" }, // IfcInErrors //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_ifc_perf_inerrs_desc", "N\u00famero de errores de entrada" }, // IfcInErrorsDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IfcInDrops", "Borrados de Entrada" }, // IfcInDrops //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_ifc_perf_indrop_desc", "N\u00famero de borrados de entrada" }, // IfcInDropsDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IfcInOverruns", "Sobrecargas de Entrada" }, // IfcInOverruns //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_ifc_perf_inover_desc", "N\u00famero de sobrecargas de entrada" }, // IfcInOverrunsDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IfcInFrame", "Errores de Marco" }, // IfcInFrame //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_ifc_perf_inframe_desc", "N\u00famero de errores de marco de entrada" }, // IfcInFrameDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IfcOutOctets", "Octetos de Salida" }, // IfcOutOctets //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_ifc_perf_outocts_desc", "N\u00famero de octetos de salida" }, // IfcOutOctetsDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IfcOutPackets", "Paquetes de Salida" }, // IfcOutPackets //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_ifc_perf_outpkts_desc", "N\u00famero de paquetes de salida" }, // IfcOutPacketsDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IfcOutErrors", "Errores de Salida" }, // IfcOutErrors //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_ifc_perf_outerrs_desc", "N\u00famero de errores de salida" }, // IfcOutErrorsDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IfcOutDrops", "Borrados de Salida" }, // IfcOutDrops //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_ifc_perf_outdrop_desc", "N\u00famero de borrados de salida" }, // IfcOutDropsDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IfcOutOverruns", "Sobrecargas de Salida" }, // IfcOutOverruns //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IfcOutCarrier", "Errores de Operador de Salida" }, // IfcOutCarrier //$NON-NLS-1$

      //  Metric group col | attr description
      { "net_ifc_perf_outcarr_desc", "N\u00famero de errores de operador de salida" }, // IfcOutCarrierDesc //$NON-NLS-1$

      //  Metric group col | attr description
      { "IfcCollisions", "Colisiones" }, // IfcCollisions //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_ifc_perf_colls_desc", "N\u00famero de colisiones" }, // IfcCollisionsDesc //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "IfcState", "Estado" }, // IfcState //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_ifc_perf_state_desc", "Estado de la interfaz (UNKNOWN, OK, FAULTED, DEGRADED, etc.)" }, // IfcStateDesc //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "IfcStatus", "Estado" }, // IfcStatus //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_ifc_perf_status_desc", "Estado de la interfaz (UP, DOWN, STARTING, STOPPING, MAINTENANCE, etc.)" }, // IfcStatusDesc //$NON-NLS-1$
      
      { "ifc_up", "La interfaz est\u00e1 activa" }, // ifc_up //$NON-NLS-1$
      { "ifc_up_desc", "El estado de la interfaz ha pasado a Activo" }, // ifc_up_desc //$NON-NLS-1$
      { "ifc_not_up", "La interfaz no est\u00e1 activa" }, // ifc_down //$NON-NLS-1$
      { "ifc_not_up_desc", "El estado de la interfaz ha dejado de ser Activo" }, // ifc_down_desc //$NON-NLS-1$
      
      //  metric group col | attr description
      { "IfcInOctetsRate", "Ratio de Octetos de Entrada" }, // IfcInOctetsRate //$NON-NLS-1$
      
      //  metric group col | attr description
      { "net_ifc_perf_inocts_rate_desc", "Ratio de octetos de entrada" }, // IfcInOctetsRateDesc //$NON-NLS-1$
      
      //  metric group col | attr description
      { "IfcOutOctetsRate", "Ratio de Octetos de Salida" }, // IfcOutOctetsRate //$NON-NLS-1$
      
      //  metric group col | attr description
      { "net_ifc_perf_outocts_rate_desc", "Ratio de octetos de salida" }, // IfcOutOctetsRateDesc //$NON-NLS-1$
      
      //////////////////////////////////////////////////////////////////////////////////////////////////////////
      // ARP cache
      { "network_arp_cache", "Cach\u00e9 de ARP de Interfaces de Red" }, // NetworkARPCache
      { "arp_cache_desc", "Cach\u00e9 de ARP" }, // ARP Cache
      { "arp_cache_interface_name", "Nombre de la Interfaz" }, // ArpCacheInterfaceName
      { "arp_cache_ifc_name_desc", "Nombre de interfaz asociado a la entrada" }, // ArpCacheInterfaceNameDesc
      { "arp_cache_ip_address", "Direcci\u00f3n IP" }, // ArpCacheIPAddress
      { "arp_cache_ip_addr_desc", "Direcci\u00f3n IP asociada a la entrada" }, // ArpCacheIPAddressDesc
      { "arp_cache_physical_address", "Direcci\u00f3n F\u00edsica" }, // ArpCachePhysicalAddress
      { "arp_cache_phys_addr_desc", "Direcci\u00f3n f\u00edsica asociada a la entrada" }, // ArpCachePhysicalAddressDesc
      { "arp_cache_flags", "Indicadores" }, // ArpCacheFlags
      { "arp_cache_flags_desc", "Indicadores asociados a la entrada" }, // ArpCacheFlagsDesc
      
      //  Metric UIdesigner
      { "ArpCheck", "Comprobar ARP para IP" }, // ArpCheck
      { "arp_check_desc", "Comprobaci\u00f3n de ARP en tiempo real" }, // ArpCheckDesc
      { "IpAddress", "Direcci\u00f3n IP" }, // IpAddress
      { "arp_check_ip_addr_desc", "Direcci\u00f3n IP" }, // IpAddressDesc
      { "PhysAddr", "Direcci\u00f3n F\u00edsica" }, // PhysAddr
      { "arp_check_phys_addr_desc", "Direcci\u00f3n f\u00edsica" }, // PhysAddrDesc
      { "Interface", "Nombre de la Interfaz" }, // Iface
      { "arp_check_ifc_name_desc", "Nombre de interfaz" }, // IfaceDesc
      { "MediaType", "Tipo de Medio" }, // MediaType
      { "arp_check_media_desc", "Tipo de medios" }, // MediaTypeDesc
      { "Flags", "Indicadores de ARP" }, // Flags
      { "arp_check_flags_desc", "Indicadores de entrada de ARP" }, // FlagsDesc
      

      ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Network Port topology
      
      //
      //  Metric group label
      //
      { "network_ports_target_component", "Puertos de Red" }, // NetworkPorts //$NON-NLS-1$
      
      //  Metric group description label
      { "net_port_tc_desc", "Componentes de destino de los puertos de red" }, // NetworkPortsDesc //$NON-NLS-1$
    
      //  Metric group col
      { "port_id", "Nombre" }, // PortId //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_tc_portid_desc", "Identidad del puerto. \u00danico en el destino, ya sea conmutador o host" }, // PortIdDesc //$NON-NLS-1$
   
      // EM_SYS_STANDARD_PORT_NA=N/A
      { "EM_SYS_STANDARD_PORT_NA", "N/A" }, //$NON-NLS-1$

      //  Metric group col
      { "network_port_address", "Direcci\u00f3n" }, // PortAddress //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_tc_physaddr_desc", "Direcci\u00f3n del puerto (direcci\u00f3n MAC para Ethernet, GUID para InfiniBand)"}, // PortAddressDesc //$NON-NLS-1$
      
      //  Metric group col
      { "port_phys_addr", "Direcci\u00f3n de Puerto" }, // PortPhysAddress //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_tc_port_physaddr_desc", "Direcci\u00f3n f\u00edsica del puerto" }, // PortPhysAddressDesc //$NON-NLS-1$

      //  Metric group col
      { "network_port_number", "ID/N\u00famero de Puerto" }, // PortNumber //$NON-NLS-1$

      //  Metric group col
      { "net_port_ext_portno_desc", "N\u00famero del puerto" }, // PortNumberDesc //$NON-NLS-1$
      
      //  Metric group col
      { "peer_phys_addr", "Direcci\u00f3n de Peer" }, // PeerPhysicalAddress //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_tc_peer_physaddr_desc", "Direcci\u00f3n f\u00edsica del puerto peer" }, // PeerPhysicalAddressDesc //$NON-NLS-1$
      
      //  Metric group col
      { "peer_port_addr", "Direcci\u00f3n de Puerto Peer" }, // PeerPortAddress //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_tc_peer_addr_desc", "Direcci\u00f3n de puerto del puerto peer" }, // PeerPortAddressDesc //$NON-NLS-1$
      
      //  Metric group col
      { "peer_port_number", "N\u00famero de Puerto Peer" }, // PeerPortNumber //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_tc_peer_portno_desc", "N\u00famero de puerto del puerto peer" }, // PeerPortNumberDesc //$NON-NLS-1$
      
      //  Metric group col
      { "peer_port_type", "Tipo de Puerto Peer" }, // PeerPortType //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_tc_lnk_recv_desc", "Tipo de puerto peer" }, // PeerPortTypeDesc //$NON-NLS-1$
      
      //  Metric group col
      { "port_description", "Descripci\u00f3n del puerto" }, // PortDescription //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_tc_desc_desc", "Descripci\u00f3n del puerto" }, // PortDescriptionDesc //$NON-NLS-1$
      
      //  Metric group col
      { "device_path", "Ruta de Dispositivo" }, // DevicePath //$NON-NLS-1$

      //  Metric group col
      { "net_port_tc_dev_path_desc", "Ruta de dispositivo del puerto" }, // DevicePathDesc //$NON-NLS-1$

      //  Metric group col
      { "device_id", "ID de Dispositivo" }, // DeviceId //$NON-NLS-1$

      //  Metric group col
      { "net_port_tc_devid_desc", "ID de dispositivo del puerto" }, // DeviceIdDesc //$NON-NLS-1$

      //  Metric group col
      { "port_location", "Ubicaci\u00f3n" }, // PortLocation //$NON-NLS-1$

      //  Metric group col
      { "net_port_tc_location_desc", "Ubicaci\u00f3n del puerto" }, // PortLocationDesc //$NON-NLS-1$
      
      //  Metric group col
      { "port_media", "Tipo de Medio" }, // PortMedia //$NON-NLS-1$

      //  Metric group col
      { "net_port_tc_media_desc", "Tipo de medio del puerto" }, // PortMediaDesc //$NON-NLS-1$
      
      //  Metric group col
      { "port_type", "Tipo de Puerto" }, // PortType //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_tc_type_desc", "Tipo de puerto" }, // PortTypeDesc //$NON-NLS-1$
      
      //  Metric group col
      { "is_management", "\u00bfPuerto de Gesti\u00f3n?" }, // IsManagement //$NON-NLS-1$

      //  Metric group col
      { "net_port_tc_is_mgmt_desc", "Indica si es un puerto de gesti\u00f3n" }, // IsManagementDesc //$NON-NLS-1$
      
      //  Metric group col
      { "controller_id", "ID de Dispositivo Contenedor" }, // ControllerId //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_tc_ctlr_id_desc", "ID de controlador de puertos" }, // ControllerIdDesc //$NON-NLS-1$

      //  Metric group col
      { "port_role", "Rol (F\u00edsico/L\u00f3gico)" }, // PortRole
      
      //  Metric group col
      { "net_port_tc_role", "Rol del puerto" }, // PortRoleDesc
      
      //
      //  Metric group label
      //
      { "serial_number", "N\u00famero de Serie" }, // SerialNumber
      
      //  Metric group label
      { "net_port_tc_serial_desc", "N\u00famero de serie de puerto" }, // SerialNumberDesc
      
      
      //  Metric group label
      { "extended_network_port_group", "Informaci\u00f3n Ampliada de Puertos de Red" }, // ExtendedNetPort //$NON-NLS-1$
      
      //  Metric group label
      { "net_port_ext_desc", "Informaci\u00f3n de puertos ampliada" }, // No UI //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_ext_portid_desc", "Identificador del puerto. \u00danico en el destino, ya sea conmutador o host" }, // No UI //$NON-NLS-1$
      
      //  Metric group col
      { "network_port_version", "Versi\u00f3n de Puerto" }, // PortVersion //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_ext_version_desc", "Versi\u00f3n del puerto" }, // PortVersionDesc //$NON-NLS-1$

      //  Metric group col
      { "network_port_local_ip_address", "Direcci\u00f3n IP Local" }, // LocalPortIPAddress //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_ext_lcl_ipaddr_desc", "Direcci\u00f3n IP asociada al puerto local" }, // LocalPortIPAddressDesc //$NON-NLS-1$
      
      //  Metric group col
      { "network_port_local_subnetmask", "M\u00e1scara de Subred Local" }, // LocalPortSubnetMask //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_ext_lcl_mask_desc", "M\u00e1scara de subred asociada al puerto local" }, // LocalPortSubnetMaskDesc //$NON-NLS-1$

      //  Metric group col
      { "network_port_remote_ip_address", "Direcci\u00f3n IP Remota" }, // RemotePortIPAddress //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_ext_rmt_ipaddr_desc", "Direcci\u00f3n IP asociada al puerto remoto" }, // RemotePortIPAddressDesc //$NON-NLS-1$

      //  Metric group col
      { "network_port_peer_port_number", "N\u00famero de Puerto Peer" }, // PeerPortNumberExt //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_ext_peer_portno_desc", "N\u00famero de puerto del peer conectado" }, // PeerPortNumberExtDesc //$NON-NLS-1$
      
      //  Metric group col
      { "network_port_local_dns", "DNS Local" }, // LocalPortDNS //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_ext_lcl_dns_desc", "Nombre DNS del activo asociado al puerto local" }, // LocalPortDNSDesc //$NON-NLS-1$
      
      //  Metric group col
      { "network_port_remote_dns", "DNS Remoto" }, // RemotePortDNS //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_ext_rmt_dns_desc", "Nombre DNS del activo asociado al puerto remoto" }, // RemotePortDNSDesc //$NON-NLS-1$

      //  Metric group col
      { "connector_type", "Tipo de Conector" }, // ConnectorType //$NON-NLS-1$

      //  Metric group col
      { "net_port_ext_conn_type_desc", "Tipo de conector de puerto" }, // ConnectorTypeDesc //$NON-NLS-1$

      //  Metric group col
      { "connector_id", "ID de Conector" }, // ConnectorId //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_ext_conn_id_desc", "ID de conector de puerto" }, // ConnectorIdDesc //$NON-NLS-1$

      //  Metric group col
      { "connector_pos", "Posici\u00f3n de Conector" }, // ConnectorPos //$NON-NLS-1$

      //  Metric group col
      { "net_port_ext_conn_pos_desc", "Posici\u00f3n de conector de puerto" }, // ConnectorPosDesc //$NON-NLS-1$

      //  Metric group col
      { "connector_desc", "Descripci\u00f3n de Conector" }, // ConnectorDesc //$NON-NLS-1$
      
      //  Metric group col
      { "net_port_ext_conn_desc", "Descripci\u00f3n de conector de puerto" }, // ConnectorDescDesc //$NON-NLS-1$

      
      //  Metric group label
      { "network_port_performance", "Rendimiento de Puertos de Red" }, // NetworkPortPerformance //$NON-NLS-1$
      
      //  Metric group description label
      { "net_port_prf_desc", "Rendimiento de los puertos de red" }, // NetworkPortPerformanceDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "net_port_prf_portid_desc", "Identificador del puerto (\u00fanico en el destino, ya sea conmutador o host)" }, // PortIdDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_in_discard", "Paquetes Desechados" }, // PortInDisc //$NON-NLS-1$
           
      //  Metric group col | attr description
      { "net_port_prf_disc_desc", "N\u00famero de paquetes desechados" }, // PortInDiscDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_in_errors", "Errores de Entrada" }, // PortInErrors //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_inerrs_desc", "N\u00famero de errores entrantes" }, // PortInErrorsDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_in_octets", "Octetos de Entrada" }, // PortInOctets //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_inocts_desc", "N\u00famero de octetos entrantes" }, // PortInOctetsDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_in_nucast", "Paquetes de Multidifusi\u00f3n de Entrada" }, // PortInNucastpkts //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_in_nucast_desc", "N\u00famero de paquetes no unidifusi\u00f3n entrantes" }, // PortInNucastDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_in_ucast", "Paquetes de Unidifusi\u00f3n de Entrada" }, // PortInUcastpkts //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_in_ucast_desc", "N\u00famero de paquetes unidifusi\u00f3n entrantes" }, // PortInUcastDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_in_unknow_proto", "Errores de protocolo desconocido de entrada" }, // PortInUnkProto //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_in_unknown_desc", "N\u00famero de errores de protocolo desconocido de entrada" }, // PortInUnkProtoDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_in_octet_rate", "Ratio de Octetos de Entrada" }, // PortInOctetRate //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_in_rate_desc", "Ratio total de octetos de entrada" }, // PortInOctetRateDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_out_discard", "Desechos de Salida" }, // PortOutdiscards //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_out_disc_desc", "N\u00famero de desechos de salida" }, // PortOutDiscDesc //$NON-NLS-1$

      //  Metric group col | attr label
      { "network_port_out_error", "Errores de Salida" }, // PortOutErrors //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_outerrs_desc", "N\u00famero de errores de salida" }, // PortOutErrorsDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_out_octets", "Octetos de Salida" }, // PortOutOctets //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_outocts_desc", "N\u00famero de octetos de salida" }, // PortOutOctetsDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_out_nucast_packets", "Paquetes de Multidifusi\u00f3n de Salida" }, // PortOutNucastpkts //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_out_nucast_desc", "N\u00famero de paquetes no unidifusi\u00f3n de salida" }, // PortOutNucastDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_out_ucast_packets", "Paquetes de Unidifusi\u00f3n de Salida" }, // PortOutUcastpkts //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_out_ucast_desc", "N\u00famero de paquetes unidifusi\u00f3n de salida" }, // PortOutUcastDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_out_octets_rate", "Ratio de Octetos de Salida" }, // PortOutOctetRate //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_out_rate_desc", "Ratio total de octetos de salida" }, // PortOutOctetRateDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_total_octets", "Ratio Total de Octetos" }, // PortOctetRate //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_tot_rate_desc", "Ratio total de octetos (entrada, salida)" }, // PortOctetRateDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_oper_status", "Estado Operativo" }, // PortOperStatus //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_opstat_desc", "Estado operativo del puerto (UNKNOWN, UP, DOWN, TESTING, UNCONNECTED, etc.)" }, // PortOperStatusDesc //$NON-NLS-1$
      
      { "port_status_down", "El puerto est\u00e1 ca\u00eddo" }, // port_status_down //$NON-NLS-1$
      { "port_status_down_desc", "El estado del puerto ha cambiado a Ca\u00eddo" }, // port_status_down_desc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "administrative_state", "Estado de administraci\u00f3n" }, // AdmState //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_adm_state_desc", "Estado administrativo (UP, DOWN, TESTING, etc.)" }, // AdmStateDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_speed", "Velocidad de puerto" }, // PortSpeed //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_spd_desc", "Velocidad real del puerto" }, // PortSpeedDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_speed_units", "Unidad de velocidad" }, // PortSpeedUnit //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_spd_unit_desc", "Unidad de velocidad del puerto (b/s, Kb/s, Mb/s, Gb/s, Tb/s, etc.)" }, // PortSpeedUnitDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_mtu", "MTU" }, // PortMTU //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_mtu_desc", "MTU f\u00edsica real" }, // PortMTUDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_mode", "Modo D\u00faplex" }, // PortDuplexMode //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_mode_desc", "Modo real del puerto (completo o medio)" }, // PortDuplexModeDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_partition_keys", "Claves de Partici\u00f3n" }, // PortPartitionKeys //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_pkeys_desc", "Lista de claves de partici\u00f3n a la que pertenece el puerto" }, // PortPartitionKeysDesc //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_vlan_ids", "ID de vLAN" }, // PortVlanIds //$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_prf_vids_desc", "Lista de ID de vLan a la que pertenece el puerto" }, // PortVlanIdsDesc //$NON-NLS-1$
      
      ////////////////////////////////////////////////////////////////////////////////////////
      //
      // Switch Topology
      //
      
      //  Metric group label
      { "Aggregate_Switch_Port_Statistics", "Estad\u00edsticas de Puertos de Conmutador" },//$NON-NLS-1$
      
      //  Metric group description label
      { "sw_port_stats_desc", "Estad\u00edsticas de puertos de conmutador agregadas" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "RcvErrorRate", "Tasa de errores de entrada" },//$NON-NLS-1$

      //  Metric group col | attr description
      { "sw_port_stats_inerr_rate_desc", "Tasa de error de entrada" },//$NON-NLS-1$

      {"EM_SYS_STANDARD_RATE_SEC","Segundos"},
      
      //  Metric group col | attr label
      { "RcvThroughput", "Rendimiento de entrada" },//$NON-NLS-1$

      //  Metric group col | attr description
      { "sw_port_stats_inthput_desc", "Rendimiento agregado de entrada" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "TotalRcvErrors", "Errores entrantes" },//$NON-NLS-1$

      //  Metric group col | attr description
      { "sw_port_stats_inerrs_desc", "N\u00famero total de errores de entrada" },//$NON-NLS-1$

      //  Metric group col | attr label
      { "TotalRcvOctets", "Octetos entrantes" },//$NON-NLS-1$

      //  Metric group col | attr description
      { "sw_port_stats_inocts_desc", "N\u00famero total de octetos de entrada" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "TotalXmitErrors", "Errores salientes" },//$NON-NLS-1$

      //  Metric group col | attr description
      { "sw_port_stats_outerrs_desc", "N\u00famero total de errores de salida" },//$NON-NLS-1$

      //  Metric group col | attr label
      { "TotalXmitOctets", "Octetos salientes" },//$NON-NLS-1$

      //  Metric group col | attr description
      { "sw_port_stats_outocts_desc", "N\u00famero total de octetos de salida" },//$NON-NLS-1$

      //  Metric group col | attr label
      { "XmitErrorRate", "Tasa de errores de salida" },//$NON-NLS-1$

      //  Metric group col | attr description
      { "sw_port_stats_outrate_desc", "Tasa de error de salida" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "XmitThroughput", "Rendimiento de salida" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_port_stats_out_tput_desc", "Rendimiento de agregado de salida" },//$NON-NLS-1$
      
      //  Metric group label
      { "ibswitch_port_config_monitor", "Supervisi\u00f3n de Configuraci\u00f3n de Puerto de Conmutador" },//$NON-NLS-1$
      
      { "ibswitch_port_cfg_mon", "Supervisi\u00f3n de Configuraci\u00f3n de Puerto de Conmutador" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_peer_addr_desc", "Direcci\u00f3n del puerto peer" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_peer_portno_desc", "N\u00famero de puerto del puerto peer" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_peer_type_desc", "Tipo de puerto peer" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "peer_ip_addr", "Direcci\u00f3n IP de Peer" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_peer_ip_addr_desc", "Direcci\u00f3n IP del peer" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "peer_dns_name", "Nombre de DNS de Peer" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_port_peer_dns_name_desc", "Nombre de DNS del peer" },//$NON-NLS-1$
      
      //  Metric group col | attr diecription
      { "port_disc_from", "Tipo de Entidad Anteriormente Conectado" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "net_disc_from_desc", "Tipo de entidad a la que se ha conectado este puerto desconectado" },//$NON-NLS-1$
      
      //Metric group label
      { "eth_ports", "Estad\u00edsticas de Puertos Ethernet" }, //$NON-NLS-1$
      
      //  Metric group description label
      { "eth_port_stats_desc", "Estad\u00edsticas de puerto Ethernet de conmutador" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "bandwidth", "Ancho de Banda (Mb/s)" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "eth_port_bwidth", "Ancho de banda (Mb/s)" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "admin_status", "Estado de administraci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "eth_port_adm_stat", "Estado de administraci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "oper_status", "Estado Operativo" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "eth_port_oper_stat", "Estado operativo" },//$NON-NLS-1$
      
      //Event group
      { "eth_port_status_error", "Estado de Puerto Eth" },//$NON-NLS-1$
      
      //  Event group col | attr label
      { "eth_port_stat_err_desc", "Estado de puerto Eth" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "recd_rate", "Tr\u00e1fico Entrante (kb/s)" },
      
      //  Metric group col | attr description
      { "recd_rate_desc", "Tr\u00e1fico entrante (kb/s)" },
      
      //  Metric group col | attr description
      { "gbps_percent_bandwidth_usedInc", "Ancho de Banda Entrante Usado (%)" },
      
      //  Metric group col | attr description
      { "bw_used_in_desc", "Ancho de banda entrante utilizado (%)" },
      
      //metric group Col unit
      { "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "Porcentaje" },
      
      //  Metric group col | attr description
      { "sent_rate", "Tr\u00e1fico Saliente (kb/s)" },
      
      //  Metric group col | attr description
      { "sent_rate_desc", "Tr\u00e1fico Saliente (kb/s)" },
      
      //  Metric group col | attr description
      { "gbps_percent_bandwidth_usedOut", "Ancho de Banda Saliente Usado (%)" },
      
      //  Metric group col | attr description
      { "bw_used_out_desc", "Ancho de banda saliente utilizado (%)" },
      
      //  Metric group col | attr description
      { "percent_discards_in", "Desechos entrantes (%)" },
      
      //  Metric group col | attr description
      { "percent_discards_out", "Desechos salientes (%)" },
      
      //  Metric group col | attr description
      { "percent_errors_in", "Errores entrantes (%)" },
      
      //  Metric group col | attr description
      { "percent_errors_out", "Errores salientes (%)" },
    
   			  		
                   // Switch Properties
      //  Metric group label
      { "SwitchConfig", "Configuraci\u00f3n de Conmutador" },//$NON-NLS-1$

      //  Metric group description label
      { "sw_cfg_desc", "Configuraci\u00f3n de conmutador de red" },//$NON-NLS-1$      
      
      //  Metric group col | attr label
      { "SwitchId", "ID de Conmutador" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_swid_desc", "Identificador \u00fanico de la instancia de conmutador de red" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "Manufacturer", "Fabricante" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_manuf_desc", "Fabricante del conmutador de red" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "Model", "Modelo" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_model_desc", "Modelo del conmutador de red" },//$NON-NLS-1$
   
      //  Metric group col | attr label
      { "SerialNumber", "N\u00famero de Serie" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_serial_desc", "N\u00famero de serie del conmutador de red" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "MgmtIPAddress", "Direcci\u00f3n IP de Gesti\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_ipaddr_desc", "Direcci\u00f3n IP de gesti\u00f3n del conmutador de red" },//$NON-NLS-1$
          
      //  Metric group col | attr label
      { "MACAddress", "Direcci\u00f3n de MAC" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_macaddr_desc", "Direcci\u00f3n MAC del conmutador de red de la interfaz de gesti\u00f3n" },//$NON-NLS-1$
   
      //  Metric group col | attr label
      { "PartNumber", "N\u00famero de Art\u00edculo" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_partno_desc", "N\u00famero de art\u00edculo asociado al conmutador de red" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "Version", "Versi\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_version_desc", "Versi\u00f3n del conmutador de red" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "Architecture", "Arquitectura de Conmutador" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_arch_desc", "Arquitectura del conmutador de red (ETHERNET, INFINIBAND, etc.)" },//$NON-NLS-1$
  
      //  Metric group col | attr label
      { "IsGatewaySwitch", "Conmutador de Gateway" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_is_gw_desc", "Indica si el conmutador de red es un conmutador de gateway" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "isSensorNotifEnabled", "Notificaci\u00f3n de Sensor de Hardware Activada" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_is_sn_enabled_desc", "Indica si el conmutador de red est\u00e1 activado para las notificaciones del sensor" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "MachineHardwareClass", "Clase de Hardware de la M\u00e1quina" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_mach_hw_cls_desc", "Clase de hardware de m\u00e1quina del conmutador de red" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "ProductName", "Nombre de Producto" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_prod_name_desc", "Nombre del producto asignado por el proveedor del conmutador de red" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "ProductURN", "URN de Producto" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_prod_urn_desc", "URN del producto asignado por el proveedor del conmutador de red" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IsFirmwareUpdateEnabled", "Actualizaci\u00f3n de Firmware Activada" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_is_fw_enabled_desc", "Indica si el conmutador de red est\u00e1 activado para la actualizaci\u00f3n de firmware" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "NumNetworkDevices", "N\u00famero de Dispositivos de Red" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_non_netdev_desc", "N\u00famero de dispositivos de red en el conmutador de red" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "MaxNumNetworkDeviceSlots", "N\u00famero m\u00e1ximo de ranuras de dispositivos de red" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_non_netdev_slots_desc", "N\u00famero de ranuras de dispositivo de red en el conmutador de red" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "MaxNumRealPorts", "Puertos reales m\u00e1ximos" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_max_no_real_port_desc", "N\u00famero m\u00e1ximo de puertos reales soportados por el conmutador de red" },//$NON-NLS-1$
 
      //  Metric group col | attr label
      { "MaxNumVirtualPorts", "Puertos virtuales m\u00e1ximos" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_max_no_virt_port_desc", "N\u00famero m\u00e1ximo de puertos virtuales soportados por el conmutador de red" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "VirtSwitchType", "Tipo de Conmutador Virtual" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_virt_sw_type_desc", "Tipo del conmutador virtual asociado (nulo si no es un conmutador virtual)" },// $NON-NLS-1$
      
      //  Metric group col | attr label
      { "VirtSwitchContainer", "Contenedor de Conmutador Virtual" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cfg_virt_sw_cont_desc", "Contenedor del conmutador virtual asociado (nulo si no es un conmutador virtual)" },//$NON-NLS-1$
  
      //  Metric group label
      { "SwitchConsoleConfig", "Configuraci\u00f3n de Consola de Conmutador" },//$NON-NLS-1$
      
      //  Metric group description label
      { "sw_cons_cfg_desc", "Configuraci\u00f3n de consola de conmutador" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "ConsoleURL", "URL de Consola" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_cons_cfg_url_desc", "URL de la consola" },//$NON-NLS-1$
      
      //  Metric group label
      { "SwitchLocationConfig", "Configuraci\u00f3n de Ubicaci\u00f3n de Conmutador" },//$NON-NLS-1$
      
      //  Metric group description label
      { "sw_loc_cfg_desc", "Ubicaci\u00f3n de conmutador" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "Location", "Ubicaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_loc_loc_desc", "Ubicaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "ChassisPosition", "Posici\u00f3n de Chasis" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_loc_chs_desc", "Posici\u00f3n del chasis" },//$NON-NLS-1$
   
      //  Metric group col | attr label
      { "RackXPosition", "Posici\u00f3n X de Rack" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_loc_x_desc", "Posici\u00f3n de coordenada X" },//$NON-NLS-1$
   
      //  Metric group col | attr label
      { "RackYPosition", "Posici\u00f3n Y de Rack" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_loc_y_desc", "Posici\u00f3n de coordenada Y" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "RackZPosition", "Posici\u00f3n Z de Rack" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_loc_z_desc", "Posici\u00f3n de coordenada Z" },//$NON-NLS-1$
      
      //  Metric group label
      { "SwitchStatus", "Estado B\u00e1sico del Conmutador" },//$NON-NLS-1$
      
      //  Metric group description label
      { "sw_status_desc", "Estado agregado de conmutador" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "Status", "Estado" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_status_status_desc", "Estado de conmutador" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IsPoweredOn", "Encendido" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_status_powered_desc", "Indica si el conmutador est\u00e1 encendido" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "BootedOn", "Iniciado" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_status_booted_desc", "Indica el momento en el que se inici\u00f3 el conmutador" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IsLocatorLightOn", "Luz de Localizador Encendida" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_status_llight_desc", "Indica si la luz de localizador est\u00e1 encendida" },//$NON-NLS-1$
      
      //  Metric group label
      { "power_supply", "Estado de la Fuente de Alimentaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group description label
      { "ps_desc", "Estado de la fuente de alimentaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "ps_name", "Nombre de la Fuente de Alimentaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ps_name_desc", "Identificador \u00fanico de la fuente de alimentaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "ps_status", "Estado de la Fuente de Alimentaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ps_status_desc", "Estado de la fuente de alimentaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "ps_value", "Valor de Sensor de Fuente de Alimentaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ps_state_desc", "Valor del sensor de la fuente de alimentaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "ps_unit", "Unidades de Valor de Sensor" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ps_units_desc", "Unidades de valor del sensor de la fuente de alimentaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group label
      { "FabricInfo", "Informaci\u00f3n B\u00e1sica de Fabric" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_name", "Nombre de Fabric" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_desc", "Descripci\u00f3n de Fabric" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_type", "Tipo de Fabric"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_topology", "Topolog\u00eda de Fabric" },//$NON-NLS-1$
      
      //  Metric group label
      { "FabricElement", "Elementos de Fabric"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_name", "Nombre" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_index", "\u00cdndice" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_type", "Tipo"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_id", "Identificador de Elemento en Fabric"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_desc", "Descripci\u00f3n de miembro de Fabric"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_ip_address", "Direcci\u00f3n IP" },//$NON-NLS-1$
      
      //EM_SYS_STANDARD_IPV4_NA=N/A
      { "EM_SYS_STANDARD_IPV4_NA", "N/A" }, //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_num_ext_ports", "N\u00famero de Puertos Externos"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_presence", "Presencia de Elemento" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_expected", "Esperado"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_oper_status", "Estado Operativo"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_unknown_role", "Rol Desconocido"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_leaf_switch", "Conmutador de Hoja"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_spine_switch", "Conmutador Medular"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_sm_active", "Gestor de Subredes Activo"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_sm_stby", "Gestor de Subredes en Espera"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_gateway", "Gateway" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_host", "Host" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_rack_position_x", "Posici\u00f3n de Rack X"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_rack_position_y", "Posici\u00f3n de Rack Y"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_rack_position_z", "Posici\u00f3n de Rack Z"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_chassis_mgr_addr", "Direcci\u00f3n de Gestor de Chasis"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_elem_chassis_pos", "Posici\u00f3n de Chasis"},//$NON-NLS-1$
      
      //  Metric group label
      { "FabricExtElement", "Elementos No Conmutables de Fabric" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_ext_elem_name", "Nombre de Fabric" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_ext_elem_index", "\u00cdndice de Fabric" },//$NON-NLS-1$
      
    //  Metric group col | attr label
      { "fabric_ext_elem_id", "Identificador de Fabric" },//$NON-NLS-1$

      //  Metric group col | attr label
      { "fabric_ext_elem_descr", "Descripci\u00f3n de Fabric" },//$NON-NLS-1$	      
      
      //  Metric group col | attr label
      { "fabric_ext_elem_phys_address", "Direcci\u00f3n F\u00edsica" },//$NON-NLS-1$

      //  Metric group label
      { "FabricMgmtGateway", "Elementos de Gateway de Fabric" }, //$NON-NLS-1$

      //  Metric group col | attr label
      { "fabric_gw_elem_name", "Nombre del elemento de gateway de Fabric" },//$NON-NLS-1$
      
      //  Metric group col | attr label
	  { "fabric_gw_index", "\u00cdndice de elementos de gateway de Fabric" },//$NON-NLS-1$
	  
	  //  Metric group col | attr label
      { "fabric_gw_id", "Identificador del elemento de gateway de Fabric" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_gw_elem_id", "Identificador de Elemento de Fabric" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "gw_type", "Tipo del elemento de gateway de Fabric" },//$NON-NLS-1$
      
      //  Metric group label
      { "FabricLink", "Enlaces de Fabric" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_link_name", "Nombre de Enlace" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_link_index", "\u00cdndice de Enlace" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_link_descr", "Descripci\u00f3n de Enlace" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_link_id", "Identificador de Enlace" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_link_present", "Enlace presente" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_link_oper_status", "Estado Operativo de Enlace" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_link_type", "Tipo de Enlace" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_link_net_type", "Tipo de Red de Enlace" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_link_end_1_type", "Tipo de Terminaci\u00f3n de Enlace 1" },//$NON-NLS-1$

      //  Metric group col | attr label
      { "fabric_link_end_1_elem_id", "Identificador de Elemento de Terminaci\u00f3n de Enlace 1" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_link_end_1_port", "Puerto de Terminaci\u00f3n de Enlace 1" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_link_end_1_address", "Direcci\u00f3n de Terminaci\u00f3n de Enlace 1" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_link_end_2_type", "Tipo de Terminaci\u00f3n de Enlace 2" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_link_end_2_elem_id", "Identificador de Elemento de Terminaci\u00f3n de Enlace 2" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_link_end_2_port", "Puerto de Terminaci\u00f3n de Enlace 2" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_link_end_2_address", "Direcci\u00f3n de Terminaci\u00f3n de Enlace 2" },//$NON-NLS-1$
      
      //  Metric group label
      { "FabricPort", "Puertos L\u00f3gicos de Fabric" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_port_name", "Nombre de Puerto" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_port_id", "Identificador de Puerto" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_port_index", "\u00cdndice de Puerto" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_port_oper_status", "Estado Operativo de Puerto" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_port_local_address", "Direcci\u00f3n Local de Puerto" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_port_remote_address", "Direcci\u00f3n Remota de Puerto" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_port_conn_id", "ID de Conexi\u00f3n de Puerto" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "fabric_port_conn_pos", "Posici\u00f3n de Conexi\u00f3n de Puerto" },//$NON-NLS-1$
      
      //  Metric group label
      { "ExtendedIBSwitch", "Informaci\u00f3n Ampliada de InfiniBand de Conmutador" },//$NON-NLS-1$

      //  Metric group description label
      { "ext_ib_sw_desc", "Informaci\u00f3n Ampliada de Conmutadores InfiniBand" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "SubnetManagerAddress", "Direcci\u00f3n de Gestor de Subredes" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ext_ib_sw_sm_addr_desc", "Direcci\u00f3n del gestor de subredes (SM)" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "SubnetManagerGuid", "GUID de InfiniBand de Gestor de Subredes" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ext_ib_sw_sm_guid_desc", "GUID del gestor de subredes (SM)" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "LocalGuid", "GUID Local" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ext_ib_sw_local_guid_desc", "GUID local del conmutador" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "SmLid", "LID de Gestor de Subredes" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ext_ib_sw_sm_lid_desc", "LID (identificador local) del gestor de subredes de tejido" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "LocalSmEnabled", "Daemon de Gestor de Subredes Local Activado" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ext_ib_sw_local_sm_enab_desc", "Indica si est\u00e1 activado el daemon del gestor de subredes local" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "LocalSmRunning", "Daemon de Gestor de Subredes Local en Ejecuci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ext_ib_sw_local_sm_run_desc", "Indica si est\u00e1 en ejecuci\u00f3n el daemon del gestor de subredes local" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "sm_priority", "Prioridad de Gestor de Subredes" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ext_ib_sw_local_sm_prio_desc", "Prioridad de gestor de subredes local" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "sm_state", "Estado de Gestor de Subredes" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ext_ib_sw_sm_state_desc", "Estado del gestor de subredes" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "sm_activity_cnt", "Recuento de Actividad de Gestor de Subredes" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ext_ib_sw_sm_actvc_desc", "Contador de actividades del gestor de subredes" },//$NON-NLS-1$
      
      //////////////////////////////////////////////////////////////
      //  InfiniBand properties
      //
      //Metric group label
      { "extended_network_port_InfiniBand_group", "Rendimiento de InfiniBand de Puertos de Red" }, // ExtendedNetworkPortInfiniBandGroup
      
      //  Metric group description label
      { "ib_port_perf_desc", "Rendimiento de puertos InfiniBand" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "network_port_id", "Identificador de Puerto" }, // NetworkPortId
      
      //  Metric group col | attr description
      { "ib_port_perf_portid_desc", "Identidad del puerto InfiniBand" }, // NetworkPortIdDesc
      
      //  Metric group col | attr label
      { "network_port_local_port_id", "LID de Puerto Local" }, // NetworkPortLocalPortId
      
      //  Metric group col | attr descrpition
      { "ib_port_perf_local_lid_desc", "LID (identificador local) asociado al puerto InfiniBand" }, // NetworkPortLocalPortIdDesc
      
      //  Metric group col | attr label
      { "network_port_remote_port_id", "LID de Puerto Remoto" }, // NetworkPortRemotePortId
      
      //  Metric group col | attr description
      { "ib_port_perf_rmt_lid_desc", "LID (identificador local) asociado al puerto InfiniBand remoto" }, // NetworkPortRemotePortIdDesc
      
      //  Metric group col | attr label
      { "ib_supported_speed", "Velocidad Soportada" }, // IBSupportedSpeed
      
      //  Metric group col | attr description
      { "ib_port_perf_sup_spd_desc", "Velocidad soportada del puerto InfiniBand" }, // IBSupportedSpeedDesc
      
      //EM_SYS_STANDARD_RATE_GBPS
      { "EM_SYS_STANDARD_RATE_GBPS", "GBPS" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "ib_supported_width", "Ancho Soportado" }, // IBSupportedWidth
      
      //  Metric group col | attr description
      { "ib_port_perf_sup_wdt_desc", "Ancho soportado del puerto InfiniBand" }, // IBSupportedWidthDesc
      
      //  Metric group col | attr label
      { "ib_enabled_speed", "Velocidad Activada" }, // IBEnabledSpeed
      
      //  Metric group col | attr description
      { "ib_port_perf_ena_spd_desc", "Velocidad activada del puerto InfiniBand" }, // IBEnabledSpeedDesc
      
      //  Metric group col | attr label
      { "ib_enabled_width", "Ancho Activado" }, // IBEnabledWidth
      
      //  Metric group col | attr description
      { "ib_port_perf_ena_wdt_desc", "Ancho activado del puerto InfiniBand" }, // IBEnabledWidthDesc
      
      //  Metric group col | attr label
      { "ib_active_speed", "Velocidad Activa" }, // IBActiveSpeed
      
      //  Metric group col | attr description
      { "ib_port_perf_act_spd_desc", "Velocidad activa del puerto InfiniBand" }, // IBActiveSpeedDesc
      
      //  Metric group col | attr label
      { "ib_active_width", "Ancho Activo" }, // IBActiveWidth
      
      //  Metric group col | attr description
      { "ib_port_perf_act_wdt_desc", "Ancho activo del puerto InfiniBand" }, // IBActiveWidthDesc
      
      //  Metric group col | attr label
      { "ib_link_degraded", "Enlace Degradado" }, // IBLinkDegraded
      
      //  Metric group col | attr description
      { "ib_port_perf_lnk_deg_desc", "Indica si el enlace se ha degradado en el puerto InfiniBand" }, // IBLinkDegradedDesc
      
      //  Metric group col | attr label
      { "ib_link_state", "Estado de Enlace" }, // IBLinkState
      
      //  Metric group col | attr description
      { "ib_port_perf_lnk_state_desc", "Estado de enlace asociado al puerto InfiniBand" }, // IBLinkStateDesc
      
      //  Metric group col | attr label
      { "ib_phy_link_state", "Estado de Enlace F\u00edsico" }, // IBPhyLinkState
      
      //  Metric group col | attr description
      { "ib_port_perf_plnk_state_desc", "Estado de enlace f\u00edsico asociado al puerto InfiniBand" }, // IBPhyLinkStateDesc
      
      //  Metric group col | attr label
      { "ib_portPolling", "Sondeo de Puerto" }, // IBPortPolling
      
      //  Metric group col | attr description
      { "ib_portPolling_desc", "Indica que el cable est\u00e1 presente, pero el puerto est\u00e1 iniciando el sondeo" }, // IBPortPollingDesc
      
      //  Metric group col | attr label
      { "ib_portDisabled", "Puerto Desactivado" }, // IBPortDisabled
      
      //  Metric group col | attr description
      { "ib_portDisabled_desc", "Indica que el cable est\u00e1 presente pero el puerto est\u00e1 desactivado" }, // IBPortDisabledDesc
      
      //  Metric group col | attr label
      { "network_port_gateway_link_mode", "Modo de Enlace de Puerto de Gateway" }, // NetworkPortGatewayLinkMode
      
      //  Metric group col | attr description
      { "ib_port_perf_gw_lnk_mode_desc", "Modo de puerto de gateway, si lo hay" }, // NetworkPortGatewayLinkModeDesc
      
      //  Metric group col | attr label
      { "port_state", "Estado de Puerto" }, // PortState
      
      //  Metric group col | attr description
      { "ib_port_perf_port_state_desc", "Estado del puerto InfiniBand" }, // PortStateDesc
      
      //  Metric groupcol | attr description
      { "ib_port_perf_cable_state_desc", "Estado del cable conectado al puerto InfiniBand" }, // CableConnectionStateDesc
 
      ////////////////////////////////////////////////////////////////////////////////
      //
      //  InifiniBand Traffic statistics
      //
      //Metric group label
      { "network_port_IB_traffic_stats", "Estad\u00edstica de Tr\u00e1fico de InifiniBand de Puertos de Red" },//$NON-NLS-1$
      
      //  Metric group description label
      { "ib_port_trf_desc", "Estad\u00edsticas de tr\u00e1fico para puertos InfiniBand" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "ib_port_trf_portid_desc",  "Identificador del puerto. \u00danico en el conmutador"},// $NON-NLS-1$
      
      //  Metric group col | attr label
      { "xmit_data", "Bytes Enviados" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_trf_outocts_desc", "N\u00famero total de octetos de salida" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "rcv_data", "Bytes Recibidos" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_trf_inocts_desc", "N\u00famero total de octetos de entrada" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "xmit_pkts", "Paquetes Enviados" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_trf_outpkts_desc", "N\u00famero total de paquetes salientes" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "rcv_pkts", "Paquetes Recibidos" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_trf_inpkts_desc", "N\u00famero total de paquetes entrantes" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "unicast_xmit_pkts", "Paquetes de Unidifusi\u00f3n Enviados" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_trf_out_unicastpkts_desc", "N\u00famero total de paquetes unidifusi\u00f3n salientes" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "unicast_rcv_pkts", "Paquetes de Unidifusi\u00f3n Recibidos" },//$NON-NLS-1$
      
      //  Metric group col | attr descrption
      { "ib_port_trf_in_unicastpkts_desc", "N\u00famero total de paquetes unidifusi\u00f3n entrantes" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "multicast_xmit_pkts", "Paquetes de Multidifusi\u00f3n Enviados" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_trf_out_multicastpkts_desc", "N\u00famero total de paquetes multidifusi\u00f3n salientes" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "multicast_rcv_pkts", "Paquetes de Multidifusi\u00f3n Recibidos" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_trf_in_multicastpkts_desc", "N\u00famero total de paquetes multidifusi\u00f3n entrantes" },//$NON-NLS-1$
      
      //Metric group label
      { "network_port_IB_error_stats", "Estad\u00edstica de Errores de InifiniBand de Puertos de Red" },//$NON-NLS-1$
      
      //  Metric group description label
      { "ib_port_err_desc", "Estad\u00edsticas de error de puertos de InfiniBand" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "ib_port_err_portid_desc",  "Identificador del puerto. \u00danico en el conmutador"},//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "symbol_errors", "Errores de S\u00edmbolo" },//$NON-NLS-1$
      
      //  Metric group col | attr descrption
      { "ib_port_sym_errs_desc", "N\u00famero de errores de enlace menores desde la \u00faltima recopilaci\u00f3n. Normalmente un error de 8b/10b debido a un error de bit" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "link_recovers", "Recuperaciones de Enlaces" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_lnk_recv_desc", "N\u00famero de recuperaciones de errores de enlace desde la \u00faltima recopilaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "link_downed", "Enlace Ca\u00eddo" },//$NON-NLS-1$
      
      //  Metric group col | attr descrption
      { "ib_port_lnk_down_desc", "N\u00famero de fallos de recuperaci\u00f3n de errores de enlace y enlaces ca\u00eddos desde la \u00faltima recopilaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "rcv_errors_delta", "Errores Recibidos" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_delta_recv_err_desc", "N\u00famero de paquetes de error recibidos en el puerto desde la \u00faltima recopilaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "rcv_remote_phys_errors_delta", "Delta de Errores F\u00edsicos Remotos Recibidos" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_err_rcv_rmt_phys_desc", "N\u00famero de paquetes con el delimitador EBP recibido en el puerto desde la \u00faltima recopilaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "rcv_sw_relay_errors", "Errores de Rel\u00e9 de Conmutador Recibidos" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_err_rcv_rely_desc", "N\u00famero de errores de rel\u00e9 de conmutador recibidos desde la \u00faltima recopilaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "xmt_discards", "Desechos Enviados" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_err_xmt_disc_desc", "N\u00famero de paquetes de salida desechados debido a puerto ca\u00eddo/congestionado desde la \u00faltima recopilaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "xmt_constraint_errors", "Errores de Restricci\u00f3n Enviados" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_err_xmt_cons_desc", "N\u00famero de errores de restricci\u00f3n transmitidos desde la \u00faltima recopilaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "rcv_constraint_errors", "Errores de Restricci\u00f3n Recibidos" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_err_rcv_cons_desc", "N\u00famero de errores de restricci\u00f3n recibidos desde la \u00faltima recopilaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "Link_integrity_errors", "Errores de Integridad de Enlaces" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_err_lnk_integ_desc", "N\u00famero de errores de integridad de enlace desde la \u00faltima recopilaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "exc_buf_overrun_errors", "Errores de Sobrecarga de Buffer de Ejecuci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_err_exc_bufo_desc", "N\u00famero de errores de sobrecarga de buffer desde la \u00faltima recopilaci\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "VL15_Dropped", "Se han borrado los paquetes del canal virtual 15" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_port_err_vl15_drp_desc", "N\u00famero de paquetes VL15 entrantes borrados debido a limitaciones de recursos" },//$NON-NLS-1$

      //  Metric group 
      { "ib_total_errors", "Total de Errores" }, //$NON-NLS-1$
      
      //  Metric group col attr
      { "ib_total_errors_desc", "N\u00famero Total de Errores" }, //$NON-NLS-1$
      
      //  Metric group label
      { "IBSwitchFabricTagConfig", "Configuraci\u00f3n de Clave de Partici\u00f3n InfiniBand de Conmutador" },//$NON-NLS-1$
      
      //  Metric group description
      { "ib_sw_fabtag_desc", "Configuraci\u00f3n de Clave de Partici\u00f3n de Conmutador de InfiniBand" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "IBPkey", "Clave de Partici\u00f3n de InfiniBand" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_sw_fabtag_pkey_desc", "Clave de partici\u00f3n de InfiniBand definida en el conmutador" },//$NON-NLS-1$

      //  Metric group col | attr label
      { "Protocol", "Protocolo" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_sw_fabtag_proto_desc", "Protocolo de InfiniBand asociado a la clave de partici\u00f3n (por ejemplo: ipoib)" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "Mtu", "MTU" },//$NON-NLS-1$

      //  Metric group col | attr description
      { "ib_sw_fabtag_mtu_desc", "MTU para los paquetes InfiniBand de la clave principal asociada" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "Rate", "Ratio" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_sw_fabtag_rate_desc", "Ratio de transmisi\u00f3n de paquetes para la clave principal asociada" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ServiceLane", "Canal de Servicio" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_sw_fabtag_sl_desc", "Canal de servicio de la clave de partici\u00f3n asociada" },//$NON-NLS-1$
      
      //  Metric group col | attr descrption
      { "Scope", "\u00c1mbito" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_sw_fabtag_scope_desc", "\u00c1mbito de la clave de partici\u00f3n asociada" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "DefMembership", "Miembros por Defecto" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "ib_sw_fabtag_def_mem_desc", "Afiliaci\u00f3n por defecto para los miembros de la clave de partici\u00f3n asociada" },//$NON-NLS-1$
      
      //  Metric group label
      { "IBSwitchFabricTagMembership", "Miembros de GUID de Clave de Partici\u00f3n de InfiniBand de Conmutador" },//$NON-NLS-1$
      
      //  Metric group col label
      { "ib_sw_fabtag_mem_desc", "Miembros de GUID de clave de partici\u00f3n" },//$NON-NLS-1$
      
      //  Metric group col label
      { "ib_sw_fabtag_mem_pkey_desc", "Clave de partici\u00f3n compartida entre miembros" },//$NON-NLS-1$
      
      //  Metric group col label
      { "Guid", "GUID de Miembro" },//$NON-NLS-1$
      
      //  Metric group col label
      { "ib_sw_fabtag_mem_guid_desc", "GUID de miembro de la clave de partici\u00f3n de InfiniBand" },//$NON-NLS-1$
      
      //  Metric group col label
      { "Membership", "Miembro de GUID" },//$NON-NLS-1$
      
      //  Metric group col label
      { "ib_sw_fabtag_mem_guid_mem_desc", "Miembro espec\u00edfico de GUID (sustituye el valor por defecto)" },//$NON-NLS-1$
      
      //////////////////////////////////////////////////////////////////////////////////////////
      //
      //  Ethernet Fabric Tags
      //  
      
      //  Metric group label
      { "EthernetSwitchPortFabricTagBinding", "Enlaces de VLAN de Puertos de Conmutador" },//$NON-NLS-1$
      
      //  Metric group description
      { "sw_eth_port_fabtags_desc", "Enlaces de vLAN de puertos de conmutador" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "EthSwPortId", "Identificador de Puerto" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_eth_port_fabtags_portid_desc", "Identidad del puerto asociado al ID de vLAN" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "EthSwVlanId", "ID de vLAN" },//$NON-NLS-1$
      
      //  Metric group col | attr description
      { "sw_eth_port_fabtags_vlanid_desc", "ID de vLAN" },//$NON-NLS-1$

      //  Metric group col | attr label
      { "EthSwForbidden", "Puerto No Permitido en VLAN" },//$NON-NLS-1$

      //  Metric group col | attr description
      { "sw_eth_port_fabtags_forbid_desc", "Indica si los puertos no pueden estar en la vLAN" },//$NON-NLS-1$

      //  Metric group col | attr label
      { "EthSwTrunkOrAccess", "Acceso/Canal" },//$NON-NLS-1$

      //  Metric group col | attr description
      { "sw_eth_port_fabtags_trunk_acc_desc", "Indica si el puerto es un canal o un puerto de acceso" },//$NON-NLS-1$
      
      //  Metric group col | attr label
      { "EthSwVlanStatus", "Estado de vLAN" },//$NON-NLS-1$

      //  Metric group col | attr description
      { "sw_eth_port_fabtags_status_desc", "Estado de la vLAN" },//$NON-NLS-1$

      //  Metric group col | attr label
      { "EthSwVlanType", "Tipo de vLAN" },//$NON-NLS-1$

      //  Metric group col | attr description
      { "sw_eth_port_fabtags_type_desc", "Tipo de red vLAN" },//$NON-NLS-1$

      //  Metric group
      { "ethernet_switch_PVID_binding", "Enlaces VID de Puerto de Conmutador" }, //$NON-NLS-1$
      
      //  Metric group desc
      { "sw_pvid_binding_desc", "Enlaces de puerto a ID de vLAN" }, //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "PortId", "Identificador de Puerto" }, //$NON-NLS-1$

      //  Metric group col | attr desc
      { "sw_pvid_portid_desc", "Identidad del puerto asociado con el ID de vLAN" }, //$NON-NLS-1$

      //  Metric group col | attr label
      { "VlanId", "ID de vLAN" }, //$NON-NLS-1$

      //  Metric group col | attr desc
      { "sw_pvid_vlanid_desc", "ID de vLAN" }, //$NON-NLS-1$

      // SNMP Config
      //  Metric group col | attr label
      { "SnmpConfig", "Configuraci\u00f3n de SNMP" }, //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "snmp_config", "Configuraci\u00f3n de SNMP" }, //$NON-NLS-1$
      
      //  Metric group col | attr label
      { "AgentUri", "URI de Agente" }, //$NON-NLS-1$

      //  Metric group col | attr label
      { "snmp_agent_uri", "URI de agente" }, //$NON-NLS-1$

      //  Metric group col | attr label
      { "AgentIP", "IP del Agente" }, //$NON-NLS-1$

      //  Metric group col | attr label
      { "snmp_agent_ip", "Direcci\u00f3n IP del agente" }, //$NON-NLS-1$

      //  Metric group col | attr label
      { "SnmpEnabled", "SNMP Activado" }, //$NON-NLS-1$

      //  Metric group col | attr label
      { "snmp_enabled", "SNMP Activado" }, //$NON-NLS-1$

      //  Metric group col | attr label
      { "SnmpTrapEnabled", "Interrupciones SNMP Activadas" }, //$NON-NLS-1$
      
      //  Metric group col | attr desc
      { "snmp_traps_enabled", "Indica si las interrupciones SNMP est\u00e1n activadas" }, //$NON-NLS-1$

      // switch ib port id to object id map
      //Metric group label
      { "SwitchIBPortMapConfig", "Asignaci\u00f3n de Puertos InfiniBand de Conmutador" },//$NON-NLS-1$
      
      //  Metric group description label
      { "sw_ib_port_map_desc", "Asignaci\u00f3n entre los ID de puerto y los \u00edndices de ID de objeto SNMP de los puertos" },//$NON-NLS-1$
      
      // Metric group col | attr label
      { "sw_ib_port_port_id_desc", "Identificador de puerto \u00fanico (\u00fanico en el destino)" }, // $NON-NLS-1$ 
      
      // Metric group col | attr label
      { "network_port_oid_index", "\u00cdndice de OID de Puerto" }, // $NON-NLS-1$ 
      
      // Metric group col | attr label
      { "sw_ib_port_oid_idx_desc", "\u00cdndice de ID de objeto SNMP del puerto" }, // $NON-NLS-1$ 

      // Switch ETH port to Object id map
      //Metric group col | attr label
      { "SwitchETHPortMapConfig", "Asignaci\u00f3n de Puertos Ethernet de Conmutador" },//$NON-NLS-1$

      // Metric group description
      { "eth_port_map_desc", "Correspondencia entre los ID de puerto y los ID de objeto SNMP" },//$NON-NLS-1$      

      //  Metric group col | attr label
      { "eth_port_map_portid_desc", "Identificador de Puerto" }, //$NON-NLS-1$
      
      // Metric group desc
      { "eth_port_map_oid_desc", "\u00cdndice de ID de objeto SNMP asociado a cada puerto de conmutador" }, //$NON-NLS-1$ 

      //------------------------------------------------------------------------------------
      //
      // SNMP TRAPS
      // 
      
      // Metric group label
      { "network_port_event_status", "Eventos de InfiniBand de Puertos de Red" },
      
      //  Metric group description
      { "ib_port_evt_desc", "Eventos de puerto de InfiniBand (interrupciones SNMP)" }, //$NON-NLS-1$ 
      
      // Metric group desc label
      { "ib_port_evt_oid_desc", "ID de objeto SNMP asociado al evento" }, //$NON-NLS-1$ 

      // metric group col
      { "network_port_node_idx", "\u00cdndice de Nodos" }, //$NON-NLS-1$

      // metric group col desc
      { "ib_port_evt_node_idx_desc", "\u00cdndice de nodo de puerto, cubre ibSnmpTrapNodeIndex en el MIB DE SNMP" }, //$NON-NLS-1$ 

      // metric group col
      { "network_port_node_lid", "LID de Nodo" }, //$NON-NLS-1$ 

      // metric group col desc
      { "ib_port_evt_node_lid_desc", "LID (identificador local), abarca el ibSnmpTrapNodeLid del MIB de SNMP" }, //$NON-NLS-1$ 
      
      // metric group col
      { "network_port_link_state", "Estado de Enlace" }, //$NON-NLS-1$ 

      // metric group col desc
      { "ib_port_evt_op_stat_desc", "Estado operativo b\u00e1sico del puerto. Cubre ibSnmpTrapLinkState en SUN-DCS-MIB" }, //$NON-NLS-1$ 
      
      // metric group col
      { "network_port_active_speed", "Velocidad Activa" }, //$NON-NLS-1$ 

      // metric group col desc
      { "ib_port_evt_speed_desc", "Velocidad activa b\u00e1sica del puerto. Cubre ibSnmpTrapActiveSpeed en SUN-DCS-MIB" }, //$NON-NLS-1$ 
      
      // metric group col
      { "network_port_active_width", "Ancho Activo" }, //$NON-NLS-1$ 

      // metric group col
      { "ib_port_evt_width_desc", "Velocidad activa b\u00e1sica del puerto. Cubre ibSnmpTrapActiveWidth en SUN-DCS-MIB" }, //$NON-NLS-1$ 
      
      // metric group col desc
      { "ib_port_evt_guid_desc", "GUID de nodo InfiniBand. Cubre ibSnmpTrapNodeGuid en SUN-DCS-MIB" }, //$NON-NLS-1$ 

      // metric group col
      { "network_port_connector", "Conector" }, //$NON-NLS-1$

      // metric group col desc
      { "ib_port_evt_port_conn_desc", "Conector de puerto. Cubre ibSnmpTrapPortConnector en SUN-DCS-MIB" }, //$NON-NLS-1$ 

      // metric group col
      { "network_port_node_desc", "Descripci\u00f3n" }, //$NON-NLS-1$ 
      
      // metric group col desc
      { "ib_port_evt_port_ndesc_desc", "Descripci\u00f3n del nodo. Cubre ibSnmpTrapNodeDescription en SUN-DCS-MIB" }, //$NON-NLS-1$ 

      // metric group col 
      { "network_port_err_incr", "Aumento de Error de S\u00edmbolo" }, //$NON-NLS-1$ 
      
      // metric group col desc
      { "ib_port_evt_port_symerr_desc", "Aumento de errores de s\u00edmbolos. Cubre ibSnmpTrapSymErrIncrease en SUN-DCS-MIB" }, //$NON-NLS-1$ 

      // metric group col
      { "network_port_err_rate", "Intervalo de Ratio de Errores" }, //$NON-NLS-1$ 
      
      // metric group col desc
      { "ib_port_evt_port_err_rt_desc", "Ratio de errores. Cubre ibSnmpTrapErrRateInterval en SUN-DCS-MIB" }, //$NON-NLS-1$ 

      // metric group col
      { "network_port_err_counter", "Contador de Errores" }, //$NON-NLS-1$ 
      
      // metric group col desc
      { "ib_port_evt_port_perf_errcnt_desc", "Contador de errores de rendimiento. Cubre ibSnmpTrapPerfErrCounter en SUN-DCS-MIB" }, //$NON-NLS-1$ 

      // metric group col
      { "network_port_count_val", "Valor de Contador"}, //$NON-NLS-1$

      // metric group col desc
      { "ib_port_evt_port_counter_desc", "Valor de contador en la interrupci\u00f3n. Cubre ibSnmpTrapCounterVal en SUN-DCS-MIB"}, //$NON-NLS-1$

      
      // Metric group label
      { "network_eth_port_event", "Eventos de Ethernet de Puertos de Red" },
      
      //  Metric group description
      { "net_eth_port_evt_desc", "Contenedor de eventos (interrupciones) SNMP de puerto Ethernet" }, //$NON-NLS-1$ 
      
      // Metric group desc label
      { "net_eth_port_evt_oid_desc", "ID de objeto SNMP asociado al evento" }, //$NON-NLS-1$ 

      // metric group col
      { "network_port_op_status", "Estado Operativo" }, //$NON-NLS-1$ 

      // metric group col desc
      { "net_eth_port_evt_op_status_desc", "Estado operativo de la carga \u00fatil de evento" }, //$NON-NLS-1$ 
      
      // metric group col
      { "network_port_admin_state", "Estado de administraci\u00f3n" }, //$NON-NLS-1$ 

      // metric group col desc
      { "net_eth_port_evt_adm_state_desc", "Estado administrativo de la carga \u00fatil de evento" }, //$NON-NLS-1$ 
      
      ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      //
      //  Other metrics
      //
      { "CONNECT_TEST", "Prueba de Conexi\u00f3n" }, //$NON-NLS-1$ 
      
      // metric label
      { "RESP_STATUS", "Estado" }, //$NON-NLS-1$ 
      
      // metric dispatch_url
      { "dispatch_url", "URL de Env\u00edo" }, //$NON-NLS-1$ 

      ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      //
      //  MetricGroup col label hints
      //
      { "oracle_si_group_name_hint", "Indicaci\u00f3n de Contenci\u00f3n de Grupo" },
      
      { "target_version", "Versi\u00f3n de Destino" }, //$NON-NLS-1$ 
      
      
      ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      //
      //  Oracle SIA Interface alerts
      //
      { "response_target_status_down", "{0} est\u00e1 ca\u00eddo" },
      
      { "response_target_status_clear", "{0} est\u00e1 activo" },

      ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      //
      //  SIA Switch alerts
      //      
      { "component_fault_alert", "Se ha encontrado un fallo en el componente {0}" },//$NON-NLS-1$
      
      { "component_fault_alert_cleared", "Se ha borrado un fallo del componente {0}" },//$NON-NLS-1$
      
      { "sensor_status_fault_alert", "Se ha encontrado un fallo en el sensor {0}" },//$NON-NLS-1$
      
      { "sensor_status_fault_alert_cleared", "Se ha borrado un fallo del sensor {0}" },//$NON-NLS-1$
      
      { "sw_health_status_alert", "El estado general del sistema {0} tiene fallos. Inspeccione las m\u00e9tricas de sensor para identificar la que tiene un estado problem\u00e1tico. Para los conmutadores InfiniBand, puede determinar la causa examinando la salida del comando showunhealthy en la CLI del conmutador." }, //$NON-NLS-1$
      
      { "sw_health_status_clear", "El estado del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}." },//$NON-NLS-1$
      
      { "sw_cable_state_alert", "El estado general del cable del sistema {0} tiene fallos." },//$NON-NLS-1$
      
      { "sw_cable_state_clear", "El estado del cableado del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}." }, //$NON-NLS-1$
      
      { "sw_cable_state_change_alert", "El cambio de la conectividad por cable del sistema {0} tiene fallos." }, //$NON-NLS-1$
      
      { "sw_cable_state_change_clear", "El cambio de la conectividad por cable del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}." }, //$NON-NLS-1$
      
      { "sw_ib_state_alert", "El estado del m\u00f3dulo InfiniBand del sistema {0} tiene fallos." }, //$NON-NLS-1$
      
      { "sw_ib_state_clear", "El estado del m\u00f3dulo InfiniBand del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}." },//$NON-NLS-1$
      
      { "sw_power_alert", "El estado general de la alimentaci\u00f3n del sistema {0} tiene fallos." },//$NON-NLS-1$
      
      { "sw_power_clear", "El estado general de la alimentaci\u00f3n del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}." },//$NON-NLS-1$
      
      { "sw_power_redun_alert", "El estado de redundancia de la alimentaci\u00f3n del sistema {0} tiene fallos." },//$NON-NLS-1$
      
      { "sw_power_redun_clear", "El estado de redundancia de la alimentaci\u00f3n del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}." }, //$NON-NLS-1$
      
      { "sw_cooling_alert", "El estado general de la refrigeraci\u00f3n del sistema {0} tiene fallos." }, //$NON-NLS-1$
      
      { "sw_cooling_clear", "El estado general de la refrigeraci\u00f3n del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}." }, //$NON-NLS-1$
      
      { "sw_cooling_redun_alert", "El estado de redundancia de la refrigeraci\u00f3n del sistema {0} tiene fallos." },//$NON-NLS-1$
      
      { "sw_cooling_redun_clear", "El estado de redundancia de la refrigeraci\u00f3n del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}." }, //$NON-NLS-1$
      
      { "sw_temperature_alert", "El estado general de la temperatura del sistema {0} tiene fallos." }, //$NON-NLS-1$
      
      { "sw_temperature_clear", "El estado general de la temperatura del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}." }, //$NON-NLS-1$
      
      { "sw_power_supply_status_alert", "El estado de la fuente de alimentaci\u00f3n {0} es de advertencia o cr\u00edtico. El c\u00f3digo de estado actual es {1}. Los valores de los c\u00f3digos de estado est\u00e1n asignados como 1=normal, 2=advertencia, 3=cr\u00edtico, 4=cierre, 5=no presente, 6=no funciona" },//$NON-NLS-1$
      
      { "sw_power_supply_status_clear", "El estado de la fuente de alimentaci\u00f3n {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}." }, //$NON-NLS-1$
      
      ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      //
      //  SIA Interface alerts
      //
      { "ifc_state_no_longer_up", "El estado de la interfaz {0} es ahora {1}. Anteriormente era {2}." },//$NON-NLS-1$

      { "ifc_state_restored_to_up", "El estado de la interfaz {0} es Activo de nuevo." },//$NON-NLS-1$
      
      { "port_down", "El estado del puerto {0} ha pasado a {1} de {2}." },//$NON-NLS-1$
        
      { "port_back_up", "El estado del puerto {0} se ha restaurado a {1}." },//$NON-NLS-1$
  
      { "port_degraded", "El puerto {0} se est\u00e1 ejecutando en modo degradado." },//$NON-NLS-1$
      
      { "port_degraded_clear", "El puerto {0} est\u00e1 funcionando al m\u00e1ximo ancho y velocidad." },//$NON-NLS-1$
      
      { "port_disabled_alert", "El puerto {0} est\u00e1 desactivado." }, //$NON-NLS-1$
      
      { "port_disabled_alert_clear", "El puerto {0} est\u00e1 activado." },//$NON-NLS-1$
      
      { "port_polling_alert", "El puerto {0} inicia el sondeo del puerto peer. Esto se puede producir cuando el cable est\u00e1 desconectado de uno de los extremos o el otro puerto final est\u00e1 desactivado." },//$NON-NLS-1$
      
      { "port_polling_alert_clear", "El puerto {0} ya no inicia el sondeo del puerto peer." },//$NON-NLS-1$
      
      { "total_errors_alert", "El puerto {0} tiene {1} errores totales; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00edtico ({3})." },//$NON-NLS-1$
    
      { "total_errors_alert_clear", "El total de errores es de {0}; valor por debajo del umbral de advertencia ({1}) o del umbral cr\u00edtico ({2})." },//$NON-NLS-1$
    
      { "symbol_errors_alert", "El puerto {0} tiene {1} errores de s\u00edmbolos; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00edtico ({3})." },//$NON-NLS-1$
      
      { "symbol_errors_alert_clear", "El puerto {0} tiene {1} errores de s\u00edmbolos; valor por debajo del umbral de advertencia ({2}) o del umbral cr\u00edtico ({3})." },//$NON-NLS-1$
      
      { "link_recovers_alert", "El puerto {0} tiene {1} recuperaciones de enlaces; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00edtico ({3})." },//$NON-NLS-1$
    
      { "link_recovers_alert_clear", "El puerto {0} tiene {1} recuperaciones de enlaces; valor por debajo del umbral de advertencia ({2}) o del umbral cr\u00edtico ({3})." },//$NON-NLS-1$
    
      { "link_downed_alert", "El puerto {0} tiene el estado ca\u00eddo del enlace {1}; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00edtico ({3})." },//$NON-NLS-1$
    
      { "link_downed_alert_clear", "El puerto {0} tiene el estado ca\u00eddo del enlace recibido {1}; valor por debajo del umbral de advertencia ({2}) o del umbral cr\u00edtico ({3})." },//$NON-NLS-1$
    
      { "rcv_errors_alert", "El puerto {0} ha recibido {1} paquetes que contienen un error; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00edtico ({3})." },//$NON-NLS-1$
    
      { "rcv_errors_alert_clear", "El puerto {0} ha recibido {1} paquetes que contienen un error; valor por debajo del umbral de advertencia ({2}) o del umbral cr\u00edtico ({3})." },//$NON-NLS-1$
    
      { "rcv_phys_errors_alert", "El puerto {0} ha recibido {1} paquetes que est\u00e1n marcados con el delimitador EBP; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00edtico ({3})." },//$NON-NLS-1$
      
      { "rcv_phys_errors_alert_clear", "El puerto {0} ha recibido {1} paquetes que est\u00e1n marcados con el delimitador EBP; valor por debajo del umbral de advertencia ({2}) o del umbral cr\u00edtico ({3})." },//$NON-NLS-1$
      
      { "xmt_constraint_errors_alert", "El puerto {0} tiene {1} paquetes que no se han transmitido debido a restricciones; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00edtico ({3})." },//$NON-NLS-1$
        
      { "xmt_constraint_errors_alert_clear", "El puerto {0} tiene {1} paquetes que no se han transmitido debido a restricciones; valor por debajo del umbral de advertencia ({2}) o del umbral cr\u00edtico ({3})." },//$NON-NLS-1$
        
      { "rcv_constraint_errors_alert", "El puerto {0} ha recibido {1} paquetes que se han desechado debido a restricciones; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00edtico ({3})." },//$NON-NLS-1$
        
      { "rcv_constraint_errors_alert_clear", "El puerto {0} ha recibido {1} paquetes que se han desechado debido a restricciones; valor por debajo del umbral de advertencia ({2}) o del umbral cr\u00edtico ({3})." },//$NON-NLS-1$
    
      { "link_integrity_errors_alert", "El puerto {0} tiene {1} errores de integridad de enlaces; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00edtico ({3})." },//$NON-NLS-1$
    
      { "link_integrity_errors_alert_clear", "El puerto {0} tiene {1} errores de integridad de enlaces; valor por debajo del umbral de advertencia ({2}) o del umbral cr\u00edtico ({3})." },//$NON-NLS-1$
      
      { "exc_buf_overruns_alert", "El puerto {0} tiene {1} sobrecargas excesivas del buffer; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00edtico ({3})." },//$NON-NLS-1$
          
      { "exc_buf_overruns_alert_clear", "El puerto {0} tiene {1} sobrecargas excesivas del buffer; valor por debajo del umbral de advertencia ({2}) o del umbral cr\u00edtico ({3})." },//$NON-NLS-1$
      
      { "vl15_dropped_alert", "El puerto {0} tiene {1} paquetes VL15 entrantes borrados; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00edtico ({3})." },//$NON-NLS-1$
          
      { "vl15_dropped_alert_clear", "El puerto {0} tiene {1} paquetes VL15 entrantes borrados; valor por debajo del umbral de advertencia ({2}) o del umbral cr\u00edtico ({3})." },//$NON-NLS-1$
     
      ////////////////////////////////////////////////////////////////////////////////////////////
      //
      //  Topology info messages 
      //
      { "disconnected_from_port", "El puerto {0} est\u00e1 desconectado del puerto {1} {2}." },//$NON-NLS-1$
        
      { "disconnected_from_clear", "El puerto {0} y el puerto {1} en {2} ahora est\u00e1n conectados." },//$NON-NLS-1$
      
      { "sw_Timeout_port_int_stat_admin_cond", "El estado de administraci\u00f3n del puerto {0} es {1}." },//$NON-NLS-1$
  
      { "sw_Timeout_port_int_stat_admin_clear", "Se ha recuperado el estado de administraci\u00f3n del puerto {0}." },//$NON-NLS-1$
    
      { "sw_Timeout_port_int_stat_oper_cond", "El estado de operaci\u00f3n del puerto {0} es {1}." },//$NON-NLS-1$
    
      { "sw_Timeout_port_int_stat_oper_clear", "Se ha recuperado el estado de operaci\u00f3n del puerto {0}." },//$NON-NLS-1$
    
      { "sw_Timeout_port_int_stat_error_cond", "Fallo del puerto {0}." },//$NON-NLS-1$
    
      { "sw_Timeout_port_int_stat_error_clear", "Se ha recuperado el puerto {0}." },//$NON-NLS-1$
    
      { "sw_Timeout_port_per_discards_in_cond", "El porcentaje de paquetes entrantes desechados en el puerto {0} es {1}\u00a0%. Se ha cruzado el umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)." },//$NON-NLS-1$

      { "sw_Timeout_port_per_discards_in_clear", "El porcentaje de paquetes entrantes desechados en el puerto {0} es {1}\u00a0%. Ha ca\u00eddo por debajo del umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)." },//$NON-NLS-1$
           
      { "sw_Timeout_port_per_errors_in_cond", "El porcentaje de errores de paquetes entrantes en el puerto {0} es {1}\u00a0%. Se ha cruzado el umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)." },//$NON-NLS-1$
          
      { "sw_Timeout_port_per_errors_in_clear", "El porcentaje de errores de paquetes entrantes en el puerto {0} es {1}\u00a0%. Ha ca\u00eddo por debajo del umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)." },//$NON-NLS-1$

      { "sw_Timeout_port_per_discards_out_cond", "El porcentaje de paquetes salientes desechados en el puerto {0} es {1}\u00a0%. Se ha cruzado el umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)." },//$NON-NLS-1$
          
      { "sw_Timeout_port_per_discards_out_clear", "El porcentaje de paquetes salientes desechados en el puerto {0} es {1}\u00a0%. Ha ca\u00eddo por debajo del umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)." },//$NON-NLS-1$
          
      { "sw_Timeout_port_per_errors_out_cond", "El porcentaje de errores de paquetes salientes en el puerto {0} es {1}\u00a0%. Se ha cruzado el umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)." },//$NON-NLS-1$
          
      { "sw_Timeout_port_per_errors_out_clear", "El porcentaje de errores de paquetes salientes en el puerto {0} es {1}\u00a0%. Ha ca\u00eddo por debajo del umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)." },//$NON-NLS-1$

      { "sw_stats_per_bandwidth_used_in_cond", "El puerto {0} ha utilizado el {1}% de su ancho de banda. Se ha superado el umbral de advertencia ({2}%) o el umbral cr\u00edtico ({3}%)." },//$NON-NLS-1$
        
      { "sw_stats_per_bandwidth_used_in_clear", "El puerto {0} ha utilizado el {1}\u00a0% de su ancho de banda. Ha ca\u00eddo por debajo del umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)." },//$NON-NLS-1$

      { "sw_stats_per_bandwidth_used_out_cond", "El puerto {0} ha utilizado el {1}% de su ancho de banda. Se ha superado el umbral de advertencia ({2}%) o el umbral cr\u00edtico ({3}%)." },//$NON-NLS-1$
        
      { "sw_stats_per_bandwidth_used_out_clear", "El puerto {0} ha utilizado el {1}\u00a0% de su ancho de banda. Ha ca\u00eddo por debajo del umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)." },//$NON-NLS-1$

      { "sw_network_recd_rate_cond", "La tasa de tr\u00e1fico entrante para la interfaz de red %Name% es {0} kb/s. Se ha cruzado el umbral de advertencia ({1}\u00a0%) o el umbral cr\u00edtico ({2}\u00a0%)." },//$NON-NLS-1$
        
      { "sw_network_recd_rate_clear", "La tasa de tr\u00e1fico entrante para la interfaz de red %Name% es {0} kb/s. Ha ca\u00eddo por debajo del umbral de advertencia ({1}\u00a0%) o el umbral cr\u00edtico ({2}\u00a0%)." },//$NON-NLS-1$

      { "sw_network_sent_rate_cond", "La tasa de tr\u00e1fico saliente para la interfaz de red %Name% es {0} kb/s. Se ha cruzado el umbral de advertencia ({1}\u00a0%) o el umbral cr\u00edtico ({2}\u00a0%)." },//$NON-NLS-1$
        
      { "sw_network_sent_rate_clear", "La tasa de tr\u00e1fico saliente para la interfaz de red %Name% es {0} kb/s. Ha ca\u00eddo por debajo del umbral de advertencia ({1}\u00a0%) o el umbral cr\u00edtico ({2}\u00a0%)." },//$NON-NLS-1$

      { "ap_down_alert", "El punto de acceso {0} est\u00e1 {1}" },//$NON-NLS-1$

      { "ap_status_up", "Se ha realizado una copia de seguridad del punto de acceso {0}" },//$NON-NLS-1$
     
      { "Aggregate_switch_cpu_utilization", "Uso de CPU " },//$NON-NLS-1$
      
      { "sw_cpu_util_desc", "Esta m\u00e9trica supervisa el uso de CPU del conmutador" },//$NON-NLS-1$
      
      { "UserCPUUtilPct", "Uso de CPU del usuario (%)" },//$NON-NLS-1$
      
      { "sw_cpu_user_util_pct_desc", "Uso de CPU de usuario agregado" },//$NON-NLS-1$
      
      { "KernelCPUUtilPct", "Uso de CPU del n\u00facleo (%)" },//$NON-NLS-1$
      
      { "sw_cpu_kernel_util_pct_desc", "Uso de CPU de n\u00facleo agregado" },//$NON-NLS-1$
      
      { "IdleCPUPct", "CPU inactiva (%)" },//$NON-NLS-1$
      
      { "sw_cpu_idle_pct_desc", "Porcentaje de CPU inactiva" },//$NON-NLS-1$
      
      { "Aggregate_switch_memory_utilization", "Uso de Memoria" },//$NON-NLS-1$
      
      { "sw_memory_util_desc", "Esta m\u00e9trica supervisa el uso memoria del conmutador" },//$NON-NLS-1$
      
      { "TotalMemory", "Tama\u00f1o de Memoria Total (MB)" },//$NON-NLS-1$
      
      { "sw_total_memory_desc", "Memoria total disponible en MB" },//$NON-NLS-1$
      
      { "UsedMemory", "Tama\u00f1o de memoria usada (MB)" },//$NON-NLS-1$
      
      { "sw_used_memory_desc", "Memoria usada en MB" },//$NON-NLS-1$
      
      { "FreeMemory", "Tama\u00f1o de memoria libre (MB)" },//$NON-NLS-1$
      
      { "sw_free_memory_desc", "Memoria libre en MB" },//$NON-NLS-1$
      
      { "sw_free_memory_percentage", "Memoria Libre (%)" },//$NON-NLS-1$
      
      { "sw_free_memory_percentage_desc", "Porcentaje de memoria libre" },//$NON-NLS-1$
        
      { "Aggregate_switch_flash_utilization", "Resumen de almacenamiento" },//$NON-NLS-1$
      
      { "sw_flash_util_desc", "Esta m\u00e9trica supervisa el uso de almacenamiento del conmutador. El valor de columna de identificador corresponde al nombre del sistema de archivos de los conmutadores de Infiniband y al nombre de dispositivo de los conmutadores de Cisco." },//$NON-NLS-1$
      
      { "FlashName", "Identificador" },//$NON-NLS-1$
      
      { "sw_flash_desc", "Este nombre corresponde al nombre del sistema de archivos de los conmutadores de Infiniband y al nombre de dispositivo de los conmutadores de Cisco." },//$NON-NLS-1$
      
      { "TotalSize", "Total de Espacio (MB)" },//$NON-NLS-1$
      
      { "sw_flash_total_size_desc", "Espacio total de la unidad flash" }, //$NON-NLS-1$
      
      { "FreeSize", "Espacio Libre (MB)" },//$NON-NLS-1$
      
      { "sw_flash_free_size_desc", "Espacio libre de la unidad flash" },//$NON-NLS-1$
      
      { "Used", "Espacio Usado (%)" },//$NON-NLS-1$
      
      { "sw_flash_used_percentage_desc", "Porcentaje de espacio usado de la unidad flash" },//$NON-NLS-1$
      
      { "switch_ssh_sessions", "Recuento de sesiones SSH" },//$NON-NLS-1$
      
      { "sw_ssh_session_desc", "Sesiones SSH del conmutador" },//$NON-NLS-1$
      
      { "SshSessions", "N\u00famero de sesiones SSH" },//$NON-NLS-1$
      
      { "sw_ssh_sessions_number_desc", "N\u00famero de sesiones SSH abiertas en el conmutador" },//$NON-NLS-1$

  };
}
