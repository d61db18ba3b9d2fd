/*
 * Holds string constants, each equal to its own field name, in the same form as the keys of the
 * ListResourceBundle shown for the OCI Exadata Cloud service in this package. Most keys come as a
 * pair: a label key and the same string with a _desc suffix. The pairs fall into a response set, a
 * basic configuration set and a network configuration set. There is no method or state, and
 * callers read the fields directly. Each field is a compile-time constant, so its literal is
 * copied into every class that uses it, and a changed value only takes effect there once those
 * classes are recompiled.
 */
package oracle.sysman.xa.csdiscovery.model.rsc;

public class oracle_exadata_infrastructureMsgID {

  /**
   * Root key of the set: every other key here except the two oracle_exa_cloud ones starts with
   * this string plus an underscore.
   */
  public static final String oracle_exainfra = "oracle_exainfra";
  /**
   * Because each value matches its field name, a lookup through the constant and one through the
   * literal string reach the same entry, so a rename must change both together.
   */
  public static final String oracle_exainfra_service_type = "oracle_exainfra_service_type";
  public static final String oracle_exainfra_deploy_type = "oracle_exainfra_deploy_type";
  public static final String oracle_exainfra_region = "oracle_exainfra_region";
  public static final String oracle_exainfra_tenancy = "oracle_exainfra_tenancy";
  public static final String oracle_exainfra_region_code = "oracle_exainfra_region_code";
  public static final String oracle_exainfra_target_ocid = "oracle_exainfra_target_ocid";
  public static final String oracle_exainfra_db_service_url = "oracle_exainfra_db_service_url";
  /**
   * Response keys hang off this one through the suffixes _desc, _status, _sd, _lfstatus and
   * _lfstatus_desc rather than forming plain label and _desc pairs.
   */
  public static final String oracle_exainfra_response = "oracle_exainfra_response";
  public static final String oracle_exainfra_response_desc= "oracle_exainfra_response_desc";
  public static final String oracle_exainfra_response_status= "oracle_exainfra_response_status";
  public static final String oracle_exainfra_response_sd= "oracle_exainfra_response_sd";
  public static final String oracle_exainfra_response_lfstatus= "oracle_exainfra_response_lfstatus";
  public static final String oracle_exainfra_response_lfstatus_desc= "oracle_exainfra_response_lfstatus_desc";
  /**
   * These two drop the exainfra prefix and carry the same strings as constants in the OCI MsgID
   * class. In the OCI bundle they map to up and down texts with a {0} placeholder, so formatting
   * either text takes one argument.
   */
  public static final String oracle_exa_cloud_response_status_clear= "oracle_exa_cloud_response_status_clear";
  public static final String oracle_exa_cloud_response_status_down= "oracle_exa_cloud_response_status_down";
  /**
   * From here to the tz pair, each label key is followed at once by the same string plus _desc, so
   * a new setting in this style adds both entries.
   */
  public static final String oracle_exainfra_basicconfig = "oracle_exainfra_basicconfig";
  public static final String oracle_exainfra_basicconfig_desc = "oracle_exainfra_basicconfig_desc";
  public static final String oracle_exainfra_basiccfg_shape = "oracle_exainfra_basiccfg_shape";
  public static final String oracle_exainfra_basiccfg_shape_desc = "oracle_exainfra_basiccfg_shape_desc";
  /**
   * The four max keys (cpu, mem, node storage, data storage) line up one-to-one, in the same
   * order, with enablecpu, allocmem, allocnode_storage and allocdata_storage further down.
   */
  public static final String oracle_exainfra_basiccfg_maxcpu = "oracle_exainfra_basiccfg_maxcpu";
  public static final String oracle_exainfra_basiccfg_maxcpu_desc = "oracle_exainfra_basiccfg_maxcpu_desc";
  public static final String oracle_exainfra_basiccfg_maxmem = "oracle_exainfra_basiccfg_maxmem";
  public static final String oracle_exainfra_basiccfg_maxmem_desc = "oracle_exainfra_basiccfg_maxmem_desc";
  public static final String oracle_exainfra_basiccfg_maxnode_storage = "oracle_exainfra_basiccfg_maxnode_storage";
  public static final String oracle_exainfra_basiccfg_maxnode_storage_desc = "oracle_exainfra_basiccfg_maxnode_storage_desc";
  public static final String oracle_exainfra_basiccfg_maxdata_storage = "oracle_exainfra_basiccfg_maxdata_storage";
  public static final String oracle_exainfra_basiccfg_maxdata_storage_desc = "oracle_exainfra_basiccfg_maxdata_storage_desc";
  public static final String oracle_exainfra_basiccfg_enablecpu = "oracle_exainfra_basiccfg_enablecpu";
  public static final String oracle_exainfra_basiccfg_enablecpu_desc = "oracle_exainfra_basiccfg_enablecpu_desc";
  public static final String oracle_exainfra_basiccfg_allocmem = "oracle_exainfra_basiccfg_allocmem";
  public static final String oracle_exainfra_basiccfg_allocmem_desc = "oracle_exainfra_basiccfg_allocmem_desc";
  public static final String oracle_exainfra_basiccfg_allocnode_storage = "oracle_exainfra_basiccfg_allocnode_storage";
  public static final String oracle_exainfra_basiccfg_allocnode_storage_desc = "oracle_exainfra_basiccfg_allocnode_storage_desc";
  public static final String oracle_exainfra_basiccfg_allocdata_storage = "oracle_exainfra_basiccfg_allocdata_storage";
  public static final String oracle_exainfra_basiccfg_allocdata_storage_desc = "oracle_exainfra_basiccfg_allocdata_storage_desc";
  public static final String oracle_exainfra_basiccfg_cncount = "oracle_exainfra_basiccfg_cncount";
  public static final String oracle_exainfra_basiccfg_cncount_desc = "oracle_exainfra_basiccfg_cncount_desc";
  public static final String oracle_exainfra_basiccfg_sscount = "oracle_exainfra_basiccfg_sscount";
  public static final String oracle_exainfra_basiccfg_sscount_desc = "oracle_exainfra_basiccfg_sscount_desc";
  public static final String oracle_exainfra_basiccfg_ts = "oracle_exainfra_basiccfg_ts";
  public static final String oracle_exainfra_basiccfg_ts_desc = "oracle_exainfra_basiccfg_ts_desc";
  public static final String oracle_exainfra_basiccfg_tz = "oracle_exainfra_basiccfg_tz";
  public static final String oracle_exainfra_basiccfg_tz_desc = "oracle_exainfra_basiccfg_tz_desc";
  /**
   * Network configuration keys again come as label and _desc pairs, and their suffixes cps1, cps2,
   * nm and gw are kept as short codes.
   */
  public static final String oracle_exainfra_netconf = "oracle_exainfra_netconf";
  public static final String oracle_exainfra_netconf_desc = "oracle_exainfra_netconf_desc";
  public static final String oracle_exainfra_netconf_cps1 = "oracle_exainfra_netconf_cps1";
  public static final String oracle_exainfra_netconf_cps1_desc = "oracle_exainfra_netconf_cps1_desc";
  public static final String oracle_exainfra_netconf_cps2 = "oracle_exainfra_netconf_cps2";
  public static final String oracle_exainfra_netconf_cps2_desc = "oracle_exainfra_netconf_cps2_desc";
  public static final String oracle_exainfra_netconf_nm = "oracle_exainfra_netconf_nm";
  public static final String oracle_exainfra_netconf_nm_desc = "oracle_exainfra_netconf_nm_desc";
  public static final String oracle_exainfra_netconf_gw = "oracle_exainfra_netconf_gw";
  public static final String oracle_exainfra_netconf_gw_desc = "oracle_exainfra_netconf_gw_desc";
}
