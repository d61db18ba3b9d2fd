// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.dao;

public class ProvCommonDAO {
    public ProvCommonDAO() {}
    public static java.lang.String getAgentPluginVersion(java.sql.Connection conn, java.lang.String racHostName, java.lang.String a2) { return null; }
    public static java.lang.String getAgentTargetName(java.sql.Connection conn, java.lang.String tgtName) { return null; }
    public static java.lang.String getPlatformAruId(java.sql.Connection conn, java.lang.String referenceHost) { return null; }
    public static oracle.sysman.emInternalSDK.core.provcommon.targetsel.util.Platform getPlatformDetails(java.sql.Connection conn, java.lang.String hostName) { return new oracle.sysman.emInternalSDK.core.provcommon.targetsel.util.Platform(); }
    public static oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData getRACTargetDetailsUsingHomeAndHost(java.sql.Connection conn, java.lang.String hostName, java.lang.String oracleHome, boolean a3) { return new oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData(); }
    public static java.lang.String getSysGuid(java.sql.Connection conn) { return null; }
    public static <T> T getUniqueHomeName(java.sql.Connection conn, java.lang.Object a1) { return null; }
}
