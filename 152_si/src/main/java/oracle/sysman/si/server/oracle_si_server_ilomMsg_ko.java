/*
 * Supplies Korean display text for string keys through the standard Java ResourceBundle mechanism.
 * The class extends ListResourceBundle and hands it one static table of key/value pairs. When
 * ResourceBundle.getBundle is asked for the base name matching this class name without "_ko",
 * together with a Korean locale, it can load this class. ListResourceBundle then builds a
 * key-to-value map from the table that getContents returns, at the point it first needs to resolve
 * a key. The keys cover labels and descriptions for hardware components, network ports, data
 * links, interfaces, service processor settings, SNMP traps and credentials, plus alert message
 * patterns with numbered placeholders. Apart from the table there is no state, and no call order
 * is needed beyond what ResourceBundle itself performs.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * The "_ko" suffix is what lets getBundle's locale search pick this class for a Korean locale. A
 * key missing from the table is looked up in whatever parent bundle getBundle links to this one.
 * If no bundle in that chain holds the key, getString or getObject throws
 * MissingResourceException. getString casts the stored value to String, and the values here are
 * string literals, so getString and getObject return the same text for any key present. Keys that
 * differ only in letter case, such as "Hostname" and "hostname" or "HostNameDescription" and
 * "HostnameDescription", are separate entries because lookup compares keys exactly.
 */
public class oracle_si_server_ilomMsg_ko extends ListResourceBundle {
    /**
     * Each inner array is one pair. Element 0 is the key, which ListResourceBundle requires to be
     * a String, and element 1 is the value. Row order has no effect on lookup because the pairs go
     * into a map, and if a key appeared twice only one of its values would stay reachable. Values
     * containing {n} follow MessageFormat pattern syntax, where the number chooses the argument
     * regardless of where it sits in the sentence. For example, "port_down" formatted with ("p1",
     * "DOWN", "UP") yields "포트 p1 상태가 UP에서 DOWN(으)로 전환되었습니다.", which places argument 2 before
     * argument 1.
     */
    static final Object[][] contents = {
       {"EMAGENT_DEFAULT_MESSAGE"
        , "{0}의 값은 {1}입니다."}
      ,{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY"
        , "{1}에 대한 {0}의 값은 {2}입니다."}
      ,{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE"
        , "{0}의 경보가 해제되었습니다."}
      ,{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY"
        , "{1}에 대한 {0}의 경보가 해제되었습니다."}
       ,
          {"server"
        , "시스템 기반 구조 서버 - ILOM 액세스 지점"},
        { "component_info_config"
        , "구성요소 구성"},
        {"ComponentInfoConfigTargetComponentDescription",
        "구성요소 구성"},
        {"component_info_config_compid"
        , "구성요소 식별자"},
        {"ComponentIdDescription",
        "구성요소 식별자"},
        {"EM_SYS_STANDARD_NA_NA",
        "해당 사항 없음"},
        {"component_info_config_parent_compid"
        , "상위 구성요소 식별자"},
        {"ComponentParentIdDescription",
        "상위 구성요소 식별자"},
        {"component_info_config_serial"
        , "일련 번호"},
        {"SerialNumberDescription",
        "일련 번호"},
        {"component_info_config_part"
        , "파트 번호"},
        {"PartNumberDescription",
        "파트 번호"},
        {"component_info_config_manufacturer"
        , "제조업체"},
        {"ManufacturerDescription",
        "제조업체"},
        {"component_info_config_description"
        , "설명"},
        {"DescriptionDescription",
        "설명"},
        {"component_info_config_version"
        , "버전"},
        {"VersionDescription",
        "버전"},
        {"component_info_config_model"
        , "모델"},
        {"ModelDescription",
        "모델"},
        {"component_info_config_fru"
        , "FRU임"},
        {"IsFRUDescription",
        "구성요소가 FRU임"},
        {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN",
        "BOOLEAN"},
        {"PhysicalClass",
        "물리적 클래스"},
        {"PhysicalClassDescription",
        "물리적 클래스"},
        {"component_info_config_internallocationid"
        , "내부 위치 식별자"},
        {"InternalLocationIdDescription",
        "내부 위치 식별자"},
        {"PhysicalParentRelPos",
        "물리적 상위 상대 위치"},
        {"PhysicalParentRelPosDescription",
        "물리적 상위 상대 위치"},
        {"PhysicalParentRelPosExt",
        "물리적 상위 상대 위치 확장"},
        {"PhysicalParentRelPosExtDescription",
        "물리적 상위 상대 위치 확장"},
        {"component_state"
        , "구성요소 상태"},
        {"ComponentStateDescription",
        "구성요소 상태"},
        {"component_state_state"
        , "구성요소 상태"},
        {"component_state_error_detail"
        , "오류 세부정보"},
        {"ErrorDetailDescription",
        "오류 세부정보"},
        {"component_summary_config"
        , "구성요소 요약 구성"},
        {"ComponentSummaryConfigDescription",
        "구성요소 요약 구성"},
        {"component_summary_config_type"
        , "유형"},
        {"PhysicalClassTypeDescription",
        "유형"},
        {"component_summary_config_maxcomponents"
        , "최대 구성요소"},
        {"MaxComponentsDescription",
        "최대 구성요소"},
        {"component_summary_config_installedcomps"
        , "설치된 구성요소"},
        {"InstalledComponentsDescription",
        "설치된 구성요소"},
        {"component_power_supply"
        , "구성요소 전원 공급"},
        {"ComponentPowerSupplyConfigDescription",
        "구성요소 전원 공급"},
        {"EM_SYS_STANDARD_NAME_NA",
        "해당 사항 없음"},
        {"component_power_supply_input_power"
        , "입력 전원"},
        {"InputPowerDescription",
        "입력 전원"},
        {"component_power_supply_output_power"
        , "출력 전원(와트)"},
        {"OutputPowerInWattsDescription",
        "출력 전원(와트)"},
        {"EM_SYS_STANDARD_POWER_WATT",
        "와트"},
        {"component_faults"
        , "구성요소 결함"},
        {"ComponentFaultsDescription",
        "구성요소 결함"},
        {"component_faults_uuid"
        , "미결 문제 UUID"},
        {"OpenProblemUUIDDescription",
        "미결 문제 UUID"},
        {"component_faults_component_name"
        , "구성요소 이름"},
        {"ComponentNameDescription",
        "구성요소 이름"},
        {"component_faults_problem_occurance"
        , "문제 발생 시간"},
        {"ProblemOccurrenceTimeDescription",
        "문제 발생 시간"},
        {"component_faults_component_subsystem"
        , "구성요소 하위 시스템"},
        {"ComponentSubsystemDescription",
        "구성요소 하위 시스템"},
        {"component_faults_description"
        , "미결 문제 설명"},
        {"OpenProblemDescriptionDescription",
        "미결 문제 설명"},
        {"component_faults_probability"
        , "미결 문제 가능성"},
        {"OpenProblemProbabilityDescription",
        "미결 문제 가능성"},
        {"EM_SYS_STANDARD_PERCENT_PERCENT",
        "PERCENTAGE"},
        {"component_faults_part_number"
        , "구성요소 파트 번호"},
        {"ComponentPartNumberDescription",
        "구성요소 파트 번호"},
        {"component_faults_serial_number"
        , "구성요소 일련 번호"},
        {"ComponentSerialNumberDescription",
        "구성요소 일련 번호"},
        {"component_faults_reference_document"
        , "미결 문제 참조 문서"},
        {"OpenProblemRefDocDescription",
        "미결 문제 참조 문서"},
        {"component_faults_status"
        , "미결 문제 상태"},
        {"OpenProblemStatusDescription",
        "미결 문제 상태"},
        {"disk_component_config"
        , "디스크 구성요소 구성"},
        {"DiskComponentConfigDescription",
        "디스크 구성요소 구성"},
        {"disk_component_config_size_bytes"
        , "크기(GB)"},
        {"SizeInGBDescription",
        "크기(GB)"},
        {"EM_SYS_STANDARD_DATASIZE_GB",
        "GB"},
        {"disk_component_config_use"
        , "디스크 유형"},
        {"USEDescription",
        "디스크 유형"},
        {"network_ports_target_component"
        , "네트워크 포트"},
        {"net_port_tc_desc"
        , "네트워크 포트 대상 구성요소"},
        {"port_id"
        , "이름"},
        {"net_port_tc_portid_desc"
        , "대상(스위치 또는 호스트) 내에서 고유한 포트의 ID"},
        {"EM_SYS_STANDARD_PORT_NA"
        , "해당 사항 없음"},
        {"network_port_address"
        , "주소"},
        {"net_port_tc_physaddr_desc"
        , "포트 주소(이더넷의 경우 MAC 주소, InfiniBand의 경우 GUID)"},
        {"EM_SYS_STANDARD_PROPERTY_NA"
        , "해당 사항 없음"},
        {"port_phys_addr"
        , "포트 주소"},
        {"net_port_tc_port_physaddr_desc"
        , "포트의 물리적 주소"},
        {"network_port_number"
        , "포트 번호/ID"},
        {"net_port_ext_portno_desc"
        , "포트 번호"},
        {"peer_phys_addr"
        , "피어 주소"},
        {"net_port_tc_peer_physaddr_desc"
        , "피어 포트의 물리적 주소"},
        {"peer_port_addr"
        , "피어 포트 주소"},
        {"net_port_tc_peer_addr_desc"
        , "피어 포트의 포트 주소"},
        {"peer_port_number"
        , "피어 포트 번호"},
        {"net_port_tc_peer_portno_desc"
        , "피어 포트의 포트 번호"},
        {"peer_port_type"
        , "피어 포트 유형"},
        {"net_port_tc_lnk_recv_desc"
        , "피어 포트 유형"},
        {"EM_SYS_STANDARD_ENUM_NA"
        , "해당 사항 없음"},
        {"port_description"
        , "설명"},
        {"net_port_tc_desc_desc"
        , "포트의 설명(있는 경우)"},
        {"device_path"
        , "장치 경로"},
        {"net_port_tc_dev_path_desc"
        , "포트의 장치 경로"},
        {"device_id"
        , "장치 ID"},
        {"net_port_tc_devid_desc"
        , "포트의 포트 장치 ID"},
        {"port_location"
        , "위치"},
        {"net_port_tc_location_desc"
        , "포트의 위치"},
        {"port_media"
        , "매체 유형"},
        {"net_port_tc_media_desc"
        , "포트 매체 유형"},
        {"port_type"
        , "포트 유형"},
        {"net_port_tc_type_desc"
        , "포트 유형"},
        {"is_management"
        , "관리 포트?"},
        {"net_port_tc_is_mgmt_desc"
        , "관리 포트인지 여부를 나타냅니다."},
        {"controller_id"
        , "장치 ID 포함"},
        {"net_port_tc_ctlr_id_desc"
        , "포트 컨트롤러 ID"},
        {"port_role"
        , "롤(물리적/논리적)"},
        {"net_port_tc_role"
        , "포트의 롤"},
        {"serial_number"
        , "일련 번호"},
        {"net_port_tc_serial_desc"
        , "포트 일련 번호"},
        {"extended_network_port_group"
        , "네트워크 포트 확장 정보"},
        {"net_port_ext_desc"
        , "확장 포트 정보"},
        {"net_port_ext_portid_desc"
        , "대상(스위치 또는 호스트) 내에서 고유한 포트에 대한 식별자"},
        {"network_port_version"
        , "포트 버전"},
        {"net_port_ext_version_desc"
        , "포트 버전"},
        {"network_port_local_ip_address"
        , "로컬 IP 주소"},
        {"net_port_ext_lcl_ipaddr_desc"
        , "로컬 포트와 연관된 IP 주소"},
        {"network_port_local_subnetmask"
        , "로컬 서브넷 마스크"},
        {"net_port_ext_lcl_mask_desc"
        , "로컬 포트와 연관된 서브넷 마스크"},
        {"network_port_remote_ip_address"
        , "원격 IP 주소"},
        {"net_port_ext_rmt_ipaddr_desc"
        , "원격 포트와 연관된 IP 주소"},
        {"network_port_peer_port_number"
        , "피어 포트 번호"},
        {"net_port_ext_peer_portno_desc"
        , "접속된 피어의 포트 번호"},
        {"network_port_local_dns"
        , "로컬 DNS"},
        {"net_port_ext_lcl_dns_desc"
        , "로컬 포트와 연관된 자산의 DNS 이름"},
        {"network_port_remote_dns"
        , "원격 DNS"},
        {"net_port_ext_rmt_dns_desc"
        , "원격 포트와 연관된 자산의 DNS 이름"},
        {"connector_type"
        , "커넥터 유형"},
        {"net_port_ext_conn_type_desc"
        , "포트 커넥터 유형"},
        {"connector_id"
        , "커넥터 ID"},
        {"net_port_ext_conn_id_desc"
        , "포트 커넥터 ID"},
        {"connector_pos"
        , "커넥터 위치"},
        {"net_port_ext_conn_pos_desc"
        , "포트 커넥터 위치"},
        {"connector_desc"
        , "커넥터 설명"},
        {"net_port_ext_conn_desc"
        , "포트 커넥터 설명"},
        {"network_port_performance"
        , "네트워크 포트 성능"},
        {"net_port_prf_desc"
        , "네트워크 포트에 대한 성능"},
        {"net_port_prf_portid_desc"
        , "대상(스위치 또는 호스트) 내에서 고유한 포트에 대한 식별자"},
        {"network_port_in_discard"
        , "폐기된 패킷"},
        {"net_port_prf_disc_desc"
        , "폐기된 패킷 수"},
        {"EM_SYS_STANDARD_COUNT_NA"
        , "해당 사항 없음"},
        {"network_port_in_errors"
        , "인바운드 오류"},
        {"net_port_prf_inerrs_desc"
        , "수신 오류 수"},
        {"network_port_in_octets"
        , "인바운드 옥텟"},
        {"net_port_prf_inocts_desc"
        , "수신 옥텟 수"},
        {"network_port_in_nucast"
        , "인바운드 멀티캐스트 패킷"},
        {"net_port_prf_in_nucast_desc"
        , "수신 비유니캐스트 패킷 수"},
        {"network_port_in_ucast"
        , "인바운드 유니캐스트 패킷"},
        {"net_port_prf_in_ucast_desc"
        , "수신 유니캐스트 패킷 수"},
        {"network_port_in_unknow_proto"
        , "인바운드 알 수 없는 프로토콜"},
        {"net_port_prf_in_unknown_desc"
        , "수신 알 수 없는 프로토콜 오류 수"},
        {"network_port_in_octet_rate"
        , "인바운드 옥텟 비율"},
        {"net_port_prf_in_rate_desc"
        , "총 수신 옥텟 비율"},
        {"EM_SYS_STANDARD_RATE_BPS"
        , "BPS"},
        {"network_port_out_discard"
        , "아웃바운드 폐기"},
        {"net_port_prf_out_disc_desc"
        , "발송 폐기 수"},
        {"network_port_out_error"
        , "아웃바운드 오류"},
        {"net_port_prf_outerrs_desc"
        , "발송 오류 수"},
        {"network_port_out_octets"
        , "아웃바운드 옥텟"},
        {"net_port_prf_outocts_desc"
        , "아웃바운드 옥텟 수"},
        {"network_port_out_nucast_packets"
        , "아웃바운드 멀티캐스트 패킷"},
        {"net_port_prf_out_nucast_desc"
        , "아웃바운드 비유니캐스트 패킷 수"},
        {"network_port_out_ucast_packets"
        , "아웃바운드 유니캐스트 패킷"},
        {"net_port_prf_out_ucast_desc"
        , "아웃바운드 유니캐스트 패킷 수"},
        {"network_port_out_octets_rate"
        , "아웃바운드 옥텟 비율"},
        {"net_port_prf_out_rate_desc"
        , "총 발송 옥텟 비율"},
        {"network_port_total_octets"
        , "총 옥텟 비율"},
        {"net_port_prf_tot_rate_desc"
        , "총 옥텟(수신, 발송) 비율"},
        {"network_port_oper_status"
        , "작업 상태"},
        {"net_port_prf_opstat_desc"
        , "포트의 작업 상태(UNKNOWN, UP, DOWN, TESTING, UNCONNECTED 등)"},
        {"EM_SYS_STANDARD_STATUS_NA"
        , "해당 사항 없음"},
        {"port_status_down"
        , "포트의 작동이 중지됨"},
        {"port_status_down_desc"
        , "포트 상태가 작동 중지로 전환되었습니다."},
        {"administrative_state"
        , "관리 상태"},
        {"net_port_prf_adm_state_desc"
        , "관리 상태(UP, DOWN, TESTING 등)"},
        {"network_port_speed"
        , "속도"},
        {"net_port_prf_spd_desc"
        , "포트의 실제 속도"},
        {"network_port_speed_units"
        , "속도 단위"},
        {"net_port_prf_spd_unit_desc"
        , "속도의 단위(b/초, Kb/초, Mb/초, Gb/초, Tb/초 등)"},
        {"network_port_mtu"
        , "MTU"},
        {"net_port_prf_mtu_desc"
        , "실제 물리적 MTU"},
        {"network_port_mode"
        , "이중 모드"},
        {"net_port_prf_mode_desc"
        , "포트의 실제 모드(Full 또는 Half)"},
        {"network_port_partition_keys"
        , "분할 영역 키"},
        {"net_port_prf_pkeys_desc"
        , "이 포트가 속한 Pkey 목록"},
        {"network_port_vlan_ids"
        , "vLAN ID"},
        {"net_port_prf_vids_desc"
        , "이 포트가 속한 VlanId 목록"},
        {"extended_network_port_InfiniBand_group"
        , "네트워크 포트 InfiniBand 성능"},
        {"ib_port_perf_desc"
        , "InfiniBand 포트에 대한 성능"},
        {"network_port_id"
        , "포트 ID"},
        {"ib_port_perf_portid_desc"
        , "InfiniBand 포트의 ID"},
        {"network_port_local_port_id"
        , "로컬 포트 LID"},
        {"ib_port_perf_local_lid_desc"
        , "InfiniBand 포트와 연관된 LID(로컬 식별자)"},
        {"network_port_remote_port_id"
        , "원격 포트 LID"},
        {"ib_port_perf_rmt_lid_desc"
        , "원격 InfiniBand 포트와 연관된 LID(로컬 식별자)"},
        {"ib_supported_speed"
        , "지원 속도"},
        {"ib_port_perf_sup_spd_desc"
        , "InfiniBand 포트의 지원 속도"},
        {"EM_SYS_STANDARD_RATE_GBPS"
        , "GBPS"},
        {"ib_supported_width"
        , "지원 너비"},
        {"ib_port_perf_sup_wdt_desc"
        , "InfiniBand 포트의 지원 너비"},
        {"ib_enabled_speed"
        , "사용으로 설정된 속도"},
        {"ib_port_perf_ena_spd_desc"
        , "InfiniBand 포트의 사용으로 설정된 속도"},
        {"ib_enabled_width"
        , "사용으로 설정된 너비"},
        {"ib_port_perf_ena_wdt_desc"
        , "InfiniBand 포트의 사용으로 설정된 너비"},
        {"ib_active_speed"
        , "활성 속도"},
        {"ib_port_perf_act_spd_desc"
        , "InfiniBand 포트의 활성 속도"},
        {"ib_active_width"
        , "활성 너비"},
        {"ib_port_perf_act_wdt_desc"
        , "InfiniBand 포트의 활성 너비"},
        {"ib_link_degraded"
        , "링크 성능이 저하됨"},
        {"ib_port_perf_lnk_deg_desc"
        , "InfiniBand 포트에서 링크의 성능이 저하되었는지 여부를 나타냅니다."},
        {"ib_link_state"
        , "링크 상태"},
        {"ib_port_perf_lnk_state_desc"
        , "InfiniBand 포트와 연관된 링크 상태"},
        {"ib_phy_link_state"
        , "물리적 링크 상태"},
        {"ib_port_perf_plnk_state_desc"
        , "InfiniBand 포트와 연관된 물리적 링크 상태"},
        {"ib_portPolling"
        , "포트 폴링"},
        {"ib_portPolling_desc"
        , "케이블이 존재하지만 포트가 폴링하고 있음을 나타냅니다."},
        {"ib_portDisabled"
        , "포트 사용 안함"},
        {"ib_portDisabled_desc"
        , "케이블이 존재하지만 포트가 사용 안함으로 설정되었음을 나타냅니다."},
        {"network_port_gateway_link_mode"
        , "게이트웨이 포트 링크 모드"},
        {"ib_port_perf_gw_lnk_mode_desc"
        , "게이트웨이 포트의 모드(해당하는 경우)"},
        {"port_state"
        , "포트 상태"},
        {"ib_port_perf_port_state_desc"
        , "InfiniBand 포트의 상태"},
        {"cable_state"
        , "케이블 상태"},
        {"ib_port_perf_cable_state_desc"
        , "InfiniBand 포트에 접속된 케이블의 상태"},
        {"network_port_IB_traffic_stats"
        , "네트워크 포트 InfiniBand 트래픽 통계"},
        {"ib_port_trf_desc"
        , "InfiniBand 포트의 트래픽 통계"},
        {"ib_port_trf_portid_desc"
        , "스위치 내에서 고유한 포트에 대한 식별자"},
        {"xmit_data"
        , "전송된 바이트"},
        {"ib_port_trf_outocts_desc"
        , "총 발송 옥텟 수"},
        {"rcv_data"
        , "수신된 바이트"},
        {"ib_port_trf_inocts_desc"
        , "총 수신 옥텟 수"},
        {"xmit_pkts"
        , "전송된 패킷"},
        {"ib_port_trf_outpkts_desc"
        , "총 발송 패킷 수"},
        {"rcv_pkts"
        , "수신된 패킷"},
        {"ib_port_trf_inpkts_desc"
        , "총 수신 패킷 수"},
        {"unicast_xmit_pkts"
        , "전송된 유니캐스트 패킷"},
        {"ib_port_trf_out_unicastpkts_desc"
        , "총 발송 유니캐스트 패킷 수"},
        {"unicast_rcv_pkts"
        , "수신된 유니캐스트 패킷"},
        {"ib_port_trf_in_unicastpkts_desc"
        , "총 수신 유니캐스트 패킷 수"},
        {"multicast_xmit_pkts"
        , "전송된 멀티캐스트 패킷"},
        {"ib_port_trf_out_multicastpkts_desc"
        , "총 발송 멀티캐스트 패킷 수"},
        {"multicast_rcv_pkts"
        , "수신된 멀티캐스트 패킷"},
        {"ib_port_trf_in_multicastpkts_desc"
        , "총 수신 멀티캐스트 패킷 수"},
        {"network_port_IB_error_stats"
        , "네트워크 포트 InfiniBand 오류 통계"},
        {"ib_port_err_desc"
        , "InfiniBand 포트 오류 통계"},
        {"ib_port_err_portid_desc"
        , "스위치 내에서 고유한 포트에 대한 식별자"},
        {"symbol_errors"
        , "심볼 오류"},
        {"ib_port_sym_errs_desc"
        , "최종 수집 이후 사소한 링크 오류 수(대개 비트 오류로 인한 8b/10b 오류임)"},
        {"link_recovers"
        , "링크 복구"},
        {"ib_port_lnk_recv_desc"
        , "최종 수집 이후 링크 오류 복구 수"},
        {"link_downed"
        , "링크 작동 중지됨"},
        {"ib_port_lnk_down_desc"
        , "최종 수집 이후 실패한 링크 오류 복구 수 및 작동 중지된 링크 수"},
        {"rcv_errors_delta"
        , "수신된 오류"},
        {"ib_port_delta_recv_err_desc"
        , "최종 수집 이후 포트에서 수신한 오류 패킷 수"},
        {"rcv_remote_phys_errors_delta"
        , "수신된 원격 물리적 오류 델타"},
        {"ib_port_err_rcv_rmt_phys_desc"
        , "최종 수집 이후 포트에서 수신된 EBP 구분자가 있는 패킷 수"},
        {"rcv_sw_relay_errors"
        , "수신된 스위치 릴레이 오류"},
        {"ib_port_err_rcv_rely_desc"
        , "최종 수집 이후 수신된 스위치 릴레이 오류 수"},
        {"xmt_discards"
        , "전송된 폐기"},
        {"ib_port_err_xmt_disc_desc"
        , "최종 수집 이후 작동 중지/정체된 포트로 인해 폐기된 아웃바운드 패킷 수"},
        {"xmt_constraint_errors"
        , "전송된 제약 조건 오류"},
        {"ib_port_err_xmt_cons_desc"
        , "최종 수집 이후 전송된 제약 조건 오류 수"},
        {"rcv_constraint_errors"
        , "수신된 제약 조건 오류"},
        {"ib_port_err_rcv_cons_desc"
        , "최종 수집 이후 수신된 제약 조건 오류 수"},
        {"Link_integrity_errors"
        , "링크 무결성 오류"},
        {"ib_port_err_lnk_integ_desc"
        , "최종 수집 이후 링크 무결성 오류 수"},
        {"exc_buf_overrun_errors"
        , "실행 버퍼 오버런 오류"},
        {"ib_port_err_exc_bufo_desc"
        , "최종 수집 이후 버퍼 오버런 오류 수"},
        {"VL15_Dropped"
        , "가상 레인 15 패킷 삭제됨"},
        {"ib_port_err_vl15_drp_desc"
        , "리소스 제한으로 인해 삭제된 수신 VL15 패킷 수"},
        {"ib_total_errors"
        , "총 오류"},
        {"ib_total_errors_desc"
        , "총 오류 수"},
        {"NetworkDataLinkTgtComp"
        , "네트워크 데이터 링크"},
        {"net_dl_tc_desc"
        , "네트워크 데이터 링크 대상 구성요소"},
        {"DatalinkName"
        , "데이터 링크 이름"},
        {"net_dl_tc_name_desc"
        , "데이터 링크의 이름"},
        {"Description"
        , "데이터 링크 설명"},
        {"net_dl_tc_desc_desc"
        , "데이터 링크의 설명(있는 경우)"},
        {"DlPhysicalAddress"
        , "데이터 링크 물리적 주소"},
        {"net_dl_tc_phys_addr_desc"
        , "이 데이터 링크에서 전송된 패킷에 있는 물리적 주소"},
        {"DlDeviceName"
        , "장치 이름"},
        {"net_dl_tc_dev_name_desc"
        , "데이터 링크와 연관된 장치"},
        {"DlDevicePath"
        , "장치 경로"},
        {"net_dl_tc_dev_path_desc"
        , "데이터 링크와 연관된 장치의 경로"},
        {"DlOver"
        , "위에"},
        {"net_dl_tc_over_desc"
        , "다른 데이터 링크 위에서 생성된 경우 위에 데이터 링크"},
        {"DlStatus"
        , "상태"},
        {"net_dl_tc_status_desc"
        , "데이터 링크 상태"},
        {"DlMTU"
        , "데이터 링크 MTU"},
        {"net_dl_tc_mtu_desc"
        , "전달할 수 있는 가장 큰 PDU(프로토콜 데이터 단위)의 크기(바이트)"},
        {"EM_SYS_STANDARD_DATASIZE_BYTE"
        , "바이트"},
        {"DataLinkClass"
        , "데이터 링크 클래스"},
        {"net_dl_tc_cls_desc"
        , "데이터 링크의 클래스"},
        {"DlMediaType"
        , "매체 유형"},
        {"net_dl_tc_media_desc"
        , "데이터 링크 매체 유형"},
        {"DlVLANId"
        , "vLAN ID"},
        {"net_dl_tc_vlanid_desc"
        , "네트워크 데이터 링크 vLAN ID"},
        {"DlPkey"
        , "InfiniBand 분할 영역 키"},
        {"net_dl_tc_pkey_desc"
        , "데이터 링크 InfiniBand 분할 영역 키"},
        {"DlPersistAcrossReboot"
        , "재부트 시 지속"},
        {"net_dl_tc_persist_desc"
        , "재부팅 시 데이터 링크 구성이 지속되는지 여부"},
        {"DlIsGLDv3Compliant"
        , "GLDv3 준수임"},
        {"net_dl_tc_gldv3_desc"
        , "데이터 링크가 GLDv3 준수인지 여부(Solaris에만 해당)"},
        {"IsAggrMaster"
        , "집계 마스터임"},
        {"net_dl_tc_lag_master_desc"
        , "데이터 링크가 집계 마스터인지 여부"},
        {"DlAggrName"
        , "LAG 이름"},
        {"net_dl_tc_lag_name_desc"
        , "인스턴스에 대한 데이터 링크 LAG 이름"},
        {"DlZoneName"
        , "컨테이너 이름"},
        {"net_dl_tc_zone_name_desc"
        , "데이터 링크가 속하는 영역 이름"},
        {"DlDuplex"
        , "이중"},
        {"net_dl_tc_duplex_desc"
        , "데이터 링크 이중"},
        {"DlSpeed"
        , "속도"},
        {"net_dl_tc_speed_desc"
        , "데이터 링크 속도"},
        {"DlSpeedUnits"
        , "속도 단위"},
        {"net_dl_tc_speed_units_desc"
        , "데이터 링크 속도 단위"},
        {"NetworkDataLinkLAGConfig"
        , "네트워크 데이터 링크 LAG"},
        {"net_dl_lag_desc"
        , "네트워크 데이터 링크 LAG 구성"},
        {"LagName"
        , "LAG 이름"},
        {"net_dl_lag_name_desc"
        , "대상의 컨텍스트 내에서 고유한 LAG의 이름"},
        {"MacAddrAutoAssigned"
        , "MAC 주소 자동 지정임"},
        {"net_dl_lag_macaddr_auto_desc"
        , "LAG MAC 주소가 자동 지정임"},
        {"LagType"
        , "LAG 유형"},
        {"net_dl_lag_type_desc"
        , "LAG의 유형(Linux의 경우 연결 모드)"},
        {"LagPolicy"
        , "LAG 정책"},
        {"net_dl_lag_policy_desc"
        , "LAG의 정책"},
        {"LagLACPMode"
        , "LACP 모드"},
        {"net_dl_lag_lacpmode_desc"
        , "LAG LACP 모드(ACTIVE 또는 PASSIVE)"},
        {"LagLACPTimer"
        , "LACP 타이머"},
        {"net_dl_lag_lacptimer_desc"
        , "LAG LACP 타이머"},
        {"NetworkLAGMembers"
        , "네트워크 데이터 링크 LAG 멤버"},
        {"net_dl_lagmem_desc"
        , "LAG 멤버쉽"},
        {"net_dl_lagmem_name_desc"
        , "LAG 이름"},
        {"LagMemberName"
        , "LAG 멤버 이름"},
        {"net_dl_lagmem_mem_name_desc"
        , "링크 집계 멤버 이름"},
        {"LagPrimary"
        , "기본임"},
        {"net_dl_lagmem_primary_desc"
        , "이 멤버 데이터 링크가 기본 또는 슬레이브인지 여부"},
        {"NetworkDataLinkBondingConfig"
        , "네트워크 데이터 링크 연결 구성"},
        {"net_dl_lagbnd_desc"
        , "연결 구성"},
        {"net_dl_lagbnd_name_desc"
        , "연결 데이터 링크 이름"},
        {"FailoverMAC"
        , "복구 MAC 주소 정책"},
        {"net_dl_lagbnd_fover_mac_desc"
        , "MAC 주소 관련 복구 정책"},
        {"GratuitousARP"
        , "복구 시 불필요한 ARP 수"},
        {"net_dl_lagbnd_grat_arp_desc"
        , "복구 이후 전송할 불필요한 ARP 수"},
        {"ResendIGMP"
        , "복구 시 IGMP 재전송 수"},
        {"net_dl_lagbnd_igmp_rsnd_desc"
        , "복구 이후 전송할 IGMP 멤버쉽 보고서 수"},
        {"UnsolicitedIPv6Neighbours"
        , "요청되지 않은 IPv6 이웃 알림 수"},
        {"net_dl_lagbnd_ipv4_advrts_desc"
        , "복구 이후 전송할 IPv6 이웃 알림 수"},
        {"UseCarrier"
        , "MIIMON 링크 상태 감지 방식"},
        {"net_dl_lagbnd_lnkstat_dtct_desc"
        , "MIIMON 링크 상태 감지 방식"},
        {"DownDelay"
        , "슬레이브 사용 안함 지연(ms)"},
        {"net_dl_lagbnd_slv_dly_time_desc"
        , "슬레이브를 사용 안함으로 설정하기 전 기다리는 시간(밀리초)"},
        {"EM_SYS_STANDARD_TIME_MILLISEC"
        , "MILLISECONDS"},
        {"UpDelay"
        , "슬레이브 사용 지연(ms)"},
        {"net_dl_lagbnd_slv_enab_dly_time_desc"
        , "슬레이브를 사용으로 설정하기 전 기다리는 시간(밀리초)"},
        {"MIIMon"
        , "MII 모니터링 빈도/간격(밀리초)"},
        {"net_dl_lagbnd_miimon_ival_desc"
        , "Media Independent Interface 모니터링 빈도/간격(밀리초)"},
        {"NetworkDataLinkBridgeConfig"
        , "네트워크 데이터 링크 브리지 구성"},
        {"net_dl_brdg_desc"
        , "네트워크 데이터 링크 브리지 구성"},
        {"net_dl_brdg_name_desc"
        , "대상의 컨텍스트 내에서 고유한 브리지 데이터 링크의 이름"},
        {"BrAddress"
        , "브리지 주소"},
        {"net_dl_brdg_adrs_desc"
        , "브리지 주소"},
        {"BridgeId"
        , "브리지 ID"},
        {"net_dl_brdg_id_desc"
        , "브리지 ID"},
        {"BrRootId"
        , "루트 ID"},
        {"net_dl_brdg_root_id_desc"
        , "브리지 루트 ID"},
        {"BrState"
        , "상태"},
        {"net_dl_brdg_state_desc"
        , "브리지 상태"},
        {"BrProtection"
        , "보호 방법"},
        {"net_dl_brdg_prot_desc"
        , "브리지 보호 방법 - stp 또는 TRILL"},
        {"BrPriority"
        , "STP 우선순위"},
        {"net_dl_brdg_stp_prio_desc"
        , "브리지(확장 트리) 우선순위"},
        {"BrMaxAge"
        , "STP 최대 수명"},
        {"net_dl_brdg_stp_max_age_desc"
        , "브리지(확장 트리) 최대 수명"},
        {"BrHelloTime"
        , "STP 시작 시간"},
        {"net_dl_brdg_stp_helo_time_desc"
        , "브리지(확장 트리) 시작 시간"},
        {"BrForwardDelay"
        , "브리지 STP 전달 지연"},
        {"net_dl_brdg_stp_fwd_delay_desc"
        , "브리지(확장 트리) 전달 지연"},
        {"BrForceProtocol"
        , "STP 강제 프로토콜"},
        {"net_dl_brdg_stp_force_desc"
        , "브리지(확장 트리) 강제 프로토콜"},
        {"BrRootCost"
        , "STP 루트 비용"},
        {"net_dl_brdg_stp_root_cost_desc"
        , "브리지(확장 트리) 루트 비용"},
        {"NetworkDataLinkBridgeMembers"
        , "네트워크 데이터 링크 브리지 멤버"},
        {"net_dl_brdg_mem_desc"
        , "브리지 멤버쉽"},
        {"net_dl_brdg_mem_name_desc"
        , "대상의 컨텍스트 내에서 고유한 브리지 데이터 링크의 이름"},
        {"BridgeMemberName"
        , "브리지 멤버 이름"},
        {"net_dl_brdg_mem_brid_desc"
        , "브리지 ID"},
        {"BridgeMemberRootId"
        , "루트 ID"},
        {"net_dl_brdg_mem_rootid_desc"
        , "브리지의 루트 ID"},
        {"BridgeMemberPortId"
        , "멤버 포트 ID"},
        {"net_dl_brdg_mem_portid_desc"
        , "브리지 멤버의 포트 ID"},
        {"BridgeMemberState"
        , "멤버 상태"},
        {"net_dl_brdg_mem_state_desc"
        , "브리지 멤버의 상태"},
        {"BridgeMemberMsgAgeTimer"
        , "멤버 메시지 수명 타이머"},
        {"net_dl_brdg_mem_msgage_timer_desc"
        , "브리지 멤버의 메시지 수명 타이머"},
        {"BridgeMemberPathCost"
        , "멤버 경로 비용"},
        {"net_dl_brdg_mem_path_cost_desc"
        , "브리지 멤버의 경로 비용"},
        {"BridgeMemberPriority"
        , "멤버 우선순위"},
        {"net_dl_brdg_mem_prio_desc"
        , "브리지 멤버의 우선순위"},
        {"NetworkDataLinkPerformance"
        , "네트워크 데이터 링크 성능"},
        {"net_dl_perf_desc"
        , "네트워크 데이터 링크의 성능"},
        {"net_dl_perf_name_desc"
        , "대상의 컨텍스트 내에서 고유한 데이터 링크의 이름"},
        {"DlInOctets"
        , "인바운드 옥텟"},
        {"net_dl_perf_inocts_desc"
        , "인바운드 옥텟 수"},
        {"DllnPackets"
        , "인바운드 패킷"},
        {"net_dl_perf_inpkts_desc"
        , "인바운드 패킷 수"},
        {"DlInDrops"
        , "인바운드 삭제"},
        {"net_dl_perf_indrop_desc"
        , "인바운드 삭제 수"},
        {"DlInDropOctets"
        , "인바운드 삭제된 옥텟"},
        {"net_dl_perf_indrop_oct_desc"
        , "인바운드 삭제된 옥텟 수"},
        {"DlInBroadcasts"
        , "인바운드 브로드캐스트"},
        {"net_dl_perf_inbcast_desc"
        , "인바운드 브로드캐스트 수"},
        {"DlInBcastOctets"
        , "인바운드 브로드캐스트 옥텟"},
        {"net_dl_perf_inbcast_oct_desc"
        , "인바운드 브로드캐스트 옥텟 수"},
        {"DlInMcasts"
        , "인바운드 멀티캐스트"},
        {"net_dl_perf_inmcast_desc"
        , "인바운드 멀티캐스트 수"},
        {"DlInMcastOctets"
        , "인바운드 멀티캐스트 옥텟"},
        {"net_dl_perf_inmcast_oct_desc"
        , "인바운드 멀티캐스트 옥텟 수"},
        {"DlInErrors"
        , "인바운드 오류"},
        {"net_dl_perf_inerrs_desc"
        , "인바운드 오류 수"},
        {"DlOutOctets"
        , "아웃바운드 옥텟"},
        {"net_dl_perf_outocts_desc"
        , "아웃바운드 옥텟 수"},
        {"DlOutPackets"
        , "아웃바운드 패킷"},
        {"net_dl_perf_outpkts_desc"
        , "아웃바운드 패킷 수"},
        {"DlOutDrops"
        , "아웃바운드 삭제"},
        {"net_dl_perf_outdrps_desc"
        , "아웃바운드 삭제 수"},
        {"DlOutDropOctets"
        , "아웃바운드 삭제된 옥텟"},
        {"net_dl_perf_outdrps_oct_desc"
        , "아웃바운드 삭제된 옥텟 수"},
        {"DlOutBroadcasts"
        , "아웃바운드 브로드캐스트"},
        {"net_dl_perf_outbcast_desc"
        , "아웃바운드 브로드캐스트 수"},
        {"DlOutBcastOctets"
        , "아웃바운드 브로드캐스트 옥텟"},
        {"net_dl_perf_outbcast_oct_desc"
        , "아웃바운드 브로드캐스트 옥텟 수"},
        {"DlOutMcasts"
        , "아웃바운드 멀티캐스트"},
        {"net_dl_perf_outmcast_desc"
        , "아웃바운드 멀티캐스트 수"},
        {"DlOutMcastOctets"
        , "아웃바운드 멀티캐스트 옥텟"},
        {"net_dl_perf_outmcast_oct_desc"
        , "아웃바운드 멀티캐스트 옥텟 수"},
        {"DlOutErrors"
        , "아웃바운드 오류"},
        {"net_dl_perf_outerrs_desc"
        , "아웃바운드 오류 수"},
        {"DlCollisions"
        , "충돌"},
        {"net_dl_perf_cols_desc"
        , "충돌 수"},
        {"DlState"
        , "상태"},
        {"net_dl_perf_state_desc"
        , "데이터 링크의 상태"},
        {"net_dl_perf_status_desc"
        , "데이터 링크의 상태"},
        {"DlInOctetsRate"
        , "인바운드 옥텟 비율"},
        {"net_dl_perf_inoctrate_desc"
        , "인바운드 옥텟 비율"},
        {"DlOutOctetsRate"
        , "아웃바운드 옥텟 비율"},
        {"net_dl_perf_outoctrate_desc"
        , "아웃바운드 옥텟 비율"},
        {"NetworkDataLinkBandwidth"
        , "네트워크 데이터 링크 대역폭"},
        {"net_dl_bw_desc"
        , "데이터 링크 대역폭"},
        {"net_dl_bw_name_desc"
        , "대상의 컨텍스트 내에서 고유한 데이터 링크의 이름"},
        {"FlowName"
        , "데이터 링크 플로우 이름"},
        {"net_dl_bw_flowname_desc"
        , "데이터 링크 플로우의 이름"},
        {"MaxBandwidth"
        , "데이터 링크 최대 대역폭(Kbps)"},
        {"net_dl_bw_flow_maxbw_desc"
        , "데이터 링크의 최대 대역폭(Kbps)"},
        {"EM_SYS_STANDARD_RATE_KBPS"
        , "KBPS"},
        {"BandwidthPriority"
        , "데이터 링크 상대 대역폭 우선순위"},
        {"net_dl_bw_prio_desc"
        , "데이터 링크의 상대 대역폭 우선순위"},
        {"DSField"
        , "데이터 링크 차별화 서비스 필드"},
        {"net_dl_bw_ds_desc"
        , "데이터 링크의 차별화 서비스 필드"},
        {"DlBwLocalPort"
        , "로컬 포트로 지정된 서비스"},
        {"net_dl_bw_localport_desc"
        , "로컬 포트로 지정된 서비스"},
        {"DlBwRemotePort"
        , "원격 포트로 지정된 서비스"},
        {"net_dl_bw_rmtport_desc"
        , "원격 포트로 지정된 서비스"},
        {"DlBwLocalAddress"
        , "플로우에 대한 로컬 주소"},
        {"net_dl_bw_loc_addr_desc"
        , "플로우와 연관된 로컬 주소"},
        {"DlBwRemoteAddress"
        , "플로우에 대한 원격 주소"},
        {"net_dl_bw_rmt_addr_desc"
        , "플로우와 연관된 원격 주소"},
        {"DlBwTransport"
        , "데이터 링크 전송 프로토콜"},
        {"net_dl_bw_transport_desc"
        , "대역폭 플로우와 연관된 전송 프로토콜"},
        {"NetworkInterfaceTgtComp"
        , "네트워크 인터페이스"},
        {"net_ifc_tc_desc"
        , "네트워크 인터페이스 대상 구성요소"},
        {"InterfaceName"
        , "인터페이스 이름"},
        {"net_ifc_tc_name_desc"
        , "인터페이스를 고유하게 식별하는 데 사용되는 인터페이스 이름"},
        {"IfFlags"
        , "인터페이스 플래그"},
        {"net_ifc_tc_flags_desc"
        , "인터페이스의 플래그"},
        {"IfIPAddress"
        , "IP 주소"},
        {"net_ifc_tc_ipaddr_desc"
        , "인터페이스의 IP 주소"},
        {"IfSubnetMask"
        , "서브넷 마스크"},
        {"net_ifc_tc_ipmask_desc"
        , "인터페이스의 서브넷 마스크"},
        {"IfIsDHCP"
        , "DHCP를 통해"},
        {"net_ifc_tc_isdhcp_desc"
        , "이 인터페이스 IP 주소가 DHCP를 통해 구성되는지 여부를 나타냅니다."},
        {"IfIsIPMPLink"
        , "IPMP임"},
        {"net_ifc_tc_isipmp_desc"
        , "이 인터페이스가 IPMP 그룹인지 여부를 나타냅니다."},
        {"IfZoneName"
        , "연관된 컨테이너"},
        {"net_ifc_tc_zone_desc"
        , "이 인터페이스가 지정되는 영역의 이름(Solaris에만 해당)"},
        {"IfState"
        , "인터페이스 상태"},
        {"net_ifc_tc_state_desc"
        , "인터페이스 상태"},
        {"IfIsFailover"
        , "복구임"},
        {"net_ifc_tc_fover_desc"
        , "복구 인터페이스인지 여부를 나타냅니다."},
        {"IfIsStandby"
        , "대기임"},
        {"net_ifc_tc_stdby_desc"
        , "대기 인터페이스인지 여부를 나타냅니다."},
        {"IfIsDeprecated"
        , "사용되지 않음"},
        {"net_ifc_tc_deprecated_desc"
        , "사용되지 않는 인터페이스인지 여부를 나타냅니다."},
        {"IfLogicalInterfaceID"
        , "논리적 인터페이스 ID"},
        {"net_ifc_tc_log_ifc_desc"
        , "논리적 인터페이스 ID(물리적 인터페이스의 경우 널)"},
        {"IfOver"
        , "연관된 실제 인터페이스"},
        {"net_ifc_tc_over_ifc_desc"
        , "논리적 인터페이스인 경우 앵커 물리적 인터페이스의 이름입니다."},
        {"IfIPMPGroup"
        , "IPMP 그룹 이름"},
        {"net_ifc_tc_ipmp_desc"
        , "인터페이스가 속한 IPMP 그룹의 이름"},
        {"IfPersistAcrossReboot"
        , "재부트 시 구성 지속"},
        {"net_ifc_tc_persist_desc"
        , "재부팅 시 인터페이스 구성이 지속되는지 여부"},
        {"NetworkInterfaceIPv6AddrsConfig"
        , "네트워크 인터페이스 IPv6 주소"},
        {"net_ifc_ipv6_desc"
        , "네트워크 인터페이스 IPv6 주소 구성"},
        {"I6InterfaceName"
        , "인터페이스 이름"},
        {"net_ifc_ipv6_name_desc"
        , "인터페이스 이름(예: net0, e1000g0 등)"},
        {"I6Flags"
        , "인터페이스 플래그"},
        {"net_ifc_ipv6_flags_desc"
        , "인터페이스와 연관된 플래그"},
        {"I6IPAddress"
        , "IP 주소"},
        {"net_ifc_ipv6_addrs_desc"
        , "인터페이스와 연관된 IPv6 주소"},
        {"EM_SYS_STANDARD_IPV6_NA"
        , "해당 사항 없음"},
        {"I6Scope"
        , "주소 범위"},
        {"net_ifc_ipv6_scope_desc"
        , "주소와 연관된 IPv6 범위"},
        {"NetworkInterfaceMPDataAddrsConfig"
        , "네트워크 인터페이스 다중 경로 지정 데이터 주소"},
        {"net_ifc_mp_desc"
        , "인터페이스 다중 경로 지정 구성"},
        {"IPMPGroupName"
        , "그룹 이름"},
        {"net_ifc_mp_name_desc"
        , "IPMP 그룹 이름(예: sc_grp0 등)"},
        {"IPMPInterfaceName"
        , "인터페이스 이름"},
        {"net_ifc_mp_ifcname_desc"
        , "IPMP 그룹의 멤버인 인터페이스 이름"},
        {"IPMPIPAddress"
        , "IP 주소"},
        {"net_ifc_mp_ipaddr_desc"
        , "인터페이스와 연관된 IP 주소"},
        {"NetworkInterfaceBandwidth"
        , "네트워크 인터페이스 대역폭"},
        {"net_ifc_bw_desc"
        , "네트워크 인터페이스 대역폭"},
        {"IfcBwInterfaceName"
        , "인터페이스 이름"},
        {"net_ifc_bw_name_desc"
        , "인터페이스를 고유하게 식별하는 데 사용되는 인터페이스 이름"},
        {"IfcBwSpeed"
        , "대역폭(Kbps)"},
        {"net_ifc_bw_speed_desc"
        , "인터페이스 속도(Kbps)"},
        {"IfcBwInputAverage"
        , "10분 입력 평균"},
        {"net_ifc_bw_inavg_desc"
        , "최근 10분 동안 평균 네트워크 입력(KB/초)"},
        {"IfcBwOutputAverage"
        , "10분 출력 평균"},
        {"net_ifc_bw_outavg_desc"
        , "최근 10분 동안 평균 네트워크 출력(KB/초)"},
        {"IfcBwIOAverage"
        , "10분 입/출력 평균"},
        {"net_ifc_bw_avg_desc"
        , "최근 10분 동안 계산된 평균(네트워크 입력 및 출력 모두에 대한 평균)(KB/초)"},
        {"IfcBwIOAveragePercentage"
        , "10분 백분율 작업 평균"},
        {"net_ifc_bw_avg_pct_desc"
        , "최근 10분 동안 평균 네트워크 I/O 대역폭 백분율"},
        {"IfcBwIoErrorPercentage"
        , "입/출력 오류 백분율"},
        {"net_ifc_bw_err_pct_desc"
        , "입력 및 출력 인터페이스 오류의 백분율"},
        {"IfcBwInputErrorPercentage"
        , "입력 오류 백분율"},
        {"net_ifc_bw_inerr_pct_desc"
        , "인터페이스 입력 오류의 백분율"},
        {"IfcBwOutputErrorPercentage"
        , "출력 오류 백분율"},
        {"net_ifc_bw_outerr_pct_desc"
        , "인터페이스 출력 오류의 백분율"},
        {"CollisionsPercentage"
        , "충돌 백분율"},
        {"net_ifc_bw_coll_pct_desc"
        , "인터페이스 충돌의 백분율"},
        {"NetworkInterfacePerformance"
        , "네트워크 인터페이스 성능"},
        {"net_ifc_perf_desc"
        , "네트워크 인터페이스 성능"},
        {"IfcInterfaceName"
        , "인터페이스 이름"},
        {"net_ifc_perf_name_desc"
        , "대상의 컨텍스트 내에서 고유한 인터페이스의 이름"},
        {"IfcInOctets"
        , "인바운드 옥텟"},
        {"net_ifc_perf_inocts_desc"
        , "인바운드 옥텟 수"},
        {"IfcInPackets"
        , "인바운드 패킷"},
        {"net_ifc_perf_inpkts_desc"
        , "인바운드 패킷 수"},
        {"IfcInErrors"
        , "인바운드 오류"},
        {"net_ifc_perf_inerrs_desc"
        , "인바운드 오류 수"},
        {"IfcInDrops"
        , "인바운드 삭제"},
        {"net_ifc_perf_indrop_desc"
        , "인바운드 삭제 수"},
        {"IfcInOverruns"
        , "인바운드 오버런"},
        {"net_ifc_perf_inover_desc"
        , "인바운드 오버런 수"},
        {"IfcInFrame"
        , "프레임 오류"},
        {"net_ifc_perf_inframe_desc"
        , "인바운드 프레임 오류 수"},
        {"IfcOutOctets"
        , "아웃바운드 옥텟"},
        {"net_ifc_perf_outocts_desc"
        , "아웃바운드 옥텟 수"},
        {"IfcOutPackets"
        , "아웃바운드 패킷"},
        {"net_ifc_perf_outpkts_desc"
        , "아웃바운드 패킷 수"},
        {"IfcOutErrors"
        , "아웃바운드 오류"},
        {"net_ifc_perf_outerrs_desc"
        , "아웃바운드 오류 수"},
        {"IfcOutDrops"
        , "아웃바운드 삭제"},
        {"net_ifc_perf_outdrop_desc"
        , "아웃바운드 삭제 수"},
        {"IfcOutOverruns"
        , "아웃바운드 오버런"},
        {"IfcOutCarrier"
        , "아웃바운드 캐리어 오류"},
        {"net_ifc_perf_outcarr_desc"
        , "아웃바운드 캐리어 오류 수"},
        {"IfcCollisions"
        , "충돌"},
        {"net_ifc_perf_colls_desc"
        , "충돌 수"},
        {"IfcState"
        , "상태"},
        {"net_ifc_perf_state_desc"
        , "인터페이스 상태(UNKNOWN, OK, FAULTED, DEGRADED 등)"},
        {"IfcStatus"
        , "상태"},
        {"net_ifc_perf_status_desc"
        , "인터페이스 상태(UP, DOWN, STARTING, STOPPING, MAINTENANCE 등)"},
        {"ifc_up"
        , "인터페이스가 작동 중임"},
        {"ifc_up_desc"
        , "인터페이스 상태가 작동 중으로 전환되었습니다."},
        {"ifc_not_up"
        , "인터페이스가 작동 중이 아님"},
        {"ifc_not_up_desc"
        , "인터페이스 상태가 작동 중을 벗어나 전환되었습니다."},
        {"IfcInOctetsRate"
        , "인바운드 옥텟 비율"},
        {"net_ifc_perf_inocts_rate_desc"
        , "인바운드 옥텟 비율"},
        {"IfcOutOctetsRate"
        , "아웃바운드 옥텟 비율"},
        {"net_ifc_perf_outocts_rate_desc"
        , "아웃바운드 옥텟 비율"},
        {"network_arp_cache"
        , "네트워크 인터페이스 ARP 캐시"},
        {"arp_cache_desc"
        , "ARP 캐시"},
        {"arp_cache_interface_name"
        , "인터페이스 이름"},
        {"arp_cache_ifc_name_desc"
        , "항목과 연관된 인터페이스 이름"},
        {"arp_cache_ip_address"
        , "IP 주소"},
        {"arp_cache_ip_addr_desc"
        , "항목과 연관된 IP 주소"},
        {"arp_cache_physical_address"
        , "물리적 주소"},
        {"arp_cache_phys_addr_desc"
        , "항목과 연관된 물리적 주소"},
        {"arp_cache_flags"
        , "플래그"},
        {"arp_cache_flags_desc"
        , "항목과 연관된 플래그"},
        {"ArpCheck"
        , "IP에 대해 ARP 확인"},
        {"arp_check_desc"
        , "실시간 ARP 확인"},
        {"IpAddress"
        , "IP 주소"},
        {"arp_check_ip_addr_desc"
        , "IP 주소"},
        {"PhysAddr"
        , "물리적 주소"},
        {"arp_check_phys_addr_desc"
        , "물리적 주소"},
        {"Interface"
        , "인터페이스 이름"},
        {"arp_check_ifc_name_desc"
        , "인터페이스 이름"},
        {"MediaType"
        , "매체 유형"},
        {"arp_check_media_desc"
        , "매체 유형"},
        {"Flags"
        , "ARP 플래그"},
        {"arp_check_flags_desc"
        , "ARP 항목 플래그"},
        {"network_routes"
        , "네트워크 경로"},
        {"net_routes_desc"
        , "네트워크 정적 경로"},
        {"routes_network_addr"
        , "네트워크 주소"},
        {"net_routes_addr_desc"
        , "경로와 연관된 네트워크 주소"},
        {"routes_network_mask"
        , "네트워크 마스크"},
        {"net_routes_mask_desc"
        , "경로와 연관된 네트워크 마스크"},
        {"routes_network_gateway"
        , "네트워크 게이트웨이"},
        {"net_routes_gw_desc"
        , "경로와 연관된 네트워크 게이트웨이"},
        {"routes_additional_info"
        , "추가 정보"},
        {"net_routes_addl_desc"
        , "경로와 연관된 추가 정보"},

        {"cpu_info_config"
        , "CPU 정보"},
        {"CpuInfoConfigDescription",
        "CPU 정보"},
        {"cpu_info_config_arch"
        , "구조"},
        {"ArchitectureDescription",
        "구조"},
        {"cpu_info_config_brand"
        , "브랜드"},
        {"BrandDescription",
        "브랜드"},
        {"cpu_info_config_clock_speed"
        , "클록 속도(GHz)"},
        {"ClockSpeedInGHzDescription",
        "클록 속도(GHz)"},
        {"EM_SYS_STANDARD_FREQUENCY_GHZ",
        "GHz"},
        {"cpu_info_config_num_cores"
        , "코어 수"},
        {"NumCoresDescription",
        "코어 수"},
        {"cpu_info_config_enabled_cores"
        , "사용으로 설정된 코어"},
        {"EnabledCoresDescription",
        "사용으로 설정된 코어 수"},
        {"cpu_ext_info_config"
        , "CPU 확장 정보"},
        {"CpuExtendedConfigDescription",
        "CPU 확장 정보"},
        {"cpu_ext_info_config_compid"
        , "구성요소 식별자"},
        {"cpu_ext_info_config_max_clock_speed"
        , "최대 클록 속도"},
        {"MaxClockSpeedDescription",
        "최대 클록 속도"},
        {"cpu_ext_info_config_current_clock_speed"
        , "현재 클록 속도"},
        {"CurrentClockSpeedDescription",
        "현재 클록 속도"},
        {"cpu_ext_info_config_l1_cache"
        , "L1 캐시(KB)"},
        {"L1CacheInKbDescription",
        "L1 캐시(KB)"},
        {"EM_SYS_STANDARD_DATASIZE_KB",
        "KB"},
        {"cpu_ext_info_config_l2_cache"
        , "L2 캐시(KB)"},
        {"L2CacheInKbDescription",
        "L2 캐시(KB)"},
        {"cpu_ext_info_config_l3_cache"
        , "L3 캐시(KB)"},
        {"cpu_ext_info_config_is_hyperthreaded"
        , "하이퍼 스레드됨"},
        {"IsHyperthreadedDescription",
        "하이퍼 스레드됨"},
        {"cpu_ext_info_config_family"
        , "제품군"},
        {"FamilyDescription",
        "제품군"},
        {"cpu_ext_info_config_num_threads"
        , "스레드 수"},
        {"NumThreadsDescription",
        "스레드 수"},
        {"cpu_ext_info_config_model"
        , "모델"},
        {"cpu_ext_info_config_model_name"
        , "모델 이름"},
        {"ModelNameDescription",
        "모델 이름"},
        {"cpu_ext_info_config_vendor_name"
        , "공급자 이름"},
        {"VendorNameDescription",
        "공급자 이름"},
        {"memory_info_config"
        , "메모리 정보"},
        {"MemoryInfoConfigDescription",
        "메모리 정보"},
        {"memory_info_config_size"
        , "크기(GB)"},
        {"contoller_config"
        , "컨트롤러 구성"},
        {"ControllersConfigDescription",
        "컨트롤러 구성"},
        {"controller_config_controller_id"
        , "컨트롤러 식별자"},
        {"ControllerIdDescription",
        "컨트롤러 식별자"},
        {"controller_config_controller_desc"
        , "컨트롤러 설명"},
        {"ControllerDescDescription",
        "컨트롤러 설명"},
        {"controller_config_card_type"
        , "카드 유형"},
        {"CardTypeDescription",
        "카드 유형"},
        {"controller_config_pci_device_id"
        , "PCI 장치 식별자"},
        {"PciDeviceIdDescription",
        "PCI 장치 ID"},
        {"controller_config_pci_vendor_id"
        , "PCI 업체 식별자"},
        {"PciVendorIdDescription",
        "PCI 공급업체 ID"},
        {"controller_config_pci_subsystem_vendor_id"
        , "PCI 하위 시스템 업체 식별자"},
        {"PciSubsystemVendorIdDescription",
        "PCI 하위 시스템 공급업체 ID"},
        {"controller_config_pci_subsystem_device_id"
        , "PCI 하위 시스템 장치 식별자"},
        {"PciSubsystemDeviceIdDescription",
        "PCI 하위 시스템 장치 식별자"},
        {"controller_config_pci_endpoint"
        , "PCI 끝점"},
        {"PciEndpointDescription",
        "PCI 끝점"},
        {"controller_ports_config"
        , "컨트롤러 포트"},
        {"ControllerPortsDescription",
        "컨트롤러 포트"},
        {"controller_ports_config_port_id"
        , "포트 식별자"},
        {"ConfigProtIdDescription",
        "포트 식별자"},
        {"controller_ports_config_controller_id"
        , "컨트롤러 식별자"},
        {"controller_ports_config_pci_device_path"
        , "PCI 장치 경로"},
        {"PciDevicePathDescription",
        "PCI 장치 경로"},
        {"attached_devices_config"
        , "연결 장치 구성"},
        {"AttachedDevicesDescription",
        "연결 장치 구성"},
        {"attached_devices_config_device_id"
        , "장치 식별자"},
        {"AttachedDeviceIdDescription",
        "연결 장치 식별자"},
        {"attached_devices_config_port_id"
        , "포트 식별자"},
        {"AttachedDevicePortIdDescription",
        "연결 장치 포트 식별자"},
        {"pci_device_config"
        , "PCI 장치 구성"},
        {"pci_device_config_desc"
        , "PCI 장치 구성"},
        {"pci_device_config_pci_device_path"
        , "PCI 장치 경로"},
        {"pci_device_config_pci_device_path_desc"
        , "PCI 장치 경로"},
        {"pci_device_config_pci_endpoint"
        , "PCI 끝점"},
        {"pci_device_config_pci_endpoint_desc"
        , "PCI 끝점"},
        {"pci_device_config_pci_slot_id"
        , "PCI 슬롯 식별자"},
        {"pci_device_config_pci_slot_id_desc"
        , "PCI 슬롯 식별자"},
        {"pci_device_config_pci_device_type"
        , "PCI 장치 유형"},
        {"pci_device_config_pci_device_type_desc"
        , "PCI 장치 유형"},
        {"pci_device_config_class"
        , "PCI 클래스"},
        {"pci_device_config_class_desc"
        , "PCI 클래스"},
        {"pci_device_config_revision"
        , "개정"},
        {"pci_device_config_revision_desc"
        , "개정"},
        {"pci_device_config_freq_in_mhz"
        , "주파수(MHz)"},
        {"pci_device_config_freq_in_mhz_desc"
        , "주파수(MHz)"},
        {"EM_SYS_STANDARD_FREQUENCY_MHZ"
        , "MHz"},
        {"pci_device_config_name"
        , "이름"},
        {"pci_device_config_name_desc"
        , "이름"},
        {"pci_device_config_pci_device_id"
        , "PCI 장치 식별자"},
        {"pci_device_config_pci_device_id_desc"
        , "PCI 장치 식별자"},
        {"pci_device_config_pci_subsystem_device_id"
        , "PCI 하위 시스템 장치 식별자"},
        {"pci_device_config_pci_subsystem_device_id_desc"
        , "PCI 하위 시스템 장치 식별자"},
        {"pci_device_config_pci_subsystem_vendor_id"
        , "PCI 하위 시스템 공급자 식별자"},
        {"pci_device_config_pci_subsystem_vendor_id_desc"
        , "PCI 하위 시스템 공급자 식별자"},
        {"pci_device_config_pci_vendor_id"
        , "PCI 공급자 식별자"},
        {"pci_device_config_pci_vendor_id_desc"
        , "PCI 공급자 식별자"},
        {"power_usage_summary"
        , "전원 사용량 요약"},
        {"power_usage_summary_desc"
        , "전원 사용량 요약"},
        {"power_usage_summary_type"
        , "유형"},
        {"power_usage_summary_type_desc"
        , "유형"},
        {"power_usage_summary_current_power"
        , "현재 전원(와트)"},
        {"power_usage_summary_current_power_desc"
        , "현재 전원(와트)"},
        {"power_usage_one_min_avg"
        , "전원 1분 평균(와트)"},
        {"power_usage_one_min_avg_desc"
        , "전원 1분 평균(와트)"},
        {"fan_usage"
        , "팬 사용량"},
        {"FanUsageDescription",
        "팬 사용량"},
        {"fan_usage_component_id"
        , "구성요소 식별자"},
        {"FanUsageComponentIdDescription",
        "구성요소 식별자"},
        {"fan_usage_real_pct"
        , "실제 백분율"},
        {"RealPctDescription",
        "실제 백분율"},
        {"sensor_info_config"
        , "센서 정보"},
        {"sens_info_desc"
        , "하드웨어 센서 정보"},
        {"sensor_info_config_id"
        , "식별자"},
        {"sens_info_id_desc"
        , "하드웨어 센서 식별자"},
        {"sensor_info_config_comp_id"
        , "구성요소 식별자"},
        {"sens_info_comp_id_desc"
        , "하드웨어 센서와 연관된 구성요소 ID"},
        {"sensor_info_config_type"
        , "유형"},
        {"sens_info_type_desc"
        , "하드웨어 센서의 유형"},
        {"sensor_info_config_units"
        , "단위"},
        {"sens_info_unitsdesc"
        , "하드웨어 센서의 단위"},
        {"sensor_threshold_config"
        , "센서 임계값"},
        {"SensorThresholdInfoDescription",
        "센서 임계값"},
        {"sensor_threshold_config_sensor_id"
        , "센서 식별자"},
        {"sens_thr_sens_id_desc"
        , "하드웨어 센서와 연관된 식별자"},
        {"sens_thr_comp_id_desc"
        , "하드웨어 센서와 연관된 구성요소 ID"},
        {"sensor_threshold_config_lower_non_rec"
        , "하한 복구 불가능"},
        {"sens_thr_lower_nonrec_desc"
        , "복구 불가능 오류에 대한 하한 임계값"},
        {"sensor_threshold_config_lower_critical"
        , "하한 위기"},
        {"sens_thr_lower_crit_desc"
        , "위기 오류에 대한 하한 임계값"},
        {"sensor_threshold_config_lower_warning"
        , "하한 경고"},
        {"sens_thr_lower_warn_desc"
        , "경고 오류에 대한 하한 임계값"},
        {"sensor_threshold_config_upper_warning"
        , "상한 경고"},
        {"sens_thr_upper_warn_desc"
        , "경고 오류에 대한 상한 임계값"},
        {"sensor_threshold_config_upper_critical"
        , "상한 위기"},
        {"sens_thr_upper_crit_desc"
        , "위기 오류에 대한 상한 임계값"},
        {"sensor_threshold_config_upper_non_rec"
        , "상한 복구 불가능"},
        {"sens_thr_upper_nonrec_desc"
        , "복구 불가능 오류에 대한 상한 임계값"},
        {"sensor_status"
        , "센서 상태"},
        {"sens_stat_desc"
        , "하드웨어 센서 상태"},
        {"sensor_status_sensor_id"
        , "센서 식별자"},
        {"sens_stat_id_desc"
        , "하드웨어 센서에 대한 식별자"},
        {"sens_stat_compid_desc"
        , "하드웨어 센서와 연관된 구성요소에 대한 식별자"},
        {"sensor_status_status"
        , "상태"},
        {"sens_stat_status_desc"
        , "하드웨어 센서의 상태"},
        {"sensor_status_unit"
        , "단위"},
        {"sens_stat_unit_desc"
        , "하드웨어 센서의 단위"},
        {"sensor_status_value"
        , "값"},
        {"sens_stat_val_desc"
        , "값"},
        {"sensor_status_read_value"
        , "읽기 값"},
        {"sens_stat_value_desc"
        , "하드웨어 센서에서 읽은 값"},
        {"power_info_config"
        , "전원 와트 정보"},
        {"PowerInfoConfigDescription",
        "전원 와트 정보"},
        {"power_info_config_avail_power_in_watts"
        , "사용 가능 전원(와트)"},
        {"AvailablePowerDescription",
        "사용 가능한 전원"},
        {"power_info_config_allocated_in_watts"
        , "할당됨(와트)"},
        {"AllocatedDescription",
        "할당됨(와트)"},
        {"power_info_config_actual_power_in_watts"
        , "실제 전원(와트)"},
        {"ActualPowerDescription",
        "실제 처리 능력"},
        {"power_info_config_min_power_limit_in_watts"
        , "최소 전원 제한(와트)"},
        {"MinPowerLimitDescription",
        "최소 전원 제한"},
        {"power_info_config_peak_permitted_in_watts"
        , "최고 허용(와트)"},
        {"PeakPermittedDescription",
        "최고 허용"},
        {"power_info_config_current_cap_policy"
        , "현재 용량 정책"},
        {"CurrentCapPolicyDescription",
        "현재 용량 정책"},
        {"power_info_config_is_default_cap_policy"
        , "기본 용량 정책임"},
        {"IsDefaultCapPolicyDescription",
        "기본 용량 정책임"},
        {"power_info_config_soft_time_limit_in_secs"
        , "소프트 시간 제한(초)"},
        {"SoftTimeLimitDescription",
        "소프트 시간 제한"},
        {"EM_SYS_STANDARD_TIME_SEC"
        , "SECOND"},
        {"power_info_config_performance_policy"
        , "성능 정책"},
        {"PerformancePolicyDescription",
        "성능 정책"},
        {"power_info_violation_action"
        , "위반 작업"},
        {"ViolationActionDescription",
        "위반 작업"},
        {"temperature_info"
        , "서버에 대한 흡기/배기 온도 정보"},
        {"inlet_temperature_in_celsius"
        , "흡기 온도(섭씨)"},
        {"EM_SYS_STANDARD_TEMPERATURE_C"
        , "C"},
        {"exhaust_temperature_in_celsius"
        , "배기 온도(섭씨)"},
        {"system_temperature_in_celsius"
        , "시스템 온도(섭씨)"},
        {"SnmpConfig"
        , "SNMP 구성"},
        {"snmp_config"
        , "SNMP 구성"},
        {"AgentUri"
        , "에이전트 URI"},
        {"snmp_agent_uri"
        , "에이전트 URI"},
        {"AgentIP"
        , "에이전트 IP"},
        {"snmp_agent_ip"
        , "에이전트 IP 주소"},
        {"SnmpEnabled"
        , "SNMP가 사용으로 설정됨"},
        {"snmp_enabled"
        , "SNMP 사용으로 설정되었는지 여부입니다."},
        {"SnmpTrapEnabled"
        , "SNMP 트랩이 사용으로 설정됨"},
        {"snmp_traps_enabled"
        , "SNMP 트랩이 설정되었는지 여부입니다."},
        {"system_summary_config"
        , "시스템 요약 구성"},
        {"SysSummaryDescription",
        "시스템 요약 구성"},
        {"system_summary_config_name"
        , "이름"},
        {"NameDescription",
        "이름"},
        {"system_summary_config_identifier"
        , "식별자"},
        {"IdentifierDescription",
        "식별자"},
        {"system_summary_config_model"
        , "모델"},
        {"system_summary_config_contact"
        , "연락처"},
        {"ContactDescription",
        "연락처"},
        {"system_summary_config_location"
        , "위치"},
        {"LocationDescription",
        "위치"},
        {"system_summary_config_manufacturer"
        , "제조업체"},
        {"system_summary_config_serial_number"
        , "일련 번호"},
        {"system_summary_config_part_number"
        , "파트 번호"},
        {"system_summary_config_arch"
        , "구조"},
        {"system_summary_config_ilom_mac_addr"
        , "ILOM MAC 주소"},
        {"IlomMacAddressDescription",
        "ILOM MAC 주소"},
        {"system_summary_config_ilom_ip_addr"
        , "ILOM IP 주소"},
        {"IlomIPAddressDescription",
        "ILOM IP 주소"},
        {"system_summary_config_total_memory"
        , "총 메모리"},
        {"TotalMemoryDescription",
        "총 메모리"},
        {"system_summary_config_num_cores"
        , "코어 수"},
        {"system_summary_config_host_mac_addr"
        , "호스트 MAC 주소"},
        {"HostMacAddressDescription",
        "호스트 MAC 주소"},
        {"system_summary_config_is_pdom_container"
        , "이 대상이 PDOM 컨테이너임"},
        {"IsPdomContainerDescription",
        "이 대상이 PDOM 컨테이너임"},
        {"host_policy_config"
        , "호스트 정책 구성"},
        {"HostPolicyConfigDescription",
        "호스트 정책 구성"},
        {"host_policy_config_policy_name"
        , "정책 이름"},
        {"PolicyConfigPolicyDescription",
        "정책 이름"},
        {"host_policy_config_policy_value"
        , "정책 값"},
        {"PolicyValueDescription",
        "정책 값"},
        {"post_settings_config"
        , "POST(Power On Self Test) 구성"},
        {"POSTSettingsConfigDescription",
        "POST(Power On Self Test) 구성"},
        {"post_setting_config_settings_name"
        , "설정 이름"},
        {"PostSettingConfigDescription",
        "설정 이름"},
        {"post_settings_config_settings_value"
        , "설정 값"},
        {"SettingValueDescription",
        "설정 값"},
        {"system_status"
        , "시스템 상태"},
        {"SystemStatusDescription",
        "시스템 상태"},
        {"system_status_locator_light"
        , "위치 지정자 표시등"},
        {"LocatorLightDescription",
        "위치 지정자 표시등"},
        {"system_status_key_switch"
        , "키 스위치"},
        {"KeySwitchDescription",
        "키 스위치"},
        {"system_status_health_status"
        , "건전성 상태"},
        {"HealthStatusDescription",
        "건전성 상태"},
        {"system_status_sensor_status"
        , "센서 상태"},
        {"SensorStatusDescription",
        "센서 상태"},
        {"system_status_sp_uptime"
        , "서비스 프로세서 작동 시간"},
        {"SPUptimeDescription",
        "서비스 프로세서 작동 시간"},
        {"system_status_power_status"
        , "전원 상태"},
        {"PowerStatusDescription",
        "전원 상태"},
        {"system_status_os_status"
        , "OS 상태"},
        {"OSStatusDescription",
        "OS 상태"},
        {"system_status_hmp_status"
        , "HMP 상태"},
        {"HMPStatusDescription",
        "HMP 상태"},
        {"system_status_avg_fanspeedPct"
        , "평균 팬 속도 %"},
        {"sp_config"
        , "서비스 프로세서 구성"},
        {"SPConfigDescription",
        "서비스 프로세서 구성"},
        {"sp_config_timezone"
        , "시간대"},
        {"TimeZoneDescription",
        "시간대"},
        {"sp_config_use_ntpserver"
        , "NTP 서버 사용"},
        {"UseNTPServerDescription",
        "NTP 서버 사용"},
        {"sp_config_chk_presence"
        , "실제 존재 여부 검사"},
        {"CheckPhysicalPresenceDescription",
        "실제 존재 여부 검사"},
        {"sp_config_cur_hostname"
        , "현재 호스트 이름"},
        {"CurHostNameDescription",
        "현재 호스트 이름"},
        {"sp_config_sp_hostname"
        , "SP 호스트 이름"},
        {"SPHostnameDescription",
        "SP 호스트 이름"},
        {"sp_config_reset"
        , "기본값으로 재설정"},
        {"ResetToDefaultsDescription",
        "기본값으로 재설정"},
        {"sp_status"
        , "서비스 프로세서 상태"},
        {"SPStatusDescription",
        "서비스 프로세서 상태"},
        {"sp_status_datetime"
        , "날짜 시간"},
        {"DateTimeDescription",
        "날짜 시간"},
        {"EM_SYS_STANDARD_DATE_NA"
        , "해당 사항 없음"},
        {"sp_status_uptime"
        , "작동 시간"},
        {"UptimeDescription",
        "작동 시간"},
        {"sp_clients_config"
        , "서비스 프로세서 클라이언트"},
        {"SPClientsDescription",
        "서비스 프로세서 클라이언트"},
        {"sp_clients_config_name"
        , "클라이언트 이름"},
        {"ClientNameDescription",
        "클라이언트 이름"},
        {"sp_clients_config_address"
        , "클라이언트 주소"},
        {"ClientAddressDescription",
        "클라이언트 주소"},
        {"sp_clients_config_port"
        , "클라이언트 포트"},
        {"ClientPortDescription",
        "클라이언트 포트"},
        {"sp_clients_config_state"
        , "클라이언트 상태"},
        {"ClientStateDescription",
        "클라이언트 상태"},
        {"sp_clients_config_default_role"
        , "기본 롤"},
        {"DefaultRoleDescription",
        "기본 롤"},
        {"sp_clients_config_profile"
        , "클라이언트 프로파일"},
        {"ClientProfileDescription",
        "클라이언트 프로파일"},
        {"sp_clients_config_debug_event_level"
        , "인증 모듈에 대한 디버그 이벤트 레벨"},
        {"DebugEventLevelDescription",
        "인증 모듈에 대한 디버그 이벤트 레벨"},
        {"sp_clients_config_strict_cert_valid_mode"
        , "엄격한 인증서 검증 모드"},
        {"StrictCertValidModeDescription",
        "엄격한 인증서 검증 모드"},
        {"sp_clients_config_timeout_in_secs"
        , "시간 초과(초)"},
        {"TimeoutInSecsDescription",
        "시간 초과(초)"},
        {"sp_client_properties_config"
        , "서비스 프로세서 클라이언트 속성"},
        {"SPClientsPropDescription",
        "서비스 프로세서 클라이언트 속성"},
        {"ClientsConfigPolicyDescription",
        "클라이언트 이름"},
        {"sp_client_properties_config_key"
        , "클라이언트 키"},
        {"ClientPropConfigDescription",
        "클라이언트 키"},
        {"sp_client_properties_config_value"
        , "클라이언트 값"},
        {"ClientValueDescription",
        "클라이언트 값"},
        {"sp_alert_config"
        , "경보 구성"},
        {"SPAlertDescription",
        "경보 구성"},
        {"sp_alert_config_alert_name"
        , "경보 이름"},
        {"AlertConfigDescription",
        "경보 이름"},
        {"sp_alert_config_type"
        , "경보 유형"},
        {"AlertTypeDescription",
        "경보 유형"},
        {"sp_alert_config_level"
        , "경보 레벨"},
        {"AlertLevelDescription",
        "경보 레벨"},
        {"sp_alert_config_dest_address"
        , "대상 주소"},
        {"AlertConfigAddressDescription",
        "대상 주소"},
        {"sp_alert_config_dest_port"
        , "대상 포트"},
        {"DestinationPortDescription",
        "대상 포트"},
        {"sp_alert_config_snmp_version"
        , "SNMP 버전"},
        {"SNMPVersionDescription",
        "SNMP 버전"},
        {"sp_alert_config_community"
        , "커뮤니티"},
        {"CommunityDescription",
        "커뮤니티"},
        {"sp_services_config"
        , "서비스 프로세서 서비스"},
        {"SPServicesDescription",
        "서비스 프로세서 서비스"},
        {"sp_service_config_name"
        , "서비스 이름"},
        {"ServiceConfigNameDescription",
        "서비스 이름"},
        {"sp_service_config_status"
        , "서비스 상태"},
        {"ServiceStatusDescription",
        "서비스 상태"},
        {"sp_service_config_port"
        , "서비스 포트"},
        {"ServicePortDescription",
        "서비스 포트"},
        {"sp_service_config_timeout_in_min"
        , "시간 초과(분)"},
        {"TimeoutInMinDescription",
        "시간 초과(분)"},
        {"EM_SYS_STANDARD_TIME_MINUTE"
        , "MINUTES"},
        {"sp_service_properties_config"
        , "서비스 프로세서 서비스 속성"},
        {"SPServicePropDescription",
        "서비스 프로세서 서비스 속성"},
        {"sp_service_properties_config_key"
        , "서비스 키"},
        {"ServicePropConfigKeyDescription",
        "서비스 키"},
        {"sp_service_properties_config_value"
        , "서비스 값"},
        {"ServiceValueDescription",
        "서비스 값"},
        {"sp_usrdomain_config"
        , "서비스 프로세서 클라이언트 사용자 도메인"},
        {"SPUserDomainDescription",
        "서비스 프로세서 클라이언트 사용자 도메인"},
        {"ClientsConfigNameDescription",
        "클라이언트 이름"},
        {"sp_usrdomain_config_name"
        , "사용자 도메인 이름"},
        {"UsrdomainConfigNameDescription",
        "사용자 도메인 이름"},
        {"sp_usrdomain_config_dom"
        , "사용자 도메인"},
        {"UserDomainDescription",
        "사용자 도메인"},
        {"sp_dnsloc_config"
        , "서비스 프로세서 클라이언트 DNS 위치 지정자 서비스"},
        {"SPDnsDescription",
        "서비스 프로세서 DNS 위치 지정자 서비스"},
        {"sp_dnsloc_config_name"
        , "DNS 위치 지정자 이름"},
        {"DnslocConfigNameDescription",
        "DNS 위치 지정자 이름"},
        {"sp_dnsloc_config_serv"
        , "DNS 위치 지정자 서비스"},
        {"sp_group_config"
        , "서비스 프로세서 클라이언트 그룹"},
        {"SPGroupDescription",
        "서비스 프로세서 클라이언트 그룹"},
        {"sp_group_config_cname"
        , "클라이언트 이름"},
        {"GroupConfigNameDescription",
        "클라이언트 이름"},
        {"sp_group_config_gpid"
        , "그룹 ID"},
        {"GroupConfigGroupIDDescription",
        "그룹 ID"},
        {"sp_group_config_gpname"
        , "그룹 이름"},
        {"GroupConfigGpnameDescription",
        "그룹 이름"},
        {"sp_group_config_roles"
        , "그룹 롤"},
        {"GroupRolesDescription",
        "그룹 롤"},
        {"sp_group_config_profile"
        , "그룹 프로파일"},
        {"GroupProfileDescription",
        "그룹 프로파일"},
        {"sp_group_config_iscustom"
        , "사용자정의 그룹임"},
        {"GroupIsCustomDescription",
        "사용자정의 그룹임"},
        {"security_cert_config"
        , "보안 인증서 구성"},
        {"security_cert_config_desc"
        , "보안 인증서 구성"},
        {"security_cert_config_parent"
        , "서비스/클라이언트 이름"},
        {"security_cert_config_parent_desc"
        , "서비스/클라이언트 이름"},
        {"security_cert_config_name"
        , "이름"},
        {"security_cert_config_status"
        , "상태"},
        {"security_cert_config_status_desc"
        , "인증서 파일 상태"},
        {"security_cert_config_issuer"
        , "발행자"},
        {"security_cert_config_issuer_desc"
        , "인증서 발행자"},
        {"security_cert_config_subject"
        , "주체"},
        {"security_cert_config_subject_desc"
        , "인증서 수신자"},
        {"security_cert_config_from"
        , "유효기간(시작)"},
        {"security_cert_config_from_desc"
        , "인증서의 유효기간(시작) 값"},
        {"security_cert_config_until"
        , "유효기간(종료)"},
        {"security_cert_config_until_desc"
        , "인증서의 유효기간(종료) 값"},
        {"security_cert_config_serial_num"
        , "일련 번호"},
        {"security_cert_config_serial_num_desc"
        , "인증서 일련 번호"},
        {"security_cert_config_version"
        , "버전"},
        {"security_cert_config_version_desc"
        , "인증서 버전 정보"},
        {"security_keys_config"
        , "보안 키 구성"},
        {"security_keys_config_desc"
        , "SSH 키에 대한 서비스 프로세서 정보"},
        {"sp_service_config_name_desc"
        , "서비스 이름"},
        {"security_keys_config_name"
        , "이름"},
        {"security_keys_config_name_desc"
        , "보안 SSH 키 이름"},
        {"security_keys_config_fingerprint"
        , "지문"},
        {"security_keys_config_fingerprint_desc"
        , "SSH 키 지문"},
        {"security_keys_config_length"
        , "길이(비트)"},
        {"security_keys_config_length_desc"
        , "SSH 키의 길이(비트)"},
        {"security_keys_config_publickey"
        , "공용 키"},
        {"security_keys_config_publickey_desc"
        , "SSH 공용 키"},
        {"firmware_info_config"
        , "펌웨어 정보"},
        {"FirmwareInfoConfigDescription",
        "펌웨어 정보"},
        {"firmware_info_config_id"
        , "구성요소 식별자"},
        {"FirmwareInfoConfigID",
        "구성요소 식별자"},
        {"firmware_component_name"
        , "펌웨어 구성요소 이름"},
        {"FirmwareComponentName",
        "펌웨어 구성요소 이름"},
        {"firmware_info_config_type"
        , "유형"},
        {"FwInfoConfTypeDescription",
        "유형"},
        {"firmware_info_config_descriptor"
        , "설명"},
        {"firmware_info_config_version"
        , "버전"},
        {"FwInfoConfVersionDescription",
        "버전"},
        {"firmware_info_config_installdate"
        , "설치 날짜"},
        {"InstallationDateDescription",
        "설치 날짜"},
        {"firmware_info_config_provider"
        , "제공자"},
        {"ProviderDescription",
        "제공자"},
        {"firmware_info_config_part_number"
        , "파트 번호"},
        {"firmware_info_config_release_date"
        , "릴리스 날짜"},
        {"ReleaseDateDescription",
        "릴리스 날짜"},
        {"EM_SYS_STANDARD_TIMESTAMP_NA"
        , "해당 사항 없음"},
        {"response"
        , "응답"},
        {"response_status"
        , "상태"},
        {"Capabilities"
        , "대상 기능"},
        {"capabilities_type"
        , "유형"},
        {"capabilities_name"
        , "이름"},
        {"capabilities_priority"
        , "우선순위"},
        {"capabilities_disable_flag"
        , "사용 안함"},
        {"correlation_identifier"
        , "상관 식별자"},
        {"correlation_key"
        , "상관 키"},
        {"correlation_value"
        , "상관 값"},
        {"dns_config"
        , "DNS"},
        {"dns_config_desc"
        , "DNS"},
        {"dns_config_use_dhcp"
        , "DHCP 사용"},
        {"dns_config_use_dhcp_desc"
        , "DHCP 사용"},
        {"dns_config_ordered_nameserv_ipaddr"
        , "정렬된 이름 서버 IP 주소"},
        {"dns_config_ordered_nameserv_ipaddr_desc"
        , "정렬된 이름 서버 IP 주소"},
        {"dns_config_retries"
        , "재시도 수"},
        {"dns_config_retries_desc"
        , "재시도 수"},
        {"dns_config_ordered_search_suffix"
        , "정렬된 DNS 검색 접미어"},
        {"dns_config_ordered_search_suffix_desc"
        , "정렬된 DNS 검색 접미어"},
        {"dns_config_timeout"
        , "DNS 시간 초과(초)"},
        {"dns_config_timeout_desc"
        , "DNS 시간 초과(초)"},
        {"EM_SYS_STANDARD_RATE_SEC"
        , "SECOND"},
        {"IlomSnmpTrapTest"
        , "ILOM SNMP 테스트 트랩"},
        {"IlomSnmpTrapTestDescription"
        , "ILOM SNMP 테스트 트랩"},
        {"chassis_id"
        , "섀시 ID"},
        {"system_identifier"
        , "시스템 식별자"},
        {"SystemIdentifierDescription"
        , "시스템 식별자"},
        {"product_name"
        , "제품 이름"},
        {"ProductNameDescription"
        , "제품 이름"},
        {"TestMessage"
        , "테스트 메시지"},
        {"TestMessageDescription"
        , "테스트 메시지"},
        {"test_status"
        , "테스트 결함 상태"},
        {"TestFaultStatusDescription"
        , "테스트 결함 상태"},
        {"voltage_threshold"
        , "ILOM SNMP 전압 트랩"},
        {"IlomSnmpTrapVoltageDescription"
        , "ILOM SNMP 전압 트랩"},
        {"component_name"
        , "구성요소 이름"},
        {"ChassisIdDescription"
        , "섀시 ID"},
        {"threshold_type"
        , "임계값 유형"},
        {"ThresholdTypeDescription"
        , "임계값 유형"},
        {"sensor_value"
        , "센서 값"},
        {"SensorValueDescription"
        , "센서 값"},
        {"additional_info"
        , "추가 정보"},
        {"AdditionalInfoDescription"
        , "추가 정보"},
        {"threshold_value"
        , "임계값"},
        {"ThresholdValueDescription"
        , "임계값"},
        {"temp_threshold"
        , "ILOM SNMP 온도 트랩"},
        {"IlomSnmpTrapTempDescription"
        , "ILOM SNMP 온도 트랩"},
        {"electrical_curr_threshold"
        , "ILOM SNMP 전류 트랩"},
        {"IlomSnmpTrapElecCurrDescription"
        , "ILOM SNMP 전류 트랩"},
        {"fan_speed_threshold"
        , "ILOM SNMP 팬 속도 트랩"},
        {"IlomSnmpTrapFanSpeedDescription"
        , "ILOM SNMP 팬 속도 트랩"},
        {"sensor_threshold"
        , "ILOM SNMP 센서 트랩"},
        {"IlomSnmpTrapSensorDescription"
        , "ILOM SNMP 센서 트랩"},
        {"power_threshold"
        , "ILOM SNMP 전원 소비 트랩"},
        {"IlomSnmpTrapPowerDescription"
        , "ILOM SNMP 전원 소비 트랩"},
        {"power_supply_trap"
        , "ILOM SNMP 전원 공급 장치 트랩"},
        {"IlomSnmpTrapPowerSupplyDescription"
        , "ILOM SNMP 전원 공급 장치 트랩"},
        {"fault_class"
        , "결함 클래스"},
        {"FaultClassDescription"
        , "결함 클래스"},
        {"fault_certainty"
        , "결함 확실성"},
        {"FaultCertaintyDescription"
        , "결함 확실성"},
        {"fault_message_id"
        , "결함 메시지 ID"},
        {"FaultMessageIDDescription"
        , "결함 메시지 ID"},
        {"fault_uuid"
        , "결함 UUID"},
        {"FaultUUIDDescription"
        , "결함 UUID"},
        {"fault_status_1"
        , "결함 상태"},
        {"FaultStatusDescription"
        , "결함 상태"},
        {"fan_trap"
        , "ILOM SNMP 팬 트랩"},
        {"IlomSnmpTrapFanDescription"
        , "ILOM SNMP 팬 트랩"},
        {"processor_trap"
        , "ILOM SNMP 프로세서 트랩"},
        {"IlomSnmpTrapProcessorDescription"
        , "ILOM SNMP 프로세서 트랩"},
        {"memory_trap"
        , "ILOM SNMP 메모리 트랩"},
        {"IlomSnmpTrapMemoryDescription"
        , "ILOM SNMP 메모리 트랩"},
        {"harddrive_trap"
        , "ILOM SNMP 하드 드라이브 트랩"},
        {"IlomSnmpTrapHardDriveDescription"
        , "ILOM SNMP 하드 드라이브 트랩"},
        {"hdrive_fault"
        , "하드 드라이브 결함"},
        {"HardDriveFaultDescription"
        , "하드 드라이브 결함"},
        {"hdrive_status"
        , "하드 드라이브 상태"},
        {"HardDrStatusDescription"
        , "하드 드라이브 상태"},
        {"io_trap"
        , "ILOM SNMP IO 트랩"},
        {"IlomSnmpTrapIODescription"
        , "ILOM SNMP IO 트랩"},
        {"slot_or_connector_trap"
        , "ILOM SNMP 슬롯 또는 커넥터 트랩"},
        {"IlomSnmpTrapSlotOrConnectorDescription"
        , "ILOM SNMP 슬롯 또는 커넥터 트랩"},
        {"component_trap"
        , "ILOM SNMP 구성요소 트랩"},
        {"IlomSnmpTrapComponentDescription"
        , "ILOM SNMP 구성요소 트랩"},
        {"fru_trap"
        , "ILOM SNMP FRU 트랩"},
        {"IlomSnmpTrapFruDescription"
        , "ILOM SNMP FRU 트랩"},
        {"component_status_trap"
        , "ILOM SNMP 구성요소 상태 트랩"},
        {"IlomSnmpTrapCompStatusDescription"
        , "ILOM SNMP 구성요소 상태 트랩"},
        {"disable_reason"
        , "사용 안함 사유"},
        {"DisableReasonDescription"
        , "DisableReason"},
        {"pre_os_error_trap"
        , "ILOM SNMP 사전 OS 오류 트랩"},
        {"IlomSnmpTrapPreOSErrorDescription"
        , "ILOM SNMP 사전 OS 오류 트랩"},
        {"ha_state_change_trap"
        , "ILOM SNMP HA 상태 변경 트랩"},
        {"IlomSnmpTrapHAStateChangeDescription"
        , "ILOM SNMP HA 상태 변경 트랩"},
        {"new_ha_state"
        , "NewHAState"},
        {"NewHAStateDescription"
        , "NewHAState"},
        {"old_ha_state"
        , "OldHAState"},
        {"OldHAStateDescription"
        , "OldHAState"},
        {"security_intrusion_trap"
        , "ILOM SNMP 보안 침입 트랩"},
        {"IlomSnmpTrapSecurityIntrusionDescription"
        , "ILOM SNMP 보안 침입 트랩"},
        {"drive_controller_trap"
        , "ILOM SNMP 드라이브 컨트롤러 트랩"},
        {"IlomSnmpTrapDriveControllerDescription"
        , "ILOM SNMP 드라이브 컨트롤러 트랩"},
        {"probable_cause"
        , "가능한 원인"},
        {"ProbableCauseDescription"
        , "가능한 원인"},
        {"storage_volume_trap"
        , "ILOM SNMP 저장 영역 볼륨 트랩"},
        {"IlomSnmpTrapStorageVolumeDescription"
        , "ILOM SNMP 저장 영역 볼륨 트랩"},
        {"fault_diagnosed_trap"
        , "ILOM SNMP 결함 진단 트랩"},
        {"IlomSnmpTrapFaultDiagnosedDescription"
        , "ILOM SNMP 결함 진단 트랩"},
        {"event_time"
        , "EventTime"},
        {"EventTimeDescription"
        , "EventTime"},
        {"ka_url"
        , "ka_url"},
        {"kaurlDescription"
        , "ka_url"},
        {"fault_description"
        , "결함 설명"},
        {"FaultDescriptionDescription"
        , "결함 설명"},
        {"product_manufacturer"
        , "제품 제조업체"},
        {"ProductManufacturerDescription"
        , "제품 제조업체"},
        {"product_sn"
        , "제품 SN"},
        {"ProductSnDescription"
        , "제품 SN"},
        {"diag_entity"
        , "진단 엔티티"},
        {"DiagEntityDescription"
        , "진단 엔티티"},
        {"hostname"
        , "호스트　이름"},
        {"HostnameDescription"
        , "호스트　이름"},
        {"suspect_cnt"
        , "의심되는 CNT"},
        {"SuspectCntDescription"
        , "의심되는 CNT"},
        {"suspect_fru_fault_certainty"
        , "의심되는 FRU 결함 확실성"},
        {"SuspectFruFaultCertaintyDescription"
        , "의심되는 FRU 결함 확실성"},
        {"suspect_fru_fault_class"
        , "의심되는 FruFaultClass"},
        {"SuspectFruFaultClassDescription"
        , "SuspectFruFaultClass"},
        {"suspect_fru_name"
        , "의심되는 FruName"},
        {"SuspectFruNameDescription"
        , "SuspectFruName"},
        {"suspect_fru_location"
        , "SuspectFruLocation"},
        {"SuspectFruLocationDescription"
        , "SuspectFruLocation"},
        {"suspect_fru_chassis_id"
        , "SuspectFruChassisId"},
        {"SuspectFruChassisIdDescription"
        , "의심되는 FruChassisId"},
        {"suspect_fru_manufacturer"
        , "의심되는 FRU 제조업체"},
        {"SuspectFruManufacturerDescription"
        , "의심되는 FRU 제조업체"},
        {"suspect_fru_pn"
        , "의심되는 FruPn"},
        {"SuspectFruPnDescription"
        , "SuspectFruPn"},
        {"suspect_fru_sn"
        , "의심되는 FruSn"},
        {"SuspectFruSnDescription"
        , "SuspectFruSn"},
        {"suspect_fru_revision"
        , "의심되는 FRU 개정"},
        {"SuspectFruRevisionDescription"
        , "SuspectFruRevision"},
        {"suspect_fru_status"
        , "의심되는 FRU 상태"},
        {"SuspectFruStatusDescription"
        , "의심되는 FRU 상태"},
        {"led_config"
        , "LED 상태 구성"},
        {"LEDStatusDescription"
        , "LED 상태 구성"},
        {"led_id"
        , "LED ID"},
        {"LEDIdDescription"
        , "LED ID"},
        {"led_value"
        , "LED 값"},
        {"LEDValueDescription"
        , "LED 값"},
        {"TelemetryAlertConfig"
        , "Telemetry 경보 구성"},
        {"TelemetryAlertConfigDesc"
        , "Telemetry 경보 구성"},
        {"Hostname"
        , "호스트 이름"},
        {"HostnameDesc"
        , "호스트 이름"},
        {"HostIPAddress"
        , "호스트 IP 주소"},
        {"HostIPAddressDesc"
        , "호스트 IP 주소"},
        {"TelemetrySource"
        , "원격 측정 소스"},
        {"TelemetrySourceDesc"
        , "원격 측정 소스"},
        {"TelemetryStatus"
        , "원격 측정 상태"},
        {"TelemetryStatusDesc"
        , "원격 측정 상태"},
        {"SNMPTrapConfig"
        , "SNMP 트랩 구성"},
        {"SNMPTrapConfigDesc"
        , "SNMP 트랩 구성"},
        {"TrapName"
        , "트랩 이름"},
        {"TrapNameDesc"
        , "트랩 이름"},
        {"TrapLevel"
        , "트랩 레벨"},
        {"TrapLevelDesc"
        , "트랩 레벨"},
        {"TrapDest"
        , "트랩 대상"},
        {"TrapDestDesc"
        , "트랩 대상"},
        {"CommunityString"
        , "커뮤니티 문자열"},
        {"CommunityStringDesc"
        , "커뮤니티 문자열"},
        {"TrapPort"
        , "트랩 포트"},
        {"TrapPortDesc"
        , "트랩 포트"},
        {"IsEMAgent"
        , "EM 에이전트?"},
        {"IsEMAgentDesc"
        , "EM 에이전트?"},
        {"FabricInfo"
        , "패브릭 기본 정보"},
        {"fabric_name"
        , "패브릭 이름"},
        {"fabric_desc"
        , "패브릭 설명"},
        {"fabric_type"
        , "패브릭 유형"},
        {"fabric_topology"
        , "패브릭 토폴로지"},
        {"FabricElement"
        , "패브릭 요소"},
        {"fabric_elem_name"
        , "이름"},
        {"fabric_elem_index"
        , "인덱스"},
        {"fabric_elem_type"
        , "유형"},
        {"fabric_elem_id"
        , "패브릭 내 요소 식별자"},
        {"fabric_elem_desc"
        , "설명"},
        {"fabric_elem_ip_address"
        , "IP 주소"},
        {"EM_SYS_STANDARD_IPV4_NA"
        , "해당 사항 없음"},
        {"fabric_elem_num_ext_ports"
        , "외부 포트 수"},
        {"fabric_elem_presence"
        , "요소 프레젼스"},
        {"fabric_elem_expected"
        , "필요함"},
        {"fabric_elem_oper_status"
        , "작업 상태"},
        {"fabric_elem_unknown_role"
        , "알 수 없는 롤"},
        {"fabric_elem_leaf_switch"
        , "리프 스위치임"},
        {"fabric_elem_spine_switch"
        , "스파인 스위치임"},
        {"fabric_elem_sm_active"
        , "활성 서브넷 관리자임"},
        {"fabric_elem_sm_stby"
        , "대기 서브넷 관리자임"},
        {"fabric_elem_gateway"
        , "게이트웨이임"},
        {"fabric_elem_host"
        , "호스트임"},
        {"fabric_elem_rack_position_x"
        , "랙 위치 X"},
        {"fabric_elem_rack_position_y"
        , "랙 위치 Y"},
        {"fabric_elem_rack_position_z"
        , "랙 위치 Z"},
        {"fabric_elem_chassis_mgr_addr"
        , "섀시 관리자 주소"},
        {"fabric_elem_chassis_pos"
        , "섀시 위치"},
        {"FabricExtElement"
        , "패브릭 비스위치 요소"},
        {"fabric_ext_elem_name"
        , "이름"},
        {"fabric_ext_elem_index"
        , "인덱스"},
        {"fabric_ext_elem_id"
        , "식별자"},
        {"fabric_ext_elem_descr"
        , "설명"},
        {"fabric_ext_elem_phys_address"
        , "물리적 주소"},
        {"FabricMgmtGateway"
        , "패브릭 게이트웨이 요소"},
        {"fabric_gw_elem_name"
        , "이름"},
        {"fabric_gw_index"
        , "인덱스"},
        {"fabric_gw_id"
        , "식별자"},
        {"fabric_gw_elem_id"
        , "패브릭 요소 식별자"},
        {"gw_type"
        , "유형"},
        {"FabricLink"
        , "패브릭 링크"},
        {"fabric_link_name"
        , "링크 이름"},
        {"fabric_link_index"
        , "링크 인덱스"},
        {"fabric_link_descr"
        , "링크 설명"},
        {"fabric_link_id"
        , "링크 식별자"},
        {"fabric_link_present"
        , "링크 있음"},
        {"fabric_link_oper_status"
        , "링크 작동 상태"},
        {"fabric_link_type"
        , "링크 유형"},
        {"fabric_link_net_type"
        , "링크 네트워크 유형"},
        {"fabric_link_end_1_type"
        , "링크 종단 1 유형"},
        {"fabric_link_end_1_elem_id"
        , "링크 종단 1 요소 식별자"},
        {"fabric_link_end_1_port"
        , "링크 종단 1 포트"},
        {"fabric_link_end_1_address"
        , "링크 종단 1 주소"},
        {"fabric_link_end_2_type"
        , "링크 종단 2 유형"},
        {"fabric_link_end_2_elem_id"
        , "링크 종단 2 요소 식별자"},
        {"fabric_link_end_2_port"
        , "링크 종단 2 포트"},
        {"fabric_link_end_2_address"
        , "링크 종단 2 주소"},
        {"FabricPort"
        , "패브릭 논리적 포트"},
        {"fabric_port_name"
        , "포트 이름"},
        {"fabric_port_id"
        , "포트 ID"},
        {"fabric_port_index"
        , "포트 인덱스"},
        {"fabric_port_oper_status"
        , "포트 작동 상태"},
        {"fabric_port_local_address"
        , "포트 로컬 주소"},
        {"fabric_port_remote_address"
        , "포트 원격 주소"},
        {"fabric_port_conn_id"
        , "포트 접속 ID"},
        {"fabric_port_conn_pos"
        , "포트 접속 위치"},
        {"HalrtTelemetryAlertConfig"
        , "HALRT 원격 측정 경보 구성"},
        {"HalrtTelemetryDescription"
        , "HALRT 원격 측정 경보 구성"},
        {"HostNameDescription"
        , "호스트 이름"},
        {"HostIPAddressDescription"
        , "호스트 IP 주소"},
        {"HalrtTelemetrySource"
        , "HALRT 원격 측정 소스"},
        {"HalrtTelemetrySourceDescription"
        , "HALRT 원격 측정 소스"},
        {"HalrtTelemetryStatus"
        , "HALRT 원격 측정 상태"},
        {"HalertTelemetryDescription"
        , "HALRT 원격 측정 상태"},
        {"ExadataImageVersion"
        , "이미지 버전"},
        {"ExadataImageVersionDescription"
        , "이미지 버전"},
        {"ExadataImageActivated"
        , "이미지가 활성화됨"},
        {"ExadataImageActivatedDescription"
        , "이미지가 활성화됨"},
        {"template_info_config"
        , "템플리트 구성"},
        {"template_info_config_desc"
        , "템플리트 구성"},
        {"template_info_config_name"
        , "템플리트 이름"},
        {"template_info_config_name_desc"
        , "템플리트 이름"},
        {"CONNECT_TEST"
        , "접속 테스트"},
        {"RESP_STATUS"
        , "상태"},
        {"run_collection_state"
        , "RunCollection 트리거"},
        {"runCollectionStateDesc"
        , "RunCollection"},
        {"dummy_id_state"
        , "DUMMY ID"},
        {"DummyIDStateDesc"
        , "더미 ID"},
        {"faults_run_collection"
        , "결함 RunCollection 트리거"},
        {"runCollectionFaultsDescr"
        , "RunCollection 결함 트리거"},
        {"dummy_id_fault"
        , "DUMMY ID"},
        {"DummyIDFaultDesc"
        , "더미 ID"},
        {"pdom_summary_config"
        , "PDOM 요약"},
        {"PdomSummaryConfigDescription"
        , "PDOM 요약"},
        {"platform_identifier"
        , "플랫폼 식별자"},
        {"PlatformIdDescription"
        , "플랫폼 식별자입니다."},
        {"PdomSummaryDescription"
        , "PDOM 요약 구성"},
        {"pdom_configured"
        , "구성된 총 PDOM 수"},
        {"PdomConfiguredDescription"
        , "구성된 총 PDOM 수"},
        {"pdom_unconfigured"
        , "구성되지 않은 총 PDOM 수"},
        {"PdomUnconfiguredDescription"
        , "구성되지 않은 총 PDOM 수"},
        {"dcu_installed_count"
        , "설치된 총 DCU 수"},
        {"DcuInstalledCountDescription"
        , "설치된 총 DCU 수"},
        {"dcu_max_count"
        , "가능한 최대 DCU 수"},
        {"DcuMaxCount"
        , "가능한 최대 DCU 수"},
        {"dcu_allocated"
        , "지정된 DCU 수"},
        {"DcuAllocatedDescription"
        , "지정된 DCU 수"},
        {"dcu_free"
        , "지정되지 않은 DCU 수"},
        {"DcuFreeDescription"
        , "지정되지 않은 DCU 수"},
        {"pdom_config"
        , "PDOM 구성"},
        {"PdomConfigDescription"
        , "PDOM 정보입니다."},
        {"pdom_identifier"
        , "PDOM 식별자"},
        {"pdom_number"
        , "PDOM 번호"},
        {"PdomNumberDescription"
        , "PDOM 번호"},
        {"pdom_name"
        , "PDOM 이름"},
        {"PdomNameDescription"
        , "PDOM 이름"},
        {"pdom_is_configured"
        , "PDOM 구성됨"},
        {"dcu_config"
        , "DCU 구성"},
        {"DcuConfigDescription"
        , "DCU 정보입니다."},
        {"dcu_id"
        , "DCU 식별자"},
        {"dcu_cpu_number"
        , "CPU 수"},
        {"DcuCpuNumDescription"
        , "CPU 수"},
        {"dcu_memory"
        , "메모리(GB)"},
        {"DcuMemoryDescription"
        , "메모리(GB)"},
        {"dcu_fans"
        , "팬 수"},
        {"DcuFansDescription"
        , "팬 수"},
        {"dcu_pdom_id"
        , "PDOM 식별자"},
        {"PdomIdDescription"
        , "PDOM 식별자"},
        {"dcu_fault_status"
        , "결함 상태"},
        {"DcuFaultStatus"
        , "결함 상태"},
        {"dcu_power_status"
        , "전원 상태"},
        {"DcuPowerStatus"
        , "전원 상태"},
        {"credential_type_ssh_creds"
        , "SSH 인증서"},
        {"ssh_username"
        , "사용자 이름"},
        {"ssh_password"
        , "비밀번호"},
        {"ssh_rolename"
        , "롤 이름"},
        {"ssh_rolepass"
        , "롤 비밀번호"},
        {"credential_type_ssh_key_auth_creds"
        , "SSH 키 인증 인증서"},
        {"ssh_key_auth_username"
        , "사용자 이름"},
        {"ssh_key_auth_keyfile"
        , "SSH 전용 키 파일"},
        {"ssh_key_auth_passphrase"
        , "SSH 전용 키 문장암호"},
        {"ssh_key_auth_rolename"
        , "롤 이름"},
        {"ssh_key_auth_rolepass"
        , "롤 비밀번호"},
        {"credential_type_ilom_creds"
        , "ILOM SSH 인증서"},
        {"ilom_username"
        , "사용자 이름"},
        {"ilom_password"
        , "비밀번호"},
        {"credential_type_ilom_key_auth_creds"
        , "ILOM SSH 키 인증 인증서"},
        {"credential_type_ilom_private_key_auth_creds"
        , "ILOM SSH 전용 키 인증 인증서"},
        {"ilom_key_auth_username"
        , "사용자 이름"},
        {"ilom_key_auth_keyfile"
        , "SSH 전용 키 파일"},
        {"ilom_key_auth_passphrase"
        , "SSH 전용 키 문장암호"},
        {"ilom_key_auth_proxyhost"
        , "프록시 서버 호스트 이름"},
        {"ilom_key_auth_proxyport"
        , "프록시 서버 포트"},
        {"CREDS_SNMPV1_V2"
        , "SNMP V1/V2 인증서"},
        {"COMMUNITY"
        , "커뮤니티 문자열"},
        {"CREDS_SNMPV3"
        , "SNMP V3 인증서"},
        {"CREDS_SNMPV3_USERNAME"
        , "사용자 이름"},
        {"CREDS_SNMPV3_AUTHPASSWORD"
        , "권한 부여 비밀번호"},
        {"CREDS_SNMPV3_AUTHPROTOCOL"
        , "권한 부여 프로토콜"},
        {"CREDS_SNMPV3_PRIVPASSWORD"
        , "개인 비밀번호"},
        {"credential_set_ssh"
        , "SSH 모니터링 인증서"},
        {"credential_set_admin_ssh"
        , "SSH 관리 인증서"},
        {"credential_set_ilom"
        , "ILOM SSH 모니터링 인증서"},
        {"credential_set_ilom_admin"
        , "ILOM SSH 관리 인증서"},
        {"credential_set_snmp_v1v2_v3"
        , "SNMP V1/V2 또는 V3 모니터링 인증서"},
        {"dispatch_url"
        , "할당 URL"},
        {"oracle_si_group_name_hint"
        , "그룹 포함 힌트"},
        {"is_preferred"
        , "선호 액세스 지점임"},
        {"is_preferred_desc"
        , "선호 액세스 지점임"},
        {"session_hmp_ipmitool_location"
        , "Ipmitool 위치"},
        {"snmp_port"
        , "SNMP 포트(기본값: 161)"},
        {"snmp_timeout"
        , "SNMP 시간 초과(기본값: 5초)"},
        {"snmp_version"
        , "SNMP 버전(SNMPV1Creds 시)"},
        {"ilom_snmp_community"
        , "SNMP 커뮤니티"},
        {"skip_snmp_subscription"
        , "SNMP 가입 건너뛰기(기본값: false)"},
        {"ms_hard_disk_faults"
        , "MS 하드 디스크 결함"},
        {"HDComponentFaultsDescription"
        , "하드 디스크 결함"},
        {"hd_component_info_config_compid"
        , "구성요소 식별자"},
        {"HdComponentIdDescription"
        , "구성요소 식별자"},
        {"hd_component_faults_component_name"
        , "구성요소 이름"},
        {"HDComponentNameDescription"
        , "구성요소 이름"},
        {"hd_fault_status"
        , "상태"},
        {"HDStatusDescription"
        , "상태"},
        {"hd_failure_status"
        , "실패 상태"},
        {"HDFailureStatusDescription"
        , "실패 상태"},
        {"hd_make_model"
        , "모델 만들기"},
        {"HDMakeModel"
        , "모델 만들기"},
        {"response_target_status_down","{0}이(가) 작동 중지됨"},
        {"response_target_status_clear","{0}이(가) 작동 중임"},
        {"led_fault_msg","LED 표시기 {0}이(가) {1}입니다(1=켜짐, 0=꺼짐)."},
        {"fault_msg","{0}에서 발견된 결함 @ {1}. 가능성: {3}, 부품 번호: {4}, 일련 번호: {5}, 설명: {2}"},
        {"clear_fault_msg","결함 {0} 및 UUID {1} 해결"},
        {"hd_fault_msg","{0}에서 하드 드라이브 결함 또는 오류가 발견됨, {1}"},
        {"hd_clear_fault_msg","{0} 결함 해결"},
        {"exadata_dbnode_ms_process_msg","MS 서비스 상태: {0}"},
        {"exadata_dbnode_rs_process_msg","RS 서비스 상태: {0}"},
        {"exadata_dbnode_ms_process_msg_clear","MS 서비스 상태: {0}"},
        {"exadata_dbnode_rs_process_msg_clear","RS 서비스 상태: {0}"},
        {"inlet_temp_alert","흡기 온도(섭씨)가 {0}입니다. 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."},
        {"inlet_temp_alert_clear","흡기 온도(섭씨)가 {0}입니다. 경고({1}) 또는 위기({2}) 임계값 아래로 떨어졌습니다."},
        {"exhaust_temp_alert","배기 온도(섭씨)가 {0}입니다. 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."},
        {"exhaust_temp_alert_clear","배기 온도(섭씨)가 {0}입니다. 경고({1}) 또는 위기({2}) 임계값 아래로 떨어졌습니다."},
        {"system_temp_alert","시스템 온도(섭씨)가 {0}입니다. 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."},
        {"system_temp_alert_clear","시스템 온도(섭씨)가 {0}입니다. 경고({1}) 또는 위기({2}) 임계값 아래로 떨어졌습니다."},
        {"system_health_status_alert","서버의 건전성 상태가 {0}입니다."},
        {"system_health_status_alert_clear","서버의 건전성 상태가 {0}입니다."},
        {"sensor_status_fault_alert","{0} 센서에서 결함이 발견됨"},
        {"sensor_status_fault_alert_cleared","{0} 센서에서 결함이 해결됨"},
        {"port_down","포트 {0} 상태가 {2}에서 {1}(으)로 전환되었습니다."},
        {"port_back_up","포트 {0} 상태가 {1}(으)로 복원되었습니다."},
        {"ifc_state_no_longer_up","인터페이스 {0}의 상태가 현재 {1}입니다. 이전에는 {2}였습니다."},
        {"ifc_state_restored_to_up","인터페이스 {0}의 상태가 다시 작동 중입니다."},
        {"test_fault_alert","{0}에 테스트 결함이 있습니다."},
        {"test_fault_alert_cleared","{1} 섀시에 대해 {0}에 테스트 결함이 있습니다. 무시합니다."},
        {"voltage_fault","{0}에 전압 임계값 결함이 있습니다.    {1} 임계값이 {2}입니다.     센서 값은 {3}입니다."},
        {"voltage_fault_cleared","{0}에 대한 전압 임계값이 해결되었습니다."},
        {"temp_fault","{0}에 온도 임계값 결함이 있습니다.    {1} 임계값이 {2}입니다.     센서 값은 {3}입니다."},
        {"temp_fault_cleared","{0}에 대한 온도 임계값이 해결되었습니다."},
        {"elec_fault","{0}에 전류 임계값 결함이 있습니다.    {1} 임계값이 {2}입니다.     센서 값은 {3}입니다."},
        {"elec_fault_cleared","{0}에 대한 전류 임계값이 해결되었습니다."},
        {"fan_speed_fault","{0}에 팬 속도 임계값 결함이 있습니다.    {1} 임계값이 {2}입니다.     센서 값은 {3}입니다."},
        {"fan_speed_fault_cleared","{0}에 대한 팬 속도 임계값이 해결되었습니다."},
        {"sensor_fault","{0}에 센서 임계값 결함이 있습니다.    {1} 임계값이 {2}입니다.     센서 값은 {3}입니다."},
        {"sensor_fault_cleared","{0}에 대한 센서 임계값이 해결되었습니다."},
        {"power_fault","{0}에 전원 소비 임계값 결함이 있습니다.    {1} 임계값이 {2}입니다.     센서 값은 {3}입니다."},
        {"power_fault_cleared","{0}에 대한 전원 소비 임계값이 해결되었습니다."},
        {"pwsupply_fault","{0}에 전원 공급 장치 결함 또는 오류가 있습니다.        {1} FaultUUID가 {2} 확실성을 가집니다."},
        {"pwsupply_cleared","{0}의 전원 공급 장치 결함 또는 오류가 해결되었습니다."},
        {"fan_fault","{0}에 팬 결함 또는 오류가 있습니다.        {1} FaultUUID가 {2} 확실성을 가집니다."},
        {"fan_cleared","{0}의 팬 결함 또는 오류가 해결되었습니다."},
        {"processor_fault","{0}에 프로세서 결함 또는 오류가 있습니다.        {1} FaultUUID가 {2} 확실성을 가집니다."},
        {"processor_cleared","{0}의 프로세서 결함 또는 오류가 해결되었습니다."},
        {"memory_fault","{0}에 메모리 결함 또는 오류가 있습니다.        {1} FaultUUID가 {2} 확실성을 가집니다."},
        {"memory_cleared","{0}의 메모리 결함 또는 오류가 해결되었습니다."},
        {"hard_dr_fault","{0}에 하드 드라이브 결함 또는 오류가 있습니다.        {1} FaultUUID가 {2} 확실성을 가집니다."},
        {"hard_dr_fault_cleared","{0}의 하드 드라이브 결함 또는 오류가 해결되었습니다."},
        {"hard_dr_status","{0}에 대한 하드 드라이브 상태 업데이트입니다."},
        {"hard_dr_status_cleared","{0}의 하드 드라이브 결함 또는 오류가 해결되었습니다."},
        {"io_fault","{0}에 IO 결함 또는 오류가 있습니다.        {1} FaultUUID가 {2} 확실성을 가집니다."},
        {"io_cleared","{0}의 IO 결함 또는 오류가 해결되었습니다."},
        {"slot_fault","{0}에 슬롯 또는 커넥터 결함 또는 오류가 있습니다.        {1} FaultUUID가 {2} 확실성을 가집니다."},
        {"slot_cleared","{0}의 슬롯 또는 커넥터 결함 또는 오류가 해결되었습니다."},
        {"comp_fault","{0}에 구성요소 결함 또는 오류가 있습니다.        {1} FaultUUID가 {2} 확실성을 가집니다."},
        {"comp_cleared","{0}의 구성요소 결함 또는 오류가 해결되었습니다."},
        {"fru_remove","{1} 섀시가 있는 FRU {0}이(가) 제거되었습니다."},
        {"fru_insert","{1} 섀시가 있는 FRU {0}이(가) 삽입되었습니다."},
        {"comp_disable","{1} 섀시가 있는 {0}이(가) 사용 안함으로 설정되었습니다. 원인: {2}"},
        {"comp_enable","{1} 섀시가 있는 {0}이(가) 사용으로 설정되었습니다."},
        {"preos_error","{0}에 대한 사전 OS 오류가 있습니다."},
        {"preos_clear","사전 OS 오류가 해결되었습니다."},
        {"ha_error","HA 변경 상태입니다.                         이전 상태: {0}, 새 상태: {1}"},
        {"ha_clear","HAStateChangeTrap이 해결되었습니다."},
        {"security_error","{0}에 대한 sunHwTrapSecurityIntrusion입니다."},
        {"security_clear","보안 침입이 해결되었습니다."},
        {"dr_controller_fault","{0}에 드라이브 컨트롤러 결함 또는 오류가 있습니다.        {1} FaultUUID가 {2} 확실성을 가집니다.        가능한 원인={3}."},
        {"dr_controller_cleared","{0}의 드라이브 컨트롤러 결함 또는 오류가 해결되었습니다."},
        {"storage_vol_fault","{0}에 저장 영역 볼륨 결함 또는 오류가 있습니다.        {1} FaultUUID가 {2} 확실성을 가집니다.        가능한 원인={3}."},
        {"storage_vol_cleared","{0}의 저장 영역 볼륨 결함 또는 오류가 해결되었습니다."},
        {"fault_diag","UUID {1}(으)로 {0}에서 진단된 결함이 있습니다."},
        {"fault_diag_cleared","UUID {1}(으)로 {0}에서 진단된 결함이 해결되었습니다."},
        {"led_status","LED 상태"},
        {"LEDStatusPerfDescription","LED 상태"},
        {"led_status_id","LED ID"},
        {"LEDStatusIdDescription","LED ID"},
        {"led_status_value","LED 값"},
        {"LEDStatusValueDescription","LED 값"},
        {"exadata_dbnode_process", "Exadata DB 노드 프로세스"},
        {"ExadataDBNodeProcessDescription", "Exadata DB 노드 프로세스의 상태"},
        {"ms_status", "MS 상태"},
        {"MSStatusDescription", "Management Server 서비스 상태"},
        {"rs_status", "RS 상태"},
        {"RSStatusDescription", "Restart Server 서비스 상태"}
    };


    /**
     * Overrides the single hook that ListResourceBundle calls to obtain its data. The superclass
     * calls it when it first needs to resolve a key, and it answers later lookups from the map it
     * built at that point. Any key added to the table must keep the two-element {String, value}
     * shape, or building the map fails at that first lookup and no key of this bundle can be
     * resolved.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so every instance and every
        // caller of this method receives the same rows. A write into this array changes what any
        // lookup built afterwards holds. A bundle that has already built its map keeps the values
        // it read when it built it.
        return contents;
    }
}
