/*
 * Purges forecast metric data for the job's current target. It shows the target name, builds the
 * forecast date filter and opens a connection to the purge destination repository. It then passes
 * the target, filter, forecast start and end dates and the forecast table name to the inherited
 * purgeMetricData. The overrides below supply those forecast-specific values, and
 * getAdditionalClause adds an optional forecast-name condition. Failures are logged and rethrown
 * as ProcedureException, and the connection is closed in finally.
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

public class PurgeForecastMetricDataDP extends PurgeMetricDataBaseDP
{


    private static Logger mLogger = Logger.getLogger(PurgeForecastMetricDataDP.class.getName());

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
            // The filter is built before the connection is opened, so invalid date input fails
            // without opening a connection.
            String dateFilterClause = getDateFilterClause(execContext);

            conn = getPurgeDestRepositoryConnection(execContext);
            // The final argument here is 24. The historical purge passes 1, 24 and 168 for its
            // three tables.
            purgeMetricData(execContext, conn, target.getName(), dateFilterClause, getStartTime(execContext), getEndTime(execContext), getPurgeTableName(execContext), 24);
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
        return generateForecastDateFilterClause(execContext);
    }

    @Override
    protected Date getStartTime(ExecutionContext execContext) throws ProcedureException, SQLException
    {
        return getForecastStartDate(execContext);
    }

    @Override
    protected Date getEndTime(ExecutionContext execContext) throws ProcedureException, SQLException
    {
        return getForecastEndDate(execContext);
    }

    @Override
    protected String getAdditionalClause(ExecutionContext execContext) throws ProcedureException, SQLException
    {
        // A forecast clause X comes back as " AND X", so it can follow an existing condition. A
        // null or empty clause adds nothing.
        String forecastClause = getForecastNameClause(execContext);
        if(forecastClause != null && !forecastClause.equals("")) //$NON-NLS-1$
            return " AND " + forecastClause; //$NON-NLS-1$
        return ""; //$NON-NLS-1$
    }

    @Override
    protected String getPurgeTableName(ExecutionContext execContext) throws SQLException
    {
        // This is the same table that InitializePurgeDP checks for before a forecast purge.
        return "EXADATA_FORECAST_METRIC_DATA"; //$NON-NLS-1$
    }

}
