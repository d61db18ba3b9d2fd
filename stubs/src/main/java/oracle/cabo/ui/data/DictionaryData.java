// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values put in it by key and hands them back (selectValue, keys).
package oracle.cabo.ui.data;

public class DictionaryData extends oracle.cabo.ui.data.KeyedDataObject implements oracle.cabo.ui.data.DataObject {
    private final java.util.Map<java.lang.Object, java.lang.Object> m_values = new java.util.LinkedHashMap<>();
    public DictionaryData() {}
    public void put(java.lang.Object key, java.lang.Object value) { m_values.put(key, value); }
    public void updateValue(java.lang.Object a0, java.lang.Object key, java.lang.Object value) { m_values.put(key, value); }
    public DictionaryData(java.lang.String key, java.lang.String value) { put(key, value); }
    public java.util.Enumeration keys(java.lang.Object a0) { return java.util.Collections.enumeration(m_values.keySet()); }
    public java.lang.Object selectValue(java.lang.Object a0, java.lang.Object sKey) { return m_values.get(sKey); }
    public java.lang.Object selectValue(oracle.cabo.ui.RenderingContext rc, java.lang.Object key) { return m_values.get(key); }
}
