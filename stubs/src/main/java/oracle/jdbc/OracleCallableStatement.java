// Stand-in for a type of the platform this code runs on, which is not part of this source tree: the driver's callable statement, a java.sql.CallableStatement with the Oracle-only members this code calls (registerOutParameter also with the OracleTypes constants, typed Object here).
package oracle.jdbc;

public interface OracleCallableStatement extends oracle.jdbc.OraclePreparedStatement, java.sql.CallableStatement {
    oracle.sql.ARRAY getARRAY(int a0);
    java.sql.ResultSet getCursor(int a0);
    oracle.sql.RAW getRAW(int a0);
    oracle.sql.STRUCT getSTRUCT(int a0);
    void registerOutParameter(int a0, java.lang.Object a1) throws java.sql.SQLException;
    void registerOutParameter(int a0, java.lang.Object a1, java.lang.Object a2) throws java.sql.SQLException;
    void registerOutParameter(int a0, int a1, int a2, int a3);
}
