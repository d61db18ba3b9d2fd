// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jdbc.driver;

public class OracleTypes {
    public static final java.lang.Object ARRAY = null;
    public static final java.sql.SQLType CURSOR = null;
    public OracleTypes() {}
}
