// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.storage;

public interface WriteableFileSet extends oracle.sysman.emSDK.swlib.storage.FileSet {
    default void addFileEntry(java.lang.String fileName) {}
    default void addFileEntry(java.lang.String path, java.lang.String contentType, boolean mainFile) {}
}
