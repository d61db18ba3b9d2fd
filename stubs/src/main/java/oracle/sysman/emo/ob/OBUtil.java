// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.ob;

public class OBUtil {
    public OBUtil() {}
    public java.util.Hashtable getMsgHash() { return new java.util.Hashtable<>(); }
    public int validateCredentials(java.sql.Connection repConn, java.util.ResourceBundle resBundle, java.lang.String domainTargetName, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference osbHostCredRef, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference osbCredRef, java.lang.String consolePath, oracle.sysman.emo.hamanager.HALogger m_logger) throws java.sql.SQLException { return 0; }
}
