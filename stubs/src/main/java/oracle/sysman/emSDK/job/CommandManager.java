// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getCredentialReference answers the credential reference its job (getJobName) was given for that target (name and type) and credential usage when submitted or edited through JobManager, null where it was given none; getVariable answers the variable of that name its job was submitted or edited with (null where it has none), getJobId and getExecutionId that job's ids (null for none); the rest does no real work.
package oracle.sysman.emSDK.job;

public class CommandManager {
    public CommandManager() {}
    public void addJobParams(java.lang.Object params) throws java.sql.SQLException {}
    public void addJobParams(java.sql.Connection a0, oracle.sysman.emSDK.job.dtd.Parameter[] newParams) {}
    public int executeRemoteCommand(java.lang.String a0, java.lang.String[] args, java.lang.String targetNameParam, java.lang.String a3, java.lang.String usernameParam, java.lang.String passwordParam, java.lang.String a6, java.lang.String[] output) { return 0; }
    public java.sql.Connection getConnection() throws java.sql.SQLException { return null; }
    public java.sql.Connection getContextConnection() throws java.sql.SQLException { return null; }
    /** The credential reference the job was given for that target and usage, null for none. */
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredentialReference(java.lang.String appCredKey, oracle.sysman.emSDK.job.model.Target t) throws java.sql.SQLException {
        oracle.sysman.emSDK.job.model.CredentialData given = JobManager.credentials(getJobName());
        if (given != null) for (oracle.sysman.emSDK.job.model.Target kept : given.getTargets())
            if (java.util.Objects.equals(kept.getName(), t.getName()) && java.util.Objects.equals(kept.getType(), t.getType())) return given.getTargetCredentials((oracle.sysman.emSDK.job.model.JobTarget) kept).get(appCredKey);
        return null;
    }
    public java.io.Writer getErrorWriter(java.sql.Connection conn) throws java.sql.SQLException { return null; }
    /** The execution id of its job (getJobName) as submitted or edited through JobManager, null for none. */
    public java.lang.String getExecutionId() { oracle.sysman.emSDK.job.model.Job job = JobManager.job(getJobName()); return job == null ? null : job.getExecutionId(); }
    public java.io.InputStream getFile(java.lang.String targetNameParam, java.lang.String targetTypeParam, java.lang.String targetFileNameParam, java.lang.String usernameParam, java.lang.String passwordParam) throws java.io.IOException { return null; }
    /** The job id of its job (getJobName) as submitted or edited through JobManager, null for none. */
    public java.lang.String getJobId() { oracle.sysman.emSDK.job.model.Job job = JobManager.job(getJobName()); return job == null ? null : job.getJobId(); }
    public java.lang.String getJobName() { return null; }
    public java.lang.String getJobOwner() { return null; }
    public java.sql.Connection getJobOwnerConnection() throws java.sql.SQLException { return null; }
    public java.lang.Object getJobType() { return null; }
    public java.io.Writer getOutputWriter(java.sql.Connection lCon) throws java.io.IOException, java.sql.SQLException { return null; }
    public oracle.sysman.emSDK.emd.comm.PDPRuntime getPdpRuntime(java.lang.String pdpUser) { return new oracle.sysman.emSDK.emd.comm.PDPRuntime(); }
    public long getStepId() { return 0; }
    public oracle.sysman.emSDK.util.logging.Logger getUserLogger() { return new oracle.sysman.emSDK.util.logging.Logger(); }
    /** The variable of that name its job was submitted or edited with (null where it has none; an empty variable for a job not submitted here). */
    public oracle.sysman.emSDK.job.model.Variable getVariable(java.lang.String paramName) throws java.sql.SQLException {
        oracle.sysman.emSDK.job.model.Job job = JobManager.job(getJobName());
        return job == null ? new oracle.sysman.emSDK.job.model.Variable() : job.getVariable(paramName);
    }
    public int[] handleCommException(oracle.sysman.emSDK.emd.comm.CommException e) { return new int[0]; }
    public int[] handleIOException(java.io.IOException e) { return new int[0]; }
    public int[] handleRemoteOperationException(oracle.sysman.emSDK.emd.comm.RemoteOperationException e) { return new int[0]; }
    public int putFile(java.lang.String targetName, java.lang.String targetType, java.io.InputStream output, int a3, java.lang.String tempDHCPFile, java.lang.String username, java.lang.String password) throws java.io.IOException { return 0; }
    public void setStepTargets(oracle.sysman.emSDK.job.dtd.Target[] a0) {}
    public void writeOutput(java.lang.String outputString) throws java.sql.SQLException {}
    public void writeOutput(java.sql.Connection conn, java.lang.String a1) throws java.sql.SQLException {}
}
