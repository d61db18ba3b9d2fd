// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jdbc;

public class OraclePreparedStatement {
    public OraclePreparedStatement() {}
    public void addBatch() throws java.sql.SQLException {}
    public void clearParameters() throws java.sql.SQLException {}
    public void close() throws java.sql.SQLException {}
    public boolean execute() throws java.sql.SQLException { return false; }
    public int[] executeBatch() throws java.sql.SQLException { return new int[0]; }
    public java.sql.ResultSet executeQuery() throws java.sql.SQLException { return null; }
    public int executeUpdate() throws java.sql.SQLException { return 0; }
    public java.sql.ResultSet getResultSet() throws java.sql.SQLException { return null; }
    public int getRowPrefetch() { return 0; }
    public void setARRAY(int position, oracle.sql.ARRAY array) {}
    public void setARRAYAtName(java.lang.String a0, oracle.sql.ARRAY taskIdArray) {}
    public void setArray(int index, oracle.sql.ARRAY sqlArray) throws java.sql.SQLException {}
    public void setBlob(int a0, java.io.InputStream fileStream) throws java.sql.SQLException {}
    public void setCLOB(int a0, oracle.sql.CLOB a1) {}
    public void setClob(int a0, java.sql.Clob clob) throws java.sql.SQLException {}
    public void setDATE(int a0, oracle.sql.DATE a1) {}
    public void setFetchSize(int a0) throws java.sql.SQLException {}
    public void setFloat(int index, java.lang.Float a1) throws java.sql.SQLException {}
    public void setFloatAtName(java.lang.String param, java.lang.Float a1) {}
    public void setInt(int a0, java.lang.Object parentRequestId) throws java.sql.SQLException {}
    public void setIntAtName(java.lang.String param, java.lang.Object a1) {}
    public void setLong(int a0, java.lang.Object requestID) throws java.sql.SQLException {}
    public void setLongAtName(java.lang.String a0, java.lang.Long projectId) {}
    public void setNUMBER(int a0, java.lang.Object a1) {}
    public void setNUMBERAtName(java.lang.String a0, oracle.jbo.domain.Number projectId) {}
    public void setNull(int a0, java.lang.Object a1) throws java.sql.SQLException {}
    public void setNull(int index, java.lang.Object a1, java.lang.String a2) throws java.sql.SQLException {}
    public void setObject(int a0, java.lang.Object a1) throws java.sql.SQLException {}
    public void setRAW(int a0, java.lang.Object a1) {}
    public void setRAWAtName(java.lang.String a0, oracle.sql.RAW a1) {}
    public void setRowPrefetch(int prefetch) {}
    public void setSTRUCT(int position, oracle.sql.STRUCT struct) {}
    public void setString(int a0, java.lang.Object domainName) throws java.sql.SQLException {}
    public void setStringAtName(java.lang.String a0, java.lang.Object sqlId) {}
    public void setTIMESTAMPAtName(java.lang.String a0, oracle.jbo.domain.Timestamp timestamp) {}
    public void setTimestamp(int a0, java.sql.Timestamp timeStamp) throws java.sql.SQLException {}
}
