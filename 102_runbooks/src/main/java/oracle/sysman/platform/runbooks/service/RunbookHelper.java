package oracle.sysman.platform.runbooks.service;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import oracle.sysman.platform.common.util.DateUtil;

public class RunbookHelper {

	/**
	 * Null in gives null out; otherwise formatting is left to DateUtil.
	 */
	public static String fromDateToString(Date date) {
		if (date != null) {
			return DateUtil.format(date);
		} else {
			return null;
		}

	}

	  /**
	   * returns date in yyyy-MM-dd HH:mm:ss pattern
	   * @param dateTime
	   * @return
	   */
	  public static String fromLocalDateTimeToString(LocalDateTime dateTime) {

		   // Throws NullPointerException on null, unlike fromDateToString. Example:
		   // 2020-03-05T09:07:02.450 gives "2020-03-05 09:07:02".
		   String stTime = dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		   return stTime;
	  }


	  /**
	   * returns date in yyyy-MM-dd HH:mm:ss.SSS pattern (upto millis)
	   * @param dateTime
	   * @return
	   */
	  public static String fromLocalDateTimeToMillisString(LocalDateTime dateTime) {
		  // Throws NullPointerException on null. Example: 2020-03-05T09:07:02.450 gives
		  // "2020-03-05 09:07:02.450".
		  String stTime = dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS"));
		   return stTime;
	  }

		/* Returns date in JVM Time Zone format */
		public static Date getJvmTZDate(Date reposUTCDate) {
			// Null passes through as null so callers can convert optional dates directly.
			if (reposUTCDate != null) {
				return DateUtil.convertReposUTCDateToJvmTZDate(reposUTCDate);
			} else {
				return null;
			}

		}


}
