// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.comm;

public class TMCommException extends oracle.sysman.emSDK.agent.ClientException {
    public TMCommException() {}
    public TMCommException(oracle.sysman.gcagent.common.HardcodedMessage message) { this(message, null); }
    public TMCommException(oracle.sysman.gcagent.common.HardcodedMessage message, java.lang.Throwable cause) { super(message == null ? null : message.toString(), cause); }
    public void setURL(java.lang.String m_agentURL) {}
}
