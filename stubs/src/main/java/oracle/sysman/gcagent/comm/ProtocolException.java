// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message.
package oracle.sysman.gcagent.comm;

public class ProtocolException extends java.lang.RuntimeException {
    public ProtocolException() {}
    public ProtocolException(oracle.sysman.gcagent.common.HardcodedMessage a0) { super(a0 == null ? null : a0.toString()); }
    public void setURL(java.lang.String m_agentURL) {}
}
