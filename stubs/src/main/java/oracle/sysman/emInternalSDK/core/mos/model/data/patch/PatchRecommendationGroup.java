// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.data.patch;

public class PatchRecommendationGroup {
    public PatchRecommendationGroup() {}
    public void setCount(java.lang.Object a0) {}
    public void setDisplayName(java.lang.Object a0) {}
    public void setInternalName(java.lang.Object a0) {}
}
