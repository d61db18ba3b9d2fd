// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emdrep.config;

public class IConfigurationContext {
    public IConfigurationContext() {}
    public int getActionCode() { return 0; }
    public java.util.logging.Logger getDefaultLogger() { return null; }
    public java.lang.String getEMReposUser() { return null; }
    public java.sql.Connection getEMReposUserConnection() { return null; }
    public java.util.Map getReleventVersions() { return new java.util.HashMap<>(); }
}
