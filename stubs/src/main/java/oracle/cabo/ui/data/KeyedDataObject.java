// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.data;

public class KeyedDataObject {
    public KeyedDataObject() {}
    public java.util.Enumeration keys(java.lang.Object a0) { return java.util.Collections.emptyEnumeration(); }
    public java.lang.Object selectValue(java.lang.Object a0, java.lang.Object sKey) { return null; }
}
