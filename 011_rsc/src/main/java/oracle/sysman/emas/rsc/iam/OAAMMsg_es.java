/*
 * Spanish counterpart of the same key set, backing the same metric labels and headings through the
 * key map that ListResourceBundle builds lazily from getContents.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

public class OAAMMsg_es extends ListResourceBundle {
	/**
	 * ListResourceBundle reads these key/value rows on the first lookup, and a null key or value
	 * raises NullPointerException. Both OTP_CHALLENGES_PER_MINUTE rows carry identical text, so
	 * whichever one the map keeps gives the same string. Trailing spaces, as in the
	 * DATA_STORE_HEADER and KBA values, stay in the returned text.
	 */
	static final Object[][] contents = { { "OAAM_HOME_PAGETITLE", "Oracle Adaptive Access Manager" },
			{ "OAAM_CLUSTER_HOME_PAGETITLE", "Cluster de Oracle Adaptive Access Manager" },

			{ "KEY_METRICS", "Métricas Clave" },

			{ "LOGINS_HEADER", "Conexiones" }, { "LOGINS_PER_MINUTE", "Conexiones Correctas por Segundo" },
			{ "LOGINS_TOTAL", "Total de Conexiones" }, { "LOGINS_FAILED", "Fallo de Conexiones" },
			{ "LOGINS_SUCCESSFULL", "Conexiones Correctas" },
			{ "KBA_CHALLENGES_PER_MINUTE", "Comprobaciones de KBA por Minuto " },
			{ "TRANSACTIONS_PER_MINUTE", "Transacciones por Minuto" },
			{ "OTP_CHALLENGES_PER_MINUTE", "Comprobaciones de OTP por minuto" },
			{ "LOGIN_RATE_PCT", "Ratio de Conexiones (%)" },

			{ "RUNTIME_HEADER", "Puntos de Control" }, { "RUNTIME_ACTIVE_THREAD", "Threads Activos" },
			{ "RUNTIME_AVG_EXECUTION", "Tiempo Medio de Procesamiento (ms)" },
			{ "RUNTIME_COMPLETED", "Número de Puntos de Control Procesados" },
			{ "OTP_CHALLENGES_PER_MINUTE", "Comprobaciones de OTP por minuto" },

			{ "RULES_HEADER", "Métricas de Ejecución de Reglas" }, { "RULES_ACTIVE_THREAD", "Threads Activos" },
			{ "RULES_AVG_EXECUTION", "Tiempo Medio de Ejecución (ms)" },
			{ "RULES_COMPLETED", "Número de Ejecuciones de Reglas Terminadas" },

			{ "POLICY_HEADER", "Políticas" }, { "POLICY_ACTIVE_THREAD", "Threads Activos" },
			{ "POLICY_AVG_EXECUTION", "Tiempo Medio de Procesamiento de Políticas (ms)" },
			{ "POLICY_COMPLETED", "Número de Políticas Procesadas" },

			{ "RESPONSE_LOAD_HEADER", "Respuesta y Carga" },
			{ "HOME_RESPONSE_LOAD", "Conexiones y Transacciones por Minuto" },

			{ "DATA_STORE_HEADER", "Almacén de Datos " }, { "DATA_STORE_HOST_NAME", "Nombre del Host" },
			{ "DATA_STORE_PORT", "Puerto" }, { "DATA_STORE_SERVICEID", "Identificador de Servicio" },

			{ "OAAM_CLUSTER_MEMBERS", "Miembros" }, { "OAAM_CLUSTER_MEMBER_NAME", "Nombre del Miembro" },

			{ "DEPLOYMENTS_HEADER", "Despliegues" }, { "DEPLOYMENT_INSTANCE_NAME", "Nombre de la Instancia" },
			{ "DEPLOYMENT_STATUS", "Estado" }, { "NO_DEPLOYMENTS_FOUND", "No se ha encontrado ningún despliegue" },
			{ "DEPLOYMENTS_TABLE_SUMMARY_TEXT",
					"Lista de todos los despliegues para esta instalación de OAAM." },

			{ "SERVER_RESOURCE_USAGE", "Uso de Recursos del Servidor" }, { "CPU_USAGE", "Uso de CPU (%)" },
			{ "MEMORY_USAGE", "Uso de Memoria (%)" }, 

	};

	/**
	 * Kept public and argument-free because ResourceBundle.getBundle instantiates bundle classes
	 * reflectively.
	 */
	public OAAMMsg_es() {
	}

	/**
	 * Returns Content
	 */
	public Object[][] getContents() {
		// Hands back the static array directly. The accented literals display correctly only if
		// the source is compiled with the encoding it is saved in.
		return contents;
	}
}
