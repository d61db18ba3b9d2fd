// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.characteristic.instance;

public class SimpleValue {
    public SimpleValue() {}
    public oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.LocalizedValue getLocalizedValue() { return new oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.LocalizedValue(); }
    public java.lang.String getSingleValue() { return null; }
    public java.util.List<java.lang.String> getValue() { return new java.util.ArrayList<>(); }
    public void setSingleValue(java.lang.String zoneGuid) {}
    public void setValue(java.util.List<java.lang.String> val) {}
}
