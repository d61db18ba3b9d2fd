// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a running procedure's runtime data: it keeps the values set on it by name.
package oracle.sysman.emSDK.core.paf;

public class RuntimeData {
    private final java.util.Map<java.lang.String, java.lang.Object> m_values = new java.util.HashMap<>();
    public RuntimeData() {}
    public java.lang.Object get(java.lang.String key) { return m_values.get(key); }
    /** The map kept under the name; an empty one where none is. */
    public oracle.sysman.emSDK.core.paf.Map getMap(java.lang.String name) {
        java.lang.Object v = m_values.get(name);
        return v instanceof oracle.sysman.emSDK.core.paf.Map ? (oracle.sysman.emSDK.core.paf.Map) v : new oracle.sysman.emSDK.core.paf.Map();
    }
    public void set(java.lang.String dbTgtRunTimeVar, java.lang.Object value) { m_values.put(dbTgtRunTimeVar, value); }
    public void setVariable(oracle.sysman.emSDK.core.paf.VariableDef aVarDef, java.lang.Object guidStr) { m_values.put(aVarDef.getName(), guidStr); }
}
