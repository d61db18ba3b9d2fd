// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getBundleString reads the bundle through ResourceBundle.getBundle.
package oracle.sysman.pa.siebel.model.util;

public class PaUtil {
    public PaUtil() {}
    public static java.util.HashMap checkAgentStatus(java.util.ArrayList hostList, oracle.jdbc.OracleConnection connection, java.util.ResourceBundle rBundle) { return new java.util.HashMap<>(); }
    /** The string of the key in the bundle of the base name for the locale (the default locale without one). */
    public static java.lang.String getBundleString(java.lang.String baseName, java.lang.String key, java.util.Locale locale) {
        return java.util.ResourceBundle.getBundle(baseName, locale == null ? java.util.Locale.getDefault() : locale).getString(key);
    }
    public static java.util.ArrayList<oracle.sysman.emSDK.targetData.TargetKey> getTargets(java.sql.PreparedStatement stmt, java.sql.Connection conn) { return new java.util.ArrayList<>(); }
}
