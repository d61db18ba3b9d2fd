// Stand-in for a class of the project's own package oip.oipc.oipch (part 080) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipch;

public class OipchOracleHomes {
    public OipchOracleHomes() {}
    public oracle.sysman.oii.oiii.OiiiInstallInventory getInstallInventory() { return new oracle.sysman.oii.oiii.OiiiInstallInventory(); }
}
