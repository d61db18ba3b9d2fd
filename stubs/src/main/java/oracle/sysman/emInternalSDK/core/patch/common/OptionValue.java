// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the value it is made with and answers it as text; the rest does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class OptionValue {
    public OptionValue() {}
    private java.lang.Object value;
    public OptionValue(java.lang.Object value) { this.value = value; }
    public java.lang.String getValue() { return value == null ? null : value.toString(); }
    public java.lang.String toXML() { return null; }
}
