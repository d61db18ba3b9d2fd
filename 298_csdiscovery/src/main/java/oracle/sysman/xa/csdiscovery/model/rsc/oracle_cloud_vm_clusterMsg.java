/*
 * Supplies display text for an Exadata VM cluster through the standard Java resource bundle
 * mechanism, as label strings and, for most labels, a longer description, each stored under its
 * own string key. The keys cover the cluster's response and status metrics, identifying
 * properties, basic configuration, IORM settings, networks and hosts, database servers, database
 * homes and databases. Callers fetch strings by key from the bundle that ResourceBundle.getBundle
 * returns for this class's fully qualified name. ListResourceBundle reads the single static
 * key/value table through getContents and builds its lookup map from it, so that table is the only
 * state. Keys with the oracle_oci_ and oci_vmc_ prefixes sit in the same table and are looked up
 * exactly like the rest.
 */
package oracle.sysman.xa.csdiscovery.model.rsc;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does all the lookup work, and a subclass only has to return its pairs from
 * getContents. This class name has no locale suffix, so ResourceBundle.getBundle treats it as the
 * base bundle. That base bundle is the fallback when no locale-specific sibling class exists for
 * the requested locale, or when such a sibling lacks a key. The class relies on its implicit
 * public no-argument constructor, which getBundle needs in order to create it by reflection.
 * Adding only constructors that take parameters would stop the bundle from loading.
 */
public class oracle_cloud_vm_clusterMsg extends ListResourceBundle
{
  /**
   * Each inner array must hold exactly two elements, a String key followed by its value.
   * ListResourceBundle casts the key to String and throws NullPointerException for a null key or
   * value while building its map. Two values carry numbered {n} placeholders in
   * java.text.MessageFormat style. Formatting the status_down text with "vmc1", "UNAVAILABLE" and
   * "Maintenance" gives "Exadata VM Cluster vmc1 is UNAVAILABLE. Maintenance.", and the
   * status_clear text takes only {0}. No value contains a single quote, which MessageFormat would
   * read as the start of quoted literal text. The final modifier fixes only the reference, so the
   * inner arrays stay writable.
   */
  static final Object[][] contents =
    {{"oracle_cloud_vm_cluster",                        "Exadata VM Cluster"},
     {"oracle_cloud_vmcluster_response",           "Response"},
      {"oracle_cloud_vmcluster_response_desc",                               "The availability of the VM Cluster as determined by the Oracle Cloud Infrastructure."},
      {"oracle_cloud_vmcluster_response_status",           "Status"},
       {"oracle_cloud_vmcluster_status_desc",                               "The service status reported by Oracle Cloud Infrastructure, with 1 being AVAILABLE."},
             {"oracle_cloud_vmcluster_resp_lfstatus",           "Lifecycle State"},
                   {"oracle_cloud_vmcluster_resp_lfstatus_desc",           "Lifecycle State of VM Cluster."},
                 {"oracle_cloud_vmcluster_resp_lfdetails",           "Lifecycle Details"},
                   {"oracle_cloud_vmcluster_resp_lfdetails_desc",           "Lifecycle Details of VM Cluster."},
       {"oracle_cloud_vmcluster_response_status_clear",     "Exadata VM Cluster {0} is up."},
       {"oracle_cloud_vmcluster_response_status_down",      "Exadata VM Cluster {0} is {1}. {2}."},
       {"oracle_cloud_vmcluster_dispname",          "Display Name"},
       {"oracle_cloud_vmcluster_networkid",          "VM Cluster Network OCID"},
       {"oracle_cloud_vmcluster_targetocid",          "VM Cluster OCID"},
       {"oracle_cloud_vmcluster_type",          "VM Cluster Type"},
       {"oracle_cloud_vmcluster_service_type",          "Service Type"},
       {"oracle_cloud_vmcluster_deploy_type",          "Deployment Type"},
       {"oracle_cloud_vmcluster_infra_type",          "Infrastructure Type"},
       {"oracle_cloud_vmcluster_db_service_url",          "Oracle Cloud Infrastructure Database Service URL"},
       {"oracle_cloud_vmcluster_exainfraid",          "Exadata Infrastructure OCID"},
       {"oracle_cloud_vmcluster_basiccfg",           "Basic Configuration"},
       {"oracle_cloud_vmcluster_basiccfg_desc",           "Basic configuration details of the VM cluster."},
       {"oracle_cloud_vmcluster_basiccfg_shape",           "Shape"},
       {"oracle_cloud_vmcluster_basiccfg_shape_desc",           "The shape of the Exadata infrastructure."},
       {"oracle_cloud_vmcluster_basiccfg_cpucores",           "Enabled CPU Cores"},
       {"oracle_cloud_vmcluster_basiccfg_cpucores_desc",           "The number of enabled CPU cores."},
       {"oracle_cloud_vmcluster_basiccfg_ocpucores",           "Enabled OCPU Cores"},
       {"oracle_cloud_vmcluster_basiccfg_ocpucores_desc",           "The number of enabled OCPU cores."},
       {"oracle_cloud_vmcluster_basiccfg_lm",           "License Model"},
       {"oracle_cloud_vmcluster_basiccfg_lm_desc",           "The Oracle license model that applies to the VM cluster."},
       {"oracle_cloud_vmcluster_basiccfg_am",           "Allocated Memory (GB)"},
       {"oracle_cloud_vmcluster_basiccfg_am_desc",           "The memory allocated to the VM cluster in GB."},
       {"oracle_cloud_vmcluster_basiccfg_asgb",           "Allocated DATA Disk group (GB)"},
       {"oracle_cloud_vmcluster_basiccfg_asg_desc",           "Size of the DATA Disk Group in GB."},
       {"oracle_cloud_vmcluster_basiccfg_astb",           "Allocated DATA disk Group (TB)"},
       {"oracle_cloud_vmcluster_basiccfg_astb_desc",           "Size, in terabytes, of the DATA Disk Group allocated to VM cluster."},
       {"oracle_cloud_vmcluster_basiccfg_als",           "Allocated Local Node Storage (GB)"},
       {"oracle_cloud_vmcluster_basiccfg_als_desc",           "The local node storage allocated to VM cluster in GB."},
       {"oracle_cloud_vmcluster_basiccfg_tc",          "Creation Time"},
       {"oracle_cloud_vmcluster_basiccfg_tc_desc",        "The date and time that the VM cluster was created."},
       {"oracle_cloud_vmcluster_basiccfg_tz",          "Time Zone"},
       {"oracle_cloud_vmcluster_basiccfg_tz_desc",        "The time zone of the Exadata Infrastructure."},
       {"oracle_cloud_vmcluster_basiccfg_giv",          "Grid Infrastructure Version"},
       {"oracle_cloud_vmcluster_basiccfg_giv_desc",        "The Oracle Grid Infrastructure software version for the VM cluster."},
       {"oracle_cloud_vmcluster_basiccfg_osv",          "Operating System Version"},
       {"oracle_cloud_vmcluster_basiccfg_osv_desc",        "Operating system version of the image."},
       {"oracle_cloud_vmcluster_basiccfg_lbe",          "Is Local Backup Enabled"},
       {"oracle_cloud_vmcluster_basiccfg_lbe_desc",        "If true, database backup on local Exadata storage is configured."},
       {"oracle_cloud_vmcluster_basiccfg_sdge",         "Sparse Disk Group enabled"},
       {"oracle_cloud_vmcluster_basiccfg_sdge_desc",       "If true, sparse Disk Group is configured for the VM cluster."},
       
       {"oracle_cloud_vmcluster_iormcfg",          "IORM Configuration"},
       {"oracle_cloud_vmcluster_iormcfg_desc",    "VM Cluster IORM Configuration properties."},
       {"oracle_cloud_vmcluster_iormcfg_state",   "Lifecycle State"},
       {"oracle_cloud_vmcluster_iormcfg_state_desc",    "The current state of IORM Configuration."},
       {"oracle_cloud_vmcluster_iormcfg_state_det",       "Lifecycle Details"},
       {"oracle_cloud_vmcluster_iormcfg_state_det_desc",  "Additional information about the current lifecycle state."},
       {"oracle_cloud_vmcluster_iormcfg_obj",             "IORM Objective"},
       {"oracle_cloud_vmcluster_iormcfg_obj_desc",        "IORM objective."},
       {"oracle_cloud_vmcluster_iorm_dbconfig",          "VM Cluster Inter-database Plan"},
       {"oracle_cloud_vmcluster_iorm_dbconfig_desc",    "VM cluster Inter-database plan."},
       {"oracle_cloud_vmcluster_iorm_dbconfig_name",   "Database Name"},
       {"oracle_cloud_vmcluster_iorm_dbconfig_name_desc","Database name."},
       {"oracle_cloud_vmcluster_iorm_dbconfig_fc",       "Flash Cache Limit (GB)"},
       {"oracle_cloud_vmcluster_iorm_dbconfig_fc_desc",  "Limit on the flash cache usage (GB)."},
       {"oracle_cloud_vmcluster_iorm_dbconfig_share",        "IORM Database Share"},
       {"oracle_cloud_vmcluster_iorm_dbconfig_share_desc",    "IORM Database share."},

       {"oracle_cloud_vmcluster_nwconfig",          "VM Cluster Networks"},
       {"oracle_cloud_vmcluster_nwconfig_desc",    "VM cluster network information."},
       {"oracle_cloud_vmcluster_nw_id",   "Network ID"},
       {"oracle_cloud_vmcluster_nw_id_desc",    "The OCID of the VM cluster network."},
       {"oracle_cloud_vmcluster_nw_dispname",       "Display Name"},
       {"oracle_cloud_vmcluster_nw_dispname_desc",  "The user-friendly name for the VM cluster network. The name does not need to be unique."},
       {"oracle_cloud_vmcluster_nw_lifecycle_state",             "Lifecycle State"},
       {"oracle_cloud_vmcluster_nw_lf_state_desc",        "The current state of the VM cluster network."},
        {"oracle_cloud_vmcluster_nw_lifecycle_det",           "Lifecycle State Details"},
       {"oracle_cloud_vmcluster_nw_lf_det_desc",          "Additional information about the current lifecycle state."},
        {"oracle_cloud_vmcluster_nw_timec",          "Time Created"},
       {"oracle_cloud_vmcluster_nw_timec_desc",        "The date and time when the VM cluster network was created."},

       {"oracle_cloud_vmcluster_nwhosts",          "VM Cluster Network Hosts"},
       {"oracle_cloud_vmcluster_nwhosts_desc",    "VM cluster network host information."},
       {"oracle_cloud_vmcluster_nw_host",   "Virtual Machine Host Name"},
       {"oracle_cloud_vmcluster_nw_host_desc", "Fully-qualified host name of the virtual machine host name."},
       {"oracle_cloud_vmcluster_nw_hostip",       "IP Address"},
       {"oracle_cloud_vmcluster_nw_hostip_desc",  "Virtual machine IP address."},

       {"oracle_oci_vmcluster_dbservers",      "Database Servers"},
        {"oracle_oci_vmcluster_dbservers_desc",      "Database server information."},
        {"oracle_oci_vmcluster_dbs_ocid",      "Database Server OCID"},
        {"oracle_oci_vmcluster_dbs_ocid_desc",      "The OCID  of the database server."},
        
        {"oracle_oci_vmcluster_dbh",           "Database Homes"},
       {"oracle_oci_vmcluster_dbh_desc",     "Database homes."},
       {"oci_vmc_dbhomescfg_id",          "OCID"},
       {"oci_vmc_dbhomescfg_id_desc",         "The OCID of the database home."},
       {"oci_vmc_dbhomescfg_dn",          "Display Name"},
       {"oci_vmc_dbhomescfg_dn_desc",          "The user-provided name for the database home."},
       {"oci_vmc_dbhomescfg_dbv",          "Database Version"},
       {"oci_vmc_dbhomescfg_dbv_desc",          "The Oracle database version."},
       {"oci_vmc_dbhomescfg_dbsid",          "Database System OCID"},
       {"oci_vmc_dbhomescfg_dbsid_desc",          "The OCID of the database system."},
       {"oci_vmc_dbhomescfg_lcs",          "Current State"},
       {"oci_vmc_dbhomescfg_lcs_desc",          "The current state of the database home."},
       {"oci_vmc_dbhomescfg_tc",          "Creation Time"},
       {"oci_vmc_dbhomescfg_tc_desc",          "The date and time the database home creation."},

       {"oci_vmc_dbs_cfg",            "Databases"},
        {"oci_vmc_dbs_cfg_desc",            "Databases configured on the VM cluster."},
        {"oci_vmc_dbs_cfg_id",          "OCID"},
        {"oci_vmc_dbs_cfg_id_desc",          "The OCID of the database."},
        {"oci_vmc_dbs_cfg_dbh_id",          "Database Home OCID"},
        {"oci_vmc_dbs_cfg_dbh_desc",          "The OCID of the database home."},
        {"oci_vmc_dbs_cfg_dbname",          "Database Name"},
        {"oci_vmc_dbs_cfg_dbname_desc",          "The database name."},
        {"oci_vmc_dbs_cfg_dbs_id",          "Database System OCID"},
        {"oci_vmc_dbs_cfg_dbs_id_desc",          "The OCID of the database system."},
        {"oci_vmc_dbs_cfg_lfs",          "Current Database State"},
        {"oci_vmc_dbs_cfg_lfs_desc",          "The current state of the database."},
        {"oci_vmc_dbs_cfg_dbun",          "Database Unique Name"},
        {"oci_vmc_dbs_cfg_dbun_desc",          " A system-generated name for the database to ensure uniqueness within an Oracle Data Guard group."},
        {"oci_vmc_dbs_cfg_cdb",          "Container Database"},
        {"oci_vmc_dbs_cfg_cdb_desc",          "True if a database is a container database."},
        {"oci_vmc_dbs_cfg_pdbname",          "Pluggable Database Name"},
        {"oci_vmc_dbs_cfg_pdbname_desc",          "The name of the pluggable database."},
        {"oci_vmc_dbs_cfg_sidp",          "SID Prefix"},
        {"oci_vmc_dbs_cfg_sidp_desc",          "A prefix for the Oracle SID of the database to be created."},
        {"oci_vmc_dbs_cfg_tc",          "Created Time"},
        {"oci_vmc_dbs_cfg_tc_desc",          "The date and time that the database was created."},
        {"oci_vmc_dbs_cfg_dbwk",          "Workload Type"},
        {"oci_vmc_dbs_cfg_dbwk_desc",          "The database workload type."},
        {"oci_vmc_dbs_cfg_pdbcount",          "Number of Pluggable Databases"},
        {"oci_vmc_dbs_cfg_pdbcount_desc",          "The number of pluggable databases."},
       {"oracle_cloud_vmcluster_dbconfig_name_desc",      "Database name."},
       {"oracle_exainfra_infra_type",          "Infrastructure Type"},

       
    };
  
  /**
   * ListResourceBundle calls this on the first lookup and copies the pairs into an internal map,
   * so later changes to the array are not seen by a bundle that is already loaded. The static
   * array itself is returned, not a copy. Lookups then match keys exactly and case-sensitively,
   * and getString throws MissingResourceException for an absent key once no parent bundle has it
   * either. A description key does not always equal its label key plus "_desc". For example, the
   * Status label pairs with oracle_cloud_vmcluster_status_desc, and the GB DATA disk group label
   * pairs with oracle_cloud_vmcluster_basiccfg_asg_desc, so callers must use each key exactly as
   * spelled.
   */
  public Object[][] getContents() { return contents; }
}
