// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.cie.gdr.external;

public class OracleHomeInventory {
    public OracleHomeInventory() {}
    public java.util.Collection<com.oracle.cie.gdr.external.FeatureSet> getInstalledFeatureSets(java.lang.String a0, java.lang.String type) { return new java.util.ArrayList<>(); }
}
