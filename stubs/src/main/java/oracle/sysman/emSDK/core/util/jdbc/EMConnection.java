// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; isVersionEqualOrHigher compares the database version the connection reports (getDBVersion) with the one asked, part by part, and a connection that reports none answers false.
package oracle.sysman.emSDK.core.util.jdbc;

public class EMConnection implements java.lang.AutoCloseable, java.sql.Connection, oracle.jdbc.OracleConnection {
    public EMConnection() {}
    public java.lang.String getConnectingRole() { return null; }
    public java.lang.String getConnectionDescriptor() { return null; }
    public long getDBID() { return 0; }
    public java.lang.String getDBTimeZone() { return null; }
    public java.lang.String getDBVersion() { return null; }
    public java.lang.Object getInstanceNumber() { return null; }
    public java.lang.String getPassword() { return null; }
    public java.lang.String getUsername() { return null; }
    /** Dotted versions compare part by part by their leading digits; a missing part counts as 0 ("19.3" is "19.3.0.0.0"). */
    public boolean isVersionEqualOrHigher(java.lang.String dbVersion) {
        java.lang.String own = getDBVersion();
        if (own == null || dbVersion == null) return false;
        java.lang.String[] a = own.trim().split("\\."), b = dbVersion.trim().split("\\.");
        for (int i = 0; i < java.lang.Math.max(a.length, b.length); i++) {
            java.lang.String x = i < a.length ? a[i].replaceAll("\\D.*", "") : "", y = i < b.length ? b[i].replaceAll("\\D.*", "") : "";
            int c = java.lang.Long.compare(x.isEmpty() ? 0 : java.lang.Long.parseLong(x), y.isEmpty() ? 0 : java.lang.Long.parseLong(y));
            if (c != 0) return c > 0;
        }
        return true;
    }
    public boolean getAutoCommit() throws java.sql.SQLException { return false; }
    public boolean isClosed() throws java.sql.SQLException { return false; }
    public boolean isReadOnly() throws java.sql.SQLException { return false; }
    public boolean isValid(int a0) throws java.sql.SQLException { return false; }
    public boolean isWrapperFor(java.lang.Class a0) throws java.sql.SQLException { return false; }
    public int getHoldability() throws java.sql.SQLException { return 0; }
    public int getNetworkTimeout() throws java.sql.SQLException { return 0; }
    public int getTransactionIsolation() throws java.sql.SQLException { return 0; }
    public java.lang.Object unwrap(java.lang.Class a0) throws java.sql.SQLException { return null; }
    public java.lang.String getCatalog() throws java.sql.SQLException { return null; }
    public java.lang.String getClientInfo(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.lang.String getSchema() throws java.sql.SQLException { return null; }
    public java.lang.String nativeSQL(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.Array createArrayOf(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { return null; }
    public java.sql.Blob createBlob() throws java.sql.SQLException { return null; }
    public java.sql.CallableStatement prepareCall(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { return null; }
    public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { return null; }
    public java.sql.Clob createClob() throws java.sql.SQLException { return null; }
    public java.sql.DatabaseMetaData getMetaData() throws java.sql.SQLException { return null; }
    public java.sql.NClob createNClob() throws java.sql.SQLException { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1) throws java.sql.SQLException { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int[] a1) throws java.sql.SQLException { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { return null; }
    public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { return null; }
    public java.sql.SQLXML createSQLXML() throws java.sql.SQLException { return null; }
    public java.sql.Savepoint setSavepoint() throws java.sql.SQLException { return null; }
    public java.sql.Savepoint setSavepoint(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.Statement createStatement() throws java.sql.SQLException { return null; }
    public java.sql.Statement createStatement(int a0, int a1) throws java.sql.SQLException { return null; }
    public java.sql.Statement createStatement(int a0, int a1, int a2) throws java.sql.SQLException { return null; }
    public java.sql.Struct createStruct(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { return null; }
    public java.util.Map getTypeMap() throws java.sql.SQLException { return new java.util.HashMap<>(); }
    public java.util.Properties getClientInfo() throws java.sql.SQLException { return new java.util.Properties(); }
    public void abort(java.util.concurrent.Executor a0) throws java.sql.SQLException {}
    public void clearWarnings() throws java.sql.SQLException {}
    public void close() throws java.sql.SQLException {}
    public void commit() throws java.sql.SQLException {}
    public void releaseSavepoint(java.sql.Savepoint a0) throws java.sql.SQLException {}
    public void rollback() throws java.sql.SQLException {}
    public void rollback(java.sql.Savepoint a0) throws java.sql.SQLException {}
    public void setAutoCommit(boolean a0) throws java.sql.SQLException {}
    public void setCatalog(java.lang.String a0) throws java.sql.SQLException {}
    public void setClientInfo(java.lang.String a0, java.lang.String a1) {}
    public void setClientInfo(java.util.Properties a0) {}
    public void setHoldability(int a0) throws java.sql.SQLException {}
    public void setNetworkTimeout(java.util.concurrent.Executor a0, int a1) throws java.sql.SQLException {}
    public void setReadOnly(boolean a0) throws java.sql.SQLException {}
    public void setSchema(java.lang.String a0) throws java.sql.SQLException {}
    public void setTransactionIsolation(int a0) throws java.sql.SQLException {}
    public void setTypeMap(java.util.Map a0) throws java.sql.SQLException {}
}
