/*
 * Page-flow view model behind the custom trial home. initializeModel must run first, because it
 * caches the trial's numeric result code, its monitoring output log and whether the driver type
 * has a stop script. Each has a fallback when there is no trial or the lookup fails. The result
 * code drives the label, colour style and icon getters. The result zip is fetched on demand as a
 * blob stream each time it is needed, and the SCN popup flag is set by the view bean.
 */
package oracle.sysman.ssa.taas.ui.trialhome.custom;

import java.io.InputStream;

import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomResultManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTrial;
import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTrialHomeViewModel;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

public class CustomTrialHomeViewModel extends AbstractTrialHomeViewModel {

	public static final String BEAN_ID = "pageFlowScope.ssa_taas_trialhome_custom_viewModel";

	public static final String TRIAL_SUMMARY_TAB_NAME = "trial-summary-tab";
	public static final String TRIAL_TESTENVIRONMENT_TAB_NAME = "trial-testenvironment-tab";
	public static final String TRIAL_CONFIGURATION_TAB_NAME = "trial-configuration-tab";

	private static final Logger s_logger = Logger.getLogger(CustomTrialHomeViewModel.class);

	private Long resultCode;
	private String outputLog;
	private boolean stopScriptUploaded;

	/**
	 * Resolves the bean registered under the pageFlowScope id, so callers share the page flow's
	 * single instance.
	 */
	public static CustomTrialHomeViewModel getInstance() {
		CustomTrialHomeViewModel bean = (CustomTrialHomeViewModel)AdfUtil.resolveVariable(BEAN_ID);
		return bean;
	}

	public static CustomTrialHomeViewModel newInstance(Trial trial) {
		CustomTrialHomeViewModel model = new CustomTrialHomeViewModel();
		model.setTrial(trial);
		return model;
	}

	@Override
	public void initializeModel(Trial trial, Test test, TestAsset testAsset,
		TestDriverType tdt,
		EnvironmentInstance envInst, TestDriverInstance tdInst, TestConsoleManager tcMgr)
	{
		// The base class sets up the trial, test and driver type first; the getTrial and
		// getTestDriverType calls below rely on that.
		super.initializeModel(trial, test, testAsset, tdt, envInst, tdInst, tcMgr);

		if (getTrial() != null) {
			// Read before the try block, so it keeps its value even when the log lookup later
			// fails.
			resultCode = getTrial().getLong("CUSTOM_TRIAL_RESULT");
			CustomTestConsoleManager ctcMgr;
			try {
				// A trial that is not a CustomTrial throws here, and the catch then applies the
				// fallback values.
				CustomTrial cTrial = (CustomTrial)getTrial();
				ctcMgr = new CustomTestConsoleManager();
				outputLog = ctcMgr.getCustomTrialMonitoringLogs(cTrial);
				if (outputLog == null) {
					outputLog = MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_CUSTOM_SUMMARY_OUTPUT_LOG_NA", null);

				}
				CustomTestDriverType customTDT = (CustomTestDriverType)getTestDriverType();
				if (customTDT != null) {
					stopScriptUploaded = customTDT.isStopExecutionScriptUploaded();
				}

			} catch (Exception e) {
				s_logger.severe("Failed to get output log: " + e.getMessage(), e);
				outputLog = MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_CUSTOM_SUMMARY_OUTPUT_LOG_NA", null);
				stopScriptUploaded = false;
			}
		}
		else {
			// With no trial, all three cached fields are reset, so a model initialized earlier
			// does not keep the old trial's values.
			resultCode = null;
			outputLog = MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_CUSTOM_SUMMARY_OUTPUT_LOG_NA", null);
			stopScriptUploaded = false;
		}
	}

	public Long getResultCode() {
		return resultCode;
	}


	/**
	 * Opens a new blob stream on every call and returns null on any failure. The caller owns the
	 * stream and must close it.
	 */
	public InputStream getResultFileStream() {
		try {
			CustomResultManager crMan = new CustomResultManager();
			return crMan.getBlobforTrial(getTrialId(), "CUSTOM_TRIAL_RESULT_ZIP");

		} catch (Exception e) {
			s_logger.severe("Failed to load Custom Trial Result zip" +
				e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Returns true only when the lookup succeeds and finds no blob. An exception returns false.
	 * The probe stream is closed in the finally block.
	 */
	public boolean isResultZipMissing() {
		InputStream istream = null;
		try {
			CustomResultManager crMan = new CustomResultManager();
			long trialId = getTrialId();
			istream = crMan.getBlobforTrial(trialId, "CUSTOM_TRIAL_RESULT_ZIP");
			if (istream != null) {
				return false;
			}
			else {
				return true;
			}
		} catch (Exception e) {
			s_logger.severe("Failed to load Custom Trial Result zip" +
				e.getMessage(), e);
			return false;
		} finally {
			try {
				if (istream != null) istream.close();
			} catch (Exception ex) {
				s_logger.warning("Failed to close input stream" +
					ex.getMessage(), ex);

			}
		}
	}

	/**
	 * For example, a trial named T1 with a stored zip yields "T1_result.zip"; with no stream it
	 * yields null.
	 */
	public String getResultFileName() throws Exception {
		if (getResultFileStream() == null)
			return null;
		return getTrialName() + "_result.zip";
	}

	/**
	 * Codes 0, 1 and 2 map to passed, failed and passed-with-warnings. A null code gives the
	 * not-available text, and any other value, such as 3, falls through to null.
	 */
	public String getResult() {
		if (resultCode == null) {
			return MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_CUSTOM_SUMMARY_RESULT_NA", null);
		}
		else {
			if (0L == resultCode.longValue()) {
				return MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_CUSTOM_SUMMARY_RESULT_PASSED", null);
			}
			else if (1L == resultCode.longValue()) {
				return MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_CUSTOM_SUMMARY_RESULT_FAILED", null);
			}
			else if (2L == resultCode.longValue()) {
				return MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_CUSTOM_SUMMARY_RESULT_PASSED_WITHWARN", null);
			}
		}
		return null;
	}


	/**
	 * Uses the same code mapping as getResult, but the null code and unknown codes both get the
	 * plain black style.
	 */
	public String getResultInlineStyle() {
		if (resultCode == null) {
			return "color:Black; font-weight:bold;";
		}
		else {
			if (0L == resultCode.longValue()) {
				return "color:Green; font-weight:bold;";
			}
			else if (1L == resultCode.longValue()) {
				return "color:Red; font-weight:bold;";
			}
			else if (2L == resultCode.longValue()) {
				return "color:Blue; font-weight:bold;";
			}
		}
		return "color:Black; font-weight:bold;";

	}

	/**
	 * Maps 0, 1 and 2 to the clear, critical and minor-warning severity images through EL. A null
	 * code or any other value gives an empty string.
	 */
	public String getResultIcon() {
		if (resultCode == null) {
			return "";
		}
		else {
			if (0L == resultCode.longValue()) {
				return (String)AdfUtil.evaluateExpression("#{sdk_EmImageMap.eventSeverity[sdk_EventSeverity.CLEAR]}",
					String.class);
			}
			else if (1L == resultCode.longValue()) {
				return (String)AdfUtil.evaluateExpression("#{sdk_EmImageMap.eventSeverity[sdk_EventSeverity.CRITICAL]}",
					String.class);
			}
			else if (2L == resultCode.longValue()) {
				return (String)AdfUtil.evaluateExpression("#{sdk_EmImageMap.eventSeverity[sdk_EventSeverity.MINOR_WARNING]}",
					String.class);
			}
		}
		return "";
	}

	public String getOutputLog() {
		return outputLog;
	}


	// stop is enabled only in status 32 and with an uploaded stop script
	@Override
	public boolean getDisableStop() {
		// For example, status 32 without an uploaded script still returns true.
		if ((getStatusCode() != 32) ||
			(!stopScriptUploaded)) {
			return true;
		}
		else {
			return false;
		}
	}


	//get the status of configuration tab
	public boolean getConfigVisible() {
		// The tab is looked up by its client id inside the "emT" naming container. If it is not
		// found, the method returns false.
		RichShowDetailItem tab = (RichShowDetailItem)AdfUtil.findComponent("emT:" + CustomTrialHomeView.TRIAL_CONFIGURATION_TAB_ID);
		if (tab != null) {
			return (boolean)tab.isDisclosed();
		}
		else {
			// should not happen
			return false;
		}
	}

	/**
	 * Set to true by the view bean's SCN popup action just before the popup is shown.
	 */
	private boolean scnPopupVisible = false;

	public void setScnPopupVisible(boolean v) {
		scnPopupVisible = v;
	}

	public boolean getScnPopupVisible() {
		return scnPopupVisible;
	}

}
