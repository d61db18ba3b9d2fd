// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its main file entry is the first of its entries marked main (null for none); the rest does no real work.
package oracle.sysman.emSDK.swlib.storage;

public interface FileSet {
    default void addFileEntry(java.lang.Object a0, java.lang.Object a1) {}
    default void addFileEntry(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) {}
    default oracle.sysman.emSDK.swlib.storage.FileEntry getFileEntry(java.lang.String a0) { return new oracle.sysman.emSDK.swlib.storage.FileEntry(); }
    default boolean canRetrieveInputStream() { return false; }
    default java.lang.Iterable<oracle.sysman.emSDK.swlib.storage.FileEntry> getFileEntries() { return new java.util.ArrayList<>(); }
    default java.lang.Object getGUID() { return null; }
    default java.io.InputStream getInputStream(java.lang.String strPath) { return null; }
    default oracle.sysman.emSDK.swlib.storage.FileEntry getMainFileEntry() {
        for (oracle.sysman.emSDK.swlib.storage.FileEntry entry : getFileEntries()) if (entry.isMainFile()) return entry;
        return null;
    }
    default oracle.sysman.emSDK.swlib.storage.StoragePluginType getStoragePluginType() { return new oracle.sysman.emSDK.swlib.storage.StoragePluginType(); }
}
