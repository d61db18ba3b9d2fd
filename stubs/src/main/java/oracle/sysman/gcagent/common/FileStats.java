// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common;

public class FileStats {
    public FileStats() {}
    public FileStats(java.lang.String fileName, java.lang.String a1, boolean a2, long a3, long a4, java.lang.String a5, java.lang.String a6) {}
    public java.lang.Object getLastModified() { return null; }
    public boolean isDirectory() { return false; }
}
