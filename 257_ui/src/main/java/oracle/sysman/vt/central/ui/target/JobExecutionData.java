/*
 * Holds one target's job submission result as a plain bean, whose job names getConfirmationMessage
 * reads. The five-argument constructor marks a submitted job, recording its name and execution id.
 * The three-argument constructor marks a failed submission that keeps only the target and the job
 * type, leaving name and execution id null.
 */
package oracle.sysman.vt.central.ui.target;

public class JobExecutionData
{
    private String targetName;
    private String targetType;
    private String jobName;
    private String jobExecId;
    private String jobType;
    /**
     * Set by whichever constructor is chosen, not derived from jobExecId, and the setter can
     * change it independently.
     */
    private boolean submitFlag;
    
    public JobExecutionData(String targetName, String targetType, String jobName, String jobExecId, String jobType)
    {
        this.targetName = targetName;
        this.targetType = targetType;
        this.jobName    = jobName;
        this.jobExecId  = jobExecId;
        this.jobType    = jobType;
        submitFlag = true;
    }
    
    public JobExecutionData(String targetName, String targetType, String jobType)
    {
        this.targetName = targetName;
        this.targetType = targetType;
        this.jobType    = jobType;
        submitFlag = false;
    }
    
    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }

    public String getTargetType()
    {
        return targetType;
    }
    
    public void setJobName(String jobName)
    {
        this.jobName = jobName;
    }

    public String getJobName()
    {
        return jobName;
    }

    public void setSubmitFlag(boolean submitFlag)
    {
        this.submitFlag = submitFlag;
    }

    public boolean isSubmitFlag()
    {
        return submitFlag;
    }

    public void setJobExecId(String jobExecId) 
    {
        this.jobExecId = jobExecId;
    }

    public String getJobExecId() 
    {
        return jobExecId;
    }

    public void setJobType(String jobType)
    {
        this.jobType = jobType;
    }

    public String getJobType()
    {
        return jobType;
    }
}
