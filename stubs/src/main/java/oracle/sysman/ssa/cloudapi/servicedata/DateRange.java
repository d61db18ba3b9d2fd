// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.servicedata;

public class DateRange {
    public DateRange() {}
    public java.util.Date getEndTime() { return null; }
    public java.util.Date getStartTime() { return null; }
    public void setEndTime(java.util.Date a0) {}
    public void setStartTime(java.util.Date a0) {}
}
