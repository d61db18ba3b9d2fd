// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.common.jobs.event;

public class TargetModelClient {
    public TargetModelClient() {}
    public boolean checkAgentNMOStatus(oracle.sysman.emSDK.core.target.ManageableEntity agent, boolean a1) { return false; }
    public java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> getAccessPoints(oracle.sysman.emSDK.core.target.ManageableEntity src) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.core.target.ManageableEntity getAgentTarget(oracle.sysman.emSDK.core.target.ManageableEntity src) { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public oracle.sysman.emSDK.core.target.ManageableEntity getAssociatedTarget(oracle.sysman.emSDK.core.target.ManageableEntity src, java.lang.String a1, java.lang.String a2, java.lang.Object a3, java.lang.String[] propertyNames) { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public oracle.sysman.emSDK.emd.dtd.TargetProperty[] getTargetProperties(oracle.sysman.emSDK.core.target.ManageableEntity hostAP) { return new oracle.sysman.emSDK.emd.dtd.TargetProperty[0]; }
    public boolean isOnRemotelyMonitoredHost(oracle.sysman.emSDK.core.target.ManageableEntity src) { return false; }
    public boolean isUP(oracle.sysman.emSDK.core.target.ManageableEntity agent) { return false; }
    public void refreshDynamicProperties(oracle.sysman.emSDK.core.target.ManageableEntity src) {}
    public void waitForPromote(java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> a0, int a1) {}
}
