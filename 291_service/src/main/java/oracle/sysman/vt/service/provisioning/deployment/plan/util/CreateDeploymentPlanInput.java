/*
 * Holds the inputs for creating a deployment plan, a DeploymentInput plus three file paths, behind
 * plain accessors that do no checking.
 */
package oracle.sysman.vt.service.provisioning.deployment.plan.util;

public class CreateDeploymentPlanInput {
    
    private DeploymentInput deploymentInput;    
    private String ovfFilePath;
    /**
     * Unlike the other two paths, which stay null until set, this one starts with a preset
     * non-null value, so getAbPlanFilePath returns that value unless a caller replaces it.
     */
    private String abPlanFilePath = "DUMMY_VALUE";
    private String outFilePath;    
    
    public void setOvfFilePath(String ovfFilePath) {
        this.ovfFilePath = ovfFilePath;
    }

    public String getOvfFilePath() {
        return ovfFilePath;
    }

    public void setOutFilePath(String outFilePath) {
        this.outFilePath = outFilePath;
    }

    public String getOutFilePath() {
        return outFilePath;
    }

    public void setAbPlanFilePath(String abPlanFilePath) {
        this.abPlanFilePath = abPlanFilePath;
    }

    public String getAbPlanFilePath() {
        return abPlanFilePath;
    }

    public void setDeploymentInput(DeploymentInput deploymentInput) {
        this.deploymentInput = deploymentInput;
    }

    public DeploymentInput getDeploymentInput() {
        return deploymentInput;
    }
}
