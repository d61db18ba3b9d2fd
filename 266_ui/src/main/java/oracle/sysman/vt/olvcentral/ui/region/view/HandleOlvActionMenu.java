package oracle.sysman.vt.olvcentral.ui.region.view;

import java.util.HashMap;
import java.util.List;

import oracle.sysman.vt.olvcentral.ui.view.MenuItem;

/**
 * Holds one target type's menu items and its tree level, used to decide whether and when the items
 * are shown and enabled.
 */
public class HandleOlvActionMenu
{

	private int level               = -1;       // cloud = 0; Manager = 1; DataCenter = 2; Cluster = 3; Server = 4; GVM = 5

	List <MenuItem> menuItems;
	private String  targetType;

	static HashMap <String, Integer> levels = new HashMap <String, Integer>();

	// menu level of each target type
	static
	{
		levels.put("oracle_vt_olv_cloud",      new Integer(0));
		levels.put("oracle_vt_olv_manager",    new Integer(1));
		levels.put("oracle_vt_olv_datacenter", new Integer(2));
		levels.put("oracle_vt_olv_cluster",    new Integer(3));
		levels.put("oracle_vt_olv_server",     new Integer(4));
		levels.put("oracle_vt_olv_guest",      new Integer(5));
	}


	// sets the menu level for the current menu items
	public HandleOlvActionMenu(List<MenuItem> menuItems, String targetType)
	{
		// Unboxes the map value, so a target type missing from levels throws NullPointerException
		// here.
		this.level = levels.get(targetType);
		this.menuItems = menuItems;
		this.targetType = targetType;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public int getLevel()
	{
		return level;
	}

	public void setMenuItems(List<MenuItem> menuItems)
	{
		this.menuItems = menuItems;
	}

	public List <MenuItem> getMenuItems()
	{
		return menuItems;
	}


	/**
	 * Enables every item only when actualType equals this menu's target type and disables them all
	 * otherwise; a null targetType throws here.
	 */
	public void setMenuEnable (String actualType)
	{
		boolean enabled = true;
		if (! targetType.equals(actualType))
			enabled = false;
		for (int i=0;i<menuItems.size(); i++)
		{
			MenuItem m = menuItems.get(i);
			m.setIsEnabled(enabled);
			menuItems.set(i, m);
		}
	}

	// Computes whether a menu should be rendered based on the menu level.
	public boolean renderMenu(String actualType)
	{
		if (actualType != null)
		{
			// Unboxing throws NullPointerException when actualType is not one of the six keys in
			// levels.
			int currLevel = levels.get(actualType);

			// if the current type of the tree is less than the menu level, render the menu
			if (currLevel < level)
					return true;
			else
				return false;
		}
		else
			return false;

	}

}
