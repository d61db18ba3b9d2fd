/*
 * Checks a purge job's inputs before any data is removed. It opens a connection to the purge
 * destination repository, requires an EM id and builds the list of oracle_dbmachine targets, then
 * checks the requested target type. It then checks the data type and, for historical and forecast
 * purges alike, the scope option, that the needed tables exist and that the date ranges are valid.
 * Any Throwable is logged and rethrown as a ProcedureException, the connection is closed in the
 * finally block on every path, and the method returns null.
 */
package oracle.sysman.xa.analytics;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class InitializePurgeDP extends ExaAnalyticsBaseDP
{

    private static Logger mLogger = Logger.getLogger(InitializePurgeDP.class.getName());

    @Override
    public Object execute(ExecutionContext execContext, Object[] arglist) throws ProcedureException
    {
        // Declared outside the try so the finally block can close whatever connection was opened,
        // even when a later check throws.
        Connection conn = null;
        try
        {
            String msg = ""; //$NON-NLS-1$

            // Input parameters are shown first, so they appear in the job output even when a later
            // validation step aborts the job.
            displayOverriddenInputParameters(execContext);

            // Check db connectivity
            displayNLSMessage(execContext, "EXA_ANAL_TESTING_DB_CONNECTIVITY"); //$NON-NLS-1$
            // If the connection cannot be obtained, the exception skips the success message and
            // goes straight to the catch block.
            conn = getPurgeDestRepositoryConnection(execContext);
            displayNLSMessage(execContext, "EXA_ANAL_SUCCEEDED"); //$NON-NLS-1$
            displayNewline(execContext);

            displayNLSMessage(execContext, "EXA_ANAL_VERIFYING_PURGE_DEST_REPOSITORY_SCHEMA_EXISTS"); //$NON-NLS-1$
            displayNLSMessage(execContext, "EXA_ANAL_SUCCEEDED"); //$NON-NLS-1$
            displayNewline(execContext);

            // get EMId
            String emId = getEMId(execContext);
            // A null and an empty EM id are both rejected, and this happens before any target
            // analysis is done.
            if ((emId == null) || emId.equals(""))
            { //$NON-NLS-1$
                throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_EMID_NOT_AVAILABLE")); //$NON-NLS-1$
            }

            displayNLSMessage(execContext, "EXA_ANAL_ANALYZING_APPLICABLE_TARGETS"); //$NON-NLS-1$
            // Targets are always gathered for oracle_dbmachine, whatever targetType holds, because
            // that variable is read only afterwards.
            List<String> validTargetList =
                generateValidTargetList(execContext, conn, "oracle_dbmachine"); //$NON-NLS-1$
            List<Target> targetList = generateTargetInfo(execContext, validTargetList);

            String targetType = extractStringVariable(execContext, "targetType"); //$NON-NLS-1$
            // The comparison lowercases the input, so "Oracle_DBMachine" passes while "host" is
            // rejected with a message naming "host". A null or empty value falls to the next
            // branch and is treated as oracle_dbmachine.
            if (targetType != null && !targetType.equals("") && !targetType.toLowerCase().equals("oracle_dbmachine")) //$NON-NLS-1$
            {
                msg =
                    buildNLSDisplayMessage("EXA_ANAL_UNSUPPORTED_TARGET_TYPE", targetType) + //$NON-NLS-1$
                    buildDisplayMessage(""); //$NON-NLS-1$
                throw new ProcedureException(msg);
            }
            else if( targetType == null || targetType.equals("") ) {
                targetType = "oracle_dbmachine";
            }
            // Shows the number of targets and then each target name on its own line.
            displayNLSMessage(execContext, "EXA_ANAL_PURGE_TARGETLIST_SUCCEEDED", new String[] {
                              String.valueOf(targetList.size()) }); //$NON-NLS-1$
            // Builds a quoted, comma-separated list of names. A comma goes before every entry
            // except the first, so targets a and b give 'a','b'.
            String validTargetsStr = "";
            for (int i = 0; i < targetList.size(); i++)
            {
                displayMessage(execContext, targetList.get(i).getName());
                if (i != 0)
                    validTargetsStr += ","; //$NON-NLS-1$
                validTargetsStr += "'" + targetList.get(i).getName() + "'";
            }
            displayNewline(execContext);


            // Validate the dataType parameter - this parameter can be Empty/null , "Historical" or "Forecast"
            validateDataType(execContext);

            // If purging historical data, then validate purge dataset option and make sure the repository
            // tables exist
            if (isPurgeHistorical(execContext))
            {

                // Validate purge options - this parameter can be "RawHistoricalTable" or "All"
                validatePurgeHistoricalTableOptions(execContext);

                // Check that the tables exist
                validateTableExists(execContext, conn, "EXADATA_HISTORICAL_METRIC_DATA", "EXA_ANAL_RAW_HISTORICAL_TABLE_DOESNOT_EXIST_PURGE_DEST");
                // For a historical purge the raw table is always checked. The two rollup tables
                // are checked only when the scope option is All.
                if (isAllRollupHistoricalTableOptionSpecified(execContext))
                {
                    validateTableExists(execContext, conn, "HOURLY_HIST_ROLLUP_METRIC_DATA", "EXA_ANAL_HOURLY_ROLLUP_TABLE_DOESNOT_EXIST_PURGE_DEST");
                    validateTableExists(execContext, conn, "DAILY_HIST_ROLLUP_METRIC_DATA", "EXA_ANAL_DAILY_ROLLUP_TABLE_DOESNOT_EXIST_PURGE_DEST");
                }

                // Get the start/end dates for historical data
                Date histStartDate = validateDate(execContext, "historicalDataStartDate", mResourceBundle.getString("EXA_ANAL_PURGE_HISTORICAL_START_DATE")); //$NON-NLS-1$ //$NON-NLS-2$
                // Each date is read and checked on its own, with its display label. The pair is
                // then passed to validateHigherEndDate under the same labels, so the messages name
                // the fields the user filled in.
                Date histEndDate = validateDate(execContext, "historicalDataEndDate", mResourceBundle.getString("EXA_ANAL_PURGE_HISTORICAL_END_DATE")); //$NON-NLS-1$ //$NON-NLS-2$

                // Validate the start/end dates for historical data
                validateHigherEndDate(histStartDate, histEndDate, mResourceBundle.getString("EXA_ANAL_PURGE_HISTORICAL_START_DATE"), //$NON-NLS-1$
                                      mResourceBundle.getString("EXA_ANAL_PURGE_HISTORICAL_END_DATE")); //$NON-NLS-1$
            }

            // If purging forecast data, then make sure the repository tables exist
            if (isPurgeForecast(execContext))
            {

                // Check that the table exists
                validateTableExists(execContext, conn, "EXADATA_FORECAST_METRIC_DATA", "EXA_ANAL_FORECAST_TABLE_DOESNOT_EXIST_PURGE_DEST");

                // Get the start/end dates for forecast data
                Date forecastStartDate = validateDate(execContext, "forecastDataStartDate", mResourceBundle.getString("EXA_ANAL_PURGE_FORECAST_START_DATE")); //$NON-NLS-1$ //$NON-NLS-2$
                Date forecastEndDate = validateDate(execContext, "forecastDataEndDate", mResourceBundle.getString("EXA_ANAL_PURGE_FORECAST_END_DATE")); //$NON-NLS-1$ //$NON-NLS-2$

                // Validate the start/end dates for forecast data
                validateHigherEndDate(forecastStartDate, forecastEndDate, mResourceBundle.getString("EXA_ANAL_PURGE_FORECAST_START_DATE"), //$NON-NLS-1$
                                      mResourceBundle.getString("EXA_ANAL_PURGE_FORECAST_END_DATE")); //$NON-NLS-1$
            }
        }
        catch (Throwable ex)
        {
            // Catching Throwable turns runtime errors into a ProcedureException as well, and the
            // original is kept as the cause.
            mLogger.severe(ex.getMessage(), ex);
            throw new ProcedureException(ex.getMessage(), ex);
        }
        finally
        {
            JDBCUtil.close(conn);
        }
        return null;
    }

    @Override
    protected void displayOverriddenInputParameters(ExecutionContext execContext) throws SQLException
    {
        // The base class parameters come first, then the purge-specific ones, with one blank line
        // closing the block.
        super.displayOverriddenInputParameters(execContext);
        displayOverriddenInputParameters(execContext, "dataType");

        // display purge destination repository information
        displayOverriddenInputParameters(execContext, "purgeDestRepositoryTargetName");
        displayOverriddenInputParameters(execContext, "purgeDestRepositoryTargetType");
        displayOverriddenInputParameters(execContext, "purgeDestRepositoryTargetCredential");
        displayNewline(execContext);
    }

    /**
     * A null or empty historicalDataScope is accepted as it is. Any other value must match the raw
     * or the all option as judged by the two helper checks, or the job fails with a message naming
     * the rejected value.
     */
    protected void validatePurgeHistoricalTableOptions(ExecutionContext execContext) throws SQLException, ProcedureException
    {
        String option = extractStringVariable(execContext, "historicalDataScope");
        if ((option == null) || option.equals(""))
        {
            return;
        }

        if (!isRawHistoricalTableOptionSpecified(execContext) && !isAllHistoricalTableOptionSpecified(execContext))
        { // 'RawHistoricalTable'
            // or
            // 'All'

            throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_UNSUPPORTED_HISTORICAL_TABLE_OPTION_FOR_PURGE", option));
        }
    }
}
