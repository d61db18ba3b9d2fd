// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the location it is made for and answers it (its space is not computed here: no time, no space), and does no other work.
package oracle.sysman.eml.swlib;

public class ArchiveDetails {
    private java.lang.String location;
    public ArchiveDetails() {}
    public ArchiveDetails(java.lang.String location) { this.location = location; }
    public long getFreeSpace() { return 0; }
    public java.util.Date getLastComputed() { return null; }
    public java.lang.String getLocation() { return location; }
    public long getUsedSpace() { return 0; }
    public long getUsedSpaceByDeletedEntities() { return 0; }
}
