// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api;

public interface TemplateDeploymentRequestConfigData extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestConfigData, oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData {
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig getEmAgentConfig() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig(); }
    default boolean isInstallEMAgent() { return false; }
    default void setInstallEMAgent(boolean a0) {}
}
