/*
 * Supplies Spanish display text for a directory-server monitoring model, keyed by fixed string
 * IDs. It covers metric group titles, metric column labels, unit labels, instance property labels,
 * and paired alert and alert-clear messages. The whole table is one static two-column array. The
 * ResourceBundle machinery reaches it through getContents and builds its key-to-value lookup from
 * it. Callers never touch the array directly; they ask the bundle for a key and get the matching
 * Spanish string. No other state is kept, and callers need no particular call order.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * The "_es" suffix is what ResourceBundle.getBundle matches against the language of the requested
 * locale, so renaming the class or its package stops it being found for Spanish. Keys missing here
 * fall through to a parent bundle only if getBundle linked one. With no parent and no row,
 * getObject and getString throw MissingResourceException. Every value in the table is a String, so
 * getString can be used for any key without a ClassCastException.
 */
public class oracle_dseeMsg_es extends ListResourceBundle
{

  /**
   * Kept public and without parameters because getBundle's default loading creates the bundle
   * reflectively through its public no-argument constructor; removing it or adding parameters
   * makes the class unloadable as a bundle.
   */
  public oracle_dseeMsg_es()
  {
  }

  /**
   * Called by ListResourceBundle when it needs its lookup table rather than by application code.
   * Each row must be a pair whose first element is a String key and whose second is the value.
   * Lookups go by exact, case-sensitive key, so a caller's key and the row key must match
   * character for character.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, not a copy, so every instance of this bundle
    // reads the same rows.
    return contents;
  }

  /**
   * Rows follow a few naming patterns that callers rely on. A bare group name such as
   * "Connections" titles a metric group, and "Group_column" labels one of its columns. A "delta"
   * column drops "(desde Inicio)", for example "Connections_totalconnections" versus
   * "Connections_deltatotalconnections". An "_alert" key usually has an "_alert_clear" partner
   * whose text starts with "BORRADO:". Values with {0}, {1} or {2} are
   * java.text.MessageFormat-style patterns. For example, formatting "El valor de {0} para {1} es
   * {2}" with "A", "B" and 7 gives "El valor de A para B es 7". Backend alerts take the backend
   * name as {0} and the reading as {1}. If such a value is passed through MessageFormat, a literal
   * single quote must be written as two. Row order and blank lines do not affect lookup.
   */
  static final Object contents[][] = {
   { "EMAGENT_DEFAULT_MESSAGE", "El valor de {0} es {1}" },
   { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "El valor de {0} para {1} es {2}" },
   { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Se ha borrado la alerta para {0}" },
   { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Se ha borrado la alerta para {0} para {1}" },

   { "oracle_dsee", "Servidor de Oracle Directory Server Enterprise Edition" },

   { "Response", "Respuesta" },
   { "Response_status", "Estado" },

   { "GeneralInfo", "Información General" },
   { "GeneralInfo_version", "Versión" },
   { "GeneralInfo_currenttime", "Hora Actual" },
   { "GeneralInfo_starttime", "Hora de Inicio" },
   { "GeneralInfo_backends", "Backends de Sufijo" },
    
   { "Connections", "Métricas de Conexiones" },
   { "Connections_connectionspeak", "Pico de Conexiones" },
   { "Connections_currentconnections", "Conexiones Actuales" },
   { "Connections_totalconnections", "Total de Conexiones (desde Inicio)" },
   { "Connections_totalconnectionspersec", "Total de Conexiones por Segundo (desde Inicio)" },
   { "Connections_deltatotalconnections", "Total de Conexiones" },
   { "Connections_deltatotalconnectionspersec", "Total de Conexiones por Segundo" },

   { "Queues", "Métricas de Colas" },
   { "Queues_Readwaiters", "Procesos en Espera de Lectura" },
   { "Queues_requestquebacklog", "Atrasos de Cola de Operaciones" },
   { "Queues_requestsintreatment", "Operaciones en Curso" },

   { "Operations", "Métricas de Operaciones" },
   { "Operations_opsinitiated", "Total de Operaciones Iniciadas (desde Inicio)" },
   { "Operations_opscompleted", "Total de Operaciones Terminadas (desde Inicio)" },
   { "Operations_opsinitiatedpersec", "Total de Operaciones Iniciadas por Segundo (desde Inicio)" },
   { "Operations_opscompletedpersec", "Total de Operaciones Terminadas por Segundo (desde Inicio)" },
   { "Operations_totalopscompleted", "Total de Operaciones de LDAP Terminadas (desde Inicio)" },
   { "Operations_totalopscompletedpersec", "Total de Operaciones de LDAP Terminadas por Segundo (desde Inicio)" },
   { "Operations_totaletime", "Tiempo Total Transcurrido para Todas las Operaciones (desde Inicio) (ms)" },
   { "Operations_etimeperoper", "Tiempo Medio Transcurrido por Operación (desde Inicio) (ms)" },
 
   { "Operations_deltaopsinitiated", "Total de Operaciones Iniciadas" },
   { "Operations_deltaopsinitiatedpersec", "Total de Operaciones Iniciadas por Segundo" },
   { "Operations_deltaopscompleted", "Total de Operaciones Terminadas" },
   { "Operations_deltaopscompletedpersec", "Total de Operaciones Terminadas por Segundo" },
   { "Operations_deltatotalopscompleted", "Total de Operaciones de LDAP Terminadas" },
   { "Operations_deltatotalopscompletedpersec", "Total de Operaciones de LDAP Terminadas por Segundo" },
   { "Operations_deltatotaletime", "Tiempo Total Transcurrido para Todas las Operaciones (ms)" },
   { "Operations_deltaetimeperoper", "Tiempo Medio Transcurrido por Operación (ms)" },

   { "ReadOperations", "Métricas de Operaciones de Lectura" },
   { "ReadOperations_anonymousbinds", "Enlaces Anónimos (desde Inicio)" },
   { "ReadOperations_anonymousbindspersec", "Enlaces Anónimos por Segundo (desde Inicio)" },
   { "ReadOperations_unauthbinds", "Enlaces No Autorizados (desde Inicio)" },
   { "ReadOperations_unauthbindspersec", "Enlaces No Autorizados por Segundo (desde Inicio)" },
   { "ReadOperations_simpleauthbinds", "Enlaces Autorizados Simples (desde Inicio)" },
   { "ReadOperations_simpleauthbindspersec", "Enlaces Autorizados Simples por Segundo (desde Inicio)" },
   { "ReadOperations_strongauthbinds", "Enlaces Autorizados Fuertes (desde Inicio)" },
   { "ReadOperations_binds", "Enlaces de LDAP (desde Inicio)" },
   { "ReadOperations_bindspersec", "Enlaces de LDAP por Segundo (desde Inicio)" },
    
   { "ReadOperations_deltaanonymousbinds", "Enlaces Anónimos" },
   { "ReadOperations_deltaanonymousbindspersec", "Enlaces Anónimos por Segundo" },
   { "ReadOperations_deltaunauthbinds", "Enlaces No Autorizados" },
   { "ReadOperations_deltaunauthbindspersec", "Enlaces No Autorizados por Segundo" },
   { "ReadOperations_deltasimpleauthbinds", "Enlaces Simples" },
   { "ReadOperations_deltasimpleauthbindspersec", "Enlaces Simples por Segundo" },
   { "ReadOperations_deltastrongauthbinds", "Enlaces Fuertes" },
   { "ReadOperations_deltastrongauthbindspersec", "Enlaces Fuertes por Segundo" },
   { "ReadOperations_deltabinds", "Enlaces de LDAP" },
   { "ReadOperations_deltabindspersec", "Enlaces de LDAP por Segundo" },

   { "CompareOperations", "Métricas de Operaciones de Comparación" },
   { "CompareOperations_compareops", "Operaciones de Comparación (desde Inicio)" },
   { "CompareOperations_compareopspersec", "Operaciones de Comparación por Segundo (desde Inicio)" },

   { "CompareOperations_deltacompareops", "Operaciones de Comparación" },
   { "CompareOperations_deltacompareopspersec", "Operaciones de Comparación por Segundo" },

   { "SearchOperations", "Métricas de Operaciones de Búsqueda" },
   { "SearchOperations_searchops", "Operaciones de Búsqueda (desde Inicio)" },
   { "SearchOperations_searchopspersec", "Operaciones de Búsqueda por Segundo (desde Inicio)" },

   { "SearchOperations_deltasearchops", "Operaciones de Búsqueda" },
   { "SearchOperations_deltasearchopspersec", "Operaciones de Búsqueda por Segundo" },
   { "SearchOperations_onelevelsearchops", "Operaciones de Búsqueda de Un Nivel (desde Inicio)" },
   { "SearchOperations_onelevelsearchopspersec", "Operaciones de Búsqueda de Un Nivel por Segundo (desde Inicio)" },

   { "SearchOperations_deltaonelevelsearchops", "Operaciones de Búsqueda de Un Nivel" },
   { "SearchOperations_deltaonelevelsearchopspersec", "Operaciones de Búsqueda de Un Nivel por Segundo" },
   { "SearchOperations_wholesubtreesearchops", "Operaciones de Búsqueda en Árbol Secundario Completo (desde Inicio)" },
   { "SearchOperations_wholesubtreesearchopspersec", "Operaciones de Búsqueda en Árbol Secundario Completo por Segundo (desde Inicio)" },
   { "SearchOperations_deltawholesubtreesearchops", "Operaciones de Búsqueda en Árbol Secundario Completo" },
    
   { "SearchOperations_wholesubtreesearchopsperseclastsam", "Operaciones de Búsqueda en Árbol Secundario Completo por Segundo" },
   { "SearchOperations_bytessent", "Bytes Enviados por Servidor (desde Inicio)" },
   { "SearchOperations_bytessentpersec", "Bytes Enviados por Servidor por Segundo (desde Inicio)" },

   { "SearchOperations_deltabytessent", "Bytes Enviados por Servidor" },
   { "SearchOperations_deltabytessentpersec", "Bytes Enviados por Servidor por Segundo" },
   { "SearchOperations_totalsearchops", "Total de Operaciones de Búsqueda (desde Inicio)" },
   { "SearchOperations_totalsearchopspersec", "Total de Operaciones de Búsqueda por Segundo (desde Inicio)" },

   { "SearchOperations_deltatotalsearchops", "Total de Operaciones de Búsqueda" },
   { "SearchOperations_deltatotalsearchopspersec", "Total de Operaciones de Búsqueda por Segundo" },

   { "WriteOperations", "Métricas de Operaciones de Escritura" },
   { "WriteOperations_addentryops", "Operaciones de Adición (desde Inicio)" },
   { "WriteOperations_addentryopspersec", "Operaciones de Adición por Segundo (desde Inicio)" },

   { "WriteOperations_deltaaddentryops", "Operaciones de Adición" },
   { "WriteOperations_deltaaddentryopspersec", "Operaciones de Adición por Segundo" },
   { "WriteOperations_removeentryops", "Operaciones de Supresión (desde Inicio)" },
   { "WriteOperations_removeentryopspersec", "Operaciones de Supresión por Segundo (desde Inicio)" },

   { "WriteOperations_deltaremoveentryops", "Operaciones de Supresión" },
   { "WriteOperations_deltaremoveentryopspersec", "Operaciones de Supresión por Segundo" },
   { "WriteOperations_modifyentryops", "Operaciones de Modificación (desde Inicio)" },
   { "WriteOperations_modifyentryopspersec", "Operaciones de Modificación por Segundo (desde Inicio)" },

   { "WriteOperations_deltamodifyentryops", "Operaciones de Modificación" },
   { "WriteOperations_deltamodifyentryopspersec", "Operaciones de Modificación por Segundo" },
   { "WriteOperations_modifyrdnops", "Modificación de RDN (desde Inicio)" },
   { "WriteOperations_modifyrdnopspersec", "Operaciones de Modificación de RDN por Segundo (desde Inicio)" },

   { "WriteOperations_deltamodifyrdnops", "Operaciones de Modificación de RDN" },
   { "WriteOperations_deltamodifyrdnopspersec", "Operaciones de Modificación de RDN por Segundo" },

   { "ReadOperationETimes", "Métricas de Tiempo Transcurrido de Operaciones de Lectura" },
   { "ReadOperationETimes_bindetimesum", "Tiempo Total Transcurrido para las Operaciones de Enlace (desde Inicio) (ms)" },
   { "ReadOperationETimes_bindetimesumperop", "Tiempo Medio Transcurrido por Operación de Enlace (desde Inicio) (ms)" },
   { "ReadOperationETimes_deltabindetimesum", "Tiempo Total Transcurrido para las Operaciones de Enlace (ms)" },
   { "ReadOperationETimes_bindetimesumsq", "Tiempo Total Transcurrido al Cuadrado para las Operaciones de Enlace (desde Inicio) (ms)" },
   { "ReadOperationETimes_binds", "Enlaces de LDAP (desde Inicio)" },
   { "ReadOperationETimes_deltabindetimesumperop", "Tiempo Medio Transcurrido por Operación de Enlace (ms)" },
   { "ReadOperationETimes_unbindetimesum", "Tiempo Total Transcurrido para las Operaciones de Anulación de Enlace (desde Inicio) (ms)" },
   { "ReadOperationETimes_unbindetimesumperop", "Tiempo Medio Transcurrido por Operación de Anulación de Enlace (desde Inicio) (ms)" },
   { "ReadOperationETimes_deltaunbindetimesum", "Tiempo Total Transcurrido para las Operaciones de Anulación de Enlace (ms)" },
   { "ReadOperationETimes_unbindetimesumsq", "Tiempo Total Transcurrido al Cuadrado para las Operaciones de Anulación de Enlace (desde Inicio) (ms)" },
   { "ReadOperationETimes_searches", "Búsquedas de LDAP (desde Inicio)" },
   { "ReadOperationETimes_searchetimesum", "Tiempo Total Transcurrido para las Operaciones de Búsqueda (desde Inicio) (ms)" },
   { "ReadOperationETimes_searchetimesumperop", "Tiempo Medio Transcurrido por Operación de Búsqueda (desde Inicio) (ms)" },
    
   { "ReadOperationETimes_deltasearchetimesum", "Tiempo Total Transcurrido para las Operaciones de Búsqueda (ms)" },
   { "ReadOperationETimes_deltasearchetimesumperop", "Tiempo Medio Transcurrido por Operación de Búsqueda (ms)" },
   { "ReadOperationETimes_deltasearchetimesumperoplastsam", "Tiempo Total Transcurrido al Cuadrado para las Operaciones de Búsqueda (desde Inicio) (ms)" },

   { "CompareOperationETimes", "Métricas de Tiempo Transcurrido de Operaciones de Comparación" },
   { "CompareOpETimes_compareops", "Operaciones de Comparación de LDAP (desde Inicio)" },
   { "CompareOpETimes_compareetimesum", "Tiempo Total Transcurrido para las Operaciones de Comparación (desde Inicio) (ms)" },
   { "CompareOpETimes_compareetimesumperop", "Tiempo Medio Transcurrido por Operación de Comparación (desde Inicio) (ms)" },
    
   { "CompareOpETimes_deltacompareetimesum", "Tiempo Total Transcurrido para Todas las Operaciones de Comparación (ms)" },
   { "CompareOpETimes_deltacompareetimesumperop", "Tiempo Medio Transcurrido por Operación de Comparación (ms)" },
   { "CompareOpETimes_compareetimesumsq", "Tiempo Total Transcurrido al Cuadrado para las Operaciones de Comparación (desde Inicio) (ms)" },

   { "WriteOperationETimes", "Métricas de Tiempo Transcurrido de Operaciones de Escritura" },
   { "WriteOperationETimes_modifyops", "Operaciones de Modificación de LDAP (desde Inicio)" },
   { "WriteOperationETimes_modifyetimesum", "Tiempo Total Transcurrido para las Operaciones de Modificación (desde Inicio) (ms)" },
   { "WriteOperationETimes_modifyetimesumperop", "Tiempo Medio Transcurrido por Operación de Modificación (desde Inicio) (ms)" },
    
   { "WriteOperationETimes_deltamodifyetimesum", "Tiempo Total Transcurrido para Todas las Operaciones de Modificación (ms)" },
   { "WriteOperationETimes_deltamodifyetimesumperop", "Tiempo Medio Transcurrido por Operación de Modificación (ms)" },
   { "WriteOperationETimes_modifyetimesumsq", "Tiempo Total Transcurrido al Cuadrado para las Operaciones de Modificación (desde Inicio) (ms)" },
   { "WriteOperationETimes_addops", "Operaciones de Adición de LDAP (desde Inicio)" },
   { "WriteOperationETimes_addetimesum", "Tiempo Total Transcurrido para las Operaciones de Adición (desde Inicio) (ms)" },
    
   { "WriteOperationETimes_addetimesumperop", "Tiempo Medio Transcurrido por Operación de Agregación (desde Inicio) (ms)" },
   { "WriteOperationETimes_deltaaddetimesum", "Tiempo Total Transcurrido para Todas las Operaciones de Adición (ms)" },
   { "WriteOperationETimes_addetimesumsq", "Tiempo Total Transcurrido al Cuadrado para las Operaciones de Adición (desde Inicio) (ms)" },
   { "WriteOperationETimes_deleteops", "Operaciones de Supresión de LDAP (desde Inicio)" },
    
   { "WriteOperationETimes_deleteetimesum", "Tiempo Total Transcurrido para las Operaciones de Supresión (desde Inicio) (ms)" },
   { "WriteOperationETimes_deleteetimesumperop", "Tiempo Medio Transcurrido por Operación de Supresión (desde Inicio) (ms)" },
   { "WriteOperationETimes_deltadeleteetimesum", "Tiempo Total Transcurrido para Todas las Operaciones de Supresión (ms)" },
   { "WriteOperationETimes_deltadeleteetimesumperop", "Tiempo Medio Transcurrido por Operación de Supresión (ms)" },
    
   { "WriteOperationETimes_deleteetimesumsq", "Tiempo Total Transcurrido al Cuadrado para las Operaciones de Supresión (desde Inicio) (ms)" },
    
   { "WriteOperationETimes_modrdnops", "Operaciones de Modificación de RDN de LDAP (desde Inicio)" },
   { "WriteOperationETimes_modrdnetimesum", "Tiempo Total Transcurrido para las Operaciones de Modificación de RDN (desde Inicio) (ms)" },
   { "WriteOperationETimes_modrdnetimesumperop", "Tiempo Medio Transcurrido por Operación de Modificación de RDN (desde Inicio) (ms)" },
   { "WriteOperationETimes_deltamodrdnetimesum", "Tiempo Total Transcurrido para Todas las Operaciones de Modificación de RDN (ms)" },
   { "WriteOperationETimes_deltamodrdnetimesumperop", "Tiempo Medio Transcurrido por Operación de Modificación de RDN (ms)" },
   { "WriteOperationETimes_modrdnetimesumsq", "Tiempo Total Transcurrido al Cuadrado para las Operaciones de Modificación de RDN (desde Inicio) (ms)" },

   { "OtherOperations", "Otras Operaciones" },
   { "OtherOperations_currentpsearches", "Búsquedas Persistentes en Ejecución" },
   { "OtherOperations_referrals", "Operaciones de Referencia de LDAP (desde Inicio)" },
   { "OtherOperations_referralspersec", "Operaciones de Referencia de LDAP por Segundo (desde Inicio)" },
    
   { "OtherOperations_deltareferrals", "Operaciones de Referencia de LDAP" },
   { "OtherOperations_deltareferralspersec", "Operaciones de Referencia de LDAP por Segundo" },

   { "INOUTOperations", "Operaciones de Entrada/Salida" },
   { "INOUTOperations_entriessent", "Entradas de LDAP Devueltas (desde Inicio)" },
   { "INOUTOperations_entriessentpersec", "Entradas de LDAP Devueltas por Segundo (desde Inicio)" },

   { "INOUTOperations_deltaentriessent", "Entradas de LDAP Devueltas" },
   { "INOUTOperations_deltaentriessentpersec", "Entradas de LDAP Devueltas por Segundo" },
   { "INOUTOperations_bytessent", "Bytes Devueltos (desde Inicio)" },
   { "INOUTOperations_bytessentpersec", "Bytes Devueltos por Segundo (desde Inicio)" },

   { "INOUTOperations_deltabytessent", "Bytes Devueltos" },
   { "INOUTOperations_deltabytessentpersec", "Bytes Devueltos por Segundo" },
   { "INOUTOperations_referralsreturned", "Referencias Devueltas (desde Inicio)" },
   { "INOUTOperations_referralsreturnedpersec", "Referencias Devueltas por Segundo (desde Inicio)" },

   { "INOUTOperations_deltareferralsreturned", "Referencias Devueltas" },
   { "INOUTOperations_deltareferralsreturnedpersec", "Referencias Devueltas por Segundo" },

   { "CacheMemThresholds", "Umbrales de Memoria Caché" },
   { "CacheMemThresholds_heapmaxhighHits", "Aciertos Altos de Pila (desde Inicio)" },
   { "CacheMemThresholds_heapmaxhighHitspersec", "Aciertos Altos de Pila por Segundo (desde Inicio)" },

   { "CacheMemThresholds_deltaheapmaxhighHits", "Aciertos Altos de Pila" },
   { "CacheMemThresholds_deltaheapmaxhighHitspersec", "Aciertos Altos de Pila por Segundo" },
   { "CacheMemThresholds_heapmaxlowHits", "Aciertos Bajos de Pila (desde Inicio)" },
   { "CacheMemThresholds_heapmaxlowHitspersec", "Aciertos Bajo de Pila por Segundo (desde Inicio)" },

   { "CacheMemThresholds_deltaheapmaxlowHits", "Aciertos Bajos de Pila" },
   { "CacheMemThresholds_deltaheapmaxlowHitspersec", "Aciertos Bajo de Pila por Segundo" },

   { "Errors", "Métricas de Errores" },
   { "Errors_securityerrors", "Errores de Seguridad (desde Inicio)" },
   { "Errors_securityerrorspersec", "Errores de Seguridad por Segundo (desde Inicio)" },

   { "Errors_deltasecurityerrors", "Errores de Seguridad" },
   { "Errors_deltasecurityerrorspersec", "Errores de Seguridad por Segundo" },
   { "Errors_errors", "Errores Operativos (desde Inicio)" },
   { "Errors_errorspersec", "Errores Operativos por Segundo (desde Inicio)" },

   { "Errors_deltaerrors", "Errores Operativos" },
   { "Errors_deltaerrorspersec", "Errores Operativos por Segundo" },
   { "Errors_bindsecurityerrors", "Errores de Seguridad de Enlace (desde Inicio)" },
   { "Errors_bindsecurityerrorspersec", "Errores de Seguridad de Enlace por Segundo (desde Inicio)" },

   { "Errors_deltabindsecurityerrors", "Errores de Seguridad de Enlace" },
   { "Errors_deltabindsecurityerrorspersec", "Errores de Seguridad de Enlace por Segundo" },
   { "Errors_allerrorspersec", "Total de Errores por Segundo (desde Inicio)" },

   { "Errors_deltaallerrors", "Total de Errores" },
   { "Errors_deltaallerrorspersec", "Total de Errores por Segundo" },

   { "DBCache", "Métricas de Caché de Base de Datos" },
   { "DBCache_dbcacheHits", "Aciertos de Caché de Base de Datos (desde Inicio)" },
   { "DBCache_dbcacheHitspersec", "Aciertos de Caché de Base de Datos por Segundo (desde Inicio)" },

   { "DBCache_deltadbcacheHits", "Aciertos de Caché de Base de Datos" },
   { "DBCache_deltadbcacheHitspersec", "Aciertos de Caché de Base de Datos por Segundo" },
   { "DBCache_dbcacheTries", "Intentos de Caché de Base de Datos (desde Inicio)" },
   { "DBCache_dbcacheTriespersec", "Intentos de Caché de Base de Datos por Segundo (desde Inicio)" },

   { "DBCache_deltadbcacheTries", "Intentos de Caché de Base de Datos" },
   { "DBCache_deltadbcacheTriespersec", "Intentos de Caché de Base de Datos por Segundo" },
   { "DBCache_dbcachepagein", "Lecturas de Página de Caché de Base de Datos (desde Inicio)" },
   { "DBCache_dbcachepageinpersec", "Lecturas de Página de Caché de Base de Datos por Segundo (desde Inicio)" },

   { "DBCache_deltadbcachepagein", "Lecturas de Página de Caché de Base de Datos" },
   { "DBCache_deltadbcachepageinpersec", "Lecturas de Página de Caché de Base de Datos por Segundo" },
   { "DBCache_dbcachepageout", "Escrituras de Página de Caché de Base de Datos (desde Inicio)" },
   { "DBCache_dbcachepageoutpersec", "Escrituras de Página de Caché de Base de Datos por Segundo (desde Inicio)" },

   { "DBCache_deltadbcachepageout", "Escrituras de Página de Caché de Base de Datos" },
   { "DBCache_deltadbcachepageoutpersec", "Escrituras de Página de Caché de Base de Datos por Segundo" },
   { "DBCache_dbcacheroevict", "Salida de Páginas Limpias de Caché de Base de Datos (desde Inicio)" },
   { "DBCache_dbcacheroevictpersec", "Salida de Páginas Limpias de Caché de Base de Datos por Segundo (desde Inicio)" },

   { "DBCache_deltadbcacheroevict", "Salida de Páginas Limpias de Caché de Base de Datos" },
   { "DBCache_deltadbcacheroevictpersec", "Salida de Páginas Limpias de Caché de Base de Datos por Segundo" },
   { "DBCache_dbcacherwevict", "Salida de Páginas Desfasadas de Caché de Base de Datos (desde Inicio)" },
   { "DBCache_dbcacherwevictpersec", "Salida de Páginas Desfasadas de Caché de Base de Datos por Segundo (desde Inicio)" },

   { "DBCache_deltadbcacherwevict", "Salida de Páginas Desfasadas de Caché de Base de Datos" },
   { "DBCache_ddeltadbcacherwevictpersec", "Salida de Páginas Desfasadas de Caché de Base de Datos por Segundo" },
   { "DBCache_dbcachehitratio", "Ratio de Aciertos de Caché de Base de Datos" },
   { "DBCache_nscacheregionwaitrate", "Esperas antes de Bloqueo de Caché de Base de Datos (desde Inicio)" },
    
   { "DBCache_nscacheregionwaitratepersec", "Esperas antes de Bloqueo de Caché de Base de Datos por Segundo (desde Inicio)" },
   { "DBCache_deltanscacheregionwaitrate", "Ratio de Esperas antes de Bloqueo de Caché de Base de Datos" },
   { "DBCache_deltanscacheregionwaitratepersec", "Ratio de Esperas antes de Bloqueo de Caché de Base de Datos por Segundo" },
   { "DBCache_nsdbpagecreaterate", "Páginas de Caché de Base de Datos Creadas (desde Inicio)" },
   { "DBCache_nsdbpagecreateratepersec", "Páginas de Caché de Base de Datos Creadas por Segundo (desde Inicio)" },

   { "DBCache_deltansdbpagecreaterate", "Páginas de Caché de Base de Datos Creadas" },
   { "DBCache_deltansdbpagecreateratepersec", "Páginas de Caché de Base de Datos Creadas por Segundo" },
   { "DBCache_nsdbpagetricklerate", "Páginas de Caché de Base de Datos Gradual Escritas (desde Inicio)" },
   { "DBCache_nsdbpagetrickleratepersec", "Páginas de Caché de Base de Datos Gradual Escritas por Segundo (desde Inicio)" },

   { "DBCache_deltansdbpagetricklerate", "Páginas de Caché de Base de Datos Gradual Escritas" },
   { "DBCache_deltansdbpagetrickleratepersec", "Páginas de Caché de Base de Datos Gradual Escritas por Segundo" },
   { "DBCache_nsdbcleanpages", "Páginas Limpias de Caché de Base de Datos" },
   { "DBCache_nsdbdirtypages", "Páginas Desfasadas de Caché de Base de Datos" },

   { "DBCache_nsdbpagesinuse", "Páginas de Caché de Base de Datos en Uso" },

   { "LocksDeadLocks", "Bloqueos e Interbloqueos" },
   { "Locks_nsdblockconflicts", "Conflictos de Bloqueo (desde Inicio)" },
   { "Locks_nsdblockconflictspersec", "Conflictos de Bloqueo por Segundo (desde Inicio)" },

   { "Locks_deltansdblockconflicts", "Conflictos de Bloqueo" },
   { "Locks_deltansdblockconflictspersec", "Conflictos de Bloqueo por Segundo" },
   { "Locks_nsdbdeadlockrate", "Interbloqueos Detectados (desde Inicio)" },
   { "Locks_nsdbdeadlockratepersec", "Interbloqueos Detectados por Segundo (desde Inicio)" },

   { "Locks_deltansdbdeadlockrate", "Interbloqueos Detectados" },
   { "Locks_deltansdbdeadlockratepersec", "Interbloqueos Detectados por Segundo" },
   { "Locks_nsdblockregionwaitrate", "Esperas antes de Bloqueo de Base de Datos (desde Inicio)" },
   { "Locks_nsdblockregionwaitratepersec", "Esperas antes de Bloqueo de Base de Datos por Segundo (desde Inicio)" },

   { "Locks_deltansdblockregionwaitrate", "Esperas antes del Bloqueo de Base de Datos" },
   { "Locks_nsdblockregionwaitrateperseclastsam", "Esperas antes del Bloqueo de Base de Datos por Segundo" },
   { "Locks_nsdblockrequestrate", "Total de Bloqueos Solicitados (desde Inicio)" },
   { "Locks_nsdblockrequestratepersec", "Total de Bloqueos Solicitados por Segundo (desde Inicio)" },

   { "Locks_deltansdblockrequestrate", "Total de Bloqueos Solicitados" },
   { "Locks_deltansdblockrequestratepersec", "Total de Bloqueos Solicitados por Segundo" },
   { "Locks_nsdblockers", "Bloqueadores Actuales" },

   { "Locks_nsdbcurrentlocks", "Bloqueos de Base de Datos Actuales" },
   { "Locks_nsdbmaxlocks", "Máximo de Bloqueos de Base de Datos" },

   { "Transactions", "Transacciones" },
   { "Transactions_nsdbabortrate", "Transacciones Abortadas (desde Inicio)" },
   { "Transactions_nsdbabortratepersec", "Transacciones Abortadas por Segundo (desde Inicio)" },

   { "Transactions_deltansdbabortrate", "Transacciones Abortadas" },
   { "Transactions_deltansdbabortratepersec", "Transacciones Abortadas por Segundo" },
   { "Transactions_nsdbcommitrate", "Transacciones Confirmadas (desde inicio)" },
   { "Transactions_nsdbcommitratepersec", "Transacciones Confirmadas por Segundo (desde Inicio)" },

   { "Transactions_deltansdbcommitrate", "Transacciones Confirmadas" },
   { "Transactions_deltansdbcommitratepersec", "Transacciones Confirmadas por Segundo" },
   { "Transactions_nsdbtxnregionwaitrate", "Esperas antes de Bloqueos de Transacción (desde Inicio)" },
   { "Transactions_nsdbtxnregionwaitratepersec", "Esperas antes de Bloqueos de Transacción por Segundo (desde Inicio)" },

   { "Transactions_deltansdbtxnregionwaitrate", "Esperas antes de Bloqueos de Transacción" },
   { "Transactions_deltansdbtxnregionwaitratepersec", "Esperas antes de Bloqueos de Transacción por Segundo" },
   { "Transactions_nsdbactivetxns", "Transacciones Activas Actuales" },
   { "Transactions_nsdbmaxtxns", "Máximo de Transacciones Utilizadas" },

   { "HashTable", "Métricas de Tabla Hash" },
   { "HashTable_hashelementsexaminerate", "Elementos Hash Recorridos (desde Inicio)" },
   { "HashTable_hashelementsexamineratepersec", "Elementos Hash Recorridos por Segundo (desde Inicio)" },

   { "HashTable_deltahashelementsexaminerate", "Elementos Hash Recorridos" },
   { "HashTable_deltahashelementsexamineratepersec", "Elementos Hash Recorridos por Segundo" },
   { "HashTable_dbhashsearchrate", "Consultas de Tabla Hash (desde Inicio)" },
   { "HashTable_dbhashsearchratepersec", "Búsquedas de Tabla Hash por Segundo (desde Inicio)" },

   { "HashTable_deltadbhashsearchrate", "Consultas de Tabla Hash" },
   { "HashTable_deltadbhashsearchratepersec", "Búsquedas de Tabla Hash por Segundo" },
   { "HashTable_dblongestchainlength", "Cadena Más Larga durante Consulta Hash" },

   { "TransactionLog", "Métricas de Log de Transacciones" },
   { "TxnLog_nsdblogregionwaitrate", "Esperas antes de Obtener el Bloqueo de Log (desde Inicio)" },
   { "TxnLog_nsdblogregionwaitratepersec", "Esperas antes de Obtener el Bloqueo de Log por Segundo (desde Inicio)" },

   { "TxnLog_deltansdblogregionwaitrate", "Esperas antes de Obtener el Bloqueo de Log" },
   { "TxnLog_deltansdblogregionwaitratepersec", "Esperas antes de Obtener el Bloqueo de Log por Segundo" },
   { "TxnLog_nsdblogwriterate", "Bytes Escritos en Log (desde Último Punto de Control)" },
   { "TxnLog_nsdblogwriteratepersec", "Bytes Escritos en Log por Segundo (desde Último Punto de Control)" },

   { "TxnLog_deltansdblogwriterate", "Bytes Escritos en Log" },
   { "TxnLog_deltansdblogwriteratepersec", "Bytes Escritos en Log por Segundo" },
   { "TxnLog_nsdblogwritecount", "Bytes Escritos en Disco (desde Inicio)" },
   { "TxnLog_nsdblogwritecountpersec", "Bytes Escritos en Disco por Segundo (desde Inicio)" },

   { "TxnLog_deltansdblogwritecount", "Bytes Escritos en Disco" },
   { "TxnLog_deltansdblogwritecountpersec", "Bytes Escritos en Disco por Segundo" },
   { "TxnLog_nsdblogwritecountfill", "Vaciados de Log por Memoria Llena (desde Inicio)" },
   { "TxnLog_nsdblogwritecountfillpersec", "Vaciados de Log por Memoria Llena por Segundo (desde Inicio)" },

   { "TxnLog_deltansdblogwritecountfill", "Vaciados de Log por Memoria Llena" },
   { "TxnLog_deltansdblogwritecountfillpersec", "Vaciados de Log por Memoria Llena por Segundo" },
   { "TxnLog_nsdblogflushcountpersec", "Vaciados de Log por Segundo (desde Inicio)" },

   { "TxnLog_deltansdblogflushcount", "Vaciados de Log" },
   { "TxnLog_deltansdblogflushcountpersec", "Vaciados de Log por Segundo" },
   { "TxnLog_nsdblogflushcommit", "Vaciados de Log con Confirmaciones (desde Inicio)" },
   { "TxnLog_nsdblogflushcommitpersec", "Vaciados de Log con Confirmaciones por Segundo (desde Inicio)" },

   { "TxnLog_deltansdblogflushcommit", "Vaciados de Log con Confirmaciones" },
   { "TxnLog_deltansdblogflushcommitpersec", "Vaciados de Log con Confirmaciones por Segundo" },
   { "TxnLog_nsdblogbytessincecheckpoint", "Bytes Escritos en Archivo Log (desde Último Punto de Control)" },
   { "TxnLog_nsdblogmaxcommitperflush", "Máximo de Confirmaciones en Vaciado de Log" },

   { "TxnLog_nsdblogmincommitperflush", "Mínimo de Confirmaciones en Vaciado de Log" },
   { "Backend_GeneralInfo", "Información General sobre Backend de Sufijo" },
   { "Backend_GeneralInfo_backendname", "Nombre de Backend de Sufijo" },
   { "Backend_GeneralInfo_backendstate", "Estado de Backend de Sufijo" },
    
   { "Backend_GeneralInfo_backendnextid", "Identificador de Siguiente Entrada de Base de Datos de Backend de Sufijo" },
   { "Backend_GeneralInfo_dbentrycount", "Recuento Total de Entradas de Base de Datos de Backend de Sufijo" },
   { "Backend_GeneralInfo_ldapentrycount", "Recuento de Entradas de LDAP de Backend de Sufijo" },
   { "BackendEntryCache", "Caché de Entradas de Backend de Sufijo" },
   { "BackendCache_entrycacheHits", "Entrada de Backend de Sufijo: Aciertos de Caché (desde Inicio)" },
   { "BackendCache_entrycacheHitspersec", "Entrada de Backend de Sufijo: Aciertos de Caché por Segundo (desde Inicio)" },
    
   { "BackendCache_deltaentrycacheHits", "Entrada de Backend de Sufijo: Aciertos de Caché" },
   { "BackendCache_deltaentrycacheHitspersec", "Entrada de Backend de Sufijo: Aciertos de Caché por Segundo" },
   { "BackendCache_entrycacheTries", "Entrada de Backend de Sufijo: Intentos de Caché (desde Inicio)" },
   { "BackendCache_entrycacheTriespersec", "Entrada de Backend de Sufijo: Intentos de Caché por Segundo (desde Inicio)" },
    
   { "BackendCache_deltaentrycacheTries", "Entrada de Backend de Sufijo: Intentos de Caché" },
   { "BackendCache_deltaentrycacheTriespersec", "Entrada de Backend de Sufijo: Intentos de Caché por Segundo" },
   { "BackendCache_entrycachehitratio", "Entrada de Backend de Sufijo: Ratio de Aciertos de Caché" },
   { "BackendCache_currententrycachesize", "Entrada de Backend de Sufijo: Tamaño de Caché" },
    
   { "BackendCache_currententrycachecount", "Entrada de Backend de Sufijo: Recuento de Caché" },
   { "BackendCache_averagecacheentrysize", "Entrada de Backend de Sufijo: Tamaño Medio de Caché" },
   { "BackendFiles", "Métricas de Archivos de Backend de Sufijo" },
   { "BackendFiles_backendname", "Nombre de Backend de Sufijo" },
   { "BackendFiles_backendfilename", "Nombre de Archivo de Backend de Sufijo" },
   { "BackendFiles_dbfilecachehit", "Archivo de Backend de Sufijo: Aciertos de Caché (desde Inicio)" },
   { "BackendFiles_dbfilecachehitpersec", "Archivo de Backend de Sufijo: Aciertos de Caché por Segundo (desde Inicio)" },
    
   { "BackendFiles_deltadbfilecachehit", "Archivo de Backend de Sufijo: Aciertos de Caché" },
   { "BackendFiles_deltadbfilecachehitpersec", "Archivo de Backend de Sufijo: Aciertos de Caché por Segundo" },
   { "BackendFiles_dbfilecachemis", "Archivo de Backend de Sufijo: Faltas de Caché (desde Inicio)" },
   { "BackendFiles_dbfilecachemispersec", "Archivo de Backend de Sufijo: Faltas de Caché por Segundo (desde Inicio)" },
    
   { "BackendFiles_deltadbfilecachemis", "Archivo de Backend de Sufijo: Faltas de Caché" },
   { "BackendFiles_deltadbfilecachemispersec", "Archivo de Backend de Sufijo: Faltas de Caché por Segundo" },
   { "BackendFiles_dbfilecachehitratio", "Archivo de Backend de Sufijo: Ratio de Aciertos de Caché" },
   { "BackendFiles_dbfilepagein", "Archivo de Backend de Sufijo: Entrada de Páginas en Caché (desde Inicio)" },
   { "BackendFiles_dbfilepageinpersec", "Archivo de Backend de Sufijo: Entrada de Páginas en Caché por Segundo (desde Inicio)" },
    
   { "BackendFiles_deltadbfilepagein", "Archivo de Backend de Sufijo: Entrada de Páginas en Caché" },
   { "BackendFiles_deltadbfilepageinpersec", "Archivo de Backend de Sufijo: Entrada de Páginas en Caché por Segundo" },
   { "BackendFiles_dbfilepageout", "Archivo de Backend de Sufijo: Salida de Páginas a Disco (desde Inicio)" },
   { "BackendFiles_dbfilepageoutpersec", "Archivo de Backend de Sufijo: Salida de Páginas a Disco por Segundo (desde Inicio)" },

   { "BackendFiles_deltadbfilepageout", "Archivo de Backend de Sufijo: Salida de Páginas a Disco" },
   { "BackendFiles_deltadbfilepageoutpersec", "Archivo de Backend de Sufijo: Salida de Páginas a Disco por Segundo" },

   { "server_resource_usage", "Uso de Recursos" }, 
   { "resource_memory_component", "Uso de Memoria (KB)" }, 
   { "resource_cpu_component", "Uso de CPU (%)" }, 
   { "resource_memoryPct_component", "Uso de Memoria (%)" }, 

   { "ms", "ms" }, 
   { "kb", "KB" }, 
   { "percent", "%" }, 
   { "oracle_dsee_config_files", "Configuración de Servidor para ODSEE" }, 
   { "LDAPHostName_iprop", "Host de Servidor de Directorios" }, 
   { "LDAPPort_iprop", "Puerto de Servidor de Directorios" }, 
   { "authCreds_iprop", "Credenciales de Servidor de Directorio" }, 
   { "authUser_iprop", "Nombre de Usuario del Servidor de Directorio" }, 
   { "authPasswd_iprop", "Contraseña del Servidor de Directorio" }, 
   { "oracle_ds_version_iprop", "Versión del Servidor de Directorio" }, 
   { "oracle_ds_IPath", "Ruta de Acceso de Instancia del Servidor de Directorio" }, 
   { "oracle_dsee_instprop_ldapssl", "SSL de LDAP Activado" },
   { "version_cat_iprop", "Categoría de Versión" }, 
   { "ldap_dsee_dir_down_cond", "El servidor de directorio está inactivo" },
   { "ldap_dsee_dir_down_cond_clear", "El servidor de directorio está activo" },
   { "Connections_connectionspeak_alert", "El pico de conexiones es {0}" },
   { "Connections_connectionspeak_alert_clear", "BORRADO: el pico de conexiones es {0}" },
   { "Connections_currentconnections_alert", "Las conexiones actuales son {0}" },
   { "Connections_currentconnections_alert_clear", "BORRADO: las conexiones actuales son {0}" },
    
   { "Connections_totalconnections_alert", "El total de conexiones es {0}" },
   { "Connections_totalconnections_alert_clear", "BORRADO: el total de conexiones es {0}" },
   { "Connections_totalconnectionspersec_alert", "El total de conexiones por segundo (desde Inicio) es {0}" },
   { "Connections_totalconnectionspersec_alert_clear", "BORRADO: el total de conexiones por segundo (desde inicio) es {0}" },
    
   { "Connections_deltatotalconnections_alert", "El total de conexiones es {0}" },
   { "Connections_deltatotalconnections_alert_clear", "BORRADO: el total de conexiones es {0}" },
   { "Connections_deltatotalconnectionspersec_alert", "El total de conexiones por segundo es {0}" },
   { "Connections_deltatotalconnectionspersec_alert_clear", "BORRADO: el total de conexiones por segundo es {0}" },
    
   { "Queues_Readwaiters_alert", "Los procesos en espera de lectura son {0}" },
   { "Queues_Readwaiters_alert_clear", "BORRADO: los procesos en espera de lectura son {0}" },
   { "Queues_requestquebacklog_alert", "El retraso de la cola de operaciones es {0}" },
   { "Queues_requestquebacklog_alert_clear", "BORRADO: el retraso de la cola de operaciones es {0}" },
   { "Queues_requestsintreatment_alert", "Las operaciones en curso son {0}" },
   { "Queues_requestsintreatment_alert_clear", "BORRADO: las operaciones en curso son {0}" },
   { "Operations_opsinitiatedpersec_alert", "El total de operaciones iniciadas por segundo (desde inicio) es {0}" },
   { "Operations_opsinitiatedpersec_alert_clear", "BORRADO: el total de operaciones iniciadas por segundo (desde inicio) es {0}" },
    
   { "Operations_opscompletedpersec_alert", "El total de operaciones terminadas por segundo (desde inicio) es {0}" },
   { "Operations_opscompletedpersec_alert_clear", "BORRADO: el total de operaciones terminadas por segundo (desde inicio) es {0}" },
   { "Operations_totalopscompletedpersec_alert", "El total de operaciones de LDAP terminadas por segundo (desde inicio) es {0}" },
    
   { "Operations_totalopscompletedpersec_alert_clear", "BORRADO: el total de operaciones de LDAP terminadas por segundo (desde inicio) es {0}" },
   { "Operations_etimeperoper_alert", "El tiempo medio transcurrido por operación (desde el inicio) es {0} (ms)" },
   { "Operations_etimeperoper_alert_clear", "BORRADO: el tiempo medio transcurrido por operación (desde el inicio) es {0} (ms)" },
    
   { "Operations_deltaopsinitiated_alert", "El total de operaciones iniciadas es {0}" },
   { "Operations_deltaopsinitiated_alert_clear", "BORRADO: el total de operaciones iniciadas es {0}" },
    
   { "Operations_deltaopsinitiatedpersec_alert", "El total de operaciones iniciadas por segundo es {0}" },
   { "Operations_deltaopsinitiatedpersec_alert_clear", "BORRADO: el total de operaciones iniciadas por segundo es {0}" },
    
   { "Operations_deltatotalopscompletedpersec_alert", "El total de operaciones de LDAP terminadas por segundo es {0}" },
    
   { "Operations_deltatotalopscompletedpersec_alert_clear", "BORRADO: el total de operaciones de LDAP terminadas por segundo es {0}" },
   { "Operations_deltaetimeperoper_alert", "El tiempo medio transcurrido por operación es de {0} (ms)" },
   { "Operations_deltaetimeperoper_alert_clear", "BORRADO: el tiempo medio transcurrido por operación es de {0} (ms)" },
    
   { "ReadOperations_deltaanonymousbinds_alert", "Los enlaces anónimos son {0}" },
   { "ReadOperations_deltaanonymousbinds_alert_clear", "BORRADO: los enlaces anónimos son {0}" },
   { "ReadOperations_deltaanonymousbindspersec_alert", "Los enlaces anónimos por segundo son {0}" },

   { "ReadOperations_deltaanonymousbindspersec_alert_clear", "BORRADO: los enlaces anónimos por segundo son {0}" },
   { "ReadOperations_deltaunauthbinds_alert", "Los enlaces no autorizados son {0}" },
   { "ReadOperations_deltaunauthbinds_alert_clear", "BORRADO: los enlaces no autorizados son {0}" },
    
   { "ReadOperations_deltaunauthbindspersec_alert", "Los enlaces no autorizados por segundo son {0}" },
    
   { "ReadOperations_deltaunauthbindspersec_alert_clear", "BORRADO: los enlaces no autorizados por segundo son {0}" },
   { "ReadOperations_deltasimpleauthbinds_alert", "Los enlaces simples son {0}" },
   { "ReadOperations_deltasimpleauthbinds_alert_clear", "BORRADO: los enlaces simples son {0}" },
    
   { "ReadOperations_deltasimpleauthbindspersec_alert", "Los enlaces simples por segundo son {0}" },
    
   { "ReadOperations_deltasimpleauthbindspersec_alert_clear", "BORRADO: los enlaces simples por segundo son {0}" },
   { "ReadOperations_deltabinds_alerts", "Los enlaces son {0}" },
    
   { "ReadOperations_deltabinds_alerts_clear", "BORRADO: los enlaces son {0}" },
   { "ReadOperations_deltabindspersec_alert", "Los enlaces por segundo son {0}" },
    
   { "ReadOperations_deltabindspersec_alert_clear", "BORRADO: los enlaces por segundo son {0}" },
   { "CompareOperations_deltacompareops_alert", "Las operaciones de comparación son {0}" },
   { "CompareOperations_deltacompareops_alert_clear", "BORRADO: las operaciones de comparación son {0}" },
    
   { "CompareOperations_deltacompareopspersec_alert", "Las operaciones de comparación por segundo son {0}" },
    
   { "CompareOperations_deltacompareopspersec_alert_clear", "BORRADO: las operaciones de comparación por segundo son {0}" },
   { "SearchOperations_deltasearchops_alert", "Las operaciones de búsqueda son {0}" },
   { "SearchOperations_deltasearchops_alert_clear", "BORRADO: las operaciones de búsqueda son {0}" },
    
   { "SearchOperations_deltasearchopspersec_alert", "Las operaciones de búsqueda por segundo son {0}" },
    
   { "SearchOperations_deltasearchopspersec_alert_clear", "BORRADO: las operaciones de búsqueda por segundo son {0}" },
   { "SearchOperations_deltabytessent_alert", "Los bytes enviados por el servidor son {0}" },
    
   { "SearchOperations_deltabytessent_alert_clear", "BORRADO: los bytes enviados por el servidor son {0}" },
   { "SearchOperations_deltabytessentpersec_alert", "Los bytes enviados por servidor por segundo son {0}" },
    
   { "SearchOperations_deltabytessentpersec_alert_clear", "BORRADO: los bytes enviados por el servidor por segundo son {0}" },
   { "SearchOperations_deltatotalsearchops_alert", "El total de operaciones de búsqueda es {0}" },
    
   { "SearchOperations_deltatotalsearchops_alert_clear", "BORRADO: el total de operaciones de búsqueda es {0}" },
   { "SearchOperations_deltatotalsearchopspersec_alert", "El total de operaciones de búsqueda por segundo es {0}" },
    
   { "SearchOperations_deltatotalsearchopspersec_alert_clear", "BORRADO: el total de operaciones de búsqueda por segundo es {0}" },
   { "WriteOperations_deltaaddentryops_alert", "Las operaciones de adición son {0}" },
   { "WriteOperations_deltaaddentryops_alert_clear", "BORRADO: las operaciones de adición son {0}" },
    
   { "WriteOperations_deltaaddentryopspersec_alert", "Las operaciones de adición por segundo son {0}" },
    
   { "WriteOperations_deltaaddentryopspersec_alert_clear", "BORRADO: las operaciones de adición por segundo son {0}" },
   { "WriteOperations_deltaremoveentryops_alert", "Las operaciones de supresión son {0}" },
    
   { "WriteOperations_deltaremoveentryops_alert_clear", "BORRADO: las operaciones de supresión son {0}" },
    
   { "WriteOperations_deltaremoveentryopspersec_alert", "Las operaciones de supresión por segundo son {0}" },
    
   { "WriteOperations_deltaremoveentryopspersec_alert_clear", "BORRADO: las operaciones de supresión por segundo son {0}" },
    
   { "WriteOperations_deltamodifyentryops_alert", "Las operaciones de modificación son {0}" },
    
   { "WriteOperations_deltamodifyentryops_alert_clear", "BORRADO: las operaciones de modificación son {0}" },
   { "WriteOperations_deltamodifyentryopspersec_alert", "Las operaciones de modificación por segundo son {0}" },
    
   { "WriteOperations_deltamodifyentryopspersec_alert_clear", "BORRADO: las operaciones de modificación por segundo son {0}" },
    
   { "WriteOperations_deltamodifyrdnops_alert", "Las operaciones de modificación de RDN son {0}" },
    
   { "WriteOperations_deltamodifyrdnops_alert_clear", "BORRADO: las operaciones de modificación de RDN son {0}" },
   { "WriteOperations_deltamodifyrdnopspersec_alert", "Las operaciones de modificación de RDN por segundo son {0}" },
   { "WriteOperations_deltamodifyrdnopspersec_alert_clear", "BORRADO: las operaciones de modificación de RDN por segundo son {0}" },
   { "ReadOperationETimes_deltabindetimesum_alert", "El tiempo total transcurrido para las operaciones de enlace es de {0} ms" },
   { "ReadOperationETimes_deltabindetimesum_alert_clear", "BORRADO: el tiempo total transcurrido para las operaciones de enlace es de {0} ms" },
    
   { "ReadOperationETimes_deltabindetimesumperop_alert", "El tiempo medio transcurrido por operación de enlace es de {0} (ms)" },
    
   { "ReadOperationETimes_deltabindetimesumperop_alert_clear", "BORRADO: el tiempo medio transcurrido por operación de enlace es de {0} (ms)" },
   { "ReadOperationETimes_deltaunbindetimesumperop_alert", "El tiempo medio transcurrido por operación de anulación de enlace es de {0} (ms)" },
    
   { "ReadOperationETimes_deltaunbindetimesumperop_alert_clear", "BORRADO: el tiempo medio transcurrido por operación de anulación de enlace es de {0} (ms)" },
   { "ReadOperationETimes_deltasearchetimesumperop_alert", "El tiempo medio transcurrido por operación de búsqueda es de {0} (ms)" },
    
   { "ReadOperationETimes_deltasearchetimesumperop_alert_clear", "BORRADO: el tiempo medio transcurrido por operación de búsqueda es de {0} (ms)" },
   { "CompareOpETimes_deltacompareetimesumperop_alert", "El tiempo medio transcurrido por operación de comparación es de {0} (ms)" },
    
   { "CompareOpETimes_deltacompareetimesumperop_alert_clear", "BORRADO: el tiempo medio transcurrido por operación de comparación es de {0} (ms)" },
    
   { "WriteOperationETimes_deltamodifyetimesumperop_alert", "El tiempo medio transcurrido por operación de modificación es de {0} (ms)" },
   { "WriteOperationETimes_deltamodifyetimesumperop_alert_clear", "BORRADO: el tiempo medio transcurrido por operación de modificación es de {0} (ms)" },
    
   { "WriteOperationETimes_deltaaddetimesumperop_alert", "El tiempo medio transcurrido por operación de agregación es de {0} (ms)" },
    
   { "WriteOperationETimes_deltaaddetimesumperop_alert_clear", "BORRADO: el tiempo medio transcurrido por operación de agregación es de {0} (ms)" },
    
   { "WriteOperationETimes_deltadeleteetimesumperop_alert", "El tiempo medio transcurrido por operación de supresión es de {0} (ms)" },
    
   { "WriteOperationETimes_deltadeleteetimesumperop_alert_clear", "BORRADO: el tiempo medio transcurrido por operación de supresión es de {0} (ms)" },
   { "WriteOperationETimes_deltamodrdnetimesumperop_alert", "El tiempo medio transcurrido por operación de modificación de RDN es de {0} (ms)" },
    
   { "WriteOperationETimes_deltamodrdnetimesumperop_alert_clear", "BORRADO: el tiempo medio transcurrido por operación de modificación de RDN es de {0} (ms)" },
   { "OtherOperations_currentpsearches_alert", "Las búsquedas persistentes en ejecución son {0}" },
    
   { "OtherOperations_currentpsearches_alert_clear", "BORRADO: las búsquedas persistentes en ejecución son de {0}" },
   { "OtherOperations_deltareferralspersec_alert", "Las operaciones de referencia de LDAP por segundo son {0}" },
    
   { "OtherOperations_deltareferralspersec_alert_clear", "BORRADO: las operaciones de referencia de LDAP por segundo son {0}" },
   { "INOUTOperations_deltaentriessentpersec_alert", "Las entradas devueltas de LDAP por segundo son {0}" },
    
   { "INOUTOperations_deltaentriessentpersec_alert_clear", "BORRADO: las entradas de LDAP devueltas por segundo son {0}" },
   { "INOUTOperations_deltabytessentpersec_alert", "Los bytes devueltos por segundo son {0}" },
    
   { "INOUTOperations_deltabytessentpersec_alert_clear", "BORRADO: los bytes devueltos por segundo son {0}" },
   { "INOUTOperations_referralsreturnedpersec_alert", "Las referencias devueltas por segundo son {0}" },
    
   { "INOUTOperations_referralsreturnedpersec_alert_clear", "BORRADO: las referencias devueltas por segundo son {0}" },
   { "CacheMemThresholds_deltaheapmaxhighHitspersec_alert", "Los aciertos altos de pila por segundo son {0}" },
    
   { "CacheMemThresholds_deltaheapmaxhighHitspersec_alert_clear", "BORRADO: los aciertos altos de pila por segundo son {0}" },
   { "CacheMemThresholds_deltaheapmaxlowHitspersec_alert", "Los aciertos bajos de pila por segundo son {0}" },
    
   { "CacheMemThresholds_deltaheapmaxlowHitspersec_alert_clear", "BORRADO: los aciertos bajos de pila por segundo son {0}" },
   { "Errors_deltasecurityerrorspersec_alert", "Los errores de seguridad por segundo son {0}" },
    
   { "Errors_deltasecurityerrorspersec_alert_clear", "BORRADO: los errores de seguridad por segundo son {0}" },
   { "Errors_deltaerrorspersec_alert", "Los errores operativos por segundo son {0}" },
    
   { "Errors_deltaerrorspersec_alert_clear", "BORRADO: los errores operativos por segundo son {0}" },
   { "Errors_deltabindsecurityerrorspersec_alert", "Los errores de seguridad de enlace por segundo son {0}" },
    
   { "Errors_deltabindsecurityerrorspersec_alert_clear", "BORRADO: los errores de seguridad de enlace por segundo son {0}" },
   { "Errors_deltaallerrorspersec_alert", "El total de errores por segundo es {0}" },
    
   { "Errors_deltaallerrorspersec_alert_clear", "BORRADO: el total de errores por segundo es {0}" },
   { "DBCache_deltadbcacheHitspersec_alert", "Los aciertos de caché de base de datos por segundo son {0}" },
    
   { "DBCache_deltadbcacheHitspersec_alert_clear", "BORRADO: los aciertos de caché de base de datos por segundo son {0}" },
   { "DBCache_deltadbcacheTriespersec_alert", "Los intentos de caché de base de datos por segundo son {0}" },
    
   { "DBCache_deltadbcacheTriespersec_alert_clear", "BORRADO: los intentos de caché de base de datos por segundo son {0}" },
    
   { "DBCache_deltadbcachepageinpersec_alert", "Las lecturas de páginas de caché de base de datos por segundo son {0}" },
    
   { "DBCache_deltadbcachepageinpersec_alert_clear", "BORRADO: las lecturas de páginas de caché de base de datos por segundo son {0}" },
    
   { "DBCache_deltadbcachepageoutpersec_alert", "Las páginas de caché de base de datos escritas por segundo son {0}" },
    
   { "DBCache_deltadbcachepageoutpersec_alert_clear", "BORRADO: las páginas de caché de base de datos escritas en archivo por segundo son {0}" },
    
   { "DBCache_deltadbcacheroevictpersec_alert", "Las salidas de páginas limpias de caché de base de datos por segundo son {0}" },
    
   { "DBCache_deltadbcacheroevictpersec_alert_clear", "BORRADO: las salidas de páginas limpias de caché de base de datos por segundo son {0}" },
    
   { "DBCache_deltadbcacherwevictpersec_alert", "Las salidas de páginas desfasadas de caché de base de datos por segundo son {0}" },
    
   { "DBCache_deltadbcacherwevictpersec_alert_clear", "BORRADO: las salidas de páginas desfasadas de caché de base de datos por segundo son {0}" },
    
   { "DBCache_deltanscacheregionwaitratepersec_alert", "El ratio de esperas antes de bloqueo de caché de base de datos por segundo es {0}" },
    
   { "DBCache_deltanscacheregionwaitratepersec_alert_clear", "BORRADO: el ratio de esperas antes de bloqueo de caché de base de datos por segundo es {0}" },
    
   { "DBCache_deltansdbpagecreateratepersec_alert", "Las páginas de caché de base de datos creadas por segundo es {0}" },
    
   { "DBCache_deltansdbpagecreateratepersec_alert_clear", "BORRADO: las páginas de caché de base de datos creadas por segundo son {0}" },
    
   { "DBCache_deltansdbpagetrickleratepersec_alert", "Las páginas de caché de base de datos gradual escritas por segundo son {0}" },
    
   { "DBCache_deltansdbpagetrickleratepersec_alert_clear", "BORRADO: las páginas de caché de base de datos gradual escritas por segundo son {0}" },
   { "DBCache_nsdbcleanpages_alert", "Las páginas limpias de caché de base de datos son {0}" },
    
   { "DBCache_nsdbcleanpages_alert_clear", "BORRADO: las páginas limpias de caché de base de datos son {0}" },
   { "DBCache_nsdbdirtypages_alert", "Las páginas desfasadas de caché de base de datos son {0}" },
    
   { "DBCache_nsdbdirtypages_alert_clear", "BORRADO: las páginas desfasadas de caché de base de datos son {0}" },
   { "DBCache_nsdbpagesinuse_alert", "Las páginas de caché de base de datos en uso son {0}" },
    
   { "DBCache_nsdbpagesinuse_alert_clear", "BORRADO: las páginas de caché de base de datos en uso son {0}" },
   { "Locks_deltansdblockconflictspersec_alert", "Los conflictos de bloqueo por segundo son {0}" },
    
   { "Locks_deltansdblockconflictspersec_alert_clear", "BORRADO: los conflictos de bloqueo por segundo son {0}" },
   { "Locks_deltansdbdeadlockratepersec_alert", "Los interbloqueos detectados por segundo son {0}" },
    
   { "Locks_deltansdbdeadlockratepersec_alert_clear", "BORRADO: los interbloqueos detectados por segundo son {0}" },
    
   { "Locks_nsdblockregionwaitrateperseclastsam_alert", "Las esperas antes del bloqueo de base de datos por segundo son {0}" },
    
   { "Locks_nsdblockregionwaitrateperseclastsam_alert_clear", "BORRADO: las esperas antes de bloqueo de base de datos por segundo son {0}" },
   { "Locks_deltansdblockrequestratepersec_alert", "El total de bloqueos solicitados por segundo es {0}" },
    
   { "Locks_deltansdblockrequestratepersec_alert_clear", "BORRADO: el total de bloqueos solicitados por segundo es {0}" },
   { "Locks_nsdblockers_alert", "Los bloqueadores actuales de la base de datos son {0}" },
    
   { "Locks_nsdblockers_alert_clear", "BORRADO: los bloqueadores actuales de la base de datos son {0}" },
   { "Locks_nsdbcurrentlocks_alert", "Los bloqueos actuales de la base de datos son {0}" },
    
   { "Locks_nsdbcurrentlocks_alert_clear", "BORRADO: los bloqueos actuales de la base de datos son {0}" },
   { "Locks_nsdbmaxlocks_alert", "El máximo de bloqueos de la base de datos es {0}" },
    
   { "Locks_nsdbmaxlocks_alert_clear", "BORRADO: el máximo de bloqueos de la base de datos es {0}" },
   { "Transactions_deltansdbabortratepersec_alert", "Las transacciones abortadas por segundo son {0}" },
    
   { "Transactions_deltansdbabortratepersec_alert_clear", "BORRADO: las transacciones abortadas por segundo son {0}" },
   { "Transactions_deltansdbcommitratepersec_alert", "Las transacciones confirmadas por segundo son {0}" },
    
   { "Transactions_deltansdbcommitratepersec_alert_clear", "BORRADO: las transacciones confirmadas por segundo son {0}" },
   { "Transactions_deltansdbtxnregionwaitrate_alert", "Las esperas antes de bloqueos de transacción por segundo son {0}" },
    
   { "Transactions_deltansdbtxnregionwaitrate_alert_clear", "BORRADO: las esperas antes de bloqueos de transacción por segundo son {0}" },
   { "Transactions_nsdbactivetxns_alert", "Las transacciones activas actuales son {0}" },
    
   { "Transactions_nsdbactivetxns_alert_clear", "BORRADO: las transacciones activas actuales son {0}" },
   { "Transactions_nsdbmaxtxns_alert", "El máximo de transacciones utilizadas es {0}" },
    
   { "Transactions_nsdbmaxtxns_alert_clear", "BORRADO: el máximo de transacciones utilizadas es {0}" },
   { "HashTable_deltahashelementsexamineratepersec_alert", "Los elementos hash recorridos por segundo son {0}" },
    
   { "HashTable_deltahashelementsexamineratepersec_alert_clear", "BORRADO: los elementos hash recorridos por segundo son {0}" },
   { "HashTable_deltadbhashsearchratepersec_alert", "Las búsquedas de tabla hash por segundo son {0}" },
    
   { "HashTable_deltadbhashsearchratepersec_alert_clear", "BORRADO: las búsquedas de tabla hash por segundo son {0}" },
   { "HashTable_dblongestchainlength_alert", "La cadena más larga durante la consulta hash es {0}" },
    
   { "HashTable_dblongestchainlength_alert_clear", "BORRADO: la cadena más larga durante la consulta hash es {0}" },
   { "TxnLog_deltansdblogregionwaitratepersec_clear", "BORRADO: las esperas antes de obtener el bloqueo de log por segundo son {0}" },
    
   { "TxnLog_deltansdblogwriteratepersec_alert", "Los bytes escritos en log por segundo son {0}" },
    
   { "TxnLog_deltansdblogwriteratepersec_alert_clear", "BORRADO: los bytes escritos en log por segundo son {0}" },
   { "TxnLog_deltansdblogwritecountpersec_alert", "El log escrito en disco por segundo es {0}" },
    
   { "TxnLog_deltansdblogwritecountpersec_alert_clear", "BORRADO: el log escrito en disco por segundo es {0}" },
   { "TxnLog_deltansdblogwritecountfillpersec_alert", "Los vaciados de log por memoria llena por segundo son {0}" },
    
   { "TxnLog_deltansdblogwritecountfillpersec_alert_clear", "BORRADO: los vaciados de log por memoria llena por segundo son {0}" },
    
   { "TxnLog_deltansdblogflushcountpersec_alert", "Los vaciados de log por segundo son {0}" },
    
   { "TxnLog_deltansdblogflushcountpersec_alert_clear", "BORRADO: los vaciados de log por segundo son {0}" },
    
   { "TxnLog_deltansdblogflushcommitpersec_alert", "Los vaciados de log con confirmaciones por segundo son {0}" },
    
   { "TxnLog_deltansdblogflushcommitpersec_alert_clear", "BORRADO: los vaciados de log con confirmaciones por segundo son {0}" },
    
   { "TxnLog_nsdblogbytessincecheckpoint_alert", "Los bytes escritos en el log (desde el último punto de control) son {0}" },
    
   { "TxnLog_nsdblogbytessincecheckpoint_alert_clear", "BORRADO: los bytes escritos en el log (desde el último punto de control) son {0}" },
    
   { "TxnLog_nsdblogmaxcommitperflush_alert", "El máximo de confirmaciones en el vaciado de log es {0}" },
    
   { "TxnLog_nsdblogmaxcommitperflush_alert_clear", "BORRADO: el máximo de confirmaciones en el vaciado de log es {0}" },
   { "TxnLog_nsdblogmincommitperflush_alert", "El mínimo de confirmaciones en el vaciado de log es {0}" },
    
   { "TxnLog_nsdblogmincommitperflush_alert_clear", "BORRADO: el mínimo de confirmaciones en el vaciado de log es {0}" },
   { "BackendCache_deltaentrycacheHitspersec_alert", "Los aciertos de caché de entrada de backend de sufijo {0} por segundo son {1}" },
    
   { "BackendCache_deltaentrycacheHitspersec_alert_clear", "BORRADO: los aciertos de caché de entrada de backend de sufijo {0} por segundo son {1}" },
   { "BackendCache_deltaentrycacheTriespersec_alert", "Los intentos de caché de entrada de backend de sufijo {0} por segundo son {1}" },
    
   { "BackendCache_deltaentrycacheTriespersec_alert_clear", "BORRADO: los intentos de caché de entrada de backend de sufijo {0} por segundo son {1}" },
   { "BackendCache_entrycachehitratio_alert", "El ratio de aciertos de caché de entrada del backend de sufijo {0} es {1}" },
    
   { "BackendCache_entrycachehitratio_alert_clear", "BORRADO: el ratio de aciertos de caché de entrada del backend de sufijo {0} es {1}" },
   { "BackendCache_currententrycachesize_alert", "El tamaño de la caché de entrada del backend de sufijo {0} es {1}" },
    
   { "BackendCache_currententrycachesize_alert_clear", "BORRADO: el tamaño de la caché de entrada del backend de sufijo {0} es {1}" },
   { "BackendCache_currententrycachecount_alert", "El recuento de la caché de entrada del backend de sufijo {0} es {1}" },
    
   { "BackendCache_currententrycachecount_alert_clear", "BORRADO: el recuento de la caché de entrada del backend de sufijo {0} es {1}" },
   { "BackendCache_averagecacheentrysize_alert", "El tamaño medio de la caché de entrada del backend de sufijo {0} es {1}" },
    
   { "BackendCache_averagecacheentrysize_alert_clear", "BORRADO: el tamaño medio de la caché de entrada del backend de sufijo {0} es {1}" },
   { "BackendFiles_deltadbfilecachehitpersec_alert", "Los aciertos de caché del archivo de backend {0} por segundo son {1}" },
    
   { "BackendFiles_deltadbfilecachehitpersec_alert_clear", "BORRADO: los aciertos de caché del archivo de backend {0} por segundo son {1}" },
   { "BackendFiles_deltadbfilecachemispersec_alert", "Las faltas de caché del archivo de backend {0} por segundo son {1}" },
    
   { "BackendFiles_deltadbfilecachemispersec_alert_clear", "BORRADO: las faltas de caché del archivo de backend {0} por segundo son {1}" },
   { "BackendFiles_dbfilecachehitratio_alert", "El ratio de aciertos de caché del archivo de backend {0} es {1}" },
    
   { "BackendFiles_dbfilecachehitratio_alert_clear", "BORRADO: el ratio de aciertos de caché del archivo de backend {0} es {1}" },
   { "BackendFiles_deltadbfilepageinpersec_alert", "Las entradas de páginas de archivo de backend {0} en caché por segundo son {1}" },
    
   { "BackendFiles_deltadbfilepageinpersec_alert_clear", "BORRADO: las entradas de páginas de archivo de backend {0} en caché por segundo son {1}" },
    
   { "BackendFiles_deltadbfilepageoutpersec_alert", "Las salidas de páginas de archivo de backend {0} en disco por segundo son {1}" },
    
   { "BackendFiles_deltadbfilepageoutpersec_alert_clear", "BORRADO: las salidas de páginas de archivo de backend {0} en disco por segundo son {1}" },
   { "resource_cpu_component_alert", "El uso de CPU (%) es {0}" },
   { "resource_cpu_component_alert_clear", "BORRADO: el uso de CPU (%) es {0}" },
   { "resource_memoryPct_component_alert", "El uso de memoria (%) es {0}" },
   { "resource_memoryPct_component_alert_clear", "BORRADO: el uso de memoria (%) es {0}" },
   { "ReadOps_AnonymousBinds", "Enlaces Anónimos (desde Inicio)" },
   { "ReadOps_AnonymousbBindsPerSec", "Enlaces Anónimos (por Segundo)" },
   { "ReadOps_UnauthBinds", "Enlaces No Autorizados (desde Inicio)" },
   { "ReadOps_UnauthBindsPerSec", "Enlaces No Autorizados (por Segundo)" },
   { "ReadOps_SimpleAuthBinds", "Enlaces Autorizados Simples (desde Inicio)" },
   { "ReadOps_SimpleAuthBindsPerSec", "Enlaces Autorizados Simples (por Segundo)" },
   { "ReadOps_StrongAuthBinds", "Enlaces Autorizados Fuertes (desde Inicio)" },
   { "ReadOps_StrongAuthBindsPerSec", "Enlaces Autorizados Fuertes (por Segundo)" },

   { "ReadOps_Binds", "Enlaces de LDAP Completados (desde Inicio)" },
   { "ReadOps_BindsPerSec", "Enlaces de LDAP Completados (por Segundo)" },

   { "SearchOps", "Operaciones de Búsqueda (desde Inicio)" },
   { "SearchOpsPerSec", "Operaciones de Búsqueda (por Segundo)" },

   { "SearchOps_OneLevelSearchOps", "Operaciones de Búsqueda de Un Nivel (desde Inicio)" },
   { "SearchOps_OneLevelSearchOpsPerSec", "Operaciones de Búsqueda de Un Nivel (por Segundo)" },

   { "SearchOps_WholeSubtreeSearchOps", "Operaciones de Búsqueda en Árbol Secundario Completo (desde Inicio)" },
   { "SearchOps_WholeSubtreeSearchOpsPerSec", "Operaciones de Búsqueda en Árbol Secundario Completo (por Segundo)" },

   { "SearchOps_BytesSent", "Bytes Enviados por Servidor (desde Inicio)" },
   { "SearchOps_BytesSentPerSec", "Bytes Enviados por Servidor (por Segundo)" },

   { "SearchOps_TotalSearchOps", "Total de Operaciones de Búsqueda (desde Inicio)" },
   { "SearchOps_TotalSearchOpsPerSec", "Total de Operaciones de Búsqueda (por Segundo)" },

   { "CompareOps", "Operaciones de Comparación (desde Inicio)" },
   { "CompareOpsPerSec", "Operaciones de Comparación (por Segundo)" },

   { "WriteOps_AddEntryOps", "Operaciones de Adición (desde Inicio)" },
   { "WriteOps_addEntryOpsPerSec", "Operaciones de Adición (por Segundo)" },

   { "WriteOps_RemoveEntryOps", "Operaciones de Supresión (desde Inicio)" },
   { "WriteOps_RemoveEntryOpsPerSec", "Operaciones de Supresión (por Segundo)" },

   { "WriteOps_ModifyEntryOps", "Operaciones de Modificación (desde Inicio)" },
   { "WriteOps_ModifyEntryOpsPerSec", "Operaciones de Modificación (por Segundo)" },

   { "WriteOps_ModifyRdnOps", "Modificación de RDN (desde Inicio)" },
   { "WriteOps_ModifyRdnOpsPerSec", "Operaciones de Modificación de RDN (por Segundo)" },

   { "Backlogsum", "Suma de Atrasos" },

   { "Protocol", "Protocolo" },

   { "ProtocolSpecificReadOperations", "Métricas de Operaciones de Lectura Específicas del Protocolo" },

   { "ProtocolSpecificWriteOperations", "Métricas de Operaciones de Escritura Específicas del Protocolo" },

   { "ProtocolSpecificCompareOperations", "Métricas de Operaciones de Comparación Específicas del Protocolo" },

   { "ProtocolSpecificSearchOperations", "Métricas de Operaciones de Búsqueda Específicas del Protocolo" },
   
  };
}
