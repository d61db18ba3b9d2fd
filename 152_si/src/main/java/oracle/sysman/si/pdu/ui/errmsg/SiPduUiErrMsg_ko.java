/*
 * Korean text for the PDU error ID. Two string literals are joined at compile time into one
 * message that carries the component placeholder {0} and the target placeholder {1}.
 */
package oracle.sysman.si.pdu.ui.errmsg;

import java.util.ListResourceBundle;

public class SiPduUiErrMsg_ko extends ListResourceBundle
{
  //~ Static fields/initializers ---------------------------------------------

  private static final Object[][] contents =
  {
    { SiPduUiErrMsgID.EMSI601.errorId(),
      "위상 대상 구성요소 이름 {0}에서 모듈 번호를 찾을 수 없습니다. " +
      "PDU 모듈 위상 맵이 {1} 대상에 대해 생성되지 않았습니다." }
  };

  //~ Methods ----------------------------------------------------------------

  protected Object[][] getContents()
  {
    return contents;
  }
}
