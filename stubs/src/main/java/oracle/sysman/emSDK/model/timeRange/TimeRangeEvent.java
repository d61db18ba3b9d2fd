// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.timeRange;

public class TimeRangeEvent {
    public TimeRangeEvent() {}
    public java.util.Date getEnd() { return null; }
    public java.util.Date getStart() { return null; }
}
