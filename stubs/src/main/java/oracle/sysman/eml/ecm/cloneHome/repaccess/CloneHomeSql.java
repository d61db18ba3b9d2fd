// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.cloneHome.repaccess;

public class CloneHomeSql {
    public CloneHomeSql() {}
    public static oracle.sysman.eml.ecm.util.TableDOL getClonableHomes(java.sql.Connection a0, javax.servlet.http.HttpServletRequest request, java.lang.String a2, java.lang.String a3, boolean a4, java.lang.Object a5) throws java.sql.SQLException { return new oracle.sysman.eml.ecm.util.TableDOL(); }
    public static java.lang.String getHost_Platform_ARUId(java.sql.Connection a0, java.lang.String container_guid) { return null; }
}
