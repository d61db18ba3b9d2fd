/*
 * Supplies Brazilian Portuguese display text for an LDAP directory monitoring target: metric and
 * column labels, units, configuration and credential field labels, and alert condition messages
 * paired with their cleared versions. One static table of key/value pairs is handed to the
 * standard ListResourceBundle machinery through getContents, and the library builds its lookup map
 * from it the first time a key is requested. Callers reach the text through ResourceBundle lookups
 * by key. The numbered placeholders inside many values are left untouched here and are filled in
 * by whoever formats the message. No state is kept beyond the static table.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the suffix _pt_BR to the base name
 * oracle.sysman.emas.rsc.gen.iam.oracle_ldapMsg when Brazilian Portuguese is requested. It then
 * creates the class by reflection through the implicit public no-argument constructor, so the
 * class must stay public and keep such a constructor. A key missing from this table is looked up
 * in the parent bundle that getBundle chains behind it, if one was loaded. If no bundle in the
 * chain has the key, getString throws MissingResourceException. Renaming a key here therefore
 * falls back to another language's text rather than failing at compile time.
 */
public class oracle_ldapMsg_pt_BR extends ListResourceBundle {
    /**
     * Each inner array is one pair: index 0 is the String key the program asks for, and index 1 is
     * the localized value returned. Keys match exactly and are case-sensitive, so
     * CREDS_LDAP_Password and CREDS_NORMAL_LDAPPASSWORD must be spelled identically by their
     * callers. The compiler turns the Unicode escapes in the values into characters, so
     * oid_version reads Versão do OID at run time. A null key or value makes the bundle throw
     * NullPointerException while loading. If a key were listed twice, the later pair would replace
     * the earlier one. Alert keys come in pairs, a key plus the same key ending in _clear.
     */
    static final Object[][] contents = { 
        {
            "EMAGENT_DEFAULT_MESSAGE",
            "O valor de {0} \u00e9 {1}"},
        {
            "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
            "O valor de {0} para {1} \u00e9 {2}"},          
        {
            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
            "O alerta para {0} foi removido"},
        {
            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
            "O alerta para {0} e {1} foi removido"},
        { "oracle_ldap_server_name","Oracle Internet Directory"},
        
        { "odl_lmt_internam_name", "Nome Interno"},
        { "odl_lmt_ierror_count", "Mensagens de Erro Incidental do Log"},
        { "odl_lmt_error_count", "Mensagens de Erro do Log"},                
        { "odl_lmt_warning_count", "Mensagens de Advert\u00eancia do Log"},
        { "odl_lmt_notification_count", "Mensagens de Notifica\u00e7\u00e3o do Log"},
        { "odl_lmt_trace_count", "Mensagens de Rastreamento de Log"},
        { "odl_lmt_unknown_count", "Mensagens Desconhecidas do Log"},
        { "odl_lmt_ierror_count_cache", "Valor no Cache das Mensagens de Erro Incidental do Log"},
        { "odl_lmt_error_count_cache", "Valor no Cache das Mensagens de Erro do Log"},                
        { "odl_lmt_warning_count_cache", "Valor no Cache das Mensagens de Advert\u00eancia do Log"},
        { "odl_lmt_notification_count_cache", "Valor no Cache das Mensagens de Notifica\u00e7\u00e3o do Log"},
        { "odl_lmt_trace_count_cache", "Valor no Cache das Mensagens de Rastreamento do Log"},
        { "odl_lmt_unknown_count_cache", "Valor no Cache das Mensagens Desconhecidas do Log"},
            
        
        { "odl_lmt_summary", "Resumo de Log de Diagn\u00f3stico"},        
        { "odl_lmt_ierror_rate", "Mensagens de Erro de Incidente de Log (mais de 15 minutos)"},
        { "odl_lmt_error_rate", "Mensagens de Erro do Log (acima de 15 minutos)"},                
        { "odl_lmt_warning_rate", "Mensagens de Advert\u00eancia do Log (acima de 15 minutos)"},
        { "odl_lmt_notification_rate", "Mensagens de Notifica\u00e7\u00e3o do Log (acima de 15 minutos)"},
        { "odl_lmt_trace_rate", "Mensagens de Rastreamento do Log (acima de 15 minutos)"},
        { "odl_lmt_unknown_rate", "Mensagens Desconhecidas do Log (acima de 15 minutos)"},                        
        
        { "odl_message_alert", "Alertas de Mensagens de Log"},
        { "odl_message_alert_rule_name","Nome da Regra de Alerta"},
        { "odl_message_alert_occurrence_time","Hor\u00e1rio da Ocorr\u00eancia"},
        { "odl_message_alert_occurrence_count","Contagem de Ocorr\u00eancias"},
        { "odl_log_message_event", "Regras de Monitoramento de Log"},
        { "odl_message_alert_matching_text","Texto da Mensagem Correspondente"},
        //
        // Constants in OID metric namespace
        //
        {"oid_server_response", "Resposta"},
        {"oid_server_status", "Status"},
        //
        // Resource Usage have the labels listed below
        //
        {"ResourceUsage", "Uso de Recursos"},
        {"resource_cpu_component", "Utiliza\u00e7\u00e3o da CPU (%)"},
        {"percent", "%"},
        {"resource_cpu_other", "Utiliza\u00e7\u00e3o de Outra CPU (%)"},
        {"resource_cpu_idle", "Tempo de Inatividade da CPU (%)"},
        {"resource_memory_component", "Utiliza\u00e7\u00e3o da Mem\u00f3ria (MB)"},
        {"mb", "MB"},
        {"resource_memory_component_kb", "Utiliza\u00e7\u00e3o da Mem\u00f3ria (KB)"},
        { "kb","KB"},
        {"resource_memoryPercentage_component", "Utiliza\u00e7\u00e3o da Mem\u00f3ria (%)"},
        {"resource_memory_other", "Utiliza\u00e7\u00e3o de Outra Mem\u00f3ria (MB)"},
        {"resource_memoryPercentage_other", "Utiliza\u00e7\u00e3o de Outra Mem\u00f3ria (%)"},
        {"resource_memory_free", "Mem\u00f3ria Livre (MB)"},
        {"resource_memoryPercentage_free", "Mem\u00f3ria Livre (%)"},
        {"resource_memory_total", "Mem\u00f3ria Total (MB)"},
        {"resource_heap_component", "Uso de Heap (MB)"},
        {"resource_upTime", "Hor\u00e1rio de Atividade (ms desde o Epoch)"},
        {"resource_startTime", "Hor\u00e1rio de In\u00edcio (ms desde o Epoch)"},
        {"oracle_ldap_server_resource_usage", "Utiliza\u00e7\u00e3o dos Recursos do Servidor LDAP"},
        {"oracle_ldap_server_total_memory_usage", "Utiliza\u00e7\u00e3o Total da Mem\u00f3ria (KB)"},
        {"oracle_ldap_server_total_cpu_usage", "Utiliza\u00e7\u00e3o Total de CPU (%)"},
        {"oracle_ldap_server_total_memory_usage_pct", "Uso Total da Mem\u00f3ria (%)"},
        {"oracle_ldap_server_total_user_sessions", "Total de Sess\u00f5es de Usu\u00e1rio do Servidor LDAP"},
        {"oracle_ldap_server_tot_num", "Total de Sess\u00f5es de Usu\u00e1rio"},
        {"oracle_ldap_server_resource_usage_info", "Informa\u00e7\u00f5es de Utiliza\u00e7\u00e3o dos Recursos do Servidor LDAP"},        
        {"oid_version", "Vers\u00e3o do OID"},
        {"oid_status", "Status do OID"},
        //
        // LDAP server running instances
        // 
        {"oracle_ldap_server_running_instances", "Inst\u00e2ncias em Execu\u00e7\u00e3o do Servidor LDAP"},
        {"oracle_ldap_server_inst_num", "N\u00famero da Inst\u00e2ncia"},
        { "oracle_ldap_server_host_name", "Nome do Host"},
        { "oracle_ldap_server_nonSSL_port_no", "N\u00famero da Porta N\u00e3o-SSL"},
        { "oracle_ldap_server_instance_wakeUp_Time", "Ativo Desde"},
        { "oracle_ldap_server_instance_downtime_count", "Contagem de Per\u00edodos de Indisponibilidade"},
      
          
        { "oid_server_configSet_No", "N\u00famero do Conjunto de Config."},  
        { "oracle_ldap_server_SSL_port_no", "N\u00famero da Porta SSL"}, 
        { "oracle_ldap_server_status_stats_id", "ID de Amostra"},

        //
        // LDAP load and response latency
        //
        { "oracle_ldap_hist_server_load_response", "Resposta e Carga LDAP de Hist\u00f3rico"},
        
        {"oracle_ldap_server_date_timestamp","Data e Timestamp"},
        {"oracle_ldap_server_load","Carga do Servidor"},
        {"oracle_ldap_server_avg_resp_time","Tempo M\u00e9dio de Resposta do Servidor (em Milissegundos)"},
        { "oracle_ldap_server_load_response_stats_id", "ID de Amostra"}, 
        //
        // Number of open TCP connections and Number of TCP connections health stats
        //
        { "oracle_ldap_server_hist_TCP_conn_healthStats", "Estat\u00edsticas Hist\u00f3ricas de Sess\u00e3o de Log-on LDAP"},
        { "oracle_ldap_server_total_open_TCP_conn_health_stats_name", "Total de Sess\u00f5es de Log-on LDAP"}, 
        { "oracle_ldap_server_tcp_conn_stats_id", "ID de Amostra"},
        //
        // Connections to DB
        //
        { "oracle_ldap_server_DB_conn_healthStats", "(Estat\u00edsticas Hist\u00f3ricas de Recursos) Utiliza\u00e7\u00e3o do Banco de Dados do Servidor LDAP"},
        { "oracle_ldap_server_open_DB_conn_health_stats_name", "Sess\u00f5es de Bancos de Dados Abertas"},
        { "oracle_ldap_server_active_DB_conn_health_stats_name", "Sess\u00f5es de Bancos de Dados Ativas"},        
        { "oracle_ldap_server_db_conn_stats_id", "ID de Amostra"},

        //
        // LDAP and System memory
        //
        { "oracle_ldap_server_hist_mem_healthStats", "(Estat\u00edsticas Hist\u00f3ricas de Recursos) Servidor LDAP e Mem\u00f3ria do Sistema"},
        { "oracle_ldap_server_avg_mem_growth_health_stats_name", "M\u00e9dia de crescimento da mem\u00f3ria do Servidor LDAP (%)"},
        { "oid_sys_tot_free_phy_mem_health_stats_name", "Total de Mem\u00f3ria F\u00edsica Livre do Sistema (KB)"},
        { "oracle_ldap_server_sys_mem_stats_id", "ID de Amostra"},        

        //
        // LDAP Operation Profile-Historical
        //
        { "oracle_ldap_server_hist_Op_Stats", "Perfil de Opera\u00e7\u00f5es LDAP Hist\u00f3ricas"},

        {"oracle_ldap_server_num_completed_bind_op", "Opera\u00e7\u00f5es de Bind Conclu\u00eddas"},
        {"oracle_ldap_server_num_completed_add_op", "Opera\u00e7\u00f5es de Adi\u00e7\u00e3o Conclu\u00eddas"},
        {"oracle_ldap_server_num_completed_delete_op", "Opera\u00e7\u00f5es de Exclus\u00e3o Conclu\u00eddas"},
        {"oracle_ldap_server_num_completed_modify_op", "Opera\u00e7\u00f5es de Modifica\u00e7\u00e3o Conclu\u00eddas"},
        {"oracle_ldap_server_num_completed_search_op", "Opera\u00e7\u00f5es de Pesquisa Conclu\u00eddas"},
        {"oracle_ldap_server_num_completed_compare_op", "Opera\u00e7\u00f5es de Compara\u00e7\u00e3o Conclu\u00eddas"},
        { "oracle_ldap_server_num_completed_abandon_op", "Opera\u00e7\u00f5es de Abandono Conclu\u00eddas"},
        { "oracle_ldap_server_num_completed_unbind_op", "Opera\u00e7\u00f5es de Unbind Conclu\u00eddas"},
        { "oracle_ldap_server_num_completed_modrdn_op", "Opera\u00e7\u00f5es Modrdn Conclu\u00eddas"},

        { "oracle_ldap_server_num_failed_bind_op", "Opera\u00e7\u00f5es de Bind com Falha"},

        //
        // +++++++  Security Refresh Events *************************
        //
        { "oid_server_secRefreshEvents","(Eventos Hist\u00f3ricos Cr\u00edticos) Eventos de Seguran\u00e7a"},        
        { "oid_server_inst_num", "N\u00famero da Inst\u00e2ncia"},
        { "oid_server_process_ID", "ID do Processo"},
        { "oid_server_event_time", "Hor\u00e1rio do Evento"},
        { "oid_server_sec_ref_event_name", "Nome do Evento"},
        { "oid_server_sec_ref_event_result", "Resultado do Evento"},
        { "oid_server_sec_ref_event_userDN", "DN do Usu\u00e1rio"},
        { "oid_server_sec_refresh_event_sample_id", "ID de Amostra"},
        //
        // Events related to System Resource
        //
        { "oracle_ldap_server_sysResourceEvents", "(Eventos Hist\u00f3ricos Cr\u00edticos) Eventos de Recursos do Sistema"},
        
        { "oracle_ldap_server_process_ID", "ID do Processo"},
        { "oracle_ldap_server_last_event_time", "Hor\u00e1rio do \u00daltimo Evento"},
        { "oracle_ldap_server_sys_res_event_name", "Nome do Evento"},
        { "oracle_ldap_server_sys_res_event_occurrence", "N\u00famero de Ocorr\u00eancias do Evento"},
        { "oracle_ldap_server_sys_resource_stats_id", "ID de Amostra"},
        
        //
        // LDAP Operation Latency
        //
        { "oracle_ldap_server_Op_Latency_historical", "Tempo de Resposta Hist\u00f3rico da Opera\u00e7\u00e3o LDAP"},
        
        {"oracle_ldap_server_bind_op_latency", "Tempo de Resposta da Opera\u00e7\u00e3o de Associa\u00e7\u00e3o"},
        {"oracle_ldap_server_bind_op_latency_short", "Tempo de Resposta da Associa\u00e7\u00e3o"},
        {"oracle_ldap_server_compare_op_latency", "Tempo de Resposta da Opera\u00e7\u00e3o de Compara\u00e7\u00e3o"},
        {"oracle_ldap_server_compare_op_latency_short", "Tempo de Resposta da Compara\u00e7\u00e3o"},
        {"oracle_ldap_server_mesg_srch_op_latency", "Tempo de Resposta da Opera\u00e7\u00e3o de Pesquisa de Mensagens"},
        { "oracle_ldap_server_mesg_srch_op_latency_short", "Tempo de Resposta da Pesquisa de Mensagens"},
        { "oracle_ldap_server_all_instance_ids", "Todos os IDs de Inst\u00e2ncias LDAP"},

        //
        // OID Integration server.
        //
        {"oid_integration_server_running_instances", "Servidor de Integra\u00e7\u00e3o de Diret\u00f3rios"},
        {"oid_integration_server_inst_num", "Inst\u00e2ncia"},
        {"oid_integration_server_host_name", "Host do Servidor de Integra\u00e7\u00e3o de Diret\u00f3rios"},
        {"oid_integration_server_ldap_host_name", "Servidor LDAP"},
        {"oid_integration_server_instance_wakeUp_Time", "Hor\u00e1rio de In\u00edcio"},
        {"oid_integration_server_instance_downtime_count", "Contagem de Per\u00edodos de Indisponibilidade"},

        //
        // LDAP Server Configuration Sets
        //
        { "oid_server_configuration_sets", "Conjuntos de configura\u00e7\u00e3o do Servidor LDAP"},   
        {"oid_server_configset_number", "N\u00famero do conjunto de configura\u00e7\u00f5es"},
        {"oid_server_nonSslPort", "N\u00famero da Porta N\u00e3o-SSL"},
        { "oid_server_maxCc", "M\u00e1x. de conex\u00f5es de BD Simult\u00e2neas"},
        {"oid_server_process", "N\u00famero de Processo de Servidor"},
        {"oid_server_sslEnable", "Ativado para SSL"},
        {"oid_server_instance_sslPort", "N\u00famero da Porta SSL"},
        {"oid_server_instance_sslWalletURL", "URL da wallet SSL"},
        {"oid_server_instance_sslVer", "Vers\u00e3o de SSL"},
        {"oid_server_instance_sslAuthentication", "Tipo de Autentica\u00e7\u00e3o SSL"},
        //integration_profile status
        { "integration_profile_status", "Perfis de Integra\u00e7\u00e3o de Diret\u00f3rios"},
        { "integration_profile_name", "Opera\u00e7\u00e3o"},
        { "integration_profile_Type", "Tipo"},
        { "integration_profile_state", "Estado"},
        { "integration_profile_last_exec_time", "Hor\u00e1rio da \u00daltima Execu\u00e7\u00e3o"},
        {"integration_profile_oid_last_chg_num", "N\u00famero da \u00daltima Altera\u00e7\u00e3o Aplicada"},
        {"integration_profile_sync_intvl", "Programa\u00e7\u00e3o (seg)"},
        {"integration_profile_exec_status", "Status da Execu\u00e7\u00e3o"},
        {"integration_profile_errors", "Erros na Execu\u00e7\u00e3o"},
        //
        // OID Replication Server status including Instance specific Parameters.
        //
        {"oid_replication_server_running_instances", "Inst\u00e2ncias em Execu\u00e7\u00e3o do Servidor de Replica\u00e7\u00e3o LDAP"},        
        {"oid_server_instance", "Inst\u00e2ncia"},        
        { "oid_server_name", "Oracle Directory Server"},
        {"oid_server_configSet", "Conjunto de Config."},
        {"oid_server_instance_wakeUp_Time", "Hor\u00e1rio de In\u00edcio"},
        {"oid_server_instance_downtime_count", "Contagem de Per\u00edodos de Indisponibilidade"},
        { "oid_server_not_running_instances", "Inst\u00e2ncias Interrompidas do Servidor LDAP"},
        { "oid_server_host_name", "Nome do Host"},

        { "oracle_ldap_stats_id", "ID de Amostra"},

        // 
        // Entry Cache Hit Ratio Historical
        //
        {"oid_server_hist_entry_cache_hit_ratio","Rela\u00e7\u00e3o de Ocorr\u00eancias no Cache de Entradas LDAP Hist\u00f3ricas"},
        {"oid_server_date_timestamp","Data e Timestamp"},
        {"oid_entry_cache_hit_ratio","Rela\u00e7\u00e3o de Ocorr\u00eancias no Cache de Entradas do Servidor"},
        { "oid_server_sample_id", "ID de Amostra"},
        //
        // Number of open TCP sessions - Latest Value
        //
        { "oracle_ldap_server_TCP_conn_healthStats","Estat\u00edsticas de Sess\u00f5es de Log-on LDAP Abertas"},         
        { "oracle_ldap_serv_total_open_TCP_conn_health_stats_short", "Total de Sess\u00f5es de Log-on Abertas"}, 
        { "oid_server_total_open_TCP_conn_short", "Sess\u00f5es de Log-on LDAP Abertas"},
        
        // 
        //Number of new TCP session over last/latest interval - Latest Value
        //
        { "oracle_ldap_server_new_TCP_conn_healthStats","Estat\u00edsticas de Novas Sess\u00f5es de Log-on LDAP"}, 
        { "oracle_ldap_serv_total_new_TCP_conn_health_stats_short", "Total de Novas Sess\u00f5es de Log-on"}, 
        { "oid_server_total_new_TCP_conn_short", "Novas Sess\u00f5es de Log-on LDAP"},
        
        //
        // "Closed TCP connection - Latest Value
        //
        { "oracle_ldap_server_closed_TCP_conn_healthStats","Estat\u00edsticas de Sess\u00f5es de Log-on LDAP Fechadas"},
        { "oracle_ldap_serv_total_closed_TCP_conn_health_stats","Total de Sess\u00f5es de Log-on Fechadas" }, 
        { "oid_server_total_closed_TCP_conn_short", "Sess\u00f5es de Log-on LDAP Fechadas"},
        //
        // OID LDAP Server load and response - Latest Value
        //
        {"oracle_ldap_load","Carga LDAP"},
        {"oracle_ldap_response","Resposta LDAP"},
        { "oracle_ldap_server_response", "Resposta do Servidor (ms)"},
        //
        //Open DB Connections -- Latest Value
        //
        { "oracle_ldap_server_open_DB_conn_healthStats", "(Estat\u00edsticas de Recursos)Conex\u00f5es de Banco de Dados Abertas do Servidor LDAP"},      
        //
        // Active DB Connections -- Latest Value
        //
        { "oracle_ldap_server_active_DB_conn_healthStats", "(Estat\u00edsticas de Recursos) Conex\u00f5es de Banco de Dados Ativas do Servidor LDAP"},
        //
        // LDAP Operation Profile
        //
        { "oracle_ldap_server_typical_Op_Stats", "Perfil de Opera\u00e7\u00f5es LDAP"},       
        { "oracle_ldap_server_num_op", "Total de Opera\u00e7\u00f5es"},
       
        { "oracle_ldap_server_num_op_desc", "O n\u00famero total de opera\u00e7\u00f5es ocorridas durante o \u00faltimo intervalo"},
        //        
        // Number of successful superuser login attempts
        //
        { "oid_server_secRefSuLoginSucc", "(Evento Cr\u00edtico) Log-ins Bem-sucedidos do Superusu\u00e1rio"},  
        { "oid_server_succ_su_logins", "Log-in Bem-sucedido do Superusu\u00e1rio LDAP"},
        { "oid_server_succ_su_logins_short", "Log-in do Superusu\u00e1rio Bem-sucedido"},

        //
        //Number of failed superuser login attempts
        //
        { "oid_server_secRefSuLoginFail", "(Evento Cr\u00edtico) Log-ins com Falha do Superusu\u00e1rio"},  
        { "oid_server_fail_su_logins", "Falha no Log-in do Superusu\u00e1rio LDAP"},
        { "oid_server_fail_su_logins_short", "Falha no Log-in do Superusu\u00e1rio"},
        
        //
        // Average memory growth (%)
        //
        { "oracle_ldap_server_mem_healthStats", "(Estat\u00edsticas de Recursos) Crescimento da Mem\u00f3ria do Servidor LDAP"},
        { "oracle_ldap_server_avg_mem_growth_health_stats_short", "M\u00e9dia de crescimento da mem\u00f3ria (%)"},
        //
        // Critical System Resource Events
        //
        { "oracle_ldap_server_sysResource3113ErrEvents", "(Eventos Cr\u00edticos) Eventos de Recursos do Sistema (Erros 3113)"},        
        { "oracle_ldap_server_sys_res_3113Err_event_occurrences", "N\u00famero de Ocorr\u00eancias do Erro 3113"}, 
        //
        // Critical System Resource Events(3114 error)
        //
        { "oracle_ldap_server_sysResource3114ErrEvents", "(Eventos Cr\u00edticos) Eventos de Recursos do Sistema (Erros 3114)"},
        { "oracle_ldap_server_sys_res_3114Err_event_occurrences", "N\u00famero de Ocorr\u00eancias do Erro 3114"},
        //
        // Critical System Resource Events(Ora error)
        //
        { "oracle_ldap_server_sysResourceOraErrEvents", "(Eventos Cr\u00edticos) Eventos de Recursos do Sistema (Erros Ora)"},
        { "oracle_ldap_server_sys_res_oraErr_event_occurrences", "Ocorr\u00eancia de Erros Ora Cr\u00edticos"},
        //
        // Critical General System Resource Events
        //         
        { "oracle_ldap_server_genSysResourceEvents", "(Eventos Cr\u00edticos) Eventos Gerais de Recursos do Sistema"},   
        { "oracle_ldap_server_gen_sys_res_event_type", "Tipo de Evento Geral Cr\u00edtico de Recursos do Sistema"},
        { "oracle_ldap_server_gen_sys_res_event_occurrences", "Ocorr\u00eancias do Evento Geral Cr\u00edtico de Recursos do Sistema"},
        { "oid_server_entry_cache_hit_ratio", "Rela\u00e7\u00e3o de Ocorr\u00eancias no Cache de Entrada LDAP"},
        //
        // LDAP Operation Failure Profile
        //
        { "oracle_ldap_server_failed_bind_Op_Stats", "Perfil de Opera\u00e7\u00f5es de Bind LDAP com Falha"},
        { "oid_server_memory_size", "Tamanho da Mem\u00f3ria Virtual do Servidor OID"}, 
        { "oid_memory_size", "Tamanho da Mem\u00f3ria Virtual do Servidor OID"},
        { "oid_server_percent_cpu", "Percentual de Utiliza\u00e7\u00e3o da CPU pelo Servidor OID"},
        { "oid_percent_cpu", "Percentual da CPU do Servidor OID"},        
        { "oid_repl_server_memory_size", "Tamanho da Mem\u00f3ria Virtual do Servidor de Replica\u00e7\u00e3o OID"},
        { "repl_memory_size", "Tamanho da Mem\u00f3ria do Servidor de Replica\u00e7\u00e3o"},
        { "oid_repl_server_percent_cpu", "Percentual da CPU do Servidor de Replica\u00e7\u00e3o OID"},
        { "repl_percent_cpu", "Percentual da CPU do Servidor de Replica\u00e7\u00e3o"},

        //
        // LDAP Operation Latency
        //     
        {"oracle_ldap_server_Op_Latency", "Tempo de Resposta da Opera\u00e7\u00e3o LDAP"},
        //
        // LDAP User Stats
        //
        { "oracle_ldap_user_typical_Op_Stats", "Estat\u00edsticas de Opera\u00e7\u00f5es LDAP do Usu\u00e1rio" },
        { "oracle_ldap_user_dn", "DN do Usu\u00e1rio" },
        { "oracle_ldap_server_num_successful_bind_op", "Opera\u00e7\u00f5es de Bind Bem-sucedidas" },
        { "oracle_ldap_server_num_failed_bind_op_short", "Opera\u00e7\u00f5es de Bind com Falha" },
        { "oracle_ldap_server_num_successful_proxybind_op", "Opera\u00e7\u00f5es de Bind de Proxy Bem-sucedidas" },
        { "oracle_ldap_server_num_failed_proxybind_op", "Opera\u00e7\u00f5es de Bind de Proxy com Falha" },
        { "oracle_ldap_server_num_unbind_op", "Opera\u00e7\u00f5es de Cancelamento de Bind" },
        { "oracle_ldap_server_num_successful_compare_op", "Opera\u00e7\u00f5es de Compara\u00e7\u00e3o Bem-sucedidas" },
        { "oracle_ldap_server_num_failed_compare_op", "Opera\u00e7\u00f5es de Compara\u00e7\u00e3o com Falha" },
        { "oracle_ldap_server_num_successful_base_search_op", "Opera\u00e7\u00f5es de Pesquisa de Base Bem-sucedidas" },
        { "oracle_ldap_server_num_failed_base_search_op", "Opera\u00e7\u00f5es de Pesquisa de Base com Falha" },
        { "oracle_ldap_server_num_successful_one_search_op", "Opera\u00e7\u00f5es de Pesquisa OneLevel Bem-sucedidas" },
        { "oracle_ldap_server_num_failed_one_search_op", "Opera\u00e7\u00f5es de Pesquisa OneLevel com Falha" },
        { "oracle_ldap_server_num_successful_sub_search_op", "Opera\u00e7\u00f5es de Pesquisa de Sub\u00e1rvore Bem-sucedidas" },
        { "oracle_ldap_server_num_failed_sub_search_op", "Opera\u00e7\u00f5es de Pesquisa de Sub\u00e1rvore com Falha" },
        { "oracle_ldap_server_num_successful_add_op", "Opera\u00e7\u00f5es de Adi\u00e7\u00e3o Bem-sucedidas" },
        { "oracle_ldap_server_num_failed_add_op", "Opera\u00e7\u00f5es de Adi\u00e7\u00e3o com Falha" },
        { "oracle_ldap_server_num_successful_delete_op", "Opera\u00e7\u00f5es de Exclus\u00e3o Bem-sucedidas" },
        { "oracle_ldap_server_num_failed_delete_op", "Opera\u00e7\u00f5es de Exclus\u00e3o com Falha" },
        { "oracle_ldap_server_num_successful_modify_op", "Opera\u00e7\u00f5es de Modifica\u00e7\u00e3o Bem-sucedidas" },
        { "oracle_ldap_server_num_failed_modify_op", "Opera\u00e7\u00f5es de Modifica\u00e7\u00e3o com Falha" },
        { "oracle_ldap_server_num_successful_modrdn_op", "Opera\u00e7\u00f5es ModRdn Bem-sucedidas" },
        { "oracle_ldap_server_num_failed_modrdn_op", "Opera\u00e7\u00f5es ModRdn com Falha" },
        { "oracle_ldap_server_num_abandon_op", "Opera\u00e7\u00f5es de Abandono" },
        { "oracle_ldap_server_db_info", "Informa\u00e7\u00f5es DB do servidor LDAP" },
        { "oracle_ldap_db_server_host", "Host do Servidor DB"},
        { "oracle_ldap_db_server_db_name", "Nome do Banco de Dados"},
        { "oracle_ldap_db_server_db_domain", "Dom\u00ednio do Banco de Dados"},
        /***
        *****
        *** OID Replication Stats ****
        *                             *
        ******************************************/
        { "oid_repl_newchglogcnt", "N\u00famero Total de Novos ChangeLogs"},
        { "Supplier", "Fornecedor do changelog"},
        { "supplierShort", "Fornecedor do changelog"},
        {"oidreplNewChglogCnt", "Contagem de Novos Changelogs"},
        { "oidreplChglogCnt_short", "Contagem de Novos Changelogs"},
        { "oid_repl_Retrychglogcnt", "N\u00famero Total de ChangeLogs Repetidos"},
        {"oidreplRetryChglogCnt", "Contagem de Changelogs Repetidos"},
        { "oidreplRetryChglogCnt_short", "Contagem de Changelogs Repetidos"},
        { "oid_repl_hiqchglogcnt", "N\u00famero Total de ChangeLogs HIQ"},
        {"oidreplHIQChglogCnt", "Contagem de Changelogs HIQ"},
        { "oidreplHIQChglogCnt_short", "Contagem de Changelogs HIQ"},
        { "oid_repl_localchglogcnt", "N\u00famero Total de ChangeLogs Locais"},
        {"oidreplLocalChglogCnt", "N\u00famero Total de Changelogs Locais"},
        { "oidreplLocalChglogCnt_short", "Contagem de Changelogs Locais"},
        { "oid_purge_l_chglogq", "N\u00famero Total de ChangeLogs na Fila de Expurga\u00e7\u00e3o"},
        { "oid_purge_l_chglog_q", "N\u00famero Total de Changelogs Locais na Fila de Expurga\u00e7\u00e3o"},
        { "oid_purge_l_chglog_q_short", "Fila de Expurga\u00e7\u00e3o de Chglogs Locais"},
        { "oid_purge_r_chglogq", "N\u00famero Total de ChangeLogs Remotos na Fila de Expurga\u00e7\u00e3o"},
        { "oid_purge_r_chglog_q", "N\u00famero Total de Changelogs Remotos na Fila de Expurga\u00e7\u00e3o"},
        { "oid_purge_r_chglog_q_short", "Fila de Expurga\u00e7\u00e3o de Chglogs Remotos"},
        { "oid_purge_hlthstat", "Tamanho da Fila de Expurga\u00e7\u00e3o de Estat\u00edsticas de Integridade"},
        { "oid_purge_hlthstat_q", "N\u00famero Total de Objetos de Estat\u00edsticas de Integridade na Fila de Expurga\u00e7\u00e3o"},
        { "oid_purge_hlthstat_q_short", "Fila de Expurga\u00e7\u00e3o de Estat\u00edsticas de Integridade"},
        { "oid_purge_genstat", "Tamanho da Fila de Expurga\u00e7\u00e3o de Estat\u00edsticas Gerais"},
        { "oid_purge_genstat_q", "N\u00famero Total de Objetos de Estat\u00edsticas Gerais na Fila de Expurga\u00e7\u00e3o"},
        { "oid_purge_genstat_q_short", "Fila de Expurga\u00e7\u00e3o de Estat\u00edsticas Gerais"},
        { "oid_purge_secrefevent", "Tamanho da Fila de Expurga\u00e7\u00e3o de Eventos de Atualiza\u00e7\u00e3o de Seguran\u00e7a"},
        { "oid_purge_secrefevent_q", "N\u00famero Total de Objetos de Eventos de Atualiza\u00e7\u00e3o de Seguran\u00e7a na Fila de Expurga\u00e7\u00e3o"},
        { "oid_purge_secrefevent_q_short", "Fila de Eventos de Atualiza\u00e7\u00e3o de Seguran\u00e7a"},
        { "oid_purge_sysresevent", "Tamanho da Fila de Expurga\u00e7\u00e3o de Eventos de Recursos do Sistema"},
        { "oid_purge_sysresevent_q", "N\u00famero Total de Objetos de Eventos de Recursos do Sistema na Fila de Expurga\u00e7\u00e3o"},
        { "oid_purge_sysresevent_q_short", "Fila de Eventos de Recursos do Sistema"},
        { "oid_purge_auditlog", "Tamanho da Fila de Expurga\u00e7\u00e3o de Logs de Auditoria"},
        { "oid_purge_auditlog_q", "N\u00famero Total de Objetos de Log de Auditoria na Fila de Expurga\u00e7\u00e3o"},
        { "oid_purge_auditlog_q_short", "Fila de Expurga\u00e7\u00e3o de Logs de Auditoria"},
        { "oid_purge_tombstone", "Tamanho da Fila de Expurga\u00e7\u00e3o de Objetos Inativos"},
        { "oid_purge_tombstone_q", "N\u00famero Total de Objetos Inativos na Fila de Expurga\u00e7\u00e3o"},
        { "oid_purge_tombstone_q_short", "Fila de Expurga\u00e7\u00e3o de Objetos Inativos"},

        { "oid_repl_Pendingchglogcnt", "N\u00famero Total de ChangeLogs a serem Processados"},
        {"oidreplPendingChglogCnt", "Total de Changelogs a serem Processados"},
        { "oidreplPendingChglogCnt_short", "Contagem de Changelogs Pendentes"},
        { "oracle_replication_topology", "Matriz de Topologia de Replica\u00e7\u00e3o"},
        /***
        *****
        *** OID Replication Config Stats ****
        *                             *
        ******************************************/
        { "table_id", "N\u00famero do Registro"},        
        { "supplier_node", "Nome da R\u00e9plica do Fornecedor"},
        { "consumer_node", "Nome da R\u00e9plica do Consumidor"},
        { "repl_agrmt_type", "Tipo de Contrato de Replica\u00e7\u00e3o"},
        { "oracle_replication_configset", "Informa\u00e7\u00f5es do Conjunto de Configura\u00e7\u00e3o do Servidor de Replica\u00e7\u00e3o"},
        { "chg_retry_cnt", "N\u00famero de Repeti\u00e7\u00f5es de Altera\u00e7\u00e3o no Processo de Replica\u00e7\u00e3o"},
        { "repl_thrds_apply", "N\u00famero de Threads por Fornecedor pelo Processamento de Altera\u00e7\u00e3o"},
        { "repl_thrds_transport", "N\u00famero de Threads por Fornecedor por Altera\u00e7\u00f5es de Transporte"},
        { "oid_server_tot_num", "N\u00famero Total"},
        { "oracle_ldap_server_tot_mem_usage", "Utiliza\u00e7\u00e3o Total da Mem\u00f3ria"},
        { "oracle_ldap_server_tXFot_sz", "Tamanho Total da Mem\u00f3ria (KB)"},
        { "solaris_topProcs", "Principais Processos"},
        { "solaris_allProcs_pid", "ID do Processo"},
        { "solaris_allProcs_name", "Nome do Processo"},
        { "oracle_replication_suppliers", "Detalhes do Fornecedor de Replica\u00e7\u00e3o"},
        /***
        *****
        *** OID Configuration Collections ****
        *                             *
        ******************************************/
        { "general_config", "Configura\u00e7\u00f5es Gerais"},         
        { "server_mode", "Modo do Servidor"},         
        { "max_search_entries", "M\u00e1ximo de entradas a serem retornadas por uma pesquisa"},         
        { "max_time_allowed", "Tempo m\u00e1ximo permitido para que uma pesquisa seja conclu\u00edda (segundos)"},         
        { "second", "s"},         
        { "anonymous_bind", "Associa\u00e7\u00e3o An\u00f4nima"},         
        { "sdump_flag", "Flag de Dump"},         
        
        /* Server Transport Details */
        { "ldap_host", "Host LDAP"},         
        { "ldap_ssl_port", "Porta SSL de LDAP"},         
        { "ldap_non_ssl_port", "Porta LDAP n\u00e3o SSL"},         
        { "ssl_interop_mode", "Modo de Interoperabilidade SSL"},
        { "perf_config", "Configura\u00e7\u00f5es de Desempenho"},
        { "num_ldap_svr_procs", "Processos de Servidor OID LDAP"},         
        {"num_db_conn", "Conex\u00f5es de Banco de Dados por Processo de Servidor"},         
        { "enable_entry_cache", "Ativar Cache de Entradas"},         
        { "max_entries_cache", "M\u00e1ximo de Entradas no Cache de Entrada"},         
        { "max_entry_size_cache", "Tamanho M\u00e1ximo da Entrada no Cache (byte)"},         
        { "bytes", "byte"},         
        { "max_entry_cache_size", "Tamanho M\u00e1ximo da Entrada no Cache (MB)"},         
        { "max_conn_in_cache", "Usu\u00e1rios no Cache de Associa\u00e7\u00e3o de Grupos Privilegiados"},         
        { "ldap_idle_conn_timeout", "Timeout de Conex\u00e3o Inativa do LDAP (minutos)"},         
        { "minute", "minuto"},         
        { "oid_nw_rw_timeout", "Timeout de Repeti\u00e7\u00e3o de Leitura/Grava\u00e7\u00e3o na Rede do Servidor OID (segundos)"},  
        { "max_ldap_conns", "M\u00e1ximo de conex\u00f5es LDAP por Processo de Servidor"},         
        { "max_svr_resp_time", "Tempo M\u00e1ximo em segundos para que o Servidor responda ao Dispatcher"},   
        { "num_dispatch_threads", "Threads do Dispatcher por Processo de Servidor"},         
        { "num_plugin_threads", "Threads de Plug-in por Processo de Servidor"},         
        { "generate_change_log", "Ativar Gera\u00e7\u00e3o de Log de Altera\u00e7\u00e3o"},         
        { "enable_group_cache", "Ativar Cache de Grupo"},         
        { "sasl_config", "Configura\u00e7\u00f5es SASL"},         
        { "authentication_mode", "Modo de Autentica\u00e7\u00e3o"},         
        { "cipher_choice", "Escolha de Cifra"},         
        { "external_sasl_authn", "Autentica\u00e7\u00e3o SASL Externa"},         
        { "sasl_mech_md5", "Mecanismo MD5 SASL"},  
        { "stats_config", "Configura\u00e7\u00f5es de Estat\u00edstica"},         
        { "stats_flag", "Flag de Estat\u00edsticas"},         
        { "stats_frequency", "Frequ\u00eancia de Estat\u00edsticas (minutos)"},          
        { "security_event_tracking", "Rastreamento do Evento de Seguran\u00e7a"},         
        { "user_stats_coll", "Coleta de Estat\u00edsticas do Usu\u00e1rio"},         
        { "event_levels", "N\u00edveis de Evento"},         
        { "log_config", "Configura\u00e7\u00f5es de Log"},         
        { "debug_level", "N\u00edvel de Depura\u00e7\u00e3o"},         
        { "ops_enabled_for_debug", "OPS Ativado para Depura\u00e7\u00e3o"},         
        { "max_log_file_size", "Tamanho m\u00e1ximo do arquivo de log (MB)"},      
        { "max_files_in_ratation", "M\u00e1ximo de arquivos de log a serem mantidos em rota\u00e7\u00e3o"}, 
        
        //
        // LDAP configuration params. 
        //
        { "ldap_config", "Configura\u00e7\u00e3o do Oracle Internet Directory"},
        { "conn_descriptor", "Descritor de Conex\u00e3o do Oracle Internet Directory"},
        { "ldap_port", "Porta LDAP"},

        /*
        * UI Labels for source properties.
        */
        { "oracle_ldap_LDAPBindDN_iprop", "DN de Bind de LDAP"},
        { "oracle_ldap_LDAPSSLPort_iprop", "Porta SSL de LDAP"},
        { "oracle_ldap_LDAPNonSSLPort_iprop", "Porta N\u00e3o-SSL do LDAP"},
        { "oracle_ldap_OracleHome_iprop", "Caminho do Oracle home"},
        { "oracle_ldap_host_iprop", "Host do OID"},
        { "oracle_ldap_UserName_iprop", "Nome do Usu\u00e1rio"},
        { "oracle_ldap_password_iprop", "Senha ODSSM"},
        { "CREDS_LDAP_USERNAME", "Nome do Usu\u00e1rio do LDAP"},
        { "CREDS_LDAP_Password", "Senha LDAP"},
        { "CREDS_LDAP_OIDCREDS_NORMAL", "Credenciais Normais do LDAP"},
        { "CREDS_NORMAL_LDAPUSER", "Nome do Usu\u00e1rio Normal do LDAP"},
        { "CREDS_NORMAL_LDAPPASSWORD", "Senha Normal do LDAP"},
        { "jvm_Credential_Label", "Credenciais do WebLogic"},
        { "Weblogic_Credential_Label", "Credenciais do WebLogic"},
        { "oracle_oiddb_Credential_iprop", "Credenciais do Banco de Dados OID"},
        { "jvm_UserName_Label", "Nome do Usu\u00e1rio do WebLogic para Monitoramento"},
        { "jvm_Password_Label", "Senha de Monitoramento do WebLogic"},
        { "oracle_ldap_ConnectDescriptor_iprop", "Descritor de Conex\u00e3o do OID"},
        { "oracle_ldap_version_iprop", "Vers\u00e3o"},
        { "oracle_ldap_iasInternalName_iprop", "Internet Directory"},
        { "MAS_OracleInstanceLabel", "Home da Inst\u00e2ncia do Oracle MAS"},
        { "object_name_prop", "Nome do Objeto"},
        { "mas_oracle_home_prop", "Oracle Home do MAS"},
        { "mas_version_prop", "Vers\u00e3o do MAS"},
        { "mas_farm_guid_prop", "Guid de Farm MAS"},
        { "canonical_path_prop", "Caminho Can\u00f4nico"},
        { "oracle_instance_prop", "Home da Inst\u00e2ncia do Oracle"},
        { "MAS_toplogyNodeIDLabel", "ID do N\u00f3 de Topologia"},
        { "version_cat_iprop", "Categoria da Vers\u00e3o"},
        { "jvm_serviceURL_LABEL", "Servi\u00e7o de URL do Servidor de Administra\u00e7\u00e3o de Middleware"},
        { "oracle_oid_instprop_farmName", "Nome do Conjunto do Servidor de Administra\u00e7\u00e3o de Middleware"},
        { "oracle_oid_instprop_farmTopologyNodeID", "ID do N\u00f3 de Topologia do Farm"},
        { "oracle_ldap_OracleInstance", "Inst\u00e2ncia Oracle n\u00e3o Encontrado"},


        // Alert condition messages
        { "odl_lmt_ierror_rate_message", "A taxa de mensagens de Erro Incidental \u00e9 {0}, acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
        { "odl_lmt_ierror_rate_message_clear", "A taxa de mensagens de Erro Incidental \u00e9 {0}, abaixo dos limites de advert\u00eancia ({1}) e cr\u00edtico ({2})."},
        { "odl_lmt_error_rate_message", "A taxa de mensagens de erro \u00e9 {0}, acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
        { "odl_lmt_error_rate_message_clear", "A taxa de mensagens de erro \u00e9 {0}, abaixo dos limites de advert\u00eancia ({1}) e cr\u00edtico ({2})."},
        { "odl_lmt_warning_rate_message", "A taxa de mensagens de advert\u00eancia \u00e9 {0}, acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
        { "odl_lmt_warning_rate_message_clear", "A taxa de mensagens de advert\u00eancia \u00e9 {0}, abaixo dos limites de advert\u00eancia ({1}) e cr\u00edtico ({2})."},
        { "odl_lmt_notification_rate_message", "A taxa de mensagens de notifica\u00e7\u00e3o \u00e9 {0}, acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
        { "odl_lmt_notification_rate_message_clear", "A taxa de mensagens de notifica\u00e7\u00e3o \u00e9 {0}, abaixo dos limites de advert\u00eancia ({1}) e cr\u00edtico ({2})."},
        { "odl_lmt_trace_rate_message", "A taxa de mensagens de rastreamento \u00e9 {0}, acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
        { "odl_lmt_trace_rate_message_clear", "A taxa de mensagens de rastreamento \u00e9 {0}, abaixo dos limites de advert\u00eancia ({1}) e cr\u00edtico ({2})."},
        { "odl_lmt_unknown_rate_message", "A taxa de mensagens desconhecidas \u00e9 {0}, acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
        { "odl_lmt_unknown_rate_message_clear", "A taxa de mensagens desconhecidas \u00e9 {0}, abaixo dos limites de advert\u00eancia ({1}) e cr\u00edtico ({2})."},
        { "odl_log_alert_message_cond", "Evento de monitoramento de log para a regra \"{0}\". Mensagens de log que corresponderam a esta regra no per\u00edodo de varredura: \"%odl_message_alert_occurence_count%\". Para a mensagem de log mais recente que correspondeu a esta regra, o texto da mensagem de log \u00e9:  \"{1}\"."},
        { "odl_log_alert_message_cond_clear", "CLEARED - Evento de monitoramento de log para regra \"{0}\". Mensagens de log que corresponderam a esta regra no per\u00edodo de varredura : \"%odl_message_alert_occurence_count%\". Para a mensagem de log mais recente que correspondeu a esta regra, o texto da mensagem de log \u00e9:  \"{1}\"."},

        { "ldap_memory_usage_over_cond", "A Utiliza\u00e7\u00e3o da Mem\u00f3ria est\u00e1 acima de  {0}, o que ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
        { "ldap_memory_usage_over_cond_clear", "CLEARED - A Utiliza\u00e7\u00e3o da Mem\u00f3ria est\u00e1 acima de  {0}, o que ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
        
        { "ldap_internet_dir_down_cond", "O Internet Directory est\u00e1 inativo"},
        { "ldap_internet_dir_down_cond_clear", "O Internet Directory est\u00e1 ativo"},
        
    { "oracle_ldap_server_instance_downtime_count_cond", "Tempo total de inatividade {0} da Inst\u00e2ncia em Execu\u00e7\u00e3o do Servidor LDAP que ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    
    { "oid_server_instance_downtime_count_cond", "Tempo total de inatividade {0} da Inst\u00e2ncia em Execu\u00e7\u00e3o do Servidor de Replica\u00e7\u00e3o que ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    
    {"oracle_ldap_server_instance_downtime_count_cond_clear", "REMOVIDO - Tempo total de inatividade {0} da Inst\u00e2ncia em Execu\u00e7\u00e3o do Servidor LDAP que ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    
    {"oid_server_instance_downtime_count_cond_clear", "REMOVIDO - Tempo total de inatividade {0} da Inst\u00e2ncia em Execu\u00e7\u00e3o do Servidor de Replica\u00e7\u00e3o que ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    
    { "ldap_total_cpu_uasge_cond", "A Utiliza\u00e7\u00e3o Total da CPU {0} est\u00e1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    { "ldap_total_cpu_uasge_cond_clear", "CLERED - A Utiliza\u00e7\u00e3o Total da CPU \u00e9 {0}, o que ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    { "ldap_total_memory_uasge_cond", "A Utiliza\u00e7\u00e3o Total da Mem\u00f3ria {0} est\u00e1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    { "ldap_total_memory_uasge_cond_clear", "CLEARED - A Utiliza\u00e7\u00e3o Total da Mem\u00f3ria {0} est\u00e1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    { "ldap_total_memory_uasge_pct_cond", "A Utiliza\u00e7\u00e3o Total da Mem\u00f3ria \u00e9 {0} (%), o que ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    { "ldap_total_memory_uasge_pct_cond_clear", "CLEARED - A Utiliza\u00e7\u00e3o Total da Mem\u00f3ria \u00e9 {0} (%), o que ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
        
    { "ldap_user_sess_over_cond", "As Sess\u00f5es do Usu\u00e1rio LDAP est\u00e3o acima de {0}, o que ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    { "ldap_user_sess_over_cond_clear", "CLEARED - As Sess\u00f5es do Usu\u00e1rio LDAP est\u00e3o acima de {0}, o que ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {  "ldap_sever_load_over_cond", "A Carga do Servidor LDAP {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {  "ldap_sever_load_over_cond_clear", "CLEARED - A Carga do Servidor LDAP {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    { "ldap_sever_resp_over_cond", "A Resposta do Servidor LDAP {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    { "ldap_sever_resp_over_cond_clear", "CLEARED - A Resposta do Servidor LDAP {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    
    { "ldap_sever_crash_over_cond", "O Servidor LDAP foi desativado {0} vezes,  o que ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    { "ldap_sever_crash_over_cond_clear", "CLEARED - O Servidor LDAP foi desativado {0} vezes,  o que ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    { "ldap_open_db_conns_over_cond", "Conex\u00f5es do BD Abertas do LDAP {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    { "ldap_open_db_conns_over_cond_clear", "CLEARED - Conex\u00f5es do BD Abertas do LDAP {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"ldap_active_db_conns_over_cond", "Conex\u00f5es do BD LDPA Ativas{0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"ldap_active_db_conns_over_cond_clear", "CLEARED - Conex\u00f5es do BD LDPA Ativas{0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"ldap_oid_avg_mem_growth_cond", "Crescimento M\u00e9dio de Mem\u00f3ria OID {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"ldap_oid_avg_mem_growth_cond_clear", "CLEARED - Crescimento M\u00e9dio de Mem\u00f3ria OID {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"ldap_err_ora3113_cond", "Erro ORA-3113: fim de arquivo no canal de comunica\u00e7\u00e3o"},
    {"ldap_err_ora3113_cond_clear", "CLEARED - Erro ORA-3113: fim de arquivo no canal de comunica\u00e7\u00e3o"},
    
    {"ldap_err_ora3114_cond", "Erro ORA-3114: n\u00e3o \u00e9 poss\u00edvel conectar-se ao ORACLE"},
    {"ldap_err_ora3114_cond_clear", "CLEARED - Erro ORA-3114: n\u00e3o \u00e9 poss\u00edvel conectar-se ao ORACLE"},
    
    {"ldap_err_ora_cond", "Erro ORA Cr\u00edtico"},
    {"ldap_err_ora_cond_clear", "CLEARED - Erro ORA Cr\u00edtico"},
    
    {"ldap_num_logon_sess_cond", "O Total de Sess\u00f5es de Logon {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"ldap_num_logon_sess_cond_clear", "CLEARED - O Total de Sess\u00f5es de Logon {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"oid_server_total_new_TCP_conn_cond", "A Nova Conex\u00e3o de TCP do Servidor OID {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"oid_server_total_new_TCP_conn_cond_clear", "CLEARED - A Nova Conex\u00e3o de TCP do Servidor OID {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"oid_server_total_closed_TCP_conn_cond", "A Conex\u00e3o TPC Fechada do Servidor OID {0}, ultrapassou limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"oid_server_total_closed_TCP_conn_cond_clear", "CLEARED - A Conex\u00e3o TPC Fechada do Servidor OID {0}, ultrapassou limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"ldap_num_su_login_success_cond", "A contagem de Log-ins com Sucesso do Superusu\u00e1rio {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    {"ldap_num_su_login_success_cond_clear", "CLEARED - A contagem de Log-ins com Sucesso do Superusu\u00e1rio {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    
    {"ldap_num_su_login_failed_cond", "A contagem de falhas de Log-in do Superusu\u00e1rio {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    {"ldap_num_su_login_failed_cond_clear", "CLEARED - A contagem de falhas de Log-in do Superusu\u00e1rio {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    
    {"ldap_op_stat_bind_greater_cond", "O Bind de LDAP {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"ldap_op_stat_bind_greater_cond_clear", "CLEARED - O Bind de LDAP {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"ldap_op_stat_add_greater_cond", "A Adi\u00e7\u00e3o de LDAP - {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"ldap_op_stat_add_greater_cond_clear", "CLEARED - A Adi\u00e7\u00e3o de LDAP - {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"ldap_op_stat_delete_greater_cond", "A Exclus\u00e3o de LDAP - {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"ldap_op_stat_delete_greater_cond_clear", "CLEARED - A Exclus\u00e3o de LDAP - {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"ldap_op_stat_modify_greater_cond", "A Modifica\u00e7\u00e3o de LDAP - {0} Ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"ldap_op_stat_modify_greater_cond_clear", "CLEARED - A Modifica\u00e7\u00e3o de LDAP - {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"ldap_op_stat_search_greater_cond", "A Pesquisa de LDAP- {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"ldap_op_stat_search_greater_cond_clear", "CLEARED - A Pesquisa de LDAP- {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},

    {"ldap_op_stat_compare_greater_cond", "A Compara\u00e7\u00e3o de LDAP - {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"ldap_op_stat_compare_greater_cond_clear", "CLEARED - A Compara\u00e7\u00e3o de LDAP - {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"ldap_sever_cache_hit_ratio_cond", "O ocorr\u00eancias no Cache de Entrada do Servidor - {0} menores que o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"ldap_sever_cache_hit_ratio_cond_clear", "CLEARED - Ocorr\u00eancias no Cache de Entrada do Servidor - {0} menores que o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"ldap_sever_failed_bind_op_statscc", "A Falha na Opera\u00e7\u00e3o de Bind {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"ldap_sever_failed_bind_op_statscc_clear", "CLEARED - A Falha na Opera\u00e7\u00e3o de Bind {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"ldap_sever_memory_size", "O tamanho da Mem\u00f3ria do Oracle Directory Server {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    {"ldap_sever_memory_size_clear", "CLEARED - O tamanho da Mem\u00f3ria do Oracle Directory Server {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    
    { "ldap_sever_cpu_usage", "O Uso da CPU do Servidor de Diret\u00f3rios Oracle {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    { "ldap_sever_cpu_usage_clear", "CLEARED - O Uso da CPU do Servidor de Diret\u00f3rios Oracle {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"ldap_sever_repl_mem_usage", "O Uso da Mem\u00f3ria do Servidor de Replica\u00e7\u00e3o do Diret\u00f3rio Oracle {0},  ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"ldap_sever_repl_mem_usage_clear", "CLEARED - O Uso da Mem\u00f3ria do Servidor de Replica\u00e7\u00e3o do Diret\u00f3rio Oracle {0},  ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},

    {"ldap_sever_repl_cpu_usage", "O Uso da CPU do Servidor de Replica\u00e7\u00e3o do Diret\u00f3rio Oracle {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"ldap_sever_repl_cpu_usage_clear", "CLEARED - O Uso da CPU do Servidor de Replica\u00e7\u00e3o do Diret\u00f3rio Oracle {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"ldap_server_bind_op_latency_greater_cond", "O Tempo de Resposta da Opera\u00e7\u00e3o de Associa\u00e7\u00e3o {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"ldap_server_bind_op_latency_greater_cond_clear", "CLEARED - O Tempo de Resposta da Opera\u00e7\u00e3o de Associa\u00e7\u00e3o {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"ldap_server_compare_op_latency_greater_cond", "O Tempo de Resposta da Opera\u00e7\u00e3o de Compara\u00e7\u00e3o {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"ldap_server_compare_op_latency_greater_cond_clear", "CLEARED - O Tempo de Resposta da Opera\u00e7\u00e3o de Compara\u00e7\u00e3o {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    {"ldap_server_mesg_search_op_latency_greater_cond", "O Tempo de Resposta da Opera\u00e7\u00e3o de Pesquisa da Mensagem {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    {"ldap_server_mesg_search_op_latency_greater_cond_clear", "CLEARED - O Tempo de Resposta da Opera\u00e7\u00e3o de Pesquisa da Mensagem {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    
    { "oidrepl_new_chglog_count_greater_cond", "O Total dos Novos Logs de Altera\u00e7\u00e3o {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    { "oidrepl_new_chglog_count_greater_cond_clear", "CLEARED - O Total dos Novos Logs de Altera\u00e7\u00e3o {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},

    { "oidrepl_retry_chglog_count_greater_cond", "O Total de Logs de Altera\u00e7\u00e3o na Fila de Repeti\u00e7\u00e3o {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    { "oidrepl_retry_chglog_count_greater_cond_clear", "CLEARED - O Total de Logs de Altera\u00e7\u00e3o na Fila de Repeti\u00e7\u00e3o {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    
    { "oidrepl_hiq_chglog_count_greater_cond", "O Total de Logs de Altera\u00e7\u00e3o no HIQ {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    { "oidrepl_hiq_chglog_count_greater_cond_clear", "CLEARED - O Total de Logs de Altera\u00e7\u00e3o no HIQ {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    
    {"oidrepl_local_chglog_count_greater_cond", "O Total de Logs de Altera\u00e7\u00e3o Local {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    {"oidrepl_local_chglog_count_greater_cond_clear", "CLEARED - O Total de Logs de Altera\u00e7\u00e3o Local {0}, ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})."},
    
    { "OID_Local_cLog_Purge_limit", "A contagem de Logs de Altera\u00e7\u00e3o Locais {0} na Fila de Expurga\u00e7\u00e3o ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    { "OID_Local_cLog_Purge_limit_clear", "CLEARED - A contagem de Logs de Altera\u00e7\u00e3o Locais {0} na Fila de Expurga\u00e7\u00e3o ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    
    { "OID_Remote_cLog_Purge_limit", "A contagem de Logs de Altera\u00e7\u00e3o Remotos {0} na Fila de Expurga\u00e7\u00e3o ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    { "OID_Remote_cLog_Purge_limit_clear", "CLEARED - A contagem de Logs de Altera\u00e7\u00e3o Remotos {0} na Fila de Expurga\u00e7\u00e3o ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    
    { "OID_Health_Stat_Purge_limit", "O tamanho da Fila de Expurga\u00e7\u00e3o de Estat\u00edsticas de Integridade {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    { "OID_Health_Stat_Purge_limit_clear", "CLEARED - O tamanho da Fila de Expurga\u00e7\u00e3o de Estat\u00edsticas de Integridade {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},

    { "OID_General_Stat_Purge_limit", "O tamanho da Fila de Expurga\u00e7\u00e3o de Estat\u00edsticas Gerais {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    { "OID_General_Stat_Purge_limit_clear", "CLEARED - O tamanho da Fila de Expurga\u00e7\u00e3o de Estat\u00edsticas Gerais {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},

    { "OID_Sec_Ref_Event_Purge_limit", "O tamanho de Fila de Expurga\u00e7\u00e3o de eventos de Atualiza\u00e7\u00e3o de Seguran\u00e7a {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    { "OID_Sec_Ref_Event_Purge_limit_clear", "CLEARED - O tamanho de Fila de Expurga\u00e7\u00e3o de eventos de Atualiza\u00e7\u00e3o de Seguran\u00e7a {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    
    { "OID_Sys_Res_Event_Purge_limit", "O tamanho da Fila de Expurga\u00e7\u00e3o de eventos de Recursos do Sistema {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    { "OID_Sys_Res_Event_Purge_limit_clear", "CLEARED - O tamanho da Fila de Expurga\u00e7\u00e3o de eventos de Recursos do Sistema {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    
    { "OID_Audit_Log_Purge_limit", "O tamanho da Fila de Expurga\u00e7\u00e3o de Logs de Auditoria {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    { "OID_Audit_Log_Purge_limit_clear", "CLEARED - O tamanho da Fila de Expurga\u00e7\u00e3o de Logs de Auditoria {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    
    { "OID_Tombstone_Purge_limit", "O tamanho da Fila de Expurga\u00e7\u00e3o de Objetos Inativos {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
    { "OID_Tombstone_Purge_limit_clear", "CLEARED - O tamanho da Fila de Expurga\u00e7\u00e3o de Objetos Inativos {0} ultrapassou o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})"},
        
    
    { "OID_Replication_backlog", "Backlog de replica\u00e7\u00e3o. O changelog {0} ainda n\u00e3o processado, ultrapassou o limite ({1}) cr\u00edtico ({2}) ou de advert\u00eancia"},
    { "OID_Replication_backlog_clear", "CLEARED - Backlog de replica\u00e7\u00e3o. O changelog {0} ainda n\u00e3o processado, ultrapassou o limite ({1}) cr\u00edtico ({2}) ou de advert\u00eancia"},        
    
    {"NotDefined","obsoleto"},
    {"NotDefined_clear","obsoleto"},
        
    { "CREDS_OID_OIDCREDS", "Credenciais de OID"},
    { "CREDS_OID_USERNAME", "OIDUserName"},
    { "CREDS_OID_Password", "OIDPassword"},
    { "CREDS_OID_OIDCREDS_NORMAL", "Credenciais de OID Normais"},
    { "CREDS_NORMAL_OIDUSER", "Nome do usu\u00e1rio de OID Normal"},
    { "CREDS_NORMAL_OIDPASSWORD", "Senha de OID Normal"},
    { "oracle_ldap_Credential_iprop", "Credenciais de LDAP"},

    { "j2ee_monMode_iprop", "Modo de monitoramento"},
        { "server_name_prop", "Nome do Servidor"},
        { "ms", "ms"},
        

//////////////////////////////
//  OID LDAP LOG FILE MONITORING
//////////////////////////
   { "ldap_log_file_monitoring", "Monitoramento de Arquivo de Log"},   
   { "ldap_log_file_name", "Nome do Arquivo de Log"},
   { "ldap_log_file_match_pattern", "Padr\u00e3o de Correspond\u00eancia"},
   { "ldap_log_file_ignore_pattern", "Ignorar Padr\u00e3o"},
   { "ldap_log_file_timestamp", "Timestamp"},
   { "ldap_log_file_match_count", "Padr\u00e3o de Arquivo de Log Correspondente \u00e0 Contagem de Linhas"},
   { "ldap_log_file_message", "Padr\u00e3o de Arquivo de Log Correspondente a Conte\u00fado"},
   { "ldap_log_file_match_count_cond", "{0}. {1} ultrapassou o limite de advert\u00eancia ({2}) ou cr\u00edtico ({3})."},
   { "ldap_log_file_match_count_cond_clear", "CLEARED - {0}. {1} ultrapassou o limite de advert\u00eancia ({2}) ou cr\u00edtico ({3})."},
   { "ldap_log_file_first_occur_time", "Primeira Ocorr\u00eancia"},
   { "ldap_log_file_last_occur_time","\u00daltima Ocorr\u00eancia"},        
    }; 
    /**
     * ListResourceBundle calls this method when a value is first needed. It copies every pair into
     * its own hash-based lookup table and answers handleGetObject and getKeys from that table, so
     * this method is not consulted on every lookup. The final modifier only stops the field from
     * being reassigned; the inner pairs stay writable. For EMAGENT_DEFAULT_MESSAGE_WITH_KEY, the
     * value O valor de {0} para {1} é {2} is returned with its placeholders intact. A caller
     * formatting it with CPU, host1 and 80 would get O valor de CPU para host1 é 80.
     */
    @Override
    public Object[][] getContents() {
        // The shared static array is returned itself, not a copy, so any code holding the
        // reference can change the pairs. Once the bundle's lookup table has been built from it,
        // later changes to the array are not seen by that bundle instance.
        return contents;
    }
}
