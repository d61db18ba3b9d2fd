/*
 * Supplies the Korean text for a set of message keys covering network identity, addressing,
 * status, performance counters, roles and used, free, allocated and reserved IP address ranges.
 * Through the standard ResourceBundle naming convention, a lookup for this bundle's base name with
 * a Korean locale resolves to this class via its "_ko" suffix. ListResourceBundle then reads the
 * key-value pairs from getContents and answers getString or getObject calls from them. Keys not
 * listed here are looked up in the parent bundle chain, ending at the base bundle.
 */
package oracle.sysman.si.networking.network;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the class holds no lookup logic of its own. The superclass
 * turns the pair array into a map on first use and handles the key lookups and the parent
 * fallback. It must stay public and keep its public no-argument constructor, because
 * ResourceBundle.getBundle creates it reflectively by name.
 */
public class oracle_si_networkMsg_ko extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when it first needs a key and caches the resulting map. Later
     * edits to the array elements are therefore not seen by an already loaded bundle. Each row
     * must be a two-element array holding a non-null String key and a non-null value, or loading
     * fails with an exception.
     */
    @Override
    public Object[][] getContents() 
    { 
        // Returns the shared static array itself rather than a fresh copy, so every caller sees
        // the same row objects.
        return contents; 
    }

    /**
     * Each row pairs a lookup key with its Korean text, and the row order has no effect on lookup.
     * If a key appeared twice, the later row would replace the earlier one when the superclass
     * builds its map. The {n} markers are MessageFormat argument indexes that the caller fills in,
     * and the translation may use them in any order. For example, formatting the WITH_KEY message
     * with the arguments A, B and C puts B first and yields "B에 대한 A의 값은 C입니다.", while the plain
     * default message with A and B yields "A의 값은 B입니다.". Several distinct keys deliberately map to
     * the same text, such as the various NA keys and the repeated identifier descriptions. Each
     * key must be matched exactly by callers, spelling included, since a changed key stops
     * resolving here. Java allows the trailing comma after the last row.
     */
    static final Object[][] contents = 
    {
        {"EMAGENT_DEFAULT_MESSAGE"                           , "{0}의 값은 {1}입니다."},
        {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY"                  , "{1}에 대한 {0}의 값은 {2}입니다."},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE"              , "{0}의 경보가 해제되었습니다."},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY"     , "{1}에 대한 {0}의 경보가 해제되었습니다."},
        {"oracle_si_network"                                 , "시스템 기반 구조 네트워크"},
        {"networks"                                          , "네트워크 측정항목"},
        {"net_desc"                                          , "OSI 모델에서 층 3을 나타내며, IPv4 및 IPv6 네트워크가 포함됩니다."},
        {"network_identifier"                                , "네트워크 식별자"},
        {"net_id_desc"                                       , "네트워크에 대한 식별자입니다."},
        {"EM_SYS_STANDARD_NAME_NA"                           , "해당 사항 없음"},
        {"network_ipv4address"                               , "IPv4 주소"},
        {"net_ipv4addr_desc"                                 , "IPv4 네트워크 주소입니다(IPv4 네트워크일 경우)."},
        {"EM_SYS_STANDARD_PROPERTY_NA"                       , "해당 사항 없음"},
        {"network_ipv6address"                               , "IPv6 주소"},
        {"net_ipv6addr_desc"                                 , "IPv6 네트워크 주소입니다(IPv6 네트워크일 경우)."},
        {"network_gateway"                                   , "게이트웨이"},
        {"net_gateway_desc"                                  , "네트워크에 대해 추론된 게이트웨이입니다."},
        {"network_decl_vlanId"                               , "이더넷 vLAN ID"},
        {"net_vlanid_desc"                                   , "네트워크와 연관된 VID입니다."},
        {"network_decl_pkey"                                 , "InfiniBand PKey"},
        {"net_pkey_desc"                                     , "네트워크의 기반이 되는 데이터 링크와 연관된 PKEY입니다."},
        {"network_status"                                    , "상태"},
        {"net_status_desc"                                   , "네트워크의 집계된 상태입니다."},
        {"EM_SYS_STANDARD_STATUS_NA"                         , "해당 사항 없음"},
        {"network_friendly_name"                             , "친숙한 이름"},
        {"net_fr_name_desc"                                  , "네트워크에 지정된 친숙한 이름입니다."},
        {"network_description"                               , "설명"},
        {"net_desc_desc"                                     , "네트워크에 대한 설명입니다."},
        {"network_performance"                               , "네트워크 성능 측정항목"},
        {"net_perf_desc"                                     , "네트워크의 성능입니다."},
        {"net_perf_id_desc"                                  , "네트워크에 대한 식별자입니다."},
        {"network_total_xmit_octets"                         , "전송된 총 옥텟 수"},
        {"net_perf_xmit_octets_desc"                         , "전송된 총 옥텟 수"},
        {"EM_SYS_STANDARD_COUNT_NA"                          , "해당 사항 없음"},
        {"network_xmit_thruput"                              , "전송 처리율"},
        {"net_perf_xmit_thruput_desc"                        , "전송 처리율"},
        {"EM_SYS_STANDARD_RATE_SEC"                          , "SECOND"},
        {"network_total_recv_octets"                         , "수신된 총 옥텟 수"},
        {"net_perf_recv_octets_desc"                         , "수신된 총 옥텟 수"},
        {"network_recv_thruput"                              , "수신 처리율"},
        {"net_perf_recv_thruput_desc"                        , "수신 처리율"},
        {"network_total_xmit_packets"                        , "전송된 총 패킷 수"},
        {"net_perf_xmit_packets_desc"                        , "전송된 총 패킷 수"},
        {"network_total_recv_packets"                        , "수신된 총 패킷 수"},
        {"net_perf_recv_packets_desc"                        , "수신된 총 패킷 수"},
        {"network_total_xmit_errors"                         , "전송된 총 오류 수"},
        {"net_perf_xmit_errors_desc"                         , "전송된 총 오류 수"},
        {"network_total_recv_errors"                         , "수신된 총 오류 수"},
        {"net_perf_recv_errors_desc"                         , "수신된 총 오류 수"},
        {"network_total_errors"                              , "총 오류 수"},
        {"net_perf_errors_desc"                              , "총 오류 수"},
        {"network_total_xmit_retries"                        , "전송된 총 재시도 횟수"},
        {"net_perf_xmit_retries_desc"                        , "전송된 총 재시도 횟수"},
        {"network_total_recv_retries"                        , "수신된 총 재시도 횟수"},
        {"net_perf_recv_retries_desc"                        , "수신된 총 재시도 횟수"},
        {"network_total_retries"                             , "총 재시도 횟수"},
        {"net_perf_retries_desc"                             , "총 재시도 횟수"},
        {"network_phys_addr_membership"                      , "네트워크 물리적 주소 지정 IP 주소"},
        {"net_pad_desc"                                      , "네트워크 주소 멤버십"},
        {"net_pad_id_desc"                                   , "네트워크에 대한 식별자입니다."},
        {"network_ip_addr"                                   , "IP 주소"},
        {"net_pad_ip_addr_desc"                              , "물리적 주소가 네트워크의 멤버일 때 사용되는 IP 주소입니다."},
        {"network_phys_addr"                                 , "물리적 주소"},
        {"net_pad_physaddr_desc"                             , "이 네트워크의 멤버인 IP 주소입니다."},
        {"entity_type"                                       , "연관된 엔티티 유형"},
        {"net_pad_ent_type_desc"                             , "주소를 통해 네트워크와 연관된 요소 유형입니다."},
        {"EM_SYS_STANDARD_ENUM_NA"                           , "해당 사항 없음"},
        {"entity_name"                                       , "연관된 엔티티 이름"},
        {"net_pad_ent_name_desc"                             , "주소를 통해 네트워크와 연관된 요소 이름입니다."},
        {"network_roles_membership"                          , "네트워크 롤"},
        {"net_rol_desc"                                      , "네트워크에 지정된 롤입니다. 네트워크에는 원하는 수의 롤이 포함될 수 있습니다."},
        {"net_rol_id_desc"                                   , "네트워크에 대한 식별자입니다."},
        {"network_role"                                      , "네트워크 롤"},
        {"net_rol_role_desc"                                 , "네트워크에 대한 롤입니다."},
        {"network_used_ip_address_group"                     , "네트워크 사용 IP 주소"},
        {"net_ip_used_desc"                                  , "사용 중인 IP 주소의 범위입니다."},
        {"net_ip_used_id_desc"                               , "사용된 IP 주소 집합과 연관된 네트워크의 식별자입니다."},
        {"network_ipaddr"                                    , "사용된 IP 주소"},
        {"net_ip_used_addr_desc"                             , "사용된 IP 주소입니다."},
        {"network_free_ip_address_group"                     , "네트워크 사용 가능 IP 주소 범위"},
        {"net_ip_free_desc"                                  , "주소를 할당할 수 있는 IP 주소의 범위입니다."},
        {"free_network_range_start_ipaddr"                   , "범위의 사용 가능 시작 IP 주소"},
        {"net_ip_free_addr_desc"                             , "사용 가능한 범위의 시작 IP 주소입니다."},
        {"free_network_range_count"                          , "IP 주소에서 시작하는 연속 사용 가능한 주소 수"},
        {"net_ip_free_cnt_desc"                              , "사용 가능한 범위에서 연속되는 IP 주소 수입니다."},
        {"network_allocated_ip_address_group"                , "네트워크 할당 IP 주소"},
        {"net_ip_alloc_desc"                                 , "할당된 IP 주소의 범위입니다."},
        {"net_ip_alloc_id_desc"                              , "할당된 IP 주소 집합과 연관된 네트워크의 식별자입니다."},
        {"allocated_network_ipaddr"                          , "할당된 IP 주소"},
        {"net_ip_alloc_addr_desc"                            , "할당된 IP 주소입니다."},
        {"allocated_network_alloc_token"                     , "할당된 토큰"},
        {"net_ip_alloc_tok_desc"                             , "할당 요청과 연관된 엔티티를 나타내는 토큰입니다."},
        {"network_reserved_ip_address_group"                 , "네트워크 예약 IP 주소"},
        {"net_ip_rsvd_desc"                                  , "할당 불가로 간주되는 IP 주소의 범위입니다."},
        {"net_ip_rsvd_id_desc"                               , "예약 IP 주소 집합과 연관된 네트워크의 식별자입니다."},
        {"reserved_etwork_range_start_ipaddr"                , "예약된 범위의 시작 IP 주소"},
        {"net_ip_rsvd_addr_desc"                             , "예약된 범위의 시작 IP 주소입니다."},
        {"reserved_network_range_count"                      , "IP 주소에서 시작하는 연속 예약된 주소 수"},
        {"net_ip_rsvd_cnt_desc"                              , "예약된 범위에서 연속되는 IP 주소 수입니다."},
    };
}
