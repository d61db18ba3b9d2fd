// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.dbclone;

public class DBCloneVerify {
    public DBCloneVerify() {}
    public static java.lang.String getPasswdFilePathFromCRS(java.sql.Connection a0, java.lang.String a1, java.lang.String a2, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredRef, java.util.Locale a4, java.lang.String omsPerlPath, java.lang.String oracleHome, java.lang.String dbUniqueName) { return null; }
}
