// Stand-in for a class of the project's own package fmw.provcommon.model.util (part 008) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provcommon.model.util;

public class RemoteDatabaseConnectionHelper {
    public RemoteDatabaseConnectionHelper() {}
    public RemoteDatabaseConnectionHelper(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) {}
    public java.sql.Connection createConnection(java.lang.String dbUrl, oracle.sysman.emSDK.core.sec.credstore.types.db.DBCreds dbCred) throws java.sql.SQLException { return null; }
}
