/*
 * Korean counterpart of the same key table: each row pairs a lookup key with its Korean label, and
 * ListResourceBundle turns the rows into a map the first time a key is requested.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

public class schaas_poolMsg_ko extends ListResourceBundle
{
  /**
   * Each of the 21 rows must hold a non-null String key and a non-null value; a null in either
   * makes ListResourceBundle throw NullPointerException while it builds its lookup map.
   */
  static final Object[][] contents;

  public Object[][] getContents()
  {
    return contents; }

  static { contents = new Object[][] { { "schaas_pool", "스키마 풀" }, { "target_type", "대상 유형" }, { "service_type", "서비스 유형" }, { "config_search_name", "구성 검색 이름" }, 
        { "DATABASE_CREDENTIAL_GUID", "데이터베이스 인증서 GUID" }, 
        { "DATABASE_CREDENTIAL_OWNER", "데이터베이스 인증서 소유자" }, 
        { "HOST_CREDENTIAL_GUID", "호스트 인증서 GUID" }, 
        { "GI_CREDENTIAL_GUID", "Grid Infrastructure 인증서 GUID" }, 
        { "ROOT_CREDENTIAL_GUID", "루트 인증서 GUID" }, 
        { "HOST_CREDENTIAL_OWNER", "호스트 인증서 소유자" }, 
        { "SHARED_STORAGE_LOCATION", "공유 저장소 위치" }, 
        { "ENFORCE_WORKLOAD", "작업 로드 적용" }, 
        { "ENABLE_ALERTS", "경보를 사용으로 설정" }, 
        { "ENFORCE_CPU", "CPU 제약 조건 적용" }, 
        { "ENFORCE_STORAGE", "저장소 제약 조건 적용" }, 
        { "CPU_WARNING_THRESHOLD", "CPU 경고 임계값 제한" }, 
        { "CPU_CRITICAL_THRESHOLD", "CPU 위기 임계값 제한" }, 
        { "MEMORY_WARNING_THRESHOLD", "메모리 경고 임계값 제한" }, 
        { "MEMORY_CRITICAL_THRESHOLD", "메모리 위기 임계값 제한" }, 
        { "STORAGE_WARNING_THRESHOLD", "저장소 경고 임계값 제한" }, 
        { "STORAGE_CRITICAL_THRESHOLD", "저장소 위기 임계값 제한" } };
  }
}
