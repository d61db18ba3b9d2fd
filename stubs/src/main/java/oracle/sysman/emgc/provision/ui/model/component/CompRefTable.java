// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.component;

public class CompRefTable {
    public CompRefTable() {}
    public void refreshResultSet(java.lang.String newName, oracle.sysman.emgc.provision.component.ReferenceState[] refs) {}
}
