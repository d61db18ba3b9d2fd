/*
 * Static helpers for checks and conversions that tolerate null: blank tests on strings, arrays and
 * collections, parsing strings to Long, Date and Calendar, US-locale SimpleDateFormat formatting,
 * deep copy through Java serialization, and resolve methods that cast an Object or fall back to a
 * default. Many return null, an empty value or false on null or bad input instead of throwing.
 * Several build on each other, for example isEmpty on notEmpty and convertDateFormat on the
 * string/date converters. No state is shared, and each date method creates its own formatter, so
 * no SimpleDateFormat is shared across threads.
 */
package oracle.sysman.mos.patchauto.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ObjectUtil {
	
	/**
	 * MMM prints and parses English month abbreviations because every formatter here uses
	 * Locale.US.
	 */
	public static final String PORTAL_DATE_PATTERN = "dd-MMM-yyyy";
	
	public static final String CC_DATE_PATTERN = "MM/dd/yyyy";
	
	/**
	 * This method is used to judge if the string parameter has content or not.
	 */
	public static boolean notEmpty(String element) {
		// Whitespace-only input counts as empty: "  " trims to length 0 and gives false.
		if (element != null && element.trim().length() > 0)
			return true;
		else
			return false;
	}

	/**
	 * This method is used to judge if the string parameter is empty or not.
	 */	
	public static boolean isEmpty(String element) {
		// This is the exact inverse of notEmpty(String), so null, "" and "  " all give true.
		if (element != null && element.trim().length() != 0)
			return false;
		else
			return true;
	}
	
	public static boolean notEmpty(Calendar element) {
		if (element != null)
			return true;
		else
			return false;
	}
	
	/**
	 * This method is used to judge if the array has elements or not.
	 */	
	public static boolean notEmpty(Object[] array) {
		if (array != null && array.length > 0)
			return true;
		else
			return false;
	}

	/**
	 * This method is used to judge if the Collection has elements or not.
	 */	
	public static final boolean notEmpty(Collection collection){
		if (collection!=null && collection.size()>0) {
			return true;
		}
		return false;
	}
	
	/**
	 * This method is used to judge if the Collection parameter is empty or not.
	 */	
	public static final boolean isEmpty(Collection collection){

		if (notEmpty(collection)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Makes a deep copy of the orig object through serialization.
	 */	
	public static Object copy(Object orig) {
		// obj stays null when writing or reading fails. A non-Serializable object raises
		// NotSerializableException, an IOException, so the method prints the trace and returns
		// null instead of throwing.
		Object  obj = null;
		try {
			// Write the object out to a byte array
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(orig);
			out.flush();
			// Flushing and closing move every buffered byte into bos before toByteArray copies it
			// out.
			out.close();

			// Make an input stream from the byte array and read a copy of the object back out
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
			// The copy is rebuilt from bytes, so it shares no mutable fields with orig, and
			// transient fields come back at their defaults.
			obj = in.readObject();
		}
		catch(IOException e)
		{
		  e.printStackTrace();
		}
		catch(ClassNotFoundException cnfe)
		{
		  cnfe.printStackTrace();
		}
		return obj;
	}

	/**
	 * This method is to transfer a array to list
	 */	
	public static <T> List<T> array2List(T[] array) {
		// The result is a new ArrayList, so later changes to it do not write through to the array.
		// A null or empty array gives an empty list.
		List<T> list = new ArrayList<T>();
		if (notEmpty(array)) {
			for (int i=0; i<array.length; i++) {
				T object = array[i];
				list.add(object);
			}
		}
		return list;
	}	
	
	/**
	 * This method is to judge if the parameter is true
	 */	
	public static boolean parseBoolean(Boolean value) {
		if (value != null)
			return value.booleanValue();
		else
			return false;
	}

	/**
	 * This method is to parse the string to Long
	 */	
	public static Long parseLong(String string) {
		Long output = null;
		try {
			// Blank or unparsable input such as "" or "12a", and any value beyond long range,
			// gives null instead of an exception.
			if (notEmpty(string))
				output = Long.parseLong(string);
		} catch (Exception ex) {
			output = null;
		}
		return output;
	}

	/**
	 * This method is to parse string List to long List
	 */	
	public static List<Long> convertString2LongList(List<String> stringList) {
		List<Long> longList = new ArrayList<Long>();
		if (notEmpty(stringList)) {
			// Entries that fail to parse become null in place, so ["1","x"] gives [1, null] and
			// both lists keep the same size.
			for (String string : stringList)
				longList.add(parseLong(string));
		}
		return longList;
	}
	
	public static boolean equalLong(Long a, Long b) {
		// compareTo compares the values, which == on boxed Longs would not. Two nulls count as
		// equal, and one null does not.
		if (a != null && b != null && a.compareTo(b) == 0)
			return true;
		else if (a == null && b == null)
			return true; 
		else
			return false;
	}
	
	/**
	 *
	 * Prepends the "objectToAppend" to the beginning of sourceArray.
	 *
	 * For example, appendArrayItem(new String[] {"B","C"}, "A")
	 * will result in array: {"A","B","C"}
	 */
	public static Object[] appendArrayItem(Object[] sourceArray, Object objectToAppend) {
		if (sourceArray == null)
			return null;

		// Each element moves one slot right and the new item goes at index 0. The result is a new
		// Object[] even when the source is a String[].
		Object[] newObjectArray = new Object[sourceArray.length+1];
		System.arraycopy(sourceArray, 0, newObjectArray, 1, sourceArray.length);
		newObjectArray[0] = objectToAppend;

		return newObjectArray;
	}

  /**
   * This method is to split string according the specified length
   */  
	public static List<String> splitString(String input, int size) {
		List<String> out = new ArrayList<String>();
		if(notEmpty(input)){
			// For example, "abcdefg" with size 3 gives "abc" and "def" from the loop (endIndex 3,
			// then 6), and the loop stops at endIndex 9. Blank input gives an empty list, and
			// input no longer than size is returned whole.
			if(input.length() > size){
				int startIndex = 0;
				int endIndex = startIndex + size;
				for(;endIndex < input.length(); endIndex += size ){
					out.add(input.substring(startIndex, endIndex));
					startIndex = endIndex;
				}
				// This adds the tail that is shorter than size. For an exact multiple such as
				// "abcdef" at size 3, the loop exits at endIndex 6 and this line adds "def".
				if(startIndex < input.length()){
					out.add(input.substring(startIndex, input.length()));
				}
			}else{
				out.add(input);
			}
		}
		return out;
	}
	
	public static Date convertStringToDate(String sDate, String format) {
		Date date = null;
		if (notEmpty(sDate) && notEmpty(format)) {
			try
			{
				// A string that does not match the pattern throws ParseException, which is turned
				// into a null result.
				DateFormat formatter = new SimpleDateFormat(format, Locale.US);	
				date = formatter.parse(sDate);
			}
			catch(ParseException e) 
			{
				date = null;
			}
		}
		return date;
	}
	
	public static Calendar convertStringToCalendar(String sDate, String format) {
		Calendar calendar = null;
		if (notEmpty(sDate) && notEmpty(format)) {
			Date date = convertStringToDate(sDate, format);
			// An unparseable string yields no calendar
			if (date != null) {
				calendar = Calendar.getInstance(Locale.US);
				calendar.setTime(date);
			}
		}
		return calendar;
	}

	public static String convertDateToString(Date date, String format) {
		String sDate = null;
		if (date != null && notEmpty(format)) {
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
			sDate = sdf.format(date);
		}
		return sDate;
	}
	
	public static String convertCalendarToString(Calendar calendar, String format) {
		String sDate = null;
		if (calendar != null && notEmpty(format)) {
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
			sDate = sdf.format(calendar.getTime());
		}
		return sDate;
	}

	public static Date convertCalendarToDate(Calendar calendar) {
		Date date = null;
		if (calendar != null)
			date = calendar.getTime();
		return date;
	}

	public static Calendar convertDateToCalendar(Date date) {
		Calendar calendar = null;
		if (date != null) {
			calendar = Calendar.getInstance(Locale.US);
			calendar.setTime(date);
		}
		return calendar;
	}
	
	public static String convert2CCdateFormat(Calendar date) {
		// Null gives an empty string rather than null, unlike convertCalendarToString.
		if (date == null)
			return "";
		SimpleDateFormat sdate = new SimpleDateFormat(CC_DATE_PATTERN, Locale.US);
		return sdate.format(date.getTime());
	}

	
	public static String convertDateFormat(String date, String fromPattern, String toPattern) {
		// Blank arguments, or a date that fromPattern cannot parse, give "" rather than null.
		// Otherwise the date is parsed with fromPattern and reformatted with toPattern.
		if (notEmpty(date) && notEmpty(fromPattern) && notEmpty(toPattern)) {
			String toDate = "";
			Date dDate = convertStringToDate(date, fromPattern);
			if (dDate != null) 
				toDate = convertDateToString(dDate, toPattern);
			return toDate;
		} else
			return "";
	}
	
	/**
	 * compare two calendar objects
	 */
	public static boolean compareCalendar(Calendar a, Calendar b) {
		if (a != null && b != null) {
			// Calendar.compareTo compares instants in milliseconds, so two calendars for the same
			// moment in different time zones are equal.
			return a.compareTo(b) == 0;
		}else if (a==null && b==null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * substitute parameters in original string by specified parmeters
	 */
	public static String substitute(String input, String substring, String substitute) {
		if (input == null)
			return null;
		
		// Only the first occurrence is replaced: substitute("a-b-c", "-", "+") gives "a+b-c". When
		// substring is absent the result is null, not input.
		int result = input.indexOf(substring);
		if (result < 0)
			return null;

		StringBuffer newstring = new StringBuffer();
		newstring.append(input.substring(0, result));  
		newstring.append(substitute);
		newstring.append(input.substring(result + substring.length()));
		
		return newstring.toString();
	}
	
	public static Object resolveObject(Object value, Object defaultValue) {
		return (value != null) ? value : defaultValue;
	}
	
	public static boolean resolveBoolean(Object value, boolean defaultValue) {
		// With defaultValue true, anything except Boolean.FALSE gives true, including null or a
		// String. With false, only Boolean.TRUE gives true.
		return defaultValue ? !Boolean.FALSE.equals(value) : Boolean.TRUE.equals(value);
	}
	
	public static boolean resolveBoolean(Object value) {
		return Boolean.TRUE.equals(value);
	}

	public static int resolveInteger(Object value) {
		return resolveInteger(value, 0);
	}

	public static int resolveInteger(Object value, int defaultValue) {
		// value must be a Number or null, and any other type throws ClassCastException. intValue
		// truncates, so a Double 2.9 becomes 2.
		return (value != null) ? ((Number)value).intValue() : defaultValue;
	}

	public static long resolveLong(Object value) {
		return resolveLong(value, 0);
	}

	public static long resolveLong(Object value, long defaultValue) {
		// This follows the same contract as resolveInteger, so a Double 2.9 becomes 2L.
		return (value != null) ? ((Number)value).longValue() : defaultValue;
	}
	
	public static char resolveCharacter(Character value) {
		return resolveCharacter(value, (char)0);
	}
	
	public static char resolveCharacter(Character value, char defaultValue) {
		return (value != null) ? value.charValue() : defaultValue;
	}
	
	public static String resolveString(Object value) {
		return (value != null) ? value.toString() : null;
	}

	public static String resolveString(Object value, String defaultValue) {
		return (value != null) ? value.toString() : defaultValue;
	}

	public static String[] resolveStringArray(Object value) {
		return resolveStringArray(value, null);
	}
	
	public static String[] resolveStringArray(Object value, String[] defaultValue) {
		// A non-null value that is not a String[] throws ClassCastException, because no conversion
		// is attempted.
		return (value != null) ? (String[])value : defaultValue;
	}
	
	public static Date resolveDate(Object value) {
		return resolveDate(value, null);
	}
	
	public static Date resolveDate(Object value, Date defaultValue) {
		return (value != null) ? (Date)value : defaultValue;
	}
	
	public static String escapeCCDelimiter(String value) {
		// Each single quote is doubled, so it's becomes it''s. As a regex, ' matches only itself.
		if (value != null)
			return value.replaceAll("'", "''");
		else
			return value;
	}

	public static boolean getValue(Boolean value){
		return value == null ? false : value;
	}
	
	public static String getValue(String value){
		return value == null ? "" : value;
	}
	
	public static int getValue(Integer value){
		return value == null ? 0 : value;
	}
	
	public static String getStringValue(Object obj){
		// Non-String values give "" even when they are not null, so an Integer 5 returns "" rather
		// than "5".
		if (obj != null && obj instanceof String)
			return (String)obj;
		else
			return "";
	}
	
	public static boolean isNumeric(String str)
	{
	  return isNumeric(str, false);
	}

	public static boolean isNumeric(String str, boolean allowDecimal)
	{
	  try
	  {
	    // Integer mode accepts only values in int range, so "3000000000" and "1.5" give false, and
	    // null also gives false because Integer.parseInt throws NumberFormatException for it.
	    // Decimal mode uses Double.parseDouble, which also accepts forms like "1e3".
	    if(allowDecimal)
	    {
	      Double.parseDouble(str);
	    }else
	    {
	      Integer.parseInt(str);
	    }
	  }
	  catch(NumberFormatException nfe)
	  {
	    return false;
	  }
	  return true;
	}
}
