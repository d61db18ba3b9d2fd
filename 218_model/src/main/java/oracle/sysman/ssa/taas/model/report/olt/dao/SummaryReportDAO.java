package oracle.sysman.ssa.taas.model.report.olt.dao;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.base.PropertyType;
import oracle.sysman.ssa.taas.model.report.olt.summary.CounterDetailStatistic;
import oracle.sysman.ssa.taas.model.report.olt.summary.CounterStatistic;
import oracle.sysman.ssa.taas.model.report.olt.summary.SessionDuration;
import oracle.sysman.ssa.taas.model.report.olt.summary.Totals;

/**
 * The OLT Data Access for OLT Results report.
 *
 */
public class SummaryReportDAO {

  /**
   * Used when fewer than two samples exist or the timestamp query fails.
   */
  public static final int DEFAULT_INTERVAL_SEC = 15;

  /**
   * The property name, type and CLOB value are bound in this column order by
   * createOLTProfilesForBIP.
   */
  public static final String OLT_PROFILES_INSERT =
    " INSERT INTO EM_TAAS_TRIAL_PROPS (TRIAL_ID, PROP_NAME, PROP_TYPE, PROP_VALUE_CLOB) " +
    "VALUES(?, ?, ?, ?)";

  private static final Logger s_logger = Logger.getLogger(SummaryReportDAO.class);

  /**
   * Default constructor.
   */
  public SummaryReportDAO() {
  }

  /**
   * Get summary report session duration.
   *
   * @param connection connection
   * @param sessionName session name
   * @return session duration
   * @throws SQLException Database error occurs
   */
  public SessionDuration getSessionDuration(Connection connection, String sessionName) throws SQLException {
    Connection conn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {
      conn = connection;
      pStmt = ReportQueryStatementStore.getOLTSessionDurationStatement(conn, sessionName);
      rs = pStmt.executeQuery();
      // Timestamps are read as UTC with a fixed Locale.US calendar, so the result does not depend
      // on the server's default time zone.
      Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US);
      SessionDuration sessionDuration = null;
      // Only the first matching row is used. With no row, the method returns null rather than an
      // empty SessionDuration.
      if (rs.next()) {
        int i = 1;
        sessionDuration = new SessionDuration();
        sessionDuration.setSessionRunId(rs.getLong(i++));
        sessionDuration.setSessionName(rs.getString(i++));
        sessionDuration.setSessionStartTime(rs.getTimestamp(i++, cal));
        sessionDuration.setSessionEndTime(rs.getTimestamp(i++, cal));
        sessionDuration.setDuration(rs.getLong(i++));

        String path = rs.getString(i++);
        // The stored path is split on '|' and the second field is the version, so "a|9.3|b" gives
        // "9.3"; a null path or one with no '|' gives an empty version rather than null.
        if (path == null || path.split("\\|").length <= 1) {
          sessionDuration.setOltVersion("");
        }
        else {
          String[] splits = path.split("\\|");
          sessionDuration.setOltVersion(splits[1]);
        }
      }
      return sessionDuration;
    } finally {
      // Only the statement and result set are closed here. The connection belongs to the caller
      // and stays open.
      JDBCUtil.close(pStmt, rs);
    }
  }

  /**
   * Get summary report counter statistics.
   *
   * @param connection connection
   * @param sessionRunId session run ID
   * @param timeFilterActive time filter active
   * @param timeFilterMax time filter max
   * @param timeFilterMin time filter min
   * @param numberFormat number format
   * @return counter statistics (counter header name as key, counter statistic as value)
   * @throws SQLException Exception might occur under database error
   */
  public Map getCounterStatistic(Connection connection, long sessionRunId, boolean timeFilterActive, String timeFilterMax,
                                 String timeFilterMin, NumberFormat numberFormat) throws SQLException {
    Connection conn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {
      conn = connection;
      pStmt = ReportQueryStatementStore.getOLTCounterStatStatement(conn, sessionRunId, timeFilterActive, timeFilterMax, timeFilterMin);
      rs = pStmt.executeQuery();
      Map<String, CounterStatistic> basicCounterStats = new HashMap<String, CounterStatistic>();
      while (rs.next()) {
        CounterStatistic counterStat = new CounterStatistic();
        String counterName = rs.getString(1);
        counterStat.setCounterHeaderName(counterName);
        counterStat.setMinimum(formatNumberObject(rs.getObject(2), numberFormat));
        counterStat.setMaximum(formatNumberObject(rs.getObject(3), numberFormat));
        counterStat.setAverage(formatNumberObject(rs.getObject(4), numberFormat));
        // If a counter name repeats, the later row replaces the earlier one in the map.
        basicCounterStats.put(counterName, counterStat);
      }
      return basicCounterStats;
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
  }

  /**
   * Get interval of samples for first two samples for the given counter.
   *
   * @param connection connection
   * @param sessionRunId session run id
   * @param counterName counter name
   * @return sample interval in seconds, DEFAULT_INTERVAL_SEC if no enough data
   */
  public long getTimeIntervalForCounter(Connection connection, long sessionRunId, String counterName) {
    Connection conn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {
      conn = connection;
      pStmt = ReportQueryStatementStore.getTSForCounter(conn, sessionRunId, counterName);
      rs = pStmt.executeQuery();
      // The UTC calendar keeps both timestamps in one zone, so the difference is not shifted by a
      // daylight-saving change.
      Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US);
      Timestamp first = null;
      Timestamp second = null;
      if (rs.next()) {
        first = rs.getTimestamp(1, cal);
      }
      if (rs.next()) {
        second = rs.getTimestamp(1, cal);
      }
      if (first != null && second != null) {
        // Only the first two rows are read, so the interval depends on the query's row order. Rows
        // ordered newest first give a positive gap, e.g. 12:00:30 minus 12:00:15 gives 15 seconds.
        // The division by 1000 truncates to whole seconds.
        return (first.getTime() - second.getTime()) / 1000;
      }
      else {
        // This fallback also covers zero or one sample, or a null timestamp in either row.
        return DEFAULT_INTERVAL_SEC;
      }
    } catch (SQLException e) {
      // Any database error falls back to the default interval, so callers always get a usable
      // interval and never an exception from this method.
      return DEFAULT_INTERVAL_SEC;
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
  }

  /**
   * Get summary report Totals
   *
   * @param connection connection
   * @param sessionRunId session run ID
   * @param timeInterval sample interval in second
   * @param timeFilterActive time filter active
   * @param timeFilterMax time filter max
   * @param timeFilterMin time filter min
   * @param numberFormat number format
   * @return Totals
   * @throws SQLException Exception might occur under database error
   */
  public Totals getOLTCounterTotals(Connection connection, long sessionRunId, long timeInterval,
                                           boolean timeFilterActive, String timeFilterMax,
                                           String timeFilterMin, NumberFormat numberFormat)
    throws SQLException {
    Connection conn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {
      conn = connection;
      pStmt = ReportQueryStatementStore.getOLTCounterTotalsStatement(conn, sessionRunId, timeInterval,
                                         timeFilterActive, timeFilterMax, timeFilterMin);
      rs = pStmt.executeQuery();

      Totals totals = new Totals();
      while (rs.next()) {
        String counterName = rs.getString(1);
        String total = formatNumberObject(rs.getObject(2), numberFormat);
        // A counter that appears more than once overwrites the earlier total in Totals.
        setTotalsValue(totals, counterName, total);
      }
      return totals;
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
  }

  /**
   * Get summary report counter detail statistics.
   *
   * @param connection connection
   * @param sessionRunId session run ID
   * @param thinkTime think time
   * @param percentile percentile
   * @param timeInterval sample interval
   * @param timeFilterActive time filter active
   * @param timeFilterMax time filter max
   * @param timeFilterMin time filter min
   * @param numberFormat number format
   * @return counter detail statistics
   * @throws SQLException Exception might occur under database error
   */
  public CounterDetailStatistic[] getCounterDetailStatistic(Connection connection, long sessionRunId, boolean thinkTime, int percentile,
                                            long timeInterval, boolean timeFilterActive, String timeFilterMax,
                                            String timeFilterMin, NumberFormat numberFormat) throws SQLException {
    Connection conn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {
      conn = connection;
      // The pass/fail lookup is loaded before the main statement is opened. It closes its own
      // statement and result set before this method opens its own.
      Map counterPassFails = getCounterDetailStatisticPassFail(conn, sessionRunId, timeInterval,
                                                               timeFilterActive, timeFilterMax,
                                                               timeFilterMin, numberFormat);
      pStmt = ReportQueryStatementStore.getOLTCounterDetailStatBasicStatement(conn, sessionRunId, thinkTime, percentile,
                                                                       timeFilterActive, timeFilterMax, timeFilterMin);
      rs = pStmt.executeQuery();

      List<CounterDetailStatistic> detailStats = new ArrayList<CounterDetailStatistic>();
      while (rs.next()) {
        CounterDetailStatistic detailStat = new CounterDetailStatistic();
        int i = 1;
        long counterHeaderId = rs.getLong(i++);
        detailStat.setCounterHeaderId(counterHeaderId);

        String objName = rs.getString(i++);
        detailStat.setObjectName(objName);

        String intName = rs.getString(i++);
        detailStat.setInstanceName(intName);

        String niceName = rs.getString(i++);
        detailStat.setNiceName(niceName);

        String min = formatNumberObject(rs.getObject(i++), numberFormat);
        detailStat.setMinimum(min);

        String max = formatNumberObject(rs.getObject(i++), numberFormat);
        detailStat.setMaximum(max);

        String avg = formatNumberObject(rs.getObject(i++), numberFormat);
        detailStat.setAverage(avg);

        String stdDev = formatNumberObject(rs.getObject(i++), numberFormat);
        detailStat.setStandardDeviation(stdDev);

        String percentileValue = formatNumberObject(rs.getObject(i++), numberFormat);
        detailStat.setPercentile(percentileValue);

        // This key must be built the same way as the keys in getCounterDetailStatisticPassFail.
        // Otherwise no row would match, and pass, warning and fail would stay unset.
        String objIntName = toObjectInstanceName(objName, intName);
        String[] passFail = (String[])
          counterPassFails.get(objIntName);
        // Counters with no pass/fail row keep unset pass, warning and fail values rather than
        // zero.
        if (passFail != null) {
          detailStat.setPass(passFail[0]);
          detailStat.setWarning(passFail[1]);
          detailStat.setFail(passFail[2]);
        }
        detailStats.add(detailStat);
      }
      // The array keeps the row order returned by the query.
      return detailStats.toArray(new CounterDetailStatistic[detailStats.size()]);
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
  }

  /**
   * Get OLT scenario report.
   *
   * @param connection connection
   * @param sessionName session name
   * @return OLT scenario report
   * @throws SQLException Exception might occur under database error
   */
  public String getOLTScenarioReport(Connection connection, String sessionName) throws SQLException {
    Connection conn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {
      conn = connection;
      pStmt = ReportQueryStatementStore.getOLTScenarioReportStatement(conn, sessionName);
      rs = pStmt.executeQuery();
      // Only the first row's CLOB is returned. With no row the result is null, the same as a null
      // CLOB.
      if (rs.next()) {
        Clob reportClob = rs.getClob(1);
        return readClob(reportClob);
      }

      return null;
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
  }

  /**
   * Get OLT trial status.
   *
   * @param conn Connection
   * @param sessionName session name
   * @return trial status, might be null if not found
   * @throws SQLException Exception might occur under database error
   */
  public Integer getOLTTrialStatus(Connection conn, String sessionName) throws SQLException {
    PreparedStatement pStmt = null;
    ResultSet rs = null;

    try {
      pStmt = ReportQueryStatementStore.getOLTTrialStatement(conn, sessionName);
      rs = pStmt.executeQuery();
      if (rs.next()) {
        // The status is taken from the third column of the trial query. With no row the method
        // returns null.
        return rs.getInt(3);
      }
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
    return null;
  }

  /**
   * Get counter statistics last (last sample).
   *
   * @param connection connection
   * @param sessionName session name
   * @param numberFormat number format
   * @return counter name as key, last as value
   */
  public Map getCounterStatisticLast(Connection connection, String sessionName, NumberFormat numberFormat)
    throws SQLException {
    Connection conn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    Map<String, String> lastValues = new HashMap<String, String>();
    try {
      conn = connection;
      pStmt = ReportQueryStatementStore.getOLTCounterStatLastStatement(conn, sessionName);
      rs = pStmt.executeQuery();
      while(rs.next()) {
        String counterName = rs.getString(1);
        String counterLast = formatNumberObject(rs.getObject(2), numberFormat);
        // A repeated counter name keeps the last row's value.
        lastValues.put(counterName, counterLast);
      }
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
    return lastValues;
  }

  /**
   * Insert OLT profiles for BIP.
   *
   * @param conn Connection
   * @param trialId trial ID
   * @param profiles profile data
   * @exception SQLException Database error occurs
   */
  public void createOLTProfilesForBIP(Connection conn, long trialId, String profiles) throws SQLException {
    PreparedStatement pStmt = null;
    try {
      pStmt = conn.prepareStatement(OLT_PROFILES_INSERT);
      int i = 1;
      pStmt.setLong(i++, trialId);
      pStmt.setString(i++, "OLT_SCN_PROFILES");
      pStmt.setInt(i++, PropertyType.ClobDomain.getValue());
      // The profile text is streamed as a CLOB, so its length is not bounded by a VARCHAR limit.
      pStmt.setClob(i++, new StringReader(profiles));
      pStmt.executeUpdate();
      // This commits on the caller's connection, so any earlier uncommitted work on it is
      // committed too. The connection itself stays open and remains owned by the caller.
      conn.commit();
    } finally {
      JDBCUtil.close(pStmt);
    }
  }

  /**
   * Get OLT profiles for BIP.
   *
   * @param connection connection
   * @param trialId trial ID
   * @return OLT profiles
   * @throws SQLException Exception might occur under database error
   */
  public String getOLTProfilesForBIP(Connection connection, long trialId) throws SQLException {
    Connection conn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {
      conn = connection;
      pStmt = ReportQueryStatementStore.getOLTProfilesForBIPStatement(conn, trialId);
      rs = pStmt.executeQuery();
      if (rs.next()) {
        Clob reportClob = rs.getClob(1);
        return readClob(reportClob);
      }
      return null;
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
  }

  /**
   * Read clob.
   *
   * @exception SQLException Thrown out SQL exceptions for logging
   * @param rClob a CLOB
   * @return String content
   */
  private String readClob(Clob rClob) throws SQLException {
    if (rClob != null) {
      Reader reader = rClob.getCharacterStream();
      try {
        StringBuilder stringBuilder = new StringBuilder();
        char[] buffer = new char[1024];
        int readLength;
        // The loop stops at end of stream (-1). A read that returns 0 would also end it. Each
        // chunk is at most 1024 characters.
        while( (readLength = reader.read(buffer, 0, buffer.length)) > 0 ) {
          stringBuilder.append(buffer, 0, readLength);
        }
        return stringBuilder.toString();
      }
      catch (IOException e) {
        // A read failure is logged and the method returns null. Callers cannot tell this apart
        // from a null CLOB or a missing row.
        s_logger.warning("Error when read clob content.", e);
      } finally {
        // The reader is closed even after a failed read. A failure while closing is only logged.
        if (reader != null) {
          try {
            reader.close();
          } catch (IOException e) {
            s_logger.warning("Error when read clob content.", e);
          }
        }
      }
    }
    return null;
  }

  /**
   * Get counter detail statistic pass fail.
   * @param conn connection
   * @param sessionRunId session run id
   * @param timeInterval time interval in second between two samples
   * @param timeFilterActive time filter active
   * @param timeFilterMax time filer max
   * @param timeFilterMin time filter min
   * @param numberFormat number format
   * @return counter name as key, String[] {pass, warning, failed}
   * @throws SQLException Might be database error
   */
  private Map getCounterDetailStatisticPassFail(Connection conn, long sessionRunId, long timeInterval,
                                                boolean timeFilterActive, String timeFilterMax,
                                                String timeFilterMin, NumberFormat numberFormat)
    throws SQLException {
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {
      pStmt = ReportQueryStatementStore.getOLTCounterDetailStatPassFailStatement(conn, sessionRunId, timeInterval,
                                            timeFilterActive, timeFilterMax, timeFilterMin);
      rs = pStmt.executeQuery();
      Map<String, String[]> passFails = new HashMap<String, String[]>();
      while (rs.next()) {
        int i = 1;
        String objName = rs.getString(i++);
        String intName = rs.getString(i++);
        String[] values = new String[3];
        // These three values are pass, warning and fail, in that order, matching how
        // getCounterDetailStatistic reads them.
        values[0] = formatNumberObject(rs.getObject(i++), numberFormat);
        values[1] = formatNumberObject(rs.getObject(i++), numberFormat);
        values[2] = formatNumberObject(rs.getObject(i++), numberFormat);
        passFails.put(toObjectInstanceName(objName, intName), values);
      }
      return passFails;
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
  }

  /**
   * Format the Object in returned result set.
   *
   * @param obj object from result set
   * @param numberFormat number format
   * @return string-typed value
   */
  private String formatNumberObject(Object obj, NumberFormat numberFormat) {
    if (obj == null) {
      return null;
    }
    // Strings pass through unformatted, and a null column value stays null. Other types not listed
    // here fall back to their toString form.
    if (obj instanceof String) {
      return (String) obj;
    }
    else if (obj instanceof BigDecimal) {
      // BigDecimal values, such as NUMBER columns, are formatted as double, so digits beyond
      // double precision are dropped.
      double number = ((BigDecimal) obj).doubleValue();
      // A null NumberFormat gives the plain Java string form, e.g. 1234.5 becomes "1234.5" with no
      // grouping.
      if (numberFormat != null) {
        return numberFormat.format(number);
      }
      else {
        return String.valueOf(number);
      }
    }
    else if (obj instanceof BigInteger) {
      // A BigInteger outside the long range keeps only its low 64 bits.
      long number = ((BigInteger) obj).longValue();
      if (numberFormat != null) {
        return numberFormat.format(number);
      }
      else {
        return String.valueOf(number);
      }
    }
    else if (obj instanceof Double) {
      double number = ((Double) obj);
      if (numberFormat != null) {
        return numberFormat.format(number);
      }
      else {
        return String.valueOf(number);
      }
    }
    else if (obj instanceof Long) {
      long number = ((Long) obj);
      if (numberFormat != null) {
        return numberFormat.format(number);
      }
      else {
        return String.valueOf(number);
      }
    }
    else if (obj instanceof Integer) {
      int number = ((Integer) obj);
      if (numberFormat != null) {
        return numberFormat.format(number);
      }
      else {
        return String.valueOf(number);
      }
    }
    return String.valueOf(obj);
  }

  /**
   * Set the "value" to corresponding property of the object totals.
   *
   * @param totals Totals object
   * @param counterName counter name
   * @param value value of the counter
   */
  private void setTotalsValue(Totals totals, String counterName, String value) {
    // A null Totals is ignored rather than raising an error.
    if (totals == null) {
      return;
    }
    // Only these five counter names reach Totals. Names are matched exactly and case-sensitively,
    // and any other counter in the result is ignored.
    if ("Trans/sec".equals(counterName)) {
      totals.setTransactions(value);
    }
    else if ("Trans Failed/sec".equals(counterName)) {
      totals.setErrorTransactions(value);
    }
    else if ("Pages Rcvd/sec".equals(counterName)) {
      totals.setPages(value);
    }
    else if ("Hits/sec".equals(counterName)) {
      totals.setHits(value);
    }
    else if ("Kb Rcvd/sec".equals(counterName)) {
      totals.setKilobytes(value);
    }
  }

  /**
   * Merge into object-instance name pair.
   *
   * @param counterObjectName counter object name
   * @param counterInstanceName counter instance name
   * @return merged object-instance name
   */
  private String toObjectInstanceName(String counterObjectName, String counterInstanceName) {
    // Only when both parts are null is the key empty. With just an instance name null, the object
    // name is returned on its own. For example, object "Proc" and instance "a" give "Proc.a".
    if (counterObjectName == null && counterInstanceName == null) {
      return "";
    }
    String objName = counterObjectName;
    if (counterInstanceName != null) {
      objName += "." + counterInstanceName;
    }
    return objName;
  }
}
