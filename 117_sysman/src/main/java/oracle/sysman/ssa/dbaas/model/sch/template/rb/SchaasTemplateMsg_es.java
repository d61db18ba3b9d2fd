/*
 * Supplies the Spanish texts for the schema service template messages: validation errors about
 * profiles, workloads, tablespace sizes, dump files, roles and target properties, plus the
 * post-SQL script label. ResourceBundle.getBundle loads this class for Spanish locales by
 * appending _es to the base name. ListResourceBundle calls getContents to fill its key lookup
 * table. Keys not found here are resolved through the parent bundle chain, and getString throws
 * MissingResourceException when none has them.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.rb;

import java.util.ListResourceBundle;

/**
 * Has to remain public and instantiable without arguments, since ResourceBundle creates bundles
 * reflectively by class name.
 */
public class SchaasTemplateMsg_es extends ListResourceBundle
{
  static final Object[][] contents = {
  { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE", "No Cifrar Tablespace" },

  {"NO_PROFILE","Seleccione un perfil válido de base de datos de la biblioteca de software haciendo clic en el icono de búsqueda."},

  {"INVALID_PROFILE","Seleccione un perfil con un tipo de exportación como esquema seleccionado."},

  { "NO_MASTER", "Seleccione un maestro." },
  
  { "EMPTY_WORKLOADS", "Cree al menos un tamaño de carga de trabajo para terminar esta plantilla de servicios."},
  
  {"NO_INITIAL","Especifique el tamaño inicial."},
  
  {"NO_INCREMENTAL","Especifique un tamaño incremental válido."},
  
  {"NO_MAX_SIZE_PERCENTAGE","Especifique un porcentaje de tamaño máximo."},

  {"NO_AUTO_EXTEND","Especifique el tamaño de ampliación automática."},

  { "INIT_SIZE_MORE_THAN_MAX", "El tamaño inicial para el almacenamiento de tablespaces no puede ser mayor que el valor mínimo especificado en las cargas de trabajo."},

  { "INIT_SIZE_SUM_MORE_THAN_MAX", "La suma del tamaño inicial para el almacenamiento de tablespaces no puede ser mayor que el valor mínimo especificado en las cargas de trabajo."},

  {"INDIVIDUAL_INIT_SIZE_MORE_THAN_MAX","El tamaño inicial no puede ser mayor que su tamaño máximo {0} calculado en función del valor mínimo especificado en las cargas de trabajo."},

  {"MAX_SIZE_PERCENTAGE_TOTAL_ERR","La suma del porcentaje de tamaño máximo para el almacenamiento de tablespaces debe ser igual a 100."},

  {"AUTO_EXTEND_SIZE_MORE_THAN_MAX","El tamaño de ampliación automática para el almacenamiento de tablespaces no puede ser mayor que el valor mínimo especificado en las cargas de trabajo."},

  {"AUTO_EXTEND_INCREMENT_MORE_THAN_MAX","El tamaño total después de la ampliación automática para el almacenamiento de tablespaces no puede ser mayor que el valor mínimo especificado en las cargas de trabajo."},

  {  "SCHAAS_CREATE_WORKLOAD_ERROR", "Ya se ha definido una carga de trabajo con el nombre {0}. Especifique un nombre de carga de trabajo único para esta plantilla de servicio."},

  {  "SCHEMA_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS", "La plantilla de servicio ''{0}'' ya existe. Especifique un nombre de plantilla exclusivo." },
    
  {"EMPTY_SHARED_LOC", "La ubicación del archivo de volcado está vacía."},
  {"SCHAAS_ROLE_PRIV_EMPTY_ERROR","Especificar un privilegio para el rol dado."},
  {"SCHAAS_ROLES_EMPTY_ERROR","No se han seleccionado los roles de base de datos que se asignan a esquemas. Seleccione al menos un rol."},
      
  {
    "INVALID_DUMP_FILE", "El archivo de volcado {0} no es válido."} ,

    {
      "EMTPY_DUMP_FILE", "La ubicación del archivo de volcado no se ha especificado." },
    {
      "EMPTY_DUMP_FILE_LIST", "No se han podido recuperar los nombres de archivo de volcado del perfil." },
      
      {"CROSS_DEPENDENCIES_EXISTS","Los esquemas exportados en el perfil seleccionado tienen dependencias de otros esquemas no seleccionados para la exportación. ¿Desea continuar?"},

      {"SCHAAS_WORKLOAD_DUPLICATE_ERROR","Se han especificado atributos de carga duplicados"},

      {"CRED_ERROR_FOR_VALIDATION"," El usuario actual no cuenta con los privilegios VIEW_CREDENTIAL para la credencial especificada en el pool seleccionado."},
      
      {"SCHAAS_PROFILE_EDIT_MASTER_ABSENT","La cuenta maestra {0} no está disponible en el perfil recién seleccionado."},
      {"SCHAAS_PROFILE_EDIT_DIFFERENT_TARGET","El perfil recién seleccionado pertenece a una base de datos diferente a la que se utilizó originalmente para crear la plantilla de servicios."},

{"TARGET_PROPERTY_VAL_EMPTY","La propiedad de destino {0} se ha seleccionado como obligatoria, pero está vacía y bloqueada. Introduzca un valor o desbloquee la propiedad."},
      
      {"TARGET_PROPERTY_IS_LOCK_VAL_EMPTY","La propiedad de destino {0} está vacía y no se puede bloquear. Introduzca un valor o desbloquee la propiedad."},
      {"POST_SQL_DISPLAY_LABEL","Script SQL Posterior"},
  }
  /**
   * Ends the contents declaration; the comma after the last row is legal in a Java array
   * initializer.
   */
  ;

  /**
   * Invoked by ListResourceBundle when the bundle is first queried; the pairs are then kept in its
   * own map.
   */
  protected Object[][] getContents()
  {
    return contents;
  }
}
