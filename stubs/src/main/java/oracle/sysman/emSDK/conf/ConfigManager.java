// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the host configures its properties as the JVM's system properties, so the getters answer the property of that name, else the default they are given (getProperty without one: null); the rest does no real work.
package oracle.sysman.emSDK.conf;

public class ConfigManager {
    public ConfigManager() {}
    public boolean getBooleanProperty(java.lang.String a0, java.lang.Object a1) { return java.lang.System.getProperty(a0) == null ? (java.lang.Boolean) a1 : java.lang.Boolean.getBoolean(a0); }
    public static oracle.sysman.emSDK.conf.ConfigManager getInstance() { return new oracle.sysman.emSDK.conf.ConfigManager(); }
    public static oracle.sysman.emSDK.conf.ConfigManager getInstance(javax.servlet.ServletContext a0) { return new oracle.sysman.emSDK.conf.ConfigManager(); }
    public int getIntProperty(java.lang.String a0, int retu) { return java.lang.Integer.getInteger(a0, retu); }
    public static java.lang.String getOracleHomeDir() { return null; }
    public java.lang.String getProperty(java.lang.String a0) { return java.lang.System.getProperty(a0); }
    public java.lang.String getProperty(java.lang.String a0, java.lang.String a1) { return java.lang.System.getProperty(a0, a1); }
    public static java.lang.String getReleaseVersion(java.io.File a0) { return null; }
    public static java.util.Properties getReposPropFromCredStore(java.util.Properties l_prop) { return new java.util.Properties(); }
    public static java.lang.String getSysmanDirForInstance() { return null; }
    public void init() {}
    public boolean isJUnitMode() { return false; }
}
