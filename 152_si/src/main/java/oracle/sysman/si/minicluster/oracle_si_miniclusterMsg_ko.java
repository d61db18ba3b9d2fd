/*
 * Korean texts for the minicluster message keys, chosen by ResourceBundle for Korean locales.
 */
package oracle.sysman.si.minicluster;

import java.util.ListResourceBundle;

public class oracle_si_miniclusterMsg_ko extends ListResourceBundle
{
  static final Object[][] contents = {
      {"EMAGENT_DEFAULT_MESSAGE", "{0}의 값은 {1}입니다."},
      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 값은 {2}입니다."},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}의 경보가 해제되었습니다."},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 경보가 해제되었습니다."},
      {"oracle_si_minicluster", "MiniCluster"},
      {"EngineeredSystemId", "Oracle MiniCluster ID"}};

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

}
