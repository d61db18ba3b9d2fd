// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.comm.exception;

public class ConnectException extends oracle.sysman.emSDK.agent.comm.TMCommException {
    public ConnectException() {}
    public ConnectException(oracle.sysman.gcagent.common.HardcodedMessage a0) { super(a0); }
    public ConnectException(java.lang.Object a0, java.lang.Exception x) { super(a0 instanceof oracle.sysman.gcagent.common.HardcodedMessage ? (oracle.sysman.gcagent.common.HardcodedMessage) a0 : null, x); }
    public void setURL(java.lang.String m_agentURL) {}
}
