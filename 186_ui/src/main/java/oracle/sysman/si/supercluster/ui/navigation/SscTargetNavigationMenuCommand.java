/*
 * Shows a navigation menu item only while the supercluster service reports at least one
 * supercluster instance, and makes the inherited navigation carry a fixed target type parameter.
 */
package oracle.sysman.si.supercluster.ui.navigation;

import java.util.Collections;

import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.si.supercluster.model.service.SiSuperclusterSF;
import oracle.sysman.si.supercluster.model.service.SiSuperclusterSFImpl;

public class SscTargetNavigationMenuCommand extends EMNavigationMenuCommand {

    @Override
    public EMMenuItem getMenuItem(EMContext context) {
        EMMenuItem mi = super.getMenuItem(context);
        // Visibility is re-evaluated on each call, so a count of zero hides the item.
        mi.setVisible(superClusterExists());
        return mi;
    }

    private boolean superClusterExists() {
        SiSuperclusterSF sf = SiSuperclusterSFImpl.getInstance();
        return sf.getNumberOfSuperclusterInstances() > 0;
    }

    @Override
    public EMMenuCommandResult execute(EMContext context) {
        EMMenuCommandResult result = super.execute(context);
        // Sets the parameter map to an immutable single-entry map holding the target type.
        result.setParamsMap(Collections.singletonMap("type", "oracle_si_supercluster"));

        return result;
    }
}
