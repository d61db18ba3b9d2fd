// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.client.exception;

public class FileOperationException extends java.lang.RuntimeException {
    public FileOperationException() {}
    public FileOperationException(oracle.sysman.gcagent.common.HardcodedMessage message) { this(message, null); }
    public FileOperationException(oracle.sysman.gcagent.common.HardcodedMessage message, oracle.sysman.gcagent.util.jobs.NmocatException nx) { super(message == null ? null : message.toString(), nx); }
}
