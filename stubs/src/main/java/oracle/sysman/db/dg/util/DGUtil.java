// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.dg.util;

public class DGUtil {
    public DGUtil() {}
    public static void executeDbmsDrsFunction(java.sql.Connection oconn, java.lang.String a1, java.io.Serializable a2) {}
    public static java.lang.String getDbmsDrsProperty(java.sql.Connection oconn, java.lang.String a1) throws java.sql.SQLException { return null; }
    public static java.lang.String getSQLErrorMsg(java.sql.Connection oconn, int a1) { return null; }
}
