// Stand-in for a class of the project's own package ha.opcbackup.ui (part 056) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.opcbackup.ui;

public class HaOPCBackupCredentialUtil {
    public HaOPCBackupCredentialUtil() {}
    public static oracle.sysman.ha.opcbackup.ui.HaOPCHttpProxyData fetchOPCHttpProxyCredentials() { return new oracle.sysman.ha.opcbackup.ui.HaOPCHttpProxyData(); }
    public java.lang.String getEndpoint() { return null; }
    public static void saveOPCHttpProxyInformation(oracle.sysman.ha.opcbackup.ui.HaOPCHttpProxyData m_opcHttpProxyData) {}
    public java.lang.String testConnectToPublicCloud(oracle.sysman.emo.util.rec.HaOPCData m_opcData, oracle.sysman.ha.opcbackup.ui.HaOPCHttpProxyData m_opcHttpProxyData) { return null; }
}
