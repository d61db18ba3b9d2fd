/*
 * Supplies Korean display text, looked up by string key, for a disk shelf monitoring target:
 * target and metric labels, column descriptions, credential field names, configurable property
 * labels and alert message templates. The class is a ListResourceBundle, so the standard
 * ResourceBundle machinery calls getContents, reads the shared contents table of key/value rows,
 * and answers lookups by key from it. Several naming families sit side by side: snake_case metric
 * and column keys such as component_info_config_serial, CamelCase description keys such as
 * SerialNumberDescription that often carry the same text, EM_SYS_STANDARD_* unit and
 * not-applicable labels, and CREDS_* and zfssa_http_* credential labels. Several entries are
 * templates whose numbered brace markers are filled from arguments when the text is formatted.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Korean locale because its name is the base
 * bundle name followed by the _ko suffix. A key absent here is resolved through the parent bundle
 * in the locale fallback chain. A key absent from every bundle makes getString throw
 * MissingResourceException. Renaming the class or moving it to another package therefore detaches
 * these translations from the base name that lookups request.
 */
public class oracle_si_zfssa_diskshelf_server_websvcMsg_ko extends ListResourceBundle {
    /**
     * ListResourceBundle calls getContents lazily, on the first key lookup, and copies the rows
     * into its own hash table, so the array is read once per bundle instance rather than on every
     * lookup. Each row must hold a String key at index 0 and its value at index 1. A null in
     * either position makes that table build throw NullPointerException.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so all instances of this class share
        // one table.
        return contents;
    }

    /**
     * Each inner array is one {key, value} row. Numbers in braces are argument positions, not text
     * order: EMAGENT_DEFAULT_MESSAGE_WITH_KEY puts {1} first because the Korean sentence names the
     * key first, so java.text.MessageFormat with arguments ("Status", "disk0", "OK") yields
     * "disk0에 대한 Status의 값은 OK입니다." fault_msg uses positions {0} to {5}, so a full message needs
     * six arguments; with fewer, MessageFormat leaves each unfilled marker as literal text. No
     * value contains an apostrophe, so none needs MessageFormat quoting. Leading and trailing
     * commas are both legal in the initializer and appear mixed.
     */
    static final Object[][] contents =
    {
        {"EMAGENT_DEFAULT_MESSAGE", "{0}의 값은 {1}입니다."},
        {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 값은 {2}입니다."},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}의 경보가 해제되었습니다."},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 경보가 해제되었습니다."},
        /*target type label*/
         {"server", "Oracle ZFS Storage Appliance Disk Shelf 섀시 - REST"}
        ,{"response", "응답"}
        ,{"response_status", "상태"}
         /* property labels */

        ,{"EM_SYS_STANDARD_STATUS_NA", "해당 사항 없음"}
        ,{"Capabilities", "대상 기능"}
        
        ,{"capabilities_type", "유형"}
        ,{"EM_SYS_STANDARD_COUNT_NA", "해당 사항 없음"}
        
        ,{"capabilities_name", "이름"}
        ,{"EM_SYS_STANDARD_NAME_NA", "해당 사항 없음"}
        
        ,{"capabilities_priority", "우선순위"}
        
        ,{"capabilities_disable_flag", "사용 안함"}
                
        ,{"correlation_identifier", "상관 식별자"}
        
        ,{"correlation_key", "상관 키"}
        
        ,{"correlation_value", "상관 값"}
        ,{"EM_SYS_STANDARD_PROPERTY_NA", "해당 사항 없음"}
                        
        ,{"component_info_config", "구성요소 구성"}
        
        ,{"ComponentInfoConfigTargetComponentDescription", "구성요소 구성"}
        
        ,{"component_info_config_compid", "구성요소 식별자"}
        
        ,{"ComponentIdDescription", "구성요소 식별자"}
        ,{"EM_SYS_STANDARD_NA_NA", "해당 사항 없음"}
                        
        ,{"component_info_config_parent_compid", "상위 구성요소 식별자"}
        
        ,{"ComponentParentIdDescription", "상위 구성요소 식별자"}
        
        ,{"component_info_config_serial", "일련 번호"}
        
        ,{"SerialNumberDescription", "일련 번호"}
        
        ,{"component_info_config_part", "파트 번호"}
        
        ,{"PartNumberDescription", "파트 번호"}
        
        ,{"component_info_config_manufacturer", "제조업체"}
        
        ,{"ManufacturerDescription", "제조업체"}
        
        ,{"component_info_config_description", "설명"}
        
        ,{"DescriptionDescription", "설명"}
        
        ,{"component_info_config_version", "버전"}
        
        ,{"VersionDescription", "버전"}
        
        ,{"component_info_config_model", "모델"}
        
        ,{"ModelDescription", "모델"}
        
        ,{"component_info_config_fru", "FRU임"}
        
        ,{"IsFRUDescription", "구성요소가 FRU임"}
        
        ,{"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"}
        
        ,{"PhysicalClass", "물리적 클래스"}
        
        ,{"PhysicalClassDescription", "물리적 클래스"}
        
        ,{"component_info_config_internallocationid", "내부 위치 식별자"}
        
        ,{"InternalLocationIdDescription", "내부 위치 식별자"}
        
        ,{"PhysicalParentRelPos", "물리적 상위 상대 위치"}
        
        ,{"PhysicalParentRelPosDescription", "물리적 상위 상대 위치"}
        
        ,{"PhysicalParentRelPosExt", "물리적 상위 상대 위치 확장"}
        
        ,{"PhysicalParentRelPosExtDescription", "물리적 상위 상대 위치 확장"}
                        
        ,{"component_state", "구성요소 상태"}
        
        ,{"ComponentStateDescription", "구성요소 상태"}
        
        ,{"component_state_state", "구성요소 상태"}
        
        ,{"component_state_error_detail", "오류 세부정보"}
        
        ,{"ErrorDetailDescription", "오류 세부정보"}
                        
        ,{"component_locator_state", "구성요소 위치 지정자 표시등 상태"}
        
        ,{"ComponentLocatorStateDescription", "구성요소 위치 지정자 표시등 상태"}
        
        ,{"component_locator_state_state", "위치 지정자 표시등 상태"}
                        
        ,{"component_summary_config", "구성요소 요약 구성"}
        
        ,{"ComponentSummaryConfigDescription", "구성요소 요약 구성"}
        
        ,{"component_summary_config_type", "유형"}
        
        ,{"PhysicalClassTypeDescription", "유형"}
        
        ,{"component_summary_config_maxcomponents", "최대 구성요소"}
        
        ,{"MaxComponentsDescription", "최대 구성요소"}
        
        ,{"component_summary_config_installedcomps", "설치된 구성요소"}
        
        ,{"InstalledComponentsDescription", "설치된 구성요소"}
                        
        ,{"component_faults", "구성요소 결함"}
        
        ,{"ComponentFaultsDescription", "구성요소 결함"}
        
        ,{"component_faults_uuid", "미결 문제 UUID"}
        
        ,{"OpenProblemUUIDDescription", "미결 문제 UUID"}
        
        ,{"component_faults_component_name", "구성요소 이름"}
        
        ,{"ComponentNameDescription", "구성요소 이름"}
        
        ,{"component_faults_problem_occurance", "문제 발생 시간"}
        
        ,{"ProblemOccurrenceTimeDescription", "문제 발생 시간"}
        
        ,{"component_faults_component_subsystem", "구성요소 하위 시스템"}
        
        ,{"ComponentSubsystemDescription", "구성요소 하위 시스템"}
        
        ,{"component_faults_description", "미결 문제 설명"}
        
        ,{"OpenProblemDescriptionDescription", "미결 문제 설명"}
        
        ,{"component_faults_probability", "미결 문제 가능성"}
        
        ,{"OpenProblemProbabilityDescription", "미결 문제 가능성"}
        
        ,{"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"}
        
        ,{"component_faults_part_number", "구성요소 파트 번호"}
        
        ,{"ComponentPartNumberDescription", "구성요소 파트 번호"}
        
        ,{"component_faults_serial_number", "구성요소 일련 번호"}
        
        ,{"ComponentSerialNumberDescription", "구성요소 일련 번호"}
        
        ,{"component_faults_reference_document", "미결 문제 참조 문서"}
        
        ,{"OpenProblemRefDocDescription", "미결 문제 참조 문서"}
        
        ,{"component_faults_status", "미결 문제 상태"}
        
        ,{"OpenProblemStatusDescription", "미결 문제 상태"}
        /* property labels */
        
        ,{"disk_component_config", "디스크 구성요소 구성"}
        
        ,{"DiskComponentConfigDescription", "디스크 구성요소 구성"}
        
        ,{"disk_component_config_size_bytes", "크기(GB)"}
        
        ,{"SizeInGBDescription", "크기(GB)"}
        
        ,{"EM_SYS_STANDARD_DATASIZE_GB", "GB"}
        
        ,{"disk_component_config_use", "디스크 유형"}
        
        ,{"USEDescription", "디스크 유형"}

        ,{"system_summary_config", "시스템 요약 구성"}
        
        ,{"system_summary_config_desc", "저장 영역 서버에 대한 전체 요약 정보를 캡처합니다."}
        
        ,{"system_summary_config_name", "이름"}
        
        ,{"system_summary_config_name_desc", "컨트롤러의 이름"}
        
        ,{"system_summary_config_identifier", "식별자"}
        
        ,{"system_summary_config_identifier_desc", "컨트롤러의 식별자"}
        
        ,{"system_summary_config_model", "모델"}
        
        ,{"system_summary_config_model_desc", "저장 영역 서버 모델"}
        
        ,{"system_summary_config_manufacturer", "제조업체"}
        
        ,{"system_summary_config_manufacturer_desc", "시스템 제조업체"}
        
        ,{"system_summary_config_ilom_mac_addr", "ILOM MAC 주소"}
        
        ,{"system_summary_config_ilom_mac_addr_desc", "ILOM MAC 주소"}
        
        ,{"system_summary_config_ilom_ip_addr", "ILOM IP 주소"}
        
        ,{"system_summary_config_ilom_ip_addr_desc", "ILOM IP 주소"}
        
        ,{"system_status", "시스템 상태"},
        
        /* zfssa_sys_status metadata */
        {"si_zfssa_sys_status_desc", "시스템 상태"}

        ,{"system_status_locator_light", "위치 지정자 표시등"}
        ,{"si_zfssa_locator_light","위치 지정자 표시등"}

        ,{"system_status_health_status", "건전성 상태"}
        ,{"si_zfssa_health_status", "건전성 상태"}

        ,{"system_status_power_status", "전원 상태"}
        ,{"si_zfssa_power_status", "전원 상태"}

        ,{"system_status_os_status", "OS 상태"}
        ,{"si_zfssa_os_status", "OS 상태"}

        ,{"template_info_config", "템플리트 구성"}
        
        ,{"template_info_config_desc", "템플리트 구성"}
        
        ,{"template_info_config_name", "템플리트 이름"}
        
        ,{"template_info_config_name_desc", "템플리트 이름"}

        /* Faults metadata */    
        
        ,{"faults_run_collection", "결함 RunCollection 트리거"}
        
        ,{"runCollectionFaultsDescr", "RunCollection 결함 트리거"}
        
        ,{"dummy_id_fault", "DUMMY ID"}
        
        ,{"DummyIDFaultDesc", "더미 ID"}
        
        ,{"CONNECT_TEST", "접속 테스트"}
        
        ,{"RESP_STATUS", "상태"}
        
        ,{"firmware_info_config", "펌웨어 정보"}
        
        ,{"FirmwareInfoConfigDescription", "펌웨어 정보"}
        
        ,{"firmware_info_config_id", "구성요소 식별자"}
        
        ,{"FirmwareInfoConfigID", "구성요소 식별자"}
        
        ,{"firmware_component_name", "펌웨어 구성요소 이름"}
        
        ,{"FirmwareComponentName", "펌웨어 구성요소 이름"}
        
        ,{"firmware_info_config_type", "유형"}
        
        ,{"FwInfoConfTypeDescription", "유형"}
        
        ,{"firmware_info_config_descriptor", "설명"}
        
        ,{"firmware_info_config_version", "버전"}
        
        ,{"FwInfoConfVersionDescription", "버전"}
        
        ,{"firmware_info_config_installdate", "설치 날짜"}
        
        ,{"InstallationDateDescription", "설치 날짜"}
        
        ,{"firmware_info_config_provider", "제공자"}
        
        ,{"ProviderDescription", "제공자"}
        
        ,{"firmware_info_config_part_number", "파트 번호"}
        
        ,{"firmware_info_config_release_date", "릴리스 날짜"}
        
        ,{"ReleaseDateDescription", "릴리스 날짜"}
        
        ,{"EM_SYS_STANDARD_TIMESTAMP_NA", "해당 사항 없음"}
        
        ,{"zfssa_http_creds", "ZFSSA HTTP 인증서"},
        {"zfssa_http_alias", "별칭"},
        {"zfssa_http_password", "비밀번호"},
        {"CREDS_SNMPV1_V2", "SNMP V1/V2 인증서"},
        {"COMMUNITY", "커뮤니티 문자열"},
        {"CREDS_SNMPV3", "SNMP V3 인증서"},
        {"CREDS_SNMPV3_USERNAME", "사용자 이름"},
        {"CREDS_SNMPV3_AUTHPASSWORD", "권한 부여 비밀번호"},
        {"CREDS_SNMPV3_AUTHPROTOCOL", "권한 부여 프로토콜"},
        {"CREDS_SNMPV3_PRIVPASSWORD", "개인 비밀번호"},
        {"zfssa_http_credential_set", "ZFSSA HTTP 인증서 집합"},
        {"credential_set_snmp_v1v2_v3", "SNMP V1/V2 또는 V3 모니터링 인증서"},
        
        /* Configurable Property Labels */
        
        {"dispatch_url", "할당 URL"},
        {"zfssa_disk_shelf_id", "Disk Shelf 식별자"},
        
        /* alert messages */
        
        {"response_target_status_down", "{0}이(가) 작동 중지됨"},
        {"response_target_status_clear", "{0}이(가) 작동 중임"},
        {"locator_on_alert", "저장 영역 서버 위치 지정자 표시등이 켜져 있습니다."},
        {"locator_on_alert_cleared", "저장 영역 서버 위치 지정자 표시등이 꺼져 있습니다."},
        {"component_fault_alert", "{0} 구성요소에서 결함이 발견됨"},
        {"component_fault_alert_cleared", "{0} 구성요소에서 결함이 해결됨"},
        {"component_locator_on_alert", "{0} 구성요소 위치 지정자 표시등이 켜져 있습니다."},
        {"component_locator_on_alert_cleared", "{0} 구성요소 위치 지정자 표시등이 꺼져 있습니다."},
        // Fault related messages
        {"fault_msg", "{0}에서 발견된 결함 @ {1}. 설명: {2}, 가능성: {3}, 부품 번호: {4}, 일련 번호: {5}"},
        {"clear_fault_msg", "결함 {0} 및 UUID {1} 해결"}
    };
}
