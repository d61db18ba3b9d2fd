package oracle.sysman.ssa.console.ui.menu.storage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Menu Object Class.
 *
 */
public class ActionMenu
{
  List<MenuItem> menuItems;
  private HashMap<String, MenuItem> menuHash = new HashMap<String, MenuItem>();
  /**
   * Static, so the allowed statuses are shared by every menu instance and changed for all of them
   * by the set...MenuContext methods; the last context set wins.
   */
  private static Map<Action, List<String>> actionStatusMap = new HashMap<Action, List<String>>();

  static {
    // Default until a context is chosen: every action is allowed only for status "0".
    actionStatusMap.put(Action.ADD_DISK, Arrays.asList("0"));
    actionStatusMap.put(Action.ATTACH_DISK, Arrays.asList("0"));
    actionStatusMap.put(Action.DELETE_DISK, Arrays.asList("0"));
  }
  /**
   * Build a menu.
   */
  public ActionMenu()
  {
	  prepareActionMenu();
  }
  
  /**
   * Return the menu items.
   */
  public List<MenuItem> getMenuItems() 
  {
	  return menuItems;
  }

  public static void setServerMenuContext() {
	  actionStatusMap.put(Action.ADD_DISK, Arrays.asList("0", "1"));
	  actionStatusMap.put(Action.ATTACH_DISK, Arrays.asList("0", "1"));
	  // A value no row status is expected to match, used to keep the action disabled in this
	  // context.
	  actionStatusMap.put(Action.DELETE_DISK, Arrays.asList("invalid_status"));
  }

  public static void setDiskMenuContext() {
	  actionStatusMap.put(Action.ADD_DISK, Arrays.asList("invalid_status"));
	  actionStatusMap.put(Action.ATTACH_DISK, Arrays.asList("invalid_status"));
	  actionStatusMap.put(Action.DELETE_DISK, Arrays.asList("0", "1"));
  }
  /**
   * Initialize this instance of the Menu.
   * 
   * @param count Number of items selected in the view component 
   * where the menu will be rendered.  
   */
  public void menuRenderer(int count)
  {
	  List<MenuItem> menu = menuItems;
	  internalMenuRenderer(menu, count);
  }

  /**
   * Initialize this instance of the Menu.
   * 
   * @param count Number of items selected in the view component 
   * where the menu will be rendered.  
   */
  public void menuRenderer(int count, String status)
  {
    List<MenuItem> menu = menuItems;
    internalMenuRenderer(menu, count, status);
  }

  /**
   * Initialize this instance of the Menu.
   * 
   * @param count Number of items selected in the view component 
   * where the menu will be rendered.  
   */
  public void menuRenderer(int count, String status, boolean isExalogic)
  {
    List<MenuItem> menu = menuItems;
    internalMenuRenderer(menu, count, status, isExalogic);
  }

  /**
   * Disable all menu items.
   */
  public void disableAll() {
      // Throws NullPointerException before prepareActionMenu has run, but the constructor always
      // runs it first.
      List<MenuItem> menu = menuItems;
      for (int i=0; i<menu.size(); i++) {
    	  MenuItem m = menu.get(i);
	   		 m.setIsEnabled(false);
      }
   }
    /**
     * Sets the enable flag for menu items.
     * 
     * @param menu The list of menu items to iterate over.
     * @param count The total number of selected targets
     * in the table.
     */
    private void internalMenuRenderer(List<MenuItem> menu, int count, String status, boolean isExalogic)
    {
      for (int i = 0; i < menu.size();i++)
      {
    	MenuItem m = menu.get(i);
        // The id lookup map is filled only while rendering, so getMenuItem returns null until a
        // renderer has run once.
        menuHash.put(m.getId(), m);
        if (m.isAction())
        {
          Action action = m.getAction();
          // With nothing selected only NO_SELECT items can be enabled, whatever the status.
          if(count == 0)
          {
            if (action.getSelectType() == Action.NO_SELECT)
            {
            	// When isExalogic is true every item ends up disabled, whatever the count or
            	// status.
            	if (isExalogic) 
            		m.setIsEnabled(false);
            	else
            		m.setIsEnabled(true);
            }
            else
            {
            	m.setIsEnabled(false);
            }
          }
          else if(action.getSelectType() == Action.SINGLE_SELECT)
          {
            if (count == 1)
            {
              // A status of null is not in the lists, so the item is disabled; an action missing
              // from the map would throw NullPointerException here.
              if(actionStatusMap.get(action).contains(status))
              {
            	if (isExalogic) 
            		m.setIsEnabled(false);
            	else
	                m.setIsEnabled(true);
              }
              else
              {
            	  m.setIsEnabled(false);
              }
            }
            else
            {
            	m.setIsEnabled(false);
            }
          }
          else if(action.getSelectType() == Action.MULTI_SELECT)
          {
            if (count >= 1)
            {
              // MULTI_SELECT items are enabled only when the status is in the action's allowed
              // list.
              if(actionStatusMap.get(action).contains(status))
              {
            	if (isExalogic) 
            		m.setIsEnabled(false);
            	else
	                m.setIsEnabled(true);
              }
              else
              {
            	  m.setIsEnabled(false);
              }
            }
            else
            {
            	m.setIsEnabled(false);
            }
          }
        }
        else
        {
        	m.setIsEnabled(false);
        }
        // Writes back the same object already held in the list, so the list is unchanged.
        menu.set(i, m);
      }
    }


	  /**
	   * Sets the enable flag for menu items.
	   * 
	   * @param menu The list of menu items to iterate over.
	   * @param count The total number of selected targets
	   * in the table.
	   */
	  private void internalMenuRenderer(List<MenuItem> menu, int count, String status)
	  {
	    for (int i = 0; i < menu.size();i++)
	    {
	  	MenuItem m = menu.get(i);
	      menuHash.put(m.getId(), m);
	      if (m.isAction())
	      {
	        Action action = m.getAction();
	        if(count == 0)
	        {
	          if (action.getSelectType() == Action.NO_SELECT)
	          {
	          	m.setIsEnabled(true);
	          }
	          else
	          {
	          	m.setIsEnabled(false);
	          }
	        }
	        else if(action.getSelectType() == Action.SINGLE_SELECT)
	        {
	          if (count == 1)
	          {
	            if(actionStatusMap.get(action).contains(status))
	              m.setIsEnabled(true);
	            else
	            	 m.setIsEnabled(false);
	          }
	          else
	          {
	          	 m.setIsEnabled(false);
	          }
	        }
	        else if(action.getSelectType() == Action.MULTI_SELECT)
	        {
	          if (count >= 1)
	          {
	            if(actionStatusMap.get(action).contains(status))
	              m.setIsEnabled(true);
	            else
	            	 m.setIsEnabled(false);
	          }
	          else
	          {
	          	 m.setIsEnabled(false);
	          }
	        }
	      }
	      else
	      {
	    	 m.setIsEnabled(false);
	      }
	      menu.set(i, m);
	    }
	  }

  /**
   * Make MenuItem object available to set context.
   */
  public MenuItem getMenuItem(String id)
  {
    return menuHash.get(id);
  }
  /**
   * Sets the enable flag for menu items.
   * 
   * @param menu The list of menu items to iterate over.
   * @param count The total number of selected targets
   * in the table.
   */
  private void internalMenuRenderer(List<MenuItem> menu, int count)
  {
    for (int i = 0; i < menu.size();i++)
    {
  	MenuItem m = menu.get(i);
      menuHash.put(m.getId(), m);
      if (m.isAction())
      {
        Action action = m.getAction();
        if(count == 0)
        {
          if (action.getSelectType() == Action.NO_SELECT)
          {
          	m.setIsEnabled(true);
          }
          else
          {
          	m.setIsEnabled(false);
          }
        }
        else if(action.getSelectType() == Action.SINGLE_SELECT)
        {
          if (count == 1)
          {
            m.setIsEnabled(true);
          }
          else
          {
          	m.setIsEnabled(false);
          }
        }
        else if(action.getSelectType() == Action.MULTI_SELECT)
        {
          if (count >= 1)
          {
            m.setIsEnabled(true);
          }
          else
          {
          	m.setIsEnabled(false);
          }
        }
      }
      else
      {
      	m.setIsEnabled(false);
      }
      menu.set(i, m);
    }
  }
  
  /**
   * The order added here is the order the menu items are shown; the empty string is passed as each
   * item's type.
   */
  private void prepareActionMenu()  {
  	List<MenuItem> actionMenu = new ArrayList<MenuItem>();
    actionMenu.add(new MenuItem(Action.ADD_DISK, Action.ADD_DISK_ID, ""));
    actionMenu.add(new MenuItem(Action.ATTACH_DISK, Action.ATTACH_DISK_ID, ""));
    actionMenu.add(new MenuItem(Action.DELETE_DISK, Action.DELETE_DISK_ID, ""));
    menuItems = actionMenu;

  }
}
