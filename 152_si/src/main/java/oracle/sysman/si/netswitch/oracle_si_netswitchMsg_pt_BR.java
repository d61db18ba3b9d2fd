/*
 * Supplies Brazilian Portuguese display text for a network-switch monitoring module as a Java
 * ListResourceBundle. A fixed table maps string keys to labels, descriptions, unit names and alert
 * message patterns. The standard ResourceBundle machinery calls getContents once, turns the
 * returned rows into a lookup map, and then answers getString or getObject calls by key. Keys
 * missing here resolve through the parent bundle that ResourceBundle's locale search links in, if
 * one exists. Many values carry numbered placeholders such as {0} and {1} in
 * java.text.MessageFormat syntax, which the code that formats the retrieved pattern fills in.
 */
package oracle.sysman.si.netswitch;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the _pt_BR suffix to a base name, so the
 * package and class name must stay in step with the base name callers request. If either is
 * renamed, getBundle falls back to a less specific candidate, or throws MissingResourceException
 * when no candidate exists. The bundle is created reflectively and needs a public no-argument
 * constructor. The implicit default constructor provides it, so adding only constructors that take
 * parameters would make loading fail.
 */
public class oracle_si_netswitchMsg_pt_BR extends ListResourceBundle
{
  /**
   * Each inner row is a two-element {key, value} pair: the lookup name, then its pt_BR text. When
   * the table is loaded, ListResourceBundle throws NullPointerException for any row whose key or
   * value is null. If a key appeared twice, the later row would replace the earlier one in its
   * map. Row order does not otherwise matter. Keys are case-sensitive, so Status, response_status
   * and RESP_STATUS are distinct entries that share the text Status. Under MessageFormat, "O valor
   * de {0} é {1}" with arguments "temp" and "40" gives "O valor de temp é 40". Placeholders
   * without a matching argument stay as literal {n} text, and %Name% passes through unchanged.
   */
  static final Object contents[][] = {
    {
      "EMAGENT_DEFAULT_MESSAGE", "O valor de {0} é {1}"
    },
    {
      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} é {2}"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "O alerta para {0} foi removido"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "O alerta para {0} e {1} foi removido"
    },
    {
      "oracle_si_switch", "Switch da Infraestrutura de Sistemas"
    },
    {
      "network_ports_component", "Porta da Rede"
    },
    {
      "net_port_component_desc", "Os componentes de portas de rede"
    },
    {
      "network_datalink_component", "Datalinks de Rede"
    },
    {
      "net_dl_component_desc", "Componentes de datalinks de rede"
    },
    {
      "network_interfaces_component", "Interfaces de Rede"
    },
    {
      "net_ifc_comp_desc", "Componentes do Alvo de Interfaces de rede"
    },
    {
      "hw_component", "Componente de Hardware"
    },
    {
      "response", "Resposta"
    },
    {
      "response_status", "Status"
    },
    {
      "EM_SYS_STANDARD_STATUS_NA", "N/A"
    },
    {
      "Capabilities", "Recursos do Alvo"
    },
    {
      "capabilities_type", "Tipo"
    },
    {
      "EM_SYS_STANDARD_COUNT_NA", "N/A"
    },
    {
      "capabilities_name", "Nome"
    },
    {
      "EM_SYS_STANDARD_NAME_NA", "N/A"
    },
    {
      "capabilities_priority", "Prioridade"
    },
    {
      "capabilities_disable_flag", "Desativar"
    },
    {
      "correlation_identifier", "Identificador de Correlação"
    },
    {
      "correlation_key", "Chave de Correlação"
    },
    {
      "correlation_value", "Valor da correlação"
    },
    {
      "EM_SYS_STANDARD_PROPERTY_NA", "N/A"
    },
    {
      "ap_response", "Resposta do Ponto de Acesso"
    },
    {
      "accesspoint_guid", "GUID do Ponto de Acesso"
    },
    {
      "accesspoint_guid_desc", "GUID do Ponto de Acesso"
    },
    {
      "accesspoint_name", "Nome do Ponto de Acesso"
    },
    {
      "accesspoint_name_desc", "Nome do Ponto de Acesso"
    },
    {
      "ap_response_status", "Status"
    },
    {
      "ap_response_status_desc", "Status de Resposta do Ponto de Acesso"
    },
    {
      "status_msg", "Mensagem de status"
    },
    {
      "status_msg_desc", "Descrição da Mensagem de Status"
    },
    {
      "component_info_config", "Configuração do Componente"
    },
    {
      "ComponentInfoConfigTargetComponentDescription", "A configuração do componente"
    },
    {
      "component_info_config_compid", "Identificador de Componente"
    },
    {
      "ComponentIdDescription", "O identificador de componente"
    },
    {
      "EM_SYS_STANDARD_NA_NA", "N/A"
    },
    {
      "component_info_config_parent_compid", "Identificador do Componente Pai"
    },
    {
      "ComponentParentIdDescription", "O identificador do componente pai"
    },
    {
      "component_info_config_serial", "Número de Série"
    },
    {
      "SerialNumberDescription", "O número de série"
    },
    {
      "component_info_config_part", "Número do Componente"
    },
    {
      "PartNumberDescription", "O número do componente"
    },
    {
      "component_info_config_manufacturer", "Fabricante"
    },
    {
      "ManufacturerDescription", "O fabricante"
    },
    {
      "component_info_config_description", "Descrição"
    },
    {
      "DescriptionDescription", "A descrição"
    },
    {
      "component_info_config_version", "Versão"
    },
    {
      "VersionDescription", "A versão"
    },
    {
      "component_info_config_model", "Modelo"
    },
    {
      "ModelDescription", "O modelo"
    },
    {
      "component_info_config_fru", "É FRU"
    },
    {
      "IsFRUDescription", "O componente é uma FRU"
    },
    {
      "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "Booliano"
    },
    {
      "PhysicalClass", "Classe Física"
    },
    {
      "PhysicalClassDescription", "A classe física"
    },
    {
      "component_info_config_internallocationid", "Identificador de Local Interno"
    },
    {
      "InternalLocationIdDescription", "O identificador de local interno"
    },
    {
      "PhysicalParentRelPos", "Posição Relativa do Pai Físico"
    },
    {
      "PhysicalParentRelPosDescription", "A posição relativa do pai físico"
    },
    {
      "PhysicalParentRelPosExt", "Extensão da Posição Relativa do Pai Físico"
    },
    {
      "PhysicalParentRelPosExtDescription", "A extensão da posição relativa do pai físico"
    },
    {
      "component_state", "Estado do Componente"
    },
    {
      "ComponentStateDescription", "O estado do componente"
    },
    {
      "component_state_state", "Estado do Componente"
    },
    {
      "component_state_error_detail", "Detalhes do Erro"
    },
    {
      "ErrorDetailDescription", "Os detalhes do erro"
    },
    {
      "component_summary_config", "Configuração Resumida do Componente"
    },
    {
      "ComponentSummaryConfigDescription", "A configuração resumida do componente"
    },
    {
      "component_summary_config_type", "Tipo"
    },
    {
      "PhysicalClassTypeDescription", "Tipo"
    },
    {
      "component_summary_config_maxcomponents", "Máximo de Componentes"
    },
    {
      "MaxComponentsDescription", "Número máximo de componentes"
    },
    {
      "component_summary_config_installedcomps", "Componentes Instalados"
    },
    {
      "InstalledComponentsDescription", "Número de componentes instalados"
    },
    {
      "system_status", "Status de Sistema Agregado do Switch"
    },
    {
      "sw_sys_status_desc", "O status de sistema agregado do switch"
    },
    {
      "locator_light", "Luz do Localizador"
    },
    {
      "sw_sys_status_ll_desc", "Estado da luz do localizador do switch de rede"
    },
    {
      "health_status", "Estado de Saúde"
    },
    {
      "sw_sys_status_hlth_desc", "O estado de saúde agregado do switch de rede"
    },
    {
      "cable_state", "Estado do Cabo"
    },
    {
      "sw_sys_status_cabl_hlth_desc", "O estado do cabo do switch de rede"
    },
    {
      "cable_state_change", "Alteração no Estado do Cabo"
    },
    {
      "sw_sys_status_cabl_chg_desc", "Indicador de que o estado do cabo do switch de rede foi alterado"
    },
    {
      "infiniband_state", "Estado do InfiniBand"
    },
    {
      "sw_sys_status_ib_state_desc", "O estado do subsistema InfiniBand do switch de rede"
    },
    {
      "power_state", "Estado do Fornecimento de Energia"
    },
    {
      "sw_sys_status_pwr_state_desc", "O estado do fornecimento de energia do subsistema InfiniBand do switch de rede"
    },
    {
      "power_redundancy", "Redundância de Fornecimento de Energia"
    },
    {
      "sw_sys_status_pwr_redun_desc", "O status de redundância de fornecimento de energia do switch de rede"
    },
    {
      "voltage_state", "Estado da Voltagem"
    },
    {
      "sw_sys_status_volt_state_desc", "O estado da voltagem do switch de rede"
    },
    {
      "cooling_state", "Estado de Resfriamento"
    },
    {
      "sw_sys_status_cool_state_desc", "O estado do subsistema de resfriamento do switch de rede"
    },
    {
      "cooling_redundancy", "Redundância de Resfriamento"
    },
    {
      "sw_sys_status_cool_redun_desc", "O estado de redundância de resfriamento do switch de rede"
    },
    {
      "temperature_state", "Estado da Temperatura"
    },
    {
      "sw_sys_status_temp_state_desc", "O estado da temperatura do switch de rede"
    },
    {
      "template_info_config", "Configuração do Modelo"
    },
    {
      "template_info_config_desc", "A configuração do modelo"
    },
    {
      "template_info_config_name", "Nome do Modelo"
    },
    {
      "template_info_config_name_desc", "O nome do modelo"
    },
    {
      "sensor_info_config", "Informações sobre Sensor"
    },
    {
      "sens_info_desc", "Informações sobre sensor de hardware"
    },
    {
      "sensor_info_config_id", "Identificador"
    },
    {
      "sens_info_id_desc", "Identificador de sensor de hardware"
    },
    {
      "sensor_info_config_comp_id", "Identificador de Componente"
    },
    {
      "sens_info_comp_id_desc", "O identificador de componente associado ao sensor de hardware"
    },
    {
      "sensor_info_config_type", "Tipo"
    },
    {
      "sens_info_type_desc", "O tipo do sensor de hardware"
    },
    {
      "sensor_info_config_units", "Unidades"
    },
    {
      "sens_info_unitsdesc", "As unidades do sensor de hardware"
    },
    {
      "sensor_threshold_config", "Limites do Sensor"
    },
    {
      "SensorThresholdInfoDescription", "Limites do Sensor"
    },
    {
      "sensor_threshold_config_sensor_id", "Identificador do Sensor"
    },
    {
      "sens_thr_sens_id_desc", "Identificador associado ao sensor de hardware"
    },
    {
      "sens_thr_comp_id_desc", "O identificador de componente associado ao sensor de hardware"
    },
    {
      "sensor_threshold_config_lower_non_rec", "Inferior Não Recuperável"
    },
    {
      "sens_thr_lower_nonrec_desc", "Valor do limite inferior para erros não recuperáveis"
    },
    {
      "sensor_threshold_config_lower_critical", "Crítico Inferior"
    },
    {
      "sens_thr_lower_crit_desc", "Valor do limite inferior para erros críticos"
    },
    {
      "sensor_threshold_config_lower_warning", "Advertência Inferior"
    },
    {
      "sens_thr_lower_warn_desc", "Valor do limite inferior para erros de advertência"
    },
    {
      "sensor_threshold_config_upper_warning", "Advertência Superior"
    },
    {
      "sens_thr_upper_warn_desc", "Valor do limite superior para erros de advertência"
    },
    {
      "sensor_threshold_config_upper_critical", "Crítica Superior"
    },
    {
      "sens_thr_upper_crit_desc", "Valor do limite superior para erros críticos"
    },
    {
      "sensor_threshold_config_upper_non_rec", "Superior Não Recuperável"
    },
    {
      "sens_thr_upper_nonrec_desc", "Valor do limite superior para erros não recuperáveis"
    },
    {
      "sensor_status", "Status do Sensor"
    },
    {
      "sens_stat_desc", "O status do sensor de hardware"
    },
    {
      "sensor_status_sensor_id", "Identificador do Sensor"
    },
    {
      "sens_stat_id_desc", "Identificador do sensor de hardware"
    },
    {
      "sens_stat_compid_desc", "Identificador do componente associado ao sensor de hardware"
    },
    {
      "sensor_status_status", "Status"
    },
    {
      "sens_stat_status_desc", "O status do sensor de hardware"
    },
    {
      "sensor_status_unit", "Unidade"
    },
    {
      "sens_stat_unit_desc", "As unidades do sensor de hardware"
    },
    {
      "sensor_status_value", "Valor"
    },
    {
      "sens_stat_val_desc", "Valor"
    },
    {
      "sensor_status_read_value", "Valor de Leitura"
    },
    {
      "sens_stat_value_desc", "O valor lido do sensor de hardware"
    },
    {
      "firmware_info_config", "Informações do Firmware"
    },
    {
      "FirmwareInfoConfigDescription", "As informações do firmware"
    },
    {
      "firmware_info_config_id", "Identificador de Componente"
    },
    {
      "FirmwareInfoConfigID", "Identificador de componente"
    },
    {
      "firmware_component_name", "Nome do Componente de Firmware"
    },
    {
      "FirmwareComponentName", "O nome do componente de firmware"
    },
    {
      "firmware_info_config_type", "Tipo"
    },
    {
      "FwInfoConfTypeDescription", "Tipo"
    },
    {
      "firmware_info_config_descriptor", "Descrição"
    },
    {
      "firmware_info_config_version", "Versão"
    },
    {
      "FwInfoConfVersionDescription", "Versão"
    },
    {
      "firmware_info_config_installdate", "Data da Instalação"
    },
    {
      "InstallationDateDescription", "A data da instalação"
    },
    {
      "firmware_info_config_provider", "Provedor"
    },
    {
      "ProviderDescription", "Provedor"
    },
    {
      "firmware_info_config_part_number", "Número do Componente"
    },
    {
      "firmware_info_config_release_date", "Data da Release"
    },
    {
      "ReleaseDateDescription", "Data de liberação"
    },
    {
      "EM_SYS_STANDARD_TIMESTAMP_NA", "N/A"
    },
    {
      "NetworkDataLinkTgtComp", "Datalinks de Rede"
    },
    {
      "net_dl_tc_desc", "O componente de destino de datalinks de rede"
    },
    {
      "DatalinkName", "Nome do Datalink"
    },
    {
      "net_dl_tc_name_desc", "O nome do datalink"
    },
    {
      "Description", "Descrição do Datalink"
    },
    {
      "net_dl_tc_desc_desc", "A descrição do datalink"
    },
    {
      "DlPhysicalAddress", "Endereço Físico do Datalink"
    },
    {
      "net_dl_tc_phys_addr_desc", "O endereço físico presente nos pacotes enviados neste datalink"
    },
    {
      "DlDeviceName", "Nome do Dispositivo"
    },
    {
      "net_dl_tc_dev_name_desc", "O dispositivo associado ao datalink"
    },
    {
      "DlDevicePath", "Caminho do dispositivo"
    },
    {
      "net_dl_tc_dev_path_desc", "O caminho do dispositivo associado a esse datalink"
    },
    {
      "DlOver", "Em"
    },
    {
      "net_dl_tc_over_desc", "O datalink Em, se criado em outro datalink"
    },
    {
      "DlStatus", "Status"
    },
    {
      "net_dl_tc_status_desc", "O status do datalink"
    },
    {
      "DlMTU", "MTU do Datalink"
    },
    {
      "net_dl_tc_mtu_desc", "Tamanho (bytes) da maior PDU (unidade de dados de protocolo) que pode ser encaminhada"
    },
    {
      "EM_SYS_STANDARD_DATASIZE_BYTE", "Byte"
    },
    {
      "DataLinkClass", "Classe do Datalink"
    },
    {
      "net_dl_tc_cls_desc", "A classe do datalink"
    },
    {
      "EM_SYS_STANDARD_ENUM_NA", "N/A"
    },
    {
      "DlMediaType", "Tipo de Mídia"
    },
    {
      "net_dl_tc_media_desc", "O tipo de mídia do datalink"
    },
    {
      "DlVLANId", "ID de vLAN"
    },
    {
      "net_dl_tc_vlanid_desc", "ID de vLAN do Datalink de Rede"
    },
    {
      "DlPkey", "Chave de Partição InfiniBand"
    },
    {
      "net_dl_tc_pkey_desc", "A chave de partição InfiniBand do datalink"
    },
    {
      "DlPersistAcrossReboot", "Persistir na reinicialização"
    },
    {
      "net_dl_tc_persist_desc", "Indica se a configuração do datalink persiste entre as reinicializações"
    },
    {
      "DlIsGLDv3Compliant", "É Compatível com GLDv3"
    },
    {
      "net_dl_tc_gldv3_desc", "Se o datalink é compatível com GLDv3 (somente Solaris)"
    },
    {
      "IsAggrMaster", "É Mestre de Agregação"
    },
    {
      "net_dl_tc_lag_master_desc", "Se o datalink é um mestre de agregação"
    },
    {
      "DlAggrName", "Nome de LAG"
    },
    {
      "net_dl_tc_lag_name_desc", "O nome de LAG do datalink da instância"
    },
    {
      "DlZoneName", "Nome do Container"
    },
    {
      "net_dl_tc_zone_name_desc", "Zona à qual o datalink pertence"
    },
    {
      "DlDuplex", "Duplex"
    },
    {
      "net_dl_tc_duplex_desc", "O datalink duplex"
    },
    {
      "DlSpeed", "Velocidade"
    },
    {
      "net_dl_tc_speed_desc", "A velocidade do datalink"
    },
    {
      "EM_SYS_STANDARD_RATE_BPS", "BPS"
    },
    {
      "DlSpeedUnits", "Unidades de Velocidade"
    },
    {
      "net_dl_tc_speed_units_desc", "As unidades de velocidade do datalink"
    },
    {
      "NetworkDataLinkLAGConfig", "LAGs de Datalinks de Rede"
    },
    {
      "net_dl_lag_desc", "A configuração do Grupo de Agregação de Link de datalink de rede"
    },
    {
      "LagName", "Nome de LAG"
    },
    {
      "net_dl_lag_name_desc", "O nome do LAG, exclusivo dentro do contexto do alvo"
    },
    {
      "MacAddrAutoAssigned", "O Endereço MAC é Designado Automaticamente"
    },
    {
      "net_dl_lag_macaddr_auto_desc", "O Endereço MAC de LAG é autodesignado"
    },
    {
      "LagType", "Tipo de LAG"
    },
    {
      "net_dl_lag_type_desc", "Tipo de LAG (modo de vínculo para Linux)"
    },
    {
      "LagPolicy", "Política de LAG"
    },
    {
      "net_dl_lag_policy_desc", "A política do LAG"
    },
    {
      "LagLACPMode", "Modo LACP"
    },
    {
      "net_dl_lag_lacpmode_desc", "Modo LACP de LAG (ACTIVE ou PASSIVE)"
    },
    {
      "LagLACPTimer", "Temporizador de LACP"
    },
    {
      "net_dl_lag_lacptimer_desc", "Temporizador de LACP de LAG"
    },
    {
      "NetworkLAGMembers", "Membros de LAG de Datalinks de Rede"
    },
    {
      "net_dl_lagmem_desc", "Associação de LAG"
    },
    {
      "net_dl_lagmem_name_desc", "Nome de LAG"
    },
    {
      "LagMemberName", "Nome do membro de LAG"
    },
    {
      "net_dl_lagmem_mem_name_desc", "Nome do membro de agregação de link"
    },
    {
      "LagPrimary", "É Principal"
    },
    {
      "net_dl_lagmem_primary_desc", "Indica se esse datalink membro é principal ou secundário"
    },
    {
      "NetworkDataLinkBondingConfig", "Configuração de Vínculo de Datalinks de Rede"
    },
    {
      "net_dl_lagbnd_desc", "A configuração do vínculo de datalinks de rede"
    },
    {
      "net_dl_lagbnd_name_desc", "O nome do datalink de vínculo"
    },
    {
      "FailoverMAC", "Política de Endereço MAC de failover"
    },
    {
      "net_dl_lagbnd_fover_mac_desc", "Política de failover para o endereço MAC"
    },
    {
      "GratuitousARP", "Número de ARPs Gratuitos no failover"
    },
    {
      "net_dl_lagbnd_grat_arp_desc", "Número de ARPs gratuitos para envio após failover"
    },
    {
      "ResendIGMP", "Número de reenvios IGMP no failover"
    },
    {
      "net_dl_lagbnd_igmp_rsnd_desc", "Número de relatórios de associação IGMP para envio após failover"
    },
    {
      "UnsolicitedIPv6Neighbours", "Anúncios do Vizinho IPv6 Não Solicitados"
    },
    {
      "net_dl_lagbnd_ipv4_advrts_desc", "Número de anúncios do vizinho IPv6 para envio após failover"
    },
    {
      "UseCarrier", "Método de Detecção de Status do Link MIIMON"
    },
    {
      "net_dl_lagbnd_lnkstat_dtct_desc", "O método de detecção de status do link MIIMON"
    },
    {
      "DownDelay", "Atraso de desativação do slave (ms)"
    },
    {
      "net_dl_lagbnd_slv_dly_time_desc", "Tempo de espera (em ms) antes de desativar um slave"
    },
    {
      "EM_SYS_STANDARD_TIME_MILLISEC", "Milissegundos"
    },
    {
      "UpDelay", "Atraso de ativação do slave (ms)"
    },
    {
      "net_dl_lagbnd_slv_enab_dly_time_desc", "Tempo de espera (ms) antes de ativar um dispositivo secundário"
    },
    {
      "MIIMon", "Frequência/intervalo de monitoramento de MII (ms)"
    },
    {
      "net_dl_lagbnd_miimon_ival_desc", "Frequência/intervalo (ms) de monitoramento da Interface Independente de Mídia"
    },
    {
      "NetworkDataLinkBridgeConfig", "Configuração de Ponde de Datalinks de Rede"
    },
    {
      "net_dl_brdg_desc", "A configuração de ponte de datalinks de rede"
    },
    {
      "net_dl_brdg_name_desc", "O nome do datalink de ponte, exclusivo dentro do contexto do alvo."
    },
    {
      "BrAddress", "Endereço da Ponte"
    },
    {
      "net_dl_brdg_adrs_desc", "O endereço da ponte"
    },
    {
      "BridgeId", "ID da Ponte"
    },
    {
      "net_dl_brdg_id_desc", "O identificador da ponte"
    },
    {
      "BrRootId", "ID da Raiz"
    },
    {
      "net_dl_brdg_root_id_desc", "O identificador da raiz da ponte"
    },
    {
      "BrState", "Estado"
    },
    {
      "net_dl_brdg_state_desc", "Estado da ponte"
    },
    {
      "BrProtection", "Método de Proteção"
    },
    {
      "net_dl_brdg_prot_desc", "Método de proteção da ponte (STP ou TRILL)"
    },
    {
      "BrPriority", "Prioridade STP"
    },
    {
      "net_dl_brdg_stp_prio_desc", "Prioridade da ponte (árvore abrangente)"
    },
    {
      "BrMaxAge", "Duração Máxima de STP"
    },
    {
      "net_dl_brdg_stp_max_age_desc", "Validade máxima da ponte (árvore abrangente)"
    },
    {
      "BrHelloTime", "Tempo Inicial de STP"
    },
    {
      "net_dl_brdg_stp_helo_time_desc", "Tempo inicial da ponte (árvore abrangente)"
    },
    {
      "BrForwardDelay", "Atraso de Encaminhamento de STP da Ponte"
    },
    {
      "net_dl_brdg_stp_fwd_delay_desc", "Atraso de encaminhamento da ponte (árvore abrangente)"
    },
    {
      "BrForceProtocol", "Protocolo de Força STP"
    },
    {
      "net_dl_brdg_stp_force_desc", "Protocolo de força da ponte (árvore abrangente)"
    },
    {
      "BrRootCost", "Custo Raiz de STP"
    },
    {
      "net_dl_brdg_stp_root_cost_desc", "Custo raiz da ponte (árvore abrangente)"
    },
    {
      "NetworkDataLinkBridgeMembers", "Membros da Ponte de Datalinks de Rede"
    },
    {
      "net_dl_brdg_mem_desc", "Associação à Ponte"
    },
    {
      "net_dl_brdg_mem_name_desc", "O nome do datalink de ponte, exclusivo dentro do contexto do alvo."
    },
    {
      "BridgeMemberName", "Nome do Membro da Ponte"
    },
    {
      "net_dl_brdg_mem_brid_desc", "O nome do membro da ponte"
    },
    {
      "BridgeMemberRootId", "ID da Raiz"
    },
    {
      "net_dl_brdg_mem_rootid_desc", "O identificador da raiz da ponte"
    },
    {
      "BridgeMemberPortId", "ID da Porta do Membro"
    },
    {
      "net_dl_brdg_mem_portid_desc", "O identificador da porta do membro da ponte"
    },
    {
      "BridgeMemberState", "Estado do Membro"
    },
    {
      "net_dl_brdg_mem_state_desc", "O estado do membro da ponte"
    },
    {
      "BridgeMemberMsgAgeTimer", "Temporizador de Validade da Mensagem do Membro"
    },
    {
      "net_dl_brdg_mem_msgage_timer_desc", "O temporizador de validade da mensagem do membro da ponte"
    },
    {
      "BridgeMemberPathCost", "Custo do Caminho do Membro"
    },
    {
      "net_dl_brdg_mem_path_cost_desc", "O custo do caminho do membro da ponte"
    },
    {
      "BridgeMemberPriority", "Prioridade do Membro"
    },
    {
      "net_dl_brdg_mem_prio_desc", "A prioridade do membro da ponte"
    },
    {
      "NetworkDataLinkPerformance", "Desempenho de Datalinks de Rede"
    },
    {
      "net_dl_perf_desc", "O desempenho dos datalinks de rede"
    },
    {
      "net_dl_perf_name_desc", "O nome do datalink, exclusivo dentro do contexto do alvo."
    },
    {
      "DlInOctets", "Octetos de Entrada"
    },
    {
      "net_dl_perf_inocts_desc", "Número de octetos de entrada"
    },
    {
      "DllnPackets", "Pacotes de Entrada"
    },
    {
      "net_dl_perf_inpkts_desc", "Número de pacotes de entrada"
    },
    {
      "DlInDrops", "Eliminações de Entrada"
    },
    {
      "net_dl_perf_indrop_desc", "Número de eliminações de entrada"
    },
    {
      "DlInDropOctets", "Octetos Eliminados de Entrada"
    },
    {
      "net_dl_perf_indrop_oct_desc", "Número de octetos eliminados de entrada"
    },
    {
      "DlInBroadcasts", "Transmissões de Entrada"
    },
    {
      "net_dl_perf_inbcast_desc", "Número de transmissões de entrada"
    },
    {
      "DlInBcastOctets", "Octetos de Transmissão de Entrada"
    },
    {
      "net_dl_perf_inbcast_oct_desc", "Número de octetos de transmissão de entrada"
    },
    {
      "DlInMcasts", "Multicasts de Entrada"
    },
    {
      "net_dl_perf_inmcast_desc", "Número de multicasts de entrada"
    },
    {
      "DlInMcastOctets", "Octetos de Multicasts de Entrada"
    },
    {
      "net_dl_perf_inmcast_oct_desc", "Número de octetos de multicast de entrada"
    },
    {
      "DlInErrors", "Erros de Entrada"
    },
    {
      "net_dl_perf_inerrs_desc", "Número de erros de entrada"
    },
    {
      "DlOutOctets", "Octetos de Saída"
    },
    {
      "net_dl_perf_outocts_desc", "Número de octetos de saída"
    },
    {
      "DlOutPackets", "Pacotes de Saída"
    },
    {
      "net_dl_perf_outpkts_desc", "Número de pacotes de saída"
    },
    {
      "DlOutDrops", "Eliminações de Saída"
    },
    {
      "net_dl_perf_outdrps_desc", "Número de eliminações de saída"
    },
    {
      "DlOutDropOctets", "Octetos Eliminados de Saída"
    },
    {
      "net_dl_perf_outdrps_oct_desc", "Número de octetos eliminados de saída"
    },
    {
      "DlOutBroadcasts", "Transmissões de Saída"
    },
    {
      "net_dl_perf_outbcast_desc", "Número de transmissões de saída"
    },
    {
      "DlOutBcastOctets", "Octetos de Transmissão de Saída"
    },
    {
      "net_dl_perf_outbcast_oct_desc", "Número de octetos de transmissão de saída"
    },
    {
      "DlOutMcasts", "Multicasts de Saída"
    },
    {
      "net_dl_perf_outmcast_desc", "Número de multicasts de saída"
    },
    {
      "DlOutMcastOctets", "Octetos de Multicasts de Saída"
    },
    {
      "net_dl_perf_outmcast_oct_desc", "Número de octetos de multicasts de saída"
    },
    {
      "DlOutErrors", "Erros de Saída"
    },
    {
      "net_dl_perf_outerrs_desc", "Número de erros de saída"
    },
    {
      "DlCollisions", "Colisões"
    },
    {
      "net_dl_perf_cols_desc", "Número de colisões"
    },
    {
      "DlState", "Estado do Datalink"
    },
    {
      "net_dl_perf_state_desc", "O estado do datalink"
    },
    {
      "net_dl_perf_status_desc", "O status do datalink"
    },
    {
      "DlInOctetsRate", "Taxa de Octetos de Entrada"
    },
    {
      "net_dl_perf_inoctrate_desc", "Taxa de octetos de entrada"
    },
    {
      "DlOutOctetsRate", "Taxa de Octetos de Saída"
    },
    {
      "net_dl_perf_outoctrate_desc", "Taxa de octetos de saída"
    },
    {
      "NetworkDataLinkBandwidth", "Largura de Banda de Datalinks de Rede"
    },
    {
      "net_dl_bw_desc", "Largura de banda de datalinks"
    },
    {
      "net_dl_bw_name_desc", "O nome do datalink, exclusivo dentro do contexto do alvo."
    },
    {
      "FlowName", "Nome do Fluxo de Datalink"
    },
    {
      "net_dl_bw_flowname_desc", "O nome do fluxo de datalink"
    },
    {
      "MaxBandwidth", "Largura de Banda Máxima do Datalink (Kbps)"
    },
    {
      "net_dl_bw_flow_maxbw_desc", "A largura de banda máxima do datalink (Kbps)"
    },
    {
      "EM_SYS_STANDARD_RATE_KBPS", "Kbps"
    },
    {
      "BandwidthPriority", "Prioridade de Largura de Banda Relativa do Datalink"
    },
    {
      "net_dl_bw_prio_desc", "A prioridade de largura de banda relativa do datalink"
    },
    {
      "DSField", "Campo de Serviço Diferenciado do Datalink"
    },
    {
      "net_dl_bw_ds_desc", "O campo de serviço diferenciado do datalink"
    },
    {
      "DlBwLocalPort", "Serviço de Porta Local"
    },
    {
      "net_dl_bw_localport_desc", "O serviço especificado pela porta local"
    },
    {
      "DlBwRemotePort", "Serviço de Porta Remota"
    },
    {
      "net_dl_bw_rmtport_desc", "O serviço especificado pela porta remota"
    },
    {
      "DlBwLocalAddress", "Endereço Local do Fluxo"
    },
    {
      "net_dl_bw_loc_addr_desc", "O endereço local associado ao fluxo"
    },
    {
      "DlBwRemoteAddress", "Endereço Remoto do Fluxo"
    },
    {
      "net_dl_bw_rmt_addr_desc", "O endereço remoto associado ao fluxo"
    },
    {
      "DlBwTransport", "Protocolo de Transporte do Datalink"
    },
    {
      "net_dl_bw_transport_desc", "O protocolo de transporte associado ao fluxo de largura de banda"
    },
    {
      "NetworkInterfaceTgtComp", "Interfaces de Rede"
    },
    {
      "net_ifc_tc_desc", "Componentes de destino de interfaces de rede"
    },
    {
      "InterfaceName", "Nome da Interface"
    },
    {
      "net_ifc_tc_name_desc", "O nome da interface, usado para identificar exclusivamente a interface"
    },
    {
      "IfFlags", "Flags da Interface"
    },
    {
      "net_ifc_tc_flags_desc", "Os flags da interface"
    },
    {
      "IfIPAddress", "Endereço IP"
    },
    {
      "net_ifc_tc_ipaddr_desc", "O endereço IP da interface"
    },
    {
      "IfSubnetMask", "Máscara de Sub-Rede"
    },
    {
      "net_ifc_tc_ipmask_desc", "A máscara de sub-rede da interface"
    },
    {
      "IfIsDHCP", "Configurado via DHCP"
    },
    {
      "net_ifc_tc_isdhcp_desc", "Indica se este endereço IP da interface é configurado via DHCP"
    },
    {
      "IfIsIPMPLink", "É Grupo IPMP"
    },
    {
      "net_ifc_tc_isipmp_desc", "Indica se esta interface é um grupo IPMP"
    },
    {
      "IfZoneName", "Contêiner Associado"
    },
    {
      "net_ifc_tc_zone_desc", "Nome da zona à qual esta interface está designada (somente Solaris)"
    },
    {
      "IfState", "Estado da Interface"
    },
    {
      "net_ifc_tc_state_desc", "Estado da interface"
    },
    {
      "IfIsFailover", "É Failover"
    },
    {
      "net_ifc_tc_fover_desc", "Indica uma interface de failover"
    },
    {
      "IfIsStandby", "É Stand-by"
    },
    {
      "net_ifc_tc_stdby_desc", "Indica uma interface de stand-by"
    },
    {
      "IfIsDeprecated", "Está Obsoleto"
    },
    {
      "net_ifc_tc_deprecated_desc", "Indica uma interface obsoleta"
    },
    {
      "IfLogicalInterfaceID", "ID de Interface Lógica"
    },
    {
      "net_ifc_tc_log_ifc_desc", "ID de Interface Lógica (nulo para interfaces físicas)"
    },
    {
      "IfOver", "Interface Real Associada"
    },
    {
      "net_ifc_tc_over_ifc_desc", "Se for uma interface lógica, o nome da interface física de âncora"
    },
    {
      "IfIPMPGroup", "Nome do Grupo IPMP"
    },
    {
      "net_ifc_tc_ipmp_desc", "Nome do Grupo IPMP ao qual a interface pertence"
    },
    {
      "IfPersistAcrossReboot", "A configuração persiste na reinicialização"
    },
    {
      "net_ifc_tc_persist_desc", "Indica se a configuração da interface persiste entre as reinicializações"
    },
    {
      "NetworkInterfaceIPv6AddrsConfig", "Endereços IPv6 de Interfaces de Rede"
    },
    {
      "net_ifc_ipv6_desc", "Configuração de endereço IPv6 de Interfaces de rede"
    },
    {
      "I6InterfaceName", "Nome da Interface"
    },
    {
      "net_ifc_ipv6_name_desc", "O nome da interface (exemplos: net0, e1000g0)"
    },
    {
      "I6Flags", "Flags da Interface"
    },
    {
      "net_ifc_ipv6_flags_desc", "Os flags associados à interface"
    },
    {
      "I6IPAddress", "Endereço IP"
    },
    {
      "net_ifc_ipv6_addrs_desc", "O endereço IPv6 associado à interface"
    },
    {
      "EM_SYS_STANDARD_IPV6_NA", "N/A"
    },
    {
      "I6Scope", "Escopo do Endereço"
    },
    {
      "net_ifc_ipv6_scope_desc", "O escopo IPv6 associado ao endereço"
    },
    {
      "NetworkInterfaceMPDataAddrsConfig", "Endereços de Dados de Multipathing de Interfaces de Rede"
    },
    {
      "net_ifc_mp_desc", "A configuração de multipathing de interface"
    },
    {
      "IPMPGroupName", "Nome do Grupo"
    },
    {
      "net_ifc_mp_name_desc", "O nome do grupo IPMP (exemplo sc_grp0)"
    },
    {
      "IPMPInterfaceName", "Nome da Interface"
    },
    {
      "net_ifc_mp_ifcname_desc", "O nome da interface que é membro do grupo IPMP"
    },
    {
      "IPMPIPAddress", "Endereço IP"
    },
    {
      "net_ifc_mp_ipaddr_desc", "O endereço IP associado à interface"
    },
    {
      "NetworkInterfaceBandwidth", "Largura de Banda de Interfaces de Rede"
    },
    {
      "net_ifc_bw_desc", "A largura de banda de interfaces de rede"
    },
    {
      "IfcBwInterfaceName", "Nome da Interface"
    },
    {
      "net_ifc_bw_name_desc", "O nome da interface, usado para identificar exclusivamente a interface"
    },
    {
      "IfcBwSpeed", "Largura de Banda (kbps)"
    },
    {
      "net_ifc_bw_speed_desc", "A velocidade da interface (kbps)."
    },
    {
      "IfcBwInputAverage", "Média de Entrada de 10 minutos"
    },
    {
      "net_ifc_bw_inavg_desc", "Média de entrada de rede em KBs/seg nos últimos 10 minutos"
    },
    {
      "IfcBwOutputAverage", "Média de Saída de 10 minutos"
    },
    {
      "net_ifc_bw_outavg_desc", "Média de saída de rede em KBs/seg nos últimos 10 minutos"
    },
    {
      "IfcBwIOAverage", "Média de Entrada/Saída de 10 minutos"
    },
    {
      "net_ifc_bw_avg_desc", "Média (de entrada e saída de rede) em KBs/segundos dos últimos 10 minutos"
    },
    {
      "IfcBwIOAveragePercentage", "Média de Atividade Percentual de 10 minutos"
    },
    {
      "net_ifc_bw_avg_pct_desc", "Porcentagem média da largura de banda de E/S de rede nos últimos 10 minutos"
    },
    {
      "EM_SYS_STANDARD_PERCENT_PERCENT", "Porcentagem"
    },
    {
      "IfcBwIoErrorPercentage", "Porcentagem de Erros de Entrada/Saída"
    },
    {
      "net_ifc_bw_err_pct_desc", "Porcentagem de erros de entrada e saída da interface"
    },
    {
      "IfcBwInputErrorPercentage", "Porcentagem de Erros de Entrada"
    },
    {
      "net_ifc_bw_inerr_pct_desc", "Porcentagem de erros de entrada da interface"
    },
    {
      "IfcBwOutputErrorPercentage", "Porcentagem de Erros de Saída"
    },
    {
      "net_ifc_bw_outerr_pct_desc", "Porcentagem de erros de saída da interface"
    },
    {
      "CollisionsPercentage", "Porcentagem de Colisões"
    },
    {
      "net_ifc_bw_coll_pct_desc", "Porcentagem de colisões da interface"
    },
    {
      "NetworkInterfacePerformance", "Desempenho de Interfaces de Rede"
    },
    {
      "net_ifc_perf_desc", "Desempenho de interfaces de rede"
    },
    {
      "IfcInterfaceName", "Nome da Interface"
    },
    {
      "net_ifc_perf_name_desc", "O nome da interface, exclusivo dentro do contexto do alvo."
    },
    {
      "IfcInOctets", "Octetos de Entrada"
    },
    {
      "net_ifc_perf_inocts_desc", "Número de octetos de entrada"
    },
    {
      "IfcInPackets", "Pacotes de Entrada"
    },
    {
      "net_ifc_perf_inpkts_desc", "Número de pacotes de entrada"
    },
    {
      "IfcInErrors", "Erros de Entrada"
    },
    {
      "net_ifc_perf_inerrs_desc", "Número de erros de entrada"
    },
    {
      "IfcInDrops", "Eliminações de Entrada"
    },
    {
      "net_ifc_perf_indrop_desc", "Número de eliminações de entrada"
    },
    {
      "IfcInOverruns", "Sobrecargas de Entrada"
    },
    {
      "net_ifc_perf_inover_desc", "Número de sobrecargas de entrada"
    },
    {
      "IfcInFrame", "Erros de Quadro"
    },
    {
      "net_ifc_perf_inframe_desc", "Número de erros de quadro de entrada"
    },
    {
      "IfcOutOctets", "Octetos de Saída"
    },
    {
      "net_ifc_perf_outocts_desc", "Número de octetos de saída"
    },
    {
      "IfcOutPackets", "Pacotes de Saída"
    },
    {
      "net_ifc_perf_outpkts_desc", "Número de pacotes de saída"
    },
    {
      "IfcOutErrors", "Erros de Saída"
    },
    {
      "net_ifc_perf_outerrs_desc", "Número de erros de saída"
    },
    {
      "IfcOutDrops", "Eliminações de Saída"
    },
    {
      "net_ifc_perf_outdrop_desc", "Número de eliminações de saída"
    },
    {
      "IfcOutOverruns", "Sobrecargas de Saída"
    },
    {
      "IfcOutCarrier", "Erros do Transportador de Saída"
    },
    {
      "net_ifc_perf_outcarr_desc", "Número de erros do transportador de saída"
    },
    {
      "IfcCollisions", "Colisões"
    },
    {
      "net_ifc_perf_colls_desc", "Número de colisões"
    },
    {
      "IfcState", "Estado"
    },
    {
      "net_ifc_perf_state_desc", "Estado da Interface (UNKNOWN, OK, FAULTED, DEGRADED etc.)"
    },
    {
      "IfcStatus", "Status"
    },
    {
      "net_ifc_perf_status_desc", "Status da Interface (UP, DOWN, STARTING, STOPPING, MAINTENANCE etc.)"
    },
    {
      "ifc_up", "A Interface está UP"
    },
    {
      "ifc_up_desc", "O estado da interface foi transicionado para UP"
    },
    {
      "ifc_not_up", "A Interface NÃO ESTÁ ATIVA"
    },
    {
      "ifc_not_up_desc", "O estado da interface foi transicionado de UP"
    },
    {
      "IfcInOctetsRate", "Taxa de Octetos de Entrada"
    },
    {
      "net_ifc_perf_inocts_rate_desc", "Taxa de octetos de entrada"
    },
    {
      "IfcOutOctetsRate", "Taxa de Octetos de Saída"
    },
    {
      "net_ifc_perf_outocts_rate_desc", "Taxa de octetos de saída"
    },
    {
      "network_arp_cache", "Cache de ARP de Interfaces de Rede"
    },
    {
      "arp_cache_desc", "Cache de ARP"
    },
    {
      "arp_cache_interface_name", "Nome da Interface"
    },
    {
      "arp_cache_ifc_name_desc", "O nome da interface associado à entrada"
    },
    {
      "arp_cache_ip_address", "Endereço IP"
    },
    {
      "arp_cache_ip_addr_desc", "O endereço IP associado à entrada"
    },
    {
      "arp_cache_physical_address", "Endereço Físico"
    },
    {
      "arp_cache_phys_addr_desc", "O endereço físico associado à entrada"
    },
    {
      "arp_cache_flags", "Flags"
    },
    {
      "arp_cache_flags_desc", "Os flags associados à entrada"
    },
    {
      "ArpCheck", "Verificar ARP quanto a IP"
    },
    {
      "arp_check_desc", "Verificação de ARP em tempo real"
    },
    {
      "IpAddress", "Endereço IP"
    },
    {
      "arp_check_ip_addr_desc", "Endereço IP"
    },
    {
      "PhysAddr", "Endereço Físico"
    },
    {
      "arp_check_phys_addr_desc", "Endereço Físico"
    },
    {
      "Interface", "Nome da Interface"
    },
    {
      "arp_check_ifc_name_desc", "O nome da interface"
    },
    {
      "MediaType", "Tipo de Mídia"
    },
    {
      "arp_check_media_desc", "O tipo de mídia"
    },
    {
      "Flags", "Flags do ARP"
    },
    {
      "arp_check_flags_desc", "Os flags de entrada do ARP"
    },
    {
      "network_ports_target_component", "Portas de Rede"
    },
    {
      "net_port_tc_desc", "Componentes de destino de portas de rede"
    },
    {
      "port_id", "Nome"
    },
    {
      "net_port_tc_portid_desc", "Identidade da porta. Exclusiva no Alvo, seja switch ou host"
    },
    {
      "EM_SYS_STANDARD_PORT_NA", "N/A"
    },
    {
      "network_port_address", "Endereço"
    },
    {
      "net_port_tc_physaddr_desc", "O endereço da porta (Endereço MAC para Ethernet, GUID para InfiniBand)"
    },
    {
      "port_phys_addr", "Endereço da Porta"
    },
    {
      "net_port_tc_port_physaddr_desc", "O endereço físico da porta"
    },
    {
      "network_port_number", "Número da Porta/ID"
    },
    {
      "net_port_ext_portno_desc", "O número da porta"
    },
    {
      "peer_phys_addr", "Endereço do Par"
    },
    {
      "net_port_tc_peer_physaddr_desc", "O endereço físico da porta do par"
    },
    {
      "peer_port_addr", "Endereço da Porta do Par"
    },
    {
      "net_port_tc_peer_addr_desc", "O endereço da porta do par"
    },
    {
      "peer_port_number", "Número da Porta do Par"
    },
    {
      "net_port_tc_peer_portno_desc", "O número da porta do par"
    },
    {
      "peer_port_type", "Tipo da Porta do Par"
    },
    {
      "net_port_tc_lnk_recv_desc", "Tipo da porta do par"
    },
    {
      "port_description", "Descrição da Porta"
    },
    {
      "net_port_tc_desc_desc", "A descrição da porta"
    },
    {
      "device_path", "Caminho do dispositivo"
    },
    {
      "net_port_tc_dev_path_desc", "O caminho do dispositivo da porta"
    },
    {
      "device_id", "ID do Dispositivo"
    },
    {
      "net_port_tc_devid_desc", "O dispositivo da porta"
    },
    {
      "port_location", "Localização"
    },
    {
      "net_port_tc_location_desc", "A localização da porta"
    },
    {
      "port_media", "Tipo de Mídia"
    },
    {
      "net_port_tc_media_desc", "O tipo de mídia da porta"
    },
    {
      "port_type", "Tipo de Porta"
    },
    {
      "net_port_tc_type_desc", "O tipo de porta"
    },
    {
      "is_management", "Porta de Gerenciamento?"
    },
    {
      "net_port_tc_is_mgmt_desc", "Indica se esta é uma porta de gerenciamento"
    },
    {
      "controller_id", "ID do Dispositivo Contenedor"
    },
    {
      "net_port_tc_ctlr_id_desc", "O ID do controlador de portas"
    },
    {
      "port_role", "Atribuição (Física/Lógica)"
    },
    {
      "net_port_tc_role", "A atribuição da porta"
    },
    {
      "serial_number", "Número de Série"
    },
    {
      "net_port_tc_serial_desc", "Número de série da porta"
    },
    {
      "extended_network_port_group", "Informações Estendidas de Portas de Rede"
    },
    {
      "net_port_ext_desc", "Informações estendidas de portas"
    },
    {
      "net_port_ext_portid_desc", "Identificador da porta. Exclusiva no Alvo, seja switch ou host"
    },
    {
      "network_port_version", "Versão da Porta"
    },
    {
      "net_port_ext_version_desc", "A versão da porta"
    },
    {
      "network_port_local_ip_address", "Endereço IP Local"
    },
    {
      "net_port_ext_lcl_ipaddr_desc", "O endereço IP associado à porta local"
    },
    {
      "network_port_local_subnetmask", "Máscara de Sub-Rede Local"
    },
    {
      "net_port_ext_lcl_mask_desc", "A máscara de sub-rede associada à porta local"
    },
    {
      "network_port_remote_ip_address", "Endereço IP Remoto"
    },
    {
      "net_port_ext_rmt_ipaddr_desc", "O endereço IP associado à porta remota"
    },
    {
      "network_port_peer_port_number", "Número da Porta do Par"
    },
    {
      "net_port_ext_peer_portno_desc", "O número da porta do par conectado"
    },
    {
      "network_port_local_dns", "DNS Local"
    },
    {
      "net_port_ext_lcl_dns_desc", "O nome do DNS do ativo associado à porta local"
    },
    {
      "network_port_remote_dns", "DNS Remoto"
    },
    {
      "net_port_ext_rmt_dns_desc", "O nome do DNS do ativo associado à porta remota"
    },
    {
      "connector_type", "Tipo de Conector"
    },
    {
      "net_port_ext_conn_type_desc", "O tipo de conector da porta"
    },
    {
      "connector_id", "ID do Conector"
    },
    {
      "net_port_ext_conn_id_desc", "O ID do conector da porta"
    },
    {
      "connector_pos", "Posição do Conector"
    },
    {
      "net_port_ext_conn_pos_desc", "A posição do conector da porta"
    },
    {
      "connector_desc", "Descrição do Conector"
    },
    {
      "net_port_ext_conn_desc", "A descrição do conector da porta"
    },
    {
      "network_port_performance", "Desempenho de Portas de Rede"
    },
    {
      "net_port_prf_desc", "Desempenho das portas de rede"
    },
    {
      "net_port_prf_portid_desc", "O identificador da porta (exclusivo no destino, quer seja switch ou host)"
    },
    {
      "network_port_in_discard", "Pacotes Descartados"
    },
    {
      "net_port_prf_disc_desc", "Número de pacotes descartados"
    },
    {
      "network_port_in_errors", "Erros de Entrada"
    },
    {
      "net_port_prf_inerrs_desc", "Número de erros de entrada"
    },
    {
      "network_port_in_octets", "Octetos de Entrada"
    },
    {
      "net_port_prf_inocts_desc", "Número de octetos de entrada"
    },
    {
      "network_port_in_nucast", "Pacotes de Multicasts de Entrada"
    },
    {
      "net_port_prf_in_nucast_desc", "Número de pacotes não unicast de entrada"
    },
    {
      "network_port_in_ucast", "Pacotes de Unicasts de Entrada"
    },
    {
      "net_port_prf_in_ucast_desc", "Número de pacotes unicast de entrada"
    },
    {
      "network_port_in_unknow_proto", "Erros de Protocolo Desconhecido de Entrada"
    },
    {
      "net_port_prf_in_unknown_desc", "Número de erros de protocolo desconhecido de entrada"
    },
    {
      "network_port_in_octet_rate", "Taxa de Octetos de Entrada"
    },
    {
      "net_port_prf_in_rate_desc", "Taxa total de octetos de entrada"
    },
    {
      "network_port_out_discard", "Descartes de Saída"
    },
    {
      "net_port_prf_out_disc_desc", "Número de descartes de saída"
    },
    {
      "network_port_out_error", "Erros de Saída"
    },
    {
      "net_port_prf_outerrs_desc", "Número de erros de saída"
    },
    {
      "network_port_out_octets", "Octetos de Saída"
    },
    {
      "net_port_prf_outocts_desc", "Número de octetos de saída"
    },
    {
      "network_port_out_nucast_packets", "Pacotes de Multicasts de Saída"
    },
    {
      "net_port_prf_out_nucast_desc", "Número de pacotes Não Unicast de saída"
    },
    {
      "network_port_out_ucast_packets", "Pacotes de Unicasts de Saída"
    },
    {
      "net_port_prf_out_ucast_desc", "Número de pacotes unicast de saída"
    },
    {
      "network_port_out_octets_rate", "Taxa de Octetos de Saída"
    },
    {
      "net_port_prf_out_rate_desc", "Taxa total de octetos de saída"
    },
    {
      "network_port_total_octets", "Taxa Total de Octetos"
    },
    {
      "net_port_prf_tot_rate_desc", "Taxa total de octetos (entrada, saída)"
    },
    {
      "network_port_oper_status", "Status Operacional"
    },
    {
      "net_port_prf_opstat_desc", "O status operacional da porta (UNKNOWN, UP, DOWN, TESTING, UNCONNECTED etc.)"
    },
    {
      "port_status_down", "A porta está inativa"
    },
    {
      "port_status_down_desc", "O status da porta ficou inativo"
    },
    {
      "administrative_state", "Estado Administrativo"
    },
    {
      "net_port_prf_adm_state_desc", "Estado Administrativo (UP, DOWN, TESTING etc.)"
    },
    {
      "network_port_speed", "Velocidade da Porta"
    },
    {
      "net_port_prf_spd_desc", "Velocidade real da porta"
    },
    {
      "network_port_speed_units", "Unidade de Velocidade"
    },
    {
      "net_port_prf_spd_unit_desc", "A unidade de velocidade da porta (b/s, Kb/s, Mb/s, Gb/s, Tb/s etc.)"
    },
    {
      "network_port_mtu", "MTU"
    },
    {
      "net_port_prf_mtu_desc", "MTU físico real"
    },
    {
      "network_port_mode", "Modo Duplex"
    },
    {
      "net_port_prf_mode_desc", "Modo real da porta (Full ou Half)"
    },
    {
      "network_port_partition_keys", "Chaves de Partição"
    },
    {
      "net_port_prf_pkeys_desc", "Lista de chaves de partição às quais a porta pertence"
    },
    {
      "network_port_vlan_ids", "IDs de vLAN"
    },
    {
      "net_port_prf_vids_desc", "Lista de IDs de Vlan aos quais a porta pertence"
    },
    {
      "Aggregate_Switch_Port_Statistics", "Estatística de Portas do Switch"
    },
    {
      "sw_port_stats_desc", "Estatística da porta do switch agregadas"
    },
    {
      "RcvErrorRate", "Taxa de Erro de Entrada"
    },
    {
      "sw_port_stats_inerr_rate_desc", "Taxa de erro de entrada"
    },
    {
      "EM_SYS_STANDARD_RATE_SEC", "Segundos"
    },
    {
      "RcvThroughput", "Throughput de Entrada"
    },
    {
      "sw_port_stats_inthput_desc", "Throughput agregado de entrada"
    },
    {
      "TotalRcvErrors", "Erros de Entrada"
    },
    {
      "sw_port_stats_inerrs_desc", "Número total de erros de entrada"
    },
    {
      "TotalRcvOctets", "Octetos de Entrada"
    },
    {
      "sw_port_stats_inocts_desc", "Número total de octetos de entrada"
    },
    {
      "TotalXmitErrors", "Erros de Saída"
    },
    {
      "sw_port_stats_outerrs_desc", "Número total de erros de saída"
    },
    {
      "TotalXmitOctets", "Octetos de Saída"
    },
    {
      "sw_port_stats_outocts_desc", "Número total de octetos de saída"
    },
    {
      "XmitErrorRate", "Taxa de Erro de Saída"
    },
    {
      "sw_port_stats_outrate_desc", "Taxa de erro de saída"
    },
    {
      "XmitThroughput", "Throughput de Saída"
    },
    {
      "sw_port_stats_out_tput_desc", "Throughput agregado de saída"
    },
    {
      "ibswitch_port_config_monitor", "Monitor de Configuração da Porta do Switch"
    },
    {
      "ibswitch_port_cfg_mon", "Monitor de Configuração da Porta do Switch"
    },
    {
      "net_port_peer_addr_desc", "O endereço da porta do par"
    },
    {
      "net_port_peer_portno_desc", "O número da porta do par"
    },
    {
      "net_port_peer_type_desc", "Tipo da porta do par"
    },
    {
      "peer_ip_addr", "Endereço IP do Par"
    },
    {
      "net_port_peer_ip_addr_desc", "O endereço IP do par"
    },
    {
      "peer_dns_name", "Nome do DNS do Par"
    },
    {
      "net_port_peer_dns_name_desc", "O nome DNS do par"
    },
    {
      "port_disc_from", "Tipo de Entidade Conectado Anteriormente"
    },
    {
      "net_disc_from_desc", "Tipo de entidade à qual essa porta desconectada foi conectada"
    },
    {
      "eth_ports", "Estatísticas da Porta Ethernet"
    },
    {
      "eth_port_stats_desc", "Estatísticas da porta do switch ethernet"
    },
    {
      "bandwidth", "Largura de banda (Mb/s)"
    },
    {
      "eth_port_bwidth", "Largura de banda (Mb/s)"
    },
    {
      "admin_status", "Status Administrativo"
    },
    {
      "eth_port_adm_stat", "O status administrativo"
    },
    {
      "oper_status", "Status Operacional"
    },
    {
      "eth_port_oper_stat", "O status operacional"
    },
    {
      "eth_port_status_error", "Status da Porta Ethernet"
    },
    {
      "eth_port_stat_err_desc", "Status da Porta Ethernet"
    },
    {
      "recd_rate", "Tráfego de Entrada (Kb/s)"
    },
    {
      "recd_rate_desc", "Tráfego de Entrada (Kb/s)"
    },
    {
      "gbps_percent_bandwidth_usedInc", "Largura de Banda de Entrada Usada (%)"
    },
    {
      "bw_used_in_desc", "Largura de Banda de Entrada Usada (%)"
    },
    {
      "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "Porcentagem"
    },
    {
      "sent_rate", "Tráfego de Saída(Kb/s)"
    },
    {
      "sent_rate_desc", "Tráfego de Saída(Kb/s)"
    },
    {
      "gbps_percent_bandwidth_usedOut", "Largura de Banda de Saída Usada (%)"
    },
    {
      "bw_used_out_desc", "Largura de Banda de Saída Usada (%)"
    },
    {
      "percent_discards_in", "Descartes de Entrada (%)"
    },
    {
      "percent_discards_out", "Descartes de Saída (%)"
    },
    {
      "percent_errors_in", "Erros de Entrada (%)"
    },
    {
      "percent_errors_out", "Erros de Saída (%)"
    },
    {
      "SwitchConfig", "Configuração do Switch"
    },
    {
      "sw_cfg_desc", "Configuração do switch de rede"
    },
    {
      "SwitchId", "ID do Switch"
    },
    {
      "sw_cfg_swid_desc", "Identificador exclusivo da instância do switch de rede"
    },
    {
      "Manufacturer", "Fabricante"
    },
    {
      "sw_cfg_manuf_desc", "O fabricante do switch de rede"
    },
    {
      "Model", "Modelo"
    },
    {
      "sw_cfg_model_desc", "O modelo do switch de rede"
    },
    {
      "SerialNumber", "Número de Série"
    },
    {
      "sw_cfg_serial_desc", "O número de série do switch de rede"
    },
    {
      "MgmtIPAddress", "Endereço IP de Gerenciamento"
    },
    {
      "sw_cfg_ipaddr_desc", "O endereço IP de gerenciamento do switch de rede"
    },
    {
      "MACAddress", "Endereço MAC"
    },
    {
      "sw_cfg_macaddr_desc", "O endereço MAC do switch de rede da interface de gerenciamento"
    },
    {
      "PartNumber", "Número do Componente"
    },
    {
      "sw_cfg_partno_desc", "O número do componente associado ao switch de rede"
    },
    {
      "Version", "Versão"
    },
    {
      "sw_cfg_version_desc", "A versão do switch de rede"
    },
    {
      "Architecture", "Arquitetura do Switch"
    },
    {
      "sw_cfg_arch_desc", "A arquitetura do switch de rede (ETHERNET, INFINIBAND etc.)"
    },
    {
      "IsGatewaySwitch", "É Switch de Gateway"
    },
    {
      "sw_cfg_is_gw_desc", "Indica se o switch de rede é um switch de gateway"
    },
    {
      "isSensorNotifEnabled", "Notificação do Sensor do Hardware Ativada"
    },
    {
      "sw_cfg_is_sn_enabled_desc", "Indica se o switch de rede está ativado para notificações de sensor"
    },
    {
      "MachineHardwareClass", "Classe de Hardware da Máquina"
    },
    {
      "sw_cfg_mach_hw_cls_desc", "A classe de hardware da máquina do switch de rede"
    },
    {
      "ProductName", "Nome do Produto"
    },
    {
      "sw_cfg_prod_name_desc", "O nome do produto designado pelo fornecedor do switch de rede"
    },
    {
      "ProductURN", "URN do Produto"
    },
    {
      "sw_cfg_prod_urn_desc", "O URN do produto designado pelo fornecedor do switch de rede"
    },
    {
      "IsFirmwareUpdateEnabled", "Atualização do Firmware Ativada"
    },
    {
      "sw_cfg_is_fw_enabled_desc", "Indica se o switch de rede está ativado para atualização de firmware"
    },
    {
      "NumNetworkDevices", "Número de Dispositivos de Rede"
    },
    {
      "sw_cfg_non_netdev_desc", "O número de dispositivos de rede no switch de rede"
    },
    {
      "MaxNumNetworkDeviceSlots", "Número máximo de slots de dispositivo de rede"
    },
    {
      "sw_cfg_non_netdev_slots_desc", "O número de slots de dispositivos de rede no switch de rede"
    },
    {
      "MaxNumRealPorts", "Máximo de Portas Reais"
    },
    {
      "sw_cfg_max_no_real_port_desc", "O número máximo de portas reais suportadas pelo switch de rede"
    },
    {
      "MaxNumVirtualPorts", "Máximo de Portas Virtuais"
    },
    {
      "sw_cfg_max_no_virt_port_desc", "O número máximo de portas virtuais suportadas pelo switch de rede"
    },
    {
      "VirtSwitchType", "Tipo de Switch Virtual"
    },
    {
      "sw_cfg_virt_sw_type_desc", "O tipo de switch virtual associado (nulo se não for um switch virtual)"
    },
    {
      "VirtSwitchContainer", "Contêiner de Switch Virtual"
    },
    {
      "sw_cfg_virt_sw_cont_desc", "O contêiner de switch virtual associado (nulo se não for um switch virtual)"
    },
    {
      "SwitchConsoleConfig", "Configuração da Console do Switch"
    },
    {
      "sw_cons_cfg_desc", "A configuração da console do switch"
    },
    {
      "ConsoleURL", "URL da Console"
    },
    {
      "sw_cons_cfg_url_desc", "O URL da console"
    },
    {
      "SwitchLocationConfig", "Configuração da Localização do Switch"
    },
    {
      "sw_loc_cfg_desc", "O local do switch"
    },
    {
      "Location", "Localização"
    },
    {
      "sw_loc_loc_desc", "O local"
    },
    {
      "ChassisPosition", "Posição do Chassi"
    },
    {
      "sw_loc_chs_desc", "A posição do chassi"
    },
    {
      "RackXPosition", "Posição X do Rack"
    },
    {
      "sw_loc_x_desc", "A posição da coordenada x"
    },
    {
      "RackYPosition", "Posição Y do Rack"
    },
    {
      "sw_loc_y_desc", "A posição da coordenada y"
    },
    {
      "RackZPosition", "Posição Z do Rack"
    },
    {
      "sw_loc_z_desc", "A posição da coordenada z"
    },
    {
      "SwitchStatus", "Status Básico do Switch"
    },
    {
      "sw_status_desc", "O status de agregação do switch"
    },
    {
      "Status", "Status"
    },
    {
      "sw_status_status_desc", "O status do switch"
    },
    {
      "IsPoweredOn", "Ativado"
    },
    {
      "sw_status_powered_desc", "Indica se o switch está ativado"
    },
    {
      "BootedOn", "Reinicializado"
    },
    {
      "sw_status_booted_desc", "Indica quando o switch foi inicializado"
    },
    {
      "IsLocatorLightOn", "Luz do Localizador Acesa"
    },
    {
      "sw_status_llight_desc", "Indica se a luz do localizador está acesa"
    },
    {
      "power_supply", "Status do Fornecimento de Energia"
    },
    {
      "ps_desc", "O status do fornecimento de energia"
    },
    {
      "ps_name", "Nome do Fornecimento de Energia"
    },
    {
      "ps_name_desc", "Identificador exclusivo do fornecimento de energia"
    },
    {
      "ps_status", "Status do Fornecimento de Energia"
    },
    {
      "ps_status_desc", "O status do fornecimento de energia"
    },
    {
      "ps_value", "Valor do Sensor de Fornecimento de Energia"
    },
    {
      "ps_state_desc", "O valor do sensor de fornecimento de energia"
    },
    {
      "ps_unit", "Unidades de Valor do Sensor"
    },
    {
      "ps_units_desc", "As unidades do valor do sensor do fornecimento de energia"
    },
    {
      "FabricInfo", "Informações Básicas do Fabric"
    },
    {
      "fabric_name", "Nome do Fabric"
    },
    {
      "fabric_desc", "Descrição do Fabric"
    },
    {
      "fabric_type", "Tipo do Fabric"
    },
    {
      "fabric_topology", "Topologia do Fabric"
    },
    {
      "FabricElement", "Elementos do Fabric"
    },
    {
      "fabric_elem_name", "Nome"
    },
    {
      "fabric_elem_index", "Índice"
    },
    {
      "fabric_elem_type", "Tipo"
    },
    {
      "fabric_elem_id", "Identificador do Elemento dentro do Fabric"
    },
    {
      "fabric_elem_desc", "Descrição do membro do fabric"
    },
    {
      "fabric_elem_ip_address", "Endereço IP"
    },
    {
      "EM_SYS_STANDARD_IPV4_NA", "N/A"
    },
    {
      "fabric_elem_num_ext_ports", "Número de Portas Externas"
    },
    {
      "fabric_elem_presence", "Presença do Elemento"
    },
    {
      "fabric_elem_expected", "Esperado"
    },
    {
      "fabric_elem_oper_status", "Status Operacional"
    },
    {
      "fabric_elem_unknown_role", "Função Desconhecida"
    },
    {
      "fabric_elem_leaf_switch", "É Chave Terminal"
    },
    {
      "fabric_elem_spine_switch", "É Chave Spine"
    },
    {
      "fabric_elem_sm_active", "O Gerenciador da Subrede está Ativo?"
    },
    {
      "fabric_elem_sm_stby", "O Gerenciador da Subrede está em Stand-by?"
    },
    {
      "fabric_elem_gateway", "É Gateway"
    },
    {
      "fabric_elem_host", "É Host"
    },
    {
      "fabric_elem_rack_position_x", "Posição X do Rack"
    },
    {
      "fabric_elem_rack_position_y", "Posição Y do Rack"
    },
    {
      "fabric_elem_rack_position_z", "Posição Z do Rack"
    },
    {
      "fabric_elem_chassis_mgr_addr", "Endereço do Gerenciador do Chassi"
    },
    {
      "fabric_elem_chassis_pos", "Posição do Chassi"
    },
    {
      "FabricExtElement", "Elementos Não Switch do Fabric"
    },
    {
      "fabric_ext_elem_name", "Nome do Fabric"
    },
    {
      "fabric_ext_elem_index", "Índice do Fabric"
    },
    {
      "fabric_ext_elem_id", "Identificador do Fabric"
    },
    {
      "fabric_ext_elem_descr", "Descrição do Fabric"
    },
    {
      "fabric_ext_elem_phys_address", "Endereço Físico"
    },
    {
      "FabricMgmtGateway", "Elementos de Gateway do Fabric"
    },
    {
      "fabric_gw_elem_name", "Nome do Elemento de Gateway do Fabric"
    },
    {
      "fabric_gw_index", "Índice do Elemento de Gateway do Fabric"
    },
    {
      "fabric_gw_id", "Identificador do Elemento de Gateway do Fabric"
    },
    {
      "fabric_gw_elem_id", "Identificador de Elementos do Fabric"
    },
    {
      "gw_type", "Tipo de Elemento de Gateway do Fabric"
    },
    {
      "FabricLink", "Links do Fabric"
    },
    {
      "fabric_link_name", "Nome do Link"
    },
    {
      "fabric_link_index", "Índice do Link"
    },
    {
      "fabric_link_descr", "Descrição do Link"
    },
    {
      "fabric_link_id", "Identificador do Link"
    },
    {
      "fabric_link_present", "O link está presente?"
    },
    {
      "fabric_link_oper_status", "Status Operacional do Link"
    },
    {
      "fabric_link_type", "Tipo de Link"
    },
    {
      "fabric_link_net_type", "Tipo de Rede do Link"
    },
    {
      "fabric_link_end_1_type", "Tipo de Fim 1 do Link"
    },
    {
      "fabric_link_end_1_elem_id", "Identificador de Elementos do Fim 1 do Link"
    },
    {
      "fabric_link_end_1_port", "Porta de Fim 1 do Link"
    },
    {
      "fabric_link_end_1_address", "Endereço do Fim 1 do Link"
    },
    {
      "fabric_link_end_2_type", "Tipo de Fim 2 do Link"
    },
    {
      "fabric_link_end_2_elem_id", "Identificador de Elementos do Fim 2 do Link"
    },
    {
      "fabric_link_end_2_port", "Porta de Fim 2 do Link"
    },
    {
      "fabric_link_end_2_address", "Endereço do Fim 2 do Link"
    },
    {
      "FabricPort", "Portas Lógicas do Fabric"
    },
    {
      "fabric_port_name", "Nome da Porta"
    },
    {
      "fabric_port_id", "ID da Porta"
    },
    {
      "fabric_port_index", "Índice de Portas"
    },
    {
      "fabric_port_oper_status", "Status Operacional da Porta"
    },
    {
      "fabric_port_local_address", "Endereço Local da Porta"
    },
    {
      "fabric_port_remote_address", "Endereço Remoto da Porta"
    },
    {
      "fabric_port_conn_id", "ID da Conexão da Porta"
    },
    {
      "fabric_port_conn_pos", "Posição da Conexão da Porta"
    },
    {
      "ExtendedIBSwitch", "Informações Estendidas do Switch InfiniBand"
    },
    {
      "ext_ib_sw_desc", "Informações Estendidas dos Switches InfiniBand"
    },
    {
      "SubnetManagerAddress", "Endereço do Gerenciador de Sub-rede"
    },
    {
      "ext_ib_sw_sm_addr_desc", "O endereço do SM (Gerenciador de Sub-rede)"
    },
    {
      "SubnetManagerGuid", "GUID InfiniBand do Gerenciador de Sub-rede"
    },
    {
      "ext_ib_sw_sm_guid_desc", "O GUID do SM (Gerenciador de Sub-rede)"
    },
    {
      "LocalGuid", "GUID Local"
    },
    {
      "ext_ib_sw_local_guid_desc", "O GUID local do switch"
    },
    {
      "SmLid", "LID do Gerenciador de Sub-rede"
    },
    {
      "ext_ib_sw_sm_lid_desc", "O LID (identificador de local) do Gerenciador de Sub-rede do fabric"
    },
    {
      "LocalSmEnabled", "O Daemon do Gerenciador de Sub-redes Local está ativado?"
    },
    {
      "ext_ib_sw_local_sm_enab_desc", "Indica se o daemon do Gerenciador de Sub-rede local está ativado"
    },
    {
      "LocalSmRunning", "O Daemon do Gerenciador de Sub-redes Local está em execução?"
    },
    {
      "ext_ib_sw_local_sm_run_desc", "Indica se o daemon do Gerenciador de Sub-rede local está em execução"
    },
    {
      "sm_priority", "Prioridade do Gerenciador de Sub-rede"
    },
    {
      "ext_ib_sw_local_sm_prio_desc", "Prioridade do Gerenciador de Sub-rede Local"
    },
    {
      "sm_state", "Estado do Gerenciador de Subrede"
    },
    {
      "ext_ib_sw_sm_state_desc", "Estado do Gerenciador de Sub-rede"
    },
    {
      "sm_activity_cnt", "Contagem de Atividades do Gerenciador de Subrede"
    },
    {
      "ext_ib_sw_sm_actvc_desc", "Contador de atividades do Gerenciador de Sub-rede"
    },
    {
      "extended_network_port_InfiniBand_group", "Desempenho de Portas de Rede do InfiniBand"
    },
    {
      "ib_port_perf_desc", "Desempenho das portas do InfiniBand"
    },
    {
      "network_port_id", "ID da Porta"
    },
    {
      "ib_port_perf_portid_desc", "A identidade da porta do InfiniBand"
    },
    {
      "network_port_local_port_id", "LID da Porta Local"
    },
    {
      "ib_port_perf_local_lid_desc", "O LID (identificador de local) associado à porta do InfiniBand"
    },
    {
      "network_port_remote_port_id", "LID da Porta Remota"
    },
    {
      "ib_port_perf_rmt_lid_desc", "O LID (identificador de local) associado à porta do InfiniBand remota"
    },
    {
      "ib_supported_speed", "Velocidade Suportada"
    },
    {
      "ib_port_perf_sup_spd_desc", "A velocidade suportada da porta do InfiniBand"
    },
    {
      "EM_SYS_STANDARD_RATE_GBPS", "GBPS"
    },
    {
      "ib_supported_width", "Largura Suportada"
    },
    {
      "ib_port_perf_sup_wdt_desc", "A largura suportada da porta do InfiniBand"
    },
    {
      "ib_enabled_speed", "Velocidade Ativada"
    },
    {
      "ib_port_perf_ena_spd_desc", "A velocidade ativada da porta do InfiniBand"
    },
    {
      "ib_enabled_width", "Largura Ativada"
    },
    {
      "ib_port_perf_ena_wdt_desc", "A largura ativada da porta do InfiniBand"
    },
    {
      "ib_active_speed", "Velocidade Ativa"
    },
    {
      "ib_port_perf_act_spd_desc", "A velocidade ativa da porta do InfiniBand"
    },
    {
      "ib_active_width", "Largura Ativa"
    },
    {
      "ib_port_perf_act_wdt_desc", "A largura ativa da porta do InfiniBand"
    },
    {
      "ib_link_degraded", "Link Degradado"
    },
    {
      "ib_port_perf_lnk_deg_desc", "Indica se o link está degradado na porta do InfiniBand"
    },
    {
      "ib_link_state", "Estado do Link"
    },
    {
      "ib_port_perf_lnk_state_desc", "O estado do link associado à porta do InfiniBand"
    },
    {
      "ib_phy_link_state", "Estado do Link Físico"
    },
    {
      "ib_port_perf_plnk_state_desc", "O estado do link físico associado à porta do InfiniBand"
    },
    {
      "ib_portPolling", "Sondagem da Porta"
    },
    {
      "ib_portPolling_desc", "Indica que o cabo existe, mas a porta está fazendo sondagem"
    },
    {
      "ib_portDisabled", "Porta Desativada"
    },
    {
      "ib_portDisabled_desc", "Indica que o cabo existe, mas a porta está desativada"
    },
    {
      "network_port_gateway_link_mode", "Modo do Link da Porta do Gateway"
    },
    {
      "ib_port_perf_gw_lnk_mode_desc", "O modo da porta do gateway, se aplicável"
    },
    {
      "port_state", "Estado da Porta"
    },
    {
      "ib_port_perf_port_state_desc", "O estado da porta do InfiniBand"
    },
    {
      "ib_port_perf_cable_state_desc", "O estado do cabo conectado à porta do InfiniBand"
    },
    {
      "network_port_IB_traffic_stats", "Estatísticas de Tráfego de Portas de Rede do InfiniBand"
    },
    {
      "ib_port_trf_desc", "Estatísticas de tráfego das portas do InfiniBand"
    },
    {
      "ib_port_trf_portid_desc", "O identificador da porta. Exclusivo dentro do switch"
    },
    {
      "xmit_data", "Bytes Enviados"
    },
    {
      "ib_port_trf_outocts_desc", "Número total de octetos de saída"
    },
    {
      "rcv_data", "Bytes Recebidos"
    },
    {
      "ib_port_trf_inocts_desc", "Número total de octetos de entrada"
    },
    {
      "xmit_pkts", "Pacotes Enviados"
    },
    {
      "ib_port_trf_outpkts_desc", "Número total de pacotes de saída"
    },
    {
      "rcv_pkts", "Pacotes Recebidos"
    },
    {
      "ib_port_trf_inpkts_desc", "Número total de pacotes de entrada"
    },
    {
      "unicast_xmit_pkts", "Pacotes de Unicasts Enviados"
    },
    {
      "ib_port_trf_out_unicastpkts_desc", "Número total de pacotes unicast de saída"
    },
    {
      "unicast_rcv_pkts", "Pacotes Unicast Recebidos"
    },
    {
      "ib_port_trf_in_unicastpkts_desc", "Número total de pacotes unicast de entrada"
    },
    {
      "multicast_xmit_pkts", "Pacotes de Multicasts Enviados"
    },
    {
      "ib_port_trf_out_multicastpkts_desc", "Número total de pacotes multicast de saída"
    },
    {
      "multicast_rcv_pkts", "Pacotes Multicast Recebidos"
    },
    {
      "ib_port_trf_in_multicastpkts_desc", "Número total de pacotes multicast de entrada"
    },
    {
      "network_port_IB_error_stats", "Estatísticas de Erro de Portas de Rede do InfiniBand"
    },
    {
      "ib_port_err_desc", "Estatísticas de erro de portas do InfiniBand"
    },
    {
      "ib_port_err_portid_desc", "Identificador da porta. Exclusivo dentro do switch"
    },
    {
      "symbol_errors", "Erros do Símbolo"
    },
    {
      "ib_port_sym_errs_desc", "Número de erros de link menores desde a última coleta. Normalmente, um erro 8b/10b devido a um erro de bit"
    },
    {
      "link_recovers", "Recuperações de link"
    },
    {
      "ib_port_lnk_recv_desc", "Número de recuperações de erro de link desde a última coleta"
    },
    {
      "link_downed", "Link Desativado"
    },
    {
      "ib_port_lnk_down_desc", "Número de recuperação de erro de link com falha e link desativado desde a última coleta"
    },
    {
      "rcv_errors_delta", "Erros Recebidos"
    },
    {
      "ib_port_delta_recv_err_desc", "Número de pacotes com erro recebidos na porta desde a última coleta"
    },
    {
      "rcv_remote_phys_errors_delta", "Delta de Erros Físicos Remotos Recebidos"
    },
    {
      "ib_port_err_rcv_rmt_phys_desc", "Número de pacotes com o delimitador EBP recebidos na porta desde a última coleta"
    },
    {
      "rcv_sw_relay_errors", "Erros de Relés de Switch Recebidos"
    },
    {
      "ib_port_err_rcv_rely_desc", "Número de erros de relés de switch recebidos desde a última coleta"
    },
    {
      "xmt_discards", "Descartes Enviados"
    },
    {
      "ib_port_err_xmt_disc_desc", "Número de pacotes de saída descartados em decorrência de porta inativa/congestionada desde a última coleta"
    },
    {
      "xmt_constraint_errors", "Erros de Restrição Enviados"
    },
    {
      "ib_port_err_xmt_cons_desc", "Número de erros de restrição transmitidos desde a última coleta"
    },
    {
      "rcv_constraint_errors", "Erros de Restrição Recebidos"
    },
    {
      "ib_port_err_rcv_cons_desc", "Número de erros de restrição recebidos desde a última coleta"
    },
    {
      "Link_integrity_errors", "Erros de Integridade de Link"
    },
    {
      "ib_port_err_lnk_integ_desc", "Número de erros de integridade de link desde a última coleta"
    },
    {
      "exc_buf_overrun_errors", "Erros de Sobrecarga de Buffer de Execução"
    },
    {
      "ib_port_err_exc_bufo_desc", "Número de erros de sobrecarga de buffer desde a última coleta"
    },
    {
      "VL15_Dropped", "15 Pacotes Eliminados da Faixa Virtual"
    },
    {
      "ib_port_err_vl15_drp_desc", "Número de pacotes VL15 de entrada eliminados devido a limitações de recursos"
    },
    {
      "ib_total_errors", "Total de erros"
    },
    {
      "ib_total_errors_desc", "Número Total de Erros"
    },
    {
      "IBSwitchFabricTagConfig", "Configuração de PKey do Switch InfiniBand"
    },
    {
      "ib_sw_fabtag_desc", "Configuração de PKey do Switch InfiniBand"
    },
    {
      "IBPkey", "Chave de Partição InfiniBand"
    },
    {
      "ib_sw_fabtag_pkey_desc", "PKey InfiniBand definida no switch"
    },
    {
      "Protocol", "Protocolo"
    },
    {
      "ib_sw_fabtag_proto_desc", "Protocolo InfiniBand associado à PKey (exemplo: ipoib)"
    },
    {
      "Mtu", "MTU"
    },
    {
      "ib_sw_fabtag_mtu_desc", "O MTU dos pacotes InfiniBand para a PKey associada"
    },
    {
      "Rate", "Taxa"
    },
    {
      "ib_sw_fabtag_rate_desc", "A taxa de transmissão de pacotes da PKey associada"
    },
    {
      "ServiceLane", "Faixa de Serviço"
    },
    {
      "ib_sw_fabtag_sl_desc", "A faixa de serviço da PKey associada"
    },
    {
      "Scope", "Escopo"
    },
    {
      "ib_sw_fabtag_scope_desc", "O escopo da PKey associada"
    },
    {
      "DefMembership", "Associação Padrão"
    },
    {
      "ib_sw_fabtag_def_mem_desc", "A associação padrão para membros da PKey associada"
    },
    {
      "IBSwitchFabricTagMembership", "Associação de PKey-GUID do Switch InfiniBand"
    },
    {
      "ib_sw_fabtag_mem_desc", "Associação de PKey-GUID"
    },
    {
      "ib_sw_fabtag_mem_pkey_desc", "PKey compartilhada entre membros"
    },
    {
      "Guid", "GUID de Membros"
    },
    {
      "ib_sw_fabtag_mem_guid_desc", "Membro de GUID da chave de partição InfiniBand"
    },
    {
      "Membership", "Associação de GUID"
    },
    {
      "ib_sw_fabtag_mem_guid_mem_desc", "Associação específica de GUID (substitui o padrão)"
    },
    {
      "EthernetSwitchPortFabricTagBinding", "Vínculos da VLAN de Portas do Switch"
    },
    {
      "sw_eth_port_fabtags_desc", "Vínculos da vLAN de portas do switch"
    },
    {
      "EthSwPortId", "ID da Porta"
    },
    {
      "sw_eth_port_fabtags_portid_desc", "Identificação da porta associada ao ID da vLAN"
    },
    {
      "EthSwVlanId", "ID de vLAN"
    },
    {
      "sw_eth_port_fabtags_vlanid_desc", "ID de vLAN"
    },
    {
      "EthSwForbidden", "A Porta é proibida na vLAN?"
    },
    {
      "sw_eth_port_fabtags_forbid_desc", "Indica se as portas são proibidas na vLAN"
    },
    {
      "EthSwTrunkOrAccess", "Acesso/Tronco"
    },
    {
      "sw_eth_port_fabtags_trunk_acc_desc", "Indica se a porta é um tronco ou uma porta de acesso"
    },
    {
      "EthSwVlanStatus", "Status da vLAN"
    },
    {
      "sw_eth_port_fabtags_status_desc", "Status da vLAN"
    },
    {
      "EthSwVlanType", "Tipo de vLAN"
    },
    {
      "sw_eth_port_fabtags_type_desc", "Tipo da vLAN"
    },
    {
      "ethernet_switch_PVID_binding", "Bindings de Porta-VID do Switch"
    },
    {
      "sw_pvid_binding_desc", "Vínculos de Porta para o ID da vLAN"
    },
    {
      "PortId", "ID da Porta"
    },
    {
      "sw_pvid_portid_desc", "Identidade da porta associada ao ID da vLAN"
    },
    {
      "VlanId", "ID de vLAN"
    },
    {
      "sw_pvid_vlanid_desc", "ID de vLAN"
    },
    {
      "SnmpConfig", "Configuração do SNMP"
    },
    {
      "snmp_config", "A configuração do SNMP"
    },
    {
      "AgentUri", "URI do Agente"
    },
    {
      "snmp_agent_uri", "O URI do agente"
    },
    {
      "AgentIP", "IP do Agente"
    },
    {
      "snmp_agent_ip", "O endereço IP do agente"
    },
    {
      "SnmpEnabled", "SNMP Ativado"
    },
    {
      "snmp_enabled", "O SNMP Está Ativado?"
    },
    {
      "SnmpTrapEnabled", "Traps SNMP Ativados"
    },
    {
      "snmp_traps_enabled", "Indica se Traps SNMP estão ativados"
    },
    {
      "SwitchIBPortMapConfig", "Mapa de Portas do Switch InfiniBand"
    },
    {
      "sw_ib_port_map_desc", "Mapeamento entre índices de IDs de porta e ID do Objeto SNMP das portas"
    },
    {
      "sw_ib_port_port_id_desc", "Identificador de porta exclusivo (Exclusivo dentro do destino)"
    },
    {
      "network_port_oid_index", "Índice de OID de Porta"
    },
    {
      "sw_ib_port_oid_idx_desc", "O índice de ID do Objeto SNMP da porta"
    },
    {
      "SwitchETHPortMapConfig", "Mapa de Portas do Switch Ethernet"
    },
    {
      "eth_port_map_desc", "Correspondência entre IDs de porta e IDs de objeto SNMP"
    },
    {
      "eth_port_map_portid_desc", "Identificador da Porta"
    },
    {
      "eth_port_map_oid_desc", "Índice de ID de Objeto SNMP associado a cada porta do switch"
    },
    {
      "network_port_event_status", "Eventos de Portas de Rede do InfiniBand"
    },
    {
      "ib_port_evt_desc", "Eventos (traps SNMP) de porta do InfiniBand"
    },
    {
      "ib_port_evt_oid_desc", "ID do Objeto SNMP associado ao evento"
    },
    {
      "network_port_node_idx", "Índice de Nó"
    },
    {
      "ib_port_evt_node_idx_desc", "Índice de nó de porta, inclui ibSnmpTrapNodeIndex no MIB SNMP"
    },
    {
      "network_port_node_lid", "Lid de Nó"
    },
    {
      "ib_port_evt_node_lid_desc", "Lid (Identificador de Local), inclui ibSnmpTrapNodeLid no MIB SNMP"
    },
    {
      "network_port_link_state", "Estado do Link"
    },
    {
      "ib_port_evt_op_stat_desc", "Status Operacional bruto da porta. Inclui ibSnmpTrapLinkState em SUN-DCS-MIB"
    },
    {
      "network_port_active_speed", "Velocidade Ativa"
    },
    {
      "ib_port_evt_speed_desc", "Velocidade ativa bruta da porta. Inclui ibSnmpTrapActiveSpeed em SUN-DCS-MIB"
    },
    {
      "network_port_active_width", "Largura Ativa"
    },
    {
      "ib_port_evt_width_desc", "Velocidade ativa bruta da porta. Inclui ibSnmpTrapActiveWidth em SUN-DCS-MIB"
    },
    {
      "ib_port_evt_guid_desc", "O GUID do nó do InfiniBand. Inclui ibSnmpTrapNodeGuid em SUN-DCS-MIB"
    },
    {
      "network_port_connector", "Conector"
    },
    {
      "ib_port_evt_port_conn_desc", "O conector da porta. Inclui ibSnmpTrapPortConnector em SUN-DCS-MIB"
    },
    {
      "network_port_node_desc", "Descrição"
    },
    {
      "ib_port_evt_port_ndesc_desc", "A descrição do nó. Inclui ibSnmpTrapNodeDescription em SUN-DCS-MIB"
    },
    {
      "network_port_err_incr", "Aumento de Erros de Símbolo"
    },
    {
      "ib_port_evt_port_symerr_desc", "Os erros de símbolo aumentam. Inclui ibSnmpTrapSymErrIncrease em SUN-DCS-MIB"
    },
    {
      "network_port_err_rate", "Intervalo de Taxa de Erro"
    },
    {
      "ib_port_evt_port_err_rt_desc", "A taxa de erro. Inclui ibSnmpTrapErrRateInterval em SUN-DCS-MIB"
    },
    {
      "network_port_err_counter", "Contador de Erros"
    },
    {
      "ib_port_evt_port_perf_errcnt_desc", "O contador de erros de desempenho. Inclui ibSnmpTrapPerfErrCounter em SUN-DCS-MIB"
    },
    {
      "network_port_count_val", "Valor do Contador"
    },
    {
      "ib_port_evt_port_counter_desc", "O valor do contador no trap. Inclui ibSnmpTrapCounterVal em SUN-DCS-MIB"
    },
    {
      "network_eth_port_event", "Eventos de Portas de Rede Ethernet"
    },
    {
      "net_eth_port_evt_desc", "Portador de eventos (traps) SNMP da porta Ethernet"
    },
    {
      "net_eth_port_evt_oid_desc", "ID do Objeto SNMP associado ao evento"
    },
    {
      "network_port_op_status", "Status Operacional"
    },
    {
      "net_eth_port_evt_op_status_desc", "O status operacional no payload de evento"
    },
    {
      "network_port_admin_state", "Estado Administrativo"
    },
    {
      "net_eth_port_evt_adm_state_desc", "O status administrativo no payload de evento"
    },
    {
      "CONNECT_TEST", "Teste de Conexão"
    },
    {
      "RESP_STATUS", "Status"
    },
    {
      "dispatch_url", "Despachar URL"
    },
    {
      "oracle_si_group_name_hint", "Dica de Contenção de Grupo"
    },
    {
      "target_version", "Versão do Alvo"
    },
    {
      "response_target_status_down", "{0} está Inativo"
    },
    {
      "response_target_status_clear", "{0} está Ativo"
    },
    {
      "component_fault_alert", "Falha encontrada no componente {0}"
    },
    {
      "component_fault_alert_cleared", "Falha eliminada no componente {0}"
    },
    {
      "sensor_status_fault_alert", "Falha encontrada no sensor {0}"
    },
    {
      "sensor_status_fault_alert_cleared", "Falha eliminada no sensor {0}"
    },
    {
      "sw_health_status_alert", "O estado geral do sistema {0} é de falha. Inspecione as métricas do Sensor para identificar o componente que está com o status problemático. Para switches InfiniBand, você pode determinar a causa examinando a saída do comando showunhealthy na CLI do switch."
    },
    {
      "sw_health_status_clear", "O estado do sistema {0} ficou normal com o valor de código de estado {1}."
    },
    {
      "sw_cable_state_alert", "O estado geral do cabo no sistema {0} é de falha."
    },
    {
      "sw_cable_state_clear", "O estado do cabeamento no sistema {0} ficou normal com o valor de código de estado {1}."
    },
    {
      "sw_cable_state_change_alert", "A alteração na conectividade a cabo no sistema {0} é de falha."
    },
    {
      "sw_cable_state_change_clear", "A alteração da conectividade a cabo no sistema {0} ficou normal com o valor de código de estado {1}."
    },
    {
      "sw_ib_state_alert", "O estado do módulo InfiniBand no sistema {0} é de falha."
    },
    {
      "sw_ib_state_clear", "O estado do módulo InfiniBand no sistema {0} ficou normal com o valor de código de estado {1}."
    },
    {
      "sw_power_alert", "O estado geral da energia no sistema {0} é de falha."
    },
    {
      "sw_power_clear", "O estado geral da energia no sistema {0} ficou normal com o valor de código de estado {1}."
    },
    {
      "sw_power_redun_alert", "O estado de redundância da energia no sistema {0} é de falha."
    },
    {
      "sw_power_redun_clear", "O estado de redundância da energia no sistema {0} ficou normal com o valor de código de estado {1}."
    },
    {
      "sw_cooling_alert", "O estado geral de resfriamento no sistema {0} é de falha."
    },
    {
      "sw_cooling_clear", "O estado geral de resfriamento no sistema {0} ficou normal com o valor de código de estado {1}."
    },
    {
      "sw_cooling_redun_alert", "O estado de redundância do resfriamento no sistema {0} é de falha."
    },
    {
      "sw_cooling_redun_clear", "O estado de redundância do resfriamento no sistema {0} ficou normal com o valor de código de estado {1}."
    },
    {
      "sw_temperature_alert", "O estado geral da temperatura no sistema {0} é de falha."
    },
    {
      "sw_temperature_clear", "O estado geral da temperatura no sistema {0} ficou normal com o valor de código de estado {1}."
    },
    {
      "sw_power_supply_status_alert", "O estado do fornecimento de energia {0} é de advertência ou crítico. O código do estado atual é {1}. Os valores de código de estado são mapeados como 1=normal,2=warning,3=critical,4=shutdown,5=notPresent,6=notFunctioning"
    },
    {
      "sw_power_supply_status_clear", "O estado do fornecimento de energia {0} ficou normal com o valor de código de estado {1}."
    },
    {
      "ifc_state_no_longer_up", "O estado {0} da interface agora é {1}. Anteriormente, era {2}."
    },
    {
      "ifc_state_restored_to_up", "O Estado da Interface {0} agora é UP novamente."
    },
    {
      "port_down", "Status da Porta {0} transicionado de {2} para {1}."
    },
    {
      "port_back_up", "Status da porta {0} restaurado para {1}."
    },
    {
      "port_degraded", "A porta {0} está em execução no modo deteriorado."
    },
    {
      "port_degraded_clear", "A porta {0} está operando na velocidade e largura máximas."
    },
    {
      "port_disabled_alert", "A porta {0} está desativada."
    },
    {
      "port_disabled_alert_clear", "A porta {0} está ativada."
    },
    {
      "port_polling_alert", "A porta {0} está sondando a porta do mesmo nível. Isso pode ocorrer quando o cabo está desconectado de uma das extremidades ou a outra extremidade da porta está desativada."
    },
    {
      "port_polling_alert_clear", "A porta {0} não está mais sondando a porta do mesmo nível."
    },
    {
      "total_errors_alert", "A porta {0} tem um total de {1} erros; ultrapassou o limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "total_errors_alert_clear", "O total de erros é {0}, abaixo do limite de advertência ({1}) ou crítico ({2})."
    },
    {
      "symbol_errors_alert", "A porta {0} tem {1} erros de símbolo; ultrapassou o limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "symbol_errors_alert_clear", "A porta {0} tem {1} erros de símbolo, abaixo do limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "link_recovers_alert", "A porta {0} tem {1} recuperações de link; ultrapassou o limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "link_recovers_alert_clear", "A porta {0} tem {1} recuperações de link, abaixo do limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "link_downed_alert", "A porta {0} tem {1} status desativado do link; ultrapassou o limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "link_downed_alert_clear", "A porta {0} tem {1} status desativados do link recebidos, abaixo do limite de advertência ({2}) e crítico ({3})."
    },
    {
      "rcv_errors_alert", "A porta {0} tem {1} pacotes recebidos contendo um erro; ultrapassou o limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "rcv_errors_alert_clear", "A porta {0} tem {1} pacotes recebidos contendo um erro, abaixo do limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "rcv_phys_errors_alert", "A porta {0} tem {1} pacotes recebidos marcados com o delimitador EBP; ultrapassou o limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "rcv_phys_errors_alert_clear", "A porta {0} tem {1} pacotes recebidos marcados com o delimitador EBP, abaixo do limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "xmt_constraint_errors_alert", "A porta {0} tem {1} pacotes não transmitidos devido a restrições; ultrapassou o limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "xmt_constraint_errors_alert_clear", "A porta {0} tem {1} pacotes não transmitidos em decorrência de restrições, abaixo do limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "rcv_constraint_errors_alert", "A porta {0} tem {1} pacotes recebidos e descartados devido a restrições; ultrapassou o limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "rcv_constraint_errors_alert_clear", "A porta {0} tem {1} pacotes recebidos e descartados em decorrência de restrições, abaixo do limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "link_integrity_errors_alert", "A porta {0} tem {1} erros de integridade de link; ultrapassou o limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "link_integrity_errors_alert_clear", "A porta {0} tem {1} erros de integridade de link, abaixo do limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "exc_buf_overruns_alert", "A porta {0} tem {1} sobrecargas de buffer em excesso; ultrapassou o limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "exc_buf_overruns_alert_clear", "A porta {0} tem {1} sobrecargas de buffer em excesso, abaixo do limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "vl15_dropped_alert", "A porta {0} tem {1} pacotes VL15 recebidos e eliminados; ultrapassou o limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "vl15_dropped_alert_clear", "A porta {0} tem {1} pacotes VL15 recebidos e eliminados, abaixo do limite de advertência ({2}) ou crítico ({3})."
    },
    {
      "disconnected_from_port", "A porta {0} está desconectada de {1} porta {2}."
    },
    {
      "disconnected_from_clear", "A porta {0} e a porta {1} em {2} agora estão conectadas."
    },
    {
      "sw_Timeout_port_int_stat_admin_cond", "O AdminStatus da Porta {0} é {1}."
    },
    {
      "sw_Timeout_port_int_stat_admin_clear", "AdminStatus da Porta {0} recuperado."
    },
    {
      "sw_Timeout_port_int_stat_oper_cond", "O OperStatus da Porta {0} é {1}."
    },
    {
      "sw_Timeout_port_int_stat_oper_clear", "OperStatus da Porta {0} recuperado."
    },
    {
      "sw_Timeout_port_int_stat_error_cond", "Falha na porta {0}."
    },
    {
      "sw_Timeout_port_int_stat_error_clear", "Porta {0} recuperada."
    },
    {
      "sw_Timeout_port_per_discards_in_cond", "A porcentagem de pacotes de entrada descartados na porta {0} é {1}%. Ultrapassou o limite de advertência ({2}%) ou crítico ({3}%)."
    },
    {
      "sw_Timeout_port_per_discards_in_clear", "A porcentagem de pacotes de entrada descartados na porta {0} é {1}%. Ficou abaixo do limite de advertência ({2}%) ou crítico ({3}%)."
    },
    {
      "sw_Timeout_port_per_errors_in_cond", "A porcentagem de erros de pacotes de entrada na porta {0} é {1}%. Ultrapassou o limite de advertência ({2}%) ou crítico ({3}%)."
    },
    {
      "sw_Timeout_port_per_errors_in_clear", "A porcentagem de erros de pacotes de entrada na porta {0} é {1}%. Ficou abaixo do limite de advertência ({2}%) ou crítico ({3}%)."
    },
    {
      "sw_Timeout_port_per_discards_out_cond", "A porcentagem de pacotes de saída descartados na porta {0} é {1}%. Ultrapassou o limite de advertência ({2}%) ou crítico ({3}%)."
    },
    {
      "sw_Timeout_port_per_discards_out_clear", "A porcentagem de pacotes de saída descartados na porta {0} é {1}%. Ficou abaixo do limite de advertência ({2}%) ou crítico ({3}%)."
    },
    {
      "sw_Timeout_port_per_errors_out_cond", "A porcentagem de erros de pacotes de saída na porta {0} é {1}%. Ultrapassou o limite de advertência ({2}%) ou crítico ({3}%)."
    },
    {
      "sw_Timeout_port_per_errors_out_clear", "A porcentagem de erros de pacotes de saída na porta {0} é {1}%. Ficou abaixo do limite de advertência ({2}%) ou crítico ({3}%)."
    },
    {
      "sw_stats_per_bandwidth_used_in_cond", "A Porta {0} usou {1}% de sua largura de banda. Ultrapassou o limite de advertência ({2}%) ou crítico ({3}%)."
    },
    {
      "sw_stats_per_bandwidth_used_in_clear", "A Porta {0} usou {1}% de sua largura de banda. Ficou abaixo dos limites de advertência ({2}%) ou crítico ({3}%)"
    },
    {
      "sw_stats_per_bandwidth_used_out_cond", "A Porta {0} usou {1}% de sua largura de banda. Ultrapassou o limite de advertência ({2}%) ou crítico ({3}%)."
    },
    {
      "sw_stats_per_bandwidth_used_out_clear", "A Porta {0} usou {1}% de sua largura de banda. Ficou abaixo dos limites de advertência ({2}%) ou crítico ({3}%)"
    },
    {
      "sw_network_recd_rate_cond", "A taxa do tráfego de entrada para a interface de rede %Name% é {0} Kilobits/s. Ultrapassou o limite de advertência ({1}%) ou crítico ({2}%)."
    },
    {
      "sw_network_recd_rate_clear", "A taxa do tráfego de entrada da interface de rede %Name% é {0} Kilobits/s. Ficou abaixo do limite de advertência ({1}%) ou crítico ({2}%)."
    },
    {
      "sw_network_sent_rate_cond", "A taxa do tráfego de saída da interface de rede %Name% é {0} Kilobits/s. Ultrapassou o limite de advertência ({1}%) ou crítico ({2}%)."
    },
    {
      "sw_network_sent_rate_clear", "A taxa do tráfego de saída da interface de rede %Name% é {0} Kilobits/s. Ficou abaixo do limite de advertência ({1}%) ou crítico ({2}%)."
    },
    {
      "ap_down_alert", "O ponto de acesso {0} é {1}"
    },
    {
      "ap_status_up", "O backup do ponto de acesso {0} foi feito agora"
    },
    {
      "Aggregate_switch_cpu_utilization", "Utilização da CPU "
    },
    {
      "sw_cpu_util_desc", "Esta métrica monitora a utilização de CPU do switch"
    },
    {
      "UserCPUUtilPct", "Utilização de CPU do Usuário (%)"
    },
    {
      "sw_cpu_user_util_pct_desc", "Utilização de CPU do usuário de agregação"
    },
    {
      "KernelCPUUtilPct", "Utilização de CPU do Kernel (%)"
    },
    {
      "sw_cpu_kernel_util_pct_desc", "Utilização de CPU do kernel de agregação"
    },
    {
      "IdleCPUPct", "CPU Inativa (%)"
    },
    {
      "sw_cpu_idle_pct_desc", "Porcentagem de CPU inativa"
    },
    {
      "Aggregate_switch_memory_utilization", "Utilização da Memória"
    },
    {
      "sw_memory_util_desc", "Esta métrica monitora a utilização de memória do switch"
    },
    {
      "TotalMemory", "Tamanho Total da Memória (MB)"
    },
    {
      "sw_total_memory_desc", "Total de memória disponível em MB"
    },
    {
      "UsedMemory", "Tamanho de Memória Utilizada (MB)"
    },
    {
      "sw_used_memory_desc", "Memória utilizada em MB"
    },
    {
      "FreeMemory", "Tamanho da Memória Livre (MB)"
    },
    {
      "sw_free_memory_desc", "Memória livre em MB"
    },
    {
      "sw_free_memory_percentage", "Memória Livre (%)"
    },
    {
      "sw_free_memory_percentage_desc", "Porcentagem de memória livre"
    },
    {
      "Aggregate_switch_flash_utilization", "Resumo do Armazenamento"
    },
    {
      "sw_flash_util_desc", "Esta métrica monitora a utilização de armazenamento do switch. O valor da coluna do identificador corresponde ao nome do sistema de arquivos para switches Infiniband e ao nome do dispositivo para switches Cisco."
    },
    {
      "FlashName", "Identificador"
    },
    {
      "sw_flash_desc", "Esse nome corresponde ao nome do sistema de arquivos para switches Infiniband e ao nome do dispositivo para switches Cisco."
    },
    {
      "TotalSize", "Espaço Total (MB)"
    },
    {
      "sw_flash_total_size_desc", "Espaço total da unidade flash"
    },
    {
      "FreeSize", "Espaço Livre (MB)"
    },
    {
      "sw_flash_free_size_desc", "Espaço livre da unidade flash"
    },
    {
      "Used", "Espaço Usado (%)"
    },
    {
      "sw_flash_used_percentage_desc", "Porcentagem de espaço utilizado da unidade flash"
    },
    {
      "switch_ssh_sessions", "Contagem Sessões SSH"
    },
    {
      "sw_ssh_session_desc", "Sessões SSH do Switch"
    },
    {
      "SshSessions", "Número de Sessões SSH"
    },
    {
      "sw_ssh_sessions_number_desc", "Número de sessões SSH abertas no switch"
    }
  };

  /**
   * ListResourceBundle calls this from its lazy loader the first time any key is requested on a
   * bundle instance. It copies the rows into its own hash map and does not call this method again
   * for that instance. getBundle also caches the instance, so edits to the table appear only after
   * the class is loaded again. A null return would make the loader fail with a
   * NullPointerException when it reads the array length.
   */
  @Override
  public Object[][] getContents() {
    // Every instance of this bundle gets the same static array rather than a table built per call,
    // so the rows are constructed once per class load.
    return contents;
  }
}
