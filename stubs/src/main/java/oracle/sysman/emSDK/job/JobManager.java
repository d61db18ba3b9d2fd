// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a job submitted (either form) or scheduled (a submit with its schedule) gets a job id (kept where it has one) and an execution id, GUIDs as the repository's job ids are, the array form and scheduleJob keeping the targets and parameters given and answering both (job id, execution id); it keeps the credentials a job is submitted or edited with (submitJob, editJob) under the job's name, which CommandManager.getCredentialReference answers the job's commands, and the job itself, whose variables and ids CommandManager answers them; an edit of a kept job takes the variables it carries (in place of those of the same name) and adds the credentials it carries to the kept job, the rest kept, and answers the kept job's ids; getJobId answers the id of the job kept under that name (and that owner, where the kept job has one), null where none is kept; it runs no job and does no other real work.
package oracle.sysman.emSDK.job;

public class JobManager {
    /** The credentials given to each job, by the job's name. */
    private static final java.util.Map<java.lang.String, oracle.sysman.emSDK.job.model.CredentialData> JOB_CREDENTIALS = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    /** The credentials the job of that name was given, null for none. */
    static oracle.sysman.emSDK.job.model.CredentialData credentials(java.lang.String jobName) { return JOB_CREDENTIALS.get(jobName); }
    private static void keepCredentials(oracle.sysman.emSDK.job.model.Job job) { JOBS.put(job.getJobName(), job); if (job.getJobCredentials() != null) JOB_CREDENTIALS.put(job.getJobName(), job.getJobCredentials()); }
    /** The jobs submitted or edited, by name. */
    private static final java.util.Map<java.lang.String, oracle.sysman.emSDK.job.model.Job> JOBS = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    /** The job of that name as last submitted or edited, null for none. */
    static oracle.sysman.emSDK.job.model.Job job(java.lang.String jobName) { return jobName == null ? null : JOBS.get(jobName); }
    public JobManager() {}
    public void deleteJob(java.sql.Connection conn, java.lang.String windowsHostInformationJobID, boolean a2) throws java.sql.SQLException {}
    public void deleteJob(java.sql.Connection conn, java.lang.String a1, boolean a2, boolean a3) {}
    public void deleteJobExecution(java.sql.Connection a0, java.lang.String execution_id) throws java.sql.SQLException {}
    public void editJob(java.sql.Connection conn, oracle.sysman.emSDK.job.model.Job job) {
        oracle.sysman.emSDK.job.model.Job kept = job(job.getJobName());
        if (kept == null || kept == job) { keepCredentials(job); return; }
        if (job.getJobId() == null) job.setJobId(kept.getJobId());
        if (job.getExecutionId() == null) job.setExecutionId(kept.getExecutionId());
        if (job.getVariablesList() != null) for (oracle.sysman.emSDK.job.model.Variable v : job.getVariablesList()) { kept.getVariablesList().removeIf(k -> java.util.Objects.equals(k.getName(), v.getName())); kept.getVariablesList().add(v); }
        if (job.getJobCredentials() != null) for (oracle.sysman.emSDK.job.model.Target t : job.getJobCredentials().getTargets()) kept.addJobCredential((oracle.sysman.emSDK.job.model.JobTarget) t, new java.util.HashMap<>(job.getJobCredentials().getTargetCredentials((oracle.sysman.emSDK.job.model.JobTarget) t)));
        keepCredentials(kept);
    }
    public java.lang.String getJobId(java.sql.Connection a0, java.lang.String jobName, java.lang.String jobOwner, boolean a3) throws java.sql.SQLException {
        oracle.sysman.emSDK.job.model.Job kept = job(jobName);
        return kept == null || kept.getJobOwner() != null && !kept.getJobOwner().equals(jobOwner) ? null : kept.getJobId();
    }
    public oracle.sysman.emSDK.sch.Schedule getJobSchedule(java.sql.Connection m_conn, java.lang.String jobId) { return new oracle.sysman.emSDK.sch.Schedule(); }
    public oracle.sql.CLOB getLargeParameter(java.sql.Connection a0, java.lang.String a1, java.lang.String a2, java.lang.String parameterName) { return new oracle.sql.CLOB(); }
    public oracle.sql.CLOB getLargeParameterForUpdate(java.sql.Connection conn, java.lang.String a1, java.lang.String a2, java.lang.String variableName) throws java.sql.SQLException { return new oracle.sql.CLOB(); }
    public java.util.List<oracle.sysman.emSDK.job.model.StepStatus> getStepStatus(java.sql.Connection a0, java.lang.String jobExecGuid) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.job.model.Job getUserJob(java.sql.Connection repConn, java.lang.String jobId) { return new oracle.sysman.emSDK.job.model.Job(); }
    public java.util.List<oracle.sysman.emSDK.job.model.JobRun> getUserJobRuns(java.sql.Connection a0, oracle.sysman.emSDK.job.model.SearchFilter filter) { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emSDK.job.JobManager instance() { return new oracle.sysman.emSDK.job.JobManager(); }
    public java.lang.String[] scheduleJob(java.lang.Object conn, java.lang.String jobName, java.lang.String jobType, java.lang.String description, oracle.sysman.emSDK.job.dtd.Target[] targets, oracle.sysman.emSDK.job.dtd.Parameter[] params, oracle.sysman.emSDK.sch.Schedule schedule) throws java.sql.SQLException, oracle.sysman.emgc.provision.context.ProvisionContextException {
        oracle.sysman.emSDK.job.model.Job job = oracle.sysman.emSDK.job.model.Job.createForNew(jobName, jobType, description);
        job.setSchedule(schedule);
        if (targets != null) job.addTargets(targets);
        job.addVariables(params);
        submitJob((java.sql.Connection) conn, job);
        return new java.lang.String[] {job.getJobId(), job.getExecutionId()};
    }
    public void stopJob(java.sql.Connection conn, java.lang.String a1) {}
    public void stopJob(java.sql.Connection conn, java.lang.String a1, java.lang.String a2) {}
    public void stopJobExecution(java.sql.Connection conn, java.lang.String execution_id) throws java.sql.SQLException {}
    public void submitJob(java.sql.Connection m_connection, oracle.sysman.emSDK.job.model.Job myJob) throws java.sql.SQLException {
        if (myJob.getJobId() == null) myJob.setJobId(java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase());
        myJob.setExecutionId(java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase());
        keepCredentials(myJob);
    }
    public java.lang.String[] submitJob(java.sql.Connection conn, java.lang.String jobNm, java.lang.String job_typeName, java.lang.String jobdesc, oracle.sysman.emSDK.job.dtd.Target[] hwTargets, oracle.sysman.emSDK.job.dtd.Parameter[] jobParams) throws java.sql.SQLException {
        oracle.sysman.emSDK.job.model.Job job = oracle.sysman.emSDK.job.model.Job.createForNew(jobNm, job_typeName, jobdesc);
        if (hwTargets != null) job.addTargets(hwTargets);
        job.addVariables(jobParams);
        submitJob(conn, job);
        return new java.lang.String[] {job.getJobId(), job.getExecutionId()};
    }
}
