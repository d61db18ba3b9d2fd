// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.dg.util;

public class ConnectionUtil {
    public ConnectionUtil() {}
    public static void saveCredentials(java.lang.Object a0) {}
}
