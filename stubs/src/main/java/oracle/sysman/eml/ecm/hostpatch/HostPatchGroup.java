// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.hostpatch;

public class HostPatchGroup {
    public HostPatchGroup() {}
    public void configureHostsForPatching(java.sql.Connection conn, int a1, java.lang.Object a2) {}
    public oracle.sysman.eml.ecm.hostpatch.HostPatchHost[] getHosts(java.sql.Connection conn) { return new oracle.sysman.eml.ecm.hostpatch.HostPatchHost[0]; }
    public java.lang.Object getName() { return null; }
    public void setHosts(java.sql.Connection conn, java.lang.String[] hostNameArray, int a2, java.lang.Object a3) {}
}
