// Stand-in for a class of the project's own package gcagent.jobs (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jobs;

public class JobTaskProxy extends oracle.sysman.gcagent.dispatch.RequestActionStepProxy {
    public oracle.sysman.gcagent.jobs.JobRequestDriver m_jobRequestDriver;
    public JobTaskProxy() {}
    public JobTaskProxy(oracle.sysman.gcagent.jobs.JobRequestDriver jrd, oracle.sysman.gcagent.target.interaction.execution.JobID jobId) {}
    public void onComplete() {}
    public void onException(java.lang.RuntimeException rx) {}
    public void setKeptAlive(boolean a0) {}
}
