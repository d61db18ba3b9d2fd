// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.comm.exception;

public class ConnectException extends oracle.sysman.emSDK.agent.comm.TMCommException {
    public ConnectException() {}
    public ConnectException(oracle.sysman.gcagent.common.HardcodedMessage message) { super(message); }
    public ConnectException(java.lang.Object message, java.lang.Exception x) { super(message instanceof oracle.sysman.gcagent.common.HardcodedMessage ? (oracle.sysman.gcagent.common.HardcodedMessage) message : null, x); }
    public void setURL(java.lang.String m_agentURL) {}
}
