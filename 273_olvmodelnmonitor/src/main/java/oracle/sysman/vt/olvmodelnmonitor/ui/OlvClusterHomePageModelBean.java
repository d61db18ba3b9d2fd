/*
 * Decides whether the cluster home page shows its own navigation tree. initializeData turns
 * showVTOlvTree off only when a target name and type are both present and a navigation tree is
 * already cached for that target. Otherwise the flag is on.
 */
package oracle.sysman.vt.olvmodelnmonitor.ui;

import oracle.sysman.emInternalSDK.core.uifwk.ui.tgtclts.ctxtpane.TreeCache;
import oracle.sysman.emSDK.model.EMObject;

public class OlvClusterHomePageModelBean extends EMObject
{
   boolean showVTOlvTree = true;

   public void initializeData()
   {
      String targetName = this.getTargetName();
      String targetType = this.getTargetType();
      // Reset on every call so a value left by the setter or an earlier call does not carry over.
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
