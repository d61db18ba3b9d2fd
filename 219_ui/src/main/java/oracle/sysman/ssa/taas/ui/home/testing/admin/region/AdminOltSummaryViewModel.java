/*
 * Prepares a one-row chart table of virtual users, summed per date column. regionPreTask and
 * getTabularData call initializeProps, which reads every usage row through listAllUsages and
 * passes the list to buildGraphData. The date columns, labels and table shape come from
 * AdminHomeUtil. The only state kept is tabularData, the last table built, and failures are logged
 * and shown as an error dialog rather than thrown.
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

import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.home.testing.admin.util.AdminHomeUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

/**
 * This is a bean for the virtual user summary region.
 * 
 */
public class AdminOltSummaryViewModel
{

    private static final Logger _logger = Logger.getLogger(AdminOltSummaryViewModel.class);

    private static final String VU_LABEL = "TAAS_ADMIN_HOME_VU_GRAPH_LABEL";

    // default tabular data
    private List tabularData = null;

    // Usage properties
    private static final String USAGE_PROPERTY_CREATION_DATE = "CREATION_DATE";

    /**
     * Bound, after USAGE_PROPERTY_CREATION_DATE, to the two join parameters of SQL_LIST_ALL_USAGES
     * in that order.
     */
    private static final String USAGE_PROPERTY_NUM_OF_VU = "NUM_OF_VU";

    /**
     * Left joins keep usages that lack either property; the missing column comes back null.
     */
    private static final String SQL_LIST_ALL_USAGES = "select U.USAGE_ID, DATE_P.PROP_VALUE_DATE as CREATION_DATE, VU_P.PROP_VALUE_NUMBER as VU from EM_TAAS_USAGE U \n"
                                                      + "left join EM_TAAS_USAGE_PROPS DATE_P on U.USAGE_ID=DATE_P.USAGE_ID and DATE_P.PROP_NAME=? \n"
                                                      + "left join EM_TAAS_USAGE_PROPS VU_P on U.USAGE_ID=VU_P.USAGE_ID and VU_P.PROP_NAME=? \n";

    public AdminOltSummaryViewModel()
    {
    }

    public void regionPreTask()
    {
        initializeProps();
    }

    /**
     * This function sets the graph data.
     * 
     */
    public void initializeProps()
    {
        try
        {
            List<Usage> listUsage = listAllUsages();
            tabularData = buildGraphData(listUsage);
        }
        catch (Exception e)
        {
            // tabularData keeps its previous value on failure, so a null stays null and the next
            // getTabularData call retries.
            _logger.severe("Exception occured while preparing data for VU summary graph", e);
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
        // The first read builds the data lazily.
        if (tabularData == null)
        {
            initializeProps();
        }
        return tabularData;
    }

    /**
     * Each cell is the sum of virtual users over usages whose formatted creation date equals that
     * column's label; for example, usages of 50 and 25 users on one listed date give 75, and dates
     * with none stay 0.
     */
    private List<Object[]> buildGraphData(List<Usage> listUsage)
    {

        List<Object[]> data = new ArrayList<Object[]>();

        String vuLabel = MessageUtil.getDefaultBundleString(VU_LABEL);
        String[] rowLabels = new String[] { vuLabel }; 

        List<String> dateList = AdminHomeUtil.buildColumnLabelList();

        double[][] values = new double[rowLabels.length][dateList.size()];

        for (Usage usage : listUsage)
        {
            Date curDate = usage.getCreationDate();
            // A usage with no creation date cannot be placed in any column.
            if (curDate == null)
            {
                continue;
            }
            String dateLabel = AdminHomeUtil.formatDateToString(curDate);

            // -1 means the date is not one of the chart's columns, and the check below then skips
            // the usage.
            int columnIndex = dateList.indexOf(dateLabel);

            if (columnIndex >= 0 && columnIndex < dateList.size())
            {
                values[0][columnIndex] = values[0][columnIndex] + usage.getNumOfVu();
            }
        }

        String[] columnLabels = AdminHomeUtil.createColumnLabels(dateList);
        data = AdminHomeUtil.buildGraphTabularData(columnLabels, rowLabels, values);

        return data;
    }

    public void setTabularData(List tabularData)
    {
        this.tabularData = tabularData;
    }

    private class Usage
    {
        private long usageId;
        private Date creationDate;
        private int vu;

        public Date getCreationDate()
        {
            return creationDate;
        }

        public int getNumOfVu()
        {
            return vu;
        }
    }

    /**
     * Reads columns by position: 1 id, 2 creation date, 3 virtual users. getInt yields 0 for a SQL
     * null, so a usage without the property adds nothing.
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
            stmt.setString(2, USAGE_PROPERTY_NUM_OF_VU);
            rs = stmt.executeQuery();
            // The UTC calendar makes the driver read stored date-times as UTC.
            Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"),
                    NLSUtil.getClientLocale());
            while (rs.next())
            {
                Usage usg = new Usage();
                usg.usageId = rs.getLong(1);
                usg.creationDate = fromUTC(rs.getTimestamp(2, cal));
                usg.vu = rs.getInt(3);
                usgList.add(usg);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return usgList;
    }

    /**
     * Round-trips the timestamp through EMDate with a UTC calendar in the client locale before
     * buildGraphData formats it.
     */
    private Date fromUTC(Timestamp date)
    {
        EMDate ed = new EMDate(date);
        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"),
                NLSUtil.getClientLocale());
        return ed.timestampValue(cal);
    }
}
