/*
 * Hides an inherited navigation menu item when FAUtil.isSMCInstancePage matches the page context's
 * name and type; otherwise the item is returned as the base class built it. If that check throws,
 * a fine-level message is logged and the item stays visible.
 */
package oracle.sysman.emfa.view.fa;

import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.model.util.FAUtil;

public class FAProductsTopoMenuCommand extends EMNavigationMenuCommand
{
    private static Logger s_log = Logger.getLogger(FAProductsTopoMenuCommand.class);
    @Override
    public EMMenuItem getMenuItem(EMContext emContext)
    {
        EMMenuItem menuItem = super.getMenuItem(emContext);
        ContextObject context = emContext.getPageContext();
        // With no page context, the item is returned unchanged.
        if ( context != null )
        {
            String name = context.getName();
            String type = context.getType();
        
            try
            {
                if ( FAUtil.isSMCInstancePage(name, type) )
                {
                    //Hide the menuItem
                    menuItem.setVisible(false);
                }
            }
            catch ( Exception ex )
            {
                s_log.fine(" Error getting connection while trying to determine menu item visibility");
            }
        }
        
        return menuItem;
    }
}
