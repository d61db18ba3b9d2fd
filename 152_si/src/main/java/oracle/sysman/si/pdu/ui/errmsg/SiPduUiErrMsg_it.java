/*
 * Italian text for the PDU error ID, looked up by the same key as the other locale bundles.
 */
package oracle.sysman.si.pdu.ui.errmsg;

import java.util.ListResourceBundle;

public class SiPduUiErrMsg_it extends ListResourceBundle
{
  //~ Static fields/initializers ---------------------------------------------

  private static final Object[][] contents =
  {
    { SiPduUiErrMsgID.EMSI601.errorId(),
      "Numero modulo non trovato nel nome componente {0} di destinazione fase." +
      " Mappa di fasi del modulo PDU non creata per la destinazione {1}." }
  };

  //~ Methods ----------------------------------------------------------------

  protected Object[][] getContents()
  {
    return contents;
  }
}
