// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getSysGuid asks the repository for a new GUID (sys_guid, as 115 and 123 do); the rest does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.dao;

public class ProvCommonDAO {
    public ProvCommonDAO() {}
    public static java.lang.String getAgentPluginVersion(java.sql.Connection conn, java.lang.String racHostName, java.lang.String a2) { return null; }
    public static java.lang.String getAgentTargetName(java.sql.Connection conn, java.lang.String tgtName) { return null; }
    public static java.lang.String getPlatformAruId(java.sql.Connection conn, java.lang.String referenceHost) { return null; }
    public static oracle.sysman.emInternalSDK.core.provcommon.targetsel.util.Platform getPlatformDetails(java.sql.Connection conn, java.lang.String hostName) { return new oracle.sysman.emInternalSDK.core.provcommon.targetsel.util.Platform(); }
    public static oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData getRACTargetDetailsUsingHomeAndHost(java.sql.Connection conn, java.lang.String hostName, java.lang.String oracleHome, boolean a3) { return new oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData(); }
    public static java.lang.String getSysGuid(java.sql.Connection conn) {
        try (java.sql.Statement stmt = conn.createStatement(); java.sql.ResultSet rs = stmt.executeQuery("select rawtohex(sys_guid()) from dual")) {
            return rs.next() ? rs.getString(1) : null;
        } catch (java.sql.SQLException e) {
            throw new IllegalStateException(e);
        }
    }
    public static <T> T getUniqueHomeName(java.sql.Connection conn, java.lang.Object a1) { return null; }
}
