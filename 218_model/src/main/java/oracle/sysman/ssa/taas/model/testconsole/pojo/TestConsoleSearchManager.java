/*
 * Runs searches and counts over test assets, tests and trials by filtering view objects of a test
 * console application module. Most public methods borrow a module from TCMServiceHelper and reach
 * a view object, usually the source of a view link. They replace its where clause, bind named
 * parameters through setNamedWhereClauseParam, run the query and turn each row into a TestAsset,
 * Test or Trial with BasicTestConsoleManager, handing the module back in a finally block. Several
 * lookups take two steps: a property, schedule or join query yields ids, and the trial or asset
 * view object is then re-filtered by each id in turn. getLastUsedTrial picks one trial from such a
 * list, and getSummary shares one module across three private count helpers that take a release
 * flag.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.applicationModule.TestConsoleAMImpl;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.dao.TestConsoleDAO;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetByTagVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetByTagVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetByTestTypeVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.EnvAppVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.EnvAppVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TestVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TestVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialPropScheduleVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialPropScheduleVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialPropsVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialPropsVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialStatusEndTimeQueryImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialStatusEndTimeQueryRowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialVORowImpl;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestType;

/**
 * Search activities like listing assets older or newer than some date,
 * or finding a list of tests etc.
 */
public class TestConsoleSearchManager {
	/**
	 * Returns every asset whose creation date is on or after beginDate, since the comparison is >=
	 * and includes the boundary. No status filter is added here, so assets of any status are
	 * converted, each with createTestAssetObject(row, true).
	 */
	public List<TestAsset> listTestAssetsAfterDate(Date beginDate) throws TestConsoleException {
		List<TestAsset> ret = new ArrayList<TestAsset>();
		TestConsoleAMImpl am = null;
		try {
			// The module is borrowed here and given back in the finally block even when the query
			// or a row conversion throws. If creation itself fails, am stays null and nothing is
			// released.
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getAssetPropsViewLink();
			AssetVOImpl primaryVO = (AssetVOImpl) vl.getSource();
			// setWhereClause replaces the clause text left on this view object by an earlier
			// search, so only the creation date filter applies to this execution.
			primaryVO.setWhereClause(" AssetEO.CREATION_DATE >= :beginDate");
			// The java.util.Date is wrapped in EMDate before it is bound, and the parameter name
			// must match the :beginDate placeholder in the clause text.
			setNamedWhereClauseParam(primaryVO,"beginDate", new EMDate(beginDate));
			primaryVO.executeQuery();
			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			while (primaryVO.hasNext()) {
				AssetVORowImpl row = (AssetVORowImpl) primaryVO.next();
				TestAsset temp = basicTc.createTestAssetObject(row, true);
				ret.add(temp);
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * Get the count of assets created before the endDate
	 * 
	 * @param endDate
	 * @return
	 */
	public long getTestAssetCountBeforeDate(Date endDate) {
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getAssetPropsViewLink();
			AssetVOImpl primaryVO = (AssetVOImpl) vl.getSource();
			primaryVO.setWhereClause(" AssetEO.CREATION_DATE < :endDate");
			setNamedWhereClauseParam(primaryVO,"endDate", new EMDate(endDate));
			primaryVO.executeQuery();
			// The estimated row count is returned from inside try, and the finally block still
			// releases the module after the value has been computed.
			return primaryVO.getEstimatedRowCount();
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
	}

	/**
	 * Get all tests created after input date.
	 * 
	 * @param beginDate
	 * @return
	 * @throws TestConsoleException
	 */
	public List<Test> listTestsAfterDate(Date beginDate) throws TestConsoleException {
		List<Test> ret = new ArrayList<Test>();
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTestPropsViewLink();
			TestVOImpl primaryVO = (TestVOImpl) vl.getSource();
			primaryVO.setWhereClause(" TestEO.CREATION_DATE >= :beginDate");
			setNamedWhereClauseParam(primaryVO,"beginDate", new EMDate(beginDate));
			primaryVO.executeQuery();
			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			while (primaryVO.hasNext()) {
				TestVORowImpl row = (TestVORowImpl) primaryVO.next();
				Test test = basicTc.createTestObject(row, true);
				ret.add(test);
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * Get the count of all tests created before input date
	 * 
	 * @param endDate
	 * @return
	 */
	public long getPriorTestCount(Date endDate) {
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTestPropsViewLink();
			TestVOImpl primaryVO = (TestVOImpl) vl.getSource();
			primaryVO.setWhereClause(" TestEO.CREATION_DATE < :endDate");
			setNamedWhereClauseParam(primaryVO, "endDate", new EMDate(endDate));
			primaryVO.executeQuery();
			return primaryVO.getEstimatedRowCount();
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
	}

	/**
	 * Get a list of trials based on criteria
	 * 
	 * @param statusArray
	 * @param name
	 * @param owner
	 * @param testId
	 * @param rowCount
	 * @return
	 * @throws TestConsoleException
	 */
	public List<Trial> listTrials(int[] statusArray, String name, String owner, Long testId, Integer rowCount) throws TestConsoleException {
		List<Trial> ret = new ArrayList<Trial>();
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTrialPropsViewLink();
			TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();
			StringBuilder sb = new StringBuilder();
			boolean flg = false;
			// Status codes are ints, so they are written into the SQL text as a literal IN list
			// instead of being bound. A null or empty array adds no status condition at all.
			if (statusArray != null && statusArray.length > 0) {
				sb.append(" TrialEO.STATUS in (");
				boolean isFirst = true;
				for (int status : statusArray) {
					if (!isFirst) {
						sb.append(",");
					}
					sb.append(status);
					isFirst = false;
				}
				sb.append(") ");
				flg = true;
			}
			// flg records whether a condition is already present, so AND is inserted only between
			// conditions. The deleted condition is always added after it, so every later filter is
			// preceded by AND.
			if (flg)
				sb.append(" AND ");

			sb.append(" IS_DELETED =: NotDeleted ");
			flg = true;
			// Binding 0 to :NotDeleted keeps only trials whose IS_DELETED flag is 0.
			setNamedWhereClauseParam(primaryVO, "NotDeleted", 0);

			if (name != null) {
				if (flg) {
					sb.append(" AND ");
				}
				sb.append(" TrialEO.NAME = :Name");
				flg = true;
				setNamedWhereClauseParam(primaryVO, "Name", name);
			}

			if (owner != null) {
				if (flg) {
					sb.append(" AND ");
				}
				sb.append(" TrialEO.OWNER = :Owner");
				flg = true;
				setNamedWhereClauseParam(primaryVO, "Owner", owner);
			}

			if (testId != null) {
				if (flg) {
					sb.append(" AND ");
				}
				sb.append(" TrialEO.TEST_ID = :TestId");
				flg = true;
				setNamedWhereClauseParam(primaryVO, "TestId", testId);
			}

			primaryVO.setWhereClause(sb.toString());

			// A null or negative rowCount means no row cap; zero or any positive value adds a
			// rownum limit through addWhereClause.
			if (rowCount != null && rowCount.intValue() > -1) {
				primaryVO.addWhereClause(" and rownum <= " + rowCount);
			}

			primaryVO.executeQuery();
			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			// Trials without a test id are dropped in Java after the query has run, so when a
			// rownum cap is set the returned list can hold fewer than rowCount trials.
			while (primaryVO.hasNext()) {
				TrialVORowImpl row = (TrialVORowImpl) primaryVO.next();
				if (row.getTestId() == null) {
					continue;
				}
				Trial temp = basicTc.createTrialObject(row, true);
				ret.add(temp);
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * Get the count of trials in a given state.
	 * 
	 * @param statusArray one or more status values
	 * @return
	 */
	public long getTrialsCountByStatus(int[] statusArray) {
		long ret = 0;
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTrialPropsViewLink();
			TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();
			StringBuilder sb = new StringBuilder();
			boolean flg = false;
			if (statusArray != null && statusArray.length > 0) {
				sb.append(" TrialEO.STATUS in (");
				boolean isFirst = true;
				for (int status : statusArray) {
					if (!isFirst) {
						sb.append(",");
					}
					sb.append(status);
					isFirst = false;
				}
				sb.append(") ");
				flg = true;
			}

			primaryVO.setWhereClause(sb.toString());

			// ret starts at 0 and is replaced by the estimated row count of the filtered view
			// object.
			ret = primaryVO.getEstimatedRowCount();

		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * Get all trials with owner and/or given trial id
	 * 
	 * @param owner can be null
	 * @param ids can be null
	 * @return
	 * @throws TestConsoleException
	 */
	public List<Trial> listTrialsByOwnerAndId(String owner, Long[] ids) throws TestConsoleException {
		List<Trial> ret = new ArrayList<Trial>();
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTrialPropsViewLink();
			TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();
			StringBuilder sb = new StringBuilder();
			boolean first = true;
			// first tracks whether a condition has been written, so AND goes between the owner and
			// id conditions only when both are present.
			if (owner != null) {
				sb.append(" TrialEO.OWNER = :owner ");
				setNamedWhereClauseParam(primaryVO, "owner", owner);
				first = false;
			}

			if (ids != null && ids.length > 0) {
				if (!first) {
					sb.append(" AND ");
				}
				sb.append(" TRIAL_ID IN (");
				boolean isFirstId = true;
				for (Long id : ids) {
					if (!isFirstId) {
						sb.append(",");
					}
					sb.append(id);
					isFirstId = false;
				}
				sb.append(")");
				first = false;
			}
			primaryVO.setWhereClause(sb.toString());
			primaryVO.executeQuery();
			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			while (primaryVO.hasNext()) {
				TrialVORowImpl row = (TrialVORowImpl) primaryVO.next();
				Trial temp = basicTc.createTrialObject(row, true);
				ret.add(temp);
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * Get recent trials on basis of creation date
	 * 
	 * @param statusArray possible statuses of trials
	 * @param rowCount number of trials to return
	 * @return
	 * @throws TestConsoleException
	 */
	public List<Trial> listLatestTrialsByStatus(int[] statusArray, int rowCount) throws TestConsoleException {
		List<Trial> ret = new ArrayList<Trial>();
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTrialPropsViewLink();
			TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();
			StringBuilder sb = new StringBuilder();
			boolean flg = false;
			if (statusArray != null && statusArray.length > 0) {
				sb.append(" TrialEO.STATUS in (");
				boolean isFirst = true;
				for (int status : statusArray) {
					if (!isFirst) {
						sb.append(",");
					}
					sb.append(status);
					isFirst = false;
				}
				sb.append(") ");
				flg = true;
			}
			if (flg)
				sb.append(" AND ");

			// The deleted condition is always present, which is why AND is needed before it only
			// when a status list came first.
			sb.append(" TrialEO.IS_DELETED = ").append(0);

			sb.append(" AND rownum <= ").append(rowCount);

			primaryVO.setWhereClause(sb.toString());
			primaryVO.addOrderByClause(" TrialEO.CREATION_DATE DESC ");

			primaryVO.executeQuery();
			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			while (primaryVO.hasNext()) {
				TrialVORowImpl row = (TrialVORowImpl) primaryVO.next();
				// Rows without a test id are skipped after the rownum cap has been applied, so the
				// list may be shorter than rowCount.
				if (row.getTestId() == null) {
					continue;
				}
				Trial temp = basicTc.createTrialObject(row, true);
				ret.add(temp);
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * Get recent trials on basis of trial end time.
	 * 
	 * @param statusArray possible statuses of trials
	 * @param rowCount number of trials to return
	 * @return
	 * @throws TestConsoleException
	 */
	public List<Trial> listLatestTrialsByStatusEndTime(int[] statusArray, int rowCount) throws TestConsoleException {
		List<Trial> ret = new ArrayList<Trial>();
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();

			TrialStatusEndTimeQueryImpl trialPropsQueryVO = am.getTrialStatusEndTimeQueryView(); // get handle on View object
			// Apply where criteria
			StringBuilder sb = new StringBuilder();
			boolean flg = false;
			if (statusArray != null && statusArray.length > 0) {
				sb.append(" TrialEO.STATUS in (");
				boolean isFirst = true;
				for (int status : statusArray) {
					if (!isFirst) {
						sb.append(",");
					}
					sb.append(status);
					isFirst = false;
				}
				sb.append(") ");
				flg = true;
			}
			if (flg) {
				sb.append(" AND ");
			}

			sb.append(" TrialEO.IS_DELETED = ").append(0);

			// Only the TRIAL_END_TIME property rows take part, so the ORDER BY on PROP_VALUE_DATE
			// sorts the trials by their end time.
			sb.append(" and TrialPropsEO.PROP_NAME = 'TRIAL_END_TIME' AND rownum <= ");

			sb.append(rowCount);

			trialPropsQueryVO.setWhereClause(sb.toString());
			trialPropsQueryVO.setOrderByClause(" TrialPropsEO.PROP_VALUE_DATE DESC ");

			trialPropsQueryVO.executeQuery();

			while (trialPropsQueryVO.hasNext()) {
				TrialStatusEndTimeQueryRowImpl row = (TrialStatusEndTimeQueryRowImpl) trialPropsQueryVO.next();
				// now find trial itself
				long trialId = row.getTrialId().getValue();
				ViewLinkImpl vl = am.getTrialPropsViewLink();
				TrialVOImpl trialVO = (TrialVOImpl) vl.getSource();
				// The trial view object is re-filtered by id for every end-time row, so n rows
				// cost n+1 queries in all.
				trialVO.setWhereClause("TRIAL_ID = :TrialId");
				setNamedWhereClauseParam(trialVO, "TrialId", trialId);
				trialVO.executeQuery();
				BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
				if (trialVO.hasNext()) {
					TrialVORowImpl trialRow = (TrialVORowImpl) trialVO.next();
					Trial tempTrial = basicTc.createTrialObject(trialRow, true);
					ret.add(tempTrial);
				}

			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * Get all trials created on/after the date
	 * 
	 * @param beginDate
	 * @return
	 * @throws TestConsoleException
	 */
	public List<Trial> listTrialsByDate(Date beginDate) throws TestConsoleException {
		List<Trial> ret = new ArrayList<Trial>();
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTrialPropsViewLink();
			TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();
			primaryVO.setWhereClause(" TrialEO.CREATION_DATE >= :beginDate");
			setNamedWhereClauseParam(primaryVO, "beginDate", new EMDate(beginDate));
			primaryVO.executeQuery();
			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			while (primaryVO.hasNext()) {
				TrialVORowImpl row = (TrialVORowImpl) primaryVO.next();
				Trial temp = basicTc.createTrialObject(row, true);
				ret.add(temp);
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * Get all trial ids (regardless of the creation date) based on start/end date for trial
	 * 
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public Long[] getTrialIdsByStartEndDate(Date startDate, Date endDate) {
		Long[] ret = new Long[] {};
		List<Long> retList = new ArrayList<Long>();
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			TrialPropsVOImpl vo = am.getTrialPropsQuery();
			String startProperty = "TRIAL_SCHEDULE_TIME";
			String endProperty = "TRIAL_END_TIME";
			StringBuilder sb = new StringBuilder();
			sb.append(" PROP_NAME = '").append(startProperty).append("' ");
			// In SQL, AND binds more tightly than OR, so without explicit parentheses the clause
			// reads as (schedule property in range) OR (end property in range). TRUNC drops the
			// time part of the stored value, while the bound dates are compared as given.
			sb.append(" AND TRUNC(PROP_VALUE_DATE) ").append(">= :startDate AND :endDate >= TRUNC(PROP_VALUE_DATE)");
			sb.append(" OR ").append(" PROP_NAME = '").append(endProperty).append("' ");
			sb.append(" AND TRUNC(PROP_VALUE_DATE) >= :startDate AND :endDate >= TRUNC(PROP_VALUE_DATE)");
			vo.setWhereClause(sb.toString());
			setNamedWhereClauseParam(vo, "startDate", new EMDate(startDate));
			setNamedWhereClauseParam(vo, "endDate", new EMDate(endDate));
			vo.executeQuery();
			while (vo.hasNext()) {
				TrialPropsVORowImpl row = (TrialPropsVORowImpl) vo.next();
				long trialId = row.getTrialId().longValue();
				retList.add(trialId);
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		// toArray with a zero-length array returns a new Long[] sized to the list, or that same
		// empty array when nothing matched.
		return retList.toArray(ret);
	}

	/**
	 * Counts trials created strictly before endDate, including deleted ones. The result comes from
	 * getEstimatedRowCount on the re-filtered trial view object.
	 */
	public long getPriorTrialCount(Date endDate) {
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTrialPropsViewLink();
			TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();
			primaryVO.setWhereClause(" TrialEO.CREATION_DATE < :endDate");
			setNamedWhereClauseParam(primaryVO, "endDate", new EMDate(endDate));
			return primaryVO.getEstimatedRowCount();
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
	}

	/**
	 * Get the last used trial among the trials that used the given test driver instance.
	 * 
	 * @param testdriverId
	 * @return
	 * @throws TestConsoleException
	 */
	public Trial getLastUsedTrialByTestDriverInstance(long testdriverId) throws TestConsoleException {
		List<Trial> ret = new ArrayList<Trial>();
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			TrialPropsVOImpl trialPropVO = am.getTrialPropsQuery();
			trialPropVO.setWhereClause(" PROP_NAME = 'TD_INSTANCE_ID' AND  PROP_VALUE_NUMBER = :tdId");
			setNamedWhereClauseParam(trialPropVO, "tdId", testdriverId);
			trialPropVO.executeQuery();

			ViewLinkImpl vl = am.getTrialPropsViewLink();
			TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();
			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			// Each property row triggers its own trial query by id, so n property rows cost n+1
			// queries. Property rows whose trial is not found add nothing.
			while (trialPropVO.hasNext()) {
				TrialPropsVORowImpl row = (TrialPropsVORowImpl) trialPropVO.next();
				primaryVO.setWhereClause("TRIAL_ID = :TrialId");
				setNamedWhereClauseParam(primaryVO, "TrialId", row.getTrialId().longValue());
				primaryVO.executeQuery();
				if (primaryVO.hasNext()) {
					TrialVORowImpl trialrow = (TrialVORowImpl) primaryVO.next();

					Trial trial = basicTc.createTrialObject(trialrow, true);
					ret.add(trial);
				}
			}

		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return getLastUsedTrial(ret);
	}

	/**
	 * Gets the last used trial: the running trial with the latest start time,
	 * otherwise the finished trial with the latest end time.
	 * 
	 * @param lsTrial List of candidate trials
	 * @return lasttrial Trial
	 */
	private static Trial getLastUsedTrial(final List<Trial> lsTrial) {
		// Returns null for a null or empty list, and also when no trial is running or finished.
		Trial lasttrial = null;

		if ((lsTrial != null) && (lsTrial.size() > 0)) {
			List<Trial> finished = new ArrayList<Trial>();
			List<Trial> running = new ArrayList<Trial>();

			for (Trial trial : lsTrial) {

				// Each status code is mapped through TrialStatus.fromIntValue. A trial that is
				// neither in progress nor in the finished set is placed in neither list and so
				// cannot be chosen.
				TrialStatus status = TrialStatus.fromIntValue(trial.getStatus());
				if (status == TrialStatus.IN_PROGRESS) {
					running.add(trial);
				}
				if (TrialStatus.getFinishedStatus().contains(status)) {
					finished.add(trial);
				}
			}

			// Any running trial is preferred over every finished one, even a finished trial that
			// ended later than the running one started.
			if (running.size() > 0) {
				// Sorts running trials by start time in descending order, so a trial started at
				// 11:00 comes before one started at 10:00 and running.get(0) is the latest start.
				// Two null start times compare as equal.
				Collections.sort(running, new Comparator<Trial>() {
					@Override
					public int compare(final Trial o1, final Trial o2) {
						if ((o1.getStartTime() == null) && (o2.getStartTime() == null)) {
							return 0;
						} else {
							if ((o2.getStartTime() == null) || (o1.getStartTime() == null)) {
								return -1;
							}
						}
						return o2.getStartTime().compareTo(o1.getStartTime());
					}
				});

				lasttrial = running.get(0);
			} else {

				if (finished.size() > 0) {
					// Finished trials are sorted by end time in descending order in the same way,
					// so finished.get(0) is the trial that ended most recently.
					Collections.sort(finished, new Comparator<Trial>() {
						@Override
						public int compare(final Trial o1, final Trial o2) {
							if ((o1.getEndTime() == null) && (o2.getEndTime() == null)) {
								return 0;
							} else {
								if ((o2.getEndTime() == null) || (o1.getEndTime() == null)) {
									return -1;
								}
							}
							return o2.getEndTime().compareTo(o1.getEndTime());
						}
					});
					lasttrial = finished.get(0);
				}
			}
		}
		return lasttrial;
	}

	/**
	 * List assets meeting specific search criteria
	 * 
	 * @param basicSearch
	 * @throws TestConsoleException
	 */
	public List<TestAsset> listTestAssets(BasicSearchCriterion basicSearch)
			throws TestConsoleException {
		List<TestAsset> ret = new ArrayList<TestAsset>();
		TestConsoleAMImpl am = null;
		String strInput = basicSearch.getSelectedSearchItem().getValue();

		// The search value is lower-cased, and an empty value becomes null. In the default branch
		// a null value adds no LIKE condition, so the search then returns every status-0 asset.
		strInput = (strInput != null && strInput.length() > 0) ? strInput
				.toLowerCase() : null;
		if (basicSearch.getSelectedSearchItem().getBindingName()
				.equalsIgnoreCase("TAGS")) {
			return getAssetByTags(strInput);
		}
		if (basicSearch.getSelectedSearchItem().getBindingName()
				.equalsIgnoreCase("APPLICATION")) {
			return getAssetByApplication(strInput);
		}

		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getAssetPropsViewLink();
			AssetVOImpl primaryVO = (AssetVOImpl) vl.getSource();
			String squery = "";
			if (basicSearch.getSelectedSearchItem().getBindingName()
					.equalsIgnoreCase("STATUS")) {
				squery = " AssetEO.STATUS =:Status ";
				setNamedWhereClauseParam(primaryVO, basicSearch
						.getSelectedSearchItem().getBindingName(), strInput);
			} else {
				squery = " AssetEO.STATUS =:Status ";
				setNamedWhereClauseParam(primaryVO, "Status", 0);
				if (basicSearch.getSelectedSearchItem().getBindingName()
						.equalsIgnoreCase("TEST_DRV_TYPE_ID")) {
					squery += " and  AssetEO.TEST_DRV_TYPE_ID = :TestDrvTypeId";
					setNamedWhereClauseParam(primaryVO, "TestDrvTypeId",
							strInput);
				} else if (strInput != null) {
					// columnName accepts only identifier-shaped names and throws
					// IllegalArgumentException for anything else, because the name is placed
					// directly into the SQL text as both a column and a bind name.
					String column = columnName(basicSearch
							.getSelectedSearchItem().getBindingName());
					// For binding name TITLE and value 'Ab' the clause becomes ' AssetEO.STATUS
					// =:Status and lower( AssetEO.TITLE) LIKE :TITLE', with 'ab' bound. No %
					// wildcards are added here, so the value matches exactly unless it contains
					// wildcards of its own.
					squery += "and lower( AssetEO."
							+ column
							+ ") LIKE :"
							+ column;
					setNamedWhereClauseParam(primaryVO, basicSearch
							.getSelectedSearchItem().getBindingName(),
							strInput);
				}
			}
			primaryVO.setWhereClause(squery);
			primaryVO.executeQuery();
			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			while (primaryVO.hasNext()) {
				AssetVORowImpl row = (AssetVORowImpl) primaryVO.next();
				TestAsset asset = basicTc.createTestAssetObject(row, true);
				ret.add(asset);
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * List assets in status 0 whose application name contains the given text
	 * 
	 * @param name lower case application name fragment, can be null
	 * @throws TestConsoleException
	 */
	public List<TestAsset> getAssetByApplication(String name) throws TestConsoleException {
		TestConsoleAMImpl am = null;
		List<TestAsset> ret = new ArrayList<TestAsset>();
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getAssetPropsViewLink();
			AssetVOImpl primaryVO = (AssetVOImpl) vl.getSource();
			EnvAppVOImpl obj = am.getEnvAppQuery();

			if (name != null) {
				String squery = " LOWER(ENV_APP_NAME) like  :APPLICATION";
				setNamedWhereClauseParam(obj, "APPLICATION", "%" + name + "%");
				obj.setWhereClause(squery);
			}
			obj.executeQuery();
			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			while (obj.hasNext()) {
				EnvAppVORowImpl tmpObj = (EnvAppVORowImpl) obj.next();
				// The asset view object is re-filtered by id for every application row, so n rows
				// cost n+1 queries, and an asset referenced by several rows is added once per row.
				primaryVO.setWhereClause("ASSET_ID = :AssetId");
				setNamedWhereClauseParam(primaryVO, "AssetId", tmpObj.getAssetId());
				primaryVO.executeQuery();
				AssetVORowImpl row = (AssetVORowImpl) primaryVO.next();
				TestAsset asset = basicTc.createTestAssetObject(row, true);
				if (asset.getStatus() == 0) {
					ret.add(asset);
				}
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * Gets the test assets in status 0 whose tags contain the given text
	 * 
	 * @param name lower case tag fragment, can be null
	 */
	public List<TestAsset> getAssetByTags(String name)
			throws TestConsoleException {
		TestConsoleAMImpl am = null;
		List<TestAsset> ret = new ArrayList<TestAsset>();
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getAssetPropsViewLink();
			AssetVOImpl primaryVO = (AssetVOImpl) vl.getSource();
			AssetByTagVOImpl obj = am.getAssetByTagQuery();
			if (name != null) {
				// Tags are matched case-insensitively against PROP_VALUE_STR as a substring,
				// because the name is wrapped in % on both sides before it is bound.
				String squery = " LOWER(PROP_VALUE_STR) LIKE :tag ";
				setNamedWhereClauseParam(obj, "tag", "%" + name + "%");
				obj.setWhereClause(squery);
			}
			obj.executeQuery();
			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			while (obj.hasNext()) {
				AssetByTagVORowImpl tmpObj = (AssetByTagVORowImpl) obj.next();
				primaryVO.setWhereClause("ASSET_ID = :AssetId");
				setNamedWhereClauseParam(primaryVO, "AssetId", tmpObj.getAssetId());
				primaryVO.executeQuery();
				AssetVORowImpl row = (AssetVORowImpl) primaryVO.next();
				TestAsset asset = basicTc.createTestAssetObject(row, true);
				if (asset.getStatus() == 0) {
					ret.add(asset);
				}
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * List tests meeting specific search criteria
	 * 
	 * @param basicSearch
	 * @throws TestConsoleException
	 */
	public List<Test> listTests(BasicSearchCriterion basicSearch) throws TestConsoleException {
		List<Test> ret = new ArrayList<Test>();
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTestPropsViewLink();
			TestVOImpl primaryVO = (TestVOImpl) vl.getSource();

			String strInput = basicSearch.getSelectedSearchItem().getValue();
			// As in the asset search, an empty value becomes null and any other value is
			// lower-cased but not trimmed.
			strInput = (strInput != null && strInput.length() > 0) ? strInput.toLowerCase() : null;

			String squery = "";
			if (basicSearch.getSelectedSearchItem().getBindingName().equalsIgnoreCase("STATUS")) {
				squery = " TestEO.STATUS =:Status ";
				setNamedWhereClauseParam(primaryVO, basicSearch.getSelectedSearchItem().getBindingName(), strInput);
			} else if (basicSearch.getSelectedSearchItem().getBindingName()
					.equalsIgnoreCase("TEST_DRIVER_ID")) {
				squery = " TestEO.STATUS =:Status ";
				setNamedWhereClauseParam(primaryVO, "Status", 0);
				squery += " and  TestEO.TEST_DRV_TYPE_ID = :TestDrvTypeId";
				setNamedWhereClauseParam(primaryVO, "TestDrvTypeId", strInput);
			} else {
				squery = " TestEO.STATUS =:Status ";
				setNamedWhereClauseParam(primaryVO, "Status", 0);
				if (strInput != null) {
					String column = columnName(basicSearch.getSelectedSearchItem().getBindingName());
					// Binding name NAME and value 'Smoke' give ' TestEO.STATUS =:Status  AND
					// lower(TestEO.NAME) LIKE :NAME', with 'smoke' bound and no wildcards added.
					squery += " AND lower(TestEO."
							+ column
							+ ") LIKE :"
							+ column;
					setNamedWhereClauseParam(primaryVO, basicSearch.getSelectedSearchItem()
							.getBindingName(), strInput);
				}
			}

			primaryVO.setWhereClause(squery);
			primaryVO.executeQuery();
			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			while (primaryVO.hasNext()) {
				TestVORowImpl row = (TestVORowImpl) primaryVO.next();
				Test test = basicTc.createTestObject(row, true);
				ret.add(test);
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * List of non-deleted trials of a test based on schedule
	 * 
	 * @param days maximum schedule day, -1 for any scheduled trial
	 * @param id test id
	 * @return list
	 */
	public List<Trial> listTrailbySchedule(long days, long id)
			throws TestConsoleException {
		List<Trial> ret = new ArrayList<Trial>();
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			TrialPropScheduleVOImpl trialSch = am.getTrialPropScheduleQuery();
			// With days 7 the clause is '  TEST_ID =:TEST_ID and   DAY  <= :days  ' and, after the
			// next step, ' and is_deleted =: NotDeleted ' is appended.
			String sResult = (days != -1) ? "  TEST_ID =:TEST_ID and   DAY  <= :days  "
					: " TEST_ID =:TEST_ID and  DAY is not null  ";
			// The days parameter is defined and bound only when its placeholder appears in the
			// clause.
			if (days != -1)
				setNamedWhereClauseParam(trialSch, "days", days);
			setNamedWhereClauseParam(trialSch, "TEST_ID", id);
			sResult += " and is_deleted =: NotDeleted ";
			setNamedWhereClauseParam(trialSch, "NotDeleted", 0);
			trialSch.setWhereClause(sResult);
			trialSch.executeQuery();

			BasicTestConsoleManager basictcMgr = new BasicTestConsoleManager();
			while (trialSch.hasNext()) {
				TrialPropScheduleVORowImpl rowSch = (TrialPropScheduleVORowImpl) trialSch
						.next();
				// The trial view object is re-filtered by id for each schedule row, so n schedule
				// rows cost n+1 queries.
				ViewLinkImpl vl = am.getTrialPropsViewLink();
				TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();
				primaryVO.setWhereClause("TRIAL_ID = :TrialId");
				setNamedWhereClauseParam(primaryVO, "TrialId", rowSch.getTrialId().longValue());
				primaryVO.executeQuery();
				if (primaryVO.hasNext()) {
					TrialVORowImpl row = (TrialVORowImpl) primaryVO.next();
					ret.add(basictcMgr.createTrialObject(row, true));
				}
			}

		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * List trials meeting specific search criteria
	 * 
	 * @param basicSearch
	 * @param id test id, -1 for any test
	 * @throws TestConsoleException
	 */
	public List<Trial> listTrials(BasicSearchCriterion basicSearch, long id)
			throws TestConsoleException {
		List<Trial> ret = new ArrayList<Trial>();
		TestConsoleAMImpl am = null;
		if (basicSearch.getSelectedSearchItem().getBindingName()
				.equalsIgnoreCase("SCHEDULE")) {
			long days;
			try {
				// Long.parseLong throws on null or non-numeric text, and the catch turns that into
				// -1, which listTrailbySchedule treats as any scheduled trial.
				days = Long.parseLong(basicSearch.getSelectedSearchItem()
						.getValue());
			} catch (Exception e) {
				days = -1;
			}
			return listTrailbySchedule(days, id);
		}

		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTrialPropsViewLink();
			TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();

			String strInput = basicSearch.getSelectedSearchItem().getValue();
			// Here a value made only of spaces also counts as empty, unlike the asset and test
			// searches, which check the length without trimming. A kept value is lower-cased but
			// keeps its spaces.
			strInput = (strInput != null && strInput.trim().length() > 0) ? strInput.toLowerCase() : null;

			String sResult = "";
			// An id of -1 matches every trial that belongs to some test; any other id matches only
			// that test's trials.
			if (id != -1) {
				sResult = " TrialEO.TEST_ID = :TestId";
				setNamedWhereClauseParam(primaryVO, "TestId", id);
			} else {
				sResult += " TrialEO.TEST_ID IS NOT NULL ";
			}
			if (basicSearch.getSelectedSearchItem().getBindingName()
					.equalsIgnoreCase("STATUS")) {
				// A raw STATUS value of -1 means any non-null status. This check reads the raw
				// value, so the value must be non-null when the binding name is STATUS.
				if (basicSearch.getSelectedSearchItem().getValue()
						.equalsIgnoreCase("-1")) {
					sResult += " AND TrialEO.STATUS IS NOT NULL ";
				} else {
					sResult += " AND TrialEO.STATUS = :Status ";
					setNamedWhereClauseParam(primaryVO, "Status", strInput);
				}
			} else {
				// For other binding names an empty value becomes '', so the LIKE condition is
				// always added. For example NAME with 'Run' and id -1 gives ' TrialEO.TEST_ID IS
				// NOT NULL  and lower(TrialEO.NAME) LIKE :NAME', with 'run' bound.
				strInput = (strInput != null) ? strInput : "";
				String column = columnName(basicSearch
						.getSelectedSearchItem().getBindingName());
				sResult += " and lower(TrialEO."
						+ column + ") LIKE :"
						+ column;
				setNamedWhereClauseParam(primaryVO, basicSearch
						.getSelectedSearchItem().getBindingName(),
						strInput);
			}
			sResult += " and TrialEO.IS_DELETED =:Deleted ";
			setNamedWhereClauseParam(primaryVO, "Deleted", 0);
			primaryVO.setWhereClause(sResult);
			primaryVO.executeQuery();
			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			while (primaryVO.hasNext()) {
				TrialVORowImpl row = (TrialVORowImpl) primaryVO.next();
				Trial temp = basicTc.createTrialObject(row, true);
				ret.add(temp);
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * Reports whether any asset of the given test type has a status other than 99, the code the
	 * count helpers treat as deleted. The clause is ' status <> :status   AND TEST_TYPE_ID =
	 * :TEST_TYPE_ID'.
	 */
	public boolean areAssetsAvailable(TestType type) {
		TestConsoleAMImpl am = null;
		boolean bResult = false;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			AssetByTestTypeVOImpl assetImp = am.getAssetByTestType();
			String strWhereClause = " AND TEST_TYPE_ID = :TEST_TYPE_ID";
			assetImp.setWhereClause(" status <> :status  " + strWhereClause);
			setNamedWhereClauseParam(assetImp, "status", 99);
			setNamedWhereClauseParam(assetImp, "TEST_TYPE_ID", type.getId());

			assetImp.executeQuery();
			assetImp.getEstimatedRowCount();

			bResult = (assetImp.getEstimatedRowCount() > 0);
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return bResult;

	}

	/**
	 * Get the count of all assets.
	 * 
	 * @return
	 */
	public long getAssetCount() {
		// Passing null with release true makes the helper borrow a module of its own and return
		// it.
		return getAssetCount(null, true);
	}

	/**
	 * A module passed in is used as it is and released only when release is true, which lets
	 * getSummary run three counts on one module it releases itself. A caller passing null must
	 * pass true, or the module created here is not released.
	 */
	private long getAssetCount(TestConsoleAMImpl am, boolean release) {
		try {
			if (am == null) {
				am = TCMServiceHelper.createTestConsoleAM();
			}
			ViewObjectImpl vo = am.getAssetVO();
			// do a count of all assets except those in DELETED status.
			vo.setWhereClause(" AssetEO.status <> :status");
			setNamedWhereClauseParam(vo, "status", 99);
			return vo.getEstimatedRowCount();
		} finally {
			if (am != null && release) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
	}

	/**
	 * Get the count of all tests.
	 * 
	 * @return
	 */
	public long getTestCount() {
		// Same pattern as getAssetCount: the helper borrows and releases its own module.
		return getTestCount(null, true);
	}

	/**
	 * Same module and release rules as the asset count helper, applied to the test view object.
	 */
	private long getTestCount(TestConsoleAMImpl am, boolean release) {
		try {
			if (am == null) {
				am = TCMServiceHelper.createTestConsoleAM();
			}
			ViewObjectImpl vo = am.getTestVO();
			// do a count of all tests except those in DELETED status.
			vo.setWhereClause(" TestEO.status <> :status");
			setNamedWhereClauseParam(vo, "status", 99);
			return vo.getEstimatedRowCount();
		} finally {
			if (am != null && release) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
	}

	/**
	 * Get the count of all non-deleted trials.
	 * 
	 * @return
	 */
	public long getTrialCount() {
		return getTrialCount(null, true);
	}

	/**
	 * Unlike the asset and test counts, trials are filtered on the deleted flag and not on a
	 * status: IS_DELETED <> 1 counts every trial whose flag is anything other than 1.
	 */
	private long getTrialCount(TestConsoleAMImpl am, boolean releaseAM) {
		try {
			if (am == null) {
				am = TCMServiceHelper.createTestConsoleAM();
			}
			ViewLinkImpl vl = am.getTrialPropsViewLink();
			ViewObjectImpl primaryVO = (ViewObjectImpl) vl.getSource();
			// do a count of all trials that are not flagged as deleted.
			primaryVO.setWhereClause(" TrialEO.IS_DELETED <> :status");
			setNamedWhereClauseParam(primaryVO, "status", 1);
			return primaryVO.getEstimatedRowCount();

		} finally {
			if (am != null && releaseAM) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
	}

	/**
	 * Get the count of all assets, non-deleted tests and non-deleted trials.
	 * 
	 * @return
	 */
	public TestConsoleSummary getSummary() {
		TestConsoleAMImpl am = null;
		TestConsoleSummary tcs = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			long assetCount = getAssetCount(am, false);
			long trialCount = getTrialCount(am, false);
			long testCount = getTestCount(am, false);
			tcs = new TestConsoleSummary(assetCount, trialCount, testCount);
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return tcs;
	}

	/**
	 * Get the last used trial among the trials that used the given environment instance.
	 * 
	 * @param envId Test environment instance id
	 * @return
	 * @throws TestConsoleException
	 */
	public Trial getLastUsedTrialByEnvironmentInstance(long envId) throws TestConsoleException {
		List<Trial> ret = new ArrayList<Trial>();
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			// fire up the Trial Props query
			TrialPropsVOImpl trialPropVO = am.getTrialPropsQuery();
			trialPropVO.setWhereClause(" PROP_NAME = 'ENV_INSTANCE_ID' AND  PROP_VALUE_NUMBER = :envId");
			setNamedWhereClauseParam(trialPropVO, "envId", envId);
			trialPropVO.executeQuery();

			// set up the query to look for trials now
			ViewLinkImpl vl = am.getTrialPropsViewLink();
			TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();
			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			while (trialPropVO.hasNext()) {
				TrialPropsVORowImpl tempRow = (TrialPropsVORowImpl) trialPropVO.next();
				primaryVO.setWhereClause("TRIAL_ID = :TrialId");
				setNamedWhereClauseParam(primaryVO, "TrialId", tempRow.getTrialId().longValue());
				primaryVO.executeQuery();
				if (primaryVO.hasNext()) {
					Trial trial = basicTc.createTrialObject((TrialVORowImpl) primaryVO.next(), true);
					if (trial != null) {
						ret.add(trial);
					}
				}
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return getLastUsedTrial(ret);
	}

	/**
	 * Get a list of trials, where the trial used the given environment instance name.
	 * 
	 * @param name Test environment instance name
	 * @return
	 * @throws TestConsoleException
	 */
	public List<Trial> getTrialByEnvironmentInstanceName(String name) throws TestConsoleException {
		List<Trial> ret = new ArrayList<Trial>();
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			// fire up the Trial Props query
			TrialPropsVOImpl trialPropVO = am.getTrialPropsQuery();
			// The Name parameter is lower-cased like the stored value, so the match ignores case
			// but is otherwise exact. A null name throws NullPointerException before the property
			// query runs, and the finally block still releases the module.
			trialPropVO.setWhereClause(" PROP_NAME = 'ENV_INSTANCE_NAME' AND  LOWER(PROP_VALUE_STR) = :Name");
			setNamedWhereClauseParam(trialPropVO, "Name", name.toLowerCase());

			// set up the query to look for trials now
			ViewLinkImpl vl = am.getTrialPropsViewLink();
			TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();
			trialPropVO.executeQuery();
			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			while (trialPropVO.hasNext()) {
				TrialPropsVORowImpl tempRow = (TrialPropsVORowImpl) trialPropVO.next();
				primaryVO.setWhereClause("TRIAL_ID = :TrialId");
				setNamedWhereClauseParam(primaryVO, "TrialId", tempRow.getTrialId().longValue());
				primaryVO.executeQuery();
				if (primaryVO.hasNext()) {
					Trial trial = basicTc.createTrialObject((TrialVORowImpl) primaryVO.next(), true);
					if (trial != null) {
						ret.add(trial);
					}
				}
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * Get a list of trials, where the trial used the given test driver instance name.
	 * 
	 * @param name Test driver instance name
	 * @return
	 * @throws TestConsoleException
	 */
	public List<Trial> getTrialByTestDriverInstanceName(String name) throws TestConsoleException {
		List<Trial> ret = new ArrayList<Trial>();
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			// fire up the Trial Props query
			TrialPropsVOImpl trialPropVO = am.getTrialPropsQuery();
			trialPropVO.setWhereClause(" PROP_NAME = 'TD_INSTANCE_NAME' AND  LOWER(PROP_VALUE_STR) = :Name");
			setNamedWhereClauseParam(trialPropVO, "Name", name.toLowerCase());

			// set up the query to look for trials now
			ViewLinkImpl vl = am.getTrialPropsViewLink();
			TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();
			trialPropVO.executeQuery();
			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			while (trialPropVO.hasNext()) {
				TrialPropsVORowImpl tempRow = (TrialPropsVORowImpl) trialPropVO.next();
				primaryVO.setWhereClause("TRIAL_ID = :TrialId");
				setNamedWhereClauseParam(primaryVO, "TrialId", tempRow.getTrialId().longValue());
				primaryVO.executeQuery();
				if (primaryVO.hasNext()) {
					Trial trial = basicTc.createTrialObject((TrialVORowImpl) primaryVO.next(), true);
					if (trial != null) {
						ret.add(trial);
					}
				}
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * list test assets based on the search criterion and input params. Input parameters can be null or specific values that can be used to test the attribute.
	 * For example assetName/String=foo,
	 * 
	 * @param statusArray
	 * @param name
	 * @param owner
	 * @param testDriverTypeId
	 * @param testTypeId
	 * @return
	 */
	public List<TestAsset> listTestAssets(int[] statusArray, String name, String owner, Long testDriverTypeId, Long testTypeId) throws TestConsoleException {
		List<TestAsset> ret = new ArrayList<TestAsset>();
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getAssetPropsViewLink();
			AssetVOImpl primaryVO = (AssetVOImpl) vl.getSource();
			primaryVO.getQuery();

			StringBuilder sb = new StringBuilder();
			boolean flg = false;
			if (statusArray != null && statusArray.length > 0) {
				// The status codes are joined with commas into one string, so {0,1} is bound as
				// the single value '0,1' to :Status instead of being written into the text.
				sb.append(" AssetEO.STATUS in (:Status) ");
				StringBuilder sbTemp = new StringBuilder();
				boolean isFirst = true;
				for (int status : statusArray) {
					if (!isFirst) {
						sbTemp.append(",");
					}
					sbTemp.append(status);
					isFirst = false;
				}
				setNamedWhereClauseParam(primaryVO, "Status", sbTemp.toString());
				flg = true;
			}
			else {
				sb.append(" AssetEO.STATUS <> :Status ");
				setNamedWhereClauseParam(primaryVO, "Status", 99);
				flg = true;
			}

			if (name != null) {
				if (flg) {
					sb.append(" AND ");
				}
				sb.append(" NAME = :Name");
				flg = true;
				setNamedWhereClauseParam(primaryVO, "Name", name);
			}

			if (owner != null) {
				if (flg) {
					sb.append(" AND ");
				}
				sb.append(" OWNER = :Owner");
				flg = true;
				setNamedWhereClauseParam(primaryVO, "Owner", owner);
			}

			if (testDriverTypeId != null) {
				if (flg) {
					sb.append(" AND ");
				}

				sb.append(" AssetEO.TEST_DRV_TYPE_ID = :TestDrvTypeId");
				flg = true;
				setNamedWhereClauseParam(primaryVO, "TestDrvTypeId", testDriverTypeId);
			}

			if (testTypeId != null) {
				if (flg) {
					sb.append(" AND ");
				}

				// The TestDriverTypeEO alias must exist in the asset view object's query for this
				// test type condition to resolve.
				sb.append(" TestDriverTypeEO.TEST_TYPE_ID = :TestTypeId");
				flg = true;
				setNamedWhereClauseParam(primaryVO, "TestTypeId", testTypeId);
			}
			primaryVO.setWhereClause(sb.toString());

			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			while (primaryVO.hasNext()) {
				TestAsset temp = null;
				temp = basicTc.createTestAssetObject((AssetVORowImpl) primaryVO.next(), true);
				ret.add(temp);
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * list test assets based on name, application name and test driver type. Input parameters can be null or specific values that can be used to test the attribute.
	 * For example assetName/String=foo,
	 * 
	 * @param name
	 * @param app
	 * @param typeid test driver type id, ignored unless positive
	 * @return
	 */
	public List<TestAsset> listTestAssets(String name, String app, long typeid)
			throws TestConsoleException {
		TestConsoleAMImpl am = null;
		boolean flg = false;
		List<TestAsset> ret = new ArrayList<TestAsset>();

		StringBuilder sb = new StringBuilder();
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getAssetPropsViewLink();
			AssetVOImpl primaryVO = (AssetVOImpl) vl.getSource();
			EnvAppVOImpl obj = am.getEnvAppQuery();

			if (typeid > 0) {
				sb.append(" TEST_DRV_TYPE_ID = :TEST_DRV_TYPE_ID ");
				setNamedWhereClauseParam(obj, "TEST_DRV_TYPE_ID", typeid);
				flg = true;
			}

			if (name != null) {
				if (flg) {
					sb.append(" AND ");
				}
				sb.append(" LOWER(NAME) like  :Name");
				// Name and app are wrapped in % but not lower-cased here, so they match the
				// LOWER(...) columns only when the caller passes lower-case fragments.
				setNamedWhereClauseParam(obj, "Name", "%" + name + "%");
				flg = true;
			}
			if (app != null) {
				if (flg) {
					sb.append(" AND ");
				}
				sb.append("  LOWER(ENV_APP_NAME) like  :APPLICATION");
				setNamedWhereClauseParam(obj, "APPLICATION", "%" + app + "%");
			}
			obj.setWhereClause(sb.toString());
			obj.executeQuery();

			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			while (obj.hasNext()) {
				EnvAppVORowImpl tmpObj = (EnvAppVORowImpl) obj.next();
				// As in getAssetByApplication, each application row causes a separate asset query
				// by id, and an asset referenced by several rows is added once per row.
				primaryVO.setWhereClause("ASSET_ID = :AssetId");
				setNamedWhereClauseParam(primaryVO, "AssetId", tmpObj.getAssetId());
				primaryVO.executeQuery();
				AssetVORowImpl row = (AssetVORowImpl) primaryVO.next();
				TestAsset asset = basicTc.createTestAssetObject(row, true);
				if (asset.getStatus() != 99) {
					ret.add(asset);
				}
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * list tests based on the search criterion and input params. Input parameters can be null or specific values that can be used to test the attribute. For
	 * example assetName/String=foo,
	 * 
	 * @param statusArray
	 * @param name
	 * @param owner
	 * @param testDriverTypeId
	 * @param testTypeId
	 * @return
	 */
	public List<Test> listTests(int[] statusArray, String name, String owner, Long testDriverTypeId, Long testTypeId) throws TestConsoleException {
		List<Test> ret = new ArrayList<Test>();
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTestPropsViewLink();
			TestVOImpl primaryVO = (TestVOImpl) vl.getSource();
			StringBuilder sb = new StringBuilder();
			boolean flg = false;
			// A null or empty status array is replaced by {0}, so by default only status-0 tests
			// are listed.
			if (statusArray == null || statusArray.length == 0) {
				// list only non-deleted test status 0
				statusArray = new int[] {
					0
				};
			}
			if (statusArray != null && statusArray.length > 0) {
				sb.append(" TestEO.STATUS in (:Status) ");
				StringBuilder sbTemp = new StringBuilder();
				boolean isFirst = true;
				for (int status : statusArray) {
					if (!isFirst) {
						sbTemp.append(",");
					}
					sbTemp.append(status);
					isFirst = false;
				}
				// As in the asset variant, the codes are joined into one comma-separated string
				// and bound as a single :Status value.
				setNamedWhereClauseParam(primaryVO, "Status", sbTemp.toString());
				flg = true;
			}
			else {
				sb.append(" TestEO.STATUS <> :Status ");
				setNamedWhereClauseParam(primaryVO, "Status", 99);
				flg = true;
			}
			if (name != null) {
				if (flg) {
					sb.append(" AND ");
				}
				sb.append(" TestEO.NAME = :Name");
				flg = true;
				setNamedWhereClauseParam(primaryVO, "Name", name);
			}

			if (owner != null) {
				if (flg) {
					sb.append(" AND ");
				}
				sb.append(" TestEO.OWNER = :Owner");
				flg = true;
				setNamedWhereClauseParam(primaryVO, "Owner", owner);
			}

			if (testDriverTypeId != null) {
				if (flg) {
					sb.append(" AND ");
				}
				sb.append(" TestEO.TEST_DRV_TYPE_ID = :TestDrvTypeId");
				flg = true;
				setNamedWhereClauseParam(primaryVO, "TestDrvTypeId", testDriverTypeId);
			}

			if (testTypeId != null) {
				if (flg) {
					sb.append(" AND ");
				}
				sb.append(" TEST_TYPE_ID = :Test_Type_id");
				flg = true;
				setNamedWhereClauseParam(primaryVO, "Test_Type_id", testTypeId);
			}

			primaryVO.setWhereClause(sb.toString());
			primaryVO.executeQuery();
			BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
			while (primaryVO.hasNext()) {
				TestVORowImpl row = (TestVORowImpl) primaryVO.next();
				Test test = basicTc.createTestObject(row, false);
				ret.add(test);
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		return ret;
	}

	/**
	 * Returns the binding name unchanged when it is shaped like an SQL identifier: a letter or
	 * underscore followed by letters, digits or underscores. TEST_NAME passes, while '1NAME' or 'A
	 * B' throw IllegalArgumentException. Callers place the result directly into where clause text
	 * as a column and bind name.
	 */
	private static String columnName(String bindingName) {
		if (bindingName == null || !bindingName.matches("[A-Za-z_][A-Za-z0-9_]*")) {
			throw new IllegalArgumentException("Invalid search item: " + bindingName);
		}
		return bindingName;
	}

	/**
	 * Defines the named bind variable with null default and null index arguments, then sets its
	 * value. Every bind in this class goes through here, so the variable is defined before the
	 * value is assigned.
	 */
	private void setNamedWhereClauseParam(ViewObjectImpl vo, String paramName, Object paramValue) {
		vo.defineNamedWhereClauseParam(paramName, null, null);
		vo.setNamedWhereClauseParam(paramName, paramValue);
	}

	/**
	 * Delegates to TestConsoleDAO instead of an application module, creating a new DAO on each
	 * call.
	 */
	public boolean isDuplicateAssetName(String name){
		TestConsoleDAO tcDao = new TestConsoleDAO();
		return tcDao.isDuplicateAssetName(name);
	}
}
