// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.test.util;

public class Util {
    public Util() {}
    public static void initAuditManager() {}
    public static void initConfigManager() {}
    public static void initConnectionService() {}
}
