/*
 * Decides whether the virtual server members page shows its own VT tree: it hides the tree when a
 * navigation tree is already cached for the target named by viewScope.keyAttrs.
 */
package oracle.sysman.vt.central.ui.target.virtualserver.view;

import oracle.sysman.emInternalSDK.core.uifwk.ui.tgtclts.ctxtpane.TreeCache;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class VSMembersView extends EMObject {
    boolean showVTTree = true;

    @Override
    public void initializeData() {
        String targetName = (String) AdfUtil.resolveVariable("viewScope.keyAttrs.target");
        String targetType = (String) AdfUtil.resolveVariable("viewScope.keyAttrs.type");
        // Reset on every initialization so that a stale false never carries over; a missing name
        // or type keeps the tree shown.
        this.showVTTree = true;
        if (targetName != null && targetType != null &&  TreeCache.isNavigationTreeCached(targetName, targetType)) {
            this.showVTTree = false;
        }
    }

    public void setShowVTTree(boolean showVTTree) {
        this.showVTTree = showVTTree;
    }

    public boolean isShowVTTree() {
        return showVTTree;
    }
}
