// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.logging;

public enum MessageType {
    TRACE;
    public static final oracle.sysman.emSDK.util.logging.MessageType ERROR = null;
    public static final oracle.sysman.emSDK.util.logging.MessageType INCIDENT_ERROR = null;
    public static final oracle.sysman.emSDK.util.logging.MessageType NOTIFICATION = null;
    public static final oracle.sysman.emSDK.util.logging.MessageType UNKNOWN = null;
    public static final oracle.sysman.emSDK.util.logging.MessageType WARNING = null;
    public int intValue() { return 0; }
}
