/*
 * Extends the plan details result with one deployable plan details object, which starts as a new
 * default-constructed instance, so the getter returns non-null until the setter is given null.
 */
package oracle.sysman.mos.patchauto.model.results;

import oracle.mos.patch.model.entities.plans.PlanDetailsResult;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;

public class DeployablePlanDetailsResult extends PlanDetailsResult {
    private DeployablePlanDetails deployablePlanDetails = new DeployablePlanDetails();

    public void setDeployablePlanDetails(DeployablePlanDetails deployablePlanDetails) {
        this.deployablePlanDetails = deployablePlanDetails;
    }

    public DeployablePlanDetails getDeployablePlanDetails() {
        return deployablePlanDetails;
    }
}
