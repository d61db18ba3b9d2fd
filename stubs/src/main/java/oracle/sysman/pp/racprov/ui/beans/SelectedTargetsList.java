// Stand-in for a class of the project's own package pp.racprov.ui.beans (part 111) that is not in this source tree: it holds only the members this code uses; it keeps the host names (the keys of the selected targets) it is built with, in their order, and answers them, and does no other work.
package oracle.sysman.pp.racprov.ui.beans;

public class SelectedTargetsList {
    private final java.util.List hostNames = new java.util.ArrayList();
    public SelectedTargetsList() {}
    public SelectedTargetsList(java.util.Collection hostNames) { this.hostNames.addAll(hostNames); }
    public java.lang.Object get(int index) { return hostNames.get(index); }
    public boolean isEmpty() { return hostNames.isEmpty(); }
}
