// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (made with the 21 arguments, each in the order 029 EmSdkPlanDao maps a patch's fields: id, unique id, name, description, platform id and name, product family id and name, product id and name, release id and name, two unnamed, type, language id and name, classification id and name, source, added from; those with no getter are not kept), and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class Patch {
    private java.lang.String patchID;
    private java.lang.Object creationDate;
    private java.lang.String description;
    private java.lang.Object patchSize;
    private java.lang.String product;
    private java.lang.String m_productFamilyID;
    private java.lang.String productID;
    private java.lang.String release;
    private oracle.sysman.emSDK.swlib.URN urn = new oracle.sysman.emSDK.swlib.URN();
    private java.lang.String uniquePatchID;
    private java.lang.String patchName;
    private java.lang.String platformID;
    private java.lang.String platform;
    private java.lang.String releaseID;
    private java.lang.String type;
    private java.lang.String languageID;
    private java.lang.String language;
    private java.lang.String classificationID;
    private java.lang.String classification;
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException { return null; }
    public Patch() {}
    public Patch(java.lang.String patchID) { this.patchID = patchID; }
    public Patch(java.lang.Object patchID, java.lang.Object uniquePatchID, java.lang.Object patchName, java.lang.Object description, java.lang.Object platformID, java.lang.Object platform, java.lang.String productFamilyID, java.lang.String productFamily, java.lang.Object productID, java.lang.Object product, java.lang.Object releaseID, java.lang.Object release, java.lang.String a12, java.lang.String a13, java.lang.Object type, java.lang.Object languageID, java.lang.Object language, java.lang.Object classificationID, java.lang.Object classification, java.lang.Object a19, oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom addedFrom) {
        this.patchID = (java.lang.String) patchID; this.uniquePatchID = (java.lang.String) uniquePatchID; this.patchName = (java.lang.String) patchName; this.description = (java.lang.String) description; this.platformID = (java.lang.String) platformID; this.platform = (java.lang.String) platform;
        this.m_productFamilyID = productFamilyID; this.productID = (java.lang.String) productID; this.product = (java.lang.String) product; this.releaseID = (java.lang.String) releaseID; this.release = (java.lang.String) release;
        this.type = (java.lang.String) type; this.languageID = (java.lang.String) languageID; this.language = (java.lang.String) language; this.classificationID = (java.lang.String) classificationID; this.classification = (java.lang.String) classification;
    }
    public java.lang.String getClassification() { return classification; }
    public java.lang.String getClassificationID() { return classificationID; }
    public java.lang.String getCreationDate() { return (java.lang.String) creationDate; }
    public java.lang.String getDescription() { return description; }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch.DeployabilityIssue> getIssues() { return new java.util.ArrayList<>(); }
    public java.lang.String getLanguage() { return language; }
    public java.lang.String getLanguageID() { return languageID; }
    public java.lang.String getPatchID() { return patchID; }
    public java.io.InputStream getPatchMetadata() { return null; }
    public java.lang.String getPatchName() { return patchName; }
    public java.lang.Object getPatchSize() { return patchSize; }
    public java.lang.String getPlatform() { return platform; }
    public java.lang.String getPlatformID() { return platformID; }
    public java.lang.String getProduct() { return product; }
    public java.lang.String getProductFamilyID() { return m_productFamilyID; }
    public java.lang.String getProductID() { return productID; }
    public java.lang.String getRelease() { return release; }
    public java.lang.String getReleaseID() { return releaseID; }
    public java.lang.Object getSystemPatchCID() { return null; }
    public java.lang.String getType() { return type; }
    public java.lang.String getUniquePatchID() { return uniquePatchID; }
    public oracle.sysman.emSDK.swlib.URN getUrn() { return urn; }
    public boolean hasIssues() { return false; }
    public void addDeployabilityIssue(oracle.sysman.emInternalSDK.core.patch.common.Patch.DeployabilityIssueReason a0) {}
    public boolean isSystemPatch() { return false; }
    public void setCreationDate(java.lang.Object creationDate) { this.creationDate = creationDate; }
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setIsSystemPatch(java.lang.Object a0) {}
    public void setPatchSize(java.lang.Object patchSize) { this.patchSize = patchSize; }
    public void setProduct(java.lang.String productName) { this.product = productName; }
    public void setProductFamily(java.lang.String productFamily) {}
    public void setProductFamilyID(java.lang.String productFamilyID) { this.m_productFamilyID = productFamilyID; }
    public void setProductID(java.lang.String newProdID) { this.productID = newProdID; }
    public void setRelease(java.lang.String release) { this.release = release; }
    public void setUrn(oracle.sysman.emSDK.swlib.URN urn) { this.urn = urn; }
    public static class DeployabilityIssue {
        public DeployabilityIssue() {}
        public java.lang.Object getExpectedValue() { return null; }
        public java.lang.Object getFoundValue() { return null; }
        public java.lang.String getIssueMessage() { return null; }
        public oracle.sysman.emInternalSDK.core.patch.common.Patch.DeployabilityIssueReason getReason() { return null; }
    }
    public static enum DeployabilityIssueReason {
        ISSUE_MAKES_NON_DEPLOYABLE, ISSUE_OFFLINE_NON_DEPLOYABLE, ISSUE_PLATFORM_MISMATCH, ISSUE_PRODUCT_FAMILY_MISMATCH, ISSUE_RELEASE_MISMATCH, ISSUE_UNSUPPORTED_PATCH_VERSION;
    }
    public static class PatchAddedFrom {
        public static final oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom OTHERS = new oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom();
        public static final oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom RECOMMENDED = new oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom();
        public PatchAddedFrom() {}
    }
    public static class PatchSource {
        public static final java.lang.Object MY_ORACLE_SUPPORT = null;
        public PatchSource() {}
    }
}
