/*
 * Supplies the Brazilian Portuguese texts for network metric groups, column labels, descriptions
 * and alert messages, each under a fixed string key. Java's ResourceBundle machinery picks this
 * class when the pt_BR locale is requested. It calls getContents once to build its lookup table
 * and then answers getString calls by key. Keys missing here are looked up in the parent bundle
 * chain, so each key must match exactly, spelling included, the one the caller and the other
 * locale bundles use.
 */
package oracle.sysman.si.networking.network;

import java.util.ListResourceBundle;

/**
 * The pt_BR suffix is what ResourceBundle.getBundle appends to the base name when it builds the
 * class name to load, so renaming the class or moving its package breaks locale lookup without any
 * compile error. The implicit public no-argument constructor is needed because getBundle creates
 * the instance reflectively.
 */
public class oracle_si_networkMsg_pt_BR extends ListResourceBundle {
  /**
   * Each row is a pair: a String key, then its translated String value. On first lookup,
   * ListResourceBundle copies the rows into a map, so row order does not matter and the
   * interleaved EM_SYS_STANDARD_* rows behave like any others. If a key appeared twice, the later
   * row would win. A null key or value makes that load throw NullPointerException. The {0}, {1}
   * and {2} markers are numbered arguments that the formatting caller fills in, so a translation
   * may move them but must keep each number.
   */
  static final Object[][] contents = {
    { "EMAGENT_DEFAULT_MESSAGE", "O valor de {0} é {1}" },
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} é {2}" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "O alerta para {0} foi removido" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "O alerta para {0} e {1} foi removido" },
    {"oracle_si_network", "Rede de Infraestrutura de Sistemas"},
    {"networks", "Métricas de Rede"},
    {"net_desc", "Representa a camada 3 no modelo de OSI. Abrange as redes IPv4 e IPv6."},
    {"network_identifier", "Identificador de Rede"},
    {"net_id_desc", "Identificador da rede"},
    {"EM_SYS_STANDARD_NAME_NA", "ND"},
    {"network_ipv4address", "Endereço IPv4"},
    {"net_ipv4addr_desc", "O endereço de rede IPv4 (se for uma rede IPv4)"},
    {"EM_SYS_STANDARD_PROPERTY_NA", "ND"},
    {"network_ipv6address", "Endereço IPv6"},
    {"net_ipv6addr_desc", "O endereço de rede IPv6 (se for uma rede IPv6)"},
    {"network_gateway", "Gateway"},
    {"net_gateway_desc", "O gateway inferido da rede"},
    {"network_decl_vlanId", "ID de VLAN Ethernet"},
    {"net_vlanid_desc", "O VID associado à rede"},
    {"network_decl_pkey", "InfiniBand PKey"},
    {"net_pkey_desc", "O PKEY associado ao DataLink sobre o qual a rede é colocada."},
    {"network_status", "Status"},
    {"net_status_desc", "O status agregado da rede."},
    {"EM_SYS_STANDARD_STATUS_NA", "ND"},
    {"network_friendly_name", "Nome Simplificado"},
    {"net_fr_name_desc", "O Nome Simplificado designado à rede"},
    {"network_description", "Descrição"},
    {"net_desc_desc", "A Descrição da rede"},
    {"network_performance", "Métricas de Desempenho da Rede"},
    {"net_perf_desc", "O desempenho da rede"},
    {"net_perf_id_desc", "Identificador da rede"},
    {"network_total_xmit_octets", "Número total de octetos transmitidos"},
    {"net_perf_xmit_octets_desc", "Número total de octetos transmitidos"},
    {"EM_SYS_STANDARD_COUNT_NA", "ND"},
    {"network_xmit_thruput", "Taxa de throughput de transmissão"},
    {"net_perf_xmit_thruput_desc", "Taxa de throughput de transmissão"},
    {"EM_SYS_STANDARD_RATE_SEC", "SECOND"},
    {"network_total_recv_octets", "Número total de octetos recebidos"},
    {"net_perf_recv_octets_desc", "Número total de octetos recebidos"},
    {"network_recv_thruput", "Taxa de throughput para recepção"},
    {"net_perf_recv_thruput_desc", "Taxa de throughput para recepção"},
    {"network_total_xmit_packets", "Número total de pacotes transmitidos"},
    {"net_perf_xmit_packets_desc", "Número total de pacotes transmitidos"},
    {"network_total_recv_packets", "Número total de pacotes recebidos"},
    {"net_perf_recv_packets_desc", "Número total de pacotes recebidos"},
    {"network_total_xmit_errors", "Número total de erros transmitidos"},
    {"net_perf_xmit_errors_desc", "Número total de erros transmitidos"},
    {"network_total_recv_errors", "Número total de erros recebidos"},
    {"net_perf_recv_errors_desc", "Número total de erros recebidos"},
    {"network_total_errors", "Número total de erros"},
    {"net_perf_errors_desc", "Número total de erros"},
    {"network_total_xmit_retries", "Número total de repetições transmitidas"},
    {"net_perf_xmit_retries_desc", "Número total de repetições transmitidas"},
    {"network_total_recv_retries", "Número total de repetições recebidas"},
    {"net_perf_recv_retries_desc", "Número total de repetições recebidas"},
    {"network_total_retries", "Número total de repetições"},
    {"net_perf_retries_desc", "Número total de repetições"},
    {"network_phys_addr_membership", "Endereço IP designados por endereços físicos da rede"},
    {"net_pad_desc", "Associação do endereço de rede"},
    {"net_pad_id_desc", "Identificador da rede"},
    {"network_ip_addr", "Endereço IP"},
    {"net_pad_ip_addr_desc", "Endereço IP por meio do qual o endereço físico é membro da rede"},
    {"network_phys_addr", "Endereço Físico"},
    {"net_pad_physaddr_desc", "O endereço físico que é membro dessa rede."},
    {"entity_type", "Tipo de Entidade Associada"},
    {"net_pad_ent_type_desc", "O tipo de elemento associado à rede por meio dos endereços"},
    {"EM_SYS_STANDARD_ENUM_NA", "ND"},
    {"entity_name", "Nome da Entidade Associada"},
    {"net_pad_ent_name_desc", "O nome do elemento associado à rede por meio dos endereços"},
    {"network_roles_membership", "Atribuições de Rede"},
    {"net_rol_desc", "As atribuições designadas a uma rede. Uma Rede pode ter qualquer número de atribuições."},
    {"net_rol_id_desc", "Identificador da rede"},
    {"network_role", "Atribuição de Rede"},
    {"net_rol_role_desc", "Atribuição da rede"},
    {"network_used_ip_address_group", "Endereços IP Usados da Rede"},
    {"net_ip_used_desc", "As faixas de endereços IP encontrados em uso."},
    {"net_ip_used_id_desc", "O identificador da rede associada ao conjunto de endereços IP usados."},
    {"network_ipaddr", "Endereço IP Usado"},
    {"net_ip_used_addr_desc", "O endereço IP usado"},
    {"network_free_ip_address_group", "Faixas de Endereço IP Livre da Rede"},
    {"net_ip_free_desc", "As faixas de endereços IP dos quais os endereços podem ser alocados."},
    {"free_network_range_start_ipaddr", "Iniciando endereço IP livre no intervalo"},
    {"net_ip_free_addr_desc", "O endereço IP inicial na faixa livre"},
    {"free_network_range_count", "Número de endereços livres consecutivos iniciando no endereço IP"},
    {"net_ip_free_cnt_desc", "O número de endereço IP consecutivo na faixa livre"},
    {"network_allocated_ip_address_group", "Endereços IP Alocados da Rede"},
    {"net_ip_alloc_desc", "As faixas de endereços IP associados que foram alocados."},
    {"net_ip_alloc_id_desc", "O identificador da rede associada ao conjunto de endereços IP alocados."},
    {"allocated_network_ipaddr", "Endereço IP Alocado"},
    {"net_ip_alloc_addr_desc", "O endereço IP alocado"},
    {"allocated_network_alloc_token", "Token alocado"},
    {"net_ip_alloc_tok_desc", "Um token que representa a entidade associada à solicitação de alocação."},
    {"network_reserved_ip_address_group", "Endereços IP Reservados da Rede"},
    {"net_ip_rsvd_desc", "As faixas de endereços IP considerados fora dos limites para alocação."},
    {"net_ip_rsvd_id_desc", "O identificador da rede associada ao conjunto de endereços IP reservados."},
    {"reserved_etwork_range_start_ipaddr", "Iniciando endereço IP no intervalo reservado"},
    {"net_ip_rsvd_addr_desc", "O endereço IP inicial na faixa reservada"},
    {"reserved_network_range_count", "Número de endereços reservados consecutivos iniciando no endereço IP"},
    {"net_ip_rsvd_cnt_desc", "O número de endereço IP consecutivo na faixa reservada"}

  };
  
  /**
   * Overrides the abstract hook of ListResourceBundle. The base class calls it when it first needs
   * its lookup map; code asking for messages never calls it directly.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy, so every instance of this bundle reads
    // the same rows.
    return contents;
  }
}
