// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.dg.util;

public class StandbyTargetService {
    public StandbyTargetService() {}
    public static void checkMonitoringCreds(oracle.sysman.emSDK.sec.authz.EMSecurityContext ctx, java.sql.Connection repConn, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) {}
    public static oracle.sysman.db.dg.util.StandbyTargetInfo getDBTargetInfo(oracle.jdbc.OracleConnection repConn, oracle.sysman.db.dg.util.DBInfo a1) { return new oracle.sysman.db.dg.util.StandbyTargetInfo(); }
    public static oracle.sysman.emSDK.emd.dtd.TargetProperties getTargetProperties(oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn, java.lang.String returnTargetName, java.lang.String returnTargetType, java.util.ResourceBundle a3) { return new oracle.sysman.emSDK.emd.dtd.TargetProperties(); }
    public static void updateDynamicProperties(oracle.jdbc.OracleConnection a0, java.lang.String a1, java.lang.String a2, boolean a3, java.util.ResourceBundle m_resourceBundle) {}
}
