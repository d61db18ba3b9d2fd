/*
 * Brazilian Portuguese ListResourceBundle mapping four keys to labels; getContents hands back the
 * static array, which the base class reads into its lookup map.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_resource_zoneMsg_pt_BR extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "oracle_resource_zone", "Zona de Recursos" }, 
    { "service_type", "Tipo de Serviço" }, 
    { "target_type", "Tipo de Alvo" }, 
    { "config_search_name", "Nome de Pesquisa de Configuração" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
