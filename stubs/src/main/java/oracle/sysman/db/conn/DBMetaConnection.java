// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.conn;

public class DBMetaConnection {
    public DBMetaConnection() {}
    public java.lang.Object getConnection() throws java.sql.SQLException { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredentialReference() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public java.lang.Object getDBConnection() { return null; }
}
