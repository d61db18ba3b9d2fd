// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api;

public interface DeploymentPlan {
    default java.lang.String getDataXML() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget getDeploymentTarget() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget(); }
    default oracle.sysman.emInternalSDK.vt.service.request.api.RequestType getRequestType() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary getSourceBinary() { return new oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary(); }
    default java.lang.String getTemplateName() { return null; }
    public static class PlanVersionType {
        public PlanVersionType() {}
        public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.CurrentReleaseVersion getCurrentReleaseVersion() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.CurrentReleaseVersion(); }
    }
}
