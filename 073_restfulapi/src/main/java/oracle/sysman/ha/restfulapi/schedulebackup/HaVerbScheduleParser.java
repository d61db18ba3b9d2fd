/*
 * Turns a semicolon-separated list of key:value settings into a Schedule for a backup job.
 * parseSchedule splits the text into a map and parses the required start time and optional end
 * time with parseTime. It then resolves the time zone, uses isFutureTime to check that both times
 * are still ahead, and picks a Schedule constructor by repeatFrequency, handing interval, day and
 * month lists to the smaller parsers. The grace period is applied last. Validation failures are
 * reported as the project's IllegalArgumentException with an InvalidParameter code and a message
 * looked up by key; the only shared state is the date formatter.
 */
package oracle.sysman.ha.restfulapi.schedulebackup;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;

public class HaVerbScheduleParser
{
	/**
	 * The pattern is lenient by default and reads times in the JVM's default zone, so parseTime
	 * adds its own range checks and isFutureTime shifts the result to the requested zone.
	 * SimpleDateFormat is not thread-safe, hence every parse locks on this instance.
	 */
	private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm");

	public static Schedule parseSchedule(String schedule) throws Exception
	{
		Schedule sch = null;

		Map<String,String> map = new HashMap<String,String>();
		// Only the first colon of each element separates key from value, so 'startTime:2030/01/05
		// 10:30' keeps the time's colon in the value. Elements with no colon, or starting with
		// one, are dropped, and a repeated key keeps its last value.
		String[] elements = schedule.split(";");
		for(String element : elements)
		{
			int i = element.indexOf(":");
			if(i > 0)
				map.put(element.substring(0,i).trim(), element.substring(i+1).trim());
		}
		String frequency = map.get("repeatFrequency");
		String days = map.get("days");
		String months = map.get("months");
		String repeat = map.get("repeatEvery");
		String start_time = map.get("startTime");
		String end_time = map.get("endTime");
		String tz = map.get("timeZone");
		String grace_period = map.get("gracePeriod");
		Timestamp startTime = null;
		if(start_time != null)
		{
			startTime = parseTime(start_time);
		}
		else
		{
			throw new IllegalArgumentException("InvalidParameter",
					HaRestUtil.getMessageForKey("SCH_INVALID_START_DATETIME"));
		}
		Timestamp endTime = null;
		// endTime is optional and is passed on as null when absent, while a missing startTime has
		// already been rejected above.
		if(end_time != null)
		{
			endTime = parseTime(end_time);
		}
		TimeZoneInfo tzinfo = null;
		// A blank or missing zone falls back to the JVM's default zone ID, which makes the offset
		// computed by isFutureTime zero.
		if(tz == null || tz.trim().equals(""))
			tz = TimeZone.getDefault().getID();

		tzinfo = parseTimeZone(tz);

		// Both checks compare against the current moment, so the same input can pass now and fail
		// when resubmitted later; the raw zone string, not tzinfo, drives the shift.
		if(!isFutureTime(startTime,tz))
			throw new IllegalArgumentException("InvalidParameter",
					HaRestUtil.getMessageForKey("SCH_STARTTIME_NOT_FUTURE"));

		if(endTime != null && !isFutureTime(endTime,tz))
			throw new IllegalArgumentException("InvalidParameter",
					HaRestUtil.getMessageForKey("SCH_ENDTIME_NOT_FUTURE"));

		// Values were trimmed when the map was built, so letter case is the only variation the
		// match tolerates; an empty or missing frequency means a single run at startTime.
		if(frequency == null || frequency.trim().length() == 0 || frequency.equalsIgnoreCase("once"))
		{
			sch = new Schedule(startTime, tzinfo);
		}
		else if(frequency.equalsIgnoreCase("interval"))
		{
			// A repeat value needs at least two characters, a number followed by a one-letter
			// unit, as in '30m'.
			if(repeat == null || repeat.trim().length() <= 1)
				throw new IllegalArgumentException("InvalidParameter",
						HaRestUtil.getMessageForKey("SCH_REPEAT_MISS"));
			else
					sch = parseInterval(repeat,startTime,endTime,tzinfo);
		}
		else if(frequency.equalsIgnoreCase("weekly"))
		{
			if(days == null || days.trim().length() == 0)
				throw new IllegalArgumentException("InvalidParameter",
						HaRestUtil.getMessageForKey("SCH_DAYS_WEEK_MISS"));

			int[] dayList = parseWeekDays(days);
			sch = new Schedule(4,startTime,endTime,dayList,tzinfo);
		}
		else if(frequency.equalsIgnoreCase("monthly"))
		{
			if(days == null || days.trim().length() == 0)
				throw new IllegalArgumentException("InvalidParameter",
						HaRestUtil.getMessageForKey("SCH_DAYS_MONTH_MISS"));

			int[] dayList = parseMonthDays(days);
			sch = new Schedule(5,startTime,endTime,dayList,tzinfo);
		}
		else if(frequency.equalsIgnoreCase("yearly"))
		{
			// Yearly schedules need both lists; days follow the same rules as the monthly branch.
			if(days == null || days.trim().length() == 0 || months == null || months.trim().length() == 0)
				throw new IllegalArgumentException("InvalidParameter",
						HaRestUtil.getMessageForKey("SCH_DAYS_AND_MONTHS_MISS"));

			int[] dayList = parseMonthDays(days);
			int[] monthList = parseMonths(months);
			sch = new Schedule(6, 1, startTime, endTime, dayList, monthList, tzinfo);
		}
		else
			throw new IllegalArgumentException("InvalidParameter",
					HaRestUtil.getMessageForKey("SCH_FREQ_FORMAT_ERROR"));

		// Applied to every frequency; -1 is set when no gracePeriod was given.
		int grace_period_int = parseGracePeriod(grace_period);
		sch.setStartGracePeriod(grace_period_int);

		return sch;
	}

	/**
	 * Splits the trimmed repeat value into a leading integer and a trailing unit letter. Minutes
	 * and hours use the minute-based constructor, with hours multiplied by 60, e.g. '2h' gives
	 * 120. Days and weeks use the day-count constructor, with weeks multiplied by 7, e.g. '2w'
	 * gives 14. Units are case-sensitive, so '2H' is rejected.
	 */
	private static Schedule parseInterval(String repeat, Timestamp startTime, Timestamp endTime, TimeZoneInfo tzinfo) throws Exception
	{
		Schedule sch = null;
		repeat = repeat.trim();
		String last = repeat.substring(repeat.length() - 1);

		String intervalNum = repeat.substring(0, repeat.length() - 1);
		Integer interval = null;
		try
		{
			// The number is parsed before the unit is checked, so '5x' passes here and fails at
			// the unit test below.
			interval = Integer.parseInt(intervalNum);
		}catch(NumberFormatException e)
		{
			throw new IllegalArgumentException("InvalidParameter",
					HaRestUtil.getMessageForKey("SCH_INTERVAL_FORMAT_ERROR"));
		}

		if(last == null)
			throw new IllegalArgumentException("InvalidParameter",
					HaRestUtil.getMessageForKey("SCH_INTERVAL_FORMAT_ERROR"));
		
		if(last.equals("m"))
			sch = new Schedule(startTime,endTime,interval.intValue(),tzinfo);
		else if(last.equals("h"))
			sch = new Schedule(startTime,endTime,interval.intValue()*60,tzinfo);
		else if(last.equals("d"))
			sch = new Schedule(3,interval.intValue(),startTime,endTime,null,null,tzinfo);
		else if(last.equals("w"))
			sch = new Schedule(3,interval.intValue()*7,startTime,endTime,null,null,tzinfo);
		else
			throw new IllegalArgumentException("InvalidParameter",
					HaRestUtil.getMessageForKey("SCH_INTERVAL_FORMAT_ERROR"));

		return sch;
	}

	/**
	 * Parses 'yyyy/MM/dd HH:mm' into a Timestamp whose instant reads that wall-clock time in the
	 * JVM's default zone. Because the lenient formatter would roll '2030/02/30' into March, the
	 * text is split again and each field is range-checked by hand. Errors from parsing or
	 * splitting, e.g. a date with no time part, end up as the invalid-date message.
	 */
	private static Timestamp parseTime(String time) throws Exception
	{
		try
		{
			Date d;
			synchronized (DATE_FORMAT) { d = DATE_FORMAT.parse(time); }

			// validate date and time
			String[] tokens = null;
			String splitPattern = " ";
			tokens = time.split(splitPattern);

			splitPattern = "/";
			String[] dateTokens = tokens[0].split(splitPattern);
			int yearValue = Integer.parseInt(dateTokens[0]);
			int monthValue = Integer.parseInt(dateTokens[1]);
			int dayValue = Integer.parseInt(dateTokens[2]);
			int leapyear = 0;
			// Gregorian leap rule, needed only for February: 2000 and 2024 are leap years, 2100 is
			// not.
			if(yearValue >= 1900 && monthValue == 2)
			{
				if(yearValue % 400 == 0)
					leapyear = 1;
				else if(yearValue % 100 == 0)
					leapyear = 0;
				else if(yearValue % 4 == 0)
					leapyear = 1;
				else
					leapyear = 0;
			}
			
			// Years before 1900 are rejected. Up to July, odd months allow 31 days and even months
			// 30; from August the parity flips. February also gets the leap-year limit, e.g.
			// 2100/02/29 fails because leapyear is 0 and 29 exceeds 28.
			if((monthValue <= 0) || (dayValue <= 0) || 
					(monthValue >12) || (yearValue < 1900) || 
					(((monthValue <= 7) && (dayValue > 31)) && (monthValue % 2 == 1)) ||
					((monthValue <= 7) && (dayValue > 30) && (monthValue % 2 == 0)) ||
					((monthValue == 2) && (((leapyear == 1) && (dayValue > 29)) || ((leapyear == 0) && (dayValue > 28)))) ||
					((monthValue >= 8) && (dayValue > 31) && (monthValue % 2 == 0)) ||
					((monthValue >= 8) && (dayValue > 30) && (monthValue % 2 == 1)))
				throw new IllegalArgumentException("InvalidParameter",
						HaRestUtil.getMessageForKey("SCH_INVALID_DATE"));
			
			String timeArray[] = tokens[1].split(":");
			int hValue = Integer.parseInt(timeArray[0]);
			int mValue = Integer.parseInt(timeArray[1]);
			// Hours must lie in 0 to 23 and minutes in 0 to 59.
			if((hValue >= 24) || (mValue >= 60) || (hValue < 0) || (mValue < 0))
				throw new IllegalArgumentException("InvalidParameter",
						HaRestUtil.getMessageForKey("SCH_INVALID_TIME"));

			Timestamp timeStamp = new Timestamp(d.getTime());
			return timeStamp;
		}
		catch(Exception e)
		{
			throw new IllegalArgumentException("InvalidParameter",
					HaRestUtil.getMessageForKey("SCH_INVALID_DATE"));
		}
	}

	/**
	 * Reads a comma-separated list of day numbers from 1 through 7, keeping order and duplicates.
	 * Entries are not trimmed, so '1, 3' throws a NumberFormatException instead of the
	 * InvalidParameter error.
	 */
	private static int[] parseWeekDays(String days) throws Exception
	{
		List<Integer> dayList = new ArrayList<Integer>();
		String[] daysSplit = days.split(",");
		for(String day : daysSplit)
		{
			if(Integer.parseInt(day) <= 0 || Integer.parseInt(day) >=8)
				throw new IllegalArgumentException("InvalidParameter",
						HaRestUtil.getMessageForKey("SCH_DAYS_WEEK_FORMAT_ERROR"));
			dayList.add(Integer.parseInt(day));
		}
		int[] schDays = new int[dayList.size()];
		for(int i=0;i<dayList.size();i++)
			schDays[i] = dayList.get(i);
		return schDays;
	}

	/**
	 * Same list rules as parseWeekDays, but each entry must lie in 1 through 30 or be exactly -1;
	 * e.g. '1,15,-1' gives {1, 15, -1}, while '0' or '31' is rejected.
	 */
	private static int[] parseMonthDays(String days) throws Exception
	{
		List<Integer> dayList = new ArrayList<Integer>();
		String[] daysSplit = days.split(",");
		for(String day : daysSplit)
		{
			if((Integer.parseInt(day) <= 0 ||Integer.parseInt(day) >=31) && (Integer.parseInt(day) != -1))
				throw new IllegalArgumentException("InvalidParameter",
						HaRestUtil.getMessageForKey("SCH_DAYS_MONTH_FORMAT_ERROR"));
			dayList.add(Integer.parseInt(day));
		}
		int[] schDays = new int[dayList.size()];
		for(int i=0;i<dayList.size();i++)
			schDays[i] = dayList.get(i);
		return schDays;
	}

	/**
	 * Month numbers from 1 through 12, with the same list rules as the day parsers.
	 */
	private static int[] parseMonths(String months) throws Exception
	{
		List<Integer> monthList = new ArrayList<Integer>();
		String[] monthSplit = months.split(",");
		for(String month : monthSplit)
		{
			if(Integer.parseInt(month) <= 0  || Integer.parseInt(month) >=13)
				throw new IllegalArgumentException("InvalidParameter",
						HaRestUtil.getMessageForKey("SCH_MONTH_FORMAT_ERROR"));
			monthList.add(Integer.parseInt(month));
		}
		int[] schMonths = new int[monthList.size()];
		for(int i=0;i<monthList.size();i++)
			schMonths[i] = monthList.get(i);
		return schMonths;
	}

	/**
	 * A value containing a colon is read as the integer after its first colon, and the text before
	 * it is ignored, e.g. 'abc:42' yields TimeZoneInfo(3, 42). Any other value must be an exact
	 * Java zone ID.
	 */
	private static TimeZoneInfo parseTimeZone(String tz) throws Exception
	{
		TimeZoneInfo tzinfo = null;
		TimeZone zone = null;
		int offsetPosition = tz.indexOf(":");
		if (offsetPosition != -1)
		{
			try
			{
				int targetIndexOrOffset = Integer.parseInt(tz.substring(offsetPosition + 1));
				tzinfo = new TimeZoneInfo(3, targetIndexOrOffset);
			}
			catch (NumberFormatException nfe)
			{
				throw new IllegalArgumentException("InvalidParameter",
						HaRestUtil.getMessageForKey("SCH_INVALID_TIMEZONE"));
			}
		}
		else
		{
			zone = TimeZone.getTimeZone(tz);
			if (zone != null)
			{
				// TimeZone.getTimeZone returns GMT for an ID it does not know, so comparing IDs
				// rejects unknown or differently cased names such as 'Mars/Base'.
				if (!tz.equals(zone.getID()))
					throw new IllegalArgumentException("InvalidParameter",
							HaRestUtil.getMessageForKey("SCH_INVALID_TIMEZONE"));
				tzinfo = new TimeZoneInfo(tz);
			}
		}
		return tzinfo;
	}

	/**
	 * Returns -1 when the value is missing or blank, otherwise its integer value with no range
	 * check; non-numeric text is reported as an invalid grace period.
	 */
	private static int parseGracePeriod(String grace_period) throws Exception
	{
		int grace_period_int = -1;
		if(grace_period != null && grace_period.trim().length() != 0)
		{
			try
			{
				grace_period_int = Integer.parseInt(grace_period);
			}
			catch(NumberFormatException nfe)
			{
				throw new IllegalArgumentException("InvalidParameter",
						HaRestUtil.getMessageForKey("SCH_INVALID_GRACE_PERIOD"));
			}
		}
		return grace_period_int;
	}
	
	/**
	 * Decides whether a wall-clock time entered for zone tz is still ahead. The timestamp was
	 * parsed as if in the JVM's default zone, so the method measures the current offset between
	 * the two zones from their hour, minute and day fields. It then shifts the timestamp by that
	 * offset and compares the result with now. It is used for both start and end times.
	 */
	private static boolean isFutureTime(Timestamp startTime, String tz) {
		Calendar sysTime = new GregorianCalendar(TimeZone.getDefault());
		sysTime.setTimeInMillis(System.currentTimeMillis());
		int sysHourOfDay = sysTime.get(Calendar.HOUR_OF_DAY);
		int sysDayOfMonth = sysTime.get(Calendar.DAY_OF_MONTH);
		int sysMinuteOfHour = sysTime.get(Calendar.MINUTE);
		Calendar startTimeZone = new GregorianCalendar(TimeZone.getTimeZone(tz));
		startTimeZone.setTimeInMillis(System.currentTimeMillis());
		int startHourOfDay = startTimeZone.get(Calendar.HOUR_OF_DAY);
		int startDayOfMonth = startTimeZone.get(Calendar.DAY_OF_MONTH);
		int startMinuteOfHour = startTimeZone.get(Calendar.MINUTE);
		int hourDifference = sysHourOfDay - startHourOfDay;
		int minuteDifference = sysMinuteOfHour - startMinuteOfHour;
		int totalMinuteDifference = hourDifference * 60 + minuteDifference;
		// Year times 400 exceeds any day of year, so the combined values below order dates
		// correctly across a year boundary, such as Dec 31 against Jan 1.
		int dayDifference = sysDayOfMonth - startDayOfMonth;
		// When the two zones fall on different calendar days, one full day of minutes is added
		// if the default zone is ahead, and subtracted if the requested zone is ahead.
		if(dayDifference != 0)
			totalMinuteDifference += (sysTime.get(Calendar.YEAR) * 400 + sysTime.get(Calendar.DAY_OF_YEAR)
					> startTimeZone.get(Calendar.YEAR) * 400 + startTimeZone.get(Calendar.DAY_OF_YEAR) ? 24 : -24) * 60; // add or subtract a full day
		// Example: the default zone is UTC at 23:00 on day 5, and tz is two hours ahead at 01:00
		// on day 6. The fields give 22*60 = 1320 minutes and the day correction subtracts 1440,
		// leaving -120. So '2030/01/06 12:00' entered for tz moves two hours earlier to its true
		// instant; a result equal to now counts as past.
		long startTimeMillis = startTime.getTime() + totalMinuteDifference * 60 * 1000;
		if(startTimeMillis > System.currentTimeMillis())
			return true;
		else
			return false;
	}
}
