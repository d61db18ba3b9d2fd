// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.hostpatch;

public class HostPatchManager {
    public HostPatchManager() {}
    public void deleteHostPatchGroup(java.sql.Connection conn, java.lang.Object a1) {}
    public oracle.sysman.eml.ecm.hostpatch.HostPatchHost findHostPatchHost(java.sql.Connection conn, java.lang.String oldHostName) { return new oracle.sysman.eml.ecm.hostpatch.HostPatchHost(); }
    public oracle.sysman.eml.ecm.hostpatch.HostPatchGroup[] getHostPatchGroups(java.sql.Connection conn, java.lang.String patchGroupName) { return new oracle.sysman.eml.ecm.hostpatch.HostPatchGroup[0]; }
    public static oracle.sysman.eml.ecm.hostpatch.HostPatchManager getInstance() { return new oracle.sysman.eml.ecm.hostpatch.HostPatchManager(); }
}
