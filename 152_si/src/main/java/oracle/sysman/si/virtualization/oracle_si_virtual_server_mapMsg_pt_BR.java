/*
 * Supplies the Brazilian Portuguese (pt_BR) text for a virtual-server monitoring target as a fixed
 * table of key/value string pairs, read through the standard java.util.ResourceBundle machinery.
 * When code asks ResourceBundle.getBundle for the base name ending in
 * oracle_si_virtual_server_mapMsg with a pt_BR locale, it can pick up this class because its name
 * adds the _pt_BR suffix. Inherited lookup then calls getContents once to build a key-to-value
 * map. A key absent from this table is searched in the parent bundles (the pt one, then the base
 * one). If none has it, getString throws MissingResourceException.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * Inherits every lookup method from ListResourceBundle and only supplies data through getContents,
 * so the class needs no constructor and keeps no state of its own. Keys are case-sensitive
 * Strings, so "Description" and "port_description" are separate entries. A lookup must use the
 * exact spelling stored here, including odd ones such as "contoller_config" or "DllnPackets".
 */
public class oracle_si_virtual_server_mapMsg_pt_BR extends ListResourceBundle
{
  /**
   * Each row must be exactly a two-element array: a String key first, then its value.
   * ListResourceBundle throws NullPointerException while building its map if either element is
   * null. If a key appears in two rows, the later row's value replaces the earlier one. Values
   * with {n} markers are patterns whose numbers pick arguments by index, not by position in the
   * text. For example, "port_down" with arguments ("eth0", "DOWN", "UP") reads "Status da Porta
   * eth0 transicionado de UP para DOWN.". Entries named EM_SYS_STANDARD_* hold short unit or
   * placeholder tokens such as "BPS", "KB" or "ND" rather than sentences.
   */
  static final Object[][] contents =
  {
    { "EMAGENT_DEFAULT_MESSAGE", "O valor de {0} é {1}" },
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} é {2}" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "O alerta para {0} foi removido" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "O alerta para {0} e {1} foi removido" },

    // Target name - this should be a translatable string
    { "virtual_server", "Servidor Virtual de Infraestrutura de Sistemas" },

    // Network Port Component
    { "network_ports_component", "Porta da Rede" },
    { "net_port_component_desc", "Os componentes de portas de rede" },

    // Network Data Link Component
    { "network_datalink_component", "Datalinks de Rede" },
    { "net_dl_component_desc", "Componentes de datalinks de rede" },

    // Network Interface Component
    { "network_interfaces_component", "Interfaces de Rede" },
    { "net_ifc_comp_desc", "Componentes do Alvo de Interfaces de rede" },

    // Hardware Component
    { "hw_component", "Componente de Hardware" },
   
    // Network Ports Target Component
    { "network_ports_target_component", "Portas de Rede" },
    { "net_port_tc_desc", "Componentes do Alvo de portas de rede" },
    
    { "port_id", "Nome" },
    { "net_port_tc_portid_desc", "Identidade da porta. Exclusiva no Alvo, seja switch ou host" },
    
    { "EM_SYS_STANDARD_PORT_NA", "ND" },
    
    { "network_port_address", "Endereço" },
    { "net_port_tc_physaddr_desc", "O endereço da porta. Para Ethernet - Endereço MAC, InfiniBand - GUID"},

    { "EM_SYS_STANDARD_PROPERTY_NA", "ND" },

    { "port_phys_addr", "Endereço da Porta" },
    { "net_port_tc_port_physaddr_desc", "O endereço físico da porta" },

    { "network_port_number", "Número da Porta/ID" },
    { "net_port_ext_portno_desc", "O número da porta" },

    { "peer_phys_addr", "Endereço do Par" },
    { "net_port_tc_peer_physaddr_desc", "O endereço físico da porta do par" },

    { "peer_port_addr", "Endereço da Porta do Par" },
    { "net_port_tc_peer_addr_desc", "O endereço da porta do par" },

    { "peer_port_number", "Número da Porta do Par" },
    { "net_port_tc_peer_portno_desc", "O número da porta do par" },

    { "peer_port_type", "Tipo da Porta do Par" },
    { "net_port_tc_lnk_recv_desc", "Tipo da porta do par" },
    { "EM_SYS_STANDARD_ENUM_NA", "ND" },

    { "port_description", "Descrição" },
    { "net_port_tc_desc_desc", "A descrição, se houver, da porta" },

    { "device_path", "Caminho do dispositivo" },
    { "net_port_tc_dev_path_desc", "O caminho do dispositivo da porta" },

    { "device_id", "ID do Dispositivo" },
    { "net_port_tc_devid_desc", "O id do dispositivo da porta." },

    { "port_location", "Localização" },
    { "net_port_tc_location_desc", "A localização da porta." },

    { "port_media", "Tipo de Mídia" },
    { "net_port_tc_media_desc", "Tipo de Mídia da Porta." },

    { "port_type", "Tipo de Porta" },
    { "net_port_tc_type_desc", "O Tipo de Porta." },

    { "is_management", "Porta de Gerenciamento?" },
    { "net_port_tc_is_mgmt_desc", "Indica se esta é uma porta de gerenciamento" },
    { "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN" },

    { "controller_id", "ID do Dispositivo Contenedor" },
    { "net_port_tc_ctlr_id_desc", "O ID do controlador de portas" },

    { "port_role", "Atribuição (Física/Lógica)" },
    { "net_port_tc_role", "A atribuição da porta" },

    { "serial_number", "Número de Série" },
    { "net_port_tc_serial_desc", "Número de série da porta" },

    // Extended Port Information
    { "extended_network_port_group", "Informações Estendidas de Portas de Rede" },
    { "net_port_ext_desc", "Informações estendidas de portas." },

    { "net_port_ext_portid_desc", "Identificador da porta. Exclusiva no Alvo, seja switch ou host" },
    { "EM_SYS_STANDARD_NAME_NA", "ND" },

    { "network_port_version", "Versão da Porta" },
    { "net_port_ext_version_desc", "A versão da porta" },

    { "network_port_local_ip_address", "Endereço IP Local" },
    { "net_port_ext_lcl_ipaddr_desc", "O endereço IP associado à porta local" },

    { "network_port_local_subnetmask", "Máscara de Sub-Rede Local" },
    { "net_port_ext_lcl_mask_desc", "A máscara de sub-rede associada à porta local" },

    { "network_port_remote_ip_address", "Endereço IP Remoto" },
    { "net_port_ext_rmt_ipaddr_desc", "O endereço IP associado à porta remota." },

    { "network_port_peer_port_number", "Número da Porta do Par" },
    { "net_port_ext_peer_portno_desc", "O número da porta do par conectado." },

    { "network_port_local_dns", "DNS Local" },
    { "net_port_ext_lcl_dns_desc", "O nome do dns do ativo associado à porta local." },

    { "network_port_remote_dns", "DNS Remoto" },
    { "net_port_ext_rmt_dns_desc", "O nome do dns do ativo associado à porta remota." },

    { "connector_type", "Tipo de Conector" },
    { "net_port_ext_conn_type_desc", "O tipo de conector da porta" },
    
    { "connector_id", "ID do Conector" },
    { "net_port_ext_conn_id_desc", "O ID do conector da porta" },
    
    { "connector_pos", "Posição do Conector" },
    { "net_port_ext_conn_pos_desc", "A posição do conector da porta" },
    
    { "connector_desc", "Descrição do Conector" },
    { "net_port_ext_conn_desc", "A descrição do conector da porta" },
    
    { "network_port_performance", "Desempenho de Portas de Rede" },
    { "net_port_prf_desc", "Desempenho das portas de rede" },

    { "net_port_prf_portid_desc", "Identificador da porta. Exclusiva no Alvo, seja switch ou host" },

    { "network_port_in_discard", "Pacotes Descartados" },
    { "net_port_prf_disc_desc", "Número de pacotes descartados" },
    { "EM_SYS_STANDARD_COUNT_NA", "ND" },

    { "network_port_in_errors", "Erros de Entrada" },
    { "net_port_prf_inerrs_desc", "Número de erros de entrada" },

    { "network_port_in_octets", "Octetos de Entrada" },
    { "net_port_prf_inocts_desc", "Número de octetos de entrada" },
   
    { "network_port_in_nucast", "Pacotes de Multicasts de Entrada" },
    { "net_port_prf_in_nucast_desc", "Número de pacotes Não Unicast de entrada" },
    
    { "network_port_in_ucast", "Pacotes de Unicasts de Entrada" },
    { "net_port_prf_in_ucast_desc", "Número de pacotes unicast de entrada" },
    
    { "network_port_in_unknow_proto", "Protocolo Desconhecido de Entrada" },
    { "net_port_prf_in_unknown_desc", "Número de erros de Protocolo Desconhecido de entrada" },
    
    { "network_port_in_octet_rate", "Taxa de Octetos de Entrada" },
    { "net_port_prf_in_rate_desc", "Taxa total de octetos de entrada" },
    { "EM_SYS_STANDARD_RATE_BPS", "BPS" },

    { "network_port_out_discard", "Descartes de Saída" },
    { "net_port_prf_out_disc_desc", "Número de descartes de saída" },
    
    { "network_port_out_error", "Erros de Saída" },
    { "net_port_prf_outerrs_desc", "Número de erros de saída" },
    
    { "network_port_out_octets", "Octetos de Saída" },
    { "net_port_prf_outocts_desc", "Número de Octetos de Saída" },
    
    { "network_port_out_nucast_packets", "Pacotes de Multicasts de Saída" },
    { "net_port_prf_out_nucast_desc", "Número de pacotes Não Unicast de saída" },
   
    { "network_port_out_ucast_packets", "Pacotes de Unicasts de Saída" },
    { "net_port_prf_out_ucast_desc", "Número de pacotes Unicast de saída" },
   
    { "network_port_out_octets_rate", "Taxa de Octetos de Saída" },
    { "net_port_prf_out_rate_desc", "Taxa total de octetos de saída" },
   
    { "network_port_total_octets", "Taxa Total de Octetos" },
    { "net_port_prf_tot_rate_desc", "Taxa total de octetos (entrada, saída)" },
   
    { "network_port_oper_status", "Status Operacional" },
    { "net_port_prf_opstat_desc", "O status operacional da porta. UNKNOWN, UP, DOWN, TESTING, UNCONNECTED etc." },
   
    { "EM_SYS_STANDARD_STATUS_NA", "ND" },

    { "port_status_down", "A porta está inativa" },
    { "port_status_down_desc", "O status da porta ficou inativo" },
    
    { "administrative_state", "Estado de Admin" },
    { "net_port_prf_adm_state_desc", "Estado Administrativo. UP, DOWN, TESTING etc." },

    { "network_port_speed", "Velocidade" },
    { "net_port_prf_spd_desc", "Velocidade real da porta" },
    
    { "network_port_speed_units", "Unidades de Velocidade" },
    { "net_port_prf_spd_unit_desc", "A Unidade de Velocidade. b/s, Kb/s, Mb/s, Gb/s, Tb/s etc." },

    { "network_port_mtu", "MTU" },
    { "net_port_prf_mtu_desc", "Mtu físico real" },

    { "network_port_mode", "Modo Duplex" },
    { "net_port_prf_mode_desc", "Modo real da porta. Full ou Half" },

    { "network_port_partition_keys", "Chaves de Partição" },
    { "net_port_prf_pkeys_desc", "Lista de Pkeys às quais esta porta pertence" },

    { "network_port_vlan_ids", "IDs de vLAN" },
    { "net_port_prf_vids_desc", "Lista de VlanIds aos quais esta porta pertence" },
    // End Network PORT Target Component

    // Network Data Link Target Component
    { "NetworkDataLinkTgtComp", "Datalinks de Rede" },
    { "net_dl_tc_desc", "Componente do alvo de Datalinks de Rede" },
    
    { "DatalinkName", "Nome do Datalink" },
    { "net_dl_tc_name_desc", "O nome do datalink." },
    
    { "Description", "Descrição do Datalink" },
    { "net_dl_tc_desc_desc", "A descrição, se houver, do Datalink" },
    
    { "DlPhysicalAddress", "Endereço Físico do Datalink" },
    { "net_dl_tc_phys_addr_desc", "O endereço físico presente nos pacotes enviados neste datalink." },
    
    { "DlDeviceName", "Nome do Dispositivo" },
    { "net_dl_tc_dev_name_desc", "O dispositivo associado ao Datalink." },
    
    { "DlDevicePath", "Caminho do dispositivo" },
    { "net_dl_tc_dev_path_desc", "Caminho do Dispositivo associado a este Datalink." },
    
    { "DlOver", "Em" },
    { "net_dl_tc_over_desc", "O datalink Em se criado em outro datalink." },
    
    { "DlStatus", "Status" },
    { "net_dl_tc_status_desc", "O status do datalink." },
    
    { "DlMTU", "MTU do Datalink" },
    { "net_dl_tc_mtu_desc", "Tamanho (bytes) da maior PDU (unidade de dados de protocolo) que pode ser encaminhada." },
    { "EM_SYS_STANDARD_DATASIZE_BYTE", "BYTE" },
    
    { "DataLinkClass", "Classe do Datalink" },
    { "net_dl_tc_cls_desc", "A classe do Datalink." },
    
    { "DlMediaType", "Tipo de Mídia" },
    { "net_dl_tc_media_desc", "O tipo de mídia do datalink." },

    { "DlVLANId", "ID de vLAN" },
    { "net_dl_tc_vlanid_desc", "ID de vLAN do Datalink de Rede" },
    
    { "DlPkey", "Chave de Partição InfiniBand" },
    { "net_dl_tc_pkey_desc", "A Chave de Partição InfiniBand do datalink" },
    
    { "DlPersistAcrossReboot", "Persistir na reinicialização" },
    { "net_dl_tc_persist_desc", "Se a configuração do datalink persiste por todas as reinicializações" },
    
    { "DlIsGLDv3Compliant", "É Compatível com GLDv3" },
    { "net_dl_tc_gldv3_desc", "Se o datalink é compatível com GLDv3. Somente Solaris." },
    
    { "IsAggrMaster", "É Mestre de Agregação" },
    { "net_dl_tc_lag_master_desc", "Se o datalink é um mestre de agregação" },
	
    { "DlAggrName", "Nome de LAG" },
    { "net_dl_tc_lag_name_desc", "O nome de LAG do datalink da instância" },
    
    { "DlZoneName", "Nome do Container" },
    { "net_dl_tc_zone_name_desc", "O nome da zona à qual o datalink pertence." },
    
    { "DlDuplex", "Duplex" },
    { "net_dl_tc_duplex_desc", "O datalink duplex." },
    
    { "DlSpeed", "Velocidade" },
    { "net_dl_tc_speed_desc", "A velocidade do datalink." },
    
    { "DlSpeedUnits", "Unidades de Velocidade" },
    { "net_dl_tc_speed_units_desc", "As unidades de velocidade do datalink." },
    // End Network Data Link Target Component
    
    // Network Data Link LAG Configuration
    { "NetworkDataLinkLAGConfig", "LAGs de Datalinks de Rede" },
    { "net_dl_lag_desc", "Configuração de LAG de Datalink de Rede" },
    
    { "LagName", "Nome de LAG" },
    { "net_dl_lag_name_desc", "O nome do LAG, exclusivo dentro do contexto do alvo." },
    
    { "MacAddrAutoAssigned", "O Endereço MAC é Designado Automaticamente" },
    { "net_dl_lag_macaddr_auto_desc", "O Endereço MAC de LAG é designado automaticamente" },
    
    { "LagType", "Tipo de LAG" },
    { "net_dl_lag_type_desc", "Tipo de LAG (modo de vínculo para Linux)." },
    
    { "LagPolicy", "Política de LAG" },
    { "net_dl_lag_policy_desc", "A política do LAG." },
    
    { "LagLACPMode", "Modo LACP" },
    { "net_dl_lag_lacpmode_desc", "Modo LACP de LAG. ACTIVE ou PASSIVE" },
    
    { "LagLACPTimer", "Temporizador de LACP" },
    { "net_dl_lag_lacptimer_desc", "Temporizador de LACP de LAG" },
    // End Network Data Link LAG Configuration

    // Network Data Link LAG Members
    { "NetworkLAGMembers", "Membros de LAG de Datalinks de Rede" },
    { "net_dl_lagmem_desc", "Associação de LAG" },
    
    { "net_dl_lagmem_name_desc", "Nome de LAG" },
    
    { "LagMemberName", "Nome do Membro de LAG" },
    { "net_dl_lagmem_mem_name_desc", "Nome do membro de agregação de link" },
    
    { "LagPrimary", "É Principal" },
    { "net_dl_lagmem_primary_desc", "Se este datalink membro é principal ou slave." },
    // End Data Link LAG Members

    // Network Data Link Bonding Configuration
    { "NetworkDataLinkBondingConfig", "Configuração de Vínculo de Datalinks de Rede" },
    { "net_dl_lagbnd_desc", "Configuração de Vínculo" },
   
    { "net_dl_lagbnd_name_desc", "O nome do datalink de vínculo." },
    
    { "FailoverMAC", "Política de endereço MAC de failover" },
    { "net_dl_lagbnd_fover_mac_desc", "Política de failover relativa a endereços MAC" },
    
    { "GratuitousARP", "Número de ARPs Gratuitos no failover" },
    { "net_dl_lagbnd_grat_arp_desc", "Número de ARPs gratuitos para envio após failover" },
    
    { "ResendIGMP", "Número de reenvios IGMP no failover" },
    { "net_dl_lagbnd_igmp_rsnd_desc", "Número de relatórios de associação IGMP para envio após failover" },
    
    { "UnsolicitedIPv6Neighbours", "Número de Anúncios Não Solicitados do Vizinho IPv6" },
    { "net_dl_lagbnd_ipv4_advrts_desc", "Número de anúncios do vizinho IPv6 para envio após failover" },
    
    { "UseCarrier", "Método de detecção do Status do Link MIIMON" },
    { "net_dl_lagbnd_lnkstat_dtct_desc", "Método de detecção do Status do Link MIIMON" },
    
    { "DownDelay", "Atraso de desativação do slave (ms)" },
    { "net_dl_lagbnd_slv_dly_time_desc", "Tempo de espera (em ms) antes de desativar um slave." },
    { "EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS" },

    { "UpDelay", "Atraso de ativação do slave (ms)" },
    { "net_dl_lagbnd_slv_enab_dly_time_desc", "Tempo de espera (em ms) antes de ativar um slave." },
    
    { "MIIMon", "Frequência/intervalo de monitoramento de MII (ms)" },
    { "net_dl_lagbnd_miimon_ival_desc", "Frequência/intervalo (em ms) de monitoramento da Interface Independente de Mídia" },
    // End Network Data Link Bonding Configuration
    
    // Network Data Link Bridge Configuration
    { "NetworkDataLinkBridgeConfig", "Configuração de Ponde de Datalinks de Rede" },
    { "net_dl_brdg_desc", "Configuração de Ponte de Datalinks de Rede" },
   
    { "net_dl_brdg_name_desc", "O nome do datalink de ponte, exclusivo dentro do contexto do alvo." },
    
    { "BrAddress", "Endereço da Ponte" },
    { "net_dl_brdg_adrs_desc", "Endereço da Ponte" },
    
    { "BridgeId", "ID da Ponte" },
    { "net_dl_brdg_id_desc", "Identidade da Ponte" },

    { "BrRootId", "ID da Raiz" },
    { "net_dl_brdg_root_id_desc", "Identidade da Raiz da Ponte" },

    { "BrState", "Estado" },
    { "net_dl_brdg_state_desc", "Estado da ponte" },

    { "BrProtection", "Método de Proteção" },
    { "net_dl_brdg_prot_desc", "Método de proteção da ponte - stp ou TRILL" },

    { "BrPriority", "Prioridade STP" },
    { "net_dl_brdg_stp_prio_desc", "Prioridade da ponte (árvore abrangente)" },

    { "BrMaxAge", "Duração Máxima de STP" },
    { "net_dl_brdg_stp_max_age_desc", "Validade máxima da ponte (árvore abrangente)" },

    { "BrHelloTime", "Tempo Inicial de STP" },
    { "net_dl_brdg_stp_helo_time_desc", "Tempo inicial da ponte (árvore abrangente)" },

    { "BrForwardDelay", "Atraso de Encaminhamento de STP da Ponte" },
    { "net_dl_brdg_stp_fwd_delay_desc", "Atraso de encaminhamento da ponte (árvore abrangente)" },

    { "BrForceProtocol", "Protocolo de Força STP" },
    { "net_dl_brdg_stp_force_desc", "Protocolo de força da ponte (árvore abrangente)" },

    { "BrRootCost", "Custo Raiz de STP" },
    { "net_dl_brdg_stp_root_cost_desc", "Custo raiz da ponte (árvore abrangente)" },
    // End Network Data Link Bridge Configuration

    // Network Data Link Bridge Members
    { "NetworkDataLinkBridgeMembers", "Membros da Ponte de Datalinks de Rede" },
    { "net_dl_brdg_mem_desc", "Associação à Ponte" },
   
    { "net_dl_brdg_mem_name_desc", "O nome do datalink de ponte, exclusivo dentro do contexto do alvo." },
    
    { "BridgeMemberName", "Nome do Membro da Ponte" },
    { "net_dl_brdg_mem_brid_desc", "A identidade da ponte" },
    
    { "BridgeMemberRootId", "ID da Raiz" },
    { "net_dl_brdg_mem_rootid_desc", "A identidade da raiz da ponte" },
    
    { "BridgeMemberPortId", "ID da Porta do Membro" },
    { "net_dl_brdg_mem_portid_desc", "A identidade da porta do membro da ponte" },
    
    { "BridgeMemberState", "Estado do Membro" },
    { "net_dl_brdg_mem_state_desc", "O estado do membro da ponte" },
    
    { "BridgeMemberMsgAgeTimer", "Temporizador de Validade da Mensagem do Membro" },
    { "net_dl_brdg_mem_msgage_timer_desc", "O temporizador de validade da mensagem do membro da ponte" },
    
    { "BridgeMemberPathCost", "Custo do Caminho do Membro" },
    { "net_dl_brdg_mem_path_cost_desc", "O custo do caminho do membro da ponte" },
    
    { "BridgeMemberPriority", "Prioridade do Membro" },
    { "net_dl_brdg_mem_prio_desc", "A prioridade do membro da ponte" },
    // End Network Data Link Bridge Members

    // Network Data Link Performance
    { "NetworkDataLinkPerformance", "Desempenho de Datalinks de Rede" },
    { "net_dl_perf_desc", "O desempenho dos datalinks de rede" },

    { "net_dl_perf_name_desc", "O nome do datalink, exclusivo dentro do contexto do alvo." },
    
    { "DlInOctets", "Octetos de Entrada" },
    { "net_dl_perf_inocts_desc", "Número de Octetos de Entrada" },

    { "DllnPackets", "Pacotes de Entrada" },
    { "net_dl_perf_inpkts_desc", "Número de Pacotes de Entrada" },

    { "DlInDrops", "Eliminações de Entrada" },
    { "net_dl_perf_indrop_desc", "Número de Eliminações de Entrada" },

    { "DlInDropOctets", "Octetos Eliminados de Entrada" },
    { "net_dl_perf_indrop_oct_desc", "Número de Octetos Eliminados de Entrada" },

    { "DlInBroadcasts", "Transmissões de Entrada" },
    { "net_dl_perf_inbcast_desc", "Número de Transmissões de Entrada" },

    { "DlInBcastOctets", "Octetos de Transmissão de Entrada" },
    { "net_dl_perf_inbcast_oct_desc", "Número de Octetos de Transmissão de Entrada" },

    { "DlInMcasts", "Multicasts de Entrada" },
    { "net_dl_perf_inmcast_desc", "Número de Multicasts de Entrada" },

    { "DlInMcastOctets", "Octetos de Multicasts de Entrada" },
    { "net_dl_perf_inmcast_oct_desc", "Número de Octetos de Multicast de Entrada" },

    { "DlInErrors", "Erros de Entrada" },
    { "net_dl_perf_inerrs_desc", "Número de Erros de Entrada" },

    { "DlOutOctets", "Octetos de Saída" },
    { "net_dl_perf_outocts_desc", "Número de octetos de saída" },

    { "DlOutPackets", "Pacotes de Saída" },
    { "net_dl_perf_outpkts_desc", "Número de pacotes de saída" },

    { "DlOutDrops", "Eliminações de Saída" },
    { "net_dl_perf_outdrps_desc", "Número de eliminações de saída" },

    { "DlOutDropOctets", "Octetos Eliminados de Saída" },
    { "net_dl_perf_outdrps_oct_desc", "Número de octetos eliminados de saída" },

    { "DlOutBroadcasts", "Transmissões de Saída" },
    { "net_dl_perf_outbcast_desc", "Número de transmissões de saída" },

    { "DlOutBcastOctets", "Octetos de Transmissão de Saída" },
    { "net_dl_perf_outbcast_oct_desc", "Número de octetos de transmissão de saída" },

    { "DlOutMcasts", "Multicasts de Saída" },
    { "net_dl_perf_outmcast_desc", "Número de multicasts de saída" },

    { "DlOutMcastOctets", "Octetos de Multicasts de Saída" },
    { "net_dl_perf_outmcast_oct_desc", "Número de octetos de multicasts de saída" },

    { "DlOutErrors", "Erros de Saída" },
    { "net_dl_perf_outerrs_desc", "Número de erros de saída" },

    { "DlCollisions", "Colisões" },
    { "net_dl_perf_cols_desc", "Número de colisões" },

    { "DlState", "Estado" },
    { "net_dl_perf_state_desc", "Estado do Datalink" },

    { "net_dl_perf_status_desc", "Status do Datalink" },

    { "DlInOctetsRate", "Taxa de Octetos de Entrada" },
    { "net_dl_perf_inoctrate_desc", "Taxa de octetos de entrada" },

    { "DlOutOctetsRate", "Taxa de Octetos de Saída" },
    { "net_dl_perf_outoctrate_desc", "Taxa de octetos de saída" },
    // End Network Data Link Performance

    // Network Data Link BW
    { "NetworkDataLinkBandwidth", "Largura de Banda de Datalinks de Rede" },
    { "net_dl_bw_desc", "Largura de banda de datalinks" },

    { "net_dl_bw_name_desc", "O nome do datalink, exclusivo dentro do contexto do alvo." },
   
    { "FlowName", "Nome do Fluxo de Datalink" },
    { "net_dl_bw_flowname_desc", "O nome do fluxo de datalink" },
    
    { "MaxBandwidth", "Largura de Banda Máxima do Datalink em Kbps" },
    { "net_dl_bw_flow_maxbw_desc", "A Largura de Banda Máxima do datalink em Kbps" },
    { "EM_SYS_STANDARD_RATE_KBPS", "KBPS" },
    
    { "BandwidthPriority", "Prioridade de Largura de Banda Relativa do Datalink" },
    { "net_dl_bw_prio_desc", "A prioridade de Largura de Banda relativa do datalink" },
    
    { "DSField", "Campo de Serviço Diferenciado do Datalink" },
    { "net_dl_bw_ds_desc", "O campo de Serviço Diferenciado do datalink" },
    
    { "DlBwLocalPort", "Serviço especificado pela porta local" },
    { "net_dl_bw_localport_desc", "O Serviço especificado pela porta local" },
    
    { "DlBwRemotePort", "Serviço especificado pela porta remota" },
    { "net_dl_bw_rmtport_desc", "O serviço especificado pela porta remota" },
    
    { "DlBwLocalAddress", "Endereço local do fluxo" },
    { "net_dl_bw_loc_addr_desc", "O endereço local associado ao fluxo" },

    { "DlBwRemoteAddress", "Endereço remoto do fluxo" },
    { "net_dl_bw_rmt_addr_desc", "O endereço remoto associado ao fluxo" },
    
    { "DlBwTransport", "Protocolo de Transporte do Datalink" },
    { "net_dl_bw_transport_desc", "O protocolo de transporte associado ao fluxo de largura de banda" },
    //End Network Data Link BW

    // Network Interface Target Component
    { "NetworkInterfaceTgtComp", "Interfaces de Rede" },
    { "net_ifc_tc_desc", "Componentes do Alvo de interfaces de rede" },
   
    { "InterfaceName", "Nome da Interface" },
    { "net_ifc_tc_name_desc", "O nome da interface, usado para identificar exclusivamente a interface." },
    
    { "IfFlags", "Flags da Interface" },
    { "net_ifc_tc_flags_desc", "Os flags da interface" },
    
    { "IfIPAddress", "Endereço IP" },
    { "net_ifc_tc_ipaddr_desc", "O endereço IP da interface" },
    
    { "IfSubnetMask", "Máscara de Sub-Rede" },
    { "net_ifc_tc_ipmask_desc", "A máscara de sub-rede da interface" },
    
    { "IfIsDHCP", "Via DHCP" },
    { "net_ifc_tc_isdhcp_desc", "Indica se este endereço IP da interface é configurado via DHCP" },
    
    { "IfIsIPMPLink", "É IPMP" },
    { "net_ifc_tc_isipmp_desc", "Indica se esta interface é um grupo IPMP" },
   
    { "IfZoneName", "Contêiner Associado" },
    { "net_ifc_tc_zone_desc", "Nome da Zona à qual esta interface está designada. Somente Solaris." },
    
    { "IfState", "Estado da Interface" },
    { "net_ifc_tc_state_desc", "Estado da interface" },
    
    { "IfIsFailover", "É Failover" },
    { "net_ifc_tc_fover_desc", "Indica se é uma interface de failover." },
    
    { "IfIsStandby", "É Stand-by" },
    { "net_ifc_tc_stdby_desc", "Indica se é uma interface de stand-by." },
    
    { "IfIsDeprecated", "Está Obsoleto" },
    { "net_ifc_tc_deprecated_desc", "Indica se é uma interface obsoleta." },
   
    { "IfLogicalInterfaceID", "ID de Interface Lógica" },
    { "net_ifc_tc_log_ifc_desc", "ID de Interface Lógica, nulo para interfaces físicas" },
   
    { "IfOver", "Interface Real Associada" },
    { "net_ifc_tc_over_ifc_desc", "Se for uma interface lógica, o nome da interface física de âncora." },
    
    { "IfIPMPGroup", "Nome do Grupo IPMP" },
    { "net_ifc_tc_ipmp_desc", "Nome do Grupo IPMP ao qual a interface pertence" },
    
    { "IfPersistAcrossReboot", "A configuração persiste na reinicialização" },
    { "net_ifc_tc_persist_desc", "Se a configuração da interface persiste por todas as reinicializações" },
    // End Network Interface Target Component
    
    // Network Interface IPv6 Addresses Config
    { "NetworkInterfaceIPv6AddrsConfig", "Endereços IPv6 de Interfaces de Rede" },
    { "net_ifc_ipv6_desc", "Configuração de endereço IPv6 de Interfaces de rede" },
    
    { "I6InterfaceName", "Nome da Interface" },
    { "net_ifc_ipv6_name_desc", "O nome da interface. Por exemplo, net0, e1000g0 etc." },
   
    { "I6Flags", "Flags da Interface" },
    { "net_ifc_ipv6_flags_desc", "Os flags associados à interface." },
    
    { "I6IPAddress", "Endereço IP" },
    { "net_ifc_ipv6_addrs_desc", "O endereço IPv6 associado à interface." },
    { "EM_SYS_STANDARD_IPV6_NA", "ND" },

    { "I6Scope", "Escopo do Endereço" },
    { "net_ifc_ipv6_scope_desc", "O escopo IPv6 associado ao endereço." },
    // End Network Interface IPv6 Addresses Config
    
    // Network Interface MP Data Addresses Config
    { "NetworkInterfaceMPDataAddrsConfig", "Endereços de Dados de Multipathing de Interfaces de Rede" },
    { "net_ifc_mp_desc", "A configuração de multipathing de interface" },
    
    { "IPMPGroupName", "Nome do Grupo" },
    { "net_ifc_mp_name_desc", "O nome do grupo IPMP. Por exemplo, sc_grp0 etc." },
    
    { "IPMPInterfaceName", "Nome da Interface" },
    { "net_ifc_mp_ifcname_desc", "O nome da interface que é membro do grupo IPMP." },
   
    { "IPMPIPAddress", "Endereço IP" },
    { "net_ifc_mp_ipaddr_desc", "O endereço IP associado à interface." },
    // End Network Interface MP Data Addresses Config

    // Network Interface BW
    { "NetworkInterfaceBandwidth", "Largura de Banda de Interfaces de Rede" },
    { "net_ifc_bw_desc", "A largura de banda de interfaces de rede" },

    { "IfcBwInterfaceName", "Nome da Interface" },
    { "net_ifc_bw_name_desc", "O nome da interface, usado para identificar exclusivamente a interface." },

    { "IfcBwSpeed", "Largura de Banda (kbps)" },
    { "net_ifc_bw_speed_desc", "A velocidade da interface (em kbps)." },

    { "IfcBwInputAverage", "Média de Entrada de 10 minutos" },
    { "net_ifc_bw_inavg_desc", "Média de entrada de rede em KBs/seg nos últimos 10 minutos" },

    { "IfcBwOutputAverage", "Média de Saída de 10 minutos" },
    { "net_ifc_bw_outavg_desc", "Média de saída de rede em KBs/seg nos últimos 10 minutos" },

    { "IfcBwIOAverage", "Média de Entrada/Saída de 10 minutos" },
    { "net_ifc_bw_avg_desc", "Média (de entrada e saída de rede) em KBs/segundos calculada nos últimos 10 minutos" },

    { "IfcBwIOAveragePercentage", "Média de Atividade Percentual de 10 minutos" },
    { "net_ifc_bw_avg_pct_desc", "Porcentagem média da largura de banda de E/S de rede nos últimos 10 minutos." },
    { "EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE" },

    { "IfcBwIoErrorPercentage", "Porcentagem de Erros de Entrada/Saída" },
    { "net_ifc_bw_err_pct_desc", "Porcentagem de erros de entrada e saída da interface" },

    { "IfcBwInputErrorPercentage", "Porcentagem de Erros de Entrada" },
    { "net_ifc_bw_inerr_pct_desc", "Porcentagem de erros de entrada da interface" },

    { "IfcBwOutputErrorPercentage", "Porcentagem de Erros de Saída" },
    { "net_ifc_bw_outerr_pct_desc", "Porcentagem de erros de saída da interface" },

    { "CollisionsPercentage", "Porcentagem de Colisões" },
    { "net_ifc_bw_coll_pct_desc", "Porcentagem de colisões da interface" },
    // End Network Interface BW

    // Network Interface Performance
    { "NetworkInterfacePerformance", "Desempenho de Interfaces de Rede" },
    { "net_ifc_perf_desc", "Desempenho de interfaces de rede" },

    { "IfcInterfaceName", "Nome da Interface" },
    { "net_ifc_perf_name_desc", "O nome da interface, exclusivo dentro do contexto do alvo." },

    { "IfcInOctets", "Octetos de Entrada" },
    { "net_ifc_perf_inocts_desc", "Número de octetos de entrada" },

    { "IfcInPackets", "Pacotes de Entrada" },
    { "net_ifc_perf_inpkts_desc", "Número de pacotes de entrada" },

    { "IfcInErrors", "Erros de Entrada" },
    { "net_ifc_perf_inerrs_desc", "Número de erros de entrada" },

    { "IfcInDrops", "Eliminações de Entrada" },
    { "net_ifc_perf_indrop_desc", "Número de eliminações de entrada" },

    { "IfcInOverruns", "Sobrecargas de Entrada" },
    { "net_ifc_perf_inover_desc", "Número de sobrecargas de entrada" },

    { "IfcInFrame", "Erros de Quadro" },
    { "net_ifc_perf_inframe_desc", "Número de erros de quadro de entrada" },

    { "IfcOutOctets", "Octetos de Saída" },
    { "net_ifc_perf_outocts_desc", "Número de octetos de saída" },

    { "IfcOutPackets", "Pacotes de Saída" },
    { "net_ifc_perf_outpkts_desc", "Número de pacotes de saída" },

    { "IfcOutErrors", "Erros de Saída" },
    { "net_ifc_perf_outerrs_desc", "Número de erros de saída" },

    { "IfcOutDrops", "Eliminações de Saída" },
    { "net_ifc_perf_outdrop_desc", "Número de eliminações de saída" },

    { "IfcOutOverruns", "Sobrecargas de Saída" },
    
    { "IfcOutCarrier", "Erros do Transportador de Saída" },
    { "net_ifc_perf_outcarr_desc", "Número de erros do transportador de saída" },

    { "IfcCollisions", "Colisões" },
    { "net_ifc_perf_colls_desc", "Número de colisões" },

    { "IfcState", "Estado" },
    { "net_ifc_perf_state_desc", "Estado da Interface: UNKNOWN, OK, FAULTED, DEGRADED etc." },

    { "IfcStatus", "Status" },
    { "net_ifc_perf_status_desc", "Status da Interface: UP, DOWN, STARTING, STOPPING, MAINTENANCE etc." },

    { "ifc_up", "A Interface está UP" },
    { "ifc_up_desc", "O estado da interface foi transicionado para UP" },

    { "IfcInOctetsRate", "Taxa de Octetos de Entrada" },
    { "net_ifc_perf_inocts_rate_desc", "Taxa de octetos de entrada" },

    { "IfcOutOctetsRate", "Taxa de Octetos de Saída" },
    { "net_ifc_perf_outocts_rate_desc", "Taxa de octetos de saída" },
    
    { "network_arp_cache", "Cache de ARP de Interfaces de Rede" },
    { "arp_cache_desc", "Cache de ARP" },

    { "arp_cache_interface_name", "Nome da Interface" },
    { "arp_cache_ifc_name_desc", "o nome da interface associado à entrada" },

    { "arp_cache_ip_address", "Endereço IP" },
    { "arp_cache_ip_addr_desc", "o endereço ip associado à entrada" },

    { "arp_cache_physical_address", "Endereço Físico" },
    { "arp_cache_phys_addr_desc", "o endereço físico associado à entrada" },

    { "arp_cache_flags", "Flags" },
    { "arp_cache_flags_desc", "os flags associados à entrada" },

    // Network Interface ARP Check
    { "ArpCheck", "Verificar ARP quanto a IP" },
    { "arp_check_desc", "Verificação de ARP em tempo real" },

    { "IpAddress", "Endereço IP" },
    { "arp_check_ip_addr_desc", "Endereço IP" },

    { "PhysAddr", "Endereço Físico" },
    { "arp_check_phys_addr_desc", "Endereço Físico" },

    { "Interface", "Nome da Interface" },
    { "arp_check_ifc_name_desc", "Nome da Interface" },

    { "MediaType", "Tipo de Mídia" },
    { "arp_check_media_desc", "Tipo de Mídia" },

    { "Flags", "Flags do ARP" },
    { "arp_check_flags_desc", "Flags de Entrada do ARP" },
    // End Network Interface ARP Check

    { "network_routes", "Rotas da Rede" },
    { "net_routes_desc", "Rotas estáticas da rede" },

    { "routes_network_addr", "Endereço de Rede" },
    { "net_routes_addr_desc", "Endereço de rede associado à rota" },

    { "routes_network_mask", "Máscara de Rede" },
    { "net_routes_mask_desc", "Máscara de rede associada à rota" },

    { "routes_network_gateway", "Gateway de Rede" },
    { "net_routes_gw_desc", "Gateway de rede associado à rota" },

    { "routes_additional_info", "Informação Extra" },
    { "net_routes_addl_desc", "Informações adicionais associadas à rota" },

    { "component_info_config", "Configuração do Componente" },
    { "ComponentInfoConfigTargetComponentDescription", "A configuração do Componente" },

    { "component_info_config_compid", "Identificador de Componente" },
    { "ComponentIdDescription", "O Identificador de Componente" },
    { "EM_SYS_STANDARD_NA_NA", "ND" },

    { "component_info_config_parent_compid", "Identificador do Componente Pai" },
    { "ComponentParentIdDescription", "O Identificador do Componente Pai" },

    { "component_info_config_serial", "Número de Série" },
    { "SerialNumberDescription", "O número de série" },

    { "component_info_config_part", "Número do Componente" },
    { "PartNumberDescription", "O número do componente" },

    { "component_info_config_manufacturer", "Fabricante" },
    { "ManufacturerDescription", "O fabricante" },

    { "component_info_config_description", "Descrição" },
    { "DescriptionDescription", "A descrição" },

    { "component_info_config_version", "Versão" },
    { "VersionDescription", "A versão" },

    { "component_info_config_model", "Modelo" },
    { "ModelDescription", "O modelo" },

    { "component_info_config_fru", "É FRU" },
    { "IsFRUDescription", "O componente é uma FRU" },

    { "PhysicalClass", "Classe Física" },
    { "PhysicalClassDescription", "a classe física" },

    { "component_info_config_internallocationid", "Identificador de Local Interno" },
    { "InternalLocationIdDescription", "o Identificador de Local Interno" },

    { "PhysicalParentRelPos", "Posição Relativa do Pai Físico" },
    { "PhysicalParentRelPosDescription", "A Posição Relativa do Pai Físico" },

    { "PhysicalParentRelPosExt", "Extensão da Posição Relativa do Pai Físico" },
    { "PhysicalParentRelPosExtDescription", "A Extensão da Posição Relativa do Pai Físico" },

    { "component_state", "Estado do Componente" },
    { "ComponentStateDescription", "O Estado do Componente" },

    { "component_state_state", "Estado do Componente" },

    { "component_state_error_detail", "Detalhes do Erro" },
    { "ErrorDetailDescription", "Os detalhes do erro" },

    { "component_summary_config", "Configuração Resumida do Componente" },
    { "ComponentSummaryConfigDescription", "Configuração Resumida do Componente" },

    { "component_summary_config_type", "Tipo" },
    { "PhysicalClassTypeDescription", "Tipo" },

    { "component_summary_config_maxcomponents", "Máximo de Componentes" },
    { "MaxComponentsDescription", "Máximo de Componentes" },

    { "component_summary_config_installedcomps", "Componentes Instalados" },
    { "InstalledComponentsDescription", "Componentes Instalados" },

    { "component_faults", "Falhas do Componente" },
    { "ComponentFaultsDescription", "As Falhas do Componente" },

    { "component_faults_uuid", "UUID de Problemas em Aberto" },
    { "OpenProblemUUIDDescription", "O UUID de Problemas em Aberto" },

    { "component_faults_component_name", "Nome do Componente" },
    { "ComponentNameDescription", "O Nome do Componente" },

    { "component_faults_problem_occurance", "Horário da Ocorrência do Problema" },
    { "ProblemOccurrenceTimeDescription", "O Horário da Ocorrência do Problema" },

    { "component_faults_component_subsystem", "Subsistema do Componente" },
    { "ComponentSubsystemDescription", "O subsistema do Componente" },

    { "component_faults_description", "Descrição do Problema em Aberto" },
    { "OpenProblemDescriptionDescription", "A Descrição do Problema em Aberto" },

    { "component_faults_probability", "Probabilidade do Problema em Aberto" },
    { "OpenProblemProbabilityDescription", "A Probabilidade do Problema em Aberto" },

    { "component_faults_part_number", "Número de Peça do Componente" },
    { "ComponentPartNumberDescription", "O Número de Peça do Componente" },

    { "component_faults_serial_number", "Número de Série do Componente" },
    { "ComponentSerialNumberDescription", "O Número de Série do Componente" },

    { "component_faults_reference_document", "Documento de Referência do Problema em Aberto" },
    { "OpenProblemRefDocDescription", "O Documento de Referência do Problema em Aberto" },

    { "component_faults_status", "Status do Problema em Aberto" },
    { "OpenProblemStatusDescription", "O Status do Problema em Aberto" },

    { "component_power_supply", "Fornecimento de Energia do Componente" },
    { "ComponentPowerSupplyConfigDescription", "O Fornecimento de Energia do Componente" },

    { "component_power_supply_input_power", "Alimentação de Entrada" },
    { "InputPowerDescription", "A Alimentação de Entrada" },

    { "component_power_supply_output_power", "Alimentação de Saída (Watts)" },
    { "OutputPowerInWattsDescription", "A Alimentação de Saída em watts" },
    { "EM_SYS_STANDARD_POWER_WATT", "WATT" },

    { "disk_component_config", "Configuração do Componente do Disco" },
    { "DiskComponentConfigDescription", "a Configuração do Componente do Disco" },

    { "disk_component_config_size_bytes", "Tamanho (GB)" },
    { "SizeInGBDescription", "O tamanho em GB" },
    { "EM_SYS_STANDARD_DATASIZE_GB", "GB" },

    { "disk_component_config_use", "Tipo de Disco" },
    { "USEDescription", "O Tipo de Disco" },

    { "config", "Configuração do Convidado" },
    { "VirtConfigDesc", "Configuração do Convidado" },
    { "VirtualizationType", "Tipo de Virtualização" },
    { "VirtualizationTypeDesc", "Tipo de Virtualização" },
    { "VirtualizationMode", "Modo de Virtualização" },
    { "VirtualizationModeDesc", "Modo de Virtualização" },
    { "GuestUUID", "UUID do Convidado" },
    { "GuestUUIDDesc", "UUID do Convidado" },
    { "GuestName", "Nome do Convidado" },
    { "GuestNameDesc", "Nome do Convidado" },
    { "IsVirtualPlatformManager", "É o Gerenciador da Plataforma Virtual" },
    { "IsVirtualPlatformManagerDesc", "É o Gerenciador da Plataforma Virtual" },
    { "IsAutoBoot", "O convidado é reiniciado automaticamente?" },
    { "IsAutoBootDesc", "O convidado é reiniciado automaticamente?" },
    
    { "guest_types_config", "Configuração de tipos de convidado" },
    { "GuestTypesCfgDesc", "Configuração de tipos de convidado" },
    { "GuestType", "Tipo de Convidado" },
    { "GuestTypeDesc", "Tipo de Convidado" },
    { "VirtState", "Estado do Convidado" },
    { "VirtStateDesc", "Estado do Convidado" },
    { "VsState", "Estado" },
    { "VsStateDesc", "Estado" },
    { "VsFlags", "Flags" },
    { "VsFlagsDesc", "Flags" },

    { "PromVariablesConfig", "Variáveis EPROM" },
    { "PromVariablesCfgDesc", "Variáveis EPROM" },
    { "PromVarName", "Chave" },
    { "PromVarNameDesc", "Chave" },
    { "PromVarValue", "Valor" },
    { "PromVarValueDesc", "Valor" },

    { "CPUUsage", "Utilização da CPU" },
    { "CPUUsageDesc", "Utilização da CPU" },
    { "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE" },
    { "MemoryUsage", "Uso da Memória" },
    { "MemoryUsageDesc", "Uso da Memória" },
    { "PhysicalMemory", "Uso da Memória Física" },
    { "PhysicalMemoryDesc", "Uso da Memória Física" },
    { "VirtualMemory", "Uso da Memória Virtual" },
    { "VirtualMemoryDesc", "Uso da Memória Virtual" },
    { "LockedMemory", "Uso da Memória Bloqueado" },
    { "LockedMemoryDesc", "Uso da Memória Bloqueado" },
    { "UpTime", "Período de Atividade" },
    { "UpTimeDesc", "Período de Atividade" },
    { "VsUpTime", "Período de Atividade" },
    { "VsUpTimeDesc", "Período de Atividade" },
    { "EM_SYS_STANDARD_TIME_SEC", "SECOND" },

    { "VServerSynchro", "Sincronização do Servidor Virtual" },
    { "VServerSyncDesc", "Sincronização do Servidor Virtual" },
    { "IsVsSyncRequired", "Sincronização do Servidor Virtual Obrigatória" },
    { "IsVsSyncRequiredDesc", "Sincronização do Servidor Virtual Obrigatória" },
    
    { "virtosconfig", "Configuração do Convidado do Contêiner" },
    { "VirtOSContainerCfgDesc", "Configuração do Convidado do Contêiner" },
    { "FilesystemPath", "Caminho do Sistema de Arquivos" },
    { "FilesystemPathDesc", "Caminho do Sistema de Arquivos" },
    { "AutoShutdownAction", "Ação na desativação da plataforma virtual" },
    { "AutoShutdownActionDesc", "Ação na desativação da plataforma virtual" },
    { "BootArgs", "Argumentos de inicialização" },
    { "BootArgsDesc", "Argumentos de inicialização" },
    { "EM_SYS_STANDARD_PARAMETER_NA", "ND" },
    { "HostID", "ID do Host" },
    { "HostIDDesc", "ID do Host" },
    { "IPType", "Tipo de configuração do IP" },
    { "IPTypeDesc", "Tipo de configuração do IP" },
    { "ReadOnlyPolicy", "Política somente leitura do sistema de arquivos" },
    { "ReadOnlyPolicyDesc", "Política somente leitura do sistema de arquivos" },
    { "Memory_CapPhysicalMB", "Limite da Memória Física (MB)" },
    { "Memory_CapPhysicalMBDesc", "Limite da Memória Física (MB)" },
    { "EM_SYS_STANDARD_DATASIZE_MB", "MB" },
    { "Memory_CapVirtualMB", "Limite da Memória Virtual (MB)" },
    { "Memory_CapVirtualMBDesc", "Limite da Memória Virtual (MB)" },
    { "Memory_CapLockedMB", "Limite da Memória Bloqueada (MB)" },
    { "Memory_CapLockedMBDesc", "Limite da Memória Bloqueada (MB)" },
    { "VCPU_CapPercentage", "Porcentagem de uma CPU esgotada" },
    { "VCPU_CapPercentageDesc", "Porcentagem de uma CPU esgotada" },
    { "Scheduling_Class", "Classe de Programação" },
    { "Scheduling_ClassDesc", "Classe de Programação" },
    { "Scheduling_CPUShares", "Compartilhamentos de CPU" },
    { "Scheduling_CPUSharesDesc", "Compartilhamentos de CPU" },
    { "Scheduling_MinDedicatedCPUs", "Número mínimo de CPUs dedicadas" },
    { "Scheduling_MinDedicatedCPUsDesc", "Número mínimo de CPUs dedicadas" },
    { "Scheduling_MaxDedicatedCPUs", "Número máximo de CPUs dedicadas" },
    { "Scheduling_MaxDedicatedCPUsDesc", "Número máximo de CPUs dedicadas" },
    { "Scheduling_CPUImportance", "Importância da CPU" },
    { "Scheduling_CPUImportanceDesc", "Importância da CPU" },
    { "ResourcePoolName", "Nome do Pool de Recursos" },
    { "ResourcePoolNameDesc", "Nome do Pool de Recursos" },
    { "SuspendImagePath", "Suspender caminho da imagem" },
    { "SuspendImagePathDesc", "Suspender caminho da imagem" },
    { "SuspendImageStorageURI", "Suspender URI de armazenamento da imagem" },
    { "SuspendImageStorageURIDesc", "Suspender URI de armazenamento da imagem" },
    { "EM_SYS_STANDARD_URL_NA", "ND" },
    { "Tenant", "Nome do residente do Switch Virtual" },
    { "TenantDesc", "Nome do residente do Switch Virtual" },
    { "MinVirtualCPUCount", "Número mínimo de CPUs Virtuais" },
    { "MaxVirtualCPUs", "Número máximo de CPUs Virtuais" },
    { "MaxVirtualCPUsDesc", "Número máximo de CPUs Virtuais" },

    { "VirtOSContainerDedicatedCPUIDsConfig", "ID de CPU Dedicada" },
    { "VirtOSContainerDedicatedCPUIDsCfgDesc", "ID de CPU Dedicada" },
    { "CPU_ID", "CPU ID" },
    { "CPU_IDDesc", "CPU ID" },

    { "VirtOSContainerDedicatedCoreIDsConfig", "ID de Núcleo de CPU Dedicada" },
    { "VirtOSContainerDedicatedCoreIDsCfgDesc", "ID de Núcleo de CPU Dedicada" },
    { "CORE_ID", "ID de Núcleo de CPU" },
    { "CORE_IDDesc", "ID de Núcleo de CPU" },

    { "VirtOSContainerDedicatedSocketIDsConfig", "ID de Soquete Dedicado" },
    { "VirtOSContainerDedicatedSocketIDsCfgDesc", "ID de Soquete Dedicado" },
    { "SOCKET_ID", "ID de Soquete" },
    { "SOCKET_IDDesc", "ID de Soquete" },

    { "VirtOSContainerResourceControlsConfig", "Alocação/limitações de recursos" },
    { "VirtOSContainerResourceControlsCfgDesc", "Alocação e limitações de recursos" },
    { "ResourceControlName", "Nome do Controle de Recursos" },
    { "ResourceControlNameDesc", "Nome do Controle de Recursos" },
    { "ResourceControlType", "Tipo de Controle de Recursos" },
    { "ResourceControlTypeDesc", "Tipo de Controle de Recursos" },
    { "ResourceControlValue", "Valor de Controle de Recursos" },
    { "ResourceControlValueDesc", "Valor de Controle de Recursos" },
    { "ResourceControlAction", "Ação de Controle de Recursos" },
    { "ResourceControlActionDesc", "Ação de Controle de Recursos" },

    { "VirtDevices", "Dispositivos especificados na configuração" },
    { "VirtOSContainerDevicesCfgDesc", "Dispositivos especificados na configuração" },
    { "Name", "Nome" },
    { "NameDesc", "Nome" },
    { "AllowPartition", "É habilitado pelo particionamento" },
    { "AllowPartitionDesc", "É habilitado pelo particionamento" },
    { "AllowRawIO", "Os comandos SCSI brutos são permitidos?" },
    { "AllowRawIODesc", "Os comandos SCSI brutos são permitidos?" },
    { "BootPriority", "Prioridade de inicialização" },
    { "BootPriorityDesc", "Prioridade de inicialização" },
    { "DeviceID", "ID do Dispositivo" },
    { "DeviceIDDesc", "ID do Dispositivo" },
    { "VirtOSContainerAdminConfig", "Administradores" },
    { "VirtOSContainerAdminCfgDesc", "Administradores" },
    { "UserName", "Nome do Usuário" },
    { "UserNameDesc", "Nome do Usuário" },
    { "VirtOSContainerAuthorizationConfig", "Autorizações delegadas" },
    { "VirtOSContainerAuthorizationCfgDesc", "Autorizações delegadas" },
    { "Authorization", "Autorização" },
    { "AuthorizationDesc", "Autorização" },
    { "VirtOSContainerAttributeConfig", "Atributos configurados" },
    { "VirtOSContainerAttributeCfgDesc", "Atributos configurados" },
    { "Type", "Tipo" },
    { "TypeDesc", "Tipo de Atributo" },
    { "Value", "Valor" },
    { "ValueDesc", "Valor de Atributo" },
    { "VirtOSContainerDatasets", "Conjuntos de dados configurados" },
    { "VirtOSContainerDatasetsDesc", "Conjuntos de dados configurados" },
    { "Alias", "Alias" },
    { "AliasDesc", "Alias" },
    { "VirtOSContainerFilesystems", "Sistemas de arquivos configurados" },
    { "VirtOSContainerFilesystemsDesc", "Sistemas de arquivos configurados" },
    { "Special", "Nome do dispositivo especial de bloco" },
    { "SpecialDesc", "Nome do dispositivo especial de bloco" },
    { "RawDevice", "Dispositivo bruto" },
    { "RawDeviceDesc", "Dispositivo bruto" },
    { "FileSystemType", "Tipo de sistema de arquivos" },
    { "FileSystemTypeDesc", "Tipo de sistema de arquivos" },
    { "MountOptions", "Opções de montagem" },
    { "MountOptionsDesc", "Opções de montagem" },
    { "VirtOSContainerFSTypeAllowedConfig", "Montagem de tipos de sistemas de arquivos permitida" },
    { "VirtOSContainerFSTypeAllowedCfgDesc", "Montagem de tipos de sistemas de arquivos permitida" },
    { "VirtOSContainerPrivilegeConfig", "Privilégios" },
    { "VirtOSContainerPrivilegeCfgDesc", "Privilégios" },
    { "Privilege", "Privilégio" },
    { "PrivilegeDesc", "Privilégio" },
    { "VirtOSContainerNetworkPortsConfig", "Portas de Rede configuradas" },
    { "VirtOSContainerNetworkPortsCfgDesc", "Portas de Rede configuradas" },
    { "NetworkPortID", "ID da Porta de Rede" },
    { "IsVNICCreationAutomatic", "Um VNIC é criado automaticamente?" },
    { "Address", "Endereço IP ou nome de host" },
    { "AddressDesc", "Endereço IP ou nome de host" },
    { "NetworkInterfaceName", "Nome da interface de rede" },
    { "IsAllowedAddressConfigured", "O endereço permitido está configurado?" },
    { "IsAllowedAddressConfiguredDesc", "O endereço permitido está configurado?" },
    { "DefaultRouter", "Roteador padrão" },
    { "DefaultRouterDesc", "Roteador padrão" },
    { "LinkName", "Nome de VNIC criado automaticamente" },
    { "LinkNameDesc", "Nome de VNIC criado automaticamente" },
    { "LowerLink", "Link usado para criar VNIC" },
    { "LowerLinkDesc", "Link usado para criar VNIC" },
    { "MACAddress", "Endereço MAC" },
    { "MACAddressDesc", "Endereço MAC" },
    { "AutoMACAddress", "Endereço MAC Automático" },
    { "AutoMACAddressDesc", "Endereço MAC Automático" },
    { "MacPrefix", "Prefixo do Endereço MAC" },
    { "MacPrefixDesc", "Prefixo do Endereço MAC" },
    { "MacSlot", "Identificador de slots do endereço MAC" },
    { "MacSlotDesc", "Identificador de slots do endereço MAC" },
    { "MTU", "Unidade Máxima de Transmissão" },
    { "MTUDesc", "Unidade Máxima de Transmissão" },
    { "FullDuplexBW", "Largura de banda totalmente duplex" },
    { "FullDuplexBWDesc", "Largura de banda totalmente duplex" },
    { "EM_SYS_STANDARD_RATE_MBPS", "MBPS" },
    { "Priority", "Prioridade" },
    { "PriorityDesc", "Prioridade" },
    { "VLAN_ID", "VLAN ID" },
    { "VLAN_IDDesc", "VLAN ID" },
    { "VSITypeID", "ID do Tipo de Instância da Estação Virtual" },
    { "VSITypeIDDesc", "ID do Tipo de Instância da Estação Virtual" },
    { "VSIVersion", "Versão da Instância da Estação Virtual" },
    { "VSIVersionDesc", "Versão da Instância da Estação Virtual" },
    { "VSIMgrID", "ID do Gerenciador de Instância da Estação Virtual" },
    { "VSIMgrIDDesc", "ID do Gerenciador de Instância da Estação Virtual" },
    { "ReceiveFanoutThreads", "Número de threads espalhados de Recebimento" },
    { "ReceiveFanoutThreadsDesc", "Número de threads espalhados de Recebimento" },
    { "ReceiveRings", "Receber anéis" },
    { "ReceiveRingsDesc", "Receber anéis" },
    { "TransmitRings", "Transmitir anéis" },
    { "TransmitRingsDesc", "Transmitir anéis" },
    { "IBPartionKey", "Chave de Partição InfiniBand" },
    { "IBPartionKeyDesc", "Chave de Partição InfiniBand" },
    { "LinkMode", "Modo de Link InfiniBand" },
    { "LinkModeDesc", "Modo de Link InfiniBand" },
    { "ETSBandwitdh", "Largura de banda ETS" },
    { "ETSBandwitdhDesc", "Largura de banda ETS" },
    { "COSPriority", "Prioridade da Classe de Serviço" },
    { "COSPriorityDesc", "Prioridade da Classe de Serviço" },
    { "EVSName", "Nome do Switch Virtual" },
    { "EVSNameDesc", "Nome do Elastic Virtual Switch" },
    { "EVSPort", "Porta do Switch Virtual" },
    { "EVSPortDesc", "Porta do Elastic Virtual Switch" },
    { "VirtOSContainerAllowedAddressConfig", "Endereços permitidos da porta da rede" },
    { "VirtOSContainerAllowedAddressCfgDesc", "Endereços permitidos da porta da rede" },
    { "NetworkPortIDDesc", "ID da Porta de Rede" },
    { "AllowedAddress", "Endereço permitido" },
    { "AllowedAddressDesc", "Endereço permitido" },
    { "VirtOSContainerAllowedDHCPClientIDConfig", "ID do cliente DHCP permitido" },
    { "VirtOSContainerAllowedDHCPClientIDCfgDesc", "ID do cliente DHCP permitido" },
    { "AllowedDHCPClientID", "ID do cliente DHCP permitido" },
    { "AllowedDHCPClientIDDesc", "ID do cliente DHCP permitido" },
    { "VirtOSContainerLinkProtectionConfig", "Proteção do link" },
    { "VirtOSContainerLinkProtectionCfgDesc", "Proteção do link" },
    { "LinkProtection", "Proteção do link" },
    { "LinkProtectionDesc", "Proteção do link" },
    { "VirtOSContainerAlternateMacAddressConfig", "Endereços MAC Alternativos da Porta da Rede" },
    { "VirtOSContainerAlternateMacAddressCfgDesc", "Endereços MAC Alternativos da Porta da Rede" },
    { "MAC_ID", "ID do Endereço MAC" },
    { "MAC_IDDesc", "ID do Endereço MAC" },
    
    { "VirtOSContainerRootStoragePoolConfig", "Pool de Armazenamento Raiz" },
    { "VirtOSContainerRootStoragePoolCfgDesc", "Pool de Armazenamento Raiz" },
    { "StorageSize", "Tamanho de armazenamento (MB)" },
    { "StorageSizeDesc", "Tamanho de armazenamento (MB)" },
    { "VirtOSContainerRootStoragePoolURIConfig", "Dispositivos de armazenamento no Pool Raiz" },
    { "VirtOSContainerRootStoragePoolURICfgDesc", "Dispositivos de armazenamento no Pool Raiz" },
    { "StorageDeviceURI", "URI de Armazenamento" },
    { "StorageDeviceURIDesc", "URI de Armazenamento" },
    
    { "VirtOSContainerStoragePoolConfig", "Pool de Armazenamento Delegados" },
    { "VirtOSContainerStoragePoolCfgDesc", "Pool de Armazenamento Delegados" },
    { "StoragePoolName", "Nome do Pool de Armazenamento" },
    { "StoragePoolNameDesc", "Nome do Pool de Armazenamento" },
    { "StorageSizeMB", "Tamanho de armazenamento (MB)" },
    { "StorageSizeMBDesc", "Tamanho de armazenamento (MB)" },
    { "VirtOSContainerStoragePoolURIConfig", "Dispositivos de armazenamento no Pool de Armazenamento" },
    { "VirtOSContainerStoragePoolURICfgDesc", "Dispositivos de armazenamento no Pool de Armazenamento" },
    
    { "VirtOSContainerCappedMemoryUsage", "Uso de Memória Esgotado" },
    { "VirtOSContainerCappedMemoryUsageDesc", "Porcentagem de Uso de Memória Esgotado" },
    
    { "virtdomainconfig", "Configuração do Convidado do tipo de Domínio" },
    { "VirtDomainCfgDesc", "Configuração do Convidado do tipo de Domínio" },
    { "vCPUCount", "Número de vCPUs alocadas" },
    { "vCPUCountDesc", "Número de vCPUs alocadas" },
    { "CPUCoreCount", "Número de núcleos de CPU inteiros" },
    { "CPUCoreCountDesc", "Número de núcleos de CPU inteiros" },
    { "MaxCPUCoreCount", "Número máximo de núcleos de CPUs" },
    { "MaxCPUCoreCountDesc", "Número máximo de núcleos de CPUs" },
    { "MemoryAllocMB", "Memória Alocada (MB)" },
    { "MemoryAllocMBDesc", "Memória Alocada (MB)" },
    { "MaxMemoryAllocMB", "Máximo de memória alocada (MB)" },
    { "MaxMemoryAllocMBDesc", "Máximo de memória alocada (MB)" },
    { "CpuArch", "Arquitetura da CPU" },
    { "CpuArchDesc", "Arquitetura da CPU" },
    { "IsPhysicalCore", "Núcleos Físicos alocados?" },
    { "IsPhysicalCoreDesc", "Verdadeiro, se núcleos Físicos estiverem alocados" },
    { "IsPhysicalMemory", "Memória física alocada?" },
    { "IsPhysicalMemoryDesc", "Verdadeiro, se memória Física estiver alocada" },
    { "FailurePolicy", "Política de falhas" },
    { "FailurePolicyDesc", "Política de falhas" },
    { "MasterDomains", "Lista de Domínios Mestres" },
    { "MasterDomainsDesc", "Lista de Domínios Mestres" },
	
    { "GuestCoreConfig", "Configuração da CPU Principal" },
    { "GuestCoreCfgDesc", "Configuração da CPU Principal" },
    { "CoreID", "ID do Núcleo" },
    { "CoreIDDesc", "ID do Núcleo" },
    { "IsCorePined", "O Núcleo está Usado?" },
    { "IsCorePinedDesc", "O Núcleo está Usado?" },
    { "IsCoreOwner", "É proprietário do Núcleo" },
    { "IsCoreOwnerDesc", "É proprietário do Núcleo" },
    
    { "GuestVcpuConfig", "Configuração da CPU Virtual" },
    { "GuestVcpuCfgDesc", "Configuração da CPU Virtual" },
    { "PROCESSOR_ID", "ID do Processador" },
    { "PROCESSOR_IDDesc", "ID do Processador" },
    { "VCPU_ID", "ID da CPU Virtual" },
    { "VCPU_IDDesc", "ID da CPU Virtual" },
    
    { "GuestCoreUsage", "Utilização da CPU Principal" },
    { "GuestCoreUsageDesc", "Utilização da CPU Principal" },
    { "NormUtil", "Utilização normalizada" },
    { "NormUtilDesc", "Utilização normalizada" },
    { "GuestVcpuUsage", "Utilização da CPU Virtual" },
    { "GuestVcpuUsageDesc", "Utilização da CPU Virtual" },
    
    { "response", "Resposta" },
    { "response_status", "Status" },
    
    { "Capabilities", "Recursos do Alvo" },
    { "capabilities_type", "Tipo" },
    { "capabilities_name", "Nome" },
    { "capabilities_priority", "Prioridade" },
    { "capabilities_disable_flag", "Desativar" },
    
    { "correlation_identifier", "Identificador de Correlação" },
    { "correlation_key", "Chave de Correlação" },
    { "correlation_value", "Valor da correlação" },
    
    { "system_summary_config", "Configuração de Resumo do Sistema" },
    { "SysSummaryDescription","Configuração de Resumo do Sistema" },
    { "system_summary_config_name", "Nome" },
    { "NameDescription","Nome" },
    { "system_summary_config_identifier", "Identificador" },
    { "IdentifierDescription","Identificador" },
    { "system_summary_config_model", "Modelo" },
    { "system_summary_config_contact", "Contato" },
    { "ContactDescription","Contato" },
    { "system_summary_config_location", "Localização" },
    { "LocationDescription","Localização" },
    { "system_summary_config_manufacturer", "Fabricante" },
    { "system_summary_config_serial_number", "Número de Série" },
    { "system_summary_config_part_number", "Número do Componente" },
    { "system_summary_config_arch", "Arquitetura" },
    { "ArchitectureDescription","Arquitetura" },
    { "system_summary_config_ilom_mac_addr", "Endereço MAC do ILOM" },
    { "IlomMacAddressDescription","Endereço MAC do ILOM" },
    { "system_summary_config_ilom_ip_addr", "Endereço IP do ILOM" },
    { "IlomIPAddressDescription","Endereço IP do ILOM" },
    { "system_summary_config_total_memory", "Memória Total" },
    { "TotalMemoryDescription","Memória Total" },
    { "system_summary_config_num_cores", "Número de Núcleos" },
    { "NumCoresDescription","Número de Núcleos" },
    { "system_summary_config_host_mac_addr", "Endereço MAC do Host" },
    { "HostMacAddressDescription","Endereço MAC do Host" },
    { "system_summary_config_is_pdom_container", "Este alvo é um contêiner PDOM?" },
    { "IsPdomContainerDescription","Este alvo é um contêiner PDOM?" },
 
    { "host_policy_config", "Configuração da Política de Host" },
    { "HostPolicyConfigDescription","Configuração da Política de Host" },
    { "host_policy_config_policy_name", "Nome da Política" },
    { "PolicyConfigPolicyDescription","Nome da Política" },
    { "host_policy_config_policy_value", "Valor da Política" },
    { "PolicyValueDescription","Valor da Política" },
 
    { "post_settings_config", "Configurações de Energia no Autoteste" },
    { "POSTSettingsConfigDescription","Configurações de Energia no Autoteste" },
    { "post_setting_config_settings_name", "Nome da Definição" },
    { "PostSettingConfigDescription","Nome da Definição" },
    { "post_settings_config_settings_value", "Valor da Definição" },
    { "SettingValueDescription","Valor da Definição" },
    
    { "system_status", "Status do Sistema" },
    { "SystemStatusDescription", "Status do Sistema" },
    { "system_status_locator_light", "Luz do Localizador" },
    { "LocatorLightDescription", "Luz do Localizador" },
    { "system_status_key_switch", "Switch Chave" },
    { "KeySwitchDescription", "Switch Chave" },
    { "system_status_health_status", "Estado de Saúde" },
    { "HealthStatusDescription", "Estado de Saúde" },
    { "system_status_sensor_status", "Status do Sensor" },
    { "SensorStatusDescription", "Status do Sensor" },
    { "system_status_sp_uptime", "Tempo de Atividade do Processador de Serviço" },
    { "SPUptimeDescription", "Tempo de Atividade do Processador de Serviço" },
    { "system_status_power_status", "Status de Energia" },
    { "PowerStatusDescription", "Status de Energia" },
    { "system_status_os_status", "Status do SO" },
    { "OSStatusDescription", "Status do SO" },
    { "system_status_hmp_status", "Status do HMP" },
    { "HMPStatusDescription", "Status do HMP" },
    { "system_status_avg_fanspeedPct", "Velocidade Média do Ventilador %" },
    
    { "sp_config", "Configuração do Processador de Serviço" },
    { "SPConfigDescription", "Configuração do Processador de Serviço" },
    { "sp_config_timezone", "Fuso Horário" },
    { "TimeZoneDescription", "Fuso Horário" },
    { "sp_config_use_ntpserver", "Usar Servidor NTP" },
    { "UseNTPServerDescription", "Usar Servidor NTP" },
    { "sp_config_chk_presence", "Verificar Presença Física" },
    { "CheckPhysicalPresenceDescription", "Verificar Presença Física" },
    { "sp_config_cur_hostname", "Nome do Host" },
    { "CurHostNameDescription", "Nome do Host Atual" },
    { "sp_config_sp_hostname", "Nome do host de SP" },
    { "SPHostnameDescription", "Nome do host de SP" },
    { "sp_config_reset", "Redefinir para Padrões" },
    { "ResetToDefaultsDescription", "Redefinir com Padrões" },
    
    { "sp_status", "Status do Processador de Serviço" },
    { "SPStatusDescription", "Status do Processador de Serviço" },
    { "sp_status_datetime", "Data/Horário" },
    { "DateTimeDescription", "Data/Horário" },
    { "EM_SYS_STANDARD_DATE_NA", "ND" },
    { "sp_status_uptime", "Tempo de Atividade" },
    { "UptimeDescription", "Tempo de Atividade" },
    
    { "sp_clients_config", "Clientes do Processador de Serviço" },
    { "SPClientsDescription", "Clientes do Processador de Serviço" },
    { "sp_clients_config_name", "Nome do Cliente" },
    { "ClientNameDescription", "Nome do Cliente" },
    { "sp_clients_config_address", "Endereço do Cliente" },
    { "ClientAddressDescription", "Endereço do Cliente" },
    { "sp_clients_config_port", "Porta do Cliente" },
    { "ClientPortDescription", "Porta do Cliente" },
    { "sp_clients_config_state", "Estado do Cliente" },
    { "ClientStateDescription", "Estado do Cliente" },
    { "sp_clients_config_default_role", "Atribuição Padrão" },
    { "DefaultRoleDescription", "Atribuição Padrão" },
    { "sp_clients_config_profile", "Perfil do Cliente" },
    { "ClientProfileDescription", "Perfil do Cliente" },
    { "sp_clients_config_debug_event_level", "Nível do Evento de Depuração para o módulo de Autenticação" },
    { "DebugEventLevelDescription", "Nível do Evento de Depuração para o módulo de Autenticação" },
    { "sp_clients_config_strict_cert_valid_mode", "Modo de Validação do Certificado Rígido" },
    { "StrictCertValidModeDescription", "Modo de Validação do Certificado Rígido" },
    { "sp_clients_config_timeout_in_secs", "Timeout em Segundos" },
    { "TimeoutInSecsDescription", "Timeout em Segundos" },
    
    { "sp_client_properties_config", "Propriedades de Clientes do Processador de Serviço" },
    { "SPClientsPropDescription", "Propriedades de Clientes do Processador de Serviço" },
    { "ClientsConfigPolicyDescription", "Nome do Cliente" },
    { "sp_client_properties_config_key", "Chave do Cliente" },
    { "ClientPropConfigDescription", "Chave do Cliente" },
    { "sp_client_properties_config_value", "Valor do Cliente" },
    { "ClientValueDescription", "Valor do Cliente" },
    
    { "sp_alert_config", "Configuração de Alerta" },
    { "SPAlertDescription", "Configuração de Alerta" },
    { "sp_alert_config_alert_name", "Nome do Alerta" },
    { "AlertConfigDescription", "Nome do Alerta" },
    { "sp_alert_config_type", "Tipo de Alerta" },
    { "AlertTypeDescription", "Tipo de Alerta" },
    { "sp_alert_config_level", "Nível de Alerta" },
    { "AlertLevelDescription", "Nível de Alerta" },
    { "sp_alert_config_dest_address", "Endereço de Destino" },
    { "AlertConfigAddressDescription", "Endereço de Destino" },
    { "sp_alert_config_dest_port", "Porta de Destino" },
    { "DestinationPortDescription", "Porta de Destino" },
    { "sp_alert_config_snmp_version", "Versão de SNMP" },
    { "SNMPVersionDescription", "Versão de SNMP" },
    { "sp_alert_config_community", "Comunidade" },
    { "CommunityDescription", "Comunidade" },
    
    { "sp_services_config", "Serviços do Processador de Serviço" },
    { "SPServicesDescription", "Serviços do Processador de Serviço" },
    { "sp_service_config_name", "Nome do Serviço" },
    { "ServiceConfigNameDescription", "Nome do Serviço" },
    { "sp_service_config_status", "Status do Serviço" },
    { "ServiceStatusDescription", "Status do Serviço" },
    { "sp_service_config_port", "Porta de Serviço" },
    { "ServicePortDescription", "Porta de Serviço" },
    { "sp_service_config_timeout_in_min", "Timeout em Minutos" },
    { "TimeoutInMinDescription", "Timeout em Minutos" },
    { "EM_SYS_STANDARD_TIME_MINUTE", "MINUTES" },
    
    { "sp_service_properties_config", "Propriedades do Serviço do Processador de Serviço" },
    { "SPServicePropDescription", "Propriedades do Serviço do Processador de Serviço" },
    { "sp_service_properties_config_key", "Chave do Serviço" },
    { "ServicePropConfigKeyDescription", "Chave do Serviço" },
    { "sp_service_properties_config_value", "Valor do Serviço" },
    { "ServiceValueDescription", "Valor do Serviço" },
    
    { "sp_usrdomain_config", "Domínios de Usuários de Clientes do Processador de Serviço" },
    { "SPUserDomainDescription", "Domínios de Usuários de Clientes do Processador de Serviço" },
    { "ClientsConfigNameDescription", "Nome do Cliente" },
    { "sp_usrdomain_config_name", "Nome do Domínio do Usuário" },
    { "UsrdomainConfigNameDescription", "Nome do Domínio do Usuário" },
    { "sp_usrdomain_config_dom", "Domínio do Usuário" },
    { "UserDomainDescription", "Domínio do Usuário" },
    
    { "sp_dnsloc_config", "Serviço do Localizador de DNS de Clientes do Processador de Serviço" },
    { "SPDnsDescription", "Serviço do Localizador de DNS do Processador de Serviço" },
    { "sp_dnsloc_config_name", "Nome do Localizador de DNS" },
    { "DnslocConfigNameDescription", "Nome do Localizador de DNS" },
    { "sp_dnsloc_config_serv", "Serviço do Localizador de DNS" },
    
    { "sp_group_config", "Grupos de Clientes do Processador de Serviço" },
    { "SPGroupDescription", "Grupos de Clientes do Processador de Serviço" },
    { "sp_group_config_cname", "Nome do Cliente" },
    { "GroupConfigNameDescription", "Nome do Cliente" },
    { "sp_group_config_gpid", "ID do Grupo" },
    { "GroupConfigGroupIDDescription", "ID do Grupo" },
    { "sp_group_config_gpname", "Nome do Grupo" },
    { "GroupConfigGpnameDescription", "Nome do Grupo" },
    { "sp_group_config_roles", "Atribuições do Grupo" },
    { "GroupRolesDescription", "Atribuições do Grupo" },
    { "sp_group_config_profile", "Perfil do Grupo" },
    { "GroupProfileDescription", "Perfil do Grupo" },
    { "sp_group_config_iscustom", "É Grupo Personalizado?" },
    { "GroupIsCustomDescription", "É Grupo Personalizado?" },
    
    { "cpu_info_config", "Informações sobre CPU" },
    { "CpuInfoConfigDescription", "As Informações sobre CPU" },
    { "cpu_info_config_arch", "Arquitetura" },
    { "cpu_info_config_brand", "Marca" },
    { "BrandDescription", "A Marca" },
    { "cpu_info_config_clock_speed", "Velocidade do Clock (GHz)" },
    { "ClockSpeedInGHzDescription", "A Velocidade do Clock em GHz" },
    { "EM_SYS_STANDARD_FREQUENCY_GHZ", "GHZ" },
    { "cpu_info_config_num_cores", "Número de Núcleos" },
    { "cpu_info_config_enabled_cores", "Núcleos Ativados" },
    { "EnabledCoresDescription", "O Número de Núcleos Ativados" },
    
    { "cpu_ext_info_config", "Informações Estendidas da CPU" },
    { "CpuExtendedConfigDescription", "Informações Estendidas da CPU" },
    { "cpu_ext_info_config_compid", "Identificador de Componente" },
    { "cpu_ext_info_config_max_clock_speed", "Velocidade Máxima do Clock" },
    { "MaxClockSpeedDescription", "Velocidade Máxima do Clock" },
    { "cpu_ext_info_config_current_clock_speed", "Velocidade Atual do Clock" },
    { "CurrentClockSpeedDescription", "Velocidade Atual do Clock" },
    { "cpu_ext_info_config_l1_cache", "Cache L1 (KB)" },
    { "L1CacheInKbDescription", "Cache L1 em KB" },
    { "EM_SYS_STANDARD_DATASIZE_KB", "KB" },
    { "cpu_ext_info_config_l2_cache", "Cache L2 (KB)" },
    { "L2CacheInKbDescription", "Cache L2 em KB" },
    { "cpu_ext_info_config_l3_cache", "Cache L3 (KB)" },
    { "cpu_ext_info_config_is_hyperthreaded", "Está com excesso de threads" },
    { "IsHyperthreadedDescription", "Está com excesso de threads" },
    { "cpu_ext_info_config_family", "Família" },
    { "FamilyDescription", "Família" },
    { "cpu_ext_info_config_num_threads", "Número de Threads" },
    { "NumThreadsDescription", "Número de Threads" },
    { "cpu_ext_info_config_model", "Modelo" },
    { "cpu_ext_info_config_model_name", "Nome do Modelo" },
    { "ModelNameDescription", "Nome do Modelo" },
    { "cpu_ext_info_config_vendor_name", "Nome do Fornecedor" },
    { "VendorNameDescription", "Nome do Fornecedor" },
    
    { "firmware_info_config", "Informações do Firmware" },
    { "FirmwareInfoConfigDescription", "Informações do Firmware" },
    { "firmware_info_config_id", "Identificador de Componente" },
    { "FirmwareInfoConfigID", "Identificador de Componente" },
    { "firmware_component_name", "Nome do Componente de Firmware" },
    { "FirmwareComponentName", "Nome do Componente de Firmware" },
    { "firmware_info_config_type", "Tipo" },
    { "FwInfoConfTypeDescription", "Tipo" },
    { "firmware_info_config_descriptor", "Descrição" },
    { "firmware_info_config_version", "Versão" },
    { "FwInfoConfVersionDescription", "Versão" },
    { "firmware_info_config_installdate", "Data da Instalação" },
    { "InstallationDateDescription", "Data da Instalação" },
    { "firmware_info_config_provider", "Provedor" },
    { "ProviderDescription", "Provedor" },
    { "firmware_info_config_part_number", "Número do Componente" },
    { "firmware_info_config_release_date", "Data da Release" },
    { "ReleaseDateDescription", "Data da Release" },
    { "EM_SYS_STANDARD_TIMESTAMP_NA", "ND" },
    
    { "memory_info_config", "Informações sobre a Memória" },
    { "MemoryInfoConfigDescription", "As Informações sobre a Memória" },
    { "memory_info_config_size", "Tamanho (GB)" },
    
    { "contoller_config", "Configuração do Controlador" },
    { "ControllersConfigDescription", "Configuração do Controlador" },
    { "controller_config_controller_id", "Identificador do Controlador" },
    { "ControllerIdDescription", "Identificador do Controlador" },
    { "controller_config_controller_desc", "Descrição do Controlador" },
    { "ControllerDescDescription", "Descrição do Controlador" },
    { "controller_config_card_type", "Tipo de Cartão" },
    { "CardTypeDescription", "Tipo de Cartão" },
    { "controller_config_pci_device_id", "Identificador do Dispositivo PCI" },
    { "PciDeviceIdDescription", "Id do Dispositivo Pci" },
    { "controller_config_pci_vendor_id", "Identificador do Fornecedor PCI" },
    { "PciVendorIdDescription", "Id do Fornecedor de Pci" },
    { "controller_config_pci_subsystem_vendor_id", "Identificador do Fornecedor do Subsistema do PCI" },
    { "PciSubsystemVendorIdDescription", "Id do Fornecedor do Subsistema de Pci" },
    { "controller_config_pci_subsystem_device_id", "Identificador do Dispositivo do Subsistema do PCI" },
    { "PciSubsystemDeviceIdDescription", "Identificador do Dispositivo do Subsistema do PCI" },
    { "controller_config_pci_endpoint", "Ponto Final do PCI" },
    { "PciEndpointDescription", "Ponto Final de Pci" },
    
    { "controller_ports_config", "Portas do Controlador" },
    { "ControllerPortsDescription", "Portas do Controlador" },
    { "controller_ports_config_port_id", "Identificador da Porta" },
    { "ConfigProtIdDescription", "Identificador da Porta" },
    { "controller_ports_config_controller_id", "Identificador do Controlador" },
    { "controller_ports_config_pci_device_path", "Caminho do Dispositivo PCI" },
    { "PciDevicePathDescription", "Caminho do Dispositivo Pci" },
    
    { "attached_devices_config", "Configuração de Dispositivos Conectados" },
    { "AttachedDevicesDescription", "Configuração de Dispositivos Conectados" },
    { "attached_devices_config_device_id", "Identificador do Dispositivo" },
    { "AttachedDeviceIdDescription", "Identificador de Dispositivo Conectado" },
    { "attached_devices_config_port_id", "Identificador da Porta" },
    { "AttachedDevicePortIdDescription", "Identificador da Porta do Dispositivo Conectado" },
    
    { "power_info_config", "Informações de Potência" },
    { "PowerInfoConfigDescription", "Informações de Potência" },
    { "power_info_config_avail_power_in_watts", "Energia Disponível em Watts" },
    { "AvailablePowerDescription", "Energia Disponível" },
    { "power_info_config_allocated_in_watts", "Alocado em Watts" },
    { "AllocatedDescription", "Alocado em Watts" },
    { "power_info_config_actual_power_in_watts", "Energia Real em Watts" },
    { "ActualPowerDescription", "Potência Real" },
    { "power_info_config_min_power_limit_in_watts", "Limite Mínimo de Energia em Watts" },
    { "MinPowerLimitDescription", "Limite Mínimo de Energia" },
    { "power_info_config_peak_permitted_in_watts", "Pico Permitido em Watts" },
    { "PeakPermittedDescription", "Pico Permitido" },
    { "power_info_config_current_cap_policy", "Política de Limite Atual" },
    { "CurrentCapPolicyDescription", "Política de Limite Atual" },
    { "power_info_config_is_default_cap_policy", "É a Política de Limite Padrão" },
    { "IsDefaultCapPolicyDescription", "É a Política de Limite Padrão" },
    { "power_info_config_soft_time_limit_in_secs", "Limite de Tempo em Segundos" },
    { "SoftTimeLimitDescription", "Limite de Tempo" },
    { "power_info_config_performance_policy", "Política de Desempenho" },
    { "PerformancePolicyDescription", "Política de Desempenho" },
    { "power_info_violation_action", "Ação de Violação" },
    { "ViolationActionDescription", "Ação de Violação" },
    
    { "temperature_info", "Informações de Temperatura de Entrada/Saída do Servidor" },
    { "inlet_temperature_in_celsius", "Temperatura de Entrada em Celsius" },
    { "EM_SYS_STANDARD_TEMPERATURE_C", "C" },
    { "exhaust_temperature_in_celsius", "Temperatura de Saída em Celsius" },
    { "system_temperature_in_celsius", "Temperatura do Sistema em Celsius" },
    
    { "power_usage_summary", "Resumo da Utilização de Energia" },
    { "power_usage_summary_desc", "Resumo da Utilização de Energia" },
    { "power_usage_summary_type", "Tipo" },
    { "power_usage_summary_type_desc", "Tipo" },
    { "power_usage_summary_current_power", "Energia Atual em Watts" },
    { "power_usage_summary_current_power_desc", "Energia Atual em Watts" },
    { "power_usage_one_min_avg", "Média de Um Minuto de Energia em Watts" },
    { "power_usage_one_min_avg_desc", "Média de Um Minuto de Energia em Watts" },
    
    { "fan_usage", "Utilização do Ventilador" },
    { "FanUsageDescription", "Utilização do Ventilador" },
    { "fan_usage_component_id", "Identificador de Componente" },
    { "FanUsageComponentIdDescription", "Identificador de Componente" },
    { "fan_usage_real_pct", "Porcentagem Real" },
    { "RealPctDescription", "Porcentagem Real" },

    { "sensor_info_config", "Informações sobre Sensor" },
    { "sens_info_desc", "Informações sobre sensor de hardware" },
    { "sensor_info_config_id", "Identificador" },
    { "sens_info_id_desc", "Identificador de sensor de hardware" },
    { "sensor_info_config_comp_id", "Identificador de Componente" },
    { "sens_info_comp_id_desc", "ID de Componente associado ao sensor de hardware" },
    { "sensor_info_config_type", "Tipo" },
    { "sens_info_type_desc", "O tipo do sensor de hardware" },
    { "sensor_info_config_units", "Unidades" },
    { "sens_info_unitsdesc", "As unidades do sensor de hardware" },
    
    { "sensor_threshold_config", "Limites do Sensor" },
    { "SensorThresholdInfoDescription", "Limites do Sensor" },
    { "sensor_threshold_config_sensor_id", "Identificador do Sensor" },
    { "sens_thr_sens_id_desc", "Identificador associado ao sensor de hardware" },
    { "sens_thr_comp_id_desc", "ID de Componente associado ao sensor de hardware" },
    { "sensor_threshold_config_lower_non_rec", "Inferior Não Recuperável" },
    { "sens_thr_lower_nonrec_desc", "Valor do limite inferior para erros não recuperáveis" },
    { "sensor_threshold_config_lower_critical", "Crítico Inferior" },
    { "sens_thr_lower_crit_desc", "Valor do limite inferior para erros críticos" },
    { "sensor_threshold_config_lower_warning", "Advertência Inferior" },
    { "sens_thr_lower_warn_desc", "Valor do limite inferior para erros de advertência" },
    { "sensor_threshold_config_upper_warning", "Advertência Superior" },
    { "sens_thr_upper_warn_desc", "Valor do limite superior para erros de advertência" },
    { "sensor_threshold_config_upper_critical", "Crítica Superior" },
    { "sens_thr_upper_crit_desc", "Valor do limite superior para erros críticos" },
    { "sensor_threshold_config_upper_non_rec", "Superior Não Recuperável" },
    { "sens_thr_upper_nonrec_desc", "Valor do limite superior para erros não recuperáveis" },

    { "sensor_status", "Status do Sensor" },
    { "sens_stat_desc", "Status dos sensores de hardware" },
    { "sensor_status_sensor_id", "Identificador do Sensor" },
    { "sens_stat_id_desc", "Identificador do sensor de hardware" },
    { "sens_stat_compid_desc", "Identificador do componente associado ao sensor de hardware" },
    { "sensor_status_status", "Status" },
    { "sens_stat_status_desc", "O status do sensor de hardware" },
    { "sensor_status_unit", "Unidade" },
    { "sens_stat_unit_desc", "As unidades do sensor de hardware" },
    { "sensor_status_value", "Valor" },
    { "sens_stat_val_desc", "Valor" },
    { "sensor_status_read_value", "Valor de Leitura" },
    { "sens_stat_value_desc", "O valor lido do sensor de hardware" } ,
    
    { "SnmpConfig", "Configuração do SNMP" },
    { "snmp_config", "A Configuração do SNMP" },
    { "AgentUri", "URI do Agente" },
    { "snmp_agent_uri", "O URI do Agente" },
    { "AgentIP", "IP do Agente" },
    { "snmp_agent_ip", "O Endereço IP do Agente" },
    { "SnmpEnabled", "SNMP Ativado" },
    { "snmp_enabled", "O SNMP Está Ativado?" },
    { "SnmpTrapEnabled", "Traps SNMP Ativados" },
    { "snmp_traps_enabled", "Os Traps SNMP Estão Ativados?" },
	

    { "FabricInfo", "Informações Básicas do Fabric" },
    { "fabric_name", "Nome do Fabric" },
    { "fabric_desc", "Descrição do Fabric" },
    { "fabric_type", "Tipo do Fabric" },
    { "fabric_topology", "Topologia do Fabric" },
    
    { "FabricElement", "Elementos do Fabric" },
    { "fabric_elem_name", "Nome" },
    { "fabric_elem_index", "Índice" },
    { "fabric_elem_type", "Tipo" },
    { "fabric_elem_id", "Identificador do Elemento dentro do Fabric" },
    { "fabric_elem_desc", "Descrição" },
    { "fabric_elem_ip_address", "Endereço IP" },
    { "EM_SYS_STANDARD_IPV4_NA", "ND" },
    { "fabric_elem_num_ext_ports", "Número de Portas Externas" },
    { "fabric_elem_presence", "Presença do Elemento" },
    { "fabric_elem_expected", "Esperado" },
    { "fabric_elem_oper_status", "Status Operacional" },
    { "fabric_elem_unknown_role", "Função Desconhecida" },
    { "fabric_elem_leaf_switch", "É Chave Terminal" },
    { "fabric_elem_spine_switch", "É Chave Spine" },
    { "fabric_elem_sm_active", "O Gerenciador da Subrede está Ativo?" },
    { "fabric_elem_sm_stby", "O Gerenciador da Subrede está em Stand-by?" },
    { "fabric_elem_gateway", "É Gateway" },
    { "fabric_elem_host", "É Host" },
    { "fabric_elem_rack_position_x", "Posição X do Rack" },
    { "fabric_elem_rack_position_y", "Posição Y do Rack" },
    { "fabric_elem_rack_position_z", "Posição Z do Rack" },
    { "fabric_elem_chassis_mgr_addr", "Endereço do Gerenciador do Chassi" },
    { "fabric_elem_chassis_pos", "Posição do Chassi" },
    
    { "FabricExtElement", "Elementos Não Switch do Fabric" },
    { "fabric_ext_elem_name", "Nome" },
    { "fabric_ext_elem_index", "Índice" },
    { "fabric_ext_elem_id", "Identificador" },
    { "fabric_ext_elem_descr", "Descrição" },
    { "fabric_ext_elem_phys_address", "Endereço Físico" },
    
    { "FabricMgmtGateway", "Elementos de Gateway do Fabric" },
    { "fabric_gw_elem_name", "Nome" },
    { "fabric_gw_index", "Índice" },
    { "fabric_gw_id", "Identificador" },
    { "fabric_gw_elem_id", "Identificador de Elementos do Fabric" },
    { "gw_type", "Tipo" },
    
    { "FabricLink", "Links do Fabric" },
    { "fabric_link_name", "Nome do Link" },
    { "fabric_link_index", "Índice do Link" },
    { "fabric_link_descr", "Descrição do Link" },
    { "fabric_link_id", "Identificador do Link" },
    { "fabric_link_present", "O link está presente?" },
    { "fabric_link_oper_status", "Status Operacional do Link" },
    { "fabric_link_type", "Tipo de Link" },
    { "fabric_link_net_type", "Tipo de Rede do Link" },
    { "fabric_link_end_1_type", "Tipo de Fim 1 do Link" },
    { "fabric_link_end_1_elem_id", "Identificador de Elementos do Fim 1 do Link" },
    { "fabric_link_end_1_port", "Porta de Fim 1 do Link" },
    { "fabric_link_end_1_address", "Endereço do Fim 1 do Link" },
    { "fabric_link_end_2_type", "Tipo de Fim 2 do Link" },
    { "fabric_link_end_2_elem_id", "Identificador de Elementos do Fim 2 do Link" },
    { "fabric_link_end_2_port", "Porta de Fim 2 do Link" },
    { "fabric_link_end_2_address", "Endereço do Fim 2 do Link" },
    
    { "FabricPort", "Portas Lógicas do Fabric" },
    { "fabric_port_name", "Nome da Porta" },
    { "fabric_port_id", "ID da Porta" },
    { "fabric_port_index", "Índice de Portas" },
    { "fabric_port_oper_status", "Status Operacional da Porta" },
    { "fabric_port_local_address", "Endereço Local da Porta" },
    { "fabric_port_remote_address", "Endereço Remoto da Porta" },
    { "fabric_port_conn_id", "ID da Conexão da Porta" },
    { "fabric_port_conn_pos", "Posição da Conexão da Porta" },
	
    { "template_info_config", "Configuração do Modelo" },
    { "template_info_config_desc", "Configuração do Modelo" },
    { "template_info_config_name", "Nome do Modelo" },
    { "template_info_config_name_desc", "Nome do Modelo" },

    { "ap_response", "Resposta do Ponto de Acesso" },
    { "accesspoint_guid", "GUID do Ponto de Acesso" },
    { "accesspoint_guid_desc", "GUID do Ponto de Acesso" },
    { "accesspoint_name", "Nome do Ponto de Acesso" },
    { "accesspoint_name_desc", "Nome do Ponto de Acesso" },
    { "ap_response_status", "Status" },
    { "ap_response_status_desc", "Status de Resposta do Ponto de Acesso" },

    { "pdom_summary_config", "Resumo de PDOM" },
    { "PdomSummaryConfigDescription", "Resumo de PDOM" },

    { "platform_identifier", "Identificador da Plataforma" },
    { "PlatformIdDescription", "O Identificador da Plataforma" },

    { "PdomSummaryDescription", "Configuração do Resumo de PDOM" },
    { "pdom_configured", "Número total de PDOMs" },
    { "PdomConfiguredDescription", "Número total de PDOMs" },
    { "pdom_unconfigured", "Número total de PDOMs não configurados" },
    { "PdomUnconfiguredDescription", "Número total de PDOMs não configurados" },
    { "dcu_installed_count", "Número total de DCUs instalados" },
    { "DcuInstalledCountDescription", "Número total de DCUs instalados" },
    { "dcu_max_count", "Número máximo de DCUs possíveis" },
    { "DcuMaxCount", "Número máximo de DCUs possíveis" },
    { "dcu_allocated", "Número de DCUs designados" },
    { "DcuAllocatedDescription", "Número de DCUs designados" },
    { "dcu_free", "Número de DCUs não designados" },
    { "DcuFreeDescription", "Número de DCUs não designados" },

    { "pdom_config", "Configuração de PDOM" },
    { "PdomConfigDescription", "Informações sobre PDOM" },
    { "pdom_identifier", "Identificador de PDOM" },
    { "pdom_number", "Número de PDOM" },
    { "PdomNumberDescription", "Número de PDOM" },
    { "pdom_name", "Nome do PDOM" },
    { "PdomNameDescription", "Nome do PDOM" },
    { "pdom_is_configured", "O PDOM Está Configurado?" },

    { "dcu_config", "Configuração de DCU" },
    { "DcuConfigDescription", "Informações sobre DCU" },
    { "dcu_id", "Identificador de DCU" },
    { "dcu_cpu_number", "Número de CPUs" },
    { "DcuCpuNumDescription", "Número de CPUs" },
    { "dcu_memory", "Memória (GB)" },
    { "DcuMemoryDescription", "Memória (GB)" },
    { "dcu_fans", "Número de ventiladores" },
    { "DcuFansDescription", "Número de ventiladores" },
    { "dcu_pdom_id", "Identificador de PDOM" },
    { "PdomIdDescription", "Identificador de PDOM" },

    { "dcu_fault_status", "Status da Falha" },
    { "DcuFaultStatus", "Status da Falha" },
    { "dcu_power_status", "Status de Energia" },
    { "DcuPowerStatus", "Status de Energia" },

    { "dns_config", "DNS" },
    { "dns_config_desc", "DNS" },
    { "dns_config_use_dhcp", "Usar DHCP" },
    { "dns_config_use_dhcp_desc", "Usar DHCP" },
    { "dns_config_ordered_nameserv_ipaddr", "Endereços IP do Servidor com Nome Ordenado" },
    { "dns_config_ordered_nameserv_ipaddr_desc", "Endereços IP do Servidor com Nome Ordenado" },
    { "dns_config_retries", "Repetições" },
    { "dns_config_retries_desc", "Repetições" },
    { "dns_config_ordered_search_suffix", "Sufixos da Pesquisa de DNS Ordenado" },
    { "dns_config_ordered_search_suffix_desc", "Sufixos da Pesquisa de DNS Ordenado" },
    { "dns_config_timeout", "Timeout do DNS em Segundos" },
    { "dns_config_timeout_desc", "Timeout do DNS em Segundos" },
    { "EM_SYS_STANDARD_RATE_SEC", "SECOND" },

    { "pci_device_config", "Configuração do Dispositivo PCI" },
    { "pci_device_config_desc", "Configuração do Dispositivo PCI" },
    { "pci_device_config_pci_device_path", "Caminho do Dispositivo PCI" },
    { "pci_device_config_pci_device_path_desc", "Caminho do Dispositivo PCI" },
    { "pci_device_config_pci_endpoint", "Ponto Final do PCI" },
    { "pci_device_config_pci_endpoint_desc", "Ponto Final do PCI" },
    { "pci_device_config_pci_slot_id", "Identificador do Slot PCI" },
    { "pci_device_config_pci_slot_id_desc", "Identificador do Slot PCI" },
    { "pci_device_config_pci_device_type", "Tipo do Dispositivo PCI" },
    { "pci_device_config_pci_device_type_desc", "Tipo do Dispositivo PCI" },
    { "pci_device_config_class", "Classe de PCI" },
    { "pci_device_config_class_desc", "Classe de PCI" },
    { "pci_device_config_revision", "Revisão" },
    { "pci_device_config_revision_desc", "Revisão" },
    { "pci_device_config_freq_in_mhz", "Frequência (MHz)" },
    { "pci_device_config_freq_in_mhz_desc", "Frequência (MHz)" },
    { "EM_SYS_STANDARD_FREQUENCY_MHZ", "MHZ" },
    { "pci_device_config_name", "Nome" },
    { "pci_device_config_name_desc", "Nome" },
    { "pci_device_config_pci_device_id", "Identificador do Dispositivo PCI" },
    { "pci_device_config_pci_device_id_desc", "Identificador do Dispositivo PCI" },
    { "pci_device_config_pci_subsystem_device_id", "Identificador do Dispositivo do Subsistema do PCI" },
    { "pci_device_config_pci_subsystem_device_id_desc", "Identificador do Dispositivo do Subsistema do PCI" },
    { "pci_device_config_pci_subsystem_vendor_id", "Identificador do Fornecedor do Subsistema do PCI" },
    { "pci_device_config_pci_subsystem_vendor_id_desc", "Identificador do Fornecedor do Subsistema do PCI" },
    { "pci_device_config_pci_vendor_id", "Identificador do Fornecedor PCI" },
    { "pci_device_config_pci_vendor_id_desc", "Identificador do Fornecedor PCI" },

    { "security_cert_config", "Configuração de Certificados de Segurança" },
    { "security_cert_config_desc", "Configuração de Certificados de Segurança" },
    { "security_cert_config_parent", "Nome do Serviço/Cliente" },
    { "security_cert_config_parent_desc", "Nome do Serviço/Cliente" },
    { "security_cert_config_name", "Nome" },
    { "security_cert_config_status", "Status" },
    { "security_cert_config_status_desc", "Status do arquivo do certificado" },
    { "security_cert_config_issuer", "Emissor" },
    { "security_cert_config_issuer_desc", "Emissor do certificado" },
    { "security_cert_config_subject", "Assunto" },
    { "security_cert_config_subject_desc", "Destinatário do certificado" },
    { "security_cert_config_from", "Válido Desde" },
    { "security_cert_config_from_desc", "Valor de início da validade do certificado" },
    { "security_cert_config_until", "Válido Até" },
    { "security_cert_config_until_desc", "Valor de término da validade do certificado" },
    { "security_cert_config_serial_num", "Número de Série" },
    { "security_cert_config_serial_num_desc", "Nº de série do certificado" },
    { "security_cert_config_version", "Versão" },
    { "security_cert_config_version_desc", "Informações sobre versão do certificado" },

    { "security_keys_config", "Configuração de Chaves de Segurança" },
    { "security_keys_config_desc", "Informações do processador de serviço sobre chaves de SSH" },
    { "sp_service_config_name_desc", "Nome do serviço" },
    { "security_keys_config_name", "Nome" },
    { "security_keys_config_name_desc", "Nome da chave SSH de segurança" },
    { "security_keys_config_fingerprint", "Impressão Digital" },
    { "security_keys_config_fingerprint_desc", "Impressão digital da Chave SSH" },
    { "security_keys_config_length", "Tamanho (em bits)" },
    { "security_keys_config_length_desc", "Tamanho em bits da chave SSH" },
    { "security_keys_config_publickey", "Chave Pública" },
    { "security_keys_config_publickey_desc", "Chave pública SSH" },

    { "led_config", "Configuração de Status LED" },
    { "LEDStatusDescription", "Configuração de Status LED" },
    { "led_id", "LED ID" },
    { "LEDIdDescription", "LED ID" },
    { "led_value", "Valor de LED" },
    { "LEDValueDescription", "Valor de LED" },
    
    { "response_target_status_down", "{0} está Inativo" },
    { "response_target_status_clear", "{0} está Ativo" },

    { "fault_msg", "Falha encontrada em {0} @ {1}. Descrição: {2}, Probabilidade: {3}, PartNumber: {4}, SerialNumber: {5}" },
    { "clear_fault_msg", "Eliminar Falha {0} e UUID {1}" },

    { "sensor_status_fault_alert", "Falha encontrada no sensor {0}" },
    { "sensor_status_fault_alert_cleared", "Falha eliminada no sensor {0}" },

    { "port_down", "Status da Porta {0} transicionado de {2} para {1}." },
    { "port_back_up", "Status da porta {0} restaurado para {1}." },

    { "ifc_state_no_longer_up", "O Estado da Interface {0} agora é {1}; anteriormente era {2}." },
    { "ifc_state_restored_to_up", "O Estado da Interface {0} agora é UP novamente." },
   
    // Alert messages
    { "virtual_server_cpu_usage_cond", 
      "A Utilização da CPU é {0}%, o que ultrapassou o limite de advertência ({1}) ou crítico ({2})" },
    { "virtual_server_cpu_usage_cond_clear", 
      "A Utilização da CPU é {0}%, abaixo dos limites de advertência ({1}) e crítico ({2})" },

    { "virtual_server_physical_memory_usage_cond", 
      "A Utilização da Memória Física é {0}%, o que ultrapassou o limite de advertência ({1}) ou crítico ({2})." },
    { "virtual_server_physical_memory_usage_cond_clear", 
      "A Memória Física é {0}%, abaixo dos limites de advertência ({1}) e crítico ({2})." },

    { "virtual_server_virtual_memory_usage_cond", 
      "A Utilização da Memória Virtual é {0}%, o que ultrapassou o limite de advertência ({1}) ou crítico ({2})." },
    { "virtual_server_virtual_memory_usage_cond_clear", 
      "A Memória Virtual é {0}%, abaixo dos limites de advertência ({1}) e crítico ({2})." },

    { "virtual_server_capped_physical_memory_usage_cond", 
      "A Utilização da Memória Física Esgotada é {0}%, o que ultrapassou o limite de advertência ({1}) ou crítico ({2})." },
    { "virtual_server_capped_physical_memory_usage_cond_clear", 
      "A Memória Física Esgotada é {0}%, abaixo dos limites de advertência ({1}) e crítico ({2})." },

    { "virtual_server_capped_virtual_memory_usage_cond", 
      "A Utilização da Memória Virtual Esgotada é {0}%, o que ultrapassou o limite de advertência ({1}) ou crítico ({2})." },
    { "virtual_server_capped_virtual_memory_usage_cond_clear", 
      "A Memória Virtual Esgotada é {0}%, abaixo dos limites de advertência ({1}) e crítico ({2})." },

    { "virtual_server_capped_locked_memory_usage_cond", 
      "A Utilização da Memória Bloqueada Esgotada é {0}%, o que ultrapassou o limite de advertência ({1}) ou crítico ({2})." },
    { "virtual_server_capped_locked_memory_usage_cond_clear", 
      "A Memória Bloqueada Esgotada é {0}%, abaixo dos limites de advertência ({1}) e crítico ({2})." },

    { "ap_down_alert", "O ponto de acesso {0} está no estado {1}" },
    { "ap_status_up", "O backup do ponto de acesso {0} foi feito agora" },
    { "inlet_temp_alert", "A temperatura de entrada em Celsius é {0}%, acima do limite de advertência ({1}) ou crítico ({2})." },
    { "inlet_temp_alert_clear", "A temperatura de entrada em Celsius é {0}%, abaixo do limite de advertência ({1}) ou crítico ({2})." },
    { "exhaust_temp_alert", "A temperatura de saída em Celsius é {0}%, acima do limite de advertência ({1}) ou crítico ({2})." },
    { "exhaust_temp_alert_clear", "A temperatura de saída em Celsius é {0}%, abaixo do limite de advertência ({1}) ou crítico ({2})." },
    { "system_temp_alert", "A temperatura do sistema em Celsius é {0}%, acima do limite de advertência ({1}) ou crítico ({2})." },
    { "system_temp_alert_clear", "A temperatura do sistema em Celsius é {0}%, abaixo do limite de advertência ({1}) ou crítico ({2})." },

  };

  /**
   * Called by the inherited ListResourceBundle lookup code the first time the bundle needs a
   * value, not on every getString call. The rows it returns are then held in the bundle's own map.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the same static array on every call, with no copy made here, so any change to its
    // rows shows up in later reads of this array.
    return contents;
  }
}
