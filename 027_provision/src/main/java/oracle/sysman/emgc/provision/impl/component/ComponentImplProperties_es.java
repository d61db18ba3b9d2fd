/*
 * Holds the Spanish counterpart of the component message table as a ListResourceBundle. It uses
 * the same keys as the German table, so code that looks up a key by name gets Spanish text when
 * the Spanish locale is chosen. Each value is a pattern whose numbered slots such as {0} and {1}
 * take the caller's arguments. When the pattern is run through java.text.MessageFormat, each
 * doubled single quote prints as a single quote around the inserted value. The ResourceBundle
 * machinery fetches the table once through getContents and keeps its own key map afterwards. It
 * does not go back to CONTENTS for later lookups.
 */
package oracle.sysman.emgc.provision.impl.component;

import java.util.ListResourceBundle;

/**
 * This is the Spanish properties
 */
@Deprecated
public class ComponentImplProperties_es extends ListResourceBundle
{
  /**
   * The string resources.
   **/
  private static final Object[][] CONTENTS =
  {
      {"FLD_CompType", "Tipo de Componente"},
      {"FLD_CompSubType", "Subtipo de Componente"},
      {"FLD_Guid", "GUID de Biblioteca"},
      {"FLD_Version", "Versión de Biblioteca"},
      {"none", "Ninguno"},
      {"ERR_UpdatedComponent", "Se ha actualizado el componente ''{0}'' en el directorio ''{1}'' en la biblioteca de software."},
      {"ERR_CreatedNewComponent", "Se ha creado el componente nuevo ''{0}'' en el directorio ''{1}'' en la biblioteca de software."},
      {"ERR_SavedComponent", "Se ha guardado el componente ''{0}'' en el directorio ''{1}'' en la biblioteca de software."},
      {"ERR_PurgedComponents", "Componentes suprimidos depurados de la biblioteca de software."},
      {"ERR_DeletedComponent", "Se ha suprimido el componente ''{0}'' del directorio ''{1}'' en la biblioteca de software."},
      {"ERR_SavedDirectory", "Se ha guardado ''{0}'' en la biblioteca de software."},
      {"ERR_DeletedDirectory", "Se ha suprimido el directorio con URN ''{0}'' de la biblioteca de software."},
      {"ERR_CannotAddChildToLibEntry"  , "Sólo puede agregar una categoría, y no un secundario, a una entidad de biblioteca."},
      {"ERR_EntityMustHaveName",  "No puede crear una entidad de biblioteca sin un nombre."},
      {"ERR_EntityMustHaveParent",  "No puede crear la entidad de biblioteca ''{0}'' porque no ha especificado una categoría principal."},
      {"ERR_EntityMustHaveOwner",  "No puede crear la entidad de biblioteca ''{0}'' porque el propietario no está especificado."},
      {"ERR_UnexpectedUrn", "Se esperaba el URN ''{0}'', pero se ha recibido ''{1}''"},
      {"ERR_NullUrn", "El URN es nulo."},
      {"ERR_CompNotFound", "No se ha encontrado ningún componente en la biblioteca para el URN ''{0}''."},
      {"ERR_InvalidPath", "La ruta de acceso del campo especificado ''{0}'' no es correcta."},
      {"ERR_FolderNotEmpty", "No se puede suprimir la carpeta ''{0}'' porque no está vacía."},
      {"ERR_ComponentStillReferenced", "No se puede suprimir el componente ''{0}'' porque otros componentes hacen referencia a él."},
      {"ERR_DeleteTopLevelCat", "No se pueden suprimir las carpetas de nivel superior."},
      {"ERR_MissingDocument", "El componente ''{0}'' no es válido en la biblioteca. No tiene ningún documento con el nombre ''{1}''."},
      {"ERR_NoSuchReference", "El componente ''{0}'' no tiene ninguna referencia con el identificador ''{1}''."},
      {"ERR_InvalidRefType", "La referencia ''{0}'' está definida con un componente del tipo ''{2}'', pero ésta requiere un componente del tipo ''{1}''."},
      {"ERR_InvalidRefSubtype", "La referencia ''{0}'' está definida con un componente del subtipo ''{2}'', pero ésta requiere un componente del subtipo ''{1}''."},
      {"ERR_RetrievingComponent", "Se ha producido un error al recuperar el elemento identificado mediante ''{0}'' de la biblioteca de software. Póngase en contacto con el administrador. Puede consultar un informe detallado en el archivo log en DIRECTORIO_RAÍZ_DE_ORACLE/sysman/log/emoms.log."},
      {"ERR_RetrievingBinaryData", "Se ha producido un error al recuperar datos binarios del elemento identificado mediante ''{0}'' de la biblioteca de software. Póngase en contacto con el administrador. Puede consultar un informe detallado en el archivo log en DIRECTORIO_RAÍZ_DE_ORACLE/sysman/log/emoms.log."},
      {"ERR_RetrievingBinaryData2", "Se ha producido un error al recuperar los datos binarios identificados por ''{0}'' de la biblioteca de software. Compruebe los permisos de las ubicaciones de la biblioteca de software definidos por el usuario en la página de administración. Póngase en contacto con el administrador. Puede consultar un informe detallado en el archivo log en DIRECTORIO_RAÍZ_DE_ORACLE/sysman/log/emoms.log."},
      {"ERR_SavingBinaryData", "Se ha producido un error al guardar los datos binarios para el elemento identificado mediante ''{0}'' en la biblioteca de software. Póngase en contacto con el administrador. Los detalles están en el archivo log en DIRECTORIO_RAÍZ_DE_ORACLE/sysman/log/emoms.log."},
      {"ERR_SavingBinaryData2", "Puede que el sistema de archivos de la biblioteca no esté configurado correctamente. Se ha producido un error al guardar los datos binarios para el elemento identificado mediante ''{0}'' en la biblioteca de software. Póngase en contacto con el administrador. Los detalles están en el archivo log en DIRECTORIO_RAÍZ_DE_ORACLE/sysman/log/emoms.log."},
      {"ERR_ClearingBinaryData", "Se ha producido un error al borrar la información de datos binarios para el elemento identificado por ''{0}'' en la base de datos."},
      {"ERR_NoArchiveSet", "No se ha configurado ninguna ubicación del directorio de la biblioteca de software. No se han podido guardar los datos binarios para el elemento identificado por ''{0}''."},
      {"ERR_NoSpage", "No queda espacio en ninguna ubicación del directorio de la biblioteca de software configurada. No se han podido guardar los datos binarios para el elemento identificado por ''{0}''."},
      {"ERR_SavingComponent", "Se ha producido un error al guardar ''{0}'' en ''{1}'' en la biblioteca de software. Póngase en contacto con el administrador. Puede consultar un informe detallado en el archivo log en DIRECTORIO_RAÍZ_DE_ORACLE/sysman/log/emoms.log."},
      {"ERR_DeletingComponent", "Se ha producido un error al suprimir ''{0}'' en ''{1}'' en la biblioteca de software. Póngase en contacto con el administrador. Puede consultar un informe detallado en el archivo log en DIRECTORIO_RAÍZ_DE_ORACLE/sysman/log/emoms.log."},
      {"ERR_SettingDocument", "Se ha producido un error al crear el documento XML ''{0}'' que se va a definir en la biblioteca de software."},
      {"ERR_ComponentsNotAllowedInRoot", "No pueden crear componentes directamente en la carpeta raíz. Cree ''{0}'' ''{1}'' en la categoría de nivel superior ''{2}''."},
      {"ERR_CreatingFullDictionary", "Se ha producido un error al crear el diccionario de propiedades completo para ''{0}''."},
      {"ERR_CreatingFullProperties", "Se ha producido un error al crear el juego completo de propiedades de configuración para ''{0}''."},
      {"ERR_swlibLocNotAccessible", "Error al recuperar el archivo binario ''{0}'' para el elemento identificado mediante ''{1}''. No se puede acceder a la ubicación del directorio de la biblioteca de software desde Oracle Management Service (OMS). Asegúrese de que se puede acceder a todas las ubicaciones del directorio de la biblioteca de software de todos los host que ejecuta OMS en caso de que haya varias configuraciones de Oracle Management Service."},
      {"ERR_binaryFileNotAccessibleo", "Error al recuperar el archivo binario ''{0}'' para el elemento identificado mediante ''{1}''. No se ha podido leer el archivo binario. Asegúrese de que todas las ubicaciones del directorio de la biblioteca de software tienen el permiso de lectura adecuado."},
      {"ERR_binaryFileNotPresent", "Error al recuperar el archivo binario ''{0}'' para el elemento identificado mediante ''{1}''. El archivo no está en la ubicación del directorio de la biblioteca de software. Compruebe el estado de la carga del elemento identificado mediante ''{2}''."},
      {"ERR_imageNotDeletableAssignmentsReferring","Error al suprimir la imagen ''{0}''. Las siguientes asignaciones que hacen referencia a la imagen no se pueden cancelar o necesitan que el usuario las cancele manualmente: ''{1}''."},
      {"ERR_savingDirectory", "Error al guardar el directorio ''{0}''. "},
      {"ERR_deletingDirectory", "Error al suprimir el directorio con URN ''{0}''. "},
      {"ERR_purgingSwlib", "Fallo al depurar todos los elementos suprimidos en la biblioteca de software."},
      {"ERR_RetrievingBinarySize", "Se ha producido un error al recuperar el tamaño binario del elemento identificado mediante ''{0}'' de la biblioteca de software. Póngase en contacto con el administrador. Puede consultar un informe detallado en el archivo log en DIRECTORIO_RAÍZ_DE_ORACLE/sysman/log/emoms.log."},
      {"ERR_purgingSwlib", "Fallo al depurar todos los elementos suprimidos en la biblioteca de software."},
      {"ERR_retrievingClearText", "Se ha producido un error al recuperar el valor no cifrado para la clave cifrada. Puede consultar un informe detallado en el archivo log en DIRECTORIO_RAÍZ_DE_ORACLE/sysman/log/emoms.log."},
      {"ERR_encryptedValNull", "El valor cifrado proporcionado es nulo."},
      {"ERR_entityNotExist", "No se ha podido recuperar la entidad de biblioteca, identificada mediante el URN ''{0}'' de la biblioteca de software."},
      {"ERR_exportEntities", "Se ha producido un error al exportar las entidades de biblioteca de software."},
      {"ERR_daoContext", "No se puede consultar el repositorio. El contexto es nulo."},
      {"ERR_fetchingTypeRegClasses", "Se ha producido un error al recuperar las clases de registro de tipo del repositorio."},
      {"ERR_connFromContext", "Se ha producido un error al recuperar la conexión del repositorio del contexto de provisión."},
      {"ERR_delete_network_delete_assignment", "La red no se puede suprimir. Suprima todas las asignaciones asociadas a ella antes de suprimirla."}
  };
  /**
   * Contents of this locale
   *
   * @return Object[][]
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static table, not a copy, so any change to it made before the bundle
    // loads would also change every lookup. When loaded through ResourceBundle.getBundle for
    // Spanish, getString("ERR_UnexpectedUrn") returns a two-slot pattern. Formatting it with the
    // arguments a and b gives "Se esperaba el URN 'a', pero se ha recibido 'b'". A three-slot
    // pattern such as ERR_ComponentsNotAllowedInRoot needs all three arguments. With fewer
    // arguments, MessageFormat leaves the unfilled slot as literal {2} text. A key missing from
    // this table is looked up in the parent bundle of the chain, and a MissingResourceException
    // follows if no bundle has it.
    return CONTENTS;
  }
}
