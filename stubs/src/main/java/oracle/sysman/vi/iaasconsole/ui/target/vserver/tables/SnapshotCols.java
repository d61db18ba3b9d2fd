// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.iaasconsole.ui.target.vserver.tables;

public class SnapshotCols {
    public SnapshotCols() {}
    public java.lang.String getName() { return null; }
    public void setMachineImage(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setState(java.lang.String a0) {}
}
