// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.storage;

public class WriteableFileSet extends oracle.sysman.swlib.spi.storage.AbstractFileSet {
    public WriteableFileSet() {}
    public void addFileEntry(java.lang.String fileName) {}
}
