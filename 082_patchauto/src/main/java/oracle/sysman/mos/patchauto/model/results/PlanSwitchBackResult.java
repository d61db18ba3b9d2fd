/*
 * Records the outcome of switching a plan back: a plan status, the execution instance, a message,
 * a switch-back time and a return code, set through setters or, for the status, from text in the
 * constructor.
 */
package oracle.sysman.mos.patchauto.model.results;

import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;

public class PlanSwitchBackResult {
    /**
     * These fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    DeployablePlanStatus planStatus;
    ExecutionInstance executionInstance;
    String message;
    /**
     * Stays 0 until setSwitchBackTime is called, so a zero here may mean the time was never set.
     */
    int switchBackTime;
    PlanReturnCode returnCode;

    public PlanSwitchBackResult() {
    }

    /**
     * Parses the status text with DeployablePlanStatus.fromString; the execution instance, message
     * and return code stay null and the switch-back time stays 0.
     */
    public PlanSwitchBackResult(String planStatus) {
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

    public void setSwitchBackTime(int switchBackTime) {
        this.switchBackTime = switchBackTime;
    }

    public int getSwitchBackTime() {
        return switchBackTime;
    }

    public void setReturnCode(PlanReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public PlanReturnCode getReturnCode() {
        return returnCode;
    }
}
