// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.cie.gdr.external;

public class InventoryFactory {
    public InventoryFactory() {}
    public static com.oracle.cie.gdr.external.OracleHomeInventory getOracleHomeInventory(java.io.File a0) { return new com.oracle.cie.gdr.external.OracleHomeInventory(); }
}
