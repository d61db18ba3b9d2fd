// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.protocol;

public interface ProtocolClient<T> {
    oracle.sysman.gcagent.common.comm.ProtocolHeader[] getRequestHeaders();
    java.lang.String getRequestHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header) throws oracle.sysman.gcagent.comm.ProtocolException;
    void setRequestHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header, java.lang.String value) throws oracle.sysman.gcagent.comm.ProtocolException;
    oracle.sysman.gcagent.common.comm.ProtocolHeader[] getResponseHeaders();
    java.lang.String getResponseHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header) throws oracle.sysman.gcagent.comm.ProtocolException;
    void setResponseHeaderValue(oracle.sysman.gcagent.common.comm.ProtocolHeader header, java.lang.String value) throws oracle.sysman.gcagent.comm.ProtocolException;
}
