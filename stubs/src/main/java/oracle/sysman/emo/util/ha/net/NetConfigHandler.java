// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.ha.net;

public class NetConfigHandler {
    public NetConfigHandler() {}
    public NetConfigHandler(java.sql.Connection repConn, java.util.Locale a1, java.lang.String a2, java.lang.String a3, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredsRef, java.lang.String ohome, java.lang.Object a6) {}
    public boolean isIsNetworkPathROOH() { return false; }
    public void readSqlNetFile(javax.servlet.ServletContext context) {}
    public void setDbUniqueName(java.lang.String dbName) {}
    public void setHost(java.lang.String host) {}
}
