// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.common;

public class SwlibAccessControl {
    public SwlibAccessControl() {}
    public static boolean hasCreateAnyPriv() { return false; }
    public static boolean hasDeletePriv(oracle.sysman.emSDK.swlib.URN a0, java.lang.String a1) { return false; }
    public static boolean hasTenantPriv() { return false; }
}
