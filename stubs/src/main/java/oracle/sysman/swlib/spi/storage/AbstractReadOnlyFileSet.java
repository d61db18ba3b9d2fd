// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.spi.storage;

public class AbstractReadOnlyFileSet extends oracle.sysman.swlib.spi.storage.AbstractFileSet implements oracle.sysman.emSDK.swlib.storage.ReadOnlyFileSet {
    public AbstractReadOnlyFileSet() {}
    public void addFileEntry(java.lang.String a0, java.lang.String a1, java.lang.Object a2, long a3, java.lang.Object a4, boolean a5) {}
}
