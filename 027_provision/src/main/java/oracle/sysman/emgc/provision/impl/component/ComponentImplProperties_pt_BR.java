/*
 * Supplies Brazilian Portuguese text for the component library's field labels, status messages and
 * error messages, keyed by the same identifiers that callers pass to a ResourceBundle lookup. The
 * class holds no logic of its own: ResourceBundle picks it when the requested locale is pt_BR, and
 * ListResourceBundle calls getContents once, loading the key-value pairs into its lookup table. A
 * key that is absent here is looked up in the parent bundle in the locale chain, such as the base
 * bundle of the same family. Most values are message patterns whose numbered placeholders are
 * filled by the caller, so a caller must pass at least as many arguments as the highest
 * placeholder index plus one.
 */
package oracle.sysman.emgc.provision.impl.component;

import java.util.ListResourceBundle;

/**
 * The deprecation marker makes the compiler warn wherever this class is named in source, but it
 * does not stop ResourceBundle from finding and loading it by name at run time, because that
 * lookup goes through reflection.
 */
@Deprecated
@SuppressWarnings({"serial"})
public class ComponentImplProperties_pt_BR extends ListResourceBundle
{
  private static final Object[][] CONTENTS = {
      { "FLD_CompType"             ,        "Tipo de Componente" },
      { "FLD_CompSubType"          ,        "Subtipo do Componente" },
      { "FLD_Guid"                 ,        "GUID da Biblioteca" },
      { "FLD_Version"              ,        "Vers\u00e3o da Biblioteca" },
      { "none"                     ,        "Nenhum" },
      { "ERR_UpdatedComponent"     ,        "Componente ''{0}'' atualizado no diret\u00f3rio ''{1}'' na Biblioteca de Software." },
      { "ERR_CreatedNewComponent"  ,        "Novo Componente ''{0}'' criado no diret\u00f3rio ''{1}'' na Biblioteca de Software." },
      { "ERR_SavedComponent"       ,        "Componente ''{0}'' salvo no diret\u00f3rio ''{1}'' na Biblioteca de Software." },
      { "ERR_PurgedComponents"     ,        "Componentes exclu\u00eddos expurgados da Biblioteca de Software." },
      { "ERR_DeletedComponent"     ,        "Componente ''{0}'' exclu\u00eddo do diret\u00f3rio ''{1}'' da Biblioteca de Software." },
      { "ERR_SavedDirectory"           ,    "Diret\u00f3rio ''{0}'' salvo na Biblioteca de Software." },
      { "ERR_DeletedDirectory"     ,        "Diret\u00f3rio exclu\u00eddo com o URN \"{0}\" da Biblioteca de Software." },
      { "ERR_CannotAddChildToLibEntry"     , "Voc\u00ea s\u00f3 pode adicionar uma categoria, e n\u00e3o um filho(a), \u00e0 entidade de biblioteca." },
      { "ERR_EntityMustHaveName"           , "Voc\u00ea n\u00e3o pode criar uma entidade de biblioteca sem um nome."},
      { "ERR_EntityMustHaveParent"         , "Voc\u00ea n\u00e3o pode criar a entidade de biblioteca, ''{0}'', porque n\u00e3o especificou uma categoria m\u00e3e."},
      { "ERR_EntityMustHaveOwner"          , "Voc\u00ea n\u00e3o pode criar a entidade de biblioteca, ''{0}'', porque o propriet\u00e1rio n\u00e3o foi especificado."},
      { "ERR_UnexpectedUrn"                , "Esperava o URN ''{0}'', mas recebeu ''{1}''"},
      { "ERR_NullUrn"                      , "O URN \u00e9 nulo."},
      { "ERR_CompNotFound"                 , "Nenhum componente foi encontrado na biblioteca para o URN \"{0}\""},
      { "ERR_InvalidPath"                  , "O caminho especificado ''{0}'' est\u00e1 incorreto."},
      { "ERR_FolderNotEmpty"               , "A pasta, ''{0}'', n\u00e3o pode ser exclu\u00edda porque n\u00e3o est\u00e1 vazia."},
      { "ERR_ComponentStillReferenced"     , "O componente, ''{0}'', n\u00e3o pode ser exclu\u00eddo porque ainda est\u00e1 sendo referenciado por outros componentes."},
      { "ERR_DeleteTopLevelCat"            , "N\u00e3o \u00e9 poss\u00edvel excluir pastas do n\u00edvel mais alto."},
      { "ERR_MissingDocument"              , "O componente, ''{0}'', \u00e9 inv\u00e1lido na biblioteca. Ele n\u00e3o tem um documento com o nome ''{1}''."},
      { "ERR_NoSuchReference"              , "O componente, ''{0}'', n\u00e3o tem refer\u00eancia com o ID ''{1}''."},
      { "ERR_InvalidRefType"               , "A refer\u00eancia, ''{0}'', est\u00e1 definida com um componente do tipo ''{2}'', mas a refer\u00eancia requer um componente do tipo ''{1}''."},
      { "ERR_InvalidRefSubtype"            , "A refer\u00eancia ''{0}'' est\u00e1 definida com um componente do subtipo ''{2}'', mas a refer\u00eancia requer um componente do subtipo ''{1}''."},
      { "ERR_RetrievingComponent"          , "Houve um erro durante a recupera\u00e7\u00e3o do item identificado por ''{0}'' na Biblioteca de Software. Entre em contato com o administrador. Voc\u00ea pode encontrar um relat\u00f3rio detalhado no arquivo de log em ORACLE_HOME/sysman/log/emoms.log."},
      { "ERR_RetrievingBinaryData"         , "Houve um erro durante a recupera\u00e7\u00e3o de dados bin\u00e1rios do item identificado por ''{0}'' na Biblioteca de Software. Entre em contato com o administrador. Voc\u00ea pode encontrar um relat\u00f3rio detalhado no arquivo de log em ORACLE_HOME/sysman/log/emoms.log."},
      { "ERR_RetrievingBinaryData2"        , "Houve um erro durante a recupera\u00e7\u00e3o de dados bin\u00e1rios do item identificado por ''{0}'' na Biblioteca de Software. Verifique as permiss\u00f5es da(s) Localiza\u00e7\u00e3o(\u00f5es) da Biblioteca de Software definidas pelo usu\u00e1rio na p\u00e1gina de administra\u00e7\u00e3o. Entre em contato com o administrador. Voc\u00ea pode encontrar um relat\u00f3rio detalhado no arquivo de log em ORACLE_HOME/sysman/log/emoms.log."},
      { "ERR_SavingBinaryData"             , "Houve um erro durante o salvamento de dados bin\u00e1rios para o item identificado por ''{0}'' na Biblioteca de Software. Entre em contato com o administrador. Os detalhes est\u00e3o no arquivo de log em ORACLE_HOME/sysman/log/emoms.log."},
      { "ERR_SavingBinaryData2"            , "O sistema de arquivos da biblioteca talvez n\u00e3o esteja configurado corretamente. Houve um erro durante o salvamento de dados bin\u00e1rios para o item identificado por ''{0}'' na Biblioteca de Software. Entre em contato com o administrador. Os detalhes est\u00e3o no arquivo de log em ORACLE_HOME/sysman/log/emoms.log."},
      { "ERR_ClearingBinaryData"           , "Ocorreu um erro ao limpar informa\u00e7\u00f5es sobre dados bin\u00e1rios do item identificado como ''{0}'' no banco de dados."},
      { "ERR_NoArchiveSet"                 , "N\u00e3o foi configurada uma localiza\u00e7\u00e3o de diret\u00f3rio da Biblioteca de Software. N\u00e3o foi poss\u00edvel salvar dados bin\u00e1rios do item identificado como ''{0}''."},
      { "ERR_NoSpage"                      , "N\u00e3o foi deixado um espa\u00e7o em nenhuma localiza\u00e7\u00e3o de diret\u00f3rio da Biblioteca de Software. N\u00e3o foi poss\u00edvel salvar dados bin\u00e1rios do item identificado como ''{0}''."},
      { "ERR_SavingComponent"              , "Houve um erro durante o salvamento de ''{0}'' abaixo de ''{1}'' na Biblioteca de Software. Entre em contato com o administrador. Voc\u00ea pode encontrar um relat\u00f3rio detalhado no arquivo de log em ORACLE_HOME/sysman/log/emoms.log."},
      { "ERR_DeletingComponent"            , "Houve um erro durante a exclus\u00e3o de ''{0}'' abaixo de ''{1}'' na Biblioteca de Software. Entre em contato com o administrador. Voc\u00ea pode encontrar um relat\u00f3rio detalhado no arquivo de log em ORACLE_HOME/sysman/log/emoms.log."},
      { "ERR_SettingDocument"              , "Houve um erro durante a cria\u00e7\u00e3o do documento XML, ''{0}'', a ser definido na Biblioteca de Software."},
      { "ERR_ComponentsNotAllowedInRoot"   , "Voc\u00ea n\u00e3o pode criar componentes diretamente abaixo da pasta-raiz. Crie ''{0}'' ''{1}'' abaixo da categoria de n\u00edvel mais alto ''{2}''."},
      { "ERR_CreatingFullDictionary"       , "Houve um erro durante a cria\u00e7\u00e3o do dicion\u00e1rio de propriedades completo para ''{0}''."},
      { "ERR_CreatingFullProperties"       , "Houve um erro durante a cria\u00e7\u00e3o do conjunto completo de propriedades de configura\u00e7\u00e3o para ''{0}''."},
      { "ERR_swlibLocNotAccessible"        , "Houve um erro durante a recupera\u00e7\u00e3o do arquivo bin\u00e1rio ''{0}'' do item identificado por ''{1}''. A localiza\u00e7\u00e3o do diret\u00f3rio da Biblioteca de Software n\u00e3o \u00e9 acess\u00edvel pelo OMS (Oracle Management Service). Certifique-se de que as localiza\u00e7\u00f5es de diret\u00f3rios da Biblioteca de Software sejam acessadas por todos os hosts que executam o OMS no caso de configura\u00e7\u00e3o de v\u00e1rias inst\u00e2ncias do Oracle Management Service."},
      { "ERR_binaryFileNotAccessibleo"     , "Houve um erro durante a recupera\u00e7\u00e3o do arquivo bin\u00e1rio ''{0}'' do item identificado por ''{1}''. N\u00e3o \u00e9 poss\u00edvel ler o arquivo bin\u00e1rio. Certifique-se de que todas as localiza\u00e7\u00f5es de diret\u00f3rios da Biblioteca de Software configuradas tenham permiss\u00e3o de leitura apropriada."},
      { "ERR_binaryFileNotPresent"         , "Houve um erro durante a recupera\u00e7\u00e3o do arquivo bin\u00e1rio ''{0}'' do item identificado por ''{1}''. O arquivo n\u00e3o est\u00e1 presente na localiza\u00e7\u00e3o do diret\u00f3rio da Biblioteca de Software. Verifique o status de upload do item identificado por ''{2}''."},
      { "ERR_imageNotDeletableAssignmentsReferring"       , "Erro ao excluir a imagem ''{0}''. As designa\u00e7\u00f5es a seguir que se referem a essa imagem n\u00e3o podem ser canceladas ou ent\u00e3o precisam do usu\u00e1rio para cancel\u00e1-las manualmente: ''{1}''."},
      { "ERR_savingDirectory"              , "Erro ao salvar o diret\u00f3rio ''{0}''. "},
      { "ERR_deletingDirectory"            , "Erro ao excluir o diret\u00f3rio com URN ''{0}''. "},
      { "ERR_purgingSwlib"                 , "Falha ao expurgar todos os itens exclu\u00eddos na Biblioteca de Software."},
      { "ERR_RetrievingBinarySize"         , "Houve um erro durante a recupera\u00e7\u00e3o do tamanho bin\u00e1rio do item identificado por ''{0}'' na Biblioteca de Software. Entre em contato com o administrador. Voc\u00ea pode encontrar um relat\u00f3rio detalhado no arquivo de log em ORACLE_HOME/sysman/log/emoms.log."},
      { "ERR_purgingSwlib"                 , "Falha ao expurgar todos os itens exclu\u00eddos na biblioteca de software."},
      { "ERR_retrievingClearText"          , "Ocorreu um erro ao recuperar o valor de limpeza de texto da chave criptografada. Voc\u00ea pode localizar um relat\u00f3rio detalhado no arquivo de log em ORACLE_HOME/sysman/log/emoms.log."},
      { "ERR_encryptedValNull"             , "O valor criptografado fornecido \u00e9 nulo."}  ,
      { "ERR_entityNotExist"             , "N\u00e3o foi poss\u00edvel recuperar a entidade da biblioteca, identificada pelo URN ''{0}'', na Biblioteca de Software."},
      { "ERR_exportEntities"             , "Ocorreu um erro durante a exporta\u00e7\u00e3o de Entidades da Biblioteca de Software."},
      {"ERR_daoContext"                  , "N\u00e3o \u00e9 poss\u00edvel consultar o reposit\u00f3rio. O contexto \u00e9 nulo."},
      {"ERR_fetchingTypeRegClasses"      , "Erro ao extrair as classes de registro do tipo do reposit\u00f3rio."},
      {"ERR_connFromContext"             , "Erro ao extrair a conex\u00e3o do reposit\u00f3rio do contexto de provis\u00e3o."} ,
      {"ERR_delete_network_delete_assignment"            , "A Rede n\u00e3o pode ser exclu\u00edda. Exclua todas as Designa\u00e7\u00f5es associadas a esta Rede antes de exclu\u00ed-la."},
  };

  // ListResourceBundle calls this lazily, on the first lookup against this bundle, and caches the
  // result. Later edits to the array made after that first load do not change what getString
  // returns.
  @Override
  public Object[][] getContents()
  {
    // The field itself is returned rather than a copy, so any caller that gets the array through
    // this public method shares the same rows that the bundle loads from.
    return CONTENTS;
  }

}
