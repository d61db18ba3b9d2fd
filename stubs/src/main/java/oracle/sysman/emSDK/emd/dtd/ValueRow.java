// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the value of each column set on it (a number as its text) and gives it back by column name, and does no other work.
package oracle.sysman.emSDK.emd.dtd;

public class ValueRow {
    final java.util.Map<java.lang.String, java.lang.String> values = new java.util.HashMap<>();
    public ValueRow() {}
    public java.lang.String getValue(java.lang.String key) { return values.get(key); }
    public void setValue(java.lang.String key, float value) { values.put(key, java.lang.String.valueOf(value)); }
}
