// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegration.pojo.beans;

public class OLVBean {
    public OLVBean() {}
    public java.util.List<java.lang.String> getJobs() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getUUID() { return null; }
    public void setName(java.lang.String name) {}
    public void setUUID(java.lang.String a0) {}
}
