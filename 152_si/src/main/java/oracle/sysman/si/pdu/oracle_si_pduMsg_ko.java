/*
 * Supplies the Korean text for PDU metric, configuration, credential and alert labels through
 * Java's standard ResourceBundle mechanism. A single static two-column table pairs lookup keys
 * with localized strings. getContents hands that table to ListResourceBundle, which builds its key
 * map from it on the first lookup. Because the class name ends in _ko, ResourceBundle.getBundle
 * picks this class for Korean locales when it is asked for the base name
 * oracle.sysman.si.pdu.oracle_si_pduMsg. Any key missing here is then resolved through the parent
 * bundle chain. Several values are MessageFormat-style patterns whose numbered placeholders the
 * caller fills in.
 */
package oracle.sysman.si.pdu;

import java.util.ListResourceBundle;

/**
 * Only getContents needs to be supplied. ListResourceBundle implements handleGetObject and getKeys
 * on top of the returned table, so getString and getObject on an instance of this class resolve
 * keys against the rows below. Lookups are exact and case-sensitive, so "Description" and
 * "DescriptionDescription" are separate entries.
 */
public class oracle_si_pduMsg_ko extends ListResourceBundle
{
	/**
	 * Each inner array is one row of exactly two elements: the key at index 0, cast to String by
	 * ListResourceBundle, and the text at index 1. When ListResourceBundle builds its map, a null
	 * key or value throws NullPointerException. If a key appears twice, the later row overwrites
	 * the earlier one. Placeholders are chosen by index, not by position, which lets Korean word
	 * order differ from argument order. For example, EMAGENT_DEFAULT_MESSAGE_WITH_KEY formatted
	 * with ("Speed", "port1", "100") puts port1 first and 100 last. Likewise, port_down places {2}
	 * before {1}. Some rows split the key and the value across two source lines, but each is still
	 * a single two-element row.
	 */
	static final Object[][] contents = {
			
			{ "EMAGENT_DEFAULT_MESSAGE", "{0}의 값은 {1}입니다." }
			,{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 값은 {2}입니다." }
			,{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}의 경보가 해제되었습니다." }
			,{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 경보가 해제되었습니다." }
			
			// UI labels and messages
			,{ "oracle_si_pdu", "시스템 기반 구조 PDU" }
			
			// Group labels
			,{ "network_ports_component", "네트워크 포트" }
			,{ "net_port_component_desc", "네트워크 포트 구성요소" }
			,{ "network_datalink_component", "네트워크 데이터 링크" }
			,{ "net_dl_component_desc", "네트워크 데이터 링크 구성요소" }
			,{ "network_interfaces_component", "네트워크 인터페이스" }
			,{ "net_ifc_comp_desc", "네트워크 인터페이스 대상 구성요소" }
			,{ "hw_component", "하드웨어 구성요소" }
			
			// Firmware labels
			,{ "firmware_info_config", "펌웨어 정보" }
			,{ "FirmwareInfoConfigDescription", "펌웨어 정보" }
			
			,{ "firmware_info_config_id", "구성요소 식별자" }
			,{ "FirmwareInfoConfigID", "구성요소 식별자" }
			,{ "EM_SYS_STANDARD_NA_NA", "해당 사항 없음" }
			
			,{ "firmware_component_name", "펌웨어 구성요소 이름" }
			,{ "FirmwareComponentName", "펌웨어 구성요소 이름" }
			
			,{ "firmware_info_config_type", "유형" }
			,{ "FwInfoConfTypeDescription", "유형" }
			
			,{ "firmware_info_config_descriptor", "설명" }
			,{ "DescriptionDescription", "설명" }
			
			,{ "firmware_info_config_version", "버전" }
			,{ "FwInfoConfVersionDescription", "버전" }
			
			,{ "firmware_info_config_installdate", "설치 날짜" }
			,{ "InstallationDateDescription", "설치 날짜" }
			
			,{ "firmware_info_config_provider", "제공자" }
			,{ "ProviderDescription", "제공자" }
			
			,{ "firmware_info_config_part_number", "파트 번호" }
			,{ "PartNumberDescription", "파트 번호" }
			
			,{ "firmware_info_config_release_date", "릴리스 날짜" }
			,{ "ReleaseDateDescription", "릴리스 날짜" }
			,{ "EM_SYS_STANDARD_TIMESTAMP_NA", "해당 사항 없음" }
			
			// Component config labels
			,{ "component_info_config", "구성요소 구성" }
			,{ "ComponentInfoConfigTargetComponentDescription", "구성요소 구성" }
			
			,{ "component_info_config_compid", "구성요소 식별자" }
			,{ "ComponentIdDescription", "구성요소 식별자" }
			
			,{ "component_info_config_parent_compid", "상위 구성요소 식별자" }
			,{ "ComponentParentIdDescription", "상위 구성요소 식별자" }
			
			,{ "component_info_config_serial", "일련 번호" }
			,{ "SerialNumberDescription", "일련 번호" }
			
			,{ "component_info_config_part", "파트 번호" }
			
			,{ "component_info_config_manufacturer", "제조업체" }
			,{ "ManufacturerDescription", "제조업체" }
			
			,{ "component_info_config_description", "설명" }
			
			,{ "component_info_config_version", "버전" }
			,{ "VersionDescription", "버전" }
			
			,{ "component_info_config_model", "모델" }
			,{ "ModelDescription", "모델" }
			
			,{ "component_info_config_fru", "FRU임" }
			,{ "IsFRUDescription", "구성요소가 FRU임" }
			,{ "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN" }
			
			,{ "PhysicalClass", "물리적 클래스" }
			,{ "PhysicalClassDescription", "물리적 클래스" }
			
			,{ "component_info_config_internallocationid", "내부 위치 식별자" }
			,{ "InternalLocationIdDescription", "내부 위치 식별자" }
			
			,{ "PhysicalParentRelPos", "물리적 상위 상대 위치" }
			,{ "PhysicalParentRelPosDescription", "물리적 상위 상대 위치" }
			
			,{ "PhysicalParentRelPosExt", "물리적 상위 상대 위치 확장" }
			,{ "PhysicalParentRelPosExtDescription", "물리적 상위 상대 위치 확장" }
			
			,{ "component_state", "구성요소 상태" }
			,{ "ComponentStateDescription", "구성요소 상태" }
			
			,{ "component_state_state", "구성요소 상태" }
			
			,{ "component_state_error_detail", "오류 세부정보" }
			,{ "ErrorDetailDescription", "오류 세부정보" }
			
			,{ "template_info_config", "템플리트 구성" }
			,{ "template_info_config_desc", "템플리트 구성" }
			
			,{ "template_info_config_name", "템플리트 이름" }
			,{ "template_info_config_name_desc", "템플리트 이름" }
			,{ "EM_SYS_STANDARD_NAME_NA", "해당 사항 없음" }

			// Connectivity test
			,{ "response", "응답" }
			,{ "response_status", "상태" }
			,{ "EM_SYS_STANDARD_STATUS_NA", "해당 사항 없음" }
			
			// SNMP config labels
			,{ "SnmpConfig", "SNMP 구성" }
			,{ "snmp_config", "SNMP 구성" }
			
			,{ "AgentUri", "에이전트 URI" }
			,{ "snmp_agent_uri", "에이전트 URI" }			
			,{ "EM_SYS_STANDARD_PROPERTY_NA", "해당 사항 없음" }
			
			,{ "AgentIP", "에이전트 IP" }
			,{ "snmp_agent_ip", "에이전트 IP 주소" }			
			
			,{ "SnmpEnabled", "SNMP가 사용으로 설정됨" }
			,{ "snmp_enabled", "SNMP 사용으로 설정되었는지 여부입니다." }
			
			,{ "SnmpTrapEnabled", "SNMP 트랩이 사용으로 설정됨" }
			,{ "snmp_traps_enabled", "SNMP 트랩이 설정되었는지 여부입니다." }
			
			// Network port component
			,{ "network_ports_target_component", "네트워크 포트" }
			,{ "net_port_tc_desc", "네트워크 포트 대상 구성요소" }
			
			,{ "port_id", "이름" }
			,{ "net_port_tc_portid_desc", "대상(스위치 또는 호스트) 내에서 고유한 포트의 ID" }
			,{ "EM_SYS_STANDARD_PORT_NA", "해당 사항 없음" }
			
			,{ "network_port_address", "주소" }
			,{ "net_port_tc_physaddr_desc", "포트 주소(이더넷의 경우 MAC 주소, InfiniBand의 경우 GUID)" }
			
			,{ "port_phys_addr", "포트 주소" }
			,{ "net_port_tc_port_physaddr_desc", "포트의 물리적 주소" }
			
			,{ "network_port_number", "포트 번호/ID" }
			,{ "net_port_ext_portno_desc", "포트 번호" }
			
			,{ "peer_phys_addr", "피어 주소" }
			,{ "net_port_tc_peer_physaddr_desc", "피어 포트의 물리적 주소" }
			
			,{ "peer_port_addr", "피어 포트 주소" }
			,{ "net_port_tc_peer_addr_desc", "피어 포트의 포트 주소" }
			
			,{ "peer_port_number", "피어 포트 번호" }
			,{ "net_port_tc_peer_portno_desc", "피어 포트의 포트 번호" }
			
			,{ "peer_port_type", "피어 포트 유형" }
			,{ "net_port_tc_lnk_recv_desc", "피어 포트 유형" }
			,{ "EM_SYS_STANDARD_ENUM_NA", "해당 사항 없음" }
			
			,{ "port_description", "설명" }
			,{ "net_port_tc_desc_desc", "포트의 설명(있는 경우)" }
			
			,{ "device_path", "장치 경로" }
			,{ "net_port_tc_dev_path_desc", "포트의 장치 경로" }
			
			,{ "device_id", "장치 ID" }
			,{ "net_port_tc_devid_desc", "포트의 포트 장치 ID" }
			
			,{ "port_location", "위치" }
			,{ "net_port_tc_location_desc", "포트의 위치" }
			
			,{ "port_media", "매체 유형" }
			,{ "net_port_tc_media_desc", "포트 매체 유형" }
			
			,{ "port_type", "포트 유형" }
			,{ "net_port_tc_type_desc", "포트 유형" }
			
			,{ "is_management", "관리 포트?" }
			,{ "net_port_tc_is_mgmt_desc", "관리 포트인지 여부를 나타냅니다." }
			
			,{ "controller_id", "장치 ID 포함" }
			,{ "net_port_tc_ctlr_id_desc", "포트 컨트롤러 ID" }
			
			,{ "port_role", "롤(물리적/논리적)" }
			,{ "net_port_tc_role", "포트의 롤" }
			
			,{ "serial_number", "일련 번호" }
			,{ "net_port_tc_serial_desc", "포트 일련 번호" }
			
			// Extended network port
			,{ "extended_network_port_group", "네트워크 포트 확장 정보" }
			,{ "net_port_ext_desc", "확장 포트 정보" }
			
			,{ "net_port_ext_portid_desc", "대상(스위치 또는 호스트) 내에서 고유한 포트에 대한 식별자" }
			
			,{ "network_port_version", "포트 버전" }
			,{ "net_port_ext_version_desc", "포트 버전" }
			
			,{ "network_port_local_ip_address", "로컬 IP 주소" }
			,{ "net_port_ext_lcl_ipaddr_desc", "로컬 포트와 연관된 IP 주소" }
			
			,{ "network_port_local_subnetmask", "로컬 서브넷 마스크" }
			,{ "net_port_ext_lcl_mask_desc", "로컬 포트와 연관된 서브넷 마스크" }
			
			,{ "network_port_remote_ip_address", "원격 IP 주소" }
			,{ "net_port_ext_rmt_ipaddr_desc", "원격 포트와 연관된 IP 주소" }
			
			,{ "network_port_peer_port_number", "피어 포트 번호" }
			,{ "net_port_ext_peer_portno_desc", "접속된 피어의 포트 번호" }
			
			,{ "network_port_local_dns", "로컬 DNS" }
			,{ "net_port_ext_lcl_dns_desc", "로컬 포트와 연관된 자산의 DNS 이름" }
			
			,{ "network_port_remote_dns", "원격 DNS" }
			,{ "net_port_ext_rmt_dns_desc", "원격 포트와 연관된 자산의 DNS 이름" }
			
			,{ "connector_type", "커넥터 유형" }
			,{ "net_port_ext_conn_type_desc", "포트 커넥터 유형" }
			
			,{ "connector_id", "커넥터 ID" }
			,{ "net_port_ext_conn_id_desc", "포트 커넥터 ID" }
			
			,{ "connector_pos", "커넥터 위치" }
			,{ "net_port_ext_conn_pos_desc", "포트 커넥터 위치" }
			
			,{ "connector_desc", "커넥터 설명" }
			,{ "net_port_ext_conn_desc", "포트 커넥터 설명" }
			
			// Network port performance
			,{ "network_port_performance", "네트워크 포트 성능" }
			,{ "net_port_prf_desc", "네트워크 포트에 대한 성능" }
			
			,{ "net_port_prf_portid_desc", "대상(스위치 또는 호스트) 내에서 고유한 포트에 대한 식별자" }
			
			,{ "network_port_in_discard", "폐기된 패킷" }
			,{ "net_port_prf_disc_desc", "폐기된 패킷 수" }
			,{ "EM_SYS_STANDARD_COUNT_NA", "해당 사항 없음" }
			
			,{ "network_port_in_errors", "인바운드 오류" }
			,{ "net_port_prf_inerrs_desc", "수신 오류 수" }
			
			,{ "network_port_in_octets", "인바운드 옥텟" }
			,{ "net_port_prf_inocts_desc", "수신 옥텟 수" }
			
			,{ "network_port_in_nucast", "인바운드 멀티캐스트 패킷" }
			,{ "net_port_prf_in_nucast_desc", "수신 비유니캐스트 패킷 수" }
			
			,{ "network_port_in_ucast", "인바운드 유니캐스트 패킷" }
			,{ "net_port_prf_in_ucast_desc", "수신 유니캐스트 패킷 수" }
			
			,{ "network_port_in_unknow_proto", "인바운드 알 수 없는 프로토콜" }
			,{ "net_port_prf_in_unknown_desc", "수신 알 수 없는 프로토콜 오류 수" }
			
			,{ "network_port_in_octet_rate", "인바운드 옥텟 비율" }
			,{ "net_port_prf_in_rate_desc", "총 수신 옥텟 비율" }
			,{ "EM_SYS_STANDARD_RATE_BPS", "BPS" }
			
			,{ "network_port_out_discard", "아웃바운드 폐기" }
			,{ "net_port_prf_out_disc_desc", "발송 폐기 수" }
			
			,{ "network_port_out_error", "아웃바운드 오류" }
			,{ "net_port_prf_outerrs_desc", "발송 오류 수" }
			
			,{ "network_port_out_octets", "아웃바운드 옥텟" }
			,{ "net_port_prf_outocts_desc", "아웃바운드 옥텟 수" }
			
			,{ "network_port_out_nucast_packets", "아웃바운드 멀티캐스트 패킷" }
			,{ "net_port_prf_out_nucast_desc", "아웃바운드 비유니캐스트 패킷 수" }
			
			,{ "network_port_out_ucast_packets", "아웃바운드 유니캐스트 패킷" }
			,{ "net_port_prf_out_ucast_desc", "아웃바운드 유니캐스트 패킷 수" }
			
			,{ "network_port_out_octets_rate", "아웃바운드 옥텟 비율" }
			,{ "net_port_prf_out_rate_desc", "총 발송 옥텟 비율" }
			
			,{ "network_port_total_octets", "총 옥텟 비율" }
			,{ "net_port_prf_tot_rate_desc", "총 옥텟(수신, 발송) 비율" }
			
			,{ "network_port_oper_status", "작업 상태" }
			,{ "net_port_prf_opstat_desc", "포트의 작업 상태(UNKNOWN, UP, DOWN, TESTING, UNCONNECTED 등)" }
			
			,{ "port_status_down", "포트의 작동이 중지됨" }
			,{ "port_status_down_desc", "포트 상태가 작동 중지로 전환되었습니다." }
			
			,{ "administrative_state", "관리 상태" }
			,{ "net_port_prf_adm_state_desc", "관리 상태(UP, DOWN, TESTING 등)" }
			
			,{ "network_port_speed", "속도" }
			,{ "net_port_prf_spd_desc", "포트의 실제 속도" }
			
			,{ "network_port_speed_units", "속도 단위" }
			,{ "net_port_prf_spd_unit_desc", "속도의 단위(b/초, Kb/초, Mb/초, Gb/초, Tb/초 등)" }
			
			,{ "network_port_mtu", "MTU" }
			,{ "net_port_prf_mtu_desc", "실제 물리적 MTU" }
			
			,{ "network_port_mode", "이중 모드" }
			,{ "net_port_prf_mode_desc", "포트의 실제 모드(Full 또는 Half)" }
			
			,{ "network_port_partition_keys", "분할 영역 키" }
			,{ "net_port_prf_pkeys_desc", "이 포트가 속한 Pkey 목록" }
			
			,{ "network_port_vlan_ids", "vLAN ID" }
			,{ "net_port_prf_vids_desc", "이 포트가 속한 VlanId 목록" }
			
			// Network datalink component
			,{ "NetworkDataLinkTgtComp", "네트워크 데이터 링크" }
			,{ "net_dl_tc_desc", "네트워크 데이터 링크 대상 구성요소" }
			
			,{ "DatalinkName", "데이터 링크 이름" }
			,{ "net_dl_tc_name_desc", "데이터 링크의 이름" }
			
			,{ "Description", "데이터 링크 설명" }
			,{ "net_dl_tc_desc_desc", "데이터 링크의 설명(있는 경우)" }
			
			,{ "DlPhysicalAddress", "데이터 링크 물리적 주소" }
			,{ "net_dl_tc_phys_addr_desc", "이 데이터 링크에서 전송된 패킷에 있는 물리적 주소" }
			
			,{ "DlDeviceName", "장치 이름" }
			,{ "net_dl_tc_dev_name_desc", "데이터 링크와 연관된 장치" }
			
			,{ "DlDevicePath", "장치 경로" }
			,{ "net_dl_tc_dev_path_desc", "데이터 링크와 연관된 장치의 경로" }
			
			,{ "DlOver", "위에" }
			,{ "net_dl_tc_over_desc", "다른 데이터 링크 위에서 생성된 경우 위에 데이터 링크" }
			
			,{ "DlStatus", "상태" }
			,{ "net_dl_tc_status_desc", "데이터 링크 상태" }
			
			,{ "DlMTU", "데이터 링크 MTU" }
			,{ "net_dl_tc_mtu_desc", "전달할 수 있는 가장 큰 PDU(프로토콜 데이터 단위)의 크기(바이트)" }
			,{ "EM_SYS_STANDARD_DATASIZE_BYTE", "바이트" }
			
			,{ "DataLinkClass", "데이터 링크 클래스" }
			,{ "net_dl_tc_cls_desc", "데이터 링크의 클래스" }
			
			,{ "DlMediaType", "매체 유형" }
			,{ "net_dl_tc_media_desc", "데이터 링크 매체 유형" }
			
			,{ "DlVLANId", "vLAN ID" }
			,{ "net_dl_tc_vlanid_desc", "네트워크 데이터 링크 vLAN ID" }
			
			,{ "DlPkey", "InfiniBand 분할 영역 키" }
			,{ "net_dl_tc_pkey_desc", "데이터 링크 InfiniBand 분할 영역 키" }
			
			,{ "DlPersistAcrossReboot", "재부트 시 지속" }
			,{ "net_dl_tc_persist_desc", "재부팅 시 데이터 링크 구성이 지속되는지 여부" }
			
			,{ "DlIsGLDv3Compliant", "GLDv3 준수임" }
			,{ "net_dl_tc_gldv3_desc", "데이터 링크가 GLDv3 준수인지 여부(Solaris에만 해당)" }
			
			,{ "IsAggrMaster", "집계 마스터임" }
			,{ "net_dl_tc_lag_master_desc", "데이터 링크가 집계 마스터인지 여부" }
			
			,{ "DlAggrName", "LAG 이름" }
			,{ "net_dl_tc_lag_name_desc", "인스턴스에 대한 데이터 링크 LAG 이름" }
			
			,{ "DlZoneName", "컨테이너 이름" }
			,{ "net_dl_tc_zone_name_desc", "데이터 링크가 속하는 영역 이름" }
			
			,{ "DlDuplex", "이중" }
			,{ "net_dl_tc_duplex_desc", "데이터 링크 이중" }
			
			,{ "DlSpeed", "속도" }
			,{ "net_dl_tc_speed_desc", "데이터 링크 속도" }
			
			,{ "DlSpeedUnits", "속도 단위" }
			,{ "net_dl_tc_speed_units_desc", "데이터 링크 속도 단위" }
			
			// LAG configuration
			,{ "NetworkDataLinkLAGConfig", "네트워크 데이터 링크 LAG" }
			,{ "net_dl_lag_desc", "네트워크 데이터 링크 LAG 구성" }
			
			,{ "LagName", "LAG 이름" }
			,{ "net_dl_lag_name_desc", "대상의 컨텍스트 내에서 고유한 LAG의 이름" }
			
			,{ "MacAddrAutoAssigned", "MAC 주소 자동 지정임" }
			,{ "net_dl_lag_macaddr_auto_desc", "LAG MAC 주소가 자동 지정임" }
			
			,{ "LagType", "LAG 유형" }
			,{ "net_dl_lag_type_desc", "LAG의 유형(Linux의 경우 연결 모드)" }
			
			,{ "LagPolicy", "LAG 정책" }
			,{ "net_dl_lag_policy_desc", "LAG의 정책" }
			
			,{ "LagLACPMode", "LACP 모드" }
			,{ "net_dl_lag_lacpmode_desc", "LAG LACP 모드(ACTIVE 또는 PASSIVE)" }
			
			,{ "LagLACPTimer", "LACP 타이머" }
			,{ "net_dl_lag_lacptimer_desc", "LAG LACP 타이머" }
			
			// LAG members
			,{ "NetworkLAGMembers", "네트워크 데이터 링크 LAG 멤버" }
			,{ "net_dl_lagmem_desc", "LAG 멤버쉽" }
			,{ "net_dl_lagmem_name_desc", "LAG 이름" }
			
			,{ "LagMemberName", "LAG 멤버 이름" }
			,{ "net_dl_lagmem_mem_name_desc", "링크 집계 멤버 이름" }
			
			,{ "LagPrimary", "기본임" }
			,{ "net_dl_lagmem_primary_desc", "이 멤버 데이터 링크가 기본 또는 슬레이브인지 여부" }
			
			// Bonding configuration
			,{ "NetworkDataLinkBondingConfig", "네트워크 데이터 링크 연결 구성" }
			,{ "net_dl_lagbnd_desc", "연결 구성" }
			
			,{ "net_dl_lagbnd_name_desc", "연결 데이터 링크 이름" }
			
			,{ "FailoverMAC", "복구 MAC 주소 정책" }
			,{ "net_dl_lagbnd_fover_mac_desc", "MAC 주소 관련 복구 정책" }
			
			,{ "GratuitousARP", "복구 시 불필요한 ARP 수" }
			,{ "net_dl_lagbnd_grat_arp_desc", "복구 이후 전송할 불필요한 ARP 수" }
			
			,{ "ResendIGMP", "복구 시 IGMP 재전송 수" }
			,{ "net_dl_lagbnd_igmp_rsnd_desc", "복구 이후 전송할 IGMP 멤버쉽 보고서 수" }
			
			,{ "UnsolicitedIPv6Neighbours", "요청되지 않은 IPv6 이웃 알림 수" }
			,{ "net_dl_lagbnd_ipv4_advrts_desc", "복구 이후 전송할 IPv6 이웃 알림 수" }
			
			,{ "UseCarrier", "MIIMON 링크 상태 감지 방식" }
			,{ "net_dl_lagbnd_lnkstat_dtct_desc", "MIIMON 링크 상태 감지 방식" }
			
			,{ "DownDelay", "슬레이브 사용 안함 지연(ms)" }
			,{ "net_dl_lagbnd_slv_dly_time_desc", "슬레이브를 사용 안함으로 설정하기 전 기다리는 시간(밀리초)" }
			,{ "EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS" }
			
			,{ "UpDelay", "슬레이브 사용 지연(ms)" }
			,{ "net_dl_lagbnd_slv_enab_dly_time_desc", "슬레이브를 사용으로 설정하기 전 기다리는 시간(밀리초)" }
			
			,{ "MIIMon", "MII 모니터링 빈도/간격(밀리초)" }
			,{ "net_dl_lagbnd_miimon_ival_desc", "Media Independent Interface 모니터링 빈도/간격(밀리초)" }
			
			//Bridge configuration
			,{ "NetworkDataLinkBridgeConfig", "네트워크 데이터 링크 브리지 구성" }
			,{ "net_dl_brdg_desc", "네트워크 데이터 링크 브리지 구성" }
			
			,{ "net_dl_brdg_name_desc", "대상의 컨텍스트 내에서 고유한 브리지 데이터 링크의 이름" }
			
			,{ "BrAddress", "브리지 주소" }
			,{ "net_dl_brdg_adrs_desc", "브리지 주소" }
			
			,{ "BridgeId", "브리지 ID" }
			,{ "net_dl_brdg_id_desc", "브리지 ID" }
			
			,{ "BrRootId", "루트 ID" }
			,{ "net_dl_brdg_root_id_desc", "브리지 루트 ID" }
			
			,{ "BrState", "상태" }
			,{ "net_dl_brdg_state_desc", "브리지 상태" }
			
			,{ "BrProtection", "보호 방법" }
			,{ "net_dl_brdg_prot_desc", "브리지 보호 방법 - stp 또는 TRILL" }
			
			,{ "BrPriority", "STP 우선순위" }
			,{ "net_dl_brdg_stp_prio_desc", "브리지(확장 트리) 우선순위" }
			
			,{ "BrMaxAge", "STP 최대 수명" }
			,{ "net_dl_brdg_stp_max_age_desc", "브리지(확장 트리) 최대 수명" }
			
			,{ "BrHelloTime", "STP 시작 시간" }
			,{ "net_dl_brdg_stp_helo_time_desc", "브리지(확장 트리) 시작 시간" }			
			
			,{ "BrForwardDelay", "브리지 STP 전달 지연" }
			,{ "net_dl_brdg_stp_fwd_delay_desc", "브리지(확장 트리) 전달 지연" }
			
			,{ "BrForceProtocol", "STP 강제 프로토콜" }
			,{ "net_dl_brdg_stp_force_desc", "브리지(확장 트리) 강제 프로토콜" }
			
			,{ "BrRootCost", "STP 루트 비용" }
			,{ "net_dl_brdg_stp_root_cost_desc", "브리지(확장 트리) 루트 비용" }
			
			//Bridge members
			,{ "NetworkDataLinkBridgeMembers", "네트워크 데이터 링크 브리지 멤버" }
			,{ "net_dl_brdg_mem_desc", "브리지 멤버쉽" }
			
			,{ "net_dl_brdg_mem_name_desc", "대상의 컨텍스트 내에서 고유한 브리지 데이터 링크의 이름" }
			
			,{ "BridgeMemberName", "브리지 멤버 이름" }
			,{ "net_dl_brdg_mem_brid_desc", "브리지 ID" }			
			
			,{ "BridgeMemberRootId", "루트 ID" }
			,{ "net_dl_brdg_mem_rootid_desc", "브리지의 루트 ID" }
			
			,{ "BridgeMemberPortId", "멤버 포트 ID" }
			,{ "net_dl_brdg_mem_portid_desc", "브리지 멤버의 포트 ID" }
			
			,{ "BridgeMemberState", "멤버 상태" }
			,{ "net_dl_brdg_mem_state_desc", "브리지 멤버의 상태" }
			
			,{ "BridgeMemberMsgAgeTimer", "멤버 메시지 수명 타이머" }
			,{ "net_dl_brdg_mem_msgage_timer_desc", "브리지 멤버의 메시지 수명 타이머" }
			
			,{ "BridgeMemberPathCost", "멤버 경로 비용" }
			,{ "net_dl_brdg_mem_path_cost_desc", "브리지 멤버의 경로 비용" }
			
			,{ "BridgeMemberPriority", "멤버 우선순위" }
			,{ "net_dl_brdg_mem_prio_desc", "브리지 멤버의 우선순위" }
			
			// data link performance
			,{ "NetworkDataLinkPerformance", "네트워크 데이터 링크 성능" }
			,{ "net_dl_perf_desc", "네트워크 데이터 링크의 성능" }
			
			,{ "net_dl_perf_name_desc", "대상의 컨텍스트 내에서 고유한 데이터 링크의 이름" }
			
			,{ "DlInOctets", "인바운드 옥텟" }
			,{ "net_dl_perf_inocts_desc", "인바운드 옥텟 수" }
			
			,{ "DllnPackets", "인바운드 패킷" }
			,{ "net_dl_perf_inpkts_desc", "인바운드 패킷 수" }
			
			,{ "DlInDrops", "인바운드 삭제" }
			,{ "net_dl_perf_indrop_desc", "인바운드 삭제 수" }
			
			,{ "DlInDropOctets", "인바운드 삭제된 옥텟" }
			,{ "net_dl_perf_indrop_oct_desc", "인바운드 삭제된 옥텟 수" }
			
			,{ "DlInBroadcasts", "인바운드 브로드캐스트" }
			,{ "net_dl_perf_inbcast_desc", "인바운드 브로드캐스트 수" }
			
			,{ "DlInBcastOctets", "인바운드 브로드캐스트 옥텟" }
			,{ "net_dl_perf_inbcast_oct_desc", "인바운드 브로드캐스트 옥텟 수" }
			
			,{ "DlInMcasts", "인바운드 멀티캐스트" }
			,{ "net_dl_perf_inmcast_desc", "인바운드 멀티캐스트 수" }
			
			,{ "DlInMcastOctets", "인바운드 멀티캐스트 옥텟" }
			,{ "net_dl_perf_inmcast_oct_desc", "인바운드 멀티캐스트 옥텟 수" }
			
			,{ "DlInErrors", "인바운드 오류" }
			,{ "net_dl_perf_inerrs_desc", "인바운드 오류 수" }
			
			,{ "DlOutOctets", "아웃바운드 옥텟" }
			,{ "net_dl_perf_outocts_desc", "아웃바운드 옥텟 수" }
			
			,{ "DlOutPackets", "아웃바운드 패킷" }
			,{ "net_dl_perf_outpkts_desc", "아웃바운드 패킷 수" }
			
			,{ "DlOutDrops", "아웃바운드 삭제" }
			,{ "net_dl_perf_outdrps_desc", "아웃바운드 삭제 수" }
			
			,{ "DlOutDropOctets", "아웃바운드 삭제된 옥텟" }
			,{ "net_dl_perf_outdrps_oct_desc", "아웃바운드 삭제된 옥텟 수" }
			
			,{ "DlOutBroadcasts", "아웃바운드 브로드캐스트" }
			,{ "net_dl_perf_outbcast_desc", "아웃바운드 브로드캐스트 수" }
			
			,{ "DlOutBcastOctets", "아웃바운드 브로드캐스트 옥텟" }
			,{ "net_dl_perf_outbcast_oct_desc", "아웃바운드 브로드캐스트 옥텟 수" }
			
			,{ "DlOutMcasts", "아웃바운드 멀티캐스트" }
			,{ "net_dl_perf_outmcast_desc", "아웃바운드 멀티캐스트 수" }
			
			,{ "DlOutMcastOctets", "아웃바운드 멀티캐스트 옥텟" }
			,{ "net_dl_perf_outmcast_oct_desc", "아웃바운드 멀티캐스트 옥텟 수" }
			
			,{ "DlOutErrors", "아웃바운드 오류" }
			,{ "net_dl_perf_outerrs_desc", "아웃바운드 오류 수" }
			
			,{ "DlCollisions", "충돌" }
			,{ "net_dl_perf_cols_desc", "충돌 수" }
			
			,{ "DlState", "상태" }
			,{ "net_dl_perf_state_desc", "데이터 링크의 상태" }
			
			,{ "net_dl_perf_status_desc", "데이터 링크의 상태" }
			
			,{ "DlInOctetsRate", "인바운드 옥텟" }
			,{ "net_dl_perf_inoctrate_desc", "인바운드 옥텟 비율" }
			
			,{ "DlOutOctetsRate", "아웃바운드 옥텟 비율" }
			,{ "net_dl_perf_outoctrate_desc", "아웃바운드 옥텟 비율" }
			
			// data link bandwidth
			,{ "NetworkDataLinkBandwidth", "네트워크 데이터 링크 대역폭" }
			,{ "net_dl_bw_desc", "데이터 링크 대역폭" }
			
			,{ "net_dl_bw_name_desc", "대상의 컨텍스트 내에서 고유한 데이터 링크의 이름" }
			
			,{ "FlowName", "데이터 링크 플로우 이름" }
			,{ "net_dl_bw_flowname_desc", "데이터 링크 플로우의 이름" }
			
			,{ "MaxBandwidth", "데이터 링크 최대 대역폭(Kbps)" }
			,{ "net_dl_bw_flow_maxbw_desc", "데이터 링크의 최대 대역폭(Kbps)" }
			,{ "EM_SYS_STANDARD_RATE_KBPS", "KBPS" }
			
			,{ "BandwidthPriority", "데이터 링크 상대 대역폭 우선순위" }
			,{ "net_dl_bw_prio_desc", "데이터 링크의 상대 대역폭 우선순위" }
			
			,{ "DSField", "데이터 링크 차별화 서비스 필드" }
			,{ "net_dl_bw_ds_desc", "데이터 링크의 차별화 서비스 필드" }
			
			,{ "DlBwLocalPort", "로컬 포트로 지정된 서비스" }
			,{ "net_dl_bw_localport_desc", "로컬 포트로 지정된 서비스" }
			
			,{ "DlBwRemotePort", "원격 포트로 지정된 서비스" }
			,{ "net_dl_bw_rmtport_desc", "원격 포트로 지정된 서비스" }
			
			,{ "DlBwLocalAddress", "플로우에 대한 로컬 주소" }
			,{ "net_dl_bw_loc_addr_desc", "플로우와 연관된 로컬 주소" }
			
			,{ "DlBwRemoteAddress", "플로우에 대한 원격 주소" }
			,{ "net_dl_bw_rmt_addr_desc", "플로우와 연관된 원격 주소" }
			
			,{ "DlBwTransport", "데이터 링크 전송 프로토콜" }
			,{ "net_dl_bw_transport_desc", "대역폭 플로우와 연관된 전송 프로토콜" }
			
			
			// Network Interface Component
			
			,{ "NetworkInterfaceTgtComp", "네트워크 인터페이스" }
			,{ "net_ifc_tc_desc", "네트워크 인터페이스 대상 구성요소" }
			
			,{ "InterfaceName", "인터페이스 이름" }
			,{ "net_ifc_tc_name_desc", "인터페이스를 고유하게 식별하는 데 사용되는 인터페이스 이름" }
			
			,{ "IfFlags", "인터페이스 플래그" }
			,{ "net_ifc_tc_flags_desc", "인터페이스의 플래그" }
			
			,{ "IfIPAddress", "IP 주소" }
			,{ "net_ifc_tc_ipaddr_desc", "인터페이스의 IP 주소" }
			
			,{ "IfSubnetMask", "서브넷 마스크" }
			,{ "net_ifc_tc_ipmask_desc", "인터페이스의 서브넷 마스크" }
			
			,{ "IfIsDHCP", "DHCP를 통해" }
			,{ "net_ifc_tc_isdhcp_desc", "이 인터페이스 IP 주소가 DHCP를 통해 구성되는지 여부를 나타냅니다." }
			
			,{ "IfIsIPMPLink", "IPMP임" }
			,{ "net_ifc_tc_isipmp_desc", "이 인터페이스가 IPMP 그룹인지 여부를 나타냅니다." }
			
			,{ "IfZoneName", "연관된 컨테이너" }
			,{ "net_ifc_tc_zone_desc", "이 인터페이스가 지정되는 영역의 이름(Solaris에만 해당)" }
			
			,{ "IfState", "인터페이스 상태" }
			,{ "net_ifc_tc_state_desc", "인터페이스 상태" }
			
			,{ "IfIsFailover", "복구임" }
			,{ "net_ifc_tc_fover_desc", "복구 인터페이스인지 여부를 나타냅니다." }
			
			,{ "IfIsStandby", "대기임" }
			,{ "net_ifc_tc_stdby_desc", "대기 인터페이스인지 여부를 나타냅니다." }
			
			,{ "IfIsDeprecated", "사용되지 않음" }
			,{ "net_ifc_tc_deprecated_desc", "사용되지 않는 인터페이스인지 여부를 나타냅니다." }
			
			,{ "IfLogicalInterfaceID", "논리적 인터페이스 ID" }
			,{ "net_ifc_tc_log_ifc_desc", "논리적 인터페이스 ID(물리적 인터페이스의 경우 널)" }
			
			,{ "IfOver", "연관된 실제 인터페이스" }
			,{ "net_ifc_tc_over_ifc_desc", "논리적 인터페이스인 경우 앵커 물리적 인터페이스의 이름입니다." }
			
			,{ "IfIPMPGroup", "IPMP 그룹 이름" }
			,{ "net_ifc_tc_ipmp_desc", "인터페이스가 속한 IPMP 그룹의 이름" }
			
			,{ "IfPersistAcrossReboot", "재부트 시 구성 지속" }
			,{ "net_ifc_tc_persist_desc", "재부팅 시 인터페이스 구성이 지속되는지 여부" }
			
			// Network Interface IPv6 Addresses
			
			,{ "NetworkInterfaceIPv6AddrsConfig", "네트워크 인터페이스 IPv6 주소" }
			,{ "net_ifc_ipv6_desc", "네트워크 인터페이스 IPv6 주소 구성" }
			
			,{ "I6InterfaceName", "인터페이스 이름" }
			,{ "net_ifc_ipv6_name_desc", "인터페이스 이름(예: net0, e1000g0 등)" }
			
			,{ "I6Flags", "인터페이스 플래그" }
			,{ "net_ifc_ipv6_flags_desc", "인터페이스와 연관된 플래그" }
			
			,{ "I6IPAddress", "IP 주소" }
			,{ "net_ifc_ipv6_addrs_desc", "인터페이스와 연관된 IPv6 주소" }
			,{ "EM_SYS_STANDARD_IPV6_NA", "해당 사항 없음" }
			
			,{ "I6Scope", "주소 범위" }
			,{ "net_ifc_ipv6_scope_desc", "주소와 연관된 IPv6 범위" }
			
			// Network Interface MP Data Address Configuration
			
			,{ "NetworkInterfaceMPDataAddrsConfig", "네트워크 인터페이스 다중 경로 지정 데이터 주소" }
			,{ "net_ifc_mp_desc", "인터페이스 다중 경로 지정 구성" }
			
			,{ "IPMPGroupName", "그룹 이름" }
			,{ "net_ifc_mp_name_desc", "IPMP 그룹 이름(예: sc_grp0 등)" }
			
			,{ "IPMPInterfaceName", "인터페이스 이름" }
			,{ "net_ifc_mp_ifcname_desc", "IPMP 그룹의 멤버인 인터페이스 이름" }
			
			,{ "IPMPIPAddress", "IP 주소" }
			,{ "net_ifc_mp_ipaddr_desc", "인터페이스와 연관된 IP 주소" }
			
			// Network Interface Bandwidth Configuration
			
			,{ "NetworkInterfaceBandwidth", "네트워크 인터페이스 대역폭" }
			,{ "net_ifc_bw_desc", "네트워크 인터페이스 대역폭" }
			
			,{ "IfcBwInterfaceName", "인터페이스 이름" }			
			,{ "net_ifc_bw_name_desc", "인터페이스를 고유하게 식별하는 데 사용되는 인터페이스 이름" }
			
			,{ "IfcBwSpeed", "대역폭(Kbps)" }
			,{ "net_ifc_bw_speed_desc", "인터페이스 속도(Kbps)" }
			
			,{ "IfcBwInputAverage", "10분 입력 평균" }
			,{ "net_ifc_bw_inavg_desc", "최근 10분 동안 평균 네트워크 입력(KB/초)" }
			
			,{ "IfcBwOutputAverage", "10분 출력 평균" }
			,{ "net_ifc_bw_outavg_desc", "최근 10분 동안 평균 네트워크 출력(KB/초)" }
			
			,{ "IfcBwIOAverage", "10분 입/출력 평균" }
			,{ "net_ifc_bw_avg_desc", "최근 10분 동안 계산된 평균(네트워크 입력 및 출력 모두에 대한 평균)(KB/초)" }
			
			,{ "IfcBwIOAveragePercentage", "10분 백분율 작업 평균" }
			,{ "net_ifc_bw_avg_pct_desc", "최근 10분 동안 평균 네트워크 I/O 대역폭 백분율" }
			,{ "EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE" }
			
			,{ "IfcBwIoErrorPercentage", "입/출력 오류 백분율" }
			,{ "net_ifc_bw_err_pct_desc", "입력 및 출력 인터페이스 오류의 백분율" }
			
			,{ "IfcBwInputErrorPercentage", "입력 오류 백분율" }
			,{ "net_ifc_bw_inerr_pct_desc", "인터페이스 입력 오류의 백분율" }
			
			,{ "IfcBwOutputErrorPercentage", "출력 오류 백분율" }
			,{ "net_ifc_bw_outerr_pct_desc", "인터페이스 출력 오류의 백분율" }
			
			,{ "CollisionsPercentage", "충돌 백분율" }
			,{ "net_ifc_bw_coll_pct_desc", "인터페이스 충돌의 백분율" }
			
			// Network Interface Performance
			
			,{ "NetworkInterfacePerformance", "네트워크 인터페이스 성능" }
			,{ "net_ifc_perf_desc", "네트워크 인터페이스 성능" }
			
			,{ "IfcInterfaceName", "인터페이스 이름" }
			,{ "net_ifc_perf_name_desc", "대상의 컨텍스트 내에서 고유한 인터페이스의 이름" }
			
			,{ "IfcInOctets", "인바운드 옥텟" }
			,{ "net_ifc_perf_inocts_desc", "인바운드 옥텟 수" }
			
			,{ "IfcInPackets", "인바운드 패킷" }
			,{ "net_ifc_perf_inpkts_desc", "인바운드 패킷 수" }
			
			,{ "IfcInErrors", "인바운드 오류" }
			,{ "net_ifc_perf_inerrs_desc", "인바운드 오류 수" }
			
			,{ "IfcInDrops", "인바운드 삭제" }
			,{ "net_ifc_perf_indrop_desc", "인바운드 삭제 수" }
			
			,{ "IfcInOverruns", "인바운드 오버런" }
			,{ "net_ifc_perf_inover_desc", "인바운드 오버런 수" }
			
			,{ "IfcInFrame", "프레임 오류" }
			,{ "net_ifc_perf_inframe_desc", "인바운드 프레임 오류 수" }
			
			,{ "IfcOutOctets", "아웃바운드 옥텟" }
			,{ "net_ifc_perf_outocts_desc", "아웃바운드 옥텟 수" }
			
			,{ "IfcOutPackets", "아웃바운드 패킷" }
			,{ "net_ifc_perf_outpkts_desc", "아웃바운드 패킷 수" }
			
			,{ "IfcOutErrors", "아웃바운드 오류" }
			,{ "net_ifc_perf_outerrs_desc", "아웃바운드 오류 수" }
			
			,{ "IfcOutDrops", "아웃바운드 삭제" }
			,{ "net_ifc_perf_outdrop_desc", "아웃바운드 삭제 수" }
			
			,{ "IfcOutOverruns", "아웃바운드 오버런" }
			
			,{ "IfcOutCarrier", "아웃바운드 캐리어 오류" }
			,{ "net_ifc_perf_outcarr_desc", "아웃바운드 캐리어 오류 수" }
			
			,{ "IfcCollisions", "충돌" }
			,{ "net_ifc_perf_colls_desc", "충돌 수" }
			
			,{ "IfcState", "상태" }
			,{ "net_ifc_perf_state_desc", "인터페이스 상태(UNKNOWN, OK, FAULTED, DEGRADED 등)" }
			
			,{ "IfcStatus", "상태" }
			,{ "net_ifc_perf_status_desc", "인터페이스 상태(UP, DOWN, STARTING, STOPPING, MAINTENANCE 등)" }
			
			,{ "ifc_up", "인터페이스가 작동 중임" }
			,{ "ifc_up_desc", "인터페이스 상태가 작동 중으로 전환되었습니다." }
			
			,{ "ifc_not_up", "인터페이스가 작동 중이 아님" }
			,{ "ifc_not_up_desc", "인터페이스 상태가 작동 중을 벗어나 전환되었습니다." }
			
			,{ "IfcInOctetsRate", "인바운드 옥텟 비율" }
			,{ "net_ifc_perf_inocts_rate_desc", "인바운드 옥텟 비율" }
			
			,{ "IfcOutOctetsRate", "아웃바운드 옥텟 비율" }
			,{ "net_ifc_perf_outocts_rate_desc", "아웃바운드 옥텟 비율" }
			
			,{ "CONNECT_TEST", "접속 테스트" }
			,{ "RESP_STATUS", "상태" }
			
			// Summary information
			,{ "SummaryConfig", "요약" }
			,{ "SummaryConfigDesc", "PDU 요약 구성 세부정보" }
			
			,{ "MacAddress", "MAC 주소" }
			,{ "MacAddressDesc", "MAC 주소" }
			
			,{ "Manufacturer", "제조업체" }
			,{ "ManufacturerDesc", "제조업체" }
			
			,{ "Model", "모델" }
			,{ "ModelDesc", "모델" }
			
			,{ "ModelDescriptionDesc", "모델 설명" }		
			
			,{ "PartNumber", "파트 번호" }
			,{ "PartNumberDesc", "파트 번호" }
			
			,{ "SerialNumber", "일련 번호" }
			,{ "SerialNumberDesc", "일련 번호" }
			
			,{ "SnmpEnabledDesc", "SNMP 모니터링 사용" }
			
			,{ "NumberOfModules", "모듈 수" }
			,{ "NumberOfModulesDescription", "PDU 모듈 수" }
	
			// PDU Module
			,{ "PduModuleConfig", "PDU 모듈" }
			,{ "PduModuleConfigDesc", "PDU 모듈" }
			
			,{ "component_info_config_compid_desc", "구성요소 식별자" }
			
			,{ "OutOfBalanceAmpLevelThresh", "PDU 모듈 불균형 암페어 레벨 임계값" }
			,{ "OutOfBalanceAmpLevelThreshDesc", "PDU 모듈 불균형 암페어 레벨 임계값" }
			
			,{ "EM_SYS_STANDARD_POWER_AMP", "AMP" }
			
			,{ "ModuleSnmpEnabled", "PDU 모듈 SNMP 모니터링 사용" }
			,{ "ModuleSnmpEnabledDesc", "PDU 모듈 SNMP 모니터링 사용" }
			
			,{ "NumberOfPhases", "PDU 모듈 위상 수" }
			,{ "ModuleNumberOfPhasesDesc", "PDU 모듈 위상 수입니다." }
			
			// PDU Module status
			,{ "PduModuleStatus", "PDU 모듈 상태" }
			,{ "PduModuleStatusDescription", "PDU 모듈의 상태" }
			
			,{ "PduModuleNumber", "PDU 모듈 번호" }
			,{ "PduModuleNumberDescription", "PDU 모듈의 번호" }
			
			,{ "OutOfBalanceAmpLevel", "PDU 모듈 불균형 암페어 레벨" }
			,{ "OutOfBalanceAmpLevelDescription", "PDU 모듈 불균형의 암페어 레벨" }
			
			,{ "OutOfBalanceThresholdValue", "PDU 모듈 불균형 임계값 오버런 레벨" }
			,{ "OutOfBalanceThresholdValueDescription", "[측정항목 및 수집 설정]에서 열 임계값을 변경하지 마십시오. 이를 변경하면 예측할 수 없는 경보 생성 동작이 발생할 수 있습니다." }
			
			// PDU Module Phase
			,{ "PduModulePhaseConfig", "PDU 모듈 위상" }
			,{ "PduModulePhaseConfigDesc", "PDU 모듈 위상" }
			
			,{ "ThresholdInfoLow", "정보 낮음 위상 임계값" }
			,{ "ThresholdInfoLowDesc", "정보 낮음 위상 임계값" }
			
			,{ "ThresholdPreWarning", "사전 경고 위상 임계값" }
			,{ "ThresholdPreWarningDesc", "사전 경고 위상 임계값" }
			
			,{ "ThresholdAlarm", "알람 위상 임계값" }
			,{ "ThresholdAlarmDesc", "알람 위상 임계값" }
			
			// PDU Module Phase status			
			,{ "PduModulePhaseStatus", "PDU 모듈 위상 상태" }
			,{ "PduModulePhaseStatusDescription", "PDU 모듈 위상 상태" }
			
			,{ "PduModulePhaseNumber", "PDU 모듈 위상 숫자" }
			,{ "PduModulePhaseNumberDescription", "PDU 위상 모듈의 번호" }
			
			,{ "ModulePhaseAmp", "위상에서 전류 암페어 소비" }
			,{ "ModulePhaseAmpDescription", "위상에서 전류 암페어 소비" }
			
			,{ "ModulePhaseThresholdValue", "PDU 모듈 위상 하드웨어 임계값 오버런 레벨" }
			,{ "ModulePhaseThresholdValueDescription", "[측정항목 및 수집 설정]에서 열 임계값을 변경하지 마십시오. 이를 변경하면 예측할 수 없는 경보 생성 동작이 발생할 수 있습니다." }
			
			//PDU Http config
			,{ "PduHttpResponse", "PDU HTTP 응답" }
			,{ "PduHttpResponseDesc", "PDU HTTP 인터페이스에 대한 응답을 수집합니다." }
			
			//PDU SNMP Trap
			,{ "PduSnmpTrapTest", "PDU SNMP 테스트 트랩" }
			,{ "PduSnmpTrapTestDescription", "PDU SNMP 테스트 트랩" }
			
			,{ "PduSnmpTrapTestStatus", "SNMP 테스트 트랩 결함 상태" }
			,{ "PduSnmpTrapTestStatusDescription", "SNMP 테스트 트랩 결함 상태" }
			
			// PDU Module Run Collection
			,{ "pdu_module_run_collection", "PDU 모듈 RunCollection 트리거" }
			,{ "runCollectionPduModuleDescr", "RunCollection PDU 모듈을 트리거합니다." }
			
			,{ "dummy_id_pdu_module", "DUMMY ID" }
			,{ "DummyIdPduModuleDesc", "더미 ID" }
			
			// PDU Module Phase Run Collection
			,{ "pdu_module_phase_run_collection", "PDU 모듈 위상 RunCollection 트리거" }
			,{ "runCollectionPduModulePhaseDescr", "RunCollection PDU 모듈 위상을 트리거합니다." }
			
			,{ "dummy_id_pdu_module_phase", "DUMMY ID" }
			,{ "DummyIdPduModulePhaseDesc", "더미 ID" }
			
			//credential type fields
			
			,{ "credential_type_http", "HTTP 인증서" }
			,{ "http_username", "사용자 이름" }			
			,{ "http_password", "비밀번호" }
			
			,{ "CREDS_SNMPV1_V2", "SNMP V1/V2 인증서" }
			,{ "COMMUNITY", "커뮤니티 문자열" }
			
			,{ "CREDS_SNMPV3", "SNMP V3 인증서" }
			,{ "CREDS_SNMPV3_USERNAME", "사용자 이름" }			
			,{ "CREDS_SNMPV3_AUTHPASSWORD", "권한 부여 비밀번호" }			
			,{ "CREDS_SNMPV3_AUTHPROTOCOL", "권한 부여 프로토콜" }			
			,{ "CREDS_SNMPV3_PRIVPASSWORD", "개인 비밀번호" }
			
			// credential type sets
			,{ "credential_set_http", "HTTP 모니터링 인증서" }
			,{ "credential_set_http_admin", "HTTP 관리 인증서" }
			,{ "credential_set_snmp_v1v2_v3", "SNMP V1/V2 또는 V3 모니터링 인증서" }
			
			// generic properties
			,{ "dispatch_url", "할당 URL" }
			
			//dispatch configuration fields
			
			,{ "oracle_si_group_name_hint", "그룹 포함 힌트" }
			
			//SNMP configuration fields
			
			,{ "snmp_port", "SNMP 포트(기본값: 161)" }
			,{ "snmp_timeout", "SNMP 시간 초과(기본값: 30초)" }
			,{ "snmp_mib_version", "SNMP MIB 버전('원본', '확장' 또는 비어 있음)" }
			,{ "snmp_mib_version_desc", "이 구성은 확장 PDU에만 적합합니다. '원본' 또는 '확장'을 입력하여 SNMP MIB 버전을 선택합니다. 아무것도 입력하지 않으면 PDU 웹 인터페이스에 구성된 버전이 사용됩니다. 사용자가 버전을 입력하면 이 MIB 버전을 사용하도록 PDU가 구성됩니다. 한 번에 하나의 MIB 버전만 활성일 수 있습니다. 다른 PDU 모니터링 소프트웨어가 사용자가 선택한 것과 다른 버전을 사용할 경우 작동이 정지할 수 있습니다." }
			,{ "skip_snmp_subscription", "SNMP 가입 건너뛰기(기본값: false)" }
			
			// collection alert messages
			
			,{ "response_target_status_down", "{0}이(가) 작동 중지됨" }
			,{ "response_target_status_clear", "{0}이(가) 작동 중임" }
			
			,{ "alert_message_pdu_module_out_of_balance_thresh"
				, "PDU 모듈 {0}이(가) [매개변수] 페이지의 PDU 웹 인터페이스에 설정된 위상 불균형 암페어 레벨 알람 임계값을 초과했습니다. 불균형 암페어 레벨은 {1}A입니다." }
			
			,{ "alert_message_pdu_module_out_of_balance_thresh_clear"
				, "PDU 모듈 {0} 위상 불균형 암페어 레벨이 [매개변수] 페이지의 PDU 웹 인터페이스에 설정된 알람 임계값 아래로 떨어졌습니다. 불균형 암페어 레벨은 {1}A입니다." }
			
			,{ "alert_message_pdu_module_out_of_balance_thresh_oms"
				, "PDU 모듈 {0}이(가) 모니터링 템플리트에 사용자가 설정한 위상 불균형 암페어 레벨 알람 임계값 {1}A를 초과했습니다. 불균형 암페어 레벨은 {2}A입니다." }
			
			,{ "alert_message_pdu_module_out_of_balance_thresh_oms_clear"
				, "PDU 모듈 {0} 위상 불균형 암페어 레벨이 모니터링 템플리트에 사용자가 설정한 알람 임계값 {1}A 아래로 떨어졌습니다. 불균형 암페어 레벨은 {2}A입니다." }
			
			,{ "alert_message_pdu_module_phase_amp_thresh"
				, "PDU 모듈 {0}, 위상 {1}이(가) [매개변수] 페이지의 PDU 웹 인터페이스에 설정된 모듈 위상 암페어 레벨 알람 또는 경고 임계값을 초과했습니다. 모듈 위상 암페어 레벨은 {2}A입니다." }
			
			,{ "alert_message_pdu_module_phase_amp_thresh_clear"
				, "PDU 모듈 {0}, 위상 {1} 모듈 위상 암페어 레벨이 [매개변수] 페이지의 PDU 웹 인터페이스에 설정된 정상 레벨로 돌아왔습니다. 모듈 위상 암페어 레벨은 {2}A입니다." }
		
			,{ "alert_message_pdu_module_phase_amp_thresh_oms"
				, "PDU 모듈 {0}, 위상 {1}이(가) 모니터링 템플리트에 사용자가 설정한 모듈 위상 암페어 레벨 알람 {2}A 또는 경고 {3}A 임계값을 초과했습니다. 모듈 위상 암페어 레벨은 {4}A입니다." }
			
			,{ "alert_message_pdu_module_phase_amp_thresh_oms_clear"
				, "PDU 모듈 {0}, 위상 {1} 모듈 위상 암페어 레벨이 모니터링 템플리트에 사용자가 설정한 정상 레벨로 돌아왔습니다. 모듈 위상 암페어 레벨은 {2}A입니다." }
			
			,{ "pdu_snmp_response_status_down"
				, "{0} SNMP 인터페이스의 작동이 중지되었습니다. PDU의 작동이 중지되었거나 PDU가 잘못 구성된 것일 수 있습니다. [대상] 메뉴(시스템 기반 구조 PDU) > [모니터링] > [모든 측정항목]에서 측정항목 수집 오류를 확인하십시오." }
			
			,{ "pdu_snmp_response_status_clear"
				, "{0} SNMP 인터페이스가 작동 중입니다." }
			
			,{ "pdu_test_trap_receive"
				, "PDU SNMP 테스트 트랩이 성공적으로 수신되었습니다." }
			
			,{ "pdu_test_trap_clear"
				, "PDU SNMP 테스트 트랩이 해결되었습니다." }

			,{ "ifc_state_no_longer_up", "인터페이스 {0}의 상태가 현재 {1}입니다. 이전에는 {2}였습니다." }
			,{ "ifc_state_restored_to_up", "인터페이스 {0}의 상태가 다시 작동 중입니다." }
			
			,{ "port_down", "포트 {0} 상태가 {2}에서 {1}(으)로 전환되었습니다." }
			,{ "port_back_up", "포트 {0} 상태가 {2}에서 {1}(으)로 복원되었습니다." }
						
	};
	
	/**
	 * ListResourceBundle calls this lazily, the first time a key is requested from an instance,
	 * and caches the resulting map in that instance. The static array is returned directly rather
	 * than rebuilt, so every instance loaded by the same class loader reads the same table.
	 */
	public Object[][] getContents()
	{
		// Returns the static table itself. Its row order matters only when a key is repeated,
		// because the last row for that key is the one stored in the lookup map.
		return contents;
	}
}
