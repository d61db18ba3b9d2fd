// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.sch;

public class TimeZoneInfo {
    private java.lang.String timezoneRegion;
    private int timezoneType;
    public TimeZoneInfo() {}
    public TimeZoneInfo(java.lang.Object a0) {}
    public TimeZoneInfo(int a0, int targetIndexOrOffset) {}
    public java.util.TimeZone getJavaTimeZone() { return null; }
    public java.lang.Object getTimezoneDisplay(java.util.Locale a0) { return null; }
    public java.lang.String getTimezoneRegion() { return timezoneRegion; }
    public int getTimezoneType() { return timezoneType; }
    public void setTimezoneRegion(java.lang.String id) { this.timezoneRegion = id; }
    public void setTimezoneType(int a0) { this.timezoneType = a0; }
}
