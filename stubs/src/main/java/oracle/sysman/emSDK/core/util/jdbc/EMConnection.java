// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.util.jdbc;

public class EMConnection implements java.lang.AutoCloseable, java.sql.Connection {
    public EMConnection() {}
    public java.lang.String getConnectingRole() { return null; }
    public java.lang.String getConnectionDescriptor() { return null; }
    public long getDBID() { return 0; }
    public java.lang.String getDBTimeZone() { return null; }
    public java.lang.String getDBVersion() { return null; }
    public java.lang.Object getInstanceNumber() { return null; }
    public java.lang.String getPassword() { return null; }
    public java.lang.String getUsername() { return null; }
    public boolean isVersionEqualOrHigher(java.lang.String dbVersion) { return false; }
    public boolean getAutoCommit() { return false; }
    public boolean isClosed() { return false; }
    public boolean isReadOnly() { return false; }
    public boolean isValid(int a0) { return false; }
    public boolean isWrapperFor(java.lang.Class a0) { return false; }
    public int getHoldability() { return 0; }
    public int getNetworkTimeout() { return 0; }
    public int getTransactionIsolation() { return 0; }
    public java.lang.Object unwrap(java.lang.Class a0) { return null; }
    public java.lang.String getCatalog() { return null; }
    public java.lang.String getClientInfo(java.lang.String a0) { return null; }
    public java.lang.String getSchema() { return null; }
    public java.lang.String nativeSQL(java.lang.String a0) { return null; }
    public java.sql.Array createArrayOf(java.lang.String a0, java.lang.Object[] a1) { return null; }
    public java.sql.Blob createBlob() { return null; }
    public java.sql.CallableStatement prepareCall(java.lang.String a0) { return null; }
    public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2) { return null; }
    public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2, int a3) { return null; }
    public java.sql.Clob createClob() { return null; }
    public java.sql.DatabaseMetaData getMetaData() { return null; }
    public java.sql.NClob createNClob() { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0) { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1) { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2) { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2, int a3) { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int[] a1) { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, java.lang.String[] a1) { return null; }
    public java.sql.SQLWarning getWarnings() { return null; }
    public java.sql.SQLXML createSQLXML() { return null; }
    public java.sql.Savepoint setSavepoint() { return null; }
    public java.sql.Savepoint setSavepoint(java.lang.String a0) { return null; }
    public java.sql.Statement createStatement() { return null; }
    public java.sql.Statement createStatement(int a0, int a1) { return null; }
    public java.sql.Statement createStatement(int a0, int a1, int a2) { return null; }
    public java.sql.Struct createStruct(java.lang.String a0, java.lang.Object[] a1) { return null; }
    public java.util.Map getTypeMap() { return new java.util.HashMap<>(); }
    public java.util.Properties getClientInfo() { return new java.util.Properties(); }
    public void abort(java.util.concurrent.Executor a0) {}
    public void clearWarnings() {}
    public void close() {}
    public void commit() {}
    public void releaseSavepoint(java.sql.Savepoint a0) {}
    public void rollback() {}
    public void rollback(java.sql.Savepoint a0) {}
    public void setAutoCommit(boolean a0) {}
    public void setCatalog(java.lang.String a0) {}
    public void setClientInfo(java.lang.String a0, java.lang.String a1) {}
    public void setClientInfo(java.util.Properties a0) {}
    public void setHoldability(int a0) {}
    public void setNetworkTimeout(java.util.concurrent.Executor a0, int a1) {}
    public void setReadOnly(boolean a0) {}
    public void setSchema(java.lang.String a0) {}
    public void setTransactionIsolation(int a0) {}
    public void setTypeMap(java.util.Map a0) {}
}
