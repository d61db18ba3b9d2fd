package oracle.sysman.vt.central.ui.region.view;

import java.util.HashMap;
import java.util.List;

import oracle.sysman.vt.central.ui.view.MenuItem;

/**
 * This class holds the details about the scope of the action to be executed and the state of the action ie.. visible or not.
 */
public class HandleActionMenu {
  /*
  Level Map "Scope of target Details".
  */
  private int level = -1;
  /**
   * The type this menu belongs to; its level is looked up once in the constructor.
   */
  private String targetType;
  /**
   * Smaller numbers are wider scopes, for example a cloud at 0 contains everything down to a tier
   * instance at 7.
   */
  static HashMap<String, Integer> levels = new HashMap<String, Integer>();

  static {
    //Holds the scope of the target
    levels.put("oracle_vm_cloud", new Integer(0));
    levels.put("oracle_vm_manager", new Integer(1));
    levels.put("oracle_vm_zone", new Integer(2));
    levels.put("oracle_vm_server_pool", new Integer(3));
    levels.put("oracle_vm_server", new Integer(4));
    levels.put("oracle_vm_guest", new Integer(5));
    levels.put("oracle_assembly_instance", new Integer(6));
    levels.put("oracle_tier_instance", new Integer(7));
  }

  
  public HandleActionMenu(List<MenuItem> menuItems, String targetType) {

    // A target type missing from the map makes get return null, and intValue then throws.
    level = levels.get(targetType).intValue();
    this.menuItems = menuItems;
    this.targetType = targetType;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public int getLevel() {
    return level;
  }

  List<MenuItem> menuItems;

  public void setMenuItems(List<MenuItem> menuItems) {
    this.menuItems = menuItems;
  }

  public List<MenuItem> getMenuItems() {
    return menuItems;
  }

  /**
  If the target type is same then the menu is enabled else not.
  @param : actualType.
  */
  public void setMenuEnable(String actualType) {
    // Every item gets the same flag, so the whole menu is either enabled or disabled.
    boolean enabled = true;
    //Enable/Disable menu based on the type the menu is popping up!
    if (!targetType.equals(actualType)) {
      enabled = false;
    }
    for (int i = 0; i < menuItems.size(); i++) {
      MenuItem m = menuItems.get(i);
      m.setIsEnabled(enabled);
      menuItems.set(i, m);
    }
  }

  /**
  This method get the scope of the target and then return whether to render the menu.
  @param : actualType
  */
  public boolean renderMenu(String actualType) {    
	  if (actualType!=null){        
		    // A menu is rendered only for a strictly wider scope; for a server menu (level 4) a
		    // pool (3) renders it and a guest (5) does not. An unknown non-null type throws here.
		    int currLevel = levels.get(actualType).intValue();
		    return (currLevel < level);
	  }
	  else{
		  return false;
	  }
    
  }
}
