// Stand-in for a class of the project's own package gcagent.comm.streams (part 053) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.comm.streams;

public class TMDispatchEnvelopePacket<T> {
    private oracle.sysman.gcagent.cxl.TMRequestEnvelope m_envelope = new oracle.sysman.gcagent.cxl.TMRequestEnvelope();
    private java.util.HashMap<java.lang.String, java.lang.String> m_headerMap = new java.util.HashMap<>();
    public TMDispatchEnvelopePacket() {}
    public TMDispatchEnvelopePacket(java.lang.Class a0) {}
    public oracle.sysman.gcagent.cxl.TMRequestEnvelope getEnvelope() { return m_envelope; }
    public java.util.Map<java.lang.String, java.lang.String> getHeaderMap() { return (java.util.Map<java.lang.String, java.lang.String>) m_headerMap; }
    public void setEnvelope(oracle.sysman.gcagent.cxl.TMRequestEnvelope requestEnvelope) { this.m_envelope = requestEnvelope; }
    public void setHeaderMap(java.util.HashMap<java.lang.String, java.lang.String> headerMap) { this.m_headerMap = headerMap; }
    public void unmarshal(java.lang.Object a0) {}
}
