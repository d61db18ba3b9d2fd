/*
 * German resource bundle that maps one PDU error ID to its message text. In the text, {0} is the
 * phase target component name and {1} is the target.
 */
package oracle.sysman.si.pdu.ui.errmsg;

import java.util.ListResourceBundle;

public class SiPduUiErrMsg_de extends ListResourceBundle
{
  //~ Static fields/initializers ---------------------------------------------

  private static final Object[][] contents =
  {
    { SiPduUiErrMsgID.EMSI601.errorId(),
      "Modulnummer nicht in Zielkomponentenname {0} der Phase gefunden. " +
      "Phasenmap des PDU-Moduls f\u00fcr Ziel {1} nicht erstellt" }
  };

  //~ Methods ----------------------------------------------------------------

  protected Object[][] getContents()
  {
    // Returns the static array itself, so every caller shares the same table.
    return contents;
  }
}
