// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses keeps the values set on it by name and gives them back (one made from another shares its values), and does no other work.
package oracle.sysman.emSDK.swlib.component.properties;

public class PropertySetter {
    private final java.util.Map<java.lang.String, java.lang.Object> values;
    public PropertySetter() { values = new java.util.HashMap<>(); }
    PropertySetter(oracle.sysman.emSDK.swlib.component.properties.PropertySetter written) { values = written.values; }
    public java.lang.Object get(java.lang.String key) throws java.sql.SQLException { return values.get(key); }
    public java.lang.String getAsString(java.lang.String compPropertyName) { java.lang.Object v = values.get(compPropertyName); return v == null ? null : v.toString(); }
    public java.lang.Object getType(java.lang.String compPropertyName) { return null; }
    public void set(java.lang.String key, java.lang.Object rootPwd) { values.put(key, rootPwd); }
    public void setFromString(java.lang.String key, java.lang.Object ovfDescriptor) { values.put(key, ovfDescriptor); }
}
