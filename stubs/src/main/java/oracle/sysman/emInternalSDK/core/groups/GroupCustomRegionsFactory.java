// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.groups;

public class GroupCustomRegionsFactory {
    public GroupCustomRegionsFactory() {}
    public static oracle.sysman.emInternalSDK.core.groups.GroupCustomRegionsManager getGroupCustomRegionsManagerInstance() { return new oracle.sysman.emInternalSDK.core.groups.GroupCustomRegionsManager(); }
    public static oracle.sysman.emInternalSDK.core.groups.GroupViewRegion getNewGroupViewRegionObj() { return new oracle.sysman.emInternalSDK.core.groups.GroupViewRegion(); }
}
