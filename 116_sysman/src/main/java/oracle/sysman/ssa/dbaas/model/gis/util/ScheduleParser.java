package oracle.sysman.ssa.dbaas.model.gis.util;

import java.io.PrintStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.logging.Logger;

public class ScheduleParser
{
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		
	/**
	 * Input is semicolon-separated "key:value" pairs, e.g. "start_time:2020/01/31
	 * 09:30;tz:UTC;grace_period:60". Returns null after printing to err for a bad time, timezone
	 * or grace period; throws for a bad or missing start_time.
	 */
	public static Schedule parseSchedule(String schedule, ResourceBundle rb, PrintStream err, Logger logger) throws Exception
	{
		Schedule result =null;
		
		// Parse the schedule
		StringTokenizer st = new StringTokenizer(schedule, ";");
		String str;
		int i;
		HashMap map = new HashMap();
				
		while (st.hasMoreTokens())
		{
			str = st.nextToken();
			// Only the first colon splits, so "start_time:2020/01/31 09:30" keeps "09:30" whole as
			// the value. Tokens with no key before a colon are dropped, and a repeated key keeps
			// its last value.
			i = str.indexOf(":");
			if (i > 0)
			{
				// break out key and value
				map.put(str.substring(0, i), str.substring(i+1));
			}
		}

		// Now extract time and timezone info from the hash map
		Date d = null;		
		
		String start_time = (String)map.get("start_time");
		if (start_time != null)
		{
			try
			{
			  // The parse is lenient, so values like 31 February would roll over; the field checks
			  // below reject them.
			  synchronized (DATE_FORMAT) { d  = DATE_FORMAT.parse(start_time); }
        String[] tokens = null;
    		String seprator = " ";
    		tokens = start_time.split(seprator);
        
			  //Verifying TIME 
      	int hValue = new Integer(tokens[1].substring(0,2));
      	int mValue = new Integer(tokens[1].substring(3,5));
      	// Hours run from 0 to 23 and minutes from 0 to 59.
      	if(hValue > 23 || mValue > 59  || hValue < 0 || mValue < 0)
      	{
      	  err.print(rb.getString("ERROR"));
          err.println(rb.getString("INVALID_TIME"));  
          return null;  
      	}
      	
      	seprator = "/";
    		String[] dateTokens =  tokens[0].split(seprator);
    		int yearValue = new Integer(dateTokens[0]);
      	int monthValue = new Integer(dateTokens[1]);
      	int dayValue = new Integer(dateTokens[2]);
    		
			  //Verify LEAP-YEAR        		
		  	 int leapyear    = 0;
		  	 
		  	 // Leap rule: divisible by 400, or by 4 but not by 100; 2000 and 2024 are leap years,
		  	 // 1900 is not.
		  	 if(yearValue >= 1900){
            if(monthValue == 2){
               if((yearValue%100==0)&&(yearValue%400==0)&&(yearValue%4==0)){
                   leapyear = 1;
               } else if((yearValue%100!=0)&&(yearValue%4==0)){
                   leapyear = 1;
               }
            }
       }
       
    		// Verify Month/Year/Day Validity 
    		
			 if ((monthValue <= 0) || 
    			(dayValue <= 0) || 
    			(monthValue > 12) || 
    			(yearValue < 1900) || 
    			(((monthValue <= 7) && (dayValue > 31)) && ((monthValue % 2) == 1)) || 
    			(((monthValue <= 7) && (dayValue > 30)) && ((monthValue % 2) == 0)) || 
    			((monthValue == 2) && (((leapyear == 1) && (dayValue > 29)) || ((leapyear == 0) && (dayValue > 28)))) || 
    			(((monthValue >= 8)&& (dayValue > 31))&& ((monthValue % 2) == 0)) || 
    			(((monthValue >= 8)&& (dayValue > 30))&& ((monthValue % 2) == 1)))
    			
    			throw new Exception();
        
			}
			catch (Exception e)
			{
				// Invalid date
				err.print(rb.getString("ERROR"));
				// Every failure in the block above, including the time check's own exceptions, is
				// logged and rethrown as one localized invalid-date error.
				logger.warning(rb.getString("ERROR"), rb.getString("INVALID_DATE"), e);
        throw new Exception(rb.getString("INVALID_DATE"));
			} // end catch
					
			TimeZoneInfo tzinfo = new TimeZoneInfo();

			// Fetch and parse the timezone info
			String tz = (String)map.get("tz");
			if (tz != null)
			{
				TimeZone zone = TimeZone.getTimeZone(tz);
				if (zone != null)
				{
					// An unknown ID falls back to GMT rather than null, so comparing IDs is how an
					// unknown zone is detected.
					if (!tz.equals(zone.getID()))
					{
						// The given TZ is probably invalid.
						err.print(rb.getString("ERROR"));
						err.println(rb.getString("INVALID_TIMEZONE"));
						return null;
					}
					else
					{
						tzinfo = new TimeZoneInfo(tz);
					}
				} // end if
			} // end if


			// Time and timezone info has been extracted. Next extract grace period info
			int grace_period_int = -1;

			String grace_period = (String)map.get("grace_period");
			if (grace_period != null)
			{
				// Grace period has been specified. Try to parse the grace period specification into integer
				try
				{
					grace_period_int  = Integer.parseInt(grace_period);
				}
				catch (NumberFormatException nfe)
				{
					// Grace period specification is illegal.
					err.print(rb.getString("ERROR"));
					err.println(rb.getString("INVALID_GRACE_PERIOD"));					
					logger.warning(rb.getString("ERROR"), rb.getString("INVALID_GRACE_PERIOD"), nfe);
					return null;
				} // end catch
			} // end if
		
			// Now, construct the schedule object
			result = new Schedule(new Timestamp(d.getTime()), tzinfo);
			result.setStartGracePeriod(grace_period_int);

			return result;	
		} // end if
		else
		{
			// A schedule without start_time is an error.
			throw new Exception();
		}
	}
}
