package oracle.sysman.si.minicluster.ui.navigation;

import java.util.Collections;

import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.si.minicluster.model.service.SiMiniclusterSF;
import oracle.sysman.si.minicluster.model.service.impl.SiMiniclusterSFImpl;

/**
 * Navigation menu entry for minicluster targets; it opens the target list filtered by type.
 */
public class McTargetNavigationMenuCommand extends EMNavigationMenuCommand {


    /**
     * Get the EMMenuItem to model the GUI for the menu command.
     * Make menu item visible only if at least one SI mc exists
     * in the configuration.
     * @param emContext
     * @return the menu item
     */
    public EMMenuItem getMenuItem(EMContext emContext) {
        EMMenuItem menuItem =
            super.getMenuItem(emContext);

        // Visibility is recomputed on every call, so the entry appears once the first minicluster
        // exists.
        menuItem.setVisible(mcExists());

        return menuItem;
    }

    private boolean mcExists(){
        SiMiniclusterSF sf = SiMiniclusterSFImpl.getInstance();
        // This is a service query made each time the menu item is built.
        long mcNum = sf.getNumberOfMcInstances();
        return mcNum > 0;
    }



    public EMMenuCommandResult execute(EMContext emContext) {
        EMMenuCommandResult result = super.execute(emContext);
        // Replaces the base result's params with the single "type" filter.
        result.setParamsMap(Collections.singletonMap("type", "oracle_si_minicluster"));
        return result;
    }

}
