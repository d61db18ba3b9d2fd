// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.gcagent.common;

public class FileStats {
    private java.lang.String fileName;
    private boolean directory;
    private long lastModified;
    public FileStats() {}
    public FileStats(java.lang.String fileName, java.lang.String a1, boolean directory, long lastModified, long a4, java.lang.String a5, java.lang.String a6) { this.fileName = fileName; this.directory = directory; this.lastModified = lastModified; }
    public java.lang.String getFileName() { return fileName; }
    public java.lang.Object getLastModified() { return lastModified; }
    public boolean isDirectory() { return directory; }
}
