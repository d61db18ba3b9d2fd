// Stand-in for a class of the project's own package gcagent.comm (part 049) that is not in this source tree: it holds only the members this code uses; it keeps its message.
package oracle.sysman.gcagent.comm;

public class ProtocolException extends java.lang.RuntimeException {
    public ProtocolException() {}
    public ProtocolException(oracle.sysman.gcagent.common.HardcodedMessage message) { super(message == null ? null : message.toString()); }
    public void setURL(java.lang.String m_agentURL) {}
}
