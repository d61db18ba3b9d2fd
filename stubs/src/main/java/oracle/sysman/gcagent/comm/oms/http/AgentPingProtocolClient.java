// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.oms.http;

public class AgentPingProtocolClient extends oracle.sysman.gcagent.comm.oms.ProtocolClient {
    public AgentPingProtocolClient() {}
    public AgentPingProtocolClient(oracle.sysman.gcagent.comm.oms.http.TMClientConnection m_cxn, java.lang.Object a1, java.lang.String m_agentURL) {}
    public void reportPingHealth(oracle.sysman.emSDK.agent.comm.PingHealth a0) {}
    public void speakProtocol(oracle.sysman.gcagent.comm.oms.http.AgentPingProtocolClient.PingRequest pingRequest) throws oracle.sysman.emSDK.agent.client.TMExchangeException, oracle.sysman.emSDK.agent.comm.TMCommException {}
    public static class PingRequest {
        public PingRequest() {}
        public PingRequest(boolean reportHealth) {}
    }
}
