// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.model.swb;

public class HeapDumpFileInfo {
    public HeapDumpFileInfo() {}
    public HeapDumpFileInfo(java.lang.String filename, java.lang.String parentPath) {}
    public java.lang.String getDirectory() { return null; }
    public java.lang.String getFileName() { return null; }
}
