// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a name and its value.
package oracle.sysman.emSDK.core.target;

public class NVPair {
    public NVPair() {}
    private java.lang.String name, value;
    public NVPair(java.lang.Object pdbName, java.lang.String cdbName) { name = pdbName == null ? null : pdbName.toString(); value = cdbName; }
    public java.lang.String getName() { return name; }
    public java.lang.String getValue() { return value; }
}
