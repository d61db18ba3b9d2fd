/*
 * Prepares a one-row chart table of resource usage, summed per date column, for whichever of CPU
 * count, memory or storage the region's choice names. regionPreTask, getTabularData and
 * choiceChanged all lead to initializeProps. It reads every usage row through listAllUsages and
 * hands the list to buildGraphData, while the date columns, their labels and the final table shape
 * come from AdminHomeUtil. choiceValue holds the selected metric as its localized bundle string,
 * and tabularData holds the last table built. Failures are logged and shown as an error dialog
 * rather than thrown to the page.
 */
package oracle.sysman.ssa.taas.ui.home.testing.admin.region;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import javax.faces.component.UIComponent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.home.testing.admin.util.AdminHomeUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

/**
 * This is a bean for infrastructure summary region.
 * 
 */
public class AdminInfrastructureSummaryViewModel
{

    private static final Logger _logger = Logger.getLogger(AdminInfrastructureSummaryViewModel.class);

    /**
     * Resource bundle key whose localized text is both the CPU choice label and the chart row
     * label; the memory and storage keys below work the same way.
     */
    private static final String TAAS_ADMIN_HOME_SELECT_CPU = "TAAS_ADMIN_HOME_SELECT_CPU";

    private static final String TAAS_ADMIN_HOME_SELECT_MEMORY = "TAAS_ADMIN_HOME_SELECT_MEMORY";

    private static final String TAAS_ADMIN_HOME_SELECT_STORAGE = "TAAS_ADMIN_HOME_SELECT_STORAGE";

    /**
     * Id of the chart container, looked up from the choice component so that only the chart is
     * re-rendered after a change.
     */
    private static final String GRAPH_COMP_ID = "infraLayout";

    //default tabular data
    private List tabularData = null;

    //default choice
    private String choiceValue = null;

    // Usage properties
    private static final String USAGE_PROPERTY_CREATION_DATE = "CREATION_DATE";

    private static final String USAGE_PROPERTY_NUM_OF_CPU = "NUM_OF_CPU";

    private static final String USAGE_PROPERTY_MEMORY = "MEMORY";

    private static final String USAGE_PROPERTY_STORAGE_SIZE = "STORAGE_SIZE";

    /**
     * Left-joins the property table once per property, so a usage missing a property still yields
     * a row with that column null; the four placeholders take the property names in join order:
     * date, CPU, memory, storage.
     */
    private static final String SQL_LIST_ALL_USAGES = "select U.USAGE_ID, DATE_P.PROP_VALUE_DATE as CREATION_DATE, CPU_P.PROP_VALUE_NUMBER as CPU, \n"
                                                      + "MEM_P.PROP_VALUE_NUMBER as MEMERY, STOR_P.PROP_VALUE_NUMBER as STORAGE_SIZE from EM_TAAS_USAGE U \n"
                                                      + "left join EM_TAAS_USAGE_PROPS DATE_P on U.USAGE_ID=DATE_P.USAGE_ID and DATE_P.PROP_NAME=? \n"
                                                      + "left join EM_TAAS_USAGE_PROPS CPU_P on U.USAGE_ID=CPU_P.USAGE_ID and CPU_P.PROP_NAME=? \n"
                                                      + "left join EM_TAAS_USAGE_PROPS MEM_P on U.USAGE_ID=MEM_P.USAGE_ID and MEM_P.PROP_NAME=? \n"
                                                      + "left join EM_TAAS_USAGE_PROPS STOR_P on U.USAGE_ID=STOR_P.USAGE_ID and STOR_P.PROP_NAME=? \n";

    public AdminInfrastructureSummaryViewModel()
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
            // Choices are compared as localized strings, so choiceValue must equal one of these
            // three texts exactly for a table to be built.
            String choiceCpu = MessageUtil.getDefaultBundleString(TAAS_ADMIN_HOME_SELECT_CPU);
            String choiceRam = MessageUtil.getDefaultBundleString(TAAS_ADMIN_HOME_SELECT_MEMORY);
            String choiceStorage = MessageUtil.getDefaultBundleString(TAAS_ADMIN_HOME_SELECT_STORAGE);

            // With no choice made yet, CPU is the default metric.
            if (choiceValue == null)
            {
                choiceValue = choiceCpu;
            }

            // preparing graph data
            Date endDate = new Date();
            AdminHomeUtil.getStartDateForSummary(endDate);
            // Reads all usage rows regardless of date; rows outside the chart's date columns are
            // dropped later in buildGraphData.
            List<Usage> listUsage = listAllUsages();

            // If choiceValue equals none of the three labels, no branch runs and tabularData keeps
            // its previous value.
            if (choiceValue.equals(choiceCpu))
            {
                tabularData = buildGraphData(listUsage, choiceCpu);
            }
            else if (choiceValue.equals(choiceRam))
            {
                tabularData = buildGraphData(listUsage, choiceRam);
            }
            else if (choiceValue.equals(choiceStorage))
            {
                tabularData = buildGraphData(listUsage, choiceStorage);
            }
        }
        catch (Exception e)
        {
            // tabularData is left as it was, so a null stays null and the next getTabularData call
            // tries again.
            _logger.severe("Exception occured while preparing data for infrastructure summary graph", e);
            AdfUtil
                    .showMessageDialog("", AdfUtil.MESSAGE_TYPE.ERROR, "",
                            MessageUtil.getInternalErrorMsg());
        }
    }

    /**
     * Builds a single-row table whose columns are the labels from buildColumnLabelList, each cell
     * being the sum of the chosen metric over usages whose formatted creation date equals that
     * label. For example, two usages on one listed date with 2 and 4 CPUs give 6 in that column,
     * and a date with no usages stays 0.
     */
    private List<Object[]> buildGraphData(List<Usage> listUsage, String type)
    {

        List<Object[]> data = new ArrayList<Object[]>();

        String cpu = MessageUtil.getDefaultBundleString(TAAS_ADMIN_HOME_SELECT_CPU);
        String memory = MessageUtil.getDefaultBundleString(TAAS_ADMIN_HOME_SELECT_MEMORY);
        String storage = MessageUtil.getDefaultBundleString(TAAS_ADMIN_HOME_SELECT_STORAGE);

        String label = null;

        if (cpu.equals(type))
        {
            label = cpu;
        }
        else if (memory.equals(type))
        {
            label = memory;
        }
        else if (storage.equals(type))
        {
            label = storage;
        }

        String[] rowLabels = new String[] { label };

        List<String> dateList = AdminHomeUtil.buildColumnLabelList();

        double[][] values = new double[rowLabels.length][dateList.size()];

        for (Usage usage : listUsage)
        {
            Date curDate = usage.getCreationDate();
            if (curDate == null)
            {
                continue;
            }
            String dateLabel = AdminHomeUtil.formatDateToString(curDate);

            // indexOf returns -1 for a date that is not one of the chart's columns, and the range
            // check below then skips that usage.
            int columnIndex = dateList.indexOf(dateLabel);
            if (columnIndex >= 0 && columnIndex < dateList.size())
            {
                if (cpu.equals(type))
                {
                    values[0][columnIndex] = values[0][columnIndex] + usage.getNumOfCpu();
                }
                else if (memory.equals(type))
                {
                    values[0][columnIndex] = values[0][columnIndex] + usage.getMemory();
                }
                else if (storage.equals(type))
                {
                    values[0][columnIndex] = values[0][columnIndex] + usage.getStorageSize();
                }
            }
        }

        String[] columnLabels = AdminHomeUtil.createColumnLabels(dateList);
        data = AdminHomeUtil.buildGraphTabularData(columnLabels, rowLabels, values);

        return data;
    }

    /**
     * This function is a getter method for graph tabular data.
     * 
     * @return the graph tabular data
     */
    public List getTabularData()
    {
        // Lazy load: the first read builds the data, and while building keeps failing each later
        // read retries.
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
        // Stored before initializeProps so the rebuilt table uses the new metric.
        setChoiceValue(choice);

        initializeProps();
        UIComponent comp = event.getComponent();
        // findComponent resolves the id relative to the component that raised the event; adding it
        // as a partial target refreshes only the graph.
        AdfUtil.addPartialTarget(comp.findComponent(GRAPH_COMP_ID));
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

    private class Usage
    {
        private long usageId;
        private Date creationDate;
        private int cpu;
        private int memory;
        private int storage;

        public Date getCreationDate()
        {
            return creationDate;
        }

        public int getNumOfCpu()
        {
            return cpu;
        }

        public int getMemory()
        {
            return memory;
        }

        public int getStorageSize()
        {
            return storage;
        }
    }

    /**
     * Maps each row to a Usage by column position: 1 id, 2 creation date, 3 CPU, 4 memory, 5
     * storage. getInt returns 0 for a SQL null, so a missing property adds 0 to the sums.
     */
    private List<Usage> listAllUsages() throws SQLException
    {
        List<Usage> usgList = new ArrayList<Usage>();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            Connection conn = EMSecurityContext.getConnection();
            stmt = conn.prepareStatement(SQL_LIST_ALL_USAGES, ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);

            stmt.setString(1, USAGE_PROPERTY_CREATION_DATE);
            stmt.setString(2, USAGE_PROPERTY_NUM_OF_CPU);
            stmt.setString(3, USAGE_PROPERTY_MEMORY);
            stmt.setString(4, USAGE_PROPERTY_STORAGE_SIZE);
            rs = stmt.executeQuery();
            // Passing a UTC calendar to getTimestamp makes the driver read the stored date-time as
            // UTC rather than in the JVM's default time zone.
            Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"),
                    NLSUtil.getClientLocale());
            while (rs.next())
            {
                Usage usg = new Usage();
                usg.usageId = rs.getLong(1);
                usg.creationDate = fromUTC(rs.getTimestamp(2, cal));
                usg.cpu = rs.getInt(3);
                usg.memory = rs.getInt(4);
                usg.storage = rs.getInt(5);
                usgList.add(usg);
            }
        }
        finally
        {
            // Runs on every path; a failed read reaches the caller, so no partial list is returned.
            JDBCUtil.close(stmt, rs);
        }
        return usgList;
    }

    /**
     * Wraps the timestamp in EMDate and converts it back through a UTC calendar in the client
     * locale; buildGraphData formats the result into a date label.
     */
    private Date fromUTC(Timestamp date)
    {
        EMDate ed = new EMDate(date);
        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"),
                NLSUtil.getClientLocale());
        return ed.timestampValue(cal);
    }
}
