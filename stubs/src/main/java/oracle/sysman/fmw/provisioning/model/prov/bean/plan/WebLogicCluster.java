// Stand-in for a class of the project's own package fmw.provisioning.model.prov.bean.plan (part 006) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.fmw.provisioning.model.prov.bean.plan;

public class WebLogicCluster {
    private java.lang.String clusterAddress;
    public WebLogicCluster() {}
    public java.lang.String getClusterAddress() { return clusterAddress; }
    public java.lang.Object getName() { return null; }
    public boolean isOwsmEnabled() { return false; }
    public void setClusterAddress(java.lang.String clusterAddress) { this.clusterAddress = clusterAddress; }
}
