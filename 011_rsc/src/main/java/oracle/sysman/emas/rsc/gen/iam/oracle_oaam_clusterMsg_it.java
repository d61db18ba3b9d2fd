/*
 * Supplies Italian display text for the same ResourceBundle family, handing ListResourceBundle a
 * fixed table of key/value string pairs. ResourceBundle.getBundle selects it for an Italian locale
 * through the _it suffix on the shared base name and resolves each key against the table, falling
 * back to the parent bundle when a key is absent. Response_Status_down and every
 * oaam_cluster_..._cond key have a ..._clear partner, and here that text begins with CANCELLATO.
 * Callers format the {0}, {1} and {2} placeholders into the chosen text at display time.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle needs only getContents from this subclass. On first lookup it copies the
 * returned pairs into an internal map, which then serves getString, getObject and getKeys.
 */
public class oracle_oaam_clusterMsg_it extends ListResourceBundle
{

  /**
   * Each row is a pair: the key first, then the Italian text. The key set and spelling should stay
   * in step with the French table and with callers, since lookup is exact and case-sensitive; a
   * missing key is resolved from the parent bundle or raises MissingResourceException. A null
   * entry causes NullPointerException when the superclass loads the table.
   */
  static final Object[][] contents =
  {
      {"EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} è {1}"},
      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Il valore di {0} per {1} è {2}"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert per {0} cancellato"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert per {0} per {1} cancellato"},
      {"ORACLE_ADAPTIVE_ACCESS_MANAGER_NAME","Cluster Oracle Adaptive Access Manager"},
      {"ORACLE_ADAPTIVE_ACCESS_MANAGER_DESC","Cluster Oracle Adaptive Access Manager"},
    {"Logins",            "Riepilogo metriche di login"},
    {"LoginBlocked_raw",     "Login bloccati dall'avvio"},
    {"percent",   "%"},
    {"LoginSuccess_raw",   "Login riusciti dall'avvio"},
    {"LoginTotal_raw",        "Totale login dall'avvio"},
    {"LoginFailed_raw",     "Login non riusciti dall'avvio"},
    {"LoginBlocked",     "Login bloccati"},
    {"LoginSuccess",   "Login riusciti"},
    {"LoginTotal",        "Totale login tentati"},
    {"LoginFailed",     "Login non riusciti"},
    {"LoginChallenged","Login sottoposti a verifica"},
    {"LoginSucessPercent",        "Tasso login riusciti (%)"},
    {"LoginFailedPercent",     "Tasso login non riusciti (%)"},
    {"Login_Success_percent",  "Tasso login riusciti (%)"},
    {"LoginChallengedPercent","Tasso login sottoposti a verifica (%)"},
    {"Login_Failed_percent",  "Tasso login non riusciti (%)"},
    {"LoginBlockedPercent",  "Login bloccati (%)"},
    {"Login_Blocked_percent",  "Tasso login bloccati (%)"},
    {"Login_Challenged_percent",  "Tasso login sottoposti a verifica (%)"},
    {"Logins_rate",       "Riepilogo frequenza metriche di login"},
    {"LoginSuccess_persec",   "Login riusciti al secondo"},
    {"LoginFailed_persec",    "Login non riusciti al secondo"},
    {"JDBCDataStore",     "Informazioni data store Oracle Adaptive Access Manager"},
    {"JDBCURL",          "JDBC URL"},
    {"version_iprop",     "Versione"},
    {"version_cat_iprop", "Categoria versione"},
    {"serverNameLabel",                     "Nomi server"},
    {"appNameLabel",                      "Nome applicazione"},
    {"Response_Status_down",            "L'istanza del cluster Oracle Adaptive Access Manager è inattiva"},
    {"Response_Status_down_clear",        "CANCELLATO - L'istanza del cluster Oracle Adaptive Access Manager è attiva"},
    {"oaam_cluster_login_blocked_cond",        "I login bloccati sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_login_blocked_cond_clear",        "CANCELLATO - I login bloccati sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_login_success_cond",        "I login riusciti sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_login_success_cond_clear",        "CANCELLATO - I login riusciti sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_total_login_cond",        "Il totale dei login tentati è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_total_login_cond_clear",        "CANCELLATO - Il totale dei login tentati è pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_login_failed_cond",        "I login non riusciti sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_login_failed_cond_clear",        "CANCELLATO - I login non riusciti sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_login_challenged_cond",        "I login sottoposti a verifica sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_login_challenged_cond_clear",        "CANCELLATO - I login sottoposti a verifica sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_LoginSucessPercent_cond",        "La frequenza dei login riusciti (%) è pari a {0}. Questo valore è inferiore alla soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_LoginSucessPercent_cond_clear",   "CANCELLATO - La frequenza dei login riusciti (%) è pari a {0}. Questo valore è inferiore alla soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_LoginFailedPercent_cond",        "La frequenza dei login non riusciti (%) è pari a {0}. Questo valore è superiore alla soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_LoginFailedPercent_cond_clear",        "CANCELLATO - La frequenza dei login non riusciti (%) è pari a {0}. Questo valore è superiore alla soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_LoginChallengedPercent_cond",        "La frequenza dei login sottoposti a verifica (%) è pari a {0}. Questo valore è superiore alla soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_LoginChallengedPercent_cond_clear",        "CANCELLATO - La frequenza dei login sottoposti a verifica (%) è pari a {0}. Questo valore è superiore alla soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_LoginBlockedPercent_cond",        "La frequenza dei login bloccati (%) è pari a {0}. Questo valore è superiore alla soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_LoginBlockedPercent_cond_clear",        "CANCELLATO - La frequenza dei login bloccati (%) è pari a {0}. Questo valore è superiore alla soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_login_suc_persec_cond",        "I login riusciti al secondo sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_login_suc_persec_cond_clear",        "CANCELLATO - I login riusciti al secondo sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_login_fail_persec_cond",        "I login non riusciti al secondo sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"oaam_cluster_login_fail_persec_cond_clear",        "CANCELLATO - I login non riusciti al secondo sono pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"oracle_oaam_cluster_status", "Stato"},
    {"oracle_oaam_cluster_response", "Risposta"}

  };

  /**
   * Hands back the static array itself, not a copy, so every instance of this bundle reads the
   * same rows. The superclass calls it once per instance when it builds its lookup map.
   */
  public Object[][] getContents ()
  {
    return contents;
  }
}
