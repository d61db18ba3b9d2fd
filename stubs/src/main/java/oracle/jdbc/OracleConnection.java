// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jdbc;

public interface OracleConnection extends java.sql.Connection {
    default void abort() throws java.sql.SQLException {}
    default java.lang.Object getUserName() throws java.sql.SQLException { return null; }
    default boolean getAutoCommit() throws java.sql.SQLException { return false; }
    default boolean isClosed() throws java.sql.SQLException { return false; }
    default boolean isReadOnly() throws java.sql.SQLException { return false; }
    default boolean isValid(int a0) throws java.sql.SQLException { return false; }
    default boolean isWrapperFor(java.lang.Class a0) throws java.sql.SQLException { return false; }
    default int getHoldability() throws java.sql.SQLException { return 0; }
    default int getNetworkTimeout() throws java.sql.SQLException { return 0; }
    default int getTransactionIsolation() throws java.sql.SQLException { return 0; }
    default java.lang.Object unwrap(java.lang.Class a0) throws java.sql.SQLException { return null; }
    default java.lang.String getCatalog() throws java.sql.SQLException { return null; }
    default java.lang.String getClientInfo(java.lang.String a0) throws java.sql.SQLException { return null; }
    default java.lang.String getSchema() throws java.sql.SQLException { return null; }
    default java.lang.String nativeSQL(java.lang.String a0) throws java.sql.SQLException { return null; }
    default java.sql.Array createArrayOf(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { return null; }
    default java.sql.Blob createBlob() throws java.sql.SQLException { return null; }
    default java.sql.CallableStatement prepareCall(java.lang.String a0) throws java.sql.SQLException { return null; }
    default java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { return null; }
    default java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { return null; }
    default java.sql.Clob createClob() throws java.sql.SQLException { return null; }
    default java.sql.DatabaseMetaData getMetaData() throws java.sql.SQLException { return null; }
    default java.sql.NClob createNClob() throws java.sql.SQLException { return null; }
    default java.sql.PreparedStatement prepareStatement(java.lang.String a0) throws java.sql.SQLException { return null; }
    default java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1) throws java.sql.SQLException { return null; }
    default java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { return null; }
    default java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { return null; }
    default java.sql.PreparedStatement prepareStatement(java.lang.String a0, int[] a1) throws java.sql.SQLException { return null; }
    default java.sql.PreparedStatement prepareStatement(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { return null; }
    default java.sql.SQLWarning getWarnings() throws java.sql.SQLException { return null; }
    default java.sql.SQLXML createSQLXML() throws java.sql.SQLException { return null; }
    default java.sql.Savepoint setSavepoint() throws java.sql.SQLException { return null; }
    default java.sql.Savepoint setSavepoint(java.lang.String a0) throws java.sql.SQLException { return null; }
    default java.sql.Statement createStatement() throws java.sql.SQLException { return null; }
    default java.sql.Statement createStatement(int a0, int a1) throws java.sql.SQLException { return null; }
    default java.sql.Statement createStatement(int a0, int a1, int a2) throws java.sql.SQLException { return null; }
    default java.sql.Struct createStruct(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { return null; }
    default java.util.Map getTypeMap() throws java.sql.SQLException { return new java.util.HashMap<>(); }
    default java.util.Properties getClientInfo() throws java.sql.SQLException { return new java.util.Properties(); }
    default void abort(java.util.concurrent.Executor a0) throws java.sql.SQLException {}
    default void clearWarnings() throws java.sql.SQLException {}
    default void close() throws java.sql.SQLException {}
    default void commit() throws java.sql.SQLException {}
    default void releaseSavepoint(java.sql.Savepoint a0) throws java.sql.SQLException {}
    default void rollback() throws java.sql.SQLException {}
    default void rollback(java.sql.Savepoint a0) throws java.sql.SQLException {}
    default void setAutoCommit(boolean a0) throws java.sql.SQLException {}
    default void setCatalog(java.lang.String a0) throws java.sql.SQLException {}
    default void setClientInfo(java.lang.String a0, java.lang.String a1) {}
    default void setClientInfo(java.util.Properties a0) {}
    default void setHoldability(int a0) throws java.sql.SQLException {}
    default void setNetworkTimeout(java.util.concurrent.Executor a0, int a1) throws java.sql.SQLException {}
    default void setReadOnly(boolean a0) throws java.sql.SQLException {}
    default void setSchema(java.lang.String a0) throws java.sql.SQLException {}
    default void setTransactionIsolation(int a0) throws java.sql.SQLException {}
    default void setTypeMap(java.util.Map a0) throws java.sql.SQLException {}
}
