// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the host configures its properties as the JVM's system properties, so the getters answer the property of that name, else the default they are given (getProperty without one: null); the rest does no real work.
package oracle.sysman.emSDK.conf;

public class ConfigManager {
    public ConfigManager() {}
    public boolean getBooleanProperty(java.lang.String key, java.lang.Object def) { return java.lang.System.getProperty(key) == null ? (java.lang.Boolean) def : java.lang.Boolean.getBoolean(key); }
    public static oracle.sysman.emSDK.conf.ConfigManager getInstance() { return new oracle.sysman.emSDK.conf.ConfigManager(); }
    public static oracle.sysman.emSDK.conf.ConfigManager getInstance(javax.servlet.ServletContext a0) { return new oracle.sysman.emSDK.conf.ConfigManager(); }
    public int getIntProperty(java.lang.String key, int retu) { return java.lang.Integer.getInteger(key, retu); }
    public static java.lang.String getOracleHomeDir() { return null; }
    public java.lang.String getProperty(java.lang.String key) { return java.lang.System.getProperty(key); }
    public java.lang.String getProperty(java.lang.String key, java.lang.String def) { return java.lang.System.getProperty(key, def); }
    public static java.lang.String getReleaseVersion(java.io.File a0) { return null; }
    public static java.util.Properties getReposPropFromCredStore(java.util.Properties l_prop) { return new java.util.Properties(); }
    public static java.lang.String getSysmanDirForInstance() { return null; }
    public void init() {}
    public boolean isJUnitMode() { return false; }
}
