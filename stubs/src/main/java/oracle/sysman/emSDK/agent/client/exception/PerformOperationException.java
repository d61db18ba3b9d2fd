// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.client.exception;

public class PerformOperationException extends java.lang.RuntimeException {
    public PerformOperationException() {}
    public PerformOperationException(oracle.sysman.gcagent.common.TranslatedMessage a0) {}
    public PerformOperationException(oracle.sysman.gcagent.common.HardcodedMessage message, java.lang.Exception jrx) { super(message == null ? null : message.toString(), jrx); }
    public PerformOperationException(int exitCode, java.lang.Object errCode, java.lang.Object message) { super(message == null ? null : message.toString()); }
}
