/*
 * Korean labels and alert messages for the rack target. The rows hold the same keys as the other
 * rack locales.
 */
package oracle.sysman.si.rack;

import java.util.ListResourceBundle;

public class oracle_si_rackMsg_ko  extends ListResourceBundle
{
  /**
   * The rows are read into a map, so their order here has no effect on lookup.
   */
  static final Object[][] contents={
		{"EMAGENT_DEFAULT_MESSAGE","{0}의 값은 {1}입니다."},
		{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","{1}에 대한 {0}의 값은 {2}입니다."},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","{0}의 경보가 해제되었습니다."},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","{1}에 대한 {0}의 경보가 해제되었습니다."},
		{"oracle_si_rack","시스템 기반 구조 랙"},
		{"TargetLocationInfoConfig","대상 위치 정보 구성"},
		{"ChildTargetType","하위 대상 이름"},
		{"EM_SYS_STANDARD_NA_NA","해당 사항 없음"},
		{"ChildCorrelationKey","하위 상관 키"},
		{"ChildCorrelationValue","하위 상관 값"},
		{"PhysicalClass","물리적 클래스"},
		{"PhysicalParentRelPos","물리적 상위 상대 위치"},
		{"PhysicalParentRelPosExt","물리적 상위 상대 위치 확장"},
		{"EngineeredSystemId","Engineered System ID"},
		{"RackType","랙 유형"},
		{"RackSubtype","랙 하위 유형"},
                {"TotalSlots","슬롯 수"}

		};

  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
