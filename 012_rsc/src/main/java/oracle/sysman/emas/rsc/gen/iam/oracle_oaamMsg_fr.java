/*
 * Supplies French display text for monitoring labels and alert messages through the standard
 * ResourceBundle mechanism. Lookups by key are answered from one static table of key/value pairs
 * that the class hands to ListResourceBundle. Values that take arguments are MessageFormat
 * patterns. In the threshold alerts, {0} is the observed value, {1} is the warning threshold and
 * {2} is the critical threshold. Each alert key has a "_clear" twin whose text starts with
 * "CLEARED - ", for the message that goes with a cleared alert.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * The "_fr" suffix on the class name is what lets ResourceBundle.getBundle pick this class for a
 * French locale. A key that is not in the table is looked up in the parent bundles of the lookup
 * chain. If no bundle has the key, ResourceBundle.getString throws MissingResourceException. Keys
 * here are case-sensitive and must match the caller's strings exactly, including spellings such as
 * "uasge" and "LoginSucessPercent". Because the values are Strings, getString returns them without
 * a cast error.
 */
public class oracle_oaamMsg_fr extends ListResourceBundle
{
  /**
   * Each row is a two-element pair: a String key, then its French text. In patterns that carry
   * placeholders, MessageFormat treats a single apostrophe as the start of quoted text, so
   * apostrophes are written doubled. For example, formatting "L''alerte de {0} a été effacée" with
   * the argument "CPU" yields "L'alerte de CPU a été effacée". As another example,
   * oaam_total_cpu_uasge_cond with the arguments 95, 80 and 90 yields "Temps total d'utilisation
   * de l'UC : 95, seuil d'avertissement (80) ou critique (90) dépassé". Plain labels in this table
   * use single apostrophes. The array reference is final, but its rows can still be changed by
   * code in the same package.
   */
  static final Object[][] contents =
  {
    {
      "EMAGENT_DEFAULT_MESSAGE",
      "La valeur de {0} est {1}"
    },
    {
      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
      "La valeur de {0} pour {1} est {2}"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
      "L''alerte de {0} a été effacée"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
      "L''alerte de {0} pour {1} a été effacée"
    },
    {
      "ORACLE_ADAPTIVE_ACCESS_MANAGER_NAME",
      "Oracle Adaptive Access Manager"
    },
    {
      "ORACLE_ADAPTIVE_ACCESS_MANAGER_DESC",
      "Oracle Adaptive Access Manager"
    },
    {
      "j2ee_app_response",
      "Réponse"
    },
    {
      "j2ee_app_status",
      "Statut Démarré/Arrêté"
    },
    {
      "j2ee_app_response_int",
      "Réponse interne"
    },
    {
      "app_overview",
      "Mesures générales"
    },
    {
      "app_overview_sessionActive",
      "Sessions actives"
    },
    {
      "app_overview_serviceTotalTime",
      "Temps de traitement des demandes (depuis le démarrage) (ms)"
    },
    {
      "app_overview_serviceTime",
      "Temps de traitement des demandes (ms)"
    },
    {
      "app_overview_serviceCompleted",
      "Demandes (depuis le démarrage)"
    },
    {
      "app_overview_serviceThroughput",
      "Demandes (par minute)"
    },
    {
      "app_overview_ejbCacheActivationCompleted",
      "Activations de bean (depuis le démarrage)"
    },
    {
      "app_overview_ejbCacheActivationThroughput",
      "Activations de bean (par minute)"
    },
    {
      "app_overview_ejbCacheAccessCompleted",
      "Accès au cache (depuis le démarrage)"
    },
    {
      "app_overview_ejbCacheAccessThroughput",
      "Accès au cache (par minute)"
    },
    {
      "app_overview_ejbCacheActive",
      "Beans en mémoire cache"
    },
    {
      "app_overview_ejbCacheMissCompleted",
      "Accès non réussis au cache (depuis le démarrage)"
    },
    {
      "app_overview_ejbCacheMissThroughput",
      "Accès non réussis au cache (par minute)"
    },
    {
      "app_overview_ejbCacheHitPercentage",
      "Accès réussis au cache (%)"
    },
    {
      "app_overview_ejbPoolAccessCompleted",
      "Accès aux beans (depuis le démarrage)"
    },
    {
      "app_overview_ejbPoolAccessThroughput",
      "Accès aux beans (par minute)"
    },
    {
      "app_overview_ejbPoolUsedActive",
      "Beans utilisés"
    },
    {
      "app_overview_ejbPoolDestroyCompleted",
      "Suppressions de bean (depuis le démarrage)"
    },
    {
      "app_overview_ejbPoolDestroyThroughput",
      "Suppressions de bean (par minute)"
    },
    {
      "app_overview_ejbPoolFailedCompleted",
      "Echecs d'accès aux beans (depuis le démarrage)"
    },
    {
      "app_overview_ejbPoolFailedThroughput",
      "Echecs d'accès aux beans (par minute)"
    },
    {
      "app_overview_ejbPoolAccessSuccessPercentage",
      "Succès de bean (%)"
    },
    {
      "app_overview_ejbPoolAvailableActive",
      "Instances de bean libres"
    },
    {
      "app_overview_ejbTransactionCommitCompleted",
      "Validations de transaction sur bean (depuis le démarrage)"
    },
    {
      "app_overview_ejbTransactionCommitThroughput",
      "Validations de transaction sur bean (par minute)"
    },
    {
      "app_overview_ejbTransactionCommitPercentage",
      "Validation de transaction sur bean (%)"
    },
    {
      "app_overview_ejbTransactionRollbackCompleted",
      "Annulations de transaction sur bean (depuis le démarrage)"
    },
    {
      "app_overview_ejbTransactionRollbackThroughput",
      "Annulations de transaction sur bean (par minute)"
    },
    {
      "app_overview_ejbTransactionTimeoutCompleted",
      "Délais d'expiration de transaction sur bean (depuis le démarrage)"
    },
    {
      "app_overview_ejbTransactionTimeoutThroughput",
      "Délais d'expiration de transaction sur bean (par minute)"
    },
    {
      "app_overview_mdbMessageCompleted",
      "Messages MDB (depuis le démarrage)"
    },
    {
      "app_overview_mdbMessageThroughput",
      "Messages MDB (par minute)"
    },
    {
      "app_overview_mdbSuspendThroughput",
      "Suspensions MDB (par minute)"
    },
    {
      "app_overview_wmProcessedThroughput",
      "Demandes du gestionnaire de travaux (par minute)"
    },
    {
      "app_overview_wmPendingActive",
      "Demandes en attente du gestionnaire de travaux"
    },
    {
      "web_module",
      "Mesures de module Web"
    },
    {
      "web_module_name",
      "Nom du module Web"
    },
    {
      "web_module_sessionActive",
      "Sessions actives"
    },
    {
      "web_module_serviceTotalTime",
      "Temps de traitement des demandes (depuis le démarrage) (ms)"
    },
    {
      "web_module_serviceTime",
      "Temps de traitement des demandes (ms)"
    },
    {
      "web_module_serviceThroughput",
      "Demandes (par minute)"
    },
    {
      "web_module_serviceCompleted",
      "Demandes (depuis le démarrage)"
    },
    {
      "ejb_module",
      "Mesures de module EJB"
    },
    {
      "ejb_module_name",
      "Nom du module EJB"
    },
    {
      "ejb_module_ejbCacheActivationCompleted",
      "Activations de bean (depuis le démarrage)"
    },
    {
      "ejb_module_ejbCacheActivationThroughput",
      "Activations de bean (par minute)"
    },
    {
      "ejb_module_ejbCacheActive",
      "Beans en mémoire cache"
    },
    {
      "ejb_module_ejbCacheMissCompleted",
      "Accès non réussis au cache (depuis le démarrage)"
    },
    {
      "ejb_module_ejbCacheMissThroughput",
      "Accès non réussis au cache (par minute)"
    },
    {
      "ejb_module_ejbCacheHitPercentage",
      "Accès réussis au cache (%)"
    },
    {
      "ejb_module_ejbPoolAccessCompleted",
      "Accès aux beans (depuis le démarrage)"
    },
    {
      "ejb_module_ejbPoolAccessThroughput",
      "Accès aux beans (par minute)"
    },
    {
      "ejb_module_ejbPoolUsedActive",
      "Beans utilisés"
    },
    {
      "ejb_module_ejbPoolDestroyCompleted",
      "Suppressions de bean (depuis le démarrage)"
    },
    {
      "ejb_module_ejbPoolDestroyThroughput",
      "Suppressions de bean (par minute)"
    },
    {
      "ejb_module_ejbPoolFailedCompleted",
      "Echecs d'accès aux beans (depuis le démarrage)"
    },
    {
      "ejb_module_ejbPoolFailedThroughput",
      "Echecs d'accès aux beans (par minute)"
    },
    {
      "ejb_module_ejbPoolAccessSuccessPercentage",
      "Accès aux beans réussis (%)"
    },
    {
      "ejb_module_ejbPoolAvailableActive",
      "Instances de bean libres"
    },
    {
      "ejb_module_ejbTransactionCommitCompleted",
      "Validations de transaction sur bean (depuis le démarrage)"
    },
    {
      "ejb_module_ejbTransactionCommitThroughput",
      "Validations de transaction sur bean (par minute)"
    },
    {
      "ejb_module_ejbTransactionRollbackCompleted",
      "Annulations de transaction sur bean (depuis le démarrage)"
    },
    {
      "ejb_module_ejbTransactionRollbackThroughput",
      "Annulations de transaction sur bean (par minute)"
    },
    {
      "ejb_module_ejbTransactionTimeoutCompleted",
      "Délais d'expiration de transaction sur bean (depuis le démarrage)"
    },
    {
      "ejb_module_ejbTransactionTimeoutThroughput",
      "Délais d'expiration de transaction sur bean (par minute)"
    },
    {
      "servlet_jsp",
      "Mesures de servlet/JSP"
    },
    {
      "servlet_jsp_name",
      "Nom"
    },
    {
      "servlet_jsp_webModuleName",
      "Nom du module Web"
    },
    {
      "servlet_jsp_serviceTotalTime",
      "Temps de traitement des demandes (depuis le démarrage) (ms)"
    },
    {
      "servlet_jsp_serviceTime",
      "Temps de traitement des demandes (ms)"
    },
    {
      "servlet_jsp_serviceThroughput",
      "Demandes (par minute)"
    },
    {
      "servlet_jsp_serviceCompleted",
      "Demandes (depuis le démarrage)"
    },
    {
      "servlet_jsp_serviceAvg",
      "Temps de traitement moyen des demandes (ms)"
    },
    {
      "servlet_jsp_reloadCompleted",
      "Rechargements (depuis le démarrage)"
    },
    {
      "servlet_jsp_reloadThroughput",
      "Rechargements (par minute)"
    },
    {
      "deployment_servlet_jsp_delta_int",
      "Servlet/JSP de déploiement - Mesures internes delta"
    },
    {
      "service_deltaCompleted_col_label",
      "Nombre d'exécutions du servlet/de JSP au cours de la dernière période"
    },
    {
      "service_deltaTime_col_label",
      "Temps passé à l'exécution du servlet/de JSP au cours de la dernière période (secondes)"
    },
    {
      "interval_col_label",
      "intervalle, secondes"
    },
    {
      "deployment_servlet_jsp_delta",
      "Servlet/JSP de déploiement - Mesures delta"
    },
    {
      "deployment_ejb_transaction",
      "Mesures de transaction EJB"
    },
    {
      "ejb_name",
      "Nom EJB"
    },
    {
      "ejb_transaction_ejbTransactionCommitCompleted",
      "Validations de transaction sur bean (depuis le démarrage)"
    },
    {
      "ejb_transaction_ejbTransactionCommitThroughput",
      "Validations de transaction sur bean (par minute)"
    },
    {
      "ejb_transaction_ejbTransactionRollbackCompleted",
      "Annulations de transaction sur bean (depuis le démarrage)"
    },
    {
      "ejb_transaction_ejbTransactionRollbackThroughput",
      "Annulations de transaction sur bean (par minute)"
    },
    {
      "ejb_transaction_ejbTransactionTimeoutCompleted",
      "Délais d'expiration de transaction sur bean (depuis le démarrage)"
    },
    {
      "ejb_transaction_ejbTransactionTimeoutThroughput",
      "Délais d'expiration de transaction sur bean (par minute)"
    },
    {
      "ejb_transaction_ejbTransactionCommitPercentage",
      "Validation de transaction sur bean (%)"
    },
    {
      "deployment_datasource",
      "Mesures de source de données"
    },
    {
      "datasource_name",
      "Nom de source de données"
    },
    {
      "datasource_connectionInUse",
      "Connexions utilisées"
    },
    {
      "datasource_connectionCreated",
      "Connexions créées (depuis le démarrage)"
    },
    {
      "datasource_connectionCreatedThroughput",
      "Connexions créées (par minute)"
    },
    {
      "datasource_connectionPoolSizeActive",
      "Taille de pool de connexions"
    },
    {
      "datasource_connectionRequestFailuresCompleted",
      "Echecs de demandes de connexion (depuis le démarrage)"
    },
    {
      "datasource_connectionRequestFailuresThroughput",
      "Echecs de demandes de connexion (par minute)"
    },
    {
      "datasource_connectionRequestsCompleted",
      "Demandes de connexion (depuis le démarrage)"
    },
    {
      "datasource_connectionRequestsThroughput",
      "Demandes de connexion (par minute)"
    },
    {
      "datasource_connectionSuccessPercentage",
      "Connexions établies (%)"
    },
    {
      "datasource_connectionRefreshFailures",
      "Echecs de régénération de connexion (depuis le démarrage)"
    },
    {
      "datasource_connectionRefreshFailuresThroughput",
      "Echecs de régénération de connexion (par minute)"
    },
    {
      "datasource_connectionLeaksCompleted",
      "Pertes de connexion (depuis le démarrage)"
    },
    {
      "datasource_connectionLeaksThroughput",
      "Pertes de connexion (par minute)"
    },
    {
      "datasource_connectionAvailableActive",
      "Connexions disponibles"
    },
    {
      "datasource_connectionUnavailableActive",
      "Connexions non disponibles"
    },
    {
      "datasource_stmtCacheAddedCompleted",
      "Instructions ajoutées au cache (depuis le démarrage)"
    },
    {
      "datasource_stmtCacheAddedThroughput",
      "Instructions ajoutées au cache (par minute)"
    },
    {
      "datasource_stmtCacheSizeActive",
      "Taille du cache d'instructions"
    },
    {
      "datasource_stmtCacheDiscardedCompleted",
      "Instructions éliminées du cache (depuis le démarrage)"
    },
    {
      "datasource_stmtCacheDiscardedThroughput",
      "Instructions éliminées du cache (par minute)"
    },
    {
      "datasource_stmtCacheSatisfiedCompleted",
      "Instructions en mémoire cache utilisées (depuis le démarrage)"
    },
    {
      "datasource_stmtCacheSatisfiedThroughput",
      "Instructions en mémoire cache utilisées (par minute)"
    },
    {
      "datasource_stmtCacheNotSatisfiedCompleted",
      "Instructions du cache non utilisées (depuis le démarrage)"
    },
    {
      "datasource_stmtCacheNotSatisfiedThroughput",
      "Instructions du cache non utilisées (par minute)"
    },
    {
      "datasource_stmtCacheSatisfiedPercentage",
      "Instructions en mémoire cache utilisées (%)"
    },
    {
      "datasource_state",
      "Etat"
    },
    {
      "datasource_connectionWaitersActive",
      "Demandes de connexion en attente"
    },
    {
      "datasource_connectionWaitFailuresCompleted",
      "Demandes de connexion en attente ayant échoué (depuis le démarrage)"
    },
    {
      "datasource_connectionWaitFailuresThroughput",
      "Demandes de connexion en attente ayant échoué (par minute)"
    },
    {
      "datasource_connectionWaitSuccessesCompleted",
      "Succès des attentes de connexion (depuis le démarrage)"
    },
    {
      "datasource_connectionWaitSuccessesThroughput",
      "Succès des attentes de connexion (par minute)"
    },
    {
      "datasource_connectionWaitsCompleted",
      "Demandes de connexion ayant attendu (depuis le démarrage)"
    },
    {
      "datasource_connectionWaitsThroughput",
      "Demandes de connexion ayant attendu (par minute)"
    },
    {
      "datasource_connectionWaitSuccessesPercentage",
      "Succès des attentes de connexion (%)"
    },
    {
      "resource_usage",
      "Utilisation des ressources"
    },
    {
      "resource_memory_kb",
      "Utilisation de la mémoire (ko)"
    },
    {
      "kb",
      "ko"
    },
    {
      "resource_memory_pct",
      "Utilisation de la mémoire (%)"
    },
    {
      "percent",
      "%"
    },
    {
      "resource_cpu_pct",
      "Utilisation de l'UC (%)"
    },
    {
      "Logins",
      "Récapitulatif des connexions"
    },
    {
      "LoginBlocked_raw",
      "Nombre de connexions bloquées (depuis le démarrage)"
    },
    {
      "LoginSuccess_raw",
      "Connexions établies (depuis le démarrage)"
    },
    {
      "LoginTotal_raw",
      "Nombre total de connexions (depuis le démarrage)"
    },
    {
      "LoginFailed_raw",
      "Echecs de connexion (depuis le démarrage)"
    },
    {
      "LoginSuccess_persec",
      "Connexions établies par seconde (depuis le démarrage)"
    },
    {
      "LoginFailed_persec",
      "Echecs de connexion par seconde (depuis le démarrage)"
    },
    {
      "LoginBlocked",
      "Connexions bloquées"
    },
    {
      "LoginSuccess_delta_persec",
      "Connexions établies par seconde"
    },
    {
      "LoginFailed_delta_persec",
      "Connexions ayant échoué par seconde"
    },
    {
      "LoginSuccess",
      "Connexions réussies"
    },
    {
      "LoginTotal",
      "Nombre total de connexions"
    },
    {
      "LoginFailed",
      "Connexions ayant échoué"
    },
    {
      "LoginChallenged",
      "Connexions avec questions Challenge"
    },
    {
      "LoginSucessPercent",
      "Connexions établies (%)"
    },
    {
      "Login_Success_percent",
      "Connexions établies (%)"
    },
    {
      "LoginFailedPercent",
      "Connexions ayant échoué (%)"
    },
    {
      "Login_Failed_percent",
      "Connexions ayant échoué (%)"
    },
    {
      "LoginChallengedPercent",
      "Connexions avec questions Challenge (%)"
    },
    {
      "Login_Blocked_percent",
      "Connexions bloquées (%)"
    },
    {
      "LoginBlockedPercent",
      "Connexions bloquées (%)"
    },
    {
      "Login_Challenged_percent",
      "Connexions avec questions Challenge (%)"
    },
    {
      "Models_Execution",
      "Récapitulatif du traitement des stratégies"
    },
    {
      "Models_ExecutionActiveThreads",
      "Threads actifs de traitement des stratégies"
    },
    {
      "Models_ExecutionAvgExecutionTime",
      "Temps moyen de traitement pour l'ensemble des stratégies (depuis le démarrage) (ms)"
    },
    {
      "ms",
      "ms"
    },
    {
      "Models_ExecutionCompleted",
      "Stratégies traitées (depuis le démarrage)"
    },
    {
      "Models_ExecutionCompleted_del",
      "Stratégies traitées"
    },
    {
      "Models_ExecutionMaxActive",
      "Nombre maximal de threads actifs (depuis le démarrage)"
    },
    {
      "Models_ExecutionMaxTime",
      "Temps maximal d'exécution d'une stratégie (depuis le démarrage) (ms)"
    },
    {
      "Models_ExecutionMinTime",
      "Temps minimal d'exécution d'une stratégie (depuis le démarrage) (ms)"
    },
    {
      "Models_ExecutionTotalTime",
      "Temps de traitement de l'ensemble des stratégies (depuis le démarrage) (ms)"
    },
    {
      "ProcessRules",
      "Récapitulatif du traitement des API de règles"
    },
    {
      "ProcessRulesActiveThreads",
      "Threads actifs d'API de règles "
    },
    {
      "ProcessRulesAvgExecutionTime",
      "Temps moyen de traitement pour toutes les API de règles (depuis le démarrage) (ms)"
    },
    {
      "ProcessRulesCompleted",
      "API de règles terminées (depuis le démarrage)"
    },
    {
      "ProcessRulesCompleted_del",
      "API de règles terminées"
    },
    {
      "ProcessRulesMaxActive",
      "Nombre maximal de threads actifs d'API de règles (depuis le démarrage)"
    },
    {
      "ProcessRulesMaxTime",
      "Temps maximal de traitement d'une API de règles (depuis le démarrage) (ms)"
    },
    {
      "ProcessRulesMinTime",
      "Temps minimal de traitement d'une API de règles (depuis le démarrage) (ms)"
    },
    {
      "ProcessRulesTotalTime",
      "Temps de traitement de toutes les API de règles (depuis le démarrage) (ms)"
    },
    {
      "RunTimes_Execution",
      "Récapitulatif du traitement des points de reprise"
    },
    {
      "RunTimes_ExecutionActiveThreads",
      "Threads actifs de point de reprise"
    },
    {
      "RunTimes_ExecutionAvgExecutionTime",
      "Temps moyen de traitement pour tous les points de reprise (depuis le démarrage) (ms)"
    },
    {
      "RunTimes_ExecutionCompleted",
      "Points de reprise traités (depuis le démarrage)"
    },
    {
      "RunTimes_ExecutionCompleted_del",
      "Points de reprise traités"
    },
    {
      "RunTimes_ExecutionMaxActive",
      "Nombre maximal de threads actifs de point de reprise (depuis le démarrage)"
    },
    {
      "RunTimes_ExecutionMaxTime",
      "Temps maximal de traitement d'un point de reprise (depuis le démarrage) (ms)"
    },
    {
      "RunTimes_ExecutionMinTime",
      "Temps minimal de traitement d'un point de reprise (depuis le démarrage) (ms)"
    },
    {
      "RunTimes_ExecutionTotalTime",
      "Temps de traitement de l'ensemble des points de reprise (depuis le démarrage) (ms)"
    },
    {
      "Rules_Execution",
      "Récapitulatif de l'exécution de règle"
    },
    {
      "Rules_ExecutionActiveThreads",
      "Threads actifs d'exécution de règle"
    },
    {
      "Rules_ExecutionAvgExecutionTime",
      "Temps moyen d'exécution pour l'ensemble des demandes de règle (depuis le démarrage) (ms)"
    },
    {
      "Rules_ExecutionCompleted",
      "Demandes de règle terminées (depuis le démarrage)"
    },
    {
      "Rules_ExecutionCompleted_del",
      "Demandes de règle terminées"
    },
    {
      "Rules_ExecutionMaxActive",
      "Nombre maximal de threads actifs d'exécution de règle (depuis le démarrage)"
    },
    {
      "Rules_ExecutionMaxTime",
      "Temps maximal d'exécution d'une demande de règle (depuis le démarrage) (ms)"
    },
    {
      "Rules_ExecutionMinTime",
      "Temps minimal d'exécution d'une demande de règle (depuis le redémarrage) (ms)"
    },
    {
      "Rules_ExecutionTotalTime",
      "Temps de traitement de l'ensemble des demandes de règle (depuis le démarrage) (ms)"
    },
    {
      "UpdateAuthStatus",
      "Récapitulatif de mise à jour du statut d'autorisation"
    },
    {
      "UpdateAuthStatusActiveThreads",
      "Threads actifs de mise à jour du statut d'autorisation"
    },
    {
      "UpdateAuthStatusAvgExecutionTime",
      "Temps moyen d'exécution pour toutes les mises à jour de statut d'autorisation (ms)"
    },
    {
      "UpdateAuthStatusCompleted",
      "Mise à jour du statut d'autorisation terminée (depuis le démarrage)"
    },
    {
      "UpdateAuthStatusCompleted_del",
      "Mise à jour du statut d'autorisation terminée"
    },
    {
      "UpdateAuthStatusMaxActive",
      "Nombre maximal de threads actifs de mise à jour de statut d'autorisation (depuis le démarrage)"
    },
    {
      "UpdateAuthStatusMaxTime",
      "Temps maximal d'exécution d'une mise à jour de statut d'autorisation (ms)"
    },
    {
      "UpdateAuthStatusMinTime",
      "Temps minimal d'exécution d'une mise à jour de statut d'autorisation (ms)"
    },
    {
      "UpdateAuthStatusTotalTime",
      "Temps de traitement de toutes les mises à jour de statut d'autorisation (ms)"
    },
    {
      "UpdateLog",
      "Récapitulatif de mise à jour du journal"
    },
    {
      "UpdateLogActiveThreads",
      "Threads actifs de mise à jour du journal"
    },
    {
      "UpdateLogAvgExecutionTime",
      "Temps moyen de traitement pour toutes les mises à jour du journal (depuis le démarrage) (ms)"
    },
    {
      "UpdateLogCompleted",
      "Mise à jour du journal terminée (depuis le démarrage)"
    },
    {
      "UpdateLogCompleted_del",
      "Mise à jour du journal terminée"
    },
    {
      "UpdateLogMaxActive",
      "Nombre maximal de threads actifs de mise à jour du journal (depuis le démarrage)"
    },
    {
      "UpdateLogMaxTime",
      "Temps maximal de traitement d'une mise à jour du journal (ms)"
    },
    {
      "UpdateLogMinTime",
      "Temps minimal de traitement d'une mise à jour du journal (ms)"
    },
    {
      "UpdateLogTotalTime",
      "Temps de traitement de toutes les mises à jour du journal (depuis le démarrage) (ms)"
    },
    {
      "version_iprop",
      "Version"
    },
    {
      "version_cat_iprop",
      "Catégorie de version"
    },
    {
      "serverNameLabel",
      "Noms de serveur"
    },
    {
      "appNameLabel",
      "Nom d'application"
    },
    {
      "WEBLOGIC_HOME_LABEL",
      "Répertoire de base WebLogic"
    },
    {
      "WEBLOGIC_HOME_NAME",
      "Répertoire de base WebLogic"
    },
    {
      "j2ee_monMode_iprop",
      "Mode de surveillance"
    },
    {
      "server_type_iprop",
      "Type de serveur"
    },
    {
      "partitionName_iprop",
      "Partition de domaine qui héberge cette application"
    },
    {
      "Response_Status_down",
      "L'instance Oracle Adaptive Access Manager est arrêtée"
    },
    {
      "Response_Status_down_clear",
      "CLEARED - L'instance Oracle Adaptive Access Manager est démarrée"
    },
    {
      "oaam_total_cpu_uasge_cond",
      "Temps total d''utilisation de l''UC : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_cpu_uasge_cond_clear",
      "CLEARED - Temps total d''utilisation de l''UC : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_memory_uasge_cond",
      "Utilisation totale de la mémoire : {0}, seuil d''avertissement ({1}) ou seuil ({2}) dépassé"
    },
    {
      "oaam_total_memory_uasge_cond_clear",
      "CLEARED - Utilisation totale de la mémoire : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_memory_uasge_pct_cond",
      "Utilisation totale de la mémoire : {0} (%), seuil d''avertissement ({1}) ou seuil ({2}) dépassé"
    },
    {
      "oaam_total_memory_uasge_pct_cond_clear",
      "CLEARED - Utilisation totale de la mémoire : {0} (%), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_active_threads_cond",
      "Nombre total de threads actifs : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_active_threads_cond_clear",
      "CLEARED - Nombre total de threads actifs : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_avg_exec_time_cond",
      "Temps moyen d''exécution (mise à jour du journal) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_avg_exec_time_cond_clear",
      "CLEARED - Temps moyen d''exécution (mise à jour du journal) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_request_complete_cond",
      "Nombre total de demandes terminées (mise à jour du journal) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_request_complete_cond_clear",
      "CLEARED - Nombre total de demandes terminées (mise à jour du journal) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_active_threads_cond",
      "Nombre maximal de threads actifs (mise à jour du journal, depuis le démarrage) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_active_threads_cond_clear",
      "CLEARED - Nombre maximal de threads actifs (mise à jour du journal, depuis le démarrage) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_time_cond",
      "Temps maximal pour une demande (mise à jour du journal, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_time_cond_clear",
      "CLEARED - Temps maximal pour une demande (mise à jour du journal, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_min_time_cond",
      "Temps minimal pour une demande (mise à jour du journal, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_min_time_cond_clear",
      "CLEARED - Temps minimal pour une demande (mise à jour du journal, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_time_cond",
      "Temps de traitement de toutes les demandes (mise à jour du journal, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_time_cond_clear",
      "CLEARED - Temps de traitement de toutes les demandes (mise à jour du journal, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_active_threads_up_cond",
      "Nombre total de threads actifs (mise à jour du statut d''autorisation) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_active_threads_up_cond_clear",
      "CLEARED - Nombre total de threads actifs (mise à jour du statut d''autorisation) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_avg_exec_time_up_cond",
      "Temps moyen d''exécution (mise à jour du statut d''autorisation) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_avg_exec_time_up_cond_clear",
      "CLEARED - Temps moyen d''exécution (mise à jour du statut d''autorisation) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_request_complete_up_cond",
      "Nombre total de demandes terminées (mise à jour du statut d''autorisation) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_request_complete_up_cond_clear",
      "CLEARED - Nombre total de demandes terminées (mise à jour du statut d''autorisation) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_active_threads_up_cond",
      "Nombre maximal de threads actifs (mise à jour du statut d''autorisation, depuis le démarrage) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_active_threads_up_cond_clear",
      "CLEARED - Nombre maximal de threads actifs (mise à jour du statut d''autorisation, depuis le démarrage) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_time_up_cond",
      "Temps maximal pour une demande (mise à jour du statut d''autorisation, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_time_up_cond_clear",
      "CLEARED - Temps maximal pour une demande (mises à jour du statut d''autorisation, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_min_time_up_cond",
      "Temps minimal pour une demande (mise à jour du statut d''autorisation, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_min_time_up_cond_clear",
      "CLEARED - Temps minimal pour une demande (mise à jour du statut d''autorisation, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_time_up_cond",
      "Temps de traitement de toutes les demandes (mise à jour du statut d''autorisation, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_time_up_cond_clear",
      "CLEARED - Temps de traitement de toutes les demandes (mise à jour du statut d''autorisation, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_active_threads_process_cond",
      "Nombre total de threads actifs (traitement de l''API de règles) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_active_threads_process_cond_clear",
      "CLEARED - Nombre total de threads actifs (traitement de l''API de règles) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_avg_exec_time_process_cond",
      "Temps moyen d''exécution (traitement de l''API de règles) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_avg_exec_time_process_cond_clear",
      "CLEARED - Temps moyen d''exécution (traitement de l''API de règles) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_request_complete_process_cond",
      "Nombre total de demandes terminées (traitement de l''API de règles) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_request_complete_process_cond_clear",
      "CLEARED - Nombre total de demandes terminées (traitement de l''API de règles) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_active_threads_process_cond",
      "Nombre maximal de threads actifs (traitement de l''API de règles, depuis le démarrage) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_active_threads_process_cond_clear",
      "CLEARED - Nombre maximal de threads actifs (traitement de l''API de règles, depuis le démarrage) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_time_process_cond",
      "Temps maximal pour une demande (traitement de l''API de règles, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_time_process_cond_clear",
      "CLEARED - Temps maximal pour une demande (traitement de l''API de règles, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_min_time_process_cond",
      "Temps minimal pour une demande (traitement de l''API de règles, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_min_time_process_cond_clear",
      "CLEARED - Temps minimal pour une demande (traitement de l''API de règles, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_time_process_cond",
      "Temps de traitement de toutes les demandes (traitement de l''API de règles, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_time_process_cond_clear",
      "CLEARED - Temps de traitement de toutes les demandes (traitement de l''API de règles, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_active_threads_run_cond",
      "Nombre total de threads actifs (exécution de point de reprise) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_active_threads_run_cond_clear",
      "CLEARED - Nombre total de threads actifs (exécution de point de reprise) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_active_threads_run_cond",
      "Nombre maximal de threads actifs (exécution de point de reprise, depuis le démarrage) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_active_threads_run_cond_clear",
      "CLEARED - Nombre maximal de threads actifs (exécution de point de reprise, depuis le démarrage) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_avg_cp_exec_time_cond",
      "Temps moyen de traitement des points de reprise : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_avg_cp_exec_time_cond_clear",
      "CLEARED - Temps moyen de traitement des points de reprise : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_cp_complete_cond",
      "Nombre total de points de reprise traités : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_cp_complete_cond_clear",
      "CLEARED - Nombre total de points de reprise traités {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_time_cp_cond",
      "Durée maximale d''un point de reprise (depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_time_cp_cond_clear",
      "CLEARED - Temps maximal pour un point de reprise (depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_min_time_cp_cond",
      "Durée minimale d''un point de reprise (depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_min_time_cp_cond_clear",
      "CLEARED - Temps minimal pour un point de reprise (depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_time_cp_cond",
      "Temps de traitement de l''ensemble des points de reprise (depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_time_cp_cond_clear",
      "CLEARED - Temps de traitement de tous les points de reprise (depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_active_threads_rules_cond",
      "Nombre total de threads actifs (exécution de règle) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_active_threads_rules_cond_clear",
      "CLEARED - Nombre total de threads actifs (exécution de règle) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_avg_exec_time_rules_cond",
      "Temps moyen d''exécution (exécution de règle) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_avg_exec_time_rules_cond_clear",
      "CLEARED - Temps moyen d''exécution (exécution de règle) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_request_complete_rules_cond",
      "Nombre total de demandes terminées (exécution de règle) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_request_complete_rules_cond_clear",
      "CLEARED - Nombre total de demandes terminées (exécution de règle) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_active_threads_rules_cond",
      "Nombre maximal de threads actifs (exécution de règle, depuis le démarrage) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_active_threads_rules_cond_clear",
      "CLEARED - Nombre maximal de threads actifs (exécution de règle, depuis le démarrage) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_time_rules_cond",
      "Temps maximal pour une demande (exécution de règle, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_time_rules_cond_clear",
      "CLEARED - Temps maximal pour une demande (exécution de règle, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_min_time_rules_cond",
      "Temps minimal pour une demande (exécution de règle, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_min_time_rules_cond_clear",
      "CLEARED - Temps minimal pour une demande (exécution de règle, depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_time_rules_cond",
      "Temps de traitement de toutes les demandes (Rules_Execution) (depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_time_rules_cond_clear",
      "CLEARED - Temps de traitement de toutes les demandes (exécution de règle) (depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_active_threads_model_cond",
      "Nombre total de threads actifs (exécution de stratégie) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_active_threads_model_cond_clear",
      "CLEARED - Nombre total de threads actifs (exécution de stratégie) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_active_threads_model_cond",
      "Nombre maximal de threads actifs (exécution de stratégie, depuis le démarrage) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_active_threads_model_cond_clear",
      "CLEARED - Nombre maximal de threads actifs (exécution de stratégie, depuis le démarrage) : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_avg_pol_exec_time_cond",
      "Temps moyen d''exécution de toutes les stratégies : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_avg_pol_exec_time_cond_clear",
      "CLEARED - Temps moyen d''exécution de toutes les stratégies : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_pol_complete_cond",
      "Nombre total de stratégies traitées : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_pol_complete_cond_clear",
      "CLEARED - Nombre total de stratégies traitées : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_time_pol_cond",
      "Temps d''exécution maximal pour une stratégie (depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_max_time_pol_cond_clear",
      "CLEARED - Temps maximal d''exécution pour une stratégie (depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_min_time_pol_cond",
      "Temps d''exécution minimal pour une stratégie (depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_min_time_pol_cond_clear",
      "CLEARED - Temps minimal d''exécution pour une stratégie (depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_time_pol_cond",
      "Temps de traitement de l''ensemble des stratégies (depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_time_pol_cond_clear",
      "CLEARED - Temps de traitement de toutes les stratégies (depuis le démarrage) : {0} (ms), seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_login_blocked_cond",
      "Connexions bloquées au cours du dernier intervalle de collecte : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_login_blocked_cond_clear",
      "CLEARED - Connexions bloquées au cours du dernier intervalle de collecte : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_login_success_cond",
      "Connexions établies au cours du dernier intervalle de collecte : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_login_success_cond_clear",
      "CLEARED - Connexions établies au cours du dernier intervalle de collecte : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_login_cond",
      "Nombre total de tentatives de connexion au cours du dernier intervalle de collecte : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_total_login_cond_clear",
      "CLEARED - Nombre total de tentatives de connexion au cours du dernier intervalle de collecte : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_login_failed_cond",
      "Echecs de connexion au cours du dernier intervalle de collecte : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_login_failed_cond_clear",
      "CLEARED - Echecs de connexion au cours du dernier intervalle de collecte : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_login_challenged_cond",
      "Connexions avec questions Challenge au cours du dernier intervalle de collecte : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_login_challenged_cond_clear",
      "CLEARED - Connexions avec questions Challenge au cours du dernier intervalle de collecte : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé"
    },
    {
      "oaam_LoginSucessPercent_cond",
      "Le nombre de connexions établies (%) au cours du dernier intervalle de collecte ({0}) est en dessous du seuil d''avertissement ({1}) ou critique ({2})"
    },
    {
      "oaam_LoginSucessPercent_cond_clear",
      "CLEARED - Le nombre de connexions établies (%) au cours du dernier intervalle de collecte ({0}) est en dessous du seuil d''avertissement ({1}) ou critique ({2})"
    },
    {
      "oaam_LoginFailedPercent_cond",
      "Le nombre de connexions ayant échoué (%) au cours du dernier intervalle de collecte ({0}) dépasse le seuil d''avertissement ({1}) ou critique ({2})"
    },
    {
      "oaam_LoginFailedPercent_cond_clear",
      "CLEARED - Le nombre de connexions ayant échoué (%) au cours du dernier intervalle de collecte ({0}) dépasse le seuil d''avertissement ({1}) ou critique ({2})"
    },
    {
      "oaam_LoginChallengedPercent_cond",
      "Le nombre de connexions ayant fait l''objet de questions Challenge (%) au cours du dernier intervalle de collecte ({0}) dépasse le seuil d''avertissement ({1}) ou critique ({2})"
    },
    {
      "oaam_LoginChallengedPercent_cond_clear",
      "CLEARED - Le nombre de connexions ayant fait l''objet de questions Challenge (%) au cours du dernier intervalle de collecte ({0}) dépasse le seuil d''avertissement ({1}) ou critique ({2})"
    },
    {
      "oaam_LoginBlockedPercent_cond",
      "Le nombre de connexions bloquées (%) au cours du dernier intervalle de collecte ({0}) dépasse le seuil d''avertissement ({1}) ou critique ({2})"
    },
    {
      "oaam_LoginBlockedPercent_cond_clear",
      "CLEARED - Le nombre de connexions bloquées ayant fait l''objet de questions Challenge (%) au cours du dernier intervalle de collecte ({0}) dépasse le seuil d''avertissement ({1}) ou critique ({2})"
    },
    {
      "ActiveThreads",
      "Nombre total de threads actifs d'exécution de stratégie"
    },
    {
      "AvgExecutionTime",
      "Temps moyen d'exécution pour l'ensemble des stratégies (depuis le démarrage) (ms)"
    },
    {
      "Completed",
      "Stratégies traitées (depuis le démarrage)"
    },
    {
      "MaxActive",
      "Nombre maximal de threads actifs d'exécution de stratégie (depuis le démarrage)"
    },
    {
      "MaxTime",
      "Temps maximal d'exécution d'une stratégie (depuis le démarrage) (ms)"
    },
    {
      "MinTime",
      "Temps minimal d'exécution d'une stratégie (depuis le démarrage) (ms)"
    },
    {
      "TotalTime",
      "Temps de traitement de l'ensemble des stratégies (depuis le démarrage) (ms)"
    },
    {
      "ApplicationRuntimeName",
      "Nom du runtime de l'application"
    },
    {
      "Models_ExecutionCompleted_raw",
      "Nombre total de stratégies traitées"
    },
    {
      "ProcessRulesCompleted_raw",
      "Nombre total de règles traitées"
    },
    {
      "RunTimes_ExecutionCompleted_raw",
      "Nombre total d'exécutions de point de reprise terminées"
    },
    {
      "Rules_ExecutionCompleted_raw",
      "Nombre total d'exécutions de règles"
    },
    {
      "UpdateAuthStatusCompleted_raw",
      "Nombre total de mises à jour de statut d'autorisation terminées"
    },
    {
      "j2ee_isJRFEnabled_iprop",
      "Est compatible JRF"
    },
    {
      "module_servlet_jsp",
      "Mesures de servlet/JSP par module"
    },
    {
      "module_servlet_jsp_webModuleName",
      "Nom du module Web"
    },
    {
      "module_servlet_jsp_serviceTotalTime",
      "Temps de traitement des demandes (depuis le démarrage) (ms)"
    },
    {
      "module_servlet_jsp_serviceTime",
      "Temps de traitement des demandes (ms)"
    },
    {
      "module_servlet_jsp_serviceThroughput",
      "Demandes (par minute)"
    },
    {
      "module_servlet_jsp_serviceCompleted",
      "Demandes (depuis le démarrage)"
    },
    {
      "module_servlet_jsp_serviceAvg",
      "Temps de traitement moyen des demandes (ms)"
    },
    {
      "module_servlet_jsp_reloadCompleted",
      "Rechargements (depuis le démarrage)"
    },
    {
      "module_servlet_jsp_reloadThroughput",
      "Rechargements (par minute)"
    },
    {
      "app_servlet_jsp",
      "Mesures de servlet/JSP par application"
    },
    {
      "app_servlet_jsp_serviceTotalTime",
      "Temps de traitement des demandes (depuis le démarrage) (ms)"
    },
    {
      "app_servlet_jsp_serviceTime",
      "Temps de traitement des demandes (ms)"
    },
    {
      "app_servlet_jsp_serviceThroughput",
      "Demandes (par minute)"
    },
    {
      "app_servlet_jsp_serviceCompleted",
      "Demandes (depuis le démarrage)"
    },
    {
      "app_servlet_jsp_serviceAvg",
      "Temps de traitement moyen des demandes (ms)"
    },
    {
      "app_servlet_jsp_reloadCompleted",
      "Rechargements (depuis le démarrage)"
    },
    {
      "app_servlet_jsp_reloadThroughput",
      "Rechargements (par minute)"
    },
    {
      "deployment_module_ejb_transaction",
      "Mesures de transaction EJB du module"
    },
    {
      "module_ejb_transaction_ejbTransactionCommitCompleted",
      "Validations de transaction sur bean (depuis le démarrage)"
    },
    {
      "module_ejb_transaction_ejbTransactionCommitThroughput",
      "Validations de transaction sur bean (par minute)"
    },
    {
      "module_ejb_transaction_ejbTransactionRollbackCompleted",
      "Annulations de transaction sur bean (depuis le démarrage)"
    },
    {
      "module_ejb_transaction_ejbTransactionRollbackThroughput",
      "Annulations de transaction sur bean (par minute)"
    },
    {
      "module_ejb_transaction_ejbTransactionTimeoutCompleted",
      "Délais d'expiration de transaction sur bean (depuis le démarrage)"
    },
    {
      "module_ejb_transaction_ejbTransactionTimeoutThroughput",
      "Délais d'expiration de transaction sur bean (par minute)"
    },
    {
      "module_ejb_transaction_ejbTransactionCommitPercentage",
      "Validation de transaction sur bean (%)"
    },
    {
      "deployment_app_ejb_transaction",
      "Mesures de transaction EJB de l'application"
    },
    {
      "app_ejb_transaction_ejbTransactionCommitCompleted",
      "Validations de transaction sur bean (depuis le démarrage)"
    },
    {
      "app_ejb_transaction_ejbTransactionCommitThroughput",
      "Validations de transaction sur bean (par minute)"
    },
    {
      "app_ejb_transaction_ejbTransactionRollbackCompleted",
      "Annulations de transaction sur bean (depuis le démarrage)"
    },
    {
      "app_ejb_transaction_ejbTransactionRollbackThroughput",
      "Annulations de transaction sur bean (par minute)"
    },
    {
      "app_ejb_transaction_ejbTransactionTimeoutCompleted",
      "Délais d'expiration de transaction sur bean (depuis le démarrage)"
    },
    {
      "app_ejb_transaction_ejbTransactionTimeoutThroughput",
      "Délais d'expiration de transaction sur bean (par minute)"
    },
    {
      "app_ejb_transaction_ejbTransactionCommitPercentage",
      "Validation de transaction sur bean (%)"
    },
    {
      "datasource_state_metric",
      "Mesure d'état de source de données"
    },
    {
      "datasource_state_state",
      "Etat"
    },
    {
      "deployment_app_level_work_manager",
      "Mesures du gestionnaire de travaux au niveau de l'application de déploiement"
    },
    {
      "deployment_app_level_work_manager_name",
      "Nom du gestionnaire de travaux"
    },
    {
      "deployment_app_level_work_manager_wmProcessedCompleted",
      "Demandes du gestionnaire de travaux (depuis le démarrage)"
    },
    {
      "deployment_app_level_work_manager_wmProcessedThroughput",
      "Demandes du gestionnaire de travaux (par minute)"
    },
    {
      "deployment_app_level_work_manager_wmPendingActive",
      "Demandes en attente du gestionnaire de travaux"
    },
    {
      "deployment_app_level_work_manager_wmStuckActive",
      "Threads bloqués du gestionnaire de travaux"
    },
    {
      "deployment_work_manager",
      "Mesures du gestionnaire de travaux de déploiement"
    },
    {
      "deployment_work_manager_wmProcessedCompleted",
      "Demandes du gestionnaire de travaux (depuis le démarrage)"
    },
    {
      "deployment_work_manager_wmProcessedThroughput",
      "Demandes du gestionnaire de travaux (par minute)"
    },
    {
      "deployment_work_manager_wmPendingActive",
      "Demandes en attente du gestionnaire de travaux"
    },
    {
      "deployment_work_manager_wmStuckActive",
      "Threads bloqués du gestionnaire de travaux"
    },
    {
      "module",
      "Mesures du module de déploiement"
    },
    {
      "deployment_module_sessionActive",
      "Sessions actives"
    },
    {
      "app_module",
      "Mesures de module de déploiement par application"
    },
    {
      "deployment_app_module_sessionActive",
      "Sessions actives"
    },
    {
      "ejb_pool",
      "Mesures de pool EJB"
    },
    {
      "ejb_pool_poolAccessCompleted",
      "Accès aux beans (depuis le démarrage)"
    },
    {
      "ejb_pool_poolAccessThroughput",
      "Accès aux beans (par minute)"
    },
    {
      "ejb_pool_poolUsedActive",
      "Beans utilisés"
    },
    {
      "ejb_pool_poolDestroyCompleted",
      "Suppressions de bean (depuis le démarrage)"
    },
    {
      "ejb_pool_poolDestroyThroughput",
      "Suppressions de bean (par minute)"
    },
    {
      "ejb_pool_poolFailedCompleted",
      "Echecs d'accès aux beans (depuis le démarrage)"
    },
    {
      "ejb_pool_poolFailedThroughput",
      "Echecs d'accès aux beans (par minute)"
    },
    {
      "ejb_pool_poolAccessSuccessPercentage",
      "Succès d'accès aux beans (%)"
    },
    {
      "ejb_pool_poolAvailableActive",
      "Beans disponibles"
    },
    {
      "module_ejb_pool",
      "Mesures du pool EJB du module"
    },
    {
      "module_ejb_pool_poolAccessCompleted",
      "Accès aux beans (depuis le démarrage)"
    },
    {
      "module_ejb_pool_poolAccessThroughput",
      "Accès aux beans (par minute)"
    },
    {
      "module_ejb_pool_poolUsedActive",
      "Beans utilisés"
    },
    {
      "module_ejb_pool_poolDestroyCompleted",
      "Suppressions de bean (depuis le démarrage)"
    },
    {
      "module_ejb_pool_poolDestroyThroughput",
      "Suppressions de bean (par minute)"
    },
    {
      "module_ejb_pool_poolFailedCompleted",
      "Echecs d'accès aux beans (depuis le démarrage)"
    },
    {
      "module_ejb_pool_poolFailedThroughput",
      "Echecs d'accès aux beans (par minute)"
    },
    {
      "module_ejb_pool_poolAccessSuccessPercentage",
      "Succès d'accès aux beans (%)"
    },
    {
      "module_ejb_pool_poolAvailableActive",
      "Beans disponibles"
    },
    {
      "app_ejb_pool",
      "Mesures du pool EJB de l'application"
    },
    {
      "app_ejb_pool_poolAccessCompleted",
      "Accès aux beans (depuis le démarrage)"
    },
    {
      "app_ejb_pool_poolAccessThroughput",
      "Accès aux beans (par minute)"
    },
    {
      "app_ejb_pool_poolUsedActive",
      "Beans utilisés"
    },
    {
      "app_ejb_pool_poolDestroyCompleted",
      "Suppressions de bean (depuis le démarrage)"
    },
    {
      "app_ejb_pool_poolDestroyThroughput",
      "Suppressions de bean (par minute)"
    },
    {
      "app_ejb_pool_poolFailedCompleted",
      "Echecs d'accès aux beans (depuis le démarrage)"
    },
    {
      "app_ejb_pool_poolFailedThroughput",
      "Echecs d'accès aux beans (par minute)"
    },
    {
      "app_ejb_pool_poolAccessSuccessPercentage",
      "Succès d'accès aux beans (%)"
    },
    {
      "app_ejb_pool_poolAvailableActive",
      "Beans disponibles"
    },
    {
      "mdb",
      "Mesures EJB orientées message"
    },
    {
      "mdb_mdbMessageCompleted",
      "Messages MDB (depuis le démarrage)"
    },
    {
      "mdb_mdbMessageThroughput",
      "Messages MDB (par minute)"
    },
    {
      "module_mdb",
      "Mesures EJB orientées message du module"
    },
    {
      "module_mdb_mdbMessageCompleted",
      "Messages MDB (depuis le démarrage)"
    },
    {
      "module_mdb_mdbMessageThroughput",
      "Messages MDB (par minute)"
    },
    {
      "app_module_mdb",
      "Mesures EJB orientées message de l'application"
    },
    {
      "app_mdb_mdbMessageCompleted",
      "Messages MDB (depuis le démarrage)"
    },
    {
      "app_mdb_mdbMessageThroughput",
      "Messages MDB (par minute)"
    },
    {
      "ejb_cache",
      "Mesures de cache EJB"
    },
    {
      "ejb_cache_cacheActivationCompleted",
      "Activations de bean (depuis le démarrage)"
    },
    {
      "ejb_cache_cacheActivationThroughput",
      "Activations de bean (par minute)"
    },
    {
      "ejb_cache_cacheAccessCompleted",
      "Accès au cache (depuis le démarrage)"
    },
    {
      "ejb_cache_cacheAccessThroughput",
      "Accès au cache (par minute)"
    },
    {
      "ejb_cache_cacheActive",
      "Beans en mémoire cache"
    },
    {
      "ejb_cache_cacheMissCompleted",
      "Accès non réussis au cache (depuis le démarrage)"
    },
    {
      "ejb_cache_cacheMissThroughput",
      "Accès non réussis au cache (par minute)"
    },
    {
      "ejb_cache_cacheHitPercentage",
      "Accès réussis au cache (%)"
    },
    {
      "ejb_cache_cachePassivationCompleted",
      "Passivations de cache (depuis le démarrage)"
    },
    {
      "ejb_cache_cachePassivationThroughput",
      "Passivations de cache (par minute)"
    },
    {
      "module_ejb_cache",
      "Mesures du cache EJB du module"
    },
    {
      "module_ejb_cache_cacheActivationCompleted",
      "Activations de bean (depuis le démarrage)"
    },
    {
      "module_ejb_cache_cacheActivationThroughput",
      "Activations de bean (par minute)"
    },
    {
      "module_ejb_cache_cacheAccessCompleted",
      "Accès au cache (depuis le démarrage)"
    },
    {
      "module_ejb_cache_cacheAccessThroughput",
      "Accès au cache (par minute)"
    },
    {
      "module_ejb_cache_cacheActive",
      "Beans en mémoire cache"
    },
    {
      "module_ejb_cache_cacheMissCompleted",
      "Accès non réussis au cache (depuis le démarrage)"
    },
    {
      "module_ejb_cache_cacheMissThroughput",
      "Accès non réussis au cache (par minute)"
    },
    {
      "module_ejb_cache_cacheHitPercentage",
      "Accès réussis au cache (%)"
    },
    {
      "module_ejb_cache_cachePassivationCompleted",
      "Passivations de cache (depuis le démarrage)"
    },
    {
      "module_ejb_cache_cachePassivationThroughput",
      "Passivations de cache (par minute)"
    },
    {
      "app_ejb_cache",
      "Mesures du cache EJB de l'application"
    },
    {
      "app_ejb_cache_cacheActivationCompleted",
      "Activations de bean (depuis le démarrage)"
    },
    {
      "app_ejb_cache_cacheActivationThroughput",
      "Activations de bean (par minute)"
    },
    {
      "app_ejb_cache_cacheAccessCompleted",
      "Accès au cache (depuis le démarrage)"
    },
    {
      "app_ejb_cache_cacheAccessThroughput",
      "Accès au cache (par minute)"
    },
    {
      "app_ejb_cache_cacheActive",
      "Beans en mémoire cache"
    },
    {
      "app_ejb_cache_cacheMissCompleted",
      "Accès non réussis au cache (depuis le démarrage)"
    },
    {
      "app_ejb_cache_cacheMissThroughput",
      "Accès non réussis au cache (par minute)"
    },
    {
      "app_ejb_cache_cacheHitPercentage",
      "Accès réussis au cache (%)"
    },
    {
      "app_ejb_cache_cachePassivationCompleted",
      "Passivations de cache (depuis le démarrage)"
    },
    {
      "app_ejb_cache_cachePassivationThroughput",
      "Passivations de cache (par minute)"
    },
    {
      "app_connection_pool_connectionOpen_active_cond",
      "Nombre de connexions de connecteur ouvertes : {0}."
    },
    {
      "app_connection_pool_connectionOpen_active_cond_clear",
      "CLEARED - Nombre de connexions de connecteur ouvertes : {0}."
    },
    {
      "app_connection_pool_connectionClose_tp_cond",
      "Nombre de connexions de connecteur fermées : {0} (par minute)."
    },
    {
      "app_connection_pool_connectionClose_tp_cond_clear",
      "CLEARED - Nombre de connexions de connecteur fermées : {0} (par minute)."
    },
    {
      "app_connection_pool_connectionCreate_tp_cond",
      "Nombre de connexions de connecteur créées : {0} (par minute)."
    },
    {
      "app_connection_pool_connectionCreate_tp_cond_clear",
      "CLEARED - Nombre de connexions de connecteur créées : {0} (par minute)."
    },
    {
      "app_connection_pool_connectionDestroyError_tp_cond",
      "Nombre de connexions de connecteur détruites en raison d''une erreur : {0} (par minute)."
    },
    {
      "app_connection_pool_connectionDestroyError_tp_cond_clear",
      "CLEARED - Nombre de connexions de connecteur détruites en raison d''une erreur : {0} (par minute)."
    },
    {
      "app_connection_pool_connectionDestroyShrink_tp_cond",
      "Nombre de connexions de connecteur détruites en raison de la fermeture des connexions libres : {0} (par minute)."
    },
    {
      "app_connection_pool_connectionDestroyShrink_tp_cond_clear",
      "CLEARED - Nombre de connexions de connecteur détruites en raison de la fermeture des connexions libres : {0} (par minute)."
    },
    {
      "app_connection_pool_connectionDestroy_tp_cond",
      "Nombre de connexions de connecteur détruites : {0} (par minute)."
    },
    {
      "app_connection_pool_connectionDestroy_tp_cond_clear",
      "CLEARED - Nombre de connexions de connecteur détruites : {0} (par minute)."
    },
    {
      "app_connection_pool_connectionSatisfied_tp_cond",
      "Nombre de connexions de connecteur satisfaites : {0} (par minute)."
    },
    {
      "app_connection_pool_connectionSatisfied_tp_cond_clear",
      "CLEARED - Nombre de connexions de connecteur satisfaites : {0} (par minute)."
    },
    {
      "app_connection_pool_connectionRejected_tp_cond",
      "Nombre de connexions de connecteur rejetées : {0} (par minute)."
    },
    {
      "app_connection_pool_connectionRejected_tp_cond_clear",
      "CLEARED - Nombre de connexions de connecteur rejetées : {0} (par minute)."
    },
    {
      "app_connection_pool_connectionFree_active_cond",
      "Nombre de connexions de connecteur libres : {0}."
    },
    {
      "app_connection_pool_connectionFree_active_cond_clear",
      "CLEARED - Nombre de connexions de connecteur libres : {0}."
    },
    {
      "app_connection_pool_connectionUnavailable_active_cond",
      "Nombre de connexions de connecteur non disponibles : {0}."
    },
    {
      "app_connection_pool_connectionUnavailable_active_cond_clear",
      "CLEARED - Nombre de connexions de connecteur non disponibles : {0}."
    },
    {
      "app_connection_pool_connectionWaiters_active_cond",
      "Nombre de processus en attente de connexion de connecteur : {0}."
    },
    {
      "app_connection_pool_connectionWaiters_active_cond_clear",
      "CLEARED - Nombre de processus en attente de connexion de connecteur : {0}."
    },
    {
      "app_connection_pool_connectionRecycled_tp_cond",
      "Nombre de connexions de connecteur recyclées : {0} (par minute)."
    },
    {
      "app_connection_pool_connectionRecycled_tp_cond_clear",
      "CLEARED - Nombre de connexions de connecteur recyclées : {0} (par minute)."
    },
    {
      "app_connection_pool_connectionOpenActive",
      "Connexions ouvertes"
    },
    {
      "app_connection_pool_connectionCloseThroughput",
      "Connexions fermées (par minute)"
    },
    {
      "app_connection_pool_connectionCreateThroughput",
      "Connexions créées (par minute)"
    },
    {
      "app_connection_pool_connectionDestroyErrorThroughput",
      "Connexions détruites en raison d'une erreur (par minute)"
    },
    {
      "app_connection_pool_connectionDestroyShrinkThroughput",
      "Connexions détruites par fermeture des connexions libres (par minute)"
    },
    {
      "app_connection_pool_connectionDestroyThroughput",
      "Connexions détruites (par minute)"
    },
    {
      "app_connection_pool_connectionSatisfiedThroughput",
      "Demandes de connexion satisfaites (par minute)"
    },
    {
      "app_connection_pool_connectionRejectedThroughput",
      "Demandes de connexion rejetées (par minute)"
    },
    {
      "app_connection_pool_connectionFreeActive",
      "Connexions libres"
    },
    {
      "app_connection_pool_connectionUnavailableActive",
      "Connexions non disponibles"
    },
    {
      "app_connection_pool_connectionWaitersActive",
      "Processus en attente de connexion"
    },
    {
      "app_connection_pool_connectionRecycledThroughput",
      "Connexions recyclées (par minute)"
    },
    {
      "module_ejb_modulemdbSuspend_tp_cond",
      "Suspensions MDB pour le module EJB {0} : {1} (par minute)."
    },
    {
      "module_ejb_modulemdbSuspend_tp_cond_clear",
      "CLEARED - Suspensions MDB pour le module EJB {0} : {1} (par minute)."
    },
    {
      "connector_connection_pool_connectionOpen_active_cond",
      "Nombre de connexions de connecteur ouvertes pour le pool {0} : {1}."
    },
    {
      "connector_connection_pool_connectionOpen_active_cond_clear",
      "CLEARED - Nombre de connexions de connecteur ouvertes pour le pool {0} : {1}."
    },
    {
      "connector_connection_pool_connectionClose_tp_cond",
      "Nombre de connexions de connecteur fermées pour le pool {0} : {1} (par minute)."
    },
    {
      "connector_connection_pool_connectionClose_tp_cond_clear",
      "CLEARED - Nombre de connexions de connecteur fermées pour le pool {0} : {1} (par minute)."
    },
    {
      "connector_connection_pool_connectionCreate_tp_cond",
      "Nombre de connexions de connecteur créées pour le pool {0} : {1} (par minute)."
    },
    {
      "connector_connection_pool_connectionCreate_tp_cond_clear",
      "CLEARED - Nombre de connexions de connecteur créées pour le pool {0} : {1} (par minute)."
    },
    {
      "connector_connection_pool_connectionDestroyError_tp_cond",
      "Nombre de connexions de connecteur détruites en raison d''une erreur pour le pool {0} : {1} (par minute)."
    },
    {
      "connector_connection_pool_connectionDestroyError_tp_cond_clear",
      "CLEARED - Nombre de connexions de connecteur détruites en raison d''une erreur pour le pool {0} : {1} (par minute)."
    },
    {
      "connector_connection_pool_connectionDestroyShrink_tp_cond",
      "Nombre de connexions de connecteur détruites en raison de la fermeture des connexions libres pour le pool {0} : {1} (par minute)."
    },
    {
      "connector_connection_pool_connectionDestroyShrink_tp_cond_clear",
      "CLEARED - Nombre de connexions de connecteur détruites en raison de la fermeture des connexions libres pour le pool {0} : {1} (par minute)."
    },
    {
      "connector_connection_pool_connectionDestroy_tp_cond",
      "Nombre de connexions de connecteur détruites pour le pool {0} : {1} (par minute)."
    },
    {
      "connector_connection_pool_connectionDestroy_tp_cond_clear",
      "CLEARED - Nombre de connexions de connecteur détruites pour le pool {0} : {1} (par minute)."
    },
    {
      "connector_connection_pool_connectionSatisfied_tp_cond",
      "Nombre de connexions de connecteur satisfaites pour le pool {0} : {1} (par minute)."
    },
    {
      "connector_connection_pool_connectionSatisfied_tp_cond_clear",
      "CLEARED - Nombre de connexions de connecteur satisfaites pour le pool {0} : {1} (par minute)."
    },
    {
      "connector_connection_pool_connectionRejected_tp_cond",
      "Nombre de connexions de connecteur rejetées pour le pool {0} : {1} (par minute)."
    },
    {
      "connector_connection_pool_connectionRejected_tp_cond_clear",
      "CLEARED - Nombre de connexions de connecteur rejetées pour le pool {0} : {1} (par minute)."
    },
    {
      "connector_connection_pool_connectionFree_active_cond",
      "Nombre de connexions de connecteur libres pour le pool {0} : {1}."
    },
    {
      "connector_connection_pool_connectionFree_active_cond_clear",
      "CLEARED - Nombre de connexions de connecteur libres pour le pool {0} : {1}."
    },
    {
      "connector_connection_pool_connectionUnavailable_active_cond",
      "Nombre de connexions de connecteur non disponibles pour le pool {0} : {1}."
    },
    {
      "connector_connection_pool_connectionUnavailable_active_cond_clear",
      "CLEARED - Nombre de connexions de connecteur non disponibles pour le pool {0} : {1}."
    },
    {
      "connector_connection_pool_connectionWaiters_active_cond",
      "Nombre de processus en attente de connexion de connecteur pour le pool {0} : {1}."
    },
    {
      "connector_connection_pool_connectionWaiters_active_cond_clear",
      "CLEARED - Nombre de processus en attente de connexion de connecteur pour le pool {0} : {1}."
    },
    {
      "connector_connection_pool_connectionRecycled_tp_cond",
      "Nombre de connexions de connecteur recyclées pour le pool {0} : {1} (par minute)."
    },
    {
      "connector_connection_pool_connectionRecycled_tp_cond_clear",
      "CLEARED - Nombre de connexions de connecteur recyclées pour le pool {0} : {1} (par minute)."
    },
    {
      "deployment_connector_connection_pool",
      "Mesures de pool de connexions de connecteur"
    },
    {
      "connector_connection_pool_name",
      "Nom de pool de connexions"
    },
    {
      "connector_connection_pool_connectionOpenActive",
      "Connexions ouvertes"
    },
    {
      "connector_connection_pool_connectionCloseThroughput",
      "Connexions fermées (par minute)"
    },
    {
      "connector_connection_pool_connectionCreateThroughput",
      "Connexions créées (par minute)"
    },
    {
      "connector_connection_pool_connectionDestroyErrorThroughput",
      "Connexions détruites en raison d'une erreur (par minute)"
    },
    {
      "connector_connection_pool_connectionDestroyShrinkThroughput",
      "Connexions détruites par fermeture des connexions libres (par minute)"
    },
    {
      "connector_connection_pool_connectionDestroyThroughput",
      "Connexions détruites (par minute)"
    },
    {
      "connector_connection_pool_connectionSatisfiedThroughput",
      "Demandes de connexion satisfaites (par minute)"
    },
    {
      "connector_connection_pool_connectionRejectedThroughput",
      "Demandes de connexion rejetées (par minute)"
    },
    {
      "connector_connection_pool_connectionFreeActive",
      "Connexions libres"
    },
    {
      "connector_connection_pool_connectionUnavailableActive",
      "Connexions non disponibles"
    },
    {
      "connector_connection_pool_connectionWaitersActive",
      "Processus en attente de connexion"
    },
    {
      "connector_connection_pool_connectionRecycledThroughput",
      "Connexions recyclées (par minute)"
    },
    {
      "app_datasource_connectionInUse_active_cond",
      "Nombre de connexions utilisées : {0}."
    },
    {
      "app_datasource_connectionInUse_active_cond_clear",
      "CLEARED - Nombre de connexions utilisées : {0}."
    },
    {
      "app_datasource_connectionSuccess_percentage_cond",
      "Taux de connexions établies : {0} %."
    },
    {
      "app_datasource_connectionSuccess_percentage_cond_clear",
      "CLEARED - Taux de connexions établies : {0} %."
    },
    {
      "app_datasource_connectionAvailable_active_cond",
      "Nombre de connexions disponibles : {0}."
    },
    {
      "app_datasource_connectionAvailable_active_cond_clear",
      "CLEARED - Nombre de connexions disponibles : {0}."
    },
    {
      "app_datasource_stmtCacheSatisfied_percentage_cond",
      "Taux d''utilisation des instructions en mémoire cache : {0} %."
    },
    {
      "app_datasource_stmtCacheSatisfied_percentage_cond_clear",
      "CLEARED - Taux d''utilisation des instructions en mémoire cache : {0} %."
    },
    {
      "app_datasource_connectionWaiters_active_cond",
      "Nombre de demandes de connexion en attente : {0}."
    },
    {
      "app_datasource_connectionWaiters_active_cond_clear",
      "CLEARED - Nombre de demandes de connexion en attente : {0}."
    },
    {
      "app_datasource_connectionCreated_tp_cond",
      "Connexions créées : {0} (par minute)."
    },
    {
      "app_datasource_connectionCreated_tp_cond_clear",
      "CLEARED - Connexions créées : {0} (par minute)."
    },
    {
      "app_datasource_connectionRequests_tp_cond",
      "Demandes de connexion : {0} (par minute)."
    },
    {
      "app_datasource_connectionRequests_tp_cond_clear",
      "CLEARED - Demandes de connexion : {0} (par minute)."
    },
    {
      "app_datasource_stmtCacheAdded_tp_cond",
      "Instructions ajoutées au cache : {0} (par minute)."
    },
    {
      "app_datasource_stmtCacheAdded_tp_cond_clear",
      "CLEARED - Instructions ajoutées au cache : {0} (par minute)."
    },
    {
      "app_datasource_stmtCacheSatisfied_tp_cond",
      "Instructions de cache utilisées : {0} (par minute)."
    },
    {
      "app_datasource_stmtCacheSatisfied_tp_cond_clear",
      "CLEARED - Instructions de cache utilisées : {0} (par minute)."
    },
    {
      "app_datasource_stmtCacheNotSatisfied_tp_cond",
      "Instructions de cache non utilisées : {0} (par minute)."
    },
    {
      "app_datasource_stmtCacheNotSatisfied_tp_cond_clear",
      "CLEARED - Instructions de cache non utilisées : {0} (par minute)."
    },
    {
      "app_datasource_connectionWaitSuccesses_tp_cond",
      "Succès d''attente de connexion : {0} (par minute)."
    },
    {
      "app_datasource_connectionWaitSuccesses_tp_cond_clear",
      "CLEARED - Succès d''attente de connexion : {0} (par minute)."
    },
    {
      "app_datasource_connectionWaits_tp_cond",
      "Connexions ayant attendu : {0} (par minute)."
    },
    {
      "app_datasource_connectionWaits_tp_cond_clear",
      "CLEARED - Connexions ayant attendu : {0} (par minute)."
    },
    {
      "app_datasource_connectionPoolSize_active_cond",
      "Taille du pool de connexions : {0}."
    },
    {
      "app_datasource_connectionPoolSize_active_cond_clear",
      "CLEARED - Taille du pool de connexions : {0}."
    },
    {
      "app_datasource_stmtCacheSize_active_cond",
      "Taille du cache : {0}."
    },
    {
      "app_datasource_stmtCacheSize_active_cond_clear",
      "CLEARED - Taille du cache : {0}."
    },
    {
      "app_datasource_connectionWaitSuccesses_percentage_cond",
      "Succès d''attente de connexion : {0} %."
    },
    {
      "app_datasource_connectionWaitSuccesses_percentage_cond_clear",
      "CLEARED - Succès d''attente de connexion : {0} %."
    },
    {
      "app_datasource_connectionInUseActive",
      "Connexions utilisées"
    },
    {
      "app_datasource_connectionCreatedThroughput",
      "Connexions créées (par minute)"
    },
    {
      "app_datasource_connectionPoolSizeActive",
      "Taille de pool de connexions"
    },
    {
      "app_datasource_connectionRequestsThroughput",
      "Demandes de connexion (par minute)"
    },
    {
      "app_datasource_connectionSuccessPercentage",
      "Connexions établies (%)"
    },
    {
      "app_datasource_connectionAvailableActive",
      "Connexions disponibles"
    },
    {
      "app_datasource_stmtCacheAddedThroughput",
      "Instructions ajoutées au cache (par minute)"
    },
    {
      "app_datasource_stmtCacheSizeActive",
      "Taille du cache d'instructions"
    },
    {
      "app_datasource_stmtCacheSatisfiedThroughput",
      "Instructions en mémoire cache utilisées (par minute)"
    },
    {
      "app_datasource_stmtCacheNotSatisfiedThroughput",
      "Instructions en mémoire cache non utilisées (par minute)"
    },
    {
      "app_datasource_stmtCacheSatisfiedPercentage",
      "Instructions en mémoire cache utilisées (%)"
    },
    {
      "app_datasource_connectionWaitersActive",
      "Demandes de connexion en attente"
    },
    {
      "app_datasource_connectionWaitSuccessesThroughput",
      "Succès des attentes de connexion (par minute)"
    },
    {
      "app_datasource_connectionWaitsThroughput",
      "Demandes de connexion en attente (par minute)"
    },
    {
      "app_datasource_connectionWaitSuccessesPercentage",
      "Succès des attentes de connexion (%)"
    },
    {
      "ejb_modulemdbSuspend_tp_cond",
      "Suspensions MDB pour l''EJB {0} (module EJB {1}) : {2} (par minute)."
    },
    {
      "ejb_modulemdbSuspend_tp_cond_clear",
      "CLEARED - Suspensions MDB pour l''EJB {0} (module EJB {1}) : {2} (par minute)."
    },
    {
      "app_ejb_modulemdbSuspend_tp_cond",
      "Suspensions MDB : {0} (par minute)."
    },
    {
      "app_ejb_modulemdbSuspend_tp_cond_clear",
      "CLEARED - Suspensions MDB : {0} (par minute)."
    },
    {
      "module_ejb_status",
      "Statut MDB pour l''EJB {0} (module EJB {1}) : {2}."
    },
    {
      "module_ejb_status_clear",
      "CLEARED - Statut MDB pour l''EJB {0} (module EJB {1}) : {2}."
    },
    {
      "deployment_connection_pool",
      "Mesures de connecteur"
    },
    {
      "app_mdb_mdbSuspendThroughput",
      "Suspensions MDB (par minute)"
    },
    {
      "mdb_status",
      "Statut du bean orienté message"
    },
    {
      "module_mdb_mdbSuspendThroughput",
      "Suspensions MDB (par minute)"
    },
    {
      "mdb_mdbSuspendThroughput",
      "Suspensions MDB (par minute)"
    },
    {
      "deployment_all_datasources",
      "Mesures de toutes les sources de données"
    },
    {
      "app_datasource_connectionCreatedCompleted",
      "Connexions créées (depuis le démarrage)"
    },
    {
      "app_datasource_connectionRequestFailuresCompleted",
      "Echecs de demandes de connexion (depuis le démarrage)"
    },
    {
      "app_datasource_connectionRequestsCompleted",
      "Demandes de connexion (depuis le démarrage)"
    },
    {
      "app_datasource_stmtCacheAddedCompleted",
      "Instructions ajoutées au cache (depuis le démarrage)"
    },
    {
      "app_datasource_stmtCacheSatisfiedCompleted",
      "Instructions en mémoire cache utilisées (depuis le démarrage)"
    },
    {
      "app_datasource_stmtCacheNotSatisfiedCompleted",
      "Instructions en mémoire cache non utilisées (depuis le démarrage)"
    },
    {
      "app_datasource_connectionWaitSuccessesCompleted",
      "Succès des attentes de connexion (depuis le démarrage)"
    },
    {
      "app_datasource_connectionWaitsCompleted",
      "Demandes de connexion ayant attendu (depuis le démarrage)"
    },
    {
      "connector_connection_pool_connectionCloseCompleted",
      "Connexions fermées (depuis le démarrage)"
    },
    {
      "connector_connection_pool_connectionDestroyErrorCompleted",
      "Connexions détruites en raison d'une erreur (depuis le démarrage)"
    },
    {
      "connector_connection_pool_connectionDestroyShrinkCompleted",
      "Connexions détruites par fermeture des connexions libres (depuis le démarrage)"
    },
    {
      "connector_connection_pool_connectionDestroyCompleted",
      "Connexions détruites (depuis le démarrage)"
    },
    {
      "connector_connection_pool_connectionSatisfiedCompleted",
      "Demandes de connexion satisfaites (depuis le démarrage)"
    },
    {
      "connector_connection_pool_connectionRejectedCompleted",
      "Demandes de connexion rejetées (depuis le démarrage)"
    },
    {
      "connector_connection_pool_connectionRecycledCompleted",
      "Connexions recyclées (depuis le démarrage)"
    },
    {
      "mdb_mdbSuspendCompleted",
      "Suspensions MDB (depuis le démarrage)"
    },
    {
      "connector_connection_pool_connectionCreateCompleted",
      "Connexions créées (depuis le démarrage)"
    },
    {
      "app_connection_pool_connectionCloseCompleted",
      "Connexions fermées (depuis le démarrage)"
    },
    {
      "app_connection_pool_connectionCreateCompleted",
      "Connexions créées (depuis le démarrage)"
    },
    {
      "app_connection_pool_connectionDestroyErrorCompleted",
      "Connexions détruites en raison d'une erreur (depuis le démarrage)"
    },
    {
      "app_connection_pool_connectionDestroyShrinkCompleted",
      "Connexions détruites par fermeture des connexions libres (depuis le démarrage)"
    },
    {
      "app_connection_pool_connectionDestroyCompleted",
      "Connexions détruites (depuis le démarrage)"
    },
    {
      "app_connection_pool_connectionSatisfiedCompleted",
      "Demandes de connexion satisfaites (depuis le démarrage)"
    },
    {
      "app_connection_pool_connectionRejectedCompleted",
      "Demandes de connexion rejetées (depuis le démarrage)"
    },
    {
      "app_connection_pool_connectionRecycledCompleted",
      "Connexions recyclées (depuis le démarrage)"
    },
    {
      "module_mdb_mdbSuspendCompleted",
      "Suspensions MDB (depuis le démarrage)"
    },
    {
      "app_mdb_mdbSuspendCompleted",
      "Suspensions MDB (depuis le démarrage)"
    },
    {
      "app_state",
      "Mesures d'état d'application"
    },
    {
      "app_state_state",
      "Etat d'application"
    },
    {
      "application_state_cond",
      "Etat d''application : {0}."
    },
    {
      "mdb_jmsDestination",
      "Destination JMS"
    },
    {
      "app_log_file_monitoring",
      "Surveillance des fichiers journaux"
    },
    {
      "app_log_file_name",
      "Nom de fichier journal"
    },
    {
      "app_log_file_match_pattern",
      "Modèle de recherche"
    },
    {
      "app_log_file_ignore_pattern",
      "Ignorer le modèle"
    },
    {
      "app_log_file_timestamp",
      "Horodatage"
    },
    {
      "app_log_file_match_count",
      "Nbre de lignes du fichier journal contenant le mot recherché"
    },
    {
      "app_log_file_message",
      "Contenu concordant trouvé dans le fichier journal"
    },
    {
      "app_log_file_match_count_cond",
      "{0}. {1}, seuil d''avertissement ({2}) ou critique ({3}) dépassé."
    },
    {
      "app_log_file_match_count_cond_clear",
      "CLEARED - {0}. {1}, seuil d''avertissement ({2}) ou critique ({3}) dépassé."
    },
    {
      "oaam_log_file_monitoring",
      "Surveillance des fichiers journaux"
    },
    {
      "oaam_log_file_name",
      "Nom de fichier journal"
    },
    {
      "oaam_log_file_match_pattern",
      "Modèle de recherche"
    },
    {
      "oaam_log_file_ignore_pattern",
      "Ignorer le modèle"
    },
    {
      "oaam_log_file_timestamp",
      "Horodatage"
    },
    {
      "oaam_log_file_match_count",
      "Nbre de lignes du fichier journal contenant le mot recherché"
    },
    {
      "oaam_log_file_message",
      "Contenu concordant trouvé dans le fichier journal"
    },
    {
      "oaam_log_file_match_count_cond",
      "{0}. {1}, seuil d''avertissement ({2}) ou critique ({3}) dépassé."
    },
    {
      "oaam_log_file_match_count_cond_clear",
      "CLEARED - {0}. {1}, seuil d''avertissement ({2}) ou critique ({3}) dépassé."
    },
    {
      "oaam_log_file_first_occur_time",
      "Première occurrence"
    },
    {
      "oaam_log_file_last_occur_time",
      "Dernière occurrence"
    },
    {
      "computed_app_name",
      "Nom de MBean du déploiement d'application (en fonction de la propriété AppVersion)"
    },
    {
      "j2ee_simple_appname_iprop",
      "Nom simple du déploiement d'application"
    },
    {
      "j2ee_app_version_iprop",
      "Version du déploiement d'application"
    },
    {
      "j2ee_app_jee_ws_port_rollup_ait",
      "Temps moyen d''appel pour l''adresse dans un intervalle de cinq minutes : {0}."
    },
    {
      "j2ee_app_jee_ws_port_rollup_rec",
      "Débit d''erreurs de réponse pour l''adresse dans un intervalle de cinq minutes : {0}."
    },
    {
      "j2ee_app_jee_ws_port_rollup_inv",
      "Débit d''appels pour l''adresse dans un intervalle de cinq minutes : {0}."
    },
    {
      "j2ee_app_webservices_port_flt",
      "Débit d''erreurs pour l''adresse dans un intervalle de cinq minutes : {0}."
    },
    {
      "j2ee_app_webservices_port_inv",
      "Débit d''appels pour l''adresse dans un intervalle de cinq minutes : {0}."
    },
    {
      "ejb_modulemdbMessage_tp_cond",
      "Messages MDB pour l''EJB {0}, module EJB {1} : {2} (par minute)."
    },
    {
      "module_ejb_modulemdbMessage_tp_cond",
      "Messages MDB pour le module EJB {0} : {1} (par minute)."
    },
    {
      "app_ejb_modulemdbMessage_tp_cond",
      "Messages MDB : {0} (par minute)."
    },
    {
      "ejb_pool_ejbPoolAccess_tp_cond",
      "Accès aux beans pour l''EJB {0}, module EJB {1} : {2} (par minute)."
    },
    {
      "ejb_pool_ejbPoolDestroy_tp_cond",
      "Suppressions de bean pour l''EJB {0}, module EJB {1} : {2} (par minute)."
    },
    {
      "ejb_pool_ejbPoolFailed_tp_cond",
      "Echecs d''accès aux beans pour l''EJB {0}, module EJB {1} : {2} (par minute)."
    },
    {
      "ejb_pool_ejbPoolUsed_active_cond",
      "Nombre de beans utilisés pour l''EJB {0}, module EJB {1} : {2}."
    },
    {
      "ejb_pool_ejbPoolAccessSuccess_percentage_cond",
      "Taux de succès des accès aux beans pour l''EJB {0}, module EJB {1} : {2} %."
    },
    {
      "ejb_pool_ejbPoolAvailable_active_cond",
      "Nombre de beans disponibles pour l''EJB {0}, module EJB {1} : {2}."
    },
    {
      "module_ejb_pool_ejbPoolAccess_tp_cond",
      "Accès aux beans pour le module EJB {0} : {1} (par minute)."
    },
    {
      "module_ejb_pool_ejbPoolDestroy_tp_cond",
      "Suppressions de bean pour le module EJB {0} : {1} (par minute)."
    },
    {
      "module_ejb_pool_ejbPoolFailed_tp_cond",
      "Echecs d''accès aux beans pour le module EJB {0} : {1} (par minute)."
    },
    {
      "module_ejb_pool_ejbPoolUsed_active_cond",
      "Nombre de beans utilisés pour le module EJB {0} : {1}."
    },
    {
      "module_ejb_pool_ejbPoolAccessSuccess_percentage_cond",
      "Taux de succès des accès aux beans pour le module EJB {0} : {1} %."
    },
    {
      "module_ejb_pool_ejbPoolAvailable_active_cond",
      "Nombre de beans disponibles pour le module EJB {0} : {1}."
    },
    {
      "app_ejb_pool_ejbPoolAccess_tp_cond",
      "Accès aux beans : {0} (par minute)."
    },
    {
      "app_ejb_pool_ejbPoolDestroy_tp_cond",
      "Suppressions de bean : {0} (par minute)."
    },
    {
      "app_ejb_pool_ejbPoolFailed_tp_cond",
      "Echecs d''accès aux beans : {0} (par minute)."
    },
    {
      "app_ejb_pool_ejbPoolUsed_active_cond",
      "Nombre de beans utilisés : {0}."
    },
    {
      "app_ejb_pool_ejbPoolAccessSuccess_percentage_cond",
      "Taux de succès des accès aux beans : {0} %."
    },
    {
      "app_ejb_pool_ejbPoolAvailable_active_cond",
      "Nombre de beans disponibles : {0}."
    },
    {
      "deployment_servlet_jsp_service_time_cond",
      "Temps de traitement de demande du servlet/de la page JSP {0}, module Web {1} : {2} ms."
    },
    {
      "deployment_servlet_jsp_service_tp_cond",
      "Demandes traitées pour le servlet/la page JSP {0}, module Web {1} : {2} (par minute)."
    },
    {
      "deployment_servlet_jsp_reload_tp_cond",
      "Rechargements pour le servlet/la page JSP {0}, module Web {1} : {2} (par minute)."
    },
    {
      "deployment_module_servlet_jsp_service_time_cond",
      "Temps de traitement de demande pour le module Web {0} : {1} ms."
    },
    {
      "deployment_module_servlet_jsp_service_tp_cond",
      "Demandes traitées pour le module Web {0} : {1} (par minute)."
    },
    {
      "deployment_module_servlet_jsp_reload_tp_cond",
      "Rechargements pour le module Web {0} : {1} (par minute)."
    },
    {
      "deployment_app_servlet_jsp_service_time_cond",
      "Temps de traitement de demande : {0} ms."
    },
    {
      "deployment_app_servlet_jsp_service_tp_cond",
      "Demandes traitées : {0} (par minute)."
    },
    {
      "deployment_app_servlet_jsp_reload_tp_cond",
      "Rechargements : {0} (par minute)."
    },
    {
      "deployment_ejb_transaction_ejbTransactionCommit_percentage_cond",
      "Taux de validation de transaction sur bean pour l''EJB {0}, module EJB {1} : {2} %."
    },
    {
      "deployment_ejb_transaction_ejbTransactionCommit_tp_cond",
      "Validations de transaction sur bean pour l''EJB {0}, module EJB {1} : {2} (par minute)."
    },
    {
      "deployment_ejb_transaction_ejbTransactionRollback_tp_cond",
      "Annulations de transaction sur bean pour l''EJB {0}, module EJB {1} : {2} (par minute)."
    },
    {
      "deployment_ejb_transaction_ejbTransactionTimeout_tp_cond",
      "Délais d''expiration de transaction sur bean pour l''EJB {0}, module EJB {1} : {2} (par minute)."
    },
    {
      "dep_module_ejb_transaction_ejbTransactionCommit_percentage_cond",
      "Taux de validation de transaction sur bean pour le module EJB {0} : {1} %."
    },
    {
      "deployment_module_ejb_transaction_ejbTransactionCommit_tp_cond",
      "Validations de transaction sur bean pour le module EJB {0} : {1} (par minute)."
    },
    {
      "deployment_module_ejb_transaction_ejbTransactionRollback_tp_cond",
      "Annulations de transaction sur bean pour le module EJB {0} : {1} (par minute)."
    },
    {
      "deployment_module_ejb_transaction_ejbTransactionTimeout_tp_cond",
      "Délais d''expiration de transaction sur bean pour le module EJB {0} : {1} (par minute)."
    },
    {
      "dep_app_ejb_transaction_ejbTransactionCommit_percentage_cond",
      "Taux de validation de transaction sur bean : {0} %."
    },
    {
      "deployment_app_ejb_transaction_ejbTransactionCommit_tp_cond",
      "Validations de transaction sur bean : {0} (par minute)."
    },
    {
      "deployment_app_ejb_transaction_ejbTransactionRollback_tp_cond",
      "Annulations de transaction sur bean : {0} (par minute)."
    },
    {
      "deployment_app_ejb_transaction_ejbTransactionTimeout_tp_cond",
      "Délais d''expiration de transaction sur bean : {0} (par minute)."
    },
    {
      "deployment_datasource_connectionInUse_active_cond",
      "Nombre de connexions utilisées pour la source de données {0} : {1}."
    },
    {
      "deployment_datasource_connectionSuccess_percentage_cond",
      "Taux de succès des connexions pour la source de données {0} : {1} %."
    },
    {
      "deployment_datasource_connectionAvailable_active_cond",
      "Nombre de connexions disponibles pour la source de données {0} : {1}."
    },
    {
      "deployment_datasource_connectionUnavailable_active_cond",
      "Nombre de connexions non disponibles pour la source de données {0} : {1}."
    },
    {
      "deployment_datasource_stmtCacheSatisfied_percentage_cond",
      "Taux d''utilisation des instructions en mémoire cache pour la source de données {0} : {1} %."
    },
    {
      "deployment_datasource_connectionWaiters_active_cond",
      "Nombre de demandes de connexion en attente pour la source de données {0} : {1}."
    },
    {
      "deployment_datasource_connectionWaitSuccesses_percentage_cond",
      "Taux de succès des attentes de connexion pour la source de données {0} : {1} %."
    },
    {
      "deployment_datasource_connectionCreated_tp_cond",
      "Connexions créées pour la source de données {0} : {1} (par minute)."
    },
    {
      "deployment_datasource_connectionRequestFailures_tp_cond",
      "Echecs de demande de connexion pour la source de données {0} : {1} (par minute)."
    },
    {
      "deployment_datasource_connectionRequests_tp_cond",
      "Demandes de connexion pour la source de données {0} : {1} (par minute)."
    },
    {
      "deployment_datasource_connectionRefreshFailures_tp_cond",
      "Echecs de régénération de connexion pour la source de données {0} : {1} (par minute)."
    },
    {
      "deployment_datasource_connectionLeaks_tp_cond",
      "Pertes de connexion pour la source de données {0} : {1} (par minute)."
    },
    {
      "deployment_datasource_stmtCacheAdded_tp_cond",
      "Instructions ajoutées au cache pour la source de données {0} : {1} (par minute)."
    },
    {
      "deployment_datasource_stmtCacheDiscarded_tp_cond",
      "Instructions supprimées du cache pour la source de données {0} : {1} (par minute)."
    },
    {
      "deployment_datasource_stmtCacheSatisfied_tp_cond",
      "Instructions de cache utilisées pour la source de données {0} : {1} (par minute)."
    },
    {
      "deployment_datasource_stmtCacheNotSatisfied_tp_cond",
      "Instructions de cache non utilisées pour la source de données {0} : {1} (par minute)."
    },
    {
      "deployment_datasource_connectionWaitFailures_tp_cond",
      "Echecs d''attente de connexion pour la source de données {0} : {1} (par minute)."
    },
    {
      "deployment_datasource_connectionWaitSuccesses_tp_cond",
      "Succès d''attente de connexion pour la source de données {0} : {1} (par minute)."
    },
    {
      "deployment_datasource_connectionWaits_tp_cond",
      "Connexions ayant attendu pour la source de données {0} : {1} (par minute)."
    },
    {
      "datasource_state_state_cond",
      "Etat de la source de données {0} : {1}."
    },
    {
      "deployment_app_work_manager_wmPending_active_cond",
      "Nombre de demandes en suspens du gestionnaire de travaux {0} : {1}."
    },
    {
      "deployment_app_work_manager_wmStuck_active_cond",
      "Nombre de threads bloqués du gestionnaire de travaux {0} : {1}."
    },
    {
      "deployment_app_work_manager_wmProcessed_tp_cond",
      "Demandes du gestionnaire de travaux {0} : {1} (par minute)."
    },
    {
      "deployment_work_manager_wmPending_active_cond",
      "Nombre de demandes en suspens du gestionnaire de travaux : {0}."
    },
    {
      "deployment_work_manager_wmStuck_active_cond",
      "Nombre de threads bloqués du gestionnaire de travaux : {0}."
    },
    {
      "deployment_work_manager_wmProcessed_tp_cond",
      "Demandes du gestionnaire de travaux : {0} (par minute)."
    },
    {
      "deployment_module_session_active_cond",
      "Nombre de sessions actives pour le module Web {0} : {1}."
    },
    {
      "deployment_app_session_active_cond",
      "Nombre de sessions actives : {0}."
    },
    {
      "ejb_ejbCache_active_cond",
      "Nombre de beans en mémoire cache pour le nom EJB {0}, module EJB {1} : {2}."
    },
    {
      "ejb_ejbCacheHit_percentage_cond",
      "Taux d''accès au cache d''EJB pour le nom EJB {0}, module EJB {1} : {2} %."
    },
    {
      "ejb_ejbCacheActivation_tp_cond",
      "Activations de bean pour le nom EJB {0}, module EJB {1} : {2} (par minute)."
    },
    {
      "ejb_ejbCacheAccess_tp_cond",
      "Accès au cache pour le nom EJB {0}, module EJB {1} : {2} (par minute)."
    },
    {
      "ejb_ejbCacheMiss_tp_cond",
      "Accès non réussis au cache pour le nom EJB {0}, module EJB {1} : {2} (par minute)."
    },
    {
      "ejb_ejbCachePassivation_tp_cond",
      "Passivations d''EJB pour le nom EJB {0}, module EJB {1} : {2} (par minute)."
    },
    {
      "module_ejb_ejbCache_active_cond",
      "Nombre de beans en mémoire cache pour le module EJB {0} : {1}."
    },
    {
      "module_ejb_ejbCacheHit_percentage_cond",
      "Taux d''accès au cache EJB pour le module EJB {0} : {1} %."
    },
    {
      "module_ejb_ejbCacheActivation_tp_cond",
      "Activations de bean pour le module EJB {0} : {1} (par minute)."
    },
    {
      "module_ejb_ejbCacheAccess_tp_cond",
      "Accès au cache pour le module EJB {0} : {1} (par minute)."
    },
    {
      "module_ejb_ejbCacheMiss_tp_cond",
      "Accès non réussis au cache pour le module EJB {0} : {1} (par minute)."
    },
    {
      "module_ejb_ejbCachePassivation_tp_cond",
      "Passivations d''EJB pour le module EJB {0} : {1} (par minute)."
    },
    {
      "app_ejb_ejbCache_active_cond",
      "Nombre de beans en mémoire cache : {0}."
    },
    {
      "app_ejb_ejbCacheHit_percentage_cond",
      "Taux d''accès au cache d''EJB : {0} %."
    },
    {
      "app_ejb_ejbCacheActivation_tp_cond",
      "Activations de bean : {0} (par minute)."
    },
    {
      "app_ejb_ejbCacheAccess_tp_cond",
      "Accès au cache : {0} (par minute)."
    },
    {
      "app_ejb_ejbCacheMiss_tp_cond",
      "Accès non réussis au cache : {0} (par minute)."
    },
    {
      "app_ejb_ejbCachePassivation_tp_cond",
      "Passivations d''EJB : {0} (par minute)."
    },
    {
      "IOsPerMOGet_rate_msg",
      "Nombre moyen d''E/S physiques par obtention d''objet de métadonnées : {0}."
    },
    {
      "IOsPerDocumentGet_rate_msg",
      "Nombre moyen d''E/S physiques par obtention de document : {0}."
    },
    {
      "IOsPerMOContentGet_rate_msg",
      "Nombre moyen d''E/S physiques par obtention de contenu MO : {0}."
    },
    {
      "getMetadataObject_time_msg",
      "Temps moyen de traitement de chaque obtention d''objet de métadonnées : {0} secondes."
    },
    {
      "MetadataUpdate_time_msg",
      "Temps moyen de traitement de chaque mise à jour des métadonnées : {0} secondes."
    },
    {
      "j2ee_app_webservices_port_ait",
      "Temps moyen d''appel pour l''adresse dans un intervalle de cinq minutes : {0}."
    },
    {
      "j2ee_app_jaxrs_app",
      "Mesures d'application de service RESTful"
    },
    {
      "j2ee_app_jaxrs_resource",
      "Mesures de ressource de service RESTful"
    },
    {
      "j2ee_app_jaxrs_method",
      "Mesures de méthode de service RESTful"
    },
    {
      "jaxrs_app_name",
      "Nom d'application de service RESTful"
    },
    {
      "jaxrs_resource_name",
      "Nom de ressource de service RESTful"
    },
    {
      "jaxrs_method_name",
      "Nom de méthode de service RESTful"
    },
    {
      "jaxrs_error_count",
      "Nombre d'erreurs de service RESTful"
    },
    {
      "jaxrs_execution_time_total",
      "Temps total d'exécution de service RESTful"
    },
    {
      "jaxrs_invocation_count",
      "Nombre d'appels de service RESTful"
    },
    {
      "jaxrs_invocation_throughput",
      "Débit d'appels de service RESTful (par minute)"
    },
    {
      "jaxrs_errorcount_throughput",
      "Débit du nombre d'erreurs de service RESTful (par minute)"
    },
    {
      "jaxrs_execution_time_average",
      "Temps d'exécution moyen de service RESTful (en secondes)"
    },
    {
      "jaxrs_invocation_throughput_cond",
      "Appels de service RESTful : {0} (par minute)."
    },
    {
      "jaxrs_errorcount_throughput_cond",
      "Nombre d''erreurs de service RESTful : {0} (par minute)."
    },
    {
      "jaxrs_execution_time_average_cond",
      "Temps d''exécution moyen de service RESTful : {0} (secondes)."
    },
    {
      "j2ee_app_jee_client_port_rp",
      "Mesures d'adresse de client JEE"
    },
    {
      "j2ee_app_jee_client_port_rp_client_name",
      "Nom du client"
    },
    {
      "j2ee_app_jee_client_port_rp_port_name",
      "Nom d'adresse"
    },
    {
      "j2ee_app_jee_client_port_rp_tpt",
      "Type de protocole de transport"
    },
    {
      "j2ee_app_jee_client_port_rp_inv",
      "Adresse de client JEE - Nombre d'appels"
    },
    {
      "j2ee_app_jee_client_port_rp_rec",
      "Adresse de client JEE - Nombre d'erreurs de réponse"
    },
    {
      "j2ee_app_jee_client_port_rp_aet",
      "Adresse de client JEE - Temps moyen d'exécution par intervalle (ms)"
    },
    {
      "j2ee_app_jee_client_port_rp_art",
      "Adresse de client JEE - Temps moyen de réponse par intervalle (ms)"
    },
    {
      "j2ee_app_jee_client_policy_fault",
      "Adresse de client JEE - Erreurs de stratégie par intervalle (ms)"
    },
    {
      "j2ee_app_jee_client_total_fault",
      "Adresse de client JEE - Nombre total d'erreurs par intervalle (ms)"
    },
    {
      "j2ee_app_jee_client_port_rp_inv_sec",
      "Adresse de client JEE - Débit d'appels (par minute)"
    },
    {
      "j2ee_app_jee_client_port_rollup_inv",
      "Le débit d''appel pour le client {0} de l''adresse {1} est de {2} (par minute)."
    },
    {
      "j2ee_app_jee_client_port_rollup_eta",
      "Le temps d''exécution moyen pour le client {0} de l''adresse {1} est de {2}."
    },
    {
      "j2ee_app_jee_client_port_rollup_rta",
      "Le temps de réponse moyen pour le client {0} de l''adresse {1} est de {2}."
    },
    {
      "JAXRSAPP_CONFIG",
      "JAX-RS"
    },
    {
      "JAXRSAPP_CONFIG_APPLICATIONENABLED",
      "Application activée"
    },
    {
      "JAXRSAPP_CONFIG_WADLGENERATIONENABLED",
      "Génération WADL activée"
    },
    {
      "JAXRSAPP_CONFIG_RESOURCEPATTERN",
      "Modèle de ressource"
    },
    {
      "JAXRSAPP_CONFIG_WADLURL",
      "WADL URL"
    }
  };

  /**
   * ListResourceBundle calls this method to get the pairs it builds its key lookup from.
   * Overriding it is the only thing that ties the table above to the bundle machinery.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy. Every instance and every caller of this
    // method therefore sees the same rows. A change made through the returned reference would
    // alter the table for all of them.
    return contents;
  }
}
