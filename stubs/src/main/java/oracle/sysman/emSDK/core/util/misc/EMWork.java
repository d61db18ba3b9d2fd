// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.util.misc;

public interface EMWork {
    default void doWork() throws java.lang.Exception {}
    default java.sql.Connection getConnection() { return null; }
    default java.lang.String getTargetGuid(int a0, java.lang.String a1) { return null; }
    default java.lang.String getTargetName() { return null; }
    default void setJobParameters(oracle.sysman.emSDK.job.model.Job a0, java.lang.String a1, java.lang.String a2, java.util.List<java.lang.String> a3, oracle.jdbc.OracleConnection oraconnection, java.lang.String a5) {}
    default void setTableSpaceUsage(oracle.sysman.emSDK.core.util.jdbc.EMConnection dbConnection, java.lang.Double a1, java.util.Map<java.lang.String, java.lang.String> rows) {}
}
