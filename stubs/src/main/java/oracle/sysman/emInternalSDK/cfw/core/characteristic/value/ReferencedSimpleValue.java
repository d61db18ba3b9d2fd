// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.characteristic.value;

public class ReferencedSimpleValue {
    public ReferencedSimpleValue() {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Localizable> getLocalizedValue() { return new java.util.ArrayList<>(); }
    public java.lang.String getSingleValue() { return null; }
    public java.util.List<java.lang.String> getValue() { return new java.util.ArrayList<>(); }
    public void setPossibleValues(java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Localizable> possibleValues) {}
    public void setSingleValue(java.lang.String a0) {}
    public void setValue(java.util.List<java.lang.String> list) {}
}
