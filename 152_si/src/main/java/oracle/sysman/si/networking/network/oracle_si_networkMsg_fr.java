/*
 * Supplies the French text for a network-related resource bundle: each row of the contents table
 * pairs a string key with its localized label, description or message pattern. The Java
 * ResourceBundle machinery calls getContents, loads the rows into its own key lookup, and then
 * answers getString or getObject calls for these keys. Keys not found here are looked up in the
 * parent bundle that getBundle links in. Most rows pair a display label with a description key.
 * The rows are grouped into network properties, performance counters, address membership, roles,
 * and used, free, allocated and reserved IP address ranges.
 */
package oracle.sysman.si.networking.network;

import java.util.ListResourceBundle;

/**
 * The _fr suffix on the class name is what lets ResourceBundle.getBundle pick this class for a
 * French locale when it is asked for the oracle_si_networkMsg base name in this package. The table
 * is a static final field, so every instance shares one array. Four entries hold message patterns
 * with numbered placeholders: with the arguments CPU, eth0 and 5, the
 * EMAGENT_DEFAULT_MESSAGE_WITH_KEY pattern becomes La valeur de CPU pour eth0 est 5. In the
 * java.text.MessageFormat syntax these patterns follow, a doubled apostrophe prints as one, so
 * L''alerte de {0} comes out as L'alerte de followed by the first argument.
 */
public class oracle_si_networkMsg_fr
        extends ListResourceBundle {
    /**
     * Les données
     */
    static final Object[][] contents = {
            {
                    "EMAGENT_DEFAULT_MESSAGE",
                    "La valeur de {0} est {1}"
            },
            {
                    "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
                    "La valeur de {0} pour {1} est {2}"
            },
            {
                    "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
                    "L''alerte de {0} a été effacée"
            },
            {
                    "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
                    "L''alerte de {0} pour {1} a été effacée"
            },
            {
                    "oracle_si_network",
                    "Réseau d'infrastructure de systèmes"
            },
            {
                    "networks",
                    "Mesures réseau"
            },
            {
                    "net_desc",
                    "Représente la couche 3 du modèle OSI. Couvre les réseaux IPv4 et IPv6."
            },
            {
                    "network_identifier",
                    "Identificateur réseau"
            },
            {
                    "net_id_desc",
                    "Identificateur du réseau"
            },
            {
                    "EM_SYS_STANDARD_NAME_NA",
                    "NA"
            },
            {
                    "network_ipv4address",
                    "Adresse IPv4"
            },
            {
                    "net_ipv4addr_desc",
                    "Adresse réseau IPv4 (le cas échéant)"
            },
            {
                    "EM_SYS_STANDARD_PROPERTY_NA",
                    "NA"
            },
            {
                    "network_ipv6address",
                    "Adresses IPv6"
            },
            {
                    "net_ipv6addr_desc",
                    "Adresse réseau IPv6 (le cas échéant)"
            },
            {
                    "network_gateway",
                    "Passerelle"
            },
            {
                    "net_gateway_desc",
                    "Passerelle déduite pour le réseau"
            },
            {
                    "network_decl_vlanId",
                    "ID VLAN Ethernet"
            },
            {
                    "net_vlanid_desc",
                    "VID associé au réseau."
            },
            {
                    "network_decl_pkey",
                    "Clé de partitionnement InfiniBand"
            },
            {
                    "net_pkey_desc",
                    "Clé de partitionnement associée à la liaison de données sur laquelle le réseau repose."
            },
            {
                    "network_status",
                    "Statut"
            },
            {
                    "net_status_desc",
                    "Statut d'agrégation du réseau."
            },
            {
                    "EM_SYS_STANDARD_STATUS_NA",
                    "NA"
            },
            {
                    "network_friendly_name",
                    "Nom convivial"
            },
            {
                    "net_fr_name_desc",
                    "Nom convivial affecté au réseau"
            },
            {
                    "network_description",
                    "Description"
            },
            {
                    "net_desc_desc",
                    "Description du réseau."
            },
            {
                    "network_performance",
                    "Mesures de performances du réseau"
            },
            {
                    "net_perf_desc",
                    "Performances du réseau"
            },
            {
                    "net_perf_id_desc",
                    "Identificateur du réseau"
            },
            {
                    "network_total_xmit_octets",
                    "Nombre total d'octets transmis"
            },
            {
                    "net_perf_xmit_octets_desc",
                    "Nombre total d'octets transmis"
            },
            {
                    "EM_SYS_STANDARD_COUNT_NA",
                    "NA"
            },
            {
                    "network_xmit_thruput",
                    "Débit de transmission"
            },
            {
                    "net_perf_xmit_thruput_desc",
                    "Débit de transmission"
            },
            {
                    "EM_SYS_STANDARD_RATE_SEC",
                    "SECOND"
            },
            {
                    "network_total_recv_octets",
                    "Nombre total d'octets reçus"
            },
            {
                    "net_perf_recv_octets_desc",
                    "Nombre total d'octets reçus"
            },
            {
                    "network_recv_thruput",
                    "Débit de réception"
            },
            {
                    "net_perf_recv_thruput_desc",
                    "Débit de réception"
            },
            {
                    "network_total_xmit_packets",
                    "Nombre total de paquets transmis"
            },
            {
                    "net_perf_xmit_packets_desc",
                    "Nombre total de paquets transmis"
            },
            {
                    "network_total_recv_packets",
                    "Nombre total de paquets reçus"
            },
            {
                    "net_perf_recv_packets_desc",
                    "Nombre total de paquets reçus"
            },
            {
                    "network_total_xmit_errors",
                    "Nombre total d'erreurs transmises"
            },
            {
                    "net_perf_xmit_errors_desc",
                    "Nombre total d'erreurs transmises"
            },
            {
                    "network_total_recv_errors",
                    "Nombre total d'erreurs reçues"
            },
            {
                    "net_perf_recv_errors_desc",
                    "Nombre total d'erreurs reçues"
            },
            {
                    "network_total_errors",
                    "Nombre total d'erreurs"
            },
            {
                    "net_perf_errors_desc",
                    "Nombre total d'erreurs"
            },
            {
                    "network_total_xmit_retries",
                    "Nombre total de nouvelles tentatives transmises"
            },
            {
                    "net_perf_xmit_retries_desc",
                    "Nombre total de nouvelles tentatives transmises"
            },
            {
                    "network_total_recv_retries",
                    "Nombre total de nouvelles tentatives reçues"
            },
            {
                    "net_perf_recv_retries_desc",
                    "Nombre total de nouvelles tentatives reçues"
            },
            {
                    "network_total_retries",
                    "Nombre total de tentatives"
            },
            {
                    "net_perf_retries_desc",
                    "Nombre total de tentatives"
            },
            {
                    "network_phys_addr_membership",
                    "Adresses IP affectées aux adresses physiques réseau"
            },
            {
                    "net_pad_desc",
                    "Appartenance d'adresse réseau"
            },
            {
                    "net_pad_id_desc",
                    "Identificateur du réseau"
            },
            {
                    "network_ip_addr",
                    "Adresse IP"
            },
            {
                    "net_pad_ip_addr_desc",
                    "Adresse IP qui permet à l'adresse physique d'être membre du réseau"
            },
            {
                    "network_phys_addr",
                    "Adresse physique"
            },
            {
                    "net_pad_physaddr_desc",
                    "Adresse physique qui est membre de ce réseau."
            },
            {
                    "entity_type",
                    "Type d'entité associée"
            },
            {
                    "net_pad_ent_type_desc",
                    "Type d'élément associé au réseau via les adresses"
            },
            {
                    "EM_SYS_STANDARD_ENUM_NA",
                    "NA"
            },
            {
                    "entity_name",
                    "Nom de l'entité associée"
            },
            {
                    "net_pad_ent_name_desc",
                    "Nom d'élément associé au réseau via les adresses"
            },
            {
                    "network_roles_membership",
                    "Rôles réseau"
            },
            {
                    "net_rol_desc",
                    "Rôles affectés à un réseau. Un réseau peut disposer d'un nombre indéfini de rôles."
            },
            {
                    "net_rol_id_desc",
                    "Identificateur du réseau"
            },
            {
                    "network_role",
                    "Rôle réseau"
            },
            {
                    "net_rol_role_desc",
                    "Rôle du réseau"
            },
            {
                    "network_used_ip_address_group",
                    "Adresse IP utilisées sur le réseau"
            },
            {
                    "net_ip_used_desc",
                    "Plages d'adresses IP utilisées."
            },
            {
                    "net_ip_used_id_desc",
                    "Identificateur du réseau associé à l'ensemble d'adresses IP utilisées."
            },
            {
                    "network_ipaddr",
                    "Adresse IP utilisée"
            },
            {
                    "net_ip_used_addr_desc",
                    "Adresse IP utilisée"
            },
            {
                    "network_free_ip_address_group",
                    "Plages d'adresses IP réseau libres"
            },
            {
                    "net_ip_free_desc",
                    "Plages d'adresses IP à partir desquelles les adresses peuvent être allouées."
            },
            {
                    "free_network_range_start_ipaddr",
                    "Adresse IP libre de début dans la plage"
            },
            {
                    "net_ip_free_addr_desc",
                    "Adresse IP de début dans la plage libre"
            },
            {
                    "free_network_range_count",
                    "Nombre d'adresses libres consécutives à partir de l'adresse IP"
            },
            {
                    "net_ip_free_cnt_desc",
                    "Nombre d'adresses IP consécutives dans la plage libre"
            },
            {
                    "network_allocated_ip_address_group",
                    "Adresses IP allouées sur le réseau"
            },
            {
                    "net_ip_alloc_desc",
                    "Plages d'adresses IP associées qui ont été allouées."
            },
            {
                    "net_ip_alloc_id_desc",
                    "Identificateur du réseau associé à l'ensemble d'adresses IP allouées."
            },
            {
                    "allocated_network_ipaddr",
                    "Adresse IP allouée"
            },
            {
                    "net_ip_alloc_addr_desc",
                    "Adresse IP allouée"
            },
            {
                    "allocated_network_alloc_token",
                    "Jeton alloué"
            },
            {
                    "net_ip_alloc_tok_desc",
                    "Jeton représentant l'entité associée à la demande d'allocation."
            },
            {
                    "network_reserved_ip_address_group",
                    "Adresses IP réservées sur le réseau"
            },
            {
                    "net_ip_rsvd_desc",
                    "Plages d'adresses IP considérées comme hors limites pour l'allocation."
            },
            {
                    "net_ip_rsvd_id_desc",
                    "Identificateur du réseau associé à l'ensemble d'adresses IP réservées."
            },
            {
                    "reserved_etwork_range_start_ipaddr",
                    "Adresse IP de début dans la plage réservée"
            },
            {
                    "net_ip_rsvd_addr_desc",
                    "Adresse IP de début dans la plage réservée"
            },
            {
                    "reserved_network_range_count",
                    "Nombre d'adresses réservées consécutives à partir de l'adresse IP"
            },
            {
                    "net_ip_rsvd_cnt_desc",
                    "Nombre d'adresses IP consécutives dans la plage réservée"
            }
    };


    /**
     * getContents
     *
     * @return les données
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared contents array itself rather than a copy, so ListResourceBundle gets
        // the same rows on every call. ListResourceBundle calls this method when it first needs
        // its lookup and copies the pairs into its own table. Every key must be a non-null String
        // and every value non-null, or loading fails with a NullPointerException. After loading, a
        // request for a key that is absent from this table and from its parents ends in
        // MissingResourceException. Several keys, such as EM_SYS_STANDARD_NAME_NA and
        // EM_SYS_STANDARD_COUNT_NA, share the value NA but stay separate entries, and each is
        // looked up on its own.
        return contents;
    }
}
