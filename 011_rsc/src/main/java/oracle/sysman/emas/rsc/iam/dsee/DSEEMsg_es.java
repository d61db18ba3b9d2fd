/*
 * Supplies the Spanish display text for a directory server monitoring console as a Java resource
 * bundle. Java's ResourceBundle machinery picks this class for a Spanish locale when callers ask
 * for the base name ending in DSEEMsg. It turns the two-column table into a key-to-text lookup the
 * first time any key is requested. The strings cover home pages and menus, key metric regions,
 * start, shutdown and restart actions with their confirmations and results, LDAP and cache
 * performance charts, suffix and backend tables, replication status and member counts.
 */
package oracle.sysman.emas.rsc.iam.dsee;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written; lookup, key enumeration
 * and parent fallback come from the base class. A key missing here is searched for in the parent
 * bundles, and a key found nowhere makes getString throw MissingResourceException. The keys must
 * therefore match the ones callers pass and the ones in the other language versions, while the
 * Spanish values can change freely.
 */
public class DSEEMsg_es extends ListResourceBundle
{
    static final Object[][] contents = { 
            { "SERVER_HOME","Directorio Raíz del Servidor de Oracle Directory Server Enterprise Edition" },
            { "SERVER_MENU","Servidor de Oracle Directory Server Enterprise Edition" },
            { "LDAP_SERVICE","Servicio LDAP" },
            { "RESOURCES","Recursos" },
            { "ENT_HOME","Directorio Raíz de Directory Server Enterprise" },
            { "ENT_MENU","Directory Server Enterprise" },
            { "GRP_HOME","Directorio Raíz del Grupo de Servidores de Directorios" },
            { "GRP_MENU","Grupo de Servidores de Directorios" },
            { "KEY_METRICS","Métricas Clave" },
            { "KEY_METRICS_LDAP","Métricas Clave de Servicio LDAP" },
            { "KEY_METRICS_LDAP_DSEC","Esta región muestra las métricas más críticas para el servicio LDAP del servidor de Oracle Directory Server Enterprise Edition detectado." },
            { "KEY_METRICS_RSC","Métricas Clave de Recursos" },
            { "KEY_METRICS_RSC_DSEC","Esta región muestra las métricas más críticas para los recursos internos del servidor de Oracle Directory Server Enterprise Edition detectado." },
            { "KEY_METRICS_GRP_DSEC","Esta región muestra las métricas más críticas para el grupo de Oracle Directory Server Enterprise detectado." },
            { "KEY_METRICS_BACKEND_DSEC","Esta región muestra las métricas más críticas para el backend de sufijo seleccionado del servidor de Oracle Directory Server Enterprise Edition detectado." },
            { "LOAD_RESPONSE","Respuesta y Carga" },
            { "LOAD","Carga" },
            { "SYSTEM_RES","Recursos de Sistema" },
            { "DB_CACHE","Caché de Base de Datos" },
            { "BACKEND_ENTRY","Entrada de Backend de Sufijo" },
            { "BLANK","" },
            { "STARTUP_MENU","Iniciar" },
            { "SHUTDOWN_MENU","Cerrar..." },
            { "RESTART_MENU","Reiniciar..." },
            { "SHUTDOWN_CONFIRM","¿Seguro que desea cerrar el destino del servidor ODSEE {0}?" },
            { "RESTART_CONFIRM","¿Seguro que desea reiniciar el destino del servidor ODSEE {0}?" },
            { "STARTUP_POST","Esto iniciará el destino" },
            { "SHUTDOWN_POST","Esto impedirá que el destino funcione" },
            { "RESTART_POST","Esto reiniciará el destino" },
            { "STARTUP","Iniciar" },
            { "SHUTDOWN","Cerrar" },
            { "RESTART","Reiniciar" },
            { "INVALID_STARTUP_OP","El destino {0} no se puede iniciar porque ya está en ejecución." },
            { "INVALID_SHUTDOWN_OP","El destino {0} no se puede parar porque ya está inactivo." },
            { "INVALID_STARTUP_OP_STATUS","No se puede iniciar el destino {0} porque no está en estado inactivo." },
            { "INVALID_SHUTDOWN_OP_STATUS","No se puede parar el destino {0} porque no está en estado de ejecución." },
            { "OP_FAILED_TO","Fallo al realizar la operación {0} en el destino {1}." },
            { "OP_SUC_TO","La operación {0} se ha realizado correctamente en el destino {1}." },
            { "OP_PROGRESS","Operación en Curso." },
            { "OP_COMPLETED","Operación terminada." },
            { "OP_FAILED","Fallo en la operación." },
            { "JOB_SUBMITTED","Nombre del Trabajo Ejecutado: " },
            { "HOST_CRED","Credenciales de Host" },
            { "SELECT_HOST_CRED","Seleccionar Credenciales de Host" },
            { "CRED_SELECTION","Selección de Credenciales" },
            { "LDAP_SERVICE_PERF","Rendimiento del Servicio LDAP" },
            { "THROUGHPUT_READ","Rendimiento Global de Operaciones de Lectura" },
            { "ETIME_READ","Tiempo Transcurrido para Operaciones de Lectura" },
            { "THROUGHPUT_WRITE","Rendimiento Global de Operaciones de Escritura" },
            { "ETIME_WRITE","Tiempo Transcurrido para Operaciones de Escritura" },
            { "CONNECTIONS","Conexiones" },
            { "ERRORS","Errores" },
            { "CPU_USAGE","Uso de CPU" },
            { "GENERAL","General" },
            { "RESOURCES_DBCACHE_PERF","Rendimiento de la Caché de Base de Datos" },
            { "RESOURCES_DBCACHE","Caché de Base de Datos" },
            { "RESOURCES_TXN_PERF","Rendimiento de Transacciones" },
            { "RESOURCES_TXN","Transacciones" },
            { "OK","Aceptar" },
            { "CANCEL","Cancelar" },
            { "NA","N/A" },
            { "MEMBERS","Miembros" },
            { "MEMBERS_NOT_CONF","La región de los miembros no está configurada." },
            { "NAME","Nombre" },
            { "STATUS","Estado" },
            { "HOST","Host" },
            { "VERSION","Versión" },
            { "OP_ETIME","Tiempo Medio Transcurrido y de Operaciones" },
            { "OP_ETIME_NOT_CONF","La región Tiempo Medio Transcurrido y de Operaciones no está configurada" },
            { "OP_ETIME_DSEC","Esta región proporciona información general de alto nivel de todas las operaciones del servidor de Oracle Directory Server Enterprise Edition detectado." },
            { "TYPE","Tipo" },
            { "TOTAL","Total" },
            { "BIND","Enlazar" },
            { "SEARCH","Buscar" },
            { "MODIFY","Modificar" },
            { "ADD","Agregar" },
            { "DELETE","Suprimir" },
            { "MODRDN","ModRDN" },
            { "COMPARE","Comparar" },
            { "OP_PER_SEC","Operaciones (por Segundo)" },
            { "ETIME_PER_OP","Tiempo Transcurrido (por Operación)" },
            { "SUFFIXES_BEACKENDS","Sufijos y Backends" },
            { "SUFFIX_BACKEND","Sufijo y Backend" },
            { "SUFFIX_BACKEND_DESC","Esta región proporciona información general de alto nivel de todos los sufijos y backends asociados al servidor de Oracle Directory Server Enterprise Edition detectado." },
            { "SUFFIXES_BEACKENDS_NOT_CONF","La región Sufijos y Backends no está configurada." },
            { "LDAP_COUNT","Recuento de Entradas de LDAP" },
            { "ENTRY_CACHE_SIZE","Tamaño de Caché de Entradas (KB)" },
            { "ENTRY_CACHE_COUNT","Recuento de Caché de Entradas" },
            { "ENTRY_CACHE_HITS","Aciertos de Caché de Entradas (por Segundo)" },
            { "ENTRY_CACHE_TRIES","Intentos de Caché de Entradas (por Segundo)" },
            { "BACKENDS_EMPTY","No se ha encontrado ningún sufijo ni backend" },
            { "BACKENDS_FOUND_SINGLE","Se ha encontrado 1 sufijo y backend" },
            { "BACKENDS_FOUND_PLURAL","Se han encontrado {0} sufijos y backends" },
            { "FILES","Archivos" },
            { "FILES_NOT_CONF","La región Archivos de Backend no está configurada." },
            { "BACKEND_FILES","Archivos de Backend" },
            { "BACKEND_FILES_DESC","Esta región proporciona información general de alto nivel de todos los archivos asociados al sufijo y backend seleccionado." },
            { "CACHE_HITS","Aciertos de Caché (por Segundo)" },
            { "CACHE_MISSES","Faltas de Caché (por Segundo)" },
            { "CACHE_HIT_RATIO","Ratio de Aciertos de Caché (%)" },
            { "PAGES_CACHE","Entrada de Páginas a Caché" },
            { "PAGES_DISK","Salida de Páginas al Disco" },
            { "BACKEND_FILES_EMPTY","No se ha encontrado ningún archivo de backend" },
            { "BACKEND_FILE_FOUND_SINGLE","Se ha encontrado 1 archivo de backend" },
            { "BACKEND_FILE_FOUND_PLURAL","Se han encontrado {0} archivos de backend" },
            { "SUFFIX","Sufijo" },
            { "SUFFIXES","Sufijos" },
            { "ENT_SUFFIXES","Sufijos de Directory Server Enterprise" },
            { "ENT_SUFFIXES_DESC","Esta región proporciona información general de alto nivel de todos los sufijos asociados al despliegue de Directory Server Enterprise detectado con información sobre el estado de replicación." },
            { "NUM_ENTRIES","Entradas" },
            { "REP_ROLE","Rol de Replicación" },
            { "OP_STATUS","Estado de la Operación" },
            { "NMC","Cambios que Faltan" },
            { "AMC","Antigüedad de Cambio que Falta Más Antiguo (hh:mm:ss)" },
            { "REP_CONFLICTS","Conflictos de Replicación" },
            { "REP_AGMT","Acuerdo de Replicación" },
            { "MASTER","Maestro" },
            { "HUB","Hub" },
            { "CONSUMER","Consumidor" },
            { "NOT_REP","Sin Replicar" },
            { "SUFFIX_NOT_FOUND","No se ha encontrado ningún sufijo" },
            { "SUFFIX_FOUND_SINGLE","Se ha encontrado 1 sufijo" },
            { "SUFFIX_FOUND_PLURAL","Se han encontrado {0} sufijos" },
            { "MISSING_CHG","Cambios que Faltan" },
            { "MISSING_CHG_NOT_CONF","La región Cambios que Faltan no está configurada." },
            { "TOTAL_NMC","Total de Cambios que Faltan para Todos los Servidores" },
            { "TOTAL_REP_CONFLICTS","Total de Conflictos de Replicación para Todos los Servidores" },
            { "MAX_NMC","Máximo de Cambios que Faltan" },
            { "MAX_AMC","Antigüedad Máxima del Cambio que Falta Más Antiguo" },
            { "ASSOC_NMC","Cambios que Faltan Asociados" },
            { "ASSOC_AMC","Antigüedad de Cambio que Falta Más Antiguo Asociado" },
            { "ASSOC_SVR","Servidor Asociado" },
            { "ENT","Empresa" },
            { "ENT_MEMBERS","Miembros de Directory Server Enterprise" },
            { "ENT_MEMBERS_DESC","Esta región proporciona información general de alto nivel de todos los miembros asociados al despliegue de Directory Server Enterprise detectado con información sobre el estado y las métricas más críticas para sus miembros." },
            { "ENT_NOT_CONF","La región Enterprise no está configurada." },
            { "GROUP","Grupo" },
            { "GROUP_MEMBERS","Miembros de Grupo de Servidores de Directorios" },
            { "GROUP_MEMBERS_DESC","Esta región proporciona información general de alto nivel de todos los miembros asociados al grupo de servidor de directorios detectado con información sobre el estado y las métricas más críticas para sus miembros." },
            { "MEMBERS_NOT_CONF","La región de los miembros no está configurada." },
            { "MEMBER_NOT_FOUND","No se ha encontrado ningún miembro" },
            { "MEMBER_FOUND_SINGLE","Se ha encontrado 1 miembro" },
            { "MEMBER_FOUND_PLURAL","Se han encontrado {0} miembros" },
            { "SUFFIX_MEMBERS","Miembros de Sufijo de Servidor de Directorios" },
            { "SUFFIX_MEMBERS_DESC","Esta región proporciona información general de alto nivel de todos los miembros asociados al sufijo seleccionado con información sobre el estado de replicación." },
            { "SERVER_CPU","Uso de CPU del Servidor (%)" },
            { "HOST_CPU","Uso de CPU de Host (%)" },
            { "HOST_IO","Operaciones de E/S de Host por Segundo" },
            { "TOTAL_OPS","Total de Operaciones por Segundo" },
            { "TOTAL_ETIME","Tiempo Total Transcurrido por Operación" },
            { "TOTAL_CONN","Total de Conexiones por Segundo" },
            { "TOTAL_ERR","Total de Errores por Segundo" },
            { "CONFIG_CHANGES","Cambios de Configuración" }};

    /**
     * ListResourceBundle calls this method when it first needs its lookup table and copies the
     * rows into that table. Lookups after that do not read the array again.
     */
    @Override
    public Object[][] getContents()
    {
        // The method returns the shared static array itself rather than a new copy on each call,
        // so every instance of this bundle reads the same rows.
        return contents;
    }
}
