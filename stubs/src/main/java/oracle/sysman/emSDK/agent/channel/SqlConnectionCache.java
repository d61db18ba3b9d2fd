// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.channel;

public interface SqlConnectionCache {
    default void closeConnection(java.sql.Connection connection, oracle.sysman.emSDK.agent.sql.SqlConnection.SqlPhaseTiming timing) throws java.sql.SQLException {}
    default java.sql.Connection openConnection(java.lang.String module, java.lang.String action, oracle.sysman.emSDK.agent.sql.SqlConnection.SqlPhaseTiming timing) throws java.sql.SQLException, oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException { return null; }
    default void scheduleRefresh(oracle.sysman.emSDK.agent.sql.SqlConnection sqlconnection, boolean a1) {}
    default void terminateConnection(java.sql.Connection connection) throws java.sql.SQLException {}
}
