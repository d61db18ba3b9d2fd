/*
 * Backing bean that decides whether the cluster members view draws its own OLV tree.
 * initializeData reads the target name and type from the view scope's keyAttrs. It hides the tree
 * only when a navigation tree for that target is already cached.
 */
package oracle.sysman.vt.olvcentral.ui.target.olvcluster;

import oracle.sysman.emInternalSDK.core.uifwk.ui.tgtclts.ctxtpane.TreeCache;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * Backing bean for the OLV cluster members view.
 */
public class OlvClusterMembersView extends EMObject {
    boolean showVTOlvTree = true;
    @Override
    public void initializeData() {
        String targetName = (String)AdfUtil.resolveVariable("viewScope.keyAttrs.target");
        String targetType = (String)AdfUtil.resolveVariable("viewScope.keyAttrs.type");
        // Reset on each initialization so an earlier hidden state does not carry over. If the name
        // or the type is missing, the tree stays shown.
        this.showVTOlvTree = true;
        if (targetName != null && targetType != null &&
            TreeCache.isNavigationTreeCached(targetName, targetType)) {
            this.showVTOlvTree = false;
        }
    }

    public OlvClusterMembersView() {
    }

    public void setShowVTOlvTree(boolean showVTOlvTree) {
        this.showVTOlvTree = showVTOlvTree;
    }

    public boolean isShowVTOlvTree() {
        return showVTOlvTree;
    }
}
