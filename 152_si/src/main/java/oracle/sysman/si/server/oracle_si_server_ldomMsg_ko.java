/*
 * Supplies Korean strings for the message keys via ResourceBundle; getBundle picks this class for
 * the ko language and calls getContents once to fill the key table. Numbered placeholders bind
 * arguments by index, which lets these patterns put {1} before {0}.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

public class oracle_si_server_ldomMsg_ko extends ListResourceBundle {
    
    /**
     * With arguments A, B, C, "{1}에 대한 {0}의 값은 {2}입니다." renders "B에 대한 A의 값은 C입니다.". The four NA
     * keys all map to one phrase, and keys are case-sensitive.
     */
    static final Object[][] contents = {
            
            { "EMAGENT_DEFAULT_MESSAGE", "{0}의 값은 {1}입니다." },
            { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 값은 {2}입니다." },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}의 경보가 해제되었습니다." },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 경보가 해제되었습니다." },
            { "server_ldom", "시스템 기반 구조 서버 - LDOM 액세스 지점" },
            { "response", "응답" },
            { "response_status", "상태" },
            { "EM_SYS_STANDARD_STATUS_NA", "해당 사항 없음" },
            { "Capabilities", "대상 기능" },
            { "capabilities_type", "유형" },
            { "EM_SYS_STANDARD_COUNT_NA", "해당 사항 없음" },
            { "capabilities_name", "이름" },
            { "EM_SYS_STANDARD_NAME_NA", "해당 사항 없음" },
            { "capabilities_priority", "우선순위" },
            { "capabilities_disable_flag", "사용 안함" },
            { "correlation_identifier", "상관 식별자" },
            { "correlation_key", "상관 키" },
            { "correlation_value", "상관 값" },
            { "EM_SYS_STANDARD_PROPERTY_NA", "해당 사항 없음" },
            { "credential_type_ssh_creds", "SSH 인증서" },
            { "ssh_username", "사용자 이름" },
            { "ssh_password", "비밀번호" },
            { "ssh_rolename", "롤 이름" },
            { "ssh_rolepass", "롤 비밀번호" },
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
            { "is_preferred", "선호 액세스 지점임" },
            { "is_preferred_desc", "선호 액세스 지점임" },
            { "response_target_status_down", "{0}이(가) 작동 중지됨" },
            { "response_target_status_clear", "{0}이(가) 작동 중임" }
    };

    /**
     * ListResourceBundle reads this once to build its map; null keys or values there raise
     * NullPointerException, and a duplicated key keeps its last value.
     */
    @Override
    public Object[][] getContents() {
        // Lookups for keys absent here pass to any parent bundle, and getString throws
        // MissingResourceException if none has them.
        return contents;
    }
}
