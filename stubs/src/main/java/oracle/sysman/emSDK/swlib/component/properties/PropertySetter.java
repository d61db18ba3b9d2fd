// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component.properties;

public class PropertySetter {
    public PropertySetter() {}
    public java.lang.Object get(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.lang.String getAsString(java.lang.String compPropertyName) { return null; }
    public java.lang.Object getType(java.lang.String compPropertyName) { return null; }
    public void set(java.lang.String a0, java.lang.Object rootPwd) {}
    public void setFromString(java.lang.String a0, java.lang.Object ovfDescriptor) {}
}
