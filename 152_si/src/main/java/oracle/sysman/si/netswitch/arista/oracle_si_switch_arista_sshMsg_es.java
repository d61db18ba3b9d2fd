/*
 * Supplies Spanish display text for the monitoring of a network switch reached over SSH, as a
 * key-to-text table for the standard Java resource bundle lookup. The keys cover the target type
 * name, metric table and column names and their descriptions, unit labels, credential field
 * labels, and alert messages. Alert texts take positional arguments such as {0}, {1} and {2}. The
 * caller fills these in, and some texts also carry a %Name% token next to them. Nothing here runs
 * on its own. The bundle machinery calls getContents and then answers each key lookup from the
 * rows of the single static table. Because of that, the key strings in the table must match,
 * letter for letter, the keys that the monitoring code and metadata ask for.
 */
package oracle.sysman.si.netswitch.arista;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its name: the "_es" suffix after the base name
 * selects it for Spanish locales. A key that is not in this table falls back to the parent bundle
 * in the locale chain. The class must stay public and keep its implicit public no-argument
 * constructor, because the bundle loader creates it by reflection.
 */
public class oracle_si_switch_arista_sshMsg_es extends ListResourceBundle
{
  static final Object[][] contents = {
    //keys for generic Switch messages
    {"EMAGENT_DEFAULT_MESSAGE", "El valor de {0} es {1}"},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "El valor de {0} para {1} es {2}"},
  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Se ha borrado la alerta para {0}"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Se ha borrado la alerta para {0} de {1}"},

  // keys for Target Types
  {"oracle_si_switch_arista_ssh", "Conmutador Arista de infraestructura de sistemas: SSH"},
  // Monitoring Response -----------------------------------------------------------
  {"response", "Respuesta"},
  // Response target properties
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

  // component_info_config -----------------------------------------------------------
  {"component_info_config", "Configuración de Componente"},
  {"ComponentInfoConfigTargetComponentDescription", "Configuración del componente"},
  {"component_info_config_compid", "Identificador de Componente"},
  {"ComponentIdDescription", "Identificador del componente"},
  {"EM_SYS_STANDARD_NA_NA", "N/A"},
  {"component_info_config_parent_compid", "Identificador de Componente Principal"},
  {"ComponentParentIdDescription", "Identificador de componente principal"},
  {"component_info_config_serial", "Número de serie"},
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
  {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "Booleano"},
  {"PhysicalClass", "Clase Física"},
  {"PhysicalClassDescription", "Clase física"},
  {"component_info_config_internallocationid", "Identificador de Ubicación Interna"},
  {"InternalLocationIdDescription", "Identificador de ubicación interna"},
  {"PhysicalParentRelPos", "Posición Relativa Principal Física"},
  {"PhysicalParentRelPosDescription", "Posición relativa principal física"},
  {"PhysicalParentRelPosExt", "Extensión de Posición Relativa Principal Física"},
  {"PhysicalParentRelPosExtDescription", "Extensión de posición relativa principal física"},

  // Component State
  {"component_state", "Estado del Componente"},
  {"ComponentStateDescription", "Estado del componente"},
  {"component_state_state", "Estado del Componente"},
  {"component_state_error_detail", "Detalles del Error"},
  {"ErrorDetailDescription", "Detalles de error"},

  //Component Summary Config
  {"component_summary_config", "Configuración de Resumen de Componente"},
  {"ComponentSummaryConfigDescription", "Configuración de resumen del componente"},
  {"component_summary_config_type", "Tipo"},
  {"PhysicalClassTypeDescription", "Tipo"},
  {"component_summary_config_maxcomponents", "Máximo de Componentes"},
  {"MaxComponentsDescription", "Número máximo de componentes"},
  {"component_summary_config_installedcomps", "Componentes Instalados"},
  {"InstalledComponentsDescription", "Número de componentes instalados"},
  // Manager Metrics--------------------------------------------------------------------------
  {"system_status", "Estado del Sistema Agregado de Conmutador"},
  {"sw_sys_status_desc", "Estado de sistema de conmutadores agregado"},
  {"locator_light", "Luz de Localizador"},
  {"sw_sys_status_ll_desc", "Estado de la luz de localizador del conmutador de red"},
  {"health_status", "Estado"},
  {"sw_sys_status_hlth_desc", "Estado agregado del conmutador de red"},
  {"cable_state", "Estado de Cable"},
  {"sw_sys_status_cabl_hlth_desc", "Estado de cable para el conmutador de red"},
  {"cable_state_change", "Cambio de Estado de Cable"},
  {"sw_sys_status_cabl_chg_desc", "Indica si ha cambiado el estado del cable del conmutador de red"},
  {"infiniband_state", "Estado de InfiniBand"},
  {"sw_sys_status_ib_state_desc", "Estado de subsistema InfiniBand para el conmutador de red"},
  {"power_state", "Estado de la Alimentación"},
  {"sw_sys_status_pwr_state_desc", "Estado de la alimentación del subsistema InfiniBand para el conmutador de red"},
  {"power_redundancy", "Redundancia de alimentación"},
  {"sw_sys_status_pwr_redun_desc", "Estado de redundancia de alimentación para el conmutador de red"},
  {"voltage_state", "Estado de Voltaje"},
  {"sw_sys_status_volt_state_desc", "Estado de voltaje del conmutador de red"},
  {"cooling_state", "Estado de Refrigeración"},
  {"sw_sys_status_cool_state_desc", "Estado de subsistema de refrigeración del conmutador de red"},
  {"cooling_redundancy", "Redundancia de Refrigeración"},
  {"sw_sys_status_cool_redun_desc", "Estado de redundancia de refrigeración del conmutador de red"},
  {"temperature_state", "Estado de Temperatura"},
  {"sw_sys_status_temp_state_desc", "Estado de temperatura del conmutador de red"},

    // TEMPLATE_INFO_CONFIG---------------------------------------------------------
    {"template_info_config", "Configuración de Plantilla"},
    {"template_info_config_desc", "Configuración de la plantilla"},
    {"template_info_config_name", "Nombre de Plantilla"},
    {"template_info_config_name_desc", "Nombre de la plantilla"},

  // firmware_info_config------------------------------------------------------------------------
  // Table Name
  {"firmware_info_config", "Información de Firmware"},
  // Table Description
  {"FirmwareInfoConfigDescription", "Información del firmware"},
  // Columns
  {"firmware_info_config_id","Identificador de Componente"},
  {"FirmwareInfoConfigID","Identificador del componente"},
  {"firmware_component_name","Nombre de componente de firmware"},
  {"FirmwareComponentName","Nombre del componente del firmware"},
  {"firmware_info_config_type","Tipo"},
  {"FwInfoConfTypeDescription","Tipo"},
  {"firmware_info_config_descriptor","Descripción"},
  {"firmware_info_config_version","Versión"},
  {"FwInfoConfVersionDescription","Versión"},
  {"firmware_info_config_installdate","Fecha de Instalación"},
  {"InstallationDateDescription","Fecha de instalación"},
  {"firmware_info_config_provider","Proveedor"},
  {"ProviderDescription","Proveedor"},
  {"firmware_info_config_part_number","Número de Artículo"},
  {"firmware_info_config_release_date","Fecha de Versión"},
  {"ReleaseDateDescription","Fecha de publicación"},
    {"EM_SYS_STANDARD_TIMESTAMP_NA", "N/A"},

  // sensor_info- Table Name-------------------------------------------------------
  {"sensor_info_config","Información del sensor"},
  // Table Description
  {"sens_info_desc","Información de sensor de hardware"},
  // Columns
  {"sensor_info_config_id","Identificador"},
  {"sens_info_id_desc","Identificador de sensor de hardware"},
  {"sensor_info_config_comp_id","Identificador de Componente"},
  {"sens_info_comp_id_desc","Identificador del componente asociado al sensor de hardware"},
  {"sensor_info_config_type","Tipo"},
  {"sens_info_type_desc","Tipo del sensor de hardware"},
  {"sensor_info_config_units","Unidades"},
  {"sens_info_unitsdesc","Unidades del sensor de hardware"},

  // Sensor Threshold metrics Table----------------------------------
  {"sensor_threshold_config","Umbrales de Sensor"},
  {"SensorThresholdInfoDescription","Umbrales de Sensor"},
  {"sensor_threshold_config_sensor_id","Identificador de Sensor"},
  {"sens_thr_sens_id_desc","Identificador asociado al sensor de hardware"},
  {"sens_thr_comp_id_desc","Identificador del componente asociado al sensor de hardware"},
  {"sensor_threshold_config_lower_non_rec","Inferior No Recuperable"},
  {"sens_thr_lower_nonrec_desc","Valor de umbral inferior para errores no recuperables"},
  {"sensor_threshold_config_lower_critical","Inferior Crítico"},
  {"sens_thr_lower_crit_desc","Valor de umbral inferior para errores críticos"},
  {"sensor_threshold_config_lower_warning","Inferior Advertencia"},
  {"sens_thr_lower_warn_desc","Valor de umbral inferior para errores de advertencia"},
  {"sensor_threshold_config_upper_warning","Superior Advertencia"},
  {"sens_thr_upper_warn_desc","Valor de umbral superior para errores de advertencia"},
  {"sensor_threshold_config_upper_critical","Superior Crítico"},
  {"sens_thr_upper_crit_desc","Valor de umbral superior para errores críticos"},
  {"sensor_threshold_config_upper_non_rec","Superior No Recuperable"},
  {"sens_thr_upper_nonrec_desc","Valor de umbral superior para errores no recuperables"},

  // Sensor status table---------------------------------------------------------
  {"sensor_status","Estado de Sensor"},
  {"sens_stat_desc","Estado del sensor de hardware"},
  {"sensor_status_sensor_id","Identificador de Sensor"},
  {"sens_stat_id_desc","Identificador del sensor de hardware"},
  {"sens_stat_compid_desc","Identificador del componente asociado al sensor de hardware"},
  {"sensor_status_status","Estado"},
  {"sens_stat_status_desc","Estado del sensor de hardware"},
  {"sensor_status_unit","Unidad"},
  {"sens_stat_unit_desc","Unidades del sensor de hardware"},
  {"sensor_status_value","Valor"},
  {"sens_stat_val_desc","Valor"},
  {"sensor_status_read_value","Valor Leído"},
  {"sens_stat_value_desc","Lectura de valores del sensor de hardware"},

  // network_datalink------------------------------------------------------
  // Data Link table
  {"NetworkDataLinkTgtComp","Enlaces de Datos de Red"},
  {"net_dl_tc_desc","Componente de destino de los enlaces de datos de red"},
  {"DatalinkName","Nombre de Enlace de Datos"},
  {"net_dl_tc_name_desc","Nombre del enlace de datos"},
  {"Description","Descripción de Enlace de Datos"},
  {"net_dl_tc_desc_desc","Descripción del enlace de datos"},
  {"DlPhysicalAddress","Dirección Física de Enlace de Datos"},
  {"net_dl_tc_phys_addr_desc","Dirección física presente en los paquetes enviados en este enlace de datos"},
  {"DlDeviceName","Nombre del dispositivo"},
  {"net_dl_tc_dev_name_desc","Dispositivo asociado al enlace de datos"},
  {"DlDevicePath","Ruta de Dispositivo"},
  {"net_dl_tc_dev_path_desc","Ruta del dispositivo asociado a este enlace de datos"},
  {"DlOver","Superior"},
  {"net_dl_tc_over_desc","Enlace de datos de arriba si se crea sobre otro enlace de datos"},
  {"DlStatus","Estado"},
  {"net_dl_tc_status_desc","Estado del enlace de datos"},
  {"DlMTU","MTU de Enlace de Datos"},
  {"net_dl_tc_mtu_desc","Tamaño máximo (bytes) de la PDU (unidad de datos de protocolo) que se puede reenviar"},
  {"EM_SYS_STANDARD_DATASIZE_BYTE", "Byte"},
  {"DataLinkClass","Clase de Enlace de Datos"},
  {"net_dl_tc_cls_desc","Clase del enlace de datos"},
  {"EM_SYS_STANDARD_ENUM_NA", "N/A"},
  {"DlMediaType","Tipo de Medio"},
  {"net_dl_tc_media_desc","Tipo de medio del enlace de datos"},
  {"DlVLANId","ID de vLAN"},
  {"net_dl_tc_vlanid_desc","ID de vLAN de Enlace de Datos de Red"},
  {"DlPkey","Clave de Partición de InfiniBand"},
  {"net_dl_tc_pkey_desc","Clave de partición InfiniBand de enlace de datos"},
  {"DlPersistAcrossReboot","Guardar al Reiniciar"},
  {"net_dl_tc_persist_desc","Indica si la configuración de enlace de datos se mantiene al reiniciar"},
  {"DlIsGLDv3Compliant","Compatible con GLDv3"},
  {"net_dl_tc_gldv3_desc","Si el enlace de datos es compatible con GLDv3 (solo Solaris)"},
  {"IsAggrMaster","Maestro de Agregación"},
  {"net_dl_tc_lag_master_desc","Si el enlace de datos es un maestro de agregación"},
  {"DlAggrName","Nombre de Agregación de Enlace"},
  {"net_dl_tc_lag_name_desc","Nombre de agregación de enlace de datos de la instancia"},
  {"DlZoneName","Nombre de Contenedor"},
  {"net_dl_tc_zone_name_desc","Zona a la que pertenece el enlace de datos"},
  {"DlDuplex","Dúplex"},
  {"net_dl_tc_duplex_desc","Dúplex de enlace de datos"},
  {"DlSpeed","Velocidad"},
  {"net_dl_tc_speed_desc","Velocidad de enlace de datos"},
  {"EM_SYS_STANDARD_RATE_BPS", "BPS"},
  {"DlSpeedUnits","Unidades de Velocidad"},
  {"net_dl_tc_speed_units_desc","Unidades de velocidad de enlace de datos"},

  // Data Link Aggregation configuration table
  {"NetworkDataLinkLAGConfig","Agregación de Enlace de Enlaces de Datos de Red"},
  {"net_dl_lag_desc","Configuración del grupo de agregación de enlaces del enlace de datos de red"},
  {"LagName","Nombre de Agregación de Enlace"},
  {"net_dl_lag_name_desc","Nombre de la agregación de enlace, único en el contexto del destino"},
  {"MacAddrAutoAssigned","Dirección MAC Asignada Automáticamente"},
  {"net_dl_lag_macaddr_auto_desc","La dirección MAC del grupo de agregación de enlaces está asignada automáticamente"},
  {"LagType","Tipo de Agregación de Enlace"},
  {"net_dl_lag_type_desc","Tipo de agregación de enlace (modo vinculado para Linux)"},
  {"LagPolicy","Política de Agregación de Enlace"},
  {"net_dl_lag_policy_desc","Política de la agregación de enlace"},
  {"LagLACPMode","Modo de LACP"},
  {"net_dl_lag_lacpmode_desc","Modo de LACP de Agregación de Enlace (ACTIVE o PASSIVE)"},
  {"LagLACPTimer","Temporizador de LACP"},
  {"net_dl_lag_lacptimer_desc","Temporizador de LACP del grupo de agregación de enlaces"},

  // Data Link Aggregation members table
  {"NetworkLAGMembers","Miembros de Agregación de Enlace de Enlaces de Datos de Red"},
  {"net_dl_lagmem_desc","Miembros de Agregación de Enlace"},
  {"net_dl_lagmem_name_desc","Nombre de Agregación de Enlace"},
  {"LagMemberName","Nombre del miembro del grupo de agregación de enlaces"},
  {"net_dl_lagmem_mem_name_desc","Nombre del miembro de la agregación de enlace"},
  {"LagPrimary","Principal"},
  {"net_dl_lagmem_primary_desc","Indica si este enlace de datos de miembro es principal o esclavo"},

  // Data Link Bonding /IP MultiPathing configuration table
  {"NetworkDataLinkBondingConfig","Configuración de Vinculación de Enlaces de Datos de Red"},
  {"net_dl_lagbnd_desc","Configuración de la vinculación de los enlaces de datos de red"},
  {"net_dl_lagbnd_name_desc","Nombre del enlace de datos de vinculación"},
  {"FailoverMAC","Política de failover para dirección MAC"},
  {"net_dl_lagbnd_fover_mac_desc","Política de failover para la dirección MAC"},
  {"GratuitousARP","Número de ARP Gratuitos en Failover"},
  {"net_dl_lagbnd_grat_arp_desc","Número de ARP gratuitos que enviar tras el failover"},
  {"ResendIGMP","Número de Reenvíos de IGMP en Failover"},
  {"net_dl_lagbnd_igmp_rsnd_desc","Número de informes de miembros de IGMP que enviar tras el failover"},
  {"UnsolicitedIPv6Neighbours","Anuncios de vecinos IPv6 no solicitados"},
  {"net_dl_lagbnd_ipv4_advrts_desc","Número de anuncios de vecinos IPv6 que enviar tras el failover"},
  {"UseCarrier","Método de detección de estado de enlace MIIMON"},
  {"net_dl_lagbnd_lnkstat_dtct_desc","Método de detección de estado de enlace MIIMON"},
  {"DownDelay","Retraso de Desactivación de Esclavo (ms)"},
  {"net_dl_lagbnd_slv_dly_time_desc","Tiempo de espera (en ms) antes de que se desactive un esclavo"},
  {"EM_SYS_STANDARD_TIME_MILLISEC", "Milisegundos"},
  {"UpDelay","Retraso de Activación de Esclavo (ms)"},
  {"net_dl_lagbnd_slv_enab_dly_time_desc","Tiempo de espera (en ms) antes de que se active un esclavo"},
  {"MIIMon","Frecuencia/Intervalo de Supervisión de MII (ms)"},
  {"net_dl_lagbnd_miimon_ival_desc","Frecuencia/intervalo de supervisión de interfaz independiente de medios (en ms)"},

  // Data Link Bridge configuration table
  {"NetworkDataLinkBridgeConfig","Configuración de Bridge de Enlaces de Datos de Red"},
  {"net_dl_brdg_desc","Configuración de bridge de enlaces de datos de red"},
  {"net_dl_brdg_name_desc","Nombre del enlace de datos del bridge, único en el contexto del destino"},
  {"BrAddress","Dirección de Bridge"},
  {"net_dl_brdg_adrs_desc","Dirección de bridge"},
  {"BridgeId","ID de Bridge"},
  {"net_dl_brdg_id_desc","Identificador de bridge"},
  {"BrRootId","ID de Raíz"},
  {"net_dl_brdg_root_id_desc","Identificador de raíz de bridge"},
  {"BrState","Estado"},
  {"net_dl_brdg_state_desc","Estado de bridge"},
  {"BrProtection","Método de Protección"},
  {"net_dl_brdg_prot_desc","Método de protección de bridge (STP o TRILL)"},
  {"BrPriority","Prioridad de STP"},
  {"net_dl_brdg_stp_prio_desc","Prioridad de bridge (árbol de expansión)"},
  {"BrMaxAge","Antigüedad máxima de STP"},
  {"net_dl_brdg_stp_max_age_desc","Antigüedad máxima de bridge (árbol de expansión)"},
  {"BrHelloTime","Tiempo de Saludo de STP"},
  {"net_dl_brdg_stp_helo_time_desc","Tiempo de saludo de bridge (árbol de expansión)"},
  {"BrForwardDelay","Retraso de Reenvío de STP de Bridge"},
  {"net_dl_brdg_stp_fwd_delay_desc","Retraso de reenvío de bridge (árbol de expansión)"},
  {"BrForceProtocol","Protocolo de Forzado de STP"},
  {"net_dl_brdg_stp_force_desc","Protocolo de forzado de bridge (árbol de expansión)"},
  {"BrRootCost","Costo Raíz de STP"},
  {"net_dl_brdg_stp_root_cost_desc","Costo raíz de bridge (árbol de expansión)"},

  // Data Link Bridge Member table
  {"NetworkDataLinkBridgeMembers","Miembros de Bridge de Enlaces de Datos de Red"},
  {"net_dl_brdg_mem_desc","Miembros de Bridge"},
  {"net_dl_brdg_mem_name_desc","Nombre del enlace de datos del bridge, único en el contexto del destino"},
  {"BridgeMemberName","Nombre de Miembro de Bridge"},
  {"net_dl_brdg_mem_brid_desc","Nombre de miembro de bridge"},
  {"BridgeMemberRootId","ID de Raíz"},
  {"net_dl_brdg_mem_rootid_desc","Identificador de raíz de bridge"},
  {"BridgeMemberPortId","ID de Puerto de Miembro"},
  {"net_dl_brdg_mem_portid_desc","Identificador de puerto del miembro de bridge"},
  {"BridgeMemberState","Estado de Miembro"},
  {"net_dl_brdg_mem_state_desc","Estado del miembro de bridge"},
  {"BridgeMemberMsgAgeTimer","Temporizador de Antigüedad de Mensaje de Miembro"},
  {"net_dl_brdg_mem_msgage_timer_desc","Temporizador de antigüedad del mensaje de miembro de bridge"},
  {"BridgeMemberPathCost","Costo de Ruta de Miembro"},
  {"net_dl_brdg_mem_path_cost_desc","Costo de ruta del miembro de bridge"},
  {"BridgeMemberPriority","Prioridad de Miembro"},
  {"net_dl_brdg_mem_prio_desc","Prioridad del miembro de bridge"},

  // network_datalink_performance
  {"NetworkDataLinkPerformance","Rendimiento de Enlaces de Datos de Red"},
  {"net_dl_perf_desc","Rendimiento de los enlaces de datos de red"},
  {"net_dl_perf_name_desc","Nombre del enlace de datos, único en el contexto del destino"},
  {"DlInOctets","Octetos de Entrada"},
  {"net_dl_perf_inocts_desc","Número de octetos de entrada"},
  {"DllnPackets","Paquetes de Entrada"},
  {"net_dl_perf_inpkts_desc","Número de paquetes de entrada"},
  {"DlInDrops","Borrados de Entrada"},
  {"net_dl_perf_indrop_desc","Número de borrados de entrada"},
  {"DlInDropOctets","Octetos Borrados de Entrada"},
  {"net_dl_perf_indrop_oct_desc","Número de octetos borrados de entrada"},
  {"DlInBroadcasts","Difusiones de Entrada"},
  {"net_dl_perf_inbcast_desc","Número de difusiones de entrada"},
  {"DlInBcastOctets","Octetos de Difusión de Entrada"},
  {"net_dl_perf_inbcast_oct_desc","Número de octetos de difusión de entrada"},
  {"DlInMcasts","Multidifusiones de Entrada"},
  {"net_dl_perf_inmcast_desc","Número de multidifusiones de entrada"},
  {"DlInMcastOctets","Octetos de Multidifusión de Entrada"},
  {"net_dl_perf_inmcast_oct_desc","Número de octetos de multidifusión de entrada"},
  {"DlInErrors","Errores de Entrada"},
  {"net_dl_perf_inerrs_desc","Número de errores de entrada"},
  {"DlOutOctets","Octetos de Salida"},
  {"net_dl_perf_outocts_desc","Número de octetos de salida"},
  {"DlOutPackets","Paquetes de Salida"},
  {"net_dl_perf_outpkts_desc","Número de paquetes de salida"},
  {"DlOutDrops","Borrados de Salida"},
  {"net_dl_perf_outdrps_desc","Número de borrados de salida"},
  {"DlOutDropOctets","Octetos Borrados de Salida"},
  {"net_dl_perf_outdrps_oct_desc","Número de octetos borrados de salida"},
  {"DlOutBroadcasts","Difusiones de Salida"},
  {"net_dl_perf_outbcast_desc","Número de difusiones de salida"},
  {"DlOutBcastOctets","Octetos de Difusión de Salida"},
  {"net_dl_perf_outbcast_oct_desc","Número de octetos de difusión de salida"},
  {"DlOutMcasts","Multidifusiones de Salida"},
  {"net_dl_perf_outmcast_desc","Número de multidifusiones de salida"},
  {"DlOutMcastOctets","Octetos de Multidifusión de Salida"},
  {"net_dl_perf_outmcast_oct_desc","Número de octetos de multidifusión de salida"},
  {"DlOutErrors","Errores de Salida"},
  {"net_dl_perf_outerrs_desc","Número de errores de salida"},
  {"DlCollisions","Colisiones"},
  {"net_dl_perf_cols_desc","Número de colisiones"},
  {"DlState","Estado de enlace de datos"},
  {"net_dl_perf_state_desc","Estado del enlace de datos"},
  {"net_dl_perf_status_desc","Estado del enlace de datos"},
  {"DlInOctetsRate","Ratio de Octetos de Entrada"},
  {"net_dl_perf_inoctrate_desc","Ratio de octetos de entrada"},
  {"DlOutOctetsRate","Ratio de Octetos de Salida"},
  {"net_dl_perf_outoctrate_desc","Ratio de octetos de salida"},

  // network_datalink_bandwidth table
  {"NetworkDataLinkBandwidth","Ancho de Banda de Enlaces de Datos de Red"},
  {"net_dl_bw_desc","Ancho de banda de enlaces de datos"},
  {"net_dl_bw_name_desc","Nombre del enlace de datos, único en el contexto del destino"},
  {"FlowName","Nombre de flujo de enlace de datos"},
  {"net_dl_bw_flowname_desc","Nombre del flujo de enlace de datos"},
  {"MaxBandwidth","Ancho de banda máximo de enlace de datos (en kbps)"},
  {"net_dl_bw_flow_maxbw_desc","Ancho de banda máximo del enlace de datos (en kbps)"},
  {"EM_SYS_STANDARD_RATE_KBPS", "Kbps"},
  {"BandwidthPriority","Prioridad de Ancho de Banda Relativo de Enlace de Datos"},
  {"net_dl_bw_prio_desc","Prioridad de ancho de banda relativo del enlace de datos"},
  {"DSField","Campo de Servicio Diferenciado de Enlace de Datos"},
  {"net_dl_bw_ds_desc","Campo de servicio diferenciado del enlace de datos"},
  {"DlBwLocalPort","Servicio de puerto local"},
  {"net_dl_bw_localport_desc","Servicio especificado por el puerto local"},
  {"DlBwRemotePort","Servicio de puerto remoto"},
  {"net_dl_bw_rmtport_desc","Servicio especificado por el puerto remoto"},
  {"DlBwLocalAddress","Dirección local de flujo"},
  {"net_dl_bw_loc_addr_desc","Dirección local asociada al flujo"},
  {"DlBwRemoteAddress","Dirección remota de flujo"},
  {"net_dl_bw_rmt_addr_desc","Dirección remota asociada al flujo"},
  {"DlBwTransport","Protocolo de Transporte de Enlace de Datos"},
  {"net_dl_bw_transport_desc","Protocolo de transporte asociado al flujo de ancho de banda"},

  // NetworkInterface Table
  {"NetworkInterfaceTgtComp","Interfaces de Red"},
  {"net_ifc_tc_desc","Componentes de destino de las interfaces de red"},
  {"InterfaceName","Nombre de la Interfaz"},
  {"net_ifc_tc_name_desc","Nombre de interfaz utilizado para identificarla de forma única"},
  {"IfFlags","Indicadores de Interfaz"},
  {"net_ifc_tc_flags_desc","Indicadores de la interfaz"},
  {"IfIPAddress","Dirección IP"},
  {"net_ifc_tc_ipaddr_desc","Dirección IP de la interfaz"},
  {"IfSubnetMask","Máscara de Subred"},
  {"net_ifc_tc_ipmask_desc","Máscara de subred de la interfaz"},
  {"IfIsDHCP","Configurada a través de DHCP"},//specifies a dhcp address is assigned
  {"net_ifc_tc_isdhcp_desc","Indica si la dirección IP de interfaz está configurada a través de DHCP"},
  {"IfIsIPMPLink","Es un grupo IPMP"},
  {"net_ifc_tc_isipmp_desc","Indica si esta interfaz es un grupo de IPMP"},
  {"IfZoneName","Contenedor Asociado"},
  {"net_ifc_tc_zone_desc","Nombre de la zona a la que está asignada esta interfaz (solo Solaris)"},
  {"IfState","Estado de Interfaz"},
  {"net_ifc_tc_state_desc","Estado de la interfaz"},
  {"IfIsFailover","Failover"},
  {"net_ifc_tc_fover_desc","Indica una interfaz de failover"},
  {"IfIsStandby","En Espera"},
  {"net_ifc_tc_stdby_desc","Indica una interfaz en espera"},
  {"IfIsDeprecated","En desuso"},
  {"net_ifc_tc_deprecated_desc","Indica una interfaz en desuso"},
  {"IfLogicalInterfaceID","ID de Interfaz Lógica"},
  {"net_ifc_tc_log_ifc_desc","ID de interfaz lógica (nulo para interfaces físicas)"},
  {"IfOver","Interfaz Real Asociada"},
  {"net_ifc_tc_over_ifc_desc","En el caso de una interfaz lógica, nombre de la interfaz física de anclaje"},
  {"IfIPMPGroup","Nombre de Grupo de IPMP"},
  {"net_ifc_tc_ipmp_desc","Nombre del grupo IPMP al que pertenece la interfaz"},
  {"IfPersistAcrossReboot","La configuración se guarda al reiniciar"},
  {"net_ifc_tc_persist_desc","Indica si la configuración de interfaz se mantiene al reiniciar"},

  // IPv6 Address table
  {"NetworkInterfaceIPv6AddrsConfig","Direcciones IPv6 de Interfaces de Red"},
  {"net_ifc_ipv6_desc","Configuración de dirección IPv6 de las interfaces de red"},
  {"I6InterfaceName","Nombre de la Interfaz"},
  {"net_ifc_ipv6_name_desc","Nombre de la interfaz (por ejemplo: net0, e1000g0)"},
  {"I6Flags","Indicadores de Interfaz"},
  {"net_ifc_ipv6_flags_desc","Indicadores asociados a la interfaz"},
  {"I6IPAddress","Dirección IP"},
  {"net_ifc_ipv6_addrs_desc","Dirección IPv6 asociada a la interfaz"},
  {"EM_SYS_STANDARD_IPV6_NA", "N/A"},
  {"I6Scope","Ámbito de Dirección"},
  {"net_ifc_ipv6_scope_desc","Ámbito IPv6 asociado a la dirección"},

  // IP Multipathing (muti IPv4 data) addresses Table
  {"NetworkInterfaceMPDataAddrsConfig","Direcciones de Datos de Rutas Múltiples de Interfaces de Red"},
  {"net_ifc_mp_desc","Configuración de rutas múltiples de interfaz"},
  {"IPMPGroupName","Nombre de Grupo"},
  {"net_ifc_mp_name_desc","Nombre de grupo IPMP (por ejemplo: sc_grp0)"},
  {"IPMPInterfaceName","Nombre de la Interfaz"},
  {"net_ifc_mp_ifcname_desc","Nombre de la interfaz miembro del grupo de IPMP"},
  {"IPMPIPAddress","Dirección IP"},
  {"net_ifc_mp_ipaddr_desc","Dirección IP asociada a la interfaz"},

  // network_interface_bandwidth table
  {"NetworkInterfaceBandwidth","Ancho de Banda de Interfaces de Red"},
  {"net_ifc_bw_desc","Ancho de banda de interfaces de red"},
  {"IfcBwInterfaceName","Nombre de la Interfaz"},
  {"net_ifc_bw_name_desc","Nombre de interfaz utilizado para identificarla de forma única"},
  {"IfcBwSpeed","Ancho de banda (en kbps)"},
  {"net_ifc_bw_speed_desc","Velocidad de la interfaz (en kbps)"},
  {"IfcBwInputAverage","Media de Entrada (10 Minutos)"},
  {"net_ifc_bw_inavg_desc","Media de entrada de red en KB/seg en los últimos 10 minutos"},
  {"IfcBwOutputAverage","Media de Salida (10 Minutos)"},
  {"net_ifc_bw_outavg_desc","Media de salida de red en KB/seg en los últimos 10 minutos"},
  {"IfcBwIOAverage","Media de Entrada/Salida (10 Minutos)"},
  {"net_ifc_bw_avg_desc","Media (de entradas y salidas de red) en KB/s calculada para los últimos 10 minutos"},
  {"IfcBwIOAveragePercentage","Media de Actividad de Porcentaje (10 Minutos)"},
  {"net_ifc_bw_avg_pct_desc","Porcentaje medio de ancho de banda de E/S de red en los últimos 10 minutos"},
  {"EM_SYS_STANDARD_PERCENT_PERCENT", "Porcentaje"},
  {"IfcBwIoErrorPercentage","Porcentaje de Errores de Entrada/Salida"},
  {"net_ifc_bw_err_pct_desc","Porcentaje de errores de interfaz de entrada y de salida"},
  {"IfcBwInputErrorPercentage","Porcentaje de Errores de Entrada"},
  {"net_ifc_bw_inerr_pct_desc","Porcentaje de errores de entrada de interfaz"},
  {"IfcBwOutputErrorPercentage","Porcentaje de Errores de Salida"},
  {"net_ifc_bw_outerr_pct_desc","Porcentaje de errores de salida de interfaz"},
  {"CollisionsPercentage","Porcentaje de Colisiones"},
  {"net_ifc_bw_coll_pct_desc","Porcentaje de colisiones de interfaz"},

  // network_interface_performance table
  {"NetworkInterfacePerformance","Rendimiento de Interfaces de Red"},
  {"net_ifc_perf_desc","Rendimiento de las interfaces de red"},
  {"IfcInterfaceName","Nombre de la Interfaz"},
  {"net_ifc_perf_name_desc","Nombre de la interfaz, único en el contexto del destino"},
  {"IfcInOctets","Octetos de Entrada"},
  {"net_ifc_perf_inocts_desc","Número de octetos de entrada"},
  {"IfcInPackets","Paquetes de Entrada"},
  {"net_ifc_perf_inpkts_desc","Número de paquetes de entrada"},
  {"IfcInErrors","Errores de Entrada"},
  {"net_ifc_perf_inerrs_desc","Número de errores de entrada"},
  {"IfcInDrops","Borrados de Entrada"},
  {"net_ifc_perf_indrop_desc","Número de borrados de entrada"},
  {"IfcInOverruns","Sobrecargas de Entrada"},
  {"net_ifc_perf_inover_desc","Número de sobrecargas de entrada"},
  {"IfcInFrame","Errores de Marco"},
  {"net_ifc_perf_inframe_desc","Número de errores de marco de entrada"},
  {"IfcOutOctets","Octetos de Salida"},
  {"net_ifc_perf_outocts_desc","Número de octetos de salida"},
  {"IfcOutPackets","Paquetes de Salida"},
  {"net_ifc_perf_outpkts_desc","Número de paquetes de salida"},
  {"IfcOutErrors","Errores de Salida"},
  {"net_ifc_perf_outerrs_desc","Número de errores de salida"},
  {"IfcOutDrops","Borrados de Salida"},
  {"net_ifc_perf_outdrop_desc","Número de borrados de salida"},
  {"IfcOutOverruns","Sobrecargas de Salida"},
  {"IfcOutCarrier","Errores de Operador de Salida"},
  {"net_ifc_perf_outcarr_desc","Número de errores de operador de salida"},
  {"IfcCollisions","Colisiones"},
  {"net_ifc_perf_colls_desc","Número de colisiones"},
  {"IfcState","Estado"},
  {"net_ifc_perf_state_desc","Estado de la interfaz (UNKNOWN, OK, FAULTED, DEGRADED, etc.)"},
  {"IfcStatus","Estado"},
  {"net_ifc_perf_status_desc","Estado de la interfaz (UP, DOWN, STARTING, STOPPING, MAINTENANCE, etc.)"},
  {"ifc_up","La interfaz está activa"},
  {"ifc_up_desc","El estado de la interfaz ha pasado a Activo"},
  {"IfcInOctetsRate","Ratio de Octetos de Entrada"},
  {"net_ifc_perf_inocts_rate_desc","Ratio de octetos de entrada"},
  {"IfcOutOctetsRate","Ratio de Octetos de Salida"},
  {"net_ifc_perf_outocts_rate_desc","Ratio de octetos de salida"},

  // Arp Cache Table
  {"network_arp_cache","Caché de ARP de Interfaces de Red"},
  {"arp_cache_desc","Caché de ARP"},
  {"arp_cache_interface_name","Nombre de la Interfaz"},
  {"arp_cache_ifc_name_desc","Nombre de interfaz asociado a la entrada"},
  {"arp_cache_ip_address","Dirección IP"},
  {"arp_cache_ip_addr_desc","Dirección IP asociada a la entrada"},
  {"arp_cache_physical_address","Dirección Física"},
  {"arp_cache_phys_addr_desc","Dirección física asociada a la entrada"},
  {"arp_cache_flags","Indicadores"},
  {"arp_cache_flags_desc","Indicadores asociados a la entrada"},

  // ARP Check Global Element
  {"ArpCheck","Comprobar ARP para IP"},
  {"arp_check_desc","Comprobación de ARP en tiempo real"},
  {"IpAddress","Dirección IP"},
  {"arp_check_ip_addr_desc","Dirección IP"},
  {"PhysAddr","Dirección Física"},
  {"arp_check_phys_addr_desc","Dirección física"},
  {"Interface","Nombre de la Interfaz"},
  {"arp_check_ifc_name_desc","Nombre de interfaz"},
  {"MediaType","Tipo de Medio"},
  {"arp_check_media_desc","Tipo de medios"},
  {"Flags","Indicadores de ARP"},
  {"arp_check_flags_desc","Indicadores de entrada de ARP"},

  // Network ports table
  {"network_ports_target_component","Puertos de Red"},
  {"net_port_tc_desc","Componentes de destino de los puertos de red"},
  {"port_id","Nombre"},
  {"net_port_tc_portid_desc","Identidad del puerto. Único en el destino, ya sea conmutador o host"},
  {"EM_SYS_STANDARD_PORT_NA", "N/A"},
  {"network_port_address","Dirección"},
  {"net_port_tc_physaddr_desc","Dirección del puerto (dirección MAC para Ethernet, GUID para InfiniBand)"},
  {"port_phys_addr","Dirección de Puerto"},
  {"net_port_tc_port_physaddr_desc","Dirección física del puerto"},
  {"network_port_number","ID/Número de Puerto"},
  {"net_port_ext_portno_desc","Número del puerto"},
  {"peer_phys_addr","Dirección de Peer"},
  {"net_port_tc_peer_physaddr_desc","Dirección física del puerto peer"},
  {"peer_port_addr","Dirección de Puerto Peer"},
  {"net_port_tc_peer_addr_desc","Dirección de puerto del puerto peer"},
  {"peer_port_number","Número de Puerto Peer"},
  {"net_port_tc_peer_portno_desc","Número de puerto del puerto peer"},
  {"peer_port_type","Tipo de Puerto Peer"},
  {"net_port_tc_lnk_recv_desc","Tipo de puerto peer"},
  {"port_description","Descripción del puerto"},
  {"net_port_tc_desc_desc","Descripción del puerto"},
  {"device_path","Ruta de Dispositivo"},
  {"net_port_tc_dev_path_desc","Ruta de dispositivo del puerto"},
  {"device_id","ID de dispositivo"},
  {"net_port_tc_devid_desc","ID de dispositivo del puerto"},
  {"port_location","Ubicación"},
  {"net_port_tc_location_desc","Ubicación del puerto"},
  {"port_media","Tipo de Medio"},
  {"net_port_tc_media_desc","Tipo de medio del puerto"},
  {"port_type","Tipo de Puerto"},
  {"net_port_tc_type_desc","Tipo de puerto"},
  {"is_management","¿Puerto de Gestión?"},
  {"net_port_tc_is_mgmt_desc","Indica si es un puerto de gestión"},
  {"controller_id","ID de Dispositivo Contenedor"},
  {"net_port_tc_ctlr_id_desc","ID de controlador de puertos"},
  {"port_role","Rol (Físico/Lógico)"},
  {"net_port_tc_role","Rol del puerto"},
  {"serial_number","Número de serie"},
  {"net_port_tc_serial_desc","Número de serie de puerto"},


    // Network ports Extended table
  {"extended_network_port_group","Información Ampliada de Puertos de Red"},
  {"net_port_ext_desc","Información de puertos ampliada"},
  {"net_port_ext_portid_desc","Identificador del puerto. Único en el destino, ya sea conmutador o host"},
  {"network_port_version","Versión de Puerto"},
  {"net_port_ext_version_desc","Versión del puerto"},
  {"network_port_local_ip_address","Dirección IP Local"},
  {"net_port_ext_lcl_ipaddr_desc","Dirección IP asociada al puerto local"},
  {"network_port_local_subnetmask","Máscara de Subred Local"},
  {"net_port_ext_lcl_mask_desc","Máscara de subred asociada al puerto local"},
  {"network_port_remote_ip_address","Dirección IP Remota"},
  {"net_port_ext_rmt_ipaddr_desc","Dirección IP asociada al puerto remoto"},
  {"network_port_peer_port_number","Número de Puerto Peer"},
  {"net_port_ext_peer_portno_desc","Número de puerto del peer conectado"},
  {"network_port_local_dns","DNS Local"},
  {"net_port_ext_lcl_dns_desc","Nombre DNS del activo asociado al puerto local"},
  {"network_port_remote_dns","DNS Remoto"},
  {"net_port_ext_rmt_dns_desc","Nombre DNS del activo asociado al puerto remoto"},
  {"connector_type","Tipo de Conector"},
  {"net_port_ext_conn_type_desc","Tipo de conector de puerto"},
  {"connector_id","ID de Conector"},
  {"net_port_ext_conn_id_desc","ID de conector de puerto"},
  {"connector_pos","Posición de Conector"},
  {"net_port_ext_conn_pos_desc","Posición de conector de puerto"},
  {"connector_desc","Descripción de Conector"},
  {"net_port_ext_conn_desc","Descripción de conector de puerto"},

  // Network ports performance table
  {"network_port_performance","Rendimiento de Puertos de Red"},
  {"net_port_prf_desc","Rendimiento de los puertos de red"},
  {"net_port_prf_portid_desc","Identificador del puerto (único en el destino, ya sea conmutador o host)"},
  {"network_port_in_discard","Paquetes Desechados"},
  {"net_port_prf_disc_desc","Número de paquetes desechados"},
  {"network_port_in_errors","Errores de Entrada"},
  {"net_port_prf_inerrs_desc","Número de errores entrantes"},
  {"network_port_in_octets","Octetos de Entrada"},
  {"net_port_prf_inocts_desc","Número de octetos entrantes"},
  {"network_port_in_nucast","Paquetes de Multidifusión de Entrada"},
  {"net_port_prf_in_nucast_desc","Número de paquetes no unidifusión entrantes"},
  {"network_port_in_ucast","Paquetes de Unidifusión de Entrada"},
  {"net_port_prf_in_ucast_desc","Número de paquetes unidifusión entrantes"},
  {"network_port_in_unknow_proto","Errores de protocolo desconocido de entrada"},
  {"net_port_prf_in_unknown_desc","Número de errores de protocolo desconocido de entrada"},
  {"network_port_in_octet_rate","Ratio de Octetos de Entrada"},
  {"net_port_prf_in_rate_desc","Ratio total de octetos de entrada"},
  {"network_port_out_discard","Desechos de Salida"},
  {"net_port_prf_out_disc_desc","Número de desechos de salida"},
  {"network_port_out_error","Errores de Salida"},
  {"net_port_prf_outerrs_desc","Número de errores de salida"},
  {"network_port_out_octets","Octetos de Salida"},
  {"net_port_prf_outocts_desc","Número de octetos de salida"},
  {"network_port_out_nucast_packets","Paquetes de Multidifusión de Salida"},
  {"net_port_prf_out_nucast_desc","Número de paquetes no unidifusión de salida"},
  {"network_port_out_ucast_packets","Paquetes de Unidifusión de Salida"},
  {"net_port_prf_out_ucast_desc","Número de paquetes unidifusión de salida"},
  {"network_port_out_octets_rate","Ratio de Octetos de Salida"},
  {"net_port_prf_out_rate_desc","Ratio total de octetos de salida"},
  {"network_port_total_octets","Ratio Total de Octetos"},
  {"net_port_prf_tot_rate_desc","Ratio total de octetos (entrada, salida)"},
  {"network_port_oper_status","Estado Operativo"},
  {"net_port_prf_opstat_desc","Estado operativo del puerto (UNKNOWN, UP, DOWN, TESTING, UNCONNECTED, etc.)"},
  {"port_status_down","El puerto está caído"},
  {"port_status_down_desc","El estado del puerto ha cambiado a Caído"},
  {"administrative_state","Estado de administración"},
  {"net_port_prf_adm_state_desc","Estado administrativo (UP, DOWN, TESTING, etc.)"},
  {"network_port_speed","Velocidad de puerto"},
  {"net_port_prf_spd_desc","Velocidad real del puerto"},
  {"network_port_speed_units","Unidad de velocidad"},
  {"net_port_prf_spd_unit_desc","Unidad de velocidad del puerto (b/s, Kb/s, Mb/s, Gb/s, Tb/s, etc.)"},
  {"network_port_mtu","MTU"},
  {"net_port_prf_mtu_desc","MTU física real"},
  {"network_port_mode","Modo Dúplex"},
  {"net_port_prf_mode_desc","Modo real del puerto (completo o medio)"},
  {"network_port_partition_keys","Claves de Partición"},
  {"net_port_prf_pkeys_desc","Lista de claves de partición a la que pertenece el puerto"},
  {"network_port_vlan_ids","ID de vLAN"},
  {"net_port_prf_vids_desc","Lista de ID de vLan a la que pertenece el puerto"},

  // Aggregated Switch Port Statistics table
  {"Aggregate_Switch_Port_Statistics","Estadísticas de Puertos de Conmutador"},
  {"sw_port_stats_desc","Estadísticas de puertos de conmutador agregadas"},
  {"RcvErrorRate","Tasa de errores de entrada"},
  {"sw_port_stats_inerr_rate_desc","Tasa de error de entrada"},
  {"EM_SYS_STANDARD_RATE_SEC", "Segundos"},
  {"RcvThroughput","Rendimiento de entrada"},
  {"sw_port_stats_inthput_desc","Rendimiento agregado de entrada"},
  {"TotalRcvErrors","Errores entrantes"},
  {"sw_port_stats_inerrs_desc","Número total de errores de entrada"},
  {"TotalRcvOctets","Octetos entrantes"},
  {"sw_port_stats_inocts_desc","Número total de octetos de entrada"},
  {"TotalXmitErrors","Errores salientes"},
  {"sw_port_stats_outerrs_desc","Número total de errores de salida"},
  {"TotalXmitOctets","Octetos salientes"},
  {"sw_port_stats_outocts_desc","Número total de octetos de salida"},
  {"XmitErrorRate","Tasa de errores de salida"},
  {"sw_port_stats_outrate_desc","Tasa de error de salida"},
  {"XmitThroughput","Rendimiento de salida"},
  {"sw_port_stats_out_tput_desc","Rendimiento agregado de salida"},

  {"ibswitch_port_config_monitor","Supervisión de Configuración de Puerto de Conmutador"},
  {"ibswitch_port_cfg_mon","Supervisión de Configuración de Puerto de Conmutador"},

  {"net_port_peer_addr_desc","Dirección del puerto peer"},
  {"net_port_peer_portno_desc","Número de puerto del puerto peer"},
  {"net_port_peer_type_desc","Tipo de puerto peer"},
  {"peer_ip_addr","Dirección IP de Peer"},
  {"net_port_peer_ip_addr_desc","Dirección IP del peer"},
  {"peer_dns_name","Nombre de DNS de Peer"},
  {"net_port_peer_dns_name_desc","Nombre de DNS del peer"},

  {"port_disc_from","Tipo de Entidad Anteriormente Conectado"},
  {"net_disc_from_desc","Tipo de entidad a la que se ha conectado este puerto desconectado"},

  // ETH_PORTS Metrics-------------------------------------------------------------
  {"eth_ports","Estadísticas de Puertos Ethernet"},            // Table Name
  {"eth_port_stats_desc","Estadísticas de puerto Ethernet de conmutador"},
  // Columns
  {"bandwidth","Ancho de banda (Mb/s)"},                       //columnName1
  {"eth_port_bwidth","Ancho de banda (Mb/s)"},                 //columnDesc1
  {"admin_status","Estado de administración"},                 //columnName2
  {"eth_port_adm_stat","Estado de administración"},            //columnDesc2
  {"oper_status","Estado Operativo"},                          //columnName3
  {"eth_port_oper_stat","Estado operativo"},                   //columnDesc3
  {"eth_port_status_error", "Estado de puerto Eth"},           //columnName4
  {"eth_port_stat_err_desc", "Estado de puerto Eth"},          //columnDesc4
  {"recd_rate","Tráfico Entrante (kb/s)"},                     //columnName5
  {"recd_rate_desc","Tráfico entrante (kb/s)"},                //columnDesc5
  {"gbps_percent_bandwidth_usedInc","Ancho de Banda Entrante Usado (%)"},//columnName6
  {"bw_used_in_desc","Ancho de banda entrante utilizado (%)"}, //columnDesc6
  {"EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "Porcentaje"},
  {"sent_rate","Tráfico Saliente (kb/s)"},                     //columnName7
  {"sent_rate_desc","Tráfico Saliente (kb/s)"},                //columnDesc7
  {"gbps_percent_bandwidth_usedOut","Ancho de banda saliente utilizado (%)"},  //columnName8
  {"bw_used_out_desc","Ancho de banda saliente utilizado (%)"},//columnDesc8
  {"percent_discards_in","Desechos entrantes (%)"},
  {"percent_discards_out","Desechos salientes (%)"},
  {"percent_errors_in","Errores entrantes (%)"},
  {"percent_errors_out","Errores salientes (%)"},

  {"SwitchConfig","Configuración de Conmutador"},
  {"sw_cfg_desc","Configuración de conmutador de red"},
  {"SwitchId","ID de Conmutador"},
  {"sw_cfg_swid_desc","Identificador único de la instancia de conmutador de red"},
  {"Manufacturer","Fabricante"},
  {"sw_cfg_manuf_desc","Fabricante del conmutador de red"},
  {"Model","Modelo"},
  {"sw_cfg_model_desc","Modelo del conmutador de red"},
  {"SerialNumber","Número de serie"},
  {"sw_cfg_serial_desc","Número de serie del conmutador de red"},
  {"MgmtIPAddress","Dirección IP de Gestión"},
  {"sw_cfg_ipaddr_desc","Dirección IP de gestión del conmutador de red"},
  {"MACAddress","Dirección de MAC"},
  {"sw_cfg_macaddr_desc","Dirección MAC del conmutador de red de la interfaz de gestión"},
  {"PartNumber","Número de Artículo"},
  {"sw_cfg_partno_desc","Número de artículo asociado al conmutador de red"},
  {"Version","Versión"},
  {"sw_cfg_version_desc","Versión del conmutador de red"},
  {"Architecture","Arquitectura de Conmutador"},
  {"sw_cfg_arch_desc","Arquitectura del conmutador de red (ETHERNET, INFINIBAND, etc.)"},
  {"IsGatewaySwitch","Conmutador de Gateway"},
  {"sw_cfg_is_gw_desc","Indica si el conmutador de red es un conmutador de gateway"},
  {"isSensorNotifEnabled","Notificación de Sensor de Hardware Activada"},
  {"sw_cfg_is_sn_enabled_desc","Indica si el conmutador de red está activado para las notificaciones del sensor"},

  {"MachineHardwareClass","Clase de Hardware de la Máquina"},
  {"sw_cfg_mach_hw_cls_desc","Clase de hardware de máquina del conmutador de red"},
  {"ProductName","Nombre de producto"},
  {"sw_cfg_prod_name_desc","Nombre del producto asignado por el proveedor del conmutador de red"},
  {"ProductURN","URN de Producto"},
  {"sw_cfg_prod_urn_desc","URN del producto asignado por el proveedor del conmutador de red"},
  {"IsFirmwareUpdateEnabled","Actualización de Firmware Activada"},
  {"sw_cfg_is_fw_enabled_desc","Indica si el conmutador de red está activado para la actualización de firmware"},
  {"NumNetworkDevices","Número de Dispositivos de Red"},
  {"sw_cfg_non_netdev_desc","Número de dispositivos de red en el conmutador de red"},
  {"MaxNumNetworkDeviceSlots","Número máximo de ranuras de dispositivos de red"},
  {"sw_cfg_non_netdev_slots_desc","Número de ranuras de dispositivo de red en el conmutador de red"},
  {"MaxNumRealPorts","Puertos reales máximos"},
  {"sw_cfg_max_no_real_port_desc","Número máximo de puertos reales soportados por el conmutador de red"},
  {"MaxNumVirtualPorts","Puertos virtuales máximos"},
  {"sw_cfg_max_no_virt_port_desc","Número máximo de puertos virtuales soportados por el conmutador de red"},
  {"VirtSwitchType","Tipo de Conmutador Virtual"},
  {"sw_cfg_virt_sw_type_desc","Tipo del conmutador virtual asociado (nulo si no es un conmutador virtual)"},
  {"VirtSwitchContainer","Contenedor de Conmutador Virtual"},
  {"sw_cfg_virt_sw_cont_desc","Contenedor del conmutador virtual asociado (nulo si no es un conmutador virtual)"},

  {"SwitchConsoleConfig","Configuración de Consola de Conmutador"},
  {"sw_cons_cfg_desc","Configuración de consola de conmutador"},
  {"ConsoleURL","URL de Consola"},
  {"sw_cons_cfg_url_desc","URL de la consola"},

  {"SwitchLocationConfig","Configuración de Ubicación de Conmutador"},
  {"sw_loc_cfg_desc","Ubicación de conmutador"},
  {"Location","Ubicación"},
  {"sw_loc_loc_desc","Ubicación"},
  {"ChassisPosition","Posición de Chasis"},
  {"sw_loc_chs_desc","Posición del chasis"},
  {"RackXPosition","Posición X de Rack"},
  {"sw_loc_x_desc","Posición de coordenada X"},
  {"RackYPosition","Posición Y de Rack"},
  {"sw_loc_y_desc","Posición de coordenada Y"},
  {"RackZPosition","Posición Z de Rack"},
  {"sw_loc_z_desc","Posición de coordenada Z"},


  {"SwitchStatus","Estado Básico del Conmutador"},
  {"sw_status_desc","Estado agregado de conmutador"},
  {"Status","Estado"},
  {"sw_status_status_desc","Estado de conmutador"},
  {"IsPoweredOn","Encendido"},
  {"sw_status_powered_desc","Indica si el conmutador está encendido"},
  {"BootedOn","Iniciado"},
  {"sw_status_booted_desc","Indica el momento en el que se inició el conmutador"},// Date
  {"IsLocatorLightOn","Luz de Localizador Encendida"},
  {"sw_status_llight_desc","Indica si la luz de localizador está encendida"},

  {"power_supply","Estado de la Fuente de Alimentación"},
  {"ps_desc","Estado de la fuente de alimentación"},
  {"ps_name","Nombre de la Fuente de Alimentación"},
  {"ps_name_desc","Identificador único de la fuente de alimentación"},
  {"ps_status","Estado de la Fuente de Alimentación"},
  {"ps_status_desc","Estado de la fuente de alimentación"},
  {"ps_value","Valor de Sensor de Fuente de Alimentación"},
  {"ps_state_desc","Valor del sensor de la fuente de alimentación"},
  {"ps_unit","Unidades de Valor de Sensor"},
  {"ps_units_desc","Unidades de valor del sensor de la fuente de alimentación"},


  {"FabricInfo","Información básica del tejido"},
  {"fabric_name","Nombre de Tejido"},
  {"fabric_desc","Descripción de tejido"},
  {"fabric_type","Tipo de Tejido"},
  {"fabric_topology","Topología de tejido"},

  {"FabricElement","Elementos de tejido"},
  {"fabric_elem_name","Nombre"},
  {"fabric_elem_index","Índice"},
  {"fabric_elem_type","Tipo"},
  {"fabric_elem_id","Identificador de elemento en tejido"},
  {"fabric_elem_desc","Descripción de miembro de tejido"},
  {"fabric_elem_ip_address","Dirección IP"},
  {"EM_SYS_STANDARD_IPV4_NA", "N/A"},
  {"fabric_elem_num_ext_ports","Número de Puertos Externos"},
  {"fabric_elem_presence","Presencia de Elemento"},
  {"fabric_elem_expected","Esperado"},
  {"fabric_elem_oper_status","Estado Operativo"},
  {"fabric_elem_unknown_role","Rol Desconocido"},
  {"fabric_elem_leaf_switch","Conmutador de Hoja"},
  {"fabric_elem_spine_switch","Conmutador Medular"},
  {"fabric_elem_sm_active","Gestor de Subredes Activo"},
  {"fabric_elem_sm_stby","Gestor de Subredes en Espera"},
  {"fabric_elem_gateway","Gateway"},
  {"fabric_elem_host","Host"},
  {"fabric_elem_rack_position_x","Posición de Rack X"},
  {"fabric_elem_rack_position_y","Posición de Rack Y"},
  {"fabric_elem_rack_position_z","Posición de Rack Z"},
  {"fabric_elem_chassis_mgr_addr","Dirección de Gestor de Chasis"},
  {"fabric_elem_chassis_pos","Posición de Chasis"},

  {"FabricExtElement","Elementos no conmutables del tejido"},
  {"fabric_ext_elem_name","Nombre de Tejido"},
  {"fabric_ext_elem_index","Índice de tejido"},
  {"fabric_ext_elem_id","Identificador de tejido"},
  {"fabric_ext_elem_descr","Descripción de tejido"},
  {"fabric_ext_elem_phys_address","Dirección Física"},

  {"FabricMgmtGateway","Elementos de gateway del tejido"},
  {"fabric_gw_elem_name","Nombre del elemento de gateway de tejido"},
  {"fabric_gw_index","Índice de elementos de gateway de tejido"},
  {"fabric_gw_id","Identificador del elemento de gateway de tejido"},
  {"fabric_gw_elem_id","Identificador de elemento de tejido"},
  {"gw_type","Tipo del elemento de gateway de tejido"},

  {"FabricLink","Enlaces de tejido"},
  {"fabric_link_name","Nombre del enlace"},
  {"fabric_link_index","Índice de Enlace"},
  {"fabric_link_descr","Descripción de Enlace"},
  {"fabric_link_id","Identificador de Enlace"},
  {"fabric_link_present","Enlace presente"},
  {"fabric_link_oper_status","Estado Operativo de Enlace"},
  {"fabric_link_type","Tipo de Enlace"},
  {"fabric_link_net_type","Tipo de Red de Enlace"},
  {"fabric_link_end_1_type","Tipo de Terminación de Enlace 1"},
  {"fabric_link_end_1_elem_id","Identificador de Elemento de Terminación de Enlace 1"},
  {"fabric_link_end_1_port","Puerto de Terminación de Enlace 1"},
  {"fabric_link_end_1_address","Dirección de Terminación de Enlace 1"},
  {"fabric_link_end_2_type","Tipo de Terminación de Enlace 2"},
  {"fabric_link_end_2_elem_id","Identificador de Elemento de Terminación de Enlace 2"},
  {"fabric_link_end_2_port","Puerto de Terminación de Enlace 2"},
  {"fabric_link_end_2_address","Dirección de Terminación de Enlace 2"},


  {"FabricPort", "Puertos lógicos del tejido"},
  {"fabric_port_name", "Nombre de Puerto"},
  {"fabric_port_id", "Identificador de Puerto"},
  {"fabric_port_index", "Índice de Puerto"},
  {"fabric_port_oper_status", "Estado Operativo de Puerto"},
  {"fabric_port_local_address", "Dirección Local de Puerto"},
  {"fabric_port_remote_address", "Dirección Remota de Puerto"},
  {"fabric_port_conn_id", "ID de Conexión de Puerto"},
  {"fabric_port_conn_pos", "Posición de Conexión de Puerto"},

  // Port VLAN Tag Bindings
  {"EthernetSwitchPortFabricTagBinding","Enlaces de VLAN de Puertos de Conmutador"},
  {"sw_eth_port_fabtags_desc","Enlaces de vLAN de puertos de conmutador"},
  {"EthSwPortId","Identificador de Puerto" },
  {"sw_eth_port_fabtags_portid_desc",  "Identidad del puerto asociado al ID de vLAN" },
  {"EthSwVlanId","ID de vLAN"},       //Key for the table
  {"sw_eth_port_fabtags_vlanid_desc", "ID de vLAN"},
  {"EthSwForbidden","Puerto No Permitido en VLAN"},
  {"sw_eth_port_fabtags_forbid_desc", "Indica si los puertos no pueden estar en la vLAN" },
  {"EthSwTrunkOrAccess", "Acceso/Canal"},
  {"sw_eth_port_fabtags_trunk_acc_desc", "Indica si el puerto es un canal o un puerto de acceso" },
  {"EthSwVlanStatus", "Estado de vLAN"},
  {"sw_eth_port_fabtags_status_desc", "Estado de la vLAN"},
  {"EthSwVlanType", "Tipo de vLAN"},
  {"sw_eth_port_fabtags_type_desc", "Tipo de red vLAN" },

  // Switch Port PVID Binding Ethernet Configuration
  {"ethernet_switch_PVID_binding","Enlaces VID de Puerto de Conmutador"},
  {"sw_pvid_binding_desc","Enlaces de puerto a ID de vLAN"},
  {"PortId","Identificador de Puerto"},       //Key
  {"sw_pvid_portid_desc","Identidad del puerto asociado con el ID de vLAN"},
  {"VlanId","ID de vLAN"},
  {"sw_pvid_vlanid_desc","ID de vLAN"},

  // SNMP configuration
  {"SnmpConfig","Configuración de SNMP"},
  {"snmp_config", "Configuración de SNMP"},
  {"AgentUri","URI de Agente"},
  {"snmp_agent_uri","URI de agente"},
  {"AgentIP","IP del Agente"},
  {"snmp_agent_ip", "Dirección IP del agente"},
  {"SnmpEnabled", "SNMP Activado"},
  {"snmp_enabled", "SNMP Activado"},
  {"SnmpTrapEnabled", "Interrupciones SNMP Activadas"},
  {"snmp_traps_enabled", "Indica si las interrupciones SNMP están activadas"},

  // IB Port Map
  {"SwitchIBPortMapConfig","Asignación de Puertos InfiniBand de Conmutador"},
  {"sw_ib_port_map_desc","Asignación entre los ID de puerto y los índices de ID de objeto SNMP de los puertos"},
  {"sw_ib_port_port_id_desc", "Identificador de puerto único (único en el destino)"},
  {"network_port_oid_index","Índice de OID de Puerto"},
  {"sw_ib_port_oid_idx_desc","Índice de ID de objeto SNMP del puerto"},

  // ETH Port Map
  {"SwitchETHPortMapConfig","Asignación de Puertos Ethernet de Conmutador"},
  {"eth_port_map_desc","Correspondencia entre los ID de puerto y los ID de objeto SNMP"},
  {"eth_port_map_portid_desc", "Identificador de Puerto"},
  {"eth_port_map_oid_desc", "Índice de ID de objeto SNMP asociado a cada puerto Ethernet"},      // The index of the oid that is associated with the ethernet port ID.

  {"CONNECT_TEST","Prueba de Conexión"},
  {"RESP_STATUS","Estado"},


  //***********************************************************
  //
  //  Credentials.
  //
  //***********************************************************

  {"arista_creds","Credenciales SSH de conmutador Arista"},
  {"aristaSshCreds", "Credenciales SSH de conmutador Arista"},
  {"arista_creds_ssh_desc","Definición de credenciales SSH de Arista"},
  {"arista_username","Nombre de Usuario de Conexión"},
  {"arista_creds_ssh_user_desc","Nombre del usuario con el que conectarse a la interfaz de línea de comandos de Arista"},

  {"arista_password","Contraseña de Usuario"},
  {"arista_creds_ssh_pass_desc","Contraseña asociada al usuario con el que conectarse a la interfaz de línea de comandos de Arista"},

  {"arista_privileged_exec_password","Contraseña EXEC con Privilegios"},
  {"arista_creds_ssh_execpass_desc","Contraseña asociada al usuario de ejecución de privilegios en la interfaz de línea de comandos de Arista"},

  {"aristaSshKeyAuthCreds", "Credenciales de autorización de claves SSH de conmutador Arista"},
  {"arista_creds_auth_key_desc", "Credenciales de autenticación del acceso SSH al conmutador"},
  {"arista_key_auth_username", "Nombre de Usuario de Conexión"},
  {"arista_creds_key_auth_user_desc", "Principal asociado a las credenciales de acceso SNMP"},
  {"arista_key_auth_keyfile","Archivo de Claves Privadas SSH"},
  {"arista_creds_key_auth_file_desc","Ruta de acceso al archivo con las claves de autenticación sin contraseña SSH"},
  {"arista_key_auth_passphrase", "Frase de contraseña de Clave Privada SSH"},

  {"aristaSshPrivateKeyAuthCreds", "Credenciales de autorización de claves privadas SSH de conmutador Arista"},
  {"arista_creds_auth_private_key_desc", "Credenciales de autenticación del acceso SSH al conmutador"},
  {"username", "Nombre de Usuario de Conexión"},
  {"arista_creds_private_key_auth_user_desc", "Principal asociado a las credenciales de acceso SNMP"},
  {"arista_private_key_auth_privatekey", "Clave Privada SSH"},
  {"arista_creds_private_key_auth_file_desc","Clave privada SSH para la autenticación SSH sin contraseña"},
  {"arista_private_key_auth_passphrase", "Frase de contraseña de Clave Privada SSH"},
  {"arista_creds_private_key_passphr_desc", "Frase de contraseña para acceder al archivo con las claves de autenticación SSH sin contraseña"},
  {"arista_private_key_auth_privileged_exec_password", "Contraseña EXEC con Privilegios"},
  {"arista_creds_private_key_priv_exec_pass_desc", "Contraseña para la ejecución privilegiada"},
  {"arista_key_auth_proxyhost", "Nombre de host de servidor proxy"},
  {"arista_key_auth_proxyport", "Puerto de Servidor Proxy"},

  {"arista_creds_key_passphr_desc", "Frase de contraseña para acceder al archivo con las claves de autenticación SSH sin contraseña"},
  {"arista_key_auth_privileged_exec_password", "Contraseña EXEC con Privilegios"},
  {"arista_creds_key_priv_exec_pass_desc", "Contraseña para la ejecución privilegiada"},


  {"CREDS_SNMPV1_V2","Credenciales de SNMP V1/V2"},// Credentials table Credentials SNMP V1/V2
  {"COMMUNITY","Cadena de Comunidad"},                        // Credentials table Credentials Community
  {"CREDS_SNMPV3", "Credenciales de SNMP V3"},               // Credentials table Credentials SNMP V3
  {"CREDS_SNMPV3_USERNAME","Nombre de usuario"},                          // Credentials table Credentials SNMP V3
  {"CREDS_SNMPV3_AUTHPASSWORD","Contraseña de Autorización"},                   // Credentials table Credentials SNMP V3
  {"CREDS_SNMPV3_AUTHPROTOCOL","Protocolo de Autorización"},                    // Credentials table Credentials SNMP V3
  {"CREDS_SNMPV3_PRIVPASSWORD","Contraseña de Privacidad"},                 // Credentials table Credentials SNMP V3



  {"aristaSshMonitoringCreds", "Credenciales de supervisión de SSH de conmutador Arista"},
  {"arista_creds_set_desc", "Credenciales para la supervisión de conmutadores Arista basados en SSH"},

  {"aristaSshAdminCreds", "Credenciales de administración de SSH de conmutador Arista"},
  {"arista_creds_admin_set_desc", "Credenciales para la gestión administrativa de conmutadores Arista basados en SSH"},

  {"credential_set_snmp_v1v2_v3","Credenciales de Supervisión V1/V2 o V3 de SNMP"},
  {"snmp_port","Puerto SNMP (valor por defecto: 161)"},
  {"snmp_timeout","Timeout de SNMP (valor por defecto: 5 segundos)"},
  {"snmp_version","Versión de SNMP (cuando SNMPV1Creds)"},
  {"skip_enable_shell","Omitir Activar Subshell"},
  {"dispatch_url", "URL de Envío"},

  // Target Properties Hints--------------------------------------------------------
  {"oracle_si_group_name_hint","Indicación de Contención de Grupo"},


  // Target Availability Messages----------------------------------------------------
  {"response_target_status_down","{0} está caído"},
  {"response_target_status_clear","{0} está activo"},

  // Aggregated State---------------------------------------------------------
  // Aggregated state
  // Open
  {"component_fault_alert","Se ha encontrado un fallo en el componente {0}"}, //row data =  hosted entity Name

  // Clear
  {"component_fault_alert_cleared","Se ha borrado un fallo del componente {0}"},        // row data = hosted entity Name



  // Sensor Monitoring Alerts--------------------------------------------------------
  {"sensor_status_fault_alert","Se ha encontrado un fallo en el sensor {0}"},    // sensor_info_id
  {"sensor_status_fault_alert_cleared","Se ha borrado un fallo del sensor {0}"}, // sensor_info_id

  // System Health Alerts--------------------------------------------------------
  {"sw_health_status_alert","El estado general del sistema {0} tiene fallos. Inspeccione las métricas de sensor para identificar la que tiene un estado problemático. Para los conmutadores InfiniBand, puede determinar la causa examinando la salida del comando showunhealthy en la CLI del conmutador."},
  {"sw_health_status_clear","El estado del sistema {0} ha pasado a ser normal con el valor de código de estado {1}."},

  // Cabling Alerts-------------------------------------------------------
  {"sw_cable_state_alert","El estado general del cable del sistema {0} tiene fallos."},
  {"sw_cable_state_clear","El estado del cableado del sistema {0} ha pasado a ser normal con el valor de código de estado {1}."},
  {"sw_cable_state_change_alert","El cambio de la conectividad por cable del sistema {0} tiene fallos."},
  {"sw_cable_state_change_clear","El cambio de la conectividad por cable del sistema {0} ha pasado a ser normal con el valor de código de estado {1}."},

  // InfiniBand Alerts--------------------------------------------------------------------
  {"sw_ib_state_alert","El estado del módulo InfiniBand del sistema {0} tiene fallos."},
  {"sw_ib_state_clear","El estado del módulo InfiniBand del sistema {0} ha pasado a ser normal con el valor de código de estado {1}."},

  // Power Alerts--------------------------------------------------------------------
  {"sw_power_alert","El estado general de la alimentación del sistema {0} tiene fallos."},
  {"sw_power_clear","El estado general de la alimentación del sistema {0} ha pasado a ser normal con el valor de código de estado {1}."},

  // Power Supply Redundancy Alerts--------------------------------------------------------------------
  {"sw_power_redun_alert","El estado de redundancia de la alimentación del sistema {0} tiene fallos."},
  {"sw_power_redun_clear","El estado de redundancia de la alimentación del sistema {0} ha pasado a ser normal con el valor de código de estado {1}."},

  // Cooling Alerts--------------------------------------------------------------------
  {"sw_cooling_alert","El estado general de la refrigeración del sistema {0} tiene fallos."},
  {"sw_cooling_clear","El estado general de la refrigeración del sistema {0} ha pasado a ser normal con el valor de código de estado {1}."},

  // Cooling Redundancy Alerts--------------------------------------------------------------------
  {"sw_cooling_redun_alert","El estado de redundancia de la refrigeración del sistema {0} tiene fallos."},
  {"sw_cooling_redun_clear","El estado de redundancia de la refrigeración del sistema {0} ha pasado a ser normal con el valor de código de estado {1}."},

  // Temperature Alerts--------------------------------------------------------------------
  {"sw_temperature_alert","El estado general de la temperatura del sistema {0} tiene fallos."},
  {"sw_temperature_clear","El estado general de la temperatura del sistema {0} ha pasado a ser normal con el valor de código de estado {1}."},


  // Power Supply Alerts--------------------------------------------------------------------
  {"sw_power_supply_status_alert","El estado de la fuente de alimentación {0} es de advertencia o crítico. El código de estado actual es {1}. Los valores de los códigos de estado están asignados como 1=normal, 2=advertencia, 3=crítico, 4=cierre, 5=no presente, 6=no funciona"},
  {"sw_power_supply_status_clear","El estado de la fuente de alimentación {0} ha pasado a ser normal con el valor de código de estado {1}."},

  // Interface and Port Alerts---------------------------------------------------------------

  {"ifc_state_no_longer_up","El estado de la interfaz {0} es ahora {1}. Anteriormente era {2}."},
  {"ifc_state_restored_to_up", "El estado de la interfaz {0} es Activo de nuevo."},

  {"port_down", "El estado del puerto {0} ha pasado a {1} de {2}."},
  {"port_back_up", "El estado del puerto {0} se ha restaurado a {1}."},
  {"disconnected_from_port", "El puerto {0} está desconectado del puerto {1} {2}."},
  {"disconnected_from_clear", "El puerto {0} y el puerto {1} en {2} ahora están conectados."},


  {"sw_Timeout_port_int_stat_admin_cond", "El estado de administración del puerto {0} es {1}."},
  {"sw_Timeout_port_int_stat_admin_clear", "Se ha recuperado el estado de administración del puerto {0}."},

  {"sw_Timeout_port_int_stat_oper_cond", "El estado de operación del puerto {0} es {1}."},
  {"sw_Timeout_port_int_stat_oper_clear", "Se ha recuperado el estado de operación del puerto {0}."},

  {"sw_Timeout_port_int_stat_error_cond", "Fallo del puerto {0}."},
  {"sw_Timeout_port_int_stat_error_clear", "Se ha recuperado el puerto {0}."},

  {"sw_Timeout_port_per_discards_in_cond", "El porcentaje de paquetes entrantes desechados en el puerto {0} es {1}\u00a0%. Se ha cruzado el umbral de advertencia ({2}\u00a0%) o el umbral crítico ({3}\u00a0%)."},
  {"sw_Timeout_port_per_discards_in_clear", "El porcentaje de paquetes entrantes desechados en el puerto {0} es {1}\u00a0%. Ha caído por debajo del umbral de advertencia ({2}\u00a0%) o el umbral crítico ({3}\u00a0%)."},

  {"sw_Timeout_port_per_errors_in_cond", "El porcentaje de errores de paquetes entrantes en el puerto {0} es {1}\u00a0%. Se ha cruzado el umbral de advertencia ({2}\u00a0%) o el umbral crítico ({3}\u00a0%)."},
  {"sw_Timeout_port_per_errors_in_clear", "El porcentaje de errores de paquetes entrantes en el puerto {0} es {1}\u00a0%. Ha caído por debajo del umbral de advertencia ({2}\u00a0%) o el umbral crítico ({3}\u00a0%)."},

  {"sw_Timeout_port_per_discards_out_cond", "El porcentaje de paquetes salientes desechados en el puerto {0} es {1}\u00a0%. Se ha cruzado el umbral de advertencia ({2}\u00a0%) o el umbral crítico ({3}\u00a0%)."},
  {"sw_Timeout_port_per_discards_out_clear", "El porcentaje de paquetes salientes desechados en el puerto {0} es {1}\u00a0%. Ha caído por debajo del umbral de advertencia ({2}\u00a0%) o el umbral crítico ({3}\u00a0%)."},

  {"sw_Timeout_port_per_errors_out_cond", "El porcentaje de errores de paquetes salientes en el puerto {0} es {1}\u00a0%. Se ha cruzado el umbral de advertencia ({2}\u00a0%) o el umbral crítico ({3}\u00a0%)."},
  {"sw_Timeout_port_per_errors_out_clear", "El porcentaje de errores de paquetes salientes en el puerto {0} es {1}\u00a0%. Ha caído por debajo del umbral de advertencia ({2}\u00a0%) o el umbral crítico ({3}\u00a0%)."},

  {"sw_stats_per_bandwidth_used_in_cond", "El puerto {0} ha utilizado el {1}\u00a0% de su ancho de banda. Se ha superado el umbral de advertencia ({2}\u00a0%) o el umbral crítico ({3}\u00a0%)."},
  {"sw_stats_per_bandwidth_used_in_clear", "El puerto {0} ha utilizado el {1}\u00a0% de su ancho de banda. Ha caído por debajo del umbral de advertencia ({2}\u00a0%) o el umbral crítico ({3}\u00a0%)."},

  {"sw_stats_per_bandwidth_used_out_cond", "El puerto {0} ha utilizado el {1}\u00a0% de su ancho de banda. Se ha superado el umbral de advertencia ({2}\u00a0%) o el umbral crítico ({3}\u00a0%)."},
  {"sw_stats_per_bandwidth_used_out_clear", "El puerto {0} ha utilizado el {1}\u00a0% de su ancho de banda. Ha caído por debajo del umbral de advertencia ({2}\u00a0%) o el umbral crítico ({3}\u00a0%)."},


  {"sw_network_recd_rate_cond", "La tasa de tráfico entrante para la interfaz de red %Name% es {0} kb/s. Se ha cruzado el umbral de advertencia ({1}\u00a0%) o el umbral crítico ({2}\u00a0%)."},
  {"sw_network_recd_rate_clear", "La tasa de tráfico entrante para la interfaz de red %Name% es {0} kb/s. Ha caído por debajo del umbral de advertencia ({1}\u00a0%) o el umbral crítico ({2}\u00a0%)."},

  {"sw_network_sent_rate_cond", "La tasa de tráfico saliente para la interfaz de red %Name% es {0} kb/s. Se ha cruzado el umbral de advertencia ({1}\u00a0%) o el umbral crítico ({2}\u00a0%)."},
  {"sw_network_sent_rate_clear", "La tasa de tráfico saliente para la interfaz de red %Name% es {0} kb/s. Ha caído por debajo del umbral de advertencia ({1}\u00a0%) o el umbral crítico ({2}\u00a0%)."},

  {"fabric_target_enable","Activación de destino de tejido (por defecto: TRUE)"},

  //PRIORITY FLOW CONTROL
  {"PfcIfTable","Tabla de información de control de flujo de prioridad"},
  {"pfc_num_reqs","Solicitudes"},
  {"pfc_num_inds","Indicaciones"},
  {"pfc_delta_num_inds","Indicaciones delta"},
  {"sw_pfc_if_table","Control de flujo de prioridad para control del flujo de información"},
  {"pfcif_portid_desc","Nombre de la Interfaz"},
  {"pfc_num_inds_desc","Número de indicaciones por interfaz"},

  {"PfcIfPriorityTable","Tabla de prioridad de información de control de flujo de prioridad"},
  {"pfc_prio","Prioridad"},
  {"pfc_delta_num_reqs","Solicitudes delta"},
  {"pfc_delta_num_inds_desc","Número delta de indicaciones por interfaz"},
  {"sw_pfc_if_priority_table","Información de control de flujo de prioridad para la prioridad de PFC de cada interfaz"},
  {"pfcif_prio_desc","Prioridad de la interfaz que permite PFC"},
  {"pfc_num_reqs_desc","Número de solicitudes por interfaz"},
  {"pfc_delta_num_reqs_desc","Número delta de solicitudes por interfaz"},

  {"IfcCollectionIntervalInPackets","Paquetes entrantes durante el intervalo de recopilación"},
  {"IfcCollectionIntervalOutPackets","Paquetes salientes durante el intervalo de recopilación"},
  {"IfcCollectionIntervalInPacketDrops","Paquetes entrantes borrados durante el intervalo de recopilación"},
  {"IfcCollectionIntervalOutPacketDrops","Paquetes salientes borrados durante el intervalo de recopilación"},
  {"IfcPercentageCollectionIntervalInPacketDrops","Porcentaje de paquetes entrantes borrados durante el intervalo de recopilación"},
  {"IfcPercentageCollectionIntervalOutPacketDrops","Porcentaje de paquetes salientes borrados durante el intervalo de recopilación"},
  {"IfcInPacketDropRate","Ratio de borrado de paquetes entrantes"},
  {"IfcOutPacketDropRate","Ratio de borrado de paquetes salientes"},
  {"collection_interval_in_packets_desc","Paquetes de entrada en intervalos de recopilación"},
  {"collection_interval_out_packets_desc","Paquetes de salida en intervalos de recopilación"},
  {"collection_interval_in_packet_drops_desc","Eliminaciones de paquetes de entrada en intervalos de recopilación"},
  {"collection_interval_out_packet_drops_desc","Eliminaciones de paquetes de salida en intervalos de recopilación"},
  {"percentage_collection_interval_in_packet_drops_desc","Porcentaje de eliminaciones de paquetes de entrada en intervalos de recopilación"},
  {"percentage_collection_interval_out_packet_drops_desc","Porcentaje de eliminaciones de paquetes de salida en intervalos de recopilación"},
  {"net_ifc_perf_in_packet_drop_rate_desc","Tasa de eliminación de paquetes de entrada"},
  {"net_ifc_perf_out_packet_drop_rate_desc","Tasa de eliminación de paquetes de salida"},


  {"peer_ip_addr_prev","Dirección IP de peer anterior"},
  {"peer_port_number_prev","Número de puerto de peer anterior"},
  {"net_port_peer_ip_addr_prev_desc","Dirección IP del peer anterior"},
  {"net_port_peer_number_prev_desc","Número de puerto del peer anterior"}

  };


  /**
   * ListResourceBundle calls this the first time a key is looked up, and builds its key map from
   * the array it returns. Later lookups read that map, so this method is not called for each key.
   * The rows must therefore be complete when the class is initialized, and nothing added afterward
   * is picked up.
   */
  public
Object[][] getContents()
  {
    // The static array itself is handed back, not a copy. Whatever the caller does to the returned
    // rows also happens to the table that every instance of this bundle shares.
    return contents;
  }

}
