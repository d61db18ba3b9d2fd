// Stand-in for a class of the project's own package gcagent.comm.streams (part 053) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.comm.streams;

public class TMDispatchControlPacket {
    private java.util.Map<java.lang.String, java.lang.String> m_headerMap = new java.util.HashMap<>();
    public TMDispatchControlPacket() {}
    public java.lang.String getExceptionClassName() { return null; }
    public java.lang.Exception getExceptionObj() { return null; }
    public java.util.Map<java.lang.String, java.lang.String> getHeaderMap() { return m_headerMap; }
    public void setHeaderMap(java.util.Map<java.lang.String, java.lang.String> headerMap) { this.m_headerMap = headerMap; }
    public void unmarshal(java.lang.Object a0) {}
}
