// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a value holder that keeps what it is given.
package oracle.mos.patch.model.entities.recommendations;

public class PatchRollupCount {
    public PatchRollupCount() {}
    private java.lang.String iname, dname;
    private int value, other;
    public PatchRollupCount(java.lang.String iname, java.lang.String dname, int value, int other) { this.iname = iname; this.dname = dname; this.value = value; this.other = other; }
    public java.lang.Object getDname() { return dname; }
    public java.lang.Object getIname() { return iname; }
    public java.lang.Object getOther() { return other; }
    public int getValue() { return value; }
}
