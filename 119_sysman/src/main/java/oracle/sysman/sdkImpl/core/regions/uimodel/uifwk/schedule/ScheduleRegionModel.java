/*
 * A UI model bean that turns a job Schedule into editable form fields and writes those fields back
 * into the same Schedule. The fields cover repeat type, start and end dates, grace period,
 * duration, time zone and a 12-hour start time. initializeModelBean stores the Schedule, or a new
 * default one, and then calls initComponents to fill the fields from it. The UI edits the fields
 * through setters, and some setters adjust other fields to keep them consistent. prepareData then
 * copies the fields back into the Schedule. The showOnlyStartTime flag switches both directions to
 * a reduced path that handles only the repeat settings and the hour, minute, second and AM/PM
 * start time. setScheduleObj must run before initComponents or prepareData, because both
 * dereference m_schedule.
 */
package oracle.sysman.sdkImpl.core.regions.uimodel.uifwk.schedule;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.util.logging.log4j.Log4jLogger;

/**
 * <b>Purpose:</b> This class is the model java bean for schedule region module.
 */
public class ScheduleRegionModel {

    /**
     * m_log records invalid input in setScheduleObj; s_log is used only for debug dumps of the
     * Schedule before and after conversion.
     */
    private static Logger m_log = Logger.getLogger(ScheduleRegionModel.class);
    private static Log4jLogger s_log = Log4jLogger.getInstance(ScheduleRegionModel.class);


    /**
     * Constant
     */
    public static final String START_NOW = "now";
    public static final String START_LATER = "later";

    /**
     * Set only by setScheduleObj, read by initComponents and written in place by prepareData.
     */
    private Schedule m_schedule;
    /**
     * When false, a repeating schedule may not start now: setRepeatType forces START_LATER, and
     * setScheduleType(START_NOW) resets the repeat type to one-time.
     */
    private boolean m_immediateRepeatingSupported;
    private boolean m_uifwkInternalUntilTZ;
    /**
     * When true, initComponents and prepareData skip dates, grace period and time zone, and handle
     * only the repeat settings and the hour, minute and second start time.
     */
    private boolean m_showOnlyStartTime;
    /**
     * startTimeHr holds a 12-hour clock value from 1 to 12, paired with startTimeDiv;
     * initStartTime fills these fields and prepareStartTime reads them back.
     */
    private Integer startTimeHr;
    private Integer startTimeMin;
    private Integer startTimeSec;

    public String getStartTimeDiv() {
        return startTimeDiv;
    }

    private String startTimeDiv;

    /**
     * These are the values of startTimeDiv; prepareStartTime treats any value other than TIME_AM,
     * null included, as PM.
     */
    private static final String TIME_AM = "0";
    private static final String TIME_PM = "1";
    private static final String TIME_DELIMETER = ":";

    /**
     * Each constant carries an id, a label key, a category, a frequency label key and the
     * frequency code written into the Schedule. Category 1 is one-time, category 2 marks the
     * fixed-interval types, and category 3 covers weekly, monthly and yearly.
     */
    public enum RepeatType {
        ONE_TIME_ONLY("ONE_TIME_ONLY", "REPEAT_DO_NOT_REPEAT", 1, "", 1),
        BY_SECOND("BY_SECOND", "REPEAT_BY_SECONDS", 2, "FREQ_SECONDS", 10),
        BY_MINUTE("BY_MINUTE", "REPEAT_BY_MINUTES", 2, "FREQ_MINUTES", 2),
        BY_HOUR("BY_HOUR", "REPEAT_BY_HOURS", 2, "FREQ_HOURS", 8),
        BY_DAY("BY_DAY", "REPEAT_BY_DAYS", 2, "FREQ_DAYS", 3),
        BY_WEEK("BY_WEEK", "REPEAT_BY_WEEKS", 2, "FREQ_WEEKS", 9),
        WEEKLY("WEEKLY", "REPEAT_WEEKLY", 3, "", 4),
        MONTHLY("MONTHLY", "REPEAT_MONTHLY", 3, "", 5),
        YEARLY("YEARLY", "REPEAT_YEARLY", 3, "", 6);
        
        private RepeatType(String id, String labelKey, int category, String freqLabelKey, int jobCode) {
            this.m_id = id;
            this.m_labelKey = labelKey;
            this.m_category = category;
            // Only category 2 counts as an interval, so BY_SECOND through BY_WEEK are intervals
            // and the calendar types are not.
            this.m_isInterval = category==2;
            this.m_freqLabelKey = freqLabelKey;
            this.m_jobCode = jobCode;
        }
        
        public String getId() {
            return this.m_id;
        }
        
        public String getLabelKey() {
            return this.m_labelKey;
        }
        
        public boolean isIsInterval() {
            return this.m_isInterval;
        }
        
        public String getFreqLabelKey() {
            return this.m_freqLabelKey;
        }

        /**
         * Maps a stored frequency code back to a type, mirroring each constant's jobCode. Code 0,
         * code 7 and any other unlisted code fall back to ONE_TIME_ONLY. initRepeatType may later
         * promote BY_MINUTE to BY_HOUR, or BY_DAY to BY_WEEK.
         */
        public static RepeatType valueOfCode(int code) {
            switch (code) {
            case 1:
                return RepeatType.ONE_TIME_ONLY;
            case 2:
                return RepeatType.BY_MINUTE;
            case 3:
                return RepeatType.BY_DAY;
            case 4:
                return RepeatType.WEEKLY;
            case 5:
                return RepeatType.MONTHLY;
            case 6:
                return RepeatType.YEARLY;
            case 8:
                return RepeatType.BY_HOUR;
            case 9:
                return RepeatType.BY_WEEK;
            case 10:
                return RepeatType.BY_SECOND;
            default:
                return RepeatType.ONE_TIME_ONLY;
            }
        }
        
        private String m_id;
        private String m_labelKey;
        private boolean m_isInterval;
        private String m_freqLabelKey;
        private int m_category;
        private int m_jobCode; 
        
        public int getJobCode() {
            return this.m_jobCode;
        } 
        
        public int getCategory() {
            return this.m_category;
        }
    }
    
    /**
     * A new bean starts as a one-time job that starts later, repeats until a custom end date, and
     * has a repeat count of 1.
     */
    private String m_scheduleType = START_LATER;
    
    private RepeatType m_repeatType = RepeatType.ONE_TIME_ONLY;
    
    public static final String REPEAT_UNTIL_INDEFINITE = "indefinite";
    public static final String REPEAT_UNTIL_CUSTOM = "custom";
    
    private String m_repeatUntilType = REPEAT_UNTIL_CUSTOM;
    
    private Date m_startDate;
    
    private Date m_endDate;
    
    private Date m_startTime;
    
    /**
     * Number of repeat-type units between runs, for example 3 with BY_HOUR; initScheduleValues
     * never leaves it below 1.
     */
    private int m_repeatCount = 1;
    
    private boolean m_enableGracePeriod = false;
    
    public static final String INTERVAL_HOUR = "H";
    public static final String INTERVAL_MINUTE = "M";
    
    /**
     * m_garcePeriodTime is counted in hours or minutes according to m_gracePeriodType; prepareData
     * converts it to minutes.
     */
    private String m_gracePeriodType = INTERVAL_HOUR;
    
    private int m_garcePeriodTime;
    
    /**
     * The ids are the strings stored as the Schedule's duration type.
     */
    public enum DurationType {
        INDEF_DURATION("indef_duration"),
        INTERVAL_DURATION("interval_duration"),
        END_DATE_DURATION("end_date_duration");
        
        private DurationType(String id) {
            m_id = id;
        }
        
        public String getId() {
            return m_id;
        }

        /**
         * Compares case-insensitively, and any unrecognised id yields INDEF_DURATION; id must be
         * non-null, since it is dereferenced.
         */
        public static DurationType valueOfID(String id) {
            if (id.equalsIgnoreCase(END_DATE_DURATION.getId())) {
                return END_DATE_DURATION;
            }
            if (id.equalsIgnoreCase(INTERVAL_DURATION.getId())) {
                return INTERVAL_DURATION;
            }
            return INDEF_DURATION;
        }
        
        private String m_id;
    }
    
    private DurationType m_durationType = DurationType.INDEF_DURATION;
    
    /**
     * Counted in hours or minutes according to m_durationIntervalType; initComponents keeps it at
     * 1 or more.
     */
    private int m_durationInterval;
    
    private String m_durationIntervalType = INTERVAL_HOUR;
    
    private Date m_durationEndDate;
    
    /**
     * A null value makes getTimeZoneString fall back to the default zone.
     */
    private TimeZoneInfo m_timeZone;
    
    /**
     * The day and month arrays move between the Schedule and the UI; these setters keep the given
     * array itself.
     */
    private int[] m_weekDays;
    
    private int[] m_monthDays;
    
    private int[] m_yearMonths;
    
    private int[] m_yearDays;
    
    /**
     * The constructor
     */
    public ScheduleRegionModel() {
    }
    
    /**
     * Anything that is not a Schedule, null included, is replaced by a new Schedule, so later
     * calls always have an object to read and write.
     */
    public void setScheduleObj(Object schedule) {
        if (schedule != null && schedule instanceof Schedule) {
            m_schedule = (Schedule)schedule;
            if (s_log.isDebugEnabled()) {
                s_log.debug("\n Input Schedule Object : " + m_schedule.toString() +
                       " \n Schedule Start Date : " + m_schedule.getStartDate() + 
                       "\n Schedule Start Time : " + m_schedule.getStartTime() +
                       "\n Schedule Duration Type : " + m_schedule.getDurationType() +
                       "\n Schedule Duration End Time : " + m_schedule.getDurationEndTime() +
                       "\n Schedule Frequency Code : " + m_schedule.getFrequencyCode());
            }
        } else {
            m_log.info("Schedule Object is invalid : " + schedule, new Object[] {});
            m_log.info("Now using default schedule object", new Object[] {});
            m_schedule = new Schedule();
        }
    }
   
    public Schedule getSchedule() {
        return m_schedule;
    }
    
    public void setImmediateRepeatingSupported(boolean m_immediateRepeatingSupported) {
        this.m_immediateRepeatingSupported = m_immediateRepeatingSupported;
    }

    public boolean isImmediateRepeatingSupported() {
        return m_immediateRepeatingSupported;
    }

    public void setUifwkInternalUntilTZ(boolean m_uifwkInternalUntilTZ) {
        this.m_uifwkInternalUntilTZ = m_uifwkInternalUntilTZ;
    }

    public boolean isUifwkInternalUntilTZ() {
        return m_uifwkInternalUntilTZ;
    }
    
    public void setShowOnlyStartTime(boolean m_showOnlyStartTime) {
        this.m_showOnlyStartTime = m_showOnlyStartTime;
    }

    public boolean isShowOnlyStartTime() {
        return m_showOnlyStartTime;
    }
    
    public void setEnableGracePeriod(boolean enableGracePeriod) {
        this.m_enableGracePeriod = enableGracePeriod;
    }

    public boolean isEnableGracePeriod() {
        return m_enableGracePeriod;
    }
    
    public void setGracePeriodType(String gracePeriodType) {
        this.m_gracePeriodType = gracePeriodType;
    }

    public String getGracePeriodType() {
        return m_gracePeriodType;
    }
    
    public void setGracePeriodTime(int gracePeriodTime) {
        this.m_garcePeriodTime = gracePeriodTime;
    }

    public int getGracePeriodTime() {
        return m_garcePeriodTime;
    }

    /**
     * Switching to the end-date duration with no end date fills one seven days after the start
     * date, or seven days after now when there is no start date.
     */
    public void setDurationType(String durationType) {
        this.m_durationType = DurationType.valueOfID(durationType);
        if (m_durationType.equals(DurationType.END_DATE_DURATION)
            && getDurationEndDate() == null) {
            setDurationEndDate(getPrepopulatedEndDate(7));//default seven days later
        }
    }

    public String getDurationType() {
        return m_durationType.getId();
    }

    /**
     * A null argument leaves the previous interval in place.
     */
    public void setDurationInterval(Integer durationInterval) {
        if (durationInterval != null) {
            this.m_durationInterval = durationInterval;
        }
    }

    public Integer getDurationInterval() {
        return m_durationInterval;
    }

    public void setDurationIntervalType(String durationIntervalType) {
        this.m_durationIntervalType = durationIntervalType;
    }

    public String getDurationIntervalType() {
        return m_durationIntervalType;
    }

    public void setDurationEndDate(Date m_durationEndDate) {
        this.m_durationEndDate = m_durationEndDate;
    }

    public Date getDurationEndDate() {
        return m_durationEndDate;
    }

    /**
     * Choosing START_LATER with no start date defaults the start to 15 minutes from now, converted
     * from the JVM default zone into the selected zone. Without immediate repeating support,
     * choosing START_NOW resets the repeat type to one-time.
     */
    public void setScheduleType(String scheduleType) {
        this.m_scheduleType = scheduleType;
        // scheduleType must be non-null. A start date the user already chose is kept, so the
        // 15-minute default applies only while none is set.
        if (m_scheduleType.equals(START_LATER) && getStartDate() == null) {
            Calendar cal = new GregorianCalendar(TimeZone.getTimeZone(getTimeZoneString()), EMExecutionContext.getExecutionContext().getLocale());
            // For example, a calendar reading 10:50 becomes 11:05.
            cal.add(Calendar.MINUTE, 15);   //default to 15 minutes later
            
            setStartDate(NLSUtil.getConvertedTimestamp(cal.getTime(), TimeZone.getDefault().getID(), getTimeZoneString()));
        } else if (m_scheduleType.equals(START_NOW) && !isImmediateRepeatingSupported()) {
            this.m_repeatType = RepeatType.ONE_TIME_ONLY;
        }
    }

    public String getScheduleType() {
        return m_scheduleType;
    }

    /**
     * The argument must exactly match a constant name, otherwise RepeatType.valueOf throws
     * IllegalArgumentException.
     */
    public void setRepeatType(String repeatType) {
        this.m_repeatType = RepeatType.valueOf(repeatType);
        if (!isImmediateRepeatingSupported() && !m_repeatType.equals(RepeatType.ONE_TIME_ONLY)) { //non-immediate job doesn't allow to be save as "START_NOW" update the schedule type if it has one immediate job with repeats option
            setScheduleType(START_LATER);
            // An interval type needs a positive count, so for example a count of 0 with BY_HOUR
            // becomes 1; the calendar types leave the count alone.
            if (m_repeatType.isIsInterval() && m_repeatCount <= 0) {
                m_repeatCount = 1;
            }
        }
    }

    public String getRepeatType() {
        return m_repeatType.getId();
    }

    public String getRepeatTypeFreqLabelKey() {
        return m_repeatType.getFreqLabelKey();
    }


    public void setStartDate(Date m_startDate) {
        this.m_startDate = m_startDate;
    }

    public Date getStartDate() {
        return m_startDate;
    }

    public void setEndDate(Date m_endDate) {
        this.m_endDate = m_endDate;
    }

    public Date getEndDate() {
        return m_endDate;
    }

    public void setRepeatCount(int m_repeatCount) {
        this.m_repeatCount = m_repeatCount;
    }

    public int getRepeatCount() {
        return m_repeatCount;
    }

    /**
     * The argument must be non-null. With no start date, the prepopulated end date falls back to
     * seven days after now.
     */
    public void setRepeatUntilType(String m_repeatUntilType) {
        this.m_repeatUntilType = m_repeatUntilType;
        if (m_repeatUntilType.equals(REPEAT_UNTIL_CUSTOM) && getEndDate() == null) {
            setEndDate(getPrepopulatedEndDate(7));//default seven days after startdate
        }
    }

    public String getRepeatUntilType() {
        return m_repeatUntilType;
    }

    /**
     * A null or empty region clears the zone, so getTimeZoneString falls back to the default.
     */
    public void setTimeZoneString(String region) {
        if (region != null && region.length() > 0) {   
            setTimeZone(new TimeZoneInfo(region));
        } else {
            setTimeZone(null);
        }
    }

    public String getTimeZoneString() {
        return m_timeZone != null ? m_timeZone.getTimezoneRegion() : getDefaultTimeZone();
    }

    public void setTimeZone(TimeZoneInfo timezone) {
        m_timeZone = timezone;
    }

    public void setWeekDays(int[] m_weekDays) {
        this.m_weekDays = m_weekDays;
    }

    public int[] getWeekDays() {
        return m_weekDays;
    }

    public void setMonthDays(int[] m_monthDays) {
        this.m_monthDays = m_monthDays;
    }

    public int[] getMonthDays() {
        return m_monthDays;
    }

    public void setYearMonths(int[] m_yearMonths) {
        this.m_yearMonths = m_yearMonths;
    }

    public int[] getYearMonths() {
        return m_yearMonths;
    }

    public void setYearDays(int[] m_yearDays) {
        this.m_yearDays = m_yearDays;
    }

    public int[] getYearDays() {
        return m_yearDays;
    }
    
    /**
     * Loads the schedule region's message bundle for the locale of the current execution context.
     */
    public static ResourceBundle getScheduleMsgRscBundle() {
        return ProxyUtil.getBundle("oracle.sysman.sdkImpl.core.regions.ui.uifwk.schedule.ScheduleRegionMsg",
                                   EMExecutionContext.getExecutionContext().getLocale());
    }
    
    
    /**
     * Passes NLSUtil's default zone through TimeZoneInfo and returns that object's region string.
     */
    private String getDefaultTimeZone() {
        String dtz = NLSUtil.getDefaultTimeZone();
        TimeZoneInfo defaultTZ = new TimeZoneInfo(dtz);
        return defaultTZ.getTimezoneRegion();
    }
    
    /**
     * The order matters, because initComponents reads the Schedule that setScheduleObj stores.
     */
    public void initializeModelBean(Object sch) {
        setScheduleObj(sch);
        initComponents();
    }
    
    public void initComponents() {
        // The start-time-only path never calls initScheduleValues, so grace period, zone, start
        // and end dates and repeat count are not loaded from the Schedule there.
        if (! isShowOnlyStartTime()) {
            initScheduleValues();
        } else {
            int freq = m_schedule.getFrequencyCode();
            // The repeat count is not read from the Schedule on this path. initRepeatType
            // therefore promotes by the current m_repeatCount, and with the default count of 1
            // neither promotion applies.
            initRepeatType(freq);
            m_startTime = m_schedule.getStartDate();
            initStartTime();
        }
        
        String duration = m_schedule.getDurationType();
        // The null check is needed because valueOfID dereferences its argument; null or empty
        // means indefinite.
        if (duration != null && duration.length() > 0) {
            m_durationType = DurationType.valueOfID(duration);
        } else {
            m_durationType = DurationType.INDEF_DURATION;
        }
        
        switch (m_durationType) {
        case INTERVAL_DURATION:
            int durationHour = m_schedule.getDurationIntervalHours();
            int durationMinute = m_schedule.getDurationIntervalMinutes();
            // Whole hours stay in hours, and anything else is turned into minutes. For example, 2h
            // 0m gives 2 H, 1h 30m gives 90 M, and 0h 0m gives 1 H.
            if (durationMinute == 0) {
                if (durationHour <= 0) {
                    durationHour = 1;
                }
                m_durationInterval = durationHour;
                m_durationIntervalType = INTERVAL_HOUR;
            } else {
                m_durationInterval = durationHour*60 + durationMinute;
                m_durationIntervalType = INTERVAL_MINUTE;
            }
            break;
        // A missing end time defaults to now. This case falls through into default, which only
        // breaks.
        case END_DATE_DURATION:
            Timestamp ts = m_schedule.getDurationEndTime();
            if (ts != null) {
                m_durationEndDate = new Date(ts.getTime());
            } else {
                m_durationEndDate = new Date();
            }
        default: 
            break;
        }
        // Applies whatever the duration type, so the interval field never shows zero or a negative
        // number.
        if (m_durationInterval <= 0) {
            m_durationInterval = 1;
        }
    }
    
    private void initScheduleValues() {
        int freq = m_schedule.getFrequencyCode();
        // The Schedule's interval becomes the repeat count, with a floor of 1.
        m_repeatCount = m_schedule.getInterval();
        if (m_repeatCount <= 0) {
            m_repeatCount = 1;
        }

        // Frequency code 0 marks an immediate job, since prepareData writes 0 for a start-now
        // one-time job. The schedule type set here is provisional, because the start-time check
        // below sets it again.
        if (!isImmediateRepeatingSupported() && freq == 0) {    //not allow repeats hide start now with repeats option
            m_scheduleType = START_NOW;
            m_repeatType = RepeatType.ONE_TIME_ONLY;
        } else {
            if (isImmediateRepeatingSupported() && freq == 0) {
                m_scheduleType = START_NOW;
            } else {
                m_scheduleType = START_LATER;
            }
            initRepeatType(freq);
        }

        // The grace period is counted in minutes. For example, 120 becomes 2 H, 90 stays 90 M, and
        // 0 or less disables it while showing 1.
        int gracePeriod = m_schedule.getStartGracePeriod();
        if (gracePeriod <= 0) {
            m_enableGracePeriod = false;    //default disable
            m_garcePeriodTime = 1;
        } else {
            m_enableGracePeriod = true;
            if (gracePeriod % 60 == 0) {
                m_gracePeriodType = INTERVAL_HOUR;
                m_garcePeriodTime = gracePeriod / 60;
            } else {
                m_gracePeriodType = INTERVAL_MINUTE;
                m_garcePeriodTime = gracePeriod;
            }
        }
        // The default zone is kept when the Schedule has no zone info or when its region equals
        // the string "1".
        m_timeZone = new TimeZoneInfo(this.getDefaultTimeZone());
        TimeZoneInfo info = m_schedule.getTimeZoneInfo();
        if (info != null && !info.getTimezoneRegion().equals(Integer.toString(1))) {
            m_timeZone = info;
        }
        // The presence of a start time decides the final schedule type and overrides the choice
        // made from the frequency code above.
        Timestamp startTime = m_schedule.getStartTime();
        if (startTime != null) {
            m_startDate = new Date(startTime.getTime());
            m_scheduleType = START_LATER;
        } else {
            m_startDate = null;
            m_scheduleType = START_NOW;
        }

        // An end time selects a custom end date; no end time means the schedule repeats
        // indefinitely.
        Timestamp endTime = m_schedule.getEndTime();
        if (endTime != null) {
            m_endDate = new Date(endTime.getTime());
            m_repeatUntilType = REPEAT_UNTIL_CUSTOM;
        } else {
            m_endDate = null;
            m_repeatUntilType = REPEAT_UNTIL_INDEFINITE;
        }
    }

    /**
     * Copies the day and month arrays for the calendar types, then promotes intervals that divide
     * evenly. For example, BY_MINUTE with count 120 becomes BY_HOUR with count 2, and BY_DAY with
     * count 14 becomes BY_WEEK with count 2. m_repeatCount must therefore be set before this call.
     */
    private void initRepeatType(int freq) {
        m_repeatType = RepeatType.valueOfCode(freq);
        if (m_repeatType == RepeatType.WEEKLY) {
            m_weekDays = m_schedule.getDays();
        }
        if (m_repeatType == RepeatType.MONTHLY) {
            m_monthDays = m_schedule.getDays();
        }
        if (m_repeatType == RepeatType.YEARLY) {
            m_yearDays = m_schedule.getDays();
            m_yearMonths = m_schedule.getMonths();
        }

        if (m_repeatType == RepeatType.BY_MINUTE && (m_repeatCount % 60) == 0) {
            m_repeatType = RepeatType.BY_HOUR;
            m_repeatCount = m_repeatCount / 60;
        }

        if (m_repeatType == RepeatType.BY_DAY && (m_repeatCount % 7) == 0) {
            m_repeatType = RepeatType.BY_WEEK;
            m_repeatCount = m_repeatCount / 7;
        }
    }
    public void prepareData() {
        // Start and end times are cleared first and are set again below only on the paths that
        // need them. The duration type id is written in both modes.
        m_schedule.clearStartTime();
        m_schedule.clearEndTime();
        m_schedule.setDurationType(m_durationType.getId());
        
        // Puts the 12-hour fields onto today's date and writes only the frequency data; the end
        // date, grace period and zone are left as they are.
        if (isShowOnlyStartTime()) {
            Date tmpDate = prepareStartTime();
            m_schedule.setStartDate(tmpDate);
            m_schedule.setStartDateAvailable(true);
            prepareFrequencyData();
        } else {
            // A start-now one-time job gets frequency code 0 and no start date, and skips
            // prepareFrequencyData.
            if (m_repeatType == RepeatType.ONE_TIME_ONLY
                && m_scheduleType.equals(START_NOW)) {   //set for start now immediate job
                m_schedule.setFrequencyCode(0);
                
            } else {
                // With immediate repeating, a start-now repeating job is saved without a start
                // date; every other job carries m_startDate.
                if (isImmediateRepeatingSupported() && m_scheduleType.equals(START_NOW)) {
                    m_schedule.setStartDate(null);
                    m_schedule.setStartDateAvailable(false);
                } else {
                    m_schedule.setStartDate(m_startDate);
                    m_schedule.setStartDateAvailable(true);
                }
                
                m_schedule.getStartTime();
                prepareFrequencyData();
            }
            
            // The end date is written when the until type is custom and either the job repeats or
            // immediate repeating is supported. A custom until type with a null m_endDate writes
            // nothing here, which leaves the end time cleared.
            if ( ((m_repeatType != RepeatType.ONE_TIME_ONLY
                   && m_repeatUntilType.equals(REPEAT_UNTIL_CUSTOM))
                  || (isImmediateRepeatingSupported() 
                      && m_repeatType==RepeatType.ONE_TIME_ONLY
                      && m_repeatUntilType.equals(REPEAT_UNTIL_CUSTOM)))) {
                if (m_endDate != null) {
                    m_schedule.setEndDate(m_endDate);
                
                    m_schedule.setEndDateAvailable(true);
                    m_schedule.setHasNoEndDate(false);
                  
                    m_schedule.getEndTime();
                }
            } else {
                m_schedule.setEndDate(null);
                m_schedule.setEndDateAvailable(false);
                m_schedule.setHasNoEndDate(true);
            }
    
            // A non-positive grace time also turns off m_enableGracePeriod in the bean. Hours are
            // converted to minutes, so 2 H is written as 120, and a disabled grace period is
            // written as -1.
            int graceMinute = m_garcePeriodTime;
            if (graceMinute <= 0) {   //a non-positive grace period disables it
                m_enableGracePeriod = false;
            }
            if (m_enableGracePeriod) {
                if (m_gracePeriodType.equals(INTERVAL_HOUR)) {
                    graceMinute = graceMinute * 60;
                }
                m_schedule.setStartGracePeriod(graceMinute);
            } else {
                m_schedule.setStartGracePeriod(-1);
            }
            
            //Set the time zone
            if (m_scheduleType.equals(START_NOW) && m_repeatType == RepeatType.ONE_TIME_ONLY) {
                // A start-now one-time job gets a new TimeZoneInfo, unless the internal until-zone
                // flag is set and the duration is end-date, in which case it gets the selected
                // zone.
                if (isUifwkInternalUntilTZ()
                    && DurationType.END_DATE_DURATION.getId().equals(m_schedule.getDurationType())) {
                    m_schedule.setTimeZoneInfo(m_timeZone);
                } else
                m_schedule.setTimeZoneInfo(new TimeZoneInfo());
                
            } else {
                // Every other job gets the selected zone, or a new TimeZoneInfo when none was
                // chosen.
                if (m_timeZone == null) {
                    m_timeZone = new TimeZoneInfo();
                }
                
                m_schedule.setTimeZoneInfo(m_timeZone);
            }
        }
        
        // Runs in both modes. For example, 90 M is written as 0 hours and 90 minutes. The end-date
        // case needs m_durationEndDate to be non-null, and initComponents and setDurationType fill
        // it when they pick that type.
        switch (m_durationType) {
        case INTERVAL_DURATION:
             if (m_durationIntervalType.equals(INTERVAL_HOUR)) {
                 m_schedule.setDurationIntervalHours(m_durationInterval);
                 m_schedule.setDurationIntervalMinutes(0);
             } else {
                 m_schedule.setDurationIntervalHours(0);
                 m_schedule.setDurationIntervalMinutes(m_durationInterval);
             }
             break;
         case END_DATE_DURATION:
             m_schedule.setDurationEndTime(new java.sql.Timestamp(m_durationEndDate.getTime()));
         default: 
             break;
         }
        
        if (s_log.isDebugEnabled()) {
            s_log.debug("\n Output Schedule Object : " + m_schedule.toString() +
                        " \n Schedule Start Date : " + m_schedule.getStartDate() + 
                        "\n Schedule Start Time : " + m_schedule.getStartTime() +
                        "\n Schedule Duration Type : " + m_schedule.getDurationType() +
                        "\n Schedule Duration End Time : " + m_schedule.getDurationEndTime() +
                        "\n Schedule Frequency Code : " + m_schedule.getFrequencyCode());
            }
    }
    
    /**
     * One-time writes code 1, interval types write their code together with the repeat count, and
     * the calendar types write their code together with the selected days, plus the months for
     * YEARLY.
     */
    private void prepareFrequencyData() {
        switch (m_repeatType) {
        case ONE_TIME_ONLY:
            m_schedule.setFrequencyCode(1);
            break;
        case BY_SECOND:
        case BY_MINUTE:
        case BY_HOUR:
        case BY_DAY:
        case BY_WEEK:
            m_schedule.setFrequencyCode(m_repeatType.getJobCode());
            m_schedule.setInterval(m_repeatCount, m_repeatType.getJobCode());            
            break;
        case WEEKLY:
            m_schedule.setFrequencyCode(m_repeatType.getJobCode());
            m_schedule.setDays(m_weekDays);
            break;
        case MONTHLY:
            m_schedule.setFrequencyCode(m_repeatType.getJobCode());
            m_schedule.setDays(m_monthDays);
            break;
        case YEARLY:
            m_schedule.setFrequencyCode(m_repeatType.getJobCode());
            m_schedule.setDays(m_yearDays);
            m_schedule.setMonths(m_yearMonths);
            break;
        default:
            break;
        }
    }
    
    /**
     * Uses today's date in the default zone and locale. The conversion maps 12 AM to 0, keeps 1 to
     * 11 AM, keeps 12 PM as 12 and adds 12 to the other PM hours, so 3 PM becomes 15. The hour,
     * minute and second fields must be non-null, since they are unboxed.
     */
    private Date prepareStartTime() {
        Calendar cal = java.util.Calendar.getInstance();
        int tmpHr = startTimeHr;
        if (TIME_AM.equalsIgnoreCase(startTimeDiv)) {
            if (startTimeHr.intValue() == 12) {
                tmpHr = 0;
            }
        } else {
            if (startTimeHr.intValue() == 12) {
                tmpHr = 12;
            } else {
                tmpHr = tmpHr + 12;
            }
        }
        
        cal.set(Calendar.HOUR_OF_DAY, tmpHr);
        cal.set(Calendar.MINUTE, startTimeMin.intValue());
        cal.set(Calendar.SECOND, startTimeSec.intValue());
        java.util.Date tmpStartTime = new java.util.Date(cal.getTimeInMillis());
        
        return tmpStartTime;
    }
    
    /**
     * Formats the start with the 0–23 HH pattern in the default zone and ignores the trailing
     * AM/PM part. For example, 00:15 becomes 12 AM, 12:30 becomes 12 PM, 17:05 becomes 5 PM and
     * 09:00 stays 9 AM. With no start time, the fields default to 12:00:00 AM.
     */
    private void initStartTime() {
        startTimeDiv = TIME_AM;
        if (m_startTime == null) {
            startTimeHr = 12;
            startTimeMin = 0;
            startTimeSec = 0;
        } else {
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss:a");
            String startTimeStr = timeFormat.format(m_startTime);
            String[] timeArr = startTimeStr.split(":");
            startTimeHr = Integer.parseInt(timeArr[0]);
            startTimeMin = Integer.parseInt(timeArr[1]);
            startTimeSec = Integer.parseInt(timeArr[2]);
            
            if (startTimeHr.intValue() == 0) {
                startTimeDiv = TIME_AM;
                startTimeHr = 12;
            } else if (startTimeHr.intValue() == 12) {
                startTimeDiv = TIME_PM;
                startTimeHr = 12;
            } else if (startTimeHr.intValue() > 11) {
                startTimeDiv = TIME_PM;
                startTimeHr = startTimeHr.intValue() - 12;
            } else {
                startTimeDiv = TIME_AM;
            }
        }
    }
    
    public void setStartTimeHr(Integer startTimeHr) {
        this.startTimeHr = startTimeHr;
    }

    public Integer getStartTimeHr() {
        return startTimeHr;
    }

    public void setStartTimeMin(Integer startTimeMin) {
        this.startTimeMin = startTimeMin;
    }

    public Integer getStartTimeMin() {
        return startTimeMin;
    }

    public void setStartTimeSec(Integer startTimeSec) {
        this.startTimeSec = startTimeSec;
    }

    public Integer getStartTimeSec() {
        return startTimeSec;
    }

    public void setStartTimeDiv(String startTimeDiv) {
        this.startTimeDiv = startTimeDiv;
    }
    
    /**
     * Adds d days to the start date, or to now when there is no start date, on a calendar in the
     * selected zone. Day overflow rolls into the next month, so Jan 28 plus 7 days gives Feb 4 at
     * the same time of day.
     */
    private Date getPrepopulatedEndDate(int d) {
        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone(getTimeZoneString()),
                                             EMExecutionContext.getExecutionContext().getLocale());
        if (getStartDate() != null) {
            cal.setTime(getStartDate());
        }
        cal.add(Calendar.DAY_OF_MONTH, d);
        return cal.getTime();
    }
}
