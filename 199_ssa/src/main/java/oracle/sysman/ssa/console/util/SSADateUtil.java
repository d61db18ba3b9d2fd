package oracle.sysman.ssa.console.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Static helpers only. SimpleDateFormat instances are created per call because that class is not
 * thread-safe.
 */
public final class SSADateUtil
{
	/**
	 * A reference to the logger class
	 */
	private static final Logger LOGGER = Logger.getLogger(SSADateUtil.class);

	/**
	 * The default full date format display i.e. 01-JUN-2012 10:32:43 . THIS SHOULD BE USED IF THERE IS NO TIME-ZONE INFORMATION FOR THE DISPLAY
	 */
	public static final String SSA_DATE_FORMAT = "dd-MMM-yyyy HH:mm:ss";

	/**
	 * The default full date for the SSA repository
	 */
	public static final String SSA_REPO_DATE_FORMAT = "dd-MM-yyyy hh24:mi:ss";

	/**
	 * The default full date format display with time-zone i.e. 05-JUL-2012 04:18:43 PM PDT. THIS SHOULD BE USED IF THERE IS TIMEZONE INFORMATION FOR
	 * THE DISPLAY
	 */
	public static final String SSA_DATE_FORMAT_WITH_TZ = "dd-MMM-yyyy hh:mm:ss a zzz";

	/**
	 * A Gregorian Calendar in US locale set to UTC TimeZone.
	 */
	public static final Calendar SSA_GREGORIAN_CALENDAR_UTC_US = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US);

	/**
	 * Private constructor
	 */
	private SSADateUtil()
	{
	}

	/**
	 * Utility method to format a date object according to the specified locale.
	 *
	 * @param date
	 *            Date object to be formatted
	 * @param locale
	 *            Locale object
	 *
	 * @return String representation of the date
	 */
	public static String getDateDisplayString(Date date, Locale locale)
	{
		if (date != null) {
			DateFormat df = SimpleDateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, locale);
			if (df instanceof SimpleDateFormat) {
				((SimpleDateFormat) df).applyPattern(SSA_DATE_FORMAT_WITH_TZ);
			}

			return df.format(date);
		}
		return "";
	}

	/**
	 * Returns a formatted-date string as GMT. This goes to show how the date appears in the GMT timezone
	 *
	 * @param savedDate
	 * @param tz
	 * @return
	 */
	public static String getGMTDateString(Date savedDate, TimeZone tz)
	{

		Date parsedDate = getTZAdjustedDate(savedDate, tz);
		String retDateStr = null;
		// A null savedDate gives a null string here, not the empty string that getFormattedDate
		// returns.
		if (parsedDate != null) {
			retDateStr = getFormattedDate(parsedDate, TimeZone.getTimeZone("GMT"));
		}
		return retDateStr;
	}

	public static Date getTZAdjustedDate(Date savedDate, TimeZone tz)
	{
		// Round-trips the instant through SSA_DATE_FORMAT text: it is formatted in the JVM default
		// zone and then reparsed as if in tz. The result is shifted by the offset difference and
		// loses milliseconds.
		String savedDateStr = getDateForSQLQuery(savedDate);
		@SuppressWarnings("unused")
		Date parsedDate = null;
		@SuppressWarnings("unused")
		String retDateStr = savedDateStr;
		// A null tz makes the round-trip use the default zone on both sides, so only milliseconds
		// are dropped.
		if (tz == null) {
			tz = TimeZone.getDefault();
		}
		return getDateFromString(savedDateStr, tz);

	}

	/**
	 * Formats the given date and time according to the given locale and timezone.
	 *
	 * @param date
	 * @param locale
	 * @param tz
	 * @return
	 */
	public static String getFormattedDate(Date date, Locale locale, TimeZone tz)
	{
		String formattedDate = "";
		if (date != null) {
			DateFormat sf = SimpleDateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, locale);
			if (sf instanceof SimpleDateFormat) {
				((SimpleDateFormat) sf).applyPattern(SSA_DATE_FORMAT);
			}
			if (tz == null) {
				tz = TimeZone.getDefault();
			}
			sf.setTimeZone(tz);

			formattedDate = sf.format(date);
		}
		return formattedDate;

	}

	/**
	 * Returns date using the US locale. (This is for display purposes)
	 *
	 * @param date
	 * @param tz
	 * @return
	 */
	public static String getFormattedDate(Date date, TimeZone tz)
	{
		String formattedDate = "";
		if (date != null) {
			SimpleDateFormat sf = new SimpleDateFormat(SSA_DATE_FORMAT, Locale.US);
			if (tz == null) {
				tz = TimeZone.getDefault();
			}
			sf.setTimeZone(tz);
			formattedDate = sf.format(date);
		}
		return formattedDate;
	}

	/**
	 * The date string returned from this method is for use in SQL queries
	 * 
	 * @param date
	 * @return
	 */
	public static String getDateForSQLQuery(Date date)
	{
		String strDate = null;
		if (date != null) {
			// No time zone is set, so the text reflects the JVM default zone. The month is a US
			// English abbreviation such as "01-JUN-2012 10:32:43", not the repository format.
			SimpleDateFormat sf = new SimpleDateFormat(SSA_DATE_FORMAT, Locale.US);
			strDate = sf.format(date);
		}
		return strDate;
	}

	/**
	 * Utility method to transform the input string to a Date object. This string input will be parsed using SSA_DATE_FORMAT
	 *
	 * @param strDate
	 *            The date string
	 * @param tz
	 *            The timezone
	 *
	 * @return The date object represented by the input string, null otherwise
	 */
	public static Date getDateFromString(String strDate, TimeZone tz)
	{
		Date date = null;
		try {
			if (strDate != null) {
				SimpleDateFormat sf = new SimpleDateFormat(SSA_DATE_FORMAT, Locale.US);
				if (tz != null) {
					sf.setTimeZone(tz);
				}
				// Parse failures are logged and null is returned rather than thrown; callers must
				// expect null.
				date = sf.parse(strDate);
			}
		} catch (ParseException pe) {
			LOGGER.severe("Unable to parse date (strDate: " + strDate + ", tz: " + tz + ")", pe);
		}
		return date;
	}

	/**
	 * Converts a SQL date object to a util date object
	 *
	 * @param sqlDate
	 *            The SQL date to be transformed
	 *
	 * @return The util date equivalent of the SQL date input
	 */
	public static java.util.Date getUtilDatefromSQL(java.sql.Date sqlDate)
	{
		Date utilDate = null;
		if (sqlDate != null) {
			utilDate = new Date(sqlDate.getTime());
		}
		return utilDate;
	}

	/**
	 * Get Date in the given timezone
	 *
	 * @param date
	 * @param timezone
	 * @return
	 */
	public static Date getDateInTimezone(Date date, TimeZone timezone)
	{
		if (date == null)
			return null;

		if (timezone == null)
			return date;

		// Formats in the target zone and reparses in the default zone, producing a Date whose
		// default-zone wall clock shows the target zone's time. Seconds precision only.
		String dateInTimmzoneStr = getFormattedDate(date, timezone);
		Date dateInTimezone = getDateFromString(dateInTimmzoneStr, null);
		return dateInTimezone;
	}

	/**
	 * @param date
	 * @return {@code null} if date is {@code null} or {@code new java.sql.Timestamp(date.getTime()}
	 */
	public static Timestamp getTimestamp(final Date date)
	{
		return date == null ? null : new Timestamp(date.getTime());
	}

	/**
	 * Returns the shared static instance. Calendar is mutable, so callers changing it affect every
	 * other user.
	 */
	public static Calendar getGregorianCalendarUTC()
	{
		return SSA_GREGORIAN_CALENDAR_UTC_US;
	}

}
