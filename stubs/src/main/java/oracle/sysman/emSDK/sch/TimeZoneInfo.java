// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sch;

public class TimeZoneInfo {
    public TimeZoneInfo() {}
    public TimeZoneInfo(java.lang.Object a0) {}
    public TimeZoneInfo(int a0, int targetIndexOrOffset) {}
    public java.util.TimeZone getJavaTimeZone() { return null; }
    public java.lang.Object getTimezoneDisplay(java.util.Locale a0) { return null; }
    public java.lang.String getTimezoneRegion() { return null; }
    public int getTimezoneType() { return 0; }
    public void setTimezoneRegion(java.lang.String id) {}
    public void setTimezoneType(int a0) {}
}
