// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emctl.util;

public class EmctlUtil {
    public EmctlUtil() {}
    public static java.sql.Connection getReposConn(java.lang.String a0, char[] a1) { return null; }
}
