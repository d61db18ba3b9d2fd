package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese bundle for the JAAS log messages; ResourceBundle picks it by the "_pt_BR"
 * suffix for that locale and falls back to the parent bundles for any key not listed here, so the
 * class name must match the base bundle name exactly.
 */
public class JaasLogRBMsg_pt_BR extends ListResourceBundle
{

  /**
   * Get contents
   * @return Contents
   */
  protected Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy; ListResourceBundle reads it once to
    // build its lookup table, so changes made to the array after the first lookup do not reach the
    // cached bundle.
    return contents;
  }

  /**
   * Each row is a {key, message} pair; keys must be unique, since ListResourceBundle loads them
   * into a map and a duplicate key is not an error, so one row would quietly replace the other.
   * The message texts are MessageFormat patterns: {0}, {1} and so on are filled in order from the
   * logger's arguments, and a doubled single quote ('') prints as one apostrophe, so ''{0}'' shows
   * the argument inside single quotes. A lone single quote would instead start quoted text and
   * stop the placeholders after it from being replaced. Some keys are skipped (for example 00098
   * to 00125), so lookups for those keys get no text from this table. Rows with "\"" yield a
   * double quote in the runtime string, which MessageFormat leaves as is, so those messages show
   * the argument inside double quotes.
   */
  static final Object[][] contents =
  {
    {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL"} //NOI18N
    , {"JAAS_00001", "Não é possível encontrar o ID do tipo de solicitação para ''{0}''"} //NOI18N
    , {"JAAS_00002", "Não é possível processar a solicitação para ''{0}'' em ''{1}''"} //NOI18N
    , {"JAAS_00003", "Não é possível processar a solicitação em ''{0}''"} //NOI18N
    , {"JAAS_00004", "O método ''{0}'' não é suportado no recurso VM"} //NOI18N
    , {"JAAS_00005", "Não é possível extrair informações da Zona"} //NOI18N
    , {"JAAS_00006", "Exceção ao obter JavaPlatformInstance para a Zona"} //NOI18N
    , {"JAAS_00007", "Não é possível extrair informações do Modelo"} //NOI18N
    , {"JAAS_00008", "Zona não encontrada para o ID de Contexto ''{0}''"} //NOI18N
    , {"JAAS_00009", "URI ''{0}'' da Zona Inválido"} //NOI18N
    , {"JAAS_00010", "Erro ao obter informações Zona"} //NOI18N
    , {"JAAS_00011", "Informações de contexto não encontradas"} //NOI18N
    , {"JAAS_00012", "O método ''{0}'' não é suportado no recurso Componente da Instância do Aplicativo."} //NOI18N
    , {"JAAS_00013", "Não é possível EXCLUIR a Instância do Componente do Aplicativo."} //NOI18N
    , {"JAAS_00014", "Não é possível OBTER informações sobre o Componente do Aplicativo."} //NOI18N
    , {"JAAS_00015", "Não foi possível gerar o URI do modelo de serviço para o URN ''{0}''"} //NOI18N
    , {"JAAS_00016", "Chamada inválida para obter o URN"} //NOI18N
    , {"JAAS_00017", "Não é possível decodificar o URN"} //NOI18N
    , {"JAAS_00018", "Não é possível extrair o ApplicationInstanceComponent para o usuário ''{0}''"} //NOI18N
    , {"JAAS_00019", "O método ''{0}'' não é suportado no recurso ApplicationInstanceDeployment"} //NOI18N
    , {"JAAS_00020", "Não é possível encontrar as informações sobre ApplicationInstanceDeployment identificadas pelo ID ''{0}''"} //NOI18N
    , {"JAAS_00021", "Exceção ao preencher os dados de ApplicationInstanceDeployment identificados pelo ID ''{0}''"} //NOI18N
    , {"JAAS_00022", "Não é possível encontrar as informações sobre JavaPlatformInstance para ApplicationInstanceDeloyment identificadas pelo ID ''{0}''"} //NOI18N
    , {"JAAS_00023", "Exceção ao preencher as informações sobre JavaPlatformInstance para ApplicationInstanceDeployment identificadas pelo ID ''{0}''"} //NOI18N
    , {"JAAS_00024", "Não é possível encontrar informações sobre ApplicationInstanceDeployment com o ID ''{0}''"} //NOI18N
    , {"JAAS_00025", "Não é possível construir o espaço do URI para ApplicationInstanceDeployment com o ID ''{0}''"} //NOI18N
    , {"JAAS_00026", "Campo STATUS não especificado"} //NOI18N
    , {"JAAS_00027", "Campo STATUS especificado inválido"} //NOI18N
    , {"JAAS_00028", "Erro ao COLOCAR na instância do aplicativo "} //NOI18N
    , {"JAAS_00029", "Campo 'name' não encontrado para a ApplicationInstanceDeployment"} //NOI18N
    , {"JAAS_00030", "Campo 'application_instance_component' não encontrado para a ApplicationInstanceDeployment"} //NOI18N
    , {"JAAS_00031", "Não foi possível criar o aplicativo de implantação na JavaPlatformInstance ''{0}''"} //NOI18N
    , {"JAAS_00032", "Exceção ao tentar cancelar a implantação de ApplicationInstanceDeployment com o ID ''{0}''"} //NOI18N
    , {"JAAS_00033", "Não é possível encontrar a JavaPlatformInstance para a ApplicationInstanceDeploymentRequest com o ID ''{0}''"} //NOI18N
    , {"JAAS_00034", "Não é possível gerar os atributos para a ApplicationInstanceDeploymentRequest ''{0}''"} //NOI18N
    , {"JAAS_00035", "ID de contexto inválido"} //NOI18N
    , {"JAAS_00036", "O URI de solicitação ''{0}'' não está bem-formado para a ApplicationInstanceDeploymentRequest"} //NOI18N
    , {"JAAS_00037", "O método ''{0}'' não é suportado no recurso VM"} //NOI18N
    , {"JAAS_00038", "Não é possível extrair a origem de dados"} //NOI18N
    , {"JAAS_00039", "Não é possível determinar o URI da JavaServiceinsrance"} //NOI18N
    , {"JAAS_00040", "Campo Nome não especificado"} //NOI18N
    , {"JAAS_00041", "Campo do URL do domínio não especificado"} //NOI18N
    , {"JAAS_00042", "Campo do URL de conexão não especificado"} //NOI18N
    , {"JAAS_00043", "Campo Nome de Usuário/Senha do Banco de Dados não especificado"} //NOI18N
    , {"JAAS_00044", "Campo Driver não especificado"} //NOI18N
    , {"JAAS_00045", "Não foi possível criar a origem de dados, pois o nome DataSource é muito grande"} //NOI18N
    , {"JAAS_00046", "Não é possível criar a origem de dados"} //NOI18N
    , {"JAAS_00047", "O URI de solicitação ''{0}'' não está bem-formado para a DatasourceRequest"} //NOI18N
    , {"JAAS_00048", "Não é possível gerar os atributos para a Solicitação Datasource ''{0}''"} //NOI18N
    , {"JAAS_00049", "O método ''{0}'' não é suportado no recurso JavaPlatformInstance"} //NOI18N
    , {"JAAS_00050", "Nome de domínio vazio para a JavaPlatformInstance com o ID ''{0}''"} //NOI18N
    , {"JAAS_00051", "Nome de serviço vazio para a JavaPlatformInstance com o ID ''{0}''"} //NOI18N
    , {"JAAS_00052", "Não há suporte para POST na JavaPlatformInstance com o tipo de mídia ''{0}''"} //NOI18N
    , {"JAAS_00053", "Nome de serviço vazio para a JavaPlatformInstance com o ID ''{0}''"} //NOI18N
    , {"JAAS_00054", "Não é possível escalonar a instância por 0 servidores"} //NOI18N
    , {"JAAS_00055", "Não é possível encontrar os detalhes do cluster Weblogic para a JavaPlatformInstance com o ID ''{0}''"} //NOI18N
    , {"JAAS_00056", "Não é possível encontrar a contagem do servidor de cluster Weblogic para a JavaPlatformInstance com o ID ''{0}''"} //NOI18N
    , {"JAAS_00057", "A JavaPlatformInstance com o ID ''{0}'' já possui ''{1}'' servidores"} //NOI18N
    , {"JAAS_00058", "Exceção detectada ao submeter a solicitação de escalonamento para a JavaPlatformInstance com o ID ''{0}''"} //NOI18N
    , {"JAAS_00059", "Os servidores solicitados para escalonamento não podem ficar vazios"} //NOI18N
    , {"JAAS_00060", "Não é possível encontrar as informações sobre a JavaPlatformInstance identificadas pelo ID ''{0}''"} //NOI18N
    , {"JAAS_00061", "Não é possível encontrar a DataSource para a JavaPlatformInstance com o ID ''{0}''"} //NOI18N
    , {"JAAS_00062", "Não é possível construir o espaço de URI para a JavaPlatformInstance com o ID ''{0}''"} //NOI18N
    , {"JAAS_00063", "Não é possível encontrar drivers JDBC para a JavaPlatformInstance ''{0}''"} //NOI18N
    , {"JAAS_00064", "Não é possível encontrar ApplicationInstsanceDeployments para a JavaPlatformInstance com o ID ''{0}''"} //NOI18N
    , {"JAAS_00065", "Não é possível extrair os parâmetros necessários ao excluir a JavaPlatformInstance com o ID ''{0}''"} //NOI18N
    , {"JAAS_00066", "Falha ao submeter a solicitação de limpeza para a JavaPlatformInstance com o ID ''{0}''"} //NOI18N
    , {"JAAS_00067", "não é possível encontrar a contagem do servidor para o cluster Weblogic identificado pelo ID ''{0}''"} //NOI18N
    , {"JAAS_00068", "não é possível encontrar as informações sobre o nome do Domínio identificadas pelo ID ''{0}''"} //NOI18N
    , {"JAAS_00069", "não é possível encontrar as informações sobre o nome da Instância identificadas pelo ID ''{0}''"} //NOI18N
    , {"JAAS_00070", "É necessário para especificar um modelo válido no recurso JavaPlatformIntance"} //NOI18N
    , {"JAAS_00071", "Campo 'Name' não encontrado para a Instância"} //NOI18N
    , {"JAAS_00072", "Campo 'Zone' não encontrado para a Instância"} //NOI18N
    , {"JAAS_00073", "Não é possível iniciar a implantação da instância"} //NOI18N
    , {"JAAS_00074", "O URI de solicitação ''{0}'' não está bem-formado para a JavaPlatformInstanceRequest"} //NOI18N
    , {"JAAS_00075", "O URI de solicitação com o ID ''{0}'' não está bem-formado para a JavaPlatformInstanceRequest"} //NOI18N
    , {"JAAS_00076", "Não é possível gerar os atributos para a Solicitação JavaPlatformInstance ''{0}''"} //NOI18N
    , {"JAAS_00077", "Informações de contexto não encontradas"} //NOI18N
    , {"JAAS_00078", "O método ''{0}'' não é suportado no recurso VM"} //NOI18N
    , {"JAAS_00079", "Modelo não encontrado para o ID de Contexto ''{0}''"} //NOI18N
    , {"JAAS_00080", "Exceção ao obter JaasZone para o modelo ''{0}''"} //NOI18N
    , {"JAAS_00081", "Exceção ao obter JavaPlatformInstance para o modelo ''{0}''"} //NOI18N
    , {"JAAS_00082", "Erro ao extrair as Informações do Modelo"} //NOI18N
    , {"JAAS_00083", "Erro ao obter a lista Modelo."} //NOI18N
    , {"JAAS_00084", "Parâmetros de entrada inválidos; verifique a sintaxe novamente"} //NOI18N
    , {"JAAS_00085", "Não é possível localizar o espaço ''{0}'' do uri"} //NOI18N
    , {"JAAS_00086", "Falha ao criar o recurso"} //NOI18N
    , {"JAAS_00087", "A Categoria da Biblioteca de Software não foi configurada para Recurso de Infraestrutura"} //NOI18N
    , {"JAAS_00088", "Não foi possível obter a Categoria de Componente da Biblioteca de Software diante do URN ''{0}''"} //NOI18N
    , {"JAAS_00089", "O Tipo de Conteúdo ''{0}'' não é reconhecido para solicitações POST de várias partes"} //NOI18N
    , {"JAAS_00090", "Operação \"{0}\" não suportada para JavaPlatformInstanceRequest"} //NOI18N
    , {"JAAS_00091", "O status de JavaPlatformInstanceRequest só pode ser PARAR/INICIAR"} //NOI18N
    , {"JAAS_00092", "O status de DataSource só pode ser TESTE"} //NOI18N
    , {"JAAS_00093", "Não foi possível extrair a origem de dados, pois seu teste falhou."} //NOI18N
    , {"JAAS_00094", "Não foi possível implantar o aplicativo na iJavaPlatformInstance \"{0}\""} //NOI18N
    , {"JAAS_00095", "Erro Desconhecido ao executar a solicitação. Consulte o rastreio da pilha para obter mais detalhes."} //NOI18N
    , {"JAAS_00096", "O usuário ''{0}'' não tem acesso à interação de recurso do Tipo de Serviço de Nuvem ''{1}'' com o método ''{2}'' no tipo de aceite ''{3}'' e tipo de conteúdo ''{4}''"} //NOI18N
    , {"JAAS_00097", "Falha na Solicitação com o ID ''{0}'' porque a cota deixada para criação da instância da Plataforma Java do usuário é 0"} //NOI18N
    , {"JAAS_00126", "O campo STATUS não pode ser uma string em branco"} //NOI18N
    , {"JAAS_00129", "O campo 'name' não pode estar em branco para ApplicationInstanceDeployment"} //NOI18N
    , {"JAAS_00130", "O campo 'application_instance_component' não pode estar em branco para ApplicationInstanceDeployment"} //NOI18N
    , {"JAAS_00131", "O campo 'application_instance_component' contém URN inválido"} //NOI18N
    , {"JAAS_00140", "O campo Nome não pode estar em branco"} //NOI18N
    , {"JAAS_00142", "O campo URL de conexão não pode estar em branco"} //NOI18N
    , {"JAAS_00143", "O campo Nome do Usuário/Senha do banco de dados não pode ficar em branco"} //NOI18N
    , {"JAAS_00144", "Não é mais Usado"} //NOI18N
    , {"JAAS_00147", "Falha no teste de conexão do Data Source"} //NOI18N
    , {"JAAS_00150", "Não são dados de várias partes válidos"} //NOI18N
    , {"JAAS_00151", "Não é um tipo de conteúdo válido"} //NOI18N
    , {"JAAS_00152", "Nome de arquivo Inválido"} //NOI18N
    , {"JAAS_00153", "Arquivo não encontrado"} //NOI18N
    , {"JAAS_00154", "Não é possível transmitir o arquivo a ser submetido a upload"} //NOI18N
    , {"JAAS_00155", "Não é possível fazer upload do arquivo"} //NOI18N
  };

}
