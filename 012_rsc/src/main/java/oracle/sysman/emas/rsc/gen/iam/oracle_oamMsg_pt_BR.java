/*
 * Supplies Brazilian Portuguese display text for a monitoring target: metric group titles, column
 * labels, units, instance property names, and alert and clear messages, each stored under a fixed
 * string key. The standard ResourceBundle machinery finds this class by name and serves these
 * strings whenever the requested locale resolves to Brazilian Portuguese. Callers look a key up
 * with getString or getObject and get back the translated text. Keys that are missing here fall
 * through to any parent bundle in the chain, and MissingResourceException is thrown if no bundle
 * in the chain has the key. The class holds no state beyond the one constant table, and no call
 * order is required of callers.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix pt_BR to the base name
 * oracle.sysman.emas.rsc.gen.iam.oracle_oamMsg, so renaming the class or moving its package breaks
 * that lookup. For Brazilian Portuguese requests, the text silently falls back to a less specific
 * bundle, such as one with only the pt suffix or the base bundle, if any exists. Because the class
 * extends ListResourceBundle, only getContents has to be written; the inherited handleGetObject
 * and getKeys methods answer lookups from the table it returns.
 */
public class oracle_oamMsg_pt_BR extends ListResourceBundle
{
  static final Object[][] contents = { {
      "EMAGENT_DEFAULT_MESSAGE", "O valor de {0} \u00E9 {1}"
  }, {
      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} \u00E9 {2}"
  }, {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "O alerta para {0} foi removido"
  }, {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "O alerta para {0} e {1} foi removido"
  }, {
      "oracle_oam_NLSID", "Oracle Access Management Server"
  }, {
      "oracle_oam_ShortName", "Oracle Access Management Server"
  }, {
      "oracle_oam_Description", "Oracle Access Management Server"
  }, {
      "j2ee_app_response", "Resposta"
  }, {
      "j2ee_app_status", "Status Ativo/Inativo"
  }, {
      "j2ee_app_webservices_endpoint", "Pontos Finais de Web Service de ADF e WebCenter"
  }, {
      "j2ee_app_webservices_endpoint_webservice_name", "Nome do Web Service"
  }, {
      "j2ee_app_webservices_endpoint_name", "Nome do Ponto Final"
  }, {
      "j2ee_app_webservices_endpoint_faults", "Falhas"
  }, {
      "j2ee_app_webservices_endpoint_requests", "Solicita\u00E7\u00F5es"
  }, {
      "j2ee_app_webservices_endpoint_requests_average_time", "Tempo M\u00E9dio das Solicita\u00E7\u00F5es (segundo)"
  }, {
      "j2ee_app_webservices_endpoint_requests_total_time", "Tempo Total das Solicita\u00E7\u00F5es (segundo)"
  }, {
      "j2ee_app_webservices_endpoint_service_throughput", "Solicita\u00E7\u00F5es Processadas por segundo"
  }, {
      "j2ee_app_webservices_endpoint_service_time", "Tempo de Processamento de Solicita\u00E7\u00E3o (segundos)"
  }, {
      "j2ee_app_webservices_endpoint_start_time", "Hor\u00E1rio Inicial (ms)"
  }, {
      "j2ee_app_weblogic_ws_endpoint", "Pontos Finais de Web Service do Java JEE"
  }, {
      "j2ee_app_weblogic_ws_webservice_name", "Nome do Web Service"
  }, {
      "j2ee_app_weblogic_ws_endpoint_name", "Nome do Ponto Final"
  }, {
      "j2ee_app_weblogic_ws_invocation_count_col_label", "Contagem de Chamadas"
  }, {
      "j2ee_app_weblogic_ws_invocation_count_col_sname", "Contagem de Chamadas"
  }, {
      "j2ee_app_weblogic_ws_invocation_count_col_desc", "Contagem de Chamadas"
  }, {
      "ops", "ops"
  }, {
      "j2ee_app_weblogic_ws_response_count_col_label", "Contagem de Respostas"
  }, {
      "j2ee_app_weblogic_ws_response_count_col_sname", "Contagem de Respostas"
  }, {
      "j2ee_app_weblogic_ws_response_count_col_desc", "Contagem de Respostas"
  }, {
      "j2ee_app_weblogic_ws_response_error_count_col_label", "Contagem de Erros de Resposta"
  }, {
      "j2ee_app_weblogic_ws_response_error_count_col_sname", "Contagem de Erros de Resposta"
  }, {
      "j2ee_app_weblogic_ws_response_error_count_col_desc", "Contagem de Erros de Resposta"
  }, {
      "j2ee_app_weblogic_ws_dispatch_time_total_col_label", "Tempo Total de Submiss\u00E3o"
  }, {
      "j2ee_app_weblogic_ws_dispatch_time_total_col_sname", "Tempo Total de Submiss\u00E3o"
  }, {
      "j2ee_app_weblogic_ws_dispatch_time_total_col_desc", "Tempo Total de Submiss\u00E3o (ms)"
  }, {
      "msecs", "ms"
  }, {
      "j2ee_app_weblogic_ws_execution_time_total_col_label", "Tempo Total de Execu\u00E7\u00E3o"
  }, {
      "j2ee_app_weblogic_ws_execution_time_total_col_sname", "Tempo Total de Execu\u00E7\u00E3o"
  }, {
      "j2ee_app_weblogic_ws_execution_time_total_col_desc", "Tempo de Execu\u00E7\u00E3o Total (ms)"
  }, {
      "j2ee_app_weblogic_ws_response_time_total_col_label", "Tempo Total de Resposta"
  }, {
      "j2ee_app_weblogic_ws_response_time_total_col_sname", "Tempo Total de Resposta"
  }, {
      "j2ee_app_weblogic_ws_response_time_total_col_desc", "Tempo de Resposta Total (ms)"
  }, {
      "j2ee_app_webservices_operation", "Opera\u00E7\u00F5es do Web Service de ADF e WebCenter"
  }, {
      "j2ee_app_webservices_operation_module_name", "Nome do M\u00F3dulo"
  }, {
      "j2ee_app_webservices_operation_webservice_name", "Nome do Web Service"
  }, {
      "j2ee_app_webservices_operation_port_name", "Nome do Ponto Final"
  }, {
      "j2ee_app_webservices_operation_operation_name", "Nome da Opera\u00E7\u00E3o"
  }, {
      "j2ee_app_webservices_operation_faults", "Falhas"
  }, {
      "j2ee_app_webservices_operation_invocation_completed", "Chamada Conclu\u00EDda"
  }, {
      "j2ee_app_webservices_operation_invocation_avg_time", "Tempo M\u00E9dio de Chamada (ms)"
  }, {
      "j2ee_app_webservices_operation_invocation_total_time", "Tempo Total da Chamada (ms)"
  }, {
      "j2ee_app_webservices_operation_active", "Chamadas Ativas"
  }, {
      "j2ee_app_webservices_operation_request_avg_size", "Tamanho M\u00E9dio de Solicita\u00E7\u00E3o (bytes)"
  }, {
      "j2ee_app_webservices_operation_response_avg_size", "Tamanho M\u00E9dio de Resposta (bytes)"
  }, {
      "j2ee_ap_ws_policy_enforcement_metrics", "Aplica\u00E7\u00E3o de Pol\u00EDticas de Web Services"
  }, {
      "j2ee_app_ws_policy_enforcement_webservice_name", "Nome do Web Service"
  }, {
      "j2ee_app_ws_policy_enforcement_port_name", "Nome da Porta dos Web Services"
  }, {
      "j2ee_app_ws_policy_enforcement_policy_name", "Nome de Pol\u00EDticas de Web Services"
  }, {
      "j2ee_app_ws_policy_enforcement_policy_category", "Categoria de Pol\u00EDticas de Web Services"
  }, {
      "j2ee_app_ws_policy_enforcement_policy_version", "Vers\u00E3o de Pol\u00EDticas de Web Services"
  }, {
      "j2ee_app_ws_policy_enforcement_authentication_faults", "Falhas de Autentica\u00E7\u00E3o"
  }, {
      "j2ee_app_ws_policy_enforcement_authentication_successes", "\u00CAxitos de Autentica\u00E7\u00E3o"
  }, {
      "j2ee_app_ws_policy_enforcement_authorization_faults", "Falhas de Autoriza\u00E7\u00E3o"
  }, {
      "j2ee_app_ws_policy_enforcement_authorization_successes", "\u00CAxitos de Autoriza\u00E7\u00E3o"
  }, {
      "j2ee_app_ws_policy_enforcement_confidentiality_faults", "Falhas de Confidencialidade"
  }, {
      "j2ee_app_ws_policy_enforcement_confidentiality_successes", "\u00CAxitos de Confidencialidade"
  }, {
      "j2ee_app_ws_policy_enforcement_integrity_faults", "Falhas de Integridade"
  }, {
      "j2ee_app_ws_policy_enforcement_integrity_successes", "\u00CAxitos de Integridade"
  }, {
      "j2ee_app_ws_policy_enforcement_total_policy_faults", "Falhas de Pol\u00EDticas de Web Services Total"
  }, {
      "j2ee_app_weblogic_webservices_port_properties", "Propriedade do Ponto Final do Web Service de JEE"
  }, {
      "j2ee_app_weblogic_ws_name_col_label", "Nome do Web Service"
  }, {
      "j2ee_app_weblogic_ws_port_name_col_label_1", "Nome da Porta do Web Service"
  }, {
      "j2ee_app_weblogic_ws_server_public_url_col_label", "URL P\u00FAblico do Servidor"
  }, {
      "j2ee_app_weblogic_ws_implementation_type_col_label", "Tipo de Implementa\u00E7\u00E3o"
  }, {
      "j2ee_app_weblogic_ws_trans_proto_type_col_label", "Tipo de Protocolo de Transporte"
  }, {
      "j2ee_app_weblogic_ws_service_uri_col_label", "URI do Web Service"
  }, {
      "j2ee_app_jee_ws_operation_d", "Opera\u00E7\u00E3o do Web Service de JEE"
  }, {
      "j2ee_app_jee_ws_operation_d_servcie", "Nome do Web Service"
  }, {
      "j2ee_app_jee_ws_operation_d_port", "Nome da Porta do Web Service"
  }, {
      "j2ee_app_jee_ws_operation_d_oper", "Nome da Opera\u00E7\u00E3o do Web Service"
  }, {
      "j2ee_app_jee_ws_oper_d_dsp_t", "Tempo Total de Submiss\u00E3o"
  }, {
      "j2ee_app_jee_ws_oper_d_exe_t", "Tempo Total de Execu\u00E7\u00E3o"
  }, {
      "j2ee_app_jee_ws_oper_d_exe_t_d", "Delta de Tempo Total de Execu\u00E7\u00E3o"
  }, {
      "j2ee_app_jee_ws_oper_inv", "Contagem de Chamadas"
  }, {
      "j2ee_app_jee_ws_oper_inv_d", "Delta de Contagem de Chamadas"
  }, {
      "j2ee_app_jee_ws_oper_res", "Contagem de Respostas"
  }, {
      "j2ee_app_jee_ws_oper_res_d", "Delta de Contagem de Resposta"
  }, {
      "j2ee_app_jee_ws_oper_err", "Contagem de Erros de Resposta"
  }, {
      "j2ee_app_jee_ws_oper_err_d", "Delta de Contagem de Erros de Resposta"
  }, {
      "j2ee_app_jee_ws_oper_res_t", "Tempo Total de Resposta"
  }, {
      "j2ee_app_jee_ws_oper_res_t_d", "Delta de Tempo Total de Resposta"
  }, {
      "OAM_RESOURCE_USAGE", "Utiliza\u00E7\u00E3o de Recursos"
  }, {
      "OAM_RESOURCE_MEMORY_KB", "Utiliza\u00E7\u00E3o da Mem\u00F3ria (KB)"
  }, {
      "OAM_RESOURCE_MEMORY_PCT", "Utiliza\u00E7\u00E3o da Mem\u00F3ria (%)"
  }, {
      "OAM_RESOURCE_CPU_PCT", "Utiliza\u00E7\u00E3o da CPU (%)"
  }, {
      "AUTHORIZATIONS", "Autoriza\u00E7\u00F5es"
  }, {
      "AUTHORIZATION_LATENCY", "Lat\u00EAncia M\u00E9dia da Autoriza\u00E7\u00E3o (ms)"
  }, {
      "millisec", "ms"
  }, {
      "AUTHORIZATION_REQUESTS", "Solicita\u00E7\u00F5es de Autoriza\u00E7\u00E3o por segundo"
  }, {
      "AUTHORIZATION_SUCCESS_FAILURE_RATE", "\u00CDndice de Sucesso da Autoriza\u00E7\u00E3o (%)"
  }, {
      "HOST_NAME", "Nome do host"
  }, {
      "SERVER_NAME", "Nome do Servidor"
  }, {
      "AUTHENTICATIONS", "Autentica\u00E7\u00E3o"
  }, {
      "AUTHENTICATION_LATENCY", "Lat\u00EAncia M\u00E9dia da Autentica\u00E7\u00E3o (ms)"
  }, {
      "AUTHENTICATION_REQUESTS", "Solicita\u00E7\u00F5es de Autentica\u00E7\u00E3o por segundo"
  }, {
      "AUTHENTICATION_SUCCESS_FAILURE_RATEY", "\u00CDndice de Sucesso da Autentica\u00E7\u00E3o (%)"
  }, {
      "LOG_OPERATIONS", "Opera\u00E7\u00E3o de Log"
  }, {
      "LOG_OPERATIONS_THROUGHPUT", "Opera\u00E7\u00F5es de Log por segundo"
  }, {
      "LOG_OPERATIONS_LATENCY", "Lat\u00EAncia M\u00E9dia do Log (ms)"
  }, {
      "LOG_OPERATIONS_PROCESS", "Processo"
  }, {
      "LOG_OPERATIONS_SERVER_NAME", "Nome do Servidor"
  }, {
      "AUDIT_OPERATIONS", "Opera\u00E7\u00E3o de Auditoria"
  }, {
      "AUDIT_OPERATIONS_THROUGHPUT", "Opera\u00E7\u00F5es de Auditoria por segundo"
  }, {
      "AUDIT_OPERATIONS_LATENCY", "Lat\u00EAncia M\u00E9dia de Auditoria (ms)"
  }, {
      "AUDIT_OPERATIONS_PROCESS", "Processo"
  }, {
      "AUDIT_OPERATIONS_SERVER_NAME", "Nome do Servidor"
  }, {
      "ACCESS_CLIENTS_10G_OSSO", "Cliente do Oracle SSO 10g"
  }, {
      "ACCESS_CLIENT_NAME", "Acessar Nome do Cliente"
  }, {
      "ACCESS_CLIENT_PROCESS", "Processo"
  }, {
      "OSSO_AUTHENTICATIONS_THROUGHPUT", "Solicita\u00E7\u00F5es de Autentica\u00E7\u00E3o do Cliente OSSO por segundo"
  }, {
      "OSSO_AUTHENTICATIONS_LATENCY", "Lat\u00EAncia M\u00E9dia de Autentica\u00E7\u00E3o do Cliente OSSO (ms)"
  }, {
      "OSSO_AUTHENTICATION_SUCCESS_FAILURE_RATE", "\u00CDndice de Sucesso de Autentica\u00E7\u00E3o do Cliente OSSO (%)"
  }, {
      "ACCESS_CLIENTS_10G_OAM", "Cliente do OAM 10g"
  }, {
      "OAM_AUTHENTICATIONS_THROUGHPUT", "Solicita\u00E7\u00F5es de Autentica\u00E7\u00E3o do Cliente OAM por segundo"
  }, {
      "OAM_AUTHENTICATION_LATENCY", "Lat\u00EAncia M\u00E9dia de Autentica\u00E7\u00E3o do Cliente OAM (ms)"
  }, {
      "OAM_AUTHENTICATION_SUCCESS_FAILURE_RATE", "\u00CDndice de Sucesso de Autentica\u00E7\u00E3o do Cliente OAM (%)"
  }, {
      "OAM_AUTHORIZATIONS_THROUGHPUT", "Solicita\u00E7\u00F5es de Autoriza\u00E7\u00E3o do Cliente OAM por segundo"
  }, {
      "OAM_AUTHORIZATIONS_LATENCY", "Lat\u00EAncia M\u00E9dia de Autoriza\u00E7\u00E3o do Cliente OAM (ms)"
  }, {
      "OAM_AUTHORIZATION_SUCCESS_FAILURE_RATE", "\u00CDndice de Sucesso de Autoriza\u00E7\u00E3o do Cliente OAM (%)"
  }, {
      "NAP_NUMBER_OF_OPEN_CONNECTIONS", "Conex\u00F5es Abertas NAP do Cliente OAM"
  }, {
      "NAP_HANDSHAKE_LATENCY", "Lat\u00EAncia de Handshake NAP do Cliente OAM (ms)"
  }, {
      "NAP_HANDSHAKE_SUCCESS_FAILURE_RATE", "\u00CDndice de Sucesso de Handshake NAP do Cliente OAM (%)"
  }, {
      "ACCESS_CLIENTS_APPLICATIONS", "Dom\u00EDnio do Aplicativo OAM"
  }, {
      "ACCESS_CLIENT_APPLICATION_NAME", "Acessar Nome do Aplicativo Cliente"
  }, {
      "APPLICATION_AUTHENTICATION_REQUESTS_THROUGHPUT", "Solicita\u00E7\u00F5es de Autentica\u00E7\u00E3o do Aplicativo por segundo"
  }, {
      "APPLICATION_AUTHENTICATION_LATENCY", "Lat\u00EAncia M\u00E9dia de Autentica\u00E7\u00E3o do Aplicativo (ms)"
  }, {
      "AUTHENTICATION_SUCCESS_FAILURE_RATE", "\u00CDndice de Sucesso da Autentica\u00E7\u00E3o (%)"
  }, {
      "APPLICATION_AUTHENTICATION_SUCCESS_FAILURE_RATE", "\u00CDndice de Sucesso da Autentica\u00E7\u00E3o do Aplicativo (%)"
  }, {
      "APPLICATION_AUTHORIZATIONS_THROUGHPUT", "Solicita\u00E7\u00F5es de Autoriza\u00E7\u00E3o do Aplicativo por segundo"
  }, {
      "APPLICATION_AUTHORIZATION_LATENCY", "Lat\u00EAncia M\u00E9dia de Autoriza\u00E7\u00E3o do Aplicativo (ms)"
  }, {
      "APPLICATION_AUTHORIZATION_SUCCESS_FAILURE_RATE", "\u00CDndice de Sucesso da Autoriza\u00E7\u00E3o do Aplicativo (%)"
  }, {
      "USER_IDENTITY_OPERATIONS", "Opera\u00E7\u00F5es LDAP"
  }, {
      "LDAP_OPERATIONS_PROCESS", "Processo"
  }, {
      "LDAP_OPERATIONS_THROUGHPUT", "Opera\u00E7\u00F5es LDAP por segundo"
  }, {
      "LDAP_OPERATION_LATENCY", "Lat\u00EAncia M\u00E9dia da Opera\u00E7\u00E3o LDAP (ms)"
  }, {
      "LDAP_OPERATIONS_SUCCESS_FAILURE_RATE", "\u00CDndice de Sucesso de LDAP (%)"
  }, {
      "serverNameLabel", "Nomes do Servidor"
  }, {
      "appNameLabel", "Nome do Aplicativo"
  }, {
      "version_cat_iprop", "Categoria da Vers\u00E3o"
  }, {
      "WEBLOGIC_HOME_LABEL", "Home do Weblogic"
  }, {
      "WEBLOGIC_HOME_NAME", "Home do Weblogic"
  }, {
      "j2ee_monMode_iprop", "Modo de monitoramento"
  }, {
      "TOKEN_ISSUANCES", "Emiss\u00F5es de Token"
  }, {
      "TOKEN_VALIDATIONS", "Valida\u00E7\u00F5es de Token"
  }, {
      "TOKEN_ISSUANCE_BINDING", "Associa\u00E7\u00E3o de Emiss\u00F5es de Token (WS-Trust)"
  }, {
      "TOKEN_VALIDATION_BINDING", "Associa\u00E7\u00E3o de Valida\u00E7\u00E3o de Token (WS-Trust)"
  }, {
      "CORE_TOKEN_OPERATIONS", "Opera\u00E7\u00F5es de Token"
  }, {
      "PARTNERS_DATA", "Servi\u00E7o de Token de Seguran\u00E7a - Parceiros"
  }, {
      "TOKEN_ISSUANCE_LATENCY", "Lat\u00EAncia de Emiss\u00E3o (ms)"
  }, {
      "TOKEN_ISSUANCE_SUCCESS_RATE", "\u00CDndice de Sucesso da Emiss\u00E3o (%)"
  }, {
      "TOKEN_ISSUANCE_THROUGHPUT", "Emiss\u00F5es de token por segundo"
  }, {
      "TOTAL_TOKENS_ISSUED", "Tokens Emitidos"
  }, {
      "TOKEN_VALIDATION_LATENCY", "Lat\u00EAncia de Valida\u00E7\u00E3o de Token (ms)"
  }, {
      "TOKEN_VALIDATION_SUCCESS_RATE", "\u00CDndice de Sucesso de Valida\u00E7\u00E3o (%)"
  }, {
      "TOKEN_VALIDATION_THROUGHPUT", "Valida\u00E7\u00F5es de Token por segundo"
  }, {
      "TOKEN_VALIDATION_FAILURE_RATE", "Taxa de Valida\u00E7\u00E3o (%)"
  }, {
      "TOKEN_TYPE", "Tipo de Token"
  }, {
      "TOKEN_REQUESTS", "Servi\u00E7o de Token de Seguran\u00E7a - Solicita\u00E7\u00F5es de Token"
  }, {
      "REQUESTER_ID", "ID do Solicitante"
  }, {
      "CORE_TOKEN_VALIDATION_OPERATIONS", "Servi\u00E7o de Token de Seguran\u00E7a - Opera\u00E7\u00F5es de Valida\u00E7\u00E3o de Token"
  }, {
      "CORE_TOKEN_GENERATION_OPERATIONS", "Servi\u00E7o de Token de Seguran\u00E7a - Opera\u00E7\u00F5es de Gera\u00E7\u00E3o de Token"
  }, {
      "kb", "KB"
  }, {
      "percent", "%"
  }, {
      "Response_Status_down", "O Oracle Access Management Server est\u00E1 inativo"
  }, {
      "Response_Status_down_clear", "CLEARED - O Oracle Access Management Server est\u00E1 ativo"
  }, {
      "oracle_access_manager_resource_cpu_usage_alert", "A utiliza\u00E7\u00E3o da CPU \u00E9 maior que {0}"
  }, {
      "oracle_access_manager_resource_cpu_usage_alert_clear", "CLEARED - A utiliza\u00E7\u00E3o da CPU \u00E9 maior que {0}"
  }, {
      "oracle_access_manager_resource_mem_usage_alert", "A utiliza\u00E7\u00E3o da mem\u00F3ria \u00E9 maior que {0}"
  }, {
      "oracle_access_manager_resource_mem_usage_alert_clear", "CLEARED - A utiliza\u00E7\u00E3o da mem\u00F3ria \u00E9 maior que {0}"
  }, {
      "oam_authz_latency_cond", "A Lat\u00EAncia de Autoriza\u00E7\u00E3o (ms) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_authz_requests_throughput_cond", "O Throughput de Solicita\u00E7\u00F5es de Autoriza\u00E7\u00E3o durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_authz_success_failure_ratio_cond", "O \u00CDndice de Sucesso de Autoriza\u00E7\u00E3o (%) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 abaixo do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_authn_req_cond", "Tentativas de Log-in do Usu\u00E1rio durante o \u00FAltimo Intervalo de coleta {0} que est\u00E3o abaixo do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_authn_req_suc_cond", "Log-ins Bem-sucedidos do Usu\u00E1rio durante o \u00FAltimo Intervalo de coleta {0} que est\u00E3o abaixo do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_authn_req_fail_cond", "Log-ins do Usu\u00E1rio com Falha durante o \u00FAltimo Intervalo de coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "nap_handshake_latency_cond", "A Lat\u00EAncia de Handshake NAP (ms) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "nap_number_of_open_connections_cond", "Conex\u00F5es Abertas de NAP durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "nap_handshake_success_failure_rate_cond", "O \u00CDndice de Sucesso de Handshake NAP (%) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 abaixo do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_authn_latency_cond", "A Lat\u00EAncia de Autentica\u00E7\u00E3o (ms) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_authn_requests_throughput_cond", "O Throughput de Solicita\u00E7\u00F5es de Autentica\u00E7\u00E3o durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_authn_success_failure_ratio_cond", "O \u00CDndice de Sucesso de Autentica\u00E7\u00E3o (%) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 abaixo do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_log_operation_latency_cond", "A Lat\u00EAncia de Opera\u00E7\u00F5es de Log (ms) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_log_operation_throughput_cond", "O Throughput de Opera\u00E7\u00F5es de Log durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_audit_operation_latency_cond", "A Lat\u00EAncia de Opera\u00E7\u00F5es de Auditoria (ms) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_audit_operation_throughput_cond", "O Throughput de Opera\u00E7\u00F5es de Auditoria durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_ldap_operation_latency_cond", "A Lat\u00EAncia da Opera\u00E7\u00E3o LDAP (ms) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_ldap_operations_throughput_cond", "O Throughput de Opera\u00E7\u00F5es LDAP durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "ldap_operations_success_failure_ratio_cond", "O \u00CDndice de Sucesso de Opera\u00E7\u00F5es LDAP (%) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 abaixo do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_token_issue_requests_cond", "As solicita\u00E7\u00F5es de emiss\u00E3o de token durante o \u00FAltimo Intervalo de coleta {0} est\u00E3o acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_token_issue_latency_cond", "A lat\u00EAncia da solicita\u00E7\u00E3o de emiss\u00E3o de token (ms) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_token_issuance_success_rate_cond", "O \u00EDndice de sucesso da solicita\u00E7\u00E3o de emiss\u00E3o de token (%) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 abaixo do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_token_validation_requests_cond", "As solicita\u00E7\u00F5es de valida\u00E7\u00E3o de token durante o \u00FAltimo Intervalo de coleta {0} est\u00E3o acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_token_validation_latency_cond", "A lat\u00EAncia da solicita\u00E7\u00E3o de valida\u00E7\u00E3o de token (ms) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_token_validation_success_rate_cond", "O \u00EDndice de sucesso da solicita\u00E7\u00E3o de valida\u00E7\u00E3o de token (%) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 abaixo do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_core_token_creation_requests_cond", "As cria\u00E7\u00F5es de token durante o \u00FAltimo Intervalo de coleta {0} est\u00E3o acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_core_token_creation_throughput_cond", "O throughput de cria\u00E7\u00E3o de token durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_core_token_creation_latency_cond", "A lat\u00EAncia de cria\u00E7\u00E3o da emiss\u00E3o de token (ms) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_core_token_validation_requests_cond", "As valida\u00E7\u00F5es de token durante o \u00FAltimo Intervalo de coleta {0} est\u00E3o acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_core_token_validation_throughput_cond", "O throughput de valida\u00E7\u00E3o de token durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_core_token_validation_latency_cond", "A lat\u00EAncia de valida\u00E7\u00E3o de emiss\u00E3o de token (ms) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_partner_token_requests_cond", "As solicita\u00E7\u00F5es de token do parceiro durante o \u00FAltimo Intervalo de coleta {0} est\u00E3o acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_partner_token_issue_latency_cond", "A lat\u00EAncia de emiss\u00E3o de token do parceiro (ms) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_partner_token_issuance_throughput_cond", "O throughput da solicita\u00E7\u00E3o de emiss\u00E3o de token do parceiro durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_partner_token_request_success_rate_cond", "O \u00EDndice de sucesso da solicita\u00E7\u00E3o de emiss\u00E3o de token do parceiro (%) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 abaixo do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_partner_token_validation_request_cond", "As solicita\u00E7\u00F5es de valida\u00E7\u00E3o de token do parceiro durante o \u00FAltimo intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_partner_token_validation_latency_cond", "A lat\u00EAncia de valida\u00E7\u00E3o de token do parceiro (ms) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_partner_token_validation_throughput_cond", "O throughput de solicita\u00E7\u00F5es de valida\u00E7\u00E3o de token do parceiro (ms) durante o \u00FAltimo Intervalo de coleta {0} ultrapassou o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_partner_token_validation_success_rate_cond", "O \u00EDndice de sucesso da valida\u00E7\u00E3o de token do parceiro (%) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 abaixo do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_partner_token_validation_success_rate_cond_clear", "CLEARED - O \u00EDndice de sucesso da valida\u00E7\u00E3o de token do parceiro (%) durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 abaixo do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_TOTAL_FedSSORequestProcessing_THROUGHPUT_cond", "O total de Sign-Ons \u00DAnicos Federados do IdP durante o \u00FAltimo intervalo de coleta {0} (por segundo) est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_TOTAL_FedSSORequestProcessing_THROUGHPUT_cond_clear", "CLEARED - O total de Sign-Ons \u00DAnicos Federados do IdP durante o \u00FAltimo intervalo de coleta {0} (por segundo) est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_TOTAL_FedSSORequestProcessing_AVG_cond", "O total de Lat\u00EAncia de Sign-On \u00DAnico Federado do IdP durante o \u00FAltimo intervalo de coleta {0} (ms) est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_TOTAL_FedSSORequestProcessing_AVG_cond_clear", "CLEARED - O total de Lat\u00EAncia de Sign-On \u00DAnico Federado do IdP durante o \u00FAltimo intervalo de coleta {0} (ms) est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_TOTAL_FedSSOResponseProcessing_THROUGHPUT_cond", "O total de Sign-Ons \u00DAnicos Federados do SP durante o \u00FAltimo intervalo de coleta {0} (por segundo) est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_TOTAL_FedSSOResponseProcessing_THROUGHPUT_cond_clear", "CLEARED - O total de Sign-Ons \u00DAnicos Federados do SP durante o \u00FAltimo intervalo de coleta {0} (por segundo) est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_TOTAL_FedSSOResponseProcessing_AVG_cond", "O total de Lat\u00EAncia de Sign-On \u00DAnico Federado do SP durante o \u00FAltimo intervalo de coleta {0} (ms) est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_TOTAL_FedSSOResponseProcessing_AVG_cond_clear", "CLEARED - O total de Lat\u00EAncia de Sign-On \u00DAnico Federado do SP durante o \u00FAltimo intervalo de coleta {0} (ms) est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_PROTOCOL_FedSSORequestProcessing_THROUGHPUT_cond", "Sign-Ons \u00DAnicos Federados do IdP durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_PROTOCOL_FedSSORequestProcessing_THROUGHPUT_cond_clear", "CLEARED - Sign-Ons \u00DAnicos Federados do IdP durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_PROTOCOL_FedSSORequestProcessing_AVG_cond", "Lat\u00EAncia de Sign-On \u00DAnico Federado do IdP durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_PROTOCOL_FedSSORequestProcessing_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Sign-On \u00DAnico Federado do IdP durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_PROTOCOL_FedSSOResponseProcessing_THROUGHPUT_cond", "Sign-Ons \u00DAnicos Federados do SP durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_PROTOCOL_FedSSOResponseProcessing_THROUGHPUT_cond_clear", "CLEARED - Sign-Ons \u00DAnicos Federados do SP durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_PROTOCOL_FedSSOResponseProcessing_AVG_cond", "Lat\u00EAncia de Sign-On \u00DAnico Federado do SP durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_PROTOCOL_FedSSOResponseProcessing_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Sign-On \u00DAnico Federado do SP durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_FedSSORequestProcessing_THROUGHPUT_cond", "Sign-Ons \u00DAnicos Federados do Parceiro SP durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_FedSSORequestProcessing_THROUGHPUT_cond_clear", "CLEARED - Sign-Ons \u00DAnicos Federados do Parceiro SP durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_FedSSORequestProcessing_AVG_cond", "Lat\u00EAncia de Sign-On \u00DAnico Federado do Parceiro SP durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_FedSSORequestProcessing_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Sign-On \u00DAnico Federado do Parceiro SP durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_FedSSOResponseProcessing_THROUGHPUT_cond", "Sign-Ons \u00DAnicos Federados do Parceiro IdP durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_FedSSOResponseProcessing_THROUGHPUT_cond_clear", "CLEARED - Sign-Ons \u00DAnicos Federados do Parceiro IdP durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_FedSSOResponseProcessing_AVG_cond", "Lat\u00EAncia de Sign-On \u00DAnico Federado do Parceiro IdP durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIF_FedSSOResponseProcessing_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Sign-On \u00DAnico Federado do Parceiro IdP durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateOAMToken_THROUGHPUT_cond", "Tokens de Cria\u00E7\u00E3o do OAM durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateOAMToken_THROUGHPUT_cond_clear", "CLEARED - Tokens de Cria\u00E7\u00E3o do OAM durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateOAMToken_AVG_cond", "Lat\u00EAncia de Token de Cria\u00E7\u00E3o do OAM durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateOAMToken_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Token de Cria\u00E7\u00E3o do OAM durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_GetOAMToken_THROUGHPUT_cond", "Tokens de Obten\u00E7\u00E3o do OAM durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_GetOAMToken_THROUGHPUT_cond_clear", "CLEARED - Tokens de Obten\u00E7\u00E3o do OAM durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_GetOAMToken_AVG_cond", "Lat\u00EAncia de Token de Obten\u00E7\u00E3o do OAM durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_GetOAMToken_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Token de Obten\u00E7\u00E3o do OAM durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_TerminateOAMToken_THROUGHPUT_cond", "Tokens de Encerramento do OAM durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_TerminateOAMToken_THROUGHPUT_cond_clear", "CLEARED - Tokens de Encerramento do OAM durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_TerminateOAMToken_AVG_cond", "Lat\u00EAncia de Token de Encerramento do OAM durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_TerminateOAMToken_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Token de Encerramento do OAM durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateJWTAccessToken_THROUGHPUT_cond", "Tokens de Cria\u00E7\u00E3o de Acesso do JWT durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateJWTAccessToken_THROUGHPUT_cond_clear", "CLEARED - Tokens de Cria\u00E7\u00E3o de Acesso do JWT durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateJWTAccessToken_AVG_cond", "Lat\u00EAncia de Token de Cria\u00E7\u00E3o de Acesso do JWT durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateJWTAccessToken_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Token de Cria\u00E7\u00E3o de Acesso do JWT durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateJWTUserToken_THROUGHPUT_cond", "Tokens de Cria\u00E7\u00E3o do Usu\u00E1rio do JWT durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateJWTUserToken_THROUGHPUT_cond_clear", "CLEARED - Tokens de Cria\u00E7\u00E3o do Usu\u00E1rio do JWT durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateJWTUserToken_AVG_cond", "Lat\u00EAncia de Token de Cria\u00E7\u00E3o do Usu\u00E1rio do JWT durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateJWTUserToken_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Token de Cria\u00E7\u00E3o do Usu\u00E1rio do JWT durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateJWTClientToken_THROUGHPUT_cond", "Tokens de Cria\u00E7\u00E3o do Cliente JWT durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateJWTClientToken_THROUGHPUT_cond_clear", "CLEARED - Tokens de Cria\u00E7\u00E3o do Cliente JWT durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateJWTClientToken_AVG_cond", "Lat\u00EAncia de Token de Cria\u00E7\u00E3o do Cliente JWT durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateJWTClientToken_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Token de Cria\u00E7\u00E3o do Cliente JWT durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_GetJWTToken_THROUGHPUT_cond", "Tokens de Obten\u00E7\u00E3o do JWT durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_GetJWTToken_THROUGHPUT_cond_clear", "CLEARED - Tokens de Obten\u00E7\u00E3o do JWT durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_GetJWTToken_AVG_cond", "Lat\u00EAncia de Token de Obten\u00E7\u00E3o do JWT durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_GetJWTToken_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Token de Obten\u00E7\u00E3o do JWT durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateOAMAccessToken_THROUGHPUT_cond", "Tokens de Cria\u00E7\u00E3o de Acesso do OAM durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateOAMAccessToken_THROUGHPUT_cond_clear", "CLEARED - Tokens de Cria\u00E7\u00E3o de Acesso do OAM durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateOAMAccessToken_AVG_cond", "Lat\u00EAncia de Token de Cria\u00E7\u00E3o de Acesso do OAM durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateOAMAccessToken_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Token de Cria\u00E7\u00E3o de Acesso do OAM durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateOAMUserToken_THROUGHPUT_cond", "Tokens de Cria\u00E7\u00E3o do Usu\u00E1rio do OAM durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateOAMUserToken_THROUGHPUT_cond_clear", "CLEARED - Tokens de Cria\u00E7\u00E3o do Usu\u00E1rio do OAM durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateOAMUserToken_AVG_cond", "Lat\u00EAncia de Token de Cria\u00E7\u00E3o do Usu\u00E1rio do OAM durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateOAMUserToken_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Token de Cria\u00E7\u00E3o do Usu\u00E1rio do OAM durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateOAMClientToken_THROUGHPUT_cond", "Tokens de Cria\u00E7\u00E3o do Cliente OAM durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateOAMClientToken_THROUGHPUT_cond_clear", "CLEARED - Tokens de Cria\u00E7\u00E3o do Cliente OAM durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateOAMClientToken_AVG_cond", "Lat\u00EAncia de Token de Cria\u00E7\u00E3o do Cliente OAM durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateOAMClientToken_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Token de Cria\u00E7\u00E3o do Cliente OAM durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_Authn_THROUGHPUT_cond", "Autentica\u00E7\u00F5es durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_Authn_THROUGHPUT_cond_clear", "CLEARED - Autentica\u00E7\u00F5es durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_LoginComp_THROUGHPUT_cond", "Log-ins Locais Conclu\u00EDdos durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_LoginComp_THROUGHPUT_cond_clear", "CLEARED - Log-ins Locais Conclu\u00EDdos durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_FailedLogin_THROUGHPUT_cond", "Falha nos Log-ins Locais durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_FailedLogin_THROUGHPUT_cond_clear", "CLEARED - Falha nos Log-ins Locais durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_RegSucc_THROUGHPUT_cond", "Registros de Usu\u00E1rio Conclu\u00EDdos durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_RegSucc_THROUGHPUT_cond_clear", "CLEARED - Registros de Usu\u00E1rio Conclu\u00EDdos durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_RegSkip_THROUGHPUT_cond", "Registros de Usu\u00E1rio Incompletos durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_RegSkip_THROUGHPUT_cond_clear", "CLEARED - Registros de Usu\u00E1rio Incompletos durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateUsers_THROUGHPUT_cond", "Opera\u00E7\u00F5es de Cria\u00E7\u00E3o de Pessoas durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateUsers_THROUGHPUT_cond_clear", "CLEARED - Opera\u00E7\u00F5es de Cria\u00E7\u00E3o de Pessoas durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateUsers_AVG_cond", "Lat\u00EAncia de Opera\u00E7\u00E3o de Cria\u00E7\u00E3o de Pessoas durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateUsers_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Opera\u00E7\u00E3o de Cria\u00E7\u00E3o de Pessoas durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_ReadUsers_THROUGHPUT_cond", "Opera\u00E7\u00F5es de Leitura de Pessoas durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_ReadUsers_THROUGHPUT_cond_clear", "CLEARED - Opera\u00E7\u00F5es de Leitura de Pessoas durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_ReadUsers_AVG_cond", "Lat\u00EAncia de Opera\u00E7\u00E3o de Leitura de Pessoas durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_ReadUsers_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Opera\u00E7\u00E3o de Leitura de Pessoas durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_DeleteUsers_THROUGHPUT_cond", "Opera\u00E7\u00F5es de Exclus\u00E3o de Pessoas durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_DeleteUsers_THROUGHPUT_cond_clear", "CLEARED - Opera\u00E7\u00F5es de Exclus\u00E3o de Pessoas durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_DeleteUsers_AVG_cond", "Lat\u00EAncia de Opera\u00E7\u00E3o de Exclus\u00E3o de Pessoas durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_DeleteUsers_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Opera\u00E7\u00E3o de Exclus\u00E3o de Pessoas durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_UpdateUsers_THROUGHPUT_cond", "Opera\u00E7\u00F5es de Atualiza\u00E7\u00E3o de Pessoas durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_UpdateUsers_THROUGHPUT_cond_clear", "CLEARED - Opera\u00E7\u00F5es de Atualiza\u00E7\u00E3o de Pessoas durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_UpdateUsers_AVG_cond", "Lat\u00EAncia de Opera\u00E7\u00E3o de Atualiza\u00E7\u00E3o de Pessoas durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_UpdateUsers_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Opera\u00E7\u00E3o de Atualiza\u00E7\u00E3o de Pessoas durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_SearchUsers_THROUGHPUT_cond", "Opera\u00E7\u00F5es de Pesquisa de Pessoas durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_SearchUsers_THROUGHPUT_cond_clear", "CLEARED - Opera\u00E7\u00F5es de Pesquisa de Pessoas durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_SearchUsers_AVG_cond", "Lat\u00EAncia de Opera\u00E7\u00E3o de Pesquisa de Pessoas durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_SearchUsers_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Opera\u00E7\u00E3o de Pesquisa de Pessoas durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateGroup_THROUGHPUT_cond", "Opera\u00E7\u00F5es de Cria\u00E7\u00E3o de Grupo durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateGroup_THROUGHPUT_cond_clear", "CLEARED - Opera\u00E7\u00F5es de Cria\u00E7\u00E3o de Grupo durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateGroup_AVG_cond", "Lat\u00EAncia de Opera\u00E7\u00E3o de Cria\u00E7\u00E3o de Grupo durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateGroup_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Opera\u00E7\u00E3o de Cria\u00E7\u00E3o de Grupo durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_ReadGroup_THROUGHPUT_cond", "Opera\u00E7\u00F5es de Leitura de Grupo durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_ReadGroup_THROUGHPUT_cond_clear", "CLEARED - Opera\u00E7\u00F5es de Leitura de Grupo durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_ReadGroup_AVG_cond", "Lat\u00EAncia de Opera\u00E7\u00E3o de Leitura de Grupo durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_ReadGroup_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Opera\u00E7\u00E3o de Leitura de Grupo durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_DeleteGroup_THROUGHPUT_cond", "Opera\u00E7\u00F5es de Exclus\u00E3o de Grupo durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_DeleteGroup_THROUGHPUT_cond_clear", "CLEARED - Opera\u00E7\u00F5es de Exclus\u00E3o de Grupo durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_DeleteGroup_AVG_cond", "Lat\u00EAncia de Opera\u00E7\u00E3o de Exclus\u00E3o de Grupo durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_DeleteGroup_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Opera\u00E7\u00E3o de Exclus\u00E3o de Grupo durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_UpdateGroup_THROUGHPUT_cond", "Opera\u00E7\u00F5es de Atualiza\u00E7\u00E3o de Grupo durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_UpdateGroup_THROUGHPUT_cond_clear", "CLEARED - Opera\u00E7\u00F5es de Atualiza\u00E7\u00E3o de Grupo durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_UpdateGroup_AVG_cond", "Lat\u00EAncia de Opera\u00E7\u00E3o de Atualiza\u00E7\u00E3o de Grupo durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_UpdateGroup_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Opera\u00E7\u00E3o de Atualiza\u00E7\u00E3o de Grupo durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_SearchGroup_THROUGHPUT_cond", "Opera\u00E7\u00F5es de Pesquisa de Grupo durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_SearchGroup_THROUGHPUT_cond_clear", "CLEARED - Opera\u00E7\u00F5es de Pesquisa de Grupo durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_SearchGroup_AVG_cond", "Lat\u00EAncia de Opera\u00E7\u00E3o de Pesquisa de Grupo durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_SearchGroup_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Opera\u00E7\u00E3o de Pesquisa de Grupo durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateRelationship_THROUGHPUT_cond", "Opera\u00E7\u00F5es de Cria\u00E7\u00E3o de Relacionamento durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateRelationship_THROUGHPUT_cond_clear", "CLEARED - Opera\u00E7\u00F5es de Cria\u00E7\u00E3o de Relacionamento durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateRelationship_AVG_cond", "Lat\u00EAncia de Opera\u00E7\u00E3o de Cria\u00E7\u00E3o de Relacionamento durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_CreateRelationship_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Opera\u00E7\u00E3o de Cria\u00E7\u00E3o de Relacionamento durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_ReadRelationship_THROUGHPUT_cond", "Opera\u00E7\u00F5es de Leitura de Relacionamento durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_ReadRelationship_THROUGHPUT_cond_clear", "CLEARED - Opera\u00E7\u00F5es de Leitura de Relacionamento durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_ReadRelationship_AVG_cond", "Lat\u00EAncia de Opera\u00E7\u00E3o de Leitura de Relacionamento durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_ReadRelationship_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Opera\u00E7\u00E3o de Leitura de Relacionamento durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_DeleteRelationship_THROUGHPUT_cond", "Opera\u00E7\u00F5es de Exclus\u00E3o de Relacionamento durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_DeleteRelationship_THROUGHPUT_cond_clear", "CLEARED - Opera\u00E7\u00F5es de Exclus\u00E3o de Relacionamento durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_DeleteRelationship_AVG_cond", "Lat\u00EAncia de Opera\u00E7\u00E3o de Exclus\u00E3o de Relacionamento durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_DeleteRelationship_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Opera\u00E7\u00E3o de Exclus\u00E3o de Relacionamento durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_SearchRelationship_THROUGHPUT_cond", "Opera\u00E7\u00F5es de Pesquisa de Relacionamento durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_SearchRelationship_THROUGHPUT_cond_clear", "CLEARED - Opera\u00E7\u00F5es de Pesquisa de Relacionamento durante o \u00FAltimo intervalo de coleta {0} (por segundo) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_SearchRelationship_AVG_cond", "Lat\u00EAncia de Opera\u00E7\u00E3o de Pesquisa de Relacionamento durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_SearchRelationship_AVG_cond_clear", "CLEARED - Lat\u00EAncia de Opera\u00E7\u00E3o de Pesquisa de Relacionamento durante o \u00FAltimo intervalo de coleta {0} (ms) acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "ApplicationRuntimeName", "Nome do Runtime do Aplicativo"
  }, {
      "module_servlet_jsp", "M\u00E9tricas de Servlet/JSP por M\u00F3dulo"
  }, {
      "module_servlet_jsp_webModuleName", "Nome do M\u00F3dulo Web"
  }, {
      "module_servlet_jsp_serviceTotalTime", "Tempo de Processamento de Solicita\u00E7\u00E3o (desde a inicializa\u00E7\u00E3o) (ms)"
  }, {
      "module_servlet_jsp_serviceTime", "Tempo de Processamento da Solicita\u00E7\u00E3o (ms)"
  }, {
      "module_servlet_jsp_serviceThroughput", "Solicita\u00E7\u00F5es (por minuto)"
  }, {
      "module_servlet_jsp_serviceCompleted", "Solicita\u00E7\u00F5es (desde a inicializa\u00E7\u00E3o)"
  }, {
      "module_servlet_jsp_serviceAvg", "Tempo M\u00E9dio de Processamento de Solicita\u00E7\u00E3o (ms)"
  }, {
      "module_servlet_jsp_reloadCompleted", "Recargas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "module_servlet_jsp_reloadThroughput", "Recargas (por minuto)"
  }, {
      "app_servlet_jsp", "M\u00E9tricas de Servlet/JSP por Aplicativo"
  }, {
      "deployment_servlet_jsp_delta", "M\u00E9tricas de Delta de Servlets/JSP da Implanta\u00E7\u00E3o"
  }, {
      "service_deltaCompleted_col_label", "N\u00FAmero de Execu\u00E7\u00F5es do Servlet/JSP Durante o \u00DAltimo Per\u00EDodo"
  }, {
      "service_deltaTime_col_label", "Tempo Gasto na Execu\u00E7\u00E3o do Servlet/JSP Durante o \u00DAltimo Per\u00EDodo (segundos)"
  }, {
      "deployment_module_ejb_transaction", "M\u00E9tricas da Transa\u00E7\u00E3o de EJB do M\u00F3dulo"
  }, {
      "module_ejb_transaction_ejbTransactionCommitCompleted", "Commits da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "module_ejb_transaction_ejbTransactionCommitThroughput", "Commits da Transa\u00E7\u00E3o do Bean (por minuto)"
  }, {
      "module_ejb_transaction_ejbTransactionRollbackCompleted", "Rollbacks da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "module_ejb_transaction_ejbTransactionRollbackThroughput", "Rollbacks da Transa\u00E7\u00E3o de Bean (por minuto)"
  }, {
      "module_ejb_transaction_ejbTransactionTimeoutCompleted", "Timeouts da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "module_ejb_transaction_ejbTransactionTimeoutThroughput", "Timeouts da Transa\u00E7\u00E3o do Bean (por minuto)"
  }, {
      "module_ejb_transaction_ejbTransactionCommitPercentage", "Commits da Transa\u00E7\u00E3o do Bean (%)"
  }, {
      "deployment_app_ejb_transaction", "M\u00E9tricas da Transa\u00E7\u00E3o de EJB do Aplicativo"
  }, {
      "datasource_state_metric", "M\u00E9trica do Estado da Origem de Dados"
  }, {
      "datasource_state_state", "Estado"
  }, {
      "deployment_app_level_work_manager", "M\u00E9tricas do Gerenciador de Trabalho no N\u00EDvel do Aplicativo de Implanta\u00E7\u00E3o"
  }, {
      "deployment_app_level_work_manager_name", "Nome do Gerenciador de Trabalho"
  }, {
      "deployment_app_level_work_manager_wmProcessedCompleted", "Solicita\u00E7\u00F5es de Gerenciamento de Trabalho (desde a inicializa\u00E7\u00E3o)"
  }, {
      "deployment_app_level_work_manager_wmProcessedThroughput", "Solicita\u00E7\u00F5es do Gerenciador de Trabalho (por minuto)"
  }, {
      "deployment_app_level_work_manager_wmPendingActive", "Solicita\u00E7\u00F5es Pendentes do Gerenciador de Trabalho"
  }, {
      "deployment_app_level_work_manager_wmStuckActive", "Threads Mantidos do Gerenciador de Trabalho"
  }, {
      "deployment_work_manager", "M\u00E9tricas do Gerenciador de Trabalho da Implanta\u00E7\u00E3o"
  }, {
      "module", "M\u00E9tricas do M\u00F3dulo de Implanta\u00E7\u00E3o"
  }, {
      "deployment_module_sessionActive", "Sess\u00F5es Ativas"
  }, {
      "app_module", "M\u00E9tricas do M\u00F3dulo de Implanta\u00E7\u00E3o por Aplicativo"
  }, {
      "ejb_pool", "M\u00E9tricas do Pool EJB"
  }, {
      "ejb_pool_poolAccessCompleted", "Acessos ao Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_pool_poolAccessThroughput", "Acessos ao Bean (por minuto)"
  }, {
      "ejb_pool_poolUsedActive", "Beans em Uso"
  }, {
      "ejb_pool_poolDestroyCompleted", "Destrui\u00E7\u00F5es de Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_pool_poolDestroyThroughput", "Destrui\u00E7\u00F5es de Bean (por minuto)"
  }, {
      "ejb_pool_poolFailedCompleted", "Falhas no Acesso ao Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_pool_poolFailedThroughput", "Falhas no Acesso ao Bean (por minuto)"
  }, {
      "ejb_pool_poolAccessSuccessPercentage", "Acessos Bem-sucedidos ao Bean (%)"
  }, {
      "ejb_pool_poolAvailableActive", "Beans Dispon\u00EDveis"
  }, {
      "module_ejb_pool", "M\u00E9tricas do Pool EJB do M\u00F3dulo"
  }, {
      "app_ejb_pool", "M\u00E9tricas do Pool de EJB do Aplicativo"
  }, {
      "mdb", "M\u00E9tricas EJB Acionadas por Mensagens"
  }, {
      "mdb_mdbMessageCompleted", "Mensagens MDB (desde a inicializa\u00E7\u00E3o)"
  }, {
      "mdb_mdbMessageThroughput", "Mensagens MDB (por minuto)"
  }, {
      "app_overview_mdbSuspendThroughput", "Suspens\u00F5es de MDB (por minuto)"
  }, {
      "module_mdb", "M\u00E9tricas EJB Acionadas por Mensagem do M\u00F3dulo"
  }, {
      "app_module_mdb", "M\u00E9tricas EJB Acionadas por Mensagens do Aplicativo"
  }, {
      "ejb_cache", "M\u00E9tricas de Cache de EJB"
  }, {
      "ejb_cache_cacheActivationCompleted", "Ativa\u00E7\u00F5es do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_cache_cacheActivationThroughput", "Ativa\u00E7\u00F5es do Bean (por minuto)"
  }, {
      "ejb_cache_cacheAccessCompleted", "Acessos ao Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_cache_cacheAccessThroughput", "Acessos ao Cache (por minuto)"
  }, {
      "ejb_cache_cacheActive", "Beans no Cache"
  }, {
      "ejb_cache_cacheMissCompleted", "Aus\u00EAncias no Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_cache_cacheMissThroughput", "Aus\u00EAncias no Cache (por minuto)"
  }, {
      "ejb_cache_cacheHitPercentage", "Ocorr\u00EAncias no Cache (%)"
  }, {
      "ejb_cache_cachePassivationCompleted", "Apassiva\u00E7\u00F5es de Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_cache_cachePassivationThroughput", "Apassiva\u00E7\u00F5es de Cache (por minuto)"
  }, {
      "module_ejb_cache", "M\u00E9tricas de Cache de EJB do M\u00F3dulo"
  }, {
      "app_ejb_cache", "M\u00E9tricas de Cache de EJB do Aplicativo"
  }, {
      "j2ee_app_response_int", "Resposta Interna"
  }, {
      "jrf_webservice_tc", "Oracle Infrastructure Web Service"
  }, {
      "j2ee_app_jrf_endpoint", "M\u00E9tricas do Ponto Final do Oracle Web Service"
  }, {
      "j2ee_app_jrf_endpoint_webservice_name", "Nome do Web Service"
  }, {
      "j2ee_app_jrf_endpoint_name", "Nome do Ponto Final"
  }, {
      "j2ee_app_jrf_endpoint_faults", "Ponto Final do WS Oracle - Contagem de Falhas"
  }, {
      "j2ee_app_jrf_endpoint_fault_dl", "Ponto Final do WS Oracle - Delta da Contagem de Falhas"
  }, {
      "j2ee_app_jrf_endpoint_fault_thr", "Ponto Final do WS Oracle - Throughput de Falhas (por minuto)"
  }, {
      "j2ee_app_jrf_endpoint_requests", "Ponto Final do WS Oracle - Contagem de Chamadas"
  }, {
      "j2ee_app_jrf_endpoint_inv_dl", "Ponto Final do WS Oracle - Delta da Contagem de Chamadas"
  }, {
      "j2ee_app_jrf_inv_throughput_min", "Ponto Final do WS Oracle - Throughput de Chamada (por minuto)"
  }, {
      "j2ee_app_jrf_endpoint_requests_total_time", "Ponto Final do WS Oracle - Tempo Total da Chamada (seg)"
  }, {
      "j2ee_app_jrf_endpoint_inv_time_dl", "Ponto Final do WS Oracle - Delta do Tempo Total da Chamada (seg)"
  }, {
      "j2ee_app_jrf_endpoint_start_time", "Ponto Final do WS Oracle - Hora de In\u00EDcio (ms desde a \u00C9poca Unix)"
  }, {
      "j2ee_app_jrf_endpoint_rp_aet", "Ponto Final do WS Oracle - Tempo M\u00E9dio de Chamada por intervalo (seg)"
  }, {
      "j2ee_app_jrf_endpoint_rp_aet_d", "Tempo m\u00E9dio de chamada por intervalo de coleta"
  }, {
      "j2ee_app_jrf_ws_prop", "Propriedades do Ponto Final do Oracle Web Service"
  }, {
      "SubjectResourcePattern_col", "Padr\u00E3o de Recursos do Assunto"
  }, {
      "WSDL", "WSDL URI"
  }, {
      "MaxRequestSize", "Tamanho M\u00E1ximo de Solicita\u00E7\u00E3o"
  }, {
      "j2ee_app_jrf_oper", "M\u00E9tricas de Opera\u00E7\u00E3o do Oracle Web Service"
  }, {
      "j2ee_app_jrf_oper_operation_name", "Nome da Opera\u00E7\u00E3o"
  }, {
      "j2ee_app_jrf_oper_faults", "Opera\u00E7\u00E3o do WS Oracle - Contagem de Falhas"
  }, {
      "j2ee_app_jrf_oper_faults_d", "Opera\u00E7\u00E3o do WS Oracle - Delta da Contagem de Falhas"
  }, {
      "j2ee_app_jrf_oper_inv", "Opera\u00E7\u00E3o do WS Oracle - Contagem de Chamadas"
  }, {
      "j2ee_app_jrf_oper_inv_d", "Opera\u00E7\u00E3o do WS Oracle - Delta da Contagem de Chamadas"
  }, {
      "j2ee_app_jrf_oper_inv_time", "Opera\u00E7\u00E3o do WS Oracle - Tempo Total de Chamada (seg)"
  }, {
      "j2ee_app_jrf_oper_inv_time_d", "Opera\u00E7\u00E3o do WS Oracle - Delta do Tempo Total de Chamada (ms)"
  }, {
      "j2ee_app_jrf_oper_resp", "Opera\u00E7\u00E3o do WS Oracle - Contagem de Respostas"
  }, {
      "j2ee_app_jrf_oper_resp_d", "Opera\u00E7\u00E3o do WS Oracle - Delta da Contagem de Respostas"
  }, {
      "j2ee_app_jrf_ws_oper_rp_aet", "Opera\u00E7\u00E3o do WS Oracle - Tempo M\u00E9dio de Chamada por intervalo (seg)"
  }, {
      "j2ee_app_jrf_ws_oper_rp_aet_d", "Tempo m\u00E9dio de Chamada por intervalo de coleta"
  }, {
      "j2ee_app_jee_ws_port_rp", "M\u00E9tricas do Ponto Final do Web Service de JEE"
  }, {
      "j2ee_app_jee_ws_port_rp_tpt", "Tipo de Protocolo de Transporte"
  }, {
      "j2ee_app_jee_ws_port_rp_tpt_d", "Tipo de protocolo de transporte do ponto final do Web service"
  }, {
      "j2ee_app_jee_ws_port_rp_ainv", "Ponto Final do WS de JEE - Contagem de Chamadas"
  }, {
      "j2ee_app_jee_ws_port_rp_ainv_d", "N\u00FAmero total de chamadas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "j2ee_app_jee_ws_port_rp_arec", "Ponto Final do WS de JEE - Contagem de Erros de Resposta"
  }, {
      "j2ee_app_jee_ws_port_rp_arec_d", "N\u00FAmero total de erros de resposta (desde a inicializa\u00E7\u00E3o)"
  }, {
      "j2ee_app_jee_ws_port_rp_tdt", "Ponto Final do WS de JEE - Tempo Total de Submiss\u00E3o (ms)"
  }, {
      "j2ee_app_jee_ws_port_rp_tdt_d", "Tempo total de submiss\u00E3o (desde a inicializa\u00E7\u00E3o)"
  }, {
      "j2ee_app_jee_ws_port_rp_tet", "Ponto Final do WS de JEE - Tempo Total de Execu\u00E7\u00E3o (ms)"
  }, {
      "j2ee_app_jee_ws_port_rp_tet_d", "Tempo total de execu\u00E7\u00E3o (desde a inicializa\u00E7\u00E3o)"
  }, {
      "j2ee_app_jee_ws_port_rp_trt", "Ponto Final do WS de JEE - Tempo Total de Resposta (ms)"
  }, {
      "j2ee_app_jee_ws_port_rp_trt_d", "Tempo total de resposta (desde a inicializa\u00E7\u00E3o)"
  }, {
      "j2ee_app_jee_ws_ws_port_tdt_dl", "Ponto Final do WS de JEE - Delta do Tempo Total de Submiss\u00E3o (ms)"
  }, {
      "j2ee_app_jee_ws_port_rp_tdt_dl_d", "Tempo de submiss\u00E3o por intervalo de coleta"
  }, {
      "j2ee_app_jee_ws_ws_port_tet_dl", "Ponto Final do WS de JEE - Delta do Tempo Total de Execu\u00E7\u00E3o (ms)"
  }, {
      "j2ee_app_jee_ws_port_rp_tet_dl_d", "Tempo de execu\u00E7\u00E3o por intervalo de coleta"
  }, {
      "j2ee_app_jee_ws_port_rp_trt_dl", "Ponto Final do WS de JEE - Delta do Tempo Total de Resposta (ms)"
  }, {
      "j2ee_app_jee_ws_port_rp_trt_dl_d", "Tempo de resposta por intervalo de coleta"
  }, {
      "j2ee_app_jee_ws_port_rp_inv", "Ponto Final do WS de JEE - Delta da Contagem de Chamadas"
  }, {
      "j2ee_app_jee_ws_port_rp_inv_d", "N\u00FAmero de chamadas por intervalo de coleta"
  }, {
      "j2ee_app_jee_ws_port_rp_inv_sec", "Ponto Final do WS de JEE - Throughput de Chamada (por minuto)"
  }, {
      "j2ee_app_jee_ws_port_rp_inv_sec_d", "Throughput de chamada por minuto"
  }, {
      "j2ee_app_jee_ws_port_rp_rec", "Ponto Final do WS de JEE - Delta da Contagem de Erros de Resposta"
  }, {
      "j2ee_app_jee_ws_port_rp_rec_d", "N\u00FAmero de erros de resposta por intervalo de coleta"
  }, {
      "j2ee_app_jee_ws_port_rp_rec_sec", "Ponto Final do WS de JEE - Throughput de Erro de Resposta (por minuto)"
  }, {
      "j2ee_app_jee_ws_port_rp_rec_sec_d", "Throughput de erros de resposta por minuto"
  }, {
      "j2ee_app_jee_ws_port_rp_adt", "Ponto Final do WS de JEE - Tempo M\u00E9dio de Submiss\u00E3o por intervalo (ms)"
  }, {
      "j2ee_app_jee_ws_port_rp_adt_d", "Tempo m\u00E9dio de submiss\u00E3o por intervalo de coleta"
  }, {
      "j2ee_app_jee_ws_port_rp_aet", "Ponto Final do WS de JEE - Tempo M\u00E9dio de Execu\u00E7\u00E3o por intervalo (ms)"
  }, {
      "j2ee_app_jee_ws_port_rp_aet_d", "Tempo m\u00E9dio de execu\u00E7\u00E3o por intervalo de coleta"
  }, {
      "j2ee_app_jee_ws_port_rp_art", "Ponto Final do WS de JEE - Tempo M\u00E9dio de Resposta por intervalo (ms)"
  }, {
      "j2ee_app_jee_ws_port_rp_art_d", "Tempo m\u00E9dio de resposta por intervalo de coleta"
  }, {
      "j2ee_app_jee_ws_port_rp_ait", "Ponto Final do WS de JEE - Tempo M\u00E9dio de Chamada por intervalo (ms)"
  }, {
      "j2ee_app_jee_ws_service_rp", "M\u00E9tricas de Web Service de JEE"
  }, {
      "j2ee_app_jee_ws_ws_oper_tdt_dl", "Opera\u00E7\u00E3o do WS de JEE - Delta do Tempo Total de Submiss\u00E3o (ms)"
  }, {
      "j2ee_app_jee_ws_ws_oper_tet_dl", "Opera\u00E7\u00E3o do WS de JEE - Delta do Tempo Total de Execu\u00E7\u00E3o (ms)"
  }, {
      "j2ee_app_jee_ws_oper_rp_trt_dl", "Opera\u00E7\u00E3o do WS de JEE - Delta do Tempo Total de Resposta (ms)"
  }, {
      "j2ee_app_jee_ws_oper_rp_inv", "Opera\u00E7\u00E3o do WS de JEE - Delta da Contagem de Chamadas"
  }, {
      "j2ee_app_jee_ws_oper_rp_rec", "Opera\u00E7\u00E3o do WS de JEE - Delta da Contagem de Erros de Resposta"
  }, {
      "j2ee_app_jee_ws_oper_rp_adt", "Opera\u00E7\u00E3o do WS de JEE - Tempo M\u00E9dio de Submiss\u00E3o por intervalo (ms)"
  }, {
      "j2ee_app_jee_ws_oper_rp_aet", "Opera\u00E7\u00E3o do WS de JEE - Tempo M\u00E9d. de Execu\u00E7\u00E3o por intervalo (ms)"
  }, {
      "j2ee_app_jee_ws_oper_rp_art", "Opera\u00E7\u00E3o do WS de JEE - Tempo M\u00E9d. de Resposta por intervalo (ms)"
  }, {
      "j2ee_app_jee_ws_oper_rp_ait", "Opera\u00E7\u00E3o do WS de JEE - Tempo M\u00E9dio de Chamada por intervalo (ms)"
  }, {
      "j2ee_app_jee_ws_port_prop_tpt", "URI"
  }, {
      "j2ee_app_jee_ws_oper_rp_l", "M\u00E9tricas de Opera\u00E7\u00E3o do Web Service de JEE"
  }, {
      "j2ee_app_jee_ws_oper_rp_ainv", "Opera\u00E7\u00E3o do WS de JEE - Contagem de Chamadas"
  }, {
      "j2ee_app_jee_ws_oper_rp_arec", "Opera\u00E7\u00E3o do WS de JEE - Contagem de Erros de Resposta"
  }, {
      "j2ee_app_jee_ws_oper_rp_tdt", "Opera\u00E7\u00E3o do WS de JEE - Tempo Total de Submiss\u00E3o (ms)"
  }, {
      "j2ee_app_jee_ws_oper_rp_tet", "Opera\u00E7\u00E3o do WS de JEE - Tempo Total de Execu\u00E7\u00E3o (ms)"
  }, {
      "j2ee_app_jee_ws_oper_rp_trt", "Opera\u00E7\u00E3o do WS de JEE - Tempo Total de Resposta (ms)"
  }, {
      "j2ee_app_total_owsm_policy_port_metrics", "M\u00E9tricas Resumidas de Viola\u00E7\u00F5es da Pol\u00EDtica do OWSM"
  }, {
      "j2ee_app_total_owsm_policy_port_tf", "Resumo de Viola\u00E7\u00F5es da Pol\u00EDtica do OWSM - Total de Viola\u00E7\u00F5es"
  }, {
      "j2ee_app_total_owsm_policy_port_tf_d", "Resumo de Viola\u00E7\u00F5es da Pol\u00EDtica do OWSM - Dados Totais de Viola\u00E7\u00F5es"
  }, {
      "j2ee_app_owsm_policy_metrics", "M\u00E9tricas Detalhadas de Viola\u00E7\u00F5es da Pol\u00EDtica do OWSM"
  }, {
      "j2ee_app_owsm_policy_policy_name", "Nome da Pol\u00EDtica OWSM"
  }, {
      "j2ee_app_owsm_policy_policy_category", "Categoria da Pol\u00EDtica OWSM"
  }, {
      "j2ee_app_owsm_policy_authen_faults", "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Falhas de Autentica\u00E7\u00E3o"
  }, {
      "j2ee_app_owsm_policy_authen_faults_dl", "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Delta da Falha de Autentica\u00E7\u00E3o"
  }, {
      "j2ee_app_owsm_policy_auth_faults", "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Falhas de Autoriza\u00E7\u00E3o"
  }, {
      "j2ee_app_owsm_policy_auth_faults_dl", "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Delta da Falha de Autoriza\u00E7\u00E3o"
  }, {
      "j2ee_app_owsm_policy_con_faults", "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Falhas de Confidencialidade"
  }, {
      "j2ee_app_owsm_policy_con_faults_dl", "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Delta da Falha de Confidencialidade"
  }, {
      "j2ee_app_owsm_policy_int_faults", "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Falhas de Integridade"
  }, {
      "j2ee_app_owsm_policy_int_faults_dl", "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Delta da Falha de Integridade"
  }, {
      "j2ee_app_owsm_policy_total_faults", "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Total de Falhas da Pol\u00EDtica"
  }, {
      "j2ee_app_owsm_policy_total_faults_dl", "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Delta do Total de Falhas da Pol\u00EDtica"
  }, {
      "j2ee_app_jee_ws_wsrt_l", "M\u00E9tricas Internas de WS Service de JEE"
  }, {
      "j2ee_app_jee_ws_operrt_port", "Nome do Ponto Final do Web Service"
  }, {
      "j2ee_app_jee_ws_operrt_oper", "Nome da Opera\u00E7\u00E3o do Web Service"
  }, {
      "j2ee_app_jee_ws_operrt_inv", "Contagem de Chamadas"
  }, {
      "j2ee_app_jee_ws_operrt_rc", "Contagem de Respostas"
  }, {
      "j2ee_app_jee_ws_operrt_rec", "Contagem de Erros de Resposta"
  }, {
      "j2ee_app_jee_ws_operrt_adt", "Tempo M\u00E9dio de Submiss\u00E3o"
  }, {
      "j2ee_app_jee_ws_operrt_tdt", "Tempo Total de Submiss\u00E3o"
  }, {
      "j2ee_app_jee_ws_operrt_aet", "Tempo M\u00E9dio de Execu\u00E7\u00E3o"
  }, {
      "j2ee_app_jee_ws_operrt_tet", "Tempo Total de Execu\u00E7\u00E3o"
  }, {
      "j2ee_app_jee_ws_operrt_art", "Tempo M\u00E9dio de Resposta"
  }, {
      "j2ee_app_jee_ws_operrt_trt", "Tempo Total de Resposta"
  }, {
      "TOTAL_TOKENS_VALIDATED", "N\u00FAmero de Tokens Validados"
  }, {
      "VERSION", "Vers\u00E3o"
  }, {
      "server_type_iprop", "Tipo de Servidor"
  }, {
      "j2ee_isJRFEnabled_iprop", "Ativado por JRF"
  }, {
      "j2ee_app_runtime_object_name_iprop", "Nome do Objeto de Runtime"
  }, {
      "oracl_access_manager_resource_mem_usage_alert", "A utiliza\u00E7\u00E3o da mem\u00F3ria \u00E9 maior que {0}"
  }, {
      "sts_token_issue_request_throughput_cond", "O throughput de solicita\u00E7\u00E3o de token durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "sts_token_validation_request_throughput_cond", "O throughput de solicita\u00E7\u00E3o de valida\u00E7\u00E3o durante o \u00FAltimo Intervalo de coleta {0} est\u00E1 acima do limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "ejb_modulemdbMessage_tp_cond", "As mensagens de MDB para EJB {0}, m\u00F3dulo EJB {1} s\u00E3o {2} (por minuto)."
  }, {
      "module_ejb_modulemdbMessage_tp_cond", "As mensagens de MDB para o m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "app_ejb_modulemdbMessage_tp_cond", "As mensagens MDB s\u00E3o {0} (por minuto)."
  }, {
      "ejb_pool_ejbPoolAccess_tp_cond", "Os acessos ao bean para EJB {0}, m\u00F3dulo EJB {1} s\u00E3o {2} (por minuto)."
  }, {
      "ejb_pool_ejbPoolDestroy_tp_cond", "As destrui\u00E7\u00F5es de bean para EJB {0}, m\u00F3dulo EJB {1} s\u00E3o {2} (por minuto)."
  }, {
      "ejb_pool_ejbPoolFailed_tp_cond", "As falhas de acesso ao bean para EJB {0}, m\u00F3dulo EJB {1} s\u00E3o {2} (por minuto)."
  }, {
      "ejb_pool_ejbPoolUsed_active_cond", "O n\u00FAmero de beans em uso para EJB {0}, m\u00F3dulo EJB {1} \u00E9 {2}."
  }, {
      "ejb_pool_ejbPoolAccessSuccess_percentage_cond", "A taxa de acessos bem-sucedidos ao bean para EJB {0}, m\u00F3dulo EJB {1}, \u00E9 {2}%."
  }, {
      "ejb_pool_ejbPoolAvailable_active_cond", "O n\u00FAmero de beans dispon\u00EDveis para EJB {0}, m\u00F3dulo EJB {1} \u00E9 {2}."
  }, {
      "module_ejb_pool_ejbPoolAccess_tp_cond", "Os acessos ao bean para o m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "module_ejb_pool_ejbPoolDestroy_tp_cond", "As destrui\u00E7\u00F5es do bean para o m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "module_ejb_pool_ejbPoolFailed_tp_cond", "As falhas de acesso ao bean para o m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "module_ejb_pool_ejbPoolUsed_active_cond", "O n\u00FAmero de beans em uso para o m\u00F3dulo EJB {0} \u00E9 {1}."
  }, {
      "module_ejb_pool_ejbPoolAccessSuccess_percentage_cond", "A taxa de acessos bem-sucedidos ao bean para o m\u00F3dulo EJB {0} \u00E9 {1}%."
  }, {
      "module_ejb_pool_ejbPoolAvailable_active_cond", "O n\u00FAmero de beans dispon\u00EDveis para o m\u00F3dulo EJB {0} \u00E9 {1}."
  }, {
      "app_ejb_pool_ejbPoolAccess_tp_cond", "Os acessos ao bean s\u00E3o {0} (por minuto)."
  }, {
      "app_ejb_pool_ejbPoolDestroy_tp_cond", "As destrui\u00E7\u00F5es de bean s\u00E3o {0} (por minuto)."
  }, {
      "app_ejb_pool_ejbPoolFailed_tp_cond", "As falhas de acesso ao bean s\u00E3o {0} (por minuto)."
  }, {
      "app_ejb_pool_ejbPoolUsed_active_cond", "O n\u00FAmero de beans em uso \u00E9 {0}."
  }, {
      "app_ejb_pool_ejbPoolAccessSuccess_percentage_cond", "A taxa de acessos bem-sucedidos ao bean \u00E9 {0}%."
  }, {
      "app_ejb_pool_ejbPoolAvailable_active_cond", "O n\u00FAmero de beans dispon\u00EDveis \u00E9 {0}."
  }, {
      "deployment_servlet_jsp_service_time_cond", "O tempo de processamento da solicita\u00E7\u00E3o para o servlet/jsp {0}, m\u00F3dulo web {1} \u00E9 {2} ms."
  }, {
      "deployment_servlet_jsp_service_tp_cond", "As solicita\u00E7\u00F5es processadas para o servlet/jsp {0}, m\u00F3dulo web {1} s\u00E3o {2} (por minuto)."
  }, {
      "deployment_servlet_jsp_reload_tp_cond", "As recargas para o servlet/jsp {0}, m\u00F3dulo web {1} s\u00E3o {2} (por minuto)."
  }, {
      "deployment_module_servlet_jsp_service_time_cond", "O tempo de processamento da solicita\u00E7\u00E3o para o m\u00F3dulo web {0} \u00E9 {1} ms."
  }, {
      "deployment_module_servlet_jsp_service_tp_cond", "As solicita\u00E7\u00F5es processadas para o m\u00F3dulo web {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_module_servlet_jsp_reload_tp_cond", "As recargas do m\u00F3dulo web {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_app_servlet_jsp_service_time_cond", "O tempo de processamento da solicita\u00E7\u00E3o \u00E9 {0} ms."
  }, {
      "deployment_app_servlet_jsp_service_tp_cond", "As solicita\u00E7\u00F5es processadas s\u00E3o {0} (por minuto)."
  }, {
      "deployment_app_servlet_jsp_reload_tp_cond", "As recargas s\u00E3o {0} (por minuto)."
  }, {
      "deployment_ejb_transaction_ejbTransactionCommit_percentage_cond", "A taxa de commit da transa\u00E7\u00E3o de bean para EJB {0}, m\u00F3dulo EJB {1} \u00E9 {2}%."
  }, {
      "deployment_ejb_transaction_ejbTransactionCommit_tp_cond", "Os commits da transa\u00E7\u00E3o de bean para EJB {0}, m\u00F3dulo EJB {1} s\u00E3o {2} (por minuto)."
  }, {
      "deployment_ejb_transaction_ejbTransactionRollback_tp_cond", "Os rollbacks da transa\u00E7\u00E3o de bean para EJB {0}, m\u00F3dulo EJB {1} s\u00E3o {2} (por minuto)."
  }, {
      "deployment_ejb_transaction_ejbTransactionTimeout_tp_cond", "Os timeouts da transa\u00E7\u00E3o de bean para EJB {0}, m\u00F3dulo EJB {1} s\u00E3o {2} (por minuto)."
  }, {
      "dep_module_ejb_transaction_ejbTransactionCommit_percentage_cond", "A taxa de commit da transa\u00E7\u00E3o de bean para o m\u00F3dulo EJB {0} \u00E9 {1}%."
  }, {
      "deployment_module_ejb_transaction_ejbTransactionCommit_tp_cond", "Os commits da transa\u00E7\u00E3o de bean para o m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_module_ejb_transaction_ejbTransactionRollback_tp_cond", "Os rollbacks da transa\u00E7\u00E3o de bean do m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_module_ejb_transaction_ejbTransactionTimeout_tp_cond", "Os timeouts da transa\u00E7\u00E3o de bean do m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "dep_app_ejb_transaction_ejbTransactionCommit_percentage_cond", "A taxa de commit da transa\u00E7\u00E3o de bean \u00E9 {0}%."
  }, {
      "deployment_app_ejb_transaction_ejbTransactionCommit_tp_cond", "Os commits da transa\u00E7\u00E3o do bean s\u00E3o {0} (por minuto)."
  }, {
      "deployment_app_ejb_transaction_ejbTransactionRollback_tp_cond", "Os rollbacks da transa\u00E7\u00E3o de bean s\u00E3o {0} (por minuto)."
  }, {
      "deployment_app_ejb_transaction_ejbTransactionTimeout_tp_cond", "Os timeouts da transa\u00E7\u00E3o de bean s\u00E3o {0} (por minuto)."
  }, {
      "deployment_datasource_connectionInUse_active_cond", "O n\u00FAmero de conex\u00F5es em uso para a origem de dados {0} \u00E9 {1}."
  }, {
      "deployment_datasource_connectionSuccess_percentage_cond", "A taxa de conex\u00F5es bem-sucedidas para a origem de dados {0} \u00E9 {1}%."
  }, {
      "deployment_datasource_connectionAvailable_active_cond", "O n\u00FAmero de conex\u00F5es dispon\u00EDveis para a origem de dados {0} \u00E9 {1}."
  }, {
      "deployment_datasource_connectionUnavailable_active_cond", "O n\u00FAmero de conex\u00F5es indispon\u00EDveis para a origem de dados {0} \u00E9 {1}."
  }, {
      "deployment_datasource_stmtCacheSatisfied_percentage_cond", "A taxa de uso das instru\u00E7\u00F5es armazenadas no cache da origem de dados {0} \u00E9 {1}%."
  }, {
      "deployment_datasource_connectionWaiters_active_cond", "O n\u00FAmero de solicita\u00E7\u00F5es de conex\u00E3o aguardando a origem de dados {0} \u00E9 {1}."
  }, {
      "deployment_datasource_connectionWaitSuccesses_percentage_cond", "A taxa de sucesso de conex\u00E3o de espera para a origem de dados {0} \u00E9 {1}%."
  }, {
      "deployment_datasource_connectionCreated_tp_cond", "As conex\u00F5es criadas para a origem de dados {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_datasource_connectionRequestFailures_tp_cond", "As falhas da solicita\u00E7\u00E3o de conex\u00E3o da origem de dados {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_datasource_connectionRequests_tp_cond", "As solicita\u00E7\u00F5es de conex\u00E3o da origem de dados {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_datasource_connectionRefreshFailures_tp_cond", "As falhas na atualiza\u00E7\u00E3o da conex\u00E3o da origem de dados {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_datasource_connectionLeaks_tp_cond", "Os vazamentos de conex\u00E3o da origem de dados {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_datasource_stmtCacheAdded_tp_cond", "As instru\u00E7\u00F5es adicionadas ao cache da origem de dados {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_datasource_stmtCacheDiscarded_tp_cond", "As instru\u00E7\u00F5es descartadas do cache da origem de dados {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_datasource_stmtCacheSatisfied_tp_cond", "As instru\u00E7\u00F5es de cache usadas para origem de dados {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_datasource_stmtCacheNotSatisfied_tp_cond", "As instru\u00E7\u00F5es de cache n\u00E3o usadas para origem de dados {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_datasource_connectionWaitFailures_tp_cond", "As falhas na conex\u00E3o de espera da origem de dados {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_datasource_connectionWaitSuccesses_tp_cond", "Os sucessos de conex\u00E3o de espera da origem de dados {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_datasource_connectionWaits_tp_cond", "As conex\u00F5es que aguardaram a origem de dados {0} s\u00E3o {1} (por minuto)."
  }, {
      "datasource_state_state_cond", "O estado da origem de dados {0} \u00E9 {1}."
  }, {
      "deployment_app_work_manager_wmPending_active_cond", "O n\u00FAmero de solicita\u00E7\u00F5es pendentes do gerenciador de trabalho {0} \u00E9 {1}."
  }, {
      "deployment_app_work_manager_wmStuck_active_cond", "O n\u00FAmero de threads mantidos do gerenciador de trabalho {0} \u00E9 {1}."
  }, {
      "deployment_app_work_manager_wmProcessed_tp_cond", "As solicita\u00E7\u00F5es do gerenciador de trabalho {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_work_manager_wmPending_active_cond", "O n\u00FAmero de solicita\u00E7\u00F5es pendentes do gerenciador de trabalho \u00E9 {0}."
  }, {
      "deployment_work_manager_wmStuck_active_cond", "O n\u00FAmero de threads mantidos do gerenciador de trabalho \u00E9 {0}."
  }, {
      "deployment_work_manager_wmProcessed_tp_cond", "As solicita\u00E7\u00F5es do gerenciador de trabalho s\u00E3o {0} (por minuto)."
  }, {
      "deployment_module_session_active_cond", "O n\u00FAmero de sess\u00F5es ativas para o m\u00F3dulo web {0} \u00E9 {1}."
  }, {
      "deployment_app_session_active_cond", "O n\u00FAmero de sess\u00F5es ativas {0}."
  }, {
      "deployment_overview_session_active_cond", "O n\u00FAmero de sess\u00F5es ativas \u00E9 {0}."
  }, {
      "deployment_overview_ejbCache_active_cond", "O n\u00FAmero de beans armazenados no cache \u00E9 {0}."
  }, {
      "deployment_overview_ejbCacheHit_percentage_cond", "A taxa de ocorr\u00EAncias no cache \u00E9 {0}%."
  }, {
      "deployment_overview_ejbPoolAccessSuccess_percentage_cond", "A taxa de sucesso de bean \u00E9 {0}%."
  }, {
      "deployment_overview_ejbPoolAvailable_active_cond", "O n\u00FAmero de inst\u00E2ncias de bean livres \u00E9 {0}."
  }, {
      "deployment_overview_ejbCacheAccess_tp_cond", "Os acessos de cache s\u00E3o {0} (por minuto)."
  }, {
      "deployment_overview_ejbCacheActivation_tp_cond", "As ativa\u00E7\u00F5es de bean s\u00E3o {0} (por minuto)."
  }, {
      "deployment_overview_ejbCacheMiss_tp_cond", "As aus\u00EAncias de cache s\u00E3o {0} (por minuto)."
  }, {
      "deployment_ejb_module_ejbCache_active_cond", "O n\u00FAmero de beans armazenados no cache do m\u00F3dulo EJB {0} \u00E9 {1}."
  }, {
      "deployment_ejb_module_ejbCacheHit_percentage_cond", "A taxa de ocorr\u00EAncias no cache para o m\u00F3dulo EJB {0} \u00E9 {1}%."
  }, {
      "deployment_ejb_module_ejbPoolAccessSuccess_percentage_cond", "A taxa de acesso ao bean com sucesso para o m\u00F3dulo EJB {0} \u00E9 {1}%."
  }, {
      "deployment_ejb_module_ejbPoolAvailable_active_cond", "O n\u00FAmero de inst\u00E2ncias de bean livre do m\u00F3dulo EJB {0} \u00E9 {1}."
  }, {
      "deployment_ejb_module_ejbCacheActivation_tp_cond", "As ativa\u00E7\u00F5es do bean para o m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_ejb_module_ejbCacheMiss_tp_cond", "As aus\u00EAncias de cache para o m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "ejb_ejbCache_active_cond", "O n\u00FAmero de beans armazenados no cache para o nome do EJB {0}, m\u00F3dulo EJB {1} \u00E9 {2}."
  }, {
      "ejb_ejbCacheHit_percentage_cond", "A taxa de ocorr\u00EAncias no cache de EJB para nome de EJB {0}, m\u00F3dulo do EJB {1} \u00E9 {2}%."
  }, {
      "ejb_ejbCacheActivation_tp_cond", "As ativa\u00E7\u00F5es de bean para nome de EJB {0}, m\u00F3dulo EJB {1} s\u00E3o {2} (por minuto)."
  }, {
      "ejb_ejbCacheAccess_tp_cond", "Os acessos de cache para nome de EJB {0}, m\u00F3dulo EJB {1} s\u00E3o {2} (por minuto)."
  }, {
      "ejb_ejbCacheMiss_tp_cond", "As aus\u00EAncias de cache para nome de EJB {0}, m\u00F3dulo EJB {1} s\u00E3o {2} (por minuto)."
  }, {
      "ejb_ejbCachePassivation_tp_cond", "As Apassiva\u00E7\u00F5es de EJB para nome de EJB {0}, m\u00F3dulo EJB {1} s\u00E3o {2} (por minuto)."
  }, {
      "module_ejb_ejbCacheHit_percentage_cond", "A taxa de ocorr\u00EAncias no cache do EJB para o m\u00F3dulo EJB {0} \u00E9 {1}%."
  }, {
      "module_ejb_ejbCacheAccess_tp_cond", "Os acessos de cache para o m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "module_ejb_ejbCachePassivation_tp_cond", "As Apassiva\u00E7\u00F5es do EJB do m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "app_ejb_ejbCacheHit_percentage_cond", "A taxa de ocorr\u00EAncia do cache do EJB \u00E9 {0}%."
  }, {
      "app_ejb_ejbCachePassivation_tp_cond", "As Apassiva\u00E7\u00F5es de EJB s\u00E3o {0} (por minuto)."
  }, {
      "j2ee_app_jee_ws_port_rollup_ait", "O Tempo M\u00E9dio de Chamada para o ponto final em um intervalo de cinco minutos \u00E9 {0}."
  }, {
      "j2ee_app_jee_ws_port_rollup_rec", "O throughput do Erro de Resposta para o ponto final em um intervalo de cinco minutos \u00E9 {0}."
  }, {
      "j2ee_app_jee_ws_port_rollup_inv", "O throughput de chamada para o ponto final em um intervalo de cinco minutos \u00E9 {0}."
  }, {
      "j2ee_app_webservices_port_flt", "Throughput de falha para o ponto final em um intervalo de cinco minutos {0}."
  }, {
      "j2ee_app_webservices_port_inv", "Ponto final do throughput de chamada em um intervalo de cinco minutos {0}."
  }, {
      "IOsPerMOGet_rate_msg", "O n\u00FAmero m\u00E9dio de E/S f\u00EDsicas por Get do Objeto de Metadados \u00E9 {0}."
  }, {
      "IOsPerDocumentGet_rate_msg", "O n\u00FAmero m\u00E9dio de E/S f\u00EDsicas por Get do documento \u00E9 {0}."
  }, {
      "IOsPerMOContentGet_rate_msg", "O n\u00FAmero m\u00E9dio de E/S f\u00EDsicas por Get de Conte\u00FAdo de MO \u00E9 {0}"
  }, {
      "getMetadataObject_time_msg", "O tempo m\u00E9dio de processamento de cada Get do Objeto de Metadados \u00E9 {0} segundos."
  }, {
      "MetadataUpdate_time_msg", "O tempo m\u00E9dio de processamento de cada Atualiza\u00E7\u00E3o de Metadados \u00E9 {0} segundos."
  }, {
      "app_overview", "M\u00E9tricas de Vis\u00E3o Geral"
  }, {
      "app_overview_sessionActive", "Sess\u00F5es Ativas"
  }, {
      "app_overview_serviceTotalTime", "Tempo de Processamento de Solicita\u00E7\u00E3o (desde a inicializa\u00E7\u00E3o) (ms)"
  }, {
      "app_overview_serviceTime", "Tempo de Processamento da Solicita\u00E7\u00E3o (ms)"
  }, {
      "app_overview_serviceCompleted", "Solicita\u00E7\u00F5es (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_overview_serviceThroughput", "Solicita\u00E7\u00F5es (por minuto)"
  }, {
      "app_overview_ejbCacheActivationCompleted", "Ativa\u00E7\u00F5es do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_overview_ejbCacheActivationThroughput", "Ativa\u00E7\u00F5es do Bean (por minuto)"
  }, {
      "app_overview_ejbCacheAccessCompleted", "Acessos ao Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_overview_ejbCacheAccessThroughput", "Acessos ao Cache (por minuto)"
  }, {
      "app_overview_ejbCacheActive", "Beans no Cache"
  }, {
      "app_overview_ejbCacheMissCompleted", "Aus\u00EAncias no Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_overview_ejbCacheMissThroughput", "Aus\u00EAncias no Cache (por minuto)"
  }, {
      "app_overview_ejbCacheHitPercentage", "Ocorr\u00EAncias no Cache (%)"
  }, {
      "app_overview_ejbPoolAccessCompleted", "Acessos ao Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_overview_ejbPoolAccessThroughput", "Acessos ao Bean (por minuto)"
  }, {
      "app_overview_ejbPoolUsedActive", "Beans em Uso"
  }, {
      "app_overview_ejbPoolDestroyCompleted", "Destrui\u00E7\u00F5es de Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_overview_ejbPoolDestroyThroughput", "Destrui\u00E7\u00F5es de Bean (por minuto)"
  }, {
      "app_overview_ejbPoolFailedCompleted", "Falhas no Acesso ao Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_overview_ejbPoolFailedThroughput", "Falhas no Acesso ao Bean (por minuto)"
  }, {
      "app_overview_ejbPoolAccessSuccessPercentage", "Sucessos de Bean (%)"
  }, {
      "app_overview_ejbPoolAvailableActive", "Inst\u00E2ncias de Bean Livre"
  }, {
      "app_overview_ejbTransactionCommitCompleted", "Commits da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_overview_ejbTransactionCommitThroughput", "Commits da Transa\u00E7\u00E3o do Bean (por minuto)"
  }, {
      "app_overview_ejbTransactionCommitPercentage", "Commits da Transa\u00E7\u00E3o do Bean (%)"
  }, {
      "app_overview_ejbTransactionRollbackCompleted", "Rollbacks da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_overview_ejbTransactionRollbackThroughput", "Rollbacks da Transa\u00E7\u00E3o de Bean (por minuto)"
  }, {
      "app_overview_ejbTransactionTimeoutCompleted", "Timeouts da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_overview_ejbTransactionTimeoutThroughput", "Timeouts da Transa\u00E7\u00E3o do Bean (por minuto)"
  }, {
      "app_overview_mdbMessageCompleted", "Mensagens MDB (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_overview_mdbMessageThroughput", "Mensagens MDB (por minuto)"
  }, {
      "app_overview_wmProcessedThroughput", "Solicita\u00E7\u00F5es do Gerenciador de Trabalho (por minuto)"
  }, {
      "app_overview_wmPendingActive", "Solicita\u00E7\u00F5es Pendentes do Gerenciador de Trabalho"
  }, {
      "web_module", "M\u00E9tricas de M\u00F3dulos Web"
  }, {
      "web_module_name", "Nome do M\u00F3dulo Web"
  }, {
      "web_module_sessionActive", "Sess\u00F5es Ativas"
  }, {
      "web_module_serviceTotalTime", "Tempo de Processamento de Solicita\u00E7\u00E3o (desde a inicializa\u00E7\u00E3o) (ms)"
  }, {
      "web_module_serviceTime", "Tempo de Processamento da Solicita\u00E7\u00E3o (ms)"
  }, {
      "web_module_serviceThroughput", "Solicita\u00E7\u00F5es (por minuto)"
  }, {
      "web_module_serviceCompleted", "Solicita\u00E7\u00F5es (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_module", "M\u00E9tricas de M\u00F3dulos EJB"
  }, {
      "ejb_module_name", "Nome do M\u00F3dulo EJB"
  }, {
      "ejb_module_ejbCacheActivationCompleted", "Ativa\u00E7\u00F5es do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_module_ejbCacheActivationThroughput", "Ativa\u00E7\u00F5es do Bean (por minuto)"
  }, {
      "ejb_module_ejbCacheActive", "Beans no Cache"
  }, {
      "ejb_module_ejbCacheMissCompleted", "Aus\u00EAncias no Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_module_ejbCacheMissThroughput", "Aus\u00EAncias no Cache (por minuto)"
  }, {
      "ejb_module_ejbCacheHitPercentage", "Ocorr\u00EAncias no Cache (%)"
  }, {
      "ejb_module_ejbPoolAccessCompleted", "Acessos ao Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_module_ejbPoolAccessThroughput", "Acessos ao Bean (por minuto)"
  }, {
      "ejb_module_ejbPoolUsedActive", "Beans em Uso"
  }, {
      "ejb_module_ejbPoolDestroyCompleted", "Destrui\u00E7\u00F5es de Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_module_ejbPoolDestroyThroughput", "Destrui\u00E7\u00F5es de Bean (por minuto)"
  }, {
      "ejb_module_ejbPoolFailedCompleted", "Falhas no Acesso ao Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_module_ejbPoolFailedThroughput", "Falhas no Acesso ao Bean (por minuto)"
  }, {
      "ejb_module_ejbPoolAccessSuccessPercentage", "Acesso ao Bean com Sucesso (%)"
  }, {
      "ejb_module_ejbPoolAvailableActive", "Inst\u00E2ncias de Bean Livre"
  }, {
      "ejb_module_ejbTransactionCommitCompleted", "Commits da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_module_ejbTransactionCommitThroughput", "Commits da Transa\u00E7\u00E3o do Bean (por minuto)"
  }, {
      "ejb_module_ejbTransactionRollbackCompleted", "Rollbacks da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_module_ejbTransactionRollbackThroughput", "Rollbacks da Transa\u00E7\u00E3o de Bean (por minuto)"
  }, {
      "ejb_module_ejbTransactionTimeoutCompleted", "Timeouts da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_module_ejbTransactionTimeoutThroughput", "Timeouts da Transa\u00E7\u00E3o do Bean (por minuto)"
  }, {
      "servlet_jsp", "M\u00E9tricas de Servlet/JSP"
  }, {
      "servlet_jsp_name", "Nome"
  }, {
      "servlet_jsp_webModuleName", "Nome do M\u00F3dulo Web"
  }, {
      "servlet_jsp_serviceTotalTime", "Tempo de Processamento de Solicita\u00E7\u00E3o (desde a inicializa\u00E7\u00E3o) (ms)"
  }, {
      "servlet_jsp_serviceTime", "Tempo de Processamento da Solicita\u00E7\u00E3o (ms)"
  }, {
      "servlet_jsp_serviceThroughput", "Solicita\u00E7\u00F5es (por minuto)"
  }, {
      "servlet_jsp_serviceCompleted", "Solicita\u00E7\u00F5es (desde a inicializa\u00E7\u00E3o)"
  }, {
      "servlet_jsp_serviceAvg", "Tempo M\u00E9dio de Processamento de Solicita\u00E7\u00E3o (ms)"
  }, {
      "servlet_jsp_reloadCompleted", "Recargas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "servlet_jsp_reloadThroughput", "Recargas (por minuto)"
  }, {
      "deployment_ejb_transaction", "M\u00E9tricas de Transa\u00E7\u00E3o EJB"
  }, {
      "ejb_name", "Nome do EJB"
  }, {
      "ejb_transaction_ejbTransactionCommitCompleted", "Commits da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_transaction_ejbTransactionCommitThroughput", "Commits da Transa\u00E7\u00E3o do Bean (por minuto)"
  }, {
      "ejb_transaction_ejbTransactionRollbackCompleted", "Rollbacks da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_transaction_ejbTransactionRollbackThroughput", "Rollbacks da Transa\u00E7\u00E3o de Bean (por minuto)"
  }, {
      "ejb_transaction_ejbTransactionTimeoutCompleted", "Timeouts da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "ejb_transaction_ejbTransactionTimeoutThroughput", "Timeouts da Transa\u00E7\u00E3o do Bean (por minuto)"
  }, {
      "ejb_transaction_ejbTransactionCommitPercentage", "Commits da Transa\u00E7\u00E3o do Bean (%)"
  }, {
      "deployment_datasource", "M\u00E9tricas de Origem de Dados"
  }, {
      "datasource_name", "Nome da Origem de Dados"
  }, {
      "datasource_connectionInUse", "Conex\u00F5es Em Uso"
  }, {
      "datasource_connectionCreated", "Conex\u00F5es Criadas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "datasource_connectionCreatedThroughput", "Conex\u00F5es Criadas (por minuto)"
  }, {
      "datasource_connectionPoolSizeActive", "Tamanho do Pool de Conex\u00E3o"
  }, {
      "datasource_connectionRequestFailuresCompleted", "Falhas nas Solicita\u00E7\u00F5es de Conex\u00E3o (desde a inicializa\u00E7\u00E3o)"
  }, {
      "datasource_connectionRequestFailuresThroughput", "Falhas nas Solicita\u00E7\u00F5es de Conex\u00E3o (por minuto)"
  }, {
      "datasource_connectionRequestsCompleted", "Solicita\u00E7\u00F5es de Conex\u00E3o (desde a inicializa\u00E7\u00E3o)"
  }, {
      "datasource_connectionRequestsThroughput", "Solicita\u00E7\u00F5es de Conex\u00E3o (por minuto)"
  }, {
      "datasource_connectionSuccessPercentage", "Conex\u00F5es Bem-sucedidas (%)"
  }, {
      "datasource_connectionRefreshFailures", "Falhas na Atualiza\u00E7\u00E3o da Conex\u00E3o (desde a inicializa\u00E7\u00E3o)"
  }, {
      "datasource_connectionRefreshFailuresThroughput", "Falhas na Atualiza\u00E7\u00E3o da Conex\u00E3o (por minuto)"
  }, {
      "datasource_connectionLeaksCompleted", "Vazamentos de Conex\u00E3o (desde a inicializa\u00E7\u00E3o)"
  }, {
      "datasource_connectionLeaksThroughput", "Vazamentos de Conex\u00E3o (por minuto)"
  }, {
      "datasource_connectionAvailableActive", "Conex\u00F5es Dispon\u00EDveis"
  }, {
      "datasource_connectionUnavailableActive", "Conex\u00F5es Indispon\u00EDveis"
  }, {
      "datasource_stmtCacheAddedCompleted", "Instru\u00E7\u00F5es Adicionadas ao Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "datasource_stmtCacheAddedThroughput", "Instru\u00E7\u00F5es Adicionadas ao Cache (por minuto)"
  }, {
      "datasource_stmtCacheSizeActive", "Tamanho do Cache de Instru\u00E7\u00F5es"
  }, {
      "datasource_stmtCacheDiscardedCompleted", "Instru\u00E7\u00F5es Descartadas do Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "datasource_stmtCacheDiscardedThroughput", "Instru\u00E7\u00F5es Descartadas do Cache (por minuto)"
  }, {
      "datasource_stmtCacheSatisfiedCompleted", "Instru\u00E7\u00F5es Usadas Armazenadas no Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "datasource_stmtCacheSatisfiedThroughput", "Instru\u00E7\u00F5es Usadas Armazenadas no Cache (por minuto)"
  }, {
      "datasource_stmtCacheNotSatisfiedCompleted", "Instru\u00E7\u00F5es N\u00E3o Usadas Armazenadas no Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "datasource_stmtCacheNotSatisfiedThroughput", "Instru\u00E7\u00F5es N\u00E3o Usadas Armazenadas no Cache (por minuto)"
  }, {
      "datasource_stmtCacheSatisfiedPercentage", "Instru\u00E7\u00F5es Usadas Armazenadas no Cache (%)"
  }, {
      "datasource_state", "Estado"
  }, {
      "datasource_connectionWaitersActive", "Solicita\u00E7\u00F5es de Conex\u00E3o em Espera"
  }, {
      "datasource_connectionWaitFailuresCompleted", "Falha nas Solicita\u00E7\u00F5es de Conex\u00E3o em Espera (desde a inicializa\u00E7\u00E3o)"
  }, {
      "datasource_connectionWaitFailuresThroughput", "Falha nas Solicita\u00E7\u00F5es de Conex\u00E3o em Espera (por minuto)"
  }, {
      "datasource_connectionWaitSuccessesCompleted", "Sucessos de Espera de Conex\u00E3o (desde a inicializa\u00E7\u00E3o)"
  }, {
      "datasource_connectionWaitSuccessesThroughput", "Sucessos de Espera de Conex\u00E3o (por minuto)"
  }, {
      "datasource_connectionWaitsCompleted", "Solicita\u00E7\u00F5es de Conex\u00E3o que Aguardaram (desde a inicializa\u00E7\u00E3o)"
  }, {
      "datasource_connectionWaitsThroughput", "Solicita\u00E7\u00F5es de Conex\u00E3o que Aguardaram (por minuto)"
  }, {
      "datasource_connectionWaitSuccessesPercentage", "Sucessos na Espera de Conex\u00E3o (%)"
  }, {
      "mds_j2ee_application_rollup", "M\u00E9tricas MDS"
  }, {
      "IOsPerMOGet_rate", "Obter Objetos de Metadados Por IOs"
  }, {
      "IOsPerDocumentGet_rate", "Obter Documentos por IOs"
  }, {
      "IOsPerMOContentGet_rate", "Obter Conte\u00FAdo MO Por IOs"
  }, {
      "getMetadataObject_throughput", "Obten\u00E7\u00E3o de Objetos de Metadados por Segundo"
  }, {
      "getMetadataObject_time", "Tempo de Processo do Objeto de Metadados obtido (segundos)"
  }, {
      "MetadataUpdate_throughput", "Atualiza\u00E7\u00F5es de Metadados Por Segundo"
  }, {
      "MetadataUpdate_time", "Tempo de Processamento da Atualiza\u00E7\u00E3o de Metadados (segundos)"
  }, {
      "USER_IDENTITY_OPERATIONS_RATE", "Opera\u00E7\u00F5es LDAP"
  }, {
      "app_servlet_jsp_serviceTotalTime", "Tempo de Processamento de Solicita\u00E7\u00E3o (desde a inicializa\u00E7\u00E3o) (ms)"
  }, {
      "app_servlet_jsp_serviceTime", "Tempo de Processamento da Solicita\u00E7\u00E3o (ms)"
  }, {
      "app_servlet_jsp_serviceThroughput", "Solicita\u00E7\u00F5es (por minuto)"
  }, {
      "app_servlet_jsp_serviceCompleted", "Solicita\u00E7\u00F5es (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_servlet_jsp_serviceAvg", "Tempo M\u00E9dio de Processamento de Solicita\u00E7\u00E3o (ms)"
  }, {
      "app_servlet_jsp_reloadCompleted", "Recargas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_servlet_jsp_reloadThroughput", "Recargas (por minuto)"
  }, {
      "app_ejb_transaction_ejbTransactionCommitCompleted", "Commits da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_ejb_transaction_ejbTransactionCommitThroughput", "Commits da Transa\u00E7\u00E3o do Bean (por minuto)"
  }, {
      "app_ejb_transaction_ejbTransactionRollbackCompleted", "Rollbacks da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_ejb_transaction_ejbTransactionRollbackThroughput", "Rollbacks da Transa\u00E7\u00E3o de Bean (por minuto)"
  }, {
      "app_ejb_transaction_ejbTransactionTimeoutCompleted", "Timeouts da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_ejb_transaction_ejbTransactionTimeoutThroughput", "Timeouts da Transa\u00E7\u00E3o do Bean (por minuto)"
  }, {
      "app_ejb_transaction_ejbTransactionCommitPercentage", "Commits da Transa\u00E7\u00E3o do Bean (%)"
  }, {
      "deployment_work_manager_wmProcessedCompleted", "Solicita\u00E7\u00F5es de Gerenciamento de Trabalho (desde a inicializa\u00E7\u00E3o)"
  }, {
      "deployment_work_manager_wmProcessedThroughput", "Solicita\u00E7\u00F5es do Gerenciador de Trabalho (por minuto)"
  }, {
      "deployment_work_manager_wmPendingActive", "Solicita\u00E7\u00F5es Pendentes do Gerenciador de Trabalho"
  }, {
      "deployment_work_manager_wmStuckActive", "Threads Mantidos do Gerenciador de Trabalho"
  }, {
      "deployment_app_module_sessionActive", "Sess\u00F5es Ativas"
  }, {
      "module_ejb_pool_poolAccessCompleted", "Acessos ao Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "module_ejb_pool_poolAccessThroughput", "Acessos ao Bean (por minuto)"
  }, {
      "module_ejb_pool_poolUsedActive", "Beans em Uso"
  }, {
      "module_ejb_pool_poolDestroyCompleted", "Destrui\u00E7\u00F5es de Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "module_ejb_pool_poolDestroyThroughput", "Destrui\u00E7\u00F5es de Bean (por minuto)"
  }, {
      "module_ejb_pool_poolFailedCompleted", "Falhas no Acesso ao Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "module_ejb_pool_poolFailedThroughput", "Falhas no Acesso ao Bean (por minuto)"
  }, {
      "module_ejb_pool_poolAccessSuccessPercentage", "Acessos Bem-sucedidos ao Bean (%)"
  }, {
      "module_ejb_pool_poolAvailableActive", "Beans Dispon\u00EDveis"
  }, {
      "app_ejb_pool_poolAccessCompleted", "Acessos ao Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_ejb_pool_poolAccessThroughput", "Acessos ao Bean (por minuto)"
  }, {
      "app_ejb_pool_poolUsedActive", "Beans em Uso"
  }, {
      "app_ejb_pool_poolDestroyCompleted", "Destrui\u00E7\u00F5es de Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_ejb_pool_poolDestroyThroughput", "Destrui\u00E7\u00F5es de Bean (por minuto)"
  }, {
      "app_ejb_pool_poolFailedCompleted", "Falhas no Acesso ao Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_ejb_pool_poolFailedThroughput", "Falhas no Acesso ao Bean (por minuto)"
  }, {
      "app_ejb_pool_poolAccessSuccessPercentage", "Acessos Bem-sucedidos ao Bean (%)"
  }, {
      "app_ejb_pool_poolAvailableActive", "Beans Dispon\u00EDveis"
  }, {
      "module_mdb_mdbMessageCompleted", "Mensagens MDB (desde a inicializa\u00E7\u00E3o)"
  }, {
      "module_mdb_mdbMessageThroughput", "Mensagens MDB (por minuto)"
  }, {
      "app_mdb_mdbMessageCompleted", "Mensagens MDB (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_mdb_mdbMessageThroughput", "Mensagens MDB (por minuto)"
  }, {
      "module_ejb_cache_cacheActivationCompleted", "Ativa\u00E7\u00F5es do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "module_ejb_cache_cacheActivationThroughput", "Ativa\u00E7\u00F5es do Bean (por minuto)"
  }, {
      "module_ejb_cache_cacheAccessCompleted", "Acessos ao Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "module_ejb_cache_cacheAccessThroughput", "Acessos ao Cache (por minuto)"
  }, {
      "module_ejb_cache_cacheActive", "Beans no Cache"
  }, {
      "module_ejb_cache_cacheMissCompleted", "Aus\u00EAncias no Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "module_ejb_cache_cacheMissThroughput", "Aus\u00EAncias no Cache (por minuto)"
  }, {
      "module_ejb_cache_cacheHitPercentage", "Ocorr\u00EAncias no Cache (%)"
  }, {
      "module_ejb_cache_cachePassivationCompleted", "Apassiva\u00E7\u00F5es de Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "module_ejb_cache_cachePassivationThroughput", "Apassiva\u00E7\u00F5es de Cache (por minuto)"
  }, {
      "app_ejb_cache_cacheActivationCompleted", "Ativa\u00E7\u00F5es do Bean (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_ejb_cache_cacheActivationThroughput", "Ativa\u00E7\u00F5es do Bean (por minuto)"
  }, {
      "app_ejb_cache_cacheAccessCompleted", "Acessos ao Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_ejb_cache_cacheAccessThroughput", "Acessos ao Cache (por minuto)"
  }, {
      "app_ejb_cache_cacheActive", "Beans no Cache"
  }, {
      "app_ejb_cache_cacheMissCompleted", "Aus\u00EAncias no Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_ejb_cache_cacheMissThroughput", "Aus\u00EAncias no Cache (por minuto)"
  }, {
      "app_ejb_cache_cacheHitPercentage", "Ocorr\u00EAncias no Cache (%)"
  }, {
      "app_ejb_cache_cachePassivationCompleted", "Apassiva\u00E7\u00F5es de Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_ejb_cache_cachePassivationThroughput", "Apassiva\u00E7\u00F5es de Cache (por minuto)"
  }, {
      "j2ee_app_jrf_oper_webservice_name", "Nome do Web Service"
  }, {
      "j2ee_app_jrf_oper_port_name", "Nome do Ponto Final"
  }, {
      "j2ee_app_jee_ws_port_rp_ws", "Nome do Web Service"
  }, {
      "j2ee_app_jee_ws_port_rp_port", "Nome do Ponto Final"
  }, {
      "j2ee_app_jee_ws_port_rp_ait_d", "Tempo m\u00E9dio de chamada por intervalo de coleta"
  }, {
      "j2ee_app_jee_ws_oper_rp_ws", "Nome do Web Service"
  }, {
      "j2ee_app_jee_ws_oper_rp_port", "Nome do Ponto Final"
  }, {
      "j2ee_app_jee_ws_oper_rp_oper", "Nome da Opera\u00E7\u00E3o"
  }, {
      "j2ee_app_total_owsm_policy_port_ws_name", "Nome do Web Service"
  }, {
      "j2ee_app_total_owsm_policy_port_name", "Nome do Ponto Final"
  }, {
      "j2ee_app_owsm_policy_webservice_name", "Nome do Web Service"
  }, {
      "j2ee_app_owsm_policy_port_name", "Nome do Ponto Final"
  }, {
      "deployment_overview_ejbPoolUsed_active_cond", "O n\u00FAmero de beans em uso \u00E9 {0}."
  }, {
      "deployment_overview_ejbTransactionCommit_percentage_cond", "A taxa de commit da transa\u00E7\u00E3o de bean \u00E9 {0}%."
  }, {
      "deployment_overview_wmPending_active_cond", "O n\u00FAmero de solicita\u00E7\u00F5es pendentes do gerenciador de trabalho \u00E9 {0}."
  }, {
      "deployment_overview_ejbPoolAccess_tp_cond", "Os acessos ao bean s\u00E3o {0} (por minuto)."
  }, {
      "deployment_overview_ejbPoolDestroy_tp_cond", "As destrui\u00E7\u00F5es de bean s\u00E3o {0} (por minuto)."
  }, {
      "deployment_overview_ejbPoolFailed_tp_cond", "As falhas de acesso ao bean s\u00E3o {0} (por minuto)."
  }, {
      "deployment_overview_ejbTransactionCommit_tp_cond", "Os commits da transa\u00E7\u00E3o do bean s\u00E3o {0} (por minuto)."
  }, {
      "deployment_overview_ejbTransactionRollback_tp_cond", "Os rollbacks da transa\u00E7\u00E3o de bean s\u00E3o {0} (por minuto)."
  }, {
      "deployment_overview_ejbTransactionTimeout_tp_cond", "Os timeouts da transa\u00E7\u00E3o de bean s\u00E3o {0} (por minuto)."
  }, {
      "deployment_overview_mdbMessage_tp_cond", "As mensagens MDB s\u00E3o {0} (por minuto)."
  }, {
      "deployment_overview_wmProcessed_tp_cond", "As solicita\u00E7\u00F5es do gerenciador de trabalho s\u00E3o {0} (por minuto)."
  }, {
      "deployment_web_module_session_active_cond", "O n\u00FAmero de sess\u00F5es ativas para o m\u00F3dulo web {0} \u00E9 {1}."
  }, {
      "deployment_ejb_module_ejbPoolUsed_active_cond", "O n\u00FAmero de beans em uso para o m\u00F3dulo EJB {0} \u00E9 {1}."
  }, {
      "deployment_ejb_module_ejbPoolAccess_tp_cond", "Os acessos ao bean para o m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_ejb_module_ejbPoolDestroy_tp_cond", "As destrui\u00E7\u00F5es do bean para o m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_ejb_module_ejbPoolFailed_tp_cond", "As falhas de acesso ao bean para o m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_ejb_module_ejbTransactionCommit_tp_cond", "Os commits da transa\u00E7\u00E3o de bean para o m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_ejb_module_ejbTransactionRollback_tp_cond", "Os rollbacks da transa\u00E7\u00E3o de bean do m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "deployment_ejb_module_ejbTransactionTimeout_tp_cond", "Os timeouts da transa\u00E7\u00E3o de bean do m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "module_ejb_ejbCache_active_cond", "O n\u00FAmero de beans armazenados no cache do m\u00F3dulo EJB {0} \u00E9 {1}."
  }, {
      "module_ejb_ejbCacheActivation_tp_cond", "As ativa\u00E7\u00F5es do bean para o m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "module_ejb_ejbCacheMiss_tp_cond", "As aus\u00EAncias de cache para o m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "app_ejb_ejbCache_active_cond", "O n\u00FAmero de beans armazenados no cache \u00E9 {0}."
  }, {
      "app_ejb_ejbCacheActivation_tp_cond", "As ativa\u00E7\u00F5es de bean s\u00E3o {0} (por minuto)."
  }, {
      "app_ejb_ejbCacheAccess_tp_cond", "Os acessos de cache s\u00E3o {0} (por minuto)."
  }, {
      "app_ejb_ejbCacheMiss_tp_cond", "As aus\u00EAncias de cache s\u00E3o {0} (por minuto)."
  }, {
      "j2ee_app_webservices_port_ait", "O Tempo M\u00E9dio de Chamada para o ponto final em um intervalo de cinco minutos \u00E9 {0}."
  }, {
      "jrf_web_sevice", "M\u00E9tricas do Oracle Web Service"
  }, {
      "jrf_web_sevice_faults", "Falhas por Intervalo"
  }, {
      "jrf_web_sevice_fault_thp", "Throughput de Falha (por minuto)"
  }, {
      "jrf_web_sevice_inv_delta", "Chamadas por Intervalo"
  }, {
      "jrf_web_sevice_inv_thp", "Throughput de Chamada (por minuto)"
  }, {
      "jrf_web_sevice_invt_delta", "Tempo de Chamada por Intervalo"
  }, {
      "jrf_web_sevice_avg_delta", "Tempo M\u00E9dio de Resposta por Intervalo (ms)"
  }, {
      "jrf_web_sevice_resp_delta", "Respostas por Intervalo"
  }, {
      "j2ee_app_jee_ws_tdt_dl", "Web Service de JEE - Tempo Total de Submiss\u00E3o por Intervalo (ms)"
  }, {
      "j2ee_app_jee_ws_tet_dl", "Web Service de JEE - Tempo Total de Execu\u00E7\u00E3o por Intervalo (ms)"
  }, {
      "j2ee_app_jee_ws_trt_dl", "Web Service de JEE - Tempo Total de Resposta por Intervalo (ms)"
  }, {
      "j2ee_app_jee_ws_rp_inv", "Web Service de JEE - Contagem de Chamadas por Intervalo"
  }, {
      "j2ee_app_jee_ws_rp_rec", "Web Service de JEE - Contagem de Erros de Resposta por Intervalo"
  }, {
      "j2ee_app_jee_ws_rp_adt", "Web Service de JEE - Tempo M\u00E9dio de Submiss\u00E3o por Intervalo (ms)"
  }, {
      "j2ee_app_jee_ws_rp_aet", "Web Service de JEE - Tempo M\u00E9dio de Execu\u00E7\u00E3o por Intervalo (ms)"
  }, {
      "j2ee_app_jee_ws_rp_art", "Web Service de JEE - Tempo M\u00E9dio de Resposta por Intervalo (ms)"
  }, {
      "j2ee_app_jee_ws_rp_ait", "Web Service de JEE - Tempo M\u00E9dio de Chamada por Intervalo (ms)"
  }, {
      "j2ee_app_jee_ws_re_thp", "Web Service de JEE - Throughput de Erro de Resposta (por minuto)"
  }, {
      "j2ee_app_jee_ws_inv_thp", "Web Service de JEE - Throughtput de Chamada (por minuto)"
  }, {
      "jrf_ws_tc_metric_name", "M\u00E9tricas do Componente de Destino do Web Service Oracle"
  }, {
      "jrf_ws_tc_name", "Nome do Componente de Destino do Web Service"
  }, {
      "jee_ws_policy_metrics", "Web Service de JEE - M\u00E9tricas da Pol\u00EDtica de WLS"
  }, {
      "jee_ws_policy_au_sec_delta", "Sucessos de Autentica\u00E7\u00E3o por Intervalo"
  }, {
      "jee_ws_policy_auo_sec_delta", "Sucessos de Autoriza\u00E7\u00E3o por Intervalo"
  }, {
      "jee_ws_policy_con_sec_delta", "Sucessos de Confidencialidade por Intervalo"
  }, {
      "jee_ws_policy_int_sec_delta", "Sucessos de Integridade por Intervalo"
  }, {
      "jee_ws_policy_au_vio_delta", "Viola\u00E7\u00F5es de Autentica\u00E7\u00E3o por Intervalo"
  }, {
      "jee_ws_policy_auo_vio_delta", "Viola\u00E7\u00F5es de Autoriza\u00E7\u00E3o por Intervalo"
  }, {
      "jee_ws_policy_con_vio_delta", "Viola\u00E7\u00F5es de Confidencialidade por Intervalo"
  }, {
      "jee_ws_policy_int_vio_delta", "Viola\u00E7\u00F5es de Integridade por Intervalo"
  }, {
      "jee_ws_policy_fault_delta", "Falhas da Pol\u00EDtica por Intervalo"
  }, {
      "jee_ws_total_plcy_fault_delta", "Total de Falhas por Intervalo"
  }, {
      "jee_ws_total_vio_delta", "Total de Viola\u00E7\u00F5es por Intervalo"
  }, {
      "object_name_prop", "Nome do Objeto"
  }, {
      "serverNames", "Nomes do Servidor"
  }, {
      "canonical_path_prop", "Caminho Can\u00F4nico"
  }, {
      "oracle_instance_prop", "Inst\u00E2ncia Oracle"
  }, {
      "j2ee_app_version_iprop", "Vers\u00E3o da Implanta\u00E7\u00E3o de Aplicativo"
  }, {
      "j2ee_app_runtime_object_name_noloc_iprop", "Nome do Objeto de Run-time (Nenhum Local)"
  }, {
      "j2ee_app_name_iprop", "Nome da Implanta\u00E7\u00E3o de Aplicativo"
  }, {
      "j2ee_simple_appname_iprop", "Nome Simples da Implanta\u00E7\u00E3o de Aplicativo"
  }, {
      "j2ee_plan_version_iprop", "Vers\u00E3o do Plano de Implanta\u00E7\u00E3o de Aplicativo"
  }, {
      "j2ee_internal_app_iprop", "\u00C9 um aplicativo interno?"
  }, {
      "j2ee_app_application_runtime_name_iprop", "Nome de Runtime do Aplicativo"
  }, {
      "j2ee_app_object_name_iprop", "Nome do Objeto da Implanta\u00E7\u00E3o de Aplicativo"
  }, {
      "j2ee_app_type_iprop", "Tipo de Implanta\u00E7\u00E3o de Aplicativo"
  }, {
      "j2ee_domain_home_iprop", "Home do Dom\u00EDnio"
  }, {
      "j2ee_is_emgc_app_iprop", "\u00C9 o aplicativo OMS"
  }, {
      "j2ee_local_jee_home_iprop", "Home de JEE Local"
  }, {
      "j2ee_middleware_home_prop", "Home de Middleware"
  }, {
      "J2EE_Staging_directory_name_prop", "Nome do Diret\u00F3rio de Teste"
  }, {
      "j2ee_disco_help_iprop", "N\u00E3o Usar Auxiliar de Descoberta para Host"
  }, {
      "computed_app_name", "Nome do MBean da Implanta\u00E7\u00E3o de Aplicativo (dependendo da AppVersion)"
  }, {
      "WEBLOGIC_HOME_IPROP", "Home do Weblogic"
  }, {
      "APP_VERSION_CAT_IPROP", "Categoria da Vers\u00E3o do Aplicativo"
  }, {
      "integrators_iprop", "Integradores"
  }, {
      "app_connection_pool_connectionOpen_active_cond", "O n\u00FAmero de conex\u00F5es abertas do conector \u00E9 {0}."
  }, {
      "app_connection_pool_connectionOpen_active_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es de conector abertas \u00E9 {0}."
  }, {
      "app_connection_pool_connectionClose_tp_cond", "O n\u00FAmero de conex\u00F5es fechadas do conector \u00E9 {0} (por minuto)."
  }, {
      "app_connection_pool_connectionClose_tp_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es fechadas do conector \u00E9 {0} (por minuto)."
  }, {
      "app_connection_pool_connectionCreate_tp_cond", "O n\u00FAmero de conex\u00F5es criadas do conector \u00E9 {0} (por minuto)."
  }, {
      "app_connection_pool_connectionCreate_tp_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es criadas do conector \u00E9 {0} (por minuto)."
  }, {
      "app_connection_pool_connectionDestroyError_tp_cond", "As destrui\u00E7\u00F5es de conex\u00E3o do conector devido a um erro no pool s\u00E3o {0} (por minuto)."
  }, {
      "app_connection_pool_connectionDestroyError_tp_cond_clear", "CLEARED - As destrui\u00E7\u00F5es de conex\u00E3o do conector devido a erro s\u00E3o {0} (por minuto)."
  }, {
      "app_connection_pool_connectionDestroyShrink_tp_cond", "As destrui\u00E7\u00F5es de conex\u00E3o do conector devido a uma compacta\u00E7\u00E3o no pool s\u00E3o {0} (por minuto)."
  }, {
      "app_connection_pool_connectionDestroyShrink_tp_cond_clear", "CLEARED - As destrui\u00E7\u00F5es de conex\u00E3o do conector devido a compacta\u00E7\u00E3o s\u00E3o {0} (por minuto)."
  }, {
      "app_connection_pool_connectionDestroy_tp_cond", "As destrui\u00E7\u00F5es de conex\u00E3o do conector s\u00E3o {0} (por minuto)."
  }, {
      "app_connection_pool_connectionDestroy_tp_cond_clear", "CLEARED - As destrui\u00E7\u00F5es de conex\u00E3o do conector s\u00E3o {0} (por minuto)."
  }, {
      "app_connection_pool_connectionSatisfied_tp_cond", "O n\u00FAmero de conex\u00F5es satisfeitas do conector \u00E9 {0} (por minuto)."
  }, {
      "app_connection_pool_connectionSatisfied_tp_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es satisfeitas do conector \u00E9 {0} (por minuto)."
  }, {
      "app_connection_pool_connectionRejected_tp_cond", "O n\u00FAmero de conex\u00F5es rejeitadas do conector \u00E9 {0} (por minuto)."
  }, {
      "app_connection_pool_connectionRejected_tp_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es rejeitadas do conector \u00E9 {0} (por minuto)."
  }, {
      "app_connection_pool_connectionFree_active_cond", "O n\u00FAmero de conex\u00F5es livres do conector \u00E9 {0}."
  }, {
      "app_connection_pool_connectionFree_active_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es livres do conector \u00E9 {0}."
  }, {
      "app_connection_pool_connectionUnavailable_active_cond", "O n\u00FAmero de conex\u00F5es indispon\u00EDveis do conector \u00E9 {0}."
  }, {
      "app_connection_pool_connectionUnavailable_active_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es indispon\u00EDveis do conector \u00E9 {0}."
  }, {
      "app_connection_pool_connectionWaiters_active_cond", "O n\u00FAmero de conex\u00F5es do conector em espera \u00E9 {0}."
  }, {
      "app_connection_pool_connectionWaiters_active_cond_clear", "CLEARED - O n\u00FAmero de esperas de conex\u00E3o do conector \u00E9 {0}."
  }, {
      "app_connection_pool_connectionRecycled_tp_cond", "O n\u00FAmero de conex\u00F5es recicladas do conector \u00E9 {0} (por minuto)."
  }, {
      "app_connection_pool_connectionRecycled_tp_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es recicladas do conector \u00E9 {0} (por minuto)."
  }, {
      "app_connection_pool_connectionOpenActive", "Conex\u00F5es Abertas"
  }, {
      "app_connection_pool_connectionCloseThroughput", "Conex\u00F5es Fechadas (por minuto)"
  }, {
      "app_connection_pool_connectionCreateThroughput", "Conex\u00F5es Criadas (por minuto)"
  }, {
      "app_connection_pool_connectionDestroyErrorThroughput", "Conex\u00F5es Destru\u00EDdas devido a Erro (por minuto)"
  }, {
      "app_connection_pool_connectionDestroyShrinkThroughput", "Conex\u00F5es Destru\u00EDdas por Compacta\u00E7\u00E3o (por minuto)"
  }, {
      "app_connection_pool_connectionDestroyThroughput", "Conex\u00F5es Destru\u00EDdas (por minuto)"
  }, {
      "app_connection_pool_connectionSatisfiedThroughput", "Solicita\u00E7\u00F5es de Conex\u00E3o Satisfeitas (por minuto)"
  }, {
      "app_connection_pool_connectionRejectedThroughput", "Solicita\u00E7\u00F5es de Conex\u00E3o Rejeitadas (por minuto)"
  }, {
      "app_connection_pool_connectionFreeActive", "Conex\u00F5es Livres"
  }, {
      "app_connection_pool_connectionUnavailableActive", "Conex\u00F5es Indispon\u00EDveis"
  }, {
      "app_connection_pool_connectionWaitersActive", "Esperas por Conex\u00E3o"
  }, {
      "app_connection_pool_connectionRecycledThroughput", "Conex\u00F5es Recicladas (por minuto)"
  }, {
      "module_ejb_modulemdbSuspend_tp_cond", "As suspens\u00F5es de MDB para m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "module_ejb_modulemdbSuspend_tp_cond_clear", "CLEARED - As suspens\u00F5es de MDB para o m\u00F3dulo EJB {0} s\u00E3o {1} (por minuto)."
  }, {
      "connector_connection_pool_connectionOpen_active_cond", "O n\u00FAmero de conex\u00F5es abertas do conector para o pool {0} \u00E9 {1}."
  }, {
      "connector_connection_pool_connectionOpen_active_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es abertas do conector no pool {0} \u00E9 {1}."
  }, {
      "connector_connection_pool_connectionClose_tp_cond", "O n\u00FAmero de conex\u00F5es fechadas do conector para o pool {0} \u00E9 {1} (por minuto)."
  }, {
      "connector_connection_pool_connectionClose_tp_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es fechadas do conector no pool {0} \u00E9 {1} (por minuto)."
  }, {
      "connector_connection_pool_connectionCreate_tp_cond", "O n\u00FAmero de conex\u00F5es criadas do conector para o pool {0} \u00E9 {1} (por minuto)."
  }, {
      "connector_connection_pool_connectionCreate_tp_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es criadas do conector no pool {0} \u00E9 {1} (por minuto)."
  }, {
      "connector_connection_pool_connectionDestroyError_tp_cond", "As destrui\u00E7\u00F5es de conex\u00E3o do conector devido a um erro no pool {0} s\u00E3o {1} (por minuto)."
  }, {
      "connector_connection_pool_connectionDestroyError_tp_cond_clear", "CLEARED - As destrui\u00E7\u00F5es de conex\u00E3o do conector devido a erro no pool {0} s\u00E3o {1} (por minuto)."
  }, {
      "connector_connection_pool_connectionDestroyShrink_tp_cond", "As destrui\u00E7\u00F5es de conex\u00E3o do conector devido a uma compacta\u00E7\u00E3o no pool {0} s\u00E3o {1} (por minuto)."
  }, {
      "connector_connection_pool_connectionDestroyShrink_tp_cond_clear", "CLEARED - As destrui\u00E7\u00F5es de conex\u00E3o do conector devido a compacta\u00E7\u00E3o no pool {0} s\u00E3o {1} (por minuto)."
  }, {
      "connector_connection_pool_connectionDestroy_tp_cond", "As destrui\u00E7\u00F5es de conex\u00E3o do conector no pool {0} s\u00E3o {1} (por minuto)."
  }, {
      "connector_connection_pool_connectionDestroy_tp_cond_clear", "CLEARED - As destrui\u00E7\u00F5es de conex\u00E3o do conector no pool {0} s\u00E3o {1} (por minuto)."
  }, {
      "connector_connection_pool_connectionSatisfied_tp_cond", "O n\u00FAmero de conex\u00F5es satisfeitas do conector para o pool {0} \u00E9 {1} (por minuto)."
  }, {
      "connector_connection_pool_connectionSatisfied_tp_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es satisfeitas do conector no pool {0} \u00E9 {1} (por minuto)."
  }, {
      "connector_connection_pool_connectionRejected_tp_cond", "O n\u00FAmero de conex\u00F5es rejeitadas do conector para o pool {0} \u00E9 {1} (por minuto)."
  }, {
      "connector_connection_pool_connectionRejected_tp_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es rejeitadas do conector no pool {0} \u00E9 {1} (por minuto)."
  }, {
      "connector_connection_pool_connectionFree_active_cond", "O n\u00FAmero de conex\u00F5es livres do conector para o pool {0} \u00E9 {1}."
  }, {
      "connector_connection_pool_connectionFree_active_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es livres do conector no pool {0} \u00E9 {1}."
  }, {
      "connector_connection_pool_connectionUnavailable_active_cond", "O n\u00FAmero de conex\u00F5es indispon\u00EDveis do conector para o pool {0} \u00E9 {1}."
  }, {
      "connector_connection_pool_connectionUnavailable_active_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es indispon\u00EDveis do conector no pool {0} \u00E9 {1}."
  }, {
      "connector_connection_pool_connectionWaiters_active_cond", "O n\u00FAmero de conex\u00F5es do conector em espera para o pool {0} \u00E9 {1}."
  }, {
      "connector_connection_pool_connectionWaiters_active_cond_clear", "CLEARED - O n\u00FAmero de esperas de conex\u00E3o do conector no pool {0} \u00E9 {1}."
  }, {
      "connector_connection_pool_connectionRecycled_tp_cond", "O n\u00FAmero de conex\u00F5es recicladas do conector para o pool {0} \u00E9 {1} (por minuto)."
  }, {
      "connector_connection_pool_connectionRecycled_tp_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es recicladas do conector no pool {0} \u00E9 {1} (por minuto)."
  }, {
      "deployment_connector_connection_pool", "M\u00E9tricas do Pool de Conex\u00F5es do Conector"
  }, {
      "connector_connection_pool_name", "Nome do Pool de Conex\u00F5es"
  }, {
      "connector_connection_pool_connectionOpenActive", "Conex\u00F5es Abertas"
  }, {
      "connector_connection_pool_connectionCloseThroughput", "Conex\u00F5es Fechadas (por minuto)"
  }, {
      "connector_connection_pool_connectionCreateThroughput", "Conex\u00F5es Criadas (por minuto)"
  }, {
      "connector_connection_pool_connectionDestroyErrorThroughput", "Conex\u00F5es Destru\u00EDdas devido a Erro (por minuto)"
  }, {
      "connector_connection_pool_connectionDestroyShrinkThroughput", "Conex\u00F5es Destru\u00EDdas por Compacta\u00E7\u00E3o (por minuto)"
  }, {
      "connector_connection_pool_connectionDestroyThroughput", "Conex\u00F5es Destru\u00EDdas (por minuto)"
  }, {
      "connector_connection_pool_connectionSatisfiedThroughput", "Solicita\u00E7\u00F5es de Conex\u00E3o Satisfeitas (por minuto)"
  }, {
      "connector_connection_pool_connectionRejectedThroughput", "Solicita\u00E7\u00F5es de Conex\u00E3o Rejeitadas (por minuto)"
  }, {
      "connector_connection_pool_connectionFreeActive", "Conex\u00F5es Livres"
  }, {
      "connector_connection_pool_connectionUnavailableActive", "Conex\u00F5es Indispon\u00EDveis"
  }, {
      "connector_connection_pool_connectionWaitersActive", "Esperas por Conex\u00E3o"
  }, {
      "connector_connection_pool_connectionRecycledThroughput", "Conex\u00F5es Recicladas (por minuto)"
  }, {
      "app_datasource_connectionInUse_active_cond", "O n\u00FAmero de conex\u00F5es em uso \u00E9 {0}."
  }, {
      "app_datasource_connectionInUse_active_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es em uso \u00E9 {0}."
  }, {
      "app_datasource_connectionSuccess_percentage_cond", "A taxa de conex\u00E3o com sucesso \u00E9 {0}%."
  }, {
      "app_datasource_connectionSuccess_percentage_cond_clear", "CLEARED - A taxa de conex\u00E3o com sucesso \u00E9 {0}%."
  }, {
      "app_datasource_connectionAvailable_active_cond", "O n\u00FAmero de conex\u00F5es dispon\u00EDveis \u00E9 {0}."
  }, {
      "app_datasource_connectionAvailable_active_cond_clear", "CLEARED - O n\u00FAmero de conex\u00F5es dispon\u00EDveis \u00E9 {0}."
  }, {
      "app_datasource_stmtCacheSatisfied_percentage_cond", "A taxa usada pelas instru\u00E7\u00F5es armazenadas no cache \u00E9 {0}%."
  }, {
      "app_datasource_stmtCacheSatisfied_percentage_cond_clear", "CLEARED - A taxa usada pelas instru\u00E7\u00F5es armazenadas no cache \u00E9 {0}%."
  }, {
      "app_datasource_connectionWaiters_active_cond", "O n\u00FAmero de solicita\u00E7\u00F5es de conex\u00E3o em espera \u00E9 {0}."
  }, {
      "app_datasource_connectionWaiters_active_cond_clear", "CLEARED - O n\u00FAmero de solicita\u00E7\u00F5es de conex\u00E3o em espera \u00E9 {0}."
  }, {
      "app_datasource_connectionCreated_tp_cond", "As conex\u00F5es criadas s\u00E3o {0} (por minuto)."
  }, {
      "app_datasource_connectionCreated_tp_cond_clear", "CLEARED - As conex\u00F5es criadas s\u00E3o {0} (por minuto)."
  }, {
      "app_datasource_connectionRequests_tp_cond", "As solicita\u00E7\u00F5es de conex\u00E3o s\u00E3o {0} (por minuto)"
  }, {
      "app_datasource_connectionRequests_tp_cond_clear", "CLEARED - As solicita\u00E7\u00F5es de conex\u00E3o s\u00E3o {0} (por minuto)."
  }, {
      "app_datasource_stmtCacheAdded_tp_cond", "As instru\u00E7\u00F5es adicionadas ao cache s\u00E3o {0} (por minuto)."
  }, {
      "app_datasource_stmtCacheAdded_tp_cond_clear", "CLEARED - As instru\u00E7\u00F5es adicionadas ao cache s\u00E3o {0} (por minuto)."
  }, {
      "app_datasource_stmtCacheSatisfied_tp_cond", "As instru\u00E7\u00F5es de cache usadas s\u00E3o {0} (por minuto)."
  }, {
      "app_datasource_stmtCacheSatisfied_tp_cond_clear", "CLEARED - As instru\u00E7\u00F5es de cache usadas s\u00E3o {0} (por minuto)."
  }, {
      "app_datasource_stmtCacheNotSatisfied_tp_cond", "As instru\u00E7\u00F5es de cache n\u00E3o usadas s\u00E3o {0} (por minuto)."
  }, {
      "app_datasource_stmtCacheNotSatisfied_tp_cond_clear", "CLEARED - As instru\u00E7\u00F5es de cache n\u00E3o usadas s\u00E3o {0} (por minuto)."
  }, {
      "app_datasource_connectionWaitSuccesses_tp_cond", "Os sucessos de conex\u00E3o de espera s\u00E3o {0} (por minuto)."
  }, {
      "app_datasource_connectionWaitSuccesses_tp_cond_clear", "CLEARED - Os sucessos de conex\u00E3o de espera s\u00E3o {0} (por minuto)."
  }, {
      "app_datasource_connectionWaits_tp_cond", "As conex\u00F5es que aguardaram s\u00E3o {0} (por minuto)."
  }, {
      "app_datasource_connectionWaits_tp_cond_clear", "CLEARED - As conex\u00F5es que aguardaram s\u00E3o {0} (por minuto)."
  }, {
      "app_datasource_connectionPoolSize_active_cond", "O tamanho do pool de conex\u00F5es \u00E9 {0}."
  }, {
      "app_datasource_connectionPoolSize_active_cond_clear", "CLEARED - O tamanho do pool de conex\u00E3o \u00E9 {0}."
  }, {
      "app_datasource_stmtCacheSize_active_cond", "O tamanho do cache \u00E9 {0}."
  }, {
      "app_datasource_stmtCacheSize_active_cond_clear", "CLEARED - O tamanho do cache \u00E9 {0}."
  }, {
      "app_datasource_connectionWaitSuccesses_percentage_cond", "Os sucessos de espera da conex\u00E3o s\u00E3o {0}%."
  }, {
      "app_datasource_connectionWaitSuccesses_percentage_cond_clear", "CLEARED - Os sucessos de espera de conex\u00E3o s\u00E3o {0}%."
  }, {
      "app_datasource_connectionInUseActive", "Conex\u00F5es Em Uso"
  }, {
      "app_datasource_connectionCreatedThroughput", "Conex\u00F5es Criadas (por minuto)"
  }, {
      "app_datasource_connectionPoolSizeActive", "Tamanho do Pool de Conex\u00E3o"
  }, {
      "app_datasource_connectionRequestsThroughput", "Solicita\u00E7\u00F5es de Conex\u00E3o (por minuto)"
  }, {
      "app_datasource_connectionSuccessPercentage", "Conex\u00F5es Bem-sucedidas (%)"
  }, {
      "app_datasource_connectionAvailableActive", "Conex\u00F5es Dispon\u00EDveis"
  }, {
      "app_datasource_stmtCacheAddedThroughput", "Instru\u00E7\u00F5es Adicionadas ao Cache (por minuto)"
  }, {
      "app_datasource_stmtCacheSizeActive", "Tamanho do Cache de Instru\u00E7\u00F5es"
  }, {
      "app_datasource_stmtCacheSatisfiedThroughput", "Instru\u00E7\u00F5es Usadas Armazenadas no Cache (por minuto)"
  }, {
      "app_datasource_stmtCacheNotSatisfiedThroughput", "Instru\u00E7\u00F5es N\u00E3o Usadas Armazenadas no Cache (por minuto)"
  }, {
      "app_datasource_stmtCacheSatisfiedPercentage", "Instru\u00E7\u00F5es Usadas Armazenadas no Cache (%)"
  }, {
      "app_datasource_connectionWaitersActive", "Solicita\u00E7\u00F5es de Conex\u00E3o em Espera"
  }, {
      "app_datasource_connectionWaitSuccessesThroughput", "Sucessos de Espera de Conex\u00E3o (por minuto)"
  }, {
      "app_datasource_connectionWaitsThroughput", "Solicita\u00E7\u00F5es de Conex\u00E3o que Aguardaram (por minuto)"
  }, {
      "app_datasource_connectionWaitSuccessesPercentage", "Sucessos na Espera de Conex\u00E3o (%)"
  }, {
      "ejb_modulemdbSuspend_tp_cond", "As suspens\u00F5es de MDB para EJB {0}, m\u00F3dulo EJB {1} s\u00E3o {2} (por minuto)."
  }, {
      "ejb_modulemdbSuspend_tp_cond_clear", "CLEARED - As suspens\u00F5es de MDB para EJB {0}, m\u00F3dulo EJB {1}, s\u00E3o {2} (por minuto)."
  }, {
      "app_ejb_modulemdbSuspend_tp_cond", "As suspens\u00F5es MDB s\u00E3o {0} (por minuto)."
  }, {
      "app_ejb_modulemdbSuspend_tp_cond_clear", "CLEARED - As suspens\u00F5es de MDB s\u00E3o {0} (por minuto)."
  }, {
      "module_ejb_status", "O status de MDB para EJB {0}, m\u00F3dulo EJB {1} \u00E9 {2}."
  }, {
      "module_ejb_status_clear", "CLEARED - O status de MDB para EJB {0}, m\u00F3dulo EJB {1}, \u00E9 {2}."
  }, {
      "deployment_connection_pool", "M\u00E9tricas do Conector"
  }, {
      "app_mdb_mdbSuspendThroughput", "Suspens\u00F5es de MDB (por minuto)"
  }, {
      "mdb_status", "Status de MDB"
  }, {
      "module_mdb_mdbSuspendThroughput", "Suspens\u00F5es de MDB (por minuto)"
  }, {
      "mdb_mdbSuspendThroughput", "Suspens\u00F5es de MDB (por minuto)"
  }, {
      "deployment_all_datasources", "Todas as M\u00E9tricas das Origens de Dados"
  }, {
      "app_datasource_connectionCreatedCompleted", "Conex\u00F5es Criadas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_datasource_connectionRequestFailuresCompleted", "Falhas nas Solicita\u00E7\u00F5es de Conex\u00E3o (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_datasource_connectionRequestsCompleted", "Solicita\u00E7\u00F5es de Conex\u00E3o (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_datasource_stmtCacheAddedCompleted", "Instru\u00E7\u00F5es Adicionadas ao Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_datasource_stmtCacheSatisfiedCompleted", "Instru\u00E7\u00F5es Usadas Armazenadas no Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_datasource_stmtCacheNotSatisfiedCompleted", "Instru\u00E7\u00F5es N\u00E3o Usadas Armazenadas no Cache (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_datasource_connectionWaitSuccessesCompleted", "Sucessos de Espera de Conex\u00E3o (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_datasource_connectionWaitsCompleted", "Solicita\u00E7\u00F5es de Conex\u00E3o que Aguardaram (desde a inicializa\u00E7\u00E3o)"
  }, {
      "connector_connection_pool_connectionCloseCompleted", "Conex\u00F5es Fechadas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "connector_connection_pool_connectionDestroyErrorCompleted", "Conex\u00F5es Destru\u00EDdas devido a Erro (desde a inicializa\u00E7\u00E3o)"
  }, {
      "connector_connection_pool_connectionDestroyShrinkCompleted", "Conex\u00F5es Destru\u00EDdas por Compacta\u00E7\u00E3o (desde a inicializa\u00E7\u00E3o)"
  }, {
      "connector_connection_pool_connectionDestroyCompleted", "Conex\u00F5es Destru\u00EDdas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "connector_connection_pool_connectionSatisfiedCompleted", "Solicita\u00E7\u00F5es de Conex\u00E3o Satisfeitas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "connector_connection_pool_connectionRejectedCompleted", "Solicita\u00E7\u00F5es de Conex\u00E3o Rejeitadas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "connector_connection_pool_connectionRecycledCompleted", "Conex\u00F5es Recicladas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "mdb_mdbSuspendCompleted", "Suspens\u00F5es de MDB (desde a inicializa\u00E7\u00E3o)"
  }, {
      "connector_connection_pool_connectionCreateCompleted", "Conex\u00F5es Criadas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_connection_pool_connectionCloseCompleted", "Conex\u00F5es Fechadas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_connection_pool_connectionCreateCompleted", "Conex\u00F5es Criadas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_connection_pool_connectionDestroyErrorCompleted", "Conex\u00F5es Destru\u00EDdas devido a Erro (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_connection_pool_connectionDestroyShrinkCompleted", "Conex\u00F5es Destru\u00EDdas por Compacta\u00E7\u00E3o (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_connection_pool_connectionDestroyCompleted", "Conex\u00F5es Destru\u00EDdas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_connection_pool_connectionSatisfiedCompleted", "Solicita\u00E7\u00F5es de Conex\u00E3o Satisfeitas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_connection_pool_connectionRejectedCompleted", "Solicita\u00E7\u00F5es de Conex\u00E3o Rejeitadas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_connection_pool_connectionRecycledCompleted", "Conex\u00F5es Recicladas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "module_mdb_mdbSuspendCompleted", "Suspens\u00F5es de MDB (desde a inicializa\u00E7\u00E3o)"
  }, {
      "app_mdb_mdbSuspendCompleted", "Suspens\u00F5es de MDB (desde a inicializa\u00E7\u00E3o)"
  }, {
      "Authentications", "N\u00FAmero de Autentica\u00E7\u00F5es"
  }, {
      "Authentotal", "N\u00FAmero Total de Tentativas de Valida\u00E7\u00E3o de Credencias do Usu\u00E1rio com rela\u00E7\u00E3o ao Armazenamento de Identidades dos Usu\u00E1rios do LDAP"
  }, {
      "Authenfail", "N\u00FAmero de Erros de Credenciais Inv\u00E1lidas com Rela\u00E7\u00E3o ao Armazenamento de Identidades dos Usu\u00E1rios do LDAP"
  }, {
      "LocateUserFail", "N\u00FAmero de Erros de Usu\u00E1rio n\u00E3o Localizado na \u00DAltima Coleta"
  }, {
      "GetUserAttrFail", "N\u00FAmero de Erros de Time-Out na \u00DAltima Coleta"
  }, {
      "ProgramaticAuthen", "N\u00FAmero de Autentica\u00E7\u00F5es Program\u00E1ticas na \u00FAltima coleta"
  }, {
      "EndUserAuth", "N\u00FAmero de Autentica\u00E7\u00F5es do Usu\u00E1rio Final na \u00FAltima coleta"
  }, {
      "AuthorizationsCount", "N\u00FAmero de Autoriza\u00E7\u00F5es"
  }, {
      "SuccessfulAuthorizations", "N\u00FAmero de Autoriza\u00E7\u00F5es com Sucesso na \u00DAltima Coleta"
  }, {
      "TotalAuthorizations", "N\u00FAmero Total de Autoriza\u00E7\u00F5es na \u00FAltima coleta"
  }, {
      "FailedAuthorizations", "N\u00FAmero de Autoriza\u00E7\u00F5es com Falha na \u00FAltima coleta"
  }, {
      "CreateSessions", "N\u00FAmero Total de Cria\u00E7\u00F5es de Sess\u00E3o do SSO"
  }, {
      "CreateSessionsFail", "N\u00FAmero de Falhas de Cria\u00E7\u00E3o de Sess\u00E3o do SSO"
  }, {
      "CreateSessionsSuccess", "N\u00FAmero de Cria\u00E7\u00F5es de Sess\u00E3o do SSO com Sucesso"
  }, {
      "ValidateSessionsSuccess", "N\u00FAmero de Eventos de Valida\u00E7\u00E3o de Credenciais"
  }, {
      "app_state", "M\u00E9tricas do Estado do Aplicativo"
  }, {
      "app_state_state", "Estado do Aplicativo"
  }, {
      "application_state_cond", "O estado do aplicativo \u00E9 {0}."
  }, {
      "mdb_jmsDestination", "Destino do JMS"
  }, {
      "app_log_file_monitoring", "Monitoramento de Arquivo de Log"
  }, {
      "app_log_file_name", "Nome do Arquivo de Log"
  }, {
      "app_log_file_match_pattern", "Corresponder Padr\u00E3o em Perl"
  }, {
      "app_log_file_ignore_pattern", "Ignorar Padr\u00E3o em Perl"
  }, {
      "app_log_file_timestamp", "Timestamp"
  }, {
      "app_log_file_match_count", "Padr\u00E3o de Arquivo de Log Correspondente \u00E0 Contagem de Linhas"
  }, {
      "app_log_file_message", "Padr\u00E3o de Arquivo de Log Correspondente a Conte\u00FAdo"
  }, {
      "app_log_file_match_count_cond", "{0}. {1} ultrapassou o limite de advert\u00EAncia ({2}) ou cr\u00EDtico ({3})."
  }, {
      "app_log_file_match_count_cond_clear", "CLEARED - {0}. {1} ultrapassou o limite de advert\u00EAncia ({2}) ou cr\u00EDtico ({3})."
  }, {
      "oam_log_file_monitoring", "Monitoramento de Arquivo de Log"
  }, {
      "oam_log_file_name", "Nome do Arquivo de Log"
  }, {
      "oam_log_file_match_pattern", "Padr\u00E3o de Correspond\u00EAncia"
  }, {
      "oam_log_file_ignore_pattern", "Ignorar Padr\u00E3o"
  }, {
      "oam_log_file_timestamp", "Timestamp"
  }, {
      "oam_log_file_match_count", "Padr\u00E3o de Arquivo de Log Correspondente \u00E0 Contagem de Linhas"
  }, {
      "oam_log_file_message", "Padr\u00E3o de Arquivo de Log Correspondente a Conte\u00FAdo"
  }, {
      "oam_log_file_match_count_cond", "{0}. {1} ultrapassou o limite de advert\u00EAncia ({2}) ou cr\u00EDtico ({3})."
  }, {
      "oam_log_file_match_count_cond_clear", "CLEARED - {0}. {1} ultrapassou o limite de advert\u00EAncia ({2}) ou cr\u00EDtico ({3})."
  }, {
      "oam_log_file_first_occur_time", "Primeira Ocorr\u00EAncia"
  }, {
      "oam_log_file_last_occur_time", "\u00DAltima Ocorr\u00EAncia"
  }, {
      "authen_tot_cond", "Tentativas de Valida\u00E7\u00E3o de Credenciais de Usu\u00E1rio durante o \u00FAltimo Intervalo de coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "authen_fail_cond", "Erros de Credencial Inv\u00E1lida durante o \u00FAltimo Intervalo de coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "loc_user_fail_cond", "Erros de usu\u00E1rio n\u00E3o localizado durante o intervalo da \u00FAltima coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "get_user_attr_fail_cond", "Erros de Time-Out de LDAP durante o intervalo da \u00FAltima coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "prog_authn_cond", "Autentica\u00E7\u00F5es Program\u00E1ticas durante o \u00FAltimo Intervalo de coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "end_user_authn_cond", "Autentica\u00E7\u00F5es de Usu\u00E1rio Final durante o \u00FAltimo Intervalo de coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "authz_succ_cond", "Autoriza\u00E7\u00F5es Bem-sucedidas durante o \u00FAltimo Intervalo de coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "authz_fail_cond", "Autoriza\u00E7\u00F5es com Falha durante o \u00FAltimo Intervalo de coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "authz_tot_cond", "Total de Autoriza\u00E7\u00F5es durante o \u00FAltimo Intervalo de coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "create_sess_succ_cond", "N\u00FAmero de Cria\u00E7\u00F5es de Sess\u00E3o do SSO Bem-sucedidas durante o Intervalo da \u00FAltima coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "create_session_fail_cond", "Cria\u00E7\u00F5es de Sess\u00E3o do SSO com Falha durante o Intervalo da \u00FAltima coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "create_sess_tot_cond", "N\u00FAmero Total de Cria\u00E7\u00F5es de Sess\u00E3o do SSO durante o Intervalo da \u00FAltima coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "val_cred_cond", "N\u00FAmero Total de Eventos de Valida\u00E7\u00E3o de Credenciais durante o \u00FAltimo Intervalo de coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "OIC_OAMToken", "M\u00F3vel e Social - Tokens do OAM"
  }, {
      "OIC_CreateOAMToken_COMPLETED", "Tokens de Cria\u00E7\u00E3o do OAM (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_CreateOAMToken_THROUGHPUT", "Tokens de Cria\u00E7\u00E3o do OAM (por segundo)"
  }, {
      "OIC_CreateOAMToken_AVG", "Lat\u00EAncia do Token de Cria\u00E7\u00E3o do OAM (ms)"
  }, {
      "OIC_CreateOAMToken_COUNT", "Tokens de Cria\u00E7\u00E3o do OAM (desde a \u00FAltima coleta)"
  }, {
      "OIC_CreateOAMAccessToken_COMPLETED", "Tokens de Cria\u00E7\u00E3o de Acesso do OAM (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_CreateOAMAccessToken_THROUGHPUT", "Tokens de Cria\u00E7\u00E3o de Acesso do OAM (por segundo)"
  }, {
      "OIC_CreateOAMAccessToken_AVG", "Lat\u00EAncia do Token de Cria\u00E7\u00E3o de Acesso do OAM (ms)"
  }, {
      "OIC_CreateOAMAccessToken_COUNT", "Tokens de Cria\u00E7\u00E3o de Acesso do OAM (desde a \u00FAltima coleta)"
  }, {
      "OIC_CreateOAMUserToken_COMPLETED", "Tokens de Cria\u00E7\u00E3o de Usu\u00E1rio do OAM (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_CreateOAMUserToken_THROUGHPUT", "Tokens de Cria\u00E7\u00E3o de Usu\u00E1rio do OAM (por segundo)"
  }, {
      "OIC_CreateOAMUserToken_AVG", "Lat\u00EAncia do Token de Cria\u00E7\u00E3o de Usu\u00E1rio do OAM (ms)"
  }, {
      "OIC_CreateOAMUserToken_COUNT", "Tokens de Cria\u00E7\u00E3o de Usu\u00E1rio do OAM (desde a \u00FAltima coleta)"
  }, {
      "OIC_CreateOAMClientToken_COMPLETED", "Tokens de Cria\u00E7\u00E3o do Cliente OAM (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_CreateOAMClientToken_THROUGHPUT", "Tokens de Cria\u00E7\u00E3o do Cliente OAM (por segundo)"
  }, {
      "OIC_CreateOAMClientToken_AVG", "Lat\u00EAncia do Token de Cria\u00E7\u00E3o do Cliente OAM (ms)"
  }, {
      "OIC_CreateOAMClientToken_COUNT", "Tokens de Cria\u00E7\u00E3o do Cliente OAM (desde a \u00FAltima coleta)"
  }, {
      "OIC_GetOAMToken_COMPLETED", "Tokens de Obten\u00E7\u00E3o do OAM (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_GetOAMToken_THROUGHPUT", "Tokens de Obten\u00E7\u00E3o do OAM (por segundo)"
  }, {
      "OIC_GetOAMToken_AVG", "Lat\u00EAncia do Token de Obten\u00E7\u00E3o do OAM (ms)"
  }, {
      "OIC_GetOAMToken_COUNT", "Tokens de Obten\u00E7\u00E3o do OAM (desde a \u00FAltima coleta)"
  }, {
      "OIC_TerminateOAMToken_COMPLETED", "Tokens de Encerramento do OAM (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_TerminateOAMToken_THROUGHPUT", "Tokens de Encerramento do OAM (por segundo)"
  }, {
      "OIC_TerminateOAMToken_AVG", "Lat\u00EAncia do Token de Encerramento do OAM (ms)"
  }, {
      "OIC_TerminateOAMToken_COUNT", "Tokens de Encerramento do OAM (desde a \u00FAltima coleta)"
  }, {
      "OIC_JWTToken", "M\u00F3vel e Social - Tokens do JWT"
  }, {
      "OIC_CreateJWTAccessToken_COMPLETED", "Tokens de Cria\u00E7\u00E3o de Acesso do JWT (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_CreateJWTAccessToken_THROUGHPUT", "Tokens de Cria\u00E7\u00E3o de Acesso do JWT (por segundo)"
  }, {
      "OIC_CreateJWTAccessToken_AVG", "Lat\u00EAncia do Token de Cria\u00E7\u00E3o de Acesso do JWT (ms)"
  }, {
      "OIC_CreateJWTAccessToken_COUNT", "Tokens de Cria\u00E7\u00E3o de Acesso do JWT (desde a \u00FAltima coleta)"
  }, {
      "OIC_CreateJWTUserToken_COMPLETED", "Tokens de Cria\u00E7\u00E3o de Usu\u00E1rio do JWT (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_CreateJWTUserToken_THROUGHPUT", "Tokens de Cria\u00E7\u00E3o de Usu\u00E1rio do JWT (por segundo)"
  }, {
      "OIC_CreateJWTUserToken_AVG", "Lat\u00EAncia do Token de Cria\u00E7\u00E3o de Usu\u00E1rio do JWT (ms)"
  }, {
      "OIC_CreateJWTUserToken_COUNT", "Tokens de Cria\u00E7\u00E3o de Usu\u00E1rio do JWT (desde a \u00FAltima coleta)"
  }, {
      "OIC_CreateJWTClientToken_COMPLETED", "Tokens de Cria\u00E7\u00E3o do Cliente JWT (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_CreateJWTClientToken_THROUGHPUT", "Tokens de Cria\u00E7\u00E3o do Cliente JWT (por segundo)"
  }, {
      "OIC_CreateJWTClientToken_AVG", "Lat\u00EAncia do Token de Cria\u00E7\u00E3o do Cliente JWT (ms)"
  }, {
      "OIC_CreateJWTClientToken_COUNT", "Tokens de Cria\u00E7\u00E3o do Cliente JWT (desde a \u00FAltima coleta)"
  }, {
      "OIC_GetJWTToken_COMPLETED", "Tokens de Obten\u00E7\u00E3o do JWT (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_GetJWTToken_THROUGHPUT", "Tokens de Obten\u00E7\u00E3o do JWT (por segundo)"
  }, {
      "OIC_GetJWTToken_AVG", "Lat\u00EAncia do Token de Obten\u00E7\u00E3o do JWT (ms)"
  }, {
      "OIC_GetJWTToken_COUNT", "Tokens de Obten\u00E7\u00E3o do JWT (desde a \u00FAltima coleta)"
  }, {
      "OIC_Mobile_OAMToken", "M\u00F3vel e Social - Tokens M\u00F3veis do OAM"
  }, {
      "OIC_Mobile_JWTToken", "M\u00F3vel e Social - Tokens M\u00F3veis do JWT"
  }, {
      "OIC_InternetIdentityProviders", "M\u00F3vel e Social - Provedores de Identidade da Internet"
  }, {
      "OIC_Protocol", "Protocolo"
  }, {
      "OIC_Provider", "Provedor"
  }, {
      "OIC_Authn_COMPLETED", "Autentica\u00E7\u00F5es (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_Authn_COUNT", "Autentica\u00E7\u00F5es (desde a \u00FAltima coleta)"
  }, {
      "OIC_Authn_THROUGHPUT", "Autentica\u00E7\u00F5es (por segundo)"
  }, {
      "OIC_LOCAL_LOGIN_REG", "M\u00F3vel e Social - Log-ins e Registros Locais"
  }, {
      "OIC_LoginComp_COMPLETED", "Log-ins Locais Completos (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_LoginComp_COUNT", "Log-ins Locais Completos (desde a \u00FAltima coleta)"
  }, {
      "OIC_LoginComp_THROUGHPUT", "Log-ins Locais Completos (por segundo)"
  }, {
      "OIC_FailedLogin_COMPLETED", "Falha nos Log-ins Locais (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_FailedLogin_COUNT", "Falha nos Log-ins Locais (desde a \u00FAltima coleta)"
  }, {
      "OIC_FailedLogin_THROUGHPUT", "Falha nos Log-ins Locais (por segundo)"
  }, {
      "OIC_RegSucc_COMPLETED", "Registros do Usu\u00E1rio Completos (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_RegSucc_COUNT", "Registros do Usu\u00E1rio Completos (desde a \u00FAltima coleta)"
  }, {
      "OIC_RegSucc_THROUGHPUT", "Registros do Usu\u00E1rio Completos (por segundo)"
  }, {
      "OIC_RegSkip_REG_COMPLETED", "Registros do Usu\u00E1rio Incompletos (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_RegSkip_REG_COUNT", "Registros do Usu\u00E1rio Incompletos (desde a \u00FAltima coleta)"
  }, {
      "OIC_RegSkip_THROUGHPUT", "Registros do Usu\u00E1rio Incompletos (por segundo)"
  }, {
      "OIC_UserProfile_People", "M\u00F3vel e Social - Servi\u00E7o de Perfil do Usu\u00E1rio - Pessoas"
  }, {
      "OIC_CreateUsers_COMPLETED", "Opera\u00E7\u00F5es de Cria\u00E7\u00E3o de Pessoas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_CreateUsers_COUNT", "Opera\u00E7\u00F5es de Cria\u00E7\u00E3o de Pessoas (desde a \u00FAltima coleta)"
  }, {
      "OIC_CreateUsers_THROUGHPUT", "Opera\u00E7\u00F5es de Cria\u00E7\u00E3o de Pessoas (por segundo)"
  }, {
      "OIC_CreateUsers_AVG", "Lat\u00EAncia da Opera\u00E7\u00E3o de Cria\u00E7\u00E3o de Pessoas (ms)"
  }, {
      "ms", "ms"
  }, {
      "OIC_ReadUsers_COMPLETED", "Opera\u00E7\u00F5es de Leitura de Pessoas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_ReadUsers_COUNT", "Opera\u00E7\u00F5es de Leitura de Pessoas (desde a \u00FAltima coleta)"
  }, {
      "OIC_ReadUsers_THROUGHPUT", "Opera\u00E7\u00F5es de Leitura de Pessoas (por segundo)"
  }, {
      "OIC_ReadUsers_AVG", "Lat\u00EAncia da Opera\u00E7\u00E3o de Leitura de Pessoas (ms)"
  }, {
      "OIC_DeleteUsers_COMPLETED", "Opera\u00E7\u00F5es de Exclus\u00E3o de Pessoas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_DeleteUsers_COUNT", "Opera\u00E7\u00F5es de Exclus\u00E3o de Pessoas (desde a \u00FAltima coleta)"
  }, {
      "OIC_DeleteUsers_THROUGHPUT", "Opera\u00E7\u00F5es de Exclus\u00E3o de Pessoas (por segundo)"
  }, {
      "OIC_DeleteUsers_AVG", "Lat\u00EAncia da Opera\u00E7\u00E3o de Exclus\u00E3o de Pessoas (ms)"
  }, {
      "OIC_UpdateUsers_COMPLETED", "Opera\u00E7\u00F5es de Atualiza\u00E7\u00E3o de Pessoas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_UpdateUsers_COUNT", "Opera\u00E7\u00F5es de Atualiza\u00E7\u00E3o de Pessoas (desde a \u00FAltima coleta)"
  }, {
      "OIC_UpdateUsers_THROUGHPUT", "Opera\u00E7\u00F5es de Atualiza\u00E7\u00E3o de Pessoas (por segundo)"
  }, {
      "OIC_UpdateUsers_AVG", "Lat\u00EAncia da Opera\u00E7\u00E3o de Atualiza\u00E7\u00E3o de Pessoas (ms)"
  }, {
      "OIC_SearchUsers_COMPLETED", "Opera\u00E7\u00F5es de Pesquisa de Pessoas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_SearchUsers_COUNT", "Opera\u00E7\u00F5es de Pesquisa de Pessoas (desde a \u00FAltima coleta)"
  }, {
      "OIC_SearchUsers_THROUGHPUT", "Opera\u00E7\u00F5es de Pesquisa de Pessoas (por segundo)"
  }, {
      "OIC_SearchUsers_AVG", "Lat\u00EAncia da Opera\u00E7\u00E3o de Pesquisa de Pessoas (ms)"
  }, {
      "OIC_TotalUsers_COMPLETED", "Total de Opera\u00E7\u00F5es de Pessoas (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_TotalUsers_COUNT", "Total de Opera\u00E7\u00F5es de Pessoas (desde a \u00FAltima coleta)"
  }, {
      "OIC_UserProfile_Group", "M\u00F3vel e Social - Servi\u00E7o de Perfil do Usu\u00E1rio - Grupo"
  }, {
      "OIC_CreateGroup_COMPLETED", "Opera\u00E7\u00F5es de Cria\u00E7\u00E3o de Grupo (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_CreateGroup_COUNT", "Opera\u00E7\u00F5es de Cria\u00E7\u00E3o de Grupo (desde a \u00FAltima coleta)"
  }, {
      "OIC_ReadGroup_COMPLETED", "Opera\u00E7\u00F5es de Leitura de Grupo (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_ReadGroup_COUNT", "Opera\u00E7\u00F5es de Leitura de Grupo (desde a \u00FAltima coleta)"
  }, {
      "OIC_DeleteGroup_COMPLETED", "Opera\u00E7\u00F5es de Exclus\u00E3o de Grupo (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_DeleteGroup_COUNT", "Opera\u00E7\u00F5es de Exclus\u00E3o de Grupo (desde a \u00FAltima coleta)"
  }, {
      "OIC_UpdateGroup_COMPLETED", "Opera\u00E7\u00F5es de Atualiza\u00E7\u00E3o de Grupo (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_UpdateGroup_COUNT", "Opera\u00E7\u00F5es de Atualiza\u00E7\u00E3o de Grupo (desde a \u00FAltima coleta)"
  }, {
      "OIC_CreateGroup_THROUGHPUT", "Opera\u00E7\u00F5es de Cria\u00E7\u00E3o de Grupo (por segundo)"
  }, {
      "OIC_CreateGroup_AVG", "Lat\u00EAncia da Opera\u00E7\u00E3o de Cria\u00E7\u00E3o de Grupo (ms)"
  }, {
      "OIC_ReadGroup_THROUGHPUT", "Opera\u00E7\u00F5es de Leitura de Grupo (por segundo)"
  }, {
      "OIC_ReadGroup_AVG", "Lat\u00EAncia da Opera\u00E7\u00E3o de Leitura de Grupo (ms)"
  }, {
      "OIC_DeleteGroup_THROUGHPUT", "Opera\u00E7\u00F5es de Exclus\u00E3o de Grupo (por segundo)"
  }, {
      "OIC_DeleteGroup_AVG", "Lat\u00EAncia da Opera\u00E7\u00E3o de Exclus\u00E3o de Grupo (ms)"
  }, {
      "OIC_UpdateGroup_THROUGHPUT", "Opera\u00E7\u00F5es de Atualiza\u00E7\u00E3o de Grupo (por segundo)"
  }, {
      "OIC_UpdateGroup_AVG", "Lat\u00EAncia da Opera\u00E7\u00E3o de Atualiza\u00E7\u00E3o de Grupo (ms)"
  }, {
      "OIC_SearchGroup_COMPLETED", "Opera\u00E7\u00F5es de Pesquisa de Grupo (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_SearchGroup_COUNT", "Opera\u00E7\u00F5es de Pesquisa de Grupo (desde a \u00FAltima coleta)"
  }, {
      "OIC_SearchGroup_THROUGHPUT", "Opera\u00E7\u00F5es de Pesquisa de Grupo (por segundo)"
  }, {
      "OIC_SearchGroup_AVG", "Lat\u00EAncia da Opera\u00E7\u00E3o de Pesquisa de Grupo (ms)"
  }, {
      "OIC_TotalGroup_COMPLETED", "Total de Opera\u00E7\u00F5es de Grupo (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_TOTALGROUP_COUNT", "Total de Opera\u00E7\u00F5es de Grupo (desde a \u00FAltima coleta)"
  }, {
      "OIC_UserProfile_Relationship", "M\u00F3vel e Social - Servi\u00E7o de Perfil do Usu\u00E1rio - Relacionamento"
  }, {
      "OIC_CreateRelationship_COMPLETED", "Opera\u00E7\u00F5es de Cria\u00E7\u00E3o de Relacionamento (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_CreateRelationship_COUNT", "Opera\u00E7\u00F5es de Cria\u00E7\u00E3o de Relacionamento (desde a \u00FAltima coleta)"
  }, {
      "OIC_CreateRelationship_THROUGHPUT", "Opera\u00E7\u00F5es de Cria\u00E7\u00E3o de Relacionamento (por segundo)"
  }, {
      "OIC_CreateRelationship_AVG", "Lat\u00EAncia da Opera\u00E7\u00E3o de Cria\u00E7\u00E3o de Relacionamento (ms)"
  }, {
      "OIC_ReadRelationship_COMPLETED", "Opera\u00E7\u00F5es de Leitura de Relacionamento (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_ReadRelationship_COUNT", "Opera\u00E7\u00F5es de Leitura de Relacionamento (desde a \u00FAltima coleta)"
  }, {
      "OIC_ReadRelationship_THROUGHPUT", "Opera\u00E7\u00F5es de Leitura de Relacionamento (por segundo)"
  }, {
      "OIC_ReadRelationship_AVG", "Lat\u00EAncia da Opera\u00E7\u00E3o de Leitura de Relacionamento (ms)"
  }, {
      "OIC_DeleteRelationship_COMPLETED", "Opera\u00E7\u00F5es de Exclus\u00E3o de Relacionamento (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_DeleteRelationship_COUNT", "Opera\u00E7\u00F5es de Exclus\u00E3o de Relacionamento (desde a \u00FAltima coleta)"
  }, {
      "OIC_DeleteRelationship_THROUGHPUT", "Opera\u00E7\u00F5es de Exclus\u00E3o de Relacionamento (por segundo)"
  }, {
      "OIC_DeleteRelationship_AVG", "Lat\u00EAncia da Opera\u00E7\u00E3o de Exclus\u00E3o de Relacionamento (ms)"
  }, {
      "OIC_SearchRelationship_COMPLETED", "Opera\u00E7\u00F5es de Pesquisa de Relacionamento (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_SearchRelationship_COUNT", "Opera\u00E7\u00F5es de Pesquisa de Relacionamento (desde a \u00FAltima coleta)"
  }, {
      "OIC_SearchRelationship_THROUGHPUT", "Opera\u00E7\u00F5es de Pesquisa de Relacionamento (por segundo)"
  }, {
      "OIC_SearchRelationship_AVG", "Lat\u00EAncia da Opera\u00E7\u00E3o de Pesquisa de Relacionamento (ms)"
  }, {
      "OIC_TotalRelationship_COMPLETED", "Total de Opera\u00E7\u00F5es de Relacionamento (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIC_TotalRelationship_COUNT", "Total de Opera\u00E7\u00F5es de Relacionamento (desde a \u00FAltima coleta)"
  }, {
      "OIF_TotalFedSSO", "Federa\u00E7\u00E3o de Identidade - Total de Sign-ons \u00DAnicos Federados"
  }, {
      "OIF_FedSSORequestProcessing_COUNT", "Sign-Ons \u00DAnicos Federados (desde a \u00FAltima coleta)"
  }, {
      "OIF_FedSSORequestProcessing_COMPLETED", "Sign-Ons \u00DAnicos Federados (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIF_TOTAL_FedSSORequestProcessing_COMPLETED", "Total de Sign-Ons \u00DAnicos Federados do IdP (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIF_TOTAL_FedSSORequestProcessing_COUNT", "Total de Sign-Ons \u00DAnicos Federados do IdP (desde a \u00FAltima coleta)"
  }, {
      "OIF_TOTAL_FedSSORequestProcessing_THROUGHPUT", "Total de Sign-Ons \u00DAnicos Federados do IdP (por segundo)"
  }, {
      "OIF_TOTAL_FedSSORequestProcessing_AVG", "Lat\u00EAncia do Total de Sign-Ons \u00DAnicos Federados do IdP (ms)"
  }, {
      "OIF_FedSSOResponseProcessing_COUNT", "Sign-Ons \u00DAnicos Federados (desde a \u00FAltima coleta)"
  }, {
      "OIF_FedSSOResponseProcessing_COMPLETED", "Sign-Ons \u00DAnicos Federados (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIF_TOTAL_FedSSOResponseProcessing_COMPLETED", "Total de Sign-Ons \u00DAnicos Federados do SP (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIF_TOTAL_FedSSOResponseProcessing_COUNT", "Total de Sign-Ons \u00DAnicos Federados do SP (desde a \u00FAltima coleta)"
  }, {
      "OIF_TOTAL_FedSSOResponseProcessing_THROUGHPUT", "Total de Sign-Ons \u00DAnicos Federados do SP (por segundo)"
  }, {
      "OIF_TOTAL_FedSSOResponseProcessing_AVG", "Lat\u00EAncia do Total de Sign-Ons \u00DAnicos Federados do SP (ms)"
  }, {
      "OIF_ProtocolFedSSO", "Federa\u00E7\u00E3o de Identidade - Sign-ons \u00DAnicos Federados de Protocolo"
  }, {
      "OIF_PROTOCOL", "Protocolo"
  }, {
      "OIF_PROTOCOL_FedSSORequestProcessing_COMPLETED", "Sign-Ons \u00DAnicos Federados do IdP (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIF_PROTOCOL_FedSSORequestProcessing_COUNT", "Sign-Ons \u00DAnicos Federados do IdP (desde a \u00FAltima coleta)"
  }, {
      "OIF_PROTOCOL_FedSSORequestProcessing_THROUGHPUT", "Sign-Ons \u00DAnicos Federados do IdP (por segundo)"
  }, {
      "OIF_PROTOCOL_FedSSORequestProcessing_AVG", "Lat\u00EAncia de Sign-On \u00DAnico Federado do IdP (ms)"
  }, {
      "OIF_PROTOCOL_FedSSOResponseProcessing_COMPLETED", "Sign-Ons \u00DAnicos Federados do SP (desde a inicializa\u00E7\u00E3o)"
  }, {
      "OIF_PROTOCOL_FedSSOResponseProcessing_COUNT", "Sign-Ons \u00DAnicos Federados do SP (desde a \u00FAltima coleta)"
  }, {
      "OIF_PROTOCOL_FedSSOResponseProcessing_THROUGHPUT", "Sign-Ons \u00DAnicos Federados do SP (por segundo)"
  }, {
      "OIF_PROTOCOL_FedSSOResponseProcessing_AVG", "Lat\u00EAncia de Sign-On \u00DAnico Federado do SP (ms)"
  }, {
      "OIF_SPFedSSO", "Federa\u00E7\u00E3o de Identidade - Sign-Ons \u00DAnicos Federados do Parceiro do SP"
  }, {
      "OIF_PARTNER", "Nome do Parceiro"
  }, {
      "OIF_FedSSORequestProcessing_THROUGHPUT", "Sign-Ons \u00DAnicos Federados (por segundo)"
  }, {
      "OIF_FedSSORequestProcessing_AVG", "Lat\u00EAncia de Sign-On \u00DAnico Federado (ms)"
  }, {
      "OIF_IdPFedSSO", "Federa\u00E7\u00E3o de Identidade - Sign-Ons \u00DAnicos Federados do Parceiro do IdP"
  }, {
      "OIF_FedSSOResponseProcessing_THROUGHPUT", "Sign-Ons \u00DAnicos Federados (por segundo)"
  }, {
      "OIF_FedSSOResponseProcessing_AVG", "Lat\u00EAncia de Sign-On \u00DAnico Federado (ms)"
  }, {
      "j2ee_app_server_version_iprop", "Vers\u00E3o do Servidor de Aplicativos"
  }, {
      "partitionName_iprop", "A parti\u00E7\u00E3o do dom\u00EDnio que est\u00E1 hospedando esse aplicativo"
  }, {
      "deploymentType_iprop", "O tipo de implanta\u00E7\u00E3o desse aplicativo"
  }, {
      "j2ee_app_jaxrs_app", "M\u00E9tricas de Aplicativo de Servi\u00E7o RESTful"
  }, {
      "j2ee_app_jaxrs_resource", "M\u00E9tricas de Recursos de Servi\u00E7o RESTful"
  }, {
      "j2ee_app_jaxrs_method", "M\u00E9tricas de M\u00E9todo de Servi\u00E7o RESTful"
  }, {
      "jaxrs_app_name", "Nome do Aplicativo de Servi\u00E7o RESTful"
  }, {
      "jaxrs_resource_name", "Nome do Recurso de Servi\u00E7o RESTful"
  }, {
      "jaxrs_method_name", "Nome do M\u00E9todo de Servi\u00E7o RESTful"
  }, {
      "jaxrs_error_count", "Contagem de Erros do Servi\u00E7o RESTful"
  }, {
      "jaxrs_execution_time_total", "Tempo Total de Execu\u00E7\u00E3o do Servi\u00E7o RESTful"
  }, {
      "jaxrs_invocation_count", "Contagem de Chamadas do Servi\u00E7o RESTful"
  }, {
      "jaxrs_invocation_throughput", "Throughput de Chamada de Servi\u00E7o RESTful (por minuto)"
  }, {
      "jaxrs_errorcount_throughput", "Throughput de Contagem de Erros de Servi\u00E7o RESTful (por minuto)"
  }, {
      "jaxrs_execution_time_average", "Tempo M\u00E9dio da Execu\u00E7\u00E3o de Servi\u00E7o RESTful (segundos)"
  }, {
      "jaxrs_invocation_throughput_cond", "As chamadas de servi\u00E7o RESTful s\u00E3o {0} (por minuto)."
  }, {
      "jaxrs_errorcount_throughput_cond", "As contagens de erros de servi\u00E7o RESTful s\u00E3o {0} (por minuto)."
  }, {
      "jaxrs_execution_time_average_cond", "O tempo m\u00E9dio da execu\u00E7\u00E3o de servi\u00E7o RESTful \u00E9 {0} (segundos)."
  }, {
      "ADR_BASE", "Base de ADR"
  }, {
      "ADR_HOME", "Home do ADR"
  }, {
      "OIC_LOCATION", "Localiza\u00E7\u00E3o do OIC"
  }, {
      "OamServiceStatus", "Status de Servi\u00E7o do OAM"
  }, {
      "FederationServiceStatus", "Status de Servi\u00E7o da Federa\u00E7\u00E3o"
  }, {
      "StsServiceStatus", "Status de Servi\u00E7o do STS"
  }, {
      "ProtocolSpecficReadOperations", "M\u00E9tricas de Opera\u00E7\u00F5es de Leitura Espec\u00EDficas do Protocolo"
  }, {
      "ProtocolSpecficSearchOperations", "M\u00E9tricas de Opera\u00E7\u00F5es de Pesquisa Espec\u00EDficas do Protocolo"
  }, {
      "ProtocolSpecificCompareOperations", "M\u00E9tricas de Opera\u00E7\u00F5es de Compara\u00E7\u00E3o Espec\u00EDficas do Protocolo"
  }, {
      "ProtocolSpecificWriteOperations", "M\u00E9tricas de Opera\u00E7\u00F5es de Grava\u00E7\u00E3o Espec\u00EDficas do Protocolo"
  }, {
      "Protocol", "Protocolo"
  }, {
      "rest_webservice_tc", "Web Service RESTful"
  }, {
      "rest_ws_tc_metric_name", "M\u00E9tricas do Componente do Alvo do Web Service RESTful"
  }, {
      "rest_ws_tc_name", "Nome do Componente do Alvo do Web Service RESTful"
  }, {
      "jee_webservice", "Web Service de JEE"
  }, {
      "OAMPROXY", "Proxy de OAM"
  }, {
      "CompletedAuthn", "As Autentica\u00E7\u00F5es Conclu\u00EDdas no Proxy na \u00DAltima Coleta"
  }, {
      "FailedAuthn", "As Autentica\u00E7\u00F5es Com falha no Proxy na \u00DAltima Coleta"
  }, {
      "CompletedAuthz", "As Autoriza\u00E7\u00F5es Conclu\u00EDdas no Proxy na \u00DAltima Coleta"
  }, {
      "FailedAuthz", "As Autoriza\u00E7\u00F5es Com falha no Proxy na \u00DAltima Coleta"
  }, {
      "ResourceProtectedFailed", "Recursos Protegidos com Falha no Proxy na \u00DAltima Coleta"
  }, {
      "noOfClosedConnections", "N\u00FAmero no Proxy de Conex\u00F5es Fechadas na \u00DAltima Coleta"
  }, {
      "noOfOpenConnections", "N\u00FAmero de Conex\u00F5es Abertas no Proxy"
  }, {
      "oam_authn_comp_cond", "Autentica\u00E7\u00F5es Conclu\u00EDdas do Proxy durante o \u00FAltimo Intervalo de coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_authn_failure_cond", "Autentica\u00E7\u00F5es com Falha do Proxy durante o \u00FAltimo Intervalo de coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_authz_comp_cond", "Autoriza\u00E7\u00F5es Conclu\u00EDdas do Proxy durante o \u00FAltimo Intervalo de coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_authz_failure_cond", "Autoriza\u00E7\u00F5es com Falha do Proxy durante o \u00FAltimo Intervalo de coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "oam_resource_protected_failure_cond", "Eventos de Recursos Protegidos com Falha durante o Intervalo da \u00FAltima coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "closed_conn_cond", "N\u00FAmero de Conex\u00F5es Fechadas do Proxy durante o \u00FAltimo Intervalo de coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "open_conn_cond", "N\u00FAmero de Conex\u00F5es Abertas do Proxy durante o \u00FAltimo Intervalo de coleta {0} que ultrapassaram o limite de advert\u00EAncia ({1}) ou cr\u00EDtico ({2})"
  }, {
      "AUTHN_REQUESTS_METRIC", "Solicita\u00E7\u00F5es de Autentica\u00E7\u00E3o"
  }, {
      "AUTHN_REQUESTS", "N\u00FAmero Total de Tentativas de Log-in do Usu\u00E1rio"
  }, {
      "AUTHN_SUCC", "Log-ins do Usu\u00E1rio com Sucesso"
  }, {
      "AUTHN_FAIL", "Log-ins do Usu\u00E1rio com Falha"
  }, {
      "j2ee_app_jee_client_port_rp", "M\u00E9tricas de Ponto Final do Cliente JEE"
  }, {
      "j2ee_app_jee_client_port_rp_client_name", "Nome do Cliente"
  }, {
      "j2ee_app_jee_client_port_rp_port_name", "Nome do Ponto Final"
  }, {
      "j2ee_app_jee_client_port_rp_tpt", "Tipo de Protocolo de Transporte"
  }, {
      "j2ee_app_jee_client_port_rp_inv", "Ponto Final do Cliente JEE - Contagem de Chamadas"
  }, {
      "j2ee_app_jee_client_port_rp_rec", "Ponto Final do Cliente JEE - Contagem de Erros de Resposta"
  }, {
      "j2ee_app_jee_client_port_rp_aet", "Ponto Final do Cliente JEE - Tempo M\u00E9dio de Execu\u00E7\u00E3o por intervalo (ms)"
  }, {
      "j2ee_app_jee_client_port_rp_art", "Ponto Final do Cliente JEE - Tempo M\u00E9dio de Resposta por intervalo (ms)"
  }, {
      "j2ee_app_jee_client_policy_fault", "Ponto Final do Cliente JEE - Falhas da Pol\u00EDtica por Intervalo (ms)"
  }, {
      "j2ee_app_jee_client_total_fault", "Ponto Final do Cliente JEE - Total de Falhas por Intervalo (ms)"
  }, {
      "j2ee_app_jee_client_port_rp_inv_sec", "Ponto Final do Cliente JEE - Throughput de Chamadas (por minuto)"
  }, {
      "j2ee_app_jee_client_port_rollup_inv", "O throughput de chamadas do cliente {0} do ponto final {1} \u00E9 {2} (por minuto)."
  }, {
      "j2ee_app_jee_client_port_rollup_eta", "O Tempo M\u00E9dio de Execu\u00E7\u00E3o do cliente {0} do ponto final {1} \u00E9 {2}."
  }, {
      "j2ee_app_jee_client_port_rollup_rta", "O Tempo M\u00E9dio de Resposta do cliente {0} do ponto final {1} \u00E9 {2}."
  }, {
      "IDMLCM_PATH", "Home do Oracle Identity and Access Management Lifecycle Tools"
  }, {
      "j2ee_app_jrf_oper_server_name", "Nome do Servidor"
  }, {
      "j2ee_app_jrf_oper_app_name", "Nome do Aplicativo"
  }, {
      "DBJOB_DURATION_AVG", "Tempo M\u00E9dio do Job do Lote de Persist\u00eancia da Sess\u00e3o(ms)"
  }, {
      "DBOPERATION_AVG", "Tempo M\u00E9dio de Opera\u00E7\u00E3o da Sess\u00E3o Diferente do Lote(ms)"
  }, {
      "DBJOB_DURATION_MAX_TIME", "Tempo M\u00E1ximo do Job do Lote de Persist\u00eancia da Sess\u00e3o(ms)"
  }, {
      "DBOPERATION_MAXTIME", "Tempo M\u00E1ximo de Opera\u00E7\u00E3o da Sess\u00E3o Diferente do Lote(ms)"
  }, {
      "DBJOB_DURATION_COMPLETED", "Opera\u00e7\u00f5es Conclu\u00eddas do Job do Lote de Persist\u00eancia da Sess\u00e3o"
  }, {
      "DBOPERATION_COMPLETED", "Opera\u00e7\u00f5es Conclu\u00eddas da Sess\u00e3o Diferente do Lote"
  }, {
      "OAM_SME", "Mecanismo de Gerenciamento da Sess\u00e3o"
  }, {
      "DBOPERATION_COMPLETED_PERSEC", "Opera\u00e7\u00f5es Conclu\u00eddas da Sess\u00e3o Diferente do Lote Por Segundo"
  }, {
      "DBJOB_DURATION_COMPLETED_PERSEC", "Opera\u00e7\u00f5es Conclu\u00eddas do Job do Lote de Persist\u00eancia da Sess\u00e3o Por Segundo"
  }, {
      "DbJobDurationAvg_cond", "Tempo M\u00E9dio do Job do Lote de Persist\u00eancia da Sess\u00e3o {0}(ms) durante o \u00faltimo Intervalo de coleta est\u00E1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"
  }, {
      "DbJobDurationMaxTime_cond", "Tempo M\u00E1ximo do Job do Lote de Persist\u00eancia da Sess\u00e3o {0}(ms) durante o \u00faltimo Intervalo de coleta est\u00E1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"
  }, {
      "DbOperationAvg_cond", "Tempo M\u00E9dio da Opera\u00E7\u00e3o da Sess\u00e3o Diferente do Lote {0} (ms) durante o \u00faltimo Intervalo de coleta est\u00E1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"
  }, {
      "DbOperationMaxTime_cond", "Tempo M\u00E1ximo da Opera\u00E7\u00e3o da Sess\u00e3o Diferente do Lote {0} (ms) durante o \u00faltimo Intervalo de coleta est\u00E1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"
  }, {
      "DbJobDurationCompleted_cond", "Opera\u00e7\u00f5es Conclu\u00eddas do Job do Lote de Persist\u00eancia da Sess\u00e3o {0}(ms) durante o \u00faltimo Intervalo de coleta est\u00E1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"
  }, {
      "DbOperationCompleted_cond", "Opera\u00e7\u00f5es Conclu\u00eddas da Sess\u00e3o Diferente do Lote {0} durante o \u00faltimo Intervalo de coleta est\u00E1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"
  }, {
      "DbOperationCompletedPerSec_cond", "Opera\u00e7\u00f5es Conclu\u00eddas da Sess\u00e3o Diferente do Lote {0} (por segundo) durante o \u00faltimo Intervalo de coleta est\u00E1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"
  }, {
      "DbJobDurationCompletedPerSec_cond", "Opera\u00e7\u00f5es Conclu\u00eddas do Job do Lote de Persist\u00eancia da Sess\u00e3o {0}(por segundo) durante o \u00faltimo Intervalo de coleta est\u00E1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"
  }, {
      "JAXRSAPP_CONFIG", "JAX-RS"
  }, {
      "JAXRSAPP_CONFIG_APPLICATIONENABLED", "Aplicativo Ativado"
  }, {
      "JAXRSAPP_CONFIG_WADLGENERATIONENABLED", "Gera\u00E7\u00E3o de WADL Ativada"
  }, {
      "JAXRSAPP_CONFIG_RESOURCEPATTERN", "Padr\u00E3o de Recursos"
  }, {
      "JAXRSAPP_CONFIG_WADLURL", "WADL URL"
  }
  };

  /**
   * ListResourceBundle calls this to get the pairs from which it builds its key-to-value lookup,
   * so every entry a lookup should find must be in the returned table. The same static array is
   * returned on every call, which makes the table shared by all instances of this bundle.
   */
  @Override
  public Object[][] getContents()
  {
    // The array is returned directly rather than copied, so the table content seen by
    // ListResourceBundle is exactly the constant above.
    return contents;
  }
}
