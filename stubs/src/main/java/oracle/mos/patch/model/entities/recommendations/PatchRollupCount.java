// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.recommendations;

public class PatchRollupCount {
    public PatchRollupCount() {}
    public PatchRollupCount(java.lang.String a0, java.lang.String a1, int a2, int a3) {}
    public java.lang.Object getDname() { return null; }
    public java.lang.Object getIname() { return null; }
    public java.lang.Object getOther() { return null; }
    public int getValue() { return 0; }
}
