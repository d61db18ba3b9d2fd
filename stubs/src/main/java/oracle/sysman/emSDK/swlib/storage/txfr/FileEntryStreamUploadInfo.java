// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the path, size, content and content type of the file it is made for (see FileTransferManager) and answers the size, and does no other work.
package oracle.sysman.emSDK.swlib.storage.txfr;

public class FileEntryStreamUploadInfo {
    java.lang.String path;
    float size;
    byte[] content;
    java.lang.String contentType;
    public FileEntryStreamUploadInfo() {}
    public float getSize() { return size; }
    /** The content uploaded, for the component manager. */
    public byte[] getContent() { return content; }
}
