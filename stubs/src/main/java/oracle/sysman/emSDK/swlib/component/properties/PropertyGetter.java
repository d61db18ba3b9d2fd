// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it reads back the values set on it, or on the property writer it is made from; the rest does no real work.
package oracle.sysman.emSDK.swlib.component.properties;

public class PropertyGetter extends oracle.sysman.emSDK.swlib.component.properties.PropertySetter {
    public PropertyGetter() {}
    public PropertyGetter(oracle.sysman.emSDK.swlib.component.properties.PropertySetter written) { super(written); }
    public java.lang.String getAsString() { return null; }
    public java.lang.String[] getMapElementNames() { return new java.lang.String[0]; }
    public oracle.sysman.emSDK.swlib.component.properties.PropertyGetter getPropertyGetter(java.lang.String a0) { return new oracle.sysman.emSDK.swlib.component.properties.PropertyGetter(); }
    public int size() { return 0; }
    public java.lang.Object toXml() { return null; }
}
