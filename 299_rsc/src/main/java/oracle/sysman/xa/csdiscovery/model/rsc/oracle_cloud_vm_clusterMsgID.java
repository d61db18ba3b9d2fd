/*
 * Declares a flat set of public string constants, where each value is its own field name written
 * as text, so callers can name a key through a field the compiler checks instead of a typed
 * literal. The class has no methods and keeps no state. Each field is a compile-time constant, so
 * the Java compiler copies its value into every class that reads it. The keys fall into groups by
 * prefix: the cluster and its response, basiccfg, iormcfg, iorm_dbconfig, networking, database
 * servers, dbhomescfg and dbs_cfg. Many of them come with a companion key ending in _desc.
 */
package oracle.sysman.xa.csdiscovery.model.rsc;

/**
 * Because every member is static, no instance is ever needed, and the implicit constructor makes
 * an object with nothing in it. Values are inlined into callers at compile time, so editing a
 * value here does not reach callers that were already compiled until they are rebuilt too.
 */
public class oracle_cloud_vm_clusterMsgID
{
  /**
   * The fully qualified java.lang.String is the same type as the plain String used on every later
   * field. This top-level key has no _desc partner in the class.
   */
  public static final java.lang.String oracle_cloud_vm_cluster = "oracle_cloud_vm_cluster";
  public static final String oracle_cloud_vmcluster_response = "oracle_cloud_vmcluster_response";
  public static final String oracle_cloud_vmcluster_response_desc = "oracle_cloud_vmcluster_response_desc";
  /**
   * The description key for this status is oracle_cloud_vmcluster_status_desc, declared next, not
   * this name with _desc appended. A lookup that builds description keys by concatenation would
   * ask for a key this class does not declare.
   */
  public static final String oracle_cloud_vmcluster_response_status = "oracle_cloud_vmcluster_response_status";
  public static final String oracle_cloud_vmcluster_status_desc = "oracle_cloud_vmcluster_status_desc";
  /**
   * The resp_ stem here is shared with the resp_lfdetails pair declared much later in the class.
   * The two pairs belong together even though they are not adjacent.
   */
  public static final String oracle_cloud_vmcluster_resp_lfstatus = "oracle_cloud_vmcluster_resp_lfstatus";
  public static final String oracle_cloud_vmcluster_resp_lfstatus_desc = "oracle_cloud_vmcluster_resp_lfstatus_desc";
  /**
   * This key and the eight after it, through exainfraid, have no _desc partner anywhere in the
   * class. Most later groups do have one.
   */
  public static final String oracle_cloud_vmcluster_dispname = "oracle_cloud_vmcluster_dispname";
  public static final String oracle_cloud_vmcluster_networkid = "oracle_cloud_vmcluster_networkid";
  /**
   * The plain type key is distinct from service_type, deploy_type and infra_type below, and from
   * cluster_type near the end of the class. Each one is a separate string, not a suffix of a
   * shared one.
   */
  public static final String oracle_cloud_vmcluster_type = "oracle_cloud_vmcluster_type";
  public static final String oracle_cloud_vmcluster_service_type = "oracle_cloud_vmcluster_service_type";
  public static final String oracle_cloud_vmcluster_deploy_type = "oracle_cloud_vmcluster_deploy_type";
  public static final String oracle_cloud_vmcluster_infra_type = "oracle_cloud_vmcluster_infra_type";
  public static final String oracle_cloud_vmcluster_targetocid = "oracle_cloud_vmcluster_targetocid";
  public static final String oracle_cloud_vmcluster_db_service_url = "oracle_cloud_vmcluster_db_service_url";
  public static final String oracle_cloud_vmcluster_exainfraid = "oracle_cloud_vmcluster_exainfraid";
  /**
   * These two keys extend the response_status name with a suffix and have no _desc partners. Each
   * value is a literal copy of its field name, so renaming the field without changing its text, or
   * the reverse, breaks the name-equals-value rule that every other field keeps.
   */
  public static final String oracle_cloud_vmcluster_response_status_clear = "oracle_cloud_vmcluster_response_status_clear";
  public static final String oracle_cloud_vmcluster_response_status_down = "oracle_cloud_vmcluster_response_status_down";
  /**
   * Opens the basiccfg group with a group key and its _desc, then one pair per setting, with the
   * short suffixes used as they stand. More basiccfg keys, such as nodecnt, filesys, snapshot,
   * comp_model and strg_mgmt_type, are declared near the end of the class rather than here.
   */
  public static final String oracle_cloud_vmcluster_basiccfg = "oracle_cloud_vmcluster_basiccfg";
  public static final String oracle_cloud_vmcluster_basiccfg_desc = "oracle_cloud_vmcluster_basiccfg_desc";
  public static final String oracle_cloud_vmcluster_basiccfg_shape = "oracle_cloud_vmcluster_basiccfg_shape";
  public static final String oracle_cloud_vmcluster_basiccfg_shape_desc = "oracle_cloud_vmcluster_basiccfg_shape_desc";
  /**
   * cpucores and the later ocpucores differ only by one leading letter, so a slip between them
   * still compiles and simply selects the other key.
   */
  public static final String oracle_cloud_vmcluster_basiccfg_cpucores = "oracle_cloud_vmcluster_basiccfg_cpucores";
  public static final String oracle_cloud_vmcluster_basiccfg_cpucores_desc = "oracle_cloud_vmcluster_basiccfg_cpucores_desc";
  public static final String oracle_cloud_vmcluster_basiccfg_lm = "oracle_cloud_vmcluster_basiccfg_lm";
  public static final String oracle_cloud_vmcluster_basiccfg_lm_desc = "oracle_cloud_vmcluster_basiccfg_lm_desc";
  public static final String oracle_cloud_vmcluster_basiccfg_am = "oracle_cloud_vmcluster_basiccfg_am";
  public static final String oracle_cloud_vmcluster_basiccfg_am_desc = "oracle_cloud_vmcluster_basiccfg_am_desc";
  public static final String oracle_cloud_vmcluster_basiccfg_asgb = "oracle_cloud_vmcluster_basiccfg_asgb";
  public static final String oracle_cloud_vmcluster_basiccfg_asgb_desc = "oracle_cloud_vmcluster_basiccfg_asgb_desc";
  public static final String oracle_cloud_vmcluster_basiccfg_astb = "oracle_cloud_vmcluster_basiccfg_astb";
  public static final String oracle_cloud_vmcluster_basiccfg_astb_desc = "oracle_cloud_vmcluster_basiccfg_astb_desc";
  public static final String oracle_cloud_vmcluster_basiccfg_als = "oracle_cloud_vmcluster_basiccfg_als";
  public static final String oracle_cloud_vmcluster_basiccfg_als_desc = "oracle_cloud_vmcluster_basiccfg_als_desc";
  public static final String oracle_cloud_vmcluster_basiccfg_tc = "oracle_cloud_vmcluster_basiccfg_tc";
  public static final String oracle_cloud_vmcluster_basiccfg_tc_desc = "oracle_cloud_vmcluster_basiccfg_tc_desc";
  public static final String oracle_cloud_vmcluster_basiccfg_tz = "oracle_cloud_vmcluster_basiccfg_tz";
  public static final String oracle_cloud_vmcluster_basiccfg_tz_desc = "oracle_cloud_vmcluster_basiccfg_tz_desc";
  public static final String oracle_cloud_vmcluster_basiccfg_giv = "oracle_cloud_vmcluster_basiccfg_giv";
  public static final String oracle_cloud_vmcluster_basiccfg_giv_desc = "oracle_cloud_vmcluster_basiccfg_giv_desc";
  public static final String oracle_cloud_vmcluster_basiccfg_osv = "oracle_cloud_vmcluster_basiccfg_osv";
  public static final String oracle_cloud_vmcluster_basiccfg_osv_desc = "oracle_cloud_vmcluster_basiccfg_osv_desc";
  public static final String oracle_cloud_vmcluster_basiccfg_lbe = "oracle_cloud_vmcluster_basiccfg_lbe";
  public static final String oracle_cloud_vmcluster_basiccfg_lbe_desc = "oracle_cloud_vmcluster_basiccfg_lbe_desc";
  public static final String oracle_cloud_vmcluster_basiccfg_sdge = "oracle_cloud_vmcluster_basiccfg_sdge";
  public static final String oracle_cloud_vmcluster_basiccfg_sdge_desc = "oracle_cloud_vmcluster_basiccfg_sdge_desc";
  /**
   * Last pair of this basiccfg run. The group continues near the end of the class.
   */
  public static final String oracle_cloud_vmcluster_basiccfg_ocpucores = "oracle_cloud_vmcluster_basiccfg_ocpucores";
  public static final String oracle_cloud_vmcluster_basiccfg_ocpucores_desc = "oracle_cloud_vmcluster_basiccfg_ocpucores_desc";
  /**
   * Opens iormcfg: the group key, then state, state_det and obj, each with a _desc partner formed
   * by the plain suffix rule.
   */
  public static final String oracle_cloud_vmcluster_iormcfg = "oracle_cloud_vmcluster_iormcfg";
  public static final String oracle_cloud_vmcluster_iormcfg_desc = "oracle_cloud_vmcluster_iormcfg_desc";
  public static final String oracle_cloud_vmcluster_iormcfg_state = "oracle_cloud_vmcluster_iormcfg_state";
  public static final String oracle_cloud_vmcluster_iormcfg_state_desc = "oracle_cloud_vmcluster_iormcfg_state_desc";
  public static final String oracle_cloud_vmcluster_iormcfg_state_det = "oracle_cloud_vmcluster_iormcfg_state_det";
  public static final String oracle_cloud_vmcluster_iormcfg_state_det_desc = "oracle_cloud_vmcluster_iormcfg_state_det_desc";
  public static final String oracle_cloud_vmcluster_iormcfg_obj = "oracle_cloud_vmcluster_iormcfg_obj";
  public static final String oracle_cloud_vmcluster_iormcfg_obj_desc = "oracle_cloud_vmcluster_iormcfg_obj_desc";
  /**
   * The iorm_dbconfig group pairs name, fc and share with their _desc keys. The similar
   * oracle_cloud_vmcluster_dbconfig_name_desc further down lacks the iorm_ segment, so it is a
   * different string and not this group's name description.
   */
  public static final String oracle_cloud_vmcluster_iorm_dbconfig = "oracle_cloud_vmcluster_iorm_dbconfig";
  public static final String oracle_cloud_vmcluster_iorm_dbconfig_desc = "oracle_cloud_vmcluster_iorm_dbconfig_desc";
  public static final String oracle_cloud_vmcluster_iorm_dbconfig_name = "oracle_cloud_vmcluster_iorm_dbconfig_name";
  public static final String oracle_cloud_vmcluster_iorm_dbconfig_name_desc = "oracle_cloud_vmcluster_iorm_dbconfig_name_desc";
  public static final String oracle_cloud_vmcluster_iorm_dbconfig_fc = "oracle_cloud_vmcluster_iorm_dbconfig_fc";
  public static final String oracle_cloud_vmcluster_iorm_dbconfig_fc_desc = "oracle_cloud_vmcluster_iorm_dbconfig_fc_desc";
  public static final String oracle_cloud_vmcluster_iorm_dbconfig_share = "oracle_cloud_vmcluster_iorm_dbconfig_share";
  public static final String oracle_cloud_vmcluster_iorm_dbconfig_share_desc = "oracle_cloud_vmcluster_iorm_dbconfig_share_desc";
  /**
   * Networking keys use two stems: nwconfig and nwhosts for group keys, and nw_ for single fields.
   * A search by one stem alone misses part of the group.
   */
  public static final String oracle_cloud_vmcluster_nwconfig = "oracle_cloud_vmcluster_nwconfig";
  public static final String oracle_cloud_vmcluster_nwconfig_desc = "oracle_cloud_vmcluster_nwconfig_desc";
  public static final String oracle_cloud_vmcluster_nw_id = "oracle_cloud_vmcluster_nw_id";
  public static final String oracle_cloud_vmcluster_nw_id_desc = "oracle_cloud_vmcluster_nw_id_desc";
  public static final String oracle_cloud_vmcluster_nw_dispname = "oracle_cloud_vmcluster_nw_dispname";
  public static final String oracle_cloud_vmcluster_nw_dispname_desc = "oracle_cloud_vmcluster_nw_dispname_desc";
  /**
   * The state and details keys spell out lifecycle, while their descriptions use lf_state_desc and
   * lf_det_desc. Neither description name can be derived from its base key by adding a suffix.
   */
  public static final String oracle_cloud_vmcluster_nw_lifecycle_state = "oracle_cloud_vmcluster_nw_lifecycle_state";
  public static final String oracle_cloud_vmcluster_nw_lf_state_desc = "oracle_cloud_vmcluster_nw_lf_state_desc";
  public static final String oracle_cloud_vmcluster_nw_lifecycle_det = "oracle_cloud_vmcluster_nw_lifecycle_det";
  public static final String oracle_cloud_vmcluster_nw_lf_det_desc = "oracle_cloud_vmcluster_nw_lf_det_desc";
  /**
   * timec keeps the plain suffix rule, so oracle_cloud_vmcluster_nw_timec_desc pairs directly with
   * it.
   */
  public static final String oracle_cloud_vmcluster_nw_timec = "oracle_cloud_vmcluster_nw_timec";
  public static final String oracle_cloud_vmcluster_nw_timec_desc = "oracle_cloud_vmcluster_nw_timec_desc";
  public static final String oracle_cloud_vmcluster_nwhosts = "oracle_cloud_vmcluster_nwhosts";
  public static final String oracle_cloud_vmcluster_nwhosts_desc = "oracle_cloud_vmcluster_nwhosts_desc";
  /**
   * Per-host keys: nw_host and nw_hostip each have a _desc, under the nwhosts group key above.
   */
  public static final String oracle_cloud_vmcluster_nw_host = "oracle_cloud_vmcluster_nw_host";
  public static final String oracle_cloud_vmcluster_nw_host_desc = "oracle_cloud_vmcluster_nw_host_desc";
  public static final String oracle_cloud_vmcluster_nw_hostip = "oracle_cloud_vmcluster_nw_hostip";
  public static final String oracle_cloud_vmcluster_nw_hostip_desc = "oracle_cloud_vmcluster_nw_hostip_desc";
  /**
   * Keys switch here from the oracle_cloud_vmcluster_ stem to oracle_oci_vmcluster_, and then to
   * oci_vmc_. Code that selects keys by prefix needs all three stems to reach these groups as
   * well.
   */
  public static final String oracle_oci_vmcluster_dbservers = "oracle_oci_vmcluster_dbservers";
  public static final String oracle_oci_vmcluster_dbservers_desc = "oracle_oci_vmcluster_dbservers_desc";
  public static final String oracle_oci_vmcluster_dbs_ocid = "oracle_oci_vmcluster_dbs_ocid";
  public static final String oracle_oci_vmcluster_dbs_ocid_desc = "oracle_oci_vmcluster_dbs_ocid_desc";
  public static final String oracle_oci_vmcluster_dbh = "oracle_oci_vmcluster_dbh";
  public static final String oracle_oci_vmcluster_dbh_desc = "oracle_oci_vmcluster_dbh_desc";
  /**
   * Every dbhomescfg field pairs with a _desc formed by the plain suffix rule, from id through tc.
   */
  public static final String oci_vmc_dbhomescfg_id = "oci_vmc_dbhomescfg_id";
  public static final String oci_vmc_dbhomescfg_id_desc = "oci_vmc_dbhomescfg_id_desc";
  public static final String oci_vmc_dbhomescfg_dn = "oci_vmc_dbhomescfg_dn";
  public static final String oci_vmc_dbhomescfg_dn_desc = "oci_vmc_dbhomescfg_dn_desc";
  public static final String oci_vmc_dbhomescfg_dbv = "oci_vmc_dbhomescfg_dbv";
  public static final String oci_vmc_dbhomescfg_dbv_desc = "oci_vmc_dbhomescfg_dbv_desc";
  public static final String oci_vmc_dbhomescfg_dbsid = "oci_vmc_dbhomescfg_dbsid";
  public static final String oci_vmc_dbhomescfg_dbsid_desc = "oci_vmc_dbhomescfg_dbsid_desc";
  public static final String oci_vmc_dbhomescfg_lcs = "oci_vmc_dbhomescfg_lcs";
  public static final String oci_vmc_dbhomescfg_lcs_desc = "oci_vmc_dbhomescfg_lcs_desc";
  public static final String oci_vmc_dbhomescfg_tc = "oci_vmc_dbhomescfg_tc";
  public static final String oci_vmc_dbhomescfg_tc_desc = "oci_vmc_dbhomescfg_tc_desc";
  /**
   * Opens the dbs_cfg group, whose field keys run from id through pdbcount.
   */
  public static final String oci_vmc_dbs_cfg = "oci_vmc_dbs_cfg";
  public static final String oci_vmc_dbs_cfg_desc = "oci_vmc_dbs_cfg_desc";
  public static final String oci_vmc_dbs_cfg_id = "oci_vmc_dbs_cfg_id";
  public static final String oci_vmc_dbs_cfg_id_desc = "oci_vmc_dbs_cfg_id_desc";
  /**
   * This key pairs with oci_vmc_dbs_cfg_dbh_desc, which drops the _id. It is another pair where
   * the description name is not the base name plus _desc.
   */
  public static final String oci_vmc_dbs_cfg_dbh_id = "oci_vmc_dbs_cfg_dbh_id";
  public static final String oci_vmc_dbs_cfg_dbh_desc = "oci_vmc_dbs_cfg_dbh_desc";
  public static final String oci_vmc_dbs_cfg_dbname = "oci_vmc_dbs_cfg_dbname";
  public static final String oci_vmc_dbs_cfg_dbname_desc = "oci_vmc_dbs_cfg_dbname_desc";
  /**
   * dbs_id is a separate key from the group's plain id key above, and each has its own _desc.
   */
  public static final String oci_vmc_dbs_cfg_dbs_id = "oci_vmc_dbs_cfg_dbs_id";
  public static final String oci_vmc_dbs_cfg_dbs_id_desc = "oci_vmc_dbs_cfg_dbs_id_desc";
  public static final String oci_vmc_dbs_cfg_lfs = "oci_vmc_dbs_cfg_lfs";
  public static final String oci_vmc_dbs_cfg_lfs_desc = "oci_vmc_dbs_cfg_lfs_desc";
  public static final String oci_vmc_dbs_cfg_dbun = "oci_vmc_dbs_cfg_dbun";
  public static final String oci_vmc_dbs_cfg_dbun_desc = "oci_vmc_dbs_cfg_dbun_desc";
  public static final String oci_vmc_dbs_cfg_cdb = "oci_vmc_dbs_cfg_cdb";
  public static final String oci_vmc_dbs_cfg_cdb_desc = "oci_vmc_dbs_cfg_cdb_desc";
  public static final String oci_vmc_dbs_cfg_pdbname = "oci_vmc_dbs_cfg_pdbname";
  public static final String oci_vmc_dbs_cfg_pdbname_desc = "oci_vmc_dbs_cfg_pdbname_desc";
  public static final String oci_vmc_dbs_cfg_sidp = "oci_vmc_dbs_cfg_sidp";
  public static final String oci_vmc_dbs_cfg_sidp_desc = "oci_vmc_dbs_cfg_sidp_desc";
  public static final String oci_vmc_dbs_cfg_tc = "oci_vmc_dbs_cfg_tc";
  public static final String oci_vmc_dbs_cfg_tc_desc = "oci_vmc_dbs_cfg_tc_desc";
  public static final String oci_vmc_dbs_cfg_dbwk = "oci_vmc_dbs_cfg_dbwk";
  public static final String oci_vmc_dbs_cfg_dbwk_desc = "oci_vmc_dbs_cfg_dbwk_desc";
  /**
   * Closes the dbs_cfg pairs. Keys after this point no longer follow base-then-description order.
   */
  public static final String oci_vmc_dbs_cfg_pdbcount = "oci_vmc_dbs_cfg_pdbcount";
  public static final String oci_vmc_dbs_cfg_pdbcount_desc = "oci_vmc_dbs_cfg_pdbcount_desc";
  /**
   * From here, base keys and their descriptions are scattered. For example, avl_size_gb and
   * avl_size_gb_desc are far apart, so find a key by searching its name rather than by position
   * when adding or removing one.
   */
  public static final String oracle_cloud_vmcluster_dbconfig_name_desc = "oracle_cloud_vmcluster_dbconfig_name_desc";
  /**
   * Uses the oracle_exainfra_ stem and is distinct from oracle_cloud_vmcluster_infra_type declared
   * earlier. The two strings share only the infra_type ending.
   */
  public static final String oracle_exainfra_infra_type = "oracle_exainfra_infra_type";
  public static final String oracle_cloud_vmcluster_resp_lfdetails = "oracle_cloud_vmcluster_resp_lfdetails";
  public static final String oracle_cloud_vmcluster_resp_lfdetails_desc = "oracle_cloud_vmcluster_resp_lfdetails_desc";
  /**
   * Description for basiccfg_comp_model, whose base key is declared near the end of the class.
   */
  public static final String oracle_cloud_vmcluster_basiccfg_comp_model_desc = "oracle_cloud_vmcluster_basiccfg_comp_model_desc";
  public static final String oracle_cloud_vmcluster_avl_size_gb = "oracle_cloud_vmcluster_avl_size_gb";
  public static final String oracle_cloud_vmcluster_total_size_gb_desc = "oracle_cloud_vmcluster_total_size_gb_desc";
  public static final String oracle_cloud_vmcluster_total_size_gb = "oracle_cloud_vmcluster_total_size_gb";
  public static final String oracle_cloud_vmcluster_vault_ocid_desc = "oracle_cloud_vmcluster_vault_ocid_desc";
  public static final String oracle_cloud_vmcluster_vault_display = "oracle_cloud_vmcluster_vault_display";
  /**
   * The upper-case EM_SYS_STANDARD_ keys follow a different naming form from the rest, and none of
   * them has a _desc partner. Like every other field, each value repeats its name letter for
   * letter.
   */
  public static final String EM_SYS_STANDARD_DATASIZE_GB = "EM_SYS_STANDARD_DATASIZE_GB";
  public static final String EM_SYS_STANDARD_NAME_NA = "EM_SYS_STANDARD_NAME_NA";
  /**
   * used_spc_pct and the following used_size_gb_desc have different stems, so they do not form a
   * suffix pair. Neither has a partner with the matching name in the class.
   */
  public static final String oracle_cloud_vmcluster_used_spc_pct = "oracle_cloud_vmcluster_used_spc_pct";
  public static final String oracle_cloud_vmcluster_used_size_gb_desc = "oracle_cloud_vmcluster_used_size_gb_desc";
  /**
   * storage_vault_desc is declared before its base key, storage_vault, a few fields below.
   */
  public static final String oracle_cloud_vmcluster_storage_vault_desc = "oracle_cloud_vmcluster_storage_vault_desc";
  public static final String oracle_cloud_vmcluster_vault_display_desc = "oracle_cloud_vmcluster_vault_display_desc";
  public static final String oracle_cloud_vmcluster_storage_vault = "oracle_cloud_vmcluster_storage_vault";
  public static final String EM_SYS_STANDARD_PERCENT_PERCENT = "EM_SYS_STANDARD_PERCENT_PERCENT";
  public static final String oracle_cloud_vmcluster_avl_size_gb_desc = "oracle_cloud_vmcluster_avl_size_gb_desc";
  /**
   * vault_ocid completes the pair whose _desc was declared earlier. vault_display and
   * vault_display_desc are a separate pair.
   */
  public static final String oracle_cloud_vmcluster_vault_ocid = "oracle_cloud_vmcluster_vault_ocid";
  /**
   * filesys, snapshot and vm_filesys are three distinct basiccfg keys. Their _desc partners sit on
   * scattered fields nearby, not next to them.
   */
  public static final String oracle_cloud_vmcluster_basiccfg_filesys = "oracle_cloud_vmcluster_basiccfg_filesys";
  public static final String oracle_cloud_vmcluster_basiccfg_snapshot_desc = "oracle_cloud_vmcluster_basiccfg_snapshot_desc";
  public static final String oracle_cloud_vmcluster_basiccfg_snapshot = "oracle_cloud_vmcluster_basiccfg_snapshot";
  public static final String oracle_cloud_vmcluster_basiccfg_vm_filesys_desc = "oracle_cloud_vmcluster_basiccfg_vm_filesys_desc";
  public static final String EM_SYS_STANDARD_COUNT_NA = "EM_SYS_STANDARD_COUNT_NA";
  /**
   * nodecnt_desc is declared several fields below this base key.
   */
  public static final String oracle_cloud_vmcluster_basiccfg_nodecnt = "oracle_cloud_vmcluster_basiccfg_nodecnt";
  public static final String EM_SYS_STANDARD_STATUS_NA = "EM_SYS_STANDARD_STATUS_NA";
  public static final String EM_SYS_STANDARD_NA_NA = "EM_SYS_STANDARD_NA_NA";
  public static final String EM_SYS_STANDARD_DATASIZE_TB = "EM_SYS_STANDARD_DATASIZE_TB";
  public static final String oracle_cloud_vmcluster_basiccfg_filesys_desc = "oracle_cloud_vmcluster_basiccfg_filesys_desc";
  public static final String EM_SYS_STANDARD_TIMESTAMP_NA = "EM_SYS_STANDARD_TIMESTAMP_NA";
  public static final String oracle_cloud_vmcluster_basiccfg_nodecnt_desc = "oracle_cloud_vmcluster_basiccfg_nodecnt_desc";
  public static final String EM_SYS_STANDARD_BOOLEAN_BOOLEAN = "EM_SYS_STANDARD_BOOLEAN_BOOLEAN";
  public static final String oracle_cloud_vmcluster_basiccfg_vm_filesys = "oracle_cloud_vmcluster_basiccfg_vm_filesys";
  /**
   * cluster_type is its own pair with cluster_type_desc, separate from the plain
   * oracle_cloud_vmcluster_type near the top of the class.
   */
  public static final String oracle_cloud_vmcluster_cluster_type = "oracle_cloud_vmcluster_cluster_type";
  public static final String oracle_cloud_vmcluster_cluster_type_desc = "oracle_cloud_vmcluster_cluster_type_desc";
  /**
   * Base key for the comp_model_desc declared earlier. The strg_mgmt_type pair that follows is the
   * only one in this tail whose base key and description are adjacent.
   */
  public static final String oracle_cloud_vmcluster_basiccfg_comp_model = "oracle_cloud_vmcluster_basiccfg_comp_model";
  public static final String oracle_cloud_vmcluster_basiccfg_strg_mgmt_type = "oracle_cloud_vmcluster_basiccfg_strg_mgmt_type";
  public static final String oracle_cloud_vmcluster_basiccfg_strg_mgmt_type_desc = "oracle_cloud_vmcluster_basiccfg_strg_mgmt_type_desc";
}
