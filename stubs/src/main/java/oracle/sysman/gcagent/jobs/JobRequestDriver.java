// Stand-in for a class of the project's own package gcagent.jobs (part 052) that is not in this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.gcagent.jobs;

public class JobRequestDriver {
    private oracle.sysman.emSDK.agent.auth.TMAuthScheme authScheme;
    public JobRequestDriver() {}
    public JobRequestDriver(oracle.sysman.gcagent.jobs.JobDetails jobDetails, oracle.sysman.emSDK.agent.auth.TMAuthScheme authScheme, oracle.sysman.emSDK.agent.TargetID a2, java.lang.String a3, boolean a4, oracle.sysman.gcagent.util.jobs.JobTypes jobType, boolean a6) { this.jobDetails = jobDetails; this.authScheme = authScheme; }
    public JobRequestDriver(oracle.sysman.gcagent.jobs.JobDetails jd, oracle.sysman.emSDK.agent.auth.TMAuthScheme authScheme, oracle.sysman.emSDK.agent.TargetID targetId, java.lang.String pluginID, boolean allowUnsafe, oracle.sysman.gcagent.util.jobs.JobTypes type, boolean keepAlive, oracle.sysman.gcagent.util.jobs.ExitCodeTranslator exitCodeTranslator) { this.jobDetails = jd; this.authScheme = authScheme; }
    public void asyncStreamResults(oracle.sysman.gcagent.util.streams.BytePacketInputStream bpis, java.io.OutputStream os, java.lang.Object writer) {}
    public oracle.sysman.gcagent.target.interaction.execution.JobExecutionMgr.JobTask executeJobStep() { return new oracle.sysman.gcagent.target.interaction.execution.JobExecutionMgr.JobTask(); }
    public static oracle.sysman.gcagent.jobs.JobResult getAbortJobResult() { return new oracle.sysman.gcagent.jobs.JobResult(); }
    public java.lang.Object getAuthScheme() { return authScheme; }
    private oracle.sysman.gcagent.jobs.JobDetails jobDetails = new oracle.sysman.gcagent.jobs.JobDetails();
    public oracle.sysman.gcagent.jobs.JobDetails getJobDetails() { return jobDetails; }
    public oracle.sysman.gcagent.jobs.JobThreads getJobThreads() { return new oracle.sysman.gcagent.jobs.JobThreads(); }
    public boolean isAbortedByClient() { return false; }
    public void setJobID(java.lang.Object a0) {}
    public oracle.sysman.gcagent.jobs.JobResult syncNonStreamResults(java.lang.String input) { return new oracle.sysman.gcagent.jobs.JobResult(); }
    public void syncStreamResults(oracle.sysman.gcagent.util.streams.BytePacketInputStream bpis, java.io.OutputStream os, oracle.sysman.gcagent.common.streams.PacketWriter<oracle.sysman.gcagent.jobs.JobTaskExitPacket> a2) {}
}
