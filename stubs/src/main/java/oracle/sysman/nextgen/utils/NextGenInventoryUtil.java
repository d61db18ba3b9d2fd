// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the inventory location (both forms, and the default) is the one the installer is given, as 080's CheckInventorySpace reads it; the rest does no real work.
package oracle.sysman.nextgen.utils;

public class NextGenInventoryUtil {
    public NextGenInventoryUtil() {}
    public static java.lang.String getDefaultHomeName(int a0) { return null; }
    public static java.lang.String getDefaultInventoryLocation() { return getInventoryLocation(); }
    public static java.util.Map<java.lang.String, oracle.sysman.oii.oiii.OiiiOracleHomeInfo> getHomes() { return new java.util.HashMap<>(); }
    public static java.util.Map<java.lang.String, oracle.sysman.oii.oiii.OiiiOracleHomeInfo> getHomes(java.lang.Object oldOmsHomeInv) { return new java.util.HashMap<>(); }
    /** The inventory location the installer is given, as 080's CheckInventorySpace reads it. */
    public static java.lang.String getInventoryLocation() { return oracle.sysman.install.prereq.CheckInventorySpace.getInventoryLocation(); }
    public static java.lang.String getInventoryLocation(java.lang.Object a0) { return getInventoryLocation(); }
}
