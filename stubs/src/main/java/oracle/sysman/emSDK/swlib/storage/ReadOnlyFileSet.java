// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.storage;

public interface ReadOnlyFileSet extends oracle.sysman.emSDK.swlib.storage.FileSet {
    default void addFileEntry(java.lang.String a0, java.lang.String a1, java.lang.String a2, boolean a3) {}
}
