/*
 * Navigation menu command that hands menu item creation unchanged to EMNavigationMenuCommand,
 * serving as a base for the testing home command.
 */
package oracle.sysman.ssa.cloud.ui.util;

import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;

public class EMSSANavigationMenuCommand extends EMNavigationMenuCommand {
	@Override
	public EMMenuItem getMenuItem(EMContext emContext) {
		return super.getMenuItem(emContext);
	}
}
