// Stand-in for a class of the project's own package emas.mwc.common.model.util (part 008) that is not in this source tree: it holds only the members this code uses; setMinNumServers keeps the minimum number of servers of a service instance (by its name), which getMinNumServers answers (0 for an instance given none), and setUseSsaUserCreds whether an instance uses its owner's credentials (by its name), which isUseSsaUserCreds answers (false for an instance given none); the rest does no real work.
package oracle.sysman.emas.mwc.common.model.util;

public class InstancePropUtil {
    private static final java.util.Map<java.lang.String, java.lang.Integer> MIN_NUM_SERVERS = new java.util.concurrent.ConcurrentHashMap<>();
    private static final java.util.Map<java.lang.String, java.lang.Boolean> USE_SSA_USER_CREDS = new java.util.concurrent.ConcurrentHashMap<>();
    public InstancePropUtil() {}
    public static java.lang.String getInstanceTargetProperty(java.sql.Connection conn, java.lang.String instanceName, java.lang.String a2) throws java.sql.SQLException { return null; }
    public static int getMinNumServers(java.sql.Connection a0, java.lang.String a1) { return a1 == null ? 0 : MIN_NUM_SERVERS.getOrDefault(a1, 0); }
    public static boolean isUseSsaUserCreds(java.sql.Connection a0, java.lang.String compAppName) { return compAppName != null && USE_SSA_USER_CREDS.getOrDefault(compAppName, false); }
    public static void setMinNumServers(java.sql.Connection a0, java.lang.String a1, int val) { if (a1 != null) MIN_NUM_SERVERS.put(a1, val); }
    public static void setUseSsaUserCreds(java.sql.Connection a0, java.lang.String compositeAppName, boolean useSsaUserCreds) { if (compositeAppName != null) USE_SSA_USER_CREDS.put(compositeAppName, useSsaUserCreds); }
}
