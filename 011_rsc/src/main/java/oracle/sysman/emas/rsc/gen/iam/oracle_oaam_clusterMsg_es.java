/*
 * Supplies Spanish text for the cluster monitoring messages as a ListResourceBundle whose static
 * key and string table ResourceBundle reads through getContents on first use. It lists the same
 * keys, in the same order, as the German table, so either locale answers the same lookups. Alert
 * texts come in _cond and _cond_clear pairs, with each clear text starting with "BORRADO:". Both
 * texts of a pair take {0} as the measured value, {1} as the warning threshold and {2} as the
 * critical threshold, and the caller fills them, for example with java.text.MessageFormat.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Each row is a two-element array of key then text; the trailing comma in some rows is legal and
 * adds no element. Keys are matched exactly and case-sensitively, odd spellings like
 * LoginSucessPercent included, so a key edited here must also change in every caller. A key absent
 * here falls through to any parent bundle set by ResourceBundle.getBundle, and otherwise the
 * lookup throws MissingResourceException.
 */
public class oracle_oaam_clusterMsg_es
  extends ListResourceBundle
{
  /** The contents array */
  static final Object[][] contents = 
   {
	  { "EMAGENT_DEFAULT_MESSAGE", "El valor de {0} es {1}", },	
      { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "El valor de {0} para {1} es {2}", },	
      { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Se ha limpiado la alerta para {0}", },
	  { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Se ha limpiado la alerta para {0} de {1}", },	
      { "ORACLE_ADAPTIVE_ACCESS_MANAGER_NAME", "Cluster de Oracle Adaptive Access Manager", },
      { "ORACLE_ADAPTIVE_ACCESS_MANAGER_DESC", "Cluster de Oracle Adaptive Access Manager", },
      { "Logins", "Resumen de M\u00e9tricas de Registro", },
      { "LoginBlocked_raw", "Conexiones Bloqueadas desde Inicio" },
      { "percent", "%" },
      { "LoginSuccess_raw", "Conexiones Correctas desde Inicio" },
      { "LoginTotal_raw", "Total de Conexiones desde Inicio" },
      { "LoginFailed_raw", "Conexiones Fallidas desde Inicio" },
      { "LoginBlocked", "Conexiones Bloqueadas" },
      { "LoginSuccess", "Conexiones Correctas" },
      { "LoginTotal", "Total de Intentos de Conexi\u00f3n" },
      { "LoginFailed", "Conexiones Fallidas" },
      { "LoginChallenged", "Conexiones Comprobadas" },
      { "LoginSucessPercent", "Ratio de Conexiones Correctas (%)" },
      { "LoginFailedPercent", "Ratio de Conexiones Fallidas (%)" },
      { "Login_Success_percent", "Ratio de Conexiones Correctas (%)" },
      { "LoginChallengedPercent", "Ratio de Conexiones Comprobadas (%)" },
      { "Login_Failed_percent", "Ratio de Conexiones Fallidas (%)" },
      { "LoginBlockedPercent", "Conexiones Bloqueadas (%)" },
      { "Login_Blocked_percent", "Ratio de Conexiones Bloqueadas (%)" },
      { "Login_Challenged_percent", "Ratio de Conexiones Comprobadas (%)" },
      { "Logins_rate", "Resumen del Ratio de M\u00e9tricas de Conexiones" },
      { "LoginSuccess_persec", "Conexiones Correctas por Segundo" },
      { "LoginFailed_persec", "Conexiones Fallidas por Segundo" },
      { "JDBCDataStore", "Informaci\u00f3n de Almac\u00e9n de Datos de Oracle Adaptive Access Manager" },
      { "JDBCURL", "JDBC URL" },
	  { "version_iprop", "Versi\u00f3n" },
      { "version_cat_iprop", "Categor\u00eda de Versi\u00f3n" },
	  { "serverNameLabel", "ServerNames" },
	  { "appNameLabel", "appName" },
	  { "Response_Status_down", "La instancia del cluster de Oracle Adaptive Access Manager est\u00e1 inactiva" },
      { "Response_Status_down_clear", "BORRADO: La instancia del cluster de Oracle Adaptive Access Manager est\u00e1 activa" },
      { "oaam_cluster_login_blocked_cond", "Las conexiones bloqueadas son {0}; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
      { "oaam_cluster_login_blocked_cond_clear", "BORRADO: las conexiones bloqueadas son {0}; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
      { "oaam_cluster_login_success_cond", "Las conexiones correctas son {0}; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
      { "oaam_cluster_login_success_cond_clear", "BORRADO: las conexiones correctas son {0}; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
      { "oaam_cluster_total_login_cond", "El total de intentos de conexiones es de {0}; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
      { "oaam_cluster_total_login_cond_clear", "BORRADO: el total de intentos de conexiones es de {0}; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
      { "oaam_cluster_login_failed_cond", "Las conexiones fallidas son {0}; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})." },
      { "oaam_cluster_login_failed_cond_clear", "BORRADO: las conexiones fallida son {0}; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
      { "oaam_cluster_login_challenged_cond", "Las conexiones comprobadas {0} han cruzado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
      { "oaam_cluster_login_challenged_cond_clear", "BORRADO: las conexiones comprobadas {0} han cruzado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
	  { "oaam_cluster_LoginSucessPercent_cond", "El ratio de conexiones correctas {0}% est\u00e1 por debajo del umbral de advertencia ({1}) o del umbral cr\u00edtico ({2})" },
      { "oaam_cluster_LoginSucessPercent_cond_clear", "BORRADO: el ratio de conexiones correctas {0}% est\u00e1 por debajo del umbral de advertencia ({1}) o del umbral cr\u00edtico ({2})" },
      { "oaam_cluster_LoginFailedPercent_cond", "El ratio de conexiones fallidas {0} est\u00e1 por encima del umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
      { "oaam_cluster_LoginFailedPercent_cond_clear", "BORRADO: el ratio de conexiones fallidas {0} est\u00e1 por encima del umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
      { "oaam_cluster_LoginChallengedPercent_cond", "El ratio de conexiones comprobadas (%) {0} est\u00e1 por encima del umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
      { "oaam_cluster_LoginChallengedPercent_cond_clear", "BORRADO: el ratio de conexiones comprobadas (%) {0} est\u00e1 por encima del umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
      { "oaam_cluster_LoginBlockedPercent_cond", "El ratio de conexiones bloqueadas {0} (%) est\u00e1 por encima del umbral de advertencia ({1}) o del umbral cr\u00edtico ({2})" },
	  { "oaam_cluster_LoginBlockedPercent_cond_clear", "BORRADO: el ratio de conexiones bloqueadas {0} (%) est\u00e1 por encima del umbral de advertencia ({1}) o del umbral cr\u00edtico ({2})" },
      { "oaam_cluster_login_suc_persec_cond", "Las conexiones correctas por segundo son {0}; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
      { "oaam_cluster_login_suc_persec_cond_clear", "BORRADO: las conexiones correctas por segundo son {0}; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
	  { "oaam_cluster_login_fail_persec_cond", "Las conexiones fallidas por segundo son {0}; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
      { "oaam_cluster_login_fail_persec_cond_clear", "BORRADO: las conexiones fallidas por segundo son {0}; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})" },
	  { "oracle_oaam_cluster_status", "Estado" },
	  { "oracle_oaam_cluster_response", "Respuesta" }
   };
   
   /**
    * ListResourceBundle reads this table once to fill its lookup map. A null key or value then
    * throws NullPointerException, and a duplicated key keeps the later row. Worked example:
    * formatting the oaam_cluster_LoginSucessPercent_cond text with 42, 80 and 50 gives "El ratio
    * de conexiones correctas 42% está por debajo del umbral de advertencia (80) o del umbral
    * crítico (50)". Formatting the EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY text with
    * "Logins" and "node1" gives "Se ha limpiado la alerta para Logins de node1".
    */
   public Object[][] getContents()
   {
      // Returns the shared static array rather than a copy, so changing a row through this
      // reference changes the table for every later load.
      return contents;
   }


}
