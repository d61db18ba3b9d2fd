// Stand-in for a class of the project's own package emas.mwc.common.model.poolHome (part 001) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model.poolHome;

public class MwcAdminHomeDataStore {
    public MwcAdminHomeDataStore() {}
    public static java.lang.String getMemberVersion(java.lang.String poolName) { return null; }
    public static java.util.List<oracle.sysman.emas.mwc.common.model.SelectedHostInfo> getMembersFromOldPool(java.lang.String poolName) { return new java.util.ArrayList<>(); }
    public static int getNumberofInstances(java.lang.String poolName) { return 0; }
    public static java.lang.Object getOracleHomeList(java.sql.Connection con, int requestId) { return null; }
    public static java.util.List<oracle.sysman.emas.mwc.common.model.poolHome.OracleHome> getOracleHomes(java.lang.String targetName) { return new java.util.ArrayList<>(); }
    public static java.lang.Object getTargetStatus(java.lang.String targetName, java.lang.String targetType) { return null; }
}
