// Stand-in for a class of the project's own package gcagent.upload (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.upload;

public class UploadDestination {
    public UploadDestination() {}
    public void close() {}
    public java.util.List<java.lang.String> getUploadFiles() { return new java.util.ArrayList<>(); }
    public void init() {}
    public void resync(oracle.sysman.gcagent.tmmain.lifecycle.ResyncManager.EventPayload payload) {}
    public void send(java.lang.String[] serializedMessages, oracle.sysman.gcagent.upload.UploadChannel.UPLOADCHANNEL channel, java.util.List messages, oracle.sysman.emSDK.agent.TargetID tid) throws oracle.sysman.gcagent.upload.UploadException {}
    public void sendEventOnDemand(java.lang.String event, java.lang.String ecid, int priority, java.lang.String eventName, oracle.sysman.emSDK.agent.TargetID targetId, long ts) throws java.io.IOException, oracle.sysman.gcagent.upload.UploadManager.uploadException {}
    public void sendMultiplex(java.lang.String[] serializedMessages, oracle.sysman.gcagent.upload.UploadChannel.UPLOADCHANNEL channel, java.util.List<oracle.sysman.gcagent.mbl.MblMessage> mlist, java.util.Set<oracle.sysman.emSDK.agent.TargetID> targets) throws oracle.sysman.gcagent.upload.UploadException {}
    public void sendOnDemand(java.util.List<oracle.sysman.gcagent.mbl.AlertMbl> bufferedAlerts, oracle.sysman.gcagent.mbl.DataCollectionMbl mbl, oracle.sysman.emSDK.agent.TargetID targetId, int timeout) throws oracle.sysman.gcagent.upload.UploadManager.uploadException {}
    public void sendTargetEventOnDemand(oracle.sysman.gcagent.mbl.TargetEventMbl targetEventMbl) throws java.io.IOException, oracle.sysman.gcagent.upload.UploadManager.uploadException {}
    public void setLastErrorMsg(java.lang.String a0) {}
    public void startTimerTask() {}
    public static class PendingName {
        public PendingName() {}
        public static oracle.sysman.gcagent.upload.UploadChannel.UPLOADCHANNEL getChannel(java.lang.String name) { return null; }
    }
}
