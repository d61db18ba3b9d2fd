// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the value it is built with and tells by the value's type whether it is a text, an integer (a number) or a date, and does no other work.
package oracle.sysman.emInternalSDK.core.testconsole.model.common;

public class PropertyValue {
    private final java.lang.Object value;
    public PropertyValue(java.lang.Object value) { this.value = value; }
    public java.lang.Object getDate() { return isDate() ? value : null; }
    public java.lang.Object getInt() { return isInteger() ? value : null; }
    public java.lang.String getString() { return isString() ? (java.lang.String) value : null; }
    public boolean isDate() { return value instanceof java.util.Date || value instanceof oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate; }
    public boolean isInteger() { return value instanceof java.lang.Number || value instanceof oracle.jbo.domain.Number; }
    public boolean isString() { return value instanceof java.lang.String; }
}
