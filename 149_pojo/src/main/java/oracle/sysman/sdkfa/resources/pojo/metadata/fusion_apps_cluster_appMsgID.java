/*
 * Holds a flat set of public static final String keys with no methods and no instance state, so
 * nothing has to be called or set up first and there is no call order to respect. Almost every key
 * holds its own identifier as its value. The keys are grouped by prefix into application-level
 * metrics, per-server metrics, servlet/JSP metrics, properties, paired condition keys and some
 * plain upper-case keys. Five constants share one literal, so their values cannot be told apart.
 * Each is a compile-time constant, so javac copies the literal into every class that reads it, and
 * a changed value reaches those classes only when they are recompiled.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Every member is static,
 * so an instance carries nothing, and each constant is read through the class name.
 */
public class fusion_apps_cluster_appMsgID
{
  // <constant-declaration>
  public static final String EMAGENT_DEFAULT_MESSAGE      = "EMAGENT_DEFAULT_MESSAGE";

  /**
   * With the key above and the two NO_ROW_CLEAR keys below, this makes four distinct strings: a
   * plain form and a _WITH_KEY form for both the default and the NO_ROW_CLEAR stems.
   */
  public static final String EMAGENT_DEFAULT_MESSAGE_WITH_KEY      = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";

  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE      = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";

  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY      = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";

  /**
   * The value equals the identifier here, as it does for most keys. Renaming the field without
   * editing the literal leaves the old text in place, so anything that compares by text still sees
   * the old key.
   */
  public static final String fusion_apps_cluster_app_name = "fusion_apps_cluster_app_name";

  public static final String fusion_apps_cluster_app_desc = "fusion_apps_cluster_app_desc";

  public static final String fusion_apps_cluster_response = "fusion_apps_cluster_response";

  public static final String fusion_apps_cluster_status = "fusion_apps_cluster_status";

  /**
   * The value is the literal "obsolete", not the identifier. j2ee_app_cluster_status, serverNames,
   * j2ee_app_name_iprop and j2ee_internal_app_iprop hold the same literal, so all five are equal
   * under equals. As constant literals they are also the same interned String, and a map keyed by
   * value keeps only one entry for all of them.
   */
  public static final String j2ee_app_cluster_response = "obsolete";

  /**
   * This holds the same "obsolete" literal as the key above, so comparing these two constants, or
   * anything built from them, always gives equality.
   */
  public static final String j2ee_app_cluster_status = "obsolete";

  /**
   * This starts the application-wide group. Every key from here to
   * j2ee_app_cluster_overview_by_server is this prefix plus an underscore and a metric suffix; for
   * example, the prefix plus _sessionActive gives the next key.
   */
  public static final String j2ee_app_cluster_overview = "j2ee_app_cluster_overview";

  public static final String j2ee_app_cluster_overview_sessionActive = "j2ee_app_cluster_overview_sessionActive";

  /**
   * The serviceTotalTime and serviceTime suffixes appear again in the by_server and servlet_jsp
   * groups. The groups stay parallel only if each one is edited the same way.
   */
  public static final String j2ee_app_cluster_overview_serviceTotalTime = "j2ee_app_cluster_overview_serviceTotalTime";

  public static final String j2ee_app_cluster_overview_serviceTime = "j2ee_app_cluster_overview_serviceTime";

  public static final String j2ee_app_cluster_overview_serviceCompleted = "j2ee_app_cluster_overview_serviceCompleted";

  public static final String j2ee_app_cluster_overview_serviceThroughput = "j2ee_app_cluster_overview_serviceThroughput";

  /**
   * The metric suffixes follow three shapes: Completed/Throughput pairs, single Active keys and
   * single Percentage keys. The EJB cache keys from here through ejbCacheHitPercentage follow that
   * pattern.
   */
  public static final String j2ee_app_cluster_overview_ejbCacheActivationCompleted = "j2ee_app_cluster_overview_ejbCacheActivationCompleted";

  public static final String j2ee_app_cluster_overview_ejbCacheActivationThroughput = "j2ee_app_cluster_overview_ejbCacheActivationThroughput";

  public static final String j2ee_app_cluster_overview_ejbCacheAccessCompleted = "j2ee_app_cluster_overview_ejbCacheAccessCompleted";

  public static final String j2ee_app_cluster_overview_ejbCacheAccessThroughput = "j2ee_app_cluster_overview_ejbCacheAccessThroughput";

  public static final String j2ee_app_cluster_overview_ejbCacheActive = "j2ee_app_cluster_overview_ejbCacheActive";

  public static final String j2ee_app_cluster_overview_ejbCacheMissCompleted = "j2ee_app_cluster_overview_ejbCacheMissCompleted";

  public static final String j2ee_app_cluster_overview_ejbCacheMissThroughput = "j2ee_app_cluster_overview_ejbCacheMissThroughput";

  public static final String j2ee_app_cluster_overview_ejbCacheHitPercentage = "j2ee_app_cluster_overview_ejbCacheHitPercentage";

  /**
   * The EJB pool keys run from here to ejbPoolAvailableActive. They are three Completed/Throughput
   * pairs (access, destroy, failed), two Active keys (used, available) and one Percentage key
   * (access success).
   */
  public static final String j2ee_app_cluster_overview_ejbPoolAccessCompleted = "j2ee_app_cluster_overview_ejbPoolAccessCompleted";

  public static final String j2ee_app_cluster_overview_ejbPoolAccessThroughput = "j2ee_app_cluster_overview_ejbPoolAccessThroughput";

  public static final String j2ee_app_cluster_overview_ejbPoolUsedActive = "j2ee_app_cluster_overview_ejbPoolUsedActive";

  public static final String j2ee_app_cluster_overview_ejbPoolDestroyCompleted = "j2ee_app_cluster_overview_ejbPoolDestroyCompleted";

  public static final String j2ee_app_cluster_overview_ejbPoolDestroyThroughput = "j2ee_app_cluster_overview_ejbPoolDestroyThroughput";

  public static final String j2ee_app_cluster_overview_ejbPoolFailedCompleted = "j2ee_app_cluster_overview_ejbPoolFailedCompleted";

  public static final String j2ee_app_cluster_overview_ejbPoolFailedThroughput = "j2ee_app_cluster_overview_ejbPoolFailedThroughput";

  public static final String j2ee_app_cluster_overview_ejbPoolAccessSuccessPercentage = "j2ee_app_cluster_overview_ejbPoolAccessSuccessPercentage";

  public static final String j2ee_app_cluster_overview_ejbPoolAvailableActive = "j2ee_app_cluster_overview_ejbPoolAvailableActive";

  /**
   * The transaction keys cover commit, rollback and timeout. Only commit has a Percentage key;
   * rollback and timeout have just a Completed/Throughput pair each.
   */
  public static final String j2ee_app_cluster_overview_ejbTransactionCommitCompleted = "j2ee_app_cluster_overview_ejbTransactionCommitCompleted";

  public static final String j2ee_app_cluster_overview_ejbTransactionCommitThroughput = "j2ee_app_cluster_overview_ejbTransactionCommitThroughput";

  public static final String j2ee_app_cluster_overview_ejbTransactionCommitPercentage = "j2ee_app_cluster_overview_ejbTransactionCommitPercentage";

  public static final String j2ee_app_cluster_overview_ejbTransactionRollbackCompleted = "j2ee_app_cluster_overview_ejbTransactionRollbackCompleted";

  public static final String j2ee_app_cluster_overview_ejbTransactionRollbackThroughput = "j2ee_app_cluster_overview_ejbTransactionRollbackThroughput";

  public static final String j2ee_app_cluster_overview_ejbTransactionTimeoutCompleted = "j2ee_app_cluster_overview_ejbTransactionTimeoutCompleted";

  public static final String j2ee_app_cluster_overview_ejbTransactionTimeoutThroughput = "j2ee_app_cluster_overview_ejbTransactionTimeoutThroughput";

  /**
   * mdbMessage has a Completed/Throughput pair. The two wm keys that follow are a Throughput key
   * with no Completed partner and a single Pending Active key.
   */
  public static final String j2ee_app_cluster_overview_mdbMessageCompleted = "j2ee_app_cluster_overview_mdbMessageCompleted";

  public static final String j2ee_app_cluster_overview_mdbMessageThroughput = "j2ee_app_cluster_overview_mdbMessageThroughput";

  public static final String j2ee_app_cluster_overview_wmProcessedThroughput = "j2ee_app_cluster_overview_wmProcessedThroughput";

  public static final String j2ee_app_cluster_overview_wmPendingActive = "j2ee_app_cluster_overview_wmPendingActive";

  /**
   * This starts the per-server group. It repeats each of the 33 metric suffixes of the
   * application-wide group once and adds serverName. Most values insert by_server_ after the
   * overview prefix, for example j2ee_app_cluster_overview_ + by_server_ + sessionActive.
   */
  public static final String j2ee_app_cluster_overview_by_server = "j2ee_app_cluster_overview_by_server";

  /**
   * serverName has no counterpart in the application-wide group above.
   */
  public static final String j2ee_app_cluster_overview_by_server_serverName = "j2ee_app_cluster_overview_by_server_serverName";

  public static final String j2ee_app_cluster_overview_by_server_sessionActive = "j2ee_app_cluster_overview_by_server_sessionActive";

  public static final String j2ee_app_cluster_overview_by_server_serviceTotalTime = "j2ee_app_cluster_overview_by_server_serviceTotalTime";

  public static final String j2ee_app_cluster_overview_by_server_serviceTime = "j2ee_app_cluster_overview_by_server_serviceTime";

  public static final String j2ee_app_cluster_overview_by_server_serviceCompleted = "j2ee_app_cluster_overview_by_server_serviceCompleted";

  public static final String j2ee_app_cluster_overview_by_server_serviceThroughput = "j2ee_app_cluster_overview_by_server_serviceThroughput";

  public static final String j2ee_app_cluster_overview_by_server_ejbCacheActivationCompleted = "j2ee_app_cluster_overview_by_server_ejbCacheActivationCompleted";

  public static final String j2ee_app_cluster_overview_by_server_ejbCacheActivationThroughput = "j2ee_app_cluster_overview_by_server_ejbCacheActivationThroughput";

  public static final String j2ee_app_cluster_overview_by_server_ejbCacheAccessCompleted = "j2ee_app_cluster_overview_by_server_ejbCacheAccessCompleted";

  public static final String j2ee_app_cluster_overview_by_server_ejbCacheAccessThroughput = "j2ee_app_cluster_overview_by_server_ejbCacheAccessThroughput";

  public static final String j2ee_app_cluster_overview_by_server_ejbCacheActive = "j2ee_app_cluster_overview_by_server_ejbCacheActive";

  public static final String j2ee_app_cluster_overview_by_server_ejbCacheMissCompleted = "j2ee_app_cluster_overview_by_server_ejbCacheMissCompleted";

  public static final String j2ee_app_cluster_overview_by_server_ejbCacheMissThroughput = "j2ee_app_cluster_overview_by_server_ejbCacheMissThroughput";

  public static final String j2ee_app_cluster_overview_by_server_ejbCacheHitPercentage = "j2ee_app_cluster_overview_by_server_ejbCacheHitPercentage";

  public static final String j2ee_app_cluster_overview_by_server_ejbPoolAccessCompleted = "j2ee_app_cluster_overview_by_server_ejbPoolAccessCompleted";

  public static final String j2ee_app_cluster_overview_by_server_ejbPoolAccessThroughput = "j2ee_app_cluster_overview_by_server_ejbPoolAccessThroughput";

  public static final String j2ee_app_cluster_overview_by_server_ejbPoolUsedActive = "j2ee_app_cluster_overview_by_server_ejbPoolUsedActive";

  public static final String j2ee_app_cluster_overview_by_server_ejbPoolDestroyCompleted = "j2ee_app_cluster_overview_by_server_ejbPoolDestroyCompleted";

  public static final String j2ee_app_cluster_overview_by_server_ejbPoolDestroyThroughput = "j2ee_app_cluster_overview_by_server_ejbPoolDestroyThroughput";

  public static final String j2ee_app_cluster_overview_by_server_ejbPoolFailedCompleted = "j2ee_app_cluster_overview_by_server_ejbPoolFailedCompleted";

  public static final String j2ee_app_cluster_overview_by_server_ejbPoolFailedThroughput = "j2ee_app_cluster_overview_by_server_ejbPoolFailedThroughput";

  /**
   * The identifier and the value use the shorter bs_ prefix instead of by_server_. Text built by
   * joining j2ee_app_cluster_overview_by_server_ with the same suffix does not equal this key, and
   * the same holds for the seven transaction keys below.
   */
  public static final String j2ee_app_cluster_overview_bs_ejbPoolAccessSuccessPercentage = "j2ee_app_cluster_overview_bs_ejbPoolAccessSuccessPercentage";

  public static final String j2ee_app_cluster_overview_by_server_ejbPoolAvailableActive = "j2ee_app_cluster_overview_by_server_ejbPoolAvailableActive";

  /**
   * The bs_ form continues through all seven transaction keys. The value still matches the
   * identifier, so the constant and its literal text can be used in place of each other.
   */
  public static final String j2ee_app_cluster_overview_bs_ejbTransactionCommitCompleted = "j2ee_app_cluster_overview_bs_ejbTransactionCommitCompleted";

  public static final String j2ee_app_cluster_overview_bs_ejbTransactionCommitThroughput = "j2ee_app_cluster_overview_bs_ejbTransactionCommitThroughput";

  public static final String j2ee_app_cluster_overview_bs_ejbTransactionCommitPercentage = "j2ee_app_cluster_overview_bs_ejbTransactionCommitPercentage";

  public static final String j2ee_app_cluster_overview_bs_ejbTransactionRollbackCompleted = "j2ee_app_cluster_overview_bs_ejbTransactionRollbackCompleted";

  public static final String j2ee_app_cluster_overview_bs_ejbTransactionRollbackThroughput = "j2ee_app_cluster_overview_bs_ejbTransactionRollbackThroughput";

  public static final String j2ee_app_cluster_overview_bs_ejbTransactionTimeoutCompleted = "j2ee_app_cluster_overview_bs_ejbTransactionTimeoutCompleted";

  public static final String j2ee_app_cluster_overview_bs_ejbTransactionTimeoutThroughput = "j2ee_app_cluster_overview_bs_ejbTransactionTimeoutThroughput";

  /**
   * The mdb and wm keys go back to the full by_server_ prefix, matching the pool and cache keys
   * before them.
   */
  public static final String j2ee_app_cluster_overview_by_server_mdbMessageCompleted = "j2ee_app_cluster_overview_by_server_mdbMessageCompleted";

  public static final String j2ee_app_cluster_overview_by_server_mdbMessageThroughput = "j2ee_app_cluster_overview_by_server_mdbMessageThroughput";

  public static final String j2ee_app_cluster_overview_by_server_wmProcessedThroughput = "j2ee_app_cluster_overview_by_server_wmProcessedThroughput";

  public static final String j2ee_app_cluster_overview_by_server_wmPendingActive = "j2ee_app_cluster_overview_by_server_wmPendingActive";

  /**
   * This starts the servlet/JSP group. Beside the service time and count keys it has name,
   * webModuleName, serviceAvg and a reload Completed/Throughput pair; none of these suffixes
   * appear in the cluster overview groups.
   */
  public static final String servlet_jsp = "servlet_jsp";

  public static final String servlet_jsp_name = "servlet_jsp_name";

  public static final String servlet_jsp_webModuleName = "servlet_jsp_webModuleName";

  public static final String servlet_jsp_serviceTotalTime = "servlet_jsp_serviceTotalTime";

  public static final String servlet_jsp_serviceTime = "servlet_jsp_serviceTime";

  public static final String servlet_jsp_serviceThroughput = "servlet_jsp_serviceThroughput";

  public static final String servlet_jsp_serviceCompleted = "servlet_jsp_serviceCompleted";

  public static final String servlet_jsp_serviceAvg = "servlet_jsp_serviceAvg";

  public static final String servlet_jsp_reloadCompleted = "servlet_jsp_reloadCompleted";

  public static final String servlet_jsp_reloadThroughput = "servlet_jsp_reloadThroughput";

  /**
   * The per-server servlet/JSP keys repeat the same suffixes with by_server_ inserted. They add
   * server_name, spelled with an underscore, unlike the serverName suffix in the cluster
   * per-server group.
   */
  public static final String servlet_jsp_by_server = "servlet_jsp_by_server";

  public static final String servlet_jsp_by_server_name = "servlet_jsp_by_server_name";

  public static final String servlet_jsp_by_server_webModuleName = "servlet_jsp_by_server_webModuleName";

  public static final String servlet_jsp_by_server_server_name = "servlet_jsp_by_server_server_name";

  public static final String servlet_jsp_by_server_serviceTotalTime = "servlet_jsp_by_server_serviceTotalTime";

  public static final String servlet_jsp_by_server_serviceTime = "servlet_jsp_by_server_serviceTime";

  public static final String servlet_jsp_by_server_serviceThroughput = "servlet_jsp_by_server_serviceThroughput";

  public static final String servlet_jsp_by_server_serviceCompleted = "servlet_jsp_by_server_serviceCompleted";

  public static final String servlet_jsp_by_server_serviceAvg = "servlet_jsp_by_server_serviceAvg";

  public static final String servlet_jsp_by_server_reloadCompleted = "servlet_jsp_by_server_reloadCompleted";

  public static final String servlet_jsp_by_server_reloadThroughput = "servlet_jsp_by_server_reloadThroughput";

  /**
   * deployment_servlet_jsp_delta_int and deployment_servlet_jsp_delta further down are two
   * distinct keys, and each key between them is distinct as well.
   */
  public static final String deployment_servlet_jsp_delta_int = "deployment_servlet_jsp_delta_int";

  public static final String web_module_name = "web_module_name";

  /**
   * The Prev keys exist only for serviceCompleted and serviceTime. These are the same two metrics
   * named by service_deltaCompleted_col_label and service_deltaTime_col_label below.
   */
  public static final String servlet_jsp_serviceCompletedPrev = "servlet_jsp_serviceCompletedPrev";

  public static final String servlet_jsp_serviceTimePrev = "servlet_jsp_serviceTimePrev";

  public static final String interval_col_label = "interval_col_label";

  public static final String deployment_servlet_jsp_delta = "deployment_servlet_jsp_delta";

  public static final String service_deltaCompleted_col_label = "service_deltaCompleted_col_label";

  public static final String service_deltaTime_col_label = "service_deltaTime_col_label";

  /**
   * This is one more constant that holds the shared "obsolete" literal, so it equals the response
   * and status keys above and the two iprop keys below.
   */
  public static final String serverNames = "obsolete";

  public static final String VERSION = "VERSION";

  /**
   * From here to deploymentType_iprop every identifier ends in _iprop. A match on the value's
   * suffix still misses j2ee_app_name_iprop and j2ee_internal_app_iprop, whose values are
   * "obsolete".
   */
  public static final String j2ee_app_version_iprop = "j2ee_app_version_iprop";

  public static final String j2ee_plan_version_iprop = "j2ee_plan_version_iprop";

  /**
   * The identifier ends in _iprop but the value is "obsolete". So this key and the next one equal
   * each other and fail any test on the value's suffix.
   */
  public static final String j2ee_app_name_iprop = "obsolete";

  public static final String j2ee_internal_app_iprop = "obsolete";

  public static final String version_cat_iprop = "version_cat_iprop";

  /**
   * j2ee_monMode_iprop and j2ee_app_cluster_monMode_iprop are separate keys with different text.
   * The same goes for j2ee_jrf_iprop and j2ee_app_cluster_isJRFEnabled_iprop, so merging either
   * pair would change one key's value.
   */
  public static final String j2ee_monMode_iprop = "j2ee_monMode_iprop";

  public static final String j2ee_jrf_iprop = "j2ee_jrf_iprop";

  public static final String j2ee_app_cluster_isJRFEnabled_iprop = "j2ee_app_cluster_isJRFEnabled_iprop";

  public static final String j2ee_app_cluster_monMode_iprop = "j2ee_app_cluster_monMode_iprop";

  public static final String j2ee_app_cluster_appName_iprop = "j2ee_app_cluster_appName_iprop";

  public static final String j2ee_app_cluster_simpleAppName_iprop = "j2ee_app_cluster_simpleAppName_iprop";

  /**
   * serverName has an unnumbered form and three numbered forms, 1 to 3. No higher-numbered form is
   * declared in this class.
   */
  public static final String j2ee_app_cluster_serverName_iprop = "j2ee_app_cluster_serverName_iprop";

  public static final String j2ee_app_cluster_serverName1_iprop = "j2ee_app_cluster_serverName1_iprop";

  public static final String j2ee_app_cluster_serverName2_iprop = "j2ee_app_cluster_serverName2_iprop";

  public static final String j2ee_app_cluster_serverName3_iprop = "j2ee_app_cluster_serverName3_iprop";

  public static final String j2ee_app_cluster_clusterName_iprop = "j2ee_app_cluster_clusterName_iprop";

  public static final String j2ee_app_type_iprop = "j2ee_app_type_iprop";

  public static final String j2ee_domain_home_iprop = "j2ee_domain_home_iprop";

  public static final String partitionName_iprop = "partitionName_iprop";

  public static final String deploymentType_iprop = "deploymentType_iprop";

  /**
   * These two keys end in _prop, not _iprop, so a match on _iprop alone skips them.
   */
  public static final String j2ee_middleware_home_prop = "j2ee_middleware_home_prop";

  public static final String j2ee_is_cluster_app_prop = "j2ee_is_cluster_app_prop";

  /**
   * Condition keys come in pairs: a _cond key followed by a _cond_clear key with the same stem.
   * The nine application-level stems are session active, service time, ejbCache active, pool used,
   * pool available, wmPending active and the three percentages: cache hit, pool access success and
   * transaction commit.
   */
  public static final String deployment_overview_session_active_cond = "deployment_overview_session_active_cond";

  public static final String deployment_overview_session_active_cond_clear = "deployment_overview_session_active_cond_clear";

  public static final String deployment_overview_service_time_cond = "deployment_overview_service_time_cond";

  public static final String deployment_overview_service_time_cond_clear = "deployment_overview_service_time_cond_clear";

  public static final String deployment_overview_ejbCache_active_cond = "deployment_overview_ejbCache_active_cond";

  public static final String deployment_overview_ejbCache_active_cond_clear = "deployment_overview_ejbCache_active_cond_clear";

  public static final String deployment_overview_ejbCacheHit_percentage_cond = "deployment_overview_ejbCacheHit_percentage_cond";

  public static final String deployment_overview_ejbCacheHit_percentage_cond_clear = "deployment_overview_ejbCacheHit_percentage_cond_clear";

  public static final String deployment_overview_ejbPoolUsed_active_cond = "deployment_overview_ejbPoolUsed_active_cond";

  public static final String deployment_overview_ejbPoolUsed_active_cond_clear = "deployment_overview_ejbPoolUsed_active_cond_clear";

  public static final String deployment_overview_ejbPoolAccessSuccess_percentage_cond = "deployment_overview_ejbPoolAccessSuccess_percentage_cond";

  public static final String deployment_overview_ejbPoolAccessSuccess_percentage_cond_clear = "deployment_overview_ejbPoolAccessSuccess_percentage_cond_clear";

  public static final String deployment_overview_ejbPoolAvailable_active_cond = "deployment_overview_ejbPoolAvailable_active_cond";

  public static final String deployment_overview_ejbPoolAvailable_active_cond_clear = "deployment_overview_ejbPoolAvailable_active_cond_clear";

  public static final String deployment_overview_ejbTransactionCommit_percentage_cond = "deployment_overview_ejbTransactionCommit_percentage_cond";

  public static final String deployment_overview_ejbTransactionCommit_percentage_cond_clear = "deployment_overview_ejbTransactionCommit_percentage_cond_clear";

  public static final String deployment_overview_wmPending_active_cond = "deployment_overview_wmPending_active_cond";

  public static final String deployment_overview_wmPending_active_cond_clear = "deployment_overview_wmPending_active_cond_clear";

  /**
   * The by_server pairs repeat the same nine stems with _by_server placed before _cond, so each
   * pair here matches one pair above.
   */
  public static final String deployment_overview_session_active_by_server_cond = "deployment_overview_session_active_by_server_cond";

  public static final String deployment_overview_session_active_by_server_cond_clear = "deployment_overview_session_active_by_server_cond_clear";

  public static final String deployment_overview_service_time_by_server_cond = "deployment_overview_service_time_by_server_cond";

  public static final String deployment_overview_service_time_by_server_cond_clear = "deployment_overview_service_time_by_server_cond_clear";

  public static final String deployment_overview_ejbCache_active_by_server_cond = "deployment_overview_ejbCache_active_by_server_cond";

  public static final String deployment_overview_ejbCache_active_by_server_cond_clear = "deployment_overview_ejbCache_active_by_server_cond_clear";

  public static final String deployment_overview_ejbCacheHit_percentage_by_server_cond = "deployment_overview_ejbCacheHit_percentage_by_server_cond";

  public static final String deployment_overview_ejbCacheHit_percentage_by_server_cond_clear = "deployment_overview_ejbCacheHit_percentage_by_server_cond_clear";

  public static final String deployment_overview_ejbPoolUsed_active_by_server_cond = "deployment_overview_ejbPoolUsed_active_by_server_cond";

  public static final String deployment_overview_ejbPoolUsed_active_by_server_cond_clear = "deployment_overview_ejbPoolUsed_active_by_server_cond_clear";

  public static final String deployment_overview_ejbPoolAccessSuccess_percentage_by_server_cond = "deployment_overview_ejbPoolAccessSuccess_percentage_by_server_cond";

  public static final String deployment_overview_ejbPoolAccessSuccess_percentage_by_server_cond_clear = "deployment_overview_ejbPoolAccessSuccess_percentage_by_server_cond_clear";

  public static final String deployment_overview_ejbPoolAvailable_active_by_server_cond = "deployment_overview_ejbPoolAvailable_active_by_server_cond";

  public static final String deployment_overview_ejbPoolAvailable_active_by_server_cond_clear = "deployment_overview_ejbPoolAvailable_active_by_server_cond_clear";

  public static final String deployment_overview_ejbTransactionCommit_percentage_by_server_cond = "deployment_overview_ejbTransactionCommit_percentage_by_server_cond";

  public static final String deployment_overview_ejbTransactionCommit_percentage_by_server_cond_clear = "deployment_overview_ejbTransactionCommit_percentage_by_server_cond_clear";

  public static final String deployment_overview_wmPending_active_by_server_cond = "deployment_overview_wmPending_active_by_server_cond";

  public static final String deployment_overview_wmPending_active_by_server_cond_clear = "deployment_overview_wmPending_active_by_server_cond_clear";

  /**
   * The servlet/JSP condition pairs cover only service time, once at deployment level and once by
   * server.
   */
  public static final String deployment_servlet_jsp_service_time_cond = "deployment_servlet_jsp_service_time_cond";

  public static final String deployment_servlet_jsp_service_time_cond_clear = "deployment_servlet_jsp_service_time_cond_clear";

  public static final String deployment_servlet_jsp_by_server_service_time_cond = "deployment_servlet_jsp_by_server_service_time_cond";

  public static final String deployment_servlet_jsp_by_server_service_time_cond_clear = "deployment_servlet_jsp_by_server_service_time_cond_clear";

  /**
   * The two dep_over_ keys have no _clear partner. Their text differs from the
   * deployment_overview_ by-server keys with the same stem, so they never compare equal to those
   * keys.
   */
  public static final String dep_over_ejbPoolAccessSuccess_percentage_by_server_cond = "dep_over_ejbPoolAccessSuccess_percentage_by_server_cond";

  public static final String dep_over_ejbTransactionCommit_percentage_by_server_cond = "dep_over_ejbTransactionCommit_percentage_by_server_cond";

  /**
   * oraclehome_iprop has no j2ee_ prefix and sits apart from the other _iprop keys.
   */
  public static final String oraclehome_iprop = "oraclehome_iprop";

  /**
   * applTop_id and SharedAppConfigDir_id end in _id. The two keys between them keep the full
   * oracle_fusion_apps_cluster_app prefix and differ only in their adf_config and adf_connections
   * endings.
   */
  public static final String applTop_id = "applTop_id";

  public static final String oracle_fusion_apps_cluster_app_config_files_adf_config = "oracle_fusion_apps_cluster_app_config_files_adf_config";

  public static final String oracle_fusion_apps_cluster_app_config_files_adf_connections = "oracle_fusion_apps_cluster_app_config_files_adf_connections";

  public static final String SharedAppConfigDir_id = "SharedAppConfigDir_id";

  /**
   * The last nine keys, from EXPR_TYPE to ERR_MSG, are upper-case with underscores. Like most keys
   * here, each one holds its own name as its value.
   */
  public static final String EXPR_TYPE = "EXPR_TYPE";

  public static final String SRC_ORDER = "SRC_ORDER";

  public static final String DATA_SRC = "DATA_SRC";

  public static final String EXPR_VAL = "EXPR_VAL";

  public static final String FILE_PATH = "FILE_PATH";

  public static final String CONT_SIZE = "CONT_SIZE";

  public static final String HASH = "HASH";

  public static final String CONT = "CONT";

  public static final String ERR_MSG = "ERR_MSG";


  // </constant-declaration>
}
