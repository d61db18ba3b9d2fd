// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component.properties;

public class PropertyPurposeType {
    public static final oracle.sysman.emSDK.swlib.component.properties.PropertyPurposeType SHARED_TYPE = new oracle.sysman.emSDK.swlib.component.properties.PropertyPurposeType();
    public static final oracle.sysman.emSDK.swlib.component.properties.PropertyPurposeType TOP_LEVEL_TYPE = new oracle.sysman.emSDK.swlib.component.properties.PropertyPurposeType();
    public PropertyPurposeType() {}
    public static oracle.sysman.emSDK.swlib.component.properties.Key getKey() { return new oracle.sysman.emSDK.swlib.component.properties.Key(); }
    public java.lang.String toString(java.util.Locale a0) { return null; }
}
