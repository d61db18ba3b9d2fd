// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.db.migration.consolidation.validation;

public class ConsValidationUtils {
    public ConsValidationUtils() {}
    public static java.lang.String getDatabaseVersion(java.sql.Connection conn, java.lang.String dbName, java.lang.String a2) { return null; }
    public static java.lang.String getDatabaseVersion(java.sql.Connection conn, java.lang.String clusterName, java.lang.String a2, java.lang.String a3) { return null; }
}
