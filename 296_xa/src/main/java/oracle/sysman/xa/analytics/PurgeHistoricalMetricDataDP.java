/*
 * Purges historical metric data for the job's current target. The raw historical table is always
 * purged. When the scope option is All, the hourly and daily rollup tables are purged too, on a
 * freshly opened connection. All three purges go through the inherited purgeMetricData with the
 * same date filter, and the overrides below supply the historical dates, an empty extra clause and
 * the raw table name. Failures are logged and rethrown as ProcedureException, and the open
 * connection is closed in finally.
 */
package oracle.sysman.xa.analytics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class PurgeHistoricalMetricDataDP extends PurgeMetricDataBaseDP
{


    private static Logger mLogger = Logger.getLogger(PurgeHistoricalMetricDataDP.class.getName());

    @Override
    public Object execute(ExecutionContext execContext, Object[] arglist) throws ProcedureException
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {

            execContext.getExecutionData();
            Target target = execContext.getCurrentTarget();
            displayNLSMessage(execContext, "EXA_ANAL_PURGING_TARGET_NAME", new String[] {target.getName()});
            // One filter clause is built here and reused for the raw table and both rollup tables.
            String dateFilterClause = getDateFilterClause(execContext);

            conn = getPurgeDestRepositoryConnection(execContext);
            displayNLSMessage(execContext, "EXA_ANAL_PURGING_METRIC_DATA");
            // The raw table is purged first, with 1 as the final argument.
            purgeMetricData(execContext, conn, target.getName(), dateFilterClause, getStartTime(execContext), getEndTime(execContext), getPurgeTableName(execContext), 1);


            // The first connection is closed and a new one opened. Both rollup purges share the
            // new connection, which the finally block closes.
            if (isAllHistoricalTableOptionSpecified(execContext)){
            //purgeRollupData
                JDBCUtil.close(conn);
                conn = getPurgeDestRepositoryConnection(execContext);
                String hourlyTableName = "HOURLY_HIST_ROLLUP_METRIC_DATA"; //$NON-NLS-1$
                String dailyTableName = "DAILY_HIST_ROLLUP_METRIC_DATA"; //$NON-NLS-1$
                displayNLSMessage(execContext, "EXA_ANAL_PURGING_HOURLY_ROLLUP_DATA");
                // Start and end dates are read again from the context on each call. The hourly
                // table gets 24 as the final argument and the daily table gets 168.
                purgeMetricData(execContext, conn, target.getName(), dateFilterClause, getStartTime(execContext), getEndTime(execContext), hourlyTableName, 24);
                displayNLSMessage(execContext, "EXA_ANAL_PURGING_DAILY_ROLLUP_DATA");
                purgeMetricData(execContext, conn, target.getName(), dateFilterClause, getStartTime(execContext), getEndTime(execContext), dailyTableName, 168);
            }


        }
        catch (Exception e)
        {
            mLogger.severe("Purge Failed. Exception:"+e.getMessage(), new Object[] {});
            throw new ProcedureException(e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(stmt,rs);
            JDBCUtil.close(conn);
        }

        return null;
    }

    @Override
    protected String getDateFilterClause(ExecutionContext execContext) throws ProcedureException, SQLException
    {
        return generateHistoricalDateFilterClause(execContext);
    }

    @Override
    protected Date getStartTime(ExecutionContext execContext) throws ProcedureException, SQLException
    {
        return getHistoricalStartDate(execContext);
    }

    @Override
    protected Date getEndTime(ExecutionContext execContext) throws ProcedureException, SQLException
    {
        return getHistoricalEndDate(execContext);
    }

    @Override
    protected String getAdditionalClause(ExecutionContext execContext) throws ProcedureException, SQLException
    {
        // Historical purges add no extra condition beyond the date filter.
        return ""; //$NON-NLS-1$
    }

    @Override
    protected String getPurgeTableName(ExecutionContext execContext) throws SQLException
    {
        // This is the raw table that InitializePurgeDP always checks exists before a historical
        // purge.
        return "EXADATA_HISTORICAL_METRIC_DATA"; //$NON-NLS-1$
    }

}
