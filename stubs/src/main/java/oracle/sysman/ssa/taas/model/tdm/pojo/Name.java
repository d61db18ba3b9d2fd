// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.tdm.pojo;

public class Name {
    public Name() {}
    public int indexOf(java.lang.String name) { return 0; }
}
