/*
 * Supplies French display text for monitoring metric names, column labels, configuration
 * properties and alert messages, as a Java ListResourceBundle whose class name ends in the _fr
 * locale suffix. A caller asks ResourceBundle.getBundle for the base name with a French locale,
 * and Java resolves it to this class, then looks up strings by key. All data lives in the one
 * static key/value table, which getContents hands to the ListResourceBundle base class. The base
 * class turns that table into its lookup map when it first needs it. Entries holding {0}, {1} or
 * {2} are patterns meant to be filled in with java.text.MessageFormat.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Adds no lookup logic of its own: getString, getObject and getKeys all come from
 * ListResourceBundle, which reads the table returned by getContents. A key missing here is looked
 * up in the parent bundle that ResourceBundle.getBundle links in. If no bundle in that chain has
 * the key, getString throws MissingResourceException.
 */
public class oracle_apmMsg_fr extends ListResourceBundle
{
  /**
   * Each row is a two-element pair of String key and French String value. Many rows come in pairs
   * where the second key adds _clear and its text starts with CLEARED - ; the two texts must take
   * the same placeholders, because they appear to fill the same numbered slots. In MessageFormat
   * patterns an apostrophe is written doubled, as in L''alerte, because a lone quote starts a
   * quoted section and would hide the {n} slots after it. For example, La valeur de {0} pour {1}
   * est {2} filled with CPU, host1 and 42 becomes La valeur de CPU pour host1 est 42. Plain labels
   * with no slots use a single apostrophe.
   */
  static final Object[][] contents = {
      { "EMAGENT_DEFAULT_MESSAGE", "La valeur de {0} est {1}" },
      { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "La valeur de {0} pour {1} est {2}" },
      { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "L''alerte pour {0} a été effacée" },
      { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
          "L''alerte de {0} pour {1} a été effacée" },
      { "ORACLE_AUTH_POLICY_MANAGER_NAME", "Oracle Authorization Policy Manager" },
      { "ORACLE_AUTH_POLICY_MANAGER_DESC", "Oracle Authorization Policy Manager" },

      // enterprise application metrics
      { "j2ee_app_response", "Réponse" },
      { "j2ee_app_status", "Statut Démarré/Arrêté" },
      { "j2ee_app_response_int", "Réponse interne" },

      // enterprise application rollup: WebApp,EJB,Work_Manager
      { "app_overview", "Mesures générales" },

      // web application (Throughput)
      { "app_overview_sessionActive", "Sessions actives" },
      { "app_overview_serviceTime", "Temps de traitement des demandes (ms)" },
      { "app_overview_serviceThroughput", "Demandes (par minute)" },

      // EJB (Throughput)
      { "app_overview_ejbCacheActivationThroughput", "Activations de bean (par minute)" },

      { "app_overview_ejbCacheAccessThroughput", "Accès au cache (par minute)" },
      { "app_overview_ejbCacheActive", "Beans en mémoire cache" },
      { "app_overview_ejbCacheMissThroughput", "Accès non réussis au cache (par minute)" },
      { "app_overview_ejbCacheHitPercentage", "Accès réussis au cache (%)" },
      { "app_overview_ejbPoolAccessThroughput", "Accès aux beans (par minute)" },
      { "app_overview_ejbPoolUsedActive", "Beans utilisés" },
      { "app_overview_ejbPoolDestroyThroughput", "Suppressions de bean (par minute)" },
      { "app_overview_ejbPoolFailedThroughput", "Echecs d'accès aux beans (par minute)" },
      { "app_overview_ejbPoolAccessSuccessPercentage", "Succès de bean (%)" },
      { "app_overview_ejbPoolAvailableActive", "Instances de bean libres" },
      {
          "app_overview_ejbTransactionCommitThroughput",
          "Validations de transaction sur bean (par minute)" },
      { "app_overview_ejbTransactionCommitPercentage", "Validation de transaction sur bean (%)" },
      {
          "app_overview_ejbTransactionRollbackThroughput",
          "Annulations de transaction sur bean (par minute)" },
      {
          "app_overview_ejbTransactionTimeoutThroughput",
          "Délais d'expiration de transaction sur bean (par minute)" },

      // EJB (JMS)
      { "app_overview_mdbMessageThroughput", "Messages MDB (par minute)" },
      { "app_overview_mdbSuspendThroughput", "Suspensions MDB (par minute)" },

      // work manager (throughput)
      { "app_overview_wmProcessedThroughput", "Demandes du gestionnaire de travaux (par minute)" },

      // work manager (active)
      { "app_overview_wmPendingActive", "Demandes en attente du gestionnaire de travaux" },

      // web module
      { "web_module", "Mesures de module Web" },

      { "web_module_name", "Nom du module Web" },
      { "web_module_sessionActive", "Sessions actives" },
      { "web_module_serviceTime", "Temps de traitement des demandes (ms)" },
      { "web_module_serviceThroughput", "Demandes (par minute)" },

      // ejb module
      { "ejb_module", "Mesures de module EJB" },
      { "ejb_module_name", "Nom du module EJB" },
      { "ejb_module_ejbCacheActivationThroughput", "Activations de bean (par minute)" },
      { "ejb_module_ejbCacheActive", "Beans en mémoire cache" },
      { "ejb_module_ejbCacheMissThroughput", "Accès non réussis au cache (par minute)" },
      { "ejb_module_ejbCacheHitPercentage", "Accès réussis au cache (%)" },
      { "ejb_module_ejbPoolAccessThroughput", "Accès aux beans (par minute)" },
      { "ejb_module_ejbPoolUsedActive", "Beans utilisés" },
      { "ejb_module_ejbPoolDestroyThroughput", "Suppressions de bean (par minute)" },
      { "ejb_module_ejbPoolFailedThroughput", "Echecs d'accès aux beans (par minute)" },
      { "ejb_module_ejbPoolAccessSuccessPercentage", "Accès aux beans réussis (%)" },
      { "ejb_module_ejbPoolAvailableActive", "Instances de bean libres" },
      {
          "ejb_module_ejbTransactionCommitThroughput",
          "Validations de transaction sur bean (par minute)" },
      {
          "ejb_module_ejbTransactionRollbackThroughput",
          "Annulations de transaction sur bean (par minute)" },
      {
          "ejb_module_ejbTransactionTimeoutThroughput",
          "Délais d'expiration de transaction sur bean (par minute)" },

      // servlet/jsp
      { "servlet_jsp", "Mesures de servlet/JSP" },
      { "servlet_jsp_name", "Nom" },
      { "servlet_jsp_webModuleName", "Nom du module Web" },
      { "servlet_jsp_serviceTime", "Temps de traitement des demandes (ms)" },
      { "servlet_jsp_serviceThroughput", "Demandes (par minute)" },
      { "servlet_jsp_reloadThroughput", "Rechargements (par minute)" },

      // servlet/jsp per module
      { "module_servlet_jsp", "Mesures de servlet/JSP par module" },
      { "module_servlet_jsp_webModuleName", "Nom du module Web" },
      { "module_servlet_jsp_serviceTime", "Temps de traitement des demandes (ms)" },
      { "module_servlet_jsp_serviceThroughput", "Demandes (par minute)" },
      { "module_servlet_jsp_reloadThroughput", "Rechargements (par minute)" },

      // servlet/jsp per application
      { "app_servlet_jsp", "Mesures de servlet/JSP par application" },
      { "app_servlet_jsp_serviceTime", "Temps de traitement des demandes (ms)" },
      { "app_servlet_jsp_serviceThroughput", "Demandes (par minute)" },
      { "app_servlet_jsp_reloadThroughput", "Rechargements (par minute)" },

      // servlet/jsp deployment level delta
      { "deployment_servlet_jsp_delta", "Servlet/JSP de déploiement - Mesures delta" },
      {
          "service_deltaCompleted_col_label",
          "Nombre d'exécutions du servlet/de JSP au cours de la dernière période" },
      {
          "service_deltaTime_col_label",
          "Temps passé à l'exécution du servlet/de JSP au cours de la dernière période (secondes)" },

      // transaction
      { "deployment_ejb_transaction", "Mesures de transaction EJB" },
      { "ejb_name", "Nom EJB" },
      { "ejb_transaction_ejbTransactionCommitThroughput",
          "Validations de transaction sur bean (par minute)" },
      { "ejb_transaction_ejbTransactionRollbackThroughput",
          "Annulations de transaction sur bean (par minute)" },
      { "ejb_transaction_ejbTransactionTimeoutThroughput",
          "Délais d'expiration de transaction sur bean (par minute)" },
      { "ejb_transaction_ejbTransactionCommitPercentage", "Validation de transaction sur bean (%)" },

      // dep module
      { "deployment_module_ejb_transaction", "Mesures de transaction EJB du module" },
      { "module_ejb_transaction_ejbTransactionCommitThroughput",
          "Validations de transaction sur bean (par minute)" },
      { "module_ejb_transaction_ejbTransactionRollbackThroughput",
          "Annulations de transaction sur bean (par minute)" },
      { "module_ejb_transaction_ejbTransactionTimeoutThroughput",
          "Délais d'expiration de transaction sur bean (par minute)" },
      { "module_ejb_transaction_ejbTransactionCommitPercentage",
          "Validation de transaction sur bean (%)" },

      // dep app
      { "deployment_app_ejb_transaction", "Mesures de transaction EJB de l'application" },
      { "app_ejb_transaction_ejbTransactionCommitThroughput",
          "Validations de transaction sur bean (par minute)" },
      { "app_ejb_transaction_ejbTransactionRollbackThroughput",
          "Annulations de transaction sur bean (par minute)" },
      { "app_ejb_transaction_ejbTransactionTimeoutThroughput",
          "Délais d'expiration de transaction sur bean (par minute)" },
      { "app_ejb_transaction_ejbTransactionCommitPercentage", "Validation de transaction sur bean (%)" },

      // datasource
      { "deployment_datasource", "Mesures de source de données" },
      { "datasource_name", "Nom de la source de données" },
      { "datasource_connectionInUse", "Connexions utilisées" },
      { "datasource_connectionCreatedThroughput", "Connexions créées (par minute)" },
      { "datasource_connectionPoolSizeActive", "Taille de pool de connexions" },
      { "datasource_connectionRequestFailuresThroughput", "Echecs de demandes de connexion (par minute)" },
      { "datasource_connectionRequestsThroughput", "Demandes de connexion (par minute)" },
      { "datasource_connectionSuccessPercentage", "Connexions établies (%)" },
      { "datasource_connectionRefreshFailuresThroughput", "Echecs de régénération de connexion (par minute)" },
      { "datasource_connectionLeaksThroughput", "Pertes de connexion (par minute)" },
      { "datasource_connectionAvailableActive", "Connexions disponibles" },
      { "datasource_connectionUnavailableActive", "Connexions non disponibles" },
      { "datasource_stmtCacheAddedThroughput", "Instructions ajoutées au cache (par minute)" },
      { "datasource_stmtCacheSizeActive", "Taille du cache d'instructions" },
      { "datasource_stmtCacheDiscardedThroughput", "Instructions éliminées du cache (par minute)" },
      { "datasource_stmtCacheSatisfiedThroughput",
          "Instructions en mémoire cache utilisées (par minute)" },
      { "datasource_stmtCacheNotSatisfiedThroughput",
          "Instructions en mémoire cache non utilisées (par minute)" },
      { "datasource_stmtCacheSatisfiedPercentage", "Instructions en mémoire cache utilisées (%)" },
      { "datasource_state", "Etat" },
      { "datasource_connectionWaitersActive", "Demandes de connexion en attente" },
      {
          "datasource_connectionWaitFailuresThroughput",
          "Demandes de connexion en attente ayant échoué (par minute)" },
      { "datasource_connectionWaitSuccessesThroughput",
          "Succès des attentes de connexion (par minute)" },
      { "datasource_connectionWaitsThroughput", "Demandes de connexion en attente (par minute)" },
      { "datasource_connectionWaitSuccessesPercentage", "Succès des attentes de connexion (%)" },
      { "datasource_state_metric", "Mesure d'état de source de données" },
      { "datasource_state_state", "Etat" },

      // dep work_manager
      { "deployment_app_level_work_manager",
          "Mesures du gestionnaire de travaux au niveau de l'application de déploiement" },
      { "deployment_app_level_work_manager_name", "Nom du gestionnaire de travaux" },
      { "deployment_app_level_work_manager_wmProcessedThroughput",
          "Demandes du gestionnaire de travaux (par minute)" },
      { "deployment_app_level_work_manager_wmPendingActive",
          "Demandes en attente du gestionnaire de travaux" },
      { "deployment_app_level_work_manager_wmStuckActive",
          "Threads bloqués du gestionnaire de travaux" },

      {
          "deployment_work_manager",
          "Mesures du gestionnaire de travaux de déploiement" },
      { "deployment_work_manager_wmProcessedThroughput",
          "Demandes du gestionnaire de travaux (par minute)" },
      { "deployment_work_manager_wmPendingActive",
          "Demandes en attente du gestionnaire de travaux" },
      { "deployment_work_manager_wmStuckActive",
          "Threads bloqués du gestionnaire de travaux" },

      // dep web module
      { "module", "Mesures du module de déploiement" },
      { "deployment_module_sessionActive", "Sessions actives" },

      // dep application
      { "app_module", "Mesures du module de déploiement par application" },
      { "deployment_app_module_sessionActive", "Sessions actives" },

      // dep EJB Pool
      { "ejb_pool", "Mesures de pool EJB" },
      { "ejb_pool_poolAccessThroughput", "Accès aux beans (par minute)" },
      { "ejb_pool_poolUsedActive", "Beans utilisés" },
      { "ejb_pool_poolDestroyThroughput", "Suppressions de bean (par minute)" },
      { "ejb_pool_poolFailedThroughput", "Echecs d'accès aux beans (par minute)" },
      { "ejb_pool_poolAccessSuccessPercentage", "Succès d'accès aux beans (%)" },
      { "ejb_pool_poolAvailableActive", "Beans disponibles" },
      // dep EJB module Pool
      { "module_ejb_pool", "Mesures du pool EJB du module" },
      { "module_ejb_pool_poolAccessThroughput", "Accès aux beans (par minute)" },
      { "module_ejb_pool_poolUsedActive", "Beans utilisés" },
      { "module_ejb_pool_poolDestroyThroughput", "Suppressions de bean (par minute)" },
      { "module_ejb_pool_poolFailedThroughput", "Echecs d'accès aux beans (par minute)" },
      { "module_ejb_pool_poolAccessSuccessPercentage", "Succès d'accès aux beans (%)" },
      { "module_ejb_pool_poolAvailableActive", "Beans disponibles" },
      // dep EJB App Pool
      { "app_ejb_pool", "Mesures du pool EJB de l'application" },
      { "app_ejb_pool_poolAccessThroughput", "Accès aux beans (par minute)" },
      { "app_ejb_pool_poolUsedActive", "Beans utilisés" },
      { "app_ejb_pool_poolDestroyThroughput", "Suppressions de bean (par minute)" },
      { "app_ejb_pool_poolFailedThroughput", "Echecs d'accès aux beans (par minute)" },
      { "app_ejb_pool_poolAccessSuccessPercentage", "Succès d'accès aux beans (%)" },
      { "app_ejb_pool_poolAvailableActive", "Beans disponibles" },

      // dep EJB mdb
      { "mdb", "Mesures EJB orientées message" },
      { "mdb_mdbMessageThroughput", "Messages MDB (par minute)" },

      // dep EJB module mdb
      { "module_mdb", "Mesures EJB orientées message du module" },
      { "module_mdb_mdbMessageThroughput", "Messages MDB (par minute)" },

      // dep EJB App mdb
      { "app_module_mdb", "Mesures EJB orientées message de l'application" },
      { "app_mdb_mdbMessageThroughput", "Messages MDB (par minute)" },

      // dep EJB Cache
      { "ejb_cache", "Mesures de cache EJB" },
      { "ejb_cache_cacheActivationThroughput", "Activations de bean (par minute)" },
      { "ejb_cache_cacheAccessThroughput", "Accès au cache (par minute)" },
      { "ejb_cache_cacheActive", "Beans en mémoire cache" },
      { "ejb_cache_cacheMissThroughput", "Accès non réussis au cache (par minute)" },
      { "ejb_cache_cacheHitPercentage", "Accès réussis au cache (%)" },
      { "ejb_cache_cachePassivationThroughput", "Passivations de cache (par minute)" },
      // dep EJB module Cache
      { "module_ejb_cache", "Mesures du cache EJB du module" },
      { "module_ejb_cache_cacheActivationThroughput", "Activations de bean (par minute)" },
      { "module_ejb_cache_cacheAccessThroughput", "Accès au cache (par minute)" },
      { "module_ejb_cache_cacheActive", "Beans en mémoire cache" },
      { "module_ejb_cache_cacheMissThroughput", "Accès non réussis au cache (par minute)" },
      { "module_ejb_cache_cacheHitPercentage", "Accès réussis au cache (%)" },
      { "module_ejb_cache_cachePassivationThroughput", "Passivations de cache (par minute)" },
      // dep EJB App Cache
      { "app_ejb_cache", "Mesures du cache EJB de l'application" },
      { "app_ejb_cache_cacheActivationThroughput", "Activations de bean (par minute)" },
      { "app_ejb_cache_cacheAccessThroughput", "Accès au cache (par minute)" },
      { "app_ejb_cache_cacheActive", "Beans en mémoire cache" },
      { "app_ejb_cache_cacheMissThroughput", "Accès non réussis au cache (par minute)" },
      { "app_ejb_cache_cacheHitPercentage", "Accès réussis au cache (%)" },
      { "app_ejb_cache_cachePassivationThroughput", "Passivations de cache (par minute)" },

      { "adf_app_module_pools", "ADF - Pools de modules d'application" },
      {
          "adf_module",
          "Module d'application" },
      {
          "adf_availableInstances",
          "Instances disponibles" },
      {
          "adf_avg_creation_time",
          "Temps de création moyen (ms)" },
      {
          "adf_pool_check_in",
          "Réinsertions dans le pool (par minute)" },
      {
          "adf_pool_check_outs",
          "Extractions du pool (par minute)" },
      {
          "adf_pool_check_outs_failed",
          "Echecs d'extraction du pool (par minute)" },
      {
          "adf_activeCount",
          "Instances actives" },
      {
          "adf_instanceCreated",
          "Instances créées (par minute)" },
      {
          "adf_instanceRemoved",
          "Instances enlevées (par minute)" },
      {
          "adf_pool_reused",
          "Modules référencés réutilisés (par minute)" },
      {
          "adf_pool_ref_recycled",
          "Modules référencés recyclés (par minute)" },
      {
          "adf_request_count",
          "Demandes (par minute)" },
      {
          "adf_pool_activations",
          "Activations (par minute)" },
      {
          "adf_pool_passivations",
          "Passivations (par minute)" },
      {
          "adf_pool_unref_recycled",
          "Modules non référencés recyclés (par minute)" },
      { "adfc_taskflow_delta",
          "Mesures delta de flux de tâches ADFC" },
      {
          "adfc_taskflow_name",
          "Nom de flux de tâches" },
      {
          "adf_app_name",
          "Nom de l'application" },
      {
          "adfc_active_value_five_min",
          "Flux de tâches actifs (par minute)" },
      {
          "adfc_entered_count",
          "Flux de tâches entrés (par minute)" },
      {
          "adfc_invoke_completed",
          "Flux de tâches appelés (par minute)" },
      {
          "adfc_invoke_time",
          "Temps d'appel des flux de tâches (ms)" },
      {
          "adfc_tf_active_value_five_min",
          "Flux de tâches actifs ADFC (par minute)" },
      {
          "adfc_tf_entered_count",
          "Flux de tâches entrés ADFC (par minute)" },
      {
          "adfc_tf_invoke_completed",
          "Flux de tâches appelés ADFC (par minute)" },
      {
          "adfc_tf_invoke_time",
          "Temps d'appel des flux de tâches ADFC (ms)" },
      {
          "adfc_taskflow",
          "ADFC - Mesures de flux de tâches" },
      { "adfc_taskflow_request_proc_time",
          "ADFC - Temps de traitement des demandes de flux de tâches (ms)" },
      {
          "adfc_avgTime",
          "Temps de traitement moyen des demandes (ms)" },
      {
          "app_adfc_taskflow",
          "Mesures de flux de tâches agrégées ADFC" },
      {
          "app_adfc_active",
          "Flux de tâches actifs (par minute)" },
      {
          "app_adfc_entered",
          "Flux de tâches entrés (par minute)" },
      {
          "app_adfc_invoked",
          "Flux de tâches appelés (par minute)" },
      {
          "app_adfc_invoke_time",
          "Temps d'appel des flux de tâches (ms)" },

      // Messages for ADF AM Pooling
      {
          "ampool_avlblinstance_msg",
          "La valeur des instances disponibles du pool de modules d''application pour {0} est de {1}." },
      { "ampool_inst_count_msg",
          "Le nombre d''instances actives du pool de modules d''application pour {0} est de {1}." },
      { "ampool_avg_createtime_msg",
          "Le temps de création moyen de pool de modules d''application pour {0} est de {1} millisecondes." },
      { "ampool_inst_cin_msg",
          "Le débit de réinsertion d''instance de pool de modules d''application pour {0} est de {1} par minute." },
      { "ampool_inst_co_msg",
          "Le débit d''extraction d''instance de pool de modules d''application pour {0} est de {1} par minute." },
      { "ampool_inst_co_failed_msg",
          "Le débit des échecs d''extraction d''instance de pool de modules d''application pour {0} est de {1} par minute." },
      { "ampool_inst_create_msg",
          "Le débit de création d''instance de pool de modules d''application pour {0} est de {1} par minute." },
      { "ampool_inst_remove_msg",
          "Le débit de suppression d''instance de pool de modules d''application pour {0} est de {1} par minute." },
      { "ampool_inst_reused_msg",
          "Le débit de réutilisation d''instance de pool de modules d''application pour {0} est de {1} par minute." },
      { "ampool_refinst_recycled_msg",
          "Le débit de recyclage des modules référencés du pool de modules d''application pour {0} est de {1} par minute." },
      { "ampool_unrefinst_recycled_msg",
          "Le débit de recyclage des modules non référencés du pool de modules d''application pour {0} est de {1} par minute." },
      { "ampool_request_msg",
          "Le débit des demandes de pool de modules d''application pour {0} est de {1} par minute." },
      { "ampool_activated_msg",
          "Le débit d''activation de pool de modules d''application pour {0} est de {1} par minute." },
      { "ampool_passivated_msg",
          "Le débit de passivation de pool de modules d''application pour {0} est de {1} par minute." },

      // Messages for ADFC taskflow
      { "adfctaskflow_active_msg",
          "Le débit actif de flux de tâches ADFC pour {0}#{1} est de {2} par minute." },
      { "adfctaskflow_entered_msg",
          "Le débit d''entrée de flux de tâches ADFC pour {0}#{1} est de {2} par minute." },
      { "adfctaskflow_invoke_msg",
          "Le débit d''appel de flux de tâches ADFC pour {0}#{1} est de {2} par minute." },
      { "adfctaskflow_invoketime_msg",
          "Le temps d''appel de flux de tâches ADFC pour {0}#{1} est de {2} millisecondes." },

      // End of messages for ADFC Taskflow

      // Begin JRF WebService EndPoints
      { "NULL", "Mesures d'adresse de service Web Oracle" },
      { "j2ee_app_jrf_endpoint", "Mesures d'adresse de service Web Oracle" },
      { "j2ee_app_jrf_endpoint_webservice_name", "Nom de service Web" },
      { "j2ee_app_jrf_endpoint_name", "Nom d'adresse" },
      { "j2ee_app_jrf_endpoint_faults", "Adresse de service Web Oracle - Nombre d'erreurs" },
      { "j2ee_app_jrf_endpoint_fault_dl", "Adresse de service Web Oracle - Delta de nombre d'erreurs" },
      { "j2ee_app_jrf_endpoint_fault_thr", "Adresse de service Web Oracle - Débit d'erreurs (par minute)" },
      { "j2ee_app_jrf_endpoint_requests", "Adresse de service Web Oracle - Nombre d'appels" },
      { "j2ee_app_jrf_endpoint_inv_dl", "Adresse de service Web Oracle - Delta de nombre d'appels" },
      { "j2ee_app_jrf_inv_throughput_min", "Adresse de service Web Oracle - Débit d'appels (par minute)" },
      { "j2ee_app_jrf_endpoint_requests_total_time", "Adresse de service Web Oracle - Temps total d'appel (s)" },
      { "j2ee_app_jrf_endpoint_inv_time_dl", "Adresse de service Web Oracle - Delta de temps total d'appel (s)" },
      { "j2ee_app_jrf_endpoint_start_time", "Adresse de service Web Oracle - Heure de début (ms depuis la période)" },
      { "j2ee_app_jrf_endpoint_rp_aet", "Adresse de service Web Oracle - Temps moyen d'appel par intervalle (s)" },
      { "j2ee_app_jrf_endpoint_rp_aet_d", "Temps moyen d'appel par intervalle de collecte" },
      { "j2ee_app_jrf_ws_prop", "Propriétés d'adresse de service Web Oracle" },
      { "SubjectResourcePattern_col", "Modèle de sélection de ressource du sujet" },
      { "WSDL", "WSDL URI" },
      { "MaxRequestSize", "Taille de demande maximale" },

      // Begin JRF WebService Operations
      { "j2ee_app_jrf_oper", "Mesures d'opération de service Web Oracle" },
      { "j2ee_app_jrf_oper_webservice_name", "Nom de service Web" },
      { "j2ee_app_jrf_oper_port_name", "Nom d'adresse" },
      { "j2ee_app_jrf_oper_operation_name", "Nom d'opération" },
      { "j2ee_app_jrf_oper_faults", "Opération de service Web Oracle - Nombre d'erreurs" },
      { "j2ee_app_jrf_oper_faults_d", "Opération de service Web Oracle - Delta de nombre d'erreurs" },
      { "j2ee_app_jrf_oper_inv", "Opération de service Web Oracle - Nombre d'appels" },
      { "j2ee_app_jrf_oper_inv_d", "Opération de service Web Oracle - Delta de nombre d'appels" },
      { "j2ee_app_jrf_oper_inv_time", "Opération de service Web Oracle - Temps total d'appel (ms)" },
      { "j2ee_app_jrf_oper_inv_time_d", "Opération de service Web Oracle - Delta de temps total d'appel (ms)" },
      { "j2ee_app_jrf_oper_resp", "Opération de service Web Oracle - Nombre de réponses" },
      { "j2ee_app_jrf_oper_resp_d", "Opération de service Web Oracle - Delta de nombre de réponses" },
      { "j2ee_app_jrf_ws_oper_rp_aet", "Opération de service Web Oracle - Temps moyen d'appel par intervalle (ms)" },
      { "j2ee_app_jrf_ws_oper_rp_aet_d", "Temps moyen d'appel par intervalle de collecte" },

      // Metrics for JEE WebService binding rollup
      { "j2ee_app_jee_ws_port_rp", "Mesures d'adresse de service Web JEE" },
      { "j2ee_app_jee_ws_port_rp_ws", "Nom de service Web" },
      { "j2ee_app_jee_ws_port_rp_port", "Nom d'adresse" },
      { "j2ee_app_jee_ws_port_rp_tpt", "Type de protocole de transport" },
      { "j2ee_app_jee_ws_port_rp_tpt_d", "Type de protocole de transport de l'adresse de service Web." },
      { "j2ee_app_jee_ws_port_rp_ainv", "Adresse de service Web JEE - Nombre d'appels" },
      { "j2ee_app_jee_ws_port_rp_ainv_d", "Nombre total d'appels (depuis le démarrage)" },
      { "j2ee_app_jee_ws_port_rp_arec", "Adresse de service Web JEE - Nombre d'erreurs de réponse" },
      { "j2ee_app_jee_ws_port_rp_arec_d", "Nombre total d'erreurs de réponse (depuis le démarrage)" },
      { "j2ee_app_jee_ws_port_rp_tdt", "Adresse de service Web JEE - Temps total de répartition (ms)" },
      { "j2ee_app_jee_ws_port_rp_tdt_d", "Temps total de répartition (depuis le démarrage)" },
      { "j2ee_app_jee_ws_port_rp_tet", "Adresse de service Web JEE - Temps total d'exécution (ms)" },
      { "j2ee_app_jee_ws_port_rp_tet_d", "Temps total d'exécution (depuis le démarrage)" },
      { "j2ee_app_jee_ws_port_rp_trt", "Adresse de service Web JEE - Temps total de réponse (ms)" },
      { "j2ee_app_jee_ws_port_rp_trt_d", "Temps total de réponse (depuis le démarrage)" },
      { "j2ee_app_jee_ws_ws_port_tdt_dl", "Adresse de service Web JEE - Delta de temps total de répartition (ms)" },
      { "j2ee_app_jee_ws_port_rp_tdt_dl_d", "Temps de répartition par intervalle de collecte" },
      { "j2ee_app_jee_ws_ws_port_tet_dl", "Adresse de service Web JEE - Delta de temps total d'exécution (ms)" },
      { "j2ee_app_jee_ws_port_rp_tet_dl_d", "Temps d'exécution par intervalle de collecte" },
      { "j2ee_app_jee_ws_port_rp_trt_dl", "Adresse de service Web JEE - Delta de temps total de réponse (ms)" },
      { "j2ee_app_jee_ws_port_rp_trt_dl_d", "Temps de réponse par intervalle de collecte" },
      { "j2ee_app_jee_ws_port_rp_inv", "Adresse de service Web JEE - Delta de nombre d'appels" },
      { "j2ee_app_jee_ws_port_rp_inv_d", "Nombre d'appels par intervalle de collecte" },
      { "j2ee_app_jee_ws_port_rp_inv_sec", "Adresse de service Web JEE - Débit d'appels (par minute)" },
      { "j2ee_app_jee_ws_port_rp_inv_sec_d", "Débit d'appels par minute" },
      { "j2ee_app_jee_ws_port_rp_rec", "Adresse de service Web JEE - Delta de nombre d'erreurs de réponse" },
      { "j2ee_app_jee_ws_port_rp_rec_d", "Nombre d'erreurs de réponse par intervalle de collecte" },
      { "j2ee_app_jee_ws_port_rp_rec_sec", "Adresse de service Web JEE - Débit d'erreurs de réponse (par minute)" },
      { "j2ee_app_jee_ws_port_rp_rec_sec_d", "Débit d'erreurs de réponse par minute" },
      { "j2ee_app_jee_ws_port_rp_adt", "Adresse de service Web JEE - Temps moyen de répartition par intervalle (ms)" },
      { "j2ee_app_jee_ws_port_rp_adt_d", "Temps moyen de répartition par intervalle de collecte" },
      { "j2ee_app_jee_ws_port_rp_aet", "Adresse de service Web JEE - Temps moyen d'exécution par intervalle (ms)" },
      { "j2ee_app_jee_ws_port_rp_aet_d", "Temps moyen d'exécution par intervalle de collecte" },
      { "j2ee_app_jee_ws_port_rp_art", "Adresse de service Web JEE - Temps moyen de réponse par intervalle (ms)" },
      { "j2ee_app_jee_ws_port_rp_art_d", "Temps moyen de réponse par intervalle de collecte" },
      { "j2ee_app_jee_ws_port_rp_ait", "Adresse de service Web JEE - Temps moyen d'appel par intervalle (ms)" },
      { "j2ee_app_jee_ws_port_rp_ait_d", "Temps moyen d'appel par intervalle de collecte" },

      { "j2ee_app_jee_ws_service_rp", "Mesures de service Web JEE" },
      { "j2ee_app_jee_ws_oper_rp_ws", "Nom de service Web" },
      { "j2ee_app_jee_ws_ws_oper_tdt_dl", "Opération de service Web JEE - Delta de temps total de répartition (ms)" },
      { "j2ee_app_jee_ws_ws_oper_tet_dl", "Opération de service Web JEE - Delta de temps total d'exécution (ms)" },
      { "j2ee_app_jee_ws_oper_rp_trt_dl", "Opération de service Web JEE - Delta de temps total de réponse (ms)" },
      { "j2ee_app_jee_ws_oper_rp_inv", "Opération de service Web JEE - Delta de nombre d'appels" },
      { "j2ee_app_jee_ws_oper_rp_rec", "Opération de service Web JEE - Delta de nombre d'erreurs de réponse" },
      { "j2ee_app_jee_ws_oper_rp_adt",
          "Opération de service Web JEE - Temps moyen de répartition par intervalle (ms)" },
      { "j2ee_app_jee_ws_oper_rp_aet", "Opération de service Web JEE - Temps moyen d'exécution par intervalle (ms)" },
      { "j2ee_app_jee_ws_oper_rp_art", "Opération de service Web JEE - Temps moyen de réponse par intervalle (ms)" },
      { "j2ee_app_jee_ws_oper_rp_ait", "Opération de service Web JEE - Temps moyen d'appel par intervalle (ms)" },

      { "j2ee_app_jee_ws_port_prop_tpt", "URI" },
      { "j2ee_app_jee_ws_oper_rp_l", "Mesures d'opération de service Web JEE" },
      { "j2ee_app_jee_ws_oper_rp_port", "Nom d'adresse" },
      { "j2ee_app_jee_ws_oper_rp_oper", "Nom d'opération" },
      { "j2ee_app_jee_ws_oper_rp_ainv", "Opération de service Web JEE - Nombre d'appels" },
      { "j2ee_app_jee_ws_oper_rp_arec", "Opération de service Web JEE - Nombre d'erreurs de réponse" },
      { "j2ee_app_jee_ws_oper_rp_tdt", "Opération de service Web JEE - Temps total de répartition (ms)" },
      { "j2ee_app_jee_ws_oper_rp_tet", "Opération de service Web JEE - Temps total d'exécution (ms)" },
      { "j2ee_app_jee_ws_oper_rp_trt", "Opération de service Web JEE - Temps total de réponse (ms)" },

      // Policy Violation
      { "j2ee_app_total_owsm_policy_port_metrics", "Mesures synthétiques des violations de stratégie OWSM" },
      { "j2ee_app_total_owsm_policy_port_ws_name", "Nom de service Web" },
      { "j2ee_app_total_owsm_policy_port_name", "Nom d'adresse" },
      { "j2ee_app_total_owsm_policy_port_tf", "Récapitulatif des violations de stratégie OWSM - Nombre total de violations" },
      { "j2ee_app_total_owsm_policy_port_tf_d", "Récapitulatif des violations de stratégie OWSM - Delta de nombre total de violations" },

      { "j2ee_app_owsm_policy_metrics", "Mesures de détail des violations de stratégie OWSM" },
      { "j2ee_app_owsm_policy_webservice_name", "Nom de service Web" },
      { "j2ee_app_owsm_policy_port_name", "Nom d'adresse" },
      { "j2ee_app_owsm_policy_policy_name", "Nom de stratégie OWSM" },
      { "j2ee_app_owsm_policy_policy_category", "Catégorie de stratégie OWSM" },
      { "j2ee_app_owsm_policy_authen_faults", "Violation de stratégie OWSM - Erreurs d'authentification" },
      { "j2ee_app_owsm_policy_authen_faults_dl", "Violation de stratégie OWSM - Delta d'erreurs d'authentification" },
      { "j2ee_app_owsm_policy_auth_faults", "Violation de stratégie OWSM - Erreurs d'autorisation" },
      { "j2ee_app_owsm_policy_auth_faults_dl", "Violation de stratégie OWSM - Delta d'erreurs d'autorisation" },
      { "j2ee_app_owsm_policy_con_faults", "Violation de stratégie OWSM - Erreurs de confidentialité" },
      { "j2ee_app_owsm_policy_con_faults_dl", "Violation de stratégie OWSM - Delta d'erreurs de confidentialité" },
      { "j2ee_app_owsm_policy_int_faults", "Violation de stratégie OWSM - Erreurs d'intégrité" },
      { "j2ee_app_owsm_policy_int_faults_dl", "Violation de stratégie OWSM - Delta d'erreurs d'intégrité" },
      { "j2ee_app_owsm_policy_total_faults", "Violation de stratégie OWSM - Nombre total d'erreurs de stratégie" },
      { "j2ee_app_owsm_policy_total_faults_dl", "Violation de stratégie OWSM - Delta de nombre total d'erreurs de stratégie" },

      { "j2ee_app_jee_ws_wsrt_l", "Mesures internes de service Web JEE" },
      { "j2ee_app_jee_ws_operrt_port", "Nom d'adresse de service Web" },
      { "j2ee_app_jee_ws_operrt_oper", "Nom d'opération de service Web" },
      { "j2ee_app_jee_ws_operrt_inv", "Nombre d'appels" },
      { "j2ee_app_jee_ws_operrt_rc", "Nombre de réponses" },
      { "j2ee_app_jee_ws_operrt_rec", "Nombre d'erreurs de réponse" },
      { "j2ee_app_jee_ws_operrt_adt", "Temps moyen de répartition" },
      { "j2ee_app_jee_ws_operrt_tdt", "Temps total de répartition" },
      { "j2ee_app_jee_ws_operrt_aet", "Temps moyen d'exécution" },
      { "j2ee_app_jee_ws_operrt_tet", "Temps total d'exécution" },
      { "j2ee_app_jee_ws_operrt_art", "Temps moyen de réponse" },
      { "j2ee_app_jee_ws_operrt_trt", "Temps total de réponse" },

      // MDS rollup
      { "mds_j2ee_application_rollup", "Mesures MDS" },
      { "IOsPerMOGet_rate", "E/S par obtention d'objets de métadonnées" },
      { "IOsPerDocumentGet_rate", "E/S par obtention de documents" },
      { "IOsPerMOContentGet_rate", "E/S par obtention de contenu MO" },
      { "getMetadataObject_throughput", "Obtentions d'objets de métadonnées par seconde" },
      { "getMetadataObject_time", "Durée de traitement de l'obtention d'objets de métadonnées (secondes)" },
      { "MetadataUpdate_throughput", "Mises à jour de métadonnées par seconde" },
      { "MetadataUpdate_time", "Durée de la mise à jour des métadonnées (secondes)" },
      { "object_name_prop", "Nom d'objet" },
      { "serverNames", "Noms de serveur" },
      { "canonical_path_prop", "Chemin canonique" },
      { "oracle_instance_prop", "Instance Oracle" },

      // application configuration data
      { "j2ee_app_version_iprop", "Version du déploiement d'application" },
      { "j2ee_app_runtime_object_name_iprop", "Nom d'objet d'exécution" },
      { "j2ee_app_runtime_object_name_noloc_iprop", "Nom d'objet d'exécution (aucun emplacement)" },
      { "j2ee_app_name_iprop", "Nom du déploiement d'application" },
      { "j2ee_simple_appname_iprop", "Nom simple du déploiement d'application" },
      { "j2ee_plan_version_iprop", "Version du plan de déploiement d'application" },
      { "j2ee_internal_app_iprop", "S'agit-il d'une application interne ?" },
      { "j2ee_app_application_runtime_name_iprop", "Nom d'exécution de l'application" },
      { "j2ee_app_object_name_iprop", "Nom d'objet du déploiement d'application" },
      { "j2ee_app_type_iprop", "Type du déploiement d'application" },
      { "j2ee_domain_home_iprop", "Répertoire de base de domaine" },
      { "j2ee_is_emgc_app_iprop", "Application OMS" },
      { "j2ee_local_jee_home_iprop", "Répertoire de base JEE local" },
      { "j2ee_middleware_home_prop", "Répertoire de base Middleware" },
      { "J2EE_Staging_directory_name_prop", "Nom du répertoire intermédiaire" },
      { "j2ee_isJRFEnabled_iprop", "Est compatible JRF" },
      { "j2ee_disco_help_iprop", "Ne pas utiliser l'application d'aide du repérage pour l'hôte" },
      { "j2ee_monMode_iprop", "Mode de surveillance" },
      { "version_cat_iprop", "Catégorie de version" },
      { "computed_app_name", "Nom de MBean du déploiement d'application (en fonction de la propriété AppVersion)" },
      { "server_type_iprop", "Type de serveur" },
      { "integrators_iprop", "Intégrateurs" },
      { "partitionName_iprop", "Partition de domaine qui héberge cette application" },
      { "deploymentType_iprop", "Type de déploiement de cette application" },

      { "Response_Status_down", "L'application J2EE est arrêtée" },
      { "Response_Status_down_clear", "CLEARED - L'application J2EE est démarrée" },

      // enterprise application rollup condition messages
      { "ejb_modulemdbMessage_tp_cond","Messages MDB pour l''EJB {0} (module EJB {1}) : {2} (par minute)." },
      { "ejb_modulemdbMessage_tp_cond_clear","CLEARED - Messages MDB pour l''EJB {0} (module EJB {1}) : {2} (par minute)." },

      { "module_ejb_modulemdbMessage_tp_cond","Messages MDB pour le module EJB {0} : {1} (par minute)." },
      { "module_ejb_modulemdbMessage_tp_cond_clear","CLEARED - Messages MDB pour le module EJB {0} : {1} (par minute)." },

      { "app_ejb_modulemdbMessage_tp_cond","Messages MDB : {0} (par minute)." },
      { "app_ejb_modulemdbMessage_tp_cond_clear","CLEARED - Messages MDB : {0} (par minute)." },

      { "ejb_pool_ejbPoolAccess_tp_cond","Accès aux beans pour l''EJB {0} (module EJB {1}) : {2} (par minute)." },
      { "ejb_pool_ejbPoolAccess_tp_cond_clear","CLEARED - Accès aux beans pour l''EJB {0} (module EJB {1}) : {2} (par minute)." },

      { "ejb_pool_ejbPoolDestroy_tp_cond","Suppressions de bean pour l''EJB {0} (module EJB {1}) : {2} (par minute)." },
      { "ejb_pool_ejbPoolDestroy_tp_cond_clear","CLEARED - Suppressions de bean pour l''EJB {0} (module EJB {1}) : {2} (par minute)." },

      { "ejb_pool_ejbPoolFailed_tp_cond","Echecs d''accès aux beans pour l''EJB {0} (module EJB {1}) : {2} (par minute)." },
      { "ejb_pool_ejbPoolFailed_tp_cond_clear","CLEARED - Echecs d''accès aux beans pour l''EJB {0} (module EJB {1}) : {2} (par minute)." },

      { "ejb_pool_ejbPoolUsed_active_cond","Nombre de beans utilisés pour l''EJB {0} (module EJB {1}) : {2}." },
      { "ejb_pool_ejbPoolUsed_active_cond_clear","CLEARED - Nombre de beans utilisés pour l''EJB {0} (module EJB {1}) : {2}." },

      { "ejb_pool_ejbPoolAccessSuccess_percentage_cond","Taux de succès d''accès aux beans pour l''EJB {0} (module EJB {1}) : {2} %." },
      { "ejb_pool_ejbPoolAccessSuccess_percentage_cond_clear","CLEARED - Taux de succès d''accès aux beans pour l''EJB {0} (module EJB {1}) : {2} %." },

      { "ejb_pool_ejbPoolAvailable_active_cond","Beans disponibles pour l''EJB {0} (module EJB {1}) : {2}." },
      { "ejb_pool_ejbPoolAvailable_active_cond_clear","CLEARED - Beans disponibles pour l''EJB {0} (module EJB {1}) : {2}." },       

      { "module_ejb_pool_ejbPoolAccess_tp_cond","Accès aux beans pour le module EJB {0} : {1} (par minute)." },
      { "module_ejb_pool_ejbPoolAccess_tp_cond_clear","CLEARED - Accès aux beans pour le module EJB {0} : {1} (par minute)." },

      { "module_ejb_pool_ejbPoolDestroy_tp_cond","Suppressions de bean pour le module EJB {0} : {1} (par minute)." },
      { "module_ejb_pool_ejbPoolDestroy_tp_cond_clear","CLEARED - Suppressions de bean pour le module EJB {0} : {1} (par minute)." },

      { "module_ejb_pool_ejbPoolFailed_tp_cond","Echecs d''accès aux beans pour le module EJB {0} : {1} (par minute)." },
      { "module_ejb_pool_ejbPoolFailed_tp_cond_clear","CLEARED - Echecs d''accès aux beans pour le module EJB {0} : {1} (par minute)." },

      { "module_ejb_pool_ejbPoolUsed_active_cond","Nombre de beans utilisés pour le module EJB {0} : {1}." },
      { "module_ejb_pool_ejbPoolUsed_active_cond_clear","CLEARED - Nombre de beans utilisés pour le module EJB {0} : {1}." },

      { "module_ejb_pool_ejbPoolAccessSuccess_percentage_cond","Taux de succès d''accès aux beans pour le module EJB {0} : {1} %." },
      { "module_ejb_pool_ejbPoolAccessSuccess_percentage_cond_clear","CLEARED - Taux de succès d''accès aux beans pour le module EJB {0} : {1} %." },

      { "module_ejb_pool_ejbPoolAvailable_active_cond","Beans disponibles pour le module EJB {0} : {1}." },
      { "module_ejb_pool_ejbPoolAvailable_active_cond_clear","CLEARED - Beans disponibles pour le module EJB {0} : {1}." },

      { "app_ejb_pool_ejbPoolAccess_tp_cond","Accès aux beans : {0} (par minute)." },
      { "app_ejb_pool_ejbPoolAccess_tp_cond_clear","CLEARED - Accès aux beans : {0} (par minute)." },

      { "app_ejb_pool_ejbPoolDestroy_tp_cond","Suppressions de bean : {0} (par minute)." },
      { "app_ejb_pool_ejbPoolDestroy_tp_cond_clear","CLEARED - Suppressions de bean : {0} (par minute)." },

      { "app_ejb_pool_ejbPoolFailed_tp_cond","Echecs d''accès aux beans : {0} (par minute)." },
      { "app_ejb_pool_ejbPoolFailed_tp_cond_clear","CLEARED - Echecs d''accès aux beans : {0} (par minute)." },

      { "app_ejb_pool_ejbPoolUsed_active_cond","Nombre de beans utilisés : {0}." },
      { "app_ejb_pool_ejbPoolUsed_active_cond_clear","CLEARED - Nombre de beans utilisés : {0}." },

      { "app_ejb_pool_ejbPoolAccessSuccess_percentage_cond","Taux de succès d''accès aux beans : {0} %." },
      { "app_ejb_pool_ejbPoolAccessSuccess_percentage_cond_clear","CLEARED -Taux de succès d''accès aux beans : {0} %." },

      { "app_ejb_pool_ejbPoolAvailable_active_cond","Nombre de beans disponibles : {0}." },
      { "app_ejb_pool_ejbPoolAvailable_active_cond_clear","CLEARED - Nombre de beans disponibles : {0}." },

      { "deployment_servlet_jsp_service_time_cond","Temps de traitement des demandes pour le servlet/JSP {0}, module Web {1} : {2} ms." },
      { "deployment_servlet_jsp_service_time_cond_clear","CLEARED - Temps de traitement des demandes pour le servlet/JSP {0}, module Web {1} : {2} ms." },

      { "deployment_servlet_jsp_service_tp_cond","Demandes traitées pour le servlet/la page JSP {0}, module Web {1} : {2} (par minute)." },
      { "deployment_servlet_jsp_service_tp_cond_clear","CLEARED - Demandes traitées pour le servlet/JSP {0}, module Web {1} : {2} (par minute)." },

      { "deployment_servlet_jsp_reload_tp_cond","Rechargements pour le servlet/la page JSP {0}, module Web {1} : {2} (par minute)." },
      { "deployment_servlet_jsp_reload_tp_cond_clear","CLEARED - Rechargements pour le servlet/la page JSP {0}, module Web {1} : {2} (par minute)." },

      { "deployment_module_servlet_jsp_service_time_cond","Temps de traitement de demande pour le module Web {0} : {1} ms." },
      { "deployment_module_servlet_jsp_service_time_cond_clear","CLEARED - Temps de traitement de demande pour le module Web {0} : {1} ms." },

      { "deployment_module_servlet_jsp_service_tp_cond","Demandes traitées pour le module Web {0} : {1} (par minute)." },
      { "deployment_module_servlet_jsp_service_tp_cond_clear","CLEARED - Demandes traitées pour le module Web {0} : {1} (par minute)." },

      { "deployment_module_servlet_jsp_reload_tp_cond","Rechargements du module Web {0} : {1} (par minute)." },
      { "deployment_module_servlet_jsp_reload_tp_cond_clear","CLEARED - Rechargements du module Web {0} : {1} (par minute)." },

      { "deployment_app_servlet_jsp_service_time_cond","Temps de traitement des demandes : {0} ms." },
      { "deployment_app_servlet_jsp_service_time_cond_clear","CLEARED - Temps de traitement des demandes : {0} ms." },

      { "deployment_app_servlet_jsp_service_tp_cond","Demandes traitées : {0} (par minute)." },
      { "deployment_app_servlet_jsp_service_tp_cond_clear","CLEARED - Demandes traitées : {0} (par minute)." },

      { "deployment_app_servlet_jsp_reload_tp_cond","Rechargements : {0} (par minute)." },
      { "deployment_app_servlet_jsp_reload_tp_cond_clear","CLEARED - Rechargements : {0} (par minute)." },

      { "deployment_ejb_transaction_ejbTransactionCommit_percentage_cond","Taux de validation de transaction sur bean pour l''EJB {0}, module EJB {1} : {2} %." },
      { "deployment_ejb_transaction_ejbTransactionCommit_percentage_cond_clear","CLEARED - Taux de validation de transaction sur bean pour l''EJB {0}, module EJB {1} : {2} %." },

      { "deployment_ejb_transaction_ejbTransactionCommit_tp_cond","Validations de transaction sur bean pour l''EJB {0}, module EJB {1} : {2} (par minute)." },
      { "deployment_ejb_transaction_ejbTransactionCommit_tp_cond_clear","CLEARED - Validations de transaction sur bean pour l''EJB {0}, module EJB {1} : {2} (par minute)." },

      { "deployment_ejb_transaction_ejbTransactionRollback_tp_cond","Annulations de transaction sur bean pour l''EJB {0}, module EJB {1} : {2} (par minute)." },
      { "deployment_ejb_transaction_ejbTransactionRollback_tp_cond_clear","CLEARED - Annulations de transaction sur bean pour l''EJB {0}, module EJB {1} : {2} (par minute)." },

      { "deployment_ejb_transaction_ejbTransactionTimeout_tp_cond","Délais d''expiration de transaction sur bean pour l''EJB {0}, module EJB {1} : {2} (par minute)." },
      { "deployment_ejb_transaction_ejbTransactionTimeout_tp_cond_clear","CLEARED - Délais d''expiration de transaction sur bean pour l''EJB {0}, module EJB {1} : {2} (par minute)." },

      { "dep_module_ejb_transaction_ejbTransactionCommit_percentage_cond","Taux de validation de transaction sur bean pour le module EJB {0} : {1} %." },
      { "dep_module_ejb_transaction_ejbTransactionCommit_percentage_cond_clear","CLEARED - Taux de validation de transaction sur bean pour le module EJB {0} : {1} %." },

      { "deployment_module_ejb_transaction_ejbTransactionCommit_tp_cond","Validations de transaction sur bean pour le module EJB {0} : {1} (par minute)." },
      { "deployment_module_ejb_transaction_ejbTransactionCommit_tp_cond_clear","CLEARED - Validations de transaction sur bean pour le module EJB {0} : {1} (par minute)." },

      { "deployment_module_ejb_transaction_ejbTransactionRollback_tp_cond","Annulations de transaction sur bean pour le module EJB {0} : {1} (par minute)." },
      { "deployment_module_ejb_transaction_ejbTransactionRollback_tp_cond_clear","CLEARED - Annulations de transaction sur bean pour le module EJB {0} : {1} (par minute)." },

      { "deployment_module_ejb_transaction_ejbTransactionTimeout_tp_cond","Délais d''expiration de transaction sur bean pour le module EJB {0} : {1} (par minute)." },
      { "deployment_module_ejb_transaction_ejbTransactionTimeout_tp_cond_clear","CLEARED - Délais d''expiration de transaction sur bean pour le module EJB {0} : {1} (par minute)." },

      { "dep_app_ejb_transaction_ejbTransactionCommit_percentage_cond","Taux de validation de transaction sur bean : {0} %." },
      { "dep_app_ejb_transaction_ejbTransactionCommit_percentage_cond_clear","CLEARED - Taux de validation de transaction sur bean : {0} %." },

      { "deployment_app_ejb_transaction_ejbTransactionCommit_tp_cond","Validations de transaction sur bean : {0} (par minute)." },
      { "deployment_app_ejb_transaction_ejbTransactionCommit_tp_cond_clear","CLEARED - Validations de transaction sur bean : {0} (par minute)." },

      { "deployment_app_ejb_transaction_ejbTransactionRollback_tp_cond","Annulations de transaction sur bean : {0} (par minute)." },
      { "deployment_app_ejb_transaction_ejbTransactionRollback_tp_cond_clear","CLEARED - Annulations de transaction sur bean : {0} (par minute)." },

      { "deployment_app_ejb_transaction_ejbTransactionTimeout_tp_cond","Délais d''expiration de transaction sur bean : {0} (par minute)." },
      { "deployment_app_ejb_transaction_ejbTransactionTimeout_tp_cond_clear","CLEARED - Délais d''expiration de transaction sur bean : {0} (par minute)." },

      { "deployment_datasource_connectionInUse_active_cond","Nombre de connexions utilisées pour la source de données {0} : {1}." },
      { "deployment_datasource_connectionInUse_active_cond_clear","CLEARED - Nombre de connexions utilisées pour la source de données {0} : {1}." },

      { "deployment_datasource_connectionSuccess_percentage_cond","Taux de succès des connexions pour la source de données {0} : {1} %." },
      { "deployment_datasource_connectionSuccess_percentage_cond_clear","CLEARED - Taux de succès des connexions pour la source de données {0} : {1} %." },

      { "deployment_datasource_connectionAvailable_active_cond","Nombre de connexions disponibles pour la source de données {0} : {1}." },
      { "deployment_datasource_connectionAvailable_active_cond_clear","CLEARED - Nombre de connexions disponibles pour la source de données {0} : {1}." },

      { "deployment_datasource_connectionUnavailable_active_cond","Nombre de connexions non disponibles pour la source de données {0} : {1}." },
      { "deployment_datasource_connectionUnavailable_active_cond_clear","CLEARED - Nombre de connexions non disponibles pour la source de données {0} : {1}." },

      { "deployment_datasource_stmtCacheSatisfied_percentage_cond","Taux d''utilisation des instructions en mémoire cache pour la source de données {0} : {1} %." },
      { "deployment_datasource_stmtCacheSatisfied_percentage_cond_clear","CLEARED - Taux d''utilisation des instructions en mémoire cache pour la source de données {0} : {1} %." },

      { "deployment_datasource_connectionWaiters_active_cond","Nombre de demandes de connexion en attente pour la source de données {0} : {1}." },
      { "deployment_datasource_connectionWaiters_active_cond_clear","CLEARED - Nombre de demandes de connexion en attente de la source de données {0} : {1}." },

      { "deployment_datasource_connectionWaitSuccesses_percentage_cond","Taux de succès des attentes de connexion pour la source de données {0} : {1} %." },
      { "deployment_datasource_connectionWaitSuccesses_percentage_cond_clear","CLEARED - Taux de succès des attentes de connexion pour la source de données {0} : {1} %." },

      { "deployment_datasource_connectionCreated_tp_cond","Connexions créées pour la source de données {0} : {1} (par minute)." },
      { "deployment_datasource_connectionCreated_tp_cond_clear","CLEARED - Connexions créées pour la source de données {0} : {1} (par minute)." },

      { "deployment_datasource_connectionRequestFailures_tp_cond","Echecs de demande de connexion pour la source de données {0} : {1} (par minute)." },
      { "deployment_datasource_connectionRequestFailures_tp_cond_clear","CLEARED - Echecs de demande de connexion pour la source de données {0} : {1} (par minute)." },

      { "deployment_datasource_connectionRequests_tp_cond","Demandes de connexion pour la source de données {0} : {1} (par minute)." },
      { "deployment_datasource_connectionRequests_tp_cond_clear","CLEARED - Demandes de connexion pour la source de données {0} : {1} (par minute)." },

      { "deployment_datasource_connectionRefreshFailures_tp_cond","Echecs de régénération de connexion pour la source de données {0} : {1} (par minute)." },
      { "deployment_datasource_connectionRefreshFailures_tp_cond_clear","CLEARED - Echecs de régénération de la connexion pour la source de données {0} : {1} (par minute)." },

      { "deployment_datasource_connectionLeaks_tp_cond","Pertes de connexion pour la source de données {0} : {1} (par minute)." },
      { "deployment_datasource_connectionLeaks_tp_cond_clear","CLEARED - Pertes de connexion pour la source de données {0} : {1} (par minute)." },

      { "deployment_datasource_stmtCacheAdded_tp_cond","Instructions ajoutées au cache pour la source de données {0} : {1} (par minute)." },
      { "deployment_datasource_stmtCacheAdded_tp_cond_clear","CLEARED - Instructions ajoutées au cache pour la source de données {0} : {1} (par minute)." },

      { "deployment_datasource_stmtCacheDiscarded_tp_cond","Instructions supprimées du cache pour la source de données {0} : {1} (par minute)." },
      { "deployment_datasource_stmtCacheDiscarded_tp_cond_clear","CLEARED - Instructions supprimées du cache pour la source de données {0} : {1} (par minute)." },

      { "deployment_datasource_stmtCacheSatisfied_tp_cond","Instructions de cache utilisées pour la source de données {0} : {1} (par minute)." },
      { "deployment_datasource_stmtCacheSatisfied_tp_cond_clear","CLEARED - Instructions de cache utilisées pour la source de données {0} : {1} (par minute)." },

      { "deployment_datasource_stmtCacheNotSatisfied_tp_cond","Instructions de cache non utilisées pour la source de données {0} : {1} (par minute)." },
      { "deployment_datasource_stmtCacheNotSatisfied_tp_cond_clear","CLEARED - Instructions de cache non utilisées pour la source de données {0} : {1} (par minute)." },

      { "deployment_datasource_connectionWaitFailures_tp_cond","Echecs d''attente de connexion pour la source de données {0} : {1} (par minute)." },
      { "deployment_datasource_connectionWaitFailures_tp_cond_clear","CLEARED - Echecs d''attente de connexion pour la source de données {0} : {1} (par minute)." },

      { "deployment_datasource_connectionWaitSuccesses_tp_cond","Succès d''attente de connexion pour la source de données {0} : {1} (par minute)." },
      { "deployment_datasource_connectionWaitSuccesses_tp_cond_clear","CLEARED - Succès d''attente de connexion pour la source de données {0} : {1} (par minute)." },

      { "deployment_datasource_connectionWaits_tp_cond","Connexions ayant attendu pour la source de données {0} : {1} (par minute)." },
      { "deployment_datasource_connectionWaits_tp_cond_clear","CLEARED - Connexions ayant attendu la source de données {0} : {1} (par minute)." },

      { "datasource_state_state_cond","Etat de la source de données {0} : {1}." },
      { "datasource_state_state_cond_clear","CLEARED - Etat de la source de données {0} : {1}." },

      { "deployment_app_work_manager_wmPending_active_cond","Nombre de demandes en attente du gestionnaire de travaux {0} : {1}." },
      { "deployment_app_work_manager_wmPending_active_cond_clear","CLEARED - Nombre de demandes en attente du gestionnaire de travaux {0} : {1}." },

      { "deployment_app_work_manager_wmStuck_active_cond","Nombre de threads bloqués du gestionnaire de travaux {0} : {1}." },
      { "deployment_app_work_manager_wmStuck_active_cond_clear","CLEARED - Nombre de threads bloqués du gestionnaire de travaux {0} : {1}." },

      { "deployment_app_work_manager_wmProcessed_tp_cond","Demandes du gestionnaire de travaux {0} : {1} (par minute)." },
      { "deployment_app_work_manager_wmProcessed_tp_cond_clear","CLEARED - Demandes du gestionnaire de travaux {0} : {1} (par minute)." },

      { "deployment_work_manager_wmPending_active_cond","Nombre de demandes en attente du gestionnaire de travaux : {0}." },
      { "deployment_work_manager_wmPending_active_cond_clear","CLEARED - Nombre de demandes en attente du gestionnaire de travaux : {0}." },

      { "deployment_work_manager_wmStuck_active_cond","Nombre de threads bloqués du gestionnaire de travaux : {0}." },
      { "deployment_work_manager_wmStuck_active_cond_clear","CLEARED - Nombre de threads bloqués du gestionnaire de travaux : {0}." },

      { "deployment_work_manager_wmProcessed_tp_cond","Demandes du gestionnaire de travaux : {0} (par minute)." },
      { "deployment_work_manager_wmProcessed_tp_cond_clear","CLEARED - Demandes du gestionnaire de travaux : {0} (par minute)." },

      { "deployment_module_session_active_cond","Nombre de sessions actives pour le module Web {0} : {1}." },
      { "deployment_module_session_active_cond_clear","CLEARED - Nombre de sessions actives pour le module Web {0} : {1}." },

      { "deployment_app_session_active_cond","Nombre de sessions actives : {0}." },
      { "deployment_app_session_active_cond_clear","CLEARED - Nombre de sessions actives : {0}." },

      { "deployment_overview_session_active_cond","Nombre de sessions actives : {0}." },
      { "deployment_overview_session_active_cond_clear","CLEARED - Nombre de sessions actives : {0}." },

      { "deployment_overview_ejbCache_active_cond","Nombre de beans en mémoire cache : {0}." },
      { "deployment_overview_ejbCache_active_cond_clear","CLEARED - Nombre de beans en mémoire cache : {0}." },

      { "deployment_overview_ejbCacheHit_percentage_cond","Taux d''accès au cache : {0} %." },
      { "deployment_overview_ejbCacheHit_percentage_cond_clear","CLEARED - Taux d''accès au cache : {0} %." },

      { "deployment_overview_ejbPoolUsed_active_cond","Nombre de beans utilisés : {0}." },
      { "deployment_overview_ejbPoolUsed_active_cond_clear","CLEARED - Nombre de beans utilisés : {0}." },

      { "deployment_overview_ejbPoolAccessSuccess_percentage_cond","Taux de succès de bean : {0} %." },
      { "deployment_overview_ejbPoolAccessSuccess_percentage_cond_clear","CLEARED - Taux de succès de bean : {0} %." },

      { "deployment_overview_ejbPoolAvailable_active_cond","Nombre d''instances de bean libres : {0}." },
      { "deployment_overview_ejbPoolAvailable_active_cond_clear","CLEARED - Nombre d''instances de bean libres : {0}." },

      { "deployment_overview_ejbTransactionCommit_percentage_cond","Taux de validation de transaction sur bean : {0} %." },
      { "deployment_overview_ejbTransactionCommit_percentage_cond_clear","CLEARED - Taux de validation de transaction sur bean : {0} %." },

      { "deployment_overview_wmPending_active_cond","Nombre de demandes en attente du gestionnaire de travaux : {0}." },
      { "deployment_overview_wmPending_active_cond_clear","CLEARED - Nombre de demandes en attente du gestionnaire de travaux : {0}." },

      { "deployment_overview_ejbCacheAccess_tp_cond","Accès au cache : {0} (par minute)." },
      { "deployment_overview_ejbCacheAccess_tp_cond_clear","CLEARED - Accès au cache : {0} (par minute)." },

      { "deployment_overview_ejbCacheActivation_tp_cond","Activations de bean : {0} (par minute)." },
      { "deployment_overview_ejbCacheActivation_tp_cond_clear","CLEARED - Activations de bean : {0} (par minute)." },

      { "deployment_overview_ejbCacheMiss_tp_cond","Accès non réussis au cache : {0} (par minute)." },
      { "deployment_overview_ejbCacheMiss_tp_cond_clear","CLEARED - Accès non réussis au cache : {0} (par minute)." },

      { "deployment_overview_ejbPoolAccess_tp_cond","Accès aux beans : {0} (par minute)." },
      { "deployment_overview_ejbPoolAccess_tp_cond_clear","CLEARED - Accès aux beans : {0} (par minute)." },

      { "deployment_overview_ejbPoolDestroy_tp_cond","Suppressions de bean : {0} (par minute)." },
      { "deployment_overview_ejbPoolDestroy_tp_cond_clear","CLEARED - Suppressions de bean : {0} (par minute)." },

      { "deployment_overview_ejbPoolFailed_tp_cond","Echecs d''accès aux beans : {0} (par minute)." },
      { "deployment_overview_ejbPoolFailed_tp_cond_clear","CLEARED - Echecs d''accès aux beans : {0} (par minute)." },

      { "deployment_overview_ejbTransactionCommit_tp_cond","Validations de transaction sur bean : {0} (par minute)." },
      { "deployment_overview_ejbTransactionCommit_tp_cond_clear","CLEARED - Validations de transaction sur bean : {0} (par minute)." },

      { "deployment_overview_ejbTransactionRollback_tp_cond","Annulations de transaction sur bean : {0} (par minute)." },
      { "deployment_overview_ejbTransactionRollback_tp_cond_clear","CLEARED - Annulations de transaction sur bean : {0} (par minute)." },

      { "deployment_overview_ejbTransactionTimeout_tp_cond","Délais d''expiration de transaction sur bean : {0} (par minute)." },
      { "deployment_overview_ejbTransactionTimeout_tp_cond_clear","CLEARED - Délais d''expiration de transaction sur bean : {0} (par minute)." },

      { "deployment_overview_mdbMessage_tp_cond","Messages MDB : {0} (par minute)." },
      { "deployment_overview_mdbMessage_tp_cond_clear","CLEARED - Messages MDB : {0} (par minute)." },

      { "deployment_overview_wmProcessed_tp_cond","Demandes du gestionnaire de travaux : {0} (par minute)." },
      { "deployment_overview_wmProcessed_tp_cond_clear","CLEARED - Demandes du gestionnaire de travaux : {0} (par minute)." },

      { "deployment_web_module_session_active_cond","Nombre de sessions actives pour le module Web {0} : {1}." },
      { "deployment_web_module_session_active_cond_clear","CLEARED - Nombre de sessions actives pour le module Web {0} : {1}." },

      { "deployment_ejb_module_ejbCache_active_cond","Nombre de beans en mémoire cache pour le module EJB {0} : {1}." },
      { "deployment_ejb_module_ejbCache_active_cond_clear","CLEARED - Nombre de beans en mémoire cache pour le module EJB {0} : {1}." },

      { "deployment_ejb_module_ejbCacheHit_percentage_cond","Taux d''accès au cache pour le module EJB {0} : {1} %." },
      { "deployment_ejb_module_ejbCacheHit_percentage_cond_clear","CLEARED - Taux d''accès au cache pour le module EJB {0} : {1} %." },

      { "deployment_ejb_module_ejbPoolUsed_active_cond","Nombre de beans utilisés pour le module EJB {0} : {1}." },
      { "deployment_ejb_module_ejbPoolUsed_active_cond_clear","CLEARED - Nombre de beans utilisés pour le module EJB {0} : {1}." },

      { "deployment_ejb_module_ejbPoolAccessSuccess_percentage_cond","Taux de succès de l''accès aux beans pour le module EJB {0} : {1} %." },
      { "deployment_ejb_module_ejbPoolAccessSuccess_percentage_cond_clear","CLEARED - Taux de succès de l''accès aux beans pour le module EJB {0} : {1} %." },

      { "deployment_ejb_module_ejbPoolAvailable_active_cond","Nombre d''instances de bean libres pour le module EJB {0} : {1}." },
      { "deployment_ejb_module_ejbPoolAvailable_active_cond_clear","CLEARED - Nombre d''instances de bean libres pour le module EJB {0} : {1}." },

      { "deployment_ejb_module_ejbCacheActivation_tp_cond","Activations de bean pour le module EJB {0} : {1} (par minute)." },
      { "deployment_ejb_module_ejbCacheActivation_tp_cond_clear","CLEARED - Activations de bean pour le module EJB {0} : {1} (par minute)." },

      { "deployment_ejb_module_ejbCacheMiss_tp_cond","Accès non réussis au cache pour le module EJB {0} : {1} (par minute)." },
      { "deployment_ejb_module_ejbCacheMiss_tp_cond_clear","CLEARED - Accès non réussis au cache pour le module EJB {0} : {1} (par minute)." },

      { "deployment_ejb_module_ejbPoolAccess_tp_cond","Accès aux beans pour le module EJB {0} : {1} (par minute)." },
      { "deployment_ejb_module_ejbPoolAccess_tp_cond_clear","CLEARED - Accès aux beans pour le module EJB {0} : {1} (par minute)." },

      { "deployment_ejb_module_ejbPoolDestroy_tp_cond","Suppressions de bean pour le module EJB {0} : {1} (par minute)." },
      { "deployment_ejb_module_ejbPoolDestroy_tp_cond_clear","CLEARED - Suppressions de bean pour le module EJB {0} : {1} (par minute)." },

      { "deployment_ejb_module_ejbPoolFailed_tp_cond","Echecs d''accès aux beans pour le module EJB {0} : {1} (par minute)." },
      { "deployment_ejb_module_ejbPoolFailed_tp_cond_clear","CLEARED - Echecs d''accès aux beans pour le module EJB {0} : {1} (par minute)." },

      { "deployment_ejb_module_ejbTransactionCommit_tp_cond","Validations de transaction sur bean pour le module EJB {0} : {1} (par minute)." },
      { "deployment_ejb_module_ejbTransactionCommit_tp_cond_clear","CLEARED - Validations de transaction sur bean pour le module EJB {0} : {1} (par minute)." },

      { "deployment_ejb_module_ejbTransactionRollback_tp_cond","Annulations de transaction sur bean pour le module EJB {0} : {1} (par minute)." },
      { "deployment_ejb_module_ejbTransactionRollback_tp_cond_clear","CLEARED - Annulations de transaction sur bean pour le module EJB {0} : {1} (par minute)." },

      { "deployment_ejb_module_ejbTransactionTimeout_tp_cond","Délais d''expiration de transaction sur bean pour le module EJB {0} : {1} (par minute)." },
      { "deployment_ejb_module_ejbTransactionTimeout_tp_cond_clear","CLEARED - Délais d''expiration de transaction sur bean pour le module EJB {0} : {1} (par minute)." },

      { "ejb_ejbCache_active_cond","Nombre de beans en mémoire cache pour le nom EJB {0} (module EJB {1}) : {2}." },
      { "ejb_ejbCache_active_cond_clear","CLEARED - Nombre de beans en mémoire cache pour le nom EJB {0} (module EJB {1}) : {2}." },

      { "ejb_ejbCacheHit_percentage_cond","Taux d''accès réussis au cache EJB pour le nom EJB {0} (module EJB {1}) : {2} %." },
      { "ejb_ejbCacheHit_percentage_cond_clear","CLEARED - Taux d''accès réussis au cache EJB pour le nom EJB {0} (module EJB {1}) : {2} %." },

      { "ejb_ejbCacheActivation_tp_cond","Activations de bean pour le nom EJB {0} (module EJB {1}) : {2} (par minute)." },
      { "ejb_ejbCacheActivation_tp_cond_clear","CLEARED - Activations de bean pour le nom EJB {0} (module EJB {1}) : {2} (par minute)." },

      { "ejb_ejbCacheAccess_tp_cond","Accès au cache pour le nom EJB {0} (module EJB {1}) : {2} (par minute)." },
      { "ejb_ejbCacheAccess_tp_cond_clear","CLEARED - Accès au cache pour le nom EJB {0} (module EJB {1}) : {2} (par minute)." },

      { "ejb_ejbCacheMiss_tp_cond","Accès non réussis au cache pour le nom EJB {0} (module EJB {1}) : {2} (par minute)." },
      { "ejb_ejbCacheMiss_tp_cond_clear","CLEARED - Accès non réussis au cache pour le nom EJB {0} (module EJB {1}) : {2} (par minute)." },

      { "ejb_ejbCachePassivation_tp_cond","Passivations d''EJB pour le nom EJB {0} (module EJB {1}) : {2} (par minute)." },
      { "ejb_ejbCachePassivation_tp_cond_clear","CLEARED - Passivations d''EJB pour le nom EJB {0} (module EJB {1}) : {2} (par minute)." },

      { "module_ejb_ejbCache_active_cond","Nombre de beans en mémoire cache pour le module EJB {0} : {1}." },
      { "module_ejb_ejbCache_active_cond_clear","CLEARED - Nombre de beans en mémoire cache pour le module EJB {0} : {1}." },

      { "module_ejb_ejbCacheHit_percentage_cond","Taux d''accès au cache EJB pour le module EJB {0} : {1} %." },
      { "module_ejb_ejbCacheHit_percentage_cond_clear","CLEARED - Taux d''accès au cache EJB pour le module EJB {0} : {1} %." },

      { "module_ejb_ejbCacheActivation_tp_cond","Activations de bean pour le module EJB {0} : {1} (par minute)." },
      { "module_ejb_ejbCacheActivation_tp_cond_clear","CLEARED - Activations de bean pour le module EJB {0} : {1} (par minute)." },

      { "module_ejb_ejbCacheAccess_tp_cond","Accès au cache pour le module EJB {0} : {1} (par minute)." },
      { "module_ejb_ejbCacheAccess_tp_cond_clear","CLEARED - Accès au cache pour le module EJB {0} : {1} (par minute)." },

      { "module_ejb_ejbCacheMiss_tp_cond","Accès non réussis au cache pour le module EJB {0} : {1} (par minute)." },
      { "module_ejb_ejbCacheMiss_tp_cond_clear","CLEARED - Accès non réussis au cache pour le module EJB {0} : {1} (par minute)." },

      { "module_ejb_ejbCachePassivation_tp_cond","Passivations d''EJB pour le module EJB {0} : {1} (par minute)." },
      { "module_ejb_ejbCachePassivation_tp_cond_clear","CLEARED - Passivations d''EJB pour le module EJB {0} : {1} (par minute)." },

      { "app_ejb_ejbCache_active_cond","Nombre de beans en mémoire cache : {0}." },
      { "app_ejb_ejbCache_active_cond_clear","CLEARED - Nombre de beans en mémoire cache : {0}." },

      { "app_ejb_ejbCacheHit_percentage_cond","Taux d''accès au cache EJB : {0} %." },
      { "app_ejb_ejbCacheHit_percentage_cond_clear","CLEARED - Taux d''accès au cache EJB : {0} %." },

      { "app_ejb_ejbCacheActivation_tp_cond","Activations de bean : {0} (par minute)." },
      { "app_ejb_ejbCacheActivation_tp_cond_clear","CLEARED - Activations de bean : {0} (par minute)." },

      { "app_ejb_ejbCacheAccess_tp_cond","Accès au cache : {0} (par minute)." },
      { "app_ejb_ejbCacheAccess_tp_cond_clear","CLEARED - Accès au cache : {0} (par minute)." },

      { "app_ejb_ejbCacheMiss_tp_cond","Accès non réussis au cache : {0} (par minute)." },
      { "app_ejb_ejbCacheMiss_tp_cond_clear","CLEARED - Accès non réussis au cache : {0} (par minute)." },

      { "app_ejb_ejbCachePassivation_tp_cond","Passivations d''EJB : {0} (par minute)." },
      { "app_ejb_ejbCachePassivation_tp_cond_clear","CLEARED - Passivations d''EJB : {0} (par minute)." },

      { "j2ee_app_jee_ws_port_rollup_ait","Temps moyen d''appel pour l''adresse dans un intervalle de cinq minutes : {0}." },
      { "j2ee_app_jee_ws_port_rollup_ait_clear","CLEARED - Temps moyen d''appel pour l''adresse dans un intervalle de cinq minutes : {0}." },

      { "j2ee_app_jee_ws_port_rollup_rec","Débit d''erreurs de réponse pour l''adresse dans un intervalle de cinq minutes : {0}." },
      { "j2ee_app_jee_ws_port_rollup_rec_clear","CLEARED - Débit d''erreurs de réponse pour l''adresse dans un intervalle de cinq minutes : {0}." },

      { "j2ee_app_jee_ws_port_rollup_inv","Débit d''appels pour l''adresse dans un intervalle de cinq minutes : {0}." },
      { "j2ee_app_jee_ws_port_rollup_inv_clear","CLEARED - Débit d''appels pour l''adresse dans un intervalle de cinq minutes : {0}." },

      { "j2ee_app_webservices_port_ait","Temps moyen d''appel pour l''adresse dans un intervalle de cinq minutes : {0}." },
      { "j2ee_app_webservices_port_ait_clear","CLEARED - Temps moyen d''appel pour l''adresse dans un intervalle de cinq minutes : {0}." },

      { "j2ee_app_webservices_port_flt","Débit d''erreurs pour l''adresse dans un intervalle de cinq minutes : {0}." },
      { "j2ee_app_webservices_port_flt_clear","CLEARED - Débit d''erreurs pour l''adresse dans un intervalle de cinq minutes : {0}." },

      { "j2ee_app_webservices_port_inv","Débit d''appels pour l''adresse dans un intervalle de cinq minutes : {0}." },
      { "j2ee_app_webservices_port_inv_clear","CLEARED - Débit d''appels pour l''adresse dans un intervalle de cinq minutes : {0}." },

      { "IOsPerMOGet_rate_msg","Nombre moyen d''E/S physiques par obtention d''objet de métadonnées : {0}." },
      { "IOsPerMOGet_rate_msg_clear","CLEARED - Nombre moyen d''E/S physiques par obtention d''objet de métadonnées : {0}." },

      { "IOsPerDocumentGet_rate_msg","Nombre moyen d''E/S physiques par obtention de document : {0}." },
      { "IOsPerDocumentGet_rate_msg_clear","CLEARED - Nombre moyen d''E/S physiques par obtention de document : {0}." },

      { "IOsPerMOContentGet_rate_msg","Nombre moyen d''E/S physiques par obtention de contenu MO : {0}." },
      { "IOsPerMOContentGet_rate_msg_clear","CLEARED - Nombre moyen d''E/S physiques par obtention de contenu MO : {0}." },

      { "getMetadataObject_time_msg","Durée moyenne de traitement de chaque obtention d''objet de métadonnées : {0} secondes." },
      { "getMetadataObject_time_msg_clear","CLEARED - Durée moyenne de traitement de chaque obtention d''objet de métadonnées : {0} secondes." },

      { "MetadataUpdate_time_msg","Durée moyenne de traitement de chaque mise à jour des métadonnées : {0} secondes." },
      { "MetadataUpdate_time_msg_clear","CLEARED - Durée moyenne de traitement de chaque mise à jour des métadonnées : {0} secondes." },

      { "app_overview_serviceTotalTime", "Temps de traitement des demandes (depuis le démarrage) (ms)" },
      { "app_overview_serviceCompleted", "Demandes (depuis le démarrage)" },
      { "app_overview_ejbCacheActivationCompleted", "Activations de bean (depuis le démarrage)" },
      { "app_overview_ejbCacheAccessCompleted", "Accès au cache (depuis le démarrage)" },
      { "app_overview_ejbCacheMissCompleted", "Accès non réussis au cache (depuis le démarrage)" },
      { "app_overview_ejbPoolAccessCompleted", "Accès aux beans (depuis le démarrage)" },
      { "app_overview_ejbPoolDestroyCompleted", "Suppressions de bean (depuis le démarrage)" },
      { "app_overview_ejbPoolFailedCompleted", "Echecs d'accès aux beans (depuis le démarrage)" },
      { "app_overview_ejbTransactionCommitCompleted", "Validations de transaction sur bean (depuis le démarrage)" },
      { "app_overview_ejbTransactionRollbackCompleted",
          "Annulations de transaction sur bean (depuis le démarrage)" },
      { "app_overview_ejbTransactionTimeoutCompleted",
          "Délais d'expiration de transaction sur bean (depuis le démarrage)" },
      { "app_overview_mdbMessageCompleted", "Messages MDB (depuis le démarrage)" },

      //servlet/jsp
      { "servlet_jsp_serviceAvg", "Temps de traitement moyen des demandes (ms)" },
      { "servlet_jsp_reloadCompleted", "Rechargements (depuis le démarrage)" },

      //servlet/jsp per module
      { "module_servlet_jsp_serviceTotalTime", "Temps de traitement des demandes (depuis le démarrage) (ms)" },
      { "module_servlet_jsp_serviceCompleted", "Demandes (depuis le démarrage)" },
      { "module_servlet_jsp_serviceAvg", "Temps de traitement moyen des demandes (ms)" },

      { "module_servlet_jsp_reloadCompleted", "Rechargements (depuis le démarrage)" },

      // servlet/jsp per application
      { "app_servlet_jsp_serviceTotalTime", "Temps de traitement des demandes (depuis le démarrage) (ms)" },
      { "app_servlet_jsp_serviceCompleted", "Demandes (depuis le démarrage)" },
      { "app_servlet_jsp_serviceAvg", "Temps de traitement moyen des demandes (ms)" },
      { "app_servlet_jsp_reloadCompleted", "Rechargements (depuis le démarrage)" },

      // datasource rollup
      { "datasource_connectionCreated", "Connexions créées (depuis le démarrage)" },
      { "datasource_connectionRequestFailuresCompleted",
          "Echecs de demandes de connexion (depuis le démarrage)" },
      { "datasource_connectionRequestsCompleted", "Demandes de connexion (depuis le démarrage)" },
      {
          "datasource_connectionRefreshFailures",
          "Echecs de régénération de connexion (depuis le démarrage)" },
      { "datasource_connectionLeaksCompleted", "Pertes de connexion (depuis le démarrage)" },
      {
          "datasource_stmtCacheAddedCompleted",
          "Instructions ajoutées au cache (depuis le démarrage)" },
      {
          "datasource_stmtCacheDiscardedCompleted",
          "Instructions éliminées du cache (depuis le démarrage)" },
      {
          "datasource_stmtCacheSatisfiedCompleted",
          "Instructions en mémoire cache utilisées (depuis le démarrage)" },
      {
          "datasource_stmtCacheNotSatisfiedCompleted",
          "Instructions en mémoire cache non utilisées (depuis le démarrage)" },
      {
          "datasource_connectionWaitFailuresCompleted",
          "Demandes de connexion en attente ayant échoué (depuis le démarrage)" },
      {
          "datasource_connectionWaitSuccessesCompleted",
          "Succès des attentes de connexion (depuis le démarrage)" },
      {
          "datasource_connectionWaitsCompleted",
          "Demandes de connexion en attente (depuis le démarrage)" },

      // work manager rollup
      { "deployment_app_level_work_manager_wmProcessedCompleted",
          "Demandes du gestionnaire de travaux (depuis le démarrage)" },

      // enterprise application rollup metrics
      { "module_ejb_pool_poolAccessCompleted", "Accès aux beans (depuis le démarrage)" },
      { "module_ejb_pool_poolDestroyCompleted", "Suppressions de bean (depuis le démarrage)" },
      { "module_ejb_pool_poolFailedCompleted",
          "Echecs d'accès aux beans (depuis le démarrage)" },
      { "app_ejb_pool_poolAccessCompleted", "Accès aux beans (depuis le démarrage)" },
      { "app_ejb_pool_poolDestroyCompleted", "Suppressions de bean (depuis le démarrage)" },
      { "app_ejb_pool_poolFailedCompleted", "Echecs d'accès aux beans (depuis le démarrage)" },
      { "ejb_cache_cachePassivationCompleted", "Passivations de cache (depuis le démarrage)" },
      { "module_ejb_cache_cacheActivationCompleted", "Activations de bean (depuis le démarrage)" },
      { "module_ejb_cache_cacheAccessCompleted", "Accès au cache (depuis le démarrage)" },
      { "module_ejb_cache_cacheMissCompleted",
          "Accès non réussis au cache (depuis le démarrage)" },
      {
          "module_ejb_cache_cachePassivationCompleted",
          "Passivations de cache (depuis le démarrage)" },
      { "app_ejb_cache_cacheActivationCompleted", "Activations de bean (depuis le démarrage)" },
      { "app_ejb_cache_cacheAccessCompleted", "Accès au cache (depuis le démarrage)" },
      { "app_ejb_cache_cacheMissCompleted",
          "Accès non réussis au cache (depuis le démarrage)" },
      { "app_ejb_cache_cachePassivationCompleted",
          "Passivations de cache (depuis le démarrage)" },
      { "web_module_serviceTotalTime",
          "Temps de traitement des demandes (depuis le démarrage) (ms)" },
      { "web_module_serviceCompleted", "Demandes (depuis le démarrage)" },
      { "ejb_module_ejbCacheActivationCompleted", "Activations de bean (depuis le démarrage)" },
      { "ejb_module_ejbCacheMissCompleted", "Accès non réussis au cache (depuis le démarrage)" },
      { "ejb_module_ejbPoolAccessCompleted", "Accès aux beans (depuis le démarrage)" },
      { "ejb_module_ejbPoolDestroyCompleted", "Suppressions de bean (depuis le démarrage)" },
      { "ejb_module_ejbPoolFailedCompleted", "Echecs d'accès aux beans (depuis le démarrage)" },
      { "ejb_module_ejbTransactionCommitCompleted", "Validations de transaction sur bean (depuis le démarrage)" },
      { "ejb_module_ejbTransactionRollbackCompleted",
          "Annulations de transaction sur bean (depuis le démarrage)" },
      { "ejb_module_ejbTransactionTimeoutCompleted",
          "Délais d'expiration de transaction sur bean (depuis le démarrage)" },
      { "servlet_jsp_serviceTotalTime", "Temps de traitement des demandes (depuis le démarrage) (ms)" },
      { "servlet_jsp_serviceCompleted", "Demandes (depuis le démarrage)" },
      { "ejb_transaction_ejbTransactionCommitCompleted", "Validations de transaction sur bean (depuis le démarrage)" },
      { "ejb_transaction_ejbTransactionRollbackCompleted",
          "Annulations de transaction sur bean (depuis le démarrage)" },
      { "ejb_transaction_ejbTransactionTimeoutCompleted",
          "Délais d'expiration de transaction sur bean (depuis le démarrage)" },
      { "module_ejb_transaction_ejbTransactionCommitCompleted",
          "Validations de transaction sur bean (depuis le démarrage)" },
      { "module_ejb_transaction_ejbTransactionRollbackCompleted",
          "Annulations de transaction sur bean (depuis le démarrage)" },
      { "module_ejb_transaction_ejbTransactionTimeoutCompleted",
          "Délais d'expiration de transaction sur bean (depuis le démarrage)" },
      { "app_ejb_transaction_ejbTransactionCommitCompleted", "Validations de transaction sur bean (depuis le démarrage)" },
      { "app_ejb_transaction_ejbTransactionRollbackCompleted",
          "Annulations de transaction sur bean (depuis le démarrage)" },
      { "app_ejb_transaction_ejbTransactionTimeoutCompleted",
          "Délais d'expiration de transaction sur bean (depuis le démarrage)" },
      {
          "deployment_work_manager_wmProcessedCompleted",
          "Demandes du gestionnaire de travaux (depuis le démarrage)" },
      { "ejb_pool_poolAccessCompleted", "Accès aux beans (depuis le démarrage)" },
      { "ejb_pool_poolDestroyCompleted", "Suppressions de bean (depuis le démarrage)" },
      { "ejb_pool_poolFailedCompleted", "Echecs d'accès aux beans (depuis le démarrage)" },
      { "mdb_mdbMessageCompleted", "Messages MDB (depuis le démarrage)" },
      { "module_mdb_mdbMessageCompleted", "Messages MDB (depuis le démarrage)" },
      { "app_mdb_mdbMessageCompleted", "Messages MDB (depuis le démarrage)" },
      { "ejb_cache_cacheActivationCompleted", "Activations de bean (depuis le démarrage)" },
      { "ejb_cache_cacheAccessCompleted", "Accès au cache (depuis le démarrage)" },
      { "ejb_cache_cacheMissCompleted",
          "Accès non réussis au cache (depuis le démarrage)" },
      { "jrf_web_sevice", "Mesures de service Web Oracle" },
      { "jrf_web_sevice_faults", "Erreurs par intervalle" },
      { "jrf_web_sevice_fault_thp", "Débit d'erreurs (par minute)" },
      { "jrf_web_sevice_inv_delta", "Appels par intervalle" },
      { "jrf_web_sevice_inv_thp", "Débit d'appels (par minute)" },
      { "jrf_web_sevice_invt_delta", "Temps d'appel par intervalle" },
      { "jrf_web_sevice_avg_delta", "Temps de réponse moyen (ms) par intervalle" },
      { "jrf_web_sevice_resp_delta", "Réponses par intervalle" },

      // JEE WebService dimension metrics
      { "j2ee_app_jee_ws_tdt_dl", "Service Web JEE - Temps total de répartition par intervalle (ms)" },
      { "j2ee_app_jee_ws_tet_dl", "Service Web JEE - Temps total d'exécution par intervalle (ms)" },
      { "j2ee_app_jee_ws_trt_dl", "Service Web JEE - Temps total de réponse par intervalle (ms)" },
      { "j2ee_app_jee_ws_rp_inv", "Service Web JEE - Nombre d'appels par intervalle" },
      { "j2ee_app_jee_ws_rp_rec", "Service Web JEE - Nombre d'erreurs de réponse par intervalle" },
      { "j2ee_app_jee_ws_rp_adt", "Service Web JEE - Temps moyen de répartition par intervalle (ms)" },
      { "j2ee_app_jee_ws_rp_aet", "Service Web JEE - Temps moyen d'exécution par intervalle (ms)" },
      { "j2ee_app_jee_ws_rp_art", "Service Web JEE - Temps moyen de réponse par intervalle (ms)" },
      { "j2ee_app_jee_ws_rp_ait", "Service Web JEE - Temps moyen d'appel par intervalle (ms)" },
      { "j2ee_app_jee_ws_re_thp", "Service Web JEE - Débit d'erreurs de réponse (par minute)" },
      { "j2ee_app_jee_ws_inv_thp", "Service Web JEE - Débit d'appels (par minute)" },

      // WLS stateless webservice policy
      { "jee_ws_policy_metrics", "Service Web JEE - Mesures de stratégie WLS" },
      { "jee_ws_policy_au_sec_delta", "Succès d'authentification par intervalle" },
      { "jee_ws_policy_auo_sec_delta", "Succès d'autorisation par intervalle" },
      { "jee_ws_policy_con_sec_delta", "Succès de confidentialité par intervalle" },
      { "jee_ws_policy_int_sec_delta", "Succès d'intégrité par intervalle" },
      { "jee_ws_policy_au_vio_delta", "Violations d'authentification par intervalle" },
      { "jee_ws_policy_auo_vio_delta", "Violations d'autorisation par intervalle" },
      { "jee_ws_policy_con_vio_delta", "Violations de confidentialité par intervalle" },
      { "jee_ws_policy_int_vio_delta", "Violations d'intégrité par intervalle" },
      { "jee_ws_policy_fault_delta", "Erreurs de stratégie par intervalle" },
      { "jee_ws_total_plcy_fault_delta", "Nombre total d'erreurs par intervalle" },
      { "jee_ws_total_vio_delta", "Nombre total de violations par intervalle" },

      // web service target components, ADFC taskflow file
      { "jrf_ws_tc_metric_name", "Mesures de composant cible du service Web Oracle" },
      { "adfc_taskflow_file_name", "Nom du fichier de flux de tâches" },
      { "jrf_ws_tc_name", "Nom de composant cible du service Web" },
      
      //dep datasource
      { "deployment_all_datasources", "Mesures de toutes les sources de données" },
      
      { "app_datasource_connectionInUseActive", "Connexions utilisées" },
      { "app_datasource_connectionCreatedCompleted", "Connexions créées (depuis le démarrage)" },
      { "app_datasource_connectionCreatedThroughput", "Connexions créées (par minute)" },
      { "app_datasource_connectionPoolSizeActive", "Taille de pool de connexions" },
      { "app_datasource_connectionRequestFailuresCompleted",
          "Echecs de demandes de connexion (depuis le démarrage)" },
      { "app_datasource_connectionRequestsCompleted", "Demandes de connexion (depuis le démarrage)" },
      { "app_datasource_connectionRequestsThroughput", "Demandes de connexion (par minute)" },
      { "app_datasource_connectionSuccessPercentage", "Connexions établies (%)" },
      { "app_datasource_connectionAvailableActive", "Connexions disponibles" },
      {
          "app_datasource_stmtCacheAddedCompleted",
          "Instructions ajoutées au cache (depuis le démarrage)" },
      { "app_datasource_stmtCacheAddedThroughput", "Instructions ajoutées au cache (par minute)" },
      { "app_datasource_stmtCacheSizeActive", "Taille du cache d'instructions" },
      {
          "app_datasource_stmtCacheSatisfiedCompleted",
          "Instructions en mémoire cache utilisées (depuis le démarrage)" },
      { "app_datasource_stmtCacheSatisfiedThroughput",
          "Instructions en mémoire cache utilisées (par minute)" },
      {
          "app_datasource_stmtCacheNotSatisfiedCompleted",
          "Instructions en mémoire cache non utilisées (depuis le démarrage)" },
      { "app_datasource_stmtCacheNotSatisfiedThroughput",
          "Instructions en mémoire cache non utilisées (par minute)" },
      { "app_datasource_stmtCacheSatisfiedPercentage", "Instructions en mémoire cache utilisées (%)" },
      { "app_datasource_connectionWaitersActive", "Demandes de connexion en attente" },
      {
          "app_datasource_connectionWaitSuccessesCompleted",
          "Succès des attentes de connexion (depuis le démarrage)" },
      { "app_datasource_connectionWaitSuccessesThroughput",
          "Succès des attentes de connexion (par minute)" },
      {
          "app_datasource_connectionWaitsCompleted",
          "Demandes de connexion en attente (depuis le démarrage)" },
      { "app_datasource_connectionWaitsThroughput", "Demandes de connexion en attente (par minute)" },
      { "app_datasource_connectionWaitSuccessesPercentage", "Succès des attentes de connexion (%)" },
      
      // connector connection pools
      { "deployment_connector_connection_pool", "Mesures de pool de connexions de connecteur" },
      { "connector_connection_pool_name", "Nom de pool de connexions" },
      { "connector_connection_pool_connectionOpenActive", "Connexions ouvertes" },
      { "connector_connection_pool_connectionCloseCompleted", "Connexions fermées (depuis le démarrage)" },
      { "connector_connection_pool_connectionCloseThroughput", "Connexions fermées (par minute)" },
      {  "connector_connection_pool_connectionDestroyErrorCompleted",
          "Connexions détruites en raison d'une erreur (depuis le démarrage)" },
      { "connector_connection_pool_connectionDestroyErrorThroughput",
          "Connexions détruites en raison d'une erreur (par minute)" },      
      {"connector_connection_pool_connectionDestroyShrinkCompleted",
          "Connexions détruites par fermeture des connexions libres (depuis le démarrage)"},
      {"connector_connection_pool_connectionDestroyShrinkThroughput",
          "Connexions détruites par fermeture des connexions libres (par minute)"},
      {"connector_connection_pool_connectionDestroyCompleted",
          "Connexions détruites (depuis le démarrage)"},    
      {"connector_connection_pool_connectionDestroyThroughput",
          "Connexions détruites (par minute)"},
      {"connector_connection_pool_connectionSatisfiedCompleted",
          "Demandes de connexion satisfaites (depuis le démarrage)"},
      {"connector_connection_pool_connectionSatisfiedThroughput",
          "Demandes de connexion satisfaites (par minute)"},    
      {"connector_connection_pool_connectionRejectedCompleted",
          "Demandes de connexion rejetées (depuis le démarrage)"},    
      {"connector_connection_pool_connectionRejectedThroughput",
          "Demandes de connexion rejetées (par minute)"},
      { "connector_connection_pool_connectionFreeActive", "Connexions libres" },
      { "connector_connection_pool_connectionUnavailableActive", "Connexions non disponibles" },
      { "connector_connection_pool_connectionWaitersActive", "Processus en attente de connexion" },
      {"connector_connection_pool_connectionRecycledCompleted",
          "Connexions recyclées (depuis le démarrage)"},
      {"connector_connection_pool_connectionRecycledThroughput",
          "Connexions recyclées (par minute)"},
      { "deployment_connection_pool", "Mesures de connecteur" },
        { "app_connection_pool_connectionSatisfiedCompleted",
          "Demandes de connexion satisfaites (depuis le démarrage)"},

      // MDB suspensions and status
      {"mdb_mdbSuspendCompleted", "Suspensions MDB (depuis le démarrage)"},
      {"mdb_mdbSuspendThroughput", "Suspensions MDB (par minute)"},
      {"mdb_status", "Statut du bean orienté message"},

      {"ejb_modulemdbSuspend_tp_cond","Suspensions MDB pour l''EJB {0} (module EJB {1}) : {2} (par minute)."},
      {"module_ejb_modulemdbSuspend_tp_cond","Suspensions MDB pour le module EJB {0} : {1} (par minute)."},
      {"module_ejb_status","Statut MDB pour l''EJB {0} (module EJB {1}) : {2}."},
      {"app_ejb_modulemdbSuspend_tp_cond","Suspensions MDB : {0} (par minute)."},

      {"app_datasource_connectionInUse_active_cond","Nombre de connexions utilisées : {0}."},
      {"app_datasource_connectionSuccess_percentage_cond","Taux de connexions établies : {0} %."},
      {"app_datasource_connectionAvailable_active_cond","Nombre de connexions disponibles : {0}."},
      {"app_datasource_stmtCacheSatisfied_percentage_cond","Taux d''utilisation des instructions en mémoire cache : {0} %."},
      {"app_datasource_connectionWaiters_active_cond","Nombre de demandes de connexion en attente : {0}."},
      {"app_datasource_connectionCreated_tp_cond","Connexions créées : {0} (par minute)."},
      {"app_datasource_connectionRequests_tp_cond","Demandes de connexion : {0} (par minute)."},
      {"app_datasource_stmtCacheAdded_tp_cond","Instructions ajoutées au cache : {0} (par minute)."},
      {"app_datasource_stmtCacheSatisfied_tp_cond","Instructions de cache utilisées : {0} (par minute)."},
      {"app_datasource_stmtCacheNotSatisfied_tp_cond","Instructions de cache non utilisées : {0} (par minute)."},
      {"app_datasource_connectionWaitSuccesses_tp_cond","Succès d''attente de connexion : {0} (par minute)."},
      {"app_datasource_connectionWaits_tp_cond","Connexions ayant attendu : {0} (par minute)."},
      {"app_datasource_connectionPoolSize_active_cond","Taille du pool de connexions : {0}."},
      {"app_datasource_stmtCacheSize_active_cond","Taille du cache : {0}."},
      {"app_datasource_connectionWaitSuccesses_percentage_cond","Succès d''attente de connexion : {0} %."},
      // connector connection pool conditions
      {"connector_connection_pool_connectionOpen_active_cond",
          "Nombre de connexions de connecteur ouvertes pour le pool {0} : {1}."},
      {"connector_connection_pool_connectionClose_tp_cond",
          "Nombre de connexions de connecteur fermées pour le pool {0} : {1} (par minute)."},
      {"connector_connection_pool_connectionCreate_tp_cond",
          "Nombre de connexions de connecteur créées pour le pool {0} : {1} (par minute)."},

      {"connector_connection_pool_connectionDestroyError_tp_cond",
          "Nombre de connexions de connecteur détruites en raison d''une erreur pour le pool {0} : {1} (par minute)."},
      {"connector_connection_pool_connectionDestroyShrink_tp_cond",
          "Nombre de connexions de connecteur détruites en raison de la fermeture des connexions libres pour le pool {0} : {1} (par minute)."},
     {"connector_connection_pool_connectionDestroy_tp_cond",
          "Nombre de connexions de connecteur détruites pour le pool {0} : {1} (par minute)."},

      {"connector_connection_pool_connectionSatisfied_tp_cond",
          "Nombre de connexions de connecteur satisfaites pour le pool {0} : {1} (par minute)."},

      {"connector_connection_pool_connectionRejected_tp_cond",
          "Nombre de connexions de connecteur rejetées pour le pool {0} : {1} (par minute)."},

      {"connector_connection_pool_connectionFree_active_cond",
          "Nombre de connexions de connecteur libres pour le pool {0} : {1}."},

      {"connector_connection_pool_connectionUnavailable_active_cond",
          "Nombre de connexions de connecteur non disponibles pour le pool {0} : {1}."},

      {"connector_connection_pool_connectionWaiters_active_cond",
          "Nombre de processus en attente de connexion de connecteur pour le pool {0} : {1}."},

      {"connector_connection_pool_connectionRecycled_tp_cond",
          "Nombre de connexions de connecteur recyclées pour le pool {0} : {1} (par minute)."},

      {"connector_connection_pool_connectionCreateCompleted",
          "Connexions créées (depuis le démarrage)"},
    {"connector_connection_pool_connectionCreateThroughput",
          "Connexions créées (par minute)"},


      {"app_connection_pool_connectionOpenActive", "Connexions ouvertes"},
      {"app_connection_pool_connectionCloseCompleted", "Connexions fermées (depuis le démarrage)"},
      {"app_connection_pool_connectionCloseThroughput", "Connexions fermées (par minute)"},

      {"app_connection_pool_connectionCreateCompleted", "Connexions créées (depuis le démarrage)"},
      {"app_connection_pool_connectionCreateThroughput", "Connexions créées (par minute)"},


      {"app_connection_pool_connectionDestroyErrorCompleted",
          "Connexions détruites en raison d'une erreur (depuis le démarrage)"},
      {"app_connection_pool_connectionDestroyErrorThroughput",
          "Connexions détruites en raison d'une erreur (par minute)"},
      {"app_connection_pool_connectionDestroyShrinkCompleted",
          "Connexions détruites par fermeture des connexions libres (depuis le démarrage)"},
      {"app_connection_pool_connectionDestroyShrinkThroughput",
          "Connexions détruites par fermeture des connexions libres (par minute)"},
      {"app_connection_pool_connectionDestroyCompleted",
          "Connexions détruites (depuis le démarrage)"},
      {"app_connection_pool_connectionDestroyThroughput", "Connexions détruites (par minute)"},
      {"app_connection_pool_connectionSatisfiedThroughput",
          "Demandes de connexion satisfaites (par minute)"},
      {"app_connection_pool_connectionRejectedCompleted",
          "Demandes de connexion rejetées (depuis le démarrage)"},
      {"app_connection_pool_connectionRejectedThroughput",
          "Demandes de connexion rejetées (par minute)"},
      {"app_connection_pool_connectionFreeActive", "Connexions libres"},
      {"app_connection_pool_connectionUnavailableActive", "Connexions non disponibles"},
      {"app_connection_pool_connectionWaitersActive", "Processus en attente de connexion"},
      {"app_connection_pool_connectionRecycledCompleted",
          "Connexions recyclées (depuis le démarrage)"},
      {"app_connection_pool_connectionRecycledThroughput", "Connexions recyclées (par minute)"},
     {"module_mdb_mdbSuspendCompleted", "Suspensions MDB (depuis le démarrage)"},
     {"module_mdb_mdbSuspendThroughput", "Suspensions MDB (par minute)"},




      {"app_mdb_mdbSuspendCompleted", "Suspensions MDB (depuis le démarrage)"},
      {"app_mdb_mdbSuspendThroughput", "Suspensions MDB (par minute)"},


      // application connector connection pool conditions
      {"app_connection_pool_connectionOpen_active_cond",
          "Nombre de connexions de connecteur ouvertes : {0}."},
      
      {"app_connection_pool_connectionCreate_tp_cond",
          "Nombre de connexions de connecteur créées : {0} (par minute)."},

      {"app_connection_pool_connectionDestroyError_tp_cond",
          "Nombre de connexions de connecteur détruites en raison d''une erreur : {0} (par minute)."},
      {"app_connection_pool_connectionDestroyShrink_tp_cond",
          "Nombre de connexions de connecteur détruites en raison de la fermeture des connexions libres : {0} (par minute)."},
     {"app_connection_pool_connectionDestroy_tp_cond",
          "Nombre de connexions de connecteur détruites : {0} (par minute)."},

      {"app_connection_pool_connectionSatisfied_tp_cond",
          "Nombre de connexions de connecteur satisfaites : {0} (par minute)."},

      {"app_connection_pool_connectionRejected_tp_cond",
          "Nombre de connexions de connecteur rejetées : {0} (par minute)."},

      {"app_connection_pool_connectionFree_active_cond",
          "Nombre de connexions de connecteur libres : {0}."},

      {"app_connection_pool_connectionUnavailable_active_cond",
          "Nombre de connexions de connecteur non disponibles : {0}."},  

      {"app_connection_pool_connectionWaiters_active_cond",
          "Nombre de processus en attente de connexion de connecteur : {0}."},

      {"app_connection_pool_connectionClose_tp_cond",
          "Nombre de connexions de connecteur fermées : {0} (par minute)."},

      {"app_connection_pool_connectionRecycled_tp_cond",
          "Nombre de connexions de connecteur recyclées : {0} (par minute)."},
      // Application State
      { "app_state", "Mesures d'état d'application" },
      { "app_state_state", "Etat d'application" },
      { "application_state_cond", "Etat d''application : {0}." },
      // MDB JMS destination
      {"mdb_jmsDestination", "Destination JMS"},

      // Log file monitoring
      { "app_log_file_monitoring", "Surveillance des fichiers journaux" },
      { "app_log_file_name", "Nom de fichier journal" },
      { "app_log_file_match_pattern", "Modèle de recherche" },
      { "app_log_file_ignore_pattern", "Ignorer le modèle" },
      { "app_log_file_timestamp", "Horodatage" },
      { "app_log_file_match_count", "Nbre de lignes du fichier journal contenant le mot recherché" },
      { "app_log_file_message", "Contenu concordant trouvé dans le fichier journal" },
      { "app_log_file_first_occur_time", "Première occurrence" },
      { "app_log_file_last_occur_time", "Dernière occurrence" },
      { "app_log_file_match_count_cond", "{0}. {1}, seuil d''avertissement ({2}) ou critique ({3}) dépassé." },
      { "app_log_file_match_count_cond_clear", "CLEARED - {0}. {1}, seuil d''avertissement ({2}) ou critique ({3}) dépassé." },

      { "j2ee_app_server_version_iprop", "Version de serveur d'applications" },

      // RESTful services
      {"j2ee_app_jaxrs_app", "Mesures d'application de service RESTful"},
      {"j2ee_app_jaxrs_resource", "Mesures de ressource de service RESTful"},
      {"j2ee_app_jaxrs_method", "Mesures de méthode de service RESTful"},
      {"jaxrs_app_name", "Nom d'application de service RESTful"},
      {"jaxrs_resource_name", "Nom de ressource de service RESTful"},
      {"jaxrs_method_name", "Nom de méthode de service RESTful"},
      {"jaxrs_error_count", "Nombre d'erreurs de service RESTful"},
      {"jaxrs_execution_time_total", "Temps total d'exécution de service RESTful"},
      {"jaxrs_invocation_count", "Nombre d'appels de service RESTful"},
      {"jaxrs_invocation_throughput", "Débit d'appels de service RESTful (par minute)"},
      {"jaxrs_errorcount_throughput", "Débit du nombre d'erreurs de service RESTful (par minute)"},
      {"jaxrs_execution_time_average", "Temps d'exécution moyen de service RESTful (en secondes)"},

      { "jaxrs_invocation_throughput_cond", "Appels de service RESTful : {0} (par minute)." },
      { "jaxrs_errorcount_throughput_cond", "Nombre d''erreurs de service RESTful : {0} (par minute)." },
      { "jaxrs_execution_time_average_cond", "Temps d''exécution moyen de service RESTful : {0} (secondes)." },

      { "rest_ws_tc_metric_name", "Mesures de composant cible du service Web RESTful" },
      { "rest_ws_tc_name", "Nom de composant cible du service Web RESTful" },
      // JEE client endpoints
      {"j2ee_app_jee_client_port_rp", "Mesures d'adresse de client JEE"},
      {"j2ee_app_jee_client_port_rp_client_name", "Nom du client"},
      {"j2ee_app_jee_client_port_rp_port_name", "Nom d'adresse"},
      {"j2ee_app_jee_client_port_rp_tpt", "Type de protocole de transport"},
      {"j2ee_app_jee_client_port_rp_inv","Adresse de client JEE - Nombre d'appels"},
      {"j2ee_app_jee_client_port_rp_rec","Adresse de client JEE - Nombre d'erreurs de réponse"},
      {"j2ee_app_jee_client_port_rp_aet","Adresse de client JEE - Temps moyen d'exécution par intervalle (ms)"},
      {"j2ee_app_jee_client_port_rp_art","Adresse de client JEE - Temps moyen de réponse par intervalle (ms)"},
      {"j2ee_app_jee_client_policy_fault","Adresse de client JEE - Erreurs de stratégie par intervalle (ms)"},
      {"j2ee_app_jee_client_total_fault","Adresse de client JEE - Nombre total d'erreurs par intervalle (ms)"},
      {"j2ee_app_jee_client_port_rp_inv_sec","Adresse de client JEE - Débit d'appels (par minute)"},
      {"j2ee_app_jee_client_port_rollup_inv","Le débit d''appel pour le client {0} de l''adresse {1} est de {2} (par minute)."},
      {"j2ee_app_jee_client_port_rollup_eta","Le temps d''exécution moyen pour le client {0} de l''adresse {1} est de {2}."},
      {"j2ee_app_jee_client_port_rollup_rta","Le temps de réponse moyen pour le client {0} de l''adresse {1} est de {2}."},
      {"j2ee_app_jrf_oper_server_name", "Nom du serveur"},
      {"j2ee_app_jrf_oper_app_name", "Nom de l'application"},
          
         // RESTful application config section titles
      { "JAXRSAPP_CONFIG", "JAX-RS" },
      { "JAXRSAPP_CONFIG_APPLICATIONENABLED", "Application activée" },
      { "JAXRSAPP_CONFIG_WADLGENERATIONENABLED", "Génération WADL activée" },
      { "JAXRSAPP_CONFIG_RESOURCEPATTERN", "Modèle de ressource" },
      { "JAXRSAPP_CONFIG_WADLURL", "WADL URL" },  
  };
  
    /**
     * Returns the table to ListResourceBundle, which reads it once, on the first lookup, to build
     * its key map. A row with a null key or value makes that build throw NullPointerException. If
     * a key appeared twice, the later row would win, because each pair is put into the map in
     * table order.
     */
    @Override
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, not a copy. The base class keeps its own map
    // after the first lookup, so later changes to the array's rows would not show up in lookups on
    // this bundle instance.
    return contents;
  }

  
}
