/*
 * Holds one job's target, name, execution id and type, plus a submit flag set by the chosen
 * constructor and changeable later.
 */
package oracle.sysman.vt.olvcentral.ui.job;

/**
 * This is data class to hold Job Information of OlvJobs.
 *
 */
public class OlvJobExecutionData {
    private String targetName;
    private String targetType;
    private String jobName;
    private String jobExecId;
    private String jobType;
    /**
     * True only after the five-argument constructor or setSubmitFlag(true); false after the
     * three-argument constructor.
     */
    private boolean submitFlag;
    
    /**
     * Sets every field; the submit flag starts true.
     */
    public OlvJobExecutionData(String targetName, String targetType, String jobName, String jobExecId, String jobType) {
        this.targetName = targetName;
        this.targetType = targetType;
        this.jobName = jobName;
        this.jobExecId = jobExecId;
        this.jobType = jobType;
        this.submitFlag = true;
    }
    
    /**
     * Leaves job name and execution id null and starts the submit flag false, so getJobName
     * returns null until setJobName is called.
     */
    public OlvJobExecutionData(String targetName, String targetType, String jobType) {
        this.targetName = targetName;
        this.targetType = targetType;
        this.jobType = jobType;
        this.submitFlag = false;
    }
    
    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setSubmitFlag(boolean submitFlag) {
        this.submitFlag = submitFlag;
    }

    public boolean isSubmitFlag() {
        return submitFlag;
    }

    public void setJobExecId(String jobExecId) {
        this.jobExecId = jobExecId;
    }

    public String getJobExecId() {
        return jobExecId;
    }
    
    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobType() {
        return jobType;
    }
}
