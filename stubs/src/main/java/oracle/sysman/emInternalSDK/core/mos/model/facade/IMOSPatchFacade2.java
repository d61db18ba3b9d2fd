// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.facade;

public interface IMOSPatchFacade2 {
    default java.lang.String createPatchPlanFromTemplate(java.sql.Connection conn, java.lang.String existingPlanGUID, java.lang.String newPlanName, java.util.List<java.lang.String> targetGuidsList) throws oracle.sysman.emInternalSDK.core.mos.model.MOSException { return null; }
    default java.lang.String getNLSPatchPlanStatus(java.lang.String planStatus) throws oracle.sysman.emInternalSDK.core.mos.model.MOSException { return null; }
    default oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroup[] getPatchRecommendationGroups(java.sql.Connection conn) { return new oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroup[0]; }
    default oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroup[] getPatchRecommendationGroups(java.sql.Connection conn, java.lang.Object targetGUID) { return new oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroup[0]; }
    default oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroup[] getPatchRecommendationGroups(java.sql.Connection conn, java.lang.String target_type, java.lang.Object target_name) { return new oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroup[0]; }
    default oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroup[] getPatchRecommendationGroups(java.sql.Connection conn, java.lang.String target_type, java.lang.String target_name, oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroupType groupBy) { return new oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroup[0]; }
    default oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroup[] getPatchRecommendationGroups(java.sql.Connection conn, java.lang.String target_type, java.lang.String target_name, java.lang.String memberTargetTypes, oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroupType groupBy) { return new oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroup[0]; }
}
