/*
 * Supplies Korean display text for a virtualization platform target, mapping string keys to metric
 * and column labels, their descriptions, unit names, not-applicable text, alert message patterns
 * and credential field names. The class extends ListResourceBundle, so its only working member is
 * getContents, which hands the static contents table to the JDK. ResourceBundle then answers
 * getString and getObject calls from the pairs in that table. Because of the _ko suffix on the
 * class name, ResourceBundle.getBundle chooses this bundle for Korean locales of the matching base
 * name, and keys missing here are looked up in its parent bundle when one is set.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * Many labels come with a description row whose key is the label key plus Desc, usually with the
 * same text. That pattern does not always hold: PlatformConfig is followed by PlatformCfgDesc and
 * datalink_usage by DataLinkUsage, so a description key cannot be built from its label key. Rows
 * keyed EM_SYS_STANDARD_ hold unit names or not-applicable text and sit after the label pairs they
 * follow. Some of their values stay in English, such as MBPS and BOOLEAN, while others, such as
 * 바이트 and 와트, are in Korean, so each value is shown exactly as written.
 */
public class oracle_si_virtual_platform_ldomsMsg_ko extends ListResourceBundle
{

  /**
   * Each row is a two-element pair whose first element is the String lookup key and whose second
   * is the Korean text, and keys are matched exactly and case-sensitively. Values with {n} markers
   * are patterns whose numbers choose arguments by index, so word order can change without
   * reordering the arguments. Formatting EMAGENT_DEFAULT_MESSAGE_WITH_KEY with
   * java.text.MessageFormat and the arguments "CPU", "host1", "90" gives "host1에 대한 CPU의 값은
   * 90입니다.", with {1} placed first. MessageFormat reads a single quote in such a pattern as
   * quoting, so a literal quote has to be written twice.
   */
  static final Object[][] contents = {
  { "EMAGENT_DEFAULT_MESSAGE", "{0}의 값은 {1}입니다." },
  { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 값은 {2}입니다." },
  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}의 경보가 해제되었습니다."},
  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 경보가 해제되었습니다."},
  
  {"virtual_platform_ldoms",            "SPARC 가상화 플랫폼"},

  {"PlatformConfig",                    "구성"},
  {"PlatformCfgDesc",                   "가상 플랫폼 구성"},

  {"VirtualizationType",                "가상화 유형"},
  {"VirtualizationTypeDesc",            "가상화 유형"},
  {"EM_SYS_STANDARD_ENUM_NA",           "해당 사항 없음"},
  
  {"VirtualizationVersion",             "가상화 버전"},
  {"VirtualizationVersionDesc",         "가상화 버전"},
  {"EM_SYS_STANDARD_PROPERTY_NA",       "해당 사항 없음"},
  
  {"VCPU_Count",                        "VCPU 수"},
  {"VCPU_CountDesc",                    "VCPU 수"},
  {"EM_SYS_STANDARD_COUNT_NA",          "해당 사항 없음"},

  {"VCPU_Allocated",                    "할당된 VCPU 수"},
  {"VCPU_AllocatedDesc",                "할당된 VCPU 수"},

  {"VCPU_Free",                         "사용 가능한 VCPU 수"},
  {"VCPU_FreeDesc",                     "사용 가능한 VCPU 수"},
  
  {"CPUCore_Count",                     "CPU 코어 수"},
  {"CPUCore_CountDesc",                 "CPU 코어 수"},

  {"CPUCore_Allocated",                 "할당된 CPU 코어 수"},
  {"CPUCore_AllocatedDesc",             "할당된 CPU 코어 수"},

  {"CPUCore_Free",                      "사용 가능한 CPU 코어 수"},
  {"CPUCore_FreeDesc",                  "사용 가능한 CPU 코어 수"},
  
  {"Memory_Count",                      "메모리 수(MB)"},
  {"Memory_CountDesc",                  "메모리 수(MB)"},
  {"EM_SYS_STANDARD_DATASIZE_MB",       "MB"},

  {"Memory_Allocated",                  "할당된 메모리(MB)"},
  {"Memory_AllocatedDesc",              "할당된 메모리(MB)"},

  {"Memory_Free",                       "사용 가능한 메모리(MB)"},
  {"Memory_FreeDesc",                   "사용 가능한 메모리(MB)"},

  {"supported_guest_types",             "지원 Guest 유형"},
  {"SupportedGuestTypesCfgDesc",        "지원 Guest 유형 구성"},

  {"GuestType",                         "Guest 유형"},
  {"GuestTypeDesc",                     "Guest 유형"},

  {"platform_status",                   "가상화 플랫폼 상태"},
  {"PlatformStatusDesc",                "가상화 플랫폼 상태"},

  {"vp_Health",                         "건전성"},
  {"vp_HealthDesc",                     "건전성"},

  {"vp_State",                          "상태"},
  {"vp_StateDesc",                      "상태"},

  {"vp_BootTime",                       "부팅 시간"},
  {"vp_BootTimeDesc",                   "부팅 시간"},
  {"EM_SYS_STANDARD_TIME_MILLISEC",     "MILLISECONDS"},

  {"vp_cpu_usage",                      "CPU 사용량 정보"},
  {"CPUUsageDesc",                      "CPU 사용량 정보"},

  {"ControlDomainPercent",              "콘트롤 도메인의 CPU 백분율"},
  {"ControlDomainPercentDesc",          "콘트롤 도메인의 CPU 백분율"},
  {"EM_SYS_STANDARD_UTILIZATION_PERCENTAGE",     "PERCENTAGE"},

  {"OverallBusyPercent",                "전체 사용 중 백분율"},
  {"OverallBusyPercentDesc",            "전체 사용 중 백분율"},

  {"KernelPercent",                     "커널의 사용량 퍼센트"},
  {"KernelPercentDesc",                 "커널의 사용량 퍼센트"},

  {"UserPercent",                       "사용자 공간의 사용량 퍼센트"},
  {"UserPercentDesc",                   "사용자 공간의 사용량 퍼센트"},

  {"IdlePercent",                       "유휴 퍼센트"},
  {"IdlePercentDesc",                   "유휴 퍼센트"},

  {"vp_memory_usage",                   "메모리 사용량 정보"},
  {"vp_memory_usageDesc",               "메모리 사용량 정보"},

  {"memory_type",                       "메모리 유형 이름"},
  {"memory_typeDesc",                   "메모리 유형 이름"},

  {"total_mb",                          "총 메모리(MB)"},
  {"total_mbDesc",                      "총 메모리(MB)"},

  {"used_percent",                      "사용된 비율"},
  {"used_percentDesc",                  "사용된 비율"},

  {"kernel_percent",                    "백분율 커널"},
  {"kernel_percentDesc",                "백분율 커널"},

  {"guests_percent",                    "Guest의 백분율"},
  {"guests_percentDesc",                "Guest의 백분율"},

  {"free_percent",                      "사용 가능한 백분율"},

  {"datalink_associations",             "데이터 링크 연관"},
  {"datalink_associationsDesc",         "데이터 링크 연관"},

  {"vp_datalink_name",                  "데이터 링크 이름"},
  {"vp_datalink_nameDesc",              "데이터 링크 이름"},
  {"EM_SYS_STANDARD_NAME_NA",           "해당 사항 없음"},

  {"vp_guest_name",                     "데이터 링크에 지정된 Guest"},
  {"vp_guest_nameDesc",                 "데이터 링크에 지정된 Guest"},

  {"datalink_usage",                    "데이터 링크 사용량"},
  {"DataLinkUsage",                     "데이터 링크 사용량"},

  {"InOctets",                          "인바운드 옥텟 수"},
  {"InOctetsDesc",                      "인바운드 옥텟 수"},

  {"OutOctets",                         "아웃바운드 옥텟 수"},
  {"OutOctetsDesc",                     "아웃바운드 옥텟 수"},

  {"MaxBandwidth",                      "최대 대역폭"},
  {"MaxBandwidthDesc",                  "최대 대역폭"},
  {"EM_SYS_STANDARD_RATE_MBPS",         "MBPS"},

  {"MaxBandwidthPercent",               "최대 대역폭 백분율"},
  {"MaxBandwidthPercentDesc",           "최대 대역폭 백분율"},

  {"IsPhysical",                        "물리적 데이터 링크임"},
  {"IsPhysicalDesc",                    "물리적 데이터 링크임"},
  {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN",   "BOOLEAN"},

  {"configured_guests",                 "가상 플랫폼에 구성된 Guest"},
  {"ConfiguredGuestsCfgDesc",           "가상 플랫폼에 구성된 Guest"},

  {"guest_uuid",                        "Guest UUID"},
  {"guest_uuidDesc",                    "Guest UUID"},
    
  {"guest_name",                        "Guest 이름"},
  {"guest_nameDesc",                    "Guest 이름"},

  {"guest_alternate_id",                "Guest 대체 ID"},
  {"guest_alternate_idDesc",            "Guest 대체 ID"},

  {"saved_sp_configuration",            "저장된 SP 구성"},
  {"SavedSpfgDesc",                     "저장된 SP 구성"},

  {"sp_config_name",                    "저장된 SP 구성 이름"},
  {"sp_config_nameDesc",                "저장된 SP 구성 이름"},

  {"sp_config_status",                  "저장된 SP 구성 상태"},
  {"sp_config_statusDesc",              "저장된 SP 구성 상태"},

  {"hypervisor_configuration",          "Hypervisor 구성"},
  {"HypervisorCfgDesc",                 "Hypervisor 구성"},

  {"key",                               "Hypervisor 구성 키"},
  {"keyDesc",                           "Hypervisor 구성 키"},

  {"value",                             "Hypervisor 구성 값"},
  {"valueDesc",                         "Hypervisor 구성 값"},

  {"CoreConfig",                        "코어 CPU 구성"},
  {"CoreCfgDesc",                       "코어 CPU 구성"},

  {"CoreID",                            "코어 ID"},
  {"CoreIDDesc",                        "코어 ID"},

  {"IsCoreUsed",                        "사용된 코어임"},
  {"IsCoreUsedDesc",                    "사용된 코어임"},

  {"IsWholeCore",                       "전체 코어임"},
  {"IsWholeCoreDesc",                   "전체 코어임"},

  {"CoreConstraintsConfig",             "CPU 코어 제약 조건"},
  {"CoreConstraintsCfgDesc",            "CPU 코어 제약 조건"},

  {"IsCoreOwner",                       "코어 소유자임"},
  {"IsCoreOwnerDesc",                   "코어 소유자임"},

  {"CoreVcpuConfig",                    "가상 CPU 구성"},
  {"CoreVcpuCfgDesc",                   "가상 CPU 구성"},

  {"CPU_ID",                            "CPU ID"},
  {"CPU_IDDesc",                        "CPU ID"},

  {"VCPU_ID",                           "가상 CPU ID"},
  {"VCPU_IDDesc",                       "가상 CPU ID"},

  {"ResourcesGroupConfig",              "리소스 그룹 구성"},
  {"ResourcesGroupCfgDesc",             "리소스 그룹 구성"},

  {"rsc_grp_name",                      "리소스 그룹 이름"},
  {"rsc_grp_nameDesc",                  "리소스 그룹 이름"},

  {"CoreCount",                         "코어 수"},
  {"CoreCountDesc",                     "코어 수"},

  {"group_address",                     "그룹 주소"},
  {"group_addressDesc",                 "그룹 주소"},

  {"IoCount",                           "IO 장치 수"},
  {"IoCountDesc",                       "IO 장치 수"},

  {"RsrcGrpCoreConfig",                 "리소스 그룹 코어 구성"},
  {"RsrcGrpCoreCfgDesc",                "리소스 그룹 코어 구성"},

  {"RsrcGrpCoreBindConfig",             "리소스 그룹 코어 바인딩 구성"},
  {"RsrcGrpCoreBindCfgDesc",            "리소스 그룹 코어 바인딩 구성"},

  {"RsrcGrpIOConfig",                   "리소스 그룹 IO 구성"},
  {"RsrcGrpIOCfgDesc",                  "리소스 그룹 IO 구성"},

  {"device_name",                       "장치 이름"},
  {"device_nameDesc",                   "장치 이름"},

  {"device_alias",                      "장치 별칭"},
  {"device_aliasDesc",                  "장치 별칭"},

  {"RsrcGrpMemoryConfig",               "리소스 그룹 메모리 구성"},
  {"RsrcGrpMemoryCfgDesc",              "리소스 그룹 메모리 구성"},

  {"memory_address",                    "메모리 주소"},
  {"memory_addressDesc",                "메모리 주소"},

  {"memory_size",                       "메모리 크기"},
  {"memory_sizeDesc",                   "메모리 크기"},

  {"PlatformSynchro",                   "가상 플랫폼 동기화"},
  {"PlatformSyncDesc",                  "가상 플랫폼 동기화입니다."},

  {"IsSyncRequired",                    "플랫폼 동기화 필요 여부"},
  {"IsSyncRequiredDesc",                "플랫폼 동기화 필요 여부입니다."},

  {"ServicesConfig",                    "서비스 구성"},
  {"ServicesCfgDesc",                   "서비스 구성"},

  {"ServiceType",                       "서비스 유형"},
  {"ServiceTypeDesc",                   "서비스 유형"},

  {"ServiceDomainName",                 "서비스 도메인 이름"},
  {"ServiceDomainNameDesc",             "서비스 도메인 이름"},

  {"ServiceName",                       "서비스 인스턴스 이름"},
  {"ServiceNameDesc",                   "서비스 인스턴스 이름"},

  {"ConsoleServiceConfig",              "콘솔 서비스 구성"},
  {"ConsoleServiceCfgDesc",             "콘솔 서비스 구성"},

  {"PortMin",                           "최소 콘솔 포트 번호"},
  {"PortMinDesc",                       "최소 콘솔 포트 번호"},

  {"PortMax",                           "최대 콘솔 포트 번호"},
  {"PortMaxDesc",                       "최대 콘솔 포트 번호"},

  {"ConsoleServiceBindings",            "콘솔 서비스 바인딩"},
  {"ConsoleServiceBindingsDesc",        "콘솔 서비스 바인딩"},

  {"VccConsumerDomainName",             "소비자 도메인"},
  {"VccConsumerDomainNameDesc",         "소비자 도메인"},

  {"PortNumber",                        "포트 번호"},
  {"PortNumberDesc",                    "포트 번호"},

  {"Logging",                           "콘솔 로깅"},
  {"LoggingDesc",                       "콘솔 로깅"},

  {"DiskServiceConfig",                 "디스크 서비스 구성"},
  {"DiskServiceCfgDesc",                "디스크 서비스 구성"},

  {"VolumeName",                        "볼륨 이름"},
  {"VolumeNameDesc",                    "볼륨 이름"},

  {"DevicePath",                        "장치 경로"},
  {"DevicePathDesc",                    "장치 경로"},

  {"MPGroup",                           "다중 경로 지정 그룹 이름"},
  {"MPGroupDesc",                       "다중 경로 지정 그룹 이름"},

  {"Options",                           "볼륨 익스포트 옵션"},
  {"OptionsDesc",                       "볼륨 익스포트 옵션"},

  {"PortSate",                          "다중 경로 지정 포트"},
  {"PortStateDesc",                     "다중 경로 지정 디스크 포트 상태"},

  {"DiskServiceBindings",               "디스크 서비스 바인딩"},
  {"DiskServiceBindingsDesc",           "디스크 서비스 바인딩"},

  {"Volume",                            "볼륨 이름"},
  {"VolumeDesc",                        "볼륨 이름"},

  {"Disk",                              "디스크 이름"},
  {"DiskDesc",                          "디스크 이름"},

  {"DiskID",                            "디스크 ID"},
  {"DiskIDDesc",                        "디스크 ID"},

  {"VdsConsumerDomainName",             "소비자 도메인"},
  {"VdsConsumerDomainNameDesc",         "소비자 도메인"},

  {"DiskTimeout",                       "디스크 시간 초과"},
  {"DiskTimeouDesc",                    "디스크 액세스 시간 초과"},
  {"EM_SYS_STANDARD_TIME_SEC",          "SECOND"},

  {"SwitchServiceConfig",               "스위치 서비스 구성"},
  {"SwitchServiceCfgDesc",              "스위치 서비스 구성"},

  {"DefaultVLANID",                     "기본 VLAN ID"},
  {"DefaultVLANIDDesc",                 "기본 VLAN ID"},

  {"PortVLANID",                        "포트 VLAN ID"},
  {"PortVLANIDDesc",                    "포트 VLAN ID"},

  {"SwitchID",                          "스위치 ID"},
  {"SwitchIDDesc",                      "스위치 ID"},

  {"NetworkDeviceName",                 "네트워크 장치 이름"},
  {"NetworkDeviceNameDesc",             "네트워크 장치 이름"},

  {"DeviceName",                        "장치 이름"},
  {"DeviceNameDesc",                    "장치 이름"},

  {"ClusterMode",                       "클러스터 모드"},
  {"ClusterModeDesc",                   "클러스터 모드"},

  {"MTU",                               "MTU 크기"},
  {"MTUDesc",                           "MTU 크기"},
  {"EM_SYS_STANDARD_DATASIZE_BYTE",     "바이트"},

  {"MACAddress",                        "MAC 주소"},
  {"MACAddressDesc",                    "MAC 주소"},

  {"InterVNetLink",                     "VNET 링크간"},
  {"InterVNetLinkDesc",                 "VNET 링크간"},

  {"PhysicalLinkState",                 "물리적 링크 상태"},
  {"PhysicalLinkStateDesc",             "물리적 링크 상태"},

  {"SwitchServiceVLANConfig",           "스위치 서비스 VLAN 구성"},
  {"SwitchServiceVLANCfgDesc",          "스위치 서비스 VLAN 구성"},

  {"VLAN",                              "VLAN ID"},
  {"VLANDesc",                          "VLAN ID"},

  {"SwitchServiceBindingsConfig",       "스위치 서비스 바인딩"},
  {"SwitchServiceBindingsCfgDesc",      "스위치 서비스 바인딩"},

  {"VswConsumerDomainName",             "소비자 도메인 이름"},
  {"VswConsumerDomainNameDesc",         "소비자 도메인 이름"},

  {"VNetName",                          "VNet 이름"},
  {"VNetNameDesc",                      "VNet 이름"},

  {"VNetID",                            "VNET ID"},
  {"VNetIDDesc",                        "VNET ID"},

  {"EM_SYS_STANDARD_PERCENT_PERCENT",    "PERCENTAGE"},

  {"SwitchServiceVLANBindingsConfig",   "스위치 서비스 VLAN 바인딩"},
  {"SwitchServiceVLANBindingsCfgDesc",  "스위치 서비스 VLAN 바인딩"},

  {"SwitchServiceAltMacAddressBindingsConfig",  "스위치 서비스 대체 MAC 주소"},
  {"SwitchServiceAltMacAddressBindingsCfgDesc", "스위치 서비스 대체 MAC 주소"},

  {"IoDeviceConfig",                    "IO 장치 구성"},
  {"IoDevCfgDesc",                      "IO 장치 구성"},

  {"IODeviceName",                      "IO 장치 인스턴스 이름"},
  {"IODeviceNameDesc",                  "IO 장치 인스턴스 이름"},

  {"ParentName",                        "상위 IO 장치 인스턴스 이름"},
  {"ParentNameDesc",                    "상위 IO 장치 인스턴스 이름"},

  {"IODeviceType",                      "장치 유형"},
  {"IODeviceTypeDesc",                  "IO 장치 유형"},

  {"IODeviceClass",                     "장치 클래스"},
  {"IODeviceClassDesc",                 "장치 클래스"},

  {"IODevicePath",                      "장치 경로"},

  {"UsedByGuest",                       "Guest에 할당됨"},
  {"UsedByGuestDesc",                   "Guest에 할당됨"},

  {"IODeviceStatus",                    "상태"},
  {"DeviceStatusDesc",                  "상태"},

  {"IODeviceID",                        "장치 ID"},
  {"DeviceIDDesc",                      "장치 ID"},

  {"IoDeviceSpecificPropertiesConfig",  "IO 장치별 속성"},
  {"IoDevPropsCfgDesc",                 "IO 장치별 속성"},

  {"PropertyName",                      "속성 이름"},
  {"PropertyNameDesc",                  "속성 이름"},

  {"PropertyValue",                     "속성값"},
  {"PropertyValueDesc",                 "속성값"},

  {"PcieSubdevicesConfig",              "PCIe 하위 장치 구성"},
  {"PcieSubDevCfgDesc",                 "PCIe 하위 장치 구성"},

  {"Subdevice",                         "하위 장치 이름"},
  {"SubdeviceDesc",                     "하위 장치 이름"},

  {"PhysicalFunctionConfig",            "물리적 기능 구성"},
  {"PhysicalFunctionCfgDesc",           "물리적 기능 구성"},

  {"NumberOfPorts",                     "포트 수"},
  {"NumberOfPortsDesc",                 "포트 수"},

  {"MaxConfigVFs",                      "최대 구성 가능 가상 기능"},
  {"MaxConfigVFsDesc",                  "최대 구성 가능 가상 기능"},

  {"PhysicalFunctionEthConfig",         "물리적 기능 이더넷 구성"},
  {"PhysicalFunctionEthCfgDesc",        "물리적 기능 이더넷 구성"},

  {"MaxVFMtu",                          "가상 기능 최대 MTU 크기"},
  {"MaxVFMtuDesc",                      "가상 기능 최대 MTU 크기"},

  {"MaxVLANs",                          "최대 VLAN 수"},
  {"MaxVLANsDesc",                      "최대 VLAN 수"},

  {"PvidExclusive",                     "배타적 포트 VLAN ID임"},
  {"PvidExclusiveDesc",                 "배타적 포트 VLAN ID임"},

  {"UnicastSlots",                      "유니캐스트 슬롯"},
  {"UnicastSlotsDesc",                  "유니캐스트 슬롯"},

  {"VirtualFunctionConfig",             "가상 기능 구성"},
  {"VirtualFunctionCfgDesc",            "가상 기능 구성"},

  {"VirtualFunctionEthConfig",          "가상 기능 이더넷 구성"},
  {"VirtualFunctionEthCfgDesc",         "가상 기능 이더넷 구성"},

  {"PORT_VLAN_ID",                      "포트 VLAN ID"},
  {"PORT_VLAN_IDDesc",                  "포트 VLAN ID"},

  {"VirtualFunctionEthVLANConfig",      "가상 기능 VLAN 구성"},
  {"VirtualFunctionEthVLANCfgDesc",     "가상 기능 VLAN 구성"},

  {"VLAN_ID",                           "가상 기능 VLAN ID"},
  {"VLAN_IDDesc",                       "가상 기능 VLAN ID"},

  {"VirtualFunctionEthAltMacAddressConfig",   "가상 기능 대체 MAC 주소"},
  {"VirtualFunctionEthAltMacAddressCfgDesc",  "가상 기능 대체 MAC 주소"},

  {"VirtualFunctionFCConfig",           "가상 기능 파이버 채널 구성"},
  {"VirtualFunctionFCCfgDesc",          "가상 기능 파이버 채널 구성"},

  {"PortWWN",                           "포트 WWN"},
  {"PortWWNDesc",                       "포트 WWN"},

  {"NodeWWN",                           "노드 WWN"},
  {"NodeWWNDesc",                       "노드 WWN"},

  {"BandwidthPercent",                  "대역폭 백분율"},
  {"BandwidthPercentDesc",              "대역폭 백분율"},


  {"power_usage_summary",                   "전원 사용량 요약"},
  {"power_usage_summary_desc",              "전원 사용량 요약"},

  {"power_usage_summary_type",              "유형"},
  {"power_usage_summary_type_desc",         "유형"},

  {"power_usage_summary_current_power",     "현재 전원(와트)"},
  {"power_usage_summary_current_power_desc","현재 전원(와트)"},
  {"EM_SYS_STANDARD_POWER_WATT",            "와트"},

  {"power_usage_one_min_avg",               "전원 1분 평균(와트)"},
  {"power_usage_one_min_avg_desc",          "전원 1분 평균(와트)"},

  {"response", "응답"},
  {"response_status", "상태"},
  {"EM_SYS_STANDARD_STATUS_NA", "해당 사항 없음"},
  
  {"Capabilities","대상 기능"},
  {"capabilities_type","유형"},
  {"capabilities_name","이름"},
  {"capabilities_priority","우선순위"},
  {"capabilities_disable_flag","사용 안함"},
  {"correlation_identifier","상관 식별자"},
  {"correlation_key","상관 키"},
  {"correlation_value","상관 값"},
  {"credential_type_ssh_creds","SSH 인증서"},
  {"ssh_username","사용자 이름"},
  {"ssh_password","비밀번호"},
  {"ssh_rolename","롤 이름"},
  {"ssh_rolepass","롤 비밀번호"},
  {"credential_type_ssh_key_auth_creds", "SSH 키 인증 인증서"},
  {"ssh_key_auth_username", "사용자 이름"},
  {"ssh_key_auth_keyfile", "SSH 전용 키 파일"},
  {"ssh_key_auth_passphrase", "SSH 전용 키 문장암호"},
  {"ssh_key_auth_rolename", "롤 이름"},
  {"ssh_key_auth_rolepass", "롤 비밀번호"},
  {"ssh_key_auth_proxyhost", "프록시 서버 호스트 이름"},
  {"ssh_key_auth_proxyport", "프록시 서버 포트"},
  {"credential_set_ssh","SSH 모니터링 인증서"},
  {"credential_set_admin_ssh","SSH 관리 인증서"},
  {"dispatch_url", "할당 URL"},
  {"response_target_status_down", "{0}이(가) 작동 중지됨"},
  {"response_target_status_clear", "{0}이(가) 작동 중임"},
  {"Platform_status_health_alertmessage", "가상 플랫폼 SMF 서비스 건전성이 {0}입니다."},
  {"Platform_status_health_alertmessage_clear", "해결 - 가상 플랫폼 SMF 서비스 건전성이 {0}입니다."}
    
  };

  /**
   * ListResourceBundle reads the pairs returned here to build the table that handleGetObject
   * searches. If a key is absent from this table and from any parent bundle, getString throws
   * MissingResourceException. If a value is not a String, getString throws ClassCastException.
   * Every value in contents is a string literal, so getString works for each key listed here. The
   * returned array must not be null, and each row must hold a String key and a non-null value, or
   * building the table fails.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static table itself and not a copy, so every instance of this bundle serves the
    // same pairs. A new key only needs a new row in contents to become visible to callers.
    return contents;
  }
}
