// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getTargetProperties reads the target's properties from the repository; the rest does no real work.
package oracle.sysman.emInternalSDK.db;

public class TargetUtils {
    public TargetUtils() {}
    public static oracle.sysman.emInternalSDK.db.ROOHConfig getROOHConfigFromReposForDB(java.sql.Connection repConn, java.lang.String databaseName, java.lang.String databaseType) { return new oracle.sysman.emInternalSDK.db.ROOHConfig(); }
    public static oracle.sysman.emInternalSDK.db.ROOHConfig getROOHConfigFromReposForOH(java.sql.Connection repConn, java.lang.String oracleHome, java.lang.String obsHostName) { return new oracle.sysman.emInternalSDK.db.ROOHConfig(); }
    /** The named properties the repository holds for the target (004 DiscoverWLS's query, one property at a time); a property it lacks is left out. */
    public static java.util.Map<java.lang.String, java.lang.String> getTargetProperties(java.sql.Connection conn, java.lang.String targetName, java.lang.String targetType, java.lang.String[] propertyNames) throws java.sql.SQLException {
        java.util.Map<java.lang.String, java.lang.String> props = new java.util.HashMap<>();
        try (java.sql.PreparedStatement ps = conn.prepareStatement("select property_value from mgmt$target_properties where target_name = ? and target_type = ? and property_name = ?")) {
            for (java.lang.String name : propertyNames) {
                ps.setString(1, targetName);
                ps.setString(2, targetType);
                ps.setString(3, name);
                try (java.sql.ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) props.put(name, rs.getString(1));
                }
            }
        }
        return props;
    }
}
