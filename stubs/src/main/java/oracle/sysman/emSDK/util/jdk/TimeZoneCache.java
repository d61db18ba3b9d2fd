// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.jdk;

public class TimeZoneCache {
    public TimeZoneCache() {}
    public static oracle.sysman.emSDK.util.jdk.TimeZoneCache getInstance() { return new oracle.sysman.emSDK.util.jdk.TimeZoneCache(); }
    public java.util.TimeZone getTimeZone(java.lang.String a0) { return null; }
}
