/*
 * Decides whether the menu entry for creating a zone is shown, and resets the home view before
 * navigating there. getMenuItem takes the item from the parent command and narrows its visibility
 * by two system privileges and one role. It hides the item if any check throws. execute resets the
 * view-scoped CloudHomeView bean and then lets the parent perform the navigation.
 */
package oracle.sysman.ssa.cloud.ui.util;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.cloud.ui.CloudHomeView;
import oracle.sysman.ssa.xaas.service.SsaXaasPrivileges;

/**
 * This class is handling navigation of Paas Infrastructure Zone Page .
 * 
 * 
 */

public class CloudZoneCreateNavigationMenuCommand extends
		EMNavigationMenuCommand {
	private static final Logger LOGGER = Logger
			.getLogger(CloudZoneCreateNavigationMenuCommand.class);
	/**
	 * System privilege names passed to SsaXaasPrivileges.checkSystemPrivilege; both must be
	 * granted for the item to show.
	 */
	private static final String CREATE_TARGET_PRIV = "CREATE_TARGET";
	private static final String CREATE_ANY_ZONE_PRIV = "CREATE_ANY_ZONE";

	@Override
	public EMMenuItem getMenuItem(EMContext emContext) {
		LOGGER.entering(
				CloudZoneCreateNavigationMenuCommand.class.getName(),
				"getMenuItem", new Object[] { emContext });
		// The parent builds the item; the rest of this method only sets its visibility.
		EMMenuItem menuItem = super.getMenuItem(emContext);
		try {
			/**
			 * Check the global privileges
			 */
			boolean canCreateTarget = SsaXaasPrivileges
					.checkSystemPrivilege(CREATE_TARGET_PRIV);
			LOGGER.info("getMenuItem: canCreateTarget = " + canCreateTarget,
					new Object[0]);

			boolean canCreateZone = SsaXaasPrivileges
					.checkSystemPrivilege(CREATE_ANY_ZONE_PRIV);
			LOGGER.info("getMenuItem: canCreateZone = " + canCreateZone,
					new Object[0]);

			boolean iscloudAdmin = SsaXaasPrivileges.hasRole("EM_CLOUD_ADMINISTRATOR");

			LOGGER.info("getMenuItem: iscloudAdmin = " + iscloudAdmin,
					new Object[0]);
			// All three checks must pass; for example, a cloud administrator holding CREATE_TARGET
			// but not CREATE_ANY_ZONE gets a hidden item.
			menuItem.setVisible(canCreateTarget && canCreateZone && iscloudAdmin);
		} catch (Exception sqle) {
			LOGGER.warning(
					"Unable to check privilege whether user "
							+ EMExecutionContext.getExecutionContext()
									.getEMUser()
							+ " can create self service zone. Only User with Cloud Admin Role can create and Manage Paas Infrastructure zone ",
					sqle);
			// Any failure during the checks leaves the entry hidden rather than shown.
			menuItem.setVisible(false);
		}
		return menuItem;
	}

	@Override
	public EMMenuCommandResult execute(EMContext emContext) {
		// Reset the zone model bean.
		CloudHomeView viewBean = (CloudHomeView) AdfUtil
				.resolveVariable("viewScope.ssa_cloud_CloudHomeView");
		// Done before delegating, so the reset happens ahead of the navigation the parent
		// performs.
		viewBean.onCreate(null);
		return super.execute(emContext);
	}
}
