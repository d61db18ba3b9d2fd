// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.mos.patch.model.entities.plans;

public class ResolutionRequest {
    private java.lang.String backportRequestId;
    private java.lang.String patchUpi;
    private java.lang.String patchId;
    private java.lang.String patchName;
    private java.lang.String platformId;
    private java.lang.String releaseId;
    private java.lang.String productId;
    private java.lang.String classificationId;
    private java.lang.String patchType;
    public ResolutionRequest() {}
    public ResolutionRequest(java.lang.String backportRequestId, java.lang.String patchRequestId, long patchRequestDate, java.lang.String patchStatus, java.lang.String patchUpi, java.lang.String patchId, java.lang.String patchName, java.lang.String platformId, java.lang.String releaseId, java.lang.String productId, java.lang.String classificationId, java.lang.String patchAbstract, java.lang.String patchType) { this.backportRequestId = backportRequestId; this.patchUpi = patchUpi; this.patchId = patchId; this.patchName = patchName; this.platformId = platformId; this.releaseId = releaseId; this.productId = productId; this.classificationId = classificationId; this.patchType = patchType; }
    public java.lang.Object getAbstract() { return null; }
    public java.lang.Object getBackportRequestId() { return backportRequestId; }
    public java.lang.String getClassificationId() { return classificationId; }
    public java.lang.String getPatchId() { return patchId; }
    public java.lang.Object getPatchName() { return patchName; }
    public java.lang.Object getPatchType() { return patchType; }
    public java.lang.String getPatchUpi() { return patchUpi; }
    public java.lang.String getPlatformId() { return platformId; }
    public java.lang.String getProductId() { return productId; }
    public java.lang.String getReleaseId() { return releaseId; }
    public java.lang.Object getRequestDate() { return null; }
    public java.lang.Object getRequestId() { return null; }
    public java.lang.Object getRequestStatus() { return null; }
}
