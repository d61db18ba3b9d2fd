// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model.util;

public class PaUtil {
    public PaUtil() {}
    public static java.util.HashMap checkAgentStatus(java.util.ArrayList hostList, oracle.jdbc.OracleConnection connection, java.util.ResourceBundle rBundle) { return new java.util.HashMap<>(); }
    public static java.lang.String getBundleString(java.lang.String a0, java.lang.String a1, java.util.Locale a2) { return null; }
    public static java.util.ArrayList<oracle.sysman.emSDK.targetData.TargetKey> getTargets(java.sql.PreparedStatement stmt, java.sql.Connection conn) { return new java.util.ArrayList<>(); }
}
