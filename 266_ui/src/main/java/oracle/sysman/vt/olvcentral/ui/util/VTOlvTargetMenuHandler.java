package oracle.sysman.vt.olvcentral.ui.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommand;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.olvservice.common.util.VCOlvAction;
import oracle.sysman.vt.olvcentral.model.home.applicationModule.VTOlvHomeDataStore;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTargetImpl;
import oracle.sysman.vt.olvcentral.ui.exception.VCOlvException;
import oracle.sysman.vt.olvcentral.ui.view.VCOlvActionRetVal;

/**
 * Class to handle menu item selection for OLV targets.
 * It retrieves the selected target and redirects call to required action class.
 */
public class VTOlvTargetMenuHandler extends EMMenuCommand {

  /**
   * One data store per handler instance, used only to look up the selected target's guid.
   */
  private VTOlvHomeDataStore vtOlvHomeDataStore = new VTOlvHomeDataStore();
  /**
   * Filled once by the static block and only read afterwards.
   */
  private static Map <String, VCOlvAction> vcMenuIdActionMap;
  private static final Logger _logger = Logger.getLogger(VTOlvTargetMenuHandler.class);

  static {
    // Populate map at class load time so we have populated map when using it in execute
    populateVcMenuIdActionMap();
  }
  @Override
  public EMMenuItem getMenuItem(EMContext emContext) {
    return super.getMenuItem(emContext);
  }

  /**
   * Overridden method to handle menu clicks.
   */
  @Override
  public EMMenuCommandResult execute(EMContext emContext) {
    // The menu id chooses the action; ids with no map entry give a null action.
    EMMenuItem menuItem = super.getMenuItem(emContext);
    String menuId = menuItem.getId();
    // Manager is created per click with the current user's locale, so messages follow that locale.
    VCOlvActionManager vcMgr = new VCOlvActionManager(VtOlvCentralUiUtil.getCurrentUserLocale());
    List<VTOlvTarget> vtTargetList = getSelectedTargets(emContext);
    EMMenuCommandResult result = new EMMenuCommandResult();

    // An empty list means the guid lookup failed; no action runs and the result has no outcome.
    if (vtTargetList != null && vtTargetList.size() > 0) {

      String m_outcomeToNavigate = null;
      VCOlvAction action = vcMenuIdActionMap.get(menuId);
      
      try {
                
        // Throws VCOlvException when the action is not allowed, so performAction only runs on
        // permitted actions.
        vcMgr.canPerformActionEx(action, vtTargetList); // Check if action can be performed and throw exn if not
        VCOlvActionRetVal vcRetVal = vcMgr.performAction(action, vtTargetList);
        m_outcomeToNavigate = vcRetVal.getNavigationURL();
      
      } catch (VCOlvException e) {
        
        // The header is shown as both the summary and the detail of the dialog.
        String msg = e.getDisplayMessageHeader(); // the header contains the root cause msg
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR , msg, msg, true);
        // Only the first target is logged; the list holds at most one entry.
        _logger.severe("Error performing action on " + vtTargetList.get(0).getTargetName() + vtTargetList.get(0).getTargetType(), new Object[] {});
        }  
      
      catch (Exception e) {
        // Any other failure is logged and shown in a dialog, and the outcome stays null.
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtOlvCentralUiUtil.getVtOlvCentralUIRsc(), "INTERNAL_ERROR", "INTERNAL_ERROR");
        _logger.severe("Error performing action on " + vtTargetList.get(0).getTargetName() + vtTargetList.get(0).getTargetType(), e);
        }  
      // A null outcome leaves the user on the current page.
      result.setActionOutcome(m_outcomeToNavigate);
        return result;   
   } else {
      _logger.severe("Error target information. menuId = " + menuId, new Object[] {});
          return result;  
   }
  }

  /**
   * returns Target Information about selected target.
   * @param emContext EMContext
   * @return list holding the selected VTOlvTarget, empty if its guid could not be retrieved
   */
  private List<VTOlvTarget> getSelectedTargets(EMContext emContext) {
    // The selection is the page's own target, so the list never holds more than one entry.
    String target = emContext.getPageContext().getName();
    String targetType = emContext.getPageContext().getType();
    ArrayList vtOlvTargetList = new ArrayList();
    VTOlvTargetImpl vtOlvTarget = new VTOlvTargetImpl(target, targetType);
    String targetGuid = null;
    try {
      // The cloud target is looked up without name and type, and falls back to
      // OLV_CLOUD_TARGET_GUID when none is stored.
      if (VTOlvCentralUIConstants.TARGET_TYPE_ORACLE_VT_OLV_CLOUD.equals(targetType)) {
        targetGuid  = vtOlvHomeDataStore.getOlvCloudTargetGuid();
        if (targetGuid == null) {
          targetGuid = VTOlvCentralUIConstants.OLV_CLOUD_TARGET_GUID;
          }
      } else {
        // A null guid here is still set and added; only a thrown error gives an empty list.
        targetGuid = vtOlvHomeDataStore.getTargetGuid(target, targetType);
      }
    vtOlvTarget.setTargetGuid(targetGuid);     
    } catch (Throwable e) {
      _logger.severe("Error getting guid for target " + target + " and type " + targetType, e);
       // Any Throwable gives an empty list, which execute treats as no selection.
       return vtOlvTargetList;
    }
    vtOlvTargetList.add(vtOlvTarget);
    return vtOlvTargetList;
  }
  
  /**
   * Populates a map of menu id and vcAction.
   */
  private static void populateVcMenuIdActionMap() {
        // Built once from the static block; entries are only added here.
        vcMenuIdActionMap = new HashMap <String, VCOlvAction>();

        // Register OLV Manager
        checkAndAddMenuId("oracle_vt_olv_cloud_olv_reg", VCOlvAction.REGISTER_OLV_MANAGER); 
       
        // Manage members
        checkAndAddMenuId("oracle_vt_olv_cloud_members", VCOlvAction.MANAGE_MEMBERS_OLV_CLOUD); 
        
        // Menu ids must be unique; a repeated id keeps its first action.
        checkAndAddMenuId("olv_manager_members", VCOlvAction.MANAGE_MEMBERS_OLV_MANAGER); 
        // Edit OLV Manager
        checkAndAddMenuId("olv_manager_edit", VCOlvAction.EDIT_OLV_MANAGER); 
        
        // Synchronize Repository
        checkAndAddMenuId("olv_manager_sync", VCOlvAction.SYNC_OLV_MANAGER); 
                
        // De-register
        checkAndAddMenuId("olv_manager_deregister", VCOlvAction.DEREGISTER_OLV_MANAGER); 
        
        // Network
        checkAndAddMenuId("olv_manager_network", VCOlvAction.MANAGE_NETWORK_OLV_MANAGER); 
        
        // Storage
        checkAndAddMenuId("olv_manager_storage", VCOlvAction.MANAGE_STORAGE_OLV_MANAGER); 
                
                
        // Manage members W.R.T data center
        checkAndAddMenuId("olv_datacenter_members", VCOlvAction.MANAGE_MEMBERS_DATACENTER); 
          
        // Remove target for data center
        checkAndAddMenuId("olv_datacenter_removetgt", VCOlvAction.REMOVETGT_DATACENTER);
           
        // Manage members cluster membership
        checkAndAddMenuId("olv_cluster_members", VCOlvAction.MANAGE_MEMBERS_CLUSTER); 
        
          
        //  remove target for cluster
        checkAndAddMenuId("olv_cluster_removetgt", VCOlvAction.REMOVETGT_CLUSTER);
                
        // Manage members virtual server membership
        checkAndAddMenuId("olv_server_members", VCOlvAction.MANAGE_MEMBERS_VIRTUAL_SERVER); 
        //  remove target for virtual server
         checkAndAddMenuId("olv_server_removetgt", VCOlvAction.REMOVETGT_VIRTUAL_SERVER);
          
        //  remove target for guest VM
        checkAndAddMenuId("olv_guest_removetgt", VCOlvAction.REMOVETGT_GUEST_VM);

      }

 /**
   * Logs an error if menuId already exists, else adds <menuId,vcAction> into vcMenuIdActionMap.
 * @param menuId
 * @param vcAction
 */
  private static void checkAndAddMenuId(String menuId, VCOlvAction vcAction) {
    // Duplicate ids are logged, not thrown, so class loading still succeeds.
    if (!vcMenuIdActionMap.containsKey(menuId)) {
        vcMenuIdActionMap.put(menuId, vcAction);
      } else {
        _logger.severe("Error - menuId already exists" + menuId, new Object[] {});
      }
    }
  }
