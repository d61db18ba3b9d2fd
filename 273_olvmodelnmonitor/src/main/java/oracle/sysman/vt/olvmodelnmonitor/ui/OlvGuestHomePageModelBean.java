/*
 * Decides whether the guest home page shows its own navigation tree. initializeData turns
 * showVTOlvTree off only when both a target name and type are set and a navigation tree for that
 * target is already cached.
 */
package oracle.sysman.vt.olvmodelnmonitor.ui;

import oracle.sysman.emInternalSDK.core.uifwk.ui.tgtclts.ctxtpane.TreeCache;
import oracle.sysman.emSDK.model.EMObject;

public class OlvGuestHomePageModelBean extends EMObject
{
   boolean showVTOlvTree = true;

   public void initializeData()
   {
      String targetName = this.getTargetName();
      String targetType = this.getTargetType();
      // Reset on each call so an earlier value or setter call cannot leave the tree hidden.
      this.showVTOlvTree = true;
      if (targetName != null && targetType != null
            && TreeCache.isNavigationTreeCached(targetName, targetType))
      {
         this.showVTOlvTree = false;
      }
   }

   public void setShowVTOlvTree(boolean showVTOlvTree)
   {
      this.showVTOlvTree = showVTOlvTree;
   }

   public boolean isShowVTOlvTree()
   {
      return this.showVTOlvTree;
   }
}
