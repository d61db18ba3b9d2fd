/*
 * Prepares a one-row chart table of running totals of tests or trials per date column, chosen
 * through a combo box. regionPreTask, getTabularData and choiceChanged all lead to
 * initializeProps. It asks TestConsoleSearchManager for the items from the start date onward and
 * the count from before it, then builds the table with buildTestGraphData or buildTrialGraphData.
 * Each builder counts items per date column and turns the counts into a cumulative total seeded
 * with the prior count. choiceValue holds the localized label of the selected kind, and
 * tabularData the last table built.
 */
package oracle.sysman.ssa.taas.ui.home.testing.admin.region;

import java.util.Date;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.ui.home.testing.admin.util.AdminHomeUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

/**
 * This is a bean for the test and trial summary region.
 * 
 */
public class AdminTestTrialSummaryViewModel
{

    private static final Logger _logger = Logger.getLogger(AdminTestTrialSummaryViewModel.class);

    /**
     * Bundle key whose localized text is both the test choice label and the chart row label; the
     * trial key below works the same way.
     */
    private static final String TAAS_ADMIN_HOME_SELECT_TEST = "TAAS_ADMIN_HOME_SELECT_TEST";

    private static final String TAAS_ADMIN_HOME_SELECT_TRIAL = "TAAS_ADMIN_HOME_SELECT_TRIAL";

    private static final String GRAPH_COMP_ID = "ttLayout";

    // default tabular data
    private List tabularData = null;

    // default choice
    private String choiceValue = null;

    public AdminTestTrialSummaryViewModel()
    {
    }

    public void regionPreTask()
    {
        initializeProps();
    }

    /**
     * This function initializes the combo box choice, also sets the graph data.
     * 
     */
    public void initializeProps()
    {
        try
        {
            String choiceTest = MessageUtil.getDefaultBundleString(TAAS_ADMIN_HOME_SELECT_TEST);
            String choiceTrial = MessageUtil.getDefaultBundleString(TAAS_ADMIN_HOME_SELECT_TRIAL);

            // Tests are the default when nothing has been chosen.
            if (choiceValue == null)
            {
                choiceValue = choiceTest;
            }

            // preparing graph data
            Date endDate = new Date();
            // Start of the summary period ending now; items before it are only counted, items from
            // it onward are placed per day.
            Date beginDate = AdminHomeUtil.getStartDateForSummary(endDate);

            TestConsoleSearchManager tcm = new TestConsoleSearchManager();

            // A choiceValue matching neither label builds nothing and leaves tabularData as it
            // was.
            if (choiceValue.equals(choiceTest))
            {
                List<Test> listTests = tcm.listTestsAfterDate(beginDate);
                long testCount = tcm.getPriorTestCount(beginDate);
                tabularData = buildTestGraphData(listTests, testCount);
            }
            else if (choiceValue.equals(choiceTrial))
            {
                List<Trial> listTrials = tcm.listTrialsByDate(beginDate);
                long trialCount = tcm.getPriorTrialCount(beginDate);
                tabularData = buildTrialGraphData(listTrials, trialCount);
            }
        }
        catch (Exception e)
        {
            // tabularData keeps its previous value, so a null stays null and the next read
            // retries.
            _logger.severe("Exception occured while preparing data for infrastructure summary graph",
                    e);
            AdfUtil
                    .showMessageDialog("", AdfUtil.MESSAGE_TYPE.ERROR, "",
                            MessageUtil.getInternalErrorMsg());
        }
    }

    /**
     * This function is a getter method for graph tabular data.
     * 
     * @return the graph tabular data
     */
    public List getTabularData()
    {
        // Builds the data lazily on first read.
        if (tabularData == null)
        {
            initializeProps();
        }
        return tabularData;
    }

    /**
     * This is a function to refresh the graph when the combo box choice is changed.
     * 
     * @param event
     */
    public void choiceChanged(ValueChangeEvent event)
    {
        if (event == null)
        {
            return;
        }
        Object newValue = event.getNewValue();
        if (newValue == null)
        {
            return;
        }
        String choice = (String) newValue;
        // Stored before initializeProps so the rebuilt table uses the new choice.
        setChoiceValue(choice);

        initializeProps();
        UIComponent comp = event.getComponent();
        // Only the graph container, found relative to the event's component, is re-rendered.
        AdfUtil.addPartialTarget(comp.findComponent(GRAPH_COMP_ID));
    }

    /**
     * First adds 1 per test to the column whose label equals the test's formatted creation date,
     * then replaces each column with the running total starting at baseCount. For example,
     * baseCount 10 and daily counts 2, 0, 3 give 12, 12, 15.
     */
    private List<Object[]> buildTestGraphData(List<Test> listTests, long baseCount)
    {

        String tests = MessageUtil.getDefaultBundleString(TAAS_ADMIN_HOME_SELECT_TEST);

        String[] rowLabels = new String[] { tests }; 

        List<String> dateList = AdminHomeUtil.buildColumnLabelList();

        double[][] values = new double[rowLabels.length][dateList.size()];

        for (Test test : listTests)
        {
            Date curDate = test.getCreationDate();
            if (curDate == null)
            {
                continue;
            }
            String dateLabel = AdminHomeUtil.formatDateToString(curDate);

            // -1 for a date outside the chart's columns, which the check below skips.
            int columnIndex = dateList.indexOf(dateLabel);

            if (columnIndex >= 0 && columnIndex < dateList.size())
            {
                values[0][columnIndex] = values[0][columnIndex] + 1;
            }
        }
        // Each column adds its own count to the total of the column before it, so the first column
        // starts from the tests created before the start date.
        double previousDayValue = baseCount;
        for (int i = 0; i < dateList.size(); i++)
        {
            values[0][i] = previousDayValue + values[0][i];
            previousDayValue = values[0][i];
        }

        String[] columnLabels = AdminHomeUtil.createColumnLabels(dateList);
        List<Object[]> data = AdminHomeUtil.buildGraphTabularData(columnLabels, rowLabels, values);

        return data;
    }

    /**
     * Same per-day counting and running total as buildTestGraphData, applied to trials with the
     * trial row label.
     */
    private List<Object[]> buildTrialGraphData(List<Trial> listTrials, long baseCount)
    {

        String trials = MessageUtil.getDefaultBundleString(TAAS_ADMIN_HOME_SELECT_TRIAL);

        String[] rowLabels = new String[] { trials }; 

        List<String> dateList = AdminHomeUtil.buildColumnLabelList();

        double[][] values = new double[rowLabels.length][dateList.size()];

        for (Trial trial : listTrials)
        {
            Date curDate = trial.getCreationDate();
            if (curDate == null)
            {
                continue;
            }
            String dateLabel = AdminHomeUtil.formatDateToString(curDate);

            int columnIndex = dateList.indexOf(dateLabel);

            if (columnIndex >= 0 && columnIndex < dateList.size())
            {
                values[0][columnIndex] = values[0][columnIndex] + 1;
            }
        }

        // Running total seeded with the count of trials from before the start date.
        double previousDayValue = baseCount;
        for (int i = 0; i < dateList.size(); i++)
        {
            values[0][i] = previousDayValue + values[0][i];
            previousDayValue = values[0][i];
        }

        String[] columnLabels = AdminHomeUtil.createColumnLabels(dateList);
        List<Object[]> data = AdminHomeUtil.buildGraphTabularData(columnLabels, rowLabels, values);

        return data;
    }

    public void setTabularData(List tabularData)
    {
        this.tabularData = tabularData;
    }

    public void setChoiceValue(String choiceValue)
    {
        this.choiceValue = choiceValue;
    }

    public String getChoiceValue()
    {
        return choiceValue;
    }
}
