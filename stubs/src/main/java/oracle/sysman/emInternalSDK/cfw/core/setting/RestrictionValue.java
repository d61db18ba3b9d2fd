// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.setting;

public class RestrictionValue {
    private java.lang.String value;
    private java.lang.String valueUOM;
    public RestrictionValue() {}
    public java.lang.Object getValue() { return value; }
    public java.lang.Object getValueUOM() { return valueUOM; }
    public void setValue(java.lang.String value) { this.value = value; }
    public void setValueUOM(java.lang.String valueUOM) { this.valueUOM = valueUOM; }
}
