/*
 * Supplies the Korean text for the Schema as a Service model. This covers labels and descriptions
 * for pool constraints, settings for credentials, storage and alert thresholds, names for the
 * template and request handlers, and error messages for requests and schema names.
 * ResourceBundle.getBundle picks this class by its _ko suffix when a Korean locale is asked for.
 * It then reads the pairs from getContents, and ListResourceBundle turns them into a lookup by
 * key. A key that is absent here is searched for in the parent bundle that getBundle links in, so
 * callers still get some text for it.
 */
package oracle.sysman.ssa.dbaas.model.sch.rb;

import java.util.ListResourceBundle;

/**
 * localizable strings for Schaas model
 *
 */

public class SchaasModelMsg_ko extends ListResourceBundle
{
  /**
   * @return the contents of the Resource Bundle
   */
  @Override
  protected Object[][] getContents() { return s_contents; }
  /**
   * Each row is a {key, value} pair. The key is the exact string callers pass to getString, so it
   * must match the other locales character for character, and the value is the Korean text shown
   * to the user. Values holding {0} or {1} are returned unformatted and read as MessageFormat
   * patterns. For example, formatting SSA_SCHAAS_POOL_FIND_TARGETS_NUM with 5 puts 5 in front of
   * the Korean for "targets were found". The escaped quotes in SSA_SCHAAS_POOL_NO_MATCHED_TARGET
   * wrap the search text in quotation marks. The 27 in SCHAAS_OBJ_MAX_LEN_ERR_MSG is fixed text
   * and is not read from any limit.
   */
  private static Object[][] s_contents = {

                                           {"SCHAAS_POOL_NAME", "스키마 서비스 풀"}
                                          ,{"SCHAAS_POOL_DESC", "Schema as a Service에 적합한 데이터베이스 풀을 생성합니다."}
			                              ,{"SCHAAS_CONSTRAINT_CPU_LABEL", "최대 CPU 활용률(%)"}
                                          ,{"SCHAAS_CONSTRAINT_CPU_DESC", "CPU의 최대 제한(이에 한해 서비스 요청 신청 가능)을 정의합니다. 데이터베이스가 케이지된 경우 코어 수는 사용 가능한 CPU 수와 같고, 그렇지 않으면 호스트에 있는 코어 수와 같습니다."}
			                              ,{"SCHAAS_CONSTRAINT_MEMORY_LABEL", "최대 메모리 할당(%)"}
			                              ,{"SCHAAS_CONSTRAINT_MEMORY_DESC", "메모리의 최대 제한(이에 한해 서비스 요청 신청 가능)을 정의합니다. 메모리는 SGA(시스템 전역 영역)와 PGA(프로그램 전역 영역)의 합계입니다."}
			                              ,{"SCHAAS_CONSTRAINT_SERVICES_LABEL", "최대 서비스 수"}
			                              ,{"SCHAAS_CONSTRAINT_SERVICES_DESC", "서비스의 최대 제한(이에 한해 서비스 요청 신청 가능)을 정의합니다."}
			                              ,{"SCHAAS_CONSTRAINT_TARGET_TYPE_LABEL", "대상 유형"}
                                          ,{"SCHAAS_CONSTRAINT_TARGET_TYPE_DESC", "대상 유형"}
			                              ,{"SCHAAS_CONSTRAINT_PLATFORM_LABEL", "플랫폼"}
			                              ,{"SCHAAS_CONSTRAINT_PLATFORM_DESC", "플랫폼"}
			                              ,{"SCHAAS_CONSTRAINT_VERSION_LABEL", "버전"}
			                              ,{"SCHAAS_CONSTRAINT_VERSION_DESC", "버전"}
			                              ,{"DATABASE_CREDENTIAL_GUID", "데이터베이스 인증서 GUID"}
			                              ,{"DATABASE_CREDENTIAL_OWNER", "데이터베이스 인증서 소유자"}
			                              ,{"SHARED_STORAGE_LOCATION", "공유 저장소 위치"}
			                              ,{"ENFORCE_WORKLOAD", "작업 로드 적용"}
			                              ,{"ENABLE_ALERTS", "경보를 사용으로 설정"}
			                              ,{"ENFORCE_CPU", "CPU 제약 조건 적용"}
			                              ,{"ENFORCE_STORAGE", "저장소 제약 조건 적용"}
			                              ,{"CPU_WARNING_THRESHOLD", "CPU 경고 임계값 제한"}
			                              ,{"CPU_CRITICAL_THRESHOLD", "CPU 위기 임계값 제한"}
			                              ,{"MEMORY_WARNING_THRESHOLD", "메모리 경고 임계값 제한"}
			                              ,{"MEMORY_CRITICAL_THRESHOLD", "메모리 위기 임계값 제한"}
			                              ,{"STORAGE_WARNING_THRESHOLD", "저장소 경고 임계값 제한"}
			                              ,{"STORAGE_CRITICAL_THRESHOLD", "저장소 위기 임계값 제한"}
			                              ,{"SCHAAS_TEMPLATE_HANDLER_NAME", "Schema as a Service 템플리트"}
                                          ,{"SCHAAS_TEMPLATE_HANDLER_DESCRIPTION", "관리자가 스키마 서비스에 대한 새 서비스 템플리트를 생성할 수 있습니다."}
			                              ,{"SSA_SCHAAS_POOL_NO_MATCHED_TARGET", "\"{0}\"과(와) 일치하는 대상이 없습니다."}
                                          ,{"SSA_SCHAAS_POOL_FIND_TARGETS_NUM", "{0}개의 대상이 발견되었습니다."}
                                          ,{"SSA_DPADMIN_CLOUD_FIND_A_OF_B", "{0}/{1}"}
                                          ,{"SCHAAS_REQUEST_NO_ZONE_SPECIFIED", "서비스 요청을 신청하려면 적합한 영역을 지정해야 합니다."}
                                          ,{"SCHAAS_REQUEST_NO_REQUEST_DATA_AVLBL", "프로시저 실행 데이터에서 요청 세부정보를 인출할 수 없습니다."}
                                          ,{"SCHAAS_REQUEST_NO_HOST_CRED_AVLBL", "영역에서 호스트 인증서를 인출할 수 없습니다. 적합한 호스트 인증서가 영역과 연관되어 있는지 확인하십시오."}
                                          ,{"SCHAAS_REQUEST_INVALID_ZONE_CRED", "영역에서 인증서 세부정보를 인출할 수 없습니다. 영역에 설정된 인증서 참조가 여전히 존재하고 Enterprise Manager에서 액세스할 수 있는지 확인하십시오."}
                                          ,{"SCHAAS_REQUEST_NO_DB_CRED_AVLBL", "스키마 풀에서 데이터베이스 인증서를 인출할 수 없습니다. 적합한 데이터베이스 인증서가 풀과 연관되어 있는지 확인하십시오."}
                                          ,{"SCHAAS_REQUEST_INVALID_DB_POOL_CRED", "스키마 풀에서 인증서 세부정보를 인출할 수 없습니다. 풀에 설정된 인증서 참조가 여전히 존재하고 Enterprise Manager에서 액세스할 수 있는지 확인하십시오."}
                                          ,{"SCHAAS_CLEANUP_REQUEST_HANDLER_NAME", "Schema as a Service에 대한 요청 처리기를 정리합니다."}
                                          ,{"SCHAAS_CLEANUP_REQUEST_HANDLER_DESC", "요청의 일부로 생성된 스키마를 정리합니다."}
                                          ,{"SCHAAS_CREATE_REQUEST_HANDLER_NAME", "요청 처리기를 생성합니다."}
                                          ,{"SCHAAS_CREATE_REQUEST_HANDLER_DESC", "Schema as a Service에 대한 요청 처리기를 생성합니다."}
                                          ,{"SCHAAS_OBJ_MAX_LEN_ERR_MSG", "스키마 이름은 27자를 초과할 수 없음."}
                                          ,{"SCHAAS_OBJECTNAME_INVALID", "이름에 부적합한 문자가 있습니다. \" , . 및 \0은 허용되지 않습니다."}
		                                };

}
