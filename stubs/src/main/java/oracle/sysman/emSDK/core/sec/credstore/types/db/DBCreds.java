// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore.types.db;

public class DBCreds extends oracle.sysman.emSDK.core.sec.credstore.types.host.HostSSHCreds {
    public DBCreds() {}
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredential createDBCreds(java.lang.String userName, java.lang.String schemaPassword, java.lang.String a2) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
}
