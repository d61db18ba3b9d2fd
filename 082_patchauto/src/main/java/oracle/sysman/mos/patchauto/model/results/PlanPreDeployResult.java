/*
 * Records the outcome of a plan pre-deployment: a plan status, the execution instance, a message,
 * a pre-deploy time and a return code. Only the implicit no-argument constructor exists, so every
 * value, the status included, comes through a setter.
 */
package oracle.sysman.mos.patchauto.model.results;

import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;

public class PlanPreDeployResult {
    /**
     * Package-private fields let classes in this package set them directly, bypassing the setters.
     */
    DeployablePlanStatus planStatus;
    ExecutionInstance executionInstance;
    String message;
    /**
     * Stays 0 until setPreDeployTime is called, and an unset return code or status stays null.
     */
    int preDeployTime;

    PlanReturnCode returnCode;

    public void setPlanStatus(DeployablePlanStatus planStatus) {
        this.planStatus = planStatus;
    }

    public DeployablePlanStatus getPlanStatus() {
        return planStatus;
    }

    public void setExecutionInstance(ExecutionInstance executionInstance) {
        this.executionInstance = executionInstance;
    }

    public ExecutionInstance getExecutionInstance() {
        return executionInstance;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

	public void setPreDeployTime(int preDeployTime) {
		this.preDeployTime = preDeployTime;
	}

	public int getPreDeployTime() {
		return preDeployTime;
	}

    public void setReturnCode(PlanReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public PlanReturnCode getReturnCode() {
        return returnCode;
    }
}
