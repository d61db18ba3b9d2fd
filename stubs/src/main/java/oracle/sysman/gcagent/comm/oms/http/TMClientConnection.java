// Stand-in for a class of the project's own package gcagent.comm.oms.http (part 049) that is not in this source tree: it holds only the members this code uses; it hands the agent URL it is made with to its base as the agent id, and does no other work.
package oracle.sysman.gcagent.comm.oms.http;

public class TMClientConnection extends oracle.sysman.gcagent.comm.oms.http.TMClientConnectionCommon {
    public TMClientConnection(java.net.URL a0, java.lang.String m_agentURL, oracle.sysman.gcagent.comm.http.ClientHttpsContext m_httpsContext, java.lang.Integer m_connectTimeout) throws oracle.sysman.emSDK.agent.comm.TMCommException { super(m_agentURL); }
    public void closeRequestOutputStream() {}
    public java.io.OutputStream getRequestOutputStream() { return null; }
    public oracle.sysman.gcagent.comm.http.HTTPResponse getResponse() { return new oracle.sysman.gcagent.comm.http.HTTPResponse(); }
    public java.io.InputStream getResponseInputStream() { return null; }
    public void sendRequest(oracle.sysman.gcagent.comm.oms.http.TMClientRequest request) throws oracle.sysman.emSDK.agent.comm.exception.CommIOException, oracle.sysman.emSDK.agent.comm.exception.ConnectException {}
    public void setConnectTimeout(int connectTimeout) {}
}
