// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common.comm.http;

public class HTTPProtocol {
    public HTTPProtocol() {}
    public oracle.sysman.gcagent.common.comm.ProtocolHeader[] getRequestHeaders() { return new oracle.sysman.gcagent.common.comm.ProtocolHeader[0]; }
    public oracle.sysman.gcagent.common.comm.http.HTTPMethod getRequestMethod() { return new oracle.sysman.gcagent.common.comm.http.HTTPMethod(); }
    public oracle.sysman.gcagent.common.comm.ProtocolHeader[] getResponseHeaders() { return new oracle.sysman.gcagent.common.comm.ProtocolHeader[0]; }
    public boolean hasRequestContent() { return false; }
    public boolean hasResponseContent() { return false; }
}
