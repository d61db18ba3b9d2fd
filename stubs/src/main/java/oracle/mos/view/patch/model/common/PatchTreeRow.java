// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.view.patch.model.common;

public class PatchTreeRow {
    public PatchTreeRow() {}
    public java.lang.Boolean getContainer() { return null; }
    public java.lang.Object getPatchTreeRow() { return null; }
}
