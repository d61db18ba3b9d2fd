// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api;

public interface ImageListDeploymentManager {
    default void applyPlanXmlToDeployment(java.lang.String deploymentPlanXml, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment deployment) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException {}
    default java.lang.String deployImageList(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext vc, java.lang.String viDeploymentPlanXml) { return null; }
    default java.lang.String generateNimbulaLaunchPlan(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentConfigData a0) { return null; }
    default java.lang.String generateViPlan(java.lang.Object a0) { return null; }
    default oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType getDeploymentType() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType(); }
    default java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> getInstanceCreationStatus(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String responseLaunchPlan, int timeoutInMinutes) { return new java.util.HashMap<>(); }
    default oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment initDeployment(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentConfigData imgLstDepCfg) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment(); }
    default oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment initDeployment(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.viplan.api.DeploymentPlanComponent deploymentPlanData) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment(); }
}
