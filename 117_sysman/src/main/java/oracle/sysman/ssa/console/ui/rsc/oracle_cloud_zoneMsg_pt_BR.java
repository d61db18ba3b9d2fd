/*
 * Brazilian Portuguese labels for the twelve pool, type and credential display keys, used for
 * locales with language pt and country BR.
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_cloud_zoneMsg_pt_BR extends ListResourceBundle
{

  /**
   * Labels hold literal accented characters, so compilation depends on the declared source
   * encoding; keys stay ASCII and must match callers exactly.
   */
  final static Object[][]  contents = {
		  { "oracle_cloud_zone", "Pool de Bancos de Dados"},
		  { "service_type", "Tipo de Serviço"},
		  { "target_type", "Tipo de Alvo"},
		  { "config_search_name", "Nome de Pesquisa de Configuração"},
		  { "credential_guid", "GUID da Credencial com Nome"},
		  { "ROOT_CREDENTIAL_GUID", "GUID da Credencial-raiz"},
		  { "ROOT_CREDENTIAL_OWNER", "Proprietário da Credencial-raiz"},
		  { "HOST_CREDENTIAL_GUID", "GUID da Credencial do Host"},
		  { "HOST_CREDENTIAL_OWNER", "Proprietário da Credencial do Host"},
		  { "ASM_CREDENTIAL_GUID", "GUID da Credencial de ASM"},
		  { "GI_CREDENTIAL_GUID", "GUID da Credencial da Infraestrutura de Grade"},
		  { "STANDBY_POOLS", "Pools em Stand-by"}
  };

  /**
   * Returns the shared array.
   */
  public Object[][] getContents() {
    return contents;
  }
}
