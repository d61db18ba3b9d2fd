/*
 * Simplified Chinese bundle for the PDU error ID, selected for the zh_CN locale. Placeholders {0}
 * and {1} mean the same here as in the other locales.
 */
package oracle.sysman.si.pdu.ui.errmsg;

import java.util.ListResourceBundle;

public class SiPduUiErrMsg_zh_CN extends ListResourceBundle
{
  //~ Static fields/initializers ---------------------------------------------

  private static final Object[][] contents =
  {
    { SiPduUiErrMsgID.EMSI601.errorId(),
      "在相位目标组件名称{0}中找不到模块编号, 没有为目标{1}构造 PDU 模块相图" }
  };

  //~ Methods ----------------------------------------------------------------

  protected Object[][] getContents()
  {
    return contents;
  }
}
