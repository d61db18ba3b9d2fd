// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.logmgmt.error;

public class LogMgmtInvalidTargetError {
    public static final java.lang.Object ARCHIVE_LOGS = null;
    public static final java.lang.Object ONLINE_LOGS = null;
    public LogMgmtInvalidTargetError() {}
    public void addTarget(oracle.sysman.emSDK.logmgmt.TargetInstance a0) {}
    public void addTargets(java.util.List<oracle.sysman.emSDK.logmgmt.TargetInstance> targets) {}
    public oracle.sysman.emSDK.app.exception.LocalizedMessage getErrorMessage() { return new oracle.sysman.emSDK.app.exception.LocalizedMessage(); }
    public oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError.ERROR_TYPE getErrorType() { return new oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError.ERROR_TYPE(); }
    public java.util.Collection getTargets() { return new java.util.ArrayList<>(); }
    public void setErrorMessage(oracle.sysman.emSDK.app.exception.LocalizedMessage lm) {}
    public void setErrorType(oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError.ERROR_TYPE type) {}
    public static class ERROR_TYPE {
        public static final java.lang.Object ARCHIVE_LOGS = null;
        public static final oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError.ERROR_TYPE ONLINE_LOGS = new oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError.ERROR_TYPE();
        public ERROR_TYPE() {}
    }
}
