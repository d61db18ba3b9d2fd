// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMExchangeException extends oracle.sysman.emSDK.agent.ClientException {
    public TMExchangeException() {}
    public TMExchangeException(java.lang.Object a0) {}
    public TMExchangeException(oracle.sysman.gcagent.common.HardcodedMessage a0, java.lang.Exception error) {}
    public void setURL(java.lang.String m_agentURL) {}
}
