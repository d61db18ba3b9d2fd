/*
 * Holds the Korean text for the DBaaS model messages as a ListResourceBundle, which
 * ResourceBundle.getBundle can return for a Korean locale. Callers look each text up by its string
 * key. The keys cover zone, pool and role choices, entity and target checks, input errors,
 * life-cycle labels, pool credentials and a maintenance menu header. In MessageFormat syntax, {0}
 * takes the first argument and '' prints as one quote.
 */
package oracle.sysman.ssa.dbaas.model.common.rb;

import java.util.ListResourceBundle;

/**
 * The resource bundle for DBaaS model messages
 */

public class SsaDbaasModelMsg_ko
extends ListResourceBundle
{

  /**
   * Returns the message table
   *
   * @see java.util.ListResourceBundle#getContents()
   */
  @Override
  protected Object[][] getContents()
  {
    // ListResourceBundle calls this when a lookup first needs the table and copies every pair into
    // its own map. A null key or value there throws NullPointerException, and a repeated key keeps
    // its later value.
    return contents;
  }

  /**
   * The message table
   */
  static final Object[][] contents =
  {
    // Default Pool service request messages
    {"EMPTY_ZONE_LIST","서비스 템플리트를 생성하려면 적어도 하나의 영역-풀 조합을 선택하십시오."},
    {"NO_POOL_ASSOC","''{0}'' 영역과 풀을 연관시킵니다."},
    {"EMPTY_ROLE_LIST","서비스 템플리트를 생성하려면 적어도 하나의 롤을 선택하십시오."},
    {"EMPTY_QUOTA_FOR_ROLE","{0} 롤에 대한 할당량이 정의되어 있지 않습니다."},
    {"EMPTY_FIELD_ERR_MSG","적합한 입력 값을 제공해야 합니다."},
    {"ENCODE_FAILURE_MSG","이름에 하나 이상의 부적합한 문자(\",\0,.)가 있습니다. 적합한 이름을 지정하십시오."},
    {"ENTITY_AVBL_ERROR_MSG","''{0}'' 엔티티가 존재하지 않습니다."},
    {"ENTITY_INPUT_ERROR_MSG","''{0}'' 엔티티가 예상 입력 형식이 아닙니다."},
    {"REF_TARGET_NOT_UP","''{0}'' 대상이 작동하지 않습니다."},
    {"REF_TARGET_HOST_ERROR","참조 대상 ''{0}''의 호스트에 연결할 수 없습니다."},
    {"INCORRECT_REF_LOCATION","''{0}'' 위치가 존재하지 않습니다."},
    {"CLIENT_ERR_MSG_INVALID_INPUT_FORMAT","입력 매개변수 \"{0}\"이(가) 부적합한 형식입니다."},
    {"CLIENT_ERR_MSG_INCOMPLETE_INPUT_FORMAT","모든 필요한 입력 매개변수가 제공되지 않았습니다."},
    {"CLIENT_ERR_MSG_WORKLOAD_EDIT","\"{0}\" 작업 로드는 서비스 요청에서 사용되고 있으므로 편집할 수 없습니다."},
    {"LIFE_CYCLE_STATUS","수명 주기 상태"},
    {"MISSION_CRITICAL","핵심"},
    {"PRODUCTION","운용"},
    {"STAGING","스테이지"},
    {"TEST","테스트"},
    {"DEVELOPMENT","개발"},
    {"NONE","없음"},
    // Default Pool Preferred Credentials msgs
    {"POOL_INVALID_PRIV_CREDS", "기본 권한 있는 인증서가 {0} 대상에 설정되지 않았습니다."},
    {"POOL_INVALID_PREF_CREDS", "기본 선호 인증서가 {0} 대상에 설정되지 않았습니다."},
    {"MISMATCH_PREF_CREDS", "기본 선호 데이터베이스 Oracle 홈 인증서가 모든 멤버에 대해 동일하지 않습니다. "},
    // Maintain Pool msg    
    {"POOL_MAINTAIN_MENU_HDR", "유지 관리"},

  };

}
