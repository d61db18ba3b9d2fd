// Stand-in for a class of the project's own package mos.patchauto.exadata.database.mgr (part 083) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.mos.patchauto.exadata.database.mgr;

public class WorkGroupManager {
    public WorkGroupManager() {}
    public WorkGroupManager(java.sql.Connection a0) throws java.sql.SQLException {}
    public void createWorkGroup(java.lang.String a0, java.lang.String type, java.lang.String version, java.lang.String a3, java.lang.String a4, oracle.sysman.emInternalSDK.core.patch.common.Patch a5, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch> otherPatches) {}
    public void deleteWorkGroup(long workGroupIdLong) {}
    public void removeTargetsFromWorkGroup(java.lang.Long a0, java.util.List<java.lang.String> targetGuidList) {}
    public void saveTargetSelectedPatches(java.lang.Long a0, java.util.List<java.lang.String> a1) {}
}
