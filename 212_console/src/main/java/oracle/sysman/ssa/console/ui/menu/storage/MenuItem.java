package oracle.sysman.ssa.console.ui.menu.storage;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
* Class for menu items.
 *
 */
public class MenuItem
{
  private static final String MSG_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
  
  public MenuItem()
  {
    
  }

  private String id = null;
  private String label = null;
  private boolean isEnabled = true;
  private Action action;
  private String resourceBundleKey = null;
  private String type = null;
  private String actionURL = null;

  public MenuItem(String label, String id, String type)
  {
    this.label = label;
    this.id = id;
    this.type = type;
  }

  public MenuItem(Action action, String id, String type)
  {
    this.action = action;
    this.id = id;
    // A null action throws NullPointerException here.
    this.resourceBundleKey = action.getId();
    this.actionURL = action.getActionURL();
    this.type = type;
  }

  /**
   * Returns the label of the menu item.
   * 
   * @return The label of the menu item
   */
  public String getLabel()
  {
    if (label != null)
    {
      return label;
    }

    ResourceBundle rb = ResourceBundle.getBundle(MSG_FILE, NLSUtil.getClientLocale());
    // Items built with a label that is null have no key, so getString throws NullPointerException.
    label = rb.getString(resourceBundleKey);
    return label;
  }

  /**
   * Returns the ID of the menu item.
   * 
   * @return The ID of the menu item
   */
  public String getId()
  {
    return id;
  }

  /**
   * Returns the type of the menu item.
   * 
   * @return The type of the menu item
   */
  public String getType()
  {
    return type;
  }

  /**
   * Set the enable flag for this menu item.
   * 
    */
  public void setIsEnabled(boolean isEnabled)
  {
    this.isEnabled = isEnabled;
  }

  /**
   * Returns the inverse of the enable flag of the menu item.
   * 
   * @return true if the menu item is not enabled
   */
  public boolean getEnabled()
  {
    // Returns the inverse of the flag, so true means disabled, unlike SSAMenuItem.getEnabled;
    // callers binding this to a disabled property rely on that.
    return !isEnabled;
  }

  /**
   * Checks if the menu item is an action.
   * 
   * @return true if the menu item is an action. 
   * Returns false if the menu item is not an action.
   */
  public boolean isAction()
  {
    return (action == null ? false : true);
  }

  /**
   * Returns the action of the menu item.
   * 
   * @return The action of the menu item 
   */
  public Action getAction()
  {
    return action;
  }

  /**
   * Returns the action URL of the menu item.
   * 
   * @return The action URL of the menu item
   */
  public String getActionURL()
  {
    return actionURL;
  }
  
}
