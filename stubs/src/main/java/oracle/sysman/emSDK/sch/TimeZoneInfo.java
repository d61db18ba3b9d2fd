// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it or made with (a region, or a type) and gives them back; its Java time zone is the one of its region; it does no other work.
package oracle.sysman.emSDK.sch;

public class TimeZoneInfo {
    private java.lang.String timezoneRegion;
    private int timezoneType;
    public TimeZoneInfo() {}
    public TimeZoneInfo(java.lang.Object timezoneRegion) { this.timezoneRegion = timezoneRegion == null ? null : timezoneRegion.toString(); }
    public TimeZoneInfo(int timezoneType, int targetIndexOrOffset) { this.timezoneType = timezoneType; }
    public java.util.TimeZone getJavaTimeZone() { return timezoneRegion == null ? null : java.util.TimeZone.getTimeZone(timezoneRegion); }
    public java.lang.Object getTimezoneDisplay(java.util.Locale a0) { return null; }
    public java.lang.String getTimezoneRegion() { return timezoneRegion; }
    public int getTimezoneType() { return timezoneType; }
    public void setTimezoneRegion(java.lang.String id) { this.timezoneRegion = id; }
    public void setTimezoneType(int timezoneType) { this.timezoneType = timezoneType; }
}
