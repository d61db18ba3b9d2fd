/*
 * Supplies Spanish display texts for the same wizard steps, getting-started pages and buttons that
 * the German bundle covers, under keys of the same form such as DAS_SVR_DEPLOY and OK.
 * ResourceBundle.getBundle picks this class for a Spanish locale under the PICMsg base name.
 * ListResourceBundle takes the pairs from getContents on first use and serves each later lookup
 * from its own map. A key missing here is resolved through the parent chain that getBundle sets
 * up, and a MissingResourceException is thrown only when no bundle in that chain has it.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * getBundle matches the _es suffix to the locale's language, so the class name and package must
 * stay as they are for Spanish lookups to find this class. Without it, Spanish requests fall back
 * to another candidate bundle. Instantiation is reflective and relies on the implicit public
 * no-argument constructor.
 */
public class PICMsg_es extends ListResourceBundle {
	/**
	 * Rows are key/text pairs, and the key must be a non-null String with a non-null text. A null
	 * in any row raises NullPointerException while the lookup map is built, which breaks every
	 * key, not only that row's key. A repeated key keeps the text of its last row. Several texts
	 * wrap a button name in doubled single quotes, as in ''Agregar''. getString returns those
	 * unchanged with both quotes, and only a MessageFormat pass over the text would reduce each
	 * pair to a single quote. The same key, such as LDAP_REALM or ADM_NAME, can map to the same
	 * Spanish word as another key.
	 */
	static final Object[][] contents = {
		{"DAS_SVR_DEPLOY", "Desplegar Servidor de Oracle Delegated Administration Services"},
		{"DAS_SVR_DEPLOY_MSG", "Oracle Delegated Administration Services Server se desplegará en el siguiente contenedor OC4J:"},
		{"DIP_SVR_DEPLOY", "Desplegar Servidor de Directory Integration Platform de Oracle"},
		{"DIP_SVR_DEPLOY_MSG", "El Servidor de Directory Integration Platform de Oracle se desplegarán en el siguiente contenedor OC4J:"},
		{"DIP_SVR_PARM", "Parámetros de Directory Integration Platform de Oracle"},
		{"DIP_USERNAME", "Nombre de Usuario de Identidad de Registro"},
		{"DIP_PWD", "Contraseña de Identidad de Registro"},
		{"DIP_PWD_CONF", "Confirmar Contraseña de Identidad de Registro"},
		{"OID_SVR_CREATION", "Crear Oracle Internet Directory"},
		{"OID_SVR_CREATION_MSG", "Oracle Internet Directory se creará en la siguiente instancia de Application Server:"},
		{"OIDDB_CONN_MSG", "Puede seleccionar el servidor de base de datos que tiene el esquema de Oracle Internet Directory cargado y que se ha registrado con el dominio de gestión actual en la tabla siguiente o hacer clic en el botón ''Agregar'' para proporcionar un servidor de base de datos con el esquema de Oracle Internet Directory cargado que no se ha registrado con el dominio de gestión actual."},
		{"OID_SVR_PARM", "Parámetros de Oracle Internet Directory Server"},
		{"NAMESPACE", "Espacio de Nombres"},
		{"OID_PWD", "Contraseña del Administrador"},
		{"OID_PWD_CONF", "Confirmar Contraseña de Administrador"},
		{"OID_INST", "Instancia de Oracle Internet Directory"},
		{"OVD_SVR_CREATION", "Crear Oracle Virtual Directory"},
		{"OVD_SVR_CREATION_MSG", "Oracle Virtual Server se creará en la siguiente instancia de Application Server:"},
		{"ADM_PARM", "Información del Administrador"},
		{"ADM_PARM_MSG", "La cuenta del administrador se utilizará para todas las operaciones de directorio con privilegios."},
		{"ADM_NAME", "Dominio"},
		{"ADM_PWD", "Contraseña"},
		{"ADM_PWD_CONF", "Confirmar Contraseña"},
		{"LSN_PORT", "Puerto"},
		{"CLIENT_LSN", "Información de Conexión de Listeners del Cliente"},
		{"CLIENT_LSN_MSG", "Seleccione los listeners que desea configurar."},
		{"LDAPV3", "LDAPv3"},
		{"DSMLV2", "DSMLv2"},
		{"HTTP_WEB", "Gateway Web de HTTP"},
		{"SSO_SVR_DEPLOY", "Desplegar Servidor de Oracle Single Sign-On"},
		{"SSO_SVR_DEPLOY_MSG", "El servidor de Oracle Single Sign-On se desplegarán en el siguiente contenedor OC4J:"},
		{"SSODB_CONN_MSG", "Puede seleccionar el servidor de base de datos que tiene el esquema de Oracle Single Sign-On cargado y que se ha registrado con el dominio de gestión actual en la tabla siguiente o hacer clic en el botón ''Agregar'' para proporcionar un servidor de base de datos con el esquema de Oracle Single Sign-On cargado que no se ha registrado con el dominio de gestión actual."},
		{"BIND_USER", "Enlazar Usuario"},
		{"BIND_PWD", "Enlazar Contraseña de Usuarios"},
		{"SERVICE_ADD", "Dirección de Servicio LDAP"},
		{"SERVICE_ADD_MSG", "Proporcione la siguiente información para crear direcciones de servicios LDAP."},
		{"SERVICE_ADD_CONN", "Información de Conexión de Dirección de Servicio LDAP"},
		{"SELECT_SA_INFO", "Puede seleccionar la dirección de servicio LDAP que se ha registrado en el dominio de gestión actual en la siguiente tabla o especificar uno que no se haya registrado haciendo clic en el botón ''Agregar''"},
		{"SELECT_SA_INFO_NO_CREATE", "Seleccione una dirección de servicio LDAP en la siguiente tabla."},
		{"OID_CONN", "Conexión de Oracle Internet Directory"},
		{"OID_CONN_MSG", "Seleccione uno de los Oracle Internet Directory residentes en el dominio de gestión actual:"},
		{"LDAP_CONN", "Conexión del Servidor de Directorios"},
		{"SELECT_LDAP_INFO", "Puede seleccionar el servidor de directorios registrado en el dominio de gestión actual en la siguiente tabla o especificar uno que no se haya registrado haciendo clic en el botón ''Agregar''"},
		{"DB_CONN", "Conexión a Base de Datos"},
		{"DBA_PRIV", "Usuario con Privilegios DBA"},
		{"DBA_PWD", "Contraseña de Usuario"},
		{"OHS_CONN", "Conexión de Oracle HTTP Server"},
		{"SELECT_OHS_INFO_SSO", "Seleccione una instancia de Oracle HTTP Server o un punto de acceso de Oracle HTTP Server en el que se comunicará el servidor de Oracle Single Sign-On con el contenedor OC4J anterior."},
		{"SELECT_OHS_INFO_DAS", "Seleccione una instancia de Oracle HTTP Server o un punto de acceso de Oracle HTTP Server en el que se comunicará Oracle Delegated Administration Server con el contenedor OC4J anterior."},
		{"LSN_NAME", "Nombre del Listener"},
		{"OHS_INST", "Instancia de OHS"},
		{"OHS_AP", "Punto de Acceso de OHS"},
		{"GT", "Introducción"},
		{"GT_DAS_SVR", "Esta página proporciona un sencillo acceso a las tareas administrativas comunes para gestionar el servidor de Oracle Delegated Administration Services. Puede hacer clic en los enlaces siguientes para realizar estas tareas."},
		{"USER_OBJ", "Configurar Clase de Objeto de Usuario"},
		{"GP_OBJ", "Configurar Clase de Objeto de Grupo"},
		{"GT_DIP_SVR", "Esta página proporciona un sencillo acceso a las tareas administrativas comunes para gestionar el servidor de Directory Integration Platform de Oracle. Puede hacer clic en los enlaces siguientes para realizar estas tareas."},
		{"SETUP_SYNC_PROF", "Configurar Perfil de Sincronización"},
		{"CONF_SVR", "Configurar Parámetros de Configuración del Servidor"},
		{"GT_OID_SVR", "Esta página proporciona acceso sencillo a las tareas administrativas sencillas comunes para gestionar el servidor de Oracle Internet Directory. Puede hacer clic en los enlaces siguientes para realizar estas tareas."},
		{"CHANGE_WORKER_PRO", "Cambiar Número de Procesos de Thread"},
		{"CHANGE_DB_PRO", "Cambiar Número de Conexiones a Base de Datos por Proceso"},
		{"SET_SSL", "Definir Configuración de SSL y Certificado de Servidor"},
		{"ENABLE_ACC", "Activar Acceso Anónimo"},
		{"CONF_REP", "Configurar Replicación"},
		{"SETUP_LB", "Configurar Equilibrador de Carga"},
		{"ENABLE_AUD", "Activar Auditoría"},
		{"GT_OVD_SVR", "Esta página proporciona acceso sencillo a las tareas administrativas comunes para gestionar el servidor de Oracle Virtual Directory. Puede hacer clic en los enlaces siguientes para realizar estas tareas."},
		{"SET_ACC_QUOTAS", "Definir Cuotas de Acceso"},
		{"MNG_LSNS", "Gestionar Listeners"},
		{"GT_SSO_SVR", "Esta página proporciona un acceso sencillo a las tareas administrativas comunes para gestionar el servidor de Oracle Single Sign-On. Puede hacer clic en los enlaces siguientes para realizar estas tareas."},
		{"SSL_CONF", "Configurar Configuraciones de SSL"},
		{"ENABLE_LOG", "Activar y Configurar Registro"},
		{"CONF_SSO_SESSION", "Configurar Valores de Sesión de Single Sign-On"},
		{"CONF_AUTH_LEVEL", "Configurar Niveles de Autenticación"},
		{"PARTNER_APP", "Configurar Aplicaciones Asociadas"},
		{"GT_ODSM", "Esta página proporciona acceso sencillo a las tareas administrativas comunes para gestionar Oracle Directory Service Manager. Puede hacer clic en los enlaces siguientes para realizar estas tareas."},
		{"ODSM_HOME", "Conectar a Oracle Directory Services Manager"},
		{"HOST", "Host"},
		{"PORT", "Puerto"},
		{"SECURE", "Seguro"},
		{"S_PORT", "Puerto Seguro"},
		{"AUTO_SEL", "Seleccionar Automáticamente"},
		{"AS_INST", "Instancia de Application Server"},
		{"OC4J", "OC4J"},
		{"INST_NAME", "Nombre de la Instancia"},
		{"TYPE", "Tipo"},
		{"ROOT_DN", "DN Raíz"},
		{"ROOT_PWD", "Contraseña Raíz"},
		{"LDAP_REALM", "Dominio"},
		{"SERVICE_NAME", "Nombre del Servicio"},
		{"LOGIN_NAME", "Usuario"},
		{"LOGIN_PWD", "Contraseña"},
		{"DB_NAME", "Nombre del Servidor de Base de Datos"},
		{"CANCEL", "Cancelar"},
		{"BACK", "Atrás"},
		{"FINISH", "Terminar"},
		{"OK", "Aceptar"},
		{"CREATION", "Creación"},
		{"DEPLOYMENT", "Desplegar"},
		{"OID", "Oracle Internet Directory"},
		{"AD", "Microsoft Active Directory"},
		{"TIVOLI", "IBM Tivoli Directory"},
		{"OTHER_LDAP", "Otro Servidor de Directorios"}
	};
	
	/**
	 * ListResourceBundle calls this once per instance, in a synchronized lazy load triggered by
	 * the first lookup, and then relies on its copied map. Later edits to the returned array do
	 * not change what that cached instance answers.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array by reference rather than a copy, so every instance of
		// this class reads the same rows.
		return contents;
	}
}
