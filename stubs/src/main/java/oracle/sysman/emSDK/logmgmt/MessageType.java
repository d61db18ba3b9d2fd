// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.logmgmt;

public class MessageType {
    public static final oracle.sysman.emSDK.logmgmt.MessageType ERROR = new oracle.sysman.emSDK.logmgmt.MessageType();
    public static final oracle.sysman.emSDK.logmgmt.MessageType INCIDENT_ERROR = new oracle.sysman.emSDK.logmgmt.MessageType();
    public static final oracle.sysman.emSDK.logmgmt.MessageType NOTIFICATION = new oracle.sysman.emSDK.logmgmt.MessageType();
    public static final oracle.sysman.emSDK.logmgmt.MessageType TRACE = new oracle.sysman.emSDK.logmgmt.MessageType();
    public static final oracle.sysman.emSDK.logmgmt.MessageType UNKNOWN = new oracle.sysman.emSDK.logmgmt.MessageType();
    public static final oracle.sysman.emSDK.logmgmt.MessageType WARNING = new oracle.sysman.emSDK.logmgmt.MessageType();
    public MessageType() {}
    public java.lang.String name() { return null; }
    public int ordinal() { return 0; }
}
