package oracle.sysman.ssa.taas.ui.trialhome.olt;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.report.olt.OltSession;
import oracle.sysman.ssa.taas.model.report.olt.dao.OltReportDAO;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTrialHomeViewModel;
import oracle.sysman.ssa.taas.ui.util.BIPReportUtil;

/**
 * Page-flow-scoped model for the OLT trial home; holds the disclosed tab, the OLT session resolved
 * from the trial, and one-shot flags used by the performance view.
 */
public class OltTrialHomeTFViewModel extends AbstractTrialHomeViewModel {
	/**
	 * The bean id of the page model which is an instance of this class.
	 */
	public static final String	BEAN_NAME							= "pageFlowScope.taasOltTrialHomePageModel";
	private static final Logger	m_logger							= Logger
			.getLogger(OltTrialHomeTFViewModel.class);
	/*
	 * Tab names
	 */
	public static final String	TRIAL_SUMMARY_TAB_NAME				= "trial-summary-tab";
	public static final String	TRIAL_PERFOARMANCE_TAB_NAME			= "trial-performance-tab";
	public static final String	TRIAL_TESTENVIRONMENT_TAB_NAME		= "trial-testenvironment-tab";
	public static final String	TRIAL_CONFIGURATION_TAB_NAME		= "trial-configuration-tab";

	private String				m_sessionName;
	private OltSession			m_oltSession;

	// the name of the disclosed tab
	private String				disclosedTabName;

	/**
	 * Runs after construction; the performance tab is disclosed by default unless a tab name was
	 * already set on this bean.
	 */
	@Override
	@PostConstruct
	public void initializeTrialData() {
		super.initializeTrialData();

		if (disclosedTabName == null) {
			disclosedTabName = TRIAL_PERFOARMANCE_TAB_NAME;
		}
	}

	public void setDisclosedTabName(String disclosedTabName) {
		this.disclosedTabName = disclosedTabName;
	}

	public String getDisclosedTabName() {
		return disclosedTabName;
	}

	/**
	 * Get an instance of this class.
	 * 
	 * @return an instance of this class, which is the bean taasOltTrialHomePageModel in the pageFlowScope.
	 */
	public static OltTrialHomeTFViewModel getInstance() {
		// Returns null when the bean cannot be resolved; the failure is only logged, so callers
		// must handle null.
		OltTrialHomeTFViewModel pageModel = null;

		try {
			pageModel = (OltTrialHomeTFViewModel) AdfUtil
					.resolveVariable("pageFlowScope.taasOltTrialHomePageModel");
		} catch (Exception e) {
			m_logger.severe("Failed to resolve: pageFlowScope.taasOltTrialHomePageModel", e);
		}
		return pageModel;
	}

	@Override
	public void initializeModel(Trial trial, Test test, TestAsset testAsset,
			TestDriverType testDriverType, EnvironmentInstance envInstance,
			TestDriverInstance testDriverInstance, TestConsoleManager testConsoleManager) {
		super.initializeModel(trial, test, testAsset, testDriverType, envInstance, testDriverInstance,
				testConsoleManager);
		// The session name comes from the trial's SESSION_NAME column; without a trial both fields
		// are cleared so a previous trial's session is never reused.
		if (getTrial() != null) {
			m_sessionName = getTrial().getString("SESSION_NAME");
			m_oltSession = new OltReportDAO().getSession(m_sessionName);
		} else {
			m_sessionName = null;
			m_oltSession = null;
		}
	}

	/**
	 * Get the session name.
	 * 
	 * @return the session name.
	 */
	public String getOltSessionName() {
		return m_sessionName;
	}

	/**
	 * Returns -1 when there is no OLT session.
	 */
	public int getOltSessionId() {
		return (m_oltSession == null) ? -1 : m_oltSession.getSessionId().intValue();
	}

	/**
	 * Get the OltSession.
	 * 
	 * @return the OltSession.
	 */
	public OltSession getOltSession() {
		return m_oltSession;
	}

	/**
	 * Get the performance model of this page.
	 * 
	 * @return the performance model, or null if it cannot be resolved.
	 */
	public OltTrialPerformanceViewModel getPerformanceModel() {
		// Unlike getInstance, resolution failures are swallowed silently and null is returned.
		OltTrialPerformanceViewModel perfModel = null;
		try {
			perfModel = (OltTrialPerformanceViewModel) AdfUtil
					.resolveVariable("viewScope.taasOltTrialHomePerformanceModel");

		} catch (Exception e) {
			// the bean may not be resolvable yet; null is returned
		}
		return perfModel;
	}

	/**
	 * Lets the performance view apply its default chart height and auto-update setting only on the
	 * first chart panel binding.
	 */
	public boolean isDefaultTimeRangeConsumed() {
		return m_defaultTimeRangeConsumed;
	}

	public void setDefaultTimeRangeConsumed(boolean val) {
		m_defaultTimeRangeConsumed = val;
	}

	private boolean	m_defaultTimeRangeConsumed	= false;

	/**
	 * Keys identify the OLT counter metrics for this test environment and session; the session
	 * name may be null.
	 */
	public String[] getOltMetricKeys() {
		return new String[] { "OLT_COUNTER", getTestEnvironmentName(),
				m_sessionName };
	}

	/**
	 * Bean id of this page model, exposed as a bean property for the JSF page.
	 */
	public String getBeanId() {
		return BEAN_NAME;
	}

	/*
	 * Flag set once the performance tab has been disclosed.
	 */
	private boolean	m_performanceTabVisibleOnce	= false;

	/**
	 * One-way flag; once set it is never cleared by this class.
	 */
	public void setPerformanceTabVisibleOnce() {
		m_performanceTabVisibleOnce = true;
	}

	public boolean isPerformanceTabVisibleOnce() {
		return m_performanceTabVisibleOnce;
	}

	public boolean getConfigVisible() {
		// Null-safe; reports false when the configuration tab component is not in the view tree.
		RichShowDetailItem tab = (RichShowDetailItem) AdfUtil.findComponent("emT:sdi_configuration");
		if (tab != null) {
			return tab.isDisclosed();
		}
		return false;
	}

	private boolean	scnPopupVisible	= false;

	public boolean getScnPopupVisible() {
		return scnPopupVisible;
	}

	public void setScnPopupVisible(boolean v) {
		this.scnPopupVisible = v;
	}

	/**
	 * Compares the major and minor numbers of the OLT version numerically against 12.3, so that
	 * for example "9.0" is below and "12.10" is above it.
	 */
	public boolean isUsingOLT123() {
		return (getOltSession() != null && getOltSession().getOltVersion() != null)
				&& VersionUtil.compareVersions(getOltSession().getOltVersion(), "12.3", 2) >= 0;
	}

	/**
	 * Report generation is enabled only when BIP is installed and the trial status is one of the
	 * finished statuses.
	 */
	public boolean isDisableBIPReportGeneration() {
		boolean isDisabled = true;
		if (BIPReportUtil.isBIPInstalled() &&
				TrialStatus.getFinishedStatus().contains(TrialStatus.fromIntValue(getStatusCode()))) {
			isDisabled = false;
		}

		return isDisabled;
	}
}
