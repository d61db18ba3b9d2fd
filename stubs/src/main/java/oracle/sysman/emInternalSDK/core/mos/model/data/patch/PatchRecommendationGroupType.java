// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.data.patch;

public class PatchRecommendationGroupType {
    public static final oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroupType CLASSIFICATION = new oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroupType();
    public PatchRecommendationGroupType() {}
}
