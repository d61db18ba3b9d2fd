// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.nextgen.utils;

public class NextGenInventoryUtil {
    public NextGenInventoryUtil() {}
    public static java.lang.String getDefaultHomeName(int a0) { return null; }
    public static java.lang.String getDefaultInventoryLocation() { return null; }
    public static java.util.Map<java.lang.String, oracle.sysman.oii.oiii.OiiiOracleHomeInfo> getHomes() { return new java.util.HashMap<>(); }
    public static java.util.Map<java.lang.String, oracle.sysman.oii.oiii.OiiiOracleHomeInfo> getHomes(java.lang.Object oldOmsHomeInv) { return new java.util.HashMap<>(); }
    public static java.lang.String getInventoryLocation() { return null; }
    public static java.lang.String getInventoryLocation(java.lang.Object a0) { return null; }
}
