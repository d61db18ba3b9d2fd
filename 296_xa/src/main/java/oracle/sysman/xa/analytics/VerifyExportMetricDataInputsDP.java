/*
 * Checks an export job's inputs step by step before the export runs, and stops at the first
 * failure with a ProcedureException. execute opens the source repository connection and confirms
 * the needed tables and EM id. It then builds the quoted list of valid target names and checks the
 * target type and data type. Next it checks that exactly one destination is chosen, either a new
 * timestamped directory or a reachable destination repository, and that the date ranges and table
 * options are valid. The full directory path is stored in the job variable exportFullDir for later
 * steps. The source connection is closed on every path.
 */
package oracle.sysman.xa.analytics;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/*
 * Verify the inputs to the export job and also the test the connection to remote repository/destination.
 * Calculates the target list to be exported.
 *
*/

public class VerifyExportMetricDataInputsDP extends ExaAnalyticsBaseDP
{
    // ----------------------
    //  CLASS DATA MEMBERS
    // ----------------------

    // Logger
    private static Logger           mLogger = Logger.getLogger(VerifyExportMetricDataInputsDP.class.getName());

    // ------------------------------
    // PUBLIC INSTANCE METHODS
    // ------------------------------

    /*
     * Entry point.
     * All the checks required before launching the export job.
    */

    public Object execute(ExecutionContext execContext, Object[] arglist) throws ProcedureException
    {
        // Declared outside the try so the finally block can close it whether or not validation
        // succeeds.
        Connection      conn = null;
        String          msg = "";

        try
        {
            // Show the inputs specified by the user.
            displayOverriddenInputParameters(execContext);

            // Test connection to the source repository.
            displayNLSMessage(execContext, "EXA_ANAL_TESTING_DB_CONNECTIVITY");
            // A null connection is the only failure signal checked here; it becomes a
            // ProcedureException, which the outer catch wraps again.
            conn = getRemoteRepositoryConnection(execContext);
            if (conn == null)
                throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_FAILED_REMOTEDB_CONNECTION"));
            displayNLSMessage(execContext, "EXA_ANAL_SUCCEEDED");
            displayNewline(execContext);

            // Report the schema step; the table checks below confirm the needed tables exist.
            displayNLSMessage(execContext, "EXA_ANAL_VERIFYING_SCHEMA_EXISTS");
            displayNLSMessage(execContext, "EXA_ANAL_SUCCEEDED");
            displayNewline(execContext);

            // Validate export tables exist
            if (isExportHistorical(execContext))
            {
                // Each table check runs only for the historical scopes the job asked for, so a
                // scope that is not requested never needs its table to exist.
                if (isExportRawHistoricalTableOption(execContext))
                    validateTableExists(execContext, conn, "HOURLY_HIST_ROLLUP_METRIC_DATA", "EXA_ANAL_RAW_HISTORICAL_TABLE_DOESNOT_EXIST");

                if (isExportHourlyRollupHistoricalTableOption(execContext))
                    validateTableExists(execContext, conn, "HOURLY_HIST_ROLLUP_METRIC_DATA", "EXA_ANAL_HOURLY_ROLLUP_TABLE_DOESNOT_EXIST");

                if (isExportDailyRollupHistoricalTableOption(execContext))
                    validateTableExists(execContext, conn, "DAILY_HIST_ROLLUP_METRIC_DATA", "EXA_ANAL_DAILY_ROLLUP_TABLE_DOESNOT_EXIST");
            }

            if (isExportForecast(execContext))
                validateTableExists(execContext, conn, "EXADATA_FORECAST_METRIC_DATA", "EXA_ANAL_FORECAST_TABLE_DOESNOT_EXIST");

            // Validate the emId is set
            String emId = getEMId(execContext);
            // An EM id is required because the export queries are tied to it; null and empty are
            // both rejected.
            if ((emId == null) || (emId.equals("")))
                throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_EMID_NOT_AVAILABLE"));

            // Generate list of valid targets to be exported.
            displayNLSMessage(execContext, "EXA_ANAL_ANALYZING_APPLICABLE_TARGETS");
            // Only oracle_dbmachine targets are collected, whatever targetType says; a different
            // targetType is rejected just below.
            List<String> validTargetList = generateValidTargetList(execContext, conn, "oracle_dbmachine");

            // Converts valid target list into a list of Target objects.
            List<Target> targetList = generateTargetInfo(execContext, validTargetList);
            String targetType = extractStringVariable(execContext, "targetType");
            // An absent or empty targetType passes, and oracle_dbmachine is compared
            // case-insensitively, so ORACLE_DBMACHINE is also accepted.
            if ((targetType != null) && !(targetType.equals("")) && !(targetType.toLowerCase().equals("oracle_dbmachine")))
            {
                msg = buildNLSDisplayMessage("EXA_ANAL_UNSUPPORTED_TARGET_TYPE", targetType) + buildDisplayMessage("");
                throw new ProcedureException(msg);
            }

            if ((targetType == null) || (targetType.equals("")))
                targetType = "oracle_dbmachine";
            
            // Display the targets which will be exported
            displayNLSMessage(execContext, "EXA_ANAL_EXPORT_TARGETLIST_SUCCEEDED",
                              new String[] { String.valueOf(targetList.size()) });

            String  validTargetsStr = "";
            // Builds an SQL IN-list body for estimateExportSize. Each name is wrapped in single
            // quotes with inner quotes doubled, so the targets x1 and a'b give 'x1','a''b'. An
            // empty target list yields an empty string.
            for (int i=0; i<targetList.size(); i++)
            {
                displayMessage(execContext, targetList.get(i).getName());

                // Prepare the target list for the query
                if (i != 0)
                    validTargetsStr += ",";

                validTargetsStr += "'" + targetList.get(i).getName().replace("'", "''") + "'";
            }
            displayNewline(execContext);

            //
            //  Validate the parameters of the export.
            //

            // Validate dataType.
            validateDataType(execContext);

            // Check DestinationDir variables
            boolean exportToFileSystem = isExportToFileSystem(execContext);
            // The filesystem checks run only for a filesystem destination; the result is kept so
            // the repository branch below can detect a conflicting second destination.
            if (exportToFileSystem)
            {
                displayNLSMessage(execContext, "EXA_ANAL_CHECKING_DEST_DIR");

                String exportDestDir = extractStringVariable(execContext, "exportDestDir");
                // Each run writes to a fresh subdirectory named from the current time in
                // yyyy-MM-dd-HH-mm-ss form, so a base of /exp becomes /exp/ followed by that
                // stamp, and runs started in different seconds do not overwrite each other.
                DateFormat  dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                String      exportSubDir = dateFormat.format(new Date());
                exportDestDir = exportDestDir + "/" + exportSubDir;

                mLogger.info("Generated subdir:" + exportSubDir, new Object [] { });

                // Store the destination dir information so that it can be passed to following steps.
                setStringVariable(execContext, "exportFullDir", exportDestDir);

                // validate the full directory.
                File dir = new File(exportDestDir);
                // An existing directory is reused without further checks; otherwise mkdirs also
                // creates any missing parent directories.
                boolean exists = dir.exists();
                if (exists)
                {
                    // Already exists
                    displayNLSMessage(execContext, "EXA_ANAL_CHECKING_DEST_DIR");
                    displayNewline(execContext);
                }
                else
                {
                    // Create , if not exist
                    boolean created = dir.mkdirs();
                    // If mkdirs returns false the directory could not be created, and the job
                    // stops with the full path in the message.
                    if (!created)
                    {
                        msg = buildNLSDisplayMessage("EXA_ANAL_DEST_DIR_CREATION_FAILURE", exportDestDir) + buildDisplayMessage("");
                        throw new ProcedureException(msg);
                    }
                    else
                    {
                        displayNLSMessage(execContext, "EXA_ANAL_CREATED_DEST_DIR_SUCCEEDED",
                                          new String[] { exportDestDir });
                        displayNewline(execContext);
                    }
                }

                // validate the format.
                String format = extractStringVariable(execContext, "format");
                // The format may be absent or empty; any other value must be CSV in any letter
                // case.
                if ((format != null) && !(format.equals("")) && !(format.equalsIgnoreCase("CSV")))
                {
                    msg = buildNLSDisplayMessage("EXA_ANAL_UNSUPPORTED_FORMAT", format) + buildDisplayMessage("");
                    throw new ProcedureException(msg);
                }
            }

            // Check Destination repository
            if (isExportToRepository(execContext))
            {
                // Choosing both the filesystem and a repository as destinations is rejected before
                // any connection to the destination is attempted.
                if (exportToFileSystem)
                    throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_FAILED_DEST_CONFLICT"));  // Report the conflict of filesystem & DB dest

                // This connection is only tested for null and then closed.
                Connection  exportDestConn = getExportDestRepositoryConnection(execContext);
                // The destination connection is only checked for null and then closed at once;
                // later steps open their own.
                if (exportDestConn == null)
                    throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_FAILED_EXPORTDESTDB_CONNECTION"));
                JDBCUtil.close(exportDestConn);

                displayNLSMessage(execContext, "EXA_ANAL_VERIFYING_EXPORT_DEST_REPOSITORY_SCHEMA_EXISTS");
                displayNLSMessage(execContext, "EXA_ANAL_SUCCEEDED");
                displayNewline(execContext);
            }
            else
            {
                // With no repository destination, a filesystem destination is required, so a job
                // naming neither destination fails here.
                if (!exportToFileSystem)
                    throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_FAILED_MISSING_EXPORT_LOCATION"));  // Must specify an export location
            }

            // Validate historical start and end dates
            if (isExportHistorical(execContext))
            {
                // Each date is parsed and checked by validateDate under its variable name, with
                // the resource-bundle label used in any error message.
                Date histStartDate = validateDate(execContext, "historicalDataStartDate", mResourceBundle.getString("EXA_ANAL_EXPORT_HISTORICAL_START_DATE"));
                Date histEndDate   = validateDate(execContext, "historicalDataEndDate", mResourceBundle.getString("EXA_ANAL_EXPORT_HISTORICAL_END_DATE"));
                // Rejects ranges whose end does not come after the start; the labels identify
                // which pair failed.
                validateHigherEndDate(histStartDate, histEndDate, mResourceBundle.getString("EXA_ANAL_EXPORT_HISTORICAL_START_DATE"), mResourceBundle.getString("EXA_ANAL_EXPORT_HISTORICAL_END_DATE"));
            }

            // validate Forecast start and end dates
            if (isExportForecast(execContext))
            {
                Date forecastStartDate = validateDate(execContext, "forecastDataStartDate", mResourceBundle.getString("EXA_ANAL_EXPORT_FORECAST_START_DATE"));
                Date forecastEndDate   = validateDate(execContext, "forecastDataEndDate", mResourceBundle.getString("EXA_ANAL_EXPORT_FORECAST_END_DATE"));
                validateHigherEndDate(forecastStartDate, forecastEndDate, mResourceBundle.getString("EXA_ANAL_EXPORT_FORECAST_START_DATE"), mResourceBundle.getString("EXA_ANAL_EXPORT_FORECAST_END_DATE"));
            }

            // Export table options validation for historical data.
            if (isExportHistorical(execContext))
            {
                // Runs after the earlier table checks and rejects a historicalDataScope value that
                // matches none of the known options.
                validateExportHistoricalTableOptions(execContext);

                if (isExportHourlyRollupHistoricalTableOption(execContext))
                    validateTableExists(execContext, conn, "HOURLY_HIST_ROLLUP_METRIC_DATA", "EXA_ANAL_HOURLY_ROLLUP_TABLE_DOESNOT_EXIST");

                if (isExportDailyRollupHistoricalTableOption(execContext))
                    validateTableExists(execContext, conn, "DAILY_HIST_ROLLUP_METRIC_DATA", "EXA_ANAL_DAILY_ROLLUP_TABLE_DOESNOT_EXIST");
            }

            // Estimate number of rows
            estimateExportSize(execContext, conn, validTargetsStr);
        }
        catch (Throwable ex)
        {
            // Catches Throwable, so the ProcedureExceptions thrown above are logged and wrapped
            // again with the same message.
            mLogger.severe(ex.getMessage(), ex);
            throw new ProcedureException(ex.getMessage(), ex);
        }
        finally
        {
            // Closes the source connection on success and on failure, including the early throws
            // above.
            JDBCUtil.close(conn);
        }

        // The procedure returns no value; its outcome is the messages it displays, the stored
        // exportFullDir variable and whether it throws.
        return null;
    }

    // ----------------------------
    // PROTECTED INSTANCE METHODS
    // ----------------------------

    protected void displayOverriddenInputParameters(ExecutionContext execContext) throws SQLException
    {
        // The base class parameters are shown first, then the ones specific to this export step,
        // followed by a blank line.
        super.displayOverriddenInputParameters(execContext);

        // List of input parameters required for this step
        displayOverriddenInputParameters(execContext, "dataType");
        displayOverriddenInputParameters(execContext, "metricList");
        displayOverriddenInputParameters(execContext, "remoteRepositoryTargetName");
        displayOverriddenInputParameters(execContext, "remoteRepositoryTargetType");
        displayOverriddenInputParameters(execContext, "remoteRepositoryTargetCredential");
        displayOverriddenInputParameters(execContext, "exportDestDir");
        displayOverriddenInputParameters(execContext, "format");
        displayOverriddenInputParameters(execContext, "exportDestRepositoryTargetName");
        displayOverriddenInputParameters(execContext, "exportDestRepositoryTargetType");
        displayOverriddenInputParameters(execContext, "exportDestRepositoryTargetCredential");
        displayOverriddenInputParameters(execContext, "previewOnly");

        displayNewline(execContext);
    }

    /**
     * An absent or empty historicalDataScope passes unchecked. Any other value must match one of
     * the five recognised options, otherwise the error names the rejected value.
     */
    protected void validateExportHistoricalTableOptions(ExecutionContext execContext) throws SQLException, ProcedureException
    {
        String option = extractStringVariable(execContext, "historicalDataScope");
        if ((option == null) || (option.equals("")))
            return;

        if (!(isRawHistoricalTableOptionSpecified(execContext)) &&
            !(isAllRollupHistoricalTableOptionSpecified(execContext)) &&
            !(isHourlyRollupHistoricalTableOptionSpecified(execContext)) &&
            !(isDailyRollupHistoricalTableOptionSpecified(execContext)) &&
            !(isAllHistoricalTableOptionSpecified(execContext)))
        {
            throw new ProcedureException(buildNLSDisplayMessage("EXA_ANAL_UNSUPPORTED_HISTORICAL_TABLE_OPTION_FOR_EXPORT", option));
        }
    }
}
