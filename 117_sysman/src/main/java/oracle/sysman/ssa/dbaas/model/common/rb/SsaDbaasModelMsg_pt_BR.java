/*
 * Provides the Brazilian Portuguese text for the same DBaaS model message keys, as a
 * ListResourceBundle chosen by ResourceBundle.getBundle for the pt_BR locale. A caller passes a
 * key such as NO_POOL_ASSOC and, if it formats the result with java.text.MessageFormat, supplies
 * the value for {0}. For example, a zone named A becomes "Associe um Pool à Zona 'A'." because the
 * doubled quotes collapse to single ones.
 */
package oracle.sysman.ssa.dbaas.model.common.rb;

import java.util.ListResourceBundle;

/**
 * The resource bundle for DBaaS model messages
 */

public class SsaDbaasModelMsg_pt_BR
extends ListResourceBundle
{

  /**
   * Returns the message table
   *
   * @see java.util.ListResourceBundle#getContents()
   */
  @Override
  protected Object[][] getContents()
  {
    // The returned table is read into the bundle's lookup map on the first lookup. If a key is
    // absent here, the search moves to the parent bundle, and getObject throws
    // MissingResourceException when no bundle in the chain has it. In ENCODE_FAILURE_MSG, \0 is a
    // Java octal escape, so the text holds a NUL character between the commas rather than a
    // backslash and a zero.
    return contents;
  }

  /**
   * The message table
   */
  static final Object[][] contents =
  {
    // Default Pool service request messages
    {"EMPTY_ZONE_LIST","Selecione pelo menos uma combinação de Zona e Pool para criar um modelo de serviço."},
    {"NO_POOL_ASSOC","Associe um Pool à Zona ''{0}''."},
    {"EMPTY_ROLE_LIST","Selecione pelo menos uma Atribuição para criar um modelos de serviço."},
    {"EMPTY_QUOTA_FOR_ROLE","Cota não definida para a atribuição {0}."},
    {"EMPTY_FIELD_ERR_MSG","Forneça um valor de entrada válido."},
    {"ENCODE_FAILURE_MSG","O nome contém um ou mais caracteres inválidos (\",\0,.). Especifique um nome válido."},
    {"ENTITY_AVBL_ERROR_MSG","A Entidade ''{0}'' não existe."},
    {"ENTITY_INPUT_ERROR_MSG","A Entidade ''{0}'' não tem o formato de entrada esperado."},
    {"REF_TARGET_NOT_UP","O destino ''{0}'' não está ativo e disponível."},
    {"REF_TARGET_HOST_ERROR","O host do destino de referência ''{0}'' não está acessível."},
    {"INCORRECT_REF_LOCATION","O local ''{0}'' não existe."},
    {"CLIENT_ERR_MSG_INVALID_INPUT_FORMAT","O parâmetro de entrada \"{0}\" tem um formato inválido."},
    {"CLIENT_ERR_MSG_INCOMPLETE_INPUT_FORMAT","Nem todos os parâmetros de entrada esperados são fornecidos."},
    {"CLIENT_ERR_MSG_WORKLOAD_EDIT","Os workloads a seguir estão sendo usados pelas solicitações de serviço e, por isso, não podem ser editados: \"{0}\"."},
    {"LIFE_CYCLE_STATUS","Status do Ciclo de Vida"},
    {"MISSION_CRITICAL","Missão Crítica"},
    {"PRODUCTION","Produção"},
    {"STAGING","Preparação"},
    {"TEST","Testar"},
    {"DEVELOPMENT","Desenvolvimento"},
    {"NONE","Nenhum"},
    // Default Pool Preferred Credentials msgs
    {"POOL_INVALID_PRIV_CREDS", "Não foram definidas credenciais privilegiadas padrão para o alvo {0}."},
    {"POOL_INVALID_PREF_CREDS", "Não foram definidas credenciais preferenciais padrão para o alvo {0}"},
    {"MISMATCH_PREF_CREDS", "As credenciais preferenciais padrão do Oracle Home do Database não são as mesmas para todos os membros "},
    // Maintain Pool msg
    {"POOL_MAINTAIN_MENU_HDR", "Manutenção"},

  };

}
