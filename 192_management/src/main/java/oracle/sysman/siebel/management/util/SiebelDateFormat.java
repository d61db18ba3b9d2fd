package oracle.sysman.siebel.management.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * <p>This class allows to generate dates in the format that Siebel's metrics data files use.
 * Another purpose of this class is to allow changing the date format easily if needed.</p>
 * <p>Currently, the defined format is yyyy-MM-dd HH:mm:ss, which is the default used in Siebel.</p>
 */

public class SiebelDateFormat extends SimpleDateFormat {
    
    private static final long serialVersionUID = 3762250825187274805L;

    /**
     * HH is the 24-hour clock. SimpleDateFormat keeps state, so one instance must not be shared
     * across threads without synchronization.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Default constructor of <code>SiebelDateFormat</code>
     */
    public SiebelDateFormat() {
        super(DATE_FORMAT);
    }

    /**
     * Constructor of <code>SiebelDateFormat</code> that allows to provide the timezone to be used. Otherwise,
     * the default timezone is used.
     * @param timezone_id A string representing the timezone to be used. The valid strings are either 3 characters
     * (EST, PST...) or any of the strings that can be passed to the
     * {@link TimeZone#getTimeZone(String)} method
     */
    public SiebelDateFormat(String timezone_id) {
        super(DATE_FORMAT);
        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so a mistyped ID
        // gives GMT times without an error.
        setTimeZone ( TimeZone.getTimeZone(timezone_id) );
    }

    /**
     * Format a given date with default format as used by Siebel.
     * 
     * @param date the given Java date.
     * @return a string representation of date time.
     */
    public String format(long date) {
        // The argument is milliseconds since the epoch.
        return format(new Date(date));
    }

}
