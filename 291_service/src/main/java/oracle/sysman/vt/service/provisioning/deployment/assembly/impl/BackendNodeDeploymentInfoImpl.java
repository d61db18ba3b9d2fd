package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo;

/**
 * Deployment info of one backend node of an assembly.
 */
public class BackendNodeDeploymentInfoImpl extends BackendNodeDeploymentInfo
{
  /**
   * A copy of the given info (the wizard keeps one as the snapshot of the list it started with).
   */
  public BackendNodeDeploymentInfoImpl(BackendNodeDeploymentInfoImpl info)
  {
    setDeployed(info.isDeployed());
    setEnabledForDeployment(info.isEnabledForDeployment());
    setEnableAgentPushOnNode(info.isEnableAgentPushOnNode());
  }
}
