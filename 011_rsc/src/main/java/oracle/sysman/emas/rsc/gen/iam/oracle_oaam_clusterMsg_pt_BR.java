/*
 * Supplies Brazilian Portuguese display text for the same keys, in the same order, as the Korean
 * bundle: metric and property labels, a status and response pair, and alert templates with
 * {0}-style markers. ResourceBundle.getBundle selects this class when the requested locale is
 * pt_BR, and the inherited ListResourceBundle logic reads getContents once to fill its key map. A
 * lookup of a key not listed here moves to the parent bundle, which getBundle normally takes from
 * the candidate chain of pt followed by the base name. An entry dropped from this table therefore
 * shows the parent's text if the parent has that key, instead of failing.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * The class must stay public, keep an accessible no-argument constructor and keep the _pt_BR
 * suffix on the shared base name, because getBundle builds the class name from the base name plus
 * the locale and instantiates it reflectively. A request for Portuguese without a country never
 * reaches this class, since only pt and the base name are candidates then. All behaviour beyond
 * the table comes from ListResourceBundle.
 */
public class oracle_oaam_clusterMsg_pt_BR extends ListResourceBundle
{
  /**
   * Rows pair a key with its Portuguese value; both must be non-null, and a key listed twice keeps
   * its later value. Markers fill by index: EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE with the single
   * argument Logins gives O alerta para Logins foi removido, and its WITH_KEY variant adds index
   * {1}. Each of the eleven _cond keys shares indices {0}, {1} and {2} with its _cond_clear
   * partner. Under MessageFormat rules, a single quote typed into any template must be doubled, or
   * the text after it prints literally with its markers unfilled.
   */
  static final Object[][] contents = {
                                       { "EMAGENT_DEFAULT_MESSAGE", "O valor de {0} \u00e9 {1}" }, 
                                       {
                                         "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
                                         "O valor de {0} para {1} \u00e9 {2}" },
                                       { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
                                         "O alerta para {0} foi removido" },
                                       { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
                                         "O alerta para {0} e {1} foi removido" },
                                       { "ORACLE_ADAPTIVE_ACCESS_MANAGER_NAME",
                                         "Cluster do Oracle Adaptive Access Manager" },
                                       { "ORACLE_ADAPTIVE_ACCESS_MANAGER_DESC",
                                         "Cluster do Oracle Adaptive Access Manager" }, 
                                       { "Logins", "Resumo de M\u00e9tricas de Log-in" },
                                       { "LoginBlocked_raw",
                                         "Log-ins Bloqueados desde a inicializa\u00e7\u00e3o" },
                                       { "percent", "%" }, 
                                       { "LoginSuccess_raw",
                                         "Log-ins Bem-sucedidos desde a inicializa\u00e7\u00e3o" },
                                       { "LoginTotal_raw",
                                         "Total de Log-ins desde a inicializa\u00e7\u00e3o" },
                                       { "LoginFailed_raw",
                                         "Falha de Log-ins desde a inicializa\u00e7\u00e3o" },
                                       { "LoginBlocked", "Log-ins Bloqueados" },
                                       { "LoginSuccess", "Log-ins Bem-sucedidos" },
                                       { "LoginTotal", "Total de Tentativas de Log-ins" },
                                       { "LoginFailed", "Log-ins com Falha" },
                                       { "LoginChallenged", "Log-ins Desafiados" },
                                       { "LoginSucessPercent",
                                         "Taxa de Log-ins Bem-sucedidos (%)" },
                                       { "LoginFailedPercent",
                                         "Taxa de Log-ins com Falha (%)" },
                                       { "Login_Success_percent",
                                         "Taxa de Log-ins Bem-sucedidos (%)" },
                                       { "LoginChallengedPercent",
                                         "Taxa de Log-ins Desafiados (%)" },
                                       { "Login_Failed_percent",
                                         "Taxa de Log-ins com Falha (%)" },
                                       { "LoginBlockedPercent", "Log-ins Bloqueados (%)" },
                                       { "Login_Blocked_percent",
                                         "Rela\u00e7\u00e3o de Log-ins Bloqueados (%)" },
                                       { "Login_Challenged_percent",
                                         "Taxa de Log-ins Desafiados (%)" },
                                       { "Logins_rate",
                                         "Resumo da Taxa das M\u00e9tricas de Log-in" },
                                       { "LoginSuccess_persec",
                                         "Log-ins Bem-sucedidos por segundo" },
                                       { "LoginFailed_persec",
                                         "Log-ins com Falha por segundo" },
                                       { "JDBCDataStore",
                                         "Informa\u00e7\u00f5es do Armazenamento de Dados do Oracle Adaptive Access Manager" },
                                       { "JDBCURL", "JDBC URL" }, 
                                       { "version_iprop", "Vers\u00e3o" }, 
                                       { "version_cat_iprop",
                                         "Categoria da Vers\u00e3o" }, 
                                       { "serverNameLabel", "ServerNames" }, 
                                       { "appNameLabel", "appName" }, 
                                       { "Response_Status_down",
                                         "A inst\u00e2ncia do cluster do Oracle Adaptive Access Manager est\u00e1 inativa" },
                                       { "Response_Status_down_clear",
                                         "CLEARED - A inst\u00e2ncia do cluster do Oracle Adaptive Access Manager est\u00e1 ativa" }, 
                                       { "oaam_cluster_login_blocked_cond",
                                           "Os Log-ins Bloqueados {0} ultrapassaram o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" }, 
                                       { "oaam_cluster_login_blocked_cond_clear",
                                           "CLEARED - Os Log-ins Bloqueados {0} ultrapassaram o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" },
                                       { "oaam_cluster_login_success_cond",
                                           "Os Log-ins Bem-sucedidos {0} ultrapassaram o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" }, 
                                       { "oaam_cluster_login_success_cond_clear",
                                           "REMOVIDO - Os Log-ins Bem-sucedidos {0} ultrapassaram o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" },
                                       { "oaam_cluster_total_login_cond",
                                           "O Total de Tentativas de Log-in {0} est\u00e1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" }, 
                                       { "oaam_cluster_total_login_cond_clear",
                                           "CLEARED - O Total de Tentativas de Log-in {0}est\u00e1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" },
                                       { "oaam_cluster_login_failed_cond",
                                           "Os Log-ins com Falha {0} ultrapassaram o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" }, 
                                       { "oaam_cluster_login_failed_cond_clear",
                                           "CLEARED - Os Log-ins com Falha {0} ultrapassaram o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" },
                                       { "oaam_cluster_login_challenged_cond",
                                           "Os Log-ins Desafiados {0} ultrapassaram o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" }, 
                                       { "oaam_cluster_login_challenged_cond_clear",
                                           "CLEARED - Os Log-ins Desafiados {0} ultrapassaram o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" },
                                       { "oaam_cluster_LoginSucessPercent_cond",
                                           "A Taxa de Log-in Bem-sucedido (%) {0} est\u00e1 abaixo dos limites de advert\u00eancia ({1}) ou cr\u00edtico ({2})" }, 
                                       { "oaam_cluster_LoginSucessPercent_cond_clear",
                                           "REMOVIDO - A Taxa de Log-in Bem-sucedido (%) {0} est\u00e1 abaixo dos limites de advert\u00eancia ({1}) ou cr\u00edtico ({2})" },
                                       { "oaam_cluster_LoginFailedPercent_cond",
                                           "A Taxa de Log-in com Falha (%) {0} est\u00e1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" }, 
                                       { "oaam_cluster_LoginFailedPercent_cond_clear",
                                           "CLEARED - A Taxa de Log-in com Falha (%) {0} est\u00e1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" },
                                       { "oaam_cluster_LoginChallengedPercent_cond",
                                           "A Taxa de Log-in Desafiado (%) {0} est\u00e1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" }, 
                                       { "oaam_cluster_LoginChallengedPercent_cond_clear",
                                           "CLEARED - A Taxa de Log-in Desafiado (%) {0} est\u00e1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" },
                                       { "oaam_cluster_LoginBlockedPercent_cond",
                                           "A Taxa de Log-in Bloqueado (%) {0} est\u00e1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" }, 
                                       { "oaam_cluster_LoginBlockedPercent_cond_clear",
                                           "CLEARED - A Taxa de Log-in Bloqueado (%) {0} est\u00e1 acima do limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" },
                                       { "oaam_cluster_login_suc_persec_cond",
                                           "Os Log-ins Bem-sucedidos por segundo {0} ultrapassaram o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" }, 
                                       { "oaam_cluster_login_suc_persec_cond_clear",
                                           "REMOUVIDO - Os Log-ins Bem-sucedidos por segundo {0} ultrapassaram o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" },
                                       { "oaam_cluster_login_fail_persec_cond",
                                           "Os Log-ins com Falha por segundo {0} ultrapassaram o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" }, 
                                       { "oaam_cluster_login_fail_persec_cond_clear",
                                           "CLEARED - Os Log-ins com Falha por segundo {0} ultrapassaram o limite de advert\u00eancia ({1}) ou cr\u00edtico ({2})" },
                                       { "oracle_oaam_cluster_status", "Status" }, 
                                       { "oracle_oaam_cluster_response",
                                         "Resposta" },
                                                                          };

  /**
   * Called by ListResourceBundle only when it first needs its lookup map, through getObject,
   * getKeys or keySet. The map it builds stays cached in that instance, so changes to the array
   * after that point are not seen by it. Keys here match the Korean bundle's exactly. A key added
   * to one table needs a matching row in the other, or that locale falls back to its parent for
   * it.
   */
  @Override
public Object[][] getContents()
  {
    // Hands back the static array without copying it, so all instances share these rows. The rows
    // for percent, JDBCURL, serverNameLabel and appNameLabel hold the same text as in the Korean
    // bundle, so those labels do not change between the two locales.
    return contents;
  }
}
