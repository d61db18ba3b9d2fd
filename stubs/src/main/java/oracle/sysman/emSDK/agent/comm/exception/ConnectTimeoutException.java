// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.comm.exception;

public class ConnectTimeoutException extends oracle.sysman.emSDK.agent.comm.exception.ConnectException {
    public ConnectTimeoutException() {}
    public ConnectTimeoutException(oracle.sysman.gcagent.common.TranslatedMessage message, java.lang.Exception x) { super(message, x); }
}
