// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the region and label it is given.
package oracle.sysman.emSDK.util.jdk;

public class TimeZoneDisplay {
    private java.lang.String region;
    private java.lang.String displayName;
    public TimeZoneDisplay() {}
    public TimeZoneDisplay(java.lang.String region, java.lang.String displayName) { this.region = region; this.displayName = displayName; }
    public java.lang.String getDisplayName() { return displayName; }
    public java.lang.String getTZRegion() { return region; }
}
