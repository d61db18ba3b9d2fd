/*
 * Supplies Brazilian Portuguese display text for the SPARC virtualization platform target: metric
 * and column labels, their descriptions, unit tokens, alert message patterns and credential field
 * names. The class extends ListResourceBundle, so all text sits in one static table of key/value
 * rows that getContents hands to the bundle framework. With java.util.ResourceBundle, asking for
 * the base name oracle.sysman.si.virtualization.oracle_si_virtual_platform_ldomsMsg under the
 * pt_BR locale can resolve to this class. Its strings then override a parent bundle's strings key
 * by key. Any key this table lacks is looked up in the parent chain, such as a pt or base-name
 * bundle.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * ResourceBundle loading creates this bundle through its public no-argument constructor, which
 * Java supplies here by default, so adding a constructor with parameters and no no-argument one
 * would stop the bundle from loading. The class name must keep the _pt_BR suffix on the base name,
 * because the locale-based lookup finds the class by that name. Renaming it would drop these
 * strings from that lookup, and the lookup would fall back to a parent bundle. Apart from
 * getContents it adds no behavior: getString, getObject and key enumeration all come from
 * ListResourceBundle.
 */
public class oracle_si_virtual_platform_ldomsMsg_pt_BR extends ListResourceBundle
{
  static final Object[][] contents = 
  {
    { "EMAGENT_DEFAULT_MESSAGE",                           "O valor de {0} \u00E9 {1}"},
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",                  "O valor de {0} para {1} \u00E9 {2}"},
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",              "O alerta para {0} foi removido"},
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",     "O alerta para {0} e {1} foi removido"}, 
    { "virtual_platform_ldoms","Plataforma de Virtualiza\u00E7\u00E3o do SPARC"},
    { "PlatformConfig",      "Configura\u00E7\u00E3o",},
    { "PlatformCfgDesc", "Configura\u00E7\u00E3o da Plataforma Virtual",},
    
    { "VirtualizationType", "Tipo de Virtualiza\u00E7\u00E3o", },
    { "VirtualizationTypeDesc", "Tipo de Virtualiza\u00E7\u00E3o", },
    { "EM_SYS_STANDARD_ENUM_NA", "ND", },
    
    { "VirtualizationVersion", "Vers\u00E3o de Virtualiza\u00E7\u00E3o", },
    { "VirtualizationVersionDesc", "Vers\u00E3o de Virtualiza\u00E7\u00E3o", },
    { "EM_SYS_STANDARD_PROPERTY_NA", "ND", },
         
    { "VCPU_Count",      "Contagem de VCPU",},
    {  "VCPU_CountDesc", "Contagem de VCPU",},
    {  "EM_SYS_STANDARD_COUNT_NA", "ND", },
    {  "VCPU_Allocated", "N\u00FAmero de VCPUs alocadas",},
    {  "VCPU_AllocatedDesc", "N\u00FAmero de VCPUs alocadas",},
    {  "VCPU_Free", "N\u00FAmero de VCPUs livres",},
    {  "VCPU_FreeDesc","N\u00FAmero de VCPUs livres",},
    {   "CPUCore_Count","Contagem B\u00E1sica da CPU",},
    {   "CPUCore_CountDesc","Contagem B\u00E1sica da CPU",},
    {   "CPUCore_Allocated","N\u00FAmero de n\u00FAcleos de CPU alocados",},
    {   "CPUCore_AllocatedDesc","N\u00FAmero de n\u00FAcleos de CPU alocados",},
    {   "CPUCore_Free","N\u00FAmero de n\u00FAcleos de CPU livres",},
    {   "CPUCore_FreeDesc","N\u00FAmero de n\u00FAcleos de CPU livres",},
    {   "Memory_Count","Contagem da Mem\u00F3ria (MB)",},
    {   "Memory_CountDesc","Contagem da Mem\u00F3ria (MB)",},
    {   "EM_SYS_STANDARD_DATASIZE_MB", "MB", },
    {   "Memory_Allocated","Mem\u00F3ria Alocada (MB)",},
    {   "Memory_AllocatedDesc","Mem\u00F3ria Alocada (MB)",},
    {   "Memory_Free","Mem\u00F3ria Livre (MB)",},
    {   "Memory_FreeDesc","Mem\u00F3ria Livre (MB)",},    
    
    { "supported_guest_types",      "Tipos de convidados suportados",},
    { "SupportedGuestTypesCfgDesc", "Configura\u00E7\u00E3o de tipos de convidados suportados",},
    { "GuestType","Tipo de Convidado",},
    { "GuestTypeDesc","Tipo de Convidado",},
    { "platform_status","Status da Plataforma de Virtualiza\u00E7\u00E3o",},
    { "PlatformStatusDesc","Status da Plataforma de Virtualiza\u00E7\u00E3o",},
    { "vp_Health","Situa\u00E7\u00E3o",},
    { "vp_HealthDesc","Situa\u00E7\u00E3o",},
    { "vp_State","Estado",},
    { "vp_StateDesc","Estado",},
    { "vp_BootTime","Hor\u00E1rio de Inicializa\u00E7\u00E3o",},
    { "vp_BootTimeDesc","Hor\u00E1rio de Inicializa\u00E7\u00E3o",},
    {"EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS", },
    
    { "vp_cpu_usage","Informa\u00E7\u00F5es de Utiliza\u00E7\u00E3o da CPU",},
    { "CPUUsageDesc","Informa\u00E7\u00F5es de Utiliza\u00E7\u00E3o da CPU",},
    { "ControlDomainPercent","Porcentagem da CPU no dom\u00EDnio do controle",},
    { "ControlDomainPercentDesc","Porcentagem da CPU no dom\u00EDnio do controle",},
    { "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE", },
    { "OverallBusyPercent","Percentual Global de Ocupa\u00E7\u00E3o",},
    { "OverallBusyPercentDesc","Percentual Global de Ocupa\u00E7\u00E3o",},
    { "KernelPercent","Percentual de utiliza\u00E7\u00E3o em Kernel",},
    { "KernelPercentDesc","Percentual de utiliza\u00E7\u00E3o em Kernel",},
    { "UserPercent","Percentual de utiliza\u00E7\u00E3o no espa\u00E7o do usu\u00E1rio",},
    { "UserPercentDesc","Percentual de utiliza\u00E7\u00E3o no espa\u00E7o do usu\u00E1rio",},
    { "IdlePercent","Percentual do tempo de inatividade",},
    { "IdlePercentDesc","Percentual do tempo de inatividade",},
    
    { "vp_memory_usage","Informa\u00E7\u00F5es de Utiliza\u00E7\u00E3o da Mem\u00F3ria",},
    { "vp_memory_usageDesc","Informa\u00E7\u00F5es de Utiliza\u00E7\u00E3o da Mem\u00F3ria",},
    { "memory_type","Nome do Tipo de Mem\u00F3ria",},
    { "memory_typeDesc","Nome do Tipo de Mem\u00F3ria",},
    { "total_mb","Mem\u00F3ria Total (MB)",},
    { "total_mbDesc","Mem\u00F3ria Total (MB)",},
    { "used_percent","Percentual Utilizado",},
    { "used_percentDesc","Percentual Utilizado",},
    { "kernel_percent","Percentual de Kernel",},
    { "kernel_percentDesc","Percentual de Kernel",},
    { "guests_percent","Percentual em Convidados",},
    { "guests_percentDesc","Percentual em Convidados",},
    { "free_percent","Percentual Livre",},
    
    { "datalink_associations","Associa\u00E7\u00F5es de Datalink",},
    { "datalink_associationsDesc","Associa\u00E7\u00F5es de Datalink",},    
    { "vp_datalink_name","Nome do Datalink",},
    { "vp_datalink_nameDesc","Nome do Datalink",},
    { "EM_SYS_STANDARD_NAME_NA", "ND",},
    { "vp_guest_name","Convidado designado a datalink",},
    { "vp_guest_nameDesc","Convidado designado a datalink",},
    
    { "datalink_usage","Utiliza\u00E7\u00E3o do Datalink",},
    { "DataLinkUsage","Utiliza\u00E7\u00E3o do Datalink",},
    { "InOctets","Contagem de Octetos de Entrada",},
    { "InOctetsDesc","Contagem de Octetos de Entrada",},
    { "OutOctets","Contagem de Octetos de Sa\u00EDda",},
    { "OutOctetsDesc","Contagem de Octetos de Sa\u00EDda",},
    { "MaxBandwidth","Largura de Banda M\u00E1xima",},
    { "MaxBandwidthDesc","Largura de Banda M\u00E1xima",},
    { "EM_SYS_STANDARD_RATE_MBPS", "MBPS", },
    { "MaxBandwidthPercent","Porcentagem M\u00E1xima da Largura de Banda",},
    { "MaxBandwidthPercentDesc","Porcentagem M\u00E1xima da Largura de Banda",},
    { "IsPhysical","O datalink \u00E9 f\u00EDsico",},
    { "IsPhysicalDesc","O datalink \u00E9 f\u00EDsico",},
    { "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN",},
    
    { "configured_guests","Convidados configurados na plataforma virtual",},
    {  "ConfiguredGuestsCfgDesc","Convidados configurados na plataforma virtual",},
    
    { "guest_uuid","UUID do Convidado",},
    { "guest_uuidDesc","UUID do Convidado",},
    { "guest_name","Nome do Convidado",},
    { "guest_nameDesc","Nome do Convidado",},
    { "guest_alternate_id","ID Alternativo do Convidado",},
    { "guest_alternate_idDesc","ID Alternativo do Convidado",},
    
    { "saved_sp_configuration","Configura\u00E7\u00F5es de SP Salvos",},
    { "SavedSpfgDesc","Configura\u00E7\u00F5es de SP Salvos",},
    { "sp_config_name","Nome da configura\u00E7\u00E3o de SP Salvos",},
    { "sp_config_nameDesc","Nome da configura\u00E7\u00E3o de SP Salvos",},
    { "sp_config_status","Status da configura\u00E7\u00E3o de SP Salvos",},
    { "sp_config_statusDesc","Status da configura\u00E7\u00E3o de SP Salvos",},
    
    { "hypervisor_configuration","Configura\u00E7\u00E3o do Hipervisor",},
    { "HypervisorCfgDesc","Configura\u00E7\u00E3o do Hipervisor",},
    { "key","Chave de configura\u00E7\u00E3o do Hipervisor",},
    { "keyDesc","Chave de configura\u00E7\u00E3o do Hipervisor",},
    { "value","Valor de configura\u00E7\u00E3o do Hipervisor",},
    { "valueDesc","Valor de configura\u00E7\u00E3o do Hipervisor",},
    
    { "CoreConfig","Configura\u00E7\u00E3o da CPU Principal",},
    {  "CoreCfgDesc", "Configura\u00E7\u00E3o da CPU Principal", },    
    {  "CoreID", "ID do N\u00FAcleo", },
    {  "CoreIDDesc", "ID do N\u00FAcleo", },
    {  "IsCoreUsed", "O N\u00FAcleo \u00E9 Usado?", },
    {  "IsCoreUsedDesc", "O N\u00FAcleo \u00E9 Usado?", },
    {  "IsWholeCore", "\u00C9 o N\u00FAcleo Inteiro", },
    {  "IsWholeCoreDesc", "\u00C9 o N\u00FAcleo Inteiro", },
    
    { "CoreConstraintsConfig","Restri\u00E7\u00F5es do N\u00FAcleo da CPU",},
    {  "CoreConstraintsCfgDesc", "Restri\u00E7\u00F5es do N\u00FAcleo da CPU", },    
    {  "IsCoreOwner", "\u00C9 propriet\u00E1rio do N\u00FAcleo", },
    {  "IsCoreOwnerDesc", "\u00C9 propriet\u00E1rio do N\u00FAcleo", },
    
    { "CoreVcpuConfig","Configura\u00E7\u00E3o da CPU Virtual",},
    {  "CoreVcpuCfgDesc", "Configura\u00E7\u00E3o da CPU Virtual", },        
    {  "CPU_ID", "CPU ID", },
    {  "CPU_IDDesc", "CPU ID", },  
    {  "VCPU_ID", "ID da CPU Virtual", },
    {  "VCPU_IDDesc", "ID da CPU Virtual", },
    
    { "ResourcesGroupConfig","Configura\u00E7\u00E3o do Grupo de Recursos",},
    {  "ResourcesGroupCfgDesc", "Configura\u00E7\u00E3o do Grupo de Recursos", },        
    {  "rsc_grp_name", "Nome do Grupo de Recursos", },
    {  "rsc_grp_nameDesc", "Nome do Grupo de Recursos", },  
    {  "CoreCount", "N\u00FAmero de N\u00FAcleos", },
    {  "CoreCountDesc", "N\u00FAmero de N\u00FAcleos", },  
    {  "group_address", "Endere\u00E7o do Grupo", },
    {  "group_addressDesc", "Endere\u00E7o do Grupo", }, 
    {  "IoCount", "N\u00FAmero de Dispositivos de E/S", },
    {  "IoCountDesc", "N\u00FAmero de Dispositivos de E/S", }, 
        
    { "RsrcGrpCoreConfig","Configura\u00E7\u00E3o B\u00E1sica do Grupo de Recursos",},
    {  "RsrcGrpCoreCfgDesc", "Configura\u00E7\u00E3o B\u00E1sica do Grupo de Recursos", },
    
    { "RsrcGrpCoreBindConfig","Configura\u00E7\u00E3o B\u00E1sica de Binding do Grupo de Recursos",},
    {  "RsrcGrpCoreBindCfgDesc", "Configura\u00E7\u00E3o B\u00E1sica de Binding do Grupo de Recursos", },  

    { "RsrcGrpIOConfig","Configura\u00E7\u00E3o de E/S do Grupo de Recursos",},
    {  "RsrcGrpIOCfgDesc", "Configura\u00E7\u00E3o de E/S do Grupo de Recursos", },  
       
    {  "device_name", "Nome do Dispositivo", },
    {  "device_nameDesc", "Nome do Dispositivo", },  
    {  "device_alias", "Alias do Dispositivo", },
    {  "device_aliasDesc", "Alias do Dispositivo", }, 
    
    { "RsrcGrpMemoryConfig","Configura\u00E7\u00E3o de Mem\u00F3ria do Grupo de Recursos",},
    {  "RsrcGrpMemoryCfgDesc", "Configura\u00E7\u00E3o de Mem\u00F3ria do Grupo de Recursos", },  
        
    {  "memory_address", "Endere\u00E7o da Mem\u00F3ria", },
    {  "memory_addressDesc", "Endere\u00E7o da Mem\u00F3ria", },  
    {  "memory_size", "Tamanho da Mem\u00F3ria", },
    {  "memory_sizeDesc", "Tamanho da Mem\u00F3ria", }, 
    
    { "PlatformSynchro","Sincroniza\u00E7\u00E3o de Plataforma Virtual",},
    {  "PlatformSyncDesc", "Sincroniza\u00E7\u00E3o de Plataforma Virtual", },
        
    {  "IsSyncRequired", "Sincroniza\u00E7\u00E3o de Plataforma \u00E9 Obrigat\u00F3ria?", },
    {  "IsSyncRequiredDesc", "Sincroniza\u00E7\u00E3o de Plataforma \u00E9 Obrigat\u00F3ria?", },
       
    { "ServicesConfig","Configura\u00E7\u00E3o de Servi\u00E7os",},
    {  "ServicesCfgDesc", "Configura\u00E7\u00E3o de Servi\u00E7os", },   
        
    {  "ServiceType", "Tipo de servi\u00E7o", },
    {  "ServiceTypeDesc", "Tipo de servi\u00E7o", },
    {  "ServiceDomainName", "Nome do dom\u00EDnio de servi\u00E7o", },
    {  "ServiceDomainNameDesc", "Nome do dom\u00EDnio de servi\u00E7o", },    
    {  "ServiceName", "Nome da inst\u00E2ncia do servi\u00E7o", },
    {  "ServiceNameDesc", "Nome da inst\u00E2ncia do servi\u00E7o", },        
    
    { "ConsoleServiceConfig","Configura\u00E7\u00E3o de Servi\u00E7os da Console",},
    {  "ConsoleServiceCfgDesc", "Configura\u00E7\u00E3o de Servi\u00E7os da Console", }, 
        
    {  "PortMin", "N\u00FAmero M\u00EDnimo da Porta da Console", },
    {  "PortMinDesc", "N\u00FAmero M\u00EDnimo da Porta da Console", },
    {  "PortMax", "N\u00FAmero M\u00E1ximo da Porta da Console", },
    {  "PortMaxDesc", "N\u00FAmero M\u00E1ximo da Porta da Console", },    
    
    { "ConsoleServiceBindings","V\u00EDnculos de Servi\u00E7o da Console",},
    {  "ConsoleServiceBindingsDesc", "V\u00EDnculos de Servi\u00E7o da Console", },
    
    {  "VccConsumerDomainName", "Dom\u00EDnio do consumidor", },
    {  "VccConsumerDomainNameDesc", "Dom\u00EDnio do consumidor", }, 
    {  "PortNumber", "N\u00FAmero da Porta", },
    {  "PortNumberDesc", "N\u00FAmero da Porta", },    
    {  "Logging", "Log da Console", },
    {  "LoggingDesc", "Log da Console", }, 
        
    { "DiskServiceConfig","Configura\u00E7\u00E3o de Servi\u00E7os de Disco",},
    {  "DiskServiceCfgDesc", "Configura\u00E7\u00E3o de Servi\u00E7os de Disco", },  
       
    {  "VolumeName", "Nome do Volume", },
    {  "VolumeNameDesc", "Nome do Volume", },    
    {  "DevicePath", "Caminho do dispositivo", },
    {  "DevicePathDesc", "Caminho do dispositivo", },    
    {  "MPGroup", "Nome do grupo de multipathing", },
    {  "MPGroupDesc", "Nome do grupo de multipathing", },    
    {  "Options", "Op\u00E7\u00F5es de exporta\u00E7\u00E3o de volume", },
    {  "OptionsDesc", "Op\u00E7\u00F5es de exporta\u00E7\u00E3o de volume", },    
    {  "PortSate", "Porta de habilita\u00E7\u00E3o de v\u00E1rios caminhos", },
    {  "PortStateDesc", "Estado da porta do disco para habilita\u00E7\u00E3o de v\u00E1rios caminhos", },        
    
    { "DiskServiceBindings","Bindings de Servi\u00E7os de Disco",},
    {  "DiskServiceBindingsDesc", "Bindings de Servi\u00E7os de Disco", },    
    
    {  "Volume", "Nome do Volume", },
    {  "VolumeDesc", "Nome do Volume", },        
    {  "Disk", "Nome do disco", },
    {  "DiskDesc", "Nome do disco", },
    {  "DiskID", "ID do Disco", },
    {  "DiskIDDesc", "ID do Disco", }, 
    {  "VdsConsumerDomainName", "Dom\u00EDnio do consumidor", },
    {  "VdsConsumerDomainNameDesc", "Dom\u00EDnio do consumidor", }, 
    {  "DiskTimeout", "Time-out do disco", },
    {  "DiskTimeouDesc", "Time-out de acesso ao disco", },
    {  "EM_SYS_STANDARD_TIME_SEC", "SECOND", },
    
    { "SwitchServiceConfig","Configura\u00E7\u00E3o de Servi\u00E7os de Switch",},
    {  "SwitchServiceCfgDesc", "Configura\u00E7\u00E3o de Servi\u00E7os de Switch", },        
       
    {  "DefaultVLANID", "ID de VLAN Padr\u00E3o", },
    {  "DefaultVLANIDDesc", "ID de VLAN Padr\u00E3o", },        
    {  "PortVLANID", "ID de VLAN da Porta", },
    {  "PortVLANIDDesc", "ID de VLAN da Porta", }, 
    {  "SwitchID", "ID do Switch", },
    {  "SwitchIDDesc", "ID do Switch", },   
    {  "NetworkDeviceName", "Nome do Dispositivo de Rede", },
    {  "NetworkDeviceNameDesc", "Nome do Dispositivo de Rede", },    
    {  "DeviceName", "Nome do Dispositivo", },
    {  "DeviceNameDesc", "Nome do Dispositivo", },    
    {  "ClusterMode", "Modo de Cluster", },
    {  "ClusterModeDesc", "Modo de Cluster", }, 
    {  "MTU", "Tamanho do MTU", },
    {  "MTUDesc", "Tamanho do MTU", },    
    {  "EM_SYS_STANDARD_DATASIZE_BYTE", "BYTE", },    
    {  "MACAddress", "Endere\u00E7o MAC", },
    {  "MACAddressDesc", "Endere\u00E7o MAC", },    
    {  "InterVNetLink", "Link Inter VNET", },
    {  "InterVNetLinkDesc", "Link Inter VNET", }, 
    
    {  "PhysicalLinkState", "Estado do Link F\u00EDsico", },
    {  "PhysicalLinkStateDesc", "Estado do Link F\u00EDsico", }, 
    
    { "SwitchServiceVLANConfig","Configura\u00E7\u00E3o da VLAN do Servi\u00E7o do Switch",},
    {  "SwitchServiceVLANCfgDesc", "Configura\u00E7\u00E3o da VLAN do Servi\u00E7o do Switch", },    
       
    {  "VLAN", "VLAN ID", },
    {  "VLANDesc", "VLAN ID", },
    
    { "SwitchServiceBindingsConfig","Bindings de Servi\u00E7os de Switch",},
    {  "SwitchServiceBindingsCfgDesc", "V\u00EDnculos do Servi\u00E7o do Switch", },    
    
    {  "VswConsumerDomainName", "Nome do dom\u00EDnio do consumidor", },
    {  "VswConsumerDomainNameDesc", "Nome do dom\u00EDnio do consumidor", },
    {  "VNetName", "Nome da VNet", },
    {  "VNetNameDesc", "Nome da VNet", }, 
    {  "VNetID", "VNET ID", },
    {  "VNetIDDesc", "VNET ID", },
    {  "EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE", },
                            
    { "SwitchServiceVLANBindingsConfig","Bindings da VLAN de Servi\u00E7os de Switch",},
    {  "SwitchServiceVLANBindingsCfgDesc", "Bindings da VLAN de Servi\u00E7os de Switch", },    
      
    { "SwitchServiceAltMacAddressBindingsConfig","Endere\u00E7os MAC Alternativos de Servi\u00E7o de Switch",},
    {  "SwitchServiceAltMacAddressBindingsCfgDesc", "Endere\u00E7os MAC Alternativos de Servi\u00E7o de Switch", },
    
    { "IoDeviceConfig","Configura\u00E7\u00E3o do Dispositivo de E/S",},
    {  "IoDevCfgDesc", "Configura\u00E7\u00E3o do Dispositivo de E/S", },   
      
    {  "IODeviceName", "Nome da inst\u00E2ncia do dispositivo de E/S", },
    {  "IODeviceNameDesc", "Nome da inst\u00E2ncia do dispositivo de E/S", },    
    {  "ParentName", "Nome da inst\u00E2ncia do dispositivo de E/S pai", },
    {  "ParentNameDesc", "Nome da inst\u00E2ncia do dispositivo de E/S pai", },    
    {  "IODeviceType", "Tipo de dispositivo", },
    {  "IODeviceTypeDesc", "Tipo de Dispositivo de E/S", },    
    {  "IODeviceClass", "Classe do Dispositivo", },
    {  "IODeviceClassDesc", "Classe do Dispositivo", },   
    {  "IODevicePath", "Caminho do dispositivo", },
    {  "UsedByGuest", "Alocado para Convidado", },
    {  "UsedByGuestDesc", "Alocado para Convidado", },    
    {  "IODeviceStatus", "Status", },
    {  "DeviceStatusDesc", "Status", },    
    {  "IODeviceID", "ID do Dispositivo", },
    {  "DeviceIDDesc", "ID do Dispositivo", },
    
    { "IoDeviceSpecificPropertiesConfig","Propriedades Espec\u00EDficas do Dispositivo de E/S",},    
    {  "IoDevPropsCfgDesc", "Propriedades Espec\u00EDficas do Dispositivo de E/S", },
    
    {  "PropertyName", "Nome da Propriedade", },
    {  "PropertyNameDesc", "Nome da Propriedade", },
    {  "PropertyValue", "Valor da Propriedade", },
    {  "PropertyValueDesc", "Valor da Propriedade", },
    
    { "PcieSubdevicesConfig","Configura\u00E7\u00E3o de sub-dispositivos PCIe",}, 
    {  "PcieSubDevCfgDesc", "Configura\u00E7\u00E3o de sub-dispositivos PCIe", },  
        
    {  "Subdevice", "Nome do sub-dispositivo", }, 
    {  "SubdeviceDesc", "Nome do sub-dispositivo", },     
    
    { "PhysicalFunctionConfig","Configura\u00E7\u00E3o da Fun\u00E7\u00E3o F\u00EDsica",},
    {  "PhysicalFunctionCfgDesc", "Configura\u00E7\u00E3o da Fun\u00E7\u00E3o F\u00EDsica", }, 
        
    {  "NumberOfPorts", "N\u00FAmero de portas", }, 
    {  "NumberOfPortsDesc", "N\u00FAmero de portas", },     
    {  "MaxConfigVFs", "M\u00E1ximo de Fun\u00E7\u00F5es Virtuais Configur\u00E1veis", }, 
    {  "MaxConfigVFsDesc", "M\u00E1ximo de Fun\u00E7\u00F5es Virtuais Configur\u00E1veis", }, 
    
    { "PhysicalFunctionEthConfig","Configura\u00E7\u00E3o Ethernet da Fun\u00E7\u00E3o F\u00EDsica",},
    {  "PhysicalFunctionEthCfgDesc", "Configura\u00E7\u00E3o Ethernet da Fun\u00E7\u00E3o F\u00EDsica", }, 
        
    {  "MaxVFMtu", "Tamanho m\u00E1ximo de MTU da Fun\u00E7\u00E3o Virtual", }, 
    {  "MaxVFMtuDesc", "Tamanho m\u00E1ximo de MTU da Fun\u00E7\u00E3o Virtual", },    
    {  "MaxVLANs", "N\u00FAmero M\u00E1ximo de VLANs", }, 
    {  "MaxVLANsDesc", "N\u00FAmero M\u00E1ximo de VLANs", },   
    {  "PvidExclusive", "O ID da VLAN da Porta \u00E9 Exclusivo?", }, 
    {  "PvidExclusiveDesc", "O ID da VLAN da Porta \u00E9 Exclusivo?", },
    {  "UnicastSlots", "Slots de Unicast", }, 
    {  "UnicastSlotsDesc", "Slots de Unicast", }, 
            
    { "VirtualFunctionConfig","Configura\u00E7\u00E3o da Fun\u00E7\u00E3o Virtual",},
    {  "VirtualFunctionCfgDesc", "Configura\u00E7\u00E3o da Fun\u00E7\u00E3o Virtual", },  
       
    { "VirtualFunctionEthConfig","Configura\u00E7\u00E3o Ethernet da Fun\u00E7\u00E3o Virtual",},
    {  "VirtualFunctionEthCfgDesc", "Configura\u00E7\u00E3o Ethernet da Fun\u00E7\u00E3o Virtual", },    
        
    {  "PORT_VLAN_ID", "ID de VLAN da Porta", }, 
    {  "PORT_VLAN_IDDesc", "ID de VLAN da Porta", },
    
    { "VirtualFunctionEthVLANConfig","Configura\u00E7\u00E3o da VLAN da Fun\u00E7\u00E3o Virtual",},
    {  "VirtualFunctionEthVLANCfgDesc", "Configura\u00E7\u00E3o da VLAN da Fun\u00E7\u00E3o Virtual", },    
        
    {  "VLAN_ID", "ID da VLAN da Fun\u00E7\u00E3o Virtual", }, 
    {  "VLAN_IDDesc", "ID da VLAN da Fun\u00E7\u00E3o Virtual", },
    
    { "VirtualFunctionEthAltMacAddressConfig","Endere\u00E7os MAC Alternativos da Fun\u00E7\u00E3o Virtual",},
    {  "VirtualFunctionEthAltMacAddressCfgDesc", "Endere\u00E7os MAC Alternativos da Fun\u00E7\u00E3o Virtual", },    
    
    { "VirtualFunctionFCConfig","Configura\u00E7\u00E3o de Fibre Channel da Fun\u00E7\u00E3o Virtual",},
    {  "VirtualFunctionFCCfgDesc", "Configura\u00E7\u00E3o de Fibre Channel da Fun\u00E7\u00E3o Virtual", },    
        
    {  "PortWWN", "WWN da Porta", }, 
    {  "PortWWNDesc", "WWN da Porta", },
    {  "NodeWWN", "WWN do N\u00F3", }, 
    {  "NodeWWNDesc", "WWN do N\u00F3", },
    {  "BandwidthPercent", "Porcentagem da Largura de Banda", }, 
    {  "BandwidthPercentDesc", "Porcentagem da Largura de Banda", },
        
    { "power_usage_summary","Resumo da Utiliza\u00E7\u00E3o de Energia",},
    {  "power_usage_summary_desc", "Resumo da Utiliza\u00E7\u00E3o de Energia", }, 
        
    {  "power_usage_summary_type", "Tipo", }, 
    {  "power_usage_summary_type_desc", "Tipo", },
    {  "power_usage_summary_current_power", "Energia Atual em Watts", }, 
    {  "power_usage_summary_current_power_desc", "Energia Atual em Watts", }, 
    {  "EM_SYS_STANDARD_POWER_WATT", "WATT", }, 
    {  "power_usage_one_min_avg", "M\u00E9dia de Um Minuto de Energia em Watts", }, 
    {  "power_usage_one_min_avg_desc", "M\u00E9dia de Um Minuto de Energia em Watts", },
    {  "response","Resposta",},
    {  "response_status","Status",},    
    {  "EM_SYS_STANDARD_STATUS_NA", "ND", },

    {  "Capabilities","Recursos do Alvo",},
    {  "capabilities_type", "Tipo" ,},
    {  "capabilities_name", "Nome",},
    {  "capabilities_priority", "Prioridade",},
    {  "capabilities_disable_flag", "Desativar",},
    {  "correlation_identifier", "Identificador de Correla\u00E7\u00E3o",},
    {  "correlation_key", "Chave de Correla\u00E7\u00E3o" ,},
    {  "correlation_value", "Valor da correla\u00E7\u00E3o" ,},
     
    {  "credential_type_ssh_creds","Credenciais de SSH" ,},
    {  "ssh_username","Nome do Usu\u00E1rio",},
    {  "ssh_password","Senha",},
    {  "ssh_rolename","Nome da Atribui\u00E7\u00E3o",},
    {  "ssh_rolepass","Senha de Atribui\u00E7\u00E3o" ,},
    {  "credential_type_ssh_key_auth_creds","Credenciais de Autentica\u00E7\u00E3o de Chaves de SSH",},
    {  "ssh_key_auth_username","Nome do Usu\u00E1rio",},
    {  "ssh_key_auth_keyfile","Arquivo de Chave Privada SSH",},
    {  "ssh_key_auth_passphrase","Frase-senha da Chave Privada SSH",},
    {  "ssh_key_auth_rolename","Nome da Atribui\u00E7\u00E3o",},
    {  "ssh_key_auth_rolepass","Senha de Atribui\u00E7\u00E3o",},
    {  "ssh_key_auth_proxyhost","Nome de Host do Servidor Proxy",},
    {  "ssh_key_auth_proxyport","Porta do Servidor Proxy" ,},
    {  "credential_set_ssh","Credenciais de Monitoramento de SSH" ,},
    {  "credential_set_admin_ssh","Credenciais de Administra\u00E7\u00E3o de SSH" ,},
    {  "dispatch_url","Despachar URL",},    
    
    {  "response_target_status_down","{0} est\u00E1 Inativo",},
    {  "response_target_status_clear","{0} est\u00E1 Ativo",},                
                
    {  "Platform_status_health_alertmessage","A integridade do servi\u00E7o SMF da Plataforma Virtual \u00E9 {0}",},
    {  "Platform_status_health_alertmessage_clear","REMOVIDO - A integridade do servi\u00E7o SMF da Plataforma Virtual \u00E9 {0}",},   
    
  };

  /**
   * The bundle framework calls this method, normally once per bundle instance, when it first needs
   * a key. The table it returns becomes the bundle's lookup map, so a row added to the array only
   * takes effect through this return value. Callers normally get strings through getString or
   * getObject rather than by calling this method directly.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. Because the map is built from it on
    // first use, writing into the array after that point does not change what the bundle's lookups
    // return.
    return contents;
  }
}
