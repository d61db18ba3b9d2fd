// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovm.integration.beans.repository;

public class EMRepositoryElement {
    public EMRepositoryElement() {}
    public java.lang.String getCreationTime() { return null; }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getName() { return null; }
    public long getSize() { return 0; }
    public java.lang.String getUUID() { return null; }
    public void setDescription(java.lang.String description) {}
    public void setDisplayName(java.lang.String name) {}
    public void setName(java.lang.String name) {}
    public void setSize(long a0) {}
}
