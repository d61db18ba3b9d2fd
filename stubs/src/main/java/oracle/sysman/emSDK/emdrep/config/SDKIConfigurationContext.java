// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emdrep.config;

public class SDKIConfigurationContext {
    public SDKIConfigurationContext() {}
    public int getActionCode() { return 0; }
    public java.lang.String getConnectionDescriptor() { return null; }
    public java.util.logging.Logger getDefaultLogger() { return null; }
    public java.lang.String getEMReposPassword() { return null; }
    public java.lang.String getEMReposUser() { return null; }
    public java.sql.Connection getEMReposUserConnection() { return null; }
    public java.lang.String getOracleHome() { return null; }
    public void init(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.String dbUserName, java.lang.String pwd, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8, java.lang.Object a9, java.lang.Object a10, java.lang.Object a11, java.lang.Object a12, java.lang.String a13, boolean a14, java.lang.Object a15) {}
}
