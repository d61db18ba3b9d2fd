// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.oraclehome.util.impl;

public class OracleHomeBulkDiscoverySDK {
    public OracleHomeBulkDiscoverySDK() {}
    public java.util.ArrayList<java.lang.String> executeBulkDiscovery(java.util.ArrayList<java.lang.String> a0) { return new java.util.ArrayList<>(); }
}
