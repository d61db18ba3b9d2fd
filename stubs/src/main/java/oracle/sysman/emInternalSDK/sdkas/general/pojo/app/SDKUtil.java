// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.app;

public class SDKUtil {
    public SDKUtil() {}
    public static boolean equals(java.lang.String hostTargetName, java.lang.String hostName) { return false; }
    public static int getTableHeight(int numHandlers, int a1, boolean a2) { return 0; }
    public static boolean isEmpty(java.lang.Object m_appName) { return false; }
    public static java.lang.String join(java.util.Collection hostsNotMonitored, java.lang.String a1) { return null; }
    public static java.util.List newList() { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emInternalSDK.sdkas.general.pojo.app.MultiMap newMultiMap() { return null; }
    public static java.util.Set newSet() { return new java.util.HashSet<>(); }
}
