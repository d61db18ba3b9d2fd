// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses keeps the property types put in it by purpose and name and gives them back (null for a name never put), and does no other work.
package oracle.sysman.emSDK.swlib.component.properties;

public class PropertyDictionary {
    private final java.util.Map<java.lang.Object, java.util.Map<java.lang.String, oracle.sysman.emSDK.swlib.component.properties.PropertyType>> types = new java.util.HashMap<>();
    public PropertyDictionary() {}
    public oracle.sysman.emSDK.swlib.component.properties.PropertyType declareConstrainedType(oracle.sysman.emSDK.swlib.component.properties.PropertyType ptype, oracle.sysman.emSDK.swlib.component.properties.ConstraintConfig[] a1) { return new oracle.sysman.emSDK.swlib.component.properties.PropertyType(); }
    public java.lang.String getDescription(java.lang.String id, java.util.Locale a1) { return null; }
    public java.lang.String getDisplayName(java.lang.String id, java.util.Locale a1) { return null; }
    public oracle.sysman.emSDK.swlib.component.properties.PropertyType getType(java.lang.String ptypeStr) { return new oracle.sysman.emSDK.swlib.component.properties.PropertyType(); }
    public oracle.sysman.emSDK.swlib.component.properties.PropertyType getType(java.lang.String id, oracle.sysman.emSDK.swlib.component.properties.PropertyPurposeType purpose) { return types.getOrDefault(purpose, java.util.Collections.emptyMap()).get(id); }
    public java.lang.String[] getTypeIds(oracle.sysman.emSDK.swlib.component.properties.PropertyPurposeType purpose) { return types.getOrDefault(purpose, java.util.Collections.emptyMap()).keySet().toArray(new java.lang.String[0]); }
    public oracle.sysman.emSDK.swlib.component.properties.PropertySetter newProperties() { return new oracle.sysman.emSDK.swlib.component.properties.PropertySetter(); }
    public void putType(java.lang.String m_propName, java.lang.Object a1, java.lang.Object a2, java.lang.String a3, java.lang.Object a4, java.lang.Object a5, java.lang.String m_propDesc, oracle.sysman.emSDK.swlib.component.properties.PropertyType ptype, oracle.sysman.emSDK.swlib.component.properties.PropertyPurposeType m_selAccessType) { types.computeIfAbsent(m_selAccessType, p -> new java.util.LinkedHashMap<>()).put(m_propName, ptype); }
    public void removeType(java.lang.String id, oracle.sysman.emSDK.swlib.component.properties.PropertyPurposeType purpose) { types.getOrDefault(purpose, new java.util.HashMap<>()).remove(id); }
    public oracle.sysman.emSDK.swlib.component.properties.PropertyType setInitialValue(oracle.sysman.emSDK.swlib.component.properties.PropertyType ptype, java.lang.String m_booleanVal) { return new oracle.sysman.emSDK.swlib.component.properties.PropertyType(); }
}
