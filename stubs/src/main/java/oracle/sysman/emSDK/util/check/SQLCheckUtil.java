// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses.
package oracle.sysman.emSDK.util.check;

public class SQLCheckUtil {
    public SQLCheckUtil() {}
    public static java.lang.String SimpleSQLName(java.lang.String queryString) { return null; }
    /** The value as a SQL string literal: in single quotes, each single quote in it doubled. */
    public static java.lang.Object enquoteLiteral(java.lang.String value) { return "'" + value.replace("'", "''") + "'"; }
}
