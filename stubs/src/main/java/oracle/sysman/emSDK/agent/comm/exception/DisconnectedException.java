// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.comm.exception;

public class DisconnectedException extends oracle.sysman.emSDK.agent.comm.TMCommException {
    public DisconnectedException() {}
    public DisconnectedException(java.lang.Object eofx) {}
    public void setURL(java.lang.String m_agentURL) {}
}
