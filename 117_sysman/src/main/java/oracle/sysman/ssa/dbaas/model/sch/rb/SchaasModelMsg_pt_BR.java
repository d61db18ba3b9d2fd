/*
 * Supplies the Brazilian Portuguese text for the Schema as a Service model, with the same keys, in
 * the same order, as the Korean bundle. ResourceBundle.getBundle tries the base name with _pt_BR,
 * then _pt, then no suffix. This class is therefore chosen only for a Portuguese locale whose
 * country is Brazil; a locale such as Portuguese with Portugal as its country never reaches it.
 * After the class is chosen, ListResourceBundle calls getContents and builds its key lookup from
 * the returned pairs. Keys missing here fall through to the parent bundle in that chain. A key
 * added to the model's messages therefore needs a row here, or Brazilian users see the parent's
 * text for it instead.
 */
package oracle.sysman.ssa.dbaas.model.sch.rb;

import java.util.ListResourceBundle;

/**
 * localizable strings for Schaas model
 *
 */

public class SchaasModelMsg_pt_BR extends ListResourceBundle
{
  /**
   * @return the contents of the Resource Bundle
   */
  @Override
  protected Object[][] getContents() { return s_contents; }
  /**
   * Each row pairs a lookup key with its Portuguese text, and the key must match the other
   * locales' keys exactly, since getString finds entries by key string alone. Values with numbered
   * placeholders are MessageFormat patterns that this bundle returns as they are, leaving the
   * formatting to the caller. For example, SSA_DPADMIN_CLOUD_FIND_A_OF_B formatted with 3 and 10
   * gives "3 de 10". SSA_SCHAAS_POOL_FIND_TARGETS_NUM formatted with 4 gives "4 alvos
   * encontrados.". SSA_SCHAAS_POOL_NO_MATCHED_TARGET puts its argument inside literal quotation
   * marks, which are written as escaped quotes so they stay inside the Java string. The
   * constraint, credential and threshold keys carry labels and descriptions only; the limit of 27
   * characters in SCHAAS_OBJ_MAX_LEN_ERR_MSG is plain text and is not computed. Reordering rows
   * changes nothing for lookup, because access is by key and not by position.
   */
  private static Object[][] s_contents = {

                                           {"SCHAAS_POOL_NAME", "Pool de Serviços do Esquema"}
                                          ,{"SCHAAS_POOL_DESC", "Criar um pool de Bancos de Dados adequado para o Schema-as-a-Service"}
			                              ,{"SCHAAS_CONSTRAINT_CPU_LABEL", "Utilização Máxima da CPU (%)"}
                                          ,{"SCHAAS_CONSTRAINT_CPU_DESC", "Define o limite máximo da CPU além do qual não é possível fazer solicitações de serviço. Se os bancos de dados forem controlados, o número de núcleos representará a contagem ou o número de núcleos presentes no host."}
			                              ,{"SCHAAS_CONSTRAINT_MEMORY_LABEL", "Alocação Máxima da Memória (%)"}
			                              ,{"SCHAAS_CONSTRAINT_MEMORY_DESC", "Define o limite máximo da memória além da qual não é possível fazer solicitações de serviço. A memória é a soma da SGA (System Global Area) e da PGA (Program Global Area)."}
			                              ,{"SCHAAS_CONSTRAINT_SERVICES_LABEL", "Número Máximo de Serviços"}
			                              ,{"SCHAAS_CONSTRAINT_SERVICES_DESC", "Define o limite máximo dos serviços além do qual não é possível fazer solicitações de serviço."}
			                              ,{"SCHAAS_CONSTRAINT_TARGET_TYPE_LABEL", "Tipo de Alvo"}
                                          ,{"SCHAAS_CONSTRAINT_TARGET_TYPE_DESC", "Tipo de Alvo"}
			                              ,{"SCHAAS_CONSTRAINT_PLATFORM_LABEL", "Plataforma"}
			                              ,{"SCHAAS_CONSTRAINT_PLATFORM_DESC", "Plataforma"}
			                              ,{"SCHAAS_CONSTRAINT_VERSION_LABEL", "Versão"}
			                              ,{"SCHAAS_CONSTRAINT_VERSION_DESC", "Versão"}
			                              ,{"DATABASE_CREDENTIAL_GUID", "GUID da Credencial do Banco de Dados"}
			                              ,{"DATABASE_CREDENTIAL_OWNER", "Proprietário da Credencial do Banco de Dados"}
			                              ,{"SHARED_STORAGE_LOCATION", "Localização de Armazenamento Compartilhado"}
			                              ,{"ENFORCE_WORKLOAD", "Impor Carga de Trabalho"}
			                              ,{"ENABLE_ALERTS", "Ativar Alertas"}
			                              ,{"ENFORCE_CPU", "Impor Restrição de CPU"}
			                              ,{"ENFORCE_STORAGE", "Impor Restrição de Armazenamento"}
			                              ,{"CPU_WARNING_THRESHOLD", "Limite de Advertência da CPU"}
			                              ,{"CPU_CRITICAL_THRESHOLD", "Limite Crítico da CPU"}
			                              ,{"MEMORY_WARNING_THRESHOLD", "Limite de Advertência da Memória"}
			                              ,{"MEMORY_CRITICAL_THRESHOLD", "Limite Crítico da Memória"}
			                              ,{"STORAGE_WARNING_THRESHOLD", "Limite de Advertência do Armazenamento"}
			                              ,{"STORAGE_CRITICAL_THRESHOLD", "Limite Crítico de Armazenamento"}
			                              ,{"SCHAAS_TEMPLATE_HANDLER_NAME", "Modelo do Schema-as-a-Service"}
                                          ,{"SCHAAS_TEMPLATE_HANDLER_DESCRIPTION", "Permite ao administrador criar um novo modelo de serviço para os Serviços de Esquema."}
			                              ,{"SSA_SCHAAS_POOL_NO_MATCHED_TARGET", "Nenhum alvo corresponde a \"{0}\"."}
                                          ,{"SSA_SCHAAS_POOL_FIND_TARGETS_NUM", "{0} alvos encontrados."}
                                          ,{"SSA_DPADMIN_CLOUD_FIND_A_OF_B", "{0} de {1}"}
                                          ,{"SCHAAS_REQUEST_NO_ZONE_SPECIFIED", "É necessário especificar uma zona válida para fazer uma solicitação de serviço."}
                                          ,{"SCHAAS_REQUEST_NO_REQUEST_DATA_AVLBL", "Não é possível extrair os detalhes da solicitação usando os dados de execução do procedimento."}
                                          ,{"SCHAAS_REQUEST_NO_HOST_CRED_AVLBL", "Não é possível extrair as credenciais do host da zona. Certifique-se de que haja uma credencial de host válida associada à zona."}
                                          ,{"SCHAAS_REQUEST_INVALID_ZONE_CRED", "Não é possível extrair os detalhes da credencial da zona. Certifique-se de que o conjunto de referências da credencial na zona ainda exista e esteja acessível no Enterprise Manager."}
                                          ,{"SCHAAS_REQUEST_NO_DB_CRED_AVLBL", "Não é possível extrair as credenciais do banco de dados do Pool. Certifique-se de que uma credencial do banco de dados válida esteja associada ao Pool de Esquemas."}
                                          ,{"SCHAAS_REQUEST_INVALID_DB_POOL_CRED", "Não é possível extrair os detalhes da credencial do Pool de Esquemas. Certifique-se de que o conjunto de referências da credencial no Pool ainda exista e esteja acessível no Enterprise Manager."}
                                          ,{"SCHAAS_CLEANUP_REQUEST_HANDLER_NAME", "Limpe o handler de solicitação do Schema-as-a-Service."}
                                          ,{"SCHAAS_CLEANUP_REQUEST_HANDLER_DESC", "Limpa os esquemas criados como parte da solicitação."}
                                          ,{"SCHAAS_CREATE_REQUEST_HANDLER_NAME", "Crie o handler de solicitação."}
                                          ,{"SCHAAS_CREATE_REQUEST_HANDLER_DESC", "Crie o handler de solicitação do Schema-as-a-Service."}
                                          ,{"SCHAAS_OBJ_MAX_LEN_ERR_MSG", "O nome do esquema não pode exceder 27 caracteres."}
                                          ,{"SCHAAS_OBJECTNAME_INVALID", "O nome contém caracteres inválidos.\" , . e \0 não são permitidos."}
		                                };

}
