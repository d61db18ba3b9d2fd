/*
 * Supplies Spanish display text for the Solaris Zones (RAD) virtual platform target: alert message
 * templates, plus names and descriptions for its configuration and metric groups, columns and
 * units. The class extends java.util.ListResourceBundle, so ResourceBundle.getBundle can pick it
 * for a Spanish locale by its "_es" suffix. A lookup such as getString("VCPU_Count") goes through
 * the inherited ResourceBundle methods. Those methods read the key/value table from getContents
 * and fall back to a parent bundle for any key absent here. Templates holding {0}, {1}, {2} are
 * filled in by the caller, not by this class.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

public class oracle_si_virtual_platform_zones_radMsg_es extends ListResourceBundle {
    /**
     * Key/value table handed to ListResourceBundle: each inner array must be exactly {String key,
     * non-null value}, and the trailing comma after the second element is legal Java that leaves
     * the length at two. Keys must be unique, because a repeated key would leave only one of its
     * texts reachable. Many metric keys come in pairs such as "VCPU_Count" and "VCPU_CountDesc",
     * one for a label and one for a description, often with the same Spanish text. The placeholder
     * entries use java.text.MessageFormat syntax: formatting "El valor de {0} para {1} es {2}"
     * with "CPU", "zona1", 80 yields "El valor de CPU para zona1 es 80". An apostrophe added to
     * such a template would be read by MessageFormat as a quote character.
     */
    static final Object[][] contents = {
            {
                "EMAGENT_DEFAULT_MESSAGE",
                "El valor de {0} es {1}",
            },
            {
                "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
                "El valor de {0} para {1} es {2}",
            },
            {
                "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
                "Se ha borrado la alerta para {0}",
            },
            {
                "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
                "Se ha borrado la alerta para {0} de {1}",
            },
            {
            "virtual_platform_zones_rad",
            "Plataforma de Virtualización de Zonas de Solaris (RAD)",
            },
            {
            "PlatformConfig",
            "Configuración",
            },
            {
            "PlatformCfgDesc",
            "Configuración de Plataforma Virtual",
            },
            {
            "VirtualizationType",
            "Tipo de Virtualización",
            },
            {
            "VirtualizationTypeDesc",
            "Tipo de Virtualización",
            },
            {
            "EM_SYS_STANDARD_ENUM_NA",
            "N/A",
            },
            {
            "VirtualizationVersion",
            "Versión de Virtualización",
            },
            {
            "VirtualizationVersionDesc",
            "Versión de Virtualización",
            },
            {
            "EM_SYS_STANDARD_PROPERTY_NA",
            "N/A",
            },
            {
            "VCPU_Count",
            "Recuento de VCPU",
            },
            {
            "VCPU_CountDesc",
            "Recuento de VCPU",
            },
            {
            "EM_SYS_STANDARD_COUNT_NA",
            "N/A",
            },
            {
            "VCPU_Allocated",
            "Número de VCPU asignadas",
            },
            {
            "VCPU_AllocatedDesc",
            "Número de VCPU asignadas",
            },
            {
            "VCPU_Free",
            "Número de VCPU libres",
            },
            {
            "VCPU_FreeDesc",
            "Número de VCPU libres",
            },
            {
            "CPUCore_Count",
            "Recuento Principal de CPU",
            },
            {
            "CPUCore_CountDesc",
            "Recuento Principal de CPU",
            },
            {
            "CPUCore_Allocated",
            "Número de núcleos de CPU asignados",
            },
            {
            "CPUCore_AllocatedDesc",
            "Número de núcleos de CPU asignados",
            },
            {
            "CPUCore_Free",
            "Número de núcleos de CPU libres",
            },
            {
            "CPUCore_FreeDesc",
            "Número de núcleos de CPU libres",
            },
            {
            "Memory_Count",
            "Recuento de Memoria (MB)",
            },
            {
            "Memory_CountDesc",
            "Recuento de Memoria (MB)",
            },
            {
            "EM_SYS_STANDARD_DATASIZE_MB",
            "MB",
            },
            {
            "Memory_Allocated",
            "Memoria Asignada (MB)",
            },
            {
            "Memory_AllocatedDesc",
            "Memoria Asignada (MB)",
            },
            {
            "Memory_Free",
            "Memoria Libre (MB)",
            },
            {
            "Memory_FreeDesc",
            "Memoria Libre (MB)",
            },
            {
            "supported_guest_types",
            "Tipos de invitado soportados",
            },
            {
            "SupportedGuestTypesCfgDesc",
            "Configuración de tipos de invitado soportados",
            },
            {
            "GuestType",
            "Tipo de Invitado",
            },
            {
            "GuestTypeDesc",
            "Tipo de Invitado",
            },
            {
            "platform_status",
            "Estado de la Plataforma de Virtualización",
            },
            {
            "PlatformStatusDesc",
            "Estado de la Plataforma de Virtualización",
            },
            {
            "vp_Health",
            "Estado",
            },
            {
            "vp_HealthDesc",
            "Estado",
            },
            {
            "vp_State",
            "Estado",
            },
            {
            "vp_StateDesc",
            "Estado",
            },
            {
            "vp_BootTime",
            "Hora de Inicio",
            },
            {
            "vp_BootTimeDesc",
            "Hora de Inicio",
            },
            {
            "EM_SYS_STANDARD_TIME_MILLISEC",
            "MILLISECONDS",
            },
            {
            "vp_cpu_usage",
            "Información de Uso de CPU",
            },
            {
            "CPUUsageDesc",
            "Información de Uso de CPU",
            },
            {
            "ControlDomainPercent",
            "Porcentaje de CPU en el dominio de control",
            },
            {
            "ControlDomainPercentDesc",
            "Porcentaje de CPU en el dominio de control",
            },
            {
            "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE",
            "PERCENTAGE",
            },
            {
            "OverallBusyPercent",
            "Porcentaje de Ocupación General",
            },
            {
            "OverallBusyPercentDesc",
            "Porcentaje de Ocupación General",
            },
            {
            "KernelPercent",
            "Porcentaje de uso en el núcleo",
            },
            {
            "KernelPercentDesc",
            "Porcentaje de uso en el núcleo",
            },
            {
            "UserPercent",
            "Porcentaje de uso en el espacio de usuario",
            },
            {
            "UserPercentDesc",
            "Porcentaje de uso en el espacio de usuario",
            },
            {
            "IdlePercent",
            "Porcentaje de inactividad",
            },
            {
            "IdlePercentDesc",
            "Porcentaje de inactividad",
            },
            {
            "vp_memory_usage",
            "Información de Uso de Memoria",
            },
            {
            "vp_memory_usageDesc",
            "Información de Uso de Memoria",
            },
            {
            "memory_type",
            "Nombre de Tipo de Memoria",
            },
            {
            "memory_typeDesc",
            "Nombre de Tipo de Memoria",
            },
            {
            "total_mb",
            "Memoria Total (MB)",
            },
            {
            "total_mbDesc",
            "Memoria Total (MB)",
            },
            {
            "used_percent",
            "Porcentaje Usado",
            },
            {
            "used_percentDesc",
            "Porcentaje Usado",
            },
            {
            "kernel_percent",
            "Porcentaje Núcleo",
            },
            {
            "kernel_percentDesc",
            "Porcentaje Núcleo",
            },
            {
            "guests_percent",
            "Porcentaje en Invitados",
            },
            {
            "guests_percentDesc",
            "Porcentaje en Invitados",
            },
            {
            "free_percent",
            "Porcentaje Libre",
            },
            {
            "datalink_associations",
            "Asociaciones de Enlaces de Datos",
            },
            {
            "datalink_associationsDesc",
            "Asociaciones de Enlaces de Datos",
            },
            {
            "vp_datalink_name",
            "Nombre de Enlace de Datos",
            },
            {
            "vp_datalink_nameDesc",
            "Nombre de Enlace de Datos",
            },
            {
            "EM_SYS_STANDARD_NAME_NA",
            "N/A",
            },
            {
            "vp_guest_name",
            "Invitado asignado al enlace de datos",
            },
            {
            "vp_guest_nameDesc",
            "Invitado asignado al enlace de datos",
            },
            {
            "datalink_usage",
            "Uso de Enlace de Datos",
            },
            {
            "DataLinkUsage",
            "Uso de Enlace de Datos",
            },
            {
            "InOctets",
            "Recuento de Octetos de Entrada",
            },
            {
            "InOctetsDesc",
            "Recuento de Octetos de Entrada",
            },
            {
            "OutOctets",
            "Recuento de Octetos de Salida",
            },
            {
            "OutOctetsDesc",
            "Recuento de Octetos de Salida",
            },
            {
            "MaxBandwidth",
            "Ancho de Banda Máximo",
            },
            {
            "MaxBandwidthDesc",
            "Ancho de Banda Máximo",
            },
            {
            "EM_SYS_STANDARD_RATE_MBPS",
            "MBPS",
            },
            {
            "MaxBandwidthPercent",
            "Porcentaje Máximo de Ancho de Banda",
            },
            {
            "MaxBandwidthPercentDesc",
            "Porcentaje Máximo de Ancho de Banda",
            },
            {
            "IsPhysical",
            "Enlace de Datos Físico",
            },
            {
            "IsPhysicalDesc",
            "Enlace de Datos Físico",
            },
            {
            "EM_SYS_STANDARD_BOOLEAN_BOOLEAN",
            "BOOLEAN",
            },
            {
            "configured_guests",
            "Invitados configurados en la plataforma virtual",
            },
            {
            "ConfiguredGuestsCfgDesc",
            "Invitados configurados en la plataforma virtual",
            },
            {
            "guest_uuid",
            "UUID de Invitado",
            },
            {
            "guest_uuidDesc",
            "UUID de Invitado",
            },
            {
            "guest_name",
            "Nombre de Invitado",
            },
            {
            "guest_nameDesc",
            "Nombre de Invitado",
            },
            {
            "guest_alternate_id",
            "ID Alternativo de Invitado",
            },
            {
            "guest_alternate_idDesc",
            "ID Alternativo de Invitado",
            },
            {
            "saved_sp_configuration",
            "Configuraciones guardadas de procesador de servicios",
            },
            {
            "SavedSpfgDesc",
            "Configuraciones guardadas de procesador de servicios",
            },
            {
            "sp_config_name",
            "Nombre de configuración guardada de procesador de servicios",
            },
            {
            "sp_config_nameDesc",
            "Nombre de configuración guardada de procesador de servicios",
            },
            {
            "sp_config_status",
            "Estado de configuración guardada de procesador de servicios",
            },
            {
            "sp_config_statusDesc",
            "Estado de configuración guardada de procesador de servicios",
            },
            {
            "hypervisor_configuration",
            "Configuración de Hipervisor",
            },
            {
            "HypervisorCfgDesc",
            "Configuración de Hipervisor",
            },
            {
            "key",
            "Clave de Configuración de Hipervisor",
            },
            {
            "keyDesc",
            "Clave de Configuración de Hipervisor",
            },
            {
            "value",
            "Valor de Configuración de Hipervisor",
            },
            {
            "valueDesc",
            "Valor de Configuración de Hipervisor",
            },
            {
            "CoreConfig",
            "Configuración de CPU de Núcleo",
            },
            {
            "CoreCfgDesc",
            "Configuración de CPU de Núcleo",
            },
            {
            "CoreID",
            "ID de Núcleo",
            },
            {
            "CoreIDDesc",
            "ID de Núcleo",
            },
            {
            "IsCoreUsed",
            "Se Utiliza Núcleo",
            },
            {
            "IsCoreUsedDesc",
            "Se Utiliza Núcleo",
            },
            {
            "IsWholeCore",
            "Con Núcleo Completo",
            },
            {
            "IsWholeCoreDesc",
            "Con Núcleo Completo",
            },
            {
            "CoreConstraintsConfig",
            "Restricciones de Núcleo de CPU",
            },
            {
            "CoreConstraintsCfgDesc",
            "Restricciones de Núcleo de CPU",
            },
            {
            "IsCoreOwner",
            "Propietario de Núcleo",
            },
            {
            "IsCoreOwnerDesc",
            "Propietario de Núcleo",
            },
            {
            "CoreVcpuConfig",
            "Configuración de CPU Virtual",
            },
            {
            "CoreVcpuCfgDesc",
            "Configuración de CPU Virtual",
            },
            {
            "CPU_ID",
            "CPU ID",
            },
            {
            "CPU_IDDesc",
            "CPU ID",
            },
            {
            "VCPU_ID",
            "ID de CPU Virtual",
            },
            {
            "VCPU_IDDesc",
            "ID de CPU Virtual",
            },
            {
            "ResourcesGroupConfig",
            "Configuración de Grupos de Recursos",
            },
            {
            "ResourcesGroupCfgDesc",
            "Configuración de Grupos de Recursos",
            },
            {
            "rsc_grp_name",
            "Nombre de Grupo de Recursos",
            },
            {
            "rsc_grp_nameDesc",
            "Nombre de Grupo de Recursos",
            },
            {
            "CoreCount",
            "Número de Núcleos",
            },
            {
            "CoreCountDesc",
            "Número de Núcleos",
            },
            {
            "group_address",
            "Dirección de Grupo",
            },
            {
            "group_addressDesc",
            "Dirección de Grupo",
            },
            {
            "IoCount",
            "Número de Dispositivos de E/S",
            },
            {
            "IoCountDesc",
            "Número de Dispositivos de E/S",
            },
            {
            "RsrcGrpCoreConfig",
            "Configuración de Núcleo de Grupo de Recursos",
            },
            {
            "RsrcGrpCoreCfgDesc",
            "Configuración de Núcleo de Grupo de Recursos",
            },
            {
            "RsrcGrpCoreBindConfig",
            "Configuración de Enlace de Núcleo de Grupo de Recursos",
            },
            {
            "RsrcGrpCoreBindCfgDesc",
            "Configuración de Enlace de Núcleo de Grupo de Recursos",
            },
            {
            "RsrcGrpIOConfig",
            "Configuración de E/S de Grupo de Recursos",
            },
            {
            "RsrcGrpIOCfgDesc",
            "Configuración de E/S de Grupo de Recursos",
            },
            {
            "device_name",
            "Nombre de Dispositivo",
            },
            {
            "device_nameDesc",
            "Nombre de Dispositivo",
            },
            {
            "device_alias",
            "Alias de Dispositivo",
            },
            {
            "device_aliasDesc",
            "Alias de Dispositivo",
            },
            {
            "RsrcGrpMemoryConfig",
            "Configuración de Memoria de Grupo de Recursos",
            },
            {
            "RsrcGrpMemoryCfgDesc",
            "Configuración de Memoria de Grupo de Recursos",
            },
            {
            "memory_address",
            "Dirección de Memoria",
            },
            {
            "memory_addressDesc",
            "Dirección de Memoria",
            },
            {
            "memory_size",
            "Tamaño de Memoria",
            },
            {
            "memory_sizeDesc",
            "Tamaño de Memoria",
            },
            {
            "PlatformSynchro",
            "Sincronización de Plataforma Virtual",
            },
            {
            "PlatformSyncDesc",
            "Sincronización de la plataforma virtual",
            },
            {
            "IsSyncRequired",
            "Sincronización de Plataforma Necesaria",
            },
            {
            "IsSyncRequiredDesc",
            "Sincronización de plataforma necesaria",
            },
            {
            "ServicesConfig",
            "Configuración de Servicios",
            },
            {
            "ServicesCfgDesc",
            "Configuración de Servicios",
            },
            {
            "ServiceType",
            "Tipo de Servicio",
            },
            {
            "ServiceTypeDesc",
            "Tipo de Servicio",
            },
            {
            "ServiceDomainName",
            "Nombre de dominio de servicio",
            },
            {
            "ServiceDomainNameDesc",
            "Nombre de dominio de servicio",
            },
            {
            "ServiceName",
            "Nombre de instancia de servicio",
            },
            {
            "ServiceNameDesc",
            "Nombre de instancia de servicio",
            },
            {
            "ConsoleServiceConfig",
            "Configuración de Servicios de Consola",
            },
            {
            "ConsoleServiceCfgDesc",
            "Configuración de Servicios de Consola",
            },
            {
            "PortMin",
            "Número mínimo de puerto de consola",
            },
            {
            "PortMinDesc",
            "Número mínimo de puerto de consola",
            },
            {
            "PortMax",
            "Número máximo de puerto de consola",
            },
            {
            "PortMaxDesc",
            "Número máximo de puerto de consola",
            },
            {
            "ConsoleServiceBindings",
            "Enlaces de Servicio de Consola",
            },
            {
            "ConsoleServiceBindingsDesc",
            "Enlaces de Servicio de Consola",
            },
            {
            "VccConsumerDomainName",
            "Dominio de Consumidor",
            },
            {
            "VccConsumerDomainNameDesc",
            "Dominio de Consumidor",
            },
            {
            "PortNumber",
            "Número de Puerto",
            },
            {
            "PortNumberDesc",
            "Número de Puerto",
            },
            {
            "Logging",
            "Registro de Consola",
            },
            {
            "LoggingDesc",
            "Registro de Consola",
            },
            {
            "DiskServiceConfig",
            "Configuración de Servicios de Disco",
            },
            {
            "DiskServiceCfgDesc",
            "Configuración de Servicios de Disco",
            },
            {
            "VolumeName",
            "Nombre del Volumen",
            },
            {
            "VolumeNameDesc",
            "Nombre del Volumen",
            },
            {
            "DevicePath",
            "Ruta de Dispositivo",
            },
            {
            "DevicePathDesc",
            "Ruta de dispositivo",
            },
            {
            "MPGroup",
            "Nombre de Grupo de Rutas Múltiples",
            },
            {
            "MPGroupDesc",
            "Nombre de Grupo de Rutas Múltiples",
            },
            {
            "Options",
            "Opciones de Exportación de Volumen",
            },
            {
            "OptionsDesc",
            "Opciones de Exportación de Volumen",
            },
            {
            "PortSate",
            "Puerto de Rutas Múltiples",
            },
            {
            "PortStateDesc",
            "Estado de Puerto de Disco de Rutas Múltiples",
            },
            {
            "DiskServiceBindings",
            "Enlaces de Servicios de Disco",
            },
            {
            "DiskServiceBindingsDesc",
            "Enlaces de Servicios de Disco",
            },
            {
            "Volume",
            "Nombre de Volumen",
            },
            {
            "VolumeDesc",
            "Nombre de Volumen",
            },
            {
            "Disk",
            "Nombre del Disco",
            },
            {
            "DiskDesc",
            "Nombre del Disco",
            },
            {
            "DiskID",
            "Identificador de Disco",
            },
            {
            "DiskIDDesc",
            "Identificador de Disco",
            },
            {
            "VdsConsumerDomainName",
            "Dominio de Consumidor",
            },
            {
            "VdsConsumerDomainNameDesc",
            "Dominio de Consumidor",
            },
            {
            "DiskTimeout",
            "Timeout de Disco",
            },
            {
            "DiskTimeouDesc",
            "Timeout de Acceso al Disco",
            },
            {
            "EM_SYS_STANDARD_TIME_SEC",
            "SECOND",
            },
            {
            "SwitchServiceConfig",
            "Configuración de Servicios de Conmutador",
            },
            {
            "SwitchServiceCfgDesc",
            "Configuración de Servicios de Conmutador",
            },
            {
            "DefaultVLANID",
            "ID de VLAN por Defecto",
            },
            {
            "DefaultVLANIDDesc",
            "ID de VLAN por Defecto",
            },
            {
            "PortVLANID",
            "ID de VLAN de Puerto",
            },
            {
            "PortVLANIDDesc",
            "ID de VLAN de Puerto",
            },
            {
            "SwitchID",
            "ID de Conmutador",
            },
            {
            "SwitchIDDesc",
            "ID de Conmutador",
            },
            {
            "NetworkDeviceName",
            "Nombre del Dispositivo de Red",
            },
            {
            "NetworkDeviceNameDesc",
            "Nombre del Dispositivo de Red",
            },
            {
            "DeviceName",
            "Nombre de Dispositivo",
            },
            {
            "DeviceNameDesc",
            "Nombre de Dispositivo",
            },
            {
            "ClusterMode",
            "Modo de Cluster",
            },
            {
            "ClusterModeDesc",
            "Modo de Cluster",
            },
            {
            "MTU",
            "Tamaño de MTU",
            },
            {
            "MTUDesc",
            "Tamaño de MTU",
            },
            {
            "EM_SYS_STANDARD_DATASIZE_BYTE",
            "BYTE",
            },
            {
            "MACAddress",
            "Dirección de MAC",
            },
            {
            "MACAddressDesc",
            "Dirección de MAC",
            },
            {
            "InterVNetLink",
            "Enlace de VNET Interno",
            },
            {
            "InterVNetLinkDesc",
            "Enlace de VNET Interno",
            },
            {
            "PhysicalLinkState",
            "Estado de Enlace Físico",
            },
            {
            "PhysicalLinkStateDesc",
            "Estado de Enlace Físico",
            },
            {
            "SwitchServiceVLANConfig",
            "Configuración de VLAN de Servicio de Conmutador",
            },
            {
            "SwitchServiceVLANCfgDesc",
            "Configuración de VLAN de Servicio de Conmutador",
            },
            {
            "VLAN",
            "VLAN ID",
            },
            {
            "VLANDesc",
            "VLAN ID",
            },
            {
            "SwitchServiceBindingsConfig",
            "Enlaces de Servicios de Conmutador",
            },
            {
            "SwitchServiceBindingsCfgDesc",
            "Enlaces de Servicio de Conmutador",
            },
            {
            "VswConsumerDomainName",
            "Nombre de dominio de consumidor",
            },
            {
            "VswConsumerDomainNameDesc",
            "Nombre de dominio de consumidor",
            },
            {
            "VNetName",
            "Nombre de VNet",
            },
            {
            "VNetNameDesc",
            "Nombre de VNet",
            },
            {
            "VNetID",
            "VNET ID",
            },
            {
            "VNetIDDesc",
            "VNET ID",
            },
            {
            "EM_SYS_STANDARD_PERCENT_PERCENT",
            "PERCENTAGE",
            },
            {
            "SwitchServiceVLANBindingsConfig",
            "Enlaces de VLAN de Servicios de Conmutador",
            },
            {
            "SwitchServiceVLANBindingsCfgDesc",
            "Enlaces de VLAN de Servicios de Conmutador",
            },
            {
            "SwitchServiceAltMacAddressBindingsConfig",
            "Direcciones MAC Alternativas de Servicios de Conmutador",
            },
            {
            "SwitchServiceAltMacAddressBindingsCfgDesc",
            "Direcciones MAC Alternativas de Servicios de Conmutador",
            },
            {
            "IoDeviceConfig",
            "Configuración de Dispositivo de E/S",
            },
            {
            "IoDevCfgDesc",
            "Configuración de Dispositivo de E/S",
            },
            {
            "IODeviceName",
            "Nombre de instancia de dispositivo de E/S",
            },
            {
            "IODeviceNameDesc",
            "Nombre de instancia de dispositivo de E/S",
            },
            {
            "ParentName",
            "Nombre de instancia de dispositivo de E/S principal",
            },
            {
            "ParentNameDesc",
            "Nombre de instancia de dispositivo de E/S principal",
            },
            {
            "IODeviceType",
            "Tipo de dispositivo",
            },
            {
            "IODeviceTypeDesc",
            "Tipo de Dispositivo de E/S",
            },
            {
            "IODeviceClass",
            "Clase de dispositivo",
            },
            {
            "IODeviceClassDesc",
            "Clase de dispositivo",
            },
            {
            "IODevicePath",
            "Ruta de dispositivo",
            },
            {
            "UsedByGuest",
            "Asignado a Invitado",
            },
            {
            "UsedByGuestDesc",
            "Asignado a Invitado",
            },
            {
            "IODeviceStatus",
            "Estado",
            },
            {
            "DeviceStatusDesc",
            "Estado",
            },
            {
            "IODeviceID",
            "ID de Dispositivo",
            },
            {
            "DeviceIDDesc",
            "ID de Dispositivo",
            },
            {
            "IoDeviceSpecificPropertiesConfig",
            "Propiedades Específicas de Dispositivo de E/S",
            },
            {
            "IoDevPropsCfgDesc",
            "Propiedades Específicas de Dispositivo de E/S",
            },
            {
            "PropertyName",
            "Nombre de Propiedad",
            },
            {
            "PropertyNameDesc",
            "Nombre de Propiedad",
            },
            {
            "PropertyValue",
            "Valor de Propiedad",
            },
            {
            "PropertyValueDesc",
            "Valor de Propiedad",
            },
            {
            "PcieSubdevicesConfig",
            "Configuración de Subdispositivos de PCIe",
            },
            {
            "PcieSubDevCfgDesc",
            "Configuración de Subdispositivos de PCIe",
            },
            {
            "Subdevice",
            "Nombre de Subdispositivo",
            },
            {
            "SubdeviceDesc",
            "Nombre de Subdispositivo",
            },
            {
            "PhysicalFunctionConfig",
            "Configuración de Función Física",
            },
            {
            "PhysicalFunctionCfgDesc",
            "Configuración de Función Física",
            },
            {
            "NumberOfPorts",
            "Número de Puertos",
            },
            {
            "NumberOfPortsDesc",
            "Número de Puertos",
            },
            {
            "MaxConfigVFs",
            "Máximo de Funciones Virtuales Configurables",
            },
            {
            "MaxConfigVFsDesc",
            "Máximo de Funciones Virtuales Configurables",
            },
            {
            "PhysicalFunctionEthConfig",
            "Configuración Ethernet de Función Física",
            },
            {
            "PhysicalFunctionEthCfgDesc",
            "Configuración Ethernet de Función Física",
            },
            {
            "MaxVFMtu",
            "Tamaño de MTU Máximo de Función Virtual",
            },
            {
            "MaxVFMtuDesc",
            "Tamaño de MTU Máximo de Función Virtual",
            },
            {
            "MaxVLANs",
            "Número Máximo de VLAN",
            },
            {
            "MaxVLANsDesc",
            "Número Máximo de VLAN",
            },
            {
            "PvidExclusive",
            "ID de VLAN de Puerto Exclusivo",
            },
            {
            "PvidExclusiveDesc",
            "ID de VLAN de Puerto Exclusivo",
            },
            {
            "UnicastSlots",
            "Ranuras de Unidifusión",
            },
            {
            "UnicastSlotsDesc",
            "Ranuras de Unidifusión",
            },
            {
            "VirtualFunctionConfig",
            "Configuración de Función Virtual",
            },
            {
            "VirtualFunctionCfgDesc",
            "Configuración de Función Virtual",
            },
            {
            "VirtualFunctionEthConfig",
            "Configuración Ethernet de Función Virtual",
            },
            {
            "VirtualFunctionEthCfgDesc",
            "Configuración Ethernet de Función Virtual",
            },
            {
            "PORT_VLAN_ID",
            "ID de VLAN de Puerto",
            },
            {
            "PORT_VLAN_IDDesc",
            "ID de VLAN de Puerto",
            },
            {
            "VirtualFunctionEthVLANConfig",
            "Configuración de VLAN de Función Virtual",
            },
            {
            "VirtualFunctionEthVLANCfgDesc",
            "Configuración de VLAN de Función Virtual",
            },
            {
            "VLAN_ID",
            "ID de VLAN de Función Virtual",
            },
            {
            "VLAN_IDDesc",
            "ID de VLAN de Función Virtual",
            },
            {
            "VirtualFunctionEthAltMacAddressConfig",
            "Direcciones MAC Alternativas de Función Virtual",
            },
            {
            "VirtualFunctionEthAltMacAddressCfgDesc",
            "Direcciones MAC Alternativas de Función Virtual",
            },
            {
            "VirtualFunctionFCConfig",
            "Configuración de Canal de Fibra de Función Virtual",
            },
            {
            "VirtualFunctionFCCfgDesc",
            "Configuración de Canal de Fibra de Función Virtual",
            },
            {
            "PortWWN",
            "WWN de Puerto",
            },
            {
            "PortWWNDesc",
            "WWN de Puerto",
            },
            {
            "NodeWWN",
            "WWN de Nodo",
            },
            {
            "NodeWWNDesc",
            "WWN de Nodo",
            },
            {
            "BandwidthPercent",
            "Porcentaje de Ancho de Banda",
            },
            {
            "BandwidthPercentDesc",
            "Porcentaje de Ancho de Banda",
            },
            {
            "power_usage_summary",
            "Resumen de Uso de Potencia",
            },
            {
            "power_usage_summary_desc",
            "Resumen de Uso de Potencia",
            },
            {
            "power_usage_summary_type",
            "Tipo",
            },
            {
            "power_usage_summary_type_desc",
            "Tipo",
            },
            {
            "power_usage_summary_current_power",
            "Potencia Actual en Vatios",
            },
            {
            "power_usage_summary_current_power_desc",
            "Potencia Actual en Vatios",
            },
            {
            "EM_SYS_STANDARD_POWER_WATT",
            "VATIO",
            },
            {
            "power_usage_one_min_avg",
            "Media de Potencia en Un Minuto en Vatios",
            },
            {
            "power_usage_one_min_avg_desc",
            "Media de Potencia en Un Minuto en Vatios",
            },
            {
            "response",
            "Respuesta",
            },
            {
            "response_status",
            "Estado",
            },
            {
            "EM_SYS_STANDARD_STATUS_NA",
            "N/A",
            },
            {
            "Capabilities",
            "Capacidades de Destino",
            },
            {
            "capabilities_type",
            "Tipo",
            },
            {
            "capabilities_name",
            "Nombre",
            },
            {
            "capabilities_priority",
            "Prioridad",
            },
            {
            "capabilities_disable_flag",
            "Desactivar",
            },
            {
            "correlation_identifier",
            "Identificador de Correlación",
            },
            {
            "correlation_key",
            "Clave de Correlación",
            },
            {
            "correlation_value",
            "Valor de Correlación",
            },
            {
            "dispatch_url",
            "URL de Envío",
            },
            {
            "response_target_status_down",
            "{0} está caído",
            },
            {
            "response_target_status_clear",
            "{0} está activo",
            },
            {
            "Platform_status_health_alertmessage",
            "El estado de servicio SMF de plataforma virtual es {0}",
            },
            {
            "Platform_status_health_alertmessage_clear",
            "BORRADO: El estado de servicio SMF de plataforma virtual es {0}",
            },
    };
    /**
     * Only hook ListResourceBundle requires; handleGetObject, getKeys and the getString family
     * inherited from ResourceBundle all work from the array returned here.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static table itself rather than a copy, so every call and every instance
        // share the same array. ListResourceBundle reads it to build its key lookup, and a key
        // missing from it resolves through the parent bundle chain or ends in
        // MissingResourceException.
        return contents;
    }
}
