// Stand-in for a class of the project's own package gcagent.jobs (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jobs;

public class AsynchronousJobTaskStatistics {
    public AsynchronousJobTaskStatistics() {}
    public int getProcessLifespan() { return 0; }
    public java.lang.Object getProcessOutputVolume() { return null; }
    public void onProcessOutputGenerated(int delta) {}
    public void setCurrentMessage(oracle.sysman.gcagent.comm.agent.http.JobReceiverProtocolClient.Request jobNotificationRequest) {}
    public void setProcesSpawnTime(long processSpawnTime) {}
    public void setProcessExitTime(long a0) {}
}
