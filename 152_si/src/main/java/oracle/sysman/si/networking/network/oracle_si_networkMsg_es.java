/*
 * Supplies Spanish display text for the network target's metric groups, columns, column
 * descriptions and alert messages as a ListResourceBundle. The static contents table maps each
 * lookup key to its Spanish string. getContents passes that table to ListResourceBundle, which
 * turns it into a key map the first time any key is requested. Because the class name ends in _es,
 * ResourceBundle.getBundle selects it for Spanish locales under the base name oracle_si_networkMsg
 * in this package. Keys absent from the table resolve through the parent bundle in the locale
 * chain.
 */
package oracle.sysman.si.networking.network;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means this class only has to supply the table. Lookup by key,
 * enumeration of keys and parent fallback are inherited. The alert messages hold indexed
 * placeholders filled in argument order. EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE takes one argument,
 * and its _WITH_KEY form takes two. Formatting the _WITH_KEY pattern with load and disk1 gives Se
 * ha borrado la alerta para load de disk1. The Spanish wording may move the placeholders, but each
 * index must stay tied to the same argument.
 */
public class oracle_si_networkMsg_es extends ListResourceBundle
{
    /**
     * Each row is a two-element pair: the String key first, then the value. ListResourceBundle
     * reads them at indexes 0 and 1. A null key or value makes the first lookup throw
     * NullPointerException. If a key appears twice, the later row wins. Keys match the German
     * class character for character, including reserved_etwork_range_start_ipaddr; only the values
     * are Spanish. Changing a key here would make Spanish lookups of the original name fall back
     * to the parent bundle's text.
     */
    static final Object[][] contents = {
            {"EMAGENT_DEFAULT_MESSAGE", "El valor de {0} es {1}"},
            {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "El valor de {0} para {1} es {2}"},
            {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Se ha borrado la alerta para {0}"},
            {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Se ha borrado la alerta para {0} de {1}"},


{"oracle_si_network", "Red de Infraestructura de Sistemas"},
            {"networks", "Métricas de Red"},
            {"net_desc", "Representa la capa 3 en el modelo de OSI. Cubre las redes IPv4 y IPv6."},
            {"network_identifier", "Identificador de Red"},
            {"net_id_desc", "Identificador de la red"},
            {"EM_SYS_STANDARD_NAME_NA", "N/A"},
            {"network_ipv4address", "Dirección IPv4"},
            {"net_ipv4addr_desc", "Dirección de red IPv4 (si se trata de una red IPv4)"},
            {"EM_SYS_STANDARD_PROPERTY_NA", "N/A"},
            {"network_ipv6address", "Dirección IPv6"},
            {"net_ipv6addr_desc", "Dirección de red IPv6 (si se trata de una red IPv6)"},
            {"network_gateway", "Gateway"},
            {"net_gateway_desc", "Gateway inferido para la red"},
            {"network_decl_vlanId", "ID de vLAN de Ethernet"},
            {"net_vlanid_desc", "VID asociado a la red."},
            {"network_decl_pkey", "Clave de Partición de InfiniBand"},
            {"net_pkey_desc", "Clave de partición asociada al enlace de datos sobre el que se presenta la red."},
            {"network_status", "Estado"},
            {"net_status_desc", "Estado agregado de la red."},
            {"EM_SYS_STANDARD_STATUS_NA", "N/A"},
            {"network_friendly_name", "Nombre Fácil de Recordar"},
            {"net_fr_name_desc", "Nombre fácil de recordar asignado a la red."},
            {"network_description", "Descripción"},
            {"net_desc_desc", "Descripción de la red"},
            {"network_performance", "Métricas de Rendimiento de Red"},
            {"net_perf_desc", "Rendimiento de la red"},
            {"net_perf_id_desc", "Identificador de la red"},
            {"network_total_xmit_octets", "Número Total de Octetos Transmitidos"},
            {"net_perf_xmit_octets_desc", "Número Total de Octetos Transmitidos"},
            {"EM_SYS_STANDARD_COUNT_NA", "N/A"},
            {"network_xmit_thruput", "Ratio de Rendimiento para Transmisión"},
            {"net_perf_xmit_thruput_desc", "Ratio de Rendimiento para Transmisión"},
            {"EM_SYS_STANDARD_RATE_SEC", "SECOND"},
            {"network_total_recv_octets", "Número Total de Octetos Recibidos"},
            {"net_perf_recv_octets_desc", "Número Total de Octetos Recibidos"},
            {"network_recv_thruput", "Ratio de Rendimiento para Recepción"},
            {"net_perf_recv_thruput_desc", "Ratio de Rendimiento para Recepción"},
            {"network_total_xmit_packets", "Número Total de Paquetes Transmitidos"},
            {"net_perf_xmit_packets_desc", "Número Total de Paquetes Transmitidos"},
            {"network_total_recv_packets", "Número Total de Paquetes Recibidos"},
            {"net_perf_recv_packets_desc", "Número Total de Paquetes Recibidos"},
            {"network_total_xmit_errors", "Número Total de Errores Transmitidos"},
            {"net_perf_xmit_errors_desc", "Número Total de Errores Transmitidos"},
            {"network_total_recv_errors", "Número Total de Errores Recibidos"},
            {"net_perf_recv_errors_desc", "Número Total de Errores Recibidos"},
            {"network_total_errors", "Número Total de Errores"},
            {"net_perf_errors_desc", "Número Total de Errores"},
            {"network_total_xmit_retries", "Número Total de Reintentos Transmitidos"},
            {"net_perf_xmit_retries_desc", "Número Total de Reintentos Transmitidos"},
            {"network_total_recv_retries", "Número Total de Reintentos Recibidos"},
            {"net_perf_recv_retries_desc", "Número Total de Reintentos Recibidos"},
            {"network_total_retries", "Número Total de Reintentos"},
            {"net_perf_retries_desc", "Número Total de Reintentos"},
            {"network_phys_addr_membership", "Direcciones IP asignadas a direcciones físicas de red"},
            {"net_pad_desc", "Miembro de la dirección de red"},
            {"net_pad_id_desc", "Identificador de la red"},
            {"network_ip_addr", "Dirección IP"},
            {"net_pad_ip_addr_desc", "Dirección IP a través de la cual la dirección física es miembro de la red"},
            {"network_phys_addr", "Dirección Física"},
            {"net_pad_physaddr_desc", "Dirección física que es miembro de esta red."},
            {"entity_type", "Tipo de Entidad Asociada"},
            {"net_pad_ent_type_desc", "Tipo de elemento asociado a la red a través de las direcciones"},
            {"EM_SYS_STANDARD_ENUM_NA", "N/A"},
            {"entity_name", "Nombre de Entidad Asociada"},
            {"net_pad_ent_name_desc", "Nombre de elemento asociado a la red a través de las direcciones"},
            {"network_roles_membership", "Roles de Red"},
            {"net_rol_desc", "Roles asignados a una red. Una red puede tener cualquier número de roles."},
            {"net_rol_id_desc", "Identificador de la red"},
            {"network_role", "Rol de Red"},
            {"net_rol_role_desc", "Rol de la red"},
            {"network_used_ip_address_group", "Direcciones IP Utilizadas por la Red"},
            {"net_ip_used_desc", "Rangos de direcciones IP que se ha detectado que están en uso."},
            {"net_ip_used_id_desc", "Identificador de la red asociado al juego de direcciones IP utilizadas."},
            {"network_ipaddr", "Dirección IP Utilizada"},
            {"net_ip_used_addr_desc", "Dirección IP utilizada"},
            {"network_free_ip_address_group", "Rangos de Direcciones IP de Red Libres"},
            {"net_ip_free_desc", "Rangos de direcciones IP desde los que se pueden asignar las direcciones."},
            {"free_network_range_start_ipaddr", "Dirección IP libre de inicio en el rango"},
            {"net_ip_free_addr_desc", "Dirección IP de inicio en el rango libre"},
            {"free_network_range_count", "Número de direcciones libres consecutivas que se inician en la dirección IP"},
            {"net_ip_free_cnt_desc", "Número de direcciones IP consecutivas en el rango libre"},
            {"network_allocated_ip_address_group", "Direcciones IP Asignadas por la Red"},
            {"net_ip_alloc_desc", "Rangos de direcciones IP asociados que se habían asignado."},
            {"net_ip_alloc_id_desc", "Identificador de la red asociado al juego de direcciones IP asignadas."},
            {"allocated_network_ipaddr", "Dirección IP Asignada"},
            {"net_ip_alloc_addr_desc", "Dirección IP asignada"},
            {"allocated_network_alloc_token", "Token Asignado"},
            {"net_ip_alloc_tok_desc", "Token que representa la entidad asociada a la solicitud de asignación."},
            {"network_reserved_ip_address_group", "Direcciones IP Reservadas por la Red"},
            {"net_ip_rsvd_desc", "Rangos de direcciones IP que se considera que están fuera de los límites para la asignación."},
            {"net_ip_rsvd_id_desc", "Identificador de la red asociado al juego de direcciones IP reservadas."},
            {"reserved_etwork_range_start_ipaddr", "Iniciando dirección IP en el rango reservado"},
            {"net_ip_rsvd_addr_desc", "Dirección IP de inicio en el rango reservado"},
            {"reserved_network_range_count", "Número de direcciones reservadas consecutivas que se inician en la dirección IP"},
            {"net_ip_rsvd_cnt_desc", "Número de direcciones IP consecutivas en el rango reservado"},

    };

    /**
     * ListResourceBundle invokes this once, on the first key request, and copies the returned
     * pairs into its own map. Edits to the rows of contents after that point are therefore not
     * seen by a bundle that has already been loaded.
     */
    @Override
    public Object[][] getContents() {
            // Returns the shared static array itself, not a copy, so every instance of this bundle
            // draws its pairs from the same table.
            return contents;
    }
}
