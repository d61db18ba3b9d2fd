// Stand-in for a class of the project's own package emmos.mos.ui.util (part 033) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.mos.ui.util;

public class MOSHttpUtils {
    public MOSHttpUtils() {}
    public static java.sql.Connection getConnection(javax.servlet.http.HttpServletRequest request3) { return null; }
}
