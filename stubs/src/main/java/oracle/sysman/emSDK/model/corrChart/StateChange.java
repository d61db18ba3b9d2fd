// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the time and state it is given.
package oracle.sysman.emSDK.model.corrChart;

public class StateChange {
    private java.util.Date date;
    private java.lang.Object state;
    public StateChange() {}
    public StateChange(java.util.Date lastDate, java.lang.Object state) { this.date = lastDate; this.state = state; }
    public java.util.Date getDate() { return date; }
    public java.lang.Object getState() { return state; }
}
