/*
 * Provides the Spanish text for the DAS console in a ListResourceBundle that pairs each message
 * key with a label, menu title, setting name or status message. ResourceBundle.getBundle chooses
 * this class for a Spanish locale under the base name DASMsg. Lookups through getString then go to
 * a table that ListResourceBundle fills from getContents on first access. A missing key continues
 * up the parent chain before a MissingResourceException results.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * Custom ResourceBundle implementation to retrieve the string messages
 */
public class DASMsg_es extends ListResourceBundle
{
   /**
    * Rows are {key, value} pairs. A null in either slot makes ListResourceBundle throw
    * NullPointerException while it builds its table, and a duplicated key leaves only its later
    * value. The DAS_LOG_* entries keep the English words that also appear in the de and fr tables,
    * so they do not change with the locale. Entries such as REVERT_FAILED_DETAILED_MSG and
    * UPDATE_FAILED_DETAILED_MSG are MessageFormat patterns whose {0} the caller fills, for example
    * "Fallo de la operación de reversión con el siguiente mensaje: {0}". Accented letters require
    * the compiler's source encoding to match the file.
    */
   static final Object[][] contents =
   {
         // resource bundle for DAS
         {"DAS_LOG_OFF", "OFF"},                                       // No i18n check required.
         {"DAS_LOG_SEV", "SEVERE"},                                    // No i18n check required.
         {"DAS_LOG_WAR", "WARNING"},                                   // No i18n check required.
         {"DAS_LOG_INF", "INFO"},                                      // No i18n check required.
         {"DAS_LOG_CON", "CONFIG"},                                    // No i18n check required.
         {"DAS_LOG_FIN", "FINE"},                                      // No i18n check required.
         {"DAS_LOG_FINER", "FINER"},                                   // No i18n check required.
         {"DAS_LOG_FINEST", "FINEST"},                                 // No i18n check required.
         {"DAS_LOG_INH", "INHERIT"},                                   // No i18n check required.
         {"DAS_LOG_ALL", "ALL"},                                       // No i18n check required.
         
         {"DAS_NAME", "Servidor DAS"},
         {"DAS_SHORT_NAME", "DAS"},
         {"DAS_HOME", "Inicio"},
         {"CONN_POOL_OVERVIEW", "Visión General de Pool de Conexiones"},
         {"PERFORMANCE_SECTION_HEADER", "Respuesta (5 últimos minutos)"},
         {"LOAD_SECTION_HEADER", "Carga (5 últimos minutos)"},
         {"PERFORMANCE_HISTORY", "Historial de Respuesta y Carga"},
         {"CONN_POOL_ACTIVITY_HEADER", "Actividad de Pool de Conexiones"},
         {"SESSION_ACTIVITY_HEADER", "Actividad de Sesión"},
         {"AVG_REQ_PROC_TIME_LABEL", "Tiempo Medio de Procesamiento de HTTP (ms)"},
         {"TOT_REQ_PROC_TIME_LABEL", "Tiempo Total de Procesamiento de Solicitudes (ms)"},
         {"AVG_LDAP_CONN_OP_TIME_LABEL", "Tiempo Medio de Operación de Conexión de LDAP (ms)"},
         {"TOTAL_CONN_LABEL", "Total de Conexiones de LDAP"},
         {"CAPTURED_CONN_LABEL", "Conexiones Capturadas"},
         {"RELEASED_CONN_LABEL", "Conexiones Liberadas"},
         {"TOTAL_REQUESTS_LABEL", "Total de Solicitudes HTTP"},
         {"ACTIVE_SESSIONS_LABEL", "Sesiones de HTTP Activas"},
         {"NEW_SESSIONS_LABEL", "Nuevas Sesiones de HTTP"},
         {"DAS_ADMIN_MENU", "Administración"},
         {"DAS_MENU", "Servidor de Delegated Administration"},
         {"PERFORMANCE_SUMMARY_MENU", "Resumen de Rendimiento"},
         {"DAS_SERVER_CONF_SETTINGS_MENU", "Propiedades del Servidor"},
         {"CONFIG_SERVER_SETTINGS", "Configurar Valores de Servidor"},
         {"HEADER_NAME_DIAG_SETTINGS", "Valores de Diagnóstico"},
         {"LOG_LEVEL", "Nivel de Registro de Java"},
         {"OID_URL", "OID URL"},
         {"DISPLAY_DIAGNOSTICS", "Diagnóstico en la Página"},
         {"DISPLAY_DIAGNOSTICS_DESC", "Al seleccionar esta opción, los mensajes de diagnóstico aparecen en las páginas de DAS."},
         {"HEADER_NAME_GENERAL_SETTINGS", "Valores Generales"},
         {"RESET_PASSWORD", "Función \"Contraseña Olvidada\""},
         {"HOME_PAGE", "Página por Defecto de Consola de DAS"},
         {"CONSOLE_HOME_PAGE", "Página por Defecto de Consola de Autoservicio"},
         {"HEADER_NAME_SEARCH_SETTINGS", "Valores de Búsqueda de Página de Grupo"},
         {"SEARCH_SIZE_LIMIT", "Límite de Tamaño de Búsqueda de LDAP"},
         {"SEARCH_TIME_LIMIT", "Límite de Tiempo de Búsqueda de LDAP (ms)"},
         {"HEADER_NAME_CONN_POOL_SETTINGS", "Valores de Pool de Conexión de LDAP"},
         {"MAX_CONN", "Máximo de Conexiones de LDAP"},
         {"MIN_CONN", "Mínimo de Conexiones de LDAP"},
         {"REVERT", "Revertir"},
         {"APPLY", "Aplicar"},
         {"CPU_UTIL", "Uso de CPU"},
         {"MEM_UTIL", "Uso de Memoria"},
         {"ERRORS", "Errores"},
         {"OID_DAS_HOME", "Valor por Defecto"},
         {"OID_EUSER_HOME", "Seguridad de Usuario de Empresa"},         

         {"DAS_INITIALIZE_DATA_FAILED", "Fallo al leer los datos de configuración de DAS."},
         {"MBEAN_LOOKUP_FAILED_DETAILED_MSG", "No se ha podido consultar el mbean de configuración de DAS. Asegúrese de que la aplicación se ha desplegado correctamente. Póngase en contacto con el administrador."},
         {"REVERT_FAILED_DETAILED_MSG", "Fallo de la operación de reversión con el siguiente mensaje: {0}"},
         {"REVERT_FAILED_HEADER_MSG", "Fallo de la operación de reversión."},
         {"UPDATE_FAILED_DETAILED_MSG", "Fallo de la operación de actualización con el siguiente mensaje: {0}"},
         {"UPDATE_FAILED_HEADER_MSG", "Fallo de actualización de los parámetros de configuración."},
         {"UPDATE_SUCCEEDED_DETAILED_MSG", "Ha actualizado correctamente los parámetros de configuración."},
         {"UPDATE_SUCCEEDED_HEADER_MSG", "La actualización de los parámetros de configuración ha sido correcta."},
         {"DAS_CONSOLE_URL_TITLE", "URL de Consola de DAS"},
         {"DAS_CONSOLE_SAVE_FAILED", "Fallo al guardar los datos. Consulte los archivos log para obtener más información."},         
         {"DAS_CONSOLE_URL", "DAS URL"}         
   };
   
   /**
    * @return The key/value pairs contained in the current bundle.
    */
   public Object[][] getContents()
   {
      // Gives back the one static array shared by all instances rather than a copy.
      // ListResourceBundle reads it a single time per instance, on the first key lookup or key
      // enumeration, and after that it answers from its own table instead of this array.
      return contents;
   }
}
