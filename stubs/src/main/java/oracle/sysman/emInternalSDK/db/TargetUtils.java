// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db;

public class TargetUtils {
    public TargetUtils() {}
    public static oracle.sysman.emInternalSDK.db.ROOHConfig getROOHConfigFromReposForDB(java.sql.Connection repConn, java.lang.String databaseName, java.lang.String databaseType) { return new oracle.sysman.emInternalSDK.db.ROOHConfig(); }
    public static oracle.sysman.emInternalSDK.db.ROOHConfig getROOHConfigFromReposForOH(java.sql.Connection repConn, java.lang.String oracleHome, java.lang.String obsHostName) { return new oracle.sysman.emInternalSDK.db.ROOHConfig(); }
    public static java.util.Map<java.lang.String, java.lang.String> getTargetProperties(java.sql.Connection conn, java.lang.String targetName, java.lang.String targetType, java.lang.String[] a3) { return new java.util.HashMap<>(); }
}
