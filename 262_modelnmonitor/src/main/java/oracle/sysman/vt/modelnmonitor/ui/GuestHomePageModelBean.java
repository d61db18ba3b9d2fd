/*
 * Decides whether the page shows its own navigation tree. initializeData resets showVTTree to true
 * and sets it false only when the target name and type are both non-null and that target's tree is
 * already cached.
 */
package oracle.sysman.vt.modelnmonitor.ui;

import oracle.sysman.emInternalSDK.core.uifwk.ui.tgtclts.ctxtpane.TreeCache;
import oracle.sysman.emSDK.model.EMObject;

public class GuestHomePageModelBean extends EMObject {
	boolean showVTTree = true;
	public void initializeData() 
	{
		String targetName=getTargetName();
		String targetType=getTargetType();
		showVTTree = true;
		if (null != targetName && null != targetType)
		{
			if (TreeCache.isNavigationTreeCached(targetName, targetType))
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
