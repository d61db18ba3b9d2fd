/*
 * Maps target menu item ids to virtualization actions and runs those actions for the target of the
 * current page. A static block fills one shared id-to-action map when the class loads, and both
 * getMenuItem and execute look the clicked id up in it. getMenuItem only decides whether an item
 * is shown disabled, using an Exalogic check through a request bean and a license check for the
 * three deploy-assembly ids. execute turns the page's target into a one-element list via
 * getSelectedTargets, then checks and performs the mapped action. It returns the navigation
 * outcome the action yields, or shows an error dialog when anything fails.
 */
package oracle.sysman.vt.central.ui.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.domain.Raw;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommand;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.central.model.home.applicationModule.VTHomeDataStore;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.exception.VCException;
import oracle.sysman.vt.central.ui.target.VTTargetImpl;
import oracle.sysman.vt.central.ui.view.VCActionManager;
import oracle.sysman.vt.central.ui.view.VCActionRetVal;

public class VTTargetMenuHandler extends EMMenuCommand
{
  /**
   * Looks up a target's GUID and Exalogic flag for getSelectedTargets; each handler instance has
   * its own.
   */
  private VTHomeDataStore vtHomeDataStore = new VTHomeDataStore();

  /**
   * Runs once when the class loads, so the map is filled before any instance calls getMenuItem or
   * execute.
   */
  static
  {
    populateVcMenuIdActionMap();
  }

  @Override
  public EMMenuItem getMenuItem(final EMContext emContext)
  {
    // This is the item the base class built; the code below can only set it disabled and never
    // re-enables it.
    EMMenuItem menuItem = super.getMenuItem(emContext);
    String menuId = menuItem.getId();
    // Null for an id that was never registered, and then the Exalogic check below is skipped.
    VCAction action = vcMenuIdActionMap.get(menuId);
    String tName = null;
    String tType = null;
    ContextObject ctx = emContext.getPageContext();
    // Without a page context there is no target name or type, so the Exalogic check is skipped as
    // well.
    if (ctx != null) {
    	tName = ctx.getName();
    	tType = ctx.getType();
    }
    if (action != null && tName != null && tType != null) {
        try {
            // When the request bean resolves from the context, it caches the answer by type and
            // name, so several items for the same target in one request query only once.
            boolean isExalogic = getVtTargetMenuRequestBean().isExalogic(tName, tType);    		
            // An Exalogic target disables every action that does not declare Exalogic support; a
            // non-Exalogic target leaves the item unchanged.
            if ( isExalogic && !action.isSupportExalogic())
                menuItem.setDisabled(true);
        } catch (Exception ex) {
        	// A failed check is only logged, and the item keeps the state the base class gave it.
        	_logger.severe("set target menu item disable failed. "+ex, new Object[]{});
        }

    }
    // The three deploy-assembly ids are disabled whenever the license check fails, whatever the
    // Exalogic result above was.
    if (("oracle_vm_zone_deploy_assembly".equals(menuId) 
    		|| "oracle_vm_server_pool_deploy_assembly".equals(menuId) 
    		|| "oracle_vm_server_deploy_assembly".equals(menuId))
    		&& !VtCentralUiUtil.isLicensed())
    	menuItem.setDisabled(true);
    return menuItem;
  }
  
  /**
   * Resolves the bean by its expression name; if that gives null, a fresh bean is used whose cache
   * lasts only for this one call.
   */
  private VTTargetMenuRequestBean getVtTargetMenuRequestBean() {
      VTTargetMenuRequestBean bean = (VTTargetMenuRequestBean) AdfUtil.resolveVariable("vt_target_menu_requestBean");
      if (bean == null) 
          bean = new VTTargetMenuRequestBean();
      return bean;
  }

  public EMMenuCommandResult execute(final EMContext emContext)
  {
    // Reads the id through the base class's getMenuItem, so the disabling logic of the override
    // above is not rerun here.
    EMMenuItem menuItem = super.getMenuItem(emContext);
    String menuId = menuItem.getId();
    // The same locale-bound manager serves both the permission check and the action itself.
    VCActionManager vcMgr = new VCActionManager(VtCentralUiUtil.getCurrentUserLocale());
    // Holds either the page's single target or, when the GUID lookup throws, an empty list that
    // sends control to the else branch.
    List<VTTarget> vtTargetList = getSelectedTargets(emContext);
    EMMenuCommandResult result = new EMMenuCommandResult();
    if (vtTargetList != null && vtTargetList.size() > 0)
    {
        String targetName = vtTargetList.get(0).getTargetName();
        String targetType = vtTargetList.get(0).getTargetType();

        // Stays null when anything below throws, so the result then carries a null outcome.
        String m_outcomeToNavigate = null;
        // Null for an unmapped id, and it is passed to the manager as it is.
        VCAction action = vcMenuIdActionMap.get(menuId);
        try
        {
          // The check runs before performAction; a VCException from either one reaches the first
          // catch block, which shows that exception's own message header.
          vcMgr.canPerformActionEx (action,vtTargetList);
          VCActionRetVal vcRetVal = vcMgr.performAction(action,vtTargetList);
          
          // This comparison runs after performAction for every menu id; if it throws, the generic
          // catch shows the internal-error dialog and no outcome is set, even though the action
          // has already been performed.
          Boolean greaterorEqual341 = false;
          
          //we will use the new VM Movement UI only for 3.4.1 and later managers
          greaterorEqual341=(VtServiceUtil.compareOVMManagerVersion(targetName, targetType, "3.4.1") >= 0);
          
          // Only guest live migration is redirected, and only when the comparison is non-negative;
          // the id is matched ignoring case. Every other action, and live migration on an older
          // manager, uses the URL the performed action returned.
          if (menuId.equalsIgnoreCase("oracle_vm_guest_live_migrate") && greaterorEqual341)
          	m_outcomeToNavigate = "goto_local_livemigrate";
          else
            m_outcomeToNavigate = vcRetVal.getNavigationURL();
        }
        catch(VCException e)
        {
          //Display the error message to the user
          String msg = e.getDisplayMessageHeader();
          // The user sees the message from the VCException. Other exceptions are shown below.
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, true);
          // Name and type are logged with no separator between them, and this branch does not log
          // the exception itself.
          _logger.severe("Error performing action on "+vtTargetList.get(0).getTargetName()+vtTargetList.get(0).getTargetType(), new Object[0]);
        }
        catch (Exception e) {
      	// Any other failure shows a generic message that is looked up from the UI resource bundle
      	// under INTERNAL_ERROR, and the stack trace goes to the log below.
      	AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "INTERNAL_ERROR", "INTERNAL_ERROR");
      	_logger.severe("Error performing action on "+vtTargetList.get(0).getTargetName()+vtTargetList.get(0).getTargetType(), e);
        }
        // Also runs after a caught error, and then the outcome is null.
        result.setActionOutcome(m_outcomeToNavigate);
       return result;

      }
    else
    {
      // Reached when the target lookup threw; the empty result goes back with no outcome and no
      // dialog.
      _logger.severe("Error target information. menuId = " + menuId, new Object[0]);
      return result;
    }
  }

  /**
   * Returns a list with the page's one target, its GUID and Exalogic flag filled in, or an empty
   * list when any lookup or conversion throws.
   */
  private List<VTTarget> getSelectedTargets(EMContext emContext)
  {
    // Unlike getMenuItem, this method expects a non-null page context.
    String target = emContext.getPageContext().getName();
    String targetType = emContext.getPageContext().getType();
    List<VTTarget> vtTargetList = new ArrayList<VTTarget>();
    VTTargetImpl vtTarget = new VTTargetImpl(target, targetType);
    String targetGuid = null;
    boolean isExalogic = false;
    try
    {
      // A cloud target gets the single cloud GUID from the data store, with the fixed fallback
      // "0000" when none is found, and its Exalogic flag stays false.
      if ("oracle_vm_cloud".equals(targetType))
      {
        targetGuid = vtHomeDataStore.getCloudTargetGuid();
        if (targetGuid == null)
          targetGuid = "0000";
      }
      else
      {
        // Other types expect a two-element array holding the GUID and a "true"/"false" string; any
        // other shape leaves the GUID null and the flag false.
        String[] guidAndExalogic = vtHomeDataStore.getTargetGuidAndExalogic(target, targetType);
        if (guidAndExalogic != null && guidAndExalogic.length == 2)
        {
          targetGuid = guidAndExalogic[0];
          isExalogic = "true".equalsIgnoreCase(guidAndExalogic[1]);
        }
      }
      // The GUID text becomes a Raw here; a failure here, like one in the lookups above, is caught
      // below as a Throwable.
      Raw targetGuidRaw = new Raw(targetGuid);
      vtTarget.setTargetGuid(targetGuidRaw);
      vtTarget.setIsExalogic(isExalogic);
    }
    catch (Throwable e)
    {
      _logger.severe("Error getting guid for target " + target + " and type " + targetType, e);
      // Returns the list while it is still empty, so execute takes its error branch.
      return vtTargetList;
    }
    vtTargetList.add(vtTarget);
    return vtTargetList;
  }

  /**
   * Fills the shared map from menu item id to action, grouped by target kind. Keys must be unique,
   * but values may repeat, so one action can be registered under several ids.
   */
  private static void populateVcMenuIdActionMap()
  {
    vcMenuIdActionMap = new HashMap<String, VCAction>();
    //Top level cloud actions
    checkAndAddMenuId("oracle_vm_cl_ovm_reg", VCAction.REGISTER_OVM_MANAGER);
    checkAndAddMenuId("oracle_vm_cl_members", VCAction.MANAGE_MEMBERS_CLOUD);
    checkAndAddMenuId("vt_cloud_mgmt_vt_mi1", VCAction.SETUP_INFRA_CLOUD);

    //OVM Manager actions
    checkAndAddMenuId("oracle_vm_manager_members", VCAction.MANAGE_MEMBERS_OVM_MANAGER);
    checkAndAddMenuId("oracle_vm_manager_edit", VCAction.EDIT_OVM_MANAGER);
    checkAndAddMenuId("oracle_vm_manager_sync", VCAction.SYNC_OVM_MANAGER);
    checkAndAddMenuId("oracle_vm_manager_deregister", VCAction.DEREGISTER_OVM_MANAGER);
    checkAndAddMenuId("oracle_vm_manager_create_zone", VCAction.CREATE_ZONE);
    checkAndAddMenuId("oracle_vm_manager_create_vsp", VCAction.CREATE_VIRTUAL_SERVER_POOL);
    checkAndAddMenuId("oracle_vm_manager_discover_vs", VCAction.DISCOVER_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_manager_unowned_vs", VCAction.MANAGE_UNOWNED_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_manager_network_main", VCAction.MANAGE_NETWORK_OVM_MANAGER);
    checkAndAddMenuId("oracle_vm_manager_storage", VCAction.MANAGE_STORAGE_OVM_MANAGER);
    checkAndAddMenuId("oracle_vm_manager_yum_rep", VCAction.MANAGE_YUM_OVM_MANAGER);
    checkAndAddMenuId("oracle_vm_manager_ntp_servers", VCAction.MANAGE_NTP_CONFIGURATION_OVM_MANAGER);
    checkAndAddMenuId("oracle_vm_manager_storage_rep", VCAction.MANAGE_STORAGE_REPOS_OVM_MANAGER);

    //Zone actions
    checkAndAddMenuId("oracle_vm_zone_members", VCAction.MANAGE_MEMBERS_ZONE);
    checkAndAddMenuId("oracle_vm_zone_edit", VCAction.EDIT_ZONE);
    checkAndAddMenuId("oracle_vm_zone_delete", VCAction.REMOVE_ZONE);
    checkAndAddMenuId("oracle_vm_zone_removetgt", VCAction.REMOVETGT_ZONE);
    checkAndAddMenuId("oracle_vm_zone_create_vsp", VCAction.CREATE_VIRTUAL_SERVER_POOL);
    // Zone network and storage items reuse the OVM manager actions, in the same way that the zone
    // and manager create-pool items share CREATE_VIRTUAL_SERVER_POOL.
    checkAndAddMenuId("oracle_vm_zone_network_main", VCAction.MANAGE_NETWORK_OVM_MANAGER);
    checkAndAddMenuId("oracle_vm_zone_storage", VCAction.MANAGE_STORAGE_OVM_MANAGER);
    checkAndAddMenuId("oracle_vm_zone_storage_rep", VCAction.MANAGE_STORAGE_REPOS_OVM_MANAGER);
    checkAndAddMenuId("oracle_vm_zone_deploy_assembly", VCAction.DEPLOY_ASSEMBLY_ZONE);
    checkAndAddMenuId("oracle_vm_zone_deploy_template", VCAction.DEPLOY_TEMPLATE_ZONE);
    checkAndAddMenuId("oracle_vm_zone_deploy_iso", VCAction.DEPLOY_ISO_ZONE);
    checkAndAddMenuId("oracle_vm_zone_deploy_pxe", VCAction.DEPLOY_PXE_ZONE);
    checkAndAddMenuId("oracle_vm_zone_import_vm", VCAction.IMPORT_VM_ZONE);

    //Virtual Server Pool actions
    checkAndAddMenuId("oracle_vm_server_pool_members", VCAction.MANAGE_MEMBERS_VIRTUAL_SERVER_POOL);
    checkAndAddMenuId("oracle_vm_server_pool_edit", VCAction.EDIT_VIRTUAL_SERVER_POOL);
    checkAndAddMenuId("oracle_vm_server_pool_remove", VCAction.REMOVE_VIRTUAL_SERVER_POOL);
    checkAndAddMenuId("oracle_vm_server_pool_removetgt", VCAction.REMOVETGT_VIRTUAL_SERVER_POOL);
    checkAndAddMenuId("oracle_vm_server_pool_refresh", VCAction.REFRESH_VIRTUAL_SERVER_POOL);
    checkAndAddMenuId("oracle_vm_server_pool_manage_ovm_policies", VCAction.MANAGE_OVM_POLICIES_VIRTUAL_SERVER_POOL);
    checkAndAddMenuId("oracle_vm_server_pool_deploy_assembly", VCAction.DEPLOY_ASSEMBLY_VIRTUAL_SERVER_POOL);
    checkAndAddMenuId("oracle_vm_server_pool_deploy_template", VCAction.DEPLOY_TEMPLATE_VIRTUAL_SERVER_POOL);
    checkAndAddMenuId("oracle_vm_server_pool_deploy_iso", VCAction.DEPLOY_ISO_VIRTUAL_SERVER_POOL);
    checkAndAddMenuId("oracle_vm_server_pool_deploy_pxe", VCAction.DEPLOY_PXE_VIRTUAL_SERVER_POOL);
    checkAndAddMenuId("oracle_vm_server_pool_events", VCAction.MANAGE_OVM_EVENTS_VIRTUAL_SERVER_POOL);
    checkAndAddMenuId("oracle_vm_server_pool_import_vm", VCAction.IMPORT_VM_VIRTUAL_SERVER_POOL);

    //Virtual Server actions
    checkAndAddMenuId("oracle_vm_server_members", VCAction.MANAGE_MEMBERS_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_server_edit", VCAction.EDIT_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_server_deregister", VCAction.DEREGISTER_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_server_removetgt", VCAction.REMOVETGT_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_server_start_mntr", VCAction.START_MAINTENANCE_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_server_stop_mntr", VCAction.STOP_MAINTENANCE_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_server_live_migrate_all_gvm", VCAction.LIVE_MIGRATE_ALL_GUEST_VM);
    checkAndAddMenuId("oracle_vm_server_update", VCAction.UPGRADE_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_server_start", VCAction.START_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_server_stop", VCAction.STOP_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_server_restart", VCAction.REBOOT_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_server_rediscover", VCAction.REDISCOVER_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_server_deploy_assembly", VCAction.DEPLOY_ASSEMBLY_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_server_deploy_template", VCAction.DEPLOY_TEMPLATE_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_server_deploy_iso", VCAction.DEPLOY_ISO_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_server_deploy_pxe", VCAction.DEPLOY_PXE_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_server_events", VCAction.MANAGE_OVM_EVENTS_VIRTUAL_SERVER);
    checkAndAddMenuId("oracle_vm_server_import_vm", VCAction.IMPORT_VM_VIRTUAL_SERVER);

    //Guest VM actions
    checkAndAddMenuId("oracle_vm_guest_edit", VCAction.EDIT_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_remove", VCAction.DELETE_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_removetgt", VCAction.REMOVETGT_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_live_migrate", VCAction.LIVE_MIGRATE_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_move", VCAction.MOVE_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_clone", VCAction.CLONE_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_save_as_template", VCAction.SAVE_AS_TEMPLATE_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_export_as_virtual_appliance", VCAction.EXPORT_AS_VIRTUALAPPLIANCE_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_manage_snapshot", VCAction.MANAGE_SNAPSHOT_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_start", VCAction.START_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_stop", VCAction.STOP_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_power_off", VCAction.POWER_OFF_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_suspend", VCAction.SUSPEND_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_resume", VCAction.RESUME_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_launch_console", VCAction.LAUNCH_CONSOLE_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_refresh", VCAction.REFRESH_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_reboot", VCAction.REBOOT_GUEST_VM);
    checkAndAddMenuId("oracle_vm_guest_events", VCAction.MANAGE_OVM_EVENTS_VIRTUAL_GUEST);

    //Assembly actions
    checkAndAddMenuId("oracle_assembly_instance_start", VCAction.START_ASSEMBLY_INSTANCE);
    checkAndAddMenuId("oracle_assembly_instance_stop", VCAction.STOP_ASSEMBLY_INSTANCE);
    checkAndAddMenuId("oracle_assembly_instance_delete", VCAction.DELETE_ASSEMBLY_INSTANCE);
    checkAndAddMenuId("oracle_assembly_instance_addnodes", VCAction.ADD_ASSEMBLY_NODES);

    //Tier actions
    checkAndAddMenuId("oracle_tier_instance_start", VCAction.START_TIER_INSTANCE);
    checkAndAddMenuId("oracle_tier_instance_stop", VCAction.STOP_TIER_INSTANCE);
    checkAndAddMenuId("oracle_tier_instance_scale_up", VCAction.SCALE_UP_TIER_INSTANCE);
    checkAndAddMenuId("oracle_tier_instance_scale_down", VCAction.SCALE_DOWN_TIER_INSTANCE);
    checkAndAddMenuId("oracle_tier_instance_delete", VCAction.DELETE_TIER_INSTANCE);

    //ZFS Storage Appliance
    checkAndAddMenuId("vt_pca_ext_zfs_appliance", VCAction.PCA_ASSOCIATE_EXT_ZFS);

    //Exalogic Target Actions
    checkAndAddMenuId("oracle_exalogic_import_rep", VCAction.MANAGE_ASSEMBLY);

    
  }

  /**
   * Adds the menu id to the action map unless it is already present.
   */
  private static void checkAndAddMenuId(String menuId, VCAction vcAction)
  {
    // The first registration wins: a repeated id keeps its earlier action, and the duplicate is
    // only logged.
    if (!vcMenuIdActionMap.containsKey(menuId))
      vcMenuIdActionMap.put(menuId, vcAction);
    else
      _logger.severe("Error - menuId already exists" + menuId, new Object[0]);
  }
  
  /**
   * With no initializer on this field, the map the static block assigned is kept; an initializer
   * here would run after that block and replace it.
   */
  private static Map<String, VCAction> vcMenuIdActionMap;
  
  private static final Logger _logger = Logger.getLogger(VTTargetMenuHandler.class);
  
}
