// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.conn;

public class CloudDbWalletUtil {
    public CloudDbWalletUtil() {}
    public void generateSSOAndPushToAgent(java.lang.String adwName, java.lang.String adwType, java.lang.String remotePath, java.lang.String a3, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference forecastHostCredRef, java.sql.Connection conn, java.util.List<java.lang.String> messages, java.lang.String pathSep) {}
}
