/*
 * Central set of string and int constants for the self-service console: names of a daily charge
 * database view and its columns, software library codes, guest VM action names, target status
 * codes, target type names, session keys, privilege names, network types and guest VM sizing
 * limits. It extends SsaXaasConstants, so callers also reach the inherited constants through this
 * class. Every member is static final, and these String and int values are compile-time constants
 * that Java copies into the code that reads them, so a changed value takes effect there only after
 * that code is rebuilt.
 */
package oracle.sysman.ssa.console.service;

import oracle.sysman.ssa.xaas.service.SsaXaasConstants;

public class SSAConstants extends SsaXaasConstants
{
  public static final String CUSTOM_INSTANCE_TYPE_INTERNAL_VALUE = "_INTERNAL";
  public static final String SSA_REQUESTING_APPLICATION_NAME = "SSA";
  public static final String DEFAULT_VM_NIC_NAME = "eth";
  
  //CAT Daily Charge Constants
  public static final String CAT_DAILY_CHARGE_DB_VIEW = "gp_emct_cba_target_charge";
  /**
   * These strings name a database view and its columns, so they must match that view exactly; a
   * misspelt name shows up only when a query using it runs.
   */
  public static final String CAT_DAILY_CHARGE_DB_VIEW_TARGET_GUID_COL = "target_guid";
  public static final String CAT_DAILY_CHARGE_DB_VIEW_TARGET_TYPE_COL = "target_type";
  public static final String CAT_DAILY_CHARGE_DB_VIEW_TARGET_NAME_COL = "target_name";
  public static final String CAT_DAILY_CHARGE_DB_VIEW_CURRENT_STATUS_COL = "current_status";
  public static final String CAT_DAILY_CHARGE_DB_VIEW_CHARGE_COL = "charge";
  public static final String CAT_DAILY_CHARGE_DB_VIEW_CHARGECURRENCY_COL = "currency";
  public static final String CAT_DAILY_CHARGE_DB_VIEW_CONSUMER_NAME_COL = "consumer_name";
  
  // Software Library Constants 
  public static final int VIRTUALIZATION_SWLIB_TYPE_CODE = 25;
  /**
   * These are exact internal names: case and the space in "Deployment Plan" are part of each
   * value.
   */
  public static final String TEMPLATE_SWLIB_SUBTYPE_INTERNAL_NAME = "Template";
  public static final String ASSEMBLY_SWLIB_SUBTYPE_INTERNAL_NAME = "Assembly";
  public static final String DEPLOYMENT_PLAN_SWLIB_SUBTYPE_INTERNAL_NAME = "Deployment Plan";

  //Guest VM Actions
  public static final String START_GUEST_VM = "START_GUEST_VM";
  /**
   * Each action constant holds its own name as its value, so a string seen at runtime leads
   * straight back to its constant.
   */
  public static final String STOP_GUEST_VM = "STOP_GUEST_VM";
  public static final String REBOOT_GUEST_VM = "REBOOT_GUEST_VM";
  public static final String STOP_AND_START_GUEST_VM = "STOP_AND_START_GUEST_VM";
  public static final String SUSPEND_GUEST_VM = "SUSPEND_GUEST_VM";
  public static final String RESUME_GUEST_VM = "RESUME_GUEST_VM";

  /**
   * Status codes are digit strings, so they match only the same text; an int status of 1 must be
   * turned into "1" before it can equal STATUS_UP_NAME.
   */
  public static final String STATUS_DOWN_NAME = "0";
  public static final String STATUS_UP_NAME = ("1");
  public static final String STATUS_METRIC_ERROR_NAME = "2";
  public static final String STATUS_AGENT_DOWN_NAME = "3";
  public static final String STATUS_UNREACHABLE_NAME = "4";
  public static final String STATUS_BLACKOUT_NAME = "5";
  public static final String STATUS_PENDING_NAME = "6";

  /**
   * GVM_TARGET_TYPE and GUEST_VM_TGT_TYPE hold the same value, so a comparison against either one
   * matches a guest VM target.
   */
  public static final String GVM_TARGET_TYPE = "oracle_vm_guest";
  public static final String ASSEMBLY_TARGET_TYPE = "oracle_assembly_instance";
  public static final String TIER_TARGET_TYPE = "oracle_tier_instance";
  /**
   * Only the property names for a tier's instance bounds live here; nothing in this class keeps
   * the minimum at or below the maximum.
   */
  public static final String TIER_MAX_INSTANCES_PROPERTY = "max_instances";
  public static final String TIER_MIN_INSTANCES_PROPERTY = "min_instances";

  // attributes for holding selected targets and the action in session
  public static final String SELECTED_SSA_TARGETS = "SELECTED_SSA_TARGETS" ;
  /**
   * Each key's value equals its constant name, so code that stores a session attribute and code
   * that reads it must use the same constant.
   */
  public static final String SELECTED_SSA_ACTION = "SELECTED_SSA_ACTION" ;
  // request attribute for the previous view
  public static final String PREVIOUS_VIEW_PARAM = "PREVIOUS_VIEW_PARAM";

  //OVMM Target Types
  public static final String OVM_MANAGER_TGT_TYPE              = "oracle_vm_manager";
  public static final String ZONE_TGT_TYPE                     = "oracle_vm_zone";
  public static final String SERVERPOOL_TGT_TYPE               = "oracle_vm_server_pool";
  public static final String VIRTUAL_SERVER_TGT_TYPE           = "oracle_vm_server";
  public static final String GUEST_VM_TGT_TYPE                 = "oracle_vm_guest";
  
  //User Role Selector Constants
  public static final String SSA_USER_ROLE_SELECTOR_USER = "User";
  public static final String SSA_USER_ROLE_SELECTOR_ROLE = "Role";
  public static final String SSA_USER_ROLE_SELECTOR_USER_ROLE = "UserRole";
  
  //Save As Template and Callback Constants
  public static final String SSA_SAVE_AS_TEMPLATE_TARGET_PROPERTY = "SaveAsTemplateOnDeletion";
  /**
   * These class names are plain strings the compiler never checks, so moving or renaming either
   * class means updating its string by hand.
   */
  public static final String SSA_SAVE_AS_TEMPLATE_VM_DELETION_CALLBACK_CLASS = "oracle.sysman.ssa.console.ui.callback.VMDeletionCallbackImpl";
  public static final String SSA_REQUEST_CALLBACK_CLASS = "oracle.sysman.ssa.console.service.SSARequestCallBackImpl";
  
  //Network QoS Types
  public static final String INTERNET_ROUTABLE = "Internet Routable";
  public static final String NON_INTERNET_ROUTABLE = "Non Internet Routable";
  public static final String RFC1918 = "RFC1918";
  public static final String ANY_NETWORK_QOS_TYPE = "Any Network Type";
  
  //Guest VM CPU and Memory Details
  public static final int GVM_CPU_MIN_COUNT = 1;
  /**
   * CPUs range from 1 to 32; memory runs from 64 MB up to Integer.MAX_VALUE (2147483647), the
   * largest int, so memory has no cap below the int range.
   */
  public static final int GVM_CPU_MAX_COUNT = 32;
  public static final int GVM_MEMORY_MIN_MB = 64;
  public static final int GVM_MEMORY_MAX_MB = Integer.MAX_VALUE;
  public static final int GVM_TAGS_MAX_LENGTH = 128;
  
  //VM view external constants
  public static final String SSA_LICENSE_CHECK_VIRTUAL_VIEWID = "/ssa-license-check-virtual-viewid";
  
  public static final String CLOUD_ENGINE_USER = ("CLOUD_ENGINE_USER");
  public static final String SSA_REQUEST_CREDS_GENERAL_ERROR = "CREDS_GENERAL_ERROR";
  
  //Permission/Privileges
  public static final String PRIV_ADMINISTER_ANY_OVM_ZONE = "ADMINISTER_ANY_ORACLE_VM_ZONE";
  public static final String PRIV_ADMINISTER_OVM_ZONE = "ADMINISTER_ORACLE_VM_ZONE";
  
  //SQL filter for zone targets the user may administer
  public static final String SQL_ZONE_TGT_PRIV_FILTER = "select * from TABLE(EM_SSA_IAAS_GENERAL.GET_ADMIN_SSA_ZONE_GUIDS)";

  //Cloud End User Repository Operation
  public static final String ENTITY_AVAILABLE_TO_CLOUD_USER_PRIV_NAME = ("ENTITY_AVAILABLE_TO_CLOUD_USER");
  /**
   * Privilege names are plain strings with no compile-time tie to where the privileges are
   * defined, so a typo fails only at runtime.
   */
  public static final String SWLIB_VIEW_ENTITY_PRIV_NAME = ("SWLIB_VIEW_ENTITY");  
}
