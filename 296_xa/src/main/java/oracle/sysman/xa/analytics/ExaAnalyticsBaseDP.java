/*
 * Supplies the shared machinery for job-procedure steps that estimate, export and purge metric
 * data for database-machine targets, working from variables in the job's ExecutionContext. A
 * subclass implements execute and calls these helpers to parse the requested targets and check
 * them against the names registered for the current EM id, to parse and order date inputs, and to
 * build SQL filter fragments. It can also open connections to other repositories through stored
 * credentials and write localized progress lines to the job output. Each date fragment adds "?"
 * placeholders that must be bound after em_id, start date first and then end date, as getRowCount,
 * getRowSize and getDate do. Instances cache the EM id, a date formatter and the message bundle
 * across calls.
 */
package oracle.sysman.xa.analytics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil;
import oracle.sysman.emInternalSDK.db.gef.pojo.util.GefDbUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.emSDK.sec.targetauth.EMTargetInfo;
import oracle.sysman.emSDK.sec.targetauth.EMTargetInfoHelper;
import oracle.sysman.emSDK.sec.targetauth.EMTargetLoginService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Abstract base for a job Function; subclasses supply only execute and reuse the package-private
 * and protected helpers below, which all read their inputs from the ExecutionContext they are
 * passed.
 */
public abstract class ExaAnalyticsBaseDP implements Function {
    /**
     * One logger shared by every instance and subclass; messages are passed with an empty argument
     * array.
     */
    private static Logger mLogger = Logger.getLogger(ExaAnalyticsBaseDP.class.getName()); 
    /**
     * Message bundle resolved once per instance for the client locale at construction time; every
     * EXA_ANAL_* key used below is looked up here, and a missing key throws from
     * ResourceBundle.getString.
     */
    ResourceBundle mResourceBundle = ResourceBundle.getBundle("oracle.sysman.xa.analytics.rsc.ExaAnalyticsMsg",
                                                              NLSUtil.getClientLocale());
    /**
     * Formatter used by getRowSize to render timestamp columns the same way the date inputs are
     * written, so sampled row lengths match exported text.
     */
    protected DateFormat df ;
    /**
     * Cached EM id; stays null or empty until getEMId succeeds, and each later call then reuses it
     * without touching the database.
     */
    protected String m_emId = null;
    
    public ExaAnalyticsBaseDP() {
        // The XXX pattern writes the zone offset as +hh:mm, or Z for UTC, so formatted values
        // carry their offset.
        df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
    }
    
    /**
     * Job step entry point; the context carries the job variables and output stream used by every
     * helper in this class.
     */
    public abstract Object execute(ExecutionContext execContext, Object[] objects) throws ProcedureException;

    // Extracts string variable and returns the value. This method assumes the value is of type string.
    // for non-string value this method will fail.  
    String extractStringVariable(ExecutionContext execContext, String variableName) throws SQLException {
        String variableStr = "";
        Variable<ScalarValue> variableVar = execContext.getExecutionData().getVariable(variableName);
        ScalarValue variableSV = variableVar.getValue();
        // Callers treat a null or empty result as "not supplied", so unset optional inputs such as
        // dates, metricList or forecastName simply disable their filters.
        variableStr = variableSV.getActualValue();
        return variableStr;
    }

    /**
     * Writes a new value and returns what the variable reads back afterwards; if the variable is
     * locked the error is only logged and "" is returned, so a caller can detect a failed write by
     * comparing the result with the requested value.
     */
    String setStringVariable(ExecutionContext execContext, String variableName,
                             String variableValue) throws SQLException {
        String variableStr = "";
        Variable<ScalarValue> variableVar = execContext.getExecutionData().getVariable(variableName);
        ScalarValue variableSV = variableVar.getValue();
        try {
            variableSV.setActualValue(variableValue);
            variableStr = variableSV.getActualValue();
        } catch (LockedVariableException e) {
            mLogger.severe("setStringVariable:" + e.getMessage(), new Object[] {});
        }
        return variableStr;
    }

    /**
     * Returns the database-machine targets already stored in the dbmachine_list variable without
     * parsing targetName; the list may be null, and it is logged only when present.
     */
    @SuppressWarnings("unchecked")
    protected List<Target> geTargetInfo(ExecutionContext execContext) {
        Variable<TargetList> list =
            execContext.getExecutionData().getVar("dbmachine_list");
        TargetList targetList = list.getValue();
        List<Target> targetItems = targetList.getValues();

        if (targetItems != null)
            mLogger.info("geTargetInfo targets:" + targetItems.toString(),
                         new Object[] {});

        return targetItems;
    }

    /**
     * Turns the comma-separated targetName input into Target entries of the dbmachine_list
     * variable, checking each name against validTargetList when that list is given. Rejected names
     * are logged, reported in the job output and skipped, so one bad name does not stop the
     * others. If nothing is accepted the step fails with a localized ProcedureException.
     */
    @SuppressWarnings("unchecked")
    protected List<Target> generateTargetInfo(ExecutionContext execContext, List<String> validTargetList) throws SQLException, 
                                          ProcedureException {
        // Get the database machine target list variable
        Variable<TargetList> list =
            execContext.getExecutionData().getVar("dbmachine_list");
        TargetList targetList = list.getValue();
        
        // Upper-cased so the names compare equal to the UPPER(target_name) values returned by
        // generateValidTargetList.
        String targets = extractStringVariable(execContext, "targetName").toUpperCase();
        // Splitting keeps surrounding spaces, e.g. "a, b" becomes "A" and " B"; the loop trims
        // each piece before checking and storing it.
        String[] targetsList = targets.split(",");
        
        // A blank input, or one made only of commas (which split turns into an empty array), falls
        // back to every valid target.
        if( targets.trim().equals("") || ((targetsList.length == 0) && (validTargetList != null))) {
            targetsList =  validTargetList.toArray(new String[0]);
        }

        for (int i = 0; i < targetsList.length; i++) {
            // When validTargetList is null no check is made and every supplied name is accepted.
            if(validTargetList != null && !validTargetList.contains(targetsList[i].trim())) {
                mLogger.severe("Not a valid target:" + targetsList[i],new Object[] {});
                displayNLSMessage(execContext, "EXA_ANAL_NOT_A_VALID_TARGET", new String[]{targetsList[i]});
                displayNewline(execContext);
                continue;
            }
            // Each accepted name becomes a new Target created by and added to the TargetList read
            // from dbmachine_list.
            Target dbmTarget = targetList.createTarget();
            dbmTarget.setName(targetsList[i].trim());
            //Hard code the target type, as all targets are of this target type
            dbmTarget.setType("oracle_dbmachine");
            targetList.add(dbmTarget);
        }
        // Fails the step when no target was accepted, for example when every supplied name was
        // rejected above.
        if( targetList == null || targetList.getValues().size() == 0 ) {
            throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_NO_VALID_TARGET"));
        }

        List<Target> targetItems = targetList.getValues();
        mLogger.info("Extracted targets from DP successfuly: :" + targetItems.toString(), new Object[] {});
        return targetItems;
    }

    /**
     * Returns the distinct upper-cased names of targets of the given type recorded for this EM id
     * in EXADATA_TARGETS, in query order. A database error is logged and rethrown as
     * IllegalStateException, so it is not a checked error for callers.
     */
    List<String> generateValidTargetList(ExecutionContext execContext, Connection conn, String targetType) {
        List<String> validTargetList = new ArrayList<String>();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String emId="";
        try {
            emId = getEMId(execContext);
            // Both values are bound rather than spliced in; DISTINCT keeps the list free of
            // duplicates even if a name is stored with different case.
            String sql = "select distinct UPPER(target_name) from EXADATA_TARGETS where em_id=? AND target_type=? ";    
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, emId);
            stmt.setString(2, targetType);
            for (rs = stmt.executeQuery(); rs.next();) {
                validTargetList.add(rs.getString(1));
                mLogger.info("generateValidTargetList target:" + rs.getString(1),
                             new Object[] {});
            }
        } catch (SQLException e) {
            mLogger.severe("generateValidTargetList Exception:" + e.getMessage(),
                           new Object[] {});
            throw new IllegalStateException("generateValidTargetList failed: " + e.getMessage(), e);
        } finally {
            // Runs on success and failure, so the statement and result set are released before the
            // list is returned or the exception escapes.
            JDBCUtil.close(stmt, rs);
        }

        return validTargetList;
    }

    /**
     * Parses a date variable with an empty display name, so a format error message shows no field
     * label; returns null when the variable is empty.
     */
    Date getDate(ExecutionContext execContext, String variableName) throws ProcedureException, SQLException {
        return validateDate(execContext, variableName, "");
    }

    /**
     * Returns null for a missing or empty variable, which callers read as "no bound on this side";
     * otherwise the text must parse or a ProcedureException is thrown.
     */
    Date validateDate(ExecutionContext execContext, 
                      String variableName, String displayName) throws ProcedureException, SQLException {
        String dateInputStr = extractStringVariable(execContext, variableName);
        if (dateInputStr != null && !dateInputStr.equals("")) {
            return validateDate(dateInputStr, displayName);
        }
        return null;
    }

    /**
     * Parses with the same pattern as df, so input must include seconds and a zone offset, for
     * example 2 digits each for hour, minute and second followed by +hh:mm or Z. A parse failure
     * becomes a localized ProcedureException naming the field and echoing the raw input.
     */
    Date validateDate(String dateInputStr, String displayName) throws ProcedureException, SQLException {
        Date beginDate = null;
        try {
            // A fresh local formatter is created per call and shadows the field.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
            beginDate = df.parse(dateInputStr);
            return beginDate;
        } catch (ParseException e) {
            MessageFormat.format(mResourceBundle.getString("EXA_ANAL_INVALID_DATE_FORMAT"),
                                 new Object[] { displayName, dateInputStr });
            throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_INVALID_DATE_FORMAT", displayName,
                                                                dateInputStr));
        }
    }

    /**
     * Requires the end date to be strictly later than the start; equal instants are rejected. If
     * either date is missing nothing is checked, so a one-sided range is always accepted.
     */
    protected void validateHigherEndDate(Date startDate, Date endDate, String startDateDisplayName,
                                         String endDateDisplayName) throws ProcedureException, SQLException {
        if (startDate == null || endDate == null) {
            return;
        }
        // Compares epoch milliseconds, so the zone offsets written in the inputs are already
        // accounted for; e.g. 10:00+02:00 and 08:00Z are the same instant and fail here.
        if (startDate.getTime() >= endDate.getTime()) {
            MessageFormat.format(mResourceBundle.getString("EXA_ANAL_INVALID_DATE_RANGE"),
                                 new Object[] { endDateDisplayName, startDateDisplayName });
            throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_INVALID_DATE_RANGE", endDateDisplayName,
                                                                startDateDisplayName));
        }
    }

    /**
     * Uses metric_time for both bounds and the normal comparison direction, giving " AND
     * metric_time>=? AND metric_time<=?" when both dates are set.
     */
    protected String generateDateFilterClause(ExecutionContext execContext,
                                              String startDateParamName,
                                              String endDateParamName) throws ProcedureException,
                                                                              SQLException {
        return generateDateFilterClause(execContext, startDateParamName, endDateParamName, null, null, false);
    }

    /**
     * Builds an AND fragment for the start and end date variables, adding one placeholder per date
     * that is set and nothing for a missing one. With only the end date set the result is " AND
     * metric_time<=?", so the caller must bind exactly the non-null dates, start before end. Null
     * column names default to metric_time.
     */
    protected String generateDateFilterClause(ExecutionContext execContext, String startDateParamName,
                                              String endDateParamName, String startDateColumnName,
                                              String endDateColumnName,
                                              boolean flipForRangeCheck) throws ProcedureException,
                                                                              SQLException {
        String dateFilterClause = "";
        if (startDateColumnName == null) {
            startDateColumnName = "metric_time";
        }
        if (endDateColumnName == null) {
            endDateColumnName = "metric_time";
        }

        String startTimeComparisonClause;
        String endTimeComparisonClause;

        // In flipped mode the start column must be at or before the first bound value and the end
        // column at or after the second, i.e. the row's own range must cover the requested one.
        if (flipForRangeCheck) {
            startTimeComparisonClause = "<=?";
            endTimeComparisonClause = ">=?";
        } else {
            startTimeComparisonClause = ">=?";
            endTimeComparisonClause = "<=?";
        }

        // Parsing happens here even though only the presence of each date shapes the fragment, so
        // a malformed date raises ProcedureException before any SQL is built.
        Date startDate = getDate(execContext, startDateParamName);
        Date endDate = getDate(execContext, endDateParamName);

        if (startDate != null) {
            dateFilterClause = dateFilterClause + " AND " + startDateColumnName + startTimeComparisonClause;
        }
        if (endDate != null) {
            dateFilterClause = dateFilterClause + " AND " + endDateColumnName + endTimeComparisonClause;
        }
        return dateFilterClause;
    }

    /**
     * Connects to the repository named by the remoteRepositoryTarget* variables using the named
     * credential. Any failure, including an unresolved credential, is logged and replaced by a
     * localized ProcedureException, so the underlying message appears only in the log.
     */
    public Connection getRemoteRepositoryConnection(ExecutionContext execContext) throws Exception {
        String credName = extractStringVariable(execContext, "remoteRepositoryTargetCredential");
        String targetName = extractStringVariable(execContext, "remoteRepositoryTargetName");
        String targetType = extractStringVariable(execContext, "remoteRepositoryTargetType");
        Connection conn = null;
        try {
            conn = getDBConnection(execContext, targetName, targetType, credName);
            // Auto-commit makes every statement on this connection commit on its own; callers do
            // not need to commit explicitly.
            conn.setAutoCommit(true);
            return conn;
        } catch (Exception e) {
            mLogger.severe("getRemoteRepositoryConnection Exception:" +
                           e.getMessage(), new Object[] {});
            throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_INVALID_REMOTE_REPO"));
        }
    }

    /**
     * Same flow as getRemoteRepositoryConnection, driven by the exportDestRepositoryTarget*
     * variables and reporting EXA_ANAL_INVALID_EXPORT_DEST_REPO on failure.
     */
    public Connection getExportDestRepositoryConnection(ExecutionContext execContext) throws Exception {
        String credName = extractStringVariable(execContext, "exportDestRepositoryTargetCredential");
        String targetName = extractStringVariable(execContext, "exportDestRepositoryTargetName");
        String targetType = extractStringVariable(execContext, "exportDestRepositoryTargetType");
        Connection conn = null;
        try {
            conn = getDBConnection(execContext, targetName, targetType, credName);
            conn.setAutoCommit(true);
            return conn;
        } catch (Exception e) {
            mLogger.severe("getExportDestRepositoryConnection Exception:" +
                           e.getMessage(), new Object[] {});
            throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_INVALID_EXPORT_DEST_REPO"));
        }
    }

    /**
     * Same flow again for the purgeDestRepositoryTarget* variables, reporting
     * EXA_ANAL_INVALID_PURGE_DEST_REPO on failure.
     */
    public Connection getPurgeDestRepositoryConnection(ExecutionContext execContext) throws Exception {
        String credName = extractStringVariable(execContext, "purgeDestRepositoryTargetCredential");
        String targetName = extractStringVariable(execContext, "purgeDestRepositoryTargetName");
        String targetType = extractStringVariable(execContext, "purgeDestRepositoryTargetType");
        Connection conn = null;
        try {
            conn = getDBConnection(execContext, targetName, targetType, credName);
            conn.setAutoCommit(true);
            return conn;
        } catch (Exception e) {
            mLogger.severe("getPurgeDestRepositoryConnection Exception:" +
                           e.getMessage(), new Object[] {});
            throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_INVALID_PURGE_DEST_REPO"));
        }
    }
    /**
     * Opens a connection to a target using a named credential; an empty or null type defaults to
     * oracle_database. A credential that cannot be resolved raises a plain Exception, which the
     * three repository methods above convert to localized messages. The caller owns and must close
     * the returned connection.
     */
    public Connection getDBConnection(ExecutionContext execContext, String targetName, String targetType,
                                         String credName) throws Exception {
        Connection conn = null;
        String credOwner = "";
        if( targetType == null || targetType.equals("")) {
            targetType = "oracle_database";
        }
        EMCredential emCredential = getCredential(credName);
        if (emCredential == null) {
            throw new Exception("Unable to resolve credential: " + credName);
        }
        // A repository connection is borrowed only for the DBConnectionUtil lookup and is closed
        // in the finally block whether or not the target connection was obtained.
        Connection repConn = EMSecurityContext.getConnection();
        try {
            conn = DBConnectionUtil.getConnection(targetName, targetType, emCredential, repConn);
        } finally {
            JDBCUtil.close(repConn);
        }
        return conn;
    }


    /**
     * Reuses the target connection already held by the security context; if there is none, logs in
     * with the given credential reference and the target's info, then asks again. Errors are
     * logged and rethrown unchanged.
     */
    public Connection getTargetConnection(String targetName, String targetType,
                                          EMCredentialReference credentialRef) throws Exception {
        try {
            EMSecurityContext secContext = EMSecurityContext.getSecurityContext();
            EMTargetConnection targetConnection = secContext.getTargetConnection(targetName, targetType);
            if (targetConnection == null) {
                EMTargetLoginService tls = secContext.getTargetLoginService();
                EMTargetInfo targetInfo = getTargetInfo(targetName, targetType);
                tls.doTargetLogin(credentialRef, targetInfo);
                targetConnection = secContext.getTargetConnection(targetName, targetType);
            }
            return (Connection)targetConnection.getConnection();
        } catch (Exception e) {
            mLogger.severe("getDBConnection Exception:" + e.getMessage(),
                           new Object[] {});
            throw e;
        }
    }

    /**
     * Looks up target metadata through a repository connection borrowed from the security context
     * and closed before returning.
     */
    public EMTargetInfo getTargetInfo(String targetName, String targetType) throws SQLException {
        Connection connection = null;
        try {
            connection = EMSecurityContext.getConnection();
            EMTargetInfo targetInfo =
                EMTargetInfoHelper.getTargetInfo(targetName, targetType,
                                                 connection);
            return targetInfo;
        } finally {
            JDBCUtil.close(connection);
        }
    }


    /**
     * Collects the host, cell and ASM cluster targets below the given targets and displays
     * the number of rows that will get exported, the estimated space and the estimated time
     * required for exporting the data. Always returns 0.
     */
    protected long estimateExportSize(ExecutionContext execContext, Connection conn, String validTargetsStr) {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String lastTargetType = null;

        String computeNodeTargetStr = "";
        String cellTargetStr = "";
        String asmTargetStr = "";
        long histMetricComputeNodeRowCount = 0;
        long histMetricCellRowCount = 0;
        long histMetricAsmRowCount = 0;

        long forecastMetricComputeNodeRowCount = 0;
        long forecastMetricCellRowCount = 0;
        long forecastMetricAsmRowCount = 0;
        
        long rollupRowCount = 0L;
        
        String msg = "";
        double totalSpaceRequired = 0.0;
        try {
            String emId = getEMId(execContext);
            // Walks EXADATA_TARGETS from the named top-level targets (parent_guid null) down
            // through every descendant, with em_id bound. validTargetsStr is spliced in as is, so
            // it must already be a quoted list such as 'A','B', as produced by getAllTargetsStr.
            String sql =
                "select target_name, target_type  from EXADATA_TARGETS connect by prior target_guid = parent_guid start with (em_id=? AND parent_guid is null  AND UPPER(target_name) IN ("
                + validTargetsStr.toUpperCase() + "))ORDER BY target_type";

            stmt = conn.prepareStatement(sql);
            stmt.setString(1, emId);

            // Sorts descendants into three quoted, comma-separated lists by type, e.g. hosts h1
            // then h2 give "'h1','h2'"; rows of any other type are ignored.
            for (rs = stmt.executeQuery(); rs.next();) {
                String targetType = rs.getString(2);
                if (targetType.equals("host")) {
                    if (!computeNodeTargetStr.equals("")) {
                        computeNodeTargetStr += ",";
                    }
                    computeNodeTargetStr += "'" + rs.getString(1) + "'";
                } else if (targetType.equals("oracle_exadata")) {
                    if (!cellTargetStr.equals("")) {
                        cellTargetStr += ",";
                    }
                    cellTargetStr += "'" + rs.getString(1) + "'";
                } else if (targetType.equals("osm_cluster")) {
                    if (!asmTargetStr.equals("")) {
                        asmTargetStr += ",";
                    }
                    asmTargetStr += "'" + rs.getString(1) + "'";
                }
            }
            // Released as soon as the hierarchy is read; the finally block closes the statement
            // and passes this result set to JDBCUtil as well.
            if (rs != null)
                rs.close();

            String dateFilterClause = "";
            // Read once and reused for both the historical and the forecast counts.
            String metricFilterClause = getMetricFilter(execContext);
            NumberFormat fm =
                NumberFormat.getInstance(NLSUtil.getClientLocale());

            // Space figures are printed in the client's number format with at most two decimals.
            fm.setMaximumFractionDigits(2);
            // True when dataType is empty, HISTORICAL or BOTH, so an unset data type estimates
            // both parts.
            if (isExportHistorical(execContext)) {
                Date histStartDate = getHistoricalStartDate(execContext);
                Date histEndDate = getHistoricalEndDate(execContext);
                // The same date variables were already parsed just above, so a format error has
                // normally left the method by this point; if clause building still fails, the
                // counts run with no date filter.
                try {
                    dateFilterClause = generateHistoricalDateFilterClause(execContext);
                } catch (ProcedureException e) {
                    mLogger.severe("estimateExportSize: failed to generate historical date filter clause",
                                   new Object[] {});
                }
                String tableName = "EXADATA_HISTORICAL_METRIC_DATA";
                // Date placeholders come first and the metric IN list adds none, which keeps the
                // bind order getRowCount uses: em_id, then start, then end.
                String andClause = dateFilterClause;
                if (metricFilterClause != null &&
                    !metricFilterClause.equals("")) {
                    andClause += " AND " + metricFilterClause;
                }
                // Columns sampled to measure one raw historical row as export text.
                String selectColumns =  " target_name, target_type, metric_name, metric_column, key_part_1, key_part_2, key_part_3, key_part_4, key_part_5, key_part_6, key_part_7, metric_value, metric_time, metric_unit ";
                
                // Raw rows are counted when historicalDataScope is empty or lists ALL or
                // FINE_GRAINED.
                if( isExportRawHistoricalTableOption(execContext)) {
                    histMetricComputeNodeRowCount = getRowCount(conn, execContext, computeNodeTargetStr, "host", tableName, andClause, 
                                            histStartDate, histEndDate);
                    mLogger.info("Historic metric rows for host:" + histMetricComputeNodeRowCount, new Object[] {});
                    histMetricCellRowCount = getRowCount(conn, execContext, cellTargetStr, "oracle_exadata", tableName, andClause, 
                                                               histStartDate, histEndDate);
                    mLogger.info("Historic metric rows for cell:" + histMetricCellRowCount, new Object[] {});
                    // With no ASM targets the query would read target_name in (), so it is skipped
                    // and that count stays 0.
                    if( !asmTargetStr.equals("")) {
                        histMetricAsmRowCount = getRowCount(conn, execContext, asmTargetStr, "osm_cluster", tableName, andClause, 
                                                       histStartDate, histEndDate);
                    }
                    mLogger.info("Historic metric rows for ASM:" + histMetricAsmRowCount, new Object[] {});
                    long numRows = histMetricComputeNodeRowCount + histMetricCellRowCount + histMetricAsmRowCount;
                    displayNLSMessage(execContext, "EXA_ANAL_EXPORT_NUM_HISTORICAL_ROWS", new String[]{String.valueOf(numRows)});
                    
                    // Row size is the text length of one sampled row, taken from a cell target
                    // first; if no cell row matches, a host row is sampled instead.
                    int rowSize = getRowSize(conn, execContext, cellTargetStr, "oracle_exadata", tableName, andClause, 
                                             histStartDate, histEndDate, selectColumns);
                    if ( rowSize == 0 ) {
                       rowSize = getRowSize(conn, execContext, computeNodeTargetStr, "host", tableName, andClause, 
                                            histStartDate, histEndDate, selectColumns);
                    }
                    // Estimated size in MB
                    double estHistSpaceReq = 0;
                    // Both branches give numRows * rowSize / 1048576; the quotient test only picks
                    // whether to divide first. E.g. 3,000,000 rows of 120 characters: 3,000,000 /
                    // 1,048,576 = 2 (integer) > 1, so about 2.861 * 120 = 343.3. For 10,000 rows:
                    // 1,200,000 / 1,048,576 = 1.14.
                    if( numRows/ 1048576L > 1 ) {
                            estHistSpaceReq = (numRows / 1048576.0) * rowSize;
                    } else {
                            estHistSpaceReq = numRows * rowSize * 1.0/1048576L;
                    }
                    displayNLSMessage(execContext, "EXA_ANAL_EXT_SPACE_HIST_EXPORT", new String[]{fm.format(estHistSpaceReq)});
                    totalSpaceRequired += estHistSpaceReq;
                }
                
                // Estimate rollup data size
                if( isExportHourlyRollupHistoricalTableOption(execContext) || 
                    isExportDailyRollupHistoricalTableOption(execContext)) {
                    rollupRowCount = getAllRollupRowCount(execContext, conn, computeNodeTargetStr, cellTargetStr, asmTargetStr, 
                                                andClause, histStartDate, histEndDate);
                    displayNLSMessage(execContext, "EXA_ANAL_EXPORT_NUM_ROLLUP_ROWS", 
                                      new String[]{String.valueOf(rollupRowCount)});
                }
                
                // A row sampled from the hourly rollup table sizes the hourly and daily rollup
                // counts together, since both tables are read with the same column list.
                if( isExportHourlyRollupHistoricalTableOption(execContext) || 
                    isExportDailyRollupHistoricalTableOption(execContext)) {
                    // Column list of the rollup tables used only for sizing the sample row.
                    selectColumns =  " EM_ID, TARGET_NAME, TARGET_TYPE, METRIC_NAME, METRIC_COLUMN, KEY_PART_1," + 
                                    "KEY_PART_2, KEY_PART_3, KEY_PART_4, KEY_PART_5, KEY_PART_6, KEY_PART_7, " +
                                    "METRIC_UNIT, " +
                                    "METRIC_TIME , MAX_VALUE , MIN_VALUE, MEAN_VALUE, NUM_SAMPLES, " +
                                    "PERCENTILE_5, PERCENTILE_10, PERCENTILE_15, PERCENTILE_20,  "+
                                    "PERCENTILE_25, PERCENTILE_30, PERCENTILE_35, PERCENTILE_40,  "+
                                    "PERCENTILE_45, PERCENTILE_50, PERCENTILE_55, PERCENTILE_60,  "+
                                    "PERCENTILE_65, PERCENTILE_70, PERCENTILE_75, PERCENTILE_80,  "+
                                    "PERCENTILE_85, PERCENTILE_90, PERCENTILE_95, PERCENTILE_97, PERCENTILE_99, STDDEV_VALUE";
                    tableName = "HOURLY_HIST_ROLLUP_METRIC_DATA";
                    int rowSize = getRowSize(conn, execContext, cellTargetStr, "oracle_exadata", tableName, andClause, 
                                             histStartDate, histEndDate, selectColumns);
                    if ( rowSize == 0 ) {
                       rowSize = getRowSize(conn, execContext, computeNodeTargetStr, "host", tableName, andClause, 
                                            histStartDate, histEndDate, selectColumns);
                    }
                    
                    double estHistSpaceReq = 0;
                    if( rollupRowCount/ 1048576L > 1 ) {
                            estHistSpaceReq = (rollupRowCount / 1048576.0) * rowSize;
                    } else {
                            estHistSpaceReq = rollupRowCount * rowSize * 1.0/1048576L;
                    }
                    displayNLSMessage(execContext, "EXA_ANAL_EST_SPACE_ROLLUP_EXPORT", new String[]{fm.format(estHistSpaceReq)});
                    totalSpaceRequired += estHistSpaceReq;
                }
            }

            // The forecast filter is rebuilt from scratch with forecast dates, then the metric IN
            // list, then the forecast_name IN list; only the date part adds placeholders.
            if (isExportForecast(execContext)) {
                dateFilterClause = "";
                String forecastNameClause = "";
                String andClause = "";
                Date forecastStartDate = getForecastStartDate(execContext);
                Date forecastEndDate = getForecastEndDate(execContext);
                // If clause building fails partway, andClause keeps whatever was appended before
                // the failure and the counts run with it.
                try {
                    dateFilterClause = generateForecastDateFilterClause(execContext);
                    andClause += dateFilterClause;
                    forecastNameClause = getForecastNameClause(execContext);

                    if (metricFilterClause != null &&
                        !metricFilterClause.equals("")) {
                        andClause += " AND " + metricFilterClause;
                    }

                    if (forecastNameClause != null &&
                        !forecastNameClause.equals("")) {
                        andClause += " AND " + forecastNameClause;
                    }
                } catch (ProcedureException e) {
                    mLogger.severe("estimateExportSize: failed to generate forecast date filter clause",
                                   new Object[] {});
                }
                // Counted per target type with the same guard on the ASM list as the historical
                // section.
                String tableName = "EXADATA_FORECAST_METRIC_DATA";
                forecastMetricComputeNodeRowCount = getRowCount(conn, execContext, computeNodeTargetStr, "host", tableName, andClause, 
                                        forecastStartDate, forecastEndDate);
                mLogger.info("Forecast metric rows for host:" + forecastMetricComputeNodeRowCount, new Object[] {});
                forecastMetricCellRowCount = getRowCount(conn, execContext, cellTargetStr, "oracle_exadata", tableName, andClause, 
                                                           forecastStartDate, forecastEndDate);
                mLogger.info("Forecast metric rows for cell:" + forecastMetricCellRowCount, new Object[] {});
                if( !asmTargetStr.equals("")) {
                    forecastMetricAsmRowCount = getRowCount(conn, execContext, asmTargetStr, "osm_cluster", tableName, andClause, 
                                                   forecastStartDate, forecastEndDate);
                }
                mLogger.info("Forecast metric rows for ASM:" + forecastMetricAsmRowCount, new Object[] {});
                long numRows = forecastMetricComputeNodeRowCount + forecastMetricCellRowCount + forecastMetricAsmRowCount;
                displayNLSMessage(execContext, "EXA_ANAL_EXPORT_NUM_FORECAST_ROWS", new String[]{String.valueOf(numRows)});
                
                String selectColumns = " forecast_name, target_name  , target_type ,metric_name , metric_column, key_part_1, key_part_2, key_part_3, key_part_4, key_part_5, key_part_6, key_part_7, " +
                                       "metric_value , metric_time, metric_unit ";
                // Only cell rows are sampled for forecast sizing, so when no cell forecast row
                // matches, rowSize is 0 and the forecast space figure is 0.
                int rowSize = getRowSize(conn, execContext, cellTargetStr, "oracle_exadata", tableName, andClause, 
                                          forecastStartDate, forecastEndDate, selectColumns);
                // Estimated size in MB
                double estForeacastSpaceReq = 0.0;
                if(numRows/1048576L > 1) {
                        estForeacastSpaceReq = (numRows/1048576.0) * rowSize;
                } else {
                        estForeacastSpaceReq =  numRows * rowSize * 1.0/1048576L;
                }
                displayNLSMessage(execContext, "EXA_ANAL_EXT_SPACE_FORECAST_EXPORT", new String[]{fm.format(estForeacastSpaceReq)});
                totalSpaceRequired += estForeacastSpaceReq;
                displayNewline(execContext);
            } else {
                displayNewline(execContext);
            }
            // Sum of the raw, rollup and forecast MB figures computed above; parts not selected
            // contribute 0.
            displayNLSMessage(execContext, "EXA_ANAL_EST_SPACE_REQUIRED", new String[]{fm.format(totalSpaceRequired)});
            displayNewline(execContext);

            // The time figure is the total MB divided by a fixed rate and rounded up, e.g. 343.3
            // gives 4.0 for the file system and 7.0 for a database, printed with String.valueOf.
            if( isExportToFileSystem(execContext)) {
                // Estimated rate for export to the file system
                displayNLSMessage(execContext, "EXA_ANAL_EXPORT_EST_TOTAL_TIME", new String[]{String.valueOf( Math.ceil( totalSpaceRequired/100.0) )});
            } else {
                // Estimated rate for export to a database
                displayNLSMessage(execContext, "EXA_ANAL_EXPORT_EST_TOTAL_TIME", new String[]{String.valueOf(  Math.ceil( totalSpaceRequired/50.0) )});
            }
            displayNewline(execContext);
            
            
            // In preview mode two explanatory lines follow the estimate.
            if( isPreviewOnly(execContext)) {
                displayNLSMessage(execContext, "EXA_ANAL_PREVIEW_ONLY_MODE_EXPLANATION_LINE1");
                displayNLSMessage(execContext, "EXA_ANAL_PREVIEW_ONLY_MODE_EXPLANATION_LINE2");
                displayNewline(execContext);
            }


        } catch (SQLException e) {
            mLogger.severe("estimateExportSize Exception:" + e.getMessage(),
                           new Object[] {});
        } catch (ProcedureException e) {
            mLogger.severe("estimateExportSize Exception:" + e.getMessage(),
                           new Object[] {});

        } finally {
            JDBCUtil.close(stmt, rs);
        }

        return 0;
    }
    
    /**
     * Counts rows of tableName for this EM id, one target type and the quoted target list, plus
     * any extra AND fragment. em_id is bound first, then start and end timestamps only when
     * non-null, so andClause must hold exactly those date placeholders in that order. A query
     * error is logged and yields 0.
     */
    protected long getRowCount(Connection conn, ExecutionContext execContext, String targetListFilter, String targetType, String tableName, String andClause, Date startTime, Date endTime) {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        long rowCount = 0;
        
        try {
            // Target names and type are spliced into the text; targetListFilter must be a
            // non-empty quoted list such as 'h1','h2'.
            String sql = "select count(*)  FROM " + tableName + "  where em_id=? AND target_name in (" + targetListFilter + 
                         ") AND target_type='" + targetType + "' "+ andClause;
            mLogger.info("getRowCount sql:" + sql, new Object[]{});
            stmt = conn.prepareStatement(sql);
            int bindIndex = 1;
            String emId = getEMId(execContext);
            stmt.setString(bindIndex, emId);
            bindIndex++;
            if( startTime != null) {
                stmt.setTimestamp(bindIndex , new Timestamp(startTime.getTime()));
                bindIndex++;
            }
            if( endTime != null ) {
                stmt.setTimestamp(bindIndex, new Timestamp(endTime.getTime()));
                bindIndex++;
            }
            // count(*) returns exactly one row, so the loop body runs once.
            for (rs = stmt.executeQuery(); rs.next();) {
               rowCount = rs.getInt(1); 
            }
        } catch (SQLException e) {
            mLogger.severe("getRowCount Exception:" + e.getMessage(),
                           new Object[] {});
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return rowCount;
    }
    
    /**
     * Adds the hourly and daily rollup counts for whichever of the two historicalDataScope
     * selects; an unselected table contributes 0.
     */
    protected long getAllRollupRowCount(ExecutionContext execContext, Connection conn, String computeNodeTargetStr, String cellTargetStr, String asmTargetStr, 
                                    String andClause, Date startTime, Date endTime) throws SQLException {
        long dailyRollupRowCount = 0;
        long hourlyRollupRowCount = 0;
        if( isExportHourlyRollupHistoricalTableOption(execContext)) {
            hourlyRollupRowCount = getRollupRowCount(execContext, conn, computeNodeTargetStr, cellTargetStr, asmTargetStr, 
                                                    andClause, startTime, endTime, "HOURLY_HIST_ROLLUP_METRIC_DATA");   
        }
        if( isExportDailyRollupHistoricalTableOption(execContext)) {
            dailyRollupRowCount = getRollupRowCount(execContext, conn, computeNodeTargetStr, cellTargetStr, asmTargetStr, 
                                                       andClause, startTime, endTime, "DAILY_HIST_ROLLUP_METRIC_DATA");  
        }
        
        return ( dailyRollupRowCount + hourlyRollupRowCount);
    }

    /**
     * Sums the counts of one rollup table across host, cell and ASM targets, each obtained through
     * getRowCount with the same filter and bind rules.
     */
    protected long getRollupRowCount(ExecutionContext execContext, Connection conn, String computeNodeTargetStr, String cellTargetStr, String asmTargetStr, 
                                      String andClause, Date startTime, Date endTime, String rollupTableName) {
        String tableName = rollupTableName;
        long computeNodeRowCount = getRowCount(conn, execContext, computeNodeTargetStr, "host", tableName, andClause, 
                                               startTime, endTime);    
        mLogger.info("# Rollup rows for host:" + computeNodeRowCount, new Object[] {});
        long cellRowCount = getRowCount(conn, execContext, cellTargetStr, "oracle_exadata", tableName, andClause, startTime, endTime);
        mLogger.info("# Rollup rows for cell:" + cellRowCount, new Object[] {});
        long asmRowCount = getRowCount(conn, execContext, asmTargetStr, "osm_cluster", tableName, andClause, startTime, endTime);
        mLogger.info("# Rollup rows for asm:" + asmRowCount, new Object[] {});
        return (computeNodeRowCount + cellRowCount + asmRowCount);
    }

    /**
     * Estimates one row's export size by reading at most one matching row (ROWNUM=1) and measuring
     * it rendered as a CSV line. Values are joined with commas, nulls add nothing, and the
     * platform line separator is appended; e.g. values A, null, 5 give "A,,5" plus the separator,
     * length 5 on Unix. No matching row or a query error returns 0.
     */
    protected int getRowSize(Connection conn, ExecutionContext execContext, String targetListFilter, String targetType, String tableName, String andClause, 
                             Date startTime, Date endTime, String selectColumns ) {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        StringBuilder sb = new StringBuilder();
        
        try {
            String emId = getEMId(execContext);
            // Same filter shape and bind order as getRowCount, so the two stay consistent for a
            // given andClause.
            String sql = "select " + selectColumns + "  FROM " + tableName + "  where em_id=? AND target_name in (" + targetListFilter + 
                         ") AND target_type='" + targetType + "' "+ andClause + " AND ROWNUM=1";
            stmt = conn.prepareStatement(sql);
            int bindIndex = 1;
            stmt.setString(bindIndex, emId);
            bindIndex++;
            if( startTime != null) {
                stmt.setTimestamp(bindIndex , new Timestamp(startTime.getTime()));
                bindIndex++;
            }
            if( endTime != null ) {
                stmt.setTimestamp(bindIndex, new Timestamp(endTime.getTime()));
                bindIndex++;
            }
            rs = stmt.executeQuery();
            // The column count comes from the result metadata, so the size follows whatever
            // columns selectColumns names.
            int columnCount = rs.getMetaData().getColumnCount();    
            while (rs.next()) {
                for( int i=1; i <=columnCount; i++ ) {
                    Object value = rs.getObject(i);
                    // A null is never a Timestamp, so nulls fall to the second branch and add an
                    // empty field; timestamps are rendered through df to match exported text.
                    if(value instanceof Timestamp)
                       sb.append( value == null? "" : df.format(rs.getDate(i)));
                    else
                       sb.append( value == null? "" : value.toString());
                    if(i != columnCount) sb.append(',');
                }
                sb.append(System.lineSeparator());
            }
        } catch (SQLException e) {
            mLogger.severe("getRowSize Exception:" + e.getMessage(),
                           new Object[] {});
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        mLogger.info("getRowSize row size:" + sb.length() + " for tableName:" + tableName, new Object[] {});
        return sb.length();
    }

    /**
     * Builds the hierarchy query used for target filtering, with a single placeholder for em_id. A
     * given target name is upper-cased with quotes doubled, so O'B becomes 'O''B'; with no name
     * every target in dbmachine_list is used. Each branch closes the START WITH parenthesis
     * itself.
     */
    protected String getTargetHierarchySql(ExecutionContext execContext, String currentTargetName) {
        String sql =  "select target_name, target_type, prior  target_name, timezone  from EXADATA_TARGETS connect by prior target_guid = parent_guid start with (em_id=? AND parent_guid is null ";
        if( currentTargetName != null) {
           sql += " AND UPPER(target_name)='" + currentTargetName.toUpperCase().replace("'", "''") + "')";  
        } else {
           String validTargetsStr = getAllTargetsStr(execContext);
           sql += " AND UPPER(target_name) IN (" + validTargetsStr.toUpperCase() + "))";
        }
        return sql;
    }

    /**
     * Joins the names in dbmachine_list into a quoted list, doubling single quotes, e.g. A and O'B
     * give 'A','O''B'; an empty list gives "". String.valueOf turns a null name into the text
     * null.
     */
    protected String getAllTargetsStr(ExecutionContext execContext) {
        String validTargetsStr = "";
        List<Target> targetList = geTargetInfo(execContext);
        for (int i = 0; i < targetList.size(); i++) {
            if (i != 0) {
                validTargetsStr += ",";
            }
            validTargetsStr += "'" + String.valueOf(targetList.get(i).getName()).replace("'", "''") + "'";
        }
        return validTargetsStr;
    }

    /**
     * Runs the hierarchy query and converts its rows into a target filter through
     * generateTargetClause; unlike that method, errors in preparing or running the query propagate
     * to the caller.
     */
    protected String generateTargetFilterClause(ExecutionContext execContext, 
                                                Connection conn, String currentTargetName) throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String targetFilterClause = "";
        String sql = getTargetHierarchySql(execContext, currentTargetName);
        mLogger.info("getTargetHierarchySql" + sql, new Object[] {});
        try {
            String emId = getEMId(execContext);
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, emId);
            rs = stmt.executeQuery();
            targetFilterClause = generateTargetClause(rs);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return targetFilterClause;
    }

    /**
     * Builds an OR of per-type conditions from hierarchy rows, merging consecutive rows of the
     * same type into one IN list. Only host, cell and ASM-cluster rows count. E.g. host h1, host
     * h2, oracle_exadata c1 give "((target_type='host' AND target_name IN ('h1','h2') ) OR
     * (target_type='oracle_exadata' AND target_name IN ('c1') ) )". No matching rows give "".
     */
    private String generateTargetClause(ResultSet rs) {
        String whereClause = "";
        String lastTargetType = null;
        int numTargets = 0;

        try {
            while (rs.next()) {
                String targetName = rs.getString(1);
                String targetType = rs.getString(2);
                mLogger.info("generateTargetClause targetType:" + targetType,
                             new Object[] {});

                if (targetType.equals("host") ||
                    targetType.equals("oracle_exadata") ||
                    targetType.equals("osm_cluster")) {

                    // Rows are not sorted by type, so one type can reappear after another and open
                    // a second group, which the OR still handles.
                    if (targetType.equals(lastTargetType)) {
                        whereClause += ",'" + targetName + "'";
                    } else {
                        if (lastTargetType == null) {
                            whereClause += "(";
                        } else {
                            whereClause += ") ) OR ";
                        }
                        whereClause +=
                                "(target_type='" + targetType + "' AND target_name" +
                                " IN ('" + targetName + "'";
                        numTargets++;
                    }
                    lastTargetType = targetType;
                }

            }
            // Closes the last IN list, its group and the opening parenthesis; only done when a
            // group was opened.
            if (numTargets > 0) {
                whereClause += ") ) )";
            }
        } catch (SQLException e) {
            mLogger.severe("generateTargetClause Exception:" +
                           e.getMessage(), new Object[] {});
        } finally {
            // The result set is closed here as well as by the caller's finally block.
            JDBCUtil.close(rs);
        }

        mLogger.info("whereClause:" + whereClause, new Object[] {});
        return whereClause;
    }

    /**
     * Turns forecastName into a forecast_name IN list; "" when unset, so callers can skip the AND.
     */
    protected String getForecastNameClause(ExecutionContext execContext) throws ProcedureException, SQLException {
        String forecastName = extractStringVariable(execContext, "forecastName");
        if (forecastName != null && !forecastName.equals("")){
            return generateInClause("forecast_name", forecastName);
        }
        return "";
    }

    /**
     * Turns metricList into a metric_column IN list; "" when unset.
     */
    protected String getMetricFilter(ExecutionContext execContext) throws ProcedureException, SQLException {
        String metricList = extractStringVariable(execContext, "metricList");
        if (metricList != null && !metricList.equals("")){
            return generateInClause("metric_column", metricList);
        }
        return "";
    }

    /**
     * Builds "column IN ('a','b') " from a comma-separated list, doubling single quotes in each
     * item. Items are not trimmed, so "a, b" yields 'a',' b', and an empty middle item such as in
     * "a,,b" yields ''. split drops trailing empty items. Null or empty input returns "".
     */
    protected String generateInClause(String columnName, String valueList) {
        String inClause = "";
        if (valueList != null && !valueList.equals("")){
            String[] itemList = valueList.split(",");
            for (int i = 0; i < itemList.length; i++) {
                if (i == 0) {
                    inClause += columnName + " IN (";
                } else {
                    inClause += ",";
                }
                inClause += "'" + itemList[i].replace("'", "''") + "'";
            }
            inClause += ") ";
            mLogger.info("generateInClause:" + inClause,
                         new Object[] {});
        }
        return inClause;
    }
    
    /**
     * Formats a bundle message and appends a newline. Calling with no extra arguments passes an
     * empty array rather than null, so the MessageFormat path is taken and single quotes in the
     * pattern are treated as MessageFormat quoting; only an explicit null array returns the raw
     * text.
     */
    protected String buildNLSDisplayMessage(String resourceId, String... params) {
        String msg = "";
        if (params == null){
            msg = mResourceBundle.getString(resourceId);
        }
        else{
            msg = MessageFormat.format(mResourceBundle.getString(resourceId), params);
        }
        return buildDisplayMessage(msg);
    }

    protected String buildDisplayMessage(String message) {
        return message + '\n';
    }

    /**
     * Writes a message with no indentation.
     */
    protected void displayNLSMessage(ExecutionContext execContext, String resourceId, String... params) {
        displayNLSMessage(execContext, resourceId, 0, params);
    }
    

    /**
     * Prefixes indentSize spaces; write failures are ignored so output problems never stop the
     * job.
     */
    protected void displayNLSMessage(ExecutionContext execContext, 
                                     String resourceId, int indentSize, String... params) {
        String padding = "";
        for( int i =0; i < indentSize; i++) {
            padding += " ";
        }
        try {
            execContext.writeOutput(padding + buildNLSDisplayMessage(resourceId, params));
        } catch (SQLException e) {
            //Do nothing         
        }
    }
    

    /**
     * Writes literal text plus a newline; write failures are ignored.
     */
    protected void displayMessage(ExecutionContext execContext, String message) {
        try {
            execContext.writeOutput(buildDisplayMessage(message));
        } catch (SQLException e) {
            //Do nothing         
        }
    }

    /**
     * Emits a blank line; write failures are ignored.
     */
    protected void displayNewline(ExecutionContext execContext) {
        try {
            execContext.writeOutput("\n");
        } catch (SQLException e) {
            //Do nothing         
        }
    }

    /**
     * File-system export is chosen purely by exportDestDir having a value.
     */
    protected boolean isExportToFileSystem(ExecutionContext execContext) throws SQLException {
        String exportDestDir = extractStringVariable(execContext, "exportDestDir");
        if (exportDestDir == null || exportDestDir.equals("")) {
            return false;
        }
        return true;
    }
    /**
     * Repository export needs both a destination target name and a credential; either missing
     * gives false.
     */
    protected boolean isExportToRepository(ExecutionContext execContext) throws SQLException {
        String value = extractStringVariable(execContext, "exportDestRepositoryTargetName");
        if (value == null || value.equals("")) {
            return false;
        }
        value = extractStringVariable(execContext, "exportDestRepositoryTargetCredential");
        if (value == null || value.equals("")) {
            return false;
        }
        return true;
    }

    /**
     * True when dataType is unset, HISTORICAL or BOTH, ignoring case; e.g. "forecast" gives false.
     */
    protected boolean isExportHistorical(ExecutionContext execContext) throws SQLException {
        String exportOption = extractStringVariable(execContext, "dataType");         
        if (exportOption != null && !exportOption.equals("") && 
            (exportOption == null || (!exportOption.equalsIgnoreCase("HISTORICAL") &&
            !exportOption.equalsIgnoreCase("BOTH")))) {
            return false;
        }
        return true;
    }

    /**
     * True when dataType is unset, FORECAST or BOTH, ignoring case.
     */
    protected boolean isExportForecast(ExecutionContext execContext) throws SQLException {
        String exportOption = extractStringVariable(execContext, "dataType");         
        if (exportOption != null && !exportOption.equals("") && 
            (exportOption == null || (!exportOption.equalsIgnoreCase("FORECAST") &&
            !exportOption.equalsIgnoreCase("BOTH")))) {
            return false;
        }
        return true;
    }

    /**
     * Unlike the export checks, an unset dataType gives false here; only HISTORICAL or BOTH enable
     * a historical purge.
     */
    protected boolean isPurgeHistorical(ExecutionContext execContext) throws SQLException {
        String option = extractStringVariable(execContext, "dataType");         
        if (option != null && 
            (option.equalsIgnoreCase("HISTORICAL") ||
             option.equalsIgnoreCase("BOTH"))) {
            return true;
        }
        return false;
    }

    /**
     * An unset dataType gives true here, so with no data type only forecast data is purged, while
     * isPurgeHistorical stays false.
     */
    protected boolean isPurgeForecast(ExecutionContext execContext) throws SQLException {
        String option = extractStringVariable(execContext, "dataType");         
        if (option != null && !option.equals("") && 
            (option == null || (!option.equalsIgnoreCase("FORECAST") &&
                                !option.equalsIgnoreCase("BOTH")))) {
            return false;
        }
        return true;
    }


    /**
     * Parses forecastDataStartDate, using the localized field name in any error; null when unset.
     */
    Date getForecastStartDate(ExecutionContext execContext) throws ProcedureException, SQLException {
        return validateDate(execContext, "forecastDataStartDate", mResourceBundle.getString("EXA_ANAL_EXPORT_FORECAST_START_DATE"));
    }

    /**
     * Parses forecastDataEndDate; null when unset.
     */
    Date getForecastEndDate(ExecutionContext execContext) throws ProcedureException, SQLException {
        return validateDate(execContext, "forecastDataEndDate", mResourceBundle.getString("EXA_ANAL_EXPORT_FORECAST_END_DATE"));
    }

    /**
     * Parses historicalDataStartDate; null when unset.
     */
    Date getHistoricalStartDate(ExecutionContext execContext) throws ProcedureException, SQLException {
        return validateDate(execContext, "historicalDataStartDate", mResourceBundle.getString("EXA_ANAL_EXPORT_HISTORICAL_START_DATE"));
    }

    /**
     * Parses historicalDataEndDate; null when unset.
     */
    Date getHistoricalEndDate(ExecutionContext execContext) throws ProcedureException, SQLException {
        return validateDate(execContext, "historicalDataEndDate", mResourceBundle.getString("EXA_ANAL_EXPORT_HISTORICAL_END_DATE"));
    }

    /**
     * Historical date filter on metric_time, placeholders in start-then-end order.
     */
    String generateHistoricalDateFilterClause(ExecutionContext execContext) throws ProcedureException, SQLException {
        return generateDateFilterClause(execContext, "historicalDataStartDate", "historicalDataEndDate");

    }

    /**
     * Forecast date filter on metric_time in the normal direction.
     */
    String generateForecastDateFilterClause(ExecutionContext execContext) throws ProcedureException, SQLException {
        return generateForecastDateFilterClause(execContext, null, null, false);

    }

    /**
     * Forecast date filter with caller-chosen columns and direction; see generateDateFilterClause
     * for the placeholder rules.
     */
    String generateForecastDateFilterClause(ExecutionContext execContext, String startDateColumnName, 
                                            String endDateColumnName, 
                                            boolean flipForRangeCheck) throws ProcedureException, SQLException {
        return generateDateFilterClause(execContext, "forecastDataStartDate", "forecastDataEndDate", 
                                        startDateColumnName, endDateColumnName, flipForRangeCheck);
    }


    /**
     * Writes a header followed by "name = value" for each listed input that has a value; unset
     * inputs are left out.
     */
    protected void displayOverriddenInputParameters(ExecutionContext execContext) throws SQLException {
        displayNLSMessage(execContext, "EXA_ANAL_OVERRIDDEN_INPUT_PARAMETERS");
        displayOverriddenInputParameters(execContext, "targetName");
        displayOverriddenInputParameters(execContext, "targetType");
        displayOverriddenInputParameters(execContext, "historicalDataStartDate");
        displayOverriddenInputParameters(execContext, "historicalDataEndDate");
        displayOverriddenInputParameters(execContext, "forecastDataStartDate");
        displayOverriddenInputParameters(execContext, "forecastDataEndDate");
        displayOverriddenInputParameters(execContext, "forecastName");
        displayOverriddenInputParameters(execContext, "historicalDataScope");
    }

    /**
     * Skips null or empty values so only supplied inputs are echoed.
     */
    void displayOverriddenInputParameters(ExecutionContext execContext, String parameterName) throws SQLException {
        String paremeterValue = extractStringVariable(execContext, parameterName); 
        if( paremeterValue != null && !paremeterValue.equals("")) {
            displayMessage(execContext, parameterName + " = " + paremeterValue);
        }
    }

    /**
     * Fragment that caps a statement at 1000 rows through ROWNUM, for deleting in batches.
     */
    protected String getDeleteBatchClause() {
        return " AND rownum>=1 and rownum<=1000";
    }

    /**
     * Checks sys.dba_users for the upper-cased schema name, so the connection's user must be able
     * to read that view. A query error is logged and treated as "not found", and either way a
     * missing schema throws a ProcedureException with errorMsgKey; the method returns only true.
     */
    protected boolean verifySchemaExists(Connection conn, 
                                         ExecutionContext execContext, String schemaName, String errorMsgKey) throws ProcedureException, 
                                                                             SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        boolean schemaExists = false;
        try {
            String sql = "select UPPER(username) from sys.dba_users where username=?";
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, schemaName.toUpperCase());
            
            rs = stmt.executeQuery();
            if (rs.next()) {
                mLogger.info("verifySchemaExists target:" + rs.getString(1),
                             new Object[] {});
                schemaExists = true;
            }
        } catch (SQLException e) {
            mLogger.severe("verifySchemaExists Exception:" + e.getMessage(),
                           new Object[] {});
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        if( !schemaExists ) {
            throw new ProcedureException(buildNLSDisplayMessage(errorMsgKey));
        }
        return schemaExists;
    }

    /**
     * Accepts an unset dataType or HISTORICAL, FORECAST or BOTH in any case; anything else fails
     * with a localized message followed by an extra blank line.
     */
    protected void validateDataType(ExecutionContext execContext) throws ProcedureException, SQLException {
        String msg="";
        String dataType = extractStringVariable(execContext, "dataType");
        if (dataType != null && !dataType.equals("") && 
            !dataType.equalsIgnoreCase("HISTORICAL") && 
            !dataType.equalsIgnoreCase("FORECAST") &&
            !dataType.equalsIgnoreCase("BOTH")) {
                msg = buildNLSDisplayMessage("EXA_ANAL_UNSUPPORTED_DATA_TYPE", dataType) + buildDisplayMessage("");
                throw new ProcedureException(msg);
            }
        
    }

    /**
     * historicalDataScope is a comma-separated option list; items are not trimmed, so "
     * FINE_GRAINED" with a leading space does not match. E.g. "fine_grained,hourly_rollup" makes
     * this true, and the hourly check as well.
     */
    protected boolean isRawHistoricalTableOptionSpecified(ExecutionContext execContext) throws SQLException {
        String option = extractStringVariable(execContext, "historicalDataScope");         
        if( option != null && !option.equals("")) {
            String[] optionList = option.toUpperCase().split(",");
            for( String s : optionList){
                if (s.equalsIgnoreCase("FINE_GRAINED")) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Same matching rules as the FINE_GRAINED check, for HOURLY_ROLLUP.
     */
    protected boolean isHourlyRollupHistoricalTableOptionSpecified(ExecutionContext execContext) throws SQLException {
        String option = extractStringVariable(execContext, "historicalDataScope");         
        if( option != null && !option.equals("")) {
            String[] optionList = option.toUpperCase().split(",");
            for( String s : optionList){
                if (s.equalsIgnoreCase("HOURLY_ROLLUP")) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Same matching rules, for DAILY_ROLLUP.
     */
    protected boolean isDailyRollupHistoricalTableOptionSpecified(ExecutionContext execContext) throws SQLException {
        String option = extractStringVariable(execContext, "historicalDataScope");         
        if( option != null && !option.equals("")) {
            String[] optionList = option.toUpperCase().split(",");
            for( String s : optionList){
                if (s.equalsIgnoreCase("DAILY_ROLLUP")) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Same matching rules, for ALL_ROLLUP, which selects both rollup tables.
     */
    protected boolean isAllRollupHistoricalTableOptionSpecified(ExecutionContext execContext) throws SQLException {
        String option = extractStringVariable(execContext, "historicalDataScope");         
        if( option != null && !option.equals("")) {
            String[] optionList = option.toUpperCase().split(",");
            for( String s : optionList){
                if (s.equalsIgnoreCase("ALL_ROLLUP")) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Same matching rules, for ALL, which selects raw and both rollup tables.
     */
    protected boolean isAllHistoricalTableOptionSpecified(ExecutionContext execContext) throws SQLException {
        String option = extractStringVariable(execContext, "historicalDataScope");         
        if( option != null && !option.equals("")) {
            String[] optionList = option.toUpperCase().split(",");
            for( String s : optionList){
                if (s.equalsIgnoreCase("ALL")) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    // Returns true if the raw historical data has to be exported. 
    protected boolean isExportRawHistoricalTableOption(ExecutionContext execContext) throws SQLException {
        String option = extractStringVariable(execContext, "historicalDataScope");         
        if( option != null && !option.equals("")) {
            return (isAllHistoricalTableOptionSpecified(execContext) || isRawHistoricalTableOptionSpecified(execContext));
        }
        // An unset scope selects everything, so raw, hourly and daily are all exported; e.g.
        // "HOURLY_ROLLUP" alone gives raw false, hourly true, daily false.
        return true;
    }

    // Returns true if the hourly historical data has to be exported. 
    protected boolean isExportHourlyRollupHistoricalTableOption(ExecutionContext execContext) throws SQLException {
        // True for an unset scope or when ALL, ALL_ROLLUP or HOURLY_ROLLUP is listed.
        String option = extractStringVariable(execContext, "historicalDataScope");         
        if( option != null && !option.equals("")) {
            return (isAllHistoricalTableOptionSpecified(execContext) || 
                    isAllRollupHistoricalTableOptionSpecified(execContext) || 
                    isHourlyRollupHistoricalTableOptionSpecified(execContext));
        }
        return true;
    }

    // Returns true if the daily historical data has to be exported. 
    protected boolean isExportDailyRollupHistoricalTableOption(ExecutionContext execContext) throws SQLException {
        // True for an unset scope or when ALL, ALL_ROLLUP or DAILY_ROLLUP is listed.
        String option = extractStringVariable(execContext, "historicalDataScope");         
        if( option != null && !option.equals("")) {
            return (isAllHistoricalTableOptionSpecified(execContext) || 
                    isAllRollupHistoricalTableOptionSpecified(execContext) || 
                    isDailyRollupHistoricalTableOptionSpecified(execContext));
        }
        return true;
    }

    protected boolean isPreviewOnly(ExecutionContext execContext) throws SQLException {
      String option = extractStringVariable(execContext, "previewOnly");
      if( option != null && !option.equals("")) {
          // Only the exact texts TRUE and true enable preview mode; "True" or "yes" give false.
          return ((option.equals("TRUE") || option.equals("TRUE".toLowerCase())));
      }
      return false;
    }
    
    /**
     * Looks in user_tables, so only tables owned by the connection's own schema are found; a query
     * error is logged and reported as false.
     */
    protected boolean verifyTableExists(ExecutionContext execContext, Connection conn, String tableName) throws ProcedureException, 
                                                                             SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        boolean repositoryTableExists = false;

        try {
            String sql = "select table_name from user_tables where UPPER(table_name)=?";
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, tableName.toUpperCase());
            
            rs = stmt.executeQuery();
            if (rs.next()) {
                mLogger.info("verifyTableExists table:" + rs.getString(1),
                             new Object[] {});
                repositoryTableExists = true;
            }
        } catch (SQLException e) {
            mLogger.severe("verifyTableExists Exception:" + e.getMessage(),
                           new Object[] {});
            return repositoryTableExists;
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return repositoryTableExists;
    }

    /**
     * Throws a ProcedureException with the given message key when the table is not in the
     * connection's schema.
     */
    protected void validateTableExists(ExecutionContext execContext, Connection conn, String tableName, 
                                       String messageId) throws ProcedureException, 
                                                                 SQLException {
        boolean retVal = verifyTableExists(execContext, conn, tableName);
        if (!retVal) {
            throw new ProcedureException(buildNLSDisplayMessage(messageId));
        }
    }
    
    /**
     * Returns the end of one processing slice starting at curStartTime, capped at endTime.
     * Intervals 1, 24 and 168 hours map to their length in milliseconds; any other value leaves an
     * offset of 1, so the slice ends at its own start. E.g. start 10:00 with interval 1 gives
     * 10:59:59.999 unless endTime is earlier.
     */
    public Date getEndTimeForInterval(Date curStartTime, Date endTime, int processingInterval) {
        int offset = 1;
        if( processingInterval == 1) {
            offset = 3600000;   
        } else if( processingInterval == 24) {
            offset = 86400000;
        } else if( processingInterval == 168) {
            offset = 604800000;
        }
        Date newEndTime = new Date( curStartTime.getTime() + offset - 1);
        if( endTime.compareTo(newEndTime) > 0) {
            return newEndTime;
        }
        return endTime;
    }

    /**
     * Like getEndTimeForInterval but aligned to calendar boundaries in the default time zone: the
     * end of the start's hour, the end of its day for 24, or the end of the day six days later for
     * 168. E.g. start 10:15 gives 10:59:59.999 for 1 and 23:59:59.999 for 24. Any other interval
     * behaves as hourly. The result is capped at endTime.
     */
    public Date getAdjustedEndTimeForInterval(Date startDate, Date endTime, int processingInterval) {
        Calendar c = new GregorianCalendar();
        c.setTime(startDate);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        if( processingInterval == 24) {
            c.set(Calendar.HOUR_OF_DAY,23);
        } else if( processingInterval == 168) {
            c.add(Calendar.DATE,6);
            c.set(Calendar.HOUR_OF_DAY,23);
        }
        if( endTime.compareTo(c.getTime()) > 0) {
            return c.getTime();
        }
        return endTime;
    }

    /**
     * Earliest metric_time in tableName for this EM id matching clause; null when nothing matches.
     */
    public Date getMinDate(ExecutionContext execContext, Connection conn, 
                           String tableName, String clause) throws ProcedureException {
        return getDate(execContext, conn, tableName, clause, "min");
    }
    
    /**
     * Latest metric_time in tableName for this EM id matching clause; null when nothing matches.
     */
    public Date getMaxDate(ExecutionContext execContext, Connection conn, 
                           String tableName, String clause) throws ProcedureException {
        return getDate(execContext, conn, tableName, clause, "max");
    }
    
    
    /**
     * Runs min or max over metric_time with only em_id bound, so clause must contain no
     * placeholders and must not start with AND, because "AND " is already prefixed. Returns null
     * when the aggregate is not a Timestamp, as with no matching rows. A query error becomes a
     * localized ProcedureException naming the aggregate and table.
     */
    public Date getDate(ExecutionContext execContext, Connection conn, 
                        String tableName, String clause, 
                        String aggrFunction) throws ProcedureException  {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Date date = null;
        String nlsAggrFunction = "";
        String sql = "select "  + aggrFunction + "(metric_time) from " +  tableName + "    where em_id=? AND " + clause;
        try {
            String emId = getEMId(execContext);
            stmt = conn.prepareStatement(sql);
            int bindIndex = 1;
            stmt.setString(bindIndex, emId);
            bindIndex++;
            
            for (rs = stmt.executeQuery(); rs.next();) {
                Object value = rs.getObject(1);
                if(value instanceof Timestamp) {
                   Timestamp ts = (Timestamp)value;
                   date = new Date(ts.getTime());   
                }
            }   
        } catch (SQLException ex) {
            mLogger.severe("getDate for " + aggrFunction + "for table:" + tableName + 
                           ex.getMessage(), new Object[] {});
            if(aggrFunction.equals("min")) {
                nlsAggrFunction = buildNLSDisplayMessage("EXA_ANAL_MIN");
            } else if (aggrFunction.equals("max")) {
                nlsAggrFunction = buildNLSDisplayMessage("EXA_ANAL_MAX");
            }
            throw new ProcedureException( buildNLSDisplayMessage("EXA_ANAL_FAILED_DETERMINE_DATE_RANGE", nlsAggrFunction, tableName) + ":" + ex.getMessage());
        } finally {
           JDBCUtil.close(stmt, rs);
        }
        return date;
    }
    
    /**
     * Fixed start and end bounds on metric_time for callers that bind both timestamps themselves.
     */
    public String generateFullMetricDataDateFilterClause( ) {
        return " AND metric_time>=? AND metric_time<=? ";
    }
    
    /**
     * Resolves a credential given as "owner:name", or as a bare name owned by the current EM user.
     * split takes the first two parts, so "a:b:c" reads as owner a and name b, and ":x" gives an
     * empty owner. A lookup failure is logged and returns null, which getDBConnection turns into
     * an exception.
     */
    private EMCredential getCredential(String ociCredName)
    {
        EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();                        
        String credOwner = "";
        String credName = "";
        try
        {
            if (ociCredName.indexOf(":") != -1) //NOI18N
            {
                String[] credStringArray = ociCredName.split(":"); //NOI18N

                credOwner = credStringArray[0];
                credName  = credStringArray[1];
            }
            else
            {
                credOwner = EMExecutionContext.getExecutionContext().getEMUser();
                credName  = ociCredName;
            }

            String credId = cs.getCredentialId(credOwner, credName);
            EMCredentialReference credRef = cs.getCredentialReference(credId);
            return credRef.getCredential();
        }
        catch(EMCredentialException e)
        {
            mLogger.severe("Error while getting the credentials :" + ociCredName + ":" + e.getMessage(), new Object[]{e});
            return null;
        }                                   
    }
    
    /**
     * Returns the EM id, querying it through the execution context's connection only when nothing
     * is cached yet; an empty result is queried again on the next call. A database error becomes
     * IllegalStateException, which escapes callers such as getRowCount that catch only
     * SQLException.
     */
    public String getEMId(ExecutionContext execContext){
        if( m_emId == null || m_emId.equals("")){
            try {
                m_emId = GefDbUtils.getEMId(execContext.getConnection());
            } catch (SQLException e) {
                mLogger.severe("getEMId SQLException:" + e.getMessage(), new Object[]{});
                throw new IllegalStateException("getEMId failed: " + e.getMessage(), e);
            }
        }
        return m_emId;
    }
}
