// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model.util;

public class InstancePropUtil {
    public InstancePropUtil() {}
    public static java.lang.String getInstanceTargetProperty(java.sql.Connection conn, java.lang.String instanceName, java.lang.String a2) throws java.sql.SQLException { return null; }
    public static int getMinNumServers(java.sql.Connection a0, java.lang.String a1) { return 0; }
    public static boolean isUseSsaUserCreds(java.sql.Connection a0, java.lang.String compAppName) { return false; }
    public static void setMinNumServers(java.sql.Connection a0, java.lang.String a1, int val) {}
    public static void setUseSsaUserCreds(java.sql.Connection a0, java.lang.String compositeAppName, boolean useSsaUserCreds) {}
}
