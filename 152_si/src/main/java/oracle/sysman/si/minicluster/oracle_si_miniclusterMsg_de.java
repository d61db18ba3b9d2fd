/*
 * German texts for the minicluster message keys, found by ResourceBundle lookup for German
 * locales; each value is a MessageFormat pattern or a plain label.
 */
package oracle.sysman.si.minicluster;

import java.util.ListResourceBundle;

public class oracle_si_miniclusterMsg_de extends ListResourceBundle
{
  /**
   * MessageFormat fills {0}, {1} and {2} from the caller's arguments by index, not by position in
   * the text.
   */
  static final Object[][] contents = {
      {"EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}"},
      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Der Wert von {0} für {1} ist {2}"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert für {0} wurde zurückgesetzt"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert für {0} für {1} wurde zurückgesetzt"},
      {"oracle_si_minicluster", "MiniCluster"},
      {"EngineeredSystemId", "Oracle MiniCluster-ID"}};

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

}
