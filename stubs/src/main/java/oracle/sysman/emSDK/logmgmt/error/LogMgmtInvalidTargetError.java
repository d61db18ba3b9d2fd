// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the targets added to it and gives them back, and does no other work.
package oracle.sysman.emSDK.logmgmt.error;

public class LogMgmtInvalidTargetError {
    private oracle.sysman.emSDK.app.exception.LocalizedMessage errorMessage = new oracle.sysman.emSDK.app.exception.LocalizedMessage();
    private oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError.ERROR_TYPE errorType = new oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError.ERROR_TYPE();
    public static final java.lang.Object ARCHIVE_LOGS = null;
    public static final java.lang.Object ONLINE_LOGS = null;
    private final java.util.List<oracle.sysman.emSDK.logmgmt.TargetInstance> targets = new java.util.ArrayList<>();
    public LogMgmtInvalidTargetError() {}
    public void addTarget(oracle.sysman.emSDK.logmgmt.TargetInstance target) { targets.add(target); }
    public void addTargets(java.util.List<oracle.sysman.emSDK.logmgmt.TargetInstance> targets) { this.targets.addAll(targets); }
    public oracle.sysman.emSDK.app.exception.LocalizedMessage getErrorMessage() { return errorMessage; }
    public oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError.ERROR_TYPE getErrorType() { return errorType; }
    public java.util.Collection getTargets() { return targets; }
    public void setErrorMessage(oracle.sysman.emSDK.app.exception.LocalizedMessage lm) { this.errorMessage = lm; }
    public void setErrorType(oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError.ERROR_TYPE type) { this.errorType = type; }
    public static class ERROR_TYPE {
        public static final java.lang.Object ARCHIVE_LOGS = null;
        public static final oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError.ERROR_TYPE ONLINE_LOGS = new oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError.ERROR_TYPE();
        public ERROR_TYPE() {}
    }
}
