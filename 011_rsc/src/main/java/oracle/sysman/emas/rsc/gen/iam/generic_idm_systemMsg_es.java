/*
 * Supplies the Spanish text for the identity and access system's messages: labels, questions that
 * confirm starting, stopping or restarting targets, error texts and texts for job progress and
 * results. The only data is one static table of key and text pairs, which getContents passes to
 * ListResourceBundle. ResourceBundle.getBundle picks this class for a Spanish locale under the
 * base name oracle.sysman.emas.rsc.gen.iam.generic_idm_systemMsg. Lookups by key then return the
 * Spanish text, and a key missing here is looked up in the parent bundle that getBundle links.
 * Patterns with {0}, {1} or {2} carry numbered slots for values such as target names.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Relies on ListResourceBundle for all lookups: that class builds a key map from the rows that
 * getContents returns. Each row must be a two-element pair with a String key and a non-null value.
 */
public class generic_idm_systemMsg_es extends ListResourceBundle
{
	
	/**
	 * Built once when the class is initialized and shared by every instance. The keys and their
	 * order match the German and French tables in this package, so one key selects the same
	 * message in each language.
	 */
	static final Object[][] contents;

	/**
	 * Runs once when the class is initialized, so contents is set before any call to getContents.
	 */
	static
	{
		// Several texts begin with ¿ and end with ? around a slot. For example, SHUTDOWN_QUES_ID
		// filled with "A, B" through java.text.MessageFormat reads "¿Seguro que desea cerrar los
		// destinos A, B?". In PARTIALLY_SUCCESS_DETAIL_MESSAGE, slot {0} takes the operation, {1}
		// the targets that succeeded and {2} those that failed. Values with leading or trailing
		// spaces are returned with those spaces unchanged.
		contents = (
				new Object[][] { 
					{"IAM_SYS"          , "Sistema de Identidad y Acceso"  } ,
					{"SUMMARY_METRIC", "Métricas de Resumen"},
					{"SUMMARY_METRIC_VALUE", "Valor de la Métrica de Resumen"},
					{"SUMMARY_METRIC_NAME", "Nombre de la Métrica de Resumen"},
					{"RESTART_IDM_TARGETS", "Reiniciar Destinos de IDM"},
					{"RESTART_IDM_TARGETS_JOB_DESC", "Trabajo para parar e iniciar destinos de IDM"},
					{"STARTUP", "Iniciar"},
					{"SHUTDOWN", "Cerrar"},
					{"AVAILABILITY", "Disponibilidad"},		
					{"SHUTDOWN_QUES_ID", "¿Seguro que desea cerrar los destinos {0}?"},
					{"STARTUP_QUES_ID", "¿Seguro que desea iniciar los destinos {0}?"},
					{"RESTART_QUES_ID", "¿Seguro que desea reiniciar los destinos {0}?"},
					{"SHUTDOWN_POST_QUES_ID", "Esto hará que los siguientes destinos dejen de funcionar: {0}"},
					{"STARTUP_POST_QUES_ID", "Esto iniciará los siguientes destinos: {0}"},	
					{"CONFIRM_MENU_YES_BUTTON", "Aceptar"},
					{"CONFIRM_MENU_NO_BUTTON", "Cancelar"},
					{"CRED_INIT_ERROR", "Error al inicializar las credenciales."},
					{"TARGET_PREF_CRED_NOTSET", "No se han definido las credenciales preferidas para el destino: {0}. Defina las credenciales preferidas para el destino o sustituya las credenciales preferidas."},
					{"DB_CONNECTION_ERROR", "Error al obtener una conexión al repositorio."},
					{"WEBLOGIC_DOMAIN_PROPS_MISSING", "No se ha podido realizar la operación. Faltan algunas de las propiedades de dominio de Oracle WebLogic necesarias como el nombre de la máquina o el puerto para {0}. Se necesitará KeystoreFile si el puerto tiene SSL activado. Asegúrese de que están definidas todas las propiedades del destino."},
					{"JOB_PROP_MISSING", "No se ha podido realizar la operación. Falta la propiedad de destino {0} para el destino {1}"},
					{"INVALID_START_OPERINFO", "El destino {0} no se puede iniciar porque ya está en ejecución."},
					{"INVALID_STOP_OPERINFO", "El destino {0} no se puede parar porque ya está inactivo."},
					{"INVALID_RESTART_OPERINFO", "El destino {0} no se puede reiniciar porque ya está inactivo."},
					{"NO_TARGETS", "El sistema no contiene ningún destino"},
					{"EMGC_ADMINSERVER_SHUTDOWN", "No puede iniciar/parar el servidor de administración de WebLogic desde EM. Los MBeans necesarios para el inicio/parada sólo están disponibles en el servidor de administración."},
					{"ADMINSERVER_DOWN", "El servidor de administración de WebLogic {0} que gestiona el destino {1} está caído. No puede realizar operaciones de inicio/parada en el destino. "},
					{"EM_SYSTEM_SHUTDOWN", "El destino {0} forma parte del sistema de EM. Las operaciones de control de proceso no están soportadas en los miembros del sistema de EM."},					
					{"IAM_REPO_OPERATION_FAIL_STATUS", " Fallo de la operación {0} en el destino {1}. Consulte los resultados de ejecución de trabajo para obtener más información. "},														  
					{"JOB_EXEC_STATUS_ERROR", " Error al obtener el estado de ejecución del trabajo {0}. "},
					{"EMSYSMEMBER_ERROR", " Error al obtener EMSystemMember para el destino {0}. "},
					{"FORCEAGENTCOLLECTION_ERROR", " Error en forceAgentCollection "},
					{"JOB_MESSAGE", "Nombre de los trabajos ejecutados: {0} "},
					{"PROCESSING_IMAGE_DESC", "Procesando operación."},
					{"PROCESSING_MAIN_MSG", "La operación {0} está en curso para los siguientes componentes {1}"},
					{"CDB_START_DOMAIN_ISSUED", "El inicio se ha emitido a todos los servidores del dominio de componente..."},
					{"CDB_STOP_DOMAIN_ISSUED", "El cierre se ha emitido a todos los servidores del dominio de componente..."},
					{"SHUTDOWN_PARTIALLY_SUCCESS", "Operación de cierre parcialmente correcta en el destino {0}."},
					{"PARTIALLY_SUCCESS_DETAIL_MESSAGE", "La operación {0} se ha realizado correctamente en los destinos: {1} y ha fallado en los destinos: {2}"},
					{"IAMSYS_OPERATION_SUC_STATUS", "La operación {0} se ha realizado correctamente en el destino {1}."},
					{"IAMSYS_OPERATION_FAIL_STATUS", " Fallo de la operación {0} en el destino {1}. Consulte los logs de la aplicación para obtener más información. "},
					{"FAILED_TO_PERFORM_OPERATION", "Fallo al realizar la operación {0} en el destino {1}."},
					{"LOGS_FOR_TARGET", "Mensajes para destino {0}  "},
					{"PROCESSING_SEC_MSG", "Esta operación podría tardar unos minutos."},
					{"PROCESSING_STATUS_MSG", "Ejecución de Operación Remota en Servidor en Curso"},
					{"JOB_RESULT", "Resultados"},
					{"JOB_SUMMARY", "Resumen"},
					{"JOB_COMPLETED_MSG", "Estado: Terminado."},
					{"INSTRUCTION_JOBS_PAGE_LINK", "Los resultados de ejecución del trabajo ejecutado se pueden visualizar haciendo clic en el siguiente enlace."},
					{"JOB_LOG_ERROR_HEADER", "Log de Errores"},
					{"PROCESSING_TIP", "Espere mientras la operación está en curso. Esta operación no se puede cancelar. Continuará aunque se cierre la ventana del explorador."},
					{"PROCESSING_HEADER", "Procesando: {0}"},
					{"STARTUP_PARTIALLY_SUCCESS", "Operación de inicio parcialmente correcta en el destino {0}."},
					{"GET_ASSOCTARGETS_ERROR", "Fallo al obtener asociaciones con el nombre {0} para el destino {1} "},
				}
		);
	}
	/**
	 * ListResourceBundle calls this while building its lookup table, so changes made to the rows
	 * after that point do not reach lookups already served from the map.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array directly, not a copy, so every caller works on the same
		// rows.
		return contents;
	}
}
