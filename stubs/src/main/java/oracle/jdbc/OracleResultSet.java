// Stand-in for a type of the platform this code runs on, which is not part of this source tree: the driver's result set, a java.sql.ResultSet with the Oracle-only members this code calls.
package oracle.jdbc;

public interface OracleResultSet extends java.sql.ResultSet {
    oracle.sql.CLOB getCLOB(int a0);
    oracle.sql.NUMBER getNUMBER(int a0);
    oracle.sql.OPAQUE getOPAQUE(int a0);
    oracle.sql.RAW getRAW(java.lang.Object parent_guid_index);
}
