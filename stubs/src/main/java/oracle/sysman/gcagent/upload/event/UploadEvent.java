// Stand-in for a class of the project's own package gcagent.upload.event (part 052) that is not in this source tree: it holds only the members this code uses; it keeps the upload category it is made with, and does no other work.
package oracle.sysman.gcagent.upload.event;

public class UploadEvent {
    private java.lang.String category;
    public UploadEvent() {}
    public UploadEvent(java.lang.Object a0, java.lang.Object category, oracle.sysman.gcagent.upload.UploadManager.UPLOAD_RESULT result) { this.category = category == null ? null : category.toString(); }
    public java.lang.String getCategory() { return category; }
}
