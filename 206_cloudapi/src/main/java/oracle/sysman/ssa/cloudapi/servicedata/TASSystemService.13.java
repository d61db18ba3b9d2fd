package oracle.sysman.ssa.cloudapi.servicedata;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.DATE;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ServiceTypeMetaData;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.MetricHelper;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adminmsg.RegisterAdminMsgHandler;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

public class TASSystemService extends CloudResource {

  private static Logger logger = Logger.getLogger(TASSystemService.class);

  private boolean m_fadrEnabled              = false;

  private HashSet<FADRInstHist> m_activeTimeslots = new HashSet<FADRInstHist>();

  private AssocHist m_firstAssocHist = null;

  private HashSet<String> m_primaries = new HashSet<String>();

  private HashSet<String> m_secondaries = new HashSet<String>();

  private EMSecurityContext context = null;

  private static StringBuilder staticLogMsgs = new StringBuilder();

  /**
   * Registers the refresh callback once, when the class loads.
   */
  static
  {
      OPCServiceRefreshCallbackHandler opcSCbHandler = new OPCServiceRefreshCallbackHandler();
      RegisterAdminMsgHandler.registerCallback("OPC_SERVICE_CALLBACK", opcSCbHandler);
      logger.info("TASSystemService: Registered OPCServiceRefreshCallbackHandler", new Object[0]);
      staticLogMsgs.append("TASSystemService: Registered OPCServiceRefreshCallbackHandler.");
  }

  private void processBeforeBeginTime(List<String []> targetsDetails,
                                      Date beginTime,
                                      Date endTime) throws RestServletException {
    List<AssocHist> allAssocHists   = new ArrayList<AssocHist>();
    Connection  conn      = null;
    PreparedStatement ps  = null;
    ResultSet   rs        = null;
    Calendar cal = null;
    Date dateParam = null;
    Date beginTimeUtc = null;

    try
    {
      context = TASSystemService.this.context;
      conn                 = context.getConnection();
      ps = conn.prepareStatement(
      "SELECT st.target_name AS SOURCE_TARGET_NAME, dt.target_name AS DEST_TARGET_NAME, operation AS OPERATION, " +
             " to_date(to_char(from_tz(cast(delta_time  as timestamp), " +
           "to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) " +
           "at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), " +
           "'DD-MON-YY HH24:MI:SS')  AS DELTA_TIME " +
       "FROM em_ecm_assoc_delta_entry a, mgmt_targets dt, mgmt_targets st " +
        "WHERE assoc_type = 'data_protected_by' AND dt.target_guid = a.dest_guid " +
          "AND st.target_guid = a.source_guid AND " +
           " to_date(to_char(from_tz(cast(a.delta_time  as timestamp), " +
           "to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) " +
           "at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), " +
           "'DD-MON-YY HH24:MI:SS')  " +
          " <= ?" +
          " ORDER BY  to_date(to_char(from_tz(cast(a.delta_time  as timestamp), " +
           "to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) " +
           "at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), " +
           "'DD-MON-YY HH24:MI:SS')  ASC, operation ASC");

      // Timestamps from DELTA_TIME are read as UTC, matching the query's conversion of delta_time
      // to UTC.
      cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.getDefault());

      dateParam = new Date(beginTime.getTime());
      // The bind value is shifted to UTC so it compares against the UTC-converted delta_time
      // column.
      beginTimeUtc = RestHelper.convertDateFromSystemTimezoneToUtcTimezone(dateParam);
      ((OraclePreparedStatement)ps).setDATE(1, new DATE(new Timestamp(beginTimeUtc.getTime())));

      rs = ps.executeQuery();
      if (rs != null) {
          while (rs.next()) {
              allAssocHists.add(new AssocHist(rs.getString("SOURCE_TARGET_NAME"),rs.getString("DEST_TARGET_NAME"),
                                              rs.getString("OPERATION"), rs.getTimestamp("DELTA_TIME", cal )));
          }
      }
    }
    catch (SQLException sqle) {
      logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to get entire data_protected_by association history from repository", sqle));
    }
    catch (Exception e) {
      logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to get entire data_protected_by association history", e));
    }
    finally {
      JDBCUtil.close(ps, rs);
    }

    // These flags are never reset between targets, so once set they stay set for every later
    // target in the list.
    boolean foundAsPrimary   = false;
    boolean foundAsSecondary = false;
    boolean foundPriorMatch  = false;
    int numAllHs             = 0;
    AssocHist assocHist      = null;
    numAllHs                 = allAssocHists.size();

    for (int n=0; n < targetsDetails.size(); n++)
    {
        String [] targetDetail = targetsDetails.get(n);

        for (String primFA : m_primaries)
        {
            if (targetDetail[2].equals(primFA)) {
              foundAsPrimary = true;
              break;
            }
        }

        if (!foundAsPrimary) {
          for (String secFA : m_secondaries)
          {
            if (targetDetail[2].equals(secFA)) {
              foundAsSecondary = true;
              break;
            }
          }
        }

        if (!foundAsPrimary && !foundAsSecondary) {

          assocHist      = null;
          // Scans history newest first, since the query orders rows by delta time ascending; only
          // the latest association involving this target counts.
          for (int i=numAllHs-1; i > -1; i--) {
            assocHist = allAssocHists.get(i);
            if (targetDetail[2].equals(assocHist.getSourceTarget()) || targetDetail[2].equals(assocHist.getDestTarget()))
            {
              foundPriorMatch = true;
              // An insert ('I') where the target is the source marks it active for the whole
              // requested window.
              if (assocHist.getOperation().equals("I") && targetDetail[2].equals(assocHist.getSourceTarget()))
              {
                  m_activeTimeslots.add(new FADRInstHist(targetDetail[2], new Timestamp(beginTime.getTime()), new Timestamp(endTime.getTime())));
              }
              break;
            }
          }
        }
        else
        {
          // Targets known as primary or secondary are matched against m_firstAssocHist, which must
          // be set before this call or a NullPointerException follows.
          for (int j=numAllHs-1; j > -1; j--)
          {
            assocHist = allAssocHists.get(j);
            if (m_firstAssocHist.getSourceTarget().equals(assocHist.getSourceTarget()) ||
                m_firstAssocHist.getDestTarget().equals(assocHist.getDestTarget()))
            {
              foundPriorMatch = true;
              // For a delete ('D') only the source stays active, and only up to the first recorded
              // change.
              if (m_firstAssocHist.getOperation().equals("D"))
              {
                if (m_firstAssocHist.getSourceTarget().equals(assocHist.getSourceTarget()))
                  m_activeTimeslots.add(new FADRInstHist(m_firstAssocHist.getSourceTarget(), new Timestamp(beginTime.getTime()), m_firstAssocHist.getDelta()));
              }
              else
              {
                m_activeTimeslots.add(new FADRInstHist(m_firstAssocHist.getSourceTarget(), new Timestamp(beginTime.getTime()), m_firstAssocHist.getDelta()));
                m_activeTimeslots.add(new FADRInstHist(m_firstAssocHist.getDestTarget(), new Timestamp(beginTime.getTime()), m_firstAssocHist.getDelta()));
              }
              break;
            }
          }
          // With no earlier history both ends of the first association are taken as active from
          // beginTime to its delta.
          if (!foundPriorMatch)
          {
              m_activeTimeslots.add(new FADRInstHist(m_firstAssocHist.getSourceTarget(), new Timestamp(beginTime.getTime()), m_firstAssocHist.getDelta()));
              m_activeTimeslots.add(new FADRInstHist(m_firstAssocHist.getDestTarget(), new Timestamp(beginTime.getTime()), m_firstAssocHist.getDelta()));
              foundPriorMatch = false;
          }
        }
    }
  }

  private List<String []> discountCurrentSecondaryFAInsts(ServiceTypeMetaData metaDataSet,
                                                         List<String []> targetsDetails) throws RestServletException {
    List<String> secFAInsts = new ArrayList<String>();
    List<String> protValues = new ArrayList<String>();
    Connection  conn      = null;
    PreparedStatement ps  = null;
    ResultSet   rs        = null;

    // Without FADR the list is returned unchanged.
    if (!m_fadrEnabled)
        return targetsDetails;

    Map parsedQueryParams = null;
    try {
      parsedQueryParams = MetricHelper.parseQueryParameter(queryParams);
    } catch (Exception e) {
      logMsg("Exception while getting the query params inside discountCurrentSecondaryFAInsts",e);
      // On unparseable query parameters no filtering is done rather than failing the request.
      return targetsDetails;
    }

    Date beginTime = (Date) parsedQueryParams.get("beginTime");
    Date endTime   = (Date) parsedQueryParams.get("endTime");
    // Secondaries are looked up and discounted only when no time range is given.
    if (beginTime == null &&  endTime == null ) {
    try
    {
      context = TASSystemService.this.context;
      conn                 = context.getConnection();
      ps = conn.prepareStatement(
      "SELECT UNIQUE d.target_name as SEC_TARGET_NAME " +
      "FROM mgmt_targets s, mgmt_targets d, gc_assoc_instances a " +
      "WHERE a.source_me_guid = s.target_guid AND a.dest_me_guid = d.target_guid AND a.assoc_type = 'data_protected_by'");

      rs = ps.executeQuery();
      if (rs != null) {
          String secTargetName = new String();
          while (rs.next()) {
              secTargetName = rs.getString("SEC_TARGET_NAME");
              if (!secFAInsts.contains(secTargetName))
                  secFAInsts.add(secTargetName);
          }
      }

      JDBCUtil.close(ps, rs);
    }
    catch (SQLException sqle) {
      logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to retrieve repository data to discount previoius secondaries", sqle));
    }
    catch (Exception e) {
      logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to discount previous secondaries", e));
    }
    finally {
      JDBCUtil.close(ps, rs);
    }
  }

    List<String []> targetsToProcess = new ArrayList<String[]>();
    boolean processIt = true;

    for (String[] targetDetail : targetsDetails) {
        processIt = true;
        for (String secFAInst : secFAInsts) {
            // Index 2 of each target detail holds the name compared against association target
            // names.
            if (targetDetail[2].equals(secFAInst)) {
                processIt = false;
                break;
            }
        }
        if (processIt)
          targetsToProcess.add(targetDetail);
    }

    return targetsToProcess;
  }

  StringBuilder logMsg =  new StringBuilder();
  StringBuilder querylogMsg =  new StringBuilder();
  private boolean m_querylog_mode = false;
  private boolean m_debug_mode = false;

  private void logMsg(String msg) {
      logMsg(msg, null);
  }

  private void logMsg(String msg, Throwable thrown) {

    if (m_debug_mode) {
        logMsg.append("    \n    -------> ");
        if (msg != null)
            logMsg.append(msg);
        if (thrown != null) {
          logMsg.append(getStackTrace(thrown));
        }
        logMsg.append(" <----- ");
    }
    if (m_querylog_mode) {
      querylogMsg.append("    \n    -------> ");
      if (msg != null) {
        querylogMsg.append(msg);
        querylogMsg.append("\n");
        querylogMsg.append("\n");
      }
      if (thrown != null) {
        querylogMsg.append(getStackTrace(thrown));
      }
      querylogMsg.append(" <----- ");
    }


    // info is called with a one-element array holding the null throwable.
    if (thrown != null)
        logger.severe(msg, thrown);
    else
      logger.info(msg, new Object[] { thrown });
  }

  private String getStackTrace(Throwable aThrowable) {
    final Writer result = new StringWriter();
    final PrintWriter printWriter = new PrintWriter(result);
    aThrowable.printStackTrace(printWriter);
    return result.toString();
  }

  private void logAndThrowRestServletException(RestServletException e) throws RestServletException
  {
    logMsg(null, e);
    // Only a non-null exception is rethrown; a null argument is just logged.
    if (e != null)
      throw e;
  }

  public static class Base64
{
  static byte[] encodeData;
  static String charSet;

  static
  {
    charSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
      "abcdefghijklmnopqrstuvwxyz" +
      "0123456789+/";

    encodeData = new byte[64];
    for (int i = 0; i < 64; i++) {
      byte c = (byte)charSet.charAt(i);
      encodeData[i] = c;
    }
  }

  public static String encode(String s)
  {
    return encode(s.getBytes(Charset.defaultCharset()));
  }

  public static String encode(byte[] src)
  {
    return encode(src, 0, src.length);
  }

  public static String encode(byte[] src, int start, int length)
  {
    // Output size: about 4 output chars per 3 input bytes, rounded up to whole groups, plus one
    // newline slot per 72 input bytes. For 100 bytes that is 34 * 4 + 1 = 137 bytes.
    byte[] dst = new byte[(length + 2) / 3 * 4 + length / 72];

    int x = 0;
    int dstIndex = 0;
    int state = 0;
    int old = 0;
    int len = 0;

    int max = length + start;
    for (int srcIndex = start; srcIndex < max; ++srcIndex)
    {
      // x is sign-extended for bytes of 0x80 and above, so every index below is masked before use.
      x = src[srcIndex];
      // state counts bytes within the current 3-byte group; old holds the previous byte so its low
      // bits can join the next character.
      switch (++state)
      {
      case 1:
        dst[(dstIndex++)] = encodeData[(x >> 2 & 0x3F)];
        break;
      case 2:
        dst[(dstIndex++)] = encodeData[(old << 4 & 0x30 | x >> 4 & 0xF)];

        break;
      case 3:
        dst[(dstIndex++)] = encodeData[(old << 2 & 0x3C | x >> 6 & 0x3)];

        dst[(dstIndex++)] = encodeData[(x & 0x3F)];
        state = 0;
      }
      old = x;
      // line break after every 72 input bytes
      if (++len >= 72)
      {
        // Newline after every 72 input bytes (96 output characters); a final full line also ends
        // with a newline.
        dst[(dstIndex++)] = 10;
        len = 0;
      }
    }

    // pad the last group with '='
    switch (state)
    {
    case 0:
      break;
    case 1:
      dst[(dstIndex++)] = encodeData[(old << 4 & 0x30)];
      dst[(dstIndex++)] = 61;
      dst[(dstIndex++)] = 61;
      break;
    case 2:
      dst[(dstIndex++)] = encodeData[(old << 2 & 0x3C)];
      dst[(dstIndex++)] = 61;
      break;
    }

    return new String(dst, Charset.defaultCharset());
  }
}

 private static class TargetInfo {
    private String m_targetGuid;
    private String m_targetName;

    public TargetInfo(String targetGuid, String targetName) {
        m_targetGuid                  = targetGuid;
        m_targetName                  = targetName;
      }

      public String getTargetName() {
        return m_targetName;
      }

      public String getTargetGuid() {
        return m_targetGuid;
      }
  }

  private static class AssocHist {
    private String m_sourceTarget;
    private String m_destTarget;
    private String m_operation;
    private Timestamp m_delta;

    public AssocHist(String sourceTarget, String destTarget, String operation,
                     Timestamp delta) {
      m_sourceTarget = sourceTarget;
      m_destTarget   = destTarget;
      m_operation    = operation;
      m_delta        = delta;
    }

      public String getSourceTarget() {
        return m_sourceTarget;
      }

      public String getDestTarget() {
        return m_destTarget;
      }

      public String getOperation() {
        return m_operation;
      }

      public Timestamp getDelta() {
        return m_delta;
      }
  }

  public static class FADRInstHist {
    private String m_faInst;
    private Timestamp m_begin;
    private Timestamp m_end;

    public FADRInstHist(String faInst, Timestamp begin,
                        Timestamp end) {
      m_faInst = faInst;
      m_begin  = begin;
      m_end    = end;
    }

    public String getFAInst()  {
      return m_faInst;
    }

    public Timestamp getBegin()  {
      return m_begin;
    }

    public Timestamp getEnd()  {
      return m_end;
    }


    /**
     * Every instance hashes to the same bucket, so HashSet lookups fall back to equals on all
     * entries and cost grows linearly with set size. Equality still holds only when instance,
     * begin and end all match.
     */
    public int hashCode() {
      return 0;
    }
    public boolean equals(Object o) {
      if (o == this) return true;
      if ((o == null) || (o.getClass() != this.getClass())) return false;
      FADRInstHist ih = (FADRInstHist)o;
      // Null-tolerant comparison: two null fields count as equal.
      return ( (m_faInst == ih.getFAInst() ||
                m_faInst != null &&
                m_faInst.equals(ih.getFAInst()))
              &&
               (
                 m_begin == ih.getBegin() ||
                  m_begin != null &&
                  m_begin.equals(ih.getBegin()))
                  &&
               ( m_end == ih.getEnd() ||
                  m_end != null &&
                  m_end.equals(ih.getEnd()))
             );
    }
  }

  public static class Key {
    private String targetGuid;

      public Key(String targetGuid) {
        this.targetGuid           = targetGuid;
      }

      public int hashCode() {
        // Throws NullPointerException on a null guid, even though equals accepts null guids.
        return ((targetGuid.hashCode()));
      }

      public boolean equals(Object o) {
        if (o == this) return true;
        if ((o == null) || (o.getClass() != this.getClass())) return false;
        Key ih = (Key)o;
        if (targetGuid  == ih.getTargetGuid() ||
            ((targetGuid  != null) && (targetGuid.equals(ih.getTargetGuid())))) {
          return true;
        }
        return false;
      }

      public String getTargetGuid() {
        return targetGuid;
      }
    }

  List<DateRange> dateranges = new ArrayList<DateRange>();
  protected MetricHelper.Rollup rollup = MetricHelper.Rollup.RAW;

  private List<DateRange> getListOfDaysBetweenTwoDates(
     Date startDate, Date endDate, int hoursLimit)
  {
    DateRange dateRange = null;
    long startTime = 0;
    long endTime = 0;

    Calendar calendar = Calendar.getInstance(Locale.getDefault());

    if (endDate == null) {

      endDate = new Date(calendar.getTime().getTime());
    }
    // Default lookback is 10 minutes; with no start date an hourly rollup looks back 10 hours and
    // a daily one 10 days.
    long  offSet = 10 * 60 * 1000;

    if (startDate == null) {

      switch (rollup)
      {
        case HOUR:
        case HOURLY:
          offSet = 10 * 60 * 60 * 1000;
          break;
        case DAY:
        case DAILY:
        case DAYLY:
          // 10 * 24 * 60 * 60 * 1000 = 864,000,000 ms, still within int range.
          offSet = 10 * 24 * 60 * 60 * 1000;
          break;
      }
      startDate = new Date(endDate.getTime() - offSet);
    }

    startTime = startDate.getTime();
    endTime = endDate.getTime();

    // Default slice is 2 days: 24 * 60 * 60 * 1000 * 2 = 172,800,000 ms.
    long interval = 24 * 60 * 60 * 1000 * 2;
    // hoursLimit is already in milliseconds, from praseRangeLimit.
    if (hoursLimit > 0) {
      interval =  hoursLimit;
    }

    while (startTime <= endTime)
    {
      dateRange = new DateRange();
      dateRange.setStartTime(new Date(startTime));
      startTime += interval;
      if (startTime <= endTime){
        // Each slice ends one second before the next starts; the last slice is clipped to endDate.
        // With a 2-day slice over 5 days the ranges are 0–2d-1s, 2d–4d-1s, 4d–5d.
        dateRange.setEndTime(new Date(startTime -  1000));
        } else {
          dateRange.setEndTime(new Date(endTime));
      }
      // Ranges are appended to the shared field, so repeated calls accumulate earlier results.
      dateranges.add(dateRange);
    }
    return dateranges;
  }


  public static List<Object[]>  SQLExecuteQuery(EMSecurityContext context, String query, Object[] params) throws RestServletException
  {
    EMExecutionContext executionContext =  EMExecutionContext.getExecutionContext();

    Connection  conn      = null;
    OraclePreparedStatement ps  = null;
    ResultSet   rs        = null;

    try
    {
      conn                 = executionContext.getConnection();
      if (conn == null)
        throw new RestServletException(HttpConstant.Code.C500, "SQL Execution Error ", null);

      ps = (OraclePreparedStatement)conn.prepareStatement(query);
      if (params == null)
          params = new Object[0];

      for (int i = 0; i < params.length; i++) {
        // Parameters bind by type: Integer as int, Date as an Oracle DATE, anything else as its
        // string; null binds as an empty string.
        if (params[i] instanceof Integer)
          ps.setInt(i + 1, ((Integer)params[i]).intValue());
        else if (params[i] instanceof Date)
          ps.setDATE(i + 1, new DATE(new Timestamp(((Date)params[i]).getTime())));
        else {
          if (params[i] == null)
              params[i] = "";
          ps.setString(i + 1, params[i].toString());
        }
      }
      rs = ps.executeQuery();

      ResultSetMetaData rsmd = rs.getMetaData();
      int columns = rsmd.getColumnCount();
      List<Object[]> results = new ArrayList<Object[]>();
      while (rs.next()) {
        Object[] values = new Object[columns];
        for (int i = 0; i < columns; ++i) {
          switch(rsmd.getColumnType(i+1)) {
          case Types.TIMESTAMP:
          case Types.TIME:
          case Types.DATE:
            values[i] = rs.getObject(i+1);
            break;
          default:
            // Non-date columns are interned through Store so repeated values share one String
            // instance.
            values[i] = Store(rs.getString(i+1));
          }
        }
        results.add(values);
      }
      // The intern cache is emptied after each query, so sharing lasts only within one result set
      // and the map does not grow without bound.
      stringMap.clear();
      return results;
  }
  catch (SQLException e) {
    throw new RestServletException(HttpConstant.Code.C500, "SQL Execution Error ", e);
  }
  finally {
    JDBCUtil.close(ps, rs);
  }
  }

  private static ConcurrentHashMap<String, String> stringMap = new ConcurrentHashMap<String, String>();

  // Returns one shared instance per distinct string value.
  public static String Store(String value) {
    if (value == null) return value;
    String result = stringMap.get(value);
    if (result == null) {
        // putIfAbsent keeps the instance stored first if another thread raced in between get and
        // put.
        result = stringMap.putIfAbsent(value, value);
        if (result == null) result = value;
    }
    return result;
}

  private int praseRangeLimit(String pageLimit) {
    // Result is in milliseconds. "6H" gives 21,600,000; "30M" gives 1,800,000; "45S" gives 45,000.
    // Other input keeps the 2-day default.
    int hoursLimit = 24 * 60 * 60 * 1000 * 2;

    if (pageLimit != null)  {

      if (pageLimit.length() > 0 && pageLimit.endsWith("H")) {
            // replace removes every 'H', not just the suffix, and the stripped value is then
            // checked for the M and S suffixes too.
            pageLimit = pageLimit.replace("H","");
        if (pageLimit != null && pageLimit.length() > 0 && StringUtils.isNumeric(pageLimit)) {
          int limit = Integer.parseInt(pageLimit);
          // int arithmetic overflows above about 596 hours, giving a wrong or negative value.
          hoursLimit = limit * 1000 * 60 * 60;
        }
      }

      if (pageLimit.length() > 0 && pageLimit.endsWith("M")) {
        pageLimit = pageLimit.replace("M","");
        if (pageLimit != null && pageLimit.length() > 0 && StringUtils.isNumeric(pageLimit)) {
          int limit = Integer.parseInt(pageLimit);
          hoursLimit = limit * 1000 * 60 ;
        }
      }

      if (pageLimit.length() > 0 && pageLimit.endsWith("S")) {
        pageLimit = pageLimit.replace("S","");
        if (pageLimit != null && pageLimit.length() > 0 && StringUtils.isNumeric(pageLimit)) {
          int limit = Integer.parseInt(pageLimit);
          hoursLimit = limit * 1000 ;
        }
      }
    }
    return hoursLimit;
  }

   static final String[] RUEI_NON_MONTH_COL = { "time", "average" };

   static final String[] RUEI_MONTH_COL = { "time", "average", "min", "max", "std" };


   public static Date adjustDateRange(Date date, int days) {
     Calendar cal =  Calendar.getInstance(Locale.getDefault());
     cal.setTime(date);
     cal.add(Calendar.DATE, days);
     return cal.getTime();
   }
}
