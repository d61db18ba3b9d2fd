/*
 * Reads the analytics warehouse's current per-table retention settings, checks the requested new
 * retention values from the job parameters, and registers each accepted value through a warehouse
 * stored procedure, writing progress to the job log. executeCommand drives the run:
 * getDbConnection resolves the warehouse connection (analytics id, then warehouse info, then
 * credential), and the current settings and requested values are printed. Every requested value is
 * validated before any table is changed; updates follow, and the stored settings are printed
 * again. Index i of the parallel static arrays links one parameter name to its message keys, table
 * and minimum days. The resource bundle is a static field that each run reloads for the client
 * locale.
 */
package oracle.sysman.xa.analytics;

import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil;
import oracle.sysman.emInternalSDK.db.conn.InvalidArgumentException;
import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefWarehouseInfo;
import oracle.sysman.emInternalSDK.db.gef.pojo.util.GefDbUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * The job framework calls executeCommand; the class keeps no per-instance state, only static
 * constants, the logger and the bundle.
 */
public class ExaWHAutoPurgeSettingsJob implements CommandExecutor {
  private static Logger mLogger = Logger.getLogger(ExaWHAutoPurgeSettingsJob.class);
  /**
   * Shared by every instance; set by initResourceBundle at the start of each run and loaded lazily
   * by buildNLSDisplayMessage if still null.
   */
  private static ResourceBundle mResourceBundle = null;

  public static final String NEWLINE = "\n";
  public static final String INDENT = "    ";
  public static final String EXADATA_HISTORICAL_METRIC_DATA = "EXADATA_HISTORICAL_METRIC_DATA";
  public static final String HOURLY_HIST_ROLLUP_METRIC_DATA = "HOURLY_HIST_ROLLUP_METRIC_DATA";
  public static final String DAILY_HIST_ROLLUP_METRIC_DATA = "DAILY_HIST_ROLLUP_METRIC_DATA";
  public static final String EXADATA_ANALYTICS_LOG_MESSAGES = "EXADATA_ANALYTICS_LOG_MESSAGES";

  public static final String FINE_GRAINED_RETENTION_DAYS_PARAMETER = "fineGrainedDataRetentionInDays";
  public static final String HOURLY_ROLLUP_RETENTION_DAYS_PARAMETER = "hourlyRollupDataRetentionInDays";
  public static final String DAILY_ROLLUP_RETENTION_DAYS_PARAMETER = "dailyRollupDataRetentionInDays";
  public static final String DIAGNOSTIC_DATA_RETENTION_DAYS_PARAMETER = "diagnosticDataRetentionInDays";

  /**
   * These arrays are parallel and read by the same index, so a new retention category needs an
   * entry at the same position in all five. For example, index 1 ties
   * hourlyRollupDataRetentionInDays to HOURLY_HIST_ROLLUP_METRIC_DATA with a minimum of 395 days.
   */
  public static final String[] retentionParameterNamesArray = new String[] { FINE_GRAINED_RETENTION_DAYS_PARAMETER, HOURLY_ROLLUP_RETENTION_DAYS_PARAMETER, DAILY_ROLLUP_RETENTION_DAYS_PARAMETER, DIAGNOSTIC_DATA_RETENTION_DAYS_PARAMETER };

  public static final String[] retentionParameterNLSDescArray = new String[] { "EXAWH_AUTOPURGE_RETENTION_SETTING_FINEGRAINED_DATA", "EXAWH_AUTOPURGE_RETENTION_SETTING_HOURLY_ROLLUP_DATA", "EXAWH_AUTOPURGE_RETENTION_SETTING_DAILY_ROLLUP_DATA",
      "EXAWH_AUTOPURGE_RETENTION_SETTING_DIAGNOSTIC_DATA" };

  public static final String[] retentionParameterNLSDescArrayCap = new String[] { "EXAWH_AUTOPURGE_RETENTION_SETTING_FINEGRAINED_DATA_CAP", "EXAWH_AUTOPURGE_RETENTION_SETTING_HOURLY_ROLLUP_DATA_CAP",
      "EXAWH_AUTOPURGE_RETENTION_SETTING_DAILY_ROLLUP_DATA_CAP", "EXAWH_AUTOPURGE_RETENTION_SETTING_DIAGNOSTIC_DATA_CAP" };

  public static final String[] retentionTablesArray = new String[] { EXADATA_HISTORICAL_METRIC_DATA, HOURLY_HIST_ROLLUP_METRIC_DATA, DAILY_HIST_ROLLUP_METRIC_DATA, EXADATA_ANALYTICS_LOG_MESSAGES };

  /**
   * Minimums in days by index: 30, 395, 395 and 60; a smaller value fails validation.
   */
  public static final int[] minimumRetentionInDaysArray = new int[] {30, 365+30, 365+30, 60};

  private static final String OVERRIDE_AUTOPURGE_SETTING = "begin OCI_PARTITION_MANAGEMENT.REGISTER_TABLE(?, ?); end;";
  /**
   * Only tables with a non-null retention come back, so a table without a setting is left out of
   * both summaries.
   */
  private final static String LATEST_RETENTION_SETTINGS = "SELECT table_name, retention_days FROM OCI_RECOMPRESS_TABLES WHERE retention_days IS NOT NULL";

  /**
   * Returns {5, 5} when every step succeeded and {4, 4} otherwise; failures are reported through
   * the job log rather than thrown.
   */
  public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager) {
    Connection whConn = null;
    boolean succeeded = true;
    boolean toUpdate = false;
    boolean retentionUpdated = false;
    String[] output = new String[1];
    // Reloaded on every run so messages follow the current client locale.
    initResourceBundle();

    CallableStatement cs = null;
    try {
      Connection repos = manager.getContextConnection();
      whConn = getDbConnection(repos);

      //need to get the running warehouse and show the current retention settings
      mLogger.info("getRemoteRepositoryConnection:" + whConn, new Object[] {});
      // getDbConnection returns null when the analytics id, warehouse info or credential is
      // missing; this exception goes to the outer catch, which logs a generic error and marks the
      // run failed.
      if (whConn == null) {
        throw new RuntimeException(buildNLSDisplayMessage("EXAWH_AUTOPURGE_WHCONN_NOT_AVAILABLE"));
      }

      //display existing retention setting
      Map<String,Integer> latestRetentionSettings = getLatestRetentionSettings(whConn);
      String retentionSettingsSummary = buildLatestRetentionSettingInfo(latestRetentionSettings, true);
      writeMsgToJobLog(manager, retentionSettingsSummary);

      //display the new values being set
      String newSettingSummary = displayNewSettings(commandParameters,manager, whConn);
      // An empty summary means no retention parameter was supplied, so validation and updates are
      // skipped and the run ends with the not-overridden message.
      if (newSettingSummary != null && !newSettingSummary.equals("")) {
        writeMsgToJobLog(manager, newSettingSummary);

        //now start validation
        writeMsgToJobLog(manager, buildNLSDisplayMessage("EXAWH_AUTOPURGE_VALIDATING_MESSAGE"));

        //validate first
        for (int i = 0; i < retentionParameterNamesArray.length; i++) {
          // First pass: each failure is caught and logged per parameter, so all invalid values are
          // reported in one run before any table is touched.
          String retentionInDaysStr =
              CommandHelper.getStringParam(commandParameters, retentionParameterNamesArray[i], output);

          try {
            int retentionInDays = validateParameter(manager,retentionInDaysStr, minimumRetentionInDaysArray[i], retentionParameterNLSDescArray[i]);

          // -1 marks an absent value; one supplied value is enough to request an update.
          if (retentionInDays > -1) {
            toUpdate = true;
          }
          } catch (Exception ex) {
                writeMsgToJobLog(manager, ex.getMessage());
                mLogger.severe(ex.getMessage(), new Object[] {});
            succeeded = false;
          }
        }
        if (!succeeded) {
          writeMsgToJobLog(manager, buildNLSDisplayMessage("EXAWH_AUTOPURGE_SET_RETENTION_FAILURE_MESSAGE"));
        }
        // A single invalid value blocks every update, including the valid ones.
        if (toUpdate && succeeded) {
          writeMsgToJobLog(manager, buildNLSDisplayMessage("EXAWH_AUTOPURGE_UPDATING_MESSAGE"));

          for (int i = 0; i < retentionParameterNamesArray.length; i++) {
            String retentionInDaysStr =
                CommandHelper.getStringParam(commandParameters, retentionParameterNamesArray[i], output);
            // Second pass with a null manager, so no validation messages are repeated; the same
            // inputs already passed the first pass, so this call returns the parsed value or -1.
            int retentionInDays = validateParameter(null, retentionInDaysStr, minimumRetentionInDaysArray[i],retentionParameterNLSDescArray[i]);

            if (retentionInDays != -1) {
              try {
                mLogger.info(" Setting retentionInDays for :" + retentionParameterNamesArray[i] + " to "
                    + retentionInDays, new Object[] {});
                // Set before the call, so a failed update still counts as attempted and the final
                // message reports failure instead of not-overridden.
                retentionUpdated = true;
              setTableRetention(whConn, retentionTablesArray[i], retentionInDays);
            } catch (Exception e) {
              // A failure on one table does not stop the loop; later tables are still updated.
              succeeded = false;
              writeMsgToJobLog(manager,
                  buildNLSDisplayMessage("EXAWH_AUTOPURGE_UPDATE_FAILED_MESSAGE", retentionParameterNamesArray[i],
                      e.getMessage()));
              mLogger.severe("Failed to set retention for " + retentionParameterNamesArray[i] + ":" + e.getMessage(),
                  new Object[] {});
            }
            }
          }
        }
      }
      if (retentionUpdated && succeeded) {
        writeMsgToJobLog(manager, buildNLSDisplayMessage("EXAWH_AUTOPURGE_UPDATE_DONE_MESSAGE"));

        //display updated retention setting
        latestRetentionSettings = getLatestRetentionSettings(whConn);
        retentionSettingsSummary = buildLatestRetentionSettingInfo(latestRetentionSettings, false);
        writeMsgToJobLog(manager, retentionSettingsSummary);
      }
      mLogger.info("Completed", new Object[] {});
    } catch (Exception ex) {
      writeMsgToJobLog(manager, buildNLSDisplayMessage("EXAWH_AUTOPURGE_GENERIC_ERROR_MESSAGE", ex.getMessage()));
      mLogger.severe(ex.getMessage(), new Object[] {});
      succeeded = false;
    } finally {
      // Only the warehouse connection is closed here; the context connection belongs to the
      // manager.
      if (whConn != null) {
        JDBCUtil.close(whConn);
      }
    }
    // Picks the closing message. When validation failed, retentionUpdated stays false and
    // succeeded is false, so nothing more is written here; the failure message was already written
    // after validation.
    if (retentionUpdated) {
      if (!succeeded) {
        writeMsgToJobLog(manager, buildNLSDisplayMessage("EXAWH_AUTOPURGE_SET_RETENTION_FAILURE_MESSAGE"));
      } else {
        writeMsgToJobLog(manager, buildNLSDisplayMessage("EXAWH_AUTOPURGE_SET_RETENTION_SUCCESS_MESSAGE"));
      }
    } else {
      if (succeeded) {
        writeMsgToJobLog(manager, buildNLSDisplayMessage("EXAWH_AUTOPURGE_RETENTION_NOT_OVERRIDDEN"));
      }
    }
    if (succeeded) {
      return new int[] { 5, 5 };
    } else {
      return new int[] { 4, 4 };
    }
  }

  /**
   * Each missing lookup (analytics id, warehouse info, credential) returns null rather than
   * throwing; SQL and argument errors from the lookups propagate to the caller.
   */
  public static Connection getDbConnection(Connection reposConn) throws SQLException, InvalidArgumentException {
    Connection conn = null;

    // Get the internal WH target name and type
    String analyticId = getAnalyticsId(reposConn);
    if (analyticId == null) {
      return null;
    }

    GefWarehouseInfo gefWarehouseInfo = GefDbUtils.getWarehouseInfo(reposConn, analyticId);
    if (gefWarehouseInfo == null) {
      return null;
    }

    String targetName = gefWarehouseInfo.getTargetName();
    String targetType = gefWarehouseInfo.getTargetType();
    String credName = gefWarehouseInfo.getDbCredName();

    mLogger.info("getRemoteRepositoryConnection targetName:" + targetName, new Object[] {});
    mLogger.info("getRemoteRepositoryConnection targetType:" + targetType, new Object[] {});
    mLogger.info("getRemoteRepositoryConnection credName:" + credName, new Object[] {});

    EMCredential creds = getCredential(credName);

    if (creds == null) {
      return null;
    }

    conn = DBConnectionUtil.getConnection(targetName, targetType, creds, reposConn);
    return conn;
  }

  /**
   * A name of the form "a:b" gives owner a and credential b, and any further colon-separated parts
   * are ignored; a name without a colon uses the current EM user as owner. Credential service
   * errors are logged and yield null.
   */
  private static EMCredential getCredential(String ociCredName) {
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    String credOwner = "";
    String credName = "";

    try {
      if (ociCredName.indexOf(":") != -1) {
        String[] credStringArray = ociCredName.split(":");
        credOwner = credStringArray[0];
        credName = credStringArray[1];
      } else {
        credOwner = EMExecutionContext.getExecutionContext().getEMUser();
        credName = ociCredName;
      }
      String credId = cs.getCredentialId(credOwner, credName);
      EMCredentialReference credRef = cs.getCredentialReference(credId);
      EMCredential cellCredential = credRef.getCredential();
      return cellCredential;
    } catch (EMCredentialException e) {
      mLogger.severe("Error while getting the credentials :" + ociCredName + ":" + e.getMessage(), new Object[] { e });
      return null;
    }
  }

  public static String getAnalyticsId(Connection conn) throws SQLException{
    return GefDbUtils.getAnalyticsId(conn, "xawh");
  }
  public static void initResourceBundle() {
    mResourceBundle =
        ResourceBundle.getBundle("oracle.sysman.xa.analytics.rsc.ExaWHAutoPurgeMsg", NLSUtil.getClientLocale());
  }

  /**
   * With no extra arguments Java passes an empty array, not null, so the pattern still goes
   * through MessageFormat.format.
   */
  protected String buildNLSDisplayMessage(String resourceId, String... params) {
    if (mResourceBundle == null) {
      initResourceBundle();
    }
    String msg = "";
    if (params == null) {
      msg = mResourceBundle.getString(resourceId);
    } else {
      msg = MessageFormat.format(mResourceBundle.getString(resourceId), params);
    }
    return msg;
  }

  /**
   * validates the retentionInDays setting and writes message to job log
   *
   * @return the parsed retention in days, or -1 when no value was given
   */
  int validateParameter(CommandManager manager, String parameterValueStr, int minimumValue, String parameterNLSName) {
    // -1 is the "not supplied" result; every minimum is positive, so it can never pass as a valid
    // value.
    int parameterRetentionInDays = -1;
    boolean error = false;
    // A null or empty value is treated as not supplied: no message is written and -1 is returned.
    if (parameterValueStr != null && !parameterValueStr.equals("")) {
      //validate
      if (manager != null) {
        // Progress messages go to the log only when a manager is passed, which happens only in the
        // first pass.
        writeMsgToJobLog(manager, buildNLSDisplayMessage("EXAWH_AUTOPURGE_VALIDATING_FOR_MESSAGE", mResourceBundle
            .getString(parameterNLSName)));
      }
      try {
        // A non-numeric string leaves the value at -1, which is below every minimum, so it is
        // rejected just like a number that is too small: "abc" or "20" against a minimum of 30
        // both throw.
        parameterRetentionInDays = Integer.valueOf(parameterValueStr);
      } catch (NumberFormatException e) {
        error = true;
      }
      if (parameterRetentionInDays < minimumValue) {
        error = true;
      }
      if (error) {
        // The resource pattern is formatted twice: once with no arguments inside
        // buildNLSDisplayMessage, then with the description and minimum. The indented result
        // becomes the exception message that the caller writes to the job log.
        String msg =
            MessageFormat.format(buildNLSDisplayMessage("EXAWH_AUTOPURGE_RETENTION_VALIDATION_FAILURE"), mResourceBundle
                .getString(parameterNLSName), minimumValue);
        throw new RuntimeException(INDENT + msg);
      } else {
        if (manager != null) {
          writeMsgToJobLog(manager, INDENT + buildNLSDisplayMessage("EXAWH_AUTOPURGE_VALID"));
        }
      }
    }
    return parameterRetentionInDays;
  }

  /**
   * The table is registered with its new retention through the warehouse procedure. SQL errors are
   * logged here and rethrown unchecked, so the caller's per-table catch sees them.
   */
  public void setTableRetention(Connection whConn, String tableName, int retentionDays) {

    CallableStatement cs = null;
    try {
      // Binds the table name and retention days to the two placeholders; the statement is closed
      // in finally whether or not the call succeeds.
      cs = whConn.prepareCall(OVERRIDE_AUTOPURGE_SETTING);
      cs.setString(1, tableName);
      cs.setInt(2, retentionDays);
      cs.execute();
      mLogger.info("after execute", new Object[] {});
    } catch (SQLException e) {
      mLogger.severe(e.getMessage(), new Object[] {});
      // Rethrown unchecked so executeCommand can record the failure for this table and go on to
      // the next.
      throw new RuntimeException(e.getMessage(), e);
    } finally {
      JDBCUtil.close(cs);
    }
  }

  /**
   * Maps table name to retention days. A SQL error is only logged, so the caller gets whatever
   * rows were read before it, possibly an empty map, and the summary then shows just its header.
   */
  private Map<String, Integer> getLatestRetentionSettings(Connection whConn) {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Map<String, Integer> latestRetentionSettings = new HashMap<String, Integer>();
    try {
      stmt = whConn.prepareStatement(LATEST_RETENTION_SETTINGS);
      rs = stmt.executeQuery();
      while (rs.next()) {
        String tableName = rs.getString(1);
        // The query's WHERE clause excludes null retention, so getInt does not hit the
        // null-to-zero case here.
        int retentionDays = rs.getInt(2);
        latestRetentionSettings.put(tableName, retentionDays);
        mLogger.info("getLatestRetentionSettings tableName:" + tableName + " retentionDays:" + retentionDays,
            new Object[] {});
      }
    } catch (SQLException ex) {
      mLogger.severe("exportTargetHierarchyToRepository " + ex.getMessage(), new Object[] {});
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return latestRetentionSettings;
  }

  /**
   * The header is chosen by the existing flag; then one line per table in retentionTablesArray
   * order that has a value in the map, so tables missing from that array are never shown.
   */
  private String buildLatestRetentionSettingInfo( Map<String, Integer> latestRetentionSettings,boolean existing) {

    StringBuffer summary = new StringBuffer();
    String retentionLevel = "";

    if (existing) {
      summary.append(buildNLSDisplayMessage("EXAWH_AUTOPURGE_RETENTION_EXISTING_SETTING"));
    } else {
      summary.append(buildNLSDisplayMessage("EXAWH_AUTOPURGE_RETENTION_UPDATED_SETTING"));
    }
    for (int i = 0; i < retentionTablesArray.length; i++) {
      Integer retentionDays = latestRetentionSettings.get(retentionTablesArray[i]);
      if (retentionDays != null) {
        summary.append(NEWLINE);
        retentionLevel = mResourceBundle.getString(retentionParameterNLSDescArrayCap[i]);
        // Each line reads as the indented description, colon and days, for example description,
        // INDENT, ":", INDENT, "90".
        summary.append(INDENT + retentionLevel + INDENT + ":" + INDENT + retentionDays);
      mLogger.info("buildLatestRetentionSettingInfo summary:" + summary, new Object[] {});
      }
    }

    return summary.toString();
  }

  /**
   * Lists the raw supplied values, unvalidated, with the header added once before the first;
   * returns an empty string when no parameter has a value.
   */
  public String  displayNewSettings(HashMap commandParameters, CommandManager manager, Connection whConn) {
    String[] output = new String[1];
    boolean fistNewVal = true;
    StringBuffer newSettingSummary = new StringBuffer();

    for (int i = 0; i < retentionParameterNamesArray.length; i++) {
      String retentionInDaysStr =
          CommandHelper.getStringParam(commandParameters, retentionParameterNamesArray[i], output);
      if (retentionInDaysStr != null && !retentionInDaysStr.equals("")) {
        if (fistNewVal) {
          newSettingSummary.append(buildNLSDisplayMessage("EXAWH_AUTOPURGE_RETENTION_NEW_SETTING"));
        }
        fistNewVal = false;
        newSettingSummary.append(NEWLINE);
        String retentionLevel = mResourceBundle.getString(retentionParameterNLSDescArrayCap[i]);
        // The string is shown as given, so an invalid value such as "abc" appears here before
        // validation rejects it.
        newSettingSummary.append(INDENT + retentionLevel + INDENT + ":" + INDENT
            + retentionInDaysStr);
      }
    }
    return newSettingSummary.toString();
  }

  /**
   * Each message is written through the manager's output writer on its context connection and
   * committed at once, so log lines are kept even if the job later fails. Write errors are only
   * logged and never stop the job.
   */
  public static void writeMsgToJobLog(CommandManager commandManager, String outputMsg) {

    try {
      Connection conn = commandManager.getContextConnection();
      Writer w = commandManager.getOutputWriter(conn);
      w.write(outputMsg + "\n");
      w.flush();
      conn.commit();
    } catch (Exception ex) {
      mLogger.severe(ex.getMessage(), ex);
    }
  }
}
