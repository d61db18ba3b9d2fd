// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.jdk;

public class TimeZoneDisplay {
    public TimeZoneDisplay() {}
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getTZRegion() { return null; }
}
