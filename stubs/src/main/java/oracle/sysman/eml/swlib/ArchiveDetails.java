// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.swlib;

public class ArchiveDetails {
    public ArchiveDetails() {}
    public long getFreeSpace() { return 0; }
    public java.util.Date getLastComputed() { return null; }
    public java.lang.String getLocation() { return null; }
    public long getUsedSpace() { return 0; }
    public long getUsedSpaceByDeletedEntities() { return 0; }
}
