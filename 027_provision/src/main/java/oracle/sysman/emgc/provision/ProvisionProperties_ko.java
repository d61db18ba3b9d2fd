/*
 * Supplies Korean text for message keys as key/translation pairs loaded by ListResourceBundle.
 * ResourceBundle.getBundle chooses this class for a Korean locale from its _ko suffix; keys absent
 * here fall back to the parent bundle in the chain getBundle builds.
 */
package oracle.sysman.emgc.provision;

import java.util.ListResourceBundle;

public class ProvisionProperties_ko extends ListResourceBundle
{ 
  /**
   * Rows are key/text pairs. The key column matches the other locale classes, so one key finds the
   * right text in each language. Every value is plain text except the {n} placeholders and doubled
   * quotes. With MessageFormat, ERR_InvalidFieldCount with arguments 3 and 2 yields '3' 필드가 필요하지만,
   * 대신 '2' 필드를 받았습니다. MSG_UrnVersion holds the digit 1 unchanged rather than a translated phrase.
   */
  static private final Object[][] CONTENTS =
  {
    /* keys                             translations */
    { "FLD_CorpName", "회사 이름"},
    { "FLD_ServiceId", "서비스 식별자"},
    { "FLD_ProductName", "제품 이름"},
    { "FLD_SubProductName", "하위 제품 이름"},
    { "FLD_UrnVersion", "URN 버전"},
    { "FLD_UrnType", "URN 유형"},
    { "FLD_Guid", "저장소 GUID"},
    { "ERR_LoadingClass", "''{0}'' 클래스를 로드하는 중 오류가 발생했습니다."},
    { "ERR_UnexpectedType", "''{0}'' 유형이 필요하지만, 대신 ''{1}'' 유형을 받았습니다."},
    { "ERR_InavlidKey", "메시지 키 ''{0}''이(가) 리소스 번들 ''{1}''에 없습니다."},
    { "ERR_InvalidFieldCount", "''{0}'' 필드가 필요하지만, 대신 ''{1}'' 필드를 받았습니다."},
    { "ERR_InvalidFieldValue", "''{0}'' 필드가 ''{1}'' 값을 포함해야 하지만, 대신 ''{2}''을(를) 가집니다."},
    { "ERR_NullFieldValue", "필수 필드 ''{0}''에 값이 없습니다." },
    { "ERR_InvalidUrn", "URN ''{0}''의 형식이 부적절하게 지정되었습니다."},
    { "ERR_InvalidOperation", "''{0}'' 작업은 ''{1}''에서 지원되지 않습니다."},
    { "ERR_NoContextSet", "API 클라이언트는 다른 작업을 호출하기 전에 프로비전 컨텍스트를 설정해야 합니다." },
    { "ERR_NullUrnString", "널 URN"},
    { "MSG_UrnVersion", "1"},
    { "MSG_NoDatabaseConnection", "프로비전 컨텍스트에서 사용할 수 있는 데이터베이스 접속이 없습니다. 이 오류는 프로비전 컨텍스트가 만기된 후 사용되는 경우에 발생합니다."},
    { "TYPE_Assign", "지정" },
    { "TYPE_Configure", "구성" },
    { "TYPE_Schedule", "일정" },
    { "TYPE_Stage", "준비" },
    { "TYPE_Reset", "재설정" },
    { "TYPE_Install", "설치" },
    { "TYPE_Provision", "프로비전" },
    { "TYPE_Cancel", "취소" },
    { "TYPE_Error", "오류" },
    { "TYPE_Initial", "초기" },
    { "TYPE_InProgress", "진행 중" },
    
    { "STATE_Assigned", "지정됨" },
    { "STATE_Ready", "준비" },
    { "STATE_Scheduled", "일정이 잡힘" },
    { "STATE_Staging", "준비 중" },
    { "STATE_Reset", "재설정" },
    { "STATE_Installing", "설치 중" },
    { "STATE_Provisioned", "프로비전됨" },
    { "STATE_Error", "오류" },
    { "STATE_Cancelled", "취소됨" },
    { "STATE_Staged", "준비됨" },
    
    { "hw", "하드웨어 서버"},
    { "defaultImg", "기본 이미지"},
    { "cluster", "클러스터"},
    { "suiteInstance", "Suite 인스턴스"},
    
  };
  
  /**
   * Hands back the shared static table directly; ListResourceBundle turns its rows into the lookup
   * used by getString and getObject.
   */
  public Object[][] getContents()
  {
    return CONTENTS;
  }
}
