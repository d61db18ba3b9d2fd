// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses keeps the file entries added to it (path, whether it is the main file, the GUID of stored content, whether given with its content type or not) by path and answers them (null for a path never added), and does no other work.
package oracle.sysman.swlib.spi.storage;

public class AbstractWriteableFileSet extends oracle.sysman.swlib.spi.storage.AbstractFileSet implements oracle.sysman.emSDK.swlib.storage.WriteableFileSet {
    private final java.util.Map<java.lang.String, oracle.sysman.emSDK.swlib.storage.FileEntry> entries = new java.util.LinkedHashMap<>();
    public AbstractWriteableFileSet() {}
    public void addFileEntry(java.lang.String fileName) { addFileEntry(fileName, null, null); }
    public void addFileEntry(java.lang.Object path, java.lang.Object mainFile) { addFileEntry((java.lang.String) path, mainFile, null); }
    public void addFileEntry(java.lang.String path, java.lang.Object mainFile, java.lang.Object guid) { entries.put(path, new oracle.sysman.emSDK.swlib.storage.FileEntry(path, java.lang.Boolean.TRUE.equals(mainFile), guid)); }
    public void addFileEntry(java.lang.String path, java.lang.String contentType, boolean mainFile) { addFileEntry(path, mainFile, null); }
    public oracle.sysman.emSDK.swlib.storage.FileEntry getFileEntry(java.lang.String path) { return entries.get(path); }
    public java.lang.Iterable<oracle.sysman.emSDK.swlib.storage.FileEntry> getFileEntries() { return new java.util.ArrayList<>(entries.values()); }
    public int getFileEntriesCount() { return entries.size(); }
}
