// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.schl;

public class ScheduleSegmentBean {
    public ScheduleSegmentBean() {}
    public int getDurationIntervalHours() { return 0; }
    public int getDurationIntervalMinutes() { return 0; }
    public java.lang.String getDurationType() { return null; }
    public java.lang.Object getErrors() { return null; }
    public oracle.cabo.ui.data.DataObject getErrors(javax.servlet.http.HttpServletRequest request) { return null; }
    public java.lang.Object getFrequencyCode() { return null; }
    public int getRepeatInterval() { return 0; }
    public oracle.sysman.emSDK.schl.RepeatUntilTime getRepeatUntilTime() { return new oracle.sysman.emSDK.schl.RepeatUntilTime(); }
    public java.lang.Object getRepeatUntilType() { return null; }
    public java.lang.Object getShowFrequencyTypeOptions() { return null; }
    public java.lang.Object getStartAMPM() { return null; }
    public java.util.Date getStartDate() { return null; }
    public java.lang.Object getStartHours() { return null; }
    public java.lang.String getStartMinutes() { return null; }
    public oracle.sysman.emSDK.schl.StartTime getStartTime() { return new oracle.sysman.emSDK.schl.StartTime(); }
    public java.lang.Object getStartType() { return null; }
    public oracle.sysman.emSDK.sch.TimeZoneInfo[] getTimezoneList() { return new oracle.sysman.emSDK.sch.TimeZoneInfo[0]; }
    public void setDurationIntervalHours(int hour) {}
    public void setDurationIntervalMinutes(int minute) {}
    public void setDurationType(java.lang.String value) {}
    public void setFormName(java.lang.String a0) {}
    public void setFrequencyCode(int a0) {}
    public void setSelectedTimeZone(java.lang.String a0) {}
    public void setShowDurationAsGracePeriod(boolean a0) {}
    public void setShowDurationOptions(boolean a0) {}
    public void setShowRepeatUntilOptions(boolean a0) {}
    public void setStartAMPM(java.lang.String value) {}
    public void setStartDate(java.util.Date a0) {}
    public void setStartHours(java.lang.String a0) {}
    public void setStartMinutes(java.lang.String a0) {}
    public void setStartTime(java.util.Calendar cal) {}
    public void setStartType(java.lang.String a0) {}
    public void setTimezoneList(oracle.sysman.emSDK.sch.TimeZoneInfo[] a0) {}
}
