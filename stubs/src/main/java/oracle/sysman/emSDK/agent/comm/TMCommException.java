// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.comm;

public class TMCommException extends oracle.sysman.emSDK.agent.ClientException {
    public TMCommException() {}
    public TMCommException(oracle.sysman.gcagent.common.HardcodedMessage a0) { this(a0, null); }
    public TMCommException(oracle.sysman.gcagent.common.HardcodedMessage a0, java.lang.Throwable cause) { super(a0 == null ? null : a0.toString(), cause); }
    public void setURL(java.lang.String m_agentURL) {}
}
