/*
 * Supplies Brazilian Portuguese display text for an Oracle Identity Manager cluster target: names
 * and descriptions of the target, its metrics, table columns, units, credential prompts and
 * configuration properties, plus alert and cleared-alert message templates. The whole class is one
 * static key-to-text table handed to the standard ListResourceBundle machinery, which calls
 * getContents to build its lookup map and then answers getString or getObject by exact key.
 * Because the class name ends in _pt_BR, ResourceBundle.getBundle selects it for that locale under
 * the base name oracle.sysman.emas.rsc.gen.iam.oracle_oim_clusterMsg. Keys not found here go to
 * that bundle's parent chain.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Holds no instance state, so any number of instances behave the same. ListResourceBundle copies
 * the rows into its own hash map the first time a key is looked up, and later lookups read only
 * that map. When building the map it throws a NullPointerException if a key or a value is null. If
 * a key appears twice, the later row overwrites the earlier one, so only the last text for that
 * key can ever be returned. To translate, change only the second element of a row. Renaming a key
 * breaks every lookup that uses the old spelling, and the error shows only at run time, as a
 * MissingResourceException once no parent has the key either.
 */
public class oracle_oim_clusterMsg_pt_BR extends ListResourceBundle {
	/**
	 * Each inner array must have exactly two elements: a String key first, then its text. Keys are
	 * case sensitive, and their mixed naming styles must be kept exactly as they are. The rows
	 * come in groups: plain labels and descriptions, then threshold messages whose keys end in
	 * _greater_cond, often paired with a _clear key that holds the same sentence after the prefix
	 * "CLEARED - ". Templates use two kinds of placeholder. Numbered ones such as {0}, {1} and {2}
	 * fit java.text.MessageFormat: formatting "O valor de {0} é {1}" with the arguments "CPU" and
	 * 42 gives "O valor de CPU é 42". Tokens such as %tableName%, %Name%, %value% and
	 * %warning_threshold% are stored as plain text, and nothing in this class replaces them. Under
	 * MessageFormat a single quote starts a quoted section and a brace starts an argument. Any new
	 * text passed through it must therefore double a literal apostrophe, or it and the text after
	 * it will be lost or misread.
	 */
	static final Object[][] contents = { 
        {"EMAGENT_DEFAULT_MESSAGE", "O valor de {0} é {1}"},
        {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} é {2}"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "O alerta para {0} foi removido"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "O alerta para {0} e {1} foi removido"},
        {"OIM_CLUSTER_NAME", "Cluster do Oracle Identity Manager"},
        {"OIM_CLUSTER_DESC", "Cluster do Oracle Access Manager"},
        {"oracle_oim_cluster_response", "Resposta"},
        {"oracle_oim_cluster_status", "Status"},
        
        {"OIM_CLUSTER_SELF_SVC_REQUESTS_METRIC_LABEL", "Solicitações de Registro Personalizadas"},
        {"OIM_CLUSTER_COMPLETED_SELF_SVC_LABEL", "Solicitações de Registro Personalizadas Concluídas"},
        {"OIM_CLUSTER_FAILED_SELF_SVC_LABEL", "Solicitações de Registro Personalizadas com Falha"},
        {"OIM_CLUSTER_PENDING_SELF_SVC_LABEL", "Solicitações de Registro Personalizadas Pendentes"},
        {"SELF_SVC_REQUESTS_METRIC_DESC", "Métrica para registro de autoatendimento"},
        {"OIM_CLUSTER_SELF_SVC_COMP_RATE_LABEL", "Tempo de Solicitações de Registro Personalizadas Concluídas (por segundo)"},  
        
        {"OIM_CLUSTER_PROVISIONING_REQUESTS_METRIC_LABEL", "Solicitações de Provisionamento"},
        {"OIM_CLUSTER_COMPLETED_PROVISIONING_LABEL", "Solicitações de Provisionamento Concluídas"},
        {"OIM_CLUSTER_FAILED_PROVISIONING_LABEL", "Solicitações de Provisionamento com Falha"},
        {"OIM_CLUSTER_PENDING_PROVISIONING_LABEL", "Solicitações de Provisionamento Pendentes"},
        {"OIM_CLUSTER_PROVISIONING_COMP_RATE_LABEL", "Tempo de Solicitações de Provisionamento Concluídas (por segundo)"},

        {"OIM_CLUSTER_ROLE_GRANT_REQUESTS_METRIC_LABEL", "Solicitações de Concessão de Atribuição"},
        {"OIM_CLUSTER_COMPLETED_ROLE_GRANT_LABEL", "Solicitações de Concessão da Atribuição Concluídas"},
        {"OIM_CLUSTER_FAILED_ROLE_GRANT_LABEL", "Solicitações de Concessão da Função com Falha"},
        {"OIM_CLUSTER_PENDING_ROLE_GRANT_LABEL", "Solicitações Pendentes de Concessão da Função"},
        {"OIM_CLUSTER_ROLE_GRANT_COMP_RATE_LABEL", "Tempo de Solicitações de Concessão de Atribuição Concluídas (por segundo)"},

        {"OIM_CLUSTER_RECON_METRIC_LABEL", "Reconciliações (24 últimas horas)"},
        {"OIM_CLUSTER_JOBS_STARTED_LABEL", "Jobs Iniciados"},
        {"OIM_CLUSTER_JOBS_FINISHED_LABEL", "Jobs Concluídos"},
        
        //SPML_WEB_SERVICE
        {"SPML_WEB_SERVICE","Web Services SPML"},
        {"WEB_SERVICE_NAME","Nome do Web Service"},
        {"INCOMING_CALLS","Chamadas Recebidas"},
        {"AVG_RESPONSE","Tempo Médio de Resposta (ms)"},
        {"MS","ms"},
        
        //Key_TABLES
        {"KEY_TABLES","Tabelas-Chave"},
        {"TABLE_NAME_COL","Nome da Tabela"},
        {"TABLESPACE_NAME_COL","Nome do Tablespace"},
        {"SEGMENT_SIZE_COL","Tamanho do Segmento (MB)"},
        {"MB","MB"},
        {"ENTENTS_USED_COL","Extensões Usadas"},
        {"TABLE_ROWS_COL","Linhas da Tabela"},
        {"LAST_UPDATED_COL","Última Data Analisada"},
        {"SEGMENT_SIZE_GROWTH_COL","Crescimento do Tamanho do Segmento (MB)"},
        {"PCT","%"},
        
        //TOP_SQL_QUERIES
        {"TOP_SQL_QUERIES","Principais Consultas SQL"},
        {"SQL_ID_COL","Id SQL"},
        {"DB_TIME_PCT_COL","Tempo do BD (%)"},
        {"DB_TIME_COL","Tempo do BD (seg)"},
        {"SEC","seg"},
        {"CPU_TIME_COL","Tempo da CPU (seg)"},
        {"IO_TIME_COL","Tempo de Espera de E/S (seg)"},
        {"OTHER_TIME_COL","Outro Tempo de Espera (seg)"},
        {"SQL_TEXT_COL","Texto da Consulta SQL"},
        
        //Table Spaces
        {"TABLESPACESE","Tablespaces"},
        
        //Configuration
        
        {"OIM_CLUSTER_CONFIG","Configurações do Sistema"},
        {"PROPERTY_NAME_COL","Nome da Propriedade"},
        {"PROPERTY_VALUE_COL","Valor da Propriedade"},
        {"OIM_SCHEMA_CREDENTIALS_LABEL","Credenciais do Esquema OIM"},
        {"OIM_SCHEMA_USERNAME_LABEL","Nome do Usuário do Esquema OIM"},
        {"OIM_SCHEMA_PASSWORD_LABEL","Senha do Esquema OIM"},
        {"OIM_DB_MON_CREDENTIALS_LABEL","Credenciais de Monitoramento do Banco de Dados"},
        {"OIM_DB_MON_USERNAME_LABEL","Nome do Usuário de Monitoramento do Banco de Dados"},
        {"OIM_DB_MON_PASSWORD_LABEL","Senha de Monitoramento do Banco de Dados"},
        {"OIM_CRED_LABEL","Credenciais do OIM"},
        {"OIM_USERNAME_LABEL","Nome de usuário do OIM"},
        {"OIM_PASSWORD_LABEL","Senha do OIM"},
        {"version_iprop","Versão"},
        {"IS_RAC","IS RAC"},
        {"oim_racurl_iprop","URL do JDBC Multi-Host do Repositório do OIM"},
        {"oim_dbHost_iprop","Nome do Host do Repositório do OIM"},
        {"oim_dbPort_iprop","Porta do Repositório do OIM"},
        {"oim_dbSid_iprop","SID do Repositório do OIM"},
        {"version_cat_iprop","Categoria da Versão"},
        {"OIM_CLUSTER__JDBC_URL_LABEL","Url JDBC"},
        {"OIM_CLUSTER_JDBC_DRIVER_LABEL","Driver JDBC"},
        {"appName","Nome da Implantação"},
        {"OracleHome","Oracle Home"},
        {"DomainHome","Home do Domínio"},
        
        //DATA_SIZE_QUERY
        {"DATA_SIZE_QUERY","Tamanho dos Dados por Funcionalidade"},
        {"FEATURE_NAME","Nome do Recurso"},
        {"SUB_FEATURE_NAME","Nome Da Sub-funcionalidade"},
        {"DATA_SIZE","Tamanho dos Dados (MB)"},
        {"DataSizeQuery_dataSize_greater_cond","O Tamanho dos Dados para a funcionalidade %featureName% e para o tipo %subfeatureName% é {0} (MB), o que ultrapassou o limite de advertência ({1}) ou crítico ({2}).\""},
        
        {"OIM_CLUSTER_CREDENTIALS_LABEL","Credenciais do Banco de Dados"},
        {"OIM_CLUSTER_USERNAME_LABEL","Nome do Usuário do Banco de Dados"},
        {"OIM_CLUSTER_PASSWORD_LABEL","Senha do Banco de Dados"},
        
        {"Response_Status_alertmessage","O Oracle Identity Manager está inativo."},
        {"Response_Status_clearmessage","O Cluster do Oracle Identity Manager está ativo."},
        {"SelfSvcRequests_noOfCompSelfSvcReq_greater_cond","O número de Solicitações de Registro Personalizadas Concluídas é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"SelfSvcRequests_noOfCompSelfSvcReq_greater_cond_clear","CLEARED - O número de Solicitações de Registro Personalizadas Concluídas é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"SelfSvcRequests_noOfFailedSelfSvcReq_greater_cond","O número de Solicitações de Registro Personalizadas com Falha é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"SelfSvcRequests_noOfFailedSelfSvcReq_greater_cond_clear","CLEARED - O número de Solicitações de Registro Personalizadas com Falha é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"SelfSvcRequests_noOfPendingSelfSvcReq_greater_cond","O número de Solicitações de Registro Personalizadas Pendentes é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"SelfSvcRequests_noOfPendingSelfSvcReq_greater_cond_clear","CLEARED - O número de Solicitações de Registro Personalizadas Pendentes é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"SelfSvcRequests_noOfCompSelfSvcReqRate_greater_cond","O Tempo de Processamento de Solicitações de Registro Personalizadas Concluídas (por segundo) {0}, está acima do limite de advertência ({1}) ou crítico ({2})."},
        {"SelfSvcRequests_noOfCompSelfSvcReqRate_greater_cond_clear","CLEARED - O Tempo de Processamento de Solicitações de Registro Personalizadas Concluídas (por segundo) {0}, está acima do limite de advertência ({1}) ou crítico ({2})."},
        
        {"ProvisioningRequests_noOfCompProvisioningReq_greater_cond","O número de Solicitações de Provisionamento Concluídas é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"ProvisioningRequests_noOfCompProvisioningReq_greater_cond_clear","CLEARED - O número de Solicitações de Provisionamento Concluídas é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"ProvisioningRequests_noOfFailedProvisioningReq_greater_cond","O número de Solicitações de Provisionamento com Falha é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"ProvisioningRequests_noOfFailedProvisioningReq_greater_cond_clear","CLEARED - O número de Solicitações de Provisionamento com Falha é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"ProvisioningRequests_noOfPendingProvisioningReq_greater_cond","O número de Solicitações de Provisionamento Pendentes é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"ProvisioningRequests_noOfPendingProvisioningReq_greater_cond_clear","CLEARED - O número de Solicitações de Provisionamento Pendentes é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"ProvisioningRequests_noOfCompProvisioningReqRate_greater_cond","O Tempo de Processamento de Solicitações de Provisionamento Concluídas (por segundo) {0} está acima do limite de advertência ({1}) ou crítico ({2})."},
        {"ProvisioningRequests_noOfCompProvisioningReqRate_greater_cond_clear","CLEARED - O Tempo de Processamento de Solicitações de Provisionamento Concluídas (por segundo) {0} está acima do limite de advertência ({1}) ou crítico ({2})."},
        
        {"RoleGrantRequests_noOfCompRoleGrantReq_greater_cond","O número de Solicitações de Concessão de Atribuição Concluídas é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"RoleGrantRequests_noOfCompRoleGrantReq_greater_cond_clear","CLEARED - O número de Solicitações de Concessão de Atribuição Concluídas é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"RoleGrantRequests_noOfFailedRoleGrantReq_greater_cond","O número de Solicitações de Concessão de Atribuição com Falha é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"RoleGrantRequests_noOfFailedRoleGrantReq_greater_cond_clear","CLEARED - O número de Solicitações de Concessão de Atribuição com Falha é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"RoleGrantRequests_noOfPendingRoleGrantReq_greater_cond","O número de Solicitações de Concessão de Atribuição Pendentes é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"RoleGrantRequests_noOfPendingRoleGrantReq_greater_cond_clear","CLEARED - O número de Solicitações de Concessão de Atribuição Pendentes é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"RoleGrantRequests_noOfCompRoleGrantReqRate_greater_cond","O Tempo de Processamento de Solicitações de Concessão de Atribuição Concluídas (por segundo) {0}, está acima do limite de advertência ({1}) ou crítico ({2})."},
        {"RoleGrantRequests_noOfCompRoleGrantReqRate_greater_cond_clear","CLEARED - O Tempo de Processamento de Solicitações de Concessão de Atribuição Concluídas (por segundo) {0}, está acima do limite de advertência ({1}) ou crítico ({2})."},
        
        {"Reconciliations_jobsStarted_greater_cond","O número de Jobs Iniciados é {0} acima do limite de advertência ({1}) ou crítico ({2})."},
        {"Reconciliations_jobsStarted_greater_cond_clear","CLEARED - O número de Jobs Iniciados é {0} acima do limite de advertência ({1}) ou crítico ({2})."},
        {"Reconciliations_jobsCompleted_greater_cond","O número de Jobs Concluídos {0} ultrapassou o limite de advertência ({1}) ou crítico ({2})."},
        
        {"SPMLWebService_incomingCalls_greater_cond","O número de Chamadas Recebidas é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"SPMLWebService_incomingCalls_greater_cond_clear","CLEARED - O número de Chamadas Recebidas é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"SPMLWebService_avgResponse_greater_cond","O Tempo Médio de Resposta (ms) é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        {"SPMLWebService_avgResponse_greater_cond_clear","CLEARED - O Tempo Médio de Resposta (ms) é {0}, acima do limite de advertência ({1}) ou crítico ({2})."},
        
        {"KeyTables_extendsUsed_greater_cond","As Extensões Usadas para %tableName% são {0}, o que ultrapassa o limite de advertência ({1}) ou crítico ({2})."},
        {"KeyTables_segmentSizeGrowth_greater_cond","O Aumento do Tamanho do Segmento para %tableName% é {0} (PCT), o que ultrapassou o limite de advertência ({1}) ou crítico ({2})."},
        {"KeyTables_segmentSize_greater_cond","O Tamanho do Segmento para %tableName% é {0} (MB), o que ultrapassou o limite de advertência ({1}) ou crítico ({2})."},
        
        //Oracle OIM Orchestration -Labels
        {"OIM_ORCH","Orquestração do OIM"}, 
        {"ACTIVE_OPS","Operações Ativas"}, 
        {"COMPLETED_OPS", "Operações Concluídas Desde a Última Coleta"}, 
        {"COMPLETED_OPS_PERMIN", "Operações Concluídas por Minuto"}, 
        {"COMPENSATED_OPS", "Operações Compensadas Desde a Última Coleta"}, 
        {"COMPENSATED_OPS_PERMIN", "Operações Compensadas por Minuto"}, 
        {"PENDING_OPS", "Operações Pendentes Desde a Última Coleta"}, 
        {"PENDING_OPS_PERMIN", "Operações Pendentes por Minuto"}, 
        {"CANCELLED_OPS", "Operações Canceladas desde a Última Coleta"}, 
        {"CANCELLED_OPS_PERMIN", "Operações Canceladas por Minuto"}, 
        {"FAILED_OPS", "Operações com Falha desde a Última Coleta"}, 
        {"FAILED_OPS_PERMIN", "Operações com Falha por Minuto"}, 
        {"MIN_EVENT_EXEC", "Tempo Mínimo de Execução de Eventos (ms)"}, 
        {"TEXT_INDEX_OPTIMIZATION", "Otimização do Índice de Texto"}, 
        {"BYTES", "Bytes"}, 
        {"COMPLETED_OPS_ORCH_RATE","Operações Concluídas por segundo"},
        {"SUC_REGISTRATION_DELTA_DESC","Número de solicitações de Autorregistro bem-sucedidas na última coleta."},
        {"SECUREFILE_STORAGE","Armazenamento Seguro de Arquivos"},
        {"AVG_TIME_ORCH","Tempo Médio de Execução (ms)"}, 
        {"OIM_ORCHESTRATION","Orquestração do OIM"},
        
        {"COLUMN_NAME_COL","Nome da Coluna"}, 
        {"STATE","Estado"}, 
        {"FAILED_REGISTRATION_RATE_DESC","Taxa do número de solicitações de autorregistro com falha na última coleta."}, 
        {"MAX_JOB","Máximo de Jobs Ativos"}, 
        {"JOB_NAME","Nome do Job"},
        {"COMPLETED_JOBS","Número de Jobs Concluídos"},
        {"FAILED_REGISTRATION_DELTA","Nº de Solicitações de Autorregistro que Falharam na Última Coleta"},
        {"DATABASE_STATISTICS","Estatísticas do Banco de Dados"},
        {"API_TIME_TAKEN","Tempo gasto (ms) para submeter uma solicitação de autorregistro (tempo de API)"}, 
        {"COMPLETED_OPS_ORCH","Operações Concluídas"}, 
        {"TOTAL_NO_SELF_SERVICE_REQ_DESC","Número total de solicitações de autorregistro feitas."},
        {"API_TIME_TAKEN_DESC","Tempo de API gasto para enviar uma solicitação de autorregistro."},
        {"SUC_REGISTRATION_COUNT","Nº de Solicitações de Autorregistro com Sucesso na Última Coleta"},
        {"FAILED_REGISTRATION_COUNT","Número de solicitações de Autorregistro com falha"},
        {"SUC_REGISTRATION_RATE_DESC","Taxa do número de solicitações de autorregistro bem-sucedidas na última coleta."},
        {"LAST_ANALYZED","Última Análise"},
        {"FAILED_REGISTRATION_DELTA_DESC","Número total de solicitações de autorregistro com falha na última coleta."},
        {"SUC_REGISTRATION_COUNT_DESC","Número total de solicitações de autorregistro concluídas com sucesso."},
        {"FAILED_REGISTRATION_RATE","Nº de Solicitações de Autorregistro que Falharam por segundo na Última Coleta"},
        {"REDO_LOGS","Redo Logs"}, 
        {"SELF_REGISTRATION","Autorregistro do OIM"},
        {"COMPLETED_JOBS_RATE","Conclusões de Job por segundo"},
        {"FAILED_JOBS_RATE","Número de Jobs com Falha por segundo"}, 
        {"MAX_EVENT_EXEC","Tempo Máximo Estimado de Execução de Eventos (ms"}, 
        {"SUC_REGISTRATION_DELTA","Número de solicitações de Autorregistro bem-sucedidas na última coleta"},
        {"FAILED_REGISTRATION_COUNT_DESC","Número total de solicitações de autorregistro com falhas."},
        {"OIM_JOB_METRICS","Métrica do Job do OIM"},
        {"ACTIVE_JOB","Número de Jobs Ativos"},
        {"SUC_REGISTRATION_RATE","Nº de Solicitações de Autorregistro com Sucesso por segundo na Última Coleta"},
        {"FAILED_JOB","Número de Jobs com Falha"}, 
        {"MEMBER_COL","Membro"},
        {"JOB_AVERAGE","Tempo Médio para Conclusão do Job (ms)"},
        {"TOTAL_NO_SELF_SERVICE_REQ","Número Total de solicitações de Autorregistro"},
        
        {"active_ops_count_greater_cond","A Contagem {0} de Operações Ativas que ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},
        {"compl_ops_count_greater_cond","A Contagem {0} de Operações Concluídas ultrapassou o limite de advertência ({1}) ou crítico ({2})."},
        {"compl_ops_permin_greater_cond","O Número de Operações Concluídas por Minuto {0} ultrapassou o limite de advertência ({1}) ou crítico ({2})."},
        {"comp_ops_count_greater_cond","A Contagem {0} de Operações Compensadas que ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},
        {"comp_ops_permin_greater_cond","O Número de Operações Compensadas por Minuto {0} ultrapassou o limite de advertência ({1}) ou crítico ({2})."},
        {"pend_ops_count_greater_cond","A Contagem {0} de Operações Pendentes que ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},
        {"pend_ops_permin_greater_cond","O Número de Operações Pendentes por Minuto {0} ultrapassou o limite de advertência ({1}) ou crítico ({2})."},
        {"fail_ops_count_greater_cond","A Contagem {0} de Operações com Falha que ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},
        {"fail_ops_permin_greater_cond","O Número de Operações com Falha por Minuto {0} ultrapassou o limite de advertência ({1}) ou crítico ({2})."},
        {"cancel_ops_count_greater_cond","A Contagem {0} de Operações Canceladas que ultrapassaram o limite de advertência ({1}) ou crítico ({2})."},
        {"cancel_ops_permin_greater_cond","O Número de Operações Canceladas por Minuto {0} ultrapassou o limite de advertência ({1}) ou crítico ({2})."},
        
        {"OIMJobMetrics_JobMaxTime","O Máximo de Jobs Ativos para %Name% é %value%, que ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},
        {"SelfRegistrationMetrics_successdelta","O número de solicitações de Autorregistro Concluídas na última coleta é %value%, que ultrapassou o limite de advertência (%warning_threshold%)  ou crítico (%critical_threshold%)."},
        {"OIMJobMetrics_JobCompleted","O Número de Jobs Concluídos para %Name% é %value%, que ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},
        {"OIMJobMetrics_JobFailedRate","O Número de Jobs com Falha por segundo na Última Coleta para %Name% é %value%, que ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},
        {"SelfRegistrationMetrics_faileddelta","O número de solicitações de Autorregistro com Falha na última coleta é %value%, que ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},
        {"OIM_Orchestration_MinTime","O Tempo Mínimo Gasto no processamento do job para %Name% é %value (ms), que ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},
        {"SelfRegistrationMetrics_failedcount","O número de solicitações de Autorregistro com Falha na última coleta é %value%, que ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},
        {"SelfRegistrationMetrics_successrate","O número de solicitações de Autorregistro Concluídas com Taxa de Conclusão %value% ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},    
        {"OIM_Orchestration_CompletedOpsOrchPerSec","O Número de Operações Concluídas por segundo para %Name% é %value%, que ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},        
        {"OIM_Orchestration_AvgTime","O Tempo Médio gasto no processamento de %Name% é %value (ms), que ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},        
        {"SelfRegistrationMetrics_count","O número total de solicitações de Autorregistro %value% ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},        
        {"OIMJobMetrics_JobCompletedRate","O Número de Jobs Concluídos por segundo na Última Coleta para %Name% é %value%, que ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},        
        {"OIMJobMetrics_JobActive","O Número de Jobs Ativos para %Name% é %value%, que ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},
        {"SelfRegistrationMetrics_apiTimeTaken","O tempo de API gasto na última coleta %value (ms) ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},
        {"OIM_Orchestration_CompletedOpsOrch","O Número de Operações Concluídas para %Name% é %value%, que ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},
        {"OIM_Orchestration_MaxTime","O Tempo Máximo Gasto no processamento do job para %Name% é %value (ms), que ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},
        {"SelfRegistrationMetrics_failedrate","O número de solicitações de Autorregistro com Taxa de Falha %value% ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},
        {"OIMJobMetrics_JobAvgTime","O Tempo Médio para a Conclusão do Job de %Name% é %value (ms), que ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},
        {"SelfRegistrationMetrics_success","O número de solicitações de Autorregistro Concluídas %value% ultrapassou o limite de advertência (%warning_threshold%) ou crítico (%critical_threshold%)."},
    
        //OIM_LDAP_CREDENTIALS
        {"OIM_LDAP_CRED_LABEL","Credenciais OIM LDAP"},
        {"OIM_LDAP_USERNAME_LABEL","Nome do usuário OIM LDAP"},
        {"OIM_LDAP_PASSWORD_LABEL","Senha OIM LDAP"},
        
        //OIM_LDAP_ADMIN_CREDENTIALS
        {"OIM_LDAP_ADMIN_CRED_LABEL","Credenciais Admin do OIM LDAP"},
        {"OIM_LDAP_ADMIN_USERNAME_LABEL","DN de Admin do OIM LDAP"},
        {"OIM_LDAP_ADMIN_PASSWORD_LABEL","Senha do Admin. do OIM LDAP"},
	};
	
	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the same static array reference on every call instead of a fresh copy.
		// ListResourceBundle calls this only while it builds its lookup map, so changing the
		// array's elements after the first lookup does not change the texts that lookups return.
		return contents;
	}
}
