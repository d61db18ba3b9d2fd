package oracle.sysman.ssa.console.ui.menu;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
* Class for menu items.
 *
 */
public class SSAMenuItem
{
  private static final String MSG_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
  
  public SSAMenuItem()
  {
    
  }

  private String id = null;
  private String label = null;
  private boolean isEnabled = true;
  private boolean isRendered = true;
  private SSAAction ssaAction;
  private String resourceBundleKey = null;
  private String type = null;
  private String actionURL = null;

  public SSAMenuItem(String label, String id, String type)
  {
    this.label = label;
    this.id = id;
    this.type = type;
  }

  /**
   * The label stays null here so getLabel resolves it from the bundle using the action id as key;
   * a null action throws NullPointerException.
   */
  public SSAMenuItem(SSAAction ssaAction, String id, String type)
  {
    this.ssaAction = ssaAction;
    this.id = id;
    this.resourceBundleKey = ssaAction.getId();
    this.actionURL = ssaAction.getActionURL();
    this.type = type;
  }

  /**
   * Returns the label of the menu item.
   * 
   * @return The label of the menu item
   */
  public String getLabel()
  {
    // A label passed to the first constructor is returned as is and never looked up in the bundle.
    if (label != null)
    {
      return label;
    }

    // The bundle is loaded with the client locale on first call, and the result is cached in
    // label, so later locale changes do not affect this item.
    ResourceBundle rb = ResourceBundle.getBundle(MSG_FILE, NLSUtil.getClientLocale());
    // For items built with a label that is null, resourceBundleKey is also null and getString
    // throws NullPointerException; a missing key throws MissingResourceException.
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
   * Returns the enabled status of the menu item.
   * 
   * @return The enabled status of the menu item
   */
  public boolean getEnabled()
  {
    return isEnabled;
  }

  /**
   * Checks if the menu item is an action.
   * 
   * @return true if the menu item is an action. 
   * Returns false if the menu item is not an action.
   */
  public boolean isSSAAction()
  {
    // An item counts as an action exactly when it was built from an SSAAction.
    return (ssaAction == null ? false : true);
  }

  /**
   * Returns the SSA Action of the menu item.
   * 
   * @return The SSA Action of the menu item 
   */
  public SSAAction getSSAAction()
  {
    return ssaAction;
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

  /**
   * Set the isRendered flag for this menu item.
   * 
    */
  public void setIsRendered(boolean isRendered)
  {
    this.isRendered = isRendered;
  }

  /**
   * Returns the isRendered of the menu item.
   * 
   * @return The isRendered of the menu item 
   */
  public boolean getRendered()
  {
    return isRendered;
  }

}
