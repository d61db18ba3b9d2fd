/*
 * Reads OLT report data with plain JDBC: sessions by id or by name, the counter headers of a
 * session, and the timed values of one counter. Callers pass in an open connection, except for
 * getSession, which takes it from the EM execution context. Each method closes its own statement
 * and result set in a finally block but leaves the connection open, and timestamps are read
 * through a UTC calendar.
 */
package oracle.sysman.ssa.taas.model.report.olt.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.report.olt.OltCounter;
import oracle.sysman.ssa.taas.model.report.olt.OltCounterRun;
import oracle.sysman.ssa.taas.model.report.olt.OltReportConstants;
import oracle.sysman.ssa.taas.model.report.olt.OltSession;

public class OltReportDAO
{
  public static final String AM_REPORT_DEFNAME = "oracle.sysman.ssa.taas.model.report.am.TaasReportAM";
  public static final String AM_REPORT_CONFIGNAME = "TaasReportAMLocal";

  public static final String AM_OLT_REPORT_DEFNAME = "oracle.sysman.ssa.taas.model.report.olt.am.OltReportAM";
  public static final String AM_OLT_REPORT_CONFIGNAME = "OltReportAMLocal";

  public static final String AM_TC_DEFNAME = "oracle.sysman.ssa.taas.model.testconsole.applicationModule.TestConsoleAM";
  public static final String AM_TC_CONFIGNAME = "TestConsoleAMLocal";

  public static final String AM_METRIC_DEFNAME = "oracle.sysman.emSDK.core.metric.model.applicationModule.MetricAM";
  public static final String AM_METRIC_CONFIGNAME = "SdkcoreMetricPublicModelAMLocal";

  /**
   * Joins the session run to a trial through em_taas_trial_props: the trial must carry a
   * SESSION_NAME property whose string value equals the session name. The select-list order must
   * match the column indexes the readers use.
   */
  public static final String OLT_SESSION_QUERY_BY_ID
      = " select sessionrun.sessionrunid, sessionrun.sessionname, sessionrun.start_ts, sessionrun.finish_ts, sessionrun.fulluncpath,"
      + " trial.trial_id, trial.trial_guid "
      + " from em_taas_olt_sessionrun sessionrun, em_taas_trial trial, em_taas_trial_props trialprops"
      + " where sessionrun.sessionrunid = ?"
      + " and trialprops.prop_value_str = sessionrun.sessionname "
      + "       and trialprops.prop_name = '" + OltReportConstants.OLT_REPORT_SESSION_NAME + "'"
      + " and trialprops.trial_id = trial.trial_id ";

  /**
   * Same select list and join as the query by id, filtered on the session name instead, so the
   * same row-reading code serves both.
   */
  public static final String OLT_SESSION_QUERY_BY_NAME
      = " select sessionrun.sessionrunid, sessionrun.sessionname, sessionrun.start_ts, sessionrun.finish_ts, sessionrun.fulluncpath,"
      + " trial.trial_id, trial.trial_guid "
      + " from em_taas_olt_sessionrun sessionrun, em_taas_trial trial, em_taas_trial_props trialprops"
      + " where sessionrun.sessionname = ?"
      + " and trialprops.prop_value_str = sessionrun.sessionname "
      + "       and trialprops.prop_name = '" + OltReportConstants.OLT_REPORT_SESSION_NAME + "'"
      + " and trialprops.trial_id = trial.trial_id ";

  /**
   * Columns are read by position in getCountersBySessionId, so reordering them means changing that
   * reader too.
   */
  public static final String OLT_COUNTER_QUERY_BY_SESSION_ID
      = " select sessionrunid, counterhdrid, countername, objname, instname, nicename, aggregationtype "
      + " from em_taas_olt_counterhdr"
      + " where sessionrunid = ? ";

  /**
   * Takes the session id and then the counter id as parameters, in that order.
   */
  public static final String OLT_COUNTER_RUN_QUERY
      = " select sessionrunid, counterhdrid, counterrunid, counterval, counterts "
      + " from em_taas_olt_counterrun"
      + " where sessionrunid = ?"
      + " and counterhdrid = ? ";

  private static final Logger m_logger = Logger.getLogger(OltReportDAO.class);

  /**
   * Returns one OltCounter per header row of the session, or an empty list when there are none. A
   * null sessionId throws NullPointerException when it is unboxed for setLong.
   */
  public List<OltCounter> getCountersBySessionId(Connection conn, Long sessionId) throws
      SQLException
  {
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {
      pStmt = conn.prepareStatement(OLT_COUNTER_QUERY_BY_SESSION_ID);
      pStmt.setLong(1, sessionId);
      rs = pStmt.executeQuery();
      List<OltCounter> counters = new ArrayList<OltCounter>();
      while (rs.next()) {
        // The index restarts at 1 for each row and steps through the seven selected columns in
        // order, ending at 7 for aggregationtype.
        int i = 1;
        long sid = rs.getLong(i++);
        long counterId = rs.getLong(i++);
        String counterName = rs.getString(i++);
        String objName = rs.getString(i++);
        String instName = rs.getString(i++);
        String niceName = rs.getString(i++);
        int aggType = rs.getInt(i++);
        OltCounter counter = new OltCounter();
        counter.setSessionId(sid);
        counter.setCounterId(counterId);
        counter.setCounterName(counterName);
        counter.setObjName(objName);
        counter.setInstName(instName);
        counter.setNiceName(niceName);
        counter.setAggregationType(aggType);
        counters.add(counter);
      }
      return counters;
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
  }


  /**
   * Returns every sampled value of one counter in the session, or an empty list. The order is
   * whatever the database yields, since the query has no ORDER BY.
   */
  public List<OltCounterRun> getCounterRuns(Connection conn, Long sessionId, Long counterId) throws
      SQLException
  {
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {
      pStmt = conn.prepareStatement(OLT_COUNTER_RUN_QUERY);
      pStmt.setLong(1, sessionId);
      pStmt.setLong(2, counterId);
      rs = pStmt.executeQuery();
      List<OltCounterRun> counterRuns = new ArrayList<OltCounterRun>();
      while (rs.next()) {
        int i = 1;
        long sid = rs.getLong(i++);
        long cid = rs.getLong(i++);
        long crid = rs.getLong(i++);
        double counterValue = rs.getDouble(i++);
        // The UTC calendar makes the driver read the stored timestamp as UTC rather than in the
        // JVM's default zone.
        Date counterTS = rs.getTimestamp(i++, Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US));
        OltCounterRun counterRun = new OltCounterRun();
        counterRun.setSessionId(sid);
        counterRun.setCounterId(cid);
        counterRun.setCounterRunId(crid);
        counterRun.setCounterValue(counterValue);
        counterRun.setCounterTime(counterTS);
        counterRuns.add(counterRun);
      }
      return counterRuns;
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
  }

  /**
   * Returns the session with the given id, or null when no row matches. If several trials carry
   * the same session name, only the first row returned is used.
   */
  public OltSession getSessionById(Connection conn, Long sessionId) throws SQLException
  {
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    OltSession oltSession = null;
    try {
      pStmt = conn.prepareStatement(OLT_SESSION_QUERY_BY_ID);
      pStmt.setLong(1, sessionId);
      rs = pStmt.executeQuery();
      if(rs.next()){
        int i = 1;
        long sid = rs.getLong(i++);
        String sname = rs.getString(i++);
        // A fresh UTC calendar is built for each column. A SQL null gives a null Date, which
        // isComplete reports as unfinished when it is the finish time.
        Date startTime = rs.getTimestamp(i++, Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US));
        Date finishTime = rs.getTimestamp(i++, Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US));
        oltSession = new OltSession(sid, sname, startTime, finishTime);
        // The fifth column must hold at least two '|'-separated pieces. The bar is escaped because
        // split takes a regular expression, and for a value such as a|b|c the second piece, b,
        // becomes the version.
        String fullVersion = rs.getString(i++);
        String vers[] = fullVersion.split("\\|");
        oltSession.setOltVersion(vers[1]);
        oltSession.setTrialId(rs.getLong(i++));
        oltSession.setTrialGuid(rs.getString(i++));
      }
      return oltSession;
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
  }

  /**
   * Same as getSessionById but keyed on the session name; it returns null when no session row
   * joins to a trial property with that name.
   */
  public OltSession getSessionBySessionName(Connection conn, String sessionName) throws SQLException
  {
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    OltSession oltSession = null;
    try {
      pStmt = conn.prepareStatement(OLT_SESSION_QUERY_BY_NAME);
      pStmt.setString(1, sessionName);
      rs = pStmt.executeQuery();
      if(rs.next()){
        int i = 1;
        long sid = rs.getLong(i++);
        String sname = rs.getString(i++);
        Date startTime = rs.getTimestamp(i++, Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US));
        Date finishTime = rs.getTimestamp(i++, Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US));
        oltSession = new OltSession(sid, sname, startTime, finishTime);
        String fullVersion = rs.getString(i++);
        String vers[] = fullVersion.split("\\|");
        oltSession.setOltVersion(vers[1]);
        oltSession.setTrialId(rs.getLong(i++));
        oltSession.setTrialGuid(rs.getString(i++));
      }
      return oltSession;
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
  }

  /**
   * Gets a connection from the EM execution context and looks the session up by name. Any
   * exception is logged and becomes a null result, so null means either no match or a failure.
   */
  public OltSession getSession(String sessionName)
  {
    try {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      return getSessionBySessionName(conn, sessionName);
    }
    catch(Exception e) {
      m_logger.severe(e.getMessage(), e);
    }
    return null;
  }
}
