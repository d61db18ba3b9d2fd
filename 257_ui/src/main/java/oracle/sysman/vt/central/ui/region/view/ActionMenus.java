/*
 * Builds one action menu per target type and an id index over every menu item, then switches each
 * item on or off to match the current selection. The constructor fills m_actionMenu with eight
 * HandleActionMenu objects keyed by type string and then indexes their items by id in m_menuItems,
 * so both maps hold the same MenuItem objects. A menuRenderer call walks all eight menus, decides
 * each action item's enabled flag from the selection count, the type mismatch flag, the selected
 * type, the license state and, in the four-argument form, VCActionManager. It then picks the
 * context menu for the selected type, which getContextMenu and getRenderContextMenu report until
 * the next render call.
 */
package oracle.sysman.vt.central.ui.region.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.central.ui.view.MenuItem;
import oracle.sysman.vt.central.ui.view.VCActionManager;

/**
 * Holds mutable render state: each menuRenderer call overwrites the enabled flags and the context
 * menu left by the previous call.
 */
public class ActionMenus {
    /**
     * Keys are the target type strings that menuRenderer compares against each action's target
     * type; the constructor puts exactly eight entries.
     */
    HashMap <String, HandleActionMenu> m_actionMenu;
    /**
     * Item id to MenuItem, spanning all menus, splitter entries included; an id repeated across
     * menus would keep whichever entry the HashMap iteration reached last.
     */
    private HashMap<String,MenuItem> m_menuItems ;
    /**
     * Only the four-argument menuRenderer sets this; the three-argument form leaves the previous
     * selection in place.
     */
    private List<VTTarget> m_selectedTargets;
    /**
     * Items of the menu for the last rendered type, null after a render with a type mismatch, and
     * an empty list before any render.
     */
    private List<MenuItem> m_contextMenu ;
    Locale locale = Locale.getDefault();
    /**
     * Built during field initialization with the default locale taken when the object is created,
     * before the constructor body runs.
     */
    VCActionManager  vcActionManager =  new VCActionManager (locale);
    
    public ActionMenus() {

        m_actionMenu = new HashMap<String,HandleActionMenu>();
        m_menuItems = new HashMap<String,MenuItem>();
        // Each key here must match the strings used by menuRenderer and the getters, or their map
        // lookups return null.
        m_actionMenu.put("oracle_vm_cloud", prepareCloudActionMenu());
        m_actionMenu.put("oracle_vm_manager", prepareOvmManagerActionMenu());
        m_actionMenu.put("oracle_vm_zone", prepareZoneActionMenu());
        m_actionMenu.put("oracle_vm_server_pool",prepareVSPActionMenu());
        m_actionMenu.put("oracle_vm_server",prepareVSActionMenu());
        m_actionMenu.put("oracle_vm_guest",prepareGVMActionMenu());
        m_actionMenu.put("oracle_assembly_instance",prepareAssemblyInstanceActionMenu());
        m_actionMenu.put("oracle_tier_instance",prepareTierInstanceActionMenu());
        // Starting with an empty list makes getRenderContextMenu return false until a render picks
        // a type.
        m_contextMenu = new ArrayList<MenuItem>();
        // Must run after every menu is put into m_actionMenu, since it only indexes the items
        // already present.
        prepareAllMenuItems();
    }

    /**
     * Copies every item of every menu into m_menuItems by id, storing references rather than
     * copies.
     */
    private void prepareAllMenuItems() {
        Iterator itr = m_actionMenu.entrySet().iterator();
        while(itr.hasNext()){
            Map.Entry entry = (Map.Entry)itr.next();
            HandleActionMenu menu = (HandleActionMenu)entry.getValue();
            for(MenuItem mi: menu.getMenuItems()){
                m_menuItems.put(mi.getId(), mi);
            }
        }
    }

    /**
     * Returns null for an unknown id; the returned item is shared with its menu, so it carries the
     * enabled flag from the latest render.
     */
    public MenuItem getMenuItem(String id){
        return m_menuItems.get(id);
    }


    /**
     * Re-evaluates every menu, not just the one for type, so actions of other types whose select
     * type needs a matching type end up disabled; for example, with type "oracle_vm_guest" a
     * server action with select type 2 fails its type check. When type is non-empty it must be one
     * of the eight keys, because its menu is fetched without a null check.
     */
    public void menuRenderer(int count, boolean misMatch,String type) {
        List<MenuItem> menu;
        menu = m_actionMenu.get("oracle_vm_cloud").getMenuItems(); // This list contains the complete set of actions for VM cloud
        internalMenuRenderer(menu, count,misMatch,type);
        menu = m_actionMenu.get("oracle_vm_manager").getMenuItems();
        internalMenuRenderer(menu, count,misMatch,type);
        menu = m_actionMenu.get("oracle_vm_zone").getMenuItems();
        internalMenuRenderer(menu, count,misMatch,type);
        menu = m_actionMenu.get("oracle_vm_server_pool").getMenuItems();
        internalMenuRenderer(menu, count,misMatch,type);
        menu = m_actionMenu.get("oracle_vm_server").getMenuItems();
        internalMenuRenderer(menu, count,misMatch,type);
        menu = m_actionMenu.get("oracle_vm_guest").getMenuItems();
        internalMenuRenderer(menu, count,misMatch,type);
        menu = m_actionMenu.get("oracle_assembly_instance").getMenuItems();
        internalMenuRenderer(menu, count,misMatch,type);
        menu = m_actionMenu.get("oracle_tier_instance").getMenuItems();
        internalMenuRenderer(menu, count,misMatch,type);
        
        // With no mismatch but a null or empty type, m_contextMenu keeps whatever the previous
        // render left.
        if(!misMatch){
        	if(type != null && type.length() > 0)
        	m_contextMenu = m_actionMenu.get(type).getMenuItems();
        }else{
        	// A mixed selection gets no context menu, so getRenderContextMenu then returns false.
        	m_contextMenu = null;
        }
        
    }
    
    /**
     * Same flow as the three-argument form, but stores the selection first and passes it on, so
     * that VCActionManager can further restrict items that pass the count check.
     */
    public void menuRenderer(int count, boolean misMatch,String type, List<VTTarget> selectedTargets) {
        this.m_selectedTargets = selectedTargets;
        List<MenuItem> menu;
        menu = m_actionMenu.get("oracle_vm_cloud").getMenuItems(); // This list contains the complete set of actions for VM cloud
        internalMenuRenderer(menu, count,misMatch,type, this.m_selectedTargets);
        menu = m_actionMenu.get("oracle_vm_manager").getMenuItems();
        internalMenuRenderer(menu, count,misMatch,type, this.m_selectedTargets);
        menu = m_actionMenu.get("oracle_vm_zone").getMenuItems();
        internalMenuRenderer(menu, count,misMatch,type, this.m_selectedTargets);
        menu = m_actionMenu.get("oracle_vm_server_pool").getMenuItems();
        internalMenuRenderer(menu, count,misMatch,type, this.m_selectedTargets);
        menu = m_actionMenu.get("oracle_vm_server").getMenuItems();
        internalMenuRenderer(menu, count,misMatch,type, this.m_selectedTargets);
        menu = m_actionMenu.get("oracle_vm_guest").getMenuItems();
        internalMenuRenderer(menu, count,misMatch,type, this.m_selectedTargets);
        menu = m_actionMenu.get("oracle_assembly_instance").getMenuItems();
        internalMenuRenderer(menu, count,misMatch,type, this.m_selectedTargets);
        menu = m_actionMenu.get("oracle_tier_instance").getMenuItems();
        internalMenuRenderer(menu, count,misMatch,type, this.m_selectedTargets);
        
        if(!misMatch){
        	if(type != null && type.length() > 0)
        	m_contextMenu = m_actionMenu.get(type).getMenuItems();
        }else{
        	m_contextMenu = null;
        }
        
    }

    /**
     * Changes only items whose isVCAction is true, so any item for which it is false keeps its
     * current flag.
     */
    private void internalMenuRenderer(List<MenuItem> menu, int count, boolean misMatch, String type) {
        for ( int i=0; i < menu.size();i++){
        	 MenuItem m = menu.get(i);
        	 if (m.isVCAction()){
        		 boolean isEnabled = validSelectedCount(m,count,misMatch,type);
        		 // The three deploy-assembly actions are handled separately because they also
        		 // depend on the product license.
        		 if (VCAction.DEPLOY_ASSEMBLY_ZONE.equals(m.getVCAction()) || 
        		 	 VCAction.DEPLOY_ASSEMBLY_VIRTUAL_SERVER_POOL.equals(m.getVCAction()) || 
        		 	 VCAction.DEPLOY_ASSEMBLY_VIRTUAL_SERVER.equals(m.getVCAction())){

        			 // Without a license these stay disabled even when the count rule allows them;
        			 // with one they follow the count rule.
        			 if(!VtCentralUiUtil.isLicensed())
        				 m.setIsEnabled(false);
        			 else  
        				 m.setIsEnabled(isEnabled);

        		 }
        		 else
        			 m.setIsEnabled(isEnabled);

        	 }
        }
    }

    /**
     * Decides enablement from the select type alone; any select type besides 1, 2, 4 and 5 falls
     * through and is enabled. Example: select type 4, count 3, no mismatch and a matching target
     * type gives true, while the same selection with misMatch set gives false. Select type 5 also
     * accepts count 0, but it still needs type to equal the action's target type.
     */
    private boolean validSelectedCount(MenuItem menuItem,int count, boolean misMatch, String type){
        // Select types: 1 = always enabled, 2 = exactly one of the action's target type,
        // 5 = at most one of that type, 4 = at least one, all of that type
        VCAction vcAction =  menuItem.getVCAction();
        if (vcAction.getSelectType() == 1){
        	return true;
        }
        if(vcAction.getSelectType() == 2){
            return (count == 1 && vcAction.getTargetType().equals(type));
        }
        if(vcAction.getSelectType() == 5){
            return (count <= 1 && vcAction.getTargetType().equals(type));
        }
        if(vcAction.getSelectType() == 4){
            return (count >= 1 && !misMatch && vcAction.getTargetType().equals(type));
        }
        return true;
    }
    /**
     * Calls canPerformAction only when the count rule has already passed, so items that are
     * disabled by count never reach VCActionManager.
     */
    private void internalMenuRenderer(List<MenuItem> menu, int count, boolean misMatch, String type, List<VTTarget> selectedTargets){
        for ( int i=0; i < menu.size();i++){
            MenuItem m = menu.get(i);
            if (m.isVCAction()){
            	boolean isEnabled = validSelectedCount(m,count,misMatch,type);
            	if (isEnabled) {
            		isEnabled = vcActionManager.canPerformAction(m.getVCAction(), selectedTargets);
            	}
            	// The license gate runs last, so an unlicensed deploy-assembly action is disabled
            	// whatever canPerformAction returned.
            	if (VCAction.DEPLOY_ASSEMBLY_ZONE.equals(m.getVCAction()) || 
            		VCAction.DEPLOY_ASSEMBLY_VIRTUAL_SERVER_POOL.equals(m.getVCAction()) ||
            		VCAction.DEPLOY_ASSEMBLY_VIRTUAL_SERVER.equals(m.getVCAction()))
            	{
            			if(!VtCentralUiUtil.isLicensed())
            				m.setIsEnabled(false);
            			else 
            				m.setIsEnabled(isEnabled);
            	}
            	else
            		m.setIsEnabled(isEnabled);
            }
        }
    }


    /**
     * Returns the cloud menu built in the constructor; this and the seven getters below it read
     * m_actionMenu by a fixed key.
     */
    public HandleActionMenu getCloudMenu() {
        return m_actionMenu.get("oracle_vm_cloud");
    }

    public HandleActionMenu getOvmManagerMenu() {
        return m_actionMenu.get("oracle_vm_manager");
    }

    public HandleActionMenu getZoneMenu() {
        return m_actionMenu.get("oracle_vm_zone");
    }

    public HandleActionMenu getVSPMenu() {
        return m_actionMenu.get("oracle_vm_server_pool");
    }

    public HandleActionMenu getVSMenu() {
        return m_actionMenu.get("oracle_vm_server");
    }

    public HandleActionMenu getGVMMenu() {
        return m_actionMenu.get("oracle_vm_guest");
    }

    public HandleActionMenu getAssemblyInstanceMenu() {
        return m_actionMenu.get("oracle_assembly_instance");
    }

    public HandleActionMenu getTierInstanceMenu() {
        return m_actionMenu.get("oracle_tier_instance");
    }

    /**
     * Each MenuItem gets an action, an id that is unique within these menus and that m_menuItems
     * indexes, and an empty third argument for an ordinary entry.
     */
    private HandleActionMenu prepareCloudActionMenu() {
        List<MenuItem> CloudActionMenu = new ArrayList<MenuItem>();
        CloudActionMenu.add(new MenuItem(VCAction.REGISTER_OVM_MANAGER, "c_rom",""));
        CloudActionMenu.add(new MenuItem(VCAction.MANAGE_MEMBERS_CLOUD, "c_mmom",""));
        CloudActionMenu.add(new MenuItem(VCAction.SETUP_INFRA_CLOUD, "c_inom",""));
        return new HandleActionMenu(CloudActionMenu, "oracle_vm_cloud");
    }

    private HandleActionMenu prepareOvmManagerActionMenu() {
        List<MenuItem> OvmManagerActionMenu = new ArrayList<MenuItem>();
        OvmManagerActionMenu.add(new MenuItem(VCAction.MANAGE_MEMBERS_OVM_MANAGER, "o_mmom",""));
        OvmManagerActionMenu.add(new MenuItem(VCAction.EDIT_OVM_MANAGER, "o_eom",""));
        OvmManagerActionMenu.add(new MenuItem(VCAction.SYNC_OVM_MANAGER, "o_som",""));
        OvmManagerActionMenu.add(new MenuItem(VCAction.DEREGISTER_OVM_MANAGER, "o_dom",""));
        // A separator entry: empty action, its own id, and "splitter" as the third argument; it is
        // still indexed by id like any other item.
        OvmManagerActionMenu.add(new MenuItem("", "o_s1","splitter"));
        OvmManagerActionMenu.add(new MenuItem(VCAction.CREATE_ZONE, "o_cz",""));
        OvmManagerActionMenu.add(new MenuItem(VCAction.CREATE_VIRTUAL_SERVER_POOL , "o_cvsp",""));
        OvmManagerActionMenu.add(new MenuItem(VCAction.DISCOVER_VIRTUAL_SERVER, "o_dvs",""));
        OvmManagerActionMenu.add(new MenuItem(VCAction.MANAGE_UNOWNED_VIRTUAL_SERVER, "o_muvs",""));
        OvmManagerActionMenu.add(new MenuItem("", "o_s2","splitter"));
        OvmManagerActionMenu.add(new MenuItem(VCAction.MANAGE_NETWORK_OVM_MANAGER, "o_mnom",""));
        OvmManagerActionMenu.add(new MenuItem(VCAction.MANAGE_STORAGE_OVM_MANAGER, "o_msom",""));
        OvmManagerActionMenu.add(new MenuItem(VCAction.MANAGE_STORAGE_REPOS_OVM_MANAGER, "o_msrom",""));
        OvmManagerActionMenu.add(new MenuItem(VCAction.MANAGE_YUM_OVM_MANAGER, "o_myom",""));
        OvmManagerActionMenu.add(new MenuItem(VCAction.MANAGE_NTP_CONFIGURATION_OVM_MANAGER, "o_mncom",""));
        return new HandleActionMenu(OvmManagerActionMenu, "oracle_vm_manager");
    }

    /**
     * Holds DEPLOY_ASSEMBLY_ZONE, one of the three license-gated actions.
     */
    private HandleActionMenu prepareZoneActionMenu() {
        List<MenuItem> ZoneActionMenu = new ArrayList<MenuItem>();
        ZoneActionMenu.add(new MenuItem(VCAction.MANAGE_MEMBERS_ZONE, "z_mmz",""));
        ZoneActionMenu.add(new MenuItem(VCAction.EDIT_ZONE, "z_ez",""));
        ZoneActionMenu.add(new MenuItem(VCAction.REMOVE_ZONE, "z_rz",""));
        ZoneActionMenu.add(new MenuItem(VCAction.REMOVETGT_ZONE, "z_rtgtz",""));
        ZoneActionMenu.add(new MenuItem("", "z_s1","splitter"));
        ZoneActionMenu.add(new MenuItem(VCAction.DEPLOY_ASSEMBLY_ZONE, "z_daz",""));
        ZoneActionMenu.add(new MenuItem(VCAction.DEPLOY_TEMPLATE_ZONE, "z_dtz",""));
        ZoneActionMenu.add(new MenuItem(VCAction.DEPLOY_ISO_ZONE, "action_DEPLOY_ISO_ZONE",""));
        ZoneActionMenu.add(new MenuItem(VCAction.DEPLOY_PXE_ZONE, "action_DEPLOY_PXE_ZONE",""));
        ZoneActionMenu.add(new MenuItem(VCAction.IMPORT_VM_ZONE, "action_IMPORT_VM_ZONE",""));
        return new HandleActionMenu(ZoneActionMenu, "oracle_vm_zone");
    }

    /**
     * Holds DEPLOY_ASSEMBLY_VIRTUAL_SERVER_POOL, which is license-gated in both renderers.
     */
    private HandleActionMenu prepareVSPActionMenu() {
        List<MenuItem> VSPActionMenu = new ArrayList<MenuItem>();
        VSPActionMenu.add(new MenuItem(VCAction.MANAGE_MEMBERS_VIRTUAL_SERVER_POOL, "p_mmvsp",""));
        VSPActionMenu.add(new MenuItem(VCAction.EDIT_VIRTUAL_SERVER_POOL, "p_evsp",""));
        VSPActionMenu.add(new MenuItem(VCAction.REMOVE_VIRTUAL_SERVER_POOL, "p_rmvsp",""));
        VSPActionMenu.add(new MenuItem(VCAction.REMOVETGT_VIRTUAL_SERVER_POOL, "p_rvsp",""));
        VSPActionMenu.add(new MenuItem(VCAction.MANAGE_OVM_POLICIES_VIRTUAL_SERVER_POOL, "p_plcvsp",""));
        VSPActionMenu.add(new MenuItem("", "p_s1","splitter"));
        VSPActionMenu.add(new MenuItem(VCAction.DEPLOY_ASSEMBLY_VIRTUAL_SERVER_POOL, "p_davsp",""));
        VSPActionMenu.add(new MenuItem(VCAction.DEPLOY_TEMPLATE_VIRTUAL_SERVER_POOL, "p_dtvsp",""));
        VSPActionMenu.add(new MenuItem(VCAction.DEPLOY_ISO_VIRTUAL_SERVER_POOL, "action_DEPLOY_ISO_VIRTUAL_SERVER_POOL",""));
        VSPActionMenu.add(new MenuItem(VCAction.DEPLOY_PXE_VIRTUAL_SERVER_POOL, "action_DEPLOY_PXE_VIRTUAL_SERVER_POOL",""));
        VSPActionMenu.add(new MenuItem(VCAction.IMPORT_VM_VIRTUAL_SERVER_POOL, "action_IMPORT_VM_VIRTUAL_SERVER_POOL",""));
        return new HandleActionMenu(VSPActionMenu, "oracle_vm_server_pool");
    }

    /**
     * Holds DEPLOY_ASSEMBLY_VIRTUAL_SERVER, the third license-gated action, along with three
     * separators.
     */
    private HandleActionMenu prepareVSActionMenu() {
        List<MenuItem> VSActionMenu = new ArrayList<MenuItem>();
        VSActionMenu.add(new MenuItem(VCAction.MANAGE_MEMBERS_VIRTUAL_SERVER, "s_mmvs",""));
        VSActionMenu.add(new MenuItem(VCAction.EDIT_VIRTUAL_SERVER, "s_evs",""));
        VSActionMenu.add(new MenuItem(VCAction.DEREGISTER_VIRTUAL_SERVER, "s_dvs",""));
        VSActionMenu.add(new MenuItem(VCAction.REMOVETGT_VIRTUAL_SERVER, "s_rtgtvs",""));
        VSActionMenu.add(new MenuItem(VCAction.START_MAINTENANCE_VIRTUAL_SERVER, "s_srtmvs",""));
        VSActionMenu.add(new MenuItem(VCAction.STOP_MAINTENANCE_VIRTUAL_SERVER, "s_stpmvs",""));
        VSActionMenu.add(new MenuItem(VCAction.UPGRADE_VIRTUAL_SERVER, "s_updtvs",""));
        VSActionMenu.add(new MenuItem("", "s_s2","splitter"));
        VSActionMenu.add(new MenuItem(VCAction.START_VIRTUAL_SERVER, "s_stavs",""));
        VSActionMenu.add(new MenuItem(VCAction.STOP_VIRTUAL_SERVER, "s_stovs",""));
        VSActionMenu.add(new MenuItem(VCAction.REBOOT_VIRTUAL_SERVER, "s_rvs",""));
        VSActionMenu.add(new MenuItem(VCAction.REDISCOVER_VIRTUAL_SERVER, "s_redvs",""));
        VSActionMenu.add(new MenuItem("", "s_s3","splitter"));
        VSActionMenu.add(new MenuItem(VCAction.DEPLOY_ASSEMBLY_VIRTUAL_SERVER, "s_das",""));
        VSActionMenu.add(new MenuItem(VCAction.DEPLOY_TEMPLATE_VIRTUAL_SERVER, "s_dts",""));
        VSActionMenu.add(new MenuItem(VCAction.DEPLOY_ISO_VIRTUAL_SERVER, "action_DEPLOY_ISO_VIRTUAL_SERVER",""));
        VSActionMenu.add(new MenuItem(VCAction.DEPLOY_PXE_VIRTUAL_SERVER, "action_DEPLOY_PXE_VIRTUAL_SERVER",""));
        VSActionMenu.add(new MenuItem(VCAction.IMPORT_VM_VIRTUAL_SERVER, "action_IMPORT_VM_VIRTUAL_SERVER",""));
        return new HandleActionMenu(VSActionMenu, "oracle_vm_server");
    }
    /**
     * Guest menu with two separators dividing its item groups.
     */
    private HandleActionMenu prepareGVMActionMenu() {
        List<MenuItem> GVMActionMenu = new ArrayList<MenuItem>();
        GVMActionMenu.add(new MenuItem(VCAction.EDIT_GUEST_VM, "g_eg",""));
        GVMActionMenu.add(new MenuItem(VCAction.DELETE_GUEST_VM, "g_dg",""));
        GVMActionMenu.add(new MenuItem(VCAction.REMOVETGT_GUEST_VM, "g_rg",""));
        GVMActionMenu.add(new MenuItem("", "g_s1","splitter"));
        GVMActionMenu.add(new MenuItem(VCAction.LIVE_MIGRATE_GUEST_VM, "g_lmg",""));
        GVMActionMenu.add(new MenuItem(VCAction.MOVE_GUEST_VM, "g_mv",""));
        GVMActionMenu.add(new MenuItem(VCAction.CLONE_GUEST_VM, "g_cg",""));
        GVMActionMenu.add(new MenuItem(VCAction.SAVE_AS_TEMPLATE_GUEST_VM, "g_satg",""));
        GVMActionMenu.add(new MenuItem(VCAction.EXPORT_AS_VIRTUALAPPLIANCE_GUEST_VM, "g_eavag",""));
        GVMActionMenu.add(new MenuItem("", "g_s2","splitter"));
        GVMActionMenu.add(new MenuItem(VCAction.START_GUEST_VM, "g_stag",""));
        GVMActionMenu.add(new MenuItem(VCAction.STOP_GUEST_VM, "g_stog",""));
        GVMActionMenu.add(new MenuItem(VCAction.REBOOT_GUEST_VM, "g_rebg",""));
        GVMActionMenu.add(new MenuItem(VCAction.POWER_OFF_GUEST_VM, "g_pog",""));
        GVMActionMenu.add(new MenuItem(VCAction.SUSPEND_GUEST_VM, "g_suspg",""));
        GVMActionMenu.add(new MenuItem(VCAction.RESUME_GUEST_VM, "g_resug",""));
        GVMActionMenu.add(new MenuItem(VCAction.LAUNCH_CONSOLE_GUEST_VM, "g_lcg",""));
        return new HandleActionMenu(GVMActionMenu, "oracle_vm_guest");
    }

    /**
     * Three action items and no separator.
     */
    private HandleActionMenu prepareAssemblyInstanceActionMenu() {
        List<MenuItem> AIActionMenu = new ArrayList<MenuItem>();
        AIActionMenu.add(new MenuItem(VCAction.START_ASSEMBLY_INSTANCE, "ai_strt",""));
        AIActionMenu.add(new MenuItem(VCAction.STOP_ASSEMBLY_INSTANCE, "ai_stop",""));
        AIActionMenu.add(new MenuItem(VCAction.ADD_ASSEMBLY_NODES, "ai_add_nodes",""));
        return new HandleActionMenu(AIActionMenu, "oracle_assembly_instance");
    }

    /**
     * A separator splits the start and stop items from the scale items.
     */
    private HandleActionMenu prepareTierInstanceActionMenu() {
        List<MenuItem> TIActionMenu = new ArrayList<MenuItem>();
        TIActionMenu.add(new MenuItem(VCAction.START_TIER_INSTANCE, "ti_strt",""));
        TIActionMenu.add(new MenuItem(VCAction.STOP_TIER_INSTANCE, "ti_stop",""));
        TIActionMenu.add(new MenuItem("", "ti_s1","splitter"));
        TIActionMenu.add(new MenuItem(VCAction.SCALE_UP_TIER_INSTANCE, "ti_scup",""));
        TIActionMenu.add(new MenuItem(VCAction.SCALE_DOWN_TIER_INSTANCE, "ti_scdn",""));
        return new HandleActionMenu(TIActionMenu, "oracle_tier_instance");
    }

    /**
     * Logs to standard output when the menu is null or empty but still returns it, so callers must
     * handle a null result after a mismatched render.
     */
    public List<MenuItem> getContextMenu() {
        if (m_contextMenu == null || m_contextMenu.isEmpty()){
        	System.out.println("m_contextMenu is null!");
        }
        return m_contextMenu;
    }

    /**
     * True only when a render has set a non-null, non-empty menu; before any render the empty
     * initial list gives false.
     */
    public boolean getRenderContextMenu() {
    	boolean retVal = true;
        if (m_contextMenu == null || m_contextMenu.isEmpty()){
        	retVal = false;
        }
        return retVal;
    }
}
