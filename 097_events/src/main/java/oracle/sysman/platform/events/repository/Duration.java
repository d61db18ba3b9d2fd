package oracle.sysman.platform.events.repository;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Duration. Describes a time window, either as the last X hours, days or months
 * or as a start/end time range.
 *
 */
public class Duration {

    /** To uniquely identify the condition type using date, range or last x<Units> */
    public static final int DATE_COND_LAST = 0;
    public static final int DATE_COND_RANGE = 1;

    /** Last X duration units.
     */
    public static final String LAST_X_HOURS = "HOURS";
    public static final String LAST_X_DAYS = "DAYS";
    public static final String LAST_X_MONTHS = "MONTHS";

    /** Duration includes last x, start, end times or time periods */
    public static final int DURATION_NONE = 0;
    public static final int DURATION_HOUR = 1;
    public static final int DURATION_DAY = 2;
    public static final int DURATION_MONTH = 3;
    public static final int DURATION_START_TIME = 4;
    public static final int DURATION_END_TIME = 5;
    public static final int DURATION_TIMEPERIOD = 6;

    /**
     * Stays DURATION_NONE until a constructor or setter picks a type; isInRange and
     * generateTimePeriodCondition then match nothing.
     */
    protected int mType = DURATION_NONE;
    protected long mStartTime = 0;
    protected long mEndTime = 0;

    protected int mCondType = DATE_COND_LAST;
    protected String mLastXUnits = LAST_X_DAYS;
    protected int mLastXValue = 1;

    /**
     * Constructs the Duration object
     */
    public Duration() {
        // Defaults describe "last 1 day", but mType is still DURATION_NONE, so the window is not
        // in effect until setLastXUnits is called.
        return;
    }

    /**
     * Constructs the Duration object.
     *
     * @param durationType - identifies the range of the duration.
     * @param startTime - start time.
     * @param endTime - end time.
     */
    public Duration(final int durationType, final long startTime,
                    final long endTime) {
        mType = durationType;
        mStartTime = startTime;
        mEndTime = endTime;
        // The range constructor keeps the given type as is; setRangeCond only runs through the
        // time setters.
        mCondType = DATE_COND_RANGE;
    }

    /**
     * Constructs the Duration object.
     *
     * @param durationType - identifies the range of the duration.
     * @param units - units of time for duration.
     * @param value - integer value for the durationType.
     */
    public Duration(final int durationType, final String units, final int value) {
        // The units string is stored without being checked against durationType, so the two can
        // disagree.
        mType = durationType;
        mLastXUnits = units;
        mLastXValue = value;
        mCondType = DATE_COND_LAST;
    }

    /**
     * Set's the type of duration, values can be hr, day or month
     */
    public void setType(final int type) {
        mType = type;
    }

    /**
     * Gets the type of duration, values can be hr, day or month
     */
    public int getType() {
        return mType;
    }

    /**
     * Determine the duration type.
     */
    private void setRangeCond() {
        // A time of 0 means "unset". When both are 0 the type is left unchanged.
        if (mStartTime != 0 && mEndTime != 0) {
            setType(DURATION_TIMEPERIOD);
        } else if (mStartTime != 0 && mEndTime == 0) {
            setType(DURATION_START_TIME);
        } else if (mStartTime == 0 && mEndTime != 0) {
            setType(DURATION_END_TIME);
        }
    }

    /**
     * Set's the start time
     */
    public void setStartTime(final long startTime) {
        mStartTime = startTime;
        setRangeCond();
    }

    /**
     * Gets the start time
     */
    public long getStartTime() {
        return mStartTime;
    }

    /**
     * Set's the end time
     */
    public void setEndTime(final long endTime) {
        mEndTime = endTime;
        setRangeCond();
    }

    /**
     * Gets the end time
     */
    public long getEndTime() {
        return mEndTime;
    }

    /**
     * Set's the condition type.
     */
    public void setCondType(final int type) {
        mCondType = type;
    }

    /**
     * Gets condtion type.
     */
    public int getCondType() {
        return mCondType;
    }

    /**
     * Set's the Last X units, values can be only hours, days and months.
     */
    public void setLastXUnits(final String val) {
        // Ignored unless the condition type is DATE_COND_LAST, so setCondType must be called
        // first. Units other than the three constants are stored but leave the type unchanged.
        if (mCondType == DATE_COND_LAST) {
            mLastXUnits = val;

            if (LAST_X_HOURS.equals(mLastXUnits)) {
                setType(DURATION_HOUR);
            } else if (LAST_X_DAYS.equals(mLastXUnits)) {
                setType(DURATION_DAY);
            } else if (LAST_X_MONTHS.equals(mLastXUnits)) {
                setType(DURATION_MONTH);
            }
        }
    }

    /**
     * Gets the Last X units
     */
    public String getLastXUnits() {
        return mLastXUnits;
    }

    /**
     * Sets last X value.
     */
    public void setLastXValue(final int val) {
        mLastXValue = val;
    }

    /**
     * Gets last X value.
     */
    public int getLastXValue() {
        return mLastXValue;
    }

    /**
     * Determines if the given time is with the Duration range
     */
    public boolean isInRange(final long argTime) {
        // An unknown condition or duration type always returns false.
        switch (mCondType) {
        case DATE_COND_LAST :

            switch (mType) {
            case DURATION_HOUR : {
                Calendar cal = Calendar.getInstance();
                long curTime = System.currentTimeMillis();

                // both bounds are shifted by the local zone offset
                int offset = cal.getTimeZone().getOffset(curTime);

                // Calendar arithmetic, so a day or month step follows local calendar rules,
                // including daylight saving shifts and month lengths.
                cal.add(Calendar.HOUR, (-1 * mLastXValue));

                if ((argTime <= (curTime - offset))
                    && (argTime >= (cal.getTimeInMillis() - offset))) {
                    return true;
                }

                return false;
            }

            case DURATION_DAY : {
                Calendar cal = Calendar.getInstance();
                long curTime = System.currentTimeMillis();

                // both bounds are shifted by the local zone offset
                int offset = cal.getTimeZone().getOffset(curTime);

                cal.add(Calendar.DATE, (-1 * mLastXValue));

                if ((argTime <= (curTime - offset))
                    && (argTime >= (cal.getTimeInMillis() - offset))) {
                    return true;
                }

                return false;
            }

            case DURATION_MONTH : {
                Calendar cal = Calendar.getInstance();
                long curTime = System.currentTimeMillis();

                // both bounds are shifted by the local zone offset
                int offset = cal.getTimeZone().getOffset(curTime);

                cal.add(Calendar.MONTH, (-1 * mLastXValue));

                if ((argTime <= (curTime - offset))
                    && (argTime >= (cal.getTimeInMillis() - offset))) {
                    return true;
                }

                return false;
            }
            }

            return false;

        case DATE_COND_RANGE :

            switch (mType) {
            case DURATION_TIMEPERIOD : {
                // Both bounds are inclusive.
                if ((argTime >= mStartTime) && (argTime <= mEndTime)) {
                    return true;
                }

                return false;
            }

            case DURATION_START_TIME : {
                if (argTime >= mStartTime) {
                    return true;
                }

                return false;
            }

            case DURATION_END_TIME : {
                if (argTime <= mEndTime) {
                    return true;
                }

                return false;
            }
            }

            return false;
        }

        return false;
    }

    /**
     * Returns sql condition for the given Duration filter
     */
    public static String generateTimePeriodCondition(final Duration argDuration,
        final String argAttrName) {
        // Returns null for no usable filter; the caller must skip the condition rather than append
        // "null".
        if (null == argDuration || null == argAttrName
            || 0 == argAttrName.length()) {
            return null;
        }

        String startDate = null;
        String endDate = null;
        int durationType = argDuration.getType();
        int lastXValue = argDuration.getLastXValue();
        long startTime = argDuration.getStartTime();
        long endTime = argDuration.getEndTime();
        boolean useStaticDate = false;

        // A DURATION_NONE or unknown type leaves both dates null, so the method returns null.
        switch (durationType) {
        case Duration.DURATION_HOUR :
            // Oracle date arithmetic counts in days, so lastXValue/24 is hours; e.g. 6 gives
            // systimestamp minus 0.25 day.
            startDate = "(sys_extract_utc(systimestamp) - (" + lastXValue
                + "/24))";
            break;

        case Duration.DURATION_DAY :
            startDate = "(sys_extract_utc(systimestamp) - " + lastXValue + ")";
            break;

        case Duration.DURATION_MONTH :
            startDate = "(add_months(sys_extract_utc(systimestamp), -"
                + lastXValue + "))";
            break;

        case Duration.DURATION_TIMEPERIOD :
            startDate = getDate(startTime);
            endDate = getDate(endTime);
            // Fixed times are rendered as UTC literals and parsed with a "-00:00" zone, whereas
            // relative windows stay as SQL expressions built on sys_extract_utc.
            useStaticDate = true;
            break;

        case Duration.DURATION_START_TIME :
            startDate = getDate(startTime);
            useStaticDate = true;
            break;

        case Duration.DURATION_END_TIME :
            endDate = getDate(endTime);
            useStaticDate = true;
            break;

        default:
        }

        // Only relative windows reach the non-static branch, since they never set endDate.
        if (null == startDate && null == endDate) {
            return null;
        } else if (null != startDate && null != endDate) {
            return "(" + argAttrName
                + " BETWEEN (cast(to_timestamp_tz('-00:00 " + startDate
                + "', 'TZR YYYYMMDDHH24MISS') as date)) AND (cast(to_timestamp_tz('-00:00 "
                + endDate + "', 'TZR YYYYMMDDHH24MISS') as date)))";
        } else if (null != startDate) {
            if (useStaticDate) {
                return "(" + argAttrName
                    + " >= cast(to_timestamp_tz('-00:00 " + startDate
                    + "', 'TZR YYYYMMDDHH24MISS') as date))";
            } else {
                return "(" + argAttrName + " >= " + startDate + ")";
            }
        } else if (null != endDate) {
            return "(" + argAttrName + " <= cast(to_timestamp_tz('-00:00 "
                + endDate + "', 'TZR YYYYMMDDHH24MISS') as date))";
        } else {
            return null;
        }
    }

    /**
     * Formats epoch millis as yyyyMMddHHmmss in GMT to match the 'TZR YYYYMMDDHH24MISS' mask
     * above; e.g. 0 gives "19700101000000".
     */
    protected static String getDate (long time) {
        Date d = new Date(time);
        String pattern = "yyyyMMddHHmmss";
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(d);
    }
}
