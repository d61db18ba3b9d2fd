/*
 * Decides whether the server home page shows its own navigation tree. initializeData turns
 * showVTOlvTree off only when a target name and type are both set and that target's navigation
 * tree is already cached.
 */
package oracle.sysman.vt.olvmodelnmonitor.ui;

import oracle.sysman.emInternalSDK.core.uifwk.ui.tgtclts.ctxtpane.TreeCache;
import oracle.sysman.emSDK.model.EMObject;

public class OlvServerHomePageModelBean extends EMObject
{
   boolean showVTOlvTree = true;

   public void initializeData()
   {
      String targetName = this.getTargetName();
      String targetType = this.getTargetType();
      // Reset on each call so an earlier result or setter value does not carry over.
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
