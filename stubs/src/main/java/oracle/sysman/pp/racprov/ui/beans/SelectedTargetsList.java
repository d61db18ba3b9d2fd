// Stand-in for a class of the project's own package pp.racprov.ui.beans (part 111) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.racprov.ui.beans;

public class SelectedTargetsList {
    public SelectedTargetsList() {}
    public java.lang.Object get(int a0) { return null; }
    public boolean isEmpty() { return false; }
}
