// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.dbprov.dbprofile;

public class DbContext {
    public DbContext() {}
    public static void removeContext() {}
    public static void setContext(java.sql.Connection a0, java.util.Locale a1, java.lang.String a2, javax.servlet.http.HttpServletRequest servletRequest) {}
}
