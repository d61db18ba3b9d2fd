/*
 * Supplies the Italian text for the same network resource bundle as the French class beside it. It
 * uses the same keys in the same order, so a lookup that works in one locale also works in the
 * other. ListResourceBundle reads the contents table through getContents once and then serves
 * getString and getObject from its own map. Keys missing here fall back to the parent bundle
 * chosen by getBundle. Apart from the translated wording, the placeholder entries differ from the
 * French values only in their text. The not-available markers read N/A here where the French
 * bundle has NA.
 */
package oracle.sysman.si.networking.network;

import java.util.ListResourceBundle;

/**
 * The _it suffix makes ResourceBundle.getBundle choose this class for an Italian locale under the
 * oracle_si_networkMsg base name. The contents field is static final and shared by all instances.
 * In the four EMAGENT patterns, the numbered placeholders are filled in argument order: with CPU
 * and eth0, EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY yields L'alert per CPU per eth0 è stato
 * cancellato. The doubled apostrophe in L''alert collapses to one under the
 * java.text.MessageFormat pattern syntax that these entries follow.
 */
public class oracle_si_networkMsg_it
        extends ListResourceBundle {
    /**
     * Contents
     */
    static final Object[][] contents = {
            {"EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} è {1}"},
            {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Il valore di {0} per {1} è {2}"},
            {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "L''alert per {0} è stato cancellato"},
            {
                    "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
                    "L''alert per {0} per {1} è stato cancellato"
            },
            {"oracle_si_network", "Rete infrastruttura di sistemi"},
            {"networks", "Metriche di rete"},
            {
                    "net_desc",
                    "Rappresenta il layer 3 nel modello OSI. Comprende le reti IPv4 e IPv6."
            },
            {"network_identifier", "Identificativo rete"},
            {"net_id_desc", "Identificativo della rete"},
            {"EM_SYS_STANDARD_NAME_NA", "N/A"},
            {"network_ipv4address", "Indirizzo IPv4"},
            {"net_ipv4addr_desc", "L'indirizzo di rete IPv4 (nel caso di una rete IPv4)"},
            {"EM_SYS_STANDARD_PROPERTY_NA", "N/A"},
            {"network_ipv6address", "Indirizzo IPv6"},
            {"net_ipv6addr_desc", "L'indirizzo di rete IPv6 (nel caso di una rete IPv6)"},
            {"network_gateway", "Gateway"},
            {"net_gateway_desc", "Il gateway dedotto per la rete"},
            {"network_decl_vlanId", "ID vLAN Ethernet"},
            {"net_vlanid_desc", "Il VID associato alla rete."},
            {"network_decl_pkey", "Chiave di partizionamento InfiniBand"},
            {
                    "net_pkey_desc",
                    "La chiave di partizionamento associata al collegamento dati su cui si trova la rete."
            },
            {"network_status", "Stato"},
            {"net_status_desc", "Lo stato aggregato della rete."},
            {"EM_SYS_STANDARD_STATUS_NA", "N/A"},
            {"network_friendly_name", "Nome riconoscibile dall'utente"},
            {"net_fr_name_desc", "Il nome riconoscibile assegnato alla rete"},
            {"network_description", "Descrizione"},
            {"net_desc_desc", "La descrizione della rete"},
            {
                    "network_performance",
                    "Metriche delle prestazioni della rete"
            },
            {"net_perf_desc", "Le prestazioni della rete"},
            {"net_perf_id_desc", "Identificativo della rete"},
            {"network_total_xmit_octets", "Numero totale di ottetti trasmessi"},
            {
                    "net_perf_xmit_octets_desc",
                    "Numero totale di ottetti trasmessi"
            },
            {"EM_SYS_STANDARD_COUNT_NA", "N/A"},
            {
                    "network_xmit_thruput",
                    "Velocità di throughput per la trasmissione"
            },
            {
                    "net_perf_xmit_thruput_desc",
                    "Velocità di throughput per la trasmissione"
            },
            {"EM_SYS_STANDARD_RATE_SEC", "SECOND"},
            {"network_total_recv_octets", "Numero totale di ottetti ricevuti"},
            {
                    "net_perf_recv_octets_desc",
                    "Numero totale di ottetti ricevuti"
            },
            {
                    "network_recv_thruput",
                    "Velocità di throughput per la ricezione"
            },
            {
                    "net_perf_recv_thruput_desc",
                    "Velocità di throughput per la ricezione"
            },
            {
                    "network_total_xmit_packets",
                    "Numero totale di pacchetti trasmessi"
            },
            {
                    "net_perf_xmit_packets_desc",
                    "Numero totale di pacchetti trasmessi"
            },
            {"network_total_recv_packets", "Numero totale di pacchetti ricevuti"},
            {
                    "net_perf_recv_packets_desc",
                    "Numero totale di pacchetti ricevuti"
            },
            {"network_total_xmit_errors", "Numero totale di errori trasmessi"},
            {"net_perf_xmit_errors_desc", "Numero totale di errori trasmessi"},
            {"network_total_recv_errors", "Numero totale di errori ricevuti"},
            {"net_perf_recv_errors_desc", "Numero totale di errori ricevuti"},
            {"network_total_errors", "Numero totale di errori"},
            {"net_perf_errors_desc", "Numero totale di errori"},
            {
                    "network_total_xmit_retries",
                    "Numero totale di nuovi tentativi trasmessi"
            },
            {
                    "net_perf_xmit_retries_desc",
                    "Numero totale di nuovi tentativi trasmessi"
            },
            {
                    "network_total_recv_retries",
                    "Numero totale di nuovi tentativi ricevuti"
            },
            {
                    "net_perf_recv_retries_desc",
                    "Numero totale di nuovi tentativi ricevuti"
            },
            {"network_total_retries", "Numero totale di nuovi tentativi"},
            {
                    "net_perf_retries_desc",
                    "Numero totale di nuovi tentativi"
            },
            {
                    "network_phys_addr_membership",
                    "Indirizzi IP assegnati a indirizzi fisici rete"
            },
            {
                    "net_pad_desc",
                    "Appartenenza indirizzo di rete"
            },
            {
                    "net_pad_id_desc",
                    "Identificativo della rete"
            },
            {
                    "network_ip_addr",
                    "Indirizzo IP"
            },
            {
                    "net_pad_ip_addr_desc",
                    "L'indirizzo IP attraverso il quale l'indirizzo fisico è membro della rete"
            },
            {
                    "network_phys_addr",
                    "Indirizzo fisico"
            },
            {
                    "net_pad_physaddr_desc",
                    "L'indirizzo IP membro di questa rete."
            },
            {
                    "entity_type",
                    "Tipo di entità associato"
            },
            {
                    "net_pad_ent_type_desc",
                    "Il tipo di elemento associato alla rete tramite gli indirizzi"
            },
            {
                    "EM_SYS_STANDARD_ENUM_NA",
                    "N/A"
            },
            {
                    "entity_name",
                    "Nome entità associato"
            },
            {
                    "net_pad_ent_name_desc",
                    "Il nome elemento associato alla rete tramite gli indirizzi"
            },
            {
                    "network_roles_membership",
                    "Ruoli di rete"
            },
            {
                    "net_rol_desc",
                    "I ruoli assegnati a una rete. Una rete può avere un numero qualsiasi di ruoli."
            },
            {
                    "net_rol_id_desc",
                    "Identificativo della rete"
            },
            {
                    "network_role",
                    "Ruolo di rete"
            },
            {
                    "net_rol_role_desc",
                    "Ruolo della rete"
            },
            {
                    "network_used_ip_address_group",
                    "Indirizzi IP utilizzati dalla rete"
            },
            {
                    "net_ip_used_desc",
                    "Gli intervalli di indirizzi IP trovati in uso."
            },
            {
                    "net_ip_used_id_desc",
                    "L'identificativo della rete associato al set di indirizzi IP usati."
            },
            {
                    "network_ipaddr",
                    "Indirizzo IP utilizzato"
            },
            {
                    "net_ip_used_addr_desc",
                    "L'indirizzo IP usato"
            },
            {
                    "network_free_ip_address_group",
                    "Intervalli di indirizzi IP liberi di rete"
            },
            {
                    "net_ip_free_desc",
                    "Gli intervalli di indirizzi IP dai quali è possibile allocare gli indirizzi."
            },
            {
                    "free_network_range_start_ipaddr",
                    "Indirizzo IP libero iniziale nell'intervallo"
            },
            {
                    "net_ip_free_addr_desc",
                    "L'indirizzo IP iniziale nell'intervallo libero"
            },
            {
                    "free_network_range_count",
                    "Numero di indirizzi liberi consecutivi a partire dall'indirizzo IP"
            },
            {
                    "net_ip_free_cnt_desc",
                    "Il numero di indirizzi IP consecutivi nell'intervallo libero"
            },
            {
                    "network_allocated_ip_address_group",
                    "Indirizzi IP allocati nella rete"
            },
            {
                    "net_ip_alloc_desc",
                    "Gli intervalli di indirizzi IP associati che erano stati allocati."
            },
            {
                    "net_ip_alloc_id_desc",
                    "L'identificativo della rete associato al set di indirizzi IP allocati."
            },
            {
                    "allocated_network_ipaddr",
                    "Indirizzo IP allocato"
            },
            {
                    "net_ip_alloc_addr_desc",
                    "L'indirizzo IP allocato"
            },
            {
                    "allocated_network_alloc_token",
                    "Token allocato"
            },
            {
                    "net_ip_alloc_tok_desc",
                    "Token che rappresenta l'entità associata alla richiesta di allocazione."
            },
            {
                    "network_reserved_ip_address_group",
                    "Indirizzi IP riservati nella rete"
            },
            {
                    "net_ip_rsvd_desc",
                    "Gli intervalli di indirizzi IP considerati fuori limite per l'allocazione."
            },
            {
                    "net_ip_rsvd_id_desc",
                    "L'identificativo della rete associato al set di indirizzi IP riservati."
            },
            {
                    "reserved_etwork_range_start_ipaddr",
                    "Indirizzo IP riservato iniziale nell'intervallo"
            },
            {
                    "net_ip_rsvd_addr_desc",
                    "L'indirizzo IP iniziale nell'intervallo riservato"
            },
            {
                    "reserved_network_range_count",
                    "Numero di indirizzi riservati consecutivi a partire dall'indirizzo IP"
            },
            {
                    "net_ip_rsvd_cnt_desc",
                    "Il numero di indirizzi IP consecutivi nell'intervallo riservato"
            }
    };


    /**
     * getContents
     *
     * @return content data
     */
    @Override
    public Object[][] getContents() {
        // Hands back the shared static array without copying it. ListResourceBundle calls this
        // method on its first lookup and builds its key table from the pairs. Null keys or values
        // make that load throw NullPointerException. A key missing from this table and from every
        // parent makes the lookup throw MissingResourceException. The value SECOND under
        // EM_SYS_STANDARD_RATE_SEC is identical to the French bundle's, so any code that compares
        // it gets the same string in both locales.
        return contents;
    }
}
