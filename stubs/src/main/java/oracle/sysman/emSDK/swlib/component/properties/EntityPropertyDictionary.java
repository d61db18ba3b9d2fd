// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component.properties;

public class EntityPropertyDictionary {
    public EntityPropertyDictionary() {}
    public java.lang.String getDescription(java.lang.String refID, java.util.Locale a1) { return null; }
    public java.lang.String getDisplayName(java.lang.String refID, java.util.Locale a1) { return null; }
    public oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType getType(java.lang.String a0) { return new oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType(); }
    public java.lang.Iterable<java.lang.String> getTypeIds() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary newDictionary() { return new oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary(); }
    public void putType(java.lang.String m_refID, oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType ept) {}
    public oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType setInitialValue(oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType ept, java.lang.Object val) { return new oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType(); }
}
