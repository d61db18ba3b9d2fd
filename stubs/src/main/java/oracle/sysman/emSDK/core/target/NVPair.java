// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.target;

public class NVPair {
    public NVPair() {}
    public NVPair(java.lang.Object pdbName, java.lang.String cdbName) {}
    public java.lang.String getName() { return null; }
    public java.lang.String getValue() { return null; }
}
