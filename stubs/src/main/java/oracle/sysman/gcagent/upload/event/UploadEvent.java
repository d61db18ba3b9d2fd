// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.upload.event;

public class UploadEvent {
    public UploadEvent() {}
    public UploadEvent(java.lang.Object a0, java.lang.Object a1, oracle.sysman.gcagent.upload.UploadManager.UPLOAD_RESULT result) {}
    public java.lang.String getCategory() { return null; }
}
