// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job.model;

public class Schedule {
    public Schedule() {}
    public java.lang.Object getFrequencyCode() { return null; }
    public int getInterval() { return 0; }
    public void setInterval(int jobIntervalOverride, java.lang.Object a1) {}
}
