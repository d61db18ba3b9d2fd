/*
 * Supplies Brazilian Portuguese text for the same identity and access management messages as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle chooses it for locale pt_BR under the
 * base name generic_idm_systemMsg. It declares the same keys, in the same order, as the Korean
 * bundle, so every key that resolves in one also resolves in the other. If a key were dropped
 * here, lookup would go on through the parent chain (the pt bundle, then the base bundle). It
 * would throw MissingResourceException only if none of those bundles had the key.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * The class stays public and relies on the implicit no-argument constructor.
 * ResourceBundle.getBundle needs both to create it by reflection from the class name with the
 * _pt_BR suffix.
 */
public class generic_idm_systemMsg_pt_BR extends ListResourceBundle {
    /**
     * Rows are {key, value} pairs, copied into a map on the first lookup; a null key or value
     * would make that load throw NullPointerException. Values containing {n} are MessageFormat
     * patterns. PARTIALLY_SUCCESS_DETAIL_MESSAGE takes three arguments, so formatting it with
     * ("Shutdown", "a", "b") gives "Shutdown operação foi bem-sucedida nos alvos: a e falhou nos
     * alvos: b". If a value is formatted through MessageFormat, any literal single quote added to
     * it must be doubled, because a single quote starts a quoted section.
     */
    static final Object[][] contents = {{"IAM_SYS", "Sistema de Identidade e Acesso"},
                                                            {"SUMMARY_METRIC", "Métricas Resumidas"},
            {"SUMMARY_METRIC_VALUE", "Valor da Métrica de Resumo"},
            {"SUMMARY_METRIC_NAME", "Nome da Métrica de Resumo"},
            {"RESTART_IDM_TARGETS", "Reiniciar Alvos de IDM"},
            {"RESTART_IDM_TARGETS_JOB_DESC", "Job para interromper e iniciar alvos de IDM"},
                            {"STARTUP", "Inicializar"},
            {"SHUTDOWN", "Fazer Shut-down"},
            {"AVAILABILITY", "Disponibilidade"},
                            {"SHUTDOWN_QUES_ID", "Tem certeza de que deseja fazer shutdown dos alvos{0}?"},
            {"STARTUP_QUES_ID", "Tem certeza de que deseja inicializar os alvos{0} ?"},
            {"RESTART_QUES_ID", "Tem certeza de que deseja reiniciar os alvos {0} ?"},
            {"SHUTDOWN_POST_QUES_ID", "Esta ação interromperá o trabalho dos seguintes alvos: {0}"},
            {"STARTUP_POST_QUES_ID", "Esta ação iniciará os seguintes alvos: {0}"},
            {"CONFIRM_MENU_YES_BUTTON", "OK"},
            {"CONFIRM_MENU_NO_BUTTON", "Cancelar"},
            {"CRED_INIT_ERROR", "Erro ao inicializar credenciais."},
            {"TARGET_PREF_CRED_NOTSET", "Credenciais preferenciais não definidas para o alvo:{0}. Defina as credenciais preferenciais para o alvo ou substitua as credenciais preferenciais."},
            {"DB_CONNECTION_ERROR", "Ocorreu um erro ao obter a conexão com o repositório."},
            {"WEBLOGIC_DOMAIN_PROPS_MISSING", "Não foi possível executar a operação. Algumas das Propriedades de Domínio do Oracle Weblogic como MachineName ou porta não foi Encontrada para {0}. KeystoreFile será necessário se a porta for ativada por SSL. Certifique-se de que todas as propriedades do alvo foram definidas."},
            {"JOB_PROP_MISSING", "Não foi possível executar a operação. A propriedade do alvo não encontrada {0} do alvo {1}"},
            {"INVALID_START_OPERINFO", "O alvo {0} não pode ser inicializado, pois já está em execução."},
            {"INVALID_STOP_OPERINFO", "O alvo {0} não pode ser interrompido, pois ainda está inativo."},
            {"INVALID_RESTART_OPERINFO", "O alvo {0} não pode ser reinicializado, pois ainda está inativo."},
            {"NO_TARGETS", "O sistema não contém alvos"},
            {"EMGC_ADMINSERVER_SHUTDOWN", "Você não pode iniciar/interromper o Servidor de Administração do WebLogic no EM. MBeans necessários para a ação de salvar/interromper estão disponíveis somente no Servidor de Administração."},
            {"ADMINSERVER_DOWN", "O servidor de Administração do Weblogic {0} que gerencia o alvo {1} está desativado. Você não pode executar operações de iniciar/interromper no alvo. "},
            {"EM_SYSTEM_SHUTDOWN", "O destino {0} faz parte do Sistema EM. As operações de Controle do Processo não são suportadas nos membros do Sistema EM."},
            {"IAM_REPO_OPERATION_FAIL_STATUS", " Falha na operação {0} no alvo {1}. Consulte os resultados da execução do job para obter detalhes. "},
            {"JOB_EXEC_STATUS_ERROR", " Erro ao obter o status de execução do job {0}. "},
            {"EMSYSMEMBER_ERROR", " Erro ao obter EMSystemMember do alvo {0}. "},
            {"FORCEAGENTCOLLECTION_ERROR", " Erro em forceAgentCollection "},
            {"JOB_MESSAGE", "Nome dos jobs submetidos: {0} "},
            {"PROCESSING_IMAGE_DESC", "Operação do processo."},
            {"PROCESSING_MAIN_MSG", "A operação {0} está em andamento para os seguintes componentes de {1}"},
            {"CDB_START_DOMAIN_ISSUED", "A inicialização foi emitida para todos os servidores no domínio do componente..."},
            {"CDB_STOP_DOMAIN_ISSUED", "O shutdown foi emitido para todos os servidores no domínio do componente..."},
            {"SHUTDOWN_PARTIALLY_SUCCESS", "A operação de shutdown no alvo {0} foi parcialmente bem-sucedida."},
            {"PARTIALLY_SUCCESS_DETAIL_MESSAGE", "{0} operação foi bem-sucedida nos alvos: {1} e falhou nos alvos: {2}"},
            {"IAMSYS_OPERATION_SUC_STATUS", "A operação {0} no alvo {1} foi Bem-sucedida."},
            {"IAMSYS_OPERATION_FAIL_STATUS", " Falha na operação {0} no alvo {1}. Consulte os logs do aplicativo para obter detalhes. "},
            {"FAILED_TO_PERFORM_OPERATION", "Falha ao executar a Operação {0} no alvo {1}."},
            {"LOGS_FOR_TARGET", "Mensagens para o alvo {0}  "},
            {"PROCESSING_SEC_MSG", "Esta operação poderá levar alguns minutos para ser concluída."},
            {"PROCESSING_STATUS_MSG", "Executando a Operação Remota no Servidor"},
            {"JOB_RESULT", "Resultados"},
            {"JOB_SUMMARY", "Resumo"},
            {"JOB_COMPLETED_MSG", "Status : Concluído."},
            {"INSTRUCTION_JOBS_PAGE_LINK", "Os resultados da execução do job submetido pode ser visualizado clicando no link a seguir."},
                                            {"JOB_LOG_ERROR_HEADER", "Log de Erros"},
            {"PROCESSING_TIP", "Aguarde enquanto a operação está em andamento. Ela não pode ser cancelada. Ela continuará mesmo se a janela do browser estiver fechada."},
            {"PROCESSING_HEADER", "Processando: {0}"},
            {"STARTUP_PARTIALLY_SUCCESS", "O início da operação no alvo {0} foi parcialmente bem-sucedido."},
          {"GET_ASSOCTARGETS_ERROR", "Falha ao obter associações ao nome {0} para o alvo {1} "}

                            };
    /**
     * This override is the only place this bundle's own entries come from. getKeys also returns
     * keys inherited from parent bundles.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the static array unchanged, so the rows above are exactly what getString and
        // getObject see for this locale.
        return contents;
    }
    
    }
