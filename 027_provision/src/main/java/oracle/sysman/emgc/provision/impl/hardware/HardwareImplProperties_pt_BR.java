/*
 * Provides the Brazilian Portuguese texts for the hardware-server error keys, selected when the
 * bundle base name is resolved for the pt_BR locale. Otherwise getBundle falls back along its
 * candidate locales, such as pt. ListResourceBundle reads the pairs from getContents once, the
 * first time a key is looked up, and answers later calls from its own table. A key missing from
 * this array is looked up in the parent bundle instead of failing here.
 */
package oracle.sysman.emgc.provision.impl.hardware;

import java.util.ListResourceBundle;

public class HardwareImplProperties_pt_BR extends ListResourceBundle
{
  /**
   * Every key must match the spelling in the sibling bundles exactly, since lookups use exact
   * string keys. A duplicate key would leave only one of its texts in the lookup table. The values
   * for ERR_Invalid_Parameter and ERR_Device_Details_Not_Available each take one argument at {0}.
   */
  private static final Object[][] CONTENTS = { 
      {"ERR_Invalid_State_For_Cancel_Assignment", "O estado de um ou mais Servidores de Hardware não é válido para cancelar a Designação."},      
      {"ERR_NO_HARDWARE_SERVER_FOUND", "Não foram encontrados Servidores de Hardware."},
      {"ERR_NO_CHILD_IMAGEFOUND_FOR_Given_URN", "Não foi encontrada child Image para determinada Imagem do Suite."},
      {"ERR_NO_HARDWARE_SERVER_FOUND_For_Given_URN", "Não foi encontrado um Servidor de Hardware para o URN em questão."},
      {"ERR_Invalid_State_For_Initiating_The_Provisioning", "O estado de um ou mais Servidores de Hardware não é válido para iniciar o Provisionamento."},
      {"ERR_Invalid_State_While_Changing_State_To_Reset", "O estado do Servidor de Hardware Alvo não é válido para que o status seja alterado para Redefinir."},
      {"ERR_Invalid_State_While_Changing_State_To_Install", "O estado do Servidor de Hardware Alvo não é válido para que o status seja alterado para Instalar."},
      {"ERR_Invalid_State_While_Changing_State_To_Provisioned", "O estado do Servidor de Hardware Alvo não é válido para que o status seja alterado para Provisionado."},
      {"ERR_Invalid_State_While_Updating_Staging_Progress", "O estado do Servidor de Hardware Alvo não é válido para atualizar o Andamento do Teste."},
      {"ERR_Invalid_State_While_Updating_Install_Progress", "O estado do Servidor de Hardware Alvo não é válido para atualizar o Andamento da Instalação."},
      {"ERR_Invalid_State_While_Getting_Error_Mesg", "O estado do Servidor de Hardware Alvo não é válido para retornar um erro."},
      {"ERR_Error_while_Getting_Status_Message", "Ocorreu um erro durante a recuperação da mensagem de status."},
      {"ERR_Invalid_Parameter", "Foi encontrado um parâmetro inválido: ''{0}''. Verifique o Valor."},
      {"ERR_Target_Not_Created", "Criação da entrada de Servidor de Hardware no Banco de Dados falhou."},
      {"ERR_No_Assignment_Found_to_Update_Success", "Não foram encontradas Designações para o Servidor de Hardware alvo."},
      {"ERR_No_Error_Message_Found", "Não foram encontradas mensagens de erro."},
      {"ERR_Device_Details_Not_Available", "Os detalhes do dispositivo do host ''{0}'' não foram encontrados \n Atualize a configuração do host e repita a execução do Job "},
      {"ERR_InternalError", "Houve um erro interno."},
      {"ERR_InternalErrorWhileGettingHostName", "Ocorreu um erro interno durante a obtenção do Nome do Host do alvo."},
      {"ERR_Invalid_Connection_Or_Context", "Ocorreu um erro durante a obtenção de um contexto de Conexão/Provisão válido."},
      {"ERR_Invalid_Target_Type", "Tipo de alvo desconhecido especificado no estado."}
  };
  
  @Override
  public Object[][] getContents()
  {
    // Returns the static array directly, so all callers share one instance.
    return CONTENTS;    
  }
  
}
