// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class RequestStepLog {
    public RequestStepLog() {}
    public RequestStepLog(java.lang.String message, oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog.LogType messageType) {}
    public static class LogType {
        public static final oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog.LogType ERROR = new oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog.LogType();
        public static final oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog.LogType INFO = new oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog.LogType();
        public LogType() {}
    }
}
