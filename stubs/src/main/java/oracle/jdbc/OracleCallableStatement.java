// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jdbc;

public class OracleCallableStatement extends oracle.jdbc.OraclePreparedStatement implements java.lang.AutoCloseable, java.sql.CallableStatement, java.sql.PreparedStatement, java.sql.Statement {
    public OracleCallableStatement() {}
    public oracle.sql.ARRAY getARRAY(int a0) { return new oracle.sql.ARRAY(); }
    public java.sql.ResultSet getCursor(int a0) { return null; }
    public oracle.sql.RAW getRAW(int a0) { return new oracle.sql.RAW(); }
    public oracle.sql.STRUCT getSTRUCT(int a0) { return new oracle.sql.STRUCT(); }
    public void registerOutParameter(int a0, java.lang.Object a1) throws java.sql.SQLException {}
    public void registerOutParameter(int a0, java.lang.Object a1, java.lang.Object a2) throws java.sql.SQLException {}
    public void registerOutParameter(int a0, int a1, int a2, int a3) {}
    public void setDouble(int a0, int a1) {}
    public boolean execute() { return false; }
    public boolean execute(java.lang.String a0) { return false; }
    public boolean execute(java.lang.String a0, int a1) { return false; }
    public boolean execute(java.lang.String a0, int[] a1) { return false; }
    public boolean execute(java.lang.String a0, java.lang.String[] a1) { return false; }
    public boolean getAutoCommit() { return false; }
    public boolean getBoolean(int a0) { return false; }
    public boolean getBoolean(java.lang.String a0) { return false; }
    public boolean getMoreResults() { return false; }
    public boolean getMoreResults(int a0) { return false; }
    public boolean isCloseOnCompletion() { return false; }
    public boolean isClosed() { return false; }
    public boolean isPoolable() { return false; }
    public boolean isReadOnly() { return false; }
    public boolean isValid(int a0) { return false; }
    public boolean isWrapperFor(java.lang.Class a0) { return false; }
    public boolean wasNull() { return false; }
    public byte getByte(int a0) { return 0; }
    public byte getByte(java.lang.String a0) { return 0; }
    public byte[] getBytes(int a0) { return new byte[0]; }
    public byte[] getBytes(java.lang.String a0) { return new byte[0]; }
    public double getDouble(int a0) { return 0; }
    public double getDouble(java.lang.String a0) { return 0; }
    public float getFloat(int a0) { return 0; }
    public float getFloat(java.lang.String a0) { return 0; }
    public int executeUpdate() { return 0; }
    public int executeUpdate(java.lang.String a0) { return 0; }
    public int executeUpdate(java.lang.String a0, int a1) { return 0; }
    public int executeUpdate(java.lang.String a0, int[] a1) { return 0; }
    public int executeUpdate(java.lang.String a0, java.lang.String[] a1) { return 0; }
    public int getFetchDirection() { return 0; }
    public int getFetchSize() { return 0; }
    public int getHoldability() { return 0; }
    public int getInt(int a0) { return 0; }
    public int getInt(java.lang.String a0) { return 0; }
    public int getMaxFieldSize() { return 0; }
    public int getMaxRows() { return 0; }
    public int getNetworkTimeout() { return 0; }
    public int getQueryTimeout() { return 0; }
    public int getResultSetConcurrency() { return 0; }
    public int getResultSetHoldability() { return 0; }
    public int getResultSetType() { return 0; }
    public int getTransactionIsolation() { return 0; }
    public int getUpdateCount() { return 0; }
    public int[] executeBatch() { return new int[0]; }
    public java.io.Reader getCharacterStream(int a0) { return null; }
    public java.io.Reader getCharacterStream(java.lang.String a0) { return null; }
    public java.io.Reader getNCharacterStream(int a0) { return null; }
    public java.io.Reader getNCharacterStream(java.lang.String a0) { return null; }
    public java.lang.Object getObject(int a0) { return null; }
    public java.lang.Object getObject(int a0, java.lang.Class a1) { return null; }
    public java.lang.Object getObject(int a0, java.util.Map a1) { return null; }
    public java.lang.Object getObject(java.lang.String a0) { return null; }
    public java.lang.Object getObject(java.lang.String a0, java.lang.Class a1) { return null; }
    public java.lang.Object getObject(java.lang.String a0, java.util.Map a1) { return null; }
    public java.lang.Object unwrap(java.lang.Class a0) { return null; }
    public java.lang.String getCatalog() { return null; }
    public java.lang.String getClientInfo(java.lang.String a0) { return null; }
    public java.lang.String getNString(int a0) { return null; }
    public java.lang.String getNString(java.lang.String a0) { return null; }
    public java.lang.String getSchema() { return null; }
    public java.lang.String getString(int a0) { return null; }
    public java.lang.String getString(java.lang.String a0) { return null; }
    public java.lang.String nativeSQL(java.lang.String a0) { return null; }
    public java.math.BigDecimal getBigDecimal(int a0) { return null; }
    public java.math.BigDecimal getBigDecimal(int a0, int a1) { return null; }
    public java.math.BigDecimal getBigDecimal(java.lang.String a0) { return null; }
    public java.net.URL getURL(int a0) { return null; }
    public java.net.URL getURL(java.lang.String a0) { return null; }
    public java.sql.Array createArrayOf(java.lang.String a0, java.lang.Object[] a1) { return null; }
    public java.sql.Array getArray(int a0) { return null; }
    public java.sql.Array getArray(java.lang.String a0) { return null; }
    public java.sql.Blob createBlob() { return null; }
    public java.sql.Blob getBlob(int a0) { return null; }
    public java.sql.Blob getBlob(java.lang.String a0) { return null; }
    public java.sql.CallableStatement prepareCall(java.lang.String a0) { return null; }
    public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2) { return null; }
    public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2, int a3) { return null; }
    public java.sql.Clob createClob() { return null; }
    public java.sql.Clob getClob(int a0) { return null; }
    public java.sql.Clob getClob(java.lang.String a0) { return null; }
    public java.sql.Connection getConnection() { return null; }
    public java.sql.Date getDate(int a0) { return null; }
    public java.sql.Date getDate(int a0, java.util.Calendar a1) { return null; }
    public java.sql.Date getDate(java.lang.String a0) { return null; }
    public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) { return null; }
    public java.sql.NClob createNClob() { return null; }
    public java.sql.NClob getNClob(int a0) { return null; }
    public java.sql.NClob getNClob(java.lang.String a0) { return null; }
    public java.sql.ParameterMetaData getParameterMetaData() { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0) { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1) { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2) { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2, int a3) { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int[] a1) { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, java.lang.String[] a1) { return null; }
    public java.sql.Ref getRef(int a0) { return null; }
    public java.sql.Ref getRef(java.lang.String a0) { return null; }
    public java.sql.ResultSet executeQuery() { return null; }
    public java.sql.ResultSet executeQuery(java.lang.String a0) { return null; }
    public java.sql.ResultSet getGeneratedKeys() { return null; }
    public java.sql.ResultSet getResultSet() { return null; }
    public java.sql.ResultSetMetaData getMetaData() { return null; }
    public java.sql.RowId getRowId(int a0) { return null; }
    public java.sql.RowId getRowId(java.lang.String a0) { return null; }
    public java.sql.SQLWarning getWarnings() { return null; }
    public java.sql.SQLXML createSQLXML() { return null; }
    public java.sql.SQLXML getSQLXML(int a0) { return null; }
    public java.sql.SQLXML getSQLXML(java.lang.String a0) { return null; }
    public java.sql.Savepoint setSavepoint() { return null; }
    public java.sql.Savepoint setSavepoint(java.lang.String a0) { return null; }
    public java.sql.Statement createStatement() { return null; }
    public java.sql.Statement createStatement(int a0, int a1) { return null; }
    public java.sql.Statement createStatement(int a0, int a1, int a2) { return null; }
    public java.sql.Struct createStruct(java.lang.String a0, java.lang.Object[] a1) { return null; }
    public java.sql.Time getTime(int a0) { return null; }
    public java.sql.Time getTime(int a0, java.util.Calendar a1) { return null; }
    public java.sql.Time getTime(java.lang.String a0) { return null; }
    public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) { return null; }
    public java.sql.Timestamp getTimestamp(int a0) { return null; }
    public java.sql.Timestamp getTimestamp(int a0, java.util.Calendar a1) { return null; }
    public java.sql.Timestamp getTimestamp(java.lang.String a0) { return null; }
    public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) { return null; }
    public java.util.Map getTypeMap() { return new java.util.HashMap<>(); }
    public java.util.Properties getClientInfo() { return new java.util.Properties(); }
    public long getLong(int a0) { return 0; }
    public long getLong(java.lang.String a0) { return 0; }
    public short getShort(int a0) { return 0; }
    public short getShort(java.lang.String a0) { return 0; }
    public void abort(java.util.concurrent.Executor a0) {}
    public void addBatch() {}
    public void addBatch(java.lang.String a0) {}
    public void cancel() {}
    public void clearBatch() {}
    public void clearParameters() {}
    public void clearWarnings() {}
    public void close() {}
    public void closeOnCompletion() {}
    public void commit() {}
    public void registerOutParameter(int a0, int a1) {}
    public void registerOutParameter(int a0, int a1, int a2) {}
    public void registerOutParameter(int a0, int a1, java.lang.String a2) {}
    public void registerOutParameter(java.lang.String a0, int a1) {}
    public void registerOutParameter(java.lang.String a0, int a1, int a2) {}
    public void registerOutParameter(java.lang.String a0, int a1, java.lang.String a2) {}
    public void releaseSavepoint(java.sql.Savepoint a0) {}
    public void rollback() {}
    public void rollback(java.sql.Savepoint a0) {}
    public void setArray(int a0, java.sql.Array a1) {}
    public void setAsciiStream(int a0, java.io.InputStream a1) {}
    public void setAsciiStream(int a0, java.io.InputStream a1, int a2) {}
    public void setAsciiStream(int a0, java.io.InputStream a1, long a2) {}
    public void setAsciiStream(java.lang.String a0, java.io.InputStream a1) {}
    public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) {}
    public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) {}
    public void setAutoCommit(boolean a0) {}
    public void setBigDecimal(int a0, java.math.BigDecimal a1) {}
    public void setBigDecimal(java.lang.String a0, java.math.BigDecimal a1) {}
    public void setBinaryStream(int a0, java.io.InputStream a1) {}
    public void setBinaryStream(int a0, java.io.InputStream a1, int a2) {}
    public void setBinaryStream(int a0, java.io.InputStream a1, long a2) {}
    public void setBinaryStream(java.lang.String a0, java.io.InputStream a1) {}
    public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) {}
    public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) {}
    public void setBlob(int a0, java.io.InputStream a1) {}
    public void setBlob(int a0, java.io.InputStream a1, long a2) {}
    public void setBlob(int a0, java.sql.Blob a1) {}
    public void setBlob(java.lang.String a0, java.io.InputStream a1) {}
    public void setBlob(java.lang.String a0, java.io.InputStream a1, long a2) {}
    public void setBlob(java.lang.String a0, java.sql.Blob a1) {}
    public void setBoolean(int a0, boolean a1) {}
    public void setBoolean(java.lang.String a0, boolean a1) {}
    public void setByte(int a0, byte a1) {}
    public void setByte(java.lang.String a0, byte a1) {}
    public void setBytes(int a0, byte[] a1) {}
    public void setBytes(java.lang.String a0, byte[] a1) {}
    public void setCatalog(java.lang.String a0) {}
    public void setCharacterStream(int a0, java.io.Reader a1) {}
    public void setCharacterStream(int a0, java.io.Reader a1, int a2) {}
    public void setCharacterStream(int a0, java.io.Reader a1, long a2) {}
    public void setCharacterStream(java.lang.String a0, java.io.Reader a1) {}
    public void setCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) {}
    public void setCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) {}
    public void setClientInfo(java.lang.String a0, java.lang.String a1) {}
    public void setClientInfo(java.util.Properties a0) {}
    public void setClob(int a0, java.io.Reader a1) {}
    public void setClob(int a0, java.io.Reader a1, long a2) {}
    public void setClob(int a0, java.sql.Clob a1) {}
    public void setClob(java.lang.String a0, java.io.Reader a1) {}
    public void setClob(java.lang.String a0, java.io.Reader a1, long a2) {}
    public void setClob(java.lang.String a0, java.sql.Clob a1) {}
    public void setCursorName(java.lang.String a0) {}
    public void setDate(int a0, java.sql.Date a1) {}
    public void setDate(int a0, java.sql.Date a1, java.util.Calendar a2) {}
    public void setDate(java.lang.String a0, java.sql.Date a1) {}
    public void setDate(java.lang.String a0, java.sql.Date a1, java.util.Calendar a2) {}
    public void setDouble(int a0, double a1) {}
    public void setDouble(java.lang.String a0, double a1) {}
    public void setEscapeProcessing(boolean a0) {}
    public void setFetchDirection(int a0) {}
    public void setFetchSize(int a0) {}
    public void setFloat(int a0, float a1) {}
    public void setFloat(java.lang.String a0, float a1) {}
    public void setHoldability(int a0) {}
    public void setInt(int a0, int a1) {}
    public void setInt(java.lang.String a0, int a1) {}
    public void setLong(int a0, long a1) {}
    public void setLong(java.lang.String a0, long a1) {}
    public void setMaxFieldSize(int a0) {}
    public void setMaxRows(int a0) {}
    public void setNCharacterStream(int a0, java.io.Reader a1) {}
    public void setNCharacterStream(int a0, java.io.Reader a1, long a2) {}
    public void setNCharacterStream(java.lang.String a0, java.io.Reader a1) {}
    public void setNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) {}
    public void setNClob(int a0, java.io.Reader a1) {}
    public void setNClob(int a0, java.io.Reader a1, long a2) {}
    public void setNClob(int a0, java.sql.NClob a1) {}
    public void setNClob(java.lang.String a0, java.io.Reader a1) {}
    public void setNClob(java.lang.String a0, java.io.Reader a1, long a2) {}
    public void setNClob(java.lang.String a0, java.sql.NClob a1) {}
    public void setNString(int a0, java.lang.String a1) {}
    public void setNString(java.lang.String a0, java.lang.String a1) {}
    public void setNetworkTimeout(java.util.concurrent.Executor a0, int a1) {}
    public void setNull(int a0, int a1) {}
    public void setNull(int a0, int a1, java.lang.String a2) {}
    public void setNull(java.lang.String a0, int a1) {}
    public void setNull(java.lang.String a0, int a1, java.lang.String a2) {}
    public void setObject(int a0, java.lang.Object a1) {}
    public void setObject(int a0, java.lang.Object a1, int a2) {}
    public void setObject(int a0, java.lang.Object a1, int a2, int a3) {}
    public void setObject(java.lang.String a0, java.lang.Object a1) {}
    public void setObject(java.lang.String a0, java.lang.Object a1, int a2) {}
    public void setObject(java.lang.String a0, java.lang.Object a1, int a2, int a3) {}
    public void setPoolable(boolean a0) {}
    public void setQueryTimeout(int a0) {}
    public void setReadOnly(boolean a0) {}
    public void setRef(int a0, java.sql.Ref a1) {}
    public void setRowId(int a0, java.sql.RowId a1) {}
    public void setRowId(java.lang.String a0, java.sql.RowId a1) {}
    public void setSQLXML(int a0, java.sql.SQLXML a1) {}
    public void setSQLXML(java.lang.String a0, java.sql.SQLXML a1) {}
    public void setSchema(java.lang.String a0) {}
    public void setShort(int a0, short a1) {}
    public void setShort(java.lang.String a0, short a1) {}
    public void setString(int a0, java.lang.String a1) {}
    public void setString(java.lang.String a0, java.lang.String a1) {}
    public void setTime(int a0, java.sql.Time a1) {}
    public void setTime(int a0, java.sql.Time a1, java.util.Calendar a2) {}
    public void setTime(java.lang.String a0, java.sql.Time a1) {}
    public void setTime(java.lang.String a0, java.sql.Time a1, java.util.Calendar a2) {}
    public void setTimestamp(int a0, java.sql.Timestamp a1) {}
    public void setTimestamp(int a0, java.sql.Timestamp a1, java.util.Calendar a2) {}
    public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1) {}
    public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1, java.util.Calendar a2) {}
    public void setTransactionIsolation(int a0) {}
    public void setTypeMap(java.util.Map a0) {}
    public void setURL(int a0, java.net.URL a1) {}
    public void setURL(java.lang.String a0, java.net.URL a1) {}
    public void setUnicodeStream(int a0, java.io.InputStream a1, int a2) {}
}
