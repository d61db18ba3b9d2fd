// Stand-in for a class of the project's own package fmw.provisioning.model.profile.api (part 006) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.profile.api;

public class BaseFmwProfileReader extends oracle.sysman.fmw.provisioning.model.partition.profile.impl.FmwPartitionProfileReader {
    public BaseFmwProfileReader() {}
    public void delete(oracle.sysman.emSDK.swlib.component.ComponentManager cmptMgr) {}
    public java.util.Map<java.lang.String, java.lang.String> getAdditionalProperties() { return new java.util.HashMap<>(); }
    public oracle.sysman.fmw.provisioning.model.common.bean.WebLogicServer getAdminServer() { return new oracle.sysman.fmw.provisioning.model.common.bean.WebLogicServer(); }
    public java.lang.String getAdminUser() { return null; }
    public java.util.List<oracle.sysman.fmw.provisioning.model.common.bean.LdapAuthenticator> getAuthenticators() { return new java.util.ArrayList<>(); }
    public oracle.sysman.fmw.provisioning.model.profile.api.Comp getComp() { return new oracle.sysman.fmw.provisioning.model.profile.api.Comp(); }
    public java.lang.String getCompLocation() { return null; }
    public java.lang.String getCreatedOn() { return null; }
    public java.util.List<oracle.sysman.fmw.provisioning.model.common.bean.JdbcDataSource> getDataSources() { return new java.util.ArrayList<>(); }
    public java.lang.String getDesc() { return null; }
    public java.lang.String getDomainName() { return null; }
    public java.lang.String getJavaHome() { return null; }
    public java.util.List<oracle.sysman.fmw.provisioning.model.common.bean.JmsServer> getJmsServers() { return new java.util.ArrayList<>(); }
    public java.lang.String getMwHome() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getOpssLdapUrl() { return null; }
    public java.util.List<oracle.sysman.fmw.provisioning.model.common.bean.FmwOracleHome> getOracleHomes() { return new java.util.ArrayList<>(); }
    public java.lang.String getOwner() { return null; }
    public java.lang.String getPlatform() { return null; }
    public java.lang.String getPlatformID() { return null; }
    public java.util.List<java.lang.String> getProductNames() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.fmw.provisioning.model.common.bean.WebLogicServer> getServers() { return new java.util.ArrayList<>(); }
    public java.lang.String getVersion() { return null; }
    public java.util.List<oracle.sysman.fmw.provisioning.model.common.bean.VirtualTarget> getVirtualTargets() { return new java.util.ArrayList<>(); }
    public boolean isDomainCompPresent() { return false; }
    public boolean isJrfEnabled() { return false; }
    public boolean isMwHomeCompPresent() { return false; }
    public boolean isNmHomeCompPresent() { return false; }
}
