// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public interface DeploymentRequestConfigData extends oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData {
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata getInitMetadata() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMMasterConfig getMasterConfig() { return null; }
    default java.lang.Object getNamePrefix() { return null; }
    default java.lang.Integer getNumInstances() { return null; }
}
