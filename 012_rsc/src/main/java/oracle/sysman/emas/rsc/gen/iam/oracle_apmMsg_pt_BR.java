/*
 * Supplies Brazilian Portuguese text for metric tables, column labels, target properties and alert
 * messages, as a ListResourceBundle whose static contents array holds key and text pairs. The
 * standard ResourceBundle lookup picks this class for the pt_BR locale by its name suffix, and
 * calls getContents to fill its own key map before the first lookup. Texts with {0}, {1}, {2} or
 * {3} are MessageFormat patterns that callers fill with names and values in that order. Most alert
 * keys come in pairs, where the one ending in _clear repeats the text after a CLEARED prefix. If a
 * key appears twice, the later pair overwrites the earlier one in that map, and a null key or
 * value makes loading fail.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/*
 * Brazilian Portuguese message bundle with the APM metric labels,
 * property names and alert messages.
 *
 * @see ListResourceBundle
 */

public class oracle_apmMsg_pt_BR extends ListResourceBundle {

    /**
     * Key/message pairs of this bundle
     */
    static final Object[][] contents = {
            // Common Resources
            { "EMAGENT_DEFAULT_MESSAGE", "O valor de {0} \u00E9 {1}" },
            { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
                    "O valor de {0} para {1} \u00E9 {2}" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
                    "O alerta para {0} foi removido" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
                    "O alerta para {0} e {1} foi removido" },
            { "ORACLE_AUTH_POLICY_MANAGER_NAME",
                    "Oracle Authorization Policy Manager" },
            { "ORACLE_AUTH_POLICY_MANAGER_DESC",
                    "Oracle Authorization Policy Manager" },
            { "j2ee_app_response", "Resposta" },
            { "j2ee_app_status", "Status Ativo/Inativo" },
            { "j2ee_app_response_int", "Resposta Interna" },
            { "app_overview", "M\u00E9tricas de Vis\u00E3o Geral" },
            { "app_overview_sessionActive", "Sess\u00F5es Ativas" },
            { "app_overview_serviceTime",
                    "Tempo de Processamento da Solicita\u00E7\u00E3o (ms)" },
            { "app_overview_serviceThroughput",
                    "Solicita\u00E7\u00F5es (por minuto)" },
            { "app_overview_ejbCacheActivationThroughput",
                    "Ativa\u00E7\u00F5es do Bean (por minuto)" },
            { "app_overview_ejbCacheAccessThroughput",
                    "Acessos ao Cache (por minuto)" },
            { "app_overview_ejbCacheActive", "Beans no Cache" },
            { "app_overview_ejbCacheMissThroughput",
                    "Aus\u00EAncias no Cache (por minuto)" },
            { "app_overview_ejbCacheHitPercentage",
                    "Ocorr\u00EAncias no Cache (%)" },
            { "app_overview_ejbPoolAccessThroughput",
                    "Acessos ao Bean (por minuto)" },
            { "app_overview_ejbPoolUsedActive", "Beans em Uso" },
            { "app_overview_ejbPoolDestroyThroughput",
                    "Destrui\u00E7\u00F5es de Bean (por minuto)" },
            { "app_overview_ejbPoolFailedThroughput",
                    "Falhas no Acesso ao Bean (por minuto)" },
            { "app_overview_ejbPoolAccessSuccessPercentage",
                    "Sucessos de Bean (%)" },
            { "app_overview_ejbPoolAvailableActive",
                    "Inst\u00E2ncias de Bean Livre" },
            { "app_overview_ejbTransactionCommitThroughput",
                    "Commits da Transa\u00E7\u00E3o do Bean (por minuto)" },
            { "app_overview_ejbTransactionCommitPercentage",
                    "Commits da Transa\u00E7\u00E3o do Bean (%)" },
            { "app_overview_ejbTransactionRollbackThroughput",
                    "Rollbacks da Transa\u00E7\u00E3o de Bean (por minuto)" },
            { "app_overview_ejbTransactionTimeoutThroughput",
                    "Timeouts da Transa\u00E7\u00E3o do Bean (por minuto)" },
            { "app_overview_mdbMessageThroughput",
                    "Mensagens MDB (por minuto)" },
            { "app_overview_mdbSuspendThroughput",
                    "Suspens\u00F5es de MDB (por minuto)" },
            { "app_overview_wmProcessedThroughput",
                    "Solicita\u00E7\u00F5es do Gerenciador de Trabalho (por minuto)" },
            { "app_overview_wmPendingActive",
                    "Solicita\u00E7\u00F5es Pendentes do Gerenciador de Trabalho" },
            { "web_module", "M\u00E9tricas de M\u00F3dulos Web" },
            { "web_module_name", "Nome do M\u00F3dulo Web" },
            { "web_module_sessionActive", "Sess\u00F5es Ativas" },
            { "web_module_serviceTime",
                    "Tempo de Processamento da Solicita\u00E7\u00E3o (ms)" },
            { "web_module_serviceThroughput",
                    "Solicita\u00E7\u00F5es (por minuto)" },
            { "ejb_module", "M\u00E9tricas de M\u00F3dulos EJB" },
            { "ejb_module_name", "Nome do M\u00F3dulo EJB" },
            { "ejb_module_ejbCacheActivationThroughput",
                    "Ativa\u00E7\u00F5es do Bean (por minuto)" },
            { "ejb_module_ejbCacheActive", "Beans no Cache" },
            { "ejb_module_ejbCacheMissThroughput",
                    "Aus\u00EAncias no Cache (por minuto)" },
            { "ejb_module_ejbCacheHitPercentage",
                    "Ocorr\u00EAncias no Cache (%)" },
            { "ejb_module_ejbPoolAccessThroughput",
                    "Acessos ao Bean (por minuto)" },
            { "ejb_module_ejbPoolUsedActive", "Beans em Uso" },
            { "ejb_module_ejbPoolDestroyThroughput",
                    "Destrui\u00E7\u00F5es de Bean (por minuto)" },
            { "ejb_module_ejbPoolFailedThroughput",
                    "Falhas no Acesso ao Bean (por minuto)" },
            { "ejb_module_ejbPoolAccessSuccessPercentage",
                    "Acesso ao Bean com Sucesso (%)" },
            { "ejb_module_ejbPoolAvailableActive",
                    "Inst\u00E2ncias de Bean Livre" },
            { "ejb_module_ejbTransactionCommitThroughput",
                    "Commits da Transa\u00E7\u00E3o do Bean (por minuto)" },
            { "ejb_module_ejbTransactionRollbackThroughput",
                    "Rollbacks da Transa\u00E7\u00E3o de Bean (por minuto)" },
            { "ejb_module_ejbTransactionTimeoutThroughput",
                    "Timeouts da Transa\u00E7\u00E3o do Bean (por minuto)" },
            { "servlet_jsp", "M\u00E9tricas de Servlet/JSP" },
            { "servlet_jsp_name", "Nome" },
            { "servlet_jsp_webModuleName", "Nome do M\u00F3dulo Web" },
            { "servlet_jsp_serviceTime",
                    "Tempo de Processamento da Solicita\u00E7\u00E3o (ms)" },
            { "servlet_jsp_serviceThroughput",
                    "Solicita\u00E7\u00F5es (por minuto)" },
            { "servlet_jsp_reloadThroughput", "Recargas (por minuto)" },
            { "module_servlet_jsp",
                    "M\u00E9tricas de Servlet/JSP por M\u00F3dulo" },
            { "module_servlet_jsp_webModuleName", "Nome do M\u00F3dulo Web" },
            { "module_servlet_jsp_serviceTime",
                    "Tempo de Processamento da Solicita\u00E7\u00E3o (ms)" },
            { "module_servlet_jsp_serviceThroughput",
                    "Solicita\u00E7\u00F5es (por minuto)" },
            { "module_servlet_jsp_reloadThroughput", "Recargas (por minuto)" },
            { "app_servlet_jsp",
                    "M\u00E9tricas de Servlet/JSP por Aplicativo" },
            { "app_servlet_jsp_serviceTime",
                    "Tempo de Processamento da Solicita\u00E7\u00E3o (ms)" },
            { "app_servlet_jsp_serviceThroughput",
                    "Solicita\u00E7\u00F5es (por minuto)" },
            { "app_servlet_jsp_reloadThroughput", "Recargas (por minuto)" },
            { "deployment_servlet_jsp_delta",
                    "M\u00E9tricas de Delta de Servlets/JSP da Implanta\u00E7\u00E3o" },
            { "service_deltaCompleted_col_label",
                    "N\u00FAmero de Execu\u00E7\u00F5es do Servlet/JSP Durante o \u00DAltimo Per\u00EDodo" },
            { "service_deltaTime_col_label",
                    "Tempo Gasto na Execu\u00E7\u00E3o do Servlet/JSP Durante o \u00DAltimo Per\u00EDodo (segundos)" },
            { "deployment_ejb_transaction",
                    "M\u00E9tricas de Transa\u00E7\u00E3o EJB" },
            { "ejb_name", "Nome do EJB" },
            { "ejb_transaction_ejbTransactionCommitThroughput",
                    "Commits da Transa\u00E7\u00E3o do Bean (por minuto)" },
            { "ejb_transaction_ejbTransactionRollbackThroughput",
                    "Rollbacks da Transa\u00E7\u00E3o de Bean (por minuto)" },
            { "ejb_transaction_ejbTransactionTimeoutThroughput",
                    "Timeouts da Transa\u00E7\u00E3o do Bean (por minuto)" },
            { "ejb_transaction_ejbTransactionCommitPercentage",
                    "Commits da Transa\u00E7\u00E3o do Bean (%)" },
            { "deployment_module_ejb_transaction",
                    "M\u00E9tricas da Transa\u00E7\u00E3o de EJB do M\u00F3dulo" },
            { "module_ejb_transaction_ejbTransactionCommitThroughput",
                    "Commits da Transa\u00E7\u00E3o do Bean (por minuto)" },
            { "module_ejb_transaction_ejbTransactionRollbackThroughput",
                    "Rollbacks da Transa\u00E7\u00E3o de Bean (por minuto)" },
            { "module_ejb_transaction_ejbTransactionTimeoutThroughput",
                    "Timeouts da Transa\u00E7\u00E3o do Bean (por minuto)" },
            { "module_ejb_transaction_ejbTransactionCommitPercentage",
                    "Commits da Transa\u00E7\u00E3o do Bean (%)" },
            { "deployment_app_ejb_transaction",
                    "M\u00E9tricas da Transa\u00E7\u00E3o de EJB do Aplicativo" },
            { "app_ejb_transaction_ejbTransactionCommitThroughput",
                    "Commits da Transa\u00E7\u00E3o do Bean (por minuto)" },
            { "app_ejb_transaction_ejbTransactionRollbackThroughput",
                    "Rollbacks da Transa\u00E7\u00E3o de Bean (por minuto)" },
            { "app_ejb_transaction_ejbTransactionTimeoutThroughput",
                    "Timeouts da Transa\u00E7\u00E3o do Bean (por minuto)" },
            { "app_ejb_transaction_ejbTransactionCommitPercentage",
                    "Commits da Transa\u00E7\u00E3o do Bean (%)" },
            { "deployment_datasource",
                    "M\u00E9tricas de Origem de Dados" },
            { "datasource_name", "Nome da Origem de Dados" },
            { "datasource_connectionInUse", "Conex\u00F5es Em Uso" },
            { "datasource_connectionCreatedThroughput",
                    "Conex\u00F5es Criadas (por minuto)" },
            { "datasource_connectionPoolSizeActive",
                    "Tamanho do Pool de Conex\u00E3o" },
            { "datasource_connectionRequestFailuresThroughput",
                    "Falhas nas Solicita\u00E7\u00F5es de Conex\u00E3o (por minuto)" },
            { "datasource_connectionRequestsThroughput",
                    "Solicita\u00E7\u00F5es de Conex\u00E3o (por minuto)" },
            { "datasource_connectionSuccessPercentage",
                    "Conex\u00F5es Bem-sucedidas (%)" },
            { "datasource_connectionRefreshFailuresThroughput",
                    "Falhas na Atualiza\u00E7\u00E3o da Conex\u00E3o (por minuto)" },
            { "datasource_connectionLeaksThroughput",
                    "Vazamentos de Conex\u00E3o (por minuto)" },
            { "datasource_connectionAvailableActive",
                    "Conex\u00F5es Dispon\u00EDveis" },
            { "datasource_connectionUnavailableActive",
                    "Conex\u00F5es Indispon\u00EDveis" },
            { "datasource_stmtCacheAddedThroughput",
                    "Instru\u00E7\u00F5es Adicionadas ao Cache (por minuto)" },
            { "datasource_stmtCacheSizeActive",
                    "Tamanho do Cache de Instru\u00E7\u00F5es" },
            { "datasource_stmtCacheDiscardedThroughput",
                    "Instru\u00E7\u00F5es Descartadas do Cache (por minuto)" },
            { "datasource_stmtCacheSatisfiedThroughput",
                    "Instru\u00E7\u00F5es Usadas Armazenadas no Cache (por minuto)" },
            { "datasource_stmtCacheNotSatisfiedThroughput",
                    "Instru\u00E7\u00F5es N\u00E3o Usadas Armazenadas no Cache (por minuto)" },
            { "datasource_stmtCacheSatisfiedPercentage",
                    "Instru\u00E7\u00F5es Usadas Armazenadas no Cache (%)" },
            { "datasource_state", "Estado" },
            { "datasource_connectionWaitersActive",
                    "Solicita\u00E7\u00F5es de Conex\u00E3o em Espera" },
            { "datasource_connectionWaitFailuresThroughput",
                    "Falha nas Solicita\u00E7\u00F5es de Conex\u00E3o em Espera (por minuto)" },
            { "datasource_connectionWaitSuccessesThroughput",
                    "Sucessos de Espera de Conex\u00E3o (por minuto)" },
            { "datasource_connectionWaitsThroughput",
                    "Solicita\u00E7\u00F5es de Conex\u00E3o que Aguardaram (por minuto)" },
            { "datasource_connectionWaitSuccessesPercentage",
                    "Sucessos na Espera de Conex\u00E3o (%)" },
            { "datasource_state_metric",
                    "M\u00E9trica do Estado da Origem de Dados" },
            { "datasource_state_state", "Estado" },
            { "deployment_app_level_work_manager",
                    "M\u00E9tricas do Gerenciador de Trabalho no N\u00EDvel do Aplicativo de Implanta\u00E7\u00E3o" },
            { "deployment_app_level_work_manager_name",
                    "Nome do Gerenciador de Trabalho" },
            { "deployment_app_level_work_manager_wmProcessedThroughput",
                    "Solicita\u00E7\u00F5es do Gerenciador de Trabalho (por minuto)" },
            { "deployment_app_level_work_manager_wmPendingActive",
                    "Solicita\u00E7\u00F5es Pendentes do Gerenciador de Trabalho" },
            { "deployment_app_level_work_manager_wmStuckActive",
                    "Threads Mantidos do Gerenciador de Trabalho" },
            { "deployment_work_manager",
                    "M\u00E9tricas do Gerenciador de Trabalho da Implanta\u00E7\u00E3o" },
            { "deployment_work_manager_wmProcessedThroughput",
                    "Solicita\u00E7\u00F5es do Gerenciador de Trabalho (por minuto)" },
            { "deployment_work_manager_wmPendingActive",
                    "Solicita\u00E7\u00F5es Pendentes do Gerenciador de Trabalho" },
            { "deployment_work_manager_wmStuckActive",
                    "Threads Mantidos do Gerenciador de Trabalho" },
            { "module",
                    "M\u00E9tricas do M\u00F3dulo de Implanta\u00E7\u00E3o" },
            { "deployment_module_sessionActive", "Sess\u00F5es Ativas" },
            { "app_module",
                    "M\u00E9tricas do M\u00F3dulo de Implanta\u00E7\u00E3o por Aplicativo" },
            { "deployment_app_module_sessionActive", "Sess\u00F5es Ativas" },
            { "ejb_pool", "M\u00E9tricas do Pool EJB" },
            { "ejb_pool_poolAccessThroughput",
                    "Acessos ao Bean (por minuto)" },
            { "ejb_pool_poolUsedActive", "Beans em Uso" },
            { "ejb_pool_poolDestroyThroughput",
                    "Destrui\u00E7\u00F5es de Bean (por minuto)" },
            { "ejb_pool_poolFailedThroughput",
                    "Falhas no Acesso ao Bean (por minuto)" },
            { "ejb_pool_poolAccessSuccessPercentage",
                    "Acessos Bem-sucedidos ao Bean (%)" },
            { "ejb_pool_poolAvailableActive", "Beans Dispon\u00EDveis" },
            { "module_ejb_pool",
                    "M\u00E9tricas do Pool EJB do M\u00F3dulo" },
            { "module_ejb_pool_poolAccessThroughput",
                    "Acessos ao Bean (por minuto)" },
            { "module_ejb_pool_poolUsedActive", "Beans em Uso" },
            { "module_ejb_pool_poolDestroyThroughput",
                    "Destrui\u00E7\u00F5es de Bean (por minuto)" },
            { "module_ejb_pool_poolFailedThroughput",
                    "Falhas no Acesso ao Bean (por minuto)" },
            { "module_ejb_pool_poolAccessSuccessPercentage",
                    "Acessos Bem-sucedidos ao Bean (%)" },
            { "module_ejb_pool_poolAvailableActive",
                    "Beans Dispon\u00EDveis" },
            { "app_ejb_pool",
                    "M\u00E9tricas do Pool de EJB do Aplicativo" },
            { "app_ejb_pool_poolAccessThroughput",
                    "Acessos ao Bean (por minuto)" },
            { "app_ejb_pool_poolUsedActive", "Beans em Uso" },
            { "app_ejb_pool_poolDestroyThroughput",
                    "Destrui\u00E7\u00F5es de Bean (por minuto)" },
            { "app_ejb_pool_poolFailedThroughput",
                    "Falhas no Acesso ao Bean (por minuto)" },
            { "app_ejb_pool_poolAccessSuccessPercentage",
                    "Acessos Bem-sucedidos ao Bean (%)" },
            { "app_ejb_pool_poolAvailableActive", "Beans Dispon\u00EDveis" },
            { "mdb", "M\u00E9tricas EJB Acionadas por Mensagens" },
            { "mdb_mdbMessageThroughput", "Mensagens MDB (por minuto)" },
            { "module_mdb",
                    "M\u00E9tricas EJB Acionadas por Mensagem do M\u00F3dulo" },
            { "module_mdb_mdbMessageThroughput",
                    "Mensagens MDB (por minuto)" },
            { "app_module_mdb",
                    "M\u00E9tricas EJB Acionadas por Mensagens do Aplicativo" },
            { "app_mdb_mdbMessageThroughput", "Mensagens MDB (por minuto)" },
            { "ejb_cache", "M\u00E9tricas de Cache de EJB" },
            { "ejb_cache_cacheActivationThroughput",
                    "Ativa\u00E7\u00F5es do Bean (por minuto)" },
            { "ejb_cache_cacheAccessThroughput",
                    "Acessos ao Cache (por minuto)" },
            { "ejb_cache_cacheActive", "Beans no Cache" },
            { "ejb_cache_cacheMissThroughput",
                    "Aus\u00EAncias no Cache (por minuto)" },
            { "ejb_cache_cacheHitPercentage",
                    "Ocorr\u00EAncias no Cache (%)" },
            { "ejb_cache_cachePassivationThroughput",
                    "Apassiva\u00E7\u00F5es de Cache (por minuto)" },
            { "module_ejb_cache",
                    "M\u00E9tricas de Cache de EJB do M\u00F3dulo" },
            { "module_ejb_cache_cacheActivationThroughput",
                    "Ativa\u00E7\u00F5es do Bean (por minuto)" },
            { "module_ejb_cache_cacheAccessThroughput",
                    "Acessos ao Cache (por minuto)" },
            { "module_ejb_cache_cacheActive", "Beans no Cache" },
            { "module_ejb_cache_cacheMissThroughput",
                    "Aus\u00EAncias no Cache (por minuto)" },
            { "module_ejb_cache_cacheHitPercentage",
                    "Ocorr\u00EAncias no Cache (%)" },
            { "module_ejb_cache_cachePassivationThroughput",
                    "Apassiva\u00E7\u00F5es de Cache (por minuto)" },
            { "app_ejb_cache",
                    "M\u00E9tricas de Cache de EJB do Aplicativo" },
            { "app_ejb_cache_cacheActivationThroughput",
                    "Ativa\u00E7\u00F5es do Bean (por minuto)" },
            { "app_ejb_cache_cacheAccessThroughput",
                    "Acessos ao Cache (por minuto)" },
            { "app_ejb_cache_cacheActive", "Beans no Cache" },
            { "app_ejb_cache_cacheMissThroughput",
                    "Aus\u00EAncias no Cache (por minuto)" },
            { "app_ejb_cache_cacheHitPercentage",
                    "Ocorr\u00EAncias no Cache (%)" },
            { "app_ejb_cache_cachePassivationThroughput",
                    "Apassiva\u00E7\u00F5es de Cache (por minuto)" },

            /////////////////// ADF table column name \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
            { "adf_app_module_pools", "Pools de M\u00F3dulos de Aplicativos ADF" },
            { "adf_module", "M\u00F3dulo do Aplicativo" },
            { "adf_availableInstances", "Inst\u00E2ncias Dispon\u00EDveis" },
            { "adf_avg_creation_time", "Tempo M\u00E9dio de Cria\u00E7\u00E3o (ms)" },
            { "adf_pool_check_in", "Check-ins do Pool (por minuto)" },
            { "adf_pool_check_outs", "Check-outs do Pool (por minuto)" },
            { "adf_pool_check_outs_failed", "Falhas de Check-out do Pool (por minuto)" },
            { "adf_activeCount", "Inst\u00E2ncias Ativas" },
            { "adf_instanceCreated", "Inst\u00E2ncias Criadas (por minuto)" },
            { "adf_instanceRemoved",
                    "Inst\u00E2ncias Removidas (por minuto)" },
            { "adf_pool_reused",
                    "M\u00F3dulos Referenciados Reutilizados (por minuto)" },
            { "adf_pool_ref_recycled",
                    "M\u00F3dulos Referenciados Reciclados (por minuto)" },
            { "adf_request_count", "Solicita\u00E7\u00F5es (por minuto)" },
            { "adf_pool_activations", "Ativa\u00E7\u00F5es (por minuto)" },
            { "adf_pool_passivations", "Apassiva\u00E7\u00F5es (por minuto)" },
            { "adf_pool_unref_recycled",
                    "M\u00F3dulos Sem Refer\u00EAncia Reciclados (por minuto)" },
            { "adfc_taskflow_delta",
                    "M\u00E9tricas Delta do Fluxo de Tarefas de ADFC" },
            { "adfc_taskflow_name", "Nome do Fluxo de Tarefa" },
            { "adf_app_name", "Nome do Aplicativo" },
            {
                    "adfc_active_value_five_min",
                    "Fluxos de Tarefas Ativas (por minuto)" },
            {
                    "adfc_entered_count",
                    "Fluxos de Tarefas Informadas (por minuto)" },
            {
                    "adfc_invoke_completed",
                    "Fluxos de Tarefas Chamadas (por minuto)" },
            {
                    "adfc_invoke_time", "Tempo de Chamada do Fluxo de Tarefas (ms)" },
            {
                    "adfc_tf_active_value_five_min",
                    "Fluxos de Tarefas Ativas de ADFC (por minuto)" },
            {
                    "adfc_tf_entered_count",
                    "Fluxos de Tarefas Informadas de ADFC (por minuto)" },
            {
                    "adfc_tf_invoke_completed",
                    "Fluxos de Tarefas Chamadas de ADFC (por minuto)" },
            {
                    "adfc_tf_invoke_time",
                    "Tempo de Chamada do Fluxo de Tarefas de ADFC (ms)" },
            {
                    "adfc_taskflow", "M\u00e9tricas do Fluxo de tarefas de ADFC" },
            {
                    "adfc_taskflow_request_proc_time",
                    "Tempo de processamento de solicita\u00e7\u00e3o do fluxo de tarefas da ADFC (ms)" },
            {
                    "adfc_avgTime", "Tempo M\u00E9dio de Processamento de Solicita\u00E7\u00E3o (ms)" },
            { "app_adfc_taskflow", "ADFC - M\u00e9tricas do Fluxo de Tarefas Agregadas" },
            {
                    "app_adfc_active", "Fluxos de Tarefas Ativas (por minuto)" },
            {
                    "app_adfc_entered", "Fluxos de Tarefas Informadas (por minuto)" },
            {
                    "app_adfc_invoked", "Fluxos de Tarefas Chamadas (por minuto)" },
            {
                    "app_adfc_invoke_time", "Tempo de Chamada do Fluxo de tarefas (ms)" },

            /////////////////// ADF Application Module Pool \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
            {
                    "ampool_avlblinstance_msg",
                    "O valor das inst\u00e2ncias dispon\u00edveis do pool de M\u00f3dulos de Aplicativos para {0} \u00e9 {1}." },
            {
                    "ampool_inst_count_msg",
                    "A contagem de inst\u00e2ncias ativas do pool de M\u00f3dulos de Aplicativos para {0} \u00e9 {1}." },
            {
                    "ampool_avg_createtime_msg",
                    "O tempo m\u00e9dio de cria\u00e7\u00e3o do pool de M\u00f3dulos de Aplicativos para {0} \u00e9 {1} milissegundos." },
            {
                    "ampool_inst_cin_msg",
                    "O throughput de check-in da inst\u00e2ncia do pool de M\u00f3dulos de Aplicativos para {0} \u00e9 {1} por minuto." },
            {
                    "ampool_inst_co_msg",
                    "O throughput de check-out da inst\u00e2ncia do pool de M\u00f3dulos de Aplicativos para {0} \u00e9 {1} por minuto." },
            {
                    "ampool_inst_co_failed_msg",
                    "O throughput de falhas de check-out da inst\u00e2ncia do pool de M\u00f3dulos de Aplicativos para {0} \u00e9 {1} por minuto." },
            {
                    "ampool_inst_create_msg",
                    "O throughput de cria\u00e7\u00e3o da inst\u00e2ncia do pool de M\u00f3dulos de Aplicativos para {0} \u00e9 {1} por minuto." },
            {
                    "ampool_inst_remove_msg",
                    "O throughput de remo\u00e7\u00e3o da inst\u00e2ncia do pool de M\u00f3dulos de Aplicativos para {0} \u00e9 {1} por minuto." },
            {
                    "ampool_inst_reused_msg",
                    "O throughput de reutiliza\u00e7\u00e3o da inst\u00e2ncia do pool de M\u00f3dulos de Aplicativos para {0} \u00e9 {1} por minuto." },
            {
                    "ampool_refinst_recycled_msg",
                    "O throughput de reciclo de m\u00f3dulos referenciados do pool de M\u00f3dulos de Aplicativos para {0} \u00e9 {1} por minuto." },
            {
                    "ampool_unrefinst_recycled_msg",
                    "O throughput de reciclo de m\u00f3dulos n\u00e3o referenciados do pool de M\u00f3dulos de Aplicativos para {0} \u00e9 {1} por minuto." },

            {
                    "ampool_request_msg",
                    "O throughput de solicita\u00e7\u00f5es do pool de M\u00f3dulos de Aplicativos para {0} \u00e9 {1} por minuto." },
            {
                    "ampool_activated_msg",
                    "O throughput de ativa\u00e7\u00e3o do pool de M\u00f3dulos de Aplicativos para {0} \u00e9 {1} por minuto." },
            {
                    "ampool_passivated_msg",
                    "O throughput de apassiva\u00e7\u00e3o do pool de M\u00f3dulos de Aplicativos para {0} \u00e9 {1} por minuto." },

            { "adfctaskflow_active_msg", "O throughput ativo do Fluxo de Tarefas do ADFC para {0}#{1} \u00e9 {2} por minuto."},
            { "adfctaskflow_entered_msg", "O throughput de inser\u00e7\u00e3o do Fluxo de Tarefas do ADFC para {0}#{1} \u00e9 {2} por minuto."},
            { "adfctaskflow_invoke_msg", "O throughput de chamada do Fluxo de Tarefas do ADFC para {0}#{1} \u00e9 {2} por minuto."},
            { "adfctaskflow_invoketime_msg", "O tempo de chamada do Fluxo de Tarefas do ADFC para {0}#{1} \u00e9 {2} milissegundos."},

            //////////////////// START WS metric \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
            { "NULL", "M\u00e9tricas do Ponto Final do Oracle Web Service" },
            { "j2ee_app_jrf_endpoint", "M\u00e9tricas do Ponto Final do Oracle Web Service" },
            { "j2ee_app_jrf_endpoint_webservice_name", "Nome do Web Service" },
            { "j2ee_app_jrf_endpoint_name", "Nome do Ponto Final" },
            { "j2ee_app_jrf_endpoint_faults",
                    "Ponto Final do WS Oracle - Contagem de Falhas" },
            { "j2ee_app_jrf_endpoint_fault_dl",
                    "Ponto Final do WS Oracle - Delta da Contagem de Falhas" },
            { "j2ee_app_jrf_endpoint_fault_thr",
                    "Ponto Final do WS Oracle - Throughput de Falhas (por minuto)" },
            { "j2ee_app_jrf_endpoint_requests",
                    "Ponto Final do WS Oracle - Contagem de Chamadas" },
            { "j2ee_app_jrf_endpoint_inv_dl",
                    "Ponto Final do WS Oracle - Delta da Contagem de Chamadas" },
            { "j2ee_app_jrf_inv_throughput_min",
                    "Ponto Final do WS Oracle - Throughput de Chamada (por minuto)" },
            { "j2ee_app_jrf_endpoint_requests_total_time",
                    "Ponto Final do WS Oracle - Tempo Total da Chamada (seg)" },
            { "j2ee_app_jrf_endpoint_inv_time_dl",
                    "Ponto Final do WS Oracle - Delta do Tempo Total da Chamada (seg)" },
            { "j2ee_app_jrf_endpoint_start_time",
                    "Ponto Final do WS Oracle - Hora de In\u00edcio (ms desde a \u00C9poca Unix)" },
            { "j2ee_app_jrf_endpoint_rp_aet",
                    "Ponto Final do WS Oracle - Tempo M\u00e9dio de Chamada por intervalo (seg)" },
            {
                    "j2ee_app_jrf_endpoint_rp_aet_d",
                    "Tempo m\u00E9dio de chamada por intervalo de coleta" },
            {
                    "j2ee_app_jrf_ws_prop",
                    "Propriedades do Ponto Final do Oracle Web Service" },
            { "SubjectResourcePattern_col",
                    "Padr\u00e3o de Recursos do Assunto" },
            { "WSDL", "WSDL URI" },

            { "MaxRequestSize", "Tamanho M\u00E1ximo de Solicita\u00E7\u00E3o" },
            { "j2ee_app_jrf_oper",
                    "M\u00e9tricas de Opera\u00e7\u00e3o do Oracle Web Service" },
            {
                    "j2ee_app_jrf_oper_webservice_name", "Nome do Web Service" },
            { "j2ee_app_jrf_oper_port_name", "Nome do Ponto Final" },
            { "j2ee_app_jrf_oper_operation_name", "Nome da Opera\u00E7\u00E3o" },
            {
                    "j2ee_app_jrf_oper_faults",
                    "Opera\u00E7\u00E3o do WS Oracle - Contagem de Falhas" },
            {
                    "j2ee_app_jrf_oper_faults_d",
                    "Opera\u00E7\u00E3o do WS Oracle - Delta da Contagem de Falhas" },
            {
                    "j2ee_app_jrf_oper_inv",
                    "Opera\u00E7\u00E3o do WS Oracle - Contagem de Chamadas" },
            {
                    "j2ee_app_jrf_oper_inv_d",
                    "Opera\u00E7\u00E3o do WS Oracle - Delta da Contagem de Chamadas" },
            {
                    "j2ee_app_jrf_oper_inv_time",
                    "Opera\u00E7\u00E3o do WS Oracle - Tempo Total de Chamada (seg)" },
            {
                    "j2ee_app_jrf_oper_inv_time_d",
                    "Opera\u00E7\u00E3o do WS Oracle - Delta do Tempo Total de Chamada (ms)" },
            {
                    "j2ee_app_jrf_oper_resp",
                    "Opera\u00E7\u00E3o do WS Oracle - Contagem de Respostas" },
            {
                    "j2ee_app_jrf_oper_resp_d",
                    "Opera\u00E7\u00E3o do WS Oracle - Delta da Contagem de Respostas" },
            {
                    "j2ee_app_jrf_ws_oper_rp_aet",
                    "Opera\u00E7\u00E3o do WS Oracle - Tempo M\u00E9dio de Chamada por intervalo (seg)" },
            {
                    "j2ee_app_jrf_ws_oper_rp_aet_d",
                    "Tempo m\u00E9dio de Chamada por intervalo de coleta" },
            {
                    "j2ee_app_jee_ws_port_rp",
                    "M\u00e9tricas do Ponto Final do Web Service de JEE" },
            {
                    "j2ee_app_jee_ws_port_rp_ws", "Nome do Web Service" },
            { "j2ee_app_jee_ws_port_rp_port", "Nome do Ponto Final" },
            {
                    "j2ee_app_jee_ws_port_rp_tpt",
                    "Tipo de Protocolo de Transporte" },
            {
                    "j2ee_app_jee_ws_port_rp_tpt_d",
                    "Tipo de protocolo de transporte do ponto final do Web service" },
            {
                    "j2ee_app_jee_ws_port_rp_ainv",
                    "Ponto Final do WS de JEE - Contagem de Chamadas" },
            {
                    "j2ee_app_jee_ws_port_rp_ainv_d",
                    "N\u00FAmero total de chamadas (desde a inicializa\u00E7\u00E3o)" },
            {
                    "j2ee_app_jee_ws_port_rp_arec",
                    "Ponto Final do WS de JEE - Contagem de Erros de Resposta" },
            {
                    "j2ee_app_jee_ws_port_rp_arec_d",
                    "N\u00FAmero total de erros de resposta (desde a inicializa\u00E7\u00E3o)" },
            {
                    "j2ee_app_jee_ws_port_rp_tdt",
                    "Ponto Final do WS de JEE - Tempo Total de Submiss\u00E3o (ms)" },
            {
                    "j2ee_app_jee_ws_port_rp_tdt_d",
                    "Tempo total de submiss\u00E3o (desde a inicializa\u00E7\u00E3o)" },
            {
                    "j2ee_app_jee_ws_port_rp_tet",
                    "Ponto Final do WS de JEE - Tempo Total de Execu\u00E7\u00E3o (ms)" },
            {
                    "j2ee_app_jee_ws_port_rp_tet_d",
                    "Tempo total de execu\u00E7\u00E3o (desde a inicializa\u00E7\u00E3o)" },
            {
                    "j2ee_app_jee_ws_port_rp_trt",
                    "Ponto Final do WS de JEE - Tempo Total de Resposta (ms)" },
            {
                    "j2ee_app_jee_ws_port_rp_trt_d",
                    "Tempo total de resposta (desde a inicializa\u00E7\u00E3o)" },
            {
                    "j2ee_app_jee_ws_ws_port_tdt_dl",
                    "Ponto Final do WS de JEE - Delta do Tempo Total de Submiss\u00E3o (ms)" },
            {
                    "j2ee_app_jee_ws_port_rp_tdt_dl_d",
                    "Tempo de submiss\u00E3o por intervalo de coleta" },
            {
                    "j2ee_app_jee_ws_ws_port_tet_dl",
                    "Ponto Final do WS de JEE - Delta do Tempo Total de Execu\u00E7\u00E3o (ms)" },
            {
                    "j2ee_app_jee_ws_port_rp_tet_dl_d",
                    "Tempo de execu\u00E7\u00E3o por intervalo de coleta" },
            {
                    "j2ee_app_jee_ws_port_rp_trt_dl",
                    "Ponto Final do WS de JEE - Delta do Tempo Total de Resposta (ms)" },
            {
                    "j2ee_app_jee_ws_port_rp_trt_dl_d",
                    "Tempo de resposta por intervalo de coleta" },
            {
                    "j2ee_app_jee_ws_port_rp_inv",
                    "Ponto Final do WS de JEE - Delta da Contagem de Chamadas" },
            {
                    "j2ee_app_jee_ws_port_rp_inv_d",
                    "N\u00FAmero de chamadas por intervalo de coleta" },
            {
                    "j2ee_app_jee_ws_port_rp_inv_sec",
                    "Ponto Final do WS de JEE - Throughput de Chamada (por minuto)" },
            {
                    "j2ee_app_jee_ws_port_rp_inv_sec_d",
                    "Throughput de chamada por minuto" },
            {
                    "j2ee_app_jee_ws_port_rp_rec",
                    "Ponto Final do WS de JEE - Delta da Contagem de Erros de Resposta" },
            {
                    "j2ee_app_jee_ws_port_rp_rec_d",
                    "N\u00FAmero de erros de resposta por intervalo de coleta" },
            {
                    "j2ee_app_jee_ws_port_rp_rec_sec",
                    "Ponto Final do WS de JEE - Throughput de Erro de Resposta (por minuto)" },
            {
                    "j2ee_app_jee_ws_port_rp_rec_sec_d",
                    "Throughput de erros de resposta por minuto" },
            {
                    "j2ee_app_jee_ws_port_rp_adt",
                    "Ponto Final do WS de JEE - Tempo M\u00E9dio de Submiss\u00E3o por intervalo (ms)" },
            {
                    "j2ee_app_jee_ws_port_rp_adt_d",
                    "Tempo m\u00E9dio de submiss\u00E3o por intervalo de coleta" },
            {
                    "j2ee_app_jee_ws_port_rp_aet",
                    "Ponto Final do WS de JEE - Tempo M\u00E9dio de Execu\u00E7\u00E3o por intervalo (ms)" },
            {
                    "j2ee_app_jee_ws_port_rp_aet_d",
                    "Tempo m\u00E9dio de execu\u00E7\u00E3o por intervalo de coleta" },
            {
                    "j2ee_app_jee_ws_port_rp_art",
                    "Ponto Final do WS de JEE - Tempo M\u00E9dio de Resposta por intervalo (ms)" },
            {
                    "j2ee_app_jee_ws_port_rp_art_d",
                    "Tempo m\u00E9dio de resposta por intervalo de coleta" },
            {
                    "j2ee_app_jee_ws_port_rp_ait",
                    "Ponto Final do WS de JEE - Tempo M\u00E9dio de Chamada por intervalo (ms)" },
            {
                    "j2ee_app_jee_ws_port_rp_ait_d",
                    "Tempo m\u00E9dio de chamada por intervalo de coleta" },
            {
                    "j2ee_app_jee_ws_service_rp",
                    "M\u00e9tricas de Web Service de JEE" },
            { "j2ee_app_jee_ws_oper_rp_ws", "Nome do Web Service" },
            {
                    "j2ee_app_jee_ws_ws_oper_tdt_dl",
                    "Opera\u00E7\u00E3o do WS de JEE - Delta do Tempo Total de Submiss\u00E3o (ms)" },
            {
                    "j2ee_app_jee_ws_ws_oper_tet_dl",
                    "Opera\u00E7\u00E3o do WS de JEE - Delta do Tempo Total de Execu\u00E7\u00E3o (ms)" },
            {
                    "j2ee_app_jee_ws_oper_rp_trt_dl",
                    "Opera\u00E7\u00E3o do WS de JEE - Delta do Tempo Total de Resposta (ms)" },
            {
                    "j2ee_app_jee_ws_oper_rp_inv",
                    "Opera\u00E7\u00E3o do WS de JEE - Delta da Contagem de Chamadas" },
            {
                    "j2ee_app_jee_ws_oper_rp_rec",
                    "Opera\u00E7\u00E3o do WS de JEE - Delta da Contagem de Erros de Resposta" },
            {
                    "j2ee_app_jee_ws_oper_rp_adt",
                    "Opera\u00E7\u00E3o do WS de JEE - Tempo M\u00E9dio de Submiss\u00E3o por intervalo (ms)" },
            {
                    "j2ee_app_jee_ws_oper_rp_aet",
                    "Opera\u00E7\u00E3o do WS de JEE - Tempo M\u00E9d. de Execu\u00E7\u00E3o por intervalo (ms)" },
            {
                    "j2ee_app_jee_ws_oper_rp_art",
                    "Opera\u00E7\u00E3o do WS de JEE - Tempo M\u00E9d. de Resposta por intervalo (ms)" },
            {
                    "j2ee_app_jee_ws_oper_rp_ait",
                    "Opera\u00E7\u00E3o do WS de JEE - Tempo M\u00E9dio de Chamada por intervalo (ms)" },

            { "j2ee_app_jee_ws_port_prop_tpt", "URI" },
            {
                    "j2ee_app_jee_ws_oper_rp_l",
                    "M\u00e9tricas de Opera\u00e7\u00e3o do Web Service de JEE" },
            { "j2ee_app_jee_ws_oper_rp_port", "Nome do Ponto Final" },
            { "j2ee_app_jee_ws_oper_rp_oper", "Nome da Opera\u00E7\u00E3o" },
            {
                    "j2ee_app_jee_ws_oper_rp_ainv",
                    "Opera\u00E7\u00E3o do WS de JEE - Contagem de Chamadas" },
            {
                    "j2ee_app_jee_ws_oper_rp_arec",
                    "Opera\u00E7\u00E3o do WS de JEE - Contagem de Erros de Resposta" },
            {
                    "j2ee_app_jee_ws_oper_rp_tdt",
                    "Opera\u00E7\u00E3o do WS de JEE - Tempo Total de Submiss\u00E3o (ms)" },
            {
                    "j2ee_app_jee_ws_oper_rp_tet",
                    "Opera\u00E7\u00E3o do WS de JEE - Tempo Total de Execu\u00E7\u00E3o (ms)" },
            {
                    "j2ee_app_jee_ws_oper_rp_trt",
                    "Opera\u00E7\u00E3o do WS de JEE - Tempo Total de Resposta (ms)" },
            {
                    "j2ee_app_total_owsm_policy_port_metrics",
                    "M\u00E9tricas Resumidas de Viola\u00E7\u00F5es da Pol\u00EDtica do OWSM" },
            { "j2ee_app_total_owsm_policy_port_ws_name",
                    "Nome do Web Service" },
            {
                    "j2ee_app_total_owsm_policy_port_name",
                    "Nome do Ponto Final" },
            {
                    "j2ee_app_total_owsm_policy_port_tf",
                    "Resumo de Viola\u00E7\u00F5es da Pol\u00EDtica do OWSM - Total de Viola\u00E7\u00F5es" },
            {
                    "j2ee_app_total_owsm_policy_port_tf_d",
                    "Resumo de Viola\u00E7\u00F5es da Pol\u00EDtica do OWSM - Dados Totais de Viola\u00E7\u00F5es" },
            {
                    "j2ee_app_owsm_policy_metrics",
                    "M\u00E9tricas Detalhadas de Viola\u00E7\u00F5es da Pol\u00EDtica do OWSM" },
            { "j2ee_app_owsm_policy_webservice_name",
                    "Nome do Web Service" },
            {
                    "j2ee_app_owsm_policy_port_name", "Nome do Ponto Final" },
            {
                    "j2ee_app_owsm_policy_policy_name", "Nome da Pol\u00EDtica OWSM" },
            {
                    "j2ee_app_owsm_policy_policy_category",
                    "Categoria da Pol\u00EDtica OWSM" },
            {
                    "j2ee_app_owsm_policy_authen_faults",
                    "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Falhas de Autentica\u00E7\u00E3o" },
            {
                    "j2ee_app_owsm_policy_authen_faults_dl",
                    "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Delta da Falha de Autentica\u00E7\u00E3o" },
            {
                    "j2ee_app_owsm_policy_auth_faults",
                    "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Falhas de Autoriza\u00E7\u00E3o" },
            {
                    "j2ee_app_owsm_policy_auth_faults_dl",
                    "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Delta da Falha de Autoriza\u00E7\u00E3o" },
            {
                    "j2ee_app_owsm_policy_con_faults",
                    "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Falhas de Confidencialidade" },
            {
                    "j2ee_app_owsm_policy_con_faults_dl",
                    "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Delta da Falha de Confidencialidade" },
            {
                    "j2ee_app_owsm_policy_int_faults",
                    "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Falhas de Integridade" },
            {
                    "j2ee_app_owsm_policy_int_faults_dl",
                    "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Delta da Falha de Integridade" },
            {
                    "j2ee_app_owsm_policy_total_faults",
                    "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Total de Falhas da Pol\u00EDtica" },
            {
                    "j2ee_app_owsm_policy_total_faults_dl",
                    "Viola\u00E7\u00E3o da Pol\u00EDtica do OWSM - Delta do Total de Falhas da Pol\u00EDtica" },
            {
                    "j2ee_app_jee_ws_wsrt_l",
                    "M\u00E9tricas Internas de WS Service de JEE" },
            {
                    "j2ee_app_jee_ws_operrt_port",
                    "Nome do Ponto Final do Web Service" },
            {
                    "j2ee_app_jee_ws_operrt_oper",
                    "Nome da Opera\u00E7\u00E3o do Web Service" },
            {
                    "j2ee_app_jee_ws_operrt_inv", "Contagem de Chamadas" },
            {
                    "j2ee_app_jee_ws_operrt_rc", "Contagem de Respostas" },
            {
                    "j2ee_app_jee_ws_operrt_rec",
                    "Contagem de Erros de Resposta" },
            {
                    "j2ee_app_jee_ws_operrt_adt", "Tempo M\u00E9dio de Submiss\u00E3o" },
            {
                    "j2ee_app_jee_ws_operrt_tdt", "Tempo Total de Submiss\u00E3o" },
            {
                    "j2ee_app_jee_ws_operrt_aet", "Tempo M\u00E9dio de Execu\u00E7\u00E3o" },
            {
                    "j2ee_app_jee_ws_operrt_tet", "Tempo Total de Execu\u00E7\u00E3o" },
            {
                    "j2ee_app_jee_ws_operrt_art", "Tempo M\u00E9dio de Resposta" },
            {
                    "j2ee_app_jee_ws_operrt_trt", "Tempo Total de Resposta" },
            ////////////////////// END WS Metric \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

            /////////////////// MDS Metric \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\ 
            {
                    "mds_j2ee_application_rollup", "M\u00e9tricas MDS" },
            { "IOsPerMOGet_rate", "Obter Objetos de Metadados Por IOs" },
            { "IOsPerDocumentGet_rate", "Obter Documentos por IOs" },
            { "IOsPerMOContentGet_rate", "Obter Conte\u00fado MO Por IOs" },
            {
                    "getMetadataObject_throughput",
                    "Obten\u00e7\u00e3o de Objetos de Metadados por Segundo" },
            {
                    "getMetadataObject_time",
                    "Tempo de Processo do Objeto de Metadados obtido (segundos)" },
            {
                    "MetadataUpdate_throughput",
                    "Atualiza\u00e7\u00f5es de Metadados Por Segundo" },
            {
                    "MetadataUpdate_time",
                    "Tempo de Processamento da Atualiza\u00e7\u00e3o de Metadados (segundos)" },
            ///////////////// END MDS Metric \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

            ///////////////////////// Common Metric properties \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
            { "object_name_prop", "Nome do Objeto" },
            { "serverNames", "Nomes do Servidor" },
            { "canonical_path_prop", "Caminho Can\u00f4nico" },
            { "oracle_instance_prop", "Inst\u00e2ncia Oracle" },
            { "j2ee_app_version_iprop",
                    "Vers\u00e3o da Implanta\u00e7\u00e3o de Aplicativo" },
            { "j2ee_app_runtime_object_name_iprop",
                    "Nome do Objeto de Runtime" },
            { "j2ee_app_runtime_object_name_noloc_iprop",
                    "Nome do Objeto de Run-time (Nenhum Local)" },
            { "j2ee_app_name_iprop", "Nome da Implanta\u00e7\u00e3o de Aplicativo" },
            { "j2ee_simple_appname_iprop",
                    "Nome Simples da Implanta\u00e7\u00e3o de Aplicativo" },
            { "j2ee_plan_version_iprop",
                    "Vers\u00e3o do Plano de Implanta\u00e7\u00e3o de Aplicativo" },
            { "j2ee_internal_app_iprop", "\u00c9 um aplicativo interno?" },
            {
                    "j2ee_app_application_runtime_name_iprop",
                    "Nome de Runtime do Aplicativo" },
            { "j2ee_app_object_name_iprop",
                    "Nome do Objeto da Implanta\u00e7\u00e3o de Aplicativo" },
            { "j2ee_app_type_iprop", "Tipo de Implanta\u00e7\u00e3o de Aplicativo" },
            { "j2ee_domain_home_iprop", "Home do Dom\u00ednio" },
            { "j2ee_is_emgc_app_iprop", "\u00c9 o aplicativo OMS" },
            { "j2ee_local_jee_home_iprop", "Home de JEE Local" },
            { "j2ee_middleware_home_prop", "Home de Middleware" },
            { "J2EE_Staging_directory_name_prop",
                    "Nome do Diret\u00f3rio de Teste" },
            {
                    "j2ee_isJRFEnabled_iprop", "Ativado por JRF" },
            {
                    "j2ee_disco_help_iprop", "N\u00e3o Usar Auxiliar de Descoberta para Host" },
            {
                    "j2ee_monMode_iprop", "Modo de monitoramento" },
            {
                    "version_cat_iprop", "Categoria da Vers\u00E3o" },
            {
                    "computed_app_name",
                    "Nome do MBean da Implanta\u00e7\u00e3o de Aplicativo (dependendo da AppVersion)" },
            {
                    "server_type_iprop", "Tipo de Servidor" },
            {
                    "integrators_iprop", "Integradores" },
            {
                    "partitionName_iprop",
                    "A parti\u00E7\u00E3o do dom\u00ednio que est\u00E1 hospedando esse aplicativo" },
            {
                    "deploymentType_iprop",
                    "O tipo de implanta\u00E7\u00E3o desse aplicativo" },
            ////////////////////////// END Common Metric properties \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

            /////////////////////////// Alertcontext \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

            { "Response_Status_down", "O Aplicativo J2EE est\u00E1 inativo" },
            { "Response_Status_down_clear",
                    "CLEARED - O aplicativo J2EE est\u00E1 ativo" },
            {
                    "ejb_modulemdbMessage_tp_cond",
                    "As mensagens de MDB para EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "ejb_modulemdbMessage_tp_cond_clear",
                    "CLEARED - As mensagens de MDB para EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "module_ejb_modulemdbMessage_tp_cond",
                    "As mensagens de MDB para o m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "module_ejb_modulemdbMessage_tp_cond_clear",
                    "CLEARED - As mensagens de MDB para o m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "app_ejb_modulemdbMessage_tp_cond",
                    "As mensagens MDB s\u00e3o {0} (por minuto)." },
            {
                    "app_ejb_modulemdbMessage_tp_cond_clear",
                    "CLEARED - As mensagens MDB s\u00e3o {0} (por minuto)." },
            {
                    "ejb_pool_ejbPoolAccess_tp_cond",
                    "Os acessos ao bean para EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "ejb_pool_ejbPoolAccess_tp_cond_clear",
                    "CLEARED - Os acessos ao bean para EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "ejb_pool_ejbPoolDestroy_tp_cond",
                    "As destrui\u00e7\u00f5es de bean para EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "ejb_pool_ejbPoolDestroy_tp_cond_clear",
                    "CLEARED - As destrui\u00e7\u00f5es de bean para EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "ejb_pool_ejbPoolFailed_tp_cond",
                    "As falhas de acesso ao bean para EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "ejb_pool_ejbPoolFailed_tp_cond_clear",
                    "CLEARED - As falhas de acessos ao bean para EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "ejb_pool_ejbPoolUsed_active_cond",
                    "O n\u00famero de beans em uso para EJB {0}, m\u00f3dulo EJB {1} \u00e9 {2}." },
            {
                    "ejb_pool_ejbPoolUsed_active_cond_clear",
                    "CLEARED - O n\u00famero de beans em uso para EJB {0}, m\u00f3dulo EJB {1} \u00e9 {2}." },
            {
                    "ejb_pool_ejbPoolAccessSuccess_percentage_cond",
                    "A taxa de acessos bem-sucedidos ao bean para EJB {0}, m\u00f3dulo EJB {1}, \u00e9 {2}%." },
            {
                    "ejb_pool_ejbPoolAccessSuccess_percentage_cond_clear",
                    "CLEARED - A taxa de acessos bem-sucedidos ao bean para EJB {0}, m\u00f3dulo EJB {1}, \u00e9 {2}%." },
            {
                    "ejb_pool_ejbPoolAvailable_active_cond",
                    "O n\u00famero de beans dispon\u00edveis para EJB {0}, m\u00f3dulo EJB {1} \u00e9 {2}." },
            {
                    "ejb_pool_ejbPoolAvailable_active_cond_clear",
                    "CLEARED - O n\u00famero de beans dispon\u00edveis para EJB {0}, m\u00f3dulo EJB {1} \u00e9 {2}." },
            {
                    "module_ejb_pool_ejbPoolAccess_tp_cond",
                    "Os acessos ao bean para o m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "module_ejb_pool_ejbPoolAccess_tp_cond_clear",
                    "CLEARED - Os acessos de bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "module_ejb_pool_ejbPoolDestroy_tp_cond",
                    "As destrui\u00e7\u00f5es do bean para o m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "module_ejb_pool_ejbPoolDestroy_tp_cond_clear",
                    "CLEARED - As destrui\u00e7\u00f5es de bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "module_ejb_pool_ejbPoolFailed_tp_cond",
                    "As falhas de acesso ao bean para o m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "module_ejb_pool_ejbPoolFailed_tp_cond_clear",
                    "CLEARED - As falhas de acesso ao bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "module_ejb_pool_ejbPoolUsed_active_cond",
                    "O n\u00famero de beans em uso para o m\u00f3dulo EJB {0} \u00e9 {1}." },
            {
                    "module_ejb_pool_ejbPoolUsed_active_cond_clear",
                    "CLEARED - O n\u00famero de beans em uso para o m\u00f3dulo EJB {0} \u00e9 {1}." },
            {
                    "module_ejb_pool_ejbPoolAccessSuccess_percentage_cond",
                    "A taxa de acessos bem-sucedidos ao bean para o m\u00f3dulo EJB {0} \u00e9 {1}%." },
            {
                    "module_ejb_pool_ejbPoolAccessSuccess_percentage_cond_clear",
                    "CLEARED - A taxa de acessos bem-sucedidos ao bean para o m\u00f3dulo EJB {0} \u00e9 {1}%." },
            {
                    "module_ejb_pool_ejbPoolAvailable_active_cond",
                    "O n\u00famero de beans dispon\u00edveis para o m\u00f3dulo EJB {0} \u00e9 {1}." },
            {
                    "module_ejb_pool_ejbPoolAvailable_active_cond_clear",
                    "CLEARED - O n\u00famero de beans dispon\u00edveis para o m\u00f3dulo EJB {0} \u00e9 {1}." },
            {
                    "app_ejb_pool_ejbPoolAccess_tp_cond",
                    "Os acessos ao bean s\u00e3o {0} (por minuto)." },
            {
                    "app_ejb_pool_ejbPoolAccess_tp_cond_clear",
                    "CLEARED - Os acessos de bean s\u00e3o {0} (por minuto)." },
            {
                    "app_ejb_pool_ejbPoolDestroy_tp_cond",
                    "As destrui\u00e7\u00f5es de bean s\u00e3o {0} (por minuto)." },
            {
                    "app_ejb_pool_ejbPoolDestroy_tp_cond_clear",
                    "CLEARED - As destrui\u00e7\u00f5es de bean s\u00e3o {0} (por minuto)." },
            {
                    "app_ejb_pool_ejbPoolFailed_tp_cond",
                    "As falhas de acesso ao bean s\u00e3o {0} (por minuto)." },
            {
                    "app_ejb_pool_ejbPoolFailed_tp_cond_clear",
                    "CLEARED - As falhas de acesso de bean s\u00e3o {0} (por minuto)." },
            {
                    "app_ejb_pool_ejbPoolUsed_active_cond",
                    "O n\u00famero de beans em uso \u00e9 {0}." },
            {
                    "app_ejb_pool_ejbPoolUsed_active_cond_clear",
                    "CLEARED - O n\u00famero de beans em uso \u00e9 {0}." },
            {
                    "app_ejb_pool_ejbPoolAccessSuccess_percentage_cond",
                    "A taxa de acessos bem-sucedidos ao bean \u00e9 {0}%." },
            {
                    "app_ejb_pool_ejbPoolAccessSuccess_percentage_cond_clear",
                    "CLEARED - A taxa de acessos bem-sucedidos ao bean \u00e9 {0}%." },
            {
                    "app_ejb_pool_ejbPoolAvailable_active_cond",
                    "O n\u00famero de beans dispon\u00edveis \u00e9 {0}." },
            {
                    "app_ejb_pool_ejbPoolAvailable_active_cond_clear",
                    "CLEARED - O n\u00famero de beans dispon\u00edveis \u00e9 {0}." },
            {
                    "deployment_servlet_jsp_service_time_cond",
                    "O tempo de processamento da solicita\u00e7\u00e3o para o servlet/jsp {0}, m\u00f3dulo web {1} \u00e9 {2} ms." },
            {
                    "deployment_servlet_jsp_service_time_cond_clear",
                    "CLEARED - O tempo de processamento da solicita\u00e7\u00e3o para o servlet/jsp {0}, m\u00f3dulo web {1} \u00e9 {2} ms." },
            {
                    "deployment_servlet_jsp_service_tp_cond",
                    "As solicita\u00e7\u00f5es processadas para o servlet/jsp {0}, m\u00f3dulo web {1} s\u00e3o {2} (por minuto)." },
            {
                    "deployment_servlet_jsp_service_tp_cond_clear",
                    "CLEARED - As solicita\u00e7\u00f5es processadas para o servlet/jsp {0}, m\u00f3dulo web {1} s\u00e3o {2} (por minuto)." },
            {
                    "deployment_servlet_jsp_reload_tp_cond",
                    "As recargas para o servlet/jsp {0}, m\u00f3dulo web {1} s\u00e3o {2} (por minuto)." },
            {
                    "deployment_servlet_jsp_reload_tp_cond_clear",
                    "CLEARED - As recargas do servlet/jsp {0}, m\u00f3dulo web {1} s\u00e3o {2} (por minuto)." },
            {
                    "deployment_module_servlet_jsp_service_time_cond",
                    "O tempo de processamento da solicita\u00e7\u00e3o para o m\u00f3dulo web {0} \u00e9 {1} ms." },
            {
                    "deployment_module_servlet_jsp_service_time_cond_clear",
                    "CLEARED - O tempo de processamento da solicita\u00e7\u00e3o para o m\u00f3dulo web {0} \u00e9 {1} ms." },
            {
                    "deployment_module_servlet_jsp_service_tp_cond",
                    "As solicita\u00e7\u00f5es processadas para o m\u00f3dulo web {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_module_servlet_jsp_service_tp_cond_clear",
                    "CLEARED - As solicita\u00e7\u00f5es processadas do m\u00f3dulo web {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_module_servlet_jsp_reload_tp_cond",
                    "As recargas do m\u00f3dulo web {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_module_servlet_jsp_reload_tp_cond_clear",
                    "CLEARED - As recargas do m\u00f3dulo web {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_app_servlet_jsp_service_time_cond",
                    "O tempo de processamento da solicita\u00e7\u00e3o \u00e9 {0} ms." },
            {
                    "deployment_app_servlet_jsp_service_time_cond_clear",
                    "CLEARED - O tempo de processamento da solicita\u00e7\u00e3o \u00e9 {0} ms." },
            {
                    "deployment_app_servlet_jsp_service_tp_cond",
                    "As solicita\u00e7\u00f5es processadas s\u00e3o {0} (por minuto)." },
            {
                    "deployment_app_servlet_jsp_service_tp_cond_clear",
                    "CLEARED - As solicita\u00e7\u00f5es processadas s\u00e3o {0} (por minuto)." },
            {
                    "deployment_app_servlet_jsp_reload_tp_cond",
                    "As recargas s\u00e3o {0} (por minuto)." },
            {
                    "deployment_app_servlet_jsp_reload_tp_cond_clear",
                    "CLEARED - As recargas s\u00e3o {0} (por minuto)." },
            {
                    "deployment_ejb_transaction_ejbTransactionCommit_percentage_cond",
                    "A taxa de commit da transa\u00e7\u00e3o de bean para EJB {0}, m\u00f3dulo EJB {1} \u00e9 {2}%." },
            {
                    "deployment_ejb_transaction_ejbTransactionCommit_percentage_cond_clear",
                    "CLEARED - A taxa de commit da transa\u00e7\u00e3o de bean para EJB {0}, m\u00f3dulo EJB {1} \u00e9 {2}%." },
            {
                    "deployment_ejb_transaction_ejbTransactionCommit_tp_cond",
                    "Os commits da transa\u00e7\u00e3o de bean para EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "deployment_ejb_transaction_ejbTransactionCommit_tp_cond_clear",
                    "CLEARED - Os commits da transa\u00e7\u00e3o de bean para EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "deployment_ejb_transaction_ejbTransactionRollback_tp_cond",
                    "Os rollbacks da transa\u00e7\u00e3o de bean para EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "deployment_ejb_transaction_ejbTransactionRollback_tp_cond_clear",
                    "CLEARED - Os rollbacks da transa\u00e7\u00e3o de bean para EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "deployment_ejb_transaction_ejbTransactionTimeout_tp_cond",
                    "Os timeouts da transa\u00e7\u00e3o de bean para EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "deployment_ejb_transaction_ejbTransactionTimeout_tp_cond_clear",
                    "CLEARED - Os timeouts da transa\u00e7\u00e3o de bean para EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "dep_module_ejb_transaction_ejbTransactionCommit_percentage_cond",
                    "A taxa de commit da transa\u00e7\u00e3o de bean para o m\u00f3dulo EJB {0} \u00e9 {1}%." },
            {
                    "dep_module_ejb_transaction_ejbTransactionCommit_percentage_cond_clear",
                    "CLEARED - A taxa de commit da transa\u00e7\u00e3o de bean para o m\u00f3dulo EJB {0} \u00e9 {1}%." },
            {
                    "deployment_module_ejb_transaction_ejbTransactionCommit_tp_cond",
                    "Os commits da transa\u00e7\u00e3o de bean para o m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_module_ejb_transaction_ejbTransactionCommit_tp_cond_clear",
                    "CLEARED - Os commits da transa\u00e7\u00e3o de bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_module_ejb_transaction_ejbTransactionRollback_tp_cond",
                    "Os rollbacks da transa\u00e7\u00e3o de bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_module_ejb_transaction_ejbTransactionRollback_tp_cond_clear",
                    "CLEARED - Os rollbacks da transa\u00e7\u00e3o de bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_module_ejb_transaction_ejbTransactionTimeout_tp_cond",
                    "Os timeouts da transa\u00e7\u00e3o de bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_module_ejb_transaction_ejbTransactionTimeout_tp_cond_clear",
                    "CLEARED - Os timeouts da transa\u00e7\u00e3o de bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "dep_app_ejb_transaction_ejbTransactionCommit_percentage_cond",
                    "A taxa de commit da transa\u00e7\u00e3o de bean \u00e9 {0}%." },
            {
                    "dep_app_ejb_transaction_ejbTransactionCommit_percentage_cond_clear",
                    "CLEARED - A taxa de commit da transa\u00e7\u00e3o de bean \u00e9 {0}%." },
            {
                    "deployment_app_ejb_transaction_ejbTransactionCommit_tp_cond",
                    "Os commits da transa\u00e7\u00e3o do bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_app_ejb_transaction_ejbTransactionCommit_tp_cond_clear",
                    "CLEARED - Os commits da transa\u00e7\u00e3o de bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_app_ejb_transaction_ejbTransactionRollback_tp_cond",
                    "Os rollbacks da transa\u00e7\u00e3o de bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_app_ejb_transaction_ejbTransactionRollback_tp_cond_clear",
                    "CLEARED - Os rollbacks da transa\u00e7\u00e3o de bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_app_ejb_transaction_ejbTransactionTimeout_tp_cond",
                    "Os timeouts da transa\u00e7\u00e3o de bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_app_ejb_transaction_ejbTransactionTimeout_tp_cond_clear",
                    "CLEARED - Os timeouts da transa\u00e7\u00e3o de bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_datasource_connectionInUse_active_cond",
                    "O n\u00famero de conex\u00f5es em uso para a origem de dados {0} \u00e9 {1}." },
            {
                    "deployment_datasource_connectionInUse_active_cond_clear",
                    "CLEARED - O n\u00famero de conex\u00f5es em uso para a origem de dados {0} \u00e9 {1}." },
            {
                    "deployment_datasource_connectionSuccess_percentage_cond",
                    "A taxa de conex\u00f5es bem-sucedidas para a origem de dados {0} \u00e9 {1}%." },
            {
                    "deployment_datasource_connectionSuccess_percentage_cond_clear",
                    "CLEARED - A taxa de conex\u00e3o bem-sucedida para a origem de dados {0} \u00e9 {1}%." },
            {
                    "deployment_datasource_connectionAvailable_active_cond",
                    "O n\u00famero de conex\u00f5es dispon\u00edveis para a origem de dados {0} \u00e9 {1}." },
            {
                    "deployment_datasource_connectionAvailable_active_cond_clear",
                    "CLEARED - O n\u00famero de conex\u00f5es dispon\u00edveis para a origem de dados {0} \u00e9 {1}." },
            {
                    "deployment_datasource_connectionUnavailable_active_cond",
                    "O n\u00famero de conex\u00f5es indispon\u00edveis para a origem de dados {0} \u00e9 {1}." },
            {
                    "deployment_datasource_connectionUnavailable_active_cond_clear",
                    "CLEARED - O n\u00famero de conex\u00f5es n\u00e3o dispon\u00edveis para a origem de dados {0} \u00e9 {1}." },
            {
                    "deployment_datasource_stmtCacheSatisfied_percentage_cond",
                    "A taxa de uso das instru\u00e7\u00f5es armazenadas no cache da origem de dados {0} \u00e9 {1}%." },
            {
                    "deployment_datasource_stmtCacheSatisfied_percentage_cond_clear",
                    "CLEARED - A taxa de uso das instru\u00e7\u00f5es armazenadas no cache da origem de dados {0} \u00e9 {1}%." },
            {
                    "deployment_datasource_connectionWaiters_active_cond",
                    "O n\u00famero de solicita\u00e7\u00f5es de conex\u00e3o aguardando a origem de dados {0} \u00e9 {1}." },
            {
                    "deployment_datasource_connectionWaiters_active_cond_clear",
                    "CLEARED - O n\u00famero de solicita\u00e7\u00f5es de conex\u00f5es aguardando a origem de dados {0} \u00e9 {1}." },
            {
                    "deployment_datasource_connectionWaitSuccesses_percentage_cond",
                    "A taxa de sucesso de conex\u00e3o de espera para a origem de dados {0} \u00e9 {1}%." },
            {
                    "deployment_datasource_connectionWaitSuccesses_percentage_cond_clear",
                    "CLEARED - A taxa de sucesso de conex\u00e3o de espera para a origem de dados {0} \u00e9 {1}%." },
            {
                    "deployment_datasource_connectionCreated_tp_cond",
                    "As conex\u00f5es criadas para a origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_connectionCreated_tp_cond_clear",
                    "CLEARED - As conex\u00f5es criadas para a origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_connectionRequestFailures_tp_cond",
                    "As falhas da solicita\u00e7\u00e3o de conex\u00e3o da origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_connectionRequestFailures_tp_cond_clear",
                    "CLEARED - As falhas da solicita\u00e7\u00e3o de conex\u00e3o da origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_connectionRequests_tp_cond",
                    "As solicita\u00e7\u00f5es de conex\u00e3o da origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_connectionRequests_tp_cond_clear",
                    "CLEARED - As solicita\u00e7\u00f5es de conex\u00e3o da origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_connectionRefreshFailures_tp_cond",
                    "As falhas na atualiza\u00e7\u00e3o da conex\u00e3o da origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_connectionRefreshFailures_tp_cond_clear",
                    "CLEARED - As falhas de atualiza\u00e7\u00e3o da conex\u00e3o da origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_connectionLeaks_tp_cond",
                    "Os vazamentos de conex\u00e3o da origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_connectionLeaks_tp_cond_clear",
                    "CLEARED - Os vazamentos de conex\u00e3o da origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_stmtCacheAdded_tp_cond",
                    "As instru\u00e7\u00f5es adicionadas ao cache da origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_stmtCacheAdded_tp_cond_clear",
                    "CLEARED - As instru\u00e7\u00f5es adicionadas ao cache da origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_stmtCacheDiscarded_tp_cond",
                    "As instru\u00e7\u00f5es descartadas do cache da origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_stmtCacheDiscarded_tp_cond_clear",
                    "CLEARED - As instru\u00e7\u00f5es descartadas do cache da origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_stmtCacheSatisfied_tp_cond",
                    "As instru\u00e7\u00f5es de cache usadas para origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_stmtCacheSatisfied_tp_cond_clear",
                    "CLEARED - As instru\u00e7\u00f5es de cache usadas para origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_stmtCacheNotSatisfied_tp_cond",
                    "As instru\u00e7\u00f5es de cache n\u00e3o usadas para origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_stmtCacheNotSatisfied_tp_cond_clear",
                    "CLEARED - As instru\u00e7\u00f5es de cache n\u00e3o usadas para origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_connectionWaitFailures_tp_cond",
                    "As falhas na conex\u00e3o de espera da origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_connectionWaitFailures_tp_cond_clear",
                    "CLEARED - As falhas na espera de conex\u00e3o da origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_connectionWaitSuccesses_tp_cond",
                    "Os sucessos de conex\u00e3o de espera da origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_connectionWaitSuccesses_tp_cond_clear",
                    "CLEARED - As falhas nos sucessos de conex\u00e3o de espera da origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_connectionWaits_tp_cond",
                    "As conex\u00f5es que aguardaram a origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_datasource_connectionWaits_tp_cond_clear",
                    "CLEARED - As conex\u00f5es que aguardaram a origem de dados {0} s\u00e3o {1} (por minuto)." },
            {
                    "datasource_state_state_cond",
                    "O estado da origem de dados {0} \u00e9 {1}." },
            {
                    "datasource_state_state_cond_clear",
                    "CLEARED - O estado da origem de dados {0} \u00e9 {1}." },
            {
                    "deployment_app_work_manager_wmPending_active_cond",
                    "O n\u00famero de solicita\u00e7\u00f5es pendentes do gerenciador de trabalho {0} \u00e9 {1}." },
            {
                    "deployment_app_work_manager_wmPending_active_cond_clear",
                    "CLEARED - O n\u00famero de solicita\u00e7\u00f5es pendentes do gerenciador de trabalho {0} \u00e9 {1}." },
            {
                    "deployment_app_work_manager_wmStuck_active_cond",
                    "O n\u00famero de threads mantidos do gerenciador de trabalho {0} \u00e9 {1}." },
            {
                    "deployment_app_work_manager_wmStuck_active_cond_clear",
                    "CLEARED - O n\u00famero de threads mantidos do gerenciador de trabalho {0} \u00e9 {1}." },
            {
                    "deployment_app_work_manager_wmProcessed_tp_cond",
                    "As solicita\u00e7\u00f5es do gerenciador de trabalho {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_app_work_manager_wmProcessed_tp_cond_clear",
                    "CLEARED - As solicita\u00e7\u00f5es do gerenciador de trabalho {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_work_manager_wmPending_active_cond",
                    "O n\u00famero de solicita\u00e7\u00f5es pendentes do gerenciador de trabalho \u00e9 {0}." },
            {
                    "deployment_work_manager_wmPending_active_cond_clear",
                    "CLEARED - O n\u00famero de solicita\u00e7\u00f5es pendentes do gerenciador de trabalho \u00e9 {0}." },
            {
                    "deployment_work_manager_wmStuck_active_cond",
                    "O n\u00famero de threads mantidos do gerenciador de trabalho \u00e9 {0}." },
            {
                    "deployment_work_manager_wmStuck_active_cond_clear",
                    "CLEARED - O n\u00famero de threads mantidos do gerenciador de trabalho \u00e9 {0}." },
            {
                    "deployment_work_manager_wmProcessed_tp_cond",
                    "As solicita\u00e7\u00f5es do gerenciador de trabalho s\u00e3o {0} (por minuto)." },
            {
                    "deployment_work_manager_wmProcessed_tp_cond_clear",
                    "CLEARED - As solicita\u00e7\u00f5es do gerenciador de trabalho s\u00e3o {0} (por minuto)." },
            {
                    "deployment_module_session_active_cond",
                    "O n\u00famero de sess\u00f5es ativas para o m\u00f3dulo web {0} \u00e9 {1}." },
            {
                    "deployment_module_session_active_cond_clear",
                    "CLEARED - O n\u00famero de sess\u00f5es ativas para o m\u00f3dulo web {0} \u00e9 {1}." },
            {
                    "deployment_app_session_active_cond",
                    "O n\u00famero de sess\u00f5es ativas {0}." },
            {
                    "deployment_app_session_active_cond_clear",
                    "CLEARED - O n\u00famero de sess\u00f5es ativas {0}." },
            {
                    "deployment_overview_session_active_cond",
                    "O n\u00famero de sess\u00f5es ativas \u00e9 {0}." },
            {
                    "deployment_overview_session_active_cond_clear",
                    "CLEARED - O n\u00famero de sess\u00f5es ativas \u00e9 {0}." },
            {
                    "deployment_overview_ejbCache_active_cond",
                    "O n\u00famero de beans armazenados no cache \u00e9 {0}." },
            {
                    "deployment_overview_ejbCache_active_cond_clear",
                    "CLEARED - O n\u00famero de beans armazenados no cache \u00e9 {0}." },
            {
                    "deployment_overview_ejbCacheHit_percentage_cond",
                    "A taxa de ocorr\u00eancias no cache \u00e9 {0}%." },
            {
                    "deployment_overview_ejbCacheHit_percentage_cond_clear",
                    "CLEARED - A taxa de ocorr\u00eancias no cache \u00e9 {0}%." },
            {
                    "deployment_overview_ejbPoolUsed_active_cond",
                    "O n\u00famero de beans em uso \u00e9 {0}." },
            {
                    "deployment_overview_ejbPoolUsed_active_cond_clear",
                    "CLEARED - O n\u00famero de beans em uso \u00e9 {0}." },
            {
                    "deployment_overview_ejbPoolAccessSuccess_percentage_cond",
                    "A taxa de sucesso de bean \u00e9 {0}%." },
            {
                    "deployment_overview_ejbPoolAccessSuccess_percentage_cond_clear",
                    "CLEARED - A taxa de sucessos de bean \u00e9 {0}%." },
            {
                    "deployment_overview_ejbPoolAvailable_active_cond",
                    "O n\u00famero de inst\u00e2ncias de bean livres \u00e9 {0}." },
            {
                    "deployment_overview_ejbPoolAvailable_active_cond_clear",
                    "CLEARED - O n\u00famero de inst\u00e2ncias de bean livres \u00e9 {0}." },
            {
                    "deployment_overview_ejbTransactionCommit_percentage_cond",
                    "A taxa de commit da transa\u00e7\u00e3o de bean \u00e9 {0}%." },
            {
                    "deployment_overview_ejbTransactionCommit_percentage_cond_clear",
                    "CLEARED - A taxa de commit da transa\u00e7\u00e3o de bean \u00e9 {0}%." },
            {
                    "deployment_overview_wmPending_active_cond",
                    "O n\u00famero de solicita\u00e7\u00f5es pendentes do gerenciador de trabalho \u00e9 {0}." },
            {
                    "deployment_overview_wmPending_active_cond_clear",
                    "CLEARED - O n\u00famero de solicita\u00e7\u00f5es pendentes do gerenciador de trabalho \u00e9 {0}." },
            {
                    "deployment_overview_ejbCacheAccess_tp_cond",
                    "Os acessos de cache s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbCacheAccess_tp_cond_clear",
                    "CLEARED - Os acessos de cache s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbCacheActivation_tp_cond",
                    "As ativa\u00e7\u00f5es de bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbCacheActivation_tp_cond_clear",
                    "CLEARED - As ativa\u00e7\u00f5es de bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbCacheMiss_tp_cond",
                    "As aus\u00eancias de cache s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbCacheMiss_tp_cond_clear",
                    "CLEARED - As aus\u00eancias de cache s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbPoolAccess_tp_cond",
                    "Os acessos ao bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbPoolAccess_tp_cond_clear",
                    "CLEARED - Os acessos de bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbPoolDestroy_tp_cond",
                    "As destrui\u00e7\u00f5es de bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbPoolDestroy_tp_cond_clear",
                    "CLEARED - As destrui\u00e7\u00f5es de bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbPoolFailed_tp_cond",
                    "As falhas de acesso ao bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbPoolFailed_tp_cond_clear",
                    "CLEARED - As falhas de acesso de bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbTransactionCommit_tp_cond",
                    "Os commits da transa\u00e7\u00e3o do bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbTransactionCommit_tp_cond_clear",
                    "CLEARED - Os commits da transa\u00e7\u00e3o de bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbTransactionRollback_tp_cond",
                    "Os rollbacks da transa\u00e7\u00e3o de bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbTransactionRollback_tp_cond_clear",
                    "CLEARED - Os rollbacks da transa\u00e7\u00e3o de bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbTransactionTimeout_tp_cond",
                    "Os timeouts da transa\u00e7\u00e3o de bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_ejbTransactionTimeout_tp_cond_clear",
                    "CLEARED - Os timeouts da transa\u00e7\u00e3o de bean s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_mdbMessage_tp_cond",
                    "As mensagens MDB s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_mdbMessage_tp_cond_clear",
                    "CLEARED - As mensagens MDB s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_wmProcessed_tp_cond",
                    "As solicita\u00e7\u00f5es do gerenciador de trabalho s\u00e3o {0} (por minuto)." },
            {
                    "deployment_overview_wmProcessed_tp_cond_clear",
                    "CLEARED - As solicita\u00e7\u00f5es do gerenciador de trabalho s\u00e3o {0} (por minuto)." },
            {
                    "deployment_web_module_session_active_cond",
                    "O n\u00famero de sess\u00f5es ativas para o m\u00f3dulo web {0} \u00e9 {1}." },
            {
                    "deployment_web_module_session_active_cond_clear",
                    "CLEARED - O n\u00famero de sess\u00f5es ativas para o m\u00f3dulo web {0} \u00e9 {1}." },
            {
                    "deployment_ejb_module_ejbCache_active_cond",
                    "O n\u00famero de beans armazenados no cache do m\u00f3dulo EJB {0} \u00e9 {1}." },
            {
                    "deployment_ejb_module_ejbCache_active_cond_clear",
                    "CLEARED - O n\u00famero de beans armazenados no cache do m\u00f3dulo EJB {0} \u00e9 {1}." },
            {
                    "deployment_ejb_module_ejbCacheHit_percentage_cond",
                    "A taxa de ocorr\u00eancias no cache para o m\u00f3dulo EJB {0} \u00e9 {1}%." },
            {
                    "deployment_ejb_module_ejbCacheHit_percentage_cond_clear",
                    "CLEARED - A taxa de ocorr\u00eancia de cache para o m\u00f3dulo EJB {0} \u00e9 {1}%." },
            {
                    "deployment_ejb_module_ejbPoolUsed_active_cond",
                    "O n\u00famero de beans em uso para o m\u00f3dulo EJB {0} \u00e9 {1}." },
            {
                    "deployment_ejb_module_ejbPoolUsed_active_cond_clear",
                    "CLEARED - O n\u00famero de beans em uso para o m\u00f3dulo EJB {0} \u00e9 {1}." },
            {
                    "deployment_ejb_module_ejbPoolAccessSuccess_percentage_cond",
                    "A taxa de acesso ao bean com sucesso para o m\u00f3dulo EJB {0} \u00e9 {1}%." },
            {
                    "deployment_ejb_module_ejbPoolAccessSuccess_percentage_cond_clear",
                    "CLEARED - A taxa de acesso ao bean com sucesso para o m\u00f3dulo EJB {0} \u00e9 {1}%." },
            {
                    "deployment_ejb_module_ejbPoolAvailable_active_cond",
                    "O n\u00famero de inst\u00e2ncias de bean livre do m\u00f3dulo EJB {0} \u00e9 {1}." },
            {
                    "deployment_ejb_module_ejbPoolAvailable_active_cond_clear",
                    "CLEARED - O n\u00famero de inst\u00e2ncias de bean livre do m\u00f3dulo EJB {0} \u00e9 {1}." },
            {
                    "deployment_ejb_module_ejbCacheActivation_tp_cond",
                    "As ativa\u00e7\u00f5es do bean para o m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_ejb_module_ejbCacheActivation_tp_cond_clear",
                    "CLEARED - As ativa\u00e7\u00f5es de bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_ejb_module_ejbCacheMiss_tp_cond",
                    "As aus\u00eancias de cache para o m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_ejb_module_ejbCacheMiss_tp_cond_clear",
                    "CLEARED - As aus\u00eancias no cache do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_ejb_module_ejbPoolAccess_tp_cond",
                    "Os acessos ao bean para o m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_ejb_module_ejbPoolAccess_tp_cond_clear",
                    "CLEARED - Os acessos de bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_ejb_module_ejbPoolDestroy_tp_cond",
                    "As destrui\u00e7\u00f5es do bean para o m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_ejb_module_ejbPoolDestroy_tp_cond_clear",
                    "CLEARED - As destrui\u00e7\u00f5es de bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_ejb_module_ejbPoolFailed_tp_cond",
                    "As falhas de acesso ao bean para o m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_ejb_module_ejbPoolFailed_tp_cond_clear",
                    "CLEARED - As falhas de acesso ao bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_ejb_module_ejbTransactionCommit_tp_cond",
                    "Os commits da transa\u00e7\u00e3o de bean para o m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_ejb_module_ejbTransactionCommit_tp_cond_clear",
                    "CLEARED - Os commits da transa\u00e7\u00e3o de bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_ejb_module_ejbTransactionRollback_tp_cond",
                    "Os rollbacks da transa\u00e7\u00e3o de bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_ejb_module_ejbTransactionRollback_tp_cond_clear",
                    "CLEARED - Os rollbacks da transa\u00e7\u00e3o de bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_ejb_module_ejbTransactionTimeout_tp_cond",
                    "Os timeouts da transa\u00e7\u00e3o de bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "deployment_ejb_module_ejbTransactionTimeout_tp_cond_clear",
                    "CLEARED - Os timeouts da transa\u00e7\u00e3o de bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "ejb_ejbCache_active_cond",
                    "O n\u00famero de beans armazenados no cache para o nome do EJB {0}, m\u00f3dulo EJB {1} \u00e9 {2}." },
            {
                    "ejb_ejbCache_active_cond_clear",
                    "CLEARED - O n\u00famero de beans armazenados no cache para o nome do EJB {0}, m\u00f3dulo EJB {1} \u00e9 {2}." },
            {
                    "ejb_ejbCacheHit_percentage_cond",
                    "A taxa de ocorr\u00eancias no cache de EJB para nome de EJB {0}, m\u00f3dulo do EJB {1} \u00e9 {2}%." },
            {
                    "ejb_ejbCacheHit_percentage_cond_clear",
                    "CLEARED - A taxa de ocorr\u00eancias no cache de EJB para o nome do EJB {0}, m\u00f3dulo EJB {1} \u00e9 {2}%." },
            {
                    "ejb_ejbCacheActivation_tp_cond",
                    "As ativa\u00e7\u00f5es de bean para nome de EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "ejb_ejbCacheActivation_tp_cond_clear",
                    "CLEARED - As ativa\u00e7\u00f5es de bean para o nome do EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "ejb_ejbCacheAccess_tp_cond",
                    "Os acessos de cache para nome de EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "ejb_ejbCacheAccess_tp_cond_clear",
                    "CLEARED - Os acessos de cache para o nome do EJB {0}, m\u00f3dulo de EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "ejb_ejbCacheMiss_tp_cond",
                    "As aus\u00eancias de cache para nome de EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "ejb_ejbCacheMiss_tp_cond_clear",
                    "CLEARED - As aus\u00eancias de cache do nome do EJB {0}, m\u00f3dulo de EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "ejb_ejbCachePassivation_tp_cond",
                    "As Apassiva\u00e7\u00f5es de EJB para nome de EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "ejb_ejbCachePassivation_tp_cond_clear",
                    "CLEARED - As Apassiva\u00e7\u00f5es de EJB do nome do EJB {0}, m\u00f3dulo de EJB {1} s\u00e3o {2} (por minuto)." },
            {
                    "module_ejb_ejbCache_active_cond",
                    "O n\u00famero de beans armazenados no cache do m\u00f3dulo EJB {0} \u00e9 {1}." },
            {
                    "module_ejb_ejbCache_active_cond_clear",
                    "CLEARED - O n\u00famero de beans armazenados no cache do m\u00f3dulo EJB {0} \u00e9 {1}." },
            {
                    "module_ejb_ejbCacheHit_percentage_cond",
                    "A taxa de ocorr\u00eancias no cache do EJB para o m\u00f3dulo EJB {0} \u00e9 {1}%." },
            {
                    "module_ejb_ejbCacheHit_percentage_cond_clear",
                    "CLEARED - A taxa de ocorr\u00eancia de cache de EJB para o m\u00f3dulo EJB {0} \u00e9 {1}%." },
            {
                    "module_ejb_ejbCacheActivation_tp_cond",
                    "As ativa\u00e7\u00f5es do bean para o m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "module_ejb_ejbCacheActivation_tp_cond_clear",
                    "CLEARED - As ativa\u00e7\u00f5es de bean do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "module_ejb_ejbCacheAccess_tp_cond",
                    "Os acessos de cache para o m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "module_ejb_ejbCacheAccess_tp_cond_clear",
                    "CLEARED - Os acessos de cache do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "module_ejb_ejbCacheMiss_tp_cond",
                    "As aus\u00eancias de cache para o m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "module_ejb_ejbCacheMiss_tp_cond_clear",
                    "CLEARED - As aus\u00eancias no cache do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "module_ejb_ejbCachePassivation_tp_cond",
                    "As Apassiva\u00e7\u00f5es do EJB do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "module_ejb_ejbCachePassivation_tp_cond_clear",
                    "CLEARED - As Apassiva\u00e7\u00f5es do EJB do m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            {
                    "app_ejb_ejbCache_active_cond",
                    "O n\u00famero de beans armazenados no cache \u00e9 {0}." },
            {
                    "app_ejb_ejbCache_active_cond_clear",
                    "CLEARED - O n\u00famero de beans armazenados no cache \u00e9 {0}." },
            {
                    "app_ejb_ejbCacheHit_percentage_cond",
                    "A taxa de ocorr\u00eancia do cache do EJB \u00e9 {0}%." },
            {
                    "app_ejb_ejbCacheHit_percentage_cond_clear",
                    "CLEARED - A taxa de ocorr\u00eancia do cache do EJB \u00e9 {0}%." },
            {
                    "app_ejb_ejbCacheActivation_tp_cond",
                    "As ativa\u00e7\u00f5es de bean s\u00e3o {0} (por minuto)." },
            {
                    "app_ejb_ejbCacheActivation_tp_cond_clear",
                    "CLEARED - As ativa\u00e7\u00f5es de bean s\u00e3o {0} (por minuto)." },
            {
                    "app_ejb_ejbCacheAccess_tp_cond",
                    "Os acessos de cache s\u00e3o {0} (por minuto)." },
            {
                    "app_ejb_ejbCacheAccess_tp_cond_clear",
                    "CLEARED - Os acessos de cache s\u00e3o {0} (por minuto)." },
            {
                    "app_ejb_ejbCacheMiss_tp_cond",
                    "As aus\u00eancias de cache s\u00e3o {0} (por minuto)." },
            {
                    "app_ejb_ejbCacheMiss_tp_cond_clear",
                    "CLEARED - As aus\u00eancias de cache s\u00e3o {0} (por minuto)." },
            {
                    "app_ejb_ejbCachePassivation_tp_cond",
                    "As Apassiva\u00e7\u00f5es de EJB s\u00e3o {0} (por minuto)." },
            {
                    "app_ejb_ejbCachePassivation_tp_cond_clear",
                    "CLEARED - As Apassiva\u00e7\u00f5es de EJB s\u00e3o {0} (por minuto)." },
            { "j2ee_app_jee_ws_port_rollup_ait",
                    "O Tempo M\u00e9dio de Chamada para o ponto final em um intervalo de cinco minutos \u00e9 {0}." },
            { "j2ee_app_jee_ws_port_rollup_ait_clear",
                    "CLEARED - O Tempo M\u00e9dio de Chamada para o ponto final em um intervalo de cinco minutos \u00e9 {0}." },
            { "j2ee_app_jee_ws_port_rollup_rec",
                    "O throughput do Erro de Resposta para o ponto final em um intervalo de cinco minutos \u00e9 {0}." },
            { "j2ee_app_jee_ws_port_rollup_rec_clear",
                    "CLEARED - O throughput do Erro de Resposta para o ponto final em um intervalo de cinco minutos \u00e9 {0}." },
            { "j2ee_app_jee_ws_port_rollup_inv",
                    "O throughput de chamada para o ponto final em um intervalo de cinco minutos \u00e9 {0}." },
            { "j2ee_app_jee_ws_port_rollup_inv_clear",
                    "CLEARED - O throughput de chamada para o ponto final em um intervalo de cinco minutos \u00e9 {0}." },
            { "j2ee_app_webservices_port_ait",
                    "O Tempo M\u00e9dio de Chamada para o ponto final em um intervalo de cinco minutos \u00e9 {0}." },
            { "j2ee_app_webservices_port_ait_clear",
                    "CLEARED - O Tempo M\u00e9dio de Chamada para o ponto final em um intervalo de cinco minutos \u00e9 {0}." },
            { "j2ee_app_webservices_port_flt",
                    "Throughput de falha para o ponto final em um intervalo de cinco minutos {0}." },
            { "j2ee_app_webservices_port_flt_clear",
                    "CLEARED - Throughput de falha para o ponto final em um intervalo de cinco minutos {0}." },
            { "j2ee_app_webservices_port_inv",
                    "Ponto final do throughput de chamada em um intervalo de cinco minutos {0}." },
            { "j2ee_app_webservices_port_inv_clear",
                    "CLEARED - Ponto final do throughput de chamada em um intervalo de cinco minutos {0}." },
            /////////////////////////// MDS alert \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
            {
                    "IOsPerMOGet_rate_msg",
                    "O n\u00famero m\u00e9dio de E/S f\u00edsicas por Get do Objeto de Metadados \u00e9 {0}." },
            {
                    "IOsPerMOGet_rate_msg_clear",
                    "CLEARED - O n\u00famero m\u00e9dio de E/S f\u00edsicas por Get do Objeto de Metadados \u00e9 {0}." },
            {
                    "IOsPerDocumentGet_rate_msg",
                    "O n\u00famero m\u00e9dio de E/S f\u00edsicas por Get do documento \u00e9 {0}." },
            {
                    "IOsPerDocumentGet_rate_msg_clear",
                    "CLEARED -O n\u00famero m\u00e9dio de E/S f\u00edsicas por Get do documento \u00e9 {0}." },
            {
                    "IOsPerMOContentGet_rate_msg",
                    "O n\u00famero m\u00e9dio de E/S f\u00edsicas por Get de Conte\u00fado de MO \u00e9 {0}" },
            {
                    "IOsPerMOContentGet_rate_msg_clear",
                    "CLEARED - O n\u00famero m\u00e9dio de E/S f\u00edsicas por Get de Conte\u00fado de MO \u00e9 {0}" },
            {
                    "getMetadataObject_time_msg",
                    "O tempo m\u00e9dio de processamento de cada Get do Objeto de Metadados \u00e9 {0} segundos." },
            {
                    "getMetadataObject_time_msg_clear",
                    "CLEARED - O tempo m\u00e9dio de processamento de cada Get do Objeto de Metadados \u00e9 {0} segundos." },
            {
                    "MetadataUpdate_time_msg",
                    "O tempo m\u00e9dio de processamento de cada Atualiza\u00e7\u00e3o de Metadados \u00e9 {0} segundos." },
            {
                    "MetadataUpdate_time_msg_clear",
                    "CLEARED - O tempo m\u00e9dio de processamento de cada Atualiza\u00e7\u00e3o de Metadados \u00e9 {0} segundos." },

            /////////////////////////// Helper Metric \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

            // APPLICATION
            { "app_overview_serviceTotalTime",
                    "Tempo de Processamento de Solicita\u00E7\u00E3o (desde a inicializa\u00E7\u00E3o) (ms)" },
            { "app_overview_serviceCompleted",
                    "Solicita\u00E7\u00F5es (desde a inicializa\u00E7\u00E3o)" },
            { "app_overview_ejbCacheActivationCompleted",
                    "Ativa\u00E7\u00F5es do Bean (desde a inicializa\u00E7\u00E3o)" },
            { "app_overview_ejbCacheAccessCompleted",
                    "Acessos ao Cache (desde a inicializa\u00E7\u00E3o)" },
            { "app_overview_ejbCacheMissCompleted",
                    "Aus\u00EAncias no Cache (desde a inicializa\u00E7\u00E3o)" },
            { "app_overview_ejbPoolAccessCompleted",
                    "Acessos ao Bean (desde a inicializa\u00E7\u00E3o)" },
            { "app_overview_ejbPoolDestroyCompleted",
                    "Destrui\u00E7\u00F5es de Bean (desde a inicializa\u00E7\u00E3o)" },
            { "app_overview_ejbPoolFailedCompleted",
                    "Falhas no Acesso ao Bean (desde a inicializa\u00E7\u00E3o)" },
            { "app_overview_ejbTransactionCommitCompleted",
                    "Commits da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)" },
            { "app_overview_ejbTransactionRollbackCompleted",
                    "Rollbacks da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)" },
            { "app_overview_ejbTransactionTimeoutCompleted",
                    "Timeouts da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)" },
            { "app_overview_mdbMessageCompleted",
                    "Mensagens MDB (desde a inicializa\u00E7\u00E3o)" },
            // SERVLET       
            { "servlet_jsp_serviceAvg",
                    "Tempo M\u00E9dio de Processamento de Solicita\u00E7\u00E3o (ms)" },
            { "servlet_jsp_reloadCompleted",
                    "Recargas (desde a inicializa\u00E7\u00E3o)" },
            // MODULE
            { "module_servlet_jsp_serviceTotalTime",
                    "Tempo de Processamento de Solicita\u00E7\u00E3o (desde a inicializa\u00E7\u00E3o) (ms)" },
            { "module_servlet_jsp_serviceCompleted",
                    "Solicita\u00E7\u00F5es (desde a inicializa\u00E7\u00E3o)" },
            { "module_servlet_jsp_serviceAvg",
                    "Tempo M\u00E9dio de Processamento de Solicita\u00E7\u00E3o (ms)" },
            { "module_servlet_jsp_reloadCompleted",
                    "Recargas (desde a inicializa\u00E7\u00E3o)" },
            // APP
            { "app_servlet_jsp_serviceTotalTime",
                    "Tempo de Processamento de Solicita\u00E7\u00E3o (desde a inicializa\u00E7\u00E3o) (ms)" },
            { "app_servlet_jsp_serviceCompleted",
                    "Solicita\u00E7\u00F5es (desde a inicializa\u00E7\u00E3o)" },
            { "app_servlet_jsp_serviceAvg",
                    "Tempo M\u00E9dio de Processamento de Solicita\u00E7\u00E3o (ms)" },
            { "app_servlet_jsp_reloadCompleted",
                    "Recargas (desde a inicializa\u00E7\u00E3o)" },
            // DATASOURCE
            { "datasource_connectionCreated",
                    "Conex\u00F5es Criadas (desde a inicializa\u00E7\u00E3o)" },
            { "datasource_connectionRequestFailuresCompleted",
                    "Falhas nas Solicita\u00E7\u00F5es de Conex\u00E3o (desde a inicializa\u00E7\u00E3o)" },
            { "datasource_connectionRequestsCompleted",
                    "Solicita\u00E7\u00F5es de Conex\u00E3o (desde a inicializa\u00E7\u00E3o)" },
            { "datasource_connectionRefreshFailures",
                    "Falhas na Atualiza\u00E7\u00E3o da Conex\u00E3o (desde a inicializa\u00E7\u00E3o)" },
            { "datasource_connectionLeaksCompleted",
                    "Vazamentos de Conex\u00E3o (desde a inicializa\u00E7\u00E3o)" },
            { "datasource_stmtCacheAddedCompleted",
                    "Instru\u00E7\u00F5es Adicionadas ao Cache (desde a inicializa\u00E7\u00E3o)" },
            { "datasource_stmtCacheDiscardedCompleted",
                    "Instru\u00E7\u00F5es Descartadas do Cache (desde a inicializa\u00E7\u00E3o)" },
            { "datasource_stmtCacheSatisfiedCompleted",
                    "Instru\u00E7\u00F5es Usadas Armazenadas no Cache (desde a inicializa\u00E7\u00E3o)" },
            { "datasource_stmtCacheNotSatisfiedCompleted",
                    "Instru\u00E7\u00F5es N\u00E3o Usadas Armazenadas no Cache (desde a inicializa\u00E7\u00E3o)" },
            { "datasource_connectionWaitFailuresCompleted",
                    "Falha nas Solicita\u00E7\u00F5es de Conex\u00E3o em Espera (desde a inicializa\u00E7\u00E3o)" },
            { "datasource_connectionWaitSuccessesCompleted",
                    "Sucessos de Espera de Conex\u00E3o (desde a inicializa\u00E7\u00E3o)" },
            { "datasource_connectionWaitsCompleted",
                    "Solicita\u00E7\u00F5es de Conex\u00E3o que Aguardaram (desde a inicializa\u00E7\u00E3o)" },
            // APP LEVEL WORK MANAGER     
            { "deployment_app_level_work_manager_wmProcessedCompleted",
                    "Solicita\u00E7\u00F5es de Gerenciamento de Trabalho (desde a inicializa\u00E7\u00E3o)" },
            // EJB POOL 
            //MODULE - EJBPool
            { "module_ejb_pool_poolAccessCompleted",
                    "Acessos ao Bean (desde a inicializa\u00E7\u00E3o)" },
            { "module_ejb_pool_poolDestroyCompleted",
                    "Destrui\u00E7\u00F5es de Bean (desde a inicializa\u00E7\u00E3o)" },
            { "module_ejb_pool_poolFailedCompleted",
                    "Falhas no Acesso ao Bean (desde a inicializa\u00E7\u00E3o)" },
            // APP - EJBPool
            { "app_ejb_pool_poolAccessCompleted",
                    "Acessos ao Bean (desde a inicializa\u00E7\u00E3o)" },
            { "app_ejb_pool_poolDestroyCompleted",
                    "Destrui\u00E7\u00F5es de Bean (desde a inicializa\u00E7\u00E3o)" },
            { "app_ejb_pool_poolFailedCompleted",
                    "Falhas no Acesso ao Bean (desde a inicializa\u00E7\u00E3o)" },
            { "ejb_cache_cachePassivationCompleted",
                                        "Apassiva\u00E7\u00F5es de Cache (desde a inicializa\u00E7\u00E3o)" },
             // EJB CACHE - MODULE
            { "module_ejb_cache_cacheActivationCompleted",
                    "Ativa\u00E7\u00F5es do Bean (desde a inicializa\u00E7\u00E3o)" },
            { "module_ejb_cache_cacheAccessCompleted",
                    "Acessos ao Cache (desde a inicializa\u00E7\u00E3o)" },
            { "module_ejb_cache_cacheMissCompleted",
                    "Aus\u00EAncias no Cache (desde a inicializa\u00E7\u00E3o)" },
            { "module_ejb_cache_cachePassivationCompleted",
                    "Apassiva\u00E7\u00F5es de Cache (desde a inicializa\u00E7\u00E3o)" },
             // EJB CACHE - APP
            { "app_ejb_cache_cacheActivationCompleted",
                    "Ativa\u00E7\u00F5es do Bean (desde a inicializa\u00E7\u00E3o)" },
            { "app_ejb_cache_cacheAccessCompleted",
                    "Acessos ao Cache (desde a inicializa\u00E7\u00E3o)" },
            { "app_ejb_cache_cacheMissCompleted",
                    "Aus\u00EAncias no Cache (desde a inicializa\u00E7\u00E3o)" },
            { "app_ejb_cache_cachePassivationCompleted",
                    "Apassiva\u00E7\u00F5es de Cache (desde a inicializa\u00E7\u00E3o)" },
             // EJB WEBMODULE
            { "web_module_serviceTotalTime",
                    "Tempo de Processamento de Solicita\u00E7\u00E3o (desde a inicializa\u00E7\u00E3o) (ms)" },
            { "web_module_serviceCompleted",
                    "Solicita\u00E7\u00F5es (desde a inicializa\u00E7\u00E3o)" },
            // EJB_MODULE
            { "ejb_module_ejbCacheActivationCompleted",
                    "Ativa\u00E7\u00F5es do Bean (desde a inicializa\u00E7\u00E3o)" },
            { "ejb_module_ejbCacheMissCompleted",
                    "Aus\u00EAncias no Cache (desde a inicializa\u00E7\u00E3o)"  },
            { "ejb_module_ejbPoolAccessCompleted",
                    "Acessos ao Bean (desde a inicializa\u00E7\u00E3o)" },
            { "ejb_module_ejbPoolDestroyCompleted",
                    "Destrui\u00E7\u00F5es de Bean (desde a inicializa\u00E7\u00E3o)" },
            { "ejb_module_ejbPoolFailedCompleted",
                    "Falhas no Acesso ao Bean (desde a inicializa\u00E7\u00E3o)" },
            { "ejb_module_ejbTransactionCommitCompleted",
                    "Commits da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)" },
            { "ejb_module_ejbTransactionRollbackCompleted",
                    "Rollbacks da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)"  },
            { "ejb_module_ejbTransactionTimeoutCompleted",
                    "Timeouts da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)" },
            // SERVLET MODULE
            { "servlet_jsp_serviceTotalTime",
                    "Tempo de Processamento de Solicita\u00E7\u00E3o (desde a inicializa\u00E7\u00E3o) (ms)" },
            { "servlet_jsp_serviceCompleted",
                    "Solicita\u00E7\u00F5es (desde a inicializa\u00E7\u00E3o)" },
            // EJB TRANSACTION - APP
            { "app_ejb_transaction_ejbTransactionCommitCompleted",
                    "Commits da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)" },
            { "app_ejb_transaction_ejbTransactionRollbackCompleted",
                    "Rollbacks da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)" },
            { "app_ejb_transaction_ejbTransactionTimeoutCompleted",
                    "Timeouts da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)" },
           // EJB TRANSACTION - MODULE
            { "module_ejb_transaction_ejbTransactionCommitCompleted",
                    "Commits da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)" },
            { "module_ejb_transaction_ejbTransactionRollbackCompleted",
                    "Rollbacks da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)" },
            { "module_ejb_transaction_ejbTransactionTimeoutCompleted",
                    "Timeouts da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)" },
             // EJB TRANSACTION
            { "ejb_transaction_ejbTransactionCommitCompleted",
                    "Commits da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)" },
            { "ejb_transaction_ejbTransactionRollbackCompleted",
                    "Rollbacks da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)" },
            { "ejb_transaction_ejbTransactionTimeoutCompleted",
                    "Timeouts da Transa\u00E7\u00E3o do Bean (desde a inicializa\u00E7\u00E3o)" },
            // DEPLOYMENT WORKMANAGER
            {"deployment_work_manager_wmProcessedCompleted",
                    "Solicita\u00E7\u00F5es de Gerenciamento de Trabalho (desde a inicializa\u00E7\u00E3o)" },
            // EJB Pool            
            { "ejb_pool_poolAccessCompleted",
                    "Acessos ao Bean (desde a inicializa\u00E7\u00E3o)" },
            { "ejb_pool_poolDestroyCompleted",
                    "Destrui\u00E7\u00F5es de Bean (desde a inicializa\u00E7\u00E3o)" },
            { "ejb_pool_poolFailedCompleted",
                    "Falhas no Acesso ao Bean (desde a inicializa\u00E7\u00E3o)" },
            // EJB MDB
            { "mdb_mdbMessageCompleted",
                    "Mensagens MDB (desde a inicializa\u00E7\u00E3o)" },
            { "module_mdb_mdbMessageCompleted",
                    "Mensagens MDB (desde a inicializa\u00E7\u00E3o)" },             
            { "app_mdb_mdbMessageCompleted",
                    "Mensagens MDB (desde a inicializa\u00E7\u00E3o)" },          
            // EJB CACHE
            { "ejb_cache_cacheActivationCompleted",
                    "Ativa\u00E7\u00F5es do Bean (desde a inicializa\u00E7\u00E3o)" },
            { "ejb_cache_cacheAccessCompleted",
                    "Acessos ao Cache (desde a inicializa\u00E7\u00E3o)" },
            { "ejb_cache_cacheMissCompleted",
                    "Aus\u00EAncias no Cache (desde a inicializa\u00E7\u00E3o)" },
            
            //////////////////////////////////// OWS metric column label \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
            {"jrf_web_sevice" , "M\u00e9tricas do Oracle Web Service"},
            {"jrf_web_sevice_faults" , "Falhas por Intervalo"},
            {"jrf_web_sevice_fault_thp" , "Throughput de Falha (por minuto)"},
            {"jrf_web_sevice_inv_delta" , "Chamadas por Intervalo"},
            {"jrf_web_sevice_inv_thp" , "Throughput de Chamada (por minuto)"},
            {"jrf_web_sevice_invt_delta" , "Tempo de Chamada por Intervalo"},
            {"jrf_web_sevice_avg_delta" , "Tempo M\u00E9dio de Resposta por Intervalo (ms)"},
            {"jrf_web_sevice_resp_delta" , "Respostas por Intervalo"},
                    
            
            //////////////////////////column label for Treemap for key and metric \\\\\\\\\\\\\\\\\\\\\\\\\\\\\ 
            { "j2ee_app_jee_ws_tdt_dl",
                    "Web Service de JEE - Tempo Total de Submiss\u00E3o por Intervalo (ms)" },
            { "j2ee_app_jee_ws_tet_dl",
                    "Web Service de JEE - Tempo Total de Execu\u00E7\u00E3o por Intervalo (ms)" },
            { "j2ee_app_jee_ws_trt_dl",
                    "Web Service de JEE - Tempo Total de Resposta por Intervalo (ms)" },
            { "j2ee_app_jee_ws_rp_inv",
                    "Web Service de JEE - Contagem de Chamadas por Intervalo" },
            { "j2ee_app_jee_ws_rp_rec",
                    "Web Service de JEE - Contagem de Erros de Resposta por Intervalo" },
            { "j2ee_app_jee_ws_rp_adt",
                    "Web Service de JEE - Tempo M\u00E9dio de Submiss\u00E3o por Intervalo (ms)" },
            { "j2ee_app_jee_ws_rp_aet",
                    "Web Service de JEE - Tempo M\u00E9dio de Execu\u00E7\u00E3o por Intervalo (ms)" },
            { "j2ee_app_jee_ws_rp_art",
                    "Web Service de JEE - Tempo M\u00E9dio de Resposta por Intervalo (ms)" },
            { "j2ee_app_jee_ws_rp_ait",
                    "Web Service de JEE - Tempo M\u00E9dio de Chamada por Intervalo (ms)" },
            { "j2ee_app_jee_ws_re_thp",
                    "Web Service de JEE - Throughput de Erro de Resposta (por minuto)" },
            { "j2ee_app_jee_ws_inv_thp",
                    "Web Service de JEE - Throughtput de Chamada (por minuto)" },
            { "jee_ws_policy_metrics",
                    "Web Service de JEE - M\u00E9tricas da Pol\u00EDtica de WLS" },
            { "jee_ws_policy_au_sec_delta",
                    "Sucessos de Autentica\u00E7\u00E3o por Intervalo" },
            { "jee_ws_policy_auo_sec_delta",
                    "Sucessos de Autoriza\u00E7\u00E3o por Intervalo" },
            { "jee_ws_policy_con_sec_delta",
                    "Sucessos de Confidencialidade por Intervalo" },
            { "jee_ws_policy_int_sec_delta",
                    "Sucessos de Integridade por Intervalo" },
            { "jee_ws_policy_au_vio_delta",
                    "Viola\u00E7\u00F5es de Autentica\u00E7\u00E3o por Intervalo" },
            { "jee_ws_policy_auo_vio_delta",
                    "Viola\u00E7\u00F5es de Autoriza\u00E7\u00E3o por Intervalo" },
            { "jee_ws_policy_con_vio_delta",
                    "Viola\u00E7\u00F5es de Confidencialidade por Intervalo" },
            { "jee_ws_policy_int_vio_delta",
                    "Viola\u00E7\u00F5es de Integridade por Intervalo" },
            { "jee_ws_policy_fault_delta", "Falhas da Pol\u00EDtica por Intervalo" },
            { "jee_ws_total_plcy_fault_delta",
                    "Total de Falhas por Intervalo" },
            { "jee_ws_total_vio_delta", "Total de Viola\u00E7\u00F5es por Intervalo" },
            
            /////////////////////////////////////This is for ws target component \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
            
            {"jrf_ws_tc_metric_name", "M\u00e9tricas do Componente de Destino do Web Service Oracle"},
            {"adfc_taskflow_file_name", "Nome do Arquivo do Fluxo de Tarefas"},
            {"jrf_ws_tc_name", "Nome do Componente de Destino do Web Service"},
            
            
       // Datasource treemap
            
            ///////////////DEPLOYMENT_DATASOURCE _ALL ////////////////////////////////////////////////
            { "deployment_all_datasources",
                "Todas as M\u00E9tricas das Origens de Dados" },
            { "app_datasource_connectionInUseActive",
                "Conex\u00F5es Em Uso" },
            { "app_datasource_connectionCreatedCompleted",
                "Conex\u00F5es Criadas (desde a inicializa\u00E7\u00E3o)" },
            { "app_datasource_connectionCreatedThroughput",
                "Conex\u00F5es Criadas (por minuto)" },
            { "app_datasource_connectionPoolSizeActive",
                "Tamanho do Pool de Conex\u00E3o" },
            { "app_datasource_connectionRequestFailuresCompleted",
                "Falhas nas Solicita\u00E7\u00F5es de Conex\u00E3o (desde a inicializa\u00E7\u00E3o)" },
            { "app_datasource_connectionRequestsCompleted",
                "Solicita\u00E7\u00F5es de Conex\u00E3o (desde a inicializa\u00E7\u00E3o)" },
            { "app_datasource_connectionRequestsThroughput",
                "Solicita\u00E7\u00F5es de Conex\u00E3o (por minuto)" },
            { "app_datasource_connectionSuccessPercentage",
                "Conex\u00F5es Bem-sucedidas (%)" },
            { "app_datasource_connectionAvailableActive",
                "Conex\u00F5es Dispon\u00EDveis" },
            { "app_datasource_stmtCacheAddedCompleted",
                "Instru\u00E7\u00F5es Adicionadas ao Cache (desde a inicializa\u00E7\u00E3o)" },
            { "app_datasource_stmtCacheAddedThroughput",
                "Instru\u00E7\u00F5es Adicionadas ao Cache (por minuto)" },
            { "app_datasource_stmtCacheSizeActive",
                "Tamanho do Cache de Instru\u00E7\u00F5es" },
            { "app_datasource_stmtCacheSatisfiedCompleted",
                "Instru\u00E7\u00F5es Usadas Armazenadas no Cache (desde a inicializa\u00E7\u00E3o)" },
            { "app_datasource_stmtCacheSatisfiedThroughput",
                "Instru\u00E7\u00F5es Usadas Armazenadas no Cache (por minuto)" },
            { "app_datasource_stmtCacheNotSatisfiedCompleted",
                "Instru\u00E7\u00F5es N\u00E3o Usadas Armazenadas no Cache (desde a inicializa\u00E7\u00E3o)" },
            { "app_datasource_stmtCacheNotSatisfiedThroughput",
                "Instru\u00E7\u00F5es N\u00E3o Usadas Armazenadas no Cache (por minuto)" },
            { "app_datasource_stmtCacheSatisfiedPercentage",
                "Instru\u00E7\u00F5es Usadas Armazenadas no Cache (%)" },
            { "app_datasource_connectionWaitersActive",
                "Solicita\u00E7\u00F5es de Conex\u00E3o em Espera" },
            { "app_datasource_connectionWaitSuccessesCompleted",
                "Sucessos de Espera de Conex\u00E3o (desde a inicializa\u00E7\u00E3o)" },
            { "app_datasource_connectionWaitSuccessesThroughput",
                "Sucessos de Espera de Conex\u00E3o (por minuto)" },
            { "app_datasource_connectionWaitsCompleted",
                "Solicita\u00E7\u00F5es de Conex\u00E3o que Aguardaram (desde a inicializa\u00E7\u00E3o)" },
            { "app_datasource_connectionWaitsThroughput",
                "Solicita\u00E7\u00F5es de Conex\u00E3o que Aguardaram (por minuto)" },
            { "app_datasource_connectionWaitSuccessesPercentage",
                "Sucessos na Espera de Conex\u00E3o (%)" },
            //////////////////////// CONNECTOR CONNECTION POOL ///////////////////////
            { "deployment_connector_connection_pool",
                "M\u00E9tricas do Pool de Conex\u00F5es do Conector" },
            { "connector_connection_pool_name",
                "Nome do Pool de Conex\u00F5es" },
            { "connector_connection_pool_connectionOpenActive",
                "Conex\u00F5es Abertas" },
            { "connector_connection_pool_connectionCloseCompleted",
                "Conex\u00F5es Fechadas (desde a inicializa\u00E7\u00E3o)" },
            { "connector_connection_pool_connectionCloseThroughput",
                "Conex\u00F5es Fechadas (por minuto)" },
            { "connector_connection_pool_connectionDestroyErrorCompleted",
                "Conex\u00F5es Destru\u00EDdas devido a Erro (desde a inicializa\u00E7\u00E3o)" },
            { "connector_connection_pool_connectionDestroyErrorThroughput",
                "Conex\u00F5es Destru\u00EDdas devido a Erro (por minuto)" },
            { "connector_connection_pool_connectionDestroyShrinkCompleted",
                "Conex\u00F5es Destru\u00EDdas por Compacta\u00E7\u00E3o (desde a inicializa\u00E7\u00E3o)" },
            { "connector_connection_pool_connectionDestroyShrinkThroughput",
                "Conex\u00F5es Destru\u00EDdas por Compacta\u00E7\u00E3o (por minuto)" },
            { "connector_connection_pool_connectionDestroyCompleted",
                "Conex\u00F5es Destru\u00EDdas (desde a inicializa\u00E7\u00E3o)" },
            { "connector_connection_pool_connectionDestroyThroughput",
                "Conex\u00F5es Destru\u00EDdas (por minuto)" },
            { "connector_connection_pool_connectionSatisfiedCompleted",
                "Solicita\u00E7\u00F5es de Conex\u00E3o Satisfeitas (desde a inicializa\u00E7\u00E3o)" },
            { "connector_connection_pool_connectionSatisfiedThroughput",
                "Solicita\u00E7\u00F5es de Conex\u00E3o Satisfeitas (por minuto)" },
            { "connector_connection_pool_connectionRejectedCompleted",
                "Solicita\u00E7\u00F5es de Conex\u00E3o Rejeitadas (desde a inicializa\u00E7\u00E3o)" },
            { "connector_connection_pool_connectionRejectedThroughput",
                "Solicita\u00E7\u00F5es de Conex\u00E3o Rejeitadas (por minuto)" },
            { "connector_connection_pool_connectionFreeActive",
                "Conex\u00F5es Livres" },
            { "connector_connection_pool_connectionUnavailableActive",
                "Conex\u00F5es Indispon\u00EDveis" },
            { "connector_connection_pool_connectionWaitersActive",
                "Esperas por Conex\u00E3o" },
            { "connector_connection_pool_connectionRecycledCompleted",
                "Conex\u00F5es Recicladas (desde a inicializa\u00E7\u00E3o)" },
            { "connector_connection_pool_connectionRecycledThroughput",
                "Conex\u00F5es Recicladas (por minuto)" },
            /////////////////////  CONNECTION POOL APPLICATION ////////////////////////////////
            { "deployment_connection_pool",
                "M\u00E9tricas do Conector" },
            { "app_connection_pool_connectionSatisfiedCompleted",
                "Solicita\u00E7\u00F5es de Conex\u00E3o Satisfeitas (desde a inicializa\u00E7\u00E3o)" },
             /////////////////////////   MDB ALERT TEMPLATE /////////////////////////
            { "mdb_mdbSuspendCompleted",
                "Suspens\u00F5es de MDB (desde a inicializa\u00E7\u00E3o)" },
            { "mdb_mdbSuspendThroughput",
                "Suspens\u00F5es de MDB (por minuto)" },
            { "mdb_status",
                "Status de MDB"},
            { "ejb_modulemdbSuspend_tp_cond",
                "As suspens\u00F5es de MDB para EJB {0}, m\u00f3dulo EJB {1} s\u00e3o {2} (por minuto)." },
            { "module_ejb_modulemdbSuspend_tp_cond",
                "As suspens\u00F5es de MDB para m\u00f3dulo EJB {0} s\u00e3o {1} (por minuto)." },
            { "module_ejb_status",
                "O status de MDB para EJB {0}, m\u00f3dulo EJB {1} \u00e9 {2}." },
            { "app_ejb_modulemdbSuspend_tp_cond",
                "As suspens\u00F5es MDB s\u00e3o {0} (por minuto)." },
             /////////////////////////   DATA SOURCE  ALERT TEMPLATE /////////////////////////
            { "app_datasource_connectionInUse_active_cond",
                "O n\u00famero de conex\u00f5es em uso \u00e9 {0}." },
            { "app_datasource_connectionSuccess_percentage_cond",
                "A taxa de conex\u00e3o com sucesso \u00e9 {0}%." },
            { "app_datasource_connectionAvailable_active_cond",
                "O n\u00famero de conex\u00f5es dispon\u00edveis \u00e9 {0}." },
            { "app_datasource_stmtCacheSatisfied_percentage_cond",
                "A taxa usada pelas instru\u00e7\u00f5es armazenadas no cache \u00e9 {0}%." },   
            { "app_datasource_connectionWaiters_active_cond",
                "O n\u00famero de solicita\u00e7\u00f5es de conex\u00e3o em espera \u00e9 {0}." },   
                   
            { "app_datasource_connectionCreated_tp_cond",
                "As conex\u00f5es criadas s\u00e3o {0} (por minuto)." },         
            { "app_datasource_connectionRequests_tp_cond",
                "As solicita\u00e7\u00f5es de conex\u00e3o s\u00e3o {0} (por minuto)" },
            { "app_datasource_stmtCacheAdded_tp_cond",
                "As instru\u00e7\u00f5es adicionadas ao cache s\u00e3o {0} (por minuto)." },
            { "app_datasource_stmtCacheSatisfied_tp_cond",
                "As instru\u00e7\u00f5es de cache usadas s\u00e3o {0} (por minuto)." },
            { "app_datasource_stmtCacheNotSatisfied_tp_cond",
                "As instru\u00e7\u00f5es de cache n\u00e3o usadas s\u00e3o {0} (por minuto)." },
            { "app_datasource_connectionWaitSuccesses_tp_cond",
                "Os sucessos de conex\u00e3o de espera s\u00e3o {0} (por minuto)." },
            { "app_datasource_connectionWaits_tp_cond",
                "As conex\u00f5es que aguardaram s\u00e3o {0} (por minuto)." },
            { "app_datasource_connectionPoolSize_active_cond",
                "O tamanho do pool de conex\u00f5es \u00e9 {0}." },
            { "app_datasource_stmtCacheSize_active_cond",
                "O tamanho do cache \u00e9 {0}." },
            { "app_datasource_connectionWaitSuccesses_percentage_cond",
                "Os sucessos de espera da conex\u00e3o s\u00e3o {0}%." },
                    
              ////////////////////////// CONNECTOR CONNECTION POOL ALERT TEMPLATE /////////////////////
            { "connector_connection_pool_connectionOpen_active_cond",
                "O n\u00famero de conex\u00f5es abertas do conector para o pool {0} \u00e9 {1}." },
            { "connector_connection_pool_connectionClose_tp_cond",
                "O n\u00famero de conex\u00f5es fechadas do conector para o pool {0} \u00e9 {1} (por minuto)." },
            { "connector_connection_pool_connectionCreate_tp_cond",
                "O n\u00famero de conex\u00f5es criadas do conector para o pool {0} \u00e9 {1} (por minuto)." },
            { "connector_connection_pool_connectionDestroyError_tp_cond",
                "As destrui\u00e7\u00f5es de conex\u00e3o do conector devido a um erro no pool {0} s\u00e3o {1} (por minuto)." },
            { "connector_connection_pool_connectionDestroyShrink_tp_cond",
                "As destrui\u00e7\u00f5es de conex\u00e3o do conector devido a uma compacta\u00e7\u00e3o no pool {0} s\u00e3o {1} (por minuto)." },
            { "connector_connection_pool_connectionDestroy_tp_cond",
                "As destrui\u00e7\u00f5es de conex\u00e3o do conector no pool {0} s\u00e3o {1} (por minuto)." },   
            { "connector_connection_pool_connectionSatisfied_tp_cond",
                "O n\u00famero de conex\u00f5es satisfeitas do conector para o pool {0} \u00e9 {1} (por minuto)." },       
            { "connector_connection_pool_connectionRejected_tp_cond",
                "O n\u00famero de conex\u00f5es rejeitadas do conector para o pool {0} \u00e9 {1} (por minuto)." },
            { "connector_connection_pool_connectionFree_active_cond",
                "O n\u00famero de conex\u00f5es livres do conector para o pool {0} \u00e9 {1}." },
            { "connector_connection_pool_connectionUnavailable_active_cond",
                "O n\u00famero de conex\u00f5es indispon\u00edveis do conector para o pool {0} \u00e9 {1}." },
            { "connector_connection_pool_connectionWaiters_active_cond",
                "O n\u00famero de conex\u00f5es do conector em espera para o pool {0} \u00e9 {1}." },
            { "connector_connection_pool_connectionRecycled_tp_cond",
                "O n\u00famero de conex\u00f5es recicladas do conector para o pool {0} \u00e9 {1} (por minuto)." },
              
             /////////////////// ADDITIONAL LABELS FOR CONNECTION POOL APPLICATION \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
            { "connector_connection_pool_connectionCreateCompleted",
                "Conex\u00f5es Criadas (desde a inicializa\u00e7\u00e3o)" },
            { "connector_connection_pool_connectionCreateThroughput",
                "Conex\u00f5es Criadas (por minuto)" },
            { "app_connection_pool_connectionOpenActive",
                "Conex\u00F5es Abertas" },
            { "app_connection_pool_connectionCloseCompleted",
                "Conex\u00F5es Fechadas (desde a inicializa\u00E7\u00E3o)" },
            { "app_connection_pool_connectionCloseThroughput",
                "Conex\u00F5es Fechadas (por minuto)" },
            { "app_connection_pool_connectionCreateCompleted",
                "Conex\u00f5es Criadas (desde a inicializa\u00e7\u00e3o)" },
            { "app_connection_pool_connectionCreateThroughput",
                "Conex\u00f5es Criadas (por minuto)" },
            { "app_connection_pool_connectionDestroyErrorCompleted",
                "Conex\u00F5es Destru\u00EDdas devido a Erro (desde a inicializa\u00E7\u00E3o)" },
            { "app_connection_pool_connectionDestroyErrorThroughput",
                "Conex\u00F5es Destru\u00EDdas devido a Erro (por minuto)" },
            { "app_connection_pool_connectionDestroyShrinkCompleted",
                "Conex\u00F5es Destru\u00EDdas por Compacta\u00E7\u00E3o (desde a inicializa\u00E7\u00E3o)" },
            { "app_connection_pool_connectionDestroyShrinkThroughput",
                "Conex\u00F5es Destru\u00EDdas por Compacta\u00E7\u00E3o (por minuto)" },
            { "app_connection_pool_connectionDestroyCompleted",
                "Conex\u00F5es Destru\u00EDdas (desde a inicializa\u00E7\u00E3o)" },
            { "app_connection_pool_connectionDestroyThroughput",
                "Conex\u00F5es Destru\u00EDdas (por minuto)" },
            { "app_connection_pool_connectionSatisfiedThroughput",
                "Solicita\u00E7\u00F5es de Conex\u00E3o Satisfeitas (por minuto)" },
            { "app_connection_pool_connectionRejectedCompleted",
                "Solicita\u00E7\u00F5es de Conex\u00E3o Rejeitadas (desde a inicializa\u00E7\u00E3o)" },
            { "app_connection_pool_connectionRejectedThroughput",
                "Solicita\u00E7\u00F5es de Conex\u00E3o Rejeitadas (por minuto)" },
            { "app_connection_pool_connectionFreeActive",
                "Conex\u00F5es Livres" },
            { "app_connection_pool_connectionUnavailableActive",
                "Conex\u00F5es Indispon\u00EDveis" },
            { "app_connection_pool_connectionWaitersActive",
                "Esperas por Conex\u00E3o" },
            { "app_connection_pool_connectionRecycledCompleted",
                "Conex\u00F5es Recicladas (desde a inicializa\u00E7\u00E3o)" },
            { "app_connection_pool_connectionRecycledThroughput",
                "Conex\u00F5es Recicladas (por minuto)" },
            ////////////ADDITIONAL LABELS FOR MDB APP MODULE \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
            { "module_mdb_mdbSuspendCompleted",
                "Suspens\u00F5es de MDB (desde a inicializa\u00E7\u00E3o)" },
            { "module_mdb_mdbSuspendThroughput",
                "Suspens\u00F5es de MDB (por minuto)" },
            { "app_mdb_mdbSuspendCompleted",
                "Suspens\u00F5es de MDB (desde a inicializa\u00E7\u00E3o)" },
            { "app_mdb_mdbSuspendThroughput",
                "Suspens\u00F5es de MDB (por minuto)" },
            
            ////// ADDITONAL LABELS FOR CONNECTION POOL ALERT APP \\\\\\\\\\\\\\\\\
            { "app_connection_pool_connectionOpen_active_cond",
                "O n\u00famero de conex\u00f5es abertas do conector \u00e9 {0}." },   
            { "app_connection_pool_connectionCreate_tp_cond",
                "O n\u00famero de conex\u00f5es criadas do conector \u00e9 {0} (por minuto)." },
            { "app_connection_pool_connectionDestroyError_tp_cond",
                "As destrui\u00e7\u00f5es de conex\u00e3o do conector devido a um erro no pool s\u00e3o {0} (por minuto)." },
            { "app_connection_pool_connectionDestroyShrink_tp_cond",
                "As destrui\u00e7\u00f5es de conex\u00e3o do conector devido a uma compacta\u00e7\u00e3o no pool s\u00e3o {0} (por minuto)." },
            { "app_connection_pool_connectionDestroy_tp_cond",
                "As destrui\u00e7\u00f5es de conex\u00e3o do conector s\u00e3o {0} (por minuto)." },   
            { "app_connection_pool_connectionSatisfied_tp_cond",
                "O n\u00famero de conex\u00f5es satisfeitas do conector \u00e9 {0} (por minuto)." },
            { "app_connection_pool_connectionRejected_tp_cond",
                "O n\u00famero de conex\u00f5es rejeitadas do conector \u00e9 {0} (por minuto)." },
            { "app_connection_pool_connectionFree_active_cond",
                "O n\u00famero de conex\u00f5es livres do conector \u00e9 {0}." },
            { "app_connection_pool_connectionUnavailable_active_cond",
                "O n\u00famero de conex\u00f5es indispon\u00edveis do conector \u00e9 {0}." },
            { "app_connection_pool_connectionWaiters_active_cond",
                "O n\u00famero de conex\u00f5es do conector em espera \u00e9 {0}." },
            { "app_connection_pool_connectionClose_tp_cond",
                "O n\u00famero de conex\u00f5es fechadas do conector \u00e9 {0} (por minuto)." },   
            { "app_connection_pool_connectionRecycled_tp_cond",
                "O n\u00famero de conex\u00f5es recicladas do conector \u00e9 {0} (por minuto)." },
            
            /** Application Status **/   
             { "app_state",
                 "M\u00e9tricas do Estado do Aplicativo" },
             { "app_state_state",
                 "Estado do Aplicativo" },
             
            { "application_state_cond",
                 "O estado do aplicativo \u00e9 {0}." },
            { "mdb_jmsDestination",
                 "Destino do JMS" },       
         
                 // Log File Monitoring key initialization
             {
                 "app_log_file_monitoring", "Monitoramento de Arquivo de Log" },
             {
                 "app_log_file_name", "Nome do Arquivo de Log" },
             {
                 "app_log_file_match_pattern", "Padr\u00E3o de Correspond\u00EAncia" },
             {
                 "app_log_file_ignore_pattern", "Ignorar Padr\u00E3o" },
             {
                 "app_log_file_timestamp", "Timestamp" },
             {
                 "app_log_file_match_count", "Padr\u00E3o de Arquivo de Log Correspondente " +
                     "\u00e0 Contagem de Linhas" },
             {
                 "app_log_file_message", "Padr\u00E3o de Arquivo de Log Correspondente a Conte\u00FAdo" },
             {
                 "app_log_file_first_occur_time", "Primeira Ocorr\u00EAncia" },
             {
                 "app_log_file_last_occur_time", "\u00DAltima Ocorr\u00EAncia" },

             // Log File Monitoring Alert template initialization
             {
                 "app_log_file_match_count_cond",
                 "{0}. {1} ultrapassou o limite de advert\u00eancia ({2}) " +
                     "ou cr\u00edtico ({3})." },
             {
                 "app_log_file_match_count_cond_clear",
                 "CLEARED - {0}. {1} ultrapassou o limite de advert\u00eancia" +
                     " ({2}) ou cr\u00edtico ({3})." },
             
             { "j2ee_app_server_version_iprop", "Vers\u00e3o do Servidor de Aplicativos" },
             
              // JAXRS APPLICATION DETAIL
              {"j2ee_app_jaxrs_app","M\u00E9tricas de Aplicativo de Servi\u00E7o RESTful"},
              {"j2ee_app_jaxrs_resource","M\u00E9tricas de Recursos de Servi\u00E7o RESTful"},
              {"j2ee_app_jaxrs_method","M\u00E9tricas de M\u00E9todo de Servi\u00E7o RESTful"},
              
              {"jaxrs_app_name","Nome do Aplicativo de Servi\u00E7o RESTful"},
              {"jaxrs_resource_name","Nome do Recurso de Servi\u00E7o RESTful"},
              {"jaxrs_method_name","Nome do M\u00E9todo de Servi\u00E7o RESTful"},
              
              //Columns
              { "jaxrs_error_count", "Contagem de Erros do Servi\u00E7o RESTful"},
              { "jaxrs_execution_time_total", "Tempo Total de Execu\u00E7\u00E3o do Servi\u00E7o RESTful"},
              { "jaxrs_invocation_count", "Contagem de Chamadas do Servi\u00E7o RESTful"},
              { "jaxrs_invocation_throughput", "Throughput de Chamada de Servi\u00E7o RESTful (por minuto)"},
              { "jaxrs_errorcount_throughput", "Throughput de Contagem de Erros de Servi\u00E7o RESTful (por minuto)"},
              { "jaxrs_execution_time_average", "Tempo M\u00E9dio da Execu\u00E7\u00E3o de Servi\u00E7o RESTful (segundos)"       
              },
              
              //Alerts
              { "jaxrs_invocation_throughput_cond",
                   "As chamadas de servi\u00E7o RESTful s\u00E3o {0} (por minuto)." },
              { "jaxrs_errorcount_throughput_cond",
                    "As contagens de erros de servi\u00E7o RESTful s\u00E3o {0} (por minuto)." },
              { "jaxrs_execution_time_average_cond",
                      "O tempo m\u00E9dio da execu\u00E7\u00E3o de servi\u00E7o RESTful \u00E9 {0} (segundos)." },        
              
              { "rest_ws_tc_metric_name",
                    "M\u00E9tricas do Componente do Alvo do Web Service RESTful" }, 
              { "rest_ws_tc_name", 
                      "Nome do Componente do Alvo do Web Service RESTful"},
              // JEE client metrics
              { "j2ee_app_jee_client_port_rp", "M\u00e9tricas de Ponto Final do Cliente JEE" },
              { "j2ee_app_jee_client_port_rp_client_name", "Nome do Cliente" },
              { "j2ee_app_jee_client_port_rp_port_name", "Nome do Ponto Final" },
              { "j2ee_app_jee_client_port_rp_tpt", "Tipo de Protocolo de Transporte" },
              { "j2ee_app_jee_client_port_rp_inv", "Ponto Final do Cliente JEE - Contagem de Chamadas" },
              { "j2ee_app_jee_client_port_rp_rec", "Ponto Final do Cliente JEE - Contagem de Erros de Resposta" },
              { "j2ee_app_jee_client_port_rp_aet", "Ponto Final do Cliente JEE - Tempo M\u00E9dio de Execu\u00E7\u00E3o por intervalo (ms)" }, 
              { "j2ee_app_jee_client_port_rp_art", "Ponto Final do Cliente JEE - Tempo M\u00E9dio de Resposta por intervalo (ms)" },
              { "j2ee_app_jee_client_policy_fault", "Ponto Final do Cliente JEE - Falhas da Pol\u00EDtica por Intervalo (ms)" },
              { "j2ee_app_jee_client_total_fault", "Ponto Final do Cliente JEE - Total de Falhas por Intervalo (ms)" },
              
              { "j2ee_app_jee_client_port_rp_inv_sec", "Ponto Final do Cliente JEE - Throughput de Chamadas (por minuto)" },

              // JEE client alerts
              {"j2ee_app_jee_client_port_rollup_inv","O throughput de chamadas do cliente {0} do ponto final {1} \u00e9 {2} (por minuto)."},
              {"j2ee_app_jee_client_port_rollup_eta","O Tempo M\u00e9dio de Execu\u00e7\u00e3o do cliente {0} do ponto final {1} \u00e9 {2}."},
              {"j2ee_app_jee_client_port_rollup_rta","O Tempo M\u00e9dio de Resposta do cliente {0} do ponto final {1} \u00e9 {2}."},
              
              {"j2ee_app_jrf_oper_server_name","Nome do Servidor"},
              {"j2ee_app_jrf_oper_app_name","Nome do Aplicativo"},
              { "JAXRSAPP_CONFIG", "JAX-RS" },
              {"JAXRSAPP_CONFIG_APPLICATIONENABLED", "Aplicativo Ativado"},
              {"JAXRSAPP_CONFIG_WADLGENERATIONENABLED", "Gera\u00E7\u00E3o de WADL Ativada"},
              {"JAXRSAPP_CONFIG_RESOURCEPATTERN", "Padr\u00E3o de Recursos"},
              { "JAXRSAPP_CONFIG_WADLURL", "WADL URL" },
              

    }; /* end of contents initialization */

    /**
     * Get the contents of the Resource Bundle
     *
     * @return An array of the contents
     */
    @Override
    public Object[][] getContents() {
        // Hands back the same static array object on every call rather than a copy.
        // ListResourceBundle reads it once, on the first key lookup, and copies the pairs into its
        // own map, so edits to this array made after that point do not change what the bundle
        // returns. Each row must hold exactly a String key at index 0 and its text at index 1,
        // because the library reads only those two positions.
        return contents;
    } /* end of getContents() */

} /* end of class oracle_apmMsg_pt_BR */
