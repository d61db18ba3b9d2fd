package oracle.sysman.si.networking.network;

import java.util.ListResourceBundle;

/**
 * Japanese form of the oracle_si_networkMsg bundle. ResourceBundle.getBundle finds it by the _ja
 * suffix on the base name when the requested locale's language is Japanese. Renaming the class or
 * moving its package stops that lookup, and callers then get the parent bundle's text.
 */
public class oracle_si_networkMsg_ja extends ListResourceBundle
{

  /**
   * Each row is a key and its Japanese text. ListResourceBundle throws NullPointerException when
   * it loads a row whose key or value is null. Keys should be unique, because a repeated key
   * silently replaces the earlier row in the lookup table. Keys must match the ones callers and
   * the base bundle use exactly; a key left out here falls back to the parent bundle. In the four
   * EMAGENT rows, the {n} placeholders are MessageFormat argument indices. Their order in the text
   * can differ from the index order, because Japanese word order puts {1} ahead of {0}. The text
   * may reorder or drop an index, but must not renumber one, since the caller fixes each index's
   * meaning. For example, in EMAGENT_DEFAULT_MESSAGE_WITH_KEY, {2} is still the third argument
   * passed.
   */
  static final Object[][] contents = {
   { "EMAGENT_DEFAULT_MESSAGE", "{0}\u306E\u5024\u306F{1}\u3067\u3059" },
   { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}\u306E{0}\u306E\u5024\u306F{2}\u3067\u3059" },
   { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}\u306B\u5BFE\u3059\u308B\u30A2\u30E9\u30FC\u30C8\u306F\u30AF\u30EA\u30A2\u3055\u308C\u307E\u3057\u305F" },
   { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}\u306E{0}\u306B\u5BFE\u3059\u308B\u30A2\u30E9\u30FC\u30C8\u306F\u30AF\u30EA\u30A2\u3055\u308C\u307E\u3057\u305F" },

    { // Description for group - oracle_si_network
      "oracle_si_network",
      "\u30B7\u30B9\u30C6\u30E0\u30FB\u30A4\u30F3\u30D5\u30E9\u30B9\u30C8\u30E9\u30AF\u30C1\u30E3\u30FB\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF"
    },

    {
      "networks",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30E1\u30C8\u30EA\u30C3\u30AF"
    },


//
// Network Attributes
//

    { // Description for the Network entity.
      "net_desc",
      "OSI\u30E2\u30C7\u30EB\u306E\u7B2C3\u5C64\u3092\u8868\u3057\u307E\u3059\u3002IPv4\u304A\u3088\u3073IPv6\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u304C\u542B\u307E\u308C\u307E\u3059\u3002"
    },

    { // Identifier
      "network_identifier",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u8B58\u5225\u5B50"
    },

    { // this is the description for the Network Entity Identifier
      "net_id_desc",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u8B58\u5225\u5B50"
    },

    {
      "EM_SYS_STANDARD_NAME_NA",
      "NA"
    },

    { // IP Address (IPv4)
      "network_ipv4address",
      "IPv4\u30A2\u30C9\u30EC\u30B9"
    },

    { // this is the description for the Network IPv4 address attributes
      "net_ipv4addr_desc",
      "IPv4\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A2\u30C9\u30EC\u30B9(IPv4\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u5834\u5408)"
    },

    {
      "EM_SYS_STANDARD_PROPERTY_NA",
      "NA"
    },

    { // IP Address (IPv6)
      "network_ipv6address",
      "IPv6\u30A2\u30C9\u30EC\u30B9"
    },

    { // this is the description for the Network IPv6 address attributes
      "net_ipv6addr_desc",
      "IPv6\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A2\u30C9\u30EC\u30B9(IPv6\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u5834\u5408)"
    },

    { // Gateway
      "network_gateway",
      "\u30B2\u30FC\u30C8\u30A6\u30A7\u30A4"
    },

    { // this is the description for the Network Gateway attribute
      "net_gateway_desc",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u63A8\u5B9A\u30B2\u30FC\u30C8\u30A6\u30A7\u30A4"
    },

    { // Ethernet VLAN Id
      "network_decl_vlanId",
      "\u30A4\u30FC\u30B5\u30CD\u30C3\u30C8vLAN ID"
    },

    { // this is the description for the Network vlan id attribute
      "net_vlanid_desc",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308BVID\u3002"
    },

    { // InfiniBand PKey
      "network_decl_pkey",
      "\u30A4\u30F3\u30D5\u30A3\u30CB\u30D0\u30F3\u30C9PKey"
    },

    { // this is the description for the Network pkey attribute
      "net_pkey_desc",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u57FA\u76E4\u3068\u306A\u3063\u3066\u3044\u308B\u30C7\u30FC\u30BF\u30F3\u30EA\u30F3\u30AF\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308BPKEY\u3002"
    },

    { // Status
      "network_status",
      "\u30B9\u30C6\u30FC\u30BF\u30B9"
    },

    { // this is the description for the Network Status attribute
      "net_status_desc",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u96C6\u8A08\u30B9\u30C6\u30FC\u30BF\u30B9\u3002"
    },

    {
      "EM_SYS_STANDARD_STATUS_NA",
      "NA"
    },

    { // Friendly Name
      "network_friendly_name",
      "\u308F\u304B\u308A\u3084\u3059\u3044\u540D\u524D"
    },

    { // this is the description for the Network Friendly Name attribute
      "net_fr_name_desc",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306B\u5272\u308A\u5F53\u3066\u3089\u308C\u308B\u308F\u304B\u308A\u3084\u3059\u3044\u540D\u524D"
    },

    { // Description
      "network_description",
      "\u8AAC\u660E"
    },

    { // description for Network Description attribute
      "net_desc_desc",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u8AAC\u660E"
    },

    { // Network Performance Metrics
      "network_performance",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9\u30FB\u30E1\u30C8\u30EA\u30C3\u30AF"
    },

    { // description for Network Performance Metric association attribute
      "net_perf_desc",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9"
    },

    { // the identifier of the Network Performance Metric association
      "net_perf_id_desc",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u8B58\u5225\u5B50"
    },

    {
      "network_total_xmit_octets",
      "\u9001\u4FE1\u3057\u305F\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    },

    {
      "net_perf_xmit_octets_desc",
      "\u9001\u4FE1\u3057\u305F\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    },

    {
      "EM_SYS_STANDARD_COUNT_NA",
      "NA"
    },

    {
      "network_xmit_thruput",
      "\u9001\u4FE1\u306E\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8\u7387"
    },

    {
      "net_perf_xmit_thruput_desc",
      "\u9001\u4FE1\u306E\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8\u7387"
    },

    {
      "EM_SYS_STANDARD_RATE_SEC",
      "SECOND"
    },

    {
      "network_total_recv_octets",
      "\u53D7\u4FE1\u3057\u305F\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    },

    {
      "net_perf_recv_octets_desc",
      "\u53D7\u4FE1\u3057\u305F\u30AA\u30AF\u30C6\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    },

    {
      "network_recv_thruput",
      "\u53D7\u4FE1\u306E\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8\u7387"
    },

    {
      "net_perf_recv_thruput_desc",
      "\u53D7\u4FE1\u306E\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8\u7387"
    },

    {
      "network_total_xmit_packets",
      "\u9001\u4FE1\u3057\u305F\u30D1\u30B1\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    },

    {
      "net_perf_xmit_packets_desc",
      "\u9001\u4FE1\u3057\u305F\u30D1\u30B1\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    },

    {
      "network_total_recv_packets",
      "\u53D7\u4FE1\u3057\u305F\u30D1\u30B1\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    },

    {
      "net_perf_recv_packets_desc",
      "\u53D7\u4FE1\u3057\u305F\u30D1\u30B1\u30C3\u30C8\u306E\u5408\u8A08\u6570"
    },

    {
      "network_total_xmit_errors",
      "\u9001\u4FE1\u3057\u305F\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    },

    {
      "net_perf_xmit_errors_desc",
      "\u9001\u4FE1\u3057\u305F\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    },

    {
      "network_total_recv_errors",
      "\u53D7\u4FE1\u3057\u305F\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    },

    {
      "net_perf_recv_errors_desc",
      "\u53D7\u4FE1\u3057\u305F\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    },

    {
      "network_total_errors",
      "\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    },

    {
      "net_perf_errors_desc",
      "\u30A8\u30E9\u30FC\u306E\u5408\u8A08\u6570"
    },

    {
      "network_total_xmit_retries",
      "\u9001\u4FE1\u3057\u305F\u518D\u8A66\u884C\u306E\u5408\u8A08\u6570"
    },

    {
      "net_perf_xmit_retries_desc",
      "\u9001\u4FE1\u3057\u305F\u518D\u8A66\u884C\u306E\u5408\u8A08\u6570"
    },

    {
      "network_total_recv_retries",
      "\u53D7\u4FE1\u3057\u305F\u518D\u8A66\u884C\u306E\u5408\u8A08\u6570"
    },

    {
      "net_perf_recv_retries_desc",
      "\u53D7\u4FE1\u3057\u305F\u518D\u8A66\u884C\u306E\u5408\u8A08\u6570"
    },

    {
      "network_total_retries",
      "\u518D\u8A66\u884C\u56DE\u6570\u5408\u8A08"
    },

    {
      "net_perf_retries_desc",
      "\u518D\u8A66\u884C\u56DE\u6570\u5408\u8A08"
    },

    { // IP Addresses assigned from Network Interface Device
      "network_phys_addr_membership",
      "IP\u30A2\u30C9\u30EC\u30B9\u304C\u5272\u308A\u5F53\u3066\u3089\u308C\u305F\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u7269\u7406\u30A2\u30C9\u30EC\u30B9"
    },

    { // Network address membership
      "net_pad_desc",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A2\u30C9\u30EC\u30B9\u30FB\u30E1\u30F3\u30D0\u30FC\u30B7\u30C3\u30D7"
    },

    { // the identifier of the network this IP address is located 
      "net_pad_id_desc",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u8B58\u5225\u5B50"
    },

    { // IP Address
      "network_ip_addr",
      "IP\u30A2\u30C9\u30EC\u30B9"
    },

    { // the IP Address with subnet mask that is part of this network through an intelligent entity
      "net_pad_ip_addr_desc",
      "\u7269\u7406\u30A2\u30C9\u30EC\u30B9\u304C\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u30E1\u30F3\u30D0\u30FC\u3068\u306A\u308B\u5834\u5408\u306B\u4F7F\u7528\u3055\u308C\u308BIP\u30A2\u30C9\u30EC\u30B9"
    },

    { // Physical Address (i.e. MAC Address)
      "network_phys_addr",
      "\u7269\u7406\u30A2\u30C9\u30EC\u30B9"
    },

    { // MAC Address of the Network Interface Device that is part of this network through an intelligent entity
      "net_pad_physaddr_desc",
      "\u3053\u306E\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u30E1\u30F3\u30D0\u30FC\u3067\u3042\u308B\u7269\u7406\u30A2\u30C9\u30EC\u30B9\u3002"
    },

    { // Entity Type
      "entity_type",
      "\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u30A8\u30F3\u30C6\u30A3\u30C6\u30A3\u30FB\u30BF\u30A4\u30D7"
    },

    { // Entity Type of the Intelligent Entity associated with this network through an intelligent entity
      "net_pad_ent_type_desc",
      "\u30A2\u30C9\u30EC\u30B9\u3092\u4ECB\u3057\u3066\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u8981\u7D20\u30BF\u30A4\u30D7"
    },

    {
      "EM_SYS_STANDARD_ENUM_NA",
      "NA"
    },

    { // Entity Name
      "entity_name",
      "\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u30A8\u30F3\u30C6\u30A3\u30C6\u30A3\u540D"
    },

    { // Entity Name of the Intelligent Entity associated with this network through an intelligent entity
      "net_pad_ent_name_desc",
      "\u30A2\u30C9\u30EC\u30B9\u3092\u4ECB\u3057\u3066\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u8981\u7D20\u540D"
    },

    { // Roles of a Network
      "network_roles_membership",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30ED\u30FC\u30EB"
    },

    {
      "net_rol_desc",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u30ED\u30FC\u30EB\u3002\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306F\u4EFB\u610F\u306E\u6570\u306E\u30ED\u30FC\u30EB\u3092\u6301\u3064\u3053\u3068\u304C\u3067\u304D\u307E\u3059\u3002"
    },

    {
      "net_rol_id_desc",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u8B58\u5225\u5B50"
    },

    {
      "network_role",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30ED\u30FC\u30EB"
    },

    {
      "net_rol_role_desc",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u30ED\u30FC\u30EB"
    },

    { // Network IP Address List in use
      "network_used_ip_address_group",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u4F7F\u7528\u6E08IP\u30A2\u30C9\u30EC\u30B9"
    },

    { // range of IP addresses that are in use
      "net_ip_used_desc",
      "\u4F7F\u7528\u4E2D\u3068\u5224\u660E\u3057\u305FIP\u30A2\u30C9\u30EC\u30B9\u306E\u7BC4\u56F2\u3002"
    },

    { // List of IP Addresses that are in use
      "net_ip_used_id_desc",
      "\u4F7F\u7528\u6E08IP\u30A2\u30C9\u30EC\u30B9\u30FB\u30BB\u30C3\u30C8\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u8B58\u5225\u5B50\u3002"
    },

    { // IP Address that is in use
      "network_ipaddr",
      "\u4F7F\u7528\u6E08IP\u30A2\u30C9\u30EC\u30B9"
    },

    { // IP Address that is in use
      "net_ip_used_addr_desc",
      "\u4F7F\u7528\u6E08IP\u30A2\u30C9\u30EC\u30B9"
    },

    { // Free IP Address Ranges in the Network
      "network_free_ip_address_group",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u7A7A\u304DIP\u30A2\u30C9\u30EC\u30B9\u7BC4\u56F2"
    },

    { // range of IP addresses that are available to be allocated
      "net_ip_free_desc",
      "\u30A2\u30C9\u30EC\u30B9\u3092\u5272\u308A\u5F53\u3066\u53EF\u80FD\u306AIP\u30A2\u30C9\u30EC\u30B9\u306E\u7BC4\u56F2\u3002"
    },

    { // Starting Free IP Address within a Free Range
      "free_network_range_start_ipaddr",
      "\u7BC4\u56F2\u5185\u306E\u958B\u59CB\u7A7A\u304DIP\u30A2\u30C9\u30EC\u30B9"
    },

    { // The starting Free IP Address within a Free Range
      "net_ip_free_addr_desc",
      "\u7A7A\u304D\u7BC4\u56F2\u5185\u306E\u958B\u59CBIP\u30A2\u30C9\u30EC\u30B9"
    },

    { // Count of Free IP Addresses in Range
      "free_network_range_count",
      "IP\u30A2\u30C9\u30EC\u30B9\u3067\u958B\u59CB\u3059\u308B\u9023\u7D9A\u3057\u305F\u7A7A\u304D\u30A2\u30C9\u30EC\u30B9\u306E\u6570"
    },

    { // Count of Free IP Addresses in Range
      "net_ip_free_cnt_desc",
      "\u7A7A\u304D\u7BC4\u56F2\u5185\u306E\u9023\u7D9A\u3057\u305FIP\u30A2\u30C9\u30EC\u30B9\u306E\u6570"
    },

    { // IP Addresses Allocated from the Network
      "network_allocated_ip_address_group",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u5272\u5F53\u3066\u6E08IP\u30A2\u30C9\u30EC\u30B9"
    },

    { // THE RANGE OF ADDRESSES THAT HAVE BEEN ALLOCATED WITH THIS IT ASSOCIATED NETWORK
      "net_ip_alloc_desc",
      "\u5272\u308A\u5F53\u3066\u3089\u308C\u305F\u3001\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308BIP\u30A2\u30C9\u30EC\u30B9\u306E\u7BC4\u56F2\u3002"
    },

    { // List of IP Addresses that have been allocated within this Network
      "net_ip_alloc_id_desc",
      "\u5272\u5F53\u3066\u6E08IP\u30A2\u30C9\u30EC\u30B9\u30FB\u30BB\u30C3\u30C8\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u8B58\u5225\u5B50\u3002"
    },

    { // IP Address that has been allocated within the Network
      "allocated_network_ipaddr",
      "\u5272\u5F53\u3066\u6E08IP\u30A2\u30C9\u30EC\u30B9"
    },

    { // IP Address that has been allocated within the Network
      "net_ip_alloc_addr_desc",
      "\u5272\u5F53\u3066\u6E08IP\u30A2\u30C9\u30EC\u30B9"
    },

    { // IP Address Allocation Token
      "allocated_network_alloc_token",
      "\u5272\u5F53\u3066\u6E08\u30C8\u30FC\u30AF\u30F3"
    },

    { // IP Address Allocation Token
      "net_ip_alloc_tok_desc",
      "\u5272\u5F53\u3066\u30EA\u30AF\u30A8\u30B9\u30C8\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u30A8\u30F3\u30C6\u30A3\u30C6\u30A3\u3092\u8868\u3059\u30C8\u30FC\u30AF\u30F3\u3002"
    },

    { // Network IP Address Ranges Reserved
      "network_reserved_ip_address_group",
      "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u4E88\u7D04\u6E08IP\u30A2\u30C9\u30EC\u30B9"
    },

    { // range of IP addresses that are reserved for allocation
      "net_ip_rsvd_desc",
      "\u5272\u5F53\u3066\u306B\u5BFE\u3057\u3066\u30AA\u30D5\u30EA\u30DF\u30C3\u30C8\u3068\u898B\u306A\u3055\u308C\u308BIP\u30A2\u30C9\u30EC\u30B9\u306E\u7BC4\u56F2\u3002"
    },

    { // List of Identifiers for Networks associated with these reserved IP Address Ranges
      "net_ip_rsvd_id_desc",
      "\u4E88\u7D04\u6E08IP\u30A2\u30C9\u30EC\u30B9\u30FB\u30BB\u30C3\u30C8\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u8B58\u5225\u5B50\u3002"
    },

    { // Starting IP Address of Reserved Range
      "reserved_etwork_range_start_ipaddr",
      "\u4E88\u7D04\u6E08\u7BC4\u56F2\u5185\u306E\u958B\u59CBIP\u30A2\u30C9\u30EC\u30B9"
    },

    { // The starting IP Address within a Reserved Range
      "net_ip_rsvd_addr_desc",
      "\u4E88\u7D04\u6E08\u7BC4\u56F2\u5185\u306E\u958B\u59CBIP\u30A2\u30C9\u30EC\u30B9"
    },

    { // Count of Reserved IP Addresses in Range
      "reserved_network_range_count",
      "IP\u30A2\u30C9\u30EC\u30B9\u3067\u958B\u59CB\u3059\u308B\u9023\u7D9A\u3057\u305F\u4E88\u7D04\u6E08\u30A2\u30C9\u30EC\u30B9\u306E\u6570"
    },

    { // Count of Reserved IP Addresses in Range
      "net_ip_rsvd_cnt_desc",
      "\u4E88\u7D04\u6E08\u7BC4\u56F2\u5185\u306E\u9023\u7D9A\u3057\u305FIP\u30A2\u30C9\u30EC\u30B9\u306E\u6570"
    }

  };

  /**
   * ListResourceBundle calls this lazily the first time a key is asked for and builds its lookup
   * table from the result. Rows changed after that first load do not show up in later lookups from
   * the same bundle instance.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than a copy. Every row therefore has to be
    // complete before the first lookup.
    return contents;
  }

}
