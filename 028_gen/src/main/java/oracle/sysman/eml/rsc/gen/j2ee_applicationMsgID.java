/*
 * Supplies string keys as public static final constants, each holding a literal that spells
 * exactly its own field name, so other code can refer to a key through a field the compiler checks
 * instead of repeating the literal. The fields fall into prefix groups: web service, datasource,
 * connector and application connection pool, MDB, application state, log file, JAX-RS, client port
 * and report execution. Many groups pair a base key with a matching key ending in _cond. The class
 * has no methods, no mutable state and no call order to keep. Each field is a constant variable,
 * so javac copies its value into every class that reads it, and an edited literal reaches only
 * callers that are recompiled.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * Holds string constants that name J2EE application, connection pool, MDB, JAX-RS,
 * web service, and report execution metrics.
 */
public class j2ee_applicationMsgID
{
    /**
     * Every field's value matches its name character for character, including case, and the extra
     * spaces in some declarations change nothing. Keeping that rule lets a key be found by
     * searching for either the field or the literal. Editing only one side silently changes which
     * key callers pass.
     */
    public final static String jee_ws_total_plcy_fault_delta ="jee_ws_total_plcy_fault_delta";
  /**
   * String literals are interned, so two references to the same constant are the same object. A
   * key built at run time with the same characters is equal under equals but need not be the same
   * object, so lookups that compare keys should use equals.
   */
  public final static String jee_ws_total_vio_delta = "jee_ws_total_vio_delta";

  /**
   * The eight keys from here through jrf_web_sevice_resp_delta share the jrf_web_sevice prefix.
   * Keys are matched as whole strings, so that prefix has to stay identical to whatever data
   * already uses these keys.
   */
  public final static String jrf_web_sevice = "jrf_web_sevice";
  public final static String jrf_web_sevice_faults = "jrf_web_sevice_faults";
  public final static String jrf_web_sevice_fault_thp = "jrf_web_sevice_fault_thp";
  public final static String jrf_web_sevice_inv_delta = "jrf_web_sevice_inv_delta";
  public final static String jrf_web_sevice_inv_thp = "jrf_web_sevice_inv_thp";
  public final static String jrf_web_sevice_invt_delta = "jrf_web_sevice_invt_delta";
  public final static String jrf_web_sevice_avg_delta = "jrf_web_sevice_avg_delta";
  public final static String jrf_web_sevice_resp_delta = "jrf_web_sevice_resp_delta";

  /**
   * The eleven keys in this block share the j2ee_app_jee_ws_ prefix and split by their endings as
   * they stand: three end in _dl, six carry rp_ before the last part, and two end in _thp.
   */
  public final static String j2ee_app_jee_ws_tdt_dl       =  "j2ee_app_jee_ws_tdt_dl" ;
  public final static String j2ee_app_jee_ws_tet_dl       =  "j2ee_app_jee_ws_tet_dl" ;
  public final static String j2ee_app_jee_ws_trt_dl       =  "j2ee_app_jee_ws_trt_dl" ;
  public final static String j2ee_app_jee_ws_rp_inv       =  "j2ee_app_jee_ws_rp_inv" ;
  public final static String j2ee_app_jee_ws_rp_rec       =  "j2ee_app_jee_ws_rp_rec" ;
  public final static String j2ee_app_jee_ws_rp_adt       = "j2ee_app_jee_ws_rp_adt";
  public final static String j2ee_app_jee_ws_rp_aet       =  "j2ee_app_jee_ws_rp_aet" ;
  public final static String j2ee_app_jee_ws_rp_art       =  "j2ee_app_jee_ws_rp_art" ;
  public final static String j2ee_app_jee_ws_rp_ait       =  "j2ee_app_jee_ws_rp_ait" ;
  public final static String j2ee_app_jee_ws_re_thp      =  "j2ee_app_jee_ws_re_thp" ;
  public final static String j2ee_app_jee_ws_inv_thp      = "j2ee_app_jee_ws_inv_thp";

  /**
   * This pair uses the endings _metric_name and _name, the same two endings as the rest_ws_tc pair
   * further down. The rest pair also has a container key, rest_webservice_tc, while these jrf keys
   * have no matching container key in this class.
   */
  public final static String jrf_ws_tc_metric_name       =  "jrf_ws_tc_metric_name" ;
  public final static String jrf_ws_tc_name              =  "jrf_ws_tc_name" ;

  /**
   * This key has no companion keys anywhere in this class.
   */
  public final static String adfc_taskflow_file_name     =  "adfc_taskflow_file_name" ;

  /**
   * deployment_all_datasources heads the app_datasource_ keys that follow. Most counters come as a
   * Completed and Throughput pair, such as connectionCreatedCompleted with
   * connectionCreatedThroughput. Keys ending in Active or Percentage stand alone.
   * connectionRequestFailuresCompleted is the only Completed key in this block without a
   * Throughput partner.
   */
  public final static String deployment_all_datasources = "deployment_all_datasources";
  public final static String app_datasource_connectionInUseActive = "app_datasource_connectionInUseActive";
  public final static String app_datasource_connectionCreatedCompleted = "app_datasource_connectionCreatedCompleted";
  public final static String app_datasource_connectionCreatedThroughput = "app_datasource_connectionCreatedThroughput";
  public final static String app_datasource_connectionPoolSizeActive = "app_datasource_connectionPoolSizeActive";
  public final static String app_datasource_connectionRequestFailuresCompleted = "app_datasource_connectionRequestFailuresCompleted";
  public final static String app_datasource_connectionRequestsCompleted = "app_datasource_connectionRequestsCompleted";
  public final static String app_datasource_connectionRequestsThroughput = "app_datasource_connectionRequestsThroughput";
  public final static String app_datasource_connectionSuccessPercentage = "app_datasource_connectionSuccessPercentage";
  public final static String app_datasource_connectionAvailableActive = "app_datasource_connectionAvailableActive";
  public final static String app_datasource_stmtCacheAddedCompleted = "app_datasource_stmtCacheAddedCompleted";
  public final static String app_datasource_stmtCacheAddedThroughput = "app_datasource_stmtCacheAddedThroughput";
  public final static String app_datasource_stmtCacheSizeActive = "app_datasource_stmtCacheSizeActive";
  public final static String app_datasource_stmtCacheSatisfiedCompleted = "app_datasource_stmtCacheSatisfiedCompleted";
  public final static String app_datasource_stmtCacheSatisfiedThroughput = "app_datasource_stmtCacheSatisfiedThroughput";
  public final static String app_datasource_stmtCacheNotSatisfiedCompleted = "app_datasource_stmtCacheNotSatisfiedCompleted";
  public final static String app_datasource_stmtCacheNotSatisfiedThroughput = "app_datasource_stmtCacheNotSatisfiedThroughput";
  public final static String app_datasource_stmtCacheSatisfiedPercentage = "app_datasource_stmtCacheSatisfiedPercentage";
  public final static String app_datasource_connectionWaitersActive = "app_datasource_connectionWaitersActive";
  public final static String app_datasource_connectionWaitSuccessesCompleted = "app_datasource_connectionWaitSuccessesCompleted";
  public final static String app_datasource_connectionWaitSuccessesThroughput = "app_datasource_connectionWaitSuccessesThroughput";
  public final static String app_datasource_connectionWaitsCompleted = "app_datasource_connectionWaitsCompleted";
  public final static String app_datasource_connectionWaitsThroughput  = "app_datasource_connectionWaitsThroughput";
  public final static String app_datasource_connectionWaitSuccessesPercentage = "app_datasource_connectionWaitSuccessesPercentage";

  /**
   * The connector pool keys use exactly the same list of endings, in the same order, as the
   * app_connection_pool_ keys below, from connectionOpenActive through
   * connectionRecycledThroughput. The only extra is connector_connection_pool_name, which has no
   * app counterpart. A counter added to one group without the other breaks that parallel.
   */
  public final static String deployment_connector_connection_pool  = "deployment_connector_connection_pool";
  public final static String connector_connection_pool_name = "connector_connection_pool_name";
  public final static String connector_connection_pool_connectionOpenActive = "connector_connection_pool_connectionOpenActive";
  public final static String connector_connection_pool_connectionCloseCompleted = "connector_connection_pool_connectionCloseCompleted";
  public final static String connector_connection_pool_connectionCloseThroughput = "connector_connection_pool_connectionCloseThroughput";
  public final static String connector_connection_pool_connectionCreateCompleted = "connector_connection_pool_connectionCreateCompleted";
  public final static String connector_connection_pool_connectionCreateThroughput = "connector_connection_pool_connectionCreateThroughput";
  public final static String connector_connection_pool_connectionDestroyErrorCompleted = "connector_connection_pool_connectionDestroyErrorCompleted";
  public final static String connector_connection_pool_connectionDestroyErrorThroughput = "connector_connection_pool_connectionDestroyErrorThroughput";
  public final static String connector_connection_pool_connectionDestroyShrinkCompleted = "connector_connection_pool_connectionDestroyShrinkCompleted";
  public final static String connector_connection_pool_connectionDestroyShrinkThroughput = "connector_connection_pool_connectionDestroyShrinkThroughput";
  public final static String connector_connection_pool_connectionDestroyCompleted = "connector_connection_pool_connectionDestroyCompleted";
  public final static String connector_connection_pool_connectionDestroyThroughput = "connector_connection_pool_connectionDestroyThroughput";
  public final static String connector_connection_pool_connectionSatisfiedCompleted = "connector_connection_pool_connectionSatisfiedCompleted";
  public final static String connector_connection_pool_connectionSatisfiedThroughput = "connector_connection_pool_connectionSatisfiedThroughput";
  public final static String connector_connection_pool_connectionRejectedCompleted = "connector_connection_pool_connectionRejectedCompleted";
  public final static String connector_connection_pool_connectionRejectedThroughput = "connector_connection_pool_connectionRejectedThroughput";
  public final static String connector_connection_pool_connectionFreeActive = "connector_connection_pool_connectionFreeActive";
  public final static String connector_connection_pool_connectionUnavailableActive = "connector_connection_pool_connectionUnavailableActive";
  public final static String connector_connection_pool_connectionWaitersActive = "connector_connection_pool_connectionWaitersActive";
  public final static String connector_connection_pool_connectionRecycledCompleted = "connector_connection_pool_connectionRecycledCompleted";
  public final static String connector_connection_pool_connectionRecycledThroughput = "connector_connection_pool_connectionRecycledThroughput";

  /**
   * deployment_connection_pool heads the application-level pool keys. Each one matches a
   * connector_connection_pool_ key with the prefix swapped. For example,
   * app_connection_pool_connectionRejectedThroughput pairs with
   * connector_connection_pool_connectionRejectedThroughput.
   */
  public final static String deployment_connection_pool  = "deployment_connection_pool";
  public final static String app_connection_pool_connectionOpenActive = "app_connection_pool_connectionOpenActive";
  public final static String app_connection_pool_connectionCloseCompleted = "app_connection_pool_connectionCloseCompleted";
  public final static String app_connection_pool_connectionCloseThroughput = "app_connection_pool_connectionCloseThroughput";
  public final static String app_connection_pool_connectionCreateCompleted = "app_connection_pool_connectionCreateCompleted";
  public final static String app_connection_pool_connectionCreateThroughput = "app_connection_pool_connectionCreateThroughput";
  public final static String app_connection_pool_connectionDestroyErrorCompleted = "app_connection_pool_connectionDestroyErrorCompleted";
  public final static String app_connection_pool_connectionDestroyErrorThroughput = "app_connection_pool_connectionDestroyErrorThroughput";
  public final static String app_connection_pool_connectionDestroyShrinkCompleted = "app_connection_pool_connectionDestroyShrinkCompleted";
  public final static String app_connection_pool_connectionDestroyShrinkThroughput = "app_connection_pool_connectionDestroyShrinkThroughput";
  public final static String app_connection_pool_connectionDestroyCompleted = "app_connection_pool_connectionDestroyCompleted";
  public final static String app_connection_pool_connectionDestroyThroughput = "app_connection_pool_connectionDestroyThroughput";
  public final static String app_connection_pool_connectionSatisfiedCompleted = "app_connection_pool_connectionSatisfiedCompleted";
  public final static String app_connection_pool_connectionSatisfiedThroughput = "app_connection_pool_connectionSatisfiedThroughput";
  public final static String app_connection_pool_connectionRejectedCompleted = "app_connection_pool_connectionRejectedCompleted";
  public final static String app_connection_pool_connectionRejectedThroughput = "app_connection_pool_connectionRejectedThroughput";
  public final static String app_connection_pool_connectionFreeActive = "app_connection_pool_connectionFreeActive";
  public final static String app_connection_pool_connectionUnavailableActive = "app_connection_pool_connectionUnavailableActive";
  public final static String app_connection_pool_connectionWaitersActive = "app_connection_pool_connectionWaitersActive";
  public final static String app_connection_pool_connectionRecycledCompleted = "app_connection_pool_connectionRecycledCompleted";
  public final static String app_connection_pool_connectionRecycledThroughput = "app_connection_pool_connectionRecycledThroughput";

  /**
   * The Suspend keys appear at three prefix levels, mdb_, module_mdb_ and app_mdb_, each with a
   * Completed and a Throughput key. Of these three levels, only the plain mdb_ level has a status
   * key.
   */
  public final static String mdb_mdbSuspendCompleted = "mdb_mdbSuspendCompleted";
  public final static String mdb_mdbSuspendThroughput = "mdb_mdbSuspendThroughput";
  public final static String mdb_status = "mdb_status";

  public final static String module_mdb_mdbSuspendCompleted = "module_mdb_mdbSuspendCompleted";
  public final static String module_mdb_mdbSuspendThroughput = "module_mdb_mdbSuspendThroughput";
  public final static String app_mdb_mdbSuspendCompleted = "app_mdb_mdbSuspendCompleted";
  public final static String app_mdb_mdbSuspendThroughput = "app_mdb_mdbSuspendThroughput";

  /**
   * The _cond key for the module level is named after ejb_modulemdbSuspend, not the mdbSuspend
   * wording its metric keys use. The ejb_ and app_ejb_ versions are further down, giving one
   * Suspend _cond key per prefix level.
   */
  public final static String module_ejb_modulemdbSuspend_tp_cond = "module_ejb_modulemdbSuspend_tp_cond";
  public final static String module_ejb_status = "module_ejb_status";

  /**
   * Each _cond name comes from a metric key by splitting off its ending. connectionInUseActive
   * gives connectionInUse_active_cond, connectionCreatedThroughput gives
   * connectionCreated_tp_cond, and connectionSuccessPercentage gives
   * connectionSuccess_percentage_cond. Across this block and the next, every datasource key ending
   * in Active, Percentage or Throughput has one _cond key, and no key ending in Completed has one.
   */
  public final static String app_datasource_connectionInUse_active_cond = "app_datasource_connectionInUse_active_cond";
  public final static String app_datasource_connectionSuccess_percentage_cond = "app_datasource_connectionSuccess_percentage_cond";
  public final static String app_datasource_connectionAvailable_active_cond = "app_datasource_connectionAvailable_active_cond";
  public final static String app_datasource_stmtCacheSatisfied_percentage_cond = "app_datasource_stmtCacheSatisfied_percentage_cond";
  public final static String app_datasource_connectionWaiters_active_cond = "app_datasource_connectionWaiters_active_cond";
  public final static String app_datasource_connectionCreated_tp_cond = "app_datasource_connectionCreated_tp_cond";
  public final static String app_datasource_connectionRequests_tp_cond = "app_datasource_connectionRequests_tp_cond";
  public final static String app_datasource_stmtCacheAdded_tp_cond = "app_datasource_stmtCacheAdded_tp_cond";
  public final static String app_datasource_stmtCacheSatisfied_tp_cond = "app_datasource_stmtCacheSatisfied_tp_cond";
  public final static String app_datasource_stmtCacheNotSatisfied_tp_cond = "app_datasource_stmtCacheNotSatisfied_tp_cond";
  public final static String app_datasource_connectionWaitSuccesses_tp_cond = "app_datasource_connectionWaitSuccesses_tp_cond";
  public final static String app_datasource_connectionWaits_tp_cond = "app_datasource_connectionWaits_tp_cond";

  /**
   * These three complete the datasource _cond set begun above: the two remaining Active keys,
   * connectionPoolSize and stmtCacheSize, and the connectionWaitSuccesses percentage.
   */
  public final static String app_datasource_connectionPoolSize_active_cond = "app_datasource_connectionPoolSize_active_cond";
  public final static String app_datasource_stmtCacheSize_active_cond = "app_datasource_stmtCacheSize_active_cond";
  public final static String app_datasource_connectionWaitSuccesses_percentage_cond = "app_datasource_connectionWaitSuccesses_percentage_cond";

  /**
   * Connector _cond keys follow the same splitting rule; connectionOpenActive gives
   * connectionOpen_active_cond. With the Close key placed further down, every connector Active and
   * Throughput key has exactly one _cond key, and Completed keys have none.
   */
  public final static String connector_connection_pool_connectionOpen_active_cond = "connector_connection_pool_connectionOpen_active_cond";
  public final static String connector_connection_pool_connectionFree_active_cond = "connector_connection_pool_connectionFree_active_cond";
  public final static String connector_connection_pool_connectionCreate_tp_cond = "connector_connection_pool_connectionCreate_tp_cond";
  public final static String connector_connection_pool_connectionDestroyError_tp_cond = "connector_connection_pool_connectionDestroyError_tp_cond";
  public final static String connector_connection_pool_connectionDestroyShrink_tp_cond = "connector_connection_pool_connectionDestroyShrink_tp_cond";
  public final static String connector_connection_pool_connectionDestroy_tp_cond = "connector_connection_pool_connectionDestroy_tp_cond";
  public final static String connector_connection_pool_connectionSatisfied_tp_cond = "connector_connection_pool_connectionSatisfied_tp_cond";
  public final static String connector_connection_pool_connectionRejected_tp_cond = "connector_connection_pool_connectionRejected_tp_cond";
  public final static String connector_connection_pool_connectionUnavailable_active_cond = "connector_connection_pool_connectionUnavailable_active_cond";
  public final static String connector_connection_pool_connectionWaiters_active_cond = "connector_connection_pool_connectionWaiters_active_cond";
  public final static String connector_connection_pool_connectionRecycled_tp_cond = "connector_connection_pool_connectionRecycled_tp_cond";

  /**
   * The application pool _cond keys mirror the connector ones just above, ending for ending and in
   * the same order. Their Close key also sits further down.
   */
  public final static String app_connection_pool_connectionOpen_active_cond = "app_connection_pool_connectionOpen_active_cond";
  public final static String app_connection_pool_connectionFree_active_cond = "app_connection_pool_connectionFree_active_cond";
  public final static String app_connection_pool_connectionCreate_tp_cond = "app_connection_pool_connectionCreate_tp_cond";
  public final static String app_connection_pool_connectionDestroyError_tp_cond = "app_connection_pool_connectionDestroyError_tp_cond";
  public final static String app_connection_pool_connectionDestroyShrink_tp_cond = "app_connection_pool_connectionDestroyShrink_tp_cond";
  public final static String app_connection_pool_connectionDestroy_tp_cond = "app_connection_pool_connectionDestroy_tp_cond";
  public final static String app_connection_pool_connectionSatisfied_tp_cond = "app_connection_pool_connectionSatisfied_tp_cond";
  public final static String app_connection_pool_connectionRejected_tp_cond = "app_connection_pool_connectionRejected_tp_cond";
  public final static String app_connection_pool_connectionUnavailable_active_cond = "app_connection_pool_connectionUnavailable_active_cond";
  public final static String app_connection_pool_connectionWaiters_active_cond = "app_connection_pool_connectionWaiters_active_cond";
  public final static String app_connection_pool_connectionRecycled_tp_cond = "app_connection_pool_connectionRecycled_tp_cond";

  /**
   * These join module_ejb_modulemdbSuspend_tp_cond above so that the plain, module and app levels
   * each have one Suspend _cond key.
   */
  public final static String ejb_modulemdbSuspend_tp_cond = "ejb_modulemdbSuspend_tp_cond";
  public final static String app_ejb_modulemdbSuspend_tp_cond = "app_ejb_modulemdbSuspend_tp_cond";

  /**
   * The Close _cond keys for both pool groups sit here, apart from their blocks. A search limited
   * to the pool blocks above misses them, so a complete list of pool _cond keys must include these
   * two lines.
   */
  public final static String connector_connection_pool_connectionClose_tp_cond = "connector_connection_pool_connectionClose_tp_cond";
  public final static String app_connection_pool_connectionClose_tp_cond = "app_connection_pool_connectionClose_tp_cond";
  /**
   * The three state keys do not share one prefix. The _cond key starts with application_, not
   * app_, so searching for app_state finds only the first two.
   */
  public final static String app_state = "app_state";
  public final static String app_state_state = "app_state_state";
  public final static String application_state_cond = "application_state_cond";
  /**
   * This key shares the mdb_ prefix with the MDB keys above but is placed after the state keys. It
   * has no _cond key.
   */
  public final static String mdb_jmsDestination = "mdb_jmsDestination";

  /**
   * app_log_file_monitoring heads the log file keys. The rest cover the file name, the match and
   * ignore patterns, a timestamp, a match count, a message, and first and last occurrence times.
   */
  public final static String app_log_file_monitoring = "app_log_file_monitoring";
  public final static String app_log_file_name = "app_log_file_name";
  public final static String app_log_file_match_pattern = "app_log_file_match_pattern";
  public final static String app_log_file_ignore_pattern = "app_log_file_ignore_pattern";
  public final static String app_log_file_timestamp = "app_log_file_timestamp";
  public final static String app_log_file_match_count = "app_log_file_match_count";
  public final static String app_log_file_message = "app_log_file_message";
  public final static String app_log_file_first_occur_time = "app_log_file_first_occur_time";
  public final static String app_log_file_last_occur_time = "app_log_file_last_occur_time";

  /**
   * Among the log file keys, only match_count has _cond keys. The second one differs from the
   * first only by the trailing _clear.
   */
  public final static String app_log_file_match_count_cond = "app_log_file_match_count_cond";
  public final static String app_log_file_match_count_cond_clear = "app_log_file_match_count_cond_clear";

  /**
   * These two keys share the app_comparison_template_ prefix and differ only in their last word.
   * Neither has a _cond key.
   */
  public final static String app_comparison_template_description = "app_comparison_template_description";
  public final static String app_comparison_template_name = "app_comparison_template_name";

  /**
   * This is the only key in the class ending in _iprop, and it has no companion keys.
   */
  public final static String j2ee_app_server_version_iprop = "j2ee_app_server_version_iprop";

  /**
   * The three JAX-RS levels have container keys under j2ee_app_jaxrs_: app, resource and method.
   * Each is matched by a name key under the shorter jaxrs_ prefix, in the same order.
   */
  public final static String j2ee_app_jaxrs_app = "j2ee_app_jaxrs_app";
  public final static String j2ee_app_jaxrs_resource = "j2ee_app_jaxrs_resource";
  public final static String j2ee_app_jaxrs_method = "j2ee_app_jaxrs_method";

  public final static String jaxrs_app_name = "jaxrs_app_name";
  public final static String jaxrs_resource_name = "jaxrs_resource_name";
  public final static String jaxrs_method_name = "jaxrs_method_name";
  /**
   * Of the six value keys, only the two throughput keys and execution_time_average have _cond keys
   * below. jaxrs_error_count, jaxrs_execution_time_total and jaxrs_invocation_count have none.
   * Note the mixed spellings error_count and errorcount.
   */
  public final static String jaxrs_error_count = "jaxrs_error_count";
  public final static String jaxrs_execution_time_total = "jaxrs_execution_time_total";
  public final static String jaxrs_invocation_count = "jaxrs_invocation_count";
  public final static String jaxrs_invocation_throughput = "jaxrs_invocation_throughput";
  public final static String jaxrs_errorcount_throughput = "jaxrs_errorcount_throughput";
  public final static String jaxrs_execution_time_average = "jaxrs_execution_time_average";

  /**
   * Each _cond key here is its metric key with _cond appended. For example,
   * jaxrs_execution_time_average gives jaxrs_execution_time_average_cond, unlike the datasource
   * keys, whose endings are split off first.
   */
  public final static String jaxrs_invocation_throughput_cond = "jaxrs_invocation_throughput_cond";
  public final static String jaxrs_errorcount_throughput_cond = "jaxrs_errorcount_throughput_cond";
  public final static String jaxrs_execution_time_average_cond = "jaxrs_execution_time_average_cond";

  /**
   * rest_webservice_tc heads a pair that uses the same _metric_name and _name endings as the
   * jrf_ws_tc keys near the top.
   */
  public final static String rest_webservice_tc = "rest_webservice_tc";
  public final static String rest_ws_tc_metric_name       =  "rest_ws_tc_metric_name" ;
  public final static String rest_ws_tc_name              =  "rest_ws_tc_name" ;

  /**
   * The client port keys have a container key, two name keys (client_name and port_name), and five
   * value keys ending tpt, inv, rec, aet and art.
   */
  public final static String j2ee_app_jee_client_port_rp = "j2ee_app_jee_client_port_rp";
  public final static String j2ee_app_jee_client_port_rp_client_name = "j2ee_app_jee_client_port_rp_client_name";
  public final static String j2ee_app_jee_client_port_rp_port_name = "j2ee_app_jee_client_port_rp_port_name";
  public final static String j2ee_app_jee_client_port_rp_tpt = "j2ee_app_jee_client_port_rp_tpt";
  public final static String j2ee_app_jee_client_port_rp_inv = "j2ee_app_jee_client_port_rp_inv";
  public final static String j2ee_app_jee_client_port_rp_rec = "j2ee_app_jee_client_port_rp_rec";
  public final static String j2ee_app_jee_client_port_rp_aet = "j2ee_app_jee_client_port_rp_aet";
  public final static String j2ee_app_jee_client_port_rp_art = "j2ee_app_jee_client_port_rp_art";

  /**
   * rp_inv_sec shares the j2ee_app_jee_client_port_rp_ prefix but sits here beside the two fault
   * keys, not in the port block above. A list of the client port rp keys has to include it.
   */
  public final static String j2ee_app_jee_client_policy_fault = "j2ee_app_jee_client_policy_fault";
  public final static String j2ee_app_jee_client_total_fault = "j2ee_app_jee_client_total_fault";
  public final static String j2ee_app_jee_client_port_rp_inv_sec = "j2ee_app_jee_client_port_rp_inv_sec";

  /**
   * These three rollup keys end in inv, eta and rta. They have no container key of their own in
   * this class.
   */
  public final static String j2ee_app_jee_client_port_rollup_inv = "j2ee_app_jee_client_port_rollup_inv";
  public final static String j2ee_app_jee_client_port_rollup_eta = "j2ee_app_jee_client_port_rollup_eta";
  public final static String j2ee_app_jee_client_port_rollup_rta = "j2ee_app_jee_client_port_rollup_rta";

  /**
   * Keys are compared as whole, case-sensitive strings, so ReportExecutionPerformance_raw and the
   * ReportExecutionPerformance key further down are two separate keys. The execution block that
   * follows has a report name key and five delta keys: delta, time_delta, deltaSuccess,
   * deltaErrors and deltaCancelled.
   */
  public final static String ReportExecutionPerformance_raw = "ReportExecutionPerformance_raw";
  public final static String bip_report_execution_process_performance_metric_name = "bip_report_execution_process_performance_metric_name";
  public final static String bip_report_name       =  "bip_report_name" ;
  public final static String bip_report_execution_delta          =  "bip_report_execution_delta" ;
  public final static String bip_report_execution_time_delta     =  "bip_report_execution_time_delta" ;
  public final static String bip_report_execution_deltaSuccess   =  "bip_report_execution_deltaSuccess" ;
  public final static String bip_report_execution_deltaErrors     =  "bip_report_execution_deltaErrors" ;
  public final static String bip_report_execution_deltaCancelled =  "bip_report_execution_deltaCancelled" ;
  /**
   * The summary block repeats the execution block's five endings in the same order, with summary
   * in place of execution. A key added to one block and not the other breaks the match between
   * them.
   */
  public final static String bip_report_summary_metric_name = "bip_report_summary_metric_name";
  public final static String bip_report_summary_delta          =  "bip_report_summary_delta" ;
  public final static String bip_report_summary_time_delta     =  "bip_report_summary_time_delta" ;
  public final static String bip_report_summary_deltaSuccess   =  "bip_report_summary_deltaSuccess" ;
  public final static String bip_report_summary_deltaErrors     =  "bip_report_summary_deltaErrors" ;
  public final static String bip_report_summary_deltaCancelled =  "bip_report_summary_deltaCancelled" ;

  /**
   * A second naming scheme starts here: CamelCase container names and value keys ending in _id.
   * The order is deltaTime, deltaCancels, deltaErrors, deltaSuccesses, deltaCompleted, which
   * differs from the bip_ order above. The third bip_ key is deltaSuccess, but the third key here
   * is deltaCancels, so pairing the two schemes by position matches the wrong keys.
   */
  public final static String ReportExecutionPerformance="ReportExecutionPerformance";
  public final static String ReportName_id="ReportName_id";
  public final static String reportExecution_deltaTime_id="reportExecution_deltaTime_id";
  public final static String reportExecution_deltaCancels_id="reportExecution_deltaCancels_id";
  public final static String reportExecution_deltaErrors_id="reportExecution_deltaErrors_id";
  public final static String reportExecution_deltaSuccesses_id="reportExecution_deltaSuccesses_id";
  public final static String reportExecution_deltaCompleted_id="reportExecution_deltaCompleted_id";
  /**
   * The summary _id keys keep the same five endings and the same order as the block above. The
   * only change is summary_ inserted after reportExecution_.
   */
  public final static String ReportExecutionSummaryPerformance="ReportExecutionSummaryPerformance";
  public final static String reportExecution_summary_deltaTime_id="reportExecution_summary_deltaTime_id";
  public final static String reportExecution_summary_deltaCancels_id="reportExecution_summary_deltaCancels_id";
  public final static String reportExecution_summary_deltaErrors_id="reportExecution_summary_deltaErrors_id";
  public final static String reportExecution_summary_deltaSuccesses_id="reportExecution_summary_deltaSuccesses_id";
  public final static String reportExecution_summary_deltaCompleted_id="reportExecution_summary_deltaCompleted_id";

}
