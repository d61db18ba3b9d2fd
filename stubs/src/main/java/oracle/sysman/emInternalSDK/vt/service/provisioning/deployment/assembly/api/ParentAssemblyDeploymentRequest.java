// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class ParentAssemblyDeploymentRequest {
    public ParentAssemblyDeploymentRequest() {}
    public java.lang.String[] getDestTargetGUIDs() { return new java.lang.String[0]; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.RequestConfigData getRequestConfigData() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.RequestConfigData(); }
}
