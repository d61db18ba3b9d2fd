package oracle.sysman.vt.olvcentral.ui.target.olvserver;

import oracle.sysman.emInternalSDK.core.uifwk.ui.tgtclts.ctxtpane.TreeCache;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class OlvServerMembersView extends EMObject
{
  boolean showVTOlvTree = true;
  
  /**
   * Decides whether the navigation tree is shown for the target given by the view
   * scope key attributes: it is hidden when the navigation tree is already cached
   * for that target, otherwise it is shown.
   * */
  public void initializeData()
  {
    // Target name and type come from the view scope key attributes rather than the page context.
    String targetName = (String) AdfUtil.resolveVariable("viewScope.keyAttrs.target");
    String targetType = (String) AdfUtil.resolveVariable("viewScope.keyAttrs.type");
    {
      // Reset each time so the flag reflects only the target now in the view scope; if either key
      // attribute is null the tree stays shown.
      showVTOlvTree = true;
      if (targetName != null && targetType != null)
      {
        boolean navigationTreeCached = TreeCache.isNavigationTreeCached(targetName, targetType);
        if(navigationTreeCached)
        {
          showVTOlvTree = false;
        }
      }
    }
  }

  /**
   * @param showVTOlvTree the showVTOlvTree to set
   */
  public void setShowVTOlvTree(boolean showVTOlvTree)
  {
    this.showVTOlvTree = showVTOlvTree;
  }

  /**
   * @return the showVTOlvTree
   */
  public boolean isShowVTOlvTree()
  {
    return showVTOlvTree;
  }  
}
