/*
 * Traditional Chinese bundle for the PDU error ID, selected for the zh_TW locale.
 */
package oracle.sysman.si.pdu.ui.errmsg;

import java.util.ListResourceBundle;

public class SiPduUiErrMsg_zh_TW extends ListResourceBundle
{
  //~ Static fields/initializers ---------------------------------------------

  private static final Object[][] contents =
  {
    { SiPduUiErrMsgID.EMSI601.errorId(),
      "\u5728\u968E\u6BB5\u76EE\u6A19\u5143\u4EF6\u540D\u7A31 {0} \u4E2D\u627E\u4E0D\u5230\u6A21\u7D44\u7DE8\u865F, \u672A\u66FF\u76EE\u6A19 {1} \u5EFA\u69CB PDU \u6A21\u7D44\u968E\u6BB5\u5C0D\u61C9" }
  };

  //~ Methods ----------------------------------------------------------------

  protected Object[][] getContents()
  {
    return contents;
  }
}
