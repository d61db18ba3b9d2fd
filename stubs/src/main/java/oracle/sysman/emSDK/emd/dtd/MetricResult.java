// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emd.dtd;

public class MetricResult {
    public MetricResult() {}
    public MetricResult(oracle.sysman.emSDK.agent.client.TMCollectionResult a0) {}
    public oracle.sysman.emSDK.emd.dtd.ValueRow addValueRow(int a0) { return new oracle.sysman.emSDK.emd.dtd.ValueRow(); }
    public oracle.sysman.emSDK.emd.dtd.TypeHdr getTypeHdr() { return new oracle.sysman.emSDK.emd.dtd.TypeHdr(); }
    public java.util.List getValueRows() { return new java.util.ArrayList<>(); }
    public void setComputeTime(long a0) {}
    public void setTypeHdr(oracle.sysman.emSDK.emd.dtd.TypeHeader cpuGraphHeader) {}
}
