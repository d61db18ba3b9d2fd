/*
 * Runbook step that keeps the step definition inherited from StepInput and adds a RuntimeInfo
 * holder for status and time of last run. The holder is created on demand by the two runtime
 * setters and dropped by resetRuntimeInfo, so the runtime values are always set and cleared
 * through that one object.
 */
package oracle.sysman.platform.runbooks.model;

/**
 * Represents a step in a runbook
 *
 */
public class Step extends StepInput {

    private RuntimeInfo runtimeInfo;

    public Step() {
        //empty
    }

    /**
     * Copies the definition fields, including the NLS ids and bundle name, from the input. The
     * input's transient state and any runtime info are not copied, so the new step starts with
     * both null.
     */
    public Step(StepInput stepInput) {
        this.setId(stepInput.getId());
        this.setDisplayName(stepInput.getDisplayName());
        this.setDescription(stepInput.getDescription());
        this.setType(stepInput.getType());
        this.setStepEngine(stepInput.getStepEngine());
        this.setProperties(stepInput.getProperties());
        this.setDisplayNameNlsId(stepInput.getDisplayNameNlsId());
        this.setDescriptionNlsId(stepInput.getDescriptionNlsId());
        this.setResourceBundleName(stepInput.getResourceBundleName());
        this.setMinRunbookInternalVersion(stepInput.getMinRunbookInternalVersion());
        this.setMinOmsVersion(stepInput.getMinOmsVersion());
    }

    /**
     * Creates the RuntimeInfo on first use, so getRuntimeInfo returns null until a status or last
     * run time has been set.
     */
    public void setStatus(String status) {
        if (runtimeInfo == null)
            runtimeInfo = new RuntimeInfo();
        runtimeInfo.setStatus(status);
    }

    public void setTimeOfLastRun(String timeOfLastRun) {
        if (runtimeInfo == null)
            runtimeInfo = new RuntimeInfo();
        runtimeInfo.setTimeOfLastRun(timeOfLastRun);
    }

    public RuntimeInfo getRuntimeInfo() {
        return runtimeInfo;
    }

    public void setRuntimeInfo(RuntimeInfo runtimeInfo) {
        this.runtimeInfo = runtimeInfo;
    }

    /**
     * Clears status and time of last run together by dropping the holder; the next status or run
     * time setter creates a fresh, empty one.
     */
    public void resetRuntimeInfo() {
        this.runtimeInfo = null;
    }

    /**
     * Contains various properties that change during runbook runtime.
     */
    public static class RuntimeInfo {

        private String status;

        private String timeOfLastRun;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTimeOfLastRun() {
            return timeOfLastRun;
        }

        public void setTimeOfLastRun(String timeOfLastRun) {
            this.timeOfLastRun = timeOfLastRun;
        }
    }    
}
