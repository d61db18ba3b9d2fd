// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovm.integration.beans;

public class OVMBean {
    public OVMBean() {}
    public java.util.List getJobs() { return new java.util.ArrayList<>(); }
    public java.lang.String getUUID() { return null; }
    public void setUUID(java.lang.String uuid) {}
}
