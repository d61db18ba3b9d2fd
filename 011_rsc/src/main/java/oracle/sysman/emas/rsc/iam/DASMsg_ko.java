/*
 * Supplies Korean display text for the delegated administration server's console, keyed by fixed
 * string identifiers: log level names, page headings, labels, menu entries and status messages.
 * ResourceBundle.getBundle finds this class through the _ko suffix on its base name when a Korean
 * locale is requested. ListResourceBundle reads the table from getContents on the first lookup and
 * builds its key map from it.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * A key that is not in this table is looked up along the parent chain that getBundle sets up, so a
 * missing entry falls back to another bundle's text instead of failing here.
 */
public class DASMsg_ko extends ListResourceBundle
{
  /**
   * Each row pairs a key with its text. ListResourceBundle throws NullPointerException if either
   * one is null, and when a key appears twice the later row wins. Keys must match the other locale
   * tables exactly.
   */
  static final Object[][] contents = {
    { "DAS_LOG_OFF", "OFF" },
    { "DAS_LOG_SEV", "SEVERE" },
    { "DAS_LOG_WAR", "WARNING" },
    { "DAS_LOG_INF", "INFO" },
    { "DAS_LOG_CON", "CONFIG" },
    { "DAS_LOG_FIN", "FINE" },
    { "DAS_LOG_FINER", "FINER" },
    { "DAS_LOG_FINEST", "FINEST" },
    { "DAS_LOG_INH", "INHERIT" },
    { "DAS_LOG_ALL", "ALL" },
    { "DAS_NAME", "DAS 서버" }, 
    { "DAS_SHORT_NAME", "DAS" },
    { "DAS_HOME", "홈" },
    { "CONN_POOL_OVERVIEW", "접속 풀 개요" },
    { "PERFORMANCE_SECTION_HEADER", "응답(최근 5분)" },
    { "LOAD_SECTION_HEADER", "로드(최근 5분)" }, 
    { "PERFORMANCE_HISTORY", "응답 및 로드 내역" },
    { "CONN_POOL_ACTIVITY_HEADER", "접속 풀 작업" },
    { "SESSION_ACTIVITY_HEADER", "세션 작업" },
    { "AVG_REQ_PROC_TIME_LABEL", "평균 HTTP 처리 시간(밀리초)" }, 
    { "TOT_REQ_PROC_TIME_LABEL", "총 요청 처리 시간(밀리초)" }, 
    { "AVG_LDAP_CONN_OP_TIME_LABEL", "평균 LDAP 접속 작업 시간(밀리초)" },
    { "TOTAL_CONN_LABEL", "총 LDAP 접속" },
    { "CAPTURED_CONN_LABEL", "캡처된 접속" },
    { "RELEASED_CONN_LABEL", "해제된 접속" },
    { "TOTAL_REQUESTS_LABEL", "총 HTTP 요청" }, 
    { "ACTIVE_SESSIONS_LABEL", "활성 HTTP 세션" }, 
    { "NEW_SESSIONS_LABEL", "새 HTTP 세션" }, 
    { "DAS_ADMIN_MENU", "관리" },
    { "DAS_MENU", "Delegated Administration Server" },
    { "PERFORMANCE_SUMMARY_MENU", "성능 요약" },
    { "DAS_SERVER_CONF_SETTINGS_MENU", "서버 속성" },
    { "CONFIG_SERVER_SETTINGS", "서버 설정 구성" },
    { "HEADER_NAME_DIAG_SETTINGS", "진단 설정" },
    { "LOG_LEVEL", "Java 로깅 레벨" },
    { "OID_URL", "OID URL" },
    { "DISPLAY_DIAGNOSTICS", "페이지 진단 표시" },
    { "DISPLAY_DIAGNOSTICS_DESC", "이 옵션을 선택하면 DAS 페이지에 진단 메시지가 표시됩니다." },
    { "HEADER_NAME_GENERAL_SETTINGS", "일반 설정" },
    { "RESET_PASSWORD", "\"비밀번호를 잊어버렸습니까?\" 기능" },
    { "HOME_PAGE", "DAS 콘솔 기본 페이지" },
    { "CONSOLE_HOME_PAGE", "셀프 서비스 콘솔 기본 페이지" },
    { "HEADER_NAME_SEARCH_SETTINGS", "그룹 페이지 검색 설정" },
    { "SEARCH_SIZE_LIMIT", "LDAP 검색 크기 제한" },
    { "SEARCH_TIME_LIMIT", "LDAP 검색 시간 제한(밀리초)" },
    { "HEADER_NAME_CONN_POOL_SETTINGS", "LDAP 접속 풀 설정" },
    { "MAX_CONN", "최대 LDAP 접속" },
    { "MIN_CONN", "최소 LDAP 접속" },
    { "REVERT", "복원" },
    { "APPLY", "적용" },
    { "CPU_UTIL", "CPU 활용률" },
    { "MEM_UTIL", "메모리 활용률" },
    { "ERRORS", "오류" },    
    { "OID_DAS_HOME", "기본값" },
    { "OID_EUSER_HOME", "엔터프라이즈 사용자 보안" },
    { "DAS_INITIALIZE_DATA_FAILED", "DAS 구성 데이터 읽기를 실패했습니다." },
    { "MBEAN_LOOKUP_FAILED_DETAILED_MSG", "DAS 구성 MBean을 조회할 수 없습니다. 애플리케이션이 올바르게 배치되었는지 확인하십시오. 관리자에게 문의하십시오." },
    { "REVERT_FAILED_DETAILED_MSG", "다음 메시지와 함께 복원 작업 실패: {0}" },
    { "REVERT_FAILED_HEADER_MSG", "복원 작업을 실패했습니다." },
    { "UPDATE_FAILED_DETAILED_MSG", "다음 메시지와 함께 업데이트 작업 실패: {0}" },
    { "UPDATE_FAILED_HEADER_MSG", "구성 매개변수 업데이트를 실패했습니다." },
    { "UPDATE_SUCCEEDED_DETAILED_MSG", "구성 매개변수를 성공적으로 업데이트했습니다." },
    { "UPDATE_SUCCEEDED_HEADER_MSG", "구성 매개변수 업데이트를 성공했습니다." },
    { "DAS_CONSOLE_URL_TITLE", "DAS 콘솔 URL" },
    { "DAS_CONSOLE_SAVE_FAILED", "데이터 저장을 실패했습니다. 자세한 내용은 로그 파일을 확인하십시오." },
    { "DAS_CONSOLE_URL", "DAS URL" },
  };

  /**
   * Returns the shared static array itself, not a copy. Any change made to it would alter the text
   * every lookup of this bundle sees.
   */
  public Object [][] getContents() 
  {
	return contents;
  }  
}
