// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses keeps the path, main-file flag and GUID (and content, or source path, size and storage location, where given; a blank location without one) it is made with and the content stored in it (setContent), answers that content as its input stream (null without one), and answers the path's last name as its file name, and does no other work.
package oracle.sysman.emSDK.swlib.storage;

public class FileEntry extends oracle.sysman.swlib.spi.storage.AbstractFileEntry {
    private java.lang.String path;
    private boolean mainFile;
    private java.lang.Object guid;
    private byte[] content;
    private java.lang.String srcPath;
    private long size;
    private oracle.sysman.emSDK.swlib.storage.StorageLocation location = new oracle.sysman.emSDK.swlib.storage.StorageLocation();
    public FileEntry() {}
    public FileEntry(java.lang.String path, boolean mainFile, java.lang.Object guid) { this.path = path; this.mainFile = mainFile; this.guid = guid; }
    public FileEntry(java.lang.String path, boolean mainFile, java.lang.Object guid, byte[] content) { this(path, mainFile, guid); this.content = content; }
    public FileEntry(java.lang.String path, boolean mainFile, java.lang.Object guid, java.lang.String srcPath, long size, oracle.sysman.emSDK.swlib.storage.StorageLocation location) { this(path, mainFile, guid); this.srcPath = srcPath; this.size = size; this.location = location; }
    public java.lang.String getContentType() { return null; }
    public byte[] getDigest() { return new byte[0]; }
    public java.lang.String getFileName() { return path == null ? null : path.substring(path.lastIndexOf('/') + 1); }
    public java.lang.Object getGUID() { return guid; }
    public java.io.InputStream getInputStream() { return content == null ? null : new java.io.ByteArrayInputStream(content); }
    public java.lang.String getPath() { return path; }
    public java.lang.String getRelativeSrcPath() { return srcPath; }
    public long getSize() { return size; }
    public java.lang.String getSrcPath() { return srcPath; }
    public oracle.sysman.emSDK.swlib.storage.FileEntryStatusType getStatus() { return new oracle.sysman.emSDK.swlib.storage.FileEntryStatusType(); }
    public oracle.sysman.emSDK.swlib.storage.StorageLocation getStorageLocation() { return location; }
    public boolean isMainFile() { return mainFile; }
    public void setContent(byte[] content) { this.content = content; }
}
