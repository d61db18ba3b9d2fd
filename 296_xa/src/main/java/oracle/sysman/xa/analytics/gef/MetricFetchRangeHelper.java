package oracle.sysman.xa.analytics.gef;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Builds the fetch windows for metric collection: a full range (one year back to now by default),
 * a minutes range clipped to start no earlier than one week ago, and an hourly range clipped to
 * end just before that point, each split into sub-ranges.
 */
public class MetricFetchRangeHelper extends BaseHelper
{
  // constants
  private static String XA_TGT_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";
  //used with getFormattedPreviousDate
  public static final String NOW = "NOW";
  public static final String YEAR = "YEAR";
  public static final String MONTH = "MONTH";
  public static final String WEEK = "WEEK";
  public static final String DAY = "DAY";

  public static final String MINUTES_TYPE = "MINUTES";
  public static final String HOURLY_TYPE = "HOURLY";
  public static final String DAILY_TYPE = "DAILY";


  /* Data members */

  //Timezone name 
  private String m_timeZoneName = null;

  //Timezone offset relative to GMT
  private String m_timezoneOffset = "-00:00";

  //Start of fetch time
  private String m_initFetchStartTime = null;

  //End of fetch time
  private String m_initFetchEndTime = null;

  //Actual start of fetch time, 
  // this can be overwritten by customization 
  private String m_actualFetchStartTime = null;

  //Actual end of fetch time
  private String m_actualFetchEndTime = null;

  //last fetch granuality
  private String m_fetchGranuality = null;

  //minutes fetch start time
  private String m_minutesFetchStartTime = null;
  //minutes fetch end time
  private String m_minutesFetchEndTime = null;
  //weekly fetch start time
  private String m_weeklyFetchStartTime = null;

  /* return the minutes fetch String[] collection, each entry
    being a startTime, endTime pair
   */
  public Collection<String[]> getMinutesFetchRanges()
  {
    return m_minutesFetchRanges;
  }

  private Collection<String[]> m_minutesFetchRanges = null;
  //weekly fetch end time
  private String m_weeklyFetchEndTime = null;

  /* return the hourly fetch String[] collection, each entry
    being a startTime, endTime pair
   */
  public Collection<String[]> getWeeklyFetchRanges()
  {
    return m_weeklyFetchRanges;
  }

  private Collection<String[]> m_weeklyFetchRanges = null;

  public String getFetchEndTime(String granularity) throws Exception
  {
    if (HOURLY_TYPE.equalsIgnoreCase(granularity))
    {
      return m_weeklyFetchEndTime;
    }
    else if (MINUTES_TYPE.equalsIgnoreCase(granularity))
    {
      return m_minutesFetchEndTime;
    }
    return m_actualFetchEndTime;
  }

  public String getFetchStartTime(String granularity) throws Exception
  {
    if (HOURLY_TYPE.equalsIgnoreCase(granularity))
    {
      return m_weeklyFetchStartTime;
    }
    else if (MINUTES_TYPE.equalsIgnoreCase(granularity))
    {
      return m_minutesFetchStartTime;
    }
    return m_actualFetchStartTime;
  }

  public Collection<String[]> getFetchRanges(String granularity) throws Exception
  {
    assert HOURLY_TYPE.equalsIgnoreCase(granularity) || MINUTES_TYPE.equalsIgnoreCase(granularity):
           "MetricFetchRangeHelper.getFetchRanges : unsupported granularity for fetFetchrange: " + granularity;
    if (HOURLY_TYPE.equalsIgnoreCase(granularity))
    {
      return this.getWeeklyFetchRanges();
    }
    else
      return this.getMinutesFetchRanges();
  }

  public MetricFetchRangeHelper(String timeZoneName) throws Exception
  {
    assert !isNullorEmpty(timeZoneName) : "Invalid timezone name: timezone name cannot be null";
    this.m_timeZoneName = timeZoneName;

    //intialize time range 
    this.m_timezoneOffset = getTimezoneOffsetForName(this.m_timeZoneName);

    this.m_initFetchStartTime = getFormattedPreviousDate(this.m_timezoneOffset, YEAR);
    this.m_initFetchEndTime = getCurrentFormattedDate(this.m_timezoneOffset);

    this.m_actualFetchStartTime = this.m_initFetchStartTime;
    this.m_actualFetchEndTime = this.m_initFetchEndTime;

    this.m_minutesFetchStartTime = getBiggerDateStr(m_actualFetchStartTime,
        getFormattedDateToTgtTimeFormat(this.m_timezoneOffset, getMinutesDataStartDate(this.m_timezoneOffset)));
    this.m_minutesFetchEndTime = this.m_actualFetchEndTime;

    this.m_weeklyFetchStartTime = this.m_actualFetchStartTime;
    this.m_weeklyFetchEndTime = getSmallerDateStr(m_actualFetchEndTime,
        getFormattedDateToTgtTimeFormat(m_timezoneOffset, this.getHourlyDataEndDate(this.m_timezoneOffset)));

    initFetchRanges(this.m_actualFetchStartTime, this.m_actualFetchEndTime);

  }

  /*
  Update m_actualFetchStartTime, m_actualFetchEndTime 
  when the time range is overwritten by command line
  startTime or endTime
  */
  public void updateActualTimeRange(String startTime, String endTime) throws Exception
  {
    if (!isNullorEmpty(startTime))
      this.m_actualFetchStartTime = startTime;
    if (!isNullorEmpty(endTime))
      this.m_actualFetchEndTime = endTime;

    //update minute and hourly range as well
    this.m_minutesFetchStartTime = getBiggerDateStr(m_actualFetchStartTime,
        getFormattedDateToTgtTimeFormat(this.m_timezoneOffset, this.getMinutesDataStartDate(this.m_timezoneOffset)));
    this.m_minutesFetchEndTime = this.m_actualFetchEndTime;

    this.m_weeklyFetchStartTime = this.m_actualFetchStartTime;
    this.m_weeklyFetchEndTime = getSmallerDateStr(m_actualFetchEndTime,
        getFormattedDateToTgtTimeFormat(m_timezoneOffset, this.getHourlyDataEndDate(this.m_timezoneOffset)));

    //update the collection range 
    this.initFetchRanges(this.m_actualFetchStartTime, this.m_actualFetchEndTime);
  }

  public static boolean isNullorEmpty(String value)
  {
    return (value == null || value.trim().length() == 0);
  }

  public static String getTimezoneOffsetForName(String timezoneName)
  {
    return getTimezoneOffset(timezoneName);


  }

  public static String getTimezoneOffset(String timezoneName)
  {
    TimeZone tz = TimeZone.getTimeZone(timezoneName);

    Calendar cal = getCalendarforTZ(timezoneName);
    int offsetInMillis = tz.getOffset(cal.getTimeInMillis());

    // Hours and minutes are taken as absolute values and the sign is added separately, so -5:30
    // formats as "-05:30" rather than "-05:-30".
    String offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
    // A zero offset gets "-", giving "-00:00", which matches the field default and the pattern
    // checked in MetricHelper.
    offset = (offsetInMillis > 0 ? "+" : "-") + offset;

    return offset;
  }

  private static Calendar getCalendarforTZ(String timezoneName)
  {
    TimeZone tz = TimeZone.getTimeZone(timezoneName);
    Calendar cal = GregorianCalendar.getInstance(tz);

    return cal;
  }

  public static String getFormattedPreviousNDays(String timezoneOffset, int n)
  {
    // Here the argument is an offset such as "-05:00", not a zone name; TimeZone.getTimeZone falls
    // back to GMT for an id it cannot parse, so the calendar runs in GMT, which does not change
    // the instant being shifted.
    Calendar c = getCalendarforTZ(timezoneOffset);

    c.add(Calendar.DATE, -1 * n);

    // Get the representation of the date in the default format
    Date returnDate = c.getTime();

    String returnDateStr = formatDate(timezoneOffset, returnDate);
    return returnDateStr;

  }

  public String getFormattedPreviousDate(String timezoneOffset, String type)
  {
    String proc = "getFormattedPreviousDate";
    Calendar c = this.getCalendarforTZ(timezoneOffset);
    type = type.toUpperCase();
    // Any type outside these cases leaves the calendar unchanged, so it behaves like NOW; a null
    // type throws at toUpperCase.
    switch (type)
    {
    case YEAR:
      c.add(Calendar.YEAR, -1);
      break;
    case MONTH:
      c.add(Calendar.MONTH, -1);
      break;
    case WEEK:
      c.add(Calendar.DATE, -7);
      break;
    case DAY:
      c.add(Calendar.DATE, -1);
      break;
    case NOW:
      break;
    }

    // Get the representation of the date in the default format
    Date returnDate = c.getTime();

    String returnDateStr = formatDate(timezoneOffset, returnDate);

    return returnDateStr;
  }

  private static String formatDate(String timezoneOffset, Date d)
  {
    // Formats without an offset pattern and then appends the offset string, so the output always
    // ends in the form "+05:30" or "-00:00", which XA_TGT_TIME_FORMAT ("XXX") can parse back.
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    // "GMT" plus the offset, for example "GMT-05:00", makes the wall-clock fields agree with the
    // appended suffix.
    df.setTimeZone(TimeZone.getTimeZone("GMT" + timezoneOffset));

    String returnDateStr = df.format(d);
    //add timezoneOffest afterwards for the incompatibility between "Z" and "XXX"

    returnDateStr += timezoneOffset;

    return returnDateStr;
  }

  public static Calendar getHourlyDataEndDate(String timezoneOffset)
  {
    Calendar c = getMinutesDataStartDate(timezoneOffset);
    // Setting MINUTE to -1 on a lenient calendar rolls back into the previous hour, so the hourly
    // data ends at hh-1:59, one minute before the minutes data starts at hh:00.
    c.set(Calendar.MINUTE, -1);
    return c;
  }

  public static Calendar getMinutesDataStartDate(String timezoneOffset)
  {
    Calendar c = getCalendarforTZ(timezoneOffset);
    //One week ago, truncated to the hour
    c.add(Calendar.WEEK_OF_YEAR, -1);
    // Milliseconds are left untruncated, so two calls a moment apart can differ by sub-second
    // amounts.
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MINUTE, 0);
    return c;
  }

  private static String getFormattedDateToTgtTimeFormat(String timezoneOffset, Calendar c)
  {
    // Get the representation of the date in the default format
    Date returnDate = c.getTime();
    String returnDateStr = formatDate(timezoneOffset, returnDate);
    return returnDateStr;
  }

  public String getFormattedDatePreviousWeek(String timezoneOffset)
  {
    return getFormattedPreviousDate(timezoneOffset, WEEK);
  }

  public String getCurrentFormattedDate(String timezoneOffset)
  {
    return this.getFormattedPreviousDate(timezoneOffset, NOW);
  }


  // For a date range split it into weekly sub ranges.
  //
  public Collection<String[]> splitRangeToWeeks(String timeZoneOffset, Calendar dFrom, Calendar dTo)
  {
    Collection<String[]> dates = new ArrayList<String[]>();

    // Hourly sub-ranges only cover time before the minutes data starts, so the two granularities
    // do not overlap.
    Calendar hourlyDataEndsDate = getHourlyDataEndDate(timeZoneOffset);
    // don't fetch HourlyValues out of range
    if (dFrom.compareTo(hourlyDataEndsDate) >= 0)
      return dates;
    Calendar start = dFrom;
    //don't fetch hourly data past the hourly data end date
    Calendar end = (dTo.compareTo(hourlyDataEndsDate) <= 0 ? dTo : hourlyDataEndsDate);

    // This overwrites the weekly end time as a side effect, including when dTo is earlier than the
    // hourly cutoff.
    m_weeklyFetchEndTime = getFormattedDateToTgtTimeFormat(timeZoneOffset, end);

    while (start.compareTo(end) < 0)
    {
      String[] dar = new String[2];

      // Start of set 
      dar[0] = getFormattedDateToTgtTimeFormat(timeZoneOffset, start);

      // add one weeks to start and exit if start > end		
      start.add(Calendar.WEEK_OF_YEAR, 1);
      // The final chunk is shortened to end exactly at end; for example, 16 days gives two full
      // weeks and one 2-day chunk.
      if (start.compareTo(end) > 0)
        start = end;

      // end of set
      dar[1] = getFormattedDateToTgtTimeFormat(timeZoneOffset, start);

      // if start and end are the same then there is no need to query for the week as 
      // we already have the start/end stored
      if (dar[0].equalsIgnoreCase(dar[1]))
      {
      }
      else
      {
        dates.add(dar);
      }
    }

    return dates;
  }


  // For a date range split it into sub ranges of hourlyBlocks hours.
  //
  public Collection<String[]> splitMinutesRangeToDays(String timeZoneOffset, int hourlyBlocks, Calendar dFrom, Calendar dTo)
  {
    Collection<String[]> dates = new ArrayList<String[]>();
    // Cap collection start to the minutes data start date
    Calendar minutesDataStartDate = getMinutesDataStartDate(timeZoneOffset);
    // don't fetch MinutesValues out of range
    if (dTo.compareTo(minutesDataStartDate) < 0)
      return dates;
    // The start is clamped up to the minutes data start, so the minutes ranges never reach further
    // back than one week.
    Calendar start = (dFrom.compareTo(minutesDataStartDate) > 0 ? dFrom : minutesDataStartDate);
    String startStr = getFormattedDateToTgtTimeFormat(timeZoneOffset, start);
    // This overwrites the minutes start time as a side effect of splitting.
    m_minutesFetchStartTime = getFormattedDateToTgtTimeFormat(timeZoneOffset, start);

    Calendar end = dTo;

    while (start.compareTo(end) < 0)
    {
      String[] dar = new String[2];

      // Start of set 
      dar[0] = getFormattedDateToTgtTimeFormat(timeZoneOffset, start);

      // add hourlyBlocks hours to start and exit if start > end
      start.add(Calendar.HOUR_OF_DAY, hourlyBlocks);
      startStr = getFormattedDateToTgtTimeFormat(timeZoneOffset, start);
      if (start.compareTo(end) > 0)
        start = end;
      startStr = getFormattedDateToTgtTimeFormat(timeZoneOffset, start);

      // end of set
      dar[1] = getFormattedDateToTgtTimeFormat(timeZoneOffset, start);

      // if start and end are the same then there is no need to query for the block as 
      // we already have the start/end stored
      if (dar[0].equalsIgnoreCase(dar[1]))
      {
      }
      else
      {
        dates.add(dar);
      }
    }

    return dates;
  }

  /*
  Compute the minutes and weekly fetch ranges
  see splitMinutesRangeToDays(...) and splitRangeToWeeks(...)
  */
  public void initFetchRanges(String from, String to) throws IllegalArgumentException, ParseException
  {
    // The inputs must be in XA_TGT_TIME_FORMAT with an offset suffix; a string without one fails
    // with ParseException.
    DateFormat df = new SimpleDateFormat(XA_TGT_TIME_FORMAT);

    // we will will use these dates for splitting the range up 
    Date startDate = df.parse(from);
    Date endDate = df.parse(to);

    // convert the dates into Calender format to splitup period
     Calendar dFrom = Calendar.getInstance();
    dFrom.setTime(startDate);
    Calendar dTo = Calendar.getInstance();
    dTo.setTime(endDate);

    // split the dates into actual sub ranges for minutes and hourly querying
    int hourlyBlock = 5;
    this.m_minutesFetchRanges = new ArrayList<String[]>();
    // Clones are passed because both split methods advance start in place with add; sharing one
    // calendar would corrupt the other split.
    m_minutesFetchRanges.addAll(splitMinutesRangeToDays(this.m_timezoneOffset, hourlyBlock, (Calendar) dFrom.clone(), (Calendar) dTo.clone()));
    this.m_weeklyFetchRanges = new ArrayList<String[]>();
    m_weeklyFetchRanges.addAll(splitRangeToWeeks(this.m_timezoneOffset, (Calendar) dFrom.clone(), (Calendar) dTo.clone()));
  }

  public static Date[] parseDates(SimpleDateFormat df, String time1, String time2) throws Exception
  {

    // The array length shows how many inputs were present: 0, 1 or 2; callers choose which string
    // to return from it.
    if (isNullorEmpty(time1) && isNullorEmpty(time2))
      return new Date[0];
    if (!isNullorEmpty(time1) && !isNullorEmpty(time2))
      return new Date[]{df.parse(time1), df.parse(time2)};
    else if (!isNullorEmpty(time1))
      return new Date[]{df.parse(time1)};
    else
      return new Date[]{df.parse(time2)};

  }

  //return the string of bigger date1 and date2
  public static String getBiggerDateStr(String time1, String time2) throws Exception
  {
    SimpleDateFormat df = new SimpleDateFormat(XA_TGT_TIME_FORMAT);

    Date[] dates = parseDates(df, time1, time2);
    // When only one value is present, that value is returned unchanged; when both parse and are
    // equal, time2 is returned.
    if (dates.length == 0)
      return "";
    else if (dates.length == 1)
      return isNullorEmpty(time1) ? time2 : time1;
    else if (dates[0].after(dates[1]))
      return time1;
    else
      return time2;

  }

  //return the string of smaller date
  public static String getSmallerDateStr(String time1, String time2) throws Exception
  {
    SimpleDateFormat df = new SimpleDateFormat(XA_TGT_TIME_FORMAT);

    Date[] dates = parseDates(df, time1, time2);
    if (dates.length == 0)
      return "";
    else if (dates.length == 1)
      return isNullorEmpty(time1) ? time2 : time1;
    else if (dates[0].before(dates[1]))
      return time1;
    else
      return time2;

  }

  public String getActualFetchStartTime()
  {
    return m_actualFetchStartTime;
  }

  public String getActualFetchEndTime()
  {
    return m_actualFetchEndTime;
  }

  // to aid in debugging
  @Override
  public String toString()
  {
    String sum = "MetricFetchRangeHelper{m_timeZoneName=" + m_timeZoneName + ",\n " + "m_timezoneOffset=" +
                 m_timezoneOffset + ",\n m_initFetchStartTime=" + m_initFetchStartTime + ",\n m_initFetchEndTime=" + m_initFetchEndTime +
                 ",\n m_acutalFetchStartTime=" + m_actualFetchStartTime + ",\n m_actualFetchEndTime=" + m_actualFetchEndTime +
                 ",\n m_fetchGranuality=" + this.m_fetchGranuality + ",\n m_weeklyFetchStartTime=" + m_weeklyFetchStartTime +
                 ",\n m_weeklyFetchEndTime=" + this.m_weeklyFetchEndTime + ",\n m_minutesFetchStartTime=" + this.m_minutesFetchStartTime +
                 ",\n m_minutesFetchEndTime=" + this.m_minutesFetchEndTime;
    sum += "\n  hourly ranges = [ ";
    for (String[] r : this.m_weeklyFetchRanges)
    {
      sum += "\n [Start:" + r[0] + "   End:" + r[1] + "]";
    }
    sum += "],\n  minutes ranges = [ ";
    for (String[] r : this.m_minutesFetchRanges)
    {
      sum += "\n [Start:" + r[0] + "   End:" + r[1] + "]";
    }
    sum += "]}";
    return sum;

  }


}
