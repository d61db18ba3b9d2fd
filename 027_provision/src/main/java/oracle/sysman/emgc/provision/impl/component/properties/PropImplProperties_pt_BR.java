/*
 * Supplies Brazilian Portuguese text for property-type, property-path, value-generator and
 * constraint error messages, plus a few labels and one field/value format pattern, all looked up
 * by fixed string keys. The single table is handed to ListResourceBundle through getContents, and
 * ResourceBundle picks this class when the requested locale is pt_BR. Keys absent here are
 * resolved through the parent bundle chain (for example a pt or base bundle) by the standard
 * ResourceBundle lookup. Placeholders such as {0} and {1} are filled in by whoever formats the
 * retrieved pattern.
 */
package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.ListResourceBundle;

/**
 * The deprecation mark only produces compiler warnings on direct references to this class.
 * ResourceBundle.getBundle finds locale bundles by class name at run time, so the mark does not
 * stop the bundle from being loaded.
 */
@Deprecated
public class PropImplProperties_pt_BR  extends ListResourceBundle
{
  /**
   * Each row is a key/value pair, and both entries must be non-null Strings, or ListResourceBundle
   * throws NullPointerException when it builds its lookup table. If a key appears twice, the later
   * row replaces the earlier one in that table. The patterns follow java.text.MessageFormat
   * syntax, so when a pattern is formatted that way, ''{0}'' prints the argument inside single
   * quotes. For example, ERR_IndexOutOfRange formatted with "disks", "List", 5 and 3 yields "...no
   * caminho 'disks' recebeu um índice '5' que está fora da faixa 0..3.". A pattern may skip an
   * index: ERR_MinValue, ERR_MaxValue and ERR_PositiveValue read only {1}, so the caller's value
   * must sit in the second argument slot. Patterns split with + are compile-time constants, so
   * each one is still a single String. Trailing commas inside some rows are legal Java and add no
   * element.
   */
  static private final String [][] CONTENTS = 
    {
      { "ERR_ChildrenNotSupported", "Opera\u00E7\u00F5es relacionadas a filhos n\u00E3o s\u00E3o suportadas para este tipo: ''{0}''" },
      { "ERR_NoSuchAttr", "O tipo \"{0}\" n\u00E3o tem um atributo com o nome \"{1}\"" },
      { "ERR_NoSuchChild", "O tipo \"{0}\" n\u00E3o tem um tipo filho com o nome \"{1}\"" },
      { "ERR_NoSuchType", "A refer\u00EAncia de tipo ''{0}'' n\u00E3o identifica um tipo no dicion\u00E1rio." },
      { "ERR_CreatingValue", "Houve um erro durante a cria\u00E7\u00E3o de um valor do tipo ''{0}'' e da classe ''{1}''" },
      { "ERR_CreatingValueFromString", "Houve um erro durante a cria\u00E7\u00E3o de um valor do tipo ''{0}'' com base em ''{1}''" },
      { "ERR_MinGreaterThanMax", "O valor m\u00E1ximo especificado deve ser maior do que o valor m\u00EDnimo." },
      { "ERR_BootMointPointRaidLevelZero", "O ponto de montagem '/boot' n\u00E3o pode ter o n\u00EDvel RAID como 'RAID 0'" },
      { "ERR_UnexpectedValue", "Era esperado um valor do tipo ''{0}'', mas, em vez disso, foi recebido ''{1}''." },
      { "ERR_ExpectedOpenBracket", "Era esperado um colchete de abertura, ''['',  no caminho de propriedade ''{0}''." },
      { "ERR_ExpectedCloseBracket", "Era esperado um colchete de fechamento, '']'', "+
      " no caminho de propriedade ''{0}''." },
      { "ERR_RenderingPropertyXML", "Houve um erro durante a convers\u00E3o da propriedade ''{0}'' do tipo ''{1}'' para XML." },
      { "ERR_RenderingDictionaryXML", "Houve um erro durante a convers\u00E3o do dicion\u00E1rio de propriedades para a classe ''{0}''." },
      { "ERR_CreatingXMLClassForType", "Houve um erro durante a cria\u00E7\u00E3o da classe XML ''{1}'' para o tipo de propriedade ''{0}''." },
      { "ERR_CreatingTypeFromXMLClass", "Houve um erro durante a cria\u00E7\u00E3o do tipo de propriedade ''{0}''  para a classe ''{1}''." },
      { "ERR_ImporoperInitialValue", "O valor inicial especificado, ''{1}'', n\u00E3o \u00E9 apropriado para o tipo ''{0}''." },
      { "ERR_CreatingXmlProcessor", "Houve um erro durante a cria\u00E7\u00E3o do processador XML para o pacote ''{0}''." },
      { "ERR_InternalizingXml", "Houve um erro durante a internaliza\u00E7\u00E3o da classe JAXB gerada, ''{0}'', com base no c\u00F3digo XML:\n {1}" },
      { "ERR_CreatingXmlPropertyDictionaryClass", "Houve um erro durante a cria\u00E7\u00E3o de uma inst\u00E2ncia da classe de dicion\u00E1rio de propriedades JAXB gerada, ''{0}''." },
      { "ERR_CannotRemoveTypeFromParent", "Houve uma tentativa de remover o tipo ''{0}'' do dicion\u00E1rio pai. Os tipos em dicion\u00E1rios pais "+
      "s\u00E3o ''somente para leitura'' e, portanto, n\u00E3o podem ser removidos." },
      { "ERR_UnsupportedConstraint", "A restri\u00E7\u00E3o especificada, ''{0}'', n\u00E3o \u00E9 suportada para o tipo ''{1}''." },
      { "ERR_EnumMustHaveChoices", "Especifique pelo menos uma op\u00E7\u00E3o para tipos Enumerados." },
      { "ERR_MapShouldHaveChildren", "Voc\u00EA dever\u00E1 especificar pelo menos um filho nomeado para tipos de Mapa." },
      { "ERR_IndexedTypesMustHaveMemberType", "Voc\u00EA dever\u00E1 especificar o tipo de elementos que os tipos indexados cont\u00EAm." },
      { "ERR_NamedChildMustHaveName", "Voc\u00EA dever\u00E1 especificar um nome para todos os Filhos Nomeados." },
      { "ERR_NamedChildMustHaveType", "O filho nomeado ''{0}'' deve ter um tipo." },
      { "ERR_DuplicateChildName", "O mapa j\u00E1 cont\u00E9m um filho nomeado ''{0}''. N\u00E3o s\u00E3o permitidos valores duplicados." },
      { "ERR_InvalidChildName", "O nome do filho especificado, ''{0}'', \u00E9 inv\u00E1lido porque cont\u00E9m um caractere inv\u00E1lido ou o nome especificado j\u00E1 existe. "+
      "Certifique-se de que os nomes de filhos n\u00E3o contenham o caractere ''{1}''." },

      { "ERR_OperationNotSupported", "Esta opera\u00E7\u00E3o n\u00E3o \u00E9 suportada para propriedades dos tipos ''{0}''." },
      { "ERR_InvalidPropertyValuePath", "O valor da propriedade do tipo ''{1}'' no caminho ''{0}'' n\u00E3o pode acessar um valor com o nome ''{2}''." },
      { "ERR_IndexOutOfRange", "O valor da propriedade do tipo ''{1}'' no caminho ''{0}'' recebeu um \u00EDndice ''{2}'' que est\u00E1 fora da faixa 0..{3}." },
      { "ERR_InvalidIndex", "O valor da propriedade do tipo ''{1}'' no caminho ''{0}'' recebeu um \u00EDndice inv\u00E1lido ''{2}''." },
      { "ERR_InvalidPath", "O caminho ''{0}'' n\u00E3o \u00E9 v\u00E1lido para o tipo de propriedade especificado." },
      { "ERR_InvalidProperites", "Uma ou mais propriedades s\u00E3o inv\u00E1lidas." },

      { "ERR_ModifyingDefaultDictionary", 
        "Voc\u00EA n\u00E3o tem permiss\u00E3o para modificar o conte\u00FAdo do dicion\u00E1rio padr\u00E3o. "+
        "Em vez disso, crie um novo dicion\u00E1rio e adicione tipos para ele." },

      { "ERR_CreatingDynamicType", "Houve um erro durante a carga da classe de tipo din\u00E2mico ''{0}''." },
      { "ERR_DuplicateDynamicType", "J\u00E1 h\u00E1 um tipo din\u00E2mico registrado no dicion\u00E1rio para o ID de Refer\u00EAncia ''{0}''." },
      { "ERR_ImportTypeMismatch", "Propriedades da importa\u00E7\u00E3o - incompatibilidade de tipo entre a origem e o "+
      "destino. Tipo esperado :''{0}''; Tipo recebido : ''{1}''." },

      // *****************************************************
      // Value generator errors
      // *****************************************************
      { "ERR_NoValueGeneratorAssociated", "O tipo, ''{0}'', n\u00E3o possui um gerador de valores associado." },
      { "ERR_FailedRetrieveValue", "O valor obtido do gerador de valores, {0}, \u00E9 nulo." },
      { "ERR_NullValueGenerator", "A inst\u00E2ncia do gerador de valores para ID, {0}, \u00E9 nula." },
      { "ERR_FailedRetrieveValueGenerator", "N\u00E3o foi poss\u00EDvel obter o gerador de valores para, {0}." },
      { "ERR_NullValueGeneratorMgr", "O gerenciador do gerador de valores para ID, {0}, \u00E9 nulo." },

      // *****************************************************
      // Constraint errors
      // *****************************************************
      { "ERR_EmptyValue", "N\u00E3o \u00E9 permitido um valor nulo ou vazio." },
      { "ERR_MinValue", "Viola\u00E7\u00E3o de restri\u00E7\u00E3o de Valor M\u00EDnimo. O valor m\u00EDnimo n\u00E3o pode ser negativo. O valor digitado \u00E9 {1}" },
      {"ERR_PositiveValue", "O tamanho da parti\u00E7\u00E3o n\u00E3o pode ser negativo. O valor digitado \u00E9 {1}"},
      { "ERR_MaxValue", "Viola\u00E7\u00E3o de restri\u00E7\u00E3o do Valor M\u00E1ximo. O valor m\u00E1ximo n\u00E3o pode ser negativo. O valor digitado \u00E9 {1}" },
      { "ERR_MinLen", "Viola\u00E7\u00E3o de restri\u00E7\u00E3o de Tamanho M\u00EDnimo. O tamanho m\u00EDnimo permitido para strings \u00E9 {0}. O tamanho da string informado \u00E9 {1} ({2})." },
      {  "ERR_MaxLen", "Viola\u00E7\u00E3o de restri\u00E7\u00E3o de Tamanho M\u00E1ximo. O tamanho m\u00E1ximo permitido para strings \u00E9 {0}. O tamanho de string informado \u00E9 {1} ({2})."  },
      { "ERR_GenericValue", "Viola\u00E7\u00E3o de restri\u00E7\u00E3o de Padr\u00E3o de Valor. O valor informado {0} n\u00E3o segue o padr\u00E3o de restri\u00E7\u00E3o {1}", },
      { "ERR_InvalidNoFormat",  "Formato de N\u00FAmero Inv\u00E1lido : {0}", },
      { "ERR_NotNull",  "A propriedade n\u00E3o deve ser nula : {0}", },
      { "ERR_FetchingClearText", "Ocorreu um erro ao extrair o valor de limpeza de texto da  propriedade {0}."},
      
      // *****************************************************
      // A few "labels"
      // *****************************************************
      { "LBL_EmptyValue",     "Valor N\u00E3o Nulo" },
      { "LBL_MinValue",       "Valor M\u00EDnimo" },
      { "LBL_MaxValue",       "Valor M\u00E1ximo" },
      { "LBL_MinLen",         "Tamanho M\u00EDnimo da String" },
      { "LBL_MaxLen",         "Tamanho M\u00E1ximo da String" },
      { "LBL_GenericValue",   "Padr\u00E3o de Valor" },
      
      // *****************************************************
      // A few formatting strings
      // *****************************************************
      { "FMT_FieldValuePattern",    "{0}: {1}" },
    };


  /**
   * ListResourceBundle calls this method when it builds its key lookup, and serves every later
   * getString or getObject call from that lookup.
   */
  @Override
  public Object [][] getContents()
  {
    // Returns the static array itself, so every instance of this bundle works from the same table.
    return CONTENTS;
  }
}
