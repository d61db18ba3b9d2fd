// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the validation issues added to it (reason, expected and found value) and gives them back, and does no other work.
package oracle.mos.patch.model.entities.plans;

public class PatchPlan {
    private java.lang.String patchId;
    private java.lang.String patchName;
    private java.lang.String releaseId;
    private java.lang.String languageId;
    private java.lang.String moleculePatchId;
    private java.lang.String moleculePatchAbstract;
    private java.lang.String installStep;
    private java.lang.Object platform;
    private java.lang.Object product;
    private java.lang.Object release;
    private java.lang.Object language;
    private java.lang.Object m_hostName;
    private java.lang.Object isSystemPatch;
    private java.lang.Object targetGuid;
    private java.lang.Object m_targetName;
    private java.lang.Object targetType;
    private final java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan.ValidationIssue> validationIssues = new java.util.ArrayList<>();
    public java.lang.Object clone() { return null; }
    public PatchPlan() {}
    public PatchPlan(java.lang.Object a0, java.lang.String patchId, java.lang.String patchName, java.lang.Object a3, java.lang.String releaseId, java.lang.String languageId, java.lang.String patchAbstract, java.lang.String validationStatus, java.lang.String moleculePatchId, java.lang.String moleculePatchAbstract, java.lang.String installStep) { this.patchId = patchId; this.patchName = patchName; this.releaseId = releaseId; this.languageId = languageId; this.moleculePatchId = moleculePatchId; this.moleculePatchAbstract = moleculePatchAbstract; this.installStep = installStep; }
    public PatchPlan(java.lang.Object patch_upi, java.lang.Object patch_id, java.lang.Object patch_name, java.lang.String a3, java.lang.Object description, java.lang.Object platform_id, java.lang.Object platform, java.lang.Object product_id, java.lang.Object product, java.lang.Object release_id, java.lang.Object release, java.lang.Object classification_id, java.lang.Object language_id, java.lang.Object language, java.lang.Object patch_type, java.lang.Object a15, java.lang.Object a16) { this.platform = platform; this.product = product; this.release = release; this.language = language; }
    public void addValidationIssue(java.lang.String issue) { addValidationIssue(issue, null, null); }
    public void addValidationIssue(java.lang.String issueMessage, java.lang.Object[] a1) { addValidationIssue(issueMessage, a1[0], a1[1]); }
    public void addValidationIssue(java.lang.String issueMessage, java.lang.Object expectedValue, java.lang.Object foundValue) { validationIssues.add(new oracle.mos.patch.model.entities.plans.PatchPlan.ValidationIssue(issueMessage, expectedValue, foundValue)); }
    public void clearValidationIssues() { validationIssues.clear(); }
    public java.lang.String getAbstract() { return null; }
    public oracle.mos.patch.model.entities.enums.PatchInclusionReason getAddedFromFlag() { return new oracle.mos.patch.model.entities.enums.PatchInclusionReason(); }
    public java.lang.Object getClassificationId() { return null; }
    public java.lang.Object getHostName() { return m_hostName; }
    public java.lang.Object getInstallStep() { return installStep; }
    public java.lang.Object getLanguage() { return language; }
    public java.lang.String getLanguageId() { return languageId; }
    public java.lang.Object getMoleculePatchAbstract() { return moleculePatchAbstract; }
    public java.lang.Object getMoleculePatchId() { return moleculePatchId; }
    public java.lang.Object getOrgId() { return null; }
    public java.lang.Object getPatchFlag() { return null; }
    public void getPatchGuid() {}
    public java.lang.String getPatchId() { return patchId; }
    public java.lang.Object getPatchName() { return patchName; }
    public java.lang.Object getPatchType() { return null; }
    public java.lang.Object getPatchUpi() { return null; }
    public java.lang.Object getPlatform() { return platform; }
    public java.lang.String getPlatformId() { return null; }
    public java.lang.Object getProduct() { return product; }
    public java.lang.String getProductId() { return null; }
    public java.lang.Object getRelease() { return release; }
    public java.lang.String getReleaseId() { return releaseId; }
    public void getReleaseLong() {}
    public java.lang.String getTargetGuid() { return (java.lang.String) targetGuid; }
    public java.lang.String getTargetName() { return (java.lang.String) m_targetName; }
    public java.lang.String getTargetType() { return (java.lang.String) targetType; }
    public void getTypeDisplayName() {}
    public java.lang.Iterable<oracle.mos.patch.model.entities.plans.PatchPlan.ValidationIssue> getValidationIssues() { return validationIssues; }
    public java.lang.Object isIsSystemPatch() { return isSystemPatch; }
    public void setAddedFrom(java.lang.Object a0) {}
    public void setHostName(java.lang.Object hostName) { this.m_hostName = hostName; }
    public void setIsSystemPatch(java.lang.Object isSystemPatch) { this.isSystemPatch = isSystemPatch; }
    public void setOracleHome(java.lang.Object a0) {}
    public void setTargetGuid(java.lang.Object newTargetGuid) { this.targetGuid = newTargetGuid; }
    public void setTargetName(java.lang.Object targetName) { this.m_targetName = targetName; }
    public void setTargetType(java.lang.Object targetType) { this.targetType = targetType; }
    public void setTypeDisplaName(java.lang.Object a0) {}
    public static class ValidationIssue {
        private java.lang.Object reason;
        private java.lang.Object expectedValue;
        private java.lang.Object foundValue;
        public ValidationIssue() {}
        ValidationIssue(java.lang.Object reason, java.lang.Object expectedValue, java.lang.Object foundValue) { this.reason = reason; this.expectedValue = expectedValue; this.foundValue = foundValue; }
        public java.lang.Object getExpectedValue() { return expectedValue; }
        public java.lang.Object getFoundValue() { return foundValue; }
        public java.lang.Object getReason() { return reason; }
    }
}
