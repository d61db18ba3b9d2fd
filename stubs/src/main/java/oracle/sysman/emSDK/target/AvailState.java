// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the availability states of a target, each with its status code; the codes the tree shows are used (0 down, 1 up, 2 metric error, 3 agent down, 4 unreachable, 5 blackout, 6 unknown: 291 VtServiceUtil's VM_STATUS_*), and "not available" is -1 (the tree's "not up" codes are 0 or below); getStatus answers its plain status name (Up, Down, Blackout, ...); getAvailState finds the state of a status code (sub-status and brownout are not read), findByName the state of a name; sort order and localized text are not given.
package oracle.sysman.emSDK.target;

public class AvailState {
    public static final oracle.sysman.emSDK.target.AvailState AVAIL_AGENT_DOWN = new oracle.sysman.emSDK.target.AvailState("AVAIL_AGENT_DOWN", "Agent Down", 3);
    public static final oracle.sysman.emSDK.target.AvailState AVAIL_BLACKOUT = new oracle.sysman.emSDK.target.AvailState("AVAIL_BLACKOUT", "Blackout", 5);
    public static final oracle.sysman.emSDK.target.AvailState AVAIL_DOWN = new oracle.sysman.emSDK.target.AvailState("AVAIL_DOWN", "Down", 0);
    public static final oracle.sysman.emSDK.target.AvailState AVAIL_ERROR = new oracle.sysman.emSDK.target.AvailState("AVAIL_ERROR", "Metric Error", 2);
    public static final oracle.sysman.emSDK.target.AvailState AVAIL_STATE_NA = new oracle.sysman.emSDK.target.AvailState("AVAIL_STATE_NA", "Not Available", -1);
    public static final oracle.sysman.emSDK.target.AvailState AVAIL_UNKNOWN = new oracle.sysman.emSDK.target.AvailState("AVAIL_UNKNOWN", "Unknown", 6);
    public static final oracle.sysman.emSDK.target.AvailState AVAIL_UNREACHABLE = new oracle.sysman.emSDK.target.AvailState("AVAIL_UNREACHABLE", "Unreachable", 4);
    public static final oracle.sysman.emSDK.target.AvailState AVAIL_UP = new oracle.sysman.emSDK.target.AvailState("AVAIL_UP", "Up", 1);
    private static final AvailState[] ALL = {AVAIL_DOWN, AVAIL_UP, AVAIL_ERROR, AVAIL_AGENT_DOWN, AVAIL_UNREACHABLE, AVAIL_BLACKOUT, AVAIL_UNKNOWN, AVAIL_STATE_NA};
    private final java.lang.String name;
    private final java.lang.String status;
    private final int code;
    private AvailState(java.lang.String name, java.lang.String status, int code) { this.name = name; this.status = status; this.code = code; }
    /** The state of that name; AVAIL_UNKNOWN for a name no state has. */
    public static oracle.sysman.emSDK.target.AvailState findByName(java.lang.String o1) {
        for (AvailState s : ALL) if (s.name.equals(o1)) return s;
        return AVAIL_UNKNOWN;
    }
    /** The state of that status code; AVAIL_UNKNOWN for a code no state has. */
    public static oracle.sysman.emSDK.target.AvailState getAvailState(int status) {
        for (AvailState s : ALL) if (s.code == status) return s;
        return AVAIL_UNKNOWN;
    }
    public static oracle.sysman.emSDK.target.AvailState getAvailState(int status, int subStatus) { return getAvailState(status); }
    public static oracle.sysman.emSDK.target.AvailState getAvailState(java.lang.Object currentStatus, java.lang.Object currentSubStatus, java.lang.Object brownoutStatus) {
        return currentStatus instanceof java.lang.Number ? getAvailState(((java.lang.Number) currentStatus).intValue()) : AVAIL_UNKNOWN;
    }
    public java.lang.String getLocalizedStatus() { return null; }
    public int getSortOrder() { return 0; }
    /** The state's status name: Up, Down, Blackout (the names 228's dashboard counts by, Tab.TargetStatus), Agent Down, Metric Error, Unreachable, Unknown, Not Available. */
    public java.lang.String getStatus() { return status; }
    public java.lang.String getStatus(java.util.Locale locale) { return null; }
    public int getStatusCode() { return code; }
    public java.lang.String toString() { return name; }
}
