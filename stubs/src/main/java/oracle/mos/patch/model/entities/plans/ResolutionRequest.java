// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.plans;

public class ResolutionRequest {
    public ResolutionRequest() {}
    public ResolutionRequest(java.lang.String backportRequestId, java.lang.String patchRequestId, long patchRequestDate, java.lang.String patchStatus, java.lang.String patchUpi, java.lang.String patchId, java.lang.String patchName, java.lang.String platformId, java.lang.String releaseId, java.lang.String productId, java.lang.String classificationId, java.lang.String patchAbstract, java.lang.String patchType) {}
    public java.lang.Object getAbstract() { return null; }
    public java.lang.Object getBackportRequestId() { return null; }
    public java.lang.String getClassificationId() { return null; }
    public java.lang.String getPatchId() { return null; }
    public java.lang.Object getPatchName() { return null; }
    public java.lang.Object getPatchType() { return null; }
    public java.lang.String getPatchUpi() { return null; }
    public java.lang.String getPlatformId() { return null; }
    public java.lang.String getProductId() { return null; }
    public java.lang.String getReleaseId() { return null; }
    public java.lang.Object getRequestDate() { return null; }
    public java.lang.Object getRequestId() { return null; }
    public java.lang.Object getRequestStatus() { return null; }
}
