/*
 * Japanese texts for the minicluster message keys, chosen by ResourceBundle for Japanese locales.
 */
package oracle.sysman.si.minicluster;

import java.util.ListResourceBundle;

public class oracle_si_miniclusterMsg_ja extends ListResourceBundle
{
  static final Object[][] contents = {
      {"EMAGENT_DEFAULT_MESSAGE", "{0}の値は{1}です"},
      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}の{0}の値は{2}です"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}に対するアラートはクリアされました"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}の{0}に対するアラートはクリアされました"},
      {"oracle_si_minicluster", "MiniCluster"},
      {"EngineeredSystemId", "Oracle MiniCluster ID"}};

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

}
