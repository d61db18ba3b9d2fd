// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui.util;

public class GdsTargetService {
    public GdsTargetService() {}
    public static java.sql.Connection getConnectionFromGdsCred(oracle.sysman.emSDK.core.sec.credstore.EMCredential dbCred, java.sql.Connection a1, java.lang.String targetName, java.lang.String targetType) { return null; }
    public static java.lang.String getGSMHostTarget(oracle.jdbc.OracleConnection a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public static java.lang.String getGsmTargetName(java.sql.Connection a0, oracle.sysman.ha.gds.ui.GsmDataBean gsmInfo) { return null; }
    public static java.lang.String getMasterGSM(oracle.jdbc.OracleConnection repConn, java.lang.String targetName, boolean a2) { return null; }
    public static java.lang.Object getPoolInternalName(java.sql.Connection repConn, java.lang.String targetName) { return null; }
    public static java.lang.String getShardSpaceTargetName(java.sql.Connection a0, oracle.sysman.ha.gds.ui.ShardspaceDataBean ssInfo, java.lang.String gdsTargetName) { return null; }
    public static java.lang.String getShardgroupTargetName(java.sql.Connection a0, oracle.sysman.ha.gds.ui.ShardgroupDataBean sgInfo, java.lang.String gdsTargetName) { return null; }
    public static java.lang.Object isGSMOnDiscoveredHost(oracle.sysman.ha.gds.ui.GsmDataBean gsmInfo) { return null; }
}
