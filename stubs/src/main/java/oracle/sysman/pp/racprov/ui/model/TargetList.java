// Stand-in for a class of the project's own package pp.racprov.ui.model (part 111) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.racprov.ui.model;

public class TargetList {
    public TargetList() {}
    public void add(oracle.sysman.pp.racprov.ui.model.Target tgt) {}
    public void clear() {}
    public java.lang.Object get(int a0) { return null; }
}
