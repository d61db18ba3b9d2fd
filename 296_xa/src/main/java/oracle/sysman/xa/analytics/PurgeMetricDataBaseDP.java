/*
 * Deletes one target's metric rows from a given table in bounded time windows, for the purge
 * procedures that subclass it. purgeMetricData builds the target filter and fills a missing start
 * or end from the oldest or newest matching row. It then runs one prepared DELETE again and again,
 * sliding a window of processingInterval from start to end, and reports each further million
 * deleted rows. Subclasses supply the extra SQL clause, the times and the table name. The three
 * option helpers read job variables to decide the purge destination and which historical tables
 * are in scope.
 */
package oracle.sysman.xa.analytics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/*
 * PurgeMetricDataBaseDP : This class encapsulates base Procedure classes for Purge metric data procedures..
*/

public abstract class PurgeMetricDataBaseDP extends ExaAnalyticsBaseDP
{
    // ----------------------
    //  CLASS DATA MEMBERS
    // ----------------------

    // Logger
    private static Logger           mLogger = Logger.getLogger(PurgeMetricDataBaseDP.class.getName());

    // ------------------------------
    // PUBLIC INSTANCE METHODS
    // ------------------------------

    public abstract Object execute(ExecutionContext execContext, Object[] arglist) throws ProcedureException;

    // --------------------------------
    // PROTECTED CONCRETE METHODS
    // --------------------------------

    protected void purgeMetricData(ExecutionContext execContext, Connection conn,
                                   String currentTargetName,
                                   String dateFilterClause, Date startTime, Date endTime,
                                   String purgeTableName, int processingInterval) throws ProcedureException, SQLException
    {
        PreparedStatement stmt  = null;
        ResultSet       rs      = null;
        int             rowCount = -1;
        int             totalDeletedCount=0;
        int             lastProgressVal = 0;
        String          mainFilterClause = "";

        try
        {
            // An empty filter means no target matched, so the method reports no data and returns
            // without the final row-count message; the finally block still closes the statement.
            String targetListFilter = generateTargetFilterClause(execContext, conn,  currentTargetName);
            if (targetListFilter.equals(""))
            {
                displayNLSMessage(execContext, "EXA_ANAL_NO_DATA_FOR_TARGET");
                return;
            }

            // This is the same target filter and extra clause the DELETE uses below, so the
            // min/max lookups scan the same rows apart from the em_id condition.
            mainFilterClause = targetListFilter + getAdditionalClause(execContext);
            if (startTime == null)
            {
                // A null start is taken from the oldest matching row; a null result means the
                // table holds nothing for this target, so there is nothing to purge.
                startTime = getMinDate(execContext, conn,  purgeTableName, mainFilterClause);
                if (startTime == null)
                {
                    displayNLSMessage(execContext, "EXA_ANAL_NO_DATA_FOR_TARGET");
                    return;
                }
            }

            // A null end is filled from the newest row; if the table holds no such rows there is
            // nothing to purge.
            if (endTime == null)
            {
                endTime = getMaxDate(execContext, conn, purgeTableName, mainFilterClause);
                if (endTime == null)
                {
                    displayNLSMessage(execContext, "EXA_ANAL_NO_DATA_FOR_TARGET");
                    return;
                }
            }

            mLogger.info("startTime:" + startTime.toString(), new Object [] { });
            mLogger.info("endTime:" + endTime.toString(), new Object [] { });

            // The incoming dateFilterClause is replaced, so the window bounds are always passed as
            // bind parameters rather than as text in the SQL.
            dateFilterClause = " AND metric_time>=? ";
            dateFilterClause += " AND metric_time<=? ";

            Date    curStartTime = startTime;
            // Only the first window uses the adjusted end; every later window end is computed at
            // the bottom of the loop with getEndTimeForInterval.
            Date    curEndTime = getAdjustedEndTimeForInterval(curStartTime, endTime, processingInterval);
    
            // Run the sql
            String sql =
                    "delete " +
                    " FROM " + purgeTableName +
                    " where em_id=? AND " +
                        targetListFilter +
                        dateFilterClause +
                        getAdditionalClause(execContext);

            // Placeholders are bound in SQL order: em_id, window start, window end. The clause
            // from getAdditionalClause must add no placeholders, because only these three are
            // bound.
            int bindIndex = 1;
            stmt = conn.prepareStatement(sql);

            String emId = getEMId(execContext);
        
	            // The statement is prepared once and rebound on each pass, and each pass deletes
	            // the rows with metric_time inside the inclusive range [curStartTime, curEndTime].
	            // The loop stops once the next window start passes endTime.
	            while (endTime.compareTo(curStartTime) >= 0)
	            {
	                mLogger.finest("Processing time range:" + curStartTime.toString() + " to " + curEndTime.toString());

	                // Bind all the variables for this statement
	                bindIndex = 1;
	                stmt.setString(bindIndex, emId); bindIndex++;

	                stmt.setTimestamp(bindIndex, new java.sql.Timestamp(curStartTime.getTime())); bindIndex++;
	                stmt.setTimestamp(bindIndex, new java.sql.Timestamp(curEndTime.getTime())); bindIndex++;
	        
	                // Execute the statement
	                rowCount = stmt.executeUpdate();
	        
	                totalDeletedCount += rowCount;

	                // The counter advances by at most one per pass. For example, if 2.5 million
	                // rows go in one window, lastProgressVal becomes 1 now and 2 on the next pass
	                // (2 > 1), even if that pass deletes nothing.
	                if (((totalDeletedCount/1000000) >= 1) && ((totalDeletedCount/1000000) > lastProgressVal))
	                {
	                    lastProgressVal++;
	                    mLogger.info("Num of rows deleted so far:" + totalDeletedCount, new Object [] { });

	                    // Display progress.
	                    displayNLSMessage(execContext, "EXA_ANAL_PURGE_PROGRESS",
	                                      2,
	                                      new String[] {String.valueOf(lastProgressVal)});
	                }

	                // Update Date for next purge window.
	                curStartTime = new Date(curEndTime.getTime() + 1);
	                // The next start is one millisecond after the previous end, so the inclusive
	                // bounds of adjacent windows never share a timestamp.
	                curEndTime = getEndTimeForInterval(curStartTime, endTime, processingInterval);
	            }
        }
        catch (Exception e)
        {
            // Any failure, SQLException included, is logged with the table name and rethrown as
            // ProcedureException carrying the original cause.
            mLogger.info("purgeMetricData Exception deleting rows from table:" + purgeTableName + "Exception:" + e.getMessage(), new Object [] { });
            throw new ProcedureException(e.getMessage(), e);
        }
        finally
        {
            // Close everything
            JDBCUtil.close(stmt, rs);
        }

        mLogger.info("purgeMetricData # Rows:" + totalDeletedCount, new Object [] { });

        // This success message is reached only after the loop completes; the early no-data returns
        // and the exceptions skip it.
        displayNLSMessage(execContext, "EXA_ANAL_ROWS_DELETED_SUCCEEDED",
                          new String[] { String.valueOf(totalDeletedCount) } );
    }

    /**
     * Only an exact, case-sensitive match of EM_REPOSITORY counts as the local repository; null or
     * any other value returns false.
     */
    protected boolean isPurgeLocalRepository(ExecutionContext execContext) throws SQLException
    {
        String purgeDestination = extractStringVariable(execContext, "purgeDestination");

        if ((purgeDestination != null) &&
            (purgeDestination.equals("EM_REPOSITORY")))
            return true;

        return false;
    }

    /**
     * With no historicalDataScope set, the raw table is purged by default; otherwise it is purged
     * only when the all or raw option is specified.
     */
    protected boolean isPurgeRawHistoricalTableOption(ExecutionContext execContext) throws SQLException
    {
        String option = extractStringVariable(execContext, "historicalDataScope");
        if ((option == null) || (option.equals("")))
            return true;

        return (isAllHistoricalTableOptionSpecified(execContext) || isRawHistoricalTableOptionSpecified(execContext));
    }

    /**
     * Rollup data is purged only under the all option, unlike the raw table, which an empty scope
     * also includes.
     */
    protected boolean isPurgeRollupHistoricalTableOption(ExecutionContext execContext) throws SQLException
    {
        String option = extractStringVariable(execContext, "historicalDataScope");
        if ((option == null) || (option.equals("")))
            return false;                // Rollup is NOT purged by default

        return (isAllHistoricalTableOptionSpecified(execContext));
    }

    // --------------------------------
    // PROTECTED ABSTRACT METHODS
    // --------------------------------

    protected abstract String getDateFilterClause(ExecutionContext execContext) throws ProcedureException, SQLException;
    /**
     * Subclasses answer these from their own job variables; purgeMetricData itself calls only
     * getAdditionalClause and takes the times and table name as arguments.
     */
    protected abstract Date  getStartTime(ExecutionContext execContext)  throws ProcedureException, SQLException;
    protected abstract Date  getEndTime(ExecutionContext execContext) throws ProcedureException, SQLException;
    protected abstract String getAdditionalClause(ExecutionContext execContext) throws ProcedureException, SQLException;
    protected abstract String getPurgeTableName(ExecutionContext execContext) throws SQLException;
}
