// Stand-in for a class of the project's own package gcagent.upload (part 052) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.upload;

public class OmsUpload {
    private java.lang.String lastErrorMsg;
    public java.lang.Object pendingStats;
    public OmsUpload(java.lang.String emdDir) {}
    public void addAutoTuneParams() {}
    public boolean anyUnsentSeverities() { return false; }
    public oracle.sysman.gcagent.upload.UploadStoreForward.ON_DEMAND_STATUS_RETURN checkEventOnDemandStatus(java.lang.String eventName, java.lang.String trackingKey, oracle.sysman.emSDK.agent.TargetID targetId) { return new oracle.sysman.gcagent.upload.UploadStoreForward.ON_DEMAND_STATUS_RETURN(); }
    public void close() {}
    public int computeStreamId(oracle.sysman.emSDK.agent.TargetID tid) { return 0; }
    public void disableUploads(oracle.sysman.gcagent.upload.UploadManager.UPLOAD_NOW_EXCEPTION a0) {}
    public float diskUsedPct() { return 0; }
    public java.util.Date getBackoffExpiry() { return null; }
    public int getFilesPendingUpload() { return 0; }
    public java.util.Date getLastAttemptedUpload() { return null; }
    public java.lang.Object getLastErrorMsg() { return lastErrorMsg; }
    public java.util.Date getLastSuccessfulUpload() { return null; }
    public java.lang.String getLastUploadBreadCrumb() { return null; }
    public java.lang.String getLastUploadMessage() { return null; }
    public java.lang.Object getLastUploadMsg() { return null; }
    public float getMBytesPendingUpload() { return 0; }
    public java.lang.Long getOldestPendingResponseSeverity() { return null; }
    public java.util.Map getSendingTSMap() { return new java.util.HashMap<>(); }
    public float getTotalMBytesSent() { return 0; }
    public oracle.sysman.gcagent.upload.UploadAvailability getUploadAvailability() { return new oracle.sysman.gcagent.upload.UploadAvailability(); }
    public java.util.List<java.lang.String> getUploadFiles() { return new java.util.ArrayList<>(); }
    public oracle.sysman.gcagent.upload.UploadStatistics.UploadPerformanceTime getUploadPerformanceTime() { return null; }
    public double getUploadRate() { return 0; }
    public long getUploadThreadTotalCpu() { return 0; }
    public oracle.sysman.gcagent.upload.UploadStatistics.WorkQueue getWorkQueue() { return null; }
    public oracle.sysman.gcagent.upload.HEALTHSTATUS healthStatus(java.io.Writer writer) { return new oracle.sysman.gcagent.upload.HEALTHSTATUS(); }
    public void init() {}
    public boolean isDiskFull() { return false; }
    public void postInbox() {}
    public void releaseMutedChannels() {}
    public void resync(oracle.sysman.gcagent.tmmain.lifecycle.ResyncManager.EventPayload payload) {}
    public oracle.sysman.gcagent.upload.UploadManager.UploadID send(java.lang.String[] serializedMessages, oracle.sysman.gcagent.upload.UploadChannel.UPLOADCHANNEL channel, java.util.List messages, oracle.sysman.emSDK.agent.TargetID tid) { return null; }
    public java.lang.String sendEventOnDemand(java.lang.String event, java.lang.String ecid, int priority, java.lang.String eventName, oracle.sysman.emSDK.agent.TargetID targetId, long ts) { return null; }
    public java.util.List<oracle.sysman.gcagent.upload.UploadManager.UploadID> sendMultiplex(java.lang.String[] serializedMessages, oracle.sysman.gcagent.upload.UploadChannel.UPLOADCHANNEL channel, java.util.List<oracle.sysman.gcagent.mbl.MblMessage> mlist, java.util.Set<oracle.sysman.emSDK.agent.TargetID> targets) { return new java.util.ArrayList<>(); }
    public java.lang.String sendOnDemand(java.util.List<oracle.sysman.gcagent.mbl.AlertMbl> bufferedAlerts, oracle.sysman.gcagent.mbl.DataCollectionMbl mbl, oracle.sysman.emSDK.agent.TargetID targetId, int timeout) { return null; }
    public void sendTargetEventOnDemand(oracle.sysman.gcagent.mbl.TargetEventMbl targetEventMbl) {}
    public void setLastErrorMsg(java.lang.String lastErrorMsg) { this.lastErrorMsg = lastErrorMsg; }
    public void startTimerTask() {}
    public void uploadBreadCrumbDump(oracle.sysman.gcagent.util.xml.XMLDump fd, oracle.sysman.gcagent.tmmain.dump.AgentDumpManager.DUMP_LEVEL lvl, boolean locking) {}
    public boolean uploadNow(int waitTime) { return false; }
    public void uploadThreadDump(oracle.sysman.gcagent.util.xml.XMLDump fd, oracle.sysman.gcagent.tmmain.dump.AgentDumpManager.DUMP_LEVEL lvl, boolean locking) {}
    public void waitForUpload(oracle.sysman.gcagent.upload.UploadManager.UploadID uploadID, int waitTime) {}
}
