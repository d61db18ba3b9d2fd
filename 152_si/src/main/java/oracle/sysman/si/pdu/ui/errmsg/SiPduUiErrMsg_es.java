/*
 * Spanish text for the PDU error ID, served as a ListResourceBundle that the standard locale
 * lookup selects for Spanish.
 */
package oracle.sysman.si.pdu.ui.errmsg;

import java.util.ListResourceBundle;

public class SiPduUiErrMsg_es extends ListResourceBundle
{
  //~ Static fields/initializers ---------------------------------------------

  private static final Object[][] contents =
  {
    { SiPduUiErrMsgID.EMSI601.errorId(),
      "No se ha encontrado el n\u00famero de m\u00f3dulo en el nombre de componente de destino de fase {0}, " +
      "no se ha creado el mapa de fases del m\u00f3dulo de PDU para el destino {1}" }
  };

  //~ Methods ----------------------------------------------------------------

  protected Object[][] getContents()
  {
    return contents;
  }
}
