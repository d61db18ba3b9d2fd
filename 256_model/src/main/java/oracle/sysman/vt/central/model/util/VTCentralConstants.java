/*
 * Shared constants: target type and name identifiers, a ready-made SQL list of VM target types,
 * flux event labels, a logger bundle name, requesting-application codes and the archived flag
 * values that VTCentralUtil compares against.
 */
package oracle.sysman.vt.central.model.util;

public interface VTCentralConstants {

	public static final String TARGET_NAME_ORACLE_VM_CLOUD                  = "Infrastructure Cloud"; 
	public static final String TARGET_TYPE_ORACLE_VM_CLOUD                  = "oracle_vm_cloud"; 
	public static final String TARGET_TYPE_CLOUD							= "oracle_vm_cloud";
	public static final String TARGET_NAME_CLOUD							= "Infrastructure Cloud";
	public static final String TARGET_TYPE_ORACLE_VM_MANAGER                = "oracle_vm_manager"; 
	public static final String TARGET_TYPE_ORACLE_VM_ZONE                   = "oracle_vm_zone";
	public static final String TARGET_TYPE_ORACLE_EXALOGIC_ZONE             = "oracle_exalogic_zone";
	public static final String TARGET_TYPE_ORACLE_VM_VSP 					= "oracle_vm_server_pool"; 
	public static final String TARGET_TYPE_ORACLE_VM_VS 					= "oracle_vm_server"; 
	public static final String TARGET_TYPE_ORACLE_VM_GVM 					= "oracle_vm_guest"; 
	public static final String TARGET_TYPE_ORACLE_ASSEMBLY_INSTANCE			= "oracle_assembly_instance";
	public static final String TARGET_TYPE_ORACLE_TIER_INSTANCE				= "oracle_tier_instance";
	public static final String TARGET_TYPE_ORACLE_VM_TUC					= "TARGET_TYPE_ORACLE_VM_TUC"; 	
	
	/**
	 * Expands to a leading space followed by five single-quoted type names separated by ", ",
	 * ready to be placed inside an SQL IN (...) list; the exalogic zone, assembly, tier and cloud
	 * types are not part of it.
	 */
	public static final String CLOUD_ALL_TARGET_TYPES                       = " "+ 
	                                                                          "'"+TARGET_TYPE_ORACLE_VM_MANAGER +"'"+", " +
	                                                                          "'"+TARGET_TYPE_ORACLE_VM_ZONE+"'"+", " +
	                                                                          "'"+TARGET_TYPE_ORACLE_VM_VSP+"'"+", " +
	                                                                          "'"+TARGET_TYPE_ORACLE_VM_VS+"'"+", " +
	                                                                          "'"+TARGET_TYPE_ORACLE_VM_GVM+"'"; 	

	public static final String VT_TARGET_FLUX_CREATED = "created"; 
	public static final String VT_TARGET_FLUX_DELETED = "deleted";	  

	public static final String  VT_LOGGER_RESOURCE_BUNDLE = "oracle.sysman.sdkImpl.vt.logging.rb.VTLogRBMsg";
	
	public static final String REQUESTING_APPLICATION_SSA = "SSA";
	public static final String REQUESTING_APPLICATION_VT = "VT";
	
	/**
	 * VTCentralUtil maps 1 and 0 to localized archived labels, and also uses the same two values
	 * in getIsSSAGvmDisplayName.
	 */
	public static final int REQUEST_ARCHIVED = 1;
	public static final int REQUEST_NOT_ARCHIVED = 0;


}
