/*
 * Supplies Korean display text for a monitoring target's metric labels, property labels, status
 * and response labels, and alert message templates, each under a fixed string key.
 * ResourceBundle.getBundle picks this class by its _ko suffix when the requested locale is Korean
 * and creates it through the implicit public no-argument constructor. The inherited
 * ListResourceBundle code then calls getContents once to build its key-to-text map on first
 * lookup. The {0}, {1} and {2} markers follow java.text.MessageFormat index syntax, so each
 * argument goes to its index, not to the position where its marker appears in the sentence.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * The class must stay public, keep a no-argument constructor and keep its name as the base name
 * plus _ko, because getBundle builds that name from the locale and instantiates the class by
 * reflection. A rename, or a constructor that only takes parameters, would stop Korean requests
 * from resolving here. Lookups would then fall back to whatever parent bundle the chain provides,
 * or throw MissingResourceException for keys found nowhere. Only getContents is overridden, so key
 * enumeration, parent fallback and caching all come from ListResourceBundle.
 */
public class oracle_oaam_clusterMsg_ko extends ListResourceBundle
{
  /**
   * Each row is a {key, value} pair that ListResourceBundle copies into its lookup map; a null key
   * or value makes that build throw NullPointerException, and a repeated key keeps only its later
   * row. Keys must match callers character for character, so names such as LoginSucessPercent stay
   * as spelled. With arguments A, B, C, the EMAGENT_DEFAULT_MESSAGE_WITH_KEY template here places
   * {1} (B) before {0} (A), while the pt_BR template keeps A first. Translations may therefore
   * reorder markers, but they must keep every index the caller supplies.
   */
  static final Object[][] contents = {
                                       { "EMAGENT_DEFAULT_MESSAGE", "{0}\uc758 \uac12\uc740 {1}\uc785\ub2c8\ub2e4." }, 
                                       {
                                         "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
                                         "{1}\uc5d0 \ub300\ud55c {0}\uc758 \uac12\uc740 {2}\uc785\ub2c8\ub2e4." },
                                       { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
                                         "{0}\uc758 \uacbd\ubcf4\uac00 \ud574\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4." },
                                       { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
                                         "{1}\uc5d0 \ub300\ud55c {0}\uc758 \uacbd\ubcf4\uac00 \ud574\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4." },
                                       { "ORACLE_ADAPTIVE_ACCESS_MANAGER_NAME",
                                         "Oracle Adaptive Access Manager \ud074\ub7ec\uc2a4\ud130" },
                                       { "ORACLE_ADAPTIVE_ACCESS_MANAGER_DESC",
                                         "Oracle Adaptive Access Manager \ud074\ub7ec\uc2a4\ud130" }, 
                                       { "Logins", 
                                         "\ub85c\uadf8\uc778 \uce21\uc815\ud56d\ubaa9 \uc694\uc57d" },
                                       { "LoginBlocked_raw",
                                         "\uc2dc\uc791 \uc774\ud6c4 \ucc28\ub2e8\ub41c \ub85c\uadf8\uc778" }, 
                                       { "percent", "%" }, 
                                       { "LoginSuccess_raw",
                                         "\uc2dc\uc791 \uc774\ud6c4 \uc131\uacf5\ud55c \ub85c\uadf8\uc778" },
                                       { "LoginTotal_raw",
                                         "\uc2dc\uc791 \uc774\ud6c4 \ucd1d \ub85c\uadf8\uc778" },
                                       { "LoginFailed_raw",
                                         "\uc2dc\uc791 \uc774\ud6c4 \uc2e4\ud328\ud55c \ub85c\uadf8\uc778" },
                                       { "LoginBlocked", 
                                         "\ucc28\ub2e8\ub41c \ub85c\uadf8\uc778" },
                                       { "LoginSuccess", 
                                         "\uc131\uacf5\ud55c \ub85c\uadf8\uc778" },
                                       { "LoginTotal", 
                                         "\uc2dc\ub3c4\ub41c \ucd1d \ub85c\uadf8\uc778" },
                                       { "LoginFailed", 
                                         "\uc2e4\ud328\ud55c \ub85c\uadf8\uc778" },
                                       { "LoginChallenged", 
                                         "\uc2dc\ub3c4\ub41c \ub85c\uadf8\uc778" },
                                       { "LoginSucessPercent",
                                         "\uc131\uacf5\ud55c \ub85c\uadf8\uc778 \ube44\uc728(%)" },
                                       { "LoginFailedPercent",
                                         "\uc2e4\ud328\ud55c \ub85c\uadf8\uc778 \ube44\uc728(%)" },
                                       { "Login_Success_percent",
                                         "\uc131\uacf5\ud55c \ub85c\uadf8\uc778 \ube44\uc728(%)" },
                                       { "LoginChallengedPercent",
                                         "\uc2dc\ub3c4\ub41c \ub85c\uadf8\uc778 \ube44\uc728(%)" },
                                       { "Login_Failed_percent",
                                         "\uc2e4\ud328\ud55c \ub85c\uadf8\uc778 \ube44\uc728(%)" },
                                       { "LoginBlockedPercent",
                                         "\ucc28\ub2e8\ub41c \ub85c\uadf8\uc778(%)" },
                                       { "Login_Blocked_percent",
                                         "\ucc28\ub2e8\ub41c \ub85c\uadf8\uc778 \ube44\uc728(%)" },
                                       { "Login_Challenged_percent",
                                         "\uc2dc\ub3c4\ub41c \ub85c\uadf8\uc778 \ube44\uc728(%)" },
                                       { "Logins_rate",
                                         "\ub85c\uadf8\uc778 \uce21\uc815\ud56d\ubaa9 \ube44\uc728 \uc694\uc57d" },
                                       { "LoginSuccess_persec",
                                         "\ucd08\ub2f9 \uc131\uacf5\ud55c \ub85c\uadf8\uc778" },
                                       { "LoginFailed_persec",
                                         "\ucd08\ub2f9 \uc2e4\ud328\ud55c \ub85c\uadf8\uc778" },
                                       { "JDBCDataStore",
                                         "Oracle Adaptive Access Manager \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc815\ubcf4" },
                                       { "JDBCURL", "JDBC URL" }, 
                                       { "version_iprop", "\ubc84\uc804" }, 
                                       { "version_cat_iprop",
                                         "\ubc84\uc804 \ubc94\uc8fc" }, 
                                       { "serverNameLabel", "ServerNames" }, 
                                       { "appNameLabel", "appName" }, 
                                       { "Response_Status_down",
                                         "Oracle Adaptive Access Manager \ud074\ub7ec\uc2a4\ud130 \uc778\uc2a4\ud134\uc2a4\uc758 \uc791\ub3d9\uc774 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4." },
                                       { "Response_Status_down_clear",
                                         "\ucc98\ub9ac - Oracle Adaptive Access Manager \ud074\ub7ec\uc2a4\ud130 \uc778\uc2a4\ud134\uc2a4\uac00 \uc791\ub3d9 \uc911\uc785\ub2c8\ub2e4." }, 
                                       { "oaam_cluster_login_blocked_cond",
                                           "\ucc28\ub2e8\ub41c \ub85c\uadf8\uc778 {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4." }, 
                                       {
                                         "oaam_cluster_login_blocked_cond_clear",
                                         "\ucc98\ub9ac - \ucc28\ub2e8\ub41c \ub85c\uadf8\uc778 {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4." },
                                       { "oaam_cluster_login_success_cond",
                                           "\uc131\uacf5\ud55c \ub85c\uadf8\uc778 {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4." }, 
                                       {
                                         "oaam_cluster_login_success_cond_clear",
                                         "\ucc98\ub9ac - \uc131\uacf5\ud55c \ub85c\uadf8\uc778 {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4." },
                                       { "oaam_cluster_total_login_cond",
                                           "\uc2dc\ub3c4\ub41c \ucd1d \ub85c\uadf8\uc778 {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4." }, 
                                       {
                                         "oaam_cluster_total_login_cond_clear",
                                         "\ucc98\ub9ac - \uc2dc\ub3c4\ub41c \ucd1d \ub85c\uadf8\uc778 {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4." },
                                       { "oaam_cluster_login_failed_cond",
                                           "\uc2e4\ud328\ud55c \ub85c\uadf8\uc778 {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4." }, 
                                       {
                                         "oaam_cluster_login_failed_cond_clear",
                                         "\ucc98\ub9ac - \uc2e4\ud328\ud55c \ub85c\uadf8\uc778 {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4." },
                                       { "oaam_cluster_login_challenged_cond",
                                           "\uc2dc\ub3c4\ub41c \ub85c\uadf8\uc778 {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4." }, 
                                       {
                                         "oaam_cluster_login_challenged_cond_clear",
                                         "\ucc98\ub9ac - \uc2dc\ub3c4\ub41c \ub85c\uadf8\uc778 {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4." },
                                       { "oaam_cluster_LoginSucessPercent_cond",
                                           "\uc131\uacf5\ud55c \ub85c\uadf8\uc778 \ube44\uc728(%) {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12 \ubbf8\ub9cc\uc785\ub2c8\ub2e4." }, 
                                       {
                                         "oaam_cluster_LoginSucessPercent_cond_clear",
                                         "\ucc98\ub9ac - \uc131\uacf5\ud55c \ub85c\uadf8\uc778 \ube44\uc728(%) {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12 \ubbf8\ub9cc\uc785\ub2c8\ub2e4." },
                                       { "oaam_cluster_LoginFailedPercent_cond",
                                           "\uc2e4\ud328\ud55c \ub85c\uadf8\uc778 \ube44\uc728(%) {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud569\ub2c8\ub2e4." }, 
                                       {
                                         "oaam_cluster_LoginFailedPercent_cond_clear",
                                         "\ucc98\ub9ac - \uc2e4\ud328\ud55c \ub85c\uadf8\uc778 \ube44\uc728(%) {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud569\ub2c8\ub2e4." },
                                       { "oaam_cluster_LoginChallengedPercent_cond",
                                           "\uc2dc\ub3c4\ub41c \ub85c\uadf8\uc778 \ube44\uc728(%) {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud569\ub2c8\ub2e4." }, 
                                       {
                                         "oaam_cluster_LoginChallengedPercent_cond_clear",
                                         "\ucc98\ub9ac - \uc2dc\ub3c4\ub41c \ub85c\uadf8\uc778 \ube44\uc728(%) {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud569\ub2c8\ub2e4." },
                                       { "oaam_cluster_LoginBlockedPercent_cond",
                                           "\ucc28\ub2e8\ub41c \ub85c\uadf8\uc778 \ube44\uc728(%) {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud569\ub2c8\ub2e4." }, 
                                       {
                                         "oaam_cluster_LoginBlockedPercent_cond_clear",
                                         "\ucc98\ub9ac - \ucc28\ub2e8\ub41c \ub85c\uadf8\uc778 \ube44\uc728(%) {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud569\ub2c8\ub2e4." },
                                       { "oaam_cluster_login_suc_persec_cond",
                                           "\ucd08\ub2f9 \uc131\uacf5\ud55c \ub85c\uadf8\uc778 {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4." }, 
                                       { "oaam_cluster_login_suc_persec_cond_clear",
                                           "\ucc98\ub9ac - \ucd08\ub2f9 \uc131\uacf5\ud55c \ub85c\uadf8\uc778 {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4." },
                                       { "oaam_cluster_login_fail_persec_cond",
                                           "\ucd08\ub2f9 \uc2e4\ud328\ud55c \ub85c\uadf8\uc778 {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4." }, 
                                       { "oaam_cluster_login_fail_persec_cond_clear",
                                           "\ucc98\ub9ac - \ucd08\ub2f9 \uc2e4\ud328\ud55c \ub85c\uadf8\uc778 {0}\uc774(\uac00) \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4." }, 
                                       { "oracle_oaam_cluster_status",
                                         "\uc0c1\ud0dc" }, 
                                       { "oracle_oaam_cluster_response",
                                         "\uc751\ub2f5" },

                                                                          };

  /**
   * Overrides the one abstract method of ListResourceBundle, which calls it lazily the first time
   * a key is looked up or the keys are enumerated, and keeps the map it builds. Any work added
   * here would therefore run once per bundle instance rather than once per lookup. Each of the
   * eleven _cond keys has a _cond_clear partner that uses the same three indices {0} to {2}, so
   * one argument array formats either key of a pair.
   */
  @Override
public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance that getBundle
    // creates reads the same rows. The values for percent, JDBCURL, serverNameLabel and
    // appNameLabel are the same plain text as in the pt_BR bundle, so those labels render
    // identically in both locales. A key absent from this array is looked up in the parent bundle,
    // if one is set, before getObject throws MissingResourceException.
    return contents;
  }
}
