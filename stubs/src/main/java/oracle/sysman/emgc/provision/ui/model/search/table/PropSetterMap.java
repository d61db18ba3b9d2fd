// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.search.table;

public class PropSetterMap {
    public PropSetterMap() {}
    public java.lang.String getAsString(java.lang.String a0) { return null; }
    public java.lang.String[] getMapElementNames() { return new java.lang.String[0]; }
    public oracle.sysman.emgc.provision.component.properties.PropertyType getType(java.lang.String a0) { return null; }
}
