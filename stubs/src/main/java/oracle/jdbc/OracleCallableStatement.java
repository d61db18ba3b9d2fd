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
    public void setDouble(int a0, int a1) throws java.sql.SQLException {}
    public boolean execute() throws java.sql.SQLException { return false; }
    public boolean execute(java.lang.String a0) throws java.sql.SQLException { return false; }
    public boolean execute(java.lang.String a0, int a1) throws java.sql.SQLException { return false; }
    public boolean execute(java.lang.String a0, int[] a1) throws java.sql.SQLException { return false; }
    public boolean execute(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { return false; }
    public boolean getAutoCommit() throws java.sql.SQLException { return false; }
    public boolean getBoolean(int a0) throws java.sql.SQLException { return false; }
    public boolean getBoolean(java.lang.String a0) throws java.sql.SQLException { return false; }
    public boolean getMoreResults() throws java.sql.SQLException { return false; }
    public boolean getMoreResults(int a0) throws java.sql.SQLException { return false; }
    public boolean isCloseOnCompletion() throws java.sql.SQLException { return false; }
    public boolean isClosed() throws java.sql.SQLException { return false; }
    public boolean isPoolable() throws java.sql.SQLException { return false; }
    public boolean isReadOnly() throws java.sql.SQLException { return false; }
    public boolean isValid(int a0) throws java.sql.SQLException { return false; }
    public boolean isWrapperFor(java.lang.Class a0) throws java.sql.SQLException { return false; }
    public boolean wasNull() throws java.sql.SQLException { return false; }
    public byte getByte(int a0) throws java.sql.SQLException { return 0; }
    public byte getByte(java.lang.String a0) throws java.sql.SQLException { return 0; }
    public byte[] getBytes(int a0) throws java.sql.SQLException { return new byte[0]; }
    public byte[] getBytes(java.lang.String a0) throws java.sql.SQLException { return new byte[0]; }
    public double getDouble(int a0) throws java.sql.SQLException { return 0; }
    public double getDouble(java.lang.String a0) throws java.sql.SQLException { return 0; }
    public float getFloat(int a0) throws java.sql.SQLException { return 0; }
    public float getFloat(java.lang.String a0) throws java.sql.SQLException { return 0; }
    public int executeUpdate() throws java.sql.SQLException { return 0; }
    public int executeUpdate(java.lang.String a0) throws java.sql.SQLException { return 0; }
    public int executeUpdate(java.lang.String a0, int a1) throws java.sql.SQLException { return 0; }
    public int executeUpdate(java.lang.String a0, int[] a1) throws java.sql.SQLException { return 0; }
    public int executeUpdate(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { return 0; }
    public int getFetchDirection() throws java.sql.SQLException { return 0; }
    public int getFetchSize() throws java.sql.SQLException { return 0; }
    public int getHoldability() throws java.sql.SQLException { return 0; }
    public int getInt(int a0) throws java.sql.SQLException { return 0; }
    public int getInt(java.lang.String a0) throws java.sql.SQLException { return 0; }
    public int getMaxFieldSize() throws java.sql.SQLException { return 0; }
    public int getMaxRows() throws java.sql.SQLException { return 0; }
    public int getNetworkTimeout() throws java.sql.SQLException { return 0; }
    public int getQueryTimeout() throws java.sql.SQLException { return 0; }
    public int getResultSetConcurrency() throws java.sql.SQLException { return 0; }
    public int getResultSetHoldability() throws java.sql.SQLException { return 0; }
    public int getResultSetType() throws java.sql.SQLException { return 0; }
    public int getTransactionIsolation() throws java.sql.SQLException { return 0; }
    public int getUpdateCount() throws java.sql.SQLException { return 0; }
    public int[] executeBatch() throws java.sql.SQLException { return new int[0]; }
    public java.io.Reader getCharacterStream(int a0) throws java.sql.SQLException { return null; }
    public java.io.Reader getCharacterStream(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException { return null; }
    public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.lang.Object getObject(int a0) throws java.sql.SQLException { return null; }
    public java.lang.Object getObject(int a0, java.lang.Class a1) throws java.sql.SQLException { return null; }
    public java.lang.Object getObject(int a0, java.util.Map a1) throws java.sql.SQLException { return null; }
    public java.lang.Object getObject(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.lang.Object getObject(java.lang.String a0, java.lang.Class a1) throws java.sql.SQLException { return null; }
    public java.lang.Object getObject(java.lang.String a0, java.util.Map a1) throws java.sql.SQLException { return null; }
    public java.lang.Object unwrap(java.lang.Class a0) throws java.sql.SQLException { return null; }
    public java.lang.String getCatalog() throws java.sql.SQLException { return null; }
    public java.lang.String getClientInfo(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.lang.String getNString(int a0) throws java.sql.SQLException { return null; }
    public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.lang.String getSchema() throws java.sql.SQLException { return null; }
    public java.lang.String getString(int a0) throws java.sql.SQLException { return null; }
    public java.lang.String getString(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.lang.String nativeSQL(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.math.BigDecimal getBigDecimal(int a0) throws java.sql.SQLException { return null; }
    public java.math.BigDecimal getBigDecimal(int a0, int a1) throws java.sql.SQLException { return null; }
    public java.math.BigDecimal getBigDecimal(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.net.URL getURL(int a0) throws java.sql.SQLException { return null; }
    public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.Array createArrayOf(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { return null; }
    public java.sql.Array getArray(int a0) throws java.sql.SQLException { return null; }
    public java.sql.Array getArray(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.Blob createBlob() throws java.sql.SQLException { return null; }
    public java.sql.Blob getBlob(int a0) throws java.sql.SQLException { return null; }
    public java.sql.Blob getBlob(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.CallableStatement prepareCall(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { return null; }
    public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { return null; }
    public java.sql.Clob createClob() throws java.sql.SQLException { return null; }
    public java.sql.Clob getClob(int a0) throws java.sql.SQLException { return null; }
    public java.sql.Clob getClob(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.Connection getConnection() throws java.sql.SQLException { return null; }
    public java.sql.Date getDate(int a0) throws java.sql.SQLException { return null; }
    public java.sql.Date getDate(int a0, java.util.Calendar a1) throws java.sql.SQLException { return null; }
    public java.sql.Date getDate(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return null; }
    public java.sql.NClob createNClob() throws java.sql.SQLException { return null; }
    public java.sql.NClob getNClob(int a0) throws java.sql.SQLException { return null; }
    public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1) throws java.sql.SQLException { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int[] a1) throws java.sql.SQLException { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { return null; }
    public java.sql.Ref getRef(int a0) throws java.sql.SQLException { return null; }
    public java.sql.Ref getRef(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.ResultSet executeQuery() throws java.sql.SQLException { return null; }
    public java.sql.ResultSet executeQuery(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.ResultSet getGeneratedKeys() throws java.sql.SQLException { return null; }
    public java.sql.ResultSet getResultSet() throws java.sql.SQLException { return null; }
    public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException { return null; }
    public java.sql.RowId getRowId(int a0) throws java.sql.SQLException { return null; }
    public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { return null; }
    public java.sql.SQLXML createSQLXML() throws java.sql.SQLException { return null; }
    public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException { return null; }
    public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.Savepoint setSavepoint() throws java.sql.SQLException { return null; }
    public java.sql.Savepoint setSavepoint(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.Statement createStatement() throws java.sql.SQLException { return null; }
    public java.sql.Statement createStatement(int a0, int a1) throws java.sql.SQLException { return null; }
    public java.sql.Statement createStatement(int a0, int a1, int a2) throws java.sql.SQLException { return null; }
    public java.sql.Struct createStruct(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { return null; }
    public java.sql.Time getTime(int a0) throws java.sql.SQLException { return null; }
    public java.sql.Time getTime(int a0, java.util.Calendar a1) throws java.sql.SQLException { return null; }
    public java.sql.Time getTime(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return null; }
    public java.sql.Timestamp getTimestamp(int a0) throws java.sql.SQLException { return null; }
    public java.sql.Timestamp getTimestamp(int a0, java.util.Calendar a1) throws java.sql.SQLException { return null; }
    public java.sql.Timestamp getTimestamp(java.lang.String a0) throws java.sql.SQLException { return null; }
    public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return null; }
    public java.util.Map getTypeMap() throws java.sql.SQLException { return new java.util.HashMap<>(); }
    public java.util.Properties getClientInfo() throws java.sql.SQLException { return new java.util.Properties(); }
    public long getLong(int a0) throws java.sql.SQLException { return 0; }
    public long getLong(java.lang.String a0) throws java.sql.SQLException { return 0; }
    public short getShort(int a0) throws java.sql.SQLException { return 0; }
    public short getShort(java.lang.String a0) throws java.sql.SQLException { return 0; }
    public void abort(java.util.concurrent.Executor a0) throws java.sql.SQLException {}
    public void addBatch() throws java.sql.SQLException {}
    public void addBatch(java.lang.String a0) throws java.sql.SQLException {}
    public void cancel() throws java.sql.SQLException {}
    public void clearBatch() throws java.sql.SQLException {}
    public void clearParameters() throws java.sql.SQLException {}
    public void clearWarnings() throws java.sql.SQLException {}
    public void close() throws java.sql.SQLException {}
    public void closeOnCompletion() throws java.sql.SQLException {}
    public void commit() throws java.sql.SQLException {}
    public void registerOutParameter(int a0, int a1) throws java.sql.SQLException {}
    public void registerOutParameter(int a0, int a1, int a2) throws java.sql.SQLException {}
    public void registerOutParameter(int a0, int a1, java.lang.String a2) throws java.sql.SQLException {}
    public void registerOutParameter(java.lang.String a0, int a1) throws java.sql.SQLException {}
    public void registerOutParameter(java.lang.String a0, int a1, int a2) throws java.sql.SQLException {}
    public void registerOutParameter(java.lang.String a0, int a1, java.lang.String a2) throws java.sql.SQLException {}
    public void releaseSavepoint(java.sql.Savepoint a0) throws java.sql.SQLException {}
    public void rollback() throws java.sql.SQLException {}
    public void rollback(java.sql.Savepoint a0) throws java.sql.SQLException {}
    public void setArray(int a0, java.sql.Array a1) throws java.sql.SQLException {}
    public void setAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {}
    public void setAsciiStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException {}
    public void setAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {}
    public void setAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {}
    public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException {}
    public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {}
    public void setAutoCommit(boolean a0) throws java.sql.SQLException {}
    public void setBigDecimal(int a0, java.math.BigDecimal a1) throws java.sql.SQLException {}
    public void setBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws java.sql.SQLException {}
    public void setBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {}
    public void setBinaryStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException {}
    public void setBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {}
    public void setBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {}
    public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException {}
    public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {}
    public void setBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException {}
    public void setBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {}
    public void setBlob(int a0, java.sql.Blob a1) throws java.sql.SQLException {}
    public void setBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {}
    public void setBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {}
    public void setBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException {}
    public void setBoolean(int a0, boolean a1) throws java.sql.SQLException {}
    public void setBoolean(java.lang.String a0, boolean a1) throws java.sql.SQLException {}
    public void setByte(int a0, byte a1) throws java.sql.SQLException {}
    public void setByte(java.lang.String a0, byte a1) throws java.sql.SQLException {}
    public void setBytes(int a0, byte[] a1) throws java.sql.SQLException {}
    public void setBytes(java.lang.String a0, byte[] a1) throws java.sql.SQLException {}
    public void setCatalog(java.lang.String a0) throws java.sql.SQLException {}
    public void setCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {}
    public void setCharacterStream(int a0, java.io.Reader a1, int a2) throws java.sql.SQLException {}
    public void setCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {}
    public void setCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {}
    public void setCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws java.sql.SQLException {}
    public void setCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {}
    public void setClientInfo(java.lang.String a0, java.lang.String a1) {}
    public void setClientInfo(java.util.Properties a0) {}
    public void setClob(int a0, java.io.Reader a1) throws java.sql.SQLException {}
    public void setClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {}
    public void setClob(int a0, java.sql.Clob a1) throws java.sql.SQLException {}
    public void setClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {}
    public void setClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {}
    public void setClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException {}
    public void setCursorName(java.lang.String a0) throws java.sql.SQLException {}
    public void setDate(int a0, java.sql.Date a1) throws java.sql.SQLException {}
    public void setDate(int a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException {}
    public void setDate(java.lang.String a0, java.sql.Date a1) throws java.sql.SQLException {}
    public void setDate(java.lang.String a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException {}
    public void setDouble(int a0, double a1) throws java.sql.SQLException {}
    public void setDouble(java.lang.String a0, double a1) throws java.sql.SQLException {}
    public void setEscapeProcessing(boolean a0) throws java.sql.SQLException {}
    public void setFetchDirection(int a0) throws java.sql.SQLException {}
    public void setFetchSize(int a0) throws java.sql.SQLException {}
    public void setFloat(int a0, float a1) throws java.sql.SQLException {}
    public void setFloat(java.lang.String a0, float a1) throws java.sql.SQLException {}
    public void setHoldability(int a0) throws java.sql.SQLException {}
    public void setInt(int a0, int a1) throws java.sql.SQLException {}
    public void setInt(java.lang.String a0, int a1) throws java.sql.SQLException {}
    public void setLong(int a0, long a1) throws java.sql.SQLException {}
    public void setLong(java.lang.String a0, long a1) throws java.sql.SQLException {}
    public void setMaxFieldSize(int a0) throws java.sql.SQLException {}
    public void setMaxRows(int a0) throws java.sql.SQLException {}
    public void setNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {}
    public void setNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {}
    public void setNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {}
    public void setNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {}
    public void setNClob(int a0, java.io.Reader a1) throws java.sql.SQLException {}
    public void setNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {}
    public void setNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException {}
    public void setNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {}
    public void setNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {}
    public void setNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException {}
    public void setNString(int a0, java.lang.String a1) throws java.sql.SQLException {}
    public void setNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException {}
    public void setNetworkTimeout(java.util.concurrent.Executor a0, int a1) throws java.sql.SQLException {}
    public void setNull(int a0, int a1) throws java.sql.SQLException {}
    public void setNull(int a0, int a1, java.lang.String a2) throws java.sql.SQLException {}
    public void setNull(java.lang.String a0, int a1) throws java.sql.SQLException {}
    public void setNull(java.lang.String a0, int a1, java.lang.String a2) throws java.sql.SQLException {}
    public void setObject(int a0, java.lang.Object a1) throws java.sql.SQLException {}
    public void setObject(int a0, java.lang.Object a1, int a2) throws java.sql.SQLException {}
    public void setObject(int a0, java.lang.Object a1, int a2, int a3) throws java.sql.SQLException {}
    public void setObject(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException {}
    public void setObject(java.lang.String a0, java.lang.Object a1, int a2) throws java.sql.SQLException {}
    public void setObject(java.lang.String a0, java.lang.Object a1, int a2, int a3) throws java.sql.SQLException {}
    public void setPoolable(boolean a0) throws java.sql.SQLException {}
    public void setQueryTimeout(int a0) throws java.sql.SQLException {}
    public void setReadOnly(boolean a0) throws java.sql.SQLException {}
    public void setRef(int a0, java.sql.Ref a1) throws java.sql.SQLException {}
    public void setRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException {}
    public void setRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException {}
    public void setSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException {}
    public void setSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException {}
    public void setSchema(java.lang.String a0) throws java.sql.SQLException {}
    public void setShort(int a0, short a1) throws java.sql.SQLException {}
    public void setShort(java.lang.String a0, short a1) throws java.sql.SQLException {}
    public void setString(int a0, java.lang.String a1) throws java.sql.SQLException {}
    public void setString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException {}
    public void setTime(int a0, java.sql.Time a1) throws java.sql.SQLException {}
    public void setTime(int a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException {}
    public void setTime(java.lang.String a0, java.sql.Time a1) throws java.sql.SQLException {}
    public void setTime(java.lang.String a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException {}
    public void setTimestamp(int a0, java.sql.Timestamp a1) throws java.sql.SQLException {}
    public void setTimestamp(int a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException {}
    public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws java.sql.SQLException {}
    public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException {}
    public void setTransactionIsolation(int a0) throws java.sql.SQLException {}
    public void setTypeMap(java.util.Map a0) throws java.sql.SQLException {}
    public void setURL(int a0, java.net.URL a1) throws java.sql.SQLException {}
    public void setURL(java.lang.String a0, java.net.URL a1) throws java.sql.SQLException {}
    public void setUnicodeStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException {}
}
