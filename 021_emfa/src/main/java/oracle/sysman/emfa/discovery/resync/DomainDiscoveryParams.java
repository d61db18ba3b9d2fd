package oracle.sysman.emfa.discovery.resync;

import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;

public class DomainDiscoveryParams {
  private String discoverAppVersions;
  private DiscoveryCategory discoveryCategory;
  private String emdUrl;
  private String protocol;
  private String targetName;
  private String agentInfo;
  private String farmPrefix;
  private String host;
  private String password;
  private String port;
  private String serviceUrl;
  private String user;

  public DomainDiscoveryParams(String domainName, String emdUrl) {
    this.targetName = domainName;
    this.emdUrl = emdUrl;
  }

  public String getDiscoverAppVersions() {
    return discoverAppVersions;
  }

  public DiscoveryCategory getDiscoveryCategory() {
    return discoveryCategory;
  }

  public String getEmdUrl() {
    return emdUrl;
  }

  public String getProtocol() {
    return protocol;
  }

  public String getTargetName() {
    return targetName;
  }

  public void setAgentInfo(String lAgentPluginInfo) {
    this.agentInfo = lAgentPluginInfo;
  }

  public void setDiscoverAppVersions(String propValue) {
    this.discoverAppVersions = propValue;
  }

  public void setFarmPrefix(String propValue) {
    this.farmPrefix = propValue;
  }

  public void setHost(String propValue) {
    this.host = propValue;
  }

  public void setPassword(String lPswd) {
    this.password = lPswd;
  }

  public void setPort(String propValue) {
    this.port = propValue;
  }

  public void setProtocol(String propValue) {
    this.protocol = propValue;
  }

  public void setServiceUrl(String propValue) {
    this.serviceUrl = propValue;
  }

  public void setUser(String lUserName) {
    this.user = lUserName;
  }
}
