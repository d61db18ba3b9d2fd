// Stand-in for a class of the project's own package emas.mwc.common.model.lbr.util (part 001) that is not in this source tree: it holds only the members this code uses; on the execution context's repository connection getPoolTargetBeans answers the pools mapped to a load balancer configuration in MWC_LBR_TARGET_MAPPING (as 001's LbrServiceInstanceInfoViewModel selects them; each named by 233's Util.getTargetNameFromGuid; none without a connection), hasActiveSvcInstances whether 001's LbrServiceInstanceInfoViewModel.SERVICE_INSTANCE_QUERY finds a service instance of those pools, deleteLbrMappings removes the configuration's rows of that table, and getLbrIdForPhysicalCase reads the load balancer a pool is mapped to from it (as 001's PoolGeneralInfoViewModel reads the mapping); the rest does no real work.
package oracle.sysman.emas.mwc.common.model.lbr.util;

public class CommonLbrUtil {
    public CommonLbrUtil() {}
    public void deleteLbrMappings(int lbrId) throws java.sql.SQLException {
        try (java.sql.PreparedStatement ps = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection().prepareStatement("delete from MWC_LBR_TARGET_MAPPING where LBR_ID = ?")) {
            ps.setInt(1, lbrId);
            ps.executeUpdate();
        }
    }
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
    public static java.util.Set<oracle.sysman.emas.mwc.common.pojo.lbr.LbrTargetBean> getPoolTargetBeans(int lbrId) {
        java.util.Set<oracle.sysman.emas.mwc.common.pojo.lbr.LbrTargetBean> pools = new java.util.HashSet<>();
        try {
            java.sql.Connection conn = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection();
            if (conn == null) return pools;
            try (java.sql.PreparedStatement ps = conn.prepareStatement("select POOL_GUID from MWC_LBR_TARGET_MAPPING where LBR_ID = ? and POOL_GUID is not null")) {
                ps.setInt(1, lbrId);
                try (java.sql.ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        java.lang.String guid = rs.getString(1);
                        pools.add(new oracle.sysman.emas.mwc.common.pojo.lbr.LbrTargetBean(oracle.sysman.vi.iaas.pojo.Util.getTargetNameFromGuid(guid), oracle.sysman.emas.mwc.common.pojo.lbr.LbrTargetBean.Type.POOL, guid));
                    }
                }
            }
        } catch (java.sql.SQLException e) {
            throw new java.lang.IllegalStateException(e);
        }
        return pools;
    }
    public java.util.Set<java.lang.String> getPoolsWithActiveInstances(java.sql.Connection conn, int lbrId) { return new java.util.HashSet<>(); }
    public boolean hasActiveSvcInstances(int a0) throws java.sql.SQLException {
        try (java.sql.PreparedStatement ps = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection().prepareStatement(oracle.sysman.emas.mwc.common.ui.poolHome.LbrServiceInstanceInfoViewModel.SERVICE_INSTANCE_QUERY)) {
            ps.setInt(1, a0);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                return rs.next();
            }
        }
    }
    public void insertLbrPoolMapping(int lbrId, java.lang.String a1) {}
}
