// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.recommendations;

public class PatchRecommendation {
    public PatchRecommendation() {}
    public java.lang.Object getClassification() { return null; }
    public java.lang.Object getClassificationId() { return null; }
    public java.lang.Object getDescription() { return null; }
    public java.lang.Object getDisplayTargetType() { return null; }
    public java.lang.Object getEntitlements() { return null; }
    public java.lang.Object getFirstViolationDate() { return null; }
    public java.lang.Object getFirstViolationDateAbsolute() { return null; }
    public java.lang.Object getFirstViolationDateMS() { return null; }
    public java.lang.Object getFirstViolationDateRelative() { return null; }
    public java.lang.Object getHasPrereqs() { return null; }
    public java.lang.Object getHostName() { return null; }
    public java.lang.Object getInPlan() { return null; }
    public java.lang.Object getLanguage() { return null; }
    public java.lang.Object getLanguageId() { return null; }
    public java.lang.Object getLastEvaluationDate() { return null; }
    public java.lang.Object getLastEvaluationDateMS() { return null; }
    public java.lang.Object getLongRelease() { return null; }
    public java.lang.Object getOracleHome() { return null; }
    public java.lang.Object getOrgId() { return null; }
    public java.lang.Object getPatchGuid() { return null; }
    public java.lang.Object getPatchId() { return null; }
    public java.lang.Object getPatchName() { return null; }
    public java.lang.Object getPatchType() { return null; }
    public java.lang.Object getPlatform() { return null; }
    public java.lang.Object getPlatformId() { return null; }
    public java.lang.Object getProduct() { return null; }
    public java.lang.Object getProductId() { return null; }
    public java.lang.Object getRelease() { return null; }
    public java.lang.Object getReleaseDate() { return null; }
    public java.lang.Object getReleaseDateMS() { return null; }
    public java.lang.Object getReleaseId() { return null; }
    public java.lang.Object getRequestId() { return null; }
    public java.lang.Object getSupportLevel() { return null; }
    public java.lang.Object getSupportLevelId() { return null; }
    public java.lang.Object getTargetGuid() { return null; }
    public java.lang.Object getTargetName() { return null; }
    public java.lang.Object getTargetType() { return null; }
}
