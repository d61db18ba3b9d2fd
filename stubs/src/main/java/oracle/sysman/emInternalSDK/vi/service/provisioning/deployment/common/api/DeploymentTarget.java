// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class DeploymentTarget {
    private java.lang.Object emTargetGuid;
    private java.lang.Object eMTargetName;
    private java.lang.Object platformTargetId;
    public DeploymentTarget() {}
    public DeploymentTarget(java.lang.Object emDestinationGuid, java.lang.Object resourceProvider, java.lang.Object oracle_nimbula_site, java.lang.Object platformTargetId) { this.emTargetGuid = emDestinationGuid; this.eMTargetName = resourceProvider; this.platformTargetId = platformTargetId; }
    public java.lang.Object getEMTargetName() { return eMTargetName; }
    public java.lang.Object getEmTargetGuid() { return emTargetGuid; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget.TargetType getEmTargetType() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget.TargetType(); }
    public java.lang.Object getPlatformTargetId() { return platformTargetId; }
    public static class TargetType {
        public static final java.lang.Object oracle_nimbula_site = null;
        public TargetType() {}
    }
}
