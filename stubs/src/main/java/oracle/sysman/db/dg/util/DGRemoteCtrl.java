// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.dg.util;

public class DGRemoteCtrl {
    public DGRemoteCtrl() {}
    public static boolean attemptTNSPingWithConnectStr(oracle.sysman.emSDK.core.util.jdbc.EMConnection m_repoConn, java.lang.String a1, java.lang.String a2, java.lang.String a3, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredRef, java.lang.String prmyConnString, java.util.ResourceBundle dgBundle) { return false; }
}
