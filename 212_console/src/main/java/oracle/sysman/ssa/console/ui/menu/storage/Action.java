package oracle.sysman.ssa.console.ui.menu.storage;

import java.util.EnumSet;

/**
 * Enum of available menu actions.
 *
 */
public enum Action
{
  /**
   * Every constant is SINGLE_SELECT, so none is enabled with an empty selection and each needs
   * exactly one selected row whose status is listed in ActionMenu's status map.
   */
  ADD_DISK("STORAGE_ADD_DISK", "MENU_STORAGE_REQUEST_DISK", Action.SINGLE_SELECT, "this_action_not_implemented"),
  ATTACH_DISK("STORAGE_ATTACH_DISK", "MENU_STORAGE_ATTACH_DISK", Action.SINGLE_SELECT, "this_action_not_implemented"),
  DELETE_DISK("STORAGE_DELETE_DISK", "MENU_STORAGE_DELETE_DISK", Action.SINGLE_SELECT, "this_action_not_implemented");

  /**
   * Raw EnumSet shared by all callers; since getStorageActionSet returns this same set, a caller
   * that changes it changes it for everyone.
   */
  private static final EnumSet storageActionSet = EnumSet.of(ADD_DISK, ATTACH_DISK, DELETE_DISK);

  private String name = null;
  private String id = null;
  private int selectType;
  private String actionURL = null;

  /**
   * Selection modes compared against the count of selected rows in ActionMenu: NO_SELECT applies
   * to zero rows, SINGLE_SELECT to exactly one, MULTI_SELECT to one or more.
   */
  public final static int NO_SELECT = 0;
  public final static int SINGLE_SELECT = 1;
  public final static int MULTI_SELECT = 2;

  private static final String ADD_DISK_A_NAME = "STORAGE_ADD_DISK";
  private static final String ATTACH_DISK_A_NAME = "STORAGE_ATTACH_DISK";
  private static final String DELETE_DISK_A_NAME = "STORAGE_DELETE_DISK";


  public final static String ADD_DISK_ID = "add";
  public final static String ATTACH_DISK_ID = "att";
  /**
   * These short ids become the menu item ids and the keys of ActionMenu's lookup map, so they must
   * stay distinct.
   */
  public final static String DELETE_DISK_ID = "del";
 

  Action(String name, String id, int selectType, String actionURL)
  {
    this.name = name;
    this.id = id;
    this.selectType = selectType;
    this.actionURL = actionURL;
  }

  /**
   * Returns the name of the menu action.
   * 
   * @return The name of the menu action
   */
  public String getName()
  {
    return name;
  }

  /**
   * Returns the ID of the menu action.
   * 
   * @return The ID of the menu action
   */
  public String getId()
  {
    return id;
  }

  /**
   * Returns the selectType of the menu action.
   * 
   * @return The selectType of the menu action
   */
  public int getSelectType()
  {
    return selectType;
  }

  /**
   * Returns the actionURL of the menu action.
   * 
   * @return The actionURL of the menu action
   */
  public String getActionURL()
  {
    return actionURL;
  }

  /**
   * Get all the actions.
   * @return all the actions.
   */
  public static EnumSet getStorageActionSet()
  {
    return storageActionSet;
  }
  
  /**
   * Query if the specified action is an action of this set.
   */
  public static boolean isAction(Action action)
  {
    // Returns false for null, because EnumSet.contains accepts null.
    return (storageActionSet.contains(action));
  
  }
}
