/*
 * Fills the recent-trials list for the home page. loadTrials reads displayStatus from page flow
 * scope, queries either unfinished trials ("0") or completed and failed ones ("1"), stores them
 * for getTrials and returns a fixed control flow outcome. Query failures are logged and shown as
 * messages instead of being thrown.
 */
package oracle.sysman.ssa.taas.ui.home.region;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.exception.EnvironmentMgmtException;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

public class RecentTrialViewModel
{
	/**
	 * Resource key for the error title, looked up in the default bundle when loading fails.
	 */
	private static String TAAS_USERHOME_ERROR_TITLE_LOADING = "TAAS_USERHOME_ERROR_TITLE_LOADING";

	private static final Logger _logger = Logger.getLogger(RecentTrialViewModel.class);
	private static final String CONTROL_FLOW_ID = "goto-ssa-taas-myrecenttrial";

	private List<Trial> trials;

	/**
	 * load trials from DB.
	 * 
	 * @return the control flow id
	 */
	public String loadTrials()
	{
		// Reset first, so a status other than "0" or "1", including null, or a query that throws,
		// leaves an empty list rather than a previous result.
		trials = new ArrayList<Trial>();

		String status = (String) AdfUtil.evaluateExpression("#{pageFlowScope.displayStatus}", String.class);

		TestConsoleSearchManager tcm = new TestConsoleSearchManager();

		// Both queries pass 10 as their second argument; the finished-trial branch uses the
		// end-time variant of the query.
		try {
			// retrieve data based on user's selection of display status={in
			// progress|recent completion}
			if ("0".equals(status)) {
				// trials that are not finished yet
				trials = tcm.listLatestTrialsByStatus(new int[] { TrialStatus.SCHEDULED.getTrialStatusIntvalue(),
						TrialStatus.PREPARING.getTrialStatusIntvalue(), TrialStatus.SUBMITTING.getTrialStatusIntvalue(),
						TrialStatus.IN_PROGRESS.getTrialStatusIntvalue(),
						TrialStatus.PREPARING_DATA.getTrialStatusIntvalue(), TrialStatus.STOPPING.getTrialStatusIntvalue()
				}, 10);

			} else if ("1".equals(status)) {
				// trials that completed or ended in error
				trials = tcm.listLatestTrialsByStatusEndTime(new int[] { TrialStatus.COMPLETED.getTrialStatusIntvalue(),
						TrialStatus.ERROR_SCHEDULING.getTrialStatusIntvalue(), TrialStatus.ERROR_PREPARING.getTrialStatusIntvalue(),
						TrialStatus.ERROR_SUBMITTING.getTrialStatusIntvalue(),
						TrialStatus.ERROR.getTrialStatusIntvalue(), TrialStatus.ERROR_PREPARING_DATA.getTrialStatusIntvalue()
				}, 10);

			}
		} catch (Exception ex) {
			// show error message if failed to retrieve trials
			_logger.severe("populdateData", ex);
			String errorTitle = MessageUtil.getDefaultBundleString(TAAS_USERHOME_ERROR_TITLE_LOADING);
			// EnvironmentMgmtException errors appear as an inline message at the top; every other
			// exception goes to a popup, called with an empty first argument.
			if (ex instanceof EnvironmentMgmtException) {
				MessageUtil.displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.ERROR, errorTitle, ex.getLocalizedMessage());
			} else {
				MessageUtil.displayPopupMessage("", AdfUtil.MESSAGE_TYPE.ERROR, errorTitle, ex.getLocalizedMessage());
			}
		}

		// Returned on success and failure alike, so navigation proceeds either way.
		return CONTROL_FLOW_ID;
	}

	/**
	 * Null until loadTrials has run.
	 */
	public List<Trial> getTrials()
	{
		return trials;
	}

}
