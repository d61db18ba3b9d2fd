package oracle.sysman.ssa.taas.ui.home.chargeback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.TaasDataUtil;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.ui.home.HomeContainerTabViewModel;

/**
 * Backs the charge trend region: the cost center is the logged-in user, the date range defaults to
 * one month back from today, and the target guid list limits the data to that user's trials unless
 * displayAll is set.
 */
public class ChargeTrendViewModel implements HomeContainerTabViewModel
{
	/** Logging support */
	private static Logger _logger = Logger.getLogger(ChargeTrendViewModel.class);

	private String costCenterName;
	private Date startDate;
	private Date endDate;

	// all target guid used by current user.
	private List<String> targetGuidList;

	// flag if we want to show usage data for all users.
	private boolean displayAll = false;

	private static final String REGION_ID = "cb_r1";

	// A guid no target has; a list holding only this one matches nothing.
	private static final String NO_MATCH_GUID = "00000000000000000000000000000000";

	/**
	 * Sets the cost center to the current user, defaults the date range to
	 * the last month and loads the related guid list.
	 */
	@Override
	public void initializeData()
	{
		// The cost center is reset to the current user on every call, so a value set through
		// setCostCenterName lasts only until the next initializeData or refresh.
		costCenterName = EMExecutionContext.getExecutionContext().getEMUser();

		// Only missing dates are defaulted; dates the user already chose survive a refresh. If
		// just one is null, only that one is filled in.
		if (startDate == null || endDate == null) {
			Calendar cal = Calendar.getInstance(EMExecutionContext.getExecutionContext().getDisplayTZ(),
					EMExecutionContext.getExecutionContext().getLocale());

			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);

			// The end date is taken before the calendar is moved back, so it is today and the
			// start is the same day one month earlier, e.g. end 15 March, start 15 February.
			java.sql.Date sqlDate = new java.sql.Date(cal.getTimeInMillis());
			if (endDate == null) {
				endDate = new Date(sqlDate);
			}

			// Calendar clamps to the last valid day, so an end of 31 March gives a start of 28 or
			// 29 February.
			cal.add(Calendar.MONTH, -1);

			sqlDate = new java.sql.Date(cal.getTimeInMillis());
		  if (startDate == null) {
				startDate = new Date(sqlDate);
				}

		}

		// retrieve related guid list if not displaying all data
		if (displayAll) {
			// A null list stands for no guid restriction when all users' data is shown.
			targetGuidList = null;
		} else {
			// On failure the previous list is kept; if there is none, a list that matches nothing
			// is used. The error is only logged, so the page still renders.
			try {
				targetGuidList = getCurrentGuidList();
			} catch (Exception e) {
				_logger.severe("Exception occured while reading GUID List", e);
				if (targetGuidList == null) {
					targetGuidList = new ArrayList<String>();
					targetGuidList.add(NO_MATCH_GUID);
				}
			}
		}
	}
    /**   
	 * @param costCenterName the costCenterName to set
	 */
	public void setCostCenterName(String costCenterName)
	{
		this.costCenterName = costCenterName;
	}

	/**
	 * @return the costCenterName
	 */
	public String getCostCenterName()
	{
		return costCenterName;
	}

	/**
	 * @param startDate the startDate to set
	 */
	public void setStartDate(Date startDate)
	{
		this.startDate = startDate;
	}

	/**
	 * @return the startDate
	 */
	public Date getStartDate()
	{
		return this.startDate;
	}

	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}

	/**
	 * @return the endDate
	 */
	public Date getEndDate()
	{
		return this.endDate;
	}

	public void refreshChargeTrendRegion(ActionEvent actionEvent)
	{
		initializeData();
		// Re-renders only the chart region after the data is reloaded, instead of the whole page.
		AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:" + REGION_ID));

	}

	/**
	 * used to check if showing CAT data
	 * 
	 * @return true if CAT is installed
	 */
	public boolean isCatInstalled()
	{

		// A failed check hides the CAT data instead of breaking the page.
		try {
			return TaasDataUtil.isCatInstalled();
		} catch (SQLException e) {
			_logger.severe("Exception occured during verify CAT installation", e);
			return false;
		}

	}

	/**
	 * @return the targetGuidList
	 */
	public List<String> getTargetGuidList()
	{
		return targetGuidList;
	}

	/**
	 * @param value
	 *            the displayAll to set
	 */
	public void setDisplayAll(boolean value)
	{
		this.displayAll = value;
	}

	/**
	 * @return the displayAll
	 */
	public boolean isDisplayAll()
	{

		return displayAll;
	}

	/**
	 * get displayed guid list, taken from Trial start and end date
	 * 
	 * @return the guid list
	 * @throws TestConsoleException
	 */
	private List<String> getCurrentGuidList() throws TestConsoleException
	{
		// Gathers the VM guids of the current user's trials that fall in the selected date range,
		// from both the test driver and environment VM lists. A trial can contribute duplicates,
		// since nothing removes them.
		List<String> ret = new ArrayList<String>();

		TestConsoleSearchManager tcm = new TestConsoleSearchManager();

		// Both dates must be set, so initializeData has to run first; otherwise this throws on
		// null.
		Long[] byStartEndDate = tcm.getTrialIdsByStartEndDate(startDate.dateValue(), endDate.dateValue());
		List<Trial> trials = tcm.listTrialsByOwnerAndId(EMSecurityContext.getSecurityContext().getEMUser(), byStartEndDate);
		for (Trial trial : trials) {

			if (trial.getTdVmGuids() != null) {
				ret.addAll(trial.getTdVmGuids());
			}
			if (trial.getEnvVmGuids() != null) {
				ret.addAll(trial.getEnvVmGuids());
			}
		}

		// if nothing found - this current targetGuid get no matching
		if (ret.size() == 0) {
			// Keeps the returned list non-empty. An empty list would not be distinguishable from
			// no filter, so this placeholder makes the filter match nothing.
			ret.add(NO_MATCH_GUID);
		}

		return ret;
	}

}
