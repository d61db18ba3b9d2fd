package oracle.sysman.vt.olvcentral.ui.target.olvdatacenter;

import oracle.sysman.emInternalSDK.core.uifwk.ui.tgtclts.ctxtpane.TreeCache;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.EMContext;

/**
 * This class holds the model data for the OLV datacenter home page.
 **/

public class OlvDatacenterHomeModel extends EMObject
{
  /**
   * Flag for Virtualization Tree
   */
  boolean showVTOlvTree = true;
  
  /**
   * Decides whether the navigation tree is shown for the current target of the page
   * context: it is hidden when the navigation tree is already cached for that target,
   * otherwise it is shown.
   **/
  public void initializeData()
  {
    String targetName = EMContext.getCurrentEMContext().getPageContext().getName();
    String targetType = EMContext.getCurrentEMContext().getPageContext().getType();
    {
      // Reset on every call so a value left from an earlier target never carries over; with a null
      // name or type the tree is always shown.
      showVTOlvTree = true;
      if ((targetName != null) && (targetType != null))
      {
        boolean navigationTreeCached = TreeCache.isNavigationTreeCached(targetName, targetType);
        if (navigationTreeCached)
        {
          // A cached tree for this target means the page does not render its own copy.
          showVTOlvTree = false;
        }
      }
    }
  }
  
  public void setShowVTOlvTree( boolean showVTOlvTree )
  {
    this.showVTOlvTree = showVTOlvTree;
  }

  public boolean isShowVTOlvTree()
  {
    return showVTOlvTree;
  }  
  
}
