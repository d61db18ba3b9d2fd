// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.ui.facade;

public class IMOSHttpPatchFacade {
    public IMOSHttpPatchFacade() {}
    public java.lang.String getViewPatchRecommendationsURL(javax.servlet.http.HttpServletRequest request) { return null; }
    public java.lang.String getViewPatchRecommendationsURL(javax.servlet.http.HttpServletRequest request, oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroupType groupType, java.lang.String groupName) { return null; }
}
