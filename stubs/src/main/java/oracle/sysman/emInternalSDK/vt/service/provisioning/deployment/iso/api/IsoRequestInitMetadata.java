// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api;

public class IsoRequestInitMetadata extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata {
    public IsoRequestInitMetadata() {}
    public oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary getSourceBinary() { return new oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary(); }
    public void setSourceBinary(oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary a0) {}
}
