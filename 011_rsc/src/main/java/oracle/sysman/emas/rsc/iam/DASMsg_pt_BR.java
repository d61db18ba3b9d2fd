/*
 * Supplies the Brazilian Portuguese text for the same server console, under the same keys as the
 * Korean table. When a pt_BR locale is requested, ResourceBundle.getBundle picks this class by its
 * _pt_BR suffix and tries it before the plain pt bundle and the base-name bundle, if either
 * exists. A key found here stops that search. ListResourceBundle loads the table once, on first
 * access, and answers later calls to getString or getObject from a map built from these rows.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * Holds no state beyond the table, so changing the text means editing rows. No code needs to
 * change, provided each key keeps its exact spelling, because callers ask for text by those keys.
 */
public class DASMsg_pt_BR extends ListResourceBundle
{
  /**
   * Rows are key and value pairs; a null in either makes loading fail. The {0} in the two failure
   * messages is a java.text.MessageFormat placeholder, so a caller that formats
   * REVERT_FAILED_DETAILED_MSG with the argument "timeout" gets the sentence ending in "mensagem:
   * timeout". The escaped quotes in RESET_PASSWORD become literal quote marks in the shown text.
   */
  static final Object[][] contents = {
    { "DAS_LOG_OFF", "DESATIVDO" },
    { "DAS_LOG_SEV", "SEVERE" },
    { "DAS_LOG_WAR", "WARNING" },
    { "DAS_LOG_INF", "INFORMAÇÕES" },
    { "DAS_LOG_CON", "CONFIG" },
    { "DAS_LOG_FIN", "FINE" },
    { "DAS_LOG_FINER", "FINER" },
    { "DAS_LOG_FINEST", "FINEST" },
    { "DAS_LOG_INH", "INHERIT" },
    { "DAS_LOG_ALL", "TODOS" },
    { "DAS_NAME", "Servidor DAS" }, 
    { "DAS_SHORT_NAME", "DAS" },
    { "DAS_HOME", "Home" },
    { "CONN_POOL_OVERVIEW", "Visão Geral do Pool de Conexões" },
    { "PERFORMANCE_SECTION_HEADER", "Resposta (5 últimos minutos)" },
    { "LOAD_SECTION_HEADER", "Carga (5 últimos minutos)" }, 
    { "PERFORMANCE_HISTORY", "Histórico de Resposta e Carga" },
    { "CONN_POOL_ACTIVITY_HEADER", "Atividade do Pool de Conexões" },
    { "SESSION_ACTIVITY_HEADER", "Atividade da Sessão" },
    { "AVG_REQ_PROC_TIME_LABEL", "Tempo Médio de Processamento de HTTP (ms)" }, 
    { "TOT_REQ_PROC_TIME_LABEL", "Tempo Total de Processamento de Solicitações (ms)" }, 
    { "AVG_LDAP_CONN_OP_TIME_LABEL", "Tempo Médio da Operação de Conexão LDAP (ms)" },
    { "TOTAL_CONN_LABEL", "Total de Conexões LDAP" },
    { "CAPTURED_CONN_LABEL", "Conexões Capturadas" },
    { "RELEASED_CONN_LABEL", "Conexões Liberadas" },
    { "TOTAL_REQUESTS_LABEL", "Total de Solicitações de HTTP" },
    { "ACTIVE_SESSIONS_LABEL", "Sessões HTTP Ativas" },
    { "NEW_SESSIONS_LABEL", "Novas Sessões HTTP" }, 
    { "DAS_ADMIN_MENU", "Administração" }, 
    { "DAS_MENU", "Servidor de Administração Delegada" }, 
    { "PERFORMANCE_SUMMARY_MENU", "Resumo do Desempenho" }, 
    { "DAS_SERVER_CONF_SETTINGS_MENU", "Propriedades do Servidor" },  
    { "CONFIG_SERVER_SETTINGS", "Configurar Definições do Servidor" },  
    { "HEADER_NAME_DIAG_SETTINGS", "Definições de Diagnóstico" }, 
    { "LOG_LEVEL", "Nível do Log de Java" }, 
    { "OID_URL", "OID URL" }, 
    { "DISPLAY_DIAGNOSTICS", "Diagnóstico na Página" },
    { "DISPLAY_DIAGNOSTICS_DESC", "Selecionar esta opção resultará em mensagens de diagnóstico sendo mostradas nas páginas DAS." }, 
    { "HEADER_NAME_GENERAL_SETTINGS", "Definições Gerais" }, 
    { "RESET_PASSWORD", "Recurso \"Esqueceu a Senha?\"" }, 
    { "HOME_PAGE", "Página Padrão da Console DAS" },
    { "CONSOLE_HOME_PAGE", "Página Padrão da Console Personalizada" },
    { "HEADER_NAME_SEARCH_SETTINGS", "Definições de Pesquisa de Páginas do Grupo" },
    { "SEARCH_SIZE_LIMIT", "Limite de Tamanho de Pesquisa LDAP" },  
    { "SEARCH_TIME_LIMIT", "Limite de Tempo de Pesquisa do LDAP (ms)" },  
    { "HEADER_NAME_CONN_POOL_SETTINGS", "Definições do Pool de Conexões LDAP" },
    { "MAX_CONN", "Máximo de Conexões LDAP" }, 
    { "MIN_CONN", "Mínimo de Conexões LDAP" }, 
    { "REVERT", "Reverter" }, 
    { "APPLY", "Aplicar" }, 
    { "CPU_UTIL", "Utilização da CPU" },
    { "MEM_UTIL", "Utilização da Memória" }, 
    { "ERRORS", "Erros" },    
    { "OID_DAS_HOME", "Padrão" },
    { "OID_EUSER_HOME", "Segurança do Usuário do Enterprise" },
    { "DAS_INITIALIZE_DATA_FAILED", "Falha ao ler os dados da configuração DAS." },
    { "MBEAN_LOOKUP_FAILED_DETAILED_MSG", "Não é possível procurar o mbean de configuração DAS. Certifique-se de que o aplicativo foi implantado corretamente. Entre em contato com o administrador." }, 
    { "REVERT_FAILED_DETAILED_MSG", "Falha na operação de reversão com a seguinte mensagem: {0}" },
    { "REVERT_FAILED_HEADER_MSG", "A operação de reversão falhou." },
    { "UPDATE_FAILED_DETAILED_MSG", "A operação de atualização falhou com a seguinte mensagem: {0}" },
    { "UPDATE_FAILED_HEADER_MSG", "Falha ao atualizar os parâmetros de configuração." },
    { "UPDATE_SUCCEEDED_DETAILED_MSG", "Você atualizou com sucesso os parâmetros de configuração." },
    { "UPDATE_SUCCEEDED_HEADER_MSG", "A atualização dos parâmetros de configuração foi bem-sucedida." },
    { "DAS_CONSOLE_URL_TITLE", "URL da Console do DAS" },
    { "DAS_CONSOLE_SAVE_FAILED", "Falha ao salvar dados. Consulte os arquivos de log para obter detalhes." },
    { "DAS_CONSOLE_URL", "DAS URL" },
  };

  /**
   * Gives ListResourceBundle the static table directly. Because the same array is shared, edits to
   * it at run time would reach every reader of this bundle.
   */
  public Object [][] getContents() 
  {
	return contents;
  }  
}
