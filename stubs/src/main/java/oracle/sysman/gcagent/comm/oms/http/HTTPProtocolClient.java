// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.oms.http;

public class HTTPProtocolClient extends oracle.sysman.gcagent.comm.oms.ProtocolClient {
    public oracle.sysman.gcagent.comm.oms.http.M_terminus m_terminus;
    public HTTPProtocolClient() {}
    public HTTPProtocolClient(oracle.sysman.gcagent.common.comm.http.HTTPProtocol protocol) {}
    public boolean appendParametersOnPost() { return false; }
    public java.lang.String getRequestHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header) throws oracle.sysman.gcagent.comm.ProtocolException { return null; }
    public java.lang.String getRequestParameterValue(oracle.sysman.gcagent.common.comm.ProtocolParameter parameter) throws oracle.sysman.gcagent.comm.ProtocolException { return null; }
    public java.lang.String getResponseHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header) throws oracle.sysman.gcagent.comm.ProtocolException { return null; }
    public boolean isHeaderSupported(oracle.sysman.gcagent.common.comm.ProtocolHeader header, boolean a1) { return false; }
    public void setRequestHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header, java.lang.String value) throws oracle.sysman.gcagent.comm.ProtocolException {}
    public void setRequestParameterValue(oracle.sysman.gcagent.common.comm.ProtocolParameter parameter, java.lang.String value) throws oracle.sysman.gcagent.comm.ProtocolException {}
    public void setResponseHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header, java.lang.String value) throws oracle.sysman.gcagent.comm.ProtocolException {}
    public oracle.sysman.gcagent.comm.TMMessage speakProtocol(oracle.sysman.gcagent.comm.TMMessage message) throws oracle.sysman.emSDK.agent.client.TMExchangeException, oracle.sysman.emSDK.agent.comm.TMCommException, oracle.sysman.gcagent.comm.ProtocolException { return new oracle.sysman.gcagent.comm.TMMessage(); }
}
