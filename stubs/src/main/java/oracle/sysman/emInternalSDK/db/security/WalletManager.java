// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.security;

public class WalletManager {
    public WalletManager() {}
    public static oracle.sysman.emInternalSDK.db.security.WalletBean getTDEWallet(oracle.sysman.emSDK.core.util.jdbc.EMConnection a0) { return null; }
    public static boolean isTdeEncryptionKeySet(java.sql.Connection a0, java.lang.String a1, java.lang.String a2) { return false; }
}
