// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.setting;

public class RestrictionValue {
    public RestrictionValue() {}
    public java.lang.Object getValue() { return null; }
    public java.lang.Object getValueUOM() { return null; }
    public void setValue(java.lang.String a0) {}
    public void setValueUOM(java.lang.String a0) {}
}
