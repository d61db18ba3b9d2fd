// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.target.properties;

public class TargetProperties {
    public TargetProperties() {}
    public static oracle.sysman.emSDK.target.properties.TargetProperties getGlobalTargetProperties(oracle.sysman.emSDK.core.util.jdbc.EMConnection reposCon, java.util.Locale locale) throws java.sql.SQLException { return new oracle.sysman.emSDK.target.properties.TargetProperties(); }
    public static oracle.sysman.emSDK.target.properties.TargetProperties getGlobalTargetProperties(java.sql.Connection a0, java.util.Locale a1, java.lang.String targetName, java.lang.String targetType) throws java.sql.SQLException { return new oracle.sysman.emSDK.target.properties.TargetProperties(); }
    public static oracle.sysman.emSDK.target.properties.TargetProperties getInstance(oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn, java.util.Locale a1) throws java.sql.SQLException { return new oracle.sysman.emSDK.target.properties.TargetProperties(); }
    public static oracle.sysman.emSDK.target.properties.TargetProperties getInstance(java.sql.Connection a0, java.util.Locale a1, java.lang.String hostName, java.lang.String a3, boolean a4) { return new oracle.sysman.emSDK.target.properties.TargetProperties(); }
    public static oracle.sysman.emSDK.target.properties.TargetProperties getInstance(java.sql.Connection conn, java.util.Locale a1, java.lang.String targetName, java.lang.String targetType, boolean a4, boolean a5) { return new oracle.sysman.emSDK.target.properties.TargetProperties(); }
    public java.util.List<oracle.sysman.emSDK.target.properties.TargetPropertyDef> getTargetProperties() { return new java.util.ArrayList<>(); }
    public java.util.Map getTargetPropertiesAsMap() { return new java.util.HashMap<>(); }
}
