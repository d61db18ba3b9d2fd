// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model;

public class SelectedHostInfo {
    public SelectedHostInfo() {}
    public SelectedHostInfo(java.lang.String a0, java.lang.String a1) {}
    public SelectedHostInfo(java.lang.String mwLoc, java.lang.String wlsHome, java.lang.String host, java.lang.String a3) {}
    public java.lang.Integer getAssignedMwInstances() { return null; }
    public java.lang.String getHomeName() { return null; }
    public java.lang.String getHost() { return null; }
    public java.lang.String getMwHome() { return null; }
    public java.lang.String getWlsHome() { return null; }
}
