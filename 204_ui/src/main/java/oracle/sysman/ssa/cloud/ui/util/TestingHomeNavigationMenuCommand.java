/*
 * Shows the testing home menu entry under three conditions: the parent command shows it, the
 * deployed SSA plugin version is at least TESTING_HOME_VERSION, and the user is a super user or
 * holds one of two roles. It can only hide an item, never make a hidden one visible. Role names
 * come from a database function read through a callable statement.
 */
package oracle.sysman.ssa.cloud.ui.util;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This class is handling navigation of Testing Home Page .
 * 
 * 
 */

public class TestingHomeNavigationMenuCommand extends EMSSANavigationMenuCommand {
	private static final String TESTING_HOME_VERSION = "12.1.0.5.0";
	private static final String RETRIEVE_USER_ROLES = "{? = call GC_USER.get_current_user_roles()}";
	private static final String RETRIEVE_ROLES_TYPE = "MGMT_SHORT_STRING_ARRAY";
	private static final String ROLE_TAAS_DESIGNER = "EM_TAAS_DESIGNER";
	private static final String ROLE_SSA_ADMIN = "EM_SSA_ADMINISTRATOR";
	private static final Logger m_logger = Logger.getLogger(TestingHomeNavigationMenuCommand.class);	
	
	@Override
	public EMMenuItem getMenuItem(EMContext emContext) {
		EMMenuItem menuItem = super.getMenuItem(emContext);
		if (menuItem.isVisible()) {
			String version = SsaCloudUiUtil.getSSAAddonVersion();
			// A missing version counts as too old; a negative comparison means the deployed
			// version sorts below TESTING_HOME_VERSION.
			if (version == null
					|| VersionUtil.compareVersions(version,
							TESTING_HOME_VERSION, 4) < 0) {
				menuItem.setVisible(false);
			} else if (!EMSecurityContext.getSecurityContext().isSuperUser()) {
				List<String> roles = retriveCurrentUserRoles();
				// A failed role lookup returns null and hides the item.
				if (roles == null
						|| (!roles.contains(ROLE_TAAS_DESIGNER) && !roles
								.contains(ROLE_SSA_ADMIN))) {
					menuItem.setVisible(false);
				}
			}
		}
		return menuItem;
	}
	
	private static List<String> retriveCurrentUserRoles() {
		List<String> lsRoles = null;
		CallableStatement stmt = null;
		try {
			Connection conn = SsaCloudUiUtil.getConnection();
			stmt = conn.prepareCall(RETRIEVE_USER_ROLES);
			// The function result is out parameter 1, registered as an SQL array of the named
			// database type so getArray can yield a String[].
			stmt.registerOutParameter(1, Types.ARRAY, RETRIEVE_ROLES_TYPE);
			stmt.execute();
			Array array = stmt.getArray(1);
			String[] roles = (String[]) array.getArray();
			JDBCUtil.close(stmt);
			// Arrays.asList gives a fixed-size list backed by the array, which is enough for the
			// contains checks in getMenuItem.
			lsRoles = Arrays.asList(roles);
		} catch (Exception ex) {
			// Any failure is logged and leaves the result null.
			m_logger.severe("Exception while performing Role retrieving:"
					+ ex.getMessage(), ex);
		} finally {
			JDBCUtil.close(stmt);
		}
		return lsRoles;
	}
}
