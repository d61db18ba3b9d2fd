package oracle.sysman.vt.olvcentral.ui.util;

/**
 * OLV Central: Master location for storing all module level constants
 */
public interface VTOlvCentralUIConstants
{
  /**********************************************************
   * List of target guid and names and target
   *********************************************************/
  final String OLV_CLOUD_TARGET_GUID = "0000";
  /**
   * Display name paired with OLV_CLOUD_TARGET_GUID for the single cloud-level target.
   */
  final String TARGET_NAME_ORACLE_VT_OLV_CLOUD = "Oracle Linux Virtualization Infrastructure Cloud";
  

  /**
   * Target type strings must match the type returned by the page context, since the menu handler
   * compares them with equals.
   */
  final String TARGET_TYPE_ORACLE_VT_OLV_CLOUD = "oracle_vt_olv_cloud";
  final String TARGET_TYPE_ORACLE_VT_OLV_MANAGER = "oracle_vt_olv_manager";
  final String TARGET_TYPE_ORACLE_VT_OLV_DATACENTER = "oracle_vt_olv_datacenter";
  final String TARGET_TYPE_ORACLE_VT_OLV_CLUSTER = "oracle_vt_olv_cluster";
  final String TARGET_TYPE_ORACLE_VT_OLV_SERVER = "oracle_vt_olv_server";
  final String TARGET_TYPE_ORACLE_VT_OLV_GUEST = "oracle_vt_olv_guest";
 
  /**
   * Platform target types, named alongside the OLV types for association lookups.
   */
  final String TARGET_TYPE_HOST = "host";
  final String TARGET_TYPE_ORACLE_HOME = "oracle_home";
 
  /**
   * Marker type value; unlike the others it repeats the constant's own name.
   */
  final String TARGET_TYPE_OLV_TUC = "TARGET_TYPE_OLV_TUC";
  /********************************************************************
   * Target delete clean up types
   ********************************************************************/
  /**
   * User has opted to remove the targets from the Enterprise Manager repository.
   */
  final String TARGET_DELETE_CLEANUP_PARTIAL = "partial";
  /**
   * User has opted to de-register the targets from enterprise manager and remove the agent
   */
  final String TARGET_DELETE_CLEANUP_FULL = "full";
  
  /**
   * Association names between targets.
   */
  final String ASSOC_APP_COMPOSITE_CONTAINS = "app_composite_contains";
  final String ASSOC_DEPLOYS = "deploys";
  final String ASSOC_HOST_FOR = "host_for";

  /**
   * Navigation outcomes; each must match a navigation case of the same name or the navigation does
   * not happen.
   */
  final String MEMBERS_REGION_OUTCOME_OLV_CLOUD = "goto_vt-olv-cloudMembers";
  final String MEMBERS_REGION_OUTCOME_OLV_MGR = "goto_vt-olv-managerMembers";
  final String MEMBERS_REGION_OUTCOME_OLV_DATACENTER = "goto_vt-olv-datacenterMembers";
  final String MEMBERS_REGION_OUTCOME_OLV_CLUSTER = "goto_vt-olv-clusterMembers";
  final String HOME_PAGE_OUTCOME_OLV_CLOUD = "goto_vt-olv-cloud-home";

    /********************************************************************************
    * Job confirmation dialog constants
    ********************************************************************************/


 final String VT_OLV_JOB_CONF_DIALOG_RETURN_JOB_DETAILS="OK";
 /**
  * Values returned by the job confirmation dialog; callers compare against these to tell confirm
  * from cancel.
  */
 final String VT_OLV_JOB_CONF_DIALOG_RETURN_JOB_CANCEL="CANCEL";
 /**
  * Keys under which dialog input and output data are passed.
  */
 final String VT_OLV_JOB_CONF_DIALOG_INPUT_PARAM = "jobConfirmDataInput";
 final String VT_OLV_JOB_CONF_DIALOG_OUTPUT_PARAM = "jobConfirmDataOutput";
 /**
  * The "dialog:" prefix opens the outcome as a dialog instead of a full page navigation.
  */
 final String VT_OLV_JOB_CONF_DIALOG_ACTION = "dialog:goto_vt-olv-job-confirm";

}
