// Stand-in for a class of the project's own package gcagent.comm.oms.http (part 049) that is not in this source tree: it holds only the members this code uses. It gives its protocol's headers and supports a header its protocol's request or response headers hold.
package oracle.sysman.gcagent.comm.oms.http;

public class HTTPProtocolClient implements oracle.sysman.gcagent.comm.protocol.ProtocolClient<oracle.sysman.gcagent.common.comm.http.HTTPMethod> {
    protected oracle.sysman.gcagent.comm.oms.TMClientTerminus m_terminus;
    public HTTPProtocolClient() {}
    private oracle.sysman.gcagent.common.comm.http.HTTPProtocol m_protocol;
    public HTTPProtocolClient(oracle.sysman.gcagent.common.comm.http.HTTPProtocol protocol) { m_protocol = protocol; }
    public oracle.sysman.gcagent.common.comm.ProtocolHeader[] getRequestHeaders() { return m_protocol.getRequestHeaders(); }
    public oracle.sysman.gcagent.common.comm.ProtocolHeader[] getResponseHeaders() { return m_protocol.getResponseHeaders(); }
    public boolean appendParametersOnPost() { return false; }
    public java.lang.String getRequestHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header) throws oracle.sysman.gcagent.comm.ProtocolException { return null; }
    public java.lang.String getRequestParameterValue(oracle.sysman.gcagent.common.comm.ProtocolParameter parameter) throws oracle.sysman.gcagent.comm.ProtocolException { return null; }
    public java.lang.String getResponseHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header) throws oracle.sysman.gcagent.comm.ProtocolException { return null; }
    public boolean isHeaderSupported(oracle.sysman.gcagent.common.comm.ProtocolHeader header, boolean forRequest) {
        if (header != null)
            for (oracle.sysman.gcagent.common.comm.ProtocolHeader h : forRequest ? getRequestHeaders() : getResponseHeaders())
                if (header.equals(h)) return true;
        return false;
    }
    public void setRequestHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header, java.lang.String value) throws oracle.sysman.gcagent.comm.ProtocolException {}
    public void setRequestParameterValue(oracle.sysman.gcagent.common.comm.ProtocolParameter parameter, java.lang.String value) throws oracle.sysman.gcagent.comm.ProtocolException {}
    public void setResponseHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header, java.lang.String value) throws oracle.sysman.gcagent.comm.ProtocolException {}
    public oracle.sysman.gcagent.comm.TMMessage speakProtocol(oracle.sysman.gcagent.comm.TMMessage message) throws oracle.sysman.emSDK.agent.client.TMExchangeException, oracle.sysman.emSDK.agent.comm.TMCommException, oracle.sysman.gcagent.comm.ProtocolException { return new oracle.sysman.gcagent.comm.TMMessage(); }
}
