// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.generic;

public class DBEntity {
    public DBEntity() {}
    public static void setUserContext(java.sql.Connection a0, java.lang.String currentLoggedInUsr, boolean a2) throws java.sql.SQLException {}
    public static boolean validateDupName(java.sql.Connection a0, java.lang.String a1, java.lang.Object a2, java.lang.String a3) throws java.sql.SQLException { return false; }
}
