// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api;

public class IsoRequestInitMetadata extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata {
    private oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary sourceBinary = new oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary();
    public IsoRequestInitMetadata() {}
    public oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary getSourceBinary() { return sourceBinary; }
    public void setSourceBinary(oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary sourceBinary) { this.sourceBinary = sourceBinary; }
}
