// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.blackout.model;

public class EMBlackoutSelectedEntity {
    public EMBlackoutSelectedEntity() {}
    public void setIncludeMembers(boolean a0) {}
    public void setTargetName(java.lang.String targetName) {}
    public void setTargetType(java.lang.String targetType) {}
}
