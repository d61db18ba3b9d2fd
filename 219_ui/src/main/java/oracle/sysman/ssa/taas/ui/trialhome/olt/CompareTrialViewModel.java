/*
 * Holds the page-flow state for comparing two load-test trials side by side, called side 1 and
 * side 2 through the r1 and r2 fields. initializeModels loads the OLT tests into a select list and
 * a by-id cache, then sets both trials. Setting a trial loads its OLT session, queues any
 * validation error, resolves its test from the cache or the console manager, and rebuilds that
 * side's trial select list. Errors collect in errorMessages until showErrors displays and clears
 * them. The static time-range helpers and the default-time-range flag are shared with the
 * comparison performance view.
 */
package oracle.sysman.ssa.taas.ui.trialhome.olt;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.report.common.TaasReportDAO;
import oracle.sysman.ssa.taas.model.report.olt.OltSession;
import oracle.sysman.ssa.taas.model.report.olt.dao.OltReportDAO;
import oracle.sysman.ssa.taas.model.tdm.pojo.OltTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTest;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTrial;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.ui.trialhome.CompareTrialHomeAdapter;
import oracle.sysman.ssa.taas.ui.util.DateUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

public class CompareTrialViewModel
{
	/**
	 * EL expression that getInstance and the performance view resolve to reach the
	 * page-flow-scoped instance of this model.
	 */
	public static final String BEAN_NAME = "pageFlowScope.ssa_taas_trialhome_olt_compareTrialViewModel";
	private Long r1TestId;
	private Long r2TestId;
	private OltTest r1Test;
	private OltTest r2Test;
	private OltTrial r1Trial;
	private OltTrial r2Trial;
	private OltSession r1OltSession;
	private OltSession r2OltSession;
	private String r1EnvInstName;
	private String r2EnvInstName;
	private List<CompareTrialSelectItem> testItems;
	private List<CompareTrialSelectItem> r1TrialItems;
	private List<CompareTrialSelectItem> r2TrialItems;

	public static final String COMPARE_SUMMARY_TAB_NAME = "compare-summary-tab";
	public static final String COMPARE_PERFOARMANCE_TAB_NAME = "compare-performance-tab";
	
	private String disclosedTabName;
	/**
	 * Set true by the performance view on its first chart binding, so its one-time chart setup and
	 * time-range listener registration happen only once for this page flow.
	 */
	private boolean m_defaultTimeRangeConsumed = false;
	private final OltTestConsoleManager	m_tcm = new OltTestConsoleManager();
	private static final Logger s_logger = Logger.getLogger(CompareTrialViewModel.class);
	/**
	 * Validation messages added by validateTrial; isHasErrors reads this list and showErrors
	 * empties it.
	 */
	private List<String> errorMessages = new ArrayList<String>(4);
	/**
	 * Test-driver version of side 1's test, set in setR1Test and cleared there when that test is
	 * null.
	 */
	private String m_tdVersion;
	/**
	 * Tests by id, refilled by initializeTestItems; setR1Trial and setR2Trial look here before
	 * asking the console manager.
	 */
	private final Map<Long, OltTest> m_TestMap = new HashMap<Long, OltTest>();
	
	public CompareTrialViewModel()
	{		
	}

	public static CompareTrialViewModel getInstance()
	{
		return (CompareTrialViewModel) AdfUtil.resolveVariable(BEAN_NAME);
	}
	
	public String getOltVersion()
	{
		return m_tdVersion;
	}
	
	public boolean isDefaultTimeRangeConsumed()
	{
		return m_defaultTimeRangeConsumed;
	}

	public void setDefaultTimeRangeConsumed(boolean val)
	{
		this.m_defaultTimeRangeConsumed = val;
	}

	/**
	 * Test items must load first, because setting each trial looks its test up in m_TestMap, and a
	 * lookup on an empty cache falls through to m_tcm.getTest. Both casts require the adapter's
	 * trials to be OltTrial instances.
	 */
	public void initializeModels(CompareTrialHomeAdapter adapter) throws TestConsoleException
	{
		initializeTestItems();
		setR1Trial((OltTrial)adapter.getTrial1());
		setR2Trial((OltTrial)adapter.getTrial2());
	}

	@PostConstruct
	public void initializeCompareTrialData()
	{
		// Keeps a tab chosen before construction; otherwise the page opens on the summary tab.
		if(disclosedTabName == null)
		{
			disclosedTabName = COMPARE_SUMMARY_TAB_NAME;
		}
		
		checkResults();
	}
	
	/**
	 * Clears and refills the test select list and the id cache from the same query, so the two
	 * stay in step; each Test is cast to OltTest when cached.
	 */
	private void initializeTestItems() throws TestConsoleException
	{
		m_TestMap.clear();
		List<Test> tests = getTaasTests();
		testItems = new ArrayList(tests.size());
		for (Test test : tests)
		{
			testItems.add(new CompareTrialSelectItem(test.getTestId(), test.getName()));
			m_TestMap.put(test.getTestId(), (OltTest)test);
		}
	}
	
	OltTest getCachedTest(long testId)
	{
		return m_TestMap.get(testId);
	}
	
	/**
	 * Returns the trial's own environment instance name when it has one; otherwise looks the
	 * instance up by id through EnvironmentManager inside a TaasContext bound to the current
	 * connection. A lookup failure is only logged as a warning, and the result stays null.
	 */
	private String getEnvInstName(Trial trial)
	{
		if(trial == null)
		{
			return null;
		}
		String envInstName = trial.getEnvInstanceName();
		if(envInstName == null)
		{
			int envInstId = Long.valueOf(trial.getEnvInstanceId()).intValue();			
			try
			{
				TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), Locale.getDefault());
				EnvironmentManager em = EnvironmentManager.getInstance();
				EnvironmentInstance envInst = em.listEnvInstance(envInstId);
				envInstName = envInst.getName();							
			}
			catch(Exception e)
			{
				s_logger.warning("Failed to get environment instance name of trial:" + trial.getName() + "! Can be ignored if no real environment instance is configured for this trial, otherwise please invesigate.", e);
			}
			finally
			{
				// Cleared in finally so the context does not outlive this lookup, whether it
				// succeeded or threw.
				TaasContext.clearContext();
			}			
		}
		return envInstName;		
	}

	// Make both sides refer to the same test, taking over the trial items
	// of whichever side is already set
	private void checkResults()
	{
		// Example: r1TestId 5 and r2TestId 7 makes r2TestId 5 and points r2TrialItems at the same
		// list object as r1TrialItems; r1 null with r2 7 copies 7 to side 1; both null leaves
		// everything unchanged.
		if (r1TestId == null)
		{
			if (r2TestId != null)
			{
				r1TestId = r2TestId;
				r1TrialItems = r2TrialItems;
			}
		}
		else if(r2TestId == null || r1TestId.compareTo(r2TestId) != 0)
		{
			r2TestId = r1TestId;
			r2TrialItems = r1TrialItems;
		}
	}

	/**
	 * Lists the tests whose test-driver type id matches the OLT driver type, passed as a string
	 * through the TEST_DRV_TYPE_ID binding.
	 */
	private List<Test> getTaasTests() throws TestConsoleException
	{
		OltTestDriverType oltTDT = TestDriverManager.getInstance().getOltTestDriverType();
		BasicSearchCriterion rtnObj =new BasicSearchCriterion();
		BasicSearchCriterion.SearchItem nameItem = rtnObj.new SearchItem();
		nameItem = rtnObj.new SearchItem();
		nameItem.setBindingName("TEST_DRV_TYPE_ID");
		nameItem.setValue(oltTDT.getId() + "");
		// Set the search Item
		rtnObj.setSelectedSearchItem(nameItem);
		TestConsoleSearchManager tcSearchMgr = new TestConsoleSearchManager();
		return tcSearchMgr.listTests(rtnObj);
	}

	/**
	 * Lists the given test's trials filtered through the STATUS binding set to the
	 * completed-status integer, so only completed trials are offered.
	 */
	private List<Trial> getTestTrialsFromTest(final Test test) 
			throws TestConsoleException
	{
	    TestConsoleSearchManager tcSearchMgr = new TestConsoleSearchManager();
	    BasicSearchCriterion rtnObj = new BasicSearchCriterion();
	    List<Long> tests = new ArrayList<Long>();
	    BasicSearchCriterion.SearchItem nameItem = rtnObj.new SearchItem();
	    nameItem = rtnObj.new SearchItem();	  	    
	    nameItem.setBindingName("STATUS");
	    nameItem.setValue(TrialStatus.COMPLETED.getTrialStatusIntvalue()+"");
	    rtnObj.setSelectedSearchItem(nameItem);
	    return tcSearchMgr.listTrials(rtnObj,test.getTestId());
		
	}

	/**
	 * Records side 1's test id and driver version and rebuilds its trial select list; a null test
	 * clears the id, version and list. Each item's description comes from the side 1 session
	 * loaded at call time, so callers load r1OltSession first, as setR1Trial does. The cast
	 * requires an OltTest.
	 */
	public void setR1Test(final Test test) throws TestConsoleException
	{
		if (test != null)
		{
			r1TestId = test.getTestId();
			m_tdVersion = new TaasReportDAO().getTdVersion(test.getTestDriverId());
			List<Trial> r1Trials = getTestTrialsFromTest(test);
			r1TrialItems = new ArrayList(r1Trials.size());
			for (Trial trial : r1Trials)
			{				
				r1TrialItems.add(new CompareTrialSelectItem(trial.getTrialId(), trial.getName(), getSessionTimeRangeDesc(getR1OltSession() != null ? new Date[] { getR1OltSession().getStartTime(), getR1OltSession().getFinishTime()} : null)));
			}
		}
		else
		{
			r1TestId = null;
			m_tdVersion = null;
			r1TrialItems = null;
		}
		r1Test = (OltTest)test;
	}

	/**
	 * Same as setR1Test for side 2, except that the driver version is left untouched.
	 */
	public void setR2Test(final Test test) throws TestConsoleException
	{
		if (test != null)
		{
			r2TestId = test.getTestId();
			List<Trial> r2Trials = getTestTrialsFromTest(test);
			r2TrialItems = new ArrayList(r2Trials.size());
			for (Trial trial : r2Trials)
			{
				r2TrialItems.add(new CompareTrialSelectItem(trial.getTrialId(), trial.getName(), getSessionTimeRangeDesc(getR2OltSession() != null ? new Date[] { getR2OltSession().getStartTime(), getR2OltSession().getFinishTime()} : null)));
			}
		}
		else
		{
			r2TestId = null;
			r2TrialItems = null;
		}
		r2Test = (OltTest)test;
	}

	public OltTest getR2Test()
	{
		return r2Test;
	}

	public void setR1TestId(Long r1TestId)
	{
		this.r1TestId = r1TestId;
	}

	public OltTest getR1Test()
	{
		return r1Test;
	}

	public Long getR1TestId()
	{
		return r1TestId;
	}

	public void setR2TestId(Long r2TestId)
	{
		this.r2TestId = r2TestId;
	}

	public Long getR2TestId()
	{
		return r2TestId;
	}

	/**
	 * Resolves the id through the console manager; a null id clears side 1 through
	 * setR1Trial(null).
	 */
	public void setR1TrialId(Long r1TrialId) throws TestConsoleException
	{
		OltTrial trial = null;
		if(r1TrialId != null)
			trial = m_tcm.getTrial(r1TrialId);
		setR1Trial(trial);
	}

	/**
	 * Loads the trial's session before the rest, because setR1Test reads it to describe trial
	 * items; then it validates, resolves the test from the cache or m_tcm, and refreshes the
	 * environment name. A null trial clears the trial, session and environment name.
	 */
	public void setR1Trial(OltTrial trial) throws TestConsoleException
	{
		// reset the performance tab's comparison range when the trial changes
		if ((trial != null && getR1Trial() != null && trial.getTrialId() != getR1Trial().getTrialId()) || trial == null)
		{
			// The performance model is view-scoped; with its start and end cleared, the
			// performance view falls back to side 1's full session range.
			OltCompareTrialPerformanceViewModel perfModel = (OltCompareTrialPerformanceViewModel) AdfUtil.resolveVariable("viewScope.taasOltCompareTrialPerformanceViewModel");
			perfModel.setCompStart(null);
			perfModel.setCompEnd(null);
		}
		if(trial == null)
		{
			r1Trial = null;
			r1OltSession = null;
		}
		else
		{
			r1Trial = trial;
			r1OltSession = new OltReportDAO().getSession(r1Trial.getSessionName());
		}
		// Adds to errorMessages without checking for duplicates, so each call with an invalid
		// trial queues one more message.
		validateTrial(r1Trial);
		if(r1Trial != null)
		{
			Test test = m_TestMap.get(r1Trial.getTestId());
			if(test == null)
			{
				test = m_tcm.getTest(r1Trial.getTestId());
			}
			setR1Test(test);
			r1EnvInstName = getEnvInstName(r1Trial);
		}
		else
			r1EnvInstName = null;
	}
	
	/**
	 * Only a missing session name counts as invalid; the trial name and the cause are wrapped into
	 * one localized message.
	 */
	private void validateTrial(OltTrial trial)
	{
		if(trial == null)
			return;
		String errCause = null;
		String sessionName = trial.getSessionName();
		if(sessionName == null)
		{
			errCause = MessageUtil.getDefaultBundleString("TAAS_COMPARE_TRIAL_HOME_OLT_ERROR_NO_SESSION_FOUND", null);			
		}
		if(errCause != null)
		{
			String newError = MessageUtil.getDefaultBundleString("TAAS_COMPARE_TRIAL_HOME_OLT_ERROR_INVALID_TRIAL", trial.getName(), errCause);
			errorMessages.add(newError);		
		}
	}

	public Long getR1TrialId()
	{
		return r1Trial != null ? r1Trial.getTrialId() : null;
	}

	/**
	 * Side 2 counterpart of setR1TrialId.
	 */
	public void setR2TrialId(Long r2TrialId) throws TestConsoleException
	{
		OltTrial trial = null;
		if(r2TrialId != null)
			trial = m_tcm.getTrial(r2TrialId);
		setR2Trial(trial);
	}

	/**
	 * Mirrors setR1Trial for side 2, except that it does not reset the performance comparison
	 * range.
	 */
	public void setR2Trial(OltTrial trial) throws TestConsoleException
	{
		if(trial == null)
		{
			r2Trial = null;
			r2OltSession = null;
		}
		else
		{
			r2Trial = trial;
			r2OltSession = new OltReportDAO().getSession(r2Trial.getSessionName());
		}
		validateTrial(r2Trial);
		if(r2Trial != null)
		{
			Test test = m_TestMap.get(r2Trial.getTestId());
			if(test == null)
			{
				test = m_tcm.getTest(r2Trial.getTestId());
			}
			setR2Test(test);
			r2EnvInstName = getEnvInstName(r2Trial);
		}
		else
			r2EnvInstName = null;			
	}

	public Long getR2TrialId()
	{
		return r2Trial != null ? r2Trial.getTrialId() : null;
	}

	public void setTestItems(List<CompareTrialSelectItem> testItems)
	{
		this.testItems = testItems;
	}

	public List<CompareTrialSelectItem> getTestItems()
	{
		return testItems;
	}

	public void setR1TrialItems(List<CompareTrialSelectItem> r1TrialItems)
	{
		this.r1TrialItems = r1TrialItems;
	}

	public List<CompareTrialSelectItem> getR1TrialItems()
	{
		return r1TrialItems;
	}

	public void setR2TrialItems(List<CompareTrialSelectItem> r2TrialItems)
	{
		this.r2TrialItems = r2TrialItems;
	}

	public List<CompareTrialSelectItem> getR2TrialItems()
	{
		return r2TrialItems;
	}

	public String getR1EnvironmentInstName()
	{
		return r1EnvInstName;
	}

	public String getR1OltSessionName()
	{
		return r1Trial != null ? r1Trial.getSessionName() : null;
	}

	public String getR2EnvironmentInstName()
	{
		return r2EnvInstName;
	}

	public String getR2OltSessionName()
	{
		return r2Trial != null ? r2Trial.getSessionName() : null;
	}

	public void setDisclosedTabName(String disclosedTabName)
	{
		this.disclosedTabName = disclosedTabName;
	}

	public String getDisclosedTabName()
	{
		return disclosedTabName;
	}

	
	public Trial getR1Trial() {
		return r1Trial;
	}
	
	public Trial getR2Trial() {
		return r2Trial;
	}
	
	public OltSession getR1OltSession()
	{
		return r1OltSession;
	}
	
	public OltSession getR2OltSession()
	{
		return r2OltSession;
	}

	
	/**
	 * Shows one error dialog per queued message, empties the queue, and puts disclosedTabName
	 * taas-my-test into the inter-page message parameters.
	 */
	public void showErrors()
	{
		for(String err : errorMessages)
		{		
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, MessageUtil.getDefaultBundleString("TAAS_COMMON_ERROR_SUMMARY"), err);
		}
		errorMessages.clear();
		InterPageMessageBean.getCurrentInstance().getParams().put("disclosedTabName", "taas-my-test");
	}
	
	public List<String> getErrorMessages()
	{
		return errorMessages;
	}
	
	public boolean isHasErrors()
	{
		return errorMessages.size() > 0;
	}
	
	/**
	 * Formats a start/end pair into the localized range text, showing the NA text in place of any
	 * bound whose formatted text is null or empty. Example: a null array, or one of length 1,
	 * gives the NA text in both slots.
	 */
	public static String getSessionTimeRangeDesc(Date[] timeRanges)
	{
		String naMsg = MessageUtil.getDefaultBundleString("TAAS_COMMON_TEXT_NA", null);
		if(timeRanges == null || timeRanges.length != 2)
			return MessageUtil.getDefaultBundleString("TAAS_COMPARE_TRIAL_HOME_TIME_RANGE_DESC", naMsg, naMsg);
		String start = DateUtil.getDefaultFormattedDate(timeRanges[0]);
		String end = DateUtil.getDefaultFormattedDate(timeRanges[1]);
		return MessageUtil.getDefaultBundleString("TAAS_COMPARE_TRIAL_HOME_TIME_RANGE_DESC", StringUtil.isNullOrEmpty(start) ? naMsg : start, StringUtil.isNullOrEmpty(end) ? naMsg : end);		
	}	
	
	/**
	 * True only for two non-null dates with end strictly after start. Example: start 10:00 with
	 * end 10:00 gives false; end 10:01 gives true.
	 */
	public static boolean isValidTimeRangeForComparison(Date[] timeRanges)
	{
		if(timeRanges == null ||
				timeRanges.length != 2 ||
				timeRanges[0] == null || timeRanges[1] == null || timeRanges[1].getTime() <= timeRanges[0].getTime())
			return false;
		return true;
	}
}
