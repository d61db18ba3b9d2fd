// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.jdk;

public class DateTimeDuration {
    public DateTimeDuration() {}
    public DateTimeDuration(long a0, java.util.Locale a1) {}
    public java.lang.String getLongDuration() { return null; }
}
