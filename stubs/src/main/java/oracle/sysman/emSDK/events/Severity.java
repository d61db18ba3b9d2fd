// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.events;

public class Severity {
    public static final oracle.sysman.emSDK.events.Severity CRITICAL = new oracle.sysman.emSDK.events.Severity();
    public static final oracle.sysman.emSDK.events.Severity FATAL = new oracle.sysman.emSDK.events.Severity();
    public static final oracle.sysman.emSDK.events.Severity WARNING = new oracle.sysman.emSDK.events.Severity();
    public Severity() {}
    public java.lang.String getIconLocation() { return null; }
    public java.lang.String getLocalizedLabel(java.util.Locale a0) { return null; }
}
