// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.oms;

public class ProtocolClient<T> {
    public ProtocolClient() {}
    public java.lang.String getRequestHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header) { return null; }
    public oracle.sysman.gcagent.common.comm.ProtocolHeader[] getRequestHeaders() { return new oracle.sysman.gcagent.common.comm.ProtocolHeader[0]; }
    public java.lang.String getResponseHeaderValue(java.lang.Object agentVersionHeader) { return null; }
    public oracle.sysman.gcagent.common.comm.ProtocolHeader[] getResponseHeaders() { return new oracle.sysman.gcagent.common.comm.ProtocolHeader[0]; }
    public void setRequestHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader a0, java.lang.String a1) {}
    public void setResponseHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header, java.lang.String value) {}
}
