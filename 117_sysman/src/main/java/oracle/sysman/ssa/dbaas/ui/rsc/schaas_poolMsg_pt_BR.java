/*
 * Brazilian Portuguese labels for the schema pool keys, selected when the requested locale matches
 * the pt_BR suffix; getString on a key present here, for example ENFORCE_CPU, returns its
 * Portuguese label without consulting any parent bundle.
 */
package oracle.sysman.ssa.dbaas.ui.rsc;

import java.util.ListResourceBundle;

public class schaas_poolMsg_pt_BR extends ListResourceBundle
{
  /**
   * Keys must keep the exact spelling and case that callers use, because a key found neither in
   * this bundle nor in its parents makes getString throw MissingResourceException.
   */
  static final Object[][] contents;

  /**
   * Returns the shared static array itself rather than a copy, so every call and every instance
   * see the same rows.
   */
  public Object[][] getContents()
  {
    return contents; }

  static { contents = new Object[][] { { "schaas_pool", "Pool de Esquemas" }, { "target_type", "Tipo de Alvo" }, { "service_type", "Tipo de Serviço" }, { "config_search_name", "Nome de Pesquisa de Configuração" }, 
        { "DATABASE_CREDENTIAL_GUID", "GUID da Credencial do Banco de Dados" }, 
        { "DATABASE_CREDENTIAL_OWNER", "Proprietário da Credencial do Banco de Dados" }, 
        { "HOST_CREDENTIAL_GUID", "GUID da Credencial do Host" }, 
        { "GI_CREDENTIAL_GUID", "GUID da Credencial da Infraestrutura de Grade" }, 
        { "ROOT_CREDENTIAL_GUID", "GUID da Credencial-raiz" }, 
        { "HOST_CREDENTIAL_OWNER", "Proprietário da Credencial do Host" }, 
        { "SHARED_STORAGE_LOCATION", "Localização de Armazenamento Compartilhado" }, 
        { "ENFORCE_WORKLOAD", "Impor Carga de Trabalho" }, 
        { "ENABLE_ALERTS", "Ativar Alertas" }, 
        { "ENFORCE_CPU", "Impor Restrição de CPU" }, 
        { "ENFORCE_STORAGE", "Impor Restrição de Armazenamento" }, 
        { "CPU_WARNING_THRESHOLD", "Limite de Advertência da CPU" }, 
        { "CPU_CRITICAL_THRESHOLD", "Limite Crítico da CPU" }, 
        { "MEMORY_WARNING_THRESHOLD", "Limite de Advertência da Memória" }, 
        { "MEMORY_CRITICAL_THRESHOLD", "Limite Crítico da Memória" }, 
        { "STORAGE_WARNING_THRESHOLD", "Limite de Advertência do Armazenamento" }, 
        { "STORAGE_CRITICAL_THRESHOLD", "Limite Crítico de Armazenamento" } };
  }
}
