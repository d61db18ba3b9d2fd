// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.patchauto.handlers;

public class DeployablePlanDetails {
    public DeployablePlanDetails() {}
    public oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails getDeployablePlanDetails() { return null; }
    public oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption getDeploymentOptions() { return new oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption(); }
}
