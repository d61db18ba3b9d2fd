/*
 * French texts for the minicluster message keys, chosen by ResourceBundle for French locales.
 */
package oracle.sysman.si.minicluster;

import java.util.ListResourceBundle;

public class oracle_si_miniclusterMsg_fr extends ListResourceBundle
{
  static final Object[][] contents = {
      {"EMAGENT_DEFAULT_MESSAGE", "La valeur de {0} est {1}"},
      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "La valeur de {0} pour {1} est {2}"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "L''alerte de {0} a été effacée"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "L''alerte de {0} pour {1} a été effacée"},
      {"oracle_si_minicluster", "MiniCluster"},
      {"EngineeredSystemId", "ID Oracle MiniCluster"}};

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

}
