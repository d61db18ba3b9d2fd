/*
 * Static helpers for date-time text, logging output, localized messages and one repository lookup.
 * Most date methods parse ISO-8601 offset text with DateTimeFormatter.ISO_OFFSET_DATE_TIME, change
 * the value with java.time, and format it back through getDateTimeFormatter(), so their results
 * share one second-precision pattern with a numeric offset. The range splitters build on the same
 * formatter to turn a time range into consecutive [start, end] string pairs. The map printers mask
 * password values and can pad keys to a common width with getPaddedLabel. All members are static
 * and hold no mutable state apart from the public formatter fields.
 */
package oracle.sysman.xa.analytics.common;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

public class CommonUtil
{
  private static Logger s_log = Logger.getLogger(CommonUtil.class);

  public static final String NOW = "NOW";
  public static final String HOUR = "HOUR";
  public static final String YEAR = "YEAR";
  public static final String MONTH = "MONTH";
  public static final String WEEK = "WEEK";
  public static final String DAY = "DAY";
  public static final String SECOND = "SECOND";

  /**
   * "xxx" always prints the offset as +HH:MM, so UTC is written "+00:00" and never "Z"; the
   * pattern has no fractional seconds.
   */
  public static String XA_TGT_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssxxx";
  /**
   * Built from the pattern above when the class loads, so reassigning XA_TGT_TIME_FORMAT later
   * does not change this formatter.
   */
  public static DateTimeFormatter XA_DATE_TIME_FORMATTER = DateTimeFormatter.
    ofPattern(XA_TGT_TIME_FORMAT);

  public static final String[] EmptyStrArray = new String[0];

  public static final String[] SURPPORTED_ETL_TGT_TYPES = new String[] {
    "oracle_dbmachine", "oracle_exadata_infrastructure",
    "oracle_oci_exadata_cloud_service"
  };

  public static boolean isNullorEmpty(String value)
  {
    return (value == null || value.trim().length() == 0);
  }

  public static String getCurrentTimeStrForOffset(String timeZoneOffset)
  {
    // The offset is appended to "GMT", so "+05:30" gives the zone id "GMT+05:30";
    // TimeZone.getTimeZone returns GMT for an id it cannot read.
    TimeZone tz = TimeZone.getTimeZone("GMT" + timeZoneOffset);
    OffsetDateTime currentTime = OffsetDateTime.now(ZoneId.of(tz.getID()));
    String currentTimeStr = currentTime.format(CommonUtil.getDateTimeFormatter());
    return currentTimeStr;
  }

  public static String getTimezoneOffset(String timezoneName)
  {
    TimeZone tz = TimeZone.getTimeZone(timezoneName);
    Calendar cal = GregorianCalendar.getInstance(tz);
    // The offset is taken at the current instant, so daylight saving in force now is included.
    int offsetInMillis = tz.getOffset(cal.getTimeInMillis());

    // Worked example: -12600000 ms / 3600000 = -3 and (-12600000 / 60000) % 60 = -30; abs() makes
    // both positive ("03:30") and the sign is added below, giving "-03:30".
    String offset =
      String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000),
                    Math.abs((offsetInMillis / 60000) % 60));
    offset = (offsetInMillis >= 0 ? "+" : "-") + offset;

    return offset;
  }


  /**
   * Returns only the non-blank inputs, parsed and in argument order, so the array has 0, 1 or 2
   * elements; a malformed string throws DateTimeParseException.
   */
  public static OffsetDateTime[] parseDates(String time1,
                                            String time2) throws Exception
  {
    if (CommonUtil.isNullorEmpty(time1) && CommonUtil.isNullorEmpty(time2))
      return new OffsetDateTime[0];

    String[] times = new String[] {time1, time2};
    List<OffsetDateTime> list = new ArrayList<OffsetDateTime> ();
    for (int i = 0; i < times.length; i++)
    {
      if (!isNullorEmpty(times[i]))
      {
        list.add(OffsetDateTime.parse(times[i], DateTimeFormatter.ISO_OFFSET_DATE_TIME));
      }
    }
    
    return list.toArray(new OffsetDateTime[0]);
  }

  /**
   * Returns the later of the two strings exactly as given, not reformatted; a blank input loses to
   * the other one, and equal instants return time2.
   */
  public static String getBiggerDateStr(String time1,
                                      String time2) throws Exception
  {
    OffsetDateTime[] dates = parseDates(time1, time2); 
    if (dates.length == 0)
      return "";

    if (dates.length == 1)
      return isNullorEmpty(time1) ? time2 : time1;

    if (dates[0].isAfter(dates[1]))
      return time1;

    return time2;
  }


  /**
   * Mirror of getBiggerDateStr: returns the earlier input unchanged, and time2 when both are
   * equal.
   */
  public static String getSmallerDateStr(String time1,
                                       String time2) throws Exception
  {
    OffsetDateTime[] dates = parseDates(time1, time2); 

    if (dates.length == 0)
      return "";

    if (dates.length == 1)
      return isNullorEmpty(time1) ? time2 : time1;

    if (dates[0].isBefore(dates[1]))
      return time1;

    return time2;
    
  }

  public static DateTimeFormatter getDateTimeFormatter()
  {
    return XA_DATE_TIME_FORMATTER;
  }

  /**
   * Subtracts diff days, so a negative diff moves forward; the result is in the XA format with the
   * input's offset.
   */
  public static String getDateWithDifference(int diff,
                                             String time) throws ParseException
  {
    OffsetDateTime originalDate = OffsetDateTime.parse(time, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    OffsetDateTime newDate = originalDate.minusDays(diff);
    String formattedDate = newDate.format(CommonUtil.getDateTimeFormatter());
    return formattedDate;
  }

  /**
   * Both offsets are parsed but discarded, so the difference is taken between the local clock
   * readings. Example: 36 hours apart gives 1.5; the result is negative when time2 is earlier.
   */
  public static double getDifferenceInDays(String time1,
                                           String time2) throws Exception
  {
    LocalDateTime d1 = LocalDateTime.parse(time1, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    LocalDateTime d2 = LocalDateTime.parse(time2, DateTimeFormatter.ISO_OFFSET_DATE_TIME);

    Duration dur = Duration.between(d1, d2);
    long diff = dur.toMillis();

    double diffDays = diff * 1.0 / (24 * 60 * 60 * 1000);
    return diffDays;
  }

  /**
   * Cuts [dStart, dEnd) into seven-day pairs with a shorter final pair: a 17-day range gives 0-7,
   * 7-14 and 14-17 days. Unparseable input or a start not before end gives an empty collection.
   */
  public static Collection<String[]> splitCollectionRangeToWeeklyBlocks(String dStart,
                                                                        String dEnd)
  {
    DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    Collection<String[]> dates = new ArrayList<String[]>();
    OffsetDateTime start;
    OffsetDateTime end;
    try
    {
      start = OffsetDateTime.parse(dStart, formatter);
      end = OffsetDateTime.parse(dEnd, formatter);
    }catch(Exception e)
    {
      return dates;
    }

    // Invalid start and end
    if (!start.isBefore(end))
      return dates;

    while (start.isBefore(end))
    {
      OffsetDateTime nextEnd = start.plusWeeks(1);
      // The last block is clamped to end, which also ends the loop because start then equals end.
      if (nextEnd.isAfter(end))
        nextEnd = end;

      if (!start.equals(nextEnd))
      {
        dates.add(new String[] {start.format(CommonUtil.getDateTimeFormatter()), nextEnd.format(CommonUtil.getDateTimeFormatter())});
      }

      start = nextEnd;
    }

    return dates;
  }


  /**
   * Same idea as the weekly split, in hourlyBlocks-hour steps: 5 hours with 2-hour blocks gives
   * 0-2, 2-4 and 4-5. Unlike the weekly version, parse errors propagate here.
   */
  public static Collection<String[]> splitCollectionRangeToHourBlocks(int hourlyBlocks,
                                                                      String dFrom,
                                                                      String dTo)
  {
    DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    OffsetDateTime start = OffsetDateTime.parse(dFrom, formatter);
    OffsetDateTime end = OffsetDateTime.parse(dTo, formatter);

    Collection <String[]>dates = new ArrayList<String[]>();
    // Invalid From and to
    if (!start.isBefore(end))
      return dates;

    while (start.isBefore(end))
    {
      String[] dar = new String[2];
      dar[0] = start.format(CommonUtil.getDateTimeFormatter());
      OffsetDateTime currentEnd = start.plusHours(hourlyBlocks);
      if (currentEnd.isAfter(end))
        currentEnd = end;
      dar[1] = currentEnd.format(CommonUtil.getDateTimeFormatter());
      // The formatted strings carry no fractions, so a block whose ends differ only below one
      // second prints identically and is dropped.
      if (!dar[0].equalsIgnoreCase(dar[1]))
        dates.add(dar);
      start = currentEnd;
    }

    return dates;
  }

  /**
   * Joins the elements with ", "; a null list gives "".
   */
  public static String printList(List<String> s)
  {
    if (s == null)
      return "";

    String str = s.stream().map(i -> (i.toString())).collect(Collectors.joining(", "));
    return str;
  }



  /**
   * Null elements are skipped and the rest are joined with ":".
   */
  public static String printArray(Object[] arr)
  {
    String str="";
    if( arr!=null )
    {
      for(int i=0; i<arr.length; i++ )
      {
        if( arr[i] != null )
        {
          if( str.isEmpty() )
          {
            str += arr[i].toString();
          }else{
            str +=":"+arr[i].toString();
          }
        }
      }
    }
    return str;
  }

  /**
   * Right-pads with spaces up to labelWidth: ("abc", 5) gives "abc  "; longer strings are returned
   * unchanged.
   */
  public static String getPaddedLabel(String s,
                                      int labelWidth)
  {
    StringBuilder sb = new StringBuilder();
    if (s.length() < labelWidth)
    {
      sb.append(s);
      while (sb.length() < labelWidth)
      {
        sb.append(" ");
      }
      return sb.toString();
    }
    else
      return s;
  }

  /**
   * One "key : value" line per entry; null keys are skipped, and values of keys named password or
   * pwd, in any case, print as asterisks.
   */
  public static String printMap(Map<Object, Object> m)
  {
    StringBuffer sb = new StringBuffer();
    for (Object key : m.keySet())
    {
      if (key == null)
        continue;
      String value = null;
      if ("password".equalsIgnoreCase(key.toString())
          || "pwd".equalsIgnoreCase(key.toString()))
      {
        value = "******";
      }
      else
      {
        value = m.get(key).toString();
      }

      sb.append(key.toString()).append(" : ").append(value).append("\n");
    }

    return sb.toString();
  }

  /**
   * Like printMap above, but each line starts with indent and keys are padded to the longest key
   * so the colons line up.
   */
  public static String printMap(Map<String, String> m,
                                String indent)
  {
    StringBuffer sb = new StringBuffer();

    int maxLabelLength = 0;
    for (String key : m.keySet())
    {
      if (key.length() > maxLabelLength)
        maxLabelLength = key.length();
    }

    for (String key : m.keySet())
    {
      if (key == null)
        continue;

      String value = null;
      if ("password".equalsIgnoreCase(key.toString())
          || "pwd".equalsIgnoreCase(key.toString()))
      {
        value = "******";
      }
      else
      {
        value = m.get(key).toString();
      }

      sb.append(indent).append(getPaddedLabel(key, maxLabelLength));
      sb.append(" : ").append(value).append("\n");

    }

    return sb.toString();
  }

  public static String getGefMsg(String key)
  {
    return getGefMsg(key, new String[0]);
  }

  public static String getGefMsg(String key,
                                 String param)
  {
    return getGefMsg(key, new String[] {param});
  }

  /**
   * Uses the bundle for the current execution context's locale, fills {0}, {1} and so on from
   * params, and returns the key itself if the lookup or formatting fails.
   */
  public static String getGefMsg(String key,
                                 String... params)
  {
    String msg = null;
    ResourceBundle rb = ResourceBundle.
      getBundle("oracle.sysman.xa.analytics.gef.XaWhGefMsg",
                EMExecutionContext.getExecutionContext().getLocale());

    try
    {
      if(params != null && params.length > 0)
      {
        msg = MessageFormat.format(rb.getString(key), (Object[])params);
      }
      else
      {
        msg = rb.getString(key);
      }
    }
    catch(Exception e)
    {
      msg = key;
    }

    return msg;
  }

  /**
   * Finds the target named by the parameter, takes the target whose name equals its host name, and
   * reads that target's ARUID property.
   */
  public static final String GET_TARGET_ARUID = 
  "select p.property_value from sysman.mgmt_target_properties p, sysman.mgmt_targets t1, sysman.mgmt_targets t2 where t1.target_name = ? and t1.host_name = t2.target_name " +
  "and t2.target_guid = p.target_guid and p.property_name = 'ARUID'";

  /**
   * Returns null for a null connection, an empty name or no matching row; only the first row is
   * read, and the statement and result set are closed even if the query throws.
   */
  public static String getTargetARUID(Connection repConn,
                                      String targetName) throws SQLException
  {
    if (repConn == null || targetName == null || targetName.length() == 0)
      return null;

    PreparedStatement ps = null;
    ResultSet rs = null;
    String aruID = null;
    try
    {
      ps = repConn.prepareStatement(GET_TARGET_ARUID);
      ps.setString(1, targetName);
      rs = ps.executeQuery();
      if (rs.next())
      {
        aruID = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }

    return aruID;
  }

  public static final String WINDOW_OS_CODE = "223";
  public static final String OS_WINDOW = "window";
  public static final String OS_UNIX = "unix";

  /**
   * sep is a regular expression (String.split), and trailing empty pieces are dropped; only the
   * whole string is trimmed, not each piece.
   */
  public static String[] parseString(String str,
                                     String sep)
  {
    if (str == null || str.trim().length() == 0)
      return new String[0];

    String[] inputcols = str.trim().split(sep);
    return inputcols;
  }
  
  /**
   * Built from whole epoch seconds, so any fractional seconds in the input are lost.
   */
  public static Timestamp getTimeStamp(String time1) throws Exception
  {
    OffsetDateTime d = OffsetDateTime.parse(time1, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    return new Timestamp(d.toEpochSecond() * 1000);
  }

  /**
   * Maps each type name to its localized label.
   */
  public static Map<String, String> getTgtTypeLabels(Set<String> types)
  {
    Map<String, String> labelMap = new HashMap<String, String>();
    types.forEach(x -> {
      String s = labelMap.put(x,
                              TargetMetricUtil.getLocalizedTargetTypeLabel(x));
    });

    return labelMap;
  }

  /**
   * Case-insensitive match against SURPPORTED_ETL_TGT_TYPES.
   */
  public static boolean isSupportedXawhTgts(String t)
  {
    for (String s : SURPPORTED_ETL_TGT_TYPES)
    {
      if (t.equalsIgnoreCase(s))
        return true;
    }

    return false;
  }


  /**
   * Expects a zone-region id for ZoneId.of; an id it cannot read throws, whereas
   * getCurrentTimeStrForOffset takes an offset instead.
   */
  public static String getCurrentTimeStr(String timeZoneName)
  {
    OffsetDateTime currentTime = OffsetDateTime.now(ZoneId.of(timeZoneName));
    String currentTimeStr = currentTime.format(CommonUtil.getDateTimeFormatter());

    return currentTimeStr;

  }
  
  /**
   * type is matched case-insensitively against the constants above, and diff is subtracted in that
   * unit. SECOND always subtracts one second whatever diff is, and NOW or any unknown type returns
   * currentTime reformatted. Example: ("DAY", 3) gives three days earlier with the same offset.
   * MONTH and YEAR clamp the day, so one month before the 31st lands on the 30th of a 30-day
   * month.
   */
  public static String getFormattedPreviousDate(String currentTime,
                                                String type,
                                                int diff)
  {
    String proc = "getFormattedPreviousDate";
    OffsetDateTime now = OffsetDateTime.parse(currentTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    type = type.toUpperCase();
    OffsetDateTime newDate = now;
    switch (type)
    {
      case NOW:
        newDate = now;
        break;
      case SECOND:
        newDate = now.minusSeconds(1);
        break;
      case HOUR:
        newDate = now.minusHours(diff);
        break;
      case YEAR:
        newDate = now.minusYears(diff);
        break;
      case MONTH:
        newDate = now.minusMonths(diff);
        break;
      case WEEK:
        newDate = now.minusWeeks(diff);
        break;
      case DAY:
        newDate = now.minusDays(diff);
        break;
    }

    String returnDateStr = newDate.format(CommonUtil.getDateTimeFormatter());
    return returnDateStr;
  }


  /**
   * Example: 90 gives a time one and a half hours earlier, reformatted to the XA pattern with the
   * input's offset.
   */
  public static String getPreviousNMinutesForTime(String time,int timeDeltaInInMinutes)
  {
    DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    OffsetDateTime dTime = OffsetDateTime.parse(time, formatter);
    OffsetDateTime newTime =  dTime.minusMinutes(timeDeltaInInMinutes);
    return newTime.format(CommonUtil.getDateTimeFormatter());  
  }

}
