// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.comm.exception;

public class CommIOException extends oracle.sysman.emSDK.agent.comm.TMCommException {
    public CommIOException() {}
    public CommIOException(oracle.sysman.gcagent.common.HardcodedMessage message, java.io.IOException iox) { super(message, iox); }
    public void setURL(java.lang.String m_agentURL) {}
}
