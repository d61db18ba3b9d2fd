/*
 * Maps fixed string keys to Spanish text for a Cisco IOS switch that is monitored over SNMP. The
 * text covers group and column labels, their longer descriptions, unit and N/A names, and alert
 * messages with positional placeholders. The standard ResourceBundle lookup finds this class by
 * the _es suffix on its name and creates it through the implicit public no-argument constructor.
 * On the first key lookup, the base class calls getContents to load the static contents table into
 * its own map. All instances share that one table, and nothing in this class writes to it after
 * class initialization.
 */
package oracle.sysman.si.netswitch.cisco;

import java.util.ListResourceBundle;

/**
 * Adds no state or behavior beyond the table; getString, getObject, getKeys and fallback to a
 * parent bundle are all inherited from ListResourceBundle. ResourceBundle.getBundle creates this
 * class reflectively, so it must stay public with an accessible no-argument constructor. Its
 * package and name must also equal the bundle base name plus the _es suffix. If it is renamed or
 * moved, getBundle no longer finds it for a Spanish locale and instead picks a less specific
 * candidate or fails. A key absent here falls through to a parent bundle if one is set; otherwise
 * the lookup throws MissingResourceException.
 */
public class oracle_si_switch_cisco_ios_snmpMsg_es extends
    ListResourceBundle
{

    /**
     * The base class calls this once, on the first lookup rather than on each one, and copies the
     * rows into a HashMap it keeps. After that load, changing the array's elements has no effect
     * on lookups. It returns the static array itself, so every instance hands back the same
     * object. For example, getString("response") is answered from the map entry built from the row
     * {"response", "Respuesta"} and returns "Respuesta". getKeys lists the keys of this table
     * together with those of any parent bundle.
     */
    @Override
    public Object[][] getContents()
    {
        // Every value in the table is a String, so callers can use getString without its cast
        // failing. Lookup returns a pattern unfilled: getString("EMAGENT_DEFAULT_MESSAGE") yields
        // "El valor de {0} es {1}", and MessageFormat.format with the arguments "CPU" and 5 turns
        // it into "El valor de CPU es 5". Each _cond message and its _clear partner place their
        // arguments in the same positions, so one argument array fills both. Several keys share
        // identical text, such as "Estado" and "N/A". Lookup depends only on the key, so any one
        // of these values can be changed without affecting the others.
        return contents;
    }

    /**
     * Each row is {key, value}. Key order does not matter for lookup. A duplicate key is not
     * rejected: the later row replaces the earlier one. A null key or value makes the first lookup
     * throw. Values with {0}, {1}... are positional arguments, and the caller must supply them in
     * that order. A formatter that uses these as MessageFormat patterns replaces only the {n}
     * parts. Tokens written as %Name% stay as literal text, and so would a
     * lone apostrophe.
     */
    static final Object[][] contents = {

        // LOCALIZE THE VALUES BELOW
        {

            "EMAGENT_DEFAULT_MESSAGE",
            "El valor de {0} es {1}"
        },

        {

            "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
            "El valor de {0} para {1} es {2}"
        },

        {

            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
            "Se ha borrado la alerta para {0}"
        },

        {

            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
            "Se ha borrado la alerta para {0} de {1}"
        },

        {

            "oracle_si_switch_cisco_ios_snmp",
            "Conmutador Cisco de Infraestructura de Sistemas: SNMP"
        },

        {

            "response",
            "Respuesta"
        },

        {

            "response_status",
            "Estado"
        },

        {

            "EM_SYS_STANDARD_STATUS_NA",
            "N/A"
        },

        {

            "Capabilities",
            "Capacidades de Destino"
        },

        {

            "capabilities_type",
            "Tipo"
        },

        {

            "EM_SYS_STANDARD_COUNT_NA",
            "N/A"
        },

        {

            "capabilities_name",
            "Nombre"
        },

        {

            "EM_SYS_STANDARD_NAME_NA",
            "N/A"
        },

        {

            "capabilities_priority",
            "Prioridad"
        },

        {

            "capabilities_disable_flag",
            "Desactivar"
        },

        {

            "correlation_identifier",
            "Identificador de Correlaci\u00f3n"
        },

        {

            "correlation_key",
            "Clave de Correlaci\u00f3n"
        },

        {

            "correlation_value",
            "Valor de Correlaci\u00f3n"
        },

        {

            "EM_SYS_STANDARD_PROPERTY_NA",
            "N/A"
        },

        {

            "component_info_config",
            "Configuraci\u00f3n de Componente"
        },

        {

            "ComponentInfoConfigTargetComponentDescription",
            "Configuraci\u00f3n del componente"
        },

        {

            "component_info_config_compid",
            "Identificador de Componente"
        },

        {

            "ComponentIdDescription",
            "Identificador del componente"
        },

        {

            "EM_SYS_STANDARD_NA_NA",
            "N/A"
        },

        {

            "component_info_config_parent_compid",
            "Identificador de Componente Principal"
        },

        {

            "ComponentParentIdDescription",
            "Identificador de componente principal"
        },

        {

            "component_info_config_serial",
            "N\u00famero de Serie"
        },

        {

            "SerialNumberDescription",
            "N\u00famero de serie"
        },

        {

            "component_info_config_part",
            "N\u00famero de Art\u00edculo"
        },

        {

            "PartNumberDescription",
            "N\u00famero de art\u00edculo"
        },

        {

            "component_info_config_manufacturer",
            "Fabricante"
        },

        {

            "ManufacturerDescription",
            "Fabricante"
        },

        {

            "component_info_config_description",
            "Descripci\u00f3n"
        },

        {

            "DescriptionDescription",
            "Descripci\u00f3n"
        },

        {

            "component_info_config_version",
            "Versi\u00f3n"
        },

        {

            "VersionDescription",
            "Versi\u00f3n"
        },

        {

            "component_info_config_model",
            "Modelo"
        },

        {

            "ModelDescription",
            "Modelo"
        },

        {

            "component_info_config_fru",
            "FRU"
        },

        {

            "IsFRUDescription",
            "El componente es FRU"
        },

        {

            "EM_SYS_STANDARD_BOOLEAN_BOOLEAN",
            "Booleano"
        },

        {

            "PhysicalClass",
            "Clase F\u00edsica"
        },

        {

            "PhysicalClassDescription",
            "Clase f\u00edsica"
        },

        {

            "component_info_config_internallocationid",
            "Identificador de Ubicaci\u00f3n Interna"
        },

        {

            "InternalLocationIdDescription",
            "Identificador de ubicaci\u00f3n interna"
        },

        {

            "PhysicalParentRelPos",
            "Posici\u00f3n Relativa Principal F\u00edsica"
        },

        {

            "PhysicalParentRelPosDescription",
            "Posici\u00f3n relativa principal f\u00edsica"
        },

        {

            "PhysicalParentRelPosExt",
            "Extensi\u00f3n de Posici\u00f3n Relativa Principal F\u00edsica"
        },

        {

            "PhysicalParentRelPosExtDescription",
            "Extensi\u00f3n de posici\u00f3n relativa principal f\u00edsica"
        },

        {

            "component_state",
            "Estado del Componente"
        },

        {

            "ComponentStateDescription",
            "Estado del componente"
        },

        {

            "component_state_state",
            "Estado del Componente"
        },

        {

            "component_state_error_detail",
            "Detalles del Error"
        },

        {

            "ErrorDetailDescription",
            "Detalles de error"
        },

        {

            "component_summary_config",
            "Configuraci\u00f3n de Resumen de Componente"
        },

        {

            "ComponentSummaryConfigDescription",
            "Configuraci\u00f3n de resumen del componente"
        },

        {

            "component_summary_config_type",
            "Tipo"
        },

        {

            "PhysicalClassTypeDescription",
            "Tipo"
        },

        {

            "component_summary_config_maxcomponents",
            "M\u00e1ximo de Componentes"
        },

        {

            "MaxComponentsDescription",
            "N\u00famero m\u00e1ximo de componentes"
        },

        {

            "component_summary_config_installedcomps",
            "Componentes Instalados"
        },

        {

            "InstalledComponentsDescription",
            "N\u00famero de componentes instalados"
        },

        {

            "system_status",
            "Estado del Sistema Agregado de Conmutador"
        },

        {

            "sw_sys_status_desc",
            "Estado de sistema de conmutadores agregado"
        },

        {

            "locator_light",
            "Luz de Localizador"
        },

        {

            "sw_sys_status_ll_desc",
            "Estado de la luz de localizador del conmutador de red"
        },

        {

            "health_status",
            "Estado"
        },

        {

            "sw_sys_status_hlth_desc",
            "Estado agregado del conmutador de red"
        },

        {

            "cable_state",
            "Estado de Cable"
        },

        {

            "sw_sys_status_cabl_hlth_desc",
            "Estado de cable para el conmutador de red"
        },

        {

            "cable_state_change",
            "Cambio de Estado de Cable"
        },

        {

            "sw_sys_status_cabl_chg_desc",
            "Indica si ha cambiado el estado del cable del conmutador de red"
        },

        {

            "infiniband_state",
            "Estado de InfiniBand"
        },

        {

            "sw_sys_status_ib_state_desc",
            "Estado de subsistema InfiniBand para el conmutador de red"
        },

        {

            "power_state",
            "Estado de la Alimentaci\u00f3n"
        },

        {

            "sw_sys_status_pwr_state_desc",
            "Estado de la alimentaci\u00f3n del subsistema InfiniBand para el conmutador de red"
        },

        {

            "power_redundancy",
            "Redundancia de Alimentaci\u00f3n"
        },

        {

            "sw_sys_status_pwr_redun_desc",
            "Estado de redundancia de alimentaci\u00f3n para el conmutador de red"
        },

        {

            "voltage_state",
            "Estado de Voltaje"
        },

        {

            "sw_sys_status_volt_state_desc",
            "Estado de voltaje del conmutador de red"
        },

        {

            "cooling_state",
            "Estado de Refrigeraci\u00f3n"
        },

        {

            "sw_sys_status_cool_state_desc",
            "Estado de subsistema de refrigeraci\u00f3n del conmutador de red"
        },

        {

            "cooling_redundancy",
            "Redundancia de Refrigeraci\u00f3n"
        },

        {

            "sw_sys_status_cool_redun_desc",
            "Estado de redundancia de refrigeraci\u00f3n del conmutador de red"
        },

        {

            "temperature_state",
            "Estado de Temperatura"
        },

        {

            "sw_sys_status_temp_state_desc",
            "Estado de temperatura del conmutador de red"
        },

        {

            "template_info_config",
            "Configuraci\u00f3n de Plantilla"
        },

        {

            "template_info_config_desc",
            "Configuraci\u00f3n de la plantilla"
        },

        {

            "template_info_config_name",
            "Nombre de Plantilla"
        },

        {

            "template_info_config_name_desc",
            "Nombre de la plantilla"
        },

        {

            "firmware_info_config",
            "Informaci\u00f3n de Firmware"
        },

        {

            "FirmwareInfoConfigDescription",
            "Informaci\u00f3n del firmware"
        },

        {

            "firmware_info_config_id",
            "Identificador de Componente"
        },

        {

            "FirmwareInfoConfigID",
            "Identificador del componente"
        },

        {

            "firmware_component_name",
            "Nombre de Componente de Firmware"
        },

        {

            "FirmwareComponentName",
            "Nombre del componente del firmware"
        },

        {

            "firmware_info_config_type",
            "Tipo"
        },

        {

            "FwInfoConfTypeDescription",
            "Tipo"
        },

        {

            "firmware_info_config_descriptor",
            "Descripci\u00f3n"
        },

        {

            "firmware_info_config_version",
            "Versi\u00f3n"
        },

        {

            "FwInfoConfVersionDescription",
            "Versi\u00f3n"
        },

        {

            "firmware_info_config_installdate",
            "Fecha de Instalaci\u00f3n"
        },

        {

            "InstallationDateDescription",
            "Fecha de instalaci\u00f3n"
        },

        {

            "firmware_info_config_provider",
            "Proveedor"
        },

        {

            "ProviderDescription",
            "Proveedor"
        },

        {

            "firmware_info_config_part_number",
            "N\u00famero de Art\u00edculo"
        },

        {

            "firmware_info_config_release_date",
            "Fecha de Versi\u00f3n"
        },

        {

            "ReleaseDateDescription",
            "Fecha de publicaci\u00f3n"
        },

        {

            "EM_SYS_STANDARD_TIMESTAMP_NA",
            "N/A"
        },

        {

            "sensor_info_config",
            "Informaci\u00f3n del Sensor"
        },

        {

            "sens_info_desc",
            "Informaci\u00f3n de sensor de hardware"
        },

        {

            "sensor_info_config_id",
            "Identificador"
        },

        {

            "sens_info_id_desc",
            "Identificador de sensor de hardware"
        },

        {

            "sensor_info_config_comp_id",
            "Identificador de Componente"
        },

        {

            "sens_info_comp_id_desc",
            "Identificador del componente asociado al sensor de hardware"
        },

        {

            "sensor_info_config_type",
            "Tipo"
        },

        {

            "sens_info_type_desc",
            "Tipo del sensor de hardware"
        },

        {

            "sensor_info_config_units",
            "Unidades"
        },

        {

            "sens_info_unitsdesc",
            "Unidades del sensor de hardware"
        },

        {

            "sensor_threshold_config",
            "Umbrales de Sensor"
        },

        {

            "SensorThresholdInfoDescription",
            "Umbrales de Sensor"
        },

        {

            "sensor_threshold_config_sensor_id",
            "Identificador de Sensor"
        },

        {

            "sens_thr_sens_id_desc",
            "Identificador asociado al sensor de hardware"
        },

        {

            "sens_thr_comp_id_desc",
            "Identificador del componente asociado al sensor de hardware"
        },

        {

            "sensor_threshold_config_lower_non_rec",
            "Inferior No Recuperable"
        },

        {

            "sens_thr_lower_nonrec_desc",
            "Valor de umbral inferior para errores no recuperables"
        },

        {

            "sensor_threshold_config_lower_critical",
            "Inferior Cr\u00edtico"
        },

        {

            "sens_thr_lower_crit_desc",
            "Valor de umbral inferior para errores cr\u00edticos"
        },

        {

            "sensor_threshold_config_lower_warning",
            "Inferior Advertencia"
        },

        {

            "sens_thr_lower_warn_desc",
            "Valor de umbral inferior para errores de advertencia"
        },

        {

            "sensor_threshold_config_upper_warning",
            "Superior Advertencia"
        },

        {

            "sens_thr_upper_warn_desc",
            "Valor de umbral superior para errores de advertencia"
        },

        {

            "sensor_threshold_config_upper_critical",
            "Superior Cr\u00edtico"
        },

        {

            "sens_thr_upper_crit_desc",
            "Valor de umbral superior para errores cr\u00edticos"
        },

        {

            "sensor_threshold_config_upper_non_rec",
            "Superior No Recuperable"
        },

        {

            "sens_thr_upper_nonrec_desc",
            "Valor de umbral superior para errores no recuperables"
        },

        {

            "sensor_status",
            "Estado de Sensor"
        },

        {

            "sens_stat_desc",
            "Estado del sensor de hardware"
        },

        {

            "sensor_status_sensor_id",
            "Identificador de Sensor"
        },

        {

            "sens_stat_id_desc",
            "Identificador del sensor de hardware"
        },

        {

            "sens_stat_compid_desc",
            "Identificador del componente asociado al sensor de hardware"
        },

        {

            "sensor_status_status",
            "Condici\u00f3n"
        },

        {

            "sens_stat_status_desc",
            "Estado del sensor de hardware"
        },

        {

            "sensor_status_unit",
            "Unidad"
        },

        {

            "sens_stat_unit_desc",
            "Unidades del sensor de hardware"
        },

        {

            "sensor_status_value",
            "Valor"
        },

        {

            "sens_stat_val_desc",
            "Valor"
        },

        {

            "sensor_status_read_value",
            "Valor Le\u00eddo"
        },

        {

            "sens_stat_value_desc",
            "Lectura de valores del sensor de hardware"
        },

        {

            "NetworkDataLinkTgtComp",
            "Enlaces de Datos de Red"
        },

        {

            "net_dl_tc_desc",
            "Componente de destino de los enlaces de datos de red"
        },

        {

            "DatalinkName",
            "Nombre de Enlace de Datos"
        },

        {

            "net_dl_tc_name_desc",
            "Nombre del enlace de datos"
        },

        {

            "Description",
            "Descripci\u00f3n de Enlace de Datos"
        },

        {

            "net_dl_tc_desc_desc",
            "Descripci\u00f3n del enlace de datos"
        },

        {

            "DlPhysicalAddress",
            "Direcci\u00f3n F\u00edsica de Enlace de Datos"
        },

        {

            "net_dl_tc_phys_addr_desc",
            "Direcci\u00f3n f\u00edsica presente en los paquetes enviados en este enlace de datos"
        },

        {

            "DlDeviceName",
            "Nombre de Dispositivo"
        },

        {

            "net_dl_tc_dev_name_desc",
            "Dispositivo asociado al enlace de datos"
        },

        {

            "DlDevicePath",
            "Ruta de Dispositivo"
        },

        {

            "net_dl_tc_dev_path_desc",
            "Ruta del dispositivo asociado a este enlace de datos"
        },

        {

            "DlOver",
            "En"
        },

        {

            "net_dl_tc_over_desc",
            "Enlace de datos de arriba si se crea sobre otro enlace de datos"
        },

        {

            "DlStatus",
            "Estado"
        },

        {

            "net_dl_tc_status_desc",
            "Estado de enlace de datos"
        },

        {

            "DlMTU",
            "MTU de Enlace de Datos"
        },

        {

            "net_dl_tc_mtu_desc",
            "Tama\u00f1o m\u00e1ximo (bytes) de la PDU (unidad de datos de protocolo) que se puede reenviar"
        },

        {

            "EM_SYS_STANDARD_DATASIZE_BYTE",
            "Byte"
        },

        {

            "DataLinkClass",
            "Clase de Enlace de Datos"
        },

        {

            "net_dl_tc_cls_desc",
            "Clase del enlace de datos"
        },

        {

            "EM_SYS_STANDARD_ENUM_NA",
            "N/A"
        },

        {

            "DlMediaType",
            "Tipo de Medio"
        },

        {

            "net_dl_tc_media_desc",
            "Tipo de medio de enlace de datos"
        },

        {

            "DlVLANId",
            "ID de vLAN"
        },

        {

            "net_dl_tc_vlanid_desc",
            "ID de vLAN de Enlace de Datos de Red"
        },

        {

            "DlPkey",
            "Clave de Partici\u00f3n de InfiniBand"
        },

        {

            "net_dl_tc_pkey_desc",
            "Clave de partici\u00f3n InfiniBand de enlace de datos"
        },

        {

            "DlPersistAcrossReboot",
            "Guardar al Reiniciar"
        },

        {

            "net_dl_tc_persist_desc",
            "Indica si la configuraci\u00f3n de enlace de datos se mantiene al reiniciar"
        },

        {

            "DlIsGLDv3Compliant",
            "Compatible con GLDv3"
        },

        {

            "net_dl_tc_gldv3_desc",
            "Si el enlace de datos es compatible con GLDv3 (solo Solaris)"
        },

        {

            "IsAggrMaster",
            "Maestro de Agregaci\u00f3n"
        },

        {

            "net_dl_tc_lag_master_desc",
            "Si el enlace de datos es un maestro de agregaci\u00f3n"
        },

        {

            "DlAggrName",
            "Nombre de Agregaci\u00f3n de Enlace"
        },

        {

            "net_dl_tc_lag_name_desc",
            "Nombre de agregaci\u00f3n de enlace de datos de la instancia"
        },

        {

            "DlZoneName",
            "Nombre de Contenedor"
        },

        {

            "net_dl_tc_zone_name_desc",
            "Zona a la que pertenece el enlace de datos"
        },

        {

            "DlDuplex",
            "D\u00faplex"
        },

        {

            "net_dl_tc_duplex_desc",
            "D\u00faplex de enlace de datos"
        },

        {

            "DlSpeed",
            "Velocidad"
        },

        {

            "net_dl_tc_speed_desc",
            "Velocidad de enlace de datos"
        },

        {

            "EM_SYS_STANDARD_RATE_BPS",
            "BPS"
        },

        {

            "DlSpeedUnits",
            "Unidades de Velocidad"
        },

        {

            "net_dl_tc_speed_units_desc",
            "Unidades de velocidad de enlace de datos"
        },

        {

            "NetworkDataLinkLAGConfig",
            "Agregaci\u00f3n de Enlace de Enlaces de Datos de Red"
        },

        {

            "net_dl_lag_desc",
            "Configuraci\u00f3n del grupo de agregaci\u00f3n de enlaces del enlace de datos de red"
        },

        {

            "LagName",
            "Nombre de Agregaci\u00f3n de Enlace"
        },

        {

            "net_dl_lag_name_desc",
            "Nombre de la agregaci\u00f3n de enlace, \u00fanico en el contexto del destino"
        },

        {

            "MacAddrAutoAssigned",
            "Direcci\u00f3n MAC Asignada Autom\u00e1ticamente"
        },

        {

            "net_dl_lag_macaddr_auto_desc",
            "La direcci\u00f3n MAC del grupo de agregaci\u00f3n de enlaces est\u00e1 asignada autom\u00e1ticamente"
        },

        {

            "LagType",
            "Tipo de Agregaci\u00f3n de Enlace"
        },

        {

            "net_dl_lag_type_desc",
            "Tipo de agregaci\u00f3n de enlace (modo vinculado para Linux)"
        },

        {

            "LagPolicy",
            "Pol\u00edtica de Agregaci\u00f3n de Enlace"
        },

        {

            "net_dl_lag_policy_desc",
            "Pol\u00edtica de la agregaci\u00f3n de enlace"
        },

        {

            "LagLACPMode",
            "Modo de LACP"
        },

        {

            "net_dl_lag_lacpmode_desc",
            "Modo de LACP de Agregaci\u00f3n de Enlace (ACTIVE o PASSIVE)"
        },

        {

            "LagLACPTimer",
            "Temporizador de LACP"
        },

        {

            "net_dl_lag_lacptimer_desc",
            "Temporizador de LACP del grupo de agregaci\u00f3n de enlaces"
        },

        {

            "NetworkLAGMembers",
            "Miembros de Agregaci\u00f3n de Enlace de Enlaces de Datos de Red"
        },

        {

            "net_dl_lagmem_desc",
            "Miembros de Agregaci\u00f3n de Enlace"
        },

        {

            "net_dl_lagmem_name_desc",
            "Nombre de Agregaci\u00f3n de Enlace"
        },

        {

            "LagMemberName",
            "Nombre del miembro del grupo de agregaci\u00f3n de enlaces"
        },

        {

            "net_dl_lagmem_mem_name_desc",
            "Nombre de miembro de agregaci\u00f3n de enlace"
        },

        {

            "LagPrimary",
            "Principal"
        },

        {

            "net_dl_lagmem_primary_desc",
            "Indica si este enlace de datos de miembro es principal o esclavo"
        },

        {

            "NetworkDataLinkBondingConfig",
            "Configuraci\u00f3n de Vinculaci\u00f3n de Enlaces de Datos de Red"
        },

        {

            "net_dl_lagbnd_desc",
            "Configuraci\u00f3n de la vinculaci\u00f3n de los enlaces de datos de red"
        },

        {

            "net_dl_lagbnd_name_desc",
            "Nombre del enlace de datos de vinculaci\u00f3n"
        },

        {

            "FailoverMAC",
            "Pol\u00edtica de failover para direcci\u00f3n MAC"
        },

        {

            "net_dl_lagbnd_fover_mac_desc",
            "Pol\u00edtica de failover para la direcci\u00f3n MAC"
        },

        {

            "GratuitousARP",
            "N\u00famero de ARP Gratuitos en Failover"
        },

        {

            "net_dl_lagbnd_grat_arp_desc",
            "N\u00famero de ARP gratuitos que enviar tras el failover"
        },

        {

            "ResendIGMP",
            "N\u00famero de Reenv\u00edos de IGMP en Failover"
        },

        {

            "net_dl_lagbnd_igmp_rsnd_desc",
            "N\u00famero de informes de miembros de IGMP que enviar tras el failover"
        },

        {

            "UnsolicitedIPv6Neighbours",
            "Anuncios de vecinos IPv6 no solicitados"
        },

        {

            "net_dl_lagbnd_ipv4_advrts_desc",
            "N\u00famero de anuncios de vecinos IPv6 que enviar tras el failover"
        },

        {

            "UseCarrier",
            "M\u00e9todo de detecci\u00f3n de estado de enlace MIIMON"
        },

        {

            "net_dl_lagbnd_lnkstat_dtct_desc",
            "M\u00e9todo de detecci\u00f3n de estado de enlace MIIMON"
        },

        {

            "DownDelay",
            "Retraso de Desactivaci\u00f3n de Esclavo (ms)"
        },

        {

            "net_dl_lagbnd_slv_dly_time_desc",
            "Tiempo de espera (en ms) antes de que se desactive un esclavo"
        },

        {

            "EM_SYS_STANDARD_TIME_MILLISEC",
            "Milisegundos"
        },

        {

            "UpDelay",
            "Retraso de Activaci\u00f3n de Esclavo (ms)"
        },

        {

            "net_dl_lagbnd_slv_enab_dly_time_desc",
            "Tiempo de espera (en ms) antes de que se active un esclavo"
        },

        {

            "MIIMon",
            "Frecuencia/Intervalo de Supervisi\u00f3n de MII (ms)"
        },

        {

            "net_dl_lagbnd_miimon_ival_desc",
            "Frecuencia/intervalo de supervisi\u00f3n de interfaz independiente de medios (en ms)"
        },

        {

            "NetworkDataLinkBridgeConfig",
            "Configuraci\u00f3n de Bridge de Enlaces de Datos de Red"
        },

        {

            "net_dl_brdg_desc",
            "Configuraci\u00f3n de bridge de enlaces de datos de red"
        },

        {

            "net_dl_brdg_name_desc",
            "Nombre del enlace de datos del bridge, \u00fanico en el contexto del destino"
        },

        {

            "BrAddress",
            "Direcci\u00f3n de Bridge"
        },

        {

            "net_dl_brdg_adrs_desc",
            "Direcci\u00f3n de bridge"
        },

        {

            "BridgeId",
            "ID de Bridge"
        },

        {

            "net_dl_brdg_id_desc",
            "Identificador de bridge"
        },

        {

            "BrRootId",
            "ID de Ra\u00edz"
        },

        {

            "net_dl_brdg_root_id_desc",
            "Identificador de ra\u00edz de bridge"
        },

        {

            "BrState",
            "Estado"
        },

        {

            "net_dl_brdg_state_desc",
            "Estado de bridge"
        },

        {

            "BrProtection",
            "M\u00e9todo de Protecci\u00f3n"
        },

        {

            "net_dl_brdg_prot_desc",
            "M\u00e9todo de protecci\u00f3n de bridge (STP o TRILL)"
        },

        {

            "BrPriority",
            "Prioridad de STP"
        },

        {

            "net_dl_brdg_stp_prio_desc",
            "Prioridad de bridge (\u00e1rbol de expansi\u00f3n)"
        },

        {

            "BrMaxAge",
            "Antig\u00fcedad m\u00e1xima de STP"
        },

        {

            "net_dl_brdg_stp_max_age_desc",
            "Antig\u00fcedad m\u00e1xima de bridge (\u00e1rbol de expansi\u00f3n)"
        },

        {

            "BrHelloTime",
            "Tiempo de Saludo de STP"
        },

        {

            "net_dl_brdg_stp_helo_time_desc",
            "Tiempo de saludo de bridge (\u00e1rbol de expansi\u00f3n)"
        },

        {

            "BrForwardDelay",
            "Retraso de Reenv\u00edo de STP de Bridge"
        },

        {

            "net_dl_brdg_stp_fwd_delay_desc",
            "Retraso de reenv\u00edo de bridge (\u00e1rbol de expansi\u00f3n)"
        },

        {

            "BrForceProtocol",
            "Protocolo de Forzado de STP"
        },

        {

            "net_dl_brdg_stp_force_desc",
            "Protocolo de forzado de bridge (\u00e1rbol de expansi\u00f3n)"
        },

        {

            "BrRootCost",
            "Costo Ra\u00edz de STP"
        },

        {

            "net_dl_brdg_stp_root_cost_desc",
            "Costo ra\u00edz de bridge (\u00e1rbol de expansi\u00f3n)"
        },

        {

            "NetworkDataLinkBridgeMembers",
            "Miembros de Bridge de Enlaces de Datos de Red"
        },

        {

            "net_dl_brdg_mem_desc",
            "Miembros de Bridge"
        },

        {

            "net_dl_brdg_mem_name_desc",
            "Nombre del enlace de datos del bridge, \u00fanico en el contexto del destino"
        },

        {

            "BridgeMemberName",
            "Nombre de Miembro de Bridge"
        },

        {

            "net_dl_brdg_mem_brid_desc",
            "Nombre de miembro de bridge"
        },

        {

            "BridgeMemberRootId",
            "ID de Ra\u00edz"
        },

        {

            "net_dl_brdg_mem_rootid_desc",
            "Identificador de ra\u00edz de bridge"
        },

        {

            "BridgeMemberPortId",
            "ID de Puerto de Miembro"
        },

        {

            "net_dl_brdg_mem_portid_desc",
            "Identificador de puerto del miembro de bridge"
        },

        {

            "BridgeMemberState",
            "Estado de Miembro"
        },

        {

            "net_dl_brdg_mem_state_desc",
            "Estado del miembro de bridge"
        },

        {

            "BridgeMemberMsgAgeTimer",
            "Temporizador de Antig\u00fcedad de Mensaje de Miembro"
        },

        {

            "net_dl_brdg_mem_msgage_timer_desc",
            "Temporizador de antig\u00fcedad del mensaje de miembro de bridge"
        },

        {

            "BridgeMemberPathCost",
            "Costo de Ruta de Miembro"
        },

        {

            "net_dl_brdg_mem_path_cost_desc",
            "Costo de ruta del miembro de bridge"
        },

        {

            "BridgeMemberPriority",
            "Prioridad de Miembro"
        },

        {

            "net_dl_brdg_mem_prio_desc",
            "Prioridad del miembro de bridge"
        },

        {

            "NetworkDataLinkPerformance",
            "Rendimiento de Enlaces de Datos de Red"
        },

        {

            "net_dl_perf_desc",
            "Rendimiento de los enlaces de datos de red"
        },

        {

            "net_dl_perf_name_desc",
            "Nombre del enlace de datos, \u00fanico en el contexto del destino"
        },

        {

            "DlInOctets",
            "Octetos de Entrada"
        },

        {

            "net_dl_perf_inocts_desc",
            "N\u00famero de octetos de entrada"
        },

        {

            "DllnPackets",
            "Paquetes de Entrada"
        },

        {

            "net_dl_perf_inpkts_desc",
            "N\u00famero de paquetes de entrada"
        },

        {

            "DlInDrops",
            "Borrados de Entrada"
        },

        {

            "net_dl_perf_indrop_desc",
            "N\u00famero de borrados de entrada"
        },

        {

            "DlInDropOctets",
            "Octetos Borrados de Entrada"
        },

        {

            "net_dl_perf_indrop_oct_desc",
            "N\u00famero de octetos borrados de entrada"
        },

        {

            "DlInBroadcasts",
            "Difusiones de Entrada"
        },

        {

            "net_dl_perf_inbcast_desc",
            "N\u00famero de difusiones de entrada"
        },

        {

            "DlInBcastOctets",
            "Octetos de Difusi\u00f3n de Entrada"
        },

        {

            "net_dl_perf_inbcast_oct_desc",
            "N\u00famero de octetos de difusi\u00f3n de entrada"
        },

        {

            "DlInMcasts",
            "Multidifusiones de Entrada"
        },

        {

            "net_dl_perf_inmcast_desc",
            "N\u00famero de multidifusiones de entrada"
        },

        {

            "DlInMcastOctets",
            "Octetos de Multidifusi\u00f3n de Entrada"
        },

        {

            "net_dl_perf_inmcast_oct_desc",
            "N\u00famero de octetos de multidifusi\u00f3n de entrada"
        },

        {

            "DlInErrors",
            "Errores de Entrada"
        },

        {

            "net_dl_perf_inerrs_desc",
            "N\u00famero de errores de entrada"
        },

        {

            "DlOutOctets",
            "Octetos de Salida"
        },

        {

            "net_dl_perf_outocts_desc",
            "N\u00famero de octetos de salida"
        },

        {

            "DlOutPackets",
            "Paquetes de Salida"
        },

        {

            "net_dl_perf_outpkts_desc",
            "N\u00famero de paquetes de salida"
        },

        {

            "DlOutDrops",
            "Borrados de Salida"
        },

        {

            "net_dl_perf_outdrps_desc",
            "N\u00famero de borrados de salida"
        },

        {

            "DlOutDropOctets",
            "Octetos Borrados de Salida"
        },

        {

            "net_dl_perf_outdrps_oct_desc",
            "N\u00famero de octetos borrados de salida"
        },

        {

            "DlOutBroadcasts",
            "Difusiones de Salida"
        },

        {

            "net_dl_perf_outbcast_desc",
            "N\u00famero de difusiones de salida"
        },

        {

            "DlOutBcastOctets",
            "Octetos de Difusi\u00f3n de Salida"
        },

        {

            "net_dl_perf_outbcast_oct_desc",
            "N\u00famero de octetos de difusi\u00f3n de salida"
        },

        {

            "DlOutMcasts",
            "Multidifusiones de Salida"
        },

        {

            "net_dl_perf_outmcast_desc",
            "N\u00famero de multidifusiones de salida"
        },

        {

            "DlOutMcastOctets",
            "Octetos de Multidifusi\u00f3n de Salida"
        },

        {

            "net_dl_perf_outmcast_oct_desc",
            "N\u00famero de octetos de multidifusi\u00f3n de salida"
        },

        {

            "DlOutErrors",
            "Errores de Salida"
        },

        {

            "net_dl_perf_outerrs_desc",
            "N\u00famero de errores de salida"
        },

        {

            "DlCollisions",
            "Colisiones"
        },

        {

            "net_dl_perf_cols_desc",
            "N\u00famero de colisiones"
        },

        {

            "DlState",
            "Estado de enlace de datos"
        },

        {

            "net_dl_perf_state_desc",
            "Estado del enlace de datos"
        },

        {

            "net_dl_perf_status_desc",
            "Estado del enlace de datos"
        },

        {

            "DlInOctetsRate",
            "Ratio de Octetos de Entrada"
        },

        {

            "net_dl_perf_inoctrate_desc",
            "Ratio de octetos de entrada"
        },

        {

            "DlOutOctetsRate",
            "Ratio de Octetos de Salida"
        },

        {

            "net_dl_perf_outoctrate_desc",
            "Ratio de octetos de salida"
        },

        {

            "NetworkDataLinkBandwidth",
            "Ancho de Banda de Enlaces de Datos de Red"
        },

        {

            "net_dl_bw_desc",
            "Ancho de banda de enlaces de datos"
        },

        {

            "net_dl_bw_name_desc",
            "Nombre del enlace de datos, \u00fanico en el contexto del destino"
        },

        {

            "FlowName",
            "Nombre de flujo de enlace de datos"
        },

        {

            "net_dl_bw_flowname_desc",
            "Nombre del flujo de enlace de datos"
        },

        {

            "MaxBandwidth",
            "Ancho de banda m\u00e1ximo de enlace de datos (en kbps)"
        },

        {

            "net_dl_bw_flow_maxbw_desc",
            "Ancho de banda m\u00e1ximo del enlace de datos (en kbps)"
        },

        {

            "EM_SYS_STANDARD_RATE_KBPS",
            "Kbps"
        },

        {

            "BandwidthPriority",
            "Prioridad de Ancho de Banda Relativo de Enlace de Datos"
        },

        {

            "net_dl_bw_prio_desc",
            "Prioridad de ancho de banda relativo del enlace de datos"
        },

        {

            "DSField",
            "Campo de Servicio Diferenciado de Enlace de Datos"
        },

        {

            "net_dl_bw_ds_desc",
            "Campo de servicio diferenciado del enlace de datos"
        },

        {

            "DlBwLocalPort",
            "Servicio de puerto local"
        },

        {

            "net_dl_bw_localport_desc",
            "Servicio especificado por el puerto local"
        },

        {

            "DlBwRemotePort",
            "Servicio de puerto remoto"
        },

        {

            "net_dl_bw_rmtport_desc",
            "Servicio especificado por el puerto remoto"
        },

        {

            "DlBwLocalAddress",
            "Direcci\u00f3n local de flujo"
        },

        {

            "net_dl_bw_loc_addr_desc",
            "Direcci\u00f3n local asociada al flujo"
        },

        {

            "DlBwRemoteAddress",
            "Direcci\u00f3n remota de flujo"
        },

        {

            "net_dl_bw_rmt_addr_desc",
            "Direcci\u00f3n remota asociada al flujo"
        },

        {

            "DlBwTransport",
            "Protocolo de Transporte de Enlace de Datos"
        },

        {

            "net_dl_bw_transport_desc",
            "Protocolo de transporte asociado al flujo de ancho de banda"
        },

        {

            "NetworkInterfaceTgtComp",
            "Interfaces de Red"
        },

        {

            "net_ifc_tc_desc",
            "Componentes de destino de las interfaces de red"
        },

        {

            "InterfaceName",
            "Nombre de la Interfaz"
        },

        {

            "net_ifc_tc_name_desc",
            "Nombre de interfaz utilizado para identificarla de forma \u00fanica"
        },

        {

            "IfFlags",
            "Indicadores de Interfaz"
        },

        {

            "net_ifc_tc_flags_desc",
            "Indicadores de la interfaz"
        },

        {

            "IfIPAddress",
            "Direcci\u00f3n IP"
        },

        {

            "net_ifc_tc_ipaddr_desc",
            "Direcci\u00f3n IP de la interfaz"
        },

        {

            "IfSubnetMask",
            "M\u00e1scara de Subred"
        },

        {

            "net_ifc_tc_ipmask_desc",
            "M\u00e1scara de subred de la interfaz"
        },

        {

            "IfIsDHCP",
            "Configurada a trav\u00e9s de DHCP"
        },

        {

            "net_ifc_tc_isdhcp_desc",
            "Indica si la direcci\u00f3n IP de interfaz est\u00e1 configurada a trav\u00e9s de DHCP"
        },

        {

            "IfIsIPMPLink",
            "Es un grupo IPMP"
        },

        {

            "net_ifc_tc_isipmp_desc",
            "Indica si esta interfaz es un grupo de IPMP"
        },

        {

            "IfZoneName",
            "Contenedor Asociado"
        },

        {

            "net_ifc_tc_zone_desc",
            "Nombre de la zona a la que est\u00e1 asignada esta interfaz (solo Solaris)"
        },

        {

            "IfState",
            "Estado de Interfaz"
        },

        {

            "net_ifc_tc_state_desc",
            "Estado de la interfaz"
        },

        {

            "IfIsFailover",
            "Failover"
        },

        {

            "net_ifc_tc_fover_desc",
            "Indica una interfaz de failover"
        },

        {

            "IfIsStandby",
            "En Espera"
        },

        {

            "net_ifc_tc_stdby_desc",
            "Indica una interfaz en espera"
        },

        {

            "IfIsDeprecated",
            "En desuso"
        },

        {

            "net_ifc_tc_deprecated_desc",
            "Indica una interfaz en desuso"
        },

        {

            "IfLogicalInterfaceID",
            "ID de Interfaz L\u00f3gica"
        },

        {

            "net_ifc_tc_log_ifc_desc",
            "ID de interfaz l\u00f3gica (nulo para interfaces f\u00edsicas)"
        },

        {

            "IfOver",
            "Interfaz Real Asociada"
        },

        {

            "net_ifc_tc_over_ifc_desc",
            "En el caso de una interfaz l\u00f3gica, nombre de la interfaz f\u00edsica de anclaje"
        },

        {

            "IfIPMPGroup",
            "Nombre de Grupo de IPMP"
        },

        {

            "net_ifc_tc_ipmp_desc",
            "Nombre del grupo IPMP al que pertenece la interfaz"
        },

        {

            "IfPersistAcrossReboot",
            "La configuraci\u00f3n se guarda al reiniciar"
        },

        {

            "net_ifc_tc_persist_desc",
            "Indica si la configuraci\u00f3n de interfaz se mantiene al reiniciar"
        },

        {

            "NetworkInterfaceIPv6AddrsConfig",
            "Direcciones IPv6 de Interfaces de Red"
        },

        {

            "net_ifc_ipv6_desc",
            "Configuraci\u00f3n de direcci\u00f3n IPv6 de las interfaces de red"
        },

        {

            "I6InterfaceName",
            "Nombre de la Interfaz"
        },

        {

            "net_ifc_ipv6_name_desc",
            "Nombre de la interfaz (por ejemplo: net0, e1000g0)"
        },

        {

            "I6Flags",
            "Indicadores de Interfaz"
        },

        {

            "net_ifc_ipv6_flags_desc",
            "Indicadores asociados a la interfaz"
        },

        {

            "I6IPAddress",
            "Direcci\u00f3n IP"
        },

        {

            "net_ifc_ipv6_addrs_desc",
            "Direcci\u00f3n IPv6 asociada a la interfaz"
        },

        {

            "EM_SYS_STANDARD_IPV6_NA",
            "N/A"
        },

        {

            "I6Scope",
            "\u00c1mbito de Direcci\u00f3n"
        },

        {

            "net_ifc_ipv6_scope_desc",
            "\u00c1mbito IPv6 asociado a la direcci\u00f3n"
        },

        {

            "NetworkInterfaceMPDataAddrsConfig",
            "Direcciones de Datos de Rutas M\u00faltiples de Interfaces de Red"
        },

        {

            "net_ifc_mp_desc",
            "Configuraci\u00f3n de activaci\u00f3n de rutas m\u00faltiples de interfaz"
        },

        {

            "IPMPGroupName",
            "Nombre de Grupo"
        },

        {

            "net_ifc_mp_name_desc",
            "Nombre de grupo IPMP (por ejemplo: sc_grp0)"
        },

        {

            "IPMPInterfaceName",
            "Nombre de la Interfaz"
        },

        {

            "net_ifc_mp_ifcname_desc",
            "Nombre de la interfaz miembro del grupo de IPMP"
        },

        {

            "IPMPIPAddress",
            "Direcci\u00f3n IP"
        },

        {

            "net_ifc_mp_ipaddr_desc",
            "Direcci\u00f3n IP asociada a la interfaz"
        },

        {

            "NetworkInterfaceBandwidth",
            "Ancho de Banda de Interfaces de Red"
        },

        {

            "net_ifc_bw_desc",
            "Ancho de banda de interfaces de red"
        },

        {

            "IfcBwInterfaceName",
            "Nombre de la Interfaz"
        },

        {

            "net_ifc_bw_name_desc",
            "Nombre de interfaz utilizado para identificarla de forma \u00fanica"
        },

        {

            "IfcBwSpeed",
            "Ancho de banda (en kbps)"
        },

        {

            "net_ifc_bw_speed_desc",
            "Velocidad de la interfaz (en kbps)"
        },

        {

            "IfcBwInputAverage",
            "Media de Entrada (10 Minutos)"
        },

        {

            "net_ifc_bw_inavg_desc",
            "Media de entrada de red en KB/seg en los \u00faltimos 10 minutos"
        },

        {

            "IfcBwOutputAverage",
            "Media de Salida (10 Minutos)"
        },

        {

            "net_ifc_bw_outavg_desc",
            "Media de salida de red en KB/seg en los \u00faltimos 10 minutos"
        },

        {

            "IfcBwIOAverage",
            "Media de Entrada/Salida (10 Minutos)"
        },

        {

            "net_ifc_bw_avg_desc",
            "Media (de entradas y salidas de red) en KB/s calculada para los \u00faltimos 10 minutos"
        },

        {

            "IfcBwIOAveragePercentage",
            "Media de Actividad de Porcentaje (10 Minutos)"
        },

        {

            "net_ifc_bw_avg_pct_desc",
            "Porcentaje medio de ancho de banda de E/S de red en los \u00faltimos 10 minutos"
        },

        {

            "EM_SYS_STANDARD_PERCENT_PERCENT",
            "Porcentaje"
        },

        {

            "IfcBwIoErrorPercentage",
            "Porcentaje de Errores de Entrada/Salida"
        },

        {

            "net_ifc_bw_err_pct_desc",
            "Porcentaje de errores de interfaz de entrada y de salida"
        },

        {

            "IfcBwInputErrorPercentage",
            "Porcentaje de Errores de Entrada"
        },

        {

            "net_ifc_bw_inerr_pct_desc",
            "Porcentaje de errores de entrada de interfaz"
        },

        {

            "IfcBwOutputErrorPercentage",
            "Porcentaje de Errores de Salida"
        },

        {

            "net_ifc_bw_outerr_pct_desc",
            "Porcentaje de errores de salida de interfaz"
        },

        {

            "CollisionsPercentage",
            "Porcentaje de Colisiones"
        },

        {

            "net_ifc_bw_coll_pct_desc",
            "Porcentaje de colisiones de interfaz"
        },

        {

            "NetworkInterfacePerformance",
            "Rendimiento de Interfaces de Red"
        },

        {

            "net_ifc_perf_desc",
            "Rendimiento de las interfaces de red"
        },

        {

            "IfcInterfaceName",
            "Nombre de la Interfaz"
        },

        {

            "net_ifc_perf_name_desc",
            "Nombre de la interfaz, \u00fanico en el contexto del destino"
        },

        {

            "IfcInOctets",
            "Octetos de Entrada"
        },

        {

            "net_ifc_perf_inocts_desc",
            "N\u00famero de octetos de entrada"
        },

        {

            "IfcInPackets",
            "Paquetes de Entrada"
        },

        {

            "net_ifc_perf_inpkts_desc",
            "N\u00famero de paquetes de entrada"
        },

        {

            "IfcInErrors",
            "Errores de Entrada"
        },

        {

            "net_ifc_perf_inerrs_desc",
            "N\u00famero de errores de entrada"
        },

        {

            "IfcInDrops",
            "Borrados de Entrada"
        },

        {

            "net_ifc_perf_indrop_desc",
            "N\u00famero de borrados de entrada"
        },

        {

            "IfcInOverruns",
            "Sobrecargas de Entrada"
        },

        {

            "net_ifc_perf_inover_desc",
            "N\u00famero de sobrecargas de entrada"
        },

        {

            "IfcInFrame",
            "Errores de Marco"
        },

        {

            "net_ifc_perf_inframe_desc",
            "N\u00famero de errores de marco de entrada"
        },

        {

            "IfcOutOctets",
            "Octetos de Salida"
        },

        {

            "net_ifc_perf_outocts_desc",
            "N\u00famero de octetos de salida"
        },

        {

            "IfcOutPackets",
            "Paquetes de Salida"
        },

        {

            "net_ifc_perf_outpkts_desc",
            "N\u00famero de paquetes de salida"
        },

        {

            "IfcOutErrors",
            "Errores de Salida"
        },

        {

            "net_ifc_perf_outerrs_desc",
            "N\u00famero de errores de salida"
        },

        {

            "IfcOutDrops",
            "Borrados de Salida"
        },

        {

            "net_ifc_perf_outdrop_desc",
            "N\u00famero de borrados de salida"
        },

        {

            "IfcOutOverruns",
            "Sobrecargas de Salida"
        },

        {

            "IfcOutCarrier",
            "Errores de Operador de Salida"
        },

        {

            "net_ifc_perf_outcarr_desc",
            "N\u00famero de errores de operador de salida"
        },

        {

            "IfcCollisions",
            "Colisiones"
        },

        {

            "net_ifc_perf_colls_desc",
            "N\u00famero de colisiones"
        },

        {

            "IfcState",
            "Estado"
        },

        {

            "net_ifc_perf_state_desc",
            "Estado de la interfaz (UNKNOWN, OK, FAULTED, DEGRADED, etc.)"
        },

        {

            "IfcStatus",
            "Estado"
        },

        {

            "net_ifc_perf_status_desc",
            "Estado de la interfaz (UP, DOWN, STARTING, STOPPING, MAINTENANCE, etc.)"
        },

        {

            "ifc_up",
            "La interfaz est\u00e1 activa"
        },

        {

            "ifc_up_desc",
            "El estado de la interfaz ha pasado a Activo"
        },

        {

            "IfcInOctetsRate",
            "Ratio de Octetos de Entrada"
        },

        {

            "net_ifc_perf_inocts_rate_desc",
            "Ratio de octetos de entrada"
        },

        {

            "IfcOutOctetsRate",
            "Ratio de Octetos de Salida"
        },

        {

            "net_ifc_perf_outocts_rate_desc",
            "Ratio de octetos de salida"
        },

        {

            "network_arp_cache",
            "Cach\u00e9 de ARP de Interfaces de Red"
        },

        {

            "arp_cache_desc",
            "Cach\u00e9 de ARP"
        },

        {

            "arp_cache_interface_name",
            "Nombre de la Interfaz"
        },

        {

            "arp_cache_ifc_name_desc",
            "Nombre de interfaz asociado a la entrada"
        },

        {

            "arp_cache_ip_address",
            "Direcci\u00f3n IP"
        },

        {

            "arp_cache_ip_addr_desc",
            "Direcci\u00f3n IP asociada a la entrada"
        },

        {

            "arp_cache_physical_address",
            "Direcci\u00f3n F\u00edsica"
        },

        {

            "arp_cache_phys_addr_desc",
            "Direcci\u00f3n f\u00edsica asociada a la entrada"
        },

        {

            "arp_cache_flags",
            "Indicadores"
        },

        {

            "arp_cache_flags_desc",
            "Indicadores asociados a la entrada"
        },

        {

            "ArpCheck",
            "Comprobar ARP para IP"
        },

        {

            "arp_check_desc",
            "Comprobaci\u00f3n de ARP en tiempo real"
        },

        {

            "IpAddress",
            "Direcci\u00f3n IP"
        },

        {

            "arp_check_ip_addr_desc",
            "Direcci\u00f3n IP"
        },

        {

            "PhysAddr",
            "Direcci\u00f3n F\u00edsica"
        },

        {

            "arp_check_phys_addr_desc",
            "Direcci\u00f3n f\u00edsica"
        },

        {

            "Interface",
            "Nombre de la Interfaz"
        },

        {

            "arp_check_ifc_name_desc",
            "Nombre de interfaz"
        },

        {

            "MediaType",
            "Tipo de Medio"
        },

        {

            "arp_check_media_desc",
            "Tipo de medios"
        },

        {

            "Flags",
            "Indicadores de ARP"
        },

        {

            "arp_check_flags_desc",
            "Indicadores de entrada de ARP"
        },

        {

            "network_ports_target_component",
            "Puertos de Red"
        },

        {

            "net_port_tc_desc",
            "Componentes de destino de los puertos de red"
        },

        {

            "port_id",
            "Nombre"
        },

        {

            "net_port_tc_portid_desc",
            "Identidad del puerto. \u00danico en el destino, ya sea conmutador o host"
        },

        {

            "EM_SYS_STANDARD_PORT_NA",
            "N/A"
        },

        {

            "network_port_address",
            "Direcci\u00f3n"
        },

        {

            "net_port_tc_physaddr_desc",
            "Direcci\u00f3n del puerto (direcci\u00f3n MAC para Ethernet, GUID para InfiniBand)"
        },

        {

            "port_phys_addr",
            "Direcci\u00f3n de Puerto"
        },

        {

            "net_port_tc_port_physaddr_desc",
            "Direcci\u00f3n f\u00edsica del puerto"
        },

        {

            "network_port_number",
            "ID/N\u00famero de Puerto"
        },

        {

            "net_port_ext_portno_desc",
            "N\u00famero del puerto"
        },

        {

            "peer_phys_addr",
            "Direcci\u00f3n de Peer"
        },

        {

            "net_port_tc_peer_physaddr_desc",
            "Direcci\u00f3n f\u00edsica del puerto peer"
        },

        {

            "peer_port_addr",
            "Direcci\u00f3n de Puerto Peer"
        },

        {

            "net_port_tc_peer_addr_desc",
            "Direcci\u00f3n de puerto del puerto peer"
        },

        {

            "peer_port_number",
            "N\u00famero de Puerto Peer"
        },

        {

            "net_port_tc_peer_portno_desc",
            "N\u00famero de puerto del puerto peer"
        },

        {

            "peer_port_type",
            "Tipo de Puerto Peer"
        },

        {

            "net_port_tc_lnk_recv_desc",
            "Tipo de puerto peer"
        },

        {

            "port_description",
            "Descripci\u00f3n del puerto"
        },

        {

            "net_port_tc_desc_desc",
            "Descripci\u00f3n del puerto"
        },

        {

            "device_path",
            "Ruta de Dispositivo"
        },

        {

            "net_port_tc_dev_path_desc",
            "Ruta de dispositivo del puerto"
        },

        {

            "device_id",
            "ID de Dispositivo"
        },

        {

            "net_port_tc_devid_desc",
            "ID de dispositivo del puerto"
        },

        {

            "port_location",
            "Ubicaci\u00f3n"
        },

        {

            "net_port_tc_location_desc",
            "Ubicaci\u00f3n del puerto"
        },

        {

            "port_media",
            "Tipo de Medio"
        },

        {

            "net_port_tc_media_desc",
            "Tipo de medio del puerto"
        },

        {

            "port_type",
            "Tipo de Puerto"
        },

        {

            "net_port_tc_type_desc",
            "Tipo de puerto"
        },

        {

            "is_management",
            "\u00bfPuerto de Gesti\u00f3n?"
        },

        {

            "net_port_tc_is_mgmt_desc",
            "Indica si es un puerto de gesti\u00f3n"
        },

        {

            "controller_id",
            "ID de Dispositivo Contenedor"
        },

        {

            "net_port_tc_ctlr_id_desc",
            "ID de controlador de puertos"
        },

        {

            "port_role",
            "Rol (F\u00edsico/L\u00f3gico)"
        },

        {

            "net_port_tc_role",
            "Rol del puerto"
        },

        {

            "serial_number",
            "N\u00famero de Serie"
        },

        {

            "net_port_tc_serial_desc",
            "N\u00famero de serie de puerto"
        },

        {

            "extended_network_port_group",
            "Informaci\u00f3n Ampliada de Puertos de Red"
        },

        {

            "net_port_ext_desc",
            "Informaci\u00f3n de puertos ampliada"
        },

        {

            "net_port_ext_portid_desc",
            "Identificador del puerto. \u00danico en el destino, ya sea conmutador o host"
        },

        {

            "network_port_version",
            "Versi\u00f3n de Puerto"
        },

        {

            "net_port_ext_version_desc",
            "Versi\u00f3n del puerto"
        },

        {

            "network_port_local_ip_address",
            "Direcci\u00f3n IP Local"
        },

        {

            "net_port_ext_lcl_ipaddr_desc",
            "Direcci\u00f3n IP asociada al puerto local"
        },

        {

            "network_port_local_subnetmask",
            "M\u00e1scara de Subred Local"
        },

        {

            "net_port_ext_lcl_mask_desc",
            "M\u00e1scara de subred asociada al puerto local"
        },

        {

            "network_port_remote_ip_address",
            "Direcci\u00f3n IP Remota"
        },

        {

            "net_port_ext_rmt_ipaddr_desc",
            "Direcci\u00f3n IP asociada al puerto remoto"
        },

        {

            "network_port_peer_port_number",
            "N\u00famero de Puerto Peer"
        },

        {

            "net_port_ext_peer_portno_desc",
            "N\u00famero de puerto del peer conectado"
        },

        {

            "network_port_local_dns",
            "DNS Local"
        },

        {

            "net_port_ext_lcl_dns_desc",
            "Nombre DNS del activo asociado al puerto local"
        },

        {

            "network_port_remote_dns",
            "DNS Remoto"
        },

        {

            "net_port_ext_rmt_dns_desc",
            "Nombre DNS del activo asociado al puerto remoto"
        },

        {

            "connector_type",
            "Tipo de Conector"
        },

        {

            "net_port_ext_conn_type_desc",
            "Tipo de conector de puerto"
        },

        {

            "connector_id",
            "ID de Conector"
        },

        {

            "net_port_ext_conn_id_desc",
            "ID de conector de puerto"
        },

        {

            "connector_pos",
            "Posici\u00f3n de Conector"
        },

        {

            "net_port_ext_conn_pos_desc",
            "Posici\u00f3n de conector de puerto"
        },

        {

            "connector_desc",
            "Descripci\u00f3n de Conector"
        },

        {

            "net_port_ext_conn_desc",
            "Descripci\u00f3n de conector de puerto"
        },

        {

            "network_port_performance",
            "Rendimiento de Puertos de Red"
        },

        {

            "net_port_prf_desc",
            "Rendimiento de los puertos de red"
        },

        {

            "net_port_prf_portid_desc",
            "Identificador del puerto (\u00fanico en el destino, ya sea conmutador o host)"
        },

        {

            "network_port_in_discard",
            "Paquetes Desechados"
        },

        {

            "net_port_prf_disc_desc",
            "N\u00famero de paquetes desechados"
        },

        {

            "network_port_in_errors",
            "Errores de Entrada"
        },

        {

            "net_port_prf_inerrs_desc",
            "N\u00famero de errores entrantes"
        },

        {

            "network_port_in_octets",
            "Octetos de Entrada"
        },

        {

            "net_port_prf_inocts_desc",
            "N\u00famero de octetos entrantes"
        },

        {

            "network_port_in_nucast",
            "Paquetes de Multidifusi\u00f3n de Entrada"
        },

        {

            "net_port_prf_in_nucast_desc",
            "N\u00famero de paquetes no unidifusi\u00f3n entrantes"
        },

        {

            "network_port_in_ucast",
            "Paquetes de Unidifusi\u00f3n de Entrada"
        },

        {

            "net_port_prf_in_ucast_desc",
            "N\u00famero de paquetes unidifusi\u00f3n entrantes"
        },

        {

            "network_port_in_unknow_proto",
            "Errores de protocolo desconocido de entrada"
        },

        {

            "net_port_prf_in_unknown_desc",
            "N\u00famero de errores de protocolo desconocido de entrada"
        },

        {

            "network_port_in_octet_rate",
            "Ratio de Octetos de Entrada"
        },

        {

            "net_port_prf_in_rate_desc",
            "Ratio total de octetos de entrada"
        },

        {

            "network_port_out_discard",
            "Desechos de Salida"
        },

        {

            "net_port_prf_out_disc_desc",
            "N\u00famero de desechos de salida"
        },

        {

            "network_port_out_error",
            "Errores de Salida"
        },

        {

            "net_port_prf_outerrs_desc",
            "N\u00famero de errores de salida"
        },

        {

            "network_port_out_octets",
            "Octetos de Salida"
        },

        {

            "net_port_prf_outocts_desc",
            "N\u00famero de octetos de salida"
        },

        {

            "network_port_out_nucast_packets",
            "Paquetes de Multidifusi\u00f3n de Salida"
        },

        {

            "net_port_prf_out_nucast_desc",
            "N\u00famero de paquetes no unidifusi\u00f3n de salida"
        },

        {

            "network_port_out_ucast_packets",
            "Paquetes de Unidifusi\u00f3n de Salida"
        },

        {

            "net_port_prf_out_ucast_desc",
            "N\u00famero de paquetes unidifusi\u00f3n de salida"
        },

        {

            "network_port_out_octets_rate",
            "Ratio de Octetos de Salida"
        },

        {

            "net_port_prf_out_rate_desc",
            "Ratio total de octetos de salida"
        },

        {

            "network_port_total_octets",
            "Ratio Total de Octetos"
        },

        {

            "net_port_prf_tot_rate_desc",
            "Ratio total de octetos (entrada, salida)"
        },

        {

            "network_port_oper_status",
            "Estado Operativo"
        },

        {

            "net_port_prf_opstat_desc",
            "Estado operativo del puerto (UNKNOWN, UP, DOWN, TESTING, UNCONNECTED, etc.)"
        },

        {

            "port_status_down",
            "El puerto est\u00e1 ca\u00eddo"
        },

        {

            "port_status_down_desc",
            "El estado del puerto ha cambiado a Ca\u00eddo"
        },

        {

            "administrative_state",
            "Estado de administraci\u00f3n"
        },

        {

            "net_port_prf_adm_state_desc",
            "Estado administrativo (UP, DOWN, TESTING, etc.)"
        },

        {

            "network_port_speed",
            "Velocidad de puerto"
        },

        {

            "net_port_prf_spd_desc",
            "Velocidad real del puerto"
        },

        {

            "network_port_speed_units",
            "Unidad de velocidad"
        },

        {

            "net_port_prf_spd_unit_desc",
            "Unidad de velocidad del puerto (b/s, Kb/s, Mb/s, Gb/s, Tb/s, etc.)"
        },

        {

            "network_port_mtu",
            "MTU"
        },

        {

            "net_port_prf_mtu_desc",
            "MTU f\u00edsica real"
        },

        {

            "network_port_mode",
            "Modo D\u00faplex"
        },

        {

            "net_port_prf_mode_desc",
            "Modo real del puerto (completo o medio)"
        },

        {

            "network_port_partition_keys",
            "Claves de Partici\u00f3n"
        },

        {

            "net_port_prf_pkeys_desc",
            "Lista de claves de partici\u00f3n a la que pertenece el puerto"
        },

        {

            "network_port_vlan_ids",
            "ID de vLAN"
        },

        {

            "net_port_prf_vids_desc",
            "Lista de ID de vLan a la que pertenece el puerto"
        },

        {

            "Aggregate_Switch_Port_Statistics",
            "Estad\u00edsticas de Puertos de Conmutador"
        },

        {

            "sw_port_stats_desc",
            "Estad\u00edsticas de puertos de conmutador agregadas"
        },

        {

            "RcvErrorRate",
            "Tasa de errores de entrada"
        },

        {

            "sw_port_stats_inerr_rate_desc",
            "Tasa de error de entrada"
        },

        {

            "EM_SYS_STANDARD_RATE_SEC",
            "Segundos"
        },

        {

            "RcvThroughput",
            "Rendimiento de entrada"
        },

        {

            "sw_port_stats_inthput_desc",
            "Rendimiento agregado de entrada"
        },

        {

            "TotalRcvErrors",
            "Errores entrantes"
        },

        {

            "sw_port_stats_inerrs_desc",
            "N\u00famero total de errores de entrada"
        },

        {

            "TotalRcvOctets",
            "Octetos entrantes"
        },

        {

            "sw_port_stats_inocts_desc",
            "N\u00famero total de octetos de entrada"
        },

        {

            "TotalXmitErrors",
            "Errores salientes"
        },

        {

            "sw_port_stats_outerrs_desc",
            "N\u00famero total de errores de salida"
        },

        {

            "TotalXmitOctets",
            "Octetos salientes"
        },

        {

            "sw_port_stats_outocts_desc",
            "N\u00famero total de octetos de salida"
        },

        {

            "XmitErrorRate",
            "Tasa de errores de salida"
        },

        {

            "sw_port_stats_outrate_desc",
            "Tasa de error de salida"
        },

        {

            "XmitThroughput",
            "Rendimiento de salida"
        },

        {

            "sw_port_stats_out_tput_desc",
            "Rendimiento de agregado de salida"
        },

        {

            "ibswitch_port_config_monitor",
            "Supervisi\u00f3n de Configuraci\u00f3n de Puerto de Conmutador"
        },

        {

            "ibswitch_port_cfg_mon",
            "Supervisi\u00f3n de Configuraci\u00f3n de Puerto de Conmutador"
        },

        {

            "net_port_peer_addr_desc",
            "Direcci\u00f3n del puerto peer"
        },

        {

            "net_port_peer_portno_desc",
            "N\u00famero de puerto del puerto peer"
        },

        {

            "net_port_peer_type_desc",
            "Tipo de puerto peer"
        },

        {

            "peer_ip_addr",
            "Direcci\u00f3n IP de Peer"
        },

        {

            "net_port_peer_ip_addr_desc",
            "Direcci\u00f3n IP del peer"
        },

        {

            "peer_dns_name",
            "Nombre de DNS de Peer"
        },

        {

            "net_port_peer_dns_name_desc",
            "Nombre de DNS del peer"
        },

        {

            "port_disc_from",
            "Tipo de Entidad Anteriormente Conectado"
        },

        {

            "net_disc_from_desc",
            "Tipo de entidad a la que se ha conectado este puerto desconectado"
        },

        {

            "eth_ports",
            "Estad\u00edsticas de Puertos Ethernet"
        },

        {

            "eth_port_stats_desc",
            "Estad\u00edsticas de puerto Ethernet de conmutador"
        },

        {

            "bandwidth",
            "Ancho de Banda (Mb/s)"
        },

        {

            "eth_port_bwidth",
            "Ancho de banda (Mb/s)"
        },

        {

            "admin_status",
            "Estado de administraci\u00f3n"
        },

        {

            "eth_port_adm_stat",
            "Estado de administraci\u00f3n"
        },

        {

            "oper_status",
            "Estado Operativo"
        },

        {

            "eth_port_oper_stat",
            "Estado operativo"
        },

        {

            "eth_port_status_error",
            "Estado de Puerto Eth"
        },

        {

            "eth_port_stat_err_desc",
            "Estado de puerto Eth"
        },

        {

            "recd_rate",
            "Tr\u00e1fico Entrante (kb/s)"
        },

        {

            "recd_rate_desc",
            "Tr\u00e1fico entrante (kb/s)"
        },

        {

            "gbps_percent_bandwidth_usedInc",
            "Ancho de Banda Entrante Usado (%)"
        },

        {

            "bw_used_in_desc",
            "Ancho de banda entrante utilizado (%)"
        },

        {

            "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE",
            "Porcentaje"
        },

        {

            "sent_rate",
            "Tr\u00e1fico Saliente (kb/s)"
        },

        {

            "sent_rate_desc",
            "Tr\u00e1fico Saliente (kb/s)"
        },

        {

            "gbps_percent_bandwidth_usedOut",
            "Ancho de Banda Saliente Usado (%)"
        },

        {

            "bw_used_out_desc",
            "Ancho de banda saliente utilizado (%)"
        },

        {

            "percent_discards_in",
            "Desechos entrantes (%)"
        },

        {

            "percent_discards_out",
            "Desechos salientes (%)"
        },

        {

            "percent_errors_in",
            "Errores entrantes (%)"
        },

        {

            "percent_errors_out",
            "Errores salientes (%)"
        },

        {

            "SwitchConfig",
            "Configuraci\u00f3n de Conmutador"
        },

        {

            "sw_cfg_desc",
            "Configuraci\u00f3n de conmutador de red"
        },

        {

            "SwitchId",
            "ID de Conmutador"
        },

        {

            "sw_cfg_swid_desc",
            "Identificador \u00fanico de la instancia de conmutador de red"
        },

        {

            "Manufacturer",
            "Fabricante"
        },

        {

            "sw_cfg_manuf_desc",
            "Fabricante del conmutador de red"
        },

        {

            "Model",
            "Modelo"
        },

        {

            "sw_cfg_model_desc",
            "Modelo del conmutador de red"
        },

        {

            "SerialNumber",
            "N\u00famero de Serie"
        },

        {

            "sw_cfg_serial_desc",
            "N\u00famero de serie del conmutador de red"
        },

        {

            "MgmtIPAddress",
            "Direcci\u00f3n IP de Gesti\u00f3n"
        },

        {

            "sw_cfg_ipaddr_desc",
            "Direcci\u00f3n IP de gesti\u00f3n del conmutador de red"
        },

        {

            "MACAddress",
            "Direcci\u00f3n de MAC"
        },

        {

            "sw_cfg_macaddr_desc",
            "Direcci\u00f3n MAC del conmutador de red de la interfaz de gesti\u00f3n"
        },

        {

            "PartNumber",
            "N\u00famero de Art\u00edculo"
        },

        {

            "sw_cfg_partno_desc",
            "N\u00famero de art\u00edculo asociado al conmutador de red"
        },

        {

            "Version",
            "Versi\u00f3n"
        },

        {

            "sw_cfg_version_desc",
            "Versi\u00f3n del conmutador de red"
        },

        {

            "Architecture",
            "Arquitectura de Conmutador"
        },

        {

            "sw_cfg_arch_desc",
            "Arquitectura del conmutador de red (ETHERNET, INFINIBAND, etc.)"
        },

        {

            "IsGatewaySwitch",
            "Conmutador de Gateway"
        },

        {

            "sw_cfg_is_gw_desc",
            "Indica si el conmutador de red es un conmutador de gateway"
        },

        {

            "isSensorNotifEnabled",
            "Notificaci\u00f3n de Sensor de Hardware Activada"
        },

        {

            "sw_cfg_is_sn_enabled_desc",
            "Indica si el conmutador de red est\u00e1 activado para las notificaciones del sensor"
        },

        {

            "MachineHardwareClass",
            "Clase de Hardware de la M\u00e1quina"
        },

        {

            "sw_cfg_mach_hw_cls_desc",
            "Clase de hardware de m\u00e1quina del conmutador de red"
        },

        {

            "ProductName",
            "Nombre de Producto"
        },

        {

            "sw_cfg_prod_name_desc",
            "Nombre del producto asignado por el proveedor del conmutador de red"
        },

        {

            "ProductURN",
            "URN de Producto"
        },

        {

            "sw_cfg_prod_urn_desc",
            "URN del producto asignado por el proveedor del conmutador de red"
        },

        {

            "IsFirmwareUpdateEnabled",
            "Actualizaci\u00f3n de Firmware Activada"
        },

        {

            "sw_cfg_is_fw_enabled_desc",
            "Indica si el conmutador de red est\u00e1 activado para la actualizaci\u00f3n de firmware"
        },

        {

            "NumNetworkDevices",
            "N\u00famero de Dispositivos de Red"
        },

        {

            "sw_cfg_non_netdev_desc",
            "N\u00famero de dispositivos de red en el conmutador de red"
        },

        {

            "MaxNumNetworkDeviceSlots",
            "N\u00famero m\u00e1ximo de ranuras de dispositivos de red"
        },

        {

            "sw_cfg_non_netdev_slots_desc",
            "N\u00famero de ranuras de dispositivo de red en el conmutador de red"
        },

        {

            "MaxNumRealPorts",
            "Puertos reales m\u00e1ximos"
        },

        {

            "sw_cfg_max_no_real_port_desc",
            "N\u00famero m\u00e1ximo de puertos reales soportados por el conmutador de red"
        },

        {

            "MaxNumVirtualPorts",
            "Puertos virtuales m\u00e1ximos"
        },

        {

            "sw_cfg_max_no_virt_port_desc",
            "N\u00famero m\u00e1ximo de puertos virtuales soportados por el conmutador de red"
        },

        {

            "VirtSwitchType",
            "Tipo de Conmutador Virtual"
        },

        {

            "sw_cfg_virt_sw_type_desc",
            "Tipo del conmutador virtual asociado (nulo si no es un conmutador virtual)"
        },

        {

            "VirtSwitchContainer",
            "Contenedor de Conmutador Virtual"
        },

        {

            "sw_cfg_virt_sw_cont_desc",
            "Contenedor del conmutador virtual asociado (nulo si no es un conmutador virtual)"
        },

        {

            "SwitchConsoleConfig",
            "Configuraci\u00f3n de Consola de Conmutador"
        },

        {

            "sw_cons_cfg_desc",
            "Configuraci\u00f3n de consola de conmutador"
        },

        {

            "ConsoleURL",
            "URL de Consola"
        },

        {

            "sw_cons_cfg_url_desc",
            "URL de la consola"
        },

        {

            "SwitchLocationConfig",
            "Configuraci\u00f3n de Ubicaci\u00f3n de Conmutador"
        },

        {

            "sw_loc_cfg_desc",
            "Ubicaci\u00f3n de conmutador"
        },

        {

            "Location",
            "Ubicaci\u00f3n"
        },

        {

            "sw_loc_loc_desc",
            "Ubicaci\u00f3n"
        },

        {

            "ChassisPosition",
            "Posici\u00f3n de Chasis"
        },

        {

            "sw_loc_chs_desc",
            "Posici\u00f3n del chasis"
        },

        {

            "RackXPosition",
            "Posici\u00f3n X de Rack"
        },

        {

            "sw_loc_x_desc",
            "Posici\u00f3n de coordenada X"
        },

        {

            "RackYPosition",
            "Posici\u00f3n Y de Rack"
        },

        {

            "sw_loc_y_desc",
            "Posici\u00f3n de coordenada Y"
        },

        {

            "RackZPosition",
            "Posici\u00f3n Z de Rack"
        },

        {

            "sw_loc_z_desc",
            "Posici\u00f3n de coordenada Z"
        },

        {

            "SwitchStatus",
            "Estado B\u00e1sico del Conmutador"
        },

        {

            "sw_status_desc",
            "Estado agregado de conmutador"
        },

        {

            "Status",
            "Estado"
        },

        {

            "sw_status_status_desc",
            "Estado de conmutador"
        },

        {

            "IsPoweredOn",
            "Encendido"
        },

        {

            "sw_status_powered_desc",
            "Indica si el conmutador est\u00e1 encendido"
        },

        {

            "BootedOn",
            "Iniciado"
        },

        {

            "sw_status_booted_desc",
            "Indica el momento en el que se inici\u00f3 el conmutador"
        },

        {

            "IsLocatorLightOn",
            "Luz de Localizador Encendida"
        },

        {

            "sw_status_llight_desc",
            "Indica si la luz de localizador est\u00e1 encendida"
        },

        {

            "power_supply",
            "Estado de la Fuente de Alimentaci\u00f3n"
        },

        {

            "ps_desc",
            "Estado de la fuente de alimentaci\u00f3n"
        },

        {

            "ps_name",
            "Nombre de la Fuente de Alimentaci\u00f3n"
        },

        {

            "ps_name_desc",
            "Identificador \u00fanico de la fuente de alimentaci\u00f3n"
        },

        {

            "ps_status",
            "Estado de la Fuente de Alimentaci\u00f3n"
        },

        {

            "ps_status_desc",
            "Estado de la fuente de alimentaci\u00f3n"
        },

        {

            "ps_value",
            "Valor de Sensor de Fuente de Alimentaci\u00f3n"
        },

        {

            "ps_state_desc",
            "Valor del sensor de la fuente de alimentaci\u00f3n"
        },

        {

            "ps_unit",
            "Unidades de Valor de Sensor"
        },

        {

            "ps_units_desc",
            "Unidades de valor del sensor de la fuente de alimentaci\u00f3n"
        },

        {

            "FabricInfo",
            "Informaci\u00f3n B\u00e1sica de Fabric"
        },

        {

            "fabric_name",
            "Nombre de Fabric"
        },

        {

            "fabric_desc",
            "Descripci\u00f3n de Fabric"
        },

        {

            "fabric_type",
            "Tipo de Fabric"
        },

        {

            "fabric_topology",
            "Topolog\u00eda de Fabric"
        },

        {

            "FabricElement",
            "Elementos de Fabric"
        },

        {

            "fabric_elem_name",
            "Nombre"
        },

        {

            "fabric_elem_index",
            "\u00cdndice"
        },

        {

            "fabric_elem_type",
            "Tipo"
        },

        {

            "fabric_elem_id",
            "Identificador de Elemento en Fabric"
        },

        {

            "fabric_elem_desc",
            "Descripci\u00f3n de miembro de Fabric"
        },

        {

            "fabric_elem_ip_address",
            "Direcci\u00f3n IP"
        },

        {

            "EM_SYS_STANDARD_IPV4_NA",
            "N/A"
        },

        {

            "fabric_elem_num_ext_ports",
            "N\u00famero de Puertos Externos"
        },

        {

            "fabric_elem_presence",
            "Presencia de Elemento"
        },

        {

            "fabric_elem_expected",
            "Esperado"
        },

        {

            "fabric_elem_oper_status",
            "Estado Operativo"
        },

        {

            "fabric_elem_unknown_role",
            "Rol Desconocido"
        },

        {

            "fabric_elem_leaf_switch",
            "Conmutador de Hoja"
        },

        {

            "fabric_elem_spine_switch",
            "Conmutador Medular"
        },

        {

            "fabric_elem_sm_active",
            "Gestor de Subredes Activo"
        },

        {

            "fabric_elem_sm_stby",
            "Gestor de Subredes en Espera"
        },

        {

            "fabric_elem_gateway",
            "Gateway"
        },

        {

            "fabric_elem_host",
            "Host"
        },

        {

            "fabric_elem_rack_position_x",
            "Posici\u00f3n de Rack X"
        },

        {

            "fabric_elem_rack_position_y",
            "Posici\u00f3n de Rack Y"
        },

        {

            "fabric_elem_rack_position_z",
            "Posici\u00f3n de Rack Z"
        },

        {

            "fabric_elem_chassis_mgr_addr",
            "Direcci\u00f3n de Gestor de Chasis"
        },

        {

            "fabric_elem_chassis_pos",
            "Posici\u00f3n de Chasis"
        },

        {

            "FabricExtElement",
            "Elementos No Conmutables de Fabric"
        },

        {

            "fabric_ext_elem_name",
            "Nombre de Fabric"
        },

        {

            "fabric_ext_elem_index",
            "\u00cdndice de Fabric"
        },

        {

            "fabric_ext_elem_id",
            "Identificador de Fabric"
        },

        {

            "fabric_ext_elem_descr",
            "Descripci\u00f3n de Fabric"
        },

        {

            "fabric_ext_elem_phys_address",
            "Direcci\u00f3n F\u00edsica"
        },

        {

            "FabricMgmtGateway",
            "Elementos de Gateway de Fabric"
        },

        {

            "fabric_gw_elem_name",
            "Nombre del elemento de gateway de Fabric"
        },

        {

            "fabric_gw_index",
            "\u00cdndice de elementos de gateway de Fabric"
        },

        {

            "fabric_gw_id",
            "Identificador del elemento de gateway de Fabric"
        },

        {

            "fabric_gw_elem_id",
            "Identificador de Elemento de Fabric"
        },

        {

            "gw_type",
            "Tipo del elemento de gateway de Fabric"
        },

        {

            "FabricLink",
            "Enlaces de Fabric"
        },

        {

            "fabric_link_name",
            "Nombre de Enlace"
        },

        {

            "fabric_link_index",
            "\u00cdndice de Enlace"
        },

        {

            "fabric_link_descr",
            "Descripci\u00f3n de Enlace"
        },

        {

            "fabric_link_id",
            "Identificador de Enlace"
        },

        {

            "fabric_link_present",
            "Enlace presente"
        },

        {

            "fabric_link_oper_status",
            "Estado Operativo de Enlace"
        },

        {

            "fabric_link_type",
            "Tipo de Enlace"
        },

        {

            "fabric_link_net_type",
            "Tipo de Red de Enlace"
        },

        {

            "fabric_link_end_1_type",
            "Tipo de Terminaci\u00f3n de Enlace 1"
        },

        {

            "fabric_link_end_1_elem_id",
            "Identificador de Elemento de Terminaci\u00f3n de Enlace 1"
        },

        {

            "fabric_link_end_1_port",
            "Puerto de Terminaci\u00f3n de Enlace 1"
        },

        {

            "fabric_link_end_1_address",
            "Direcci\u00f3n de Terminaci\u00f3n de Enlace 1"
        },

        {

            "fabric_link_end_2_type",
            "Tipo de Terminaci\u00f3n de Enlace 2"
        },

        {

            "fabric_link_end_2_elem_id",
            "Identificador de Elemento de Terminaci\u00f3n de Enlace 2"
        },

        {

            "fabric_link_end_2_port",
            "Puerto de Terminaci\u00f3n de Enlace 2"
        },

        {

            "fabric_link_end_2_address",
            "Direcci\u00f3n de Terminaci\u00f3n de Enlace 2"
        },

        {

            "FabricPort",
            "Puertos L\u00f3gicos de Fabric"
        },

        {

            "fabric_port_name",
            "Nombre de Puerto"
        },

        {

            "fabric_port_id",
            "Identificador de Puerto"
        },

        {

            "fabric_port_index",
            "\u00cdndice de Puerto"
        },

        {

            "fabric_port_oper_status",
            "Estado Operativo de Puerto"
        },

        {

            "fabric_port_local_address",
            "Direcci\u00f3n Local de Puerto"
        },

        {

            "fabric_port_remote_address",
            "Direcci\u00f3n Remota de Puerto"
        },

        {

            "fabric_port_conn_id",
            "ID de Conexi\u00f3n de Puerto"
        },

        {

            "fabric_port_conn_pos",
            "Posici\u00f3n de Conexi\u00f3n de Puerto"
        },

        {

            "EthernetSwitchPortFabricTagBinding",
            "Enlaces de VLAN de Puertos de Conmutador"
        },

        {

            "sw_eth_port_fabtags_desc",
            "Enlaces de vLAN de puertos de conmutador"
        },

        {

            "EthSwPortId",
            "Identificador de Puerto"
        },

        {

            "sw_eth_port_fabtags_portid_desc",
            "Identidad del puerto asociado al ID de vLAN"
        },

        {

            "EthSwVlanId",
            "ID de vLAN"
        },

        {

            "sw_eth_port_fabtags_vlanid_desc",
            "ID de vLAN"
        },

        {

            "EthSwForbidden",
            "Puerto No Permitido en VLAN"
        },

        {

            "sw_eth_port_fabtags_forbid_desc",
            "Indica si los puertos no pueden estar en la vLAN"
        },

        {

            "EthSwTrunkOrAccess",
            "Acceso/Canal"
        },

        {

            "sw_eth_port_fabtags_trunk_acc_desc",
            "Indica si el puerto es un canal o un puerto de acceso"
        },

        {

            "EthSwVlanStatus",
            "Estado de vLAN"
        },

        {

            "sw_eth_port_fabtags_status_desc",
            "Estado de la vLAN"
        },

        {

            "EthSwVlanType",
            "Tipo de vLAN"
        },

        {

            "sw_eth_port_fabtags_type_desc",
            "Tipo de red vLAN"
        },

        {

            "ethernet_switch_PVID_binding",
            "Enlaces VID de Puerto de Conmutador"
        },

        {

            "sw_pvid_binding_desc",
            "Enlaces de puerto a ID de vLAN"
        },

        {

            "PortId",
            "Identificador de Puerto"
        },

        {

            "sw_pvid_portid_desc",
            "Identidad del puerto asociado con el ID de vLAN"
        },

        {

            "VlanId",
            "ID de vLAN"
        },

        {

            "sw_pvid_vlanid_desc",
            "ID de vLAN"
        },

        {

            "SnmpConfig",
            "Configuraci\u00f3n de SNMP"
        },

        {

            "snmp_config",
            "Configuraci\u00f3n de SNMP"
        },

        {

            "AgentUri",
            "URI de Agente"
        },

        {

            "snmp_agent_uri",
            "URI de agente"
        },

        {

            "AgentIP",
            "IP del Agente"
        },

        {

            "snmp_agent_ip",
            "Direcci\u00f3n IP del agente"
        },

        {

            "SnmpEnabled",
            "SNMP Activado"
        },

        {

            "snmp_enabled",
            "SNMP Activado"
        },

        {

            "SnmpTrapEnabled",
            "Interrupciones SNMP Activadas"
        },

        {

            "snmp_traps_enabled",
            "Indica si las interrupciones SNMP est\u00e1n activadas"
        },

        {

            "SwitchIBPortMapConfig",
            "Asignaci\u00f3n de Puertos InfiniBand de Conmutador"
        },

        {

            "sw_ib_port_map_desc",
            "Asignaci\u00f3n entre los ID de puerto y los \u00edndices de ID de objeto SNMP de los puertos"
        },

        {

            "sw_ib_port_port_id_desc",
            "Identificador de puerto \u00fanico (\u00fanico en el destino)"
        },

        {

            "network_port_oid_index",
            "\u00cdndice de OID de Puerto"
        },

        {

            "sw_ib_port_oid_idx_desc",
            "\u00cdndice de ID de objeto SNMP del puerto"
        },

        {

            "SwitchETHPortMapConfig",
            "Asignaci\u00f3n de Puertos Ethernet de Conmutador"
        },

        {

            "eth_port_map_desc",
            "Correspondencia entre los ID de puerto y los ID de objeto SNMP"
        },

        {

            "eth_port_map_portid_desc",
            "Identificador de Puerto"
        },

        {

            "eth_port_map_oid_desc",
            "\u00cdndice de ID de objeto SNMP asociado a cada puerto Ethernet"
        },

        {

            "network_eth_port_event",
            "Eventos de Ethernet de Puertos de Red"
        },

        {

            "net_eth_port_evt_desc",
            "Contenedor de eventos (interrupciones) SNMP de puerto Ethernet"
        },

        {

            "net_eth_port_evt_oid_desc",
            "ID de objeto SNMP asociado al evento"
        },

        {

            "network_port_op_status",
            "Estado Operativo"
        },

        {

            "net_eth_port_evt_op_status_desc",
            "Estado operativo de la carga \u00fatil de evento"
        },

        {

            "network_port_admin_state",
            "Estado de administraci\u00f3n"
        },

        {

            "net_eth_port_evt_adm_state_desc",
            "Estado administrativo de la carga \u00fatil de evento"
        },

        {

            "CONNECT_TEST",
            "Prueba de Conexi\u00f3n"
        },

        {

            "RESP_STATUS",
            "Estado"
        },

        {

            "CREDS_SNMPV1_V2",
            "Credenciales de SNMP V1/V2"
        },

        {

            "COMMUNITY",
            "Cadena de Comunidad"
        },

        {

            "CREDS_SNMPV3",
            "Credenciales de SNMP V3"
        },

        {

            "CREDS_SNMPV3_USERNAME",
            "Nombre de Usuario"
        },

        {

            "CREDS_SNMPV3_AUTHPASSWORD",
            "Contrase\u00f1a de Autorizaci\u00f3n"
        },

        {

            "CREDS_SNMPV3_AUTHPROTOCOL",
            "Protocolo de Autorizaci\u00f3n"
        },

        {

            "CREDS_SNMPV3_PRIVPASSWORD",
            "Contrase\u00f1a de Privacidad"
        },

        {

            "credential_set_snmp_v1v2_v3",
            "Credenciales de Supervisi\u00f3n V1/V2 o V3 de SNMP"
        },

        {

            "snmp_port",
            "Puerto SNMP (valor por defecto: 161)"
        },

        {

            "snmp_timeout",
            "Timeout de SNMP (valor por defecto: 5 segundos)"
        },

        {

            "snmp_version",
            "Versi\u00f3n de SNMP (cuando SNMPV1Creds)"
        },

        {

            "dispatch_url",
            "URL de Env\u00edo"
        },

        {

            "oracle_si_group_name_hint",
            "Indicaci\u00f3n de Contenci\u00f3n de Grupo"
        },

        {

            "response_target_status_down",
            "{0} est\u00e1 ca\u00eddo"
        },

        {

            "response_target_status_clear",
            "{0} est\u00e1 activo"
        },

        {

            "component_fault_alert",
            "Se ha encontrado un fallo en el componente {0}"
        },

        {

            "component_fault_alert_cleared",
            "Se ha borrado un fallo del componente {0}"
        },

        {

            "sensor_status_fault_alert",
            "Se ha encontrado un fallo en el sensor {0}"
        },

        {

            "sensor_status_fault_alert_cleared",
            "Se ha borrado un fallo del sensor {0}"
        },

        {

            "sw_health_status_alert",
            "El estado general del sistema {0} tiene fallos. Inspeccione las m\u00e9tricas de sensor para identificar la que tiene un estado problem\u00e1tico. Para los conmutadores InfiniBand, puede determinar la causa examinando la salida del comando showunhealthy en la CLI del conmutador."
        }, {

            "sw_health_status_clear",
            "El estado del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}."
        }, {

            "sw_cable_state_alert",
            "El estado general del cable del sistema {0} tiene fallos."
        }, {

            "sw_cable_state_clear",
            "El estado del cableado del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}."
        }, {

            "sw_cable_state_change_alert",
            "El cambio de la conectividad por cable del sistema {0} tiene fallos."
        }, {

            "sw_cable_state_change_clear",
            "El cambio de la conectividad por cable del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}."
        }, {

            "sw_ib_state_alert",
            "El estado del m\u00f3dulo InfiniBand del sistema {0} tiene fallos."
        }, {

            "sw_ib_state_clear",
            "El estado del m\u00f3dulo InfiniBand del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}."
        }, {

            "sw_power_alert",
            "El estado general de la alimentaci\u00f3n del sistema {0} tiene fallos."
        }, {

            "sw_power_clear",
            "El estado general de la alimentaci\u00f3n del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}."
        }, {

            "sw_power_redun_alert",
            "El estado de redundancia de la alimentaci\u00f3n del sistema {0} tiene fallos."
        }, {

            "sw_power_redun_clear",
            "El estado de redundancia de la alimentaci\u00f3n del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}."
        }, {

            "sw_cooling_alert",
            "El estado general de la refrigeraci\u00f3n del sistema {0} tiene fallos."
        }, {

            "sw_cooling_clear",
            "El estado general de la refrigeraci\u00f3n del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}."
        }, {

            "sw_cooling_redun_alert",
            "El estado de redundancia de la refrigeraci\u00f3n del sistema {0} tiene fallos."
        }, {

            "sw_cooling_redun_clear",
            "El estado de redundancia de la refrigeraci\u00f3n del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}."
        }, {

            "sw_temperature_alert",
            "El estado general de la temperatura del sistema {0} tiene fallos."
        }, {

            "sw_temperature_clear",
            "El estado general de la temperatura del sistema {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}."
        }, {

            "sw_power_supply_status_alert",
            "El estado de la fuente de alimentaci\u00f3n {0} es de advertencia o cr\u00edtico. El c\u00f3digo de estado actual es {1}. Los valores de los c\u00f3digos de estado est\u00e1n asignados como 1=normal, 2=advertencia, 3=cr\u00edtico, 4=cierre, 5=no presente, 6=no funciona"
        }, {

            "sw_power_supply_status_clear",
            "El estado de la fuente de alimentaci\u00f3n {0} ha pasado a ser normal con el valor de c\u00f3digo de estado {1}."
        }, {

            "ifc_state_no_longer_up",
            "El estado de la interfaz {0} es ahora {1}. Anteriormente era {2}."
        }, {

            "ifc_state_restored_to_up",
            "El estado de la interfaz {0} es Activo de nuevo."
        }, {

            "port_down",
            "El estado del puerto {0} ha pasado a {1} de {2}."
        }, {

            "port_back_up",
            "El estado del puerto {0} se ha restaurado a {1}."
        }, {

            "disconnected_from_port",
            "El puerto {0} est\u00e1 desconectado del puerto {1} {2}."
        }, {

            "disconnected_from_clear",
            "El puerto {0} y el puerto {1} en {2} ahora est\u00e1n conectados."
        }, {

            "sw_Timeout_port_int_stat_admin_cond",
            "El estado de administraci\u00f3n del puerto {0} es {1}."
        }, {

            "sw_Timeout_port_int_stat_admin_clear",
            "Se ha recuperado el estado de administraci\u00f3n del puerto {0}."
        }, {

            "sw_Timeout_port_int_stat_oper_cond",
            "El estado de operaci\u00f3n del puerto {0} es {1}."
        }, {

            "sw_Timeout_port_int_stat_oper_clear",
            "Se ha recuperado el estado de operaci\u00f3n del puerto {0}."
        }, {

            "sw_Timeout_port_int_stat_error_cond",
            "Fallo del puerto {0}."
        }, {

            "sw_Timeout_port_int_stat_error_clear",
            "Se ha recuperado el puerto {0}."
        }, {

            "sw_Timeout_port_per_discards_in_cond",
            "El porcentaje de paquetes entrantes desechados en el puerto {0} es {1}\u00a0%. Se ha cruzado el umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)."
        }, {

            "sw_Timeout_port_per_discards_in_clear",
            "El porcentaje de paquetes entrantes desechados en el puerto {0} es {1}\u00a0%. Ha ca\u00eddo por debajo del umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)."
        }, {

            "sw_Timeout_port_per_errors_in_cond",
            "El porcentaje de errores de paquetes entrantes en el puerto {0} es {1}\u00a0%. Se ha cruzado el umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)."
        }, {

            "sw_Timeout_port_per_errors_in_clear",
            "El porcentaje de errores de paquetes entrantes en el puerto {0} es {1}\u00a0%. Ha ca\u00eddo por debajo del umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)."
        }, {

            "sw_Timeout_port_per_discards_out_cond",
            "El porcentaje de paquetes salientes desechados en el puerto {0} es {1}\u00a0%. Se ha cruzado el umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)."
        }, {

            "sw_Timeout_port_per_discards_out_clear",
            "El porcentaje de paquetes salientes desechados en el puerto {0} es {1}\u00a0%. Ha ca\u00eddo por debajo del umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)."
        }, {

            "sw_Timeout_port_per_errors_out_cond",
            "El porcentaje de errores de paquetes salientes en el puerto {0} es {1}\u00a0%. Se ha cruzado el umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)."
        }, {

            "sw_Timeout_port_per_errors_out_clear",
            "El porcentaje de errores de paquetes salientes en el puerto {0} es {1}\u00a0%. Ha ca\u00eddo por debajo del umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)."
        }, {

            "sw_stats_per_bandwidth_used_in_cond",
            "El puerto {0} ha utilizado el {1}% de su ancho de banda. Se ha superado el umbral de advertencia ({2}%) o el umbral cr\u00edtico ({3}%)."
        }, {

            "sw_stats_per_bandwidth_used_in_clear",
            "El puerto {0} ha utilizado el {1}\u00a0% de su ancho de banda. Ha ca\u00eddo por debajo del umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)."
        }, {

            "sw_stats_per_bandwidth_used_out_cond",
            "El puerto {0} ha utilizado el {1}% de su ancho de banda. Se ha superado el umbral de advertencia ({2}%) o el umbral cr\u00edtico ({3}%)."
        }, {

            "sw_stats_per_bandwidth_used_out_clear",
            "El puerto {0} ha utilizado el {1}\u00a0% de su ancho de banda. Ha ca\u00eddo por debajo del umbral de advertencia ({2}\u00a0%) o el umbral cr\u00edtico ({3}\u00a0%)."
        }, {

            "sw_network_recd_rate_cond",
            "La tasa de tr\u00e1fico entrante para la interfaz de red %Name% es {0} kb/s. Se ha cruzado el umbral de advertencia ({1}\u00a0%) o el umbral cr\u00edtico ({2}\u00a0%)."
        }, {

            "sw_network_recd_rate_clear",
            "La tasa de tr\u00e1fico entrante para la interfaz de red %Name% es {0} kb/s. Ha ca\u00eddo por debajo del umbral de advertencia ({1}\u00a0%) o el umbral cr\u00edtico ({2}\u00a0%)."
        }, {

            "sw_network_sent_rate_cond",
            "La tasa de tr\u00e1fico saliente para la interfaz de red %Name% es {0} kb/s. Se ha cruzado el umbral de advertencia ({1}\u00a0%) o el umbral cr\u00edtico ({2}\u00a0%)."
        }, {

            "sw_network_sent_rate_clear",
            "La tasa de tr\u00e1fico saliente para la interfaz de red %Name% es {0} kb/s. Ha ca\u00eddo por debajo del umbral de advertencia ({1}\u00a0%) o el umbral cr\u00edtico ({2}\u00a0%)."
        }

    };

}
