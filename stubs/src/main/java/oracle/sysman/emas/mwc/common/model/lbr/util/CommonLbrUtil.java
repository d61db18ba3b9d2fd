// Stand-in for a class of the project's own package emas.mwc.common.model.lbr.util (part 001) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model.lbr.util;

public class CommonLbrUtil {
    public CommonLbrUtil() {}
    public void deleteLbrMappings(int lbrId) {}
    public void deleteLbrPoolMapping(int lbrId, java.lang.String a1) {}
    public static java.util.Collection getAllMappedPoolGuids() { return new java.util.ArrayList<>(); }
    public static java.lang.String getLbrIdForPhysicalCase(java.lang.String poolGuid) { return null; }
    public int getLbrIdForPhysicalInstance(oracle.jdbc.OracleConnection conn, java.lang.String serviceGuid) { return 0; }
    public static java.util.Set<oracle.sysman.emas.mwc.common.pojo.lbr.LbrTargetBean> getPoolTargetBeans(int lbrId) { return new java.util.HashSet<>(); }
    public java.util.Set<java.lang.String> getPoolsWithActiveInstances(java.sql.Connection conn, int lbrId) { return new java.util.HashSet<>(); }
    public boolean hasActiveSvcInstances(int a0) { return false; }
    public void insertLbrPoolMapping(int lbrId, java.lang.String a1) {}
}
