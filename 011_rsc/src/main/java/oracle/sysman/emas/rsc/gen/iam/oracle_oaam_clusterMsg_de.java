/*
 * Supplies German text for the cluster monitoring messages as a ListResourceBundle: a static table
 * of key and string pairs that ResourceBundle reads through getContents when the bundle is first
 * queried. The strings cover metric labels, login counts, rates and per-second figures, data store
 * properties, status labels and alert texts. Each alert key ending in _cond has a twin ending in
 * _cond_clear whose text starts with a "GELÖST -" prefix. Both keys of each pair take the measured
 * value as {0}, the warning threshold as {1} and the critical threshold as {2}. Nothing is
 * computed here; a caller fills the placeholders, for example with java.text.MessageFormat.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Lookups match keys exactly and case-sensitively, spellings such as LoginSucessPercent included,
 * so a key changed here stops matching the callers that ask for the old one. A key missing from
 * this table is looked up in whatever parent bundle ResourceBundle.getBundle attached, and
 * otherwise lookup throws MissingResourceException. The trailing comma inside some rows, as in the
 * first four, is legal Java and still yields a two-element row.
 */
public class oracle_oaam_clusterMsg_de
  extends ListResourceBundle
{
  /** The contents array */
  static final Object[][] contents = 
   {
      { "EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}", },	
      { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Der Wert von {0} f\u00fcr {1} ist {2}", },	
      { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert f\u00fcr {0} ist zur\u00fcckgesetzt", },
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert f\u00fcr {0} f\u00fcr {1} ist zur\u00fcckgesetzt", },	
		{ "ORACLE_ADAPTIVE_ACCESS_MANAGER_NAME", "Oracle Adaptive Access Manager Cluster", },
      { "ORACLE_ADAPTIVE_ACCESS_MANAGER_DESC", "Oracle Adaptive Access Manager Cluster", },
      { "Logins", "Zusammenfassung der Anmeldemetriken", },
      { "LoginBlocked_raw", "Seit Hochfahren blockierte Anmeldungen" },
      { "percent", "%" },
      { "LoginSuccess_raw", "Erfolgreiche Anmeldungen seit Hochfahren" },
      { "LoginTotal_raw", "Gesamte Anmeldungen seit Hochfahren" },
      { "LoginFailed_raw", "Nicht erfolgreiche Anmeldungen seit Hochfahren" },
      { "LoginBlocked", "Blockierte Anmeldungen" },
      { "LoginSuccess", "Erfolgreiche Anmeldungen" },
      { "LoginTotal", "Versuchte Anmeldungen gesamt" },
      { "LoginFailed", "Nicht erfolgreiche Anmeldungen" },
      { "LoginChallenged", "Anmeldungen mit geheimer Kennwortfrage" },
      { "LoginSucessPercent", "Rate erfolgreicher Anmeldungen (%)" },
      { "LoginFailedPercent", "Rate nicht erfolgreicher Anmeldungen (%)" },
      { "Login_Success_percent", "Rate erfolgreicher Anmeldungen (%)" },
      { "LoginChallengedPercent", "Rate der Anmeldungen mit geheimer Kennwortfrage (%)" },
      { "Login_Failed_percent", "Rate nicht erfolgreicher Anmeldungen (%)" },
      { "LoginBlockedPercent", "Blockierte Anmeldungen (%)" },
      { "Login_Blocked_percent", "Rate blockierter Anmeldungen (%)" },
      { "Login_Challenged_percent", "Rate der Anmeldungen mit geheimer Kennwortfrage (%)" },
      { "Logins_rate", "Zusammenfassung der Anmeldungsmetrikenrate" },
      { "LoginSuccess_persec", "Erfolgreiche Anmeldungen pro Sekunde" },
      { "LoginFailed_persec", "Nicht erfolgreiche Anmeldungen pro Sekunde" },
      { "JDBCDataStore", "Oracle Adaptive Access Manager-Datenspeicherinformationen" },
      { "JDBCURL", "JDBC URL" },
	  { "version_iprop", "Version" },
      { "version_cat_iprop", "Versionskategorie" },
	  { "serverNameLabel", "ServerNames" },
	  { "appNameLabel", "appName" },
	  { "Response_Status_down", "Die Oracle Adaptive Access Manager-Clusterinstanz ist heruntergefahren" },
      { "Response_Status_down_clear", "GEL\u00d6ST - Die Oracle Adaptive Access Manager-Instanz ist hochgefahren" },
      { "oaam_cluster_login_blocked_cond", "Blockierte Anmeldungen betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten" },
      { "oaam_cluster_login_blocked_cond_clear", "GEL\u00d6ST - Blockierte Anmeldungen betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten" },
      { "oaam_cluster_login_success_cond", "Zahl der erfolgreichen Anmeldungen {0} \u00fcberschreitet Warnschwellenwert ({1}) oder kritischen ({2}) Schwellenwert" },
      { "oaam_cluster_login_success_cond_clear", "GEL\u00d6ST - Zahl der erfolgreichen Anmeldungen {0} \u00fcberschreitet Warnschwellenwert ({1}) oder kritischen ({2}) Schwellenwert" },
      { "oaam_cluster_total_login_cond", "Gesamte versuchte Anmeldungen betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten" },
      { "oaam_cluster_total_login_cond_clear", "GEL\u00d6ST - Gesamte versuchte Anmeldungen betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten" },
      { "oaam_cluster_login_failed_cond", "Nicht erfolgreiche Anmeldungen betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten" },
      { "oaam_cluster_login_failed_cond_clear", "GEL\u00d6ST - Nicht erfolgreiche Anmeldungen betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten" },
      { "oaam_cluster_login_challenged_cond", "Anmeldungen mit geheimer Kennwortfrage betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten" },
      { "oaam_cluster_login_challenged_cond_clear", "GEL\u00d6ST -Anmeldungen mit geheimer Kennwortfrage betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten" },
	  { "oaam_cluster_LoginSucessPercent_cond", "Rate der erfolgreichen Anmeldungen (%) {0} liegt unter dem Warnungsschwellenwert ({1}) oder kritischen ({2}) Schwellenwert" },
      { "oaam_cluster_LoginSucessPercent_cond_clear", "GEL\u00d6ST - Rate der erfolgreichen Anmeldungen (%) {0} liegt unter dem Warnungsschwellenwert ({1}) oder kritischen ({2}) Schwellenwert" },
      { "oaam_cluster_LoginFailedPercent_cond", "Rate der nicht erfolgreichen Anmeldungen (%) {0} liegt \u00fcber dem Warnungs- ({1}) oder kritischen ({2}) Schwellenwert" },
      { "oaam_cluster_LoginFailedPercent_cond_clear", "GEL\u00d6ST - Rate der nicht erfolgreichen Anmeldungen (%) {0} liegt \u00fcber dem Warnungs- ({1}) oder kritischen ({2}) Schwellenwert" },
      { "oaam_cluster_LoginChallengedPercent_cond", "Rate der Anmeldungen mit geheimer Kennwortfrage (%) {0} liegt \u00fcber dem Warnungs- ({1}) oder kritischen ({2}) Schwellenwert" },
      { "oaam_cluster_LoginChallengedPercent_cond_clear", "GEL\u00d6ST - Rate der Anmeldungen mit geheimer Kennwortfrage (%) {0} liegt \u00fcber dem Warnungs- ({1}) oder kritischen ({2}) Schwellenwert" },
      { "oaam_cluster_LoginBlockedPercent_cond", "Rate der blockierten Anmeldungen (%) {0} liegt \u00fcber dem Warnungs- ({1}) oder kritischen ({2}) Schwellenwert" },
	  { "oaam_cluster_LoginBlockedPercent_cond_clear", "GEL\u00d6ST - Rate der blockierten Anmeldungen (%) {0} liegt \u00fcber dem Warnungs- ({1}) oder kritischen ({2}) Schwellenwert" },
      { "oaam_cluster_login_suc_persec_cond", "Zahl der erfolgreichen Anmeldungen pro Sekunde ({0}) \u00fcberschreitet Warnschwellenwert ({1}) oder kritischen ({2}) Schwellenwert" },
      { "oaam_cluster_login_suc_persec_cond_clear", "GEL\u00d6ST - Zahl der erfolgreichen Anmeldungen pro Sekunde ({0}) \u00fcberschreitet Warnschwellenwert ({1}) oder kritischen ({2}) Schwellenwert" },
	  { "oaam_cluster_login_fail_persec_cond", "Nicht erfolgreiche Anmeldungen pro Sekunde betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten" },
      { "oaam_cluster_login_fail_persec_cond_clear", "GEL\u00d6ST - Nicht erfolgreiche Anmeldungen pro Sekunde betragen {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert \u00fcberschritten" },
	  { "oracle_oaam_cluster_status", "Status" },
	  { "oracle_oaam_cluster_response", "Antwort" }
   };
   
   /**
    * ListResourceBundle calls this when it builds its lookup map, reading each row as a String key
    * followed by its value. A null key or value makes that load throw NullPointerException, and if
    * a key appears twice the later row replaces the earlier one. Worked example:
    * MessageFormat.format on the EMAGENT_DEFAULT_MESSAGE_WITH_KEY text with "LoginFailed", "node1"
    * and 12 yields "Der Wert von LoginFailed für node1 ist 12".
    */
   public Object[][] getContents()
   {
      // Hands back the static array itself, not a copy, so a write into its rows through this
      // reference changes what later loads of the table see.
      return contents;
   }


}
