/*
 * Supplies Brazilian Portuguese display text for a monitored directory server. The text covers
 * metric and column labels, configuration and instance property names, units, and alert message
 * templates, each under a fixed identifier key. The class exposes a single static key/value table
 * through getContents. The ListResourceBundle machinery reads that table to build its lookup map
 * the first time a key is requested. Callers reach it through ResourceBundle.getBundle with the
 * fully qualified class name minus the _pt_BR suffix as base name and a pt_BR locale. A key
 * missing here is resolved through the standard parent-bundle fallback, and a key found nowhere
 * raises MissingResourceException.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Must stay public and keep its implicit public no-argument constructor, because
 * ResourceBundle.getBundle instantiates bundle classes by reflection. Renaming it away from base
 * name plus _pt_BR would stop it being found for that locale. Extending ListResourceBundle means
 * only the array is supplied here; handleGetObject and getKeys are inherited and work from the map
 * the superclass builds out of that array.
 */
public class oracle_ovdMsg_pt_BR extends ListResourceBundle
{
  /**
   * Rows are {key, value} pairs, both Strings, and keys are case-sensitive, so Name and name, or
   * MB and mb, are distinct entries. Braced numbers follow java.text.MessageFormat: formatting
   * EMAGENT_DEFAULT_MESSAGE_WITH_KEY with CPU, host1 and 42 yields O valor de CPU para host1 é 42,
   * and ovd_log_file_match_count_cond takes four arguments, {0} to {3}. Through MessageFormat a
   * single quote would begin quoted text and needs doubling; no value here contains one. The %...%
   * token in the odl_log_alert_message_cond texts is not a MessageFormat argument and passes
   * through unchanged. Many alert keys have a _clear partner prefixed CLEARED - with matching
   * placeholders.
   */
  static final Object contents[][] = {
    {"EMAGENT_DEFAULT_MESSAGE", "O valor de {0} é {1}"},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} é {2}"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "O alerta para {0} foi removido"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "O alerta para {0} e {1} foi removido"},
    {"oracle_ovd", "Oracle Virtual Directory"},

    {"odl_lmt_internam_name", "Nome Interno"},
    {"odl_lmt_ierror_count", "Mensagens de Erro Incidental do Log"},
    {"odl_lmt_error_count", "Mensagens de Erro do Log"},
    {"odl_lmt_warning_count", "Mensagens de Advertência do Log"},
    {"odl_lmt_notification_count", "Mensagens de Notificação do Log"},
    {"odl_lmt_trace_count", "Mensagens de Rastreamento de Log"},
    {"odl_lmt_unknown_count", "Mensagens Desconhecidas do Log"},
    {"odl_lmt_ierror_count_cache", "Valor no Cache das Mensagens de Erro Incidental do Log"},
    {"odl_lmt_error_count_cache", "Valor no Cache das Mensagens de Erro do Log"},
    {"odl_lmt_warning_count_cache", "Valor no Cache das Mensagens de Advertência do Log"},
    {"odl_lmt_notification_count_cache", "Valor no Cache das Mensagens de Notificação do Log"},
    {"odl_lmt_trace_count_cache", "Valor no Cache das Mensagens de Rastreamento do Log"},
    {"odl_lmt_unknown_count_cache", "Valor no Cache das Mensagens Desconhecidas do Log"},

    {"odl_lmt_summary", "Resumo de Log de Diagnóstico"},
    {"odl_lmt_ierror_rate", "Mensagens de Erro de Incidente de Log (mais de 15 minutos)"},
    {"odl_lmt_error_rate", "Mensagens de Erro do Log (acima de 15 minutos)"},
    {"odl_lmt_warning_rate", "Mensagens de Advertência do Log (acima de 15 minutos)"},
    {"odl_lmt_notification_rate", "Mensagens de Notificação do Log (acima de 15 minutos)"},
    {"odl_lmt_trace_rate", "Mensagens de Rastreamento do Log (acima de 15 minutos)"},
    {"odl_lmt_unknown_rate", "Mensagens Desconhecidas do Log (acima de 15 minutos)"},

    {"odl_message_alert", "Alertas de Mensagens de Log"},
    {"odl_message_alert_rule_name", "Nome da Regra de Alerta"},
    {"odl_message_alert_occurrence_time", "Horário da Ocorrência"},
    {"odl_message_alert_occurrence_count", "Contagem de Ocorrências"},

    {"odl_log_message_event", "Regras de Monitoramento de Log"},
    {"odl_message_alert_matching_text", "Texto da Mensagem Correspondente"},

    {"ovd_ResourceUsage", "Uso de Recursos"},
    {"ovd_resource_cpu_component", "Utilização da CPU (%)"},
    {"ovd_resource_cpu_other", "Utilização de Outra CPU (%)"},
    {"ovd_resource_cpu_idle", "Tempo de Inatividade da CPU (%)"},
    {"ovd_resource_memory_component", "Utilização da Memória (KB)"},
    {"ovd_resource_memoryPercentage_component", "Utilização da Memória (%)"},
    {"ovd_resource_memory_other", "Utilização de Outra Memória (KB)"},
    {"ovd_resource_memory_free", "Memória Livre (KB)"},

    {"ResourceUsage", "Uso de Recursos"},
    {"resource_cpu_component", "Utilização da CPU (%)"},
    {"percent", "%"},
    {"resource_cpu_other", "Utilização de Outra CPU (%)"},
    {"resource_cpu_idle", "Tempo de Inatividade da CPU (%)"},
    {"resource_memory_component", "Utilização da Memória (MB)"},
    {"mb", "MB"},
    {"resource_memoryPercentage_component", "Utilização da Memória (%)"},
    {"resource_memory_other", "Utilização de Outra Memória (MB)"},
    {"resource_memoryPercentage_other", "Utilização de Outra Memória (%)"},
    {"resource_memory_free", "Memória Livre (MB)"},
    {"resource_memoryPercentage_free", "Memória Livre (%)"},
    {"resource_memory_total", "Memória Total (MB)"},
    {"resource_heap_component", "Uso de Heap (MB)"},
    {"resource_upTime", "Horário de Atividade (ms desde o Epoch)"},
    {"resource_startTime", "Horário de Início (ms desde o Epoch)"},

    {"response", "Resposta"},
    {"response_status", "Status Ativo/Inativo"},

    {"ServerWideMetrics", "Métricas de conexão em nível de servidor"},
    {"ServerWideMetrics_OpCnt", "O número total de Operações {0} ultrapassou o limite de advertência ({1}) ou crítico ({2})"},
    {"ServerWideMetrics_OpenConnections", "Total de Conexões Abertas"},
    {"ServerWideMetrics_NoOfUsers", "Total de Usuários Conectados"},
    {"ServerWideMetrics_NoOfIPS", "Total de Endereços IP Conectados"},

    {"getAvailableMemory", "Memória Disponível"},
    {"AvailableMemory", "Memória Disponível"},

    {"getPlugins", "Plug-ins"},
    {"className", "Nome da Classe"},
    {"add", "Adicionar"},
    {"bind", "Efetuar Bind"},
    {"delete", "Excluir"},
    {"description", "Descrição"},
    {"fileName", "Nome do Arquivo"},
    {"get", "Obter"},
    {"modify", "Modificar"},
    {"name", "Nome"},

    {"getUsers", "Usuários Conectados"},
    {"Name", "Nome"},
    {"CurrentConnections", "Conexões Atuais"},
    {"TotalConnections", "Total de Conexões"},

    {"Type", "Tipo"},
    {"ListenersInfo", "Listeners"},
    {"active", "Ativo"},
    {"operationalVersion", "Versão Operacional"},
    {"provisionedVersion", "Versão provisionada"},
    {"isRunning", "está em Execução"},

    {"Status", "Status"},
    {"getIPs", "IPs Conectados"},

    {"ServerMetrics", "Métricas de Latência do Servidor"},
    {"vdeNumSearches_raw", "Número Total de Solicitações de Pesquisa LDAP"},
    {"vdeNumAdds_raw", "Número Total de Solicitações de Adição LDAP"},
    {"vdeNumBinds_raw", "Número Total de Solicitações de Associação LDAP"},
    {"vdeNumDeletes_raw", "Número Total de Solicitações de Exclusão LDAP"},
    {"vdeNumModifies_raw", "Número Total de Solicitações de Modificação LDAP"},
    {"vdeNumRenames_raw", "Número Total de Solicitações de Renomeação LDAP"},
    {"vdeMinSearchCompleteTime", "Menor Tempo (ms) registrado para concluir uma solicitação de pesquisa"},
    {"vdeMaxSearchCompleteTime", "Maior Tempo (ms) registrado para concluir uma solicitação de pesquisa"},
    {"vdeAverageSearchCompletionTime", "Tempo Médio (ms) para concluir uma solicitação de pesquisa LDAP"},
    {"vdeNumSearches", "Número de Solicitações de Pesquisa LDAP"},
    {"vdeNumAdds", "Número de Solicitações de Adição LDAP"},
    {"vdeNumBinds", "Número de Solicitações de Binds LDAP"},
    {"vdeNumDeletes", "Número de Solicitações de Exclusão LDAP"},
    {"vdeNumModifies", "Número de Solicitações de Modificação LDAP"},
    {"vdeNumRenames", "Número de Solicitações de Renomeação LDAP"},

    {"oracle_ovd_server_num_op", "Total de Operações"},
    {"oracle_ovd_server_num_op_desc", "Número total de Operações"},

    {"Adapters_Metrics", "Métricas do Adaptador"},
    {"Enabled", "Ativado"},
    {"type", "Tipo"},
    {"OpCnt", "Número de todas as Operações"},
    {"OpAdds", "Número de Operações de Adição"},
    {"OpMods", "Número de Operações de Modificação"},
    {"OpSearches", "Número de Operações de Pesquisa"},
    {"OpDeletes", "Número de Operações de Exclusão"},
    {"OpRenames", "Número de Operações de Renomeação"},
    {"OpBinds", "Número de Operações de Bind"},
    {"ConsOpen", "Número de Conexões abertas"},
    {"ConsReuse", "Número de Conexões Reutilizadas"},
    {"ConsProcessed", "Número de Conexões Processadas"},

    {"SMAI_LABEL", "Número de todas as Operações"},
    {"SMAI_DESC", "O número total de operações ocorridas durante o último intervalo"},

    {"SMAI_LABEL_OPCOUNT", "Número de todas as Operações"},
    {"SMAI_DESC_OPCOUNT", "O número total de operações ocorridas durante o último intervalo"},

    {"SMAI_LABEL_OPADDED", "Número de Operações de Adição"},
    {"SMAI_DESC_OPADDED", "O número total de operações de adição ocorridas durante o último intervalo"},

    {"SMAI_LABEL_OPMODS", "Número de Operações de Modificação"},
    {"SMAI_DESC_OPMODS", "O número total de operações modificadas ocorridas durante o último intervalo"},

    {"SMAI_LABEL_OPSRCH", "Número de Operações de Pesquisa"},
    {"SMAI_DESC_OPSRCH", "O número total de operações de pesquisa ocorridas durante o último intervalo"},

    {"SMAI_LABEL_OPDEL", "Número de Operações de Exclusão"},
    {"SMAI_DESC_OPDEL", "O número total de operações de exclusão ocorridas durante o último intervalo"},

    {"SMAI_LABEL_OPCON", "Conexões Abertas"},
    {"SMAI_DESC_OPCON", "O número total de conexões abertas durante o último intervalo"},

    {"ovd_server_config", "Configurações do Servidor"},
    {"quota_active", "Ativar Imposição de Cota"},
    {"exempt_ip_address", "Endereços IP Isentos"},
    {"exempt_subject", "Componentes Isentos"},
    {"max_inactive_conn_timeout", "Período máximo durante o qual uma conexão pode permanecer inativa (minutos)"},
    {"minute", "minuto"},

    {"max_operations_per_connection", "Máximo de Operações por Conexão"},
    {"max_connections", "Máximo de Conexões do Cliente"},
    {"max_conn_per_sub", "Máximo de Conexões por Indivíduo Autenticado"},
    {"max_conn_per_ipadd", "Máximo de Conexões por Endereço IP"},
    {"quota_rate_period", "Conexões Máximas do Armazenamento de Dados da Federação (LDAP)"},
    {"acl_check", "Ativar Verificação de Controle de Acesso"},
    {"schemna_check", "Ativar Verificação de Esquema"},
    {"search_limit", "Limites de Pesquisa"},
    {"anonymous_search_limit", "Pesquisa Anônima"},
    {"authenticated_search_limit", "Pesquisa de Usuário Autenticado"},
    {"persistent_search", "Pesquisa Persistente"},
    {"schema_locations", "Localizações do Esquema"},
    {"locations", "Localizações"},
    {"listener_config", "Configurações dos Listeners"},
    {"lsnr_name", "Nome"},
    {"lsnr_type", "Tipo"},
    {"lsnr_version", "Versão"},
    {"lsnr_active", "Ativo"},
    {"lsnr_host", "Host"},
    {"lsnr_port", "Porta"},
    {"threads", "Threads"},
    {"group_url", "URL de Grupo"},
    {"ssl_enabled", "Ativado para SSL"},
    {"ssl_auth_type", "Tipo de Autenticação SSL"},
    {"ssl_trust_store", "Nome da Área de Armazenamento Confiável SSL"},
    {"ssl_key_store", "Nome da Área de Armazenamento de Chaves SSL"},
    {"ssl_protocols", "Protocolos SSL"},
    {"ssl_ciphers", "Conjunto de Cifras SSL"},
    {"getUsedMemory", "Memória Utilizada"},
    {"dms_HTTPMachine_iprop", "Nome da máquina"},
    {"UsedMemory", "Memória Utilizada"},
    {"dms_HTTPPort_iprop", "Porta de Administração do Diretório Virtual"},
    {"dms_LDAPPort_iprop", "Porta LDAP do Diretório Virtual"},
    {"dms_authCreds_iprop", "Credenciais do Diretório Virtual"},
    {"dms_authUser_iprop", "Nome de Usuário do Diretório Virtual"},
    {"dms_authPasswd_iprop", "Senha do Diretório Virtual"},
    {"MAS_OracleInstanceLabel", "Home da Instância do Oracle MAS"},
    {"MAS_toplogyNodeIDLabel", "ID do Nó de Topologia"},
    {"dms_OracleHome_iprop", "Caminho do Oracle home"},
    {"oracle_ovd_version_iprop", "Versão do Diretório Virtual"},
    {"version_cat_iprop", "Categoria da Versão"},
    {"jvm_serviceURL_LABEL", "Serviço de URL do Servidor de Administração de Middleware"},
    {"jvm_Monitoring_creds", "Credenciais do WebLogic"},
    {"jvm_UserName_Label", "Nome do Usuário do WebLogic para Monitoramento"},
    {"jvm_Password_Label", "Senha de Monitoramento do WebLogic"},
    {"oracle_ovd_instprop_farmName", "Nome do Conjunto do Servidor de Administração de Middleware"},
    {"oracle_ovd_instprop_httpssl", "HTTP Ativado por SSL do Gateway de Administração"},
    {"oracle_ovd_instprop_ldapssl", "SSL do Listener LDAP Ativado"},
    {"oracle_ovd_instprop_farmTopologyNodeID", "ID do Nó de Topologia do Farm"},

    {"object_name_prop", "Nome do Objeto"},
    {"mas_oracle_home_prop", "Oracle Home do MAS"},
    {"mas_version_prop", "Versão do MAS"},
    {"mas_farm_guid_prop", "Guid de Farm MAS"},
    {"canonical_path_prop", "Caminho Canônico"},
    {"oracle_instance_prop", "Home da Instância do Oracle"},
    {"oracle_home_prop", "Oracle Home"},

    {"odl_lmt_ierror_rate_message", "A taxa de mensagens de Erro Incidental é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
    {"odl_lmt_ierror_rate_message_clear", "A taxa de mensagens de Erro Incidental é {0}, abaixo dos limites de advertência ({1}) e crítico ({2})."},
    {"odl_lmt_error_rate_message", "A taxa de mensagens de erro é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
    {"odl_lmt_error_rate_message_clear", "A taxa de mensagens de erro é {0}, abaixo dos limites de advertência ({1}) e crítico ({2})."},
    {"odl_lmt_warning_rate_message", "A taxa de mensagens de advertência é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
    {"odl_lmt_warning_rate_message_clear", "A taxa de mensagens de advertência é {0}, abaixo dos limites de advertência ({1}) e crítico ({2})."},
    {"odl_lmt_notification_rate_message", "A taxa de mensagens de notificação é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
    {"odl_lmt_notification_rate_message_clear", "A taxa de mensagens de notificação é {0}, abaixo dos limites de advertência ({1}) e crítico ({2})."},
    {"odl_lmt_trace_rate_message", "A taxa de mensagens de rastreamento é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
    {"odl_lmt_trace_rate_message_clear", "A taxa de mensagens de rastreamento é {0}, abaixo dos limites de advertência ({1}) e crítico ({2})."},
    {"odl_lmt_unknown_rate_message", "A taxa de mensagens desconhecidas é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
    {"odl_lmt_unknown_rate_message_clear", "A taxa de mensagens desconhecidas é {0}, abaixo dos limites de advertência ({1}) e crítico ({2})."},
    {"odl_log_alert_message_cond", "Evento de monitoramento de log para a regra \"{0}\". Mensagens de log que corresponderam a esta regra no período de varredura: \"%odl_message_alert_occurence_count%\". Para a mensagem de log mais recente que correspondeu a esta regra, o texto da mensagem de log é:  \"{1}\"."},
    {"odl_log_alert_message_cond_clear", "CLEARED - Evento de monitoramento de log para regra \"{0}\". Mensagens de log que corresponderam a esta regra no período de varredura : \"%odl_message_alert_occurence_count%\". Para a mensagem de log mais recente que correspondeu a esta regra, o texto da mensagem de log é:  \"{1}\"."},

    {"Response_Status_down", "A instância do Oracle Virtual Directory está desativada"},
    {"Response_Status_down_clear", "CLEARED - A instância do Oracle Virtual Directory está ativada"},

    {"ServerWideMetrics_OpCnt_alert", "O número total de Operações {0} está acima do limite de advertência ({1}) ou crítico ({2})"},
    {"ServerWideMetrics_OpCnt_alert_clear", "CLEARED - O número total de Operações {0} está acima do limite de advertência ({1}) ou crítico ({2})"},
    {"ServerWideMetrics_NoOfUsers_alert", "O número total de Usuários conectados no momento é {0}, acima do limite de advertência ({1}) ou crítico ({2})"},
    {"ServerWideMetrics_NoOfUsers_alert_clear", "CLEARED - O número total de Usuários conectados no momento é {0}, acima do limite de advertência ({1}) ou crítico ({2})"},
    {"ServerWideMetrics_NoOfIPS_alert", "O número total de IPs conectados no momento é {0}, acima do limite de advertência ({1}) ou crítico ({2})"},
    {"ServerWideMetrics_NoOfIPS_alert_clear", "CLEARED - O número total de IPs conectados no momento é {0}, acima do limite de advertência ({1}) ou crítico ({2})"},
    {"ServerWideMetrics_OpenConnections_alert", "O número total de Conexões Abertas {0} está acima do limite de advertência ({1}) ou crítico ({2})"},
    {"ServerWideMetrics_OpenConnections_alert_clear", "CLEARED - O número total de Conexões Abertas {0} está acima do limite de advertência ({1}) ou crítico ({2})"},

    {"CurrentConnections_alert", "As Conexões Atuais {0} ultrapassaram o limite de advertência ({1}) ou crítico ({2})"},
    {"CurrentConnections_alert_clear", "CLEARED - As Conexões Atuais {0} ultrapassaram o limite de advertência ({1}) ou crítico ({2})"},
    {"TotalConnections_alert", "As Conexões Totais {0} ultrapassaram o limite de advertência ({1}) ou crítico ({2})"},
    {"TotalConnections_alert_clear", "CLEARED - As Conexões Totais {0} ultrapassaram o limite de advertência ({1}) ou crítico ({2})"},

    {"vdeAverageSearchCompletionTime_alert", "O tempo médio para concluir uma solicitação de pesquisa LDAP {0} (ms) ultrapassou o limite de advertência ({1}) ou crítico ({2})"},
    {"vdeAverageSearchCompletionTime_alert_clear", "CLEARED - O tempo médio para concluir uma solicitação de pesquisa LDAP {0} (ms) ultrapassou o limite de advertência ({1}) ou crítico ({2})"},
    {"vdeNumSearches_alert", "As Solicitações de Pesquisa LDAP {0} ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},
    {"vdeNumSearches_alert_clear", "CLEARED - As Solicitações de Pesquisa LDAP {0} ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},
    {"vdeNumAdds_alert", "As Solicitações de Adição de LDAP {0} ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},
    {"vdeNumAdds_alert_clear", "CLEARED - As Solicitações de Adição de LDAP {0} ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},
    {"vdeNumBinds_alert", "As Solicitações de Binding de LDAP {0} ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},
    {"vdeNumBinds_alert_clear", "CLEARED - As Solicitações de Binding de LDAP {0} ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},
    {"vdeNumDeletes_alert", "As Solicitações de Exclusão de LDAP {0} ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},
    {"vdeNumDeletes_alert_clear", "CLEARED - As Solicitações de Exclusão de LDAP {0} ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},
    {"vdeNumModifies_alert", "As Solicitações de Modificação de LDAP {0} ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},
    {"vdeNumModifies_alert_clear", "CLEARED - As Solicitações de Modificação de LDAP {0} ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},
    {"vdeNumRenames_alert", "As Solicitações de Renomeação de LDAP {0} ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},
    {"vdeNumRenames_alert_clear", "CLEARED - As Solicitações de Renomeação de LDAP {0} ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},

    {"oracle_ovd_server_num_op_alert", "O total de operações {0} ultrapassou o limite de advertência ({1}) ou crítico ({2})"},
    {"oracle_ovd_server_num_op_alert_clear", "CLEARED - O total de operações {0} ultrapassou o limite de advertência ({1}) ou crítico ({2})"},

    {"oracle_ovd_resource_cpu_usage_alert", "A utilização da CPU é maior que {0}"},
    {"oracle_ovd_resource_cpu_usage_alert_clear", "CLEARED - A utilização da CPU é maior que {0}"},

    {"oracl_ovd_resource_mem_usage_alert", "A utilização da memória é maior que {0}"},
    {"oracl_ovd_resource_mem_usage_alert_clear", "CLEARED - A utilização da memória é maior que {0}"},

    {"server_name_prop", "Nome do Servidor"},

    {"MB", "mb"},
    {"ms", "ms"},

    {"ovd_log_file_monitoring", "Monitoramento de Arquivo de Log"},
    {"ovd_log_file_name", "Nome do Arquivo de Log"},
    {"ovd_log_file_match_pattern", "Padrão de Correspondência"},
    {"ovd_log_file_ignore_pattern", "Ignorar Padrão"},
    {"ovd_log_file_timestamp", "Timestamp"},
    {"ovd_log_file_match_count", "Padrão de Arquivo de Log Correspondente à Contagem de Linhas"},
    {"ovd_log_file_message", "Padrão de Arquivo de Log Correspondente a Conteúdo"},
    {"ovd_log_file_match_count_cond", "{0}. {1} ultrapassou o limite de advertência ({2}) ou crítico ({3})."},
    {"ovd_log_file_match_count_cond_clear", "CLEARED - {0}. {1} ultrapassou o limite de advertência ({2}) ou crítico ({3})."},
    {"ovd_log_file_first_occur_time", "Primeira Ocorrência"},
    {"ovd_log_file_last_occur_time", "Última Ocorrência"},

    {"ListernInfo", "Métricas de Listener"},
    {"OVD_ListernInfo", "Métricas de Listener"},
    {"ListernInfoListenerName", "Nome do listener"},
    {"ListernInfoType", "Tipo de Listener"},
    {"ListernInforemainingcapacity", "Capacidade remanescente da Fila de Trabalho do Listener"},
    {"ListernInfoworkthreadsactive", "Threads de Worker Ativos do Listener"},
    {"ListernInfoworkthreadsinactive", "Threads de Worker Inativos do Listener"},
    {"oracle_ovd_remainingcapacity_alert", "O valor da Capacidade remanescente da Fila de Trabalho do Listener {0} é {1}"},
    {"oracle_ovd_workthreadsactive_alert", "O valor de Threads do Worker Ativos do Listener {0} é {1}"},
    {"oracle_ovd_workthreadsinactive_alert", "O valor de Threads do Worker Inativos do Listener {0} é {1}"}
  };
 
  /**
   * Called by ListResourceBundle rather than by application code, the first time any key is looked
   * up or the keys are listed. At that point the superclass copies every pair into a hash map, so
   * row order matters only for a duplicate key, where the later row replaces the earlier one.
   * Later getString calls are then hash lookups, not scans of the array. A null key or null value
   * in any row would make that first load fail with NullPointerException, so each row needs both
   * elements set.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so all instances of this bundle read one
    // shared table. The superclass reads it once per instance while building its map, so changes
    // made to the array after the first lookup would not show up in that instance's results.
    return contents;
  }
  
}
