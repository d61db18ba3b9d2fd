// Stand-in for a class of the project's own package gcagent.upload.event (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.upload.event;

public class UploadElapsedEvent extends oracle.sysman.gcagent.upload.event.UploadEvent {
    public UploadElapsedEvent() {}
    public UploadElapsedEvent(oracle.sysman.gcagent.upload.UploadManager.UploadID uploadId, long queuedTime, long networkTime, long omsTime) {}
}
