// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.streams;

public class TMDispatchControlPacket {
    public TMDispatchControlPacket() {}
    public java.lang.String getExceptionClassName() { return null; }
    public java.lang.Exception getExceptionObj() { return null; }
    public java.util.Map<java.lang.String, java.lang.String> getHeaderMap() { return new java.util.HashMap<>(); }
    public void setHeaderMap(java.util.Map<java.lang.String, java.lang.String> headerMap) {}
    public void unmarshal(java.lang.Object a0) {}
}
