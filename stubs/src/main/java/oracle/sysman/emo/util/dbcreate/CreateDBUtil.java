// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.dbcreate;

public class CreateDBUtil {
    public CreateDBUtil() {}
    public static java.lang.String getMasterInstanceForRACDatabase(java.lang.String a0) throws java.sql.SQLException { return null; }
}
