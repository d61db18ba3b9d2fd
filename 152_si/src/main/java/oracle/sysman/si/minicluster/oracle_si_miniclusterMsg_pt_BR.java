/*
 * Brazilian Portuguese texts, chosen for the pt_BR locale. Keys not found here fall back through
 * the parent bundle chain, ending at the base bundle.
 */
package oracle.sysman.si.minicluster;

import java.util.ListResourceBundle;

public class oracle_si_miniclusterMsg_pt_BR extends ListResourceBundle
{
  static final Object[][] contents = {
      {"EMAGENT_DEFAULT_MESSAGE", "O valor de {0} é {1}"},
      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} é {2}"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "O alerta para {0} foi removido"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "O alerta para {0} e {1} foi removido"},
      {"oracle_si_minicluster", "MiniCluster"},
      {"EngineeredSystemId", "ID do Oracle MiniCluster"}};

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

}
