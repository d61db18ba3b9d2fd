package oracle.sysman.platform.common.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

public class DateUtil {
  private static Logger log = LoggerFactory.getLogger(DateUtil.class);

  private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
  private static final TimeZone ZMT = TimeZone.getTimeZone("ZMT");

  private static class FormatDef {
    private final String format;
    private final Pattern pattern;
    private final int len;
    private final ThreadLocal<DateFormat> dateFormatHolder;

    public FormatDef(final String format, final String pattern, int len) {
      this.format = format;
      this.pattern = Pattern.compile(pattern);
      this.len = len;
      this.dateFormatHolder = new ThreadLocal() {
        @Override
        protected synchronized Object initialValue() {
          DateFormat df = new SimpleDateFormat(format);
          df.setTimeZone(UTC);
          return df;
        }
      };
    }

    public DateFormat getDateFormat() {
      return dateFormatHolder.get();
    }
  }


  private static final String ISO_8601_REGEX = "\\d\\d\\d\\d-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d*Z";
  private static final FormatDef isoFormatDef = new FormatDef("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ISO_8601_REGEX, 24);
  private static final Pattern iso8601DatePattern = Pattern.compile(ISO_8601_REGEX);

  /**
   * Validate an ISO 8601 Formatted Date String
   * @param formattedDate an ISO 8601 Formatted Date String
   * @return true if and only if formattedDate is not null and matches ISO 8601
   */
  public static boolean validateIso8601Format(String formattedDate) {
    if (formattedDate != null) {
      Matcher matcher = iso8601DatePattern.matcher(formattedDate);
      return matcher.matches();
    }
    return false;
  }

  /**
   * ISO 8601 format is used as the default date serialization format for JSON interfaces.
   */
  public static String format(Date date) {
    return isoFormatDef.getDateFormat().format(date);
  }

  /**
   * ISO 8601 format is used as the default date serialization format for JSON interfaces.
   */
  public static String format(long time) {
    return isoFormatDef.getDateFormat().format(new Date(time));
  }

  /**
   * Parse an ISO 8601 Date String
   * @param iso8601Ts an ISO 8601 Date String
   * @return a Date object parsed from iso8601Ts
   */
  public static Date parse(String iso8601Ts) {
    DateFormat df = isoFormatDef.getDateFormat();
    try {
      return df.parse(iso8601Ts);
    }
    catch (ParseException ex) {
      log.error("Could not parse string using format:{}", isoFormatDef.format + " iso8601Ts:" + iso8601Ts);
      return null;
    }
  }

  public static Date parseIfNotNull(String iso8601Ts) {
    if (iso8601Ts != null) {
      return parse(iso8601Ts);
    }
    return null;
  }

  public static Date convertReposUTCDateToJvmTZDate(Date reposUtcDate) {
    if (reposUtcDate != null) {
      long shiftedTime = reposUtcDate.getTime();
      int reposUtcDelta = TimeZone.getDefault().getOffset(shiftedTime);
      return new Date(shiftedTime + reposUtcDelta);
    }
    return null;
  }

  public static Timestamp getUtcTimestamp(Date jvmDate) {
    if (jvmDate != null) {
      long shiftedTime = jvmDate.getTime();
      int reposUtcDelta = TimeZone.getDefault().getOffset(shiftedTime);
      return new Timestamp(shiftedTime - reposUtcDelta);
    }
    return null;
  }

  public static Timestamp getJvmTzTimestamp(Date date) {
    if (date != null) {
      long time = date.getTime();
      int tzOffset = TimeZone.getDefault().getOffset(time);
      return new Timestamp(time + tzOffset);
    }
    return null;
  }

  public static Date convertFromJvmTz(Timestamp timestamp) {
    if (timestamp != null) {
      long time = timestamp.getTime();
      int tzOffset = TimeZone.getDefault().getOffset(time);
      return new Date(time - tzOffset);
    }
    return null;
  }

  /**
   * Please do not use this method!!!
   */
  public static final String getFormattedDateWithTZ(Locale locale, Date dateObj, String region) {
    return getFormattedDateWithTZ(locale, dateObj, region, 0, true);
  }

  /**
   * Please do not use this method!!!
   */
  public static final String getFormattedDateWithTZ(Locale locale, Date dateObj, String region, boolean adjust) {
    return getFormattedDateWithTZ(locale, dateObj, region, 0, adjust);
  }

  /**
   * Please do not use this method!!!
   */
  public static final String getFormattedDateWithTZ(Locale locale, Date dateObj, String region, int size) {
    return getFormattedDateWithTZ(locale, dateObj, region, size, true);
  }

  /**
   * Please do not use this method!!!
   */
  public static final String getFormattedDateWithTZ(Locale locale, Date dateObj, String region, int size, boolean adjust) {
    return getFormattedDateWithTZ(locale, dateObj, region, DateFormat.MEDIUM, size, adjust);
  }

  /**
   * Please do not use this method!!!
   */
  public static final String getFormattedDateWithTZ(Locale locale, Date dateObj, String region, int dtSize, int tzSize,
      boolean adjust) {
    String formattedDate = null;
    TimeZone zone = null;

    // If date is null use current date
    if (dateObj == null) {
      dateObj = new Date();
    }

    // If no locale, use default locale
    if (locale == null) {
      locale = Locale.getDefault();
    }

    DateFormat formatter = DateFormat.getDateTimeInstance(dtSize, dtSize, locale);

    if (region != null && region.length() >= 1)
    {
      zone = TimeZone.getTimeZone(formatTZ(region));
    }
    else {
      zone = TimeZone.getDefault();
    }

    if (adjust) {
      formatter.setTimeZone(zone);
    }

    if (tzSize == DateFormat.LONG) {
      try {
        formattedDate = formatter.format(dateObj) + " " + zone.getDisplayName(zone.inDaylightTime(dateObj), TimeZone.LONG, locale);
      }
      catch (Exception e) {
        log.debug("Cannot translated timezone.", e);
      }
    }
    else {
      formattedDate = formatter.format(dateObj) + " " + zone.getDisplayName(zone.inDaylightTime(dateObj), TimeZone.SHORT, locale);
    }

    return formattedDate;
  }

  /**
   *  Takes null value for string and return null value for date. This method uses UTC Timestamp of the following format
   *  "YYYYMMDDHHMMSS" to construct Java Date object.
   *
   * @param   date    date in UTC time format
   *
   * @return      java date object
   */
  public static Date getJavaDateFromUtcString(String date) {
    if (date == null) {
      return null;
    }

    try {
      SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
      formatter.setTimeZone(ZMT);

      return formatter.parse(date);
    }
    catch (Exception e) {
      log.error(e.getLocalizedMessage(), e);

      return null;
    }
  }

  public static final String formatTZ(String TZ) {
    String firstPart = TZ.substring(0, 1);
    if (!(firstPart.equals("+")) && !(firstPart.equals("-"))) {
      return TZ;
    }
    else {
      return "GMT" + TZ;
    }
  }
}
