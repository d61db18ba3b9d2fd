// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.hamanager;

public class HASchedule {
    public HASchedule() {}
    public HASchedule(java.lang.String a0, oracle.sysman.emSDK.sch.Schedule a1) {}
    public void setJobName(java.lang.String a0) {}
}
