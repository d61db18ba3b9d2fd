// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values, variables (given as an array or a list) and targets set on it and gives the values and variables back (a variable by its name, a credential added per target and name in the job's credentials), a new job (created or constructed) its name, type and description, an existing one its name and owner, and does no other work.
package oracle.sysman.emSDK.job.model;

public class Job {
    private java.lang.String jobName;
    private java.lang.String jobOwner;
    private java.lang.String description;
    private java.lang.String executionId;
    private java.lang.String jobId;
    private java.lang.String m_jobTargetType;
    private java.lang.String jobType;
    private java.lang.Object m_name;
    private oracle.sysman.emSDK.sch.Schedule schedule = new oracle.sysman.emSDK.sch.Schedule();
    private java.lang.String targetType;
    private java.lang.Object variablesList = new java.util.ArrayList<>();
    private oracle.sysman.emSDK.job.model.CredentialData jobCredentials;
    private final java.util.List<java.lang.Object> targets = new java.util.ArrayList<>();
    public Job() {}
    public Job(java.lang.String jobName, java.lang.Object jobType, java.lang.String description) { this.jobName = jobName; this.jobType = jobType == null ? null : jobType.toString(); this.description = description; }
    public Job(java.lang.String jobName, java.lang.String jobType, java.lang.String m_sJobDescription, boolean a3) throws java.sql.SQLException { this(jobName, jobType, m_sJobDescription); }
    public void addJobCredential(oracle.sysman.emSDK.job.model.JobTarget target, java.util.HashMap<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference> credentials) {
        for (java.util.Map.Entry<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference> e : credentials.entrySet()) addJobCredential(target, e.getKey(), e.getValue());
    }
    public void addJobCredential(oracle.sysman.emSDK.job.model.JobTarget target, java.lang.Object a1, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference refOracleUserSSH) {
        if (jobCredentials == null) jobCredentials = new oracle.sysman.emSDK.job.model.CredentialData();
        jobCredentials.addCredential(target, (java.lang.String) a1, refOracleUserSSH);
    }
    public void addJobCredentials(oracle.sysman.emSDK.job.model.CredentialData hostCredData) { this.jobCredentials = hostCredData; }
    public void addTarget(oracle.sysman.emSDK.job.model.JobTarget lJobTarget) { targets.add(lJobTarget); }
    public void addTarget(oracle.sysman.emSDK.job.model.Target target) { targets.add(target); }
    public void addTargets(java.lang.Object targets) { this.targets.addAll(targets instanceof java.util.Collection ? (java.util.Collection<?>) targets : java.util.Arrays.asList((java.lang.Object[]) targets)); }
    public void addVariable(oracle.sysman.emSDK.job.model.JobVariable varHost) { getVariablesList().add(varHost); }
    public void addVariables(java.lang.Object variables) {
        if (variables instanceof oracle.sysman.emSDK.job.model.Variable[]) getVariablesList().addAll(java.util.Arrays.asList((oracle.sysman.emSDK.job.model.Variable[]) variables));
        else if (variables instanceof java.util.List) getVariablesList().addAll((java.util.List<oracle.sysman.emSDK.job.model.Variable>) variables);
    }
    /** The job of that name and owner. */
    public static oracle.sysman.emSDK.job.model.Job createForExisting(java.lang.String name, java.lang.String owner) {
        oracle.sysman.emSDK.job.model.Job job = new oracle.sysman.emSDK.job.model.Job();
        job.jobName = name;
        job.jobOwner = owner;
        return job;
    }
    /** A new job of that name, type and description. */
    public static oracle.sysman.emSDK.job.model.Job createForNew(java.lang.String jobName, java.lang.Object jobType, java.lang.Object description) {
        oracle.sysman.emSDK.job.model.Job job = new oracle.sysman.emSDK.job.model.Job();
        job.jobName = jobName;
        job.jobType = jobType == null ? null : jobType.toString();
        job.description = description == null ? null : description.toString();
        return job;
    }
    public java.lang.String getDescription() { return description; }
    public java.lang.String getExecutionId() { return executionId; }
    public oracle.sysman.emSDK.job.model.CredentialData getJobCredentials() { return jobCredentials; }
    public java.lang.String getJobId() { return jobId; }
    public java.lang.String getJobName() { return jobName; }
    public java.lang.String getJobOwner() { return jobOwner; }
    public java.lang.String getJobTargetType() { return m_jobTargetType; }
    public java.lang.String getJobType() { return jobType; }
    public java.lang.Object getName() { return m_name; }
    public oracle.sysman.emSDK.sch.Schedule getSchedule() { return schedule; }
    public java.lang.String getTargetType() { return targetType; }
    public oracle.sysman.emSDK.job.model.Variable getVariable(java.lang.String name) {
        for (oracle.sysman.emSDK.job.model.Variable v : getVariablesList()) if (name.equals(v.getName())) return v;
        return null;
    }
    public java.util.List<oracle.sysman.emSDK.job.model.Variable> getVariablesList() { return (java.util.List<oracle.sysman.emSDK.job.model.Variable>) variablesList; }
    public void grantAccess(java.lang.String a0, oracle.sysman.emSDK.job.model.JobPrivilege a1) {}
    public java.lang.Object isLibrary() { return null; }
    public void setAccessGrants(java.util.Map<java.lang.String, oracle.sysman.emSDK.job.model.JobPrivilege> a0) {}
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setExecutionId(java.lang.String executionId) { this.executionId = executionId; }
    public void setIsLibrary(java.lang.Object a0) {}
    public void setJobId(java.lang.String jobId) { this.jobId = jobId; }
    public void setJobTargetType(java.lang.String dbTargetType) { this.m_jobTargetType = dbTargetType; }
    public void setJobType(java.lang.String jobType) { this.jobType = jobType; }
    public void setName(java.lang.Object requestName) { this.m_name = requestName; }
    public void setNotifyOptions(oracle.sysman.emSDK.job.model.NotifyOptions m_notifyOptions) {}
    public void setNotifyStates(java.util.HashSet a0) {}
    public void setRunAsIdentity(java.lang.String a0) {}
    public void setSchedule(oracle.sysman.emSDK.sch.Schedule sch) { this.schedule = sch; }
    public void setSystemJobType(java.lang.Object a0) {}
    public void setTargetType(java.lang.String jobTargetType) { this.targetType = jobTargetType; }
    public void setTargets(oracle.sysman.emSDK.job.model.Target[] a0) { targets.clear(); addTargets(a0); }
    public void setVariablesList(java.lang.Object variablesList) { this.variablesList = variablesList; }
    public static class SystemJobType {
        public static final java.lang.Object RETRY = null;
        public SystemJobType() {}
    }
}
