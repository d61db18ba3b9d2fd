/*
 * Supplies Brazilian Portuguese display text for a virtual-platform monitoring model, as a Java
 * resource bundle keyed by string identifiers. Its single table pairs each key with its translated
 * label. The keys cover metric groups, column names, their matching descriptions, unit tokens,
 * alert message templates and credential field names. The standard ResourceBundle machinery calls
 * getContents to load the table and then answers getString and getObject lookups from it. Nothing
 * here formats or validates the text. Any {n} placeholders are left for the caller to fill.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its naming convention: the base name followed by
 * the _pt_BR locale suffix. It then builds it through the implicit public no-argument constructor,
 * so the class must stay public and must not gain a constructor that takes arguments. Because it
 * extends ListResourceBundle, the lookup map is built from getContents on first use rather than in
 * a constructor. If the lookup chain has a parent bundle, keys absent here are resolved there.
 * Otherwise getString throws MissingResourceException.
 */
public class oracle_si_virtual_platform_zonesMsg_pt_BR
  extends ListResourceBundle
{
  /**
   * Each row must be exactly a two-element array: a String key followed by its value.
   * ListResourceBundle reads element 0 as the key and element 1 as the value, and it rejects a
   * null key or value with NullPointerException. Keys are case-sensitive, so "DeviceName" and
   * "device_name" are separate entries. If a key ever appeared twice, the row loaded later would
   * replace the earlier one in the lookup map. Most labels come in pairs, a name and the same name
   * with a Desc or _desc suffix, and several keys such as the _NA ones share one value. Values
   * containing {0}, {1} or {2} are templates. Formatted with java.text.MessageFormat, "O valor de
   * {0} é {1}" with arguments "CPU" and "90" becomes "O valor de CPU é 90". The numbers must match
   * the argument order the caller passes. Unit entries like "EM_SYS_STANDARD_DATASIZE_MB" map to
   * short tokens, and some of those tokens are kept as uppercase words rather than translated
   * text.
   */
  static final Object[][] contents =
  {
   {"EMAGENT_DEFAULT_MESSAGE",                        "O valor de {0} é {1}"}
  ,{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY",               "O valor de {0} para {1} é {2}"}
  ,{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",           "O alerta para {0} foi removido"}
  ,{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",  "O alerta para {0} e {1} foi removido"}

  ,{"virtual_platform_zones",                         "Plataforma de Virtualização de Zonas Solaris"}
  ,{"PlatformConfig",                                 "Configuração"}
  ,{"PlatformCfgDesc",                                "Configuração da Plataforma Virtual"}
  ,{"VirtualizationType",                             "Tipo de Virtualização"}
  ,{"VirtualizationTypeDesc",                         "Tipo de Virtualização"}
  ,{"EM_SYS_STANDARD_ENUM_NA",                        "ND"}
  ,{"VirtualizationVersion",                          "Versão de Virtualização"}
  ,{"VirtualizationVersionDesc",                      "Versão de Virtualização"}
  ,{"EM_SYS_STANDARD_PROPERTY_NA",                    "ND"}
  ,{"VCPU_Count",                                     "Contagem de VCPU"}
  ,{"VCPU_CountDesc",                                 "Contagem de VCPU"}
  ,{"EM_SYS_STANDARD_COUNT_NA",                       "ND"}
  ,{"VCPU_Allocated",                                 "Número de VCPUs alocadas"}
  ,{"VCPU_AllocatedDesc",                             "Número de VCPUs alocadas"}
  ,{"VCPU_Free",                                      "Número de VCPUs livres"}
  ,{"VCPU_FreeDesc",                                  "Número de VCPUs livres"}
  ,{"CPUCore_Count",                                  "Contagem Básica da CPU"}
  ,{"CPUCore_CountDesc",                              "Contagem Básica da CPU"}
  ,{"CPUCore_Allocated",                              "Número de núcleos de CPU alocados"}
  ,{"CPUCore_AllocatedDesc",                          "Número de núcleos de CPU alocados"}
  ,{"CPUCore_Free",                                   "Número de núcleos de CPU livres"}
  ,{"CPUCore_FreeDesc",                               "Número de núcleos de CPU livres"}
  ,{"Memory_Count",                                   "Contagem da Memória (MB)"}
  ,{"Memory_CountDesc",                               "Contagem da Memória (MB)"}
  ,{"EM_SYS_STANDARD_DATASIZE_MB",                    "MB"}
  ,{"Memory_Allocated",                               "Memória Alocada (MB)"}
  ,{"Memory_AllocatedDesc",                           "Memória Alocada (MB)"}
  ,{"Memory_Free",                                    "Memória Livre (MB)"}
  ,{"Memory_FreeDesc",                                "Memória Livre (MB)"}

  ,{"supported_guest_types",                          "Tipos de convidados suportados"}
  ,{"SupportedGuestTypesCfgDesc",                     "Configuração de tipos de convidados suportados"}
  ,{"GuestType",                                      "Tipo de Convidado"}
  ,{"GuestTypeDesc",                                  "Tipo de Convidado"}

  ,{"platform_status",                                "Status da Plataforma de Virtualização"}
  ,{"PlatformStatusDesc",                             "Status da Plataforma de Virtualização"}
  ,{"vp_Health",                                      "Situação"}
  ,{"vp_HealthDesc",                                  "Situação"}
  ,{"vp_State",                                       "Estado"}
  ,{"vp_StateDesc",                                   "Estado"}
  ,{"vp_BootTime",                                    "Horário de Inicialização"}
  ,{"vp_BootTimeDesc",                                "Horário de Inicialização"}
  ,{"EM_SYS_STANDARD_TIME_MILLISEC",                  "MILLISECONDS"}

  ,{"vp_cpu_usage",                                   "Informações de Utilização da CPU"}
  ,{"CPUUsageDesc",                                   "Informações de Utilização da CPU"}
  ,{"ControlDomainPercent",                           "Porcentagem da CPU no domínio do controle"}
  ,{"ControlDomainPercentDesc",                       "Porcentagem da CPU no domínio do controle"}
  ,{"EM_SYS_STANDARD_UTILIZATION_PERCENTAGE",         "PERCENTAGE"}
  ,{"OverallBusyPercent",                             "Percentual Global de Ocupação"}
  ,{"OverallBusyPercentDesc",                         "Percentual Global de Ocupação"}
  ,{"KernelPercent",                                  "Percentual de utilização em Kernel"}
  ,{"KernelPercentDesc",                              "Percentual de utilização em Kernel"}
  ,{"UserPercent",                                    "Percentual de utilização no espaço do usuário"}
  ,{"UserPercentDesc",                                "Percentual de utilização no espaço do usuário"}
  ,{"IdlePercent",                                    "Percentual do tempo de inatividade"}
  ,{"IdlePercentDesc",                                "Percentual do tempo de inatividade"}

  ,{"vp_memory_usage",                                "Informações de Utilização da Memória"}
  ,{"vp_memory_usageDesc",                            "Informações de Utilização da Memória"}

  ,{"memory_type",                                    "Nome do Tipo de Memória"}
  ,{"memory_typeDesc",                                "Nome do Tipo de Memória"}

  ,{"total_mb",                                       "Memória Total (MB)"}
  ,{"total_mbDesc",                                   "Memória Total (MB)"}

  ,{"used_percent",                                   "Percentual Utilizado"}
  ,{"used_percentDesc",                               "Percentual Utilizado"}

  ,{"kernel_percent",                                 "Percentual de Kernel"}
  ,{"kernel_percentDesc",                             "Percentual de Kernel"}

  ,{"guests_percent",                                 "Percentual em Convidados"}
  ,{"guests_percentDesc",                             "Percentual em Convidados"}

  ,{"free_percent",                                   "Percentual Livre"}

  ,{"datalink_associations",                          "Associações de Datalink"}
  ,{"datalink_associationsDesc",                      "Associações de Datalink"}
  ,{"vp_datalink_name",                               "Nome do Datalink"}
  ,{"vp_datalink_nameDesc",                           "Nome do Datalink"}
  ,{"EM_SYS_STANDARD_NAME_NA",                        "ND"}
  ,{"vp_guest_name",                                  "Convidado designado a datalink"}
  ,{"vp_guest_nameDesc",                              "Convidado designado a datalink"}
  
  ,{"datalink_usage",                                 "Utilização do Datalink"}
  ,{"DataLinkUsage",                                  "Utilização do Datalink"}
  ,{"InOctets",                                       "Contagem de Octetos de Entrada"}
  ,{"InOctetsDesc",                                   "Contagem de Octetos de Entrada"}
  ,{"OutOctets",                                      "Contagem de Octetos de Saída"}
  ,{"OutOctetsDesc",                                  "Contagem de Octetos de Saída"}
  ,{"MaxBandwidth",                                   "Largura de Banda Máxima"}
  ,{"MaxBandwidthDesc",                               "Largura de Banda Máxima"}
  ,{"EM_SYS_STANDARD_RATE_MBPS",                      "MBPS"}
  ,{"MaxBandwidthPercent",                            "Porcentagem Máxima da Largura de Banda"}
  ,{"MaxBandwidthPercentDesc",                        "Porcentagem Máxima da Largura de Banda"}
  ,{"IsPhysical",                                     "O datalink é físico"}
  ,{"IsPhysicalDesc",                                 "O datalink é físico"}
  ,{"EM_SYS_STANDARD_BOOLEAN_BOOLEAN",                "BOOLEAN"}

  ,{"configured_guests",                              "Convidados configurados na plataforma virtual"}
  ,{"ConfiguredGuestsCfgDesc",                        "Convidados configurados na plataforma virtual"}
  ,{"guest_uuid",                                     "UUID do Convidado"}
  ,{"guest_uuidDesc",                                 "UUID do Convidado"}
  ,{"guest_name",                                     "Nome do Convidado"}
  ,{"guest_nameDesc",                                 "Nome do Convidado"}
  ,{"guest_alternate_id",                             "ID Alternativo do Convidado"}
  ,{"guest_alternate_idDesc",                         "ID Alternativo do Convidado"}

  ,{"saved_sp_configuration",                         "Configurações de SP Salvos"}
  ,{"SavedSpfgDesc",                                  "Configurações de SP Salvos"}
  ,{"sp_config_name",                                 "Nome da configuração de SP Salvos"}
  ,{"sp_config_nameDesc",                             "Nome da configuração de SP Salvos"}
  ,{"sp_config_status",                               "Status da configuração de SP Salvos"}
  ,{"sp_config_statusDesc",                           "Status da configuração de SP Salvos"}

  ,{"hypervisor_configuration",                       "Configuração do Hipervisor"}
  ,{"HypervisorCfgDesc",                              "Configuração do Hipervisor"}
  ,{"key",                                            "Chave de configuração do Hipervisor"}
  ,{"keyDesc",                                        "Chave de configuração do Hipervisor"}
  ,{"value",                                          "Valor de configuração do Hipervisor"}
  ,{"valueDesc",                                      "Valor de configuração do Hipervisor"}

  ,{"CoreConfig",                                     "Configuração da CPU Principal"}
  ,{"CoreCfgDesc",                                    "Configuração da CPU Principal"}
  ,{"CoreID",                                         "ID do Núcleo"}
  ,{"CoreIDDesc",                                     "ID do Núcleo"}
  ,{"IsCoreUsed",                                     "O Núcleo é Usado?"}
  ,{"IsCoreUsedDesc",                                 "O Núcleo é Usado?"}
  ,{"IsWholeCore",                                    "É o Núcleo Inteiro"}
  ,{"IsWholeCoreDesc",                                "É o Núcleo Inteiro"}

  ,{"CoreConstraintsConfig",                          "Restrições do Núcleo da CPU"}
  ,{"CoreConstraintsCfgDesc",                         "Restrições do Núcleo da CPU"}
  ,{"IsCoreOwner",                                    "É proprietário do Núcleo"}
  ,{"IsCoreOwnerDesc",                                "É proprietário do Núcleo"}

  ,{"CoreVcpuConfig",                                 "Configuração da CPU Virtual"}
  ,{"CoreVcpuCfgDesc",                                "Configuração da CPU Virtual"}
  ,{"CPU_ID",                                         "CPU ID"}
  ,{"CPU_IDDesc",                                     "CPU ID"}
  ,{"VCPU_ID",                                        "ID da CPU Virtual"}
  ,{"VCPU_IDDesc",                                    "ID da CPU Virtual"}

  ,{"ResourcesGroupConfig",                           "Configuração do Grupo de Recursos"}
  ,{"ResourcesGroupCfgDesc",                          "Configuração do Grupo de Recursos"}
  ,{"rsc_grp_name",                                   "Nome do Grupo de Recursos"}
  ,{"rsc_grp_nameDesc",                               "Nome do Grupo de Recursos"}
  ,{"CoreCount",                                      "Número de Núcleos"}
  ,{"CoreCountDesc",                                  "Número de Núcleos"}
  ,{"group_address",                                  "Endereço do Grupo"}
  ,{"group_addressDesc",                              "Endereço do Grupo"}
  ,{"IoCount",                                        "Número de Dispositivos de E/S"}
  ,{"IoCountDesc",                                    "Número de Dispositivos de E/S"}

  ,{"RsrcGrpCoreConfig",                              "Configuração Básica do Grupo de Recursos"}
  ,{"RsrcGrpCoreCfgDesc",                             "Configuração Básica do Grupo de Recursos"}

  ,{"RsrcGrpCoreBindConfig",                          "Configuração Básica de Binding do Grupo de Recursos"}
  ,{"RsrcGrpCoreBindCfgDesc",                         "Configuração Básica de Binding do Grupo de Recursos"}

  ,{"RsrcGrpIOConfig",                                "Configuração de E/S do Grupo de Recursos"}
  ,{"RsrcGrpIOCfgDesc",                               "Configuração de E/S do Grupo de Recursos"}
  ,{"device_name",                                    "Nome do Dispositivo"}
  ,{"device_nameDesc",                                "Nome do Dispositivo"}
  ,{"device_alias",                                   "Alias do Dispositivo"}
  ,{"device_aliasDesc",                               "Alias do Dispositivo"}

  ,{"RsrcGrpMemoryConfig",                            "Configuração de Memória do Grupo de Recursos"}
  ,{"RsrcGrpMemoryCfgDesc",                           "Configuração de Memória do Grupo de Recursos"}
  ,{"memory_address",                                 "Endereço da Memória"}
  ,{"memory_addressDesc",                             "Endereço da Memória"}
  ,{"memory_size",                                    "Tamanho da Memória"}
  ,{"memory_sizeDesc",                                "Tamanho da Memória"}

  ,{"PlatformSynchro",                                "Sincronização de Plataforma Virtual"}
  ,{"PlatformSyncDesc",                               "Sincronização de Plataforma Virtual"}
  ,{"IsSyncRequired",                                 "Sincronização de Plataforma é Obrigatória?"}
  ,{"IsSyncRequiredDesc",                             "Sincronização de Plataforma é Obrigatória?"}

  ,{"ServicesConfig",                                 "Configuração de Serviços"}
  ,{"ServicesCfgDesc",                                "Configuração de Serviços"}
  ,{"ServiceType",                                    "Tipo de serviço"}
  ,{"ServiceTypeDesc",                                "Tipo de serviço"}
  ,{"ServiceDomainName",                              "Nome do domínio de serviço"}
  ,{"ServiceDomainNameDesc",                          "Nome do domínio de serviço"}
  ,{"ServiceName",                                    "Nome da instância do serviço"}
  ,{"ServiceNameDesc",                                "Nome da instância do serviço"}

  ,{"ConsoleServiceConfig",                           "Configuração de Serviços da Console"}
  ,{"ConsoleServiceCfgDesc",                          "Configuração de Serviços da Console"}
  ,{"PortMin",                                        "Número Mínimo da Porta da Console"}
  ,{"PortMinDesc",                                    "Número Mínimo da Porta da Console"}
  ,{"PortMax",                                        "Número Máximo da Porta da Console"}
  ,{"PortMaxDesc",                                    "Número Máximo da Porta da Console"}

  ,{"ConsoleServiceBindings",                         "Vínculos de Serviço da Console"}
  ,{"ConsoleServiceBindingsDesc",                     "Vínculos de Serviço da Console"}
  ,{"VccConsumerDomainName",                          "Domínio do consumidor"}
  ,{"VccConsumerDomainNameDesc",                      "Domínio do consumidor"}
  ,{"PortNumber",                                     "Número da Porta"}
  ,{"PortNumberDesc",                                 "Número da Porta"}
  ,{"Logging",                                        "Log da Console"}
  ,{"LoggingDesc",                                    "Log da Console"}
  
  ,{"DiskServiceConfig",                              "Configuração de Serviços de Disco"}
  ,{"DiskServiceCfgDesc",                             "Configuração de Serviços de Disco"}
  ,{"VolumeName",                                     "Nome do Volume"}
  ,{"VolumeNameDesc",                                 "Nome do Volume"}
  ,{"DevicePath",                                     "Caminho do dispositivo"}
  ,{"DevicePathDesc",                                 "Caminho do dispositivo"}
  ,{"MPGroup",                                        "Nome do grupo de multipathing"}
  ,{"MPGroupDesc",                                    "Nome do grupo de multipathing"}
  ,{"Options",                                        "Opções de exportação de volume"}
  ,{"OptionsDesc",                                    "Opções de exportação de volume"}
  ,{"PortSate",                                       "Porta de habilitação de vários caminhos"}
  ,{"PortStateDesc",                                  "Estado da porta do disco para habilitação de vários caminhos"}

  ,{"DiskServiceBindings",                            "Bindings de Serviços de Disco"}
  ,{"DiskServiceBindingsDesc",                        "Bindings de Serviços de Disco"}
  ,{"Volume",                                         "Nome do Volume"}
  ,{"VolumeDesc",                                     "Nome do Volume"}
  ,{"Disk",                                           "Nome do disco"}
  ,{"DiskDesc",                                       "Nome do disco"}
  ,{"DiskID",                                         "ID do Disco"}
  ,{"DiskIDDesc",                                     "ID do Disco"}
  ,{"VdsConsumerDomainName",                          "Domínio do consumidor"}
  ,{"VdsConsumerDomainNameDesc",                      "Domínio do consumidor"}

  ,{"DiskTimeout",                                    "Time-out do disco"}
  ,{"DiskTimeouDesc",                                 "Time-out de acesso ao disco"}
  ,{"EM_SYS_STANDARD_TIME_SEC",                       "SECOND"}

  ,{"SwitchServiceConfig",                            "Configuração de Serviços de Switch"}
  ,{"SwitchServiceCfgDesc",                           "Configuração de Serviços de Switch"}
  ,{"DefaultVLANID",                                  "ID de VLAN Padrão"}
  ,{"DefaultVLANIDDesc",                              "ID de VLAN Padrão"}
  ,{"PortVLANID",                                     "ID de VLAN da Porta"}
  ,{"PortVLANIDDesc",                                 "ID de VLAN da Porta"}

  ,{"SwitchID",                                       "ID do Switch"}
  ,{"SwitchIDDesc",                                   "ID do Switch"}
  ,{"NetworkDeviceName",                              "Nome do Dispositivo de Rede"}
  ,{"NetworkDeviceNameDesc",                          "Nome do Dispositivo de Rede"}
  ,{"DeviceName",                                     "Nome do Dispositivo"}
  ,{"DeviceNameDesc",                                 "Nome do Dispositivo"}
  ,{"ClusterMode",                                    "Modo de Cluster"}
  ,{"ClusterModeDesc",                                "Modo de Cluster"}
  ,{"MTU",                                            "Tamanho do MTU"}
  ,{"MTUDesc",                                        "Tamanho do MTU"}
  ,{"EM_SYS_STANDARD_DATASIZE_BYTE",                  "BYTE"}
  ,{"MACAddress",                                     "Endereço MAC"}
  ,{"MACAddressDesc",                                 "Endereço MAC"}
  ,{"InterVNetLink",                                  "Link Inter VNET"}
  ,{"InterVNetLinkDesc",                              "Link Inter VNET"}
  ,{"PhysicalLinkState",                              "Estado do Link Físico"}
  ,{"PhysicalLinkStateDesc",                          "Estado do Link Físico"}

  ,{"SwitchServiceVLANConfig",                        "Configuração da VLAN do Serviço do Switch"}
  ,{"SwitchServiceVLANCfgDesc",                       "Configuração da VLAN do Serviço do Switch"}
  ,{"VLAN",                                           "VLAN ID"}
  ,{"VLANDesc",                                       "VLAN ID"}
  
  ,{"SwitchServiceBindingsConfig",                    "Bindings de Serviços de Switch"}
  ,{"SwitchServiceBindingsCfgDesc",                   "Vínculos do Serviço do Switch"}
  ,{"VswConsumerDomainName",                          "Nome do domínio do consumidor"}
  ,{"VswConsumerDomainNameDesc",                      "Nome do domínio do consumidor"}
  ,{"VNetName",                                       "Nome da VNet"}
  ,{"VNetNameDesc",                                   "Nome da VNet"}
  ,{"VNetID",                                         "VNET ID"}
  ,{"VNetIDDesc",                                     "VNET ID"}


  ,{"EM_SYS_STANDARD_PERCENT_PERCENT",                "PERCENTAGE"}

  ,{"SwitchServiceVLANBindingsConfig",                "Bindings da VLAN de Serviços de Switch"}
  ,{"SwitchServiceVLANBindingsCfgDesc",               "Bindings da VLAN de Serviços de Switch"}

  ,{"SwitchServiceAltMacAddressBindingsConfig",       "Endereços MAC Alternativos de Serviço de Switch"}
  ,{"SwitchServiceAltMacAddressBindingsCfgDesc",      "Endereços MAC Alternativos de Serviço de Switch"}

  ,{"IoDeviceConfig",                                 "Configuração do Dispositivo de E/S"}
  ,{"IoDevCfgDesc",                                   "Configuração do Dispositivo de E/S"}
  ,{"IODeviceName",                                   "Nome da instância do dispositivo de E/S"}
  ,{"IODeviceNameDesc",                               "Nome da instância do dispositivo de E/S"}
  ,{"ParentName",                                     "Nome da instância do dispositivo de E/S pai"}
  ,{"ParentNameDesc",                                 "Nome da instância do dispositivo de E/S pai"}
  ,{"IODeviceType",                                   "Tipo de dispositivo"}
  ,{"IODeviceTypeDesc",                               "Tipo de Dispositivo de E/S"}
  ,{"IODeviceClass",                                  "Classe do Dispositivo"}
  ,{"IODeviceClassDesc",                              "Classe do Dispositivo"}
  ,{"IODevicePath",                                   "Caminho do dispositivo"}
  ,{"UsedByGuest",                                    "Alocado para Convidado"}
  ,{"UsedByGuestDesc",                                "Alocado para Convidado"}
  ,{"IODeviceStatus",                                 "Status"}
  ,{"DeviceStatusDesc",                               "Status"}
  ,{"IODeviceID",                                     "ID do Dispositivo"}
  ,{"DeviceIDDesc",                                   "ID do Dispositivo"}

  ,{"IoDeviceSpecificPropertiesConfig",               "Propriedades Específicas do Dispositivo de E/S"}
  ,{"IoDevPropsCfgDesc",                              "Propriedades Específicas do Dispositivo de E/S"}
  ,{"PropertyName",                                   "Nome da Propriedade"}
  ,{"PropertyNameDesc",                               "Nome da Propriedade"}
  ,{"PropertyValue",                                  "Valor da Propriedade"}
  ,{"PropertyValueDesc",                              "Valor da Propriedade"}

  ,{"PcieSubdevicesConfig",                           "Configuração de sub-dispositivos PCIe"}
  ,{"PcieSubDevCfgDesc",                              "Configuração de sub-dispositivos PCIe"}
  ,{"Subdevice",                                      "Nome do sub-dispositivo"}
  ,{"SubdeviceDesc",                                  "Nome do sub-dispositivo"}

  ,{"PhysicalFunctionConfig",                         "Configuração da Função Física"}
  ,{"PhysicalFunctionCfgDesc",                        "Configuração da Função Física"}
  ,{"NumberOfPorts",                                  "Número de portas"}
  ,{"NumberOfPortsDesc",                              "Número de portas"}
  ,{"MaxConfigVFs",                                   "Máximo de Funções Virtuais Configuráveis"}
  ,{"MaxConfigVFsDesc",                               "Máximo de Funções Virtuais Configuráveis"}

  ,{"PhysicalFunctionEthConfig",                      "Configuração Ethernet da Função Física"}
  ,{"PhysicalFunctionEthCfgDesc",                     "Configuração Ethernet da Função Física"}
  ,{"MaxVFMtu",                                       "Tamanho máximo de MTU da Função Virtual"}
  ,{"MaxVFMtuDesc",                                   "Tamanho máximo de MTU da Função Virtual"}
  ,{"MaxVLANs",                                       "Número Máximo de VLANs"}
  ,{"MaxVLANsDesc",                                   "Número Máximo de VLANs"}
  ,{"PvidExclusive",                                  "O ID da VLAN da Porta é Exclusivo?"}
  ,{"PvidExclusiveDesc",                              "O ID da VLAN da Porta é Exclusivo?"}
  ,{"UnicastSlots",                                   "Slots de Unicast"}
  ,{"UnicastSlotsDesc",                               "Slots de Unicast"}

  ,{"VirtualFunctionConfig",                          "Configuração da Função Virtual"}
  ,{"VirtualFunctionCfgDesc",                         "Configuração da Função Virtual"}

  ,{"VirtualFunctionEthConfig",                       "Configuração Ethernet da Função Virtual"}
  ,{"VirtualFunctionEthCfgDesc",                      "Configuração Ethernet da Função Virtual"}
  
  ,{"PORT_VLAN_ID",                                   "ID de VLAN da Porta"}
  ,{"PORT_VLAN_IDDesc",                               "ID de VLAN da Porta"}

  ,{"VirtualFunctionEthVLANConfig",                   "Configuração da VLAN da Função Virtual"}
  ,{"VirtualFunctionEthVLANCfgDesc",                  "Configuração da VLAN da Função Virtual"}
  ,{"VLAN_ID",                                        "ID da VLAN da Função Virtual"}
  ,{"VLAN_IDDesc",                                    "ID da VLAN da Função Virtual"}

  ,{"VirtualFunctionEthAltMacAddressConfig",          "Endereços MAC Alternativos da Função Virtual"}
  ,{"VirtualFunctionEthAltMacAddressCfgDesc",         "Endereços MAC Alternativos da Função Virtual"}

  ,{"VirtualFunctionFCConfig",                        "Configuração de Fibre Channel da Função Virtual"}
  ,{"VirtualFunctionFCCfgDesc",                       "Configuração de Fibre Channel da Função Virtual"}
  ,{"PortWWN",                                        "WWN da Porta"}
  ,{"PortWWNDesc",                                    "WWN da Porta"}
  ,{"NodeWWN",                                        "WWN do Nó"}
  ,{"NodeWWNDesc",                                    "WWN do Nó"}

  ,{"BandwidthPercent",                               "Porcentagem da Largura de Banda"}
  ,{"BandwidthPercentDesc",                           "Porcentagem da Largura de Banda"}

  ,{"power_usage_summary",                            "Resumo da Utilização de Energia"}
  ,{"power_usage_summary_desc",                       "Resumo da Utilização de Energia"}
  ,{"power_usage_summary_type",                       "Tipo"}
  ,{"power_usage_summary_type_desc",                  "Tipo"}
  ,{"power_usage_summary_current_power",              "Energia Atual em Watts"}
  ,{"power_usage_summary_current_power_desc",         "Energia Atual em Watts"}
  ,{"EM_SYS_STANDARD_POWER_WATT",                     "WATT"}
  ,{"power_usage_one_min_avg",                        "Média de Um Minuto de Energia em Watts"}
  ,{"power_usage_one_min_avg_desc",                   "Média de Um Minuto de Energia em Watts"}
  
  ,{"response",                                       "Resposta"}
  ,{"response_status",                                "Status"}
  ,{"EM_SYS_STANDARD_STATUS_NA",                      "ND"}

  ,{"Capabilities",                                  "Recursos do Alvo"}
  ,{"capabilities_type",                             "Tipo"}
  ,{"capabilities_name",                             "Nome"}
  ,{"capabilities_priority",                         "Prioridade"}
  ,{"capabilities_disable_flag",                     "Desativar"}
  
  ,{"correlation_identifier",                         "Identificador de Correlação"}
  ,{"correlation_key",                                "Chave de Correlação"}
  ,{"correlation_value",                              "Valor da correlação"}
  ,{"credential_type_ssh_creds",                      "Credenciais de SSH"}
  ,{"ssh_username",                                   "Nome do Usuário"}
  ,{"ssh_password",                                   "Senha"}
  ,{"ssh_rolename",                                   "Nome da Atribuição"}
  ,{"ssh_rolepass",                                   "Senha de Atribuição"}
  ,{"credential_type_ssh_key_auth_creds",             "Credenciais de Autenticação de Chaves de SSH"}
  ,{"ssh_key_auth_username",                          "Nome do Usuário"}
  ,{"ssh_key_auth_keyfile",                           "Arquivo de Chave Privada SSH"}
  ,{"ssh_key_auth_passphrase",                        "Frase-senha da Chave Privada SSH"}
  ,{"ssh_key_auth_rolename",                          "Nome da Atribuição"}
  ,{"ssh_key_auth_rolepass",                          "Senha de Atribuição"}
  ,{"ssh_key_auth_proxyhost",                         "Nome de Host do Servidor Proxy"}
  ,{"ssh_key_auth_proxyport",                         "Porta do Servidor Proxy"}
  ,{"credential_set_ssh",                             "Credenciais de Monitoramento de SSH"}
  ,{"credential_set_admin_ssh",                       "Credenciais de Administração de SSH"}
  ,{"dispatch_url",                                   "Despachar URL"}
  ,{"response_target_status_down",                    "{0} está Inativo"}
  ,{"response_target_status_clear",                   "{0} está Ativo"}
  ,{"Platform_status_health_alertmessage",            "A integridade do serviço SMF da Plataforma Virtual é {0}"}
  ,{"Platform_status_health_alertmessage_clear",      "REMOVIDO - A integridade do serviço SMF da Plataforma Virtual é {0}"}
};
  
    /**
     * Returns the shared static table itself, not a copy. ListResourceBundle calls this once, on
     * the first lookup, and copies the rows into its internal map. After that first lookup, later
     * changes to the array's rows would not be seen by that bundle instance.
     */
    public Object[][]  getContents() {return contents;}
}
