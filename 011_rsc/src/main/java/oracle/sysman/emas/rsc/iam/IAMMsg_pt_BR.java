package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written. The base class implements
 * handleGetObject and handleKeySet from that array and keeps the resulting map, so later lookups
 * do not walk the array again. Calling getString on this bundle returns the value text for a key.
 * It throws MissingResourceException when neither this bundle nor any parent holds the key. The
 * class name must stay the base name plus the _pt_BR suffix, because getBundle derives the class
 * name it loads from the requested locale.
 */
public class IAMMsg_pt_BR extends ListResourceBundle
{
  /**
   * Must stay public and take no arguments, because ResourceBundle.getBundle creates bundle
   * classes reflectively through such a constructor. The body is empty because all the data lives
   * in the static contents array, which is set up once when the class is loaded, not once per
   * instance.
   */
  public IAMMsg_pt_BR()
  {
  }

  /**
   * Each row is a pair: the String key that callers pass in, followed by its translated value.
   * When ListResourceBundle builds its map, it casts each key to String and throws
   * NullPointerException on a null key or value. If a key were listed twice, the later row would
   * replace the earlier one. Values holding {0}, {1} or {2} are java.text.MessageFormat patterns;
   * for example, formatting "{0} Sistemas Encontrados" with the argument 3 gives "3 Sistemas
   * Encontrados". A single quote inside such a pattern would need doubling, since MessageFormat
   * reads it as the start of quoted text. The SINGLE rows spell the count out, while their PLURAL
   * partners take it as {0}.
   */
  static final Object[][] contents =
  {

   
    // Generic Strings
    { "IAM", "Identificar e Acessar o Painel de Controle" },
    { "KEY_METRICS", "M\u00e9tricas Principais" },
    { "KEY_METRICS_DESC", "Esta regi\u00e3o exibe as m\u00e9tricas mais cr\u00edticas de um alvo." },
    { "KEY_METRICS_NOT_CONF", "M\u00e9tricas Principais n\u00e3o est\u00e1 configurado" },
    { "METRICS_OVERVIEW", "Vis\u00e3o Geral das M\u00e9tricas" },
    { "METRICS_OVERVIEW_NOT_CONF", "Vis\u00e3o Geral das M\u00e9tricas n\u00e3o est\u00e1 configurado" },
    { "LOAD", "Carregar" },
    { "RESPONSE", "Resposta" },
    { "SECURITY", "Seguran\u00e7a" },
    { "PERF_OVERVIEW", "Vis\u00e3o Geral do Desempenho" },
    { "PERF_OVERVIEW_NOT_CONF", "Vis\u00e3o Geral do Desempenho n\u00e3o est\u00e1 configurado" },
    { "TOP_RESOURCE_USAGE", "Uso do Recurso (5 Principais componentes)" },
    { "TOP_RESOURCE_USAGE_DESC", "Esta regi\u00e3o exibe os 5 principais componentes do Gerenciamento de Identidades que consomem maior Utiliza\u00e7\u00e3o de CPU (%) e Utiliza\u00e7\u00e3o de Mem\u00f3ria (%)." },
    { "COMP_SUMMARY", "Resumo do Membro do Componente" },
    { "COMP_SUMMARY_DESC", "Esta regi\u00e3o fornece um resumo de todos os membros-alvo associados \u00e0 implementa\u00e7\u00e3o do Gerenciamento de Identidades descoberta com informa\u00e7\u00f5es sobre o status, vers\u00e3o, host, incidentes e altera\u00e7\u00f5es de configura\u00e7\u00e3o." },
    { "COMP_OVERVIEW", "Vis\u00e3o Geral do Tipo de Componente" },
    { "COMP_OVERVIEW_DESC", "Esta regi\u00e3o fornece uma vis\u00e3o geral de n\u00edvel alto de todos os tipos de componentes associados \u00e0 implanta\u00e7\u00e3o do Gerenciamento de Identidades descoberta com informa\u00e7\u00f5es sobre o status e os incidentes." },
    { "SUMMARY", "Resumo" },
    { "SYSTEMS", "Sistemas" },
    { "AVAILABILITY", "Disponibilidade" },
    { "TARGET_NOT_MONITORED_MSG", "Alvo N\u00e3o Monitorado" },
    { "TARGET_AVAIL_UNDETERMINED_MSG", "Disponibilidade do Alvo Indeterminada" },
    { "SYSTEMS_DESC", "Esta regi\u00e3o fornece uma vis\u00e3o geral de n\u00edvel superior de todos os Sistemas de Identidade e Acesso com informa\u00e7\u00f5es sobre o status dos componentes e incidentes do membro." },
    { "SERVICES", "Servi\u00e7os" },
    { "SERVICES_DESC", "Esta regi\u00e3o fornece uma vis\u00e3o geral de n\u00edvel superior de todos os Servi\u00e7os associados aos Sistemas de Identidade e Acesso com informa\u00e7\u00f5es sobre o status e os incidentes." },
    { "COMP_EMPTY", "Nenhum componente foi descoberto." },
    { "SYSTEMS_EMPTY", "Nenhuma sistema de Identifica\u00e7\u00e3o e Acesso foi criado." },
    { "SERVICES_EMPTY", "Nenhum Servi\u00e7o foi criado para o sistema de Identifica\u00e7\u00e3o e Acesso" },
    { "SERVICES_EMPTY_IAM", "Nenhum Servi\u00e7o foi criado relacionado aos alvos de Identidade e de Acesso" },
    { "TARGET_EMPTY", "Nenhum Alvo foi descoberto." },
    { "COMP_FOUND_SINGLE", "1 Tipo de Componente Encontrado" },
    { "COMP_FOUND_PLURAL", "{0} Tipos de Componentes Encontrados" },
    { "SYSTEMS_FOUND_SINGLE", "1 Sistema Encontrado" },
    { "SYSTEMS_FOUND_PLURAL", "{0} Sistemas Encontrados" },
    { "SERVICES_FOUND_SINGLE", "1 Servi\u00e7o Encontrado" },
    { "SERVICES_FOUND_PLURAL", "{0} Servi\u00e7os Encontrados" },
    { "TGT_EMPTY", "Nenhum alvo encontrado" },
    { "TGT_FOUND_SINGLE", "1 Alvo Encontrado" },
    { "TGT_FOUND_PLURAL", "{0} Alvos Encontrados" },
    { "NO_DATA", "N\u00E3o H\u00E1 Dados" },
    { "UNAVAILABLE", "N\u00E3o dispon\u00EDvel" },
   
    // Default target tip
    { "DSEE_OVERVIEW_DESC", "Esta regi\u00e3o exibe as m\u00e9tricas mais cr\u00edticas (incluindo Total de Opera\u00e7\u00f5es LDAP Conclu\u00eddas por segundo, Total de Conex\u00f5es por segundo e Total de Erros por segundo) dos Servidores do Directory Server Enterprise Edition." },
    { "OID_OVERVIEW_DESC", "Esta regi\u00e3o exibe as m\u00e9tricas mais cr\u00edticas (incluindo Resposta do Servidor, Total de Sess\u00f5es de Log-on Abertas e Log-in do Superusu\u00e1rio de LDAP com Falha) dos Servidores do Oracle Internet Directory." },
    { "OVD_OVERVIEW_DESC", "Esta regi\u00e3o exibe as m\u00e9tricas mais cr\u00edticas (incluindo Total de Conex\u00f5es Abertas, Total de Usu\u00e1rios e Total de IPs) dos Servidores do Oracle Virtual Directory." },
    { "OIM_CLST_OVERVIEW_DESC", "Esta regi\u00e3o exibe as m\u00e9tricas mais cr\u00edticas (incluindo Solicita\u00e7\u00f5es de Registro Personalizadas Conclu\u00eddas, Solicita\u00e7\u00f5es de Provisionamento Conclu\u00eddas e Solicita\u00e7\u00f5es de Concess\u00e3o de Atribui\u00e7\u00e3o Conclu\u00eddas) dos Cluster do Oracle Identity Manager descobertos." },
    { "OAM_OVERVIEW_DESC", "Esta regi\u00e3o exibe as m\u00e9tricas mais cr\u00edticas (incluindo Rela\u00e7\u00e3o de Sucesso/Falha de Autentica\u00e7\u00e3o, Rela\u00e7\u00e3o de Sucesso/Falha de Autoriza\u00e7\u00e3o e Rela\u00e7\u00e3o de Sucesso/Falha de LDAP) dos Servidores do Oracle Access Manager descobertos." },
    { "OAAM_OVERVIEW_DESC", "Esta regi\u00e3o exibe as m\u00e9tricas mais cr\u00edticas (incluindo Log-ins Bem-sucedidos, Log-ins com Falha e Log-ins Desafiados) dos Servidores do Oracle Adaptive Access Manager descoberto." },
    { "TARGET_OVERVIEW_SPARK_DESC", "Este gr\u00e1fico exibe as tend\u00eancias de desempenho da m\u00e9trica nas \u00faltimas 24 horas." },
      
    // Compliance 
    { "COMPLIANCE_SUMMARY", "Resumo de Conformidade" },
    { "TARGET_EVALUATIONS", "Avalia\u00e7\u00f5es de Alvos" },
    { "NO_IDM_TARGETS_FOUND", "N\u00e3o foram encontrados alvos de Gerenciamento de Identidade e Acesso." },
    { "NO_INCIDENTS_FOUND", "Nenhum Incidente relatado para os alvos de IDM" },
    { "TARGET_VIOLATIONS", "Viola\u00e7\u00f5es de Alvo" },

    // Target Names
    { "DSEE", "Oracle Directory Server Enterprise Edition" },
    { "DSEE_SVR", "Servidor do Directory Server Enterprise Edition" },
    { "DSEE_GRP", "Grupo de Servidores do Diret\u00f3rio" },
    { "DSEE_ENT", "Directory Server Enterprise" },
    { "COREID_ACCESS", "Access Manager - Access Server" },
    { "COREID_IDENTITY", "Access Manager - Identity Server" },
    { "DAS", "Servi\u00e7os de Administra\u00e7\u00e3o Delegados da Oracle" },
    { "DAS_SVR", "Servidor de Servi\u00e7os de Administra\u00e7\u00e3o Delegada" },
    { "DIP", "Oracle Directory Integration Platform" },
    { "DIP_SVR", "Servidor do Directory Integration Platform" },
    { "OAM", "Oracle Access Manager" },
    { "OAM_SVR", "Servidor do Access Manager" },
    { "OAM_CLST", "Cluster do Access Manager" },
    { "OAAM", "Oracle Adaptive Access Manager" },
    { "OAAM_SVR", "Servidor do Adaptive Access Manager" },
    { "OAAM_CLST", "Cluster do Adaptive Access Manager" },
    { "APM", "Oracle Authorization Policy Manager" },
    { "APM_SVR", "Authorization Policy Manager" },
    { "OID", "Oracle Internet Directory" },
    { "OID_SVR", "Servidor do Internet Directory" },
    { "OIF", "Oracle Identity Federation" },               
    { "OIF_SVR", "Identity Federation Server" },           
    { "OIM", "Oracle Identity Manager" },
    { "OIM_SVR", "Servidor do Identity Manager" },
    { "OIM_CLST", "Cluster do Identity Manager" },
    { "OIM_REPO", "Reposit\u00f3rio do Identity Manager" },
    { "OVD", "Oracle Virtual Directory" },
    { "OVD_SVR", "Servidor de Diret\u00f3rios Virtuais" },
    { "SSO", "Oracle Single Sign-On" },
    { "SSO_SVR", "Servidor de Sign-on \u00danico" },
    { "OUD", "Oracle Unified Directory" },
    { "OUD_SVR", "Servidor do Unified Directory" },

    // Homepage - table column labels
    { "NAME", "Nome" },
    { "TYPE", "Tipo" },
    { "STATUS", "Status" },
    { "VERSION", "Vers\u00e3o" },
    { "HOST", "Host" },
    { "INCIDENTS", "Incidentes" },
    { "CONFIG_CHANGES", "Altera\u00e7\u00f5es de Configura\u00e7\u00e3o (7 \u00FAltimos dias)" },
    
    // Homepage - Incidents label
    { "PATCHES_APPLIED", "Patches aplicados" },
    { "FATAL", "Fatal" },
    { "CRITICAL", "Cr\u00EDtico" },
    { "WARNING", "Advert\u00EAncia" },
    { "ESCALATED", "Escalado" },

    { "MEMBER_STATUS_SUMMARY", "Resumo do Status do Membro" },
    { "STATUS_SUMMARY", "Resumo de Status" },
    { "STATUS_UP", "Ativo" },
    { "STATUS_DOWN", "Inativo" },
    { "STATUS_OTHER", "Outros" },
    { "STATUS_ERROR", "Erro de Coleta de M\u00E9trica" },
    { "STATUS_BLACKOUT", "Blecaute" },
    { "STATUS_AGENT_DOWN", "Agente Inativo" },
    { "STATUS_TARGET_UNREACH", "Agente Inacess\u00EDvel" },
    { "STATUS_PENDING", "Status Pendente" },
    { "DATA_NA", "Dados n\u00E3o dispon\u00EDveis" },
    { "LOAD_AND_SEC", "Carga e Seguran\u00e7a" },
   
    // Homepage - metrics labels
    { "SVR_NAME", "Nome do Servidor" },
    
    { "UNMANAGED_SERVER_TITLE",      "Registrar Servidor N\u00e3o Gerenciado" },
    { "UNMANAGED_SERVER_ADD",        "Adicionar" },
    { "UNMANAGED_SERVER_EDIT",       "Editar" },
    { "UNMANAGED_SERVER_REMOVE",     "Remover" },
    { "UNMANAGED_SERVER_NAME",       "Nome" },
    { "UNMANAGED_SERVER_VENDOR",    "Fornecedor" },
    { "UNMANAGED_SERVER_PRODUCT_NAME", "Nome do Produto" },
    { "UNMANAGED_SERVER_VERSION",    "Vers\u00e3o" },
    { "UNMANAGED_SERVER_HOST",       "Host" },
    { "UNMANAGED_SERVER_PORT",       "Porta" },
    { "UNMANAGED_SERVER_IS_SSL",     "\u00C9 SSL" },
    { "UNMANAGED_SERVER_OK",       "OK" },
    { "UNMANAGED_SERVER_CANCEL",       "Cancelar" },

    { "VENDOR_NAME_MSFT", "Microsoft" },
    { "VENDOR_NAME_ORCL", "Oracle" },
    { "VENDOR_NAME_NOVL", "Novell" },
    { "VENDOR_NAME_SUNW", "Sun Microsystems" },
    { "VENDOR_NAME_IBM",  "IBM" },
    { "VENDOR_NAME_OID",  "OID" },
    { "VENDOR_NAME_OVD",  "OVD" },
    { "VENDOR_NAME_AD",   "d.C." },
    { "VENDOR_NAME_ADAM", "ADAM" },
    { "VENDOR_NAME_NOVELL", "Novell" },
    { "VENDOR_NAME_TIVOLI", "Tivoli" },
    { "VENDOR_NAME_SUN",    "Sun" },
    { "VENDOR_NAME_OPENLDAP", "Abrir LDAP" },
    
    { "PRODUCT_NAME_OID",      "Oracle Internet Directory" },
    { "PRODUCT_NAME_OVD",      "Oracle Virtual Directory" },
    { "PRODUCT_NAME_AD",       "Microsoft Active Directory" },
    { "PRODUCT_NAME_ADAM",     "Microsoft Directory Application Mode" },
    { "PRODUCT_NAME_SUN",      "Sun iPlanet Directory" },
    { "PRODUCT_NAME_NOVELL",   "Novell eDirectory" },
    { "PRODUCT_NAME_TIVOLI",   "IBM Tivoli Directory" },
    { "PRODUCT_NAME_OPENLDAP", "Abrir LDAP" },
    
    // Home Page
    { "HOME_CPU_UTILIZATION", "Utiliza\u00e7\u00e3o da CPU (%)" },
    { "HOME_MEM_UTILIZATION", "Utiliza\u00e7\u00e3o da Mem\u00f3ria (%)" },
    { "HOME_RESOURCE_USAGE", "Uso de Recursos" }, 
    { "HOME_ERRORS", "Erros" },
    { "HOME_NO_ERROR", "N\u00e3o h\u00e1 Erro" },

    // Related components and System Services section
    { "RELATED_COMP_TITLE",              "Componentes Relacionados" },
    { "RELATED_COMP_MAS_LOGIN",          "Esta se\u00e7\u00e3o cont\u00e9m dados que exigem um login para a farm." },
    { "RELATED_COMP_NO_DATA_AVAILABLE",  "N\u00e3o h\u00e1 dados dispon\u00edveis" },
    { "RELATED_COMP_NAME",               "Nome" },
    { "RELATED_COMP_TYPE",               "Tipo" },
    { "RELATED_COMP_STATUS",             "Status" },
    { "RELATED_COMP_HOST",               "Host" },
    { "RELATED_COMP_RESPONSE",           "Tempo M\u00e9dio de Resposta (segundos)" },
    { "RELATED_COMP_LOAD",               "Opera\u00e7\u00f5es M\u00e9dias (por segundo)" },
    
    { "UNKNOWN",                         "Desconhecido" },
    { "STAUTS_NOT_APPLICABLE",           "Status n\u00e3o aplic\u00e1vel" },

    
    { "ORACLE_DB", "Oracle Database" },
    { "DIP_QUARTZ_SCHEDULER", "DIP Quartz Scheduler" },
    { "NA", "n/d" },

    { "RESOURCE_USAGE", "Uso de Recursos" },
    { "CPU_UTIL", "Utiliza\u00e7\u00e3o da CPU (%)" },
    { "MEM_UTIL", "Utiliza\u00e7\u00e3o da Mem\u00f3ria (%)" },

    { "ADMIN_MENU",    "Administra\u00e7\u00e3o" },
    { "SECURITY_MENU", "Seguran\u00e7a" },
    { "LOGS_MENU",     "Logs" },
    { "ODSM_SUB_MENU", "Directory Services Manager" },
    { "APM_MENU",      "Authorization Policy Manager" },

    // Create System Wizard
    { "CREATE_SYS_WIZARD_NOTE" , "Seleciona a instala\u00e7\u00e3o do Gerenciamento de Identidades da tabela continua na pr\u00f3xima etapa para selecionar os alvos relacionados \u00e0 instala\u00e7\u00e3o."},
  
    // No IDM Instance page
    { "NO_IDM_INSTANCE_NOTE" , "Nenhuma Inst\u00e2ncia de IDM Monitorada" },
    { "NO_IDM_TARGETS_SELECTED" , "N\u00E3o H\u00E1 Alvos de IDM Selecionados" },

    // No targets for selected System
    { "TARGET_LIST_EMPTY",    "N\u00e3o h\u00e1 Alvos listados para o sistema" },
    { "SELECT",               "Selecionar" },
    { "INSTALL_VER",          "Vers\u00e3o de Instala\u00e7\u00e3o" },
    { "IDM_TYPES",            "Tipos de Alvo" },
    { "IAS",                  "Alvo-Raiz" },
    { "IDM_TARGETS",          "Alvos do IDM" },

    // Create IDM System wizard
    { "CREATE_SYS_WIZARD",                "Criar Sistema de Identidade e Acesso" },
    { "EDIT_SYS_WIZARD",                    "Editar Sistema de Identidade e Acesso" },
    { "TRAIN_CREATE_SYS_SELECT_INSTALL",  "Selecionar Instala\u00e7\u00e3o do Gerenciamento de Identidades" },
    { "TRAIN_CREATE_SYS_SELECT_TARGETS",  "Selecionar Alvos" },
    { "TRAIN_CREATE_SYS_SUMMARY",         "Resumo" },

    { "WIZARD_CREATE",               "Criar" },
    { "START_WIZARD",                "Iniciar" },

    { "SELECT_TARGETS_NOTE",    "Selecionar o Gerenciamento de Identidades e seus alvos relacionados que devem ser parte do sistema"},
    { "SELECTED_INSTALL_VERSION","Vers\u00e3o de Instala\u00e7\u00e3o Selecionada"},
    { "SELECTED_IAS",           "Alvo-Raiz Selecionado"},
    { "SELECTED_SYSTEM_TYPE",   "Tipo de Sistema Selecionado" },
    { "SYSTEM_NAME",            "Nome do Sistema"},  
    { "SELECT_SYSTEM_TIMEZONE", "Selecionar Fuso Hor\u00E1rio do Sistema" },

    { "ADD",                    "Adicionar"},
    { "REMOVE",                 "Excluir"},
    { "TARGET_DISPLAY_NAME",    "Nome para Exibi\u00E7\u00E3o do Alvo"},
    { "TARGET_NAME",            "Nome do Alvo" }, 
    { "TARGET_TYPE",            "Tipo de Alvo"},
    { "TIMEZONE",               "Fuso Hor\u00E1rio"},

    { "SUMMARY_PAGE_NOTE",      "Revise os dados e clique em OK para criar o Sistema"},
    { "EDIT_SUMMARY_PAGE_NOTE", "Revise os dados e clique em Finalizar para Salvar o Sistema"},
    { "SYSTEM_TIMEZONE",        "Fuso Hor\u00E1rio do Sistema"},
    { "OK_BUTTON",              "Finalizar" },
    
    { "SYSNAME_ERROR_MSG",     "O Nome do Sistema n\u00E3o pode ser nulo" },
    { "SYSTIMEZONE_ERROR_MSG", "O Fuso Hor\u00E1rio do Sistema n\u00E3o pode ser nulo" },
    { "NOSELECT_ERROR_MSG",    "Nenhum Registro Selecionado" }, 
    { "SYSCREATION_ERROR_MSG", "Ocorreu um erro durante a cria\u00E7\u00E3o do sistema." },
    { "CONFIRM_DIALOG",        "Confirma\u00E7\u00E3o" }, 
    { "CONFIRM_MESSAGE",       "O sistema \"{0}\" foi criado com sucesso." },

    { "GENERIC_IDM_SYSTEM",      "Sistema de Identidade e Acesso" }, 
    { "GENERIC_IDM_SYSTEM_TYPE", "generic_idm_system" }, 

    { "TRAIN_CREATE_SYS_CONFIRM" ,     "Confirmar" },    
    { "GOTO_SYS_HOME_PAGE" ,           "Ir Para a Home Page do Sistema"},
    { "SELECTED_TARGETS_FOR_SYS" ,     "Alvos Selecionados do Sistema" },
    { "TARGET_COLLECT_ERROR"     ,     "Exce\u00E7\u00E3o ao coletar dados sobre Alvos da Instala\u00E7\u00E3o selecionada" },

    // "Generic Targets"
    { "EDIT_SYSTEM",                      "Editar Sistema de Identidade e Acesso" },     
    { "DELETE_TGT",                       "Remover {0}" },     
    { "DELETE_TGT_CONFIRM",               "Voc\u00ea optou por remover {0} ({1}). Deseja prosseguir?" },
    { "DELETE_TGT_DSEC",                  "Quando o {0} for removido do Cloud Control, todos os alvos associados a ele tamb\u00e9m ser\u00e3o removidos." },
    { "DELETE_TGT_INFO",                  "O Alvo {0} ({1}) e todos os alvos associados a ele tamb\u00e9m ser\u00e3o exclu\u00eddos. {2}" },
    { "DELETE_TGT_FAILED",                "Falha ao excluir o alvo {0} ({1}) e todos os alvos associados a ele. Verifique os logs para obter detalhes." },
    { "DELETE_IAM_CLUSTERS",              "Voc\u00ea pode atualizar o Dom\u00ednio do Weblogic para monitorar esses alvos novamente." },
    { "DELETE_DSEE_ENT",                  "Voc\u00ea pode redescobrir o Directory Server Enterprise para monitorar esses alvos novamente." },
    
    { "DATA_IDENTITY",              "Armazenamento de Dados" },
    { "NO_DATA_IDENTITY_FOUND",            "Nenhum Armazenamento de Dados encontrado" },
    { "DATA_IDENTITY_TABLE_SUMMARY_TEXT",  "Informa\u00E7\u00F5es do Armazenamento de dados" },
    { "DATA_IDENTITY_NAME",                "Nome" },
    { "DATA_IDENTITY_TYPE",                "Tipo" },
    { "DATA_IDENTITY_STATUS",              "Status" },
    { "DATA_IDENTITY_HOST",                "Host" },
    { "DATA_IDENTITY_PORT",                "Porta" },
    
    // EM monitoring guide
    { "MANAGE_IDM",                "Gerenciar Oracle Identity Management" },
    { "MANAGE_IDM_SUMMARY",        "Esta demonstra\u00e7\u00e3o mostra como gerenciar o Oracle Identity Management com o Oracle Enterprise Manager Cloud Control 12c." },
    { "EM12C_COMPLIANCE_MANAGE_IDM", "Oracle Enterprise Manager 12c: Gerenciamento de Conformidade para o Oracle Identity Manager" },
    { "EM12C_COMPLIANCE_MANAGE_IDM_SUMMARY", "" },
    
    // MAS Channel
    {"VALID_CREDENTIALS", "Credenciais V\u00E1lidas."},

    // Identity and Access region, performance and diagnostics
    { "IDENTITY_ACCESS",              "Identidade e Acesso" },
    { "IDENTITY_ACCESS_REGION_TITLE", "Identidade e Acesso" },
    { "IDENTITY_ACCESS_REGION_DESC",  "Esta regi\u00e3o exibe alvos de Identidade e Acesso no sistema de engenharia" },
    { "NO_DATA_TO_DISPLAY",           "Nenhum dado a ser exibido" },
    { "SYSTEM_SERVICES",              "Sistemas e Servi\u00e7os" },
    { "PERFORMANCE",                  "Desempenho" },
    { "SEVERITY",                     "Severidade" },
    { "PRIORITY",                     "Prioridade" },
    { "LAST_UPDATED",                 "\u00daltima Atualiza\u00e7\u00e3o" },
    { "CATEGORY",                     "Categoria" },
    { "OVERVIEW",                     "Vis\u00e3o Geral" },
    { "PERFORMANCE_PAGE_CUSTOMIZATION", "Esta p\u00e1gina \u00e9 personaliz\u00e1vel. Ela permite que voc\u00ea adicione/remova regi\u00f5es. Voc\u00ea pode adicionar mais regi\u00f5es, como Regi\u00e3o de M\u00e9trica de Desempenho que exibe gr\u00e1ficos para as m\u00e9tricas e alvos escolhidos. Clique em Personalizar P\u00e1gina->Adicionar Conte\u00fado-> Gr\u00e1fico de M\u00e9trica de Desempenho." },
    { "METRIC_COLLECTION_ERROR_DB",   "Procure o erro de coleta de m\u00e9trica nos alvos de IDM devido a credenciais ausentes" },
    { "METRIC_COLLECTION_ERROR_OIM",  "Verifique o erro de coleta de m\u00e9tricas do Cluster do Oracle Identity Manager devido a credenciais ausentes." },
    { "METRIC_COLLECTION_ERROR_OAM",  "Verifique o erro de coleta de m\u00e9tricas do Cluster do Oracle Access Manager devido a credenciais ausentes." },
    { "METRIC_COLLECTION_ERROR_DB_IMPACT", "N\u00e3o definir as credenciais ou credenciais incorretas levar\u00e3o a erros de coleta de m\u00e9tricas em algumas delas" },
    { "METRIC_COLLECTION_ERROR_IMPACT", "Existe um Erro de Coleta de M\u00e9tricas neste alvo. Algumas m\u00e9tricas n\u00e3o ser\u00e3o coletadas" },
    { "FOR_EXAMPLE",                  "Por exemplo" },
    { "METRIC_COLLECTION_ERROR_RECOMMENDATION", "Verifique os logs. Verifique as credenciais de monitoramento do alvo, se for necess\u00e1rio." },
    { "METRIC_COLLECTION_ERROR_DB_RECOMMENDATION", "Informe as credenciais de monitoramento acessando Configura\u00e7\u00e3o->Seguran\u00e7a->Credenciais de Monitoramento." },
    { "IDM_DIAGNOSTICS",              "Diagn\u00f3stico de IDM" },
    { "METRIC_COLLECTION_ERROR",      "Procure o erro de coleta de m\u00e9trica nos alvos de IDM" },
    { "CPU_UTILIZATION_IAM",          "Utiliza\u00e7\u00e3o de CPU dos 3 Principais Alvos de IAM" },
    { "MEMORY_UTILIZATION_IAM",       "Utiliza\u00e7\u00e3o de Mem\u00f3ria dos 3 Principais Alvos de IAM" },
    { "OAM_REQUEST_AUTHNPERSEC",      "Solicita\u00e7\u00f5es de autentica\u00e7\u00e3o por segundo para Alvos do OAM" },
    { "METRIC_COLLECTION_ERROR_OID",  "Verifique se existe erro de coleta de m\u00e9tricas no alvo do Oracle Identity Directory." },
    { "METRIC_COLLECTION_ERROR_OVD",  "Verifique se existe erro de coleta de m\u00e9tricas no alvo do Oracle Virtual Directory." },
    { "DB_ASSOC_TEST_DESC_OAM",       "Verifique se o Oracle Database est\u00e1 associado ao Cluster do Oracle Access Manager" },
    { "DB_ASSOC_TEST_DESC_OIM",       "Verifique se o Oracle Database est\u00e1 associado ao Cluster do Oracle Identity Manager" },
    { "DB_ASSOC_TEST_IMPACT",         "O banco de dados usado pelo alvo n\u00e3o est\u00e1 associado ao alvo. As informa\u00e7\u00f5es de desempenho do banco de dados s\u00f3 podem ser mostradas depois que o alvo do banco de dados \u00e9 descoberto e monitorado com a Atribui\u00e7\u00e3o Normal." },
    { "DB_ASSOC_TEST_RECOMMENDATION", "Descubra o banco de dados do alvo." },
    { "PATCH_RECOMMENDATION",          "Resumo de Recomenda\u00e7\u00f5es de Patch" }

  };

  
  /**
   * ListResourceBundle calls this the first time a key is looked up or the key set is requested.
   * After that, the base class works from the map it built from the returned rows. The method
   * returns the shared static array itself, so every instance and every call gets the same object,
   * not a fresh copy.
   */
  public Object[][] getContents()
  {
    // No filtering or copying happens here. Row order matters only if a key appears twice, in
    // which case the last row wins when the map is built; otherwise entries may be regrouped
    // freely without changing any lookup result.
    return contents;
  }
}
