package oracle.sysman.emfa.model.pf;

import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;

/**
 * A KPIMenuItem class that controls the visibility of the KPI menu item.
 */
public class KPIMenuItem extends EMNavigationMenuCommand {
	@Override
	public EMMenuItem getMenuItem(EMContext emContext) {
		EMMenuItem mi = super.getMenuItem(emContext);
		// Just return if it is already invisible.
		if (!mi.isVisible()) {
			return mi;
		}
		// Test for chartable metrics.
		ContextObject pageContext = emContext.getPageContext();
		String targetName = pageContext.getName();
		String targetType = pageContext.getType();
		// Without a target name and type in the page context the item keeps its default
		// visibility.
		if (targetName == null || targetType == null) {
			return mi;
		}
		boolean hasMetrics = PFChartUtil.hasChartableMetrics(targetName, targetType);
		mi.setVisible(hasMetrics);
		return mi;
	}
}
