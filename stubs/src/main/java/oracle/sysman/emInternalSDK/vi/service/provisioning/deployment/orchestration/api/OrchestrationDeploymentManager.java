// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api;

public interface OrchestrationDeploymentManager {
    default void applyPlanXmlToDeployment(java.lang.String planXml, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment deployment) {}
    default oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration deployOrchestrationPlan(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String orchPlan) { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration(); }
    default java.lang.String generatePlanXmlFromDeployment(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment deployment) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return null; }
    default java.lang.String generateViPlan(java.lang.Object a0) { return null; }
    default oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment initDeployment(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String planXml) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return null; }
}
