package oracle.sysman.ssa.taascloudapi.pojo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil
{

  private DateUtil()
  {

  }

  /**
   * Z renders the offset as, for example, +0000, not as an ISO "Z" or "+00:00".
   */
  private static String iso8601Format = "yyyy-MM-dd'T'HH:mm:ssZ";  
  private static String iso8601FormatWithoutTimezone = "yyyy-MM-dd'T'HH:mm:ss";


  /**
   * formateISO8601Date. Formats the date in GMT.
   * @param date
   * @return
   */
  public static String formateISO8601Date(Date date)
  {
    if(date == null) return null;
    // SimpleDateFormat is not thread-safe, so a new instance is created on each call.
    SimpleDateFormat iso8601 = new SimpleDateFormat(iso8601Format, Locale.getDefault());
    iso8601.setTimeZone(TimeZone.getTimeZone("GMT"));
    return iso8601.format(date);  	
  }


  /**
   * formateISO8601UTCDate. convert cloud server time to UTC time
   * @param date
   * @return
   */
  public static String formateISO8601UTCDate(Date date)
  {
    if(date == null) return null;
    SimpleDateFormat iso8601 = new SimpleDateFormat(iso8601Format, Locale.getDefault());
    // This formats a shifted copy of the caller's Date. It adds the default zone offset before formatting in GMT, so
    // the wall-clock shifts: at UTC+2, 10:00Z prints as 12:00:00+0000.
    Date shifted = new Date(date.getTime() + TimeZone.getDefault().getOffset(date.getTime()));
    iso8601.setTimeZone(TimeZone.getTimeZone("GMT"));
    return iso8601.format(shifted);  	
  }


  public static String formateUtcDateToUtcString(Date date)
  {
    if(date == null) return null;
    SimpleDateFormat iso8601 = new SimpleDateFormat(iso8601FormatWithoutTimezone, Locale.getDefault());

    // No time zone is set, so the JVM default zone's wall-clock time is labelled +0000.
    return iso8601.format(date.getTime()) + "+0000";  	
  }

  public static String formateISO8601DateToUtcString(Date date)
  {
    if(date == null) return null;
    SimpleDateFormat iso8601 = new SimpleDateFormat(iso8601FormatWithoutTimezone, Locale.getDefault());
    iso8601.setTimeZone(TimeZone.getTimeZone("GMT"));

    // This gives the same text as formateISO8601Date, but with a literal +0000.
    return iso8601.format(date) + "+0000";  	
  }



  /**
   * parseISO8601DateStringWithoutTimeZone. Parse ISO 8601 format date string which is not followed by a timezone
   * ("T" delimiter is still sent), e.g. 2017-02-21T11:00:00. The parsed date is shifted by the local timezone offset
   * (including daylight saving) of the given locale's calendar.
   * @param timestampStr
   * @param locale locale to use. Most of times it can be Locale.getDefault()
   * @return
   * @throws ParseException
   */
  public static Date parseISO8601DateStringWithoutTimeZone(final String timestampStr, final Locale locale) throws ParseException{
	  Calendar cal = new GregorianCalendar(locale);
	  Date d = null;
    SimpleDateFormat iso8601 =
        new SimpleDateFormat(iso8601FormatWithoutTimezone, locale);
    try{
      // The parse uses the JVM default zone; the offset is then added on top of that.
      d = iso8601.parse(timestampStr);

    }
    catch ( ParseException exception ) {
      throw exception;
    }
    
	// The offset comes from the default zone, because a GregorianCalendar built from a locale uses
	// the default zone. It includes DST at that instant: for example, +3600000 ms at UTC+1.
	long localTimeZoneOffset = cal.getTimeZone().getOffset(d.getTime());  
	d.setTime(d.getTime() + localTimeZoneOffset); 
	
    return d;
  }


  /**
   * Parse ISO 8601 format date string e.g. "2017-02-08T15:54:22+0000"
   * @param timestampStr
   * @return
   * @throws ParseException
   */
  public static Date parseISO8601DateString(final String timestampStr) throws ParseException{
	  Date d = null;
    SimpleDateFormat iso8601 = new SimpleDateFormat(iso8601Format, Locale.getDefault());
    try{
      d = iso8601.parse(timestampStr);

    }
    catch ( ParseException exception ) {
      throw exception;
    }
    return d;
  }


  /**
   * convertDateFromSystemTimezoneToUtcTimezone. Shifts the date back by the local timezone offset.
   * @param d
   * @return
   */
  public static Date convertDateFromSystemTimezoneToUtcTimezone(Date d, final Locale locale)
  {
    Calendar cal = new GregorianCalendar(locale);
	long localTimeZoneOffset = cal.getTimeZone().getOffset(d.getTime());  
	// This mutates and returns the same Date. d must be non-null.
	d.setTime(d.getTime() - localTimeZoneOffset); 
	
    return d;
	  
  }

}
