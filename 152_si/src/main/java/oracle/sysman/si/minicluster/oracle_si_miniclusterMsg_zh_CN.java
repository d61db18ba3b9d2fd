/*
 * Simplified Chinese texts for the minicluster message keys, chosen by ResourceBundle for the
 * zh_CN locale.
 */
package oracle.sysman.si.minicluster;

import java.util.ListResourceBundle;

public class oracle_si_miniclusterMsg_zh_CN extends ListResourceBundle
{
  static final Object[][] contents = {
      {"EMAGENT_DEFAULT_MESSAGE", "{0}的值为{1}"},
      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}的{0}值为{2}"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}的预警已清除"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}的{0}的预警已清除"},
      {"oracle_si_minicluster", "MiniCluster"},
      {"EngineeredSystemId", "Oracle MiniCluster ID"}};

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

}
