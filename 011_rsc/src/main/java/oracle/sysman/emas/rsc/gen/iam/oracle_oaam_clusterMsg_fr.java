/*
 * Supplies French display text for a ResourceBundle family by giving the standard
 * ListResourceBundle lookup a fixed table of key/value string pairs. ResourceBundle.getBundle
 * picks this class for a French locale by the _fr suffix on the shared base name, then answers
 * each key from the table; a key not found here is looked up in the parent bundle.
 * Response_Status_down and each oaam_cluster_..._cond key have a matching ..._clear key whose text
 * starts with CLEARED. The {0}, {1} and {2} placeholders are filled in by a message formatter when
 * the text is shown.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Only getContents has to be supplied, because ListResourceBundle builds its key map from that
 * array the first time a key is looked up and answers getString, getObject and getKeys from the
 * map.
 */
public class oracle_oaam_clusterMsg_fr extends ListResourceBundle
{


  /**
   * Each inner array is one entry, with the key at index 0 and the French text at index 1. Keys
   * must match the other language bundles and the callers exactly, because lookup is
   * case-sensitive; a misspelled key falls through to the parent bundle or ends in
   * MissingResourceException. A null key or value makes the superclass throw NullPointerException
   * when it loads the table. In the threshold texts, {0} is the measured value, {1} the warning
   * threshold and {2} the critical threshold.
   */
  static final Object[][] contents = {
      {"EMAGENT_DEFAULT_MESSAGE", "La valeur de {0} est {1}"},
      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "La valeur de {0} pour {1} est {2}"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "L''alerte pour {0} a été effacée"},
      {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "L''alerte de {0} pour {1} a été effacée"},
      {"ORACLE_ADAPTIVE_ACCESS_MANAGER_NAME","Cluster Oracle Adaptive Access Manager"},
      {"ORACLE_ADAPTIVE_ACCESS_MANAGER_DESC","Cluster Oracle Adaptive Access Manager"},
    {"Logins",            "Récapitulatif des mesures de connexion"},
    {"LoginBlocked_raw",     "Connexions bloquées depuis le démarrage"},
    {"percent",   "%"},
    {"LoginSuccess_raw",   "Connexions établies depuis le démarrage"},
    {"LoginTotal_raw",        "Nombre total de connexions depuis le démarrage"},
    {"LoginFailed_raw",     "Connexions ayant échoué depuis le démarrage"},
    {"LoginBlocked",     "Connexions bloquées"},
    {"LoginSuccess",   "Connexions réussies"},
    {"LoginTotal",        "Nombre total de tentatives de connexion"},
    {"LoginFailed",     "Connexions ayant échoué"},
    {"LoginChallenged","Connexions avec questions Challenge"},
    {"LoginSucessPercent",        "Taux de connexions établies (%)"},
    {"LoginFailedPercent",     "Taux de connexions ayant échoué (%)"},
    {"Login_Success_percent",  "Taux de connexions établies (%)"},
    {"LoginChallengedPercent","Taux de connexions avec questions Challenge (%)"},
    {"Login_Failed_percent",  "Taux de connexions ayant échoué (%)"},
    {"LoginBlockedPercent",  "Connexions bloquées (%)"},
    {"Login_Blocked_percent",  "Taux de connexions bloquées (%)"},
    {"Login_Challenged_percent",  "Taux de connexions avec questions Challenge (%)"},
    {"Logins_rate",       "Récapitulatif des taux des mesures de connexion"},
    {"LoginSuccess_persec",   "Connexions réussies par seconde"},
    {"LoginFailed_persec",    "Connexions ayant échoué par seconde"},
    {"JDBCDataStore",     "Informations de banque de données Oracle Adaptive Access Manager"},
    {"JDBCURL",          "JDBC URL"},
    {"version_iprop",     "Version"},
    {"version_cat_iprop", "Catégorie de version"},
    {"serverNameLabel",                     "Noms de serveur"},
    {"appNameLabel",                      "Nom d'application"},
    {"Response_Status_down",            "L'instance de cluster Oracle Adaptive Access Manager est arrêtée"},
    {"Response_Status_down_clear",        "CLEARED - L'instance de cluster Oracle Adaptive Access Manager est démarrée"},
    {"oaam_cluster_login_blocked_cond",        "Connexions bloquées : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"},
    {"oaam_cluster_login_blocked_cond_clear",        "CLEARED - Connexions bloquées : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"},
    {"oaam_cluster_login_success_cond",        "Connexions établies : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"},
    {"oaam_cluster_login_success_cond_clear",        "CLEARED - Connexions établies : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"},
    {"oaam_cluster_total_login_cond",        "Nombre total de tentatives de connexion : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"},
    {"oaam_cluster_total_login_cond_clear",        "CLEARED - Nombre total de tentatives de connexion : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"},
    {"oaam_cluster_login_failed_cond",        "Connexions ayant échoué : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"},
    {"oaam_cluster_login_failed_cond_clear",        "CLEARED - Connexions ayant échoué : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"},
    {"oaam_cluster_login_challenged_cond",        "Connexions avec questions Challenge : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"},
    {"oaam_cluster_login_challenged_cond_clear",        "CLEARED - Les connexions avec questions Challenge {0} ont dépassé le seuil d''avertissement ({1}) ou critique ({2})"},
    {"oaam_cluster_LoginSucessPercent_cond",        "Taux de connexions établies (%) : {0}, inférieur au seuil d''avertissement ({1}) ou critique ({2})"},
    {"oaam_cluster_LoginSucessPercent_cond_clear",   "CLEARED - Taux de connexions établies (%) : {0}, inférieur au seuil d''avertissement ({1}) ou critique ({2})"},
    {"oaam_cluster_LoginFailedPercent_cond",        "Taux de connexions ayant échoué (%) : {0}, supérieur au seuil d''avertissement ({1}) ou critique ({2})"},
    {"oaam_cluster_LoginFailedPercent_cond_clear",        "CLEARED - Taux de connexions ayant échoué (%) : {0}, supérieur au seuil d''avertissement ({1}) ou critique ({2})"},
    {"oaam_cluster_LoginChallengedPercent_cond",        "Taux de connexions avec questions Challenge (%) : {0}, supérieur au seuil d''avertissement ({1}) ou critique ({2})"},
    {"oaam_cluster_LoginChallengedPercent_cond_clear",        "CLEARED - Taux de connexions avec questions Challenge (%) {0} supérieur au seuil d''avertissement ({1}) ou critique ({2})"},
    {"oaam_cluster_LoginBlockedPercent_cond",        "Taux de connexions bloquées (%) : {0}, supérieur au seuil d''avertissement ({1}) ou critique ({2})"},
    {"oaam_cluster_LoginBlockedPercent_cond_clear",        "CLEARED - Taux de connexions bloquées (%) : {0}, supérieur au seuil d''avertissement ({1}) ou critique ({2})"},
    {"oaam_cluster_login_suc_persec_cond",        "Connexions établies par seconde : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"},
    {"oaam_cluster_login_suc_persec_cond_clear",        "CLEARED - Connexions établies par seconde : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"},
    {"oaam_cluster_login_fail_persec_cond",        "Connexions ayant échoué par seconde : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"},
    {"oaam_cluster_login_fail_persec_cond_clear",        "CLEARED - Connexions ayant échoué par seconde : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"},
    {"oracle_oaam_cluster_status", "Statut"},
    {"oracle_oaam_cluster_response", "Réponse"}
												};

/**
 * Returns the shared static array itself rather than a copy. Any change a caller made to it would
 * therefore show up in every bundle that later loads this table. The superclass calls this once
 * per bundle instance while building its map.
 */
public Object[][] getContents ()
{
    return contents;
  }
}
