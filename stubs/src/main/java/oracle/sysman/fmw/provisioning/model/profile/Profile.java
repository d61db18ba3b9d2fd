// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.profile;

public class Profile {
    public Profile() {}
    public void delete(oracle.sysman.emSDK.swlib.component.ComponentManager cmptMgr) {}
    public java.util.Map<java.lang.String, java.lang.String> getAdditionalProperties() { return new java.util.HashMap<>(); }
    public java.lang.String getAdminUser() { return null; }
    public java.lang.String getDomainName() { return null; }
    public java.lang.String getJavaHome() { return null; }
    public java.lang.String getMwHome() { return null; }
    public oracle.sysman.fmw.provisioning.model.profile.OracleHomes getOracleHomes() { return new oracle.sysman.fmw.provisioning.model.profile.OracleHomes(); }
    public java.util.List<oracle.sysman.fmw.provisioning.model.common.bean.WebLogicServer> getServers() { return new java.util.ArrayList<>(); }
    public java.lang.String getVersion() { return null; }
    public boolean isMwHomeCompPresent() { return false; }
}
