/*
 * Backs the page that shows one OFT trial's results: after construction it picks the tab to
 * disclose, and `initializeModel` copies the trial's per-script pass, fail, warning and not-run
 * counts from `OFTResultManager` into plain counters. The rate getters divide each counter by the
 * total, and the string getters turn those rates into percentage labels for the page. The page
 * reads and writes the disclosed tab name through the getter and setter, and `getInstance` fetches
 * the page-flow-scoped instance from other beans.
 */
package oracle.sysman.ssa.taas.ui.trialhome.oft;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTResultManager;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTTrialResultSummary;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTrialHomeViewModel;

/**
 * View model for OFT Trial Result Home Page
 *
 */
public class OftTrialHomeViewModel extends AbstractTrialHomeViewModel {

    /**
     * EL expression that `getInstance` resolves, so the bean must be registered under this
     * page-flow-scope name for that lookup to return it.
     */
    public static final String BEAN_NAME = "pageFlowScope.ssa_taas_oft_trialhomeViewModel";

    private static final Logger m_logger = Logger.getLogger(OftTrialHomeViewModel.class);

    /**
     * Name of the currently disclosed tab, expected to hold one of the three tab name constants;
     * it stays null until `initializeTrialData` runs.
     */
    private String disclosedTabName;

    /**
     * total test assets
     */
    private int totalTestAssets = 0;

    /**
     * passed test assets
     */
    private int passedTestAssets = 0;

    /**
     * failed test assets
     */
    private int failedTestAssets = 0;

    /**
     * warning test assets
     */
    private int warningTestAssets = 0;

    /**
     * not run test assets
     */
    private int notRunTestAssets = 0;

    /**
     * Result storage type
     */
    private String resultsStorageType;

    /**
     * Tab names compared against `disclosedTabName`; the result tab is the default.
     */
    public static final String TRIAL_RESULT_TAB_NAME = "trial-result-tab";
    public static final String TRIAL_TESTENVIRONMENT_TAB_NAME = "trial-testenvironment-tab";
    public static final String TRIAL_CONFIGURATION_TAB_NAME = "trial-configuration-tab";

    /*
     * (non-Javadoc)
     * 
     * @see
     * oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTrialHomeViewModel#initializeTrialData
     * ()
     */
    @Override
    @PostConstruct
    public void initializeTrialData() {
        // Base initialization runs first, and the tab default is applied only afterwards.
        super.initializeTrialData();
        // Only fills in the default when no tab has been set yet, so a tab chosen earlier through
        // the setter is kept.
        if (disclosedTabName == null) {
            disclosedTabName = TRIAL_RESULT_TAB_NAME;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTrialHomeViewModel#initializeModel
     * (oracle.sysman
     * .ssa.taas.model.testconsole.pojo.Trial, oracle.sysman.ssa.taas
     * .model.testconsole.pojo.Test, oracle.sysman.ssa.taas.model.testconsole
     * .pojo.TestAsset, oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType,
     * oracle.sysman.ssa.taas.model.environment.EnvironmentInstance,
     * oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance,
     * oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager)
     */
    @Override
    public void initializeModel(final Trial trial, final Test test, final TestAsset testAsset,
                                final TestDriverType tdt, final EnvironmentInstance envInst,
                                final TestDriverInstance tdInst, final TestConsoleManager tcMgr) {
        try
        {
            // Base model setup runs before the counts are loaded; if it throws, the catch below
            // skips the whole summary load.
            super.initializeModel(trial, test, testAsset, tdt, envInst, tdInst, tcMgr);

            // Get the trial summary data
            final long trialId = trial.getTrialId();
            // The summary is looked up by the trial's id alone, not by the test or asset passed
            // in.
            final OFTResultManager orm = OFTResultManager.getInstance();
            final OFTTrialResultSummary summary = orm.getTrialResultSummary(trialId);

            // With no summary, every counter and the storage type keep their earlier values, which
            // are 0 and null on a fresh bean, so all rates then read 0.
            if (summary != null)
            {
                this.setTotalTestAssets(summary.getTotalScripts());
                this.setPassedTestAssets(summary.getPassedScripts());
                this.setFailedTestAssets(summary.getFailedScripts());
                this.setWarningTestAssets(summary.getWarningScripts());
                this.setNotRunTestAssets(summary.getNotRunScripts());
                this.setResultsStorageType(summary.getResultsStorageType());
            }
        }
        catch (final Exception e)
        {
            // Any failure is logged and swallowed, so the page still renders with whatever counts
            // were set before the exception.
            m_logger.severe("initializeModel", e);
        }
    }

    public void setDisclosedTabName(final String disclosedTabName)
    {
        this.disclosedTabName = disclosedTabName;
    }

    public String getDisclosedTabName()
    {
        return disclosedTabName;
    }

    public static OftTrialHomeViewModel getInstance()
    {
        // Returns the instance bound to `BEAN_NAME` in the current page flow; the cast throws if a
        // different type is bound there.
        return (OftTrialHomeViewModel) AdfUtil.resolveVariable(BEAN_NAME);
    }

    public void setTotalTestAssets(final int totalTestAssets)
    {
        this.totalTestAssets = totalTestAssets;
    }

    public int getTotalTestAssets()
    {
        return totalTestAssets;
    }

    public void setPassedTestAssets(final int passedTestAssets)
    {
        this.passedTestAssets = passedTestAssets;
    }

    public int getPassedTestAssets()
    {
        return passedTestAssets;
    }

    public void setFailedTestAssets(final int failedTestAssets)
    {
        this.failedTestAssets = failedTestAssets;
    }

    public int getFailedTestAssets()
    {
        return failedTestAssets;
    }

    public void setWarningTestAssets(final int warningTestAssets)
    {
        this.warningTestAssets = warningTestAssets;
    }

    public int getWarningTestAssets()
    {
        return warningTestAssets;
    }

    public void setNotRunTestAssets(final int notRunTestAssets)
    {
        this.notRunTestAssets = notRunTestAssets;
    }

    public int getNotRunTestAssets()
    {
        return notRunTestAssets;
    }

    /**
     * Calculate the pass rate of test assets
     */
    public float getPassRate()
    {
        // Pass rate, for example 3 passed of 4 total gives 0.75; the fail, warning and not-run
        // rates below use the same division.
        return rate(this.passedTestAssets);
    }

    /**
     * Calculate the fail rate of test assets
     */
    public float getFailRate()
    {
        return rate(this.failedTestAssets);
    }

    /**
     * Calculate the warning rate of test assets
     */
    public float getWarningRate()
    {
        return rate(this.warningTestAssets);
    }

    /**
     * Calculate the not run rate of test assets
     */
    public float getNotRunRate()
    {
        return rate(this.notRunTestAssets);
    }

    /**
     * The share of the total that count makes. All counters start at 0 and stay there when no
     * summary is found, so with a zero total the rate is 0. With 8 of 10 the result is 0.8.
     */
    private float rate(int count)
    {
        return this.totalTestAssets == 0 ? 0f : (float) count / this.totalTestAssets;
    }

    /**
     * Get pass rate string
     */
    public String getPassRateString()
    {
        return formatRateString(getPassRate());
    }

    /**
     * Get fail rate string
     */
    public String getFailRateString()
    {
        return formatRateString(getFailRate());
    }

    /**
     * Get warning rate string
     */
    public String getWarningRateString()
    {
        return formatRateString(getWarningRate());
    }

    /**
     * Get not run rate string
     */
    public String getNotRunRateString()
    {
        return formatRateString(getNotRunRate());
    }

    /**
     * Format the rate as a percentage string
     * 
     * @param rate
     * @return
     */
    private String formatRateString(final float rate)
    {
        // Scales the fraction to a percent and appends a sign without rounding, so 0.25 becomes
        // "25.0%", and a zero total gives "0.0%".
        return String.valueOf(rate * 100) + "%";
    }

    /**
     * The configuration tab counts as visible only while its component is found in the current
     * view and is disclosed.
     */
    public boolean getConfigVisible()
    {
        final RichShowDetailItem tab = (RichShowDetailItem) AdfUtil
                .findComponent("emT:sdi_configuration");
        // When the component is not in the view tree, for example on another page, this returns
        // false.
        if (tab != null)
        {
            return tab.isDisclosed();
        }
        return false;
    }

    /**
     * Copied from the trial summary in `initializeModel`; null until a summary has been found.
     */
    public String getResultsStorageType()
    {
        return resultsStorageType;
    }

    public void setResultsStorageType(final String resultsStorageType)
    {
        this.resultsStorageType = resultsStorageType;
    }
}
