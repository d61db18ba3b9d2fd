// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 064) that is not in this source tree: it holds only the members this code uses; it keeps the lists it hands out (live, as 064's JAXB classes keep theirs) and does no other work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class FileListType {
    public FileListType() {}
    private final java.util.List backupFiles = new java.util.ArrayList<>();
    public java.util.List getBackupFiles() { return backupFiles; }
}
