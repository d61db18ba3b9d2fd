// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.core.target;

public class NVPair {
    private java.lang.Object name;
    private java.lang.String value;
    public NVPair() {}
    public NVPair(java.lang.Object pdbName, java.lang.String cdbName) { this.name = pdbName; this.value = cdbName; }
    public java.lang.String getName() { return (java.lang.String) name; }
    public java.lang.String getValue() { return value; }
}
