// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.storage;

public class FileEntry extends oracle.sysman.swlib.spi.storage.AbstractFileEntry {
    public FileEntry() {}
    public java.lang.String getContentType() { return null; }
    public byte[] getDigest() { return new byte[0]; }
    public java.lang.String getFileName() { return null; }
    public java.lang.Object getGUID() { return null; }
    public java.io.InputStream getInputStream() { return null; }
    public java.lang.String getPath() { return null; }
    public java.lang.String getRelativeSrcPath() { return null; }
    public long getSize() { return 0L; }
    public java.lang.String getSrcPath() { return null; }
    public oracle.sysman.emSDK.swlib.storage.FileEntryStatusType getStatus() { return new oracle.sysman.emSDK.swlib.storage.FileEntryStatusType(); }
    public oracle.sysman.emSDK.swlib.storage.StorageLocation getStorageLocation() { return new oracle.sysman.emSDK.swlib.storage.StorageLocation(); }
    public boolean isMainFile() { return false; }
}
