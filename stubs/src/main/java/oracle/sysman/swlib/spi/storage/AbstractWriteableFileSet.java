// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.spi.storage;

public class AbstractWriteableFileSet extends oracle.sysman.swlib.spi.storage.AbstractFileSet implements oracle.sysman.emSDK.swlib.storage.WriteableFileSet {
    public AbstractWriteableFileSet() {}
    public void addFileEntry(java.lang.Object a0, java.lang.Object a1) {}
    public void addFileEntry(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) {}
    public oracle.sysman.emSDK.swlib.storage.FileEntry getFileEntry(java.lang.String a0) { return new oracle.sysman.emSDK.swlib.storage.FileEntry(); }
}
