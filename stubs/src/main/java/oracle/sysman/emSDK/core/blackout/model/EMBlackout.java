// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.blackout.model;

public class EMBlackout {
    public EMBlackout() {}
    public void setBlackoutDescription(java.lang.String blackoutDesc) {}
    public void setBlackoutName(java.lang.String blackoutJobName) {}
    public void setBlackoutSchedule(oracle.sysman.emSDK.sch.Schedule blackoutSchedule) {}
    public void setCreatingEmdUrl(java.lang.Object a0) {}
    public void setFullBlackoutOnAllHosts(boolean a0) {}
    public void setJobsAllowed(boolean a0) {}
    public void setPatchingBlackout(boolean a0) {}
    public void setReasonId(java.lang.Object a0) {}
    public void setSLARequired(boolean a0) {}
    public void setSelectedTargetList(java.util.Set<oracle.sysman.emSDK.core.blackout.model.EMBlackoutSelectedEntity> selectedTargetList) {}
}
