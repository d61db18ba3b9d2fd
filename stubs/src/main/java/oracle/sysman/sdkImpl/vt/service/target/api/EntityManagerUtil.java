// Stand-in for a class of the project's own package sdkImpl.vt.service.target.api (part 276) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.service.target.api;

public interface EntityManagerUtil {
    static void changeTargetOwner(java.sql.Connection a0, int a1, char a2, java.lang.String a3) {}
    static java.lang.Object getEmdUrl(java.lang.String targetHost, java.lang.String a1, oracle.jdbc.OracleConnection conn) { return null; }
    static java.lang.String getTargetGuid(java.lang.String ovmManager, java.lang.String a1, oracle.jdbc.OracleConnection conn) { return null; }
    static int getTargetStatus(int a0, char a1, java.sql.Connection a2) { return 0; }
    static void setOlvMgrMonitoringCreds(java.sql.Connection conn, int a1, java.lang.String username, java.lang.String password) {}
    static void setOvmMgrMonitoringCreds(java.sql.Connection conn, int a1, java.lang.String username, java.lang.String password) {}
    static boolean targetExist(int a0, char a1, java.sql.Connection conn) { return false; }
}
