// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.logging;

public enum MessageType {
    TRACE, ERROR, INCIDENT_ERROR, NOTIFICATION, UNKNOWN, WARNING;
    public int intValue() { return 0; }
}
