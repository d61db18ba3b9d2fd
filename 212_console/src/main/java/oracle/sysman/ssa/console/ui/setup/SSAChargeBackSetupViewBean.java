/*
 * Backs the chargeback setup page with two view checks. One reports whether the add-on is
 * installed and licensed. The other supplies an inline style that is bold only while the current
 * view is the chargeback setup view.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

/**
 * 
 * 
 *  Model bean for "ChargeBackSetup" page
 *
 */

public class SSAChargeBackSetupViewBean
{
	private static Logger logger = Logger.getLogger(SSAChargeBackSetupViewBean.class);

	//------------------------------ CONSTRUCTOR ----------------------------

	public SSAChargeBackSetupViewBean()
	{

	}

	//------------------------------ HELPER METHODS ----------------------------

	public boolean isCatAddOnInstalled()
	{
		boolean catAddOnInstalled = false;
		try
		{
			// The license is checked only when the add-on query reports the add-on installed; a
			// SQLException from the query yields false instead of an error on the page.
			catAddOnInstalled = SSAServiceHelper.isCATAddOnInstalled(EMExecutionContext.getExecutionContext()
					.getConnection());
			if (catAddOnInstalled)
			{ /* check for ssa license */
				catAddOnInstalled = SSAModelUtil.isLicensed();
			}
		}
		catch (SQLException ex)
		{
			logger.severe("Exception occurred while checkForCATAddOn", ex);
			catAddOnInstalled = false;
		}
		return catAddOnInstalled;
	}

	public String getInlineStyle()
	{
		String viewId = AdfUtil.viewId();

		String bStyle = "font-weight:bold";

		// The view id is compared ignoring case, and any other view gets an empty style.
		if ("/ssa-console-setup-chargeback".equalsIgnoreCase(viewId))
		{
			return bStyle;
		}
		else
		{
			return "";
		}
	}
}
