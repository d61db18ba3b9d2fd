/*
 * Supplies German display text for the network target's metric groups, columns, column
 * descriptions and alert messages as a ListResourceBundle. The static contents table pairs each
 * lookup key with its German string, and getContents hands that table to ListResourceBundle, which
 * builds its key map from it on the first lookup. Because the class name ends in _de,
 * ResourceBundle.getBundle picks it for German locales when the base name is oracle_si_networkMsg
 * in this package. A key missing here is looked up in the parent bundle of the locale chain
 * instead.
 */
package oracle.sysman.si.networking.network;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden; lookup by key, the key set and fallback to a parent bundle come
 * from ListResourceBundle. The alert message values carry indexed placeholders that the caller
 * fills in order. For example, formatting EMAGENT_DEFAULT_MESSAGE_WITH_KEY with the arguments
 * load, disk1 and 95 yields Der Wert von load für disk1 ist 95. A translation may therefore move
 * the placeholders within the sentence, but it must keep each index so that it still names the
 * same argument.
 */
public class oracle_si_networkMsg_de extends ListResourceBundle
{
    /**
     * Each row must hold a String key at index 0 and its value at index 1, because
     * ListResourceBundle reads the rows that way. A null in either place makes the first lookup
     * throw NullPointerException, and a key that appears twice keeps the value of its later row.
     * The keys are spelled exactly as in the Spanish class, including
     * reserved_etwork_range_start_ipaddr, and only the values are German. Renaming a key here
     * would make German lookups of the old name silently fall back to the parent bundle's text.
     */
    static final Object[][] contents = {
            {"EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}"},
            {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Der Wert von {0} für {1} ist {2}"},
            {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert für {0} wurde zurückgesetzt"},
            {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert für {0} für {1} wurde zurückgesetzt"},


 {"oracle_si_network", "Systems Infrastructure - Netzwerk"},
            {"networks", "Netzwerkmetriken"},
            {"net_desc", "Steht für Layer 3 im OSI-Modell. Deckt IPv4- und IPv6-Netzwerke ab."},
            {"network_identifier", "Netzwerk-ID"},
            {"net_id_desc", "ID für das Netzwerk"},
            {"EM_SYS_STANDARD_NAME_NA", "N/V"},
            {"network_ipv4address", "IPv4-Adresse"},
            {"net_ipv4addr_desc", "Die IPv4-Netzwerkadresse (bei einem IPv4-Netzwerk)"},
            {"EM_SYS_STANDARD_PROPERTY_NA", "N/V"},
            {"network_ipv6address", "IPv6-Adresse"},
            {"net_ipv6addr_desc", "Die IPv6-Netzwerkadresse (bei einem IPv6-Netzwerk)"},
            {"network_gateway", "Gateway"},
            {"net_gateway_desc", "Das abgeleitete Gateway für das Netzwerk"},
            {"network_decl_vlanId", "Ethernet-vLAN-ID"},
            {"net_vlanid_desc", "Die mit dem Netzwerk verknüpfte VID."},
            {"network_decl_pkey", "InfiniBand-PKey"},
            {"net_pkey_desc", "Der PKEY, der mit dem DataLink verknüpft ist, über dem das Netzwerk verlagert ist."},
            {"network_status", "Status"},
            {"net_status_desc", "Der aggregierte Status des Netzwerks."},
            {"EM_SYS_STANDARD_STATUS_NA", "N/V"},
            {"network_friendly_name", "Alias"},
            {"net_fr_name_desc", "Der Anzeigename, der dem Netzwerk zugewiesen ist"},
            {"network_description", "Beschreibung"},
            {"net_desc_desc", "Die Beschreibung des Netzwerks"},
            {"network_performance", "Netzwerkperformancemetriken"},
            {"net_perf_desc", "Die Performance des Netzwerks"},
            {"net_perf_id_desc", "ID für das Netzwerk"},
            {"network_total_xmit_octets", "Gesamtanzahl übertragene Oktette"},
            {"net_perf_xmit_octets_desc", "Gesamtanzahl übertragene Oktette"},
            {"EM_SYS_STANDARD_COUNT_NA", "N/V"},
            {"network_xmit_thruput", "Durchsatzrate für die Übertragung"},
            {"net_perf_xmit_thruput_desc", "Durchsatzrate für die Übertragung"},
            {"EM_SYS_STANDARD_RATE_SEC", "SECOND"},
            {"network_total_recv_octets", "Gesamtanzahl empfangene Oktette"},
            {"net_perf_recv_octets_desc", "Gesamtanzahl empfangene Oktette"},
            {"network_recv_thruput", "Durchsatzrate für den Empfang"},
            {"net_perf_recv_thruput_desc", "Durchsatzrate für den Empfang"},
            {"network_total_xmit_packets", "Gesamtanzahl übertragene Pakete"},
            {"net_perf_xmit_packets_desc", "Gesamtanzahl übertragene Pakete"},
            {"network_total_recv_packets", "Gesamtanzahl empfangene Pakete"},
            {"net_perf_recv_packets_desc", "Gesamtanzahl empfangene Pakete"},
            {"network_total_xmit_errors", "Gesamtanzahl übertragene Fehler"},
            {"net_perf_xmit_errors_desc", "Gesamtanzahl übertragene Fehler"},
            {"network_total_recv_errors", "Gesamtanzahl empfangene Fehler"},
            {"net_perf_recv_errors_desc", "Gesamtanzahl empfangene Fehler"},
            {"network_total_errors", "Gesamtanzahl Fehler"},
            {"net_perf_errors_desc", "Gesamtanzahl Fehler"},
            {"network_total_xmit_retries", "Gesamtanzahl übertragene Wiederholungen"},
            {"net_perf_xmit_retries_desc", "Gesamtanzahl übertragene Wiederholungen"},
            {"network_total_recv_retries", "Gesamtanzahl empfangene Wiederholungen"},
            {"net_perf_recv_retries_desc", "Gesamtanzahl empfangene Wiederholungen"},
            {"network_total_retries", "Gesamtanzahl von Wiederholungsversuchen"},
            {"net_perf_retries_desc", "Gesamtanzahl von Wiederholungsversuchen"},
            {"network_phys_addr_membership", "Den physischen Netzwerkadressen zugewiesene IP-Adressen"},
            {"net_pad_desc", "Netzwerkadressmitgliedschaft"},
            {"net_pad_id_desc", "ID für das Netzwerk"},
            {"network_ip_addr", "IP-Adresse"},
            {"net_pad_ip_addr_desc", "Die IP-Adresse, über die die physische Adresse Mitglied beim Netzwerk ist"},
            {"network_phys_addr", "Physische Adresse"},
            {"net_pad_physaddr_desc", "Die physische Adresse, die Mitglied bei diesem Netzwerk ist."},
            {"entity_type", "Verknüpfter Entitytyp"},
            {"net_pad_ent_type_desc", "Der Elementtyp, der über die Adressen mit dem Netzwerk verknüpft ist"},
            {"EM_SYS_STANDARD_ENUM_NA", "N/V"},
            {"entity_name", "Verknüpfter Entityname"},
            {"net_pad_ent_name_desc", "Der Elementname, der über die Adressen mit dem Netzwerk verknüpft ist"},
            {"network_roles_membership", "Netzwerkrollen"},
            {"net_rol_desc", "Die Rollen, die einem Netzwerk zugewiesen sind. Ein Netzwerk kann beliebig viele Rollen aufweisen."},
            {"net_rol_id_desc", "ID für das Netzwerk"},
            {"network_role", "Netzwerkrolle"},
            {"net_rol_role_desc", "Rolle für das Netzwerk"},
            {"network_used_ip_address_group", "Im Netzwerk verwendete IP-Adressen"},
            {"net_ip_used_desc", "Die verwendeten IP-Adressbereiche."},
            {"net_ip_used_id_desc", "Die ID für das Netzwerk, das mit dem verwendeten IP-Adressset verknüpft ist."},
            {"network_ipaddr", "Verwendete IP-Adresse"},
            {"net_ip_used_addr_desc", "Die verwendete IP-Adresse"},
            {"network_free_ip_address_group", "Freie IP-Adressbereiche im Netzwerk"},
            {"net_ip_free_desc", "Die IP-Adressbereiche, aus denen Adressen zugewiesen werden können."},
            {"free_network_range_start_ipaddr", "Erste freie IP-Adresse im Bereich"},
            {"net_ip_free_addr_desc", "Die erste IP-Adresse im freien Bereich"},
            {"free_network_range_count", "Anzahl fortlaufende freie Adressen ab IP-Adresse"},
            {"net_ip_free_cnt_desc", "Die Anzahl aufeinander folgender IP-Adressen im freien Bereich"},
            {"network_allocated_ip_address_group", "Vom Netzwerk zugewiesene IP-Adressen"},
            {"net_ip_alloc_desc", "Die Bereiche der verknüpften IP-Adressen, die zugewiesen waren."},
            {"net_ip_alloc_id_desc", "Die ID für das Netzwerk, das mit dem zugewiesenen IP-Adressset verknüpft ist."},
            {"allocated_network_ipaddr", "Zugewiesene IP-Adresse"},
            {"net_ip_alloc_addr_desc", "Die zugewiesene IP-Adresse"},
            {"allocated_network_alloc_token", "Zugewiesenes Token"},
            {"net_ip_alloc_tok_desc", "Ein Token für die Entity, die mit der Zuweisungsanforderung verknüpft ist."},
            {"network_reserved_ip_address_group", "Im Netzwerk reservierte IP-Adressen"},
            {"net_ip_rsvd_desc", "Die IP-Adressbereiche, die nicht für die Zuweisung verwendet werden dürfen."},
            {"net_ip_rsvd_id_desc", "Die ID für das Netzwerk, das mit dem reservierten IP-Adressset verknüpft ist."},
            {"reserved_etwork_range_start_ipaddr", "Erste IP-Adresse im reservierten Bereich"},
            {"net_ip_rsvd_addr_desc", "Die erste IP-Adresse im reservierten Bereich"},
            {"reserved_network_range_count", "Anzahl fortlaufende reservierte Adressen ab IP-Adresse"},
            {"net_ip_rsvd_cnt_desc", "Die Anzahl aufeinander folgender IP-Adressen im reservierten Bereich"},

    };

    /**
     * ListResourceBundle calls this method lazily, once, when the first key is requested. It then
     * copies the pairs into its own lookup map, so changes made afterwards to the rows of contents
     * do not reach a bundle that is already loaded.
     */
    @Override
    public Object[][] getContents() {
            // Returns the shared static array itself rather than a copy, so every instance of this
            // bundle reads the same table.
            return contents;
    }
}
