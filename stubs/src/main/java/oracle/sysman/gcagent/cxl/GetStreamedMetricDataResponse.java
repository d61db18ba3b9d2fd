// Stand-in for a class of the project's own package gcagent.cxl (part 051) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class GetStreamedMetricDataResponse {
    public GetStreamedMetricDataResponse() {}
    public java.lang.Object getAttachment() { return null; }
    public void prepareAttachment(oracle.sysman.gcagent.comm.streams.PacketSink a0) {}
}
