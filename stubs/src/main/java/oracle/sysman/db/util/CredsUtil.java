// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.util;

public class CredsUtil {
    public CredsUtil() {}
    public static java.lang.Object formDescriptor(java.lang.String tnsaddr) { return null; }
    public static java.lang.String getTNSAddr(java.sql.Connection a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public static boolean isPrefCredsSet(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return false; }
}
