/*
 * Records the outcome of a plan restore: a plan status, the execution instance, a message, a
 * restore time and a return code, set through setters or, for the status, from text in the
 * constructor.
 */
package oracle.sysman.mos.patchauto.model.results;

import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;

public class PlanRestoreResult {
    /**
     * These fields are package-private, so classes in this package can change them without the
     * setters.
     */
    DeployablePlanStatus planStatus;
    ExecutionInstance executionInstance;
    String message;
    /**
     * Stays 0 until setRestoreTime is called, so a zero here may mean the time was never set.
     */
    int restoreTime;
    PlanReturnCode returnCode;

    public PlanRestoreResult() {
    }

    /**
     * Parses the status text with DeployablePlanStatus.fromString; the execution instance, message
     * and return code stay null and the restore time stays 0.
     */
    public PlanRestoreResult(String planStatus) {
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

    public void setRestoreTime(int restoreTime) {
        this.restoreTime = restoreTime;
    }

    public int getRestoreTime() {
        return restoreTime;
    }

    public void setReturnCode(PlanReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public PlanReturnCode getReturnCode() {
        return returnCode;
    }
}
