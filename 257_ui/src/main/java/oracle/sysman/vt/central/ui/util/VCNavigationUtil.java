/*
 * Maps each VCAction to the navigation outcome string that the UI follows when that action is
 * chosen. The whole table is built once in a static initializer, and afterwards it is only read
 * through getActionURL. Many actions share an outcome: deployment, delete and admin-operation
 * actions on different target kinds all lead to the same flow. An action with no entry yields
 * null.
 */
package oracle.sysman.vt.central.ui.util;

import java.util.EnumMap;

import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;

/**
 * This class have utility methods to get navigation properties
 */
public class VCNavigationUtil 
{
	/**
	 * Filled only inside poputlateVcActionNavMap during class initialization and never written
	 * again. An EnumMap keeps its entries in the enum's declaration order and rejects null keys on
	 * put.
	 */
	private static EnumMap<VCAction, String> vcActionNavMap;
	
	/**
	 * Runs once when the class is loaded, and the JVM finishes class initialization before
	 * getActionURL can run, so lookups always see the full table.
	 */
	static
	{
		poputlateVcActionNavMap();
	}
	
	private static void poputlateVcActionNavMap()
	{
		vcActionNavMap = new EnumMap<VCAction, String>(VCAction.class);
		
		// These locals exist only so that an outcome used by several actions is spelled once; each
		// value is put under as many keys as needed further down.
		String LIVE_MIGRATE_GVM_PAGE					= "goto_live-migrate-gvm";
		String TEMPLATE_DEPLOYMNET					= "goto_template-deplyment-flow";
		String ASSEMBLY_DEPLOYMNET					= "goto_assembly-deplyment-flow";
		String IMPORT_VIRTUAL_MACHINE					= "goto_import-vm-flow";
		String PXE_DEPLOYMNET						= "goto_pxe-deployment-flow";
		String ISO_DEPLOYMNET						= "goto_iso-deployment-flow";
		String DISCOVER_VIRTUAL_SERVER_PAGE				= "goto_discover_virtual_server";
		String CLONE_GVM_PAGE						= "goto_clone-vm-flow";
		String EDIT_GVM_PAGE						= "goto_edit-gvm";
		String MOVE_GVM_PAGE						= "goto_move-vm-flow";
		String SAVE_VM_AS_TEMPLATE					= "goto_save-vm-flow";
		String EXPORT_VM_TO_VIRTUALAPPLIANCE				= "goto_vt-export-to-va";
		String ASSEMBLY_INSTANCE_ADMINOP_CONF_PAGE			= "goto_vt-ai-adminop-flow";
		String ASSEMBLY_INSTANCE_SCALE_UP_PAGE				= "goto_vt-ai-scaleup";
		String ASSEMBLY_INSTANCE_SCALE_DOWN_PAGE			= "goto_vt-ai-scaledown";
		String TIER_INSTANCE_ADMINOP_CONF_PAGE				= "goto_vt-ai-adminop-flow";
		String TIER_INSTANCE_SCALE_UP_PAGE				= "goto_vt-ti-scaleup";
		String TIER_INSTANCE_SCALE_DOWN_PAGE				= "goto_vt-ti-scaledown";
		String PCA_ASSOCIATE_EXT_ZFS_PAGE				= "goto_vt-associate-ext-zfs";
		
		
		
		// Registering and editing a manager both lead to "goto_vt-ovm-manager-register", so that
		// one page serves both create and edit.
		vcActionNavMap.put(VCAction.REGISTER_OVM_MANAGER, 		"goto_vt-ovm-manager-register");
		
		vcActionNavMap.put(VCAction.MANAGE_MEMBERS_CLOUD, 				"goto_vt-central-cloudMembers");
		vcActionNavMap.put(VCAction.SETUP_INFRA_CLOUD, 				"goto_sdk_page");
		vcActionNavMap.put(VCAction.MANAGE_MEMBERS_OVM_MANAGER, 		"goto_vt-central-ovmMgrMembers");
		vcActionNavMap.put(VCAction.EDIT_OVM_MANAGER, 				"goto_vt-ovm-manager-register");
		vcActionNavMap.put(VCAction.SYNC_OVM_MANAGER, 				"goto_vt-ovm-manager-sync");
		// Deregistering a manager, removing a zone or pool, deregistering a server and deleting a
		// guest all resolve to "goto_vt-central-deleteTarget". The shared delete page must
		// therefore handle each of these target kinds.
		vcActionNavMap.put(VCAction.DEREGISTER_OVM_MANAGER, 			"goto_vt-central-deleteTarget");
		vcActionNavMap.put(VCAction.MANAGE_NETWORK_OVM_MANAGER, 		"goto_network_main");
		vcActionNavMap.put(VCAction.MANAGE_STORAGE_OVM_MANAGER, 		"goto_storage_main");		
		vcActionNavMap.put(VCAction.MANAGE_STORAGE_REPOS_OVM_MANAGER, 	"goto_storage_repository");		
		
		vcActionNavMap.put(VCAction.MANAGE_YUM_OVM_MANAGER, 				"goto_yum_repository_config");		
		vcActionNavMap.put(VCAction.MANAGE_NTP_CONFIGURATION_OVM_MANAGER, 	"goto_ntp_config");		
		
		vcActionNavMap.put(VCAction.CREATE_ZONE, 						        "goto_vt-central-createZone");
		vcActionNavMap.put(VCAction.CREATE_VIRTUAL_SERVER_POOL, 					"goto_create_server_pool");
		vcActionNavMap.put(VCAction.DISCOVER_VIRTUAL_SERVER, 					   DISCOVER_VIRTUAL_SERVER_PAGE);
		vcActionNavMap.put(VCAction.MANAGE_UNOWNED_VIRTUAL_SERVER, 			"goto_vt-infrastructure-unowned-servers-page");
		vcActionNavMap.put(VCAction.MANAGE_ASSEMBLY, 						"goto_exalogic_assembly_import");
		
		vcActionNavMap.put(VCAction.MANAGE_MEMBERS_ZONE, 				"goto_vt-central-zoneMembers");
		vcActionNavMap.put(VCAction.EDIT_ZONE, 						"goto_vt-central-editZone");
		
		vcActionNavMap.put(VCAction.REMOVE_ZONE, 						"goto_vt-central-deleteTarget");
		vcActionNavMap.put(VCAction.REMOVETGT_ZONE, 						"goto_vt-central-deleteTarget");
		// The same five deployment outcomes (assembly, template, import, ISO, PXE) are mapped
		// again below for server pools and virtual servers. Changing one of those locals changes
		// the flow for all three target kinds at once.
		vcActionNavMap.put(VCAction.DEPLOY_ASSEMBLY_ZONE, 				    ASSEMBLY_DEPLOYMNET);
		vcActionNavMap.put(VCAction.DEPLOY_TEMPLATE_ZONE, 				    TEMPLATE_DEPLOYMNET);
		vcActionNavMap.put(VCAction.IMPORT_VM_ZONE, 							IMPORT_VIRTUAL_MACHINE);
		vcActionNavMap.put(VCAction.DEPLOY_ISO_ZONE, 						  ISO_DEPLOYMNET);
		vcActionNavMap.put(VCAction.DEPLOY_PXE_ZONE, 							PXE_DEPLOYMNET);
		
		vcActionNavMap.put(VCAction.MANAGE_MEMBERS_VIRTUAL_SERVER_POOL, 			"goto_vt-central-vspMembers");
		// Editing a pool reuses the create page outcome "goto_create_server_pool", as the manager
		// register page does above.
		vcActionNavMap.put(VCAction.EDIT_VIRTUAL_SERVER_POOL, 						"goto_create_server_pool");
		vcActionNavMap.put(VCAction.REMOVE_VIRTUAL_SERVER_POOL, 					"goto_vt-central-deleteTarget");
		vcActionNavMap.put(VCAction.REMOVETGT_VIRTUAL_SERVER_POOL, 				"goto_vt-central-deleteTarget");
		vcActionNavMap.put(VCAction.REFRESH_VIRTUAL_SERVER_POOL, 					"this_action_not_implemented");
		
		vcActionNavMap.put(VCAction.MANAGE_OVM_POLICIES_VIRTUAL_SERVER_POOL, 			"goto_vt-vsp-manage-ovm-policies");
		vcActionNavMap.put(VCAction.DEPLOY_ASSEMBLY_VIRTUAL_SERVER_POOL, 			    ASSEMBLY_DEPLOYMNET);
		vcActionNavMap.put(VCAction.DEPLOY_TEMPLATE_VIRTUAL_SERVER_POOL, 			    TEMPLATE_DEPLOYMNET);
		vcActionNavMap.put(VCAction.IMPORT_VM_VIRTUAL_SERVER_POOL, 				     IMPORT_VIRTUAL_MACHINE);
		vcActionNavMap.put(VCAction.DEPLOY_ISO_VIRTUAL_SERVER_POOL, 				 ISO_DEPLOYMNET);
		vcActionNavMap.put(VCAction.DEPLOY_PXE_VIRTUAL_SERVER_POOL, 				PXE_DEPLOYMNET);
		vcActionNavMap.put(VCAction.MANAGE_OVM_EVENTS_VIRTUAL_SERVER_POOL, 			    "goto_vt-ovm-events-ack-page");
		
		vcActionNavMap.put(VCAction.MANAGE_MEMBERS_VIRTUAL_SERVER, 					"goto_vt-central-vsMembers");
		vcActionNavMap.put(VCAction.EDIT_VIRTUAL_SERVER, 							"goto_edit-virtual-server");
		vcActionNavMap.put(VCAction.DEREGISTER_VIRTUAL_SERVER, 					"goto_vt-central-deleteTarget");
		vcActionNavMap.put(VCAction.REMOVETGT_VIRTUAL_SERVER, 						"goto_vt-central-deleteTarget");
		
		// Starting and stopping maintenance share one confirmation page outcome.
		vcActionNavMap.put(VCAction.START_MAINTENANCE_VIRTUAL_SERVER, "goto_vt-vs-servermaint-confirmation");
		vcActionNavMap.put(VCAction.STOP_MAINTENANCE_VIRTUAL_SERVER, "goto_vt-vs-servermaint-confirmation");
		vcActionNavMap.put(VCAction.LIVE_MIGRATE_ALL_GUEST_VM, "this_action_not_implemented");
		
		// Start, stop and reboot of a virtual server share one confirmation outcome.
		vcActionNavMap.put(VCAction.START_VIRTUAL_SERVER, 							"goto_vt-vs-adminop-confirmation");
		vcActionNavMap.put(VCAction.STOP_VIRTUAL_SERVER, 							"goto_vt-vs-adminop-confirmation");
		vcActionNavMap.put(VCAction.REBOOT_VIRTUAL_SERVER, 							"goto_vt-vs-adminop-confirmation");
		vcActionNavMap.put(VCAction.REDISCOVER_VIRTUAL_SERVER, 						"goto_rediscover_virtual_server");
		vcActionNavMap.put(VCAction.UPGRADE_VIRTUAL_SERVER,                                                 "goto_update_virtual_server");

		vcActionNavMap.put(VCAction.DEPLOY_ASSEMBLY_VIRTUAL_SERVER, 					ASSEMBLY_DEPLOYMNET);
		vcActionNavMap.put(VCAction.DEPLOY_TEMPLATE_VIRTUAL_SERVER, 					TEMPLATE_DEPLOYMNET);
		vcActionNavMap.put(VCAction.IMPORT_VM_VIRTUAL_SERVER, 						IMPORT_VIRTUAL_MACHINE);
		vcActionNavMap.put(VCAction.DEPLOY_ISO_VIRTUAL_SERVER, 						ISO_DEPLOYMNET);
		vcActionNavMap.put(VCAction.DEPLOY_PXE_VIRTUAL_SERVER, 						PXE_DEPLOYMNET);
		vcActionNavMap.put(VCAction.MANAGE_OVM_EVENTS_VIRTUAL_SERVER, 				"goto_vt-ovm-events-ack-page");
		vcActionNavMap.put(VCAction.EDIT_GUEST_VM, 									EDIT_GVM_PAGE);
		vcActionNavMap.put(VCAction.DELETE_GUEST_VM, 								"goto_vt-central-deleteTarget");
		vcActionNavMap.put(VCAction.REMOVETGT_GUEST_VM, 								"goto_vt-central-deleteTarget");
		vcActionNavMap.put(VCAction.LIVE_MIGRATE_GUEST_VM, 							LIVE_MIGRATE_GVM_PAGE);
		vcActionNavMap.put(VCAction.MOVE_GUEST_VM, 									MOVE_GVM_PAGE);
		vcActionNavMap.put(VCAction.CLONE_GUEST_VM, 									CLONE_GVM_PAGE);
		vcActionNavMap.put(VCAction.SAVE_AS_TEMPLATE_GUEST_VM, 						SAVE_VM_AS_TEMPLATE);
		vcActionNavMap.put(VCAction.EXPORT_AS_VIRTUALAPPLIANCE_GUEST_VM,  EXPORT_VM_TO_VIRTUALAPPLIANCE);
		vcActionNavMap.put(VCAction.MANAGE_SNAPSHOT_GUEST_VM, 						"this_action_not_implemented");
		
		// Every guest power action here (start, stop, power off, reboot, suspend, resume) goes to
		// the same guest confirmation outcome.
		vcActionNavMap.put(VCAction.START_GUEST_VM, 									"goto_vt-gvm-adminop-confirmation");
		vcActionNavMap.put(VCAction.STOP_GUEST_VM,									"goto_vt-gvm-adminop-confirmation");
		vcActionNavMap.put(VCAction.POWER_OFF_GUEST_VM, 								"goto_vt-gvm-adminop-confirmation");
		vcActionNavMap.put(VCAction.REBOOT_GUEST_VM, 								"goto_vt-gvm-adminop-confirmation");
		vcActionNavMap.put(VCAction.SUSPEND_GUEST_VM, 								"goto_vt-gvm-adminop-confirmation");
		vcActionNavMap.put(VCAction.RESUME_GUEST_VM, 								"goto_vt-gvm-adminop-confirmation");
		vcActionNavMap.put(VCAction.LAUNCH_CONSOLE_GUEST_VM, 						"goto_vt-gvm-vnc");
		vcActionNavMap.put(VCAction.MANAGE_OVM_EVENTS_VIRTUAL_GUEST,                  "goto_vt-ovm-events-ack-page");

		//SSA
		vcActionNavMap.put(VCAction.START_ASSEMBLY_INSTANCE, ASSEMBLY_INSTANCE_ADMINOP_CONF_PAGE);
		vcActionNavMap.put(VCAction.STOP_ASSEMBLY_INSTANCE, ASSEMBLY_INSTANCE_ADMINOP_CONF_PAGE);
		vcActionNavMap.put(VCAction.DELETE_ASSEMBLY_INSTANCE, ASSEMBLY_INSTANCE_ADMINOP_CONF_PAGE);
		// Adding nodes to an assembly instance reuses the assembly deployment flow rather than a
		// page of its own.
		vcActionNavMap.put(VCAction.ADD_ASSEMBLY_NODES, ASSEMBLY_DEPLOYMNET);

		vcActionNavMap.put(VCAction.START_TIER_INSTANCE, TIER_INSTANCE_ADMINOP_CONF_PAGE);
		vcActionNavMap.put(VCAction.STOP_TIER_INSTANCE, TIER_INSTANCE_ADMINOP_CONF_PAGE);
		vcActionNavMap.put(VCAction.DELETE_TIER_INSTANCE, TIER_INSTANCE_ADMINOP_CONF_PAGE);
		vcActionNavMap.put(VCAction.SCALE_UP_TIER_INSTANCE, TIER_INSTANCE_SCALE_UP_PAGE);
		vcActionNavMap.put(VCAction.SCALE_DOWN_TIER_INSTANCE, TIER_INSTANCE_SCALE_DOWN_PAGE);
		
		////PCA Cloud Specific
		vcActionNavMap.put(VCAction.PCA_ASSOCIATE_EXT_ZFS, PCA_ASSOCIATE_EXT_ZFS_PAGE);
		
		
	}
	
	/**
	 * Returns the outcome for the action, or null when the action has no entry, including a null
	 * action, because EnumMap.get returns null for such keys instead of throwing. Callers must
	 * handle null before navigating.
	 */
	public static String getActionURL(VCAction action)
	{
		return vcActionNavMap.get(action);
	}
}
