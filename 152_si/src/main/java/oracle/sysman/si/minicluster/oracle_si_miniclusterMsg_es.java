/*
 * Spanish texts for the same six keys as the German bundle, chosen by ResourceBundle for Spanish
 * locales.
 */
package oracle.sysman.si.minicluster;

import java.util.ListResourceBundle;

public class oracle_si_miniclusterMsg_es extends ListResourceBundle
{
  /**
   * Row order has no effect, because ListResourceBundle builds its lookup map from these key-value
   * pairs when it first loads.
   */
  static final Object[][] contents = {
      {"EMAGENT_DEFAULT_MESSAGE", "El valor de {0} es {1}"},
      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "El valor de {0} para {1} es {2}"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Se ha borrado la alerta para {0}"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Se ha borrado la alerta para {0} de {1}"},
      {"oracle_si_minicluster", "MiniCluster"},
      {"EngineeredSystemId", "ID de Oracle MiniCluster"}};

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

}
