// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.ui.setup.application;

public class ApplicationTableRow {
    public ApplicationTableRow() {}
    public java.lang.Object getDescription() { return null; }
    public long getId() { return 0; }
    public java.lang.String getName() { return null; }
    public void setDescription(java.lang.Object a0) {}
    public void setId(int a0) {}
    public void setName(java.lang.String a0) {}
}
