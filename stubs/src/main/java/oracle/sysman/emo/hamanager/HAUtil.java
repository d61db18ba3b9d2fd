// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.hamanager;

public class HAUtil {
    public HAUtil() {}
    public static java.lang.Object convertStreamToString(java.io.InputStream is) { return null; }
    public static java.lang.String fetchGuidFromPasswd(java.lang.String value) { return null; }
    public static java.lang.String fetchPasswdFromGuid(java.lang.String a0) { return null; }
    public static java.lang.String getSubmissionIDBasedExecutionID(java.lang.String execGUID, java.sql.Connection connection) { return null; }
    public static void getTargetNameType(java.lang.String a0, java.lang.StringBuffer targetName, java.lang.StringBuffer targetType) {}
    public static void updateCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef, java.lang.String targetName) {}
    public static void updateCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference vpcCredRef, java.lang.String databaseName, java.lang.String targetType) {}
}
