/*
 * Brazilian Portuguese ListResourceBundle mapping three keys to labels; getContents hands back the
 * static array, which the base class reads into its lookup map.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_virtual_resource_poolMsg_pt_BR extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_virtual_resource_pool", "Pool de Recursos Virtuais Oracle" }, 
    { "config_search_name", "Nome de Pesquisa de Configuração" }, 
    { "deployment_plan", "Plano de Implantação" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
