// Stand-in for a class of the project's own package gcagent.jobs (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jobs;

public class JobReceiverNotification {
    public int m_nextDelayInterval;
    public JobReceiverNotification(java.lang.String a0, java.net.URL m_jobReceiverUrl, oracle.sysman.gcagent.common.Holder<oracle.sysman.gcagent.jobs.JobReceiverConnection> jobReceiverConnection, oracle.sysman.gcagent.comm.agent.http.JobReceiverProtocolClient.Request jobNotificationRequest, oracle.sysman.gcagent.jobs.AsynchronousJobTaskStatistics m_jobTaskStats) {}
    public void disconnectFromJobReceiver() {}
    public java.lang.Object getStepDetails() { return null; }
    public boolean isNotified() { return false; }
}
