// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.schl;

public class ScheduleSegmentBean {
    private java.util.Calendar startTime;
    private oracle.sysman.emSDK.sch.TimeZoneInfo[] timezoneList;
    private int durationIntervalHours;
    private int durationIntervalMinutes;
    private java.lang.String durationType;
    private int frequencyCode;
    private java.lang.String startAMPM;
    private java.util.Date startDate;
    private java.lang.String startHours;
    private java.lang.String startMinutes;
    private java.lang.String startType;
    public ScheduleSegmentBean() {}
    public int getDurationIntervalHours() { return durationIntervalHours; }
    public int getDurationIntervalMinutes() { return durationIntervalMinutes; }
    public java.lang.String getDurationType() { return durationType; }
    public java.lang.Object getErrors() { return null; }
    public oracle.cabo.ui.data.DataObject getErrors(javax.servlet.http.HttpServletRequest request) { return null; }
    public java.lang.Object getFrequencyCode() { return frequencyCode; }
    public int getRepeatInterval() { return 0; }
    public oracle.sysman.emSDK.schl.RepeatUntilTime getRepeatUntilTime() { return new oracle.sysman.emSDK.schl.RepeatUntilTime(); }
    public java.lang.Object getRepeatUntilType() { return null; }
    public java.lang.Object getShowFrequencyTypeOptions() { return null; }
    public java.lang.Object getStartAMPM() { return startAMPM; }
    public java.util.Date getStartDate() { return startDate; }
    public java.lang.Object getStartHours() { return startHours; }
    public java.lang.String getStartMinutes() { return startMinutes; }
    public java.util.Calendar getStartTime() { return startTime; }
    public java.lang.Object getStartType() { return startType; }
    public oracle.sysman.emSDK.sch.TimeZoneInfo[] getTimezoneList() { return timezoneList; }
    public void setDurationIntervalHours(int hour) { this.durationIntervalHours = hour; }
    public void setDurationIntervalMinutes(int minute) { this.durationIntervalMinutes = minute; }
    public void setDurationType(java.lang.String value) { this.durationType = value; }
    public void setFormName(java.lang.String a0) {}
    public void setFrequencyCode(int frequencyCode) { this.frequencyCode = frequencyCode; }
    public void setSelectedTimeZone(java.lang.String a0) {}
    public void setShowDurationAsGracePeriod(boolean a0) {}
    public void setShowDurationOptions(boolean a0) {}
    public void setShowRepeatUntilOptions(boolean a0) {}
    public void setStartAMPM(java.lang.String value) { this.startAMPM = value; }
    public void setStartDate(java.util.Date startDate) { this.startDate = startDate; }
    public void setStartHours(java.lang.String startHours) { this.startHours = startHours; }
    public void setStartMinutes(java.lang.String startMinutes) { this.startMinutes = startMinutes; }
    public void setStartTime(java.util.Calendar cal) { this.startTime = cal; }
    public void setStartType(java.lang.String startType) { this.startType = startType; }
    public void setTimezoneList(oracle.sysman.emSDK.sch.TimeZoneInfo[] timezoneList) { this.timezoneList = timezoneList; }
}
