// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.common.util;

public class TenantUtil {
    public TenantUtil() {}
    public static java.lang.Object getCallerTenantId() { return null; }
    public static java.lang.String getRootTenantId() { return null; }
    public static oracle.sysman.core.sec.tenancy.beans.EMTenant getTenantByName(java.lang.String tname) { return new oracle.sysman.core.sec.tenancy.beans.EMTenant(); }
    public static java.lang.String getTenantNameById(java.lang.String a0) { return null; }
    public static boolean isRootTenantUser() { return false; }
    public static boolean isRootUserWithTenantPriv() { return false; }
    public static boolean isTenantEnabled() { return false; }
}
