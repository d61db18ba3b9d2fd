package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model;

/**
 * The submitted job's name, execution id and type, from which the job page URL is built.
 */
public class ViJobExecutionData {
    private String jobName;
    private String jobExecId;
    private String jobType;

    public ViJobExecutionData(String jobName, String jobExecId, String jobType) {
        this.jobName = jobName;
        this.jobExecId = jobExecId;
        this.jobType = jobType;
    }

    public String getJobName() {
        return jobName;
    }
}
