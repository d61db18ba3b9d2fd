// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public interface ScaleUpRequest extends oracle.sysman.emInternalSDK.vt.service.request.api.Request {
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest getParentAssemblyDeploymentRequest() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestConfigData getRequestConfigData() { return null; }
}
