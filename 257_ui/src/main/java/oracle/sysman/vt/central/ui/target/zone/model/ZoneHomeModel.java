/*
 * Backs the zone home page: it decides whether the virtualization navigation tree should be shown
 * and answers whether a zone is deployed on the isExalogic platform.
 */
package oracle.sysman.vt.central.ui.target.zone.model;

import oracle.sysman.emInternalSDK.core.uifwk.ui.tgtclts.ctxtpane.TreeCache;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.vt.central.model.home.applicationModule.VTHomeDataStore;

public class ZoneHomeModel extends EMObject
{
    boolean showVTTree = true;


    public boolean getIsDeployedOnExalogic(String name, String type){


                       boolean retVal=false;
                       // Only the zone target type is checked through the home data store; every
                       // other type returns false, and type must not be null.
                       if(type.equals("oracle_vm_zone")){
                               return new VTHomeDataStore().isExalogic(name, type);
                       }
                       return retVal;


    }

    public void initializeData()
    {


        String targetUID = EMContext.getCurrentEMContext().getPageContext().getName();
        String targetType = EMContext.getCurrentEMContext().getPageContext().getType();
        // Reset on each call; it turns false only when the page has both a name and a type and the
        // navigation tree for them is already cached.
        showVTTree = true;
        if (targetUID != null && targetType != null)
        {
            // if tree is cached, enabled the current page link in the tree
            if (TreeCache.isNavigationTreeCached(targetUID, targetType))
            {
                showVTTree = false;

            }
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
