package oracle.sysman.ssa.cloudapi.dbaas.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.ssa.dbaas.model.home.util.SsaDbaasUserHomeUtil;

/**
 * Helpers of the DBaaS cloud API resources.
 */
public class DbaasUtils
{
  private static final String UTC = "UTC";

  /**
   * Parses a request date given in UTC (the formats the API takes end in a literal 'Z').
   * @return "date": the parsed Date; "timezoneInfo": the UTC TimeZoneInfo the schedule is kept in
   */
  public static HashMap<String, Object> getDateTimeZone(String date, String format) throws ParseException
  {
    SimpleDateFormat dateFormat = new SimpleDateFormat(format);
    dateFormat.setTimeZone(TimeZone.getTimeZone(UTC));
    HashMap<String, Object> dateMap = new HashMap<String, Object>();
    dateMap.put("date", dateFormat.parse(date));
    dateMap.put("timezoneInfo", new TimeZoneInfo(UTC));
    return dateMap;
  }

  /**
   * @return true when the user has the SSA administrator role; false when the role check fails
   */
  public static boolean isAdmin(String userName)
  {
    try
    {
      return SsaDbaasUserHomeUtil.isSsaAdmin(userName);
    }
    catch (Exception e)
    {
      return false;
    }
  }
}
