/*
 * Holds the English texts for the repository performance prerequisite checks as a
 * java.util.ListResourceBundle, so ResourceBundle.getBundle can find them by this class's fully
 * qualified name. The table pairs each key with one message string. ResourceBundle builds its
 * lookup map from that table on the first lookup, and getString then answers from the map. A key
 * that is not present here or in a parent bundle makes getString throw MissingResourceException.
 * Many texts carry {0} or {1} placeholders, which the bundle returns unfilled, so the caller must
 * supply the values.
 */
package oracle.sysman.emdrep.emprereqkit.resources;

import java.util.ListResourceBundle;

/**
 * getBundle creates this class reflectively through the implicit public no-argument constructor,
 * so the class must stay public with such a constructor. Moving or renaming it changes the base
 * name every caller passes to getBundle. A locale-specific variant would be a sibling class whose
 * name adds a locale suffix, and any key that variant lacks falls back to the texts here.
 */
public class EMPRKitReposPerfResourceBundleMsg extends ListResourceBundle
{
  /**
   * Returns the shared static table itself, not a copy. ListResourceBundle reads it into its own
   * map on the first lookup, so later edits to the array are not seen. A null key or value in any
   * row makes that first load fail with a NullPointerException. If two rows shared a key, the
   * later row would overwrite the earlier one in the map.
   */
  public Object[][] getContents()
  {
    // Each row is a two-element {key, text} pair, and the 75 rows form 25 groups of three. The
    // three rows for _allow_insert_with_update_check use literal keys with no matching constant,
    // so a caller must spell those keys exactly. The session_cached_cursors pair are the only
    // texts that use {1}. For example, formatting that recommendation with java.text.MessageFormat
    // and the arguments 50 and 500 yields "between 50 and 500, inclusive".
    return contents;
  }

  /**
   * Each check has three messages: a check description, a recommendation
   * and a detailed recommendation, keyed by the ids in
   * EMPRKitReposPerfResourceBundleMsgID where one is declared there.
   */
  final static Object[][] contents = {
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_compatible_param_ins,
                                      "Check the compatible instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_compatible_param_ins,
                                      "The compatible instance parameter must be set to the same version value as the database instance of the EM repository."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_compatible_param_ins,
                                      "The compatible parameter controls some core functionality of the Oracle database server.  Please see the Oracle Database Reference guide of your EM repository database version for more details.\n  All EM testing was done with the compatible instance parameter value set to the EM repository database instance version.  Any other value setting for compatible may result in unexpected problems, poor performance or both."},
                                     
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_compatible_param_upg,
                                      "Check the compatible instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_compatible_param_upg,
                                      "The compatible instance parameter should be set to the same version value as the database instance of the EM repository."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_compatible_param_upg,
                                      "The compatible parameter controls some core functionality of the Oracle database server.  Please see the Oracle Database Reference guide of your EM repository database version for more details.\n  All EM testing was done with the compatible instance parameter value set to the EM repository database instance version.  Any other value setting for compatible may result in unexpected problems, poor performance or both."},
                                     
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_db_blocksize_param,
                                      "Check the db_block_size instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_db_blocksize_param,
                                      "The db_block_size instance parameter needs to be set to {0}."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_db_blocksize_param,
                                      "It is critical that the db_block_size instance parameter be set correctly at EM repository database creation time.  EM was designed and tested with an {0} database block size.  A smaller block size will cause problems with indexes designed for the 8k block size.  The EM repository creation may even fail if the block size is too small.\n  Please see the Oracle Database Reference guide of your EM repository database version for more details."},

                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_optimizer_adaptive_features_param,
                                      "Check if parameter optimizer_adaptive_features is FALSE"},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_optimizer_adaptive_features_param,
                                      "This parameter should be FALSE for improved SQL performance"},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_optimizer_adaptive_features_param,
                                      "Run the command as sysdba.\n alter system set optimizer_adaptive_features=false scope=both sid='*';\n restart the db"},

                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_all_adaptive_features_params,
                                      "Check if all adaptive features parameters are unset"},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_all_adaptive_features_params,
                                      "All adaptive features parameters should be unset for improved SQL performance"},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_all_adaptive_features_params,
                                      "Run the command as sysdba.\n alter system set \"_optimizer_nlj_hj_adaptive_join\"= FALSE scope=both sid='*'; alter system set \"_optimizer_strans_adaptive_pruning\" = FALSE scope=both sid='*';\n alter system set \"_px_adaptive_dist_method\" = OFF scope=both sid='*';\n alter system set \"_sql_plan_directive_mgmt_control\" = 0 scope=both sid='*';\n alter system set \"_optimizer_dsdir_usage_control\" = 0 scope=both sid='*';\n alter system set \"_optimizer_use_feedback\" = FALSE scope=both sid='*';\n alter system set \"_optimizer_gather_feedback\" = FALSE scope=both sid='*';\n alter system set \"_optimizer_performance_feedback\" = OFF scope=both sid='*';\n restart the db."},
                                     {"id_allow_insert_with_update_param",
                                      "Check if parameter _allow_insert_with_update_check is TRUE"},
                                     {"reco_id_allow_insert_with_update_param",
                                      "This parameter should be TRUE for enabling backward compatibility in policy setting"},
                                     {"detailed_reco_id_allow_insert_with_update_param",
                                      "Run the command as sysdba.\n alter system set \"_allow_insert_with_update_check\"=true;\n restart the db"},

                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_processes_param,
                                      "Check the processes instance parameter value"},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_processes_param,
                                      "The processes instance parameter needs to be set to at least {0}."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_processes_param,
                                      "The recommended processes parameter value takes into account the EM repository RDBMS server, EM OMS and EM DBMS_SCHEDULER job database processes required for typical operations.  It also factors in a modest amount of UI repository database sessions.\n  Since all these connections are pooled, you will see a relatively fixed number of database processes automatically allocated to EM when the OMS first starts.  You may need to increase this value on a particularly large EM deployment."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_memory_target_param,
                                      "Check the memory_target instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_memory_target_param,
                                      "Oracle recommends setting memory_target (AMM) to at least {0} bytes."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_memory_target_param,
                                      "If you prefer to use sga_target, you can ignore this warning."},

                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_pga_aggregate_target_param,
                                      "Check the pga_aggregate_target instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_pga_aggregate_target_param,
                                      "The pga_aggregate_target instance parameter should be set to at least {0} bytes."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_pga_aggregate_target_param,
                                      "The pga_aggregate_target instance parameter controls the amount of process memory each session can consume.  In moderate scale testing it has been found that some EM database sessions can consume over 800 megabytes of PGA.  The {0} bytes  pga_aggregate_target recommendation provides some extra headroom.\n  On a small, laptop based, deployment pga_aggregate_target can probably be set much lower safely.  Large EM deployments may require or run more efficiently with the pga_aggregate_target instance parameter set higher than {0} bytes.  More managed targets can mean bigger memory sort sizes for EM SQL queries."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_workarea_size_policy_param,
                                      "Check the workarea_size_policy instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_workarea_size_policy_param,
                                      "The workarea_size_policy instance parameter should be allowed to default.  The default value is AUTO."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_workarea_size_policy_param,
                                      "The workarea_size_policy parameter controls the behavior of the recommended pga_aggregate_target parameter.  Using the default value of AUTO allows the pga_aggregate_target parameter to control PGA memory allocations, which is recommended.  Use of the non-default MANUAL value could lead to non-optimal PGA memory allocation for EM."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_session_cached_cursors_param,
                                      "Check the session_cached_cursors instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_session_cached_cursors_param,
                                      "The session_cached_cursors instance parameter should be set to any value between {0} and {1}, inclusive, will be accepted."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_session_cached_cursors_param,
                                      "Setting the session_cached_cursors parameter takes some of the burden off of the RDBMS server by allowing database sessions to cache frequently used SQL statements.  In EM testing and production, it has been found that a value of 300 for this parameter is usually optimal.  Values lower than {0} may cause the RDBMS server to do more work parsing EM SQL, while values higher than {1} may waste session resources."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_job_queue_processes_param_ins,
                                      "Check the job_queue_processes instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_job_queue_processes_param_ins,
                                      "The job_queue_processes instance parameter should be at least {0}."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_job_queue_processes_param_ins,
                                      "The job_queue_processes instance parameter controls the number of DBMS_SCHEDULER jobs that can run simultaneously.  To prevent critical EM DBMS_SCHEDULER jobs from being left in queue to run, this parameter value should be at least {0} for EM.\n  Setting the job_queue_processes parameter to 0 will cause all DBMS_SCHEDULER jobs to cease running.  The 0 setting should only be used specifically when recommended by the EM install/upgrade process, or by Oracle support.  EM will not function properly if its DBMS_SCHEDULER jobs aren't allowed to run on their predefined schedules."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_job_queue_processes_param_upg,
                                      "Check the job_queue_processes instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_job_queue_processes_param_upg,
                                      "The job_queue_processes instance parameter will be set to {0} by the EM upgrade process.  After the upgrade is complete, job_queue_processes will be restored to its prior value.  The job_queue_processes instance parameter should be at least 20 for EM."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_job_queue_processes_param_upg,
                                      "The job_queue_processes instance parameter controls the number of DBMS_SCHEDULER jobs that can run simultaneously.  To prevent EM DBMS_SCHEDULER jobs from running during upgrade, the EM upgrade process will temporarily set job_queue_processes to {0}.  After upgrade has completed, the EM upgrade process will restore job_queue_processes to its original value.  The job_queue_processes instance parameter should be at least 20 for EM."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_open_cursors_param,
                                      "Check the open_cursors instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_open_cursors_param,
                                      "The open_cursors instance parameter should be set to to at least {0}"},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_open_cursors_param,
                                      "The open_cursors parameter controls the maximum number of open SQL cursors an EM repository database session can have at one time.  In testing and production, it has been observed that a value of {0} or greater is needed.  An open_cursors value less than than could lead to max number of open cursor errors in EM."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_sga_target_param,
                                      "Check the sga_target instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_sga_target_param,
                                      "The sga_target instance parameter should be set to at least {0} bytes."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_sga_target_param,
                                      "The sga_target instance parameter controls the amount of host system shared memory that the EM repository database instance can use.  Among other things, the sga_target instance parameter includes the database buffer cache size and the shared pool size.\n  In EM testing under moderate load, {0} bytes was the typical setting for sga_target.  A small, laptop deployment could get by with less memory for sga_target.  A large EM site with many hundreds or thousands of managed targets could benefit from, and may require, significantly more memory than 2 gigabytes for sga_target."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_log_buffer_param,
                                      "Check the log_buffer instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_log_buffer_param,
                                      "The log_buffer instance parameter should be set to at least {0} bytes."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_log_buffer_param,
                                      "The log_buffer parameter controls the size of the in memory redo log buffer.  In testing it has been observed that assigning more than {0} bytes to the redo log buffer yields no benefit.  The size, and less so the number, of the redo logs themselves has more impact on performance than the redo log buffer size."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_shared_pool_size_param,
                                      "Check the shared_pool_size instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_shared_pool_size_param,
                                      "The shared_pool_size instance parameter should be set to at least {0} bytes or roughly one third of the sga_target size."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_shared_pool_size_param,
                                      "The shared_pool_size parameter controls the minimum size of the area within the sga_target that will store information about SQL cursors, PL/SQL cursors, and related information.  In testing it has been observed that assigning roughly one third of the sga_target to shared_pool_size keeps it sized appropriately for EM.\n  As with the other memory parameter settings, a laptop based EM deployment can most likely use a smaller value without problem.  A larger EM deployment may need significantly more shared_pool_size."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_db_cache_size_param,
                                      "Check the db_cache_size instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_db_cache_size_param,
                                      "The db_cache_size instance parameter should be allowed to default.  The default value is {0}."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_db_cache_size_param,
                                      "The db_cache_size parameter should not be set when using sga_target.  It should be allowed to default to {0}.  Setting the db_cache_size instance parameter may cause the database buffer cache to be sized inappropriately for EM."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_large_pool_size_param,
                                      "Check the large_pool_size instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_large_pool_size_param,
                                      "The large_pool_size instance parameter should be allowed to default.  The default value is {0}."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_large_pool_size_param,
                                      "The large_pool_size parameter should not be set when using sga_target.  It should be allowed to default to {0}.  Setting the large_pool_size instance parameter may cause the large pool to be sized inappropriately for EM."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_java_pool_size_param,
                                      "Check the java_pool_size instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_java_pool_size_param,
                                      "The java_pool_size instance parameter should be allowed to default.  The default value is {0}."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_java_pool_size_param,
                                      "The java_pool_size parameter should not be set when using sga_target.  It should be allowed to default to {0}.  Setting the java_pool_size instance parameter may cause the java pool to be sized inappropriately for EM."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_streams_pool_size_param,
                                      "Check the streams_pool_size instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_streams_pool_size_param,
                                      "The streams_pool_size instance parameter should be allowed to default.  The default value is {0}."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_streams_pool_size_param,
                                      "The streams_pool_size parameter should not be set when using sga_target.  It should be allowed to default to {0}.  Setting the streams_pool_size instance parameter may cause the streams pool to be sized inappropriately for EM."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_timed_statistics_param,
                                      "Check the timed_statistics instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_timed_statistics_param,
                                      "The timed_statistics instance parameter should be allowed to default or it should be set to {0}, which is the default value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_timed_statistics_param,
                                      "The timed_statistics parameter controls the EM repository database ability to collect important timing data about its operations.  There are many important EM monitoring and management functions that will not work for the EM repository if the timed_statistics instance parameter is set to FALSE."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_statistics_level_param,
                                      "Check the statistics_level instance parameter value."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_statistics_level_param,
                                      "The statistics_level instance parameter should be allowed to default.  It should never be set to {0}."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_statistics_level_param,
                                      "The statistics_level parameter controls the amount of statistic data collected about the EM repository database instance.  Most of the built-in database manageability features require this to be set to at least TYPICAL, which is the default.  It is extremely important that this instance parameter be allowed to default for EM."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_redo_log_size,
                                      "Check the redo log size."},
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_redo_log_size,
                                      "Redo Log file size should be {0} bytes or greater.  Generally, there should be 3 or more redo logs available of this size."},
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_redo_log_size,
                                      "An EM deployment can produce significant amounts of redo at large scale.  At moderate scale, EM deployments have been observed to perform well with {0} bytes sized redo logs.  On a laptop based EM deployment, you can most likely use a much smaller redo log size.  Typically, 3 or more redo logs of the same size works well."},
                                    
                                     {EMPRKitReposPerfResourceBundleMsgID.id_check_adb_cpu_count,
                                      "Check the ADB cpu count."}, 
                                     {EMPRKitReposPerfResourceBundleMsgID.reco_id_check_adb_cpu_count,
                                      "Provide an ADB with right cpu size for the selected configuration, read oracle documentation for more details."}, 
                                     {EMPRKitReposPerfResourceBundleMsgID.detailed_reco_id_check_adb_cpu_count,
                                      "Provide an ADB with right cpu size for the selected configuration, read oracle documentation for more details."}
                                     };
}
