// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; one the storage manager makes keeps its storage type and location and the file entries added to it by path (path, source path, length, whether it is the main file and this set's location; given by path and source, or an entry of another file set with its GUID, source path, length and location) and answers them (null for a path never added); the rest does no real work.
package oracle.sysman.swlib.spi.storage;

public class AbstractReadOnlyFileSet extends oracle.sysman.swlib.spi.storage.AbstractFileSet implements oracle.sysman.emSDK.swlib.storage.ReadOnlyFileSet {
    private oracle.sysman.emSDK.swlib.storage.StoragePluginType type = new oracle.sysman.emSDK.swlib.storage.StoragePluginType();
    private java.lang.String location;
    private final java.util.Map<java.lang.String, oracle.sysman.emSDK.swlib.storage.FileEntry> entries = new java.util.LinkedHashMap<>();
    public AbstractReadOnlyFileSet() {}
    public AbstractReadOnlyFileSet(oracle.sysman.emSDK.swlib.storage.StoragePluginType type, java.lang.String location) { this.type = type; this.location = location; }
    public void addFileEntry(java.lang.String path, java.lang.String srcPath, java.lang.String contentType, boolean mainFile) { addFileEntry(path, srcPath, contentType, 0L, null, mainFile); }
    public oracle.sysman.emSDK.swlib.storage.FileEntry getFileEntry(java.lang.String path) { return entries.get(path); }
    public java.lang.Iterable<oracle.sysman.emSDK.swlib.storage.FileEntry> getFileEntries() { return new java.util.ArrayList<>(entries.values()); }
    public int getFileEntriesCount() { return entries.size(); }
    public oracle.sysman.emSDK.swlib.storage.StoragePluginType getStoragePluginType() { return type; }
    public void addFileEntry(java.lang.String path, java.lang.String srcPath, java.lang.Object a2, long length, java.lang.Object a4, boolean mainFile) { entries.put(path, new oracle.sysman.emSDK.swlib.storage.FileEntry(path, mainFile, null, srcPath, length, new oracle.sysman.emSDK.swlib.storage.StorageLocation(location))); }
    /** An entry of another file set (its path, GUID, source path, length and location) kept here, marked main or not. */
    public void addFileEntry(java.lang.Object mainFile, java.lang.Object entry) {
        oracle.sysman.emSDK.swlib.storage.FileEntry kept = (oracle.sysman.emSDK.swlib.storage.FileEntry) entry;
        entries.put(kept.getPath(), new oracle.sysman.emSDK.swlib.storage.FileEntry(kept.getPath(), java.lang.Boolean.TRUE.equals(mainFile), kept.getGUID(), kept.getSrcPath(), kept.getSize(), kept.getStorageLocation()));
    }
}
