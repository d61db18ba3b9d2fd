// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is made with and set on it (frequency, interval, start and end, days, months, time zone) and gives them back (one made of start, end and minutes is an interval schedule, code 2), and does no other work.
package oracle.sysman.emSDK.sch;

public class Schedule {
    private java.sql.Timestamp startTime;
    private java.sql.Timestamp endTime;
    private java.sql.Timestamp durationEndTime;
    private int durationIntervalHours;
    private int durationIntervalMinutes;
    private java.lang.String durationType;
    private int frequencyCode;
    private java.util.Date startDate;
    private boolean startDateAvailable;
    private int startGracePeriod;
    private oracle.sysman.emSDK.sch.TimeZoneInfo m_timeZoneInfo = new oracle.sysman.emSDK.sch.TimeZoneInfo();
    private int[] days = new int[0];
    private int[] months = new int[0];
    private int interval;
    public Schedule() {}
    public Schedule(java.sql.Timestamp ts, oracle.sysman.emSDK.sch.TimeZoneInfo tzInfo) { this.startTime = ts; this.m_timeZoneInfo = tzInfo; }
    /** An interval schedule of the minutes given: frequency code 2, as 197's EditStorage builds and reads minute intervals. */
    public Schedule(java.sql.Timestamp startTime, java.sql.Timestamp endTime, int interval, oracle.sysman.emSDK.sch.TimeZoneInfo tzinfo) { this.frequencyCode = 2; this.startTime = startTime; this.endTime = endTime; this.interval = interval; this.m_timeZoneInfo = tzinfo; }
    public Schedule(int frequencyCode, java.lang.Object startTime, java.sql.Timestamp endTime, int[] dayList, oracle.sysman.emSDK.sch.TimeZoneInfo tzinfo) {
        this.frequencyCode = frequencyCode;
        this.m_timeZoneInfo = tzinfo;
        if (startTime instanceof java.lang.Number) {
            // (frequency, interval, start, no end, time zone), as 116's and 206's callers make it
            this.interval = ((java.lang.Number) startTime).intValue();
            this.startTime = endTime;
        } else {
            this.startTime = (java.sql.Timestamp) startTime;
            this.endTime = endTime;
            if (dayList != null) this.days = dayList;
        }
    }
    public Schedule(int frequencyCode, int interval, java.sql.Timestamp startTime, java.sql.Timestamp endTime, int[] dayList, int[] monthList, oracle.sysman.emSDK.sch.TimeZoneInfo tzinfo) { this.frequencyCode = frequencyCode; this.interval = interval; this.startTime = startTime; this.endTime = endTime; if (dayList != null) this.days = dayList; if (monthList != null) this.months = monthList; this.m_timeZoneInfo = tzinfo; }
    public void clearEndTime() { this.endTime = null; }
    public void clearStartTime() { this.startTime = null; }
    public int[] getDays() { return days; }
    public java.sql.Timestamp getDurationEndTime() { return durationEndTime; }
    public int getDurationIntervalHours() { return durationIntervalHours; }
    public int getDurationIntervalMinutes() { return durationIntervalMinutes; }
    public java.lang.String getDurationType() { return durationType; }
    public java.sql.Timestamp getEndTime() { return endTime; }
    public int getFrequencyCode() { return frequencyCode; }
    public int getInterval() { return interval; }
    public int[] getMonths() { return months; }
    public java.lang.Object[] getRepositoryFormat(java.sql.Connection a0) throws java.sql.SQLException { return new java.lang.Object[0]; }
    public java.lang.String getStartAmPm() { return null; }
    public java.util.Date getStartDate() { return startDate; }
    public int getStartGracePeriod() { return startGracePeriod; }
    public java.sql.Timestamp getStartTime() { return startTime; }
    public oracle.sysman.emSDK.sch.TimeZoneInfo getTimeZoneInfo() { return m_timeZoneInfo; }
    public boolean isStartDateAvailable() { return startDateAvailable; }
    public void setDays(int[] days) { this.days = days; }
    public void setDurationEndTime(java.sql.Timestamp durationEndTime) { this.durationEndTime = durationEndTime; }
    public void setDurationIntervalHours(int m_durationInterval) { this.durationIntervalHours = m_durationInterval; }
    public void setDurationIntervalMinutes(int durationIntervalMinutes) { this.durationIntervalMinutes = durationIntervalMinutes; }
    public void setDurationType(java.lang.String durationType) { this.durationType = durationType; }
    public void setEndDate(java.util.Date m_endDate) { this.endTime = m_endDate == null ? null : new java.sql.Timestamp(m_endDate.getTime()); }
    public void setEndDateAvailable(boolean a0) {}
    public void setFrequencyCode(int frequencyCode) { this.frequencyCode = frequencyCode; }
    public void setHasNoEndDate(boolean a0) {}
    public void setInterval(int m_repeatCount, int frequencyCode) { this.interval = m_repeatCount; this.frequencyCode = frequencyCode; }
    public void setMonths(int[] months) { this.months = months; }
    public void setStartDate(java.util.Date d) { this.startDate = d; }
    public void setStartDateAvailable(boolean startDateAvailable) { this.startDateAvailable = startDateAvailable; }
    public void setStartGracePeriod(int grace_period_int) { this.startGracePeriod = grace_period_int; }
    public void setStart_time(java.sql.Timestamp curTime) { this.startTime = curTime; }
    public void setTimeZoneInfo(oracle.sysman.emSDK.sch.TimeZoneInfo timeZoneInfo) { this.m_timeZoneInfo = timeZoneInfo; }
    public java.lang.String toString(javax.servlet.http.HttpServletRequest request, javax.servlet.ServletContext context, java.lang.String a2) { return null; }
}
