// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.common;

public class Property {
    private java.lang.String key;
    private java.lang.String value;
    public Property() {}
    public Property(java.lang.String propName, java.lang.String propValue) { this.key = propName; this.value = propValue; }
    public java.lang.String getKey() { return key; }
    public java.lang.String getValue() { return value; }
}
