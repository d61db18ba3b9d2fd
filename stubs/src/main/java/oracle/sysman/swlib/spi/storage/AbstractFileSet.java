// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.spi.storage;

public class AbstractFileSet implements oracle.sysman.emSDK.swlib.storage.FileSet {
    public AbstractFileSet() {}
    public int getFileEntriesCount() { return 0; }
}
