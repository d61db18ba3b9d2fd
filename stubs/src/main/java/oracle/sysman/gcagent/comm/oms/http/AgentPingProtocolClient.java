// Stand-in for a class of the project's own package gcagent.comm.oms.http (part 049) that is not in this source tree: it holds only the members this code uses. It gives its protocol's headers and keeps the header values it is given.
package oracle.sysman.gcagent.comm.oms.http;

public class AgentPingProtocolClient implements oracle.sysman.gcagent.comm.protocol.ProtocolClient<oracle.sysman.gcagent.common.comm.http.HTTPMethod> {
    public AgentPingProtocolClient() {}
    private oracle.sysman.gcagent.common.comm.http.HTTPProtocol m_protocol;
    private final java.util.Map<oracle.sysman.gcagent.common.comm.ProtocolHeader, java.lang.String> m_requestHeaders = new java.util.HashMap<>();
    private final java.util.Map<oracle.sysman.gcagent.common.comm.ProtocolHeader, java.lang.String> m_responseHeaders = new java.util.HashMap<>();
    public AgentPingProtocolClient(oracle.sysman.gcagent.comm.oms.http.TMClientConnection m_cxn, oracle.sysman.gcagent.common.comm.http.HTTPProtocol protocol, java.lang.String m_agentURL) { m_protocol = protocol; }
    public oracle.sysman.gcagent.common.comm.ProtocolHeader[] getRequestHeaders() { return m_protocol.getRequestHeaders(); }
    public java.lang.String getRequestHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header) { return m_requestHeaders.get(header); }
    public void setRequestHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header, java.lang.String value) { m_requestHeaders.put(header, value); }
    public oracle.sysman.gcagent.common.comm.ProtocolHeader[] getResponseHeaders() { return m_protocol.getResponseHeaders(); }
    public java.lang.String getResponseHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header) { return m_responseHeaders.get(header); }
    public void setResponseHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header, java.lang.String value) { m_responseHeaders.put(header, value); }
    public void reportPingHealth(oracle.sysman.emSDK.agent.comm.PingHealth a0) {}
    public void speakProtocol(oracle.sysman.gcagent.comm.oms.http.AgentPingProtocolClient.PingRequest pingRequest) throws oracle.sysman.emSDK.agent.client.TMExchangeException, oracle.sysman.emSDK.agent.comm.TMCommException {}
    public static class PingRequest {
        public PingRequest() {}
        public PingRequest(boolean reportHealth) {}
    }
}
