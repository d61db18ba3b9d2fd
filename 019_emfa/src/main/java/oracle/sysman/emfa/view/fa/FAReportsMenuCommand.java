/*
 * Hides the inherited navigation menu item whenever FAUtil.isOPCPluginInstalled returns false, and
 * returns it as the base class built it otherwise.
 */
package oracle.sysman.emfa.view.fa;

import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emfa.model.util.FAUtil;

public class FAReportsMenuCommand extends EMNavigationMenuCommand
{
    public FAReportsMenuCommand()
    {
    }

    @Override
    public EMMenuItem getMenuItem(EMContext emContext)
    {
        EMMenuItem menuItem = super.getMenuItem(emContext);

        // Checked on every getMenuItem call, not cached.
        if ( !FAUtil.isOPCPluginInstalled() )
        {
            //Hide the menuItem
            menuItem.setVisible(false);
        }
        
        return menuItem;
    }
}
