// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.client;

public class TMExchangeException extends oracle.sysman.emSDK.agent.ClientException {
    public TMExchangeException() {}
    public TMExchangeException(java.lang.Object a0) { super(a0 == null ? null : a0.toString(), a0 instanceof java.lang.Throwable ? (java.lang.Throwable) a0 : null); }
    public TMExchangeException(oracle.sysman.gcagent.common.HardcodedMessage message, java.lang.Exception error) { super(message == null ? null : message.toString(), error); }
    public void setURL(java.lang.String m_agentURL) {}
}
