/*
 * Traditional Chinese texts for the minicluster message keys, chosen by ResourceBundle for the
 * zh_TW locale.
 */
package oracle.sysman.si.minicluster;

import java.util.ListResourceBundle;

public class oracle_si_miniclusterMsg_zh_TW extends ListResourceBundle
{
  static final Object[][] contents = {
      {"EMAGENT_DEFAULT_MESSAGE", "{0} 的值為 {1}"},
      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} 之 {0} 的值為 {2}"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "已清除 {0} 的警示"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "已清除 {1} 之 {0} 的警示"},
      {"oracle_si_minicluster", "MiniCluster"},
      {"EngineeredSystemId", "Oracle MiniCluster ID"}};

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

}
