// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.faces.bi.event;

public class TimeSelectorEvent {
    public TimeSelectorEvent() {}
    public java.util.Date getEndDate() { return null; }
    public java.util.Date getStartDate() { return null; }
}
