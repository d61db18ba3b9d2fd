// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

public class BackendNodeDeploymentInfoImpl extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo {
    public BackendNodeDeploymentInfoImpl() {}
    public BackendNodeDeploymentInfoImpl(oracle.sysman.vt.service.provisioning.deployment.assembly.impl.BackendNodeDeploymentInfoImpl a0) {}
}
