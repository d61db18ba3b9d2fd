// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; one a component state is given keeps its name and content (as a library file entry), size, content type and hidden flag and gives them back, and does no other work.
package oracle.sysman.emSDK.swlib.component;

public class Attachment {
    private oracle.sysman.emSDK.swlib.storage.FileEntry file = new oracle.sysman.emSDK.swlib.storage.FileEntry();
    private long size;
    private java.lang.String contentType;
    private boolean hidden;
    public Attachment() {}
    Attachment(java.lang.String name, byte[] content, long size, java.lang.String contentType, boolean hidden) { this.file = new oracle.sysman.emSDK.swlib.storage.FileEntry(name, false, null, content); this.size = size; this.contentType = contentType; this.hidden = hidden; }
    public java.lang.String getContentType() { return contentType; }
    public java.lang.String getFileName() { return file.getFileName(); }
    public java.io.InputStream getInputStream() { return file.getInputStream(); }
    public long getSize() { return size; }
    public boolean isHidden() { return hidden; }
}
