// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class FileSet {
    public FileSet() {}
    public java.lang.Iterable<oracle.sysman.emSDK.swlib.storage.FileEntry> getFileEntries() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.swlib.storage.FileEntry getFileEntry(java.lang.String a0) { return new oracle.sysman.emSDK.swlib.storage.FileEntry(); }
    public oracle.sysman.emSDK.swlib.storage.FileEntry getMainFileEntry() { return new oracle.sysman.emSDK.swlib.storage.FileEntry(); }
    public oracle.sysman.emSDK.swlib.storage.StoragePluginType getStoragePluginType() { return new oracle.sysman.emSDK.swlib.storage.StoragePluginType(); }
}
