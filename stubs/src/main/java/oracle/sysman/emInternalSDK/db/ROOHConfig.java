// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db;

public class ROOHConfig {
    public ROOHConfig() {}
    public java.lang.String getDefaultPasswordFileDir() { return null; }
    public java.lang.String getOracleBaseConfig() { return null; }
    public java.lang.String getOracleBaseHome() { return null; }
    public boolean isROOH() { return false; }
    public boolean isROOHIssueAnError() { return false; }
}
