// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.search.table;

public class BaseField {
    public BaseField() {}
    public java.lang.String getAsString() { return null; }
    public void setFromString(java.lang.String a0) {}
}
