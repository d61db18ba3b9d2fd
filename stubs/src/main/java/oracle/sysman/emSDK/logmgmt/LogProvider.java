// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.logmgmt;

public class LogProvider {
    public static final java.lang.Object ONLINE_LOGS = null;
    public static final oracle.sysman.emSDK.logmgmt.LogProvider PROVIDER_TYPE = new oracle.sysman.emSDK.logmgmt.LogProvider();
    public LogProvider() {}
}
