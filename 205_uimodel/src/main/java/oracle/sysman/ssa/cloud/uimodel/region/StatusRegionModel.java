/*
 * Counts the members of one named target by availability status and turns the counts into chart
 * slices and totals for a status region. initializeData does all the work: it fixes the target and
 * optional type filter, builds and binds the grouped query, tallies totals from the rows, and then
 * orders the slices so the "up" state comes last. The getters only return what that call stored,
 * so it must run before them. The bundle-backed text getters also need the bundle it loads.
 */
package oracle.sysman.ssa.cloud.uimodel.region;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;

public class StatusRegionModel{
    private List<String>          m_targetTypeFilter;
    private String                m_targetType;
    private String                m_targetName;
    private ResourceBundle        m_rsc = null;
    /**
     * Sizes the per-state count array, the label table and the chart list. Status codes 0 to 6 are
     * used directly as indexes.
     */
    public static final int       NUMBER_OF_STATES = 7;
    /**
     * Static and shared by all instances, but refilled by every constructor. The index is the
     * status code and each value is a key in the SDKUIMsg bundle.
     */
    private static String[]       LABEL_STATES_MAPPING = new String[NUMBER_OF_STATES];
    private List<Integer>         m_existAvailStates;
    private int                   m_totalMonitoredTargets;
    private int                   m_totalTargetWithStatus;
    private int                   m_totalTargetsUnderMigration;
    private List<Object[]>        m_chartData;
    private String                m_noDataMsg;

    /**
     * Matches the NVL default in the query, so members with no availability row get this code and
     * are counted only in the monitored total.
     */
    static final int NULL_STATUS_CODE                    = 99;
    static final int UNDER_MIGERATION_STATUS_CODE        = 91;

    /**
     * The outer join (+) keeps member entities that have no availability row. <FILTER> is replaced
     * in getQueryString, and the first two placeholders are bound to the target name and type in
     * that order.
     */
    static final String STATUS_QUERY_WITH_TARGET = "    SELECT NVL(a.current_status,99) as current_status,           COUNT(1) AS count"
        + "       FROM mgmt_current_availability a, mgmt_flat_target_assoc f, gc_manageable_entities es,"
        + "            gc_manageable_entities ea"
        + "     WHERE es.entity_name = ?"
        + " AND es.entity_type = ?"
        + "       AND f.source_target_guid = es.entity_guid"
        + "        AND f.assoc_target_guid = ea.entity_guid"
        + "        AND f.is_membership = 1"
        + "        AND ea.entity_guid = ea.parent_me_guid"
        + "        <FILTER>"
        + "       AND ea.manage_status=2"
        + "        AND ea.entity_guid = a.target_guid (+)"
        + "  GROUP BY current_status ";

    private Logger m_log;

    public StatusRegionModel()
    {
        LABEL_STATES_MAPPING[0] = "AVAIL_DOWN";
        LABEL_STATES_MAPPING[1] = "AVAIL_UP";
        LABEL_STATES_MAPPING[2] = "AVAIL_ERROR";
        LABEL_STATES_MAPPING[3] = "AVAIL_AGENT_DOWN";
        LABEL_STATES_MAPPING[4] = "AVAIL_UNREACHABLE";
        LABEL_STATES_MAPPING[5] = "AVAIL_BLACKOUT";
        LABEL_STATES_MAPPING[6] = "AVAIL_UNKNOWN";
        m_log = Logger.getLogger("StatusRegion");
    }

    public void initializeData(String inTargetName, String inTargetType, List<String> inTargetTypeFilter)
    {
        // Loads the message bundle for the caller's locale. Later text lookups, including
        // getTargetWithStatusText, rely on this field.
        m_rsc = ProxyUtil.getBundle("oracle.sysman.core.uifwk.model.CoreUifwkUiModelMsg", EMExecutionContext.getExecutionContext().getLocale());
        m_noDataMsg = m_rsc.getString("SR_NO_DATA_AVAILABLE");

        // An empty name or type clears m_targetName, which makes getQueryString return null
        // instead of a query.
        if (inTargetName.isEmpty() || inTargetType.isEmpty())
        {
            m_log.fine("Required parameter is missing for StuatRegion");
            m_targetName = null;
        }
        else
        {
            m_targetName = inTargetName;
            m_targetType = inTargetType;
        }

        // An empty filter is stored as null, so the query gets no IN clause and no extra
        // parameters are bound.
        if (inTargetTypeFilter == null || inTargetTypeFilter.isEmpty())
        {
            m_targetTypeFilter = null;
        }
        else
        {
            m_targetTypeFilter = inTargetTypeFilter;
        }

        Connection connection = null;
        PreparedStatement availStmt = null;
        ResultSet availCur = null;

        try {

            connection = EMExecutionContext.getExecutionContext().getConnection();
            availStmt = prepareAvailStmt(connection, m_targetTypeFilter);

            // These three totals restart at zero on every call.
            m_totalTargetWithStatus = 0;
            m_totalMonitoredTargets = 0;
            m_totalTargetsUnderMigration = 0;

            availCur = availStmt.executeQuery();
            int current_statusIdx = availCur.findColumn("current_status");
            int countIdx = availCur.findColumn("count");

            int[] avail = new int[NUMBER_OF_STATES];
            int  current_status;
            int count;

            // GROUP BY gives one row per status. Rows (1,10), (0,2), (99,3) and (91,1) yield:
            // monitored 16, with status 12, under migration 1, avail[0]=2 and avail[1]=10.
            while(availCur != null && availCur.next()) {
                current_status = availCur.getInt(current_statusIdx);
                count = availCur.getInt(countIdx);
                m_totalMonitoredTargets += count;
                // When current_status is 91 it mean that it is being migrated
                if (current_status == StatusRegionModel.UNDER_MIGERATION_STATUS_CODE) {
                    m_totalTargetsUnderMigration = count;
                    // When current_status is 99 no availability status is recorded
                } else if (current_status != StatusRegionModel.NULL_STATUS_CODE) {
                    m_totalTargetWithStatus += count;
                    avail[current_status] = count;
                }
            }

            ResourceBundle sdkBundle = ResourceBundle.getBundle(SDKUIMsg.class.getName(),
                    EMExecutionContext.getExecutionContext().getLocale());

            String displayLabel = getTypeDisplayLabel();

            // Each slice is {display label, formatted legend text, count}. m_existAvailStates
            // lists the status code of each slice in the same order, so the two lists stay
            // parallel.
            m_chartData = new ArrayList<Object[]>(NUMBER_OF_STATES);
            m_existAvailStates = new ArrayList<Integer>();
            Object[] upData = null;

            // States with a zero count get no slice. State 1 (AVAIL_UP) is held back and appended
            // after the others: counts at indexes 0, 1 and 4 give the order [0, 4, 1].
            for (int i=0; i < NUMBER_OF_STATES; ++i) {
                if (avail[i] != 0) {
                    Object[] slice = new Object[] {
                            displayLabel,
                            MessageFormat.format(
                                    m_rsc.getString("SR_LEGEND_TEXT"),
                                    sdkBundle.getString(LABEL_STATES_MAPPING[i]),
                                    avail[i]),
                                    new Integer(avail[i])
                    };

                    if (i == 1) {
                        upData = slice;
                    }
                    else {
                        m_existAvailStates.add(i);
                        m_chartData.add(slice);
                    }
                }
            }
            if (upData != null) {
                m_existAvailStates.add(1);
                m_chartData.add(upData);
            }
        }
        catch(SQLException e){
            m_log.fine("Error fetching valid target types. ", e);
            m_noDataMsg = MessageFormat.format(m_rsc.getString("SR_NO_DATA_ERROR"), e.toString());
            return;
        }
        finally {
            JDBCUtil.close(connection, availStmt, availCur);
        }
    }

    /**
     * Binds parameters by position: the target name is 1, the type is 2, and the filter types
     * follow in list order. This matches the placeholders getQueryString writes into the IN
     * clause, so filterList must be the same list that built the query.
     */
    private PreparedStatement prepareAvailStmt(Connection connection, List<String> filterList)
            throws SQLException
    {
        PreparedStatement availStmt;
        int i = 1;

        String queryStr = getQueryString();
        availStmt = connection.prepareStatement(queryStr);

        availStmt.setString(i++, m_targetName);
        availStmt.setString(i++, m_targetType);

        if (filterList != null) {
            for(String tgtTypeStr : filterList) {
                availStmt.setString(i++, tgtTypeStr);
            }
        }

        return availStmt;
    }

    /**
     * A filter of three types turns <FILTER> into "AND ea.entity_type IN (?,?,?) ". The
     * replacement strings contain no $ or \, so replaceAll inserts them literally.
     */
    private String getQueryString() {
        String queryStr = "";

        // there is no use of running query if these parameters are not available
        if (m_targetName == null || m_targetType == null)
        {
            return null;
        }


        if (m_targetTypeFilter == null || m_targetTypeFilter.isEmpty()) {
            queryStr = STATUS_QUERY_WITH_TARGET.replaceAll("<FILTER>", "");
        } else {
            String phStr = "";
            for (int i = 0; i < m_targetTypeFilter.size(); ++i) {
                if (i > 0) {
                    phStr += ",";
                }
                phStr += "?";
            }

            String filterStr = "AND ea.entity_type IN ("+phStr+") ";
            queryStr = STATUS_QUERY_WITH_TARGET.replaceAll("<FILTER>", filterStr);
        }

        return queryStr;
    }

    public List<Integer> getExistAvailStates() {
        return m_existAvailStates;
    }

    public String getNoDataMsg() {
        return m_noDataMsg;
    }

    /**
     * Returns null here, so the first element of every slice is null unless a subclass overrides
     * this.
     */
    public String getTypeDisplayLabel(){
        return null;
    }

    public List<Object[]> getChartData() {
        return m_chartData;
    }

    public String getTargetWithStatusText(){
        return m_rsc.getString("SR_TOTAL_TARGETS_WITH_STATUS");
    }

    public int getTotalMonitoredTargets() {
        return m_totalMonitoredTargets;
    }

    /**
     * initializeData overwrites this field from its own argument, so a value set here is replaced
     * on the next call. The same is true of setTargetName.
     */
    public void setTargetTypeFilter(List<String> m_targetTypeFilter) {
        this.m_targetTypeFilter = m_targetTypeFilter;
    }

    public List<String> getTargetTypeFilter() {
        return m_targetTypeFilter;
    }

    public int getTotalTargetWithStatus() {
        return m_totalTargetWithStatus;
    }

    /**
     * Holds the count from the status-91 row, or 0 if there was no such row.
     */
    public int getTotalTargetsUnderMigration() {
        return m_totalTargetsUnderMigration;
    }

    public String getTargetUnderMigrationText(){
        return m_rsc.getString("SR_TOTAL_TARGETS_UNDER_MIGRATION");
    }

    public void setTargetName(String m_targetName) {
        this.m_targetName = m_targetName;
    }

    public String getTargetName() {
        return m_targetName;
    }

    public void setTargetType(String m_targetType) {
        this.m_targetType = m_targetType;
    }

    public String getTargetType() {
        return m_targetType;
    }
}
