/*
 * Records the outcome of a plan deployment: a plan status, the execution instance, a message, a
 * return code and a deploy time, set through setters or, for the status, from text in the
 * constructor.
 */
package oracle.sysman.mos.patchauto.model.results;

import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;

public class PlanDeployResult {
    /**
     * These fields are package-private, so classes in this package can read and write them
     * directly without going through the setters.
     */
    DeployablePlanStatus planStatus;
    ExecutionInstance executionInstance;
    String message;
    PlanReturnCode returnCode;
    /**
     * Stays 0 until setDeployTime is called, so 0 cannot tell an unset time from a set zero.
     */
    int deployTime;

    public PlanDeployResult() {
    }

    /**
     * Converts the status text through DeployablePlanStatus.fromString; the other fields keep
     * their defaults of null and 0.
     */
    public PlanDeployResult(String planStatus) {
        this.planStatus = DeployablePlanStatus.fromString(planStatus);
    }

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

    public void setReturnCode(PlanReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public PlanReturnCode getReturnCode() {
        return returnCode;
    }

    public void setDeployTime(int deployTime) {
        this.deployTime = deployTime;
    }

    public int getDeployTime() {
        return deployTime;
    }
}
