// Stand-in for a class of the project's own package emgc.provision.ui.model.search.table (part 027) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; it builds one field per element of the property set it is made with, holding that element's value (the fields 027's AdapterMapDataObject and UserListMapDataObject read and set), and keeps them; it does no other work.
package oracle.sysman.emgc.provision.ui.model.search.table;

public class MapDataObject extends oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem {
    private oracle.sysman.emgc.provision.util.MessageLocalizer localizer = new oracle.sysman.emgc.provision.util.MessageLocalizer();
    private int index;
    public MapDataObject() {}
    private oracle.sysman.emgc.provision.component.properties.PropertySetter propSetterMap;
    private java.util.Map propSetterFields = new java.util.HashMap();
    public MapDataObject(oracle.sysman.emgc.provision.ui.model.search.table.MapDataObject other) { this.propSetterMap = other.propSetterMap; this.localizer = other.localizer; this.index = other.index; this.propSetterFields = other.propSetterFields; }
    public MapDataObject(oracle.sysman.emgc.provision.component.properties.PropertySetter map, oracle.sysman.emgc.provision.util.MessageLocalizer localizer) throws oracle.sysman.emgc.provision.util.LocalizedException {
        this.propSetterMap = map; this.localizer = localizer;
        for (java.lang.String name : map.getMapElementNames()) {
            oracle.sysman.emgc.provision.ui.model.search.table.BaseField field = new oracle.sysman.emgc.provision.ui.model.search.table.BaseField();
            field.setFromString(map.getAsString(name));
            propSetterFields.put(name, field);
        }
    }
    public MapDataObject(oracle.sysman.emgc.provision.component.properties.PropertySetter map, oracle.sysman.emgc.provision.util.MessageLocalizer localizer, java.util.List a2) throws oracle.sysman.emgc.provision.util.LocalizedException { this(map, localizer); }
    public void assertValidFormValues() throws oracle.sysman.emgc.provision.util.LocalizedException {}
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object clone() { return null; }
    public int getIndex() { return index; }
    public oracle.sysman.emgc.provision.util.MessageLocalizer getLocalizer() { return localizer; }
    public java.lang.Object getMapData() { return null; }
    public java.util.Map getPropSetterFields() { return propSetterFields; }
    public oracle.sysman.emgc.provision.component.properties.PropertySetter getPropSetterMap() { return propSetterMap; }

    public java.lang.Object selectValue(oracle.cabo.ui.RenderingContext rc, java.lang.Object key) { return null; }
    public void setIndex(int i) { this.index = i; }
    public void setParameter(java.lang.String name, java.lang.String value) throws oracle.sysman.emgc.provision.util.LocalizedException {}
}
