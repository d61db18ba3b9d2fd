// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job.model;

public enum Status {
    ABORTED, ACTION_REQUIRED, COMPLETED, COMPLETED_WITH_ERRORS, DELETE_PENDING, EXECUTING, FAILED, QUEUED, SCHEDULED, SKIPPED, STOPPED, SUSPENDED_USER, WAITING;
    public static oracle.sysman.emSDK.job.model.Status get(java.lang.Object a0) { return null; }
    public static java.util.EnumSet getAllNotificationStates() { return null; }
    public static java.util.Collection getAllSuspendedStates() { return new java.util.ArrayList<>(); }
    public static int getCode() { return 0; }
    public java.lang.String getName() { return null; }
    public static java.lang.String getString() { return null; }
    public static java.lang.String getString(java.util.Locale m_locale) { return null; }
    public boolean isTerminalStatus() { return false; }
}
