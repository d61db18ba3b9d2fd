// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.ec.dp;

public interface ExtendClusterDeplProcConstants {
    default void setConfigData(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData execData, java.sql.Connection conn, java.lang.String emUser) {}
}
