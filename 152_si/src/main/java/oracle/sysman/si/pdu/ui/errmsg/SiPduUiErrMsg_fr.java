/*
 * French text for the PDU error ID, returned as a one-row key and text table.
 */
package oracle.sysman.si.pdu.ui.errmsg;

import java.util.ListResourceBundle;

public class SiPduUiErrMsg_fr extends ListResourceBundle
{
  //~ Static fields/initializers ---------------------------------------------

  private static final Object[][] contents =
  {
    { SiPduUiErrMsgID.EMSI601.errorId(),
      "Num\u00e9ro de module introuvable dans le nom de composant cible de phase {0}, la correspondance de phase de module PDU n''est pas cr\u00e9\u00e9e pour la cible {1}" }
  };

  //~ Methods ----------------------------------------------------------------

  protected Object[][] getContents()
  {
    return contents;
  }
}
