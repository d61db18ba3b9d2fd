// Stand-in for a class of the project's own package pa.siebel.model.util (part 092) that is not in this source tree: it holds only the members this code uses; getBundleString reads the bundle through ResourceBundle.getBundle; getTargets runs the statement it is handed and answers a target key per row.
package oracle.sysman.pa.siebel.model.util;

public class PaUtil {
    public PaUtil() {}
    public static java.util.HashMap checkAgentStatus(java.util.ArrayList hostList, oracle.jdbc.OracleConnection connection, java.util.ResourceBundle rBundle) { return new java.util.HashMap<>(); }
    /** The string of the key in the bundle of the base name for the locale (the default locale without one). */
    public static java.lang.String getBundleString(java.lang.String baseName, java.lang.String key, java.util.Locale locale) {
        return java.util.ResourceBundle.getBundle(baseName, locale == null ? java.util.Locale.getDefault() : locale).getString(key);
    }
    /** One target key per row of the statement it is handed: the target's name and type (094's SetCredsUiModel selects target_name, target_type). */
    public static java.util.ArrayList<oracle.sysman.emSDK.targetData.TargetKey> getTargets(java.sql.PreparedStatement stmt, java.sql.Connection conn) throws java.sql.SQLException {
        java.util.ArrayList<oracle.sysman.emSDK.targetData.TargetKey> targets = new java.util.ArrayList<>();
        try (java.sql.ResultSet rs = stmt.executeQuery()) {
            while (rs.next()) targets.add(new oracle.sysman.emSDK.targetData.TargetKey(rs.getString(1), rs.getString(2)));
        }
        return targets;
    }
}
