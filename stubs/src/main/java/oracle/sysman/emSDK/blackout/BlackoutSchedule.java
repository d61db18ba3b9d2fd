// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.blackout;

public class BlackoutSchedule {
    public BlackoutSchedule() {}
    public void setDuration(int a0) {}
    public void setEndTime(java.lang.Object a0) {}
    public void setFrequencycode(int a0) {}
    public void setInterval(int a0) {}
    public void setStartTime(java.util.Date date) {}
    public void setTimezoneregion(java.lang.String id) {}
}
