// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job.model;

public class Status {
    public static final java.lang.Object ABORTED = null;
    public static final oracle.sysman.emSDK.job.model.Status ACTION_REQUIRED = new oracle.sysman.emSDK.job.model.Status();
    public static final oracle.sysman.emSDK.job.model.Status COMPLETED = new oracle.sysman.emSDK.job.model.Status();
    public static final oracle.sysman.emSDK.job.model.Status COMPLETED_WITH_ERRORS = new oracle.sysman.emSDK.job.model.Status();
    public static final oracle.sysman.emSDK.job.model.Status DELETE_PENDING = new oracle.sysman.emSDK.job.model.Status();
    public static final java.lang.Enum EXECUTING = null;
    public static final java.lang.Enum FAILED = null;
    public static final java.lang.Enum QUEUED = null;
    public static final java.lang.Enum SCHEDULED = null;
    public static final oracle.sysman.emSDK.job.model.Status SKIPPED = new oracle.sysman.emSDK.job.model.Status();
    public static final oracle.sysman.emSDK.job.model.Status STOPPED = new oracle.sysman.emSDK.job.model.Status();
    public static final oracle.sysman.emSDK.job.model.Status SUSPENDED_USER = new oracle.sysman.emSDK.job.model.Status();
    public static final oracle.sysman.emSDK.job.model.Status WAITING = new oracle.sysman.emSDK.job.model.Status();
    public Status() {}
    public static oracle.sysman.emSDK.job.model.Status get(java.lang.Object a0) { return new oracle.sysman.emSDK.job.model.Status(); }
    public static java.util.EnumSet getAllNotificationStates() { return null; }
    public static java.util.Collection getAllSuspendedStates() { return new java.util.ArrayList<>(); }
    public static int getCode() { return 0; }
    public java.lang.String getName() { return null; }
    public static java.lang.String getString() { return null; }
    public static java.lang.String getString(java.util.Locale m_locale) { return null; }
    public boolean isTerminalStatus() { return false; }
}
