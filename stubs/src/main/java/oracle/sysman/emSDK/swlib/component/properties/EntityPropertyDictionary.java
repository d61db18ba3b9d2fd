// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses keeps the entity property types put in it by id and gives them back (and their ids, in the order put), and does no other work.
package oracle.sysman.emSDK.swlib.component.properties;

public class EntityPropertyDictionary {
    private final java.util.Map<java.lang.String, oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType> types = new java.util.LinkedHashMap<>();
    public EntityPropertyDictionary() {}
    public java.lang.String getDescription(java.lang.String refID, java.util.Locale a1) { return null; }
    public java.lang.String getDisplayName(java.lang.String refID, java.util.Locale a1) { return null; }
    public oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType getType(java.lang.String key) { oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType t = types.get(key); return t != null ? t : new oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType(); }
    public java.lang.Iterable<java.lang.String> getTypeIds() { return new java.util.ArrayList<>(types.keySet()); }
    public oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary newDictionary() { return new oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary(); }
    public void putType(java.lang.String m_refID, oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType ept) { types.put(m_refID, ept); }
    public oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType setInitialValue(oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType ept, java.lang.Object val) { return new oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType(val); }
}
