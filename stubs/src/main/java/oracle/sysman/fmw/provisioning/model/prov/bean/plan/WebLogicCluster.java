// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.prov.bean.plan;

public class WebLogicCluster {
    public WebLogicCluster() {}
    public java.lang.String getClusterAddress() { return null; }
    public java.lang.Object getName() { return null; }
    public boolean isOwsmEnabled() { return false; }
    public void setClusterAddress(java.lang.String a0) {}
}
