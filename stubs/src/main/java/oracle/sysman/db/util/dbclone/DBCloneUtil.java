// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.util.dbclone;

public class DBCloneUtil {
    public DBCloneUtil() {}
    public static java.lang.Object getDBPassword(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference stbyDBCredRef) { return null; }
    public static java.lang.Object getDBRole(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference stbyDBCredRef) { return null; }
    public static java.lang.Object getDBUserName(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference stbyDBCredRef) { return null; }
    public static java.lang.String getHostUserName(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef) { return null; }
}
