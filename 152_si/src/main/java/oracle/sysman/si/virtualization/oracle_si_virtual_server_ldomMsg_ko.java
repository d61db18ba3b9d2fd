/*
 * Supplies Korean display strings for monitoring metadata and alert text, keyed by stable
 * identifiers, through the standard ListResourceBundle lookup path. Callers do not use this class
 * directly: ResourceBundle.getBundle picks it for a Korean locale because the class name ends in
 * _ko, then answers getString calls from the table that getContents returns. The table mixes
 * several kinds of text: column labels and descriptions, unit tokens under the EM_SYS_STANDARD_
 * keys, and message patterns with numbered placeholders such as {0}. Keys not found here fall
 * through to whatever parent bundle the ResourceBundle machinery has chained in, if any.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own beyond the shared static table. Lookups, caching and parent fallback
 * all come from ListResourceBundle, which calls getContents and builds its internal key map the
 * first time a key is requested. Adding a string therefore means only adding a row to the table.
 * The key must match the one the caller asks for exactly, including case, so "Name" and "name"
 * would be two separate entries.
 */
public class oracle_si_virtual_server_ldomMsg_ko extends ListResourceBundle {

	/**
	 * Each row is a two-element pair of a String key and its value. ListResourceBundle expects
	 * exactly this shape, and a null key or value in any row makes it throw when it loads the
	 * table. Row order does not affect lookups. If a key repeats, the later row replaces the
	 * earlier one in the bundle's map. Values with {n} markers are patterns for
	 * java.text.MessageFormat. For example, formatting "port_down" with the arguments net0, DOWN
	 * and UP puts net0 into {0}, DOWN into {1} and UP into {2}. The result reads as port net0
	 * changing from UP to DOWN. In the threshold messages, {0} is the measured percentage, {1} the
	 * warning value and {2} the critical value.
	 */
	static final Object[][] contents = {
	  // Emagent default message
	  { "EMAGENT_DEFAULT_MESSAGE", "{0}의 값은 {1}입니다." },
	  // Emagent default message with key
	  { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 값은 {2}입니다." },
	  // Emagent No row clear message
	  { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}의 경보가 해제되었습니다." },
	  // Emagent No row clear message with key
	  { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 경보가 해제되었습니다." },

	  { "virtual_server_ldom", "논리적 도메인" },

	  { "network_ports_target_component", "네트워크 포트" },
	  { "net_port_tc_desc", "네트워크 포트 대상 구성요소" },
	  { "port_id", "이름" },
	  { "net_port_tc_portid_desc", "대상(스위치 또는 호스트) 내에서 고유한 포트의 ID" },
	  { "EM_SYS_STANDARD_PORT_NA", "해당 사항 없음" },

	  { "network_port_address", "주소" },
	  { "net_port_tc_physaddr_desc", "포트 주소(이더넷의 경우 MAC 주소, InfiniBand의 경우 GUID)" },
	  { "EM_SYS_STANDARD_PROPERTY_NA", "해당 사항 없음" },

	  { "port_phys_addr", "포트 주소" },
	  { "net_port_tc_port_physaddr_desc", "포트의 물리적 주소" },

	  { "network_port_number", "포트 번호/ID" },
	  { "net_port_ext_portno_desc", "포트 번호" },

	  { "peer_phys_addr", "피어 주소" },
	  { "net_port_tc_peer_physaddr_desc", "피어 포트의 물리적 주소" },

	  { "peer_port_addr", "피어 포트 주소" },
	  { "net_port_tc_peer_addr_desc", "피어 포트의 포트 주소" },

	  { "peer_port_number", "피어 포트 번호" },
	  { "net_port_tc_peer_portno_desc", "피어 포트의 포트 번호" },

	  { "peer_port_type", "피어 포트 유형" },
	  { "net_port_tc_lnk_recv_desc", "피어 포트 유형" },
	  { "EM_SYS_STANDARD_ENUM_NA", "해당 사항 없음" },

	  { "port_description", "설명" },
	  { "net_port_tc_desc_desc", "포트의 설명(있는 경우)" },

	  { "device_path", "장치 경로" },
	  { "net_port_tc_dev_path_desc", "포트의 장치 경로" },

	  { "device_id", "장치 ID" },
	  { "net_port_tc_devid_desc", "포트의 포트 장치 ID" },

	  { "port_location", "위치" },
	  { "net_port_tc_location_desc", "포트의 위치" },

	  { "port_media", "매체 유형" },
	  { "net_port_tc_media_desc", "포트 매체 유형" },

	  { "port_type", "포트 유형" },
	  { "net_port_tc_type_desc", "포트 유형" },

	  { "is_management", "관리 포트?" },
	  { "net_port_tc_is_mgmt_desc", "관리 포트인지 여부를 나타냅니다." },
	  { "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN" },

	  { "controller_id", "장치 ID 포함" },
	  { "net_port_tc_ctlr_id_desc", "포트 컨트롤러 ID" },

	  { "port_role", "롤(물리적/논리적)" },
	  { "net_port_tc_role", "포트의 롤" },

	  { "serial_number", "일련 번호" },
	  { "net_port_tc_serial_desc", "포트 일련 번호" },

	  { "extended_network_port_group", "네트워크 포트 확장 정보" },

	  { "net_port_ext_desc", "확장 포트 정보" },
	  { "net_port_ext_portid_desc", "대상(스위치 또는 호스트) 내에서 고유한 포트에 대한 식별자" },
	  { "EM_SYS_STANDARD_NAME_NA", "해당 사항 없음" },

	  { "network_port_version", "포트 버전" },
	  { "net_port_ext_version_desc", "포트 버전" },

	  { "network_port_local_ip_address", "로컬 IP 주소" },
	  { "net_port_ext_lcl_ipaddr_desc", "로컬 포트와 연관된 IP 주소" },

	  { "network_port_local_subnetmask", "로컬 서브넷 마스크" },
	  { "net_port_ext_lcl_mask_desc", "로컬 포트와 연관된 서브넷 마스크" },

	  { "network_port_remote_ip_address", "원격 IP 주소" },
	  { "net_port_ext_rmt_ipaddr_desc", "원격 포트와 연관된 IP 주소" },

	  { "network_port_peer_port_number", "피어 포트 번호" },
	  { "net_port_ext_peer_portno_desc", "접속된 피어의 포트 번호" },

	  { "network_port_local_dns", "로컬 DNS" },
	  { "net_port_ext_lcl_dns_desc", "로컬 포트와 연관된 자산의 DNS 이름" },

	  { "network_port_remote_dns", "원격 DNS" },
	  { "net_port_ext_rmt_dns_desc", "원격 포트와 연관된 자산의 DNS 이름" },

	  { "connector_type", "커넥터 유형" },
	  { "net_port_ext_conn_type_desc", "포트 커넥터 유형" },

	  { "connector_id", "커넥터 ID" },
	  { "net_port_ext_conn_id_desc", "포트 커넥터 ID" },

	  { "connector_pos", "커넥터 위치" },
	  { "net_port_ext_conn_pos_desc", "포트 커넥터 위치" },

	  { "connector_desc", "커넥터 설명" },
	  { "net_port_ext_conn_desc", "포트 커넥터 설명" },

	  { "network_port_performance", "네트워크 포트 성능" },

	  { "net_port_prf_desc", "네트워크 포트에 대한 성능" },
	  { "net_port_prf_portid_desc", "대상(스위치 또는 호스트) 내에서 고유한 포트에 대한 식별자" },

	  { "network_port_in_discard", "폐기된 패킷" },
	  { "net_port_prf_disc_desc", "폐기된 패킷 수" },
	  { "EM_SYS_STANDARD_COUNT_NA", "해당 사항 없음" },

	  { "network_port_in_errors", "인바운드 오류" },
	  { "net_port_prf_inerrs_desc", "수신 오류 수" },

	  { "network_port_in_octets", "인바운드 옥텟" },
	  { "net_port_prf_inocts_desc", "수신 옥텟 수" },

	  { "network_port_in_nucast", "인바운드 멀티캐스트 패킷" },
	  { "net_port_prf_in_nucast_desc", "수신 비유니캐스트 패킷 수" },

	  { "network_port_in_ucast", "인바운드 유니캐스트 패킷" },
	  { "net_port_prf_in_ucast_desc", "수신 유니캐스트 패킷 수" },

	  { "network_port_in_unknow_proto", "인바운드 알 수 없는 프로토콜" },
	  { "net_port_prf_in_unknown_desc", "수신 알 수 없는 프로토콜 오류 수" },

	  { "network_port_in_octet_rate", "인바운드 옥텟 비율" },
	  { "net_port_prf_in_rate_desc", "총 수신 옥텟 비율" },
	  { "EM_SYS_STANDARD_RATE_BPS", "BPS" },

	  { "network_port_out_discard", "아웃바운드 폐기" },
	  { "net_port_prf_out_disc_desc", "발송 폐기 수" },

	  { "network_port_out_error", "아웃바운드 오류" },
	  { "net_port_prf_outerrs_desc", "발송 오류 수" },

	  { "network_port_out_octets", "아웃바운드 옥텟" },
	  { "net_port_prf_outocts_desc", "아웃바운드 옥텟 수" },

	  { "network_port_out_nucast_packets", "아웃바운드 멀티캐스트 패킷" },
	  { "net_port_prf_out_nucast_desc", "아웃바운드 비유니캐스트 패킷 수" },

	  { "network_port_out_ucast_packets", "아웃바운드 유니캐스트 패킷" },
	  { "net_port_prf_out_ucast_desc", "아웃바운드 유니캐스트 패킷 수" },

	  { "network_port_out_octets_rate", "아웃바운드 옥텟 비율" },
	  { "net_port_prf_out_rate_desc", "총 발송 옥텟 비율" },

	  { "network_port_total_octets", "총 옥텟 비율" },
	  { "net_port_prf_tot_rate_desc", "총 옥텟(수신, 발송) 비율" },

	  { "network_port_oper_status", "작업 상태" },
	  { "net_port_prf_opstat_desc", "포트의 작업 상태(UNKNOWN, UP, DOWN, TESTING, UNCONNECTED 등)" },
	  { "EM_SYS_STANDARD_STATUS_NA", "해당 사항 없음" },

	  { "port_status_down", "포트의 작동이 중지됨" },
	  { "port_status_down_desc", "포트 상태가 작동 중지로 전환되었습니다." },

	  { "administrative_state", "관리 상태" },
	  { "net_port_prf_adm_state_desc", "관리 상태(UP, DOWN, TESTING 등)" },
	  
	  { "network_port_speed", "속도" },
	  { "net_port_prf_spd_desc", "포트의 실제 속도" },

	  { "network_port_speed_units", "속도 단위" },
	  { "net_port_prf_spd_unit_desc", "속도의 단위(b/초, Kb/초, Mb/초, Gb/초, Tb/초 등)" },

	  { "network_port_mtu", "MTU" },
	  { "net_port_prf_mtu_desc", "실제 물리적 MTU" },

	  { "network_port_mode", "이중 모드" },
	  { "net_port_prf_mode_desc", "포트의 실제 모드(Full 또는 Half)" },

	  { "network_port_partition_keys", "분할 영역 키" },
	  { "net_port_prf_pkeys_desc", "이 포트가 속한 Pkey 목록" },

	  { "network_port_vlan_ids", "vLAN ID" },
	  { "net_port_prf_vids_desc", "이 포트가 속한 VlanId 목록" },

	  // Fields for object type "Virtual Server Config"
	  { "config", "Guest 구성" },
	  { "VirtConfigDesc", "Guest 구성" },
	  { "VirtualizationType", "가상화 유형" },
	  { "VirtualizationTypeDesc", "가상화 유형" },
	  { "VirtualizationMode", "가상화 모드" },
	  { "VirtualizationModeDesc", "가상화 모드" },
	  { "GuestUUID", "Guest UUID" },
	  { "GuestUUIDDesc", "Guest UUID" },
	  { "GuestName", "Guest 이름" },
	  { "GuestNameDesc", "Guest 이름" },
	  { "IsVirtualPlatformManager", "가상 플랫폼 관리자임" },
	  { "IsVirtualPlatformManagerDesc", "가상 플랫폼 관리자임" },
	  { "IsAutoBoot", "Guest 자동 부팅임" },
	  { "IsAutoBootDesc", "Guest 자동 부팅임" },

	  // Fields for object type "Virtual Server Config Guest Types"
	  { "guest_types_config", "Guest 유형 구성" },
	  { "GuestTypesCfgDesc", "Guest 유형 구성" },
	  { "GuestType", "Guest 유형" },
	  { "GuestTypeDesc", "Guest 유형" },

	  // Fields for object type "Virtual Server Status"
	  { "VirtState", "Guest 상태" },
	  { "VirtStateDesc", "Guest 상태" },
	  { "VsState", "상태" },
	  { "VsStateDesc", "상태" },
	  { "VsFlags", "플래그" },
	  { "VsFlagsDesc", "플래그" },

	  // Fields for object type "Virtual Server EPROM Variable"
	  { "PromVariablesConfig", "EPROM 변수" },
	  { "PromVariablesCfgDesc", "EPROM 변수" },
	  { "PromVarName", "키" },
	  { "PromVarNameDesc", "키" },
	  { "PromVarValue", "값" },
	  { "PromVarValueDesc", "값" },

	  // Fields for object type "Virtual Server Memory Utilization"
	  { "CPUUsage", "CPU 사용량" },
	  { "CPUUsageDesc", "CPU 사용량" },
	  { "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE" },

	  { "MemoryUsage", "메모리 사용량" },
	  { "MemoryUsageDesc", "메모리 사용량" },

	  { "PhysicalMemory", "물리적 메모리 사용량" },
	  { "PhysicalMemoryDesc", "물리적 메모리 사용량" },

	  { "VirtualMemory", "가상 메모리 사용량" },
	  { "VirtualMemoryDesc", "가상 메모리 사용량" },

	  { "LockedMemory", "잠긴 메모리 사용량" },
	  { "LockedMemoryDesc", "잠긴 메모리 사용량" },

	  // Fields for object type "Virtual Server Up Time"
	  { "UpTime", "작동 시간" },
	  { "UpTimeDesc", "작동 시간" },

	  { "VsUpTime", "작동 시간" },
	  { "VsUpTimeDesc", "작동 시간" },
	  { "EM_SYS_STANDARD_TIME_SEC", "SECOND" },

	  { "VServerSynchro", "가상 서버 동기화" },
	  { "VServerSyncDesc", "가상 서버 동기화입니다." },

	  { "IsVsSyncRequired", "가상 서버 동기화 필요" },
	  { "IsVsSyncRequiredDesc", "가상 서버 동기화가 필요합니다." },

	  // Fields for object type "Virtual Server Container Config"
	  { "virtosconfig", "컨테이너 Guest 구성" },
	  { "VirtOSContainerCfgDesc", "컨테이너 Guest 구성" },
	  { "FilesystemPath", "파일 시스템 경로" },
	  { "FilesystemPathDesc", "파일 시스템 경로" },
	  { "AutoShutdownAction", "가상 플랫폼 종료 시 작업" },
	  { "AutoShutdownActionDesc", "가상 플랫폼 종료 시 작업" },
	  { "BootArgs", "부트 인수" },
	  { "BootArgsDesc", "부트 인수" },
	  { "EM_SYS_STANDARD_PARAMETER_NA", "해당 사항 없음" },

	  { "HostID", "호스트 ID" },
	  { "HostIDDesc", "호스트 ID" },

	  { "IPType", "IP 구성 유형" },
	  { "IPTypeDesc", "IP 구성 유형" },

	  { "ReadOnlyPolicy", "파일 시스템 읽기 전용 정책" },
	  { "ReadOnlyPolicyDesc", "파일 시스템 읽기 전용 정책" },

	  // Fields for object type "Virtual Server Container Mem Cap"
	  { "Memory_CapPhysicalMB", "물리적 메모리 용량(MB)" },
	  { "Memory_CapPhysicalMBDesc", "물리적 메모리 용량(MB)" },
	  { "EM_SYS_STANDARD_DATASIZE_MB", "MB" },
	  { "Memory_CapVirtualMB", "가상 메모리 용량(MB)" },
	  { "Memory_CapVirtualMBDesc", "가상 메모리 용량(MB)" },
	  { "Memory_CapLockedMB", "잠긴 메모리 용량(MB)" },
	  { "Memory_CapLockedMBDesc", "잠긴 메모리 용량(MB)" },

	  // Fields for object type "Virtual Server Container VCPU Cap"
	  { "VCPU_CapPercentage", "CPU 하나의 제한된 백분율" },
	  { "VCPU_CapPercentageDesc", "CPU 하나의 제한된 백분율" },
	  { "EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE" },

	  // Fields for object type "Virtual Server Container Scheduling"
	  { "Scheduling_Class", "일정 잡기 클래스" },
	  { "Scheduling_ClassDesc", "일정 잡기 클래스" },
	  { "Scheduling_CPUShares", "CPU 공유" },
	  { "Scheduling_CPUSharesDesc", "CPU 공유" },
	  { "Scheduling_MinDedicatedCPUs", "최소 전용 CPU 수" },
	  { "Scheduling_MinDedicatedCPUsDesc", "최소 전용 CPU 수" },
	  { "Scheduling_MaxDedicatedCPUs", "최대 전용 CPU 수" },
	  { "Scheduling_MaxDedicatedCPUsDesc", "최대 전용 CPU 수" },
	  { "Scheduling_CPUImportance", "CPU 중요도" },
	  { "Scheduling_CPUImportanceDesc", "CPU 중요도" },

	  // Fields for object type "Virtual Server Container Resource Pool"
	  { "ResourcePoolName", "리소스 풀 이름" },
	  { "ResourcePoolNameDesc", "리소스 풀 이름" },

	  // Fields for object type "Virtual Server Container Suspend Image"
	  { "SuspendImagePath", "일시 중지 이미지 경로" },
	  { "SuspendImagePathDesc", "일시 중지 이미지 경로" },
	  { "SuspendImageStorageURI", "일시 중지 이미지 저장 영역 URI" },
	  { "SuspendImageStorageURIDesc", "일시 중지 이미지 저장 영역 URI" },
	  { "EM_SYS_STANDARD_URL_NA", "해당 사항 없음" },

	  { "Tenant", "가상 스위치 테넌트 이름" },
	  { "TenantDesc", "가상 스위치 테넌트 이름" },

	  { "MinVirtualCPUCount", "최소 가상 CPU 수" },
	  { "MaxVirtualCPUs", "최대 가상 CPU 수" },
	  { "MaxVirtualCPUsDesc", "최대 가상 CPU 수" },

	  // Fields for object type "Virtual Server Container Dedicated CPU List"
	  { "VirtOSContainerDedicatedCPUIDsConfig", "전용 CPU ID" },
	  { "VirtOSContainerDedicatedCPUIDsCfgDesc", "전용 CPU ID" },
	  { "CPU_ID", "CPU ID" },
	  { "CPU_IDDesc", "CPU ID" },

	  // Fields for object type "Virtual Server Container Dedicated CPU Core List"
	  { "VirtOSContainerDedicatedCoreIDsConfig", "전용 CPU 코어 ID" },
	  { "VirtOSContainerDedicatedCoreIDsCfgDesc", "전용 CPU 코어 ID" },
	  { "CORE_ID", "CPU 코어 ID" },
	  { "CORE_IDDesc", "CPU 코어 ID" },

	  // Fields for object type "Virtual Server Container Dedicated CPU Socket List"
	  { "VirtOSContainerDedicatedSocketIDsConfig", "전용 소켓 ID" },
	  { "VirtOSContainerDedicatedSocketIDsCfgDesc", "전용 소켓 ID" },
	  { "SOCKET_ID", "소켓 ID" },
	  { "SOCKET_IDDesc", "소켓 ID" },

	  // Fields for object type "Virtual Server Container Resource Control"
	  { "VirtOSContainerResourceControlsConfig", "리소스 할당/제한" },
	  { "VirtOSContainerResourceControlsCfgDesc", "리소스 할당 및 제한" },
	  { "ResourceControlName", "리소스 컨트롤 이름" },
	  { "ResourceControlNameDesc", "리소스 컨트롤 이름" },
	  { "ResourceControlType", "리소스 컨트롤 유형" },
	  { "ResourceControlTypeDesc", "리소스 컨트롤 유형" },
	  { "ResourceControlValue", "리소스 컨트롤 값" },
	  { "ResourceControlValueDesc", "리소스 컨트롤 값" },
	  { "ResourceControlAction", "리소스 컨트롤 작업" },
	  { "ResourceControlActionDesc", "리소스 컨트롤 작업" },

	  // Fields for object type "Virtual Server Container Devices"
	  { "VirtDevices", "구성에 지정된 장치" },
	  { "VirtOSContainerDevicesCfgDesc", "구성에 지정된 장치" },
	  { "Name", "이름" },
	  { "NameDesc", "이름" },
	  { "AllowPartition", "분할이 사용으로 설정됨" },
	  { "AllowPartitionDesc", "분할이 사용으로 설정됨" },
	  { "AllowRawIO", "원시 SCSI 명령 허용됨" },
	  { "AllowRawIODesc", "원시 SCSI 명령 허용됨" },
	  { "BootPriority", "부트 우선순위" },
	  { "BootPriorityDesc", "부트 우선순위" },
	  { "DeviceID", "장치 ID" },
	  { "DeviceIDDesc", "장치 ID" },

	  // Fields for object type "Virtual Server Container Administrator"
	  { "VirtOSContainerAdminConfig", "관리자" },
	  { "VirtOSContainerAdminCfgDesc", "관리자" },
	  { "UserName", "사용자 이름" },
	  { "UserNameDesc", "사용자 이름" },

	  // Fields for object type "Virtual Server Container Delegated Authorization"
	  { "VirtOSContainerAuthorizationConfig", "위임된 권한 부여" },
	  { "VirtOSContainerAuthorizationCfgDesc", "위임된 권한 부여" },
	  { "Authorization", "권한 부여" },
	  { "AuthorizationDesc", "권한 부여" },

	  // Fields for object type "Virtual Server Container Defined Attributes"
	  { "VirtOSContainerAttributeConfig", "구성된 속성" },
	  { "VirtOSContainerAttributeCfgDesc", "구성된 속성" },
	  { "Type", "유형" },
	  { "TypeDesc", "속성의 유형" },
	  { "Value", "값" },
	  { "ValueDesc", "속성의 값" },

	  // Fields for object type "Virtual Server Container Datasets"
	  { "VirtOSContainerDatasets", "구성된 데이터 집합" },
	  { "VirtOSContainerDatasetsDesc", "구성된 데이터 집합" },
	  { "Alias", "별칭" },
	  { "AliasDesc", "별칭" },

	  // Fields for object type "Virtual Server Container File Systems"
	  { "VirtOSContainerFilesystems", "구성된 파일 시스템" },
	  { "VirtOSContainerFilesystemsDesc", "구성된 파일 시스템" },
	  { "Special", "블록 특수 장치 이름" },
	  { "SpecialDesc", "블록 특수 장치 이름" },
	  { "RawDevice", "원시 장치" },
	  { "RawDeviceDesc", "원시 장치" },
	  { "FileSystemType", "파일 시스템 유형" },
	  { "FileSystemTypeDesc", "파일 시스템 유형" },
	  { "MountOptions", "마운트 옵션" },
	  { "MountOptionsDesc", "마운트 옵션" },

	  // Fields for object type "Virtual Server Container Allowed File System Type Mounts"
	  { "VirtOSContainerFSTypeAllowedConfig", "허용 파일 시스템 유형 마운트" },
	  { "VirtOSContainerFSTypeAllowedCfgDesc", "허용 파일 시스템 유형 마운트" },

	  // Fields for object type "Virtual Server Container Privileges"
	  { "VirtOSContainerPrivilegeConfig", "권한" },
	  { "VirtOSContainerPrivilegeCfgDesc", "권한" },
	  { "Privilege", "권한" },
	  { "PrivilegeDesc", "권한" },

	  // Fields for object type "Virtual Server Container Network Ports"
	  { "VirtOSContainerNetworkPortsConfig", "구성된 네트워크 포트" },
	  { "VirtOSContainerNetworkPortsCfgDesc", "구성된 네트워크 포트" },
	  { "NetworkPortID", "네트워크 포트 ID" },
	  { "IsVNICCreationAutomatic", "자동으로 생성된 VNIC임" },
	  { "Address", "IP 주소 또는 호스트 이름" },
	  { "AddressDesc", "IP 주소 또는 호스트 이름" },
	  { "NetworkInterfaceName", "네트워크 인터페이스 이름" },
	  { "IsAllowedAddressConfigured", "구성된 허용 주소임" },
	  { "IsAllowedAddressConfiguredDesc", "구성된 허용 주소임" },
	  { "DefaultRouter", "기본 라우터" },
	  { "DefaultRouterDesc", "기본 라우터" },
	  { "LinkName", "자동으로 생성된 VNIC 이름" },
	  { "LinkNameDesc", "자동으로 생성된 VNIC 이름" },
	  { "LowerLink", "VNIC 생성에 사용된 링크" },
	  { "LowerLinkDesc", "VNIC 생성에 사용된 링크" },
	  { "MACAddress", "MAC 주소" },
	  { "MACAddressDesc", "MAC 주소" },
	  { "AutoMACAddress", "자동 MAC 주소" },
	  { "AutoMACAddressDesc", "자동 MAC 주소" },
	  { "MacPrefix", "MAC 주소 접두어" },
	  { "MacPrefixDesc", "MAC 주소 접두어" },
	  { "MacSlot", "MAC 주소 슬롯 식별자" },
	  { "MacSlotDesc", "MAC 주소 슬롯 식별자" },
	  { "MTU", "최대 전송 단위" },
	  { "MTUDesc", "최대 전송 단위" },
	  { "EM_SYS_STANDARD_DATASIZE_BYTE", "바이트" },
	  { "FullDuplexBW", "전이중 대역폭" },
	  { "FullDuplexBWDesc", "전이중 대역폭" },
	  { "EM_SYS_STANDARD_RATE_MBPS", "MBPS" },
	  { "Priority", "우선순위" },
	  { "PriorityDesc", "우선순위" },
	  { "VLAN_ID", "VLAN ID" },
	  { "VLAN_IDDesc", "VLAN ID" },
	  { "VSITypeID", "가상 스테이션 인스턴스 유형 ID" },
	  { "VSITypeIDDesc", "가상 스테이션 인스턴스 유형 ID" },
	  { "VSIVersion", "가상 스테이션 인스턴스 버전" },
	  { "VSIVersionDesc", "가상 스테이션 인스턴스 버전" },
	  { "VSIMgrID", "가상 스테이션 인스턴스 관리자 ID" },
	  { "VSIMgrIDDesc", "가상 스테이션 인스턴스 관리자 ID" },
	  { "ReceiveFanoutThreads", "수신측 팬아웃 스레드 수" },
	  { "ReceiveFanoutThreadsDesc", "수신측 팬아웃 스레드 수" },
	  { "ReceiveRings", "수신 링" },
	  { "ReceiveRingsDesc", "수신 링" },
	  { "TransmitRings", "전송 링" },
	  { "TransmitRingsDesc", "전송 링" },
	  { "IBPartionKey", "InfiniBand 분할 영역 키" },
	  { "IBPartionKeyDesc", "InfiniBand 분할 영역 키" },
	  { "LinkMode", "InfiniBand 링크 모드" },
	  { "LinkModeDesc", "InfiniBand 링크 모드" },
	  { "ETSBandwitdh", "ETS 대역폭" },
	  { "ETSBandwitdhDesc", "ETS 대역폭" },
	  { "COSPriority", "서비스 클래스 우선순위" },
	  { "COSPriorityDesc", "서비스 클래스 우선순위" },
	  { "EVSName", "가상 스위치 이름" },
	  { "EVSNameDesc", "탄력적 가상 스위치 이름" },
	  { "EVSPort", "가상 스위치 포트" },
	  { "EVSPortDesc", "탄력적 가상 스위치 포트" },

	  // Fields for object type "Virtual Server Container Network Port Allowed Addresses"
	  { "VirtOSContainerAllowedAddressConfig", "네트워크 포트 허용 주소" },
	  { "VirtOSContainerAllowedAddressCfgDesc", "네트워크 포트 허용 주소" },
	  { "NetworkPortIDDesc", "네트워크 포트 ID" },
	  { "AllowedAddress", "허용 주소" },
	  { "AllowedAddressDesc", "허용 주소" },

	  // Fields for object type "Virtual Server Container Allowed DHCP Client ID's"
	  { "VirtOSContainerAllowedDHCPClientIDConfig", "허용 DHCP 클라이언트 ID" },
	  { "VirtOSContainerAllowedDHCPClientIDCfgDesc", "허용 DHCP 클라이언트 ID" },
	  { "AllowedDHCPClientID", "허용 DHCP 클라이언트 ID" },
	  { "AllowedDHCPClientIDDesc", "허용 DHCP 클라이언트 ID" },

	  // Fields for object type "Virtual Server Container Network Link Protection"
	  { "VirtOSContainerLinkProtectionConfig", "링크 보호" },
	  { "VirtOSContainerLinkProtectionCfgDesc", "링크 보호" },
	  { "LinkProtection", "링크 보호" },
	  { "LinkProtectionDesc", "링크 보호" },

	  // Fields for object type "Virtual Server Container Alternate MAC Addresses"
	  { "VirtOSContainerAlternateMacAddressConfig", "네트워크 포트 대체 MAC 주소" },
	  { "VirtOSContainerAlternateMacAddressCfgDesc", "네트워크 포트 대체 MAC 주소" },
	  { "MAC_ID", "MAC 주소 ID" },
	  { "MAC_IDDesc", "MAC 주소 ID" },

	  // Fields for object type "Virtual Server Container Root Pool Storage Pool"
	  { "VirtOSContainerRootStoragePoolConfig", "루트 저장 영역 풀" },
	  { "VirtOSContainerRootStoragePoolCfgDesc", "루트 저장 영역 풀" },
	  { "StorageSize", "저장 영역 크기(MB)" },
	  { "StorageSizeDesc", "저장 영역 크기(MB)" },

	  // Fields for object type "Virtual Server Container Root Storage Pool URI"
	  { "VirtOSContainerRootStoragePoolURIConfig", "루트 풀의 저장 영역 장치" },
	  { "VirtOSContainerRootStoragePoolURICfgDesc", "루트 풀의 저장 영역 장치" },
	  { "StorageDeviceURI", "저장 영역 URI" },
	  { "StorageDeviceURIDesc", "저장 영역 URI" },

	  // Fields for object type "Virtual Server Container Storage Pool"
	  { "VirtOSContainerStoragePoolConfig", "위임된 저장 영역 풀" },
	  { "VirtOSContainerStoragePoolCfgDesc", "위임된 저장 영역 풀" },
	  { "StoragePoolName", "저장 영역 풀 이름" },
	  { "StoragePoolNameDesc", "저장 영역 풀 이름" },
	  { "StorageSizeMB", "저장 영역 크기(MB)" },
	  { "StorageSizeMBDesc", "저장 영역 크기(MB)" },

	  // Fields for object type "Virtual Server Container Storage Pool URIs"
	  { "VirtOSContainerStoragePoolURIConfig", "저장 영역 풀의 저장 영역 장치" },
	  { "VirtOSContainerStoragePoolURICfgDesc", "저장 영역 풀의 저장 영역 장치" },

	  // Fields for object type "Virtual Server Container Capped Memory Utilization"
	  { "VirtOSContainerCappedMemoryUsage", "제한된 메모리 사용량" },
	  { "VirtOSContainerCappedMemoryUsageDesc", "제한된 메모리 사용량 백분율" },

	  // Fields for object type "Virtual Server Domain Config"
	  { "virtdomainconfig", "도메인 유형 Guest 구성" },
	  { "VirtDomainCfgDesc", "도메인 유형 Guest 구성" },
	  { "vCPUCount", "할당된 vCPU 수" },
	  { "vCPUCountDesc", "할당된 vCPU 수" },
	  { "CPUCoreCount", "전체 CPU 코어 수" },
	  { "CPUCoreCountDesc", "전체 CPU 코어 수" },
	  { "MaxCPUCoreCount", "최대 CPU 코어 수" },
	  { "MaxCPUCoreCountDesc", "최대 CPU 코어 수" },
	  { "MemoryAllocMB", "할당된 메모리(MB)" },
	  { "MemoryAllocMBDesc", "할당된 메모리(MB)" },
	  { "MaxMemoryAllocMB", "최대 할당 메모리(MB)" },
	  { "MaxMemoryAllocMBDesc", "최대 할당 메모리(MB)" },
	  { "CpuArch", "CPU 구조" },
	  { "CpuArchDesc", "CPU 구조" },
	  { "IsPhysicalCore", "물리적 코어 할당 여부" },
	  { "IsPhysicalCoreDesc", "물리적 코어가 할당된 경우 True" },
	  { "IsPhysicalMemory", "물리적 메모리 할당 여부" },
	  { "IsPhysicalMemoryDesc", "물리적 메모리 할당된 경우 True" },
	  { "FailurePolicy", "실패 정책" },
	  { "FailurePolicyDesc", "실패 정책" },
	  { "MasterDomains", "마스터 도메인 목록" },
	  { "MasterDomainsDesc", "마스터 도메인 목록" },

	  // Field for object type "Virtual Server Domain Core Cpu Config"
	  { "GuestCoreConfig", "코어 CPU 구성" },
	  { "GuestCoreCfgDesc", "코어 CPU 구성" },
	  { "CoreID", "코어 ID" },
	  { "CoreIDDesc", "코어 ID" },
	  { "IsCorePined", "코어가 지정됨" },
	  { "IsCorePinedDesc", "코어가 지정됨" },
	  { "IsCoreOwner", "코어 소유자임" },
	  { "IsCoreOwnerDesc", "코어 소유자임" },

	  // Field for object type "Virtual Server Domain Vcpu Config"
	  { "GuestVcpuConfig", "가상 CPU 구성" },
	  { "GuestVcpuCfgDesc", "가상 CPU 구성" },
	  { "PROCESSOR_ID", "프로세서 ID" },
	  { "PROCESSOR_IDDesc", "프로세서 ID" },
	  { "VCPU_ID", "가상 CPU ID" },
	  { "VCPU_IDDesc", "가상 CPU ID" },

	  // Field for object type "Virtual Server Domain Core Cpu Utilization"
	  { "GuestCoreUsage", "코어 CPU 사용량" },
	  { "GuestCoreUsageDesc", "코어 CPU 사용량" },
	  { "NormUtil", "정규화된 활용률" },
	  { "NormUtilDesc", "정규화된 활용률" },

	  // Field for object type "Virtual Server Domain Vcpu Utilization"
	  { "GuestVcpuUsage", "가상 CPU 사용량" },
	  { "GuestVcpuUsageDesc", "가상 CPU 사용량" },

	  // Fields for object type "Response Target Capabilities Response Title"
	  { "response", "응답" },
	  { "response_status", "상태" },

	  // Fields for object type "Response Target Capabilities Title"
	  { "Capabilities", "대상 기능" },

	  // Fields for object type "Response Target Capabilities"
	  { "capabilities_type", "유형" },
	  { "capabilities_name", "이름" },
	  { "capabilities_priority", "우선순위" },
	  { "capabilities_disable_flag", "사용 안함" },

	  // Fields for object type "Correlation Identifier Data Title"
	  { "correlation_identifier", "상관 식별자" },

	  // Fields for object type "Correlation Identifier Data"
	  { "correlation_key", "상관 키" },
	  { "correlation_value", "상관 값" },

	  // Fields for object type "Server SP System Summary"
	  { "system_summary_config", "시스템 요약 구성" },
	  { "SysSummaryDescription", "시스템 요약 구성" },
	  { "system_summary_config_name", "이름" },
	  { "NameDescription", "이름" },
	  { "EM_SYS_STANDARD_NA_NA", "해당 사항 없음" },
	  { "system_summary_config_identifier", "식별자" },
	  { "IdentifierDescription", "식별자" },
	  { "system_summary_config_model", "모델" },
	  { "ModelDescription", "모델" },
	  { "system_summary_config_contact", "연락처" },
	  { "ContactDescription", "연락처" },
	  { "system_summary_config_location", "위치" },
	  { "LocationDescription", "위치" },
	  { "system_summary_config_manufacturer", "제조업체" },
	  { "ManufacturerDescription", "제조업체" },
	  { "system_summary_config_serial_number", "일련 번호" },
	  { "SerialNumberDescription", "일련 번호" },
	  { "system_summary_config_part_number", "파트 번호" },
	  { "PartNumberDescription", "파트 번호" },
	  { "system_summary_config_arch", "구조" },
	  { "ArchitectureDescription", "구조" },
	  { "system_summary_config_ilom_mac_addr", "ILOM MAC 주소" },
	  { "IlomMacAddressDescription", "ILOM MAC 주소" },
	  { "system_summary_config_ilom_ip_addr", "ILOM IP 주소" },
	  { "IlomIPAddressDescription", "ILOM IP 주소" },
	  { "system_summary_config_total_memory", "총 메모리" },
	  { "TotalMemoryDescription", "총 메모리" },
	  { "system_summary_config_num_cores", "코어 수" },
	  { "NumCoresDescription", "코어 수" },
	  { "system_summary_config_host_mac_addr", "호스트 MAC 주소" },
	  { "HostMacAddressDescription", "호스트 MAC 주소" },
	  { "system_summary_config_is_pdom_container", "이 대상이 PDOM 컨테이너임" },
	  { "IsPdomContainerDescription", "이 대상이 PDOM 컨테이너임" },

	  // Fileds for object type "Server SP Host Policy Configuration"
	  { "host_policy_config", "호스트 정책 구성" },
	  { "HostPolicyConfigDescription", "호스트 정책 구성" },
	  { "host_policy_config_policy_name", "정책 이름" },
	  { "PolicyConfigPolicyDescription", "정책 이름" },
	  { "host_policy_config_policy_value", "정책 값" },
	  { "PolicyValueDescription", "정책 값" },

	  // Fields for object type "Server SP POST Settings Configuration"
	  { "post_settings_config", "POST(Power On Self Test) 구성" },
	  { "POSTSettingsConfigDescription", "POST(Power On Self Test) 구성" },
	  { "post_setting_config_settings_name", "설정 이름" },
	  { "PostSettingConfigDescription", "설정 이름" },
	  { "post_settings_config_settings_value", "설정 값" },
	  { "SettingValueDescription", "설정 값" },

	  // Fields for object type "Server SP System Status"
	  { "system_status", "시스템 상태" },
	  { "SystemStatusDescription", "시스템 상태" },
	  { "system_status_locator_light", "위치 지정자 표시등" },
	  { "LocatorLightDescription", "위치 지정자 표시등" },
	  { "system_status_key_switch", "키 스위치" },
	  { "KeySwitchDescription", "키 스위치" },
	  { "system_status_health_status", "건전성 상태" },
	  { "HealthStatusDescription", "건전성 상태" },
	  { "system_status_sensor_status", "센서 상태" },
	  { "SensorStatusDescription", "센서 상태" },
	  { "system_status_sp_uptime", "서비스 프로세서 작동 시간" },
	  { "SPUptimeDescription", "서비스 프로세서 작동 시간" },
	  { "system_status_power_status", "전원 상태" },
	  { "PowerStatusDescription", "전원 상태" },
	  { "system_status_os_status", "OS 상태" },
	  { "OSStatusDescription", "OS 상태" },
	  { "system_status_hmp_status", "HMP 상태" },
	  { "HMPStatusDescription", "HMP 상태" },
	  { "system_status_avg_fanspeedPct", "평균 팬 속도 %" },

	  // Fields for object type "Server SP SP Configuration"
	  { "sp_config", "서비스 프로세서 구성" },
	  { "SPConfigDescription", "서비스 프로세서 구성" },
	  { "sp_config_timezone", "시간대" },
	  { "TimeZoneDescription", "시간대" },
	  { "sp_config_use_ntpserver", "NTP 서버 사용" },
	  { "UseNTPServerDescription", "NTP 서버 사용" },
	  { "sp_config_chk_presence", "실제 존재 여부 검사" },
	  { "CheckPhysicalPresenceDescription", "실제 존재 여부 검사" },
	  { "sp_config_cur_hostname", "현재 호스트 이름" },
	  { "CurHostNameDescription", "현재 호스트 이름" },
	  { "sp_config_sp_hostname", "SP 호스트 이름" },
	  { "SPHostnameDescription", "SP 호스트 이름" },
	  { "sp_config_reset", "기본값으로 재설정" },
	  { "ResetToDefaultsDescription", "기본값으로 재설정" },

	  // Fields for object type "Server SP SP Status"
	  { "sp_status", "서비스 프로세서 상태" },
	  { "SPStatusDescription", "서비스 프로세서 상태" },
	  { "sp_status_datetime", "날짜 시간" },
	  { "DateTimeDescription", "날짜 시간" },
	  { "EM_SYS_STANDARD_DATE_NA", "해당 사항 없음" },
	  { "sp_status_uptime", "작동 시간" },
	  { "UptimeDescription", "작동 시간" },

	  // Fields for object type "Server SP SP Clients Configuration"
	  { "sp_clients_config", "서비스 프로세서 클라이언트" },
	  { "SPClientsDescription", "서비스 프로세서 클라이언트" },
	  { "sp_clients_config_name", "클라이언트 이름" },
	  { "ClientNameDescription", "클라이언트 이름" },
	  { "sp_clients_config_address", "클라이언트 주소" },
	  { "ClientAddressDescription", "클라이언트 주소" },
	  { "sp_clients_config_port", "클라이언트 포트" },
	  { "ClientPortDescription", "클라이언트 포트" },
	  { "sp_clients_config_state", "클라이언트 상태" },
	  { "ClientStateDescription", "클라이언트 상태" },
	  { "sp_clients_config_default_role", "기본 롤" },
	  { "DefaultRoleDescription", "기본 롤" },
	  { "sp_clients_config_profile", "클라이언트 프로파일" },
	  { "ClientProfileDescription", "클라이언트 프로파일" },
	  { "sp_clients_config_debug_event_level", "인증 모듈에 대한 디버그 이벤트 레벨" },
	  { "DebugEventLevelDescription", "인증 모듈에 대한 디버그 이벤트 레벨" },
	  { "sp_clients_config_strict_cert_valid_mode", "엄격한 인증서 검증 모드" },
	  { "StrictCertValidModeDescription", "엄격한 인증서 검증 모드" },
	  { "sp_clients_config_timeout_in_secs", "시간 초과(초)" },
	  { "TimeoutInSecsDescription", "시간 초과(초)" },

	  // Fields for object type "Server SP SP Client Properties Configuration"
	  { "sp_client_properties_config", "서비스 프로세서 클라이언트 속성" },
	  { "SPClientsPropDescription", "서비스 프로세서 클라이언트 속성" },
	  { "ClientsConfigPolicyDescription", "클라이언트 이름" },
	  { "sp_client_properties_config_key", "클라이언트 키" },
	  { "ClientPropConfigDescription", "클라이언트 키" },
	  { "sp_client_properties_config_value", "클라이언트 값" },
	  { "ClientValueDescription", "클라이언트 값" },

	  // Fields for object type "Server SP Alert Configuration"
	  { "sp_alert_config", "경보 구성" },
	  { "SPAlertDescription", "경보 구성" },
	  { "sp_alert_config_alert_name", "경보 이름" },
	  { "AlertConfigDescription", "경보 이름" },
	  { "sp_alert_config_type", "경보 유형" },
	  { "AlertTypeDescription", "경보 유형" },
	  { "sp_alert_config_level", "경보 레벨" },
	  { "AlertLevelDescription", "경보 레벨" },
	  { "sp_alert_config_dest_address", "대상 주소" },
	  { "AlertConfigAddressDescription", "대상 주소" },
	  { "sp_alert_config_dest_port", "대상 포트" },
	  { "DestinationPortDescription", "대상 포트" },
	  { "sp_alert_config_snmp_version", "SNMP 버전" },
	  { "SNMPVersionDescription", "SNMP 버전" },
	  { "sp_alert_config_community", "커뮤니티" },
	  { "CommunityDescription", "커뮤니티" },

	  // Fields for object type "Server SP SP Services Configuration"
	  { "sp_services_config", "서비스 프로세서 서비스" },
	  { "SPServicesDescription", "서비스 프로세서 서비스" },
	  { "sp_service_config_name", "서비스 이름" },
	  { "ServiceConfigNameDescription", "서비스 이름" },
	  { "sp_service_config_status", "서비스 상태" },
	  { "ServiceStatusDescription", "서비스 상태" },
	  { "sp_service_config_port", "서비스 포트" },
	  { "ServicePortDescription", "서비스 포트" },
	  { "sp_service_config_timeout_in_min", "시간 초과(분)" },
	  { "TimeoutInMinDescription", "시간 초과(분)" },
	  { "EM_SYS_STANDARD_TIME_MINUTE", "MINUTES" },

	  // Fields for object type "Server SP SP Service Properties Configuration"
	  { "sp_service_properties_config", "서비스 프로세서 서비스 속성" },
	  { "SPServicePropDescription", "서비스 프로세서 서비스 속성" },
	  { "sp_service_properties_config_key", "서비스 키" },
	  { "ServicePropConfigKeyDescription", "서비스 키" },
	  { "sp_service_properties_config_value", "서비스 값" },
	  { "ServiceValueDescription", "서비스 값" },

	  // Fields for object type "Server SP SP User Domain Configuration"
	  { "sp_usrdomain_config", "서비스 프로세서 클라이언트 사용자 도메인" },
	  { "SPUserDomainDescription", "서비스 프로세서 클라이언트 사용자 도메인" },
	  { "ClientsConfigNameDescription", "클라이언트 이름" },
	  { "sp_usrdomain_config_name", "사용자 도메인 이름" },
	  { "UsrdomainConfigNameDescription", "사용자 도메인 이름" },
	  { "sp_usrdomain_config_dom", "사용자 도메인" },
	  { "UserDomainDescription", "사용자 도메인" },

	  // Fields for object type "Server SP SP Dns Locator Service Configuration"
	  { "sp_dnsloc_config", "서비스 프로세서 클라이언트 DNS 위치 지정자 서비스" },
	  { "SPDnsDescription", "서비스 프로세서 DNS 위치 지정자 서비스" },
	  { "sp_dnsloc_config_name", "DNS 위치 지정자 이름" },
	  { "DnslocConfigNameDescription", "DNS 위치 지정자 이름" },
	  { "sp_dnsloc_config_serv", "DNS 위치 지정자 서비스" },

	  // Fields for object type "Server SP SP Client Group Configuration"
	  { "sp_group_config", "서비스 프로세서 클라이언트 그룹" },
	  { "SPGroupDescription", "서비스 프로세서 클라이언트 그룹" },
	  { "sp_group_config_cname", "클라이언트 이름" },
	  { "GroupConfigNameDescription", "클라이언트 이름" },
	  { "sp_group_config_gpid", "그룹 ID" },
	  { "GroupConfigGroupIDDescription", "그룹 ID" },
	  { "sp_group_config_gpname", "그룹 이름" },
	  { "GroupConfigGpnameDescription", "그룹 이름" },
	  { "sp_group_config_roles", "그룹 롤" },
	  { "GroupRolesDescription", "그룹 롤" },
	  { "sp_group_config_profile", "그룹 프로파일" },
	  { "GroupProfileDescription", "그룹 프로파일" },
	  { "sp_group_config_iscustom", "사용자정의 그룹임" },
	  { "GroupIsCustomDescription", "사용자정의 그룹임" },

	  // Fields for object type "Server SP CPU Extended Info Configuration"
	  { "cpu_ext_info_config", "CPU 확장 정보" },
	  { "CpuExtendedConfigDescription", "CPU 확장 정보" },
	  { "cpu_ext_info_config_compid", "구성요소 식별자" },
	  { "ComponentIdDescription", "구성요소 식별자" },
	  { "cpu_ext_info_config_max_clock_speed", "최대 클록 속도" },
	  { "MaxClockSpeedDescription", "최대 클록 속도" },
	  { "cpu_ext_info_config_current_clock_speed", "현재 클록 속도" },
	  { "CurrentClockSpeedDescription", "현재 클록 속도" },
	  { "cpu_ext_info_config_l1_cache", "L1 캐시(KB)" },
	  { "L1CacheInKbDescription", "L1 캐시(KB)" },
	  { "EM_SYS_STANDARD_DATASIZE_KB", "KB" },
	  { "cpu_ext_info_config_l2_cache", "L2 캐시(KB)" },
	  { "L2CacheInKbDescription", "L2 캐시(KB)" },
	  { "cpu_ext_info_config_l3_cache", "L3 캐시(KB)" },
	  { "Description", "L3 캐시(KB)" },
	  { "cpu_ext_info_config_is_hyperthreaded", "하이퍼 스레드됨" },
	  { "IsHyperthreadedDescription", "하이퍼 스레드됨" },
	  { "cpu_ext_info_config_family", "제품군" },
	  { "FamilyDescription", "제품군" },
	  { "cpu_ext_info_config_num_threads", "스레드 수" },
	  { "NumThreadsDescription", "스레드 수" },
	  { "cpu_ext_info_config_model", "모델" },
	  { "cpu_ext_info_config_model_name", "모델 이름" },
	  { "ModelNameDescription", "모델 이름" },
	  { "cpu_ext_info_config_vendor_name", "공급자 이름" },
	  { "VendorNameDescription", "공급자 이름" },

	  // Fields for object type "Server SP Firmware Info Configuration"
	  { "firmware_info_config", "펌웨어 정보" },
	  { "FirmwareInfoConfigDescription", "펌웨어 정보" },
	  { "firmware_info_config_id", "구성요소 식별자" },
	  { "FirmwareInfoConfigID", "구성요소 식별자" },
	  { "firmware_component_name", "펌웨어 구성요소 이름" },
	  { "FirmwareComponentName", "펌웨어 구성요소 이름" },
	  { "firmware_info_config_type", "유형" },
	  { "FwInfoConfTypeDescription", "유형" },
	  { "firmware_info_config_descriptor", "설명" },
	  { "DescriptionDescription", "설명" },
	  { "firmware_info_config_version", "버전" },
	  { "FwInfoConfVersionDescription", "버전" },
	  { "firmware_info_config_installdate", "설치 날짜" },
	  { "InstallationDateDescription", "설치 날짜" },
	  { "firmware_info_config_provider", "제공자" },
	  { "ProviderDescription", "제공자" },
	  { "firmware_info_config_part_number", "파트 번호" },
	  { "firmware_info_config_release_date", "릴리스 날짜" },
	  { "ReleaseDateDescription", "릴리스 날짜" },
	  { "EM_SYS_STANDARD_TIMESTAMP_NA", "해당 사항 없음" },

	  // Fields for object type "Server SP Controllers Configuration"
	  { "contoller_config", "컨트롤러 구성" },
	  { "ControllersConfigDescription", "컨트롤러 구성" },
	  { "controller_config_controller_id", "컨트롤러 식별자" },
	  { "ControllerIdDescription", "컨트롤러 식별자" },
	  { "controller_config_controller_desc", "컨트롤러 설명" },
	  { "ControllerDescDescription", "컨트롤러 설명" },
	  { "controller_config_card_type", "카드 유형" },
	  { "CardTypeDescription", "카드 유형" },
	  { "controller_config_pci_device_id", "PCI 장치 식별자" },
	  { "PciDeviceIdDescription", "PCI 장치 ID" },
	  { "controller_config_pci_vendor_id", "PCI 공급자 식별자" },
	  { "PciVendorIdDescription", "PCI 공급업체 ID" },
	  { "controller_config_pci_subsystem_vendor_id", "PCI 하위 시스템 공급자 식별자" },
	  { "PciSubsystemVendorIdDescription", "PCI 하위 시스템 공급업체 ID" },
	  { "controller_config_pci_subsystem_device_id", "PCI 하위 시스템 장치 식별자" },
	  { "PciSubsystemDeviceIdDescription", "PCI 하위 시스템 장치 식별자" },
	  { "controller_config_pci_endpoint", "PCI 끝점" },
	  { "PciEndpointDescription", "PCI 끝점" },

	  // Fields for object type "Server SP Controller Ports Configuration"
	  { "controller_ports_config", "컨트롤러 포트" },
	  { "ControllerPortsDescription", "컨트롤러 포트" },
	  { "controller_ports_config_port_id", "포트 식별자" },
	  { "ConfigProtIdDescription", "포트 식별자" },
	  { "controller_ports_config_controller_id", "컨트롤러 식별자" },
	  { "controller_ports_config_pci_device_path", "PCI 장치 경로" },
	  { "PciDevicePathDescription", "PCI 장치 경로" },

	  // Fields for object type "Server SP Attached Devices Configuration"
	  { "attached_devices_config", "연결 장치 구성" },
	  { "AttachedDevicesDescription", "연결 장치 구성" },
	  { "attached_devices_config_device_id", "장치 식별자" },
	  { "AttachedDeviceIdDescription", "연결 장치 식별자" },
	  { "attached_devices_config_port_id", "포트 식별자" },
	  { "AttachedDevicePortIdDescription", "연결 장치 포트 식별자" },

	  // Fields for object type "Server SP Power Wattage Information Configuration"
	  { "power_info_config", "전원 와트 정보" },
	  { "PowerInfoConfigDescription", "전원 와트 정보" },
	  { "power_info_config_avail_power_in_watts", "사용 가능 전원(와트)" },
	  { "AvailablePowerDescription", "사용 가능한 전원" },
	  { "EM_SYS_STANDARD_POWER_WATT", "와트" },
	  { "power_info_config_allocated_in_watts", "할당됨(와트)" },
	  { "AllocatedDescription", "할당됨(와트)" },
	  { "power_info_config_actual_power_in_watts", "실제 전원(와트)" },
	  { "ActualPowerDescription", "실제 처리 능력" },
	  { "power_info_config_min_power_limit_in_watts", "최소 전원 제한(와트)" },
	  { "MinPowerLimitDescription", "최소 전원 제한" },
	  { "power_info_config_peak_permitted_in_watts", "최고 허용(와트)" },
	  { "PeakPermittedDescription", "최고 허용" },
	  { "power_info_config_current_cap_policy", "현재 용량 정책" },
	  { "CurrentCapPolicyDescription", "현재 용량 정책" },
	  { "power_info_config_is_default_cap_policy", "기본 용량 정책임" },
	  { "IsDefaultCapPolicyDescription", "기본 용량 정책임" },
	  { "power_info_config_soft_time_limit_in_secs", "소프트 시간 제한(초)" },
	  { "SoftTimeLimitDescription", "소프트 시간 제한" },
	  { "power_info_config_performance_policy", "성능 정책" },
	  { "PerformancePolicyDescription", "성능 정책" },
	  // Field for object type "Server SP Power Wattage Information Config Title"
	  { "power_info_violation_action", "위반 작업" },
	  { "ViolationActionDescription", "위반 작업" },

	  // Fields for object type "Server SP Server Temperature Information"
	  { "temperature_info", "서버에 대한 흡기/배기 온도 정보" },
	  { "inlet_temperature_in_celsius", "흡기 온도(섭씨)" },
	  { "EM_SYS_STANDARD_TEMPERATURE_C", "C" },
	  { "exhaust_temperature_in_celsius", "배기 온도(섭씨)" },
	  { "system_temperature_in_celsius", "시스템 온도(섭씨)" },

	  // Fields for object type "Server SP Server Power Usage Summary"
	  // No title for this, same description for "name" column field as for object type
	  { "power_usage_summary", "전원 사용량 요약" },
	  { "power_usage_summary_desc", "전원 사용량 요약" },
	  { "power_usage_summary_type", "유형" },
	  { "power_usage_summary_type_desc", "유형" },
	  { "power_usage_summary_current_power", "현재 전원(와트)" },
	  { "power_usage_summary_current_power_desc", "현재 전원(와트)" },
	  { "power_usage_one_min_avg", "전원 1분 평균(와트)" },
	  { "power_usage_one_min_avg_desc", "전원 1분 평균(와트)" },

	  // Fields for object type "Server SP Fan Usage Configuration"
	  { "fan_usage", "팬 사용량" },
	  { "FanUsageDescription", "팬 사용량" },
	  { "fan_usage_component_id", "구성요소 식별자" },
	  { "FanUsageComponentIdDescription", "구성요소 식별자" },
	  { "fan_usage_real_pct", "실제 백분율" },
	  { "RealPctDescription", "실제 백분율" },

	  // Fields for object type "Server SP PCI Device Configuration"
	  { "pci_device_config", "PCI 장치 구성" },
	  { "pci_device_config_desc", "PCI 장치 구성" },
	  { "pci_device_config_pci_device_path", "PCI 장치 경로" },
	  { "pci_device_config_pci_device_path_desc", "PCI 장치 경로" },
	  { "pci_device_config_pci_endpoint", "PCI 끝점" },
	  { "pci_device_config_pci_endpoint_desc", "PCI 끝점" },
	  { "pci_device_config_pci_slot_id", "PCI 슬롯 식별자" },
	  { "pci_device_config_pci_slot_id_desc", "PCI 슬롯 식별자" },
	  { "pci_device_config_pci_device_type", "PCI 장치 유형" },
	  { "pci_device_config_pci_device_type_desc", "PCI 장치 유형" },
	  { "pci_device_config_class", "PCI 클래스" },
	  { "pci_device_config_class_desc", "PCI 클래스" },
	  { "pci_device_config_revision", "개정" },
	  { "pci_device_config_revision_desc", "개정" },
	  { "pci_device_config_freq_in_mhz", "주파수(MHz)" },
	  { "pci_device_config_freq_in_mhz_desc", "주파수(MHz)" },
	  { "EM_SYS_STANDARD_FREQUENCY_MHZ", "MHz" },
	  { "pci_device_config_name", "이름" },
	  { "pci_device_config_name_desc", "이름" },
	  { "pci_device_config_pci_device_id", "PCI 장치 식별자" },
	  { "pci_device_config_pci_device_id_desc", "PCI 장치 식별자" },
	  { "pci_device_config_pci_subsystem_device_id", "PCI 하위 시스템 장치 식별자" },
	  { "pci_device_config_pci_subsystem_device_id_desc", "PCI 하위 시스템 장치 식별자" },
	  { "pci_device_config_pci_subsystem_vendor_id", "PCI 하위 시스템 공급자 식별자" },
	  { "pci_device_config_pci_subsystem_vendor_id_desc", "PCI 하위 시스템 공급자 식별자" },
	  { "pci_device_config_pci_vendor_id", "PCI 공급자 식별자" },
	  { "pci_device_config_pci_vendor_id_desc", "PCI 공급자 식별자" },

	  // Fields for object type "Server SP LED Status Configuration"
	  { "led_config", "LED 상태 구성" },
	  { "LEDStatusDescription", "LED 상태 구성" },
	  { "led_id", "LED ID" },
	  { "LEDIdDescription", "LED ID" },
	  { "led_value", "LED 값" },
	  { "LEDValueDescription", "LED 값" },

	  // Fields for object type "Server SP Security certificate config"
	  { "security_cert_config", "보안 인증서 구성" },
	  { "security_cert_config_desc", "보안 인증서 구성" },
	  { "security_cert_config_parent", "서비스/클라이언트 이름" },
	  { "security_cert_config_parent_desc", "서비스/클라이언트 이름" },
	  { "security_cert_config_name", "이름" },
	  { "security_cert_config_status", "상태" },
	  { "security_cert_config_status_desc", "인증서 파일 상태" },
	  { "security_cert_config_issuer", "발행자" },
	  { "security_cert_config_issuer_desc", "인증서 발행자" },
	  { "security_cert_config_subject", "주체" },
	  { "security_cert_config_subject_desc", "인증서 수신자" },
	  { "security_cert_config_from", "유효기간(시작)" },
	  { "security_cert_config_from_desc", "인증서의 유효기간(시작) 값" },
	  { "security_cert_config_until", "유효기간(종료)" },
	  { "security_cert_config_until_desc", "인증서의 유효기간(종료) 값" },
	  { "security_cert_config_serial_num", "일련 번호" },
	  { "security_cert_config_serial_num_desc", "인증서 일련 번호" },
	  { "security_cert_config_version", "버전" },
	  { "security_cert_config_version_desc", "인증서 버전 정보" },

	  // Fields for object type "Server SP Security Keys Configuration"
	  { "security_keys_config", "보안 키 구성" },
	  { "security_keys_config_desc", "SSH 키에 대한 서비스 프로세서 정보" },
	  { "sp_service_config_name_desc", "서비스 이름" },
	  { "security_keys_config_name", "이름" },
	  { "security_keys_config_name_desc", "보안 SSH 키 이름" },
	  { "security_keys_config_fingerprint", "지문" },
	  { "security_keys_config_fingerprint_desc", "SSH 키 지문" },
	  { "security_keys_config_length", "길이(비트)" },
	  { "security_keys_config_length_desc", "SSH 키의 길이(비트)" },
	  { "security_keys_config_publickey", "공용 키" },
	  { "security_keys_config_publickey_desc", "SSH 공용 키" },

	  // Fields for object type "Server SP PDOM Summary"
	  { "pdom_summary_config", "PDOM 요약" },
	  { "PdomSummaryConfigDescription", "PDOM 요약" },
	  { "platform_identifier", "플랫폼 식별자" },
	  { "PlatformIdDescription", "플랫폼 식별자입니다." },
	  { "PdomSummaryDescription", "PDOM 요약 구성" },
	  { "pdom_configured", "구성된 총 PDOM 수" },
	  { "PdomConfiguredDescription", "구성된 총 PDOM 수" },
	  { "pdom_unconfigured", "구성되지 않은 총 PDOM 수" },
	  { "PdomUnconfiguredDescription", "구성되지 않은 총 PDOM 수" },
	  { "dcu_installed_count", "설치된 총 DCU 수" },
	  { "DcuInstalledCountDescription", "설치된 총 DCU 수" },
	  { "dcu_max_count", "가능한 최대 DCU 수" },
	  { "DcuMaxCount", "가능한 최대 DCU 수" },
	  { "dcu_allocated", "지정된 DCU 수" },
	  { "DcuAllocatedDescription", "지정된 DCU 수" },
	  { "dcu_free", "지정되지 않은 DCU 수" },
	  { "DcuFreeDescription", "지정되지 않은 DCU 수" },

	  // Fields for object type "Server SP PDOM Configuration"
	  { "pdom_config", "PDOM 구성" },
	  { "PdomConfigDescription", "PDOM 정보" },
	  { "pdom_identifier", "PDOM 식별자" },
	  { "pdom_number", "PDOM 번호" },
	  { "PdomNumberDescription", "PDOM 번호" },
	  { "pdom_name", "PDOM 이름" },
	  { "PdomNameDescription", "PDOM 이름" },
	  { "pdom_is_configured", "PDOM 구성됨" },

	  // Fields for object type "Server SP DCU Configuration"
	  { "dcu_config", "DCU 구성" },
	  { "DcuConfigDescription", "DCU 정보" },
	  { "dcu_id", "DCU 식별자" },
	  { "dcu_cpu_number", "CPU 수" },
	  { "DcuCpuNumDescription", "CPU 수" },
	  { "dcu_memory", "메모리(GB)" },
	  { "DcuMemoryDescription", "메모리(GB)" },
	  { "EM_SYS_STANDARD_DATASIZE_GB", "GB" },
	  { "dcu_fans", "팬 수" },
	  { "DcuFansDescription", "팬 수" },
	  { "dcu_pdom_id", "PDOM 식별자" },
	  { "PdomIdDescription", "PDOM 식별자" },
	  { "dcu_fault_status", "결함 상태" },
	  { "DcuFaultStatus", "결함 상태" },
	  { "dcu_power_status", "전원 상태" },
	  { "DcuPowerStatus", "전원 상태" },

	  // Fields for object type "SSH Credentials"
	  { "credential_type_ssh_creds", "SSH 인증서" },
	  { "ssh_username", "사용자 이름" },
	  { "ssh_password", "비밀번호" },
	  { "ssh_rolename", "롤 이름" },
	  { "ssh_rolepass", "롤 비밀번호" },

	  // Fields for object type "SSH Key Authentication Credentials"
	  { "credential_type_ssh_key_auth_creds", "SSH 키 인증 인증서" },
	  { "ssh_key_auth_username", "사용자 이름" },
	  { "ssh_key_auth_keyfile", "SSH 전용 키 파일" },
	  { "ssh_key_auth_passphrase", "SSH 전용 키 문장암호" },
	  { "ssh_key_auth_rolename", "롤 이름" },
	  { "ssh_key_auth_rolepass", "롤 비밀번호" },
	  { "ssh_key_auth_proxyhost", "프록시 서버 호스트 이름" },
	  { "ssh_key_auth_proxyport", "프록시 서버 포트" },
	  
	  { "credential_set_ssh", "SSH 모니터링 인증서" },
	  { "credential_set_admin_ssh", "SSH 관리 인증서" },
	  { "dispatch_url", "할당 URL" },
	  { "oracle_si_group_name_hint", "그룹 포함 힌트" },
	  { "virtual_server_identifier", "가상 서버 식별자" },

	  // Response Notification Messages
	  { "response_target_status_down", "{0}이(가) 작동 중지됨" },
	  { "response_target_status_clear", "{0}이(가) 작동 중임" },

	  { "port_down", "포트 {0} 상태가 {2}에서 {1}(으)로 전환되었습니다." },
	  { "port_back_up", "포트 {0} 상태가 {1}(으)로 복원되었습니다." },

	   // Violation/Clear messages
	  {"virtual_server_cpu_usage_cond", "CPU 활용률은 {0}%임, 경고({1}) 또는 위기({2}) 임계값을 초과했습니다"},
      {"virtual_server_cpu_usage_cond_clear", "CPU 활용률은 {0}%임, 경고({1}) 또는 위기({2}) 임계값 아래로 떨어졌습니다"},

      // Virtual Machines (Only Headless)
      {"virtual_server_physical_memory_usage_cond", "물리적 메모리 활용률이 {0}%입니다. 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."},
      {"virtual_server_physical_memory_usage_cond_clear", "물리적 메모리 활용률이 {0}%입니다. 경고({1}) 또는 위기({2}) 임계값 아래로 떨어졌습니다."},
      {"virtual_server_virtual_memory_usage_cond", "가상 메모리 활용률이 {0}%입니다. 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."},
      {"virtual_server_virtual_memory_usage_cond_clear", "가상 메모리 활용률이 {0}%입니다. 경고({1}) 또는 위기({2}) 임계값 아래로 떨어졌습니다."},

      //Containers (Only Headless)
      {"virtual_server_capped_physical_memory_usage_cond", "제한된 물리적 메모리 활용률이 {0}%입니다. 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."},
      {"virtual_server_capped_physical_memory_usage_cond_clear", "제한된 물리적 메모리가 {0}%입니다. 경고({1}) 및 위기({2}) 임계값 아래로 떨어졌습니다."},
      {"virtual_server_capped_virtual_memory_usage_cond", "제한된 가상 메모리 활용률이 {0}%입니다. 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."},
      {"virtual_server_capped_virtual_memory_usage_cond_clear", "제한된 가상 메모리가 {0}%입니다. 경고({1}) 및 위기({2}) 임계값 아래로 떨어졌습니다."},
      {"virtual_server_capped_locked_memory_usage_cond", "제한된 잠긴 메모리 활용률이 {0}%입니다. 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."},
      {"virtual_server_capped_locked_memory_usage_cond_clear", "제한된 잠긴 메모리가 {0}%입니다. 경고({1}) 및 위기({2}) 임계값 아래로 떨어졌습니다."}
	};

	/**
	 * Returns the contents of this object as an array suitable for use by a
	 * ListResourceBundle.
	 */
	@Override
	public Object[][] getContents()
	{
	    // Returns the static array itself, not a copy, so every instance of this bundle reads the
	    // same rows. ListResourceBundle copies the pairs into its own map on the first lookup and
	    // answers all later lookups from that map. Once a bundle instance has loaded, changing
	    // this array does not alter what that instance returns.
	    return contents;
	}    
}
