// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.comm.exception;

public class DisconnectedException extends oracle.sysman.emSDK.agent.comm.TMCommException {
    public DisconnectedException() {}
    public DisconnectedException(java.lang.Object eofx) { super(eofx instanceof oracle.sysman.gcagent.common.HardcodedMessage ? (oracle.sysman.gcagent.common.HardcodedMessage) eofx : null, eofx instanceof java.lang.Throwable ? (java.lang.Throwable) eofx : null); }
    public void setURL(java.lang.String m_agentURL) {}
}
