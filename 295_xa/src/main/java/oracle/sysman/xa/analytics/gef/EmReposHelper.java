/*
 * Reads data from the Enterprise Manager repository over JDBC and turns it into comma-separated
 * text: metric rows go to size-capped files, while metric metadata and target details come back as
 * strings or AnalyticsTarget objects. fetchMetrics prepares a query and binds values through
 * bindParamsToStatement. It then hands the result set to parseMetrics, which writes rows through
 * openWriter, rolls to a new file past 2MB and reports each finished file through closeWriter and
 * the callback. getEmMetricFetchSql and the two getQueryParamsByType overloads must be paired: the
 * osm_cluster query takes name and type, the generic query takes a GUID, and getTimes splits the
 * requested range across the raw, hourly and daily tables. Instance methods share the repository
 * connection in m_repConn; the static helpers take a connection as a parameter and run target
 * lookups, job purges and bookkeeping cleanup.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.analytics.common.ETLConstants;

/**
 * Helper class to fetch metrics data from EM repository for all the entities
 * Metric naming convention/handling
 */

public class EmReposHelper extends BaseHelper implements ETLConstants {
    /**
     * Overrides the BaseHelper hook by returning the constant cName declared further down.
     */
    @Override
    protected String getClassName() {
        return cName;
    }

    /**
     * Shared by every instance method that calls getEmReposConn. It is set by the constructor or
     * filled lazily there. None of the methods in this class close it; only the statements and
     * result sets opened on it are closed, by try-with-resources.
     */
    private Connection m_repConn = null;

    /**
     * Anonymous PL/SQL block that deletes the execution summaries, then the job rows, for the
     * ExaGefCollection job type. The doubled single quotes escape quotes inside the EXECUTE
     * IMMEDIATE strings. The WHEN OTHERS THEN null handler swallows any error raised inside the
     * block, so a failed delete does not reach the Java caller.
     */
    static final String purgeOldCollectionDp = "BEGIN EXECUTE IMMEDIATE 'delete from mgmt_job_exec_summary where job_type_id in ( select job_type_id from mgmt_job_type_info where job_type = ''ExaGefCollection'' )';EXECUTE IMMEDIATE 'delete from mgmt_job where  job_type =''ExaGefCollection'' ';EXCEPTION  when others THEN   null; END;";
    /**
     * Same block as purgeOldCollectionDp, but both deletes cover two job types through an IN list,
     * and errors are swallowed the same way.
     */
    static final String purgeAllDps = "BEGIN EXECUTE IMMEDIATE 'delete from mgmt_job_exec_summary where job_type_id in ( select job_type_id from mgmt_job_type_info where job_type in (''ExaGefCollection'',''ExadataAnalytics''))';EXECUTE IMMEDIATE 'delete from mgmt_job where  job_type in (''ExaGefCollection'',''ExadataAnalytics'') ';EXCEPTION  when others THEN   null; END;";

    /**
     * The assert only fires when assertions are enabled. Without them a null connection is stored,
     * and getEmReposConn then falls back to EMSecurityContext on first use.
     */
    public EmReposHelper(Connection conn) {
        assert conn != null : "EmReposHelper is initilizaed with null connection. ";
        m_repConn = conn;
    }

    /**
     * Lazily obtains the connection from EMSecurityContext only when none is held, and caches it
     * in m_repConn so later calls reuse the same connection.
     */
    Connection getEmReposConn() throws Exception {
        if (m_repConn == null) {
            m_repConn = EMSecurityContext.getConnection();
        }
        return m_repConn;
    }

    /**
     * Write each row as a comma separated line prefixed with the EM id.
     * The 14th column (timezone region) is read but not written.
     * Output is split into several files once a file grows beyond the maximum size.
     *
     * @param rs Result set from SQL execution
     */
    protected void parseMetrics(final ResultSet rs, final String emId, OutputFileConfig fileConfig,
            FileCompletionCallback callback, String fetchStartTime, String fetchEndTime) throws Exception {
        logVerbose("Entering parseMetric");
        String sep = ",";
        String newLine = "\n";
        String emptyStr = "";
        int rowCount = 0;
        long approximateSize = 0;
        // Below this estimated size, no real file size is read. Above it, the actual size is
        // checked after every row until the file rolls over.
        final long SIZE_CHECK_THRESHOLD = 1024 * 1024; // 1MB - check actual file size periodically
        final long MAX_FILE_SIZE = 2 * 1024 * 1024; // 2MB
        Writer writer = null;
        try {
            writer = openWriter(fileConfig);
            while (rs.next()) {
                logVerbose("processing row: " + (++rowCount));
                // Every line starts with emId, so the output has one more field than the columns
                // written from the row.
                StringBuffer cStr = new StringBuffer(emId);
                // Matches the 15-column select lists of GENERIC_FETCH_METRICS_SQL and
                // ASM_METRIC_SQL. Columns 1 to 13 (target name through unit) are written, column
                // 14 (timezone region) is read and logged but dropped, and column 15 (metric time)
                // is appended after the loop.
                int fetchCount = 14;
                for (int i = 1; i <= fetchCount; i++) {
                    String currentValue = rs.getString(i);
                    logVerbose(currentValue);
                    if (i < fetchCount) {
                        // Each value is preceded by the separator, and a null column becomes an
                        // empty field. A row with target name T and unit U thus starts as
                        // emId,T,... and ends ,U before the time is added.
                        cStr.append(sep).append(currentValue != null ? currentValue : emptyStr);
                    }
                }

                // Handle collection_time separately to avoid trailing comma
                logVerbose(rs.getString(fetchCount + 1));
                // The collection time closes the line with no trailing separator. The result is
                // emId followed by 13 columns and the time, 15 fields in all.
                cStr.append(sep).append(rs.getString(fetchCount + 1));
                cStr.append(newLine);

                // Approximate size tracking (avoid expensive file system calls until near 1MB)
                approximateSize += cStr.length() * 2; // approximate bytes for UTF-16 chars
                writer.append(cStr);
                // Flushing every row pushes the written bytes to the file before
                // getCurrentFileSize is consulted. Without it, buffered data could hide the real
                // size.
                writer.flush();

                // Only check actual file size occasionally when we're close to the limit
                if (approximateSize > SIZE_CHECK_THRESHOLD) {
                    long actualSize = fileConfig.getCurrentFileSize();
                    if (actualSize > MAX_FILE_SIZE) {
                        // Close current writer and start new file
                        closeWriter(writer, fileConfig, callback, fetchStartTime, fetchEndTime);
                        fileConfig.startNewFile();
                        writer = openWriter(fileConfig);
                        // Resetting the estimate makes the new file go through another 1MB of
                        // estimated writes before its size is checked again.
                        approximateSize = 0; // Reset approximate size for new file
                    }
                }
            }
        } catch (IOException e) {
            // Only IOException is logged here. SQLExceptions from the result set propagate
            // unlogged, and in both cases the finally block still closes the writer.
            logVerbose("Error writing metrics: " + e.getMessage());
            throw e;
        } finally {
            if (writer != null) {
                // Runs on normal exit and on failure. The last file is therefore always closed and
                // reported to the callback, even when the result set had no rows and the file is
                // empty.
                closeWriter(writer, fileConfig, callback, fetchStartTime, fetchEndTime);
            }
        }
    }

    /**
     * Safely close a writer and notify callback
     */
    protected void closeWriter(Writer writer, OutputFileConfig fileConfig, FileCompletionCallback callback,
            String fetchStartTime, String fetchEndTime) throws Exception {
        // A null writer returns without calling the callback, so no file is reported.
        if (writer == null)
            return;
        try {
            // The nested try makes close run even when flush throws. The IOException from either
            // step then reaches the catch below.
            try {
                writer.flush();
            } finally {
                writer.close();
            }
            // The size is read after close, so it reflects all flushed content of the finished
            // file.
            long fileSize = fileConfig.getCurrentFileSize();
            callback.onFileCompleted(fileConfig.getRootPath(), fileConfig.getOutputFileName(), fileSize, fetchStartTime,
                    fetchEndTime);
        } catch (IOException e) {
            logVerbose("Error closing writer: " + e.getMessage());
            // IOException is wrapped in an unchecked exception. Exceptions from the callback
            // itself, other than IOException, propagate unchanged.
            throw new RuntimeException("Error closing writer", e);
        }
    }

    /**
     * Bind parameter array to generic statement
     *
     * @param conn to be used to downcast string array
     * @param params array to be mapped to statement
     * @param stmt associated sql statement
     * @return sql statement with parameters array mapped
     */
    public static PreparedStatement bindParamsToStatement(Connection conn, Object[] params, PreparedStatement stmt)
            throws SQLException {
        // Null or empty arrays leave the statement untouched, which suits queries without
        // placeholders.
        if (params == null || params.length == 0) {
            // No params
            return stmt;
        }
        IntStream.range(0, params.length).forEach(index -> {
            // The assertion is false only when a value is null, so with assertions enabled any
            // null parameter fails here.
            assert params[index] != null : "sql query param # " + index + " has null value";
        });

        // ASSERT: Param Array has some elements.
        for (int i = 0; i < params.length; i++) {
            // JDBC placeholders are 1-based, so array element 0 binds to the first question mark
            // and so on, in the order the SQL text lists them.
            int columnIndex = i + 1;
            // Reached only when assertions are disabled. A null is then bound as a single space
            // rather than SQL NULL.
            if (params[i] == null) {
                stmt.setString(columnIndex, " ");
            } else if (params[i].getClass() == String.class) {
                stmt.setString(columnIndex, (String) params[i]);
            } else if (params[i].getClass() == Long.class) {
                stmt.setLong(columnIndex, (Long) params[i]);
            } else if (params[i].getClass() == Date.class) {
                stmt.setDate(columnIndex, (Date) params[i]);
            } else if (params[i].getClass() == Timestamp.class) {
                stmt.setTimestamp(columnIndex, (Timestamp) params[i]);
            } else if (params[i] instanceof String[]) {
                // Downcast string to Oracle_STRING_ARRAY
                ArrayDescriptor aDesc = new ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
                ARRAY array = new ARRAY(aDesc, conn, params[i]);
                stmt.setArray(columnIndex, array);
            }
        }
        // Returns the same statement object it was given, now with its parameters set. Callers
        // here ignore the return value and keep using their own reference.
        return stmt;
    }

    /**
     * Open a writer for append mode
     */
    protected Writer openWriter(OutputFileConfig fileConfig) throws IOException {
        final String proc = "openWriter";
        // The path comes from fileConfig each time, so after startNewFile the next open targets
        // the new file.
        String fileName = fileConfig.getCurrentOutputFileFullPath();
        logVerbose(proc, "Opening file for append: " + fileName);
        File file = new File(fileName);
        // Ensure parent directories exist
        if (!file.getParentFile().exists()) {
            // Directories are created only when missing, and a failed mkdirs aborts with
            // IOException before any stream is opened.
            if (!file.getParentFile().mkdirs()) {
                throw new IOException("Failed to create directories for file: " + fileName);
            }
        }
        // Open in append mode (true parameter)
        FileOutputStream fileStream = new FileOutputStream(file, true);
        // The UTF-8 encoding here is what the size estimate in parseMetrics compares against.
        return new OutputStreamWriter(fileStream, StandardCharsets.UTF_8);
    }

    /**
     * Execute the SQL and get the results, dumping to file
     * Use chunking to create files of max size
     * @param query
     * @param params
     * @param emId
     * @param fileConfig Output file configuration
     * @param callback Callback for file completion
     * @throws Exception
     */
    public void fetchMetrics(final String query, Object[] params, final String emId, OutputFileConfig fileConfig,
            FileCompletionCallback callback, String fetchStartTime, String fetchEndTime) throws Exception {
        final String proc = "fetchMetrics";
        logVerbose(proc, "EmReposHelper: executeSql: Enter ");
        // Uses the shared repository connection and does not close it. Only the statement and
        // result set are closed, after parseMetrics returns.
        Connection conn = getEmReposConn();
        try (PreparedStatement stmt = conn.prepareStatement(query)) {
            logVerbose(proc, "EmReposHelper: executeSql: setting sql parameters ");
            // The params array must follow the placeholder order of query. The generic SQL takes
            // 15 values and ASM_METRIC_SQL takes 14, as built by the matching getQueryParamsByType
            // overload.
            bindParamsToStatement(conn, params, stmt);
            try (ResultSet rs = stmt.executeQuery()) {
                // parseMetrics must consume the whole result set inside this call, because the try
                // block closes it as soon as the call returns.
                parseMetrics(rs, emId, fileConfig, callback, fetchStartTime, fetchEndTime);
            }
        }
    }

    /**
     * Execute the metric metadata SQL and return the results
     *
     * @param params - Parameterize the target type, metric group and metric columns
     * @param emId   - CEdb/EM id
     * @return - em metric metadata as comma separated lines
     * @throws SQLException
     */
    public String fetchEmMetricMetadata(Object[] params, final String emId) throws SQLException, IOException, Exception {
        final String proc = "fetchEmMetricMetadata";
        Connection conn = getEmReposConn();
        // The query has three placeholders: entity type, metric group name, and a String[] of
        // metric column names bound as a collection.
        try (PreparedStatement stmt = conn.prepareStatement(EM_METRIC_METADATA_QUERY)) {
            String output;
            bindParamsToStatement(conn, params, stmt);
            try (ResultSet rs = stmt.executeQuery()) {
                output = parseMetricMetadata(rs);
            }
            // Returns an empty string when no metadata rows match.
            return output;
        }
    }

    /**
     * Clean up warehouse deployment and collection dps in the repository
     */
    public void purgeOldDps() {
        try {
            // Only the statement is closed here; the shared repository connection stays open
            // for later getEmReposConn calls.
            Connection reposConn = getEmReposConn();
            try (CallableStatement cs = reposConn.prepareCall(purgeAllDps)) {
                // The block swallows its own SQL errors. No commit is issued here, so whether the
                // deletes persist depends on the connection's commit mode.
                cs.execute();
            }
        } catch (Exception e) {
            // Any failure, including failing to get a connection, is only logged at debug level.
            // Callers cannot tell whether the purge happened.
            logDebug("Error when clean up old dps" + e.getMessage());
        }
    }

    /**
     * Clean up collection dps in the repository
     */
    public void purgeCollectionDps() {
        try {
            // The held connection stays open after the purge.
            Connection reposConn = getEmReposConn();
            try (CallableStatement cs = reposConn.prepareCall(purgeOldCollectionDp)) {
                // Removes only ExaGefCollection jobs and their summaries, unlike purgeOldDps,
                // which also removes ExadataAnalytics jobs.
                cs.execute();
            }
        } catch (Exception e) {
            // Failures are logged at debug level and not rethrown.
            logDebug("Error when clean up collection dps" + e.getMessage());
        }
    }

    /**
     * Parse metric metadata
     *
     * @param rs result set of the EM repos query
     */
    protected String parseMetricMetadata(final ResultSet rs) throws Exception {
        StringBuffer output = new StringBuffer();
        // Equals the eleven columns selected by EM_METRIC_METADATA_QUERY, from entity type through
        // the unit NLS id.
        int columnCount = 11;
        String sep = ",";
        String newLine = "\n";
        while (rs.next()) {
            StringBuffer cStr = new StringBuffer();
            for (int i = 1; i <= columnCount; i++) {
                String currentValue = rs.getString(i);
                // Every value is preceded by a comma. A null column is appended by StringBuffer as
                // the text null, not as an empty field.
                cStr.append(sep).append(currentValue);
            }
            cStr.append(newLine);
            // Dropping the first character removes the leading comma. Values A, B and C produce
            // ",A,B,C\n" and then "A,B,C\n".
            output.append(cStr.substring(1));
        }
        // All rows are joined into a single string with one line per row. No rows gives an empty
        // string.
        return output.toString();
    }

    /**
     * Arrange the data as per the PL/SQL type
     * TARGET_GUID,PARENT_GUID,TARGET_NAME,TARGET_TYPE,TIMEZONE
     *
     * @param rs Result set from SQL execution
     */
    protected List<AnalyticsTarget> parseTarget(final ResultSet rs, final String emId, AnalyticsTarget parentTgt)
            throws SQLException {
        final String proc = "parseTarget";
        logEntering("parseTarget");
        List<AnalyticsTarget> members = new ArrayList<AnalyticsTarget>();
        while (rs.next()) {
            // Column 4 is target_type in DBM_TOPOLOGY_SQL's select list, and it decides whether a
            // row describes the parent or a member.
            String tgtType = rs.getString(4);
            // A supported warehouse type updates parentTgt in place and is not added to the list.
            // If several such rows arrive, the values from the last one remain.
            if (CommonUtil.isSupportedXawhTgts(tgtType)) {
                parentTgt.setGuid(rs.getString(1));
                parentTgt.setParentGuid(rs.getString(2));
                logVerbose(proc, "parseTarget: timezone: " + rs.getString(5));
                parentTgt.setTimeZone(rs.getString(5));
                logVerbose(proc, "after set timezone:  m_target.getTimeZone(): " + parentTgt.getTimeZone());
            } else {
                // Passes emId followed by the five columns in select order: guid, parent guid,
                // name, type and timezone region.
                AnalyticsTarget at = new AnalyticsTarget(emId, rs.getString(1), rs.getString(2), rs.getString(3),
                        rs.getString(4), rs.getString(5));
                members.add(at);
                logVerbose(proc, "parseTarget: " + at.toString());
            }
        }
        logVerbose(proc, "EmReposHelper :parsetTarget: target list size: " + members.size());
        // Only non-parent rows are returned; the parent's data travels back through the mutated
        // parentTgt.
        return members;
    }

    public List<AnalyticsTarget> populateMembers(final Connection conn, final String emId, AnalyticsTarget parentTgt)
            throws SQLException {
        final String proc = "populateMembers";
        List<AnalyticsTarget> members = null;

        // The name and type of the parent are each bound twice below.
        String[] params = new String[] { parentTgt.getName(), parentTgt.getType() };
        logDebug("populateMenbers targetType " + parentTgt.getType());
        // Uses the connection passed in, not the shared repository connection held by this
        // instance.
        try (PreparedStatement stmt = conn.prepareStatement(DBM_TOPOLOGY_SQL)) {
            // DBM_TOPOLOGY_SQL has four placeholders: name and type for the dbm block, then name
            // and type again for the dbm_members filter.
            stmt.setString(1, params[0]);
            stmt.setString(2, params[1]);
            stmt.setString(3, params[0]);
            stmt.setString(4, params[1]);

            try (ResultSet rs = stmt.executeQuery()) {
                logVerbose(proc, "Fetching data from EM repos completed.   ");
                members = parseTarget(rs, emId, parentTgt);
                logVerbose(proc, "Parsing results completed. ");
            }
        }
        // Returns null only if an exception prevents parseTarget from running; otherwise the list
        // may be empty but is non-null.
        return members;
    }

    /**
     * Converts a bound string with a numeric offset into a timestamp with time zone. getUtcTimeStr
     * produces strings in exactly this shape: date, space, time to the second, then +00:00. It is
     * not final, but its value is copied into the final query strings below when the class
     * initializes, so later changes do not reach them.
     */
    protected static String TIME_STAMP_CLAUSE = "TO_TIMESTAMP_TZ( ? , 'YYYY-MM-DD HH24:MI:SSTZH:TZM')";

    /**
     * Three UNION ALL branches read the raw, hourly and daily metric tables, taking value from the
     * first and avg_value from the other two. Each branch has five placeholders: hex GUID, group
     * name, column array, window start and window end, fifteen in all. That is the order of the
     * first getQueryParamsByType overload. Missing key parts become a single space. The 15 output
     * columns are what parseMetrics writes. There is no ORDER BY.
     */
    protected static final String GENERIC_FETCH_METRICS_SQL = " SELECT   entity_name                              AS target_name,"
            + "   entity_type                              AS target_type,"
            + "   g.metric_group_name                            AS metric_name,"
            + "   g.metric_column_name                           AS metric_column,"
            + "   nvl(g.key_part_1 ,' ') as key_part_1 ,"
            + "   nvl(g.key_part_2 ,' ') as key_part_2 ,"
            + "   nvl(g.key_part_3 ,' ') as key_part_3 ,"
            + "   nvl(g.key_part_4 ,' ') as key_part_4 ,"
            + "   nvl(g.key_part_5 ,' ') as key_part_5 ,"
            + "   nvl(g.key_part_6 ,' ') as key_part_6 ,"
            + "   nvl(g.key_part_7 ,' ') as key_part_7 ,"
            + "   value AS metric_value,"
            + "   UNIT AS METRIC_UNIT,"
            + "   TIMEZONE_REGION,"
            + "   TO_CHAR(g.COLLECTION_TIME,'yyyy-MM-dd HH24:mi:ss')    AS metric_time"
            + "   FROM  gc_metric_values  g  "
            + "   WHERE  g.entity_guid = HEXTORAW(?)"
            + "   AND g.metric_group_name   = ?"
            + "   AND g.metric_column_name IN (select /*+ cardinality(t,5) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) ) "
            + "   AND g.collection_time_utc BETWEEN " + TIME_STAMP_CLAUSE + " AND " + TIME_STAMP_CLAUSE
            + "   UNION ALL SELECT   "
            + "   entity_name                              AS target_name,"
            + "   entity_type                              AS target_type,"
            + "   g.metric_group_name                            AS metric_name,"
            + "   g.metric_column_name                           AS metric_column,"
            + "   nvl(g.key_part_1 ,' ') as key_part_1 ,"
            + "   nvl(g.key_part_2 ,' ') as key_part_2 ,"
            + "   nvl(g.key_part_3 ,' ') as key_part_3 ,"
            + "   nvl(g.key_part_4 ,' ') as key_part_4 ,"
            + "   nvl(g.key_part_5 ,' ') as key_part_5 ,"
            + "   nvl(g.key_part_6 ,' ') as key_part_6 ,"
            + "   nvl(g.key_part_7 ,' ') as key_part_7 ,"
            + "   avg_value AS metric_value,"
            + "   UNIT AS METRIC_UNIT,"
            + "   TIMEZONE_REGION,"
            + "   TO_CHAR(g.COLLECTION_TIME,'yyyy-MM-dd HH24:mi:ss')    AS metric_time"
            + "   FROM  gc_metric_values_hourly g  " + "   WHERE  g.entity_guid = HEXTORAW(?)"
            + "   AND g.metric_group_name   = ?"
            + "   AND g.metric_column_name IN (select /*+ cardinality(t,5) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) ) "
            + "   AND g.collection_time_utc BETWEEN " + TIME_STAMP_CLAUSE + " AND " + TIME_STAMP_CLAUSE
            + "   UNION ALL SELECT   "
            + "   entity_name                              AS target_name,   "
            + "   entity_type                              AS target_type,"
            + "   g.metric_group_name                            AS metric_name,"
            + "   g.metric_column_name                           AS metric_column,"
            + "   nvl(g.key_part_1 ,' ') as key_part_1 ,"
            + "   nvl(g.key_part_2 ,' ') as key_part_2 ,"
            + "   nvl(g.key_part_3 ,' ') as key_part_3 ,"
            + "   nvl(g.key_part_4 ,' ') as key_part_4 ,"
            + "   nvl(g.key_part_5 ,' ') as key_part_5 ,"
            + "   nvl(g.key_part_6 ,' ') as key_part_6 ,"
            + "   nvl(g.key_part_7 ,' ') as key_part_7 ,"
            + "   avg_value AS metric_value,"
            + "   UNIT AS METRIC_UNIT,"
            + "   TIMEZONE_REGION,"
            + "   TO_CHAR(g.COLLECTION_TIME,'yyyy-MM-dd HH24:mi:ss')    AS metric_time"
            + "   FROM  gc_metric_values_daily g " + "   WHERE  g.entity_guid = HEXTORAW(?)"
            + "   AND g.metric_group_name   = ?"
            + "   AND g.metric_column_name IN (select /*+ cardinality(t,5) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) ) "
            + "   AND g.collection_time_utc BETWEEN " + TIME_STAMP_CLAUSE + " AND " + TIME_STAMP_CLAUSE;

    /**
     * The asm_tgt block binds target name and type once. Each of the three branches then binds
     * group name, column array, start and end, for 2 + 3 × 4 = 14 placeholders, matching the
     * second getQueryParamsByType overload. Rows are limited to those whose key_part_1 equals a
     * disk group of that target. The outer select unique removes duplicate rows, and results are
     * ordered by target, metric, key part 1 and newest time first.
     */
    protected static final String ASM_METRIC_SQL = "select unique * from ( "
            + "With  asm_tgt AS "
            + "  ( "
            + "   SELECT UNIQUE asm.cm_target_guid AS entity_guid, "
            + "    asm.cm_target_name             AS entity_name, "
            + "    asm.cm_target_type             AS entity_type, "
            + "    asm.disk_group  "
            + "  FROM GP_DB_ASM_DISK_ECM asm "
            + "  WHERE  asm.cm_target_name  = ? "
            + "  AND asm.cm_target_type = ? "
            + "  ) "
            + "SELECT   /*+ cardinality(dg, 10) */  "
            + "  asm.entity_name                              AS target_name, "
            + "  asm.entity_type                              AS target_type, "
            + "  g.metric_group_name                            AS metric_name, "
            + "  g.metric_column_name                           AS metric_column, "
            + "  nvl(g.key_part_1 ,' ') as key_part_1 , "
            + "  nvl(g.key_part_2 ,' ') as key_part_2 , "
            + "  nvl(g.key_part_3 ,' ') as key_part_3 , "
            + "  nvl(g.key_part_4 ,' ') as key_part_4 , "
            + "  nvl(g.key_part_5 ,' ') as key_part_5 , "
            + "  nvl(g.key_part_6 ,' ') as key_part_6 , "
            + "  nvl(g.key_part_7 ,' ') as key_part_7 , "
            + "  value AS metric_value, "
            + "  UNIT                                         AS METRIC_UNIT, "
            + "  TIMEZONE_REGION, "
            + "  TO_CHAR(g.COLLECTION_TIME,'yyyy-MM-dd HH24:mi:ss')    AS metric_time "
            + "  FROM  gc_metric_values  g ,  "
            + "      asm_tgt asm "
            + " WHERE  g.entity_guid = asm.entity_guid "
            + "  AND g.metric_group_name   = ? "
            + "  AND g.metric_column_name IN (select /*+ cardinality(t,5) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) ) "
            + "  AND g.key_part_1          = asm.disk_group "
            + "  AND g.collection_time_utc BETWEEN " + TIME_STAMP_CLAUSE + " AND " + TIME_STAMP_CLAUSE
            + " UNION ALL  "
            + "SELECT   /*+ cardinality(dg, 10) */  "
            + "  asm.entity_name                              AS target_name, "
            + "  asm.entity_type                              AS target_type, "
            + "  g.metric_group_name                            AS metric_name, "
            + "  g.metric_column_name                           AS metric_column, "
            + "  nvl(g.key_part_1 ,' ') as key_part_1 , "
            + "  nvl(g.key_part_2 ,' ') as key_part_2 , "
            + "  nvl(g.key_part_3 ,' ') as key_part_3 , "
            + "  nvl(g.key_part_4 ,' ') as key_part_4 , "
            + "  nvl(g.key_part_5 ,' ') as key_part_5 , "
            + "  nvl(g.key_part_6 ,' ') as key_part_6 , "
            + "  nvl(g.key_part_7 ,' ') as key_part_7 , "
            + "  avg_value AS metric_value, "
            + "  UNIT                                         AS METRIC_UNIT, "
            + "  TIMEZONE_REGION, "
            + "  TO_CHAR(g.COLLECTION_TIME,'yyyy-MM-dd HH24:mi:ss')    AS metric_time "
            + "  FROM gc_metric_values_hourly g  , "
            + "      asm_tgt asm "
            + " WHERE g.entity_guid = asm.entity_guid "
            + " AND g.metric_group_name   = ? "
            + " AND g.metric_column_name IN (select /*+ cardinality(t,5) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) ) "
            + " AND g.key_part_1          = asm.disk_group       " 
            + " AND g.collection_time_utc BETWEEN " + TIME_STAMP_CLAUSE + " AND " + TIME_STAMP_CLAUSE
            + " UNION ALL  "
            + " SELECT   /*+ cardinality(dg, 10) */  "
            + "   asm.entity_name                              AS target_name,"
            + "   asm.entity_type                               AS target_type,"
            + "   g.metric_group_name                           AS metric_name,"
            + "   g.metric_column_name                          AS metric_column,"
            + "   nvl(g.key_part_1 ,' ')                        AS key_part_1 ,"
            + "   nvl(g.key_part_2 ,' ')                        AS key_part_2 ,"
            + "   nvl(g.key_part_3 ,' ')                        AS key_part_3 ,"
            + "   nvl(g.key_part_4 ,' ')                        AS key_part_4 ,"
            + "   nvl(g.key_part_5 ,' ')                        AS key_part_5 ,"
            + "   nvl(g.key_part_6 ,' ')                        AS key_part_6 ,"
            + "   nvl(g.key_part_7 ,' ')                        AS key_part_7 ,"
            + "   avg_value                                     AS metric_value,"
            + "   UNIT                                          AS METRIC_UNIT,"
            + "   TIMEZONE_REGION,"
            + "   TO_CHAR(g.COLLECTION_TIME,'yyyy-MM-dd HH24:mi:ss')    AS metric_time "
            + " FROM gc_metric_values_daily g  , " 
            + "      asm_tgt asm "
            + " WHERE g.entity_guid = asm.entity_guid "
            + " AND g.metric_group_name   = ?" 
            + " AND g.metric_column_name IN (select /*+ cardinality(t,5) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) ) "
            + " AND g.key_part_1          = asm.disk_group"       
            + " AND g.collection_time_utc BETWEEN " + TIME_STAMP_CLAUSE + " AND " + TIME_STAMP_CLAUSE 
            + " ) "  
            + "  ORDER BY target_name, "
            + "  metric_name, "
            + "  key_part_1, "
            + "  metric_time DESC  "
            ;

    protected static final String GENERIC_FETCH_METRIC_BY_GROUP_SQL = "";

    /**
     * The warehouse target perisists in mgmt_target table. It has a property
     * value field "AnalyticsId". Use that to retrieve warehouse type target.
     */
    protected static final String GET_WAREHOUSE_TGT_SQL = "select target_name, target_type from mgmt_targets t left outer join mgmt_target_properties p on t.target_guid=p.target_guid where target_type='"
            + "oracle_exa_warehouse" + "' and p.property_name = '" + "AnalyticsId" + "' and p.property_value= ? ";

    /**
     * DBM topology SQL efficient and shortcut
     */
    protected static final String DBM_TOPOLOGY_SQL = " with dbm as "
            + " (  "
            + "  SELECT t.entity_guid as target_guid,"
            + "         null as parent_guid, "
            + "          t.entity_name as target_name, "
            + "          t.entity_type as target_type, "
            + "          t.timezone_region as timezone_region "
            + "         from gc_manageable_entities t "
            + "          where t.entity_name= ? "
            + "         and t.entity_type = ? "
            + " ), "
            + " "
            + " dbm_target as  "
            + " (  "
            + "  SELECT t.target_guid as target_guid,"
            + "         mtf.aggregate_target_guid as parent_guid, "
            + "          t.target_name, "
            + "          t.target_type, "
            + "          t.timezone_region as timezone_region "
            + "         from dbm t left outer join MGMT$TARGET_FLAT_MEMBERS mtf on t.target_guid = mtf.member_target_guid "
            + "         and mtf.aggregate_target_type='oracle_dblra' "
            + " ), "
            + " dbm_members as ("
            + "         SELECT   "
            + "             member_target_guid    AS target_guid,"
            + "              aggregate_target_guid AS parent_guid,"
            + "               member_target_name    AS target_name,"
            + "              member_target_type    AS target_type,"
            + "              t.timezone_region   "
            + "         FROM  "
            + " XA_DBM_FLAT_MEMBERS m, "
            + "                 gc_manageable_entities t "
            + "          where m.aggregate_target_name= ? "
            + "          and  m.aggregate_target_type= ? "
            + "          and m.member_target_type in ( 'oracle_exadata', 'host','oracle_cloud_vm_cluster' ) "
            + "          and t.entity_guid = m.member_target_guid), "
            + " "
            + "      vmcluster_hosts as (  "
            + "         SELECT m.aggregate_target_guid as cluster_guid, "
            + "             m.aggregate_target_name as vm_cluster, "
            + "             m.member_target_name    AS host "
            + "         FROM dbm_members  dm,  "
            + "             MGMT$TARGET_FLAT_MEMBERS m, "
            + "            dbm_members  dbmhosts  "
            + "        where dm.target_type= 'oracle_cloud_vm_cluster' "
            + "            and m.aggregate_target_type= dm.target_type"
            + "            and m.aggregate_target_name= dm.target_name "
            + "            and m.member_target_type = 'host' "
            + "            and m.member_target_name = dbmhosts.target_name ), "
            + " "
            + "      joined_dbm_members as  "
            + "        ( "
            + "            select dm.* , vh.cluster_guid"
            + "            from dbm_members dm left outer join vmcluster_hosts vh"
            + "            on  dm.target_name = vh.host "
            + "      ), " + ""
            + "       cell_ips AS (" + "            SELECT" + "                 target_name  AS cell_name,"
            + "                 ip_address_1 AS cell_ip" + "             FROM"
            + "                 dbm_members        dm," + "                 cm$em_exadata_cell cc" + "             WHERE"
            + "                     dm.target_name = cc.cm_target_name" + "                 AND dm.target_type = cc"
            + ".cm_target_type" + "         )," + "" + "       asm_clusters as (" + "            SELECT UNIQUE"
            + "                asm.entity_guid     AS target_guid," + "                dm.parent_guid      AS parent_guid,"
            + "                asm.entity_name     AS target_name," + "                asm.entity_type     AS target_type,"
            + "                asm.timezone_region AS timezone_region" + "            FROM" + "                cell_ips               cells,"
            + "                gp_db_asm_disk_ecm     asm_disk," + "                gc_manageable_entities asm," + "                dbm_members"
            + "            dm" + "            WHERE" + "                    asm_disk.cm_target_type = 'osm_cluster'"
            + "                AND asm_disk.cell_ip = cells.cell_ip"
            + "                AND asm.entity_guid = asm_disk.cm_target_guid" + "                AND asm.host_name = dm.target_name"
            + "                AND dm.target_type = 'host'" + "            )" + "       , " + "          " + "        updated_dbm_members as ("
            + "        select  " + "             target_guid,  "
            + "             decode(cluster_guid, null, parent_guid, cluster_guid) as parent_guid, "
            + "            target_name, " + "            target_type,  " + "            timezone_region "
            + "        from joined_dbm_members " + "       )  " + "        select * from updated_dbm_members  "
            + "        UNION ALL  " + "        select * from asm_clusters  " + "        UNION ALL  "
            + "        select * from dbm_target  ";

    /**
     * EM repository topology SQL efficient and shortcut
     */
    protected static final String EM_REPOS_TGT_TOPOLOGY_SQL = " SELECT UNIQUE  entity_guid     AS target_guid, "
            + " ''     AS parent_guid, " + " entity_name     AS target_name, " + " entity_type     AS target_type, "
            + " timezone_region AS timezone_region " + " FROM gc_manageable_entities tgts "
            + " WHERE tgts.entity_guid IN (select /*+ cardinality(t,10) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) )";

    /**
     * Returned by getClassName.
     */
    private final static String cName = "EmReposHelper";

    protected static String getTgtAvailStatus(final String name, final String type, Connection conn) throws SQLException {
        // Two placeholders, name then type, bound in that order below.
        String getAvailStatusSQL = "select AVAILABILITY_STATUS from mgmt$availability_current where target_name = ? and target_type = ? ";
        try (PreparedStatement stmt = conn.prepareStatement(getAvailStatusSQL)) {
            Object[] params = new Object[] { name, type };
            bindParamsToStatement(conn, params, stmt);
            try (ResultSet rs = stmt.executeQuery()) {
                if (rs.next()) {
                    // Only the first row is read, and null is returned when no row matches.
                    return rs.getString(1);
                }
            }
        }
        return null;
    }

    /**
     * Get information about the given targets
     *
     * @param emId     - id of the ce or em
     * @param guidList - list of guids targets guids to get info about
     * @return - one comma separated line per target
     */

    protected static String fetchEmTgtInfo(final String emId, String[] guidList, Connection conn) throws SQLException {
        StringBuffer tgtInfoOutput = new StringBuffer();
        try (PreparedStatement stmt = conn.prepareStatement(EM_REPOS_TGT_TOPOLOGY_SQL)) {
            // The whole GUID array is a single parameter, which bindParamsToStatement turns into a
            // MGMT_MEDIUM_STRING_ARRAY collection.
            Object[] params = new Object[] { guidList };
            bindParamsToStatement(conn, params, stmt);
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    // A null parent guid becomes an empty field. Other null columns are joined by
                    // Collectors.joining as the text null. Each line reads
                    // emId,guid,parent,name,type,timezone.
                    String[] tgtInfoArray = new String[] { emId, rs.getString(1), rs.getString(2) == null ? "" : rs.getString(2),
                            rs.getString(3), rs.getString(4), rs.getString(5) };
                    tgtInfoOutput.append(Arrays.stream(tgtInfoArray).collect(Collectors.joining(","))).append("\n");
                }
            }
        }
        return tgtInfoOutput.toString();
    }

    /* String values for generic fetch SQL */
    String getEmMetricFetchSql(String type) {
        // The comparison ignores case. For osm_cluster the caller must use the name-and-type
        // overload of getQueryParamsByType; every other type uses the GUID overload.
        if ("osm_cluster".equalsIgnoreCase(type)) {
            return ASM_METRIC_SQL;
        } else {
            return getDefaultFetchSql();
        }
    }

    private String getDefaultFetchSql() {
        return GENERIC_FETCH_METRICS_SQL;
    }

    /**
     * Builds the 15 values for GENERIC_FETCH_METRICS_SQL. Each branch gets GUID, metric name,
     * column list and a window, using times 0–1 for the raw table, 2–3 for hourly and 4–5 for
     * daily, the same order as the union branches.
     */
    static Object[] getQueryParamsByType(String tgtGuid, AnalyticsMetric mtrGroup, String startTimeStr, String endTimeStr)
            throws Exception {

        List<String> times = getTimes(startTimeStr, endTimeStr);
        return new Object[] { tgtGuid, mtrGroup.getMetricName(), mtrGroup.getMetricColumn(), times.get(0), times.get(1), tgtGuid,
                mtrGroup.getMetricName(), mtrGroup.getMetricColumn(), times.get(2), times.get(3), tgtGuid,
                mtrGroup.getMetricName(), mtrGroup.getMetricColumn(), times.get(4), times.get(5) };
    }

    /**
     * Builds the 14 values for ASM_METRIC_SQL. Name and type appear once for the asm_tgt block,
     * followed by metric name, column list and the raw, hourly and daily windows in turn.
     */
    static Object[] getQueryParamsByType(String tgtName, String tgtType, AnalyticsMetric mtrGroup, String startTimeStr,
            String endTimeStr) throws Exception {

        List<String> times = getTimes(startTimeStr, endTimeStr);
        return new Object[] { tgtName, tgtType, mtrGroup.getMetricName(), mtrGroup.getMetricColumn(), times.get(0), times.get(1),
                mtrGroup.getMetricName(), mtrGroup.getMetricColumn(), times.get(2), times.get(3), mtrGroup.getMetricName(),
                mtrGroup.getMetricColumn(), times.get(4), times.get(5) };
    }

    /**
     * First tries an ISO string that carries an offset, such as 10:00:00+05:30. A string without
     * one falls back to the seconds-precision pattern combined with zoneOffset. If neither parses,
     * the DateTimeParseException from the fallback propagates.
     */
    static OffsetDateTime getOffsetDateTime(String timeStr, ZoneOffset zoneOffset) {
        OffsetDateTime odt;
        try {
            odt = OffsetDateTime.parse(timeStr);
        } catch (DateTimeParseException e) {
            // there is no offset in timeStr, use the provided zone offset
            LocalDateTime localDateTime = LocalDateTime.parse(timeStr, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
            odt = OffsetDateTime.of(localDateTime, zoneOffset);
        }

        return odt;
    }

    static String getUtcTimeStr(OffsetDateTime odt) {
        // Converting to UTC keeps the instant, and truncating drops fractions. ISO_LOCAL_DATE_TIME
        // then prints seconds but no fractional part, which the TIME_STAMP_CLAUSE mask has no
        // field for.
        ZonedDateTime utcZdt = odt.atZoneSameInstant(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);
        // For a zero offset, appendOffset prints +00:00 instead of Z. Since the time is already in
        // UTC, every result ends in +00:00.
        DateTimeFormatter dateTimeFormatter = new DateTimeFormatterBuilder().append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                .appendOffset("+HH:mm", "+00:00").toFormatter();
        // Replacing the T gives the space-separated form expected by TIME_STAMP_CLAUSE, for
        // example 08:00+05:00 becomes 03:00+00:00 on the matching date.
        return utcZdt.format(dateTimeFormatter).replace("T", " ");
    }

    static List<String> getTimes(String startTimeStr, String endTimeStr) {

        // the zone offset of startTimeStr is used for the current time and
        // for times that carry no offset of their own.
        ZoneOffset zoneOffset = OffsetDateTime.parse(startTimeStr).getOffset();
        // Truncating now to seconds keeps the derived cutoffs whole, so they format cleanly.
        OffsetDateTime now = OffsetDateTime.now(zoneOffset).truncatedTo(ChronoUnit.SECONDS);

        // Raw minute data covers the last week, hourly data the week before that, and daily data
        // anything older than two weeks.
        OffsetDateTime earlietMinutesDate = now.minusWeeks(1);
        OffsetDateTime earliestHourlyDate = now.minusWeeks(2);
        // Each cutoff stops one second before the next finer window begins. Because SQL BETWEEN
        // includes both ends, this keeps adjacent windows from sharing a boundary second.
        OffsetDateTime hourlyCutoff = earlietMinutesDate.minusSeconds(1);
        OffsetDateTime dailyCutoff = earliestHourlyDate.minusSeconds(1);

        OffsetDateTime start = getOffsetDateTime(startTimeStr, zoneOffset);
        OffsetDateTime end = getOffsetDateTime(endTimeStr, zoneOffset);

        OffsetDateTime dailyStart = start;
        // A window may come out with its start after its end, and BETWEEN then matches nothing in
        // that table. For a start of now minus 10 days and an end of now: raw is now−7d to now,
        // hourly is now−10d to now−7d−1s, and daily is now−10d to now−14d−1s, which is empty.
        OffsetDateTime dailyEnd = (dailyCutoff.compareTo(end) < 0) ?  dailyCutoff : end;
        OffsetDateTime hourlyStart = earliestHourlyDate.compareTo(start) > 0 ? earliestHourlyDate : start;
        OffsetDateTime hourlyEnd = (hourlyCutoff.compareTo(end) < 0) ? hourlyCutoff : end;
        // For a range of now−20d to now−15d, the raw window runs from now−7d to now−15d and hourly
        // from now−14d to now−15d, both empty. Only daily, now−20d to now−15d, returns rows.
        OffsetDateTime minutesStart = (earlietMinutesDate.compareTo(start) > 0) ? earlietMinutesDate : start;
        OffsetDateTime minutesEnd = end;

        OffsetDateTime[] dates = new OffsetDateTime[] {
               minutesStart, minutesEnd,
               hourlyStart, hourlyEnd,
               dailyStart, dailyEnd
        };
       
        // The list order is fixed: raw start and end, hourly start and end, daily start and end.
        // The getQueryParamsByType overloads read it by index.
        List<String> times = Stream.of(dates)
                            .map(x -> getUtcTimeStr(x))
                            .collect(Collectors.toList());

        return times;
    }

    /**
     * This method is used to get the OMS host
     *
     * @return oms host
     * @throws Exception
     */
    public static String getOMSHost() throws Exception {
        String omsHost = null;
        String omsName = null;
        String pluginId = "oracle.sysman.db";
        String omsDestType = "OMS";
        String repoDestType = "Repository";
        Connection reposConn = null;

        // The connection comes from the execution context rather than from an instance, because
        // this method is static.
        EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
        if (cxt != null) {
            reposConn = cxt.getConnection();
        }
        ConfigManager cm = ConfigManager.getInstance();

        if (cm != null) {
            // The console server name is matched against the plugin's OMS destination name in the
            // query.
            omsName = cm.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerName");
        }
        try {
            // The four values follow GET_OMS_HOST's placeholder order: plugin id, OMS destination
            // type, OMS name, repository destination type.
            try (PreparedStatement ps = reposConn.prepareStatement(GET_OMS_HOST)) {
                ps.setString(1, pluginId);
                ps.setString(2, omsDestType);
                ps.setString(3, omsName);
                ps.setString(4, repoDestType);
                try (ResultSet rs = ps.executeQuery()) {
                    // Only the first row's host is used; null is returned when nothing matches.
                    if (rs != null && rs.next()) {
                        omsHost = rs.getString(1);
                    }
                }
            }
        } catch (SQLException ex) {
            // SQL errors are rethrown as a checked Exception with a localized message built from
            // the GET_OMS_FAIL key, keeping the original as the cause.
            throw new Exception(CommonUtil.getGefMsg("GET_OMS_FAIL", new String[] { ex.getLocalizedMessage() }), ex);
        }

        return omsHost;
    }

    public String getTgtTimeZone(final Connection conn, final String name, final String type) throws SQLException {
        // The default is a single space when the target is not found. A row holding a null region
        // returns null instead.
        String tgtTimeZone = " ";
        final String GET_TIME_ZONE = "select TIMEZONE_REGION from mgmt_targets where target_name = ? and  target_type= ?";
        try (PreparedStatement stmt = conn.prepareStatement(GET_TIME_ZONE)) {
            Object[] params = new Object[] { name, type };
            bindParamsToStatement(conn, params, stmt);
            try (ResultSet rs = stmt.executeQuery()) {
                if (rs.next()) {
                    tgtTimeZone = rs.getString(1);
                }
            }
        }
        return tgtTimeZone;
    }

    /**
     * Pairs a plugin deployed on the named OMS with the same plugin id and version deployed to the
     * repository, then maps the OMS destination name to its host through gc_oms_info.
     */
    static String GET_OMS_HOST = "select oi.host_name from gc_current_deployed_plugin p1,"
            + "      gc_current_deployed_plugin p2,"
            + "      gc_oms_info oi where p1.plugin_id= ? and p1.destination_type = ? and p1.destination_name = ? and p2.plugin_id = p1.plugin_id"
            + " and p2.version = p1.version and p2.destination_type = ? and oi.host_url = p1.destination_name";

    /**
     * Three placeholders: entity type, metric group name and a column-name collection. UNIQUE
     * removes duplicate metadata rows. The comment inside the subquery has no plus sign, so Oracle
     * reads it as a plain comment rather than as a hint.
     */
    static String EM_METRIC_METADATA_QUERY = " SELECT UNIQUE ENTITY_TYPE, METRIC_GROUP_NAME,METRIC_GROUP_LABEL "
            + ", METRIC_GROUP_LABEL_NLSID "
            + ",  METRIC_COLUMN_NAME, METRIC_COLUMN_LABEL, METRIC_COLUMN_LABEL_NLSID "
            + ",DESCRIPTION ,DESCRIPTION_NLSID, UNIT, UNIT_NLSID "
            + " FROM  GC_METRIC_COLUMNS_TARGET  "
            + " WHERE ENTITY_TYPE = ?  " + " AND METRIC_GROUP_NAME = ?  "
            + " AND METRIC_COLUMN_NAME IN (select /* cardinality(t,5) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) )";

    /**
     * Enhanced warehouse target name mapping
     *
     * @param analyticsId - used to uniquely identify warehouse target
     * @param conn        - connection to the em repisotory
     * @return warehouse target name exisiting in the warehouse
     */
    static String getWarehouseTarget(String analyticsId, Connection conn) throws SQLException {
        String tgtName = null;
        try (PreparedStatement stmt = conn.prepareStatement(GET_WAREHOUSE_TGT_SQL)) {
            Object[] params = new Object[] { analyticsId };
            bindParamsToStatement(conn, params, stmt);
            try (ResultSet rs = stmt.executeQuery()) {
                if (rs.next()) {
                    // Returns the first matching target name, or null when no warehouse target
                    // carries this analytics id.
                    tgtName = rs.getString(1);
                }
            }
        }
        return tgtName;
    }

    public static String getHostAgent(final String hostName, final Connection conn) throws SQLException {
        String tgtName = null;
        // Self-joins mgmt_targets to find an agent target (oracle_emd) that shares the host's
        // emd_url. Only the first match is returned.
        String HOST_AGENT = " SELECT agt.target_name FROM mgmt_targets hst "
                + "   ,mgmt_targets agt WHERE hst.target_name = ?  "
                + "AND hst.emd_url = agt.emd_url AND agt.target_type = '" + "oracle_emd"
                + "'";
        try (PreparedStatement stmt = conn.prepareStatement(HOST_AGENT)) {
            Object[] params = new Object[] { hostName };
            bindParamsToStatement(conn, params, stmt);
            try (ResultSet rs = stmt.executeQuery()) {
                if (rs.next()) {
                    tgtName = rs.getString(1);
                }
            }
        }
        return tgtName;
    }

    /**
     * Delete the bookkeping data for a specific Analytics ID (all targets and
     * metrics)
     *
     * @param tableName      - name of the table the bookkeeping data is needed
     *                       deleted from
     * @param analyticsId    - associated analytics for which the bookkeeping records
     *                       are to be purged
     * @param otherCondition - any other condition that needs to be applied before
     *                       deleting bookkeeping records
     * @param conn           - connection to Analytic schema
     * @throws SQLException
     */
    public static void cleanupBookkeepingForTable(String tableName, String analyticsId, String otherCondition, Connection conn)
            throws SQLException {
        // Builds the SQL from which conditions are present. For table T with id A1 and no other
        // condition, the result is delete from T where gef_analytics_id = ?. With no id and the
        // condition x=1, it is delete from T where x=1. With neither, the table is truncated.
        boolean hasAnalyticsIdCond = !CommonUtil.isNullorEmpty(analyticsId);
        boolean hasOtherCond = !CommonUtil.isNullorEmpty(otherCondition);

        // tableName and otherCondition become part of the SQL text itself; only the analytics id
        // is a bind value.
        String query = "delete from " + tableName;

        if (!hasAnalyticsIdCond && !hasOtherCond) {
            query = "truncate table " + tableName;
        } else {
            if (hasAnalyticsIdCond) {
                query = query + " where gef_analytics_id = ? ";
            }

            if (otherCondition != null && otherCondition.trim().length() > 0) {
                // The joining word depends on whether the id condition already opened a WHERE
                // clause.
                query = query + (hasAnalyticsIdCond ? " and " : " where ") + otherCondition;
            }

        }
        

        try (PreparedStatement stmt = conn.prepareStatement(query)) {
            if (hasAnalyticsIdCond) {
              // Binding happens only when the id condition was added, so the placeholder count
              // always matches.
              stmt.setString(1, analyticsId);
            }

            stmt.executeUpdate();

            // The commit also covers any earlier uncommitted work on the same connection.
            conn.commit();
        }
    }

    /**
     * Delete the bookkeping data for a specific Analytics ID (all targets and
     * metrics)
     *
     * @param tableName   - name of the table the bookkeeping data is needed deleted
     *                    from
     * @param analyticsId - associated analytics for which the bookkeeping records
     *                    are to be purged
     * @param conn        - connection to Analytic schema
     * @throws SQLException
     */
    public static void cleanupBookkeepingForTable(String tableName, String analyticsId, Connection conn) throws SQLException {
        // Passes an empty extra condition, so only the analytics id scopes the delete. If the id
        // is also empty, the table is truncated.
        cleanupBookkeepingForTable( tableName, analyticsId, "",  conn);
    }


    /**
     * Delete bookkeping data for a specific Analytics ID for e and e_backfill tables
     *
     * @param analyticsId - associated analytics for which the bookkeeping records
     *                    are to be purged
     * @param conn        - connection to Analytic schema
     * @throws SQLException
     */
    public static void cleanupBookkeeping(String analyticsId, Connection conn) throws SQLException {
        // Bookkeeping for the regular and backfill tables is cleared in that order, each with its
        // own commit.
        cleanupBookkeepingForTable("xawh_bookkeeping_e", analyticsId, conn);
        cleanupBookkeepingForTable("xawh_backfill_bookkeeping_e",  analyticsId, conn);
    }

    public static void cleanupBookkeepingAndData(String analyticsId, Connection conn) throws SQLException {

        // Bookkeeping is scoped by analytics id, but the two metric data tables below are
        // truncated completely, whatever the id.
        cleanupBookkeeping(analyticsId, conn);

        // Both truncates are sent together as one batch on a plain Statement, since they take no
        // parameters.
        try (Statement batchStmt = conn.createStatement()) {
            String stmtStr = "truncate table xawh_metric_data_e";
            batchStmt.addBatch(stmtStr);
            stmtStr =  "truncate table xawh_backfill_metric_data_e";
            batchStmt.addBatch(stmtStr);
            batchStmt.executeBatch();
            conn.commit();
        }

        // Removes only the rows for this analytics id. If the id is null, the comparison matches
        // no rows in SQL.
        String cleanupSql = "delete from EM_DBM_GEF_E where GEF_ANALYTICS_ID = ?";
        try (PreparedStatement cleanupStmt = conn.prepareStatement(cleanupSql)) {
            cleanupStmt.setString(1, analyticsId);
            cleanupStmt.executeUpdate();
            conn.commit();
        }
    }
}
