/*
 * Supplies Spanish text for a monitoring resource bundle: column and metric labels for J2EE
 * application, EJB, servlet, data source, work manager, ADF, web service, metadata and connector
 * pool metrics, plus alert condition messages with positional placeholders. The class holds one
 * static two-column table of key and text pairs and hands it to the java.util.ListResourceBundle
 * machinery through getContents. Callers look up text by key; keys absent from this table are
 * resolved through the bundle's parent chain instead. Most condition messages have a twin key
 * ending in "_clear" that carries the same sentence prefixed with a cleared marker, so an alert
 * and its resolution read alike.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Spanish member of a ListResourceBundle family. ResourceBundle.getBundle picks this class for a
 * Spanish locale by the "_es" suffix on its name. It has no logic of its own: the superclass
 * builds a key-to-value lookup map from getContents the first time a key is requested and answers
 * every later getString or getObject call from that map. A key missing here is looked up in the
 * parent bundle. If none of the bundles in the chain has it, getObject throws
 * MissingResourceException. Adding a message therefore means adding one more pair to the table
 * below.
 */
public class oracle_apmMsg_es extends ListResourceBundle
{
    /**
     * Each row is a two-element array: the lookup key first, then the Spanish text. The superclass
     * requires both to be non-null and throws NullPointerException while building its lookup map
     * if either is null. Where a key appears more than once, the later row replaces the earlier
     * one in that map. Placeholders {0}, {1}, {2} are positional arguments in
     * java.text.MessageFormat syntax, and their count depends on scope. The EJB-level pattern "Los
     * accesos de beans para EJB {0}, módulo EJB {1} son {2} (por minuto)." takes EJB, module and
     * value. The module-level form takes module and value, and the application-level form takes
     * only the value.
     */
    static final Object[][] contents = {

/*
 * Default Message
 */

            {
                    "EMAGENT_DEFAULT_MESSAGE", "El valor de {0} es {1}"
            },
            {
                    "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "El valor de {0} para {1} es {2}"
            },
            {
                    "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
                    "Se ha borrado la alerta para {0}"
            },
            {
                    "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
                    "Se ha borrado la alerta para {0} de {1}"
            },

/*
 * ORACLE Templates Conditions messages
 */
            {
                    "ORACLE_AUTH_POLICY_MANAGER_NAME", "Oracle Authorization Policy Manager"
            },
            {
                    "ORACLE_AUTH_POLICY_MANAGER_DESC", "Oracle Authorization Policy Manager"
            },
            {
                    "j2ee_app_response", "Respuesta"
            },
            {
                    "j2ee_app_status", "Estado Activo/Inactivo"
            },
            {
                    "j2ee_app_response_int", "Respuesta Interna"
            },
            {
                    "app_overview", "Métricas de Visión General"
            },
            {
                    "app_overview_sessionActive", "Sesiones Activas"
            },
            {
                    "app_overview_serviceTime", "Tiempo de Procesamiento de Solicitud (ms)"
            },
            {
                    "app_overview_serviceThroughput",
                    "Solicitudes (por minuto)"
            },
            {
                    "app_overview_ejbCacheActivationThroughput",
                    "Activaciones de Bean (por minuto)"
            },
            {
                    "app_overview_ejbCacheAccessThroughput",
                    "Accesos de Caché (por minuto)"
            },
            {
                    "app_overview_ejbCacheActive", "Beans en Caché"
            },
            {
                    "app_overview_ejbCacheMissThroughput",
                    "Faltas de Caché (por minuto)"
            },
            {
                    "app_overview_ejbCacheHitPercentage", "Aciertos de Caché (%)"
            },
            {
                    "app_overview_ejbPoolAccessThroughput",
                    "Accesos de Bean (por minuto)"
            },
            {
                    "app_overview_ejbPoolUsedActive", "Beans en Uso"
            },
            {
                    "app_overview_ejbPoolDestroyThroughput",
                    "Destrucciones de Bean (por minuto)"
            },
            {
                    "app_overview_ejbPoolFailedThroughput",
                    "Fallos de Acceso de Bean (por minuto)"
            },
            {
                    "app_overview_ejbPoolAccessSuccessPercentage",
                    "Beans Correctos (%)"
            },
            {
                    "app_overview_ejbPoolAvailableActive",
                    "Instancias de Beans Libres"
            },
            {
                    "app_overview_ejbTransactionCommitThroughput",
                    "Confirmaciones de Transacciones de Bean (por minuto)"
            },
            {
                    "app_overview_ejbTransactionCommitPercentage",
                    "Confirmaciones de Transacciones de Bean (%)"
            },
            {
                    "app_overview_ejbTransactionRollbackThroughput",
                    "Rollbacks de Transacciones de Bean (por minuto)"
            },
            {
                    "app_overview_ejbTransactionTimeoutThroughput",
                    "Timeouts de Transacciones de Bean (por minuto)"
            },
            {
                    "app_overview_mdbMessageThroughput",
                    "Mensajes de MDB (por minuto)"
            },
            {
                    "app_overview_mdbSuspendThroughput",
                    "Suspensiones de MDB (por Minuto)"
            },
            {
                    "app_overview_wmProcessedThroughput",
                    "Solicitudes del Gestor de Trabajos (por minuto)"
            },
            {
                    "app_overview_wmPendingActive",
                    "Solicitudes Pendientes del Gestor de Trabajos"
            },

            {
                    "web_module", "Métricas de Módulo Web"
            },
            {
                    "web_module_name", "Nombre del Módulo Web"
            },
            {
                    "web_module_sessionActive", "Sesiones Activas"
            },
            {
                    "web_module_serviceTime", "Tiempo de Procesamiento de Solicitud (ms)"
            },
            {
                    "web_module_serviceThroughput",
                    "Solicitudes (por minuto)"
            },

            {
                    "ejb_module", "Métricas de Módulo EJB"
            },
            {
                    "ejb_module_name", "Nombre del Módulo EJB"
            },
            {
                    "ejb_module_ejbCacheActivationThroughput",
                    "Activaciones de Bean (por minuto)"
            },
            {
                    "ejb_module_ejbCacheActive", "Beans en Caché"
            },
            {
                    "ejb_module_ejbCacheMissThroughput",
                    "Faltas de Caché (por minuto)"
            },
            {
                    "ejb_module_ejbCacheHitPercentage",
                    "Aciertos de Caché (%)"
            },
            {
                    "ejb_module_ejbPoolAccessThroughput",
                    "Accesos de Bean (por minuto)"
            },
            {
                    "ejb_module_ejbPoolUsedActive", "Beans en Uso"
            },
            {
                    "ejb_module_ejbPoolDestroyThroughput",
                    "Destrucciones de Bean (por minuto)"
            },
            {
                    "ejb_module_ejbPoolFailedThroughput",
                    "Fallos de Acceso de Bean (por minuto)"
            },
            {
                    "ejb_module_ejbPoolAccessSuccessPercentage",
                    "Accesos de Bean Correctos (%)"
            },
            {
                    "ejb_module_ejbPoolAvailableActive",
                    "Instancias de Beans Libres"
            },
            {
                    "ejb_module_ejbTransactionCommitThroughput",
                    "Confirmaciones de Transacciones de Bean (por minuto)"
            },
            {
                    "ejb_module_ejbTransactionRollbackThroughput",
                    "Rollbacks de Transacciones de Bean (por minuto)"
            },
            {
                    "ejb_module_ejbTransactionTimeoutThroughput",
                    "Timeouts de Transacciones de Bean (por minuto)"
            },
            {
                    "servlet_jsp", "Métricas de Servlet/JSP"
            },
            {
                    "servlet_jsp_name", "Nombre"
            },
            {
                    "servlet_jsp_webModuleName", "Nombre del Módulo Web"
            },
            {
                    "servlet_jsp_serviceTime", "Tiempo de Procesamiento de Solicitud (ms)"
            },
            {
                    "servlet_jsp_serviceThroughput",
                    "Solicitudes (por minuto)"
            },
            {
                    "servlet_jsp_reloadThroughput",
                    "Recargas (por minuto)"
            },

            {
                    "module_servlet_jsp", "Métricas de Servlet/JSP por Módulo"
            },
            {
                    "module_servlet_jsp_webModuleName",
                    "Nombre del Módulo Web"
            },
            {
                    "module_servlet_jsp_serviceTime",
                    "Tiempo de Procesamiento de Solicitud (ms)"
            },
            {
                    "module_servlet_jsp_serviceThroughput",
                    "Solicitudes (por minuto)"
            },
            {
                    "module_servlet_jsp_reloadThroughput",
                    "Recargas (por minuto)"
            },

            {
                    "app_servlet_jsp", "Métricas de Servlet/JSP por Aplicación"
            },
            {
                    "app_servlet_jsp_serviceTime",
                    "Tiempo de Procesamiento de Solicitud (ms)"
            },
            {
                    "app_servlet_jsp_serviceThroughput",
                    "Solicitudes (por minuto)"
            },
            {
                    "app_servlet_jsp_reloadThroughput",
                    "Recargas (por minuto)"
            },
            {
                    "deployment_servlet_jsp_delta",
                    "Métricas de Servlet/JSP Delta de Despliegue"
            },
            {
                    "service_deltaCompleted_col_label", "Número de Ejecuciones para el Servlet/JSP durante el Último Período"
            },
            {
                    "service_deltaTime_col_label", "Tiempo Dedicado a Ejecutar el Servlet/JSP durante el Último Período (Segundos)"
            },

            {
                    "deployment_ejb_transaction", "Métricas de Transacciones EJB"
            },
            {
                    "ejb_name", "Nombre de EJB"
            },
            {
                    "ejb_transaction_ejbTransactionCommitThroughput",
                    "Confirmaciones de Transacciones de Bean (por minuto)"
            },
            {
                    "ejb_transaction_ejbTransactionRollbackThroughput", "Rollbacks de Transacciones de Bean (por minuto)"
            },
            {
                    "ejb_transaction_ejbTransactionTimeoutThroughput",
                    "Timeouts de Transacciones de Bean (por minuto)"
            },
            {
                    "ejb_transaction_ejbTransactionCommitPercentage",
                    "Confirmaciones de Transacciones de Bean (%)"
            },

            {
                    "deployment_module_ejb_transaction",
                    "Métricas de Transacciones de Módulo EJB"
            },
            {
                    "module_ejb_transaction_ejbTransactionCommitThroughput",
                    "Confirmaciones de Transacciones de Bean (por minuto)"
            },
            {
                    "module_ejb_transaction_ejbTransactionRollbackThroughput",
                    "Rollbacks de Transacciones de Bean (por minuto)"
            },
            {
                    "module_ejb_transaction_ejbTransactionTimeoutThroughput",
                    "Timeouts de Transacciones de Bean (por minuto)"
            },
            {
                    "module_ejb_transaction_ejbTransactionCommitPercentage",
                    "Confirmaciones de Transacciones de Bean (%)"
            },

            {
                    "deployment_app_ejb_transaction", "Métricas de Transacciones de Aplicación EJB"
            },
            {
                    "app_ejb_transaction_ejbTransactionCommitThroughput",
                    "Confirmaciones de Transacciones de Bean (por minuto)"
            },
            {
                    "app_ejb_transaction_ejbTransactionRollbackThroughput",
                    "Rollbacks de Transacciones de Bean (por minuto)"
            },
            {
                    "app_ejb_transaction_ejbTransactionTimeoutThroughput",
                    "Timeouts de Transacciones de Bean (por minuto)"
            },
            {
                    "app_ejb_transaction_ejbTransactionCommitPercentage",
                    "Confirmaciones de Transacciones de Bean (%)"
            },

            {
                    "deployment_datasource", "Métricas de Origen de Datos"
            },
            {
                    "datasource_name", "Nombre del Origen de Datos"
            },
            {
                    "datasource_connectionInUse", "Conexiones en Uso"
            },
            {
                    "datasource_connectionCreatedThroughput", "Conexiones Creadas (por minuto)"
            },
            {
                    "datasource_connectionPoolSizeActive", "Tamaño del Pool de Conexiones"
            },
            {
                    "datasource_connectionRequestFailuresThroughput", "Fallos de Solicitud de Conexión (por minuto)"
            },
            {
                    "datasource_connectionRequestsThroughput", "Solicitudes de Conexión (por minuto)"
            },
            {
                    "datasource_connectionSuccessPercentage", "Conexiones Correctas (%)"
            },
            {
                    "datasource_connectionRefreshFailuresThroughput", "Fallos de Refrescamiento de Conexión (por minuto)"
            },
            {
                    "datasource_connectionLeaksThroughput", "Pérdidas de Conexiones (por minuto)"
            },
            {
                    "datasource_connectionAvailableActive", "Conexiones Disponibles"
            },
            {
                    "datasource_connectionUnavailableActive", "Conexiones No Disponibles"
            },
            {
                    "datasource_stmtCacheAddedThroughput", "Sentencias Agregadas a Caché (por minuto)"
            },
            {
                    "datasource_stmtCacheSizeActive", "Tamaño de Caché de Sentencias"
            },
            {
                    "datasource_stmtCacheDiscardedThroughput", "Sentencias Desechadas de Caché (por minuto)"
            },
            {
                    "datasource_stmtCacheSatisfiedThroughput", "Sentencias en Caché Utilizadas (por minuto)"
            },
            {
                    "datasource_stmtCacheNotSatisfiedThroughput", "Sentencias en Caché no Utilizadas (por minuto)"
            },
            {
                    "datasource_stmtCacheSatisfiedPercentage", "Sentencias en Caché Utilizadas (%)"
            },
            {
                    "datasource_state", "Estado"
            },
            {
                    "datasource_connectionWaitersActive", "Solicitudes de Conexión en Espera"
            },
            {
                    "datasource_connectionWaitFailuresThroughput", "Solicitudes de Conexión en Espera Fallidas (por minuto)"
            },
            {
                    "datasource_connectionWaitSuccessesThroughput", "Esperas de Conexión Correctas (por minuto)"
            },
            {
                    "datasource_connectionWaitsThroughput", "Solicitudes de Conexión Que Han Esperado (por minuto)"
            },
            {
                    "datasource_connectionWaitSuccessesPercentage", "Esperas de Conexión Correctas (%)"
            },
            {
                    "datasource_state_metric", "Métrica de Estado de Origen de Datos"
            },
            {
                    "datasource_state_state", "Estado"
            },

            {
                    "deployment_app_level_work_manager",
                    "Métricas del Gestor de Trabajos de Nivel de Aplicación de Despliegue"
            },
            {
                    "deployment_app_level_work_manager_name",
                    "Nombre del Gestor de Trabajos"
            },
            {
                    "deployment_app_level_work_manager_wmProcessedThroughput", "Solicitudes del Gestor de Trabajos (por minuto)"
            },
            {
                    "deployment_app_level_work_manager_wmPendingActive",
                    "Solicitudes Pendientes del Gestor de Trabajos"
            },
            {
                    "deployment_app_level_work_manager_wmStuckActive",
                    "Threads de Parada de Gestor de Trabajos"
            },

            {
                    "deployment_work_manager", "Métricas del Gestor de Trabajos de Despliegue"
            },
            {
                    "deployment_work_manager_wmProcessedThroughput", "Solicitudes del Gestor de Trabajos (por minuto)"
            },
            {
                    "deployment_work_manager_wmPendingActive",
                    "Solicitudes Pendientes del Gestor de Trabajos"
            },
            {
                    "deployment_work_manager_wmStuckActive",
                    "Threads de Parada de Gestor de Trabajos"
            },

            {
                    "module", "Métricas de Módulo de Despliegue"
            },
            {
                    "deployment_module_sessionActive", "Sesiones Activas"
            },

            {
                    "app_module", "Métricas de Módulo de Despliegue por Aplicación"
            },
            {
                    "deployment_app_module_sessionActive", "Sesiones Activas"
            },

            {
                    "ejb_pool", "Métricas de Pool de EJB"
            },
            {
                    "ejb_pool_poolAccessThroughput", "Accesos de Bean (por minuto)"
            },
            {
                    "ejb_pool_poolUsedActive", "Beans en Uso"
            },
            {
                    "ejb_pool_poolDestroyThroughput", "Destrucciones de Bean (por minuto)"
            },
            {
                    "ejb_pool_poolFailedThroughput", "Fallos de Acceso de Bean (por minuto)"
            },
            {
                    "ejb_pool_poolAccessSuccessPercentage",
                    "Accesos de Beans Correctos (%)"
            },
            {
                    "ejb_pool_poolAvailableActive", "Beans Disponibles"
            },

            {
                    "module_ejb_pool", "Métricas de Pool de Módulo EJB"
            },
            {
                    "module_ejb_pool_poolAccessThroughput", "Accesos de Bean (por minuto)"
            },
            {
                    "module_ejb_pool_poolUsedActive", "Beans en Uso"
            },
            {
                    "module_ejb_pool_poolDestroyThroughput", "Destrucciones de Bean (por minuto)"
            },
            {
                    "module_ejb_pool_poolFailedThroughput", "Fallos de Acceso de Bean (por minuto)"
            },
            {
                    "module_ejb_pool_poolAccessSuccessPercentage", "Accesos de Beans Correctos (%)"
            },
            {
                    "module_ejb_pool_poolAvailableActive", "Beans Disponibles"
            },

            {
                    "app_ejb_pool", "Métricas de Pool de Aplicación EJB"
            },
            {
                    "app_ejb_pool_poolAccessThroughput", "Accesos de Bean (por minuto)"
            },
            {
                    "app_ejb_pool_poolUsedActive", "Beans en Uso"
            },
            {
                    "app_ejb_pool_poolDestroyThroughput", "Destrucciones de Bean (por minuto)"
            },
            {
                    "app_ejb_pool_poolFailedThroughput", "Fallos de Acceso de Bean (por minuto)"
            },
            {
                    "app_ejb_pool_poolAccessSuccessPercentage", "Accesos de Beans Correctos (%)"
            },
            {
                    "app_ejb_pool_poolAvailableActive", "Beans Disponibles"
            },

            {
                    "mdb", "Métricas de EJB Controladas por Mensajes"
            },
            {
                    "mdb_mdbMessageThroughput", "Mensajes de MDB (por minuto)"
            },

            {
                    "module_mdb", "Métricas de EJB Controladas por Mensajes de Módulo"
            },
            {
                    "module_mdb_mdbMessageThroughput", "Mensajes de MDB (por minuto)"
            },

            {
                    "app_module_mdb", "Métricas de EJB Controladas por Mensajes de Aplicación"
            },
            {
                    "app_mdb_mdbMessageThroughput", "Mensajes de MDB (por minuto)"
            },

            {
                    "ejb_cache", "Métricas de Caché de EJB"
            },
            {
                    "ejb_cache_cacheActivationThroughput", "Activaciones de Bean (por minuto)"
            },
            {
                    "ejb_cache_cacheAccessThroughput", "Accesos de Caché (por minuto)"
            },
            {
                    "ejb_cache_cacheActive", "Beans en Caché"
            },
            {
                    "ejb_cache_cacheMissThroughput", "Faltas de Caché (por minuto)"
            },
            {
                    "ejb_cache_cacheHitPercentage", "Aciertos de Caché (%)"
            },
            {
                    "ejb_cache_cachePassivationThroughput",
                    "Desactivaciones de Caché (por minuto)"
            },

            {
                    "module_ejb_cache", "Métricas de Caché de Módulo EJB"
            },
            {
                    "module_ejb_cache_cacheActivationThroughput", "Activaciones de Bean (por minuto)"
            },
            {
                    "module_ejb_cache_cacheAccessThroughput", "Accesos de Caché (por minuto)"
            },
            {
                    "module_ejb_cache_cacheActive", "Beans en Caché"
            },
            {
                    "module_ejb_cache_cacheMissThroughput", "Faltas de Caché (por minuto)"
            },
            {
                    "module_ejb_cache_cacheHitPercentage", "Aciertos de Caché (%)"
            },
            {
                    "module_ejb_cache_cachePassivationThroughput", "Desactivaciones de Caché (por minuto)"
            },

            {
                    "app_ejb_cache", "Métricas de Caché de Aplicación EJB"
            },
            {
                    "app_ejb_cache_cacheActivationThroughput", "Activaciones de Bean (por minuto)"
            },
            {
                    "app_ejb_cache_cacheAccessThroughput", "Accesos de Caché (por minuto)"
            },
            {
                    "app_ejb_cache_cacheActive", "Beans en Caché"
            },
            {
                    "app_ejb_cache_cacheMissThroughput", "Faltas de Caché (por minuto)"
            },
            {
                    "app_ejb_cache_cacheHitPercentage", "Aciertos de Caché (%)"
            },
            {
                    "app_ejb_cache_cachePassivationThroughput", "Desactivaciones de Caché (por minuto)"
            },

            {
                    "adf_app_module_pools", "Pools de Módulos de Aplicación ADF"
            },
            {
                    "adf_module", "Módulo de Aplicación"
            },
            {
                    "adf_availableInstances", "Instancias Disponibles"
            },
            {
                    "adf_avg_creation_time", "Tiempo Medio de Creación (ms)"
            },
            {
                    "adf_pool_check_in", "Protecciones de Pools (por minuto)"
            },
            {
                    "adf_pool_check_outs", "Desprotecciones de Pools (por minuto)"
            },
            {
                    "adf_pool_check_outs_failed", "Fallos de Desprotecciones de Pools (por minuto)"
            },
            {
                    "adf_activeCount", "Instancias Activas"
            },
            {
                    "adf_instanceCreated", "Instancias Creadas (por minuto)"
            },
            {
                    "adf_instanceRemoved", "Instancias Eliminadas (por minuto)"
            },
            {
                    "adf_pool_reused", "Módulos con Referencias Reutilizados (por minuto)"
            },
            {
                    "adf_pool_ref_recycled", "Módulos con Referencias Reciclados (por minuto)"
            },
            {
                    "adf_request_count", "Solicitudes (por minuto)"
            },
            {
                    "adf_pool_activations", "Activaciones (por minuto)"
            },
            {
                    "adf_pool_passivations", "Desactivaciones (por minuto)"
            },
            {
                    "adf_pool_unref_recycled", "Módulos sin Referencias Reciclados (por minuto)"
            },
            {
                    "adfc_taskflow_delta", "Métricas Delta del Flujo de Tareas de ADFC"
            },
            {
                    "adfc_taskflow_name", "Nombre del Flujo de Tareas"
            },
            {
                    "adf_app_name", "Nombre de Aplicación"
            },
            {
                    "adfc_active_value_five_min",
                    "Flujos de Tareas Activos (por minuto)"
            },
            {
                    "adfc_entered_count", "Flujos de Tareas Introducidos (por minuto)"
            },
            {
                    "adfc_invoke_completed", "Flujos de Tareas Llamados (por minuto)"
            },
            {
                    "adfc_invoke_time", "Tiempo de Llamada de Flujo de Tareas (ms)"
            },

            {
                    "adfc_tf_active_value_five_min", "Flujos de Tareas Activos de ADFC (por minuto)"
            },
            {
                    "adfc_tf_entered_count", "Flujos de Tareas Introducidos de ADFC (por minuto)"
            },
            {
                    "adfc_tf_invoke_completed", "Flujos de Tareas Llamados de ADFC (por minuto)"
            },
            {
                    "adfc_tf_invoke_time", "Tiempo de Llamada de Flujo de Tareas de ADFC (ms)"
            },

            {
                    "adfc_taskflow", "Métricas de Flujo de Tareas de ADFC"
            },
            {
                    "adfc_taskflow_request_proc_time", "Tiempo de Procesamiento de Solicitud de Flujo de Tareas de ADFC (ms)"
            },
            {
                    "adfc_avgTime", "Tiempo Medio de Procesamiento de Solicitudes (ms)"
            },

            {
                    "app_adfc_taskflow", "Métricas de Flujo de Tareas Agregadas de ADFC"
            },
            {
                    "app_adfc_active", "Flujos de Tareas Activos (por minuto)"
            },
            {
                    "app_adfc_entered", "Flujos de Tareas Introducidos (por minuto)"
            },
            {
                    "app_adfc_invoked", "Flujos de Tareas Llamados (por minuto)"
            },
            {
                    "app_adfc_invoke_time", "Tiempo de Llamada de Flujo de Tareas (ms)"
            },

/*
 * ADF AMP Pool Condition messages
 */
            {
                    "ampool_avlblinstance_msg",
                    "El valor de instancias disponibles del pool de módulos de aplicación para {0} es {1}."
            },
            {
                    "ampool_inst_count_msg",
                    "El recuento de instancias activas del pool de módulos de aplicación para {0} es {1}."
            },
            {
                    "ampool_avg_createtime_msg", "El tiempo medio de creación del pool de módulos de aplicación para {0} es {1} milisegundos."
            },
            {
                    "ampool_inst_cin_msg",
                    "El rendimiento global de protección de instancias del pool de módulos de aplicación para {0} es {1} por minuto."
            },
            {
                    "ampool_inst_co_msg",
                    "El rendimiento global de desprotección de instancias del pool de módulos de aplicación para {0} es {1} por minuto."
            },
            {
                    "ampool_inst_co_failed_msg",
                    "El rendimiento global de fallos de desprotección de instancias del pool de módulos de aplicación para {0} es {1} por minuto."
            },
            {
                    "ampool_inst_create_msg",
                    "El rendimiento global de instancias creadas del pool de módulos de aplicación para {0} es {1} por minuto."
            },
            {
                    "ampool_inst_remove_msg",
                    "El rendimiento global de instancias eliminadas del pool de módulos de aplicación para {0} es {1} por minuto."
            },
            {
                    "ampool_inst_reused_msg",
                    "El rendimiento global de instancias reutilizadas del pool de módulos de aplicación para {0} es {1} por minuto."
            },
            {
                    "ampool_refinst_recycled_msg",
                    "El rendimiento global de reciclado de módulos con referencias del pool de módulos de aplicación para {0} es {1} por minuto."
            },
            {
                    "ampool_unrefinst_recycled_msg",
                    "El rendimiento global de reciclado de módulos sin referencias del pool de módulos de aplicación para {0} es {1} por minuto."
            },
            {
                    "ampool_request_msg",
                    "El rendimiento global de solicitudes del pool de módulos de aplicación para {0} es {1} por minuto."
            },
            {
                    "ampool_activated_msg",
                    "El rendimiento global de activaciones del pool de módulos de aplicación para {0} es {1} por minuto."
            },
            {
                    "ampool_passivated_msg",
                    "El rendimiento global de desactivaciones del pool de módulos de aplicación para {0} es {1} por minuto."
            },

/*
 * ADF AMP TaskFlow Condition messages
 */
            {
                    "adfctaskflow_active_msg",
                    "El rendimiento global de activación de flujos de tareas de ADFC para {0}#{1} es {2} por minuto."
            },
            {
                    "adfctaskflow_entered_msg", "El rendimiento global de introducción de flujos de tareas de ADFC para {0}#{1} es {2} por minuto."
            },
            {
                    "adfctaskflow_invoke_msg", "El rendimiento global de llamada de flujos de tareas de ADFC para {0}#{1} es {2} por minuto."
            },
            {
                    "adfctaskflow_invoketime_msg", "El tiempo de llamada de flujos de tareas de ADFC para {0}#{1} es {2} milisegundos."
            },

/*
 * ORACLE Web Services Condition messages    
 */
            {
                    "NULL", "Métricas de Punto Final de Oracle Web Services"
            },

            {
                    "j2ee_app_jrf_endpoint", "Métricas de Punto Final de Oracle Web Services"
            },
            {
                    "j2ee_app_jrf_endpoint_webservice_name", "Nombre del Servicio Web"
            },
            {
                    "j2ee_app_jrf_endpoint_name", "Nombre de Punto Final"
            },
            {
                    "j2ee_app_jrf_endpoint_faults", "Punto Final de Oracle WS: Recuento de Fallos"
            },
            {
                    "j2ee_app_jrf_endpoint_fault_dl", "Punto Final de Oracle WS: Recuento de Fallos Delta"
            },
            {
                    "j2ee_app_jrf_endpoint_fault_thr", "Punto Final de Oracle WS: Rendimiento Global de Fallos (por minuto)"
            },
            {
                    "j2ee_app_jrf_endpoint_requests", "Punto Final de Oracle WS: Recuento de Llamadas"
            },
            {
                    "j2ee_app_jrf_endpoint_inv_dl", "Punto Final de Oracle WS: Recuento de Llamadas Delta"
            },
            {
                    "j2ee_app_jrf_inv_throughput_min", "Punto Final de Oracle WS: Rendimiento Global de Llamadas (por minuto)"
            },
            {
                    "j2ee_app_jrf_endpoint_requests_total_time", "Punto Final de Oracle WS: Tiempo Total de Llamadas (segundos)"
            },
            {
                    "j2ee_app_jrf_endpoint_inv_time_dl", "Punto Final de Oracle WS: Tiempo Total de Llamadas Delta (segundos)"
            },
            {
                    "j2ee_app_jrf_endpoint_start_time", "Punto Final de Oracle WS: Hora de Inicio (ms desde Epoch)"
            },
            {
                    "j2ee_app_jrf_endpoint_rp_aet", "Punto Final de Oracle WS: Tiempo Medio de Llamadas por Intervalo (segundos)"
            },
            {
                    "j2ee_app_jrf_endpoint_rp_aet_d", "Tiempo Medio de Llamada por Intervalo de Recopilación"
            },
            {
                    "j2ee_app_jrf_ws_prop", "Propiedades de Punto Final de Servicio Web de Oracle"
            },
            {
                    "SubjectResourcePattern_col", "Patrón de Recursos de Asunto"
            },
            {
                    "WSDL", "WSDL URI"
            },
            {
                    "MaxRequestSize", "Tamaño de Solicitud Máximo"
            },
            {
                    "j2ee_app_jrf_oper", "Métricas de Operación de Oracle Web Services"
            },
            {
                    "j2ee_app_jrf_oper_webservice_name", "Nombre del Servicio Web"
            },
            {
                    "j2ee_app_jrf_oper_port_name", "Nombre de Punto Final"
            },
            {
                    "j2ee_app_jrf_oper_operation_name", "Nombre de la Operación"
            },
            {
                    "j2ee_app_jrf_oper_faults", "Operación de Oracle WS: Recuento de Fallos"
            },
            {
                    "j2ee_app_jrf_oper_faults_d", "Operación de Oracle WS: Recuento de Fallos Delta"
            },
            {
                    "j2ee_app_jrf_oper_inv", "Operación de Oracle WS: Recuento de Llamadas"
            },
            {
                    "j2ee_app_jrf_oper_inv_d", "Operación de Oracle WS: Recuento de Llamadas Delta"
            },
            {
                    "j2ee_app_jrf_oper_inv_time", "Operación de Oracle WS: Tiempo Total de Llamadas (ms)"
            },
            {
                    "j2ee_app_jrf_oper_inv_time_d", "Operación de Oracle WS: Tiempo Total de Llamadas Delta (ms)"
            },
            {
                    "j2ee_app_jrf_oper_resp", "Operación de Oracle WS: Recuento de Respuestas"
            },
            {
                    "j2ee_app_jrf_oper_resp_d", "Operación de Oracle WS: Recuento de Respuestas Delta"
            },
            {
                    "j2ee_app_jrf_ws_oper_rp_aet", "Operación de Oracle WS: Tiempo Medio de Llamadas por Intervalo (ms)"
            },
            {
                    "j2ee_app_jrf_ws_oper_rp_aet_d", "Tiempo Medio de Llamadas por Intervalo de Recopilación"
            },
            {
                    "j2ee_app_jee_ws_port_rp", "Métricas de Punto Final de Servicio Web de JEE"
            },
            {
                    "j2ee_app_jee_ws_port_rp_ws", "Nombre del Servicio Web"
            },
            {
                    "j2ee_app_jee_ws_port_rp_port", "Nombre de Punto Final"
            },
            {
                    "j2ee_app_jee_ws_port_rp_tpt", "Tipo de Protocolo de Transporte"
            },
            {
                    "j2ee_app_jee_ws_port_rp_tpt_d", "Tipo de Protocolo de Transporte del Punto Final de Servicio Web"
            },
            {
                    "j2ee_app_jee_ws_port_rp_ainv", "Punto Final de WS de JEE: Recuento de Llamadas"
            },
            {
                    "j2ee_app_jee_ws_port_rp_ainv_d", "Número Total de Llamadas (desde el Inicio)"
            },
            {
                    "j2ee_app_jee_ws_port_rp_arec", "Punto Final de WS de JEE: Recuento de Errores de Respuesta"
            },
            {
                    "j2ee_app_jee_ws_port_rp_arec_d", "Número Total de Errores de Respuesta (desde el Inicio)"
            },
            {
                    "j2ee_app_jee_ws_port_rp_tdt", "Punto Final de WS de JEE: Tiempo Total de Distribución (ms)"
            },
            {
                    "j2ee_app_jee_ws_port_rp_tdt_d", "Tiempo Total de Distribución (desde Inicio)"
            },
            {
                    "j2ee_app_jee_ws_port_rp_tet", "Punto Final de WS de JEE: Tiempo Total de Ejecución (ms)"
            },
            {
                    "j2ee_app_jee_ws_port_rp_tet_d", "Tiempo Total de Ejecución (desde Inicio)"
            },
            {
                    "j2ee_app_jee_ws_port_rp_trt", "Punto Final de WS de JEE: Tiempo Total de Respuesta (ms)"
            },
            {
                    "j2ee_app_jee_ws_port_rp_trt_d", "Tiempo Total de Respuesta (desde Inicio)"
            },
            {
                    "j2ee_app_jee_ws_ws_port_tdt_dl", "Punto Final de WS de JEE: Tiempo Total de Distribución Delta (ms)"
            },
            {
                    "j2ee_app_jee_ws_port_rp_tdt_dl_d", "Tiempo de Distribución por Intervalo de Recopilación"
            },
            {
                    "j2ee_app_jee_ws_ws_port_tet_dl", "Punto Final de WS de JEE: Tiempo Total de Ejecución Delta (ms)"
            },
            {
                    "j2ee_app_jee_ws_port_rp_tet_dl_d", "Tiempo de Ejecución por Intervalo de Recopilación"
            },
            {
                    "j2ee_app_jee_ws_port_rp_trt_dl", "Punto Final de WS de JEE: Tiempo Total de Respuesta Delta (ms)"
            },
            {
                    "j2ee_app_jee_ws_port_rp_trt_dl_d", "Tiempo de Respuesta por Intervalo de Recopilación"
            },
            {
                    "j2ee_app_jee_ws_port_rp_inv", "Punto Final de WS de JEE: Recuento de Llamadas Detalle"
            },
            {
                    "j2ee_app_jee_ws_port_rp_inv_d", "Número de Llamadas por Intervalo de Recopilación"
            },
            {
                    "j2ee_app_jee_ws_port_rp_inv_sec", "Punto Final de WS de JEE: Rendimiento Global de Llamadas (por minuto)"
            },
            {
                    "j2ee_app_jee_ws_port_rp_inv_sec_d", "Rendimiento Global de Llamadas por Minuto"
            },
            {
                    "j2ee_app_jee_ws_port_rp_rec", "Punto Final de WS de JEE: Recuento de Errores de Respuesta Delta"
            },
            {
                    "j2ee_app_jee_ws_port_rp_rec_d", "Número de Errores de Respuesta por Intervalo de Recopilación"
            },
            {
                    "j2ee_app_jee_ws_port_rp_rec_sec", "Punto Final de WS de JEE: Rendimiento Global de Errores de Respuesta (por minuto)"
            },
            {
                    "j2ee_app_jee_ws_port_rp_rec_sec_d", "Rendimiento Global de Errores de Respuesta por Minuto"
            },
            {
                    "j2ee_app_jee_ws_port_rp_adt", "Punto Final de WS de JEE: Tiempo Medio de Distribución por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_ws_port_rp_adt_d", "Tiempo Medio de Distribución por Intervalo de Recopilación"
            },
            {
                    "j2ee_app_jee_ws_port_rp_aet", "Punto Final de WS de JEE: Tiempo Medio de Ejecución por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_ws_port_rp_aet_d", "Tiempo Medio de Ejecución por Intervalo de Recopilación"
            },
            {
                    "j2ee_app_jee_ws_port_rp_art", "Punto Final de WS de JEE: Tiempo Medio de Respuesta por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_ws_port_rp_art_d", "Tiempo Medio de Respuesta por Intervalo de Recopilación"
            },
            {
                    "j2ee_app_jee_ws_port_rp_ait", "Punto Final de WS de JEE: Tiempo Medio de Llamada por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_ws_port_rp_ait_d", "Tiempo Medio de Llamada por Intervalo de Recopilación"
            },

            {
                    "j2ee_app_jee_ws_service_rp", "Métricas de Servicio Web de JEE"
            },
            {
                    "j2ee_app_jee_ws_oper_rp_ws", "Nombre del Servicio Web"
            },
            {
                    "j2ee_app_jee_ws_ws_oper_tdt_dl", "Operación de WS de JEE: Tiempo Total de Distribución Delta (ms)"
            },
            {
                    "j2ee_app_jee_ws_ws_oper_tet_dl", "Operación de WS de JEE: Tiempo Total de Ejecución Delta (ms)"
            },
            {
                    "j2ee_app_jee_ws_oper_rp_trt_dl", "Operación de WS de JEE: Tiempo Total de Respuesta Delta (ms)"
            },
            {
                    "j2ee_app_jee_ws_oper_rp_inv", "Operación de WS de JEE: Recuento de Llamadas Delta"
            },
            {
                    "j2ee_app_jee_ws_oper_rp_rec", "Operación de WS de JEE: Recuento de Errores de Respuesta Delta"
            },
            {
                    "j2ee_app_jee_ws_oper_rp_adt", "Operación de WS de JEE: Tiempo Medio de Distribución por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_ws_oper_rp_aet", "Operación de WS de JEE: Tiempo Medio de Ejecución por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_ws_oper_rp_art", "Operación de WS de JEE: Tiempo Medio de Respuesta por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_ws_oper_rp_ait", "Operación de WS de JEE: Tiempo Medio de Llamada por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_ws_port_prop_tpt", "URI"
            },

            {
                    "j2ee_app_jee_ws_oper_rp_l", "Métricas de Operación de Servicio Web de JEE"
            },
            {
                    "j2ee_app_jee_ws_oper_rp_port", "Nombre de Punto Final"
            },
            {
                    "j2ee_app_jee_ws_oper_rp_oper", "Nombre de la Operación"
            },
            {
                    "j2ee_app_jee_ws_oper_rp_ainv", "Operación de WS de JEE: Recuento de Llamadas"
            },
            {
                    "j2ee_app_jee_ws_oper_rp_arec", "Operación de WS de JEE: Recuento de Errores de Respuesta"
            },
            {
                    "j2ee_app_jee_ws_oper_rp_tdt", "Operación de WS de JEE: Tiempo Total de Distribución (ms)"
            },
            {
                    "j2ee_app_jee_ws_oper_rp_tet", "Operación de WS de JEE: Tiempo Total de Ejecución (ms)"
            },
            {
                    "j2ee_app_jee_ws_oper_rp_trt", "Operación de WS de JEE: Tiempo Total de Respuesta (ms)"
            },

            {
                    "j2ee_app_total_owsm_policy_port_metrics", "Métricas de Resumen de Violación de Políticas de OWSM"
            },
            {
                    "j2ee_app_total_owsm_policy_port_ws_name", "Nombre del Servicio Web"
            },
            {
                    "j2ee_app_total_owsm_policy_port_name", "Nombre de Punto Final"
            },
            {
                    "j2ee_app_total_owsm_policy_port_tf", "Resumen de Violaciones de Políticas de OWSM: Violaciones Totales"
            },
            {
                    "j2ee_app_total_owsm_policy_port_tf_d", "Resumen de Violaciones de Políticas de OWSM: Violaciones Totales Delta"
            },
            {
                    "j2ee_app_owsm_policy_metrics", "Métricas de Detalles de Violación de Políticas de OWSM"
            },
            {
                    "j2ee_app_owsm_policy_webservice_name", "Nombre del Servicio Web"
            },
            {
                    "j2ee_app_owsm_policy_port_name", "Nombre de Punto Final"
            },
            {
                    "j2ee_app_owsm_policy_policy_name", "Nombre de Política OWSM"
            },
            {
                    "j2ee_app_owsm_policy_policy_category", "Categoría de Política OWSM"
            },
            {
                    "j2ee_app_owsm_policy_authen_faults", "Violación de Políticas de OWSM: Fallos de Autenticación"
            },
            {
                    "j2ee_app_owsm_policy_authen_faults_dl", "Violación de Políticas de OWSM: Fallos de Autenticación Delta"
            },
            {
                    "j2ee_app_owsm_policy_auth_faults", "Violación de Políticas de OWSM: Fallos de Autorización"
            },
            {
                    "j2ee_app_owsm_policy_auth_faults_dl", "Violación de Políticas de OWSM: Fallos de Autorización Delta"
            },
            {
                    "j2ee_app_owsm_policy_con_faults", "Violación de Políticas de OWSM: Fallos de Confidencialidad"
            },
            {
                    "j2ee_app_owsm_policy_con_faults_dl", "Violación de Políticas de OWSM: Fallos de Confidencialidad Delta"
            },
            {
                    "j2ee_app_owsm_policy_int_faults", "Violación de Políticas de OWSM: Fallos de Integridad"
            },
            {
                    "j2ee_app_owsm_policy_int_faults_dl", "Violación de Políticas de OWSM: Fallos de Integridad Delta"
            },
            {
                    "j2ee_app_owsm_policy_total_faults", "Violación de Políticas de OWSM: Total de Fallos de Políticas"
            },
            {
                    "j2ee_app_owsm_policy_total_faults_dl", "Violación de Políticas de OWSM: Total de Fallos de Políticas Delta"
            },

            {
                    "j2ee_app_jee_ws_wsrt_l", "Métricas Internas de Servicio de WS de JEE"
            },
            {
                    "j2ee_app_jee_ws_operrt_port", "Nombre de Punto Final de Servicio Web"
            },
            {
                    "j2ee_app_jee_ws_operrt_oper", "Nombre de Operación del Servicio Web"
            },
            {
                    "j2ee_app_jee_ws_operrt_inv", "Recuento de Llamadas"
            },
            {
                    "j2ee_app_jee_ws_operrt_rc", "Recuento de Respuestas"
            },
            {
                    "j2ee_app_jee_ws_operrt_rec", "Recuento de Errores de Respuesta"
            },
            {
                    "j2ee_app_jee_ws_operrt_adt", "Tiempo Medio de Distribución"
            },
            {
                    "j2ee_app_jee_ws_operrt_tdt", "Tiempo Total de Distribución"
            },
            {
                    "j2ee_app_jee_ws_operrt_aet", "Tiempo Medio de Ejecución"
            },
            {
                    "j2ee_app_jee_ws_operrt_tet", "Tiempo Total de Ejecución"
            },
            {
                    "j2ee_app_jee_ws_operrt_art", "Tiempo Medio de Respuesta"
            },
            {
                    "j2ee_app_jee_ws_operrt_trt", "Tiempo Total de Respuesta"
            },

/*
 * MDS
 */
            {
                    "mds_j2ee_application_rollup",
                    "Métricas de MDS"
            },
            {
                    "IOsPerMOGet_rate",
                    "Entradas/Salidas por Obtención de Objetos de Metadatos"
            },
            {
                    "IOsPerDocumentGet_rate",
                    "Entradas/Salidas por Obtención de Documentos"
            },
            {
                    "IOsPerMOContentGet_rate",
                    "Entradas/Salidas por Obtención de Contenido de MO"
            },
            {
                    "getMetadataObject_throughput",
                    "Obtenciones de Objetos de Metadatos por Segundo"
            },
            {
                    "getMetadataObject_time",
                    "Tiempo de Procesamiento de Obtenciones de Objetos de Metadatos (segundos)"
            },
            {
                    "MetadataUpdate_throughput", "Actualizaciones de Metadatos por Segundo"
            },
            {
                    "MetadataUpdate_time", "Tiempo de Procesamiento de Actualizaciones de Metadatos (segundos)"
            },

            {
                    "object_name_prop", "Nombre del Objeto"
            },
            {
                    "serverNames", "Nombres del Servidor"
            },
            {
                    "canonical_path_prop", "Ruta de Acceso Canónica"
            },
            {
                    "oracle_instance_prop", "Instancia de Oracle"
            },
            {
                    "j2ee_app_version_iprop", "Versión de Despliegue de Aplicación"
            },
            {
                    "j2ee_app_runtime_object_name_iprop", "Nombre del Objeto de Tiempo de Ejecución"
            },
            {
                    "j2ee_app_runtime_object_name_noloc_iprop", "Nombre del Objeto de Tiempo de Ejecución (Sin Ubicación)"
            },
            {
                    "j2ee_app_name_iprop", "Nombre de Despliegue de Aplicación"
            },
            {
                    "j2ee_simple_appname_iprop", "Nombre Sencillo del Despliegue de Aplicación"
            },
            {
                    "j2ee_plan_version_iprop", "Versión del Plan de Despliegue de Aplicaciones"
            },
            {
                    "j2ee_internal_app_iprop", "¿Es una aplicación interna?"
            },
            {
                    "j2ee_app_application_runtime_name_iprop",
                    "Nombre del Tiempo de Ejecución de Aplicación"
            },
            {
                    "j2ee_app_object_name_iprop", "Nombre de Objeto del Despliegue de la Aplicación"
            },
            {
                    "j2ee_app_type_iprop", "Tipo del Despliegue de Aplicaciones"
            },
            {
                    "j2ee_domain_home_iprop", "Directorio Raíz del Dominio"
            },
            {
                    "j2ee_is_emgc_app_iprop", "Aplicación OMS"
            },
            {
                    "j2ee_local_jee_home_iprop", "Directorio Raíz Local de JEE"
            },
            {
                    "j2ee_middleware_home_prop", "Directorio Raíz de Middleware"
            },
            {
                    "J2EE_Staging_directory_name_prop", "Nombre de Directorio de Almacenamiento en Zona Intermedia"
            },
            {
                    "j2ee_isJRFEnabled_iprop", "JRF Activado"
            },
            {
                    "j2ee_disco_help_iprop", "No Utilizar Aplicación Externa de Detección para Host"
            },
            {
                    "j2ee_monMode_iprop", "Modo de Supervisión"
            },
            {
                    "version_cat_iprop", "Categoría de Versión"
            },
            {
                    "computed_app_name", "Nombre de MBean del Despliegue de Aplicación (según AppVersion)"
            },
            {
                    "server_type_iprop", "Tipo de Servidor"
            },
            {
                    "integrators_iprop", "Integrators"
            },
            {
                    "partitionName_iprop", "Partición de dominio que aloja esta aplicación"
            },
            {
                    "deploymentType_iprop", "Tipo de despliegue de esta aplicación"
            },

            {
                    "Response_Status_down", "La aplicación J2EE está caída"
            },
            {
                    "Response_Status_down_clear", "BORRADO: La aplicación J2EE está activa"
            },

            {
                    "ejb_modulemdbMessage_tp_cond",
                    "Los mensajes de MDB para EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },
            {
                    "ejb_modulemdbMessage_tp_cond_clear",
                    "BORRADO: los mensajes de MDB para EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },

            {
                    "module_ejb_modulemdbMessage_tp_cond",
                    "Los mensajes de MDB para el módulo EJB {0} son {1} (por minuto)."
            },
            {
                    "module_ejb_modulemdbMessage_tp_cond_clear",
                    "BORRADO: los mensajes de MDB para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "app_ejb_modulemdbMessage_tp_cond",
                    "Los mensajes de MDB son {0} (por minuto)."
            },
            {
                    "app_ejb_modulemdbMessage_tp_cond_clear",
                    "BORRADO: los mensajes de MDB son {0} (por minuto)."
            },

            {
                    "ejb_pool_ejbPoolAccess_tp_cond",
                    "Los accesos de beans para EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },
            {
                    "ejb_pool_ejbPoolAccess_tp_cond_clear",
                    "BORRADO: los accesos de beans para EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },

            {
                    "ejb_pool_ejbPoolDestroy_tp_cond",
                    "Las destrucciones de beans para EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },
            {
                    "ejb_pool_ejbPoolDestroy_tp_cond_clear",
                    "BORRADO: las destrucciones de beans para EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },

            {
                    "ejb_pool_ejbPoolFailed_tp_cond",
                    "Los fallos de acceso de beans para EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },
            {
                    "ejb_pool_ejbPoolFailed_tp_cond_clear",
                    "BORRADO: los fallos de acceso de beans para EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },

            {
                    "ejb_pool_ejbPoolUsed_active_cond",
                    "El número de beans en uso para EJB {0}, módulo EJB {1} es {2}."
            },
            {
                    "ejb_pool_ejbPoolUsed_active_cond_clear",
                    "BORRADO: el número de beans en uso para EJB {0}, módulo EJB {1} es {2}."
            },

            {
                    "ejb_pool_ejbPoolAccessSuccess_percentage_cond",
                    "El ratio de accesos de bean correctos para EJB {0}, módulo EJB {1} es {2}%."
            },
            {
                    "ejb_pool_ejbPoolAccessSuccess_percentage_cond_clear",
                    "BORRADO: el ratio de accesos de bean correctos para EJB {0}, módulo EJB {1} es {2}%."
            },

            {
                    "ejb_pool_ejbPoolAvailable_active_cond",
                    "El número de beans disponibles para EJB {0}, módulo EJB {1} es {2}."
            },
            {
                    "ejb_pool_ejbPoolAvailable_active_cond_clear",
                    "BORRADO: el número de beans disponibles para EJB {0}, módulo EJB {1} es {2}."
            },

            {
                    "module_ejb_pool_ejbPoolAccess_tp_cond",
                    "Los accesos de beans para el módulo EJB {0} son {1} (por minuto)."
            },
            {
                    "module_ejb_pool_ejbPoolAccess_tp_cond_clear",
                    "BORRADO: los accesos de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "module_ejb_pool_ejbPoolDestroy_tp_cond",
                    "Las destrucciones de beans para el módulo EJB {0} son {1} (por minuto)."
            },
            {
                    "module_ejb_pool_ejbPoolDestroy_tp_cond_clear",
                    "BOORADO: las destrucciones de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "module_ejb_pool_ejbPoolFailed_tp_cond",
                    "Los fallos de acceso de beans para el módulo EJB {0} son {1} (por minuto)."
            },
            {
                    "module_ejb_pool_ejbPoolFailed_tp_cond_clear",
                    "BORRADO: los fallos de acceso de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "module_ejb_pool_ejbPoolUsed_active_cond",
                    "El número de beans en uso para el módulo EJB {0} es {1}."
            },
            {
                    "module_ejb_pool_ejbPoolUsed_active_cond_clear",
                    "BORRADO: El número de beans en uso para el módulo EJB {0} es {1}."
            },

            {
                    "module_ejb_pool_ejbPoolAccessSuccess_percentage_cond",
                    "El ratio de accesos de bean correctos para el módulo EJB {0} es {1}%."
            },
            {
                    "module_ejb_pool_ejbPoolAccessSuccess_percentage_cond_clear",
                    "BORRADO: el ratio de accesos de bean correctos para el módulo EJB {0} es {1}%."
            },

            {
                    "module_ejb_pool_ejbPoolAvailable_active_cond",
                    "El número de beans disponibles para módulo EJB {0} es {1}."
            },
            {
                    "module_ejb_pool_ejbPoolAvailable_active_cond_clear",
                    "BORRADO: el número de beans disponibles para módulo EJB {0} es {1}."
            },

            {
                    "app_ejb_pool_ejbPoolAccess_tp_cond",
                    "Los accesos de bean son {0} (por minuto)."
            },
            {
                    "app_ejb_pool_ejbPoolAccess_tp_cond_clear",
                    "BORRADO: los accesos de bean son {0} (por minuto)."
            },

            {
                    "app_ejb_pool_ejbPoolDestroy_tp_cond",
                    "Las destrucciones de beans son {0} (por minuto)."
            },
            {
                    "app_ejb_pool_ejbPoolDestroy_tp_cond_clear",
                    "BORRADO: las destrucciones de beans son {0} (por minuto)."
            },

            {
                    "app_ejb_pool_ejbPoolFailed_tp_cond",
                    "Los fallos de acceso de bean son {0} (por minuto)."
            },
            {
                    "app_ejb_pool_ejbPoolFailed_tp_cond_clear",
                    "BORRADO: los fallos de acceso de bean son {0} (por minuto)."
            },

            {
                    "app_ejb_pool_ejbPoolUsed_active_cond",
                    "El número de beans en uso es {0}."
            },
            {
                    "app_ejb_pool_ejbPoolUsed_active_cond_clear",
                    "BORRADO: el número de beans en uso es {0}."
            },

            {
                    "app_ejb_pool_ejbPoolAccessSuccess_percentage_cond",
                    "El ratio de accesos de bean correctos es {0}%."
            },
            {
                    "app_ejb_pool_ejbPoolAccessSuccess_percentage_cond_clear",
                    "BORRADO: el ratio de accesos de bean correctos es {0}%."
            },

            {
                    "app_ejb_pool_ejbPoolAvailable_active_cond",
                    "El número de beans disponibles es {0}."
            },
            {
                    "app_ejb_pool_ejbPoolAvailable_active_cond_clear",
                    "BORRADO: el número de beans disponibles es {0}."
            },

            {
                    "deployment_servlet_jsp_service_time_cond",
                    "El tiempo medio de procesamiento del servlet/jps {0}, módulo web {1}, es {2} ms."
            },
            {
                    "deployment_servlet_jsp_service_time_cond_clear",
                    "BORRADO: El tiempo medio de procesamiento del servlet/jps {0}, módulo web {1}, es {2} ms."
            },

            {
                    "deployment_servlet_jsp_service_tp_cond",
                    "Las solicitudes procesadas para el servlet/jsp {0}, módulo web {1} son {2} (por minuto)."
            },
            {
                    "deployment_servlet_jsp_service_tp_cond_clear",
                    "BORRADO: las solicitudes procesadas para el servlet/jsp {0}, módulo web {1} son {2} (por minuto)."
            },

            {
                    "deployment_servlet_jsp_reload_tp_cond",
                    "Las recargas para el servlet/jsp {0}, módulo web {1} son {2} (por minuto)."
            },
            {
                    "deployment_servlet_jsp_reload_tp_cond_clear",
                    "BORRADO: las recargas para el servlet/jsp {0}, módulo web {1} son {2} (por minuto)."
            },

            {
                    "deployment_module_servlet_jsp_service_time_cond",
                    "El tiempo de procesamiento de solicitud del módulo web {0} es {1} ms."
            },
            {
                    "deployment_module_servlet_jsp_service_time_cond_clear",
                    "BORRADO: El tiempo de procesamiento de solicitud del módulo web {0} es {1} ms."
            },

            {
                    "deployment_module_servlet_jsp_service_tp_cond",
                    "Las solicitudes procesadas para el módulo web {0} son {1} (por minuto)."
            },
            {
                    "deployment_module_servlet_jsp_service_tp_cond_clear",
                    "BORRADO: las solicitudes procesadas para el módulo web {0} son {1} (por minuto)."
            },

            {
                    "deployment_module_servlet_jsp_reload_tp_cond",
                    "Las recargas para el módulo web {0} son {1} (por minuto)."
            },
            {
                    "deployment_module_servlet_jsp_reload_tp_cond_clear",
                    "BORRADO: las recargas para el módulo web {0} son {1} (por minuto)."
            },

            {
                    "deployment_app_servlet_jsp_service_time_cond",
                    "El tiempo de procesamiento de solicitudes es {0} ms."
            },
            {
                    "deployment_app_servlet_jsp_service_time_cond_clear",
                    "BORRADO: el tiempo de procesamiento de solicitud es {0} ms."
            },

            {
                    "deployment_app_servlet_jsp_service_tp_cond",
                    "Las solicitudes procesadas son {0} (por minuto)."
            },
            {
                    "deployment_app_servlet_jsp_service_tp_cond_clear",
                    "BORRADO: las solicitudes procesadas son {0} (por minuto)."
            },

            {
                    "deployment_app_servlet_jsp_reload_tp_cond",
                    "Las recargas son {0} (por minuto)."
            },
            {
                    "deployment_app_servlet_jsp_reload_tp_cond_clear",
                    "BORRADO: las recargas son {0} (por minuto)."
            },

            {
                    "deployment_ejb_transaction_ejbTransactionCommit_percentage_cond",
                    "El ratio de confirmaciones de transacciones de beans para EJB {0}, módulo EJB {1}, es {2}%."
            },
            {
                    "deployment_ejb_transaction_ejbTransactionCommit_percentage_cond_clear",
                    "BORRADO: El ratio de confirmaciones de transacciones de beans para EJB {0}, módulo EJB {1}, es {2}%."
            },

            {
                    "deployment_ejb_transaction_ejbTransactionCommit_tp_cond",
                    "Las confirmaciones de transacciones de beans para EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },
            {
                    "deployment_ejb_transaction_ejbTransactionCommit_tp_cond_clear",
                    "BORRADO: las confirmaciones de transacciones de beans para EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },

            {
                    "deployment_ejb_transaction_ejbTransactionRollback_tp_cond",
                    "Los rollbacks de transacciones de bean para EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },
            {
                    "deployment_ejb_transaction_ejbTransactionRollback_tp_cond_clear",
                    "BORRADO: los rollbacks de transacciones de bean para EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },

            {
                    "deployment_ejb_transaction_ejbTransactionTimeout_tp_cond",
                    "Los timeouts de transacciones de beans para EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },
            {
                    "deployment_ejb_transaction_ejbTransactionTimeout_tp_cond_clear",
                    "BORRADO: los timeouts de transacciones de beans para EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },

            {
                    "dep_module_ejb_transaction_ejbTransactionCommit_percentage_cond",
                    "El ratio de confirmación de transacción de bean para el módulo EJB {0} es {1}%."
            },
            {
                    "dep_module_ejb_transaction_ejbTransactionCommit_percentage_cond_clear",
                    "BORRADO: el ratio de confirmación de transacción de bean para el módulo EJB {0} es {1}%."
            },

            {
                    "deployment_module_ejb_transaction_ejbTransactionCommit_tp_cond",
                    "Las confirmaciones de transacciones de beans para el módulo EJB {0} son {1} (por minuto)."
            },
            {
                    "deployment_module_ejb_transaction_ejbTransactionCommit_tp_cond_clear",
                    "BORRADO: las confirmaciones de transacciones de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_module_ejb_transaction_ejbTransactionRollback_tp_cond",
                    "Los rollbacks de transacciones de bean para el módulo EJB {0} son {1} (por minuto)."
            },
            {
                    "deployment_module_ejb_transaction_ejbTransactionRollback_tp_cond_clear",
                    "BORRADO: los rollbacks de transacciones de bean para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_module_ejb_transaction_ejbTransactionTimeout_tp_cond",
                    "Los timeouts de transacciones de beans para el módulo EJB {0} son {1} (por minuto)."
            },
            {
                    "deployment_module_ejb_transaction_ejbTransactionTimeout_tp_cond_clear",
                    "BORRADO: los timeouts de transacciones de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "dep_app_ejb_transaction_ejbTransactionCommit_percentage_cond",
                    "El ratio de confirmación de transacción de bean es {0}%."
            },
            {
                    "dep_app_ejb_transaction_ejbTransactionCommit_percentage_cond_clear",
                    "BORRADO: el ratio de confirmación de transacción de bean es {0}%."
            },

            {
                    "deployment_app_ejb_transaction_ejbTransactionCommit_tp_cond",
                    "Las confirmaciones de transacciones de bean son {0} (por minuto)."
            },
            {
                    "deployment_app_ejb_transaction_ejbTransactionCommit_tp_cond_clear",
                    "BORRADO: las confirmaciones de transacciones de bean son {0} (por minuto)."
            },

            {
                    "deployment_app_ejb_transaction_ejbTransactionRollback_tp_cond",
                    "Los rollbacks de transacciones de bean son {0} (por minuto)."
            },
            {
                    "deployment_app_ejb_transaction_ejbTransactionRollback_tp_cond_clear",
                    "BORRADO: los rollbacks de transacciones de bean son {0} (por minuto)."
            },

            {
                    "deployment_app_ejb_transaction_ejbTransactionTimeout_tp_cond",
                    "Los timeouts de transacciones de bean son {0} (por minuto)."
            },
            {
                    "deployment_app_ejb_transaction_ejbTransactionTimeout_tp_cond_clear",
                    "BORRADO: los timeouts de transacciones de bean son {0} (por minuto)."
            },

            {
                    "deployment_datasource_connectionInUse_active_cond",
                    "El número de conexiones en uso para orígenes de datos {0} es {1}."
            },

            {
                    "deployment_datasource_connectionInUse_active_cond_clear",
                    "BORRADO: El número de conexiones en uso para orígenes de datos {0} es {1}."
            },

            {
                    "deployment_datasource_connectionSuccess_percentage_cond",
                    "El ratio de conexiones correctas para los orígenes de datos {0} es {1}%."
            },

            {
                    "deployment_datasource_connectionSuccess_percentage_cond_clear",
                    "BORRADO: El ratio de conexiones correctas para los orígenes de datos {0} es {1}%."
            },

            {
                    "deployment_datasource_connectionAvailable_active_cond",
                    "El número de correcciones disponibles para el origen de datos {0} es {1}."
            },

            {
                    "deployment_datasource_connectionAvailable_active_cond_clear",
                    "BORRADO: El número de correcciones disponibles para el origen de datos {0} es {1}."
            },

            {
                    "deployment_datasource_connectionUnavailable_active_cond",
                    "El número de conexiones no disponibles para el origen de datos {0} es {1}."
            },

            {
                    "deployment_datasource_connectionUnavailable_active_cond_clear",
                    "BORRADO: El número de conexiones no disponibles para el origen de datos {0} es {1}."
            },

            {
                    "deployment_datasource_stmtCacheSatisfied_percentage_cond",
                    "El ratio de sentencias en caché utilizadas para el origen de datos {0} es {1}%."
            },

            {
                    "deployment_datasource_stmtCacheSatisfied_percentage_cond_clear",
                    "BORRADO: El ratio de sentencias en caché utilizadas para el origen de datos {0} es {1}%."
            },

            {
                    "deployment_datasource_connectionWaiters_active_cond",
                    "El número de solicitudes de conexión en espera de una conexión de base de datos {0} es {1}."
            },

            {
                    "deployment_datasource_connectionWaiters_active_cond_clear",
                    "BORRADO: El número de solicitudes de conexión en espera de una conexión de base de datos {0} es {1}."
            },

            {
                    "deployment_datasource_connectionWaitSuccesses_percentage_cond",
                    "El ratio de esperas de conexión correctas para el origen de datos {0} es {1}%."
            },

            {
                    "deployment_datasource_connectionWaitSuccesses_percentage_cond_clear",
                    "BORRADO: El ratio de esperas de conexión correctas para el origen de datos {0} es {1}%."
            },

            {
                    "deployment_datasource_connectionCreated_tp_cond",
                    "Las conexiones creadas para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_connectionCreated_tp_cond_clear",
                    "BORRADO: las conexiones creadas para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_connectionRequestFailures_tp_cond",
                    "Los fallos de solicitudes de conexión para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_connectionRequestFailures_tp_cond_clear",
                    "BORRADO: los fallos de solicitudes de conexión para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_connectionRequests_tp_cond",
                    "Las solicitudes de conexión para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_connectionRequests_tp_cond_clear",
                    "BORRADO: las solicitudes de conexión para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_connectionRefreshFailures_tp_cond",
                    "Los fallos de refrescamiento de conexión para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_connectionRefreshFailures_tp_cond_clear",
                    "BORRADO: los fallos de refrescamiento de conexión para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_connectionLeaks_tp_cond",
                    "Las pérdidas de conexión para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_connectionLeaks_tp_cond_clear",
                    "BORRADO: las pérdidas de conexión para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_stmtCacheAdded_tp_cond",
                    "Las sentencias agregadas a caché para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_stmtCacheAdded_tp_cond_clear",
                    "BORRADO: las sentencias agregadas a caché para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_stmtCacheDiscarded_tp_cond",
                    "Las sentencias desechadas de la caché para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_stmtCacheDiscarded_tp_cond_clear",
                    "BORRADO: las sentencias desechadas de la caché para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_stmtCacheSatisfied_tp_cond",
                    "Las sentencias de caché utilizadas para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_stmtCacheSatisfied_tp_cond_clear",
                    "BORRADO: las sentencias de caché utilizadas para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_stmtCacheNotSatisfied_tp_cond",
                    "Las sentencias de caché no utilizadas para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_stmtCacheNotSatisfied_tp_cond_clear",
                    "BORRADO: las sentencias de caché no utilizadas para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_connectionWaitFailures_tp_cond",
                    "Los fallos de espera de conexión para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_connectionWaitFailures_tp_cond_clear",
                    "BORRADO: los fallos de espera de conexión para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_connectionWaitSuccesses_tp_cond",
                    "Los éxitos de espera de conexión para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_connectionWaitSuccesses_tp_cond_clear",
                    "BORRADO: los éxitos de espera de conexión para el origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_connectionWaits_tp_cond",
                    "Las conexiones que esperaron al origen de datos {0} son {1} (por minuto)."
            },

            {
                    "deployment_datasource_connectionWaits_tp_cond_clear",
                    "BORRADO: las conexiones que esperaron al origen de datos {0} son {1} (por minuto)."
            },

            {
                    "datasource_state_state_cond", "El estado del origen de datos {0} es {1}."
            },

            {
                    "datasource_state_state_cond_clear", "BORRADO: el estado del origen de datos {0} es {1}."
            },

            {
                    "deployment_app_work_manager_wmPending_active_cond",
                    "El número de solicitudes pendientes del gestor de trabajos para el gestor de trabajos {0} es {1}."
            },

            {
                    "deployment_app_work_manager_wmPending_active_cond_clear",
                    "BORRADO: el número de solicitudes pendientes del gestor de trabajos para el gestor de trabajos {0} es {1}."
            },

            {
                    "deployment_app_work_manager_wmStuck_active_cond",
                    "El número de threads de parada del gestor de trabajos para el gestor de trabajos {0} es {1}."
            },

            {
                    "deployment_app_work_manager_wmStuck_active_cond_clear",
                    "BORRADO: el número de threads de parada del gestor de trabajos para el gestor de trabajos {0} es {1}."
            },

            {
                    "deployment_app_work_manager_wmProcessed_tp_cond",
                    "Las solicitudes del gestor de trabajos para el gestor de trabajos {0} son {1} (por minuto)."
            },

            {
                    "deployment_app_work_manager_wmProcessed_tp_cond_clear",
                    "BORRADO: las solicitudes del gestor de trabajos para el gestor de trabajos {0} son {1} (por minuto)."
            },

            {
                    "deployment_work_manager_wmPending_active_cond",
                    "El número de solicitudes pendientes del gestor de trabajo es {0}."
            },

            {
                    "deployment_work_manager_wmPending_active_cond_clear",
                    "BORRADO: el número de solicitudes pendientes del gestor de trabajo es {0}."
            },

            {
                    "deployment_work_manager_wmStuck_active_cond",
                    "El número de threads de parada de gestor de trabajos es {0}."
            },

            {
                    "deployment_work_manager_wmStuck_active_cond_clear",
                    "LIMPIADO: El número de threads de parada de gestor de trabajos es {0}."
            },

            {
                    "deployment_work_manager_wmProcessed_tp_cond",
                    "Las solicitudes del gestor de trabajos son {0} (por minuto)."
            },

            {
                    "deployment_work_manager_wmProcessed_tp_cond_clear",
                    "BORRADO: las solicitudes del gestor de trabajos son {0} (por minuto)."
            },

            {
                    "deployment_module_session_active_cond",
                    "El número de sesiones activas para el módulo web {0} es {1}."
            },

            {
                    "deployment_module_session_active_cond_clear",
                    "BORRADO: El número de sesiones activas para el módulo web {0} es {1}."
            },

            {
                    "deployment_app_session_active_cond",
                    "El número de sesiones activas es {0}."
            },

            {
                    "deployment_app_session_active_cond_clear",
                    "BORRADO: el número de sesiones activas es {0}."
            },

            {
                    "deployment_overview_session_active_cond",
                    "El número de sesiones activas es {0}."
            },

            {
                    "deployment_overview_session_active_cond_clear",
                    "BORRADO: el número de sesiones activas es {0}."
            },

            {
                    "deployment_overview_ejbCache_active_cond",
                    "El número de beans en caché es {0}."
            },

            {
                    "deployment_overview_ejbCache_active_cond_clear",
                    "BORRADO: el número de beans en caché es {0}."
            },

            {
                    "deployment_overview_ejbCacheHit_percentage_cond",
                    "El ratio de aciertos de caché es {0}%."
            },

            {
                    "deployment_overview_ejbCacheHit_percentage_cond_clear",
                    "BORRADO: el ratio de aciertos de caché es {0}%."
            },

            {
                    "deployment_overview_ejbPoolUsed_active_cond",
                    "El número de beans en uso es {0}."
            },

            {
                    "deployment_overview_ejbPoolUsed_active_cond_clear",
                    "BORRADO: el número de beans en uso es {0}."
            },

            {
                    "deployment_overview_ejbPoolAccessSuccess_percentage_cond",
                    "El ratio de éxito de beans es {0}%."
            },

            {
                    "deployment_overview_ejbPoolAccessSuccess_percentage_cond_clear",
                    "BORRADO: el ratio de beans correctos es {0}%."
            },

            {
                    "deployment_overview_ejbPoolAvailable_active_cond",
                    "El número de instancias de beans libres es {0}."
            },

            {
                    "deployment_overview_ejbPoolAvailable_active_cond_clear",
                    "BORRADO: el número de instancias de beans libres es {0}."
            },

            {
                    "deployment_overview_ejbTransactionCommit_percentage_cond",
                    "El ratio de confirmación de transacción de bean es {0}%."
            },

            {
                    "deployment_overview_ejbTransactionCommit_percentage_cond_clear",
                    "BORRADO: el ratio de confirmación de transacción de bean es {0}%."
            },

            {
                    "deployment_overview_wmPending_active_cond",
                    "El número de solicitudes pendientes del gestor de trabajo es {0}."
            },

            {
                    "deployment_overview_wmPending_active_cond_clear",
                    "BORRADO: el número de solicitudes pendientes del gestor de trabajo es {0}."
            },

            {
                    "deployment_overview_ejbCacheAccess_tp_cond",
                    "Los accesos de la caché son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbCacheAccess_tp_cond_clear",
                    "BORRADO: los accesos de la caché son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbCacheActivation_tp_cond",
                    "Las activaciones de beans son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbCacheActivation_tp_cond_clear",
                    "BORRADO: las activaciones de beans son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbCacheMiss_tp_cond",
                    "Las faltas de caché son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbCacheMiss_tp_cond_clear",
                    "BORRADO: las faltas de caché son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbPoolAccess_tp_cond",
                    "Los accesos de bean son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbPoolAccess_tp_cond_clear",
                    "BORRADO: los accesos de bean son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbPoolDestroy_tp_cond",
                    "Las destrucciones de beans son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbPoolDestroy_tp_cond_clear",
                    "BORRADO: las destrucciones de beans son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbPoolFailed_tp_cond",
                    "Los fallos de acceso de bean son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbPoolFailed_tp_cond_clear",
                    "BORRADO: los fallos de acceso de bean son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbTransactionCommit_tp_cond",
                    "Las confirmaciones de transacciones de bean son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbTransactionCommit_tp_cond_clear",
                    "BORRADO: las confirmaciones de transacciones de bean son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbTransactionRollback_tp_cond",
                    "Los rollbacks de transacciones de bean son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbTransactionRollback_tp_cond_clear",
                    "BORRADO: los rollbacks de transacciones de bean son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbTransactionTimeout_tp_cond",
                    "Los timeouts de transacciones de bean son {0} (por minuto)."
            },

            {
                    "deployment_overview_ejbTransactionTimeout_tp_cond_clear",
                    "BORRADO: los timeouts de transacciones de bean son {0} (por minuto)."
            },

            {
                    "deployment_overview_mdbMessage_tp_cond",
                    "Los mensajes de MDB son {0} (por minuto)."
            },

            {
                    "deployment_overview_mdbMessage_tp_cond_clear",
                    "BORRADO: los mensajes de MDB son {0} (por minuto)."
            },

            {
                    "deployment_overview_wmProcessed_tp_cond",
                    "Las solicitudes del gestor de trabajos son {0} (por minuto)."
            },

            {
                    "deployment_overview_wmProcessed_tp_cond_clear",
                    "BORRADO: las solicitudes del gestor de trabajos son {0} (por minuto)."
            },

            {
                    "deployment_web_module_session_active_cond",
                    "El número de sesiones activas para el módulo web {0} es {1}."
            },

            {
                    "deployment_web_module_session_active_cond_clear",
                    "BORRADO: El número de sesiones activas para el módulo web {0} es {1}."
            },

            {
                    "deployment_ejb_module_ejbCache_active_cond",
                    "El número de beans en caché para el módulo EJB {0} es {1}."
            },

            {
                    "deployment_ejb_module_ejbCache_active_cond_clear",
                    "BORRADO: El número de beans en caché para el módulo EJB {0} es {1}."
            },

            {
                    "deployment_ejb_module_ejbCacheHit_percentage_cond",
                    "El ratio de aciertos de caché para el módulo EJB {0} es {1}%."
            },

            {
                    "deployment_ejb_module_ejbCacheHit_percentage_cond_clear",
                    "BORRADO: El ratio de aciertos de caché para el módulo EJB {0} es {1}%."
            },

            {
                    "deployment_ejb_module_ejbPoolUsed_active_cond",
                    "El número de beans en uso para el módulo EJB {0} es {1}."
            },

            {
                    "deployment_ejb_module_ejbPoolUsed_active_cond_clear",
                    "BORRADO: El número de beans en uso para el módulo EJB {0} es {1}."
            },

            {
                    "deployment_ejb_module_ejbPoolAccessSuccess_percentage_cond",
                    "El ratio de éxito de acceso de beans para el módulo EJB {0} es {1}%."
            },

            {
                    "deployment_ejb_module_ejbPoolAccessSuccess_percentage_cond_clear",
                    "BORRADO: El ratio de éxito de acceso de beans para el módulo EJB {0} es {1}%."
            },

            {
                    "deployment_ejb_module_ejbPoolAvailable_active_cond",
                    "El número de instancias de beans libres para el módulo EJB {0} es {1}."
            },

            {
                    "deployment_ejb_module_ejbPoolAvailable_active_cond_clear",
                    "BORRADO: El número de instancias de beans libres para el módulo EJB {0} es {1}."
            },

            {
                    "deployment_ejb_module_ejbCacheActivation_tp_cond",
                    "Las activaciones de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_ejb_module_ejbCacheActivation_tp_cond_clear",
                    "BORRADO: las activaciones de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_ejb_module_ejbCacheMiss_tp_cond",
                    "Las faltas de caché para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_ejb_module_ejbCacheMiss_tp_cond_clear",
                    "BORRADO: las faltas de caché para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_ejb_module_ejbPoolAccess_tp_cond",
                    "Los accesos de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_ejb_module_ejbPoolAccess_tp_cond_clear",
                    "BORRADO: los accesos de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_ejb_module_ejbPoolDestroy_tp_cond",
                    "Las destrucciones de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_ejb_module_ejbPoolDestroy_tp_cond_clear",
                    "BOORADO: las destrucciones de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_ejb_module_ejbPoolFailed_tp_cond",
                    "Los fallos de acceso de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_ejb_module_ejbPoolFailed_tp_cond_clear",
                    "BORRADO: los fallos de acceso de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_ejb_module_ejbTransactionCommit_tp_cond",
                    "Las confirmaciones de transacciones de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_ejb_module_ejbTransactionCommit_tp_cond_clear",
                    "BORRADO: las confirmaciones de transacciones de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_ejb_module_ejbTransactionRollback_tp_cond",
                    "Los rollbacks de transacciones de bean para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_ejb_module_ejbTransactionRollback_tp_cond_clear",
                    "BORRADO: los rollbacks de transacciones de bean para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_ejb_module_ejbTransactionTimeout_tp_cond",
                    "Los timeouts de transacciones de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "deployment_ejb_module_ejbTransactionTimeout_tp_cond_clear",
                    "BORRADO: los timeouts de transacciones de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "ejb_ejbCache_active_cond",
                    "El número de beans en caché para el nombre de EJB {0}, módulo EJB {1} es {2}."
            },

            {
                    "ejb_ejbCache_active_cond_clear",
                    "BORRADO: el número de beans en caché para el nombre de EJB {0}, módulo EJB {1} es {2}."
            },

            {
                    "ejb_ejbCacheHit_percentage_cond",
                    "El ratio de aciertos de caché de EJB para el nombre de EJB {0}, módulo EJB {1} es {2}%."
            },

            {
                    "ejb_ejbCacheHit_percentage_cond_clear",
                    "BORRADO: el ratio de aciertos de caché de EJB para el nombre de EJB {0}, módulo EJB {1} es {2}%."
            },

            {
                    "ejb_ejbCacheActivation_tp_cond",
                    "Las activaciones de bean para el nombre de EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },

            {
                    "ejb_ejbCacheActivation_tp_cond_clear",
                    "BORRADO: las activaciones de bean para el nombre de EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },

            {
                    "ejb_ejbCacheAccess_tp_cond",
                    "Los accesos de caché para el nombre de EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },

            {
                    "ejb_ejbCacheAccess_tp_cond_clear",
                    "BORRADO: los accesos de caché para el nombre de EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },

            {
                    "ejb_ejbCacheMiss_tp_cond",
                    "Las faltas de caché para el nombre de EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },

            {
                    "ejb_ejbCacheMiss_tp_cond_clear",
                    "BORRADO: las faltas de caché para el nombre de EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },

            {
                    "ejb_ejbCachePassivation_tp_cond",
                    "Las desactivaciones de EJB para nombre de EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },

            {
                    "ejb_ejbCachePassivation_tp_cond_clear",
                    "BORRADO: las desactivaciones de EJB para nombre de EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },

            {
                    "module_ejb_ejbCache_active_cond",
                    "El número de beans en caché para el módulo EJB {0} es {1}."
            },

            {
                    "module_ejb_ejbCache_active_cond_clear",
                    "BORRADO: El número de beans en caché para el módulo EJB {0} es {1}."
            },

            {
                    "module_ejb_ejbCacheHit_percentage_cond",
                    "El ratio de aciertos de caché de EJB para el módulo EJB {0} es {1}%."
            },

            {
                    "module_ejb_ejbCacheHit_percentage_cond_clear",
                    "BORRADO: el ratio de aciertos de caché de EJB para el módulo EJB {0} es {1}%."
            },

            {
                    "module_ejb_ejbCacheActivation_tp_cond",
                    "Las activaciones de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "module_ejb_ejbCacheActivation_tp_cond_clear",
                    "BORRADO: las activaciones de beans para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "module_ejb_ejbCacheAccess_tp_cond",
                    "Los accesos de caché para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "module_ejb_ejbCacheAccess_tp_cond_clear",
                    "BORRADO: los accesos de caché para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "module_ejb_ejbCacheMiss_tp_cond",
                    "Las faltas de caché para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "module_ejb_ejbCacheMiss_tp_cond_clear",
                    "BORRADO: las faltas de caché para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "module_ejb_ejbCachePassivation_tp_cond",
                    "Las desactivaciones de EJB para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "module_ejb_ejbCachePassivation_tp_cond_clear",
                    "BORRADO: las desactivaciones de EJB para el módulo EJB {0} son {1} (por minuto)."
            },

            {
                    "app_ejb_ejbCache_active_cond",
                    "El número de beans en caché es {0}."
            },

            {
                    "app_ejb_ejbCache_active_cond_clear",
                    "BORRADO: el número de beans en caché es {0}."
            },

            {
                    "app_ejb_ejbCacheHit_percentage_cond",
                    "El ratio de aciertos de caché de EJB es {0}%."
            },

            {
                    "app_ejb_ejbCacheHit_percentage_cond_clear",
                    "BORRADO: el ratio de aciertos de caché de EJB es {0}%."
            },

            {
                    "app_ejb_ejbCacheActivation_tp_cond",
                    "Las activaciones de beans son {0} (por minuto)."
            },

            {
                    "app_ejb_ejbCacheActivation_tp_cond_clear",
                    "BORRADO: las activaciones de beans son {0} (por minuto)."
            },

            {
                    "app_ejb_ejbCacheAccess_tp_cond",
                    "Los accesos de la caché son {0} (por minuto)."
            },

            {
                    "app_ejb_ejbCacheAccess_tp_cond_clear",
                    "BORRADO: los accesos de la caché son {0} (por minuto)."
            },

            {
                    "app_ejb_ejbCacheMiss_tp_cond",
                    "Las faltas de caché son {0} (por minuto)."
            },

            {
                    "app_ejb_ejbCacheMiss_tp_cond_clear",
                    "BORRADO: las faltas de caché son {0} (por minuto)."
            },

            {
                    "app_ejb_ejbCachePassivation_tp_cond",
                    "Las desactivaciones de EJB son {0} (por minuto)."
            },

            {
                    "app_ejb_ejbCachePassivation_tp_cond_clear",
                    "BORRADO: las desactivaciones de EJB son {0} (por minuto)."
            },

            {
                    "j2ee_app_jee_ws_port_rollup_ait",
                    "El tiempo medio de llamada para el punto final en un intervalo de cinco minutos es {0}."
            },
            {
                    "j2ee_app_jee_ws_port_rollup_ait_clear",
                    "BORRADO: El tiempo medio de llamada para el punto final en un intervalo de cinco minutos es {0}."
            },
            {
                    "j2ee_app_jee_ws_port_rollup_rec",
                    "El rendimiento global de error de respuesta para el punto final en un intervalo de cinco minutos es {0}."
            },
            {
                    "j2ee_app_jee_ws_port_rollup_rec_clear",
                    "BORRADO: El rendimiento global de error de respuesta para el punto final en un intervalo de cinco minutos es {0}."
            },
            {
                    "j2ee_app_jee_ws_port_rollup_inv",
                    "El rendimiento global de llamada para el punto final en un intervalo de cinco minutos es {0}."
            },
            {
                    "j2ee_app_jee_ws_port_rollup_inv_clear",
                    "BORRADO: El rendimiento global de llamada para el punto final en un intervalo de cinco minutos es {0}."
            },
            {
                    "j2ee_app_webservices_port_ait",
                    "El tiempo medio de llamada para el punto final en un intervalo de cinco minutos es {0}."
            },
            {
                    "j2ee_app_webservices_port_ait_clear",
                    "BORRADO: El tiempo medio de llamada para el punto final en un intervalo de cinco minutos es {0}."
            },
            {
                    "j2ee_app_webservices_port_flt",
                    "El rendimiento global de fallos para el punto final en un intervalo de cinco minutos es {0}."
            },
            {
                    "j2ee_app_webservices_port_flt_clear",
                    "BORRADO: El rendimiento global de fallos para el punto final en un intervalo de cinco minutos es {0}."
            },
            {
                    "j2ee_app_webservices_port_inv",
                    "El punto final del rendimiento global de llamada en un intervalo de cinco minutos es {0}."
            },
            {
                    "j2ee_app_webservices_port_inv_clear",
                    "BORRADO: El punto final del rendimiento global de llamada en un intervalo de cinco minutos es {0}."
            },
/*
 * MDS
 */
            {
                    "IOsPerMOGet_rate_msg",
                    "El número medio de entradas/salidas físicas por obtención de objetos de metadatos es {0}."
            },
            {
                    "IOsPerMOGet_rate_msg_clear",
                    "BORRADO: El número medio de entradas/salidas físicas por obtención de objetos de metadatos es {0}."
            },
            {
                    "IOsPerDocumentGet_rate_msg",
                    "El número medio de entradas/salidas físicas por obtención de documentos es {0}."
            },
            {
                    "IOsPerDocumentGet_rate_msg_clear",
                    "BORRADO: El número medio de entradas/salidas físicas por obtención de documentos es {0}."
            },
            {
                    "IOsPerMOContentGet_rate_msg",
                    "El número medio de entradas/salidas por obtención de contenido de MO es {0}."
            },
            {
                    "IOsPerMOContentGet_rate_msg_clear",
                    "BORRADO: El número medio de entradas/salidas por obtención de contenido de MO es {0}."
            },
            {
                    "getMetadataObject_time_msg",
                    "El tiempo medio de procesamiento de cada obtención de objetos de metadatos es {0} segundos."
            },
            {
                    "getMetadataObject_time_msg_clear",
                    "BORRADO: El tiempo medio de procesamiento de cada obtención de objetos de metadatos es {0} segundos."
            },
            {
                    "MetadataUpdate_time_msg",
                    "El tiempo medio de procesamiento de cada actualización de metadatos es {0} segundos."
            },
            {
                    "MetadataUpdate_time_msg_clear",
                    "BORRADO: El tiempo medio de procesamiento de cada actualización de metadatos es {0} segundos."
            },

            {
                    "app_overview_serviceTotalTime",
                    "Tiempo de Procesamiento de Solicitud (desde inicio) (ms)"
            },
            {
                    "app_overview_serviceCompleted", "Solicitudes (desde inicio)"
            },
            {
                    "app_overview_ejbCacheActivationCompleted",
                    "Activaciones de Bean (desde inicio)"
            },
            {
                    "app_overview_ejbCacheAccessCompleted",
                    "Accesos de Caché (desde inicio)"
            },
            {
                    "app_overview_ejbCacheMissCompleted",
                    "Faltas de Caché (desde inicio)"
            },
            {
                    "app_overview_ejbPoolAccessCompleted",
                    "Accesos de Bean (desde inicio)"
            },
            {
                    "app_overview_ejbPoolDestroyCompleted",
                    "Destrucciones de Bean (desde inicio)"
            },
            {
                    "app_overview_ejbPoolFailedCompleted",
                    "Fallos de Acceso de Bean (desde inicio)"
            },
            {
                    "app_overview_ejbTransactionCommitCompleted",
                    "Confirmaciones de Transacciones de Bean (desde inicio)"
            },
            {
                    "app_overview_ejbTransactionRollbackCompleted",
                    "Rollbacks de Transacciones de Bean (desde inicio)"
            },
            {
                    "app_overview_ejbTransactionTimeoutCompleted",
                    "Timeouts de Transacciones de Bean (desde inicio)"
            },
            {
                    "app_overview_mdbMessageCompleted",
                    "Mensajes de MDB (desde inicio)"
            },
            {
                    "servlet_jsp_serviceAvg",
                    "Tiempo Medio de Procesamiento de Solicitudes (ms)"
            },
            {
                    "servlet_jsp_reloadCompleted", "Recargas (desde inicio)"
            },
            {
                    "module_servlet_jsp_serviceTotalTime",
                    "Tiempo de Procesamiento de Solicitud (desde inicio) (ms)"
            },
            {
                    "module_servlet_jsp_serviceCompleted", "Solicitudes (desde inicio)"
            },
            {
                    "module_servlet_jsp_serviceAvg",
                    "Tiempo Medio de Procesamiento de Solicitudes (ms)"
            },
            {
                    "module_servlet_jsp_reloadCompleted", "Recargas (desde inicio)"
            },
            {
                    "app_servlet_jsp_serviceTotalTime", "Tiempo de Procesamiento de Solicitud (desde inicio) (ms)"
            },
            {
                    "app_servlet_jsp_serviceCompleted", "Solicitudes (desde inicio)"
            },
            {
                    "app_servlet_jsp_serviceAvg",
                    "Tiempo Medio de Procesamiento de Solicitudes (ms)"
            },
            {
                    "app_servlet_jsp_reloadCompleted", "Recargas (desde inicio)"
            },
            {
                    "datasource_connectionCreated", "Conexiones Creadas (desde inicio)"
            },
            {
                    "datasource_connectionRequestFailuresCompleted",
                    "Fallos de Solicitud de Conexión (desde inicio)"
            },
            {
                    "datasource_connectionRequestsCompleted",
                    "Solicitudes de Conexión (desde inicio)"
            },
            {
                    "datasource_connectionRefreshFailures",
                    "Fallos de Refrescamiento de Conexión (desde inicio)"
            },
            {
                    "datasource_connectionLeaksCompleted",
                    "Pérdidas de Conexiones (desde inicio)"
            },
            {
                    "datasource_stmtCacheAddedCompleted",
                    "Sentencias Agregadas a Caché (desde inicio)"
            },
            {
                    "datasource_stmtCacheDiscardedCompleted",
                    "Sentencias Desechadas de Caché (desde inicio)"
            },
            {
                    "datasource_stmtCacheSatisfiedCompleted",
                    "Sentencias en Caché Utilizadas (desde inicio)"
            },
            {
                    "datasource_stmtCacheNotSatisfiedCompleted",
                    "Sentencias en Caché no Utilizadas (desde inicio)"
            },
            {
                    "datasource_connectionWaitFailuresCompleted",
                    "Solicitudes de Conexión en Espera Fallidas (desde inicio)"
            },
            {
                    "datasource_connectionWaitSuccessesCompleted",
                    "Esperas de Conexión Correctas (desde inicio)"
            },
            {
                    "datasource_connectionWaitsCompleted",
                    "Solicitudes de Conexión Que Han Esperado (desde inicio)"
            },
            {
                    "deployment_app_level_work_manager_wmProcessedCompleted",
                    "Solicitudes del Gestor de Trabajos (desde inicio)"
            },
            {
                    "module_ejb_pool_poolAccessCompleted",
                    "Accesos de Bean (desde inicio)"
            },
            {
                    "module_ejb_pool_poolDestroyCompleted",
                    "Destrucciones de Bean (desde inicio)"
            },
            {
                    "module_ejb_pool_poolFailedCompleted",
                    "Fallos de Acceso de Bean (desde inicio)"
            },
            {
                    "app_ejb_pool_poolAccessCompleted",
                    "Accesos de Bean (desde inicio)"
            },
            {
                    "app_ejb_pool_poolDestroyCompleted",
                    "Destrucciones de Bean (desde inicio)"
            },
            {
                    "app_ejb_pool_poolFailedCompleted",
                    "Fallos de Acceso de Bean (desde inicio)"
            },
            {
                    "ejb_cache_cachePassivationCompleted",
                    "Desactivaciones de Caché (desde inicio)"
            },
            {
                    "module_ejb_cache_cacheActivationCompleted",
                    "Activaciones de Bean (desde inicio)"
            },
            {
                    "module_ejb_cache_cacheAccessCompleted",
                    "Accesos de Caché (desde inicio)"
            },
            {
                    "module_ejb_cache_cacheMissCompleted",
                    "Faltas de Caché (desde inicio)"
            },
            {
                    "module_ejb_cache_cachePassivationCompleted",
                    "Desactivaciones de Caché (desde inicio)"
            },
            {
                    "app_ejb_cache_cacheActivationCompleted",
                    "Activaciones de Bean (desde inicio)"
            },
            {
                    "app_ejb_cache_cacheAccessCompleted",
                    "Accesos de Caché (desde inicio)"
            },
            {
                    "app_ejb_cache_cacheMissCompleted",
                    "Faltas de Caché (desde inicio)"
            },
            {
                    "app_ejb_cache_cachePassivationCompleted",
                    "Desactivaciones de Caché (desde inicio)"
            },
            {
                    "web_module_serviceTotalTime",
                    "Tiempo de Procesamiento de Solicitud (desde inicio) (ms)"
            },
            {
                    "web_module_serviceCompleted", "Solicitudes (desde inicio)"
            },
            {
                    "ejb_module_ejbCacheActivationCompleted",
                    "Activaciones de Bean (desde inicio)"
            },
            {
                    "ejb_module_ejbCacheMissCompleted",
                    "Faltas de Caché (desde inicio)"
            },
            {
                    "ejb_module_ejbPoolAccessCompleted",
                    "Accesos de Bean (desde inicio)"
            },
            {
                    "ejb_module_ejbPoolDestroyCompleted",
                    "Destrucciones de Bean (desde inicio)"
            },
            {
                    "ejb_module_ejbPoolFailedCompleted",
                    "Fallos de Acceso de Bean (desde inicio)"
            },
            {
                    "ejb_module_ejbTransactionCommitCompleted",
                    "Confirmaciones de Transacciones de Bean (desde inicio)"
            },
            {
                    "ejb_module_ejbTransactionRollbackCompleted",
                    "Rollbacks de Transacciones de Bean (desde inicio)"
            },
            {
                    "ejb_module_ejbTransactionTimeoutCompleted",
                    "Timeouts de Transacciones de Bean (desde inicio)"
            },
            {
                    "servlet_jsp_serviceTotalTime",
                    "Tiempo de Procesamiento de Solicitud (desde inicio) (ms)"
            },
            {
                    "servlet_jsp_serviceCompleted", "Solicitudes (desde inicio)"
            },
            {
                    "ejb_transaction_ejbTransactionCommitCompleted",
                    "Confirmaciones de Transacciones de Bean (desde inicio)"
            },
            {
                    "ejb_transaction_ejbTransactionRollbackCompleted",
                    "Rollbacks de Transacciones de Bean (desde inicio)"
            },
            {
                    "ejb_transaction_ejbTransactionTimeoutCompleted",
                    "Timeouts de Transacciones de Bean (desde inicio)"
            },
            {
                    "module_ejb_transaction_ejbTransactionCommitCompleted",
                    "Confirmaciones de Transacciones de Bean (desde inicio)"
            },
            {
                    "module_ejb_transaction_ejbTransactionRollbackCompleted",
                    "Rollbacks de Transacciones de Bean (desde inicio)"
            },
            {
                    "module_ejb_transaction_ejbTransactionTimeoutCompleted",
                    "Timeouts de Transacciones de Bean (desde inicio)"
            },
            {
                    "app_ejb_transaction_ejbTransactionCommitCompleted",
                    "Confirmaciones de Transacciones de Bean (desde inicio)"
            },
            {
                    "app_ejb_transaction_ejbTransactionRollbackCompleted",
                    "Rollbacks de Transacciones de Bean (desde inicio)"
            },
            {
                    "app_ejb_transaction_ejbTransactionTimeoutCompleted",
                    "Timeouts de Transacciones de Bean (desde inicio)"
            },
            {
                    "deployment_work_manager_wmProcessedCompleted",
                    "Solicitudes del Gestor de Trabajos (desde inicio)"
            },
            {
                    "ejb_pool_poolAccessCompleted",
                    "Accesos de Bean (desde inicio)"
            },
            {
                    "ejb_pool_poolDestroyCompleted",
                    "Destrucciones de Bean (desde inicio)"
            },
            {
                    "ejb_pool_poolFailedCompleted",
                    "Fallos de Acceso de Bean (desde inicio)"
            },
            {
                    "mdb_mdbMessageCompleted",
                    "Mensajes de MDB (desde inicio)"
            },
            {
                    "module_mdb_mdbMessageCompleted",
                    "Mensajes de MDB (desde inicio)"
            },
            {
                    "app_mdb_mdbMessageCompleted",
                    "Mensajes de MDB (desde inicio)"
            },
            {
                    "ejb_cache_cacheActivationCompleted",
                    "Activaciones de Bean (desde inicio)"
            },
            {
                    "ejb_cache_cacheAccessCompleted",
                    "Accesos de Caché (desde inicio)"
            },
            {
                    "ejb_cache_cacheMissCompleted",
                    "Faltas de Caché (desde inicio)"
            },

            {
                    "jrf_web_sevice", "Métricas de Oracle Web Services"
            },
            {
                    "jrf_web_sevice_faults", "Fallos por Intervalo"
            },
            {
                    "jrf_web_sevice_fault_thp", "Rendimiento Global de Fallos (por minuto)"
            },
            {
                    "jrf_web_sevice_inv_delta", "Llamadas por Intervalo"
            },
            {
                    "jrf_web_sevice_inv_thp", "Rendimiento Global de Llamadas (por minuto)"
            },
            {
                    "jrf_web_sevice_invt_delta", "Tiempo de Llamadas por Intervalo"
            },
            {
                    "jrf_web_sevice_avg_delta", "Tiempo Medio de Respuesta por Intervalo (ms)"
            },
            {
                    "jrf_web_sevice_resp_delta", "Respuestas por Intervalo"
            },
            {
                    "j2ee_app_jee_ws_tdt_dl", "Servicio Web de JEE: Tiempo Total de Distribución por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_ws_tet_dl", "Servicio Web de JEE: Tiempo Total de Ejecución por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_ws_trt_dl", "Servicio Web de JEE: Tiempo Total de Respuesta por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_ws_rp_inv", "Servicio Web de JEE: Recuento de Llamadas por Intervalo"
            },
            {
                    "j2ee_app_jee_ws_rp_rec", "Servicio Web de JEE: Recuento de Errores de Respuesta por Intervalo"
            },
            {
                    "j2ee_app_jee_ws_rp_adt", "Servicio Web de JEE: Tiempo Medio de Distribución por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_ws_rp_aet", "Servicio Web de JEE: Tiempo Medio de Ejecución por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_ws_rp_art", "Servicio Web de JEE: Tiempo Medio de Respuesta por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_ws_rp_ait", "Servicio Web de JEE: Tiempo Medio de Llamadas por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_ws_re_thp", "Servicio Web de JEE: Rendimiento Global de Errores de Respuesta (por minuto)"
            },
            {
                    "j2ee_app_jee_ws_inv_thp", "Servicio Web de JEE: Rendimiento Global de Llamadas (por minuto)"
            },
            {
                    "jee_ws_policy_metrics", "Servicio Web de JEE: Métricas de Políticas de WLS"
            },
            {
                    "jee_ws_policy_au_sec_delta", "Éxitos de Autenticación por Intervalo"
            },
            {
                    "jee_ws_policy_auo_sec_delta", "Éxitos de Autorización por Intervalo"
            },
            {
                    "jee_ws_policy_con_sec_delta", "Éxitos de Confidencialidad por Intervalo"
            },
            {
                    "jee_ws_policy_int_sec_delta", "Éxitos de Integridad por Intervalo"
            },
            {
                    "jee_ws_policy_au_vio_delta", "Violaciones de Autenticación por Intervalo"
            },
            {
                    "jee_ws_policy_auo_vio_delta", "Violaciones de Autorización por Intervalo"
            },
            {
                    "jee_ws_policy_con_vio_delta", "Violaciones de Confidencialidad por Intervalo"
            },
            {
                    "jee_ws_policy_int_vio_delta", "Violaciones de Integridad por Intervalo"
            },
            {
                    "jee_ws_policy_fault_delta", "Fallos de Políticas por Intervalo"
            },
            {
                    "jee_ws_total_plcy_fault_delta", "Fallos Totales por Intervalo"
            },
            {
                    "jee_ws_total_vio_delta", "Violaciones Totales por Intervalo"
            },

/*
 * JAX-WS Client
 */
            {
                    "jrf_ws_tc_metric_name", "Métricas de Componente de Destino de Oracle Web Services"
            },
            {
                    "adfc_taskflow_file_name", "Nombre de Archivo de Flujo de Tareas"
            },
            {
                    "jrf_ws_tc_name", "Nombre de Componente de Destino de Web Services"
            },

/*
 * Application-Level Data Source metrics
 */
            {
                    "deployment_all_datasources", "Todas las Métricas de Orígenes de Datos"
            },
            {
                    "app_datasource_connectionInUseActive", "Conexiones en Uso"
            },
            {
                    "app_datasource_connectionCreatedCompleted", "Conexiones Creadas (desde inicio)"
            },
            {
                    "app_datasource_connectionCreatedThroughput", "Conexiones Creadas (por minuto)"
            },
            {
                    "app_datasource_connectionPoolSizeActive", "Tamaño del Pool de Conexiones"
            },
            {
                    "app_datasource_connectionRequestFailuresCompleted", "Fallos de Solicitud de Conexión (desde inicio)"
            },
            {
                    "app_datasource_connectionRequestsCompleted", "Solicitudes de Conexión (desde inicio)"
            },
            {
                    "app_datasource_connectionRequestsThroughput", "Solicitudes de Conexión (por minuto)"
            },
            {
                    "app_datasource_connectionSuccessPercentage", "Conexiones Correctas (%)"
            },
            {
                    "app_datasource_connectionAvailableActive", "Conexiones Disponibles"
            },
            {
                    "app_datasource_stmtCacheAddedCompleted", "Sentencias Agregadas a Caché (desde inicio)"
            },
            {
                    "app_datasource_stmtCacheAddedThroughput", "Sentencias Agregadas a Caché (por minuto)"
            },
            {
                    "app_datasource_stmtCacheSizeActive", "Tamaño de Caché de Sentencias"
            },
            {
                    "app_datasource_stmtCacheSatisfiedCompleted", "Sentencias en Caché Utilizadas (desde inicio)"
            },
            {
                    "app_datasource_stmtCacheSatisfiedThroughput", "Sentencias en Caché Utilizadas (por minuto)"
            },
            {
                    "app_datasource_stmtCacheNotSatisfiedCompleted", "Sentencias en Caché no Utilizadas (desde Inicio)"
            },
            {
                    "app_datasource_stmtCacheNotSatisfiedThroughput", "Sentencias en Caché no Utilizadas (por Minuto)"
            },
            {
                    "app_datasource_stmtCacheSatisfiedPercentage", "Sentencias en Caché Utilizadas (%)"
            },
            {
                    "app_datasource_connectionWaitersActive", "Solicitudes de Conexión en Espera"
            },
            {
                    "app_datasource_connectionWaitSuccessesCompleted", "Esperas de Conexión Correctas (desde inicio)"
            },
            {
                    "app_datasource_connectionWaitSuccessesThroughput", "Esperas de Conexión Correctas (por minuto)"
            },
            {
                    "app_datasource_connectionWaitsCompleted", "Solicitudes de Conexión Que Han Esperado (desde inicio)"
            },
            {
                    "app_datasource_connectionWaitsThroughput", "Solicitudes de Conexión Que Han Esperado (por minuto)"
            },
            {
                    "app_datasource_connectionWaitSuccessesPercentage", "Esperas de Conexión Correctas (%)"
            },

/*
 * Application Connection pool metrics
 */
            {
                    "deployment_connector_connection_pool", "Métricas de Pool de Conexiones de Conector"
            },
            {
                    "connector_connection_pool_name", "Nombre del Pool de Conexiones"
            },
            {
                    "connector_connection_pool_connectionOpenActive", "Conexiones Abiertas"
            },
            {
                    "connector_connection_pool_connectionCloseCompleted", "Conexiones Cerradas (desde Inicio)"
            },
            {
                    "connector_connection_pool_connectionCloseThroughput", "Conexiones Cerradas (por Minuto)"
            },
            {
                    "connector_connection_pool_connectionDestroyErrorCompleted", "Conexiones Destruidas debido a Errores (desde Inicio)"
            },
            {
                    "connector_connection_pool_connectionDestroyErrorThroughput",
                    "Conexiones Destruidas debido a Errores (por Minuto)"
            },
            {
                    "connector_connection_pool_connectionDestroyShrinkCompleted",
                    "Conexiones Destruidas por Reducción (desde Inicio)"
            },
            {
                    "connector_connection_pool_connectionDestroyShrinkThroughput",
                    "Conexiones Destruidas por Reducción (por Minuto)"
            },
            {
                    "connector_connection_pool_connectionDestroyCompleted", "Conexiones Destruidas (desde Inicio)"
            },
            {
                    "connector_connection_pool_connectionDestroyThroughput", "Conexiones Destruidas (por Minuto)"
            },
            {
                    "connector_connection_pool_connectionSatisfiedCompleted", "Solicitudes de Conexión Satisfechas (desde Inicio)"
            },
            {
                    "connector_connection_pool_connectionSatisfiedThroughput", "Solicitudes de Conexión Satisfechas (por Minuto)"
            },
            {
                    "connector_connection_pool_connectionRejectedCompleted", "Solicitudes de Conexión Rechazadas (desde Inicio)"
            },
            {
                    "connector_connection_pool_connectionRejectedThroughput", "Solicitudes de Conexión Rechazadas (por Minuto)"
            },
            {
                    "connector_connection_pool_connectionFreeActive", "Conexiones Libres"
            },
            {
                    "connector_connection_pool_connectionUnavailableActive", "Conexiones No Disponibles"
            },
            {
                    "connector_connection_pool_connectionWaitersActive", "Procesos en Espera de Conexión"
            },
            {
                    "connector_connection_pool_connectionRecycledCompleted", "Conexiones Recicladas (desde Inicio)"
            },
            {
                    "connector_connection_pool_connectionRecycledThroughput", "Conexiones Recicladas (por Minuto)"
            },

            {
                    "deployment_connection_pool", "Métricas de Conector"
            },
            {
                    "app_connection_pool_connectionSatisfiedCompleted", "Solicitudes de Conexión Satisfechas (desde Inicio)"
            },
            {
                    "mdb_mdbSuspendCompleted", "Suspensiones de MDB (desde Inicio)"
            },
            {
                    "mdb_mdbSuspendThroughput", "Suspensiones de MDB (por Minuto)"
            },
            {
                    "mdb_status", "Estado de MDB"
            },
            {
                    "ejb_modulemdbSuspend_tp_cond",
                    "Las suspensiones de MDB para EJB {0}, módulo EJB {1} son {2} (por minuto)."
            },
            {
                    "module_ejb_modulemdbSuspend_tp_cond",
                    "Las suspensiones de MDB para el módulo EJB {0} son {1} (por minuto)."
            },
            {
                    "module_ejb_status",
                    "El estado de MDB para EJB {0}, módulo EJB {1} es {2}."
            },
            {
                    "app_ejb_modulemdbSuspend_tp_cond",
                    "Las suspensiones de MDB son {0} (por minuto)."
            },

            {
                    "app_datasource_connectionInUse_active_cond",
                    "El número de conexiones en uso es {0}."
            },

            {
                    "app_datasource_connectionSuccess_percentage_cond",
                    "El ratio de conexiones correctas es {0}%."
            },

            {
                    "app_datasource_connectionAvailable_active_cond",
                    "El número de conexiones disponibles es {0}."
            },

            {
                    "app_datasource_stmtCacheSatisfied_percentage_cond",
                    "El ratio de sentencias utilizadas en caché es {0}%."
            },

            {
                    "app_datasource_connectionWaiters_active_cond",
                    "El número de solicitudes de conexión en espera es {0}."
            },

            {
                    "app_datasource_connectionCreated_tp_cond",
                    "Las conexiones creadas son {0} (por minuto)."
            },

            {
                    "app_datasource_connectionRequests_tp_cond",
                    "Las solicitudes de conexión son {0} (por minuto)."
            },

            {
                    "app_datasource_stmtCacheAdded_tp_cond",
                    "Las sentencias agregadas a caché son {0} (por minuto)."
            },

            {
                    "app_datasource_stmtCacheSatisfied_tp_cond",
                    "Las sentencias de caché utilizadas son {0} (por minuto)."
            },

            {
                    "app_datasource_stmtCacheNotSatisfied_tp_cond",
                    "Las sentencias de caché no utilizadas son {0} (por minuto)."
            },

            {
                    "app_datasource_connectionWaitSuccesses_tp_cond",
                    "Los éxitos de espera de conexión son {0} (por minuto)."
            },

            {
                    "app_datasource_connectionWaits_tp_cond",
                    "Las conexiones que han esperado son {0} (por minuto)."
            },

            {
                    "app_datasource_connectionPoolSize_active_cond",
                    "El tamaño del pool de conexiones es {0}."
            },

            {
                    "app_datasource_stmtCacheSize_active_cond",
                    "El tamaño de caché es {0}."
            },

            {
                    "app_datasource_connectionWaitSuccesses_percentage_cond",
                    "El porcentaje de tiempos de espera de conexión correctos es {0}%."
            },

/*
 * Connection pool States
 */
            {
                    "connector_connection_pool_connectionOpen_active_cond",
                    "El número de conexiones del conector abiertas para el pool {0} es {1}."
            },

            {
                    "connector_connection_pool_connectionClose_tp_cond",
                    "El número de conexiones del conector cerradas para el pool {0} es {1} (por minuto)."
            },

            {
                    "connector_connection_pool_connectionCreate_tp_cond",
                    "El número de conexiones del conector creadas para el pool {0} es {1} (por minuto)."
            },

            {
                    "connector_connection_pool_connectionDestroyError_tp_cond",
                    "Las destrucciones de conexiones del conector debido a errores para el pool {0} son {1} (por minuto)."
            },

            {
                    "connector_connection_pool_connectionDestroyShrink_tp_cond",
                    "Las destrucciones de conexiones del conector debido a reducciones para el pool {0} son {1} (por minuto)."
            },

            {
                    "connector_connection_pool_connectionDestroy_tp_cond",
                    "Las destrucciones de conexiones del conector para el pool {0} son {1} (por minuto)."
            },

            {
                    "connector_connection_pool_connectionSatisfied_tp_cond",
                    "El número de conexiones del conector satisfechas para el pool {0} es {1} (por minuto)."
            },

            {
                    "connector_connection_pool_connectionRejected_tp_cond",
                    "El número de conexiones del conector rechazadas para el pool {0} es {1} (por minuto)."
            },

            {
                    "connector_connection_pool_connectionFree_active_cond",
                    "El número de conexiones del conector libres para el pool {0} es {1}."
            },

            {
                    "connector_connection_pool_connectionUnavailable_active_cond",
                    "El número de conexiones del conector no disponibles para el pool {0} es {1}."
            },

            {
                    "connector_connection_pool_connectionWaiters_active_cond",
                    "El número de procesos en espera de conexiones del conector para el pool {0} es {1}."
            },

            {
                    "connector_connection_pool_connectionRecycled_tp_cond",
                    "El número de conexiones del conector recicladas para el pool {0} es {1} (por minuto)."
            },

            {
                    "connector_connection_pool_connectionCreateCompleted", "Conexiones Creadas (desde inicio)"
            },
            {
                    "connector_connection_pool_connectionCreateThroughput", "Conexiones Creadas (por minuto)"
            },
/*
 * Application Connection pool metrics
 */
            {
                    "app_connection_pool_connectionOpenActive", "Conexiones Abiertas"
            },
            {
                    "app_connection_pool_connectionCloseCompleted", "Conexiones Cerradas (desde Inicio)"
            },
            {
                    "app_connection_pool_connectionCloseThroughput", "Conexiones Cerradas (por Minuto)"
            },
            {
                    "app_connection_pool_connectionCreateCompleted", "Conexiones Creadas (desde inicio)"
            },
            {
                    "app_connection_pool_connectionCreateThroughput", "Conexiones Creadas (por minuto)"
            },
            {
                    "app_connection_pool_connectionDestroyErrorCompleted",
                    "Conexiones Destruidas debido a Errores (desde Inicio)"
            },
            {
                    "app_connection_pool_connectionDestroyErrorThroughput",
                    "Conexiones Destruidas debido a Errores (por Minuto)"
            },
            {
                    "app_connection_pool_connectionDestroyShrinkCompleted",
                    "Conexiones Destruidas por Reducción (desde Inicio)"
            },
            {
                    "app_connection_pool_connectionDestroyShrinkThroughput",
                    "Conexiones Destruidas por Reducción (por Minuto)"
            },
            {
                    "app_connection_pool_connectionDestroyCompleted", "Conexiones Destruidas (desde Inicio)"
            },
            {
                    "app_connection_pool_connectionDestroyThroughput", "Conexiones Destruidas (por Minuto)"
            },
            {
                    "app_connection_pool_connectionSatisfiedThroughput", "Solicitudes de Conexión Satisfechas (por Minuto)"
            },
            {
                    "app_connection_pool_connectionRejectedCompleted", "Solicitudes de Conexión Rechazadas (desde Inicio)"
            },
            {
                    "app_connection_pool_connectionRejectedThroughput", "Solicitudes de Conexión Rechazadas (por Minuto)"
            },
            {
                    "app_connection_pool_connectionFreeActive", "Conexiones Libres"
            },
            {
                    "app_connection_pool_connectionUnavailableActive", "Conexiones No Disponibles"
            },
            {
                    "app_connection_pool_connectionWaitersActive", "Procesos en Espera de Conexión"
            },
            {
                    "app_connection_pool_connectionRecycledCompleted", "Conexiones Recicladas (desde Inicio)"
            },
            {
                    "app_connection_pool_connectionRecycledThroughput", "Conexiones Recicladas (por Minuto)"
            },
            {
                    "module_mdb_mdbSuspendCompleted", "Suspensiones de MDB (desde Inicio)"
            },
            {
                    "module_mdb_mdbSuspendThroughput", "Suspensiones de MDB (por Minuto)"
            },
            {
                    "app_mdb_mdbSuspendCompleted", "Suspensiones de MDB (desde Inicio)"
            },
            {
                    "app_mdb_mdbSuspendThroughput", "Suspensiones de MDB (por Minuto)"
            },

/*
 * Application Connection pool metrics
 */
            {
                    "app_connection_pool_connectionOpen_active_cond",
                    "El número de conexiones de conector abiertas es {0}."
            },

            {
                    "app_connection_pool_connectionCreate_tp_cond",
                    "El número de conexiones del conector creadas es {0} (por minuto)."
            },

            {
                    "app_connection_pool_connectionDestroyError_tp_cond",
                    "Las destrucciones de conexiones del conector debido a errores son {0} (por minuto)."
            },

            {
                    "app_connection_pool_connectionDestroyShrink_tp_cond",
                    "Las destrucciones de conexiones del conector debido a reducciones son {0} (por minuto)."
            },

            {
                    "app_connection_pool_connectionDestroy_tp_cond",
                    "Las destrucciones de conexiones de conector son {0} (por minuto)."
            },

            {
                    "app_connection_pool_connectionSatisfied_tp_cond",
                    "El número de conexiones del conector satisfechas es {0} (por minuto)."
            },

            {
                    "app_connection_pool_connectionRejected_tp_cond",
                    "El número de conexiones del conector rechazadas es {0} (por minuto)."
            },

            {
                    "app_connection_pool_connectionFree_active_cond",
                    "El número de conexiones de conector libres es {0}."
            },

            {
                    "app_connection_pool_connectionUnavailable_active_cond",
                    "El número de conexiones de conector no disponibles es {0}."
            },

            {
                    "app_connection_pool_connectionWaiters_active_cond",
                    "El número de procesos en espera de conexiones de conector es {0}."
            },

            {
                    "app_connection_pool_connectionClose_tp_cond",
                    "El número de conexiones del conector cerradas es {0} (por minuto)."
            },

            {
                    "app_connection_pool_connectionRecycled_tp_cond",
                    "El número de conexiones del conector recicladas es {0} (por minuto)."
            },

            {
                    "app_state", "Métricas de Estado de la Aplicación"
            },

/*
 * Application State Conditions
 */
            {
                    "app_state_state", "Estado de la Aplicación"
            },
            {
                    "application_state_cond", "El estado de la aplicación es {0}."
            },

            {
                    "mdb_jmsDestination", "Destino de JMS"
            },

/* 
 * log file monitor metrics 
 */
            {
                    "app_log_file_monitoring", "Control de Archivos Log"
            },
            {
                    "app_log_file_name", "Nombre de Archivo Log"
            },
            {
                    "app_log_file_match_pattern", "Coincidir Patrón"
            },
            {
                    "app_log_file_ignore_pattern", "Ignorar Patrón"
            },
            {
                    "app_log_file_timestamp", "Registro de Hora"
            },
            {
                    "app_log_file_match_count", "Patrón de Archivo Log Coincidente con Recuento de Líneas"
            },
            {
                    "app_log_file_message", "Patrón de Archivo Log Coincidente con Contenido"
            },
            {
                    "app_log_file_first_occur_time", "Primera Incidencia"
            },
            {
                    "app_log_file_last_occur_time", "Última Incidencia"
            },
            {
                    "app_log_file_match_count_cond", "{0}. {1} ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."
            },
            {
                    "app_log_file_match_count_cond_clear", "LIMPIADO: {0}. {1} ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."
            },

            {
                    "j2ee_app_server_version_iprop", "Versión del Servidor de Aplicaciones"
            },

/*
 * Oracle RESTful Web Services 
 */
            {
                    "j2ee_app_jaxrs_app", "Métricas de Aplicación del Servicio RESTful"
            },
            {
                    "j2ee_app_jaxrs_resource", "Métricas de Recurso del Servicio RESTful"
            },
            {
                    "j2ee_app_jaxrs_method", "Métricas de Método del Servicio RESTful"
            },
            {
                    "jaxrs_app_name", "Nombre de Aplicación del Servicio RESTful"
            },
            {
                    "jaxrs_resource_name", "Nombre de Recurso del Servicio RESTful"
            },
            {
                    "jaxrs_method_name", "Nombre de Método del Servicio RESTful"
            },
            {
                    "jaxrs_error_count", "Recuento de Errores de Servicio RESTful"
            },
            {
                    "jaxrs_execution_time_total", "Tiempo Total de Ejecución del Servicio RESTful"
            },
            {
                    "jaxrs_invocation_count", "Recuento de Llamadas de Servicio RESTful"
            },
            {
                    "jaxrs_invocation_throughput", "Rendimiento Global de Llamadas del Servicio RESTful (por minuto)"
            },
            {
                    "jaxrs_errorcount_throughput", "Rendimiento Global de Recuento de Errores del Servicio RESTful (por minuto)"
            },
            {
                    "jaxrs_execution_time_average", "Tiempo Medio de Ejecución del Servicio RESTful (segundos)"
            },
            {
                    "jaxrs_invocation_throughput_cond", "Las llamadas de servicio RESTful son {0} (por minuto)."
            },
            {
                    "jaxrs_errorcount_throughput_cond", "Los recuentos de errores de servicio RESTful son {0} (por minuto)."
            },
            {
                    "jaxrs_execution_time_average_cond", "El tiempo medio de ejecución del servicio RESTful es {0} (segundos)."
            },
            {
                    "rest_ws_tc_metric_name", "Métricas de Componente de Destino de Servicio Web RESTful"
            },
            {
                    "rest_ws_tc_name", "Nombre de Componente de Destino de Servicio Web RESTful"
            },
            /*
            * JEE Client Ports   
            */
            {
                    "j2ee_app_jee_client_port_rp", "Métricas de Punto Final de Cliente de JEE"
            },
            {
                    "j2ee_app_jee_client_port_rp_client_name", "Nombre del Cliente"
            },
            {
                    "j2ee_app_jee_client_port_rp_port_name", "Nombre de Punto Final"
            },
            {
                    "j2ee_app_jee_client_port_rp_tpt", "Tipo de Protocolo de Transporte"
            },
            {
                    "j2ee_app_jee_client_port_rp_inv", "Punto Final de Cliente de JEE: Recuento de Llamadas"
            },
            {
                    "j2ee_app_jee_client_port_rp_rec", "Punto Final de Cliente de JEE: Recuento de Errores de Respuesta"
            },
            {
                    "j2ee_app_jee_client_port_rp_aet", "Punto Final de Cliente de JEE: Tiempo Medio de Ejecución por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_client_port_rp_art", "Punto Final de Cliente de JEE: Tiempo Medio de Respuesta por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_client_policy_fault", "Punto Final de Cliente de JEE: Fallos de Política por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_client_total_fault", "Punto Final de Cliente de JEE: Fallos Totales por Intervalo (ms)"
            },
            {
                    "j2ee_app_jee_client_port_rp_inv_sec", "Punto Final de Cliente de JEE: Rendimiento Global de Llamadas (por minuto)"
            },
            {
                    "j2ee_app_jee_client_port_rollup_inv", "El rendimiento global de llamada para el cliente {0} de punto final {1} es {2} (por minuto)."
            },
            {
                    "j2ee_app_jee_client_port_rollup_eta", "El tiempo medio de ejecución para el cliente {0} de punto final {1} es {2}."
            },
            {
                    "j2ee_app_jee_client_port_rollup_rta", "El tiempo medio de respuesta para el cliente {0} de punto final {1} es {2}."
            },
            {
                    "j2ee_app_jrf_oper_server_name", "Nombre del Servidor"
            },
            {
                    "j2ee_app_jrf_oper_app_name", "Nombre de Aplicación"
            },
            /*
            * JAX-RS RESTful Web Services configuration properties
            */
            {
                    "JAXRSAPP_CONFIG", "JAX-RS"
            },
            {
                    "JAXRSAPP_CONFIG_APPLICATIONENABLED", "Aplicación Activada"
            },
            {
                    "JAXRSAPP_CONFIG_WADLGENERATIONENABLED", "Generación de WADL Activada"
            },
            {
                    "JAXRSAPP_CONFIG_RESOURCEPATTERN", "Patrón de Recursos"
            },
            {
                    "JAXRSAPP_CONFIG_WADLURL", "WADL URL"
            },
    };

    /**
     * Called by ListResourceBundle, not by lookup code, to obtain the raw key and value pairs. The
     * superclass copies them into a hash map once and answers lookups from that map, so rows
     * changed afterwards are not seen by lookups on an already loaded bundle. As an example of how
     * a value is used once found, formatting the "EMAGENT_DEFAULT_MESSAGE_WITH_KEY" text with the
     * arguments "CPU", "host1" and 80 through MessageFormat yields "El valor de CPU para host1 es
     * 80".
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every caller of getContents
        // receives the same row objects that the superclass read.
        return contents;
    }
}
