/*
 * Sets the CFW context from the EM execution context only when none is set yet. It returns whether
 * one already existed, so removeContext clears only a context that setContext created.
 */
package oracle.sysman.emas.mwc.common.ui.util;

import java.sql.SQLException;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emSDK.app.EMExecutionContext;

public class CfwContextUtil {
	private CfwContextUtil() {
		// Do nothing. Hiding the constructor.
	}

	/**
	 * Returns false when it had to set the context itself; pass that value to removeContext.
	 */
	public static boolean setContext() throws SQLException {
		boolean isContextSetAlready = true;
		if (!CfwContext.isContextSet()) {
			EMExecutionContext execContext = EMExecutionContext.getExecutionContext();
			CfwContext.setContext(execContext.getConnection(),
					execContext.getLocale(), execContext.getEMUser());
			isContextSetAlready = false;
		}
		return isContextSetAlready;
	}

	public static void removeContext(boolean isContextSetAlready) {
		if (!isContextSetAlready) {
			CfwContext.removeContext();
		}
	}
}
