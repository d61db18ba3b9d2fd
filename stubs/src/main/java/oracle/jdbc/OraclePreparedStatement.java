// Stand-in for a type of the platform this code runs on, which is not part of this source tree: the driver's prepared statement, a java.sql.PreparedStatement with the Oracle-only members this code calls (setNull also with the OracleTypes constants, typed Object here).
package oracle.jdbc;

public interface OraclePreparedStatement extends java.sql.PreparedStatement {
    int getRowPrefetch();
    void setARRAY(int position, oracle.sql.ARRAY array);
    void setARRAYAtName(java.lang.String a0, oracle.sql.ARRAY taskIdArray);
    void setCLOB(int a0, oracle.sql.CLOB a1);
    void setDATE(int a0, oracle.sql.DATE a1);
    void setFloatAtName(java.lang.String param, java.lang.Float a1);
    void setIntAtName(java.lang.String param, java.lang.Object a1);
    void setLongAtName(java.lang.String a0, java.lang.Long projectId);
    void setNUMBER(int a0, java.lang.Object a1);
    void setNull(int a0, java.lang.Object a1) throws java.sql.SQLException;
    void setNull(int index, java.lang.Object a1, java.lang.String a2) throws java.sql.SQLException;
    void setNUMBERAtName(java.lang.String a0, oracle.jbo.domain.Number projectId);
    void setRAW(int a0, java.lang.Object a1);
    void setRAWAtName(java.lang.String a0, oracle.sql.RAW a1);
    void setRowPrefetch(int prefetch);
    void setSTRUCT(int position, oracle.sql.STRUCT struct);
    void setStringAtName(java.lang.String a0, java.lang.Object sqlId);
    void setTIMESTAMPAtName(java.lang.String a0, oracle.jbo.domain.Timestamp timestamp);
}
