/*
 * Brazilian Portuguese text for the PDU error ID. Because of the country suffix, lookup for a
 * pt_BR locale tries this class before the plain pt and base bundles.
 */
package oracle.sysman.si.pdu.ui.errmsg;

import java.util.ListResourceBundle;

public class SiPduUiErrMsg_pt_BR extends ListResourceBundle
{
  //~ Static fields/initializers ---------------------------------------------

  private static final Object[][] contents =
  {
    { SiPduUiErrMsgID.EMSI601.errorId(),
      "Número do módulo não encontrado no nome {0} do componente do alvo da fase; " +
      "mapa da fase do módulo PDU não construído para o alvo {1}" }
  };

  //~ Methods ----------------------------------------------------------------

  protected Object[][] getContents()
  {
    return contents;
  }
}
