// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a plan made from a software-library component answers as its data XML the component's PLAN_XML configuration property (where 206's ServiceTemplate reads a deployment plan's XML), and does no other work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.viplan.api;

public class DeploymentPlanComponent {
    private java.lang.String dataXML;
    public DeploymentPlanComponent() {}
    public DeploymentPlanComponent(oracle.sysman.emSDK.swlib.component.Component component) { this.dataXML = component.getConfigurationProperties().getAsString("PLAN_XML"); }
    public java.lang.String getDataXML() { return dataXML; }
    public java.lang.Object getDeploymentType() { return null; }
}
