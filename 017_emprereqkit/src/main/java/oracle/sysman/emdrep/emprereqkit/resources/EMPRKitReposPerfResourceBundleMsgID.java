/*
 * Declares the keys under which the repository performance check texts are stored, as public
 * static final String constants whose values equal their own names. Callers pass a constant to the
 * bundle's getString, and the bundle's table uses the same constants as its row keys, so both
 * sides stay in step through one declaration. Because these are compile-time constants, javac
 * copies their values into every class that uses them. Changing a value therefore needs those
 * classes recompiled as well as the bundle.
 */
package oracle.sysman.emdrep.emprereqkit.resources;

/**
 * Holds only constants, with no state or methods; the bundle's table is what ties each key to a
 * text.
 */
public final class EMPRKitReposPerfResourceBundleMsgID
{

/*
  Message keys for the repository performance checks.  Each check has
  3 keys: the check description, the recommendation and the detailed
  recommendation, used by EMPRKitReposPerfResourceBundleMsg.
*/

public static final String id_check_compatible_param_ins                  = "id_check_compatible_param_ins";
/**
 * The compatible check texts use no placeholders; this _ins group says the value "must" match,
 * while the _upg group says "should".
 */
public static final String reco_id_check_compatible_param_ins             = "reco_id_check_compatible_param_ins";
/**
 * Each detailed key is its recommendation key with a detailed_ prefix, a pattern every group here
 * follows.
 */
public static final String detailed_reco_id_check_compatible_param_ins    = "detailed_reco_id_check_compatible_param_ins";

/**
 * Upgrade counterpart of the compatible check; its detailed text is identical to the install one,
 * and only the recommendation wording differs.
 */
public static final String id_check_compatible_param_upg                  = "id_check_compatible_param_upg";
public static final String reco_id_check_compatible_param_upg             = "reco_id_check_compatible_param_upg";
/**
 * Key values must stay unique across the class, since the bundle keeps only one text per key.
 */
public static final String detailed_reco_id_check_compatible_param_upg    = "detailed_reco_id_check_compatible_param_upg";

/**
 * The db_block_size recommendation and detailed texts each need one argument for {0}.
 */
public static final String id_check_db_blocksize_param                    = "id_check_db_blocksize_param";
public static final String reco_id_check_db_blocksize_param               = "reco_id_check_db_blocksize_param";
public static final String detailed_reco_id_check_db_blocksize_param      = "detailed_reco_id_check_db_blocksize_param";

/**
 * The optimizer adaptive features texts take no arguments; the detailed text holds the SQL command
 * to run as sysdba.
 */
public static final String id_check_optimizer_adaptive_features_param              = "id_check_optimizer_adaptive_features_param";
public static final String reco_id_check_optimizer_adaptive_features_param         = "reco_id_check_optimizer_adaptive_features_param";
public static final String detailed_reco_id_check_optimizer_adaptive_features_param   = "detailed_reco_id_check_optimizer_adaptive_features_param";

/**
 * This group covers several hidden optimizer parameters at once; its detailed text lists one alter
 * system command per parameter and takes no arguments.
 */
public static final String id_check_all_adaptive_features_params              = "id_check_all_adaptive_features_params";
public static final String reco_id_check_all_adaptive_features_params         = "reco_id_check_all_adaptive_features_params";
public static final String detailed_reco_id_check_all_adaptive_features_params   = "detailed_reco_id_check_all_adaptive_features_params"; 

/**
 * The processes recommendation needs the minimum count as {0}; its detailed text has no
 * placeholder.
 */
public static final String id_check_processes_param                       = "id_check_processes_param";
public static final String reco_id_check_processes_param                  = "reco_id_check_processes_param";
public static final String detailed_reco_id_check_processes_param         = "detailed_reco_id_check_processes_param";

/**
 * The memory_target recommendation takes the byte count as {0}; the detailed text needs no
 * argument.
 */
public static final String id_check_memory_target_param                   = "id_check_memory_target_param";
public static final String reco_id_check_memory_target_param              = "reco_id_check_memory_target_param";
public static final String detailed_reco_id_check_memory_target_param     = "detailed_reco_id_check_memory_target_param";

/**
 * For pga_aggregate_target the detailed text uses {0} twice, so a single argument fills both
 * places.
 */
public static final String id_check_pga_aggregate_target_param            = "id_check_pga_aggregate_target_param";
public static final String reco_id_check_pga_aggregate_target_param       = "reco_id_check_pga_aggregate_target_param";
public static final String detailed_reco_id_check_pga_aggregate_target_param
                                                                          = "detailed_reco_id_check_pga_aggregate_target_param";

/**
 * The workarea_size_policy texts take no arguments.
 */
public static final String id_check_workarea_size_policy_param            = "id_check_workarea_size_policy_param";
public static final String reco_id_check_workarea_size_policy_param       = "reco_id_check_workarea_size_policy_param";
public static final String detailed_reco_id_check_workarea_size_policy_param
                                                                          = "detailed_reco_id_check_workarea_size_policy_param";

/**
 * This is the only check needing two arguments: in both texts {0} is the lower bound and {1} the
 * upper bound of the inclusive range.
 */
public static final String id_check_session_cached_cursors_param          = "id_check_session_cached_cursors_param";
public static final String reco_id_check_session_cached_cursors_param     = "reco_id_check_session_cached_cursors_param";
public static final String detailed_reco_id_check_session_cached_cursors_param
                                                                          = "detailed_reco_id_check_session_cached_cursors_param";

/**
 * Install variant of the job_queue_processes check, where {0} in both texts is the minimum the
 * parameter should reach.
 */
public static final String id_check_job_queue_processes_param_ins         = "id_check_job_queue_processes_param_ins";
public static final String reco_id_check_job_queue_processes_param_ins    = "reco_id_check_job_queue_processes_param_ins";
public static final String detailed_reco_id_check_job_queue_processes_param_ins
                                                                          = "detailed_reco_id_check_job_queue_processes_param_ins";

/**
 * Upgrade variant, where {0} in both texts is the temporary value set during upgrade, not a
 * minimum.
 */
public static final String id_check_job_queue_processes_param_upg         = "id_check_job_queue_processes_param_upg";
public static final String reco_id_check_job_queue_processes_param_upg    = "reco_id_check_job_queue_processes_param_upg";
public static final String detailed_reco_id_check_job_queue_processes_param_upg
                                                                          = "detailed_reco_id_check_job_queue_processes_param_upg";

/**
 * The open_cursors recommendation and detailed texts each take the minimum as {0}.
 */
public static final String id_check_open_cursors_param                    = "id_check_open_cursors_param";
public static final String reco_id_check_open_cursors_param               = "reco_id_check_open_cursors_param";
public static final String detailed_reco_id_check_open_cursors_param      = "detailed_reco_id_check_open_cursors_param";

/**
 * The sga_target texts both take a byte count as {0}.
 */
public static final String id_check_sga_target_param                      = "id_check_sga_target_param";
public static final String reco_id_check_sga_target_param                 = "reco_id_check_sga_target_param";
public static final String detailed_reco_id_check_sga_target_param        = "detailed_reco_id_check_sga_target_param";

/**
 * The log_buffer texts both take a byte count as {0}.
 */
public static final String id_check_log_buffer_param                      = "id_check_log_buffer_param";
public static final String reco_id_check_log_buffer_param                 = "reco_id_check_log_buffer_param";
public static final String detailed_reco_id_check_log_buffer_param        = "detailed_reco_id_check_log_buffer_param";

/**
 * The shared_pool_size recommendation takes the byte count as {0}; the detailed text takes no
 * argument.
 */
public static final String id_check_shared_pool_size_param                = "id_check_shared_pool_size_param";
public static final String reco_id_check_shared_pool_size_param           = "reco_id_check_shared_pool_size_param";
public static final String detailed_reco_id_check_shared_pool_size_param  = "detailed_reco_id_check_shared_pool_size_param";

/**
 * The db_cache_size, large_pool_size, java_pool_size and streams_pool_size groups share one
 * wording pattern, each taking the default value as {0} in both texts.
 */
public static final String id_check_db_cache_size_param                   = "id_check_db_cache_size_param";
public static final String reco_id_check_db_cache_size_param              = "reco_id_check_db_cache_size_param";
public static final String detailed_reco_id_check_db_cache_size_param     = "detailed_reco_id_check_db_cache_size_param";

public static final String id_check_large_pool_size_param                 = "id_check_large_pool_size_param";
public static final String reco_id_check_large_pool_size_param            = "reco_id_check_large_pool_size_param";
public static final String detailed_reco_id_check_large_pool_size_param   = "detailed_reco_id_check_large_pool_size_param";

public static final String id_check_java_pool_size_param                  = "id_check_java_pool_size_param";
public static final String reco_id_check_java_pool_size_param             = "reco_id_check_java_pool_size_param";
public static final String detailed_reco_id_check_java_pool_size_param    = "detailed_reco_id_check_java_pool_size_param";

/**
 * Adding another group of this shape means three constants here and three matching rows in the
 * bundle's table.
 */
public static final String id_check_streams_pool_size_param               = "id_check_streams_pool_size_param";
public static final String reco_id_check_streams_pool_size_param          = "reco_id_check_streams_pool_size_param";
public static final String detailed_reco_id_check_streams_pool_size_param = "detailed_reco_id_check_streams_pool_size_param";

/**
 * The timed_statistics recommendation takes the default value as {0}; the detailed text has no
 * placeholder.
 */
public static final String id_check_timed_statistics_param                = "id_check_timed_statistics_param";
public static final String reco_id_check_timed_statistics_param           = "reco_id_check_timed_statistics_param";
public static final String detailed_reco_id_check_timed_statistics_param  = "detailed_reco_id_check_timed_statistics_param";

/**
 * The statistics_level recommendation takes as {0} the value the parameter must never have; the
 * detailed text needs no argument.
 */
public static final String id_check_statistics_level_param                = "id_check_statistics_level_param";
public static final String reco_id_check_statistics_level_param           = "reco_id_check_statistics_level_param";
public static final String detailed_reco_id_check_statistics_level_param  = "detailed_reco_id_check_statistics_level_param";

/**
 * The redo log size texts both take the log size in bytes as {0}.
 */
public static final String id_check_redo_log_size                         = "id_check_redo_log_size";
public static final String reco_id_check_redo_log_size                    = "reco_id_check_redo_log_size";
public static final String detailed_reco_id_check_redo_log_size           = "detailed_reco_id_check_redo_log_size";

/**
 * For the ADB cpu count, the recommendation and detailed texts are the same sentence and take no
 * arguments.
 */
public static final String id_check_adb_cpu_count                         = "id_check_adb_cpu_count";
public static final String reco_id_check_adb_cpu_count                    = "reco_id_check_adb_cpu_count";
public static final String detailed_reco_id_check_adb_cpu_count                    = "detailed_reco_id_check_adb_cpu_count";
}
