/*
 * Checks the current user's roles by setting up a TaasContext from the execution context's
 * connection and the client locale, reading the role names, and clearing the context in a finally
 * block. The admin and designer checks swallow any error, report it in a dialog and answer false.
 */
package oracle.sysman.ssa.taas.ui.util;

import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;

public class UserRoleUtil {
	
	private static Logger LOGGER = Logger.getLogger(UserRoleUtil.class);

	/**
	 * Exact, case-sensitive match against each role name. The finally block clears the context on
	 * every exit, including the early true return and any thrown exception.
	 */
	public static boolean isUserHasRole(String role) throws Exception {
		try {
			TaasContext.setContext(EMExecutionContext.getExecutionContext()
					.getConnection(), NLSUtil.getClientLocale());
			List<String> currentUserRoles = TaasPrivilege
					.retriveCurrentUserRoles();
			for (String userRole : currentUserRoles) {
				if(userRole.equals(role)) {
					return true;
				}
			}

		} finally {
			TaasContext.clearContext();
		}

		return false;
	}

	/**
	 * Whether the current user has the TAAS administrator role
	 * 
	 * 
	 * @return true if the user has TAAS administrator role
	 */
	public static boolean isTaasAdmin() {
		try {
			if (UserRoleUtil.isUserHasRole("EM_SSA_ADMINISTRATOR"))
				return true;
		} catch (Exception ex) {
			// Failures are logged and shown to the user as an error dialog, and the method then
			// returns false, treating the user as not an administrator.
			LOGGER.severe("isTaasAdmin", ex);
			AdfUtil.showMessageDialog(null,
					AdfUtil.MESSAGE_TYPE.ERROR,
					MessageUtil.getDefaultBundleString(
							"TAAS_COMMON_ERROR_SUMMARY", null), ex.getMessage());
		}
		return false;
	}

	public static boolean isTaasDesigner() {
		try {
			if (UserRoleUtil.isUserHasRole("EM_TAAS_DESIGNER"))
				return true;
		} catch (Exception ex) {
			// Same handling as isTaasAdmin: an error is treated as the user lacking the designer
			// role.
			LOGGER.severe("isTaasDesigner", ex);
			AdfUtil.showMessageDialog(null,
					AdfUtil.MESSAGE_TYPE.ERROR,
					MessageUtil.getDefaultBundleString(
							"TAAS_COMMON_ERROR_SUMMARY", null), ex.getMessage());
		}
		return false;
	}

}
