// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.viplan.api;

public class DeploymentPlanComponent {
    public DeploymentPlanComponent() {}
    public DeploymentPlanComponent(oracle.sysman.emSDK.swlib.component.Component component) {}
    public java.lang.String getDataXML() { return null; }
    public java.lang.Object getDeploymentType() { return null; }
}
