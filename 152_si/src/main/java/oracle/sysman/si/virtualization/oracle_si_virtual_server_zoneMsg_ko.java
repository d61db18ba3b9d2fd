/*
 * Supplies Korean display text as a ListResourceBundle, covering metrics and settings for a
 * Solaris zone virtual server, its network ports and guest configuration, plus credential field
 * names and alert messages. Each row pairs a lookup key with a label, a description, a unit name
 * or a message pattern. ResourceBundle.getBundle picks this class when the requested locale is
 * Korean and the base name equals the class name without its "_ko" ending. Keys not found here are
 * then searched in the parent bundle chain. The only code path is getContents, which hands the
 * static table to ListResourceBundle; that class builds its lookup map from the table the first
 * time a key is needed. Entries containing {n} placeholders are patterns that callers fill with
 * arguments before display.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * Must stay public, with an accessible no-argument constructor (the implicit one here), because
 * ResourceBundle.getBundle creates it by reflection. The "_ko" ending of the class name is what
 * ties it to the Korean locale, so renaming the class or moving its package stops it from being
 * found under the existing base name.
 */
public class oracle_si_virtual_server_zoneMsg_ko extends ListResourceBundle
{
  /**
   * Each inner array must have exactly two elements: a String key first, then its value.
   * ListResourceBundle casts the first element to String and throws NullPointerException if either
   * element is null. When a key appears twice, the later row replaces the earlier one in the
   * lookup map. Many labels come in pairs such as "GuestName" and "GuestNameDesc", and keys
   * starting with EM_SYS_STANDARD_ hold unit or not-applicable text. Placeholders are numbered by
   * argument position, not by reading order: "port_down" with {0}=net0, {1}=DOWN and {2}=UP gives
   * "포트 net0 상태가 UP에서 DOWN(으)로 전환되었습니다."
   */
  static final Object[][] contents = 
  {
    {"EMAGENT_DEFAULT_MESSAGE", "{0}의 값은 {1}입니다."},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 값은 {2}입니다."},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}의 경보가 해제되었습니다."},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 경보가 해제되었습니다."},

  {"virtual_server_zone", "Solaris 영역"},

  
  {"network_ports_target_component", "네트워크 포트"},
  

  {"net_port_tc_desc", "네트워크 포트 대상 구성요소"},
  {"port_id", "이름"},

  {"net_port_tc_portid_desc", "대상(스위치 또는 호스트) 내에서 고유한 포트의 ID"},
  {"EM_SYS_STANDARD_PORT_NA", "해당 사항 없음"},
  

  {"network_port_address", "주소"},
  {"net_port_tc_physaddr_desc", "포트 주소(이더넷의 경우 MAC 주소, InfiniBand의 경우 GUID)"},
  {"EM_SYS_STANDARD_PROPERTY_NA", "해당 사항 없음"},

  

  {"port_phys_addr", "포트 주소"},
  {"net_port_tc_port_physaddr_desc", "포트의 물리적 주소"},


  {"network_port_number", "포트 번호/ID"},
  {"net_port_ext_portno_desc", "포트 번호"},

  {"peer_phys_addr", "피어 주소"},
  {"net_port_tc_peer_physaddr_desc", "피어 포트의 물리적 주소"},
  
  {"peer_port_addr", "피어 포트 주소"},
  {"net_port_tc_peer_addr_desc", "피어 포트의 포트 주소"},
  {"peer_port_number", "피어 포트 번호"},
  

  {"net_port_tc_peer_portno_desc", "피어 포트의 포트 번호"},
  {"peer_port_type", "피어 포트 유형"},
  {"net_port_tc_lnk_recv_desc", "피어 포트 유형"},
  {"EM_SYS_STANDARD_ENUM_NA", "해당 사항 없음"},
  
  {"port_description", "설명"},
  {"net_port_tc_desc_desc", "포트의 설명(있는 경우)"},


  {"device_path", "장치 경로"},
  {"net_port_tc_dev_path_desc", "포트의 장치 경로"},

  {"device_id", "장치 ID"},
    
  {"net_port_tc_devid_desc", "포트의 포트 장치 ID"},

  {"port_location", "위치"},
  {"net_port_tc_location_desc", "포트의 위치"},

  {"port_media", "매체 유형"},
  {"net_port_tc_media_desc", "포트 매체 유형"},
  
  {"port_type", "포트 유형"},
  {"net_port_tc_type_desc", "포트 유형"},

  {"is_management", "관리 포트?"},
  {"net_port_tc_is_mgmt_desc", "관리 포트인지 여부를 나타냅니다."},
  {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},
  
  {"controller_id", "장치 ID 포함"},
  {"net_port_tc_ctlr_id_desc", "포트 컨트롤러 ID"},
  {"port_role", "롤(물리적/논리적)"},
  {"net_port_tc_role", "포트의 롤"},
  {"serial_number", "일련 번호"},
  {"net_port_tc_serial_desc", "포트 일련 번호"},
  
  {"extended_network_port_group", "네트워크 포트 확장 정보"},
  {"net_port_ext_desc", "확장 포트 정보"},
  {"net_port_ext_portid_desc", "대상(스위치 또는 호스트) 내에서 고유한 포트에 대한 식별자"},
  {"EM_SYS_STANDARD_NAME_NA", "해당 사항 없음"},

  {"network_port_version", "포트 버전"},
  {"net_port_ext_version_desc", "포트 버전"},
  {"network_port_local_ip_address", "로컬 IP 주소"},
  {"net_port_ext_lcl_ipaddr_desc", "로컬 포트와 연관된 IP 주소"},

  {"network_port_local_subnetmask", "로컬 서브넷 마스크"},
  {"net_port_ext_lcl_mask_desc", "로컬 포트와 연관된 서브넷 마스크"},
  {"network_port_remote_ip_address", "원격 IP 주소"},
  {"net_port_ext_rmt_ipaddr_desc", "원격 포트와 연관된 IP 주소"},
  
  {"network_port_peer_port_number", "피어 포트 번호"},
  {"net_port_ext_peer_portno_desc", "접속된 피어의 포트 번호"},
  
  {"network_port_local_dns", "로컬 DNS"},
  {"net_port_ext_lcl_dns_desc", "로컬 포트와 연관된 자산의 DNS 이름"},
  
  {"network_port_remote_dns", "원격 DNS"},
  {"net_port_ext_rmt_dns_desc", "원격 포트와 연관된 자산의 DNS 이름"},
  
  {"connector_type", "커넥터 유형"},
  {"net_port_ext_conn_type_desc", "포트 커넥터 유형"},
  {"connector_id", "커넥터 ID"},
  {"net_port_ext_conn_id_desc", "포트 커넥터 ID"},
  {"connector_pos", "커넥터 위치"},
  {"net_port_ext_conn_pos_desc", "포트 커넥터 위치"},
  {"connector_desc", "커넥터 설명"},
  {"net_port_ext_conn_desc", "포트 커넥터 설명"},

  {"network_port_performance", "네트워크 포트 성능"},
  {"net_port_prf_desc", "네트워크 포트에 대한 성능"},

  {"net_port_prf_portid_desc", "대상(스위치 또는 호스트) 내에서 고유한 포트에 대한 식별자"},
  {"network_port_in_discard", "폐기된 패킷"},
  {"net_port_prf_disc_desc", "폐기된 패킷 수"},
  
  {"EM_SYS_STANDARD_COUNT_NA", "해당 사항 없음"},
  {"network_port_in_errors", "인바운드 오류"},
  {"net_port_prf_inerrs_desc", "수신 오류 수"},
  {"network_port_in_octets", "인바운드 옥텟"},
  {"net_port_prf_inocts_desc", "수신 옥텟 수"},
  
  {"network_port_in_nucast", "인바운드 멀티캐스트 패킷"},
  {"net_port_prf_in_nucast_desc", "수신 비유니캐스트 패킷 수"},
  {"network_port_in_ucast", "인바운드 유니캐스트 패킷"},
  {"net_port_prf_in_ucast_desc", "수신 유니캐스트 패킷 수"},
  {"network_port_in_unknow_proto", "인바운드 알 수 없는 프로토콜"},
  {"net_port_prf_in_unknown_desc", "수신 알 수 없는 프로토콜 오류 수"},
  {"network_port_in_octet_rate", "인바운드 옥텟 비율"},
  {"net_port_prf_in_rate_desc", "총 수신 옥텟 비율"},
  {"EM_SYS_STANDARD_RATE_BPS", "BPS"},
  {"network_port_out_discard", "아웃바운드 폐기"},
  {"net_port_prf_out_disc_desc", "발송 폐기 수"},
  {"network_port_out_error", "아웃바운드 오류"},
  {"net_port_prf_outerrs_desc", "발송 오류 수"},

  {"network_port_out_octets", "아웃바운드 옥텟"},
  {"net_port_prf_outocts_desc", "아웃바운드 옥텟 수"},
  {"network_port_out_nucast_packets", "아웃바운드 멀티캐스트 패킷"},
  {"net_port_prf_out_nucast_desc", "아웃바운드 비유니캐스트 패킷 수"},
  {"network_port_out_ucast_packets", "아웃바운드 유니캐스트 패킷"},
  {"net_port_prf_out_ucast_desc", "아웃바운드 유니캐스트 패킷 수"},
  {"network_port_out_octets_rate", "아웃바운드 옥텟 비율"},
  {"net_port_prf_out_rate_desc", "총 발송 옥텟 비율"},
  {"network_port_total_octets", "총 옥텟 비율"},
  {"net_port_prf_tot_rate_desc", "총 옥텟(수신, 발송) 비율"},
  
  {"network_port_oper_status", "작업 상태"},
  {"net_port_prf_opstat_desc", "포트의 작업 상태(UNKNOWN, UP, DOWN, TESTING, UNCONNECTED 등)"},
  {"EM_SYS_STANDARD_STATUS_NA", "해당 사항 없음"},
  {"port_status_down", "포트의 작동이 중지됨"},
  {"port_status_down_desc", "포트 상태가 작동 중지로 전환되었습니다."},
  {"administrative_state", "관리 상태"},
  {"net_port_prf_adm_state_desc", "관리 상태(UP, DOWN, TESTING 등)"},
  {"network_port_speed", "속도"},
  {"net_port_prf_spd_desc", "포트의 실제 속도"},
  {"network_port_speed_units", "속도 단위"},
  {"net_port_prf_spd_unit_desc", "속도의 단위(b/초, Kb/초, Mb/초, Gb/초, Tb/초 등)"},
  {"network_port_mtu", "MTU"},
  {"net_port_prf_mtu_desc", "실제 물리적 MTU"},
  {"network_port_mode", "이중 모드"},
  {"net_port_prf_mode_desc", "포트의 실제 모드(Full 또는 Half)"},
  {"network_port_partition_keys", "분할 영역 키"},
  {"net_port_prf_pkeys_desc", "이 포트가 속한 Pkey 목록"},
  {"network_port_vlan_ids", "vLAN ID"},
  {"net_port_prf_vids_desc", "이 포트가 속한 VlanId 목록"},



  {"config", "Guest 구성"},
  {"VirtConfigDesc", "Guest 구성"},

  {"VirtualizationType", "가상화 유형"},
  {"VirtualizationTypeDesc", "가상화 유형"},

  {"VirtualizationMode", "가상화 모드"},
  {"VirtualizationModeDesc", "가상화 모드"},

  {"GuestUUID", "Guest UUID"},
  {"GuestUUIDDesc", "Guest UUID"},
    
  {"GuestName", "Guest 이름"},
  {"GuestNameDesc", "Guest 이름"},

  {"IsVirtualPlatformManager", "가상 플랫폼 관리자임"},
  {"IsVirtualPlatformManagerDesc", "가상 플랫폼 관리자임"},  
  
  {"IsAutoBoot", "Guest 자동 부팅임"},
  {"IsAutoBootDesc", "Guest 자동 부팅임"},
  
  {"guest_types_config", "Guest 유형 구성"},
  
  {"GuestTypesCfgDesc", "Guest 유형 구성"},
  {"GuestType", "Guest 유형"},
  {"GuestTypeDesc", "Guest 유형"},   
  {"VirtState", "Guest 상태"},
  
  {"VirtStateDesc", "Guest 상태"},
  {"VsState", "상태"},
  
  {"VsStateDesc", "상태"},
  {"VsFlags", "플래그"},
  
  {"VsFlagsDesc", "플래그"},
  
  {"PromVariablesConfig", "EPROM 변수"},
  
  {"PromVariablesCfgDesc", "EPROM 변수"},
  {"PromVarName", "키"},
  
  {"PromVarNameDesc", "키"},
  {"PromVarValue", "값"},


  {"PromVarValueDesc", "값"},
  {"CPUUsage", "CPU 사용량"},
  {"CPUUsageDesc", "CPU 사용량"},
  {"EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE"},
  {"MemoryUsage", "메모리 사용량"},
  {"MemoryUsageDesc", "메모리 사용량"},
  {"PhysicalMemory", "물리적 메모리 사용량"},

  {"PhysicalMemoryDesc", "물리적 메모리 사용량"},
  {"VirtualMemory", "가상 메모리 사용량"},

  {"VirtualMemoryDesc", "가상 메모리 사용량"},
  {"LockedMemory", "잠긴 메모리 사용량"},
  
  {"LockedMemoryDesc", "잠긴 메모리 사용량"},
  {"UpTime", "작동 시간"},
  {"UpTimeDesc", "작동 시간"},
  
  {"VsUpTime", "작동 시간"},
  {"VsUpTimeDesc", "작동 시간"},
  
  {"EM_SYS_STANDARD_TIME_SEC", "SECOND"},
  {"VServerSynchro", "가상 서버 동기화"},
  {"VServerSyncDesc", "가상 서버 동기화입니다."},
  
  {"IsVsSyncRequired", "가상 서버 동기화 필요"},
  {"IsVsSyncRequiredDesc", "가상 서버 동기화가 필요합니다."},
  {"virtosconfig", "컨테이너 Guest 구성"},
  
  {"VirtOSContainerCfgDesc", "컨테이너 Guest 구성"},
  {"FilesystemPath", "파일 시스템 경로"},
  
  {"FilesystemPathDesc", "파일 시스템 경로"},
  {"AutoShutdownAction", "가상 플랫폼 종료 시 작업"},

  {"AutoShutdownActionDesc", "가상 플랫폼 종료 시 작업"},
  {"BootArgs", "부트 인수"},
  {"BootArgsDesc", "부트 인수"},
  {"EM_SYS_STANDARD_PARAMETER_NA", "해당 사항 없음"},

  
  {"HostID", "호스트 ID"},
  {"HostIDDesc", "호스트 ID"},

  {"IPType", "IP 구성 유형"},

  {"IPTypeDesc", "IP 구성 유형"},

  {"ReadOnlyPolicy", "파일 시스템 읽기 전용 정책"},

  {"ReadOnlyPolicyDesc", "파일 시스템 읽기 전용 정책"},
  {"Memory_CapPhysicalMB", "물리적 메모리 용량(MB)"},

  {"Memory_CapPhysicalMBDesc", "물리적 메모리 용량(MB)"},
  {"EM_SYS_STANDARD_DATASIZE_MB", "MB"},

  {"Memory_CapVirtualMB", "가상 메모리 용량(MB)"},
  {"Memory_CapVirtualMBDesc", "가상 메모리 용량(MB)"},
  {"Memory_CapLockedMB", "잠긴 메모리 용량(MB)"},
  
  {"Memory_CapLockedMBDesc", "잠긴 메모리 용량(MB)"},
  {"VCPU_CapPercentage", "CPU 하나의 제한된 백분율"},
  {"VCPU_CapPercentageDesc", "CPU 하나의 제한된 백분율"},
  {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},
  {"Scheduling_Class", "일정 잡기 클래스"},
  {"Scheduling_ClassDesc", "일정 잡기 클래스"},
  

  {"Scheduling_CPUShares", "CPU 공유"},
  {"Scheduling_CPUSharesDesc", "CPU 공유"},
  {"Scheduling_MinDedicatedCPUs", "최소 전용 CPU 수"},
  
  {"Scheduling_MinDedicatedCPUsDesc", "최소 전용 CPU 수"},
  {"Scheduling_MaxDedicatedCPUs", "최대 전용 CPU 수"},


  {"Scheduling_MaxDedicatedCPUsDesc", "최대 전용 CPU 수"},
  {"Scheduling_CPUImportance", "CPU 중요도"},
  
  {"Scheduling_CPUImportanceDesc", "CPU 중요도"},
  {"ResourcePoolName", "리소스 풀 이름"},
  
  {"ResourcePoolNameDesc", "리소스 풀 이름"},
  {"SuspendImagePath", "일시 중지 이미지 경로"},
  

  {"SuspendImagePathDesc", "일시 중지 이미지 경로"},
  {"SuspendImageStorageURI", "일시 중지 이미지 저장 영역 URI"},
  {"SuspendImageStorageURIDesc", "일시 중지 이미지 저장 영역 URI"},
  {"EM_SYS_STANDARD_URL_NA", "해당 사항 없음"},
  {"Tenant", "가상 스위치 테넌트 이름"},
  
  {"TenantDesc", "가상 스위치 테넌트 이름"},
  {"MinVirtualCPUCount", "최소 가상 CPU 수"},

  
  {"MaxVirtualCPUs", "최대 가상 CPU 수"},

  

  { "MaxVirtualCPUsDesc", "최대 가상 CPU 수"},
  { "VirtOSContainerDedicatedCPUIDsConfig", "전용 CPU ID"},
  

  {"VirtOSContainerDedicatedCPUIDsCfgDesc", "전용 CPU ID"},
  {"CPU_ID", "CPU ID"},

  {"CPU_IDDesc", "CPU ID"},
  {"VirtOSContainerDedicatedCoreIDsConfig", "전용 CPU 코어 ID"}, 
  {"VirtOSContainerDedicatedCoreIDsCfgDesc", "전용 CPU 코어 ID"}, 
  {"CORE_ID", "CPU 코어 ID"},
  {"CORE_IDDesc", "CPU 코어 ID"},
  {"VirtOSContainerDedicatedSocketIDsConfig", "전용 소켓 ID"},


  {"VirtOSContainerDedicatedSocketIDsCfgDesc", "전용 소켓 ID"},
  
  {"SOCKET_ID", "소켓 ID"},
  {"SOCKET_IDDesc", "소켓 ID"},
  {"VirtOSContainerResourceControlsConfig", "리소스 할당/제한"},


  {"VirtOSContainerResourceControlsCfgDesc", "리소스 할당 및 제한"},
  
  {"ResourceControlName", "리소스 컨트롤 이름"},
  {"ResourceControlNameDesc", "리소스 컨트롤 이름"},
  
  {"ResourceControlType", "리소스 컨트롤 유형"},
  {"ResourceControlTypeDesc", "리소스 컨트롤 유형"},

  
  {"ResourceControlValue", "리소스 컨트롤 값"},
  {"ResourceControlValueDesc", "리소스 컨트롤 값"},

  {"ResourceControlAction", "리소스 컨트롤 작업"},
  {"ResourceControlActionDesc", "리소스 컨트롤 작업"},
  {"VirtDevices", "구성에 지정된 장치"},

  {"VirtOSContainerDevicesCfgDesc", "구성에 지정된 장치"},

  
  {"Name", "이름"},
  {"NameDesc", "이름"},

  {"AllowPartition", "분할이 사용으로 설정됨"},
  {"AllowPartitionDesc", "분할이 사용으로 설정됨"},
  
  {"AllowRawIO", "원시 SCSI 명령 허용됨"},
  {"AllowRawIODesc", "원시 SCSI 명령 허용됨"},
  
  {"BootPriority", "부트 우선순위"},
  {"BootPriorityDesc", "부트 우선순위"},
  {"DeviceID", "장치 ID"},

  {"DeviceIDDesc", "장치 ID"},
  
 {"VirtOSContainerAdminConfig", "관리자"},
 
 {"VirtOSContainerAdminCfgDesc", "관리자"},
 {"UserName", "사용자 이름"},

 {"UserNameDesc", "사용자 이름"},
 { "VirtOSContainerAuthorizationConfig", "위임된 권한 부여"},
 

 { "VirtOSContainerAuthorizationCfgDesc", "위임된 권한 부여"},
 {"Authorization", "권한 부여"},

 {"AuthorizationDesc", "권한 부여"},
   { "VirtOSContainerAttributeConfig", "구성된 속성"},

 {"VirtOSContainerAttributeCfgDesc", "구성된 속성"},
  
 {"Type", "유형"},
 {"TypeDesc", "속성의 유형"},
 {"Value", "값"},
  
 {"ValueDesc", "속성의 값"},
 {"VirtOSContainerDatasets", "구성된 데이터 집합"},
  
 {"VirtOSContainerDatasetsDesc", "구성된 데이터 집합"},
  
 {"Alias", "별칭"},
 {"AliasDesc", "별칭"},
 {"VirtOSContainerFilesystems", "구성된 파일 시스템"},
 
 {"VirtOSContainerFilesystemsDesc", "구성된 파일 시스템"},
 
 {"Special", "블록 특수 장치 이름"},
 {"SpecialDesc", "블록 특수 장치 이름"},
   
 {"RawDevice", "원시 장치"},
 {"RawDeviceDesc", "원시 장치"},
 {"FileSystemType", "파일 시스템 유형"},
  
 {"FileSystemTypeDesc", "파일 시스템 유형"},
   
 {"MountOptions", "마운트 옵션"},
 {"MountOptionsDesc", "마운트 옵션"},
 {"VirtOSContainerFSTypeAllowedConfig", "허용 파일 시스템 유형 마운트"},
  
 {"VirtOSContainerFSTypeAllowedCfgDesc", "허용 파일 시스템 유형 마운트"},
 {"VirtOSContainerPrivilegeConfig", "권한"},
    
 {"VirtOSContainerPrivilegeCfgDesc", "권한"},
 {"Privilege", "권한"},

 {"PrivilegeDesc", "권한"},
 {"VirtOSContainerNetworkPortsConfig", "구성된 네트워크 포트"},

 { "VirtOSContainerNetworkPortsCfgDesc", "구성된 네트워크 포트"},
  
 {"NetworkPortID", "네트워크 포트 ID"},

  {"IsVNICCreationAutomatic", "자동으로 생성된 VNIC임"},

 {"Address", "IP 주소 또는 호스트 이름"},

 {"AddressDesc", "IP 주소 또는 호스트 이름"},

 {"NetworkInterfaceName", "네트워크 인터페이스 이름"},

 {"IsAllowedAddressConfigured", "구성된 허용 주소임"},



 {"IsAllowedAddressConfiguredDesc", "구성된 허용 주소임"},

 
 {"DefaultRouter", "기본 라우터"},
   
 {"DefaultRouterDesc", "기본 라우터"},
   
 {"LinkName", "자동으로 생성된 VNIC 이름"},
   
 {"LinkNameDesc", "자동으로 생성된 VNIC 이름"},
  
 {"LowerLink", "VNIC 생성에 사용된 링크"}, 
  
 {"LowerLinkDesc", "VNIC 생성에 사용된 링크"}, 
  
 {"MACAddress", "MAC 주소"}, 
  

 {"MACAddressDesc", "MAC 주소"}, 
  
 {"AutoMACAddress", "자동 MAC 주소"}, 
   
 {"AutoMACAddressDesc", "자동 MAC 주소"},
   
 {"MacPrefix", "MAC 주소 접두어"}, 
   
 {"MacPrefixDesc", "MAC 주소 접두어"}, 

 {"MacSlot", "MAC 주소 슬롯 식별자"},


 {"MacSlotDesc", "MAC 주소 슬롯 식별자"},
 {"MTU", "최대 전송 단위"}, 
 {"MTUDesc", "최대 전송 단위"}, 
 {"EM_SYS_STANDARD_DATASIZE_BYTE", "바이트"}, 

 {"FullDuplexBW", "전이중 대역폭"}, 

 {"FullDuplexBWDesc", "전이중 대역폭"},
 {"EM_SYS_STANDARD_RATE_MBPS", "MBPS"},

 {"Priority", "우선순위"}, 

 {"PriorityDesc", "우선순위"}, 

 {"VLAN_ID", "VLAN ID"},

 {"VLAN_IDDesc", "VLAN ID"},
 {"VSITypeID", "가상 스테이션 인스턴스 유형 ID"},
  
 {"VSITypeIDDesc", "가상 스테이션 인스턴스 유형 ID"},

 {"VSIVersion", "가상 스테이션 인스턴스 버전"},

 {"VSIVersionDesc", "가상 스테이션 인스턴스 버전"},

 {"VSIMgrID", "가상 스테이션 인스턴스 관리자 ID"},

  
 {"VSIMgrIDDesc", "가상 스테이션 인스턴스 관리자 ID"},
  
 {"ReceiveFanoutThreads", "수신측 팬아웃 스레드 수"},
 
 {"ReceiveFanoutThreadsDesc", "수신측 팬아웃 스레드 수"},
   
 {"ReceiveRings", "수신 링"}, 

 {"ReceiveRingsDesc", "수신 링"}, 

 {"TransmitRings", "전송 링"},  
 
 {"TransmitRingsDesc", "전송 링"}, 


 {"IBPartionKey", "InfiniBand 분할 영역 키"},
 
 {"IBPartionKeyDesc", "InfiniBand 분할 영역 키"},
 
 {"LinkMode", "InfiniBand 링크 모드"},
 
 {"LinkModeDesc", "InfiniBand 링크 모드"},
 
 {"ETSBandwitdh", "ETS 대역폭"}, 
 
 {"ETSBandwitdhDesc", "ETS 대역폭"},
 
 {"COSPriority", "서비스 클래스 우선순위"},
 
 {"COSPriorityDesc", "서비스 클래스 우선순위"}, 
 

 {"EVSName", "가상 스위치 이름"},
 
 {"EVSNameDesc", "탄력적 가상 스위치 이름"},
 
 {"EVSPort", "가상 스위치 포트"},
 
 {"EVSPortDesc", "탄력적 가상 스위치 포트"},
 {"VirtOSContainerAllowedAddressConfig", "네트워크 포트 허용 주소"}, 
 {"VirtOSContainerAllowedAddressCfgDesc", "네트워크 포트 허용 주소"},
 
 {"NetworkPortIDDesc", "네트워크 포트 ID"}, 
 

 {"AllowedAddress", "허용 주소"}, 
 
 {"AllowedAddressDesc", "허용 주소"}, 
 {"VirtOSContainerAllowedDHCPClientIDConfig", "허용 DHCP 클라이언트 ID"},

 {"VirtOSContainerAllowedDHCPClientIDCfgDesc", "허용 DHCP 클라이언트 ID"},
  
 {"AllowedDHCPClientID", "허용 DHCP 클라이언트 ID"},  

 {"AllowedDHCPClientIDDesc", "허용 DHCP 클라이언트 ID"},
  {"VirtOSContainerLinkProtectionConfig", "링크 보호"}, 

 {"VirtOSContainerLinkProtectionCfgDesc", "링크 보호"},
 
 {"LinkProtection", "링크 보호"},
  
 {"LinkProtectionDesc", "링크 보호"},
  
  
  {"VirtOSContainerAlternateMacAddressConfig", "네트워크 포트 대체 MAC 주소"}, 
  
  {"VirtOSContainerAlternateMacAddressCfgDesc", "네트워크 포트 대체 MAC 주소"}, 
  

 {"MAC_ID", "MAC 주소 ID"},
 
 {"MAC_IDDesc", "MAC 주소 ID"},
 
 {"VirtOSContainerRootStoragePoolConfig", "루트 저장 영역 풀"},
 
 {"VirtOSContainerRootStoragePoolCfgDesc", "루트 저장 영역 풀"},

 {"StorageSize", "저장 영역 크기(MB)"},

 {"StorageSizeDesc", "저장 영역 크기(MB)"},

 {"VirtOSContainerRootStoragePoolURIConfig", "루트 풀의 저장 영역 장치"},


 {"VirtOSContainerRootStoragePoolURICfgDesc", "루트 풀의 저장 영역 장치"},
 {"StorageDeviceURI", "저장 영역 URI"},
 
 {"StorageDeviceURIDesc", "저장 영역 URI"},
 {"VirtOSContainerStoragePoolConfig", "위임된 저장 영역 풀"},

 {"VirtOSContainerStoragePoolCfgDesc", "위임된 저장 영역 풀"},

 {"StoragePoolName", "저장 영역 풀 이름"},
 
 {"StoragePoolNameDesc", "저장 영역 풀 이름"},
 
 {"StorageSizeMB", "저장 영역 크기(MB)"},
 

 {"StorageSizeMBDesc", "저장 영역 크기(MB)"},
 
 {"VirtOSContainerStoragePoolURIConfig", "저장 영역 풀의 저장 영역 장치"},


 {"VirtOSContainerStoragePoolURICfgDesc", "저장 영역 풀의 저장 영역 장치"},
  

 {"VirtOSContainerCappedMemoryUsage", "제한된 메모리 사용량"},
  
 {"VirtOSContainerCappedMemoryUsageDesc", "제한된 메모리 사용량 백분율"},
 {"virtdomainconfig", "도메인 유형 Guest 구성"},

 {"VirtDomainCfgDesc", "도메인 유형 Guest 구성"},


 {"vCPUCount", "할당된 vCPU 수"},

 {"vCPUCountDesc", "할당된 vCPU 수"},

 {"CPUCoreCount", "전체 CPU 코어 수"},


 {"CPUCoreCountDesc", "전체 CPU 코어 수"},

 {"MaxCPUCoreCount", "최대 CPU 코어 수"},

 {"MaxCPUCoreCountDesc", "최대 CPU 코어 수"},

 {"MemoryAllocMB", "할당된 메모리(MB)"},


 {"MemoryAllocMBDesc", "할당된 메모리(MB)"},

 {"MaxMemoryAllocMB", "최대 할당 메모리(MB)"},

 {"MaxMemoryAllocMBDesc", "최대 할당 메모리(MB)"},

 {"CpuArch", "CPU 구조"},

 {"CpuArchDesc", "CPU 구조"},


 {"IsPhysicalCore", "물리적 코어 할당 여부"},
  

 {"IsPhysicalCoreDesc", "물리적 코어가 할당된 경우 True"},
 {"IsPhysicalMemory", "물리적 메모리 할당 여부"},
  
 {"IsPhysicalMemoryDesc", "물리적 메모리 할당된 경우 True"},
 

 {"FailurePolicy", "실패 정책"},

 {"FailurePolicyDesc", "실패 정책"},
 
  
 {"MasterDomains", "마스터 도메인 목록"},
  
 {"MasterDomainsDesc", "마스터 도메인 목록"},
 
 {"GuestCoreConfig", "코어 CPU 구성"},
 
 {"GuestCoreCfgDesc", "코어 CPU 구성"},
 
  
 {"CoreID", "코어 ID"},
 
 
 {"CoreIDDesc", "코어 ID"},
 {"IsCorePined", "코어가 지정됨"},

 {"IsCorePinedDesc", "코어가 지정됨"},
 
   
 {"IsCoreOwner", "코어 소유자임"},  
 {"IsCoreOwnerDesc", "코어 소유자임"},
  
   
 {"GuestVcpuConfig", "가상 CPU 구성"},
 
   
 {"GuestVcpuCfgDesc", "가상 CPU 구성"},
   
   
 {"PROCESSOR_ID", "프로세서 ID"},
 
   
 {"PROCESSOR_IDDesc", "프로세서 ID"},
 
 {"VCPU_ID", "가상 CPU ID"},
 
 
 {"VCPU_IDDesc", "가상 CPU ID"},
 {"GuestCoreUsage", "코어 CPU 사용량"},
 
 {"GuestCoreUsageDesc", "코어 CPU 사용량"},
 
 {"NormUtil", "정규화된 활용률"},
 
  
 {"NormUtilDesc", "정규화된 활용률"},
 
 {"GuestVcpuUsage", "가상 CPU 사용량"},
  
 {"GuestVcpuUsageDesc", "가상 CPU 사용량"},
  
  
 {"response", "응답"},
 {"response_status", "상태"},
 
   
 {"Capabilities", "대상 기능"},
 
 {"capabilities_type", "유형"},
 
 {"capabilities_name", "이름"},
  

 {"capabilities_priority", "우선순위"},
 
  
 {"capabilities_disable_flag", "사용 안함"},
 
  
 {"correlation_identifier", "상관 식별자"},
 
   

 {"correlation_key", "상관 키"},
 
  
 {"correlation_value", "상관 값"},
 
  
 {"credential_type_ssh_creds", "SSH 인증서"},
 
   

 {"ssh_username", "사용자 이름"},
 
  
 {"ssh_password", "비밀번호"},
 
  
 {"ssh_rolename", "롤 이름"},
 
  
 {"ssh_rolepass", "롤 비밀번호"},
 
  
 {"credential_type_ssh_key_auth_creds", "SSH 키 인증 인증서"},
 
   
 {"ssh_key_auth_username", "사용자 이름"},
 
 {"ssh_key_auth_keyfile", "SSH 전용 키 파일"},
 
  
 {"ssh_key_auth_passphrase", "SSH 전용 키 문장암호"},
  
 {"ssh_key_auth_rolename", "롤 이름"},
 
  
 {"ssh_key_auth_rolepass", "롤 비밀번호"},
 
  
 {"ssh_key_auth_proxyhost", "프록시 서버 호스트 이름"},
 
  
 {"ssh_key_auth_proxyport", "프록시 서버 포트"},
 
  
 {"credential_set_ssh", "SSH 모니터링 인증서"},
 
   
 {"credential_set_admin_ssh", "SSH 관리 인증서"},
 
  
 {"dispatch_url", "할당 URL"},
 
  
 {"virtual_server_identifier", "가상 서버 식별자"},
 

 {"response_target_status_down", "{0}이(가) 작동 중지됨"},

   
 {"response_target_status_clear", "{0}이(가) 작동 중임"},
  
 {"port_down", "포트 {0} 상태가 {2}에서 {1}(으)로 전환되었습니다."},

   
 {"port_back_up", "포트 {0} 상태가 {1}(으)로 복원되었습니다."},
 
 {"virtual_server_cpu_usage_cond", "CPU 활용률은 {0}%임, 경고({1}) 또는 위기({2}) 임계값을 초과했습니다"},
 
   {"virtual_server_cpu_usage_cond_clear", "CPU 활용률은 {0}%임, 경고({1}) 또는 위기({2}) 임계값 아래로 떨어졌습니다"},
 
 {"virtual_server_physical_memory_usage_cond", "물리적 메모리 활용률이 {0}%입니다. 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."},
 
  {"virtual_server_physical_memory_usage_cond_clear", "물리적 메모리 활용률이 {0}%입니다. 경고({1}) 또는 위기({2}) 임계값 아래로 떨어졌습니다."},
 
 {"virtual_server_virtual_memory_usage_cond", "가상 메모리 활용률이 {0}%입니다. 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."},
 
  {"virtual_server_virtual_memory_usage_cond_clear", "가상 메모리 활용률이 {0}%입니다. 경고({1}) 또는 위기({2}) 임계값 아래로 떨어졌습니다."},
 
 {"virtual_server_capped_physical_memory_usage_cond", "제한된 물리적 메모리 활용률이 {0}%입니다. 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."},
 
  {"virtual_server_capped_physical_memory_usage_cond_clear", "제한된 물리적 메모리가 {0}%입니다. 경고({1}) 및 위기({2}) 임계값 아래로 떨어졌습니다."},
 
 {"virtual_server_capped_virtual_memory_usage_cond", "제한된 가상 메모리 활용률이 {0}%입니다. 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."},
 
  {"virtual_server_capped_virtual_memory_usage_cond_clear", "제한된 가상 메모리가 {0}%입니다. 경고({1}) 및 위기({2}) 임계값 아래로 떨어졌습니다."},
 
 {"virtual_server_capped_locked_memory_usage_cond", "제한된 잠긴 메모리 활용률이 {0}%입니다. 경고({1}) 또는 위기({2}) 임계값을 초과했습니다."},
 
  {"virtual_server_capped_locked_memory_usage_cond_clear", "제한된 잠긴 메모리가 {0}%입니다. 경고({1}) 및 위기({2}) 임계값 아래로 떨어졌습니다."},
  };

  /**
   * Called by ListResourceBundle rather than by application code. The superclass reads the table
   * when it first needs a key or the key set, then answers getString and getObject from its own
   * map. The threshold patterns take the measured value first: "virtual_server_cpu_usage_cond"
   * with 85, 80 and 90 reads "CPU 활용률은 85%임, 경고(80) 또는 위기(90) 임계값을 초과했습니다".
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy, so every instance of this bundle shares it.
    // Changing rows after a bundle has built its map has no effect on that bundle, but bundles
    // built later would see the change.
    return contents;
  }
}
