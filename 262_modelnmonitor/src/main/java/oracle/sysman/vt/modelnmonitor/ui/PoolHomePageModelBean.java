/*
 * Decides whether the pool home page shows its own VT tree: initializeData hides the tree when the
 * navigation tree for this target is already cached.
 */
package oracle.sysman.vt.modelnmonitor.ui;

import oracle.sysman.emInternalSDK.core.uifwk.ui.tgtclts.ctxtpane.TreeCache;
import oracle.sysman.emSDK.model.EMObject;

/**
 *
 *EM Object which implements the EMSDK's EMObject interface.
 *
 *
 **/


public class PoolHomePageModelBean extends EMObject
{
    boolean showVTTree = true;

    public PoolHomePageModelBean()
    {
        super();
    }

    public void initializeData()
    {
        String targetName = getTargetName();
        String targetType = getTargetType();

        // Reset first so an earlier call's result never carries over; a null name or type keeps
        // the tree shown.
        showVTTree = true;
        if (targetName != null && targetType != null && TreeCache.isNavigationTreeCached(targetName, targetType))
        {
            showVTTree = false;
        }
    }
    
    public void setShowVTTree(boolean showVTTree)
    {
        this.showVTTree = showVTTree;
    }
    
    public boolean isShowVTTree()
    {
        return showVTTree;
    }
}
