// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util;

public class DBStateUtil {
    public DBStateUtil() {}
    public static void doDatabaseRestart(java.lang.String omsPerlPath, java.lang.String dbTargetName, java.lang.String dbTargetType, java.lang.Object a3, java.lang.String dbOracleHome, java.lang.String dbSid, java.lang.String dbUniqueName, java.lang.String a7, java.lang.String a8, java.lang.Object a9, java.lang.Object a10, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredRef, java.lang.String instance_list, boolean a13, java.lang.String a14, java.lang.Object a15, java.lang.String a16, java.lang.String[] a17, java.lang.String a18, boolean a19, boolean a20, boolean a21, java.util.Locale a22, java.lang.String a23) {}
}
