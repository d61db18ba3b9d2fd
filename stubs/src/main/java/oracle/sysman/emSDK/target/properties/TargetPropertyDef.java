// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.target.properties;

public class TargetPropertyDef {
    public TargetPropertyDef() {}
    public java.lang.String getPropertyDisplayName() { return null; }
    public java.lang.String getPropertyName() { return null; }
    public java.lang.Object getPropertyType() { return null; }
    public java.lang.String getPropertyValue() { return null; }
}
