/*
 * Records per-metric collection progress in a repository bookkeeping table, one row per analytics
 * id, target and metric, holding the earliest and latest metric times collected. Reads map each
 * row's ten columns, in BOOKKEEP_COLS order, onto an AnalyticsTarget and AnalyticsMetric. Writes
 * try an INSERT first and treat a constraint violation as an existing row, then either skip it or
 * update only its time range. The table name comes from the overridable getTableName. The static
 * needBackfill instead reads xawh_backfill_bookkeeping through a BackfillBookkeepingHelper and
 * weighs the backfilled span against a configured range in days. Most database errors are logged
 * and swallowed, so callers get default results instead of exceptions.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLIntegrityConstraintViolationException;
import java.text.ParseException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.analytics.common.ETLConstants;

/**
 * Helper for Emrep data manipulation
 */

public class BookkeepingHelper  extends BaseHelper implements ETLConstants{

    /**
     * Static so the static needBackfill can log through the same logger as the instance methods.
     */
    private static Logger mLogger = Logger.getLogger(BookkeepingHelper.class);
    /**
     * Bound as the gef_analytics_id filter by the no-argument readMetricsFromTable; the sync
     * methods take their analytics id as a parameter instead.
     */
    private String m_analyticsId="";
    /**
     * Shared by every instance method; set by the constructor, or fetched lazily by getEmReposConn
     * when null.
     */
    private Connection m_repConn = null;

    public BookkeepingHelper(Connection conn, String analyticsId){
        // Checked only when assertions are enabled; otherwise a null connection is stored and
        // getEmReposConn fetches one on first use.
        assert(conn != null):"BookkeepingHelper is initilizaed with null connection. ";

        m_repConn = conn;
        m_analyticsId = analyticsId;

    }

    @Override
    protected String getClassName() {
        return  "BookkeepingHelper";
    }

    public void setAnalyticsId(String m_analyticsId) {
        this.m_analyticsId = m_analyticsId;
    }

    public String getAnalyticsId() {
        return m_analyticsId;
    }

    /**
     * Caches the fetched connection so later calls reuse it; instance methods close only their
     * statements, never this connection.
     */
    Connection getEmReposConn() throws Exception{
        if (m_repConn == null) {
            m_repConn = EMSecurityContext.getConnection();
        }
        return m_repConn;
    }

    // Joins the array with the separator; a null or empty array gives a single blank.
    String arrayToString(String[] strArray, String sep) {
        if (strArray != null && strArray.length != 0) {
            // For example {"cpu","mem"} with ":" gives "cpu:mem".
            return Arrays.asList(strArray).stream().collect(Collectors.joining(sep));
        }
        return " ";
    }

    // ETL should use ETL table: "XAWH_BOOKKEEPING_E"
    // backfill should use  table " XAWH_BACKFILL_BOOKKEEPING"

    public static final String GEF_ANALYTICS_ID = "GEF_ANALYTICS_ID";
    public static final String TARGET_NAME    = "TARGET_NAME";
    public static final String TARGET_TYPE ="TARGET_TYPE" ;
    public static final String TARGET_TIMEZONE = "TARGET_TIMEZONE" ;
    public static final String METRIC_NAME = "METRIC_NAME" ;
    public static final String METRIC_COLUMNS = "METRIC_COLUMNS" ;
    public static final String METRIC_KEYS = "METRIC_KEYS" ;
    public static final String METRIC_UNIT = "METRIC_UNIT";
    public static final String EARLIEST_METRIC_TIME = "EARLIEST_METRIC_TIME" ;
    public static final String LATEST_METRIC_TIME = "LATEST_METRIC_TIME" ;

    /**
     * The order is a contract: the SELECT and INSERT statements list columns in this order,
     * readMetricsFromTable reads them by position, and the insert parameter arrays follow it.
     */
    public static final String[] BOOKKEEP_COLS = new String[]{ GEF_ANALYTICS_ID, TARGET_NAME, TARGET_TYPE, TARGET_TIMEZONE,METRIC_NAME, METRIC_COLUMNS,  METRIC_KEYS,METRIC_UNIT, EARLIEST_METRIC_TIME, LATEST_METRIC_TIME};

    /**
     * Overridable; every statement built by the instance methods takes its table from here.
     */
    public String getTableName() {
        return "XAWH_BOOKKEEPING_E";
    }

    /**
     * Built once at class load as the comma-joined list
     * "GEF_ANALYTICS_ID,TARGET_NAME,...,LATEST_METRIC_TIME".
     */
    public static final String BOOKKEEPING_COLS_STR = Arrays.asList(BOOKKEEP_COLS).stream().collect(Collectors.joining(",")) ;


    public boolean checkUpgradeNeeded() {
        // Upgrade is needed when the bookkeeping table has no rows
        final String proc = "checkUpgradeNeeded" ;
        String sql = "SELECT count(1)  FROM " + getTableName();
        int rowCount =0;
        try (PreparedStatement stmt = getEmReposConn().prepareStatement(sql);
                ) {
            try (ResultSet rs = stmt.executeQuery();){
                if (rs.next()){
                    rowCount = rs.getInt(1);
                }
            }

        } catch (Exception e) {
            mLogger.severe("Fail to check if bookkeeping table contains rows", e);
        }
        // A failed query leaves rowCount at 0, so an error also reports that an upgrade is needed.
        return (rowCount==0) ;
    }


    /**
     * The query must return at least ten columns in BOOKKEEP_COLS order. Params must not be null,
     * because its length is read; an empty array skips binding. On an error the rows read so far
     * are still returned.
     */
    public List <AnalyticsMetric> readMetricsFromTable ( String query , String[] params){


        final String proc = "readMetricsFromTable";
        ArrayList<AnalyticsMetric> mList = new ArrayList<> ();
        String sql = query ;
        try (PreparedStatement stmt = getEmReposConn().prepareStatement(sql);
                ) {
            // Returns the same cached connection that prepared the statement.
            Connection conn = getEmReposConn();

            if (params.length > 0 ){
                EmReposHelper.bindParamsToStatement(conn, params, stmt);
            }

            try (ResultSet rs = stmt.executeQuery();){
                while (rs.next()){
                    int  index =1; // column index starts from 1
                    AnalyticsTarget tgt = new AnalyticsTarget() ;
                    // The analytics id column is only logged; it is not stored on the target or
                    // metric.
                    String analyticsId = rs.getString(index ++) ;
                    mLogger.fine("Aanlytic ID read from table :"  + analyticsId ) ;
                    tgt.setName(rs.getString(index ++)) ;
                    tgt.setType(rs.getString(index ++));
                    tgt.setTimeZone(rs.getString(index++ ));
                    // The remaining six columns go positionally to the constructor: metric name,
                    // colon-joined columns, colon-joined keys, unit, earliest time and latest
                    // time.
                    AnalyticsMetric metric = new AnalyticsMetric(tgt,rs.getString(index ++), rs.getString(index ++), rs.getString(index ++), rs.getString(index ++), rs.getString(index ++ ), rs.getString(index ++));
                    mLogger.info("add metric from bookkeeping: "  + metric.toString() );
                    mList.add(metric);
                }
            }
        } catch (Exception e) {
            mLogger.severe("Fail to readMetricsFromTable  ", e);
        }
        return mList;
    }


    public List <AnalyticsMetric> readMetricsFromTable ( ){
        // Pulls all metrics of this analytics id from bookkeeping.
        final String proc = "readMetricsFromTable";
        String sql = "SELECT " + BOOKKEEPING_COLS_STR + " FROM " + getTableName() +  " where gef_analytics_id = ?" ;
        return readMetricsFromTable(sql, new String[] {getAnalyticsId()});
    }

    /**
     * Used only for logging row counts around inserts; any failure is logged at info level and
     * yields 0.
     */
    private int getTableCount(String tableName) {
        int count =0;
        String sql = "select count(1) from " + tableName ;

        try (PreparedStatement stmt = getEmReposConn().prepareStatement(sql);
                ) {

            try (ResultSet rs = stmt.executeQuery();){
                if (rs.next()){
                    count= rs.getInt(1);
                }
            }
        } catch (Exception e) {
            mLogger.info("Failed to get table count for table "+ tableName + " : " + e.getLocalizedMessage()  );
        }
        return count;
    }


    /**
     * Method to update single metric progress wi without override  to empty columns.
     * It can only act as a way to populate the initial value.
     *
     * @param m
     */

    public void syncSingleMetricNoOverride( String analyticsId, AnalyticsMetric m) {
        String tableName = getTableName();
        mLogger.info("syncSingleMetric:using table "+ getTableName() );
        // The ten placeholders match BOOKKEEP_COLS; metric columns and keys are stored
        // colon-joined, and a null or empty array is stored as a single blank.
        String insertSQL ="INSERT INTO " + tableName + " ( " + BOOKKEEPING_COLS_STR + ") VALUES (?,?,?,?,?,?,?,?,?,?) ";
        mLogger.info("insertSQL: " + insertSQL );
        AnalyticsTarget tgt = m.getTarget() ;
        mLogger.info("before insert: count "+ getTableCount(tableName) );
        // Insert first; a constraint violation means the entry already exists.
        try (PreparedStatement stmt = getEmReposConn().prepareStatement(insertSQL);
                ) {
            Connection conn = getEmReposConn();

            Object[] insert_params = new Object[] {analyticsId, tgt.getName(), tgt.getType(), tgt.getTimeZone(),m.getMetricName(),
                    arrayToString(m.getMetricColumn() ,":"),arrayToString(m.getKeys(), ":"), m.getMetricUnit(), m.getEarliestMetricTime(),  m.getLatestMetricTime()};
            logVerbose("syncSingleMetric insert: "   ,  "params: \n " + Arrays.deepToString(insert_params)  ) ;
            EmReposHelper.bindParamsToStatement(conn, insert_params, stmt);
            stmt.executeUpdate();
            // Commits on the shared connection, which also commits any other pending work on it.
            conn.commit();
            mLogger.info("after insert: count "+ getTableCount(tableName) );

        }
        catch (SQLIntegrityConstraintViolationException ex ) {
            mLogger.info(" bookkeeping exists already , skip updatinng bookkeeping for " + m.toString());
        }
        catch (Exception e) {
            mLogger.severe("Fail to update bookkeeping for metric "+ m.toString(), e);
        }
        // Logged after both outcomes, including the skip and failure paths.
        mLogger.info("after insert at end: count "+ getTableCount(tableName) );
    }



    /**
     * Insert-or-update: when the row exists, only EARLIEST_METRIC_TIME and LATEST_METRIC_TIME are
     * overwritten, while timezone, keys and unit keep their stored values.
     */
    public void syncSingleMetric( String analyticsId, AnalyticsMetric m) {
        String tableName = getTableName();
        mLogger.info("syncSingleMetric:using table "+ getTableName() );
        String insertSQL ="INSERT INTO " + tableName + " ( " + BOOKKEEPING_COLS_STR + ") VALUES (?,?,?,?,?,?,?,?,?,?) ";
        mLogger.info("insertSQL: " + insertSQL );
        AnalyticsTarget tgt = m.getTarget() ;
        mLogger.info("before insert: count "+ getTableCount(tableName) );
        // Insert first; on a constraint violation the existing entry is updated.
        try (PreparedStatement stmt = getEmReposConn().prepareStatement(insertSQL);

                ) {
            Connection conn = getEmReposConn();

            Object[] insert_params = new Object[] {analyticsId, tgt.getName(), tgt.getType(), tgt.getTimeZone(),m.getMetricName(),
                    arrayToString(m.getMetricColumn() ,":"),arrayToString(m.getKeys(), ":"), m.getMetricUnit(), m.getEarliestMetricTime(),  m.getLatestMetricTime()};
            logVerbose("syncSingleMetric insert: "   ,  "params: \n " + Arrays.deepToString(insert_params)  ) ;
            EmReposHelper.bindParamsToStatement(conn, insert_params, stmt);
            stmt.executeUpdate();
            conn.commit();
            mLogger.info("after insert: count "+ getTableCount(tableName) );

        }
        catch (SQLIntegrityConstraintViolationException ex ) {
            mLogger.info(" bookkeeping exists already , use update ...");
            // Bind order follows updateSQL: the two SET values first, then the five WHERE values,
            // ending with the analytics id.
            Object[] update_params = new Object[] { m.getEarliestMetricTime(),  m.getLatestMetricTime(), tgt.getName(), tgt.getType(), m.getMetricName(), arrayToString(m.getMetricColumn(), ":"), analyticsId   } ;
            logVerbose("syncSingleMetric" , "params: \n "  + Arrays.deepToString(update_params));
            String updateSQL =  "UPDATE " + tableName + " SET EARLIEST_METRIC_TIME= ? , LATEST_METRIC_TIME = ?  WHERE TARGET_NAME = ? AND  TARGET_TYPE = ?  AND  METRIC_NAME = ? AND METRIC_COLUMNS = ?  AND GEF_ANALYTICS_ID = ?";
            try ( PreparedStatement updateStmt = getEmReposConn().prepareStatement(updateSQL );
                    ){
                Connection conn = getEmReposConn();
                EmReposHelper.bindParamsToStatement(conn, update_params, updateStmt);
                int updateCount =0 ;
                // If no row matches the WHERE clause this is 0, which is only logged at verbose
                // level.
                updateCount = updateStmt.executeUpdate();
                conn.commit();
                logVerbose("syncSingleMetric", "updateCount: " + updateCount);
            }catch (Exception ee ) {
                mLogger.severe("Fail to update metric "+ m.toString(), ee);
            }
        }
        catch (Exception e) {
            mLogger.severe("Fail to update metric "+ m.toString(), e);
        }
        mLogger.info("after insert at end: count "+ getTableCount(tableName) );
    }

    /**
     * Each metric is synced and committed on its own. syncSingleMetric catches its own errors, so
     * one failing metric does not stop the rest.
     */
    protected void syncMetrics( String analyticsId, List<AnalyticsMetric> m) {
        try {
            for (AnalyticsMetric mtr: m) {
                logVerbose("syncMetrics" , " persisting metics :\n "+ m.toString() ) ;
                syncSingleMetric(analyticsId, mtr);
            }
        }
        catch (Exception e) {
            mLogger.severe("fail to syncMetrics", e);
        }
    }

    /**
     * Given target name and type, this method will return whether backfill is needed.
     * The logic depends on bookkeeping table and custom property.
     *
     * @param tgtName
     * @param tgtType
     * @return
     */
    public static boolean needBackfill(String tgtName, String tgtType,  String analyticsId ) {
        final String proc = "needBackfill";
        String propName = "oldest_metric_time";
        // Uses its own execution-context connection, closed on every return by the
        // try-with-resources block, rather than an instance connection.
        try (Connection conn = EMExecutionContext.getExecutionContext().getConnection()) {

            int backfillRangeInDays = getBackfillRangeInDays();
            mLogger.fine(proc + " : backfillrangeInDays is " + backfillRangeInDays);

            // A configured range of 0 days turns backfill off entirely.
            if (backfillRangeInDays == 0)
                return false;

            // Names the backfill table directly rather than going through getTableName, and
            // filters by target as well as analytics id.
            final String GET_COLLECTED_EARIEST_TIMES_SQL = "SELECT " + BOOKKEEPING_COLS_STR + " from xawh_backfill_bookkeeping where target_name=? and target_type = ? and GEF_ANALYTICS_ID = ? " ;
            BackfillBookkeepingHelper bkHelper = new BackfillBookkeepingHelper(conn, analyticsId);
            List<AnalyticsMetric> bkMetrics = bkHelper.readMetricsFromTable(GET_COLLECTED_EARIEST_TIMES_SQL, new String[] {tgtName, tgtType, analyticsId});
            mLogger.fine(proc + " : bkMetrics size " + bkMetrics.size());

            // No backfill rows for this target means nothing has been backfilled yet.
            if (bkMetrics.size() == 0)
                return true;

            // Metrics whose span already covers the range are skipped. The first metric with a
            // shorter span decides the result alone, and if every metric covers the range the
            // answer is false.
            for (AnalyticsMetric m : bkMetrics) {
                mLogger.fine(proc + ":" + m.toString() );
                String earliestBackfillMetricTime = m.getEarliestMetricTime();
                String latestBackfillMetricTime = m.getLatestMetricTime();
                mLogger.fine(proc+":earliestBackfillMetricTime is : " + earliestBackfillMetricTime );
                double diffInDays = CommonUtil.getDifferenceInDays(earliestBackfillMetricTime, latestBackfillMetricTime);
                mLogger.fine(proc+":diffInDays is : " + diffInDays );
                // For example, with a range of 30 and earliest and latest times 10 days apart, the
                // span falls short, so the target's oldest_metric_time property is consulted.
                if (diffInDays < backfillRangeInDays) {
                    final String oldestAvailTime = CustomizationHelper.getProp(conn, propName, tgtName, tgtType);
                    // Backfill is needed only when the oldest available time lies before the
                    // earliest backfilled time. A missing property or an unparsable time gives
                    // false.
                    if (oldestAvailTime != null && isFirstTimeSmaller(oldestAvailTime, earliestBackfillMetricTime ) ) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        } catch (Exception e) {
            // Any failure, including reading the range, answers true, so errors lead to a backfill
            // attempt.
            return true;
        }
    }

    /**
     * Get backfill range in number of days, from custom property.
     *
     * @return
     * @throws Exception
     */
    public static int getBackfillRangeInDays() throws Exception {
        // Passed as the fallback to getPropsAsInt along with the custom_fetch_range_in_days
        // property string.
        int defaultBackfillRangeInDays = 30;
        Map<String, String> backfillProps = CustomizationHelper.getBackfillCollProps();
        String backfillFetchRangeStr = backfillProps.get("custom_fetch_range_in_days");
        int backfillRangeInDays = SchedulingUtils.getPropsAsInt(defaultBackfillRangeInDays, backfillFetchRangeStr);
        return backfillRangeInDays;
    }

    /**
     * Both strings must parse as ISO-8601 offset date-times. Equal instants return false, and a
     * parse failure prints to standard error and returns false.
     */
    public static boolean isFirstTimeSmaller(String time1, String time2) {
        try {
            OffsetDateTime dateTime1 = OffsetDateTime.parse(time1);
            OffsetDateTime dateTime2 = OffsetDateTime.parse(time2);
            return dateTime1.isBefore(dateTime2);
        } catch (DateTimeParseException e) {
            System.err.println("Invalid date-time format: " + e.getMessage());
            return false; // Invalid input comparison returns false
        }
    }

    public static String calculateBackfillCutoffTime(int backfillRangeInDays, String latestMetricTime)
            throws ParseException {
        // Delegates to CommonUtil, whose ParseException propagates to the caller.
        return CommonUtil.getDateWithDifference(backfillRangeInDays, latestMetricTime);

    }


}
