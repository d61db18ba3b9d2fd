/*
 * Turns a schedule string of semicolon-separated key:value entries into a Schedule. start_time is
 * required and is checked by hand beyond what the shared date format accepts; tz and grace_period
 * are optional. An invalid time, time zone or grace period prints a message to err and returns
 * null, while a missing start_time or a bad date throws.
 */
package oracle.sysman.ssa.dbaas.emcli.oms;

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

/**
 * Utility class for parsing the schedule string.
 *
 */
public class ScheduleParser
{
    /**
     * SimpleDateFormat is not thread-safe, so this shared static instance is used only while
     * holding its lock.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    
    public static Schedule parseSchedule(String schedule, ResourceBundle rb, PrintStream err, Logger logger) throws Exception
    {
        Schedule result = null;
        
        StringTokenizer tokenizer = new StringTokenizer(schedule, ";");
        
        HashMap map = new HashMap();
        while (tokenizer.hasMoreTokens())
        {
            String entry = tokenizer.nextToken();
            int separatorIndex = entry.indexOf(":");
            // Only the first colon splits an entry, so "start_time:2024/01/05 10:15" yields key
            // start_time and value "2024/01/05 10:15"; entries with no colon or a leading colon
            // are dropped.
            if (separatorIndex > 0)
                map.put(entry.substring(0, separatorIndex), entry.substring(separatorIndex + 1));
        }
        
        String start_time = (String)map.get("start_time");
        
        if (start_time != null)
        {
            Date d;
            try
            {
                // The format is lenient by default, so out-of-range parts such as a 25th hour roll
                // over instead of failing; the checks below catch them.
                synchronized (DATE_FORMAT) { d = DATE_FORMAT.parse(start_time); }
                String tokens[] = null;
                String splitPattern = " ";
                tokens = start_time.split(splitPattern);
                
                // Assumes a two-digit hour and minute: "9:30" gives "9:" and the resulting
                // NumberFormatException is caught below as an invalid date.
                int hValue = new Integer(tokens[1].substring(0,2));
                int mValue = new Integer(tokens[1].substring(3,5));
                
                // Hours run from 0 to 23 and minutes from 0 to 59.
                if (hValue > 23 || mValue > 59 || hValue < 0 || mValue < 0)
                {
                    err.print(rb.getString("ERROR"));
                    err.println(rb.getString("INVALID_TIME"));
                    return null;
                }
                
                splitPattern = "/";
                String[] dateTokens = tokens[0].split(splitPattern);
                int yearValue = new Integer(dateTokens[0]);
                int monthValue = new Integer(dateTokens[1]);
                int dayValue = new Integer(dateTokens[2]);
                int leapyear = 0;
                // leapyear is set only for February of 1900 or later, using the Gregorian rule:
                // 2000 and 2024 count, 1900 does not.
                if (((yearValue >= 1900) && (monthValue==2) && (((yearValue % 100 == 0) && (yearValue % 400 == 0) && (yearValue % 4 == 0)) ||
                    (yearValue % 100 != 0) && (yearValue % 4 == 0))))
                    leapyear = 1;
                
                // Odd months up to July and even months from August have 31 days, the others 30,
                // February 28 or 29; for example 2024/02/30 passes the lenient parse but fails
                // here.
                if ((monthValue <= 0) || (dayValue <= 0) || (monthValue > 12) || (yearValue < 1900) || ((monthValue <= 7) && (dayValue > 31) && (monthValue % 2 == 1))
                    || ((monthValue <= 7) && (dayValue > 30) && (monthValue % 2 == 0)) || (monthValue == 2) && ((leapyear == 1) && (dayValue > 29) || (leapyear == 0) && (dayValue > 28))
                    || ((monthValue >= 8) && (dayValue > 31) && (monthValue % 2 == 0)) || ((monthValue >= 8) && (dayValue > 30) && (monthValue % 2 == 1))) 
                {
                    throw new Exception();
                }
            }
            catch (Exception e)
            {
                err.print(rb.getString("ERROR"));
                logger.warning(rb.getString("ERROR"), rb.getString("INVALID_DATE"), e);
                // Any failure in the block, including a parse error or a missing date or time
                // part, surfaces as one INVALID_DATE exception.
                throw new Exception(rb.getString("INVALID_DATE"));
            }
            
            TimeZoneInfo tzinfo = new TimeZoneInfo();
            String tz = ((String)map.get("tz"));
            if (tz != null)
            {
                // getTimeZone returns GMT for an ID it does not know, so comparing IDs below
                // rejects unknown names; with no tz the default TimeZoneInfo is kept.
                TimeZone zone = TimeZone.getTimeZone(tz);
                if (zone != null)
                {
                    if (!tz.equals(zone.getID()))
                    {
                        err.print(rb.getString("ERROR"));
                        err.println(rb.getString("INVALID_TIMEZONE"));
                        return null;
                    }
                    tzinfo = new TimeZoneInfo(tz);
                }
            }
            
            String grace_period = (String)map.get("grace_period");
            // -1 is kept as the grace period when none is given.
            int grace_period_int = -1;
            if (grace_period != null)
            {
                try
                {
                    grace_period_int = Integer.parseInt(grace_period);
                }
                catch (NumberFormatException nfe)
                {
                    err.print(rb.getString("ERROR"));
                    err.println(rb.getString("INVALID_GRACE_PERIOD"));
                    logger.warning(rb.getString("ERROR"), rb.getString("INVALID_GRACE_PERIOD"), nfe);
                    return null;
                }
            }
            
            result = new Schedule(new Timestamp(d.getTime()), tzinfo);
            result.setStartGracePeriod(grace_period_int);
        }
        else
            throw new Exception();
        
        return result;
    }
}
