package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * Spanish ("es") translations for the base bundle
 * oracle.sysman.si.virtualization.oracle_si_virtual_platform_mapMsg. ResourceBundle.getBundle
 * finds this class by appending the locale suffix to the base name, so the class name and package
 * must keep exactly that form, or Spanish lookups silently fall back to a less specific bundle.
 * getBundle creates the class by reflection, so it must stay public with a public no-argument
 * constructor; the implicit default constructor provides one. Any key not defined here is looked
 * up in the parent bundle for the same base name, so this file may hold only part of the keys.
 */
public class oracle_si_virtual_platform_mapMsg_es extends ListResourceBundle
{
   static final Object[][] contents = {

          // Default messages used when 'message' attribute is not specified
          // in the EMD file entry.
         {      "EMAGENT_DEFAULT_MESSAGE", "El valor de {0} es {1}" },
         {      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "El valor de {0} para {1} es {2}" },
         {      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Se ha borrado la alerta para {0}" },
         {      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Se ha borrado la alerta para {0} de {1}" },


    /**
      Metric Labels
     */

    // The name of this metric

    //    virtual_platform
    {      "virtual_platform", "Plataforma de Virtualizaci\u00f3n de Infraestructura de Sistemas" },

    //              This metric provides a summary of resources used by a virtual platform.

    // The name of this column

    //    PlatformConfig
    {      "PlatformConfig", "Configuraci\u00f3n" },

    // The description of this column

    //                PlatformCfgDesc
    {      "PlatformCfgDesc", "Configuraci\u00f3n de Plataforma Virtual" },

    // The name of this column

    //    VirtualizationType
    {      "VirtualizationType", "Tipo de Virtualizaci\u00f3n" },

    // The description of this column

    //                VirtualizationTypeDesc
    {      "VirtualizationTypeDesc", "Tipo de Virtualizaci\u00f3n" },

  {      "EM_SYS_STANDARD_ENUM_NA", "N/A" },

    // The name of this column

    //    VirtualizationVersion
    {      "VirtualizationVersion", "Versi\u00f3n de Virtualizaci\u00f3n" },

    // The description of this column

    //                VirtualizationVersionDesc
    {      "VirtualizationVersionDesc", "Versi\u00f3n de Virtualizaci\u00f3n" },

  {      "EM_SYS_STANDARD_PROPERTY_NA", "N/A" },

    // The name of this column

    //    VCPU_Count
    {      "VCPU_Count", "Recuento de VCPU" },

    // The description of this column

    //                VCPU_CountDesc
    {      "VCPU_CountDesc", "Recuento de VCPU" },

  {      "EM_SYS_STANDARD_COUNT_NA", "N/A" },

    // The name of this column

    //    VCPU_Allocated
    {      "VCPU_Allocated", "N\u00famero de VCPU asignadas" },

    // The description of this column

    //                VCPU_AllocatedDesc
    {      "VCPU_AllocatedDesc", "N\u00famero de VCPU asignadas" },

    // The name of this column

    //    VCPU_Free
    {      "VCPU_Free", "N\u00famero de VCPU libres" },

    // The description of this column

    //                VCPU_FreeDesc
    {      "VCPU_FreeDesc", "N\u00famero de VCPU libres" },

    // The name of this column

    //    CPUCore_Count
    {      "CPUCore_Count", "Recuento Principal de CPU" },

    // The description of this column

    //                CPUCore_CountDesc
    {      "CPUCore_CountDesc", "Recuento Principal de CPU" },

    // The name of this column

    //    CPUCore_Allocated
    {      "CPUCore_Allocated", "N\u00famero de n\u00facleos de CPU asignados" },

    // The description of this column

    //                CPUCore_AllocatedDesc
    {      "CPUCore_AllocatedDesc", "N\u00famero de n\u00facleos de CPU asignados" },

    // The name of this column

    //    CPUCore_Free
    {      "CPUCore_Free", "N\u00famero de n\u00facleos de CPU libres" },

    // The description of this column

    //                CPUCore_FreeDesc
    {      "CPUCore_FreeDesc", "N\u00famero de n\u00facleos de CPU libres" },

    // The name of this column

    //    Memory_Count
    {      "Memory_Count", "Recuento de Memoria (MB)" },

    // The description of this column

    //                Memory_CountDesc
    {      "Memory_CountDesc", "Recuento de Memoria (MB)" },

  {      "EM_SYS_STANDARD_DATASIZE_MB", "MB" },

    // The name of this column

    //    Memory_Allocated
    {      "Memory_Allocated", "Memoria Asignada (MB)" },

    // The description of this column

    //                Memory_AllocatedDesc
    {      "Memory_AllocatedDesc", "Memoria Asignada (MB)" },

    // The name of this column

    //    Memory_Free
    {      "Memory_Free", "Memoria Libre (MB)" },

    // The description of this column

    //                Memory_FreeDesc
    {      "Memory_FreeDesc", "Memoria Libre (MB)" },

    // The name of this table

    //    supported_guest_types
    {      "supported_guest_types", "Tipos de invitado soportados" },

    // The description of this column

    //                SupportedGuestTypesCfgDesc
    {      "SupportedGuestTypesCfgDesc", "Configuraci\u00f3n de tipos de invitado soportados" },

    // The name of this column

    //    GuestType
    {      "GuestType", "Tipo de Invitado" },

    // The description of this column

    //                GuestTypeDesc
    {      "GuestTypeDesc", "Tipo de Invitado" },

    // The name of this metric

    //    platform_status
    {      "platform_status", "Estado de la Plataforma de Virtualizaci\u00f3n" },

    //              This metric provides the status of a virtualization platform.

    // The name of this column

    //    PlatformStatusDesc
    {      "PlatformStatusDesc", "Estado de la Plataforma de Virtualizaci\u00f3n" },

    // The name of this column

    //    vp_Health
    {      "vp_Health", "Estado" },

    // The description of this column

    //                vp_HealthDesc
    {      "vp_HealthDesc", "Estado" },

    // The name of this column

    //    vp_State
    {      "vp_State", "Estado" },

    // The description of this column

    //                vp_StateDesc
    {      "vp_StateDesc", "Estado" },

    // The name of this column

    //    vp_BootTime
    {      "vp_BootTime", "Hora de Inicio" },

    // The description of this column

    //                vp_BootTimeDesc
    {      "vp_BootTimeDesc", "Hora de Inicio" },

  {      "EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS" },

    // The name of this metric

    //    vp_cpu_usage
    {      "vp_cpu_usage", "Informaci\u00f3n de Uso de CPU" },

    //              This metric provides CPU usage information for an entity

    // The name of this column

    //    CPUUsageDesc
    {      "CPUUsageDesc", "Informaci\u00f3n de Uso de CPU" },

    // The name of this column

    //    ControlDomainPercent
    {      "ControlDomainPercent", "Porcentaje de CPU en el dominio de control" },

    // The description of this column

    //                ControlDomainPercentDesc
    {      "ControlDomainPercentDesc", "Porcentaje de CPU en el dominio de control" },

  {      "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE" },

    // The name of this column

    //    OverallBusyPercent
    {      "OverallBusyPercent", "Porcentaje de Ocupaci\u00f3n General" },

    // The description of this column

    //                OverallBusyPercentDesc
    {      "OverallBusyPercentDesc", "Porcentaje de Ocupaci\u00f3n General" },

    // The name of this column

    //    KernelPercent
    {      "KernelPercent", "Porcentaje de uso en el n\u00facleo" },

    // The description of this column

    //                KernelPercentDesc
    {      "KernelPercentDesc", "Porcentaje de uso en el n\u00facleo" },

    // The name of this column

    //    UserPercent
    {      "UserPercent", "Porcentaje de uso en el espacio de usuario" },

    // The description of this column

    //                UserPercentDesc
    {      "UserPercentDesc", "Porcentaje de uso en el espacio de usuario" },

    // The name of this column

    //    IdlePercent
    {      "IdlePercent", "Porcentaje de inactividad" },

    // The description of this column

    //                IdlePercentDesc
    {      "IdlePercentDesc", "Porcentaje de inactividad" },

    // The name of this metric

    //    vp_memory_usage
    {      "vp_memory_usage", "Informaci\u00f3n de Uso de Memoria" },

    //              This metric provides memory usage information for an entity.

    // The name of this column

    //    vp_memory_usageDesc
    {      "vp_memory_usageDesc", "Informaci\u00f3n de Uso de Memoria" },

    // The name of this column

    //    memory_type
    {      "memory_type", "Nombre de Tipo de Memoria" },

    // The description of this column

    //                memory_typeDesc
    {      "memory_typeDesc", "Nombre de Tipo de Memoria" },

    // The name of this column

    //    total_mb
    {      "total_mb", "Memoria Total (MB)" },

    // The description of this column

    //                total_mbDesc
    {      "total_mbDesc", "Memoria Total (MB)" },

    // The name of this column

    //    used_percent
    {      "used_percent", "Porcentaje Usado" },

    // The description of this column

    //                used_percentDesc
    {      "used_percentDesc", "Porcentaje Usado" },

    // The name of this column

    //    kernel_percent
    {      "kernel_percent", "N\u00facleo de Porcentaje" },

    // The description of this column

    //                kernel_percentDesc
    {      "kernel_percentDesc", "N\u00facleo de Porcentaje" },

    // The name of this column

    //    guests_percent
    {      "guests_percent", "Porcentaje en Invitados" },

    // The description of this column

    //                guests_percentDesc
    {      "guests_percentDesc", "Porcentaje en Invitados" },

    // The name of this column

    //    free_percent
    {      "free_percent", "Porcentaje Libre" },

    // The name of this metric

    //    datalink_associations
    {      "datalink_associations", "Asociaciones de Enlaces de Datos" },

    //              This metric provides virtual network associations with respect to the corresponding datalink for an entity.

    // The name of this column

    //    datalink_associationsDesc
    {      "datalink_associationsDesc", "Asociaciones de Enlaces de Datos" },

    // The name of this column

    //    vp_datalink_name
    {      "vp_datalink_name", "Nombre de Enlace de Datos" },

    // The description of this column

    //                vp_datalink_nameDesc
    {      "vp_datalink_nameDesc", "Nombre de Enlace de Datos" },

  {      "EM_SYS_STANDARD_NAME_NA", "N/A" },

    // The name of this column

    //    vp_guest_name
    {      "vp_guest_name", "Invitado asignado al enlace de datos" },

    // The description of this column

    //                vp_guest_nameDesc
    {      "vp_guest_nameDesc", "Invitado asignado al enlace de datos" },

    // The name of this metric

    //    datalink_usage
    {      "datalink_usage", "Uso de Enlace de Datos" },

    //              This metric provides the usage of datalinks for a guest domain.

    // The name of this column

    //    DataLinkUsage
    {      "DataLinkUsage", "Uso de Enlace de Datos" },

    // The name of this column

    //    InOctets
    {      "InOctets", "Recuento de Octetos de Entrada" },

    // The description of this column

    //                InOctetsDesc
    {      "InOctetsDesc", "Recuento de Octetos de Entrada" },

    // The name of this column

    //    OutOctets
    {      "OutOctets", "Recuento de Octetos de Salida" },

    // The description of this column

    //                OutOctetsDesc
    {      "OutOctetsDesc", "Recuento de Octetos de Salida" },

    // The name of this column

    //    MaxBandwidth
    {      "MaxBandwidth", "Ancho de Banda M\u00e1ximo" },

    // The description of this column

    //                MaxBandwidthDesc
    {      "MaxBandwidthDesc", "Ancho de Banda M\u00e1ximo" },

  {      "EM_SYS_STANDARD_RATE_MBPS", "MBPS" },

    // The name of this column

    //    MaxBandwidthPercent
    {      "MaxBandwidthPercent", "Porcentaje M\u00e1ximo de Ancho de Banda" },

    // The description of this column

    //                MaxBandwidthPercentDesc
    {      "MaxBandwidthPercentDesc", "Porcentaje M\u00e1ximo de Ancho de Banda" },

    // The name of this column

    //    IsPhysical
    {      "IsPhysical", "Enlace de Datos F\u00edsico" },

    // The description of this column

    //                IsPhysicalDesc
    {      "IsPhysicalDesc", "Enlace de Datos F\u00edsico" },

  {      "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN" },

    // The name of this table

    //    configured_guests
    {      "configured_guests", "Invitados configurados en la plataforma virtual" },

    // The description of this column

    //                ConfiguredGuestsCfgDesc
    {      "ConfiguredGuestsCfgDesc", "Invitados configurados en la plataforma virtual" },

    // The name of this column

    //    guest_uuid
    {      "guest_uuid", "UUID de Invitado" },

    // The description of this column

    //                guest_uuidDesc
    {      "guest_uuidDesc", "UUID de Invitado" },

    // The name of this column

    //    guest_name
    {      "guest_name", "Nombre de Invitado" },

    // The description of this column

    //                guest_nameDesc
    {      "guest_nameDesc", "Nombre de Invitado" },

    // The name of this column

    //    guest_alternate_id
    {      "guest_alternate_id", "ID Alternativo de Invitado" },

    // The description of this column

    //                guest_alternate_idDesc
    {      "guest_alternate_idDesc", "ID Alternativo de Invitado" },

    // The name of this table

    //    saved_sp_configuration
    {      "saved_sp_configuration", "Configuraciones guardadas de procesador de servicios" },

    // The description of this column

    //                SavedSpfgDesc
    {      "SavedSpfgDesc", "Configuraciones guardadas de procesador de servicios" },

    // The name of this column

    //    sp_config_name
    {      "sp_config_name", "Nombre de configuraci\u00f3n guardada de procesador de servicios" },

    // The description of this column

    //                sp_config_nameDesc
    {      "sp_config_nameDesc", "Nombre de configuraci\u00f3n guardada de procesador de servicios" },

    // The name of this column

    //    sp_config_status
    {      "sp_config_status", "Estado de configuraci\u00f3n guardada de procesador de servicios" },

    // The description of this column

    //                sp_config_statusDesc
    {      "sp_config_statusDesc", "Estado de configuraci\u00f3n guardada de procesador de servicios" },

    // The name of this table

    //    hypervisor_configuration
    {      "hypervisor_configuration", "Configuraci\u00f3n de hipervisor" },

    // The description of this column

    //                HypervisorCfgDesc
    {      "HypervisorCfgDesc", "Configuraci\u00f3n de hipervisor" },

    // The name of this column

    //    key
    {      "key", "Clave de configuraci\u00f3n de hipervisor" },

    // The description of this column

    //                keyDesc
    {      "keyDesc", "Clave de configuraci\u00f3n de hipervisor" },

    // The name of this column

    //    value
    {      "value", "Valor de configuraci\u00f3n de hipervisor" },

    // The description of this column

    //                valueDesc
    {      "valueDesc", "Valor de configuraci\u00f3n de hipervisor" },

    // The name of this table

    //    CoreConfig
    {      "CoreConfig", "Configuraci\u00f3n de CPU de N\u00facleo" },

    // The description of this column

    //                CoreCfgDesc
    {      "CoreCfgDesc", "Configuraci\u00f3n de CPU de N\u00facleo" },

    // The name of this column

    //    CoreID
    {      "CoreID", "ID de N\u00facleo" },

    // The description of this column

    //                CoreIDDesc
    {      "CoreIDDesc", "ID de N\u00facleo" },

    // The name of this column

    //    IsCoreUsed
    {      "IsCoreUsed", "Se Utiliza N\u00facleo" },

    // The description of this column

    //                IsCoreUsedDesc
    {      "IsCoreUsedDesc", "Se Utiliza N\u00facleo" },

    // The name of this column

    //    IsWholeCore
    {      "IsWholeCore", "Con N\u00facleo Completo" },

    // The description of this column

    //                IsWholeCoreDesc
    {      "IsWholeCoreDesc", "Con N\u00facleo Completo" },

    // The name of this table

    //    CoreConstraintsConfig
    {      "CoreConstraintsConfig", "Restricciones de N\u00facleo de CPU" },

    // The description of this column

    //                CoreConstraintsCfgDesc
    {      "CoreConstraintsCfgDesc", "Restricciones de N\u00facleo de CPU" },

    // The name of this column

    //    IsCoreOwner
    {      "IsCoreOwner", "Propietario de N\u00facleo" },

    // The description of this column

    //                IsCoreOwnerDesc
    {      "IsCoreOwnerDesc", "Propietario de N\u00facleo" },

    // The name of this table

    //    CoreVcpuConfig
    {      "CoreVcpuConfig", "Configuraci\u00f3n de CPU Virtual" },

    // The description of this column

    //                CoreVcpuCfgDesc
    {      "CoreVcpuCfgDesc", "Configuraci\u00f3n de CPU Virtual" },

    // The name of this column

    //    CPU_ID
    {      "CPU_ID", "CPU ID" },

    // The description of this column

    //                CPU_IDDesc
    {      "CPU_IDDesc", "CPU ID" },

    // The name of this column

    //    VCPU_ID
    {      "VCPU_ID", "ID de CPU Virtual" },

    // The description of this column

    //                VCPU_IDDesc
    {      "VCPU_IDDesc", "ID de CPU Virtual" },

    // The name of this table

    //    ResourcesGroupConfig
    {      "ResourcesGroupConfig", "Configuraci\u00f3n de Grupos de Recursos" },

    // The description of this column

    //                ResourcesGroupCfgDesc
    {      "ResourcesGroupCfgDesc", "Configuraci\u00f3n de Grupos de Recursos" },

    // The name of this column

    //    rsc_grp_name
    {      "rsc_grp_name", "Nombre de Grupo de Recursos" },

    // The description of this column

    //                rsc_grp_nameDesc
    {      "rsc_grp_nameDesc", "Nombre de Grupo de Recursos" },

    // The name of this column

    //    CoreCount
    {      "CoreCount", "N\u00famero de N\u00facleos" },

    // The description of this column

    //                CoreCountDesc
    {      "CoreCountDesc", "N\u00famero de N\u00facleos" },

    // The name of this column

    //    group_address
    {      "group_address", "Direcci\u00f3n de Grupo" },

    // The description of this column

    //                group_addressDesc
    {      "group_addressDesc", "Direcci\u00f3n de Grupo" },

    // The name of this column

    //    IoCount
    {      "IoCount", "N\u00famero de Dispositivos de E/S" },

    // The description of this column

    //                IoCountDesc
    {      "IoCountDesc", "N\u00famero de Dispositivos de E/S" },

    // The name of this table

    //    RsrcGrpCoreConfig
    {      "RsrcGrpCoreConfig", "Configuraci\u00f3n de N\u00facleo de Grupo de Recursos" },

    // The description of this column

    //                RsrcGrpCoreCfgDesc
    {      "RsrcGrpCoreCfgDesc", "Configuraci\u00f3n de N\u00facleo de Grupo de Recursos" },

    // The name of this table

    //    RsrcGrpCoreBindConfig
    {      "RsrcGrpCoreBindConfig", "Configuraci\u00f3n de Enlace de N\u00facleo de Grupo de Recursos" },

    // The description of this column

    //                RsrcGrpCoreBindCfgDesc
    {      "RsrcGrpCoreBindCfgDesc", "Configuraci\u00f3n de Enlace de N\u00facleo de Grupo de Recursos" },

    // The name of this table

    //    RsrcGrpIOConfig
    {      "RsrcGrpIOConfig", "Configuraci\u00f3n de E/S de Grupo de Recursos" },

    // The description of this column

    //                RsrcGrpIOCfgDesc
    {      "RsrcGrpIOCfgDesc", "Configuraci\u00f3n de E/S de Grupo de Recursos" },

    // The name of this column

    //    device_name
    {      "device_name", "Nombre de Dispositivo" },

    // The description of this column

    //                device_nameDesc
    {      "device_nameDesc", "Nombre de Dispositivo" },

    // The name of this column

    //    device_alias
    {      "device_alias", "Alias de Dispositivo" },

    // The description of this column

    //                device_aliasDesc
    {      "device_aliasDesc", "Alias de Dispositivo" },

    // The name of this table

    //    RsrcGrpMemoryConfig
    {      "RsrcGrpMemoryConfig", "Configuraci\u00f3n de Memoria de Grupo de Recursos" },

    // The description of this column

    //                RsrcGrpMemoryCfgDesc
    {      "RsrcGrpMemoryCfgDesc", "Configuraci\u00f3n de Memoria de Grupo de Recursos" },

    // The name of this column

    //    memory_address
    {      "memory_address", "Direcci\u00f3n de Memoria" },

    // The description of this column

    //                memory_addressDesc
    {      "memory_addressDesc", "Direcci\u00f3n de Memoria" },

    // The name of this column

    //    memory_size
    {      "memory_size", "Tama\u00f1o de Memoria" },

    // The description of this column

    //                memory_sizeDesc
    {      "memory_sizeDesc", "Tama\u00f1o de Memoria" },

    // The name of this table

    //    PlatformSynchro
    {      "PlatformSynchro", "Sincronizaci\u00f3n de Plataforma Virtual" },

    // The description of this column

    //                PlatformSyncDesc
    {      "PlatformSyncDesc", "Sincronizaci\u00f3n de la plataforma virtual" },

    // The name of this column

    //    IsSyncRequired
    {      "IsSyncRequired", "Sincronizaci\u00f3n de Plataforma Necesaria" },

    // The description of this column

    //                IsSyncRequiredDesc
    {      "IsSyncRequiredDesc", "Sincronizaci\u00f3n de plataforma necesaria" },

    // The name of this table

    //    ServicesConfig
    {      "ServicesConfig", "Configuraci\u00f3n de Servicios" },

    // The description of this column

    //                ServicesCfgDesc
    {      "ServicesCfgDesc", "Configuraci\u00f3n de Servicios" },

    // The name of this column

    //    ServiceType
    {      "ServiceType", "Tipo de Servicio" },

    // The description of this column

    //                ServiceTypeDesc
    {      "ServiceTypeDesc", "Tipo de Servicio" },

    // The name of this column

    //    ServiceDomainName
    {      "ServiceDomainName", "Nombre de dominio de servicio" },

    // The description of this column

    //                ServiceDomainNameDesc
    {      "ServiceDomainNameDesc", "Nombre de dominio de servicio" },

    // The name of this column

    //    ServiceName
    {      "ServiceName", "Nombre de instancia de servicio" },

    // The description of this column

    //                ServiceNameDesc
    {      "ServiceNameDesc", "Nombre de instancia de servicio" },

    // The name of this table

    //    ConsoleServiceConfig
    {      "ConsoleServiceConfig", "Configuraci\u00f3n de Servicios de Consola" },

    // The description of this column

    //                ConsoleServiceCfgDesc
    {      "ConsoleServiceCfgDesc", "Configuraci\u00f3n de Servicios de Consola" },

    // The name of this column

    //    PortMin
    {      "PortMin", "N\u00famero m\u00ednimo de puerto de consola" },

    // The description of this column

    //                PortMinDesc
    {      "PortMinDesc", "N\u00famero m\u00ednimo de puerto de consola" },

    // The name of this column

    //    PortMax
    {      "PortMax", "N\u00famero m\u00e1ximo de puerto de consola" },

    // The description of this column

    //                PortMaxDesc
    {      "PortMaxDesc", "N\u00famero m\u00e1ximo de puerto de consola" },

    // The name of this table

    //    ConsoleServiceBindings
    {      "ConsoleServiceBindings", "Enlaces de Servicio de Consola" },

    // The description of this column

    //                ConsoleServiceBindingsDesc
    {      "ConsoleServiceBindingsDesc", "Enlaces de Servicio de Consola" },

    // The name of this column

    //    VccConsumerDomainName
    {      "VccConsumerDomainName", "Dominio de consumidor" },

    // The description of this column

    //                VccConsumerDomainNameDesc
    {      "VccConsumerDomainNameDesc", "Dominio de consumidor" },

    // The name of this column

    //    PortNumber
    {      "PortNumber", "N\u00famero de Puerto" },

    // The description of this column

    //                PortNumberDesc
    {      "PortNumberDesc", "N\u00famero de Puerto" },

    // The name of this column

    //    Logging
    {      "Logging", "Registro de Consola" },

    // The description of this column

    //                LoggingDesc
    {      "LoggingDesc", "Registro de Consola" },

    // The name of this table

    //    DiskServiceConfig
    {      "DiskServiceConfig", "Configuraci\u00f3n de Servicios de Disco" },

    // The description of this column

    //                DiskServiceCfgDesc
    {      "DiskServiceCfgDesc", "Configuraci\u00f3n de Servicios de Disco" },

    // The name of this column

    //    VolumeName
    {      "VolumeName", "Nombre del Volumen" },

    // The description of this column

    //                VolumeNameDesc
    {      "VolumeNameDesc", "Nombre del Volumen" },

    // The name of this column

    //    DevicePath
    {      "DevicePath", "Ruta de dispositivo" },

    // The description of this column

    //                DevicePathDesc
    {      "DevicePathDesc", "Ruta de dispositivo" },

    // The name of this column

    //    MPGroup
    {      "MPGroup", "Nombre de grupo de rutas m\u00faltiples" },

    // The description of this column

    //                MPGroupDesc
    {      "MPGroupDesc", "Nombre de grupo de rutas m\u00faltiples" },

    // The name of this column

    //    Options
    {      "Options", "Opciones de exportaci\u00f3n de volumen" },

    // The description of this column

    //                OptionsDesc
    {      "OptionsDesc", "Opciones de exportaci\u00f3n de volumen" },

    // The name of this column

    //    PortSate
    {      "PortSate", "Puerto de Rutas M\u00faltiples" },

    // The description of this column

    //                PortStateDesc
    {      "PortStateDesc", "Estado de Puerto de Disco de Rutas M\u00faltiples" },

    // The name of this table

    //    DiskServiceBindings
    {      "DiskServiceBindings", "Enlaces de Servicios de Disco" },

    // The description of this column

    //                DiskServiceBindingsDesc
    {      "DiskServiceBindingsDesc", "Enlaces de Servicios de Disco" },

    // The name of this column

    //    Volume
    {      "Volume", "Nombre de volumen" },

    // The description of this column

    //                VolumeDesc
    {      "VolumeDesc", "Nombre de volumen" },

    // The name of this column

    //    Disk
    {      "Disk", "Nombre del Disco" },

    // The description of this column

    //                DiskDesc
    {      "DiskDesc", "Nombre del Disco" },

    // The name of this column

    //    DiskID
    {      "DiskID", "Identificador de Disco" },

    // The description of this column

    //                DiskIDDesc
    {      "DiskIDDesc", "Identificador de Disco" },

    // The name of this column

    //    VdsConsumerDomainName
    {      "VdsConsumerDomainName", "Dominio de consumidor" },

    // The description of this column

    //                VdsConsumerDomainNameDesc
    {      "VdsConsumerDomainNameDesc", "Dominio de consumidor" },

    // The name of this column

    //    DiskTimeout
    {      "DiskTimeout", "Timeout de Disco" },

    // The description of this column

    //                DiskTimeouDesc
    {      "DiskTimeouDesc", "Timeout de Acceso al Disco" },

  {      "EM_SYS_STANDARD_TIME_SEC", "SECOND" },

    // The name of this table

    //    SwitchServiceConfig
    {      "SwitchServiceConfig", "Configuraci\u00f3n de Servicios de Conmutador" },

    // The description of this column

    //                SwitchServiceCfgDesc
    {      "SwitchServiceCfgDesc", "Configuraci\u00f3n de Servicios de Conmutador" },

    // The name of this column

    //    DefaultVLANID
    {      "DefaultVLANID", "ID de VLAN por Defecto" },

    // The description of this column

    //                DefaultVLANIDDesc
    {      "DefaultVLANIDDesc", "ID de VLAN por Defecto" },

    // The name of this column

    //    PortVLANID
    {      "PortVLANID", "ID de VLAN de Puerto" },

    // The description of this column

    //                PortVLANIDDesc
    {      "PortVLANIDDesc", "ID de VLAN de Puerto" },

    // The name of this column

    //    SwitchID
    {      "SwitchID", "ID de Conmutador" },

    // The description of this column

    //                SwitchIDDesc
    {      "SwitchIDDesc", "ID de Conmutador" },

    // The name of this column

    //    NetworkDeviceName
    {      "NetworkDeviceName", "Nombre del Dispositivo de Red" },

    // The description of this column

    //                NetworkDeviceNameDesc
    {      "NetworkDeviceNameDesc", "Nombre del Dispositivo de Red" },

    // The name of this column

    //    DeviceName
    {      "DeviceName", "Nombre de Dispositivo" },

    // The description of this column

    //                DeviceNameDesc
    {      "DeviceNameDesc", "Nombre de Dispositivo" },

    // The name of this column

    //    ClusterMode
    {      "ClusterMode", "Modo de Cluster" },

    // The description of this column

    //                ClusterModeDesc
    {      "ClusterModeDesc", "Modo de Cluster" },

    // The name of this column

    //    MTU
    {      "MTU", "Tama\u00f1o de MTU" },

    // The description of this column

    //                MTUDesc
    {      "MTUDesc", "Tama\u00f1o de MTU" },

  {      "EM_SYS_STANDARD_DATASIZE_BYTE", "BYTE" },

    // The name of this column

    //    MACAddress
    {      "MACAddress", "Direcci\u00f3n de MAC" },

    // The description of this column

    //                MACAddressDesc
    {      "MACAddressDesc", "Direcci\u00f3n de MAC" },

    // The name of this column

    //    InterVNetLink
    {      "InterVNetLink", "Enlace de VNET Interno" },

    // The description of this column

    //                InterVNetLinkDesc
    {      "InterVNetLinkDesc", "Enlace de VNET Interno" },

    // The name of this column

    //    PhysicalLinkState
    {      "PhysicalLinkState", "Estado de Enlace F\u00edsico" },

    // The description of this column

    //                PhysicalLinkStateDesc
    {      "PhysicalLinkStateDesc", "Estado de Enlace F\u00edsico" },

    // The name of this table

    //    SwitchServiceVLANConfig
    {      "SwitchServiceVLANConfig", "Configuraci\u00f3n de VLAN de Servicio de Conmutador" },

    // The description of this column

    //                SwitchServiceVLANCfgDesc
    {      "SwitchServiceVLANCfgDesc", "Configuraci\u00f3n de VLAN de Servicio de Conmutador" },

    // The name of this column

    //    VLAN
    {      "VLAN", "VLAN ID" },

    // The description of this column

    //                VLANDesc
    {      "VLANDesc", "VLAN ID" },

    // The name of this table

    //    SwitchServiceBindingsConfig
    {      "SwitchServiceBindingsConfig", "Enlaces de Servicios de Conmutador" },

    // The description of this column

    //                SwitchServiceBindingsCfgDesc
    {      "SwitchServiceBindingsCfgDesc", "Enlaces de Servicio de Conmutador" },

    // The name of this column

    //    VswConsumerDomainName
    {      "VswConsumerDomainName", "Nombre de dominio de consumidor" },

    // The description of this column

    //                VswConsumerDomainNameDesc
    {      "VswConsumerDomainNameDesc", "Nombre de dominio de consumidor" },

    // The name of this column

    //    VNetName
    {      "VNetName", "Nombre de VNet" },

    // The description of this column

    //                VNetNameDesc
    {      "VNetNameDesc", "Nombre de VNet" },

    // The name of this column

    //    VNetID
    {      "VNetID", "VNET ID" },

    // The description of this column

    //                VNetIDDesc
    {      "VNetIDDesc", "VNET ID" },

  {      "EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE" },

    // The name of this table

    //    SwitchServiceVLANBindingsConfig
    {      "SwitchServiceVLANBindingsConfig", "Enlaces de VLAN de Servicios de Conmutador" },

    // The description of this column

    //                SwitchServiceVLANBindingsCfgDesc
    {      "SwitchServiceVLANBindingsCfgDesc", "Enlaces de VLAN de Servicios de Conmutador" },

    // The name of this table

    //    SwitchServiceAltMacAddressBindingsConfig
    {      "SwitchServiceAltMacAddressBindingsConfig", "Direcciones MAC Alternativas de Servicios de Conmutador" },

    // The description of this column

    //                SwitchServiceAltMacAddressBindingsCfgDesc
    {      "SwitchServiceAltMacAddressBindingsCfgDesc", "Direcciones MAC Alternativas de Servicios de Conmutador" },

    // The name of this table

    //    IoDeviceConfig
    {      "IoDeviceConfig", "Configuraci\u00f3n de Dispositivo de E/S" },

    // The description of this column

    //                IoDevCfgDesc
    {      "IoDevCfgDesc", "Configuraci\u00f3n de Dispositivo de E/S" },

    // The name of this column

    //    IODeviceName
    {      "IODeviceName", "Nombre de instancia de dispositivo de E/S" },

    // The description of this column

    //                IODeviceNameDesc
    {      "IODeviceNameDesc", "Nombre de instancia de dispositivo de E/S" },

    // The name of this column

    //    ParentName
    {      "ParentName", "Nombre de instancia de dispositivo de E/S principal" },

    // The description of this column

    //                ParentNameDesc
    {      "ParentNameDesc", "Nombre de instancia de dispositivo de E/S principal" },

    // The name of this column

    //    IODeviceType
    {      "IODeviceType", "Tipo de dispositivo" },

    // The description of this column

    //                IODeviceTypeDesc
    {      "IODeviceTypeDesc", "Tipo de Dispositivo de E/S" },

    // The name of this column

    //    IODeviceClass
    {      "IODeviceClass", "Clase de dispositivo" },

    // The description of this column

    //                IODeviceClassDesc
    {      "IODeviceClassDesc", "Clase de dispositivo" },

    // The name of this column

    //    IODevicePath
    {      "IODevicePath", "Ruta de dispositivo" },

    // The name of this column

    //    UsedByGuest
    {      "UsedByGuest", "Asignado a Invitado" },

    // The description of this column

    //                UsedByGuestDesc
    {      "UsedByGuestDesc", "Asignado a Invitado" },

    // The name of this column

    //    IODeviceStatus
    {      "IODeviceStatus", "Estado" },

    // The description of this column

    //                DeviceStatusDesc
    {      "DeviceStatusDesc", "Estado" },

    // The name of this column

    //    IODeviceID
    {      "IODeviceID", "ID de Dispositivo" },

    // The description of this column

    //                DeviceIDDesc
    {      "DeviceIDDesc", "ID de Dispositivo" },

    // The name of this table

    //    IoDeviceSpecificPropertiesConfig
    {      "IoDeviceSpecificPropertiesConfig", "Propiedades Espec\u00edficas de Dispositivo de E/S" },

    // The description of this column

    //                IoDevPropsCfgDesc
    {      "IoDevPropsCfgDesc", "Propiedades Espec\u00edficas de Dispositivo de E/S" },

    // The name of this column

    //    PropertyName
    {      "PropertyName", "Nombre de Propiedad" },

    // The description of this column

    //                PropertyNameDesc
    {      "PropertyNameDesc", "Nombre de Propiedad" },

    // The name of this column

    //    PropertyValue
    {      "PropertyValue", "Valor de Propiedad" },

    // The description of this column

    //                PropertyValueDesc
    {      "PropertyValueDesc", "Valor de Propiedad" },

    // The name of this table

    //    PcieSubdevicesConfig
    {      "PcieSubdevicesConfig", "Configuraci\u00f3n de Subdispositivos de PCIe" },

    // The description of this column

    //                PcieSubDevCfgDesc
    {      "PcieSubDevCfgDesc", "Configuraci\u00f3n de Subdispositivos de PCIe" },

    // The name of this column

    //    Subdevice
    {      "Subdevice", "Nombre de Subdispositivo" },

    // The description of this column

    //                SubdeviceDesc
    {      "SubdeviceDesc", "Nombre de Subdispositivo" },

    // The name of this table

    //    PhysicalFunctionConfig
    {      "PhysicalFunctionConfig", "Configuraci\u00f3n de Funci\u00f3n F\u00edsica" },

    // The description of this column

    //                PhysicalFunctionCfgDesc
    {      "PhysicalFunctionCfgDesc", "Configuraci\u00f3n de Funci\u00f3n F\u00edsica" },

    // The name of this column

    //    NumberOfPorts
    {      "NumberOfPorts", "N\u00famero de Puertos" },

    // The description of this column

    //                NumberOfPortsDesc
    {      "NumberOfPortsDesc", "N\u00famero de Puertos" },

    // The name of this column

    //    MaxConfigVFs
    {      "MaxConfigVFs", "M\u00e1ximo de Funciones Virtuales Configurables" },

    // The description of this column

    //                MaxConfigVFsDesc
    {      "MaxConfigVFsDesc", "M\u00e1ximo de Funciones Virtuales Configurables" },

    // The name of this table

    //    PhysicalFunctionEthConfig
    {      "PhysicalFunctionEthConfig", "Configuraci\u00f3n Ethernet de Funci\u00f3n F\u00edsica" },

    // The description of this column

    //                PhysicalFunctionEthCfgDesc
    {      "PhysicalFunctionEthCfgDesc", "Configuraci\u00f3n Ethernet de Funci\u00f3n F\u00edsica" },

    // The name of this column

    //    MaxVFMtu
    {      "MaxVFMtu", "Tama\u00f1o de MTU M\u00e1ximo de Funci\u00f3n Virtual" },

    // The description of this column

    //                MaxVFMtuDesc
    {      "MaxVFMtuDesc", "Tama\u00f1o de MTU M\u00e1ximo de Funci\u00f3n Virtual" },

    // The name of this column

    //    MaxVLANs
    {      "MaxVLANs", "N\u00famero M\u00e1ximo de VLAN" },

    // The description of this column

    //                MaxVLANsDesc
    {      "MaxVLANsDesc", "N\u00famero M\u00e1ximo de VLAN" },

    // The name of this column

    //    PvidExclusive
    {      "PvidExclusive", "ID de VLAN de Puerto Exclusivo" },

    // The description of this column

    //                PvidExclusiveDesc
    {      "PvidExclusiveDesc", "ID de VLAN de Puerto Exclusivo" },

    // The name of this column

    //    UnicastSlots
    {      "UnicastSlots", "Ranuras de Unidifusi\u00f3n" },

    // The description of this column

    //                UnicastSlotsDesc
    {      "UnicastSlotsDesc", "Ranuras de Unidifusi\u00f3n" },

    // The name of this table

    //    VirtualFunctionConfig
    {      "VirtualFunctionConfig", "Configuraci\u00f3n de Funci\u00f3n Virtual" },

    // The description of this column

    //                VirtualFunctionCfgDesc
    {      "VirtualFunctionCfgDesc", "Configuraci\u00f3n de Funci\u00f3n Virtual" },

    // The name of this table

    //    VirtualFunctionEthConfig
    {      "VirtualFunctionEthConfig", "Configuraci\u00f3n Ethernet de Funci\u00f3n Virtual" },

    // The description of this column

    //                VirtualFunctionEthCfgDesc
    {      "VirtualFunctionEthCfgDesc", "Configuraci\u00f3n Ethernet de Funci\u00f3n Virtual" },

    // The name of this column

    //    PORT_VLAN_ID
    {      "PORT_VLAN_ID", "ID de VLAN de Puerto" },

    // The description of this column

    //                PORT_VLAN_IDDesc
    {      "PORT_VLAN_IDDesc", "ID de VLAN de Puerto" },

    // The name of this table

    //    VirtualFunctionEthVLANConfig
    {      "VirtualFunctionEthVLANConfig", "Configuraci\u00f3n de VLAN de Funci\u00f3n Virtual" },

    // The description of this column

    //                VirtualFunctionEthVLANCfgDesc
    {      "VirtualFunctionEthVLANCfgDesc", "Configuraci\u00f3n de VLAN de Funci\u00f3n Virtual" },

    // The name of this column

    //    VLAN_ID
    {      "VLAN_ID", "ID de VLAN de Funci\u00f3n Virtual" },

    // The description of this column

    //                VLAN_IDDesc
    {      "VLAN_IDDesc", "ID de VLAN de Funci\u00f3n Virtual" },

    // The name of this table

    //    VirtualFunctionEthAltMacAddressConfig
    {      "VirtualFunctionEthAltMacAddressConfig", "Direcciones MAC Alternativas de Funci\u00f3n Virtual" },

    // The description of this column

    //                VirtualFunctionEthAltMacAddressCfgDesc
    {      "VirtualFunctionEthAltMacAddressCfgDesc", "Direcciones MAC Alternativas de Funci\u00f3n Virtual" },

    // The name of this table

    //    VirtualFunctionFCConfig
    {      "VirtualFunctionFCConfig", "Configuraci\u00f3n de Canal de Fibra de Funci\u00f3n Virtual" },

    // The description of this column

    //                VirtualFunctionFCCfgDesc
    {      "VirtualFunctionFCCfgDesc", "Configuraci\u00f3n de Canal de Fibra de Funci\u00f3n Virtual" },

    // The name of this column

    //    PortWWN
    {      "PortWWN", "WWN de Puerto" },

    // The description of this column

    //                PortWWNDesc
    {      "PortWWNDesc", "WWN de Puerto" },

    // The name of this column

    //    NodeWWN
    {      "NodeWWN", "WWN de Nodo" },

    // The description of this column

    //                NodeWWNDesc
    {      "NodeWWNDesc", "WWN de Nodo" },

    // The name of this column

    //    BandwidthPercent
    {      "BandwidthPercent", "Porcentaje de Ancho de Banda" },

    // The description of this column

    //                BandwidthPercentDesc
    {      "BandwidthPercentDesc", "Porcentaje de Ancho de Banda" },

    // The name of this metric

    //    power_usage_summary
    {      "power_usage_summary", "Resumen de Uso de Potencia" },

    //              This metric provides information about power management functionality of the virtual platform

    // The name of this column

    //    power_usage_summary_desc
    {      "power_usage_summary_desc", "Resumen de Uso de Potencia" },

    // The name of this column

    //    power_usage_summary_type
    {      "power_usage_summary_type", "Tipo" },

    // The description of this column

    //                power_usage_summary_type_desc
    {      "power_usage_summary_type_desc", "Tipo" },

    // The name of this column

    //    power_usage_summary_current_power
    {      "power_usage_summary_current_power", "Potencia Actual en Vatios" },

    // The description of this column

    //                power_usage_summary_current_power_desc
    {      "power_usage_summary_current_power_desc", "Potencia Actual en Vatios" },

  {      "EM_SYS_STANDARD_POWER_WATT", "VATIO" },

    // The name of this column

    //    power_usage_one_min_avg
    {      "power_usage_one_min_avg", "Media de Potencia en Un Minuto en Vatios" },

    // The description of this column

    //                power_usage_one_min_avg_desc
    {      "power_usage_one_min_avg_desc", "Media de Potencia en Un Minuto en Vatios" },

    // The name of this table

    //    response
    {      "response", "Respuesta" },

    // The name of this column

    //    response_status
    {      "response_status", "Estado" },

  {      "EM_SYS_STANDARD_STATUS_NA", "N/A" },

    // The name of this table

    //    Capabilities
    {      "Capabilities", "Capacidades de Destino" },

    // The name of this column

    //    capabilities_type
    {      "capabilities_type", "Tipo" },

    // The name of this column

    //    capabilities_name
    {      "capabilities_name", "Nombre" },

    // The name of this column

    //    capabilities_priority
    {      "capabilities_priority", "Prioridad" },

    // The name of this column

    //    capabilities_disable_flag
    {      "capabilities_disable_flag", "Desactivar" },

    // The name of this table

    //    correlation_identifier
    {      "correlation_identifier", "Identificador de Correlaci\u00f3n" },

    // The name of this column

    //    correlation_key
    {      "correlation_key", "Clave de Correlaci\u00f3n" },

    // The name of this column

    //    correlation_value
    {      "correlation_value", "Valor de Correlaci\u00f3n" },

    // The name of this table

    //    ap_response
    {      "ap_response", "Respuesta de Punto de Acceso" },

    // The name of this column

    //    accesspoint_guid
    {      "accesspoint_guid", "GUID de Punto de Acceso" },

    // The description of this column

    //                accesspoint_guid_desc
    {      "accesspoint_guid_desc", "GUID de Punto de Acceso" },

    // The name of this column

    //    accesspoint_name
    {      "accesspoint_name", "Nombre de Punto de Acceso" },

    // The description of this column

    //                accesspoint_name_desc
    {      "accesspoint_name_desc", "Nombre de Punto de Acceso" },

    // The name of this column

    //    ap_response_status
    {      "ap_response_status", "Estado" },

    // The description of this column

    //                ap_response_status_desc
    {      "ap_response_status_desc", "Estado de la Respuesta de Punto de Acceso" },


    /**
      Metric Alert Messages
     */

  // The message string corresponding to the alert 'response_target_status_down'

  //    response_target_status_down
  {      "response_target_status_down", "{0} est\u00e1 ca\u00eddo" },

  // The message string corresponding to the alert 'response_target_status_clear'

  //    response_target_status_clear
  {      "response_target_status_clear", "{0} est\u00e1 activo" },

  // The message string corresponding to the alert 'Platform_status_health_alertmessage'

  //    Platform_status_health_alertmessage
  {      "Platform_status_health_alertmessage", "El estado de servicio SMF de plataforma virtual es {0}" },

  // The message string corresponding to the alert 'Platform_status_health_alertmessage_clear'

  //    Platform_status_health_alertmessage_clear
  {      "Platform_status_health_alertmessage_clear", "BORRADO: El estado de servicio SMF de plataforma virtual es {0}" },

    // The message string corresponding to the alert 'ap_down_alert'

    //    ap_down_alert
    {      "ap_down_alert", "El punto de acceso {0} est\u00e1 en el estado {1}" },

    // The message string corresponding to the alert 'ap_status_up'

    //    ap_status_up
    {      "ap_status_up", "El punto de acceso {0} vuelve a estar activo" },
   };

   /**
    * This is the one method ListResourceBundle requires a subclass to supply. Every lookup on this
    * bundle resolves against the rows it returns.
    */
   @Override
   public Object [] [] getContents()
   {
         // The same static array is returned on every call, with no copy. ListResourceBundle reads
         // it when it builds its key table on the first lookup. Changes to the array after that
         // point are not seen by getString or getObject on that bundle instance.
         return contents;
   }
}
