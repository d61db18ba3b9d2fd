/*
 * Supplies the Brazilian Portuguese text for the pool creation screens as a list resource bundle:
 * a static table of key and message pairs that the standard ResourceBundle lookup reads through
 * getContents. The keys cover zone and target search labels, credential prompts and popup headers,
 * member and standby region headers and descriptions, placement constraint names, and validation
 * errors. Java's bundle loader picks this class for the pt_BR locale by its name suffix and falls
 * back to parent bundles for any key not listed here. Some messages hold numbered placeholders
 * that the caller fills in, since the bundle returns them unformatted.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.rb;

import java.util.ListResourceBundle;

/**
 * Class that contains resource bundle messages.
 */
public class PoolCreationMsg_pt_BR extends ListResourceBundle
{
  /**
   * Each row pairs a key with its translated text, and ListResourceBundle copies the rows into a
   * lookup map on first use, throwing NullPointerException on a null key or value. Values split
   * with + are joined at compile time into one string, so the trailing space in each piece must
   * stay. Formatted with java.text.MessageFormat and the arguments Host and db1,
   * POOL_INVALID_CREDS yields "A credencial Host selecionada é inválida para o alvo: db1", and a
   * single quote added to such a message must be doubled. POOL_HOST_MISSING_PLUGIN ends in a colon
   * and space, leaving room for text placed after it.
   */
  static final Object[][] contents = {
    {"DBAAS_ZONES_SEARCH", "Selecionar e Pesquisar: Zonas"},
    {"DBAAS_ZONES_NAME", "Nome da Zona"},
    {"DBAAS_ZONES_DESC", "Descrição da Zona"},
    {"DBAAS_DB_SEARCH", "Selecionar e Adicionar Alvos"},
    {"DBAAS_DB_NAME", "Nome"},
    {"DBAAS_OH_LOC", "Localização"},
    {"DBAAS_DB_TYPE", "Tipo"},
    {"DBAAS_DB_GROUP", "Grupo"},
    {"DBAAS_DB_ON_HOST", "No Host"},
    {"DBAAS_DB_STATUS", "Status"},
    {"SSA_DBAAS_ADD_NEW_CRED_DESC", "Informe o nome do usuário e a senha que você deseja usar para esta nova credencial."},
    {"SSA_DBAAS_ADD_NEW_DB_CRED_DESC", "Informe o nome do usuário e a senha que você deseja usar para esta nova credencial. As credenciais do banco de dados requerem privilégios SYSDBA."},
    {"SSA_DBAAS_ADD_NEW_ASM_CRED_DESC", "Informe o nome do usuário e a senha que você deseja usar para esta nova credencial nos alvos do ASM."},
    {"SSA_DBAAS_ADD_NEW_DB_SYSKM_CRED_DESC", "Informe o nome do usuário e a senha que você deseja usar para essa nova credencial. As credenciais do " +
    "banco de dados requerem privilégios SYSKM."},
    {"SSA_DBAAS_POOL_CREATION_DB_TGT_TYPE", "Instância do Banco de Dados"},
    {"SSA_DBAAS_POOL_CREATION_RAC_TGT_TYPE", "Banco de Dados de Cluster"},
    {"SSA_DBAAS_POOL_CREATION_OH_TGT_TYPE", "Oracle Home"},

    {"DB_TGT_TYPE_SINGULAR", "Banco de Dados"},
    {"DB_TGT_TYPE_PLURAL", "Bancos de Dados"},
    {"OH_TGT_TYPE_SINGULAR", "Oracle Home"},
    {"OH_TGT_TYPE_PLURAL", "Oracle Homes"},
    {"CDB_TGT_TYPE_SINGULAR", "Banco de Dados do Container"},
    {"CDB_TGT_TYPE_PLURAL", "Bancos de Dados de Container"},
    {"HOST_TGT_TYPE_SINGULAR", "Host"},
    {"GI_HOST_TGT_TYPE_SINGULAR", "Infraestrutura de Grade"},
    {"ROOT_HOST_TGT_TYPE_SINGULAR", "Raiz"},
    {"ASM_TGT_TYPE_SINGULAR", "ASM"},
    {"POOL_EMPTY_TGT_LIST", "Nenhum {0} selecionado para este pool. Selecione, pelo menos, um {1} para criar o pool."},
    {"POOL_EMPTY_GI_CREDS", "Você deve selecionar uma credencial da Infraestrutura de Grade que será usada para criar um novo serviço do banco de dados."},
    {"POOL_EMPTY_HOST_CREDS", "É necessário selecionar uma credencial de Host válida."},
    {"POOL_EMPTY_DB_CREDS", "É necessário selecionar uma credencial de Banco de Dados válida."},
    {"POOL_INVALID_CREDS", "A credencial {0} selecionada é inválida para o alvo: {1}"},
    {"POOL_INVALID_SYSDBA_CRED", "Credencial do Banco de Dados inválida. Somente credenciais SYSDBA são permitidas."},
    {"PDBAAS_POOL_MISSING_ALL_CONSTRAINTS", "Defina pelo menos uma restrição de política de posicionamento para o Pool. Número Máximo de " +
    "Bancos de Dados Plugáveis em qualquer Banco de Dados de Container e/ou especifique o Máximo de cargas de trabalho associadas às " +
    "solicitações de Serviço do Banco de Dados Plugável."},
    {"SCHAAS_POOL_MISSING_ALL_CONSTRAINTS", "Defina pelo menos uma restrição de política de posicionamento para o Pool. Número Máximo de " +
    "Serviços em qualquer Banco de Dados e/ou especifique o Máximo de cargas de trabalho associadas às solicitações de Serviço de Esquema."},
    {"POOL_HOST_MISSING_PLUGIN", "Para cada Oracle Home selecionado, o Agente de Gerenciamento que monitora seu host deve ter o plug-in do Oracle Database, " +
    "versão 12.1.0.3.0 ou superior, implantado. Os hosts a seguir não têm o plug-in necessário implantado: "},
    {"POOL_MEMBER_MISSING_METRICS", "Métricas não disponíveis para {0}."},
    {"POOL_MEMBER_MISSING_METRICS_RESOLUTION", "A coleção de métricas de um alvo pode ser iniciada na home page do alvo " +
    "(Alvo -> Configuração -> Última Coletada)."},
    {"POOL_INVALID_TARGETS", "Os alvos selecionados não são válidos. Selecione todos ou nenhum dos alvos configurados com " +
    "Criptografia de Dados Transparente (TDE)."},

    {"HOST_CRED_POPUP_HDR", "Criar Credenciais de Host"},
    {"DB_CRED_POPUP_HDR", "Criar Credenciais de Banco de Dados"},
    {"DB_SYSKM_CRED_POPUP_HDR", "Criar Credenciais do Gerenciador da Área de Armazenamento do Banco de Dados"},

    {"DB_CRED_REGION_DESC", "Especifique as credenciais de host que serão usadas para executar operações de criação de bancos de dados. " +
    "As credenciais-raiz são opcionais. Elas serão necessárias se você pretende usar este pool para solicitações de bancos de dados " +
    "clonados de snapshots. As credenciais da Infraestrutura de Grade também são opcionais. Elas são necessárias se você pretende usar este " +
    "pool para clonagem ativa de um banco de dados usando ASM."},
    {"SCH_CRED_REGION_DESC", "Especifique as credenciais de " +
    "bancos de dados que serão usadas para executar operações de banco de dados, como a " +
    "criação de esquema. As credenciais do banco de dados requerem privilégios SYSDBA."},
    {"PDB_CRED_REGION_DESC", "Especifique as credenciais de " +
    "bancos de dados que serão usadas para executar operações de banco de dados, como a " +
    "criação do Banco de Dados Plugável. As credenciais do banco de dados requerem privilégios SYSDBA."},
    {"DB_CRED_HIDE_MSG", "Este pool de software foi criado em outra versão do plug-in do Oracle Cloud Application. " +
    "Por isso, a seleção da credencial está desativada."},

    {"DB_MEMBER_REGION_HDR", "Oracle Homes"},
    {"SCH_MEMBER_REGION_HDR", "Bancos de Dados"},
    {"PDB_MEMBER_REGION_HDR", "Bancos de Dados de Container"},
    {"DB_MEMBER_REGION_DESC", "Adicione um ou mais Oracle Homes ao pool. Todos os Oracle Homes devem residir na mesma " +
    "zona de infraestrutura de PaaS. A homogeneidade é controlada pelos filtros de alvos que não podem ser modificados " +
    "depois que o pool é criado."},
    {"SCH_MEMBER_REGION_DESC", "Adicione um ou mais bancos de dados ao pool. Todos os bancos de dados devem residir na mesma " +
    "zona de infraestrutura de PaaS. A homogeneidade é controlada pelos filtros de alvos que não podem ser modificados " +
    "depois que o pool é criado."},
    {"PDB_MEMBER_REGION_DESC", "Adicione um ou mais Bancos de Dados de Container ao pool de uma única zona de infraestrutura de PaaS. " +
    "A homogeneidade é controlada pelos filtros de alvos que não podem ser modificados " +
    "depois que o pool é criado."},

    {"DB_CONSTRAINTS_MAX_INST_NAME", "Número Máximo de Instâncias do Banco de Dados por Host"},
    {"SCH_CONSTRAINTS_MAX_INST_NAME", "Número Máximo de Serviços de Banco de Dados"},
    {"SCH_CONSTRAINTS_MAX_INST_SHORT_NAME", "Serviços"},
    {"PDB_CONSTRAINTS_MAX_INST_NAME", "Número Máximo de Bancos de Dados Plugáveis"},
    {"PDB_CONSTRAINTS_MAX_INST_SHORT_NAME", "Bancos de Dados Plugáveis"},

    {"DB_HOST_ASSOC_VALIDATION_ERROR", "Associações de alvos obrigatórios não disponíveis para {0}."},

    {"DB_STANDBY_REGION_HDR", "Pools em Stand-by"},
    {"DB_STANDBY_REGION_DESC", "Associe um ou mais Pools para provisionar os Bancos de Dados Stand-by Físicos. " +
    "A lista \"Adicionar\" contém um conjunto de Pools filtrados com base na matriz de compatibilidade do Dataguard."},
    {"DB_POOLS_SEARCH", "Adicione Pools Stand-by"},
    {"DB_POOL_NAME", "Nome"},
    {"POOL_INVALID_PRIV_CREDS", "Não foram definidas credenciais {0} privilegiadas padrão para o alvo {1}."},
    {"POOL_INVALID_PREF_CREDS", "Não foram definidas credenciais {0} preferenciais padrão para o alvo {1}"},
    {"MISMATCH_PREF_CREDS", "As credenciais preferenciais padrão do OracleHome do Database não são as mesmas para todos os membros"},


    {"DB_POOL_DESC", "Descrição"},
  };

  /**
   * This method returns the resource strings.
   * @return This method returns the array of resource strings
   */
  @Override
  protected Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. ListResourceBundle calls this when it
    // first builds its lookup map, and later lookups read that map rather than the array.
    return contents;
  }
}
