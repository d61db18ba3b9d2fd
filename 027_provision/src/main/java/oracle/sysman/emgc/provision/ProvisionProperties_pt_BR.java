/*
 * Supplies Brazilian Portuguese text for message keys as key/translation pairs that
 * ListResourceBundle loads into a lookup map. ResourceBundle.getBundle matches this class to the
 * pt_BR locale by its suffix; a key missing here is searched in the parent bundle, such as a plain
 * pt one if present.
 */
package oracle.sysman.emgc.provision;

import java.util.ListResourceBundle;

public class ProvisionProperties_pt_BR extends ListResourceBundle
{ 
  /**
   * Rows pair a key with its text, grouped by prefix: FLD_ field labels, ERR_ and MSG_ messages,
   * TYPE_ and STATE_ labels, then four keys without a prefix. Messages carry positional
   * placeholders. Passed through MessageFormat, each doubled quote prints as one quote, so
   * ERR_InvalidFieldValue with arguments Nome, A and B gives O campo 'Nome' deve conter o valor
   * 'A', mas, em vez disso, contém 'B'. A key present in two rows would keep only the later text
   * once loaded into the map.
   */
  static private final Object[][] CONTENTS =
  {
    /* keys                             translations */
    { "FLD_CorpName", "Nome da Corporação"},
    { "FLD_ServiceId", "Identificador de Serviço"},
    { "FLD_ProductName", "Nome do Produto"},
    { "FLD_SubProductName", "Nome do Subproduto"},
    { "FLD_UrnVersion", "Versão do URN"},
    { "FLD_UrnType", "Tipo de URN"},
    { "FLD_Guid", "GUID de Repositório"},
    { "ERR_LoadingClass", "Houve um erro durante a carga da classe ''{0}''"},
    { "ERR_UnexpectedType", "Esperava o tipo ''{0}'', mas, em vez disso, recebeu o tipo ''{1}''"},
    { "ERR_InavlidKey", "A chave de mensagem ''{0}'' não está presente no pacote de recursos ''{1}''"},
    { "ERR_InvalidFieldCount", "Esperava ''{0}'' campos, mas, em vez disso, recebeu ''{1}'' campos"},
    { "ERR_InvalidFieldValue", "O campo ''{0}'' deve conter o valor ''{1}'', mas, em vez disso, contém ''{2}''"},
    { "ERR_NullFieldValue", "O campo obrigatório ''{0}'' não contém valor" },
    { "ERR_InvalidUrn", "O URN, ''{0}'', não está formatado de modo adequado"},
    { "ERR_InvalidOperation", "A Operação ''{0}'' não é suportada em ''{1}''"},
    { "ERR_NoContextSet", "O cliente da API deve definir um Contexto de Provisão antes de chamar outras operações." },
    { "ERR_NullUrnString", "URN Nulo"},
    { "MSG_UrnVersion", "1"},
    { "MSG_NoDatabaseConnection", "Não há conexão de banco de dados disponível no contexto de provisão. Isso acontecerá se um contexto de provisão for usado após ter expirado."},
    { "TYPE_Assign", "Designar" },
    { "TYPE_Configure", "Configurar" },
    { "TYPE_Schedule", "Programar" },
    { "TYPE_Stage", "Preparar" },
    { "TYPE_Reset", "Redefinir" },
    { "TYPE_Install", "Instalar" },
    { "TYPE_Provision", "Provisionar" },
    { "TYPE_Cancel", "Cancelar" },
    { "TYPE_Error", "Erro" },
    { "TYPE_Initial", "Inicial" },
    { "TYPE_InProgress", "Em Andamento" },
    
    { "STATE_Assigned", "Designado" },
    { "STATE_Ready", "Pronto" },
    { "STATE_Scheduled", "Programado" },
    { "STATE_Staging", "Testando" },
    { "STATE_Reset", "Redefinir" },
    { "STATE_Installing", "Instalando" },
    { "STATE_Provisioned", "Provisionado" },
    { "STATE_Error", "Erro" },
    { "STATE_Cancelled", "Cancelado" },
    { "STATE_Staged", "Testado" },
    
    { "hw", "Servidor de Hardware"},
    { "defaultImg", "Imagem Padrão"},
    { "cluster", "Cluster"},
    { "suiteInstance", "Instância de Suite"},
    
  };
  
  /**
   * Returns the static array itself on each call; ListResourceBundle reads the rows once it needs
   * them and looks up keys in its own map afterward.
   */
  public Object[][] getContents()
  {
    return CONTENTS;
  }
}
