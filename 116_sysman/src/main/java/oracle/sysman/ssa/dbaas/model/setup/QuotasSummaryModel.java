package oracle.sysman.ssa.dbaas.model.setup;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.ApplicationModule;
import oracle.jbo.ViewObject;

/**
 * Model class for Quotas Summary
 */
public class QuotasSummaryModel
{
	/**
	 * This is the constructor
	 */
	public QuotasSummaryModel()
	{
		initializeQuotaData();
	}

	/**
	 * This method refreshes the quota view object
	 */
	private void initializeQuotaData()
	{
		// Assumes the data control is registered in the current binding context; if it is not, dc
		// is null and this throws.
		DCDataControl dc = (DCDataControl) BindingContext.getCurrent()
				.findDataControl("SsaDbaasModelAMDataControl");
		ApplicationModule am = (ApplicationModule) dc.getApplicationModule();
		ViewObject view = am.findViewObject("SsaDbaasQuota1");
		if (view != null)
		{
			// Drops cached rows so that the summary shows the current quotas.
			view.clearCache();
			view.executeQuery();
		}
	}
}
