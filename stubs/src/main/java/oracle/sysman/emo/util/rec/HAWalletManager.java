// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.rec;

public class HAWalletManager {
    public HAWalletManager() {}
    public HAWalletManager(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.String ohome, java.lang.String dbName, java.lang.String host, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredsRef, java.lang.String a7, java.lang.String a8, java.lang.String a9, java.sql.Connection repConn, javax.servlet.ServletContext context) {}
    public void compute() {}
    public java.lang.String getSqlnetWalletLocation() { return null; }
    public java.lang.Boolean isBackupWalletLocConfiguredInSQLNet() { return null; }
    public java.lang.Boolean isSqlNetExisting() { return null; }
    public void setDefaultWalletCreateDir(java.lang.String a0) {}
    public void setNetworkPath(java.lang.String tnsAdmin) {}
}
