/*
 * Builds one action menu for each of six target-type keys and keeps each item's enabled flag and
 * the current context menu in step with the tree selection. The constructor wraps each type's item
 * list in a HandleOlvActionMenu stored in m_actionMenu, then indexes every item by id in
 * m_menuItems. The index holds the same MenuItem objects as the lists, so flags changed by
 * menuRenderer also show through getMenuItem. Each menuRenderer call re-evaluates every action
 * item of all six menus and sets m_contextMenu, which getContextMenu and getRenderContextMenu then
 * read.
 */
package oracle.sysman.vt.olvcentral.ui.region.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.sdkImpl.vt.olvservice.common.util.VCOlvAction;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget;
import oracle.sysman.vt.olvcentral.ui.util.VCOlvActionManager;
import oracle.sysman.vt.olvcentral.ui.view.MenuItem;

public class OlvActionMenus 
{
	/**
	 * Keyed by the same target-type strings that HandleOlvActionMenu maps to levels; menuRenderer
	 * and the getters below assume all six keys are present.
	 */
	HashMap <String, HandleOlvActionMenu> m_actionMenu = new HashMap <String, HandleOlvActionMenu>();
	/**
	 * If two items shared an id, the one visited last in HashMap iteration order would win; the
	 * ids built below are all distinct.
	 */
	private  HashMap <String, MenuItem> m_menuItems = new HashMap <String, MenuItem>(); 	
	/**
	 * Set only by the four-argument menuRenderer; the three-argument overload leaves it untouched.
	 */
	private List<VTOlvTarget> m_selectedTargets;
	
	private void prepareAllMenuItems()
	{
		// Must run after every menu is in m_actionMenu; lists swapped in later through
		// HandleOlvActionMenu.setMenuItems are not re-indexed.
		Iterator itr = m_actionMenu.entrySet().iterator();
		while (itr.hasNext())
		{
			Map.Entry entry = (Map.Entry)itr.next();
			HandleOlvActionMenu menu = (HandleOlvActionMenu)entry.getValue();
			
			for (MenuItem mi:menu.getMenuItems())
			{
				m_menuItems.put(mi.getId(), mi);
			}		
			
		}
	}
	
	public MenuItem getMenuItem(String id)
	{
		// Returns null for an id not built in the constructor.
		return m_menuItems.get(id);
	}

	public  OlvActionMenus()
	{
		m_actionMenu.put ("oracle_vt_olv_cloud", prepareOlvCloudActionMenu());
		m_actionMenu.put ("oracle_vt_olv_manager",prepareOlvManagerActionMenu());
	    m_actionMenu.put ("oracle_vt_olv_datacenter", prepareDatacenterActionMenu());
		m_actionMenu.put ("oracle_vt_olv_cluster",prepareClusterActionMenu());
		m_actionMenu.put ("oracle_vt_olv_server", prepareServerActionMenu());
		m_actionMenu.put ("oracle_vt_olv_guest", prepareGVMActionMenu());
        // Starts as an empty list, so getRenderContextMenu is false until a render picks a type's
        // menu.
        m_contextMenu =  new ArrayList <MenuItem>();
		
		// Add all the menu item names to a hashmap so that they can be looked up easy
		prepareAllMenuItems();
	}	


	// enable each menu item according to the selection and pick the
	// context menu of the selected type
	public void menuRenderer(int count,  boolean misMatch, String type)
	{
		// Every menu is re-evaluated, not only the selected type's, so items of other types are
		// switched off once the selection changes type.
		List<MenuItem> menu = m_actionMenu.get("oracle_vt_olv_cloud").getMenuItems();
		internalMenuRenderer(menu, count, misMatch, type);
		
		menu = m_actionMenu.get("oracle_vt_olv_manager").getMenuItems();
		internalMenuRenderer(menu, count, misMatch, type);	
		
		menu = m_actionMenu.get ("oracle_vt_olv_datacenter").getMenuItems();
		internalMenuRenderer(menu, count, misMatch, type);
		
		menu = m_actionMenu.get("oracle_vt_olv_cluster").getMenuItems();
		internalMenuRenderer(menu, count, misMatch, type);	
		
		menu = m_actionMenu.get("oracle_vt_olv_server").getMenuItems();
		internalMenuRenderer(menu, count, misMatch, type);			
		
		menu = m_actionMenu.get("oracle_vt_olv_guest").getMenuItems();
        internalMenuRenderer(menu, count, misMatch, type);

        // With no mismatch but a null or empty type, the previous context menu is kept; a
        // non-empty type must be one of the six keys, since get returns null for any other.
        if (misMatch == false)
        {
            if (type != null && type.length() > 0)
            {
                // The context menu is the menu's own list, not a copy, so later enable changes
                // show in it.
                m_contextMenu =  m_actionMenu.get(type).getMenuItems();
            }
        }
        else
        { // target types mismatch and no context menu to be called
            m_contextMenu = null;
        }

	}

	/**
	 * Same flow as the overload above, but an action that passes the count and type check is also
	 * enabled only if the action manager allows it on the given targets.
	 */
	public void menuRenderer(int count,  boolean misMatch, String type, List<VTOlvTarget> selectedTargets)
	{
	    //Save the selected targets
		m_selectedTargets = selectedTargets;
	    
		List<MenuItem> menu = m_actionMenu.get("oracle_vt_olv_cloud").getMenuItems();
		internalMenuRenderer(menu, count, misMatch, type, m_selectedTargets);
		
		menu = m_actionMenu.get("oracle_vt_olv_manager").getMenuItems();
		internalMenuRenderer(menu, count, misMatch, type, m_selectedTargets);	
		
		menu = m_actionMenu.get ("oracle_vt_olv_datacenter").getMenuItems();
		internalMenuRenderer(menu, count, misMatch, type, m_selectedTargets);
		
		menu = m_actionMenu.get("oracle_vt_olv_cluster").getMenuItems();
		internalMenuRenderer(menu, count, misMatch, type, m_selectedTargets);	
		
		menu = m_actionMenu.get("oracle_vt_olv_server").getMenuItems();
		internalMenuRenderer(menu, count, misMatch, type, m_selectedTargets);			
		
		menu = m_actionMenu.get("oracle_vt_olv_guest").getMenuItems();
        internalMenuRenderer(menu, count, misMatch, type, m_selectedTargets);

        if (misMatch == false)
        {
            if (type != null && type.length() > 0)
            {
                m_contextMenu =  m_actionMenu.get(type).getMenuItems();
            }
        }
        else
        { // target types mismatch and no context menu to be called
            m_contextMenu = null;
        }

	}
	
	
	private void internalMenuRenderer(List <MenuItem>menu, int count, boolean misMatch, String type)
	{
		for (int i=0;i<menu.size(); i++)
		{
			MenuItem m = menu.get(i);
			// Items without an action keep whatever enabled flag they already have.
			if (m.isVCOlvAction())
			{
				boolean isEnabled = validSelectedCount(m, count, misMatch, type);			
					m.setIsEnabled(isEnabled);
			}
		}

	}

	
	/**
	 * Decides from the action's select type: 1 is always enabled; 2 needs exactly one selected
	 * target whose type equals the action's; 5 needs at most one target and a type match; 4 needs
	 * at least one target, no mismatch and a type match; any other value is enabled. For example,
	 * with select type 2, count 2 gives false even when the type matches. A null type makes every
	 * type-checked case false.
	 */
	private boolean validSelectedCount(MenuItem menuItem, int count,  boolean misMatch, String type)
	{
		VCOlvAction vcOlvAction = menuItem.getVCOlvAction();
		if (vcOlvAction.getSelectType() == 1)
			return true;
			
		if (vcOlvAction.getSelectType() == 2)
		{    
			if (count == 1 && vcOlvAction.getTargetType().equals(type))
				return true;
			else
			    return false;
		}
		
		if (vcOlvAction.getSelectType() == 5)
		{
            if (count <= 1 && vcOlvAction.getTargetType().equals(type))
                return true;
            else
                return false;
		}
		
		if (vcOlvAction.getSelectType() == 4)
		{
            if (count >= 1 && ! misMatch && vcOlvAction.getTargetType().equals(type))
                return true;
            else
                return false;
		}		
		
		return true;
	}			
	
	private void internalMenuRenderer(List <MenuItem>menu, int count, boolean misMatch, String type, List<VTOlvTarget> selectedTargets)
	{
		for (int i=0;i<menu.size(); i++)
		{
			MenuItem m = menu.get(i);
			if (m.isVCOlvAction())
			{
			    boolean isEnabled = validSelectedCount(m, count, misMatch, type);
			    //select count and target types have matched... now check whether the action can be performed on the selected targets
			    if(isEnabled)
                    isEnabled = vcOlvActionManager.canPerformAction(m.getVCOlvAction(), selectedTargets);
				m.setIsEnabled(isEnabled);
				
			}
		}
	}	    

	public HandleOlvActionMenu getOlvCloudMenu()
	{
		return m_actionMenu.get("oracle_vt_olv_cloud");
	}	

	public HandleOlvActionMenu getOlvManagerMenu()
	{
		return m_actionMenu.get("oracle_vt_olv_manager");
	}	

	public HandleOlvActionMenu getDatacenterMenu()
	{
		return m_actionMenu.get("oracle_vt_olv_datacenter");
	}	

	public HandleOlvActionMenu getClusterMenu()
	{
		return m_actionMenu.get("oracle_vt_olv_cluster");
	}	

	public HandleOlvActionMenu getServerMenu()
	{
		return m_actionMenu.get("oracle_vt_olv_server");
	}

    public HandleOlvActionMenu getGuestVMMenu()
    {
        return m_actionMenu.get("oracle_vt_olv_guest");
    }
	
	/**
	 * Instance field initializers run before the constructor body, so vcOlvActionManager already
	 * exists when menus are rendered.
	 */
	Locale locale = Locale.getDefault();
	VCOlvActionManager vcOlvActionManager = new VCOlvActionManager(locale);
		
	private HandleOlvActionMenu prepareOlvCloudActionMenu()
	{
		List <MenuItem> CloudActionMenu = new ArrayList <MenuItem>();
		
		// The third argument is empty for items with an action and "splitter" for items built with
		// an empty action string.
		CloudActionMenu.add(new MenuItem (VCOlvAction.REGISTER_OLV_MANAGER,      "c_rom", ""));
		CloudActionMenu.add(new MenuItem (VCOlvAction.MANAGE_MEMBERS_OLV_CLOUD,  "c_mmom", ""));

		return new HandleOlvActionMenu(CloudActionMenu,"oracle_vt_olv_cloud");
	}
	private HandleOlvActionMenu prepareOlvManagerActionMenu()
	{
		List <MenuItem> OlvManagerActionMenu = new ArrayList <MenuItem>();
		
		OlvManagerActionMenu.add(new MenuItem (VCOlvAction.MANAGE_MEMBERS_OLV_MANAGER, "o_mmom", ""));
		OlvManagerActionMenu.add(new MenuItem (VCOlvAction.EDIT_OLV_MANAGER,           "o_eom", ""));
		OlvManagerActionMenu.add(new MenuItem (VCOlvAction.SYNC_OLV_MANAGER,           "o_som", ""));   
		OlvManagerActionMenu.add(new MenuItem (VCOlvAction.DEREGISTER_OLV_MANAGER,     "o_dom", ""));
		OlvManagerActionMenu.add(new MenuItem ("",                                     "o_s1",  "splitter"));
		OlvManagerActionMenu.add(new MenuItem (VCOlvAction.MANAGE_NETWORK_OLV_MANAGER, "o_mnom", ""));
		OlvManagerActionMenu.add(new MenuItem (VCOlvAction.MANAGE_STORAGE_OLV_MANAGER, "o_msom", ""));


		return new HandleOlvActionMenu(OlvManagerActionMenu,"oracle_vt_olv_manager");
	}
	
	private HandleOlvActionMenu prepareDatacenterActionMenu ()
	{
		List <MenuItem> dcActionMenu = new ArrayList <MenuItem>();
		
		dcActionMenu.add (new MenuItem (VCOlvAction.MANAGE_MEMBERS_DATACENTER, "z_mmz", ""));
		dcActionMenu.add (new MenuItem (VCOlvAction.REMOVETGT_DATACENTER,      "z_rtgtz", ""));
		dcActionMenu.add (new MenuItem ("",                                    "z_s1",  "splitter"));

		return new HandleOlvActionMenu(dcActionMenu, "oracle_vt_olv_datacenter");
	}
	
	private HandleOlvActionMenu prepareClusterActionMenu()
	{
		List <MenuItem> clActionMenu = new ArrayList <MenuItem>();
		
		clActionMenu.add(new MenuItem (VCOlvAction.MANAGE_MEMBERS_CLUSTER, "p_mmvsp", ""));

		clActionMenu.add(new MenuItem (VCOlvAction.REMOVETGT_CLUSTER,      "p_rvsp", ""));

		return new HandleOlvActionMenu(clActionMenu,"oracle_vt_olv_cluster");
	}
	
	private HandleOlvActionMenu prepareServerActionMenu()
	{
		List <MenuItem> VSActionMenu = new ArrayList <MenuItem>();

		VSActionMenu.add(new MenuItem (VCOlvAction.MANAGE_MEMBERS_VIRTUAL_SERVER, "s_mmvs", ""));
		VSActionMenu.add(new MenuItem (VCOlvAction.REMOVETGT_VIRTUAL_SERVER,      "s_rtgtvs", ""));

		HandleOlvActionMenu ham = new HandleOlvActionMenu(VSActionMenu,"oracle_vt_olv_server");

		return ham;
	}
	
    private HandleOlvActionMenu prepareGVMActionMenu()
    {
        List<MenuItem> GVMActionMenu = new ArrayList<MenuItem>();

        GVMActionMenu.add(new MenuItem(VCOlvAction.REMOVETGT_GUEST_VM,    "g_rg",       ""));
        GVMActionMenu.add(new MenuItem("",                                "g_s1",       "splitter"));

        HandleOlvActionMenu ham = new HandleOlvActionMenu(GVMActionMenu,"oracle_vt_olv_guest");

        return ham;
    }

    /**
     * Null after a mismatched render, an empty list before any render, otherwise the selected
     * type's item list.
     */
    private  List <MenuItem> m_contextMenu;

    // Returns a list of context menu items
    public List<MenuItem> getContextMenu()
    {
        // May still return null or an empty list; callers should check getRenderContextMenu first.
        if (m_contextMenu == null || m_contextMenu.isEmpty() )
                System.out.println("m_contextMenu is null!");
        return (m_contextMenu);
    }

    public boolean getRenderContextMenu()
    {
        boolean retVal = true;

        // Null and empty are treated alike: either one hides the context menu.
        if (m_contextMenu == null || m_contextMenu.isEmpty() )
            retVal = false;  //do not render contextMenu

        return retVal;
    }

}
