/*
 * Provides stateless string helpers: joining with a delimiter, escaping one character, turning GMT
 * date strings into client-locale text in the JVM's default time zone, elapsed-time text, an HTML
 * link snippet, stack-trace text and a minutes-and-seconds summary.
 */
package oracle.sysman.sdksmf.core.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import oracle.sysman.emSDK.util.jdk.DateTimeDuration;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class StringUtilities {

  /**
   * The delimiter goes only between elements. Example: "," with {"a","b","c"} gives "a,b,c", and
   * an empty array gives "".
   */
  public static String join(String delimiter, String[] array)
  {
      StringBuilder sb = new StringBuilder();
      boolean firstElement = true;
      for (String element: array) {
          if (firstElement) {
              firstElement = false;
          } else {
              sb.append(delimiter);
          }
          sb.append(element);
      }
      return sb.toString();
  }
  
  /**
   * Accept a string and character to escape
   * @param str
   * @param chr
   * @return String
   */
  public static String escapeChar(String str, char chr) {
	               
      // Replace all "c" with "\c"      
	  str = str.replace("\\" + chr, String.valueOf(chr)); 
	  // Removing existing escapes first keeps them from being doubled. Example with '|': a\|b|c
	  // becomes a|b|c and then a\|b\|c.
	  str = str.replace(String.valueOf(chr), "\\" + chr);        
      return str;
  }
	/**
	 * Return a date in the timezone and format as determined by the client's locale
	 * @param unformattedDate date string in GMT
	 * @param currentFormat date string format
	 * @return formatted date string
	 * @throws Exception if the date cannot be parsed
	 */
  public static String formatDate(String unformattedDate, String currentFormat) throws Exception {		  
		  
	  // The input pattern is parsed in the client locale, the same locale used to format the
	  // result.
	  DateFormat fmt = new SimpleDateFormat(currentFormat, NLSUtil.getClientLocale());
	  String date = null;  
	  try {
		  Date inputDate = fmt.parse(unformattedDate);
		  // The parsed time is converted from GMT to the JVM's default zone and then formatted
		  // with that zone.
		  date = NLSUtil.getFormattedDateWithTZ(
					NLSUtil.getClientLocale(),
					NLSUtil.getConvertedTimestamp(inputDate, // in
						"GMT", // from
						TimeZone.getDefault().getID()), // to
								TimeZone.getDefault().getID() // to
					);
	  } catch(Exception e) {
		  throw new Exception("Unable to parse date.", e);
	  }
	  
	  return date;
  }

  /**
   * Returns null unless both dates parse to times after the epoch and the end is later than the
   * start. A null end leaves end at 0, so the result is null. The duration is in whole seconds, so
   * 90500 ms gives 90 s.
   */
  public static String getElapsedTime(String unformattedStartDate, String unformattedEndDate, String currentFormat) throws Exception
  {		  
	  String elapsedTime = null;
	  long start = 0L;
	  long end   = 0L;
	  
	  SimpleDateFormat fmt = new SimpleDateFormat(currentFormat, NLSUtil.getClientLocale());
	  
	  try {
		  start = fmt.parse(unformattedStartDate).getTime();
		  if(unformattedEndDate!=null) { 
			  end = fmt.parse(unformattedEndDate).getTime();
		  }		  
	  } catch(Exception e) {
		  throw new Exception("Unable to parse date.", e);
	  }

	  if((start>0)&&(end>0)&&(end>start)) {
		  DateTimeDuration dtd = new DateTimeDuration((end-start)/1000, NLSUtil.getClientLocale());
		  elapsedTime = dtd.getLongDuration();
	  }

	  return elapsedTime;
  }

  public static String constructJobUrlLink(String displayMsg, String jobName, String jobUrl)
  {   
      String urlLink = "";
      urlLink = "<html><body>"+displayMsg+"&nbsp;<a href=\""+
    		    jobUrl+"\""+" style=\"text-decoration:none;\">"+
    		    jobName+"</a></body></html>";
      return urlLink;      
  }
  
  public static String getStackTraceString(StackTraceElement[] stack) {
	  String stackTrace = "";
	  for(StackTraceElement s: stack) {
		  // Every frame, including the last, is followed by a newline and two tabs.
		  stackTrace += s.toString() + "\n\t\t";
	  }
	  return stackTrace;
  }
  
  public static String getMinutesAndSeconds(long startTime, long endTime) {
	    long elapsedTime         = (endTime -startTime); 
	    // Example: 125000 ms gives 2 minutes and 5 seconds; any leftover milliseconds are dropped.
	    int seconds = (int) (elapsedTime/1000)%60;
	    int minutes = (int) (elapsedTime/1000)/60;
	    return minutes+" minutes and "+seconds+" seconds.\n";
	  }
}
