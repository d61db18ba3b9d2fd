// Stand-in for a class of the project's own package gcagent.cxl.streams (part 051) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl.streams;

public class MetricDataAttachment {
    public MetricDataAttachment() {}
    public oracle.sysman.gcagent.cxl.streams.TMResponsePacket<oracle.sysman.gcagent.cxl.GetMetricDataResponse> readPacket() throws java.io.IOException { return new oracle.sysman.gcagent.cxl.streams.TMResponsePacket<>(); }
}
