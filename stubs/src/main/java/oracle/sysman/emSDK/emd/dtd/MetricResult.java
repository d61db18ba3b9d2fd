// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.emd.dtd;

public class MetricResult {
    private oracle.sysman.emSDK.emd.dtd.TypeHeader m_typeHdr = new oracle.sysman.emSDK.emd.dtd.TypeHeader();
    public MetricResult() {}
    public MetricResult(oracle.sysman.emSDK.agent.client.TMCollectionResult a0) {}
    public oracle.sysman.emSDK.emd.dtd.ValueRow addValueRow(int a0) { return new oracle.sysman.emSDK.emd.dtd.ValueRow(); }
    public oracle.sysman.emSDK.emd.dtd.TypeHeader getTypeHdr() { return m_typeHdr; }
    public java.util.List getValueRows() { return new java.util.ArrayList<>(); }
    public void setComputeTime(long a0) {}
    public void setTypeHdr(oracle.sysman.emSDK.emd.dtd.TypeHeader cpuGraphHeader) { this.m_typeHdr = cpuGraphHeader; }
}
