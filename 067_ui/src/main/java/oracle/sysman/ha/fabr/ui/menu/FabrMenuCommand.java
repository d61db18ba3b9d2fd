package oracle.sysman.ha.fabr.ui.menu;

import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.fabr.pojo.util.FabrUtil;

public class FabrMenuCommand extends EMNavigationMenuCommand
{
  private static Logger m_logger = Logger.getLogger(FabrMenuCommand.class);
  
  public FabrMenuCommand()
  {
  }

  /** 
   * Override the standard getMenuItem implementation to dynamically adjust the
   * visibility of a menu item.
   *
   * @param emContext - the EM Context
   * @return the menu item
   */
  public @Override EMMenuItem getMenuItem(EMContext emContext)
  {
    // A null item from the base class is passed straight back, so callers still see null when no
    // item is configured.
    EMMenuItem mi = super.getMenuItem(emContext);
    if (mi == null)
      return null;
    String menuID = mi.getId();
    // Only the fusion_apps_instance_goto_management item has its visibility changed, matched
    // case-insensitively; every other item is returned as the base class built it.
    if ("fusion_apps_instance_goto_management".equalsIgnoreCase(menuID))
      {
	// Visibility is set on each call in both branches, so a reused item cannot keep an earlier
	// state.
	if (FabrUtil.isDBPluginEqualOrGreaterThan12_1_0_4())
	  mi.setVisible(true);
	else
	  mi.setVisible(false);
      }
    return mi;
  }
}
