/*
 * Supplies the Brazilian Portuguese (pt_BR) text for fabric and datalink monitoring labels,
 * descriptions and alert messages as a java.util.ListResourceBundle. ResourceBundle.getBundle
 * picks this class by its locale suffix when asked for the base name with a pt_BR locale. It then
 * serves each string by key from the single static table below. A key that this table lacks is
 * looked up in whatever parent bundle getBundle links in. The table is grouped by section: fabric
 * configuration, fabric performance, physical address membership, the used, free, allocated and
 * reserved tag tables, datalink configuration, datalink performance and datalink membership.
 */
package oracle.sysman.si.networking.fabric;

import java.util.ListResourceBundle;

/**
 * message and labels
 */
public class oracle_si_fabricMsg_pt_BR extends ListResourceBundle{
    /**
     * Each row is a two-element array with the String key first and its translated value second,
     * the layout ListResourceBundle requires; a null key or value makes the lookup build fail.
     * Rows are found by key, so their order only groups related labels and does not change any
     * result. Values holding {0}, {1} or {2} are patterns; if a caller formats them with
     * java.text.MessageFormat, "O valor de {0} é {1}" with the arguments "MTU" and 1500 becomes "O
     * valor de MTU é 1500". Values such as "ND" and "SECOND" are returned exactly as stored.
     */
    static final Object[][] contents = {

{"EMAGENT_DEFAULT_MESSAGE", "O valor de {0} é {1}"},
{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} é {2}"},
{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "O alerta para {0} foi removido"},
{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "O alerta para {0} e {1} foi removido"},

    { "oracle_si_fabric",                   "Fabric Ethernet/InfiniBand" },
    { "datalink_component",                 "Partição VLAN/IB" },
    { "dl_comp_desc",                       "Componentes do Fabric da Partição vLAN ou IB"},
    { "fabrics",                            "Configuração do Fabric"},
    { "fab_desc",                           "Representa a camada 1 no modelo OSI. Abrange Ethernet e InfiniBand." },
    { "fabric_identifier",                  "Identificador do Fabric" },
    { "fab_id_desc",                        "A identidade do fabric" },
    { "EM_SYS_STANDARD_NAME_NA",    "ND" },
    { "fabric_mediaType",                   "Tipo do Fabric" },
    { "fab_type_desc",                      "O tipo de fabric. Os tipos válidos incluem: VLAN, IB_PARTITION" },
    { "EM_SYS_STANDARD_ENUM_NA",    "ND" },
    { "fabric_mtu",                         "MTU do Fabric" },
    { "fab_mtu_desc",                       "A MTU do fabric." },
    { "EM_SYS_STANDARD_PROPERTY_NA",        "ND" },
    { "fabric_status",                      "Status do Fabric" },
    { "fab_status_desc",                    "O status do fabric." },
    { "EM_SYS_STANDARD_STATUS_NA",  "ND" },
    { "fabric_friendly_name",               "Nome Simplificado do Fabric" },
    { "fab_friendly_name",                  "O nome simplificado do fabric."},
    { "fabric_description",                 "Descrição do Fabric" },
    { "fab_desc_name",                      "A descrição do fabric." },
    //Fabric Performance Table
    { "fabric_performance",                 "Métricas de Desempenho do Fabric"},
    { "fab_perf_desc",                      "Desempenho do fabric"},
    { "fab_perf_id_desc",                   "Identificador do fabric"},
    { "fabric_total_xmit_octets",           "Número total de octetos transmitidos" },
    { "fab_perf_xmit_octets_desc",          "Número total de octetos transmitidos" },
    { "EM_SYS_STANDARD_COUNT_NA",           "ND" },
    { "fabric_xmit_thruput",                "Taxa de throughput de transmissão" },
    { "fab_perf_xmit_thruput_desc",         "Taxa de throughput de transmissão" },
    { "EM_SYS_STANDARD_RATE_SEC",           "SECOND" },
    { "fabric_total_recv_octets",           "Número total de octetos recebidos" },
    { "fab_perf_recv_octets_desc",          "Número total de octetos recebidos" },
    { "fabric_recv_thruput",                "Taxa de throughput para recepção" },
    { "fab_perf_recv_thruput_desc" ,        "Taxa de throughput para recepção"},
    { "fabric_total_xmit_packets",          "Número total de pacotes transmitidos" },
    { "fab_perf_xmit_packets_desc",         "Número total de pacotes transmitidos" },
    { "fabric_total_recv_packets",          "Número total de pacotes recebidos" },
    { "fab_perf_recv_packets_desc",         "Número total de pacotes recebidos" },
    { "fabric_total_xmit_errors",           "Número total de erros transmitidos" },
    { "fab_perf_xmit_errors_desc",          "Número total de erros transmitidos" },
    { "fabric_total_recv_errors",           "Número total de erros recebidos" },
    { "fab_perf_recv_errors_desc",          "Número total de erros recebidos" },
    { "fabric_total_errors",                "Número total de erros" },
    { "fab_perf_errors_desc",               "Número total de erros" },
    { "fabric_total_xmit_retries",          "Número total de repetições transmitidas" },
    { "fab_perf_xmit_retries_desc",         "Número total de repetições transmitidas" },
    { "fabric_total_recv_retries",          "Número total de repetições recebidas" },
    { "fab_perf_rcv_retries_desc",          "Número total de repetições recebidas" },
    { "fabric_total_retries",               "Número total de repetições" },
    { "fab_perf_retries_desc",              "Número total de repetições" },
                        
    //Fabric Physical Table
    { "fabric_phys_addr_membership",        "Associação de endereço físico do Fabric" },
    { "fab_pad_desc",                       "Associação de endereço físico do Fabric" },
    { "fab_pad_id_desc",                    "Identificador do fabric" },
    { "fabric_phys_addr",                   "Endereço Físico" },
    { "fab_pad_phys_addr_desc",             "O endereço físico que é membro deste fabric" },
    { "fabric_ip_addr",                    "Endereço IP" },
    { "fab_pad_ipaddr_desc",               "O endereço IP através do qual o endereço físico é membro do fabric" },
    { "entity_type",                       "Tipo de Entidade Associada" },
    { "fab_pad_elem_type_desc",            "O tipo de elemento associado ao fabric por meio dos endereços." },
    { "entity_name",                       "Nome da Entidade Associada" },
    { "fab_pad_elemname_desc",             "O nome do elemento associado ao fabric por meio dos endereços"},

    // Fabric Used Tag Table
    { "used_fabric_tag_alloc_group",       "Tags Usadas do Fabric" },
    { "fab_tag_alloc_desc",                "As faixas de VIDs/PKEYs cujo uso foi detectado." },
    { "fab_tag_used_id_desc",              "A identidade do fabric" },
    { "used_fabric_tag",                   "Tag do Fabric" },
    { "fab_tag_used_tag_desc",             "A tag do fabric que está no conjunto usado" },

    // Fabric Free Tag Table
    { "fabric_free_fabric_tags_group",       "Intervalos de Tags do Fabric Livre" },
    { "fab_tag_free_desc",                 "Os intervalos de VIDs/PKEYs que podem ser alocados." },
    { "fab_tag_free_id_desc",              "A identidade do fabric associada ao conjunto livre." },
    { "free_fabric_range_start_tag",       "Iniciando tag do fabric livre no intervalo" },
    { "fab_tag_free_start_desc",           "A tag do fabric inicial que está no conjunto do intervalo livre" },
    { "used_fabric_range_count",           "Número de tags livres consecutivas iniciando na tag do fabric" },
    { "fab_tag_free_count_desc",           "O número de tags livres consecutivas iniciando na tag indicada" },

    // Fabric Allocated Fabric Tags Table
    { "fabric_allocated_fabric_tags_group",       "Tags do Fabric Alocados" },
    { "fab_tag_alloc_id_desc",                "A identidade do fabric associada ao conjunto alocado." },
    { "allocated_fabric_tag",                 "Tags do Fabric Alocados" },
    { "fab_tag_alloc_tag_desc",               "A tag do fabric que está no conjunto do intervalo alocado" },
    { "fabric_alloc_token",                   "Token Alocado" },
    { "fab_tag_alloc_token_desc",             "O allocatedToken é usado para rastrear o solicitante da tag alocada" },

    // Fabric Reserved Fabric Tag Table
    { "fabric_reserved_fabric_tags_group",                "Intervalos de tag do fabric reservados" },
    { "fab_tag_rsvd_desc",                                "Os VIDS/PKEYS que devem ser considerados fora de limites para alocação." },
    { "fab_tag_rsvd_id_desc",                             "A identidade do fabric associada ao conjunto reservado." },
    { "reserved_fabric_range_start_tag",                  "Iniciando tag do fabric no intervalo reservado" },
    { "fab_tag_rsvd_start_desc",                          "A tag do fabric inicial que está no conjunto do intervalo reservado" },
    { "reserved_fabric_range_count",                      "Número de endereços reservados consecutivos iniciando na tag do Fabric" },
    { "fab_tag_rsvd_count_desc",                          "O número de tags reservadas consecutivas começando na tag inicial." },

    //Data Link
    { "datalink_config",            "Configuração da Partição VLAN/IB" },
    { "dl_desc",                    "Um objeto do DataLink. Camada 2 no modelo do OSI" },
    { "datalink_identifier",        "Partição VLAN/IB" },
    { "dl_id_desc",                 "Identificador da partição vLAN ou IB. Exclusivo dentro do fabric delimitado." },
    { "datalink_type",              "Tipo" },
    { "dl_type_desc",               "O tipo de DataLink. Exemplo: VLAN, IB_PARTITION" },
    { "datalink_fabric_tag",        "VID/PKey Primário" },
    { "dl_fabtag_desc",             "A tag (vlanId ou IB PKey) do DataLink" },
    { "datalink_secondary_tag",     "VID/PKey Secundário" },
    { "dl_sec_fabtag_desc",         "A FabricTag secundária expressa na criação de túnel/encapsulamento." },
    { "datalink_mtu",               "MTU" },
    { "dl_mtu_desc",                "A mtu declarada associada ao DataLink." },  
    { "datalink_status",            "Status" },
    { "dl_status_desc",             "O status agregado do Datalink." },
    { "datalink_friendly_name",     "Nome Simplificado" },
    { "dl_friendly_name_desc",      "O nome simplificado designado ao Datalink" },
    { "datalink_description",       "Descrição" },
    { "dl_desc_desc",               "A descrição designada ao Datalink" },
    // datalink performance table
    { "datalink_performance",       "Métricas de Desempenho da Partição VLAN/IB"},
    { "dl_perf_desc",               "Desempenho dos Datalinks dentro de um fabric"},
    { "dl_perf_id_desc",            "Identificador do datalink. Exclusivo dentro do fabric delimitado"},
    { "datalink_total_xmit_octets", "Número total de octetos transmitidos" },
    { "dl_perf_tot_xmit_oct_desc",  "Número total de octetos transmitidos" },
    { "datalink_xmit_thruput",      "Taxa de throughput de transmissão" },
    { "dl_perf_xmit_thput_desc",    "Taxa de throughput de transmissão" },
    { "datalink_total_recv_octets", "Número total de octetos recebidos" },
    { "dl_perf_tot_recv_octets_desc","Número total de octetos recebidos" },
    { "datalink_recv_thruput",      "Taxa de throughput para recepção" },
    { "dl_perf_recv_thput_desc",    "Taxa de throughput para recepção" },
    { "datalink_total_xmit_packets","Número total de pacotes transmitidos" },
    { "dl_perf_tot_xmit_pkts_desc", "Número total de pacotes transmitidos" },
    { "datalink_total_recv_packets","Número total de pacotes recebidos" },
    { "dl_perf_tot_recv_pkts_desc", "Número total de pacotes recebidos" },
    { "datalink_total_xmit_errors", "Número total de erros transmitidos" },
    { "dl_perf_tot_xmit_err_desc",  "Número total de erros transmitidos" },
    { "datalink_total_recv_errors", "Número total de erros recebidos" },
    { "dl_perf_tot_recv_err_desc",  "Número total de erros recebidos" },
    { "datalink_total_errors",      "Número total de erros" },
    { "dl_perf_tot_err_desc",       "Número total de erros" },
    { "datalink_total_xmit_retries","Número total de repetições transmitidas" },
    { "dl_perf_tot_xmit_desc",      "Número total de repetições transmitidas" },
    { "datalink_total_recv_retries","Número total de repetições recebidas" },
    { "dl_perf_tot_recv_retries_desc", "Número total de repetições recebidas" },
    { "datalink_total_retries",      "Número total de repetições" },
    { "dl_perf_tot_retries_desc",    "Número total de repetições" },

    //datalink physical address table
    { "datalink_phys_addr_membership", "Associação designada a endereços físicos do Datalink" },
    { "dl_pad_desc",                   "Associação do Datalink" },
    { "dl_pad_id_desc",                "Identificador do datalink. Exclusivo dentro do fabric delimitado" },
    { "datalink_phys_addr",            "Endereço Físico" },
    { "dl_pad_physadd_desc",           "Membro do endereço físico do datalink" },
    { "dl_pad_entype_desc",            "O tipo de elemento associado ao datalink por meio dos endereços" },
    { "dl_pad_enname_desc",            "O nome do elemento associado ao datalink por meio dos endereços" },

    { "response",                       "Resposta" },
    { "response_status",                "Status" },
    { "response_target_status_down",       "{0} está Inativo" },
    { "response_target_status_clear",      "{0} está Ativo" }
    };


    /**
     * @return contents as Object[][]
     */
    @Override
    public Object[][] getContents() {
        // ListResourceBundle calls this method the first time a key is looked up, not each time,
        // and builds its key-to-value map from the rows. Later getString or getObject calls read
        // that map, so the same static array serves every lookup through this bundle.
        return contents;
    }
}
