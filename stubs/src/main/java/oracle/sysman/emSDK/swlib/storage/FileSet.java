// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.storage;

public class FileSet extends oracle.sysman.emSDK.swlib.storage.WriteableFileSet {
    public FileSet() {}
    public boolean canRetrieveInputStream() { return false; }
    public java.lang.Iterable getFileEntries() { return new java.util.ArrayList<>(); }
    public java.lang.Object getGUID() { return null; }
    public java.io.InputStream getInputStream(java.lang.String strPath) { return null; }
    public oracle.sysman.emSDK.swlib.storage.FileEntry getMainFileEntry() { return new oracle.sysman.emSDK.swlib.storage.FileEntry(); }
    public oracle.sysman.emSDK.swlib.storage.StoragePluginType getStoragePluginType() { return new oracle.sysman.emSDK.swlib.storage.StoragePluginType(); }
}
