/*
 * Supplies the Spanish display text for the Oracle Identity Manager monitoring pages, job forms
 * and error messages as a fixed table of key and value pairs. Callers find it through
 * ResourceBundle.getBundle when the requested locale is Spanish, then fetch strings by key with
 * getString or getObject. The only code is getContents, which hands the static table to
 * ListResourceBundle; that base class turns the table into a lookup map on the first lookup. Some
 * values carry MessageFormat placeholders such as {0}, and others carry String.format placeholders
 * such as %s, so each caller must fill them with the matching formatter.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so the only duty is to return the table; lookup, caching and locale
 * fallback all come from the JDK classes. The class has no state of its own beyond the shared
 * static array, and every instance returns that same array. A key that is not in the table is
 * passed to the parent bundle that ResourceBundle.getBundle sets up for this locale chain, if
 * there is one; when no bundle in the chain holds the key, getObject throws
 * MissingResourceException. Keys match case-sensitively, so "host_cli" and "HOST" are separate
 * entries.
 */
public class OIMMsg_es extends ListResourceBundle
{
	/**
	 * Each inner array must hold exactly two elements, a String key followed by its value, because
	 * ListResourceBundle reads index 0 as the key and index 1 as the value. A null key or null
	 * value makes the first lookup fail with NullPointerException. If a key appears twice, the
	 * later row replaces the earlier one in the lookup map. All values here are Strings, so
	 * getString works on every key. In the MessageFormat values, a single quote would start quoted
	 * text, so any apostrophe added to those values must be written as two quotes. For example,
	 * "{0}" in GET_ASSOCTARGETS_ERROR is filled by argument index 0.
	 */
	static final Object[][] contents = { 
        {"OIM", "Oracle Identity Manager" },
        {"OIM_CLUSTER", "Cluster de Oracle Identity Manager" },

        {"MISSING_PROP_MSG", "Faltan algunas propiedades de la configuración de supervisión. Las métricas de reconciliaciones y solicitudes de cluster de Oracle Identity Manager solo se pueden recopilar después de proporcionar las propiedades que faltan. Vaya a la página Configuración de Control, en Configuración de Destinos del menú de destino para configurar estas propiedades." },
        {"NO_DB_FOUND", "Oracle Enterprise Manager no supervisa la base de datos utilizada por Oracle Identity Manager. Sólo se puede mostrar la información de rendimiento de la base de datos tras detectar el destino de la base de datos y supervisarlo con el rol Normal." },
        {"NON_NORMAL_ROLE", "La base de datos utilizada por Oracle Identity Manager no se supervisa con el rol Normal. La información de rendimiento de la base de datos sólo se puede mostrar si el destino de la base de datos se supervisa con el rol Normal." },
        {"KEY_METRICS", "Métricas Clave" },

        {"NON_NORMAL_ROLE_NEW", "No se han definido credenciales de supervisión para el usuario de la base de datos de OIM. No se recopilarán las métricas de base de datos como SQL Principal y Tablas Principales. Introduzca las credenciales de supervisión accediendo a Configuración->Seguridad->Credenciales de Supervisión->Cluster de Oracle Identity Manager." },

        // home page bundle keys
        {"REQUESTS_HEADER", "Solicitudes"},
        {"SELF_SVC_REGISTRATIONS", "Registros de Self Service"},
        {"PROVISIONINGS", "Provisionamiento"},
        {"ROLE_GRANTS", "Permisos de Rol"},
        {"COMPLETED_SELF_SVC_REGISTRATIONS", "Registros Terminados de Self Service"},
        {"FAILED_SELF_SVC_REGISTRATIONS", "Registros Fallidos de Self Service"},
        {"PENDING_SELF_SVC_REGISTRATIONS", "Registros Pendientes de Self Service"},
        {"COMPLETED_PROVISIONING_REQUESTS", "Provisionamiento Terminado"},
        {"PENDING_PROVISIONING_REQUESTS", "Provisionamiento Pendiente"},
        {"FAILED_PROVISIONING_REQUESTS", "Provisionamiento Fallido"},
        {"COMPLETED_ROLE_GRANT_REQUESTS", "Permiso de Rol Terminado"},
        {"FAILED_ROLE_GRANT_REQUESTS", "Permiso de Rol Fallido"},
        {"PENDING_ROLE_GRANT_REQUESTS", "Permiso de Rol Pendiente"},
        {"SPML_WEB_SERVICES_HEADER", "Servicio Web de SPML"},
        {"SPML_AVG_RESPONSE_TIME", "Tiempo Medio de Respuesta (ms)"},
        {"SPML_INCOMING_CALLS", "Llamadas Entrantes"},
        {"HOME_RESPONSE_LOAD", "Respuesta y Carga"},
        {"COMPLETED", "Terminado"},
        {"FAILED", "Con Fallos"},
        {"RECON_JOBS_HEADER", "Reconciliación (últimas 24 horas)"},
        {"RECON_JOBS_STARTED", "Trabajos Iniciados"},
        {"RECON_JOBS_COMPLETED", "Trabajos Terminados"},
        {"DEPLOYMENTS_HEADER", "Despliegues"},
        {"DEPLOYMENT_INSTANCE_NAME", "Nombre de la Instancia"},
        {"DEPLOYMENT_HOST", "Host"},
        {"DEPLOYMENT_PORT", "Puerto"},
        {"DEPLOYMENT_STATUS", "Estado"},
        {"DEPLOYMENT_SERVER_NAME", "Nombre del Servidor"},        
        {"NO_DEPLOYMENTS_FOUND", "No se ha encontrado ningún despliegue."},
        {"DEPLOYMENTS_TABLE_SUMMARY_TEXT", "Lista de todas las instancias de Oracle Identity Manager."},
        {"DEPLOYMENT_SERVER_RES_USG", "Uso de Recursos del Servidor"},
        {"DEPLOYMENT_SERVER_MEM_USG", "Uso de Memoria (%)"},
        {"DEPLOYMENT_SERVER_CPU_USG", "Uso de CPU (%)"},
        {"UP", "Activo"},
        {"DOWN", "Caído"},
        {"PENDING", "Pendiente" },
        {"UNKNOWN", "Desconocido"},
        {"DATA_IDENTITY_HEADER", "Almacenes de Identidades y Datos"},
        {"DATA_IDENTITY_DB", "Instancia de Base de Datos"},
        {"DATA_IDENTITY_OVD", "Oracle Virtual Directory"},
        {"DATA_IDENTITY_SOA", "Infraestructura de Oracle SOA"},
        {"NO_LDAP_IDENTITY_FOUND", "No se ha encontrado ningún almacén de identidad ni datos"},
        {"DATA_IDENTITY_TABLE_SUMMARY_TEXT", "Lista de almacenes de datos e identidades para el cluster de Oracle Identity Manager."},
        {"NA", "n/a"},

        // Admin server,oim home bundle keys
        {"HOME", "Directorio Raíz"},
        {"DB_PERF", "Rendimiento de la Base de Datos"},

        // DB home bundle keys
        {"STORAGE", "Almacenamiento"},
        {"STORAGE_NOT_CONF", "La región de almacenamiento no está configurada."},
        {"KEY_TABLES", "Tablas Principales"},
        {"KEY_TABLES_EMPTY", "No se ha encontrado la tabla principal."},
        {"FEATURE", "Almacenamiento de Tamaño de Datos"},
        {"FEATURE_NOT_CONF", "La región de función no está configurada."},
        {"FEATURE_QUERY", "Tamaño de Datos por Función"},
        {"FEATURE_QUERY_EMPTY", "No se ha encontrado la tabla de consulta de la función."},
        {"FEATURE_NAME", "Nombre de la Función"},
        {"FEATURE_SIZE", "Tamaño de Datos (MB)"},
        {"SUBFEATURE_NAME", "Nombre de Subfunción"},
        {"SELECTED_FEATURE", "Tamaño de Datos por Subfunción"},
        {"PURGE", "Depurar"},
        {"OSI_NOTE", "Almacena tareas. Use la utilidad \"Archivado de Tareas\" para archivar tareas terminadas."}, // NO18NLS
        {"REQUEST_NOTE", "Almacena solicitudes. Use la utilidad \"Archivado de Solicitudes\" para archivar solicitudes terminadas/cerradas."}, //NO18NLS
        {"RECON_EVENTS_NOTE", "Almacena eventos de conciliación. Use la utilidad \"Archivado de Conciliaciones\" para archivar datos que se han conciliado."}, // NO18NLS
        {"ORCHPROCESS_NOTE", "Almacena datos de proceso de orquestación. Use la tarea planificada \"Limpieza de Procesos de Orquestación\" para depurar los procesos terminados."}, // NO18NLS
        {"CONTEXT_NOTE", "Almacena datos de contexto de orquestación. Use la tarea planificada \"Limpieza de Procesos de Orquestación\" para depurar los contextos terminados."}, // NO18NLS
        {"UPA_NOTE", "Almacena datos de auditoría de perfil de usuario. Use la utilidad \"Archivado de Auditoría y Depuración\" para archivar/depurar datos de auditoría antiguos."}, // NO18NLS
        {"TABLE_NAME", "Nombre de la Tabla"},
        {"TABLESPACE_NAME", "Nombre de Tablespace"},
        {"GROWTH_RATE", "Ratio de Crecimiento de Tamaño de Segmento (%)"},
        {"TOTAL_ROWS", "Total de Filas"},
        {"SEG_SIZE", "Tamaño de Segmento (MB)"},
        {"ENT_USED", "Extensiones Utilizadas"},
        {"LAST_ANALYZED_DATE", "Fecha de Último Análisis"},
        {"NOTE", "Nota"},

        // DB EXEC bundle keys
        {"EXECUTION", "Ejecución"},
        {"EXECUTION_NOT_CONF", "La región de ejecución no está configurada."},
        {"TOP_SQL", "SQL Principal"},
        {"TOP_SQL_EMPTY", "No se ha encontrado ningún SQL."},
        {"TOP_SQL_DESC", "Esta tabla representa los SQL principales de los resultados de sesiones activas. Se muestra el rendimiento de base de datos de Oracle Identity Manager en los últimos 30 minutos."},
        {"SQL_ID", "SQL ID"},
        {"DB_TIME_PCT", "Tiempo de Base de Datos (%)"},
        {"DB_TIME_SEC", "Tiempo Total de Base de Datos (seg)"},
        {"CPU_SEC", "CPU (seg)"},
        {"IO_WAITS_SEC", "Esperas de E/S (seg)"},
        {"OTHER_WAITS_SEC", "Otras Esperas (seg)"},
        {"QUERY", "Consulta"},

        // DB PERF bundle keys
        {"PERF", "Rendimiento"},
        {"CPU", "CPU"},
        {"CPU_CORE", "Núcleo de CPU"},
        {"IO_WAIT", "Espera de E/S"},
        {"OTHER_WAIT", "Espera Otro"},
        {"ACTIVE_SESSION", "Sesiones Activas"},

        // DB SUMMARY bundle keys
        {"SUMMARY", "Resumen"},
        {"SUMMARY_NOT_CONF", "La región de resumen no está configurada."},
        {"GENERAL", "General"},
        {"DB_NAME", "Nombre de la Base de Datos"},
        {"DB_SCHEMA", "Nombre de Esquema"},
        {"JDBC_DRIVER", "Nombre de Controlador JDBC"},
        {"THROUGHPUT", "Rendimiento Global"},
        {"WAIT_BOTTLENECKS", "Cuellos de Botella de Espera"},
        {"THROUGHPUT_EMPTY", "No se ha encontrado ninguna entrada de rendimiento global."},
        {"NO_OF_TRANSACTION_SEC", "Número de Transacciones (por segundo)"},
        {"PHYSICAL_READ_SEC", "Lecturas Físicas (por transacción)"},
        {"PHYSICAL_WRITE_SEC", "Escrituras Físicas (por transacción)"},
        {"COMMITS_SEC", "Confirmaciones de Usuario (por transacción)"},
        {"WAIT_BOTTLENECKS_EMPTY", "No se ha encontrado ninguna entrada de Cuellos de Botella de Espera."},

        // DB STORAGE bundle keys
        {"TABLESPACE_EMPTY", "No se ha encontrado ningún tablespace."},
        {"TABLESPACE_ALLOCATION", "Asignación de Tablespaces"},
        {"SPACE_ALLOCATED", "Espacio Asignado (MB)"},
        {"SPACE_FREE", "Espacio Libre (MB)"},
        {"SPACE_USED", "Espacio Usado (MB)"},
        {"SPACE_FREE_PCT", "Espacio Libre (%)"},
        {"SPACE_USED_PCT", "Espacio Usado (%)"},
        {"GROWTH", "Crecimiento Principal"},
        {"GROWTH_NOT_CONF", "Las regiones de crecimiento principal no están configuradas."},
        {"GROWTH_TOP_TS_USAGE", "Uso de Tablespace Principal"},
        {"GROWTH_TOP_ROW_GROWTH", "Crecimiento de Filas de Tabla Principal"},

        // EXEC MSG bundle keys
        {"EXEC_MSG", "Ejecuciones y Mensajes"},
        {"TOTAL_COMPLETED_ADAPTER_EXEC", "Total de Ejecuciones del Adaptador"},
        {"TOTAL_COMPLETED_EVENT_HANDLER_EXEC", "Total de Ejecuciones del Manejador de Eventos"},
        {"TOTAL_COMPLETED_JMS_MSG", "Total de Mensajes de JMS"},
        {"JMS_QUEUE", "Cola de JMS"},
        {"JMS_MSGS_NO", "No se ha encontrado ningún mensaje de JMS."},
        {"ADAPTERS", "Adaptadores"},
        {"ADAPTERS_NO", "No se ha encontrado ningún adaptador."},
        {"EVENT_HANDLERS", "Manejadores de Eventos"},
        {"EVENT_HANDLERS_NO", "No se ha encontrado ningún manejador de eventos."},
        {"NAME", "Nombre"},
        {"COMPLETED_MSG", "Mensajes Procesados"},
        {"AVG_PROC", "Tiempo Medio de Procesamiento (ms)"},
        {"MAX_PROC", "Tiempo Máximo de Procesamiento (ms)"},
        {"MIN_PROC", "Tiempo Mínimo de Procesamiento (ms)"},
        {"COMPLETED_EXEC", "Ejecuciones Terminadas"},
        {"AVG_EXEC", "Tiempo Medio de Ejecución (ms)"},
        {"MAX_EXEC", "Tiempo Máximo de Ejecución (ms)"},
        {"MIN_EXEC", "Tiempo Mínimo de Ejecución (ms)"},

        {"SPML_WEB_SERVICE_REQ", "Servicio Web de SPML"},
        {"INCOMING_CALLS", "Llamada Entrante"},
        {"AVG_RESPONSE", "Tiempo Medio de Respuesta (ms)"},

        // data identity bundle keys
        {"DATA_IDENTITY_SYSTEM", "Sistema de Base de Datos"},

        // oim home bundle keys
        {"ORCH_DIAG", "Diagnóstico de Orquestación"},
        {"TABLE_SUMMARY_TEXT", "Resumen de Tabla"},
        {"WEBLOGIC_LOGIN", "Conexión al Dominio de Oracle WebLogic"},

        // Orchestration instances Bundles
        {"ORCH_INST", "Instancias de Orquestación"},
        {"ACTIVE_OPS", "Operaciones Activas"},
        {"COMPLETED_OPS", "Operaciones Terminadas"},
        {"COMPENSATED_OPS", "Operaciones Compensadas"},
        {"PENDING_OPS", "Operaciones Pendientes"},
        {"CANCELLED_OPS", "Operaciones Canceladas"},
        {"DASHBOARD", "Panel de Control"},
        {"DASHBOARD_HELPTEXT", "A continuación se muestran los fallos y operaciones de las últimas 24 horas. El número de instancias y fallos varía en función de la configuración de depuración. Consulte la guía de administración para obtener más información sobre cómo configurar los valores de depuración."},
        {"LAST_24_HOURS", "Últimas 24 Horas"},
        {"LAST_48_HOURS", "Últimas 48 Horas"},
        {"LAST_72_HOURS", "Últimas 72 Horas"},
        {"ALL", "Todo"},        
        {"PAGE","Página "},
        {"RECENT_OPS", "Operaciones Recientes"},
        {"FAILED_OPS", "Operaciones Fallidas"},
        {"OPERATION", "Operación"},
        {"OPERATIONID", "ID de Operación"},
        {"BENEFICIARY", "Beneficiario"},
        {"BENEFICIARIES", "Beneficiarios"},
        {"STATUS", "Estado"},
        {"START_DATE", "Fecha de Inicio"},
        {"ERROR_MESSAGE", "Mensaje de Error"},
        {"ERROR_DETAILS", "Detalles del Error"},
        {"CONTEXT", "Contexto"},
        {"CONTEXTID", "Identificador de Contexto"},
        {"ECID", "ECID"},
        {"BULK", "Operación en Bloque"},
        {"CLOSE", "Cerrar"},
        {"COMPOSITE_NAME", "Nombre de Compuesto"},
        {"CONVERSATIONID", "Identificador de Conversación"},              
        {"CONFIG_OPS", "Operaciones Configuradas"},
        {"CONFIG_HELPTEXT", "Las siguientes operaciones se han configurado y desplegado. Seleccione una operación para ver los manejadores de eventos configurados."},   
        {"OPERATIONS", "Operaciones"},
        {"CONFIGURATIONS", "Configuraciones"},
        {"FAULT_HANDLERS", "Manejadores de Fallos"},        
        {"EVENTHANDLER", "Manejador de Eventos"},
        {"CLASS", "Clase"},
        {"STAGE", "Etapa"},
        {"ORDER", "Orden"},
        {"LOCATION", "Ubicación"},
        {"CUSTOMOOB", "Personalizado/Proporcionado por el Sistema"},
        {"CONDITIONAL", "Condicional"},        
        {"INSTANCES", "Instancias"},
        {"INST_TAB_HELPTEXT", "Haga clic en el ID de instancia para ver los detalles de la operación. El contexto de la operación indica si la operación se inicia como parte de una solicitud, conciliación, etc. Para ver los detalles del contexto, haga clic en el ID de contexto. El ID de contexto de ejecución (ECID) mostrará los logs asociados a la operación."},
        {"SEARCH_HELPTEXT", "Buscar instancias de las operaciones configuradas"},
        
        // Search Task MBean
        {"SEARCH", "Buscar"},        
        {"RESET", "Restablecer"},        
        {"CLEAR_SEARCH", "Borrar Búsqueda"},
        {"MATCH", "Coincidir"},
        {"MATCH_ALL", "Coincidir Todo"},
        {"MATCH_ANY", "Coincidir Cualquiera"},        
        {"OPERATION_CONTEXT", "Contexto de Operación"},        
        {"REQUESTID", "Identificador de Solicitud"},        
        {"RECON_ID", "ID de Conciliación"},        
        {"SELECT_ONE", "Todo"},        
        {"EVENTID", "ID de Evento"},        
        {"CAUSED_EVENTID", "Causado por"},
        {"START_TIME", "Hora de Inicio"},
        {"END_TIME", "Hora de Finalización"},
        {"BEGINS_WITH", "Empieza por"},
        {"CONTAINS", "Contiene"},
        {"EQUALS", "Es Igual que"},        
        {"SELF", "Uno Mismo"},        
        {"ADMIN", "Administrador"},        
        {"RECON", "Conciliación"},        
        {"POLICY", "Política"},        
        {"REQUEST", "Solicitud"}, 
        {"BULKLOAD", "Carga en Bloque"},
        {"CERTIFICATION", "Certificación"}, 
        {"COMPLETED_STATUS", "Terminado"},
        {"ACTIVE", "Activo"},
        {"PENDING_STATUS", "Pendiente"},
        {"COMPENSATED", "Compensado"},
        {"CANCELLED", "Cancelado"},
        {"FAILED_STATUS", "Con Fallos"},
        {"OIM_CONTEXT_WORKFLOWS", "Flujos de Trabajo Asociados"},
        {"CHILD_OPS", "Operaciones Secundarias"},
        {"PARENT_OPS", "Operación Principal"},  
        
        //Error DetailsMBean Versioning     
        {"AGENT_PLUGIN_VER_ERR", "La funcionalidad en esta página necesita que la versión del plugin de Fusion Middleware sea {0} o superior. Actualice el plugin de Fusion Middleware a la versión {1} o superior, en el host {2}"},
        
        {"METRICS_COLLECTION_ERROR", "Error al obtener los datos de rendimiento para este destino."},
        
        // fusion table no rows found
        {"NO_RECENT_OPS_FOUND", "No se ha encontrado ninguna operación reciente"},
        {"NO_FAILED_OPS_FOUND", "No se ha encontrado ninguna operación fallida"},
        {"NO_OPS_FOUND", "No se ha encontrado ninguna operación"},      
        {"NO_INSTANCES_OPS_FOUND", "No se ha encontrado ninguna instancia"},
        {"NO_EVENTHANDLERS_FOUND", "No se ha encontrado ningún manejador de eventos"},
        {"NO_REQ_COMP_DETAILS_FOUND", "No se ha encontrado ningún detalle del compuesto de solicitud"},
        {"CLOSE_TABS", "Cierre algunos separadores abiertos"},
        
        // Validations
        {"TABLE_EMPTY_TEXT", "No hay datos disponibles"},
        {"REGION_NOT_CONF", "La región no se ha configurado"},
        {"INIT_MBEAN_ERROR", "No se ha podido inicializar el Mbean %s."},
        {"MBEAN_OP_ERROR", "Fallo al llamar a la operación en el MBean %s. Puede que la configuración no tenga el MBeans necesario."},
        {"NOT_AVAILABLE", "No Disponible"},
        
        // Deployment task credential bean keys
        {"CRED_HEADER", "Credenciales"},
        {"CRED_HELPTEXT", "Esta operación necesita las credenciales de Management Agent Host y de Oracle Identity Manager. Si selecciona Credenciales Preferidas, el trabajo utilizará las credenciales preferidas para el destino cuando el trabajo se ejecute y, por lo tanto, necesita que estén definidas las credenciales. También puede seleccionar la sustitución de las credenciales preferidas."},
        {"HOST_CRED", "Credenciales de Host"},
        {"DOMAIN_CRED", "Credenciales de Dominio de Oracle WebLogic"},
        {"OIM_CRED", "Credenciales de Oracle Identity Manager"},

        // OIM DATA PURGE task keys
        {"OIM_DATA_PURGE", "Depuración de Datos de BD de OIM"},
        {"PARAMS", "Parámetros de Trabajo"},
        {"GLOB_PARAMS", "Parámetros Globales"},
        {"FEAT_PARAMS", "Parámetros Específicos de la Función"},
        {"BATCH_SIZE", "Tamaño del Lote"},
        {"RUN_DURATION","Duración Máxima de Ejecución de Depuración por Entidad (en Minutos)"},
        {"YES", "Sí"},
        {"NO", "No"},
        {"ORCH_ENTITY_SEL", "Selección de Entidad de Orquestación"},
        {"ORCH_PURGE_CRIT", "Criterios de Depuración de Orquestación"},
        {"ORCH_COMP_RET_PERIOD", "Período de Retención [COMPLETADO] de Orquestación (en Días)"},
        {"ORCH_OTHER_RET_PERIOD", "Período de Retención [OTRO] de Orquestación (en Días)"},
        {"PROV_ENTITY_SEL", "Selección de Entidad de Tarea de Provisionamiento"},
        {"PROV_PURGE_CRIT", "Criterios de Depuración de Tareas de Provisionamiento"},
        {"PROV_RET_PERIOD", "Período de Retención de Tareas de Provisionamiento (en Días)"},
        {"RECON_ENTITY_SEL", "Selección de Entidad de Conciliación"},
        {"RECON_PURGE_CRIT", "Criterios de Depuración de Conciliación"},
        {"RECON_RET_PERIOD", "Período de Retención de Conciliación (en Días)"},
        {"REQ_ENTITY_SEL", "Selección de Entidad de Solicitud"},
        {"REQ_PURGE_CRIT", "Criterios de Depuración de Solicitud"},
        {"REQ_RET_PERIOD", "Período de Retención de Solicitud (en Días)"},
        {"SUBMIT", "Enviar"},
        {"CANCEL","Cancelar"},
        {"JOB_SUBMITTED", "Se ha ejecutado la depuración de datos OIM del trabajo para el nombre de función {0}. Para ver los resultados del trabajo, haga clic aquí: {1}"},
        {"host_cli","El nombre de host en el que reside el OIM"},
        {"oimPort_cli", "Puerto de OIM"},
        {"protocol_cli", "protocolo"},
        {"oimJobParams_cli", "Lista de argumentos separada por puntos y comas para el comando (Ejemplo: tamaño de lote:500;duración máxima de ejecución:1)"},
        {"DB_CONNECTION_ERROR","Error al conectar a la BD"},
        {"CRED_INIT_ERROR", "Error al inicializar los beans de credenciales"},
        {"GET_ASSOCTARGETS_ERROR", "Fallo al obtener asociaciones con el nombre {0} para el destino {1} "},
        {"JOB_SUBMIT_ERROR", "Error al ejecutar la depuración de datos OIM del trabajo"},
        {"OIM_DATA_PURGE_VAR_VALIDATION_FAIL_MSG", "El comando especificado: \"{0}\" no es válido."},
        
        // configuration comparison template keys
        {"COMP_TEMPLATE_DEFAULT_OIM_DESC_ID", "Plantilla de comparación de configuración por defecto proporcionada por Oracle para Oracle Identity Manager"},
        {"COMP_TEMPLATE_DEFAULT_OIM_NAME_ID", "Plantilla de Oracle Identity Manager por Defecto"},
        
        // home page metric collection error
        {"METRIC_COLL_ERROR_HOME_PAGE", "Hay un error de recopilación de métricas para este destino. Consulte Supervisión->Errores de Recopilación de Métricas para obtener más información."}        
	};

	/**
	 * ListResourceBundle calls this once, on the first key lookup or key-set request, and copies
	 * the rows into an internal map. Because of that, later changes to the array entries have no
	 * effect on a bundle that has already been loaded. The lookups themselves then go only to that
	 * map and do not go back to this method.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a new array. Every instance of this
		// bundle therefore reads the same rows, and the method does no work beyond returning the
		// field.
		return contents;
	}
}
