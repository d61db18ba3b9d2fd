// Stand-in for a class of the project's own package emas.mwc.common.model.lbr.util (part 001) that is not in this source tree: it holds only the members this code uses; getLbrIdForPhysicalCase reads the load balancer a pool is mapped to from MWC_LBR_TARGET_MAPPING (as 001's PoolGeneralInfoViewModel reads the mapping); the rest does no real work.
package oracle.sysman.emas.mwc.common.model.lbr.util;

public class CommonLbrUtil {
    public CommonLbrUtil() {}
    public void deleteLbrMappings(int lbrId) {}
    public void deleteLbrPoolMapping(int lbrId, java.lang.String a1) {}
    public static java.util.Collection getAllMappedPoolGuids() { return new java.util.ArrayList<>(); }
    /** The id of the load balancer the pool of that GUID is mapped to (MWC_LBR_TARGET_MAPPING, as 001's PoolGeneralInfoViewModel reads it), null for none. */
    public static java.lang.String getLbrIdForPhysicalCase(java.lang.String poolGuid) throws java.sql.SQLException {
        try (java.sql.PreparedStatement stmt = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection().prepareStatement("SELECT LBR_ID FROM MWC_LBR_TARGET_MAPPING WHERE POOL_GUID = ?")) {
            stmt.setString(1, poolGuid);
            try (java.sql.ResultSet rs = stmt.executeQuery()) { return rs.next() ? rs.getString(1) : null; }
        }
    }
    public int getLbrIdForPhysicalInstance(oracle.jdbc.OracleConnection conn, java.lang.String serviceGuid) { return 0; }
    public static java.util.Set<oracle.sysman.emas.mwc.common.pojo.lbr.LbrTargetBean> getPoolTargetBeans(int lbrId) { return new java.util.HashSet<>(); }
    public java.util.Set<java.lang.String> getPoolsWithActiveInstances(java.sql.Connection conn, int lbrId) { return new java.util.HashSet<>(); }
    public boolean hasActiveSvcInstances(int a0) { return false; }
    public void insertLbrPoolMapping(int lbrId, java.lang.String a1) {}
}
