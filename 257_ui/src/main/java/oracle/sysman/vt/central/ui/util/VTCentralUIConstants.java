/*
 * Holds shared string constants for the VT Central UI. These include navigation outcomes for home,
 * members and resource regions, target type names, and keys and outcomes used to exchange data
 * with the job confirmation dialog. As interface fields they are all implicitly public, static and
 * final, whether or not the modifiers are written.
 */
package oracle.sysman.vt.central.ui.util;

/**
 * Contains Constants used by the VT Central UI
 */
public interface VTCentralUIConstants
{
   public final String HOME_PAGE_OUTCOME_CLOUD             = "goto_vt-cloud-admin-home";
   public final String HOME_PAGE_OUTCOME_OVM_MGR           = "goto_vt-central-ovmMgrHome";
   public final String HOME_PAGE_OUTCOME_ZONE              = "goto_vt-central-zoneHome";

   /**
    * These three outcomes are the same strings that VCNavigationUtil maps for the manager network,
    * storage and repository actions.
    */
   public final String RESOURCE_REGION_OUTCOME_NETWORK           = "goto_network_main";
   public final String RESOURCE_REGION_OUTCOME_STORAGE_MAIN      = "goto_storage_main";
   public final String RESOURCE_REGION_OUTCOME_STORAGE_REPOSITORY= "goto_storage_repository";
   /**
    * Each map key is its outcome above without the "goto_" prefix, so the key and the outcome for
    * a region must be changed together.
    */
   public final String RESOURCE_REGION_MAP_KEY_NETWORK           = "network_main";
   public final String RESOURCE_REGION_MAP_KEY_STORAGE_MAIN      = "storage_main";
   public final String RESOURCE_REGION_MAP_KEY_STORAGE_REPOSITORY= "storage_repository";
   public final String MEMBERS_REGION_OUTCOME_CLOUD        = "goto_vt-central-cloudMembers";
   public final String MEMBERS_REGION_OUTCOME_OVM_MGR      = "goto_vt-central-ovmMgrMembers";
   public final String MEMBERS_REGION_OUTCOME_ZONE         = "goto_vt-central-zoneMembers";
   public final String MEMBERS_REGION_OUTCOME_VSP       = "goto_vt-central-vspMembers";

   /**
    * Fixed display name used for the single cloud target.
    */
   public final String TARGET_NAME_ORACLE_VM_CLOUD      = "Infrastructure Cloud";
   public final String TARGET_TYPE_ORACLE_VM_CLOUD      = "oracle_vm_cloud";
   public final String TARGET_TYPE_ORACLE_VM_MANAGER    = "oracle_vm_manager";
   public final String TARGET_TYPE_ORACLE_VM_ZONE       = "oracle_vm_zone";
   /**
    * These type names match the entity types that CustomizeTopology compares against when pruning
    * topology links.
    */
   public final String TARGET_TYPE_ORACLE_VM_VSP        = "oracle_vm_server_pool";
   public final String TARGET_TYPE_ORACLE_VM_VS         = "oracle_vm_server";
   public final String TARGET_TYPE_ORACLE_VM_GVM        = "oracle_vm_guest";

   public final String TARGET_TYPE_ORACLE_ASSEMBLY_INSTANCE = "oracle_assembly_instance";
   public final String TARGET_TYPE_ORACLE_TIER_INSTANCE     = "oracle_tier_instance";

   public final String CLOUD_TARGET_GUID                = "0000";

   /**
    * Its value is the constant's own name, not a target type string of the form used above.
    */
   public final String TARGET_TYPE_ORACLE_VM_TUC        = "TARGET_TYPE_ORACLE_VM_TUC";
   
   /**
    * The two values that the job confirmation dialog returns: "OK" asks for job details, "CANCEL"
    * abandons the job.
    */
   public final String VT_JOB_CONF_DIALOG_RETURN_JOB_DETAILS = 
       "OK";

   public final String VT_JOB_CONF_DIALOG_RETURN_JOB_CANCEL =
       "CANCEL";
   
   /**
    * The parameter names under which input is passed to the dialog and its result is read back.
    */
   public final String VT_JOB_CONF_DIALOG_INPUT_PARAM = "jobConfirmDataInput";
   public final String VT_JOB_CONF_DIALOG_OUTPUT_PARAM = "jobConfirmDataOutput";
   public final String VT_JOB_CONF_DIALOG_ACTION = "dialog:goto_vt-job-confirm";
   
   public final String VT_LICENSE_CHECK_VIRTUAL_VIEWID = "/vt-license-check-virtual-viewid";
   
   /**
    * The two cleanup modes for deleting a target.
    */
   public final static String TARGET_DELETE_CLEANUP_PARTIAL = "partial";
   public final static String TARGET_DELETE_CLEANUP_FULL = "full";
}
