/*
 * Supplies the Korean display text for one monitoring target type: labels and descriptions for
 * metric groups and columns, unit names, and alert and clear message templates. The class extends
 * ListResourceBundle, so it only hands back a fixed table of key and text pairs, and the base
 * class does all key lookup. The _ko suffix on the class name is the standard ResourceBundle
 * naming scheme that lets ResourceBundle.getBundle choose this class for a Korean locale. Any key
 * missing here falls back to a parent bundle along the locale chain. If no bundle in the chain has
 * the key, getString throws MissingResourceException.
 */
package oracle.sysman.si.netswitch.ib;

import java.util.ListResourceBundle;

/**
 * 한국어 리소스 번들.
 *
 */
public class oracle_si_switch_oracle_ib_snmpMsg_ko
   extends ListResourceBundle
{
  /**
   * Each inner array must hold exactly two elements, a non-null String key and then a non-null
   * value, because the base class builds its lookup map from these pairs and fails on a null. Most
   * entries come in label and description pairs, or in alert and matching clear pairs, so adding
   * or renaming a metric usually means editing both keys. Templates use java.text.MessageFormat
   * positions: for example "total_errors_alert" formatted with "1A", 1200, 50 and 100 reads "1A
   * 포트에 총 1,200개의 오류가 있습니다. 경고(50) 또는 위기(100) 임계값을 초과했습니다.", with the count grouped by the number
   * format. A single quote in a value would start a quoted section under MessageFormat and hide
   * placeholders, so none of the texts uses one.
   */
  static final Object[][] contents = {
     {
      "EMAGENT_DEFAULT_MESSAGE",
      "{0}의 값은 {1}입니다." },
     {
      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
      "{1}에 대한 {0}의 값은 {2}입니다." },
     {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
      "{0}의 경보가 해제되었습니다." },
     {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
      "{1}에 대한 {0}의 경보가 해제되었습니다." },
      {
        "oracle_si_switch_oracle_ib_snmp",
        "시스템 기반 구조 Oracle InfiniBand Switch - SNMP"
     },
      {
        "response",
        "응답"
     },
      {
        "response_status",
        "상태"
     },
      {
        "EM_SYS_STANDARD_STATUS_NA",
        "해당 사항 없음"
     },
      {
        "Capabilities",
        "대상 기능"
     },
      {
        "capabilities_type",
        "유형"
     },
      {
        "EM_SYS_STANDARD_COUNT_NA",
        "해당 사항 없음"
     },
      {
        "capabilities_name",
        "이름"
     },
      {
        "EM_SYS_STANDARD_NAME_NA",
        "해당 사항 없음"
     },
      {
        "capabilities_priority",
        "우선순위"
     },
      {
        "capabilities_disable_flag",
        "사용 안함"
     },
      {
        "correlation_identifier",
        "상관 식별자"
     },
      {
        "correlation_key",
        "상관 키"
     },
      {
        "correlation_value",
        "상관 값"
     },
      {
        "EM_SYS_STANDARD_PROPERTY_NA",
        "해당 사항 없음"
     },
      {
        "component_info_config",
        "구성요소 구성"
     },
      {
        "ComponentInfoConfigTargetComponentDescription",
        "구성요소 구성"
     },
      {
        "component_info_config_compid",
        "구성요소 식별자"
     },
      {
        "ComponentIdDescription",
        "구성요소 식별자"
     },
      {
        "EM_SYS_STANDARD_NA_NA",
        "해당 사항 없음"
     },
      {
        "component_info_config_parent_compid",
        "상위 구성요소 식별자"
     },
      {
        "ComponentParentIdDescription",
        "상위 구성요소 식별자"
     },
      {
        "component_info_config_serial",
        "일련 번호"
     },
       {
        "SerialNumberDescription",
        "일련 번호"
     },
       {
        "component_info_config_part",
        "파트 번호"
     },
      {
        "PartNumberDescription",
        "파트 번호"
     },
      {
        "component_info_config_manufacturer",
        "제조업체"
     },
      {
        "ManufacturerDescription",
        "제조업체"
     },
      {
        "component_info_config_description",
        "설명"
     },
      {
        "DescriptionDescription",
        "설명"
     },
      {
        "component_info_config_version",
        "버전"
     },
      {
        "VersionDescription",
        "버전"
     },
      {
        "component_info_config_model",
        "모델"
     },
      {
        "ModelDescription",
        "모델"
     },
      {
        "component_info_config_fru",
        "FRU임"
     },
      {
        "IsFRUDescription",
        "구성요소가 FRU임"
     },
      {
        "EM_SYS_STANDARD_BOOLEAN_BOOLEAN",
        "부울"
     },
      {
        "PhysicalClass",
        "물리적 클래스"
     },
     {
        "PhysicalClassDescription",
        "물리적 클래스"
     },
     {
        "component_info_config_internallocationid",
        "내부 위치 식별자"
     },
     {
        "InternalLocationIdDescription",
        "내부 위치 식별자"
     },
     {
        "PhysicalParentRelPos",
        "물리적 상위 상대 위치"
     },
     {
        "PhysicalParentRelPosDescription",
        "물리적 상위 상대 위치"
     },
     {
        "PhysicalParentRelPosExt",
        "물리적 상위 상대 위치 확장"
     },
     {
        "PhysicalParentRelPosExtDescription",
        "물리적 상위 상대 위치 확장"
     },
     
      {
        "component_state",
        "구성요소 상태"
     },
      {
        "ComponentStateDescription",
        "구성요소 상태"
     },
      {
        "component_state_state",
        "구성요소 상태"
     },
      {
        "component_state_error_detail",
        "오류 세부정보"
     },
      {
        "ErrorDetailDescription",
        "오류 세부정보"
     },
      {
        "component_summary_config",
        "구성요소 요약 구성"
     },
      {
        "ComponentSummaryConfigDescription",
        "구성요소 요약 구성"
     },
      {
        "component_summary_config_type",
        "유형"
     },
      {
        "PhysicalClassTypeDescription",
        "유형"
     },
      {
        "component_summary_config_maxcomponents",
        "최대 구성요소"
     },
      {
        "MaxComponentsDescription",
        "최대 구성요소 수"
     },
      {
        "component_summary_config_installedcomps",
        "설치된 구성요소"
     },
      {
        "InstalledComponentsDescription",
        "설치된 구성요소 수"
     },
      {
        "system_status",
        "스위치 집계 시스템 상태"
     },
      {
        "sw_sys_status_desc",
        "집계 스위치 시스템 상태"
     },
      {
        "locator_light",
        "위치 지정자 표시등"
     },
      {
        "sw_sys_status_ll_desc",
        "네트워크 스위치에 대한 위치 지정자 표시등의 상태"
     },
      {
        "health_status",
        "건전성 상태"
     },
      {
        "sw_sys_status_hlth_desc",
        "네트워크 스위치에 대한 집계 건전성 상태"
     },
      {
        "cable_state",
        "케이블 상태"
     },
      {
        "sw_sys_status_cabl_hlth_desc",
        "네트워크 스위치에 대한 케이블 상태"
     },
      {
        "cable_state_change",
        "케이블 상태 변경"
     },
      {
        "sw_sys_status_cabl_chg_desc",
        "네트워크 스위치에 대한 케이블 상태가 변경되었음을 나타내는 표시기"
     },
      {
        "infiniband_state",
        "InfiniBand 상태"
     },
      {
        "sw_sys_status_ib_state_desc",
        "네트워크 스위치에 대한 InfiniBand 하위 시스템 상태"
     },
      {
        "power_state",
        "전원 상태"
     },
      {
        "sw_sys_status_pwr_state_desc",
        "네트워크 스위치에 대한 InfiniBand 하위 시스템 전원 상태"
     },
      {
        "power_redundancy",
        "전원 중복성"
     },
      {
        "sw_sys_status_pwr_redun_desc",
        "네트워크 스위치에 대한 전원 중복성 상태"
     },
      {
        "voltage_state",
        "전압 상태"
     },
      {
        "sw_sys_status_volt_state_desc",
        "네트워크 스위치에 대한 전압 상태"
     },
      {
        "cooling_state",
        "냉각 상태"
     },
      {
        "sw_sys_status_cool_state_desc",
        "네트워크 스위치에 대한 냉각 하위 시스템 상태"
     },
      {
        "cooling_redundancy",
        "냉각 중복성"
     },
      {
        "sw_sys_status_cool_redun_desc",
        "네트워크 스위치에 대한 냉각 중복성 상태"
     },
      {
        "temperature_state",
        "온도 상태"
     },
      {
        "sw_sys_status_temp_state_desc",
        "네트워크 스위치에 대한 온도 상태"
     },
      {
        "template_info_config",
        "템플리트 구성"
     },
      {
        "template_info_config_desc",
        "템플리트 구성"
     },
      {
        "template_info_config_name",
        "템플리트 이름"
     },
      {
        "template_info_config_name_desc",
        "템플리트 이름"
     },
      {
        "firmware_info_config",
        "펌웨어 정보"
     },
      {
        "FirmwareInfoConfigDescription",
        "펌웨어 정보"
     },
      {
        "firmware_info_config_id",
        "구성요소 식별자"
     },
      {
        "FirmwareInfoConfigID",
        "구성요소 식별자"
     },
      {
        "firmware_component_name",
        "펌웨어 구성요소 이름"
     },
      {
        "FirmwareComponentName",
        "펌웨어 구성요소 이름"
     },
      {
        "firmware_info_config_type",
        "유형"
     },
      {
        "FwInfoConfTypeDescription",
        "유형"
     },
      {
        "firmware_info_config_descriptor",
        "설명"
     },
     {
        "firmware_info_config_version",
        "버전"
     },
     {
        "FwInfoConfVersionDescription",
        "버전"
     },
     {
        "firmware_info_config_installdate",
        "설치 날짜"
     },
      {
        "InstallationDateDescription",
       "설치 날짜"
     },
      {
        "firmware_info_config_provider",
        "제공자"
     },
      {
        "ProviderDescription",
        "제공자"
     },
      {
        "firmware_info_config_part_number",
        "파트 번호"
     },
      {
        "firmware_info_config_release_date",
        "릴리스 날짜"
     },
      {
        "ReleaseDateDescription",
        "릴리스 날짜"
     },
     {
        "EM_SYS_STANDARD_TIMESTAMP_NA",
        "해당 사항 없음"
     },
     {
        "sensor_info_config",
        "센서 정보"
     },
      {
        "sens_info_desc",
        "하드웨어 센서 정보"
     },
      {
        "sensor_info_config_id",
        "식별자"
     },
      {
        "sens_info_id_desc",
        "하드웨어 센서 식별자"
     },
      {
        "sensor_info_config_comp_id",
        "구성요소 식별자"
     },
      {
        "sens_info_comp_id_desc",
        "하드웨어 센서와 연관된 구성요소 식별자"
     },
      {
        "sensor_info_config_type",
        "유형"
     },
      {
        "sens_info_type_desc",
        "하드웨어 센서의 유형"
     },
      {
        "sensor_info_config_units",
        "단위"
     },
     {
        "sens_info_unitsdesc",
        "하드웨어 센서의 단위"
     },
      {
        "sensor_threshold_config",
        "센서 임계값"
     },
      {
        "SensorThresholdInfoDescription",
        "센서 임계값"
     },
      {
        "sensor_threshold_config_sensor_id",
        "센서 식별자"
     },
      {
        "sens_thr_sens_id_desc",
        "하드웨어 센서와 연관된 식별자"
     },
      {
        "sens_thr_comp_id_desc",
        "하드웨어 센서와 연관된 구성요소 식별자"
     },
      {
        "sensor_threshold_config_lower_non_rec",
        "하한 복구 불가능"
     },
      {
        "sens_thr_lower_nonrec_desc",
        "복구 불가능 오류에 대한 하한 임계값"
     },
      {
        "sensor_threshold_config_lower_critical",
        "하한 위기"
     },
      {
        "sens_thr_lower_crit_desc",
        "위기 오류에 대한 하한 임계값"
     },
      {
        "sensor_threshold_config_lower_warning",
        "하한 경고"
     },
     {
        "sens_thr_lower_warn_desc",
        "경고 오류에 대한 하한 임계값"
     },
     {
        "sensor_threshold_config_upper_warning",
        "상한 경고"
     },
      {
        "sens_thr_upper_warn_desc",
        "경고 오류에 대한 상한 임계값"
     },
      {
        "sensor_threshold_config_upper_critical",
        "상한 위기"
     },
      {
        "sens_thr_upper_crit_desc",
        "위기 오류에 대한 상한 임계값"
     },
      {
        "sensor_threshold_config_upper_non_rec",
        "상한 복구 불가능"
     },
      {
        "sens_thr_upper_nonrec_desc",
        "복구 불가능 오류에 대한 상한 임계값"
     },
      {
        "sensor_status",
        "센서 상태"
     },
      {
        "sens_stat_desc",
        "하드웨어 센서 상태"
     },
      {
        "sensor_status_sensor_id",
        "센서 식별자"
     },
      {
        "sens_stat_id_desc",
        "하드웨어 센서에 대한 식별자"
     },
      {
        "sens_stat_compid_desc",
        "하드웨어 센서와 연관된 구성요소에 대한 식별자"
     },
      {
        "sensor_status_status",
        "상태"
     },
      {
        "sens_stat_status_desc",
        "하드웨어 센서의 상태"
     },
      {
        "sensor_status_unit",
        "단위"
     },
      {
        "sens_stat_unit_desc",
        "하드웨어 센서의 단위"
     },
      {
        "sensor_status_value",
        "값"
     },
      {
        "sens_stat_val_desc",
        "값"
     },
      {
        "sensor_status_read_value",
        "읽기 값"
     },
      {
        "sens_stat_value_desc",
        "하드웨어 센서에서 읽은 값"
     },
      {
        "NetworkDataLinkTgtComp",
        "네트워크 데이터 링크"
     },
      {
        "net_dl_tc_desc",
        "네트워크 데이터 링크 대상 구성요소"
     },
      {
        "DatalinkName",
        "데이터 링크 이름"
     },
      {
        "net_dl_tc_name_desc",
        "데이터 링크의 이름"
     },
      {
        "Description",
        "데이터 링크 설명"
     },
      {
        "net_dl_tc_desc_desc",
        "데이터 링크의 설명"
     },
      {
        "DlPhysicalAddress",
        "데이터 링크 물리적 주소"
     },
      {
        "net_dl_tc_phys_addr_desc",
        "이 데이터 링크에서 전송된 패킷에 있는 물리적 주소"
     },
      {
        "DlDeviceName",
        "장치 이름"
     },
      {
        "net_dl_tc_dev_name_desc",
        "데이터 링크와 연관된 장치"
     },
      {
        "DlDevicePath",
        "장치 경로"
     },
      {
        "net_dl_tc_dev_path_desc",
        "이 데이터 링크와 연관된 장치의 경로"
     },
      {
        "DlOver",
        "위에"
     },
      {
        "net_dl_tc_over_desc",
        "다른 데이터 링크 위에서 생성된 경우 위에 데이터 링크"
     },
      {
        "DlStatus",
        "상태"
     },
      {
        "net_dl_tc_status_desc",
        "데이터 링크 상태"
     },
      {
        "DlMTU",
        "데이터 링크 MTU"
     },
      {
        "net_dl_tc_mtu_desc",
        "전달할 수 있는 가장 큰 PDU(프로토콜 데이터 단위)의 크기(바이트)"
     },
      {
        "EM_SYS_STANDARD_DATASIZE_BYTE",
        "바이트"
     },
      {
        "DataLinkClass",
        "데이터 링크 클래스"
     },
      {
        "net_dl_tc_cls_desc",
        "데이터 링크의 클래스"
     },
      {
        "EM_SYS_STANDARD_ENUM_NA",
        "해당 사항 없음"
     },
      {
        "DlMediaType",
        "매체 유형"
     },
      {
        "net_dl_tc_media_desc",
        "데이터 링크 매체 유형"
     },
      {
        "DlVLANId",
        "vLAN ID"
     },
      {
        "net_dl_tc_vlanid_desc",
        "네트워크 데이터 링크 vLAN ID"
     },
      {
        "DlPkey",
        "InfiniBand 분할 영역 키"
     },
      {
        "net_dl_tc_pkey_desc",
        "데이터 링크 InfiniBand 분할영역 키"
     },
      {
        "DlPersistAcrossReboot",
        "재부트 시 지속"
     },
      {
        "net_dl_tc_persist_desc",
        "재부팅 시 데이터 링크 구성이 지속되는지 여부를 나타냅니다."
     },
      {
        "DlIsGLDv3Compliant",
        "GLDv3 준수임"
     },
      {
        "net_dl_tc_gldv3_desc",
        "데이터 링크가 GLDv3 준수인지 여부(Solaris에만 해당)"
     },
      {
        "IsAggrMaster",
        "집계 마스터임"
     },
      {
        "net_dl_tc_lag_master_desc",
        "데이터 링크가 집계 마스터인지 여부"
     },
      {
        "DlAggrName",
        "LAG 이름"
     },
      {
        "net_dl_tc_lag_name_desc",
        "인스턴스에 대한 데이터 링크 LAG 이름"
     },
      {
        "DlZoneName",
        "컨테이너 이름"
     },
      {
        "net_dl_tc_zone_name_desc",
        "데이터 링크가 속하는 영역"
     },
      {
        "DlDuplex",
        "이중"
     },
      {
        "net_dl_tc_duplex_desc",
        "데이터 링크 이중"
     },
      {
        "DlSpeed",
        "속도"
     },
      {
        "net_dl_tc_speed_desc",
        "데이터 링크 속도"
     },
      {
        "EM_SYS_STANDARD_RATE_BPS",
        "BPS"
     },
      {
        "DlSpeedUnits",
        "속도 단위"
     },
      {
        "net_dl_tc_speed_units_desc",
        "데이터 링크 속도 단위"
     },
      {
        "NetworkDataLinkLAGConfig",
        "네트워크 데이터 링크 LAG"
     },
      {
        "net_dl_lag_desc",
        "네트워크 데이터 링크 LAG(링크 집계 그룹) 구성"
     },
      {
        "LagName",
        "LAG 이름"
     },
      {
        "net_dl_lag_name_desc",
        "대상의 컨텍스트 내에서 고유한 LAG의 이름"
     },
      {
        "MacAddrAutoAssigned",
        "MAC 주소 자동 지정임"
     },
      {
        "net_dl_lag_macaddr_auto_desc",
        "LAG MAC 주소가 자동 지정임"
     },
      {
        "LagType",
        "LAG 유형"
     },
      {
        "net_dl_lag_type_desc",
        "LAG의 유형(Linux의 경우 연결 모드)"
     },
      {
        "LagPolicy",
        "LAG 정책"
     },
     {
        "net_dl_lag_policy_desc",
        "LAG의 정책"
     },
      {
        "LagLACPMode",
        "LACP 모드"
     },
      {
        "net_dl_lag_lacpmode_desc",
        "LAG LACP 모드(ACTIVE 또는 PASSIVE)"
     },
      {
        "LagLACPTimer",
        "LACP 타이머"
     },
      {
        "net_dl_lag_lacptimer_desc",
        "LAG LACP 타이머"
     },
      {
        "NetworkLAGMembers",
        "네트워크 데이터 링크 LAG 멤버"
     },
      {
        "net_dl_lagmem_desc",
        "LAG 멤버십"
     },
      {
        "net_dl_lagmem_name_desc",
        "LAG 이름"
     },
      {
        "LagMemberName",
        "LAG 멤버 이름"
     },
      {
        "net_dl_lagmem_mem_name_desc",
        "링크 집계 멤버 이름"
     },
      {
        "LagPrimary",
        "기본임"
     },
      {
        "net_dl_lagmem_primary_desc",
        "이 멤버 데이터 링크가 기본 또는 슬레이브인지 여부를 나타냅니다."
     },
      {
        "NetworkDataLinkBondingConfig",
        "네트워크 데이터 링크 연결 구성"
     },
      {
        "net_dl_lagbnd_desc",
        "네트워크 데이터 링크 연결의 구성"
     },
      {
        "net_dl_lagbnd_name_desc",
        "연결 데이터 링크의 이름"
     },
      {
        "FailoverMAC",
        "복구 MAC 주소 정책"
     },
      {
        "net_dl_lagbnd_fover_mac_desc",
        "MAC 주소에 대한 복구 정책"
     },
      {
        "GratuitousARP",
        "복구 시 불필요한 ARP 수"
     },
      {
        "net_dl_lagbnd_grat_arp_desc",
        "복구 이후 전송할 불필요한 ARP 수"
     },
      {
        "ResendIGMP",
        "복구 시 IGMP 재전송 수"
     },
      {
        "net_dl_lagbnd_igmp_rsnd_desc",
        "복구 이후 전송할 IGMP 멤버십 보고서 수"
     },
      {
        "UnsolicitedIPv6Neighbours",
        "요청되지 않은 IPv6 이웃 알림"
     },
      {
        "net_dl_lagbnd_ipv4_advrts_desc",
        "복구 이후 전송할 IPv6 이웃 알림 수"
     },
      {
        "UseCarrier",
        "MIIMON 링크 상태 감지 방식"
     },
      {
        "net_dl_lagbnd_lnkstat_dtct_desc",
        "MIIMON 링크 상태 감지 방식"
     },
      {
        "DownDelay",
        "슬레이브 사용 안함 지연(ms)"
     },
      {
        "net_dl_lagbnd_slv_dly_time_desc",
        "슬레이브를 사용 안함으로 설정하기 전 기다리는 시간(밀리초)"
     },
      {
        "EM_SYS_STANDARD_TIME_MILLISEC",
        "밀리초"
     },
      {
        "UpDelay",
        "슬레이브 사용 지연(ms)"
     },
      {
        "net_dl_lagbnd_slv_enab_dly_time_desc",
        "슬레이브를 사용으로 설정하기 전 기다리는 시간(밀리초)"
     },
      {
        "MIIMon",
        "MII 모니터링 빈도/간격(밀리초)"
     },
      {
        "net_dl_lagbnd_miimon_ival_desc",
        "Media Independent Interface 모니터링 빈도/간격(밀리초)"
     },
      {
        "NetworkDataLinkBridgeConfig",
        "네트워크 데이터 링크 브리지 구성"
     },
      {
        "net_dl_brdg_desc",
        "네트워크 데이터 링크 브리지 구성"
     },
      {
        "net_dl_brdg_name_desc",
        "대상의 컨텍스트 내에서 고유한 브리지 데이터 링크의 이름"
     },
      {
        "BrAddress",
        "브리지 주소"
     },
      {
        "net_dl_brdg_adrs_desc",
        "브리지 주소"
     },
      {
        "BridgeId",
        "브리지 ID"
     },
      {
        "net_dl_brdg_id_desc",
        "브리지 식별자"
     },
      {
        "BrRootId",
        "루트 ID"
     },
      {
        "net_dl_brdg_root_id_desc",
        "브리지 루트 식별자"
     },
      {
        "BrState",
        "상태"
     },
      {
        "net_dl_brdg_state_desc",
        "브리지 상태"
     },
      {
        "BrProtection",
        "보호 방법"
     },
      {
        "net_dl_brdg_prot_desc",
        "브리지 보호 방법(STP 또는 TRILL)"
     },
      {
        "BrPriority",
        "STP 우선순위"
     },
      {
        "net_dl_brdg_stp_prio_desc",
        "브리지(확장 트리) 우선순위"
     },
      {
        "BrMaxAge",
        "STP 최대 수명"
     },
      {
        "net_dl_brdg_stp_max_age_desc",
        "브리지(확장 트리) 최대 수명"
     },
      {
        "BrHelloTime",
        "STP 시작 시간"
     },
      {
        "net_dl_brdg_stp_helo_time_desc",
        "브리지(확장 트리) 시작 시간"
     },
      {
        "BrForwardDelay",
        "브리지 STP 전달 지연"
     },
      {
        "net_dl_brdg_stp_fwd_delay_desc",
        "브리지(확장 트리) 전달 지연"
     },
      {
        "BrForceProtocol",
        "STP 강제 프로토콜"
     },
      {
        "net_dl_brdg_stp_force_desc",
        "브리지(확장 트리) 강제 프로토콜"
     },
      {
        "BrRootCost",
        "STP 루트 비용"
     },
      {
        "net_dl_brdg_stp_root_cost_desc",
        "브리지(확장 트리) 루트 비용"
     },
      {
        "NetworkDataLinkBridgeMembers",
        "네트워크 데이터 링크 브리지 멤버"
     },
      {
        "net_dl_brdg_mem_desc",
        "브리지 멤버십"
     },
      {
        "net_dl_brdg_mem_name_desc",
        "대상의 컨텍스트 내에서 고유한 브리지 데이터 링크의 이름"
     },
      {
        "BridgeMemberName",
        "브리지 멤버 이름"
     },
      {
        "net_dl_brdg_mem_brid_desc",
        "브리지 멤버 이름"
     },
      {
        "BridgeMemberRootId",
        "루트 ID"
     },
      {
        "net_dl_brdg_mem_rootid_desc",
        "브리지의 루트 식별자"
     },
      {
        "BridgeMemberPortId",
        "멤버 포트 ID"
     },
      {
        "net_dl_brdg_mem_portid_desc",
        "브리지 멤버의 포트 식별자"
     },
      {
        "BridgeMemberState",
        "멤버 상태"
     },
      {
        "net_dl_brdg_mem_state_desc",
        "브리지 멤버의 상태"
     },
      {
        "BridgeMemberMsgAgeTimer",
        "멤버 메시지 수명 타이머"
     },
      {
        "net_dl_brdg_mem_msgage_timer_desc",
        "브리지 멤버의 메시지 수명 타이머"
     },
      {
        "BridgeMemberPathCost",
        "멤버 경로 비용"
     },
      {
        "net_dl_brdg_mem_path_cost_desc",
        "브리지 멤버의 경로 비용"
     },
      {
        "BridgeMemberPriority",
        "멤버 우선순위"
     },
      {
        "net_dl_brdg_mem_prio_desc",
        "브리지 멤버의 우선순위"
     },
      {
        "NetworkDataLinkPerformance",
        "네트워크 데이터 링크 성능"
      },
      {
        "net_dl_perf_desc",
        "네트워크 데이터 링크의 성능"
     },
      {
        "net_dl_perf_name_desc",
        "대상의 컨텍스트 내에서 고유한 데이터 링크의 이름"
     },
      {
        "DlInOctets",
        "인바운드 옥텟"
     },
      {
        "net_dl_perf_inocts_desc",
        "인바운드 옥텟 수"
     },
      {
        "DllnPackets",
        "인바운드 패킷"
     },
      {
        "net_dl_perf_inpkts_desc",
        "인바운드 패킷 수"
     },
      {
        "DlInDrops",
        "인바운드 삭제"
     },
      {
        "net_dl_perf_indrop_desc",
        "인바운드 삭제 수"
     },
      {
        "DlInDropOctets",
        "인바운드 삭제된 옥텟"
     },
      {
        "net_dl_perf_indrop_oct_desc",
        "인바운드 삭제된 옥텟 수"
     },
      {
        "DlInBroadcasts",
        "인바운드 브로드캐스트"
     },
      {
        "net_dl_perf_inbcast_desc",
        "인바운드 브로드캐스트 수"
     },
      {
        "DlInBcastOctets",
        "인바운드 브로드캐스트 옥텟"
     },
      {
        "net_dl_perf_inbcast_oct_desc",
        "인바운드 브로드캐스트 옥텟 수"
     },
      {
        "DlInMcasts",
        "인바운드 멀티캐스트"
     },
      {
        "net_dl_perf_inmcast_desc",
        "인바운드 멀티캐스트 수"
     },
      {
        "DlInMcastOctets",
        "인바운드 멀티캐스트 옥텟"
     },
      {
        "net_dl_perf_inmcast_oct_desc",
        "인바운드 멀티캐스트 옥텟 수"
     },
      {
        "DlInErrors",
        "인바운드 오류"
     },
      {
        "net_dl_perf_inerrs_desc",
        "인바운드 오류 수"
     },
      {
        "DlOutOctets",
        "아웃바운드 옥텟"
     },
      {
        "net_dl_perf_outocts_desc",
        "아웃바운드 옥텟 수"
     },
      {
        "DlOutPackets",
        "아웃바운드 패킷"
     },
      {
        "net_dl_perf_outpkts_desc",
        "아웃바운드 패킷 수"
     },
      {
        "DlOutDrops",
        "아웃바운드 삭제"
     },
      {
        "net_dl_perf_outdrps_desc",
        "아웃바운드 삭제 수"
     },
      {
        "DlOutDropOctets",
        "아웃바운드 삭제된 옥텟"
     },
      {
        "net_dl_perf_outdrps_oct_desc",
        "아웃바운드 삭제된 옥텟 수"
     },
      {
        "DlOutBroadcasts",
        "아웃바운드 브로드캐스트"
     },
      {
        "net_dl_perf_outbcast_desc",
        "아웃바운드 브로드캐스트 수"
     },
      {
        "DlOutBcastOctets",
        "아웃바운드 브로드캐스트 옥텟"
     },
      {
        "net_dl_perf_outbcast_oct_desc",
        "아웃바운드 브로드캐스트 옥텟 수"
     },
      {
        "DlOutMcasts",
        "아웃바운드 멀티캐스트"
     },
      {
        "net_dl_perf_outmcast_desc",
        "아웃바운드 멀티캐스트 수"
     },
      {
        "DlOutMcastOctets",
        "아웃바운드 멀티캐스트 옥텟"
     },
      {
        "net_dl_perf_outmcast_oct_desc",
        "아웃바운드 멀티캐스트 옥텟 수"
     },
      {
        "DlOutErrors",
        "아웃바운드 오류"
     },
      {
        "net_dl_perf_outerrs_desc",
        "아웃바운드 오류 수"
     },
      {
        "DlCollisions",
        "충돌"
     },
      {
        "net_dl_perf_cols_desc",
        "충돌 수"
     },
      {
        "DlState",
        "데이터 링크 상태"
     },
      {
        "net_dl_perf_state_desc",
        "데이터 링크의 상태"
     },
      {
        "net_dl_perf_status_desc",
        "데이터 링크의 상태"
     },
      {
        "DlInOctetsRate",
        "인바운드 옥텟 비율"
     },
      {
        "net_dl_perf_inoctrate_desc",
        "인바운드 옥텟 비율"
     },
      {
        "DlOutOctetsRate",
        "아웃바운드 옥텟 비율"
     },
      {
        "net_dl_perf_outoctrate_desc",
        "아웃바운드 옥텟 비율"
     },
      {
        "NetworkDataLinkBandwidth",
        "네트워크 데이터 링크 대역폭"
     },
      {
        "net_dl_bw_desc",
        "데이터 링크 대역폭"
     },
      {
        "net_dl_bw_name_desc",
        "대상의 컨텍스트 내에서 고유한 데이터 링크의 이름"
     },
      {
        "FlowName",
        "데이터 링크 플로우 이름"
     },
      {
        "net_dl_bw_flowname_desc",
        "데이터 링크 플로우의 이름"
     },
      {
        "MaxBandwidth",
        "데이터 링크 최대 대역폭(Kbps)"
     },
      {
        "net_dl_bw_flow_maxbw_desc",
        "데이터 링크의 최대 대역폭(Kbps)"
     },
      {
        "EM_SYS_STANDARD_RATE_KBPS",
        "Kbps"
     },
      {
        "BandwidthPriority",
        "데이터 링크 상대 대역폭 우선순위"
     },
      {
        "net_dl_bw_prio_desc",
        "데이터 링크의 상대 대역폭 우선순위"
     },
      {
        "DSField",
        "데이터 링크 차별화 서비스 필드"
     },
      {
        "net_dl_bw_ds_desc",
        "데이터 링크의 차별화 서비스 필드"
     },
      {
        "DlBwLocalPort",
        "로컬 포트 서비스"
     },
      {
        "net_dl_bw_localport_desc",
        "로컬 포트로 지정된 서비스"
     },
      {
        "DlBwRemotePort",
        "원격 포트 서비스"
     },
      {
        "net_dl_bw_rmtport_desc",
        "원격 포트로 지정된 서비스"
     },
      {
        "DlBwLocalAddress",
        "플로우 로컬 주소"
     },
      {
        "net_dl_bw_loc_addr_desc",
        "플로우와 연관된 로컬 주소"
     },
      {
        "DlBwRemoteAddress",
        "플로우 원격 주소"
     },
      {
        "net_dl_bw_rmt_addr_desc",
        "플로우와 연관된 원격 주소"
     },
      {
        "DlBwTransport",
        "데이터 링크 전송 프로토콜"
     },
      {
        "net_dl_bw_transport_desc",
        "대역폭 플로우와 연관된 전송 프로토콜"
     },
      {
        "NetworkInterfaceTgtComp",
        "네트워크 인터페이스"
     },
      {
        "net_ifc_tc_desc",
        "네트워크 인터페이스 대상 구성요소"
     },
      {
        "InterfaceName",
        "인터페이스 이름"
     },
      {
        "net_ifc_tc_name_desc",
        "인터페이스를 고유하게 식별하는 데 사용되는 인터페이스 이름"
     },
      {
        "IfFlags",
        "인터페이스 플래그"
     },
      {
        "net_ifc_tc_flags_desc",
        "인터페이스의 플래그"
     },
      {
        "IfIPAddress",
        "IP 주소"
     },
      {
        "net_ifc_tc_ipaddr_desc",
        "인터페이스의 IP 주소"
     },
      {
        "IfSubnetMask",
        "서브넷 마스크"
     },
      {
        "net_ifc_tc_ipmask_desc",
        "인터페이스의 서브넷 마스크"
     },
      {
        "IfIsDHCP",
        "DHCP를 통해 구성됨"
     },
      {
        "net_ifc_tc_isdhcp_desc",
        "이 인터페이스 IP 주소가 DHCP를 통해 구성되는지 여부를 나타냅니다."
     },
      {
        "IfIsIPMPLink",
        "IPMP 그룹임"
     },
      {
        "net_ifc_tc_isipmp_desc",
        "이 인터페이스가 IPMP 그룹인지 여부를 나타냅니다."
     },
      {
        "IfZoneName",
        "연관된 컨테이너"
     },
      {
        "net_ifc_tc_zone_desc",
        "이 인터페이스가 지정되는 영역의 이름(Solaris에만 해당)"
     },
      {
        "IfState",
        "인터페이스 상태"
     },
      {
        "net_ifc_tc_state_desc",
        "인터페이스 상태"
     },
      {
        "IfIsFailover",
        "복구임"
     },
      {
        "net_ifc_tc_fover_desc",
        "복구 인터페이스를 나타냅니다."
     },
      {
        "IfIsStandby",
        "대기임"
     },
      {
        "net_ifc_tc_stdby_desc",
        "대기 인터페이스를 나타냅니다."
     },
      {
        "IfIsDeprecated",
        "사용되지 않음"
     },
      {
        "net_ifc_tc_deprecated_desc",
        "사용되지 않는 인터페이스를 나타냅니다."
     },
      {
        "IfLogicalInterfaceID",
        "논리적 인터페이스 ID"
     },
      {
        "net_ifc_tc_log_ifc_desc",
        "논리적 인터페이스 ID (물리적 인터페이스의 경우 널)"
     },
      {
        "IfOver",
        "연관된 실제 인터페이스"
     },
      {
        "net_ifc_tc_over_ifc_desc",
        "논리적 인터페이스인 경우 앵커 물리적 인터페이스의 이름입니다"
     },
      {
        "IfIPMPGroup",
        "IPMP 그룹 이름"
     },
      {
        "net_ifc_tc_ipmp_desc",
        "인터페이스가 속한 IPMP 그룹의 이름"
     },
      {
        "IfPersistAcrossReboot",
        "재부트 시 구성 지속"
     },
      {
        "net_ifc_tc_persist_desc",
        "재부팅 시 인터페이스 구성이 지속되는지 여부를 나타냅니다."
     },
     {
        "NetworkInterfaceIPv6AddrsConfig",
        "네트워크 인터페이스 IPv6 주소"
     },
      {
        "net_ifc_ipv6_desc",
        "네트워크 인터페이스 IPv6 주소 구성"
     },
      {
        "I6InterfaceName",
        "인터페이스 이름"
     },
      {
        "net_ifc_ipv6_name_desc",
        "인터페이스 이름(예: net0, e1000g0)"
     },
      {
        "I6Flags",
        "인터페이스 플래그"
     },
      {
        "net_ifc_ipv6_flags_desc",
        "인터페이스와 연관된 플래그"
     },
      {
        "I6IPAddress",
        "IP 주소"
     },
      {
        "net_ifc_ipv6_addrs_desc",
        "인터페이스와 연관된 IPv6 주소"
     },
      {
        "EM_SYS_STANDARD_IPV6_NA",
        "해당 사항 없음"
     },
      {
        "I6Scope",
        "주소 범위"
     },
      {
        "net_ifc_ipv6_scope_desc",
        "주소와 연관된 IPv6 범위"
     },
     {
        "NetworkInterfaceMPDataAddrsConfig",
        "네트워크 인터페이스 다중 경로 지정 데이터 주소"
     },
      {
        "net_ifc_mp_desc",
        "인터페이스 다중 경로 지정 구성"
     },
      {
        "IPMPGroupName",
        "그룹 이름"
     },
      {
        "net_ifc_mp_name_desc",
        "IPMP 그룹 이름(예: sc_grp0)"
     },
      {
        "IPMPInterfaceName",
        "인터페이스 이름"
     },
      {
        "net_ifc_mp_ifcname_desc",
        "IPMP 그룹의 멤버인 인터페이스 이름"
     },
      {
        "IPMPIPAddress",
        "IP 주소"
     },
      {
        "net_ifc_mp_ipaddr_desc",
        "인터페이스와 연관된 IP 주소"
     },
      {
        "NetworkInterfaceBandwidth",
        "네트워크 인터페이스 대역폭"
     },
      {
        "net_ifc_bw_desc",
        "네트워크 인터페이스 대역폭"
     },
      {
        "IfcBwInterfaceName",
        "인터페이스 이름"
     },
      {
        "net_ifc_bw_name_desc",
        "인터페이스를 고유하게 식별하는 데 사용되는 인터페이스 이름"
     },
      {
        "IfcBwSpeed",
        "대역폭(kbps)"
     },
      {
        "net_ifc_bw_speed_desc",
        "인터페이스 속도(kbps)"
     },
      {
        "IfcBwInputAverage",
        "10분 입력 평균"
     },
      {
        "net_ifc_bw_inavg_desc",
        "최근 10분 동안 평균 네트워크 입력(KB/초)"
     },
      {
        "IfcBwOutputAverage",
        "10분 출력 평균"
     },
      {
        "net_ifc_bw_outavg_desc",
        "최근 10분 동안 평균 네트워크 출력(KB/초)"
     },
      {
        "IfcBwIOAverage",
        "10분 입/출력 평균"
     },
      {
        "net_ifc_bw_avg_desc",
        "최근 10분 동안 네트워크 입력 및 출력 모두에 대한 평균(KB/초)"
     },
      {
        "IfcBwIOAveragePercentage",
        "10분 백분율 작업 평균"
     },
      {
        "net_ifc_bw_avg_pct_desc",
        "최근 10분 동안 평균 네트워크 I/O 대역폭 백분율"
     },
      {
        "EM_SYS_STANDARD_PERCENT_PERCENT",
        "백분율"
     },
      {
        "IfcBwIoErrorPercentage",
        "입/출력 오류 백분율"
     },
      {
        "net_ifc_bw_err_pct_desc",
        "입력 및 출력 인터페이스 오류의 백분율"
     },
      {
        "IfcBwInputErrorPercentage",
        "입력 오류 백분율"
     },
      {
        "net_ifc_bw_inerr_pct_desc",
        "인터페이스 입력 오류의 백분율"
     },
      {
        "IfcBwOutputErrorPercentage",
        "출력 오류 백분율"
     },
      {
        "net_ifc_bw_outerr_pct_desc",
        "인터페이스 출력 오류의 백분율"
     },
      {
        "CollisionsPercentage",
        "충돌 백분율"
     },
      {
        "net_ifc_bw_coll_pct_desc",
        "인터페이스 충돌의 백분율"
     },
      {
        "NetworkInterfacePerformance",
        "네트워크 인터페이스 성능"
     },
      {
        "net_ifc_perf_desc",
        "네트워크 인터페이스 성능"
     },
      {
        "IfcInterfaceName",
        "인터페이스 이름"
     },
      {
        "net_ifc_perf_name_desc",
        "대상의 컨텍스트 내에서 고유한 인터페이스의 이름"
     },
      {
        "IfcInOctets",
        "인바운드 옥텟"
     },
      {
        "net_ifc_perf_inocts_desc",
        "인바운드 옥텟 수"
     },
      {
        "IfcInPackets",
        "인바운드 패킷"
     },
      {
        "net_ifc_perf_inpkts_desc",
        "인바운드 패킷 수"
     },
      {
        "IfcInErrors",
        "인바운드 오류"
     },
      {
        "net_ifc_perf_inerrs_desc",
        "인바운드 오류 수"
     },
      {
        "IfcInDrops",
        "인바운드 삭제"
     },
      {
        "net_ifc_perf_indrop_desc",
        "인바운드 삭제 수"
     },
      {
        "IfcInOverruns",
        "인바운드 오버런"
     },
      {
        "net_ifc_perf_inover_desc",
        "인바운드 오버런 수"
     },
      {
        "IfcInFrame",
        "프레임 오류"
     },
      {
        "net_ifc_perf_inframe_desc",
        "인바운드 프레임 오류 수"
     },
      {
        "IfcOutOctets",
        "아웃바운드 옥텟"
     },
      {
        "net_ifc_perf_outocts_desc",
        "아웃바운드 옥텟 수"
     },
      {
        "IfcOutPackets",
        "아웃바운드 패킷"
     },
      {
        "net_ifc_perf_outpkts_desc",
        "아웃바운드 패킷 수"
     },
      {
        "IfcOutErrors",
        "아웃바운드 오류"
     },
      {
        "net_ifc_perf_outerrs_desc",
        "아웃바운드 오류 수"
     },
      {
        "IfcOutDrops",
        "아웃바운드 삭제"
     },
      {
        "net_ifc_perf_outdrop_desc",
        "아웃바운드 삭제 수"
     },
      {
        "IfcOutOverruns",
        "아웃바운드 오버런"
     },
      {
        "IfcOutCarrier",
        "아웃바운드 캐리어 오류"
     },
      {
        "net_ifc_perf_outcarr_desc",
        "아웃바운드 캐리어 오류 수"
     },
      {
        "IfcCollisions",
        "충돌"
     },
      {
        "net_ifc_perf_colls_desc",
        "충돌 수"
     },
      {
        "IfcState",
        "상태"
     },
      {
        "net_ifc_perf_state_desc",
        "인터페이스 상태(UNKNOWN, OK, FAULTED, DEGRADED 등)"
     },
      {
        "IfcStatus",
        "상태"
     },
      {
        "net_ifc_perf_status_desc",
        "인터페이스 상태(UP, DOWN, STARTING, STOPPING, MAINTENANCE 등)"
     },
      {
        "ifc_up",
        "인터페이스가 작동 중임"
     },
      {
        "ifc_up_desc",
        "인터페이스 상태가 작동 중으로 전환되었습니다."
     },
     {
        "IfcInOctetsRate",
        "인바운드 옥텟 비율"
     },
      {
        "net_ifc_perf_inocts_rate_desc",
        "인바운드 옥텟 비율"
     },
      {
        "IfcOutOctetsRate",
        "아웃바운드 옥텟 비율"
     },
      {
        "net_ifc_perf_outocts_rate_desc",
        "아웃바운드 옥텟 비율"
      },
     {
        "network_arp_cache",
        "네트워크 인터페이스 ARP 캐시"
     },
      {
        "arp_cache_desc",
        "ARP 캐시"
     },
      {
        "arp_cache_interface_name",
        "인터페이스 이름"
     },
      {
        "arp_cache_ifc_name_desc",
        "항목과 연관된 인터페이스 이름"
     },
      {
        "arp_cache_ip_address",
        "IP 주소"
     },
      {
        "arp_cache_ip_addr_desc",
        "항목과 연관된 IP 주소"
     },
      {
        "arp_cache_physical_address",
        "물리적 주소"
     },
      {
        "arp_cache_phys_addr_desc",
        "항목과 연관된 물리적 주소"
     },
      {
        "arp_cache_flags",
        "플래그"
     },
      {
        "arp_cache_flags_desc",
        "항목과 연관된 플래그"
     },
      {
        "ArpCheck",
        "IP에 대해 ARP 확인"
     },
      {
        "arp_check_desc",
        "실시간 ARP 확인"
     },
      {
        "IpAddress",
        "IP 주소"
     },
      {
        "arp_check_ip_addr_desc",
        "IP 주소"
     },
      {
        "PhysAddr",
        "물리적 주소"
     },
      {
        "arp_check_phys_addr_desc",
        "물리적 주소"
     },
      {
        "Interface",
        "인터페이스 이름"
     },
      {
        "arp_check_ifc_name_desc",
        "인터페이스 이름"
     },
      {
        "MediaType",
        "매체 유형"
     },
      {
        "arp_check_media_desc",
        "매체 유형"
     },
      {
        "Flags",
        "ARP 플래그"
     },
      {
        "arp_check_flags_desc",
        "ARP 항목 플래그"
     },
      {
        "network_ports_target_component",
        "네트워크 포트"
     },
      {
        "net_port_tc_desc",
        "네트워크 포트 대상 구성요소"
     },
      {
        "port_id",
        "이름"
     },
      {
        "net_port_tc_portid_desc",
        "대상(스위치 또는 호스트) 내에서 고유한 포트의 ID"
     },
      {
        "EM_SYS_STANDARD_PORT_NA",
        "해당 사항 없음"
     },
      {
        "network_port_address",
        "주소"
     },
      {
        "net_port_tc_physaddr_desc",
        "포트 주소(이더넷의 경우 MAC 주소, InfiniBand의 경우 GUID)"
     },
      {
        "port_phys_addr",
        "포트 주소"
     },
      {
        "net_port_tc_port_physaddr_desc",
        "포트의 물리적 주소"
     },
      {
        "network_port_number",
        "포트 번호/ID"
     },
      {
        "net_port_ext_portno_desc",
        "포트 번호"
     },
      {
        "peer_phys_addr",
        "피어 주소"
     },
      {
        "net_port_tc_peer_physaddr_desc",
        "피어 포트의 물리적 주소"
     },
      {
        "peer_port_addr",
        "피어 포트 주소"
     },
      {
        "net_port_tc_peer_addr_desc",
        "피어 포트의 포트 주소"
     },
      {
        "peer_port_number",
        "피어 포트 번호"
     },
      {
        "net_port_tc_peer_portno_desc",
        "피어 포트의 포트 번호"
     },
      {
        "peer_port_type",
        "피어 포트 유형"
     },
      {
        "net_port_tc_lnk_recv_desc",
        "피어 포트 유형"
     },
      {
        "port_description",
        "포트 설명"
     },
      {
        "net_port_tc_desc_desc",
        "포트 설명"
     },
      {
        "device_path",
        "장치 경로"
     },
      {
        "net_port_tc_dev_path_desc",
        "포트의 장치 경로"
     },
      {
        "device_id",
        "장치 ID"
     },
      {
        "net_port_tc_devid_desc",
        "포트의 장치 ID"
     },
      {
        "port_location",
        "위치"
     },
      {
        "net_port_tc_location_desc",
        "포트의 위치"
     },
      {
        "port_media",
        "매체 유형"
     },
      {
        "net_port_tc_media_desc",
        "포트 매체 유형"
     },
      {
        "port_type",
        "포트 유형"
     },
      {
        "net_port_tc_type_desc",
        "포트 유형"
     },
      {
        "is_management",
        "관리 포트?"
     },
      {
        "net_port_tc_is_mgmt_desc",
        "관리 포트인지 여부를 나타냅니다."
     },
      {
        "controller_id",
        "장치 ID 포함"
     },
      {
        "net_port_tc_ctlr_id_desc",
        "포트 컨트롤러 ID"
     },
      {
        "port_role",
        "롤(물리적/논리적)"
     },
      {
        "net_port_tc_role",
        "포트의 롤"
     },
      {
        "serial_number",
        "일련 번호"
     },
      {
        "net_port_tc_serial_desc",
        "포트 일련 번호"
     },
      {
        "extended_network_port_group",
        "네트워크 포트 확장 정보"
     },
      {
        "net_port_ext_desc",
        "확장 포트 정보"
     },
      {
        "net_port_ext_portid_desc",
        "대상(스위치 또는 호스트) 내에서 고유한 포트에 대한 식별자"
     },
      {
        "network_port_version",
        "포트 버전"
     },
      {
        "net_port_ext_version_desc",
        "포트 버전"
     },
      {
        "network_port_local_ip_address",
        "로컬 IP 주소"
     },
      {
        "net_port_ext_lcl_ipaddr_desc",
        "로컬 포트와 연관된 IP 주소"
     },
      {
        "network_port_local_subnetmask",
        "로컬 서브넷 마스크"
     },
      {
        "net_port_ext_lcl_mask_desc",
        "로컬 포트와 연관된 서브넷 마스크"
     },
      {
        "network_port_remote_ip_address",
        "원격 IP 주소"
     },
      {
        "net_port_ext_rmt_ipaddr_desc",
        "원격 포트와 연관된 IP 주소"
     },
      {
        "network_port_peer_port_number",
        "피어 포트 번호"
     },
      {
        "net_port_ext_peer_portno_desc",
        "접속된 피어의 포트 번호"
     },
      {
        "network_port_local_dns",
        "로컬 DNS"
     },
      {
        "net_port_ext_lcl_dns_desc",
        "로컬 포트와 연관된 자산의 DNS 이름입니다."
     },
      {
        "network_port_remote_dns",
        "원격 DNS"
     },
      {
        "net_port_ext_rmt_dns_desc",
        "원격 포트와 연관된 자산의 DNS 이름입니다."
     },
      {
        "connector_type",
        "커넥터 유형"
     },
      {
        "net_port_ext_conn_type_desc",
        "포트 커넥터 유형"
     },
      {
        "connector_id",
        "커넥터 ID"
     },
      {
        "net_port_ext_conn_id_desc",
        "포트 커넥터 ID"
     },
      {
        "connector_pos",
        "커넥터 위치"
     },
      {
        "net_port_ext_conn_pos_desc",
        "포트 커넥터 위치"
     },
      {
        "connector_desc",
        "커넥터 설명"
     },
      {
        "net_port_ext_conn_desc",
        "포트 커넥터 설명"
     },
      {
        "network_port_performance",
        "네트워크 포트 성능"
     },
      {
        "net_port_prf_desc",
        "네트워크 포트에 대한 성능"
     },
      {
        "net_port_prf_portid_desc",
        "대상(스위치 또는 호스트) 내에서 고유한 포트에 대한 포트 식별자"
     },
      {
        "network_port_in_discard",
        "폐기된 패킷"
     },
      {
        "net_port_prf_disc_desc",
        "폐기된 패킷 수"
     },
      {
        "network_port_in_errors",
        "인바운드 오류"
     },
      {
        "net_port_prf_inerrs_desc",
        "수신 오류 수"
     },
      {
        "network_port_in_octets",
        "인바운드 옥텟"
     },
      {
        "net_port_prf_inocts_desc",
        "수신 옥텟 수"
     },
      {
        "network_port_in_nucast",
        "인바운드 멀티캐스트 패킷"
     },
      {
        "net_port_prf_in_nucast_desc",
        "수신 비유니캐스트 패킷 수"
     },
      {
        "network_port_in_ucast",
        "인바운드 유니캐스트 패킷"
     },
      {
        "net_port_prf_in_ucast_desc",
        "수신 유니캐스트 패킷 수"
     },
      {
        "network_port_in_unknow_proto",
        "인바운드 알 수 없는 프로토콜 오류"
     },
      {
        "net_port_prf_in_unknown_desc",
        "수신 알 수 없는 프로토콜 오류 수"
     },
      {
        "network_port_in_octet_rate",
        "인바운드 옥텟 비율"
     },
      {
        "net_port_prf_in_rate_desc",
        "총 수신 옥텟 비율"
     },
      {
        "network_port_out_discard",
        "아웃바운드 폐기"
     },
      {
        "net_port_prf_out_disc_desc",
        "발송 폐기 수"
     },
      {
        "network_port_out_error",
        "아웃바운드 오류"
     },
      {
        "net_port_prf_outerrs_desc",
        "발송 오류 수"
     },
      {
        "network_port_out_octets",
        "아웃바운드 옥텟"
     },
      {
        "net_port_prf_outocts_desc",
        "아웃바운드 옥텟 수"
     },
      {
        "network_port_out_nucast_packets",
        "아웃바운드 멀티캐스트 패킷"
     },
      {
        "net_port_prf_out_nucast_desc",
        "아웃바운드 비유니캐스트 패킷 수"
     },
      {
        "network_port_out_ucast_packets",
        "아웃바운드 유니캐스트 패킷"
     },
      {
        "net_port_prf_out_ucast_desc",
        "아웃바운드 유니캐스트 패킷 수"
     },
      {
        "network_port_out_octets_rate",
        "아웃바운드 옥텟 비율"
     },
      {
        "net_port_prf_out_rate_desc",
        "총 발송 옥텟 비율"
     },
      {
        "network_port_total_octets",
        "총 옥텟 비율"
     },
      {
        "net_port_prf_tot_rate_desc",
        "총 옥텟 비율(수신, 발송)"
     },
      {
        "network_port_oper_status",
        "작업 상태"
     },
      {
        "net_port_prf_opstat_desc",
        "포트의 작업 상태(UNKNOWN, UP, DOWN, TESTING, UNCONNECTED 등)"
     },
      {
        "port_status_down",
        "포트의 작동이 중지됨"
     },
      {
        "port_status_down_desc",
        "포트 상태가 작동 중지로 전환되었습니다."
     },
      {
        "administrative_state",
        "관리 상태"
     },
      {
        "net_port_prf_adm_state_desc",
        "관리 상태(UP, DOWN, TESTING 등)"
     },
      {
        "network_port_speed",
        "포트 속도"
     },
      {
        "net_port_prf_spd_desc",
        "포트의 실제 속도"
     },
      {
        "network_port_speed_units",
        "속도 단위"
     },
      {
        "net_port_prf_spd_unit_desc",
        "포트 속도의 단위(b/초, Kb/초, Mb/초, Gb/초, Tb/초 등)"
     },
      {
        "network_port_mtu",
        "MTU"
     },
      {
        "net_port_prf_mtu_desc",
        "실제 물리적 MTU입니다."
     },
      {
        "network_port_mode",
        "이중 모드"
     },
      {
        "net_port_prf_mode_desc",
        "포트의 실제 모드(Full 또는 Half)"
     },
      {
        "network_port_partition_keys",
        "분할 영역 키"
     },
      {
        "net_port_prf_pkeys_desc",
        "포트가 속한 분할영역 키 목록"
     },
      {
        "network_port_vlan_ids",
        "vLAN ID"
     },
      {
        "net_port_prf_vids_desc",
        "포트가 속한 Vlan ID 목록"
     },
      {
        "Aggregate_Switch_Port_Statistics",
        "스위치 포트 통계"
     },
      {
        "sw_port_stats_desc",
        "집계 스위치 포트 통계"
     },
      {
        "RcvErrorRate",
        "수신 오류 비율"
     },
      {
        "sw_port_stats_inerr_rate_desc",
        "수신 오류 비율"
     },
      {
        "EM_SYS_STANDARD_RATE_SEC",
        "초"
     },
      {
        "RcvThroughput",
        "수신 처리량"
     },
      {
        "sw_port_stats_inthput_desc",
        "수신 집계 처리량"
     },
      {
        "TotalRcvErrors",
        "수신 오류"
     },
      {
        "sw_port_stats_inerrs_desc",
        "총 수신 오류 수"
     },
      {
        "TotalRcvOctets",
        "수신 옥텟"
     },
      {
        "sw_port_stats_inocts_desc",
        "총 수신 옥텟 수"
     },
      {
        "TotalXmitErrors",
        "발송 오류"
     },
      {
        "sw_port_stats_outerrs_desc",
        "총 발송 오류 수"
     },
      {
        "TotalXmitOctets",
        "발송 옥텟"
     },
      {
        "sw_port_stats_outocts_desc",
        "총 발송 옥텟 수"
     },
      {
        "XmitErrorRate",
        "발송 오류 비율"
     },
      {
        "sw_port_stats_outrate_desc",
        "발송 오류 비율"
     },
      {
       "XmitThroughput",
        "발송 처리량"
     },
      {
        "sw_port_stats_out_tput_desc",
        "발송 집계 처리량"
     },
      {
       "ibswitch_port_config_monitor",
       "스위치 포트 구성 모니터"
     },
      {
       "ibswitch_port_cfg_mon",
       "스위치 포트 구성 모니터"
     },
      {
        "net_port_peer_addr_desc",
        "피어 포트의 주소입니다."
      },
      {
        "net_port_peer_portno_desc",
        "피어 포트의 포트 번호"
      },
      {
        "net_port_peer_type_desc",
        "피어 포트 유형"
      },
      {
        "peer_ip_addr",
        "피어 IP 주소"
      },
      {
        "net_port_peer_ip_addr_desc",
        "피어의 IP 주소입니다."
      },
      {
        "peer_dns_name",
        "피어 DNS 이름"
      },
      {
        "net_port_peer_dns_name_desc",
        "피어의 DNS 이름입니다."
      },
      {
        "port_disc_from",
        "이전에 접속된 엔티티 유형"
      },
      {
        "net_disc_from_desc",
        "이 접속 해제된 포트가 접속된 엔티티의 유형"
     },
     {
       "eth_ports",
       "이더넷 포트 통계"
     },
     {
       "eth_port_stats_desc",
       "스위치 이더넷 포트 통계입니다."
     },
     {
       "bandwidth",
       "대역폭(Mb/초)"
     },
     {
       "eth_port_bwidth",
       "대역폭(Mb/초)"
     },
     {
       "admin_status",
       "관리 상태"
     },
     {
       "eth_port_adm_stat",
       "관리 상태"
     },
     {
       "oper_status",
       "작업 상태"
     },
     {
       "eth_port_oper_stat",
       "작동 상태"
     },
     {
       "eth_port_status_error",
       "이더넷 포트 상태"
     },
     {
       "eth_port_stat_err_desc",
       "이더넷 포트 상태입니다."
     },
     {
       "recd_rate",
       "수신 트래픽(Kb/초)"
     },
     {
       "recd_rate_desc",
       "수신 트래픽(Kb/초)입니다."
     },
     {
       "gbps_percent_bandwidth_usedInc",
       "사용된 수신 대역폭(%)"
     },
     {
       "bw_used_in_desc",
       "사용된 수신 대역폭(%)입니다."
     },
     {
       "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE",
       "백분율"
     },
     {
       "sent_rate",
       "송신 트래픽(Kb/초)"
     },
     {
       "sent_rate_desc",
       "송신 트래픽(Kb/초)"
     },
     {
       "gbps_percent_bandwidth_usedOut",
       "사용된 송신 대역폭(%)"
     },
     {
       "bw_used_out_desc",
       "사용된 송신 대역폭(%)입니다."
     },
     {
       "percent_discards_in",
       "수신 폐기(%)"
     },
     {
       "percent_discards_out",
       "발송 폐기(%)"
     },
     {
       "percent_errors_in",
       "수신 오류(%)"
     },
     {
       "percent_errors_out",
       "발송 오류(%)"
     },
     {
       "SwitchConfig",
       "스위치 구성"
     },
     {
       "sw_cfg_desc",
       "네트워크 스위치 구성"
     },
     {
       "SwitchId",
       "스위치 ID"
     },
     {
       "sw_cfg_swid_desc",
       "네트워크 스위치 인스턴스에 대한 고유 식별자"
     },
     {
       "Manufacturer",
       "제조업체"
     },
     {
       "sw_cfg_manuf_desc",
       "네트워크 스위치의 제조업체"
     },
     {
       "Model",
       "모델"
     },
     {
       "sw_cfg_model_desc",
       "네트워크 스위치의 모델"
     },
     {
       "SerialNumber",
       "일련 번호"
     },
     {
       "sw_cfg_serial_desc",
       "네트워크 스위치의 일련 번호"
     },
     {
       "MgmtIPAddress",
       "관리 IP 주소"
     },
     {
       "sw_cfg_ipaddr_desc",
       "네트워크 스위치의 관리 IP 주소"
     },
     {
       "MACAddress",
       "MAC 주소"
     },
     {
       "sw_cfg_macaddr_desc",
       "관리 인터페이스 네트워크 스위치의 MAC 주소"
     },
     {
       "PartNumber",
       "파트 번호"
     },
     {
       "sw_cfg_partno_desc",
       "네트워크 스위치와 연관된 파트 번호"
     },
     {
       "Version",
       "버전"
     },
     {
       "sw_cfg_version_desc",
       "네트워크 스위치의 버전"
     },
     {
       "Architecture",
       "스위치 구조"
     },
     {
       "sw_cfg_arch_desc",
       "네트워크 스위치의 구조(ETHERNET, INFINIBAND 등)"
     },
     {
       "IsGatewaySwitch",
       "게이트웨이 스위치임"
     },
     {
       "sw_cfg_is_gw_desc",
       "네트워크 스위치가 게이트웨이 스위치인지 여부를 나타냅니다."
     },
     {
       "isSensorNotifEnabled",
       "하드웨어 센서 통지 사용"
     },
     {
       "sw_cfg_is_sn_enabled_desc",
       "네트워크 스위치가 센서 통지에 대해 사용으로 설정되었는지 여부를 나타냅니다."
     },
     {
       "MachineHardwareClass",
       "시스템 하드웨어 클래스"
     },
     {
       "sw_cfg_mach_hw_cls_desc",
       "네트워크 스위치의 시스템 하드웨어 클래스"
     },
     {
       "ProductName",
       "제품 이름"
     },
     {
       "sw_cfg_prod_name_desc",
       "네트워크 스위치의 공급자 지정 제품 이름"
     },
     {
       "ProductURN",
       "제품 URN"
     },
     {
       "sw_cfg_prod_urn_desc",
       "네트워크 스위치의 공급자 지정 제품 URN"
     },
     {
      "IsFirmwareUpdateEnabled",
      "펌웨어 업데이트 사용"
    },
    {
       "sw_cfg_is_fw_enabled_desc",
       "네트워크 스위치가 펌웨어 업데이트에 대해 사용으로 설정되었는지 여부를 나타냅니다."
     },
     {
       "NumNetworkDevices",
       "네트워크 장치 수"
     },
     {
       "sw_cfg_non_netdev_desc",
       "네트워크 스위치의 네트워크 장치 수"
     },
     {
       "MaxNumNetworkDeviceSlots",
       "최대 네트워크 장치 슬롯 수"
     },
     {
       "sw_cfg_non_netdev_slots_desc",
       "네트워크 스위치의 네트워크 장치 슬롯 수"
     },
     {
       "MaxNumRealPorts",
       "최대 실제 포트"
     },
     {
       "sw_cfg_max_no_real_port_desc",
       "네트워크 스위치에서 지원되는 최대 실제 포트 수"
     },
     {
       "MaxNumVirtualPorts",
       "최대 가상 포트"
     },
     {
       "sw_cfg_max_no_virt_port_desc",
       "네트워크 스위치에서 지원되는 최대 가상 포트 수"
     },
     {
       "VirtSwitchType",
       "가상 스위치 유형"
     },
     {
       "sw_cfg_virt_sw_type_desc",
       "연관된 가상 스위치의 유형(가상 스위치가 아닌 경우 널)"
     },
     {
       "VirtSwitchContainer",
       "가상 스위치 컨테이너"
     },
     {
       "sw_cfg_virt_sw_cont_desc",
       "연관된 가상 스위치의 컨테이너(가상 스위치가 아닌 경우 널)"
     },
     {
       "SwitchConsoleConfig",
       "스위치 콘솔 구성"
     },
     {
       "sw_cons_cfg_desc",
       "스위치 콘솔 구성"
     },
     {
       "ConsoleURL",
       "콘솔 URL"
     },
     {
       "sw_cons_cfg_url_desc",
       "콘솔의 URL"
     },
     {
       "SwitchLocationConfig",
       "스위치 위치 구성"
     },
     {
       "sw_loc_cfg_desc",
       "스위치 위치"
     },
     {
       "Location",
       "위치"
     },
     {
       "sw_loc_loc_desc",
       "위치"
     },
     {
       "ChassisPosition",
       "섀시 위치"
     },
     {
       "sw_loc_chs_desc",
       "섀시 위치"
     },
     {
       "RackXPosition",
       "랙 X 위치"
     },
     {
       "sw_loc_x_desc",
       "X 좌표 위치"
     },
     {
       "RackYPosition",
       "랙 Y 위치"
     },
     {
       "sw_loc_y_desc",
       "Y 좌표 위치"
     },
     {
       "RackZPosition",
       "랙 Z 위치"
     },
     {
       "sw_loc_z_desc",
       "Z 좌표 위치"
     },
     {
       "SwitchStatus",
       "스위치 기본 상태"
     },
     {
       "sw_status_desc",
       "스위치 집계 상태"
     },
     {
       "Status",
       "상태"
     },
     {
       "sw_status_status_desc",
       "스위치 상태"
     },
     {
       "IsPoweredOn",
       "전원 켜짐"
     },
     {
       "sw_status_powered_desc",
       "스위치의 전원이 켜져 있는지 여부를 나타냅니다."
     },
     {
       "BootedOn",
       "부팅됨"
     },
     {
       "sw_status_booted_desc",
       "스위치가 부팅되었는지 여부를 나타냅니다."
     },
     {
       "IsLocatorLightOn",
       "위치 지정자 표시등 켜짐"
     },
     {
       "sw_status_llight_desc",
       "위치 지정자 표시등이 켜져 있는지 여부를 나타냅니다."
     },
     {
       "power_supply",
       "전원 공급기 상태"
     },
     {
       "ps_desc",
       "전원 공급기 상태"
     },
     {
       "ps_name",
       "전원 공급기 이름"
     },
     {
       "ps_name_desc",
       "전원 공급기 고유 식별자입니다."
     },
     {
       "ps_status",
       "전원 공급기 상태"
     },
     {
       "ps_status_desc",
       "전원 공급기 상태입니다."
     },
     {
       "ps_value",
       "전원 공급기 센서 값"
     },
     {
       "ps_state_desc",
       "전원 공급기 센서 값입니다."
     },
     {
       "ps_unit",
       "센서 값 단위"
     },
     {
       "ps_units_desc",
       "전원 공급기 센서의 값 단위입니다."
     },
     {
       "FabricInfo",
       "패브릭 기본 정보"
     },
     {
       "fabric_name",
       "패브릭 이름"
     },
     {
       "fabric_desc",
       "패브릭 설명"
     },
     {
       "fabric_type",
       "패브릭 유형"
     },
     {
       "fabric_topology",
       "패브릭 토폴로지"
     },
     {
       "FabricElement",
       "패브릭 요소"
     },
     {
       "fabric_elem_name",
       "이름"
     },
     {
       "fabric_elem_index",
       "인덱스"
     },
     {
       "fabric_elem_type",
       "유형"
     },
     {
       "fabric_elem_id",
       "패브릭 내 요소 식별자"
     },
     {
       "fabric_elem_desc",
       "패브릭 멤버 설명"
     },
     {
       "fabric_elem_ip_address",
       "IP 주소"
     },
     {
       "EM_SYS_STANDARD_IPV4_NA",
       "해당 사항 없음"
     },
     {
       "fabric_elem_num_ext_ports",
       "외부 포트 수"
     },
     {
       "fabric_elem_presence",
       "요소 프레즌스"
     },
     {
       "fabric_elem_expected",
       "필요함"
     },
     {
       "fabric_elem_oper_status",
       "작업 상태"
     },
     {
       "fabric_elem_unknown_role",
       "알 수 없는 롤"
     },
     {
       "fabric_elem_leaf_switch",
       "리프 스위치임"
     },
     {
       "fabric_elem_spine_switch",
       "스파인 스위치임"
     },
     {
       "fabric_elem_sm_active",
       "활성 서브넷 관리자임"
     },
     {
       "fabric_elem_sm_stby",
       "대기 서브넷 관리자임"
     },
     {
       "fabric_elem_gateway",
       "게이트웨이임"
     },
     {
       "fabric_elem_host",
       "호스트임"
     },
     {
       "fabric_elem_rack_position_x",
       "랙 위치 X"
     },
     {
       "fabric_elem_rack_position_y",
       "랙 위치 Y"
     },
     {
       "fabric_elem_rack_position_z",
       "랙 위치 Z"
     },
     {
       "fabric_elem_chassis_mgr_addr",
       "섀시 관리자 주소"
     },
     {
       "fabric_elem_chassis_pos",
       "섀시 위치"
     },
     {
       "FabricExtElement",
       "패브릭 비스위치 요소"
     },
     {
       "fabric_ext_elem_name",
       "패브릭 이름"
     },
     {
       "fabric_ext_elem_index",
       "패브릭 인덱스"
     },
     {
       "fabric_ext_elem_id",
       "패브릭 식별자"
     },
     {
       "fabric_ext_elem_descr",
       "패브릭 설명"
     },
     {
       "fabric_ext_elem_phys_address",
       "물리적 주소"
     },
     {
       "FabricMgmtGateway",
       "패브릭 게이트웨이 요소"
     },
     {
       "fabric_gw_elem_name",
       "패브릭 게이트웨이 요소 이름"
     },
     {
       "fabric_gw_index",
       "패브릭 게이트웨이 요소 인덱스"
     },
     {
       "fabric_gw_id",
       "패브릭 게이트웨이 요소 식별자"
     },
     {
       "fabric_gw_elem_id",
       "패브릭 요소 식별자"
     },
     {
       "gw_type",
       "패브릭 게이트웨이 요소 유형"
     },
     {
       "FabricLink",
       "패브릭 링크"
     },
     {
       "fabric_link_name",
       "링크 이름"
     },
     {
       "fabric_link_index",
       "링크 인덱스"
     },
     {
       "fabric_link_descr",
       "링크 설명"
     },
     {
       "fabric_link_id",
       "링크 식별자"
     },
     {
       "fabric_link_present",
       "링크 있음"
     },
     {
       "fabric_link_oper_status",
       "링크 작동 상태"
     },
     {
       "fabric_link_type",
       "링크 유형"
     },
     {
       "fabric_link_net_type",
       "링크 네트워크 유형"
     },
     {
       "fabric_link_end_1_type",
       "링크 종단 1 유형"
     },
     {
       "fabric_link_end_1_elem_id",
       "링크 종단 1 요소 식별자"
     },
     {
       "fabric_link_end_1_port",
       "링크 종단 1 포트"
     },
     {
       "fabric_link_end_1_address",
       "링크 종단 1 주소"
     },
     {
       "fabric_link_end_2_type",
       "링크 종단 2 유형"
     },
     {
       "fabric_link_end_2_elem_id",
       "링크 종단 2 요소 식별자"
     },
     {
       "fabric_link_end_2_port",
       "링크 종단 2 포트"
     },
     {
       "fabric_link_end_2_address",
       "링크 종단 2 주소"
     },
     {
       "FabricPort",
       "패브릭 논리적 포트"
     },
     {
       "fabric_port_name",
       "포트 이름"
     },
     {
       "fabric_port_id",
       "포트 ID"
     },
     {
       "fabric_port_index",
       "포트 인덱스"
     },
     {
       "fabric_port_oper_status",
       "포트 작동 상태"
     },
     {
       "fabric_port_local_address",
       "포트 로컬 주소"
     },
     {
       "fabric_port_remote_address",
       "포트 원격 주소"
     },
     {
       "fabric_port_conn_id",
       "포트 접속 ID"
     },
     {
       "fabric_port_conn_pos",
       "포트 접속 위치"
     },
     {
       "ExtendedIBSwitch",
       "스위치 확장 InfiniBand 정보"
     },
     {
       "ext_ib_sw_desc",
       "InfiniBand 스위치에 대한 확장 정보"
     },
     {
       "SubnetManagerAddress",
       "서브넷 관리자 주소"
     },
     {
       "ext_ib_sw_sm_addr_desc",
       "SM(서브넷 관리자)의 주소"
     },
     {
       "SubnetManagerGuid",
       "서브넷 관리자 InfiniBand GUID"
     },
     {
       "ext_ib_sw_sm_guid_desc",
       "SM(서브넷 관리자)의 GUID"
     },
     {
       "LocalGuid",
       "로컬 GUID"
     },
     {
       "ext_ib_sw_local_guid_desc",
       "스위치의 로컬 GUID"
     },
     {
       "SmLid",
       "서브넷 관리자 LID"
     },
      {
        "ext_ib_sw_sm_lid_desc",
        "패브릭 서브넷 관리자의 LID(로컬 식별자)"
     },
      {
       "LocalSmEnabled",
       "로컬 서브넷 관리자 데몬이 사용으로 설정됨"
     },
      {
        "ext_ib_sw_local_sm_enab_desc",
        "로컬 서브넷 관리자 데몬이 사용으로 설정되었는지 여부를 나타냅니다."
     },
     {
      "LocalSmRunning",
      "로컬 서브넷 관리자 데몬이 실행 중임"
    },
    {
        "ext_ib_sw_local_sm_run_desc",
        "로컬 서브넷 관리자 데몬이 실행 중인지 여부를 나타냅니다."
     },
     {
       "sm_priority",
       "서브넷 관리자 우선순위"
     },
      {
        "ext_ib_sw_local_sm_prio_desc",
        "로컬 서브넷 관리자 우선순위"
     },
     {
       "sm_state",
       "서브넷 관리자 상태"
     },
     {
        "ext_ib_sw_sm_state_desc",
        "서브넷 관리자의 상태"
     },
     {
       "sm_activity_cnt",
       "서브넷 관리자 작업 수"
     },
     {
        "ext_ib_sw_sm_actvc_desc",
        "서브넷 관리자 작업의 카운터"
     },
     {
       "extended_network_port_InfiniBand_group",
       "네트워크 포트 InfiniBand 성능"
     },
     {
       "ib_port_perf_desc",
       "InfiniBand 포트에 대한 성능"
     },
     {
       "network_port_id",
       "포트 ID"
     },
     {
       "ib_port_perf_portid_desc",
       "InfiniBand 포트의 ID"
     },
     {
       "network_port_local_port_id",
       "로컬 포트 LID"
     },
     {
       "ib_port_perf_local_lid_desc",
       "InfiniBand 포트와 연관된 LID(로컬 식별자)"
     },
     {
       "network_port_remote_port_id",
       "원격 포트 LID"
     },
     {
       "ib_port_perf_rmt_lid_desc",
       "원격 InfiniBand 포트와 연관된 LID(로컬 식별자)"
     },
     {
       "ib_supported_speed",
       "지원 속도"
     },
     {
       "ib_port_perf_sup_spd_desc",
       "InfiniBand 포트의 지원 속도"
     },
     {
       "EM_SYS_STANDARD_RATE_GBPS",
       "GBPS"
     },
     {
       "ib_supported_width",
       "지원 너비"
     },
     {
       "ib_port_perf_sup_wdt_desc",
       "InfiniBand 포트의 지원 너비"
     },
     {
       "ib_enabled_speed",
       "사용으로 설정된 속도"
     },
     {
       "ib_port_perf_ena_spd_desc",
       "InfiniBand 포트의 사용으로 설정된 속도"
     },
     {
       "ib_enabled_width",
       "사용으로 설정된 너비"
     },
     {
       "ib_port_perf_ena_wdt_desc",
       "InfiniBand 포트의 사용으로 설정된 너비"
     },
     {
       "ib_active_speed",
       "활성 속도"
     },
     {
       "ib_port_perf_act_spd_desc",
       "InfiniBand 포트의 활성 속도"
     },
     {
       "ib_active_width",
       "활성 너비"
     },
     {
       "ib_port_perf_act_wdt_desc",
       "InfiniBand 포트의 활성 너비"
     },
     {
       "ib_link_degraded",
       "링크 성능이 저하됨"
     },
     {
       "ib_port_perf_lnk_deg_desc",
       "InfiniBand 포트에서 링크의 성능이 저하되었는지 여부를 나타냅니다."
     },
     {
       "ib_link_state",
       "링크 상태"
     },
     {
       "ib_port_perf_lnk_state_desc",
       "InfiniBand 포트와 연관된 링크 상태"
     },
     {
       "ib_phy_link_state",
       "물리적 링크 상태"
     },
     {
       "ib_port_perf_plnk_state_desc",
       "InfiniBand 포트와 연관된 물리적 링크 상태"
     },
     {
       "ib_portPolling",
       "포트 폴링"
     },
     {
       "ib_portPolling_desc",
       "케이블이 존재하지만 포트가 폴링하고 있음을 나타냅니다."
     },
     {
       "ib_portDisabled",
       "포트 사용 안함"
     },
     {
       "ib_portDisabled_desc",
       "케이블이 존재하지만 포트가 사용 안함으로 설정되었음을 나타냅니다."
     },
     {
       "network_port_gateway_link_mode",
       "게이트웨이 포트 링크 모드"
     },
     {
       "ib_port_perf_gw_lnk_mode_desc",
       "게이트웨이 포트의 모드(해당하는 경우)"
     },
     {
       "port_state",
       "포트 상태"
     },
     {
       "ib_port_perf_port_state_desc",
       "InfiniBand 포트의 상태"
     },
     {
       "ib_port_perf_cable_state_desc",
       "InfiniBand 포트에 접속된 케이블의 상태"
     },
     {
       "network_port_IB_traffic_stats",
       "네트워크 포트 InfiniBand 트래픽 통계"
     },
     {
       "ib_port_trf_desc",
       "InfiniBand 포트의 트래픽 통계"
     },
     {
       "ib_port_trf_portid_desc",
       "스위치 내에서 고유한 포트에 대한 식별자"
     },
     {
       "xmit_data",
       "전송된 바이트"
     },
     {
       "ib_port_trf_outocts_desc",
       "총 발송 옥텟 수"
     },
     {
       "rcv_data",
       "수신된 바이트"
     },
     {
       "ib_port_trf_inocts_desc",
       "총 수신 옥텟 수"
     },
     {
       "xmit_pkts",
       "전송된 패킷"
     },
     {
       "ib_port_trf_outpkts_desc",
       "총 발송 패킷 수"
     },
     {
       "rcv_pkts",
       "수신된 패킷"
     },
     {
       "ib_port_trf_inpkts_desc",
       "총 수신 패킷 수"
     },
     {
       "unicast_xmit_pkts",
       "전송된 유니캐스트 패킷"
     },
     {
       "ib_port_trf_out_unicastpkts_desc",
       "총 발송 유니캐스트 패킷 수"
     },
     {
       "unicast_rcv_pkts",
       "수신된 유니캐스트 패킷"
     },
     {
       "ib_port_trf_in_unicastpkts_desc",
       "총 수신 유니캐스트 패킷 수"
     },
     {
       "multicast_xmit_pkts",
       "전송된 멀티캐스트 패킷"
     },
     {
       "ib_port_trf_out_multicastpkts_desc",
       "총 발송 멀티캐스트 패킷 수"
     },
     {
       "multicast_rcv_pkts",
       "수신된 멀티캐스트 패킷"
     },
     {
       "ib_port_trf_in_multicastpkts_desc",
       "총 수신 멀티캐스트 패킷 수"
     },
     {
       "network_port_IB_error_stats",
       "네트워크 포트 InfiniBand 오류 통계"
     },
     {
       "ib_port_err_desc",
       "InfiniBand 포트 오류 통계"
     },
     {
       "ib_port_err_portid_desc",
       "스위치 내에서 고유한 포트에 대한 식별자"
     },
     {
       "symbol_errors",
       "심볼 오류"
     },
     {
       "ib_port_sym_errs_desc",
       "최종 수집 이후 사소한 링크 오류 수(대개 비트 오류로 인한 8b/10b 오류임)"
     },
     {
       "link_recovers",
       "링크 복구"
     },
     {
       "ib_port_lnk_recv_desc",
       "최종 수집 이후 링크 오류 복구 수"
     },
     {
       "link_downed",
       "링크 작동 중지됨"
     },
     {
       "ib_port_lnk_down_desc",
       "최종 수집 이후 실패한 링크 오류 복구 수 및 작동 중지된 링크 수"
     },
     {
       "rcv_errors_delta",
       "수신된 오류"
     },
     {
       "ib_port_delta_recv_err_desc",
       "최종 수집 이후 포트에서 수신한 오류 패킷 수"
     },
     {
       "rcv_remote_phys_errors_delta",
       "수신된 원격 물리적 오류 델타"
     },
     {
       "ib_port_err_rcv_rmt_phys_desc",
       "최종 수집 이후 포트에서 수신된 EBP 구분자가 있는 패킷 수"
     },
     {
       "rcv_sw_relay_errors",
       "수신된 스위치 릴레이 오류"
     },
     {
       "ib_port_err_rcv_rely_desc",
       "최종 수집 이후 수신된 스위치 릴레이 오류 수"
     },
     {
       "xmt_discards",
       "전송된 폐기"
     },
     {
       "ib_port_err_xmt_disc_desc",
       "최종 수집 이후 작동 중지/정체된 포트로 인해 폐기된 아웃바운드 패킷 수"
     },
     {
       "xmt_constraint_errors",
       "전송된 제약 조건 오류"
     },
     {
       "ib_port_err_xmt_cons_desc",
       "최종 수집 이후 전송된 제약 조건 오류 수"
     },
     {
       "rcv_constraint_errors",
       "수신된 제약 조건 오류"
     },
     {
       "ib_port_err_rcv_cons_desc",
       "최종 수집 이후 수신된 제약 조건 오류 수"
     },
     {
       "Link_integrity_errors",
       "링크 무결성 오류"
     },
     {
       "ib_port_err_lnk_integ_desc",
       "최종 수집 이후 링크 무결성 오류 수"
     },
     {
       "exc_buf_overrun_errors",
       "실행 버퍼 오버런 오류"
     },
     {
       "ib_port_err_exc_bufo_desc",
       "최종 수집 이후 버퍼 오버런 오류 수"
     },
     {
       "VL15_Dropped",
       "가상 레인 15 패킷 삭제됨"
     },
     {
       "ib_port_err_vl15_drp_desc",
       "리소스 제한으로 인해 삭제된 수신 VL15 패킷 수"
     },
     {
       "ib_total_errors",
       "총 오류"
     },
     {
       "ib_total_errors_desc",
       "총 오류 수"
     },
     {
       "IBSwitchFabricTagConfig",
       "스위치 InfiniBand PKey 구성"
     },
     {
       "ib_sw_fabtag_desc",
       "InfiniBand 스위치 PKey 구성"
     },
     {
       "IBPkey",
       "InfiniBand 분할 영역 키"
     },
     {
       "ib_sw_fabtag_pkey_desc",
       "스위치에 정의된 InfiniBand PKey"
     },
     {
       "Protocol",
       "프로토콜"
     },
     {
       "ib_sw_fabtag_proto_desc",
       "PKey와 연관된 InfiniBand 프로토콜(예: ipoib)"
     },
     {
       "Mtu",
       "MTU"
     },
     {
       "ib_sw_fabtag_mtu_desc",
       "연관된 PKey에 대한 InfiniBand 패킷용 MTU"
     },
     {
       "Rate",
       "속도"
     },
     {
       "ib_sw_fabtag_rate_desc",
       "연관된 PKey에 대한 패킷 전송률"
     },
     {
       "ServiceLane",
       "서비스 레인"
     },
     {
       "ib_sw_fabtag_sl_desc",
       "연관된 PKey에 대한 서비스 레인"
     },
     {
       "Scope",
       "범위"
     },
     {
       "ib_sw_fabtag_scope_desc",
       "연관된 PKey에 대한 범위"
     },
     {
       "DefMembership",
       "기본 멤버십"
     },
     {
       "ib_sw_fabtag_def_mem_desc",
       "연관된 PKey의 멤버에 대한 기본 멤버십"
     },
     {
       "IBSwitchFabricTagMembership",
       "스위치 InfiniBand PKey GUID 멤버십"
     },
     {
       "ib_sw_fabtag_mem_desc",
       "PKey-GUID 멤버십"
     },
     {
       "ib_sw_fabtag_mem_pkey_desc",
       "멤버 간에 공유된 PKey"
     },
     {
       "Guid",
       "멤버 GUID"
     },
     {
       "ib_sw_fabtag_mem_guid_desc",
       "InfiniBand 분할 영역 키의 GUID 멤버"
     },
     {
       "Membership",
       "GUID 멤버십"
     },
     {
       "ib_sw_fabtag_mem_guid_mem_desc",
       "GUID 관련 멤버십(기본값 무효화)"
     },
     {
       "EthernetSwitchPortFabricTagBinding",
       "스위치 포트 VLAN 바인딩"
     },
     {
       "sw_eth_port_fabtags_desc",
       "스위치 포트 vLAN 바인딩"
     },
     {
       "EthSwPortId",
       "포트 ID"
     },
     {
       "sw_eth_port_fabtags_portid_desc",
       "vLAN ID에 연관된 포트의 ID"
     },
     {
       "EthSwVlanId",
       "vLAN ID"
     },
     {
       "sw_eth_port_fabtags_vlanid_desc",
       "vLAN ID"
     },
     {
       "EthSwForbidden",
       "vLAN에서 포트 금지됨"
     },
     {
       "sw_eth_port_fabtags_forbid_desc",
       "vLAN에서 포트가 금지되었는지 여부를 나타냅니다."
     },
     {
       "EthSwTrunkOrAccess",
       "액세스/트렁크"
     },
     {
       "sw_eth_port_fabtags_trunk_acc_desc",
       "포트가 트렁크 또는 액세스 포트인지 여부를 나타냅니다."
     },
     {
       "EthSwVlanStatus",
       "vLAN 상태"
     },
     {
       "sw_eth_port_fabtags_status_desc",
       "vLAN의 상태"
     },
     {
       "EthSwVlanType",
       "vLAN 유형"
     },
     {
       "sw_eth_port_fabtags_type_desc",
       "vLAN의 유형"
     },
     {
       "ethernet_switch_PVID_binding",
       "스위치 포트 VID 바인딩"
     },
     {
       "sw_pvid_binding_desc",
       "포트와 vLAN ID 바인딩"
     },
     {
       "PortId",
       "포트 ID"
     },
     {
       "sw_pvid_portid_desc",
       "vLAN ID와 연관된 포트의 ID"
     },
     {
       "VlanId",
       "vLAN ID"
     },
     {
       "sw_pvid_vlanid_desc",
       "vLAN ID"
     },
     {
       "SnmpConfig",
       "SNMP 구성"
     },
     {
       "snmp_config",
       "SNMP 구성"
     },
     {
       "AgentUri",
       "에이전트 URI"
     },
     {
       "snmp_agent_uri",
       "에이전트 URI"
     },
     {
       "AgentIP",
       "에이전트 IP"
     },
     {
       "snmp_agent_ip",
       "에이전트 IP 주소"
     },
     {
       "SnmpEnabled",
       "SNMP가 사용으로 설정됨"
     },
     {
       "snmp_enabled",
       "SNMP 사용으로 설정되었는지 여부입니다."
     },
     {
       "SnmpTrapEnabled",
       "SNMP 트랩이 사용으로 설정됨"
     },
     {
       "snmp_traps_enabled",
       "SNMP 트랩이 사용으로 설정되는지 여부를 나타냅니다."
     },
     {
       "SwitchIBPortMapConfig",
       "스위치 InfiniBand 포트 맵"
     },
     {
       "sw_ib_port_map_desc",
       "포트에 대한 포트 ID와 SNMP 객체 ID 인덱스 간의 매핑"
     },
     {
       "sw_ib_port_port_id_desc",
       "고유한 포트 식별자(대상 내에서 고유)"
     },
     {
       "network_port_oid_index",
       "포트 OID 인덱스"
     },
     {
       "sw_ib_port_oid_idx_desc",
       "포트의 SNMP 객체 ID 인덱스"
     },
     {
       "SwitchETHPortMapConfig",
       "스위치 이더넷 포트 맵"
     },
     {
       "eth_port_map_desc",
       "포트 ID와 SNMP 객체 ID 간의 일치"
     },
     {
       "eth_port_map_portid_desc",
       "포트 식별자"
     },
     {
       "eth_port_map_oid_desc",
       "모든 스위치 포트와 연관된 SNMP 객체 ID 인덱스"
     },
     {
       "network_port_event_status",
       "네트워크 포트 InfiniBand 이벤트"
     },
     {
       "ib_port_evt_desc",
       "InfiniBand 포트 이벤트(SNMP 트랩)"
     },
     {
       "ib_port_evt_oid_desc",
       "이벤트와 연관된 SNMP 객체 ID"
     },
     {
       "network_port_node_idx",
       "노드 인덱스"
     },
     {
       "ib_port_evt_node_idx_desc",
       "SNMP MIB의 ibSnmpTrapNodeIndex를 다루는 포트 노드 인덱스"
     },
     {
       "network_port_node_lid",
       "노드 LID"
     },
     {
       "ib_port_evt_node_lid_desc",
       "SNMP MIB의 ibSnmpTrapNodeLid를 다루는 LID(로컬 식별자)"
     },
     {
       "network_port_link_state",
       "링크 상태"
     },
     {
       "ib_port_evt_op_stat_desc",
       "SUN-DCS-MIB의 ibSnmpTrapLinkState를 다루는 포트의 원시 작업 상태"
     },
     {
       "network_port_active_speed",
       "활성 속도"
     },
     {
       "ib_port_evt_speed_desc",
       "SUN-DCS-MIB의 ibSnmpTrapActiveSpeed를 다루는 포트의 원시 활성 속도"
     },
     {
       "network_port_active_width",
       "활성 너비"
     },
     {
       "ib_port_evt_width_desc",
       "SUN-DCS-MIB의 ibSnmpTrapActiveWidth를 다루는 포트의 원시 활성 속도"
     },
     {
       "ib_port_evt_guid_desc",
       "SUN-DCS-MIB의 ibSnmpTrapNodeGuid를 다루는 InfiniBand 노드 GUID"
     },
     {
       "network_port_connector",
       "커넥터"
     },
     {
       "ib_port_evt_port_conn_desc",
       "SUN-DCS-MIB의 ibSnmpTrapPortConnector를 다루는 포트 커넥터"
     },
     {
       "network_port_node_desc",
       "설명"
     },
     {
       "ib_port_evt_port_ndesc_desc",
       "SUN-DCS-MIB의 ibSnmpTrapNodeDescription을 다루는 노드 설명"
     },
     {
       "network_port_err_incr",
       "심볼 오류 증가"
     },
     {
       "ib_port_evt_port_symerr_desc",
       "SUN-DCS-MIB의 ibSnmpTrapSymErrIncrease를 다루는 심볼 오류 증가"
     },
     {
       "network_port_err_rate",
       "오류 비율 간격"
     },
     {
       "ib_port_evt_port_err_rt_desc",
       "SUN-DCS-MIB의 ibSnmpTrapErrRateInterval을 다루는 오류 비율"
     },
     {
       "network_port_err_counter",
       "오류 카운터"
     },
     {
       "ib_port_evt_port_perf_errcnt_desc",
       "SUN-DCS-MIB의 ibSnmpTrapPerfErrCounter를 다루는 성능 오류 카운터"
     },
     {
       "network_port_count_val",
       "카운터 값"
     },
     {
       "ib_port_evt_port_counter_desc",
       "SUN-DCS-MIB의 ibSnmpTrapCounterVal을 다루는 트랩의 카운터 값"
     },
     {
       "network_eth_port_event",
       "네트워크 포트 이더넷 이벤트"
     },
     {
       "net_eth_port_evt_desc",
       "이더넷 포트 SNMP 이벤트의 홀더(트랩)"
     },
     {
       "net_eth_port_evt_oid_desc",
       "이벤트와 연관된 SNMP 객체 ID"
     },
     {
       "network_port_op_status",
       "작업 상태"
     },
     {
       "net_eth_port_evt_op_status_desc",
       "이벤트 페이로드의 작업 상태"
     },
     {
       "network_port_admin_state",
       "관리 상태"
     },
     {
       "net_eth_port_evt_adm_state_desc",
       "이벤트 페이로드의 관리 상태"
     },
     {
       "CONNECT_TEST",
       "접속 테스트"
     },
     {
       "RESP_STATUS",
       "상태"
     },
     {
       "CREDS_SNMPV1_V2",
       "SNMP V1/V2 인증서"
     },
     {
       "COMMUNITY",
       "커뮤니티 문자열"
     },
     {
       "CREDS_SNMPV3",
       "SNMP V3 인증서"
     },
     {
       "CREDS_SNMPV3_USERNAME",
       "사용자 이름"
     },
     {
       "CREDS_SNMPV3_AUTHPASSWORD",
       "권한 부여 비밀번호"
     },
     {
       "CREDS_SNMPV3_AUTHPROTOCOL",
       "권한 부여 프로토콜"
     },
     {
       "CREDS_SNMPV3_PRIVPASSWORD",
       "개인 비밀번호"
     },
     {
       "credential_set_snmp_v1v2_v3",
       "SNMP V1/V2 또는 V3 모니터링 인증서"
     },
     {
       "snmp_port",
       "SNMP 포트(기본값: 161)"
     },
     {
       "snmp_timeout",
       "SNMP 시간 초과(기본값: 5초)"
     },
     {
       "snmp_version",
       "SNMP 버전(SNMPV1Creds 시)"
     },
     {
       "dispatch_url",
       "할당 URL"
     },
     {
       "oracle_si_group_name_hint",
       "그룹 포함 힌트"
     },
     {
       "response_target_status_down",
       "{0}이(가) 작동 중지됨"
     },
     {
       "response_target_status_clear",
       "{0}이(가) 작동 중임"
     },
     {
       "component_fault_alert",
       "{0} 구성요소에서 결함이 발견됨"
     },
     {
       "component_fault_alert_cleared",
       "{0} 구성요소에서 결함이 해결됨"
     },
     {
       "sensor_status_fault_alert",
       "{0} 센서에서 결함이 발견됨"
     },
     {
       "sensor_status_fault_alert_cleared",
       "{0} 센서에서 결함이 해결됨"
     },
     {
       "sw_health_status_alert",
       "{0} 시스템의 전체 상태가 결함 발생입니다. 센서 측정항목을 검사하여 상태에 문제가 있는 항목을 식별하십시오. InfiniBand 스위치의 경우 스위치 CLI에서 showunhealthy 명령의 출력을 조사하여 원인을 확인할 수 있습니다."
     },
     {
       "sw_health_status_clear",
       "{0} 시스템의 상태가 상태 코드 값 {1}(으)로 정상이 되었습니다."
     },
     {
       "sw_cable_state_alert",
       "{0} 시스템의 전체 케이블 상태가 결함 발생입니다."
     },
     {
       "sw_cable_state_clear",
       "{0} 시스템의 케이블 연결 상태가 상태 코드 값 {1}(으)로 정상이 되었습니다."
     },
     {
       "sw_cable_state_change_alert",
       "{0} 시스템의 케이블 연결 변경 상태가 결함 발생입니다."
     },
     {
       "sw_cable_state_change_clear",
       "{0} 시스템의 케이블 연결 변경 상태가 상태 코드 값 {1}(으)로 정상이 되었습니다."
     },
     {
       "sw_ib_state_alert",
       "{0} 시스템의 InfiniBand 모듈 상태가 결함 발생입니다."
     },
     {
       "sw_ib_state_clear",
       "{0} 시스템의 InfiniBand 모듈 상태가 상태 코드 값 {1}(으)로 정상이 되었습니다."
     },
     {
       "sw_power_alert",
       "{0} 시스템의 전체 전원 상태가 결함 발생입니다."
     },
     {
       "sw_power_clear",
       "{0} 시스템의 전체 전원 상태가 상태 코드 값 {1}(으)로 정상이 되었습니다."
     },
     {
       "sw_power_redun_alert",
       "{0} 시스템의 전원 중복성 상태가 결함 발생입니다."
     },
     {
       "sw_power_redun_clear",
       "{0} 시스템의 전원 중복성 상태가 상태 코드 값 {1}(으)로 정상이 되었습니다."
     },
     {
       "sw_cooling_alert",
       "{0} 시스템의 전체 냉각 상태가 결함 발생입니다."
     },
     {
       "sw_cooling_clear",
       "{0} 시스템의 전체 냉각 상태가 상태 코드 값 {1}(으)로 정상이 되었습니다."
     },
     {
       "sw_cooling_redun_alert",
       "{0} 시스템의 냉각 중복성 상태가 결함 발생입니다."
     },
     {
       "sw_cooling_redun_clear",
       "{0} 시스템의 냉각 중복성 상태가 상태 코드 값 {1}(으)로 정상이 되었습니다."
     },
     {
       "sw_temperature_alert",
       "{0} 시스템의 전체 온도 상태가 결함 발생입니다."
     },
     {
       "sw_temperature_clear",
       "{0} 시스템의 전체 온도 상태가 상태 코드 값 {1}(으)로 정상이 되었습니다."
     },
     {
       "sw_power_supply_status_alert",
       "전원 공급기 {0}의 상태가 경고 또는 위기입니다. 현재 상태 코드는 {1}입니다. 상태 코드 값 매핑: 1=normal,2=warning,3=critical,4=shutdown,5=notPresent,6=notFunctioning"
     },
     {
       "sw_power_supply_status_clear",
       "전원 공급기 {0}의 상태가 상태 코드 값 {1}(으)로 정상이 되었습니다."
     },
     {
       "ifc_state_no_longer_up",
       "인터페이스 {0}의 상태가 현재 {1}입니다. 이전에는 {2}였습니다."
     },
     {
       "ifc_state_restored_to_up",
       "인터페이스 {0}의 상태가 다시 작동 중입니다."
     },
     {
       "port_down",
       "포트 {0} 상태가 {2}에서 {1}(으)로 전환되었습니다."
     },
     {
       "port_back_up",
       "포트 {0} 상태가 {1}(으)로 복원되었습니다."
     },
     {
       "port_degraded",
       "{0} 포트가 성능 저하 모드로 실행 중입니다."
     },
     {
       "port_degraded_clear",
       "{0} 포트가 최대 속도 및 너비로 작동 중입니다."
     },
     {
       "port_disabled_alert",
       "{0} 포트가 사용 안함으로 설정되었습니다."
     },
     {
       "port_disabled_alert_clear",
       "{0} 포트가 사용으로 설정되었습니다."
     },
     {
       "port_polling_alert",
       "{0} 포트가 피어 포트를 폴링하고 있습니다. 이 문제는 케이블이 양 끝 포트 중 하나에서 언플러그되었거나 다른 끝 포트가 사용 안함으로 설정된 경우 발생할 수 있습니다."
     },
     {
       "port_polling_alert_clear",
       "{0} 포트가 피어 포트를 더 이상 폴링하고 있지 않습니다."
     },
     {
       "total_errors_alert",
       "{0} 포트에 총 {1}개의 오류가 있습니다. 경고({2}) 또는 위기({3}) 임계값을 초과했습니다."
     },
     {
       "total_errors_alert_clear",
       "총 오류 수가 {0}개입니다. 경고({1}) 또는 위기({2}) 임계값 아래로 떨어졌습니다."
     },
     {
       "symbol_errors_alert",
       "{0} 포트에 {1}개의 심볼 오류가 있습니다. 경고({2}) 또는 위기({3}) 임계값을 초과했습니다."
     },
     {
       "symbol_errors_alert_clear",
       "{0} 포트에 {1}개의 심볼 오류가 있습니다. 경고({2}) 또는 위기({3}) 임계값 아래로 떨어졌습니다."
     },
     {
       "link_recovers_alert",
       "{0} 포트에 {1}개의 링크 복구가 있습니다. 경고({2}) 또는 위기({3}) 임계값을 초과했습니다."
     },
     {
       "link_recovers_alert_clear",
       "{0} 포트에 {1}개의 링크 복구가 있습니다. 경고({2}) 또는 위기({3}) 임계값 아래로 떨어졌습니다."
     },
     {
       "link_downed_alert",
       "{0} 포트에 {1}개의 링크 작동 중지 상태가 있습니다. 경고({2}) 또는 위기({3}) 임계값을 초과했습니다."
     },
     {
       "link_downed_alert_clear",
       "{0} 포트에 {1}개의 수신된 링크 작동 중지 상태가 있습니다. 경고({2}) 또는 위기({3}) 임계값 아래로 떨어졌습니다."
     },
     {
       "rcv_errors_alert",
       "{0} 포트에서 {1}개의 수신 패킷에 오류가 포함되어 있습니다. 경고({2}) 또는 위기({3}) 임계값을 초과했습니다."
     },
     {
       "rcv_errors_alert_clear",
       "{0} 포트에서 {1}개의 수신 패킷에 오류가 포함되어 있습니다. 경고({2}) 또는 위기({3}) 임계값 아래로 떨어졌습니다."
     },
     {
       "rcv_phys_errors_alert",
       "{0} 포트에서 {1}개의 수신 패킷이 EBP 구분자로 표시되어 있습니다. 경고({2}) 또는 위기({3}) 임계값을 초과했습니다."
     },
     {
       "rcv_phys_errors_alert_clear",
       "{0} 포트에서 {1}개의 수신 패킷이 EBP 구분자로 표시되어 있습니다. 경고({2}) 또는 위기({3}) 임계값 아래로 떨어졌습니다."
     },
     {
       "xmt_constraint_errors_alert",
       "{0} 포트에서 {1}개의 패킷이 제약 조건으로 인해 전송되지 않았습니다. 경고({2}) 또는 위기({3}) 임계값을 초과했습니다."
     },
     {
       "xmt_constraint_errors_alert_clear",
       "{0} 포트에서 {1}개의 패킷이 제약 조건으로 인해 전송되지 않았습니다. 경고({2}) 또는 위기({3}) 임계값 아래로 떨어졌습니다."
     },
     {
       "rcv_constraint_errors_alert",
       "{0} 포트에서 {1}개의 수신 패킷이 제약 조건으로 인해 폐기되었습니다. 경고({2}) 또는 위기({3}) 임계값을 초과했습니다."
     },
     {
       "rcv_constraint_errors_alert_clear",
       "{0} 포트에서 {1}개의 수신 패킷이 제약 조건으로 인해 폐기되었습니다. 경고({2}) 또는 위기({3}) 임계값 아래로 떨어졌습니다."
     },
     {
       "link_integrity_errors_alert",
       "{0} 포트에 {1}개의 링크 무결성 오류가 있습니다. 경고({2}) 또는 위기({3}) 임계값을 초과했습니다."
     },
     {
       "link_integrity_errors_alert_clear",
       "{0} 포트에 {1}개의 링크 무결성 오류가 있습니다. 경고({2}) 또는 위기({3}) 임계값 아래로 떨어졌습니다."
     },
     {
       "exc_buf_overruns_alert",
       "{0} 포트에 {1}회의 과도한 버퍼 오버런이 포함됩니다. 경고({2}) 또는 위기({3}) 임계값을 초과했습니다."
     },
     {
       "exc_buf_overruns_alert_clear",
       "{0} 포트에 {1}회의 과도한 버퍼 오버런이 포함됩니다. 경고({2}) 또는 위기({3}) 임계값 아래로 떨어졌습니다."
     },
     {
       "vl15_dropped_alert",
       "{0} 포트에서 {1}개의 수신 VL15 패킷이 삭제되었습니다. 경고({2}) 또는 위기({3}) 임계값을 초과했습니다."
     },
     {
       "vl15_dropped_alert_clear",
       "{0} 포트에서 {1}개의 수신 VL15 패킷이 삭제되었습니다. 경고({2}) 또는 위기({3}) 임계값 아래로 떨어졌습니다."
     },
     {
       "disconnected_from_port",
       "{1} 포트 {2}에서 {0} 포트의 접속이 해제되었습니다."
     },
     {
       "disconnected_from_clear",
       "{0} 포트와 {2}의 {1} 포트가 지금 접속되었습니다."
     },
      {
        "sw_Timeout_port_int_stat_admin_cond",
        "포트 {0} AdminStatus가 {1}입니다."
     },
      {
        "sw_Timeout_port_int_stat_admin_clear",
        "포트 {0} AdminStatus가 복구되었습니다."
     },
      {
        "sw_Timeout_port_int_stat_oper_cond",
        "포트 {0} OperStatus가 {1}입니다."
     },
      {
        "sw_Timeout_port_int_stat_oper_clear",
        "포트 {0} OperStatus가 복구되었습니다."
     },
      {
        "sw_Timeout_port_int_stat_error_cond",
        "{0} 포트를 실패했습니다."
     },
      {
        "sw_Timeout_port_int_stat_error_clear",
        "{0} 포트가 복구되었습니다."
     },
      {
        "sw_Timeout_port_per_discards_in_cond",
        "{0} 포트에서 손실된 인바운드 패킷의 백분율이 {1}%입니다. 경고({2}%) 또는 위기({3}%) 임계값을 초과했습니다."
     },
      {
        "sw_Timeout_port_per_discards_in_clear",
        "{0} 포트에서 손실된 인바운드 패킷의 백분율이 {1}%입니다. 경고({2}%) 또는 위기({3}%) 임계값 아래로 떨어졌습니다."
     },
      {
        "sw_Timeout_port_per_errors_in_cond",
        "{0} 포트에서 인바운드 패킷 오류의 백분율이 {1}%입니다. 경고({2}%) 또는 위기({3}%) 임계값을 초과했습니다."
     },
      {
        "sw_Timeout_port_per_errors_in_clear",
        "{0} 포트에서 인바운드 패킷 오류의 백분율이 {1}%입니다. 경고({2}%) 또는 위기({3}%) 임계값 아래로 떨어졌습니다."
     },
      {
        "sw_Timeout_port_per_discards_out_cond",
        "{0} 포트에서 손실된 아웃바운드 패킷의 백분율이 {1}%입니다. 경고({2}%) 또는 위기({3}%) 임계값을 초과했습니다."
     },
     {
        "sw_Timeout_port_per_discards_out_clear",
        "{0} 포트에서 손실된 아웃바운드 패킷의 백분율이 {1}%입니다. 경고({2}%) 또는 위기({3}%) 임계값 아래로 떨어졌습니다."
     },
      {
        "sw_Timeout_port_per_errors_out_cond",
        "{0} 포트에서 아웃바운드 패킷 오류의 백분율이 {1}%입니다. 경고({2}%) 또는 위기({3}%) 임계값을 초과했습니다."
     },
      {
        "sw_Timeout_port_per_errors_out_clear",
        "{0} 포트에서 아웃바운드 패킷 오류의 백분율이 {1}%입니다. 경고({2}%) 또는 위기({3}%) 임계값 아래로 떨어졌습니다."
     },
      {
        "sw_stats_per_bandwidth_used_in_cond",
        "{0} 포트가 해당 대역폭의 {1}%를 사용했습니다. 경고({2}%) 또는 위기({3}%) 임계값을 초과했습니다."
     },
      {
        "sw_stats_per_bandwidth_used_in_clear",
        "{0} 포트가 해당 대역폭의 {1}%를 사용했습니다. 경고({2}%) 또는 위기({3}%) 임계값 아래로 떨어졌습니다."
     },
      {
        "sw_stats_per_bandwidth_used_out_cond",
        "{0} 포트가 해당 대역폭의 {1}%를 사용했습니다. 경고({2}%) 또는 위기({3}%) 임계값을 초과했습니다."
     },
      {
        "sw_stats_per_bandwidth_used_out_clear",
        "{0} 포트가 해당 대역폭의 {1}%를 사용했습니다. 경고({2}%) 또는 위기({3}%) 임계값 아래로 떨어졌습니다."
     },
      {
        "sw_network_recd_rate_cond",
        "네트워크 인터페이스 %Name%에 대한 수신 트래픽 속도가 {0}킬로비트/초입니다. 경고({1}%) 또는 위기({2}%) 임계값을 초과했습니다."
     },
      {
        "sw_network_recd_rate_clear",
        "네트워크 인터페이스 %Name%에 대한 수신 트래픽 속도가 {0}킬로비트/초입니다. 경고({1}%) 또는 위기({2}%) 임계값 아래로 떨어졌습니다."
     },
      {
        "sw_network_sent_rate_cond",
        "네트워크 인터페이스 %Name%에 대한 송신 트래픽 속도가 {0}킬로비트/초입니다. 경고({1}%) 또는 위기({2}%) 임계값을 초과했습니다."
     },
      {
        "sw_network_sent_rate_clear",
        "네트워크 인터페이스 %Name%에 대한 송신 트래픽 속도가 {0}킬로비트/초입니다. 경고({1}%) 또는 위기({2}%) 임계값 아래로 떨어졌습니다."
     }
   };

   /**
    * ListResourceBundle calls this itself the first time a key is looked up, not once per lookup.
    * It turns the returned pairs into the map that handleGetObject and getKeys read. Callers
    * should go through getString or getObject on the bundle instead of calling this directly. If
    * the same key were listed twice, the map would keep only one of the two values, so keys in the
    * table need to stay unique across every group.
    */
   @Override
   public Object[][] getContents()
   {
      // Returns the shared static table itself rather than a copy, so every instance of this
      // bundle hands the same array to the base class. Entries therefore have to be added by
      // editing the contents initializer. There is no per-instance or runtime step that builds or
      // filters the pairs, and the order of the pairs has no effect on what a lookup returns.
      return contents;
   }
      
}
