// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.target;

public class AvailState {
    public static final oracle.sysman.emSDK.target.AvailState AVAIL_AGENT_DOWN = new oracle.sysman.emSDK.target.AvailState();
    public static final oracle.sysman.emSDK.target.AvailState AVAIL_BLACKOUT = new oracle.sysman.emSDK.target.AvailState();
    public static final oracle.sysman.emSDK.target.AvailState AVAIL_DOWN = new oracle.sysman.emSDK.target.AvailState();
    public static final oracle.sysman.emSDK.target.AvailState AVAIL_ERROR = new oracle.sysman.emSDK.target.AvailState();
    public static final oracle.sysman.emSDK.target.AvailState AVAIL_STATE_NA = new oracle.sysman.emSDK.target.AvailState();
    public static final oracle.sysman.emSDK.target.AvailState AVAIL_UNKNOWN = new oracle.sysman.emSDK.target.AvailState();
    public static final oracle.sysman.emSDK.target.AvailState AVAIL_UNREACHABLE = new oracle.sysman.emSDK.target.AvailState();
    public static final oracle.sysman.emSDK.target.AvailState AVAIL_UP = new oracle.sysman.emSDK.target.AvailState();
    public AvailState() {}
    public static oracle.sysman.emSDK.target.AvailState findByName(java.lang.String o1) { return new oracle.sysman.emSDK.target.AvailState(); }
    public static oracle.sysman.emSDK.target.AvailState getAvailState(int status) { return new oracle.sysman.emSDK.target.AvailState(); }
    public static oracle.sysman.emSDK.target.AvailState getAvailState(int status, int subStatus) { return new oracle.sysman.emSDK.target.AvailState(); }
    public static oracle.sysman.emSDK.target.AvailState getAvailState(java.lang.Object currentStatus, java.lang.Object currentSubStatus, java.lang.Object brownoutStatus) { return new oracle.sysman.emSDK.target.AvailState(); }
    public java.lang.String getLocalizedStatus() { return null; }
    public int getSortOrder() { return 0; }
    public java.lang.String getStatus() { return null; }
    public java.lang.String getStatus(java.util.Locale locale) { return null; }
    public static int getStatusCode() { return 0; }
}
