// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jdbc;

public class OracleTypes {
    public static final int ARRAY = 2;
    public static final java.sql.SQLType CURSOR = null;
    public static final java.lang.Object NUMBER = null;
    public static final java.lang.Object RAW = null;
    public static final java.lang.Object TIMESTAMP = null;
    public static final java.lang.Object VARCHAR = null;
    public OracleTypes() {}
}
