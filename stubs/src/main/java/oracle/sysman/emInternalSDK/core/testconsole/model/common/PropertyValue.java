// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.testconsole.model.common;

public class PropertyValue {
    public PropertyValue() {}
    public PropertyValue(java.lang.Object a0) {}
    public java.lang.Object getDate() { return null; }
    public java.lang.Object getInt() { return null; }
    public java.lang.String getString() { return null; }
    public boolean isDate() { return false; }
    public boolean isInteger() { return false; }
    public boolean isString() { return false; }
}
