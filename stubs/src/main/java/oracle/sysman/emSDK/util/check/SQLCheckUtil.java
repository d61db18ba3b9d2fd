// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.check;

public class SQLCheckUtil {
    public SQLCheckUtil() {}
    public static java.lang.String SimpleSQLName(java.lang.String queryString) { return null; }
    public static java.lang.Object enquoteLiteral(java.lang.String targetName) { return null; }
}
