// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common;

public class BoundedQueue<T> {
    public BoundedQueue() {}
    public BoundedQueue(boolean a0) {}
    public void clear() {}
    public boolean isEmpty() { return false; }
    public java.lang.String jam(java.lang.String a0) { return null; }
    public boolean offer(oracle.sysman.gcagent.cxl.streams.TMResponsePacket<oracle.sysman.gcagent.cxl.GetMetricDataResponse> packet) { return false; }
    public oracle.sysman.gcagent.cxl.streams.TMResponsePacket<oracle.sysman.gcagent.cxl.GetMetricDataResponse> poll() { return new oracle.sysman.gcagent.cxl.streams.TMResponsePacket<>(); }
    public java.lang.Object size() { return null; }
}
