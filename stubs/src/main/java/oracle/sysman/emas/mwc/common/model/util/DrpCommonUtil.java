// Stand-in for a class of the project's own package emas.mwc.common.model.util (part 006) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model.util;

public class DrpCommonUtil {
    public DrpCommonUtil() {}
    public static void checkQuotaAndAddReservations(java.sql.Connection connection, java.lang.String ssaUser, java.lang.String a2, int a3, int numOfHosts) {}
    public static java.lang.String findPoolName(java.sql.Connection connection, java.lang.String a1, java.lang.String a2, int a3) { return null; }
    public static java.lang.String getInstanceOwner(java.sql.Connection connection, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.String getMWPoolName(java.sql.Connection connection, java.lang.String a1, java.lang.String a2) { return null; }
    public static oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo getPaaSZone(java.sql.Connection connection, java.lang.String ssaUser, int a2) { return new oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo(); }
    public static boolean isDrpEnabled(java.sql.Connection connection, java.lang.String ssaUser, java.lang.String poolName) { return false; }
}
