// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses, and they do their plain work.
package oracle.sysman.emSDK.util.logging;

/** Message types; intValue() grows with severity. */
public enum MessageType {
    UNKNOWN(0), TRACE(1), NOTIFICATION(2), WARNING(3), ERROR(4), INCIDENT_ERROR(5);
    private final int severity;
    MessageType(int severity) { this.severity = severity; }
    public int intValue() { return severity; }
}
