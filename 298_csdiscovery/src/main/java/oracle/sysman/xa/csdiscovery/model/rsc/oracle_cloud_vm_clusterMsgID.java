/*
 * Defines a flat table of public string constants for a VM cluster model, grouped by prefix into
 * response, status, basic configuration, IORM, network, host, database server, database home and
 * database sections. Most values are spelled exactly like their field names, and most entries come
 * in pairs where a second field ends in _desc. There are no methods, no shared state and no call
 * order; other code reads the fields directly. Every field is a static final String set from a
 * literal, so Java treats each one as a compile-time constant and inlines it wherever it is used.
 * Changing a value therefore means recompiling every class that references it.
 */
package oracle.sysman.xa.csdiscovery.model.rsc;

/**
 * Holds only static fields, so no instance is needed. Reading one of these constant fields does
 * not trigger class initialisation, because the compiler has already inlined the value at the use
 * site.
 */
public class oracle_cloud_vm_clusterMsgID {
/**
 * This top-level entry spells the name as vm_cluster, with an underscore, unlike the vmcluster
 * prefix on the fields that follow, so a text search on either spelling alone misses part of this
 * class.
 */
public static final String oracle_cloud_vm_cluster="oracle_cloud_vm_cluster";  
/**
 * Response group: a response key and its _desc partner, then status and lifecycle-status entries,
 * each followed by a _desc field where one is defined.
 */
public static final String oracle_cloud_vmcluster_response="oracle_cloud_vmcluster_response";
public static final String oracle_cloud_vmcluster_response_desc="oracle_cloud_vmcluster_response_desc";
public static final String oracle_cloud_vmcluster_response_status="oracle_cloud_vmcluster_response_status";
/**
 * Partner of response_status above, though its name drops the response segment, so the two are
 * paired by their position in the list, not by a shared stem.
 */
public static final String oracle_cloud_vmcluster_status_desc="oracle_cloud_vmcluster_status_desc";
public static final String oracle_cloud_vmcluster_resp_lfstatus="oracle_cloud_vmcluster_resp_lfstatus";
public static final String oracle_cloud_vmcluster_resp_lfstatus_desc="oracle_cloud_vmcluster_resp_lfstatus_desc";
/**
 * From here through exainfraid, each entry stands alone with no _desc field.
 */
public static final String oracle_cloud_vmcluster_dispname="oracle_cloud_vmcluster_dispname";
public static final String oracle_cloud_vmcluster_networkid="oracle_cloud_vmcluster_networkid";
public static final String oracle_cloud_vmcluster_type="oracle_cloud_vmcluster_type";
public static final String oracle_cloud_vmcluster_service_type="oracle_cloud_vmcluster_service_type";
public static final String oracle_cloud_vmcluster_deploy_type="oracle_cloud_vmcluster_deploy_type";
public static final String oracle_cloud_vmcluster_infra_type="oracle_cloud_vmcluster_infra_type";
public static final String oracle_cloud_vmcluster_targetocid="oracle_cloud_vmcluster_targetocid";
public static final String oracle_cloud_vmcluster_db_service_url="oracle_cloud_vmcluster_db_service_url";
public static final String oracle_cloud_vmcluster_exainfraid="oracle_cloud_vmcluster_exainfraid";


/**
 * The clear and down entries are status values with no description field of their own; they sit
 * apart from the response group above.
 */
public static final String oracle_cloud_vmcluster_response_status_clear="oracle_cloud_vmcluster_response_status_clear";
public static final String oracle_cloud_vmcluster_response_status_down="oracle_cloud_vmcluster_response_status_down";
/**
 * Basic configuration section: the section key and its _desc come first, then one key and _desc
 * pair for each setting, from shape through ocpucores.
 */
public static final String oracle_cloud_vmcluster_basiccfg="oracle_cloud_vmcluster_basiccfg";
public static final String oracle_cloud_vmcluster_basiccfg_desc="oracle_cloud_vmcluster_basiccfg_desc";
public static final String oracle_cloud_vmcluster_basiccfg_shape="oracle_cloud_vmcluster_basiccfg_shape";
public static final String oracle_cloud_vmcluster_basiccfg_shape_desc="oracle_cloud_vmcluster_basiccfg_shape_desc";
public static final String oracle_cloud_vmcluster_basiccfg_cpucores="oracle_cloud_vmcluster_basiccfg_cpucores";
public static final String oracle_cloud_vmcluster_basiccfg_cpucores_desc="oracle_cloud_vmcluster_basiccfg_cpucores_desc";
public static final String oracle_cloud_vmcluster_basiccfg_lm="oracle_cloud_vmcluster_basiccfg_lm";
public static final String oracle_cloud_vmcluster_basiccfg_lm_desc="oracle_cloud_vmcluster_basiccfg_lm_desc";
public static final String oracle_cloud_vmcluster_basiccfg_am="oracle_cloud_vmcluster_basiccfg_am";
public static final String oracle_cloud_vmcluster_basiccfg_am_desc="oracle_cloud_vmcluster_basiccfg_am_desc";
public static final String oracle_cloud_vmcluster_basiccfg_asgb="oracle_cloud_vmcluster_basiccfg_asgb";
public static final String oracle_cloud_vmcluster_basiccfg_asgb_desc="oracle_cloud_vmcluster_basiccfg_asg_desc";
public static final String oracle_cloud_vmcluster_basiccfg_astb="oracle_cloud_vmcluster_basiccfg_astb";
public static final String oracle_cloud_vmcluster_basiccfg_astb_desc="oracle_cloud_vmcluster_basiccfg_astb_desc";
public static final String oracle_cloud_vmcluster_basiccfg_als="oracle_cloud_vmcluster_basiccfg_als";
public static final String oracle_cloud_vmcluster_basiccfg_als_desc="oracle_cloud_vmcluster_basiccfg_als_desc";
public static final String oracle_cloud_vmcluster_basiccfg_tc="oracle_cloud_vmcluster_basiccfg_tc";
public static final String oracle_cloud_vmcluster_basiccfg_tc_desc="oracle_cloud_vmcluster_basiccfg_tc_desc";
public static final String oracle_cloud_vmcluster_basiccfg_tz="oracle_cloud_vmcluster_basiccfg_tz";
public static final String oracle_cloud_vmcluster_basiccfg_tz_desc="oracle_cloud_vmcluster_basiccfg_tz_desc";
public static final String oracle_cloud_vmcluster_basiccfg_giv="oracle_cloud_vmcluster_basiccfg_giv";
public static final String oracle_cloud_vmcluster_basiccfg_giv_desc="oracle_cloud_vmcluster_basiccfg_giv_desc";
public static final String oracle_cloud_vmcluster_basiccfg_osv="oracle_cloud_vmcluster_basiccfg_osv";
public static final String oracle_cloud_vmcluster_basiccfg_osv_desc="oracle_cloud_vmcluster_basiccfg_osv_desc";
public static final String oracle_cloud_vmcluster_basiccfg_lbe="oracle_cloud_vmcluster_basiccfg_lbe";
public static final String oracle_cloud_vmcluster_basiccfg_lbe_desc="oracle_cloud_vmcluster_basiccfg_lbe_desc";
public static final String oracle_cloud_vmcluster_basiccfg_sdge="oracle_cloud_vmcluster_basiccfg_sdge";
public static final String oracle_cloud_vmcluster_basiccfg_sdge_desc="oracle_cloud_vmcluster_basiccfg_sdge_desc";
public static final String oracle_cloud_vmcluster_basiccfg_ocpucores="oracle_cloud_vmcluster_basiccfg_ocpucores";
public static final String oracle_cloud_vmcluster_basiccfg_ocpucores_desc="oracle_cloud_vmcluster_basiccfg_ocpucores_desc";

/**
 * The IORM section follows the same layout as the basic section: the section key and its _desc,
 * then the state, state_det and obj pairs.
 */
public static final String oracle_cloud_vmcluster_iormcfg="oracle_cloud_vmcluster_iormcfg";
public static final String oracle_cloud_vmcluster_iormcfg_desc="oracle_cloud_vmcluster_iormcfg_desc";
public static final String oracle_cloud_vmcluster_iormcfg_state="oracle_cloud_vmcluster_iormcfg_state";
public static final String oracle_cloud_vmcluster_iormcfg_state_desc="oracle_cloud_vmcluster_iormcfg_state_desc";
public static final String oracle_cloud_vmcluster_iormcfg_state_det="oracle_cloud_vmcluster_iormcfg_state_det";
public static final String oracle_cloud_vmcluster_iormcfg_state_det_desc="oracle_cloud_vmcluster_iormcfg_state_det_desc";
public static final String oracle_cloud_vmcluster_iormcfg_obj="oracle_cloud_vmcluster_iormcfg_obj";
public static final String oracle_cloud_vmcluster_iormcfg_obj_desc="oracle_cloud_vmcluster_iormcfg_obj_desc";
/**
 * Per-database IORM entries use the shorter iorm_dbconfig stem rather than iormcfg, giving name,
 * fc and share pairs after the section pair.
 */
public static final String oracle_cloud_vmcluster_iorm_dbconfig="oracle_cloud_vmcluster_iorm_dbconfig";
public static final String oracle_cloud_vmcluster_iorm_dbconfig_desc="oracle_cloud_vmcluster_iorm_dbconfig_desc";
public static final String oracle_cloud_vmcluster_iorm_dbconfig_name="oracle_cloud_vmcluster_iorm_dbconfig_name";
public static final String oracle_cloud_vmcluster_iorm_dbconfig_name_desc="oracle_cloud_vmcluster_iorm_dbconfig_name_desc";
public static final String oracle_cloud_vmcluster_iorm_dbconfig_fc="oracle_cloud_vmcluster_iorm_dbconfig_fc";
public static final String oracle_cloud_vmcluster_iorm_dbconfig_fc_desc="oracle_cloud_vmcluster_iorm_dbconfig_fc_desc";
public static final String oracle_cloud_vmcluster_iorm_dbconfig_share="oracle_cloud_vmcluster_iorm_dbconfig_share";
public static final String oracle_cloud_vmcluster_iorm_dbconfig_share_desc="oracle_cloud_vmcluster_iorm_dbconfig_share_desc";

/**
 * Network configuration section, with id, dispname, lifecycle and time pairs under the nw stem.
 */
public static final String oracle_cloud_vmcluster_nwconfig="oracle_cloud_vmcluster_nwconfig";
public static final String oracle_cloud_vmcluster_nwconfig_desc="oracle_cloud_vmcluster_nwconfig_desc";
public static final String oracle_cloud_vmcluster_nw_id="oracle_cloud_vmcluster_nw_id";
public static final String oracle_cloud_vmcluster_nw_id_desc="oracle_cloud_vmcluster_nw_id_desc";
public static final String oracle_cloud_vmcluster_nw_dispname="oracle_cloud_vmcluster_nw_dispname";
public static final String oracle_cloud_vmcluster_nw_dispname_desc="oracle_cloud_vmcluster_nw_dispname_desc";
public static final String oracle_cloud_vmcluster_nw_lifecycle_state="oracle_cloud_vmcluster_nw_lifecycle_state";
/**
 * Description partner of nw_lifecycle_state. Its name shortens lifecycle_state to lf_state, so
 * appending _desc to the key's name does not yield this field's name.
 */
public static final String oracle_cloud_vmcluster_nw_lf_state_desc="oracle_cloud_vmcluster_nw_lf_state_desc";

public static final String oracle_cloud_vmcluster_nw_lifecycle_det="oracle_cloud_vmcluster_nw_lifecycle_det";
/**
 * Same shortening as the state pair above: lifecycle_det becomes lf_det in the description field's
 * name.
 */
public static final String oracle_cloud_vmcluster_nw_lf_det_desc="oracle_cloud_vmcluster_nw_lf_det_desc";
public static final String oracle_cloud_vmcluster_nw_timec="oracle_cloud_vmcluster_nw_timec";
public static final String oracle_cloud_vmcluster_nw_timec_desc="oracle_cloud_vmcluster_nw_timec_desc";

/**
 * Host list section: the nwhosts pair, then name and ip pairs for each host under the nw_host
 * stem.
 */
public static final String oracle_cloud_vmcluster_nwhosts="oracle_cloud_vmcluster_nwhosts";
public static final String oracle_cloud_vmcluster_nwhosts_desc="oracle_cloud_vmcluster_nwhosts_desc";
public static final String oracle_cloud_vmcluster_nw_host="oracle_cloud_vmcluster_nw_host";
public static final String oracle_cloud_vmcluster_nw_host_desc="oracle_cloud_vmcluster_nw_host_desc";
public static final String oracle_cloud_vmcluster_nw_hostip="oracle_cloud_vmcluster_nw_hostip";
public static final String oracle_cloud_vmcluster_nw_hostip_desc="oracle_cloud_vmcluster_nw_hostip_desc";

/**
 * These entries switch the prefix to oracle_oci_vmcluster, so any code that matches on the
 * oracle_cloud_vmcluster prefix will not pick them up.
 */
public static final String oracle_oci_vmcluster_dbservers="oracle_oci_vmcluster_dbservers";
public static final String oracle_oci_vmcluster_dbservers_desc="oracle_oci_vmcluster_dbservers_desc";
public static final String oracle_oci_vmcluster_dbs_ocid="oracle_oci_vmcluster_dbs_ocid";
public static final String oracle_oci_vmcluster_dbs_ocid_desc="oracle_oci_vmcluster_dbs_ocid_desc";

/**
 * A single dbh key with its _desc partner, placed between the database server entries and the
 * database home entries.
 */
public static final String oracle_oci_vmcluster_dbh="oracle_oci_vmcluster_dbh";
public static final String oracle_oci_vmcluster_dbh_desc="oracle_oci_vmcluster_dbh_desc";

/**
 * Database home entries use the short oci_vmc_dbhomescfg stem and have no section key of their own
 * here, only six key and _desc pairs: id, dn, dbv, dbsid, lcs and tc.
 */
public static final String oci_vmc_dbhomescfg_id="oci_vmc_dbhomescfg_id";
public static final String oci_vmc_dbhomescfg_id_desc="oci_vmc_dbhomescfg_id_desc";
public static final String oci_vmc_dbhomescfg_dn="oci_vmc_dbhomescfg_dn";
public static final String oci_vmc_dbhomescfg_dn_desc="oci_vmc_dbhomescfg_dn_desc";
public static final String oci_vmc_dbhomescfg_dbv="oci_vmc_dbhomescfg_dbv";
public static final String oci_vmc_dbhomescfg_dbv_desc="oci_vmc_dbhomescfg_dbv_desc";
public static final String oci_vmc_dbhomescfg_dbsid="oci_vmc_dbhomescfg_dbsid";
public static final String oci_vmc_dbhomescfg_dbsid_desc="oci_vmc_dbhomescfg_dbsid_desc";
public static final String oci_vmc_dbhomescfg_lcs="oci_vmc_dbhomescfg_lcs";
public static final String oci_vmc_dbhomescfg_lcs_desc="oci_vmc_dbhomescfg_lcs_desc";
public static final String oci_vmc_dbhomescfg_tc="oci_vmc_dbhomescfg_tc";
public static final String oci_vmc_dbhomescfg_tc_desc="oci_vmc_dbhomescfg_tc_desc";

/**
 * Database section: the section pair, then key and _desc pairs under the oci_vmc_dbs_cfg stem,
 * running through pdbcount.
 */
public static final String oci_vmc_dbs_cfg="oci_vmc_dbs_cfg";
public static final String oci_vmc_dbs_cfg_desc="oci_vmc_dbs_cfg_desc";
public static final String oci_vmc_dbs_cfg_id="oci_vmc_dbs_cfg_id";
public static final String oci_vmc_dbs_cfg_id_desc="oci_vmc_dbs_cfg_id_desc";
public static final String oci_vmc_dbs_cfg_dbh_id="oci_vmc_dbs_cfg_dbh_id";
/**
 * Partner of dbs_cfg_dbh_id; its name drops the id segment, so this pair also matches by position
 * rather than by name.
 */
public static final String oci_vmc_dbs_cfg_dbh_desc="oci_vmc_dbs_cfg_dbh_desc";
public static final String oci_vmc_dbs_cfg_dbname="oci_vmc_dbs_cfg_dbname";
public static final String oci_vmc_dbs_cfg_dbname_desc="oci_vmc_dbs_cfg_dbname_desc";
public static final String oci_vmc_dbs_cfg_dbs_id="oci_vmc_dbs_cfg_dbs_id";
public static final String oci_vmc_dbs_cfg_dbs_id_desc="oci_vmc_dbs_cfg_dbs_id_desc";
public static final String oci_vmc_dbs_cfg_lfs="oci_vmc_dbs_cfg_lfs";
public static final String oci_vmc_dbs_cfg_lfs_desc="oci_vmc_dbs_cfg_lfs_desc";
public static final String oci_vmc_dbs_cfg_dbun="oci_vmc_dbs_cfg_dbun";
public static final String oci_vmc_dbs_cfg_dbun_desc="oci_vmc_dbs_cfg_dbun_desc";
public static final String oci_vmc_dbs_cfg_cdb="oci_vmc_dbs_cfg_cdb";
public static final String oci_vmc_dbs_cfg_cdb_desc="oci_vmc_dbs_cfg_cdb_desc";
public static final String oci_vmc_dbs_cfg_pdbname="oci_vmc_dbs_cfg_pdbname";
public static final String oci_vmc_dbs_cfg_pdbname_desc="oci_vmc_dbs_cfg_pdbname_desc";
public static final String oci_vmc_dbs_cfg_sidp="oci_vmc_dbs_cfg_sidp";
public static final String oci_vmc_dbs_cfg_sidp_desc="oci_vmc_dbs_cfg_sidp_desc";
public static final String oci_vmc_dbs_cfg_tc="oci_vmc_dbs_cfg_tc";
public static final String oci_vmc_dbs_cfg_tc_desc="oci_vmc_dbs_cfg_tc_desc";
public static final String oci_vmc_dbs_cfg_dbwk="oci_vmc_dbs_cfg_dbwk";
/**
 * Placing final before static only changes the modifier order; the field is still a static
 * compile-time constant like the others in this class.
 */
public final static String oci_vmc_dbs_cfg_dbwk_desc="oci_vmc_dbs_cfg_dbwk_desc";
public static final String oci_vmc_dbs_cfg_pdbcount="oci_vmc_dbs_cfg_pdbcount";
public static final String oci_vmc_dbs_cfg_pdbcount_desc="oci_vmc_dbs_cfg_pdbcount_desc";


/**
 * A description entry with no matching key field in this class; its dbconfig stem differs from the
 * iorm_dbconfig stem used in the IORM section.
 */
public static final String oracle_cloud_vmcluster_dbconfig_name_desc="oracle_cloud_vmcluster_dbconfig_name_desc";
/**
 * Uses its own oracle_exainfra prefix, separate from the vmcluster infra_type entry near the top
 * of the class.
 */
public static final String oracle_exainfra_infra_type="oracle_exainfra_infra_type";

/**
 * Lifecycle details pair, placed at the end apart from the other response entries but using the
 * same resp_lf stem as resp_lfstatus.
 */
public static final String oracle_cloud_vmcluster_resp_lfdetails="oracle_cloud_vmcluster_resp_lfdetails";
public static final String oracle_cloud_vmcluster_resp_lfdetails_desc="oracle_cloud_vmcluster_resp_lfdetails_desc";
}
