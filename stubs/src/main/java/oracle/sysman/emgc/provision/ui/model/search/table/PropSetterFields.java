// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.search.table;

public class PropSetterFields {
    public PropSetterFields() {}
    public java.lang.Object get(java.lang.Object a0) { return null; }
}
