// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class DeploymentTarget {
    public DeploymentTarget() {}
    public DeploymentTarget(java.lang.Object emDestinationGuid, java.lang.Object resourceProvider, java.lang.Object oracle_nimbula_site, java.lang.Object a3) {}
    public java.lang.Object getEMTargetName() { return null; }
    public java.lang.Object getEmTargetGuid() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget.TargetType getEmTargetType() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget.TargetType(); }
    public java.lang.Object getPlatformTargetId() { return null; }
    public static class TargetType {
        public static final java.lang.Object oracle_nimbula_site = null;
        public TargetType() {}
    }
}
