// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client.exception;

public class FileOperationException extends java.lang.RuntimeException {
    public FileOperationException() {}
    public FileOperationException(oracle.sysman.gcagent.common.HardcodedMessage a0) {}
    public FileOperationException(oracle.sysman.gcagent.common.HardcodedMessage a0, oracle.sysman.gcagent.util.jobs.NmocatException nx) {}
}
