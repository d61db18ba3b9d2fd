// Stand-in for a class of the project's own package vt.service.provisioning.deployment.assembly.impl (part 290) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

public class AssemblyDeploymentManagerImpl extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentManager {
    public AssemblyDeploymentManagerImpl() {}
}
