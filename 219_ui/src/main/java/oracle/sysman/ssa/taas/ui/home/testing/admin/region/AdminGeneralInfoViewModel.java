package oracle.sysman.ssa.taas.ui.home.testing.admin.region;

import java.sql.SQLException;
import java.util.List;

import oracle.jbo.ViewObject;
import oracle.jbo.server.ViewLinkImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.environment.applicationModule.EnvironmentAMImpl;
import oracle.sysman.ssa.taas.model.environment.service.EnvServiceHelper;
import oracle.sysman.ssa.taas.model.quota.pojo.QuotaManager;
import oracle.sysman.ssa.taas.model.quota.pojo.Usage;
import oracle.sysman.ssa.taas.model.quota.pojo.UsageStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSummary;
import oracle.sysman.ssa.taas.ui.home.testing.admin.UsageSummary;
import oracle.sysman.ssa.taas.ui.home.testing.admin.util.AdminHomeUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

/**
 * Summary figures for the admin home. When a load fails, fields keep their previous values.
 */
public class AdminGeneralInfoViewModel {

    private long cpu = 0;
    private float memory = 0;
    private float storage = 0;
    private long envProvisioned = 0;
    private long testAssets = 0;
    private long environments = 0;
    private long tests = 0;
    private long trials = 0;
    private long vuMax = 0;
    private long vuConsumed = 0;
    private String mostUsedTestAsset;
    private String mostUsedEnvironment;

    private static final Logger _logger = Logger.getLogger(AdminGeneralInfoViewModel.class);

    public AdminGeneralInfoViewModel() {
        super();
    }

    public void regionPreTask(){
        this.initializeProps();
    }

    /**
     * This method initializes all the view model properties. Need to call the same if we want to reinitialize the properties.
     */
    public void initializeProps() {

        try{
            // Loads run in order, and an exception stops the later ones. For example, quota fields
            // stay unchanged if environment loading throws.
            this.loadTestConsoleData();

            this.loadEnvironmentsData();

            this.loadQuotaUsageData();

        }catch(Exception e) {
            _logger.severe("Exception occured while preparing data for general information graph", e);
            AdfUtil.showMessageDialog("", AdfUtil.MESSAGE_TYPE.ERROR, "", MessageUtil.getInternalErrorMsg());
        }
    }

    /*
     * Loading data from test console summary.
     */
    private void loadTestConsoleData() throws SQLException{
        TestConsoleSearchManager tcm = new TestConsoleSearchManager();

        // Getting the total test asset, test and trial counts from Test
        // Console Summary
        TestConsoleSummary tcs = tcm.getSummary();

        this.testAssets = tcs.getAssetCount();
        this.tests = tcs.getTestCount();
        this.trials = tcs.getTrialCount();
    }

    private void loadEnvironmentsData() throws Exception{
        EnvironmentAMImpl am = null;
        try {

            am = EnvServiceHelper.createEnvironmentAM();
            ViewObject envVO = am.getEnvironmentVO();
            // Counts environments whose status is not -1.
            envVO.setWhereClause("EnvironmentEO.STATUS <> :Status");
            // The named parameter must be defined before it can be set.
            envVO.defineNamedWhereClauseParam("Status", null, null);
            envVO.setNamedWhereClauseParam("Status", -1);
            // This is ADF's estimated row count for the filtered query.
            this.environments = envVO.getEstimatedRowCount();

            ViewLinkImpl vli = am.getEnvInstanceVOToEnvInsPropertyVO();
            // Instances are counted on the source view object of the view link, excluding retired
            // ones.
            ViewObject insVO = vli.getSource();
            insVO.setWhereClause("ENV_INSTANCE_STATUS <> :Status");
            insVO.defineNamedWhereClauseParam("Status", null, null);
            insVO.setNamedWhereClauseParam("Status", InstanceStatus.Retired.getValue());

            this.envProvisioned = insVO.getEstimatedRowCount();

        } finally {
            // The application module is released even when a query throws. am is still null if
            // creation itself failed.
            EnvServiceHelper.releaseEnvironmentAM(am);
        }
    }

    private void loadQuotaUsageData(){
        // Only usage records in the Using status contribute to the totals.
        List<Usage> listUsage = QuotaManager.getInstance().listUsageByStatus(UsageStatus.Using);
        UsageSummary summary = AdminHomeUtil.getInfrastructureUsageData(listUsage);

        this.cpu = summary.getCpu();
        this.memory = summary.getMemory();
        this.storage = summary.getStorage();
        this.vuMax = summary.getVuMax();
        this.vuConsumed = summary.getVuConsumed();
    }

    /**
     * @param cpu the cpu to set
     */
    public void setCpu(long cpu) {
        this.cpu = cpu;
    }

    /**
     * @return the cpu
     */
    public long getCpu() {
        return cpu;
    }

    /**
     * @param memory the memory to set
     */
    public void setMemory(float memory) {
        this.memory = memory;
    }

    /**
     * @return the memory
     */
    public float getMemory() {
        return memory;
    }

    /**
     * @param storage the storage to set
     */
    public void setStorage(float storage) {
        this.storage = storage;
    }

    /**
     * @return the storage
     */
    public float getStorage() {
        return storage;
    }

    /**
     * @param envProvisioned the envProvisioned to set
     */
    public void setEnvProvisioned(long envProvisioned) {
        this.envProvisioned = envProvisioned;
    }

    /**
     * @return the envProvisioned
     */
    public long getEnvProvisioned() {
        return envProvisioned;
    }

    /**
     * @param testAssets the testAssets to set
     */
    public void setTestAssets(long testAssets) {
        this.testAssets = testAssets;
    }

    /**
     * @return the testAssets
     */
    public long getTestAssets() {
        return testAssets;
    }

    /**
     * @param environments the environments to set
     */
    public void setEnvironments(long environments) {
        this.environments = environments;
    }

    /**
     * @return the environments
     */
    public long getEnvironments() {
        return environments;
    }

    /**
     * @param tests the tests to set
     */
    public void setTests(long tests) {
        this.tests = tests;
    }

    /**
     * @return the tests
     */
    public long getTests() {
        return tests;
    }

    /**
     * @param trials the trials to set
     */
    public void setTrials(long trials) {
        this.trials = trials;
    }

    /**
     * @return the trials
     */
    public long getTrials() {
        return trials;
    }

    /**
     * @param vuMax the vuMax to set
     */
    public void setVuMax(long vuMax) {
        this.vuMax = vuMax;
    }

    /**
     * @return the vuMax
     */
    public long getVuMax() {
        return vuMax;
    }

    /**
     * @param vuConsumed the vuConsumed to set
     */
    public void setVuConsumed(long vuConsumed) {
        this.vuConsumed = vuConsumed;
    }

    /**
     * @return the vuConsumed
     */
    public long getVuConsumed() {
        return vuConsumed;
    }

    /**
     * @param mostUsedTestAsset the mostUsedTestAsset to set
     */
    public void setMostUsedTestAsset(String mostUsedTestAsset) {
        this.mostUsedTestAsset = mostUsedTestAsset;
    }

    /**
     * @return the mostUsedTestAsset
     */
    public String getMostUsedTestAsset() {
        return mostUsedTestAsset;
    }

    /**
     * @param mostUsedEnvironment the mostUsedEnvironment to set
     */
    public void setMostUsedEnvironment(String mostUsedEnvironment) {
        this.mostUsedEnvironment = mostUsedEnvironment;
    }

    /**
     * @return the mostUsedEnvironment
     */
    public String getMostUsedEnvironment() {
        return mostUsedEnvironment;
    }
}
