// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class AssemblyMetadata {
    public AssemblyMetadata() {}
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption> getDeploymentOptions() { return new java.util.ArrayList<>(); }
}
