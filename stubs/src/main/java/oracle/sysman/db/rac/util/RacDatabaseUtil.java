// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.rac.util;

public class RacDatabaseUtil {
    public RacDatabaseUtil() {}
    public static java.util.Hashtable getInstNamesMap(oracle.jdbc.OracleConnection a0, java.lang.String a1, java.lang.String a2) { return new java.util.Hashtable<>(); }
}
