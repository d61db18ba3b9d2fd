/*
 * Supplies the Spanish texts for the schema-service model as a ListResourceBundle, chosen by
 * ResourceBundle.getBundle for Spanish locales from the _es suffix. The static key and text table
 * below is handed over by getContents, and ListResourceBundle builds its lookup map from it on
 * first use. Keys missing here fall back through the parent chain to the base SchaasModelMsg
 * bundle.
 */
package oracle.sysman.ssa.dbaas.model.sch.rb;

import java.util.ListResourceBundle;

/**
 * Both the public class and its implicit public no-argument constructor are needed for getBundle
 * to instantiate the bundle by name.
 */
public class SchaasModelMsg_es  extends ListResourceBundle{
  /**
   * Key strings are shared with the other language bundles and must be spelled identically.
   * Otherwise a lookup in this locale falls back to the parent's text, or fails with a
   * MissingResourceException when no bundle in the chain has the key. Texts with {0} and {1}
   * expect positional arguments; for example, 3 and 10 give "3 de 10". A row with a null key or
   * text makes the first lookup throw a NullPointerException, and a repeated key keeps the later
   * row. Accented letters are stored as Unicode escapes, so the source file's encoding does not
   * affect them.
   */
  private static Object s_contents[][] =
  { 
		 { "SCHAAS_POOL_NAME", "Pool de Servicios de Esquema" },
		 { "SCHAAS_POOL_DESC","Crear un pool de bases de datos adecuado para el esquema como servicio" },
		 { "SCHAAS_CONSTRAINT_CPU_LABEL" , "Uso M\u00e1ximo de CPU (%)" },
		 { "SCHAAS_CONSTRAINT_CPU_DESC" , "Define el l\u00edmite m\u00e1ximo de la CPU tras el cual no se puede colocar ninguna solicitud de servicios. Por otro lado, si las bases de datos est\u00e1n limitadas, el n\u00famero de n\u00facleos representa el recuento o el n\u00famero de n\u00facleos presentes en el host."},
		 { "SCHAAS_CONSTRAINT_MEMORY_LABEL" , "Asignaci\u00f3n M\u00e1xima de Memoria (%)"},
		 { "SCHAAS_CONSTRAINT_MEMORY_DESC" , "Define el l\u00edmite m\u00e1ximo de memoria tras el cual no es posible colocar ninguna solicitud de servicios. La memoria es la suma del \u00e1rea global del sistema (SGA) y el \u00e1rea global del programa (PGA)."},
		 { "SCHAAS_CONSTRAINT_SERVICES_LABEL" , "N\u00famero M\u00e1ximo de Servicios"},
		 { "SCHAAS_CONSTRAINT_SERVICES_DESC" , "Define el l\u00edmite m\u00e1ximo de servicios tras el cual no se puede colocar ninguna solicitud de servicios."},
		 { "SCHAAS_CONSTRAINT_TARGET_TYPE_LABEL" , "tipo de objetivo"},
		 { "SCHAAS_CONSTRAINT_TARGET_TYPE_DESC" , "tipo de objetivo"},
		 { "SCHAAS_CONSTRAINT_PLATFORM_LABEL" , "Plataforma"},
		 { "SCHAAS_CONSTRAINT_PLATFORM_DESC" , "Plataforma"},
		 { "SCHAAS_CONSTRAINT_VERSION_LABEL" , "Versi\u00f3n"},
		 { "SCHAAS_CONSTRAINT_VERSION_DESC" , "Versi\u00f3n"},

		 { "DATABASE_CREDENTIAL_GUID", "GUID de Credenciales de Base de Datos"},
		 { "DATABASE_CREDENTIAL_OWNER","Propietario de Credenciales de Base de Datos"},
		 { "SHARED_STORAGE_LOCATION","Ubicaci\u00f3n de Almacenamiento Compartido"},
		 { "ENFORCE_WORKLOAD","Aplicar Carga de Trabajo"},
		 { "ENABLE_ALERTS","Activar Alertas"},
		 { "ENFORCE_CPU","Aplicar Restricci\u00f3n de CPU"},
		 { "ENFORCE_STORAGE","Aplicar Restricci\u00f3n de Almacenamiento"},
		 { "CPU_WARNING_THRESHOLD","L\u00edmite de Umbral de Advertencia de CPU"},
		 { "CPU_CRITICAL_THRESHOLD","L\u00edmite de Umbral Cr\u00edtico de CPU"},
		 { "MEMORY_WARNING_THRESHOLD","L\u00edmite de Umbral de Advertencia de Memoria"},
		 { "MEMORY_CRITICAL_THRESHOLD","L\u00edmite de Umbral Cr\u00edtico de Memoria"},
		 { "STORAGE_WARNING_THRESHOLD","L\u00edmite de Umbral de Advertencia de Almacenamiento"},
		 { "STORAGE_CRITICAL_THRESHOLD","L\u00edmite de Umbral Cr\u00edtico de Almacenamiento"},
		 
		 {"SCHAAS_TEMPLATE_HANDLER_NAME","Esquema como Plantilla de Servicios"},
		 {"SCHAAS_TEMPLATE_HANDLER_DESCRIPTION","Permite al administrador crear una nueva plantilla para los servicios de esquema."},

		{"SSA_SCHAAS_POOL_NO_MATCHED_TARGET","No hay ning\u00fan destino que coincida con \"{0}\"."},
		{"SSA_SCHAAS_POOL_FIND_TARGETS_NUM","{0} destinos encontrados."},						
		{"SSA_DPADMIN_CLOUD_FIND_A_OF_B","{0} de {1}"},

	{"SCHAAS_REQUEST_NO_ZONE_SPECIFIED","Debe especificar una zona v\u00e1lida para colocar la solicitud de servicios."},
	{"SCHAAS_REQUEST_NO_REQUEST_DATA_AVLBL","No se han podido recuperar los detalles de solicitud de los datos de ejecuci\u00f3n del procedimiento."},
	{"SCHAAS_REQUEST_NO_HOST_CRED_AVLBL","No se han podido recuperar las credenciales de host desde la zona. Aseg\u00farese de que se ha asociado a la zona una credencial de host v\u00e1lida."},
	{"SCHAAS_REQUEST_INVALID_ZONE_CRED","No se pueden recuperar los detalles de credenciales desde la zona. Aseg\u00farese de que a\u00fan existe el juego de referencias de credenciales definido en la zona y que se puede acceder desde Enterprise Manager."},
	{"SCHAAS_REQUEST_NO_DB_CRED_AVLBL","No se han podido recuperar las credenciales de base de datos desde el pool. Aseg\u00farese de que se ha asociado una credencial de base de datos v\u00e1lida al pool de esquemas."},
	{"SCHAAS_REQUEST_INVALID_DB_POOL_CRED","No se han podido recuperar los detalles de credenciales desde el pool de esquema. Aseg\u00farese de que a\u00fan existe el juego de referencias de credencial en el pool y que se puede acceder a \u00e9l en Enterprise Manager."},
	{"SCHAAS_CLEANUP_REQUEST_HANDLER_NAME","Limpiar el manejador de solicitudes para el esquema como servicio."},
	{"SCHAAS_CLEANUP_REQUEST_HANDLER_DESC","Limpia los esquemas creados como parte de la solicitud."},
	{"SCHAAS_CREATE_REQUEST_HANDLER_NAME","Crear manejador de solicitudes."},
	{"SCHAAS_CREATE_REQUEST_HANDLER_DESC","Crear manejador de solicitudes para el esquema como servicio."},
	
	{"SCHAAS_OBJ_MAX_LEN_ERR_MSG", "El nombre de esquema no puede exceder de 27 caracteres."},
	{"SCHAAS_OBJECTNAME_INVALID","El nombre contiene caracteres no v\u00e1lidos.\" , . y \0 no est\u00e1n permitidos."},
  };

  /**
   * Returns the shared static table rather than a copy. ListResourceBundle calls this once per
   * instance when it loads its map, so later edits to the array are not seen by an instance that
   * has already loaded.
   */
  @Override
  protected Object[][] getContents()
  {
    // Every instance returns this same array, so mutating a row through one instance changes the
    // table for any instance that has not yet loaded its map.
    return s_contents;
  }
}
