// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.groups;

public class GroupCustomRegionsManager {
    public GroupCustomRegionsManager() {}
    public void addRegionsForTargetType(java.lang.String a0, oracle.sysman.emInternalSDK.core.groups.GroupViewRegion gvr, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5) {}
}
