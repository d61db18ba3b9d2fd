/*
 * Italian texts for the minicluster message keys, chosen by ResourceBundle for Italian locales.
 */
package oracle.sysman.si.minicluster;

import java.util.ListResourceBundle;

public class oracle_si_miniclusterMsg_it extends ListResourceBundle
{
  static final Object[][] contents = {
      {"EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} è {1}"},
      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Il valore di {0} per {1} è {2}"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "L''alert per {0} è stato cancellato"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "L''alert per {0} per {1} è stato cancellato"},
      {"oracle_si_minicluster", "MiniCluster"},
      {"EngineeredSystemId", "ID Oracle MiniCluster"}};

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

}
