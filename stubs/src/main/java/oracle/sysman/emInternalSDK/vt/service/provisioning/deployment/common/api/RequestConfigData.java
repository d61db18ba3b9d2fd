// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class RequestConfigData {
    public RequestConfigData() {}
    public java.util.List<java.lang.String> getIndividualVMNames() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata getInitMetadata() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMMasterConfig getMasterConfig() { return null; }
    public java.lang.Object getNamePrefix() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.NumInstances getNumInstances() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.NumInstances(); }
    public java.util.Map getVmConfigs() { return new java.util.HashMap<>(); }
    public void updateVMInstanceName(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig a0, java.lang.String newServerName) {}
}
