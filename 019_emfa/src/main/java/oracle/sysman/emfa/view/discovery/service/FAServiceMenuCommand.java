/*
 * Shows or hides each navigation menu item by whether a service hierarchy exists for the current
 * page's target: the service discovery item is shown only when none exists, and every other item
 * only when one does. An item whose check throws is hidden.
 */
package oracle.sysman.emfa.view.discovery.service;

import java.sql.Connection;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emfa.services.util.ServicesUtil;

public class FAServiceMenuCommand extends EMNavigationMenuCommand
{
  private static final String DISC_ID = "instance_goto_fa_service_discovery";

  @Override
  public EMMenuItem getMenuItem(EMContext emContext)
  {
    // control the visibility of menu items based on target hierarchy
    EMMenuItem menuItem = super.getMenuItem(emContext);

    try
    {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      // The XOR gives true for the discovery item when no hierarchy exists, and for any other item
      // when one does.
      boolean toggleFlag = menuItem.getId().equals(DISC_ID) ^ ServicesUtil.isFASvcHierarchyExists(emContext.getPageContext().getName(),
          conn);
      menuItem.setVisible(toggleFlag);
    }
    catch (Exception e)
    {
      // Any exception during the lookup, including a failed connection fetch, leaves the item
      // hidden rather than visible.
      menuItem.setVisible(false);
    }
    return menuItem;
  }
}
