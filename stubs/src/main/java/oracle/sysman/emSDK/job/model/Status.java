// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. Each status has its own code, found back by get(code) or get(name); getName and getString give its name. Codes shown by the tree's job SQL: EXECUTING 2 (in every list of running jobs), FAILED 4 and COMPLETED 5 (a finished job's failed and succeeded states); no file shows the other codes, so they are distinct numbers of this stand-in (101 and up).
package oracle.sysman.emSDK.job.model;

public enum Status {
    ABORTED(101), ACTION_REQUIRED(102), COMPLETED(5), COMPLETED_WITH_ERRORS(103), DELETE_PENDING(104), EXECUTING(2), FAILED(4), QUEUED(105), SCHEDULED(106), SKIPPED(107), STOPPED(108), SUSPENDED_USER(109), WAITING(110);
    private final int code;
    Status(int code) { this.code = code; }
    /** The status of a code (Integer) or of a name (String); null when none has it. */
    public static oracle.sysman.emSDK.job.model.Status get(java.lang.Object a0) {
        for (Status s : values()) {
            if (a0 instanceof java.lang.Number ? s.code == ((java.lang.Number) a0).intValue() : s.name().equals(a0)) return s;
        }
        return null;
    }
    public static java.util.EnumSet getAllNotificationStates() { return null; }
    public static java.util.Collection getAllSuspendedStates() { return new java.util.ArrayList<>(); }
    public int getCode() { return code; }
    public java.lang.String getName() { return name(); }
    public java.lang.String getString() { return name(); }
    public java.lang.String getString(java.util.Locale m_locale) { return name(); }
    public boolean isTerminalStatus() { return false; }
}
