/*
 * Japanese text for the PDU error ID, kept in a one-entry ListResourceBundle table keyed by the
 * shared error ID.
 */
package oracle.sysman.si.pdu.ui.errmsg;

import java.util.ListResourceBundle;

public class SiPduUiErrMsg_ja extends ListResourceBundle
{
  //~ Static fields/initializers ---------------------------------------------

  private static final Object[][] contents =
  {
    { SiPduUiErrMsgID.EMSI601.errorId(),
      "\u30d5\u30a7\u30fc\u30ba\u30fb\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u540d{0}\u3067\u30e2\u30b8\u30e5\u30fc\u30eb\u756a\u53f7\u304c\u898b\u3064\u304b\u3089\u305a\u3001\u30bf\u30fc\u30b2\u30c3\u30c8{1}\u306b\u5bfe\u3057\u3066PDU\u30e2\u30b8\u30e5\u30fc\u30eb\u30fb\u30d5\u30a7\u30fc\u30ba\u30fb\u30de\u30c3\u30d7\u304c\u4f5c\u6210\u3055\u308c\u307e\u305b\u3093" }
  };

  //~ Methods ----------------------------------------------------------------

  protected Object[][] getContents()
  {
    return contents;
  }
}
