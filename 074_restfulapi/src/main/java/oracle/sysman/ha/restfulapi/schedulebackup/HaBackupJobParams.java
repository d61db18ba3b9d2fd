package oracle.sysman.ha.restfulapi.schedulebackup;

public class HaBackupJobParams {
    private Object jobDescription;
    private String jobName;

    public Object getJobDescription() {
        return jobDescription;
    }

    public String getJobName() {
        return jobName;
    }
}
