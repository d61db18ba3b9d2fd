// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.groups;

public class GroupViewRegion {
    public GroupViewRegion() {}
    public void setRegionHeight(int a0) {}
    public void setRegionId(java.lang.String a0) {}
    public void setRegionTitle(java.lang.String a0, java.lang.String a1) {}
}
