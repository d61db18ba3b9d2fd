// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the log message types, each constant with its own name() and ordinal(), ordered by severity as the other message types.
package oracle.sysman.emSDK.logmgmt;

public enum MessageType {
    UNKNOWN, TRACE, NOTIFICATION, WARNING, ERROR, INCIDENT_ERROR
}
