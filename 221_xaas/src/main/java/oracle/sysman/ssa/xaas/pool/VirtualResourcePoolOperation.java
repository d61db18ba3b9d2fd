package oracle.sysman.ssa.xaas.pool;

import oracle.sysman.emInternalSDK.cloud.xaas.pool.PoolOperation;

// ------------------------------------------------
// This class is containing the arguments to create a pool.
// Besides the base pool operation data it carries the deployment plan.
// ------------------------------------------------
public class VirtualResourcePoolOperation extends PoolOperation {

    // data
    private String deploymentPlan = "";

    /**
     * The deployment plan starts as an empty string, not null, until set.
     */
    public VirtualResourcePoolOperation(String name) {
        super(name);
    }

    public void setDeploymentPlan(String deploymentPlan) {
        this.deploymentPlan = deploymentPlan;
    }

    public String getDeploymentPlan() {
        return deploymentPlan;
    }
}
