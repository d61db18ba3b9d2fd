/*
 * Supplies Korean text for identity and access management screens and jobs as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle selects it for the base name
 * generic_idm_systemMsg when the requested locale is Korean. Callers look strings up by key.
 * ListResourceBundle reads the pairs from getContents once, on the first lookup. A key missing
 * here is searched for in the parent bundle chain, and MissingResourceException is thrown only if
 * no bundle in that chain has it.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * The class must stay public and keep a no-argument constructor (here the implicit one), because
 * ResourceBundle.getBundle creates it reflectively from its class name.
 */
public class generic_idm_systemMsg_ko extends ListResourceBundle {
    /**
     * Each row is a {key, value} pair, and keys must be Strings. A null key or value makes the
     * first lookup throw NullPointerException while the map is built, and if a key were repeated
     * the later row would overwrite the earlier one. The {n} markers are MessageFormat argument
     * indices, so Korean word order can differ from argument order. For example,
     * IAMSYS_OPERATION_SUC_STATUS with arguments ("시작", "wls1") formats to "wls1 대상에 있는 시작 작업을
     * 성공했습니다." Leading and trailing spaces in some values are returned exactly as written.
     */
    static final Object[][] contents = {{"IAM_SYS", "Identity and Access System"},
            {"SUMMARY_METRIC", "요약 측정항목"},
            {"SUMMARY_METRIC_VALUE", "요약 측정항목 값"},
            {"SUMMARY_METRIC_NAME", "요약 측정항목 이름"},
            {"RESTART_IDM_TARGETS", "IDM 대상 재시작"},
            {"RESTART_IDM_TARGETS_JOB_DESC",
                    "IDM 대상을 정지했다가 시작하는 작업"},
            {"STARTUP", "시작"},
            {"SHUTDOWN", "종료"},
            {"AVAILABILITY", "가용성"},
            {"SHUTDOWN_QUES_ID", "{0} 대상을 종료하겠습니까?"},
            {"STARTUP_QUES_ID", "{0} 대상을 시작하겠습니까?"},
            {"RESTART_QUES_ID", "{0} 대상을 재시작하겠습니까?"},
            {"SHUTDOWN_POST_QUES_ID", "그러면 다음 대상의 작동이 정지됩니다. {0}"},
            {"STARTUP_POST_QUES_ID", "그러면 다음 대상이 시작됩니다. {0}"},
            {"CONFIRM_MENU_YES_BUTTON", "확인"},
            {"CONFIRM_MENU_NO_BUTTON", "취소"},
            {"CRED_INIT_ERROR", "인증서를 초기화하는 중 오류가 발생했습니다."},
            {"TARGET_PREF_CRED_NOTSET", "{0} 대상에 대한 선호 인증서가 설정되지 않았습니다. 대상에 대한 선호 인증서를 설정하거나 선호 인증서를 무효화하십시오."},
            {"DB_CONNECTION_ERROR", "저장소 접속을 가져오는 중 오류가 발생했습니다."},
            {"WEBLOGIC_DOMAIN_PROPS_MISSING", "작업을 수행할 수 없습니다. 필요한 Oracle WebLogic 도메인 속성(예: MachineName) 중 일부가 누락되었거나 {0}에 대한 포트가 누락되었습니다. 포트에 대해 SSL이 사용으로 설정된 경우 KeystoreFile이 필요합니다. 모든 대상 속성이 설정되어 있는지 확인하십시오."},
            {"JOB_PROP_MISSING", "작업을 수행할 수 없습니다. {1} 대상에 대한 대상 속성 {0}이(가) 누락되었습니다."},
            {"INVALID_START_OPERINFO", "{0} 대상은 이미 실행 중이므로 시작할 수 없습니다."},
            {"INVALID_STOP_OPERINFO", "{0} 대상은 이미 작동이 중지되었으므로 정지할 수 없습니다."},
            {"INVALID_RESTART_OPERINFO", "{0} 대상은 이미 작동이 중지되었으므로 재시작할 수 없습니다."},
            {"NO_TARGETS", "시스템에 대상이 없습니다."},
            {"EMGC_ADMINSERVER_SHUTDOWN", "EM에서 WebLogic 관리 서버를 시작/정지할 수 없습니다. 시작/정지에 필요한 MBean은 관리 서버에서만 사용할 수 있습니다."},
            {"ADMINSERVER_DOWN", "{1} 대상을 관리하는 WebLogic 관리 서버 {0}의 작동이 중지되었습니다. 대상에 대해 시작/정지 작업을 수행할 수 없습니다. "},
            {"EM_SYSTEM_SHUTDOWN", "{0} 대상은 EM 시스템에 속합니다. EM 시스템 멤버에서는 프로세스 제어 작업이 지원되지 않습니다."},
                        {"IAM_REPO_OPERATION_FAIL_STATUS", " {1} 대상에 대한 {0} 작업을 실패했습니다. 자세한 내용은 작업 실행 결과를 참조하십시오. "},
            {"JOB_EXEC_STATUS_ERROR", " {0} 작업의 실행 상태를 가져오는 중 오류가 발생했습니다. "},
            {"EMSYSMEMBER_ERROR", " {0} 대상의 EMSystemMember를 가져오는 중 오류가 발생했습니다. "},
            {"FORCEAGENTCOLLECTION_ERROR", " forceAgentCollection의 오류 "},
                        {"JOB_MESSAGE", "제출된 작업의 이름: {0} "},
            {"PROCESSING_IMAGE_DESC", "작업을 처리하는 중입니다."},
            {"PROCESSING_MAIN_MSG", "{1} 구성요소에 대한 {0} 작업이 진행 중입니다."},
            {"CDB_START_DOMAIN_ISSUED", "구성요소 도메인의 모든 서버에 대해 시작 작업이 실행되었습니다."},
            {"CDB_STOP_DOMAIN_ISSUED", "구성요소 도메인의 모든 서버에 대해 종료 작업이 실행되었습니다."},
            {"SHUTDOWN_PARTIALLY_SUCCESS", "{0} 대상에 대한 종료 작업을 부분적으로 성공했습니다."},
            {"PARTIALLY_SUCCESS_DETAIL_MESSAGE", "{0} 작업이 {1} 대상에 대해서는 성공하고 {2} 대상에 대해서는 실패했습니다."},
            {"IAMSYS_OPERATION_SUC_STATUS", "{1} 대상에 있는 {0} 작업을 성공했습니다."},
            {"IAMSYS_OPERATION_FAIL_STATUS", " {1} 대상에 대한 {0} 작업을 실패했습니다. 자세한 내용은 애플리케이션 로그를 참조하십시오. "},
            {"FAILED_TO_PERFORM_OPERATION", "{1} 대상에 대한 {0} 작업 수행을 실패했습니다."},
            {"LOGS_FOR_TARGET", "{0} 대상에 대한 메시지  "},
            {"PROCESSING_SEC_MSG", "이 작업을 완료하는 데 약간의 시간이 걸릴 수 있습니다."},
            {"PROCESSING_STATUS_MSG", "서버에서 원격 작업을 실행하는 중"},
                {"JOB_RESULT", "결과"},
                {"JOB_SUMMARY", "요약"},
                {"JOB_COMPLETED_MSG", "상태: 완료됨"},
                {"INSTRUCTION_JOBS_PAGE_LINK", "다음 링크를 누르면 제출된 작업의 실행 결과를 확인할 수 있습니다."},
                                {"JOB_LOG_ERROR_HEADER", "오류 로그"},
            {"PROCESSING_TIP", "작업이 진행되는 동안 기다리십시오. 이 작업은 취소할 수 없으므로 브라우저 창을 닫아도 계속됩니다."},
            {"PROCESSING_HEADER", "처리 중: {0}"},
            {"STARTUP_PARTIALLY_SUCCESS", "{0} 대상에 대한 시작 작업을 부분적으로 성공했습니다."},
            {"GET_ASSOCTARGETS_ERROR", "대상 {1}에 대해 이름이 {0}인 연관 가져오기를 실패했습니다. "}


    };

    /**
     * This is the abstract hook of ListResourceBundle and the only source of this bundle's own
     * keys and values.
     */
    @Override
    public Object[][] getContents() {
      // Returns the static table itself, not a copy. ListResourceBundle calls this only when it
      // first builds its lookup map.
      return contents;
    }

}
