package oracle.sysman.ssa.taas.ui.home.testing.admin.region;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.ui.home.testing.admin.util.AdminHomeUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

/**
 * Graph with Choice decision
 */

public class AdminAssetEnvSummaryViewModel {


    private static final Logger _logger = Logger.getLogger(AdminAssetEnvSummaryViewModel.class);

    private static final String TAAS_ADMIN_HOME_SELECT_TEST_ASSET = "TAAS_ADMIN_HOME_SELECT_TEST_ASSET";
    private static final String TAAS_ADMIN_HOME_SELECT_ENV = "TAAS_ADMIN_HOME_SELECT_ENV";
    private static final String TAAS_ADMIN_HOME_SELECT_ENV_INST = "TAAS_ADMIN_HOME_SELECT_ENV_INST";
    
    /**
     * This id is resolved relative to the choice component in choiceChanged.
     */
    private static final String GRAPH_COMP_ID = "assetEnvLayout";
    
    /**
     * Null means not yet loaded; getTabularData loads it on first access.
     */
    private List tabularData = null;
    private String choiceValue = null;
    
    public AdminAssetEnvSummaryViewModel() {
        super();
    }
    
    public void regionPreTask(){
        this.initializeProps();
    }

    /**
     * This method will initialize the view model properties. This method should be called only in the case of change in choice decision and initial page load.
     */
    public void initializeProps() {
        try {
            // Choice values are the localized bundle labels, so choiceValue is compared against
            // these strings, not against the keys.
            String choiceTestAsset = MessageUtil.getDefaultBundleString(TAAS_ADMIN_HOME_SELECT_TEST_ASSET);
            String choiceEnv = MessageUtil.getDefaultBundleString(TAAS_ADMIN_HOME_SELECT_ENV);
            String choiceEnvInst = MessageUtil.getDefaultBundleString(TAAS_ADMIN_HOME_SELECT_ENV_INST);
            
            // On first load the graph shows test assets.
            if(choiceValue == null){
                choiceValue = choiceTestAsset;
            }
            Date endDate = new Date();
            // The summary window runs from a start date derived from now up to now.
            Date beginDate = AdminHomeUtil.getStartDateForSummary(endDate);
    
            // A choice matching none of the labels leaves tabularData unchanged.
            if (choiceValue.equals(choiceTestAsset)) {
                
                TestConsoleSearchManager tcm = new TestConsoleSearchManager();
                List<TestAsset> testAssets = tcm.listTestAssetsAfterDate(beginDate);
                long assetCount = tcm.getTestAssetCountBeforeDate(beginDate);
                tabularData = this.buildTestAssetGraphData(testAssets, assetCount);
                
            } else if (choiceValue.equals(choiceEnv)) {
                EnvironmentManager em = EnvironmentManager.getInstance();
                List<Environment> listEnv = em.listEnvironmentsFromDate(beginDate);
                long envCount = em.getPriorEnvCount(beginDate);
                tabularData = this.buildEnvGraphData(listEnv, envCount);
            } else if (choiceValue.equals(choiceEnvInst)) {
                EnvironmentManager em = EnvironmentManager.getInstance();
                List<EnvironmentInstance> listEnvInst = em.listEnvInstancesFromDate(beginDate);
                long instCount = em.getPriorEnvInstanceCount(beginDate);
                tabularData = this.buildEnvInstGraphData(listEnvInst, instCount);
            }
        } catch (Exception e) {
            // On failure tabularData keeps its previous value. If that value is null, the next
            // getTabularData call retries the load.
            _logger.severe("Exception occured while preparing data for Asset Environments graph.", e);
            AdfUtil.showMessageDialog("", AdfUtil.MESSAGE_TYPE.ERROR, "", MessageUtil.getInternalErrorMsg());
        }
    }

    /**
     * return the values list to be plotted on the graph
     *
     * @return
     */
    public List getTabularData() {
        if (tabularData == null) {
            this.initializeProps();
        }
        return tabularData;
    }

    /**
     * Invoked when value of choice decision is changed by the user
     * 
     * @param event
     */
    public void choiceChanged(ValueChangeEvent event) {
        if(event == null){
            return;
        }
        Object newValue = event.getNewValue();
        if(newValue == null){
            return;
        }
        // The choice component's values are expected to be strings.
        String choice = (String)newValue;
        this.setChoiceValue(choice);
        this.initializeProps();

        // Only the graph is refreshed, found relative to the choice component.
        UIComponent comp = event.getComponent();

        //Queuing a partial rendering request only on graph component.
        AdfUtil.addPartialTarget(comp.findComponent(GRAPH_COMP_ID));
    }

    /**
     * This private method will build the Test Asset related data list for a date range
     *
     * @param listTestAssets
     * @param baseCount
     * @return
     */
    private List<Object[]> buildTestAssetGraphData(List<TestAsset> listTestAssets, long baseCount) {
        // Builds one row of cumulative counts per date column. For example, baseCount 5 and daily
        // creations [1, 0, 2] give [6, 6, 8].
        List<Object[]> data = new ArrayList<Object[]>();

        String testAssets = MessageUtil.getDefaultBundleString(TAAS_ADMIN_HOME_SELECT_TEST_ASSET);

        String[] rowLabels = { testAssets };
        List<String> dateList = AdminHomeUtil.buildColumnLabelList();
        double[][] values = new double[rowLabels.length][dateList.size()];
        // Logic for assigning the test asset creation date and the number
        // of test assets created on that date
        for (TestAsset asset : listTestAssets) {
            Date curDate = asset.getCreationDate();
            // Assets without a creation date are not counted in any column.
            if (curDate == null) {
                continue;
            }
            String dateLabel = AdminHomeUtil.formatDateToString(curDate);
            // Locating the index, dateList with the date
            int columnIndex = dateList.indexOf(dateLabel);
            // Dates outside the column list give index -1 and are ignored.
            if (columnIndex >= 0 && columnIndex < dateList.size()) {
                // Incrementing the test asset counter for the date
                values[0][columnIndex] = values[0][columnIndex] + 1;
            }
        }
 
        // The cumulative test asset values for a date is the sum of all previous dates and the date
        double previousDayValue = baseCount;
        // The running total starts from the count before the window, so each column is a
        // cumulative total, not a daily count.
        for (int i = 0; i < dateList.size(); i++) {
            values[0][i] = previousDayValue + values[0][i];
            previousDayValue = values[0][i];
        }

        String[] columnLabels = AdminHomeUtil.createColumnLabels(dateList);

        data = AdminHomeUtil.buildGraphTabularData(columnLabels, rowLabels, values);
        return data;
    }
    
    /**
     * Same cumulative build as for test assets, over environment creation dates.
     */
    private List<Object[]> buildEnvGraphData(List<Environment> listEnv, long baseCount) {
        List<Object[]> data = new ArrayList<Object[]>();

        String envLabel = MessageUtil.getDefaultBundleString(TAAS_ADMIN_HOME_SELECT_ENV);

        String[] rowLabels = { envLabel };
        List<String> dateList = AdminHomeUtil.buildColumnLabelList();
        double[][] values = new double[rowLabels.length][dateList.size()];
        // Logic for assigning the environment creation date and the number
        // of environments created on that date
        for (Environment env : listEnv) {
            Date curDate = env.getCreationDate();
            if (curDate == null) {
                continue;
            }
            String dateLabel = AdminHomeUtil.formatDateToString(curDate);
            // Locating the index, dateList with the date
            int columnIndex = dateList.indexOf(dateLabel);
            if (columnIndex >= 0 && columnIndex < dateList.size()) {
                // Incrementing the environment counter for the date
                values[0][columnIndex] = values[0][columnIndex] + 1;
            }
        }
        // The cumulative environment values for a date is the sum of all previous dates and the date
        double previousDayValue = baseCount;
        for (int i = 0; i < dateList.size(); i++) {
            values[0][i] = previousDayValue + values[0][i];
            previousDayValue = values[0][i];
        }

        String[] columnLabels = AdminHomeUtil.createColumnLabels(dateList);

        data = AdminHomeUtil.buildGraphTabularData(columnLabels, rowLabels, values);
        return data;
    }
    
    /**
     * Same cumulative build as for test assets, over environment instance creation dates.
     */
    private List<Object[]> buildEnvInstGraphData(List<EnvironmentInstance> listEnvInst, long baseCount) {
        List<Object[]> data = new ArrayList<Object[]>();

        String envInstLabel = MessageUtil.getDefaultBundleString(TAAS_ADMIN_HOME_SELECT_ENV_INST);

        String[] rowLabels = { envInstLabel };
        List<String> dateList = AdminHomeUtil.buildColumnLabelList();
        double[][] values = new double[rowLabels.length][dateList.size()];
        // Logic for assigning the environment instance creation date and the
        // number of environment instances created on that date
        for (EnvironmentInstance instance : listEnvInst) {
            Date curDate = instance.getCreationDate();
            if (curDate == null) {
                continue;
            }
            String dateLabel = AdminHomeUtil.formatDateToString(curDate);
            // Locating the index, dateList with the date
            int columnIndex = dateList.indexOf(dateLabel);
            if (columnIndex >= 0 && columnIndex < dateList.size()) {
                // Incrementing the environment instance counter for the date
                values[0][columnIndex] = values[0][columnIndex] + 1;
            }
        }
        // The cumulative environment instance values for a date is the sum of all previous dates and the date
        double previousDayValue = baseCount;
        for (int i = 0; i < dateList.size(); i++) {
            values[0][i] = previousDayValue + values[0][i];
            previousDayValue = values[0][i];
        }

        String[] columnLabels = AdminHomeUtil.createColumnLabels(dateList);

        data = AdminHomeUtil.buildGraphTabularData(columnLabels, rowLabels, values);
        return data;
    }

    /**
     * @param tabularData the tabularData to set
     */
    public void setTabularData(List tabularData) {
        this.tabularData = tabularData;
    }

    /**
     * @param choiceValue the choiceValue to set
     */
    public void setChoiceValue(String choiceValue) {
        this.choiceValue = choiceValue;
    }

    /**
     * @return the choiceValue
     */
    public String getChoiceValue() {
        return choiceValue;
    }
}
