// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.common;

public class Property {
    public Property() {}
    public Property(java.lang.String propName, java.lang.String propValue) {}
    public java.lang.String getKey() { return null; }
    public java.lang.String getValue() { return null; }
}
